/*
 * Address record filled from JSON by Gson, with several fields renamed from their wire keys and a
 * selected flag; build converts the jd package's AddressBean into this form.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

public class AddressOriginBean extends BaseBean {

    @SerializedName("address_id")
    public String id;

    @SerializedName("fullname")
    public String name;
    public String mobile;
    public String address;
    public String doorplate;
    public String label;
    public String longitude;
    public String latitude;
    @SerializedName("default_status")
    public String state;
    @SerializedName("juli")
    public String distance;

    /**
     * Has no SerializedName, so Gson fills it only from a JSON key named selected.
     */
    public boolean selected;

    /**
     * Returns null for null input; only id, name, mobile, address and state are copied, so
     * doorplate, label, the coordinates and distance stay null.
     */
    public static AddressOriginBean build(com.lorrilio.lifes.talvolix.override.jd.api.origin.AddressBean addressBean) {
        AddressOriginBean addressOriginBean = null;
        try {
            if (addressBean != null) {
                addressOriginBean = new AddressOriginBean();
                addressOriginBean.id = addressBean.id;
                addressOriginBean.name = addressBean.fullname;
                addressOriginBean.mobile = addressBean.mobile;
                addressOriginBean.address = addressBean.address;
                // The source's default flag is turned into text, so 1 becomes "1".
                addressOriginBean.state = String.valueOf(addressBean.default_status);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return addressOriginBean;
    }

}
