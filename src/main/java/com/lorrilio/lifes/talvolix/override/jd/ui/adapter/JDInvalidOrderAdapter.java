/*
 * Lists the products of an order that cannot be bought, each with its picture, name, spec, price,
 * quantity and the reason. setVip() switches every row between price and vipPrice and rebinds the
 * list. Binding reads rows by index from the data collection.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvolix.commonlib.helper.PriceHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.base.recycler.Holder;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDInvalidBean;

import java.util.Collection;
import java.util.List;

/**
 * Products of an order that cannot be bought, each with the reason; prices in cents, member price
 * while the member card is used.
 */
public class JDInvalidOrderAdapter extends Adapter<JDInvalidOrderAdapter.InvalidHolder, JDInvalidBean> {

    /**
     * Chooses vipPrice over price when each row is bound.
     */
    private boolean mVip;

    public JDInvalidOrderAdapter(Context context, Collection<JDInvalidBean> data) {
        super(context, data);
    }

    /**
     * Rebinds every row so all prices follow the new choice.
     */
    public void setVip(boolean selectedVip) {
        mVip = selectedVip;
        notifyDataSetChanged();
    }

    @Override
    public InvalidHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new InvalidHolder(inflater.inflate(R.layout.item_jd_invalid_order, parent, false));
    }

    class InvalidHolder extends Holder<JDInvalidBean> {
        final ImageView iv_pic;
        final TextView tv_name;
        final TextView tv_select;
        final TextView tv_price;
        final TextView tv_num;
        final TextView tv_tips;

        InvalidHolder(View root) {
            super(root);
            iv_pic = root.findViewById(R.id.iv_pic);
            tv_name = root.findViewById(R.id.tv_name);
            tv_select = root.findViewById(R.id.tv_select);
            tv_price = root.findViewById(R.id.tv_price);
            tv_num = root.findViewById(R.id.tv_num);
            tv_tips = root.findViewById(R.id.tv_tips);
        }

        @Override
        public JDInvalidBean update(Collection<JDInvalidBean> data, int position) {
            // The data collection must be a List, since rows are read by index.
            JDInvalidBean bean = ((List<JDInvalidBean>) data).get(position);
            GlideManager.imageLoader(mContext, iv_pic, bean.pic);
            tv_name.setText(bean.name);
            tv_select.setText(bean.params);
            // The spec line is hidden when params is empty.
            tv_select.setVisibility(StringHandler.isEmpty(bean.params) ? View.GONE : View.VISIBLE);
            // The chosen price is formatted by PriceHelper and prefixed with "¥ ".
            tv_price.setText(StringHandler.format("¥ %s", PriceHelper.format(mVip ? bean.vipPrice : bean.price)));
            tv_num.setText(StringHandler.format("x%s", bean.num));
            // Shows the reason why this product cannot be bought.
            tv_tips.setText(bean.reason);
            return bean;
        }
    }
}
