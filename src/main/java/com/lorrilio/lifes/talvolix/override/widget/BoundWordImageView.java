package com.lorrilio.lifes.talvolix.override.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A WordImageView for a layout that several screens share, where only some hand the control a
 * click: it stays hidden until code sets its click listener, so a screen that binds nothing to it
 * shows no control that does nothing.
 */
public class BoundWordImageView extends WordImageView {

    public BoundWordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        setVisibility(l == null ? GONE : VISIBLE);
    }
}
