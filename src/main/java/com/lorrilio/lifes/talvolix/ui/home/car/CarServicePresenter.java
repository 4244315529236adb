/*
 * Drives the car-list flow. getMycar shows the view's progress and asks CarServiceModule for the
 * list, using the id, zUserId and token read from the HuiApplication singleton. It then parses the
 * JSON into CarServiceData and routes it by its code to showData or showInfo.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import com.google.gson.Gson;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.entity.CarServiceData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class CarServicePresenter implements CarServiceContract.IPresenter {
    public CarServiceContract.IView iView;
    public CarServiceContract.IModule iModule;

    public CarServicePresenter(CarServiceContract.IView iView) {
        this.iView = iView;
        // The module is created in the constructor, so each presenter sends its requests through
        // its own CarServiceModule.
        iModule = new CarServiceModule();
    }

    @Override
    public void getMycar() {
        iView.showProgress();
        iModule.getMyCar(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(),
                HuiApplication.getInstance().getTocken(), new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String json) {

                        iView.hideProgress();
                        CarServiceData carServiceData = new Gson().fromJson(json,CarServiceData.class);
                        // Code 200 delivers the parsed data. Code 201 sends the "token过期" text,
                        // which a view can match exactly to handle an expired login.
                        if (carServiceData.getCode() == 200){
                            iView.showData(carServiceData);
                        }else if (carServiceData.getCode() == 201){
                            iView.hideProgress();
                            iView.showInfo("token过期");
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        iView.hideProgress();
                        iView.showInfo(errorMsg);
                    }
                });
    }
}
