/*
 * Sends the car-list request and hands the outcome to the caller's OnHttpCallBack. An OkGo POST to
 * ClientSide/CardList.php under AppConfig.BASE_URL carries the user id, the zzUserID value and the
 * token, and the raw response body goes to onSuccessful without being parsed.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class CarServiceModule implements CarServiceContract.IModule {
    @Override
    public void getMyCar(String userId, String zUserId, String tocken, final OnHttpCallBack callBack) {
        OkGo.post(AppConfig.BASE_URL + "ClientSide/CardList.php")
                .tag(this)
                .params("userId", userId)
                .params("zzUserID", zUserId)
                .params("token", tocken)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Every transport failure reaches the caller as the same fixed "network
                        // error, please reconnect" text, so the exception details stop here.
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }
}
