package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AddressOriginBean;

import java.util.List;

/**
 * 企业地址
 */
public class NewAddressListDataBean extends BaseBean
{
    /**
     * 有效距离
     */
    public int radius;
    /**
     * 订阅库存
     */
    public int capacity;
    /**
     * 当前页
     */
    @SerializedName("page_num")
    public int page;
    /**
     * 生效的地址
     */
    @SerializedName("effective_list")
    public List<AddressOriginBean> valid;
    /**
     * 失效的地址
     */
    @SerializedName("invalid_list")
    public List<AddressOriginBean> invalid;
}
