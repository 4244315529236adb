/*
 * Sends the user's ids and token to ClientSide/SaveMoney.php through OkGo. It passes any response
 * body to the callback unchanged, and turns transport errors into one of three messages.
 */
package com.lorrilio.lifes.talvolix.ui.ip;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Response;

public class BillModule implements BillContract.BillModule {
    @Override
    public void getData(String userId, String zUserId, String token, final OnHttpCallBack onHttpCallBack) {
        // The zUserId argument goes out under the key zzUserID, so the parameter name and the
        // server key differ on purpose of the request format and must stay as written.
        OkGo.<String>post(AppConfig.BASE_URL + "ClientSide/SaveMoney.php").tag(this)
                .params("userId", userId)
                .params("zzUserID", zUserId)
                .params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        // Bodies with any code arrive here; BillPresenter decides success by the
                        // parsed code.
                        onHttpCallBack.onSuccessful(json);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // These two exception types call onFailed, each with its own message.
                        // Any other error calls onFailed with a general message.
                        if (e instanceof ConnectException) {
                            onHttpCallBack.onFailed("网络异常,请重新连接");
                        } else if (e instanceof SocketTimeoutException) {
                            onHttpCallBack.onFailed("网络请求超时");
                        } else {
                            onHttpCallBack.onFailed("请求失败");
                        }
                    }
                });
    }
}
