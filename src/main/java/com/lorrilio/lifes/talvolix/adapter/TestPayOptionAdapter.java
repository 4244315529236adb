/*
 * Binds each payment option row to its label text and an icon loaded through GlideManager from the
 * option's image field, using BaseQuickAdapter's convert callback.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.OrderArrBean;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;

import java.util.List;

public class TestPayOptionAdapter  extends BaseQuickAdapter<OrderArrBean, BaseViewHolder> {

    public TestPayOptionAdapter(int layoutResId, @Nullable List<OrderArrBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderArrBean item) {

        helper.setText(R.id.tv_test_pay_option, item.value);

        ImageView view = helper.getView(R.id.iv_test_pay_option);
        // mContext is the context held by BaseQuickAdapter; the icon reloads on every bind.
        GlideManager.imageLoader(mContext, view, item.img);

    }
}
