package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.os.Bundle;

import com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDShoppingCartActivity;

/**
 * The HUI mall cart: the shared cart screen in its HUI form ("from" 1).
 */
public class MultipleShoppingCartActivity extends JDShoppingCartActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!getIntent().hasExtra("from")) getIntent().putExtra("from", 1);
        super.onCreate(savedInstanceState);
    }

    /** Called by the cart rows when a product is ticked or unticked. */
    public void updateStatusShopCar(String proId, boolean select) {
    }
}
