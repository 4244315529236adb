/*
 * Shows the second-level categories for the chosen first-level category and returns the user's
 * pick to the caller. After the activity exists, it reads "oneId" and "twoId" from the host
 * intent. When the host is a MultipleClassMoreActivity, it registers itself as that activity's
 * ChangedCallback. Each onChanged stores the new category id and posts it as class_id. A good
 * response rebuilds the list and scrolls to the entry matching twoId, while a status problem or a
 * failure hides the list. Tapping an item writes the ids into the host's intent, sets RESULT_OK
 * and finishes the activity.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.baselib.ui.fragment.BaseFragment;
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
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.TypeTwoMultipleAdapter;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;
import com.lorrilio.lifes.talvolix.override.ui.activity.MultipleClassMoreActivity;

import java.util.ArrayList;
import java.util.List;

public class MultipleClassMoreTwoFragment extends BaseFragment implements ChangedCallback<JDTypeMoreBean.FirstClassInfoBean> {

  /**
   * Current first-level id, updated by onChanged and sent back as "oneId" on a pick.
   */
  private String mTypeId = "0";

  /**
   * Second-level id from the intent, used only to choose the scroll position after each load.
   */
  private String mTwoId = "0";

  RecyclerView recyclerView;
  /**
   * Holds at most one response bean, since showList clears it before each add.
   */
  private final List<JDTypeMoreBean> data = new ArrayList<>();
  private TypeTwoMultipleAdapter adapter;

  public MultipleClassMoreTwoFragment() {
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return getMyRootView(inflater, R.layout.fragment_class_more_two, container);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    initView();
  }

  private void initView() {
    Intent intent = mContext.getIntent();
    mTypeId = IntentHelper.getValue(intent, "oneId", mTypeId);
    mTwoId = IntentHelper.getValue(intent, "twoId", mTwoId);
    if (mContext instanceof MultipleClassMoreActivity) {
      ((MultipleClassMoreActivity) mContext).setChangedCallback(this);
    }
  }

  @Override
  public void onChanged(JDTypeMoreBean.FirstClassInfoBean bean) {
    try {
      // A request for the runtime to collect garbage before the new load; a null bean then does
      // nothing further.
      Runtime.getRuntime().gc();
    } catch (Throwable e) {
      Log.e(e);
    }
    if (bean != null) {
      mTypeId = bean.id;
      getTypeTwoData(bean.id);
    }
  }

  public void getTypeTwoData(String classId) {
    try {
      if (AppHelper.hasConnected()) {
        HuiApplication.getInstance();
        RequestHelper.execute(
                ((PostRequest)
                        OkGo
                                .<JDTypeMoreRespBean>post(
                                        ServerMatcher.buildServer("/TalvoLix_Api/PLife/p/10002016.php"))
                                .tag(mContext))
                        .params("class_id", classId),
                new Callback<JDTypeMoreRespBean, Throwable>() {
                  @Override
                  public void onSuccessful(JDTypeMoreRespBean data) {
                    try {
                      // The list is hidden when statusCodeHandler returns true, and on failure
                      // below, so rows from the previous category are not left showing.
                      if (StatusHandler.statusCodeHandler(mContext, data)) {
                        recyclerView.setVisibility(View.GONE);
                      } else {
                        showList(data);
                      }
                    } catch (Throwable e) {
                      Log.e(e.toString());
                    }
                  }

                  @Override
                  public void onFailure(Throwable error) {
                    Log.e(error);
                    recyclerView.setVisibility(View.GONE);
                  }
                });
      } else {
        showToast(StringUtils.getNetString());
        dismissDialog();
      }

    } catch (Throwable e) {
      Log.e(e);
    }
  }

  private void showList(JDTypeMoreRespBean jdTypeMoreRespBean) {
    recyclerView.setVisibility(View.VISIBLE);
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    data.clear();
    // With no data the list stays visible with its old adapter and rows, since data was cleared
    // but the adapter is not replaced.
    if (null == jdTypeMoreRespBean.data) {
      return;
    }
    data.add(jdTypeMoreRespBean.data);
    adapter = new TypeTwoMultipleAdapter(mContext, jdTypeMoreRespBean.data);
    recyclerView.setAdapter(adapter);
    adapter.notifyDataSetChanged();
    for (JDTypeMoreBean jdTypeMoreBean : data) {
      // Example: secondClass ids "11", "12", "13" with mTwoId "12" scroll to position 1; with no
      // match the position is left unchanged. A null secondClass throws and is only logged by
      // onSuccessful's catch.
      for (int j = 0; j < jdTypeMoreBean.secondClass.size(); j++) {
        JDTypeMoreBean.SecondClassInfoBean item = jdTypeMoreBean.secondClass.get(j);
        if (mTwoId.equals(item.id)) {
          recyclerView.scrollToPosition(j);
          break;
        }
      }
    }
    adapter.setonClickListener(new TypeTwoMultipleAdapter.OnClickListener() {
      @Override
      public void toProList(String code, String name) {
        // The host's own intent is reused as the result, so any extras it already carried go back
        // along with oneId, twoId and thrId, where thrId holds the item's name.
        Intent intent = requireActivity().getIntent();
        intent.putExtra("oneId", mTypeId);
        intent.putExtra("twoId", code);
        intent.putExtra("thrId", name);
        requireActivity().setResult(Activity.RESULT_OK, intent);
        requireActivity().finish();
      }
    });
  }
}
