/*
 * Standard response envelope that also carries a typed serializable data payload.
 */
package com.talvolix.network.bean;

import java.io.Serializable;

public class RespBean<T extends Serializable> extends BaseRespBean {

    public T data;
}
