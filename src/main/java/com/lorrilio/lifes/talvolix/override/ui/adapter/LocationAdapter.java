package com.lorrilio.lifes.talvolix.override.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AddressBean;

import java.util.List;

/**
 * Places found around the located point (old address form): name (tv_name), address
 * (tv_address); the chosen one (default_status 1) shows its mark (iv_state).
 */
public class LocationAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public LocationAdapter(int layoutResId, List<AddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.tv_name, item.fullname)
                .setText(R.id.tv_address, item.address)
                .setVisible(R.id.iv_state, 1 == item.default_status);
    }
}
