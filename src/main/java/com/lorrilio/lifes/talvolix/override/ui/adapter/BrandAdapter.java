/*
 * Binds one text row per brand: its name, in orange #FF561B when item.selected is set and in dark
 * grey #333333 otherwise.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.BrandInfoDataBean;

import java.util.List;

/**
 * Brand filter; the selected brands are highlighted.
 */
public class BrandAdapter extends RowAdapter<BrandInfoDataBean> {

    public BrandAdapter(Context context, List<BrandInfoDataBean> data) {
        super(context, data, R.layout.item_row_text);
    }

    @Override
    void bind(Row<BrandInfoDataBean> row, BrandInfoDataBean item, int position) {
        row.texts[0].setText(item.brandName);
        // The color is set on each bind in both cases, so a recycled row never keeps an earlier
        // brand's highlight.
        row.texts[0].setTextColor(item.selected ? Color.parseColor("#FF561B") : Color.parseColor("#333333"));
    }
}
