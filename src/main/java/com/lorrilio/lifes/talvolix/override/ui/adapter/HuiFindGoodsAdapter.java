/*
 * Binds a HuiArticleBean to an article card. The header has a name, view text, optional title,
 * follow icon and round logo, and below it sit up to two products from goods_info. Two products
 * fill the left and right detail columns with a two-picture row; list_type 1 then switches to one
 * big picture with a buy icon. Clicks are not handled here: the child views are registered so that
 * the owner's item-child listener receives them.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HuiArticleBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HuiFindProBean;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;

import java.util.List;

/**
 * <b>Class:</b> 首页文章 <br>
 */
public class HuiFindGoodsAdapter extends BaseQuickAdapter<HuiArticleBean, BaseViewHolder> {
    public HuiFindGoodsAdapter(int layoutResId, @Nullable List<HuiArticleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuiArticleBean item) {
        // 标题、关注
        helper.setText(R.id.tv_shop_name, item.name);
        // looked_str goes in as given, with no formatting.
        helper.setText(R.id.tv_follow, item.looked_str);
        if (!StringHandler.isEmpty(item.title)) {
            helper.setText(R.id.tv_title, item.title);
            helper.setVisible(R.id.tv_title, true);
        } else {
            helper.setGone(R.id.tv_title, false);
        }
        // The follow icon shows only when is_concern is 0; any other value removes it with GONE.
        if (item.is_concern == 0) {
            helper.setVisible(R.id.iv_follow, true);
        } else {
            helper.setGone(R.id.iv_follow, false);
        }
        // 商品一、商品二
        List<HuiFindProBean> list = item.goods_info;
        if (list != null && !list.isEmpty()) {
            // The first product always fills the left column.
            HuiFindProBean itemPro1 = list.get(0);
            helper.setText(R.id.tv_pro_name, itemPro1.name);
            TextView tvPriceBefore1 = helper.getView(R.id.tv_pro_price_before);
            // An empty market price makes the view INVISIBLE rather than GONE, so the price row
            // keeps its space.
            if (!StringHandler.isEmpty(itemPro1.market_price)) {
                // The "%s" format passes market_price through unchanged, with no ¥ prefix.
                tvPriceBefore1.setText(StringHandler.format("%s", itemPro1.market_price));
                // setFlags keeps only strike-through; setPaintFlags adds anti-aliasing back.
                tvPriceBefore1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvPriceBefore1.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPriceBefore1.setVisibility(View.VISIBLE);
            } else {
                tvPriceBefore1.setVisibility(View.INVISIBLE);
            }
            helper.setText(R.id.tv_pro_price, Html.fromHtml("<font><small>¥</small>" + itemPro1.price + "</font>"));
            // vip_price and member_price each show when non-empty and otherwise collapse with
            // GONE, on both the left and the right column.
            if (!StringHandler.isEmpty(itemPro1.vip_price)) {
                helper.setText(R.id.tv_vip, itemPro1.vip_price);
                helper.setVisible(R.id.tv_vip, true);
            } else {
                helper.setGone(R.id.tv_vip, false);
            }
            if (!StringHandler.isEmpty(itemPro1.member_price)) {
                helper.setText(R.id.tv_red, itemPro1.member_price);
                helper.setVisible(R.id.tv_red, true);
            } else {
                helper.setGone(R.id.tv_red, false);
            }
            // A second product fills the right column and switches the picture area to the
            // two-picture row, hiding the big picture and the buy icon. With one product the right
            // column is removed with GONE.
            if (list.size() > 1) {
                HuiFindProBean itemPro2 = list.get(1);
                helper.setText(R.id.tv_pro_name_right, itemPro2.name);
                TextView tvPriceBefore2 = helper.getView(R.id.tv_pro_price_before_right);
                // Same rule as the left column: an empty market price leaves the slot INVISIBLE so
                // both columns stay aligned.
                if (!StringHandler.isEmpty(itemPro2.market_price)) {
                    tvPriceBefore2.setText(StringHandler.format("%s", itemPro2.market_price));
                    tvPriceBefore2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvPriceBefore2.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tvPriceBefore2.setVisibility(View.VISIBLE);
                } else {
                    tvPriceBefore2.setVisibility(View.INVISIBLE);
                }
                helper.setText(R.id.tv_pro_price_right, Html.fromHtml("<font><small>¥</small>" + itemPro2.price + "</font>"));
                if (!StringHandler.isEmpty(itemPro2.vip_price)) {
                    helper.setText(R.id.tv_vip_right, itemPro2.vip_price);
                    helper.setVisible(R.id.tv_vip_right, true);
                } else {
                    helper.setGone(R.id.tv_vip_right, false);
                }
                if (!StringHandler.isEmpty(itemPro2.member_price)) {
                    helper.setText(R.id.tv_red_right, itemPro2.member_price);
                    helper.setVisible(R.id.tv_red_right, true);
                } else {
                    helper.setGone(R.id.tv_red_right, false);
                }
                GlideManager.imageLoader(mContext, (ImageView) helper.getView(R.id.iv_pic_left), itemPro1.pic, 10, R.mipmap.default_image);
                GlideManager.imageLoader(mContext, (ImageView) helper.getView(R.id.iv_pic_right), itemPro2.pic, 10, R.mipmap.default_image);
                helper.setVisible(R.id.ll_pic, true);
                helper.setGone(R.id.iv_pic_big, false);
                helper.setGone(R.id.iv_buy, false);
                helper.setVisible(R.id.ll_detail_right, true);
            } else {
                helper.setGone(R.id.ll_detail_right, false);
            }
            // 单个商品，查看是否购物车标识
            if (item.list_type == 1) {
                // This runs after the two-product block, so for list_type 1 the big picture of the
                // first product and the buy icon replace the two-picture row even when a second
                // product was bound.
                GlideManager.imageLoader(mContext, (ImageView) helper.getView(R.id.iv_pic_big), itemPro1.pic, 10, R.mipmap.default_image);
                helper.setVisible(R.id.iv_pic_big, true);
                helper.setGone(R.id.ll_pic, false);
                helper.setVisible(R.id.iv_buy, true);
            }
        }
        // A non-empty logo loads as a circle; otherwise default_image is loaded into the same
        // view, replacing any logo left from a recycled card.
        if (!StringHandler.isEmpty(item.logo))
            GlideImgManager.loadCircleImage(mContext, item.logo, ((ImageView) helper.getView(R.id.iv_left)));
        else
            GlideImgManager.loadImage(mContext, R.mipmap.default_image, ((ImageView) helper.getView(R.id.iv_left)));
        // Registering these eight ids routes their taps to the adapter's OnItemChildClickListener
        // with the view and row position; an id left out here gives no callback.
        helper.addOnClickListener(R.id.iv_follow)
                .addOnClickListener(R.id.iv_buy)
                .addOnClickListener(R.id.rl_top)
                .addOnClickListener(R.id.iv_pic_big)
                .addOnClickListener(R.id.ll_detail_left)
                .addOnClickListener(R.id.ll_detail_right)
                .addOnClickListener(R.id.iv_pic_right)
                .addOnClickListener(R.id.iv_pic_left);
    }
}
