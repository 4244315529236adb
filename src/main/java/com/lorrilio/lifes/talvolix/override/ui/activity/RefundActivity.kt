/*
 * Runs a refund application screen for one order: it reads the order number and type from the
 * launching intent, shows six fixed refund reasons as a single-choice list, and takes a free-text
 * explanation. It then posts the chosen reason as JSON to the server. queryData and postData both
 * end in dismissDialog, which runs finishRefreshHandler, so every request path fills the default
 * reasons if needed and reveals the content. mData and mAdapter are shared by the list, the click
 * handler and the submit step. init must run before any refresh, because it assigns mAdapter. A
 * successful submit opens RefundResultActivity with request code 10, and an OK result from it
 * closes this screen with that result.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.talvolix.commonlib.callback.common.OnItemListener
import com.talvolix.commonlib.helper.IntentHelper
import com.talvolix.commonlib.helper.Log
import com.talvolix.commonlib.helper.RecyclerHelper
import com.talvolix.commonlib.helper.ResourcesHelper
import com.talvolix.commonlib.helper.StringHandler
import com.talvolix.commonlib.util.StringUtils
import com.talvolix.network.base.RequestHelper
import com.talvolix.network.bean.BaseRespBean
import com.talvolix.network.handler.Callback
import com.talvolix.network.handler.StatusHandler
import com.lzy.okgo.OkGo
import com.lorrilio.lifes.talvolix.HuiApplication
import com.lorrilio.lifes.talvolix.R
import com.lorrilio.lifes.talvolix.base.BaseActivity
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher
import com.lorrilio.lifes.talvolix.override.api.beans.origin.KeyValueBean
import com.lorrilio.lifes.talvolix.override.api.beans.origin.RefundBean
import com.lorrilio.lifes.talvolix.override.api.beans.resp.AfterSaleRespBean
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper
import com.lorrilio.lifes.talvolix.override.ui.adapter.RefundAdapter
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar

class RefundActivity : BaseActivity(), View.OnClickListener {

    /**
     * While false, onConnected and onValidState both call queryData again.
     */
    private var mState = false
    /**
     * Holds the reason rows shown by the list; each row's selected flag is the only record of the
     * user's choice.
     */
    private val mData = ArrayList<RefundBean>()
    /**
     * Holds the same RefundAdapter that init attaches; it is used only for change notifications,
     * so updateToPage throws here if called before init, and that exception is caught and logged.
     */
    private lateinit var mAdapter: Adapter<*, *>
    private lateinit var mOrder: String
    private lateinit var mType: String
    /**
     * Used as the length shown in the counter and as the caret offset at which the input filter
     * rejects typing.
     */
    private val MAX = 50

    override fun initSetting() {
        try {
            super.initSetting()
            setStatusColor("#00000000")
            intent?.apply {
                // Falls back to "0" when the intent carries no type; mType is sent unchanged as
                // the type parameter of both requests.
                mType = IntentHelper.getValue(this, "type", "0")
                mOrder = IntentHelper.getValue(this, "order")
                // finish only schedules closing, so the rest of the setup and the first query can
                // still run.
                if (StringHandler.isEmpty(mOrder)) {
                    showToast("请选择正确的订单号")
                    finish()
                }
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    override fun init() {
        // Pads the root by three quarters of the status bar height, so a 96 px status bar gives 72
        // px of padding.
        ViewHelper.setPadding(
            findViewById<ConstraintLayout>(R.id.root_container),
            (ViewHelper.getStatusHeight() * 0.75F).toInt()
        )
        findViewById<MultipleTitleBar>(R.id.mtb_title)
            //设置标题左边的图片
            .setLeftImage(R.mipmap.arrow_left)
            //设置单个标题
            .setTitle(
                "申请退款",
                ResourcesHelper.getDimension(R.dimen.sp_17),
                Color.parseColor("#222222")
            )
            //右边的三个图片不可见
            .setRightThreeInvisibleImage()

        findViewById<RecyclerView>(R.id.rv_container).apply {
            isNestedScrollingEnabled = false
            RecyclerHelper.clearItemAnimator(this)
            layoutManager = LinearLayoutManager(mContext)
            //绑定适配器
            val refundAdapter = RefundAdapter(mContext, mData)
            mAdapter = refundAdapter
            // Keeps at most one reason selected. Example: row 1 selected and row 3 tapped gives
            // list [3, 1]; row 1 is cleared, row 3 flips to true, and both rows are redrawn.
            // Tapping the already selected row 3 clears it in the loop and then flips it back, so
            // it stays selected.
            adapter = refundAdapter.setOnItemListener(object :
                OnItemListener.SimpleOnItemListener() {
                override fun onItemClick(view: View, position: Int) {
                    try {
                        super.onItemClick(view, position)
                        val bean = mData[position]
                        //计算所有选中项
                        val list = arrayListOf(position)
                        mData.forEachIndexed { index, it ->
                            if (it.selected) {
                                it.selected = false
                                list.add(index)
                            }
                        }
                        //设置选中状态
                        bean.selected = !bean.selected
                        //刷新所有选中项
                        for (index in list) {
                            mAdapter.notifyItemChanged(index)
                        }
                        Log.e(bean)
                    } catch (e: Throwable) {
                        Log.e(e)
                    }
                }
            })
        }
        findViewById<AppCompatTextView>(R.id.tv_one).apply {
            //缓存字符串
            val str = SpannableString("现金原路返回（1-7个工作日退款到原支付方）")
            //计算字符串长度
            val len = str.length
            //计算分割符位置
            val index = str.indexOf("（")
            //设置颜色
            str.setSpan(
                ForegroundColorSpan(Color.parseColor("#999999")),
                index,
                len,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            str.setSpan(RelativeSizeSpan(0.85f), index, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            //设置文字
            text = str
        }
        // Listeners are attached before the first query, so the counter and filter exist once
        // content becomes visible.
        buildListener()
        queryData()
    }

    override fun onClick(v: View) {
        onClickN(v)
    }

    override fun inspect() = !super.inspect()

    override fun onConnected(type: Int): Int {
        try {
            // A reconnect retries loading only while mState is false.
            if (!mState) queryData()
        } catch (e: Throwable) {
            Log.e(e)
        }
        return super.onConnected(type)
    }

    override fun <T> onValidState(value: T): Int {
        try {
            if (!mState) queryData()
        } catch (e: Throwable) {
            Log.e(e)
        }
        return super.onValidState(value)
    }

    /**
     * Every query and submit path ends here, so defaults are filled and content is shown before
     * the base dialog handling, whether the request succeeded, failed or was skipped offline.
     */
    override fun dismissDialog() = finishRefreshHandler().run { super.dismissDialog() }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            super.onActivityResult(requestCode, resultCode, data)
            when (requestCode) {
                // 10 is the request code passed by postData; only an OK result is forwarded to
                // this screen's caller before closing, and any other result leaves the form open.
                10 -> {
                    if (RESULT_OK == resultCode) {
                        setResult(resultCode, data)
                        finish()
                    }
                }
                else -> Log.e("$requestCode -> $resultCode -> $data")
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * 单击事件
     * @param v 控件
     * @return 拦截状态
     */
    private fun onClickN(v: View?) = try {
        when (v?.id) {
            R.id.btn_submit -> {
                // The click handler allows at most one selected row, so the first match is the
                // chosen reason.
                val bean = mData.firstOrNull {
                    it.selected
                }
                if (bean != null) {
                    // The typed explanation is copied into the bean, so it travels inside the
                    // reason JSON rather than as its own parameter.
                    val et = findViewById<AppCompatEditText>(R.id.et_reason)
                    //不为空再继续
                    et?.run {
                        //清除焦点
                        clearFocus()
                        //设置内容
                        bean.content = text?.toString()
                        //提交退款
                        postData(bean)
                    }
                } else {
                    // Submitting with no reason selected only shows this toast and sends nothing.
                    showToast("请选择退款原因")
                }
            }
            else -> Log.e("${v?.id} -> $v")
        }
        // Returns 1 from both the normal and the exception path.
        1
    } catch (e: Throwable) {
        Log.e(e)
        1
    }

    /**
     * 构建监听
     */
    private fun buildListener() = try {
        //提交按钮事件
        findViewById<Button>(R.id.btn_submit).setOnClickListener(this)
        //设置限制长度参数
        val et = findViewById<AppCompatEditText>(R.id.et_reason)
        //不为空时才加入
        et?.run {
            // Appends to the field's existing filters rather than replacing them.
            filters = this@RefundActivity.findViewById<AppCompatEditText>(R.id.et_reason).filters.plus(object :
                InputFilter {
                override fun filter(
                    source: CharSequence?,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int
                ): CharSequence? {
                    val len = source?.length ?: 0
                    Log.e("$dend -> $len -> ${source}")
                    // Rejects input only when the caret sits at offset 50 with nothing selected.
                    // With 50 characters and the caret at the end, a typed key becomes "" and the
                    // toast reads "最多输入50个字符".
                    return if (MAX == dstart && dstart == dend) {
                        showToast("最多输入${dstart}个字符")
                        ""
                    } else source
                }
            })
        }
        //输入监听
        findViewById<AppCompatEditText>(R.id.et_reason).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    // Shows the current length against MAX, e.g. "12/50" after twelve characters.
                    findViewById<AppCompatTextView>(R.id.tv_limit).text = "${s?.length ?: "0"}/$MAX"
                } catch (e: Throwable) {
                    Log.e(e)
                }
            }
        })
    } catch (e: Throwable) {
        Log.e(e)
    }

    /**
     * 完成刷新后的Handler
     */
    private fun finishRefreshHandler() {
        try {
            //添加默认数据
            if (mData.isEmpty()) {
                // An empty response object is passed only to trigger the default fill;
                // updateToPage uses the bean for logging alone.
                updateToPage(BaseRespBean())
            }
            //显示内容
            findViewById<NestedScrollView>(R.id.content_container).visibility = View.VISIBLE
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * 更新到页面
     * @param bean 数据bean
     */
    private fun updateToPage(bean: BaseRespBean?) = try {
        //判断数据不为空
        bean?.run { Log.e(this) }
        //默认数据
        if (mData.isEmpty()) {
            // The six reasons get ids "0" to "5" from their positions; they are added only when
            // mData is empty, so repeated refreshes never duplicate them.
            arrayListOf(
                "多拍、错拍、不想要",
                "优惠与预期不符",
                "付款遇到问题",
                "协商一致退款",
                "缺货",
                "其他"
            ).forEachIndexed { index, it ->
                mData.add(RefundBean().apply {
                    id = "$index"
                    name = it
                })
            }
        }
        //数据更新
        mAdapter.notifyDataSetChanged()
    } catch (e: Throwable) {
        Log.e(e)
    }

    /**
     * 查询数据
     */
    private fun queryData() = try {
        // When offline, dismissDialog still runs, so the default reasons appear without a server
        // round trip.
        if (!AppHelper.hasConnected()) {
            showToast(StringUtils.getNetString())
            dismissDialog()
        } else {
            //网络数据请求
            val app = HuiApplication.getInstance()
            // The request is tagged with the context, so OkGo can cancel it by that tag.
            RequestHelper.execute(
                OkGo.post<BaseRespBean>(ServerMatcher.buildServer("/TalvoLix_Api/ClientSide/UUInfo.php"))
                    .tag(mContext).params("uid", app.userId_2)
                    .params("uuid", app.getzUserId())
                    .params("token", app.tocken)
                    .params("order_id", mOrder)
                    .params("type", mType),
                object : Callback<BaseRespBean?, Throwable?> {
                    override fun onSuccessful(value: BaseRespBean?) {
                        try {
                            //结果处理
                            if (!StatusHandler.statusCodeHandler(mContext, value)) {
                                updateToPage(value)
                            }
                        } catch (e: Throwable) {
                            Log.e(e)
                        }
                        //对话框取消
                        dismissDialog()
                    }

                    override fun onFailure(e: Throwable?) {
                        Log.e(e)
                        //对话框取消
                        dismissDialog()
                    }
                })
        }
    } catch (e: Throwable) {
        dismissDialog()
        Log.e(e)
    }

    /**
     * 提交数据
     * @param bean
     */
    private fun postData(bean: RefundBean) = try {
        if (!AppHelper.hasConnected()) {
            showToast(StringUtils.getNetString())
            // This offline branch runs before showDialog, so only the dismissal happens.
            dismissDialog()
        } else {
            //对话框展示
            showDialog()
            //网络数据请求
            val app = HuiApplication.getInstance()
            RequestHelper.execute(
                OkGo.post<AfterSaleRespBean>(ServerMatcher.buildServer("/TalvoLix_Api/ClientSide/UUInfo.php"))
                    .tag(mContext).params("uid", app.userId_2).params("uuid", app.getzUserId())
                    .params("token", app.tocken)
                    .params("reason", Gson().toJson(bean))
                    .params("order_id", mOrder)
                    .params("type", mType),
                object : Callback<AfterSaleRespBean?, Throwable?> {
                    override fun onSuccessful(value: AfterSaleRespBean?) {
                        try {
                            //结果处理
                            if (!StatusHandler.statusCodeHandler(mContext, value)) {
                                // Reads the first item of the response; a null value or an empty
                                // items list throws here, the throw is logged, and no result
                                // screen opens.
                                val order = value!!.data.items[0]
                                //跳转
                                startActivityForResult(Intent().apply {
                                    putExtra("type", mType)
                                    putExtra("order", mOrder)
                                    setClass(mContext, RefundResultActivity::class.java)
                                    // Builds the three label/value rows for the result screen; the
                                    // amount gets a yuan sign, so a total of 25.5 shows as
                                    // "¥25.5".
                                    putExtra("data", ArrayList<KeyValueBean>().apply {
                                        add(KeyValueBean().apply {
                                            key = "商家名称"
                                            this.value = order.name
                                        })
                                        add(KeyValueBean().apply {
                                            key = "订单号码"
                                            this.value = order.number
                                        })
                                        add(KeyValueBean().apply {
                                            key = "订单金额"
                                            this.value = "¥${order.total}"
                                        })
                                    })
                                }, 10)
                            }
                        } catch (e: Throwable) {
                            Log.e(e)
                        }
                        //对话框取消
                        dismissDialog()
                    }

                    override fun onFailure(e: Throwable?) {
                        Log.e(e)
                        //对话框取消
                        dismissDialog()
                    }
                })
        }
    } catch (e: Throwable) {
        // Errors thrown while building the request also end in dismissDialog, so the content stays
        // visible.
        dismissDialog()
        Log.e(e)
    }

    /**
     * 获取内容控件Id
     *
     * @return 控件Id
     */
    override fun getContentViewId() = R.layout.activity_refund
}
