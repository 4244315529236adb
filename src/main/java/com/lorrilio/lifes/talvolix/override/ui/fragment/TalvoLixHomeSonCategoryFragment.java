/*
 * Shows one category page: a horizontal row of second-level categories, a row of third-level
 * categories, and a paged product list filtered by sort order, price range and brand. loadData
 * asks the server for the category rows, and the answer selects one item in each row. When a
 * third-level row arrives, the answer then requests products and brand names for the chosen ids.
 * Taps on the rows, the sort buttons and the host's filter drawer all end in requestProList, which
 * keeps page, sort and filter state in fields and passes the current ids to TalvoLixActivity.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolix.baselib.ui.fragment.LazyLoadFragment;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.base.RequestHelper;
import com.talvolix.network.handler.Callback;
import com.talvolix.network.handler.StatusHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.TalvoLixCategory;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.OptimizationBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.BrandRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.HomeGoodsRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.TalvoLixCategoryRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.TalvoLixCategoryDataBean;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.BrandInfoDataBean;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;
import com.lorrilio.lifes.talvolix.override.ui.activity.TalvoLixActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.MultipleDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.adapter.HomeProAdapterNew;
import com.lorrilio.lifes.talvolix.override.ui.adapter.TalvoLixCaregoryAdapter;
import com.lorrilio.lifes.talvolix.override.widget.ViewPagerForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Category page with three stacked lists: second-level categories (rvBig), third-level categories
 * (rvSmall) and products (rvPro). It also has a sort/filter bar whose state is shared with the
 * host TalvoLixActivity. Requests use OkGo, and their callbacks update the lists held in this
 * fragment.
 */
public class TalvoLixHomeSonCategoryFragment extends LazyLoadFragment {

    RecyclerView rvBig;
    RecyclerView rvSmall;
    RecyclerView rvPro;
    TextView tvEmpty;
    LinearLayout llFilter;
    AppCompatTextView tv_left_one;
    AppCompatTextView tv_left_two;
    AppCompatTextView tv_left_three;
    AppCompatTextView tv_left_four;
    AppCompatTextView tv_right_one;

    /**
     * Page to request next; at DEFAULT_PAGE the response replaces the list, while any higher page
     * appends to it.
     */
    private int mPage = DEFAULT_PAGE;
    /**
     * When true, the next requestProList skips its loading dialog; requestProList clears it at
     * once, so it covers a single request.
     */
    private boolean isRefresh;
    /**
     * Position of this page, read from the "pos" argument and used to register the root view with
     * the pager.
     */
    private int mPos;
    private TalvoLixCaregoryAdapter mBigAdapter;
    private TalvoLixCaregoryAdapter mSmallAdapter;
    /**
     * Top-level class id from the arguments, plus the selected second- and third-level ids; an
     * empty mBigId or mSmallId makes the category response select the first item of that row.
     */
    private String mId, mBigId = "", mSmallId = "";
    private List<OptimizationBean> mProList = new ArrayList<>();
    private List<TalvoLixCategory> mBigList = new ArrayList<>(), mSmallList = new ArrayList<>();
    private HomeProAdapterNew mProAdapter;
    private OnLoadFinish listener;
    /**
     * Set when a product page comes back empty and reported to the listener by refreshHandler;
     * cleared whenever a new selection or filter starts.
     */
    private boolean isLoadFinish; // 加载完成
    private ViewPagerForScrollView vp;
    /**
     * Set by a second-level tap so that the next category response keeps the tapped row as it is;
     * that response clears it again.
     */
    private boolean isItemLoad;
    /**
     * Cached root view, reused by onCreateView until onDestroyView clears it.
     */
    private View view;

    public TalvoLixHomeSonCategoryFragment() {
    }

    /**
     * vp may be null, as the no-argument constructor leaves it; onCreateView then skips
     * registering with the pager.
     */
    public TalvoLixHomeSonCategoryFragment(ViewPagerForScrollView vp) {
        this.vp = vp;
    }

    /**
     * Filter values sent with every product request; initViews and resetStatus set them to empty
     * strings.
     */
    private String mMinPrice;
    private String mMaxPrice;
    private String mBrandNames;
    private String mSortType;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing "pos" falls back to 0, and a missing "id" leaves mId null until setIds is
            // called.
            mPos = bundle.getInt("pos", 0);
            mId = bundle.getString("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only once per view lifetime: a repeat call before onDestroyView returns the
        // same root, and the pager hears of it only on the first inflation.
        if (view == null) {
            view = getMyRootView(inflater, R.layout.fragment_talvolix_home_son_category, container);
            if (vp != null) vp.setObjectForPosition(view, mPos);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By the lifecycle order this runs after onCreateView has returned the root, so initViews
        // can configure the lists.
        initDialog();
        initViews();
    }

    /**
     * Builds the three adapters over the field lists, so later response handlers only change those
     * lists and call notifyDataSetChanged.
     */
    private void initViews() {
        mMaxPrice = "";
        mMinPrice = "";
        mBrandNames = "";
        mSortType = "";
        mBigAdapter = new TalvoLixCaregoryAdapter(R.layout.item_hui_category_circle, mBigList);
        mBigAdapter.setFrom(1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBig.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off on each list, which leaves scrolling to the enclosing container.
        rvBig.setNestedScrollingEnabled(false);
        rvBig.setAdapter(mBigAdapter);
        mBigAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isItemLoad tells the coming category response not to rebuild this row, and
                // clearing mSmallId makes that response pick the first third-level item of the new
                // branch.
                isItemLoad = true;
                isLoadFinish = false;
                for (TalvoLixCategory bean : mBigList) bean.selected = false;
                mBigList.get(position).selected = true;
                mBigId = mBigList.get(position).sub_id;// 二级品类ID
                mBigAdapter.notifyDataSetChanged();
                mSmallId = "";// 三级品类ID置空
                // resetStatus drops sort and filters and goes back to the first page before
                // loadData refetches categories for the new second-level id.
                resetStatus(tv_left_one);
                loadData(); // 网络请求
            }
        });
        mSmallAdapter = new TalvoLixCaregoryAdapter(R.layout.item_hui_category, mSmallList);
        mSmallAdapter.setFrom(2);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSmall.setLayoutManager(linearLayoutManager2);
        rvSmall.setNestedScrollingEnabled(false);
        rvSmall.setAdapter(mSmallAdapter);
        mSmallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog is shown here because requestProListAndBrand marks the request as a
                // refresh, and that stops requestProList from showing it.
                showDialog();
                isLoadFinish = false;
                for (TalvoLixCategory bean : mSmallList) bean.selected = false;
                mSmallList.get(position).selected = true;
                mSmallId = mSmallList.get(position).sub_sub_id;
                mSmallAdapter.notifyDataSetChanged();
                requestProListAndBrand();
            }
        });
        mProAdapter = new HomeProAdapterNew(R.layout.item_home_pro_new, mProList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvPro.setLayoutManager(manager);
        rvPro.setNestedScrollingEnabled(false);
        rvPro.setAdapter(mProAdapter);
        mProAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    OptimizationBean bean = mProList.get(position);
                    // dispatchPage gets the first chance to open the item; only when it returns
                    // false does the detail page open, with sku_id as "proId". Errors in either
                    // path are only logged.
                    if (bean != null && !DispatchPage.dispatchPage(mContext, bean, HomeProFragmentNew.class.getSimpleName())) {
                        toActivity(MultipleDetailActivity.class, "proId", bean.sku_id);
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
    }

    /** 切换id请求数据 */
    public void requestProListAndBrand() {
        // isRefresh stops requestProList's own dialog; filters then reset, products reload and
        // brands are fetched, all for the current ids.
        isRefresh = true;
        resetStatus(tv_left_one);
        requestProList(mId, mBigId, mSmallId);
        requestBrand(brandClassId());
    }

    /** The class whose brands the filter offers: a third-level id of "0" falls back to the second-level id. */
    private String brandClassId() {
        return "0".equals(mSmallId) ? mBigId : mSmallId;
    }

    /**
     * Click target of every bar button. Each sort button toggles its selected state, so repeated
     * taps flip the direction: the first tap on tv_left_two selects it and sends "discount_asc",
     * and the next deselects it and sends "discount_desc". Every sort change restarts at
     * DEFAULT_PAGE.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_one:
                // The default button clears sort and filters instead of toggling.
                resetStatus(view);
                requestProList(mId, mBigId, mSmallId);
                break;
            case R.id.tv_left_two:
                view.setSelected(!view.isSelected());
                // Runs after the toggle so the other sort buttons lose their selection and icon.
                resetViewStatus(view);
                mSortType = view.isSelected() ? "discount_asc" : "discount_desc";// 正序，倒序
                mPage = DEFAULT_PAGE;
                requestProList(mId, mBigId, mSmallId);
                break;
            case R.id.tv_left_three:
                view.setSelected(!view.isSelected());
                resetViewStatus(view);
                mSortType = view.isSelected() ? "saleNum_asc" : "saleNum_desc";
                mPage = DEFAULT_PAGE;
                requestProList(mId, mBigId, mSmallId);
                break;
            case R.id.tv_left_four:
                view.setSelected(!view.isSelected());
                resetViewStatus(view);
                mSortType = view.isSelected() ? "price_asc" : "price_desc";
                mPage = DEFAULT_PAGE;
                requestProList(mId, mBigId, mSmallId);
                break;
            case R.id.tv_right_one:
                // The host activity must be TalvoLixActivity, or this cast throws
                // ClassCastException.
                TalvoLixActivity activity = (TalvoLixActivity) requireActivity();
                // Opens the filter drawer from the end edge; the drawer's choices come back
                // through requestProListWithCondition.
                activity.drawer_layout.openDrawer(GravityCompat.END);
                break;
        }
    }

    /**
     * Clears sort, price and brand, restyles the bar for the given button, unmarks the filter
     * button, returns to the first page and tells the host to clear its filter drawer.
     */
    private void resetStatus(View view) {
        mMaxPrice = "";
        mMinPrice = "";
        mBrandNames = "";
        mSortType = "";
        resetViewStatus(view);
        tv_right_one.setSelected(false);
        mPage = DEFAULT_PAGE;
        TalvoLixActivity activity = (TalvoLixActivity) requireActivity();
        activity.resetFilter();
    }

    /**
     * Highlights one button and restores the others: tv_left_one changes its text colour, the
     * chosen sort button gets the sort_selector drawable, and the rest lose their selection and
     * show the default icon. Any other id changes nothing, and errors are only logged.
     */
    private void resetViewStatus(View view) {
        try {
            switch (view.getId()) {
                case R.id.tv_left_one:
                    tv_left_one.setTextColor(Color.parseColor("#FF5400"));
                    tv_left_two.setSelected(false);
                    tv_left_three.setSelected(false);
                    tv_left_four.setSelected(false);
                    ViewHelper.setDrawable(tv_left_two, R.mipmap.icon_sort_default);
                    ViewHelper.setDrawable(tv_left_three, R.mipmap.icon_sort_default);
                    ViewHelper.setDrawable(tv_left_four, R.mipmap.icon_sort_default);
                    break;
                case R.id.tv_left_two:
                    tv_left_one.setTextColor(Color.parseColor("#333333"));
                    tv_left_three.setSelected(false);
                    tv_left_four.setSelected(false);
                    ViewHelper.setDrawable(tv_left_two, R.drawable.sort_selector);
                    ViewHelper.setDrawable(tv_left_three, R.mipmap.icon_sort_default);
                    ViewHelper.setDrawable(tv_left_four, R.mipmap.icon_sort_default);
                    break;
                case R.id.tv_left_three:
                    tv_left_one.setTextColor(Color.parseColor("#333333"));
                    tv_left_two.setSelected(false);
                    tv_left_four.setSelected(false);
                    ViewHelper.setDrawable(tv_left_two, R.mipmap.icon_sort_default);
                    ViewHelper.setDrawable(tv_left_three, R.drawable.sort_selector);
                    ViewHelper.setDrawable(tv_left_four, R.mipmap.icon_sort_default);
                    break;
                case R.id.tv_left_four:
                    tv_left_one.setTextColor(Color.parseColor("#333333"));
                    tv_left_two.setSelected(false);
                    tv_left_three.setSelected(false);
                    ViewHelper.setDrawable(tv_left_two, R.mipmap.icon_sort_default);
                    ViewHelper.setDrawable(tv_left_three, R.mipmap.icon_sort_default);
                    ViewHelper.setDrawable(tv_left_four, R.drawable.sort_selector);
                    break;
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    public void onRefresh() {
        // When netType() returns 0 only the network toast appears; otherwise page DEFAULT_PAGE is
        // refetched without a dialog.
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            isRefresh = true;
            mPage = DEFAULT_PAGE;
            requestProList(mId, mBigId, mSmallId);
        }
    }

    public void onLoadMore() {
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            // The page advances before the request. If that page comes back empty, resetPage steps
            // back, so the next load-more asks for the same page again: from DEFAULT_PAGE + 1 back
            // to DEFAULT_PAGE, then up to DEFAULT_PAGE + 1 once more.
            mPage++;
            requestProList(mId, mBigId, mSmallId);
        }
    }

    private void refreshHandler() {
        // Reports completion to the listener and shows tvEmpty while no products are held; product
        // responses and failures call this.
        if (listener != null) listener.onLoadFinish(isLoadFinish);
        if (mProList == null || mProList.isEmpty()) tvEmpty.setVisibility(View.VISIBLE);
        else tvEmpty.setVisibility(View.GONE);
    }

    private void resetPage() {
        // The page never goes below DEFAULT_PAGE, so an empty first page leaves it unchanged.
        if (DEFAULT_PAGE < mPage) mPage--;
    }

    /** 页面启动，刷新数据（自动） */
    @Override
    protected void loadData() {
        // Lazy-load entry: fetches categories with the dialog shown, and, if a third-level row
        // comes back, products and brands as well.
        requestCategory(false);
    }

    /** 加载购物车数量 */
    public void queryCartNum() {
        // Same category request, but its response only updates the parent's cart count and leaves
        // the lists and selections alone.
        requestCategory(true);
    }

    /** 获取品类数据 */
    private void requestCategory(boolean isCartNum) {
        try {
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString());
                dismissDialog();
                return;
            }

            if (!isCartNum) showDialog();
            // A one-element array lets the anonymous callback store the index it finds, since a
            // captured local must stay effectively final.
            final int[] pos = new int[1];
            TalvoLixActivity activity = (TalvoLixActivity) requireActivity();
            // Clears the host's filter drawer before every category request, in cart-count mode
            // too.
            activity.resetFilter();
            PostRequest<TalvoLixCategoryRespBean> request = OkGo.<TalvoLixCategoryRespBean>post(ServerMatcher.buildJdServer("/itemhuioptimum/categoryTop")).tag(mContext)
                    .params("class_id", mId).params("sub_class_id", mBigId);
            RequestHelper.execute(request, new Callback<TalvoLixCategoryRespBean, Throwable>() {
                @Override
                public void onSuccessful(TalvoLixCategoryRespBean resp) {
                    try {
                        // The payload below is used only when statusCodeHandler returns false.
                        if (!StatusHandler.statusCodeHandler(mContext, resp)) {
                            TalvoLixCategoryDataBean data = resp.data;
                            if (!isCartNum) {
                                // After a second-level tap the row stays as tapped and only the
                                // flag is cleared.
                                if (!isItemLoad) {
                                    List<TalvoLixCategory> sub = data.sub_category;
                                    if (sub != null && !sub.isEmpty()) {
                                        mBigList.clear();
                                        mBigList.addAll(sub);
                                        // Restores a known selection: the first item whose sub_id
                                        // equals mBigId is selected and scrolled to, and with no
                                        // match index 0 is used. For example, mBigId "12" over ids
                                        // "10" and "12" selects index 1.
                                        if (!"".equals(mBigId)) {
                                            pos[0] = 0;
                                            for (int i = 0; i < mBigList.size(); i++) {
                                                if (mBigList.get(i).sub_id.equals(mBigId)) {
                                                    pos[0] = i;
                                                    break;
                                                }
                                            }
                                            mBigList.get(pos[0]).selected = true;
                                            mBigAdapter.notifyDataSetChanged();
                                            rvBig.scrollToPosition(pos[0]);
                                        } else {
                                            // With no selection yet, the first item becomes
                                            // selected and its id is adopted for the product
                                            // request below.
                                            mBigList.get(0).selected = true;
                                            mBigId = mBigList.get(0).sub_id;
                                            mBigAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else isItemLoad = false;
                                // The third-level row follows the same rules. Only a non-empty row
                                // leads to product and brand requests, which use the ids settled
                                // above.
                                List<TalvoLixCategory> subsub = data.sub_sub_category;
                                if (subsub != null && !subsub.isEmpty()) {
                                    mSmallList.clear();
                                    mSmallList.addAll(subsub);
                                    if (!"".equals(mSmallId)) {
                                        pos[0] = 0;
                                        for (int i = 0; i < mSmallList.size(); i++) {
                                            if (mSmallList.get(i).sub_sub_id.equals(mSmallId)) {
                                                pos[0] = i;
                                                break;
                                            }
                                        }
                                        mSmallList.get(pos[0]).selected = true;
                                        mSmallAdapter.notifyDataSetChanged();
                                        rvSmall.scrollToPosition(pos[0]);
                                    } else {
                                        mSmallList.get(0).selected = true;
                                        mSmallId = mSmallList.get(0).sub_sub_id;
                                        mSmallAdapter.notifyDataSetChanged();
                                        rvSmall.scrollToPosition(0);
                                    }
                                    requestProList(mId, mBigId, mSmallId);
                                    requestBrand(brandClassId());
                                } else {
                                    // With no third-level categories both lower lists are emptied,
                                    // so refreshHandler shows tvEmpty.
                                    mSmallList.clear();
                                    mSmallAdapter.notifyDataSetChanged();
                                    mProList.clear();
                                    mProAdapter.notifyDataSetChanged();
                                    dismissDialog();
                                    refreshHandler();
                                }
                                int cartNum = data.cart_num;
                                // The cart count reaches the UI only when the parent fragment is
                                // TalvoLixHomeFragment.
                                Fragment fragment = getParentFragment();
                                if (fragment instanceof TalvoLixHomeFragment)
                                    ((TalvoLixHomeFragment) fragment).setCartNum(cartNum);
                            } else {
                                int cartNum = data.cart_num;
                                Fragment fragment = getParentFragment();
                                if (fragment instanceof TalvoLixHomeFragment)
                                    ((TalvoLixHomeFragment) fragment).setCartNum(cartNum);
                            }
                        }
                    } catch (Throwable e) {
                        // Any error closes the dialog and updates the empty-state view, so the
                        // page does not keep showing the dialog.
                        dismissDialog();
                        refreshHandler();
                        Log.e(e);
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    dismissDialog();
                    refreshHandler();
                    Log.e(error);
                }
            });
        } catch (Throwable e) {
            dismissDialog();
            refreshHandler();
            Log.e(e);
        }
    }

    /** 请求商品列表（包含条件） */
    public void requestProListWithCondition(String minPrice, String maxPrice, String brandName) {
        // tv_right_one appears selected while any of the three conditions is non-empty; the
        // conditions are then stored and the first page is requested with them.
        if (TextUtils.isEmpty(minPrice) && TextUtils.isEmpty(maxPrice) && TextUtils.isEmpty(brandName)) {
            tv_right_one.setSelected(false);
        } else tv_right_one.setSelected(true);

        mMinPrice = minPrice;
        mMaxPrice = maxPrice;
        mBrandNames = brandName;

        mPage = DEFAULT_PAGE;
        isLoadFinish = false;
        requestProList(mId, mBigId, mSmallId);
    }

    /** 获取商品列表 */
    public void requestProList(String id, String bigId, String smallId) {
        try {
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString());
                dismissDialog();
                return;
            }

            // Only a first-page load that is not a refresh shows the dialog, so load-more and
            // pull-to-refresh stay silent.
            if (DEFAULT_PAGE == mPage && !isRefresh) {
                showDialog();
            }
            isRefresh = false;
            // Every current filter goes with each page, and sort_type, price bounds and brand_name
            // may be empty strings; the request is tagged with mContext.
            PostRequest<HomeGoodsRespBean> request = OkGo.<HomeGoodsRespBean>post(ServerMatcher.buildJdServer("/itemhuioptimum/categoryList")).tag(mContext)
                    .params("class_id", id).params("sub_class_id", bigId).params("subsub_class_id", smallId)
                    .params("sort_type", mSortType).params("price_min", mMinPrice).params("price_max", mMaxPrice)
                    .params("brand_name", mBrandNames).params("page", mPage);
            RequestHelper.execute(request, new Callback<HomeGoodsRespBean, Throwable>() {
                @Override
                public void onSuccessful(HomeGoodsRespBean resp) {
                    try {
                        if (!StatusHandler.statusCodeHandler(mContext, resp)) {
                            List<OptimizationBean> listBeans = resp.data.sku;
                            // A first-page answer replaces the list and later pages append. An
                            // empty or missing page steps mPage back and marks loading as
                            // finished.
                            if (DEFAULT_PAGE == mPage) mProList.clear();
                            if (listBeans != null && !listBeans.isEmpty()) mProList.addAll(listBeans);
                            else {
                                resetPage();
                                isLoadFinish = true;
                            }
                            mProAdapter.notifyDataSetChanged();
                            refreshHandler();
                        }
                        // The dialog closes even when statusCodeHandler has handled the response
                        // itself.
                        dismissDialog();
                    } catch (Throwable e) {
                        dismissDialog();
                        refreshHandler();
                        Log.e(e);
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    dismissDialog();
                    refreshHandler();
                    Log.e(error);
                }
            });
            // Passes the ids just requested to the host activity right after the request is
            // queued.
            TalvoLixActivity activity = (TalvoLixActivity) requireActivity();
            activity.setIds(id, bigId, smallId);
        } catch (Throwable e) {
            dismissDialog();
            refreshHandler();
            Log.e(e);
        }
    }

    /** 获取关联的品牌 */
    public void requestBrand(String classId) {
        // Without a connection the network toast shows and the dialog closes; failures are only
        // logged and leave the host's brand list untouched.
        try {
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString());
                dismissDialog();
                return;
            }
            PostRequest<BrandRespBean> request = OkGo.<BrandRespBean>post(ServerMatcher.buildJdServer("/itemcategorybrand/getCategoryBrand"))
                    .tag(mContext).params("class_id", classId);
            RequestHelper.execute(request, new Callback<BrandRespBean, Throwable>() {
                @Override
                public void onSuccessful(BrandRespBean resp) {
                    try {
                        if (!StatusHandler.statusCodeHandler(mContext, resp)) {
                            List<String> brand = resp.data;
                            // A null or empty brand list leaves the activity's previous brand data
                            // in place, as does the answer of a page not shown (every page loads at
                            // once) or of a class no longer chosen (a page shown before its classes
                            // load asks with none): the shown class's brands fill the filter.
                            if (brand != null && !brand.isEmpty() && getUserVisibleHint()
                                    && classId.equals(brandClassId())) {
                                // Each name becomes a BrandInfoDataBean with only brandName set
                                // before the list goes to the host.
                                List<BrandInfoDataBean> list = new ArrayList<>();
                                for (String item : brand) {
                                    BrandInfoDataBean bean = new BrandInfoDataBean();
                                    bean.brandName = item;
                                    list.add(bean);
                                }
                                TalvoLixActivity activity = (TalvoLixActivity) requireActivity();
                                activity.loadBrandData(list);
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    Log.e(error);
                }
            });
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /** 设置id */
    public void setIds(String id, String subClassId, String subSubClassId) {
        // Only stores the ids; nothing reloads until loadData or a product request runs.
        mId = id;
        mBigId = subClassId;
        mSmallId = subSubClassId;
    }

    public void setOnLoadFinishListener(OnLoadFinish listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        // Clearing the cached root makes the next onCreateView inflate a fresh layout.
        view = null;
        super.onDestroyView();
    }

    /**
     * Receives isLoadFinish each time refreshHandler runs: true once a product page has come back
     * empty.
     */
    public interface OnLoadFinish {
        void onLoadFinish(boolean isFinish);
    }
}
