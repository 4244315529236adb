/*
 * Sends a hot-search request by POST to the configured base URL, adding a fixed "general" search
 * type and the application's current longitude and latitude to the caller's user ids, token, type
 * and search text. The raw response string goes to the callback's success path, and any request
 * error becomes a fixed failure message.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class TestHomeSearchModule implements TestHomeSearchContract.SearchModule {

    @Override
    public void searchData(String userId, String zzUserID, String token, int type, String search, final OnHttpCallBack callBack) {
        // The request is tagged with this module instance, so OkGo can find it by that tag, for
        // example to cancel it.
        OkGo.post(AppConfig.BASE_URL + "ClientSide/HotSearch.php")
                .tag(this)
                .params("userId", userId)
                .params("zzUserID", zzUserID)
                .params("token", token)
                .params("type", type)
                .params("search", search)
                .params("searchType", "general")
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
                        // The exception is not passed on, so callers only ever see this fixed
                        // network-error message.
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }


}
