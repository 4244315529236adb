/*
 * Groups the view, presenter and model interfaces for an income detail screen; the view side shows
 * progress, parsed data or an error text.
 */
package com.lorrilio.lifes.talvolix.ui.pack;

import com.lorrilio.lifes.talvolix.entity.IncomeDetailsData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class InComeDetailsConstract {
    interface IncomeDetailsView{
        //在进度条显示之前
        public void showProgress();
        //在进度条结束时
        public void hideProgress();
        //显示数据
        public void showData(IncomeDetailsData incomeDetailsData);
        //显示出错信息
        public void showInfo(String str);
    }
    interface IncomeDetailsPresenter{
        public void getIncomeDetailsData(int id);
    }
    interface InComeDetailsModule{
        /**
         * Returns nothing; the outcome arrives later through onHttpCallBack.
         */
        public void getIncomeDetailsData(String userId, String ucode, String token
                , int type, int page, OnHttpCallBack onHttpCallBack);

    }
}
