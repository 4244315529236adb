package com.lorrilio.lifes.talvolix.override.api.controller;

/**
 * Environment
 * 环境
 */
public enum Environment {

    /**
     * 测试开发环境
     */
    DEVELOP,
    /**
     * 预发环境
     */
    TESTING,
    /**
     * 生产环境
     */
    PRODUCT
}
