/*
 * Shows a paged list of deal rows with price, discount and sales under a collapsing header that
 * holds a banner, a people-count tab row, three dropdown filters and a class tab strip. init wires
 * the listeners. A location result calls successful, which loads the filter data with code 0, or a
 * page of deals with code 1 (append) or code 2 (replace the list). The chosen filters are held in
 * mPeople, mClassId, mDistance and mOrder, and any change sets mPage back to 1 before a replace
 * query. The fl_container mask and the rvPopupWindow list are shown and hidden together while a
 * dropdown is open. The list adapter pads short content with a filler row so that the rows fill
 * the list's height.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.talvolix.commonlib.callback.view.OnItemClickListener;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.NumberHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.network.bean.BaseBean;
import com.talvolix.network.handler.StatusHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.LocationActivity;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.IDNameBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.NumberMealsBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.PreferentialBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SecKillPreListBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.SecKillBusinessClassListRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.SecKillBusinessListRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.SecKillBusinessClassListDataBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.SecKillBusinessListDataBean;
import com.lorrilio.lifes.talvolix.override.base.adapter.RecyclerAdapter;
import com.lorrilio.lifes.talvolix.override.base.adapter.RecyclerHolder;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.ui.adapter.SelectorAdapter;
import com.lorrilio.lifes.talvolix.override.widget.DefaultLayout;
import com.lorrilio.lifes.talvolix.override.widget.ScrollTableLayout;
import com.lorrilio.lifes.talvolix.widget.EnhanceTabLayoutWhite;
import com.lorrilio.lifes.talvolix.widget.ImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observer;

public class PreferentialNewActivity extends LocationActivity implements View.OnTouchListener, TabLayout.OnTabSelectedListener {

    public SmartRefreshLayout refresh_layout;
    ImageView iv_toTop;
    private LinearLayoutManager manager;

    View fl_container;
    View ll_selector;
    /**
     * The three dropdown selector containers and their labels, indexed by TITLE_ONE, TITLE_TWO and
     * TITLE_THREE, which map to the class, distance and order filters.
     */
    List<View> view_classes;
    List<TextView> tv_classes;

    ImageView ivBackground;
    View viewSearch;
    TextView tvSearch;
    RelativeLayout rlSearch;
    Banner bnBanner;
    View vStatus;
    ImageView tabImageBack;
    TextView tabText;

    ImageView ivLeftTop;
    TextView tabNext;
    ImageView ivRightTop;
    RelativeLayout bgRel;

    /** 人数选择器 */
    ScrollTableLayout tlMultipleSelector;
    /** 分类选择器 */
    TextView tvOneClassesSelector;
    RelativeLayout oneClassesSelector;
    TextView tvTwoClassesSelector;
    RelativeLayout twoClassesSelector;
    TextView tvThrClassesSelector;
    RelativeLayout thrClassesSelector;
    LinearLayout llClassesSelector;
    RecyclerView rvPopupWindow;

    AppBarLayout alContainer;
    RecyclerView rvPreferential;
    CoordinatorLayout clRootContainer;

    View titleBar;
    EnhanceTabLayoutWhite tabLayout;

    View rl_loading_container;

    /**
     * Layout params of the mask. The header layout listener sets their topMargin, and onClick
     * applies them each time a dropdown opens.
     */
    private FrameLayout.LayoutParams mFLayoutParams;

    /**
     * SELECTOR_HEIGHT is treated as the height of one dropdown row; together with the screen
     * height it caps the dropdown list's height in notifyTypeDataSetChanged.
     */
    private final float SELECTOR_HEIGHT = SystemHelper.getDimension(R.dimen.dp_40);
    private final int SCREEN_HEIGHT = SystemHelper.getDisplayMetrics()[1];

    /**
     * Rows of the deal list: itemType 1 carries a SecKillPreListBean, and itemType 2 carries an
     * int height and is the filler row added by checkFullScreen.
     */
    private final List<PreferentialBean> mData = new ArrayList<>();
    private final List<String> mImages = new ArrayList<>();
    /**
     * Values behind the people-count tabs, filled in tab order so that a tab position indexes this
     * list.
     */
    private final List<NumberMealsBean> mNumberMealsBeans = new ArrayList<>();

    /**
     * Indexes into view_classes and tv_classes, and the index tags that init sets on the selector
     * views.
     */
    private final int TITLE_ONE = 0, TITLE_TWO = 1, TITLE_THREE = 2;

    private PreferentialAdapter mPreferentialAdapter;

    private SelectorAdapter mSelectorAdapter;
    /**
     * Entries currently shown in the dropdown list. They are refilled from one of the three lists
     * below whenever a selector opens, and the class tab strip also indexes them.
     */
    private final List<IDNameBean> mIdNameBeans = new ArrayList<>();
    private final List<IDNameBean> mClassNames = new ArrayList<>();
    private final List<IDNameBean> mDistances = new ArrayList<>();
    private final List<IDNameBean> mOrders = new ArrayList<>();

    /**
     * True when the intent carried any filter. While it is true, people-tab selections are ignored
     * and the filter data response pre-selects the matching entries. The first successful filter
     * data response clears it.
     */
    private boolean mHasArgs;

    /**
     * Current filter values, sent with every list query. They start from the intent and are
     * replaced as tabs or dropdown entries are picked.
     */
    private String mPeople;
    private String mClassId;
    private String mDistance;
    private String mOrder;

    @Override
    public void init() {
        // Any failure while reading the extras is logged, and init goes on with whatever values
        // were read before it.
        try {
            Intent intent = getIntent();
            mPeople = IntentHelper.getValue(intent, "people");
            mClassId = IntentHelper.getValue(intent, "class_id");
            mDistance = IntentHelper.getValue(intent, "distance");
            mOrder = IntentHelper.getValue(intent, "order");
            mPage = IntentHelper.getValue(intent, "page", 1);
            // Any non-empty filter extra puts the screen into pre-selection mode.
            mHasArgs = !TextUtils.isEmpty(mPeople) || !TextUtils.isEmpty(mClassId) || !TextUtils.isEmpty(mDistance) || !TextUtils.isEmpty(mOrder);
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        //初始化状态栏颜色
        setStatusColor("#00000000");
        // The layout draws under the status bar; onOffsetChanged later swaps these flags as the
        // header collapses.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        //设置提示语
        tabText.setText(getString(R.string.home_tab_fou));
        tabText.setTextColor(getResources().getColor(R.color.colorWhite));
        tabImageBack.setImageResource(R.mipmap.backarrow);
        // A solid colour is set here because onOffsetChanged changes only this background's alpha.
        titleBar.setBackgroundColor(0xFFFFFFFF);
        fl_container.setBackgroundDrawable(new ColorDrawable(0x20000000));
        // Captured once and changed in place, so the topMargin computed on layout is what onClick
        // later applies.
        mFLayoutParams = (FrameLayout.LayoutParams) fl_container.getLayoutParams();
        tlMultipleSelector.addOnTabSelectedListener(this);
        // Each selector carries its index in a tag, so onClick can choose the list to show without
        // comparing ids.
        for (int i = 0; i < view_classes.size(); i++)
            view_classes.get(i).setTag(R.id.tag_key_number, i);
        // See onTouch: only the root container consumes touches, and only while the mask is shown.
        clRootContainer.setOnTouchListener(this);
        rvPreferential.setOnTouchListener(this);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tlMultipleSelector.getLayoutParams();

        alContainer.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            // Header sizes filled in on layout; both are zero until then.
            private double TITLE_BAR_HEIGHT, SCROLL_HEIGHT;

            {
                // Registered from the listener's initializer so that the sizes are measured once
                // the app bar is laid out.
                alContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Example: a 200 px title bar and a 100 px selector row give
                        // TITLE_BAR_HEIGHT 150 and a mask topMargin of 150 + 100 + 60 = 310.
                        TITLE_BAR_HEIGHT = titleBar.getHeight() - 50;
                        SCROLL_HEIGHT = findViewById(R.id.inc_container).getHeight();
                        mFLayoutParams.topMargin = (int) (TITLE_BAR_HEIGHT + ll_selector.getHeight() + 60);
                        // The listener stays attached until the title bar is taller than 50 px, so
                        // layouts that run before it is measured are repeated.
                        if (0 < TITLE_BAR_HEIGHT)
                            alContainer.removeOnLayoutChangeListener(this);
                        Log.e(TITLE_BAR_HEIGHT + ":" + SCROLL_HEIGHT + " -> " + layoutParams.height + ":" + layoutParams.topMargin + " -> " + tlMultipleSelector.getHeight());
                    }
                });
            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is zero when the bar is expanded and grows negative as it
                // collapses; its size drives both the padding and the title bar fade.
                verticalOffset = Math.abs(verticalOffset);
                // Top padding grows in proportion to how far the header has scrolled. For example,
                // offset 200 with SCROLL_HEIGHT 400 and TITLE_BAR_HEIGHT 150 gives 75 px.
                int alpha = (int) (verticalOffset / SCROLL_HEIGHT * TITLE_BAR_HEIGHT);
                alContainer.setPadding(0, alpha, 0, 0);
                // Alpha reaches 255 at 80% of SCROLL_HEIGHT. With SCROLL_HEIGHT 400, offset 40
                // gives 31, which keeps the white arrow and title. Offset 200 gives 159, which is
                // past 40, so the dark arrow, black title, opaque bar and light status bar flag
                // are used.
                alpha = (int) (verticalOffset / (SCROLL_HEIGHT * 0.8f) * 255);
                tabImageBack.setImageResource(alpha > 40 ? R.mipmap.login_back : R.mipmap.backarrow);
                tabText.setTextColor(getResources().getColor(alpha > 40 ? R.color.black : R.color.colorWhite));
                // Past the threshold the bar is forced fully opaque instead of following alpha,
                // which also keeps the value within 255 at deeper offsets.
                titleBar.getBackground().setAlpha(40 < alpha ? 255 : alpha);
                if (alpha > 40)
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                else
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        });
        //轮播图
        bnBanner.setImageLoader(new ImageLoader());
        bnBanner.setBannerStyle(1);
        bnBanner.setIndicatorGravity(6);
        //设置banner动画效果
        bnBanner.setBannerAnimation(Transformer.Default);
        bnBanner.setDelayTime(3000);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvPreferential.setLayoutManager(layoutManager);
        // The adapter shares mData with this activity, so changes to mData appear after a notify
        // call.
        rvPreferential.setAdapter(mPreferentialAdapter = new PreferentialAdapter(mContext, mData));
        mPreferentialAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Filler rows carry an Integer, not a SecKillPreListBean, so tapping them opens
                // nothing.
                Object object = mData.get(position).obj;
                if (object instanceof SecKillPreListBean) {
                    SecKillPreListBean secKillPreListBean = (SecKillPreListBean) object;
                    PreferentialDetailActivity.startActivity(secKillPreListBean.seckill_id, secKillPreListBean.companycn);
                }
            }
        });
        // Runs after the list's first layout, when its height is known, to add the filler row. It
        // removes itself so that later layouts do not run it again.
        rvPreferential.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                checkFullScreen();
                rvPreferential.removeOnLayoutChangeListener(this);
                // notifySetDataChanged repeats checkFullScreen, which finds the filler already
                // last and adds no second one.
                mPreferentialAdapter.notifySetDataChanged();
            }
        });

        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more requests the next page and appends it; onError steps mPage back if
                // that request fails.
                mPage++;
                querySecKillBusinessList(1);
            }
        });

        // With no item animator, the dropdown's rows change without animation when the list is
        // refilled.
        rvPopupWindow.setItemAnimator(null);
        rvPopupWindow.setLayoutManager(manager = new LinearLayoutManager(mContext));
        rvPopupWindow.setAdapter(mSelectorAdapter = new SelectorAdapter(mContext, rvPopupWindow, mIdNameBeans));
        mSelectorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping an entry applies it to whichever selector is currently selected and
                // reloads the list from page 1.
                getNewSecKillData(position);
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Until the first deal list response has been handled, a class tab selection only
                // marks the class selector and starts no query.
                if (first) {
                    view_classes.get(0).setSelected(true);
                    tv_classes.get(0).setSelected(true);
                } else {
                    try {
                        // The dropdown list is emptied and the class selector selected, so the
                        // extra argument refills it from the class names and the pick applies to
                        // the class filter.
                        mIdNameBeans.clear();
                        changeClassesStatus(view_classes.get(TITLE_ONE));
                        getNewSecKillData(tab.getPosition(), 1);
                        mSelectorAdapter.notifyDataSetChanged();
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        rvPreferential.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 第一项不可见时显示回到顶部按钮
                iv_toTop.setVisibility(1 > layoutManager.findFirstVisibleItemPosition() ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Applies the dropdown entry at position to the selected selector, closes the dropdown and
     * reloads the list from page 1. Any extra argument refills an empty dropdown from the class
     * names first, which is how the class tab strip reuses this path. A position past the end of
     * the list does nothing.
     */
    private void getNewSecKillData(int position, int... types) {
        if (mIdNameBeans.isEmpty() && types != null && types.length > 0) {
            mIdNameBeans.addAll(mClassNames);
        }
        if (position < mIdNameBeans.size()) {
            IDNameBean idNameBean = mIdNameBeans.get(position);
            switchClassesStatus(idNameBean);
            changeMaskView(View.GONE);
            querySecKillBusinessList(2);
            Log.e(StringHandler.format("%s -> %s -> %s -> %s -> %s", mPage, mClassId, mDistance, mOrder, idNameBean));
        }
    }

    private void checkFullScreen() {
        // Compares the space the list must fill with the height of all current rows, each counted
        // as one content item, filler included. Example: a 1800 px list under a 200 px title bar
        // leaves 1600; three rows of 300 px take 900, so a 700 px filler is appended.
        int height = rvPreferential.getHeight() - titleBar.getMeasuredHeight();
        int measureHeight = mData.size() * ViewHelper.viewMeasureHeight(mContext, R.layout.preferential_content_item);
        if (height > measureHeight) {
            // A filler that is already last means this check has already run; returning here keeps
            // fillers from stacking.
            if (!mData.isEmpty() && 2 == mData.get(mData.size() - 1).itemType) {
                Log.e(StringHandler.format("Height -> %s:%s -> %s", height, measureHeight, height - measureHeight));
                return;
            }
            mData.add(new PreferentialBean(2, height - measureHeight));
        }
        Log.e(StringHandler.format("Height -> %s:%s -> %s", height, measureHeight, height - measureHeight));
    }

    /**
     * With cle true, every selector is closed without applying a value.
     */
    private void switchClassesStatus(boolean cle) {
        switchClassesStatus(cle, null);
    }

    private void switchClassesStatus(IDNameBean idNameBean) {
        switchClassesStatus(false, idNameBean);
    }

    /**
     * Resets every selector's arrow to point down. When an entry is given, only the selected
     * selector takes the entry's name as its label and the entry's id as the class, distance or
     * order filter, and the page goes back to 1. For the class selector, the class tab strip also
     * moves to the entry's position in the dropdown. With cle, every selector is then deselected.
     */
    private void switchClassesStatus(boolean cle, IDNameBean idNameBean) {
        for (int i = 0, size = tv_classes.size(); i < size; i++) {
            View view = view_classes.get(i);
            TextView textView = tv_classes.get(i);
            ViewHelper.setDrawable(textView, R.mipmap.arrow_down);
            if (null != idNameBean && view.isSelected()) {
                mPage = 1;
                try {
                    textView.setText(idNameBean.name);
                    switch (i) {
                        case TITLE_ONE:
                            mClassId = idNameBean.id;
                            try {
                                // indexOf gives -1 when the entry is not in mIdNameBeans. Anything
                                // setSelectTab throws is logged, and the filter is still applied.
                                tabLayout.setSelectTab(mIdNameBeans.indexOf(idNameBean));
                            } catch (Throwable throwable) {
                                Log.e(throwable.toString());
                            }
                            break;
                        case TITLE_TWO:
                            mDistance = idNameBean.id;
                            break;
                        case TITLE_THREE:
                            mOrder = idNameBean.id;
                            break;
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                } finally {
                    // The page reset is repeated in finally so that it holds even when setting the
                    // label throws.
                    mPage = 1;
                }
            }
            if (cle) view.setSelected(false);
        }
    }

    /**
     * Selects exactly the given selector and points only its arrow up; null leaves every selector
     * unchanged.
     */
    private void changeClassesStatus(View view) {
        if (null != view) {
            for (int i = 0, size = view_classes.size(); i < size; i++) {
                View temp = view_classes.get(i);
                temp.setSelected(temp == view);
                ViewHelper.setDrawable(tv_classes.get(i), temp.isSelected() ? R.mipmap.arrow_up : R.mipmap.arrow_down);
            }
        }
    }

    /**
     * Single handler for every view the binder wires. Views with no case here, such as the
     * dropdown list and the loading overlay, are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_container:
                switchClassesStatus(true);
                changeMaskView(View.GONE);
                break;
            case R.id.iv_toTop:
                rvPreferential.scrollToPosition(0);
                break;
            case R.id.one_classes_selector:
            case R.id.two_classes_selector:
            case R.id.thr_classes_selector:
                // A second tap on the open selector closes it. A tap on another selector while the
                // dropdown is open refills the list with that selector's entries.
                if (View.VISIBLE == fl_container.getVisibility() && view.isSelected()) {
                    changeMaskView(View.GONE);
                    switchClassesStatus(true);
                } else {
                    changeClassesStatus(view);
                    // The header collapses with animation and the mask takes the topMargin
                    // measured on layout. 300 ms later the dropdown is filled for the tapped
                    // selector's index tag and shown together with the mask.
                    alContainer.setExpanded(false, true);
                    fl_container.setLayoutParams(mFLayoutParams);
                    alContainer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            notifyTypeDataSetChanged((int) view.getTag(R.id.tag_key_number));
                            changeMaskView(View.VISIBLE);
                        }
                    }, 300);
                }
                break;
            case R.id.rlSearch:
                mContext.startActivity(new Intent(mContext, PrefereSearchActivity.class));
                break;
            case R.id.tab_image_back:
                // Back closes an open dropdown first and finishes the activity only when none is
                // open.
                if (View.VISIBLE == fl_container.getVisibility()) {
                    switchClassesStatus(true);
                    changeMaskView(View.GONE);
                } else finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key hides an open dropdown and consumes the event; the selectors keep
        // their selected state.
        if (KeyEvent.KEYCODE_BACK == keyCode && View.VISIBLE == fl_container.getVisibility()) {
            changeMaskView(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void changeMaskView(int visible) {
        // The mask and dropdown list change visibility together, and a call with the current state
        // does nothing.
        if (fl_container.getVisibility() != visible) {
            rvPopupWindow.setVisibility(visible);
            fl_container.setVisibility(visible);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // While intent filters are pending, selections made as the tabs are built, including
        // tab.select for the matching count, start no query.
        if (!mHasArgs) {
            changeMaskView(View.GONE);
            // The tag is set when the tabs are rebuilt without intent filters. It marks the
            // selection that adding the first tab triggers, and it is consumed here without a
            // query.
            if (null != tlMultipleSelector.getTag(R.id.tag_key_number))
                tlMultipleSelector.setTag(R.id.tag_key_number, null);
            else {
                alContainer.setExpanded(false, true);
                // The tab position indexes mNumberMealsBeans, which was filled in the same order
                // as the tabs.
                mPeople = String.valueOf(mNumberMealsBeans.get(tab.getPosition()).val);
                mPage = 1;
                // The query runs after the location check with code 2, so successful reloads the
                // list from page 1.
                checkNetAndLocation(2, mLocationCallback);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void successful(int type, BDLocation bdLocation) {
        super.successful(type, bdLocation);
        switch (type) {
            case 0:
                querySecKillBusinessClassList(type);
                break;
            case 1:
            case 2:
                querySecKillBusinessList(type);
                break;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes touches on the root container while the mask is shown; touches
        // on the deal list are never consumed here.
        return view.getId() == R.id.cl_root_container && View.VISIBLE == fl_container.getVisibility();
    }


    /**
     * Fills the dropdown with the class, distance or order entries for the given selector index,
     * marks the first entry when none is marked, and sizes the list. Example: a 2000 px screen and
     * 120 px rows allow (int)(1200 / 120) = 10 rows. Fifteen entries then get a 1200 px list that
     * scrolls, while 8 entries wrap their content.
     */
    private void notifyTypeDataSetChanged(int type) {
        mIdNameBeans.clear();
        switch (type) {
            case TITLE_ONE:
                mIdNameBeans.addAll(mClassNames);
                break;
            case TITLE_TWO:
                mIdNameBeans.addAll(mDistances);
                break;
            case TITLE_THREE:
                mIdNameBeans.addAll(mOrders);
                break;
        }
        boolean select = false;
        for (IDNameBean idNameBean : mIdNameBeans) {
            // The assignment inside the condition stops at the first selected entry and leaves
            // select true.
            if (select = idNameBean.selected)
                break;
        }
        if (!select && !mIdNameBeans.isEmpty())
            mIdNameBeans.get(0).selected = true;
        int itemCount = (int) (SCREEN_HEIGHT * 0.6 / SELECTOR_HEIGHT);
        ViewGroup.LayoutParams layoutParams = rvPopupWindow.getLayoutParams();
        layoutParams.height = mIdNameBeans.size() > itemCount ? (int) (itemCount * SELECTOR_HEIGHT) : ViewGroup.LayoutParams.WRAP_CONTENT;
        rvPopupWindow.setLayoutParams(layoutParams);
        mSelectorAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the banner images, the people counts and the three filter lists. With requestCode 0
     * the deal list and the filter lists are emptied first; with any other code the filter lists
     * are appended to.
     */
    private void querySecKillBusinessClassList(final int requestCode) {
        HuiApplication huiApplication = HuiApplication.getInstance();
        ApiService.querySecKillBusinessClassList(new Observer<SecKillBusinessClassListRespBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                // On failure only the loading overlay is hidden, and no list query follows.
                rl_loading_container.setVisibility(View.GONE);
            }

            @Override
            public void onNext(SecKillBusinessClassListRespBean data) {
                if (null != data) {
                    if (data.isSuccessful()) {
                        // The first page is requested as soon as the response succeeds, using the
                        // filter values already held.
                        querySecKillBusinessList(1);
                        SecKillBusinessClassListDataBean classes = data.data;
                        if (null != classes) {
                            if (0 == requestCode) {
                                mData.clear();
                                mPreferentialAdapter.notifyDataSetChanged();
                                mClassNames.clear();
                                mDistances.clear();
                                mOrders.clear();
                            }
                            List<String> guideMap = classes.GuideMap;
                            if (null != guideMap && !guideMap.isEmpty()) {
                                mImages.clear();
                                mImages.addAll(guideMap);
                            }
                            // The banner is reset and started even when no images came back; in
                            // that case it keeps the previous images.
                            bnBanner.setImages(mImages);
                            bnBanner.start();
                            List<NumberMealsBean> number = classes.NumberMeals;
                            if (null != number && !number.isEmpty()) {
                                mNumberMealsBeans.clear();
                                // Rebuilds the tabs. Without intent filters, a tag is set so that
                                // onTabSelected skips the automatic selection of the first tab.
                                // With intent filters, the tab matching mPeople is selected, and
                                // onTabSelected ignores that as well.
                                tlMultipleSelector.removeAllTabs();
                                if (!mHasArgs)
                                    tlMultipleSelector.setTag(R.id.tag_key_number, true);
                                for (NumberMealsBean numberMeals : number) {
                                    mNumberMealsBeans.add(numberMeals);
                                    TabLayout.Tab tab = tlMultipleSelector.newTab();
                                    tlMultipleSelector.addTab(tab.setText(StringHandler.format(numberMeals.name)));
                                    if (mHasArgs && TextUtils.equals(String.valueOf(numberMeals.val), mPeople)) {
                                        tab.select();
                                    }
                                }
                            }
                            List<IDNameBean> idNameBeans = classes.SeckillClass;
                            if (null != idNameBeans && !idNameBeans.isEmpty()) {
                                // With an intent class id, every entry's selected flag is
                                // rewritten to be true only for the match, whose name also labels
                                // the class selector.
                                if (mHasArgs && !TextUtils.isEmpty(mClassId)) {
                                    for (IDNameBean idNameBean : idNameBeans) {
                                        if (idNameBean.selected = TextUtils.equals(idNameBean.id, mClassId)) {
                                            tv_classes.get(0).setText(idNameBean.name);
                                        }
                                        mClassNames.add(idNameBean);
                                    }
                                } else mClassNames.addAll(idNameBeans);
                            }
                            // Class tabs are added in mClassNames order, and the tab of a selected
                            // entry is selected 100 ms later.
                            for (int i = 0; i < mClassNames.size(); i++) {
                                IDNameBean idNameBean = mClassNames.get(i);
                                tabLayout.addTab(idNameBean.name);
                                if (idNameBean.selected) {
                                    try {
                                        int finalI = i;
                                        tabLayout.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                tabLayout.setSelectTab(finalI);
                                            }
                                        }, 100);
                                    } catch (Throwable e) {
                                        Log.e(e.toString());
                                    }
                                }
                            }
                            List<IDNameBean> nearby = classes.nearby;
                            if (null != nearby && !nearby.isEmpty()) {
                                if (mHasArgs && !TextUtils.isEmpty(mDistance)) {
                                    for (IDNameBean idNameBean : nearby) {
                                        if (idNameBean.selected = TextUtils.equals(idNameBean.id, mDistance)) {
                                            tv_classes.get(1).setText(idNameBean.name);
                                        }
                                        mDistances.add(idNameBean);
                                    }
                                } else mDistances.addAll(nearby);
                            }
                            List<IDNameBean> inteSort = classes.inteSort;
                            if (null != inteSort && !inteSort.isEmpty()) {
                                if (mHasArgs && !TextUtils.isEmpty(mOrder)) {
                                    for (IDNameBean idNameBean : inteSort) {
                                        if (idNameBean.selected = TextUtils.equals(idNameBean.id, mOrder)) {
                                            tv_classes.get(2).setText(idNameBean.name);
                                        }
                                        mOrders.add(idNameBean);
                                    }
                                } else mOrders.addAll(inteSort);
                            }
                        }
                        // Cleared only on a successful response, so a failed one keeps the intent
                        // filters for the next load.
                        mHasArgs = false;
                    } else StatusHandler.statusCodeHandler(mContext, data);
                } else StatusHandler.statusCodeHandler(mContext);
                Log.e("Response -> " + data);
            }
        }, huiApplication.getUserId_2(), huiApplication.getzUserId(), huiApplication.getTocken());
    }

    /**
     * Page number sent with every list query. It is reset to 1 on a filter change, raised by load
     * more and lowered again if that append fails.
     */
    private int mPage = 1;

    private void querySecKillBusinessList(final int requestCode) {
        // Re-enables load more, which an earlier empty page may have turned off.
        refresh_layout.setNoMoreData(false);
        HuiApplication huiApplication = HuiApplication.getInstance();
        ApiService.querySecKillBusinessList(new Observer<SecKillBusinessListRespBean>() {
            @Override
            public void onCompleted() {
                // Both end handlers stop the load-more animation and hide the overlay.
                refresh_layout.finishLoadMore();
                rl_loading_container.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed append leaves its page to be requested again.
                if (1 == requestCode && mPage > 1) mPage--;
                refresh_layout.finishLoadMore();
                rl_loading_container.setVisibility(View.GONE);
            }

            @Override
            public void onNext(SecKillBusinessListRespBean data) {
                // A replace query empties the list only when its response arrives, so the old rows
                // stay visible while it runs.
                if (2 == requestCode) {
                    mData.clear();
                    mPreferentialAdapter.notifyDataSetChanged();
                }
                if (null != data) {
                    if (data.isSuccessful()) {
                        SecKillBusinessListDataBean dataBean = data.data;
                        if (null != dataBean) {
                            List<SecKillPreListBean> seckillPreLists = dataBean.SeckillPreList;
                            // An empty or absent SeckillPreList marks that no more data remains,
                            // until the next query re-enables paging.
                            if (null != seckillPreLists && !seckillPreLists.isEmpty()) {
                                for (SecKillPreListBean secKillPreListBean : seckillPreLists) {
                                    mData.add(new PreferentialBean(1, secKillPreListBean));
                                }
                            } else refresh_layout.finishLoadMoreWithNoMoreData();
                        }
                        // Goes through checkFullScreen so a filler is added when the rows do not
                        // fill the list.
                        mPreferentialAdapter.notifySetDataChanged();
                    } else StatusHandler.statusCodeHandler(mContext, data);
                } else StatusHandler.statusCodeHandler(mContext);
                // Set after every onNext, whatever its status, which lets class tab selections
                // start queries from then on.
                first = false;
                Log.e("Response -> " + data);
            }
        }, huiApplication.getUserId_2(), huiApplication.getzUserId(), huiApplication.getTocken(), mPage, mLongitude, mLatitude, StringHandler.defVal(mPeople), StringHandler.defVal(mClassId), StringHandler.defVal(mDistance), StringHandler.defVal(mOrder));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_preferential_new;
    }

    /**
     * Row holder for a list of names. A tap on the row or on its name clicks the mask, which
     * closes an open dropdown through onClick. update shows a label built from the position on a
     * blue background and returns no bean.
     */
    class NBC extends RecyclerHolder implements View.OnClickListener {

        TextView tv_name;

        public NBC(View view) {
            super(view);
            itemView.setOnClickListener(this);
            tv_name.setOnClickListener(this);
        }

        @Override
        public BaseBean update(Collection collection, int position) {

            tv_name.setText("Index" + position);
            itemView.setBackgroundColor(Color.BLUE);
            return null;
        }

        @Override
        public void onClick(View view1) {
            fl_container.performClick();
        }
    }


    /**
     * True until the first deal list response is handled; the class tab listener in init reads it.
     */
    private boolean first = true;

    /**
     * Adapter over the shared mData list: view type 1 shows a deal row, and any other type shows a
     * filler.
     */
    public class PreferentialAdapter extends RecyclerAdapter {

        private final List<PreferentialBean> mPreferentialBeans;

        public PreferentialAdapter(Context context, List<PreferentialBean> list) {
            super(context);
            mPreferentialBeans = list;
        }

        @Override
        public int getItemViewType(int position) {
            // Each row's itemType is its view type, so rows of type 1 and type 2 get different
            // holders.
            return mPreferentialBeans.get(position).itemType;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (1 == viewType)
                return new ContentHolder(LayoutInflater.from(mContext).inflate(R.layout.preferential_content_item, parent, false));
            // Every type other than 1 gets a holder around a new DefaultLayout.
            return new VolatileHolder(new DefaultLayout(mContext));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Holders that are not RecyclerHolder instances are left unbound.
            if (holder instanceof RecyclerHolder) {
                ((RecyclerHolder) holder).update(mPreferentialBeans, position);
            }
        }

        @Override
        public int getItemCount() {
            return mPreferentialBeans.size();
        }

        public void notifySetDataChanged() {
            // The filler check must run before the notify call so that the item count already
            // includes the filler.
            checkFullScreen();
            notifyDataSetChanged();
        }

        /**
         * Holder for the filler row. Its height comes from the row's Integer value, and its
         * content depends on whether it is the only row.
         */
        public class VolatileHolder extends RecyclerHolder {

            private DefaultLayout mDefaultLayout;
            private final LinearLayout.LayoutParams mLayoutParams;

            public VolatileHolder(View itemView) {
                super(itemView);
                mDefaultLayout = (DefaultLayout) itemView;
                mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            @Override
            public BaseBean update(Collection collection, int position) {
                PreferentialBean preferentialBean = mPreferentialBeans.get(position);
                int height = (int) preferentialBean.obj;
                // The layout params object is reused, and setLayoutParams is called only when the
                // height changes.
                if (height != mLayoutParams.height) {
                    mLayoutParams.height = height;
                    itemView.setLayoutParams(mLayoutParams);
                }
                // When the filler is the only row, there are no deals and DefaultLayout.otherShow
                // is called; otherwise the filler stays invisible and only takes up space.
                if (1 == mPreferentialBeans.size()) {
                    mDefaultLayout.otherShow();
                } else
                    mDefaultLayout.setVisibility(View.INVISIBLE);
                return preferentialBean;
            }
        }

        public class ContentHolder extends RecyclerHolder implements View.OnClickListener {

            TextView tv_pref_title;
            TextView tv_pref_number;
            ImageView iv_pref_image;
            TextView tv_pref_discount;
            TextView tv_pref_name;
            TextView tv_pref_address;
            TextView tv_pref_distance;
            TextView tv_pref_star;
            TextView tv_pref_price;
            TextView tv_pref_buy;
            TextView tvRed;
            TextView tvGift;

            public ContentHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // The position comes from the tag set in update, so it matches the row last bound
                // to this holder.
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(itemView, (int) itemView.getTag(R.id.tag_key));
                }
            }

            @Override
            public BaseBean update(Collection collection, int position) {
                itemView.setTag(R.id.tag_key, position);
                // Reads the activity's mData directly; it is the same list the adapter holds.
                PreferentialBean bean = mData.get(position);
                try {
                    if (bean.obj instanceof SecKillPreListBean) {
                        SecKillPreListBean preListBean = (SecKillPreListBean) bean.obj;
                        tv_pref_title.setText(preListBean.companycn);
                        tv_pref_number.setText(builderSaleNumber(preListBean.SaleNum));
                        imageLoader(iv_pref_image, preListBean.pic);
                        tv_pref_discount.setText(builderDiscount(StringHandler.defVal(preListBean.discount)));
                        // The discount line is shown only when NumberHelper.hasRange accepts the
                        // raw discount value.
                        tv_pref_discount.setVisibility(NumberHelper.hasRange(preListBean.discount) ? View.VISIBLE : View.GONE);
                        tv_pref_name.setText(preListBean.title);
                        tv_pref_address.setText(preListBean.address);
                        tv_pref_distance.setText(StringHandler.format("%skm", preListBean.distance));
                        tv_pref_star.setText(StringHandler.format("%s人关注", preListBean.hits));
                        tv_pref_price.setText(builderPrice(preListBean.price, preListBean.marekt_price));
                        // The two promotion labels are set to GONE when their text is empty, so
                        // they take no space.
                        if (TextUtils.isEmpty(preListBean.ddlijian)) {
                            tvRed.setVisibility(View.GONE);
                        } else {
                            tvRed.setVisibility(View.VISIBLE);
                            tvRed.setText(preListBean.ddlijian);
                        }
                        if (TextUtils.isEmpty(preListBean.givehongbao)) {
                            tvGift.setVisibility(View.GONE);
                        } else {
                            tvGift.setVisibility(View.VISIBLE);
                            tvGift.setText(preListBean.givehongbao);
                        }

                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                    e.printStackTrace();
                }
                return bean;
            }

            /**
             * Counts of 10000 and above are shown divided by 10000 with at most one decimal and
             * 万, e.g. 12345 gives "1.2万" and 10000 gives "1万". Smaller counts are shown as they
             * are. The black span covers the number after the two-character prefix, e.g. "1.2万"
             * gives [2, 6).
             */
            private Spannable builderSaleNumber(int saleNum) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                String temp = null;
                if (saleNum >= 10000) {
                    DecimalFormat decimalFormat = new DecimalFormat("#.#");
                    temp = decimalFormat.format(saleNum / 10000d) + "万";
                } else
                    temp = String.valueOf(saleNum);
                spannableStringBuilder.append(StringHandler.format("已售%s份", temp));
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), 2, temp.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spannableStringBuilder;
            }

            /**
             * The pattern 0.0 always keeps one decimal, so "8" gives "8.0折", and the first single
             * digit is drawn at 1.5 times size. For "10", only the leading "1" is enlarged. A
             * value that is not a number makes parseDouble throw, and the empty builder is
             * returned.
             */
            private Spannable builderDiscount(String discount) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                try {
                    if (!TextUtils.isEmpty(discount)) {
                        DecimalFormat decimalFormat = new DecimalFormat("0.0");
                        spannableStringBuilder.append(StringHandler.format("%s折", decimalFormat.format(Double.parseDouble(discount))));
                        Matcher matcher = Pattern.compile("\\d").matcher(spannableStringBuilder);
                        if (matcher.find()) {
                            int start = matcher.start();
                            int end = matcher.end();
                            spannableStringBuilder.setSpan(new RelativeSizeSpan(1.5f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
                return spannableStringBuilder;
            }

            /**
             * Builds the sale price with its first run of digits enlarged and everything from the
             * ¥ sign on in bold red, then an optional struck-through second price. Example: p1
             * "29.9" and p2 "59" give "¥29.9  ¥59", with "29" at [1, 3) enlarged, [0, 5) red and
             * bold, and [7, 10) struck through.
             */
            private Spannable builderPrice(String p1, String p2) {
                p1 = StringHandler.defVal(p1);
                p2 = StringHandler.defVal(p2);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(StringHandler.format("¥%s", p1));
                Matcher matcher = Pattern.compile("\\d+").matcher(spannableStringBuilder);
                if (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    spannableStringBuilder.setSpan(new RelativeSizeSpan(1.5f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // These spans end at the current length with exclusive bounds, so the red bold
                    // styling does not extend onto the second price appended below.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), start - 1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start - 1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (!TextUtils.isEmpty(p2)) {
                    // The +2 skips the two spaces so the strikethrough starts at the second ¥
                    // sign.
                    int start = spannableStringBuilder.length() + 2;
                    spannableStringBuilder.append(StringHandler.format("  ¥%s", p2));
                    spannableStringBuilder.setSpan(new StrikethroughSpan(), start, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return spannableStringBuilder;
            }
        }
    }
}
