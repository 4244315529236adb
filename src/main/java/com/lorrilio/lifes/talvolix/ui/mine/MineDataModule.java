/*
 * Sends the profile requests with OkGo and hands the raw response text back to the caller. Loading
 * is a GET and editing is a POST, both to the same MyProfile.php endpoint, while the head image
 * goes by POST to a separate upload script. Each request carries userId, zzUserID and token and is
 * tagged with this module. Every transport error becomes one fixed message, so callers never see
 * the exception.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class MineDataModule implements MineDataContract.MineDataModule {
    @Override
    public void getMineData(String userId, String zzUserId, String token, final OnHttpCallBack callBack) {
        // Every response body goes to onSuccessful whatever its code field says, so parsing and
        // checking the server code is left to the presenter.
        OkGo.<String>get(AppConfig.BASE_URL + "ClientSide/MyProfile.php").tag(this)
                .params("userId",userId)
                .params("zzUserID", zzUserId)
                .params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // StringCallback's own onError runs before the caller is told.
                        super.onError(call, response, e);
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }

    @Override
    public void changeMineData(String userId, String zzUserId, String token, int type,
                               String headPic, String nickName, String sex, String date, final OnHttpCallBack callBack) {
        // All profile fields go in one request, with type sent as a number alongside them.
        OkGo.<String>post(AppConfig.BASE_URL+"ClientSide/MyProfile.php").tag(this)
                .params("userId",userId)
                .params("zzUserID", zzUserId)
                .params("token", token)
                .params("type", type)
                .params("headPic", headPic)
                .params("nickName", nickName)
                .params("sex", sex)
                .params("date", date)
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

    @Override
    public void changeHeadImg(String userId, String zzUserId, String token, String pic, final OnHttpCallBack callBack) {
        // pic is sent as an ordinary string parameter rather than as a file part.
        OkGo.<String>post(AppConfig.BASE_URL+"ClientSide/ajax_upload_headpic.php").tag(this)
                .params("userId",userId)
                .params("zzUserID", zzUserId)
                .params("token", token)
                .params("pic", pic)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Same fixed message as the other two requests, so the caller cannot tell
                        // which request failed from the text alone.
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }
}
