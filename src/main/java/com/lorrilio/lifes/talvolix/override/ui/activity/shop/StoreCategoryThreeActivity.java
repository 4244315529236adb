/*
 * Shows one store category's products in a single fragment and drives the product queries from
 * sort tabs, a list-style toggle and a filter panel. init() reads the query parameters from the
 * launching intent, installs the fragment, wires the brand grid and requests the first page. Sort
 * tabs and filter confirm reset mPage to 1, refresh reloads page 1 and load-more advances the
 * page, all through queryStoreProduct(). Results accumulate in mGoodsInfoBeans and are handed to
 * the fragment in full when it implements Callback. Whether the filter panel is visible acts as
 * shared state: the sort tabs and the style toggle do nothing while it is open, and a global
 * layout listener unselects the brand tab whenever it is hidden.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity.shop;

import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.talvolix.commonlib.callback.common.OnItemListener;
import com.talvolix.commonlib.callback.other.Callback;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.talvolix.network.helper.ThreadPool;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.GoodsInfoBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.BrandInfoRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.StoreThreeRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.BrandInfoDataBean;
import com.lorrilio.lifes.talvolix.override.ui.adapter.BrandAdapter;
import com.lorrilio.lifes.talvolix.override.ui.fragment.StoreThreeFragment;
import com.lorrilio.lifes.talvolix.override.widget.MaxHeightRecyclerView;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observer;

public class StoreCategoryThreeActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    //定义从外界传入的参数
    public final static String TITLE_NAME = "title_name";

    /**
     * Store, column and class ids from the intent, sent unchanged with every brand and product
     * query.
     */
    private String mStoreId;
    private String mColumnId;
    private String mClassId;
    /**
     * 1-based page number. The response handler clears the accumulated list only when the page is
     * 1, so any change of filters must also set the page back to 1.
     */
    private int mPage;
    /**
     * Comma-joined brand ids sent with every product query, later pages and refreshes included,
     * until a sort tab, reset or a confirm with no brand picked clears it.
     */
    private String mBrandId;
    /**
     * Price bounds as typed in the filter panel, trimmed. They become "" when a sort tab clears
     * them or when the panel is confirmed with empty fields.
     */
    private String mMinPrice;
    private String mMaxPrice;
    /**
     * Sort code sent with each query: "0" from the first tab, "1" or "2" from the second tab's
     * selected or unselected state, and "3" or "4" from the third tab's.
     */
    private String mOrderType;

    /**
     * Every product loaded since the last page-1 response. It is given to the fragment when the
     * fragment is created and passed again in full after each response.
     */
    private final List<GoodsInfoBean> mGoodsInfoBeans = new ArrayList<>();

    private StoreThreeFragment mStoreThreeFragment;

    private BrandAdapter mBrandAdapter;
    /**
     * Brands from the last brand query, backing the grid adapter. The list is changed in place, so
     * the adapter only needs notifyDataSetChanged().
     */
    private final List<BrandInfoDataBean> mBrandBeans = new ArrayList<>();
    /**
     * Brand ids picked in the open panel. They become mBrandId only on confirm, after which the
     * set is emptied.
     */
    private final Set<String> mBrandIds = new HashSet<>();

    private boolean mShowKeyboard;
    /**
     * Kept so that onDestroy() removes the same listener from the same observer it was added to.
     */
    private ViewTreeObserver mViewTreeObserver;
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;

    //定义需要使用的控件
    View root_container;
    MultipleTitleBar mtb_title;
    TextView title_middle_name;

    //定义控件间切换的控件
    View one_container;
    View two_container;
    AppCompatTextView tv_left_one;
    AppCompatTextView tv_left_two;
    AppCompatTextView tv_left_three;
    AppCompatTextView tv_right_one;
    AppCompatTextView tv_right_two;

    ViewGroup content_container;

    //定义筛选弹出框控件之间的切换
    View filter_container;
    AppCompatTextView tv_range;
    AppCompatTextView tv_brand;

    //定义输入框控件
    EditText et_min;
    EditText et_max;

    //定义自定义控件
    MaxHeightRecyclerView brand_container;

    //定义初始化
    @Override
    public int getContentViewId(){
        setStatusColor(Color.WHITE);
        return R.layout.activity_store_category_three;
    }
    @Override
    public void init(){
        Intent intent = getIntent();
        mStoreId = IntentHelper.getValue(intent, "store_id");
        mColumnId = IntentHelper.getValue(intent, "column_id");
        mClassId = IntentHelper.getValue(intent, "class_id");
        mPage = IntentHelper.getValue(intent, "page", 1);
        mBrandId = IntentHelper.getValue(intent, "brand_id");
        mMinPrice = IntentHelper.getValue(intent, "min_price");
        mMaxPrice = IntentHelper.getValue(intent, "max_price");
        mOrderType = IntentHelper.getValue(intent, "order_type", "0");//默认是0(默认排序)

        // Runs after the extras are read, because the fragment is created only once and takes
        // mColumnId at that moment.
        switchFragment();

        title_middle_name.getPaint().setFakeBoldText(true);
        //设置左侧图片
        mtb_title.setLeftImage(R.mipmap.arrow_left)
                .setRightThreeInvisibleImage()
                .setTitle(IntentHelper.getValue(intent, TITLE_NAME), Color.BLACK);
        // Adds the status bar height to the existing top padding. Each call adds it again, so this
        // must run only once.
        root_container.setPadding(root_container.getPaddingLeft(), root_container.getPaddingTop() + ViewHelper.getStatusHeight(),
                root_container.getPaddingRight(), root_container.getPaddingBottom());

        brand_container.setLayoutManager(new GridLayoutManager(mContext, 3));
        brand_container.setAdapter(mBrandAdapter = new BrandAdapter(mContext, mBrandBeans));

        mBrandAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                super.onItemClick(view, position);
                try {
                    // Toggles the tapped brand in mBrandIds and then sets the bean's flag from the
                    // set, so the two always agree. Example: tapping brand "7" twice adds it and
                    // then removes it, leaving it unselected.
                    BrandInfoDataBean brandInfoDataBean = mBrandBeans.get(position);
                    if (brandInfoDataBean != null){
                        String brandId = brandInfoDataBean.brandId;
                        if (mBrandIds.contains(brandId)){
                            mBrandIds.remove(brandId);
                        }else{
                            mBrandIds.add(brandId);
                        }
                        brandInfoDataBean.selected = mBrandIds.contains(brandId);
                    }
                    mBrandAdapter.notifyDataSetChanged();
                }catch (Throwable e){
                    Log.e(e.toString());
                }
            }
        });

        mViewTreeObserver = mContext.getWindow().getDecorView().getViewTreeObserver();
        // Fires on every layout pass of the window. brand_container's id matches no case in
        // resetViewStatus, so only that method's final step runs: the brand tab is unselected
        // whenever the panel is hidden.
        mViewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resetViewStatus(brand_container);
            }
        });

        queryStoreProduct();
    }

    //定义响应视图被单击处理
    public void onClick(View v) {
        switch( v.getId() ) {
            case R.id.iv_back:
                //模拟返回键
                try {
                    // The synthetic BACK key is sent from a pool thread because sendKeyDownUpSync
                    // may not be called on the main thread. The key then reaches onKeyDown, so an
                    // open filter panel closes before the screen does.
                    ThreadPool.getInstance().submit(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Instrumentation inst = new Instrumentation();
                                inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                            }catch (Throwable e){
                                Log.e(e.toString());
                            }
                        }
                    });
                }catch (Throwable e){
                    Log.e(e.toString());
                }
                break;
            case R.id.tv_left_one:
                // Sort tabs are ignored while the panel is open. Each tab clears the price and
                // brand filters and restarts from page 1.
                if (hasVisibility()) return;
                mPage = 1;
                mMaxPrice = "";
                mMinPrice = "";
                mBrandId = "";
                mOrderType = "0";
                // The query is sent first; resetViewStatus then unselects the other sort tabs and
                // sets their icons.
                queryStoreProduct();
                resetViewStatus(v);
                break;
            case R.id.tv_left_two:
                if (hasVisibility()) return;
                mPage = 1;
                mMaxPrice = "";
                mMinPrice = "";
                mBrandId = "";
                // Alternates on each tap: the first tap selects the tab and sends "1", the next
                // unselects it and sends "2".
                v.setSelected(!v.isSelected());
                mOrderType = v.isSelected() ? "1" : "2";
                queryStoreProduct();
                resetViewStatus(v);
                break;
            case R.id.tv_left_three:
                if (hasVisibility()) return;
                mPage = 1;
                mMaxPrice = "";
                mMinPrice = "";
                mBrandId = "";
                v.setSelected(!v.isSelected());
                mOrderType = v.isSelected() ? "3" : "4";
                queryStoreProduct();
                resetViewStatus(v);
                break;
            // Selecting this tab runs the brand query, which opens the panel only after a
            // successful response; unselecting it just hides the panel. It has no open-panel
            // check, so it can close the panel it opened.
            case R.id.tv_right_one://点击右侧第一个
                v.setSelected(!v.isSelected());
                if (v.isSelected()){
                    queryStoreBrandInfo();
                }else{
                    filter_container.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_right_two://点击右侧第二个
                if (hasVisibility()) return;
                // Flips the list style and re-installs the same fragment, so it receives the new
                // layout manager from getStyleType().
                v.setSelected(!v.isSelected());
                switchFragment();
                break;
            // Clears the inputs, the picked brands and mBrandId without sending a query. mMinPrice
            // and mMaxPrice keep their values until the next confirm or sort tab.
            case R.id.tv_reset:
                mBrandId = "";
                mBrandIds.clear();
                getTextAndReset(et_min);
                getTextAndReset(et_max);
                if (!mBrandBeans.isEmpty()){
                    for (BrandInfoDataBean bean : mBrandBeans) {
                        bean.selected = false;
                    }
                    mBrandAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_confirm:
                mPage = 1;
                // Reading also empties the input, so an empty field sends "" as that bound.
                mMinPrice = getTextAndReset(et_min);
                mMaxPrice = getTextAndReset(et_max);
                // With an empty set, the brand filter is dropped. Example: {"7","12"} gives
                // "7,12" (HashSet order, so it may also be "12,7"). The set is non-empty, so the
                // trailing comma removed below always exists.
                mBrandId = "";
                if(!mBrandIds.isEmpty()) {
                    StringBuilder ids = new StringBuilder();
                    for (String id : mBrandIds) {
                        ids.append(id).append(",");
                    }
                    ids.setLength(ids.length() - 1);
                    mBrandId = ids.toString();
                    mBrandIds.clear();
                }
                filter_container.setVisibility(View.GONE);
                queryStoreProduct();
                break;
            // Tapping the mask around the panel hides the soft keyboard as well as the panel.
            case R.id.mask_container:
                SystemHelper.hideSoftKeyboard(v);
                filter_container.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh keeps every filter and only reloads from the first page.
        mPage = 1;
        queryStoreProduct();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; queryStoreProduct() undoes this when there is
        // no network.
        mPage++;
        queryStoreProduct();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the filter panel is open, BACK only closes it and is consumed; a second BACK gets
        // the default handling.
        if( KeyEvent.KEYCODE_BACK == keyCode && hideFilterContainer() ) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Returns 1 when the style tab is selected and 0 otherwise; the value goes to the fragment's
     * setLayoutManager.
     */
    public int getStyleType() {
        return tv_right_two.isSelected() ? 1 : 0;
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before super.onDestroy(), so the decor view's observer no longer
        // holds the anonymous listener and, through it, this activity.
        try {
            if( mViewTreeObserver != null ){
                if( mOnGlobalLayoutListener != null ){
                    mViewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
                    mOnGlobalLayoutListener = null;
                }
                mViewTreeObserver = null;
            }
        }catch (Throwable e){
            Log.e(e.toString());
        }
        super.onDestroy();
    }

    private void switchFragment(){
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Replaces the container's content with the single cached fragment.
            // commitAllowingStateLoss does not throw if the activity's state has already been
            // saved.
            fragmentTransaction.replace(com.talvolix.baselib.R.id.content_container, getFragment());
            fragmentTransaction.commitAllowingStateLoss();
        }catch (Throwable e){
            Log.e(e.toString());
        }
    }

    private Fragment getFragment(){
        // Created once, with the goods list and the column id current at that time; later calls
        // only update its layout style.
        if( mStoreThreeFragment == null ) mStoreThreeFragment = StoreThreeFragment.newInstance( mGoodsInfoBeans, mColumnId );

        mStoreThreeFragment.setLayoutManager(getStyleType());
        return mStoreThreeFragment;
    }

    /**
     * Gives the chosen sort tab the selector icon and the other tabs the default icon, so at most
     * one of the two toggling tabs shows a direction.
     */
    private void resetViewStatus(View v) {
        try {
            switch (v.getId()) {
                case R.id.tv_left_one:
                    tv_left_two.setSelected(false);
                    tv_left_three.setSelected(false);
                    ViewHelper.setDrawable(tv_left_two, R.mipmap.icon_sort_default);
                    ViewHelper.setDrawable(tv_left_three, R.mipmap.icon_sort_default);
                    break;
                case R.id.tv_left_two:
                    tv_left_three.setSelected(false);
                    ViewHelper.setDrawable(tv_left_two, R.drawable.sort_selector);
                    ViewHelper.setDrawable(tv_left_three, R.mipmap.icon_sort_default);
                    break;
                case R.id.tv_left_three:
                    tv_left_two.setSelected(false);
                    ViewHelper.setDrawable(tv_left_two, R.mipmap.icon_sort_default);
                    ViewHelper.setDrawable(tv_left_three, R.drawable.sort_selector);
                    break;
            }

            // Runs for any view, including ids that match no case, and unselects the brand tab
            // whenever the panel is not visible.
            if (tv_right_one != null && !hasVisibility()) {
                tv_right_one.setSelected(false);
            }
        }catch (Throwable e){
            Log.e(e.toString());
        }
    }

    private boolean hasVisibility(){
        return filter_container != null && filter_container.getVisibility() == View.VISIBLE;
    }

    /**
     * Reports whether the panel was open, so onKeyDown knows whether BACK was consumed.
     */
    private boolean hideFilterContainer(){
        boolean hide = filter_container != null && filter_container.getVisibility() == View.VISIBLE;
        if( hide ){
            filter_container.setVisibility(View.GONE);
        }
        return hide;
    }

    /**
     * Returns the trimmed text and clears the field; a null field gives "".
     */
    private String getTextAndReset(EditText et) {
        String text = "";
        if( et != null ){
            text = StringHandler.trim(et.getText());
            et.setText("");
        }
        return text;
    }

    /**
     * Always dismisses the loading dialog, and calls finish() only when the fragment implements
     * Callback.
     */
    private void finishRefreshLayout(Object obj){
        try {
            dismissDialog();
            if (obj instanceof Callback) {
                ((Callback) obj).finish();
            }
        }catch (Throwable e){
            Log.e(e.toString());
        }
    }

    private void queryStoreBrandInfo() {
        // When netType() returns 0, only a toast is shown: no request is made and the panel stays
        // hidden.
        if( netType() == 0 ) {
            showToast(StringUtils.getNetString());
            return;
        }

        showDialog();
        ApiService.queryStoreBrandInfo(new Observer<BrandInfoRespBean>() {
            @Override
            public void onCompleted() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                Log.e(e.toString());
            }

            @Override
            public void onNext(BrandInfoRespBean brandInfoRespBean) {
                if( StatusHandler.statusCodeHandler(mContext, brandInfoRespBean) ) return;
                // mBrandIds is emptied before the loop, so every fetched brand is marked
                // unselected and any picks that were not confirmed are dropped.
                mBrandIds.clear();
                mBrandBeans.clear();

                List<BrandInfoDataBean> data = brandInfoRespBean.data;
                if (data != null && !data.isEmpty()){
                    for (BrandInfoDataBean brandInfoDataBean : data) {
                        brandInfoDataBean.selected = mBrandIds.contains(brandInfoDataBean.brandId);
                        mBrandBeans.add( brandInfoDataBean );
                    }
                }
                mBrandAdapter.notifyDataSetChanged();
                // The brand heading is hidden when there are no brands, but the panel still opens,
                // so price bounds can still be set.
                tv_brand.setVisibility(mBrandBeans.isEmpty() ? View.GONE : View.VISIBLE);
                filter_container.setVisibility(View.VISIBLE);
            }
        }, mStoreId, mColumnId, mClassId);
    }

    private void queryStoreProduct() {
        // With no network, the page bump is undone and the fragment's loading state is ended.
        // Example: load-more on page 2 sets the page to 3, this step sets it back to 2, and the
        // next load-more asks for page 3 again.
        if( netType() == 0 ) {
            showToast(StringUtils.getNetString());
            if (mPage > 1) mPage--;
            finishRefreshLayout( getFragment() );
            return;
        }

        showDialog();
        // Captured once, so every callback of this request reports to the same fragment.
        final Fragment fragment = getFragment();
        ApiService.queryStoreProduct(new Observer<StoreThreeRespBean>() {
                                         @Override
                                         public void onCompleted() {
                                             finishRefreshLayout( fragment );
                                         }

                                         @Override
                                         public void onError(Throwable e) {
                                             finishRefreshLayout( fragment );
                                             Log.e(e.toString());
                                         }

                                         @Override
                                         public void onNext(StoreThreeRespBean storeThreeRespBean) {
                                             try {
                                                 // When statusCodeHandler returns true, the response
                                                 // has already been handled as an error status and
                                                 // the list is left untouched.
                                                 if (StatusHandler.statusCodeHandler(mContext, storeThreeRespBean))
                                                     return;

                                                 // Page 1 replaces the list and later pages append to
                                                 // it; the fragment always receives the whole
                                                 // accumulated list.
                                                 if (1 == mPage) mGoodsInfoBeans.clear();
                                                 List<GoodsInfoBean> data = storeThreeRespBean.data;
                                                 if (data != null) {
                                                     mGoodsInfoBeans.addAll(data);
                                                 }
                                                 if (fragment instanceof Callback) {
                                                     ((Callback) fragment).callback(mGoodsInfoBeans);
                                                 }
                                             } catch (Throwable e) {
                                                 Log.e(e.toString());
                                             }
                                         }
                                     },
                mStoreId, mColumnId, mClassId, mOrderType, mBrandId, mMinPrice, mMaxPrice, mPage
        );
    }
}
