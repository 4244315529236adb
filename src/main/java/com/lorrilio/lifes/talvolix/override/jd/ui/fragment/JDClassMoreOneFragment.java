/*
 * Lists the first-level goods categories and tells the host activity which one is selected. When
 * the activity is created, it reads "name" and "oneId" from the host's intent, wires
 * TypeOneAdapter to the shared list mFirstClassInfoBeans and requests category data for that id.
 * When rows arrive they replace the list. The row whose id equals mTypeId is then selected in the
 * adapter and passed to the host through ChangedCallback. A tapped row takes the same
 * select-and-notify path.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.callback.common.OnItemListener;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.network.handler.StatusHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDTypeMoreRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDTypeMoreBean;
import com.lorrilio.lifes.talvolix.override.jd.callback.ChangedCallback;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.TypeOneAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * 京东商品分类页面
 */
public class JDClassMoreOneFragment extends BaseFragment implements OnItemListener {
    RecyclerView mRecyclerView;

    private String mName;
    /**
     * The same list instance is handed to TypeOneAdapter, so it is refilled in place rather than
     * replaced.
     */
    private final List<JDTypeMoreBean.FirstClassInfoBean> mFirstClassInfoBeans = new ArrayList<>();
    private TypeOneAdapter mTypeOneAdapter;
    /**
     * Stays "0" when the intent carries no "oneId".
     */
    private String mTypeId = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getMyRootView(inflater, R.layout.fragment_class_more_one, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // mContext serves as the host activity, whose intent supplies the starting category.
        Intent intent = mContext.getIntent();
        mName = IntentHelper.getValue(intent, "name");
        mTypeId = IntentHelper.getValue(intent, "oneId", mTypeId);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mTypeOneAdapter = new TypeOneAdapter(mContext, mFirstClassInfoBeans, mTypeId));
        mTypeOneAdapter.setOnItemListener(this);

        //初始化第一行的二级分类数据显示
        getTypeTwoData(mTypeId);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Selection and notification are guarded separately, so a failure in the adapter still
        // lets the host hear of the tap, and a bad position is logged instead of crashing.
        try {
            mTypeOneAdapter.getIndex(position);
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        try {
            sendBroadcast(mFirstClassInfoBeans.get(position));
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void onItemDoubleClick(View view, int position) {}
    @Override
    public boolean onItemLongClick(View view, int position) {return false;}

    /**
     * 发送改变广播
     */
    private void sendBroadcast(JDTypeMoreBean.FirstClassInfoBean firstClassInfoBean) {
        try {
            // Forwards only a non-null row, and only when the host implements ChangedCallback;
            // otherwise nothing happens.
            if (firstClassInfoBean != null && mContext instanceof ChangedCallback) {
                ((ChangedCallback) mContext).onChanged(firstClassInfoBean);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * 获取数据
     * @param typeId id
     */
    private void getTypeTwoData(String typeId) {
        ApiService.TypeMore(new Observer<JDTypeMoreRespBean>() {
            @Override
            public void onCompleted() {
                // Runs after onNext, handing the list view to the adapter once the rows are in
                // place.
                mTypeOneAdapter.index(mRecyclerView);
            }

            @Override
            public void onError(Throwable e) {
                Log.e(e.toString());
            }

            @Override
            public void onNext(JDTypeMoreRespBean jdTypeMoreRespBean) {
                Log.e(jdTypeMoreRespBean);
                try {
                    // A true result from statusCodeHandler leaves the current rows untouched.
                    if (!StatusHandler.statusCodeHandler(mContext, jdTypeMoreRespBean)) {
                        JDTypeMoreBean data = jdTypeMoreRespBean.data;
                        if (data != null) {
                            List<JDTypeMoreBean.FirstClassInfoBean> firstClassInfo = data.first_class_info;
                            // A null or empty list also keeps the earlier rows, so no selection is
                            // broadcast.
                            if (firstClassInfo != null && !firstClassInfo.isEmpty()) {
                                // Replaces any rows left from an earlier load.
                                mFirstClassInfoBeans.clear();
                                mFirstClassInfoBeans.addAll(firstClassInfo);
                                // Falls back to the first row: with mTypeId "0" and row ids "12"
                                // and "15" nothing matches, so row 0 is selected and sent.
                                int index = 0;
                                try {
                                    for (int i = 0; i < mFirstClassInfoBeans.size(); i++) {
                                        // TextUtils.equals is null-safe, so rows with a null id
                                        // are simply passed over.
                                        if (TextUtils.equals(mTypeId, mFirstClassInfoBeans.get(i).id)) {
                                            index = i;
                                            break;
                                        }
                                    }
                                    mTypeOneAdapter.getIndex(index);
                                    sendBroadcast(mFirstClassInfoBeans.get(index));
                                } catch (Throwable e) {
                                    Log.e(e.toString());
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        }, typeId);
    }
}
