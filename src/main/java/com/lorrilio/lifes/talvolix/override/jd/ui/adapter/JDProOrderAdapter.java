/*
 * Binds each order group row: shop name, a member or regular total, delivery text, item count, an
 * editable remark saved back into the bound EffectiveBean, and a nested product list drawn by
 * JDProOrderSonAdapter. The two price flags are shared state set through setVip, which rebinds
 * every row so each nested adapter is rebuilt with the same flags.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.EffectiveBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JDProOrderAdapter extends BaseQuickAdapter<EffectiveBean, BaseViewHolder> {


    /**
     * Both flags start false, so rows show regular prices until setVip is called; either flag
     * being true switches to member prices.
     */
    private boolean mVip;
    private boolean mSelectedVip;

    public JDProOrderAdapter(int resLayout, List<EffectiveBean> data) {
        super(resLayout, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, final EffectiveBean item) {
        if (item != null) {
            holder.setText(R.id.tv_name, item.shopName);
            // 使用会员价
            boolean useVip = mVip || mSelectedVip;
            holder.setText(R.id.tv_order_price, buildPrice(useVip ? item.vipTotalMoney : item.totalMoney));
            String sendStr = item.sendStr;
            // The regex "\\\\n" matches one literal backslash followed by n, so that two-character
            // sequence in the text becomes a real line break.
            if (sendStr.contains("\\n")) {
                sendStr = sendStr.replaceAll("\\\\n", "\n");
            }

            holder.setText(R.id.tv_order_send, sendStr);

            holder.setText(R.id.tv_order_num, StringHandler.format("共%s件商品", item.totalNum));

            EditText etMessage = holder.getView(R.id.et_order_message);
            // Rows are recycled, so the watcher in the tag belongs to the item this view showed
            // last; it must be removed before setText, or setting this remark would fire it and
            // overwrite that other item's remarks.
            Object oldWatcher = etMessage.getTag(R.id.et_order_message);
            if (oldWatcher instanceof TextWatcher) {
                etMessage.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            etMessage.setText(item.remarks);

            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each change stores the trimmed text, so the bean holds the latest remark
                    // without a separate save step.
                    item.remarks = String.valueOf(s).trim();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            etMessage.addTextChangedListener(watcher);
            etMessage.setTag(R.id.et_order_message, watcher);

            RecyclerView recyclerView = holder.getView(R.id.rv_order_detail);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            // A fresh nested adapter is made on each bind, carrying the current flags.
            JDProOrderSonAdapter adapter = new JDProOrderSonAdapter(R.layout.item_jd_order_son, item.proList).setVip(mVip, mSelectedVip);
            recyclerView.setAdapter(adapter);

        }


    }


    public void setVip(boolean vip, boolean selectedVip) {
        mVip = vip;
        mSelectedVip = selectedVip;
        notifyDataSetChanged();
    }

    /**
     * Example: if padCents returns "1250", a dot goes before the last two characters, giving
     * "12.50"; "1200" becomes "12.00", which is cut to "12"; an empty result falls back to "0.00",
     * which keeps its decimals; the text is then prefixed with "¥ ".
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
                // The span starts one past the ¥ sign, so the space and number are enlarged and
                // bold while the sign keeps normal size.
                int s = m.start() + 1, e = m.end();
                sb.setSpan(new RelativeSizeSpan(1.3f), s, e, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new StyleSpan(Typeface.BOLD), s, e, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sb;
    }

}
