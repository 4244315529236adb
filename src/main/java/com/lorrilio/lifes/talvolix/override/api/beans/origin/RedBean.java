/*
 * Holds a store name and its list of red packet tab labels.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

/**
 * @describe 领红包列表bean
 */

public class RedBean extends BaseBean {
    public String storeNameUser;
    public List<RedTabBean> lables;

    /**
     * Non-static inner class, so creating one in code needs an enclosing RedBean instance.
     */
    public class RedTabBean extends BaseBean {
        public String id;
        public String name;

    }
}
