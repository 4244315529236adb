/*
 * Lets simple adapters share one holder. RowAdapter inflates the layout id given to its
 * constructor, Row caches the image and two texts, and Row.update fetches the item and hands it to
 * the subclass's bind. Subclasses only implement bind and pick a layout.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.base.recycler.Holder;

import java.util.Collection;
import java.util.List;

/**
 * Base of the simple list adapters: each row inflates the layout given, a text tv_name with an
 * optional image iv_image and a second text tv_value (item_row_text, _texts, _image, _image_large).
 */
abstract class RowAdapter<T> extends Adapter<RowAdapter.Row<T>, T> {

    /**
     * One layout serves all rows; viewType is not used when inflating.
     */
    private final int mLayoutId;

    RowAdapter(Context context, Collection<T> data, int layoutId) {
        super(context, data);
        mLayoutId = layoutId;
    }

    abstract void bind(Row<T> row, T item, int position);

    @Override
    public Row<T> onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new Row<>(this, inflater.inflate(mLayoutId, parent, false));
    }

    static class Row<T> extends Holder<T> {
        /**
         * Row is static, so it keeps a reference to the adapter in order to call bind.
         */
        final RowAdapter<T> adapter;
        final ImageView image;
        final TextView[] texts;

        Row(RowAdapter<T> adapter, View root) {
            super(root);
            this.adapter = adapter;
            this.image = root.findViewById(R.id.iv_image);
            // texts[0] is tv_name and texts[1] is tv_value. Like image, an entry is null when the
            // layout has no such view, so bind should only touch what its layout contains.
            this.texts = new TextView[]{root.findViewById(R.id.tv_name), root.findViewById(R.id.tv_value)};
        }

        @Override
        public T update(Collection<T> data, int position) {
            // The constructor accepts any Collection, but binding casts it to a List.
            T item = ((List<T>) data).get(position);
            adapter.bind(this, item, position);
            return item;
        }
    }
}
