/*
 * Fills item_row_image_large rows through RowAdapter with a goods picture, its name, and its price
 * right-aligned.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Context;
import android.view.Gravity;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.GoodsInfoBean;

import java.util.List;

/**
 * Goods of a store category: picture, name, price.
 */
public class StoreAdapter extends RowAdapter<GoodsInfoBean> {

    public StoreAdapter(Context context, List<GoodsInfoBean> data) {
        super(context, data, R.layout.item_row_image_large);
    }

    @Override
    void bind(Row<GoodsInfoBean> row, GoodsInfoBean item, int position) {
        ImageHelper.imageLoader(mContext, row.image, item.goods_pic, 3, R.mipmap.default_image);
        row.texts[0].setText(item.goods_name);
        // The price gets a ¥ prefix, so 9.9 shows as ¥9.9.
        row.texts[1].setText("¥" + item.red_price);
        row.texts[1].setGravity(Gravity.END);
    }
}
