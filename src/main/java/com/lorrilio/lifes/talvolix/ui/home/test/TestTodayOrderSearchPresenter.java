/*
 * Connects the search activity to the network module and to the local RecordDao history.
 * searchData shows progress, reads credentials from the application singleton and parses the reply
 * with Gson into TestOrderSearchData. Code 200 shows the data, 201 sends the fixed "token过期"
 * notice that the activity treats as a logout, and any other code sends "请求失败". History reads,
 * inserts and single deletes use the category "food", while inserts and clear-all also pass the
 * number 2. After a delete that the DAO reports as successful, the history is read again and
 * pushed to the view.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.content.Context;

import com.google.gson.Gson;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.entity.TestOrderSearchData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;
import com.lorrilio.lifes.talvolix.sqlite.RecordDao;

import java.util.ArrayList;
import java.util.List;

public class TestTodayOrderSearchPresenter implements TestTodayOrderSearchContract.SearchPresenter{
    public TestTodayOrderSearchContract.SearchView iView;
    public TestTodayOrderSearchContract.SearchModule iModule;
    public Context context;
    private final RecordDao dao;


    public TestTodayOrderSearchPresenter(TestTodayOrderSearchContract.SearchView iView,Context context) {
        this.iView = iView;
        this.context=context;
        this.iModule = new TestTodayOrderSearchModule();
        // The DAO comes from RecordDao.getInstance with the activity's context.
        dao =  RecordDao.getInstance(context);
    }
    @Override
    public void searchData(int type,String search) {
        iView.showProgress();
        iModule.searchData(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(), HuiApplication.getInstance().getTocken(), type, search, new OnHttpCallBack() {
            @Override
            public void onSuccessful(String data) {
                TestOrderSearchData searchData = new Gson().fromJson(data, TestOrderSearchData.class);
                // Every branch hides progress before the view acts, so the dialog is closed
                // before, for example, the login screen opens on code 201.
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
                iView.hideProgress();
                iView.showInfo(msg);
            }
        });

    }
    /**
     * Used only by selectRecords. The view copies it in reverse, so later clears here do not
     * change what the view holds.
     */
    private List<String> mRecordList = new ArrayList<>();

    @Override
    public void selectRecords() {
        mRecordList.clear();
        List<String> records = dao.selectRecords("food");
        // When the DAO returns null, the view is not called and keeps its previous history on
        // screen.
        if (records!=null){
        mRecordList.addAll(records);
        iView.showSelectRecord(mRecordList);
        }


    }

    @Override
    public void insertData(String mContent) {
        // Saving does not refresh the shown history; the list updates only on the next
        // selectRecords or delete.
        dao.insertRecord("food",mContent,2);
    }

    @Override
    public void deleteOneRecord(String deleteStr) {
        boolean b = dao.deleteOneRecord("food", deleteStr);
        // A false result from the DAO leaves the displayed history unchanged. On success, the
        // re-read list goes to the view, which reverses it to newest first.
        if (b){
            List<String> currentRecords = dao.selectRecords("food");
            if (currentRecords!=null){
                iView.showSelectRecord(currentRecords);

            }
        }

    }

    @Override
    public void deleteAllRecords() {
        // Clear-all deletes by the number 2 rather than by "food", then re-reads the "food" list
        // so the view shows whatever remains.
        boolean b = dao.deleteRecords(2);
        if (b){
            List<String> currentRecords = dao.selectRecords("food");
            if (currentRecords!=null){
                iView.showSelectRecord(currentRecords);

            }
        }
    }


}
