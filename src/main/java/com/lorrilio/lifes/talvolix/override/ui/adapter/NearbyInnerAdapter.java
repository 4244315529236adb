/*
 * Shows the sale items listed under one nearby business in a RecyclerView built on the project's
 * Adapter/Holder base. onCreateHolder inflates item_nearby_inner for each new row, and SaleHolder
 * caches its six views. update then rewrites every view for the item at the given position, so
 * nothing from a previous item is left after recycling. Several texts have two candidate bean
 * fields, with the second passed to StringHandler.defVal as the fallback for the first.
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
import com.lorrilio.lifes.talvolix.override.api.beans.origin.NearbySaleBean;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.base.recycler.Holder;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

import java.util.Collection;
import java.util.List;

/**
 * The sale items under one nearby business: picture, title, member price, market price (struck
 * through), discount and sales.
 */
public class NearbyInnerAdapter extends Adapter<NearbyInnerAdapter.SaleHolder, NearbySaleBean> {

    public NearbyInnerAdapter(Context context, List<NearbySaleBean> data) {
        super(context, data);
    }

    @Override
    public SaleHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new SaleHolder(inflater.inflate(R.layout.item_nearby_inner, parent, false));
    }

    public class SaleHolder extends Holder<NearbySaleBean> {
        final ImageView iv_image;
        final TextView tv_title, tv_price, tv_hot, tv_discount, tv_sale;

        public SaleHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_hot = itemView.findViewById(R.id.tv_hot);
            tv_discount = itemView.findViewById(R.id.tv_discount);
            tv_sale = itemView.findViewById(R.id.tv_sale);
            // The strike-through flag is ORed into the paint once here, which keeps the view's
            // other paint flags, and it stays in place while the holder is reused.
            tv_hot.getPaint().setFlags(tv_hot.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        @Override
        public NearbySaleBean update(Collection<NearbySaleBean> data, int position) {
            // The base hands over a Collection, and this cast requires the adapter's data to be a
            // List.
            NearbySaleBean bean = ((List<NearbySaleBean>) data).get(position);
            ImageHelper.imageLoader(mContext, iv_image, bean.image, 3, R.mipmap.default_image);
            tv_title.setText(bean.title);
            // money is shown as given, while the fallback price gets a ¥ prefix and defaults to
            // 0.00; for example, a price of 12.5 formats as ¥12.5.
            tv_price.setText(StringHandler.defVal(bean.money, StringHandler.format("¥%s", StringHandler.defVal(bean.price, "0.00"))));
            // An empty market price leaves the text empty rather than a lone ¥ under the
            // strike-through.
            tv_hot.setText(StringHandler.isEmpty(bean.market) ? "" : StringHandler.format("¥%s", bean.market));
            tv_discount.setText(StringHandler.defVal(bean.discount, StringHandler.defVal(bean.save, "")));
            tv_sale.setText(StringHandler.defVal(bean.sale, StringHandler.defVal(bean.hot, "")));
            return bean;
        }
    }
}
