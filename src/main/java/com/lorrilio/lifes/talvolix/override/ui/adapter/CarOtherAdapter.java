package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Context;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CarDataListBean;

import java.util.Collection;

/**
 * The horizontal strip of other services on the car-service home: picture, name and price.
 */
public class CarOtherAdapter extends CarClassifyAdapter {

    public CarOtherAdapter(Context context, Collection<CarDataListBean> source) {
        super(context, source);
    }

    @Override
    protected int layoutId() {
        return R.layout.item_car_other;
    }
}
