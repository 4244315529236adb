/*
 * Extends BaseRespBean with data as a list of BuyListDataBean rather than one object.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.BuyListDataBean;
import java.util.List;

public class BuyListRespBean extends BaseRespBean {
    public List<BuyListDataBean> data;
}
