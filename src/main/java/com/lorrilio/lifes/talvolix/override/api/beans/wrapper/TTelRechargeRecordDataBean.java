package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.RecordBean;

import java.util.List;

/****
 * 比火能 通话记录
 */
public class TTelRechargeRecordDataBean extends BaseBean {
    /**
     * 通话总时长
     */
    public String count_time;
    /**
     * 本月通话时长
     */
    public String call_time;
    /**
     * 上月通话时长
     */
    public String last_time;
    /**
     * 用户手机号
     */
    public String user_phone;

    /**
     * 客服电话
     */
    public String service_phone;


    /**
     * data
     */
    public List<RecordBean> record;

}
