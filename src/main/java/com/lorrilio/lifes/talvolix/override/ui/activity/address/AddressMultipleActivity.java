/*
 * Lets the user pick a city in two tabs, a located current-city page and an all-cities page, kept
 * in step with a ViewPager. Location results from the base class set the application's city and
 * trigger queryCityCurrent, whose response may force a cached city.json to be fetched again and
 * then refreshes the location page. Choosing a city in either page comes back through callback,
 * calls queryCityChoose, stores the chosen city and user in preferences and opens LoginActivity. A
 * hidden panel, unlocked by volume keys, a long press and a code entry, switches the API server,
 * clears the user and queries the city again.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity.address;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.location.BDLocation;
import com.google.android.material.tabs.TabLayout;
import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.commonlib.callback.common.AnyCallback;
import com.talvolix.commonlib.helper.FileHelper;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.LocationActivity;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.DownloadHelper;
import com.lorrilio.lifes.talvolix.override.api.base.DCallback;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.CityChooseRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.CityCurrentRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.CityChooseDataBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.CityCurrentDataBean;
import com.lorrilio.lifes.talvolix.override.api.controller.Environment;
import com.lorrilio.lifes.talvolix.override.api.controller.GlobalApiManager;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.CityBean;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.override.ui.fragment.CityAllFragment;
import com.lorrilio.lifes.talvolix.override.ui.fragment.CityLocationFragment;
import com.lorrilio.lifes.talvolix.utils.SPUtil;
import com.lorrilio.lifes.talvolix.utils.ToastMgr;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * 地址列表页
 */
public class AddressMultipleActivity
        extends LocationActivity
        implements AnyCallback, TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {

    /**
     * Unlock state for the debug panel: 0 idle, 1 after volume up, 3 after volume down follows;
     * DEBUG_TASK resets it to 0.
     */
    private int mDebugFlag;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;
    private PagerAdapter mPagerAdapter;
    /**
     * Count of location results without a usable city; set to 0 in init, and the ninth one stops
     * the retries.
     */
    private int mCounter;
    /**
     * Cache path of the downloaded city list, for example <cache dir>/TalvoLix/city.json;
     * deleting, downloading and loading all use this one path.
     */
    public final String CITY_JSON = StringHandler.format("%s/%s/city.json", AppHelper.getApplication().getCacheDir(),
        "TalvoLix");
    /**
     * 待选择地址页码
     */
    private Map<String, Fragment> mFragments = new HashMap<>();

    /**
     * Preference key for the upCode of the last matching city.json download; it is sent with
     * queryCityCurrent and removed when the file is missing.
     */
    private final String UP_CODE = "up_code";
    AppCompatImageView iv_back;

    AppCompatTextView tv_search;

    RelativeLayout search_container;

    TabLayout selector_container;

    ViewPager vp_container;

    public View debug_container;

    public View debug_one_container;

    public View debug_two_container;

    public EditText et_password;

    public TextView tv_submit;

    /**
     * Filled by the binder in the order dev, test, prod; index i is paired with server i in
     * initDebug.
     */
    public List<TextView> tvConfigs;

    /**
     * How many more times a forced response may delete city.json and repeat queryCityCurrent; it
     * starts at 3 and only decreases, so a server that keeps forcing gets three repeats.
     */
    private int mDownloadJsonCounter = 3;

    @Override
    public int getContentViewId() {
        return R.layout.activity_address_multiple;
    }

    @Override
    public void init() {
        setLocationShowDialog(false);
        // initDebug reads tvConfigs and et_password, so the views must already be bound when init
        // runs.
        initDebug();

        setStatusColor(Color.WHITE);
        selector_container.addOnTabSelectedListener(this);
        selector_container.setTabIndicatorFullWidth(false);
        String[] titles = {
                "当前城市", "全部城市"
        };
        Fragment fragment;
        for (int index = 0, size = titles.length; index < size; index++) {
            selector_container.addTab(selector_container.newTab().setText(titles[index]));
            // Index 0 holds the located-city page and every other index the all-cities page; keys
            // are the index as a string so getItem can look them up.
            fragment = (index != 0) ? CityAllFragment.newInstance() : CityLocationFragment.newInstance();
            mFragments.put(String.valueOf(index), fragment);
        }
        // Gives the tab selected at start the larger text size and every other tab the smaller
        // one.
        resetTabTextSize(selector_container, selector_container.getTabAt(selector_container.getSelectedTabPosition()));

        vp_container.addOnPageChangeListener(this);
        // With the limit equal to the tab count, here 2, neither page is destroyed while the other
        // is shown.
        vp_container.setOffscreenPageLimit(selector_container.getTabCount());
        vp_container.setAdapter(mPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(String.valueOf(position));
            }

            @Override
            public int getCount() {
                return selector_container.getTabCount();
            }
        });
        mPagerAdapter.notifyDataSetChanged();
        try {
            mCounter = 0;
            // An extra "from" above 0 opens that page, for example 1 opens the all-cities tab; 0
            // or no extra stays on the first page.
            int intValue = IntentHelper.getValue(getIntent(), "from", 0);
            // 显示页选择
            if (intValue > 0) {
                vp_container.setCurrentItem(intValue);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.view_container:
                // With no known city, location is started first and its result triggers the query;
                // otherwise the known city is queried directly.
                if (StringHandler.isEmpty(HuiApplication.getInstance().getCity())){
                    checkNetAndLocation(0,mLocationCallback);
                }else{
                    queryCityCurrent();
                }
                break;
            case R.id.tv_prod:
                configEnvironment(Environment.PRODUCT);
                break;
            case R.id.tv_test:
                configEnvironment(Environment.TESTING);
                break;
            case R.id.tv_dev:
                configEnvironment(Environment.DEVELOP);
                break;
            case R.id.tv_submit:
                submitConfirm();
                break;
        }
    }

    public boolean onLongClick(View view) {
        if (view.getId() == R.id.view_container) {
            // Only true after volume up then volume down in onKeyDown raised mDebugFlag to 3
            // within the 10 s window.
            if (2 < mDebugFlag) {
                debug_container.setVisibility(View.VISIBLE);
            }
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            resetTabTextSize(selector_container, tab);
            // Moving the pager fires onPageSelected, which selects this same tab again; TabLayout
            // reports that as a reselect, which is ignored here, so the two listeners do not loop.
            if ((vp_container != null) && (tab != null)) {
                vp_container.setCurrentItem(tab.getPosition());
            }
        } catch (Throwable e) {
            Log.e(e);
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
            if (selector_container != null) {
                // Keeps the tab strip in step when the user swipes the pager.
                TabLayout.Tab tab = selector_container.getTabAt(position);
                if (tab != null) {
                    tab.select();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void callback(View view, Object data) {
        try {
            // 选择地址的具体操作
            if (data instanceof CityBean) {
                // A CityBean from the all-cities page is chosen by its pid.
                queryCityChoose(((CityBean) data).pid);
            } else if (data instanceof CharSequence) {
                // a city code from the 当前城市 tab (its located city or its grid)
                queryCityChoose(String.valueOf(data));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void initDebug() {
        String currentServer = ApiService.matchServer();
        // Each label is paired with the server at its index; the label of the current server is
        // disabled, and the tag keeps the server name for configEnvironment.
        for (int index = 0; index < tvConfigs.size(); index++) {
            String serverName = GlobalApiManager.matchServer(ApiService.class, index, true);
            TextView textView = tvConfigs.get(index);
            textView.setEnabled(!TextUtils.equals(currentServer, serverName));
            textView.setTag(R.id.tag_key, serverName);
        }

        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The cursor is shown only while the field has focus.
                et_password.setCursorVisible(b);
            }
        });
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int count) {
                et_password.setSelected(0 < charSequence.length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Submit is enabled only while the field holds text.
                tv_submit.setEnabled(0 < editable.length());
            }
        });
    }

    private void configEnvironment(Environment environment) {
        // Acts only once the debug panel is visible, so the environment labels do nothing before
        // it is unlocked.
        if (debug_container.getVisibility() == View.VISIBLE) {
            // 切换环境后请销毁用户信息
            HuiApplication.getInstance()
                .setzUserId(null)
                .setzUserName(null)
                .setTocken(null);
            // 配置新环境
            GlobalApiManager.switchServer(ApiService.class, environment);
            // 重置基本配置
            HuiApplication.getInstance().configuration(false);
            // 重新关联城市
            SPUtil.clear();
            // The clear must come before this put, or isFirst would be wiped as well.
            SPUtil.put("isFirst",false);
            // 更新匹配地址
            String serverName = ApiService.matchServer();
            for (TextView textView : tvConfigs) {
                // Re-enables every label except the one whose tag matches the new server.
                textView.setEnabled(!TextUtils.equals(serverName, String.valueOf(textView.getTag(R.id.tag_key))));
            }
            Log.e(StringHandler.format("Configuration Server -> %s", serverName));

            SharedPrefsHelper.putValue("match_server", serverName);
            // E.g. server "X" gives BASE_URL "X/TalvoLix_Api/".
            AppConfig.BASE_URL = StringHandler.format("%s/TalvoLix_Api/", serverName);

            // 切换环境自动更新城市
            if (StringHandler.isEmpty(HuiApplication.getInstance().getCity())){
               checkNetAndLocation(0,mLocationCallback);
            }else{
                queryCityCurrent();
            }
        }
    }

    private void submitConfirm() {
        try {
            // The check passes when the md5To16 digest of the entered text appears anywhere in the
            // stored value.
            String md5To16 = SharedPrefsHelper.getNValue("debug", "debug_password");
            if (md5To16.contains(StringHandler.md5To16(et_password.getText()))) {
                et_password.setText("");
                // Swaps the code-entry pane for the environment pane and hides the keyboard.
                debug_one_container.setVisibility(View.GONE);
                debug_two_container.setVisibility(View.VISIBLE);

                SystemHelper.hideSoftKeyboard(debug_two_container);
            } else {
                ToastMgr.builder.display("操作码错误，请重新输入！");
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }


    @Override
    public void successful(int backCode, BDLocation bdLocation) {
        mLocationHideDialog = false;

        super.successful(backCode, bdLocation);
        do {
            // The do/while(false) lets a missing location or city break out to the retry code
            // below.
            if (null == bdLocation) {
                break;
            }

            String city = bdLocation.getCity();
            if (StringHandler.isEmpty(city)) {
                break;
            }

            // A trailing 市 is dropped, for example "X市" is stored as "X".
            HuiApplication.getInstance()
                .setCity((city.endsWith("市") ? city.substring(0, city.length() - 1) : city))
                .setLongitude(bdLocation.getLongitude())
                .setLatitude(bdLocation.getLatitude())
                .setDistrict(bdLocation.getDistrict())
                .setProvince(bdLocation.getProvince())
                .setCityCode(bdLocation.getCityCode());

            // 确定城市信息
            queryCityCurrent();
            return;
        } while (false);

        // The first eight unusable results start location again and the ninth shows a toast
        // instead; for example, with mCounter at 8, the increment gives 9 and the toast shows.
        if (9 <= ++mCounter) {
            showToast("定位失败,请稍后重试");
        } else {
            checkPermAndLocation();
        }
    }

    @Override
    public void failure(int code) {
        // The location page is refreshed with an empty bean before the base class handles the
        // failure.
        updateDefaultCity();
        super.failure(code);
    }

    /**
     * 切换全部城市
     */
    public void switchAllCity() {
        // Goes through onPageSelected, which selects tab 1; onTabSelected then moves the pager to
        // the all-cities page.
        onPageSelected(1);
    }

    /**
     * Clears each tab's background and sets the first TextView in it to a span of sp_17 for
     * curTabItem and sp_15 for the rest; tabs are compared by reference, so a null curTabItem
     * gives every tab the smaller size.
     */
    private void resetTabTextSize(TabLayout mTabLayout, TabLayout.Tab curTabItem) {
        try {
            for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
                if (tabAt != null) {
                    /* 取得tab对应的视图并清除背景*/
                    ViewGroup tabGroup = (ViewGroup) tabAt.view;
                    tabGroup.setBackgroundColor(ResourcesHelper.getColor(R.color.transparent));
                    /* 遍历tab视图的子view*/
                    for (int j = 0; j < tabGroup.getChildCount(); j++) {
                        View tabView = tabGroup.getChildAt(j);
                        /* 按是否选中设置文字大小*/
                        if (tabView instanceof TextView) {
                            TextView textView = (TextView) tabView;
                            CharSequence text = textView.getText();
                            if (StringHandler.equals(text, textView.getText())) {
                                SpannableStringBuilder ss = new SpannableStringBuilder(text);
                                ss.setSpan(new AbsoluteSizeSpan((int) ResourcesHelper.getDimension(
                                    (curTabItem != tabAt) ? R.dimen.sp_15 : R.dimen.sp_17)), 0, ss.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                textView.setText(ss);
                                // Only the first TextView of each tab is resized.
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void updateLocationInfo(CityCurrentDataBean bean) {
        try {
            do {
                if (null == bean) {
                    break;
                }

                Iterator<Fragment> iterator = mFragments.values().iterator();
                while (iterator.hasNext()) {
                    Fragment page = iterator.next();
                    if (!(page instanceof CityLocationFragment)) {
                        continue;
                    }

                    // Only the first CityLocationFragment found is refreshed; a result of -1
                    // starts this activity again with a plain Intent, which has no "from" extra
                    // and so opens page 0, and finishes this one.
                    if (-1 == ((CityLocationFragment) page).refreshCityInfo(bean)) {
                        // 更新城市信息
                        startActivity(new Intent(mContext, AddressMultipleActivity.class));
                        finish();
                    }
                    break;
                }
            } while (false);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void updateCityInfo(CityChooseDataBean bean) {
        try {
            do {
                if (null == bean) {
                    break;
                }

                // Stores the chosen city and the returned user, mirrors the user in
                // HuiApplication, then opens LoginActivity.
                SPUtil.put("isCity",true);
                SPUtil.put("isFirst",false);
                SPUtil.put("newCity",bean.countryName);
                String userId = bean.userId;
                SPUtil.put("userId",userId);
                String userName = bean.userName;
                SPUtil.put("userName",userName);

                HuiApplication.getInstance().setUserId(userId)
                                            .setUserName(userName);

                toActivity(LoginActivity.class,"go_back",9);
            } while (false);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Returns false when the server named a file, since that file can be downloaded; with no file
     * it allows a forced repeat while mDownloadJsonCounter is above 0, for example true at 1 and
     * false at 0.
     */
    private boolean force(String file) {
        try {
            if (!StringHandler.isEmpty(file)) {
                // 存在新的文件无需更新
                return false;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // An exception from the emptiness check is logged and falls through to the counter check.
        return (0 < mDownloadJsonCounter);
    }

    private void updateDefaultCity() {
        // 使用空的城市信息刷新定位页
        updateLocationInfo(new CityCurrentDataBean());
    }

    private void downloadCityJson(final String code, final String url) {
        try {
            do {
                // An empty url means there is nothing to fetch, so only the dialog is closed.
                if (StringHandler.isEmpty(url)) {
                    dismissDialog();
                    break;
                }

                // The old file is removed before the download starts writing to the same path.
                FileHelper.delete(CITY_JSON);
                DownloadHelper.download(url, CITY_JSON, new DCallback.SimpleDCallback() {
                    @Override
                    public void onSuccess(String path, String filePath) {
                        try {
                            do {
                                // upCode is saved only when the finished download is the requested
                                // url and a code was given, so the next queryCityCurrent sends it.
                                if (!StringHandler.equals(url, path) || StringHandler.isEmpty(code)) {
                                    // FIXME 下载的City.json与待下载的City.json不匹配
                                    break;
                                }
                                SharedPrefsHelper.putValue(UP_CODE, code);
                            } while (false);
                            // 加载City信息
                            Iterator<Fragment> iterator = mFragments.values().iterator();
                            // The first CityAllFragment found loads the file whether or not the
                            // code was saved.
                            while (iterator.hasNext()) {
                                Fragment page = iterator.next();
                                if (!(page instanceof CityAllFragment)) {
                                    continue;
                                }

                                ((CityAllFragment) page).loadCity(CITY_JSON);
                                break;
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }

                    @Override
                    public void onFailure(String path, Throwable throwable) {
                        try {
                            super.onFailure(path, throwable);

                            // Failure is routed to onSuccess with code as the path, so upCode is
                            // saved only if code equals url, while the all-cities page still loads
                            // whatever is at CITY_JSON.
                            onSuccess(code, CITY_JSON);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                });
            } while (false);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void queryCityCurrent() {
        try {
            HuiApplication application = HuiApplication.getInstance();
            queryCityCurrent(application.getCity(), application.getDistrict());
        } catch (Throwable e) {
            // If reading the application's city throws, the dialog that may be open is closed.
            dismissDialog();

            Log.e(e);
        }
    }

    private void queryCityCurrent(final String city, final String county) {
        // With no network, the location page gets an empty bean and nothing is requested.
        if (0 == netType()) {
            showToast(StringUtils.getNetString());
            updateDefaultCity();
            dismissDialog();
            return;
        }

        showDialog();
        // Without a cached file the saved upCode is dropped, so the request is not sent with the
        // code of a file that is gone.
        if (!FileHelper.exists(CITY_JSON, true)) {
            SharedPrefsHelper.remove(UP_CODE);
        }

        Observer<CityCurrentRespBean> observer = new Observer<CityCurrentRespBean>() {
            @Override
            public void onCompleted() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                updateDefaultCity();
                dismissDialog();

                Log.e(e);
            }

            @Override
            public void onNext(CityCurrentRespBean respBean) {
                try {
                    do {
                        if (StatusHandler.statusCodeHandler(mContext, respBean)) {
                            // FIXME 状态码不合法
                            break;
                        }

                        CityCurrentDataBean bean = respBean.data;
                        if (null != bean) {
                            // A forced response without a file deletes the cache and repeats the
                            // query, for example at counter 3 it drops to 2 and queries again;
                            // otherwise the named file is fetched and the location page refreshed.
                            if (bean.force && force(bean.file)) {
                                --mDownloadJsonCounter;
                                FileHelper.delete(CITY_JSON);
                                queryCityCurrent(city, county);
                            } else {
                                downloadCityJson(bean.upCode, bean.file);
                                // 更新定位列表
                                updateLocationInfo(bean);
                            }
                        }
                    } while (false);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        };
        // The saved upCode is sent along with the city and county.
        ApiService.queryCityCurrent(observer, city, county, SharedPrefsHelper.getValue(UP_CODE));
    }

    private void queryCityChoose(String pid) {
        // With no network, nothing is requested and only the dialog is closed.
        if (0 == netType()) {
            showToast(StringUtils.getNetString());
            dismissDialog();
            return;
        }

        showDialog();
        Observer<CityChooseRespBean> observer = new Observer<CityChooseRespBean>() {
            @Override
            public void onCompleted() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();

                Log.e(e);
            }

            @Override
            public void onNext(CityChooseRespBean respBean) {
                try {
                    do {
                        if (StatusHandler.statusCodeHandler(mContext, respBean)) {
                            // FIXME 状态码不合法
                            break;
                        }

                        // If data is null, updateCityInfo does nothing.
                        updateCityInfo(respBean.data);
                    } while (false);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        };
        ApiService.queryCityChoose(observer, pid);
    }

    private final int ZERO = 0;
    private final int ONE = 1;
    private final int TWO = 2;
    private final int DELAY_MILLIS = 10 * 1000;

    /**
     * Posted on debug_container 10 s after each accepted volume key, so the unlock sequence must
     * be finished within that window.
     */
    private final Runnable DEBUG_TASK = new Runnable() {
        @Override
        public void run() {
            mDebugFlag = ZERO;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                // Volume up counts only from the idle state and volume down only right after it,
                // which moves the flag to 3; both keys return true, so the event is consumed.
                if (ZERO == mDebugFlag) {
                    ++mDebugFlag;
                    // Removing before posting restarts the 10 s window instead of queuing a second
                    // reset.
                    debug_container.removeCallbacks(DEBUG_TASK);
                    debug_container.postDelayed(DEBUG_TASK, DELAY_MILLIS);
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (ONE == mDebugFlag) {
                    mDebugFlag += 2;
                    debug_container.removeCallbacks(DEBUG_TASK);
                    debug_container.postDelayed(DEBUG_TASK, DELAY_MILLIS);
                }
                return true;
            case KeyEvent.KEYCODE_BACK:
                // A second back press within 2000 ms sends the com.andly.bro broadcast instead of
                // showing the toast; either way the key is consumed.
                if (2000 < System.currentTimeMillis() - mExitTime) {
                    ToastMgr.builder.display("再按一次退出应用", 0);
                    mExitTime = System.currentTimeMillis();
                } else {
                    sendBroadcast(new Intent("com.andly.bro"));   //send broadcast
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
