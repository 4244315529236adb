package com.lorrilio.lifes.talvolix.override.jd.api.wrapper;

import com.talvolix.network.bean.BaseBean;

public class ConcernDataBean extends BaseBean {
    /**
     * The field name is the JSON key, so renaming it breaks parsing.
     */
    public String shop_attention;
}
