package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.StoreGoodsBean;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

import java.util.List;

public class StoreHomeProAdapter extends BaseQuickAdapter<StoreGoodsBean, BaseViewHolder> {

    public StoreHomeProAdapter(int layoutResId, @Nullable List<StoreGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StoreGoodsBean item) {
        holder.setText(R.id.tv_title, item.title);
        holder.setText(R.id.tv_price, Html.fromHtml("<font><small>¥</small>" + item.vip_price + "</font>"));

        String mZheKouString = item.discount;
        // If the text contains "折", only the part before the first 折 is shown, followed by a small
        // 折. For example "8.5折" becomes 8.5 with a small 折. Non-empty text without 折 is shown
        // in tv_zk as it is.
        if (!TextUtils.isEmpty(mZheKouString)) {

            if (mZheKouString.contains("折")) {
                String[] mZheKouStringArray = mZheKouString.split("折");
                holder.setText(R.id.tv_zk, Html.fromHtml(mZheKouStringArray[0] + "<font><small>折</small></font>"));
            } else {
                holder.setText(R.id.tv_zk, mZheKouString);
            }

            holder.setVisible(R.id.tv_zk, true);
        } else {
            holder.setGone(R.id.tv_zk, false);
        }

        // Parsing is guarded because percenTage comes as text. "45%" gives "已售45%" and progress
        // 45. A decimal such as "45.5%" gives progress 45. Text that is not a number makes parsing
        // throw. That is logged, and the visibility lines after it are skipped.
        try {
            ProgressBar mProgressBar = holder.getView(R.id.progress_bar);
            if (!TextUtils.isEmpty(item.percenTage) && item.percenTage.contains("%")) {
                holder.setText(2131233661, StringHandler.format("已售%s", item.percenTage));
                mProgressBar.setProgress((int) Double.parseDouble(item.percenTage.split("%")[0]));

                holder.setVisible(2131233661, true);
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                holder.setVisible(2131233661, false);
                // INVISIBLE keeps the bar's space, so the rows stay aligned.
                mProgressBar.setVisibility(View.INVISIBLE);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }

        TextView mPriceTextView = holder.getView(R.id.tv_price_before);
        mPriceTextView.setText(StringHandler.format("¥%s", item.markey_price));
        // setFlags clears every flag except strike-through, and the next line restores anti-alias.
        // The order matters.
        mPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        mPriceTextView.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线并加清晰

        // Hidden only when empty or exactly "0". setVisible(false) keeps the view's space.
        if (!TextUtils.isEmpty(item.give_dandanlijian_money) && !"0".equals(item.give_dandanlijian_money)) {
            holder.setText(R.id.tv_gift, item.give_dandanlijian_money);
            holder.setVisible(R.id.tv_gift, true);
        } else {
            holder.setVisible(R.id.tv_gift, false);
        }

        if (!TextUtils.isEmpty(item.dandanlijian_money) && !"0".equals(item.dandanlijian_money)) {
            holder.setText(R.id.tv_red, item.dandanlijian_money);
            holder.setVisible(R.id.tv_red, true);
        } else {
            holder.setVisible(R.id.tv_red, false);
        }

        holder.setText(R.id.tv_status, item.opeButton);

        ImageHelper.imageLoader(mContext, (ImageView) holder.getView(R.id.iv_pic), item.pic, 2, R.mipmap.default_image);
    }
}
