/*
 * Loads home data for a TestHomeView. getData shows progress, then passes the user name, two user
 * ids and the token from HuiApplication to TestHomeModule. It parses the reply JSON into HomeData.
 * Code 200 delivers the data, code 201 reports "token过期" so the view can log out, and any other
 * code only hides progress.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import com.google.gson.Gson;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.entity.HomeData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class TestHomePresenter implements TestHomeContract.TestHomePresenter {
    TestHomeContract.TestHomeView iView;
    TestHomeContract.TestHomeModule iModule;

    public TestHomePresenter(TestHomeContract.TestHomeView iView) {
        this.iView = iView;
        iModule = new TestHomeModule();
    }


    @Override
    public void getData() {
        iView.showProgress();
        iModule.getData(HuiApplication.getInstance().getUserName(), HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(), HuiApplication.getInstance().getTocken(), new OnHttpCallBack() {
            @Override
            public void onSuccessful(String data) {
                HomeData mHomeData = new Gson().fromJson(data, HomeData.class);
                if (mHomeData.getCode() == 200) {
                    iView.hideProgress();
                    iView.showData(mHomeData);
                } else if (mHomeData.getCode() == 201) {
                    iView.hideProgress();
                    iView.showInfo("token过期");
                } else {
                    iView.hideProgress();
                }
            }

            @Override
            public void onFailed(String data) {
                iView.hideProgress();
                iView.showInfo(data);
            }
        });
    }
}
