/*
 * Sends the settings screen's two POST requests through OkGo. It passes each raw response body, or
 * a fixed network-error message, to the given OnHttpCallBack. Both requests are tagged with this
 * module instance, which lets OkGo cancel them together by tag.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class SettingModule implements SettingContract.SettingModule {

    @Override
    public void toOutLogin(String UserName, String UserId, String zzUserId,String token, String version, final OnHttpCallBack callBack) {
        PostRequest postRequest = OkGo.post(AppConfig.BASE_URL + "ClientSide/Logout.php")
                .tag(this);
        // Logout sends the user name, two user ids and the token, all supplied by the caller.
        postRequest.params("userName", UserName);
        postRequest.params("userId", UserId);
        postRequest.params("zzUserID", zzUserId);
        postRequest.params("token", token);
        // The version string travels under the "marked" parameter.
        postRequest.params("marked", version);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The stored location_status is removed on any HTTP success, before the body is
                // read. This happens even when the server later reports that logout failed.
                SharedPrefsHelper.remove("location_status");
                callBack.onSuccessful(s);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // The exception and response are dropped, so callers only ever see this fixed
                // message.
                callBack.onFailed("网络异常,请重新连接");
            }
        });
    }

    @Override
    public void toUpdate(String version, final OnHttpCallBack callBack) {
        PostRequest postRequest = OkGo.post(AppConfig.BASE_URL + "ClientSide/Upate.php")
                .tag(this);
        // The update check sends only the version name, and the body is passed on unparsed for the
        // presenter to check.
        postRequest.params("versionName", version);
        postRequest.execute(new StringCallback() {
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
