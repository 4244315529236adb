/*
 * Forwards a connection state or a generic state to every fragment a FragmentManager holds. The
 * list methods walk manager.getFragments() and hand each fragment to the matching Impl method.
 * Each Impl call acts only on items that implement the callback interface and whose inspect method
 * returns true. Each Impl call catches its own errors, so one failing fragment does not stop the
 * others. Every method returns the state it was given, so calls can be chained.
 */
package com.talvolix.commonlib.helper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talvolix.commonlib.callback.common.CCallback;
import com.talvolix.commonlib.callback.common.StateCallback;
import com.talvolix.commonlib.constant.Constant;

import org.jetbrains.annotations.NotNull;

public final class CallbackHelper {

    private CallbackHelper() {
    }

    public static int invokeConnected(@Nullable FragmentManager manager, int state) {
        try {
            if (null != manager)
                for (Fragment fragment : manager.getFragments()) invokeConnectedImpl(fragment, state);
        } catch (Throwable e) {
            Log.e(e);
        }
        return state;
    }

    public static <T> int invokeConnectedImpl(@NotNull T item, int state) {
        try {
            if (item instanceof CCallback && ((CCallback) item).inspect()) {
                // Any positive state counts as connected, e.g. 1 calls onConnected(1), while 0 or
                // negative calls onUnconnected().
                if (state > 0) ((CCallback) item).onConnected(state);
                else ((CCallback) item).onUnconnected();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return state;
    }

    @NonNull
    public static <T> T invokeState(@Nullable FragmentManager manager, @NotNull T state) {
        try {
            if (null != manager) {
                for (Fragment fragment : manager.getFragments()) {
                    // The same state object goes to every fragment in list order.
                    invokeStateImpl(fragment, state);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return state;
    }

    @NonNull
    public static <A, B> B invokeStateImpl(@NotNull A item, @NotNull B state) {
        try {
            if (item instanceof StateCallback && ((StateCallback) item).inspectState()) {
                // -1 marks an invalid state
                if (!StringHandler.equals(Integer.valueOf(Constant.FLAG_DEFAULT), state)) ((StateCallback) item).onValidState(state);
                else ((StateCallback) item).onInvalidState();
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return state;
    }
}
