/*
 * Fills each address row with name, phone and address, and switches parts of the row on the mode
 * passed at construction. In selection mode (mType zero or below) it shows a selectable check, a
 * second edit icon and a divider; otherwise it shows the other container. In both modes it marks
 * the state check and registers child click listeners for the adapter's callback.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AddressOriginBean;

import java.util.List;

public class AddressNewAdapter extends BaseQuickAdapter<AddressOriginBean, BaseViewHolder> {

    private final int mType;

    public AddressNewAdapter(int type, int layoutResId, List<AddressOriginBean> data) {
        super(layoutResId, data);
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressOriginBean item) {
        if (null != item) {
            helper.setText(R.id.tv_address_name, item.name)
                    .setText(R.id.tv_address_phone, item.mobile)
                    .setText(R.id.tv_address, item.address);

            // Zero and negative types both select this mode; for example, -1 and 0 both show the
            // selection check.
            boolean isPricingMode = (0 >= mType);
            // True for the last row, whose divider is then hidden; indexOf finds the first equal
            // element in the list.
            boolean equalItem = (mData.indexOf(item) == getData().size() - 1);
            // 设置删除按钮
            helper.setGone(R.id.iv_address_delete, 1 != getItemCount());
            // 设置选中框
            helper.getView(2131231815).setVisibility(isPricingMode ? View.VISIBLE : View.GONE);
            helper.getView(R.id.other_container).setVisibility(isPricingMode ? View.GONE : View.VISIBLE);
            helper.getView(R.id.iv_address_update2).setVisibility(isPricingMode ? View.VISIBLE : View.GONE);
            if (isPricingMode) {
                // 选择地址模式-其他地址
                helper.getView(com.talvolix.baselib.R.id.view_line).setVisibility(equalItem ? View.GONE : View.VISIBLE);
                ((ImageView) helper.getView(2131231815)).setImageResource(
                        item.selected ? R.mipmap.check_sel : R.mipmap.check_not);
            }
            // The state check icon is selected only when item.state equals 1 by StringHandler's
            // comparison.
            if (StringHandler.equals(1, item.state)) {
                ((ImageView) helper.getView(R.id.iv_address_check)).setImageResource(R.mipmap.check_sel);
            } else {
                ((ImageView) helper.getView(R.id.iv_address_check)).setImageResource(R.mipmap.check_not);
            }

            // These child clicks are delivered through the adapter's child-click callback rather
            // than the row click.
            helper.addOnClickListener(R.id.iv_address_check)
                    .addOnClickListener(R.id.iv_address_delete)
                    .addOnClickListener(R.id.iv_address_update)
                    .addOnClickListener(R.id.iv_address_update2);
        }
    }
}
