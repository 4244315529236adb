package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.ui.fragment.WebLoadFragment;

/**
 * HUI goods web page (extra "url") with a bottom cart bar; the page shows or hides the bar and
 * sets the cart count through the JS bridge.
 */
public class HuiGoodsActivity extends BaseActivity {

    private TextView mCart;

    @Override
    public int getContentViewId() {
        return R.layout.activity_hui_goods;
    }

    @Override
    public void init() {
        mCart = findViewById(R.id.tv_cart);
        mCart.setOnClickListener(v -> startActivity(new Intent(this, MultipleShoppingCartActivity.class)));
        // a page restored with the activity is already there
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            WebLoadFragment fragment = new WebLoadFragment();
            Bundle args = new Bundle();
            args.putString("url", getIntent().getStringExtra("url"));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
        }
    }

    /** 1 shows the bottom bar, anything else hides it. */
    public void showBottomView(int show) {
        mCart.setVisibility(1 == show ? View.VISIBLE : View.GONE);
    }

    /** Count on a bottom entry (2: the cart). */
    public void showBadgeView(int index, int number) {
        if (2 == index) mCart.setText(number > 0 ? getString(R.string.hui_cart_count, number) : getString(R.string.hui_cart));
    }
}
