/*
 * Shows the home screen: a collapsing header, a tab row and a pager of child pages, one per
 * top-level category fetched from the server. After the view is bound, initialView registers
 * listeners, starts the category request and wires the header animation. When the response
 * arrives, initCategory builds the tabs, the child fragments and the adapter. Pull-to-refresh and
 * load-more on the outer container are forwarded to the current child, which reports back through
 * OnLoadFinish so the container can end its loading state. The host TalvoLixActivity calls back
 * into this fragment to switch categories, reload product lists and refresh the cart badge.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.api.JDServiceApi;
import com.talvolix.network.base.RequestHelper;
import com.talvolix.network.handler.Callback;
import com.talvolix.network.handler.StatusHandler;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.TalvoLixCategory;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.TalvoLixCategoryRespBean;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;
import com.lorrilio.lifes.talvolix.override.ui.activity.TalvoLixActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.MultipleClassMoreActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.MultipleSearchActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.MultipleShoppingCartActivity;
import com.lorrilio.lifes.talvolix.override.widget.AnimationNestedScrollView;
import com.lorrilio.lifes.talvolix.override.widget.ViewPagerForScrollView;
import com.lorrilio.lifes.talvolix.widget.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 惠生活首页
 */
public class TalvoLixHomeFragment extends BaseFragment implements OnRefreshLoadMoreListener, TalvoLixActivity.OnRefresh, TalvoLixActivity.OnRefreshCartNum {

    /**
     * Created on the first cart count and reused after that.
     */
    Badge badgeView;

    /**
     * Assigned by the generated view binder before initialView runs and set to null again on
     * unbind.
     */
    EnhanceTabLayout tabLayout;
    ViewPagerForScrollView viewPager;
    SmartRefreshLayout srlContainer;
    RelativeLayout rlTop;
    RelativeLayout rlSearch;
    ImageView ivCart;
    TextView tvTitle;
    TextView tvMore;
    AnimationNestedScrollView scrollView;

    /**
     * Cached once in initTopAnimation and mutated on every scroll event, then reapplied with
     * setLayoutParams so the views lay out again.
     */
    private ViewGroup.MarginLayoutParams searchLayoutParams;
    private ViewGroup.MarginLayoutParams titleLayoutParams;
    private ViewGroup.LayoutParams topLayoutParams;
    /**
     * All seven sizes below are in pixels, converted from dp in initTopAnimation; they stay zero
     * until it runs.
     */
    private float LL_SEARCH_MAX_WIDTH; // 搜索框LL最大宽度
    private float LL_SEARCH_MIN_WIDTH; // 搜索框LL的宽度改变后的最小宽度
    private float LL_SEARCH_MAX_TOP_MARGIN; // 搜索框LL最大TOP_MARGIN
    private float LL_SEARCH_MIN_TOP_MARGIN; // 搜索框LL最小TOP_MARGIN
    private float TV_TITLE_MAX_TOP_MARGIN; // titile居中时TOP_MARGIN
    private float TOP_MIN_HEIGHT; // RELATIVELAYOUT最小高度
    private float TOP_HEIGHT; // RELATIVELAYOUT最大高度

    /**
     * mCategoryList and fragments run in parallel: index i in both refers to the same category,
     * and the adapter reads titles from one and pages from the other.
     */
    private List<TalvoLixCategory> mCategoryList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Stays null until a category response with at least one entry arrives, so callbacks that use
     * it before then fail.
     */
    private TabAdapter mTabAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_talvolix_home;
    }

    @Override
    public void initialView() {
        // The host is cast to TalvoLixActivity without a check, so this fragment must be placed in
        // that activity.
        super.initialView();
        srlContainer.setOnRefreshLoadMoreListener(this);
        ((TalvoLixActivity) requireActivity()).setOnRefreshListener(this);
        //首次从服务端获取分类数据
        requestCategory();

        initTopAnimation();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setSelectTab(position);
                viewPager.resetHeight(position);
                srlContainer.setNoMoreData(false);

                Fragment fragment = fragments.get(position);
                if (fragment instanceof TalvoLixHomeSonCategoryFragment) {
                    TalvoLixHomeSonCategoryFragment sonCategoryFragment = (TalvoLixHomeSonCategoryFragment) fragment;
                    if (sonCategoryFragment.isViewCreated() && sonCategoryFragment.isDataInitiated()) {
                        sonCategoryFragment.requestProListAndBrand();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sizes the pager for page 0 before any category has loaded.
        viewPager.resetHeight(0);

    }


    /**
     * 置顶部分实现动画效果
     */
    private void initTopAnimation() {
        // The casts require the parents of the search bar and title to give them margin-capable
        // layout params.
        searchLayoutParams = (ViewGroup.MarginLayoutParams) rlSearch.getLayoutParams();
        titleLayoutParams = (ViewGroup.MarginLayoutParams) tvTitle.getLayoutParams();
        topLayoutParams = rlTop.getLayoutParams();
        // 置顶元素相关尺寸对应的动画属性值初始化
        TOP_HEIGHT = SystemHelper.dp2px(mContext, 120f);
        TOP_MIN_HEIGHT = SystemHelper.dp2px(mContext, 80f);
        LL_SEARCH_MIN_TOP_MARGIN = SystemHelper.dp2px(mContext, 8f);
        LL_SEARCH_MAX_TOP_MARGIN = SystemHelper.dp2px(mContext, 45f);
        // The search bar starts at screen width minus 30dp and may shrink to screen width minus
        // 90dp.
        LL_SEARCH_MAX_WIDTH = SystemHelper.getDisplayMetrics()[0] - SystemHelper.dp2px(mContext, 30f);
        LL_SEARCH_MIN_WIDTH = SystemHelper.getDisplayMetrics()[0] - SystemHelper.dp2px(mContext, 90f);
        TV_TITLE_MAX_TOP_MARGIN = SystemHelper.dp2px(mContext, 12f);

        //监听滚动，处理动画效果
        scrollView.setOnAnimationScrollListener(yDistance -> {
            // Y轴软滑动距离&相应View尺寸距离差（起始尺寸-终止尺寸）计算，可根据不同设计要求得到不同的Y轴软滑动距离
            float mLlSearchTopMarginDistance = LL_SEARCH_MAX_TOP_MARGIN - yDistance; // 搜索框LL距离顶部距离
            // Each size shrinks linearly with the scroll distance: at yDistance 20px the search
            // margin and header height drop by 20, the width by 26 and the title margin by 10.
            float mLlSearchWidthDistance = LL_SEARCH_MAX_WIDTH - yDistance * 1.3f; // 搜索框LL宽度
            float mTopHeightDistance = TOP_HEIGHT - yDistance; // 置顶View整体高度
            // The title margin has no lower clamp, so it keeps falling and goes negative as the
            // title fades out.
            float tvTitleTopMarginDistance = (float) (TV_TITLE_MAX_TOP_MARGIN - yDistance * 0.5); // 当前title居中时TOP_MARGIN

            // 设置置顶View各个元素的属性值
            //若尺寸超出最小范围，尺寸保持最小尺寸
            if (mLlSearchWidthDistance < LL_SEARCH_MIN_WIDTH) {
                mLlSearchWidthDistance = LL_SEARCH_MIN_WIDTH;
            }
            if (mLlSearchTopMarginDistance < LL_SEARCH_MIN_TOP_MARGIN) {
                mLlSearchTopMarginDistance = LL_SEARCH_MIN_TOP_MARGIN;
            }
            if (mTopHeightDistance < TOP_MIN_HEIGHT) {
                mTopHeightDistance = TOP_MIN_HEIGHT;
            }
            // Alpha scales with the title's remaining margin: with a 36px maximum margin,
            // yDistance 36 leaves 18px and alpha 127, and at 72px it reaches 0 and is clamped
            // there.
            float alpha = 255 * tvTitleTopMarginDistance / TV_TITLE_MAX_TOP_MARGIN;
            if (alpha < 0) {
                alpha = 0;
            }
            // withAlpha keeps the title's current color and changes only its transparency.
            tvTitle.setTextColor(tvTitle.getTextColors().withAlpha((int) alpha));
            //设置标题距顶部的距离
            titleLayoutParams.topMargin = (int) tvTitleTopMarginDistance;
            tvTitle.setLayoutParams(titleLayoutParams);
            //设置搜索栏距顶部的距离和宽度
            searchLayoutParams.topMargin = (int) mLlSearchTopMarginDistance;
            searchLayoutParams.width = (int) mLlSearchWidthDistance;
            rlSearch.setLayoutParams(searchLayoutParams);
            //设置RelativeLayout的高度
            topLayoutParams.height = (int) mTopHeightDistance;
            rlTop.setLayoutParams(topLayoutParams);

        });

    }

    /**
     * 角标 软件徽章
     *
     * @param target 目标视图
     * @param count  当前数量
     */
    private void showBadgeView(View target, int count) {
        // The badge is bound to the target passed on the first call; later calls only change the
        // number and ignore the target argument.
        if (badgeView == null) {
            badgeView = new QBadgeView(requireActivity()).bindTarget(target).setBadgeTextColor(Color.parseColor("#FF5400")).setBadgeBackgroundColor(Color.parseColor("#FFFFFF"))
                    .setGravityOffset(0f, 0f, false).setBadgeTextSize(10, true).setBadgeNumber(count);
        } else {
            badgeView.setBadgeNumber(count);
        }
    }

    /**
     * 从网络获取商品分类
     */
    private void requestCategory() {
        // Every exit path, including offline, status errors, exceptions and failures, dismisses
        // the progress dialog that this method may have shown.
        try {
            // 网络连接判断
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString());
                dismissDialog();
                return;
            }
            showDialog();
            // Tagging with mContext lets OkGo cancel the request by that tag.
            RequestHelper.execute(OkGo.<TalvoLixCategoryRespBean>post(JDServiceApi.buildServer("/itemhuioptimum/categoryTop")).tag(mContext).params("class_id", "").params("sub_class_id", ""), new Callback<TalvoLixCategoryRespBean, Throwable>() {
                @Override
                public void onSuccessful(TalvoLixCategoryRespBean response) {
                    try {
                        // A true result means the status handler has already dealt with the
                        // response, so its data is not used.
                        if (StatusHandler.statusCodeHandler(mContext, response)) {
                            dismissDialog();
                            return;
                        }
                        // 获取结果成功
                        List<TalvoLixCategory> categoryList = response.data.category;
                        // 若分类不为空，更新UI
                        if (categoryList != null && !categoryList.isEmpty()) {
                            // 更新分类数据
                            mCategoryList.clear();
                            mCategoryList.addAll(categoryList);
                            // 初始化分类标签和页面
                            initCategory();
                        }
                        // An empty or null category list leaves the tabs and pages as they were,
                        // so the adapter stays unset.
                        dismissDialog();
                    } catch (Throwable t) {
                        dismissDialog();
                        Log.e(t);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    dismissDialog();
                    Log.e(t);
                }
            });
        } catch (Throwable t) {
            dismissDialog();
            Log.e(t);
        }
    }

    public void onViewClicked(View view) {
        // These cases match the four views that the generated binder routes here.
        switch (view.getId()) {
            case R.id.iv_back:
                requireActivity().finish();
                break;
            case R.id.tv_more: // 分类更多跳转
                // Opened for result with request code 10, and only when the host is
                // TalvoLixActivity.
                if (requireActivity() instanceof TalvoLixActivity) {
                    ((TalvoLixActivity) requireActivity()).toActivityForResult(MultipleClassMoreActivity.class, 10);
                }
                break;
            case R.id.rlSearch: // 搜索
                // Search and the cart open as plain activities; unlike the more button, they do
                // not need a result.
                toActivity(MultipleSearchActivity.class);
                break;
            case R.id.iv_cart:
                toActivity(MultipleShoppingCartActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化分类信息
     */
    private void initCategory() {
        // Position 0 is always a TalvoLixHomeSonFragment and every other position is a
        // TalvoLixHomeSonCategoryFragment. The casts in onLoadMore and onRefresh depend on this.
        for (int i = 0; i < mCategoryList.size(); i++) { // 分类标签
            // The tab label and the pager title both come from the category's cat_name.
            tabLayout.addTab(mCategoryList.get(i).cat_name);
            Fragment fragment;
            if (i == 0) { // 首页
                fragment = new TalvoLixHomeSonFragment(viewPager);
                ((TalvoLixHomeSonFragment) fragment).setOnLoadFinishListener(new TalvoLixHomeSonFragment.OnLoadFinish() {
                    @Override
                    public void onLoadFinish(boolean isNoMore) {
                        // A finished load ends both the refresh and the load-more; false clears
                        // the no-more flag so the footer can load again, true marks the list as
                        // fully loaded.
                        srlContainer.finishRefresh();
                        if (!isNoMore) {
                            srlContainer.finishLoadMore();
                            srlContainer.setNoMoreData(false);
                        } else {
                            srlContainer.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
            } else { // 分类页面
                fragment = new TalvoLixHomeSonCategoryFragment(viewPager);
                ((TalvoLixHomeSonCategoryFragment) fragment).setOnLoadFinishListener(new TalvoLixHomeSonCategoryFragment.OnLoadFinish() {
                    @Override
                    public void onLoadFinish(boolean isNoMore) {
                        srlContainer.finishRefresh();
                        if (!isNoMore) {
                            srlContainer.finishLoadMore();
                            srlContainer.setNoMoreData(false);
                        } else {
                            srlContainer.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
            }
            // Each page gets its position and category id as arguments.
            Bundle bundle = new Bundle();
            bundle.putInt("pos", i);
            bundle.putString("id", mCategoryList.get(i).cat_id);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // 绑定ViewPager
        viewPager.setAdapter(mTabAdapter = new TabAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 50 keeps every page up to 50 positions away alive, so switching tabs does not
        // destroy a loaded page.
        viewPager.setOffscreenPageLimit(50);
        // 默认首页被选中
        viewPager.setCurrentItem(0);
        // 设置获取购物车数量实时刷新
        ((TalvoLixActivity) requireActivity()).setOnRefreshCartNumListener(this); // 设置监听
    }

    // 加载跟多商品信息
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Any failure is logged and ends the load-more, including calls made before categories
        // have loaded, while mTabAdapter is still null.
        try {
            // The child runs the load and calls the OnLoadFinish callback set in initCategory,
            // which ends this container's load-more.
            int currentItem = viewPager.getCurrentItem();
            if (currentItem == 0) {
                TalvoLixHomeSonFragment fragment = (TalvoLixHomeSonFragment) mTabAdapter.getItem(currentItem);
                fragment.onLoadMore();
            } else {
                TalvoLixHomeSonCategoryFragment fragment = (TalvoLixHomeSonCategoryFragment) mTabAdapter.getItem(currentItem);
                fragment.onLoadMore();
            }
        } catch (Throwable t) {
            srlContainer.finishLoadMore();
            Log.e(t.toString());
        }
    }

    // 重新刷新信息
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        try {
            // The no-more flag is cleared first so load-more works again after the list is
            // reloaded.
            srlContainer.setNoMoreData(false);
            int currentItem = viewPager.getCurrentItem();
            if (currentItem == 0) {
                TalvoLixHomeSonFragment fragment = (TalvoLixHomeSonFragment) mTabAdapter.getItem(currentItem);
                fragment.onRefresh();
            } else {
                TalvoLixHomeSonCategoryFragment fragment = (TalvoLixHomeSonCategoryFragment) mTabAdapter.getItem(currentItem);
                fragment.onRefresh();
            }
        } catch (Throwable t) {
            // On failure the refresh is ended here, since the child will never report back.
            srlContainer.finishRefresh();
            Log.e(t.toString());
        }
    }

    /**
     * 选中指定一级分类页并刷新其数据
     *
     * @param catId 一级分类id
     */
    @Override
    public void refresh(String catId, String sectionId, String subClassId) {
        // Before categories load there are no pages to select, so the call does nothing.
        if (mCategoryList == null || mCategoryList.isEmpty()) {
            return;
        }
        // Finds the position of catId by linear search: with three categories and no match, index
        // ends at 3, which fails the size check below and returns.
        int index = 0;
        for (TalvoLixCategory categories : mCategoryList) {
            if (catId.equals(categories.cat_id)) {
                break;
            }
            index++;
        }
        if (index >= fragments.size()) {
            return;
        }
        Fragment fragment = fragments.get(index);
        if (fragment instanceof TalvoLixHomeSonCategoryFragment) {
            TalvoLixHomeSonCategoryFragment category = (TalvoLixHomeSonCategoryFragment) fragment;
            // The ids are set even when the page's view is not yet created; the immediate reload
            // only runs once both its view and its data exist.
            category.setIds(catId, sectionId, subClassId);
            if (category.isViewCreated() && category.isDataInitiated()) {
                category.loadData();
            }
        }
        // Index 0 is the home page, which has no ids, so for it only the tab is selected.
        tabLayout.setSelectTab(index);
    }

    @Override
    public void refreshProList(String catId, String sectionId, String subClassId) {
        // Only a category page reloads with the given conditions; on the home page the call does
        // nothing.
        int currentItem = viewPager.getCurrentItem();
        Fragment fragment = mTabAdapter.getItem(currentItem);
        if (fragment instanceof TalvoLixHomeSonCategoryFragment) {
            ((TalvoLixHomeSonCategoryFragment) fragment).requestProListWithCondition(catId, sectionId, subClassId);
        }
    }

    /**
     * 获取当前显示页面的购物车数量 CurrentItem
     */
    @Override
    public void refreshCartNum() {
        // The current page queries the cart count itself; a home or category page is the only kind
        // that responds.
        int currentItem = viewPager.getCurrentItem();
        Fragment fragment = mTabAdapter.getItem(currentItem);
        if (fragment instanceof TalvoLixHomeSonFragment) {
            TalvoLixHomeSonFragment homeSonFragment = (TalvoLixHomeSonFragment) fragment;
            homeSonFragment.queryCartNum();
        } else if (fragment instanceof TalvoLixHomeSonCategoryFragment) {
            TalvoLixHomeSonCategoryFragment homeSonFragment = (TalvoLixHomeSonCategoryFragment) fragment;
            homeSonFragment.queryCartNum();
        }
    }

    /**
     * 展示购物车数量
     *
     * @param cartNum 购物车数量
     */
    public void setCartNum(int cartNum) {
        // The same count updates the badge on the cart icon and, when the host is
        // TalvoLixActivity, its badge at index 2.
        showBadgeView(ivCart, cartNum);
        if (requireActivity() instanceof TalvoLixActivity) {
            ((TalvoLixActivity) requireActivity()).showBadgeView(2, cartNum);
        }
    }

    /**
     * Reads the shared lists directly, so getItem returns the same instances that are stored in
     * fragments rather than new ones.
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
            // Relies on mCategoryList staying the same length and order as fragments.
            return mCategoryList.get(position).cat_name;
        }
    }
}
