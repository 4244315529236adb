/*
 * Response type extending BaseRespBean whose public data field carries a TaskClassifyDataBean
 * payload, null when unset.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.TaskClassifyDataBean;

public class TaskClassifyRespBean extends BaseRespBean {
    public TaskClassifyDataBean data;
}
