/*
 * Gives itself an exact height of 1.4 times the width it is offered, and passes the width spec
 * through unchanged.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class WidthHeightLikeInviteLayout  extends RelativeLayout {
    public WidthHeightLikeInviteLayout(Context context) {
        super(context);
    }

    public WidthHeightLikeInviteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidthHeightLikeInviteLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WidthHeightLikeInviteLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Truncated to int: a width of 300 gives 420, and 301 gives 421 from 421.4. The spec's
        // size is used even when its mode is unspecified.
        float v = widthSize * 1.4f;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) v, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
