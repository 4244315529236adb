/*
 * Cash-out record: money, an int is_success with its display name, input_time, weixin_name,
 * pay_name and an int type.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class CashoutRecordBean extends BaseBean {

    public String money;
    public int is_success;
    public String is_success_name;
    public String input_time;
    public String weixin_name;
    public String pay_name;
    public int type;
}
