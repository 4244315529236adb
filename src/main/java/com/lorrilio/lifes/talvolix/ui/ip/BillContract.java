/*
 * Declares the savings-bill roles. The presenter's getData takes no arguments, and the module
 * receives userId, zUserId and token. The view gets a parsed BillData instead of raw JSON.
 */
package com.lorrilio.lifes.talvolix.ui.ip;

import com.lorrilio.lifes.talvolix.entity.BillData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class BillContract {
    interface BillPresenter {
        void getData();
    }

    interface BillModule {
        void getData(String userId, String zUserId, String token, OnHttpCallBack onHttpCallBack);
    }

    interface BillView {
        void showProgress();

        void hideProgress();

        void showData(BillData data);

        void showInfo(String message);
    }
}
