/*
 * Fills an OptimizationBean product card: name and VIP price, a market-price line with the sales
 * text appended, discount texts, a row of label chips built in code, an optional store name and
 * distance block, a cart icon, and the picture. Each optional part is set in both branches, shown
 * or hidden by its own field, so a recycled card does not keep the previous item's state for those
 * parts.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.OptimizationBean;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;

import java.util.List;

/**
 * <b>Class:</b> 优选商品 <br>
 */
public class HomeProAdapterNew extends BaseQuickAdapter<OptimizationBean, BaseViewHolder> {
    public HomeProAdapterNew(int layoutResId, @Nullable List<OptimizationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptimizationBean item) {
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_price, Html.fromHtml("<font><small>¥</small>" + item.vip_price + "</font>"));
        // The view with this id receives the market-price line; the format puts two spaces between
        // the price and salesNumStr.
        TextView marketPrice = helper.getView(2131233343);
        String salesNumStr = item.sales_num_str;
        String priceSpan = StringHandler.format("%s: ¥%s  %s", "市场价", item.market_price, salesNumStr);
        // When the sales text contains "已", everything before the first "已" is coloured #222222
        // and the sales part keeps the view's own colour. For example, market price 99 and "已售120"
        // give "市场价: ¥99  已售120", and the span covers "市场价: ¥99  ".
        if (!TextUtils.isEmpty(salesNumStr) && salesNumStr.contains("已")) {
            SpannableString str = new SpannableString(priceSpan);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#222222"));
            str.setSpan(colorSpan, 0, priceSpan.indexOf("已"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            marketPrice.setText(str);
        } else {
            marketPrice.setText(priceSpan);
        }
        helper.setText(R.id.tv_discount_left, item.vip_discount_str);
        String allShengMoney = item.all_sheng_money;
        if (!TextUtils.isEmpty(allShengMoney)) {
            helper.setText(R.id.tv_discount_right, allShengMoney);
            helper.setVisible(R.id.tv_discount_right, true);
        } else {
            // setGone(id, false) hides the view with GONE, so the right discount takes no space;
            // setVisible(true) in the other branch brings it back.
            helper.setGone(R.id.tv_discount_right, false);
        }
        LinearLayout llFlag = helper.getView(R.id.ll_flag);
        // Chips are added on every bind, so the ones from a recycled row must be removed first or
        // they would pile up.
        llFlag.removeAllViews();
        List<String> list = item.label;
        if (list != null && !list.isEmpty()) {
            for (String s : list) {
                TextView tvFlag = new TextView(mContext);
                tvFlag.setText(s);
                tvFlag.setTextSize(11);
                tvFlag.setTextColor(Color.parseColor("#FF5400"));
                tvFlag.setBackgroundResource(R.drawable.shape_solid_red_ef);
                // This padding and the margin below are raw pixel values, not dp.
                tvFlag.setPadding(10, 4, 10, 4);
                llFlag.addView(tvFlag);
                // The layout params are read after addView because the LinearLayout supplies
                // default LinearLayout.LayoutParams at that point; a TextView built in code has
                // none before it is added.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvFlag.getLayoutParams();
                layoutParams.setMargins(0, 0, 10, 0); //4个参数按顺序分别是左上右下
            }
            llFlag.setVisibility(View.VISIBLE);
        } else
            llFlag.setVisibility(View.GONE);
        // 店铺
        if (TextUtils.isEmpty(item.store_name) && TextUtils.isEmpty(item.juli)) {
            // The shop block is hidden only when both store name and distance are empty. Otherwise
            // it shows, and an empty distance is set to "" so a recycled row drops the old value.
            helper.setGone(R.id.ll_shop, false);
        } else {
            helper.setText(R.id.tv_shop_name, item.store_name);
            if (!TextUtils.isEmpty(item.juli)) {
                helper.setText(R.id.tv_shop_distance, item.juli);
            } else {
                helper.setText(R.id.tv_shop_distance, "");
            }
            helper.setVisible(R.id.ll_shop, true);
        }
        // Only is_cart_icon == 1 shows the buy icon; any other value removes it with GONE.
        if (item.is_cart_icon == 1) {
            helper.setVisible(R.id.iv_buy, true);
        } else {
            helper.setGone(R.id.iv_buy, false);
        }
        GlideManager.imageLoader(mContext, (ImageView) helper.getView(2131231726), item.image_path, 3, R.mipmap.default_image);
    }
}
