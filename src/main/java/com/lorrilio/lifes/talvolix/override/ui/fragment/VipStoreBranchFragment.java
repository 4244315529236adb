/*
 * Shows a store's branches in a list and opens a map screen for a tapped branch. getLayoutId keeps
 * the storeId argument, and initialView then builds the adapter and requests that store's branches
 * together with the device location. A response with items replaces the list, and a tapped
 * branch's coordinates, address, name and distance from the device go to MapActivity as extras.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.MapHelper;
import com.talvolix.network.handler.StatusHandler;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.StoreBranchBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.StoreBranchSonBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.StoreBranchRespBean;
import com.lorrilio.lifes.talvolix.override.ui.adapter.StoreHomeBranchAdapter;
import com.lorrilio.lifes.talvolix.ui.home.car.MapActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class VipStoreBranchFragment extends BaseFragment {

    /**
     * Filled by VipStoreBranchFragment$$ViewBinder; initView dereferences it, so binding has to
     * happen before initialView.
     */
    RecyclerView recyclerView;

    private String mStoreId;
    private StoreHomeBranchAdapter mAdapter;//门店信息列表适配器
    private List<StoreBranchBean> mBranchList = new ArrayList<>();//门店信息列表

    @Override
    public int getLayoutId() {
        // Without arguments mStoreId stays null and is sent as the store id as it is.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mStoreId = bundle.getString("storeId");
        }
        return R.layout.fragment_vipstore_branch;
    }

    @Override
    public void initialView() {
        super.initialView();

        // initView runs first so mAdapter exists before any response reaches the observer built in
        // initData.
        initView();
        initData();
    }

    /**
     * 初始化View
     */
    private void initView() {
        mAdapter = new StoreHomeBranchAdapter(R.layout.item_vip_store_branch, mBranchList);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnClickListener(new StoreHomeBranchAdapter.OnClickListener() {
            @Override
            public void go(View view, int position, StoreBranchSonBean bean) {
                if (bean != null) {
                    startNavigation(bean);
                }
            }
        });
    }

    /**
     * 导航
     */
    private void startNavigation(StoreBranchSonBean item) {
        try {
            // Index 0 is longitude and index 1 is latitude, the order getMyLocation builds them
            // in.
            double[] myLocation = getMyLocation();

            // The branch coordinates are strings; a null or malformed value makes parseDouble
            // throw, and the catch below only logs it, so no map screen opens.
            double distance = MapHelper.getDistance(myLocation[0], myLocation[1],
                    Double.parseDouble(item.longitude), Double.parseDouble(item.latitude));
            Intent intent = new Intent(mContext, MapActivity.class);
            // MapActivity gets the branch coordinates as the original strings, not the parsed
            // doubles.
            intent.putExtra("lo", item.longitude);
            intent.putExtra("la", item.latitude);
            intent.putExtra("add", item.address);
            intent.putExtra("name", item.store_name);
            String i = String.valueOf(distance);
            // Keeps at most two decimal places by cutting the string, not by rounding. For example,
            // 1234.5678 becomes "1234.56".
            intent.putExtra("distance", i.substring(0, Math.min(i.length(), i.indexOf(".") + 3)));
            mContext.startActivity(intent);
        } catch (Exception e) {
            Log.e(e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 获取我当前的经纬度
     */
    private double[] getMyLocation() {
        double longitude2 = HuiApplication.getInstance().getLongitude();
        double latitude2 = HuiApplication.getInstance().getLatitude();
        return new double[]{longitude2, latitude2};
    }

    /**
     * 门店分店信息请求
     */
    private void initData() {
        // onError and onCompleted do nothing, so a failed request leaves the list as it was.
        Observer<StoreBranchRespBean> observer = new Observer<StoreBranchRespBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(StoreBranchRespBean o) {
                if (!StatusHandler.statusCodeHandler(mContext, o)) {
                    List<StoreBranchBean> items = o.data;
                    // An empty or missing item list keeps the current entries instead of clearing
                    // them.
                    if (items != null && !items.isEmpty()) {
                        mBranchList.clear();
                        mBranchList.addAll(items);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        };

        // Sends the store id with the device longitude and latitude; the reply arrives in
        // observer.onNext.
        ApiService.queryShopBranch(observer, mStoreId,
                HuiApplication.getInstance().getLongitude(),
                HuiApplication.getInstance().getLatitude());
    }
}
