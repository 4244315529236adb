/*
 * Shows the products of one JD order as rows with an image, title, spec, price and count. A click
 * on any row opens JDOrderDetailActivity for the order id given to the constructor. The holder
 * binds its views when it is created, and onBindViewHolder fills them from the product at each
 * position. It uses the same row layout as the other order product adapter, but not its two extra
 * price views.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.MineOrderData;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDOrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MIne_jd_order_son_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    private String mOrderId;
    /**
     * The constructor replaces this empty list with the caller's list, which may be null;
     * getItemCount returns zero in that case.
     */
    private List<MineOrderData.DataBean.OrderInfoBean.ProDataBean> mStrList = new ArrayList<>();


    public MIne_jd_order_son_Adapter(Context context, String orderId, List<MineOrderData.DataBean.OrderInfoBean.ProDataBean> pro_data) {
        this.context = context;
        mOrderId = orderId;
        this.mStrList = pro_data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(context);
        Holder holder = new Holder(from.inflate(R.layout.item_jd_detail_product, parent, false));

        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder holder1 = (Holder) holder;
        MineOrderData.DataBean.OrderInfoBean.ProDataBean product = mStrList.get(position);
        GlideManager.imageLoader(context, holder1.ivIcon, product.pic);
        holder1.tvTracks.get(0).setText(product.title);

        // The row is decided by the numeric pay_price here, not by a parsed price string.
        double i = product.pay_price;
        // A paid price of zero marks the item as a gift: the spec is blanked and the price view
        // shows "赠品". Otherwise 39.9 shows as "¥39.9".
        if (i == 0) {
            holder1.tvTracks.get(1).setText("");
            holder1.tvTracks.get(2).setText("赠品");
        } else {
            holder1.tvTracks.get(1).setText(product.param);
            holder1.tvTracks.get(2).setText("¥" + i);
        }
        // The count is shown with an "x " prefix that includes a space, so a num of 3 shows "x 3".
        holder1.tvTracks.get(3).setText("x " + product.num);

    }

    @Override
    public int getItemCount() {
        return mStrList == null ? 0 : mStrList.size();
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_detail_icon)
        ImageView ivIcon;

        @BindViews({R.id.item_detail_title, R.id.item_detail_info, R.id.item_detail_price, R.id.item_detail_num})
        List<TextView> tvTracks;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // The views must be bound here, before onBindViewHolder reads ivIcon and tvTracks.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            Intent intent;
            // There is no type check, so every row opens the JD order detail screen with the
            // adapter's single order id under the "orderId" extra.
            intent = new Intent(context, JDOrderDetailActivity.class);
            intent.putExtra("orderId", mOrderId);
            context.startActivity(intent);
        }
    }
}
