/*
 * Base row holder that binds its ButterKnife-annotated views on construction and fills a row from
 * an item of the collection through update.
 */
package com.lorrilio.lifes.talvolix.override.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talvolix.network.bean.BaseBean;

import java.util.Collection;

/**
 * description: Recycle容器
 */
public abstract class RecyclerHolder<T extends BaseBean, V extends Collection<T>>
        extends RecyclerView.ViewHolder {

    public RecyclerHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Receives the adapter's whole collection and the row position, and returns the item it
     * showed.
     */
    public abstract T update(V list, int position);
}
