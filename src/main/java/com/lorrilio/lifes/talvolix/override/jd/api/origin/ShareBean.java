/*
 * Holds the title, content, link, image and icon used for sharing, as strings.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.origin;

import com.talvolix.network.bean.BaseBean;

public class ShareBean extends BaseBean {

	public String title;

	public String content;

	public String link;

	public String imgUrl;

	public String icon;
}
