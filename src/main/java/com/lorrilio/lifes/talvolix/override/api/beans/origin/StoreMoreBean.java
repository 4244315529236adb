/*
 * A name paired with a drawable resource id that defaults to R.mipmap.default_image.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.lorrilio.lifes.talvolix.R;

public class StoreMoreBean extends ParameterBean {

    public String name;
    public int resId = R.mipmap.default_image;

    public StoreMoreBean() {
    }

    /**
     * Chains to the empty constructor, then overwrites both fields, replacing the default image
     * id.
     */
    public StoreMoreBean(String name, int resId) {
        this();
        this.name = name;
        this.resId = resId;
    }
}
