/*
 * Holds a single configuration string, cardId, with no other fields or logic.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class SysConfigBean extends BaseBean {
    public String cardId;   //美团外卖 --- 外卖美团
}
