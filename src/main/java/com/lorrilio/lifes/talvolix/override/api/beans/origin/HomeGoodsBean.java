/*
 * Holds a section title, its description and a list of CategoryBean items.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

public class HomeGoodsBean extends BaseBean {

    public String title;
    public String title_desc; //":"华为电池方便携带，高效充电，大容量三倍闪充一网打尽","
    /**
     * Stays null when the key is absent, even though the sample shows an empty array.
     */
    public List<CategoryBean> special_class_info; //": []
}
