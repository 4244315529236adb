/*
 * Listener called with the clicked view and the position of its item.
 */
package com.lorrilio.lifes.talvolix.inter;

import android.view.View;

/**
 * Description: 设置点击事件接口
 */

public interface OnItemClickListenter {

    void setOnItemClickListenter(View v, int position);

}
