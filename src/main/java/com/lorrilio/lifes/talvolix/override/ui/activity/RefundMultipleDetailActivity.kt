/*
 * Loads and shows the refund details of one order. initSetting reads the order and type from the
 * launching intent, init builds the title bar and a list bound to mData, and queryData posts the
 * order, the type and the user's credentials to the server. On a successful response, updateToPage
 * fills two text fields and appends the returned items to mData. The connection and valid-state
 * hooks call queryData again only while mData is still empty. Every path through queryData ends in
 * dismissDialog, which also switches between the content area and the empty-state tip depending on
 * whether mData holds any rows.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity

import android.app.Dialog
import android.graphics.Color
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talvolix.commonlib.callback.common.OnItemListener
import com.talvolix.commonlib.helper.IntentHelper
import com.talvolix.commonlib.helper.Log
import com.talvolix.commonlib.helper.RecyclerHelper
import com.talvolix.commonlib.helper.ResourcesHelper
import com.talvolix.commonlib.helper.StringHandler
import com.talvolix.commonlib.util.StringUtils
import com.talvolix.network.base.RequestHelper
import com.talvolix.network.handler.Callback
import com.talvolix.network.handler.StatusHandler
import com.lzy.okgo.OkGo
import com.lorrilio.lifes.talvolix.HuiApplication
import com.lorrilio.lifes.talvolix.R
import com.lorrilio.lifes.talvolix.base.BaseActivity
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher
import com.lorrilio.lifes.talvolix.override.api.beans.origin.RefundDetailBean
import com.lorrilio.lifes.talvolix.override.api.beans.resp.RefundDetailRespBean
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.RefundDetailDataBean
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper
import com.lorrilio.lifes.talvolix.override.ui.adapter.RefundDetailAdapter
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar

class RefundMultipleDetailActivity : BaseActivity() {
    /**
     * Both are lateinit and are set only in initSetting when the intent is present; reading them
     * before that throws, and queryData's catch turns that into a closed dialog.
     */
    private lateinit var mType: String
    private lateinit var mOrder: String

    /**
     * Retries the load when the base class reports a connection, but only while nothing has been
     * loaded, because updateToPage appends rather than replaces; if the last response carried no
     * items the list stays empty and each later call queries again.
     */
    override fun onConnected(type: Int): Int {
        try {
            if (mData.isEmpty()) {
                queryData()
            }
        } catch (throwable: Throwable) {
            Log.e(throwable)
        }
        return super.onConnected(type)
    }

    /**
     * Same empty-list guard as onConnected, run on the base class's valid-state callback before
     * the value is passed on.
     */
    override fun <T : Any?> onValidState(value: T): Int {
        try {
            if (mData.isEmpty()) {
                queryData()
            }
        } catch (throwable: Throwable) {
            Log.e(throwable)
        }
        return super.onValidState(value)
    }

    override fun initSetting() {
        try {
            super.initSetting()
            setStatusColor("#00000000")
            this.intent?.let {
                // The type falls back to "0" when the intent does not carry one, and it is sent
                // unchanged as the request's type parameter.
                mType = IntentHelper.getValue(it, "type", "0")
                val value: String = IntentHelper.getValue(it, "order")
                mOrder = value
                // An empty order number cannot be queried, so the screen shows a toast and
                // finishes instead of loading.
                if (StringHandler.isEmpty(value)) {
                    showToast("请选择订单号")
                    finish()
                }
            }
        } catch (throwable: Throwable) {
            Log.e(throwable)
        }
    }


    override fun inspect(): Boolean {
        return !super.inspect()
    }

    /**
     * Backing list handed to RefundDetailAdapter; only updateToPage adds to it, and its emptiness
     * decides both the re-queries and whether the content area or the tip is shown.
     */
    private val mData: MutableList<RefundDetailBean> = ArrayList()

    private lateinit var mAdapter: Adapter<*, *>

    override fun init() {
        findViewById<ConstraintLayout>(R.id.root_container).also {
            // Top padding is three quarters of the status bar height, truncated to an Int; a 24 px
            // status bar gives 18 px.
            ViewHelper.setPadding(
                it,
                ((ViewHelper.getStatusHeight() * 0.75f).toInt())
            )
        }
        findViewById<MultipleTitleBar>(R.id.mtb_title)!!
            .setLeftImage(R.mipmap.arrow_left)
            .setTitle(
                "退款详情",
                ResourcesHelper.getDimension(R.dimen.sp_17),
                Color.parseColor("#222222")
            )
            .setRightThreeInvisibleImage()
        findViewById<RecyclerView>(R.id.rv_container)!!.also {
            it.isNestedScrollingEnabled = false
        }
        RecyclerHelper.clearItemAnimator(findViewById(R.id.rv_container))
        findViewById<RecyclerView>(R.id.rv_container)!!.layoutManager =
            LinearLayoutManager(mContext)
        // The RecyclerView receives whatever setOnItemListener returns, while mAdapter is captured
        // earlier by also so that updateToPage can notify it.
        findViewById<RecyclerView>(R.id.rv_container)!!.adapter = RefundDetailAdapter(mContext, mData).also { mAdapter = it }.setOnItemListener(object :
            OnItemListener.SimpleOnItemListener() {
            override fun onItemClick(itemView: View?, position: Int) {
                try {
                    super.onItemClick(itemView, position)
                    // A tap only logs the tapped row; an out-of-range position throws, and the
                    // catch logs it.
                    Log.e(mData[position])
                } catch (throwable: Throwable) {
                    Log.e(throwable)
                }
            }
        })
        // The first load runs last, after mAdapter exists, because updateToPage calls
        // notifyDataSetChanged on it.
        queryData()
    }

    /**
     * Every dismissal also refreshes visibility, so closing the progress dialog shows the
     * empty-state tip whenever mData has no rows.
     */
    override fun dismissDialog(): Dialog? {
        finishRefreshHandler()
        return super.dismissDialog()
    }

    private fun finishRefreshHandler() {
        try {
            val hasData = mData.isNotEmpty()
            ViewHelper.setVisibility(findViewById<NestedScrollView>(R.id.content_container), hasData)
            ViewHelper.setVisibility(findViewById<AppCompatTextView>(R.id.tv_tips), !hasData)
        } catch (throwable: Throwable) {
            Log.e(throwable)
        }
    }

    /**
     * Null data leaves the fields untouched but still notifies the adapter. The amount gets a
     * currency prefix, so money "12.50" shows as "¥ 12.50", and items are appended to whatever
     * mData already holds.
     */
    private fun updateToPage(data: RefundDetailDataBean?) {
        try {
            data?.also {
                findViewById<AppCompatTextView>(R.id.tv_one)?.also {
                    it.text = "¥ " + data.money
                }
                findViewById<AppCompatTextView>(R.id.tv_two)?.also {
                    it.text = data.source
                }
                data.items?.let {
                    mData.addAll(it)
                }
            }
            mAdapter.notifyDataSetChanged()
        } catch (throwable: Throwable) {
            Log.e(throwable)
        }
    }

    private fun queryData() {
        try {
            // Without a connection no request is sent; dismissDialog still runs so the tip appears
            // when nothing has been loaded.
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString())
                dismissDialog()
                return
            }
            showDialog()
            // The request is tagged with mContext, which lets OkGo cancel it by that tag.
            HuiApplication.getInstance().also { application ->
                RequestHelper.execute(
                    OkGo.post<RefundDetailRespBean>(ServerMatcher.buildServer("/TalvoLix_Api/ClientSide/UUInfo.php"))
                        .tag(mContext)
                        .params("uid", application.getUserId_2())
                        .params("uuid", application.getzUserId())
                        .params("token", application.getTocken())
                        .params("order_id",mOrder)
                        .params("type", mType),
                    object : Callback<RefundDetailRespBean, Throwable> {
                        override fun onSuccessful(status: RefundDetailRespBean?) {
                            try {
                                // The page is updated only when statusCodeHandler returns false
                                // for the response; any other response is left to that handler.
                                if (!StatusHandler.statusCodeHandler(
                                        mContext,
                                        status
                                    )
                                ) {
                                    updateToPage(status?.data)
                                }
                            } catch (throwable: Throwable) {
                                Log.e(throwable)
                            }
                            // Runs after any update so the visibility switch sees the newly added
                            // rows.
                            dismissDialog()
                        }

                        override fun onFailure(throwable: Throwable) {
                            Log.e(throwable)
                            dismissDialog()
                        }
                    })
            }
        } catch (throwable: Throwable) {
            // A failure while building or sending the request still closes the dialog and updates
            // visibility.
            dismissDialog()
            Log.e(throwable)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_refund_multiple_detail
    }
}
