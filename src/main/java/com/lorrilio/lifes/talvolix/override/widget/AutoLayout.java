/*
 * Builds one clickable tag per FlowConfig in a list and deselects the other tags whenever one is
 * clicked. setFlowConfigs stores the caller's list, and notifyDataSetChanged rebuilds every child
 * from it. addFlowConfig changes that list and rebuilds, while removeFlowConfig removes matching
 * children directly. Each child is a RelativeLayout holding a TextView and tagged with its
 * FlowConfig under R.id.tag_key, and onClick reads that tag back. TextView ids come from a counter
 * shared by all instances.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrilio.lifes.talvolix.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 自动换行的Layout
 * See {@link FlowConfig }
 */
public class AutoLayout extends AutoBaseLayout implements View.OnClickListener {
	/**
	 * Shared by every AutoLayout. It starts at 1 and wraps back to 1, so generated ids stay
	 * positive.
	 */
	private static final AtomicInteger sMaxId = new AtomicInteger(1);
	/**
	 * Held by reference, not copied, so add and remove change the caller's list.
	 */
	private List<FlowConfig> mFlowConfigs;
	private OnTagClickListener mOnTagClickListener;


	public AutoLayout(Context context) {
		super(context);
		init();
	}

	public AutoLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AutoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public AutoLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	private void init() {
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag(R.id.tag_key);
		// With no listener set, a click changes nothing, because the toggle sits inside this
		// check.
		if (tag instanceof FlowConfig && mOnTagClickListener != null) {
			// 反转状态
			FlowConfig flowConfig = (FlowConfig) tag;
			flowConfig.selected = !flowConfig.selected;
			v.setSelected(flowConfig.selected);
			// Siblings are cleared after the toggle, so clicking a tag that is already selected
			// leaves no tag selected.
			changeAllViewStatus(v);
			mOnTagClickListener.onTagClick(v, flowConfig);
		}
	}

	public void changeAllViewStatus(View v) {
		// Also clears the FlowConfig objects themselves, so the list reflects the change. Children
		// without a FlowConfig tag are skipped.
		for (int i = 0, k = getChildCount(); i < k; i++) {
			View view = getChildAt(i);
			if (v == view) continue;
			Object tag = view.getTag(R.id.tag_key);
			if (tag instanceof FlowConfig) {
				FlowConfig flowConfig = (FlowConfig) tag;
				flowConfig.selected = false;
				view.setSelected(flowConfig.selected);
			}
		}
	}

	/**
	 * 设置提供的{@link FlowConfig}至布局中
	 * @param flowConfigs
	 */
	public void setFlowConfigs(List<FlowConfig> flowConfigs) {
		this.mFlowConfigs = flowConfigs;
		notifyDataSetChanged();
	}

	public void addFlowConfig(int position, FlowConfig flowConfig) {
		if (flowConfig != null && mFlowConfigs != null) {
			// A negative position inserts at the front, and a position at or past the end appends.
			// For example, with size 3, position 7 appends and position -2 inserts at 0. Nothing
			// happens before setFlowConfigs has supplied a list.
			if(position < mFlowConfigs.size()) mFlowConfigs.add(position > 0 ? position : 0,flowConfig);
			else mFlowConfigs.add(flowConfig);
			notifyDataSetChanged();
		}
	}

	public void removeFlowConfig(FlowConfig flowConfig) {
		if (null != flowConfig) {
			// Needs setFlowConfigs to have been called first. Children are matched by reference,
			// and the loop runs backwards so that each removal does not shift indices still to be
			// visited.
			mFlowConfigs.remove(flowConfig);
			// 子View以R.id.tag_key保存FlowConfig
			for (int i = getChildCount() - 1; i >= 0; i--) {
				View view = getChildAt(i);
				if (view.getTag(R.id.tag_key) == flowConfig) removeView(view);
			}
		}
	}

	public void notifyDataSetChanged() {
		// Drops all current children, then rebuilds them in list order. Null entries are skipped
		// by inflateChildView.
		removeAllViews();
		if (mFlowConfigs != null) {
			for (FlowConfig flowConfig : mFlowConfigs) {
				inflateChildView(flowConfig);
			}
		}
	}

	private void inflateChildView(FlowConfig flowConfig) {
		if (null != flowConfig) {
			TextView textView = new TextView(getContext());
			// The new id is written back into the FlowConfig, so each rebuild gives the same
			// config a fresh id.
			textView.setId(flowConfig.id = autoGenerateViewId());
			textView.setText(flowConfig.content);
			textView.setSelected(flowConfig.selected);
			textView.setTextColor(flowConfig.color);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_10));
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Margins are raw pixels, unlike the text size and minimum width, which come from
			// dimension resources.
			params.rightMargin = 13;
			params.leftMargin = 13;
			params.bottomMargin = 6;
			params.topMargin = 6;
			textView.setLayoutParams(params);

			RelativeLayout relativeLayout = new RelativeLayout(getContext());
			// The listener, tag and selection go on the container, because onClick and
			// changeAllViewStatus look at direct children.
			relativeLayout.setOnClickListener(this);
			relativeLayout.setTag(R.id.tag_key, flowConfig);
			relativeLayout.setSelected(flowConfig.selected);
			relativeLayout.setGravity(Gravity.CENTER);
			relativeLayout.setMinimumWidth((int) getResources().getDimension(R.dimen.dp_30));
			relativeLayout.setBackgroundResource(flowConfig.background);
			relativeLayout.addView(textView);
			addView(relativeLayout);
		}
	}

	/**
	 * Lock-free increment. It reads the counter, computes the next value (wrapping past 0x00FFFFFF
	 * to 1) and retries if another thread changed the counter in between. It returns the value it
	 * read, so a counter of 5 yields 5 and leaves 6.
	 */
	private int autoGenerateViewId() {
		int viewId, newValue;
		do {
			viewId = sMaxId.get();
			newValue = viewId + 1;
			if (newValue > 0x00FFFFFF) newValue = 1;
		} while (!sMaxId.compareAndSet(viewId, newValue));
		return viewId;
	}

	public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
		this.mOnTagClickListener = onTagClickListener;
	}

	public interface OnTagClickListener {
		void onTagClick(View view, FlowConfig flowConfig);
	}
}
