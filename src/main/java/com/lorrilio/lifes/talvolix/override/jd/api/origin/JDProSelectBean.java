/*
 * Names a selection group and holds its options in selectList.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

public class JDProSelectBean extends BaseBean {

	public String name;

	public List<JDProSelectItemBean> selectList;

}
