/*
 * Receives the outcome of a payment, with one method each for success, error and cancellation.
 */
package com.lorrilio.lifes.talvolix.inter;

public interface PayResultListener {

    /**
     * 支付成功
     */
    void onPaySuccess();

    /**
     * 支付失败
     */
    void onPayError();

    /**
     * 支付取消
     */
    void onPayCancel();
}
