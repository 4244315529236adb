/*
 * Minimal address record that holds only an id and a name.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class AddressNewBean extends BaseBean {

    public String id;

    public String name;

}
