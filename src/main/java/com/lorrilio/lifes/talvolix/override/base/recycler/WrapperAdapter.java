/*
 * Adapter whose rows are collections: each row inflates item_wrapper, which holds a nested
 * RecyclerView, and WCallback supplies the inner adapter for it. When a row is bound, its
 * collection's contents are copied into a list the inner adapter reads, and the inner adapter is
 * refreshed. Clicks in the inner list reach the outer listener with both the row and the inner
 * position, when that listener is an OnItemCallback.
 */
package com.lorrilio.lifes.talvolix.override.base.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talvolix.commonlib.callback.common.OnItemCallback;
import com.talvolix.commonlib.callback.common.SimpleCallback;
import com.talvolix.commonlib.helper.Log;
import com.lorrilio.lifes.talvolix.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class WrapperAdapter<B extends Collection> extends Adapter<WrapperAdapter.WrapperHolder, B> {

    /**
     * Every WrapperHolder constructor calls this, so it must not be null.
     */
    private final WCallback mWCallback;

    public WrapperAdapter(Context context, Collection<B> data, WCallback itemCallback) {
        super(context, data);
        this.mWCallback = itemCallback;
    }

    @NonNull
    @Override
    public WrapperHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new WrapperHolder(inflater.inflate(R.layout.item_wrapper, parent, false));
    }

    public interface WCallback<B extends Collection> {

        Adapter initWrapper(Context context, RecyclerView wrapper, B data);
    }

    class WrapperHolder extends Holder<B> {

        @BindView(R.id.wrapper)
        RecyclerView wrapper;

        /**
         * This list is given to initWrapper once. update changes it in place so the inner adapter
         * keeps reading the same list.
         */
        private final List<B> mWrapper = new ArrayList<>();
        private final Adapter mAdapter;

        WrapperHolder(View root) {
            super(root);
            // super(root) has already run the ButterKnife binding, so wrapper is set before it is
            // passed to initWrapper and setAdapter.
            mAdapter = mWCallback.initWrapper(mContext, wrapper, mWrapper);
            wrapper.setAdapter(mAdapter.setOnItemListener(new SimpleCallback() {
                @Override
                public void onItemClick(View view, int position) {
                    try {
                        super.onItemClick(view, position);
                        // index is this row's outer position, and position is the item within the
                        // inner list. For example, tapping the third inner item of row 1 gives
                        // index 1 and position 2.
                        int index = WrapperHolder.this.getLayoutPosition();
                        if (WrapperAdapter.this.mOnItemListener instanceof OnItemCallback) {
                            ((OnItemCallback) WrapperAdapter.this.mOnItemListener).onItemClick(view, index, position);
                        }
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                }

                @Override
                public void onItemDoubleClick(View view, int position) {
                    try {
                        super.onItemDoubleClick(view, position);
                        int index = WrapperHolder.this.getLayoutPosition();
                        if (WrapperAdapter.this.mOnItemListener instanceof OnItemCallback) {
                            ((OnItemCallback) WrapperAdapter.this.mOnItemListener).onItemDoubleClick(view, index, position);
                        }
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                }

                @Override
                public boolean onItemLongClick(View view, int position) {
                    boolean result = false;
                    try {
                        int index = WrapperHolder.this.getLayoutPosition();
                        result = super.onItemLongClick(view, position);
                        if (WrapperAdapter.this.mOnItemListener instanceof OnItemCallback) {
                            // When the outer listener is an OnItemCallback, its answer replaces
                            // the result from SimpleCallback.
                            return ((OnItemCallback) WrapperAdapter.this.mOnItemListener).onItemLongClick(view, index, position);
                        }
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                    return result;
                }
            }));
        }

        @Override
        public B update(Collection<B> data, int position) {
            // The cast needs the outer data to be a List.
            final List<B> list = (List<B>) data;
            final B entity = list.get(position);
            mWrapper.clear();
            mWrapper.addAll(entity);
            if (mAdapter != null) mAdapter.notifyDataSetChanged();
            return entity;
        }
    }
}
