/*
 * Shows a three-image intro pager and leaves for the login screen once the user finishes it. init
 * builds one full-screen ImageView per drawable, hands them to MyPagerAdapter and tracks the
 * selected page in mCurrentItem. The last page exits on a tap, and the pager's touch listener
 * exits on a long enough leftward swipe while that page is showing. Both exits store isFirst as
 * false before opening LoginActivity, while Back opens FirstActivity instead.
 */
package com.lorrilio.lifes.talvolix.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity {

    public ViewPager mPager;
    /**
     * The order of imgList sets the page order, and its size decides which page counts as last in
     * both exit checks.
     */
    public List<Integer> imgList = new ArrayList<>();
    private List<View> mFragments = new ArrayList<>();
    /**
     * Only onPageSelected updates this value; it starts at 0, matching setCurrentItem(0).
     */
    private int mCurrentItem;

    @Override
    public int getContentViewId() {
        Window window = getWindow();
        // These flags let the window lay out past the screen and decor limits, so the images can
        // fill the display edge to edge.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        return R.layout.activity_splash_layout;
    }

    @Override
    public void init() {
        imgList.add(R.drawable.splash_one);
        imgList.add(R.drawable.splash_two);
        imgList.add(R.drawable.splash_thr);
        for (int i = 0; i < imgList.size(); i++) {
            ImageView ivi = new ImageView(this);
            ImageHelper.imageLoader(mContext, ivi, imgList.get(i), R.mipmap.default_transparent_image);
            ivi.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ivi.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mFragments.add(ivi);
            //传入参数
            final int finalI = i;
            // Only the last image gets a click listener, so taps on earlier pages do nothing.
            if (finalI == (imgList.size() - 1)) {
                ivi.setOnClickListener(v -> {
                    // If saving the flag or starting login fails, the error is logged and the user
                    // stays on the splash.
                    try {
                        SPUtil.put("isFirst", false);
                        toActivity(LoginActivity.class);
                        finish();
                    } catch (Throwable e) {
                        com.talvolix.commonlib.helper.Log.e(e);
                    }
                });
            }
        }
        mPager.setAdapter(new MyPagerAdapter(mFragments));
        //设置当前默认页面
        mPager.setCurrentItem(0);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mPager.setOnTouchListener(new View.OnTouchListener() {
            // Both values live in the listener so that a down event and the following up event can
            // be compared.
            float startX, endX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        endX = event.getX();
                        Context applicationContext = getApplicationContext();
                        WindowManager windowManager = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
                        Point point = new Point();
                        windowManager.getDefaultDisplay().getSize(point);
                        int width = point.x;
                        // An exit needs the last page and a leftward move of at least a quarter of
                        // the screen width. On a 1080-pixel-wide screen, startX minus endX must be
                        // 270 or more; a rightward swipe gives a negative difference and never
                        // passes.
                        if (mCurrentItem == imgList.size() - 1 && startX - endX >= width / 4) {
                            SPUtil.put(SplashActivity.this, "isFirst", false);
                            toActivity(LoginActivity.class);
                            finish();
                        }
                        break;
                }
                // Returning false leaves the event to the ViewPager, so paging still works
                // alongside this check.
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        try {
            // super.onBackPressed runs first, and then FirstActivity is opened and this screen is
            // finished.
            super.onBackPressed();
            startActivity(new Intent(mContext, FirstActivity.class));
            finish();
        } catch (Throwable e) {
            com.talvolix.commonlib.helper.Log.e(e);
        }
    }

    /**
     * Serves the prebuilt views by position. instantiateItem adds the view to the pager and
     * returns that same view as the page key, and destroyItem removes it. isViewFromObject
     * compares by identity because the key and the view are one object.
     */
    public class MyPagerAdapter extends PagerAdapter {

        public List<View> mListViews;

        public MyPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;//构造方法，参数是我们的页卡，这样比较方便。
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mListViews.get(position));//删除页卡
        }

        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public int getCount() {
            return mListViews.size();//返回页卡的数量
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mListViews.get(position), 0);//添加页卡
            return mListViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }
    }
}
