/*
 * Shows a list of OSecKillPreListBean items as rows with a store name, distance, image, title,
 * summary, price, discount, struck-through market price and two optional labels. The adapter
 * inflates each row, and RecyclerView then calls onBindViewHolder, which passes the list and
 * position to the holder's update. update fills the views and tags the row with its position. The
 * click handler later reads that tag to report the position to the item click listener. The
 * adapter and its inner holder class share the list reference given to the constructor.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.OSecKillPreListBean;
import com.lorrilio.lifes.talvolix.override.base.adapter.RecyclerAdapter;
import com.lorrilio.lifes.talvolix.override.base.adapter.RecyclerHolder;

import java.text.DecimalFormat;
import java.util.Collection;
import java.util.List;

public class LatestHomesAdapter extends RecyclerAdapter {

    /**
     * Only the caller's list reference is stored, so later changes to that list are seen here.
     * getItemCount and update both read this field, so it must be non-null.
     */
    private final List<OSecKillPreListBean> mSecKillPreListBeans;

    public LatestHomesAdapter(Context context, List<OSecKillPreListBean> secKillPreListBeans) {
        super(context);
        this.mSecKillPreListBeans = secKillPreListBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the views are then
        // bound into the holder's fields.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_latest_home_ry, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only RecyclerHolder instances are filled; any other holder type is left as it is.
        if (holder instanceof RecyclerHolder) {
            ((RecyclerHolder) holder).update(mSecKillPreListBeans, position);
        }


    }

    @Override
    public int getItemCount() {
        return mSecKillPreListBeans.size();
    }

    public class ViewHolder extends RecyclerHolder implements View.OnClickListener {

        TextView tvStore, tvDistance, tvName, tvInfo, tvVip, tvDiscount, tvMoney, tvGo,
                tvRed, tvGift;
        ImageView ivIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            // The whole row is the click target; a click needs update to have run first, since
            // onClick reads the position tag that update sets.
            itemView.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {
            // The click is ignored when no item click listener is set; otherwise the listener gets
            // the row view and the position stored under tag_key.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(itemView, (Integer) itemView.getTag(R.id.tag_key));
            }
        }

        @Override
        public BaseBean update(Collection originList, int position) {
            // The position is stored on the row so that onClick reports the row's current binding
            // when holders are recycled.
            itemView.setTag(R.id.tag_key, position);
            // The bean comes from the adapter's own list by position; the originList argument is
            // not read.
            OSecKillPreListBean register = mSecKillPreListBeans.get(position);

            tvStore.setText(register.companycn);
            tvDistance.setText(StringHandler.format("%skm", register.distance));

            imageLoader(ivIcon, register.pic);
            tvName.setText(register.title);
            tvInfo.setText(register.summary);
            tvVip.setText(builderPrice(register.price));

            // DecimalFormat "0.0" keeps one decimal place, so 8 gives "8.0折" and 8.5 gives "8.5折".
            tvDiscount.setText(StringHandler.format("%s折", new DecimalFormat("0.0").format(register.discount)));
            // only a discount strictly between 0 and 10 is shown
            tvDiscount.setVisibility(0.0 >= register.discount || 10.0 <= register.discount ? View.GONE : View.VISIBLE);
            tvMoney.setText(StringHandler.format("¥%s", register.marekt_price));
            // setFlags replaces the whole flag set, so strike-through becomes the only paint flag
            // on this view.
            tvMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


            // Both branches set visibility, so a recycled row never keeps a label from its
            // previous item; a null or empty value hides the label.
            if (TextUtils.isEmpty(register.ddlijian)) {
                tvRed.setVisibility(View.GONE);
            } else {
                tvRed.setVisibility(View.VISIBLE);
                tvRed.setText(register.ddlijian);
            }

            // This follows the same rule as the label above: an empty givehongbao hides tvGift,
            // and any text shows it.
            if (TextUtils.isEmpty(register.givehongbao)) {
                tvGift.setVisibility(View.GONE);
            } else {
                tvGift.setVisibility(View.VISIBLE);
                tvGift.setText(register.givehongbao);
            }


            return register;
        }

    }

    /**
     * Falls back to "0.00" through defVal and prefixes "¥"; the span covers index 0 to 1, the
     * currency sign only. For example, "12.50" becomes "¥12.50" with the sign drawn at 0.6 of the
     * text size.
     */
    private Spannable builderPrice(String money) {
        String price = StringHandler.defVal(money, "0.00");
        SpannableStringBuilder builder =
                new SpannableStringBuilder();
        builder.append(StringHandler.format("¥%s", price));
        builder.setSpan(new RelativeSizeSpan(0.6f),
                0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
