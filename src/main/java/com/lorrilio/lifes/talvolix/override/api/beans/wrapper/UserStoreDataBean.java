/*
 * Holds a store, a distance string, a tip and a status. update() overwrites one instance in place
 * from another, or resets it to the field defaults.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.google.gson.annotations.SerializedName;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.StoreBean;

/**
 * 获取当前的经纬度
 */
public class UserStoreDataBean extends BaseBean
{

    /**
     * 商家信息
     */
    @SerializedName("store")
    public StoreBean store;

    /**
     * 约束的距离
     */
    @SerializedName("dis")
    public String range;

    /**
     * 备注
     */
    @SerializedName("tips")
    public String tips = "会员卡只限店内注册";
    /**
     * 0超出范围，允许绑定，1正常
     */
    @SerializedName("status")
    public int status = 1;

    /**
     * Copies the first argument's four fields into this object and returns this for chaining. Any
     * further arguments are ignored. With no arguments, or a null array, it resets the fields
     * instead.
     */
    public UserStoreDataBean update(UserStoreDataBean... beans) {
        try {
            if (beans != null && beans.length > 0) {
                // A null first element throws on the next line; the catch logs it, and this object
                // keeps the values it had.
                final UserStoreDataBean bean = beans[0];
                this.status = bean.status;
                this.store = bean.store;
                this.range = bean.range;
                this.tips = bean.tips;
            } else {
                this.range = null;
                this.store = null;
                // These values must match the field initializers so that a reset equals a new
                // instance.
                this.tips = "会员卡只限店内注册";
                this.status = 1;
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return this;
    }
}
