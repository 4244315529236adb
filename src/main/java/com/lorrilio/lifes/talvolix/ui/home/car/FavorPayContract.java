/*
 * Groups the view, module and presenter interfaces of the payment screen. The presenter methods
 * take only order values. The module methods take the user id, zzUserId and token in front of
 * those values, and FavorPayPresenter fills the credentials in from HuiApplication. The view
 * receives parsed FavorPayData from getData but raw JSON from both pay calls. The nested
 * interfaces have package access, so only classes in this package can implement them.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import com.lorrilio.lifes.talvolix.entity.FavorPayData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class FavorPayContract {
    interface FavorPayView{

        void showProgress();
        void hideProgress();
        void showInfo(String errorMsg);
        void showData(FavorPayData favorPayData);
        /**
         * Receives the unparsed response body of both toPay and toPay4Speed.
         */
        void showPayInfo(String json);
    }
    interface FavorPayModule{
        void getData(String userId, String zzUserId, String token, int busId, String storeId, int is_discount, int type, OnHttpCallBack callback);
        void  toPay(String userId, String zzUserId, String token, double sumMoney, double outMoney, int couponId, double couponMoney, double useBalance, double payMoney, int businessUserId, int buyStoreId, int discountType, double discount, int paymentId, String cardId, double lijianMoney, OnHttpCallBack callBack);
        void  toPay4Speed(String userId, String zzUserId, String token, String sumMoney, String useBalance, String payMoney, int businessUserId, int buyStoreId, int paymentId, String cardId, String lijianMoney,String proList, OnHttpCallBack callBack);
    }
    interface FavorPayPresenter{
        void getData(int is_discount, int buy_store_id, int busId, String storeId);
        void  toPay(double sumMoney, double outMoney, int couponId, double couponMoney, double useBalance, double payMoney, int businessUserId, int buyStoreId, int discountType, double discount, int paymentId, String cardId, double lijianMoney);
        void  toPay4Speed(String sumMoney, String useBalance, String payMoney, int businessUserId, int buyStoreId, int paymentId, String cardId, String lijianMoney,String proList);
    }
}
