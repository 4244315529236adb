package com.lorrilio.lifes.talvolix.override.api.beans.origin;

/**
 * 专区首页Banner
 */
public class StoreHomeBannerBean extends ParameterBean {
    public String id; // id
    public String image; //图片
    public int type; //0 图片 1 视频
    /**
     * Pairs with type 1; image pairs with type 0.
     */
    public String video; //视频
}
