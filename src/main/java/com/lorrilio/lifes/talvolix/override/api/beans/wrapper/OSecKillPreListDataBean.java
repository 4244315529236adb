/*
 * Wraps one list of pre-list entries decoded by Gson.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.OSecKillPreListBean;

import java.util.List;

public class OSecKillPreListDataBean extends BaseBean
{
    public List<OSecKillPreListBean> SeckillPreList;
}
