/*
 * Item long-click hook returning a boolean, also inheriting TYPE's constants.
 */
package com.talvolix.commonlib.callback.view;

import android.view.View;

public interface OnItemLongClickListener extends TYPE {

    boolean onItemLongClick(View view, int position);
}
