/*
 * Shows nearby cities as centred single-text rows through RowAdapter's bind hook. A tap reports
 * the tapped city's code to the context when that context implements AnyCallback.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.talvolix.commonlib.callback.common.AnyCallback;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.VCityBean;

import java.util.List;

/**
 * The cities near the located one; a tap hands the city's code to the hosting screen (AnyCallback).
 */
public class CityLocationAdapter extends RowAdapter<VCityBean> {

    public CityLocationAdapter(Context context, List<VCityBean> data) {
        super(context, data, R.layout.item_row_text);
    }

    @Override
    void bind(Row<VCityBean> row, VCityBean item, int position) {
        row.texts[0].setText(item.name);
        // Gravity is set on every bind, so a recycled row always comes back centred.
        row.texts[0].setGravity(Gravity.CENTER);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onItemClick(View view, int position) {
        // The base click handling runs first, and only then is the city code delivered. A context
        // that is not an AnyCallback receives nothing.
        super.onItemClick(view, position);
        // mData is cast to List, so position indexes the same list the rows were bound from.
        if (mContext instanceof AnyCallback)
            ((AnyCallback<Object>) mContext).callback(view, ((List<VCityBean>) mData).get(position).code);
    }
}
