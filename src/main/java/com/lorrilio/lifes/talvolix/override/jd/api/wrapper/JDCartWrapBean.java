/*
 * Groups two JDCartBean values, effective and invalid, under one data object.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.wrapper;

import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDCartBean;

public class JDCartWrapBean {
    public JDCartBean effective;
    public JDCartBean invalid;
}
