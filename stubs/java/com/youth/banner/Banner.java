// Stand-in for Banner 1.4.x (com.youth.banner.Banner): a FrameLayout holding a ViewPager of images
// made by the given ImageLoaderInterface, with a row of dots (style CIRCLE_INDICATOR) or a bar with
// the title and "n/count" (style 3), and auto-play. With two or more images the pager holds
// count + 2 pages (a copy of the last image first and of the first image last) so it can loop; the
// first image is page 1, and page listeners get these raw page positions. Clicks report the
// image index. Call start() after the setters.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener {
    /** Style with a bar holding the title and the "n/count" number. */
    private static final int NUM_INDICATOR_TITLE = 3;

    private final ViewPager mPager;
    private final LinearLayout mIndicator;
    private final LinearLayout mTitleBar;
    private final TextView bannerTitle;        // the name is read by reflection (IBanner)
    private final TextView numIndicatorInside; // the name is read by reflection (IBanner)
    private final List<Object> mImages = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();
    @SuppressWarnings("rawtypes")
    private ImageLoaderInterface mLoader;
    private OnBannerListener mListener;
    private ViewPager.OnPageChangeListener mPageListener;
    private int mStyle = BannerConfig.CIRCLE_INDICATOR;
    private int mDelay = 2000;
    private boolean mAutoPlay = true, mStarted;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            int count = mImages.size();
            if (count < 2 || !mAutoPlay) return;
            int current = mPager.getCurrentItem();
            if (current >= count + 1) {
                mPager.setCurrentItem(1, false);
                current = 1;
            }
            // A jump, not a slide: a slide needs drawn frames to move, which a host without a
            // screen never gives, and would leave the pager between pages.
            mPager.setCurrentItem(current + 1, false);
            mHandler.postDelayed(this, mDelay);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPager = new ViewPager(context);
        mPager.addOnPageChangeListener(this);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(10);
        addView(mIndicator, lp);

        mTitleBar = new LinearLayout(context);
        mTitleBar.setGravity(Gravity.CENTER_VERTICAL);
        mTitleBar.setBackgroundColor(0x44000000);
        mTitleBar.setPadding(dp(10), dp(6), dp(10), dp(6));
        bannerTitle = new TextView(context);
        bannerTitle.setTextColor(0xFFFFFFFF);
        bannerTitle.setSingleLine();
        bannerTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTitleBar.addView(bannerTitle, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        numIndicatorInside = new TextView(context);
        numIndicatorInside.setTextColor(0xFFFFFFFF);
        mTitleBar.addView(numIndicatorInside);
        mTitleBar.setVisibility(GONE);
        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    /** The objects handed one by one to the loader's displayImage. */
    public Banner setImages(List<?> images) {
        mImages.clear();
        if (images != null) mImages.addAll(images);
        return this;
    }

    /** One title per image, shown by style 3. */
    public Banner setBannerTitles(List<String> titles) {
        mTitles.clear();
        if (titles != null) mTitles.addAll(titles);
        return this;
    }

    @SuppressWarnings("rawtypes")
    public Banner setImageLoader(ImageLoaderInterface loader) {
        mLoader = loader;
        return this;
    }

    public Banner setBannerStyle(int style) {
        mStyle = style;
        return this;
    }

    /** CENTER centres the dots; any other value puts them at the right. */
    public Banner setIndicatorGravity(int gravity) {
        LayoutParams lp = (LayoutParams) mIndicator.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | (gravity == BannerConfig.CENTER ? Gravity.CENTER_HORIZONTAL : Gravity.END);
        lp.setMarginEnd(gravity == BannerConfig.CENTER ? 0 : dp(10));
        mIndicator.setLayoutParams(lp);
        return this;
    }

    public Banner setBannerAnimation(ViewPager.PageTransformer transformer) {
        mPager.setPageTransformer(true, transformer);
        return this;
    }

    /** Milliseconds between pages in auto-play. */
    public Banner setDelayTime(int delayTime) {
        mDelay = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mPageListener = listener;
    }

    /** Builds the pages, indicator and title from the settings and starts auto-play. */
    @SuppressWarnings("unchecked")
    public Banner start() {
        int count = mImages.size();
        List<View> pages = new ArrayList<>();
        for (int page = 0; page < (count > 1 ? count + 2 : count); page++) {
            final int index = toImageIndex(page);
            View view = mLoader != null ? mLoader.createImageView(getContext()) : null;
            if (view == null) view = new ImageView(getContext());
            if (mLoader != null) mLoader.displayImage(getContext(), mImages.get(index), view);
            view.setOnClickListener(v -> {
                if (mListener != null) mListener.OnBannerClick(index);
            });
            pages.add(view);
        }
        mIndicator.removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            dot.setBackground(circle);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            mIndicator.addView(dot, lp);
        }
        mIndicator.setVisibility(mStyle == BannerConfig.CIRCLE_INDICATOR && count > 1 ? VISIBLE : GONE);
        mTitleBar.setVisibility(mStyle == NUM_INDICATOR_TITLE && count > 0 ? VISIBLE : GONE);
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mPager.setCurrentItem(count > 1 ? 1 : 0, false);
        showImage(0);
        mStarted = true;
        startAutoPlay();
        return this;
    }

    private int toImageIndex(int page) {
        int count = mImages.size();
        return count > 1 ? (page - 1 + count) % count : page;
    }

    private void showImage(int index) {
        int count = mImages.size();
        if (count == 0) return;
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            ((GradientDrawable) mIndicator.getChildAt(i).getBackground()).setColor(i == index ? 0xFFFFFFFF : 0x88FFFFFF);
        }
        bannerTitle.setText(index < mTitles.size() ? mTitles.get(index) : "");
        numIndicatorInside.setText((index + 1) + "/" + count);
    }

    private void startAutoPlay() {
        mHandler.removeCallbacks(mNext);
        if (mStarted && mAutoPlay && mImages.size() > 1) mHandler.postDelayed(mNext, mDelay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }

    /** Auto-play pauses while a finger is down. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mHandler.removeCallbacks(mNext);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPageListener != null) mPageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        showImage(toImageIndex(position));
        if (mPageListener != null) mPageListener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Off the ends of the loop, jump to the same image in the middle.
        int count = mImages.size();
        if (count > 1 && state != ViewPager.SCROLL_STATE_SETTLING) {
            int current = mPager.getCurrentItem();
            if (current == 0) mPager.setCurrentItem(count, false);
            else if (current == count + 1) mPager.setCurrentItem(1, false);
        }
        if (mPageListener != null) mPageListener.onPageScrollStateChanged(state);
    }
}
