/*
 * Draws an indeterminate loading bar: a horizontal line that grows outward from the view's centre
 * and fades as it widens, then snaps back to zero and repeats. Each onDraw advances mProgress by
 * mStep, builds the paint colour from mColor with an alpha from calcAlpha, and draws the line. If
 * mRunning is set, it then posts mTask after mRate milliseconds, and mTask's postInvalidate brings
 * the next onDraw. Layout callbacks refresh the width, half-width and height that drawing uses.
 * Clearing mRunning through setVisibility, onDetachedFromWindow or setRunning(false) stops the
 * loop after the current frame.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.talvolix.commonlib.helper.Log;
import com.lorrilio.lifes.talvolix.R;

import java.util.regex.Pattern;

/**
 * 加载进度条
 */

public class Loading extends View {
    /**
     * Delay in milliseconds between frames; setRate keeps it positive.
     */
    private int mRate = 3;
    /**
     * Pixels added to the line's half-length on each frame.
     */
    private float mStep = 13F;
    private float mWidth;
    private float mHeight;
    private float mPaintWidth;
    /**
     * Current half-length of the line, which onDraw keeps between 0 and mHalfWidth.
     */
    private float mProgress;
    private float mHalfWidth;
    private boolean mRunning = true;
    /**
     * Colour as 3, 6 or 8 hex digits without the leading '#', as stored by setColor.
     */
    private String mColor;
    private Paint mPaint;
    private Runnable mTask;

    public Loading(Context context) {
        this(context, null);
    }

    public Loading(Context context, AttributeSet attrs) {
        super(context, attrs);
        // White is set first so mColor is never null, even when the XML colour attribute is
        // missing or rejected in init.
        setColor("#FFFFFF");
        mTask = () -> {
            try {
                postInvalidate();
            } catch (Throwable e) {
                Log.e(e);
            }
        };
        init(context, attrs);
    }

    public Loading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setColor("#FFFFFF");
        mTask = () -> {
            try {
                postInvalidate();
            } catch (Throwable e) {
                Log.e(e);
            }
        };
        init(context, attrs);
    }

    public Loading(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setColor("#FFFFFF");
        mTask = () -> {
            try {
                postInvalidate();
            } catch (Throwable e) {
                Log.e(e);
            }
        };
        init(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A wrap_content height (AT_MOST) is replaced by an exact dp_3 height, which matches the
        // default stroke width; any other height spec is passed through unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.AT_MOST == MeasureSpec.getMode(heightMeasureSpec)
                ? MeasureSpec.makeMeasureSpec((int) getResources().getDimension(R.dimen.dp_3), MeasureSpec.EXACTLY)
                : heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        initialize(getWidth(), getHeight());
        Log.e(mWidth, mHalfWidth, mHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initialize(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
            // With width 200 and step 13, mHalfWidth is 100 and progress goes 13, 26 … 91. The
            // next step gives 104, which exceeds 100, so progress resets to 0 and the line
            // restarts from the centre.
            if ((mProgress += mStep) <= mHalfWidth) {
            } else {
                mProgress = 0;
            }
            // Three digits are doubled, so "f0a" becomes "ff00aa". For six or eight digits only
            // the last six are kept, so an alpha given in eight digits is replaced by calcAlpha.
            String rgb = mColor.length() == 3 ? mColor.replaceAll("(.)", "$1$1") : mColor.substring(mColor.length() - 6);
            // calcAlpha never returns less than 30 (0x1E), so toHexString always yields two digits
            // and the result is a valid #AARRGGBB string.
            String newColor = String.format("#%s%s", Integer.toHexString(calcAlpha()), rgb);
            mPaint.setColor(Color.parseColor(newColor));
            float y = mHeight / 2;
            canvas.drawLine(mHalfWidth - mProgress, y, mHalfWidth + mProgress, y, mPaint);
        } catch (Throwable e) {
            Log.e(e);
        }
        // This sits outside the try, so the loop keeps posting even if one frame throws.
        if (mRunning) {
            postDelayed(mTask, mRate);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        try {
            super.setVisibility(visibility);
            if (View.VISIBLE != visibility) {
                mRunning = false;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mRunning = false;
    }

    public Loading setPaintWidth(float paintWidth) {
        mPaintWidth = paintWidth;
        mPaint.setStrokeWidth(paintWidth);
        return this;
    }

    public Loading setColor(String color) {
        try {
            if (!TextUtils.isEmpty(color)) {
                if (Pattern.compile("^#([0-9a-fA-F]{3}|[0-9a-fA-F]{6}|[0-9a-fA-F]{8})$").matcher(color).matches()) {
                    mColor = color.substring(1);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return this;
    }

    public Loading setRunning(boolean running) {
        if (mRunning != running) {
            // Only a change to true posts a redraw; that onDraw reposts mTask and restarts the
            // loop.
            if ((mRunning = running)) {
                postInvalidate();
            }
        }
        return this;
    }

    public Loading setStep(float step) {
        mStep = step;
        return this;
    }

    public Loading setRate(int rate) {
        // A zero or negative rate is ignored and the previous delay is kept.
        mRate = rate > 0 ? rate : mRate;
        return this;
    }

    private void init(Context context, AttributeSet attrs) {
        try {
            mPaint = new Paint();
            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            mPaint.setAntiAlias(true);
            mPaintWidth = getResources().getDimension(R.dimen.dp_3);
            setMinimumHeight((int) mPaintWidth);
            // The layout attribute overrides the white default only if it passes setColor's
            // pattern check.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Loading);
            setColor(typedArray.getString(R.styleable.Loading_color));
            typedArray.recycle();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void initialize(int width, int height) {
        try {
            mHalfWidth = (mWidth = width) / 2;
            // Reapplies the stored width to the paint, so a width set before layout stays on
            // mPaint.
            setPaintWidth(mPaintWidth);
            mHeight = height;
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private int calcAlpha() {
        // Opacity falls linearly as the line widens. With mHalfWidth 100 and progress 50, 255 -
        // 127.5 gives 127. At progress 90 it gives 25, which is raised to the floor of 30.
        int alpha = (int) (255 - 255 * mProgress / mHalfWidth);
        alpha = alpha > 255 ? 255 : alpha;
        alpha = alpha < 30 ? 30 : alpha;
        return alpha;
    }

}
