/*
 * Binds coupon rows with the count followed by a twice-shrunk unit character, a description, a
 * title, an effective date, and a status text and overlay image that depend on use_state.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CouponBean;

import java.util.List;

public class PhoneBillCouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    public PhoneBillCouponAdapter(int layoutResId, List<CouponBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean data) {

        // The nested small tags shrink the unit character twice relative to the count.
        helper.setText(R.id.tv_1, Html.fromHtml("<font>" + data.num + "<small><small>张</small></small></font>"));
        helper.setText(R.id.tv_2,data.desc);
        helper.setText(R.id.tv_name,data.title);
        helper.setText(R.id.tv_time,data.effectDate);
        // use_state 0, 1 and 5 each set their own fixed status text and show iv_fake; any other
        // value sets a fourth text and hides iv_fake.
        if (data.use_state == 0) {
            helper.setText(R.id.tv_use,"已使用");
            helper.setVisible(R.id.iv_fake,true);
        } else if (1 == data.use_state) {
            helper.setText(R.id.tv_use,"已过期");
            helper.setVisible(R.id.iv_fake,true);
        } else if (5 == data.use_state) {
            helper.setText(R.id.tv_use,"不可用");
            helper.setVisible(R.id.iv_fake,true);
        } else {
            helper.setText(R.id.tv_use,"待使用");
            helper.setGone(R.id.iv_fake,false);
        }
    }
}
