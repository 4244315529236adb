package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.GuigeBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.GuigeDetailBean;

import java.util.List;

/**
 * Spec groups of a product: the group name above a grid of its values (JDProSelectItemAdapter).
 * A tap on a value that is not greyed out is reported with the value's name, the group's name
 * and the value's sku ids.
 */
public class JDProSelectAdapter extends BaseQuickAdapter<GuigeBean, BaseViewHolder> {

    private OnSonItemClickListener mSonListener;

    public JDProSelectAdapter(int layoutResId, List<GuigeBean> data) {
        super(layoutResId, data);
    }

    public void setOnSonItemClickListener(OnSonItemClickListener listener) {
        mSonListener = listener;
    }

    /**
     * Redraws every group's values after their select/usable flags were changed.
     */
    public void notifySonData() {
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final GuigeBean item) {
        helper.setText(R.id.tv_name, item.name);
        RecyclerView rvItem = helper.getView(R.id.rv_item);
        rvItem.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvItem.setNestedScrollingEnabled(false);
        JDProSelectItemAdapter sonAdapter = new JDProSelectItemAdapter(R.layout.item_jd_pro_select_item, item.val);
        rvItem.setAdapter(sonAdapter);
        sonAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GuigeDetailBean detail = item.val.get(position);
                // usable marks a value that no sku of the other selections offers.
                if (detail.usable || mSonListener == null) return;
                mSonListener.onItemClick(view, position, detail.guigeName, item.name, detail.skuIds);
            }
        });
    }

    public interface OnSonItemClickListener {
        /**
         * @param position  index of the value in its group
         * @param valueName the tapped value
         * @param groupName name of the value's group
         * @param skuIds    sku ids of the tapped value
         */
        void onItemClick(View view, int position, String valueName, String groupName, List<String> skuIds);
    }
}
