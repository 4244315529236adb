/*
 * Binds one article row in a followed-articles list: author name, time, title, read count, like
 * count with a state icon, an optional label on the left or right, a follow button, one or two
 * pictures and a logo. The two like icons are built once in the constructor and reused by every
 * bind. Each branch in convert sets every view it touches, because recycled rows keep whatever
 * state the previous item left. Taps on the follow button and the like count are registered as
 * child clicks, so the host handles them through the quick adapter's child click listener.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HuiArticleBean;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

import java.util.List;

public class HuiFollowArticleAdapter extends BaseQuickAdapter<HuiArticleBean, BaseViewHolder> {
    /**
     * Icons for the not-liked and liked states, created once and shared by every row.
     */
    private Drawable mLike, mLiked;


    public HuiFollowArticleAdapter(int layoutResId, List<HuiArticleBean> data) {
        super(layoutResId, data);
        mLike = ResourcesHelper.getResources().getDrawable(R.mipmap.icon_like);
        // setCompoundDrawables needs drawables whose bounds are already set, so each icon gets its
        // intrinsic size here; with empty bounds nothing would be drawn.
        mLike.setBounds(0,0,mLike.getIntrinsicWidth(),mLike.getIntrinsicHeight());
        mLiked = ResourcesHelper.getResources().getDrawable(R.mipmap.icon_liked);
        mLiked.setBounds(0,0,mLiked.getIntrinsicWidth(),mLiked.getIntrinsicHeight());
    }

    @Override
    protected void convert(BaseViewHolder helper, HuiArticleBean data) {
        helper.setText(2131233687, data.name);
        helper.setText(R.id.tv_time, data.time_str);
        helper.setText(R.id.tv_title, data.title);
        helper.setText(R.id.tv_read, data.looked_str);

        TextView tv_like = helper.getView(R.id.tv_like);
        tv_like.setText(data.stars);
        // Only is_like 0 shows the not-liked icon; any other value shows the liked one.
        if (data.is_like == 0) {
            tv_like.setCompoundDrawables(mLike, null, null, null);
        }else {
            tv_like.setCompoundDrawables(mLiked, null, null, null);
        }

        // is_flag 1 or 3 puts flag_str in the left label, 2 puts it in the right label, and any
        // other value hides both; each case also hides the opposite label.
        if (data.is_flag == 1 || data.is_flag == 3) {
            helper.setText(R.id.tv_label_left, data.flag_str);
            helper.setVisible(R.id.tv_label_left, true);
            helper.setGone(R.id.tv_label_right, false);
        } else if (data.is_flag == 2){
            helper.setText(R.id.tv_label_right, data.flag_str);
            helper.setVisible(R.id.tv_label_right, true);
            helper.setGone(R.id.tv_label_left, false);
        }else {
            helper.setGone(R.id.tv_label_right, false);
            helper.setGone(R.id.tv_label_left, false);
        }

        // is_concern 0 shows the follow button; any other value hides it.
        if (data.is_concern == 0) {
            helper.setVisible(R.id.iv_follow, true);
        } else {
            helper.setGone(R.id.iv_follow,false);
        }
        //list_type(1:单图，2：双图）
        if (data.list_type == 1) {
            // A single picture needs pic to hold at least one entry, and list_type 2 needs at
            // least two, otherwise get throws; any other list_type hides both picture areas.
            ImageView iv = helper.getView(R.id.iv_pic_big);
            GlideManager.imageLoader(mContext, iv, data.pic.get(0));
            helper.setVisible(R.id.iv_pic_big, true);
            helper.setGone(R.id.ll_pic, false);
        }else if (data.list_type == 2) {
            ImageView iv_left = helper.getView(R.id.iv_pic_left);
            GlideManager.imageLoader(mContext, iv_left, data.pic.get(0));
            ImageView iv_right = helper.getView(R.id.iv_pic_right);
            GlideManager.imageLoader(mContext, iv_right, data.pic.get(1));
            helper.setVisible(R.id.ll_pic, true);
            helper.setVisible(R.id.iv_pic_big, false);
        }else {
            helper.setGone(R.id.ll_pic,false);
            helper.setVisible(R.id.iv_pic_big,false);
        }

        ImageView imageView = helper.getView(R.id.iv_logo);
        ImageHelper.imageLoader(mContext, imageView, data.logo);

        // Child clicks reach the host's child click listener together with the row position.
        helper.addOnClickListener(R.id.iv_follow)
                .addOnClickListener(R.id.tv_like);
    }
}
