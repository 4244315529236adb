package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

/**
 * 分销后台
 */
public class InviteBean extends BaseBean {
    /*
    title: "邀请码码",
    postPic: 邀请卡海报;
    qrDesc: 二维码下面的描述;
    qrCode: 二维码;
    userPic: 头像;
    userDesc: 用户描述;
    money: 金额
    unit: 单位;
    desc: 描述;
    id: id;]; // str, //字符串
     */
    public String title;
    public String postPic;
    public String qrDesc;
    public String qrCode;
    public String userPic;
    public String userDesc;
    public String money;
    public String unit;
    public String desc;
    /**
     * jumpCont, jumpTitle, jumpDesc and unit1 are not in the field notes above; all are nullable
     * text.
     */
    public String jumpCont;

    public String jumpTitle;
    public String jumpDesc;
    public String unit1;

    public String id;
}
