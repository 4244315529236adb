/*
 * Button-click contract for dialogs, passed as plain objects. The static dismiss closes each
 * argument that is a showing Dialog and skips other types and nulls; close simply delegates to it.
 */
package com.talvolix.commonlib.callback.view;

import android.app.Dialog;

import com.talvolix.commonlib.helper.Log;

public interface DialogCallback {

    /**
     * A throw from one dismiss ends the loop and is logged, so later dialogs in the list stay
     * open.
     */
    public static void dismiss(Object... dialog) {
        try {
            for (Object o : dialog) {
                if (o instanceof Dialog) {
                    Dialog d = (Dialog) o;
                    if (d.isShowing())
                        d.dismiss();
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    public void onClick(int which, Object... dialog);

    public default void close(Object... dialog) {
        dismiss(dialog);
    }

    /**
     * Default behaviour: any button index closes every dialog passed in.
     */
    public static class SimpleDialogCallback implements DialogCallback {
        @Override
        public void onClick(int which, Object... dialog) {
            try {
                close(dialog);
            } catch (Throwable throwable) {
                DialogCallback.dismiss(dialog);
                Log.e(throwable);
            }
        }
    }
}
