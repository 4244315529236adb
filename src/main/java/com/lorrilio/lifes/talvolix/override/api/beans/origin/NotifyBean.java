/*
 * Notification list entry with id, title, description and count, all read as strings.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

/**
 * @describe 通知列表数据对象
 */

public class NotifyBean extends BaseBean {

    public String nid;
    public String title;
    public  String desc;
    public String num;
}
