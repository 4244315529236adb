package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SecKillPreListBean;

import java.util.List;

/**
 * 秒杀商家列表
 */
public class SecKillBusinessListDataBean extends BaseBean {

    /**
     * 所有的商家集合
     */
    public List<SecKillPreListBean> SeckillPreList;


}
