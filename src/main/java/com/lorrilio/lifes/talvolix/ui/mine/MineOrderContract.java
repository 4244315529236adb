/*
 * Declares the roles for the order list: a paged fetch by type, a button action on one order, a
 * repeat-payment request and a delete. Presenter methods carry only order and page values. The
 * module versions also take the user id, zz user id and token first, and answer through an
 * OnHttpCallBack.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import com.lorrilio.lifes.talvolix.entity.MineOrderData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class MineOrderContract {

    interface MineOrderModule {
        void getData(String userId, String zzUserId, String token,int type,int page, OnHttpCallBack callBack);
        void getBtnClick(String userId, String zzUserId, String token, int orderId,int type,String content,
                            int method,OnHttpCallBack callBack);
        void againPayClickInfo(String userId, String zzUserId, String token, int orderId,int type, OnHttpCallBack callBack);
        void deleteBtnClick(String userId, String zzUserId, String token,
                               int orderId,int type,OnHttpCallBack callBack);
    }

    interface MineOredrPresenter {
        void getData(int type, int page);
        void getBtnClick(int orderId,int type,String content,int method);
        void againPayClickInfo(int orderId,int type);
        void deleteBtnClick(int orderId,int type);
    }

    interface MineOrderView {
        void showProgress();
        void hideProgress();
        void showData(MineOrderData data);
        /**
         * Button results are reported with the id of the order they belong to.
         */
        void showBtnClickInfo(int orderId,String msg);
        void showDeleteClickInfo(String msg);
        void againPayClickInfo(int type,String msg);
        void showInfo(String msg);
    }
}
