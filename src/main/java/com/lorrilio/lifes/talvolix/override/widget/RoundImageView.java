/*
 * Draws an ImageView with rounded corners by clipping the canvas to a rounded-rectangle path
 * before the image is painted. The size comes from onLayout and the corner radius from mRound,
 * which setRound changes and then redraws.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class RoundImageView extends ImageView {

    /**
     * Corner radius in pixels, 6 by default. The path uses it as the inset for every corner.
     */
    private int mRound = 6;
    private float mWidth;
    private float mHeight;


    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) { // 修复系统版本低于18在onDraw时不生效
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The view's size is cached here for onDraw, so before the first layout both values are 0
        // and no clipping happens.
        mWidth = getWidth();
        mHeight = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip is applied only when the view is at least as wide as the radius and taller than
        // it. A smaller view draws unclipped.
        if (mWidth >= mRound && mHeight > mRound) {
            Path mPath = new Path();
            mPath.moveTo(mRound, 0);
            mPath.lineTo(mWidth - mRound, 0);
            // Each corner is a quadratic curve whose control point is the true corner. With a
            // radius of 6 on a 100 by 80 view, this one runs from (94,0) through control (100,0)
            // to (100,6).
            mPath.quadTo(mWidth, 0, mWidth, mRound);
            mPath.lineTo(mWidth, mHeight - mRound);
            mPath.quadTo(mWidth, mHeight, mWidth - mRound, mHeight);
            mPath.lineTo(mRound, mHeight);
            mPath.quadTo(0, mHeight, 0, mHeight - mRound);
            mPath.lineTo(0, mRound);
            mPath.quadTo(0, 0, mRound, 0);
            canvas.clipPath(mPath);
        }


        super.onDraw(canvas);
    }

    public ImageView setRound(int round) {
        mRound = round;
        // postInvalidate lets setRound be called from a thread other than the UI thread. The view
        // returns itself so calls can be chained.
        postInvalidate();
        return this;
    }
}
