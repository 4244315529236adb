/*
 * Wraps a single ShareBean in the field data.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

/**
 * 秒杀分享
 *
 */
public class SharesBean extends BaseBean {

    public ShareBean data;
}
