/*
 * Holds a file-private class_id argument key under the JVM class name RedListFragmentKt.
 */
@file:JvmName("RedListFragmentKt")

package com.lorrilio.lifes.talvolix.override.ui.fragment

private val ARG_CLASSID = "class_id"
