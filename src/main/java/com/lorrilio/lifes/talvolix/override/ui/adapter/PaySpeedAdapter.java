/*
 * Binds each purchasable option row: a name, a struck-through original price, a current price
 * chosen by membership, an optional red-envelope note and a quantity counter. The amounts go
 * through StringUtils.decimalF2Y before display. Taps on the minus button and one other view are
 * registered as child clicks for the host to handle.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.StringUtils;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.PaySpeedBean;

import java.util.List;

public class PaySpeedAdapter extends BaseQuickAdapter<PaySpeedBean, BaseViewHolder> {

    /**
     * Membership flag set through setVip; it starts at 1, so vip_price is shown until setVip(0) is
     * called.
     */
    private int mVip = 1;

    public PaySpeedAdapter(int layoutResId, List<PaySpeedBean> data) {
        super(layoutResId, data);
    }

    public void setVip(int vip) {
        this.mVip = vip;
    }

    @Override
    protected void convert(BaseViewHolder helper, PaySpeedBean data) {
        helper.setText(R.id.tv_name,data.name);

        TextView view_price_before = helper.getView(R.id.tv_price_before);
        view_price_before.getPaint().setAntiAlias(true);
        // OR-ing keeps the paint's existing flags and adds strike-through.
        view_price_before.getPaint().setFlags(view_price_before.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        view_price_before.setText(StringHandler.format("¥%s", StringUtils.decimalF2Y(data.original_price)));

        helper.setText(R.id.tv_price_now,
                Html.fromHtml(
                mVip == 0 ? ("<font><small>¥</small>" + StringUtils.decimalF2Y(data.price)):
                ("<font><small>¥</small>" + StringUtils.decimalF2Y(data.vip_price))
        ));

        // The red-envelope note appears only when ddlj_money is nonzero.
        if (data.ddlj_money != 0) {
            helper.getView(R.id.tv_red).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_red,"可用" + StringUtils.decimalF2Y(data.ddlj_money) + "元立减红包");
        } else {
            helper.getView(R.id.tv_red).setVisibility(View.GONE);
        }

        // The minus button and the count show only when num is above zero; zero or negative hides
        // both.
        if (data.num > 0) {
            helper.getView(R.id.iv_minus).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_num).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_num,data.num + "");
        } else {
            helper.getView(R.id.iv_minus).setVisibility(View.GONE);
            helper.getView(R.id.tv_num).setVisibility(View.GONE);
        }

        helper.addOnClickListener(2131231645).addOnClickListener(R.id.iv_minus);
    }
}
