/*
 * Sends the hot-search request and hands the outcome to the caller's OnHttpCallBack without
 * parsing it. searchData posts the session values, type and key, plus a fixed searchType and the
 * device location read from HuiApplication at call time. On success the raw response body is
 * passed through unchanged, and any error is replaced by one fixed network-failure message.
 */
package com.lorrilio.lifes.talvolix.ui.home;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class SearchModule implements SearchContract.SearchModule {
    @Override
    public void searchData(String userId, String zzUserID, String token, int type, String searchKey, OnHttpCallBack onHttpCallBack) {
        // Tagging the request with this module lets OkGo cancel all of this module's requests by
        // tag.
        OkGo.post(AppConfig.BASE_URL + "ClientSide/HotSearch.php")
                .tag(this)
                .params("userId", userId)
                .params("zzUserID", zzUserID)
                .params("token", token)
                .params("type", type)
                .params("search", searchKey)
                .params("searchType", "maidan")
                .params("longitude", HuiApplication.getInstance().getLongitude())
                .params("latitude", HuiApplication.getInstance().getLatitude())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        onHttpCallBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        onHttpCallBack.onFailed("网络异常,请重新连接");
                    }
                });
    }
}
