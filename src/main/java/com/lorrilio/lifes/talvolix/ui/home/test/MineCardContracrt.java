/*
 * Declares the three package-private roles of the card feature. The module sends requests that
 * carry every user and location field. The presenter takes only the screen's inputs and fills in
 * the rest. The view receives response text or messages, plus calls to show and hide progress.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class MineCardContracrt {
    /**
     * No method returns a result; each reports back only through the OnHttpCallBack passed in.
     */
    interface MineCardModule {
        void getMineCard(String userName, String userId, String zzUserId, String token, String cityName, String countyName, int type, OnHttpCallBack callBack);
        void getRedPackage(String userName, String userId, String zzUserId, String token, String cityName, String countyName, int type, int id, int is_client,OnHttpCallBack callBack);
        void bindCardInfo(String userId,String zzUserId,String token ,String car_number,int card_id,OnHttpCallBack callBack);
        void bindCardsInfo(String userId,String zzUserId,String token ,String car_number,OnHttpCallBack callBack);
        void cardBagBand(String userId,String zzUserId,String token ,String numbers,String cardbag_use_id,OnHttpCallBack callBack);
    }

    interface MineCardView {
        /**
         * Receives the raw response JSON string, not a parsed object.
         */
        void showData(String json);
        void getRedPackAge(String json);
        void bindCardId(String json);
        void bindCards(String json);
        void showInfo(String info);
        void showProgress();
        void hideProgress();
    }

    interface MineCardPresenter {
        void getMineCard(String name,String id,int type);
        void getRedPackAge(int type,int id);
        void bindCardInfo(String car_number,int card_id);
        void bindCardsInfo(String car_number);
        void cardBagBand(String numbers,String cardbag_use_id);
    }
}
