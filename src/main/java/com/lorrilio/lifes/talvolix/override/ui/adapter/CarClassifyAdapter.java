/*
 * Turns CarDataListBean items into recycler cells through the project's Adapter and Holder base.
 * onCreateHolder inflates whatever layout layoutId returns and wraps it in an ItemHolder. The
 * holder looks up its views once, and update fills them for a given position and returns the bean
 * it bound. A subclass can restyle the cell by overriding layoutId alone, as long as its layout
 * keeps the view ids the holder looks up.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CarDataListBean;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.base.recycler.Holder;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

import java.util.Collection;
import java.util.List;

/**
 * Service entries of the car-service home, five a row: picture and class name.
 */
public class CarClassifyAdapter extends Adapter<CarClassifyAdapter.ItemHolder, CarDataListBean> {

    public CarClassifyAdapter(Context context, Collection<CarDataListBean> source) {
        super(context, source);
    }

    /**
     * This layout is inflated for every cell and is the only hook a subclass needs. It must
     * contain tv_name, because update sets it without a null check.
     */
    protected int layoutId() {
        return R.layout.item_car_classify;
    }

    @Override
    public ItemHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Passing false leaves attaching to the RecyclerView, while parent still supplies the
        // layout params.
        return new ItemHolder(inflater.inflate(layoutId(), parent, false));
    }

    public class ItemHolder extends Holder<CarDataListBean> {
        ImageView iv_image;
        TextView tv_name;
        /**
         * This view may be missing from the inflated layout, in which case findViewById leaves it
         * null and update skips the price.
         */
        TextView tv_price;

        ItemHolder(View root) {
            super(root);
            iv_image = root.findViewById(R.id.iv_image);
            tv_name = root.findViewById(R.id.tv_name);
            tv_price = root.findViewById(R.id.tv_price);
        }

        @Override
        public CarDataListBean update(Collection<CarDataListBean> data, int position) {
            // The collection is cast to List for index access, so the data must actually be a List
            // or the cast throws ClassCastException.
            CarDataListBean bean = ((List<CarDataListBean>) data).get(position);
            ImageHelper.imageLoader(mContext, iv_image, bean.advPic, R.mipmap.default_image);
            tv_name.setText(bean.className);
            // Only layouts that have a tv_price view show a price. For example, a buyMoney of "25"
            // appears as "¥25".
            if (tv_price != null) tv_price.setText(String.format("¥%s", bean.buyMoney));
            return bean;
        }
    }
}
