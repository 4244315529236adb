/*
 * Fills a coupon row from a CouponBean: shop logo, name and distance, and an optional limit note.
 * The claim button is styled by whether its text contains 已, and the value line and background are
 * chosen by type 1 or 2. Taps on rl_top reach the adapter's child-click listener.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CouponBean;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public CouponAdapter(int layoutResId, List<CouponBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        ImageHelper.imageLoader(mContext, (ImageView) helper.getView(R.id.iv_logo), item.shopPic, 3, R.mipmap.default_image);
        helper.setText(R.id.tv_name_shop, item.shopName);
        helper.setText(R.id.tv_distance, "距离您" + item.distance);

        if (!TextUtils.isEmpty(item.limitDesc)) {
            // setVisible shows the view when a note exists. In the else branch, setGone with false
            // sets the view GONE so it frees its space.
            helper.setText(2131233442, item.limitDesc);
            helper.setVisible(2131233442, true);
        } else {
            helper.setGone(2131233442, false);
        }

        helper.setText(R.id.tv_condition, item.titleName);
        helper.setText(R.id.tv_num, item.limitedCollarPrompt);
        helper.setText(R.id.tv_time, item.endTimeDesc + item.endTime);

        // A null or empty button text, or one containing 已, falls through to the grey outlined
        // style below.
        if (!TextUtils.isEmpty(item.button) && !item.button.contains("已")) {
            helper.setText(R.id.tv_get, item.button);
            helper.setTextColor(R.id.tv_get, Color.parseColor("#FFFFFF"));
            helper.setBackgroundRes(R.id.tv_get, R.drawable.shape_solid_gradual);
        } else {
            helper.setText(R.id.tv_get, item.button);
            helper.setTextColor(R.id.tv_get, Color.parseColor("#888888"));
            helper.setBackgroundRes(R.id.tv_get, R.drawable.shape_stroke_grey_10);
        }

        // Type 1 puts ¥ before the amount and type 2 does not. For example, couponTimes 10 with
        // unit1 元 under type 1 shows ¥10元, with the symbol and unit two sizes smaller. Any other
        // type leaves this text and background as the recycled row last had them.
        if (1 == item.type) {
            helper.setText(2131233786, Html.fromHtml("<font><small><small>¥</small></small>" + item.couponTimes + "<small><small>" + item.unit1 + "</small></small></font>"));
            helper.setBackgroundRes(R.id.rl_content, R.mipmap.coupon_near_bg);
        } else if (2 == item.type) {
            helper.setText(2131233786, Html.fromHtml("<font>" + item.couponTimes + "<small><small>" + item.unit1 + "</small></small></font>"));
            helper.setBackgroundRes(R.id.rl_content, R.mipmap.card_near_bg);
        }

        helper.addOnClickListener(R.id.rl_top);
    }

}
