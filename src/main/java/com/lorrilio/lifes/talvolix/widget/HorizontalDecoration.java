/*
 * Adds horizontal gaps between RecyclerView items: each item gets mSpace on both sides, except the
 * first item's left side and the last item's right side, so the list ends stay flush with the
 * parent.
 */
package com.lorrilio.lifes.talvolix.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.lorrilio.lifes.talvolix.R;

/**
 * 水平方向间距
 */
public class HorizontalDecoration extends RecyclerView.ItemDecoration {
	/**
	 * 间隔
	 */
	private int mSpace;

	public HorizontalDecoration() {
		this((int) ResourcesHelper.getDimension(R.dimen.dp_6));
	}

	/**
	 * The double is cast to int, which truncates toward zero, so 6.9 becomes 6.
	 */
	public HorizontalDecoration(double space) {
		mSpace = (int) space;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		try {
			super.getItemOffsets(outRect, view, parent, state);
			RecyclerView.Adapter adapter = parent.getAdapter();
			if (adapter != null) {
				int position = parent.getChildLayoutPosition(view);
				int count = adapter.getItemCount();
				// Example with 3 items and mSpace 6: position 0 gets left 0 and right 6, position
				// 1 gets 6 and 6, and position 2 gets 6 and 0, so adjacent items sit 12 apart.
				outRect.left = position == 0 ? 0 : mSpace;
				outRect.right = position == (count - 1) ? 0 : mSpace;
			}
		} catch (Throwable ex) {
			// On any error the offsets stay as super.getItemOffsets left them.
			Log.e(ex);
		}
	}

	public HorizontalDecoration setSpace(int space) {
		mSpace = space;
		return this;
	}

	public int getSpace() {
		return mSpace;
	}
}
