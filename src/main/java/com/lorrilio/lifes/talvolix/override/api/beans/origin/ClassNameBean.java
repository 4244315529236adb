/*
 * Extends IDNameBean with a class_img string.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

/**
* 类目对应名称
*/
public class ClassNameBean extends IDNameBean{

    public String class_img;

}
