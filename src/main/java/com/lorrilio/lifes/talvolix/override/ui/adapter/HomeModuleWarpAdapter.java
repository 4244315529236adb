/*
 * Lays out each row as a five-column grid of AdvertiseArrBean entries. The outer adapter holds a
 * list of lists, and convert wraps one inner list in a new HomeModuleAdapter bound to the row's
 * RecyclerView. A tap on a grid cell looks up the same inner list by position and hands the bean
 * to DispatchPage.dispatchPage, tagged with HomeFragmentNew's simple class name.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AdvertiseArrBean;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.override.ui.fragment.HomeFragmentNew;

import java.util.List;

/**
 * <b>Class:</b> 首页模块 <br>
 */
public class HomeModuleWarpAdapter extends BaseQuickAdapter<List<AdvertiseArrBean>, BaseViewHolder> {
    public HomeModuleWarpAdapter(int layoutResId, @Nullable List<List<AdvertiseArrBean>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final List<AdvertiseArrBean> item) {
        final RecyclerView rv = helper.getView(R.id.rv_item);
        // A new inner adapter is built on each bind, so a recycled row shows the list of the item
        // now bound instead of the previous one.
        HomeModuleAdapter adapter = new HomeModuleAdapter(R.layout.item_module_new, item);
        rv.setLayoutManager(new GridLayoutManager(mContext, 5));
        // With nested scrolling off, the grid leaves scrolling to the outer list.
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list that was given to the inner adapter, so a cell
                // maps straight to its bean; null entries are skipped without navigating.
                AdvertiseArrBean bean = item.get(position);
                if (bean != null) {
                    DispatchPage.dispatchPage(mContext, bean, new String[]{HomeFragmentNew.class.getSimpleName()});
                }
            }
        });
    }
}
