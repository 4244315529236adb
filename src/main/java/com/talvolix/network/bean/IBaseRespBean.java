/*
 * Response envelope base holding code and msg, with chainable setters; each subclass decides what
 * counts as success.
 */
package com.talvolix.network.bean;

import androidx.annotation.NonNull;

public abstract class IBaseRespBean extends BaseBean {


    private static final long serialVersionUID = 8881866797794888888L;

    public int code;
    public String msg;

    public abstract boolean isSuccessful();

    @NonNull
    public IBaseRespBean buildCode(int code) {
        this.code = code;
        return this;
    }

    /**
     * Only the first argument is kept, as text: buildMessage(404, "x") sets msg to "404". No
     * arguments leave msg unchanged.
     */
    @NonNull
    @SafeVarargs
    public final <T> IBaseRespBean buildMessage(@SuppressWarnings("unchecked") T... msg) {
        try {
            if (msg != null && msg.length > 0) {
                this.msg = String.valueOf(msg[0]);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return this;
    }

}
