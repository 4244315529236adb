/*
 * Shows an exchange screen for one item named by the launching intent's "id", with its coupon
 * summary and product card above a two-column grid of recommended products, and lets the user
 * submit an exchange order. Each load runs queryData, which asks for a location first on page 1
 * and then calls queryOrder. queryOrder fetches the item details, fills the card and the stored
 * order fields, and then chains queryMoreData to fetch one page of the grid. postData later sends
 * those stored order fields when tv_submit is clicked, and then the status screen opens; an OK
 * result from that screen closes this one. Every request path ends in dismissDialog, which is
 * overridden here to close the refresh and load-more indicators.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.text.Html
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.location.BDLocation
import com.google.gson.Gson
import com.talvolix.commonlib.callback.common.OnItemListener
import com.talvolix.commonlib.helper.Log
import com.talvolix.commonlib.helper.PriceHelper
import com.talvolix.commonlib.helper.ResourcesHelper
import com.talvolix.commonlib.helper.StringHandler
import com.talvolix.commonlib.util.StringUtils
import com.talvolix.network.base.RequestHelper
import com.talvolix.network.handler.Callback
import com.talvolix.network.handler.StatusHandler
import com.lzy.okgo.OkGo
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.lorrilio.lifes.talvolix.HuiApplication
import com.lorrilio.lifes.talvolix.R
import com.lorrilio.lifes.talvolix.base.LocationActivity
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CouponBean
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ParameterBean
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ProductBean
import com.lorrilio.lifes.talvolix.override.api.beans.resp.ProductRespBean
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.ProductDataBean
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter
import com.lorrilio.lifes.talvolix.override.handler.MapHandler
import com.lorrilio.lifes.talvolix.override.helper.BDLocationHelper
import com.lorrilio.lifes.talvolix.override.helper.DialogHelper
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper
import com.lorrilio.lifes.talvolix.override.ui.adapter.ProductRecommendAdapter
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar
import com.lorrilio.lifes.talvolix.ui.home.WebLoadActivity
import com.lorrilio.lifes.talvolix.utils.SPUtil
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class ExchangeCenterActivity : LocationActivity(), OnRefreshLoadMoreListener,
    View.OnClickListener {
    /**
     * Grid rows for the adapter, which is built on this same list, so the list is changed in place
     * and each change is followed by notifyDataSetChanged.
     */
    private val mData: MutableList<ProductBean> = ArrayList()
    /**
     * Coupons from the latest detail response; the list is cleared and refilled on every response
     * and handed to the coupon window from tv_describe.
     */
    private val mCoupons: MutableList<CouponBean> = ArrayList()
    private var mAdapter: Adapter<*, *>? = null
    /**
     * Page sent to the list request; 1 or less means a fresh load, which clears mData and requests
     * a location before querying.
     */
    private var mPage = 1
    /**
     * HTML form of the coupon summary built in updateToPage; it is parsed with Html.fromHtml only
     * when the coupon window opens, so it stays empty until a detail response arrives.
     */
    private var mShowTitle: String? = ""
    private var mId: String? = ""
    private var mGroupId: String? = ""
    private var mBusId: String? = ""
    private var mNumber: String? = ""
    /**
     * These four order fields keep their defaults until a detail response overwrites them, and
     * postData sends them as they stand.
     */
    private var mLiJianMoney = "0.00"
    private var mPayMoney = "0.00"
    private var mBalance = "0.00"
    private var mPaymentId = "0"
    /**
     * Read once when the activity is created, whereas queryMoreData reads the stored card id again
     * on every request.
     */
    private var mCardId: String? = SPUtil.get("huicardid", "0")
    /**
     * JSON of the detail response's product, passed to the status screen on submit; Gson
     * serialises a null product as the text "null".
     */
    var mProduct: String? = ""
    /**
     * Returns the inverse of whatever the base class decides.
     */
    override fun hasCancel(): Boolean {
        return !super.hasCancel()
    }

    /**
     * A missing id shows a toast and finishes before base setup runs; groupId and busId may be
     * null and are then sent as null request parameters.
     */
    override fun initSetting() {
        try {
            val id = intent.getStringExtra("id")
            if (StringHandler.isEmpty(id)) {
                showToast("商品信息错误，请联系客服咨询！")
                finish()
                return
            }
            mId = id
            mGroupId = intent.getStringExtra("groupId")
            mBusId = intent.getStringExtra("busId")
            mLocationHideDialog = false
            setStatusColor("#00000000")
            super.initSetting()
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    override fun init() {
        // initSetting finished the screen for a missing id: no setup and no queries.
        if (isFinishing) return
        // Pads the root by three quarters of the status bar height, because the status bar colour
        // is set to fully transparent in initSetting; for example, an 80 px status bar gives 60 px
        // of padding.
        ViewHelper.setPadding(
            findViewById<LinearLayout>(R.id.root_container),
            (ViewHelper.getStatusHeight() * 0.75f).toInt()
        )
        findViewById<MultipleTitleBar>(R.id.mtb_title)
            .setLeftImage(R.mipmap.icon_left_black)
            .setTitle("兑换中心",
                ResourcesHelper.getDimension(R.dimen.sp_17), -0x1000000)
            .setRightThreeInvisibleImage()
        // These five views share this activity as their click listener, and onClick tells them
        // apart by id.
        val views = arrayOf<View>(
            findViewById<ImageView>(R.id.title_left_image),
            findViewById<AppCompatTextView>(R.id.tv_describe),
            findViewById<LinearLayout>(R.id.item_product_container),
            findViewById<LinearLayout>(R.id.item_coupon_container),
            findViewById<AppCompatTextView>(R.id.tv_submit)
        )
        for (i in views.indices) {
            views[i].setOnClickListener(this)
        }
        findViewById<SmartRefreshLayout>(R.id.srl_container).setEnableRefresh(true)
        findViewById<SmartRefreshLayout>(R.id.srl_container).setEnableLoadMore(true)
        findViewById<SmartRefreshLayout>(R.id.srl_container)
            .setOnRefreshListener(this)
        findViewById<SmartRefreshLayout>(R.id.srl_container)
            .setOnLoadMoreListener(this)
        findViewById<RecyclerView>(R.id.rv_container).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_container).setNestedScrollingEnabled(false)
        // Spaces the two-column grid: position 0 gets top 0, left 0, right width; position 1 gets
        // top 0, left width, right 0; position 2 starts the second row with top width, left 0,
        // right width.
        findViewById<RecyclerView>(R.id.rv_container)
            .addItemDecoration(object : RecyclerView.ItemDecoration() {
                private val counter: Int = 2
                private val width: Int = ResourcesHelper.getDimension(R.dimen.dp_6_5).toInt()
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {
                    try {
                        super.getItemOffsets(outRect, view, parent, state)
                        val position =
                            parent.getChildLayoutPosition(view)
                        // Only the first row, positions below counter, has no top gap.
                        outRect.top = if (counter > position) 0 else width
                        // Even positions sit in the left column and take the gap on their right
                        // side, while odd positions take it on their left, so the columns are
                        // split by one gap width.
                        val leftRight = position % counter == 0
                        outRect.left = if (leftRight) 0 else width
                        outRect.right = if (leftRight) width else 0
                    } catch (e: Throwable) {
                        Log.e(e)
                    }
                }
            })
        // Two spans, which matches counter in the decoration above; if one changes, the other must
        // change with it.
        val manager =
            GridLayoutManager(mContext, 2)
        findViewById<RecyclerView>(R.id.rv_container).setLayoutManager(manager)
        findViewById<RecyclerView>(R.id.rv_container)
            .setAdapter(ProductRecommendAdapter(mContext, mData)
                .setOnItemListener(object : OnItemListener.SimpleOnItemListener() {
                    // DispatchPage gets the first chance to handle the item. If it returns false,
                    // the item's uri opens in WebLoadActivity, and an empty uri shows the network
                    // toast instead.
                    override fun onItemClick(view: View, position: Int) {
                        try {
                            super.onItemClick(view, position)
                            val bean: ProductBean = mData[position]
                            if (!DispatchPage.dispatchPage(
                                    mContext,
                                    bean as ParameterBean?, ExchangeCenterActivity::class.simpleName
                                )
                            ) {
                                val intent = Intent()
                                val uri = bean.uri
                                if (StringHandler.isEmpty(uri)) {
                                    showToast(StringUtils.getNetString())
                                } else {
                                    intent.putExtra("url", uri)
                                    intent.putExtra("web_type", "1")
                                    intent.setClass(mContext, WebLoadActivity::class.java)
                                    // A negative request code means no result comes back, so
                                    // onActivityResult is not called for this launch.
                                    startActivityForResult(intent, -1)
                                }
                                Log.e(bean)
                            }
                        } catch (e: Throwable) {
                            Log.e(e)
                        }
                    }
                }).also { mAdapter = it })
        // The first load goes through onRefresh, so it always starts at page 1 with a location
        // request.
        onRefresh(findViewById<SmartRefreshLayout>(R.id.srl_container))
    }

    /**
     * Resets to page 1 so that updateListPage replaces the grid instead of appending to it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        try {
            mPage = 1
            queryData()
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * The page is advanced before the request and is not rolled back if the request fails, so the
     * next load-more asks for the page after that one.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        try {
            mPage++
            queryData()
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    override fun onClick(v: View?) {
        try {
            // A null view matches no branch and reaches the else branch, which only logs it.
            when (v?.getId()) {
                R.id.title_left_image -> finish()
                R.id.item_product_container -> Log.e("Click product successful.")
                R.id.item_coupon_container -> Log.e("Click coupon successful.")
                // Opens the coupon window with the HTML summary and the current coupon list, and
                // logs what showCouponWindow returns.
                R.id.tv_describe -> Log.e(
                    "Show window -> " + DialogHelper.showCouponWindow(
                        mContext,
                        Html.fromHtml(mShowTitle), mCoupons
                    )
                )

                // Submits the order. On success, the callback waits 1000 ms on the clicked view
                // and then routes to the exchange state screen with the product JSON, order number
                // and image URL.
                R.id.tv_submit -> postData { data ->
                    try {
                        v?.postDelayed(object : Runnable {
                            override fun run() {
                                try {
                                    val postcard =
                                        ARouter.getInstance().build("/app/ExchangeCenterStateActivity")
                                            .withString("json", mProduct)
                                    // If the response carried no data, this cast throws; the error
                                    // is logged and no navigation happens.
                                    val bean = data as ProductDataBean
                                    postcard.withString("order", bean.order)
                                    postcard.withString("url", bean.image)
                                    // Request code 9 falls inside the 0..9 range that
                                    // onActivityResult acts on, so an OK result from the state
                                    // screen closes this activity.
                                    postcard.navigation(mContext, 9)
                                } catch (e: Throwable) {
                                    Log.e(e)
                                }
                            }
                        }, 1000)
                    } catch (e: Throwable) {
                        Log.e(e)
                    }
                }

                else -> Log.e("" + v)
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * Returns the inverse of the base class's result.
     */
    override fun inspect(): Boolean {
        return !super.inspect()
    }

    /**
     * When the connection comes back, data is fetched again only if the grid is still empty; the
     * current mPage is kept.
     */
    override fun onConnected(type: Int): Int {
        try {
            if (mData.isEmpty()) {
                queryData()
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        return super.onConnected(type)
    }

    /**
     * Same refetch rule as onConnected: only an empty grid triggers queryData.
     */
    override fun <T> onValidState(`object`: T): Int {
        try {
            if (mData.isEmpty()) {
                queryData()
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        return super.onValidState(`object`)
    }

    /**
     * Every request path ends here, so this override is where the refresh and load-more indicators
     * close and the bottom bar visibility is updated.
     */
    override fun dismissDialog(): Dialog? {
        finishRefreshHandler()
        return super.dismissDialog()
    }

    /**
     * Back is routed through the title back arrow's click, which finishes the activity; other keys
     * are logged and passed to the base class.
     */
    override fun onKeyDown(code: Int, event: KeyEvent?): Boolean {
        try {
            if (code == KeyEvent.KEYCODE_BACK) {
                onClick(findViewById<View>(R.id.title_left_image))
                return true
            }
            Log.e("" + code + " -> " + event)
        } catch (e: Throwable) {
            Log.e(e)
        }
        return super.onKeyDown(code, event)
    }

    /**
     * Request codes outside 0..9 are only logged. Within that range, RESULT_OK passes the returned
     * data on to this activity's caller and closes the screen, and other result codes do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode < 0 || 9 < requestCode) {
                Log.e("" + requestCode + " -> " + resultCode + " -> " + data)
            } else if (RESULT_OK == resultCode) {
                setResult(RESULT_OK, data)
                onClick(findViewById<View>(R.id.title_left_image))
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * Updates visibility after each request and then stops both indicators.
     */
    private fun finishRefreshHandler() {
        try {
            val empty = mData.isEmpty()
            // The bottom submit area is shown only while the grid has at least one product.
            ViewHelper.setVisibility(findViewById<View>(R.id.bottom_container), !empty)
            // hasVisible returns true, so the refresh layout stays shown and tv_tips stays hidden.
            val valid = hasVisible()
            ViewHelper.setVisibility(findViewById<View>(R.id.srl_container), valid)
            ViewHelper.setVisibility(findViewById<View>(R.id.tv_tips), !valid)
            val refresh = findViewById<SmartRefreshLayout?>(R.id.srl_container)
            // Load-more is closed after every request, whichever page was fetched, so later pages
            // can still be requested.
            refresh?.finishLoadMore()
            refresh?.finishRefresh()
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * Each section has its own try block, so a failure in one part, such as the coupon list, does
     * not stop the later sections; null data leaves every field and view unchanged.
     */
    private fun updateToPage(data: ProductDataBean?) {
        if (null == data) {
            return
        }
        try {
            mCoupons.clear()
            val coupon = data.coupon
            if (null != coupon) {
                mCoupons.addAll(coupon)
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        try {
            val size = mCoupons.size
            val userNumber: Int = data.use
            mShowTitle =
                "共有<font color='#FF561B'>" + size + "张抵扣券</font>，本月可用" + userNumber + "张"
            // The on-page label uses the same counts as mShowTitle but without markup.
            findViewById<TextView>(R.id.tv_describe).setText("共有" + size + "张抵扣券，本月可用" + userNumber + "张")
            // Month used to filter coupons: the response's time when present, otherwise the
            // current year and month in yyyy-MM form.
            val currentDate = data.time
                ?: SimpleDateFormat("yyyy-MM").format(
                    Date()
                )
            // Every coupon whose effectDate starts with that month writes into the same single
            // card, so the last match is what stays shown; no match leaves the card and tv_state
            // as they were.
            for (bean in mCoupons) {
                val state = bean.effectDate ?: "unknown"
                if (!state.startsWith(currentDate)) {
                    continue
                }
                ViewHelper.setVisibility(findViewById<View>(R.id.tv_state), true)
                findViewById<TextView>(R.id.tv_title).setText(bean.numDesc)
                findViewById<TextView>(R.id.tv_subtitle).setText(bean.desc)
                findViewById<TextView>(R.id.tv_alias_name).setText(bean.title)
                findViewById<TextView>(R.id.tv_date).setText(bean.effectDate)
                findViewById<TextView>(R.id.tv_tip).setText("兑换成功不退款，不找零")
                findViewById<TextView>(R.id.tv_state).setText("待使用")
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        try {
            mBalance = data.balance
            val payments = data.pays
            // The last pay entry whose type contains the fixed marker text sets mPaymentId; with
            // no such entry, the previous value is kept, which is "0" on the first load.
            for (bean in payments) {
                val name = bean.type ?: "type"
                if (name.contains("微信")) {
                    mPaymentId = bean.paymentId
                }
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        try {
            // The last non-null group entry sets the reduction amount that postData sends.
            for (bean in data.group) {
                if (null != bean) {
                    mLiJianMoney = bean.dandanlijian_money
                }
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        // mProduct is updated even for a null product, but in that case the card views and
        // mNumber/mPayMoney keep their earlier values.
        val bean: ProductBean? = data.product
        try {
            mProduct = Gson().toJson(bean)
        } catch (e: Throwable) {
            Log.e(e)
        }
        if (null == bean) {
            return
        }
        try {
            ViewHelper.setVisibility(findViewById<View>(R.id.hybrid_container), true)
            ImageHelper.imageLoader(
                mContext,
                findViewById<AppCompatImageView>(R.id.iv_image), bean.image,
                3, R.mipmap.default_image
            )
            // A missing number is treated as 1 for both the label and the order quantity.
            val number = bean.number ?: "1"
            mNumber = number
            findViewById<TextView>(R.id.tv_number).setText("数量：" + number)
            val price = bean.price ?: "0.00"
            Log.e("Price -> $price")
            // The order pays the sale value, while tv_price shows price; the two can differ.
            mPayMoney = bean.sale
            findViewById<TextView>(R.id.tv_price).setText("价值：" + PriceHelper.formatShow(price) + '元')
            findViewById<TextView>(R.id.tv_name).setText(bean.name)
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * A page of 1 or less replaces the grid and a later page appends to it; null items leave the
     * list as it was, but the adapter is still notified.
     */
    private fun updateListPage(value: ProductDataBean?) {
        if (null == value) {
            return
        }
        try {
            if (1 >= mPage) {
                mData.clear()
            }
            val list = value.items
            if (null != list) {
                mData.addAll(list)
            }
            mAdapter!!.notifyDataSetChanged()
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * Both location outcomes and a thrown location request all lead to queryOrder, so the detail
     * request always goes out on page 1; later pages skip the location step entirely.
     */
    private fun queryData() {
        try {
            val caller = {
                try {
                    queryOrder()
                } catch (e: Throwable) {
                    Log.e(e)
                }
            }
            if (1 < mPage) {
                caller()
            } else {
                try {
                    MapHandler.requestLocation(
                        mContext,
                        object : BDLocationHelper.BDLocationCallback {
                            override fun successful(location: BDLocation?) {
                                caller()
                            }

                            override fun failure() {
                                caller()
                            }
                        })
                } catch (e: Throwable) {
                    caller()
                    Log.e(e)
                }
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * Runs before every grid page, including load-more pages, and on success it chains
     * queryMoreData. The dialog is therefore dismissed at the end of that chain, or here when the
     * status handler, a failure or an exception ends the flow early.
     */
    private fun queryOrder() {
        try {
            if (!AppHelper.hasConnected()) {
                this.showToast(StringUtils.getNetString())
                dismissDialog()
            } else {
                if (!this.hasVisible()) {
                    showDialog()
                }
                val application = HuiApplication.getInstance()
                // The same user and token values are sent under two names each, as the server
                // expects them.
                RequestHelper.execute(
                    OkGo.post<ProductRespBean?>(
                        ServerMatcher.buildServer(
                            "/TalvoLix_Api/ClientSide/SkecillPay.php"
                        )
                    )
                        .tag(mContext)
                        .params("userId", application.userId_2)
                        .params("zzUserID", application.getzUserId())
                        .params("uid", application.userId_2)
                        .params("uuid", application.getzUserId())
                        .params("token", application.getTocken())
                        .params("groupId", mGroupId)
                        .params("busId", mBusId)
                        .params("skecillId", mId), object :
                        Callback<ProductRespBean?, Throwable> {
                        override fun onSuccessful(value: ProductRespBean?) {
                            try {
                                // A true result means the status handler has dealt with the
                                // response itself, so the page is not updated and no list request
                                // follows.
                                if (StatusHandler.statusCodeHandler(
                                        mContext, value
                                    )
                                ) {
                                    dismissDialog()
                                    return
                                }
                                val data = value?.data
                                updateToPage(data)
                                queryMoreData()
                            } catch (e: Throwable) {
                                dismissDialog()
                                Log.e(e)
                            }
                        }

                        override fun onFailure(throwable: Throwable?) {
                            showToast(StringUtils.getNetString())
                            Log.e(throwable)
                            dismissDialog()
                        }
                    })
            }
        } catch (e: Throwable) {
            this.showToast(StringUtils.getNetString())
            this.dismissDialog()
            Log.e(e)
        }
    }

    /**
     * Shows the loading dialog only when the grid is empty, so load-more and refresh over existing
     * items rely on the refresh layout's own indicator. classId and proType are fixed, and mPage
     * selects the page.
     */
    private fun queryMoreData() {
        try {
            if (!AppHelper.hasConnected()) {
                this.showToast(StringUtils.getNetString())
                dismissDialog()
            } else {
                if (mData.isEmpty()) {
                    showDialog()
                }
                val application = HuiApplication.getInstance()
                RequestHelper.execute(
                    OkGo.post<ProductRespBean?>(
                        ServerMatcher.buildServer("/TalvoLix_Api/ClientSide/classShop.php")
                    )
                        .tag(mContext).params("userId", application.userId_2)
                        .params("zzUserID", application.getzUserId())
                        .params("uid", application.userId_2)
                        .params("uuid", application.getzUserId())
                        .params("token", application.getTocken())
                        .params("cardId", SPUtil.get("huicardid", "0"))
                        .params("classId", "0")
                        .params("longitude", mLongitude)
                        .params("latitude", mLatitude)
                        .params("proType", "30")
                        .params("page", mPage), object :
                        Callback<ProductRespBean?, Throwable> {
                        override fun onSuccessful(value: ProductRespBean?) {
                            try {
                                // The grid is updated only when the status handler returns false,
                                // but the dialog and indicators are closed whatever the outcome.
                                if (!StatusHandler.statusCodeHandler(
                                        mContext, value
                                    )
                                ) {
                                    val data = value?.data
                                    updateListPage(data)
                                }
                            } catch (e: Throwable) {
                                Log.e(e)
                            }
                            dismissDialog()
                        }

                        override fun onFailure(throwable: Throwable?) {
                            showToast(StringUtils.getNetString())
                            Log.e(throwable)
                            dismissDialog()
                        }
                    })
            }
        } catch (e: Throwable) {
            this.showToast(StringUtils.getNetString())
            this.dismissDialog()
            Log.e(e)
        }
    }

    /**
     * Sends an order built from the fields stored by updateToPage and the current location. On a
     * response the status handler does not take, it shows the server message and passes the
     * response data to caller; the dialog closes in every case.
     */
    private fun <R> postData(caller: (Any?) -> R) {
        try {
            if (!AppHelper.hasConnected()) {
                this.showToast(StringUtils.getNetString())
                dismissDialog()
            } else {
                showDialog()
                val application = HuiApplication.getInstance()
                RequestHelper.execute(
                    OkGo.post<ProductRespBean?>(
                        ServerMatcher.buildServer("/TalvoLix_Api/orderApi/order_action.php")
                    )
                        .tag(mContext)
                        .params("userId", application.userId_2)
                        .params("zzUserID", application.getzUserId())
                        .params("uid", application.userId_2)
                        .params("uuid", application.getzUserId())
                        .params("token", application.getTocken())
                        .params("type", "2")
                        .params("seckill_id", mGroupId)
                        .params("payment_id", mPaymentId)
                        .params("use_balance", mBalance)
                        .params("num", mNumber)
                        .params("pay_money", mPayMoney)
                        .params("card_id", mCardId)
                        .params("lijianMoney", mLiJianMoney)
                        .params("longitude", mLongitude)
                        .params("latitude", mLatitude),
                    object : Callback<ProductRespBean?, Throwable> {
                        override fun onSuccessful(value: ProductRespBean?) {
                            try {
                                if (!StatusHandler.statusCodeHandler(
                                        mContext, value
                                    )
                                ) {
                                    this@ExchangeCenterActivity.showToast(value?.msg)
                                    Log.e("Invoke caller -> " + caller(value?.data))
                                }
                            } catch (e: Throwable) {
                                Log.e(e)
                            }
                            dismissDialog()
                        }

                        override fun onFailure(throwable: Throwable?) {
                            this@ExchangeCenterActivity.showToast(StringUtils.getNetString())
                            Log.e(throwable)
                            dismissDialog()
                        }
                    })
            }
        } catch (e: Throwable) {
            this.showToast(StringUtils.getNetString())
            this.dismissDialog()
            Log.e(e)
        }
    }

    private fun hasVisible(v: View? = findViewById<View>(R.id.hybrid_container)): Boolean {
        return true
    }

    /**
     * Layout that supplies every view id looked up in this activity.
     */
    override fun getContentViewId(): Int {
        return R.layout.activity_exchange_center
    }
}
