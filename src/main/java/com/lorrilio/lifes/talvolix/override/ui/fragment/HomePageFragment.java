/*
 * Shows a paged list of business rows with pull-to-refresh, load-more, and a three-tab filter
 * popup; each load first checks the network and gets a device location. Every load goes through
 * checkNetAndLocation, which reports success to successful with a type. TITLE_ONE (refresh) and
 * TITLE_THREE (filter change) fetch the class list first, and its handler then fetches the
 * business list; TITLE_TWO (load more) fetches only the business list. The business request reads
 * the shared state mPage, mClassId, mDistance, mOrder and the stored coordinates. changeMaskView
 * and notifyTypeDataSetChanged keep the tab selection, the popup option list and the sticky tab
 * bar in step.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.callback.view.OnItemClickListener;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.commonlib.util.NetHelperUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.liaoinstan.springview.widget.SpringView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.HomePageAdapter;
import com.lorrilio.lifes.talvolix.adapter.TestHomeAdapter;
import com.lorrilio.lifes.talvolix.entity.HomeData;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AdvertiseArrBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.BusinessInfoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.IDNameBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.BusinessListRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.ClassListRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.BusinessListDataBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.ClassListDataBean;
import com.lorrilio.lifes.talvolix.override.callback.view.LocationCallback;
import com.lorrilio.lifes.talvolix.override.helper.BDLocationHelper;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.MultipleActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.PreferentialNewActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.VipStoreActivity;
import com.lorrilio.lifes.talvolix.override.ui.adapter.SelectorAdapter;
import com.lorrilio.lifes.talvolix.ui.home.MainActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.HomeWebActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.TestHomeContract;
import com.lorrilio.lifes.talvolix.ui.home.test.TestHomePresenter;
import com.lorrilio.lifes.talvolix.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class HomePageFragment extends BaseFragment implements TestHomeContract.TestHomeView,
        SpringView.OnFreshListener, LocationCallback {

    public LinearLayout mTabll;
    ImageView iv_toTop;
    View tab_mask_ll;
    View tab_divider;
    RecyclerView tab_rv;
    public SmartRefreshLayout refresh_layout;
    public RecyclerView mRecyclerView;
    public List<View> rl_selectors;
    public List<TextView> tv_selectors;
    /**
     * Backing list of the home adapter. A refresh or filter change removes rows of itemType -1 and
     * 4 from it, and the member-days row is put back after each business page.
     */
    private final List<BusinessInfoBean> mBusinessInfoBeans = new ArrayList<>();
    private PopupWindow buy_pwp;
    private HomePageAdapter mHomePageAdapter;
    private HomePageAdapter.HomePageStatusListener mHomePageStatusListener;
    /**
     * These flags are set before a smooth scroll, and the scroll listener reads and clears them
     * once the list becomes idle; mToPosition is the target of the second scroll pass.
     */
    private boolean mShouldScroll, mShouldScrollHome;
    private int mToPosition;
    /**
     * The height of one popup row in pixels; together with SCREEN_HEIGHT, the second value of the
     * display metrics array, it caps the height of the popup list.
     */
    private final float SELECTOR_HEIGHT = SystemHelper.getDimension(R.dimen.dp_40);
    private final int SCREEN_HEIGHT = SystemHelper.getDisplayMetrics()[1];
    private SelectorAdapter mSelectorAdapter;
    private final List<IDNameBean> mSelectorBeans = new ArrayList<>();
    /**
     * The TITLE values serve both as tab indexes and as load types: TITLE_ONE is a refresh,
     * TITLE_TWO is a load-more, and TITLE_THREE is a filter change.
     */
    private final int TITLE_ONE = 0x00, TITLE_TWO = 0x01, TITLE_THREE = 0x02;
    /**
     * The TYPE values choose which option list fills the popup (classes, distances, orders). They
     * equal the tab index that a tab click reads from its tag.
     */
    private final int TYPE_1 = 0x00, TYPE_2 = 0x01, TYPE_3 = 0x02;
    //定位回调
    private LocationCallback mLocationCallback = this;
    private TestHomeAdapter mAdapter;
    private TestHomePresenter mPresenter;
    private List<String> mDataList = new ArrayList<>();
    private List<String> imgList = new ArrayList<>();
    private String saveOrder;
    private String saveBuy;

    private String leftServerId;
    private String rightServerId;
    private double mLatitude, mLongitude;
    private String serverId;
    private String serverSmallId;
    private String plate_number;
    private String tel;
    private String mCityName;
    private int is_dicount;
    private int mClassId;//类型
    private String mDistance = "0";//距离
    private String mOrder = "0";//排序类型
    private boolean hasLocation = true;
    private int mPage = 1;//页码
    /**
     * Option lists for the three tabs. Each class-list response replaces them, except a response
     * to a filter change.
     */
    private final List<IDNameBean> mDists = new ArrayList<>();
    private final List<IDNameBean> mOrders = new ArrayList<>();
    private final List<IDNameBean> mClassNames = new ArrayList<>();
    /**
     * Member-days row built from the latest class-list response; it stays null until a response
     * includes member days.
     */
    private BusinessInfoBean mMemberDaysBean;
    private LoadingDialog dialog1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // The layout is inflated through the base class with the host activity as the context, and
        // later helpers use that mContext.
        return getMyRootView(inflater, R.layout.test_home_frag_layout, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setStatusColor("#00000000");
        // Fills mDataList with five empty strings before any data arrives.
        for (int index = 0; index < 5; index++) {
            mDataList.add("");
        }
        // The loading dialog, the list and the selector must be set up before the first load,
        // because the load callbacks use refresh_layout, mTabll, mHomePageAdapter and
        // mSelectorAdapter.
        initLoadingDialog();
        //初始化主页面
        initSettingHome();
        //初始化筛选器选择材料
        initSettingSelector();
        // The city sent with the class-list request comes from prefs and falls back to a fixed
        // default name.
        mCityName = String.valueOf(SPUtil.get(mContext, "city", "平顶山"));
        // The first load runs as a refresh, so it uses page 1 and fetches the class list.
        checkNetAndLocation(TITLE_ONE, mLocationCallback);
    }

    @Override
    public int netType() {
        // A result of 0 means no network to checkNetAndLocation.
        return NetHelperUtil.getNetWorkType(mContext);
    }

    public void initLoadingDialog() {
        // The dialog is created once and cannot be cancelled; showProgress, hideProgress and
        // onDestroy all use this one instance.
        dialog1 = new LoadingDialog.Builder(getActivity()).setMessage("加载中...").setCancelable(false).create();
    }

    public void dismiss() {
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Requests the class list for mCityName with the user ids and token. A successful reply first
     * starts the business request with the same type, then stores the class data on the first row.
     * Unless the type is TITLE_THREE, it also refreshes the tab option lists and the member-days
     * row. Completion and error both stop the refresh and load-more animations and hide the sticky
     * tab bar.
     */
    private void queryClassList(final int type) {
        HuiApplication instance = HuiApplication.getInstance();
        ApiService.queryClassList(new Observer<ClassListRespBean>() {
            @Override
            public void onCompleted() {
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                mTabll.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                mTabll.setVisibility(View.GONE);
            }

            @Override
            public void onNext(ClassListRespBean classListRespBean) {
                // A null reply skips all handling and is only logged.
                if (null != classListRespBean) {
                    if (classListRespBean.isSuccessful()) {
                        // The business request starts before this reply is applied, so a failure
                        // while applying the class data below does not stop the business list from
                        // loading.
                        queryBusinessList(type);
                        ClassListDataBean classListDataBean = classListRespBean.data;
                        try {
                            //添加分类
                            BusinessInfoBean businessInfoBean = mBusinessInfoBeans.get(0);
                            businessInfoBean.classListDataBean = classListDataBean;
                            // A filter change keeps the existing option lists and member-days row,
                            // so options already marked as selected are not replaced.
                            if (TITLE_THREE != type) {
                                if (null != classListDataBean) {
                                    if (null != classListDataBean.className) {
                                        mClassNames.clear();
                                        mClassNames.addAll(classListDataBean.className);
                                    }
                                    if (null != classListDataBean.dist) {
                                        mDists.clear();
                                        mDists.addAll(classListDataBean.dist);
                                    }
                                    if (null != classListDataBean.orderArr) {
                                        mOrders.clear();
                                        mOrders.addAll(classListDataBean.orderArr);
                                    }
                                    if (null != classListDataBean.memberDays) {
                                        // The member-days row (itemType 4) is appended only if the
                                        // list does not already end with one, otherwise that row is
                                        // replaced, so repeated refreshes add no duplicate row.
                                        mMemberDaysBean = new BusinessInfoBean(4, classListDataBean.memberDays);
                                        if (mBusinessInfoBeans.isEmpty() ||
                                                4 != mBusinessInfoBeans.get(mBusinessInfoBeans.size() - 1).itemType) {
                                            mBusinessInfoBeans.add(mMemberDaysBean);
                                        } else {
                                            mBusinessInfoBeans.set(mBusinessInfoBeans.size() - 1, mMemberDaysBean);
                                        }
                                    }
                                }
                            }
                            // If mBusinessInfoBeans is empty, get(0) above throws, the catch logs
                            // it, and this notify is skipped.
                            mHomePageAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            Log.e(e.toString());
                            e.printStackTrace();
                        }
                        try {
                            // Refills the popup with class options without opening it, because
                            // false stops changeMaskView. Its own try keeps a failure here apart
                            // from the list update above.
                            notifyTypeDataSetChanged(TYPE_1, false);
                        } catch (Exception e) {
                            Log.e(e.toString());
                            e.printStackTrace();
                        }
                    } else {
                        // Replies with a non-success code go to the shared status handler.
                        StatusHandler.statusCodeHandler(mContext, classListRespBean);
                    }
                    Log.e("Successful -> ", classListRespBean.isSuccessful());
                }
                Log.e("Response -> ", classListRespBean);
            }
        }, instance.getUserId_2(), instance.getzUserId(), instance.getTocken(), mCityName);
    }

    /**
     * Requests one page of businesses. The page, class, order, distance and coordinates are read
     * when this call is made, so a location saved just before by storeLocation is included.
     */
    private void queryBusinessList(final int type) {
        HuiApplication instance = HuiApplication.getInstance();
        ApiService.queryBusinessList(new Observer<BusinessListRespBean>() {
            @Override
            public void onCompleted() {
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                mTabll.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                // onLoadmore has already advanced mPage, so a failed page moves it back and the
                // next load-more asks for the same page: going from 2 to 3 and failing returns
                // mPage to 2.
                if (TITLE_TWO == type) {
                    mPage--;
                }
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                mTabll.setVisibility(View.GONE);
            }

            @Override
            public void onNext(BusinessListRespBean businessListRespBean) {
                if (null != businessListRespBean) {
                    if (businessListRespBean.isSuccessful()) {
                        BusinessListDataBean businessListDataBean = businessListRespBean.data;
                        // A refresh or filter change removes the old rows of itemType -1 and 4
                        // before the new page is added; rows of any other type stay, such as the
                        // first row that holds the class data.
                        if ((type == TITLE_ONE || TITLE_THREE == type) && !mBusinessInfoBeans.isEmpty()) {
                            //移除
                            int index = 0;
                            // The index moves on only when no row was removed, so runs of matching
                            // rows are all removed. For example, types [0,-1,-1,1]: the first -1
                            // is removed, the index stays at 1, the second -1 is removed, and
                            // [0,1] is left. The isEmpty check above ensures the first get is in
                            // range.
                            do {
                                int itemType = mBusinessInfoBeans.get(index).itemType;
                                if (-1 == itemType || 4 == itemType) {
                                    mBusinessInfoBeans.remove(index);
                                } else {
                                    index++;
                                }
                            } while (index < mBusinessInfoBeans.size());
                        }
                        if (null != businessListDataBean) {
                            List<BusinessInfoBean> businessInfoBeans = businessListDataBean.bussiness_info;
                            if (null != businessInfoBeans && !businessInfoBeans.isEmpty()) {
                                //添加列表
                                mBusinessInfoBeans.addAll(businessInfoBeans);
                            }
                        }
                        //添加到尾部
                        mBusinessInfoBeans.remove(mMemberDaysBean);
                        // Taking the member-days row out before adding it again moves it after the
                        // page just appended. If mMemberDaysBean is null, no member-days row is
                        // added.
                        if (null != mMemberDaysBean) {
                            //添加会员折扣
                            mBusinessInfoBeans.add(mMemberDaysBean);
                        }
                        mHomePageAdapter.notifyDataSetChanged();
                    } else {
                        // A reply with a non-success code rolls a load-more page back, just as an
                        // error does.
                        if (TITLE_TWO == type) {
                            mPage--;
                        }
                        StatusHandler.statusCodeHandler(mContext, businessListRespBean);
                    }
                    Log.e("Successful -> ", businessListRespBean.isSuccessful());
                }
                Log.e("Response -> ", businessListRespBean);
            }
        }, instance.getUserId_2(), instance.getzUserId(), instance.getTocken(),
                mPage, mClassId, mOrder, mDistance, mLongitude, mLatitude);
    }

    /**
     * Entry point of every load. With no network it shows a message, reports failure and stops the
     * refresh animations at once. If the GPS provider is off, it asks the user to open location
     * settings: confirming opens the settings screen with request code 0x03E7, and cancelling
     * reports failure. Otherwise it requests a location. Any exception thrown here, such as from a
     * null LocationManager, is reported as failure.
     */
    public void checkNetAndLocation(final int type, final LocationCallback callback) {
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
            callback.failure(type);
            refresh_layout.finishRefresh();
            refresh_layout.finishLoadMore();
            mTabll.setVisibility(View.GONE);
        } else {
            try {
                LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("通知")
                            .setMessage("请开启定位服务")
                            .setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivityForResult(intent, 0x03E7);
                                    dialog.dismiss();
                                }
                            }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            callback.failure(type);
                        }
                    }).setCancelable(false).show();
                } else {
                    queryLocationPosition(type, callback);
                }
            } catch (Exception e) {
                callback.failure(type);
                Log.e(e.toString());
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the location settings screen starts a first-page refresh for any result
        // code, and requests the location directly without checking the network or GPS again.
        if (0x03E7 == requestCode) {
            mPage = 1;
            queryLocationPosition(TITLE_ONE, mLocationCallback);
        }
    }

    private void queryLocationPosition(final int type, final LocationCallback callback) {
        // Asks the location helper for one location. A null result reports failure with a message;
        // any other result goes to the callback, and storeLocation later decides whether it counts
        // as a fix.
        BDLocationHelper.getInstance().requestLocation(new BDLocationHelper.BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (null == bdLocation) {
                    callback.failure(type);
                    showToast("定位失败,请检查权限是否打开");
                } else {
                    callback.successful(type, bdLocation);
                }
            }
        });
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
    public void showInfo(String info) {
        // One exact token-expiry message clears the stored token and user id and opens the login
        // screen; any other text is shown as a toast.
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
    public void showData(HomeData data) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The transparent status colour is set again each time the fragment is shown or hidden, as
        // it is in onActivityCreated.
        setStatusColor("#00000000");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismiss();
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        checkNetAndLocation(TITLE_ONE, mLocationCallback);
    }

    @Override
    public void onLoadmore() {
        // The page moves forward before the request; queryBusinessList moves it back if the page
        // fails.
        mPage++;
        checkNetAndLocation(TITLE_TWO, mLocationCallback);
    }

    /**
     * Brings position to the top of the list in one of three ways, depending on where it lies
     * relative to the visible rows. A target past the last visible row needs two passes:
     * smoothScrollToPosition only brings it into view at the bottom, so the target is saved and
     * mShouldScroll makes the idle-state listener run this method again.
     */
    private void smoothMoveToPosition(final RecyclerView recyclerView, final int position) {
        if (null == recyclerView) return;
        // 第一个可见位置
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // Inside the visible range, the row's child index is position minus firstItem. For
            // example, with first visible 10 and target 13, child 3's top offset is scrolled away
            // so that row reaches the top.
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            recyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            // 记录需要滑动的新位置,要在onScrollStateChanged方法里执行第二次滑动
            mShouldScroll = true;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Both views that the view binder wires to onClick arrive here.
            case R.id.iv_toTop:
                smoothMoveToPosition(mRecyclerView, 0);
                break;
            case R.id.tab_mask_ll:
                // A tap on the dim mask closes the popup and also clears the tab selection.
                changeMaskView(View.GONE, TITLE_TWO);
                break;
            default:
                break;
        }
    }

    /**
     * Shows or hides the popup as a group (mask, divider, option list and sticky tab bar) and
     * passes the change to a hosting MainActivity. TITLE_TWO also deselects every tab, resets the
     * adapter's header tabs and sets the arrows to down; the other types leave the selection as it
     * is. The views change only when the visibility differs from the mask's, so repeated calls do
     * not notify the activity again.
     */
    public void changeMaskView(int visibility, int type) {
        if (TITLE_TWO == type) {
            for (View view : rl_selectors) {
                view.setSelected(false);
            }
            if (null != mHomePageStatusListener) {
                mHomePageStatusListener.reset();
            }
            setSelectorCompoundDrawable();
        }
        if (tab_mask_ll.getVisibility() != visibility) {
            tab_mask_ll.setVisibility(visibility);
            tab_divider.setVisibility(visibility);
            tab_rv.setVisibility(visibility);
            mTabll.setVisibility(visibility);
            if (mContext instanceof MainActivity) {
                ((MainActivity) mContext).changeMaskView(visibility, 2);
            }
        }
    }

    private void initSettingSelector() {
        // Sets a translucent black backdrop behind the popup list.
        tab_mask_ll.setBackgroundDrawable(new ColorDrawable(0x20000000));
        tab_rv.setItemAnimator(null);
        tab_rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter shares mSelectorBeans, so notifyTypeDataSetChanged refills that list in
        // place and then notifies the adapter.
        tab_rv.setAdapter(mSelectorAdapter = new SelectorAdapter(mContext, tab_rv, mSelectorBeans));
        mSelectorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                changeMaskView(View.GONE, TITLE_THREE);
                IDNameBean idNameBean = mSelectorBeans.get(position);
                for (int index = 0; index < rl_selectors.size(); index++) {
                    if (rl_selectors.get(index).isSelected()) {
                        try {
                            switch (index) {
                                case TITLE_ONE:
                                    // A non-numeric id makes Integer.valueOf throw. The catch logs
                                    // it and leaves mClassId unchanged, and finally still reloads
                                    // page 1 as a filter change.
                                    mClassId = Integer.valueOf(idNameBean.id);
                                    break;
                                case TITLE_TWO:
                                    mDistance = idNameBean.id;
                                    break;
                                case TITLE_THREE:
                                    mOrder = idNameBean.id;
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            Log.e(e.toString());
                            e.printStackTrace();
                        } finally {
                            mPage = 1;
                            checkNetAndLocation(TITLE_THREE, mLocationCallback);
                        }
                        // The tab label shows the chosen name with a down arrow, and the adapter's
                        // header copy of the tabs is updated through the status listener.
                        ViewHelper.setDrawable(tv_selectors.get(index), R.mipmap.arrow_down);
                        tv_selectors.get(index).setText(idNameBean.name);
                        if (null != mHomePageStatusListener) {
                            mHomePageStatusListener.update(index, idNameBean.name);
                        }
                        // Only the first selected tab takes the choice.
                        break;
                    }
                }
                Log.e(idNameBean);
            }
        });
    }

    private void initSettingHome() {
        // The pull and load-more callbacks follow the same path as onRefresh and onLoadmore.
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPage++;
                checkNetAndLocation(TITLE_TWO, mLocationCallback);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPage = 1;
                checkNetAndLocation(TITLE_ONE, mLocationCallback);
            }
        });
        mRecyclerView.setItemAnimator(null);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mHomePageAdapter = new HomePageAdapter(mContext, mBusinessInfoBeans));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // The list's first row counts as the header: while it is the first visible row, the
            // sticky tab bar is hidden.
            private final int DEFAULT_POSITION = 1;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, a pending second pass from smoothMoveToPosition runs
                // first. Otherwise, a pending header-title tap shows the sticky tab bar and clicks
                // the tab whose index was saved on the list's tag, which opens that tab's popup.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mShouldScroll) {
                        mShouldScroll = false;
                        smoothMoveToPosition(mRecyclerView, mToPosition);
                    } else if (mShouldScrollHome) {
                        mShouldScrollHome = false;
                        mTabll.setVisibility(View.VISIBLE);
                        Object tag = mRecyclerView.getTag(R.id.tag_key);
                        if (tag instanceof Integer) {
                            rl_selectors.get((int) tag).performClick();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // If the first visible position is 0, or -1 with no rows, the tab bar and the top
                // button are hidden; at position 3 both are shown.
                mTabll.setVisibility(DEFAULT_POSITION > linearLayoutManager.findFirstVisibleItemPosition() ? View.GONE : View.VISIBLE);
                iv_toTop.setVisibility(mTabll.getVisibility());
            }
        });
        mHomePageAdapter.setOnHomePageListener(new HomePageAdapter.HomePageListener() {
            @Override
            public void notifySetChanged(HomePageAdapter.HomePageStatusListener listener) {
                // The adapter hands over its status listener, which is later used to reset or
                // relabel the header tabs.
                mHomePageStatusListener = listener;
            }

            @Override
            public void onClickHead(int itemType, String url) {
                try {
                    if (!TextUtils.isEmpty(url)) {
                        // A link that starts with "http" opens the web page. The word "seckill"
                        // opens the preferential page. Any other value is treated as a class id: a
                        // matching entry in mClassNames supplies the name extra, and with no match
                        // only the id is sent.
                        if (url.startsWith("http")) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, HomeWebActivity.class);
                            intent.putExtra("url", url);
                            startActivity(intent);
                        } else if (TextUtils.equals("seckill", url)) {
                            toActivity(PreferentialNewActivity.class);
                        } else {
                            Intent intent = new Intent(mContext, MultipleActivity.class);
                            for (IDNameBean item : mClassNames) {
                                if (TextUtils.equals(url, item.id)) {
                                    intent.putExtra("name", item.name);
                                    break;
                                }
                            }
                            intent.putExtra("id", url);
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    Log.e(e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onClickAdvertise(AdvertiseArrBean advertiseArrBean) {
                if (null != advertiseArrBean) {
                    DispatchPage.dispatchPage(mContext, advertiseArrBean, new String[]{HomePageFragment.class.getSimpleName()});
                }
            }

            @Override
            public void onClickTitle(int position, int type) {
                // The flag and the tag are set before scrolling so that the idle-state handler
                // opens tab type once the title reaches the top.
                mShouldScrollHome = true;
                mRecyclerView.setTag(R.id.tag_key, type);
                smoothMoveToPosition(mRecyclerView, position);
            }

            @Override
            public void onClickContent(View view, int postion) {
                // The adapter position is used directly as an index into mBusinessInfoBeans, so
                // adapter positions must match list indexes.
                BusinessInfoBean businessInfoBean = mBusinessInfoBeans.get(postion);
                toActivity(VipStoreActivity.class, new String[]{businessInfoBean.business_userid}, new String[]{"storeId"});
            }
        });
        for (int index = 0; index < rl_selectors.size(); index++) {
            View view = rl_selectors.get(index);
            // Each tab's list index is stored as its tag; the click handler reads it and passes it
            // on as the TYPE of option list.
            view.setTag(R.id.tag_key, index);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the already selected tab while the popup is open closes it. Any
                    // other tap selects only this tab and refills and opens the popup, since no
                    // movePosition argument means open.
                    if (View.VISIBLE == tab_rv.getVisibility() && v.isSelected()) {
                        v.setSelected(false);
                        changeMaskView(View.GONE, TITLE_TWO);
                    } else {
                        for (int index = 0; index < rl_selectors.size(); index++) {
                            View view = rl_selectors.get(index);
                            view.setSelected(v == view);
                        }
                        notifyTypeDataSetChanged((int) v.getTag(R.id.tag_key));
                    }
                    setSelectorCompoundDrawable();
                }
            });
        }
    }

    private void setSelectorCompoundDrawable() {
        // The selected tab gets an up arrow and the others a down arrow; tv_selectors must be in
        // the same order as rl_selectors.
        for (int index = 0; index < rl_selectors.size(); index++) {
            ViewHelper.setDrawable(tv_selectors.get(index), rl_selectors.get(index).isSelected() ?
                    R.mipmap.arrow_up : R.mipmap.arrow_down);
        }
    }

    /**
     * Refills the shared popup list with the options of type, makes sure one option is marked
     * selected, caps the list height, and opens the popup unless false is passed. The height is
     * capped at whole rows within 60% of the screen: with a 2000 px screen and 120 px rows the cap
     * is 10 rows, so 14 options give a 1200 px list and 8 options use wrap content.
     */
    private void notifyTypeDataSetChanged(final int type, final boolean... movePosition) {
        mSelectorBeans.clear();
        switch (type) {
            case TYPE_1:
                mSelectorBeans.addAll(mClassNames);
                break;
            case TYPE_2:
                mSelectorBeans.addAll(mDists);
                break;
            case TYPE_3:
                mSelectorBeans.addAll(mOrders);
                break;
            default:
                break;
        }
        // The loop stops at the first option already marked selected. If none is marked, the first
        // option is marked; an empty list leaves nothing marked.
        boolean selectorBeansState = false;
        for (IDNameBean idNameBean : mSelectorBeans) {
            selectorBeansState = idNameBean.selected;
            if (selectorBeansState) break;
        }
        if (!selectorBeansState && !mSelectorBeans.isEmpty()) {
            mSelectorBeans.get(0).selected = true;
        }
        // 列表高度最多占屏幕的 60%
        tab_rv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                mSelectorBeans.size() > (int) (SCREEN_HEIGHT * 0.6d / SELECTOR_HEIGHT) ?
                        (int) ((int) (SCREEN_HEIGHT * 0.6d / SELECTOR_HEIGHT) * SELECTOR_HEIGHT)
                        : LinearLayout.LayoutParams.WRAP_CONTENT));
        mSelectorAdapter.notifyDataSetChanged();
        // Tab clicks pass no flag and so open the popup; queryClassList passes false to refill the
        // popup without showing it.
        if (0 == movePosition.length || movePosition[0]) changeMaskView(View.VISIBLE, TITLE_THREE);
    }

    @Override
    public void successful(int type, BDLocation bdLocation) {
        // The location is saved before any request is built, because the business request reads
        // mLongitude and mLatitude.
        storeLocation(bdLocation);
        switch (type) {
            case TITLE_ONE:
            case TITLE_THREE:
                queryClassList(type);
                break;
            case TITLE_TWO:
                queryBusinessList(type);
                break;
            default:
                break;
        }
    }

    /**
     * The coordinates go into the fields used by queryBusinessList and into shared prefs. A null
     * or failed location leaves both unchanged.
     */
    private void storeLocation(BDLocation bdLocation) {
        // The city is saved under its own prefs key, but mCityName is not updated here; class-list
        // requests keep the value read in onActivityCreated.
        if (null != bdLocation && BDLocationHelper.isFix(bdLocation)) {
            SharedPrefsHelper.putValue("location_city", bdLocation.getCity());
            SharedPrefsHelper.putValue("location_longitude", mLongitude = bdLocation.getLongitude());
            SharedPrefsHelper.putValue("location_latitude", mLatitude = bdLocation.getLatitude());
        }
    }

    @Override
    public void failure(int type) {

    }
}
