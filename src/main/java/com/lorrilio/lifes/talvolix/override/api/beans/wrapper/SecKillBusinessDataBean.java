/*
 * Wraps one business list, decoded from the bussiness key.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SecKillPreListBean;

import java.util.List;

/**
 * 秒杀商家列表
 */
public class SecKillBusinessDataBean extends BaseBean {

    /**
     * The JSON key is spelled bussiness, so the field name must keep that spelling.
     */
    public List<SecKillPreListBean> bussiness;
}
