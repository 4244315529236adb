/*
 * Posts a card-bag request for the given user and type, adding the city, district and coordinates
 * held by the application object, and reports the outcome through an OnHttpCallBack. The raw
 * response body is passed to onSuccessful unchanged. On error, the exception type picks one of
 * three messages for onFailed. The request is tagged with this module instance, so OkGo can find
 * requests by that tag, for example to cancel them.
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

public class TestHomeCarModule implements Test_Home_Car_Contract.TestHomeCarModule {
    @Override
    public void getData(String userName, String userId, String zzUserID, String token, int type, OnHttpCallBack callBack) {
        OkGo.post(AppConfig.BASE_URL + "ClientSide/cardBagUserUser.php")
                .tag(this)
                .params("cityName", HuiApplication.getInstance().getCity())
                .params("countyName", HuiApplication.getInstance().getDistrict())
                .params("userName", userName)
                .params("userId", userId)
                .params("zzUserID", zzUserID)
                .params("token", token)
                .params("longitude", HuiApplication.getInstance().getLongitude())
                .params("latitude", HuiApplication.getInstance().getLatitude())
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                        // ConnectException maps to the reconnect message and
                        // SocketTimeoutException to the timeout message. Any other exception gets
                        // the generic request-failed message.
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
