// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the handle a header gets in
// onInitialized. The app's headers only receive it, so it has no members here.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
