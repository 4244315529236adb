/*
 * Same tab bar with text and indicator preset to white for dark backgrounds; unselected text is a
 * translucent white.
 */
package com.lorrilio.lifes.talvolix.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * EnhanceTabLayout for dark backgrounds: white text and indicator.
 */
public class EnhanceTabLayoutWhite extends EnhanceTabLayout {

    public EnhanceTabLayoutWhite(Context context) {
        this(context, null);
    }

    public EnhanceTabLayoutWhite(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSelectTextColor(Color.WHITE);
        // Alpha 0xCC of 0xFF, so unselected text is white at about 80 % opacity.
        setUnSelectTextColor(0xCCFFFFFF);
        setSelectIndicatorColor(Color.WHITE);
    }

    /** A JD category tab. */
    public TabLayout.Tab addTab4JDCategory(String title) {
        return addTab(title);
    }
}
