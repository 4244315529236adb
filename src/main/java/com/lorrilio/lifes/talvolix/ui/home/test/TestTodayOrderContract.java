/*
 * Declares the screen's model, presenter and view roles. The presenter's getData takes the three
 * filters, the model also takes city, district and province plus an HTTP callback, and the view
 * shows progress, data or a message.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import com.lorrilio.lifes.talvolix.entity.TestTodayOrderData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class TestTodayOrderContract {

    interface TestTodayOrderModule{
        void getData(String classId, String near, String popular, String city, String mDistrict, String mProvince,
                     OnHttpCallBack callBack);
    }

    interface TestTodayOrderPresenter{
        void getData(String classId,String near,String popular);
    }

    interface TestTodayOrderView{
        void showProgress();

        void hideProgress();

        void showData(TestTodayOrderData testTodayOrderData);

        void showInfo(String msg);



    }

}
