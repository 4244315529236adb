/*
 * Hosts two pages, a find page and a nearby page, in a pager whose swiping starts off, and keeps
 * the tab titles, underlines, status bar colour and back icon in step with the selected page.
 * initSetting reads cardId, type and id from the launching intent. init uses mType and mId, so
 * initSetting must have run first. init pads the content below the status bar, styles the starting
 * tab and sets an adapter that builds each page's fragment once and caches it by index. Tab clicks
 * and pager selection both end in switchPosition, while onHeaderMoving fades the tab row and back
 * icon as a header offset grows. callback shows an image url in the header image, and value
 * reports whether the current page matches a class taken from its arguments.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talvolix.commonlib.callback.common.TCallback;
import com.talvolix.commonlib.callback.view.VCallback;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.NumberHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.LocationActivity;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.helper.MediaPlayerHandler;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;
import com.lorrilio.lifes.talvolix.override.ui.fragment.FindFragment;
import com.lorrilio.lifes.talvolix.override.ui.fragment.NearbyFragment;
import com.lorrilio.lifes.talvolix.override.widget.DefaultLayout;
import com.lorrilio.lifes.talvolix.override.widget.MultipleViewPager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindNearbyActivity extends LocationActivity
        implements ViewPager.OnPageChangeListener, TCallback<String>, VCallback<Boolean> {
    /**
     * Package-private so the binder in this package can assign these fields; they are null before
     * bind and after unbind.
     */
    View root_container;
    ImageView iv_image;
    MultipleViewPager viewPager;
    View content_container;// 内容区域布局
    View header_container;//头部布局
    ImageView iv_back;// 返回键
    View middle_container;//中间区域
    View shadow;//阴影
    DefaultLayout dl_handler;//无网络处理布局

    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.tabFirstTv:
                case R.id.tabFirstLine:// 发现
                    // switchPosition is also called directly because setCurrentItem does not fire
                    // onPageSelected when that page is already current, so a repeated tap would
                    // otherwise skip restyling.
                    viewPager.setCurrentItem(0);
                    switchPosition(0);
                    break;
                case R.id.tabSecondTv:
                case R.id.tabSecondLine:// 附近
                    viewPager.setCurrentItem(1);
                    switchPosition(1);
                    break;
                case R.id.tvt_multiple_three:// 处理无网络时请求数据失败
                    // 当网络打开时隐藏默认背景
                    if (dl_handler != null) {
                        // On a retry tap the placeholder is hidden only if AppHelper reports a
                        // connection; otherwise it stays visible.
                        boolean hasConnected = AppHelper.hasConnected();
                        dl_handler.setVisibility(hasConnected ? View.GONE : View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 取反父类的定位设置
     *
     * @return 是否定位
     */
    @Override
    protected boolean hasLocation() {
        // Inverts whatever the LocationActivity base returns, so this screen asks for location
        // exactly when the base default would not.
        return !super.hasLocation();
    }

    /**
     * 初始化UI
     */
    @Override
    public void init() {
        // 处理沉浸式状态栏
        ViewHelper.setPadding(content_container, ViewHelper.getStatusHeight());
        // 根据传入的值切换界面
        mType = mType > 0 ? 1 : 0;
        // mType has just been clamped to 0 or 1 (type 5 gives 1, -2 gives 0), so this styles a
        // real tab before any page exists.
        switchPosition(mType);
        // 设置viewPager
        viewPager.setScrollable(false);
        // Registering here routes every later page selection through onPageSelected to
        // switchPosition.
        viewPager.addOnPageChangeListener(this);
        // value also calls getItem directly, and the cache makes that call return the page's
        // existing fragment instead of building another.
        viewPager.setAdapter(mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return NAMES.size();
            }

            @Override
            public Fragment getItem(int position) {
                // key指代下标
                String key = String.valueOf(position);
                Fragment item = null;// 重用值
                // 获取片段fragment
                boolean find = (item = mCache.get(key)) == null;
                if (find) {
                    mCache.put(key, item = StringHandler.equals(0, position) ?
                            FindFragment.newInstance(key, mId) : NearbyFragment.newInstance(key, mId));
                }
                return item;
            }
        });
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
        // Page 0 is current right after setAdapter, so only the second tab needs an explicit move,
        // which then fires onPageSelected.
        if (mType != 0) viewPager.setCurrentItem(mType);
    }

    @Override
    public boolean inspect() {
        // Inverts the base class result, in the same way as hasLocation.
        return !super.inspect();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        try {
            switchPosition(position);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void callback(String url) {
        try {
            // Loads the url into the header image with a transparent placeholder, and skips this
            // while the view is unbound.
            if (iv_image != null)
                ImageHelper.imageLoader(mContext, iv_image, url, R.mipmap.default_transparent_image);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public Boolean value(Object... args) {
        boolean isReceive = false;// 默认false
        try {
            // Compares the class that StringHandler.find returns for FindFragment and args with
            // the class of the current page's cached fragment; any failure leaves the result
            // false.
            if (mAdapter != null)
                isReceive = StringHandler.find(FindFragment.class, args) == mAdapter.getItem(viewPager.getCurrentItem()).getClass();
        } catch (Throwable e) {
            Log.e(e);
        }
        return isReceive;
    }

    // 退出时释放媒体播放器
    @Override
    protected void onDestroy() {
        try {
            MediaPlayerHandler mediaPlayerHandler = MediaPlayerHandler.getInstance();
            // The shared media player is released before super.onDestroy runs the base teardown.
            if (mediaPlayerHandler != null) mediaPlayerHandler.releaseMediaPlayer();
        } catch (Throwable e) {
            Log.e(e);
        }
        super.onDestroy();
    }

    //--PUBLIC  获取头部布局底部坐标
    public float getHeight() {
        // Gives the bottom edge of the header within its parent as top plus height, so top 0 and
        // height 120 give 120. It returns 0 while the header is unbound.
        return header_container == null ? 0.0F : header_container.getTop() + header_container.getHeight();
    }

    // --Public  头部滚动时改变布局样式
    public void onHeaderMoving(boolean eventValue, float offsetY) {
        try {
            // An offsetY of 0.4 gives alpha 153 and a tab text alpha of 0.6. Only an alpha of 255,
            // reached at offset 0, hides the shadow and lets the pager swipe.
            int alpha = getAlpha(eventValue, offsetY);
            boolean remove = alpha >= 255;
            for (int i = 0; i < tv_names.size(); i++) {
                View view = tv_names.get(i);
                // Each underline's background alpha follows its title by the same index i, so the
                // two lists must be the same length.
                view_lines.get(i).getBackground().setAlpha(alpha);
                view.setAlpha(1 - offsetY);
            }
            ViewHelper.setVisibility(shadow, !remove);
            viewPager.setScrollable(remove);
            iv_back.setImageAlpha(alpha);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    // --Public 获取卡券ID
    public String getCardId() {
        return mCardId;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initSetting() {
        try {
            super.initSetting();
            Intent intent = getIntent();
            // cardId defaults to "0", and a missing type keeps the current mType, which is 0
            // unless changed.
            mCardId = IntentHelper.getValue(intent, "cardId", "0");
            mType = NumberHelper.getInteger(IntentHelper.getValue(intent, "type"), mType);
            mId = IntentHelper.getValue(intent, "id");
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 获取Alpha值
     *
     * @param isMoving 是否移动
     * @param offset   偏移
     * @return Alpha值
     */
    private int getAlpha(boolean isMoving, float offset) {
        // Offset 0 gives 255, 0.5 gives 127 because the cast truncates 127.5, and any offset of 1
        // or more gives 0.
        return (int) (255.0F - Math.min(1, offset) * 255.0F);
    }

    /**
     * 更改状态栏颜色
     *
     * @param position 下标
     */
    private boolean switchStatusColor(int position) {
        // Position 0 sets a fully transparent white status bar and marks the back icon selected;
        // any later position passes colour 0, transparent black, and deselects it.
        boolean isDefault = position <= 0;
        int color = isDefault ? Color.parseColor("#00FFFFFF") : 0;// 透明颜色
        boolean suc = setStatusColor(color);
        try {
            if (iv_back != null) iv_back.setSelected(isDefault);
        } catch (Throwable e) {
            Log.e(e);
        }
        return suc;
    }

    /**
     * 改变下标
     *
     * @param position 下标
     */
    private void switchPosition(int position) {
        try {
            // A tab counts as selected only when its index equals position, which gives it bold
            // text, a visible underline and the selected state. Only that tab sets the status
            // colour. A failure on one tab is logged and the loop moves on to the others.
            for (int i = 0; i < tv_names.size(); i++) {
                boolean isReceive = position == i;
                try {
                    showViewLine(view_lines.get(i), isReceive);
                    AppCompatTextView textView = tv_names.get(i);
                    textView.getPaint().setFakeBoldText(isReceive);
                    textView.setText(NAMES.get(i));
                    textView.setSelected(isReceive);
                    if (textView.isSelected()) switchStatusColor(i);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 显示或者隐藏一个View
     *
     * @param v 当前操作的View
     */
    private void showViewLine(View v, boolean isVisible) {
        if (v != null) {
            // INVISIBLE rather than GONE keeps the space of an unselected underline, so the tab
            // row does not shift when the selection changes.
            int visibility = isVisible ? View.VISIBLE : View.INVISIBLE;
            try {
                v.setVisibility(visibility);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    // 布局ID
    @Override
    public int getContentViewId() {
        return R.layout.activity_find_nearby;
    }

    /**
     * The binder fills these in tab order, and switchPosition and onHeaderMoving index them in
     * step with NAMES.
     */
    List<AppCompatTextView> tv_names;// 位置名字
    List<View> view_lines;// 位置下滑线
    // 初始化参数声明
    private FragmentStatePagerAdapter mAdapter;
    /**
     * Its size sets the adapter's page count; index 0 is the find tab and index 1 the nearby tab.
     */
    private final List<String> NAMES = Arrays.asList("发现", "附近");// 分页名称
    /**
     * Keyed by page index as a string; the map is never cleared here, so each page keeps one
     * fragment.
     */
    private final Map<String, Fragment> mCache = new HashMap<>();// 缓存fragment;
    /**
     * The starting page read from the intent's type, which init clamps to 0 or 1.
     */
    private int mType = 0;// 初始页签下标
    private String mCardId;// 卡券唯一ID,默认0
    private String mId;//实例ID
}
