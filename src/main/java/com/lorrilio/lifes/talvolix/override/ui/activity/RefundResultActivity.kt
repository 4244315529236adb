/*
 * Shows a refund result as a list of key-value rows passed in by the launching screen, with no
 * network request. initSetting reads the order and type from the intent, and init builds the title
 * bar with a right-hand action and fills the list from the serializable "data" extra. updateToPage
 * always ends with dismissDialog, which makes the content area visible. Tapping the right-hand
 * action returns RESULT_OK to the caller, closes this screen and starts another one with the same
 * order and type.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talvolix.commonlib.helper.IntentHelper
import com.talvolix.commonlib.helper.Log
import com.talvolix.commonlib.helper.ResourcesHelper
import com.lorrilio.lifes.talvolix.R
import com.lorrilio.lifes.talvolix.base.BaseActivity
import com.lorrilio.lifes.talvolix.override.api.beans.origin.KeyValueBean
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper
import com.lorrilio.lifes.talvolix.override.ui.adapter.RefundResultAdapter
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar
import com.lorrilio.lifes.talvolix.ui.mine.OrderDetailActivity

class RefundResultActivity : BaseActivity(), View.OnClickListener {

    private lateinit var mAdapter: Adapter<*, *>

    /**
     * Filled once from the intent extra; the adapter is built on this list.
     */
    private val mData: MutableList<KeyValueBean> = ArrayList()
    private lateinit var mOrder: String
    private lateinit var mType: String

    override fun getContentViewId(): Int {
        return R.layout.activity_refund_result
    }

    override fun initSetting() {
        try {
            super.initSetting()
            setStatusColor("#00000000")
            this.intent?.let {
                mOrder = IntentHelper.getValue(it, "order")
                // Defaults to "0" when the caller passes no type. This value is forwarded as
                // type on "完成".
                mType = IntentHelper.getValue(it, "type", "0")
            }
        } catch (throwable: Throwable) {
            Log.e(throwable)
        }
    }

    override fun init() {
         findViewById<ConstraintLayout>(R.id.root_container).also {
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
           .setRightText(
                 "完成",
                 ResourcesHelper.getDimension(R.dimen.sp_15),
                 Color.parseColor("#FC612D")
             )
        // The right-hand action is found by the id title_right_name, so taps reach onClick only if
        // the title bar's right text view carries that id.
        findViewById<TextView>(R.id.title_right_name).setOnClickListener(this)
        findViewById<RecyclerView>(R.id.rv_container)!!.also {
            it.isNestedScrollingEnabled = false
            it.layoutManager = LinearLayoutManager(mContext)
            it.adapter = RefundResultAdapter(mContext, mData)
                .also { mAdapter = it }
        }
        // The extra may be absent or of any type; updateToPage accepts only collections and logs
        // anything else, including null.
        updateToPage(intent?.getSerializableExtra("data"))
    }

    override fun onClick(v: View?) {
        try {
            when (v?.id) {
                R.id.title_right_name -> {
                    Intent().also { intent ->
                        intent.setClass(mContext, OrderDetailActivity::class.java)
                        intent.setClass(mContext, RefundAfterSaleActivity::class.java)
                        intent.putExtra("type", mType)
                        intent.putExtra("order", mOrder)
                        // The result is set before finish so the caller receives RESULT_OK;
                        // startActivity after finish still launches, because finish only schedules
                        // this activity to close.
                        setResult(Activity.RESULT_OK)
                        finish()
                        startActivity(intent)
                    }
                }
                else-> Log.e("${v?.id} -> $v")
            }
        } catch (throwable: Throwable) {
            Log.e(throwable)
        }
    }

    override fun dismissDialog(): Dialog? {
        finishRefreshHandler()
        return super.dismissDialog()
    }

    /**
     * Content is shown whenever the dialog closes, even when the list is empty, since this screen
     * has no empty-state view.
     */
    private fun finishRefreshHandler() {
        try {
            findViewById<NestedScrollView>(R.id.content_container)!!
                .visibility = View.VISIBLE
        } catch (throwable: Throwable) {
            Log.e(throwable)
        }
    }

    private fun <T : Any?> updateToPage(data: T) {
        try {
            // The cast is unchecked, so a collection with another element type is accepted here
            // and fails only when the adapter reads an element. For example, a list of three
            // KeyValueBean items yields three rows.
            when (data) {
                is Collection<*> -> {
                     mData.addAll(data as Collection<KeyValueBean>)
                     mAdapter.notifyDataSetChanged()
                }
                else -> Log.e(data)
            }
            // Reached on every path that does not throw, so the content area becomes visible even
            // when the extra was not a collection.
            dismissDialog()
        } catch (throwable: Throwable) {
            Log.e(throwable)
        }
    }
}
