package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

/**
 *
 * 分享List
 */
public class ShareGiftBean extends BaseBean {
    /**
     * 名称
     */
    public String name;
    /**
     * 描述
     */
    public String shareTitle;
    /**
     * 是否有奖励
     */
    public int is_reward;

    ///奖励说明
    public String rewardDesc;
    //奖励金额
    public String rewardPrice;
    //分享说明
    public String shareDesc;
    //分享后的奖励单位
    public String shareUnit;
    //分享按钮
    public String shareButton;
}
