package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Context;

import com.lorrilio.lifes.talvolix.override.api.beans.origin.CarDataListBean;

import java.util.Collection;

/**
 * The main list of the car-service home: the same grouped rows as CarHomeAdapter.
 */
public class CarDataAdapter extends CarHomeAdapter {

    public CarDataAdapter(Context context, Collection<CarDataListBean> source) {
        super(context, source);
    }
}
