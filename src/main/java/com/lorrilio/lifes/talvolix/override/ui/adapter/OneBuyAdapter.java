/*
 * Lays out a flash-sale grid with two row kinds chosen by getItemViewType. Type 1 rows are a bare
 * full-width ImageView showing a banner image, and type 0 rows inflate item_one_buy and show one
 * goods card. The banner holder is an anonymous Holder that captures its ImageView, while
 * GoodsHolder caches the card's views. mImageHeader, set from outside, forces the first row to be
 * a banner whatever its bean says.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.BuyListDataBean;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.base.recycler.Holder;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

import java.util.Collection;
import java.util.List;

/**
 * One-yuan flash-sale grid. A bean of type 1 is the banner header (its images), the others are
 * goods cards.
 */
public class OneBuyAdapter extends Adapter<Holder<BuyListDataBean>, BuyListDataBean> {

    /**
     * Read on each getItemViewType call. setImageHeader only stores it and refreshes nothing, so
     * set it before the data is shown or notify afterwards.
     */
    private boolean mImageHeader;

    public OneBuyAdapter(Context context, List<BuyListDataBean> data) {
        super(context, data);
    }

    /** Whether the first row is the banner header. */
    public void setImageHeader(boolean imageHeader) {
        mImageHeader = imageHeader;
    }

    @Override
    public int getItemViewType(int position) {
        // && binds before ||, so this reads as (header flag and first row) or bean type 1. With
        // the flag on, row 0 of type 0 gives 1, row 3 of type 1 gives 1, and row 3 of type 0 gives
        // 0. The list is read only when the first part is false.
        return mImageHeader && position == 0 || ((List<BuyListDataBean>) mData).get(position).type == 1 ? 1 : 0;
    }

    @Override
    public Holder<BuyListDataBean> onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        if (viewType == 1) {
            ImageView image = new ImageView(mContext);
            image.setAdjustViewBounds(true);
            // A view built in code has no layout params, so RecyclerView params are set here; full
            // width plus adjustViewBounds lets the height follow the image's aspect ratio.
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new Holder<BuyListDataBean>(image) {
                @Override
                public BuyListDataBean update(Collection<BuyListDataBean> data, int position) {
                    BuyListDataBean bean = ((List<BuyListDataBean>) data).get(position);
                    // Only the first image is used, and loading is skipped when the list is null
                    // or empty.
                    if (bean.images != null && !bean.images.isEmpty())
                        ImageHelper.imageLoader(mContext, image, bean.images.get(0), R.mipmap.default_image);
                    return bean;
                }
            };
        }
        return new GoodsHolder(inflater.inflate(R.layout.item_one_buy, parent, false));
    }

    class GoodsHolder extends Holder<BuyListDataBean> {
        final ImageView iv_image;
        final TextView tv_title, tv_price, tv_hot, tv_sale, tv_submit;

        GoodsHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_hot = itemView.findViewById(R.id.tv_hot);
            tv_sale = itemView.findViewById(R.id.tv_sale);
            tv_submit = itemView.findViewById(R.id.tv_submit);
            tv_hot.getPaint().setFlags(tv_hot.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        @Override
        public BuyListDataBean update(Collection<BuyListDataBean> data, int position) {
            BuyListDataBean bean = ((List<BuyListDataBean>) data).get(position);
            // pic and image are both passed to defVal, with image as the fallback.
            ImageHelper.imageLoader(mContext, iv_image, StringHandler.defVal(bean.pic, bean.image), 3, R.mipmap.default_image);
            tv_title.setText(bean.title);
            tv_price.setText(StringHandler.format("¥%s", StringHandler.defVal(bean.price, "0.00")));
            tv_hot.setText(StringHandler.isEmpty(bean.marekt_price) ? "" : StringHandler.format("¥%s", bean.marekt_price));
            // The sold count defaults to 0 when SaleNum is missing, before it is put into the
            // label.
            tv_sale.setText(StringHandler.format("已抢%s件", StringHandler.defVal(bean.SaleNum, "0")));
            // The button text comes from the bean's name field, not from a fixed string.
            tv_submit.setText(bean.name);
            return bean;
        }
    }
}
