/*
 * Holds one category entry's text fields plus a select flag, which starts false.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.talvolix.network.bean.BaseBean;

public class CategoryBean extends BaseBean {

    public String id;
    public String name;
    public String image;
    public String discount;
    public String speName;
    public String speId;
    public String cat_pic;

    public boolean select;

}
