/*
 * Marks methods and keeps the mark at runtime so reflection can read it. It carries a required
 * array of int ids with no default.
 */
package com.lorrilio.lifes.talvolix.override.helper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *   点击事件的注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnClickAnnotation {

    public int[] value();

}
