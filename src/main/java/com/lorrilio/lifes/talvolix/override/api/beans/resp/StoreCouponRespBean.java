/*
 * Response type whose public data field holds a list of StoreCouponBean entries, null when unset.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.StoreCouponBean;
import java.util.List;

public class StoreCouponRespBean extends BaseRespBean {
    public List<StoreCouponBean> data;
}
