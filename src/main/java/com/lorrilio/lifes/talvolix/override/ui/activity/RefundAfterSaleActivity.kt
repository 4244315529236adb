/*
 * Shows the refund and after-sale records of one order and lets the user cancel the refund, delete
 * it, call support or open a record's page. initSetting reads the order and type from the intent.
 * init wires the title bar and a RecyclerView whose adapter shares mData, then loads the list with
 * queryData. queryData, postOrder and postDelete each check connectivity, show a dialog, post a
 * form through RequestHelper and end in dismissDialog. The overridden dismissDialog refreshes the
 * visibility of the list and the empty tip, and onConnected and onValidState reload the list while
 * mData is empty.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity

import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talvolix.commonlib.callback.common.OnItemListener
import com.talvolix.commonlib.callback.view.DialogCallback
import com.talvolix.commonlib.helper.IntentHelper
import com.talvolix.commonlib.helper.Log
import com.talvolix.commonlib.helper.ResourcesHelper
import com.talvolix.commonlib.util.StringUtils
import com.talvolix.network.base.RequestHelper
import com.talvolix.network.bean.BaseRespBean
import com.talvolix.network.handler.Callback
import com.talvolix.network.handler.StatusHandler
import com.talvolix.network.helper.TipsHelper
import com.lzy.okgo.OkGo
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.lorrilio.lifes.talvolix.HuiApplication
import com.lorrilio.lifes.talvolix.R
import com.lorrilio.lifes.talvolix.base.BaseActivity
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AfterSaleBean
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ParameterBean
import com.lorrilio.lifes.talvolix.override.api.beans.resp.AfterSaleRespBean
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.AfterSaleDataBean
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper
import com.lorrilio.lifes.talvolix.override.ui.adapter.RefundAfterSaleAdapter
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar
import com.lorrilio.lifes.talvolix.widget.PhoneWidget

/**
 * 退款/售后页面
 */
class RefundAfterSaleActivity : BaseActivity(), View.OnClickListener {

    /**
     * Both values are sent with the list request, the order also with cancel and delete. They are
     * set only when the intent is present and reading it does not throw.
     */
    private lateinit var mType: String
    private lateinit var mOrder: String
    /**
     * The same list instance is handed to RefundAfterSaleAdapter, so updateToPage changes it in
     * place and then notifies the adapter. Its emptiness also decides whether the empty tip shows
     * and whether the list is queried again.
     */
    private val mData = mutableListOf<AfterSaleBean>()
    /**
     * Assigned in init and used only by updateToPage for notifyDataSetChanged; if updateToPage ran
     * before init, the uninitialized access would throw and be logged by its catch.
     */
    private lateinit var mAdapter: Adapter<*, *>

    /**
     * The base setup runs first, then the intent values are read. A missing type falls back to
     * "0". If reading throws, the error is only logged and the lateinit fields stay unset, so a
     * later access to them throws inside the request methods and is logged there.
     */
    override fun initSetting() {
        try {
            super.initSetting()
            //设置状态栏颜色
            setStatusColor("#00000000")
            val intent = intent
            if (null != intent) {
                mOrder = IntentHelper.getValue(intent, "order")
                mType = IntentHelper.getValue(intent, "type", "0")
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * Unlike the other overrides, this method has no try/catch, so a missing view id here
     * propagates as an exception.
     */
    override fun init() {

        findViewById<ImageView>(R.id.title_left_image).setOnClickListener(this)
        val rootContainer: ConstraintLayout = findViewById(R.id.root_container)
        // Pads the root by three quarters of the status bar height, truncated; for example a
        // height of 25 gives 18.75, which becomes 18.
        val statusHeight = (ViewHelper.getStatusHeight() * 0.75f).toInt()
        ViewHelper.setPadding(rootContainer, statusHeight)
        val mtbTitle: MultipleTitleBar = findViewById(R.id.mtb_title)
        mtbTitle.setLeftImage(R.mipmap.arrow_left)
            .setTitle(
                "退款售后", ResourcesHelper.getDimension(
                    R.dimen.sp_17
                ), Color.parseColor("#222222")
            )
            .setRightThreeInvisibleImage()

        val recyclerView: RecyclerView = findViewById(R.id.rv_container)
        // Scroll events from the list are not passed on to a nested-scrolling parent.
        recyclerView.isNestedScrollingEnabled = false
        val layoutManager = LinearLayoutManager(mContext)
        recyclerView.layoutManager = layoutManager
        val adapter = RefundAfterSaleAdapter(mContext, mData)
        mAdapter = adapter
        // setOnItemListener returns the adapter, so the result of the chained call is what gets
        // installed on the RecyclerView.
        recyclerView.adapter = adapter
            .setOnItemListener(object : OnItemListener.SimpleOnItemListener() {

                // Passed to DispatchPage as the identifier of the calling page.
                val name = RefundAfterSaleActivity::class.java.simpleName

                // position indexes mData directly, so an out-of-range position throws and is only
                // logged. The branch is chosen by the id of the clicked child view, and any other
                // id falls through to page dispatch, which casts the bean to ParameterBean; a
                // failed cast is likewise caught and logged.
                override fun onItemClick(v: View?, position: Int) {
                    try {
                        super.onItemClick(v, position)
                        val bean = mData[position]
                        when (v?.id) {
                            // Deleting asks for confirmation first, while cancelling below does
                            // not.
                            R.id.layout_delete -> {
                                //删除
                                TipsHelper.showDialog(
                                    mContext,
                                    "温馨提示",
                                    "删除后不可恢复，确认删除\n订单吗？",
                                    "取消",
                                    "确定",
                                    object : DialogCallback {
                                        override fun onClick(pos: Int, vararg arg: Any?) {
                                            try {
                                                // The dialog is dismissed whichever button was
                                                // pressed.
                                                DialogCallback.dismiss(*arg)
                                                // Only position 1 starts the delete request; any
                                                // other position just closes the dialog.
                                                if (pos == 1) {
                                                    // The request sends the page's mOrder, not a field
                                                    // of the clicked bean.
                                                    postDelete()
                                                }
                                            } catch (e: Throwable) {
                                                Log.e(e)
                                            }
                                        }
                                    })
                            }
                            // The support popup is filled from the clicked record's time and
                            // phone.
                            R.id.layout_cervice_telephone -> {
                                //客服电话
                                val phoneWidget = PhoneWidget.build(
                                    mContext,
                                    mapOf(
                                        Pair("time", bean.time),
                                        Pair("phone", bean.phone)
                                    )
                                )
                                phoneWidget?.run {
                                    // The popup is anchored to the window's decor view when there
                                    // is one, and to the root container otherwise.
                                    val window =
                                        mContext.window?.decorView
                                            ?: findViewById<ConstraintLayout>(R.id.root_container)
                                    showAtLocation(window, Gravity.CENTER, 0, 0)
                                }
                            }
                            // Cancelling sends refund_type 1 for mOrder straight away, without a
                            // confirmation step.
                            R.id.tv_left_cancel_button -> {
                                //取消订单
                                postOrder()
                            }
                            else -> {
                                //分发页面跳转
                                val result = DispatchPage.dispatchPage(
                                    mContext,
                                    bean as ParameterBean,
                                    name
                                )
                                // A false result is only logged; there is no other navigation.
                                if (!result) Log.e( "Custom...")
                            }
                        }
                        // Each click that does not throw is logged together with its bean.
                        Log.e(bean)
                    } catch (e: Throwable) {
                        Log.e(e)
                    }
                }

            })

        //初始查询数据
        queryData()

    }

    /**
     * Only the back image is registered with this listener; any other view id is just logged.
     */
    override fun onClick(v: View?) {
        try {
            when (v?.id) {
                R.id.title_left_image -> {
                    finish()
                }
                else -> {
                    Log.e("${v?.id} -> $v")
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
     * On reconnect the list is loaded only if it is still empty, so records already shown are not
     * reloaded. The base result is returned unchanged.
     */
    override fun onConnected(type: Int): Int {
        try {
            //当前联网的时候，数据为空则调用接口
            if (mData.isEmpty()) {
                queryData()
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        return super.onConnected(type)
    }

    /**
     * Works the same way as onConnected: an empty list triggers a new query before the base result
     * is returned.
     */
    override fun <T> onValidState(value: T): Int {
        try {
            //数据为空时重新调用接口
            if (mData.isEmpty()) {
                queryData()
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        return super.onValidState(value)
    }

    /**
     * Every request path calls this on success, failure and the offline branch, so the empty tip
     * and the list are updated after every attempt. The update happens before the base class
     * dismisses the dialog.
     */
    override fun dismissDialog(): Dialog? {
        finishRefreshHandler()
        return super.dismissDialog()
    }

    /**
     * 结束刷新的处理
     */
    private fun finishRefreshHandler() {
        // An empty mData shows the tip and hides the refresh layout, and a non-empty one does the
        // reverse. In both cases the outer content container is forced visible.
        try {
            val tips = mData.isEmpty()
            val tvTips: AppCompatTextView = findViewById(R.id.tv_tips)
            ViewHelper.setVisibility(tvTips, tips)
            val srlContainer: SmartRefreshLayout = findViewById(R.id.srl_container)
            ViewHelper.setVisibility(srlContainer, !tips)
            val contentContainer: FrameLayout = findViewById(R.id.content_container)
            contentContainer.visibility = View.VISIBLE
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * 更新到页面上
     */
    private fun updateToPage(value: AfterSaleDataBean?) {
        // A null value leaves mData as it was but still notifies the adapter. A non-null value
        // whose items are null clears the list, so the next dismissDialog shows the empty tip.
        try {
            if (null != value) {
                mData.clear()
                value.items?.run {
                    mData.addAll(this)
                }
                Log.e("$value -> $value")
            }
            mAdapter.notifyDataSetChanged()
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * 查询退款售后数据
     */
    private fun queryData() {
        try {
            // When offline, dismissDialog is called without a matching showDialog so that the
            // empty or list state is still applied.
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString())
                dismissDialog()
            } else {
                showDialog()
                val instance = HuiApplication.getInstance()
                // Requests are tagged with mContext so that OkGo can cancel them by that tag.
                RequestHelper.execute(
                    OkGo.post<AfterSaleRespBean>(ServerMatcher.buildServer("/TalvoLix_Api/ClientSide/UUInfo.php"))
                        .tag(mContext)
                        .params("uid", instance.userId_2)
                        .params("uuid", instance.getzUserId())
                        .params("token", instance.tocken)
                        .params("order_id", mOrder)
                        .params("type", mType),
                    object : Callback<AfterSaleRespBean, Throwable> {
                        // The data is applied only when statusCodeHandler returns false.
                        // dismissDialog sits outside the try so that it runs even if the update
                        // throws.
                        override fun onSuccessful(value: AfterSaleRespBean?) {
                            try {
                                val result = StatusHandler.statusCodeHandler(mContext, value)
                                if (!result) {
                                    updateToPage(value?.data)
                                }
                            } catch (e: Throwable) {
                                Log.e(e)
                            }
                            dismissDialog()
                        }

                        // On failure the list stays as it was, and dismissDialog still resolves
                        // the tip and list visibility.
                        override fun onFailure(throwable: Throwable?) {
                            Log.e(throwable)
                            dismissDialog()
                        }

                    })
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * 取消订单
     */
    fun postOrder() {
        // Posts to the same endpoint and with the same fields as postDelete but with refund_type
        // 1. It neither finishes the page nor reloads the list afterwards.
        try {
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString())
                dismissDialog()
            } else {
                showDialog()
                val instance = HuiApplication.getInstance()
                RequestHelper.execute(
                    OkGo.post<BaseRespBean>(ServerMatcher.buildServer("/TalvoLix_Api/orderApi/order_refund.php"))
                        .tag(mContext)
                        .params("userId", instance.userId_2)
                        .params("zzUserID", instance.getzUserId())
                        .params("token", instance.tocken)
                        .params("order_id", mOrder)
                        .params("refund_type", 1),
                    object : Callback<BaseRespBean, Throwable> {
                        override fun onSuccessful(value: BaseRespBean?) {
                            try {
                                val result = StatusHandler.statusCodeHandler(mContext, value)
                                if (!result) {
                                    // Only the server message is shown; the displayed records stay
                                    // as they were until the next query.
                                    showToast(value?.msg)
                                }
                            } catch (e: Throwable) {
                                Log.e(e)
                            }
                            dismissDialog()
                        }

                        override fun onFailure(throwable: Throwable?) {
                            Log.e(throwable)
                            dismissDialog()
                        }

                    })
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * 删除退款售后
     */
    fun postDelete() {
        // Identical to postOrder apart from refund_type 2 and closing the page when
        // statusCodeHandler returns false.
        try {
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString())
                dismissDialog()
            } else {
                showDialog()
                val instance = HuiApplication.getInstance()
                RequestHelper.execute(
                    OkGo.post<BaseRespBean>(ServerMatcher.buildServer("/TalvoLix_Api/orderApi/order_refund.php"))
                        .tag(mContext)
                        .params("userId", instance.userId_2)
                        .params("zzUserID", instance.getzUserId())
                        .params("token", instance.tocken)
                        .params("order_id", mOrder)
                        .params("refund_type", 2),
                    object : Callback<BaseRespBean, Throwable> {
                        override fun onSuccessful(value: BaseRespBean?) {
                            try {
                                val result = StatusHandler.statusCodeHandler(mContext, value)
                                if (!result) {
                                    showToast(value?.msg)
                                    // dismissDialog below still runs after finish, so the
                                    // visibility update happens on a finishing activity.
                                    finish()
                                }
                            } catch (e: Throwable) {
                                Log.e(e)
                            }
                            dismissDialog()
                        }

                        override fun onFailure(throwable: Throwable?) {
                            Log.e(throwable)
                            dismissDialog()
                        }

                    })
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * This layout must contain every view id that init and finishRefreshHandler look up.
     */
    override fun getContentViewId() = R.layout.activity_refund_after_sale
}
