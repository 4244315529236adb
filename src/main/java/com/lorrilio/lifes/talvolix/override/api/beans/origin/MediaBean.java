/*
 * Carries a duration as a long and a width and height as ints. All three are set by the
 * constructor but stay public.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class MediaBean extends BaseBean {
    public long duration;
    public int width;
    public int height;

    public MediaBean(long duration, int width, int height) {
        this.duration = duration;
        this.width = width;
        this.height = height;
    }
}
