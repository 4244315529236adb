/*
 * Response type whose public data field holds a list of StoreGoodsBean entries, null when unset.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.StoreGoodsBean;
import java.util.List;

public class StoreProRespBean extends BaseRespBean {
    public List<StoreGoodsBean> data;
}
