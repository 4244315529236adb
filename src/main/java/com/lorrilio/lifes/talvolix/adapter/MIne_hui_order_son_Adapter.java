/*
 * Shows the products of one order as rows with an image, title, spec, unit price, count, paid
 * price and struck-through original price. Every row of the adapter belongs to the order id given
 * to the constructor. A click on any row opens that order's detail screen, and mType decides which
 * detail activity is used. The holder's views are bound in its constructor and filled by
 * onBindViewHolder from the product at the row's position.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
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
import com.lorrilio.lifes.talvolix.override.ui.activity.MultipleOrderDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.shop.HuiOrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MIne_hui_order_son_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * When this is 11, a click opens MultipleOrderDetailActivity; any other value opens
     * HuiOrderDetailActivity.
     */
    private int mType;
    private String mOrderId;
    /**
     * The constructor replaces the initial empty list with the caller's list, which may be null;
     * getItemCount treats null as zero rows.
     */
    private List<MineOrderData.DataBean.OrderInfoBean.ProDataBean> mStrList = new ArrayList<>();


    public MIne_hui_order_son_Adapter(Context context, String orderId, int type, List<MineOrderData.DataBean.OrderInfoBean.ProDataBean> pro_data) {
        this.context = context;
        mOrderId = orderId;
        mType = type;
        this.mStrList = pro_data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflation uses the adapter's context rather than the parent's, with attachToRoot false
        // so that RecyclerView adds the row.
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
        // A non-empty price must be numeric, because parseDouble throws on other text.
        if (!TextUtils.isEmpty(product.price)) {
            double i = Double.parseDouble(product.price);
            // A price of zero blanks the spec and price views, the same as a missing price.
            // Otherwise "12" is shown as "¥12.0", because the double is concatenated.
            if (i == 0) {
                holder1.tvTracks.get(1).setText("");
                holder1.tvTracks.get(2).setText("");
            } else {
                holder1.tvTracks.get(1).setText(product.param);
                holder1.tvTracks.get(2).setText("¥" + i);
            }

        } else {
            holder1.tvTracks.get(1).setText("");
            holder1.tvTracks.get(2).setText("");
        }
        // Shows the count with an "x" prefix, so a num of 2 shows "x2".
        holder1.tvTracks.get(3).setText("x" + product.num);
        holder1.tvPricePay.setText("¥" + product.pay_price);
        holder1.tvPriceBefore.setText("¥" + product.original_price);
        holder1.tvPriceBefore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // setPaintFlags replaces the set that the line above wrote, leaving anti-alias plus
        // strike-through on the original price.
        holder1.tvPriceBefore.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called with a position.
        return mStrList == null ? 0 : mStrList.size();
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_detail_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_red)
        TextView tvRed;
        @BindView(R.id.item_detail_price_before)
        TextView tvPriceBefore;
        @BindView(R.id.tv_price_pay)
        TextView tvPricePay;
        @BindViews({R.id.item_detail_title, R.id.item_detail_info, R.id.item_detail_price, R.id.item_detail_num})
        List<TextView> tvTracks;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // bind must run before onBindViewHolder, which reads ivIcon, tvTracks and the price
            // views from this holder.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            Intent intent;
            // The target activity is chosen on each click from mType. Both paths pass the same
            // order id, so every row of one adapter opens the same order.
            if (11 != mType) {
                intent = new Intent(context, HuiOrderDetailActivity.class);
            } else {
                intent = new Intent(context, MultipleOrderDetailActivity.class);
            }
            intent.putExtra("orderId", mOrderId);
            context.startActivity(intent);
        }
    }
}
