/*
 * Declares the city screen's view, presenter and model roles: getCityData and getCityModule take a
 * mode number, city and district, and showData receives a reply with a number.
 */
package com.lorrilio.lifes.talvolix.ui.ip;

import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

/**
 * 定义MVP接口
 */
public class ChangeCityContract {//抽象
    interface ChangeCityView{
        void showData(int number,String message);  //获取成功返回data
        void showInfo(String msg); //获取数据失败返回错误信息
        void showProgress();
        void hideProgress();
    }

    interface ChangeCityPresenter {//抽象
        void getCityData(int number,String city,String district);
    }

    interface ChangeCityModule {//抽象
        void getCityModule(int number,String city,String district, OnHttpCallBack callBack);
    }
}
