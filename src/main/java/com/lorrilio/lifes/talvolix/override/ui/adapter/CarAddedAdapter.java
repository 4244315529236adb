package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ServicesBean;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

import java.util.List;

/**
 * Added services that can be ordered after a car-wash booking; the check box toggles one (the
 * screen listens to item-child clicks). Sold-out services (valid 2) cannot be checked.
 */
public class CarAddedAdapter extends BaseQuickAdapter<ServicesBean, BaseViewHolder> {

    public CarAddedAdapter(int layoutResId, List<ServicesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServicesBean item) {
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_describe, item.valid == 2 ? "已售完" : item.description)
                .setText(R.id.tv_price, "¥" + item.price);
        CheckBox cb = helper.getView(R.id.cb_check);
        cb.setChecked(item.selected);
        cb.setEnabled(item.valid != 2);
        ImageHelper.imageLoader(mContext, helper.getView(R.id.iv_image), item.pic);
        if (item.valid != 2) helper.addOnClickListener(R.id.cb_check);
    }
}
