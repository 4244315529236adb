/*
 * Builds one child view per adapter item inside AutoBaseLayout, which arranges them, and rebuilds
 * all of them whenever the adapter reports a change. Each tag's click handler toggles its checked
 * state according to the current mode, keeping mChecked and the views' selected flags in step,
 * then reports the checked list and the click.
 */
package com.lorrilio.lifes.talvolix.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import com.lorrilio.lifes.talvolix.override.widget.AutoBaseLayout;

import com.lorrilio.lifes.talvolix.inter.OnTagClickListener;
import com.lorrilio.lifes.talvolix.inter.OnTagSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the adapter's tag views in wrapping rows. Tags can be checked
 * (mode 1: one, mode 2: several).
 */
public class FlowTagLayout extends AutoBaseLayout {

    public static final int FLOW_TAG_CHECKED_NONE = 0, FLOW_TAG_CHECKED_SINGLE = 1, FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter mAdapter;
    private int mCheckedMode = FLOW_TAG_CHECKED_NONE;
    private OnTagSelectListener mOnTagSelectListener;
    private OnTagClickListener mOnTagClickListener;
    /**
     * Positions of the checked tags in the order they were checked; because children are added in
     * adapter order, a position is also its child index.
     */
    private final List<Integer> mChecked = new ArrayList<>();
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagCheckedMode(int mode) {
        mCheckedMode = mode;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        mOnTagSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering the previous adapter keeps its changes from rebuilding this layout.
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(mObserver);
        reload();
    }

    private void reload() {
        removeAllViews();
        // A rebuild drops every check, so a data change leaves nothing selected.
        mChecked.clear();
        if (mAdapter == null) return;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            // No view is recycled: each rebuild asks the adapter for fresh views.
            final View tag = mAdapter.getView(i, null, this);
            addView(tag);
            tag.setOnClickListener(v -> {
                if (mCheckedMode != FLOW_TAG_CHECKED_NONE) {
                    // True when this tag is being checked, false when an already checked tag is
                    // clicked again.
                    boolean checked = !mChecked.contains(position);
                    if (mCheckedMode == FLOW_TAG_CHECKED_SINGLE) {
                        // Single mode clears the previous check before this one is added, so at
                        // most one position remains.
                        for (int c : mChecked) getChildAt(c).setSelected(false);
                        mChecked.clear();
                    } else if (!checked) mChecked.remove(Integer.valueOf(position));
                    if (checked) mChecked.add(position);
                    v.setSelected(checked);
                    // The listener gets a copy, so changes it makes do not touch mChecked.
                    if (mOnTagSelectListener != null) mOnTagSelectListener.onItemSelect(this, new ArrayList<>(mChecked));
                }
                // Runs in every mode, after the selection has been updated.
                if (mOnTagClickListener != null) mOnTagClickListener.onItemClick(this, v, position);
            });
        }
    }
}
