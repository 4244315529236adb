/*
 * Renders fresh-mall goods as recycler cells. onCreateHolder inflates item_fresh into a
 * FreshHolder, which finds its five views once. update then binds the FreshBean at the given
 * position and returns it to the base class. Price, market price and sales go through
 * StringHandler.format with fixed templates, and the market price is drawn struck through.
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
import com.lorrilio.lifes.talvolix.override.api.beans.origin.FreshBean;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.base.recycler.Holder;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

import java.util.Collection;
import java.util.List;

/**
 * The fresh mall's two-column goods list: picture, name, price, market price and sales.
 */
public class FreshAdapter extends Adapter<FreshAdapter.FreshHolder, FreshBean> {

    public FreshAdapter(Context context, Collection<FreshBean> source) {
        super(context, source);
    }

    @Override
    public FreshHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Passing false leaves attaching to the RecyclerView, while parent still supplies the
        // layout params.
        return new FreshHolder(inflater.inflate(R.layout.item_fresh, parent, false));
    }

    public class FreshHolder extends Holder<FreshBean> {
        ImageView iv_image;
        TextView tv_name, tv_price, tv_market, tv_sale;

        FreshHolder(View root) {
            super(root);
            iv_image = root.findViewById(R.id.iv_image);
            tv_name = root.findViewById(R.id.tv_name);
            tv_price = root.findViewById(R.id.tv_price);
            tv_market = root.findViewById(R.id.tv_market);
            tv_sale = root.findViewById(R.id.tv_sale);
        }

        @Override
        public FreshBean update(Collection<FreshBean> data, int position) {
            // The index cast requires the data to be a List, or a ClassCastException is thrown.
            FreshBean bean = ((List<FreshBean>) data).get(position);
            ImageHelper.imageLoader(mContext, iv_image, bean.image, 3, R.mipmap.default_image);
            tv_name.setText(bean.name);
            // A price of "9.9" appears as "¥9.9", and the market price below uses the same
            // template.
            tv_price.setText(StringHandler.format("¥%s", bean.price));
            tv_market.setText(StringHandler.format("¥%s", bean.market));
            // setPaintFlags replaces all existing flags, leaving only strike-through and
            // anti-aliasing. Because this runs on every bind, a recycled cell always keeps the
            // strike.
            tv_market.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // Sales get the 已售 prefix, so a sale of "120" becomes "已售120".
            tv_sale.setText(StringHandler.format("已售%s", bean.sale));
            return bean;
        }
    }
}
