/*
 * Gives itself an exact height of 0.7 times the width it is offered, and passes the width spec
 * through unchanged.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class WidthHeightLikeLayout extends RelativeLayout {
    public WidthHeightLikeLayout(Context context) {
        super(context);
    }

    public WidthHeightLikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidthHeightLikeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WidthHeightLikeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Truncated to int: a width of 300 gives 210, and 301 gives 210 from 210.7. The spec's
        // size is used whatever its mode.
        float v = widthSize * 0.7f;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) v, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
