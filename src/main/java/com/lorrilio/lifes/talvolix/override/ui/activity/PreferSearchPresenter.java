/*
 * Presenter for the search screen. searchData sends a query through SearchModule with the user ids
 * and token from HuiApplication, then passes the parsed SearchData or a message to the view. The
 * record methods read and change the search history that RecordDao keeps under the key "record".
 * Every view update goes through iView, so iView must be non-null whenever these methods run.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.entity.SearchData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;
import com.lorrilio.lifes.talvolix.sqlite.RecordDao;
import com.lorrilio.lifes.talvolix.ui.home.SearchContract;
import com.lorrilio.lifes.talvolix.ui.home.SearchModule;

import java.util.ArrayList;
import java.util.List;

public class PreferSearchPresenter implements SearchContract.SearchPresenter {

    public SearchContract.SearchView iView;
    public SearchContract.SearchModule iModule;
    public Context context;

    /**
     * Copy of the last history list loaded by selectRecords. The delete methods show a freshly
     * queried list and leave this copy unchanged.
     */
    private List<String> mRecordList = new ArrayList<>();
    private final RecordDao dao;

    public PreferSearchPresenter(SearchContract.SearchView iView, Context context) {
        this.iView = iView;
        this.context = context;
        this.iModule = new SearchModule();
        dao = RecordDao.getInstance(context);
    }

    @Override
    public void searchData(int lon, String locationKey) {
        // Progress is shown before the request. Every callback branch below hides it, so success,
        // an error code and a failure all end the progress display.
        iView.showProgress();
        iModule.searchData(HuiApplication.getInstance().getUserId_2(),
                HuiApplication.getInstance().getzUserId(),
                HuiApplication.getInstance().getTocken(),
                lon,locationKey, new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String data) {
                        // Code 200 shows the result, and 201 is reported as an expired token. Any
                        // other code hides the progress and reports the request as failed.
                        SearchData searchData = new Gson().fromJson(data, SearchData.class);
                        if (searchData.getCode() == 200) {
                            iView.hideProgress();
                            iView.showData(searchData);
                        } else if (searchData.getCode() == 201) {
                            iView.hideProgress();
                            iView.showInfo("token过期");
                        } else {
                            iView.hideProgress();
                            iView.showInfo("请求失败");
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        // A failed request passes the module's message straight to the view.
                        iView.hideProgress();
                        iView.showInfo(msg);
                    }
                });
    }

    @Override
    public void selectRecords() {
        // The list is cleared first, so if the DAO returns null the list stays empty and the view
        // is not updated at all.
        mRecordList.clear();
        List<String> records = dao.selectRecords("record");
        if (records != null) {
            mRecordList.addAll(records);
            iView.showSelectRecord(mRecordList);
        }
    }

    @Override
    public void insertData(String data) {
        dao.insertRecord("record", data, 1);
    }

    @Override
    public void deleteOneRecord(String name) {
        // The view refreshes only when the DAO reports that the delete succeeded and the new query
        // returns a list.
        if (dao.deleteOneRecord("record", name)) {
            List<String> records = dao.selectRecords("record");
            if (records != null) {
                iView.showSelectRecord(records);
            }
        }
    }

    @Override
    public void deleteAllRecords() {
        // Passes the same 1 that insertData stores with each record.
        if (dao.deleteRecords(1)) {
            List<String> records = dao.selectRecords("record");
            if (records != null) {
                iView.showSelectRecord(records);
            }
        }
    }
}
