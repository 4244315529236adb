/*
 * Binds each chip in item_shop_category from a ShopCategoryBean, showing class_name and mirroring
 * the bean's selected flag as both view state and text colour. The holder caches only the one text
 * view. Which chip is selected is kept in the beans, not in the adapter.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ShopCategoryBean;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.base.recycler.Holder;

import java.util.Collection;
import java.util.List;

/**
 * Coupon filter chips (coupon types or shop categories); the selected chip is shown in red.
 */
public class ShopCategoryAdapter extends Adapter<ShopCategoryAdapter.CategoryHolder, ShopCategoryBean> {

    public ShopCategoryAdapter(Context context, List<ShopCategoryBean> data) {
        super(context, data);
    }

    @Override
    public CategoryHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new CategoryHolder(inflater.inflate(R.layout.item_shop_category, parent, false));
    }

    class CategoryHolder extends Holder<ShopCategoryBean> {
        final TextView tv_name;

        CategoryHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public ShopCategoryBean update(Collection<ShopCategoryBean> data, int position) {
            ShopCategoryBean bean = ((List<ShopCategoryBean>) data).get(position);
            tv_name.setText(bean.class_name);
            // State and colour are both set on every bind, so a recycled chip drops the previous
            // item's selection, and setSelected lets a state-based background follow the flag.
            tv_name.setSelected(bean.selected);
            tv_name.setTextColor(bean.selected ? Color.RED : Color.DKGRAY);
            return bean;
        }
    }
}
