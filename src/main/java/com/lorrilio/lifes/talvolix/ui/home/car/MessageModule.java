/*
 * Posts the user id, second user id and token to the message list endpoint. It hands the raw
 * response text to the callback, or a fixed network-error message when the request fails.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class MessageModule implements MessageListContract.MessageListModule{

    /**
     * Sixty seconds in milliseconds, used for the cache time and for all three timeouts.
     */
    private final int TIME_OUT=60000;
    @Override
    public void getData(String userId, String zzUserId, String token, final OnHttpCallBack callBack) {
        // Tagging the request with this module lets OkGo cancel it by that tag.
        OkGo.<String>post(AppConfig.BASE_URL + "ClientSide/MessageList.php").tag(this)
                .params("userId", userId)
                .params("zzUserID",zzUserId)
                .params("token",token)
                .cacheTime(TIME_OUT)
                .connTimeOut(TIME_OUT)
                .readTimeOut(TIME_OUT)
                .writeTimeOut(TIME_OUT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The parent handler runs first. The caller then gets only the fixed
                        // message, never the exception.
                        super.onError(call, response, e);
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }
}
