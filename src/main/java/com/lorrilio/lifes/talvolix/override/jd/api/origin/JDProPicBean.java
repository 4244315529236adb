/*
 * Describes one product media entry, with its kind in type and two URL fields.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.talvolix.network.bean.BaseBean;

public class JDProPicBean extends BaseBean {

	public int type;// 0 视频 1 图片

	public String img_url;// 可能为视频路径
	public String image_url;// 可能为视频路径
	
}
