package com.lorrilio.lifes.talvolix.ui.home.test;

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
        iModule.getData("testuser", "1346191", "14400608",
                "", type, new OnHttpCallBack() {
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
