/*
 * Sends the details request for one item as a POST to SkecillDetail.php under AppConfig.BASE_URL
 * and hands the raw response text to the caller's OnHttpCallBack. Parameters are the four ids, the
 * user fields and token from the presenter, plus longitude and latitude read from HuiApplication,
 * which GoodFoodSonFragment sets after a network location fix.
 */
package com.lorrilio.lifes.talvolix.ui.home.food;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class PackageDetailsModule implements PackageDetailsContract.PackDetailsModule {
    @Override
    public void getDetailsData(String classId, String skecillId, String busId, String groupId,
                               String userId, String zzUserID, String token,
                               final OnHttpCallBack callBack) {
        // Tagging the request with this module instance lets OkGo find or cancel it by that tag.
        OkGo.post(AppConfig.BASE_URL + "ClientSide/SkecillDetail.php")
                .tag(this)
                .params("classId", classId)
                .params("skecillId", skecillId)
                .params("busId", busId)
                .params("groupId", groupId)
                .params("userId", userId)
                .params("zzUserID", zzUserID)
                .params("token", token)
                .params("longitude", HuiApplication.getInstance().getLongitude())
                .params("latitude", HuiApplication.getInstance().getLatitude())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        callBack.onSuccessful(body);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Every failure reaches the caller as one fixed message, not the exception
                        // text.
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }
}
