/*
 * Shows one store's page: a collapsing header with logo, name, tagline, follower count and a
 * follow toggle, above a tab strip and a ViewPager of five fragments that each receive the store
 * id. init reads "storeId" from the intent, wires the pager and app-bar listeners, and then calls
 * initData. initData starts the store-info request and builds the tabs without waiting for the
 * response. The response fills the header and sets mLogo, mFavoriteId and mShareBean, which the
 * collapse listener, the follow toggle and the share button read later. Clicks from the three
 * bound views all arrive in onViewClicked.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.network.handler.StatusHandler;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.StoreHomeBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.StoreHomeRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.UserFavoritesSaveRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.UserFavoritesSaveDataBean;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.helper.SharedHelper;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.ShareBean;
import com.lorrilio.lifes.talvolix.override.ui.fragment.VipStoreBranchFragment;
import com.lorrilio.lifes.talvolix.override.ui.fragment.VipStoreCommentFragment;
import com.lorrilio.lifes.talvolix.override.ui.fragment.VipStoreHomeFragment;
import com.lorrilio.lifes.talvolix.override.ui.fragment.VipStoreInfoFragment;
import com.lorrilio.lifes.talvolix.override.ui.fragment.VipStoreProFragment;
import com.lorrilio.lifes.talvolix.widget.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import rx.Observer;

/**
 * @Description 作用:贵宾商家
 */
public class VipStoreActivity extends BaseActivity {
    /**
     * Package-private so VipStoreActivity$$ViewBinder, in the same package, can assign these
     * fields and later null them.
     */
    ImageView ivTopBg;
    ImageView ivShare;
    TextView tvTitle;
    ImageView ivStorePic;
    TextView tvStoreName;
    TextView tvStoreFlag;
    TextView tvStoreFollowNum;
    TextView tvStoreFollow;
    EnhanceTabLayout mTabLayout;
    ViewPager viewPager;
    AppBarLayout appBar;
    /**
     * Tab titles. Title i must belong to fragment i in mFragments, because TabAdapter reads both
     * lists by the same position.
     */
    public List<String> mTabList = new ArrayList<>();
    private String mStoreId;
    private String mLogo;
    private String mStoreName;
    /**
     * Sent with each follow request. It is first set from the store info and then replaced by the
     * id that a successful follow request returns.
     */
    private String mFavoriteId;//收藏ID
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * True while the header shows its collapsed look (white tabs, plain background, title
     * visible). It keeps each state change from re-running on every offset callback.
     */
    private boolean isClose;
    /**
     * Null when the store info has no share data. In that case the share icon is hidden and share
     * clicks do nothing.
     */
    private ShareBean mShareBean;//分享数据

    @Override
    public void init() {
        // Alpha 00 makes the status bar fully transparent, so the header image shows behind it.
        setStatusColor(Color.parseColor("#00FFFFFF"));
        mStoreId = IntentHelper.getValue(getIntent(), "storeId");
        initView();
        initData();
    }

    private void initView() {
        // Keeps the custom tab strip in step when the user swipes between pages.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                mTabLayout.setSelectTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // i is the app bar's vertical offset: 0 when fully expanded and negative while
                // collapsing. Sizes between 150 and 250 change nothing, so the header does not
                // flip back and forth near one threshold. For example, -200 after -260 keeps the
                // collapsed look until the size drops to 150 or less.
                if (Math.abs(i) <= 150) {
                    if (isClose) {
                        ivTopBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // Repeats the blurred logo from initData. mLogo is still null if the store
                        // info has not arrived yet.
                        Glide.with(mContext).load(mLogo).crossFade(200).bitmapTransform(new BlurTransformation(mContext, 100, 1)).into(ivTopBg);
                        mTabLayout.setSelectTextColor(mContext.getResources().getColor(R.color.red_67));
                        mTabLayout.setUnSelectTextColor(mContext.getResources().getColor(R.color.grey));
                        mTabLayout.setSelectIndicatorColor(mContext.getResources().getColor(R.color.red_67));
                        // Selecting the current tab again applies the new colors to it.
                        mTabLayout.setSelectTab(viewPager.getCurrentItem());
                        ObjectAnimator anim = ObjectAnimator.ofFloat(tvTitle, "alpha", 1.0f, 0.0f);
                        anim.setDuration(200);
                        anim.start();
                        tvTitle.setVisibility(View.GONE);
                        isClose = false;
                    }
                } else if (Math.abs(i) >= 250) {
                    if (!isClose) {
                        ivTopBg.setScaleType(ImageView.ScaleType.FIT_START);
                        ivTopBg.setImageResource(R.mipmap.store_top_bg1);
                        mTabLayout.setSelectTextColor(mContext.getResources().getColor(R.color.colorWhite));
                        mTabLayout.setUnSelectTextColor(mContext.getResources().getColor(R.color.colorWhite));
                        mTabLayout.setSelectIndicatorColor(mContext.getResources().getColor(R.color.colorWhite));
                        mTabLayout.setSelectTab(viewPager.getCurrentItem());
                        // The title is made visible before the fade-in starts, so the 0-to-1 alpha
                        // animation can be seen.
                        tvTitle.setVisibility(View.VISIBLE);
                        ObjectAnimator anim = ObjectAnimator.ofFloat(tvTitle, "alpha", 0.0f, 1.0f);
                        anim.setDuration(400);
                        anim.start();
                        isClose = true;
                    }
                }
            }
        });
    }

    private void initData() {
        // The request is asynchronous. The tab and pager setup below runs before the response, so
        // the header views are filled in later.
        ApiService.shopHomeInfo(new Observer<StoreHomeRespBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(StoreHomeRespBean storeHomeRespBean) {
                // The header is filled only when statusCodeHandler returns false for the response.
                if (!StatusHandler.statusCodeHandler(mContext, storeHomeRespBean)) {
                    StoreHomeBean data = storeHomeRespBean.data;
                    if (data != null) {
                        mFavoriteId = data.favId;//跟关注有关系
                        mLogo = data.logo;
                        ImageHelper.imageLoader(mContext, ivStorePic, mLogo, 5, R.mipmap.default_image);
                        ivTopBg.setScaleType(ImageView.ScaleType.CENTER_CROP);//关键在这里，将模式改为 centerCrop
                        Glide.with(mContext).load(mLogo).crossFade(200).bitmapTransform(new BlurTransformation(mContext, 100, 1)).into(ivTopBg);
                        mStoreName = data.companycn;
                        tvStoreName.setText(mStoreName);
                        tvTitle.setText(mStoreName);
                        // tvStoreFlag is only ever made visible here, so without tagline text it
                        // keeps the layout's visibility.
                        if (!TextUtils.isEmpty(data.writtenWords)) {
                            tvStoreFlag.setText(data.writtenWords);
                            tvStoreFlag.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(data.concernNum)) {
                            tvStoreFollowNum.setText(data.concernNum);
                        } else {
                            tvStoreFollowNum.setVisibility(View.GONE);
                        }
                        // A store type of 0 shows the follow button as selected.
                        tvStoreFollow.setSelected(data.type == 0);
                        mShareBean = data.share;
                        if (mShareBean == null) {
                            ivShare.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }, mStoreId);
        // Five titles, in the same order as the fragments added below.
        mTabList.add("首页");
        mTabList.add("抢购");
        mTabList.add("评论");
        mTabList.add("店铺");
        mTabList.add("分店");
        // One Bundle, holding only the store id, is shared by all five fragments.
        Bundle bundle = new Bundle();
        bundle.putString("storeId", mStoreId);
        VipStoreHomeFragment storeHomeFragment = new VipStoreHomeFragment();
        storeHomeFragment.setArguments(bundle);
        VipStoreProFragment storeProFragment = new VipStoreProFragment();
        storeProFragment.setArguments(bundle);
        VipStoreCommentFragment storeCommentFragment = new VipStoreCommentFragment();
        storeCommentFragment.setArguments(bundle);
        VipStoreInfoFragment storeInfoFragment = new VipStoreInfoFragment();
        storeInfoFragment.setArguments(bundle);
        VipStoreBranchFragment storeBranchFragment = new VipStoreBranchFragment();
        storeBranchFragment.setArguments(bundle);
        mFragments.add(storeHomeFragment);
        mFragments.add(storeProFragment);
        mFragments.add(storeCommentFragment);
        mFragments.add(storeInfoFragment);
        mFragments.add(storeBranchFragment);
        for (String mTab : mTabList) {
            mTabLayout.addTab(mTab);
        }
        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        mTabLayout.setupWithViewPager(viewPager);
        // A limit of 5 with only 5 pages keeps every fragment alive once it is created, so
        // switching tabs never recreates one.
        viewPager.setOffscreenPageLimit(5);
        // Moving to page 1 first makes the move to 0 a real change, so onPageSelected fires and
        // the tab strip marks tab 0. Setting 0 while already on page 0 would dispatch nothing.
        viewPager.setCurrentItem(1);
        viewPager.setCurrentItem(0);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_vip_store;
    }

    /**
     * Receives the three click listeners set by the binder and dispatches on the clicked view's
     * id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_share:
                if (mShareBean != null) {
                    shareThirdPlatform(mShareBean.title, mShareBean.content, mShareBean.icon, mShareBean.link);
                }
                break;
            case R.id.tv_store_follow:
                // The selected state flips before the request is sent, and view is tvStoreFollow
                // here. So type is "1" when the button has just become selected and "0" when it
                // has just been cleared.
                tvStoreFollow.setSelected(!tvStoreFollow.isSelected());
                followStore(mStoreId, view.isSelected() ? "1" : "0", mFavoriteId);
                break;
        }
    }

    /**
     * 关注或取消关注商家
     */
    private void followStore(String storeId, String type, String id) {
        // The toast appears before the server answers. On failure, onError shows a second toast.
        if ("0".equals(type)) {
            showToast("关注成功");
        } else {
            showToast("取消关注成功");
        }
        // The request carries the two user ids and the token held by HuiApplication, together with
        // the store id, the type and the current favorite id.
        HuiApplication huiApplication = HuiApplication.getInstance();
        String userId = huiApplication.getUserId_2();
        String zUserID = huiApplication.getzUserId();
        String token = huiApplication.getTocken();
        ApiService.queryUserFavoritesSave(new Observer<UserFavoritesSaveRespBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Restores the state from before the click: type "1" means the button was
                // unselected, and any other type means it was selected.
                tvStoreFollow.setSelected(!"1".equals(type));
                showToast("操作失败");
            }

            @Override
            public void onNext(UserFavoritesSaveRespBean userFavoritesSaveRespBean) {
                // On success, the returned id replaces mFavoriteId, so the next toggle sends the
                // latest favorite record id.
                if (!StatusHandler.statusCodeHideHandler(mContext, userFavoritesSaveRespBean)) {
                    UserFavoritesSaveDataBean data = userFavoritesSaveRespBean.data;
                    if (data != null) {
                        mFavoriteId = data.id;//跟关注有关系
                    }
                }
            }
        }, userId, zUserID, token, "1", storeId, type, StringHandler.defVal(id));
    }


    /**
     * 分享到第三方平台
     */
    public void shareThirdPlatform(String title, String content, String icon, String jumpUrl) {
        try {
            // The popup fills the screen, and its semi-transparent background dims the activity
            // behind it.
            View popView = View.inflate(mContext, R.layout.share_pop_layout, null);
            PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            TextView shareOneTv = popView.findViewById(R.id.share_one_tv);
            TextView shareTwoTv = popView.findViewById(R.id.share_two_tv);
            RelativeLayout cancleShareLayout = popView.findViewById(R.id.cancle_share_layout);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.share_one_tv:
                        case R.id.share_two_tv:
                            // share_one_tv passes platform 1 and share_two_tv passes 0. The cancel
                            // layout skips sharing, and every click, cancel included, dismisses
                            // the popup.
                            SharedHelper.shareThirdPlatform(v.getId() == R.id.share_one_tv ? 1 : 0,
                                    title, content, icon, jumpUrl);
                            break;
                    }
                    popupWindow.dismiss();
                }
            };
            shareOneTv.setOnClickListener(listener);
            shareTwoTv.setOnClickListener(listener);
            cancleShareLayout.setOnClickListener(listener);
            // While the popup has focus, the back key closes the popup instead of reaching the
            // activity.
            popView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_BACK == keyCode) {
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                            return true;
                        }
                    }
                    return false;
                }
            });
            // Focus is needed for the popup to receive key events such as back.
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x20000000));
            // Turning clipping off lets the popup window extend beyond the screen bounds.
            popupWindow.setClippingEnabled(false);
            // The popup is anchored to the bottom of the decor view. When a navigation bar is
            // present, the y offset raises it by the bar's height.
            popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, ViewHelper.hasNavigationBar() ? ViewHelper.getVirtualHeight() : 0);
        } catch (Exception e) {
            Log.e(e.toString());
        }
    }

    /**
     * 切换到相应Fragment
     *
     * @param index
     */
    public void switchFragment(int index) {
        // An index at or past the tab count is ignored, and so is a call made before the pager is
        // bound.
        if (index < mTabList.size() && viewPager != null) {
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * 页签Adapter
     */
    class TabAdapter extends FragmentPagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instances from mFragments, so position must be below
            // mFragments.size().
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads mTabList by position, so the list needs at least as many titles as there are
            // fragments.
            return mTabList.get(position);
        }
    }
}
