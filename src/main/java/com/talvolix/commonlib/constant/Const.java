/*
 * Holds one shared timing value, BANNER_TIME, set to 3000.
 */
package com.talvolix.commonlib.constant;

public interface Const {

    int BANNER_TIME = 3000;
}
