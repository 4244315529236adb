/*
 * Bridges the card view and TestHomeCarModule. getData shows progress, then asks the module to
 * fetch data of the requested type. It passes the user name, ids and token that the application
 * object holds for the logged-in user.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class TestHomeCarPresenter implements Test_Home_Car_Contract.TestHomeCarPresenter {
    public Test_Home_Car_Contract.TestHomeCarView iView;
    public Test_Home_Car_Contract.TestHomeCarModule iModule;

    public TestHomeCarPresenter(Test_Home_Car_Contract.TestHomeCarView iView) {
        this.iView = iView;
        iModule = new TestHomeCarModule();
    }

    @Override
    public void getData(int type) {
        iView.showProgress();
        iModule.getData(HuiApplication.getInstance().getUserName(), HuiApplication.getInstance().getUserId_2(),
                HuiApplication.getInstance().getzUserId(), HuiApplication.getInstance().getTocken(), type, new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String str) {
                    }

                    @Override
                    public void onFailed(String error) {
                        iView.hideProgress();
                        iView.showInfo(error);
                    }
                });
    }
}
