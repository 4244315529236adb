/*
 * Groups three package-private interfaces for a view, model and presenter split: the model fetches
 * with sort, category, search and size arguments and reports through OnHttpCallBack, the presenter
 * loads by page number, and the view shows results, progress and messages.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class Test_Home_Car_Contract {
    interface TestHomeCarView{
        void showNotUseData();
        void showUseData();
        void showProgress();
        void hideProgress();
        void showInfo(String info);
    }
    interface TestHomeCarModule{
        void getData(String sortType, String vcate, String searchName, String  sortName, int size
                , OnHttpCallBack mCallBack);
    }
    interface TestHomeCarPresenter{
        void getData(int pageNo);
    }
}
