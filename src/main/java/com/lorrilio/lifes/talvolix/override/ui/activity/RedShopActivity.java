/*
 * Builds the member's red-packet shop screen, whose set of pages depends on whether a shop name
 * was passed. init decides once whether the shop is open and builds the tab titles to match. The
 * pager adapter maps positions to fragments with that same flag, so the titles array and getItem
 * stay in step. The TabLayout takes its labels from getPageTitle.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.ui.fragment.RedShopPicFragment;
import com.lorrilio.lifes.talvolix.override.ui.fragment.RedShopSettingFragment;

/**
 * The member's red-packet shop (extra shopName, empty while not opened): its posters and its
 * settings; before it is opened only the settings page, which opens it.
 */
public class RedShopActivity extends BaseActivity {

    private String mShopName;

    @Override
    public int getContentViewId() {
        return R.layout.activity_red_shop;
    }

    @Override
    public void init() {
        mShopName = StringHandler.defVal(getIntent().getStringExtra("shopName"), "");
        ((TextView) findViewById(R.id.tv_title)).setText(mShopName.isEmpty() ? "开通红包店" : mShopName);
        // Example: shopName "" gives one tab, where position 0 is RedShopSettingFragment; a
        // non-empty name gives two tabs, where position 0 is the posters and position 1 the
        // settings.
        final boolean open = !mShopName.isEmpty();
        final String[] titles = open ? new String[]{"店铺海报", "店铺设置"} : new String[]{"店铺设置"};
        ViewPager pager = findViewById(R.id.vp_container);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return open && position == 0 ? new RedShopPicFragment() : new RedShopSettingFragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tl_container)).setupWithViewPager(pager);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    public String getShopName() {
        return mShopName;
    }

    /**
     * Changes only the field and the title text; the tabs built in init stay as they are until the
     * screen is created again.
     */
    public void setShopName(String shopName) {
        mShopName = shopName;
        ((TextView) findViewById(R.id.tv_title)).setText(shopName);
    }
}
