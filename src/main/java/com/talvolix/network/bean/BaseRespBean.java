/*
 * Standard response envelope that counts a call as successful only when code equals 200; adds a
 * pushvc text field.
 */
package com.talvolix.network.bean;

import com.talvolix.network.handler.StatusCode;

public class BaseRespBean extends IBaseRespBean {
    private static final long serialVersionUID = 888886697898888888L;

    public String pushvc;


    @Override
    public boolean isSuccessful() {
        return StatusCode.CODE_200 == code;
    }

}
