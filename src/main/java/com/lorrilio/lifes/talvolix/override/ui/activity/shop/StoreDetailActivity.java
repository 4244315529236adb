package com.lorrilio.lifes.talvolix.override.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;

import com.lorrilio.lifes.talvolix.override.ui.activity.VipStoreActivity;

/**
 * Details of a store (extra store_id): the store page with its info.
 */
public class StoreDetailActivity extends VipStoreActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (!intent.hasExtra("storeId")) intent.putExtra("storeId", intent.getStringExtra(StoreHomeActivity.STORE_ID));
        super.onCreate(savedInstanceState);
    }
}
