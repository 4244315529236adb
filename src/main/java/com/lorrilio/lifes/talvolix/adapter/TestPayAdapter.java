/*
 * Binds one shop per row through BaseQuickAdapter's convert callback. Each row gets name,
 * discount, address, distance, buyer count, coupon, cash-back mark, red-packet text, logo and a
 * divider. Every optional view is set VISIBLE or GONE on each bind, so recycled rows never keep an
 * earlier shop's state. Taps on the go button and the go area are routed to the adapter's
 * child-click listener, which the caller registers.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ShopBussinessBean;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;

import java.util.List;

public class TestPayAdapter extends BaseQuickAdapter<ShopBussinessBean, BaseViewHolder> {

    public TestPayAdapter(int layoutResId, @Nullable List<ShopBussinessBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBussinessBean item) {
        helper.setText(R.id.tv_test_pay_name, item.shopsname);

        // A discount of exactly 10 counts as none and removes the label.
        if (item.discount != 10) {
            helper.getView(R.id.tv_test_pay_sale).setVisibility(View.VISIBLE);
            // The discount name and the suffix are wrapped in small tags around the number, e.g.
            // discount 9 shows the name small, then 9, then a small suffix.
            Spanned spanned = Html.fromHtml("<font><small>" + item.discount_name + "</small>" + item.discount + "<small>" + "折" + "</small></font>");
            helper.setText(R.id.tv_test_pay_sale, spanned);
        } else {
            helper.getView(R.id.tv_test_pay_sale).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_test_pay_address, item.address);

        if (item.distance != 0) {
            helper.getView(R.id.tv_test_pay_distance).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_test_pay_distance, item.distance + "km");
        } else {
            helper.getView(R.id.tv_test_pay_distance).setVisibility(View.GONE);
        }

        // Null, empty or "0" all show the no-buyers text; otherwise e.g. "12" reads 12 followed by
        // the bought suffix.
        if (item.personNum == null || item.personNum.equals("") || item.personNum.equals("0")) {
            helper.setText(R.id.tv_test_pay_person, "暂无购买人数");
        } else {
            helper.setText(R.id.tv_test_pay_person, item.personNum + "人已买单");
        }

        if (item.coupon == null || item.coupon.equals("")) {
            helper.getView(R.id.tv_test_pay_coupon).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_test_pay_coupon).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_test_pay_coupon, item.coupon);
        }

        // A null flag or "0" removes the cash-back mark; any other value shows it.
        if (item.is_cash == null || item.is_cash.equals("0")) {
            helper.getView(R.id.tv_test_pay_cash).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_test_pay_cash).setVisibility(View.VISIBLE);
        }

        // The red-packet label appears only with non-empty text.
        if (item.redBag == null || item.redBag.equals("")) {
            helper.getView(R.id.tv_test_pay_red).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_test_pay_red).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_test_pay_red, item.redBag);
        }

        ImageView view = helper.getView(R.id.iv_test_pay_pic);
        // mContext is the context held by BaseQuickAdapter.
        GlideManager.imageLoader(mContext, view, item.shops_logo);


        // Only the last row hides its divider, e.g. with 5 shops the divider is hidden at position
        // 4 and shown at 0 through 3.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.getView(R.id.view_divider).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_divider).setVisibility(View.VISIBLE);
        }

        // addOnClickListener routes taps on these views to the adapter's child-click listener
        // instead of the item click.
        helper.addOnClickListener(R.id.btn_test_pay_go);
        helper.addOnClickListener(R.id.rl_test_pay_go);

    }
}
