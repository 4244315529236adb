/*
 * Empty adapter for both item interfaces: every click hook does nothing and both long-click
 * variants return false. A subclass overrides only the events it uses, and one instance can serve
 * both interfaces.
 */
package com.talvolix.commonlib.callback.common;

import android.view.View;

public class SimpleCallback implements OnItemCallback, OnItemListener {
    @Override
    public void onItemClick(View view, int position, int code) {

    }

    @Override
    public void onItemDoubleClick(View view, int position, int code) {

    }

    @Override
    public boolean onItemLongClick(View view, int position, int code) {
        return false;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemDoubleClick(View view, int position) {

    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }
}
