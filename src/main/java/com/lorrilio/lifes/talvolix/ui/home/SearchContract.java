/*
 * Declares the three roles of the search screen. The view shows progress, results, messages and
 * saved search history, and the presenter runs searches and manages that history. The module makes
 * the network search with the user's ids and token and reports through OnHttpCallBack.
 */
package com.lorrilio.lifes.talvolix.ui.home;

import com.lorrilio.lifes.talvolix.entity.SearchData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import java.util.List;

/**
 * The pay-at-store search screen, its presenter and its model.
 */
public class SearchContract {
    public interface SearchView {
        void showProgress();

        void hideProgress();

        void showData(SearchData data);

        void showInfo(String info);

        /**
         * Receives the saved search history for display.
         */
        void showSelectRecord(List<String> records);
    }

    public interface SearchPresenter {
        void searchData(int type, String key);

        void selectRecords();

        void deleteOneRecord(String record);

        void deleteAllRecords();

        void insertData(String data);
    }

    public interface SearchModule {
        void searchData(String userId, String zzUserID, String token, int type, String searchKey, OnHttpCallBack onHttpCallBack);
    }
}
