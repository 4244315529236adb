/*
 * Declares the view, module and presenter roles for listing, adding and deleting cars and for
 * loading plate-picker data. The module methods take userId, zzUserId and token, which the
 * presenter methods leave out, and each reports its outcome through OnHttpCallBack. IView takes
 * CarManagerData in showData and plateData.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import com.lorrilio.lifes.talvolix.entity.CarManagerData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class CarManagerContract {
    interface IView{
        void showProgress();
        void hideProgress();
        void showInfo(String s);
        void showCar(String str);
        void showData(CarManagerData data);
        void plateData(CarManagerData data);
        void showDeleteData(String data);
    }
    interface IModule{
        void showCar(String userId, String zzUserId, String token, OnHttpCallBack onHttpCallBack);
        void addCar(String userId, String zzUserId, String token, OnHttpCallBack onHttpCallBack);
        void postaddCar(String userId, String zzUserId, String token,String plateNo, OnHttpCallBack onHttpCallBack);
        void deleteCar(String userId, String zzUserId, String token,int id, OnHttpCallBack onHttpCallBack);

    }
    interface IPresenter{
        void showCar();
        void addCar();
        void postAddCar(String plateNo);
        void deleteCar(int id);
    }
}
