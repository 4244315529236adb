/*
 * Wraps ViewPager with a flag that can switch off paging by touch.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.talvolix.commonlib.helper.Log;

public class MultipleViewPager extends ViewPager {

    private boolean mScrollable = true;

    public MultipleViewPager(Context context) {
        super(context);
    }

    public MultipleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * While mScrollable is false, both touch methods return false without reaching ViewPager, so
     * swipes neither change pages nor get intercepted from children. If the ViewPager call throws,
     * the error is logged and the event is reported as consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return mScrollable && super.onTouchEvent(event);
        } catch (Throwable e) {
            Log.e(e);
        }
        return mScrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return mScrollable && super.onInterceptTouchEvent(event);
        } catch (Throwable e) {
            Log.e(e);
        }
        return mScrollable;
    }

    public void setScrollable(boolean scrollable) {
        mScrollable = scrollable;
    }

    public boolean getScrollable() {
        return mScrollable;
    }
}
