/*
 * Binds each order goods item into an image row. It chooses between two field sets per item and
 * right-aligns the price and count.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Context;
import android.view.Gravity;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDOrderDetailBean;

import java.util.List;

/**
 * Goods of a HUI mall order: picture, name with spec, price and count.
 */
public class MultipleOrderDetailAdapter extends RowAdapter<JDOrderDetailBean.GoodsInfoBean> {

    public MultipleOrderDetailAdapter(Context context, List<JDOrderDetailBean.GoodsInfoBean> data) {
        super(context, data, R.layout.item_row_image);
    }

    @Override
    void bind(Row<JDOrderDetailBean.GoodsInfoBean> row, JDOrderDetailBean.GoodsInfoBean item, int position) {
        // A null goods_name marks an item whose picture, name and price come from the pro_ fields
        // instead of the goods_ fields.
        boolean pro = item.goods_name == null;
        ImageHelper.imageLoader(mContext, row.image, pro ? item.pro_pic : item.goods_pic, 3, R.mipmap.default_image);
        // A spec line is added only for goods_ items with a non-null spe_name; pro_ items show
        // pro_name alone.
        row.texts[0].setText(pro ? item.pro_name : item.goods_name + (item.spe_name == null ? "" : "\n" + item.spe_name));
        // Price and count are stacked on two lines, so a price of 5 and a num of 2 give "¥5\nx2".
        row.texts[1].setText("¥" + (pro ? item.pro_price : item.goods_price) + "\nx" + item.num);
        row.texts[1].setGravity(Gravity.END);
    }
}
