package com.lorrilio.lifes.talvolix.ui.mine;

import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

/**
 * 修改绑定手机号
 */

public class ChangePhoneContract {

    interface ChangePhoneView {
        void showProgress();

        void hideProgress();

        void showMsg(String msg);

        void showInfo(String msg);
        /**
         * 显示修改手机号返回的结果
         *
         * @param result
         */
        void showData(String result);

        /**
         * 认证完成以后返回的结果
         *
         * @param result
         */
        void showVerif(String result);
    }

    interface ChangePhonePresenter {
        /**
         * @param phone 新号码或者旧号码
         * @param i     1：发送旧号码短信,2：发送新号码短信
         */
        void sendMessage(String phone, int i);

        /**
         * 修改电话号码
         *
         * @param str     验证码
         * @param phone_1 原号码的签名
         * @param phone_2 新号码的签名
         */
        void changePhone(String str, String phone_1, String phone_2, String oldPhone, String newPhone);


        void valiPhone(String str, String phone, String newPhone);
    }

    interface ChangePhoneModule {
        /**
         * @param phone   新号码或旧号码
         * @param userId
         * @param token
         * @param type    1：发送旧号码短信,2：发送新号码短信
         * @param callBack
         */
        void sendMessage(String phone, String userId, String zzUserId, String token, String mac, int type, OnHttpCallBack callBack);

        /**
         * 认证通过以后修改号码
         * @param str
         * @param phone_1
         * @param phone_2
         * @param userId
         * @param token
         * @param callBack
         */
        void changePhone(String str, String phone_1, String phone_2,String oldPhone,String newPhone, String userId, String zzUserId,String token,OnHttpCallBack callBack);

        /**
         * 验证码通过以后
         * @param str
         * @param phone
         * @param userId
         * @param token
         * @param callBack
         */
        void valiPhone(String str, String phone, String newPhone, String userId, String zzUserId,String token,OnHttpCallBack callBack);

    }
}
