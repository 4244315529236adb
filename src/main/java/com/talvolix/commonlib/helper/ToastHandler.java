/*
 * Keeps app-wide Toast state in a single enum constant. display and displayY convert the content
 * to text. build then cancels the current toast, creates a new one and inflates a fresh custom
 * layout, keeping its text view in tvTips so the text can be set. Since mToast and tvTips are
 * shared, each new display replaces the previous toast, and cancel acts on the one shown last.
 */
package com.talvolix.commonlib.helper;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talvolix.commonlib.R;

/**
 * Toast处理
 */
public enum ToastHandler {

    /**
     * 创建类实例
     */
    builder;

    private TextView tvTips;

    private Toast mToast;

    /**
     * Toast显示：短时间
     *
     * @param e   内容
     * @param <T> 内容类型
     * @return 0-异常；1-成功；-1-失败
     */
    public <T> int display(T e) {
        return display(e, Toast.LENGTH_SHORT);
    }

    /**
     * Toast显示：长时间
     *
     * @param e   内容
     * @param <T> 内容类型
     * @return 0-异常；1-成功；-1-失败
     */
    public <T> int displayY(T e) {
        return display(e, Toast.LENGTH_LONG);
    }

    /**
     * 取消提示
     */
    public int cancel() {
        try {
            if (null != mToast) {
                mToast.cancel();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return 1;
    }

    /**
     * Toast显示
     *
     * @param e        内容
     * @param duration 显示时间
     * @param <T>      内容类型
     * @return 0-异常；1-成功；-1-失败
     */
    private <T> int display(T e, int duration) {
        try {
            // convert runs first, so empty content returns -1 and leaves any showing toast alone.
            // build must come before setText because it replaces tvTips with the new layout's
            // view.
            String content = convert(e);
            if (!TextUtils.isEmpty(content)) {
                mToast = build();
                tvTips.setText(content);
                mToast.setDuration(duration);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.show();
                return 1;
            }
            return -1;
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return 0;
    }

    /**
     * 转换提示内容
     *
     * @param object 任意类型对象
     * @param <T>    泛型
     * @return 提示内容
     */
    private <T> String convert(T object) {
        String content = "";
        if (null != object) {
            try {
                // An Integer is first tried as a string resource id and falls back to its number
                // text when no such resource exists. display(5) therefore shows "5" unless 5 is a
                // valid id.
                if (object instanceof Integer) {
                    try {
                        content = AppHelper.getApplication().getResources().getString((Integer) object);
                    } catch (Throwable ignored) {
                        content = String.valueOf(object);
                    }
                } else {
                    content = String.valueOf(object);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return content;
    }

    /**
     * 构建Toast
     *
     * @return {@link Toast}
     */
    private Toast build() {
        cancel();
        mToast = new Toast(AppHelper.getApplication());
        View layout = View.inflate(AppHelper.getApplication(), R.layout.toast_layout, null);
        mToast.setView(layout);
        tvTips = layout.findViewById(R.id.toast_content);
        return mToast;
    }
}
