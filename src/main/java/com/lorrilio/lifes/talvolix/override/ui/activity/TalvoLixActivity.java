/*
 * Hosts a bottom navigation bar over a fragment container, plus a drawer (locked closed) holding a
 * price-range and brand filter. init builds the home fragment and queues the mine fragment to be
 * created once the main thread is idle. It then sets up the brand grid and navigation handling and
 * commits the home fragment. Navigation items either swap the shown fragment, with fromFragment
 * tracking which one is visible, or start other activities. Filter choices and category results go
 * out through the OnRefresh listener, which must be set through setOnRefreshListener. Brands
 * arrive through loadBrandData, which fills a full list and the shorter list the grid shows.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.talvolix.commonlib.callback.common.OnItemListener;
import com.talvolix.commonlib.helper.NumberHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.BrandInfoDataBean;
import com.lorrilio.lifes.talvolix.override.ui.adapter.BrandAdapter;
import com.lorrilio.lifes.talvolix.override.ui.fragment.TalvoLixHomeFragment;
import com.lorrilio.lifes.talvolix.override.ui.fragment.MineFragment;
import com.lorrilio.lifes.talvolix.ui.home.WebLoadSuperMarketActivity;
import com.lorrilio.lifes.talvolix.utils.SPUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class TalvoLixActivity extends BaseActivity {

    public BottomNavigationView bnvMenu;
    public DrawerLayout drawer_layout;
    EditText et_min;
    EditText et_max;
    ImageView ivHide;
    RecyclerView rvBrand;

    /**
     * Category ids start at "0", are sent to the category screen, and are replaced from its result
     * or by setIds.
     */
    private String mOneId = "0";
    private String mTwoId = "0";
    private String mThrId = "0";
    private TalvoLixHomeFragment mHomeFragment;
    private Fragment mGroupFragment;
    private Fragment mPackFragment;
    private Fragment mIneFragment;
    private OnRefresh mOnRefresh;
    private OnRefreshCartNum mOnRefreshCartNum;
    private String mMinPrice;
    private String mMaxPrice;
    private String mBrand;
    private BrandAdapter mBrandAdapter;
    /**
     * mBrandBeans holds every brand; mBrandHideList is the list the adapter draws, either its
     * first nine entries or all of them.
     */
    private List<BrandInfoDataBean> mBrandBeans = new ArrayList<>();
    private List<BrandInfoDataBean> mBrandHideList = new ArrayList<>();
    /**
     * True while the brand grid is collapsed to nine entries.
     */
    private boolean isHide = true;
    /**
     * The fragment currently shown, passed as the "from" side of switchFragment.
     */
    Fragment fromFragment;

    @Override
    public int getContentViewId() {
        //设置状态栏的颜色
        setStatusColor(Color.parseColor("#00FFFFFF"));
        return R.layout.activity_hui_life;
    }

    @Override
    public void init() {

        // The home fragment also starts as the shown fragment, matching the replace committed at
        // the end of init.
        fromFragment= mHomeFragment = new TalvoLixHomeFragment();

        // Create the mine fragment lazily once the main thread is idle
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                com.talvolix.commonlib.helper.Log.e("==IdleHandler==");
                mIneFragment = new MineFragment();
                // Returning false removes the handler after one run, so the mine fragment is built
                // once; until then mIneFragment stays null.
                return false;
            }
        });

        drawer_layout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // Locked closed, the drawer cannot be swiped open; confirm closes it again with
        // closeDrawers.
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        initBrand();

        bnvMenu.setItemIconTintList(null);
        adjustNavigationIcoSize(bnvMenu);
        // Returning true for every item marks it selected, even for items that only launch another
        // screen; onResume moves the selection back to home.
        bnvMenu.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.item_bottom_home:
                        switchFragment(fromFragment,mHomeFragment);
                        fromFragment=mHomeFragment;
                        break;
                    case R.id.item_bottom_kind:
                        // Request code 10 is the one onActivityResult checks, and the extras are
                        // passed under the keys oneId and twoId.
                        toActivityForResult(MultipleClassMoreActivity.class,
                                new String[]{mOneId, mTwoId},
                                10, new String[]{"oneId", "twoId"});
                        break;
                    case R.id.item_bottom_cart:
                        toActivity(MultipleShoppingCartActivity.class);
                        break;
                    case R.id.item_bottom_mine:
                        switchFragment(fromFragment,mIneFragment);
                        fromFragment=mIneFragment;
                        break;
                    case R.id.item_bottom_money:
                       String url = SPUtil.get("zhuanurl");
                        startActivity(new Intent(mContext, WebLoadSuperMarketActivity.class).putExtra("url",url).putExtra("zoom","0"));
                        break;
                }
                return true;
            }
        });

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.container, this.mHomeFragment,
                mHomeFragment.getClass().getSimpleName());

        transaction.commit();
    }
    /**切换fragment*/
    private void switchFragment(Fragment from ,Fragment to) {
        // Selecting the shown fragment again does nothing. For example, home to mine the first
        // time hides home and adds mine; mine back to home finds home already added, so it hides
        // mine and shows home.
        if (from != to){
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            //先判断是否被add过
            if (!to.isAdded()) {
                //隐藏当前的fragment
                if (from != null) {
                    transaction.hide(from);
                }
                //添加fragment
                if (to != null) {
                    // The commit is chained onto add, so the hide of "from" is committed only
                    // together with it.
                    transaction.add(R.id.container, to, to.getClass().getName()).commit();//隐藏当前的fragment，add下一个到Activity中
                }
            } else {
                //隐藏当前的fragment
                if (from != null) {
                    transaction.hide(from);
                }
                //显示fragment
                if (to != null) {
                    transaction.show(to).commit();
                }
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_hide:
                // Expanding copies every brand into the shown list; collapsing cuts it back to the
                // first nine.
                if (isHide) {
                    ivHide.setImageResource(R.mipmap.arrow_up_black);
                    mBrandHideList.clear();
                    mBrandHideList.addAll(mBrandBeans);
                } else {
                    ivHide.setImageResource(R.mipmap.arrow_down_black);
                    mBrandHideList.clear();
                    // Collapsed, the grid shows at most the first nine brands.
                    mBrandHideList.addAll(mBrandBeans.subList(0, Math.min(9, mBrandBeans.size())));
                }

                // The flag is flipped only after the list matches the new state, then the adapter
                // redraws it.
                isHide = !isHide;
                mBrandAdapter.notifyDataSetChanged();

                break;
            case R.id.tv_reset:
                resetFilter();
                if (mOnRefresh != null) {
                    mOnRefresh.refreshProList(mMinPrice, mMaxPrice, mBrand);
                }

                break;
            case R.id.tv_confirm:
                // Both bounds are trimmed, and the range is checked only when both are filled, so
                // a single bound is sent unchecked.
                mMinPrice = getTrimmedText(et_min);
                mMaxPrice = getTrimmedText(et_max);

                if (!TextUtils.isEmpty(mMinPrice) && !TextUtils.isEmpty(mMaxPrice)) {
                    if (NumberHelper.isRangeInvalid(mMinPrice, mMaxPrice)) {
                        showToast("请确认价格区间");
                        return;
                    }

                }

                // Selected brand names become a JSON array, e.g. selecting "A" and "C" gives
                // ["A","C"]; selecting none gives "". With no brands loaded, mBrand keeps its
                // previous value.
                if (!mBrandBeans.isEmpty()) {
                    List<String> brandList = new LinkedList<>();
                    for (BrandInfoDataBean bean : mBrandBeans) {
                        if (bean.selected) {
                            brandList.add(bean.brandName);
                        }
                    }
                    if (!brandList.isEmpty()) {
                        mBrand = new Gson().toJson(brandList);
                    }else {
                        mBrand = "";
                    }
                }

                // The drawer is closed only when a listener is set to receive the new filter.
                if (mOnRefresh != null) {
                    mOnRefresh.refreshProList(mMinPrice, mMaxPrice, mBrand);
                    drawer_layout.closeDrawers();
                }

                break;
        }
    }

    public void resetFilter() {
        // mMinPrice and mMaxPrice are left unchanged here, so the refresh that follows a reset
        // sends the last confirmed prices.
        mBrand = "";
        et_min.setText("");
        et_max.setText("");
        // Selections are cleared only once brands exist and the adapter has been created in
        // initBrand.
        if (!mBrandBeans.isEmpty() && mBrandAdapter != null) {
            for (BrandInfoDataBean brandBean : mBrandBeans) {
                brandBean.selected = false;
            }

            mBrandAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A missing view yields an empty string, which the confirm branch treats as no bound.
     */
    private String getTrimmedText(EditText editText) {
        if (editText != null) {
            return StringHandler.trim(editText.getText());
        } else {
            return "";
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Selecting home here runs the navigation listener, so each resume switches back to the
        // home fragment.
        bnvMenu.setSelectedItemId(R.id.item_bottom_home);

        if (mOnRefreshCartNum != null) {
            mOnRefreshCartNum.refreshCartNum();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code used when opening the category screen; missing extras come
        // through as null ids.
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    mOneId = data.getStringExtra("oneId");
                    mTwoId = data.getStringExtra("twoId");
                    mThrId = data.getStringExtra("thrId");
                    if (mOnRefresh != null) {
                        mOnRefresh.refresh(mOneId, mTwoId, mThrId);
                    }
                }
            }
        }
    }

    /**
     * Lets a fragment update the category ids directly, without a round trip through the category
     * screen.
     */
    public void setIds(String mOneId, String mTwoId, String mThrId) {
        this.mOneId = mOneId;
        this.mTwoId = mTwoId;
        this.mThrId = mThrId;
    }

    public void setOnRefreshListener(OnRefresh onRefresh) {
        this.mOnRefresh = onRefresh;
    }

    public void setOnRefreshCartNumListener(OnRefreshCartNum onRefreshCartNum) {
        this.mOnRefreshCartNum = onRefreshCartNum;
    }

    public interface OnRefresh {
        void refresh(String oneId, String twoId, String thrId);

        void refreshProList(String minPrice, String maxPrice, String brandFresh);
    }

    public interface OnRefreshCartNum {
        void refreshCartNum();
    }

    Badge badgeView;

    /**
     * The badge is created once, on the item at index; later calls only change its number and
     * ignore index. If index is out of range, badgeView stays null and the next call tries again.
     */
    public void showBadgeView(int index, int num) {
        if (badgeView == null) {
            BottomNavigationMenuView btnMenuView = (BottomNavigationMenuView) bnvMenu.getChildAt(0);
            if (index < btnMenuView.getChildCount()) {
                // 获得对应position 的菜单itemView
                View v = btnMenuView.getChildAt(index);
                View inNav = v.findViewById(R.id.icon);
                int width = inNav.getWidth();
                // Offset is half the item width minus the icon width; e.g. an item 120 px wide
                // with a 66 px icon gives 60 − 66 = −6.
                int offWidth = v.getWidth() / 2 - width;
                //找到未读消息显示的圆点
                badgeView = new QBadgeView(this)
                        .bindTarget(v)
                        .setBadgeBackgroundColor(Color.parseColor("#FF9900"))
                        .setGravityOffset(offWidth, 8, false)
                        .setBadgeTextSize(10, true)
                        .setBadgeNumber(num);
            }
        } else {
            badgeView.setBadgeNumber(num);
        }
    }

    private void adjustNavigationIcoSize(BottomNavigationView navigation) {
        // The cast relies on the menu view being the navigation view's first child.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigation.getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            View icon = menuView.getChildAt(i).findViewById(R.id.icon);
            android.view.ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
            final DisplayMetrics displayMetrics =
                    getResources().getDisplayMetrics();
            // 22 dp is converted to pixels for this screen, e.g. 66 px at a density of 3.
            layoutParams.height =
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22,
                            displayMetrics);
            layoutParams.width =
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22,
                            displayMetrics);
            icon.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void onDestroy() {
        // The field is nulled before super.onDestroy runs.
        if (bnvMenu != null) {
            bnvMenu = null;
        }
        super.onDestroy();

    }

    private void initBrand() {
        // Three columns, so the collapsed nine brands fill three rows.
        rvBrand.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The adapter keeps this exact list object, which is why every change to the shown brands
        // refills mBrandHideList in place.
        rvBrand.setAdapter(mBrandAdapter = new BrandAdapter(mContext, mBrandHideList));
        mBrandAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                super.onItemClick(view, position);
                try {
                    // Position indexes the shown list, whose entries are the same objects as in
                    // mBrandBeans, so the toggle is seen when confirm scans the full list.
                    BrandInfoDataBean brandInfoDataBean = mBrandHideList.get(position);
                    if (brandInfoDataBean != null) {
                        brandInfoDataBean.selected = !brandInfoDataBean.selected;
                    }

                    mBrandAdapter.notifyDataSetChanged();

                } catch (Throwable throwable) {
                    com.talvolix.commonlib.helper.Log.e(throwable.toString());
                }
            }
        });
    }

    /**
     * The lists are refilled in place because the adapter holds the shown one; collapsed, it shows
     * the first nine brands.
     */
    public void loadBrandData(List<BrandInfoDataBean> dataBeans) {
        mBrandBeans.clear();
        mBrandBeans.addAll(dataBeans);
        mBrandHideList.clear();
        // addAll copies the subList view, so later clears of mBrandBeans do not reach the shown
        // list.
        mBrandHideList.addAll(isHide ? mBrandBeans.subList(0, Math.min(9, mBrandBeans.size())) : mBrandBeans);

        if (mBrandAdapter != null) {
            mBrandAdapter.notifyDataSetChanged();
        }
    }
}
