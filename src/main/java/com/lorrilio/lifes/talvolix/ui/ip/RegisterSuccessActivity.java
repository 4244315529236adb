/*
 * Screen shown after registration, where the look button opens the home screen chosen by a stored
 * style. getContentViewId supplies the layout and init the setup, both overriding BaseActivity.
 * init reads style and styleUrl from SPUtil storage, and setOnClick uses them. mBackImg and
 * mTitleTv are filled by RegisterSuccessActivity$$ViewBinder, which also sends both clicks here.
 */
package com.lorrilio.lifes.talvolix.ui.ip;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.ui.home.MainActivity;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.HomeWebActivity;
import com.lorrilio.lifes.talvolix.utils.SPUtil;

public class RegisterSuccessActivity extends BaseActivity {

    public ImageView mBackImg;
    public TextView mTitleTv;
    private String styleUrl;

    private String style;

    public void setOnClick(View view) {
        // Both bound views call here, but only look_btn has a case; any other id leaves the switch
        // without action.
        switch (view.getId()) {
            case R.id.look_btn:
                // Style "2" opens HomeWebActivity with the stored URL. Otherwise the stored
                // styleUrl is reset to "", and style "0" picks OldMainActivity while any other
                // value picks MainActivity.
                if (TextUtils.equals("2", style)) {
                    toActivity(HomeWebActivity.class, "url", styleUrl);
                } else {

                    SPUtil.put(this,"styleUrl","");
                    if (TextUtils.equals("0", style)) {
                        toActivity(OldMainActivity.class);
                    } else {
                        toActivity(MainActivity.class);
                    }
                }
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_register_succ_layout;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        mTitleTv.setText("注册");
        // Each stored value is read in its own try, so a failure reading styleUrl is logged and
        // style is still read.
        try {
            styleUrl = SPUtil.get(this, "styleUrl", "");

        } catch (Exception e) {
            Log.e(e.toString());
        }

        try {
            style = SPUtil.get(this, "style", "");

        } catch (Exception e) {
            Log.e(e.toString());
        }finally {
            // With nothing stored, style reads "" and becomes "0" here, so the look button then
            // opens OldMainActivity.
            if (StringHandler.isEmpty(style)){
                style = "0";
            }
        }
    }
}
