/*
 * POSTs the user name, user id, zzUserId and token to ClientSide/Token.php under
 * AppConfig.BASE_URL using OkGo, and reports to OnHttpCallBack. On success it passes on the raw
 * body; on error it passes one of three fixed messages chosen by the exception type.
 */
package com.lorrilio.lifes.talvolix.ui.home;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Response;

public class FirstModule implements FirstContract.FirstModule {
    @Override
    public void getNewToken(String userName, String userId, String zzUserId, String token, OnHttpCallBack callBack) {
        // zzUserId is sent under the key "zzUserID", the same spelling FirstPresenter reads from
        // the reply. The request is tagged with this module instance.
        PostRequest request = OkGo.post(AppConfig.BASE_URL + "ClientSide/Token.php")
                .tag(this)
                .params("userName", userName, new boolean[0])
                .params("userId", userId, new boolean[0])
                .params("zzUserID", zzUserId, new boolean[0])
                .params("token", token, new boolean[0]);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                // The body is passed on unparsed; FirstPresenter parses the JSON.
                callBack.onSuccessful(body);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Connection failures and timeouts get their own messages. Any other error
                // reaches onFailed with a general message.
                super.onError(call, response, e);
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
