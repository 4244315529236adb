/*
 * Evaluation screen with a store header, a text input, a submit button and five rating images.
 * Tapping submit shows a full-window confirmation popup that is built on first use. The popup's
 * cancel and confirm buttons are handled by this activity's onClick: cancel only dismisses the
 * popup, while confirm finishes the activity. The popup is dismissed on destroy, and analytics
 * sessions follow pause and resume.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.app.ActionBar;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;

import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

public class EvaluationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.bg_rel)
    public RelativeLayout mBgRel;
    @BindView(R.id.tab_image_back)
    public ImageView mBackImg;
    @BindView(R.id.tab_text)
    public TextView mTitleTv;
    @BindView(R.id.storeImg)
    public ImageView mStoreImg;
    @BindView(R.id.storeTv)
    public TextView mStoreTv;
    @BindView(R.id.eva_ed)
    public EditText mEva_ed;
    @BindView(R.id.key_numTv)
    public TextView mNumTv;
    @BindView(R.id.evalBtn)
    public Button mEvaBtn;
    @BindViews({R.id.one_evaImg,R.id.two_evaImg,R.id.thr_evaImg,R.id.fou_evaImg,R.id.fiv_evaImg})
    public List<ImageView> mEvaImgs;

    private PopupWindow eva_pwp;
    private Button mCancleBtn, mConfirmBtn;

    @Override
    public int getContentViewId() {
        return R.layout.activity_evalua_layout;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");;
        mBgRel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.login_back));
        mTitleTv.setText("评价");
    }

    @OnClick({R.id.tab_image_back,R.id.evalBtn,R.id.one_evaImg,R.id.two_evaImg,R.id.thr_evaImg,R.id.fou_evaImg,R.id.fiv_evaImg})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.tab_image_back:
                finish();
                break;
            case R.id.evalBtn:
                getEvaPopupWindowInstance();
                // The popup is anchored to eva_rel at bottom center with no offset; because it is
                // sized to match its parent, it covers the window.
                eva_pwp.showAtLocation((View) findViewById(R.id.eva_rel), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

            case R.id.one_evaImg:

            case R.id.two_evaImg:
                break;
        }
    }


    /**
     * Example: the first call finds eva_pwp null and builds it; a later call finds it already
     * built and dismisses it, and the caller then shows it again.
     */
    public void getEvaPopupWindowInstance() {
        if (eva_pwp != null) {
            eva_pwp.dismiss();
        } else {
            initEvaPopuptWindow();
        }
    }

    private void initEvaPopuptWindow() {
        View popupWindow_view = View.inflate(this, R.layout.toast_pop_layout, null);
        // MATCH_PARENT in both directions lets the translucent background set below dim everything
        // behind the dialog content.
        eva_pwp = new PopupWindow(popupWindow_view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        TextView textView = popupWindow_view.findViewById(R.id.toast_docTv);
        textView.setText("尚未完成评价,确定要离开吗？");
        mCancleBtn = (Button) popupWindow_view.findViewById(R.id.cancle_btn);
        mConfirmBtn = (Button) popupWindow_view.findViewById(R.id.confirm_btn);


        // The popup buttons are wired to onClick by hand, because the Butter Knife binder only
        // looks up views in the activity's own source.
        mCancleBtn.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x20000000);
        //设置弹出窗体的背景
        eva_pwp.setBackgroundDrawable(dw);
        // Turning off clipping lets the popup extend beyond the screen bounds, so the dim layer
        // can also cover areas such as the status bar.
        eva_pwp.setClippingEnabled(false);
    }

    /**
     * Does nothing if the popup was never built, so onDestroy can call it unconditionally.
     */
    public void dismiss() {
        if (eva_pwp != null) {
            eva_pwp.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here avoids leaving the popup's window attached to a destroyed activity.
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle_btn:
                dismiss();
                break;
            case R.id.confirm_btn:
                // finish does not destroy the activity at once, so the dismiss that follows still
                // acts on a live window.
                finish();
                dismiss();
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
}
