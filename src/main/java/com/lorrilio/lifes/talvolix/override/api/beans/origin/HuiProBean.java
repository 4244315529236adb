package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDProPicBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDProSkillBean;

import java.util.List;

public class HuiProBean extends BaseBean {
    /*
    "goodsName": "健力多强化牛奶",
    "goodsThumbImage": "",
    "goodsImage": [],
    "pic": "商品图片",
    "goodsPrice": "商品价格",
    "shouhou": "0无售后 单位天数",
    "goodsId": "商品id",
    "num": "最多购物件数",
    vipLs
    buId
    isJDLogistics "0 不是京东物流 1 是京东物流
    state 后台状态 0 下架 1 上架
     */
    public int state;
    public int saleState;
    public String buId;
    public int isSave;
    public String discount;
    public int isJDLogistics;
    public String goodsName;
    public String originalPrice;
    public String goodsThumbImage;
    public List<JDProPicBean> goodsImage;
    public String pic;
    public String goodsPrice;
    public String shouhouUrl;
    public String goodsId;
    public String vipLs;
    public int num;
    /**
     * Flags such as isSelf, isAreaRestrict and isCanVAT use 1 and 2, not 0 and 1, so an absent key
     * reads 0 and matches neither.
     */
    public int isSelf; //"是否自营 1否 2是",
    public String cusTel; //" 客服电话",
    public String imgCart; //" 详情图",
    public String shipAddress; //" 默认地址",
    public String freight; //" 运费",
    public String descUrl; //" 规格参数",
    public String paramUrl; //" 规格参数",
    public String shouhou; //" 售后服务",
    public String textTip; //" 品牌等级 [ "据京东配送物流 ",  "由大承物流公司配送"]",
    public int isAreaRestrict; // "是否限制区域 [ "宝安区西乡街道" ] 1否 2是 ",
    public int isCanVAT; // " 是否可开增票 1 可 2不可 ",
    public int isToReturn; // "收到商品后四小时内未申请退货是否不予退货 1否 2是",
    public int is7ToReturn; // " 自商品签收之日起，七个工作日内，漏发或临近保质期的商品可申请退货 1否 2是",
    /**
     * Codes are inverted here: 1 means expired and 2 means valid.
     */
    public int effective; // " 是否失效 1为 失效 2 为有效",
    public String favorableRate;
    public String saleNum;
    public String redBag;
    public String goodsDiscount;
    public String saleDesc;
    public String jdLogo;
    public String greyDesc;
    /**
     * lowestBuy and cartNum are text; parse them before comparing with the int num.
     */
    public String lowestBuy; //起购数量
    public String cartNum;

    //规格
    public String guigeValue;
    public String guigeCart;
    public List<String> purchWelfare;
    public String gilifList;
    public com.lorrilio.lifes.talvolix.override.jd.api.origin.ShareBean shareArr;
    public HuiShopBean shopInfo;
    public String district;
    public String province;
    public String citeName;
    public JDProSkillBean spikeInfo;
}
