/*
 * Login selection result read by Gson, with store data nested in a LoginStoreBean. The ints vip,
 * flag and err start at -1 when their keys are missing.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.google.gson.annotations.SerializedName;
import com.talvolix.network.bean.BaseBean;

public class LoginSelectBean extends BaseBean {

    @SerializedName("store")
    public LoginStoreBean store;
    @SerializedName("zzUserID")
    public String uuid; //": "2",
    @SerializedName("userName")
    public String name;
    @SerializedName("userId")
    public String uid;
    /**
     * The -1 start value marks a key that never arrived, apart from the 2 meaning yes.
     */
    @SerializedName("is_vip")
    public int vip = -1; // 是否是会员 2:是
    @SerializedName("indexUrl")
    public String url;
    /**
     * -1 marks a missing value, apart from the 1 and 2 listed.
     */
    @SerializedName("flag")
    public int flag= -1; // 是否为统一结算账号 1： 否  2：是

    // 是转转账号
    @SerializedName("zzUserName")
    public String username;
    @SerializedName("indexStyle")
    public String style;
    @SerializedName("token")
    public String token;
    /**
     * -1 when absent, so check for the key's real values rather than testing for non-zero.
     */
    @SerializedName("err")
    public int err = -1; // 是否有用户存在

    @SerializedName("jPushAlias")
    public String alias;
    @SerializedName("jPushAliasGroup")
    public String group; // 1_3_store_1602
}
