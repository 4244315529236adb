package com.lorrilio.lifes.talvolix.override.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * ScrollView that reports every scroll change to its listeners (any API level).
 */
public class ScrollView extends android.widget.ScrollView {

    public interface OnScrollChangedListener {
        void onScrollChange(View v, int x, int y, int oldx, int oldy);
    }

    private final List<OnScrollChangedListener> mListeners = new ArrayList<>();

    public ScrollView(Context context) {
        super(context);
    }

    public ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addOnScrollChangedListener(OnScrollChangedListener listener) {
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    /**
     * Measures the content with no height hint (as NestedScrollView does): android's ScrollView passes the
     * height left in the window, so a list in the content laid out only the rows that fit above the fold.
     */
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        child.measure(getChildMeasureSpec(parentWidthMeasureSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed, lp.width),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        for (OnScrollChangedListener listener : new ArrayList<>(mListeners))
            listener.onScrollChange(this, x, y, oldx, oldy);
    }
}
