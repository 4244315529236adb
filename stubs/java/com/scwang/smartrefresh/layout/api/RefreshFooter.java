// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a pull-up (load more)
// footer view that SmartRefreshLayout drives.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {
    View getView();

    /** Shows or clears the "no more data" text. */
    void setNoMoreData(boolean noMoreData);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
