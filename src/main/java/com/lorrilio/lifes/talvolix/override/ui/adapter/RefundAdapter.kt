/*
 * Binds refund reasons in Kotlin on the project's Adapter/Holder base. Each update finds the name
 * and selector views in the row and copies the bean's name and selected flag onto them.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.lorrilio.lifes.talvolix.R
import com.lorrilio.lifes.talvolix.override.api.beans.origin.RefundBean
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter
import com.lorrilio.lifes.talvolix.override.base.recycler.Holder

/**
 * Refund reasons; a row's selector shows the bean's selected flag, which RefundActivity sets.
 */
class RefundAdapter(context: Context, data: Collection<RefundBean>) :
    Adapter<RefundAdapter.RefundHolder, RefundBean>(context, data) {

    inner class RefundHolder(view: View) : Holder<RefundBean>(view) {
        override fun update(container: Collection<RefundBean>?, position: Int): RefundBean? {
            // The container must be a List; a null entry skips the binding and is returned as
            // null.
            val bean = (container as List<RefundBean?>)[position]
            bean?.run {
                // Views are looked up again on every bind, and the safe calls skip any view the
                // layout lacks.
                itemView.findViewById<AppCompatTextView>(R.id.tv_name)?.text = name
                // The selector view only mirrors the flag; nothing here changes it.
                itemView.findViewById<View>(R.id.view_selector)?.isSelected = selected
            }
            return bean
        }
    }

    override fun onCreateHolder(inflater: LayoutInflater, viewGroup: ViewGroup, type: Int): RefundHolder =
        RefundHolder(inflater.inflate(R.layout.item_refund, viewGroup, false))
}
