/*
 * Lists plain text terms, one per row, each with a delete icon whose taps go to the adapter's
 * child-click listener.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;

import java.util.List;

public class JDSrarchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public JDSrarchAdapter(int resLayout, List<String> data) {
        super(resLayout, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_name,item);
        // Only the delete icon is registered as a clickable child; the text has no child listener.
        holder.addOnClickListener(R.id.iv_del);
    }
}
