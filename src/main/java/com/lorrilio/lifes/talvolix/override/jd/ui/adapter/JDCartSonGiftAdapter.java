/*
 * Binds each gift of a cart product as a "[赠品] name" label and an "xN" count.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDGiftBean;

import java.util.List;

/**
 * Gifts that come with a product: name and count.
 */
public class JDCartSonGiftAdapter extends BaseQuickAdapter<JDGiftBean, BaseViewHolder> {

    public JDCartSonGiftAdapter(int layoutResId, List<JDGiftBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JDGiftBean item) {
        // For example a gift "手提袋" with num "2" shows "[赠品] 手提袋" and "x2"; null fields fall back
        // through StringHandler.defVal.
        helper.setText(R.id.tv_gift_name, StringHandler.format("[赠品] %s", StringHandler.defVal(item.name)))
                .setText(R.id.tv_gift_num, StringHandler.format("x%s", StringHandler.defVal(item.num)));
    }
}
