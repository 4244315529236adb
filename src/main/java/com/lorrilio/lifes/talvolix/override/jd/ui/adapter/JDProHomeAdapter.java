/*
 * Builds product cards from JDProSkuBean: name, an optional savings label, price with its buy
 * area, a struck-through original price, and a picture. Each optional part is set shown or hidden
 * on every bind, since BaseQuickAdapter reuses row views across items.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDProSkuBean;

import java.util.List;

public class JDProHomeAdapter extends BaseQuickAdapter<JDProSkuBean, BaseViewHolder> {

    public JDProHomeAdapter(int layoutResId, List<JDProSkuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JDProSkuBean item) {
        helper.setText(R.id.tv_name, item.goodsName);
        // The savings label needs vipLS non-empty and not "0"; e.g. "5" shows 省5元, while "0" or
        // empty hides it.
        if (!TextUtils.isEmpty(item.vipLS)&&!"0".equals(item.vipLS)) {
            helper.setText(R.id.tv_discount, StringHandler.format("省%s元", item.vipLS));
            helper.setVisible(R.id.tv_discount, true);
        } else {
            helper.setVisible(R.id.tv_discount, false);
        }
        // With no goodsPrice the whole rl_buy block is hidden, not just the price text.
        if(!TextUtils.isEmpty(item.goodsPrice)){
            helper.setText(R.id.tv_price,StringHandler.format("¥%s",item.goodsPrice));
            helper.setVisible(R.id.rl_buy, true);
        }else {
            helper.setVisible(R.id.rl_buy, false);
        }
        TextView tv_jd_price = helper.getView(R.id.tv_jd_price);
        // Strike-through needs isSave == 1 and a non-empty originalPrice; e.g. greyDesc X and 99
        // give "X ¥99". INVISIBLE keeps the view's space, so the card height stays the same either
        // way.
        if (item.isSave == 1 && !TextUtils.isEmpty(item.originalPrice)) {
            tv_jd_price.setText(StringHandler.format("%s ¥%s", item.greyDesc, item.originalPrice));
            tv_jd_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // setPaintFlags replaces all paint flags, so anti-aliasing is set again together with
            // strike-through.
            tv_jd_price.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_jd_price.setVisibility(View.VISIBLE);
        } else {
            tv_jd_price.setVisibility(View.INVISIBLE);
        }


        ImageView ivPic = helper.getView(R.id.iv_pic);
        // jd_pro_bg is passed with goodsImage as this loader's image resource.
        ImageHelper.imageLoader(mContext, ivPic, item.goodsImage, R.mipmap.jd_pro_bg);
    }
}
