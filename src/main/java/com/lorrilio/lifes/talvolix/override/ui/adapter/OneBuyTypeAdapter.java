/*
 * Binds each flash-sale type cell from a BuyTopBean: icon, name, and a selected look taken from
 * the bean's selected flag. The adapter only reflects that flag. Changing which type is selected
 * is left to whoever changes the beans and then refreshes the list.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.BuyTopBean;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.base.recycler.Holder;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

import java.util.Collection;
import java.util.List;

/**
 * Flash-sale types in the drop-down grid; the selected one is shown in red. The row's root is
 * title_container, the id the activity's click handler checks.
 */
public class OneBuyTypeAdapter extends Adapter<OneBuyTypeAdapter.TypeHolder, BuyTopBean> {

    public OneBuyTypeAdapter(Context context, List<BuyTopBean> data) {
        super(context, data);
    }

    @Override
    public TypeHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new TypeHolder(inflater.inflate(R.layout.item_one_buy_type, parent, false));
    }

    class TypeHolder extends Holder<BuyTopBean> {
        final ImageView iv_image;
        final TextView tv_name;

        TypeHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public BuyTopBean update(Collection<BuyTopBean> data, int position) {
            BuyTopBean bean = ((List<BuyTopBean>) data).get(position);
            ImageHelper.imageLoader(mContext, iv_image, bean.img, R.mipmap.default_image);
            tv_name.setText(bean.name);
            // setSelected drives any state-dependent look of tv_name, while the colour is set
            // explicitly below. Both are reapplied on every bind, so a recycled cell never keeps
            // the previous item's selection.
            tv_name.setSelected(bean.selected);
            tv_name.setTextColor(bean.selected ? Color.RED : Color.BLACK);
            return bean;
        }
    }
}
