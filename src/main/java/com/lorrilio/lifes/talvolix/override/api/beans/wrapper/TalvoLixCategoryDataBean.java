/*
 * Holds a cart count, a featured image and title, a banner list and four TalvoLixCategory lists
 * for category levels and recommendations.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.BannerArrBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.TalvoLixCategory;

import java.util.List;

public class TalvoLixCategoryDataBean extends BaseBean {
    /**
     * An int, so an absent count reads 0.
     */
    public int cart_num;                   //购物车中数量
    public String hui_choice_image;        //查看会惠生活精选图片
    public String hui_choice_title;        //查看会惠生活精选标题
    public List<BannerArrBean> banner;            //banner
    /**
     * All four category lists share one element type, so the same item handling fits each level.
     */
    public List<TalvoLixCategory> category;			    //商品的一级分类（如有子类，返回子类一级标签列表）
    public List<TalvoLixCategory> recommend_type;			//推荐分类
    public List<TalvoLixCategory> sub_category;		        //商品的一级或二级分类（如有子类，返回子类一级标签列表）
    public List<TalvoLixCategory> sub_sub_category;		    //商品的二级分类（如有其他子类，返回sub_category中的数据，否则返回空）

}
