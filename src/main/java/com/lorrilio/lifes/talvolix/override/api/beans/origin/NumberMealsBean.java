/*
 * Pairs an integer value with a display name, both read by field name.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class NumberMealsBean extends BaseBean {

    public int val;
    public String name;
}
