/*
 * Draws a circular progress indicator: a thin outer ring plus a filled pie slice that sweeps
 * clockwise from the top in proportion to progress over total. Callers set the total and the
 * progress, which are turned into a sweep angle in degrees and stored for onDraw. A ConfigBean
 * supplies the colours and widths of the two paints and the gap between ring and slice. Every
 * setter ends in postInvalidate, so it may be called off the UI thread, and a registered listener
 * is posted to the UI thread whenever the sweep reaches a full circle.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.talvolix.commonlib.helper.Log;

import java.io.Serializable;

public final class CircleProgress extends View {

    /**
     * Notified each time setProgress yields a sweep of 360 degrees or more, not only the first
     * time.
     */
    private OnCompleteListener mOnCompleteListener;
    /**
     * Holds the sweep angle in degrees, not the raw progress value; setProgress writes it and
     * onDraw reads it.
     */
    private double             mProgress;
    /**
     * Never negative; stays 0 until setTotal is called.
     */
    private double             mTotal;
    private Paint              mInnerPaint;
    private Paint              mOuterPaint;
    /**
     * Non-null after init unless setConfigBean is given null, a case that onDraw checks for.
     */
    private ConfigBean         mConfigBean;
    /**
     * Reused across draws; onDraw resets it with set before insetting, so insets never build up
     * between frames.
     */
    private RectF              mOval;

    public CircleProgress(Context context) {
        super(context);
        init();
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mOval = new RectF();
        mInnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInnerPaint.setDither(true);
        mInnerPaint.setAntiAlias(true);
        mInnerPaint.setStyle(Paint.Style.FILL);
        mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mOuterPaint.setDither(true);
        mOuterPaint.setAntiAlias(true);
        mOuterPaint.setStyle(Paint.Style.STROKE);
        mConfigBean = new ConfigBean();
        // Must run after mConfigBean exists, because it reads widths and colours from it.
        initPaintOther();
    }

    /**
     * 初始化画笔的其他参数<br/>
     * 适用于动态更新画笔参数时，避免设置参数失败导致重要方法执行失败
     */
    private void initPaintOther() {
        // Each paint has its own try block, so a null PaintConfig on one side still lets the other
        // side update.
        try {
            mInnerPaint.setStrokeWidth(mConfigBean.inner.width);
            mInnerPaint.setColor(mConfigBean.inner.color);
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            mOuterPaint.setStrokeWidth(mConfigBean.outer.width);
            mOuterPaint.setColor(mConfigBean.outer.color);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
            int width = getWidth();
            int height = getHeight();
            // 取居中的正方形区域
            if (width > height) {
                // Example: a 300x200 view gives left 50, so the square is (50, 0, 250, 200).
                int left = (width - height) / 2;
                mOval.set(left, 0, width - left, height);
            } else {
                int top = (height - width) / 2;
                mOval.set(0, top, width, height - top);
            }
            // 绘制外环
            if (0 != mProgress) {
                // The ring only appears once progress is non-zero. The radius subtracts the stroke
                // width so the stroke, which straddles the path, stays inside the square; a
                // 200-wide square with the default stroke of 3 gives a radius of 98.5.
                canvas.drawCircle(mOval.left + mOval.width() / 2, mOval.top + mOval.height() / 2, (mOval.width() - mOuterPaint.getStrokeWidth()) / 2, mOuterPaint);
            }
            // 绘制内部圆弧
            if (null != mConfigBean) {
                // Shrinks the square by the gap plus half the ring stroke, so the slice starts
                // just inside the ring's inner edge; the defaults give 10 + 1.5 = 11.5 per side,
                // turning a 200-wide square into 177.
                float inflate = mConfigBean.space + mOuterPaint.getStrokeWidth() / 2;
                mOval.inset(inflate, inflate);
            }
            // Android measures angles clockwise from three o'clock, so a start of 270 puts the
            // slice's origin at twelve o'clock; useCenter true fills it as a pie wedge.
            canvas.drawArc(mOval, 270, (float) mProgress, true, mInnerPaint);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 切换图形配置
     *
     * @param configBean 图形配置
     */
    public void setConfigBean(ConfigBean configBean) {
        // Replaces the whole configuration, then pushes its widths and colours into the paints
        // before the redraw.
        mConfigBean = configBean;
        initPaintOther();
        postInvalidate();
    }

    /**
     * 设置进度
     *
     * @param total    总进度
     * @param progress 当前进度
     */
    public void setProgress(double total, double progress) {
        try {
            // The total must be stored first because the one-argument setProgress divides by it.
            setTotal(total);
            setProgress(progress);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 设置进度
     *
     * @param progress 当前进度
     */
    public void setProgress(double progress) {
        try {
            // Negative input is treated as its magnitude. Example: total 200 and progress 50 give
            // 50 / 200 * 360 = 90 degrees. With a total of 0 the double division yields infinity
            // (NaN for progress 0) instead of throwing, and infinity counts as complete.
            mProgress = Math.abs(progress) / mTotal * 360;
            if (360 <= mProgress && null != mOnCompleteListener) {
                // The callback runs later on the UI thread, followed by a request for garbage
                // collection; each step logs its own failure, so one failing does not stop the
                // other.
                post(() -> {
                    try {
                        mOnCompleteListener.complete();
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    try {
                        Runtime.getRuntime().gc();
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            // Runs even if the calculation above failed, so the view redraws with whatever sweep
            // is stored.
            postInvalidate();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 设置总进度
     *
     * @param total 总进度
     */
    public void setTotal(double total) {
        try {
            // Does not recompute mProgress, so the sweep on screen reflects the new total only
            // after the next setProgress call.
            mTotal = Math.abs(total);
            postInvalidate();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 设置进度完成监听
     *
     * @param onCompleteListener 进度完成监听
     */
    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        mOnCompleteListener = onCompleteListener;
    }

    public interface OnCompleteListener {
        void complete();
    }

    /**
     * 图形配置
     */
    public final static class ConfigBean implements Serializable {
        /**
         * Gap in pixels between the outer ring and the inner slice.
         */
        public        float            space = 10;
        public        PaintConfig      inner = new PaintConfig();
        public        PaintConfig      outer = new PaintConfig();

        public ConfigBean() {

        }

        public ConfigBean(float space) {
            this();
            this.space = space;
        }

        public ConfigBean(PaintConfig outer, PaintConfig inner) {
            this();
            this.outer = outer;
            this.inner = inner;
        }

        public ConfigBean(float space, PaintConfig outer, PaintConfig inner) {
            this(outer, inner);
            this.space = space;
        }

        /**
         * Colour and stroke width for one of the two paints, applied by initPaintOther.
         */
        public final static class PaintConfig implements Serializable {
            public int   color = Color.parseColor("#F5F5F5");
            public float width = 3;

            public PaintConfig() {

            }

            public PaintConfig(int color, float width) {
                this();
                this.color = color;
                this.width = width;
            }

        }
    }

}
