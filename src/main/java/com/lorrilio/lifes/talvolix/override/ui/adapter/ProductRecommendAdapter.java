/*
 * Binds ProductBean items into the shared item_one_buy card layout. ProductHolder caches the
 * card's six views. On each update it picks a picture, formats the sale and original prices, and
 * joins store and distance into one line. Click handling comes from the base Adapter through
 * setOnItemListener, which is overridden only to return this class.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvolix.commonlib.callback.common.OnItemListener;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ProductBean;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.base.recycler.Holder;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

import java.util.Collection;
import java.util.List;

/**
 * Products to exchange or buy in a two-column grid: first picture, name, price, original price
 * (struck through), store and the button text.
 */
public class ProductRecommendAdapter extends Adapter<ProductRecommendAdapter.ProductHolder, ProductBean> {

    public ProductRecommendAdapter(Context context, List<ProductBean> data) {
        super(context, data);
    }

    /** Typed for Kotlin callers, which cannot infer the base method's return type. */
    @Override
    @SuppressWarnings("unchecked")
    public ProductRecommendAdapter setOnItemListener(OnItemListener onItemListener) {
        return super.setOnItemListener(onItemListener);
    }

    @Override
    public ProductHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ProductHolder(inflater.inflate(R.layout.item_one_buy, parent, false));
    }

    class ProductHolder extends Holder<ProductBean> {
        final ImageView iv_image;
        final TextView tv_title, tv_price, tv_hot, tv_sale, tv_submit;

        ProductHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_hot = itemView.findViewById(R.id.tv_hot);
            tv_sale = itemView.findViewById(R.id.tv_sale);
            tv_submit = itemView.findViewById(R.id.tv_submit);
            // The original-price view is struck through once for each holder; the flag is ORed in
            // so the other paint flags stay.
            tv_hot.getPaint().setFlags(tv_hot.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        @Override
        public ProductBean update(Collection<ProductBean> data, int position) {
            ProductBean bean = ((List<ProductBean>) data).get(position);
            // The first picture's picUrl is used when the pic list has entries; a null or empty
            // list falls back to the bean's image field.
            String pic = bean.pic == null || bean.pic.isEmpty() ? bean.image : bean.pic.get(0).picUrl;
            ImageHelper.imageLoader(mContext, iv_image, pic, 3, R.mipmap.default_image);
            tv_title.setText(bean.name);
            // sale is the price shown and defaults to 0.00, while price becomes the struck-through
            // original below.
            tv_price.setText(StringHandler.format("¥%s", StringHandler.defVal(bean.sale, "0.00")));
            // An empty original price leaves the text blank rather than showing a bare ¥.
            tv_hot.setText(StringHandler.isEmpty(bean.price) ? "" : StringHandler.format("¥%s", bean.price));
            // trim drops the separating space when one side is empty: store Foo with no distance
            // gives Foo, and two empty fields give an empty text.
            tv_sale.setText(StringHandler.format("%s %s", StringHandler.defVal(bean.store, ""), StringHandler.defVal(bean.distance, "")).trim());
            // The empty default keeps the button text blank when buy is missing.
            tv_submit.setText(StringHandler.defVal(bean.buy, ""));
            return bean;
        }
    }
}
