/*
 * Lists nearby businesses with two row kinds chosen by each bean's type field: -1 gives an
 * empty-state row with a fixed message, and any other value gives a business row. A business row
 * shows an image, name, address, distance, a pay button, a strip of labels and a nested list of
 * the business's sale items. The row itself is the click listener for the whole item, its button
 * and its labels, while a sale-item tap first tries DispatchPage and falls back to a row click.
 * The holder constructors use their view fields immediately, so those fields must already be bound
 * when super returns.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.commonlib.callback.common.OnItemListener;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.NearbyBusinessBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.NearbySaleBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ParameterBean;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.base.recycler.Holder;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.widget.AutoLayout;
import com.lorrilio.lifes.talvolix.override.widget.DefaultLayout;
import com.lorrilio.lifes.talvolix.override.widget.FlowConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NearbyAdapter extends Adapter<NearbyAdapter.BaseHolder, NearbyBusinessBean> {

    public NearbyAdapter(Context that, List<NearbyBusinessBean> list) {
        super(that, list);
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // The view type is the bean's type; if the lookup throws, for example on an
            // out-of-range position, the error is logged and the base adapter's type is used.
            return ((List<NearbyBusinessBean>) mData).get(position).type;
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // -1 selects the empty-state layout; if building it throws, the business layout below is
        // used instead.
        if (-1 == viewType) {
            try {
                return new DefaultHolder(inflater.inflate(R.layout.item_default_page, parent, false));
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return new NearbyHolder(inflater.inflate(R.layout.item_nearby, parent, false));
    }

    /**
     * Common holder type that lets the adapter create both row kinds.
     */
    public abstract class BaseHolder extends Holder<NearbyBusinessBean> {
        public BaseHolder(View itemView) {
            super(itemView);
        }
    }

    public class NearbyHolder extends BaseHolder implements AutoLayout.OnTagClickListener {
        View item_container;//item容器

        View content_container;//正文容器

        View header_container;//头部容器

        ImageView iv_image;//图片

        TextView btn_submit;//提交按钮

        TextView tv_name;//名称

        TextView tv_address;//地址

        View view_vertical;

        TextView tv_distance;//距离

        AutoLayout al_container;//标签集合

        RecyclerView rv_container;//商品列表

        /**
         * Backing list shared with the nested adapter; update refills it in place, so the nested
         * adapter never needs a new list reference.
         */
        private final List<NearbySaleBean> mData = new ArrayList<>();//商品列表
        private final Adapter mAdapter;

        public NearbyHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            btn_submit.setOnClickListener(this);
            al_container.setOnTagClickListener(this);

            rv_container.setLayoutManager(new LinearLayoutManager(NearbyAdapter.this.mContext));
            // The nested list uses the same context and the shared sales list, and its item taps
            // are handled below.
            rv_container.setAdapter(mAdapter = new NearbyInnerAdapter(NearbyAdapter.this.mContext, mData).setOnItemListener(new OnItemListener.SimpleOnItemListener() {
                @Override
                public void onItemClick(View view, int position) {
                    try {
                        super.onItemClick(view, position);
                        final Context context = NearbyAdapter.this.mContext;
                        final NearbySaleBean bean = mData.get(position);
                        // When dispatchPage returns false the tap is forwarded as a click on the
                        // whole row and the bean is logged.
                        if (!DispatchPage.dispatchPage(context, bean, NearbyAdapter.class.getSimpleName())) {
                            NearbyHolder.this.itemView.callOnClick();
                            Log.e(bean);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            }));
        }

        @Override
        public void onTagClick(View view, FlowConfig flowConfig) {
            // A tap on any label acts as a tap on the row.
            itemView.callOnClick();
        }

        @Override
        public NearbyBusinessBean update(Collection<NearbyBusinessBean> list, int position) {
            final NearbyBusinessBean bean = ((List<NearbyBusinessBean>) list).get(position);//数据
            final ParameterBean pay = bean.pay;//支付参数
            // With an empty address the divider turns INVISIBLE rather than GONE, so it keeps its
            // space in the layout.
            view_vertical.setVisibility(StringHandler.isEmpty(bean.address) ? View.INVISIBLE : View.VISIBLE);
            // The pay button shows only when pay is non-null and its androidAdress is non-empty.
            btn_submit.setVisibility(null == pay || StringHandler.isEmpty(pay.androidAdress) ? View.GONE : View.VISIBLE);
            ImageHelper.imageLoader(NearbyAdapter.this.mContext, iv_image, bean.image, 3, R.mipmap.default_image);
            tv_address.setText(StringHandler.defVal(bean.address, "距离"));
            tv_distance.setText(StringHandler.format("%s", bean.distance));
            btn_submit.setText("立即买单");
            tv_name.setText(bean.name);
            // With no labels the container is hidden, and its configs are rebuilt only when labels
            // exist.
            al_container.setVisibility(null == bean.labels || bean.labels.isEmpty() ? View.GONE : View.VISIBLE);
            try {
                final List<String> labels = bean.labels;
                if (null != labels && !labels.isEmpty()) {
                    final List<FlowConfig> configs = new ArrayList<>();
                    final int color = Color.parseColor("#FF5400");
                    for (String label : labels)
                        configs.add(FlowConfig.build(color, label, R.drawable.red_shape));
                    al_container.setFlowConfigs(configs);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
            try {
                // Cleared before refilling so a recycled row does not keep the previous business's
                // sales; null sales leaves the list empty.
                mData.clear();
                final List<NearbySaleBean> sales = bean.sales;//商品
                if (null != sales) mData.addAll(sales);
            } catch (Throwable e) {
                Log.e(e);
            }
            // The nested adapter is told to redraw after the shared list has been refilled.
            if (null != mAdapter) mAdapter.notifyDataResetChanged();
            return bean;
        }
    }

    public class DefaultHolder extends BaseHolder {
        View item_container;

        DefaultLayout dl_handler;

        public DefaultHolder(View itemView) {
            super(itemView);
            // The empty-state view is shown on a transparent background with a fixed message.
            dl_handler.setBackgroundColor(Color.TRANSPARENT);
            dl_handler.otherShow("暂无商家数据");
        }

        @Override
        public NearbyBusinessBean update(Collection<NearbyBusinessBean> collection, int position) {
            // The empty state has nothing to fill in, so update only returns the bean at that
            // position.
            return ((List<NearbyBusinessBean>) collection).get(position);
        }
    }
}
