/*
 * Bundles the quick scan screen data: a title, a RollBean ad list, one provider object and one car
 * wash data object.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.BusinessInfoNBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CarWashArrBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.RollBean;

import java.util.List;

public class CarServiceQuickScanDataBean extends BaseBean {
    public String title;                //洗车二维码
    public List<RollBean> advertiseArr;
    /**
     * Spelled buessInfo; a name-based mapper binds it only to a key spelled the same way.
     */
    public BusinessInfoNBean buessInfo;          //洗车服务商
    public CarWashArrBean carWashArr;           //洗车数据
}
