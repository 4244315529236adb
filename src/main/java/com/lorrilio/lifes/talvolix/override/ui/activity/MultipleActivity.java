package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.content.Intent;
import android.os.Bundle;

/**
 * The deals of one class (extra "id", title "name"): the deals list filtered by that class.
 */
public class MultipleActivity extends PreferentialNewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (!intent.hasExtra("class_id")) intent.putExtra("class_id", intent.getStringExtra("id"));
        super.onCreate(savedInstanceState);
    }
}
