/*
 * Extends BaseRespBean with a data list of BrandInfoDataBean, one element per brand entry in the
 * response.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.resp;

import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.BrandInfoDataBean;

import java.util.List;

public class BrandInfoRespBean extends BaseRespBean {
    public List<BrandInfoDataBean> data;
}
