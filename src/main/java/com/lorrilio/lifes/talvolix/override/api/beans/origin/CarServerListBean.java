/*
 * A named block that holds a list of WashCarListBean entries under the WashCarList key.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

public class CarServerListBean extends BaseBean {

    public String blockName;
    public List<WashCarListBean> WashCarList;

}
