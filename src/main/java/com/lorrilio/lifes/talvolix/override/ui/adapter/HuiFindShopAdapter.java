/*
 * Binds a HuiShopBean to a shop row: name, rank text, picture, and a count line whose icon and
 * unit depend on the from mode. The two icons are loaded and sized once in the constructor and
 * shared by every row.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HuiShopBean;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

import java.util.List;

/**
 * <b>Class:</b> 首页内容 <br>
 */
public class HuiFindShopAdapter extends BaseQuickAdapter<HuiShopBean, BaseViewHolder> {
    /**
     * Read on each bind: 1 selects the nearby-shops layout; any other value, including the default
     * 0, selects the view-count layout.
     */
    private int from;
    private Drawable mLook;
    private Drawable mLoc;

    public HuiFindShopAdapter(int layoutResId, @Nullable List<HuiShopBean> data) {
        super(layoutResId, data);
        // 初始化
        mLook = ResourcesHelper.getResources().getDrawable(R.mipmap.icon_eye);
        mLoc = ResourcesHelper.getResources().getDrawable(R.mipmap.hui_loc);
        // setCompoundDrawables draws nothing for a drawable without bounds, so each icon gets its
        // intrinsic size here.
        mLook.setBounds(0, 0, mLook.getIntrinsicWidth(), mLook.getIntrinsicHeight()); // 设置图片宽高
        mLoc.setBounds(0, 0, mLoc.getIntrinsicWidth(), mLoc.getIntrinsicHeight()); // 设置图片宽高
    }

    /**
     * Only rows bound after this call use the new mode; rows already shown keep the old one until
     * they are rebound.
     */
    public void setFrom(int from) {
        this.from = from;
    }

    @Override
    protected void convert(BaseViewHolder helper, HuiShopBean item) {
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_rank, item.sort_str);
        TextView tvNum = helper.getView(R.id.tv_num);// 查看次数或距离
        if (from == 1) { // 附近商家
            // In mode 1, looked_str is treated as a distance and "km" is appended, so "1.2" shows
            // as "1.2km".
            tvNum.setText(item.looked_str + "km"); // 距离
            tvNum.setCompoundDrawables(mLoc, null, null, null);
        } else {
            tvNum.setText(item.looked_str);
            tvNum.setCompoundDrawables(mLook, null, null, null);
        }
        // 加载图片
        ImageHelper.imageLoader(mContext, (ImageView) helper.getView(R.id.iv_pic), item.pic, 6, R.mipmap.default_image);
    }
}
