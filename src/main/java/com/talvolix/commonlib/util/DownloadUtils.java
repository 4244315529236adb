/*
 * Queues the download with DownloadManager, then registers a receiver for download completions.
 * The receiver ignores other downloads, unregisters itself on the matching one and starts the
 * package installer for the stored file. Each call queues a new download with its own receiver,
 * and any error during setup is logged and swallowed.
 */
package com.talvolix.commonlib.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.talvolix.commonlib.helper.Log;

/**
 * Downloads an APK with the system DownloadManager and opens the installer when it is done.
 */
public class DownloadUtils {

    private final Context context;

    public DownloadUtils(Context context) {
        // The application context outlives any activity, so the receiver can still fire after the
        // calling screen closes.
        this.context = context.getApplicationContext();
    }

    public void downloadAPK(String url, String name) {
        try {
            final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // Saved under the app's own external Downloads folder with name as the file name; the
            // notification stays after completion.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                    .setTitle(name)
                    .setMimeType("application/vnd.android.package-archive")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, name);
            final long id = manager.enqueue(request);
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context ctx, Intent intent) {
                    // The completion broadcast covers every download, so only this id goes on.
                    if (id != intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)) return;
                    // Unregistering on the first match means the installer is started at most once
                    // per call.
                    ctx.unregisterReceiver(this);
                    Uri uri = manager.getUriForDownloadedFile(id);
                    // No uri for the id, as after a failed download, means no installer is opened.
                    if (null == uri) return;
                    // NEW_TASK lets an activity start from a non-activity context, and the read
                    // grant lets the installer open the download's content uri.
                    ctx.startActivity(new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(uri, "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
                }
            };
            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            // The broadcast comes from the download provider, another app, hence exported.
            if (Build.VERSION.SDK_INT >= 26) context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            else context.registerReceiver(receiver, filter);
        } catch (Throwable e) {
            // Failures are only logged; the caller gets no result.
            Log.e(e);
        }
    }
}
