/*
 * Posts the user id, the second user id and the token to the purchase-record endpoint under
 * AppConfig.BASE_URL. It hands the raw response text to the callback without parsing it. Failures
 * become one of three user-facing messages chosen by exception type, so the caller sees either
 * onSuccessful with the body or onFailed with text.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Response;

public class VipBuyRecordModule implements VipBuyRecordContract.VipBuyRecordModule {
    @Override
    public void getData(String userId, String zzUserId, String token, OnHttpCallBack callBack) {
        OkGo.post(AppConfig.BASE_URL + "ClientSide/VipCardRecord.php")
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
                        // The callback's own error handling runs first, before a message is
                        // chosen.
                        super.onError(call, response, e);
                        // Connection and timeout failures each get their own message; any other
                        // failure gets a general one.
                        if (e instanceof ConnectException) {
                            callBack.onFailed("网络异常,请重新连接");
                        } else if (e instanceof SocketTimeoutException) {
                            callBack.onFailed("网络请求超时");
                        } else {
                            callBack.onFailed("请求失败,请稍后重试");
                        }
                    }
                });
    }
}
