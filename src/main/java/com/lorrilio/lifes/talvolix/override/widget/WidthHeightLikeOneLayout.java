/*
 * Gives itself an exact height of 0.76 times the width it is offered, and passes the width spec
 * through unchanged.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class WidthHeightLikeOneLayout extends RelativeLayout {
    public WidthHeightLikeOneLayout(Context context) {
        super(context);
    }

    public WidthHeightLikeOneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidthHeightLikeOneLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WidthHeightLikeOneLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Truncated to int: a width of 300 gives 228, and 301 gives 228 from 228.76. The spec's
        // size is used whatever its mode.
        float v = widthSize * 0.76f;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) v, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
