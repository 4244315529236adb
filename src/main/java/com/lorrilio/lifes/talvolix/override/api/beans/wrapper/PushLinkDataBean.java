package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.lorrilio.lifes.talvolix.override.api.beans.origin.ParameterBean;

/**
 * 跳转链接集合
 */
public class PushLinkDataBean extends ParameterBean {
}
