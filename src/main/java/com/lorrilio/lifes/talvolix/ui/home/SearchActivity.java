/*
 * Runs a search screen with hot keywords, saved search history and a list of matching businesses
 * that open payment or map screens. init sets up the lists and adapters, creates a
 * SearchPresenter, loads history and, when a network is present, requests hot keywords using type
 * 2. The presenter answers through showData, showSelectRecord, showInfo and the progress methods.
 * showData reads the shared type field to choose between filling the hot list (2) and the result
 * list (1), so each search path sets type before calling searchData. Result responses also store
 * isVip and tel, which later clicks read.
 */
package com.lorrilio.lifes.talvolix.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.commonlib.callback.common.PermissionsResultListener;
import com.talvolix.commonlib.helper.MapHelper;
import com.talvolix.commonlib.util.NetHelperUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.SearchPayNewAdapter;
import com.lorrilio.lifes.talvolix.adapter.Search_Record_Adapter;
import com.lorrilio.lifes.talvolix.adapter.Search_hot_Adapter;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.SearchData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.MapActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.TestFavorPayActivity;
import com.lorrilio.lifes.talvolix.widget.PhoneWidget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchContract.SearchView, View.OnClickListener {


    /**
     * Public and non-private because the ViewBinder assigns these fields directly; they are null
     * before binding and again after unbind.
     */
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


    private Search_hot_Adapter mHotAdapter;

    /**
     * mHotSearch and mRecordsList reach their adapters through setData, while mSearchResultList is
     * passed to SearchPayNewAdapter's constructor and is only cleared and refilled, never
     * reassigned, before notifyDataSetChanged.
     */
    List<SearchData.DataBean.ResultBean> mHotSearch = new ArrayList<>();
    List<SearchData.DataBean.BussinessBean> mSearchResultList = new ArrayList<>();
    List<String> mRecordsList = new ArrayList<>();


    /**
     * Read from the launching intent's "tag" extra, and 0 when that extra is absent.
     */
    private int tag;


    /**
     * Also decides in showData which list a response fills; item and button clicks switch it to 1,
     * and nothing here sets it back to 2.
     */
    private int type = 2;//传过去的  2  第一次进来  1 点击搜索按钮

    private Search_Record_Adapter mRecordAdapter;
    private SearchPayNewAdapter mResultAdapter;

    private String vipZhe;
    private String isVip;
    /**
     * Either 1 or 2, set from isVip on a result click or from the popup's two options, and sent as
     * the "isDiscount" extra.
     */
    private int isDiscount;


    /**
     * zhifu and busId hold the id and business_uid of the last clicked result; tel comes from the
     * last result response and fills the phone popup.
     */
    private String zhifu;
    private String tel;
    private String busId;

    private PopupWindow buy_pwp;

    private RelativeLayout mOneLayout;
    private RelativeLayout mTwoLayout;

    private ImageView mLeftBotImg, mRightBotImg;

    private TextView mRightOneTv;
    private TextView mWingTv;
    private LoadingDialog dialog1;
    private PopupWindow phone_pop;


    /**
     * Created in init before any listener is attached; setOnClick and every list listener call it.
     */
    private SearchPresenter mPresenter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_search_layout;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        Intent intent = getIntent();
        tag = intent.getIntExtra("tag", 0);

        initLoadingDialog();

        // The hot grid (two columns) and the history list both refuse vertical scrolling, so
        // neither scrolls on its own and all of their rows are laid out.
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

        mHotAdapter = new Search_hot_Adapter(this);
        mHotRecy.setAdapter(mHotAdapter);

        mRecordAdapter = new Search_Record_Adapter(this);

        mSearchRecordRecy.setAdapter(mRecordAdapter);

        mSearch_resultRecy.setLayoutManager(new LinearLayoutManager(this));
        // The result adapter is built over mSearchResultList itself, which is why showData refills
        // that list in place.
        mResultAdapter = new SearchPayNewAdapter(R.layout.item_test_pay, mSearchResultList);
        mSearch_resultRecy.setAdapter(mResultAdapter);


        mPresenter = new SearchPresenter(this, this);

        // History loads regardless of network; only the remote hot-keyword request waits for a
        // connection, with netType 0 meaning none.
        mPresenter.selectRecords();
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            mPresenter.searchData(type, "");
        }


        mRecordAdapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void setOnItemClickListenter(View view, int position) {
                // One listener serves both parts of a history row: the close icon deletes that
                // record, and any other view runs the record again as a keyword search.
                if (view.getId() == R.id.close_img) {

                    mPresenter.deleteOneRecord(mRecordsList.get(position));
                } else {
                    // type must be 1 before searchData so that showData routes the response to the
                    // result list.
                    type = 1;

                    mPresenter.searchData(type, mRecordsList.get(position));
                }


            }
        });
        mHotAdapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void setOnItemClickListenter(View view, int position) {
                type = 1;
                // Positions line up with mHotSearch because showData removed blank keywords before
                // passing it to the adapter; the keyword is trimmed before searching.
                mPresenter.searchData(type, mHotSearch.get(position).getSearch().trim());
            }
        });


        mResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                final SearchData.DataBean.BussinessBean bussinessBean = mSearchResultList.get(position);
                zhifu = bussinessBean.getId();
                busId = bussinessBean.getBusiness_uid();
                vipZhe = bussinessBean.getDiscount() + "";
                // isVip comes from the last result response; a positive value sends isDiscount 2,
                // otherwise 1, along with the clicked business's ids and storeId.
                if (Integer.parseInt(isVip) > 0) {
                    isDiscount = 2;

                    toActivity(TestFavorPayActivity.class,
                            new String[]{isDiscount + "", zhifu, busId, bussinessBean.storeId},
                            new String[]{"isDiscount", "zhifu", "busId", "storeId"});
                } else {
                    isDiscount = 1;
                    toActivity(TestFavorPayActivity.class,
                            new String[]{isDiscount + "", zhifu, busId, bussinessBean.storeId},
                            new String[]{"isDiscount", "zhifu", "busId", "storeId"});
                }
            }
        });
        mResultAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (netType() == 0) {

                    showToast(StringUtils.getNetString());

                } else {

                    // The coordinate string is split on a comma; its first part is used as
                    // longitude and its second as latitude, matching both the getDistance argument
                    // order and the lo and la extras.
                    if (mSearchResultList != null && !TextUtils.isEmpty(mSearchResultList.get(position).getShops_longitude())) {
                        String[] shops_longitude = mSearchResultList.get(position).getShops_longitude().split(",");
                        double latitude = HuiApplication.getInstance().getLatitude();
                        double longitude = HuiApplication.getInstance().getLongitude();
                        String distances = String.valueOf(MapHelper.getDistance(longitude, latitude, Double.parseDouble(shops_longitude[0]), Double.parseDouble(shops_longitude[1])));
                        // Keeps at most two digits after the point by cutting the text, not
                        // rounding: in "1234.5678" the point is at 4, so the end is min(9, 7) and
                        // the result is "1234.56"; "12.3" gives min(4, 5) = 4 and stays whole.
                        String distance = distances.substring(0, Math.min(distances.length(), distances.indexOf(".") + 3));
                        toActivity(MapActivity.class, new String[]{shops_longitude[0], shops_longitude[1], mSearchResultList.get(position).getAddress(), mSearchResultList.get(position).getShopsname(), distance}
                                , new String[]{"lo", "la", "add", "name", "distance"});
                    } else {

                        showToast("请稍后重试");
                    }


                }
            }
        });


        // Tapping the field does the same as tapping the mClickTv overlay in setOnClick: it hides
        // the overlay, makes the field focusable again and opens the soft keyboard.
        mSearchEd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickTv.setVisibility(View.GONE);
                mSearchEd.setFocusable(true);
                mSearchEd.setFocusableInTouchMode(true);
                mSearchEd.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mSearchEd, 0);
            }
        });


    }


    @Override
    public int netType() {
        // Callers treat a result of 0 as no connection and show the network toast instead of
        // requesting.
        return NetHelperUtil.getNetWorkType(this);
    }

    public void initLoadingDialog() {
        // Not cancelable, so the loading dialog stays until hideProgress or dismiss closes it.
        dialog1 = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false).create();
    }

    /**
     * Target of the four ButterKnife click bindings, dispatched on the clicked view's id.
     */
    public void setOnClick(View view) {

        switch (view.getId()) {
            case R.id.tab_image_back:
                finish();
                break;
            case R.id.ed_click_tv:
                mClickTv.setVisibility(View.GONE);
                mSearchEd.setFocusable(true);
                mSearchEd.setFocusableInTouchMode(true);
                mSearchEd.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mSearchEd, 0);
                break;
            case R.id.tab_next:
            /*
             * 先本地存储搜索记录，再以 type 1 请求网络搜索
             * */
                if (netType() == 0) {
                    showToast(StringUtils.getNetString());
                } else {
                    // A blank query shows a prompt, restores the overlay and turns focusability
                    // off so the field is inactive again, then returns before type changes or
                    // anything is saved.
                    if (StringUtils.isEmpty(mSearchEd.getText().toString().trim())) {
                        showToast("请输入搜索的内容");
                        mClickTv.setVisibility(View.VISIBLE);
                        mSearchEd.setFocusable(false);
                        mSearchEd.setFocusableInTouchMode(false);
                        mSearchEd.requestFocus();
                        return;
                    }
                    type = 1;
                    mPresenter.insertData(mSearchEd.getText().toString().trim());
                    mPresenter.searchData(type, mSearchEd.getText().toString().trim());
                }

                break;
            case R.id.clear_history:
                mPresenter.deleteAllRecords();
                break;
        }
    }

    /**
     * Dismisses an existing popup; when none exists yet, builds it through initVipFavorPopLayout.
     */
    public void getVipFavorPopInstance() {
        if (buy_pwp != null) {
            buy_pwp.dismiss();
        } else {
            initVipFavorPopLayout();
        }
    }

    /**
     * Inflates the discount popup; its two option layouts and pay button send their clicks to this
     * activity's onClick, and the label shows vipZhe, the last clicked result's discount, followed
     * by 折.
     */
    public void initVipFavorPopLayout() {
        View contentView = View.inflate(this, R.layout.favor_pay_pop_layout, null);
        RelativeLayout dismiss = contentView.findViewById(R.id.close_layout);
        mOneLayout = contentView.findViewById(R.id.one_layout);
        mTwoLayout = contentView.findViewById(R.id.two_layout);

        mLeftBotImg = contentView.findViewById(R.id.left_bot_img);
        mRightBotImg = contentView.findViewById(R.id.right_bot_img);
        mRightOneTv = contentView.findViewById(R.id.right_one_tv);
        mRightOneTv.setText(vipZhe + "折");
        mWingTv = contentView.findViewById(R.id.wing_tv);
        RelativeLayout topay = contentView.findViewById(R.id.toPayBtn);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mOneLayout.setOnClickListener(this);
        mTwoLayout.setOnClickListener(this);
        topay.setOnClickListener(this);


        buy_pwp = new PopupWindow(contentView,
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Outside touches can close the popup, the background is a translucent black ARGB color,
        // and turning clipping off lets the popup extend over the full window.
        buy_pwp.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x20000000);
        buy_pwp.setBackgroundDrawable(dw);
        buy_pwp.setClippingEnabled(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The MobclickAgent onPause and onResume calls are paired so the analytics SDK can time
        // each visit to this screen.
        MobclickAgent.onPause(this);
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
        // hideProgress goes through dismiss, so finishing a request also closes both popups if
        // they exist.
        dismiss();
    }

    /**
     * The null checks let this run from onDestroy or a popup button even when the dialog or either
     * popup was never created.
     */
    public void dismiss() {
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
        if (buy_pwp != null) {
            buy_pwp.dismiss();
        }

        if (phone_pop != null) {
            phone_pop.dismiss();
        }
    }

    /**
     * The same toggle as getVipFavorPopInstance, applied to the phone popup.
     */
    private void getPhoneWindowInstance() {
        if (phone_pop != null) {
            phone_pop.dismiss();
        } else {
            initPhonePopuptWindow();
        }
    }


    private void initPhonePopuptWindow() {
        View contentView = View.inflate(this, R.layout.vip_phone_layout, null);
        TextView tel_t = contentView.findViewById(R.id.telephonetv);
        TextView cancle_btn = contentView.findViewById(R.id.cancle_btn);
        TextView call_btn = contentView.findViewById(R.id.call_btn);
        cancle_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        call_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call intent is built only inside onPermissionGranted, dialing tel as last
                // stored from a result response, and the popups close after the call starts.
                performRequestPermissions("应用需要手动开启拨号权限", PhoneWidget.build(), AppConfig.PER_REQUEST_CODE, new PermissionsResultListener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + tel);
                        intent.setData(data);
                        startActivity(intent);
                        dismiss();
                    }

                    @Override
                    public void onPermissionDenied() {
                        showToast("已拒绝该权限");
                    }
                });
            }
        });
        // tel is copied into the view when the popup is built, so a later response that changes
        // tel does not update a popup that already exists.
        tel_t.setText(tel);
        phone_pop = new PopupWindow(contentView,
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(0x20000000);
        phone_pop.setBackgroundDrawable(dw);
        phone_pop.setClippingEnabled(false);
    }


    @Override
    public void showData(SearchData data) {
        // Type 2 fills the hot keyword grid; any other value treats the response as search
        // results.
        if (type == 2) {
            mHotSearch.clear();
            List<SearchData.DataBean.ResultBean> result = data.getData().getResult();
            if (null != result && result.size() > 0) {
                Iterator<SearchData.DataBean.ResultBean> iterator = result.iterator();
                while (iterator.hasNext()) {
                    SearchData.DataBean.ResultBean next = iterator.next();
                    // Blank keywords are removed through the iterator, which allows removal during
                    // the loop; for example, ["a", "", "b"] becomes ["a", "b"], so grid positions
                    // match mHotSearch indexes.
                    if (TextUtils.isEmpty(next.getSearch())) {
                        iterator.remove();
                    }
                }
                // When the result is null or empty, mHotSearch stays cleared but setData is not
                // called, so the adapter keeps what it last received.
                mHotSearch.addAll(result);
                mHotAdapter.setData(mHotSearch);
            }

        } else {
            isVip = data.getData().getZz_vip();
            mSearchResultList.clear();

            tel = data.getData().getTel();
            // Any result response hides the scroll area and shows the result list; an empty or
            // missing business list swaps the list for the mSearchResultTv message.
            mSc.setVisibility(View.GONE);
            mSearch_resultRecy.setVisibility(View.VISIBLE);
            mSearchResultTv.setVisibility(View.GONE);
            List<SearchData.DataBean.BussinessBean> bussiness = data.getData().getBussiness();
            if (null != bussiness && bussiness.size() > 0) {
                mSearchResultList.addAll(bussiness);
                mResultAdapter.notifyDataSetChanged();
            } else {
                mSc.setVisibility(View.GONE);
                mSearch_resultRecy.setVisibility(View.GONE);
                mSearchResultTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showInfo(String info) {
        // The exact message "token过期" (token expired) clears the stored token and user id and
        // opens LoginActivity; any other message is shown as a toast.
        if (info.equals("token过期")) {
            showToast("token过期，请重新登录！");
            HuiApplication.getInstance().setTocken(null);
            HuiApplication.getInstance().setzUserId(null);
            toActivity(LoginActivity.class);
        } else {
            showToast(info);
        }
    }

    @Override
    public void showSelectRecord(List<String> selectRecords) {

        mRecordsList.clear();
        // Copies in reverse order, so the last entry returned appears at the top; for example, [a,
        // b, c] shows c, b, a. An empty list still reaches setData, which clears the shown
        // history.
        if (selectRecords.size() > 0) {
            for (int i = selectRecords.size() - 1; i >= 0; i--) {
                mRecordsList.add(selectRecords.get(i));
            }
        }
        mRecordAdapter.setData(mRecordsList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog and any popups so that none remains once the activity is destroyed.
        dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Option 1 highlights the left layout, shows its bottom marker and removes the wing
            // icon; option 2 does the reverse and shows wing_img. Its bounds are set to its
            // minimum size because setCompoundDrawables uses the bounds as given.
            case R.id.one_layout:
                isDiscount = 1;
                mOneLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.home_hot));
                mTwoLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.favor_not_click));
                mLeftBotImg.setVisibility(View.VISIBLE);
                mRightBotImg.setVisibility(View.GONE);
                mWingTv.setCompoundDrawables(null, null, null, null);
                mWingTv.setText("立即买单");
                break;
            case R.id.two_layout:
                isDiscount = 2;
                mOneLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.favor_not_click));
                mTwoLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.home_hot));
                mLeftBotImg.setVisibility(View.GONE);
                mRightBotImg.setVisibility(View.VISIBLE);
                Drawable drawable = getResources().getDrawable(R.mipmap.wing_img);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mWingTv.setCompoundDrawables(drawable, null, null, null);
                mWingTv.setText("尊享会员价,立即开通会员");
                break;
            case R.id.toPayBtn:
                // Unlike the direct result click, this route sends isDiscount, zhifu and busId
                // without a storeId.
                if (isDiscount == 1) {

                    toActivity(TestFavorPayActivity.class,
                            new String[]{isDiscount + "", zhifu, busId},
                            new String[]{"isDiscount", "zhifu", "busId"});
                } else {
                    toActivity(TestFavorPayActivity.class,
                            new String[]{isDiscount + "", zhifu, busId},
                            new String[]{"isDiscount", "zhifu", "busId"});

                }
                break;
        }
    }
}
