/*
 * Sizes the pager to one page's content. Pages register their root views by position, and
 * resetHeight picks which one counts. onMeasure then measures that view with unbounded height and
 * forces the pager to exactly that height; with no view for the current position it measures as a
 * plain ViewPager.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager inside a ScrollView: it takes the height of the page at the current position. Pages
 * register their root with setObjectForPosition; resetHeight(position) re-measures.
 */
public class ViewPagerForScrollView extends ViewPager {

    /**
     * Position to page root; a second call for the same position replaces the earlier view.
     */
    private final Map<Integer, View> mObjects = new HashMap<>();
    private int mCurrent;

    public ViewPagerForScrollView(Context context) {
        super(context);
    }

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        mObjects.put(position, view);
    }

    public void resetHeight(int position) {
        mCurrent = position;
        // Layout is requested only when the position has a view, though mCurrent changes either
        // way.
        if (mObjects.containsKey(position)) requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = mObjects.get(mCurrent);
        if (page != null) {
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // At least 1 px, so an empty page still gives the pager a height.
            int height = Math.max(page.getMeasuredHeight(), 1);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
