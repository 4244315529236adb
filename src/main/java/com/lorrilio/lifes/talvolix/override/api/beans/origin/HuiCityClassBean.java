/*
 * Holds one class entry's name and id as Strings.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class HuiCityClassBean extends BaseBean {

    public String class_name; //": "行委会不睡觉"
    public String class_id;
}
