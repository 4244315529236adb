/*
 * Shows each row as a two-column grid of GoodsInfoBean. convert wraps the row's list in a new
 * HomeSecKillNewAdapter and attaches it to the row's RecyclerView. Tapping a cell opens
 * HLProDetailActivity with the shop, goods and channel ids of the tapped bean, read from the same
 * list the inner adapter shows.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolix.commonlib.helper.Log;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.GoodsInfoBean;
import com.lorrilio.lifes.talvolix.override.ui.activity.shop.HLProDetailActivity;

import java.util.List;

public class HomeSecKillWarpAdapter extends BaseQuickAdapter<List<GoodsInfoBean>, BaseViewHolder> {
    public HomeSecKillWarpAdapter(int layoutResId, @Nullable List<List<GoodsInfoBean>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final List<GoodsInfoBean> item) {
        RecyclerView rv = helper.getView(R.id.rv_item);
        HomeSecKillNewAdapter adapter = new HomeSecKillNewAdapter(R.layout.item_seckill_new, item);
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Nested scrolling is off, so the grid leaves scrolling to the enclosing list.
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any failure while reading the bean or starting the activity, such as a null
                // entry, is logged and the tap then does nothing.
                try {
                    GoodsInfoBean bean = item.get(position);
                    Intent intent = new Intent(mContext, HLProDetailActivity.class);
                    intent.putExtra("shopId", bean.shop_id);
                    intent.putExtra("proId", bean.goods_id);
                    intent.putExtra("channelId", bean.channel_id);
                    mContext.startActivity(intent);
                } catch (Throwable t) {
                    Log.e(t.toString());
                }
            }
        });
    }
}
