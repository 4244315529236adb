/*
 * Sends five kinds of POST form requests about service cards, plates and orders. Each one carries
 * the user id, second user id and token, and passes the raw response text, or a fixed
 * network-error message, to the caller's OnHttpCallBack. None of them parses the response; the
 * callback has to do that. getData and getPlateNumData send the same fields, including a location
 * read from the application, to different endpoints. getMigraInfo and getVerfiInfo share one
 * endpoint and differ by a type of 1 or 2. selectVerfiInfo posts an order action with fixed type
 * and server type values.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class ProfessCarModule implements ProfessConstract.professModule {
    @Override
    public void getData(String userId, String zzUserId, String token, String type, String id, String tid, String plate, final OnHttpCallBack callBack) {
        // The id and tid arguments go out under the keys serverId and serverSmallId. Longitude and
        // latitude come from the application instance at send time, not from the arguments.
        OkGo.<String>post(AppConfig.BASE_URL + "ClientSide/CardDetail.php").tag(this)
                .params("userId", userId)
                .params("zzUserID",zzUserId)
                .params("token",token)
                .params("type",type)
                .params("serverId",id)
                .params("serverSmallId",tid)
                .params("plateNumber",plate)
                .params("longitude", HuiApplication.getInstance().getLongitude())
                .params("latitude", HuiApplication.getInstance().getLatitude())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Success means a response arrived as text, and the body may still carry
                        // an error code the caller must check.
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The exception is dropped here; the caller only sees the fixed message.
                        super.onError(call, response, e);
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }

    @Override
    public void getPlateNumData(String userId, String zzUserId, String token, String type, String id, String tid, String plate, final OnHttpCallBack callBack) {
        // Sends exactly the same fields as getData, including the location; only the endpoint
        // differs.
        OkGo.<String>post(AppConfig.BASE_URL + "ClientSide/ClickPlate.php").tag(this)
                .params("userId", userId)
                .params("zzUserID",zzUserId)
                .params("token",token)
                .params("type",type)
                .params("serverId",id)
                .params("serverSmallId",tid)
                .params("plateNumber",plate)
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
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }

    @Override
    public void getMigraInfo(String userId, String zzUserId, String token, String plateOld, String plateNew, String smallClassId, final OnHttpCallBack callBack) {
        // type is fixed at 1 here, while getVerfiInfo posts 2 to this same address, so only this
        // field separates the two calls there.
        OkGo.<String>post(AppConfig.BASE_URL + "ClientSide/ajaxPlate.php").tag(this)
                .params("userId", userId)
                .params("zzUserID",zzUserId)
                .params("token",token)
                .params("type",1)
                .params("plateOld",plateOld)
                .params("plateNew",plateNew)
                .params("smallClassId",smallClassId)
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
    public void getVerfiInfo(String userId, String zzUserId, String token, String smallClassId, String businessId, String plateNumber, String serverId, String washCardInfoId, String carClassId, final OnHttpCallBack callBack) {
        // The businessId argument goes out under the key bussinessId, and that key string is what
        // the server receives.
        OkGo.<String>post(AppConfig.BASE_URL + "ClientSide/ajaxPlate.php")
                .params("userId", userId)
                .params("zzUserID",zzUserId)
                .params("token",token)
                .params("type",2)
                .params("smallClassId",smallClassId)
                .params("bussinessId",businessId)
                .params("plateNumber",plateNumber)
                .params("serverId",serverId)
                .params("washCardInfoId",washCardInfoId)
                .params("carClassId",carClassId)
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
    public void selectVerfiInfo(String userId, String zzUserId, String token, int big_id, int small, int param, String car_number, int cardId, String password, int businessUserId, final OnHttpCallBack callBack) {
        // Integer arguments are sent as form values. small becomes small_id, param becomes
        // param_id, and type and server_type are fixed at 4 and 2.
        OkGo.<String>post(AppConfig.BASE_URL + "orderApi/order_action.php").tag(this)
                .params("userId", userId)
                .params("zzUserID",zzUserId)
                .params("token",token)
                .params("type",4)
                .params("big_id",big_id)
                .params("small_id",small)
                .params("param_id",param)
                .params("car_number",car_number)
                .params("server_type",2)
                .params("card_id",cardId)
                .params("password",password)
                .params("business_userid",businessUserId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // As in the other requests, the parent handler runs before the caller
                        // receives the fixed network-error message.
                        super.onError(call, response, e);
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }
}
