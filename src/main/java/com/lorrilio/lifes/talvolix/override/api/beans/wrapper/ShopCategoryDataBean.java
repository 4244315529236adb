package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ShopCategoryBean;

import java.util.List;

/**
 * 商城-多级分类
 */
public class ShopCategoryDataBean extends BaseBean {


    /**
     * 有分类的数据
     */
    public List<ShopCategoryBean> type_data;

    /**
     * 无分类的数据
     */
    public List<ShopCategoryBean> class_data;

}
