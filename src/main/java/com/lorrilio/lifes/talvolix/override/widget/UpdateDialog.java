/*
 * Shows an app-update prompt that cannot be closed by touching outside or, unless allowed, by
 * pressing back, and takes it through a download with progress and a retry state. Construction
 * inflates the layout, binds the views and registers a connectivity receiver that toggles the open
 * button; dismiss unregisters it. showDialog fills the texts, stores on iv_cancel whether the
 * close icon is suppressed, and shows the window. Clicks on the open button, the progress text and
 * the close icon go to the caller's DialogCallback. updateProgress, postDelayed and hideUpdate
 * move the view between the downloading, verifying and idle states.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvolix.commonlib.callback.view.DialogCallback;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.commonlib.util.NetHelperUtil;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;

//更新请求框
public class UpdateDialog extends Dialog {


    /**
     * Package-private so the generated binder in this package can assign them; they stay null
     * until the bind call in init returns.
     */
    TextView tv_progress;
    ProgressBar progressbar;
    Button btn_open;
    TextView tv_content;
    TextView tv_name;
    TextView tv_version;
    TextView tv_title;
    View rl_container;
    View upgrade_container;
    TextView tv_tips;
    ImageView iv_cancel;


    public UpdateDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public UpdateDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    protected UpdateDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * Read by onKeyDown; showDialog resets it to false, so back stays blocked unless
     * setBackCancel(true) is called after showing.
     */
    private boolean mBackCancel;

    private BroadcastReceiver mBroadcastReceiver;
    private Context mContext;


    /**
     * Runs from both constructors, so the receiver is registered before the dialog is ever shown;
     * registration is paired with construction and dismiss, not with show and dismiss.
     */
    private void init(Context context) {
        mContext = context;
        setContentView(View.inflate(context, R.layout.dialog_update_layout, null));
        // Must follow setContentView, because binding searches the content view for the required
        // ids.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.setPriority(1000);
        mContext.registerReceiver(mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (!StringHandler.isEmpty(action)) {
                    switch (action) {
                        case ConnectivityManager.CONNECTIVITY_ACTION://网络状态改变
                            // Offline sets the button to the network text and disables it; online
                            // restores the update text and enables it again.
                            boolean connected = NetHelperUtil.hasConnected(HuiApplication.getInstance());
                            if (null != btn_open) {
                                btn_open.setText(!connected ? R.string.network : R.string.update);
                                btn_open.setEnabled(connected);
                                // The button is made invisible while a download runs, so the close
                                // icon changes here only in the idle state.
                                if (btn_open.getVisibility() == View.VISIBLE) {
                                    ivUpdateStatus(connected);
                                }
                            }
                            break;
                        default:
                    }
                }
            }
        }, intentFilter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Width is 75% of the first entry returned by getDisplayMetrics(), truncated; an entry
            // of 1080 gives 810.
            layoutParams.width = (int) (SystemHelper.getDisplayMetrics()[0] * 0.75f);
            window.setAttributes(layoutParams);
        }
    }

    private DialogCallback mDialogCallback;

    /**
     * Convenience overload that supplies fixed title, label, button and tips strings.
     */
    public UpdateDialog showDialog(String version, String content, boolean cancel, DialogCallback dialogCallback) {
        return showDialog("版本更新啦！", version, "更新内容:",
                content, "立即更新", "注：如遇到问题，请保证网络良好，前往 本机应用商店→管理中心 尝试升级", cancel, dialogCallback);
    }

    public UpdateDialog showDialog(String title, String version, String versionName, String content, String btnMsg, String tips, boolean cancel, DialogCallback dialogCallback) {
        // A true cancel flag hides the close icon entirely. The flag is also stored as a tag
        // because ivUpdateStatus reads it back as a boolean, so it must be set before any state
        // change that calls ivUpdateStatus.
        iv_cancel.setVisibility(cancel ? View.GONE : View.VISIBLE);
        iv_cancel.setTag(R.id.tag_key, cancel);
        // Blocks back-key and outside cancel on every showing, overriding any earlier
        // setBackCancel.
        setBackCancel(false);
        mDialogCallback = dialogCallback;
        // An empty title, label, button text or tips keeps the layout's existing text, while
        // version and content are always set.
        if (!StringHandler.isEmpty(title)) {
            tv_title.setText(title);
        }
        tv_version.setText(StringHandler.format("%s", version));
        if (!StringHandler.isEmpty(versionName)) {
            tv_name.setText(versionName);
        }
        tv_content.setText(content);
        if (!StringHandler.isEmpty(btnMsg)) {
            btn_open.setText(btnMsg);
        }
        if (!StringHandler.isEmpty(tips)) {
            tv_tips.setText(tips);
        }
        show();

        return this;
    }

    public UpdateDialog setBackCancel(boolean backCancel) {
        mBackCancel = backCancel;
        setCancelable(backCancel);
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the dialog stays open while mBackCancel is
        // false.
        if (!mBackCancel && KeyEvent.KEYCODE_BACK == keyCode) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void dismiss() {
        // Unregistering a receiver that is not registered throws, for example on a second dismiss;
        // the error is logged and dismissal continues.
        try {
            mContext.unregisterReceiver(mBroadcastReceiver);
        } catch (Throwable ex) {
            Log.e(ex.toString());
        } finally {
            // The bar is reset in finally so the next showing starts at zero whatever happened
            // above.
            progressbar.setProgress(0);
        }
        super.dismiss();
    }


    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_open:
                // Acts only when the view's context is an Activity. Online, it hides the button,
                // hides or blanks the close icon, reveals the progress area and reports BUTTON1.
                // Offline, it disables the button with the network text and does not call back.
                if (view.getContext() instanceof Activity) {
                    boolean connected = NetHelperUtil.hasConnected(HuiApplication.getInstance());
                    if (connected) {
                        btn_open.setVisibility(View.INVISIBLE);
                        // Passing false turns an allowed close icon INVISIBLE while the download
                        // runs.
                        ivUpdateStatus(false);
                        upgrade_container.setVisibility(View.VISIBLE);
                        if (null != mDialogCallback) {
                            mDialogCallback.onClick(DialogInterface.BUTTON1, view, this);
                        }
                    } else {
                        btn_open.setEnabled(false);
                        btn_open.setText(R.string.network);
                    }
                }
                break;
            case R.id.tv_progress:
                if (null != mDialogCallback) {
                    // The progress text can be clicked only after tvUpdateStatus enables it; the
                    // click reports code 1000 with the view, whose tag holds the status string.
                    mDialogCallback.onClick(1000, view, this);
                }
                break;
            case R.id.iv_cancel:
                if (null != mDialogCallback) {
                    // The close icon reports BUTTON2 and leaves dismissing to the callback.
                    mDialogCallback.onClick(DialogInterface.BUTTON2, view, this);
                }
                break;
            default:
        }
    }

    /**
     * 隐藏
     *
     * @param statusArgs 状态
     */
    public void hideUpdate(String... statusArgs) {
        // Returns to idle: progress zeroed and its area hidden, progress text set by the
        // arguments, close icon shown if allowed, open button visible again.
        if (null != progressbar) {
            progressbar.setProgress(0);
            upgrade_container.setVisibility(View.INVISIBLE);
        }
        tvUpdateStatus(statusArgs);
        ivUpdateStatus(true);
        if (null != btn_open) {
            btn_open.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新进度
     *
     * @param progress 进度
     */
    public void updateProgress(int progress) {
        if (null != progressbar) {
            progressbar.setProgress(progress);
            // Text is read back from the bar after it clamps to its range, so with a max of 100,
            // updateProgress(150) shows "100%"; "%%" gives a literal percent sign, so 42 gives
            // "42%".
            tv_progress.setText(StringHandler.format("%s%%", progressbar.getProgress()));
        }
    }

    /**
     * 延迟执行
     *
     * @param action   线程
     * @param delay    延迟时间
     * @param storages 状态
     */
    public void postDelayed(final Runnable action, int delay, final String storages) {
        // Does nothing unless both are present. It shows the verifying text now, runs action on
        // btn_open's thread after delay ms, and 1300 ms later switches to the retry state.
        if (null != action && null != btn_open) {
            tv_progress.setText("检验升级文件...");
            btn_open.postDelayed(new Runnable() {
                @Override
                public void run() {
                    action.run();
                    btn_open.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A single String is wrapped into a one-element array even when it is
                            // null, so this call always takes the enabled branch of
                            // tvUpdateStatus.
                            tvUpdateStatus(storages);
                        }
                    }, 1300);
                }
            }, delay);
        }
    }


    private void tvUpdateStatus(String... statusArgs) {
        if (null != tv_progress) {
            // No arguments give the disabled "0%" state in orange, with the larger size and a 7dp
            // top margin. Any argument gives the clickable "重新安装" state in white, smaller, with a
            // 12dp top margin.
            boolean enable = null != statusArgs && statusArgs.length > 0;
            tv_progress.setEnabled(enable);
            tv_progress.setText(!enable ? "0%" : "重新安装");
            tv_progress.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesHelper.getDimension(enable ? R.dimen.sp_14 : R.dimen.sp_18));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_progress.getLayoutParams();
            params.topMargin = (int) ResourcesHelper.getDimension(enable ? R.dimen.dp_12 : R.dimen.dp_7);
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
            tv_progress.setLayoutParams(params);
            tv_progress.setTextColor(ResourcesHelper.getColor(!enable ? R.color.orange : R.color.colorWhite));
            if (enable) {
                // Only the first argument is kept, as the tag that the progress-text click passes
                // along with the view.
                tv_progress.setTag(R.id.tag_key, statusArgs[0]);
                ivUpdateStatus(true);
            }
        }
    }

    private void ivUpdateStatus(boolean enable) {
        if (null != iv_cancel) {
            // A true tag makes the icon GONE whatever enable is. A false tag with enable true
            // gives VISIBLE; with enable false it gives INVISIBLE, which keeps the icon's space in
            // the layout.
            boolean cancel = (boolean) iv_cancel.getTag(R.id.tag_key);
            iv_cancel.setVisibility(!cancel && enable ? View.VISIBLE : cancel ? View.GONE : View.INVISIBLE);
        }
    }
}
