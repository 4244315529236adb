package com.lorrilio.lifes.talvolix.ui.home.test;

import com.lorrilio.lifes.talvolix.entity.TodayPayData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

/**
 * Groups the view, presenter and model interfaces of the today-pay screen, so one screen's
 * contract stays in a single file.
 */
public class TestTodayPayConstract {

    interface TodayPayView{
        /**
         * 显示数据
         * @param todayPayData
         */
        void showData(TodayPayData todayPayData);

        /**
         * 显示Toast
         * @param text
         */
        void showInfo(String text);

        /**
         * 显示进度条
         */
        void showProgress();

        /**
         * 关闭进度条
         */
        void hideProgress();
    }

    /**
     * The view passes only the filter values. The presenter adds the user credentials before
     * calling the model.
     */
    interface TodayPayPresenter{

        /**
         * 获取数据
         * @param classId  类型ID
         * @param order    排序方式
         * @param distance 距离参数
         */
        void getPayData(int classId,String order,String distance);
    }

    /**
     * The model takes the credentials explicitly and reports the raw response body through the
     * callback.
     */
    interface TodayPayMoudle{

        /**
         * 获取数据
         * @param userId
         * @param zUserId
         * @param tocken
         * @param classId
         * @param order
         * @param distance
         * @param callBack
         */
        void getPayData(String userId,String zUserId,String tocken,int classId,String order,String distance,OnHttpCallBack callBack);

    }

}
