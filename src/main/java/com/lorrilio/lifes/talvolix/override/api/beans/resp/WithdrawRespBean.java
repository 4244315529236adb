/*
 * Response type extending BaseRespBean whose public data field carries a WithdrawBean payload.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.WithdrawBean;

public class WithdrawRespBean extends BaseRespBean {
    public WithdrawBean data;
}
