/*
 * Groups the car home screen data: one WashCarInfoBean, one CarServerListBean, and lists of
 * banners, ads and navigation entries.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CarBannerArrBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CarServerListBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.NavigationArrBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.WashCarInfoBean;

import java.util.List;

public class CarHomeDataBean extends BaseBean {
    public WashCarInfoBean washCarInfo;
    /**
     * Shares CarBannerArrBean with bannerArr; the two lists differ only by their key.
     */
    public List<CarBannerArrBean> advertiseArr;
    public List<CarBannerArrBean> bannerArr;
    public List<NavigationArrBean> navigationArr;;
    public CarServerListBean serverList;
}
