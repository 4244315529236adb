/*
 * Decodes one seckill business detail response. It holds the business and seckill info objects, a
 * message and a picture, share fields, a sell flag, recommendations and the coupon-claim tips.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SecKillBusinessInfoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SecKillInfoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SecKillRecommendBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SecKillTipsBean;

import java.util.List;

public class SecKillBusinessDetailDataBean extends BaseBean
{
    public SecKillBusinessInfoBean businessInfo;
    public SecKillInfoBean seckillInfo;
    public String msg;
    public String seckillPic;
    public String cardBagUrl;   // 卡包URL
    public String shareUrl;     // 分享URl
    public String shareTitle; // 分享标题
    public String shareContent; // 分享内容
    public String shareIcon; // 分享icon
    /**
     * issell is an int, so it reads 0 when the key is absent.
     */
    public int issell;
    /**
     * The capitalised field name is the JSON key.
     */
    public List<SecKillRecommendBean> Recommend; // 为你推荐的
    /**
     * Bound to the skillTips key, not tips.
     */
    @SerializedName("skillTips")
    public SecKillTipsBean tips;    // 领券流程信息
}
