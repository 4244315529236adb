/*
 * Fills a RecyclerView for a business detail page from a list of PreferentialBean rows. All view
 * types inflate the same layout. The heading comes from itemType, while the content is chosen by
 * the class of bean.obj: the business info, a best-seller item, another business, or plain text
 * for anything else. Rows call back into BusinessDetailActivity for the VIP flag and the current
 * location, and they start the map, the dialer, an offer detail or another business detail.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.BdrxInfoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.BusinessBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.BusinessDetailInfoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.PreferentialBean;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.ui.activity.BusinessDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.PreferentialDetailActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.MapActivity;

import java.util.List;

/**
 * Rows of a business detail by PreferentialBean.itemType: 1 the business itself, 2 its best
 * sellers, 3 its other offers, 4 its introduction, 5 businesses nearby. The first row of a
 * group (isOne) shows the group's heading.
 */
public class BusinessDetailAdapter extends RecyclerView.Adapter<BusinessDetailAdapter.RowHolder> {

    /**
     * Indexed by itemType; types 0 and 1 have no heading, and a type outside 0 to 5 gets an empty
     * one.
     */
    private static final String[] HEADS = {"", "", "本店热销", "其他优惠", "商家简介", "附近商家"};
    private final BusinessDetailActivity mActivity;
    private final List<PreferentialBean> mData;

    public BusinessDetailAdapter(BusinessDetailActivity activity, List<PreferentialBean> data) {
        mActivity = activity;
        mData = data;
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).itemType;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_business_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder h, int position) {
        PreferentialBean bean = mData.get(position);
        int type = bean.itemType;
        h.tv_head.setText(type > 1 && type < HEADS.length ? HEADS[type] : "");
        // This reads as (type above 1 and first of its group) or type 4: a type 3 row shows "其他优惠"
        // only when isOne() is true, while every introduction row shows "商家简介".
        h.tv_head.setVisibility(type > 1 && bean.isOne() || type == 4 ? View.VISIBLE : View.GONE);
        // Holders are recycled across types, so visibility, image and click listener are reset
        // here before each branch sets only what it needs.
        h.tv_address.setVisibility(View.GONE);
        h.tv_phone.setVisibility(View.GONE);
        h.iv_image.setVisibility(View.VISIBLE);
        h.itemView.setOnClickListener(null);
        if (bean.obj instanceof BusinessDetailInfoBean) {
            BusinessDetailInfoBean info = (BusinessDetailInfoBean) bean.obj;
            // The activity receives the VIP flag each time this row is bound.
            mActivity.setVip(info.is_vip);
            // StringHandler.defVal picks logo as the fallback for mid_pic.
            ImageHelper.imageLoader(mActivity, h.iv_image, StringHandler.defVal(info.mid_pic, info.logo), R.mipmap.default_image);
            h.tv_title.setText(info.companycn);
            h.tv_price.setText(StringHandler.format("评分%s  销量%s", StringHandler.defVal(info.pingfen, "0"), StringHandler.defVal(info.xiaoliang, "0")));
            h.tv_desc.setText(StringHandler.format("%s\n营业时间：%s", StringHandler.defVal(info.discount_text, ""), StringHandler.defVal(info.yy_time, "")));
            h.tv_address.setVisibility(View.VISIBLE);
            h.tv_address.setText(StringHandler.format("%s | %skm", info.address, info.distance));
            h.tv_address.setOnClickListener(v -> {
                // shops_longitude holds "longitude,latitude".
                String[] at = StringHandler.defVal(info.shops_longitude, "").split(",");
                // getLocation must return at least two values; indexes 0 and 1 are passed as the
                // user's starting point.
                double[] from = mActivity.getLocation();
                // An empty value still splits into one element, so at[0] exists; without a comma
                // the latitude is passed as an empty string.
                MapActivity.startActivity(info.companycn, info.address, at[0], at.length > 1 ? at[1] : "",
                        String.valueOf(info.distance), String.valueOf(from[0]), String.valueOf(from[1]));
            });
            // The phone line stays hidden when there is no number.
            h.tv_phone.setVisibility(StringHandler.isEmpty(info.mobile) ? View.GONE : View.VISIBLE);
            h.tv_phone.setText(info.mobile);
            h.tv_phone.setOnClickListener(v -> mActivity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.mobile))));
        } else if (bean.obj instanceof BdrxInfoBean) {
            BdrxInfoBean item = (BdrxInfoBean) bean.obj;
            ImageHelper.imageLoader(mActivity, h.iv_image, item.pic, 3, R.mipmap.default_image);
            h.tv_title.setText(item.title);
            h.tv_price.setText(StringHandler.format("¥%s  门市价¥%s", StringHandler.defVal(item.price, "0.00"), StringHandler.defVal(item.marekt_price, "0.00")));
            h.tv_desc.setText(StringHandler.format("已售%s", StringHandler.defVal(item.num, "0")));
            // Tapping a best seller opens its offer detail by seckill_id.
            h.itemView.setOnClickListener(v -> PreferentialDetailActivity.startActivity(item.seckill_id, item.title));
        } else if (bean.obj instanceof BusinessBean) {
            BusinessBean item = (BusinessBean) bean.obj;
            ImageHelper.imageLoader(mActivity, h.iv_image, item.logo, 3, R.mipmap.default_image);
            h.tv_title.setText(item.title);
            h.tv_price.setText(StringHandler.format("%skm", item.distance));
            h.tv_desc.setText(StringHandler.defVal(item.discount_text, ""));
            // Tapping a nearby business opens a new detail screen for that business.
            h.itemView.setOnClickListener(v -> BusinessDetailActivity.startActivity(item.business_userid, item.title));
        } else {
            // Any other object is shown as its String.valueOf text with no picture, for example an
            // introduction string; a null obj shows "null".
            h.iv_image.setVisibility(View.GONE);
            h.tv_title.setText("");
            h.tv_price.setText("");
            h.tv_desc.setText(String.valueOf(bean.obj));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        /**
         * Each field is looked up once per inflated row, so item_business_detail must provide
         * every one of these ids.
         */
        final TextView tv_head, tv_title, tv_price, tv_desc, tv_address, tv_phone;
        final ImageView iv_image;

        RowHolder(View v) {
            super(v);
            tv_head = v.findViewById(R.id.tv_head);
            iv_image = v.findViewById(R.id.iv_image);
            tv_title = v.findViewById(R.id.tv_title);
            tv_price = v.findViewById(R.id.tv_price);
            tv_desc = v.findViewById(R.id.tv_desc);
            tv_address = v.findViewById(R.id.tv_address);
            tv_phone = v.findViewById(R.id.tv_phone);
        }
    }
}
