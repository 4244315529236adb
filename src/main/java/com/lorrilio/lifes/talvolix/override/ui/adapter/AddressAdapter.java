package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AddressBean;

import java.util.List;

/**
 * Saved addresses of the old address list: name, phone, area + address; the default one
 * (default_status 1) shows a checked mark. Check, edit and delete report as child clicks.
 */
public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public AddressAdapter(int layoutResId, List<AddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.tv_address_name, item.fullname)
                .setText(R.id.tv_address_phone, item.mobile)
                .setText(R.id.tv_address, (item.address_city == null ? "" : item.address_city)
                        + (item.address == null ? "" : item.address));
        ((ImageView) helper.getView(R.id.iv_address_check)).setImageResource(
                1 == item.default_status ? R.mipmap.check_sel : R.mipmap.check_not);
        helper.addOnClickListener(R.id.iv_address_check)
                .addOnClickListener(R.id.iv_address_update)
                .addOnClickListener(R.id.iv_address_delete);
    }
}
