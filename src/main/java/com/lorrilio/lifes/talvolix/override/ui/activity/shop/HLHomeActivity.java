/*
 * Hosts three fragments in one container and switches between them by tab. Tab selection calls
 * show, which adds the chosen fragment on first use, shows it and hides any other added one, so
 * each fragment keeps its state while hidden. init opens tab 1.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity.shop;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.ui.fragment.HuiCityFragment;
import com.lorrilio.lifes.talvolix.override.ui.fragment.HuiFindFragment;
import com.lorrilio.lifes.talvolix.override.ui.fragment.HuiFollowFragment;

/**
 * HUI shops home: tab 0 the followed shops, tab 1 the shops of the city (shown first), tab 2 the find feed.
 */
public class HLHomeActivity extends BaseActivity {

    /**
     * The array index equals the tab position; the fragments are created with the activity and
     * reused for its lifetime.
     */
    private final Fragment[] mFragments = {new HuiFollowFragment(), new HuiCityFragment(), new HuiFindFragment()};
    private TabLayout mTabLayout;

    @Override
    public int getContentViewId() {
        return R.layout.activity_hl_home;
    }

    @Override
    public void init() {
        mTabLayout = findViewById(R.id.tab_layout);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        switchFragment(1);
    }

    /** Shows tab index (0 followed shops, 1 city shops, 2 find). */
    public void switchFragment(int index) {
        TabLayout.Tab tab = mTabLayout.getTabAt(index);
        // Selecting a tab that is not yet selected reaches show through the listener. An already
        // selected tab fires no onTabSelected, and a missing tab gives null, so in both cases show
        // is called directly.
        if (tab != null && !tab.isSelected()) tab.select();
        else show(index);
    }

    /** The city page reports whether its header is fully expanded. */
    public void setAppBarExpanded(boolean expanded) {
    }

    private void show(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            Fragment fragment = mFragments[i];
            if (i == index) {
                if (!fragment.isAdded()) transaction.add(R.id.fl_container, fragment);
                transaction.show(fragment);
            } else if (fragment.isAdded()) transaction.hide(fragment);
        }
        // commitAllowingStateLoss keeps a switch made after the state was saved from throwing.
        transaction.commitAllowingStateLoss();
    }
}
