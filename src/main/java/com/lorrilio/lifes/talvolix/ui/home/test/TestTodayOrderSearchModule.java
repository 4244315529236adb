/*
 * Posts a search to the server's ClientSide/HotSearch.php endpoint and passes the outcome to the
 * caller's OnHttpCallBack. The hot-list request and keyword searches both use this endpoint; they
 * differ only in type and search text. The caller supplies the user ids, token, type and text. The
 * fixed searchType "orderFood" and the current location from the application singleton are added
 * here. The raw body goes back through onSuccessful, and any error becomes one fixed message.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class TestTodayOrderSearchModule  implements TestTodayOrderSearchContract.SearchModule{
    @Override
    public void searchData(String userid, String zzuserid, String tocken, int type, String search, final OnHttpCallBack callBack) {
        // The request is tagged with this module instance, and each presenter creates its own
        // module.
        OkGo.post(AppConfig.BASE_URL+"ClientSide/HotSearch.php")
                .tag(this)
                .params("userId",userid)
                .params("zzUserID",zzuserid)
                .params("token",tocken)
                .params("type",type)
                .params("search",search)
                .params("searchType","orderFood")
                .params("longitude",HuiApplication.getInstance().getLongitude())
                .params("latitude",HuiApplication.getInstance().getLatitude())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The exception is not forwarded; the view only ever sees this message for
                        // transport errors.
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }
}
