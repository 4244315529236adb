/*
 * Binds each shareable goods item into an image row through RowAdapter's bind hook. The picture
 * goes into row.image, the title text into texts[0] and the reward into texts[1].
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Context;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.InviteGoodsBean;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

import java.util.List;

/**
 * Goods to share for a reward: picture, title with shop, reward amount.
 */
public class InviteGoodsAdapter extends RowAdapter<InviteGoodsBean> {

    public InviteGoodsAdapter(Context context, List<InviteGoodsBean> data) {
        super(context, data, R.layout.item_row_image);
    }

    @Override
    void bind(Row<InviteGoodsBean> row, InviteGoodsBean item, int position) {
        // The number 3 and default_image are passed to ImageHelper along with pic.
        ImageHelper.imageLoader(mContext, row.image, item.pic, 3, R.mipmap.default_image);
        // The shop is added on a second line only when company is non-null.
        row.texts[0].setText(item.company == null ? item.title : item.title + "\n" + item.company);
        // A null prefix or suffix contributes nothing. For example, prefix "+", amount "5" and a
        // null suffix give "+5".
        row.texts[1].setText((item.amountPrefix == null ? "" : item.amountPrefix) + item.amount + (item.amountSuffix == null ? "" : item.amountSuffix));
    }
}
