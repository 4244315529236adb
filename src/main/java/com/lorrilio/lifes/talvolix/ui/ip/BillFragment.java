/*
 * Shows the savings bill. onActivityCreated styles the title, builds the loading dialog, sets up
 * the RecyclerView with Test_Save_Bill_Adapter and then starts BillPresenter. showData puts the
 * total saving in the header. It collects each shop's month, removes duplicates while keeping
 * first-seen order, and gives the adapter the distinct months together with the full shop list.
 * showInfo only shows a toast.
 */
package com.lorrilio.lifes.talvolix.ui.ip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.Test_Save_Bill_Adapter;
import com.lorrilio.lifes.talvolix.entity.BillData;
import com.lorrilio.lifes.talvolix.widget.MyItemDecoration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillFragment extends BaseFragment implements BillContract.BillView {

    public TextView mTitleTv;
    public TextView mSumTvs;
    public TextView mAddPriceTv;
    public RecyclerView mBill_list;

    private Test_Save_Bill_Adapter mAdapter;
    private LoadingDialog dialog1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getMyRootView(inflater, R.layout.bill_frag_layout, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setStatusColor("#F9975F");
        mTitleTv.setTextColor(getResources().getColor(R.color.colorWhite));
        mTitleTv.setText("省钱账单");
        initLoadingDialog();
        mBill_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new Test_Save_Bill_Adapter(getActivity());
        mBill_list.addItemDecoration(new MyItemDecoration(0, 0, 0, 40));
        mBill_list.setAdapter(mAdapter);
        // The request starts after the adapter is attached, because showData writes straight into
        // mAdapter.
        new BillPresenter(this).getData();
    }

    /**
     * 自定义圆形加载框
     */
    public void initLoadingDialog() {
        dialog1 = new LoadingDialog.Builder(getActivity())
                .setMessage("加载中...")
                .setCancelable(false)
                .create();
    }

    @Override
    public void showProgress() {
        dialog1.show();
    }

    @Override
    public void hideProgress() {
        dismiss();
    }

    /**
     * 销毁自定义圆形对话框
     */
    public void dismiss() {
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
    }

    @Override
    public void showData(BillData data) {
        // One month string is added per shop, in shop order, so repeated months appear once for
        // each shop until the dedupe below.
        List<String> mStrList1 = new ArrayList<>();
        String totalSave = data.getData().getTotalSave();
        // A null total leaves the header text unchanged rather than clearing it.
        if (totalSave != null) {
            mSumTvs.setText(totalSave);
        }
        List<BillData.DataBean.ShopsBean> shops = data.getData().getShops();
        if (shops != null && shops.size() > 0) {
            for (int i = 0; i < shops.size(); i++) {
                mStrList1.add(shops.get(i).getMonth());
            }
            // The months list is edited in place; the returned list is not needed here.
            removeDuplicateWithOrder(mStrList1);
        }
        // With no shops, the adapter gets an empty month list and whatever shops held, which may
        // be null.
        mAdapter.setData(mStrList1, shops);
    }

    /**
     * A reusable buffer that removeDuplicateWithOrder clears on every call. The list it returns is
     * this same field, so the next call overwrites it.
     */
    List mStrList = new ArrayList<>();

    /**
     * Keeps the first occurrence of each value and its position, and writes the result back into
     * the given list. For example, [Jan, Jan, Feb, Jan] becomes [Jan, Feb].
     */
    public List<String> removeDuplicateWithOrder(List<String> list) {
        Set set = new HashSet<>();
        mStrList.clear();
        for (String v : list) {
            // Set.add returns false for a value already seen, which is what skips duplicates while
            // leaving the order untouched.
            if (set.add(v)) {
                mStrList.add(v);
            }
        }
        //清除集合内所有旧元素,在进行添加集合中并赋值.
        list.clear();
        list.addAll(mStrList);
        return mStrList;
    }

    @Override
    public void showInfo(String message) {
        showToast(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still showing, so it does not outlive the fragment.
        dismiss();
    }
}
