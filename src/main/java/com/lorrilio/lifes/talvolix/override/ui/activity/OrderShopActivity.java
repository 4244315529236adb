/*
 * Shows a two-part list of shops for the user's location, filtered by category and by near and
 * popular tabs, with pull-to-refresh and paged load-more. Once a location fix arrives through
 * successful, queryShopList sends the page, class id, tab flags and coordinates to ApiService, and
 * showData fills the top list from bestShop and the paged list from shopList. Each of the three
 * tabs first collapses the app bar, then after 300 ms posts its index to MyHandler. MyHandler acts
 * only while the static isExpanded flag is true, and the app-bar listener sets that flag true only
 * in the collapsed state. Tab 0 opens a category popup whose picks reset paging and query again,
 * and mPage, mClassId, mNear and mPopular are the shared request state that every path edits
 * before calling queryShopList.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.network.helper.TipsHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.TestOrderAdapter;
import com.lorrilio.lifes.talvolix.adapter.TopTabAdapter;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CategoryBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ShopBussinessBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.ShopOrderRespBean;
import com.lorrilio.lifes.talvolix.override.callback.view.LocationCallback;
import com.lorrilio.lifes.talvolix.ui.home.WebLoadActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.TestTodayOrderSearchActivity;
import com.lorrilio.lifes.talvolix.widget.AppBarStateChangeListener;
import com.lorrilio.lifes.talvolix.widget.MyItemDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class OrderShopActivity extends BaseActivity implements LocationCallback, AppBarLayout.OnOffsetChangedListener
{

    public RelativeLayout    mBgRel;
    public TextView          mTitleTv;
    public ImageView         mRightImg;
    public ImageView         mBackImg;
    RelativeLayout           rlSearch;
    RecyclerView             rvTop;
    RecyclerView             rvMore;
    public LinearLayout      ll_nodata;
    public LinearLayout      list_layout;
    public AppBarLayout      mAppBar;
    public LinearLayout      mTabLayout;
    SmartRefreshLayout       refresh_layout;
    public List<RelativeLayout> mSeleLayout;
    public List<TextView>       mTabTvs;

    /**
     * 1-based page number sent with each query. It is reset to 1 by a refresh, a tab or a category
     * change, raised by load-more, and stepped back after a failed load-more.
     */
    private        int           mPage        = 1;
    private        int           mClassId;
    /**
     * Sent as the popular and near flags; the tab handler sets one of them to "1" and the other to
     * "0".
     */
    private        String        mPopular     = "0";
    private        String        mNear        = "0";
    /**
     * Passed to checkNetAndLocation so that this activity's successful and failure methods receive
     * the location result.
     */
    private LocationCallback             mLocationCallback = this;
    /**
     * Base tab index: 0, 1 and 2 are the category, near and popular tabs, in the order of mTabTvs.
     */
    private final int                    TYPE_1            = 0;
    private       MyHandler              handler;
    private       TestOrderAdapter       mTopAdapter;
    private       TestOrderAdapter       mMoreAdapter;
    private       double                 mLongitude;
    private       double                 mLatitude;
    /**
     * Last tab index sent to MyHandler; it stays -1 until a tab is tapped.
     */
    private       int                    clickPosition     = -1;
    private       PopupWindow            list_pop;
    /**
     * Cleared after the first response, so that the category list and the empty-shop prompt are
     * handled only once.
     */
    private       boolean                first             = true;
    /**
     * True during a pull-to-refresh so that queryShopList skips the blocking dialog; it is cleared
     * when the request ends, whether it succeeds or fails.
     */
    private       boolean                refresh           = false;
    /**
     * Category entries for the popup. The first response replaces the list with the server's list,
     * and showData inserts an entry with id "0" at index 0.
     */
    private       List<CategoryBean>     category          = new ArrayList<>();
    private       List<ShopBussinessBean> dataTop          = new ArrayList<>();
    private       List<ShopBussinessBean> dataMore         = new ArrayList<>();

    @Override
    public void init()
    {
        // Intent extras seed the request state, and the defaults match the field initialisers.
        Intent intent = getIntent();
        mPage = IntentHelper.getValue(intent, "page", 1);
        mClassId = IntentHelper.getValue(intent, "class_id", 0);
        mPopular = IntentHelper.getValue(intent, "popular", "0");
        mNear = IntentHelper.getValue(intent, "near", "0");
        // The shop query waits for the location: successful stores the coordinates and makes the
        // first queryShopList call.
        checkNetAndLocation(0, mLocationCallback);
        initView();
        initData();
    }

    @Override
    public int getContentViewId()
    {

        return R.layout.activity_test_order;
    }

    /**
     * Static, so shared by every instance. It is true only while the app bar is collapsed, which
     * is the state MyHandler requires before it acts on a tab.
     */
    private static boolean isExpanded = false;

    private void initView()
    {
        setStatusColor("#8269FF");
        mBgRel.setBackgroundColor(Color.parseColor("#8269FF"));
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.backarrow));
        mTitleTv.setTextColor(getResources().getColor(R.color.colorWhite));
        mTitleTv.setText("猜您点餐");

        // The handler reaches the activity only through a weak reference.
        handler = new MyHandler(new WeakReference<Activity>(this));
        rvTop.setLayoutManager(new LinearLayoutManager(this));
        rvTop.setNestedScrollingEnabled(false);
        mTopAdapter = new TestOrderAdapter(R.layout.test_today_food_item_layout, dataTop);
        rvTop.setAdapter(mTopAdapter);
        rvTop.addItemDecoration(new MyItemDecoration(0, 0, 0, 2));

        refresh_layout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                // A refresh restarts at page 1 and sets refresh so that no blocking dialog is
                // shown; showData then clears dataMore before adding the new page.
                refresh = true;
                mPage = 1;
                queryShopList();
            }
        });

        rvMore.setLayoutManager(new LinearLayoutManager(this));
        mMoreAdapter = new TestOrderAdapter(R.layout.test_today_food_item_layout, dataMore);
        rvMore.setAdapter(mMoreAdapter);
        rvMore.addItemDecoration(new MyItemDecoration(0, 0, 0, 2));
        // Load-more on this adapter works against the RecyclerView it is bound to;
        // disableLoadMoreIfNotFullPage keeps load-more from firing when the first page does not
        // fill the list.
        mMoreAdapter.bindToRecyclerView(rvMore);
        mMoreAdapter.disableLoadMoreIfNotFullPage();
        mMoreAdapter.openLoadAnimation();
        View footView = getLayoutInflater().inflate(R.layout.item_footer, null);
        mMoreAdapter.addFooterView(footView);
        // The footer starts hidden. showData shows it only after the last page has arrived and at
        // least five shops are listed.
        mMoreAdapter.getFooterLayout().setVisibility(View.GONE);
        mMoreAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener()
        {
            @Override
            public void onLoadMoreRequested()
            {
                // Load-more asks for the next page. If that request fails, onError steps mPage
                // back so the next attempt repeats the same page.
                mPage++;
                queryShopList();
            }
        });
        mAppBar.addOnOffsetChangedListener(new AppBarStateChangeListener()
        {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state)
            {
                // Only the collapsed state sets isExpanded true; the expanded state and any
                // in-between state set it false.
                if (state == State.EXPANDED)
                {
                    isExpanded = false;
                }
                else if (state == State.COLLAPSED)
                {
                    isExpanded = true;
                }
                else
                {
                    isExpanded = false;
                }
            }
        });
        mTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // values and keys are parallel arrays: each value, taken from the tapped shop, is
                // passed under the key at the same index.
                String[] values = new String[]{
                        dataTop.get(position).channel_id,
                        dataTop.get(position).dinnerc_id,
                        dataTop.get(position).classId,
                        dataTop.get(position).busId
                };
                String[] keys = new String[]{
                        "channel_id",
                        "dinnerc_id",
                        "classId",
                        "busId"
                };
                toActivity(WebLoadActivity.class, values, keys);
            }
        });
        mMoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // This uses the same parallel key and value layout as the top list, but reads from
                // dataMore, so the position must index the paged list.
                String[] values = new String[]{
                        dataMore.get(position).channel_id,
                        dataMore.get(position).dinnerc_id,
                        dataMore.get(position).classId,
                        dataMore.get(position).busId
                };
                String[] keys = new String[]{
                        "channel_id",
                        "dinnerc_id",
                        "classId",
                        "busId"
                };
                toActivity(WebLoadActivity.class, values, keys);
            }
        });
    }

    private void initData()
    {
        // The dialog opened here stays up until the first query ends and its callback calls
        // dismiss.
        showDialog();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i)
    {

    }

    /**
     * Closes the category popup, if one was ever created, and the loading dialog. It runs when
     * every query ends, so picking a category closes the popup once the request for that category
     * finishes.
     */
    public void dismiss()
    {
        if (list_pop != null)
        {
            list_pop.dismiss();
        }
        dismissDialog();
    }

    /**
     * A new popup is inflated each time tab 0 is handled. It drops down under the app bar and
     * lists category, which showData fills on the first response.
     */
    public void initTabPopUpWindow()
    {
        View popUpViews = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.tab_pop_layout, null);
        RecyclerView mRecyclerView = popUpViews.findViewById(R.id.all_recy);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        list_pop = new PopupWindow(popUpViews, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(0x20000000);
        list_pop.setBackgroundDrawable(dw);
        TopTabAdapter mPulldownAdapter = new TopTabAdapter(this);
        mRecyclerView.setAdapter(mPulldownAdapter);
        mPulldownAdapter.setData(category);
        // Focusable together with outside-touchable lets a tap outside the popup or the back key
        // close it, which fires the dismiss listener below.
        list_pop.setFocusable(true);
        list_pop.setOutsideTouchable(true);
        list_pop.showAsDropDown(mAppBar);

        setPopTextColor(mTabTvs.get(0));
        //设置popupWindow点击外部消失
        popUpViews.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    if (list_pop != null && list_pop.isShowing())
                    {
                        list_pop.dismiss();
                    }
                }
                catch (Exception e)
                {
                    Log.e(e.toString());
                }
            }
        });

        mPulldownAdapter.setOnItemClickListenter(new OnItemClickListenter()
        {
            @Override
            public void setOnItemClickListenter(View v, int position)
            {
                // Position 0 is the entry inserted in showData and means no category filter (class
                // id 0). Other positions send the entry's id, which Integer.parseInt requires to
                // be numeric; for example, an entry with id "12" sets mClassId to 12.
                if (position != 0)
                {
                    mTabTvs.get(0).setText(category.get(position).className);
                    mClassId = Integer.parseInt(category.get(position).id);
                }
                else
                {
                    mTabTvs.get(0).setText("全部分类");
                    mClassId = 0;
                }
                // Afterwards exactly one entry is marked selected: the one just tapped.
                for (CategoryBean caseAreaBean : category)
                {
                    caseAreaBean.selected = false;
                }
                category.get(position).selected = true;
                // A new category restarts paging, and the popup stays open until the query's
                // callback calls dismiss.
                mPage = 1;
                queryShopList();
            }
        });
        list_pop.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                // Closing the popup in any way turns the tab-0 arrow back down.
                setDrawableRight(OrderShopActivity.this, mTabTvs.get(0), R.mipmap.arrow_down);
            }
        });
    }

    /**
     * Points tab 0's arrow up, colours tab 0 orange and greys the other two; mTabTvs must hold
     * three views, which the binder supplies.
     */
    private void setPopTextColor(TextView tv)
    {
        setDrawableRight(OrderShopActivity.this, tv, R.mipmap.arrow_up);
        mTabTvs.get(0).setTextColor(getResources().getColor(R.color.orange));
        mTabTvs.get(1).setTextColor(getResources().getColor(R.color.grey_nin));
        mTabTvs.get(2).setTextColor(getResources().getColor(R.color.grey_nin));
    }

    /**
     * Applies one server response. The category list and the empty-shop prompt are handled only on
     * the first call; every call then updates the best-shop list and the paged list.
     */
    public void showData(ShopOrderRespBean data)
    {
        if (data != null)
        {
            if (first)
            {
                list_layout.setVisibility(View.VISIBLE);
                // category is replaced by the server's list, so the popup shows whatever the first
                // response held, plus the entry inserted at index 0.
                category = data.data.category;
                if (category != null)
                {
                    CategoryBean shopAreaBean = new CategoryBean();
                    shopAreaBean.id = "0";
                    shopAreaBean.className = "全部分类";
                    shopAreaBean.selected = true;
                    category.add(0, shopAreaBean);
                }
                List<ShopBussinessBean> shopList = data.data.shopList;
                // An empty or missing first page closes the activity once the user confirms the
                // prompt.
                if (shopList == null || shopList.size() == 0)
                {
                    TipsHelper.showWindow(OrderShopActivity.this, "温馨提示", "商家正在上线中，敬请期待！", "好的", new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            finish();
                        }
                    });
                }
                first = false;
            }
            List<ShopBussinessBean> bestShop = data.data.bestShop;
            // An empty or missing bestShop leaves the previous top list in place instead of
            // clearing it.
            if (bestShop != null && bestShop.size() != 0)
            {
                dataTop.clear();
                dataTop.addAll(bestShop);
                mTopAdapter.notifyDataSetChanged();
            }
            // Page 1 replaces the paged list; later pages are appended to it.
            if (mPage == 1)
            {
                dataMore.clear();
            }
            List<ShopBussinessBean> shopList = data.data.shopList;
            // A missing shop list is treated as an empty page
            if (shopList == null)
            {
                shopList = new ArrayList<>();
            }
            dataMore.addAll(shopList);
            mMoreAdapter.notifyDataSetChanged();
            // A page of fewer than 10 shops is treated as the last one: load-more ends and the
            // footer appears. For example, a full page 1 followed by page 2 with 7 shops gives 17
            // listed, marks the end and shows the footer.
            if (shopList.size() < 10)
            {
                mMoreAdapter.loadMoreEnd(true);
                mMoreAdapter.getFooterLayout().setVisibility(View.VISIBLE);
            }
            else
            {
                mMoreAdapter.loadMoreComplete();
            }
            // With fewer than 5 shops listed, the footer is hidden again. For example, a single
            // page of 3 shops ends load-more but shows no footer.
            if (dataMore.size() < 5)
            {
                mMoreAdapter.getFooterLayout().setVisibility(View.GONE);
            }
            // The empty view depends on the whole accumulated list, not on the latest page.
            if (dataMore.size() == 0)
            {
                ll_nodata.setVisibility(View.VISIBLE);
            }
            else
            {
                ll_nodata.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives every click that the view binder wires up and dispatches on the view id.
     */
    public void setOnClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tab_image_back:
                finish();
                break;
            case R.id.rl_search:
                toActivity(TestTodayOrderSearchActivity.class);
                break;
            case R.id.one_tab_sele:
                // Each tab first collapses the app bar, then after 300 ms sends its index to
                // MyHandler, which acts only if the collapse has set isExpanded by then.
                mAppBar.setExpanded(false);
                Runnable runnable = new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // clickPosition and arg1 carry the tab index 0, 1 or 2 that MyHandler
                        // switches on.
                        clickPosition = TYPE_1;
                        Message msg = new Message();
                        msg.arg1 = clickPosition;
                        handler.sendMessage(msg);
                    }
                };
                handler.postDelayed(runnable, 300);
                break;
            case R.id.two_tab_sele:
                mAppBar.setExpanded(false);
                Runnable runnable1 = new Runnable()
                {
                    @Override
                    public void run()
                    {
                        clickPosition = TYPE_1 + 1;
                        Message msg = new Message();
                        msg.arg1 = clickPosition;
                        handler.sendMessage(msg);
                    }
                };
                handler.postDelayed(runnable1, 300);
                break;
            case R.id.thr_tab_sele:
                mAppBar.setExpanded(false);
                Runnable runnable11 = new Runnable()
                {
                    @Override
                    public void run()
                    {
                        clickPosition = TYPE_1 + 2;
                        Message msg = new Message();
                        msg.arg1 = clickPosition;
                        handler.sendMessage(msg);
                    }
                };
                handler.postDelayed(runnable11, 300);
                break;
            default:
                break;
        }
    }

    @Override
    public void failure(int code)
    {

    }

    /**
     * Each location fix updates the coordinates and reloads the current page with them.
     */
    @Override
    public void successful(int code, BDLocation location)
    {
        mLongitude = location.getLongitude();
        mLatitude = location.getLatitude();
        queryShopList();
    }

    public void queryShopList()
    {
        // The blocking dialog is shown only for a page-1 load that is not a pull-to-refresh;
        // load-more and refresh use their own indicators.
        if (!refresh && mPage == 1)
        {
            showDialog();
        }
        HuiApplication huiApplication = HuiApplication.getInstance();
        ApiService.queryOrderShopList(new Observer<ShopOrderRespBean>()
        {
            @Override
            public void onCompleted()
            {
                // Both end callbacks close the dialog and popup, stop the refresh animation and
                // clear refresh, so the next page-1 load shows the dialog again.
                dismiss();
                refresh_layout.finishRefresh();
                refresh = false;
            }

            @Override
            public void onError(Throwable e)
            {
                // Only a failed later page is rolled back and marked as failed; after a failed
                // page 1, mPage stays 1.
                if (mPage > 1)
                {
                    mPage--;
                    mMoreAdapter.loadMoreFail();
                }
                dismiss();
                refresh_layout.finishRefresh();
                refresh = false;
            }

            @Override
            public void onNext(ShopOrderRespBean data)
            {
                showData(data);
            }
        }, huiApplication.getUserId_2(), huiApplication.getzUserId(), huiApplication.getTocken(), mPage, mClassId,
                mPopular, mNear, mLongitude, mLatitude);
    }

    /**
     * Sets the drawable's bounds to its minimum size, which setCompoundDrawables needs. The call
     * sets only the right-hand drawable and clears the other three.
     */
    public void setDrawableRight(Context context, TextView btn, int rightPic)
    {
        Drawable drawable = context.getResources().getDrawable(rightPic);
        if (drawable != null)
        {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            btn.setCompoundDrawables(null, null, drawable, null);
        }
    }

    // Handles the delayed tab clicks, acting only once the app bar is collapsed
    static class MyHandler extends Handler
    {
        WeakReference<Activity> mActivity;

        private MyHandler(WeakReference<Activity> activity)
        {
            mActivity = activity;
        }

        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            OrderShopActivity activity = (OrderShopActivity) mActivity.get();

            int position = msg.arg1;

            // Messages that arrive while the bar is not collapsed are dropped, so a tab tap takes
            // effect only if the collapse finished within the 300 ms delay.
            if (isExpanded)
            {
                switch (position)
                {
                    // Tab 2 switches to popular and tab 1 to near. Each clears the other flag,
                    // colours its own text orange and reloads from page 1.
                    case 2:
                        activity.mTabTvs.get(2).setTextColor(activity.getResources().getColor(R.color.orange));
                        activity.mTabTvs.get(1).setTextColor(activity.getResources().getColor(R.color.grey_nin));
                        activity.mTabTvs.get(0).setTextColor(activity.getResources().getColor(R.color.grey_nin));
                        activity.mPage = 1;
                        activity.mNear = "0";
                        activity.mPopular = "1";
                        activity.queryShopList();
                        break;
                    case 1:
                        activity.mTabTvs.get(0).setTextColor(activity.getResources().getColor(R.color.grey_nin));
                        activity.mTabTvs.get(1).setTextColor(activity.getResources().getColor(R.color.orange));
                        activity.mTabTvs.get(2).setTextColor(activity.getResources().getColor(R.color.grey_nin));
                        activity.mPage = 1;
                        activity.mNear = "1";
                        activity.mPopular = "0";
                        activity.queryShopList();
                        break;
                    case 0:
                        // Tab 0 only shows the category popup; paging and filters change only when
                        // a category is picked.
                        activity.initTabPopUpWindow();
                        break;
                }
            }
        }
    }
}
