/*
 * Shows the second-level categories of whichever first-level category the host activity reports.
 * It registers itself with JDClassMoreActivity as the ChangedCallback. In this file only onChanged
 * starts a load: it records the category's name and id and requests TypeMore for that id. A good
 * response rebuilds the list with a fresh TypeTwoNewAdapter and scrolls to the entry matching the
 * intent's "twoId". A tap in that adapter opens JDProListActivity with both category levels.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.network.handler.StatusHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDTypeMoreRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDTypeMoreBean;
import com.lorrilio.lifes.talvolix.override.jd.callback.ChangedCallback;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDClassMoreActivity;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDProListActivity;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.TypeTwoNewAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * 京东商品二级页面滑动显示选择
 */
public class JDClassMoreTwoFragment extends BaseFragment implements ChangedCallback<JDTypeMoreBean.FirstClassInfoBean> {

    RecyclerView recyclerView;
    private final List<JDTypeMoreBean> data = new ArrayList<>();
    private TypeTwoNewAdapter adapter;

    /**
     * mName stays null until the first onChanged; both ids default to "0" when the intent lacks
     * them.
     */
    private String mName, mTypeId = "0", mTwoId = "0";
    private TypeBroadReReceiver typeBroadReReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getMyRootView(inflater, R.layout.fragment_class_more_two, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();
    }

    private void initView() {
        Intent intent = mContext.getIntent();
        mTypeId = IntentHelper.getValue(intent, "oneId", mTypeId);
        mTwoId = IntentHelper.getValue(intent, "twoId", mTwoId);

        // Without this registration the host never calls onChanged, so no list is loaded.
        if (mContext instanceof JDClassMoreActivity) {
            ((JDClassMoreActivity) mContext).setChangedCallback(this);
        }
    }

    @Override
    public void onChanged(JDTypeMoreBean.FirstClassInfoBean firstClassInfo) {
        try {
            // A garbage-collection request is made on each category change; any failure is only
            // logged.
            Runtime.getRuntime().gc();//回收内存
        } catch (Throwable e) {
            Log.e(e.toString());
        }

        // A null category is ignored and the current list stays on screen.
        if (firstClassInfo != null) {
            mName = firstClassInfo.name;
            mTypeId = firstClassInfo.id;
            getTypeTwoData(firstClassInfo.id);
        }
    }

    /**
     * 获取二级分类数据
     *
     * @param id 一级分类id
     */
    public void getTypeTwoData(String id) {
        ApiService.TypeMore(new Observer<JDTypeMoreRespBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e(e.toString());
                // Failure hides the list rather than leaving rows of the previous category
                // visible.
                recyclerView.setVisibility(View.GONE);
            }

            @Override
            public void onNext(JDTypeMoreRespBean jdTypeMoreRespBean) {
                Log.e(jdTypeMoreRespBean);

                if (StatusHandler.statusCodeHandler(mContext, jdTypeMoreRespBean)) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    showList(jdTypeMoreRespBean);
                }
            }
        }, id);
    }

    /**
     * Each response gets a new layout manager and adapter instead of updating the old ones.
     */
    private void showList(JDTypeMoreRespBean jdTypeMoreRespBean) {
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // data holds at most the one bean from this response.
        data.clear();
        JDTypeMoreBean datumX = jdTypeMoreRespBean.data;
        if (datumX != null) {
            data.add(datumX);

            recyclerView.setAdapter(adapter = new TypeTwoNewAdapter(mContext, datumX));
            adapter.notifyDataSetChanged();

            for (JDTypeMoreBean datumX1 : data) {
                for (int i = 0; i < datumX1.second_class_info.size(); i++) {
                    JDTypeMoreBean.SecondClassInfoBean secondClassInfoBean = datumX1.second_class_info.get(i);
                    // mTwoId comes only from the intent and is not changed by onChanged. With
                    // mTwoId "7" and entry ids "3" and "7", the list scrolls to position 1.
                    if (mTwoId.equals(secondClassInfoBean.id)) {
                        recyclerView.scrollToPosition(i);
                        break;
                    }
                }
            }

            adapter.setonClickListener(new TypeTwoNewAdapter.OnClickListener() {
                @Override
                public void toProList(String id, String name) {
                    // Values pair with keys by index: the tapped entry's id goes under "twoId" and
                    // its name under "thrId", beside the first-level id and name.
                    String[] data = {mTypeId, mName, id, name};
                    String[] name2 = {"oneId", "name", "twoId", "thrId"};
                    toActivity(JDProListActivity.class, data, name2);
                }
            });
        }
    }

    class TypeBroadReReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {}
    }
}
