package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AddressOriginBean;

/**
 * 添加商家地址
 */
public class NewAddressDataBean extends BaseBean {

    /**
     * 新增地址的相应
     */
    public AddressOriginBean address;

    /**
     * 地址的ID
     */
    @SerializedName("address_id")
    public String id;
}
