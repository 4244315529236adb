/*
 * Shows an exchange-success screen: it checks three intent extras (order, QR image url, product
 * JSON), shows the parsed product, and lists recommended products in a paged two-column grid below
 * it. initSetting must succeed before init builds the views and starts the first load through
 * onRefresh. onRefresh and onLoadMore set mPage and call queryData, whose reply goes to
 * updateToPage. Every exit of queryData ends in dismissDialog, which is overridden to run
 * finishRefreshHandler so the refresh layout and the visible views settle after each request. The
 * "完成" title action and the back key both finish with RESULT_OK, and the submit button opens the
 * QR image dialog.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ProductBean
import com.lorrilio.lifes.talvolix.override.api.beans.resp.ProductStateRespBean
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.ProductStateDataBean
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper
import com.lorrilio.lifes.talvolix.override.ui.adapter.ProductRecommendAdapter
import com.lorrilio.lifes.talvolix.override.widget.ImageDialog
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar
import com.lorrilio.lifes.talvolix.ui.home.WebLoadActivity
import com.lorrilio.lifes.talvolix.utils.SPUtil

/**
 * Listens for pull-to-refresh, load-more and clicks itself, so one instance holds the paging state
 * that all of those callbacks share.
 */
class ExchangeCenterStateActivity : LocationActivity(),
        OnRefreshLoadMoreListener, View.OnClickListener {

    /**
     * List given to the adapter and read by position in the item click handler; updateToPage
     * changes it in place (clear or append) and then notifies the adapter.
     */
    private val mData = arrayListOf<ProductBean>()
    /**
     * Assigned only when initSetting parses the JSON extra; reading it before then throws, and the
     * try block in init catches that.
     */
    private lateinit var mProduct: ProductBean
    private lateinit var mAdapter: Adapter<*, *>

    private var mOrder = ""
    /**
     * QR image url from the "url" extra, passed to the submit dialog.
     */
    private var mQrImage = ""
    /**
     * Copied from the product's store in init and shown as the QR dialog's store name.
     */
    private var mStoreName = ""
    /**
     * 1-based page number; onLoadMore raises it before the request and each failure path lowers it
     * again, never below 1.
     */
    private var mPage = 1

    override fun hasCancel(): Boolean {
        return !super.hasCancel()
    }

    override fun initSetting() {
        // Indices follow the extras: 0 is the order, 1 the QR image url, 2 the product JSON.
        try {
            val args: Array<String?> = arrayOf(
                    intent.getStringExtra("order"),
                    intent.getStringExtra("url"),
                    intent.getStringExtra("json")
            )
            // If any of the three extras is empty, a toast is shown, the activity finishes and the
            // method returns without calling super.initSetting.
            for (index in args.indices) {
                if (StringHandler.isEmpty(args[index])) {
                    showToast("商品信息错误，请联系客服咨询！")
                    finish()
                    return
                }
            }
            super.initSetting()
            // Fully transparent ARGB, so the status bar shows the content behind it.
            setStatusColor("#00000000")
            // Malformed JSON throws here; the catch logs it and mProduct stays unset.
            mProduct = Gson().fromJson(args[2], ProductBean::class.java)
            mQrImage = args[1]!!
            mOrder = args[0]!!
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    override fun init() {
        // Top padding is 75% of the status bar height, truncated; for example 96 px gives 72 px.
        ViewHelper.setPadding(
                findViewById<LinearLayout>(R.id.root_container),
                (ViewHelper.getStatusHeight() * 0.75f).toInt()
        )

        findViewById<MultipleTitleBar>(R.id.mtb_title)
                .setLeftInvisibleImage()
                .setTitle("兑换成功",
                        ResourcesHelper.getDimension(R.dimen.sp_17), Color.BLACK)
                .setRightText("完成",
                        ResourcesHelper.getDimension(R.dimen.sp_15), Color.BLACK)

        // All three views send clicks to this activity's onClick, which tells them apart by id.
        for (view in arrayOf<View>(
                findViewById<TextView>(R.id.title_right_name),
                findViewById<LinearLayout>(R.id.item_product_container),
                findViewById<AppCompatTextView>(R.id.tv_submit)
        )) view.setOnClickListener(this)
        findViewById<SmartRefreshLayout>(R.id.srl_container)
                .setEnableRefresh(true)
        findViewById<SmartRefreshLayout>(R.id.srl_container)
                .setEnableLoadMore(true)
        findViewById<SmartRefreshLayout>(R.id.srl_container)
                .setOnRefreshListener(this)
        findViewById<SmartRefreshLayout>(R.id.srl_container)
                .setOnLoadMoreListener(this)
        findViewById<RecyclerView>(R.id.rv_container)
                .setHasFixedSize(true)
        // Turned off so the grid does not run its own nested scrolling inside the refresh
        // container.
        findViewById<RecyclerView>(R.id.rv_container)
                .isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.rv_container)
                .addItemDecoration(object : RecyclerView.ItemDecoration() {
                    // Spacing in pixels from a dimension resource, truncated to an int.
                    private val WIDTH = ResourcesHelper.getDimension(R.dimen.dp_6_5).toInt()

                    override fun getItemOffsets(
                            outRect: Rect, view: View,
                            parent: RecyclerView, state: RecyclerView.State
                    ) {
                        try {
                            super.getItemOffsets(outRect, view, parent, state)
                            // Worked values with W as the spacing: position 0 gets top 0, left 0,
                            // right W; position 3 gets top W, left W, right 0. Columns are 2W
                            // apart and rows W apart, and the first row has no top gap.
                            val position = parent.getChildLayoutPosition(view)
                            outRect.top = if (position >= 2) WIDTH else 0
                            // Even positions are the left column because the manager below uses
                            // two spans.
                            val isFirstColumn = position % 2 == 0
                            outRect.left = if (isFirstColumn) 0 else WIDTH
                            outRect.right = if (isFirstColumn) WIDTH else 0
                        } catch (e: Throwable) {
                            Log.e(e)
                        }
                    }
                })
        val manager = GridLayoutManager(mContext, 2)
        findViewById<RecyclerView>(R.id.rv_container).layoutManager = manager
        mAdapter = (ProductRecommendAdapter(mContext, mData)
                .setOnItemListener(object : OnItemListener.SimpleOnItemListener() {
                    override fun onItemClick(view: View, position: Int) {
                        try {
                            super.onItemClick(view, position)
                            val bean = mData[position]
                            // DispatchPage gets the first chance to open the item; only when it
                            // returns false does the code fall back to the web page for the item's
                            // uri.
                            if (!DispatchPage.dispatchPage(
                                            mContext, bean, ExchangeCenterStateActivity::class.simpleName
                                    )
                            ) {
                                val intent = Intent()
                                val url = bean.uri
                                // A missing uri shows the network error toast instead of opening
                                // an empty page.
                                if (StringHandler.isEmpty(url)) showToast(StringUtils.getNetString())
                                else {
                                    intent.putExtra("url", url)
                                    intent.putExtra("web_type", "1")
                                    intent.setClass(mContext, WebLoadActivity::class.java)
                                    // A negative request code makes Android start the activity
                                    // without delivering a result back here.
                                    startActivityForResult(intent, -1)
                                }
                                Log.e(bean)
                            }
                        } catch (e: Throwable) {
                            Log.e(e)
                        }
                    }
                })) as Adapter<*, *>
        findViewById<RecyclerView>(R.id.rv_container).adapter = mAdapter

        try {
            ImageHelper.imageLoader(mContext,
                    findViewById<AppCompatImageView>(R.id.iv_image),
                    mProduct.image, 3, R.mipmap.default_image
            )
            findViewById<AppCompatTextView>(R.id.tv_price)
                    .text = "价值：${PriceHelper.formatShow(mProduct.price ?: "0.00")}元"
            findViewById<AppCompatTextView>(R.id.tv_number).text = "数量：${mProduct.number}"
            findViewById<AppCompatTextView>(R.id.tv_name).text = mProduct.name

            mStoreName = mProduct.store
        } catch (e: Throwable) {
            Log.e(e)
        }

        // The first load goes through onRefresh so the page starts at 1.
        onRefresh(findViewById<SmartRefreshLayout>(R.id.srl_container))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        try {
            mPage = 1
            queryData()
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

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
            when (v?.id) {
                R.id.title_right_name -> {
                    // Reports RESULT_OK to the caller before closing.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                R.id.item_product_container -> {
                    // Clicking the product card only logs.
                    Log.e("Click product successful.")
                }
                R.id.tv_submit -> {
                    // Shows the QR image with the caption and the store name saved in init.
                    ImageDialog(mContext).showDialog(
                            mQrImage, "出示核销二维码给商家", mStoreName
                    )
                }
                else -> {
                    Log.e(v.toString())
                }
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    override fun inspect(): Boolean {
        return !super.inspect()
    }

    /**
     * 网络连接后，若无数据则重新加载
     */
    override fun onConnected(type: Int): Int {
        // Reloads only when the list is still empty, so a reconnect does not refetch a list that
        // is already shown.
        try {
            if (mData.isEmpty()) queryData()
        } catch (e: Throwable) {
            Log.e(e)
        }
        return super.onConnected(type)
    }

    /**
     * Same reload-if-empty rule as onConnected, applied when the base class reports a valid state.
     */
    override fun <T> onValidState(value: T): Int {
        try {
            if (mData.isEmpty()) queryData()
        } catch (e: Throwable) {
            Log.e(e)
        }
        return super.onValidState(value)
    }

    /**
     * Each call to dismissDialog, including those from queryData, also stops the refresh and
     * load-more indicators.
     */
    override fun dismissDialog(): Dialog? {
        finishRefreshHandler()
        return super.dismissDialog()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        try {
            // Back goes through the "完成" handler so it also returns RESULT_OK; returning true
            // consumes the key.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onClick(findViewById<TextView>(R.id.title_right_name))
                return true
            }
            Log.e("$keyCode -> $event")
        } catch (e: Throwable) {
            Log.e(e)
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun finishRefreshHandler() {
        try {
            // The bottom container is shown only when at least one item is loaded.
            ViewHelper.setVisibility(findViewById<LinearLayout>(R.id.bottom_container), mData.isNotEmpty())

            // When connected, the list is shown and the tips text hidden; when offline, the
            // reverse.
            val status = AppHelper.hasConnected()
            ViewHelper.setVisibility(findViewById<SmartRefreshLayout>(R.id.srl_container), status)
            ViewHelper.setVisibility(findViewById<AppCompatTextView>(R.id.tv_tips), !status)

            findViewById<SmartRefreshLayout?>(R.id.srl_container)?.run {
                finishLoadMoreWithNoMoreData()
                finishRefresh()
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    private fun updateToPage(data: ProductStateDataBean?) {
        try {
            // Null data leaves the list as it is; page 1 or lower replaces the items and later
            // pages append. Page 1 with null items still clears the list.
            if (data == null) return
            if (mPage <= 1) mData.clear()
            data.items?.let { mData.addAll(it) }
            mAdapter.notifyDataSetChanged()
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    private fun queryData() {
        try {
            // Offline requests undo the load-more increment, so page 3 goes back to 2 and page 1
            // stays 1.
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString())
                if (mPage > 1) mPage--
                dismissDialog()
                return
            }
            // The blocking dialog is shown only when nothing is loaded yet; a pull-refresh over
            // existing items relies on the layout's own indicator.
            if (mData.isEmpty()) showDialog()
            val application = HuiApplication.getInstance()
            // Posts the user ids, token, saved card id (defaulting to "0"), the location fields
            // inherited from the base activity, fixed class and product type values, and the
            // current page.
            val request = OkGo.post<ProductStateRespBean>(
                    ServerMatcher.buildServer("/TalvoLix_Api/ClientSide/classShop.php"))
                    .tag(mContext)
                    .params("userId", application.userId_2)
                    .params("zzUserID", application.getzUserId())
                    .params("uid", application.getUserId_2())
                    .params("uuid", application.getzUserId())
                    .params("cardId",
                            (SPUtil.get("huicardid", "0") as String))
                    .params("token", application.tocken)
                    .params("classId", "0")
                    .params("longitude", mLongitude)
                    .params("latitude", mLatitude)
                    .params("proType", "30")
                    .params("page", mPage)
            RequestHelper.execute(request, object : Callback<ProductStateRespBean, Throwable> {
                override fun onSuccessful(value: ProductStateRespBean?) {
                    try {
                        // Data is applied only when statusCodeHideHandler returns false; a true
                        // result on a later page rolls mPage back.
                        if (!StatusHandler.statusCodeHideHandler(mContext, value)) {
                            updateToPage(value?.data)
                        } else if (mPage > 1) mPage--
                    } catch (e: Throwable) {
                        Log.e(e)
                    }
                    // Placed outside the try so the dialog and refresh state are dismissed even if
                    // updating the page throws.
                    dismissDialog()
                }

                override fun onFailure(throwable: Throwable) {
                    showToast(StringUtils.getNetString())
                    Log.e(throwable)
                    if (mPage > 1) mPage--
                    dismissDialog()
                }
            })
        } catch (e: Throwable) {
            // Exceptions thrown while building or sending the request are handled like a failed
            // response: toast, page rollback and dismissal.
            showToast(StringUtils.getNetString())
            if (mPage > 1) mPage--
            dismissDialog()
            Log.e(e)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_exchange_center_state
    }
}
