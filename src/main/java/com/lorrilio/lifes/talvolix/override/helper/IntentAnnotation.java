/*
 * Marks fields and keeps the mark at runtime so reflection can read it. It carries an optional
 * string key whose default is empty.
 */
package com.lorrilio.lifes.talvolix.override.helper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 独立页面  ---- 携带参数的注解
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface IntentAnnotation {

    public String value() default "";
}
