/*
 * Collects every block of the home screen into one object: banner, icon and ad lists, membership
 * and card data, group and sale goods, contact fields and jump targets. It has no logic, so each
 * block stays null, or 0 for the int, until filled.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AdvertiseArrBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.BannerArrBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HUICardBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HomeGoodsBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.JumpBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.OptimizationBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SecPreBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SecPreNewBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SupermarketBean;

import java.util.List;

/**
 * 首页
 */
public class HomeIndexDataBean extends BaseBean {
    /**
     * banner and bannerArr both use BannerArrBean, while the icon and ad lists use
     * AdvertiseArrBean.
     */
    public List<BannerArrBean> banner;		                //第一组1
    public List<AdvertiseArrBean> functionArr;		    //九宫格
    public List<AdvertiseArrBean> classIcon;		        //一排四
    public List<BannerArrBean> bannerArr;		            //追加两张
    public List<AdvertiseArrBean> advertiseArr;		    //广告
    /**
     * A single AdvertiseArrBean, not a list, which serves all three cases listed beside it.
     */
    public AdvertiseArrBean hui_vip;		    //1入会2赠送3已赠送广告

    public List<OptimizationBean> optimization_classify;		    //优选分页数据
    public String optimization_describe_image;		    //商品描述图
    public String optimization_title;		    //最上面的标题

    /**
     * An int, so a missing value reads as 0.
     */
    public int cnt;		                            //是否加入会员
    /**
     * Holds one HUICardBean per card.
     */
    public List<HUICardBean> card_info;		        //huikaxinxi

    //天下会
    public SecPreBean secPreArr;		    //商品
    /**
     * Same element type as advertiseArr and functionArr.
     */
    public List<AdvertiseArrBean> recommend;		    //推荐
    //拼团
    public SecPreNewBean huiGoods;		    //商品
    //美洽公司ID
    public String storeNameUser;
    //toast
    public JumpBean jump;
    //返回说明
    public AdvertiseArrBean zhuan;
    //超市购
    public SupermarketBean supermarketArr;
    //v+关联
    public AdvertiseArrBean huiCard;
    //是否历经左侧加入仲裁
    public String zz_vip;                              //0,普通；1，黄金
    //电话
    public String tel;
    //历经会
    public List<List<AdvertiseArrBean>> icon;
    //直接点击功能跳转
    public List<AdvertiseArrBean> active;
    //优惠卡广告
    public HomeGoodsBean goodsArr;
    /**
     * Shares JumpBean with jump, so both are read the same way.
     */
    public JumpBean toastData;
}
