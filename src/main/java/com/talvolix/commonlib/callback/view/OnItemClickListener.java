/*
 * Single item-click hook; extending TYPE gives implementers the click-type constants.
 */
package com.talvolix.commonlib.callback.view;

import android.view.View;

public interface OnItemClickListener extends TYPE {

    void onItemClick(View view, int position);
}
