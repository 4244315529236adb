/*
 * Binds each row of the HUI card product list in one of two layouts. Type 1 is a single product
 * card with a store header, tags, price and up to three shared images. Type 2 shows a store's
 * picks, either as a horizontal nested list or as two fixed side-by-side slots. Because rows are
 * recycled, each branch sets both the shown and hidden state of the views it touches. Taps open
 * WebLoadActivity with the product URL, and any exception during binding is only logged.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talvolix.baselib.ui.activity.BaseActivity
import com.talvolix.commonlib.helper.Log
import com.lorrilio.lifes.talvolix.R
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HomeProBean
import com.lorrilio.lifes.talvolix.override.handler.GlideManager
import com.lorrilio.lifes.talvolix.ui.home.WebLoadActivity

/**
 * @描述：卡模块-商品适配器
 */
class HomeProAdapter4HuiCard(data: List<HomeProBean>) :
    BaseMultiItemQuickAdapter<HomeProBean, BaseViewHolder>(data) {
    /**
     * Maps item type 1 to the single product card layout and type 2 to the store picks layout;
     * convert switches on the same two numbers and has no branch for any other type.
     */
    init {
        addItemType(1, R.layout.item_home_card_pro)
        addItemType(2, R.layout.item_home_card_pro_hot)
    }

    /**
     * Called as each row is bound; helper.itemViewType picks which layout's views are filled from
     * item.
     */
    override fun convert(helper: BaseViewHolder, item: HomeProBean) {
        try {
            when (helper.itemViewType) {
                1 -> {
                    // The name view is kept so its line limit can be set per product type below.
                    val tv_pro_name = helper.getView<TextView>(R.id.tv_pro_name)
                    helper.setText(R.id.tv_pro_name, item.prodName)
                    helper.setText(R.id.tv_department, item.storeName)
                    helper.setText(R.id.tv_info, item.shareDesc)
                    // prodType 1 shows a one-line name, the store name and an order count such as
                    // "12单" in the hot strip; any other type shows a two-line name, removes the
                    // store name and shows viewCount in tv_zan. setVisible(false) keeps a hidden
                    // view's space, while setGone(false) removes it from the layout.
                    if (1 == item.prodType) {
                        tv_pro_name.isSingleLine = true
                        tv_pro_name.maxLines = 1
                        helper.setVisible(R.id.tv_department, true)
                        helper.setText(R.id.tv_hot_num, "${item.viewCount}单")
                        helper.setVisible(R.id.ll_hot, true)
                        helper.setVisible(R.id.tv_zan, false)
                    } else {
                        tv_pro_name.isSingleLine = false
                        tv_pro_name.maxLines = 2
                        helper.setGone(R.id.tv_department, false)
                        helper.setText(R.id.tv_zan, item.viewCount)
                        helper.setVisible(R.id.ll_hot, false)
                        helper.setVisible(R.id.tv_zan, true)
                    }
                    // A null or empty discount falls back to a fixed "HUI卡0.1折以下" label, so the
                    // discount badge is never blank.
                    helper.setText(
                        R.id.tv_discount,
                        if (null == item.discountStr || item.discountStr.isEmpty()) "HUI卡0.1折以下" else item.discountStr
                    )

                    helper.setText(R.id.tv_save, item.priceSaveStr)

                    // recommedType 1, 2 and 3 label the tag as hot, recommended and pinned; any
                    // other value removes the tag from the layout.
                    when (item.recommedType) {
                        1 -> helper.setText(R.id.tv_recomm, "热门")
                        2 -> helper.setText(R.id.tv_recomm, "推荐")
                        3 -> helper.setText(R.id.tv_recomm, "置顶")
                        else -> helper.setGone(R.id.tv_recomm, false)
                    }
                    // setText leaves visibility alone, so a recycled row hidden by the branch
                    // above must be shown again for types 1 to 3.
                    if (item.recommedType in 1..3) {
                        helper.setVisible(R.id.tv_recomm, true)
                    }
                    // Html.fromHtml draws the currency sign smaller than the number, so a price of
                    // 9.9 renders as a small ¥ followed by 9.9.
                    helper.setText(
                        R.id.tv_price,
                        Html.fromHtml("<font><small>¥</small>${item.price}</font>")
                    )
                    GlideManager.imageLoader(
                        mContext,
                        helper.getView<ImageView>(R.id.iv_head),
                        item.storeIcon
                    )
                    // Only redbagState 2 loads and shows the animated red envelope image; any
                    // other value hides it while keeping its space.
                    if (item.redbagState != 2) {
                        helper.setVisible(R.id.iv_red, false)
                    } else {
                        Glide.with(mContext).load(R.mipmap.redgif).into(helper.getView<ImageView>(R.id.iv_red))
                        helper.setVisible(R.id.iv_red, true)
                    }
                    // The three groups hold the one-, two- and three-image arrangements; at most
                    // one of them is made visible for a row.
                    val iv_video = helper.getView<View>(R.id.iv_video)
                    val group_one = helper.getView<View>(R.id.group_one)
                    val group_two = helper.getView<View>(R.id.group_two)
                    val group_three = helper.getView<View>(R.id.group_three)

                    // A null or empty shareImg goes to the last branch, which hides all three
                    // groups and the video mark.
                    if (null != item.shareImg && !item.shareImg.isNullOrEmpty()) {
                        // isVideo 0 means a picture post, and the image count picks the
                        // arrangement; for example, two images fill iv_left and iv_right and show
                        // only group_two.
                        if (0 == item.isVideo) {
                            iv_video.visibility = View.GONE
                            when (item.shareImg.size) {
                                0 -> {
                                    group_one.visibility = View.GONE
                                    group_two.visibility = View.GONE
                                    group_three.visibility = View.GONE
                                }
                                1 -> {
                                    GlideManager.imageLoader(
                                        mContext,
                                        helper.getView<ImageView>(R.id.iv_single),
                                        item.shareImg[0]
                                    )
                                    group_one.visibility = View.VISIBLE
                                    group_two.visibility = View.GONE
                                    group_three.visibility = View.GONE
                                }
                                2 -> {
                                    GlideManager.imageLoader(
                                        mContext,
                                        helper.getView<ImageView>(R.id.iv_left),
                                        item.shareImg[0]
                                    )
                                    GlideManager.imageLoader(
                                        mContext,
                                        helper.getView<ImageView>(R.id.iv_right),
                                        item.shareImg[1]
                                    )
                                    group_one.visibility = View.GONE
                                    group_two.visibility = View.VISIBLE
                                    group_three.visibility = View.GONE
                                }
                                else -> {
                                    // Three or more images use the three-slot group; images after
                                    // the third are not shown.
                                    GlideManager.imageLoader(
                                        mContext,
                                        helper.getView<ImageView>(R.id.iv_1),
                                        item.shareImg[0]
                                    )
                                    GlideManager.imageLoader(
                                        mContext,
                                        helper.getView<ImageView>(R.id.iv_2),
                                        item.shareImg[1]
                                    )
                                    GlideManager.imageLoader(
                                        mContext,
                                        helper.getView<ImageView>(R.id.iv_3),
                                        item.shareImg[2]
                                    )
                                    group_one.visibility = View.GONE
                                    group_two.visibility = View.GONE
                                    group_three.visibility = View.VISIBLE
                                }
                            }
                        } else {
                            // Any non-zero isVideo shows the first image in the single slot as the
                            // cover, with the video mark drawn over it.
                            GlideManager.imageLoader(
                                mContext,
                                helper.getView<ImageView>(R.id.iv_single),
                                item.shareImg[0]
                            )
                            iv_video.visibility = View.VISIBLE
                            group_one.visibility = View.VISIBLE
                            group_two.visibility = View.GONE
                            group_three.visibility = View.GONE
                        }

                    } else {
                        group_one.visibility = View.GONE
                        group_two.visibility = View.GONE
                        group_three.visibility = View.GONE
                        iv_video.visibility = View.GONE
                    }
                }
                2 -> {
                    // More than two products go into a horizontal nested list; two or fewer fill
                    // the fixed left and right slots.
                    val proList = item.prodList
                    if (proList.size > 2) {
                        val mRecyclerView = helper.getView<RecyclerView>(R.id.recycler_view)
                        // A new HomeProHotAdapter and layout manager are created on every bind, so
                        // the nested list always shows the products of the item now bound to this
                        // row.
                        val adapter = HomeProHotAdapter(R.layout.item_home_pro_hot, proList)
                        val layoutManager = LinearLayoutManager(mContext)
                        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                        mRecyclerView.layoutManager = layoutManager
                        // Nested scrolling is turned off so the inner horizontal list does not
                        // take part in nested scrolling with its parents.
                        mRecyclerView.isNestedScrollingEnabled = false
                        mRecyclerView.adapter = adapter
                        // position indexes proList, which is the same list given to the nested
                        // adapter. The URL and "1" are passed in the same order as the keys "url"
                        // and "web_type", and mContext must be a BaseActivity for the cast to
                        // succeed.
                        adapter.onItemClickListener =
                            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                                (mContext as BaseActivity).toActivity(
                                    WebLoadActivity::class.java,
                                    arrayOf(proList[position].url, 1.toString()),
                                    *arrayOf("url", "web_type")
                                )
                            }

                        // Hides the two-slot row and shows the nested list; the else branch does
                        // the reverse, so a recycled row never shows both.
                        helper.setGone(R.id.ll_pro, false)
                        helper.setVisible(R.id.recycler_view, true)
                    } else {
                        // getOrNull keeps a list with fewer than two products from throwing; an
                        // absent first product leaves its slot unbound, an absent second hides its slot.
                        val bean = proList.getOrNull(0)
                        if (null != bean) {
                            helper.setText(R.id.tv_name_left, bean.prodName)
                            helper.setText(
                                R.id.tv_price_left,
                                Html.fromHtml("<font><small>¥</small>${bean.price}</font>")
                            )
                            // A null or empty discount removes the left badge from the layout
                            // instead of leaving it blank.
                            if (!TextUtils.isEmpty(bean.discountStr)) {
                                helper.setText(R.id.tv_discount_left, bean.discountStr)
                                helper.setVisible(R.id.tv_discount_left, true)
                            } else {
                                helper.setGone(R.id.tv_discount_left, false)
                            }
                            // With no image the slot is cleared, so a recycled view does not keep
                            // the previous product's picture.
                            if (null != bean.shareImg && !bean.shareImg.isNullOrEmpty()) {
                                GlideManager.imageLoader(
                                    mContext,
                                    helper.getView<ImageView>(R.id.iv_pic_left),
                                    bean.shareImg[0]
                                )
                            } else {
                                helper.getView<ImageView>(R.id.iv_pic_left).setImageDrawable(null)
                            }
                            if (bean.redbagState != 2) {
                                helper.setVisible(R.id.iv_gift_left, false)
                            } else {
                                Glide.with(mContext).load(R.mipmap.redgif)
                                    .into(helper.getView<ImageView>(R.id.iv_gift_left))
                                helper.setVisible(R.id.iv_gift_left, true)
                            }
                            // The listener captures bean, so a tap opens that product's URL in
                            // WebLoadActivity with web_type "1".
                            helper.getView<View>(R.id.layout_left)
                                .setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        (mContext as BaseActivity).toActivity(
                                            WebLoadActivity::class.java,
                                            arrayOf(bean.url, 1.toString()),
                                            *arrayOf("url", "web_type")
                                        )
                                    }
                                })
                        }

                        val bean1 = proList.getOrNull(1)
                        if (null != bean1) {
                            // The right slot is shown again here because an earlier bind with a
                            // single product may have hidden it.
                            helper.setVisible(R.id.layout_right, true)
                            helper.setText(R.id.tv_name_right, bean1.prodName)
                            helper.setText(
                                R.id.tv_price_right,
                                Html.fromHtml("<font><small>¥</small>${bean1.price}</font>")
                            )

                            if (!TextUtils.isEmpty(bean1.discountStr)) {
                                helper.setText(R.id.tv_discount_right, bean1.discountStr)
                                helper.setVisible(R.id.tv_discount_right, true)
                            } else {
                                helper.setGone(R.id.tv_discount_right, false)
                            }
                            if (null != bean1.shareImg && !bean1.shareImg.isNullOrEmpty()) {
                                GlideManager.imageLoader(
                                    mContext,
                                    helper.getView<ImageView>(R.id.iv_pic_right),
                                    bean1.shareImg[0]
                                )
                            } else {
                                helper.getView<ImageView>(R.id.iv_pic_right).setImageDrawable(null)
                            }
                            if (bean1.redbagState != 2) {
                                helper.setVisible(R.id.iv_gift_right, false)
                            } else {
                                Glide.with(mContext).load(R.mipmap.redgif)
                                    .into(helper.getView<ImageView>(R.id.iv_gift_right))
                                helper.setVisible(R.id.iv_gift_right, true)
                            }
                            helper.getView<View>(R.id.layout_right)
                                .setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        (mContext as BaseActivity).toActivity(
                                            WebLoadActivity::class.java,
                                            arrayOf(bean1.url, 1.toString()),
                                            *arrayOf("url", "web_type")
                                        )
                                    }
                                })
                        } else {
                            // With only one product, the right slot is hidden but keeps its space
                            // in the layout.
                            helper.setVisible(R.id.layout_right, false)
                        }
                        helper.setGone(R.id.recycler_view, false)
                        helper.setVisible(R.id.ll_pro, true)
                    }
                    // Both forms of the type 2 row get the fixed "店长推荐" title plus the store name
                    // and avatar.
                    helper.setText(R.id.tv_name, "店长推荐")
                    helper.setText(R.id.tv_department, item.storeName)
                    GlideManager.imageLoader(
                        mContext,
                        helper.getView<ImageView>(R.id.iv_head),
                        item.storeIcon
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception while binding is only logged. The row keeps whatever was set before
            // the failure, which can include values from the previous item it showed.
            Log.e(e)
        }
    }
}
