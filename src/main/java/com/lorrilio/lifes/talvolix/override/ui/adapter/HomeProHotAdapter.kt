/*
 * Binds one product card in the horizontal nested list that HomeProAdapter4HuiCard builds when a
 * store has more than two products. It fills the name, the price with a small ¥ sign, the discount
 * badge, the first shared image and the red envelope mark.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter

import android.text.Html
import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorrilio.lifes.talvolix.R
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HomeProBean
import com.lorrilio.lifes.talvolix.override.handler.GlideManager

/**
 * @描述：卡模块-卡商品热销商品适配器
 */
class HomeProHotAdapter(layoutResId: Int, data: List<HomeProBean>) :
    BaseQuickAdapter<HomeProBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Resets every view on each bind. The discount is removed when empty, and the picture is
     * cleared when shareImg is null or empty, so a recycled card does not keep the old image. The
     * animated red envelope shows only for redbagState 2.
     */
    override fun convert(helper: BaseViewHolder, item: HomeProBean) {
        helper.setText(R.id.tv_name, item.prodName)
        helper.setText(R.id.tv_price, Html.fromHtml("<font><small>¥</small>${item.price}</font>"))
        if (!TextUtils.isEmpty(item.discountStr)) {
            helper.setText(R.id.tv_discount, item.discountStr)
            helper.setVisible(R.id.tv_discount, true)
        } else {
            helper.setGone(R.id.tv_discount, false)
        }
        if (null != item.shareImg && !item.shareImg.isNullOrEmpty()) {
            GlideManager.imageLoader(
                mContext,
                helper.getView<ImageView>(R.id.iv_pic),
                item.shareImg[0]
            )
        } else {
            helper.getView<ImageView>(R.id.iv_pic).setImageDrawable(null)
        }
        if (item.redbagState != 2) {
            helper.setVisible(R.id.iv_gift, false)
        } else {
            Glide.with(mContext).load(R.mipmap.redgif).into(helper.getView<ImageView>(R.id.iv_gift))
            helper.setVisible(R.id.iv_gift, true)
        }
    }
}
