/*
 * Fills one row per shop of an order. The shop's goods are flattened into a single multi-line
 * text, and the call button is registered as a child click.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HuiOrderGoodsInfoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HuiOrderShopInfoBean;

import java.util.List;

/**
 * One shop of a HUI order: name (tv_shop_name), its goods (tv_content), remark (tv_desc) and a
 * call button (tv_phone, a child click).
 */
public class HuiOrderProAdapter extends BaseQuickAdapter<HuiOrderShopInfoBean, BaseViewHolder> {

    public HuiOrderProAdapter(int layoutResId, List<HuiOrderShopInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuiOrderShopInfoBean item) {
        // The builder starts empty, so a shop with no goods shows a blank content line.
        StringBuilder goods = new StringBuilder();
        // Builds one line per goods item, separated by newlines with no leading newline. Two items
        // give "A  ¥5 x2\nB  ¥3 x1", and a null goods_info leaves the text empty.
        if (item.goods_info != null)
            for (HuiOrderGoodsInfoBean g : item.goods_info)
                goods.append(goods.length() > 0 ? "\n" : "").append(g.goods_name).append("  ¥").append(g.goods_price).append(" x").append(g.goods_num);
        // addOnClickListener routes taps on tv_phone to the adapter's child-click listener, so the
        // host handles the call rather than the row click.
        helper.setText(R.id.tv_shop_name, item.shop_name)
                .setText(R.id.tv_content, goods)
                .setText(R.id.tv_desc, item.shop_remarks)
                .addOnClickListener(R.id.tv_phone);
    }
}
