/*
 * Shows each search keyword row with a strip of recommendation chips built in code from that row's
 * recommend list. Tapping a chip sends the row keyword and the chip keyword joined by a space,
 * together with the chip's type and value, to the listener set through setOnItemFlagClickListener.
 * When no listener is set, chip taps do nothing.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.MutipleSearchBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SearchRecommendBean;

import java.util.List;

public class MultipleSearchRelationAdapter extends BaseQuickAdapter<MutipleSearchBean, BaseViewHolder> {

    ItemFlagClickListener itemFlagClickListener;


    public MultipleSearchRelationAdapter(int layoutResId, List<MutipleSearchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MutipleSearchBean item) {
        helper.setText(R.id.tv_name, item.keyword);
        List<SearchRecommendBean> list = item.recommend;

        LinearLayout ll_flag = helper.getView(R.id.ll_flag);
        // A recycled row still holds chips from its previous item, so the strip is emptied before
        // it is rebuilt.
        ll_flag.removeAllViews();
        // A null or empty recommend list hides the whole strip.
        if (list != null && !list.isEmpty()) {
            for (final SearchRecommendBean bean : list){
                final String text = bean.keyword;
                // Entries whose keyword is null or empty get no chip.
                if (!TextUtils.isEmpty(text)){
                    final TextView tv_flag = new TextView(mContext);
                    tv_flag.setText(text);
                    tv_flag.setTextSize(12);
                    tv_flag.setMaxLines(1);
                    tv_flag.setSingleLine();
                    tv_flag.setEllipsize(TextUtils.TruncateAt.END);
                    tv_flag.setTextColor(Color.parseColor("#222222"));
                    tv_flag.setBackgroundResource(R.drawable.shape_solid_grey_12);
                    // setPadding and setMargins take pixels, so these sizes do not scale with
                    // screen density.
                    tv_flag.setPadding(18,6,18,6);
                    tv_flag.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (itemFlagClickListener != null) {
                                // For row keyword "a" and chip keyword "b" the reported text is "a
                                // b".
                                itemFlagClickListener.onItemFlagClickListener(item.keyword + " " + text,bean.type,bean.value);
                            }
                        }
                    });
                    ll_flag.addView(tv_flag);
                    // The new TextView has no layout params until addView gives it LinearLayout
                    // params, so the cast and setMargins must come after addView.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_flag.getLayoutParams();
                    layoutParams.setMargins(12, 0, 0, 0);
                }
            }
            ll_flag.setVisibility(View.VISIBLE);
        }else {
            ll_flag.setVisibility(View.GONE);
        }
    }

    public void setOnItemFlagClickListener(ItemFlagClickListener itemFlagClickListener){
        this.itemFlagClickListener = itemFlagClickListener;
    }

    /**
     * Receives the combined text, the chip's type and the chip's value as targetId.
     */
    public interface ItemFlagClickListener {
        void onItemFlagClickListener(String text, int type, String targetId);

    }
}
