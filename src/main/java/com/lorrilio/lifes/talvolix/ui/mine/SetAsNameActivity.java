/*
 * Lets the user edit a nickname and returns it to the caller as the "nick" result extra. init
 * fills the input with the "nickName" intent extra. The header arrow and the system back key both
 * return that original value unchanged. The done button returns the typed text unless it is empty.
 * Every exit sets RESULT_OK, so a caller can tell an edit from a cancel only by comparing values.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.SystemHelper;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;

/**
 * 设置昵称界面
 */
public class SetAsNameActivity extends BaseActivity {
    public RelativeLayout mBgRel;
    public ImageView mBackImg;
    public TextView mTitleTv;
    public TextView mTab_next;
    public EditText mNiChenTv;
    private String nickName;

    @Override
    public int getContentViewId() {
        return R.layout.activity_setnichen;
    }

    @Override
    public void init() {
        setStatusColor(Color.WHITE);
        mBgRel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.login_back));

        mTitleTv.setText("设置昵称");
        mTab_next.setTextColor(getResources().getColor(R.color.orange));
        mTab_next.setText("完成");
        // If the extra is absent, nickName is null, the field starts empty and back returns a null
        // "nick".
        nickName = getIntent().getStringExtra("nickName");
        mNiChenTv.setText(nickName);

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_image_back:
                Intent intent = new Intent();
                intent.putExtra("nick", nickName);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tab_next:
                // TextUtils.isEmpty checks only for zero length, so a name made of spaces is
                // accepted. Empty input gets a toast and keeps the screen open.
                String sex = mNiChenTv.getText().toString();
                if (TextUtils.isEmpty(sex)) {
                    showToast("请输入昵称！");
                } else {
                    Intent intent2 = new Intent();
                    intent2.putExtra("nick", sex);
                    setResult(RESULT_OK, intent2);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
//        再需要统计时长的页面的必要函数调用
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        try {
            if (mNiChenTv != null) {
                // Posting on the field's own queue with a 100 ms delay asks for the soft keyboard
                // after resume has finished, rather than during it.
                mNiChenTv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SystemHelper.showSoftKeyboard(mNiChenTv);
                    }
                }, 100);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        switch (keycode) {
            // The system back key returns the original nickname, the same as the header arrow.
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent();
                intent.putExtra("nick", nickName);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                // Every key other than back gets the default handling.
                return super.onKeyDown(keycode, event);
        }
        return false;
    }
}
