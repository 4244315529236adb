/*
 * One share option: an int type, a text label, and an image held as Object, so readers must check
 * its runtime type.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

/**
 * 分享选项
 *
 */
public class SharedBean extends BaseBean {
    /**
     * 分享类型
     */
    public int type;

    /**
     * 文本
     */
    public String name;

    /**
     * 图片资源
     */
    public Object image;


    /**
     * Chains to the empty constructor, then sets all three fields.
     */
    public SharedBean(int type, String name, Object image) {
        this();
        this.type = type;
        this.name = name;
        this.image = image;
    }

    public SharedBean() {

    }
}
