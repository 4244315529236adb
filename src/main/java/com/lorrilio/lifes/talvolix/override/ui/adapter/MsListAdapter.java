/*
 * Fills each product card of a list tab from a ProductBean. It picks a picture, formats the sale
 * and original prices and shows the red-packet note.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ProductBean;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

import java.util.List;

/**
 * Product cards of a product-list tab: first picture, name, price, original price (struck
 * through) and the red-packet note.
 */
public class MsListAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    public MsListAdapter(int layoutResId, @Nullable List<ProductBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        // Uses the first pic entry's picUrl, and falls back to image when the pic list is null or
        // empty.
        String pic = item.pic == null || item.pic.isEmpty() ? item.image : item.pic.get(0).picUrl;
        ImageHelper.imageLoader(mContext, (ImageView) helper.getView(R.id.iv_image), pic, 3, R.mipmap.default_image);
        TextView old = helper.getView(R.id.tv_hot);
        // ORs strike-through into tv_hot's existing paint flags, since tv_hot holds the original
        // price. Repeating this on later binds leaves the same flags set.
        old.getPaint().setFlags(old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // defVal gives the sale price a "0.00" default, so a sale of "12" shows as "¥12". tv_hot
        // is blank when price is empty and "¥" plus price otherwise. tv_sale shows red with "" as
        // the default.
        helper.setText(R.id.tv_title, item.name)
                .setText(R.id.tv_price, StringHandler.format("¥%s", StringHandler.defVal(item.sale, "0.00")))
                .setText(R.id.tv_hot, StringHandler.isEmpty(item.price) ? "" : StringHandler.format("¥%s", item.price))
                .setText(R.id.tv_sale, StringHandler.defVal(item.red, ""));
    }
}
