/*
 * Makes a TabLayout that forwards each change in its horizontal scroll position to an optional
 * callback, for example so other views can follow the scrolling of the tab strip.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class ScrollTableLayout extends TabLayout {

    private OnScrollCallback mOnScrollCallback;

    public ScrollTableLayout(Context context) {
        super(context);
    }

    public ScrollTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (null != mOnScrollCallback) {
            // The callback gets the same new and old positions as onScrollChanged, and runs only
            // after the superclass has handled the change.
            mOnScrollCallback.onSlidingChanged(l, t, oldl, oldt);
        }
    }

    /**
     * Passing null stops the forwarding. The layout returns itself so the call can be chained.
     */
    public TabLayout setOnScrollCallback(OnScrollCallback onScrollCallback) {
        mOnScrollCallback = onScrollCallback;
        return this;
    }


    public interface OnScrollCallback {

        void onSlidingChanged(int l, int t, int oldl, int oldt);
    }
}
