/*
 * Posts a city-list request to the configured server with form fields type, cityName and
 * countryName. It reports through OnHttpCallBack: the raw response body on success, or a fixed
 * network-error message on any failure.
 */
package com.lorrilio.lifes.talvolix.ui.ip;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class ChangeCityModule implements ChangeCityContract.ChangeCityModule {

    @Override
    public void getCityModule(int type, String cityName, String countryName, final OnHttpCallBack callBack) {
        // Tagging the request with this module lets OkGo cancel it by tag.
        OkGo.post(AppConfig.BASE_URL + "ClientSide/CityListV2B.php")
                .tag(this)
                .params("type", type)
                .params("cityName", cityName)
                .params("countryName", countryName)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The exception is not passed on; callers only see this message.
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }
}
