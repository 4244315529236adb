/*
 * Loads the user's card package from the server. It posts the user, location and type fields as
 * form parameters and passes the raw response text to onSuccessful. On error it passes onFailed
 * one of three fixed messages, chosen by the exception type.
 */
package com.lorrilio.lifes.talvolix.ui.group;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Response;

public class MineCardModule implements MineCardContracrt.MineCardModule {
    @Override
    public void getMineCard(String userName, String userId, String zzUserID, String cityName, String countyName, int type, final OnHttpCallBack callBack) {
        // Tagging the request with this module instance lets OkGo cancel it by that tag.
        OkGo.post(AppConfig.BASE_URL + "ClientSide/cardBagUserUser.php")
                .tag(this)
                .params("userName", userName)
                .params("userId", userId)
                .params("zzUserID", zzUserID)
                .params("cityName", cityName)
                .params("countyName", countyName)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The response body is handed over as an unparsed string; turning it into
                        // card data is left to the callback.
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Calls the base StringCallback error handling first, then reports to the
                        // caller.
                        super.onError(call, response, e);
                        // Connection and timeout errors reach onFailed, each with its own
                        // message. Any other exception reaches onFailed with a general message.
                        if (e instanceof ConnectException) {
                            callBack.onFailed("网络异常,请重新连接");
                        } else if (e instanceof SocketTimeoutException) {
                            callBack.onFailed("网络请求超时");
                        } else {
                            callBack.onFailed("请求失败");
                        }
                    }
                });
    }
}
