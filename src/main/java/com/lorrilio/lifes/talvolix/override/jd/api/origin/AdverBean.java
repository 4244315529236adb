/*
 * Holds one advertisement entry as public string fields on top of ParameterBean.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.lorrilio.lifes.talvolix.override.api.beans.origin.ParameterBean;

public class AdverBean extends ParameterBean {
    public String id;

    public String name;

    public String image;

    public String linkUrl;

    public String superId;

}
