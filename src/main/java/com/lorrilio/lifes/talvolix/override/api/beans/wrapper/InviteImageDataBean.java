/*
 * Holds one String field, pic, and nothing else.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;

/**
 * 拼团优惠券分享图片
 */
public class InviteImageDataBean extends BaseBean {
    public String pic;
}
