/*
 * Decides whether a response bean is a failure and, in show mode, toasts its message.
 * statusCodeHandler returns false for success and true otherwise. The shorter overloads fill in
 * the application context, the show mode, or a locally built code-0 bean carrying
 * StringUtils.getNetString().
 */
package com.talvolix.network.handler;

import android.content.Context;

import androidx.annotation.Nullable;

import com.talvolix.commonlib.helper.AppHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.ToastHandler;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.bean.BaseRespBean;
import com.talvolix.network.bean.IBaseRespBean;

public final class StatusHandler {

    public static final int TYPE_HIDE = 0;
    public static final int TYPE_SHOW = 1;

    private StatusHandler() {
    }

    /**
     * 具体逻辑处理，
     * 状态处理
     */
    public static boolean statusCodeHandler() {
        return statusCodeHandler(AppHelper.getApplication());
    }

    /**
     * 状态处理
     */
    public static boolean statusCodeHandler(@Nullable Context context) {
        // The built bean has code 0, which is neither successful nor 201 or 2001, so in show mode
        // its message is toasted when not empty and true is returned.
        return statusCodeHandler(context, build(StatusCode.CODE_N, StringUtils.getNetString()));
    }

    /**
     * 隐藏toast信息
     */
    public static boolean statusCodeHideHandler(@Nullable Context context, @Nullable IBaseRespBean var) {
        return statusCodeHandler(context, var, TYPE_HIDE);
    }

    /**
     * 显示toast信息
     */
    public static boolean statusCodeHandler(@Nullable Context context, @Nullable IBaseRespBean var) {
        return statusCodeHandler(context, var, TYPE_SHOW);
    }

    /**
     * 状态处理，按type决定是否显示toast信息。
     * 请求成功返回false，否则返回true；201和2001不显示信息。
     */
    public static boolean statusCodeHandler(@Nullable Context context, @Nullable IBaseRespBean var, int type) {
        try {
            if (var == null) {
                showTypeHandler(type, var);
            } else if (var.isSuccessful()) {
                /*判断请求是否成功*/
                return false;
            } else {
                // Reached only when isSuccessful is false; 200 still counts as success here for
                // subclasses whose isSuccessful tests something else. 201 and 2001 fail silently.
                // For example, code 401 with msg "expired" in show mode toasts "expired" and
                // returns true.
                switch (var.code) {
                    case StatusCode.CODE_200:
                        return false;
                    case StatusCode.CODE_201:
                        break;
                    case StatusCode.CODE_2001:
                        break;
                    default:
                        showTypeHandler(type, var);
                        break;
                }
            }
        } catch (Throwable throwable) {
            // Any error is logged and the call is treated as a failure.
            Log.e(throwable);
        }
        return true;
    }

    /**
     * 传递前端code和信息
     */
    public static IBaseRespBean build(int code, @Nullable Object... object) {
        // Only the first object becomes the message, as text.
        return new BaseRespBean().buildCode(code).buildMessage(object);
    }

    /**
     * 显示信息
     */
    private static boolean showTypeHandler(int type, @Nullable IBaseRespBean var) {
        if (type == TYPE_SHOW) {
            try {
                // A null bean toasts StringUtils.getNetString(), and an empty message shows
                // nothing. Returns false only when displaying throws.
                String msg = var == null ? StringUtils.getNetString() : var.msg;
                if (!StringHandler.isEmpty(msg)) {
                    //弹出一个toast信息
                    ToastHandler.builder.display(msg);
                }
            } catch (Throwable throwable) {
                Log.e(throwable);
                return false;
            }
        }
        return true;
    }
}
