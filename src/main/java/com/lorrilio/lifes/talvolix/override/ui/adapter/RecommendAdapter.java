/*
 * Shows recommended flash sales in the item_one_buy card layout with its button hidden, and opens
 * PreferentialDetailActivity for the tapped row. update stores the bound bean in the holder's
 * mBean, and onClick reads it after the base click handling runs. A holder must therefore have
 * been bound before a tap can open anything.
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
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SecKillRecommendBean;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.base.recycler.Holder;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.ui.activity.PreferentialDetailActivity;

import java.util.Collection;
import java.util.List;

/**
 * Recommended flash sales under a flash-sale detail; a tap opens that sale's detail.
 */
public class RecommendAdapter extends Adapter<RecommendAdapter.RecommendHolder, SecKillRecommendBean> {

    public RecommendAdapter(Context context, List<SecKillRecommendBean> data) {
        super(context, data);
    }

    @Override
    public RecommendHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new RecommendHolder(inflater.inflate(R.layout.item_one_buy, parent, false));
    }

    class RecommendHolder extends Holder<SecKillRecommendBean> {
        final ImageView iv_image;
        final TextView tv_title, tv_price, tv_hot, tv_sale;
        /**
         * The bean last bound to this holder; it is null until the first update and is replaced
         * each time the holder is reused.
         */
        SecKillRecommendBean mBean;

        RecommendHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_hot = itemView.findViewById(R.id.tv_hot);
            tv_sale = itemView.findViewById(R.id.tv_sale);
            // The shared card layout has a button these rows do not use, so it is hidden once when
            // the holder is built.
            itemView.findViewById(R.id.tv_submit).setVisibility(View.GONE);
            tv_hot.getPaint().setFlags(tv_hot.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        @Override
        public SecKillRecommendBean update(Collection<SecKillRecommendBean> data, int position) {
            mBean = ((List<SecKillRecommendBean>) data).get(position);
            ImageHelper.imageLoader(mContext, iv_image, mBean.pic, 3, R.mipmap.default_image);
            tv_title.setText(mBean.title);
            tv_price.setText(StringHandler.format("¥%s", StringHandler.defVal(mBean.price, "0.00")));
            tv_hot.setText(StringHandler.isEmpty(mBean.marekt_price) ? "" : StringHandler.format("¥%s", mBean.marekt_price));
            // Unlike the price texts, SaleNum is formatted without a default.
            tv_sale.setText(StringHandler.format("已售%s", mBean.SaleNum));
            return mBean;
        }

        @Override
        public void onClick(View view) {
            // The base handling runs first; then the detail screen opens with the bound sale's id
            // and title.
            super.onClick(view);
            if (mBean != null) PreferentialDetailActivity.startActivity(mBean.seckill_id, mBean.title);
        }
    }
}
