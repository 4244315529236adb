/*
 * Drives the home search screen by running searches through TestHomeSearchModule with the user ids
 * and token held by the application. The JSON reply is parsed with Gson, and the view is told to
 * show the data or a message. It also manages a search history that RecordDao stores under the key
 * "more", and pushes the reloaded list to the view after a successful delete.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.content.Context;

import com.google.gson.Gson;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.entity.TestHomeSearchData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;
import com.lorrilio.lifes.talvolix.sqlite.RecordDao;

import java.util.ArrayList;
import java.util.List;

public class TestHomeSearchPresenter implements TestHomeSearchContract.SearchPresenter {

    public Context context;
    public TestHomeSearchContract.SearchView iView;
    public TestHomeSearchContract.SearchModule iModule;

    public TestHomeSearchPresenter(TestHomeSearchContract.SearchView view, Context context) {
        this.iView = view;
        this.context = context;
        iModule = new TestHomeSearchModule();
        // The final dao field is declared further down, but it still has to be assigned here in
        // the constructor.
        dao = RecordDao.getInstance(context);
    }

    @Override
    public void searchData(int type, String search) {
        // Every outcome below, success or failure, calls hideProgress to balance this call.
        iView.showProgress();
        iModule.searchData(HuiApplication.getInstance().getUserId_2(),
                HuiApplication.getInstance().getzUserId(),
                HuiApplication.getInstance().getTocken(),
                type, search, new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String result) {
                        // Codes other than 200 and 201 hide the progress and report the request
                        // as failed.
                        TestHomeSearchData data = new Gson().fromJson(result, TestHomeSearchData.class);
                        // 200: success, 201: token expired
                        if (data.getCode() == 200) {
                            iView.hideProgress();
                            iView.showData(data);
                        } else if (data.getCode() == 201) {
                            iView.hideProgress();
                            iView.showInfo("token过期");
                        } else {
                            iView.hideProgress();
                            iView.showInfo("请求失败");
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        iView.hideProgress();
                        iView.showInfo(msg);
                    }
                });
    }

    private final RecordDao dao;
    private List<String> mRecordList = new ArrayList<>();

    @Override
    public void selectRecords() {
        // Clearing first keeps repeated calls from piling up duplicates. If the DAO returns null,
        // the list stays empty and the view is not updated.
        mRecordList.clear();
        List<String> more = dao.selectRecords("more");
        if (more != null) {
            mRecordList.addAll(more);
            iView.showSelectRecord(mRecordList);
        }

    }

    @Override
    public void insertData(String search) {
        // The record is stored under the same "more" key that the reads use, and the 4 matches the
        // value deleteAllRecords passes to deleteRecords.
        dao.insertRecord("more",search, 4);
    }

    @Override
    public void deleteOneRecord(String search) {
        // The list is re-read and shown only when the DAO reports that the delete succeeded. A
        // failed delete leaves the shown list unchanged.
        if (dao.deleteOneRecord("more",search)) {
            List<String> records = dao.selectRecords("more");
            if (records != null) {
                iView.showSelectRecord(records);
         }
        }
    }

    @Override
    public void deleteAllRecords() {
        // This deletes by the value 4 rather than by the "more" key, then refreshes from "more"
        // the same way deleteOneRecord does.
        if (dao.deleteRecords(4)){
            List<String> records = dao.selectRecords("more");
            if (records != null) {
                iView.showSelectRecord(records);
            }
        }
    }
}
