/*
 * Settings screen: it shows cache size and app version, opens profile and about pages, and offers
 * cache clearing, logout, an update check and a hidden debug panel. Views come from the binder,
 * and init runs the setup, including creating the presenter that logout and update data depend on.
 * Cache clearing and logout use full-screen confirmation popups that are created lazily and closed
 * by the shared dismiss. The click and long-click handlers share the mShowServer counter to unlock
 * the debug password panel, which then shows the current server environment. Results from the
 * presenter arrive through showInfo and showUpdateData, and a direct update check goes through
 * checkUpdate and then downloadApk.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.google.gson.Gson;
import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.commonlib.callback.view.DialogCallback;
import com.talvolix.commonlib.helper.AppHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.NetworkHelper;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.commonlib.util.DownloadUtils;
import com.talvolix.commonlib.util.FileUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.dialog.MultipleDialog;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.UpdateBean;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.push.base.ReportHelper;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.ui.home.MainModule;
import com.lorrilio.lifes.talvolix.ui.ip.AboutMeActivity;
import com.lorrilio.lifes.talvolix.utils.GlideCacheUtil;
import com.lorrilio.lifes.talvolix.utils.SPUtil;
import com.lorrilio.lifes.talvolix.utils.ToastMgr;

import java.util.List;

import org.json.JSONObject;

/**
 * 描述:设置界面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener, SettingContract.SettingView {

    @BindView(R.id.bg_rel)
    public RelativeLayout mBgRel;
    @BindView(R.id.tab_image_back)
    public ImageView mBackImg; // 返回键
    @BindView(R.id.tab_text)
    public TextView mTitleTv;
    @BindView(R.id.login_out_btn)
    public Button mLoginBtn;
    @BindView(R.id.new_version)
    public TextView mNewVersion;
    @BindView(R.id.layout_container)
    public View layout_container;
    /**
     * Created in init; the logout confirmation calls it, so it must exist before any popup is
     * used.
     */
    private SettingContract.SettingPresenter mPresenter;
    /**
     * Holds the clear-cache confirmation popup, built on first use by initEvaPopuptWindow.
     */
    private PopupWindow wifi_pwp;
    /**
     * Holds the logout confirmation popup, built on first use by initLoginPopuptWindow.
     */
    private PopupWindow login_pwp;
    private GlideCacheUtil instance;
    /**
     * content and url are filled by showUpdateData and read by toUpdate to build the update dialog
     * and the download.
     */
    private String content;
    private String url;
    private String imei;

    private LoadingDialog mLoadingDialog;

    /**
     * Debug-unlock step counter: 0 is idle, a long press sets 1, taps raise it to 3, and SHOW_TASK
     * resets it to 0.
     */
    private int mShowServer;

    @BindView(R.id.debug_container)
    public View debug_container;
    @BindView(R.id.et_password)
    public EditText et_password;
    @BindView(R.id.tv_submit)
    public TextView tv_submit;

    @BindViews({
            R.id.set_one_layout,
            R.id.set_two_layout,
            R.id.set_thr_layout,
            R.id.set_fou_layout,
            R.id.set_fiv_layout,
            R.id.set_six_layout
    })
    public List<RelativeLayout> mLayouts;

    /**
     * Index 0 shows the image cache size and index 1 shows the version text; the clear-cache
     * confirm overwrites index 0.
     */
    @BindViews({
            R.id.memory_tv,
            R.id.verson_tv
    })
    public List<TextView> mMeroryTvs;

    @BindViews({
            R.id.push_switch,
            R.id.wifi_switch
    })
    public List<Switch> mSwitchBtn;

    @Override
    public void init() {
        // Runs first so the password box and submit button already have their listeners before
        // anything else is set up.
        initDebug();

        setStatusColor("#FFFFFF");
        mBgRel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.login_back));
        mTitleTv.setText("设置");
        imei = AppHelper.getAppDeviceId(HuiApplication.getContext());

        initLoadingDialog();

        instance = GlideCacheUtil.getInstance();
        // Shows the image cache size as reported by the cache utility when the screen opens.
        mMeroryTvs.get(0).setText(instance.getCacheSize(this));
        // The presenter must be created before the next call and before any logout confirmation
        // uses it.
        mPresenter = new SettingPresenter(this);
        mMeroryTvs.get(1).setText(StringHandler.format("%s", "v2.0.2"));
        mPresenter.showUpdateData("v2.0.2");
    }

    public void initLoadingDialog() {
        mLoadingDialog = new LoadingDialog.Builder(mContext)
                .setMessage("加载中...")
                .setCancelable(false).create();
    }

    @OnClick({
            R.id.tab_image_back,
            R.id.login_out_btn,
            R.id.new_version,
            R.id.set_one_layout,
            R.id.set_two_layout,
            R.id.tv_submit,
            R.id.set_fou_layout,
            R.id.set_fiv_layout,
            R.id.set_six_layout,
            R.id.layout_container,
            R.id.set_thr_layout})
    public void setOnClick(View view) {
        // Each bound view is told apart by id; ids not handled here fall through without effect.
        switch (view.getId()) {
            case R.id.tab_image_back:
                finish();
                break;
            case R.id.set_one_layout:
                toActivity(MineDataActivity.class);
                break;
            case R.id.set_two_layout:
                toActivity(AboutMeActivity.class);
                break;
            case R.id.set_thr_layout:   // 清除缓存
                // On the first tap this creates the popup; on later taps it dismisses the existing
                // one, and the next line shows it again at the bottom of the screen root.
                getCachePopupWindowInstance();
                wifi_pwp.showAtLocation((View) findViewById(R.id.set_rel), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.set_six_layout:
                checkUpdate(mContext);
                break;
            case R.id.login_out_btn:
                getlogutPopupWindowInstance();
                login_pwp.showAtLocation((View) findViewById(R.id.set_rel), Gravity.CENTER, 0, 0);
                break;
            case R.id.new_version:
                checkUpdate(mContext);
                break;
            case R.id.tv_submit:
                submitConfirm();
                break;
            case R.id.layout_container:
                // Unlock trace: a long press sets the counter to 1, then taps raise it to 2 and
                // then 3, and a tap while it is 3 reveals the debug panel. SHOW_TASK returns it to
                // 0 three seconds after the long press, so the taps must come within that window.
                // A tap while it is 0 does nothing.
                if (3 == mShowServer) {
                    debug_container.setVisibility(View.VISIBLE);
                    break;
                } else {
                    if (1 <= mShowServer) {
                        mShowServer += 1;
                    }
                }
                break;
        }
    }

    private void initDebug() {
        try {
            // The dimension lookup is wrapped because a failure here should only be logged and
            // must not stop the listener setup below.
            int min_width = (int) ResourcesHelper.getDimension(R.dimen.dp_40);
            layout_container.setMinimumWidth(min_width);
        } catch (Throwable e) {
            Log.e(e);
        }

        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                et_password.setCursorVisible(hasFocus);
            }
        });

        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The selected state follows whether the box holds any text, e.g. typing one
                // character selects it and clearing it deselects it.
                et_password.setSelected(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable en) {
                // Submit is only enabled while the password box is non-empty, so submitConfirm is
                // not reached with empty input.
                tv_submit.setEnabled(en.length() > 0);
            }
        });
    }

    /**
     * DESC: 提交调试
     */
    private void submitConfirm() {
        try {
            // Success means the stored value contains the 16-character MD5 form of the typed text;
            // on success the keyboard and panel are hidden, the box is cleared and the environment
            // dialog opens. Any exception is only logged.
            String password = SharedPrefsHelper.getNValue("debug", "debug_password");
            if (password.contains(StringHandler.md5To16(et_password.getText()))) {
                SystemHelper.hideSoftKeyboard(debug_container);
                debug_container.setVisibility(View.GONE);
                et_password.setText("");
                showServer();
            } else {
                ToastMgr.builder.display("操作码错误，请重新输入！");
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * DESC: 显示当前的环境
     */
    private void showServer() {
        MultipleDialog dialog = new MultipleDialog(mContext);
        String server = ApiService.matchServer();
        // The host is everything after the first "//"; e.g. for "a//testhost", indexOf gives 1, so
        // the substring starts at 3 and yields "testhost", which is labelled as the test
        // environment. Anything not starting with "test" or "mid" is labelled production.
        String host = server.substring(server.indexOf("//") + 2);

        String env = "正式";
        if (host.startsWith("test")) {
            env = "测试";
        } else if (host.startsWith("mid")) {
            env = "中间机";
        }

        // Shows two red bold lines: the environment label and the full server string.
        dialog.showDialog("温馨提示",
                Html.fromHtml(StringHandler.format("<font color='red'><strong>%s</strong></font>" +
                                "<br\\><font color='red'><strong>%s</strong></font>",
                        StringHandler.format("%s环境", env), server)),
                "确定", new DialogCallback() {
                    @Override
                    public void onClick(int which, Object... params) {
                        // The callback's params may include the dialog itself, so every Dialog
                        // found there is dismissed.
                        for (Object object : params) {
                            if (object instanceof Dialog) {
                                try {
                                    ((Dialog) object).dismiss();
                                } catch (Throwable e) {
                                    Log.e(e.toString());
                                }
                            }
                        }
                    }
                });
    }

    @OnLongClick({
            R.id.layout_container
    })
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.layout_container:
                if (0 == mShowServer) {
                    try {
                        mShowServer = 1;
                        // Any pending reset is removed before a new one is posted three seconds
                        // out, so at most one reset is queued.
                        mTitleTv.removeCallbacks(SHOW_TASK);
                        mTitleTv.postDelayed(SHOW_TASK, 3000);
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Returns the unlock counter to idle, ending the window for the tap sequence.
     */
    private final Runnable SHOW_TASK = new Runnable() {
        @Override
        public void run() {
            mShowServer = 0;
        }
    };

    /**
     * DESC: 进行版本确认
     */
    private void toUpdate() {
        // Uses the content and url fields, so it depends on showUpdateData having run first;
        // confirming starts the APK download.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.icon);
        builder.setTitle("版本更新");
        builder.setMessage(content);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                DownloadUtils download = new DownloadUtils(SettingActivity.this);
                download.downloadAPK(url, "talvolix.apk");
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /***
     * Desc:添加清除数据泡浮框
     */
    public void getCachePopupWindowInstance() {
        // If the popup already exists it is only dismissed here, and creation happens only on the
        // first call.
        if (null != wifi_pwp) {
            wifi_pwp.dismiss();
            return;
        } else {
            initEvaPopuptWindow(); // 创建popupWindow
        }
    }

    public void getlogutPopupWindowInstance() {
        if (null != login_pwp) {
            login_pwp.dismiss();
            return;
        } else {
            initLoginPopuptWindow(); // 创建popupWindow
        }
    }

    /**
     * The confirm button is routed to this activity's onClick, which performs the cache clearing;
     * cancel only closes the popups.
     */
    private void initEvaPopuptWindow() {
        // 获取自定义布局的视图
        View popupWindow_view = View.inflate(this, R.layout.toast_pop_layout, null);
        // The popup fills the screen so its background dims the whole activity behind the dialog
        // content.
        wifi_pwp = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView doc_Tv = (TextView) popupWindow_view.findViewById(R.id.toast_docTv);
        doc_Tv.setText("确定清除本地缓存？");
        // 控件初始化
        Button cancle_btn = (Button) popupWindow_view.findViewById(R.id.cancle_btn);
        Button confimr_btn = (Button) popupWindow_view.findViewById(R.id.confirm_btn);
        cancle_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dismiss();
            }
        });
        confimr_btn.setOnClickListener(this);

        ColorDrawable dw = new ColorDrawable(0x20000000);
        wifi_pwp.setBackgroundDrawable(dw);
        // With clipping disabled, the full-screen popup can extend past the normal window bounds.
        wifi_pwp.setClippingEnabled(false);
    }

    private void initLoginPopuptWindow() {
        // 获取自定义布局的视图
        View popupWindow_view = View.inflate(this, R.layout.toast_pop_layout, null);
        login_pwp = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView doc_Tv = (TextView) popupWindow_view.findViewById(R.id.toast_docTv);
        doc_Tv.setText("确定要退出登录？");
        // 控件初始化
        Button cancle_btn = (Button) popupWindow_view.findViewById(R.id.cancle_btn);
        Button confimr_btn = (Button) popupWindow_view.findViewById(R.id.confirm_btn);
        ColorDrawable dw = new ColorDrawable(0x20000000);
        login_pwp.setBackgroundDrawable(dw);
        login_pwp.setClippingEnabled(false);

        cancle_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dismiss();
            }
        });
        // Without a connection only a toast is shown and the popup stays open; otherwise the popup
        // closes and the presenter is asked to log out. An exception here also closes the popup.
        confimr_btn.setOnClickListener(view -> {
            try {
                if (!NetworkHelper.hasConnected()) {
                    showToast(StringUtils.getNetString());
                } else {
                    dismiss();
                    mPresenter.toOutLogin("v2.0.2");
                }
            } catch (Throwable e) {
                dismiss();
                Log.e(e);
            }
        });

    }

    /**
     * Desc: 关闭弹框
     */
    public void dismiss() {
        // Shared close used by popup buttons, hideProgress and onDestroy; it closes whichever of
        // the two popups and the loading dialog is showing, and logs any error.
        try {
            if (null != wifi_pwp && wifi_pwp.isShowing()) {
                wifi_pwp.dismiss();
            }
            if (null != login_pwp && login_pwp.isShowing()) {
                login_pwp.dismiss();
            }

            if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on destroy so no popup or loading dialog stays attached to the finished activity's
        // window.
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_btn:
                FileUtil.clearWebCache(this);
                instance.clearImageAllCache(this);
                // The label is set directly to zero rather than measured again after clearing.
                mMeroryTvs.get(0).setText("0M");
                showToast("清理成功！");
                dismiss();
                break;
            case R.id.cancle_btn:
                dismiss();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume call below so the analytics agent records each visible session.
        MobclickAgent.onPause(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * desc: 显示加载框
     */
    @Override
    public void showProgress() {
        // Shown only when it exists and is not already visible, so repeated calls do not stack
        // dialogs.
        if ((null != mLoadingDialog) && (!mLoadingDialog.isShowing())) {
            mLoadingDialog.show();
        }
    }

    /**
     * desc: 隐藏加载框
     */
    @Override
    public void hideProgress() {
        // Reuses dismiss, so hiding progress also closes any open popup.
        dismiss();
    }

    @Override
    public void showInfo(String result) {
        // A result of exactly "SUCCESS" clears stored preferences except for re-saving isFirst as
        // false, clears the user id, name and token on the application, and reports the stored
        // unique token. Any other string is shown as a toast.
        if (TextUtils.equals("SUCCESS", result)) {
            SPUtil.clear();
            SPUtil.put(this, "isFirst", false);
            HuiApplication.getInstance().setzUserId(null);
            HuiApplication.getInstance().setzUserName(null);
            HuiApplication.getInstance().setTocken(null);
            ReportHelper.pushReport(SharedPrefsHelper.getValue("unique_token"));
            try {
                for (Activity activity : HuiApplication.getInstance().getActivityStack()) {
                    // Every other activity in the stack is finished, but this one is skipped so it
                    // can still start the login screen before finishing itself.
                    if (SettingActivity.this != activity) {
                        try {
                            activity.finish();
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                    }
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
            toActivity(LoginActivity.class);
            finish();
        } else {
            showToast(result);
        }
    }

    @Override
    public void showUpdateData(String versionCode) {
        Gson gson = new Gson();
        // The argument is parsed as JSON into UpdateBean; parse errors are not caught here.
        UpdateBean updateBean = gson.fromJson(versionCode, UpdateBean.class);
        String versionCodeStr = updateBean.getVersionCode();
        content = updateBean.getModifyContent();
        url = updateBean.getDownloadUrl();
        // Going through Double lets decimal strings parse, and the cast truncates: "103.0" gives
        // 103 and shows the new-version marker, while "102.9" gives 102 and leaves it hidden.
        int versionCode_int = (int) Double.parseDouble(versionCodeStr);
        if (versionCode_int != 102 && versionCode_int > 102) {
            mNewVersion.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 检测是否需要升级
     */
    private void checkUpdate(final Context context) {
        try {
            // Only a response whose JSON has Code 200 leads to downloadApk; a failure is ignored,
            // and parse or dialog errors are only logged.
            new MainModule().toUpdate("v2.0.2", new OnHttpCallBack() {
                @Override
                public void onSuccessful(String in) {
                    try {
                        JSONObject object = new JSONObject(in);
                        if (object.has("Code") && (200 == object.optInt("Code"))) {
                            downloadApk(context, in);
                        }
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                }

                @Override
                public void onFailed(String json) {
                }
            });
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * 下载最新apk
     *
     * @param context 上下文环境
     * @param in      服务器返回json
     */
    private void downloadApk(Context context, String in) {
        Gson gson = new Gson();
        final UpdateBean updateBean = gson.fromJson(in, UpdateBean.class);
        // Integer.parseInt rejects decimal strings such as "103.0"; because this runs inside the
        // success callback's try, that error is only logged and no dialog appears.
        int versionCode_int = Integer.parseInt(updateBean.VersionCode);
        if (versionCode_int != 102 && versionCode_int > 102) {
            // With status 2 the dialog has no cancel button and cannot be dismissed; any other
            // status gets a cancel button. Both paths download the same URL to the same file name.
            if (2 == updateBean.getUpdateStatus()) {            // 强制更新
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(R.mipmap.icon);
                builder.setTitle("版本更新");
                builder.setMessage(updateBean.ModifyContent);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        DownloadUtils download = new DownloadUtils(context);
                        download.downloadAPK(updateBean.DownloadUrl, "talvolix.apk");
                    }
                });
                builder.setCancelable(false);       // 设置点击空白处不能取消弹框
                builder.show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(R.mipmap.icon);
                builder.setTitle("版本更新");
                builder.setMessage(updateBean.ModifyContent);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        DownloadUtils download = new DownloadUtils(context);
                        download.downloadAPK(updateBean.DownloadUrl, "talvolix.apk");
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        }
    }

}
