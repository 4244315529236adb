/*
 * Draws a centered row of mTotal filled dots, using the indicator colour for the dot at mIndicator
 * and the normal colour for the rest. Colours, dot size and spacing start from defaults, which
 * styled attributes may override in init. setTotal and setIndicator only store a value and request
 * a redraw, and onDraw positions the dots from the current width. init, onDraw and the setters
 * catch and log any Throwable instead of passing it on.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.talvolix.commonlib.helper.Log;
import com.lorrilio.lifes.talvolix.R;

/**
 * vp滑动指示器
 */
public final class CircleIndicator extends View {
	private Paint mPaint;
	private int mIndicator;
	private int mTotal;
	private int mIndicatorColor;
	private int mNormalColor;
	private float mSpace;
	private float mSize;

	public CircleIndicator(Context context) {
		super(context);
		init(context, null);
	}

	public CircleIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		try {
			mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setAntiAlias(true);
			mPaint.setDither(true);
			try {
				mIndicatorColor = Color.RED;
				mNormalColor = Color.parseColor("#DDDDDD");
				mSize = getResources().getDimension(R.dimen.dp_8);
				mSpace = getResources().getDimension(R.dimen.dp_10);
				// Attributes are read by index, so indices 0 to 3 must match the order of the
				// CircleIndicator styleable. If reading fails, the values already set are kept.
				TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleIndicator);
				mIndicatorColor = ta.getColor(0, mIndicatorColor);
				mNormalColor = ta.getColor(1, mNormalColor);
				mSpace = ta.getDimension(3, mSpace);
				mSize = ta.getDimension(2, mSize);
				ta.recycle();
			} catch (Throwable throwable) {
				Log.e(throwable);
			}
		} catch (Throwable throwable) {
			Log.e(throwable);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// An AT_MOST height becomes an exact 16dp. Other height modes pass through unchanged.
		super.onMeasure(widthMeasureSpec, MeasureSpec.AT_MOST == MeasureSpec.getMode(heightMeasureSpec)
				? MeasureSpec.makeMeasureSpec((int) getResources().getDimension(R.dimen.dp_16), MeasureSpec.EXACTLY)
				: heightMeasureSpec);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try {
			super.onDraw(canvas);
			// drawPoint is the center of the first dot. For example, width 200, size 8, space 10
			// and 3 dots give a step of 18 and a first center of (200 - 36) / 2 = 82, so the
			// centers are 82, 100 and 118.
			float x = getWidth(), y = getHeight() / 2f, dotStep = mSize + mSpace, drawPoint = (x - (mTotal - 1) * dotStep) / 2f;
			for (int i = 0; i < mTotal; i++) {
				try {
					// An indicator outside 0 to mTotal-1 highlights no dot, and a total of zero or
					// less draws nothing.
					mPaint.setColor(i == mIndicator ? mIndicatorColor : mNormalColor);
					canvas.drawCircle(drawPoint, y, mSize / 2, mPaint);
					drawPoint += dotStep;
				} catch (Throwable throwable) {
					Log.e(throwable);
				}
			}
		} catch (Throwable throwable) {
			Log.e(throwable);
		}
	}

	/**
	 * Returns this so calls can be chained. Each setter posts its own redraw request.
	 */
	public CircleIndicator setTotalAndIndicator(int total, int indicator) {
		try {
			setTotal(total);
			setIndicator(indicator);
		} catch (Throwable throwable) {
			Log.e(throwable);
		}
		return this;
	}

	public CircleIndicator setTotal(int total) {
		try {
			this.mTotal = total;
			// postInvalidate, unlike invalidate, may be called from a thread other than the UI
			// thread.
			postInvalidate();
		} catch (Throwable throwable) {
			Log.e(throwable);
		}
		return this;
	}

	public CircleIndicator setIndicator(int indicator) {
		try {
			this.mIndicator = indicator;
			postInvalidate();
		} catch (Throwable throwable) {
			Log.e(throwable);
		}
		return this;
	}
}
