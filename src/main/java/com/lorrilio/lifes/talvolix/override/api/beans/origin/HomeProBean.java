package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talvolix.network.bean.BaseBean;

import java.util.List;

public class HomeProBean extends BaseBean //
        implements MultiItemEntity {

    /**
     * getItemType returns these values, so the adapter's layout registrations must use the same
     * numbers.
     */
    public static final int SINGLE = 1; //单套餐
    public static final int MULTI = 2; //多套餐

    public String prodId; //商品id
    public String prodName; //": "麻辣烫商品", //商品名字
    public String originalPrice; //": 6.00, //原价
    public String price; //": 6.00,  //减金额(价格)
    public String priceSave; //": "5折", //折扣
    public String priceSaveStr; //": "立减76.50", //立减
    public String discountStr;
    public String storeId; //": "110", //商店id
    public String storeName; //商店名字
    public String storeIcon; //商品图片缩率图
    public String url;
    public List<String> shareImg; //分享要用的图片
    public String shareDesc; //": "麻辣烫", //分享要用的描述字符串
    public String viewCount; //": "302", //浏览数量
    public int redbagState; //": 1, //是否有红包的状态 （1.有 2.没有）
    public List<HomeProBean> prodList;
    public int prodType;
    public String bussUserId; //": 2, 加关注用
    public int isVideo; //是否有视频 1：有 0：无
    public int recommedType; //推荐品种标志 1：猜您最爱 2：爆款组合


    @Override
    public int getItemType() {
        // Only more than one nested product counts as MULTI. Null, empty or a one-entry list
        // yields SINGLE; size 2 gives MULTI.
        return prodList != null && prodList.size() > 1 ? MULTI : SINGLE;
    }

}
