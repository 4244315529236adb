/*
 * Describes one order line as string fields. The wider constructors chain down to the six-argument
 * one and then set their extra fields.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.talvolix.network.bean.BaseBean;

public class ArgsOrder extends BaseBean {

	public ArgsOrder() {
	}

	/**
	 * Sets only id and num; buId and every other field stay null.
	 */
	public ArgsOrder(String id, String num) {
		this();
		this.id = id;
		this.num = num;
	}

	public ArgsOrder(String buId, String id, String name, String pic, String params, String num) {
		this();
		this.buId = buId;
		this.id = id;
		this.name = name;
		this.pic = pic;
		this.params = params;
		this.num = num;
	}

	/**
	 * Chains to the six-argument form, so a field added there carries through to every wider
	 * constructor.
	 */
	public ArgsOrder(String buId, String id, String name, String pic, String params, String num, String goodsId, String channelId) {
		this(buId, id, name, pic, params, num);
		this.goodsId = goodsId;
		this.channelId = channelId;
	}

	public ArgsOrder(String buId,
					 String id, String name, String pic, String params, String num, String goodsId,
					 String channelId, String cartId) {
		this(buId, id, name, pic, params, num, goodsId, channelId);
		this.cartId = cartId;
	}

	/**
	 * Runs the nine-, eight- and six-argument constructors in turn, then adds price and ddlj, so
	 * all eleven fields are set.
	 */
	public ArgsOrder(String buId,
					 String id,
					 String name,
					 String pic,
					 String params,
					 String num,
					 String goodsId,
					 String channelId,
					 String cartId,
					 String price,
					 String ddlj) {
		this(buId, id, name, pic, params, num, goodsId, channelId, cartId);
		this.price = price;
		this.ddlj = ddlj;
	}

	public String id;

	public String num;

	public String buId;

	public String name;

	public String pic;

	public String params;

	public String goodsId;

	public String channelId;

	public String cartId;

	public String price;

	public String ddlj;
}
