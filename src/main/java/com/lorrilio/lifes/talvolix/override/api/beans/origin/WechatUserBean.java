/*
 * Plain holder of three String fields for a number, a name and a picture, with no logic.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class WechatUserBean extends BaseBean {
    public String weixin_number;
    public String weixin_name;
    public String weinxin_pic;
}
