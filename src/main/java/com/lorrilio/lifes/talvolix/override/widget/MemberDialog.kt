/*
 * Shows a modal dialog built from one inflated layout that holds two panels. One panel is a
 * membership offer with two plan tabs, two payment tabs and a pay button; the other is a plain
 * prompt with a title and a submit button. Each showDialog overload fills one panel, makes it
 * visible, wires its click targets to onClick, stores the callback and shows the dialog unless
 * auto is false. onClick reports each tap to the stored callback as a numeric code, and packages
 * and payType read the current tab selection back from the views' selected state. Back presses and
 * outside taps do not close the dialog, and each showDialog call sets back-cancelling to false
 * again.
 */
package com.lorrilio.lifes.talvolix.override.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.talvolix.commonlib.callback.view.DialogCallback
import com.talvolix.commonlib.helper.Log
import com.lorrilio.lifes.talvolix.R
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper

import java.util.regex.Pattern

open class MemberDialog : Dialog, View.OnClickListener {

    protected constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) :
        super(context, cancelable, cancelListener) {
        init(context)
    }

    @JvmOverloads
    constructor(context: Context, themeResId: Int = R.style.Dialog) : super(context, themeResId) {
        init(context)
    }

    /**
     * Assigned near the end of each showDialog. A click before that reads an uninitialized
     * lateinit, and the resulting exception is caught and logged by onClick.
     */
    private lateinit var mDialogCallback: DialogCallback

    private fun init(context: Context) {
        // Inflates both panels at once; each showDialog overload later reveals only its own
        // container.
        setContentView(View.inflate(context, R.layout.dialog_member_layout, null))
        setCanceledOnTouchOutside(false)
        // Starts non-cancelable, so neither back nor an outside tap closes the dialog;
        // setBackCancel is the only shown way to allow back-cancelling.
        setCancelable(false)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        try {
            // Returning true swallows the back key while mBackCancel is false. Other keys, and
            // back after setBackCancel(true), go to the default handling.
            if (!mBackCancel && KeyEvent.KEYCODE_BACK == keyCode) {
                return true
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Codes passed to the callback: 0 for the close icons and 1 for the submit or pay button, 10
     * or 20 for the left or right plan tab, and 100 or 200 for the two payment tabs. Any failure
     * is logged instead of thrown.
     */
    override fun onClick(v: View?) {
        val resID = v?.id
        try {
            if (R.id.iv_close == resID || R.id.tv_submit == resID) {
                mDialogCallback.onClick(if (R.id.tv_submit == v?.id) 1 else 0, v, this)
            } else if (R.id.iv_m_close == resID || R.id.tv_pay == resID) {
                mDialogCallback.onClick(if (R.id.tv_pay == v?.id) 1 else 0, v, this)
            } else if (R.id.left_container == resID || R.id.right_container == resID) {
                val tabs: Array<RelativeLayout?> = arrayOf(
                    findViewById(R.id.left_container),
                    findViewById(R.id.right_container)
                )
                val states: Array<AppCompatImageView?> = arrayOf(
                    findViewById(R.id.iv_left_state),
                    findViewById(R.id.iv_right_state)
                )
                // position advances in step with index, so each tab is paired with the state icon
                // in the same slot.
                var position = 0
                for (index in tabs.indices) {
                    val tab = tabs[index]!!
                    val state = states[position++]
                    // Only the tapped tab becomes selected and shows its icon, and the other is
                    // cleared, so packages() then returns 0 or 1.
                    val checked = tab == v
                    ViewHelper.setVisibility(state, checked)
                    tab.isSelected = checked
                }
                mDialogCallback.onClick(if (R.id.right_container == v?.id) 20 else 10, v, this)
            } else if (R.id.we_chat_container == resID || R.id.ali_pay_container == resID) {
                val tabs: Array<RelativeLayout?> = arrayOf(
                    findViewById(R.id.we_chat_container),
                    findViewById(R.id.ali_pay_container)
                )
                // Applies the same single-selection rule to the payment tabs, which payType()
                // reads back; no icons are toggled here.
                tabs.forEachIndexed { index, relativeLayout ->
                    relativeLayout!!.isSelected = relativeLayout == v
                }
                mDialogCallback.onClick(if (R.id.ali_pay_container == v?.id) 200 else 100, v, this)
            } else {
                Log.e(v.toString())
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * Read by onKeyDown to decide whether the back key is consumed.
     */
    private var mBackCancel: Boolean = false

    fun setBackCancel(backCancel: Boolean): MemberDialog {
        mBackCancel = backCancel
        // Call this after showDialog, because both overloads reset the flag to false.
        setCancelable(backCancel)
        return this
    }

    /**
     * @return 左开 0 或 右开 1
     */
    fun packages(): Int {
        // Returns -1 when neither plan tab is selected, for example after showDialog with a null
        // index.
        return when {
            findViewById<RelativeLayout>(R.id.left_container).isSelected -> 0
            findViewById<RelativeLayout>(R.id.right_container).isSelected -> 1
            else -> -1
        }
    }

    /**
     * @return 微信 0 或 支付宝 1
     */
    fun payType(): Int {
        // Returns -1 until a payment tab is tapped, because showDialog selects neither one.
        return when {
            findViewById<RelativeLayout>(R.id.we_chat_container).isSelected -> 0
            findViewById<RelativeLayout>(R.id.ali_pay_container).isSelected -> 1
            else -> -1
        }
    }

    /**
     * index chooses the preselected plan tab: 0 for left, 1 for right, and any other value or null
     * for none. locals lists the tab slots that show the flag label. values needs at least four
     * entries, one per benefit view.
     */
    fun showDialog(
        submit: CharSequence?,
        tips: CharSequence?,
        mouth: CharSequence?,
        year: CharSequence?,
        caller: DialogCallback,
        flag: CharSequence? = "推荐",
        index: Int? = 1,
        locals: List<Int>? = listOf(1),
        title: CharSequence? = "开通会员，天天好赚享不停",
        describe: CharSequence? = "四大赚钱方式 每天占用1小时",
        values: List<CharSequence> = arrayListOf(
            "分享红包\n每天免费赚钱",
            "手气红包\n100%幸运转",
            "任务红包\n做任务领红包",
            "赚钱会员\n提升30%收益"
        ),
        auto: Boolean = true
    ): MemberDialog {
        try {
            //关闭
            setBackCancel(false)
            window?.let {
                // Stretches the window to full width; this step is skipped if the window or its
                // attributes are null.
                val params = it.attributes ?: return@let
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.attributes = params
            }
            //会员标题
            val tvTitle = findViewById<AppCompatTextView?>(R.id.tv_member_title)
            tvTitle?.let {
                it.text = title
            }
            //会员描述
            val tvDescribe = findViewById<AppCompatTextView?>(R.id.tv_member_describe)
            tvDescribe?.let {
                it.text = describe
            }
            // Wires only the offer panel's controls; iv_close and tv_submit belong to the other
            // overload.
            arrayOf<View?>(
                findViewById(R.id.iv_m_close), findViewById(R.id.tv_pay),
                findViewById(R.id.left_container), findViewById(R.id.right_container),
                findViewById(R.id.we_chat_container), findViewById(R.id.ali_pay_container)
            ).forEach { view ->
                view!!.setOnClickListener(this)
            }
            //会员权益
            val corners: Array<AppCompatTextView?> = arrayOf(
                findViewById(R.id.tv_one), findViewById(R.id.tv_two),
                findViewById(R.id.tv_three), findViewById(R.id.tv_four)
            )
            var position = 0
            // values[position++] throws if values has fewer than four items. The catch then skips
            // everything below, so the callback is never stored and the dialog is not shown.
            corners.forEach { textView ->
                textView!!.text = buildCornerText(values[position++])
            }
            //推荐
            val flags: Array<AppCompatTextView?> = arrayOf(
                findViewById(R.id.tv_left_flag), findViewById(R.id.tv_right_flag)
            )
            var flagIndex = 0
            flags.forEach { textView ->
                ViewHelper.setVisibility(textView, locals?.contains(flagIndex++) ?: false)
                textView!!.text = flag
            }
            val tabs: Array<RelativeLayout?> = arrayOf(
                findViewById(R.id.left_container),
                findViewById(R.id.right_container)
            )
            val states: Array<AppCompatImageView?> = arrayOf(
                findViewById(R.id.iv_left_state),
                findViewById(R.id.iv_right_state)
            )
            //刷新状态
            var position2 = 0
            var indexState = 0
            // position2 and indexState both equal pos inside the loop, so position2 - 1 is the
            // current slot. With the default index 1, slot 0 is cleared, and slot 1 is selected
            // and shows its icon.
            for (pos in states.indices) {
                val state = states[indexState++]!!
                val tab = tabs[position2++]
                val selected = index?.let { it == position2 - 1 } ?: false
                ViewHelper.setVisibility(state, selected)
                tab!!.isSelected = selected
                state.isSelected = selected
            }
            //左开价格
            val tvLeftYear = findViewById<AppCompatTextView?>(R.id.tv_left_year)
            tvLeftYear?.let {
                // The monthly price is drawn in dark grey and the yearly price in orange. See
                // buildPriceText.
                it.text = buildPriceText(mouth)
            }
            //右开价格
            val tvRightYear = findViewById<AppCompatTextView?>(R.id.tv_right_year)
            tvRightYear?.let {
                it.text = buildPriceText(year, true)
            }
            //点击事件的提交按钮
            val tvPay = findViewById<AppCompatTextView?>(R.id.tv_pay)
            tvPay?.let {
                it.text = submit
            }
            //提示描述
            val tvYearDescribe = findViewById<AppCompatTextView?>(R.id.tv_year_describe)
            tvYearDescribe?.let {
                // Only the text after the first newline of tips is recoloured.
                it.text = buildTipsText(tips)
            }
            // Reveals the offer panel; two_container is not hidden here.
            findViewById<LinearLayout?>(R.id.one_container)?.let {
                it.visibility = View.VISIBLE
            }
            // Stored only after every view is set, so a failure above leaves taps with no
            // callback.
            mDialogCallback = caller
            if (auto) {
                show()
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        return this
    }

    fun showDialog(
        title: CharSequence?,
        submit: CharSequence?,
        caller: DialogCallback,
        auto: Boolean = true
    ): MemberDialog {
        try {
            //关闭
            setBackCancel(false)
            val ivClose = findViewById<AppCompatImageView?>(R.id.iv_close)
            // Throws if the layout has no iv_close. The catch then skips the rest, including
            // storing the callback and showing.
            ivClose!!.setOnClickListener(this)
            //提示标题
            val tvTitle = findViewById<AppCompatTextView?>(R.id.tv_title)
            tvTitle?.let {
                it.text = title
            }
            //提交
            val tvSubmit = findViewById<AppCompatTextView?>(R.id.tv_submit)
            tvSubmit?.let {
                it.setOnClickListener(this)
                it.text = submit
            }
            // Reveals the prompt panel; one_container is not hidden here.
            findViewById<LinearLayout?>(R.id.two_container)?.let {
                it.visibility = View.VISIBLE
            }
            mDialogCallback = caller
            if (auto) {
                show()
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        return this
    }

    /*****************************************工具方法*************************************************/

    private fun buildCornerText(value: CharSequence?): Spannable {
        // Shrinks everything from the first newline to the end, the newline included, to 85% size.
        // For "ab\ncd" the span covers indices 2 to 5.
        val builder = SpannableStringBuilder()
        try {
            // A null value yields an empty Spannable, and text without a newline comes back
            // unstyled.
            if (value == null) return builder
            builder.append(value)
            val pattern = Pattern.compile("\n")
            val matcher = pattern.matcher(builder)
            if (matcher.find()) {
                builder.setSpan(
                    RelativeSizeSpan(0.85f),
                    matcher.start(),
                    builder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        return builder
    }

    private fun buildPriceText(value: CharSequence?, state: Boolean = false): Spannable {
        val builder = SpannableStringBuilder()
        try {
            if (value == null) return builder
            builder.append(value)
            val pattern = Pattern.compile("\n")
            val matcher = pattern.matcher(builder)
            if (matcher.find()) {
                // For "30\n60", stop is 2 and length is 5. Indices 0 to 2 get 1.5x size and the
                // headline colour; indices 2 to 5 turn grey and struck through. Without a newline
                // no span is set.
                val (start, stop, length) = arrayOf(0, matcher.start(), builder.length)
                builder.setSpan(
                    RelativeSizeSpan(1.5f),
                    start,
                    stop,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // state picks the headline colour: false for the left tab's price and true for the
                // right one's.
                builder.setSpan(
                    ForegroundColorSpan(Color.parseColor(if (!state) "#222222" else "#FF5400")),
                    start,
                    stop,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(
                    ForegroundColorSpan(Color.parseColor("#A9A9A9")),
                    stop,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(
                    StrikethroughSpan(),
                    stop,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        return builder
    }

    private fun buildTipsText(value: CharSequence?): Spannable {
        val builder = SpannableStringBuilder()
        try {
            if (value == null) return builder
            builder.append(value)
            val pattern = Pattern.compile("\n")
            val matcher = pattern.matcher(builder)
            // Only the part from the first newline onward gets the dark colour; the first line
            // keeps the view's own text colour.
            if (matcher.find()) {
                builder.setSpan(
                    ForegroundColorSpan(Color.parseColor("#222222")),
                    matcher.start(),
                    builder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        return builder
    }
}
