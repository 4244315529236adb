package com.lorrilio.lifes.talvolix.override.ui.activity;

import com.lorrilio.lifes.talvolix.ui.home.SearchActivity;

/**
 * Search of the deals screen: the shop search with its hot words and history.
 */
public class PrefereSearchActivity extends SearchActivity {
}
