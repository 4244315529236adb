/*
 * Holds the three interfaces that connect the search screen. The view receives progress, data,
 * notices and history. The presenter runs searches and history edits. The module sends the search
 * request, taking the user ids and token as arguments and returning raw text through
 * OnHttpCallBack.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import com.lorrilio.lifes.talvolix.entity.TestOrderSearchData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import java.util.List;

public class TestTodayOrderSearchContract {
    interface SearchView {
        void showProgress();

        void hideProgress();

        void showData(TestOrderSearchData data);

        void showInfo(String info);

        void showSelectRecord(List<String> mRecord);
    }

    interface SearchPresenter {
        /**
         * The activity passes 2 for the hot-list request and 1 for keyword searches.
         */
        void searchData(int type,String search);

        void selectRecords();

        void insertData(String content);

        void deleteOneRecord(String str);

        void deleteAllRecords();

    }

    interface SearchModule {
        void searchData(String userid, String zzuserid, String tocken, int type, String search, OnHttpCallBack callBack);

    }
}
