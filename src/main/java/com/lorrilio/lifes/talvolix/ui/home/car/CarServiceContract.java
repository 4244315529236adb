/*
 * Pairs the car-service screen's parts: the view shows progress, data and messages, the presenter
 * starts getMycar, and the module fetches it with credentials.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import com.lorrilio.lifes.talvolix.entity.CarServiceData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class CarServiceContract {
    interface IView {
        void hideProgress();
        void showData(CarServiceData carServiceData);
        void showInfo(String msg);
        void showProgress();
    }
    interface IPresenter{
        void getMycar();
    }
    interface IModule{
        void getMyCar(String userId, String zuserID, String token, OnHttpCallBack callBack);
    }
}
