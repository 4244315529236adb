/*
 * Result of saving a favourite: id and result strings, each bound by its field name.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;

public class UserFavoritesSaveDataBean extends BaseBean
{

    /**
     * 商品ID
     */
    public String id;
    /**
     * 结果
     */
    public String result;

}
