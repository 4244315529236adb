/*
 * One page of product results: category data, page numbers and a JDProBean list.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import java.util.List;

public class JDProListBean {

	public CategoryAllBean allClassData;

	public int jd_page;

	public int pageCount;

	public List<JDProBean> goodsData;
}
