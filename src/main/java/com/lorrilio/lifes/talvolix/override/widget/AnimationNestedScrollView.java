/*
 * A ScrollView that reports each scroll change to a single listener, passing the current vertical
 * offset scaled to 65 percent. Horizontal and previous offsets are not forwarded.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 动画控制滚动ScrollView
 */
public class AnimationNestedScrollView extends ScrollView {
	private OnAnimationScrollChangeListener listener;

	public AnimationNestedScrollView(Context context) {
		super(context);
	}

	public AnimationNestedScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AnimationNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Replaces any earlier listener, and passing null stops the callbacks.
	 */
	public void setOnAnimationScrollListener(OnAnimationScrollChangeListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (listener != null) {
			// Reads getScrollY rather than t. For example, a 200 px scroll reports 130.0.
			listener.onScrollChanged(getScrollY() * 0.65f);
		}
	}

	public interface OnAnimationScrollChangeListener {
		/**
		 * 回调scrollView 滑动的距离
		 * @param scrollY 滑动的距离
		 */
		void onScrollChanged(float scrollY);
	}
}
