/*
 * Groups a first-level category with lists of second- and third-level categories, plus an id per
 * level.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import java.util.List;

public class CategoryAllBean {

    public String firstClassId;
    public String twoClassId;
    public String threeClassId;
    public CategoryBean firstClassData;
    public List<CategoryBean> twoClassData;
    public List<CategoryBean> threeClassData;

}
