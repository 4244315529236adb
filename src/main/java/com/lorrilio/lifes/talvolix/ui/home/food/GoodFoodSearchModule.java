/*
 * Sends one search request as a form POST to the HotSearch.php path under AppConfig.BASE_URL. The
 * request carries the caller's user ids, token, type and search text, plus a fixed searchType and
 * the location held by the application. The outcome is passed to the callback.
 */
package com.lorrilio.lifes.talvolix.ui.home.food;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class GoodFoodSearchModule implements GoodFoodSearchContract.SearchModule {


    @Override
    public void searchData(String userId, String userId1, String token, int type, String search, final OnHttpCallBack callBack) {

        OkGo.post(AppConfig.BASE_URL + "ClientSide/HotSearch.php")
                .tag(this)//
                .params("userId", userId)
                .params("zzUserID", userId1)
                .params("token", token)
                .params("type", type)
                .params("search", search)
                .params("searchType", "skecill")
                .params("longitude", HuiApplication.getInstance().getLongitude())
                .params("latitude", HuiApplication.getInstance().getLatitude())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The raw body goes to the caller unparsed; GoodFoodSearchPresenter turns
                        // it into data.
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The exception is not passed on; the caller always gets this fixed
                        // message.
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });


    }
}
