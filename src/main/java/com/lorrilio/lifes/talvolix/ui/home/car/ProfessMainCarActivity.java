/*
 * Builds the maintenance screen. init reads tag, serverId, serverSmallId and plateNumber from the
 * intent and asks the presenter for data: getData when tag is "1", otherwise getPlateNumData.
 * showData builds one fragment per service entry, sets up scrollable tabs titled with each entry's
 * small name, and selects the tab whose id matches serverSmallId. An expired token clears the
 * stored credentials and opens login. Back, from the image or the system, finishes the screen,
 * returning RESULT_OK only when launched from the card bag screen.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.util.NetHelperUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.ProfessCarData;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.car.CardBagActivity;

import java.util.ArrayList;
import java.util.List;

public class ProfessMainCarActivity extends BaseActivity implements ProfessConstract.professView {


    public ImageView mBackImg;

    public TextView mTitleTv;

    public TabLayout mTabLayout;

    public ViewPager mViewPager;


    /**
     * Filled by showData in the same index order as serverInfo, so the adapter's page titles line
     * up with the fragments.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String tag;
    private String plateNumber;
    private String serverId;
    private String serverSmallId;
    private List<ProfessCarData.DataBean.ServerInfoBean> serverInfo;
    /**
     * Stays 0, the first tab, when no entry matches serverSmallId.
     */
    private int selePosition;

    @Override
    public int getContentViewId() {
        return R.layout.activity_prefess_maincar_layout;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.login_back));
        mTitleTv.setText("专业保养");
        // Each extra defaults to an empty string, so the equals calls below are never made on null
        // from a missing extra.
        tag = getIntentData("tag", "");
        serverId = getIntentData("serverId", "");
        serverSmallId = getIntentData("serverSmallId", "");
        plateNumber = getIntentData("plateNumber", "");

        ProfessCarPresenter professCarPresenter = new ProfessCarPresenter(this);

        // A network type of 0 means no request is sent; only a toast appears and the tabs are
        // never built.
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            // Any tag other than "1", including the empty default, takes the plate-number request.
            if (tag.equals("1")) {
                professCarPresenter.getData("", serverId, serverSmallId, plateNumber);

            } else {
                professCarPresenter.getPlateNumData("", serverId, serverSmallId, plateNumber);
            }
        }
    }

    class TabAdapter extends FragmentPagerAdapter {
        TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // serverInfo is set in showData before the adapter exists, so position here always
            // indexes the same list the fragments came from.
            return serverInfo.get(position).getServerSmallName();
        }


    }


    @Override
    public int netType() {
        return NetHelperUtil.getNetWorkType(this);
    }


    /**
     * This is called only from showData after at least one fragment is added. Since selePosition
     * is less than the list size, getTabAt returns a tab.
     */
    private void initView() {

        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mViewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(selePosition);
        mTabLayout.getTabAt(selePosition).select();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.tab_image_back:
                setResult();
                break;
        }
    }

    @Override
    public void showData(String data) {
        ProfessCarData professCarInfo = new Gson().fromJson(data, ProfessCarData.class);
        // The tabs are built only when the list is non-empty. An empty list leaves the pager
        // without an adapter.
        serverInfo = professCarInfo.getData().getServerInfo();
        if (serverInfo != null && serverInfo.size() > 0) {
            for (int i = 0; i < serverInfo.size(); i++) {
                ProfessMainCarFragment fragment_SimpleCar = new ProfessMainCarFragment();
                Bundle bundle = new Bundle();
                // Each fragment gets the screen's tag and plate number, but that entry's own
                // serverId and serverSmallId.
                bundle.putString("tag", tag);
                bundle.putString("serverId", serverInfo.get(i).getServerId());
                bundle.putString("serverSmallId", serverInfo.get(i).getServerSmallId());
                bundle.putString("plateNumber", plateNumber);
                fragment_SimpleCar.setArguments(bundle);
                fragments.add(fragment_SimpleCar);
                // If several entries share the id, the last one wins. For example, ids [a, b, a]
                // with serverSmallId a give selePosition 2.
                if (serverSmallId.equals(serverInfo.get(i).getServerSmallId())) {
                    selePosition = i;
                }
            }
            initView();
        }
    }


    @Override
    public void showInfo(String msg) {
        // This must equal the literal the presenter sends for code 201. Any other text is only
        // toasted.
        if (msg.equals("token过期")) {
            showToast("token过期，请重新登录！");
            // The token and zUserId are cleared before login opens, so requests made later do not
            // reuse them.
            HuiApplication.getInstance().setTocken(null);
            HuiApplication.getInstance().setzUserId(null);
            toActivity(LoginActivity.class);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void showMigraInfo(String info) {

    }

    @Override
    public void showVerfiInfo(String info) {

    }

    @Override
    public void selectVerfiInfo(String msg) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Anything thrown while finishing is logged instead of being raised.
        try {
            setResult();
            super.onBackPressed();
        } catch (Throwable t) {
            Log.e(t.toString());
        }
    }

    private void setResult() {
        // The "from" extra is compared to CardBagActivity's simple name. Other callers get no
        // result set before finish.
        if (TextUtils.equals(IntentHelper.getValue(getIntent(), "from"), CardBagActivity.class.getSimpleName()))
            setResult(RESULT_OK, new Intent());
        finish();
    }
}
