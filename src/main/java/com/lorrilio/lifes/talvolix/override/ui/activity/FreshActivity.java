/*
 * Runs a scrolling product home screen with two levels of data. The top block holds category tabs,
 * a banner, a paged class grid, coupons, a paged hot-sales grid and a liked-items row, and it
 * comes from one POST request. Below it, a paginated two-column product list for the selected tab
 * comes from a second request. init wires every view to an adapter that shares a member list and
 * then calls queryTopData. That request's success path refills each list through updateTopPage,
 * which ends by calling queryData for the products. onRefresh and onLoadMore set mPage before
 * calling queryData. Every request outcome ends in dismissDialog, which also stops the refresh and
 * load-more indicators and shows the header block.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.talvolix.commonlib.callback.common.OnItemListener;
import com.talvolix.commonlib.callback.common.SimpleCallback;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.NumberHelper;
import com.talvolix.commonlib.helper.ObjectHelper;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.base.RequestHelper;
import com.talvolix.network.handler.Callback;
import com.talvolix.network.handler.StatusHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.LocationActivity;
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.FreshBannerBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.FreshBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.FreshClassBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.FreshClassifyBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.FreshCouponBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.FreshHotBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.FreshLikeBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.FreshRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.FreshTopRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.FreshDataBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.FreshTopDataBean;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.base.recycler.WrapperAdapter;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;
import com.lorrilio.lifes.talvolix.override.ui.adapter.FreshAdapter;
import com.lorrilio.lifes.talvolix.override.ui.adapter.FreshClassAdapter;
import com.lorrilio.lifes.talvolix.override.ui.adapter.FreshCouponAdapter;
import com.lorrilio.lifes.talvolix.override.ui.adapter.FreshHotAdapter;
import com.lorrilio.lifes.talvolix.override.ui.adapter.FreshLikeAdapter;
import com.lorrilio.lifes.talvolix.override.widget.CircleIndicator;
import com.lorrilio.lifes.talvolix.override.widget.DefaultLayout;
import com.lorrilio.lifes.talvolix.override.widget.IBanner;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;
import com.lorrilio.lifes.talvolix.widget.HorizontalDecoration;
import com.lorrilio.lifes.talvolix.widget.ImageLoader;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The refresh layout drives pagination through OnRefreshLoadMoreListener. The ViewPager
 * page-change methods are implemented with empty bodies.
 */
public class FreshActivity extends LocationActivity implements ViewPager.OnPageChangeListener, OnRefreshLoadMoreListener {

    /**
     * The view fields down to rv_like are assigned by FreshActivity$$ViewBinder and nulled again
     * on unbind. They are package-private so the binder can write them.
     */
    View root_container;

    AppCompatImageView iv_mask;

    MultipleTitleBar mtb_title;

    TabLayout tl_container;

    SmartRefreshLayout srl_container;

    CoordinatorLayout cl_container;

    AppBarLayout abl_container;

    RecyclerView rv_container;

    DefaultLayout dl_handler;

    //头部及头部下面部分
    View include_container;

    //顶部搜索
    View search_container;

    /**
     * tv_search is also a click target, and onClick shows its text as a toast.
     */
    AppCompatTextView tv_search;

    //轮播
    IBanner bn_banner;

    //标志
    View flag_container;

    AppCompatTextView tv_one;

    AppCompatTextView tv_two;

    AppCompatTextView tv_three;

    //分类目录
    RecyclerView rv_classify;

    /**
     * Shows which page of rv_classify is snapped into view; updateClass sets its total.
     */
    CircleIndicator circle_indicator;

    //优惠券
    View coupon_container;

    AppCompatImageView iv_coupon;

    AppCompatTextView tv_coupon;

    RecyclerView rv_coupon;

    //热销榜
    View hot_container;

    AppCompatTextView tv_hot;

    AppCompatImageView iv_hot;

    RecyclerView rv_hot;

    /**
     * Shows how far the snapped hot-sales page lies along the hot-sales pager.
     */
    ProgressBar progress_bar;

    //猜你喜欢
    View like_container;

    AppCompatTextView tv_like;

    AppCompatImageView iv_like;

    RecyclerView rv_like;

    private PagerAdapter mAdapter;
    private Adapter mHotAdapter;
    private Adapter mClassAdapter;
    private Adapter mLikeAdapter;
    private Adapter mCouponAdapter;
    private Adapter mFreshAdapter;

    /**
     * mPage starts at 0, and the first product request, chained from the top request, sends that
     * 0. onRefresh sets it to 1, and onLoadMore raises it from at least 1.
     */
    private int mPage;
    private String mId;
    private int mType = 0;

    /**
     * Each element is one horizontal page of the class pager and is rendered as a 5-column grid.
     * The element is cast to List when an item is clicked.
     */
    private final List<Collection<FreshClassBean>> mClasses = new ArrayList<>();
    /**
     * Each element is one page of the hot-sales pager and is rendered as a 3-column grid.
     */
    private final List<Collection<FreshHotBean>> mHots = new ArrayList<>();
    /**
     * Tab data: index i matches tab position i, and queryData uses this to pick the classId for
     * the selected tab.
     */
    private final List<FreshClassifyBean> mClassifies = new ArrayList<>();
    private final List<FreshBannerBean> mBanners = new ArrayList<>();
    private final List<FreshCouponBean> mCoupons = new ArrayList<>();
    private final List<FreshLikeBean> mLikes = new ArrayList<>();
    private final List<FreshBean> mData = new ArrayList<>();

    private final Map<String, Fragment> mCache = new HashMap<>();
    /**
     * Banner image paths, filled in step with mBanners so that the banner index given to the click
     * listener also indexes mBanners.
     */
    private final List<String> mImages = new ArrayList<>();

    @Override
    public void initSetting() {
        try {
            // The base setup runs first. Any failure here is logged, so a malformed intent does
            // not stop the activity from starting.
            super.initSetting();

            Intent intent = getIntent();
            // Alpha 00 makes the status bar fully transparent. init pads the title bar by the
            // status bar height so its content is not covered.
            setStatusColor(Color.parseColor("#00FFFFFF"));
            // Without an "id" extra, mId becomes the string "0".
            mId = IntentHelper.getValue(intent, "id", String.valueOf(0));
            // The current mType of 0 is passed as the fallback for a missing or unreadable "type"
            // extra.
            mType = NumberHelper.getInteger(IntentHelper.getValue(intent, "type"), mType);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void init() {
        ViewHelper.setPadding(mtb_title, ViewHelper.getStatusHeight());
        mtb_title.setLeftImage(R.mipmap.backarrow)
                .setTitle("HUI生鲜")
                .setRightThreeInvisibleImage();

        tl_container.setTabMode(TabLayout.MODE_SCROLLABLE);
        tl_container.setTabGravity(TabLayout.GRAVITY_CENTER);
        //监听
        tl_container.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    onTabStateChanged(tab);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    onTabStateChanged(tab);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }

            // Reselecting the current tab does nothing: it neither restyles the tab nor reloads
            // the list.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        srl_container.setEnableRefresh(true);
        srl_container.setEnableLoadMore(true);
        // A pull-down calls onRefresh (page 1) and a pull-up calls onLoadMore (the next page) on
        // this activity.
        srl_container.setOnRefreshLoadMoreListener(this);

        bn_banner
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // Banner images are cropped to fill their slot, and banner_image is the
                        // placeholder passed to the image helper.
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ImageHelper.imageLoader(context, imageView, path, R.mipmap.banner_image);
                    }
                })
                .setOnBannerListener(index -> {
                    try {
                        // The index refers to mBanners, which updateBanner fills in the same order
                        // as the images. When DispatchPage returns false, the bean is logged.
                        if (!DispatchPage.dispatchPage(mContext, mBanners.get(index), FreshActivity.class.getSimpleName())) {
                            Log.e(mBanners.get(index));
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                })
                .setBannerStyle(1);

        bn_banner.setIndicatorGravity(6);
        bn_banner.setBannerAnimation(Transformer.Default);
        // The banner advances automatically every 3000 ms.
        bn_banner.setDelayTime(3000);

        //分类
        rv_classify.setHasFixedSize(true);
        // The snap helper moves the class pager one whole page per fling. It also moves the
        // indicator to the target page, capped at the last page: with 3 pages, a target of 3 shows
        // as 2.
        new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                int pos = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                try {
                    if (circle_indicator != null) {
                        circle_indicator.setIndicator(Math.min(pos, mClasses.size() - 1));
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }

                return pos;
            }
        }.attachToRecyclerView(rv_classify);
        rv_classify.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // WrapperAdapter gives this factory an inner RecyclerView and one page of class beans. The
        // factory sets up a 5-column grid and returns the adapter for that page.
        rv_classify.setAdapter(mClassAdapter = new WrapperAdapter<Collection<FreshClassBean>>(mContext, mClasses, (context, recyclerView, item) -> {
            try {
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    final int SPACE = (int) ResourcesHelper.getDimension(R.dimen.dp_16);

                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        try {
                            int position = parent.getChildLayoutPosition(view);
                            // The first five positions form the top row and get no top offset, and
                            // every later row is spaced by dp_16. For example, position 4 gets 0
                            // and position 5 gets SPACE.
                            outRect.top = 5 > position ? 0 : SPACE;
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                });
            } catch (Throwable e) {
                Log.e(e);
            }

            return new FreshClassAdapter(context, item);
        }).setOnItemListener(new SimpleCallback() {
            @Override
            public void onItemClick(View v, int groupPosition, int childPosition) {
                try {
                    super.onItemClick(v, groupPosition, childPosition);
                    // groupPosition selects the page and childPosition the item within it. The
                    // page is held as a Collection, so it is cast to List for indexed access.
                    FreshClassBean bean = ((List<FreshClassBean>) mClasses.get(groupPosition)).get(childPosition);
                    if (bean != null) {
                        Log.e(bean);
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        }));

        rv_coupon.setHasFixedSize(true);
        rv_coupon.addItemDecoration(new HorizontalDecoration());
        rv_coupon.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // Coupons scroll horizontally in one row over mCoupons, which updateCoupon refills in
        // place.
        rv_coupon.setAdapter(mCouponAdapter = new FreshCouponAdapter(mContext, mCoupons)
                .setOnItemListener(new OnItemListener.SimpleOnItemListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        try {
                            super.onItemClick(v, position);
                            Log.e(mCoupons.get(position));
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                }));

        //热销
        rv_hot.setHasFixedSize(true);
        new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                // Progress follows the snapped page compared with the last page index,
                // mHots.size() - 1. The animated setProgress overload exists only from API 24 (N),
                // so older devices set the value directly.
                int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                try {
                    if (progress_bar != null) {
                        int percent = NumberHelper.percent(position, mHots.size() - 1);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            progress_bar.setProgress(percent, true);
                        } else {
                            progress_bar.setProgress(percent);
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }

                return position;
            }
        }.attachToRecyclerView(rv_hot);
        rv_hot.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // As with the class pager, each hot-sales page gets its own inner 3-column grid and a
        // FreshHotAdapter over that page's beans.
        rv_hot.setAdapter(mHotAdapter = new WrapperAdapter<Collection<FreshHotBean>>(mContext, mHots, (context, recyclerView, item) -> {
            try {
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    final int SPACE = (int) ResourcesHelper.getDimension(R.dimen.dp_16);
                    final int WIDTH_HALF = (int) ResourcesHelper.getDimension(R.dimen.dp_3_5);
                    final int WIDTH_7 = (int) ResourcesHelper.getDimension(R.dimen.dp_7);

                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        try {
                            super.getItemOffsets(outRect, view, parent, state);
                            int position = parent.getChildLayoutPosition(view);
                            // The column is position % 3. The left column gets left 0 and right
                            // dp_7, the right column gets left dp_7 and right 0, and the middle
                            // column gets dp_3_5 on each side. Every column therefore loses dp_7
                            // in total and stays the same width, and each gap between columns is
                            // dp_7 + dp_3_5.
                            int left = position % 3;
                            boolean is1 = 0 == left;
                            boolean is2 = 2 == left;

                            // Positions 0 to 2 form the first row and get no top offset.
                            outRect.top = 3 > position ? 0 : SPACE;
                            outRect.left = is1 ? 0 : is2 ? WIDTH_7 : WIDTH_HALF;
                            outRect.right = is2 ? 0 : is1 ? WIDTH_7 : WIDTH_HALF;
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                });
            } catch (Throwable e) {
                Log.e(e);
            }

            return new FreshHotAdapter(context, item);
        }).setOnItemListener(new SimpleCallback() {
            @Override
            public void onItemClick(View v, int groupPosition, int childPosition) {
                try {
                    super.onItemClick(v, groupPosition, childPosition);
                    FreshHotBean bean = ((List<FreshHotBean>) mHots.get(groupPosition)).get(childPosition);
                    if (bean != null) {
                        Log.e(bean);
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        }));

        //猜你喜欢
        rv_like.setHasFixedSize(true);
        rv_like.addItemDecoration(new HorizontalDecoration());
        rv_like.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // Liked items scroll horizontally over mLikes, which updateLike refills in place.
        rv_like.setAdapter(mLikeAdapter = new FreshLikeAdapter(mContext, mLikes)
                .setOnItemListener(new OnItemListener.SimpleOnItemListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        try {
                            super.onItemClick(v, position);
                            Log.e(mLikes.get(position));
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                }));

        //内容
        rv_container.setHasFixedSize(true);
        // Products are laid out in two columns over mData, which updateFresh clears or extends
        // depending on mPage.
        rv_container.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv_container.setAdapter(mFreshAdapter = new FreshAdapter(mContext, mData)
                .setOnItemListener(new OnItemListener.SimpleOnItemListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        try {
                            super.onItemClick(v, position);
                            Log.e(mData.get(position));
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                }));
        rv_container.addItemDecoration(new RecyclerView.ItemDecoration() {
            final int WIDTH_12 = (int) ResourcesHelper.getDimension(R.dimen.dp_12);
            final int WIDTH_HALF = (int) ResourcesHelper.getDimension(R.dimen.dp_6);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                try {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Even positions sit in the left column and get dp_6 on the right, and odd
                    // positions get dp_6 on the left. Together these make a dp_12 gap between the
                    // columns, with each column losing dp_6, and every item also gets dp_12 below
                    // it.
                    boolean even = parent.getChildLayoutPosition(view) % 2 == 0;
                    outRect.right = even ? WIDTH_HALF : 0;
                    outRect.left = even ? 0 : WIDTH_HALF;
                    outRect.bottom = WIDTH_12;
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });

        // 获取数据
        queryTopData();
    }

    /**
     * Handles clicks forwarded by the view binder. tvt_multiple_three reloads page 1 of the
     * current tab through onRefresh, and tv_search shows its own text as a toast.
     */
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.iv_mask:
                    finish();
                    break;
                case R.id.tvt_multiple_three:
                    onRefresh(srl_container);
                    break;
                case R.id.tv_search:
                    showToast(tv_search.getText());
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    protected boolean hasLocation() {
        return !super.hasLocation();
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    /**
     * When the connection returns and the list is still empty, page 1 of the list is requested
     * again, or the top block first when no category tabs exist yet. The base result is passed
     * through.
     */
    @Override
    public int onConnected(int type) {
        try {
            // An empty product list means nothing has loaded yet. Without tabs no classId can be
            // chosen, so the top block is fetched first, and that fetch goes on to load the
            // products.
            if (mData.isEmpty()) {
                if (mClassifies.isEmpty()) {
                    queryTopData();
                } else {
                    onRefresh(srl_container);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return super.onConnected(type);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        try {
            // The page is at least 2, and a page of 0 counts as 1. For example, 0 becomes 2 and 3
            // becomes 4.
            mPage = Math.max(mPage, 1) + 1;
            queryData();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        try {
            // Page 1 tells updateFresh to replace the list, not to append to it.
            mPage = 1;
            queryData();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Every request path, whether it succeeds, fails or finds no connection, ends here. This stops
     * the pull indicators and reveals the header along with closing the dialog.
     */
    @Override
    public Dialog dismissDialog() {
        finishRefreshHandler();

        return super.dismissDialog();
    }

    private int getAlpha(boolean reverse, float offset) {
        // Maps offsets 0 to 1 onto alpha 255 down to 0, and anything above 1 gives 0. For example,
        // an offset of 0.5 gives 127.5, which truncates to 127.
        return (int) (255.0F - Math.min(1.0F, offset) * 255.0F);
    }

    private void finishRefreshHandler() {
        try {
            if (srl_container != null) {
                try {
                    // finishRefresh has its own try so that a failure here still lets
                    // finishLoadMore run.
                    srl_container.finishRefresh();
                } catch (Throwable e) {
                    Log.e(e);
                }
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e);
        } finally {
            // The finally block shows the header block even when srl_container is null or
            // finishing the indicators throws.
            try {
                //设置显示
                include_container.setVisibility(View.VISIBLE);
                Log.e("Finish...");
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * Accepts either a TabLayout.Tab, whose custom view is styled, or a bare View styled directly.
     * A selected view shows iv_flag and a bold sp_14 title. An unselected view hides iv_flag as
     * INVISIBLE, so its space is kept, and uses a regular sp_12 title.
     */
    private <T> void onTabStateChanged(T o) {
        if (o != null) {
            try {
                View customView;
                if (o instanceof TabLayout.Tab) {
                    //状态改变
                    customView = ((TabLayout.Tab) o).getCustomView();
                } else {
                    //不需要状态管理，可以直接修改界面
                    customView = (View) o;
                }
                if (customView != null) {
                    boolean isSelected = customView.isSelected();
                    View childView = customView.findViewById(R.id.iv_flag);
                    childView.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);

                    TextView textView = customView.findViewById(R.id.tv_title);
                    //设置字体大小
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesHelper.getDimension(isSelected ? R.dimen.sp_14 : R.dimen.sp_12));
                    //字体加粗
                    textView.getPaint().setFakeBoldText(isSelected);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * Rebuilds every tab from mClassifies, which takes in the new classifies first. Each tab shows
     * a tab_classify custom view titled with the classify name.
     */
    private void updateClassify(FreshTopDataBean data) {
        try {
            if (tl_container != null) {
                tl_container.removeAllTabs();

                List<FreshClassifyBean> items = data.classifies;
                if (items != null && !items.isEmpty()) {
                    mClassifies.addAll(items);
                }

                int length = mClassifies.size();
                final LayoutInflater inflater = LayoutInflater.from(mContext);
                final int padding = (int) ResourcesHelper.getDimension(R.dimen.dp_8);
                for (int i = 0; i < length; i++) {
                    try {
                        TabLayout.Tab tab = tl_container.newTab();
                        FreshClassifyBean classify = mClassifies.get(i);
                        final View view = inflater.inflate(R.layout.tab_classify, tl_container, false);
                        TextView textView = view.findViewById(R.id.tv_title);
                        //方便自定义处理
                        view.setOnClickListener(v -> {
                            try {
                                if (!v.isSelected()) {
                                    v.setSelected(true);
                                    tab.select();
                                    onRefresh(srl_container);
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                        });

                        String title = classify.name;
                        //设置标题
                        textView.setText(title);
                        tl_container.addTab(tab.setCustomView(view));

                        // The parent tab view exists only after addTab, so the width is set here.
                        // The first and last tabs get one dp_8 padding and inner tabs get two,
                        // added to the measured title width. For example, a 40 px title in an
                        // inner tab gets 40 + 2 × dp_8.
                        View parent = (View) view.getParent();
                        if (parent != null) {
                            ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
                            //設定寬度
                            layoutParams.width = (i == 0 || i == length - 1 ? 1 : 2) * padding +
                                    (int) textView.getPaint().measureText(title);
                            view.setLayoutParams(layoutParams);
                        }
                    } catch (Throwable e) {
                        // A failure while building one tab is logged, and the loop moves on to the
                        // next tab.
                        Log.e(e);
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void updateBanner(FreshTopDataBean data) {
        try {
            // Both lists are cleared and refilled together to keep their indexes matched. The
            // banner is restarted even with an empty list, so stale images are replaced.
            mImages.clear();
            mBanners.clear();
            List<FreshBannerBean> banners = data.banners;
            if (banners != null && !banners.isEmpty()) {
                for (FreshBannerBean banner : banners) {
                    mImages.add(banner.image);
                    mBanners.add(banner);
                }
            }

            bn_banner.setImages(mImages);
            bn_banner.start();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void updateClass(FreshTopDataBean data) {
        try {
            mClasses.clear();
            List<FreshClassBean> classes = data.classes;
            if (classes != null && !classes.isEmpty()) {
                // The flat class list is grouped into pages by ObjectHelper.generate with a size
                // argument of 10, and each group becomes one pager page.
                mClasses.addAll(ObjectHelper.generate(classes, 10));
            }

            int size = mClasses.size();
            // The indicator is sized to the new page count and reset to the first page, matching
            // the refreshed adapter.
            circle_indicator.setTotalAndIndicator(size, 0);

            if (mClassAdapter != null) {
                mClassAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void updateCoupon(FreshTopDataBean data) {
        try {
            mCoupons.clear();
            List<FreshCouponBean> coupons = data.coupons;
            if (coupons != null && !coupons.isEmpty()) {
                mCoupons.addAll(coupons);
            }

            if (mCouponAdapter != null) {
                mCouponAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void updateHot(FreshTopDataBean data) {
        try {
            mHots.clear();
            List<FreshHotBean> hots = data.hots;
            if (hots != null && !hots.isEmpty()) {
                mHots.addAll(ObjectHelper.generate(hots, 6));
            }
            // Progress is reset to 0 because the refreshed pager shows its first page again.
            progress_bar.setProgress(0);
            if (mHotAdapter != null) {
                mHotAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void updateLike(FreshTopDataBean data) {
        try {
            mLikes.clear();
            List<FreshLikeBean> likes = data.likes;
            if (likes != null && !likes.isEmpty()) {
                mLikes.addAll(likes);
            }

            if (mLikeAdapter != null) {
                mLikeAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void updateFresh(FreshDataBean data) {
        try {
            // A page of 0 (the first load, chained from the top request) or 1 (a refresh) replaces
            // the list, and any higher page appends to it.
            if (1 >= mPage) {
                //初始化页码
                mData.clear();
            }

            List<FreshBean> freshs = data.items;
            if (freshs != null && !freshs.isEmpty()) {
                mData.addAll(freshs);
            }

            if (mFreshAdapter != null) {
                mFreshAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * A null data object changes nothing and skips the product request. updateClassify runs first
     * so that the tabs and mClassifies exist before queryData reads the selected tab.
     */
    private void updateTopPage(FreshTopDataBean data) {
        if (data != null) {
            try {
                //分类
                updateClassify(data);
                //banner
                updateBanner(data);
                //分类
                updateClass(data);
                //优惠券
                updateCoupon(data);
                //热销
                updateHot(data);
                //猜你喜欢
                updateLike(data);
                //内容
                queryData();
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    private void updatePage(FreshDataBean data) {
        if (data != null) {
            try {
                //内容
                updateFresh(data);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    private void queryTopData() {
        try {
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString());
                dismissDialog();
            } else {
                // The blocking dialog appears only while no products are shown. A refresh over
                // existing content relies on the pull indicator instead.
                if (mData.isEmpty()) {
                    showDialog();
                }

                HuiApplication app = HuiApplication.getInstance();
                //网络请求
                RequestHelper.execute(OkGo.<FreshTopRespBean>post(ServerMatcher.buildJdServer("/index/index"))
                        .tag(mContext)
                        .params("userId", app.getUserId_2())
                        .params("zzUserID", app.getzUserId())
                        .params("token", app.getTocken())
                        .params("city_name", app.getCity())
                        .params("longitude", app.getLongitude())
                        .params("latitude", app.getLatitude())
                        .params("page", mPage), new Callback<FreshTopRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(FreshTopRespBean response) {
                        try {
                            // The top block is updated only when statusCodeHandler returns false.
                            // dismissDialog sits outside the try so the indicators close even if
                            // the update throws.
                            if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                updateTopPage(response.data);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }

                        dismissDialog();
                    }

                    private void buildData(FreshTopRespBean response) {
                        try {
                            FreshTopDataBean data = new FreshTopDataBean();
                            //class
                            data.classifies = new ArrayList<FreshClassifyBean>() {{
                                {
                                    for (int i = 0; i < 10; i++) {
                                        FreshClassifyBean classify = new FreshClassifyBean();
                                        classify.id = String.valueOf(i + 1);
                                        classify.name = String.format("商品%s", classify.id);
                                        classify.image = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1589284588534&di=6b5e7d2f89f777b72bfdcd2037e98e52&imgtype=0&src=http%3A%2F%2Fn.sinaimg.cn%2Ffront%2F644%2Fw245h399%2F20181013%2F7vYE-hmivixm5410592.jpg";
                                        add(classify);
                                    }
                                }
                            }};

                            //Banner
                            data.banners = new ArrayList<FreshBannerBean>() {{
                                for (int i = 0; i < 3; i++) {
                                    FreshBannerBean banner = new FreshBannerBean();
                                    banner.image = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1589284588534&di=6b5e7d2f89f777b72bfdcd2037e98e52&imgtype=0&src=http%3A%2F%2Fn.sinaimg.cn%2Ffront%2F644%2Fw245h399%2F20181013%2F7vYE-hmivixm5410592.jpg";
                                    add(banner);
                                }
                            }};

                            //小分类
                            data.classes = new ArrayList<FreshClassBean>() {{
                                {
                                    for (int i = 0; i < 33; i++) {
                                        FreshClassBean type = new FreshClassBean();
                                        type.id = String.valueOf(i + 1);
                                        type.name = String.format("商品%s", type.id);
                                        type.image = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1589284588534&di=6b5e7d2f89f777b72bfdcd2037e98e52&imgtype=0&src=http%3A%2F%2Fn.sinaimg.cn%2Ffront%2F644%2Fw245h399%2F20181013%2F7vYE-hmivixm5410592.jpg";
                                        add(type);
                                    }
                                }
                            }};

                            //优惠券
                            data.coupons = new ArrayList<FreshCouponBean>() {{
                                {
                                    for (int i = 0; i < 3; i++) {
                                        FreshCouponBean coupon = new FreshCouponBean();
                                        coupon.id = String.valueOf(i + 1);
                                        coupon.price = String.valueOf((int) (100 * Math.random()));
                                        coupon.describe = "满100元可用";
                                        coupon.date = "有效期：2020.5.12-2020.5.19";
                                        add(coupon);
                                    }
                                }
                            }};

                            //热销榜
                            data.hots = new ArrayList<FreshHotBean>() {{
                                {
                                    for (int i = 0; i < 20; i++) {
                                        FreshHotBean hot = new FreshHotBean();
                                        hot.id = String.valueOf(i + 1);
                                        hot.name = String.format("商品%s", hot.id);
                                        hot.price = String.valueOf((int) (100 * Math.random()));
                                        hot.market = String.valueOf((int) (100 * Math.random()));
                                        hot.image = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1589284588534&di=6b5e7d2f89f777b72bfdcd2037e98e52&imgtype=0&src=http%3A%2F%2Fn.sinaimg.cn%2Ffront%2F644%2Fw245h399%2F20181013%2F7vYE-hmivixm5410592.jpg";
                                        add(hot);
                                    }
                                }
                            }};

                            //猜你喜欢
                            data.likes = new ArrayList<FreshLikeBean>() {{
                                {
                                    for (int i = 0; i < 10; i++) {
                                        FreshLikeBean like = new FreshLikeBean();
                                        like.id = String.valueOf(i + 1);
                                        like.name = String.format("商品%s", like.id);
                                        add(like);
                                    }
                                }
                            }};

                            response.data = data;
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // On failure the network message is shown and the dialog and indicators
                        // are closed. No list is changed.
                        showToast(StringUtils.getNetString());
                        Log.e(throwable);
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            // Any exception thrown while building or sending the request still closes the dialog
            // and the refresh indicators.
            dismissDialog();
            Log.e(e);
        }
    }


    private void queryData() {
        try {
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString());
                dismissDialog();
            } else {
                if (mData.isEmpty()) {
                    showDialog();
                }

                HuiApplication app = HuiApplication.getInstance();
                //网络请求
                RequestHelper.execute(OkGo.<FreshRespBean>post(ServerMatcher.buildJdServer("/index/cutClass"))
                        .tag(mContext)
                        .params("userId", app.getUserId_2())
                        .params("zzUserID", app.getzUserId())
                        .params("token", app.getTocken())
                        .params("classId", mClassifies.get(tl_container.getSelectedTabPosition()).id)
                        .params("page", mPage), new Callback<FreshRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(FreshRespBean response) {
                        try {
                            // Products are updated only when statusCodeHandler returns false, and
                            // the dialog is closed in either case.
                            if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                updatePage(response.data);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }

                        dismissDialog();
                    }

                    private void buildData(FreshRespBean response) {
                        try {
                            FreshDataBean data = new FreshDataBean();
                            List<FreshBean> items = new ArrayList<>();
                            for (int i = 0; i < 10; i++) {
                                FreshBean classify = new FreshBean();
                                classify.id = String.valueOf(i + 1);
                                classify.name = String.format("商品%s", classify.id);
                                classify.sale = String.valueOf((int) (100 * Math.random()));
                                classify.price = String.valueOf((int) (100 * Math.random()));
                                classify.market = String.valueOf((int) (100 * Math.random()));
                                classify.image = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1589284588534&di=6b5e7d2f89f777b72bfdcd2037e98e52&imgtype=0&src=http%3A%2F%2Fn.sinaimg.cn%2Ffront%2F644%2Fw245h399%2F20181013%2F7vYE-hmivixm5410592.jpg";
                                items.add(classify);
                            }

                            data.items = items;
                            response.data = data;
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // The list and mPage are left as they are, and only the message and the
                        // closed indicators show the failure.
                        showToast(StringUtils.getNetString());
                        Log.e(throwable);
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }

    @Override
    public int getContentViewId() {
        // Supplies the layout from which FreshActivity$$ViewBinder resolves every bound view id.
        return R.layout.activity_fresh;
    }

}
