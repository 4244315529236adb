/*
 * Lists the user's saved addresses and lets them pick one, make one the default, edit, delete or
 * add one. After the activity is created, initView attaches the adapter and click handlers over
 * mList, and then initData shows a loading dialog and calls queryAddress. queryAddress fills mList
 * from the server and switches between the list and the empty-state views. Child clicks cast the
 * host to AddressActivity and call into it. Delete and set-default change mList in place after the
 * server succeeds, then refresh the adapter. Each request observer closes the dialog on completion
 * and on error.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.network.bean.BaseRespBean;
import com.talvolix.network.helper.TipsHelper;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AddressBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.AddressListRespBean;
import com.lorrilio.lifes.talvolix.override.ui.activity.address.AddressActivity;
import com.lorrilio.lifes.talvolix.override.ui.adapter.AddressAdapter;
import com.lorrilio.lifes.talvolix.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class AddressFragment extends BaseFragment {

  /**
   * These view fields are assigned by AddressFragment$$ViewBinder. They are package-private so the
   * binder can set them.
   */
  RecyclerView rv_address;
  Button btn_address_add;
  ImageView iv_address_nodata;
  TextView tv_address_nodata;

  private AddressAdapter mAdapter;
  /**
   * Handlers change this list in place after server calls and then notify the adapter.
   */
  public List<AddressBean> mList = new ArrayList<>();

  public static AddressFragment newInstance() {
    AddressFragment fragment = new AddressFragment();
    Bundle bundle = new Bundle();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return getMyRootView(inflater, R.layout.fragment_address, container);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // initView must run first, because queryAddress's callback uses mAdapter and the bound views.
    initView();
    initData();
  }

  private void initView() {
    rv_address.setLayoutManager(new LinearLayoutManager(getActivity()));
    mAdapter = new AddressAdapter(R.layout.item_address, mList);
    rv_address.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap returns the address only when the host is AddressActivity with mFrom 0. It sets
        // RESULT_OK with the id and the bean, then finishes. Any other host or mFrom value ignores
        // the tap.
        if (getActivity() instanceof AddressActivity && ((AddressActivity) getActivity()).mFrom == 0) {
          Intent intent = new Intent();
          intent.putExtra("id", mList.get(position).id);
          intent.putExtra("address", mList.get(position));
          getActivity().setResult(Activity.RESULT_OK, intent);
          getActivity().finish();
        }
      }
    });
    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.iv_address_check:
            // Only non-default addresses show the confirmation, so tapping the check on the
            // current default does nothing.
            if (1 != mList.get(position).default_status) {
              TipsHelper.showWindowWithCancel(getActivity(), "温馨提示", "是否设为默认地址？", "确定",
                  new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      showDialog();
                      ApiService.setDefayltUserAddress(new Observer<BaseRespBean>() {
                        @Override
                        public void onCompleted() {
                          dismissDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                          dismissDialog();
                        }

                        @Override
                        public void onNext(BaseRespBean baseRespBean) {
                          if (baseRespBean != null && baseRespBean.isSuccessful()) {
                            // Clears the first address flagged default, with the break stopping
                            // after one, then flags the chosen one. Example: statuses [0,1,0] with
                            // index 2 tapped become [0,0,1].
                            for (AddressBean addressBean : mList) {
                              if (addressBean.default_status == 1) {
                                addressBean.default_status = 0;
                                break;
                              }
                            }
                            mList.get(position).default_status = 1;
                            mAdapter.notifyDataSetChanged();
                          }
                        }
                      }, mList.get(position).id);
                    }
                  });
            }
            break;
          // Edit passes 1 and the row's id to the host's setId.
          case R.id.iv_address_update:
            ((AddressActivity) getActivity()).setId(1, mList.get(position).id);
            break;
          case R.id.iv_address_delete:
            TipsHelper.showWindowWithCancel(getActivity(), "温馨提示", "是否删除当前地址？", "确定",
                new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    showDialog();
                    ApiService.deleteUserAddress(new Observer<BaseRespBean>() {
                      @Override
                      public void onCompleted() {
                        dismissDialog();
                      }

                      @Override
                      public void onError(Throwable e) {
                        dismissDialog();
                      }

                      @Override
                      public void onNext(BaseRespBean baseRespBean) {
                        if (baseRespBean != null && baseRespBean.isSuccessful()) {
                          // Removes the row at the position captured when the child view was
                          // clicked.
                          mList.remove(position);
                          mAdapter.notifyDataSetChanged();
                          // Deleting the last address hides the list and shows the empty-state
                          // image and text.
                          if (mList.size() == 0) {
                            rv_address.setVisibility(View.GONE);
                            iv_address_nodata.setVisibility(View.VISIBLE);
                            tv_address_nodata.setVisibility(View.VISIBLE);
                          }
                        }
                      }
                    }, mList.get(position).id);
                  }
                });
            break;
        }
      }
    });
  }

  /**
   * Called by the binder's debounced listener for the add button.
   */
  public void onClick(View v) {
    if (v.getId() == R.id.btn_address_add) {
      // Stores the current address count under "address" before the host switches to fragment 1
      // and retitles its toolbar.
      SPUtil.put(getActivity(), "address", mList.size());
      ((AddressActivity) getActivity()).switchFragment(1);
      ((AddressActivity) getActivity()).mtb_title.setTitle("新增地址", new Object[0]);
    }
  }

  private void initData() {
    showDialog();
    // An empty id is passed through to queryUserAddress.
    queryAddress("");
  }

  /**
   * 判断地址Id是否已经存在
   */
  public boolean hasIdExists(String id) {
    // Returns false for an id that StringHandler.isEmpty rejects and for a null or empty list.
    // Otherwise it scans linearly, skips null beans and compares ids with TextUtils.equals.
    if (StringHandler.isEmpty(id) || mList == null || mList.isEmpty()) {
      return false;
    }
    for (AddressBean bean : mList) {
      if (bean != null && TextUtils.equals(id, bean.id)) {
        return true;
      }
    }
    return false;
  }

  public void queryAddress(String id) {
    ApiService.queryUserAddress(new Observer<AddressListRespBean>() {
      @Override
      public void onCompleted() {
        dismissDialog();
      }

      @Override
      public void onError(Throwable e) {
        dismissDialog();
      }

      @Override
      public void onNext(AddressListRespBean baseRespBean) {
        // A response lacking data or address_list leaves mList and the views as they were.
        if (baseRespBean != null && baseRespBean.data != null && baseRespBean.data.address_list != null) {
          mList.clear();
          mList.addAll(baseRespBean.data.address_list);
          if (mList.size() > 0) {
            mAdapter.notifyDataSetChanged();
            rv_address.setVisibility(View.VISIBLE);
            iv_address_nodata.setVisibility(View.GONE);
            tv_address_nodata.setVisibility(View.GONE);
          } else {
            rv_address.setVisibility(View.GONE);
            iv_address_nodata.setVisibility(View.VISIBLE);
            tv_address_nodata.setVisibility(View.VISIBLE);
          }
          // The count is saved even when it is zero, mirroring the value onClick stores.
          SPUtil.put(mContext, "address", mList.size());
          // Joins keywords with commas, for example ["A","B","C"] becomes "A,B,C". Null or empty
          // keywords yield a fixed fallback string instead.
          StringBuilder areaNames = new StringBuilder();
          if (baseRespBean.data.keywords != null && baseRespBean.data.keywords.size()>0){
            List<String> areaArr = baseRespBean.data.keywords;
            int length = areaArr.size();
            for (int i =0;i<length;i++){
              // The last keyword is appended without a trailing comma.
              if (i==length-1){
                areaNames.append(areaArr.get(i));
              }else {
                areaNames.append(areaArr.get(i)+",");
              }
            }
          }else {
            areaNames.append("街道");
          }
        }
      }
    }, id);
  }

}
