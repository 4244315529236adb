/*
 * Fills a store card row from an HUICardBean: store name, address and photo, a row of label chips
 * rebuilt from storeLabel, and an offer block whose layout depends on gain.type. Type 0 shows a
 * price with the original struck out and an optional discount strip. Types 23 and 24 show a
 * picture with a description and value, and types 41 and 43 show a voucher or trial-card panel.
 * Each branch sets the visibility of every offer view, so a recycled row loses its previous
 * layout; a null gain or any other type sets none. Six child views report taps through the
 * adapter's child-click listener.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HUICardBean;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;

import java.util.List;

public class HomeHUICardAdapter extends BaseQuickAdapter<HUICardBean, BaseViewHolder> {
    public HomeHUICardAdapter(int layoutResId, List<HUICardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HUICardBean item) {
        helper.setText(R.id.tv_shop_name, item.storeName);
        helper.setText(R.id.tv_shop_address, item.storeAddress);
        GlideManager.imageLoader(mContext, (ImageView) helper.getView(R.id.iv_shop), item.storePic);

        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_price_before = helper.getView(R.id.tv_price_before);
        LinearLayout ll_flag = helper.getView(R.id.ll_flag);
        // A recycled row still holds chips from its last item, so they are removed before new ones
        // are added.
        ll_flag.removeAllViews();
        List<String> flags = item.storeLabel;
        if (null != flags && !flags.isEmpty()) {
            for (String flag : flags) {
                TextView tv = new TextView(mContext);
                tv.setText(flag);
                // Text size is in sp, while the padding and the margin below are raw pixels.
                tv.setTextSize(10);
                tv.setTextColor(Color.parseColor("#FF3F3F"));
                tv.setBackgroundResource(R.drawable.shape_solid_red_ef);
                tv.setPadding(10, 4, 10, 4);
                // The margin is set after addView because LinearLayout gives the child its
                // LinearLayout.LayoutParams only when it is added. Before that, getLayoutParams
                // returns null.
                ll_flag.addView(tv);
                ((LinearLayout.LayoutParams) tv.getLayoutParams()).setMargins(0, 0, 10, 0);
            }
            ll_flag.setVisibility(View.VISIBLE);
        } else {
            ll_flag.setVisibility(View.GONE);
        }

        HUICardBean.HUICardDetailBean detail = item.gain;
        if (null != detail) {
            helper.setText(R.id.tv_pro_name, detail.title);
            int type = detail.type;
            if (type == 0) {
                GlideManager.imageLoader(mContext, (ImageView) helper.getView(R.id.iv_pro), detail.pic);
                tv_price.setText(Html.fromHtml("<font><small>¥</small>" + detail.price + "</font>"));
                tv_price_before.setText("¥" + detail.originalPrice);
                // Replaces all paint flags, adding strike-through and keeping anti-aliasing.
                tv_price_before.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                // The discount strip shows only when both the discount and the saving text are
                // present.
                if (!TextUtils.isEmpty(detail.saveDiscount) && !TextUtils.isEmpty(detail.savePrice)) {
                    helper.setText(R.id.tv_discount, detail.saveDiscount);
                    helper.setText(R.id.tv_save, detail.savePrice);
                    // In this adapter library, setGone(id, true) makes the view visible and false
                    // sets it GONE.
                    helper.setGone(R.id.rl_discount, true);
                } else {
                    helper.setGone(R.id.rl_discount, false);
                }

                helper.setText(R.id.btn_opt, "立即抢购");
                helper.setGone(R.id.iv_pro, true);
                helper.setGone(R.id.ll_price, true);
                helper.setGone(R.id.tv_pro_tip, false);
                helper.setGone(R.id.tv_pro_price, false);
                helper.setGone(R.id.ll_other, false);

            } else if (23 == type || 24 == type) {
                GlideManager.imageLoader(mContext, (ImageView) helper.getView(R.id.iv_pro), detail.pic);
                helper.setText(R.id.tv_pro_tip, detail.desc);
                // When price is empty, the old text stays in the view but the view is hidden
                // below.
                if (!TextUtils.isEmpty(detail.price)) {
                    helper.setText(R.id.tv_pro_price, "价值" + detail.price + "元");
                }
                if (23 == type) {
                    helper.setText(R.id.btn_opt, "免费领取");
                } else {
                    helper.setText(R.id.btn_opt, "去使用");
                }

                helper.setGone(R.id.tv_pro_tip, true);
                helper.setGone(R.id.iv_pro, true);
                helper.setGone(R.id.tv_pro_price, !TextUtils.isEmpty(detail.price));
                helper.setGone(R.id.ll_price, false);
                helper.setGone(R.id.rl_discount, false);
                helper.setGone(R.id.ll_other, false);
            } else if (41 == type || 43 == type) {
                helper.setText(R.id.tv_pro_tip, detail.effectDate);
                TextView tv_value = helper.getView(R.id.tv_other_value);
                String vluetxt;

                // For example, type 41 with num 20 renders ¥20 in red on the pink panel, and type
                // 43 with num 5 renders 5次 in blue on the light blue panel.
                if (41 == type) {
                    vluetxt = "<font><small>¥</small>" + detail.num + "</font>";
                    helper.setText(R.id.tv_other_name, "代金券");
                    helper.setTextColor(R.id.tv_other_value, Color.parseColor("#FF3F3F"));
                    helper.setTextColor(R.id.tv_other_name, Color.parseColor("#FF3F3F"));
                    helper.setBackgroundRes(R.id.ll_other, R.drawable.shape_solid_pink_light);
                } else {
                    vluetxt = "<font>" + detail.num + "<small>次</small></font>";
                    helper.setText(R.id.tv_other_name, "体验卡");
                    helper.setTextColor(R.id.tv_other_value, Color.parseColor("#269BFF"));
                    helper.setTextColor(R.id.tv_other_name, Color.parseColor("#269BFF"));
                    helper.setBackgroundRes(R.id.ll_other, R.drawable.shape_solid_blue_light);
                }

                tv_value.setText(Html.fromHtml(vluetxt));
                helper.setText(R.id.btn_opt, "立即使用");

                helper.setGone(R.id.ll_other, true);
                helper.setGone(R.id.tv_pro_tip, true);
                helper.setGone(R.id.tv_pro_price, false);
                helper.setGone(R.id.iv_pro, false);
                helper.setGone(R.id.ll_price, false);
                helper.setGone(R.id.rl_discount, false);
            }
        }
        // Registered on every bind. The adapter's OnItemChildClickListener then receives taps on
        // these six views together with the item position.
        helper.addOnClickListener(R.id.iv_gift).addOnClickListener(R.id.tv_gift).addOnClickListener(R.id.iv_shop).addOnClickListener(R.id.ll_shop_info).addOnClickListener(R.id.btn_opt).addOnClickListener(R.id.rl_opt);
    }
}
