/*
 * Binds one cart product row and registers its child views for click handling by the outer
 * adapter. Prices and red-packet amounts arrive as cent strings and are shown as yuan with two
 * decimals by cents(). Gift lines are shown in a nested list with JDCartSonGiftAdapter. minus and
 * add are enabled from the quantity and canAdd().
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDCartDetailBean;

import java.util.List;

/**
 * The products of one shop in the cart: selector, picture, name, spec (tap to change), price in
 * cents, quantity with minus/add, red-packet amount and gifts. Taps go to JDCartAdapter.
 */
public class JDCartSonAdapter extends BaseQuickAdapter<JDCartDetailBean, BaseViewHolder> {

    public JDCartSonAdapter(int layoutResId, List<JDCartDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JDCartDetailBean item) {
        // The selected state drives the selector's look.
        helper.getView(R.id.view_selector).setSelected(item.select);
        helper.setText(R.id.tv_name, StringHandler.defVal(item.name))
                .setText(R.id.tv_size, StringHandler.defVal(item.params))
                .setText(R.id.tv_price, "¥" + cents(item.price))
                .setText(R.id.tv_num, String.valueOf(item.num))
                .setGone(R.id.tv_size, !StringHandler.isEmpty(item.params));
        // The red-packet row is shown only for a positive amount; for example "150" gives "1.50"
        // and is shown, while "0" or unparsable text gives "0.00" and is hidden.
        boolean red = !StringHandler.isEmpty(item.ddljStr) && Double.parseDouble(cents(item.ddljStr)) > 0;
        helper.setText(R.id.tv_red, StringHandler.format("红包减%s元", cents(item.ddljStr))).setGone(R.id.tv_red, red);
        // minus is dimmed at 1 and add at the limit; JDCartAdapter checks both again
        helper.getView(R.id.view_minus).setEnabled(item.num > 1);
        helper.getView(R.id.view_add).setEnabled(item.canAdd());
        GlideManager.imageLoader(mContext, (ImageView) helper.getView(R.id.iv_image), item.pic);
        RecyclerView gifts = helper.getView(R.id.rv_gift);
        boolean hasGift = item.gilifList != null && !item.gilifList.isEmpty();
        gifts.setVisibility(hasGift ? View.VISIBLE : View.GONE);
        if (hasGift) {
            // Recycled holders may have shown another product's gifts, so a fresh layout manager
            // and adapter are set for each bind.
            gifts.setLayoutManager(new LinearLayoutManager(mContext));
            gifts.setAdapter(new JDCartSonGiftAdapter(R.layout.item_jd_gift, item.gilifList));
        }
        // Child clicks go to the adapter's item-child click listener rather than being handled
        // here.
        helper.addOnClickListener(R.id.selector_container)
                .addOnClickListener(R.id.view_minus)
                .addOnClickListener(R.id.view_add)
                .addOnClickListener(R.id.tv_size);
    }

    /** Cents as yuan with two decimals: "990" gives "9.90"; anything else gives "0.00". */
    private static String cents(String price) {
        try {
            // Trims and parses whole cents and divides by 100; null or decimal input throws and
            // falls back to "0.00", and Locale.ROOT keeps the dot as the decimal separator.
            return String.format(java.util.Locale.ROOT, "%.2f", Long.parseLong(price.trim()) / 100.0);
        } catch (Throwable e) {
            return "0.00";
        }
    }
}
