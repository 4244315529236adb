/*
 * Declares the food screen's three roles: a view receiving progress, data and messages, a
 * presenter taking data requests, and a model fetching with user credentials and a callback.
 */
package com.lorrilio.lifes.talvolix.ui.home.food;

import com.lorrilio.lifes.talvolix.entity.GoodFoodEntity;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class GoodFoodContract
{
    interface GoodFoodView
    {
        void showProgress();
        void hideProgress();
        void showData(GoodFoodEntity foodEntiy);
        void showInfo(String info);
    }
    interface goodFoodPresenter
    {
        void getFoodData(String classId);
    }
    interface GoodFoodModule
    {
        void getFoodData(String classid,String userId, String zUserID, String token, OnHttpCallBack callBack);
    }
}
