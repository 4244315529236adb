/*
 * Shows a screen with a back arrow and a fixed title, and finishes when the arrow is tapped. It
 * also implements ChangedCallback and passes each onChanged event on to whichever callback was
 * last registered through setChangedCallback.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvolix.commonlib.helper.Log;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDTypeMoreBean;
import com.lorrilio.lifes.talvolix.override.jd.callback.ChangedCallback;

public class MultipleClassMoreActivity extends BaseActivity implements ChangedCallback<JDTypeMoreBean.FirstClassInfoBean> {

    ImageView ivBack;
    TextView tvTitle;
    /**
     * Stays null until setChangedCallback is called; while null, onChanged does nothing.
     */
    private ChangedCallback mChangedCallback;

    @Override
    public int getContentViewId() {
        return R.layout.activity_multipleclass_more;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        ivBack.setImageResource(R.mipmap.arrow_left);
        tvTitle.setText("更多");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onChanged(JDTypeMoreBean.FirstClassInfoBean infoBean) {
        // Any Throwable from the forwarded callback, Errors included, is logged and swallowed, so
        // none reaches the caller.
        try {
            if (null != mChangedCallback){
                mChangedCallback.onChanged(infoBean);
            }
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
        }
    }

    /**
     * Replaces any earlier callback; passing null turns forwarding off.
     */
    public void setChangedCallback(ChangedCallback changedCallback) {
        mChangedCallback = changedCallback;
    }
}
