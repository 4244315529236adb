/*
 * Groups the three interfaces of the withdraw detail screen: the module sends the request and
 * reports through OnHttpCallBack, the presenter drives the module, and the view receives the data,
 * messages and progress calls.
 */
package com.lorrilio.lifes.talvolix.ui.pack;

import com.lorrilio.lifes.talvolix.entity.WithDrawDetailsData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class WithDrawDetailsConstract {
    interface  WithDrawDetailsModule{
        void getDetails(String userId, String zUserId, String token, int id, OnHttpCallBack iCallBack);
    }
    interface WithDrawDetailsView{
        void showData(WithDrawDetailsData data);
        void showInfo(String msg);
        void showProgress();
        void hideProgress();
    }
    interface  WithDrawDetailsPresenter{
        void getDetails();
    }
}
