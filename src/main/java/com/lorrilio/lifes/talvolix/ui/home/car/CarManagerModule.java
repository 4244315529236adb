/*
 * Sends car-plate requests to one server script, ClientSide/CarPlateNumber.php under
 * AppConfig.BASE_URL. Each request carries the userId, zzUserID and token form keys, plus a tag
 * key that picks the operation: add, del or list. OkGo runs every request asynchronously. The raw
 * response body goes unparsed to the caller's OnHttpCallBack.onSuccessful, and a transport error
 * becomes onFailed with one fixed network-error text, so status codes are left to the presenter to
 * check.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class CarManagerModule implements CarManagerContract.IModule {
    @Override
    public void addCar(String userId, String zzUserId, String token, final OnHttpCallBack callBack) {
        // The only request here sent as a GET. It uses tag add with no plate number, while
        // postaddCar sends the same tag as a POST form together with plateNumber.
        GetRequest request = OkGo.get(AppConfig.BASE_URL + "ClientSide/CarPlateNumber.php")
                .tag(this)
                .params("userId", userId)
                .params("zzUserID", zzUserId)
                .params("token", token)
                .params("tag", "add");

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The body is passed on with no status check, so an error code inside a 200 HTTP
                // reply still arrives at the caller as a success.
                callBack.onSuccessful(s);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // StringCallback's own error handling runs first. Only the fixed message then
                // reaches the caller; the exception and response are not passed on.
                super.onError(call, response, e);


                callBack.onFailed("网络异常,请重新连接");
            }
        });
    }

    @Override
    public void postaddCar(String userId, String zzUserId, String token, String plateNumber, final OnHttpCallBack callBack) {
        // Same endpoint and credentials as addCar. Here tag add is joined by plateNumber in a POST
        // form.
        PostRequest request = OkGo.post(AppConfig.BASE_URL + "ClientSide/CarPlateNumber.php")
                .tag(this)
                .params("userId", userId)
                .params("zzUserID", zzUserId)
                .params("token", token)
                .params("tag", "add")
                .params("plateNumber", plateNumber);

        request.execute(new StringCallback() {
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
    public void deleteCar(String userId, String zzUserId, String token, int plateId, final OnHttpCallBack callBack) {
        // Tag del asks for removal, and plateId is the only key added to the credentials.
        PostRequest request = OkGo.post(AppConfig.BASE_URL + "ClientSide/CarPlateNumber.php")
                .tag(this)
                .params("userId", userId)
                .params("zzUserID", zzUserId)
                .params("token", token)
                .params("tag", "del")
                .params("plateId", plateId);
        request.execute(new StringCallback() {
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
    public void showCar(String userId, String zzUserId, String token, final OnHttpCallBack callBack) {
        // Tag list asks for the user's plates. The presenter expects a JSON object with an int
        // code field in reply.
        PostRequest request = OkGo.post(AppConfig.BASE_URL + "ClientSide/CarPlateNumber.php")
                .tag(this)
                .params("userId", userId)
                .params("zzUserID", zzUserId)
                .params("token", token)
                .params("tag", "list");

        request.execute(new StringCallback() {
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
