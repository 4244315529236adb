/*
 * Drives the today-order screen. getData shows progress, fills in the user id, zUser id and token
 * from the application singleton, and asks the module for data. The reply is parsed with Gson into
 * TestTodayOrderData. Code 200 sends the data to the view, and code 201 sends the fixed "token过期"
 * notice. Any other code only closes the progress indicator without a message. A network failure
 * shows the module's message and then hides progress.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import com.google.gson.Gson;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.entity.TestTodayOrderData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class TestTodayOrderPresenter implements TestTodayOrderContract.TestTodayOrderPresenter {
    public TestTodayOrderContract.TestTodayOrderView iView;
    public TestTodayOrderContract.TestTodayOrderModule iModule;

    public TestTodayOrderPresenter(TestTodayOrderContract.TestTodayOrderView iView) {
        this.iView = iView;
        // The module is built here rather than passed in, so each presenter owns its own module
        // instance.
        this.iModule = new TestTodayOrderModule();
    }
    @Override
    public void getData(String classId, String near, String popular) {
        // Progress is shown before the request goes out, and any reply or a failure hides it
        // again.
        iView.showProgress();

        iModule.getData(classId, near, popular, HuiApplication.getInstance().getUserId_2(),
                HuiApplication.getInstance().getzUserId(), HuiApplication.getInstance().getTocken(),
                new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String data) {
                        TestTodayOrderData orderData = new Gson().fromJson(data, TestTodayOrderData.class);
                        // The server's code field picks the branch. For example, a reply with code
                        // 201 never reaches showData even if it carries data.
                        if (orderData.getCode()==200){
                            iView.hideProgress();
                        iView.showData(orderData);
                        }else if (orderData.getCode()==201){
                            iView.hideProgress();
                            iView.showInfo("token过期");
                        }else {
                            iView.hideProgress();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        // The failure message is shown before the progress indicator is hidden,
                        // the reverse of the success path.
                        iView.showInfo(msg);
                        iView.hideProgress();
                    }
                });
    }
}
