/*
 * Reports the selection in a FlowTagLayout as the list of selected positions.
 */
package com.lorrilio.lifes.talvolix.inter;

import com.lorrilio.lifes.talvolix.widget.FlowTagLayout;

import java.util.List;

/**
 * Tag Select Listener
 */
public interface OnTagSelectListener {

    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);

}
