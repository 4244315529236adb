package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class StoreBranchSonBean extends BaseBean {
    public String store_name;  //门店名称
    public String shops_logo;  //门店logo
    public String followNum;  //关注人数
    public String butDesc; //关注描述
    /**
     * Status is text, so compare against "1" or "0", not integers.
     */
    public String buStatus; //（1: 已关注 0:未关注）
    public String latitude; //纬度
    public String longitude; //经度
    public String address; //地址
    public String distance; //距离

}
