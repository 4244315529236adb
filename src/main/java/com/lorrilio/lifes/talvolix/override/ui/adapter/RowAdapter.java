package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.base.recycler.Holder;

import java.util.Collection;
import java.util.List;

/**
 * Base of the simple list adapters whose rows are built in code: an optional image followed by a
 * number of text cells.
 */
abstract class RowAdapter<T> extends Adapter<RowAdapter.Row<T>, T> {

    private final int mTexts;
    private final int mImageSize;

    /**
     * @param texts     text cells per row
     * @param imageSize image width and height in dp; 0: no image
     */
    RowAdapter(Context context, Collection<T> data, int texts, int imageSize) {
        super(context, data);
        mTexts = texts;
        mImageSize = imageSize;
    }

    abstract void bind(Row<T> row, T item, int position);

    @Override
    public Row<T> onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        float dp = mContext.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(mContext);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (10 * dp);
        root.setPadding(pad, pad, pad, pad);
        ImageView image = null;
        if (mImageSize > 0) {
            image = new ImageView(mContext);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            root.addView(image, new LinearLayout.LayoutParams((int) (mImageSize * dp), (int) (mImageSize * dp)));
        }
        TextView[] texts = new TextView[mTexts];
        for (int i = 0; i < mTexts; i++) {
            texts[i] = new TextView(mContext);
            texts[i].setTextColor(Color.parseColor("#333333"));
            texts[i].setPadding(pad / 2, 0, pad / 2, 0);
            root.addView(texts[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, i == 0 ? 2 : 1));
        }
        return new Row<>(this, root, image, texts);
    }

    static class Row<T> extends Holder<T> {
        final RowAdapter<T> adapter;
        final ImageView image;
        final TextView[] texts;

        Row(RowAdapter<T> adapter, LinearLayout root, ImageView image, TextView[] texts) {
            super(root);
            this.adapter = adapter;
            this.image = image;
            this.texts = texts;
        }

        @Override
        public T update(Collection<T> data, int position) {
            T item = ((List<T>) data).get(position);
            adapter.bind(this, item, position);
            return item;
        }
    }
}
