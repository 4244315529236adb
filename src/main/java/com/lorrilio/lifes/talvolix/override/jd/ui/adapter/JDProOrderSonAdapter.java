/*
 * Binds one product row inside an order group: name, unit price, noReason text, spec, quantity,
 * picture, a red-packet line and an optional gift list drawn by JDCartSonGiftAdapter. The flags
 * from setVip pick between vip and regular fields for both the price and the discount, so the two
 * always come from the same side. buildPrice formats the unit price with the same steps as
 * JDProOrderAdapter.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolix.commonlib.helper.PriceHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.ProListBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JDProOrderSonAdapter extends BaseQuickAdapter<ProListBean, BaseViewHolder> {
    private boolean mVip;
    private boolean mSelectedVip;

    public JDProOrderSonAdapter(int resLayout, List<ProListBean> data) {
        super(resLayout, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, ProListBean item) {
        holder.setText(R.id.tv_name, item.name);
        // 使用会员价
        boolean useVip = mVip || mSelectedVip;
        holder.setText(R.id.tv_order_price, buildPrice(useVip ? item.vipPrice : item.price));
        // The spec line shows only when params is non-empty; otherwise setVisible false makes it
        // INVISIBLE, so it still keeps its space.
        if (!StringHandler.isEmpty(item.params)){
            holder.setText(R.id.tv_select,item.params);
            holder.setVisible(R.id.tv_select,true);
        }else {
            holder.setVisible(R.id.tv_select,false);
        }
        holder.setText(R.id.tv_service,item.noReason);
        // The text is always set, but the view shows only when noReason is non-empty.
        holder.setVisible(R.id.tv_service, !TextUtils.isEmpty(item.noReason));

        holder.setText(R.id.tv_num, StringHandler.format("x%s", item.num));
        GlideManager.imageLoader(mContext, (ImageView) holder.getView(R.id.iv_pic), item.pic);

        // The text is always set, then the label shows only when the chosen discount is non-empty
        // and not "0" or "0.00"; e.g. with useVip true and vipDdlj "5" it shows, and ddlj is not
        // consulted.
        holder.setText(R.id.tv_red,StringHandler.format("红包减%s元", PriceHelper.format(useVip ? item.vipDdlj : item.ddlj)));
        if (useVip){
            if (!TextUtils.isEmpty(item.vipDdlj) && !"0".equals(item.vipDdlj) && !"0.00".equals(item.vipDdlj)){
                holder.setVisible(R.id.tv_red,true);
            } else {
                holder.setVisible(R.id.tv_red,false);

            }
        }else {
            if (!TextUtils.isEmpty(item.ddlj) && !"0".equals(item.ddlj) && !"0.00".equals(item.ddlj)){
                holder.setVisible(R.id.tv_red,true);
            }else {
                holder.setVisible(R.id.tv_red,false);
            }
        }

        // With gifts, a new adapter is made on each bind; without gifts, setGone with false
        // removes the container from layout entirely, unlike setVisible above, which keeps the
        // space.
        if (item.gilifList != null && !item.gilifList.isEmpty()){
            RecyclerView recyclerView = holder.getView(R.id.rv_gift);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(layoutManager);
            JDCartSonGiftAdapter adapter = new JDCartSonGiftAdapter(R.layout.item_jd_gift,item.gilifList);
            recyclerView.setAdapter(adapter);
            holder.setVisible(R.id.rl_added,true);
        }else {
            holder.setGone(R.id.rl_added,false);
        }


    }

    /**
     * Returns this so the parent can chain it straight after construction; notifyDataSetChanged
     * rebinds rows already on screen.
     */
    public JDProOrderSonAdapter setVip(boolean vip, boolean selectedVip) {
        mVip = vip;
        mSelectedVip = selectedVip;
        notifyDataSetChanged();
        return this;
    }

    /**
     * If padCents returns "990", the result is "¥ 9.90"; "500" becomes "¥ 5"; an empty value shows
     * "¥ 0.00"; the size and bold spans skip the ¥ sign.
     */
    private Spannable buildPrice(String price) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        price = StringHandler.padCents(price);
        price = StringHandler.format("%s", StringHandler.isEmpty(price) ? "0.00" : StringHandler.insert(price, price.length() - 2, "."));
        if (!StringHandler.isEmpty(price)) {
            if (!TextUtils.equals("0.00", sb.append(price)) && price.endsWith(".00")) {
                sb.replace(sb.length() - 3, sb.length(), "");
            }
            // 特殊样式设置 大小
            Matcher m = Pattern.compile("¥.*").matcher(sb.insert(0, "¥ "));
            if (m.find()) {
                int s = m.start() + 1, e = m.end();
                sb.setSpan(new RelativeSizeSpan(1.3f), s, e, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new StyleSpan(Typeface.BOLD), s, e, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sb;
    }

}
