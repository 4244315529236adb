/*
 * Binds one shop per row through BaseQuickAdapter's convert callback. Each row gets the shop name,
 * a discount label, the distance, the buyer count, an optional entry name with its companion
 * label, a coupon badge, a cash-back mark and the logo. Every optional element is shown or hidden
 * on each bind, so a recycled row never keeps state from an earlier shop.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ShopBussinessBean;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;

import java.util.List;

public class TestOrderAdapter extends BaseQuickAdapter<ShopBussinessBean, BaseViewHolder> {

    public TestOrderAdapter(int layoutResId, @Nullable List<ShopBussinessBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBussinessBean item) {

        helper.setText(R.id.titleTv, item.shopsname);

        // 优惠折扣
        if (item.discount != 10) {
            // A discount of exactly 10 counts as no discount and takes the else branch.
            helper.getView(R.id.zheTv).setVisibility(View.VISIBLE);
            // Names containing the first-order marker get HTML with a small prefix and suffix
            // around the number, e.g. discount 8 shows the small marker, 8, then a small suffix;
            // other names get plain text such as "8折".
            if (item.discount_name.contains("首单")) {
                helper.setText(R.id.zheTv, Html.fromHtml("<font><small>首单</small>" + item.discount + "<small>折</small></font>"));
            } else {
                helper.setText(R.id.zheTv, item.discount + "折");
            }

        } else {
            // INVISIBLE rather than GONE keeps the label's space, so the neighbouring views do not
            // shift.
            helper.getView(R.id.zheTv).setVisibility(View.INVISIBLE);
        }

        // 距离多远
        if (item.distance != 0) {
            helper.getView(R.id.killTv).setVisibility(View.VISIBLE);
            // e.g. distance 2 shows "2km"; a distance of 0 hides the label but keeps its space.
            helper.setText(R.id.killTv, item.distance + "km");
        } else {
            helper.getView(R.id.killTv).setVisibility(View.INVISIBLE);
        }

        // 购买人数
        if (item.personNum == null || item.personNum.equals("") || item.personNum.equals("0")) {
            helper.setText(R.id.personTv, item.personNum);
        } else {
            helper.setText(R.id.personTv, item.personNum);

        }

        // 词条名
        if (!TextUtils.isEmpty(item.name)) {
            // The entry name and the rec_tv label are shown and hidden together.
            helper.setText(R.id.food_docTv, item.name);
            helper.setVisible(R.id.food_docTv, true);
            helper.setVisible(R.id.rec_tv, true);
        } else {
            helper.setVisible(R.id.food_docTv, false);
            helper.setVisible(R.id.rec_tv, false);
        }

        // 优惠券加bagde
        if (item.coupon == null || item.coupon.equals("")) {
            // GONE drops the badge's space entirely when there is no coupon text.
            helper.getView(R.id.signTv).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.signTv).setVisibility(View.VISIBLE);
            helper.setText(R.id.signTv, item.coupon);
        }

        // 是否返现
        if (item.is_cash == null || item.is_cash.equals("0")) {
            // A null flag or "0" hides the cash-back mark; any other value shows it.
            helper.getView(R.id.returnTv).setVisibility(View.INVISIBLE);
        }else {
            helper.getView(R.id.returnTv).setVisibility(View.VISIBLE);
        }

        // LoadImg
        ImageView view = helper.getView(R.id.food_img);
        // mContext is the context held by BaseQuickAdapter.
        GlideManager.imageLoader(mContext, view, item.shops_logo);

        // 不监听点击事件
        helper.getView(R.id.buy_btn).setClickable(false);

    }
}
