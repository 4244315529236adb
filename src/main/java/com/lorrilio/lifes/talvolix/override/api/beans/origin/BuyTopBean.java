/*
 * Top tab entry with an id, a name, an image and a selected flag.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class BuyTopBean extends BaseBean {


    public String id;
    public String name;
    public String img;
    public boolean selected;
}
