/*
 * Hosts the two category fragments and relays first-level selections between them. The second
 * fragment registers itself through setChangedCallback, and the activity's own onChanged forwards
 * each selected FirstClassInfoBean to it. init() only sets up the title bar with a back button.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.talvolix.commonlib.helper.Log;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDTypeMoreBean;
import com.lorrilio.lifes.talvolix.override.jd.callback.ChangedCallback;

/**
 * JD category page: JDClassMoreOneFragment (first-level classes) beside JDClassMoreTwoFragment;
 * a first-level choice is passed on to the callback the second fragment registers. Extras
 * "name", "oneId", "twoId" are read by the fragments.
 */
public class JDClassMoreActivity extends BaseActivity implements ChangedCallback<JDTypeMoreBean.FirstClassInfoBean> {

    /**
     * Registered by the second fragment; while null, selections are dropped.
     */
    private ChangedCallback<JDTypeMoreBean.FirstClassInfoBean> mChangedCallback;

    @Override
    public int getContentViewId() {
        return R.layout.activity_jd_class_more;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        ImageView ivBack = findViewById(R.id.tab_image_back);
        ivBack.setImageResource(R.mipmap.arrow_left);
        ivBack.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tab_text)).setText("全部分类");
    }

    @Override
    public void onChanged(JDTypeMoreBean.FirstClassInfoBean infoBean) {
        try {
            // Exceptions thrown by the receiving fragment are logged as text and not passed to the
            // caller.
            if (mChangedCallback != null) mChangedCallback.onChanged(infoBean);
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
        }
    }

    /**
     * Takes a raw ChangedCallback, so the element type is not checked on assignment.
     */
    public void setChangedCallback(ChangedCallback changedCallback) {
        mChangedCallback = changedCallback;
    }
}
