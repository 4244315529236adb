/*
 * Renders fresh-mall coupons. onCreateHolder inflates item_fresh_coupon into a CouponHolder, which
 * finds its four text views once. update copies the FreshCouponBean at a position into those
 * views. Only the amount is formatted; the condition, validity and button text are shown exactly
 * as the bean holds them.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.FreshCouponBean;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.base.recycler.Holder;

import java.util.Collection;
import java.util.List;

/**
 * The fresh mall's coupon strip: amount, condition, validity and the take button's text.
 */
public class FreshCouponAdapter extends Adapter<FreshCouponAdapter.CouponHolder, FreshCouponBean> {

    public FreshCouponAdapter(Context context, Collection<FreshCouponBean> source) {
        super(context, source);
    }

    @Override
    public CouponHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Passing false leaves attaching to the RecyclerView, while parent still supplies the
        // layout params.
        return new CouponHolder(inflater.inflate(R.layout.item_fresh_coupon, parent, false));
    }

    public class CouponHolder extends Holder<FreshCouponBean> {
        TextView tv_price, tv_describe, tv_date, tv_buy;

        CouponHolder(View root) {
            super(root);
            tv_price = root.findViewById(R.id.tv_price);
            tv_describe = root.findViewById(R.id.tv_describe);
            tv_date = root.findViewById(R.id.tv_date);
            tv_buy = root.findViewById(R.id.tv_buy);
        }

        @Override
        public FreshCouponBean update(Collection<FreshCouponBean> data, int position) {
            // The index cast requires the data to be a List, or a ClassCastException is thrown.
            FreshCouponBean bean = ((List<FreshCouponBean>) data).get(position);
            // An amount of "10" appears as "¥10".
            tv_price.setText(StringHandler.format("¥%s", bean.price));
            tv_describe.setText(bean.describe);
            tv_date.setText(bean.date);
            // The take button's label comes from the bean, so its wording depends on the data
            // rather than on this adapter.
            tv_buy.setText(bean.buy);
            return bean;
        }
    }
}
