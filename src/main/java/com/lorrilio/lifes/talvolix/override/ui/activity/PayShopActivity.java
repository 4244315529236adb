/*
 * Shows a paged list of shops that offer discounted payment, filtered by category, distance and
 * sort order, and fetches it again whenever a filter changes. init reads the starting filters from
 * the Intent and starts a location check. A successful fix stores the coordinates and calls
 * queryShopList, whose observer hands each response to showData. The first response builds the
 * category tabs and the three popup lists, each with a leading 'all' entry; later responses only
 * replace or append shops. The filter fields mClassId, mDistance, mOrder and mPage are shared
 * state that every tab, popup, refresh and load-more handler rewrites before calling
 * queryShopList.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.MapHelper;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.helper.TipsHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.TestPayAdapter;
import com.lorrilio.lifes.talvolix.adapter.TestPayOptionAdapter;
import com.lorrilio.lifes.talvolix.adapter.TopNearAdapter;
import com.lorrilio.lifes.talvolix.adapter.TopOrderAdapter;
import com.lorrilio.lifes.talvolix.adapter.TopTabAdapter;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CategoryBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.DistBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.OrderArrBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ShopBussinessBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.ShopRespBean;
import com.lorrilio.lifes.talvolix.override.callback.view.LocationCallback;
import com.lorrilio.lifes.talvolix.ui.home.SearchActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.MapActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.TestFavorPayActivity;
import com.lorrilio.lifes.talvolix.utils.SPUtil;
import com.lorrilio.lifes.talvolix.widget.AppBarStateChangeListener;
import com.lorrilio.lifes.talvolix.widget.EnhanceTabLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class PayShopActivity extends BaseActivity implements LocationCallback, AppBarLayout.OnOffsetChangedListener {

    public RelativeLayout mBgRel;
    public ImageView mBackImg;
    public TextView mTitleTv;
    public ImageView mRightImg;
    public List<RelativeLayout> mSeleLayout;
    public List<TextView> mTabTvs;
    public LinearLayout mTabLayout;

    RelativeLayout rlSearch;
    EnhanceTabLayout tabLayout;
    TextView tvTip;
    TextView tvKind;
    View vDivider;
    RecyclerView rvOption;
    RecyclerView rvTop;
    RecyclerView rvMore;
    public LinearLayout ll_nodata;
    SmartRefreshLayout refresh_layout;
    public AppBarLayout mAppBar;

    private TestPayOptionAdapter adapterOption;
    private TestPayAdapter mPayAdapter;
    private TestPayAdapter mTopAdapter;

    /**
     * One-based page sent with each query. Every filter change and pull-refresh resets it to 1,
     * load-more increments it, and a failed load-more steps it back.
     */
    private int mPage = 1;
    /**
     * Category id sent with each query. 0 matches the leading all-categories entry that showData
     * inserts.
     */
    private int mClassId;
    /**
     * An empty string means no sort order, and likewise no distance filter for mDistance. This
     * matches the empty keys of the leading entries in mOrderList and mDistList.
     */
    private String mOrder = "";
    private String mDistance = "";
    private double mLatitude, mLongitude;
    /**
     * Sent to the payment screen as a string extra. It is recomputed on each shop click: 2 when
     * the last response's zz_vip is positive, otherwise 1.
     */
    private int isDiscount = 1;

    private LocationCallback mLocationCallback = this;
    private int isVip;
    private MyHandler handler;
    /**
     * Shared by every instance because it is static. True only while the app bar is collapsed.
     * The app bar listener writes it and MyHandler reads it.
     */
    private static boolean isCollapsed = false;
    /**
     * The values 0, 1 and 2 are the arg1 codes MyHandler switches on. They line up with the header
     * indexes in mTabTvs: category, distance, order.
     */
    private final int TYPE_1 = 0x00000000;
    private final int TYPE_2 = 0x00000001;
    private final int TYPE_3 = 0x00000002;
    /**
     * The header tapped last. The delayed runnable writes it just before sending the message.
     */
    private int clickPosition = -1;
    /**
     * Stays true until the first response is handled. While true, showData builds the filter lists
     * and tabs, and the tab listener ignores selections, so building the tabs issues no queries.
     */
    private boolean first = true;
    /**
     * Set by pull-to-refresh so queryShopList skips the loading dialog. Both observer end
     * callbacks clear it.
     */
    private boolean refresh = false;
    /**
     * The raw classid and order extras, kept so showData can check whether the screen was opened
     * with them.
     */
    private String classidStr = "";
    private String orderStr = "";
    /**
     * Card id sent with each query. It stays "0" when the preference lookup fails.
     */
    private String mCardId = "0";

    @Override
    public int getContentViewId() {
        return R.layout.activity_test_pay;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent.hasExtra("classid")) {
            // The extra is parsed only when non-empty; a non-numeric value throws
            // NumberFormatException here. An absent or empty extra leaves mClassId at 0, which is
            // all categories.
            classidStr = intent.getStringExtra("classid");
            if (!TextUtils.isEmpty(classidStr)) mClassId = Integer.parseInt(classidStr);
        }
        if (intent.hasExtra("order")) {
            orderStr = intent.getStringExtra("order");
            mOrder = orderStr;
        }
        if (intent.hasExtra("distance")) {
            mDistance = intent.getStringExtra("distance");
        }
        // An absent page extra starts the list at page 1.
        mPage =  IntentHelper.getValue(intent,"page",1);
        try {
            mCardId = SPUtil.get("huicardid", "0");
        } catch (Throwable j) {
            Log.e(j);
        }
        // The dialog stays up until failure() or the end of the first query. That first list query
        // is started from successful(), not from init.
        showDialog();
        checkNetAndLocation(0, mLocationCallback);

        initView();
        initData();
    }

    private void initView() {
        setStatusColor("#05c4bf");
        mBgRel.setBackgroundColor(Color.parseColor("#05c4bf"));
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.backarrow));
        mTitleTv.setTextColor(getResources().getColor(R.color.colorWhite));
        mTitleTv.setText(IntentHelper.getValue(getIntent(), "title", "打折买单"));

        // The handler is created here because setOnClick posts to it. It holds the activity only
        // through a WeakReference.
        handler = new MyHandler(new WeakReference<Activity>(this));
        adapterOption = new TestPayOptionAdapter(R.layout.item_test_pay_option, dataOption);
        adapterOption.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The grid lists orderArrTop as sent; an option with an empty key means no order.
                if (!TextUtils.isEmpty(dataOption.get(position).key)) {
                    mTabTvs.get(2).setText(dataOption.get(position).value);
                    mOrder = dataOption.get(position).key;
                } else {
                    mTabTvs.get(2).setText("智能排序");
                    mOrder = "";
                }
                mPage = 1;
                queryShopList();
            }
        });

        rvTop.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the top list moves with the surrounding scrolling
        // layout instead of scrolling on its own.
        rvTop.setNestedScrollingEnabled(false);
        mTopAdapter = new TestPayAdapter(R.layout.item_test_pay, dataTop);
        rvTop.setAdapter(mTopAdapter);

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh = true;
                mPage = 1;
                queryShopList();
            }
        });
        rvMore.setLayoutManager(new LinearLayoutManager(this));
        mPayAdapter = new TestPayAdapter(R.layout.item_test_pay, dataMore);
        rvMore.setAdapter(mPayAdapter);
        // The footer is added but hidden. showData makes it visible once a page comes back short,
        // marking the end of the list.
        mPayAdapter.bindToRecyclerView(rvMore);
        mPayAdapter.disableLoadMoreIfNotFullPage();
        mPayAdapter.openLoadAnimation();
        View overView = getLayoutInflater().inflate(R.layout.item_footer, null);
        mPayAdapter.addFooterView(overView);
        mPayAdapter.getFooterLayout().setVisibility(View.GONE);
        mPayAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                queryShopList();
            }
        });
        mAppBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Any state other than fully collapsed, including mid-drag, counts as not
                // collapsed, so MyHandler opens no popup then.
                if (state == State.EXPANDED) {//展开状态
                    isCollapsed = false;
                } else if (state == State.COLLAPSED) {//折叠状态
                    isCollapsed = true;
                } else {
                    isCollapsed = false;
                }
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (!first) {
                    mTabTvs.get(0).setText(category.get(tab.getPosition()).className);
                    // The tab position indexes category directly, so tab order must match category
                    // order, which showData guarantees by adding tabs in list order.
                    mClassId = Integer.parseInt(category.get(tab.getPosition()).id);
                    mPage = 1;
                    queryShopList();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mTopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child view click opens the map for that shop, but only with a network
                // connection and when the shop has both coordinates. Otherwise it shows a retry
                // message.
                if (netType() == 0) {
                    showToast(StringUtils.getNetString());
                } else if (dataTop != null) {
                    ShopBussinessBean bean = dataTop.get(position);
                    if (bean != null && !TextUtils.isEmpty(bean.longitude) && !TextUtils.isEmpty(bean.latitude)) {
                        double latitude = HuiApplication.getInstance().getLatitude();
                        String dis = String.valueOf(MapHelper.getDistance(HuiApplication.getInstance().getLongitude(), latitude,
                                Double.parseDouble(bean.longitude), Double.parseDouble(bean.latitude)));
                        // This trims the distance string to at most two decimals by cutting, not
                        // rounding. For "3.14159", indexOf(".") is 1, so the end is min(7, 4) = 4
                        // and the result is "3.14". For "3.1", the end is min(3, 4) = 3, so the
                        // string stays "3.1".
                        String distance = dis.substring(0, Math.min(dis.length(), dis.indexOf(".") + 3));
                        // Values and extra keys are parallel arrays, so the map screen reads the
                        // longitude under "lo" and the latitude under "la".
                        toActivity(MapActivity.class, new String[]{bean.longitude, bean.latitude, bean.address, bean.shopsname, distance},
                                new String[]{"lo", "la", "add", "name", "distance"});
                    } else {
                        showToast("请稍后重试");
                    }
                }
            }
        });
        mTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopBussinessBean shopBean = dataTop.get(position);
                String zhifu = shopBean.id;
                String busId = shopBean.business_uid;
                double discount = shopBean.discount;
                // zz_vip from the latest response decides the flag, so it reflects the user's
                // state as of the last fetched page.
                if (isVip > 0) {
                    isDiscount = 2;
                } else {
                    isDiscount = 1;
                }
                toActivity(TestFavorPayActivity.class, new String[]{isDiscount + "", zhifu, busId, shopBean.storeId},
                        new String[]{"isDiscount", "zhifu", "busId", "storeId"});
            }
        });
        mPayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int childPosition) {
                // With no network this returns before reading the shop, unlike the top-list
                // handler, which uses an else-if chain for the same result.
                if (netType() == 0) {
                    showToast(StringUtils.getNetString());
                    return;
                }
                if (dataMore != null) {
                    ShopBussinessBean shopBean = dataMore.get(childPosition);
                    if (shopBean != null && !TextUtils.isEmpty(shopBean.longitude) && !TextUtils.isEmpty(shopBean.latitude)) {
                        double latitude = HuiApplication.getInstance().getLatitude();
                        String dis = String.valueOf(MapHelper.getDistance(HuiApplication.getInstance().getLongitude(), latitude,
                                Double.parseDouble(shopBean.longitude), Double.parseDouble(shopBean.latitude)));

                        String distance = dis.substring(0, Math.min(dis.length(), dis.indexOf(".") + 3));
                        toActivity(MapActivity.class, new String[]{shopBean.longitude, shopBean.latitude, shopBean.address, shopBean.shopsname, distance},
                                new String[]{"lo", "la", "add", "name", "distance"});
                    } else {
                        showToast("请稍后重试");
                    }
                }

            }
        });
        mPayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopBussinessBean shopBean = dataMore.get(position);
                String zhifu = shopBean.id;
                String busId = shopBean.business_uid;
                double discount = shopBean.discount;
                if (isVip > 0) {
                    isDiscount = 2;
                } else {
                    isDiscount = 1;
                }
                toActivity(TestFavorPayActivity.class, new String[]{isDiscount + "", zhifu, busId, shopBean.storeId},
                        new String[]{"isDiscount", "zhifu", "busId", "storeId"});
            }
        });
    }

    /**
     * Does nothing. Collapse tracking comes from the AppBarStateChangeListener registered in
     * initView.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int state) {
    }


    /**
     * Receives every click wired by the view binder and dispatches on the view id.
     */
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.tab_image_back:
                finish();
                break;
            case R.id.one_tab_sele:
                // The app bar is collapsed first, and the popup is requested 300 ms later. This
                // gives the collapse time to finish and set isCollapsed. If it has not finished
                // when the message is handled, no popup opens for that tap.
                mAppBar.setExpanded(false);
                Runnable runnable1 = new Runnable() {
                    @Override
                    public void run() {
                        clickPosition = TYPE_1;
                        // A plain Message with no callback reaches MyHandler.handleMessage, which
                        // reads the header index from arg1.
                        Message message1 = new Message();
                        message1.arg1 = clickPosition;
                        handler.sendMessage(message1);

                    }
                };
                handler.postDelayed(runnable1, 300);
                break;
            case R.id.two_tab_sele:
                mAppBar.setExpanded(false);
                Runnable runnable2 = new Runnable() {
                    @Override
                    public void run() {
                        clickPosition = TYPE_2;
                        Message message2 = new Message();
                        message2.arg1 = clickPosition;
                        handler.sendMessage(message2);
                    }
                };
                handler.postDelayed(runnable2, 300);
                break;
            case R.id.thr_tab_sele:
                mAppBar.setExpanded(false);
                Runnable runnable3 = new Runnable() {
                    @Override
                    public void run() {
                        clickPosition = TYPE_3;
                        Message message3 = new Message();
                        message3.arg1 = clickPosition;
                        handler.sendMessage(message3);
                    }
                };
                handler.postDelayed(runnable3, 300);
                break;
            case R.id.rl_search:
                toActivity(SearchActivity.class, "tag", 1);
                break;
            default:
                break;
        }
    }

    private PopupWindow list_pop;

    /**
     * Creates a new PopupWindow on every call and stores it in list_pop, so dismiss() only reaches
     * the one opened last. Its height wraps the category list, and it drops down below the app
     * bar.
     */
    public void initTabPopUpWindow() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = mLayoutInflater.inflate(R.layout.tab_pop_layout, null);
        RecyclerView all_recy = convertView.findViewById(R.id.all_recy);
        all_recy.setLayoutManager(new LinearLayoutManager(this));
        list_pop = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A translucent background set together with focusable and outside-touchable lets a touch
        // outside the popup, or the back key, close it.
        ColorDrawable bgDrawable = new ColorDrawable(0x20000000);
        list_pop.setBackgroundDrawable(bgDrawable);


        TopTabAdapter adapter = new TopTabAdapter(this);
        all_recy.setAdapter(adapter);
        adapter.setData(category);
        list_pop.setFocusable(true);
        list_pop.setOutsideTouchable(true);
        list_pop.showAsDropDown(mAppBar);

        setPopTextColor(mTabTvs.get(0));
        // A tap on the popup's root, outside the list rows, closes it.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (list_pop != null && list_pop.isShowing()) {
                        list_pop.dismiss();
                    }
                } catch (Exception e) {
                    Log.e(e.toString());
                }

            }
        });
        adapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void setOnItemClickListenter(View view, final int position) {
                // Position 0 is the all-categories entry with id "0" that showData inserts, so
                // choosing it clears the category filter.
                if (position != 0) {
                    mTabTvs.get(0).setText(category.get(position).className);
                    mClassId = Integer.parseInt(category.get(position).id);
                } else {
                    mTabTvs.get(0).setText("全部分类");
                    mClassId = 0;
                }
                // Only one entry is marked selected at a time, so the adapter can highlight the
                // current choice the next time the popup opens.
                for (CategoryBean bean : category) {
                    bean.selected = false;
                }
                category.get(position).selected = true;
                tabLayout.setSelectTab(position);
                mPage = 1;
                queryShopList();
            }
        });
        // Every dismissal, by any path, turns all three header arrows back down. Text colors are
        // changed only by setPopTextColor.
        list_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setDrawableRight(PayShopActivity.this, mTabTvs.get(0), R.mipmap.arrow_down);
                setDrawableRight(PayShopActivity.this, mTabTvs.get(1), R.mipmap.arrow_down);
                setDrawableRight(PayShopActivity.this, mTabTvs.get(2), R.mipmap.arrow_down);
            }
        });
    }


    public void initNearUpWindow() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = mLayoutInflater.inflate(R.layout.tab_pop_layout, null);
        RecyclerView all_recy = convertView.findViewById(R.id.all_recy);
        all_recy.setLayoutManager(new LinearLayoutManager(this));
        // The popup fills the screen below the header strip. For example, a 1920 px screen with a
        // 120 px strip gives a popup 1800 px tall.
        int heightByPX = getResources().getDisplayMetrics().heightPixels - mTabLayout.getHeight();
        list_pop = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, heightByPX);
        ColorDrawable bgDrawable = new ColorDrawable(0x20000000);
        list_pop.setBackgroundDrawable(bgDrawable);

        TopNearAdapter adapter = new TopNearAdapter(this);
        all_recy.setAdapter(adapter);
        adapter.setData(mDistList);
        list_pop.setFocusable(true);
        list_pop.setOutsideTouchable(true);
        list_pop.showAsDropDown(mAppBar);
        setPopTextColor(mTabTvs.get(1));

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (list_pop != null && list_pop.isShowing()) {
                        list_pop.dismiss();
                        setDrawableRight(PayShopActivity.this, mTabTvs.get(1), R.mipmap.arrow_down);
                    }
                } catch (Exception e) {
                    Log.e(e.toString());
                }

            }
        });
        adapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void setOnItemClickListenter(View view, final int position) {
                // Position 0 is the nearby entry with id "" that showData inserts. Other positions
                // send the entry's id as the distance filter.
                if (position != 0) {
                    mTabTvs.get(1).setText(mDistList.get(position).value);
                    mDistance = mDistList.get(position).id;
                } else {
                    mTabTvs.get(1).setText("附近");
                    mDistance = "";
                }
                for (DistBean bean : mDistList) {
                    bean.selected = false;
                }
                mDistList.get(position).selected = true;
                mPage = 1;
                queryShopList();
            }
        });
        list_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setDrawableRight(PayShopActivity.this, mTabTvs.get(0), R.mipmap.arrow_down);
                setDrawableRight(PayShopActivity.this, mTabTvs.get(1), R.mipmap.arrow_down);
                setDrawableRight(PayShopActivity.this, mTabTvs.get(2), R.mipmap.arrow_down);
            }
        });
    }

    public void initOrderUpWindow() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = mLayoutInflater.inflate(R.layout.tab_pop_layout, null);
        RecyclerView all_recy = convertView.findViewById(R.id.all_recy);
        all_recy.setLayoutManager(new LinearLayoutManager(this));
        int heightByPX = getResources().getDisplayMetrics().heightPixels - mTabLayout.getHeight();
        list_pop = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, heightByPX);
        ColorDrawable bgDrawable = new ColorDrawable(0x20000000);
        list_pop.setBackgroundDrawable(bgDrawable);

        TopOrderAdapter adapter = new TopOrderAdapter(this);
        all_recy.setAdapter(adapter);
        adapter.setData(mOrderList);
        list_pop.setFocusable(true);
        list_pop.setOutsideTouchable(true);
        list_pop.showAsDropDown(mAppBar);
        setPopTextColor(mTabTvs.get(2));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (list_pop != null && list_pop.isShowing()) {
                        list_pop.dismiss();
                        setDrawableRight(PayShopActivity.this, mTabTvs.get(2), R.mipmap.arrow_down);
                    }
                } catch (Exception e) {
                    Log.e(e.toString());
                }

            }
        });
        adapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void setOnItemClickListenter(View view, final int position) {
                // Position 0 is the smart-sort entry with key "" that showData inserts. Other
                // positions send the entry's key as the sort order.
                if (position != 0) {
                    mTabTvs.get(2).setText(mOrderList.get(position).value);
                    mOrder = mOrderList.get(position).key;
                } else {
                    mTabTvs.get(2).setText("智能排序");
                    mOrder = "";
                }
                for (OrderArrBean bean : mOrderList) {
                    bean.selected = false;
                }
                mOrderList.get(position).selected = true;
                mPage = 1;
                queryShopList();
            }
        });
        list_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setDrawableRight(PayShopActivity.this, mTabTvs.get(0), R.mipmap.arrow_down);
                setDrawableRight(PayShopActivity.this, mTabTvs.get(1), R.mipmap.arrow_down);
                setDrawableRight(PayShopActivity.this, mTabTvs.get(2), R.mipmap.arrow_down);
            }
        });
    }

    private void reSetTextColor() {
        mTabTvs.get(0).setTextColor(getResources().getColor(R.color.grey_nin));
        mTabTvs.get(1).setTextColor(getResources().getColor(R.color.grey_nin));
        mTabTvs.get(2).setTextColor(getResources().getColor(R.color.grey_nin));
    }

    /**
     * Greys all three headers first, then marks the given one with an up arrow and orange text, so
     * only one header looks active.
     */
    private void setPopTextColor(TextView textView) {
        reSetTextColor();
        setDrawableRight(PayShopActivity.this, textView, R.mipmap.arrow_up);
        textView.setTextColor(getResources().getColor(R.color.orange));

    }

    /**
     * Static, and holds the activity only weakly, so delayed messages posted from setOnClick do
     * not keep a finished activity strongly reachable.
     */
    static class MyHandler extends Handler {
        WeakReference<Activity> mActivity;

        private MyHandler(WeakReference<Activity> activity) {
            this.mActivity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PayShopActivity activity = (PayShopActivity) mActivity.get();
            // arg1 is 0, 1 or 2, matching TYPE_1 to TYPE_3. Any other value, or an app bar that is
            // not collapsed, does nothing.
            int position = msg.arg1;
            // Only show the popups once the app bar has collapsed
            if (isCollapsed) {
                switch (position) {
                    case 0:
                        activity.initTabPopUpWindow();
                        break;

                    case 1:
                        activity.initNearUpWindow();
                        break;

                    case 2:
                        activity.initOrderUpWindow();
                        break;
                }
            }
        }
    }


    /**
     * Closes the latest popup as well as the loading dialog. Both query end callbacks call this,
     * so a popup closes once the query its selection started has finished.
     */
    public void dismiss() {
        if (list_pop != null) {
            list_pop.dismiss();
        }
        dismissDialog();
    }

    /**
     * These three lists are filled once, on the first response, each with an 'all' entry at index
     * 0. category is replaced by the response's own list, and the popups get it through setData
     * each time they open.
     */
    private List<DistBean> mDistList = new ArrayList<>();
    private List<OrderArrBean> mOrderList = new ArrayList<>();
    private List<CategoryBean> category = new ArrayList<>();

    /**
     * These lists back the option grid and the two shop lists. The adapters were built with these
     * same objects, so they must be changed in place with clear and addAll, not reassigned.
     */
    private List<OrderArrBean> dataOption = new ArrayList<>();
    private List<ShopBussinessBean> dataTop = new ArrayList<>();
    private List<ShopBussinessBean> dataMore = new ArrayList<>();

    public void showData(ShopRespBean shopRespBean) {
        // A null response or a response without data is ignored, leaving the current lists and
        // page as they are.
        if (shopRespBean == null || shopRespBean.data == null) {
            return;
        }
        if (first) {
            category = shopRespBean.data.category;
            CategoryBean all = new CategoryBean();
            all.id = "0";
            all.className = "全部分类";
            all.selected = true;
            // This inserts into the response's own category list, so index 0 is the all entry and
            // each server category moves up by one.
            category.add(0, all);
            DistBean bean = new DistBean();
            bean.id = "";
            bean.value = "附近";
            bean.selected = true;
            OrderArrBean orderBean = new OrderArrBean();
            orderBean.key = "";
            orderBean.value = "智能排序";
            orderBean.selected = true;
            List<DistBean> dist = shopRespBean.data.dist;
            List<OrderArrBean> orderArr = shopRespBean.data.orderArr;
            List<OrderArrBean> orderArrTop = shopRespBean.data.orderArrTop;
            mDistList.addAll(dist);
            mDistList.add(0, bean);
            mOrderList.addAll(orderArr);
            mOrderList.add(0, orderBean);
            // Adds one tab per category. The tab whose id equals mClassId, 0 by default, is
            // selected and labelled, and every id must parse as an int.
            for (int i = 0; i < category.size(); i++) {
                CategoryBean categoryBean = category.get(i);
                tabLayout.addTab(categoryBean.className, -1);
                if (mClassId == Integer.parseInt(categoryBean.id)) {
                    tabLayout.setSelectTab(i);
                    mTabTvs.get(0).setText(category.get(i).className);
                }
            }
            // This labels the order header from the order extra by matching its key. If no key
            // matches, the header keeps its layout text.
            if (!TextUtils.isEmpty(mOrder)) {
                for (OrderArrBean orderArrBean : mOrderList) {
                    if (mOrder.equals(orderArrBean.key)) {
                        mTabTvs.get(2).setText(orderArrBean.value);
                        break;
                    }
                }
            } else {
                mTabTvs.get(2).setText("智能排序");
            }

            initMidOption(orderArrTop);
            String topRedBag = shopRespBean.data.topRedBag;
            if (topRedBag != null && !"".equals(topRedBag)) {
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText(topRedBag);
            } else {
                tvTip.setVisibility(View.GONE);
            }
            List<ShopBussinessBean> bussiness = shopRespBean.data.bussiness;
            // The dialog, which finishes the activity when tapped, appears when the first response
            // has no shops and at least one of the classid and order extras was absent or empty.
            if ((bussiness == null || bussiness.size() == 0) && (TextUtils.isEmpty(classidStr) || TextUtils.isEmpty(orderStr))) {
                TipsHelper.showWindow(PayShopActivity.this, "温馨提示", "商家正在上线中，敬请期待！", "好的", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            }


            first = false;
        }
        isVip = shopRespBean.data.zz_vip;

        // Page 1 replaces the shop list and later pages append to it.
        if (mPage == 1) {
            dataMore.clear();
        }
        List<ShopBussinessBean> moreList = shopRespBean.data.bussiness;
        // A missing shop list is treated as an empty page
        if (moreList == null) moreList = new ArrayList<>();
        dataMore.addAll(moreList);
        mPayAdapter.notifyDataSetChanged();

        // A page with fewer than 10 shops is treated as the last one. For example, 7 shops end
        // load-more and show the footer. Exactly 10 completes the load so another page can be
        // requested.
        if (moreList.size() < 10) {
            mPayAdapter.loadMoreEnd(true);
            mPayAdapter.getFooterLayout().setVisibility(View.VISIBLE);
        } else {
            mPayAdapter.loadMoreComplete();
        }

        // An empty list shows the no-data view and hides the top section and footer. The top list
        // is also cleared so stale featured shops do not remain.
        if (dataMore.size() == 0) {
            vDivider.setVisibility(View.GONE);
            tvKind.setVisibility(View.GONE);
            dataTop.clear();
            mTopAdapter.notifyDataSetChanged();
            ll_nodata.setVisibility(View.VISIBLE);
            if (mPayAdapter.getFooterLayout() != null) {
                mPayAdapter.getFooterLayout().setVisibility(View.GONE);
            }
        } else {
            ll_nodata.setVisibility(View.GONE);
            dataTop.clear();
            // Featured shops are replaced from every non-empty response. With none, the divider
            // and heading are hidden.
            List<ShopBussinessBean> topList = shopRespBean.data.bestBussiness;
            if (topList == null || topList.size() == 0) {
                vDivider.setVisibility(View.GONE);
                tvKind.setVisibility(View.GONE);
            } else {
                dataTop.addAll(topList);
            }
            mTopAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs only on the first response. The span count equals the number of options, so all options
     * sit in one row; for example, 4 options give 4 columns.
     */
    private void initMidOption(List<OrderArrBean> orderArr) {
        dataOption.addAll(orderArr);
        rvOption.setLayoutManager(new GridLayoutManager(this, dataOption.size()));
        rvOption.setAdapter(adapterOption);
        adapterOption.notifyDataSetChanged();
        tvKind.setText("离我最近");
    }

    private void initData() {

    }

    public void showInfo(String info) {
        // Only this exact token-expired message clears the stored token and user id and opens
        // login. Any other message is just shown as a toast.
        if (info.equals("token过期")) {
            showToast("token过期，请重新登录！");
            HuiApplication.getInstance().setTocken(null);
            HuiApplication.getInstance().setzUserId(null);
            toActivity(LoginActivity.class);
        } else {
            showToast(info);
        }
    }

    /**
     * Stores the fix for later queries and starts the first list load. Every later query reuses
     * these coordinates.
     */
    @Override
    public void successful(int loc_type, BDLocation bdLocation) {
        mLongitude = bdLocation.getLongitude();
        mLatitude = bdLocation.getLatitude();
        queryShopList();
    }

    private void queryShopList() {
        // The loading dialog appears only for the first page of a query that is not a
        // pull-refresh. Load-more relies on the adapter's own loading view instead.
        if (!refresh) {
            if (mPage == 1) {
                showDialog();
            }
        }
        HuiApplication instance = HuiApplication.getInstance();
        // Each call reads the current values of every filter field, so handlers must update mPage
        // and the filters before calling this.
        ApiService.queryPayShopList(new Observer<ShopRespBean>() {
            @Override
            public void onCompleted() {
                // Both end paths close the dialog and popup, stop the refresh animation and clear
                // refresh, so the next query shows its dialog again.
                dismiss();
                refresh_layout.finishRefresh();
                refresh = false;
            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more steps the page back, so the next load-more asks for it again.
                if (mPage > 1) {
                    mPage--;
                    mPayAdapter.loadMoreFail();
                }
                dismiss();
                refresh_layout.finishRefresh();
                refresh = false;
            }

            @Override
            public void onNext(ShopRespBean bean) {
                showData(bean);
            }
        }, instance.getUserId_2(), instance.getzUserId(), instance.getTocken(), mPage, mClassId, mOrder, mDistance, mLongitude, mLatitude, mCardId);
    }

    /**
     * A failed location check only closes the dialog. No list query is made, so the list stays
     * empty.
     */
    @Override
    public void failure(int loc_type) {
        dismiss();
    }

    public void setDrawableRight(Context context, TextView tv, int resId) {
        Drawable drawableRight = context.getResources().getDrawable(resId);
        if (drawableRight != null) {
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size first; without bounds the arrow would have no size.
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            tv.setCompoundDrawables(null, null, drawableRight, null);
        }
    }
}
