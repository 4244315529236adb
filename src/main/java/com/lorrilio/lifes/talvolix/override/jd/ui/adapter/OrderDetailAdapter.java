/*
 * Shows the products of one order detail, one row each, in the item_jd_detail_product layout. Each
 * holder writes name, spec, price, quantity, red-packet text and picture into views filled by
 * OrderDetailAdapter$ViewHolder$$ViewBinder, reaching the text views by index in tvTracks.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.base.recycler.Holder;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDOrderDetailBean;

import java.util.Collection;
import java.util.List;

public class OrderDetailAdapter extends Adapter<OrderDetailAdapter.ViewHolder, JDOrderDetailBean.GoodsInfoBean> {

    public OrderDetailAdapter(Context context, Collection<JDOrderDetailBean.GoodsInfoBean> data) {
        super(context, data);
    }

    @Override
    public ViewHolder onCreateHolder(LayoutInflater inflater, ViewGroup viewGroup, int i) {
        // attachToRoot is false, so the RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_jd_detail_product, viewGroup, false));
    }

    public class ViewHolder extends Holder<JDOrderDetailBean.GoodsInfoBean> {

        ImageView ivIcon;
        List<TextView> tvTracks;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public JDOrderDetailBean.GoodsInfoBean update(Collection<JDOrderDetailBean.GoodsInfoBean> data, int position) {
            // The collection must be a List, or this cast throws ClassCastException.
            JDOrderDetailBean.GoodsInfoBean item = ((List<JDOrderDetailBean.GoodsInfoBean>) data).get(position);
            tvTracks.get(0).setText(item.goods_name);

            // Only the exact string "0.00" takes this branch: the spec line is blanked and the
            // price slot reads 赠品 instead of an amount.
            if ("0.00".equals(item.goods_price)) {
                tvTracks.get(1).setText("");
                tvTracks.get(2).setText("赠品");
            } else {
                tvTracks.get(1).setText(item.spe_name);
                tvTracks.get(2).setText("¥" + item.goods_price);
            }
            tvTracks.get(3).setText("×" + item.num);

            // The red-packet view shows only for a non-empty value other than "0", and is
            // otherwise GONE so it takes no space; both branches set visibility because holders
            // are reused.
            if (!TextUtils.isEmpty(item.red_packet) && !"0".equals(item.red_packet)) {
                tvTracks.get(4).setText(item.red_packet);
                tvTracks.get(4).setVisibility(View.VISIBLE);
            } else {
                tvTracks.get(4).setVisibility(View.GONE);
            }

            GlideManager.imageLoader(mContext, ivIcon, item.goods_pic);

            // Returns null rather than the bound item.
            return null;
        }
    }
}
