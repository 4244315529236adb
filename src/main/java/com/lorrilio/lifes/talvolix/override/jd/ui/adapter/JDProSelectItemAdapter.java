/*
 * Binds one spec option as a tappable label whose colour, background and enabled state come from
 * the bean's usable and select flags. When usable is true the option is forced unselected and
 * drawn in grey_de; otherwise select picks orange_fd or grey.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.GuigeDetailBean;

import java.util.List;

public class JDProSelectItemAdapter extends BaseQuickAdapter<GuigeDetailBean, BaseViewHolder> {


    public JDProSelectItemAdapter(int resLayout, List<GuigeDetailBean> data) {
        super(resLayout, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, GuigeDetailBean item) {
        if (item.usable){
            // This writes to the bean itself, so a usable entry loses any selection whenever it is
            // bound.
            item.select = false;
        }
        TextView textView = holder.getView(R.id.tv_select_name);
        holder.setText(R.id.tv_select_name, item.guigeName);
        if (item.usable){
            textView.setTextColor(mContext.getResources().getColor(R.color.grey_de));
        }else {
            if (item.select) {
                textView.setTextColor(mContext.getResources().getColor(R.color.orange_fd));
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.grey));
            }
        }
        holder.setBackgroundRes(R.id.tv_select_name, item.select ? R.drawable.shape_solid_orange_jd_select : R.drawable.shape_solid_grey_f4);
        holder.itemView.setEnabled(!item.select);
        // This call replaces the one above, so the row ends up disabled exactly when usable is
        // true.
        holder.itemView.setEnabled(!item.usable);
        holder.addOnClickListener(R.id.tv_select_name);
    }


}
