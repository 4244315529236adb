/*
 * Shows the label and value lines of a refund result, one item_refund_result row for each
 * KeyValueBean. It keeps no state beyond the base adapter's data.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.lorrilio.lifes.talvolix.R
import com.lorrilio.lifes.talvolix.override.api.beans.origin.KeyValueBean
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter
import com.lorrilio.lifes.talvolix.override.base.recycler.Holder

/**
 * The rows of a refund result: a label and its value.
 */
class RefundResultAdapter(context: Context, data: Collection<KeyValueBean>) :
    Adapter<RefundResultAdapter.ResultHolder, KeyValueBean>(context, data) {

    inner class ResultHolder(view: View) : Holder<KeyValueBean>(view) {
        override fun update(container: Collection<KeyValueBean>?, position: Int): KeyValueBean? {
            // The container must be a List; for a null entry the row is left as it was and null is
            // returned.
            val bean = (container as List<KeyValueBean?>)[position]
            bean?.run {
                // Each bind looks the views up again, and the safe calls skip views missing from
                // the layout.
                itemView.findViewById<AppCompatTextView>(R.id.tv_key)?.text = key
                itemView.findViewById<AppCompatTextView>(R.id.tv_value)?.text = value
            }
            return bean
        }
    }

    override fun onCreateHolder(inflater: LayoutInflater, viewGroup: ViewGroup, type: Int): ResultHolder =
        ResultHolder(inflater.inflate(R.layout.item_refund_result, viewGroup, false))
}
