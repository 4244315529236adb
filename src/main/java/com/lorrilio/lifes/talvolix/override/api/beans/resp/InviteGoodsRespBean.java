/*
 * Extends BaseRespBean with one public data field that holds an InviteGoodsDataBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.InviteGoodsDataBean;

public class InviteGoodsRespBean extends BaseRespBean {
    public InviteGoodsDataBean data;
}
