/*
 * Shares one download among several listeners: run starts RequestHandler.download with the manager
 * itself as the callback, and each event is forwarded to every registered DCallback through
 * RequestHandler.handler. On success or failure it first invokes the optional Call with the uri,
 * then forwards the result and drops all listeners, so a finished task holds no callbacks.
 * Instances come only from newTask, which registers the first listener.
 */
package com.lorrilio.lifes.talvolix.override.api.offer;

import com.talvolix.commonlib.helper.Log;
import com.lorrilio.lifes.talvolix.override.api.base.Call;
import com.lorrilio.lifes.talvolix.override.api.base.DCallback;

import java.util.ArrayList;
import java.util.List;

public class TaskManager implements DCallback, Runnable {

    private final String mUri;
    private final String mPath;
    private final Call<Integer, String> mCall;
    /**
     * May hold the same callback more than once, and each copy then receives every event.
     */
    private final List<DCallback> mCallbacks = new ArrayList<>();

    private TaskManager(String uri, String path, Call<Integer, String> call) {
        mCall = call;
        mPath = path;
        mUri = uri;
    }

    @Override
    public void onStart(String uri) {
        try {
            for (DCallback callback : mCallbacks) {
                // START is a Number, so handler routes it to onStart.
                RequestHandler.handler(callback, uri, RequestHandler.START);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public int onProgress(String uri, long current, long total) {
        try {
            for (DCallback callback : mCallbacks) {
                RequestHandler.handler(callback, uri, current, total);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // Always returns 0; the values returned by the listeners' onProgress are not collected.
        return 0;
    }

    @Override
    public void onSuccess(String uri, String path) {
        try {
            // Runs before the listeners are told, so the Call sees completion first.
            invokeCall();
            for (DCallback callback : mCallbacks) {
                RequestHandler.handler(callback, uri, path);
            }
            // Cleared after forwarding so a later event cannot reach listeners of a finished
            // download.
            mCallbacks.clear();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onFailure(String uri, Throwable error) {
        try {
            invokeCall();
            for (DCallback callback : mCallbacks) {
                RequestHandler.handler(callback, uri, error);
            }
            mCallbacks.clear();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void run() {
        try {
            RequestHandler.download(mUri, mPath, this);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public TaskManager addTask(DCallback callback) {
        if (null != callback) {
            try {
                synchronized (this) {
                    mCallbacks.add(callback);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return this;
    }

    public TaskManager removeTask(DCallback callback) {
        if (null != callback) {
            try {
                synchronized (this) {
                    // remove drops one occurrence per call, so the loop repeats until every
                    // duplicate added through addTask is gone.
                    while (mCallbacks.contains(callback)) {
                        mCallbacks.remove(callback);
                    }
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return this;
    }

    public TaskManager clearTask() {
        try {
            synchronized (this) {
                mCallbacks.clear();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return this;
    }

    private TaskManager invokeCall() {
        try {
            if (null != mCall) {
                mCall.call(mUri);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return this;
    }

    /**
     * A null callback is skipped by addTask, which gives a task with no listeners.
     */
    public static TaskManager newTask(String uri, String path, DCallback callback, Call<Integer, String> call) {
        TaskManager manager = new TaskManager(uri, path, call);
        manager.addTask(callback);
        return manager;
    }
}
