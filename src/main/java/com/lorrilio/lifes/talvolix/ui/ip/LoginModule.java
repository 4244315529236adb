/*
 * Sends two form POSTs to AppConfig.BASE_URL: one requests an SMS code and one submits the login.
 * Each request is tagged with this module instance, so OkGo calls can be cancelled by that tag.
 * Each reports through OnHttpCallBack, passing the raw response body on success or one fixed
 * network-error message on any error. The caller parses the body.
 */
package com.lorrilio.lifes.talvolix.ui.ip;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class LoginModule implements LoginContract.ILoginModule {

    /**
     * 获取验证码
     */
    @Override
    public void getSms(String userName, String userId, int messageType, String phone, String logitude,
                       String lat, String city, String county, final OnHttpCallBack callBack) {
        // The logitude and lat arguments are sent as longitude and latitude, and city and county
        // as cityName and countyName.
        OkGo.post(AppConfig.BASE_URL + "ClientSide/ShortMessage.php").tag(this)
                .params("userName", userName)
                .params("userId", userId)
                .params("messageType", messageType)
                .params("phone", phone)
                .params("longitude", logitude)
                .params("latitude", lat)
                .params("cityName", city)
                .params("countyName", county)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The response and exception are not passed on. Callers see only the fixed
                        // text, so a timeout and a server error look the same.
                        super.onError(call, response, e);
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }

    /**
     * 登入验证
     */
    @Override
    public void toLogin(String userName, String userId, String marked, String phone, String phoneCode,
                        String phoneMd, final OnHttpCallBack callBack) {
        // Unlike getSms, this request sends no location fields. marked, phoneCode and phoneMd are
        // posted unchanged as strings.
        OkGo.post(AppConfig.BASE_URL + "ClientSide/Login.php").tag(this)
                .params("userName", userName)
                .params("userId", userId)
                .params("phone", phone)
                .params("marked", marked)
                .params("phoneCode", phoneCode)
                .params("phoneMd", phoneMd)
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
}
