/*
 * Shows the user registration agreement page. init styles the header, builds the loading dialog
 * and asks a new AgrementPresenter for type 2. The presenter calls showProgress, then hideProgress
 * followed by either showData with the raw reply or showInfo with a message. showData parses the
 * reply with Gson and fills the fourteen mTvs views by index. showInfo treats the expired-token
 * message by clearing the stored session and opening the login screen.
 */
package com.lorrilio.lifes.talvolix.ui.ip;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.AgrementData;

import java.util.List;

/**
 * 用户注册协议
 */
public class AgrementActivity extends BaseActivity implements AgrementContract.AgrementView {
    public ImageView mBackImg;
    public TextView mTitleTv;
    public RelativeLayout mBgRel;
    public List<TextView> mTvs;

    /**
     * Created in init before the request starts, so showProgress always finds it; dismiss still
     * checks for null for calls made before init.
     */
    private LoadingDialog dialog1;

    @Override
    public void init() {
        mBgRel.setBackgroundColor(this.getResources().getColor(R.color.colorWhite));
        setStatusColor("#FFFFFF");
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.login_back));
        mTitleTv.setText("用户注册协议");
        initLoadingDialog();
        // The presenter is not stored; its module callback keeps it and this view alive until the
        // request reports back.
        new AgrementPresenter(this).getData(2);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_agrement_layout;
    }

    public void initLoadingDialog() {
        dialog1 = new LoadingDialog.Builder(this).setMessage("加载中...").setCancelable(false).create();
    }

    /**
     * Only the back image is wired to this method by the binder, and any other id falls through
     * without action.
     */
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.tab_image_back:
                finish();
                break;
        }
    }

    @Override
    public void showProgress() {
        dialog1.show();
    }

    @Override
    public void hideProgress() {
        // Goes through dismiss, so hiding a dialog that is not showing does nothing.
        dismiss();
    }

    /**
     * 销毁自定义圆形对话框
     */
    public void dismiss() {
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
    }

    @Override
    public void showData(String json) {
        // The reply must hold data and at least five content entries, or the indexing below
        // throws. Entries 0 to 3 fill the head and content pairs in views 1 to 8, and entry 4
        // fills views 9 to 13 from other and row1 to row4.
        AgrementData agrementData = new Gson().fromJson(json, AgrementData.class);
        AgrementData.DataBean dataBean = agrementData.getData();
        mTvs.get(0).setText(dataBean.getTitle());
        List<AgrementData.DataBean.ContentBean> contentBeans = dataBean.getContent();
        mTvs.get(1).setText(contentBeans.get(0).getHead());
        mTvs.get(2).setText(contentBeans.get(0).getCon());
        mTvs.get(3).setText(contentBeans.get(1).getHead());
        mTvs.get(4).setText(contentBeans.get(1).getCon());
        mTvs.get(5).setText(contentBeans.get(2).getHead());
        mTvs.get(6).setText(contentBeans.get(2).getCon());
        mTvs.get(7).setText(contentBeans.get(3).getHead());
        mTvs.get(8).setText(contentBeans.get(3).getCon());
        mTvs.get(9).setText(contentBeans.get(4).getOther());
        mTvs.get(10).setText(contentBeans.get(4).getRow1());
        mTvs.get(11).setText(contentBeans.get(4).getRow2());
        mTvs.get(12).setText(contentBeans.get(4).getRow3());
        mTvs.get(13).setText(contentBeans.get(4).getRow4());
    }

    @Override
    public void showInfo(String message) {
        // Matches the exact text AgrementPresenter sends for code 201. The token and user id are
        // cleared before login opens, so the next screen starts with no session.
        if (message.equals("token过期")) {
            showToast("token过期，请重新登录！");
            HuiApplication.getInstance().setTocken(null);
            HuiApplication.getInstance().setzUserId(null);
            toActivity(com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity.class);
        } else {
            showToast(message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog still on screen from outliving the activity's window.
        dismiss();
    }
}
