package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;

/**
 * 比较参数是否位最新的参数
 */
public class OrderVerificationDataBean extends BaseBean
{

    /**
     * 返回值 0数据变化 1数据相同
     */
    public int PsReturn;

}
