/*
 * Category option with an id, a name, a className and a selected flag.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class CategoryBean extends BaseBean {


    public String id;
    public String name;
    public boolean selected;
    public String className;

}
