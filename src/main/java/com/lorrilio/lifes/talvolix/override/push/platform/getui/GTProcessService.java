package com.lorrilio.lifes.talvolix.override.push.platform.getui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service process Getui's PushManager.initialize is started with; the SDK keeps its
 * connection there. Nothing binds to it.
 */
public class GTProcessService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
