/*
 * Key and value pair with optional id and state. Its constructors chain so that each one sets key
 * and value first.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

public class KeyValueBean extends BaseBean {

    public KeyValueBean() {}

    /**
     * Calls the no-argument constructor first, so any setup added there also runs here.
     */
    public KeyValueBean(String key, CharSequence value) {
        this();
        this.key = key;
        this.value = value;
    }

    public KeyValueBean(String id, String key, CharSequence value) {
        this(key, value);
        this.id = id;
    }

    /**
     * Delegates key and value to the two-argument form, then sets state and id.
     */
    public KeyValueBean(String id, String key, CharSequence value, int state) {
        this(key, value);
        this.state = state;
        this.id = id;
    }

    @SerializedName("key")
    public String key;
    /**
     * Typed as CharSequence, so constructors accept any CharSequence, not only a String.
     */
    @SerializedName("value")
    public CharSequence value;
    @SerializedName("id")
    public String id;
    @SerializedName("state")
    public int state;
}
