/*
 * Makes an ExpandableListView that can sit inside a scrolling parent by measuring itself tall
 * enough to show every group and child row at once, so the parent scrolls the whole list instead
 * of the list scrolling inside it.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

public class NestedExpandableListView extends ExpandableListView {

    public NestedExpandableListView(Context context) {
        super(context);
    }

    public NestedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedExpandableListView(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
    }

    public NestedExpandableListView(Context context, AttributeSet attrs,
                                    int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //关键点是 制定好heightMeasureSpec
        int heightSpec = View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST);//设置成最大值
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
