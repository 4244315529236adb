/*
 * Binds a HomeProBean to a takeout product cell: product and store names, the current price with a
 * smaller ¥, the original price struck through, and the first share image. It keeps no state
 * beyond the base adapter's data list.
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
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HomeProBean;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;

import java.util.List;

/**
 * <b>Class:</b> 外卖 <br>
 */
public class HomeTakeoutAdapter extends BaseQuickAdapter<HomeProBean, BaseViewHolder> {
    public HomeTakeoutAdapter(int layoutResId, @Nullable List<HomeProBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeProBean item) {
        // Names and prices are set on every bind, so a recycled cell takes its text only from the
        // current item.
        helper.setText(R.id.tv_name, item.prodName);
        helper.setText(R.id.tv_shop, item.storeName);
        // Html.fromHtml renders the small tag, so the ¥ is drawn smaller than the price digits.
        helper.setText(R.id.tv_price, Html.fromHtml("<font><small>¥</small>" + item.price + "</font>"));
        TextView tvBefore = helper.getView(R.id.tv_price_before);
        tvBefore.setText(StringHandler.format("¥%s", item.originalPrice));
        // This setFlags call clears every other paint flag; the next line puts anti-aliasing back
        // together with strike-through.
        tvBefore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        tvBefore.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Only the first shareImg is shown. When the list is null or empty the view is cleared.
        if (item.shareImg != null && !item.shareImg.isEmpty())
            GlideManager.imageLoader(mContext, (ImageView) helper.getView(R.id.iv_pic), item.shareImg.get(0));
        else
            ((ImageView) helper.getView(R.id.iv_pic)).setImageDrawable(null);
    }
}
