package com.lorrilio.lifes.talvolix.ui.home.test;

import com.lorrilio.lifes.talvolix.entity.HomeData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class TestHomeContract {
    interface TestHomeModule {
        /**
         * 请求数据
         *
         * @param userName  登录用户用户名
         * @param userId    登录用户ID
         * @param zzUserID  登录用户所属掌众ID
         * @param token     登录用户token
         * @param callBack  请求回调
         */
        void getData(String userName, String userId, String zzUserID, String token, OnHttpCallBack callBack);
    }

    interface TestHomePresenter {
        /**
         * 获取数据
         */
        void getData();
    }

    public interface TestHomeView {
        /**
         * 显示数据
         *
         * @param data 数据
         */
        void showData(HomeData data);

        /**
         * 信息提示
         *
         * @param info info
         */
        void showInfo(String info);

        /**
         * 显示加载提示
         */
        void showProgress();

        /**
         * 隐藏加载提示
         */
        void hideProgress();
    }
}
