/*
 * Links ImmedPayView to ImmedPayModule and reads the user ids and token from the HuiApplication
 * singleton on every call. Each request first shows progress, and each callback path, including
 * parse failures and network errors, hides it before anything else. getPayData parses the response
 * into ImmedPayShowData. toPay reads only the JSON "code" and maps it to showPayInfo or to the
 * expired-session message.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import com.talvolix.network.helper.JsonHelper;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.entity.ImmedPayShowData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class ImmedPayPresenter implements ImmedPayContract.ImmedPayPresenter {
    public ImmedPayContract.ImmedPayView iView;
    public ImmedPayContract.ImmedPayModule iModule;

    public ImmedPayPresenter(ImmedPayContract.ImmedPayView iView) {
        this.iView = iView;
        // The module is always created here, not passed in, so every presenter uses its own
        // ImmedPayModule.
        iModule = new ImmedPayModule();
    }
    /*获取支付数据*/
    @Override
    public void getPayData(String smallId) {
        iView.showProgress();
        iModule.getPayData(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(),HuiApplication.getInstance().getTocken(), smallId, new OnHttpCallBack() {
            @Override
            public void onSuccessful(String api) {
                ImmedPayShowData data = JsonHelper.parse(api, ImmedPayShowData.class);
                // A null parse result only hides progress; the view gets no data and no message.
                if (data == null) {
                    iView.hideProgress();
                    return;
                }
                // 200 delivers the data; 201 sends "token过期", which the view treats as an expired
                // session. Any other code hides progress and shows nothing.
                if (data.getCode() == 200) {
                    iView.hideProgress();
                    iView.showData(data);
                }else if (data.getCode() == 201){
                    iView.hideProgress();
                    iView.showInfo("token过期");
                }else{
                    iView.hideProgress();
                }
            }

            @Override
            public void onFailed(String error) {
                iView.hideProgress();
                iView.showInfo(error);
            }
        });
    }
    /*去支付*/
    @Override
    public void toPay(final int big_id, final int small_id, final int param_id, String car_number, final int num, String price,final int payment_id) {
        iView.showProgress();
        iModule.toPay(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(),HuiApplication.getInstance().getTocken(), big_id, small_id, param_id, car_number, num, price,payment_id, new OnHttpCallBack() {
            @Override
            public void onSuccessful(String api) {
                try {
                    JSONObject jsonObject = new JSONObject(api);
                    // optInt gives 0 when "code" is missing, which lands in the else branch. Codes
                    // 200 and 300 both forward the payment id; any other code sends -1. For
                    // example, a body of {"code":500} leads to showPayInfo(-1, api).
                    if (jsonObject.optInt("code") == 200) {
                        iView.hideProgress();
                        iView.showPayInfo(payment_id, api);
                    } else if (jsonObject.optInt("code") == 300) {
                        iView.hideProgress();
                        iView.showPayInfo(payment_id,api);
                    } else if (jsonObject.optInt("code") == 201) {
                        iView.hideProgress();
                        iView.showInfo("token过期");
                    }else{
                        iView.hideProgress();
                        iView.showPayInfo(-1,api);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iView.hideProgress();
                    iView.showPayInfo(-1, api);
                }
            }

            @Override
            public void onFailed(String error) {
                // The error text comes from the module's onError, so the view shows the
                // network-failure message.
                iView.hideProgress();
                iView.showInfo(error);
            }
        });
    }
}
