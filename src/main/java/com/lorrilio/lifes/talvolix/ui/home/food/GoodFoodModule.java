/*
 * Posts the class id, the two user ids, the token and the application's current longitude and
 * latitude to the DaySkecill endpoint. It passes the raw response text to the callback on success,
 * or a fixed network-error message on failure.
 */
package com.lorrilio.lifes.talvolix.ui.home.food;

import com.talvolix.baselib.constant.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import okhttp3.Call;
import okhttp3.Response;

public class GoodFoodModule implements GoodFoodContract.GoodFoodModule
{
    @Override
    public void getFoodData(String classid,String userId, String zUserID, String token,final OnHttpCallBack callBack)
    {
        // Tagging the request with this module instance groups it under that object in OkGo.
        OkGo.post(AppConfig.BASE_URL+"ClientSide/DaySkecill.php")
                .tag(this)
                .params("classId",classid)
                .params("userId",userId)
                .params("zzUserID",zUserID)
                .params("token",token)
                .params("longitude", HuiApplication.getInstance().getLongitude())
                .params("latitude",HuiApplication.getInstance().getLatitude())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        callBack.onSuccessful(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Every transport error maps to the same message, which the presenter
                        // shows through showInfo; the exception itself is not passed on.
                        callBack.onFailed("网络异常,请重新连接");
                    }
                });
    }
}
