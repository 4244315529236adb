/*
 * Links the search view to the network module and to the local search history. searchData shows
 * progress, sends the request with the identity stored in the application, parses the JSON reply
 * and maps its code to showData or showInfo. The record methods read, add and delete history
 * entries under the "prefer" key through RecordDao and push the result to showSelectRecord.
 */
package com.lorrilio.lifes.talvolix.ui.home.food;

import android.content.Context;

import com.google.gson.Gson;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.entity.GoodFoodSearchData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;
import com.lorrilio.lifes.talvolix.sqlite.RecordDao;

import java.util.ArrayList;
import java.util.List;

public class GoodFoodSearchPresenter implements GoodFoodSearchContract.SearchPresenter {

    public GoodFoodSearchContract.SearchView iView;
    public GoodFoodSearchContract.SearchModule iModule;
    public Context context;
    private final RecordDao dao;
    private List<String> mRecordList = new ArrayList<>();//历史记录列表集合

    public GoodFoodSearchPresenter(GoodFoodSearchContract.SearchView iView, Context context) {

        this.iView = iView;
        this.context = context;
        this.iModule = new GoodFoodSearchModule();
        this.dao = RecordDao.getInstance(context);

    }

    @Override
    public void searchData(int type, String search) {
        // hideProgress is called for every answer and for a network failure.
        iView.showProgress();
        // The user ids and token are read from the application at each call, so a token cleared by
        // the view is picked up by the next request.
        iModule.searchData(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(), HuiApplication.getInstance().getTocken(), type, search, new OnHttpCallBack() {
            @Override
            public void onSuccessful(String data) {

                // Code 200 hands the parsed data to the view, 201 sends the fixed text the view
                // treats as an expired token, and any other code sends a generic failure text.
                GoodFoodSearchData searchData = new Gson().fromJson(data, GoodFoodSearchData.class);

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
            public void onFailed(String fail) {
                iView.hideProgress();
                iView.showInfo(fail);
            }
        });
    }

    @Override
    public void selectRecords() {
        //先清空历史记录
        mRecordList.clear();
        //选取数据库中prefer字段的数据
        List<String> records = dao.selectRecords("prefer");
        //判断历史记录是否为空
        if (records == null) {
            // When no records are returned the view is not called, so it keeps showing its
            // previous list.
            return;
        }
        mRecordList.addAll(records);
        //显示数据
        iView.showSelectRecord(mRecordList);

    }

    @Override
    public void insertData(String search) {
        //记录搜索的词语
        dao.insertRecord("prefer", search, 3);

    }

    @Override
    public void deleteOneRecord(String search) {
        //1.删除历史记录
        if (dao.deleteOneRecord("prefer", search)) {
            //2.查询数据库
            List<String> records = dao.selectRecords("prefer");
            if (records == null) {
                return;
            }
            //3.显示数据
            iView.showSelectRecord(records);
        }
    }

    @Override
    public void deleteAllRecords() {
        //1.删除所有历史记录
        if (dao.deleteRecords(3)) {
            //2.查询数据库
            List<String> records = dao.selectRecords("prefer");
            if (records == null) {
                return;
            }
            //3.显示数据
            iView.showSelectRecord(records);
        }
    }
}
