/*
 * ViewHolder base that makes itself the root view's click and long-click listener and binds its
 * ButterKnife fields. Each tap is reported with the holder's current layout position to the
 * OnItemListener given in setOnItemListener. Subclasses fill the views in update.
 */
package com.lorrilio.lifes.talvolix.override.base.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talvolix.commonlib.callback.common.OnItemListener;

import java.io.Serializable;
import java.util.Collection;

public abstract class Holder<T> extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener, Serializable {

    /**
     * Adapter sets this in onCreateViewHolder. While it is null, clicks are ignored and long
     * clicks return false, so they are not consumed.
     */
    protected OnItemListener mCallback;

    public Holder(View root) {
        super(root);
        root.setOnClickListener(Holder.this);
        root.setOnLongClickListener(Holder.this);
        ButterKnife.bind(Holder.this, root);
    }

    /**
     * 更新视图
     *
     * @param data     原始数据
     * @param position 效验后的position
     * @return 实体类
     */
    public abstract T update(Collection<T> data, int position);

    @Override
    public void onClick(View view) {
        // getLayoutPosition is read at tap time, so the position matches the current layout even
        // after items have moved.
        if (mCallback != null) mCallback.onItemClick(view, getLayoutPosition());
    }

    @Override
    public boolean onLongClick(View view) {
        return mCallback != null && mCallback.onItemLongClick(view, getLayoutPosition());
    }

    /**
     * 设置监听器
     *
     * @param itemListener OnItemListener
     */
    public void setOnItemListener(OnItemListener itemListener) {
        this.mCallback = itemListener;
    }
}
