/*
 * The same three item hooks without the code argument. SimpleOnItemListener inherits no-op
 * versions of all of them from SimpleCallback.
 */
package com.talvolix.commonlib.callback.common;

import android.view.View;

public interface OnItemListener extends OnCallback {

    void onItemClick(View view, int position);

    void onItemDoubleClick(View view, int position);

    boolean onItemLongClick(View view, int position);

    class SimpleOnItemListener extends SimpleCallback {

    }
}
