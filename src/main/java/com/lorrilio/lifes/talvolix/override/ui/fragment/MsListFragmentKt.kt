package com.lorrilio.lifes.talvolix.override.ui.fragment
