/*
 * Presenter between a VIP card view and TestVipCardModule. Each public method shows progress,
 * calls the module with user ids and a token read from HuiApplication, and routes the callback
 * result to the view. Only getData parses the response, branching on its JSON "code" field. toPay
 * and getPaymentId pass the raw string straight to the view. The constructor always creates a
 * TestVipCardModule, so that is the module used unless the public field is reassigned.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.util.Log;

import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class TestVipCardPresenter implements TestVipCardContract.TestVipCardPresenter {
    /**
     * Public and held for the presenter's lifetime. The module callbacks call this view whenever
     * the response arrives.
     */
    public TestVipCardContract.TestVipCardView iView;
    public TestVipCardContract.TestVipCardModule iModule;

    public TestVipCardPresenter(TestVipCardContract.TestVipCardView iView) {
        this.iView = iView;
        iModule = new TestVipCardModule();
    }

    @Override
    public void getData(final int type) {
        iView.showProgress();
        // The parameter type is final so the anonymous callback can read it and pick which view
        // method shows the result.
        iModule.getData(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(), HuiApplication.getInstance().getTocken(), type, new OnHttpCallBack() {
            @Override
            public void onSuccessful(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // optInt yields 0 for a missing or non-numeric code, which falls to the last
                    // branch.
                    if (object.optInt("code") == 200) {
                        iView.hideProgress();
                        // Type 3 goes to showPopData and every other value goes to showData. For
                        // example, getData(1) ends in showData(result).
                        if (type == 3){
                            iView.showPopData(result);
                        }else {
                            iView.showData(result);
                        }

                    } else if (object.optInt("code") == 201) {
                        iView.hideProgress();
                        iView.showInfo("token过期");
                    } else {
                        iView.hideProgress();
                        iView.showInfo("请求失败");
                    }
                } catch (JSONException e) {
                    // Unparseable JSON is printed and reported to the view.
                    e.printStackTrace();
                    iView.hideProgress();
                    iView.showInfo("请求失败");
                }
            }

            @Override
            public void onFailed(String message) {
                // The message is the one the module chose from the exception type.
                iView.hideProgress();
                iView.showInfo(message);
            }
        });
    }

    @Override
    public void toPay(String vipCardId, String paymentId) {
        iView.showProgress();
        iModule.toPay(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(), HuiApplication.getInstance().getTocken(), vipCardId, paymentId, new OnHttpCallBack() {
            @Override
            public void onSuccessful(String result) {
                iView.hideProgress();
                // The raw result goes to the view unchecked, so any code-field check must happen
                // in showPayData.
                iView.showPayData(result);
            }

            @Override
            public void onFailed(String message) {
                iView.hideProgress();
                iView.showInfo(message);
            }
        });
    }

    @Override
    public void getPaymentId() {
        iView.showProgress();
        iModule.getPaymentId(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(), HuiApplication.getInstance().getTocken(), new OnHttpCallBack() {
            @Override
            public void onSuccessful(String result) {
                // Logs the raw response under the tag "TAG" before handing it on.
                Log.d("TAG","pay->"+result);
                iView.showPaymentId(result);
            }

            @Override
            public void onFailed(String message) {
                iView.hideProgress();
                iView.showInfo(message);
            }
        });
    }
}
