/*
 * Process-wide registry of payment result listeners. Screens add and remove PayResultListener
 * instances, and addSuccess, addCancel or addError notify every registered one. The listener list
 * is static, so it is shared no matter which context created the instance.
 */
package com.lorrilio.lifes.talvolix.utils;

import android.content.Context;

import com.talvolix.commonlib.helper.Log;
import com.lorrilio.lifes.talvolix.inter.PayResultListener;

import java.util.ArrayList;
import java.util.List;

public class PayListenerUtils {
    private final Context mContext;
    private static PayListenerUtils mInstance;
    private static final List<PayResultListener> mPayResultListener = new ArrayList<>();


    private PayListenerUtils(Context context) {
        // Only the application context is kept, so the singleton holds no reference to an
        // activity.
        mContext = context.getApplicationContext();
    }

    public static synchronized PayListenerUtils getInstance(Context mContext) {
        if (mInstance == null) {
            mInstance = new PayListenerUtils(mContext);
        }
        return mInstance;
    }

    public void addListener(PayResultListener listener) {
        // Duplicates, judged by equals, are skipped, so a listener added twice is notified once.
        if (!mPayResultListener.contains(listener)) {
            mPayResultListener.add(listener);
        }
    }

    public void removeListener(PayResultListener listener) {
        mPayResultListener.remove(listener);
    }

    public void addSuccess() {
        // Iterating over a copy lets a listener remove itself during its callback without breaking
        // the loop; a listener that throws is logged, and the rest still run.
        for (PayResultListener t : new ArrayList<>(mPayResultListener)) {
            try {
                t.onPaySuccess();
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
    }

    public void addCancel() {
        for (PayResultListener t : new ArrayList<>(mPayResultListener)) {
            try {
                t.onPayCancel();
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
    }

    public void addError() {
        for (PayResultListener t : new ArrayList<>(mPayResultListener)) {
            try {
                t.onPayError();
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
    }
}
