package com.lorrilio.lifes.talvolix.override.jd.api.wrapper;

/**
 * Declares nothing, so Gson drops all keys of the parsed object.
 */
public class JDOrderTrackBean {
}
