/*
 * Hosts the app's bottom tab bar and swaps five fragments in R.id.frame. onCreate binds views,
 * adds the home fragment chosen by the stored "style" value, shows either the second or the fifth
 * tab depending on the stored vip value, registers an exit receiver and starts an update check
 * whose result arrives in showData. A tap, or the return from request code 98, hides every known
 * fragment, then creates, adds and shows the chosen fragment in one transaction while
 * setClickBgColor highlights its tab. Pressing back twice within 2000 ms broadcasts
 * "com.andly.bro", and every receiver registered for it, including this activity's, finishes.
 */
package com.lorrilio.lifes.talvolix.ui.home;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talvolix.baselib.ui.activity.StateBaseActivity;
import com.talvolix.commonlib.callback.view.DialogCallback;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.commonlib.util.DownloadUtils;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.helper.ActivityHelper;
import com.lorrilio.lifes.talvolix.override.helper.TipsHelper4AppModule;
import com.lorrilio.lifes.talvolix.override.ui.fragment.HomePageFragment;
import com.lorrilio.lifes.talvolix.override.widget.DefaultLayout;
import com.lorrilio.lifes.talvolix.ui.group.MineCardFragment;
import com.lorrilio.lifes.talvolix.ui.home.test.TestHomeFragment;
import com.lorrilio.lifes.talvolix.ui.home.test.UpdateBean;
import com.lorrilio.lifes.talvolix.ui.mine.MineFragment;
import com.lorrilio.lifes.talvolix.ui.mine.MineOrderAllFragment;
import com.lorrilio.lifes.talvolix.ui.pack.PackageFragment;
import com.lorrilio.lifes.talvolix.utils.SPUtil;
import com.lorrilio.lifes.talvolix.utils.ToastMgr;
import com.lorrilio.lifes.talvolix.widget.CommonProgressDialog;

import java.util.List;

public class MainActivity extends StateBaseActivity implements MainContract.MainView, DefaultLayout.OnClickCallback {

    private CommonProgressDialog commonProgressDialog;

    /**
     * Starting at 0 means the first back press always shows the toast, because the current time
     * minus 0 exceeds 2000.
     */
    private long mExitTime = 0;                //退出程序时间标识
    FragmentTransaction ft;                    //事务
    private FragmentManager manager;
    /**
     * The fragments are created lazily on first use and then kept, so switching tabs reuses them;
     * null means "not created yet", and hideFragments skips those.
     */
    private HomePageFragment mHomeFrag;
    private TestHomeFragment mNewHomeFrag;

    private Fragment mPackFragment;
    private Fragment mOrderFragment;
    private Fragment mGroupFragment;
    private Fragment mIneFragment;

    /**
     * Set by the ViewBinder; taps on its item 4 arrive in onClick(View, int).
     */
    DefaultLayout dl_handler;

    /**
     * Set by the ViewBinder, five entries each, index 0 to 4 in tab order.
     */
    public List<ImageView> mImgList;
    public List<TextView> mTxtList;
    public List<LinearLayout> mLinList;

    private MainPresenter mPresenter;

    View tabMaskView;

    /**
     * This initial value is overwritten in onCreate, where a missing stored value yields "1".
     */
    private String flag = "0";                  //0表示切换到新版首页，1表示回到老版首页

    private ToastMgr mgr;
    private int vip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView so the views exist; every later use of the lists, tabMaskView
        // and dl_handler depends on this binding.
        ButterKnife.bind(this);
        ToastMgr.builder.init(this);
        manager = getSupportFragmentManager();
        ft = manager.beginTransaction();
        HuiApplication.getInstance().addActivity(this);         //加入主管理栈

        //读取用户选择的首页模式
        flag = SPUtil.get(this, "style", "1");
        // A stored value other than "0" or "1" adds no home fragment.
        if("0".equals(flag)){
            mNewHomeFrag = new TestHomeFragment();
            manager.beginTransaction().add(R.id.frame, mNewHomeFrag).commit();
        }else if("1".equals(flag)){
            mHomeFrag = new HomePageFragment();
            manager.beginTransaction().add(R.id.frame, mHomeFrag).commit();
        }

        //读取会员标识
        vip = SharedPrefsHelper.getValue("vip", 0);
        //vip大于0显示会享卡标签，反之显示套餐标签
        if (vip > 0) {
            // Index 4 is the fifth tab container and index 1 the second, so only one of the two is
            // ever visible.
            mLinList.get(4).setVisibility(View.VISIBLE);
            mLinList.get(1).setVisibility(View.GONE);
            // With the default -1 nothing is switched; 5 goes through onViewClicked exactly as a
            // tap would, and because commits run in order, the home fragment added above is added
            // first and then hidden.
            int current = getIntent().getIntExtra("current", -1);
            //current为5时直接切换到会享卡
            if (5 == current) {
                onViewClicked(findViewById(R.id.bot_rel_five));
            }
        }else{
            mLinList.get(1).setVisibility(View.VISIBLE);
            mLinList.get(4).setVisibility(View.GONE);
        }

        mgr = ToastMgr.builder;
        IntentFilter filter = new IntentFilter();                           //实例化过滤器并设置要过滤的广播
        filter.addAction("com.andly.bro");                      //只有持有相同的action的接受者才能接收此广播
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(mBroadcastReceiver, filter);                   //注册广播

        mPresenter = new MainPresenter(this);
        mPresenter.showUpdateData("v2.0.2");               //检测新版本，结果在showData中处理

        // 0x20000000 is ARGB black with alpha 0x20, about 12.5% opacity.
        tabMaskView.setBackgroundDrawable(new ColorDrawable(0x20000000));
        dl_handler.setOnClickCallback(this);

        //过滤Activity
        ActivityHelper.filterActivity(this);
    }

    @Override
    public void onClick(View v, int which) {
        //点击去会享卡的部分
        if (4 == which) {
            dl_handler.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (98 == requestCode) {
            mLinList.get(4).setVisibility(View.VISIBLE);
            mLinList.get(1).setVisibility(View.GONE);
            setClickBgColor(4);
            if (null == mGroupFragment) {
                mGroupFragment = new MineCardFragment();
            }
            //每次使用新的事务，已提交的事务不能再次提交
            ft = manager.beginTransaction();
            hideFragments(ft);
            if (!mGroupFragment.isAdded()) {
                ft.add(R.id.frame, mGroupFragment);
            }
            ft.show(mGroupFragment);
            ft.commit();
        }
    }

    /**
     * The whole tab switch goes into one transaction, so hide and show apply together. An id
     * outside the five tabs still commits, which leaves every fragment hidden.
     */
    public void onViewClicked(View view) {
        restartBgColor();                   //重置底部文本及图片颜色
        FragmentTransaction transaction = manager.beginTransaction();
        hideFragments(transaction);         //隐藏所有的fragment
        switch (view.getId()){
            case R.id.bot_rel_one:          //首页
                setClickBgColor(0);   //设置当前点击项底部文本及图片
                // The two checks are independent, so the home tab shows whichever home fragment
                // matches flag, and nothing if flag is neither value.
                if("0".equals(flag)){ //切换到新版首页
                    if (null == mNewHomeFrag) {
                        mNewHomeFrag = new TestHomeFragment();
                    }
                    if (!mNewHomeFrag.isAdded()) {
                        transaction.add(R.id.frame, mNewHomeFrag);
                    }
                    transaction.show(mNewHomeFrag);
                }
                if("1".equals(flag)){   //首页
                    if (null == mHomeFrag) {
                        mHomeFrag = new HomePageFragment();
                    }
                    if (!mHomeFrag.isAdded()) {
                        transaction.add(R.id.frame, mHomeFrag);
                    }

                    transaction.show(mHomeFrag);
                }
                break;
            case R.id.bot_rel_two:          //套餐
                setClickBgColor(1);   //设置当前点击项底部文本及图片
                if (null == mPackFragment) {
                    mPackFragment = new PackageFragment();
                }
                if (!mPackFragment.isAdded()) {
                    transaction.add(R.id.frame, mPackFragment);
                }
                transaction.show(mPackFragment);
                break;
            case R.id.bot_rel_thr:          //订单
                setClickBgColor(2);   //设置当前点击项底部文本及图片
                if (null == mOrderFragment) {
                    mOrderFragment = new MineOrderAllFragment();
                }
                if (!mOrderFragment.isAdded()) {
                    transaction.add(R.id.frame, mOrderFragment);
                }
                transaction.show(mOrderFragment);
                break;
            case R.id.bot_rel_fou:          //我的
                setClickBgColor(3);   //设置当前点击项底部文本及图片
                if (null == mIneFragment) {
                    mIneFragment = new MineFragment();
                }
                if (!mIneFragment.isAdded()) {
                    transaction.add(R.id.frame, mIneFragment);
                }
                transaction.show(mIneFragment);
                break;
            case R.id.bot_rel_five:         //会享卡
                setClickBgColor(4);   //设置当前点击项底部文本及图片
                if (null == mGroupFragment) {
                    mGroupFragment = new MineCardFragment();
                }
                if (!mGroupFragment.isAdded()) {
                    transaction.add(R.id.frame, mGroupFragment);
                }
                transaction.show(mGroupFragment);
                break;
        }
        transaction.commit();
    }


    /**
     * Every existing fragment is hidden, including the one about to be shown. The caller's later
     * show in the same transaction wins because operations apply in order.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (null != mHomeFrag) {
            transaction.hide(mHomeFrag);
        }
        if (null != mNewHomeFrag) {
            transaction.hide(mNewHomeFrag);
        }
        if (null != mPackFragment) {
            transaction.hide(mPackFragment);
        }
        if (null != mOrderFragment) {
            transaction.hide(mOrderFragment);
        }
        if (null != mGroupFragment) {
            transaction.hide(mGroupFragment);
        }
        if (null != mIneFragment) {
            transaction.hide(mIneFragment);
        }
    }

    /**
     * 还原底部文本及图片 颜色
     */
    public void restartBgColor() {
        mImgList.get(0).setImageResource(R.mipmap.tab_one_grey);
        mImgList.get(1).setImageResource(R.mipmap.tab_two_grey);
        mImgList.get(2).setImageResource(R.mipmap.tab_thr_grey);
        mImgList.get(3).setImageResource(R.mipmap.tab_fou_grey);
        mImgList.get(4).setImageResource(R.mipmap.tab_five_grey);

        mTxtList.get(0).setTextColor(getResources().getColor(R.color.grey_thr));
        mTxtList.get(1).setTextColor(getResources().getColor(R.color.grey_thr));
        mTxtList.get(2).setTextColor(getResources().getColor(R.color.grey_thr));
        mTxtList.get(3).setTextColor(getResources().getColor(R.color.grey_thr));
        mTxtList.get(4).setTextColor(getResources().getColor(R.color.grey_thr));
    }

    /**
     * 设置当前点击项底部文本及图片
     *
     * @param flag 选中的标签下标
     */
    public void setClickBgColor(int flag) {
        restartBgColor();
        switch (flag) {
            case 0:
                mImgList.get(0).setImageResource(R.mipmap.tab_one);
                mTxtList.get(0).setTextColor(getResources().getColor(R.color.orange));
                break;
            case 1:
                mImgList.get(1).setImageResource(R.mipmap.tab_two);
                mTxtList.get(1).setTextColor(getResources().getColor(R.color.orange));
                break;
            case 2:
                mImgList.get(2).setImageResource(R.mipmap.tab_thr);
                mTxtList.get(2).setTextColor(getResources().getColor(R.color.orange));
                break;
            case 3:
                mImgList.get(3).setImageResource(R.mipmap.tab_fou);
                mTxtList.get(3).setTextColor(getResources().getColor(R.color.orange));
                break;
            case 4:
                mImgList.get(4).setImageResource(R.mipmap.tab_five);
                mTxtList.get(4).setTextColor(getResources().getColor(R.color.orange));
                break;
        }
    }

    /**
     * 按键监听方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (tabMaskView.getVisibility() == View.VISIBLE) {
            changeMaskView(View.GONE, 1);
            return true;
        }
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastMgr.builder.display("再按一次退出应用", Toast.LENGTH_SHORT);
                mExitTime = System.currentTimeMillis();
            } else {
                Intent intent = new Intent();
                intent.setAction("com.andly.bro");         //设置广播Action，用来过滤所有注册过相同action的广播
                sendBroadcast(intent);                     //发送广播
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations made in onCreate: the receiver and the application's activity
        // list entry.
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);          //注销
        HuiApplication.getInstance().removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume.
        MobclickAgent.onPause(this);             //umeng统计
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);           //umeng统计
    }

    //接收退出广播，关闭页面
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public void showData(String data) {
        try {
            final UpdateBean updateBean = new Gson().fromJson(data, UpdateBean.class);         //解析升级对象
            //APP版本更新逻辑
            if (null != updateBean && 200 == updateBean.Code && updateBean.verifyUpdate(102)) {
                //UpdateStatus为2时为强制更新
                final boolean normal = (2 != updateBean.UpdateStatus);
                TipsHelper4AppModule.showDialog(updateBean.VersionName, updateBean.ModifyContent, !normal, new DialogCallback() {
                    @Override
                    public void onClick(int which, Object... params) {
                        for (Object param : params) {
                            if (param instanceof Dialog) {
                                if (normal) ((Dialog) param).dismiss();
                                else SystemHelper.reflect((Dialog) param, "mShowing", false);
                            }
                        }

                        // Only the positive button starts the download, saved as "talvolix.apk";
                        // other buttons only run the dialog handling above.
                        if (DialogInterface.BUTTON_POSITIVE == which) {
                            //下载安装包
                            DownloadUtils downloadUtils = new DownloadUtils(HuiApplication.getInstance());
                            downloadUtils.downloadAPK(updateBean.DownloadUrl, "talvolix.apk");
                        }
                    }
                });
            }
        } catch (Exception e) {
            Log.e(e.toString());
        }
    }

    /**
     * Bound by the ViewBinder to tab_mask_view; other views are ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.tab_mask_view) {
            changeMaskView(View.GONE, 1);
        }
    }

    /**
     * Sets the activity's mask visibility and passes both values on to mHomeFrag if it exists;
     * mNewHomeFrag is not told.
     */
    public void changeMaskView(int visibility, int isGone) {
        tabMaskView.setVisibility(visibility);
        if (mHomeFrag != null) {
            mHomeFrag.changeMaskView(visibility, isGone);
        }

    }

}
