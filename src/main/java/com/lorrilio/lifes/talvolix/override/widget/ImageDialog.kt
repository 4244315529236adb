/*
 * Builds a centered dialog that shows an image, an optional title and subtitle, and a cancel icon.
 * Each constructor runs init, which inflates the layout, routes the cancel icon's clicks to
 * onClick and makes the dialog non-cancelable. showDialog then fills the views, stores the
 * callback and, by default, shows the dialog. A cancel click reaches the stored callback as
 * BUTTON_NEGATIVE, and the back key is swallowed unless setBackCancel allowed it.
 */
package com.lorrilio.lifes.talvolix.override.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.talvolix.commonlib.callback.view.DialogCallback
import com.talvolix.commonlib.helper.Log
import com.talvolix.commonlib.helper.SystemHelper
import com.lorrilio.lifes.talvolix.R
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper

open class ImageDialog : Dialog, View.OnClickListener {

    /**
     * Back-key flag read by onKeyDown; it is only changed through setBackCancel.
     */
    private var mBackCancel: Boolean = false
    private lateinit var mContext: Context
    /**
     * Set only by showDialog, so a cancel click before that call throws inside onClick's try and
     * is only logged.
     */
    private lateinit var mDialogCallback: DialogCallback

    @JvmOverloads
    constructor (context: Context, themeResId: Int = R.style.Dialog) : super(context, themeResId) {
        init(context)
    }

    constructor (context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener) {
        init(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            window?.let { dialog ->
                dialog.setGravity(Gravity.CENTER)
                dialog.attributes?.let {
                    // Width is 75% of the first value from SystemHelper.getDisplayMetrics(); for
                    // example, 1080 gives 810.
                    it.width = (SystemHelper.getDisplayMetrics()[0] * 0.75f).toInt()
                    dialog.attributes = it
                }
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        try {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // swallow the back key unless back cancelling is allowed
                    if (!mBackCancel) {
                        return true
                    }
                }
                else -> Log.e("$keyCode")
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        // Reached by other keys and by back when mBackCancel is true, so the default handling can
        // then cancel the dialog.
        return super.onKeyDown(keyCode, event)
    }

    override fun onClick(v: View?) {
        try {
            when (v?.id) {
                // The clicked view and this dialog go to the callback as its varargs, which is
                // what the default callbacks pass to DialogCallback.dismiss.
                R.id.iv_cancel -> mDialogCallback.onClick(DialogInterface.BUTTON_NEGATIVE, v, this)
                else -> Log.e("$v")
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    fun setBackCancel (cancel: Boolean?) = this.apply {
        // Null counts as false, and setCancelable follows the same flag, so back handling and
        // cancelability stay in step.
        mBackCancel = cancel ?: false
        setCancelable(mBackCancel)
    }

    /**
     * Shortcut that keeps every default of the full overload and spells out the same dismissing
     * callback.
     */
    fun showDialog (image: CharSequence?, title: CharSequence?, subtitle: CharSequence?) = showDialog(image, title, subtitle, caller = object : DialogCallback {
        override fun onClick (i: Int, vararg os: Any) {
            try {
                DialogCallback.dismiss(*os)
            } catch (e: Throwable) {
                Log.e(e)
            }
        }
    })

    fun showDialog (image: CharSequence?, title: CharSequence?, subtitle: CharSequence?, @DimenRes radius: Int = 0, @DrawableRes resId: Int = R.mipmap.default_transparent_image, cancelable: Boolean? = false, autoing: Boolean? = true, caller: DialogCallback = object : DialogCallback {
        override fun onClick (i: Int, vararg os: Any) {
            try {
                DialogCallback.dismiss(*os)
            } catch (e: Throwable) {
                Log.e(e)
            }
        }
    }) = this.apply {
        try {
            // Runs first, so each showDialog call resets back cancelling; the default null or
            // false turns it off.
            setBackCancel(cancelable)
            ImageHelper.imageLoader(mContext, findViewById<AppCompatImageView>(R.id.iv_image), image, radius, resId)
            findViewById<AppCompatTextView>(R.id.tv_one).apply {
                ViewHelper.setVisibility(this, title)
                text = title
            }
            findViewById<AppCompatTextView>(R.id.tv_two).apply {
                ViewHelper.setVisibility(this, subtitle)
                text = subtitle
            }
            // Assigned after the views are filled, so if an earlier step throws, the previous
            // callback (or none) stays.
            mDialogCallback = caller
            // Null counts as false, so only the default true or an explicit true shows the dialog
            // here.
            if (autoing ?: false) {
                show()
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    private fun init (context: Context) {
        try {
            mContext = context
            setContentView(View.inflate(context, R.layout.dialog_image_layout, null))
            findViewById<AppCompatImageView>(R.id.iv_cancel).apply {
                setOnClickListener(this@ImageDialog)
            }
            // Together with the next line, this keeps the dialog open until the cancel icon's
            // callback or code dismisses it.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

}
