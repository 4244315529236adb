package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.lorrilio.lifes.talvolix.override.api.beans.origin.ParameterBean;

public class MoneyDataBean extends ParameterBean {
    /**
     * A missing type key leaves 0, which is neither red packet nor coupon.
     */
    public int type;        // 1 红包 ，2 优惠券
    public String share_title;  // 分享名称
    public String share_describe;   // 分享详情
    public String share_icon;   // 分享图片
    public String share_url;  //    分享地址
    public String title;  // 红包-标题
    public String descript;//  红包-详情
    public String icon;      // 红包-图片
    public String link_title;//  红包-跳转按钮标题
    public String link;//  红包-跳转地址
}
