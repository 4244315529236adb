package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrilio.lifes.talvolix.override.ui.fragment.WebLoadFragment;

/**
 * HUI goods web page (extra "url") with a bottom cart bar; the page shows or hides the bar and
 * sets the cart count through the JS bridge.
 */
public class HuiGoodsActivity extends AppCompatActivity {

    private TextView mCart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        mCart = new TextView(this);
        mCart.setText("购物车");
        mCart.setGravity(Gravity.CENTER);
        mCart.setTextColor(Color.WHITE);
        mCart.setBackgroundColor(Color.parseColor("#FF561B"));
        mCart.setPadding(0, 24, 0, 24);
        mCart.setOnClickListener(v -> startActivity(new Intent(this, MultipleShoppingCartActivity.class)));
        root.addView(mCart);
        setContentView(root);
        if (savedInstanceState == null) {
            WebLoadFragment fragment = new WebLoadFragment();
            Bundle args = new Bundle();
            args.putString("url", getIntent().getStringExtra("url"));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
        }
    }

    /** 1 shows the bottom bar, anything else hides it. */
    public void showBottomView(int show) {
        mCart.setVisibility(1 == show ? View.VISIBLE : View.GONE);
    }

    /** Count on a bottom entry (2: the cart). */
    public void showBadgeView(int index, int number) {
        if (2 == index) mCart.setText(number > 0 ? "购物车(" + number + ")" : "购物车");
    }
}
