/*
 * Defines the contract for the car-service screen. The presenter takes the screen's request
 * arguments. The module takes the same arguments with the user id, secondary user id and token in
 * front, and reports back through OnHttpCallBack. The view receives results and messages as
 * strings.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class ProfessConstract {
    /**
     * These nested interfaces have no access modifier, so only types in this package can implement
     * or refer to them.
     */
    interface professPresenter {
        void getData(String type, String serverId, String serverSmallId, String plateNumber);

        void getPlateNumData(String type, String serverId, String serverSmallId, String plateNumber);

        void getMigraInfo(String carNo, String cityId, String carType);

        void getVerfiInfo(String type, String serverId, String serverSmallId, String plateNumber, String verifyCode, String phone);

        void selectVerfiInfo(int type, int pageSize, int pageNumber, String orderNum, int serverType, String verifyCode, int status);
    }

    /**
     * Every method gets userId, zUserId and token ahead of the request fields, and gets a callback
     * last, which is how replies reach the presenter.
     */
    interface professModule {
        void getData(String userId, String zUserId,String token, String type, String serverId, String serverSmallId, String plateNumber, OnHttpCallBack onHttpCallBack);

        void getPlateNumData(String userId, String zUserId, String token, String type, String serverId, String serverSmallId, String plateNumber, OnHttpCallBack onHttpCallBack);

        void getMigraInfo(String userId,String zUserId,String token, String carNo, String cityId, String carType, OnHttpCallBack callBack);

        void getVerfiInfo(String userId, String zUserId,String token, String type, String serverId, String serverSmallId, String plateNumber, String verifyCode, String phone, OnHttpCallBack callBack);

        void selectVerfiInfo(String userId, String zUserId,String token, int type, int pageSize, int pageNumber, String orderNum, int serverType, String verifyCode, int status, OnHttpCallBack callBack);
    }

    /**
     * Every result arrives as a string; where a reply is parsed is left to the implementer.
     */
    interface professView {

        void showProgress();

        void hideProgress();

        void showData(String data);

        void showInfo(String msg);

        void showMigraInfo(String info);

        void showVerfiInfo(String info);

        void selectVerfiInfo(String msg);
    }
}
