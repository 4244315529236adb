/*
 * Binds provinces into single-text rows whose colours follow each CityBean's selected flag.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.CityBean;

import java.util.List;

/**
 * Provinces (left column); the selected one is highlighted.
 */
public class CityOneAdapter extends RowAdapter<CityBean> {

    public CityOneAdapter(Context context, List<CityBean> data) {
        super(context, data, R.layout.item_row_text);
    }

    @Override
    void bind(Row<CityBean> row, CityBean item, int position) {
        row.texts[0].setText(item.name);
        // Selected rows get orange text on white, and all others get dark grey text on light grey.
        // The flag is read at bind time, so a change only shows after the row is bound again.
        row.texts[0].setTextColor(item.selected ? Color.parseColor("#FF561B") : Color.parseColor("#333333"));
        row.itemView.setBackgroundColor(item.selected ? Color.WHITE : Color.parseColor("#F5F5F5"));
    }
}
