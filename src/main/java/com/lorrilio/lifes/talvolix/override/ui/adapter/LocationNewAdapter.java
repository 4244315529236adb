package com.lorrilio.lifes.talvolix.override.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.NewAddressBean;

import java.util.List;

/**
 * Places found around a point: name (tv_name), address (tv_address); the chosen one (state 1)
 * shows its mark (iv_state).
 */
public class LocationNewAdapter extends BaseQuickAdapter<NewAddressBean, BaseViewHolder> {

    public LocationNewAdapter(int layoutResId, List<NewAddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewAddressBean item) {
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_address, item.address)
                .setVisible(R.id.iv_state, 1 == item.state);
    }
}
