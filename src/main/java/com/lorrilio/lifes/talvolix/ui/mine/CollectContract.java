/*
 * Groups three package-private interfaces: BillPresenter.getData starts a load, BillModule fetches
 * with user id, token and huid through an OnHttpCallBack, and BillView shows progress, data or a
 * message.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import com.lorrilio.lifes.talvolix.entity.BillData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

/**
 * 账务查询
 */
public class CollectContract {

    interface BillPresenter {
        void getData();
    }

    interface BillModule {
        void getData(String useId, String token, String huid, OnHttpCallBack callBack);
    }

    interface BillView {
        void showProgress();
        void hideProgress();
        void showData(BillData bean);
        void showInfo(String msg);
    }


}
