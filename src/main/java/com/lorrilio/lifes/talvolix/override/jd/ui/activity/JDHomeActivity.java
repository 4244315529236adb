/*
 * Runs a shop home screen: a pull-to-refresh scroll page with a banner carousel, two category
 * grids, two promotion images, a tabbed pager of product fragments and a floating cart button.
 * initView expects the view fields already bound and installs the adapters and listeners.
 * onResume, onNewIntent and pull-to-refresh call queryIndex, whose response fills the lists read
 * by the adapters and click handlers. mFirstLoad, mRefresh and changeCartNum decide how much a
 * response rebuilds. Refresh and load-more are also passed to the current page's fragment, and
 * scroll position drives the header style, back-to-top button, cart offset and pinned tab bar.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.network.handler.StatusHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.AdverBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.CategoryBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDHomeRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDHomeBean;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.JDHomeCategoryAdapter;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.JDHomeCategoryMidAdapter;
import com.lorrilio.lifes.talvolix.override.jd.ui.fragment.JDHomeFragment;
import com.lorrilio.lifes.talvolix.override.widget.MyHeaderForCommon;
import com.lorrilio.lifes.talvolix.override.widget.ScrollView;
import com.lorrilio.lifes.talvolix.override.widget.ViewPagerForScrollView;
import com.lorrilio.lifes.talvolix.widget.EnhanceTabLayout;
import com.lorrilio.lifes.talvolix.widget.ImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * @desc 京东首页
 */

public class JDHomeActivity extends BaseActivity
        implements OnRefreshLoadMoreListener {
    /**
     * From here to rl_cart the fields are set by JDHomeActivity$$ViewBinder and are
     * package-private so it can reach them. They are null before binding and after unbind.
     */
    SmartRefreshLayout srl_container;
    ImageView ivBack;
    ImageView ivSearch;
    TextView tvTitle;
    TextView tvSearch;
    RelativeLayout rlSearch;
    RelativeLayout rlTop;
    ScrollView scrollView;
    Banner bnBanner;
    RecyclerView rvCategory;
    ImageView ivActiveLeft;
    ImageView ivActiveRight;
    LinearLayout llActive;
    RecyclerView rvCategoryMid;
    EnhanceTabLayout tabLayout;
    EnhanceTabLayout tabLayoutTop;
    ViewPagerForScrollView vpPro;
    RelativeLayout rlLayout;
    ImageView iv_toTop;
    TextView tvCartNum;
    View rl_cart;

    /**
     * Parallel to mBannerList: carousel image i belongs to mBannerList entry i, which the banner
     * click handler reads by position.
     */
    private final List<String> mImages = new ArrayList<>();
    /**
     * One fragment per entry of mPreferList, at the same index; TabAdapter reads both lists by
     * position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Backs categoryAdapter; the item click handler indexes this list directly, so it must stay
     * the list the adapter was given.
     */
    private List<CategoryBean> mCategoryList = new ArrayList<>();
    private List<CategoryBean> mCategoryMidList = new ArrayList<>();
    private List<CategoryBean> mPreferList = new ArrayList<>();
    /**
     * Filled only by initActive, which copies lists of two or more entries. Once non-empty it
     * therefore has indexes 0 and 1, which the promotion clicks read.
     */
    private List<AdverBean> mActiveList = new ArrayList<>();

    private List<AdverBean> mBannerList = new ArrayList<>();

    private JDHomeCategoryAdapter categoryAdapter;
    private JDHomeCategoryMidAdapter categoryMidAdapter;

    /**
     * True until a request completes. While it is true the loading dialog is shown and onResume
     * does not mark the request as cart-only.
     */
    private boolean mFirstLoad = true;
    /**
     * Set by the first pull-to-refresh and never cleared here, so from then on no response
     * rebuilds the tabs and fragments.
     */
    private boolean mRefresh;
    /**
     * When true as queryIndex starts, the response updates only the cart badge and rlLayout,
     * leaving banner, grids and tabs untouched.
     */
    private boolean changeCartNum;

    private Drawable mSearchG, mSearchY;
    private TabAdapter mTabAdapter;

    /**
     * True while the cart is raised and the top tab bar faded in. It keeps the scroll listener
     * from restarting those animations on every scroll event.
     */
    boolean moveCart; // 是否移动购物车, TabLayout Top

    @Override
    public int getContentViewId() {
        return R.layout.jd_activity_home;
    }

    @Override
    public void init() {
        setStatusColor("#00000000");
        initView();
    }

    private void initView() {
        // Both search icons get the bounds of jd_search_icon1, because setCompoundDrawables draws
        // only drawables with bounds set. onScrollChange can then swap them without moving
        // tvSearch's text.
        mSearchY = getResources().getDrawable(R.mipmap.jd_search_icon1);
        mSearchG = getResources().getDrawable(R.mipmap.jd_search_icon2);
        mSearchY.setBounds(0, 0, mSearchY.getIntrinsicWidth(), mSearchY.getIntrinsicHeight());
        mSearchG.setBounds(0, 0, mSearchY.getIntrinsicWidth(), mSearchY.getIntrinsicHeight());

        // The activity itself handles both gestures; see onRefresh and onLoadMore for how each is
        // passed to the current page's fragment.
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);

        int width = SystemHelper.getDisplayMetrics()[0];
        // The header spans the first value of getDisplayMetrics(), taken as the width, and is
        // dp_50 tall.
        srl_container.setRefreshHeader(new MyHeaderForCommon(mContext), width,
                (int) ResourcesHelper.getDimension(R.dimen.dp_50));
        srl_container.setRefreshFooter(new ClassicsFooter(mContext));

        //设置图片加载器
        bnBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView
                    imageView) {
                // Images fill the slide with cropping, and default_image is passed to ImageHelper
                // along with the path.
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageHelper.imageLoader(context, imageView, path, R.mipmap.default_image);
            }
        }).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // position indexes mBannerList, which initBanner fills in the same order as the
                // image list, so the tapped slide maps to its own entry.
                AdverBean adverBean = mBannerList.get(position);
                if (adverBean != null) {
                    DispatchPage.dispatchPage(mContext, adverBean, JDHomeActivity.class.getSimpleName());
                }
            }
        });

        //设置banner样式
        bnBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置banner动画效果
        bnBanner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        bnBanner.setDelayTime(3000);


        // Top category grid with five columns. Nested scrolling is off so the outer ScrollView
        // does all the scrolling and the grid shows every row.
        categoryAdapter = new JDHomeCategoryAdapter(R.layout.item_jd_home_category, mCategoryList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        rvCategory.setLayoutManager(gridLayoutManager);
        rvCategory.setNestedScrollingEnabled(false);
        rvCategory.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CategoryBean categoryBean = mCategoryList.get(position);
                // A category id of "0" opens the full class list. Any other id opens the product
                // list with the id and name passed under the keys "oneId" and "name".
                if (!"0".equals(categoryBean.id)) {
                    toActivity(JDProListActivity.class, new String[]{categoryBean.id, categoryBean.name}, new String[]{"oneId", "name"});
                } else {
                    toActivity(JDClassMoreActivity.class);
                }
            }
        });

        // Special-offer grid with four columns; the minimum height set in onNext depends on this
        // column count.
        categoryMidAdapter = new JDHomeCategoryMidAdapter(R.layout.item_jd_home_category_mid, mCategoryMidList);
        rvCategoryMid.setLayoutManager(new GridLayoutManager(this, 4));
        rvCategoryMid.setNestedScrollingEnabled(false);
        rvCategoryMid.setAdapter(categoryMidAdapter);
        categoryMidAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry's speId is passed to JDSpecialActivity under the key "id".
                String id = mCategoryMidList.get(position).speId;
                toActivity(JDSpecialActivity.class, "id", id);
            }
        });

        // Keeps both tab bars on the same page as the pager and calls resetHeight with the new
        // page. setNoMoreData(false) turns load-more back on in case another page ended it.
        vpPro.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setSelectTab(position);
                tabLayoutTop.setSelectTab(position);
                vpPro.resetHeight(position);
                srl_container.setNoMoreData(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Applied for page 0 before any adapter exists, matching the page setCurrentItem(0)
        // selects later.
        vpPro.resetHeight(0);

        // The anonymous listener holds its own state in the fields below and lives as long as the
        // scroll view keeps it.
        scrollView.addOnScrollChangedListener(new ScrollView.OnScrollChangedListener() {

            // Read once when the listener is created, so a later change in display size is not
            // picked up here.
            private final int WIDTH_PIXELS = SystemHelper.getDisplayMetrics()[0];
            private RefreshState mOldState;
            private boolean mRefreshing;
            private boolean mHide;
            private int mLastState = 0;
            private int mXAxis = -1;
            {
                // The initializer registers a refresh-state listener when the scroll listener is
                // built. Any state except None sets mRefreshing; None schedules mRestRefreshing
                // after 300 ms.
                srl_container.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
                    @Override
                    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                        // mOldState records the state being left, so mRestRefreshing can tell
                        // whether a load-more just finished.
                        super.onStateChanged(refreshLayout, mOldState = oldState, newState);
                        if (RefreshState.None == newState) {
                            srl_container.postDelayed(mRestRefreshing, 300);
                        } else {
                            mRefreshing = true;
                        }
                    }

                });
            }


            private Runnable mTask = new Runnable() {
                @Override
                public void run() {
                    if (!mRefreshing && mHide && mLastState != 0) {
                        mHide = false;
                        Animation animation = new TranslateAnimation(WIDTH_PIXELS - mXAxis - 40, 0, 0, 0);
                        animation.setFillAfter(true);
                        animation.setDuration(200);
                        rl_cart.startAnimation(animation);
                    }
                    mLastState = 0;
                }
            };
            // Clears mRefreshing once the layout has been idle for the scheduled delay. When the
            // last change left LoadFinish it sets mLastState and runs mTask directly.
            private Runnable mRestRefreshing = new Runnable() {
                @Override
                public void run() {
                    mRefreshing = false;
                    if (RefreshState.LoadFinish == mOldState) {
                        mLastState = 1;
                        mTask.run();
                    }
                }
            };

            @Override
            public void onScrollChange(View scrollView, int x, int y, int oldx, int oldy) {
                try {
                    // Three bands of y, with h = getDisplayMetrics()[1]. For h = 1920, y in
                    // 201..2270 gives a white bar with the grey search box, y above 2270 shows the
                    // title and search icon instead, and y up to 200 gives a see-through bar with
                    // orange search text.
                    if (y > 200 && y <= SystemHelper.getDisplayMetrics()[1] + 350) {
                        rlSearch.setVisibility(View.VISIBLE);
                        ivSearch.setVisibility(View.GONE);
                        tvTitle.setVisibility(View.GONE);
                        ivBack.setImageResource(R.mipmap.arrow_left);
                        tvSearch.setTextColor(getResources().getColor(R.color.grey_444));
                        tvSearch.setCompoundDrawables(mSearchG, null, null, null);
                        rlSearch.setBackgroundResource(R.drawable.jd_search_grey);
                        rlTop.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                    } else if (y > SystemHelper.getDisplayMetrics()[1] + 350) {
                        rlSearch.setVisibility(View.GONE);
                        ivSearch.setVisibility(View.VISIBLE);
                        tvTitle.setVisibility(View.VISIBLE);
                        ivBack.setImageResource(R.mipmap.arrow_left);
                        rlTop.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                    } else {
                        rlSearch.setVisibility(View.VISIBLE);
                        ivSearch.setVisibility(View.GONE);
                        tvTitle.setVisibility(View.GONE);
                        ivBack.setImageResource(R.mipmap.icon_arrow_right);
                        tvSearch.setTextColor(getResources().getColor(R.color.orange_cf));
                        tvSearch.setCompoundDrawables(mSearchY, null, null, null);
                        rlSearch.setBackgroundResource(R.drawable.jd_search_white);
                        rlTop.setBackground(null);
                    }

                    // The back-to-top button appears past h + 200, for example 2120 when h is
                    // 1920, so it already shows inside the middle band above.
                    if (y > SystemHelper.getDisplayMetrics()[1] + 200) {//滑动到指定需要顶部的距离时
                        iv_toTop.setVisibility(View.VISIBLE);
                    } else {
                        iv_toTop.setVisibility(View.GONE);
                    }

                    // The button's visibility is the state the cart and top tab bar follow.
                    // moveCart makes each change animate once: raising moves the cart to
                    // translationY -250 over 300 ms and fades the tab bar in over 450 ms.
                    if (iv_toTop.getVisibility() == View.VISIBLE) {
                        if (!moveCart) {
                            ObjectAnimator animator = ObjectAnimator.ofFloat(rl_cart,
                                    "translationY", rl_cart.getTranslationY(), -250);
                            animator.setDuration(300);
                            animator.start();

                            tabLayoutTop.setVisibility(View.VISIBLE);
                            ObjectAnimator tabAnimator = ObjectAnimator.ofFloat(tabLayoutTop, "alpha", 0f, 1f);
                            tabAnimator.setDuration(450);
                            tabAnimator.start();
                        }
                        moveCart = true;
                    } else {
                        // Lowering moves the cart back to translationY 0 and fades the top tab bar
                        // out over 200 ms. Its visibility is left VISIBLE at alpha 0.
                        if (moveCart) {
                            ObjectAnimator animator = ObjectAnimator.ofFloat(rl_cart,
                                    "translationY", 0);
                            animator.setDuration(300);
                            animator.start();

                            ObjectAnimator upAnimator = ObjectAnimator.ofFloat(tabLayoutTop, "alpha", 1f, 0f);
                            upAnimator.setDuration(200);
                            upAnimator.start();

                            moveCart = false;
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume does a full load; each later resume asks only for the cart count.
        if (!mFirstLoad) {
            changeCartNum = true;
        }
        queryIndex();
    }

    private void queryIndex() {
        // The blocking dialog is shown only before the first completed load, so refreshes and cart
        // updates run silently.
        if (mFirstLoad) {
            showDialog();
        }
        // Snapshot of the flag at send time. If another call changes changeCartNum before this
        // response arrives, this response still updates what it was asked for.
        final boolean cartOnly = changeCartNum;
        ApiService.jdIndex(new Observer<JDHomeRespBean>() {
            @Override
            public void onCompleted() {
                // Only a completed request clears the flags. onError just dismisses, so after a
                // failed first load the next resume again shows the dialog and asks for
                // everything.
                dismissDialog();
                changeCartNum = false;
                mFirstLoad = false;
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(JDHomeRespBean jdHomeBean) {
                // The response is applied only when statusCodeHandler returns false; a null data
                // block changes nothing on screen.
                if (!StatusHandler.statusCodeHandler(mContext, jdHomeBean)) {
                    JDHomeBean jdHome = jdHomeBean.data;
                    if (jdHome != null) {
                        if (!cartOnly) {
                            tvTitle.setText(jdHome.title);
                            initBanner(jdHome.adver);
                            // A null or empty list keeps the categories already shown rather than
                            // blanking the grid.
                            if (jdHome.classFication != null && !jdHome.classFication.isEmpty()) {
                                mCategoryList.clear();
                                mCategoryList.addAll(jdHome.classFication);
                                categoryAdapter.notifyDataSetChanged();
                            }
                            if (jdHome.specialOffer != null && !jdHome.specialOffer.isEmpty()) {
                                mCategoryMidList.clear();
                                mCategoryMidList.addAll(jdHome.specialOffer);
                                categoryMidAdapter.notifyDataSetChanged();
                                // With four columns, more than four entries need a second row. For
                                // example, five entries make two rows, so a minimum height of
                                // dp_260 is set.
                                if (mCategoryMidList.size() > 4) {
                                    rvCategoryMid.setMinimumHeight((int) ResourcesHelper.getDimension(R.dimen.dp_260));
                                }
                            }

                            initActive(jdHome.superCost);
                            // initTabAndHomeFragment appends tabs and fragments without clearing
                            // them. Skipping it after the first pull-to-refresh keeps refreshes
                            // from duplicating pages.
                            if (!mRefresh) {
                                initTabAndHomeFragment(jdHome.preferData);
                            }
                        }

                        // A count of 3 shows the badge as "3"; zero or a negative count hides the
                        // badge. This runs for full and cart-only responses alike.
                        if (jdHome.cartNum > 0) {
                            tvCartNum.setText(StringHandler.format("%s", jdHome.cartNum));
                            tvCartNum.setVisibility(View.VISIBLE);
                        } else {
                            tvCartNum.setVisibility(View.GONE);
                        }
                        // The main layout becomes visible only after a response with a non-null
                        // data block has been applied.
                        rlLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * For each entry it adds one tab to both bars and one fragment, given its index as "pos" and
     * its id as "id". A null or empty list leaves the pager without an adapter.
     */
    private void initTabAndHomeFragment(List<CategoryBean> list) {
        if (list != null && !list.isEmpty()) {
            mPreferList.clear();
            mPreferList.addAll(list);
            for (int i = 0; i < mPreferList.size(); i++) {
                tabLayout.addTab(mPreferList.get(i).name);
                tabLayoutTop.addTab(mPreferList.get(i).name);

                JDHomeFragment fragment = new JDHomeFragment(vpPro);
                Bundle bundle = new Bundle();
                bundle.putInt("pos", i);
                bundle.putString("id", mPreferList.get(i).id);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }

            // mTabAdapter is assigned only here. Until then it is null, and onRefresh and
            // onLoadMore end up in their catch blocks.
            vpPro.setAdapter(mTabAdapter = new TabAdapter(getSupportFragmentManager()));
            tabLayout.setupWithViewPager(vpPro);
            tabLayoutTop.setupWithViewPager(vpPro);

            // Keeps up to six pages on each side of the current one alive, so their fragments keep
            // their loaded lists while the user swipes.
            vpPro.setOffscreenPageLimit(6);
            vpPro.setCurrentItem(0);
        }
    }

    private void initActive(List<AdverBean> data) {
        // Fewer than two entries hides the promotion block; for example a single entry hides it
        // and leaves mActiveList with its previous contents.
        if (data == null || 1 >= data.size()) {
            llActive.setVisibility(View.GONE);
        } else {
            mActiveList.clear();
            mActiveList.addAll(data);
            // The first two entries' linkUrl values are loaded as the left and right images,
            // matching indexes 0 and 1 used by the click handlers.
            GlideManager.imageLoader(mContext, ivActiveLeft, data.get(0).linkUrl);
            GlideManager.imageLoader(mContext, ivActiveRight, data.get(1).linkUrl);
            llActive.setVisibility(View.VISIBLE);
        }
    }

    private void initBanner(List<AdverBean> data) {
        // A null or empty list leaves the carousel and both parallel lists as they were.
        if (data == null || data.isEmpty()) {
            return;
        }
        mImages.clear();
        mBannerList.clear();

        for (AdverBean adverBean : data) {
            mImages.add(adverBean.image);
        }
        mBannerList.addAll(data);

        bnBanner.setImages(mImages);
        bnBanner.start();
    }

    /**
     * Receives every click wired by the binder and picks the action from the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_active_left:
                // Checking for an empty list is enough for index 1 as well, since initActive fills
                // mActiveList only with two or more entries.
                if (!mActiveList.isEmpty()) {
                    DispatchPage.dispatchPage(mContext, mActiveList.get(0), JDHomeActivity.class.getSimpleName());
                }
                break;
            case R.id.iv_active_right:
                if (!mActiveList.isEmpty()) {
                    DispatchPage.dispatchPage(mContext, mActiveList.get(1), JDHomeActivity.class.getSimpleName());
                }
                break;
            case R.id.iv_search:
            // The search icon and the search box open the same search screen.
            case R.id.rl_search:
                toActivity(JDSearchActivity.class);
                break;
            case R.id.iv_toTop:
                scrollView.smoothScrollTo(0, 0);
                break;
            case R.id.rl_cart:
                startActivityForResult(new Intent(mContext, JDShoppingCartActivity.class), 17);
                break;
        }
    }

    /**
     * Returns the bound refresh layout, which is null before binding and after unbind.
     */
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srl_container;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        try {
            // mRefresh is set before queryIndex, so that response skips rebuilding tabs, and the
            // current page's fragment reloads its own list. If no adapter exists yet or the call
            // throws, the catch ends the refresh animation.
            mRefresh = true;
            queryIndex();

            ((JDHomeFragment) mTabAdapter.getItem(vpPro.getCurrentItem())).onRefresh();
        } catch (Throwable e) {
            Log.e(e.toString());
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Only the current page's fragment loads more; a failure is logged and the load-more
        // animation is ended so the footer does not stay spinning.
        try {
            ((JDHomeFragment) mTabAdapter.getItem(vpPro.getCurrentItem())).onLoadMore();
        } catch (Throwable e) {
            Log.e(e.toString());
            refreshLayout.finishLoadMore();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent always requests only the cart count, whatever the load state is.
        changeCartNum = true;
        queryIndex();
    }

    /**
     * Pages come from fragments and titles from mPreferList at the same index, so the two lists
     * must stay the same length.
     */
    class TabAdapter extends FragmentPagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mPreferList.get(position).name;
        }
    }

}
