/*
 * Click listener for tags in a FlowTagLayout, given the parent layout, the tag view and its
 * position.
 */
package com.lorrilio.lifes.talvolix.inter;

import android.view.View;

import com.lorrilio.lifes.talvolix.widget.FlowTagLayout;

/**
 * Tag Click Listener
 */
public interface OnTagClickListener {

    void onItemClick(FlowTagLayout parent, View tag, int position);

}
