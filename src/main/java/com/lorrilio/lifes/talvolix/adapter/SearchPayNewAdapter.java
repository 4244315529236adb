/*
 * Binds business search results for BaseQuickAdapter, which calls convert once per visible item
 * with that item's holder. Each optional label is shown only when its value is present; otherwise
 * it is hidden or given fallback text, so a recycled row keeps nothing from an earlier item. The
 * buy button and the row container are registered as child-click targets. Taps on them therefore
 * go to whatever item-child click listener the owner sets on the adapter, rather than being
 * handled here.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.SearchData;

import java.util.List;

public class SearchPayNewAdapter extends BaseQuickAdapter<SearchData.DataBean.BussinessBean, BaseViewHolder> {
    public SearchPayNewAdapter(int layoutResId, List<SearchData.DataBean.BussinessBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchData.DataBean.BussinessBean item) {
        helper.setText(R.id.tv_test_pay_name,item.getShopsname());
        if (item.getDiscount() != 10){
            helper.getView(R.id.tv_test_pay_sale).setVisibility(View.VISIBLE);
            // Unlike SearchPayAdapter, this prints the whole String.valueOf discount at normal
            // size between a small discount name and a small 折 suffix.
            helper.setText(R.id.tv_test_pay_sale,Html.fromHtml("<font><small>"+item.getDiscount_name()+"</small>"+String.valueOf(item.getDiscount())+"<small>折</small></font>"));
        }else {
            helper.getView(R.id.tv_test_pay_sale).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_test_pay_address,item.getAddress());
        if (item.getDistance() != 0){
            helper.getView(R.id.tv_test_pay_distance).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_test_pay_distance,item.getDistance()+"km");
        }else {
            helper.getView(R.id.tv_test_pay_distance).setVisibility(View.GONE);
        }
        // Null, empty and "0" all fall back to the placeholder; any other count gets a suffix
        // appended.
        if (item.getPersonNum() !=null && !item.getPersonNum().equals("") && !item.getPersonNum().equals("0")){
            helper.setText(R.id.tv_test_pay_person,item.getPersonNum()+"人已买单");
        }else {
            helper.setText(R.id.tv_test_pay_person,"暂无购买人数");
        }
        if (item.getCoupon() != null && !item.getCoupon().equals("")){
            helper.getView(R.id.tv_test_pay_coupon).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_test_pay_coupon,item.getCoupon());
        }else {
            helper.getView(R.id.tv_test_pay_coupon).setVisibility(View.GONE);
        }
        if (item.getIs_cash() != null && ! item.getIs_cash().equals("0")){
            helper.getView(R.id.tv_test_pay_cash).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_test_pay_cash).setVisibility(View.GONE);
        }
        if (item.getRedBag() != null && !item.getRedBag().equals("")){
            helper.getView(R.id.tv_test_pay_red).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_test_pay_red,item.getRedBag());
        }else {
            helper.getView(R.id.tv_test_pay_red).setVisibility(View.GONE);
        }
        if (item.getLogo() != null && !item.getLogo().equals("")){
            Glide.with(mContext).load(item.getLogo()).into((ImageView) helper.getView(R.id.iv_test_pay_pic));
        }else {
            // A null model still goes through Glide, which replaces this ImageView's earlier
            // request so a recycled row does not keep the previous logo.
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.iv_test_pay_pic));
        }
        helper.addOnClickListener(R.id.btn_test_pay_go);
        helper.addOnClickListener(R.id.rl_test_pay_go);

    }
}
