/*
 * Lists first-level categories and reports the selected one to the host activity.
 * onActivityCreated reads "name" and "oneId" from the host's intent, attaches a TypeOneAdapter
 * over mFirstClassInfoBeans, then posts class_id to the category endpoint. On a good response the
 * list is replaced and the entry whose id matches mTypeId is selected. That entry is then passed
 * to the host's onChanged when the host implements ChangedCallback. Tapping a row does the same
 * for the tapped entry.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.callback.common.OnItemListener;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.base.RequestHelper;
import com.talvolix.network.handler.Callback;
import com.talvolix.network.handler.StatusHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDTypeMoreRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDTypeMoreBean;
import com.lorrilio.lifes.talvolix.override.jd.callback.ChangedCallback;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.TypeOneAdapter;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class MultipleClassMoreOneFragment extends BaseFragment implements OnItemListener {

  RecyclerView mRecyclerView;

  private TypeOneAdapter mTypeOneAdapter;
  /**
   * Final and handed to the adapter at creation, so each update clears and refills this instance
   * instead of replacing it.
   */
  private final List<JDTypeMoreBean.FirstClassInfoBean> mFirstClassInfoBeans = new ArrayList<>();
  private String mName;
  /**
   * Fallback when the intent has no "oneId"; it also decides which row is selected after loading.
   */
  private String mTypeId="0";

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return getMyRootView(inflater, R.layout.fragment_class_more_one, container);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Intent intent = mContext.getIntent();
    mName = IntentHelper.getValue(intent, "name");
    mTypeId = IntentHelper.getValue(intent, "oneId",mTypeId);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    mRecyclerView.setAdapter(mTypeOneAdapter = new TypeOneAdapter(mContext, mFirstClassInfoBeans,mTypeId));
    mTypeOneAdapter.setOnItemListener(this);
    getTypeTwoData(mTypeId);

  }

  @Override
  public void onItemClick(View view, int position) {
    // Each step has its own try, so a failure to mark the row still lets the host hear about the
    // tapped entry, and an out-of-range position is only logged.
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
  public void onItemDoubleClick(View view, int position) {
  }

  @Override
  public boolean onItemLongClick(View view, int position) {
    return false;
  }

  private void sendBroadcast(JDTypeMoreBean.FirstClassInfoBean item) {
    try {
      // Nothing is sent for a null item or when the host activity does not implement
      // ChangedCallback.
      if (null != item && mContext instanceof ChangedCallback) {
        ((ChangedCallback) mContext).onChanged(item);
      }
    } catch (Throwable e) {
      Log.e(e.toString());
    }
  }

  private void getTypeTwoData(String id) {
    try {
      if (AppHelper.hasConnected()) {
        HuiApplication.getInstance();
        RequestHelper.execute(
                ((PostRequest)
                        OkGo
                                .<JDTypeMoreRespBean>post(
                                        ServerMatcher.buildServer("/TalvoLix_Api/PLife/p/10002015.php"))
                                .tag(mContext))
                        .params("class_id", id),
                new Callback<JDTypeMoreRespBean, Throwable>() {
                  @Override
                  public void onSuccessful(JDTypeMoreRespBean data) {
                    Log.e(data);
                    try {
                      // A true result from statusCodeHandler skips the update; a null data or a
                      // null or empty firstClass list also leaves the current rows untouched.
                      if (!StatusHandler.statusCodeHandler(mContext, data)) {
                        JDTypeMoreBean dataJd = data.data;
                        if (dataJd != null) {
                          List<JDTypeMoreBean.FirstClassInfoBean> firstClassList = dataJd.firstClass;
                          if (firstClassList != null && !firstClassList.isEmpty()) {
                            mFirstClassInfoBeans.clear();
                            mFirstClassInfoBeans.addAll(firstClassList);
                            try {
                              // Example: with ids "3", "5", "9" and mTypeId "5", index becomes 1;
                              // when no id matches, index stays 0 and the first entry is selected
                              // and sent.
                              int index = 0;
                              for (int i = 0; i < mFirstClassInfoBeans.size(); i++) {
                                JDTypeMoreBean.FirstClassInfoBean bean = mFirstClassInfoBeans.get(i);
                                if (TextUtils.equals(mTypeId, bean.id)) {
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
                    } finally {
                      // Runs after every successful callback, even when the status check failed or
                      // an exception was logged.
                      mTypeOneAdapter.index(mRecyclerView);
                    }
                  }

                  @Override
                  public void onFailure(Throwable error) {
                    // A failed request is only logged; the list keeps whatever it showed.
                    Log.e(error);
                  }
                });
      } else {
        // Without a connection no request is made; the user gets the network message and any open
        // dialog is dismissed.
        showToast(StringUtils.getNetString());
        dismissDialog();
      }
    } catch (Throwable e) {
      Log.e(e);
    }
  }
}
