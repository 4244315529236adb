/*
 * Shows the about-us page. init styles the header, builds a non-cancelable loading dialog and asks
 * an AgrementPresenter for data with argument 1. The raw JSON reply reaches showData, which fills
 * the version, content and four contact views only when the code field is 200. Other codes leave
 * the views unchanged, and malformed JSON is only logged. showInfo shows errors as a toast, and
 * the dialog is dismissed on hideProgress and again on destroy.
 */
package com.lorrilio.lifes.talvolix.ui.ip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutMeActivity extends BaseActivity implements AgrementContract.AgrementView {


    public ImageView mBackImg;

    public TextView mTitleTv;

    public TextView mVersionTv;

    public TextView mDocs;

    // address, phone, e-mail and company name views, in that order
    public List<TextView> mBotTvs;

    private LoadingDialog dialog1;

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.login_back));
        mTitleTv.setText("关于我们");
        // The dialog is built before the presenter starts, since showProgress calls show on
        // dialog1.
        initLoadingDialog();
        new AgrementPresenter(this).getData(1);
    }

    public void initLoadingDialog(){
        dialog1 = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .create();
    }

    public void setOnClick(View view){
        switch (view.getId()){
            case R.id.tab_image_back:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void showProgress() {
        dialog1.show();
    }

    @Override
    public void hideProgress() {
        dismiss();
    }

    public void dismiss() {
        // Checking for null and for isShowing lets hideProgress and onDestroy both call this
        // without a second dismiss.
        if (null != dialog1 && dialog1.isShowing()) {
            dialog1.dismiss();
        }
    }

    @Override
    public void showData(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            // optInt returns 0 when code is missing or not numeric, so such a reply is ignored
            // like any non-200 code.
            if (jsonObject.optInt("code") == 200) {
                JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                // optString yields empty text for a missing key, so an absent field blanks its
                // view rather than throwing.
                mVersionTv.setText(jsonObject1.optString("version"));
                mDocs.setText(jsonObject1.optString("content"));
                // Indexes 0 to 3 rely on the order in which the binder builds mBotTvs.
                mBotTvs.get(0).setText(jsonObject1.optString("address"));
                mBotTvs.get(1).setText(jsonObject1.optString("tel"));
                mBotTvs.get(2).setText(jsonObject1.optString("email"));
                mBotTvs.get(3).setText(jsonObject1.optString("company"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showInfo(String s) {
        showToast(s);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismiss();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_about_me_layout;
    }
}
