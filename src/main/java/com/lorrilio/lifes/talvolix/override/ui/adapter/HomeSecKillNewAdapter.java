/*
 * Binds one GoodsInfoBean to a seckill grid cell: name, a struck-through gray price, the red price
 * with a smaller ¥ sign, and the picture loaded through ImageHelper. It serves as the inner
 * adapter that HomeSecKillWarpAdapter creates for each row.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.graphics.Paint;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.GoodsInfoBean;

import java.util.List;

public class HomeSecKillNewAdapter extends BaseQuickAdapter<GoodsInfoBean, BaseViewHolder> {
    public HomeSecKillNewAdapter(int layoutResId, @Nullable List<GoodsInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfoBean item) {
        helper.setText(R.id.tv_name, item.goods_name);
        TextView tvGray = helper.getView(R.id.tv_gray);
        tvGray.setText(StringHandler.format("¥%s", item.gray_price));
        tvGray.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // setFlags above leaves only strike-through on the paint, so anti-aliasing is OR-ed back
        // in here.
        tvGray.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The small tag shrinks only the ¥ sign, so the red price digits keep the view's normal
        // size.
        helper.setText(R.id.tv_vip, Html.fromHtml("<font><small>¥</small>" + item.red_price + "</font>"));
        ImageHelper.imageLoader(mContext, (ImageView) helper.getView(R.id.iv_pic), item.goods_pic, 8, R.mipmap.default_image);
    }
}
