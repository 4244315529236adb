/*
 * Wraps any object with an item type for a list row; itemType and obj are final, while isOne can
 * change.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

/**
 * Item类型监听
 *
 */
public class ViewTypeBean extends BaseBean {

    /**
     * Item类型
     */
    public final int itemType;

    /**
     * Object类型
     */
    public final Object obj;

    /**
     * 一行多列类型
     */
    public boolean isOne;


    /**
     * Uses -1 as the itemType when the caller gives none.
     */
    public ViewTypeBean(Object obj) {
        this(-1, obj);
    }

    public ViewTypeBean(int itemType, Object obj) {
        this.itemType = itemType;
        this.obj = obj;
    }

    /**
     * Delegates to the two-argument constructor, then sets isOne, which otherwise stays false.
     */
    public ViewTypeBean(int itemType, Object obj, boolean isOne) {
        this(itemType, obj);
        this.isOne = isOne;
    }
}
