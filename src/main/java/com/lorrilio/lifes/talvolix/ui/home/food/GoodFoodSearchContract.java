package com.lorrilio.lifes.talvolix.ui.home.food;

import com.lorrilio.lifes.talvolix.entity.GoodFoodSearchData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import java.util.List;

/**
 * Groups the model, view and presenter interfaces of the food search screen.
 */
public class GoodFoodSearchContract {

    /**
     * Performs the request and passes the raw response or a failure message to the callback.
     */
    interface SearchModule {

        /**
         * 网络请求搜索的数据
         *
         * @param userId   用户ID
         * @param userId1  zzUserID
         * @param token    token
         * @param type     搜索类型 2：热门，1：搜索
         * @param search   搜索内容
         * @param callBack 回调
         */
        void searchData(String userId, String userId1, String token, int type, String search, OnHttpCallBack callBack);
    }

    /**
     * Implemented by the activity. The presenter calls these methods with the results.
     */
    interface SearchView {

        void showProgress();

        void hideProgress();

        void showData(GoodFoodSearchData data);

        void showInfo(String info);

        void showSelectRecord(List<String> records);
    }

    interface SearchPresenter {

        /**
         * 网络请求搜索的数据
         *
         * @param type   搜索类型 2：热门，1：搜索
         * @param search 搜索内容
         */
        void searchData(int type, String search);

        void selectRecords();

        void insertData(String search);

        void deleteOneRecord(String search);

        void deleteAllRecords();
    }
}
