/*
 * Gathers the data for a category listing: membership level and days, function, banner, class name
 * and ad lists, two IDNameBean lists and a count.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AdvertiseArrBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.BannerArrBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ClassNameBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.FunctionArrBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.IDNameBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.MemberDaysBean;

import java.util.List;

public class ClassListDataBean extends BaseBean {
    /**
     * Kept as a String, so the levels compare as "0" and "1", not as ints.
     */
    public String zz_vip;       //0,普通；1，黄金
    public MemberDaysBean memberDays;

    public List<FunctionArrBean>  functionArr;
    public List<BannerArrBean> bannerArr;
    public List<ClassNameBean> className;
    /**
     * Shares IDNameBean with dist, so the same item handling fits both lists.
     */
    public List<IDNameBean> orderArr;
    public List<AdvertiseArrBean> advertiseArr;
    public List<IDNameBean> dist;
    /**
     * An int, so it reads 0 if the response leaves it out.
     */
    public int cnt;
}
