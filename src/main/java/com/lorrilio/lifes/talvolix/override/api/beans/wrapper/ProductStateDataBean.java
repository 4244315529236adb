package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ProductBean;

import java.util.List;

/**
 * 返回数据的实体
 */
public class ProductStateDataBean extends BaseBean {


    /**
     * 支付的图片
     */
    @SerializedName(value = "image")
    public String image;

    /**
     * 商品
     */
    @SerializedName(value = "product")
    public ProductBean product;

    /**
     * 秒杀列表
     */
    @SerializedName(value = "seckillList")
    public List<ProductBean> items;


}
