/*
 * Groups the pieces of one business detail response into public fields with no behaviour: several
 * lists of info beans, a list of plain text lines and one SetInfoBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.BdrxInfoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.BusinessBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.BusinessDetailInfoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SetInfoBean;

import java.util.List;

/**
 * 商家详情页面数据
 */
public class BusinessDetailDataBean extends BaseBean {
    /**
     * Shares its element type with qtms_info, so the same row handling fits both lists.
     */
    public List<BdrxInfoBean> bdrx_info;
    public List<BusinessDetailInfoBean> business_info;
    public List<String> jianjie_info;
    public List<BdrxInfoBean> qtms_info;
    /**
     * A single object, not a list; it stays null when nothing fills it.
     */
    public SetInfoBean set_info;
    public List<BusinessBean> business;
}
