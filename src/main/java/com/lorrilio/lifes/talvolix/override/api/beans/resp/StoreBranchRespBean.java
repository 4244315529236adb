/*
 * Response type whose public data field holds a list of StoreBranchBean entries, null when unset.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.StoreBranchBean;
import java.util.List;

public class StoreBranchRespBean extends BaseRespBean {
    public List<StoreBranchBean> data;
}
