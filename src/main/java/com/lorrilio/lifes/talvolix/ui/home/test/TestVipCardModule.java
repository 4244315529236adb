/*
 * Sends POST requests to the server at AppConfig.BASE_URL through OkGo to fetch VIP card info,
 * fetch a payment id and place an order. Each method passes the raw response string to the
 * caller's OnHttpCallBack without parsing it. Every request carries the same userId, zzUserID and
 * token parameters. Failures become fixed user-facing messages rather than the exception itself.
 * Each request is tagged with this module instance, which groups this object's requests under one
 * OkGo tag.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Response;

public class TestVipCardModule implements TestVipCardContract.TestVipCardModule {
    @Override
    public void getData(String userId, String zzUserId, String token, int type,OnHttpCallBack callBack) {
        // Longitude and latitude are read from the application singleton when the request is
        // built, so the request carries whatever position it holds at that moment.
        OkGo.<String>post(AppConfig.BASE_URL + "ClientSide/VipCardInfo.php")
                .tag(this)
                .params("userId", userId)
                .params("zzUserID", zzUserId)
                .params("token", token)
                .params("type", type)
                .params("longitude", HuiApplication.getInstance().getLongitude())
                .params("latitude", HuiApplication.getInstance().getLatitude())
                .execute(new StringCallback() {
                    // The body is handed on unparsed, so checking the JSON "code" field is left to
                    // the callback's owner.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Calling the parent first keeps StringCallback's default error handling
                        // before the caller is told.
                        super.onError(call, response, e);
                        // Every exception type gives the same message here, so a timeout in
                        // getData looks the same as a refused connection.
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }

    @Override
    public void toPay(String userId, String zzUserId, String token, String vipCardId, String paymentId, OnHttpCallBack callBack) {
        // The order request sends the card and payment identifiers along with the user and token
        // parameters, and no location.
        OkGo.<String>post(AppConfig.BASE_URL + "orderApi/order_action.php")
                .tag(this)
                .params("userId", userId)
                .params("zzUserID", zzUserId)
                .params("token", token)
                .params("vipcard_id", vipCardId)
                .params("payment_id", paymentId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only SocketTimeoutException gets the timeout message. A ConnectException
                        // and any other exception share the generic network message, so a read
                        // timeout takes the middle branch.
                        if (e instanceof ConnectException) {
                            callBack.onFailed("网络异常,请重新连接");

                        } else if (e instanceof SocketTimeoutException) {
                            callBack.onFailed("网络请求超时");
                        } else {
                            callBack.onFailed("网络异常,请重新连接");
                        }
                    }
                });
    }

    @Override
    public void getPaymentId(String userId, String zzUserId, String token, OnHttpCallBack callBack) {
        // This request sends only the user id, zzUserID and token, with no card or location
        // parameters.
        OkGo.<String>post(AppConfig.BASE_URL + "ClientSide/BuyVipCard.php")
                .tag(this)
                .params("userId", userId)
                .params("zzUserID", zzUserId)
                .params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Uses the same exception-to-message mapping as toPay: timeout versus
                        // everything else.
                        if (e instanceof ConnectException) {
                            callBack.onFailed("网络异常,请重新连接");

                        } else if (e instanceof SocketTimeoutException) {
                            callBack.onFailed("网络请求超时");
                        } else {
                            callBack.onFailed("网络异常,请重新连接");
                        }
                    }
                });
    }
}
