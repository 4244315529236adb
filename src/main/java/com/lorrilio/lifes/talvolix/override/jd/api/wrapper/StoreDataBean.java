/*
 * Holds a shop page payload: header strings plus column, class and goods lists. Counts and flags
 * such as shopping_num, shop_attention and is_concern are Strings, so they need parsing before
 * arithmetic or boolean tests.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.wrapper;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.ClassInfoBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.ColumnInfoBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.GoodsInfoBean;

import java.util.List;

public class StoreDataBean extends BaseBean {
    public String pic;
    public List<ColumnInfoBean> column_info;
    public List<ClassInfoBean> class_info;
    public List<GoodsInfoBean> goods_info;
    public String shop_pic;
    public String shop_title;
    public String shopping_num;
    public String shop_attention;
    public String is_concern;
    public String shop_id;
    public String shop_phone;

}
