/*
 * Sends the three change-phone requests as form POSTs to endpoints under AppConfig.BASE_URL and
 * hands the raw response text back through OnHttpCallBack: one sends a short message, one
 * validates a phone, one changes the phone. Each method only builds parameters and runs the
 * request asynchronously through OkGo, leaving the caller to parse the body. Errors are turned
 * into fixed user-facing text passed to onFailed, so callers never receive the exception. The
 * class keeps no state of its own.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Stateless, so one instance per presenter is enough; the instance also serves as the OkGo request
 * tag.
 */
public class ChangePhoneModule implements ChangePhoneContract.ChangePhoneModule {
    @Override
    public void sendMessage(String userName, String userId, String zzUserId, String token, String phone,
                            int type, OnHttpCallBack callBack) {
        // Tagging with this lets every request from this module be cancelled together through
        // OkGo's tag-based cancel. messageType is always sent as 3; only type varies with the
        // caller.
        OkGo.post(AppConfig.BASE_URL + "ClientSide/ShortMessage.php")
                .tag(this)
                .params("userName", userName)
                .params("userId", userId)
                .params("zzUserID", zzUserId)
                .params("token", token)
                .params("messageType", 3)
                .params("phone", phone)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The body is forwarded untouched even when the server reports a logical
                        // error code; ChangePhonePresenter decides what each code means.
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base StringCallback handling runs first, then any exception is
                        // reduced to one message, so connection and timeout failures look the same
                        // to the caller here.
                        super.onError(call, response, e);
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }

    @Override
    public void valiPhone(String userId, String zzUserId, String token, String phoneCode, String phoneMd,
                          String phone, OnHttpCallBack callBack) {
        OkGo.post(AppConfig.BASE_URL + "ClientSide/ValidatePhone.php")
                .tag(this)
                .params("userId", userId)
                .params("zzUserID", zzUserId)
                .params("token", token)
                .params("phoneCode", phoneCode)
                .params("phoneMd", phoneMd)
                .params("phone", phone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }

    @Override
    public void changePhone(String userId, String zzUserId, String token, String phoneCode, String phoneOldMd,
                            String phoneNewMd, String phoneOld, String phoneNew, OnHttpCallBack callBack) {
        OkGo.post(AppConfig.BASE_URL + "ClientSide/ChangePhone.php")
                .tag(this)
                .params("userId", userId)
                .params("zzUserID", zzUserId)
                .params("token", token)
                .params("phoneCode", phoneCode)
                .params("phoneOldMd", phoneOldMd)
                .params("phoneNewMd", phoneNewMd)
                .params("phoneOld", phoneOld)
                .params("phoneNew", phoneNew)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only this request tells timeouts apart: a SocketTimeoutException gives
                        // the timeout text, while a ConnectException or any other exception gets
                        // the general network message.
                        if (e instanceof ConnectException){
                            callBack.onFailed("网络异常,请重新连接");
                        }else if (e instanceof SocketTimeoutException){
                            callBack.onFailed("网络请求超时");
                        }else {
                            callBack.onFailed("网络异常,请重新连接");
                        }
                    }
                });
    }
}
