/*
 * Base for a holder that gets a Context and a root view, binds its ButterKnife fields to that root
 * on construction, and lets subclasses fill the views from a collection and position.
 */
package com.lorrilio.lifes.talvolix.override.base.expand;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import java.io.Serializable;
import java.util.Collection;

public abstract class Holder<T> implements Serializable {

    protected final View mRootView;
    protected final Context mContext;

    public Holder(Context context, View root) {
        this.mRootView = root;
        this.mContext = context;
        ButterKnife.bind(Holder.this, root);
    }

    /**
     * 更新视图
     */
    public abstract T update(Collection<T> data, int position);
}
