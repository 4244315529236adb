/*
 * Extends BaseRespBean with data as a list of MoneyDataBean rather than one object.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.MoneyDataBean;
import java.util.List;

public class MoneyRespBean extends BaseRespBean {
    public List<MoneyDataBean> data;
}
