/*
 * Renders one page of fresh-mall best sellers. onCreateHolder inflates item_fresh_hot into a
 * HotHolder, which finds its four views once. update binds the FreshHotBean at a position and
 * returns it to the base class. Price and market price share the "¥%s" template, and the market
 * price is drawn struck through on every bind.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.FreshHotBean;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.base.recycler.Holder;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

import java.util.Collection;
import java.util.List;

/**
 * One page of the fresh mall's best sellers: picture, name, price and struck-through market price.
 */
public class FreshHotAdapter extends Adapter<FreshHotAdapter.HotHolder, FreshHotBean> {

    public FreshHotAdapter(Context context, Collection<FreshHotBean> source) {
        super(context, source);
    }

    @Override
    public HotHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Passing false leaves attaching to the RecyclerView, while parent still supplies the
        // layout params.
        return new HotHolder(inflater.inflate(R.layout.item_fresh_hot, parent, false));
    }

    public class HotHolder extends Holder<FreshHotBean> {
        ImageView iv_image;
        TextView tv_name, tv_price, tv_market;

        HotHolder(View root) {
            super(root);
            iv_image = root.findViewById(R.id.iv_image);
            tv_name = root.findViewById(R.id.tv_name);
            tv_price = root.findViewById(R.id.tv_price);
            tv_market = root.findViewById(R.id.tv_market);
        }

        @Override
        public FreshHotBean update(Collection<FreshHotBean> data, int position) {
            // The index cast requires the data to be a List, or a ClassCastException is thrown.
            FreshHotBean bean = ((List<FreshHotBean>) data).get(position);
            // The picture URL in bean.image is loaded into iv_image through ImageHelper, and
            // default_image is passed along with it.
            ImageHelper.imageLoader(mContext, iv_image, bean.image, 3, R.mipmap.default_image);
            tv_name.setText(bean.name);
            tv_price.setText(StringHandler.format("¥%s", bean.price));
            // A market price of "15" appears as "¥15", next to the price formatted the same way.
            tv_market.setText(StringHandler.format("¥%s", bean.market));
            // setPaintFlags replaces all existing flags with strike-through and anti-aliasing.
            // Setting it on every bind keeps recycled cells consistent.
            tv_market.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            return bean;
        }
    }
}
