/*
 * Binds a province's cities as plain text rows. A tap passes the whole CityBean, not just its
 * code, to a context that implements AnyCallback.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Context;
import android.view.View;

import com.talvolix.commonlib.callback.common.AnyCallback;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.CityBean;

import java.util.List;

/**
 * Cities of the chosen province (right column); a tap hands the city to the hosting screen
 * (AnyCallback).
 */
public class CityTwoAdapter extends RowAdapter<CityBean> {

    public CityTwoAdapter(Context context, List<CityBean> data) {
        super(context, data, R.layout.item_row_text);
    }

    @Override
    void bind(Row<CityBean> row, CityBean item, int position) {
        // Only the name is set here. No selection colours are applied, so the row keeps its layout
        // defaults.
        row.texts[0].setText(item.name);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        // Runs after the base click handling. A context that does not implement AnyCallback gets
        // no callback.
        if (mContext instanceof AnyCallback)
            ((AnyCallback<Object>) mContext).callback(view, ((List<CityBean>) mData).get(position));
    }
}
