/*
 * Shows the coupon list as a full-screen PopupWindow with a dimmed background, anchored at the
 * bottom of the activity's decor view. The title and a RecyclerView of coupons are filled from the
 * layout, and a tap on any coupon, the close icon or the Back key dismisses it. Any failure while
 * building or showing it is logged and yields null instead of a window.
 */
package com.lorrilio.lifes.talvolix.override.helper

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvolix.commonlib.helper.Log
import com.lorrilio.lifes.talvolix.R
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CouponBean
import com.lorrilio.lifes.talvolix.override.ui.adapter.PhoneBillCouponAdapter

/**
 * Private constructor: the class only hosts the companion's static-style helper and is never
 * instantiated.
 */
class DialogHelper private constructor() {
    companion object {
        /**
         * Bottom window listing the coupons under the given title; any tap on a coupon, the close
         * icon or Back closes it.
         */
        fun showCouponWindow(context: Activity, title: Spanned?, coupons: List<CouponBean>?): PopupWindow? {
            try {
                val view = View.inflate(context, R.layout.window_phone_coupon, null)
                // MATCH_PARENT in both directions lets the translucent background cover the whole
                // screen behind the list.
                val window = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // The non-null assertion throws when the layout lacks this view; the catch below
                // turns that into a logged null result.
                view.findViewById<TextView>(R.id.tv_title)!!.text = title
                // A null coupon list becomes an empty one, so the window still opens, just with no
                // rows.
                val adapter = PhoneBillCouponAdapter(R.layout.item_phonebill_coupon, coupons ?: ArrayList())
                view.findViewById<RecyclerView>(R.id.recycler_coupon)!!.apply {
                    layoutManager = LinearLayoutManager(context)
                    isNestedScrollingEnabled = false
                    this.adapter = adapter
                }
                adapter.setOnItemClickListener { _, _, _ -> window.dismiss() }
                view.findViewById<ImageView>(R.id.img_close)!!.setOnClickListener { window.dismiss() }
                // Returns true only when Back is pressed while showing, so other keys, and Back
                // after dismissal, stay unconsumed.
                view.setOnKeyListener { _, keyCode, _ ->
                    (KeyEvent.KEYCODE_BACK == keyCode && window.isShowing).also { if (it) window.dismiss() }
                }
                // Without focus the window's view would receive no key events and the Back handler
                // above would never fire.
                window.isFocusable = true
                // Lets the window extend past the screen edges instead of being clipped to them.
                window.isClippingEnabled = false
                window.isOutsideTouchable = true
                // ARGB colour: black with an alpha of 0x60 out of 0xFF, dimming what lies beneath.
                window.setBackgroundDrawable(ColorDrawable(0x60000000))
                // With BOTTOM gravity the y offset raises the window from the bottom edge, so a
                // nonzero value keeps it above the navigation bar height that ViewHelper reports.
                window.showAtLocation(context.window.decorView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0,
                    if (!ViewHelper.hasNavigationBar()) 0 else ViewHelper.getVirtualHeight())
                return window
            } catch (e: Throwable) {
                Log.e(e)
            }
            return null
        }
    }
}
