/*
 * Short merchant record: logo, companycn and a visitNumStr string.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class BusinessInfoNBean extends BaseBean {

    public String logo;
    public String companycn;
    public String visitNumStr;

}
