/*
 * Fills product list rows from JDProBean: name, discount, sales count, price, a struck-through
 * original price, a price note, savings and red-packet labels, and a thumbnail. Each optional
 * label is set visible or hidden on every bind so a reused row never keeps another product's
 * label. Unlike JDProHomeAdapter, the price is always shown and the original price depends on
 * isSave alone.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDProBean;

import java.util.List;

public class JDProListAdapter extends BaseQuickAdapter<JDProBean, BaseViewHolder> {


    public JDProListAdapter(int layoutResId, List<JDProBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JDProBean item) {
        helper.setText(R.id.tv_name, item.goodsName);
        // Discount shows whenever goodsDiscount is non-empty; e.g. "8.5" reads 8.5折.
        if (!TextUtils.isEmpty(item.goodsDiscount)) {
            helper.setText(R.id.tv_discount, StringHandler.format("%s折", item.goodsDiscount));
            helper.setVisible(R.id.tv_discount, true);
        } else {
            helper.setVisible(R.id.tv_discount, false);
        }

        // Only the exact string "0" hides the sales count; a null or empty saleNum is still shown.
        if (!"0".equals(item.saleNum)) {
            helper.setText(R.id.tv_num, StringHandler.format("销量 %s单", item.saleNum));
            helper.setVisible(R.id.tv_num, true);
        } else {
            helper.setVisible(R.id.tv_num, false);
        }
        // The yuan sign is wrapped in small so Html.fromHtml renders it smaller than the amount;
        // e.g. goodsPrice 19.9 shows a small ¥ then 19.9.
        String price = "<font><small>¥</small>" + item.goodsPrice + "</font>";
        helper.setText(R.id.tv_price, Html.fromHtml(price));
        TextView tv_jd_price = helper.getView(R.id.tv_jd_price);
        // Only isSave decides here; the text is greyDesc, then ¥ and originalPrice with no space
        // between them.
        if (item.isSave == 1) {
            tv_jd_price.setText(StringHandler.format("%s¥%s", item.greyDesc, item.originalPrice));
            tv_jd_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_jd_price.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_jd_price.setVisibility(View.VISIBLE);
        } else {
            tv_jd_price.setVisibility(View.INVISIBLE);
        }
        // saleDesc is set on every bind with no visibility check.
        helper.setText(R.id.tv_price_tip, item.saleDesc);

        if (!TextUtils.isEmpty(item.vipLS)&&!"0".equals(item.vipLS)) {
            helper.setText(R.id.tv_vip, StringHandler.format("省%s元", item.vipLS));
            helper.setVisible(R.id.tv_vip, true);
        } else {
            helper.setVisible(R.id.tv_vip, false);
        }
        // Same rule as the savings label: non-empty and not "0"; e.g. redBag "3" reads 红包再减3元.
        if(!TextUtils.isEmpty(item.redBag)&&!"0".equals(item.redBag)){
            helper.setText(R.id.tv_red,StringHandler.format("红包再减%s元",item.redBag));
            helper.setVisible(R.id.tv_red,true);
        }else {
            helper.setVisible(R.id.tv_red,false);
        }

        ImageView ivPic = helper.getView(R.id.iv_pic);
        // Loads goodsThumbImage, not a full image, with an extra argument 4 and jd_pro_bg passed
        // through to ImageHelper.
        ImageHelper.imageLoader(mContext, ivPic, item.goodsThumbImage, 4,R.mipmap.jd_pro_bg);
    }
}
