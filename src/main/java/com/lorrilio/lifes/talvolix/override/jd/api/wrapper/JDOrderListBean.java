package com.lorrilio.lifes.talvolix.override.jd.api.wrapper;

/**
 * No fields, so every data object parses into an empty instance.
 */
public class JDOrderListBean {
}
