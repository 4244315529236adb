/*
 * A RecyclerView that ignores its parent's height limit: each measure pass replaces the height
 * spec with AT_MOST of a very large size, so the view can grow to fit its content.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 直接显示全部内容的RecyclerView
 */
public class CalcRecyclerView extends RecyclerView {
	public CalcRecyclerView(Context context) {
		super(context);
	}

	public CalcRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CalcRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec)
	{
		// Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because the top two
		// bits store the mode.
		heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthSpec, heightSpec);
	}
}
