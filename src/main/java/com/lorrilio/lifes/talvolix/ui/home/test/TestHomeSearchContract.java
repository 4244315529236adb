/*
 * Groups the three interfaces of the search screen: the view the activity implements, the
 * presenter operations it calls, and the module that performs the HTTP search and answers through
 * OnHttpCallBack.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import com.lorrilio.lifes.talvolix.entity.TestHomeSearchData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import java.util.List;

public class TestHomeSearchContract {
    interface SearchView{
        void showProgress();

        void hideProgress();

        void showData(TestHomeSearchData mSearchData);

        void showInfo(String data);

        void showSelectRecord(List<String > record);
    }
    interface SearchPresenter{
        /**
         * type takes the activity's values: 1 for a keyword search, 2 for hot searches.
         */
        void searchData(int type, String key);
        void selectRecords();
        void deleteOneRecord(String record);
        void deleteAllRecords();
        void insertData(String searchData);
    }
    interface SearchModule{
        void searchData(String userName, String userId, String zuserid, int type, String key, OnHttpCallBack onHttpCallBack);
    }
}
