/*
 * Shows special-offer goods rows: onCreateHolder inflates item_jd_special, and update reads the
 * bean at a position and fills the image and the text views set up by the generated binder.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.base.recycler.Holder;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDSpecialBean;

import java.util.Collection;
import java.util.List;

public class ScecialAdapter extends Adapter<ScecialAdapter.ViewHolder, JDSpecialBean.GoodsInfoBean> {
    public ScecialAdapter(Context context, Collection<JDSpecialBean.GoodsInfoBean> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_jd_special, parent, false));
    }

    public class ViewHolder extends Holder<JDSpecialBean.GoodsInfoBean> {
        ImageView ivIcon;
        LinearLayout llGo;
        /**
         * Filled in binder order: item_special_name, _num, _ori_price, _price, _active, _go_num,
         * _today_hot, _limit_time, then tv_red, so every index used in update relies on that
         * order.
         */
        List<TextView> tvProducts;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public JDSpecialBean.GoodsInfoBean update(Collection<JDSpecialBean.GoodsInfoBean> list, int position) {
            // The collection must be a List, since it is cast to a raw List and indexed by
            // position.
            JDSpecialBean.GoodsInfoBean bean = (JDSpecialBean.GoodsInfoBean) ((List) list).get(position);
            ImageHelper.imageLoader(mContext, ivIcon, bean.pic, R.mipmap.jd_pro_bg);
            tvProducts.get(0).setText(bean.name);
            // For example, sold 35 displays as the prefix followed by "35%".
            tvProducts.get(1).setText("已抢" + bean.sold + "%");
            tvProducts.get(2).setText(bean.website_title + "¥" + bean.website_price);
            String price = "<font><small>¥</small>" + bean.price + "</font>";
            tvProducts.get(3).setText(Html.fromHtml(price));

            // A null, empty or "0" red_packet hides the tag with INVISIBLE, which keeps its space;
            // both branches set visibility because holders are reused.
            if (TextUtils.isEmpty(bean.red_packet) || "0".equals(bean.red_packet)) {
                tvProducts.get(8).setVisibility(View.INVISIBLE);
            } else {
                tvProducts.get(8).setText(StringHandler.format("%s", bean.red_packet));
                tvProducts.get(8).setVisibility(View.VISIBLE);
            }

            tvProducts.get(5).setText("爆卖" + bean.sold_num + "件");
            // setFlags replaces the paint's whole flag set with just the strike-through flag.
            tvProducts.get(2).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Exactly one of today_hot and limit_time shows: is_label "1" picks today_hot, and any
            // other value, null included, picks limit_time.
            if ("1".equals(bean.is_label)) {
                tvProducts.get(6).setVisibility(View.VISIBLE);
                tvProducts.get(7).setVisibility(View.INVISIBLE);
            } else {
                tvProducts.get(7).setVisibility(View.VISIBLE);
                tvProducts.get(6).setVisibility(View.INVISIBLE);
            }
            return bean;
        }
    }
}
