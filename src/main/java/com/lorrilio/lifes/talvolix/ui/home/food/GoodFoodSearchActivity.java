/*
 * Runs the food search screen. On start it loads the saved search history and, when the network
 * check passes, a list of hot searches; it then searches when the user taps a hot item, a history
 * item or the search button. Requests go through GoodFoodSearchPresenter, which calls back into
 * the view methods below. The type field is shared state: click handlers set it before each
 * search, and showData reads it when the answer arrives to choose between filling the hot grid and
 * showing the result list.
 */
package com.lorrilio.lifes.talvolix.ui.home.food;

import android.content.Context;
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
import com.lorrilio.lifes.talvolix.adapter.GoodFoodSearchAdapter;
import com.lorrilio.lifes.talvolix.adapter.GoodFoodSearch_hot_Adapter;
import com.lorrilio.lifes.talvolix.adapter.TestOrderSearch_Record_Adapter;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.GoodFoodSearchData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class GoodFoodSearchActivity extends BaseActivity implements GoodFoodSearchContract.SearchView {

    // Views are bound by GoodFoodSearchActivity$$ViewBinder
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

    /**
     * Created in init before any request is sent, shown by showProgress, and closed by dismiss and
     * onDestroy.
     */
    private LoadingDialog dialog1;
    private GoodFoodSearchPresenter mPresenter;
    private GoodFoodSearch_hot_Adapter mHotAdapter;
    private GoodFoodSearchAdapter mSearchAdapter;
    private TestOrderSearch_Record_Adapter mRecordsAdapter;

    /**
     * Read by showData when a response arrives rather than when the request is sent, so it must be
     * set before each searchData call; after its initial 2 the shown code only ever sets it to 1.
     */
    private int type = 2;//1 点击检索内容操作，2首次进入搜索框数据
    /**
     * The click listeners index these lists with the adapter position, so each list must hold the
     * same items in the same order as its adapter.
     */
    List<GoodFoodSearchData.DataBean.ResultBean> mHotList = new ArrayList<>();
    List<GoodFoodSearchData.DataBean.BussinessBean> mSearchList = new ArrayList<>();
    List<String> mRecordList = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_search_layout;
    }

    @Override
    public void init() {
        //初始化状态栏
        setStatusColor("#FFFFFF");
        // Must come before the presenter is created, because searchData calls showProgress, which
        // shows this dialog.
        initLoadingDialog();
        // Two columns; overriding canScrollVertically to false stops this list from scrolling
        // vertically by itself, and the two lists below do the same.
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
        //热门搜索适配器
        mHotAdapter = new GoodFoodSearch_hot_Adapter(this);
        mHotRecy.setAdapter(mHotAdapter);
        //搜索商家适配器
        mSearchAdapter = new GoodFoodSearchAdapter(this);
        mSearch_resultRecy.setAdapter(mSearchAdapter);
        //历史记录适配器
        mRecordsAdapter = new TestOrderSearch_Record_Adapter(this);
        mSearchRecordRecy.setAdapter(mRecordsAdapter);
        // Created after all adapters are set, because selectRecords calls showSelectRecord right
        // away, and showSelectRecord uses mRecordsAdapter.
        mPresenter = new GoodFoodSearchPresenter(this, this);
        //初始化搜索记录
        mPresenter.selectRecords();
        // When netType returns 0, only a toast is shown and no hot-search request is sent, so the
        // grid stays empty.
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            //获取热门搜索的数据
            mPresenter.searchData(type, "");
        }
        mRecordsAdapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void setOnItemClickListenter(View view, int position) {

                // A click on an item's close_img removes that record; any other click on the item
                // searches its text again, without checking the network or adding the text to
                // history.
                if (view.getId() == R.id.close_img) {
                    //1.删除指定的历史记录
                    mPresenter.deleteOneRecord(mRecordList.get(position));
                } else {
                    // Set before searching so showData puts the answer into the result list
                    // instead of the hot grid.
                    type = 1;
                    //2.搜索按钮点击操作
                    mPresenter.searchData(type, mRecordList.get(position).trim());
                }


            }
        });

        mHotAdapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void setOnItemClickListenter(View view, int position) {
                type = 1;
                mPresenter.searchData(type, mHotList.get(position).getSearch().trim());
            }
        });


    }

    @Override
    public int netType() {
        return NetHelperUtil.getNetWorkType(this);
    }

    /**
     * Shared click handler for the five views wired by the view binder, which it tells apart by
     * id.
     */
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.ed_click_tv://文字提示
                // Both hint views are hidden, and the edit text is made focusable, focused and
                // given the soft keyboard; the image case below repeats the same steps.
                mClickImg.setVisibility(View.GONE);
                mClickTv.setVisibility(View.GONE);
                mSearchEd.setFocusable(true);
                mSearchEd.setFocusableInTouchMode(true);
                mSearchEd.requestFocus();
                InputMethodManager inputManager1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager1.showSoftInput(mSearchEd, 0);
                break;

            case R.id.ed_click_img://搜索提示图标
                mClickImg.setVisibility(View.GONE);
                mClickTv.setVisibility(View.GONE);
                mSearchEd.setFocusable(true);
                mSearchEd.setFocusableInTouchMode(true);
                mSearchEd.requestFocus();
                InputMethodManager inputManager2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager2.showSoftInput(mSearchEd, 0);
                break;

            case R.id.tab_image_back://返回
                finish();
                break;
            case R.id.tab_next://搜索
                //先判断网络是否好，再判断数据是否能搜索到
                if (netType() != 0) {
                    if (!StringUtils.isEmpty(mSearchEd.getText().toString().trim())) {
                        type = 1;
                        //搜索前，先记录搜索的词语，
                        mPresenter.insertData(mSearchEd.getText().toString().trim());
                        //开始搜索
                        mPresenter.searchData(type, mSearchEd.getText().toString().trim());
                    } else {
                        showToast("请输入搜索的内容");
                        // An empty or blank entry undoes the hint-click steps: the hints come back
                        // and the edit text is no longer focusable.
                        mClickImg.setVisibility(View.VISIBLE);
                        mClickTv.setVisibility(View.VISIBLE);
                        mSearchEd.setFocusable(false);
                        mSearchEd.setFocusableInTouchMode(false);
                        mSearchEd.requestFocus();
                    }
                }
                break;
            case R.id.clear_history://清空历史
                mPresenter.deleteAllRecords();
                break;
        }
    }

    /**
     * 加载在网络请求去年和加载详情数据时间的Dialog
     */
    public void initLoadingDialog() {
        dialog1 = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)//点击屏幕不能让其取消显示
                .create();
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);//统计时长
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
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
    public void showData(GoodFoodSearchData searchData) {

        GoodFoodSearchData.DataBean bean;
        // Type 2 replaces the hot list with the response's result entries. Any other type hides
        // the scroll view, shows the result list and replaces that list with the response's
        // business entries.
        if (type == 2) {
            bean = searchData.getData();

            List<GoodFoodSearchData.DataBean.ResultBean> hot_result = bean.getResult();
            mHotList.clear();
            mHotList.addAll(hot_result);
            mHotAdapter.setData(mHotList);
        } else {
            bean = searchData.getData();
            mSc.setVisibility(View.GONE);
            mSearch_resultRecy.setVisibility(View.VISIBLE);
            List<GoodFoodSearchData.DataBean.BussinessBean> resultBeen = bean.getBussiness();
            mSearchList.clear();
            mSearchList.addAll(resultBeen);
            mSearchAdapter.setData(mSearchList);
        }
    }

    @Override
    public void showInfo(String info) {

        // The presenter sends exactly this text for response code 201. The saved token and user id
        // are cleared before the login screen opens, and any other text is shown as a toast.
        if (info.equals("token过期")) {
            showToast("token过期，请重新登录！");
            HuiApplication.getInstance().setTocken(null);
            HuiApplication.getInstance().setzUserId(null);
            toActivity(LoginActivity.class);
        } else {
            showToast(info);
        }

    }

    public void dismiss() {
        // Does nothing when the dialog was never created or is not showing, so hideProgress and
        // onDestroy can call it at any time.
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
    }

    @Override
    public void showSelectRecord(List<String> records) {
        mRecordList.clear();
        if (records.size() > 0) {
            // Copies the records in reverse, so the last one returned comes first: records a, b, c
            // become c, b, a.
            for (int i = records.size() - 1; i >= 0; i--) {
                mRecordList.add(records.get(i));
            }
        }
        mRecordsAdapter.setData(mRecordList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog if it is still showing when the activity is destroyed.
        dismiss();
    }

}
