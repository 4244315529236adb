/*
 * Click, double-click and long-click item hooks that carry an extra int code; long-click returns a
 * boolean.
 */
package com.talvolix.commonlib.callback.common;

import android.view.View;

public interface OnItemCallback extends OnCallback {
    void onItemClick(View view, int position, int code);

    void onItemDoubleClick(View view, int position, int code);

    boolean onItemLongClick(View view, int position, int code);
}
