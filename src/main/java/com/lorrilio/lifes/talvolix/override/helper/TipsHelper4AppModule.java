package com.lorrilio.lifes.talvolix.override.helper;

import com.talvolix.commonlib.callback.view.DialogCallback;
import com.talvolix.commonlib.helper.Log;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.override.widget.UpdateDialog;

/**
 * Dialogs of the app module shown over the top activity.
 */
public final class TipsHelper4AppModule {

    private TipsHelper4AppModule() {
    }

    /**
     * The update dialog.
     *
     * @param force no close icon (forced update)
     */
    public static UpdateDialog showDialog(String version, String content, boolean force, DialogCallback callback) {
        try {
            return new UpdateDialog(HuiApplication.getTopActivity()).showDialog(version, content, force, callback);
        } catch (Throwable e) {
            Log.e(e);
        }
        return null;
    }
}
