/*
 * List row that wraps any object with a fixed view type, plus first and last position flags.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

/**
 * 特惠整理列表数据
 */
public class PreferentialBean extends BaseBean {

    /** 类型 */
    public final int itemType;

    /** 必填 */
    public final Object obj;

    /** 是否第一个显示的item */
    public boolean isOne;

    /**
     * Getter beside the public field; both give the same value.
     */
    public boolean isOne() {
        return isOne;
    }

    /** 是否是最后一个位置 */
    public boolean lastOne;

    public PreferentialBean(Object obj) {
        // Defaults the view type to 4.
        this(4, obj);
    }

    /**
     * itemType and obj are final, so every constructor must route through here.
     */
    public PreferentialBean(int itemType, Object obj) {
        super();
        this.itemType = itemType;
        this.obj = obj;
    }

    public PreferentialBean(int itemType, Object obj, boolean isOne) {
        this(itemType, obj);
        this.isOne = isOne;
    }
}
