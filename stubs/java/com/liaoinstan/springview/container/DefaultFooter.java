// Stand-in for SpringView's com.liaoinstan.springview.container.DefaultFooter: the default header's look with load-more texts.
package com.liaoinstan.springview.container;

import android.content.Context;

public class DefaultFooter extends DefaultHeader {

    public DefaultFooter(Context context) {
        super(context, "上拉加载更多", "松开加载更多", "正在加载...");
    }
}
