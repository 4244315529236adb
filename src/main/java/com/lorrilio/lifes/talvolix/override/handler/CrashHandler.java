/*
 * Installs itself as the process-wide default uncaught exception handler as soon as the class
 * loads, and keeps the previous handler so it can pass crashes on. On a crash it hands the work to
 * a thread pool. That task gathers the app version and every Build field into a shared map and
 * writes them, with the stack trace, to a timestamped file on external storage. It then passes the
 * crash to the previous handler if the main thread crashed, or schedules process termination on
 * the main thread otherwise. init() must run before any crash for the file name to be formatted.
 */
package com.lorrilio.lifes.talvolix.override.handler;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.network.helper.ThreadPool;
import com.lorrilio.lifes.talvolix.HuiApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
   /**
    * The instance is created eagerly, so the first getInstance call loads the class and runs the
    * constructor; HuiApplication must already exist by then.
    */
   private static final CrashHandler mCrashHandler = new CrashHandler();
   /**
    * Filled by collectDeviceError and read by saveCrashToFile; put overwrites existing keys, so a
    * second crash replaces values key by key instead of adding rows.
    */
   private final Map<String, String> mErrors = new HashMap<>();
   private final Context mContext;
   private final Thread.UncaughtExceptionHandler mDefaultHandler;
   private DateFormat mDateFormat;
   
   private CrashHandler() {
      mContext = HuiApplication.getInstance();
      mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
      // Installing the handler here makes it a side effect of first access to the class, not of
      // init().
      Thread.setDefaultUncaughtExceptionHandler(this);
   }
   
   public static CrashHandler getInstance() {
      return mCrashHandler;
   }
   
   @Override
   public void uncaughtException(Thread thread, Throwable throwable) {
      // handleException returns false only for a null throwable; the previous handler then
      // receives the crash directly.
      if (!handleException(thread, throwable))
         mDefaultHandler.uncaughtException(thread, throwable);
   }
   
   public void init() {
      // Without this call mDateFormat stays null, so saveCrashToFile fails inside its try, logs
      // the error and writes no file.
      mDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault());
   }
   
   private boolean handleException(final Thread thread, final Throwable throwable) {
      if (throwable == null)
         return false;
      
      // The crash work runs on a pool thread and handleException returns true at once, so
      // uncaughtException does not delegate on this path.
      ThreadPool.getInstance().submit(new Runnable() {
         @Override
         public void run() {
            collectDeviceError();
            saveCrashToFile(throwable);
            // After a crash on the main thread its looper is dead and would never run the kill
            // below, so the default handler ends the app.
            if (thread == Looper.getMainLooper().getThread()) {
               mDefaultHandler.uncaughtException(thread, throwable);
               return;
            }
            try {
               // For any other thread, the kill is posted to the still-running main looper, so it
               // runs after the crash file has been written.
               AndroidSchedulers.mainThread()
                  .createWorker()
                  .schedule(new Action0() {
                     @Override
                     public void call() {
                        try {
                           android.os.Process.killProcess(android.os.Process.myPid());
                           System.exit(1);
                           Intent intent = mContext.getPackageManager().getLaunchIntentForPackage("com.lorrilio.lifes.talvolix");
                           intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                           mContext.startActivity(intent);
                        } catch (Exception e) {
                           e.printStackTrace();
                           Log.e(e.toString());
                        }
                     }
                  });
            } catch (Exception ex) {
               ex.printStackTrace();
            }
         }
      });
      return true;
   }
   
   private void collectDeviceError() {
      try {
         PackageInfo pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
         if (pi != null) {
            // An empty versionName is stored as the literal text "null", so the key is present
            // whenever package info is found.
            mErrors.put("versionName", TextUtils.isEmpty(pi.versionName) ? "null" : pi.versionName);
            mErrors.put("versionCode", StringHandler.format("%s", pi.versionCode));
         }
         // Reads every declared field of Build by reflection; get(null) works because these fields
         // are static. Each field has its own try, so a failing field, such as one whose value is
         // null, only logs and the loop continues.
         Field[] fields = Build.class.getDeclaredFields();
         for (Field field : fields)
            try {
               field.setAccessible(true);
               mErrors.put(field.getName(), field.get(null).toString());
               Log.d(StringHandler.format("%s -> %s", field.getName(), field.get(null)));
            } catch (Exception e) {
               Log.e(StringHandler.format("An error occurred while collecting crash information. %s", e));
            }
      } catch (Exception e) {
         Log.e(StringHandler.format("An error occurred while collecting crash information. %s", e));
      }
   }
   
   private String saveCrashToFile(Throwable ex) {
      String filepath = null;
      // Writes only when external storage is mounted; otherwise the method returns null.
      if (TextUtils.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState())) {
         try {
            // filepath is assigned before any write, so it is returned even when a later step
            // throws; the file name follows the pattern set in init().
            File crashFile = new File(filepath = StringHandler.format("%s/%s/logs/%s.txt",
               Environment.getExternalStorageDirectory(), "TalvoLix",
               mDateFormat.format(new Date())));
            StringBuilder errorInfo = new StringBuilder();
            for (Map.Entry<String, String> entry : mErrors.entrySet())
               errorInfo.append(StringHandler.format("%s : %s\n", entry.getKey(), entry.getValue()));
            
            Writer stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            ex.printStackTrace(printWriter);
            
            // Walks the cause chain and appends each cause's trace after the top-level trace.
            Throwable cause = ex.getCause();
            while (cause != null) {
               cause.printStackTrace(printWriter);
               cause = cause.getCause();
            }
            printWriter.close();
            String result = stringWriter.toString();
            errorInfo.append(result);
            // Creates the TalvoLix/logs directory on first use; if creation fails, opening the
            // stream throws and the catch logs it.
            if (!crashFile.getParentFile().exists())
               crashFile.getParentFile().mkdirs();
            FileOutputStream fos = new FileOutputStream(crashFile);
            // getBytes encodes the text with the platform default charset.
            fos.write(errorInfo.toString().getBytes());
            fos.close();
         } catch (Exception e) {
            Log.e(StringHandler.format("An error occurred while writing file. %s", e));
         }
      }
      return filepath;
   }
}
