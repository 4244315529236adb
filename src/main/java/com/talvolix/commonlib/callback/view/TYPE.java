/*
 * Int constants 0, 1 and 2 for the single, double and long click types.
 */
package com.talvolix.commonlib.callback.view;

public interface TYPE {

    int TYPE_SINGLE_CLICK = 0X00;

    int TYPE_DOUBLE_CLICK = 0X01;

    int TYPE_LONG_CLICK = 0X02;
}
