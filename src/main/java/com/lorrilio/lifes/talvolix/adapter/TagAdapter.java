/*
 * Backs a tag list with its own copy of the given items. onlyAddAll swaps the content and notifies
 * the view, and getView renders each item as a padded dark-gray TextView with its String.valueOf
 * text, so a null item shows as "null".
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text tags of a FlowTagLayout.
 */
public class TagAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private final List<T> mData = new ArrayList<>();

    public TagAdapter(Context context) {
        mContext = context;
    }

    /** Replaces the tags. */
    public void onlyAddAll(List<T> data) {
        // null data just empties the list; the items are copied in, so later changes to the
        // caller's list do not show.
        mData.clear();
        if (data != null) mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view only when it is a TextView; anything else is replaced by a new
        // one.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        // 8dp in pixels: at density 2.0 pad is 16, giving 16px sides, 8px top and bottom, and 8px
        // margins all round.
        int pad = (int) (8 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        view.setTextColor(Color.DKGRAY);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(pad / 2, pad / 2, pad / 2, pad / 2);
        view.setLayoutParams(lp);
        view.setText(String.valueOf(getItem(position)));
        return view;
    }
}
