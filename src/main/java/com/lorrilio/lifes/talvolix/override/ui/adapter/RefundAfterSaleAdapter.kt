/*
 * Lists refund and after-sale requests, building each row from item_refund_after_sale. Each holder
 * registers itself as the click listener on three row views when it is created. update then fills
 * the texts and uses the request state to choose which of the cancel and delete controls is
 * visible. Text lookups go through a small helper that tolerates missing views.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.lorrilio.lifes.talvolix.R
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AfterSaleBean
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter
import com.lorrilio.lifes.talvolix.override.base.recycler.Holder

/**
 * Refund and after-sale requests. Taps on delete, service phone and cancel reach the adapter's
 * listener with the tapped view, as the row tap does with the row.
 */
class RefundAfterSaleAdapter(context: Context, data: Collection<AfterSaleBean>) :
    Adapter<RefundAfterSaleAdapter.AfterSaleHolder, AfterSaleBean>(context, data) {

    inner class AfterSaleHolder(view: View) : Holder<AfterSaleBean>(view) {
        init {
            // This runs once for each holder, not on each bind, because the listener is the holder
            // itself and stays valid when it is reused for another item.
            for (id in intArrayOf(R.id.layout_delete, R.id.layout_cervice_telephone, R.id.tv_left_cancel_button)) {
                view.findViewById<View>(id)?.setOnClickListener(this)
            }
        }

        override fun update(container: Collection<AfterSaleBean>?, position: Int): AfterSaleBean? {
            // A null entry leaves the row unchanged and returns null.
            val bean = (container as List<AfterSaleBean?>)[position]
            bean?.run {
                text(R.id.tv_name, name)
                // A missing number or total still shows its label, with an empty number or 0.00.
                text(R.id.tv_number, "订单号：${number ?: ""}")
                text(R.id.tv_total, "退款金额：¥${total ?: "0.00"}")
                text(R.id.tv_date, date)
                // state 0: in progress (may be cancelled), 1: refunded, other: closed
                text(R.id.tv_state, when (state) { 0 -> "退款中"; 1 -> "退款成功"; else -> "已关闭" })
                // The two controls are exclusive: state 0 shows cancel and hides delete, and any
                // other state, such as 1, hides cancel and shows delete.
                itemView.findViewById<View>(R.id.tv_left_cancel_button)?.visibility = if (state == 0) View.VISIBLE else View.GONE
                itemView.findViewById<View>(R.id.layout_delete)?.visibility = if (state == 0) View.GONE else View.VISIBLE
            }
            return bean
        }

        /**
         * Sets a text by id and does nothing if the row has no such view.
         */
        private fun text(id: Int, value: CharSequence?) {
            itemView.findViewById<AppCompatTextView>(id)?.text = value
        }
    }

    override fun onCreateHolder(inflater: LayoutInflater, viewGroup: ViewGroup, type: Int): AfterSaleHolder =
        AfterSaleHolder(inflater.inflate(R.layout.item_refund_after_sale, viewGroup, false))
}
