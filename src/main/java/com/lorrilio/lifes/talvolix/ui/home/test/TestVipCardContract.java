package com.lorrilio.lifes.talvolix.ui.home.test;

import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

/**
 * Groups the view, presenter and model interfaces of the VIP card purchase screen.
 */
public class TestVipCardContract {

    /**
     * Data methods receive raw JSON, and the view parses it itself.
     */
    interface TestVipCardView{
        /**
         * 会员卡购买界面
         * @param json  结果集
         */
        void showData(String json);

        /**
         * 会员卡置换数据
         * @param popData  结果集
         */
        void showPopData(String popData);

        /**
         * 显示操作结果
         * @param info  结果集
         */
        void showInfo(String info);

        /**
         * 显示progress
         */
        void showProgress();

        /**
         * 隐藏progress
         */
        void hideProgress();

        /**
         * 支付结果
         */
        void showPayData(String payData);

        /**
         * 获取paymentId
         */
        void showPaymentId(String json);
    }

    /**
     * The presenter supplies the user credentials to the model.
     */
    interface TestVipCardPresenter{

        /**
         * 获取会员卡购买界面数据，以及置换数据
         */
        void getData(int type);

        /**
         * 获取paymentId
         */
        void getPaymentId();

        /**
         * 支付跳转
         */
        void toPay(String cardId,String paymentId);

    }

    /**
     * Every call takes the user credentials and reports the raw response body through the
     * callback.
     */
    interface TestVipCardModule{

        /**
         * 获取会员卡购买界面数据，以及置换数据
         * @param userId
         * @param zUserId
         * @param tocken
         * @param callBack
         */
        void getData(String userId,String zUserId,String tocken,int type,OnHttpCallBack callBack);

        /**
         * 获取paymentId 接口
         * @param userId
         * @param zUserId
         * @param tocken
         * @param callBack
         */
        void getPaymentId(String userId,String zUserId,String tocken,OnHttpCallBack callBack);

        /**
         * 支付跳转
         */
        void toPay(String userId,String zUserId,String tocken, String cardId,String paymentId,OnHttpCallBack callBack);

    }
}
