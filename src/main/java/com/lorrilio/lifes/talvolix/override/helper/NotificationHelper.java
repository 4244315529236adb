/*
 * Posts local notifications built from a NotificationBean, and plays the default notification
 * sound for received payments. showNotification() makes sure the channel exists, builds the
 * notification from the bean's icon, texts and sound flag, and attaches the tap intent that
 * DispatchPage.buildIntent returns. Each notification gets a time-based id and request code so
 * earlier ones stay intact; any exception is logged.
 */
package com.lorrilio.lifes.talvolix.override.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.NumberHelper;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.NotificationBean;

/**
 * Local notifications; a tap opens the bean's page (DispatchPage rules).
 */
public final class NotificationHelper {

    /**
     * Single channel id shared by every notification posted here.
     */
    private static final String CHANNEL = "talvolix";

    private NotificationHelper() {
    }

    public static void showNotification(Context context, NotificationBean bean) {
        if (context == null || bean == null) return;
        try {
            Context app = context.getApplicationContext();
            // Channels exist only from Android O on; creating one again with the same id is
            // allowed, so this runs on every call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.createNotificationChannel(new NotificationChannel(CHANNEL, app.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            }
            // The bean's icon text is turned into a resource id; when that gives 0 the app icon is
            // used instead.
            int icon = NumberHelper.getZInteger(bean.icon);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(app, CHANNEL)
                    .setSmallIcon(0 != icon ? icon : R.mipmap.icon)
                    .setTicker(bean.ticker)
                    .setContentTitle(bean.title)
                    .setContentText(bean.content)
                    .setAutoCancel(true);
            // Only isSound == 1 adds the default sound; other values post silently apart from the
            // channel's own settings.
            if (1 == bean.isSound) builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
            // A null intent leaves the notification without a tap action.
            Intent intent = DispatchPage.buildIntent(app, bean);
            if (intent != null) {
                // The activity is started from the application context through a PendingIntent,
                // which needs a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A time-based request code keeps each PendingIntent distinct, so
                // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier notification;
                // FLAG_IMMUTABLE is required on recent Android versions.
                builder.setContentIntent(PendingIntent.getActivity(app, (int) System.currentTimeMillis(), intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
            // A time-based id makes each notification new rather than replacing the last one; the
            // modulo keeps the value within int range before the cast.
            NotificationManagerCompat.from(app).notify((int) (System.currentTimeMillis() % Integer.MAX_VALUE), builder.build());
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /** The sound of a received payment. */
    public static void playPaySound() {
        try {
            // Uses the device's default notification sound through the application instance.
            Ringtone ringtone = RingtoneManager.getRingtone(HuiApplication.getInstance(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) ringtone.play();
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
