/*
 * Holds an id and name pair plus a selected flag kept alongside them.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class IDNameBean extends BaseBean {

    public String id;
    public String name;
    public boolean selected;

}
