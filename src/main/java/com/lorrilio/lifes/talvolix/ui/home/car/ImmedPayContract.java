/*
 * Declares the view, presenter and module interfaces of the immediate-pay screen. The view
 * receives progress, data and payment results. The presenter takes screen-level arguments, and the
 * module also needs the user ids and the token and answers through an OnHttpCallBack.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import com.lorrilio.lifes.talvolix.entity.ImmedPayShowData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class ImmedPayContract {
    interface ImmedPayView {
        void showProgress();
        void hideProgress();
        void showData(ImmedPayShowData data);
        /**
         * In ImmedPayPresenter, code is the chosen payment id when the order succeeds, and -1 when
         * it fails.
         */
        void showPayInfo(int code, String payinfo);
        void showInfo(String info);
    }

    interface ImmedPayPresenter {
        void getPayData(String smallId);
        void toPay(int big_id, int small_id, int param_id, String car_number, int num, String price,int payment_id);
    }

    interface ImmedPayModule {
        /**
         * Implementations get the raw response string and decide nothing about its contents.
         */
        void getPayData(String userId, String zzUsrId, String token, String small_Id, OnHttpCallBack onHttpCallBack);
        void toPay(String userId, String zzUsrId, String token,int big_id, int small_id, int param_id, String car_number, int num, String price,int payment_id, OnHttpCallBack onHttpCallBack);
    }
}
