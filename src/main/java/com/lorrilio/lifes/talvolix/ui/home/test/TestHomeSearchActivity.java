/*
 * Runs a search screen with three lists: hot searches in a two-column grid, stored past searches,
 * and keyword results. init sets up the lists and asks the presenter for stored records. When
 * netType() is not 0 it also requests hot searches with type 2 and an empty key. Tapping the
 * search action with text stores the keyword, switches type to 1 and requests results. showData
 * then reads type to decide whether the reply fills the hot grid or the result list. Stored
 * records come back through showSelectRecord.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.commonlib.util.NetHelperUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.TestHomeSearchAdapter;
import com.lorrilio.lifes.talvolix.adapter.TestHomeSearch_hot_Adapter;
import com.lorrilio.lifes.talvolix.adapter.TestOrderSearch_Record_Adapter;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.TestHomeSearchData;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class TestHomeSearchActivity extends BaseActivity implements TestHomeSearchContract.SearchView {
    public ImageView mBackImg;
    public TextView mClickTv;
    public ScrollView mSc;
    public ImageView mClickImg;
    public TextView mTab_next;
    public EditText mSearchEd;
    public RecyclerView mHotRecy;
    public TextView mClearHistory;
    public RecyclerView mSearchRecordRecy;
    public RecyclerView mSearch_resultRecy;
    public TextView mSearchResultTv;
    private TestHomeSearchPresenter mPresenter;
    private TestOrderSearch_Record_Adapter mRecordAdapter;
    private TestHomeSearch_hot_Adapter mHotAdapter;
    private TestHomeSearchAdapter mAdapter;
    /**
     * showData reads this to route a reply, so it must be set before the matching request. Once
     * set to 1 it never returns to 2 in this class.
     */
    private int type = 2;//1.关键字查询,2热搜记录
    /**
     * Kept as fields so each reply is copied into the same list instances the adapters were given.
     */
    List<TestHomeSearchData.DataBean.ResultBean> mHotList = new ArrayList<>();
    List<String> mRecordList = new ArrayList<>();
    /**
     * A result list keeps its previous contents when a new reply has that list null or empty; see
     * showData.
     */
    List<TestHomeSearchData.DataBean.FoodListBean> mFoodList = new ArrayList<>();
    List<TestHomeSearchData.DataBean.PaybillBean> mPayList = new ArrayList<>();
    List<TestHomeSearchData.DataBean.SeckillListBean> mSeckllList = new ArrayList<>();
    private LoadingDialog dialog1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_search_layout;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        initLoadingDialog();
        // Vertical scrolling is turned off in each list's layout manager, so the lists do not
        // scroll on their own.
        mHotRecy.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mSearchRecordRecy.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mSearch_resultRecy.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecordAdapter = new TestOrderSearch_Record_Adapter(this);
        mSearchRecordRecy.setAdapter(mRecordAdapter);
        mHotAdapter = new TestHomeSearch_hot_Adapter(this);
        mHotRecy.setAdapter(mHotAdapter);
        mAdapter = new TestHomeSearchAdapter(this);
        mSearch_resultRecy.setAdapter(mAdapter);
        mPresenter = new TestHomeSearchPresenter(this, this);
        // Stored records are requested before the network check and whether or not there is a
        // network.
        mPresenter.selectRecords();
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            // type is still 2 here, so this reply fills the hot-search grid.
            mPresenter.searchData(type, "");
        }
    }


    public void setOnClick(View view) {
        switch (view.getId()) {
            // The placeholder image and text act the same way: both hide, the edit text becomes
            // focusable and takes focus, and the keyboard is shown.
            case R.id.ed_click_img:
                mClickImg.setVisibility(View.GONE);
                mClickTv.setVisibility(View.GONE);
                mSearchEd.setFocusable(true);
                mSearchEd.setFocusableInTouchMode(true);
                mSearchEd.requestFocus();
                InputMethodManager imm2 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Flags 0 is a plain request; showing the keyboard depends on the focus requested
                // just before.
                imm2.showSoftInput(mSearchEd, 0);
                break;
            case R.id.ed_click_tv:
                mClickImg.setVisibility(View.GONE);
                mClickTv.setVisibility(View.GONE);
                mSearchEd.setFocusable(true);
                mSearchEd.setFocusableInTouchMode(true);
                mSearchEd.requestFocus();
                InputMethodManager imm3 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm3.showSoftInput(mSearchEd, 0);
                break;
            case R.id.tab_image_back:
                finish();
                break;
            case R.id.tab_next:
                // A search needs a network and non-blank trimmed text. Blank input brings back the
                // placeholder and makes the field unfocusable again.
                if (netType() == 0) {
                    showToast(StringUtils.getNetString());
                } else {
                    if (StringUtils.isEmpty(mSearchEd.getText().toString().trim())) {
                        showToast("请输入搜索的内容");
                        mClickImg.setVisibility(View.VISIBLE);
                        mClickTv.setVisibility(View.VISIBLE);
                        mSearchEd.setFocusable(false);
                        mSearchEd.setFocusableInTouchMode(false);
                        mSearchEd.requestFocus();
                    } else {
                        // The keyword is stored first. type is set before searchData so that
                        // showData sends the reply to the result list.
                        type = 1;
                        mPresenter.insertData(mSearchEd.getText().toString().trim());
                        mPresenter.searchData(type, mSearchEd.getText().toString().trim());
                    }
                }

                break;
            case R.id.clear_history:
                mPresenter.deleteAllRecords();
                break;
        }
    }

    @Override
    public int netType() {
        // Network type from NetHelperUtil; every check in this class treats 0 as offline.
        return NetHelperUtil.getNetWorkType(this);
    }

    /**
     * 加载框
     */
    public void initLoadingDialog() {

        dialog1 = new LoadingDialog.Builder(this).setMessage("加载中...").setCancelable(false).create();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng session tracking expects onPause and onResume to be called as a pair in each
        // activity.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void showProgress() {
        // Relies on init having created dialog1.
        dialog1.show();
    }

    @Override
    public void hideProgress() {
        dismiss();
    }

    @Override
    public void showData(TestHomeSearchData mSearchData) {
        // With type 2 the hot list is refilled in place from data.result and handed to the hot
        // adapter again.
        if (type == 2) {
            List<TestHomeSearchData.DataBean.ResultBean> result = mSearchData.getData().getResult();
            mHotList.clear();
            mHotList.addAll(result);
            mHotAdapter.setData(mHotList);
        } else {
            // Switches from mSc to the result list for keyword replies.
            mSc.setVisibility(View.GONE);
            mSearch_resultRecy.setVisibility(View.VISIBLE);
            List<TestHomeSearchData.DataBean.FoodListBean> foodList = mSearchData.getData().getFoodList();
            List<TestHomeSearchData.DataBean.PaybillBean> paybill = mSearchData.getData().getPaybill();
            List<TestHomeSearchData.DataBean.SeckillListBean> seckillList = mSearchData.getData().getSeckillList();
            // Each result list is replaced only when the reply has a non-empty one. A missing or
            // empty list keeps the previous search's items; for example, a search that returns
            // only foods still shows the pay bills from the search before it.
            if (foodList != null) {
                if (foodList.size() > 0) {
                    mFoodList.clear();
                    mFoodList.addAll(foodList);
                }
            }
            if (paybill != null) {
                if (paybill.size() > 0) {
                    mPayList.clear();
                    mPayList.addAll(paybill);
                }
            }
            if (null != seckillList) {
                if (seckillList.size() > 0) {
                    mSeckllList.clear();
                    mSeckllList.addAll(seckillList);
                }
            }
            // All three lists go to the adapter together on every keyword reply.
            mAdapter.setData(mFoodList, mPayList, mSeckllList);
        }
    }

    @Override
    public void showInfo(String data) {
        // Same rule as other views: the exact text "token过期" clears the token and user id and
        // opens LoginActivity; any other text is shown as a toast.
        if (data.equals("token过期")) {
            showToast("token过期，请重新登录！");
            HuiApplication.getInstance().setTocken(null);
            HuiApplication.getInstance().setzUserId(null);
            toActivity(LoginActivity.class);
        } else {
            showToast(data);
        }
    }

    @Override
    public void showSelectRecord(List<String> record) {
        // Records are appended in reverse order, so [a, b, c] shows as c, b, a. mRecordList is not
        // cleared first, so a second call appends after the earlier items.
        if (record.size() > 0) {
            for (int i = record.size() - 1; i >= 0; i--) {
                mRecordList.add(record.get(i));
            }
        }
        mRecordAdapter.setData(mRecordList);

    }

    public void dismiss() {
        // Checks for null and isShowing, so onDestroy can call it whether or not a load is
        // running.
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismiss();
    }
}
