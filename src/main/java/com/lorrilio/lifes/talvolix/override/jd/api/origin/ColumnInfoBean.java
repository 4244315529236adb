/*
 * Pairs a column_id string with a column_name string, nothing more.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.talvolix.network.bean.BaseBean;

public class ColumnInfoBean extends BaseBean {
    public String column_id;
    public String column_name;
}
