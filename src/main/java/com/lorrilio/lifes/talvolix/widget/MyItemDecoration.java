/*
 * Gives every item of a RecyclerView the same pixel insets on all four sides, fixed in the
 * constructor.
 */
package com.lorrilio.lifes.talvolix.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fixed spacing (px) around each item of a list.
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private final int left, top, right, bottom;

    public MyItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Insets are not shared between neighbours: top 10 and bottom 10 leave 20 px between two
        // rows.
        outRect.set(left, top, right, bottom);
    }
}
