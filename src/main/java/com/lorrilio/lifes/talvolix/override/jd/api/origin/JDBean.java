/*
 * Holds text content with a selected flag.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.talvolix.network.bean.BaseBean;

public class JDBean extends BaseBean {

    /**
     * min and max start at 1 and 10 unless a caller overwrites them.
     */
    public int min = 1;

    public int max = 10;

    public boolean selected;

    public String content;

}
