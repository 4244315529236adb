/*
 * Carries one item's order arguments as public string fields, set directly or through three
 * constructors of growing width.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.talvolix.network.bean.BaseBean;

public class ArgsHuiDetailOrder extends BaseBean {

	public ArgsHuiDetailOrder() {
	}

	/**
	 * Fields the shorter constructors leave out (goodsId, channelId and cartId) stay null.
	 */
	public ArgsHuiDetailOrder(String buId,String id,String name,String pic,String params,String num) {
		this();
		this.buId = buId;
		this.id = id;
		this.name = name;
		this.pic = pic;
		this.params = params;
		this.num = num;
	}

	/**
	 * Sets everything the six-argument form does, plus goodsId and channelId; cartId stays null.
	 */
	public ArgsHuiDetailOrder(String buId,String id, String name, String pic, String params, String num, String goodsId, String channelId) {
		this();
		this.buId = buId;
		this.id = id;
		this.name = name;
		this.pic = pic;
		this.params = params;
		this.num = num;
		this.goodsId = goodsId;
		this.channelId = channelId;
	}

	/**
	 * Fills every field. Each constructor assigns all its fields itself instead of chaining, so a
	 * new field must be added to each one.
	 */
	public ArgsHuiDetailOrder(String buId,String id, String name, String pic, String params, String num, String goodsId, String channelId, String cartId) {
		this();
		this.buId = buId;
		this.id = id;
		this.name = name;
		this.pic = pic;
		this.params = params;
		this.num = num;
		this.goodsId = goodsId;
		this.channelId = channelId;
		this.cartId = cartId;
	}

	public String buId;

	public String id;

	public String name;

	public String pic;

	public String params;

    /**
     * The quantity is held as text, like every other field here.
     */
    public String num;

	public String goodsId;

	public String channelId;

	public String cartId;
}
