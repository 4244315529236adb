/*
 * Builds the takeout home screen inside one scroll view: a picture banner, a five-column category
 * grid, a savings row and a tabbed pager of TakeoutFragment lists. init wires every view and
 * listener, then requestData posts the application's longitude and latitude to the server. Its
 * callback fills the banner, the grid and the savings row, and through initHuiGoods it adds one
 * tab and one fragment per category. Both tab bars stay in step with the pager, and the sticky
 * upper bar fades in once scrolling passes targetHeight. Load-more at the bottom is forwarded to
 * the current fragment, which ends the footer through its OnLoadFinish listener.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolix.commonlib.helper.Log;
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
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.BannerArrBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HuiProBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.TakeOutClassBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.TakeOutRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.TakeOutDataBean;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;
import com.lorrilio.lifes.talvolix.override.ui.adapter.TakeOutClassAdapter;
import com.lorrilio.lifes.talvolix.override.ui.fragment.TakeoutFragment;
import com.lorrilio.lifes.talvolix.override.widget.ScrollView;
import com.lorrilio.lifes.talvolix.override.widget.ViewPagerForScrollView;
import com.lorrilio.lifes.talvolix.widget.EnhanceTabLayout;
import com.lorrilio.lifes.talvolix.widget.ImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

//外卖
public class TakeoutActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(com.talvolix.baselib.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.rv_module)
    RecyclerView rvModule;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.tv_red)
    TextView tvRed;
    @BindView(R.id.rv_red)
    RecyclerView rvRed;
    @BindView(R.id.ll_red)
    LinearLayout llRed;
    @BindView(R.id.tab_layout)
    EnhanceTabLayout tabLayout;//分类导航栏
    @BindView(R.id.tab_layout_top)
    EnhanceTabLayout tabLayoutTop;//吸顶导航栏
    @BindView(R.id.view_pager)
    ViewPagerForScrollView viewPager;//滚动视图
    @BindView(R.id.scroll_layout)
    ScrollView scrollLayout;//自定义的滚动视图
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The savings entry from the last response. It is null until data arrives, and a click on
     * ll_save does nothing while it is null.
     */
    private BannerArrBean mHuiVip;
    private TabAdapter mTabAdapter;
    private TakeOutClassAdapter mTakeOutClassAdapter;
    /**
     * Picture URLs handed to the banner. They are kept in the same order as mBannerList, so a
     * click position maps back to its bean.
     */
    private final List<String> mImages = new ArrayList<>();
    private List<BannerArrBean> mBannerList = new ArrayList<>();//图片list
    private List<TakeOutClassBean> mTakeOutClassList = new ArrayList<>();//分类栏目list
    private List<HuiProBean> mRedList = new ArrayList<>();
    private List<BannerArrBean> mCategoryList = new ArrayList<>();//分类标签list
    private List<Fragment> fragments = new ArrayList<>();//外卖碎片
    /**
     * Stays 0 until the background thread in init writes the tab bar's top. It is volatile so the
     * scroll listener on the main thread sees that write. While it is 0, any downward scroll (t >
     * 0) shows the sticky bar.
     */
    private volatile int targetHeight;//偏移量
    @Override
    public int getContentViewId() {
        return R.layout.activity_takeout;
    }

    @Override
    public void init() {
        // A fully transparent status bar (alpha 00).
        setStatusColor(Color.parseColor("#00FFFFFF"));
        // Pull-to-refresh is off, which is why onRefresh is empty; only load-more at the bottom is
        // used.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Banner
        homeBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // FIT_XY stretches each picture to fill the banner, whatever its aspect ratio.
                ImageHelper.imageLoader(context, imageView, path, R.mipmap.banner_image);
            }
        }).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes mBannerList, which initBanner fills in the same order as the
                // images.
                BannerArrBean bannerArrBean = mBannerList.get(position);
                if (null != bannerArrBean) {
                    DispatchPage.dispatchPage(mContext, bannerArrBean, TakeoutActivity.class.getSimpleName());
                }
            }
        });
        homeBanner.setBannerStyle(1);
        homeBanner.setBannerAnimation(Transformer.Default);
        // Auto-play switches pictures every 3000 ms.
        homeBanner.setDelayTime(3000);
        // Module
        mTakeOutClassAdapter = new TakeOutClassAdapter(R.layout.item_module, mTakeOutClassList);
        // Five columns, so ten categories lay out as two rows.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 5);
        rvModule.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off, so the grid does not scroll on its own inside the outer scroll
        // view.
        rvModule.setNestedScrollingEnabled(false);
        rvModule.setAdapter(mTakeOutClassAdapter);
        mTakeOutClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TakeOutClassBean takeOutClassBean = mTakeOutClassList.get(position);
                if (takeOutClassBean != null) {
                    // dispatchPage returns false when it opened nothing for this bean. Only then
                    // does the category's own screen open, passed its id and name under "classId"
                    // and "title".
                    if (!DispatchPage.dispatchPage(mContext, takeOutClassBean, TakeoutActivity.class.getSimpleName())) {
                        toActivity(TakeoutSonActivity.class, new String[]{takeOutClassBean.class_id, takeOutClassBean.class_name}, new String[]{"classId", "title"});
                    }
                }
            }
        });
        //页面滚动监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //页面选择事件
            @Override
            public void onPageSelected(int position) {
                //同步两个导航栏的选中项
                tabLayout.setSelectTab(position);
                tabLayoutTop.setSelectTab(position);
                //重新调整页面高度，设置滚动视图高度
                viewPager.resetHeight(position);
                // Clears any no-more-data state a previous page set, so load-more works again on
                // the newly selected page.
                refreshLayout.setNoMoreData(false);
            }
            @Override
            public void onPageScrolled(int state, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Sizes the pager to page 0 at start, before any page has been selected.
        viewPager.resetHeight(0);

        // 上下滑动过程中顶部图片与吸顶导航栏的渐变
        scrollLayout.addOnScrollChangedListener(new ScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChange(View view, int l, int t, int oldl, int oldt) {
                try {
                    // Past 60 px of scroll the top image fades out; at 60 px or less it fades back
                    // in. Each fade goes on from the current alpha.
                    if (t>60){
                        ivTop.animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                ivTop.setVisibility(View.GONE);
                            }
                        });
                    }else {
                        ivTop.setVisibility(View.VISIBLE);
                        ivTop.animate().alpha(1f).setDuration(450);
                    }
                    // Example: with targetHeight 800, scrolling to t = 801 fades the sticky bar in
                    // over 450 ms. Scrolling back to 800 fades it out over 200 ms and then hides
                    // it.
                    if(t>targetHeight){
                        tabLayoutTop.setVisibility(View.VISIBLE);
                        tabLayoutTop.animate().alpha(1f).setDuration(450);
                    }else{
                        tabLayoutTop.animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                tabLayoutTop.setVisibility(View.GONE);
                            }
                        });
                    }
                }catch (Exception e){
                    Log.e(e.toString());
                }

            }

        });
        //启动线程，2500毫秒后记录导航栏的顶部位置
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The top is read only once, so later layout changes above the tab bar do not
                    // update targetHeight.
                    Thread.sleep(2500);
                    //获取导航栏的顶部位置
                    targetHeight = tabLayout.getTop();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }).start();
        // The request goes out after every listener and adapter is set up, so the response fills
        // views that are ready.
        requestData();
    }
    @OnClick({R.id.back, R.id.tv_address, com.talvolix.baselib.R.id.tv_title, R.id.ll_search, R.id.ll_save})
    public void onViewClicked(View view) {
        // tv_address is bound to this method but has no case, so its clicks fall to default and do
        // nothing.
        switch (view.getId()) {
            case R.id.back:
            // Back and the title both close the screen.
            case com.talvolix.baselib.R.id.tv_title:
                finish();
                break;
            case R.id.ll_search:
                toActivity(TalvoLixSearchActivity.class);
                break;
            case R.id.ll_save:
                if (mHuiVip != null) {
                    DispatchPage.dispatchPage(mContext, mHuiVip, TakeoutActivity.class.getSimpleName());
                }
                break;
            default:
                break;
        }
    }
    //设置滚动图片
    private void initBanner(List<BannerArrBean> bannerArrBeans) {
        // An empty or missing list returns before anything is cleared, so the previous pictures
        // stay on screen.
        if (bannerArrBeans == null || bannerArrBeans.isEmpty()) {
            return;
        }
        mImages.clear();
        mBannerList.clear();
        for (BannerArrBean bannerArrBean : bannerArrBeans) {
            mImages.add(bannerArrBean.pic);
        }
        mBannerList.addAll(bannerArrBeans);
        // The images are set only after mBannerList is refilled, so a click always finds a
        // matching bean.
        homeBanner.setImages(mImages);
        homeBanner.start();
    }
    //设置标签栏目
    private void initHuiGoods() {
        //循环为每个标签定义不同的片段
        for (int i = 0;i <mCategoryList.size(); i++) {
            //添加标签
            tabLayout.addTab(mCategoryList.get(i).title);
            tabLayoutTop.addTab(mCategoryList.get(i).title);
            TakeoutFragment takeoutFragment = new TakeoutFragment(viewPager);
            //通过绑定传递变量
            Bundle bundle = new Bundle();
            // pos is the tab index and type comes from the category. classId is fixed to "0" and
            // subClassId to empty; that "0" is the same value sent as class_id in requestData.
            bundle.putInt("pos",i);
            bundle.putString("type",mCategoryList.get(i).type);
            bundle.putString("classId","0");
            bundle.putString("subClassId","");
            takeoutFragment.setArguments(bundle);
            fragments.add(takeoutFragment);
            // Called when the fragment finishes a load. isNoMore true switches the footer to its
            // no-more-data state; otherwise load-more simply ends.
            takeoutFragment.setOnLoadFinishListener(new TakeoutFragment.OnLoadFinish(){
                @Override
                public void onLoadFinish(boolean isNoMore) {
                    refreshLayout.finishRefresh();
                    if(!isNoMore){
                        refreshLayout.finishLoadMore();
                    }else{
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            });
            //设置适配器并关联两个导航栏
            viewPager.setAdapter(mTabAdapter = new TabAdapter(getSupportFragmentManager()));
            tabLayout.setupWithViewPager(viewPager);
            tabLayoutTop.setupWithViewPager(viewPager);
            // Keeps one page on each side of the current one alive.
            viewPager.setOffscreenPageLimit(1);
            //默认选中第一个选项卡
            viewPager.setCurrentItem(0);
        }
    }
    public void requestData() {
        try {
            //判断网络是否连接
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString());
                dismissDialog();
                return;
            }
            showDialog();
            //向服务器发送请求
            RequestHelper.execute(OkGo.<TakeOutRespBean>post(ServerMatcher.buildServer("/TalvoLix_Api/ClientSide/HuiTakeOutTop.php")).tag(mContext).params("longitude", HuiApplication.getInstance().longitude).params("latitude", HuiApplication.getInstance().latitude).params("class_id", "0"), new Callback<TakeOutRespBean, Throwable>() {
                @Override
                public void onSuccessful(TakeOutRespBean resp) {
                    dismissDialog();
                    try {
                        // 状态码正常
                        if (!StatusHandler.statusCodeHandler(mContext, resp)) {
                            TakeOutDataBean dataBean = resp.data;
                            // banner
                            List<BannerArrBean> bannerArrBeans = dataBean.banner;
                            //设置滚动图片
                            initBanner(bannerArrBeans);

                            // 分类
                            List<TakeOutClassBean> takeOutClassBeans = dataBean.classify_info;
                            // The classes are replaced only when the new list has items; an empty
                            // or missing list keeps the current grid.
                            if (takeOutClassBeans != null && !takeOutClassBeans.isEmpty()) {
                                mTakeOutClassList.clear();
                                mTakeOutClassList.addAll(takeOutClassBeans);
                                mTakeOutClassAdapter.notifyDataSetChanged();
                            }

                            // 会省钱
                            mHuiVip = dataBean.hui_vip;
                            String title = null != mHuiVip ? mHuiVip.title : null;
                            if (!TextUtils.isEmpty(title)) {
                                SpannableString foregroundColorSpan = new SpannableString(title);
                                // Example: for the title "立减5元起", start is 0 and end is 4. Since
                                // the span's end is exclusive, "立减5元" is coloured and "起" keeps
                                // the default colour.
                                int start = title.indexOf("立");
                                int end = title.indexOf("起");
                                // 仅当标题含有“立”和其后的“起”时才高亮
                                if (start >= 0 && end > start) {
                                    foregroundColorSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FC4C3C")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                tvSave.setText(foregroundColorSpan);
                                llSave.setVisibility(View.VISIBLE);
                            } else {
                                // A null entry or an empty title hides the savings row.
                                llSave.setVisibility(View.GONE);
                            }

                            // 分类标签
                            List<BannerArrBean> hui_type = dataBean.hui_type;
                            if (hui_type != null && !hui_type.isEmpty()){
                                mCategoryList.clear();
                                mCategoryList.addAll(hui_type);
                                initHuiGoods();
                            }
                        }
                    } catch (Throwable e) {
                        dismissDialog();
                        Log.e(e);
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    dismissDialog();
                    Log.e(e);
                }
            });
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }
    /**
     * Pages come straight from fragments and titles from mCategoryList at the same index, so both
     * lists must keep the same length and order.
     */
    class TabAdapter extends FragmentPagerAdapter{

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the fragment built in initHuiGoods instead of creating a new one.
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mCategoryList.get(position).title;
        }
    }

    /**
     * Empty because refresh is disabled in init.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        try {
            //获取当前碎片的索引
            int curIndex = viewPager.getCurrentItem();
            //获取碎片对象
            TakeoutFragment takeoutFragment = (TakeoutFragment) mTabAdapter.getItem(curIndex);
            //调用碎片中的函数
            takeoutFragment.onLoadMore();
        } catch (Throwable e) {
            // Ends load-more on error, so the footer does not stay in its loading state.
            refreshLayout.finishLoadMore();
            Log.e(e.toString());
        }
    }
}
