package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Context;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AddressNewBean;

import java.util.List;

/**
 * Cities found by the city search; the hosting screen handles taps through setOnItemListener.
 */
public class AddressSearchAdapter extends RowAdapter<AddressNewBean> {

    public AddressSearchAdapter(Context context, List<AddressNewBean> data) {
        super(context, data, R.layout.item_row_text);
    }

    @Override
    void bind(Row<AddressNewBean> row, AddressNewBean item, int position) {
        row.texts[0].setText(item.name);
    }
}
