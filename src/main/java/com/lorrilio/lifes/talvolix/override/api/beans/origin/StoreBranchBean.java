/*
 * Holds a list of StoreBranchSonBean branch stores plus one city address string.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

/**
 * 分店列表
 *
 */
public class StoreBranchBean  extends BaseBean {

    public List<StoreBranchSonBean> allShop; //全部门店
    public String cityAddress;


}
