/*
 * Binds refund progress entries to a vertical timeline item layout through the shared Adapter and
 * Holder base classes. onCreateHolder inflates one row per entry, and RefundDetailHolder.update
 * fills the texts and styles the connector pieces from the entry's position in the container.
 * Position 0 is styled as the current step, and the last row of a multi-row list gets extra bottom
 * spacing.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.talvolix.commonlib.helper.ResourcesHelper
import com.talvolix.commonlib.helper.StringHandler
import com.lorrilio.lifes.talvolix.R
import com.lorrilio.lifes.talvolix.override.api.beans.origin.RefundDetailBean
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter
import com.lorrilio.lifes.talvolix.override.base.recycler.Holder

class RefundDetailAdapter(context : Context, data : Collection<RefundDetailBean>)
    : Adapter<RefundDetailAdapter.RefundDetailHolder, RefundDetailBean>(context,data) {
    /**
     * Bottom margin in pixels for the last row's lower connector, read once from the dp_10
     * dimension.
     */
    private val height = ResourcesHelper.getDimension(R.dimen.dp_10).toInt()

    inner class RefundDetailHolder(view:View):Holder<RefundDetailBean>(view){
        override fun update(container: Collection<RefundDetailBean>?, position: Int): RefundDetailBean? {
            // Assumes the container is a non-null List so that it can be indexed; a null entry
            // leaves the row unbound and is returned as null.
            val bean = (container as List<RefundDetailBean?>)[position]
                bean?.run {
                    val describe = bean.describe
                    describe.run {
                        itemView.findViewById<AppCompatTextView>(R.id.tv_describe)?.run {
                            // Reason and date are each added on their own line only when
                            // StringHandler.isEmpty says they have content, and a null one goes
                            // through StringHandler.defVal; for example describe "Refunded",
                            // reason "Out of stock" and an empty date give "Refunded\nOut of
                            // stock".
                            text = "$describe${StringHandler.defVal(reason?.run {
                                if (StringHandler.isEmpty(this)) ""
                                else "\n$this"
                            })}${StringHandler.defVal(date?.run {
                                if (StringHandler.isEmpty(this)) ""
                                else "\n$this"
                            })}"
                        }
                    }
                    itemView.findViewById<AppCompatTextView>(R.id.tv_name)?.run {
                        text = bean.name
                    }
                    val isP = position == 0
                    // the top connector line is hidden for the first entry
                    itemView.findViewById<View>(R.id.view_one).visibility = if (isP) View.GONE else View.VISIBLE
                    val vList = arrayOf<View?>(
                            itemView.findViewById(R.id.view_two)
                            ,itemView.findViewById(R.id.view_circle)
                    )
                    vList.forEach { v ->
                        v?.run {
                            // Only the lower connector gets the margin; the circle shares the
                            // selected and visible state below.
                            if (id == R.id.view_two){
                                layoutParams?.apply {
                                    (this as ViewGroup.MarginLayoutParams).run {
                                        val s = container.size
                                        // For size 3 the margin goes on position 2 only; a
                                        // single-row list (size 1, position 0) gets 0, so a lone
                                        // entry has no extra gap.
                                        bottomMargin = if (s>1&&position==s-1) this@RefundDetailAdapter.height else 0
                                    }
                                }.apply { v.layoutParams = this }
                            }
                            // Marks both the lower connector and the circle of the first entry as
                            // selected, so selector drawables can show it as the current step.
                            isSelected = isP
                            visibility = View.VISIBLE
                        }
                    }
                }
            return bean
        }
    }

    override fun onCreateHolder(inflater: LayoutInflater, viewGroup: ViewGroup, type: Int): RefundDetailHolder
        = RefundDetailHolder(inflater.inflate(
            R.layout.item_refund_detail,viewGroup,false))
}
