/*
 * Holds an id and value pair, plus a selected flag kept beside the parsed values.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class DistBean extends BaseBean {

    public String id;
    public String value;
    public boolean selected;
}
