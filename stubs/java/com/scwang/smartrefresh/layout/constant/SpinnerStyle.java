// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): how a header moves.
// Translate (the only style used): the header moves along with the pulled content.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
