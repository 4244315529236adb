/*
 * Carries a page of AddressBean results together with the keyword list, search radius and total
 * count, as public fields with no logic.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AddressBean;

import java.util.List;

public class AddressDataBean extends BaseBean {
    /**
     * An int, so it reads 0 when nothing sets it.
     */
    public int pageCapacity;            //总条数
    public List<AddressBean> address_list;
    public List<String> keywords;
    public int radius;
}
