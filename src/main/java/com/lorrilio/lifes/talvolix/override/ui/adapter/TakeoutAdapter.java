/*
 * Binds a takeout shop card: name, distance, delivery and sales text, the logo through
 * GlideManager, and two rows of tag chips built in code from featured_label and label. Each tag
 * row is cleared, refilled with at most three TextViews, and hidden when its list is null or
 * empty.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.TakeOutBean;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;

import java.util.List;

public class TakeoutAdapter extends BaseQuickAdapter<TakeOutBean, BaseViewHolder> {

    public TakeoutAdapter(int layoutResId, @Nullable List<TakeOutBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TakeOutBean item) {
        holder.setText(R.id.tv_title, item.shop_name);
        holder.setText(R.id.tv_see, item.distance);
        holder.setText(2131233343, item.delivery_str);
        holder.setText(R.id.tv_num, item.sale_num_str);

        GlideManager.imageLoader(mContext, (ImageView) holder.getView(2131231726), item.shop_logo);

        LinearLayout mLLTip = holder.getView(R.id.ll_tip);
        // Clearing first is needed because holders are recycled. Without it the previous shop's
        // tags would stay, and the new ones would pile up after them.
        mLLTip.removeAllViews();

        List<String> tip = item.featured_label;
        if (tip != null && !tip.isEmpty()) {
            int tipCount = 0;
            // The loop walks the whole list but adds only the first three, so a list of five tags
            // shows tags 1 to 3.
            for (String name : tip) {
                if (tipCount < 3) {
                    TextView textView = new TextView(mContext);
                    textView.setText(name);
                    textView.setTextSize(10);
                    textView.setTextColor(Color.parseColor("#FB7426"));
                    textView.setBackgroundResource(R.drawable.shape_solid_orange_e1);
                    // Padding and margins are raw pixels, while setTextSize(10) is in scaled
                    // pixels.
                    textView.setPadding(10, 4, 10, 4);
                    mLLTip.addView(textView);

                    // After addView the parent has given the chip LinearLayout params, so the cast
                    // holds, and the margin set here is used at the next layout pass.
                    LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    mLayoutParams.setMargins(0, 0, 8, 0);
                    tipCount++;
                }
            }
            mLLTip.setVisibility(LinearLayout.VISIBLE);

        } else {
            mLLTip.setVisibility(LinearLayout.GONE);
        }

        LinearLayout mLLTip2 = holder.getView(R.id.ll_tip2);
        mLLTip2.removeAllViews();

        List<String> tip2 = item.label;
        // Same steps as the first row, with text size 11, a different color and outline, and a
        // 10-pixel right gap.
        if (tip2 != null && !tip2.isEmpty()) {
            int tipCount = 0;
            for (String name : tip2) {
                if (tipCount < 3) {
                    TextView textView = new TextView(mContext);
                    textView.setText(name);
                    textView.setTextSize(11);
                    textView.setTextColor(Color.parseColor("#FF5400"));
                    textView.setBackgroundResource(R.drawable.shape_stroke_red_e1);
                    textView.setPadding(10, 4, 10, 4);
                    mLLTip2.addView(textView);

                    LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    mLayoutParams.setMargins(0, 0, 10, 0);
                    tipCount++;
                }
            }
            mLLTip2.setVisibility(LinearLayout.VISIBLE);

        } else {
            mLLTip2.setVisibility(LinearLayout.GONE);
        }
    }
}
