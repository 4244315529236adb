/*
 * Shows the detail page for one business. It reads the business id and name from the launching
 * intent and waits for a location fix. With that location it asks whether the business is a
 * favourite and fetches the detail data, then flattens the response into sectioned
 * PreferentialBean rows for BusinessDetailAdapter. The title bar starts transparent and fades in
 * as the first row scrolls away. Taps on the header and bottom bar toggle the favourite, open the
 * pay screen, or fetch an order link for HomeWebActivity. mFavoriteId, mVip and the SetInfoBean
 * tag on ll_bottom_container carry state from responses to later taps.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.network.handler.StatusHandler;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.BdrxInfoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.BusinessBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.BusinessDetailInfoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.PreferentialBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SetInfoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.BusinessDetailRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.OrderNowCookieRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.UserFavoritesSaveRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.BusinessDetailDataBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.OrderNowCookieDataBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.UserFavoritesSaveDataBean;
import com.lorrilio.lifes.talvolix.override.callback.view.LocationCallback;
import com.lorrilio.lifes.talvolix.override.ui.adapter.BusinessDetailAdapter;
import com.lorrilio.lifes.talvolix.ui.home.car.TestFavorPayActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.HomeWebActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * Implements LocationCallback so the location check started in init reports back through
 * successful and failure.
 */
public class BusinessDetailActivity extends BaseActivity implements LocationCallback {
    @BindView(R.id.titleBar) public View titleBar;
    @BindView(R.id.rl_loading_container) public View rl_loading_container;
    @BindView(R.id.tab_image_back) public ImageView im_back;
    @BindView(R.id.iv_right_top) public ImageView iv_right_top;
    @BindView(R.id.tab_text) public TextView tv_title;
    @BindView(R.id.rv_bess) public RecyclerView rv_bess;
    @BindView(R.id.ll_bottom_container) public LinearLayout ll_bottom_container;
    @BindView(R.id.ll_left_container) public LinearLayout ll_left_container;
    @BindView(R.id.ll_right_container) public LinearLayout ll_right_container;
    /**
     * The adapter gets this same list instance; responses append to it and then notify, and the
     * list is never replaced.
     */
    private final List<PreferentialBean> mPreferentialBeans = new ArrayList<>();
    /**
     * Set from each successful favourite response and sent back on the next favourite request;
     * StringHandler.defVal is applied before sending.
     */
    private String mFavoriteId;
    /**
     * Longitude and latitude stay 0 until a non-null location arrives; both go into the detail
     * request.
     */
    private double mLongitude;
    private double mLatitude;
    private String mBusinessName;
    private String mBusinessUserId;
    /**
     * Stays -1 until setVip is called; only a value above 0 makes the pay screen receive
     * isDiscount "2".
     */
    private int mVip = -1;
    private LinearLayoutManager mLinearLayoutManager;
    private LocationCallback mLocationCallback = this;
    private BusinessDetailAdapter mBusinessDetailAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_business_detail;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        mBusinessName = intent.getStringExtra("business_name");
        // Takes the "id" extra when present, otherwise "business_user_id", which is the key the
        // static startActivity writes.
        mBusinessUserId = intent.getStringExtra(intent.hasExtra("id") ? "id" : "business_user_id");
        // The status bar is transparent and the title bar is white at alpha 0, so the header
        // starts see-through; the scroll listener raises the alpha later.
        setStatusColor("#00000000");
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.getBackground().setAlpha(0);
        im_back.setImageResource(R.mipmap.backarrow);
        tv_title.setText(getResources().getString(R.string.shop_detail));
        tv_title.setTextColor(getResources().getColor(R.color.black));
        iv_right_top.setVisibility(View.VISIBLE);
        iv_right_top.setImageDrawable(getResources().getDrawable(R.drawable.collection_icon));
        // Only the right padding changes, to dp_10; the other three sides keep their current
        // values.
        iv_right_top.setPadding(iv_right_top.getPaddingLeft(), iv_right_top.getPaddingTop(), (int) SystemHelper.getDimension(R.dimen.dp_10), iv_right_top.getPaddingBottom());
        initRecycler();
        // Action 0 is one of the two values that successful treats as the signal to load the page.
        checkNetAndLocation(0, mLocationCallback);
    }

    @OnClick({ R.id.tab_image_back, R.id.iv_right_top, R.id.ll_left_container, R.id.ll_right_container })
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.tab_image_back:
                finish();
                break;
            case R.id.iv_right_top:
                // A selected icon means the business is already a favourite, so the tap sends "1"
                // (remove); an unselected icon sends "0" (add).
                queryUserFavoritesSave(mBusinessUserId, view.isSelected() ? "1" : "0", mFavoriteId);
                break;
            case R.id.ll_left_container:
                Intent intent = new Intent(mContext, TestFavorPayActivity.class);
                // mVip above 0 gives "2", anything else gives "1", including the default -1 when
                // setVip was never called. The business id is sent under both "zhifu" and "busId".
                intent.putExtra("isDiscount", mVip > 0 ? "2" : "1");
                intent.putExtra("zhifu", mBusinessUserId);
                intent.putExtra("busId", mBusinessUserId);
                startActivity(intent);
                break;
            case R.id.ll_right_container:
                queryOrderNowCookie();
                break;
        }
    }

    @Override
    public void successful(int action, BDLocation location) {
        storeLocation(location);
        if (action == 0 || action == 2) {
            queryUserFavoritesSave(mBusinessUserId, "2", mFavoriteId);
            queryBusinessDetail();
        }
    }

    @Override
    public void failure(int action) {
    }

    /**
     * Starts from the application context, which is why FLAG_ACTIVITY_NEW_TASK is added; this lets
     * callers without an activity open the screen.
     */
    public static void startActivity(String id, String name) {
        Context context = HuiApplication.getInstance();
        Intent intent = new Intent(context, BusinessDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("business_user_id", id);
        intent.putExtra("business_name", name);
        context.startActivity(intent);
    }

    /**
     * Returns longitude first, then latitude; both are 0 before any fix.
     */
    public double[] getLocation() {
        return new double[] { mLongitude, mLatitude };
    }

    public void setVip(int vip) {
        mVip = vip;
    }

    /**
     * 初始化RecycleView
     */
    private void initRecycler() {
        // 创建布局
        mLinearLayoutManager = new LinearLayoutManager(this);
        rv_bess.setLayoutManager(mLinearLayoutManager);
        rv_bess.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mBusinessDetailAdapter = new BusinessDetailAdapter(this, mPreferentialBeans);
        rv_bess.setAdapter(mBusinessDetailAdapter);
        // Fades the title bar in while row 0 is the first visible row; once row 0 is gone, the
        // last alpha stays.
        rv_bess.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private final int DEFAULT_POSITION = 0;
            private int mTitleHeight = -1;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int pos = mLinearLayoutManager.findFirstVisibleItemPosition();
                if (pos == DEFAULT_POSITION) {
                    mTitleHeight = mTitleHeight <= 0 ? titleBar.getHeight() : mTitleHeight;
                    View firstVisibleItemView = mLinearLayoutManager.findViewByPosition(pos);
                    int itemHeight = firstVisibleItemView.getHeight();
                    // alpha = 255 × |top| / (half the item height). For example, a 400 px item at
                    // top -100 gives 255 × 100 / 200 = 127; at top -300 it gives 382.
                    int alpha = (int) (0xFF * (Math.abs(firstVisibleItemView.getTop()) / (itemHeight * 0.5f)));
                    // The threshold is 120: at 127 the title is black and shown, at 60 it is
                    // hidden. At exactly 120 the text is white but still shown.
                    tv_title.setTextColor(alpha > 120 ? 0xFF000000 : 0xFFFFFFFF);
                    tv_title.setVisibility(alpha < 120 ? View.GONE : View.VISIBLE);
                    // Clamps to 255 because alpha passes 255 once the first row has scrolled more
                    // than half its height, as in the 382 case.
                    titleBar.getBackground().setAlpha(0xFF < alpha ? 0xFF : alpha);
                }
            }
        });
    }

    private void storeLocation(BDLocation location) {
        if (location != null) {
            mLongitude = location.getLongitude();
            mLatitude = location.getLatitude();
        }
    }

    /**
     * 请求商家详情
     */
    private void queryBusinessDetail() {
        HuiApplication application = HuiApplication.getInstance();
        ApiService.queryBusinessDetail(
            new Observer<BusinessDetailRespBean>() {
                @Override
                public void onCompleted() {
                    // onCompleted and onError both show the title bar and hide the loading view,
                    // so the loading state ends on either path.
                    titleBar.setVisibility(View.VISIBLE);
                    rl_loading_container.setVisibility(View.GONE);
                }

                @Override
                public void onError(Throwable e) {
                    titleBar.setVisibility(View.VISIBLE);
                    rl_loading_container.setVisibility(View.GONE);
                }

                @Override
                public void onNext(BusinessDetailRespBean body) {
                    // Sections are appended in a fixed order, types 1 to 5. List sections flag
                    // their first row with true, and each section's final row gets lastOne. For
                    // example, three bdrx entries give three type-2 rows: the first flagged, the
                    // third marked lastOne.
                    if (body != null) {
                        if (body.isSuccessful()) {
                            List<BusinessDetailDataBean> data = body.data;
                            if (data != null && !data.isEmpty()) {
                                BusinessDetailDataBean businessDetailDataBean = data.get(0);
                                if (businessDetailDataBean != null) {
                                    List<BusinessDetailInfoBean> business_info = businessDetailDataBean.business_info;
                                    if (business_info != null && !business_info.isEmpty()) {
                                        // Sections 1 and 4 use only the first element of their
                                        // list, so each adds one row that is both first and last.
                                        mPreferentialBeans.add(new PreferentialBean(1, business_info.get(0)));
                                        mPreferentialBeans.get(mPreferentialBeans.size() - 1).lastOne = true;
                                    }
                                    List<BdrxInfoBean> bdrx_info = businessDetailDataBean.bdrx_info;
                                    if (bdrx_info != null && !bdrx_info.isEmpty()) {
                                        for (int i = 0; i < bdrx_info.size(); i++) {
                                            mPreferentialBeans.add(new PreferentialBean(2, bdrx_info.get(i), i == 0));
                                        }
                                        mPreferentialBeans.get(mPreferentialBeans.size() - 1).lastOne = true;
                                    }
                                    List<BdrxInfoBean> qtms_info = businessDetailDataBean.qtms_info;
                                    if (qtms_info != null && !qtms_info.isEmpty()) {
                                        for (int i = 0; i < qtms_info.size(); i++) {
                                            mPreferentialBeans.add(new PreferentialBean(3, qtms_info.get(i), i == 0));
                                        }
                                        mPreferentialBeans.get(mPreferentialBeans.size() - 1).lastOne = true;
                                    }
                                    List<String> jianjie_info = businessDetailDataBean.jianjie_info;
                                    if (jianjie_info != null && !jianjie_info.isEmpty()) {
                                        mPreferentialBeans.add(new PreferentialBean(4, jianjie_info.get(0)));
                                        mPreferentialBeans.get(mPreferentialBeans.size() - 1).lastOne = true;
                                    }
                                    List<BusinessBean> business = businessDetailDataBean.business;
                                    if (business != null && !business.isEmpty()) {
                                        for (int i = 0; i < business.size(); i++) {
                                            mPreferentialBeans.add(new PreferentialBean(5, business.get(i), i == 0));
                                        }
                                        mPreferentialBeans.get(mPreferentialBeans.size() - 1).lastOne = true;
                                    }
                                    SetInfoBean set_info = businessDetailDataBean.set_info;
                                    if (set_info != null) {
                                        // set_info is stored as a view tag for
                                        // queryOrderNowCookie. md_set "1" shows the left pay
                                        // button and dc_set "1" shows the right order button.
                                        ll_bottom_container.setTag(R.id.tag_key, set_info);
                                        ll_left_container.setVisibility(TextUtils.equals("1", set_info.md_set) ? View.VISIBLE : View.GONE);
                                        ll_right_container.setVisibility(TextUtils.equals("1", set_info.dc_set) ? View.VISIBLE : View.GONE);
                                    }
                                }
                            }
                            // The adapter is notified after any successful response, even when no
                            // rows were added.
                            mBusinessDetailAdapter.notifyDataSetChanged();
                            // The bottom bar is shown when either button is visible; this code
                            // never hides it.
                            if (ll_left_container.getVisibility() == View.VISIBLE || ll_right_container.getVisibility() == View.VISIBLE) ll_bottom_container.setVisibility(View.VISIBLE);
                        } else {
                            // A response that is not successful goes to StatusHandler with this
                            // activity's context.
                            StatusHandler.statusCodeHandler(mContext, body);
                        }
                    }
                    // Logs every response, including a null body.
                    Log.e("Response -> " + body);
                }
            }, application.getUserId_2(), application.getzUserId(), application.getTocken(), mBusinessUserId, mLongitude, mLatitude
        );
    }

    /**
     * Favorite
     *
     * @param businessUserId 商家Id
     * @param tag            0：收藏，1：取消收藏，2：是否收藏
     *                       说明：当前这个tag是最后，返回当前商家是否收藏结果：0：未收藏，1：已经收藏
     * @param favoriteId     收藏ID
     */
    private void queryUserFavoritesSave(String businessUserId, String tag, String favoriteId) {
        HuiApplication application = HuiApplication.getInstance();
        String userId_2 = application.getUserId_2();
        String zUserId = application.getzUserId();
        String tocken = application.getTocken();
        // The constant "1" is always sent as the fourth argument, ahead of the business id, tag
        // and favourite id.
        ApiService.queryUserFavoritesSave(
            new Observer<UserFavoritesSaveRespBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(UserFavoritesSaveRespBean body) {
                    if (body != null) {
                        if (body.isSuccessful()) {
                            UserFavoritesSaveDataBean data = body.data;
                            if (data != null) {
                                mFavoriteId = data.id;
                                // Selected only when tag is not "1" and the result is "1". A
                                // successful removal always clears the icon, while an add or a
                                // status check (tag "2") follows the result; for example, tag "2"
                                // with result "1" selects it.
                                iv_right_top.setSelected(!TextUtils.equals("1", tag) && TextUtils.equals("1", data.result));
                                // Only user actions show a toast, and only when the new state
                                // matches the request; the status check "2" stays silent.
                                switch (tag) {
                                    case "0":
                                        if (iv_right_top.isSelected()) showToast("成功收藏店铺");
                                        break;
                                    case "1":
                                        if (!iv_right_top.isSelected()) showToast("取消收藏店铺");
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else {
                            StatusHandler.statusCodeHandler(mContext, body);
                        }
                    }
                    Log.e("Response -> " + body);
                }
            }, userId_2, zUserId, tocken, "1", businessUserId, tag, StringHandler.defVal(favoriteId)
        );
    }

    private void queryOrderNowCookie() {
        // The tag is set only by a successful detail response with set_info, so before then
        // instanceof is false and the tap does nothing.
        Object tag = ll_bottom_container.getTag(R.id.tag_key);
        if (tag instanceof SetInfoBean) {
            SetInfoBean setInfoBean = (SetInfoBean) tag;
            HuiApplication application = HuiApplication.getInstance();
            ApiService.queryOrderNowCookie(
                new Observer<OrderNowCookieRespBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(OrderNowCookieRespBean body) {
                        if (body != null) {
                            if (body.isSuccessful()) {
                                OrderNowCookieDataBean data = body.data;
                                if (data != null) {
                                    Intent intent = new Intent(mContext, HomeWebActivity.class);
                                    // Adds "&Hshapp=1" to the end of the returned link and passes
                                    // this class's simple name under "from".
                                    intent.putExtra("url", StringHandler.format("%s&Hshapp=1", data.link));
                                    intent.putExtra("from", "BusinessDetailActivity");
                                    startActivity(intent);
                                }
                            } else {
                                StatusHandler.statusCodeHandler(mContext, body);
                            }
                        }
                        Log.e("Response -> " + body);
                    }
                }, application.getUserId_2(), application.getzUserId(), application.getTocken(), StringHandler.defVal(setInfoBean.dinnercid), mBusinessUserId, StringHandler.defVal(setInfoBean.channel_id)
            );
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the superclass; no request codes are handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
