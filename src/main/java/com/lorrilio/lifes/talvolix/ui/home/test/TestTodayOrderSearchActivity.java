/*
 * Search screen for ordering food. init sets up three lists that never scroll themselves: a
 * two-column grid of hot searches, the search history and the results. It then creates the
 * presenter, loads the stored history and requests the hot list with type 2 and empty text.
 * Tapping a history entry, a hot entry or the next tab sets type to 1 and runs a keyword search;
 * the next tab also saves its text to history. showData uses type and mHotPending to send each
 * reply either into the hot grid or into the results list, which replaces the mSc view. A
 * token-expiry notice clears the stored credentials and opens the login screen.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.content.Context;
import android.text.TextUtils;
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
import com.talvolix.commonlib.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.TestOrderSearch_Record_Adapter;
import com.lorrilio.lifes.talvolix.adapter.TestOrderSearch_hot_Adapter;
import com.lorrilio.lifes.talvolix.adapter.TestTodayFoodSearchAdapter;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.TestOrderSearchData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.ui.home.WebLoadActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TestTodayOrderSearchActivity extends BaseActivity implements TestTodayOrderSearchContract.SearchView {
    public ImageView mBackImg;
    public TextView mClickTv;
    public ScrollView mSc;
    public TextView mTab_next;
    public EditText mSearchEd;
    public RecyclerView mHotRecy;

    public TextView mClearHistory;
    public RecyclerView mSearchRecordRecy;
    public RecyclerView mSearch_resultRecy;
    public TextView mSearchResultTv;
    private LoadingDialog dialog1;
    private TestOrderSearch_hot_Adapter mHotAdapter;
    private TestOrderSearch_Record_Adapter mRecordsAdapter;
    private TestTodayFoodSearchAdapter mSearchAdapter;

    private TestTodayOrderSearchPresenter mPresenter;
    /**
     * 2 marks a hot-list request and 1 a keyword search. It is set to 1 before every keyword
     * search, and nothing here sets it back to 2.
     */
    private int type=2;
    /** True until the first reply or failure, which answers the hot-search request sent from init. */
    private boolean mHotPending=true;
    /**
     * Backs the hot adapter. The hot click handler indexes into it by adapter position, so it must
     * hold exactly what the adapter shows.
     */
    List<TestOrderSearchData.DataBean.ResultBean> mHotList=new ArrayList<>();
    List<TestOrderSearchData.DataBean.BussinessBean> mSearchList=new ArrayList<>();
    /**
     * History in display order, newest first, which the record click handler indexes by position.
     */
    List<String> mRecordList=new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_search_layout;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        initLoadingDialog();
        // Vertical scrolling is switched off for all three lists, so each one lays out its rows
        // without scrolling on its own.
        mHotRecy.setLayoutManager(new GridLayoutManager(this,2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mSearchRecordRecy.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mSearch_resultRecy.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mHotAdapter = new TestOrderSearch_hot_Adapter(this);
        mHotRecy.setAdapter(mHotAdapter);

        mSearchAdapter = new TestTodayFoodSearchAdapter(this);
        mSearch_resultRecy.setAdapter(mSearchAdapter);
        mSearchAdapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void setOnItemClickListenter(View view, int position) {
            TestOrderSearchData.DataBean.BussinessBean bean=mSearchList.get(position);
                // Each value in params pairs by index with the name in vals; for example, the
                // channel id goes with "channel_id".
                String[] params={bean.getChannel_id(),bean.getDinnerc_id(),bean.getClassId(),bean.getBusId()};
                String[] vals={"channel_id","dinnerc_id","classId","busId"};
                toActivity(WebLoadActivity.class,params,vals);
            }
        });
        mRecordsAdapter = new TestOrderSearch_Record_Adapter(this);
        mSearchRecordRecy.setAdapter(mRecordsAdapter);
        // The presenter needs this activity both as the view and as the Context for the record
        // DAO.
        mPresenter=new TestTodayOrderSearchPresenter(this,this);
        mPresenter.selectRecords();
        // This first request goes out with type 2 and an empty search string, and mHotPending is
        // still true when its reply comes back.
        mPresenter.searchData(type,"");
        mRecordsAdapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void setOnItemClickListenter(View view, int position) {
                // The close icon in a history row deletes that record; a tap anywhere else in the
                // row searches again with the record's trimmed text.
                if (view.getId()==R.id.close_img){
                    mPresenter.deleteOneRecord(mRecordList.get(position));
                }else {
                    type=1;
                mPresenter.searchData(type,mRecordList.get(position).trim());
                }
            }
        });
        mHotAdapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void setOnItemClickListenter(View view, int position) {
                type=1;
                mPresenter.searchData(type,mHotList.get(position).getSearch().trim());
            }
        });
    }

    /**
     * Shared handler for the clicks bound by the view binder.
     */
    public void setOnClick(View v) {
        switch (v.getId()) {
            case R.id.tab_image_back:
                finish();
                break;
            // The placeholder text has no statements of its own, so it falls through and shares
            // the image's branch.
            case R.id.ed_click_tv:

            case R.id.ed_click_img:
                // The placeholder is hidden and the edit text is made focusable, focused and given
                // the soft keyboard, turning it into live input.
                mClickTv.setVisibility(View.GONE);
                mSearchEd.setFocusable(true);
                mSearchEd.setFocusableInTouchMode(true);
                mSearchEd.requestFocus();
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(mSearchEd, 0);
                break;
            case R.id.tab_next:
                // Input of only spaces, for example "   ", trims to empty and takes this branch.
                // The branch restores the placeholder and makes the edit text unfocusable again
                // until the placeholder is tapped.
                if (StringUtils.isEmpty(mSearchEd.getText().toString().trim())) {
                    showToast("请输入搜索的内容");
                    mClickTv.setVisibility(View.VISIBLE);
                    mSearchEd.setFocusable(false);
                    mSearchEd.setFocusableInTouchMode(false);
                    mSearchEd.requestFocus();
                } else {
                    type=1;
                    // The trimmed text is stored in history before the search request goes out.
                    mPresenter.insertData(mSearchEd.getText().toString().trim());
                    mPresenter.searchData(type,mSearchEd.getText().toString().trim());
                }

                break;
            case R.id.clear_history:
                mPresenter.deleteAllRecords();
                break;
        }
    }

    public void initLoadingDialog() {
        // The dialog cannot be cancelled, so only hideProgress or onDestroy closes it.
        dialog1 = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .create();
    }
    /***
     * 页面变为前台计时
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /***
     * 页面变为后台计时
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    public void showProgress() {
        dialog1.show();
    }

    @Override
    public void hideProgress() {
        dismiss();
    }

    @Override
    public void showData(TestOrderSearchData data) {
        // The first reply after init is always treated as the hot list, whatever type now holds.
        // For example, if a hot entry is tapped before the hot reply arrives, type is already 1,
        // yet that first reply still fills the grid.
        if (type==2||mHotPending){
        mHotPending=false;
        List<TestOrderSearchData.DataBean.ResultBean> hotList = data.getData().getResult();
        mHotList.clear();
        // Entries with empty search text are removed from the parsed list in place before copying,
        // so the grid gets no blank items.
        if (hotList!=null&&hotList.size()>0){
            Iterator<TestOrderSearchData.DataBean.ResultBean> iterator = hotList.iterator();
            while (iterator.hasNext()){
                TestOrderSearchData.DataBean.ResultBean next = iterator.next();
                if (TextUtils.isEmpty(next.getSearch())){
                    iterator.remove();
                }
            }
            mHotList.addAll(hotList);
            mHotAdapter.setData(mHotList);
        }

        }else {
            // Hides the mSc view and shows the results list in its place.
            mSc.setVisibility(View.GONE);
            mSearch_resultRecy.setVisibility(View.VISIBLE);
            List<TestOrderSearchData.DataBean.BussinessBean> searchList = data.getData().getBussiness();
            mSearchList.clear();
            mSearchList.addAll(searchList);
            mSearchAdapter.setData(mSearchList);
        }
    }

    @Override
    public void showInfo(String info) {
        // Any notice, including a failure, ends the pending state, so a later keyword reply is not
        // taken for the hot list.
        mHotPending=false;

        // Matches the exact string the presenter sends for code 201.
        if (info.equals("token过期")){
            showToast("token过期，请重新登录！");
            // The token and zUser id are cleared before the login screen opens.
            HuiApplication.getInstance().setTocken(null);
            HuiApplication.getInstance().setzUserId(null);
            toActivity(LoginActivity.class);
        }else {
            showToast(info);
        }
    }
    /**
     * The null and isShowing checks let hideProgress and onDestroy both call this without harm.
     */
    public void dismiss() {
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
    }

    @Override
    public void showSelectRecord(List<String> mRecord) {
        mRecordList.clear();
        // Stored order [a, b, c] becomes [c, b, a]. An empty input still reaches the adapter as an
        // empty list, which clears the shown history.
        if (mRecord.size()>0){
            // newest records first
            for (int i=mRecord.size()-1;i>=0;i--){
                mRecordList.add(mRecord.get(i));
            }
        }
        mRecordsAdapter.setData(mRecordList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog if it is still showing when the activity is destroyed.
        dismiss();
    }
}
