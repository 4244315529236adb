/*
 * Wraps a scrollable TabLayout whose tabs carry TextView custom views, and keeps each text
 * coloured by selection. A listener added in the constructor paints tabs as they are selected or
 * unselected, addTab paints new ones, and the colour setters repaint every tab. setupWithViewPager
 * only links selection both ways between pager and tabs, so tabs must still be added with addTab.
 */
package com.lorrilio.lifes.talvolix.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab bar of text tabs (a TabLayout inside). The selected tab's text and the indicator take the
 * select colour. Linked to a ViewPager without rebuilding its tabs.
 */
public class EnhanceTabLayout extends FrameLayout {

    private final TabLayout mTabLayout;
    /**
     * Defaults used until setSelectTextColor or setUnSelectTextColor is called; protected so
     * subclasses can read them.
     */
    protected int mSelectTextColor = Color.parseColor("#FF561B");
    protected int mUnSelectTextColor = Color.parseColor("#333333");

    public EnhanceTabLayout(Context context) {
        this(context, null);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabLayout = new TabLayout(context);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The indicator takes the select colour only here; a later setSelectTextColor leaves it
        // unchanged, and only setSelectIndicatorColor changes it.
        mTabLayout.setSelectedTabIndicatorColor(mSelectTextColor);
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                color(tab, mSelectTextColor);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                color(tab, mUnSelectTextColor);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    public TabLayout.Tab addTab(String title) {
        // -1 appends the tab; see the position overload.
        return addTab(title, -1);
    }

    /** @param fill true: the tabs share the width instead of scrolling */
    public TabLayout.Tab addTab(String title, boolean fill) {
        // Switches the whole layout, including tabs added earlier, to fixed and filled; a later
        // call with false does not switch it back.
        if (fill) {
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        }
        return addTab(title);
    }

    /** @param position where the tab goes; -1 at the end */
    public TabLayout.Tab addTab(String title, int position) {
        TextView text = new TextView(getContext());
        text.setText(title);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(14);
        TabLayout.Tab tab = mTabLayout.newTab().setCustomView(text);
        // Negative or past-the-end positions append: with 3 tabs, position 5 appends, and position
        // 3 inserts at the end too.
        if (position < 0 || position > mTabLayout.getTabCount()) mTabLayout.addTab(tab);
        else mTabLayout.addTab(tab, position);
        // TabLayout selects the first tab added to an empty layout, so the colour comes from
        // isSelected rather than being assumed unselected.
        color(tab, tab.isSelected() ? mSelectTextColor : mUnSelectTextColor);
        return tab;
    }

    public void setSelectTab(int position) {
        TabLayout.Tab tab = mTabLayout.getTabAt(position);
        // An out-of-range position gives null and is ignored.
        if (tab != null) tab.select();
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        mTabLayout.addOnTabSelectedListener(listener);
    }

    /** Keeps the selected tab and the pager's page in step (the tabs stay as added). */
    public void setupWithViewPager(ViewPager viewPager) {
        // Page swipes select the matching tab and tab taps set the pager's current item; the pager
        // adapter's titles are not used.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    public void setSelectTextColor(int color) {
        mSelectTextColor = color;
        recolor();
    }

    public void setUnSelectTextColor(int color) {
        mUnSelectTextColor = color;
        recolor();
    }

    public void setSelectIndicatorColor(int color) {
        mTabLayout.setSelectedTabIndicatorColor(color);
    }

    private void recolor() {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) color(tab, tab.isSelected() ? mSelectTextColor : mUnSelectTextColor);
        }
    }

    private static void color(TabLayout.Tab tab, int color) {
        View view = tab.getCustomView();
        // Tabs whose custom view is not a TextView are left as they are.
        if (view instanceof TextView) ((TextView) view).setTextColor(color);
    }
}
