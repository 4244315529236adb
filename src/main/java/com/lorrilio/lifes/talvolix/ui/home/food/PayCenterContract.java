/*
 * Declares the payment roles: a view that shows progress, loaded data, the raw order reply and
 * messages; a presenter that loads order data and places an order; and a module that runs both
 * requests with the user id, second user id and token placed before the presenter's arguments.
 */
package com.lorrilio.lifes.talvolix.ui.home.food;

import com.lorrilio.lifes.talvolix.entity.PayCenterData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class PayCenterContract {
    interface PayCenterView {
        void showProgress();

        void hideProgress();

        void showData(PayCenterData payCenterData);

        void showPayInfo(String result);

        void showInfo(String info);
    }

    interface PayCenterPresenter {
        void getData(String groupId, String busId, String skecillId);

        void getPayOrder(int seckillId, String paymentId, String use_balance,
                         int num, String pay_money, String card_id, double lijianMoney);
    }

    interface PayCenterModule {
        void getData(String userId, String zzUserID, String token, String groupId, String busId, String skecillId,
                     OnHttpCallBack onHttpCallBack);

        /**
         * Takes the presenter's getPayOrder arguments in the same order, after the three user
         * fields.
         */
        void getPayOrder(String userId, String zzUserID, String token, int seckillId, String paymentId,
                         String use_balance, int num, String pay_money, String card_id, double lijianMoney,
                         OnHttpCallBack onHttpCallBack);
    }
}
