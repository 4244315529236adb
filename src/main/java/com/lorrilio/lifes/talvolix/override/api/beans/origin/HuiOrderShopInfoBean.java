/*
 * One shop block of an order, with id, name, remarks, tel and its goods lines.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

public class HuiOrderShopInfoBean extends BaseBean {

    //shop_id": "110",
    public String shop_id;

    public String shop_name;

    //        "shop_remarks": "留言信息",
    public String shop_remarks;

    public String shop_tel;

    /**
     * Null when the shop has no goods_info key.
     */
    public List<HuiOrderGoodsInfoBean> goods_info;

}
