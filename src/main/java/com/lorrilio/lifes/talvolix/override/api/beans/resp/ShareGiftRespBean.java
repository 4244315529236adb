/*
 * Response type extending BaseRespBean whose public data field carries a ShareGiftBean payload.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ShareGiftBean;

public class ShareGiftRespBean extends BaseRespBean {
    public ShareGiftBean data;
}
