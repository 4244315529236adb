/*
 * Plain data for one tag in a flow layout: its text, text colour, background and selection state,
 * with id starting at -1 in every constructor.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import com.talvolix.network.bean.BaseBean;

/**
 * 流式布局标签配置
 */

public class FlowConfig extends BaseBean {

    public int id;
    public int color;
    public int background;
    public String content;
    public boolean selected;

    public FlowConfig() {
        id = -1;
    }

    public FlowConfig(int color, String content, int background) {
        this();
        this.color = color;
        this.content = content;
        this.background = background;
    }

    /**
     * Static shortcut for the three-argument constructor.
     */
    public static FlowConfig build(int color, String content, int background) {
        return new FlowConfig(color, content, background);
    }

}
