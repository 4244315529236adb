/*
 * Posts the home page request with the caller's user name, ids and token, plus the city, district
 * and coordinates from the application object. It passes the raw response text to onSuccessful.
 * Unlike the card module, every error reports the same network-connection message through
 * onFailed, whatever the exception was.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class TestHomeModule implements TestHomeContract.TestHomeModule {
    @Override
    public void getData(String userName, String userId, String zzUserID, String token, OnHttpCallBack callBack) {
        OkGo.post(AppConfig.BASE_URL + "ClientSide/Index.php")
                .tag(this)
                .params("cityName", HuiApplication.getInstance().getCity())
                .params("countyName", HuiApplication.getInstance().getDistrict())
                .params("userName", userName)
                .params("userId", userId)
                .params("zzUserID", zzUserID)
                .params("token", token)
                .params("longitude", HuiApplication.getInstance().getLongitude())
                .params("latitude", HuiApplication.getInstance().getLatitude())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The exception is not inspected here, so timeouts and other failures also
                        // reach the user as a connection problem.
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }
}
