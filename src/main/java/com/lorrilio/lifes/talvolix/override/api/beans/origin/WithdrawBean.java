package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

/**
 * 购物券提现
 */
public class WithdrawBean extends BaseBean {
    /**
     * 余额
     */
    public String money;
    /**
     * 余额描述
     */
    public String money_desc;
    /**
     * 信息描述
     */
    public String matters_info;
    /**
     * 最多金额
     */
    public String max_price;
    /**
     * 最少金额
     */
    public String min_price;
}
