/*
 * Decodes one product response. It can hold an order id and the remaining time, two ProductBean
 * lists bound to different keys (seckillList into items, seckills into item), a draw list with its
 * counts, a pickup image, one product, payment options, a balance and group info. Whichever list
 * key the server leaves out stays null. canUse and nextCanUse are ints, so they read 0 when
 * absent.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.entity.PayCenterData;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CouponBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.PaymentInfoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ProductBean;

import java.util.List;

/**
 * 返回数据的实体
 */
public class ProductDataBean extends BaseBean {

    /**
     * orderId
     */
    @SerializedName(value = "orderId")
    public String order;

    /**
     * 剩余时间
     */
    @SerializedName(value = "time")
    public String time;

    /**
     * 秒杀列表
     */
    @SerializedName(value = "seckillList")
    public List<ProductBean> items;
    /**
     * 秒杀列表
     */
    @SerializedName(value = "seckills")
    public List<ProductBean> item;
    /**
     * 抽奖列表
     */
    @SerializedName(value = "phoneGain")
    public List<CouponBean> coupon;
    /**
     * 可抽取次数
     */
    @SerializedName(value = "canUse")
    public int use;

    /**
     * 下次可抽奖次数
     */
    @SerializedName(value = "nextCanUse")
    public int next;


    /**
     * 核销的链接
     * ziTiHeXiaoPic
     */
    @SerializedName(value = "ziTiHeXiaoPic")
    public String image;


    /**
     * 商品
     */
    @SerializedName(value = "product")
    public ProductBean product;
    /**
     * 支付方式
     */
    @SerializedName(value = "paymentInfo")
    public List<PaymentInfoBean> pays;

    /**
     * 余额
     */
    @SerializedName(value = "use_balance")
    public String balance;
    /**
     * Reuses the nested type from PayCenterData for the groupInfo key, so changing that nested
     * class changes how this list decodes.
     */
    @SerializedName(value = "groupInfo")
    public List<PayCenterData.DataBean.GroupInfoBean> group;
}
