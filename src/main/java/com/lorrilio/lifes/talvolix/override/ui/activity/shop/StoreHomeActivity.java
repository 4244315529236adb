/*
 * Shows a store's home screen: a header with the store picture, name, follower text and follow
 * toggle, a row of top-level columns, a scrollable row of secondary classes, and a pager with one
 * StoreFragment per class tab. getContentViewId reads the store, column, class and page from the
 * launching intent, and init wires the tab rows and pager and then calls queryStoreIndex, whose
 * response rebuilds the header, columns and classes. Picking a different column clears the class
 * and queries again, while class tabs and pager swipes keep each other and mClassId in step. The
 * cart badge refreshes on each resume, and a quick-entry panel slides in through ToastHelper and
 * closes on back.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity.shop;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.talvolix.commonlib.callback.common.OnItemListener;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.NumberHelper;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.commonlib.helper.ToastHelper;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HuiProBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.StoreMoreBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.HuiProRespBean;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.helper.LaunchHelper;
import com.lorrilio.lifes.talvolix.override.helper.MultipleHelper;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.ClassInfoBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.ColumnInfoBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.ConcernRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.StoreRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.StoreDataBean;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDShoppingCartActivity;
import com.lorrilio.lifes.talvolix.override.ui.adapter.StoreMoreAdapter;
import com.lorrilio.lifes.talvolix.override.ui.fragment.StoreFragment;
import com.lorrilio.lifes.talvolix.ui.home.car.MessageListActivity;
import com.lorrilio.lifes.talvolix.utils.SPUtil;
import com.lorrilio.lifes.talvolix.widget.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observer;

public class StoreHomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener, TabLayout.BaseOnTabSelectedListener, Animation.AnimationListener {

    /**
     * Intent extra keys used both to read this screen's arguments and to pass them on to other
     * store screens.
     */
    public static final String STORE_ID = "store_id";
    public static final String COLUMN_ID = "column_id";
    public static final String CLASS_ID = "class_id";
    public static final String CLASS_SMALL_ID = "class_small_id";
    public static final String PAGE = "page";

    /**
     * Assigned by StoreHomeActivity$$ViewBinder, which is in the same package, and nulled again
     * when it unbinds.
     */
    View root_container;
    ConstraintLayout cl_container;
    LinearLayout title_container;
    AppBarLayout abl_container;
    View shop_container;
    View ctl_container;
    EnhanceTabLayout one_container;
    TabLayout two_container;
    ViewPager content_container;
    AppCompatImageView iv_store;
    AppCompatImageView iv_back;
    FrameLayout search_container;
    AppCompatTextView tv_search;
    AppCompatImageView iv_cart;
    AppCompatTextView tv_number;
    AppCompatImageView iv_store_more;
    AppCompatImageView iv_image;
    AppCompatTextView tv_shop_name;
    AppCompatTextView tv_shop_desc;
    AppCompatTextView tv_add_follow;

    /**
     * Current store, column and class, sent with every queryStoreIndex call; tab and page
     * selection change the column and class, and a titled store response replaces mStoreId with
     * its shop_id.
     */
    private String mStoreId, mColumnId, mClassId;
    /**
     * True while the quick-entry panel is open; read by onKeyDown and hideTips.
     */
    private boolean mMoreShowing;
    /**
     * Mask of the most recently built panel; onKeyDown clicks it to close the panel.
     */
    private View mMaskContainer;
    private int mPage;

    /**
     * Fragments cached under their pager position as a string; cleared whenever the class tabs are
     * rebuilt, so new fragments pick up the new ids.
     */
    private final Map<String, StoreFragment> mStoreFragments = new HashMap<>();
    private PagerAdapter mPagerAdapter;

    @Override
    public int getContentViewId() {
        final Intent intent = getIntent();
        mStoreId = IntentHelper.getValue(intent, STORE_ID);
        mColumnId = IntentHelper.getValue(intent, COLUMN_ID);
        mClassId = IntentHelper.getValue(intent, CLASS_ID);
        // Page defaults to 1 when the intent has none.
        mPage = IntentHelper.getValue(intent, PAGE, 1);
        return R.layout.activity_shop_home;
    }

    @Override
    public void init() {
        one_container.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final Object tag = tab.getTag();
                // Only a real change of column reloads. Tabs added in updateOneContainer before
                // their tag is set, and the reselection of the current column there, are both
                // ignored. Clearing mClassId lets updateTwoContainer fall back to the new column's
                // first class.
                if (tag != null && !TextUtils.equals(mColumnId, String.valueOf(tag))) {
                    mColumnId = String.valueOf(tag);
                    mClassId = "";
                    queryStoreIndex();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        two_container.addOnTabSelectedListener(this);
        two_container.setTabMode(TabLayout.MODE_SCROLLABLE);
        two_container.setTabGravity(TabLayout.GRAVITY_CENTER);
        // Alpha byte of zero, so the status bar colour is fully transparent.
        setStatusColor(Color.parseColor("#00FFFFFF"));

        content_container.addOnPageChangeListener(this);
        content_container.setAdapter(mPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getItemPosition(Object obj) {
                // With a column set, every page reports POSITION_NONE, so notifyDataSetChanged in
                // updateTwoContainer drops all pages and getItem is called again, matching the
                // cleared fragment cache.
                return StringHandler.isEmpty(mColumnId) ? super.getItemPosition(obj) : POSITION_NONE;
            }

            @Override
            public Fragment getItem(final int position) {
                // Keyed by position, so once the cache is cleared, position 0 gets a new fragment
                // built from the current tab tags.
                final String tag = String.valueOf(position);
                StoreFragment fragment = mStoreFragments.get(tag);
                if (fragment == null) {
                    // classId comes from the class tab at this position; columnId comes from the
                    // selected column tab, since getTag is called without a position.
                    final String classId = getTag(two_container, position),
                            columnId = getTag(one_container.getTabLayout());
                    fragment = StoreFragment.newInstance(mStoreId, columnId, classId);
                    mStoreFragments.put(tag, fragment);
                }

                return fragment;
            }

            // Reads the tab at the given position, or the selected tab when no position is passed.
            // It returns an empty string when the container or tab is missing, and the text "null"
            // when the tab has no tag, because String.valueOf is applied to an Object.
            private String getTag(final TabLayout container, int... position) {
                String tag = "";
                if (container != null) {
                    try {
                        final TabLayout.Tab tab = container.getTabAt(0 < position.length ? position[0] : container.getSelectedTabPosition());
                        if (tab != null) tag = String.valueOf(tab.getTag());
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                }

                return tag;
            }

            @Override
            public int getCount() {
                // Page count follows the class tabs, so the pager stays empty until
                // updateTwoContainer adds tabs.
                return two_container.getTabCount();
            }
        });
        // Keeps up to three pages on each side of the current one alive.
        content_container.setOffscreenPageLimit(3);

        abl_container.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Collapsible distance, measured on the first callback with a non-positive value; that
            // call only measures and returns, and a result of 0 makes the next call measure again.
            private double SCROLL_HEIGHT;

            @Override
            public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
                try {
                    if (0 >= SCROLL_HEIGHT) {
                        SCROLL_HEIGHT = abl_container.getHeight() - ctl_container.getHeight();
                        return;
                    }

                    double alpha = 0;
                    int offset = Math.abs(verticalOffset);
                    // The search bar stays hidden for the first 60% of the collapse, then fades in
                    // linearly. Example: with SCROLL_HEIGHT 500, scrollHeight is 300, and an
                    // offset of 400 gives (400 - 300) / (500 - 300) = 0.5, so alpha is 127. Any
                    // offset up to 300 gives 0 and makes the bar INVISIBLE.
                    final int scrollHeight = (int) (SCROLL_HEIGHT * 0.6f);
                    offset = offset - scrollHeight;

                    final Drawable drawable = search_container.getBackground();
                    if (0 < offset) alpha = Math.abs(offset) / (SCROLL_HEIGHT - scrollHeight);

                    final int value = (int) (255 * alpha);
                    drawable.setAlpha(value);
                    // An INVISIBLE view takes no clicks, so the faded-out bar cannot be tapped.
                    search_container.setVisibility(0 == value ? View.INVISIBLE : View.VISIBLE);
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });

        queryStoreIndex();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            // The class tab drives the pager. onPageSelected then selects the same tab again,
            // which does not loop, because selecting the tab that is already selected is reported
            // as a reselection.
            if (tab != null && content_container != null) content_container.setCurrentItem(tab.getPosition());
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        try {
            if (two_container != null) {
                // Keeps the class row and mClassId in step with swipes, so the category screen and
                // later queries use the visible class.
                TabLayout.Tab tab = two_container.getTabAt(position);
                if (tab != null) {
                    tab.select();
                    final Object tag = tab.getTag();
                    if (tag != null) mClassId = String.valueOf(tag);
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void onClick(final View view) {
        // Handles clicks routed by the binder, and also shop_container's callOnClick from the
        // quick-entry panel.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search_container: /* 商户内部搜索 */
            case R.id.tv_shop_search:
                // Values pair with keys by index, so the search screen receives the store, the
                // column and this class's canonical name as "from".
                final String[] value = new String[]{mStoreId, mColumnId, StoreHomeActivity.class.getCanonicalName()};
                final String[] key = new String[]{STORE_ID, COLUMN_ID, "from"};
                toActivity(StoreSearchActivity.class, value, key);
                break;
            case R.id.iv_cart: /* 跳转到购物车详情 */
                startActivity(new Intent(mContext, JDShoppingCartActivity.class).putExtra("from", 1));
                break;
            case R.id.shop_container: /* 跳转至店铺详情 */
                final String[] values = new String[]{mStoreId};
                final String[] keys = new String[]{STORE_ID};
                toActivity(StoreDetailActivity.class, values, keys);
                break;
            case R.id.tv_add_follow: /* 关注和取消关注 */
                // Sends the follow request; the header changes only when the response succeeds.
                confirmConcern();
                break;
            case R.id.iv_more: /* 快捷入口 */
                showMore();
                break;
            case R.id.iv_store_more: { /* 展示所有分类 */
                final String[] values1 = new String[]{mStoreId, mColumnId, mClassId};
                final String[] keys1 = new String[]{STORE_ID, COLUMN_ID, CLASS_ID};
                toActivity(StoreCategoryActivity.class, values1, keys1);
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        // Refreshed on every resume, so returning from the cart screen shows the new total.
        getCartNumber();
        super.onResume();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only the closing slide sets this listener, so the panel is removed once it has moved out
        // of view.
        ToastHelper.hideTips(mContext);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    protected boolean hideTips() {
        // Returns false while the quick-entry panel, which is shown through ToastHelper, is open.
        return !mMoreShowing;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open panel by clicking its mask, which plays the hide slide. The event is
        // consumed so the activity stays open.
        if (KeyEvent.KEYCODE_BACK == keyCode && mMoreShowing && mMaskContainer != null) {
            mMaskContainer.callOnClick();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 快捷入口
     */
    private void showMore() {
        final View moreView = ToastHelper.getView(mContext, R.layout.layout_store_more);
        final View inner_container = moreView.findViewById(R.id.inner_container);
        mMaskContainer = moreView.findViewById(R.id.mask_container);
        final TextView tv_tips = moreView.findViewById(com.talvolix.testmodule.R.id.tv_tips),
                tv_cancel = moreView.findViewById(R.id.tv_cancel);
        final RecyclerView list = moreView.findViewById(R.id.list);

        list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The decoration is added only when the list has none tagged yet, so a list that is shown
        // again does not get a second one.
        if (list.getTag(R.id.tag_listener) == null) {
            final RecyclerView.ItemDecoration listener = new RecyclerView.ItemDecoration() {
                private final int WIDTH_4 = (int) ResourcesHelper.getDimension(R.dimen.dp_4),
                        WIDTH_13 = (int) ResourcesHelper.getDimension(R.dimen.dp_13),
                        MAX_WIDTH = SystemHelper.getDisplayMetrics()[0] - 2 * WIDTH_13;

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    final RecyclerView.Adapter adapter = parent.getAdapter();
                    if (adapter != null) {
                        final int count = adapter.getItemCount(), position = parent.getChildLayoutPosition(view);
                        final RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
                        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                        // Items share the screen width minus WIDTH_13 at each end and 2 × WIDTH_4
                        // between each pair. Example: on a 360 px screen with WIDTH_4 of 4 and
                        // WIDTH_13 of 13, MAX_WIDTH is 334, and five items get (334 - 4 × 8) / 5 =
                        // 60 px each. The first item gets 13 left and 4 right, the last gets 4
                        // left and 13 right, and the others get 4 on both sides.
                        lp.width = (MAX_WIDTH - (count - 1) * WIDTH_4 * 2) / count;
                        holder.itemView.setLayoutParams(lp);
                        outRect.left = 0 != position ? WIDTH_4 : WIDTH_13;
                        outRect.right = count - 1 != position ? WIDTH_4 : WIDTH_13;
                    }
                }
            };

            list.addItemDecoration(listener);
            list.setTag(R.id.tag_listener, listener);
        }

        tv_tips.setText("快捷入口");
        tv_cancel.setText("X");

        // One listener both opens and closes the panel. A click from one_container, whose id
        // matches the show case as bound in the binder, slides the inner container in from its
        // measured height above. tv_cancel or the mask slides it back up. Clicks on
        // inner_container match no case and do nothing.
        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final boolean direction = view == one_container;
                final int height = ViewHelper.viewMeasure(moreView)[1];
                final float fromYDelta = direction ? -height : 0f, toYDelta = direction ? 0f : -height;
                final Animation animation = new TranslateAnimation(0f, 0f, fromYDelta, toYDelta);
                // Fill-after holds the end position, so a closing panel stays out of view until
                // onAnimationEnd removes it.
                animation.setFillAfter(true);
                animation.setDuration(200);
                switch (view.getId()) {
                    case 2131232225:/* 展示 */
                        ToastHelper.showView(mContext, moreView);
                        inner_container.startAnimation(animation);
                        mMoreShowing = true;
                        break;
                    case R.id.tv_cancel:
                    case R.id.mask_container:/* 隐藏 */
                        mMoreShowing = false;
                        animation.setAnimationListener(StoreHomeActivity.this);
                        inner_container.startAnimation(animation);
                        break;
                }
            }
        };

        tv_cancel.setOnClickListener(listener);
        mMaskContainer.setOnClickListener(listener);
        inner_container.setOnClickListener(listener);

        final List<StoreMoreBean> datum = new ArrayList<>();
        datum.add(new StoreMoreBean("消息", R.mipmap.icon_messages));
        datum.add(new StoreMoreBean("首页", R.mipmap.icon_home));
        datum.add(new StoreMoreBean("分享", R.mipmap.icon_shared));
        datum.add(new StoreMoreBean("客服", R.mipmap.icon_service));
        datum.add(new StoreMoreBean("店铺详情", R.mipmap.icon_detail));

        final StoreMoreAdapter adapter = new StoreMoreAdapter(mContext, datum);
        list.setAdapter(adapter);
        adapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View item, int position) {
                super.onItemClick(item, position);
                // The panel starts closing before the chosen action runs.
                listener.onClick(tv_cancel); // 先隐藏快捷入口
                // Positions follow the order of the entries added to datum above.
                switch (position) {
                    case 0: { /* 跳转到消息列表 */
                        toActivity(MessageListActivity.class);
                        break;
                    }
                    case 1: { /* 跳转到首页 */
                        LaunchHelper.launchMainPage(mContext);
                        break;
                    }
                    case 2: { /* 分享 */
                        String share_title, share_describe, share_icon, share_url;
                        // Saved share settings replace the built-in defaults, and the presence of
                        // sharetitle alone decides this for all four values.
                        if (SPUtil.contains("sharetitle")) {
                            share_title = SPUtil.get("sharetitle");
                            share_describe = SPUtil.get("describe");
                            share_icon = SPUtil.get("shareicon");
                            share_url = SPUtil.get("shareUrl");
                        } else {
                            share_title = "Hui生活APP您的贴身管家!";
                            share_describe = "解决衣食住行，吃喝玩乐系列，惠生活每天为您推荐多种优质的本地生活服务!";
                            share_icon = String.valueOf(R.mipmap.icon);
                            share_url = "https://download.example/install";
                        }
                        MultipleHelper.shareThirdPlatform(share_title, share_describe, share_icon, share_url);
                        break;
                    }
                    case 3: { /* 客服：弹出拨打电话窗口 */
                        // The number was stored as a tag by updateShopContainer. Without a titled
                        // store response there is no tag, and the fixed fallback number is shown
                        // instead.
                        final Object phone = shop_container.getTag(R.id.tag_key_number);
                        final String number = phone != null ? String.valueOf(phone) : "";
                        if (!StringHandler.isEmpty(number)) MultipleHelper.show(mContext, number);

                        else MultipleHelper.show(mContext, "01000000000");
                        break;
                    }
                    case 4: { /* 跳转到店铺详情 */
                        // Goes through the header's click path, so the detail screen gets the same
                        // store id.
                        shop_container.callOnClick();
                        break;
                    }
                }
            }
        });
        adapter.notifySetDataChanged();

        one_container.setTag(R.id.tag_listener, listener);
        // Passing one_container takes the show branch, so each call opens a newly wired panel.
        listener.onClick(one_container);
    }

    private void updateCartNumber(final CharSequence num) {
        try {
            if (tv_number != null) {
                final String value = StringHandler.defVal(num);
                // A one-character count is padded with spaces, so "3" shows as " 3 " while "12" is
                // unchanged. A count that parses to 0 or less is passed on as an empty string.
                tv_number.setText(1 == value.length() ? StringHandler.format(" %s ", value) : value); // 角标
                ViewHelper.setVisibility(tv_number, 0 >= NumberHelper.getInteger(value) ? "" : value);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void updateDescribe(final ConcernRespBean bean) {
        try {
            String desc = "";
            // Runs only after a successful follow response. After the flip, a selected toggle
            // means not followed, as set in updateShopContainer.
            tv_add_follow.setSelected(!tv_add_follow.isSelected());

            if (StringHandler.isEmpty(desc)) { // 关注人数
                final StringBuilder builder = new StringBuilder();
                final String num = String.valueOf(tv_shop_desc.getText());
                final Matcher matcher = Pattern.compile("\\d+").matcher(num);
                if (matcher.find()) {
                    final int start = matcher.start(), end = matcher.end();
                    // The first number in the follower text drops by one when the toggle became
                    // selected and rises by one otherwise, never below 0. Example: "12 followers"
                    // becomes "13 followers" after a follow. Any text before the number is
                    // dropped, and text without digits leaves desc empty.
                    final int sum = NumberHelper.getInteger(num.substring(start, end)) + (tv_add_follow.isSelected() ? -1 : 1);
                    desc = builder.append(0 >= sum ? 0 : sum).append(num.substring(end)).toString();
                }
            }

            tv_shop_desc.setText(desc); // 设置文本描述
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * 购物车数量
     * 网络图片：店铺顶部图片、店铺图片
     * 文本
     * 设置店铺电话
     * 设置店铺ID
     *
     * @param shopping 店铺详情
     */
    private void updateShopContainer(final StoreDataBean shopping) {
        try {
            // Header details are filled only when the response has a shop title. Otherwise only
            // the cart count and top picture change, and shop_container, its phone tag and
            // mStoreId keep their earlier state.
            updateCartNumber(shopping.shopping_num);

            ImageHelper.imageLoader(mContext, iv_store, shopping.pic, R.mipmap.store_background);
            if (!StringHandler.isEmpty(shopping.shop_title)) { // 店铺详情

                final int corner = (int) ResourcesHelper.getDimension(R.dimen.dp_3);
                ImageHelper.imageLoader(mContext, iv_image, shopping.shop_pic, corner, R.mipmap.default_image);
                tv_shop_name.setText(StringHandler.format("%s >", shopping.shop_title));
                tv_add_follow.setSelected(!TextUtils.equals("1", shopping.is_concern));
                shop_container.setTag(R.id.tag_key_number, shopping.shop_phone); // 拨打电话
                tv_shop_desc.setText(shopping.shop_attention);
                shop_container.setVisibility(View.VISIBLE);

                // Later queries, follow requests and shortcuts use the store id returned by the
                // server.
                mStoreId = shopping.shop_id;
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * 顶部分类
     *
     * @param shopping 店铺详情
     */
    private void updateOneContainer(final StoreDataBean shopping) {
        try {
            final List<ColumnInfoBean> infos = shopping.column_info;
            // An empty or missing column list leaves the existing tabs and mColumnId as they are.
            if (infos == null || infos.isEmpty()) return;

            one_container.getTabLayout().removeAllTabs(); // 清除数据源
            for (int i = 0; i < infos.size(); i++) {
                try {
                    final ColumnInfoBean bean = infos.get(i);
                    if (bean != null) {
                        final TabLayout.Tab tab = one_container.addTab(bean.column_name, i);
                        if (tab != null) {
                            final String value = bean.column_id;
                            tab.setTag(value);
                            if (StringHandler.equals(mColumnId, value)) tab.select();
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }

            // With no requested column, the first column becomes current, so later queries and new
            // fragments use it.
            if (StringHandler.isEmpty(mColumnId)) mColumnId = infos.get(0).column_id;
            // The row is shown only for two or more columns, and this code does not hide it again.
            if (1 < infos.size()) one_container.setVisibility(View.VISIBLE); // 至少有两个分类才显示
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * 底部分类
     *
     * @param shopping 店铺详情
     */
    private void updateTwoContainer(final StoreDataBean shopping) {
        try {
            // The cache is cleared before the tabs are rebuilt, so getItem creates fragments for
            // the new class ids.
            mStoreFragments.clear(); // 清除所有缓存的fragment
            two_container.removeAllTabs();
            TabLayout.Tab fTab = null;

            final List<ClassInfoBean> infos = shopping.class_info;
            if (infos != null && !infos.isEmpty()) {
                for (final ClassInfoBean bean : infos) {
                    if (bean == null) continue;

                    final View item = LayoutInflater.from(mContext).inflate(R.layout.item_shop_one, two_container, false);

                    final TabLayout.Tab tab = two_container.newTab().setCustomView(item);
                    two_container.addTab(tab);
                    tab.view.setPadding(10, tab.view.getPaddingTop(), 10, tab.view.getPaddingBottom());
                    ((TextView) item.findViewById(R.id.tv_name)).setText(bean.class_name);

                    final String value = bean.class_id;
                    tab.setTag(value);
                    // Remembers the tab of the requested class, so it can be selected after the
                    // pager has its new pages.
                    if (StringHandler.equals(mClassId, value)) fTab = tab;
                }

                // With no requested class, the first class becomes current.
                if (StringHandler.isEmpty(mClassId)) mClassId = infos.get(0).class_id;
                ctl_container.setVisibility(View.VISIBLE);
                two_container.setVisibility(View.VISIBLE);
                iv_store_more.setVisibility(View.VISIBLE); // 展示所有分类入口
            }

            // The pager is reset first. Selecting fTab afterwards moves the pager to that page
            // through onTabSelected, which needs the new page count.
            mPagerAdapter.notifyDataSetChanged();
            if (fTab != null) fTab.select();
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void updateContentContainer(final StoreDataBean shopping) {
    }

    /**
     * 购物车汇总件数
     */
    private void getCartNumber() {
        try {
            // Skipped when netType reports 0. Errors are ignored, so the badge keeps its last
            // value.
            if (0 != netType())
                ApiService.getCartNum(new Observer<HuiProRespBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(HuiProRespBean bean) {
                        try {
                            if (!StatusHandler.statusCodeHideHandler(mContext, bean)) {
                                final HuiProBean cart = bean.data;
                                if (cart != null) updateCartNumber(String.valueOf(cart.num));
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                    }
                });

        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * 添加关注/取消关注，刷新界面
     */
    private void confirmConcern() {
        // Without a connection, only a toast is shown and the toggle is left unchanged.
        if (0 == netType()) showToast(StringUtils.getNetString());
        else {
            showDialog();
            // The last argument is "1" while tv_add_follow is selected, which updateShopContainer
            // sets when is_concern is not "1".
            ApiService.confirmConcern(new Observer<ConcernRespBean>() {
                @Override
                public void onCompleted() {
                    dismissDialog();
                }

                @Override
                public void onError(Throwable e) {
                    showToast(StringUtils.getNetString());
                    dismissDialog();
                    Log.e(e.toString());
                }

                @Override
                public void onNext(ConcernRespBean bean) {
                    try {
                        if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                            updateDescribe(bean); // 操作成功
                            showToast(bean.msg);
                        }
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                }
            }, mStoreId, tv_add_follow.isSelected() ? "1" : "0");
        }
    }

    /**
     * 查询店铺首页
     */
    private void queryStoreIndex() {
        if (0 == netType()) showToast(StringUtils.getNetString());
        else {
            showDialog();

            ApiService.queryStoreIndex(new Observer<StoreRespBean>() {
                // Set once a store response has rebuilt the tabs; onCompleted uses it to decide
                // whether to close the loading dialog.
                private boolean rebuilt;

                @Override
                public void onCompleted() {
                    // When the tabs were rebuilt and class tabs exist, the dialog is not dismissed
                    // here. With no rebuild, or no class pages to load, it is closed now.
                    if (!rebuilt || two_container.getTabCount() <= 0) dismissDialog(); // 没有分类或未重建页面时关闭加载框
                }

                @Override
                public void onError(Throwable e) {
                    showToast(StringUtils.getNetString());
                    dismissDialog();
                }

                @Override
                public void onNext(StoreRespBean bean) {
                    try {
                        if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                            final StoreDataBean shopping = bean.data;
                            if (shopping != null) {
                                // Order matters: the shop section sets mStoreId and the column
                                // section may set mColumnId, and both are read when the class
                                // section's notifyDataSetChanged creates the new fragments.
                                updateShopContainer(shopping); // 店铺
                                updateOneContainer(shopping); // 顶部分类
                                updateTwoContainer(shopping); // 次级分类
                                rebuilt = true;
                                updateContentContainer(shopping); // 分类下的商品
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                }
            }, mStoreId, mColumnId, mClassId, mPage);
        }
    }
}
