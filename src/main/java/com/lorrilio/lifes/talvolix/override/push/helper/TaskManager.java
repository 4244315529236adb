package com.lorrilio.lifes.talvolix.override.push.helper;

import android.os.SystemClock;

import com.talvolix.commonlib.helper.Log;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 自定义任务管理器
 */

public final class TaskManager extends Thread {
    private static TaskManager mInstance;
    private final static ConcurrentLinkedQueue<QueueTask> mTasks;

    static {
        mTasks = new ConcurrentLinkedQueue<>();
    }

    private TaskManager() {
        /**Nothing todo.*/
    }

    /**
     * A Thread can be started only once, so a finished worker is replaced by a new one.
     */
    public synchronized static TaskManager getInstance() {
        if (mInstance == null || !mInstance.isAlive()) {
            mInstance = new TaskManager();
        }
        return mInstance;
    }

    /**
     * Queues the task and starts the worker if it is not running. Returns the current instance,
     * which is null while no worker runs (no task added, or the last worker ended).
     */
    public synchronized static TaskManager addTask(QueueTask task) {
        do {
            if (task == null) {
                break;
            }

            mTasks.add(task);

            do {
                try {
                    TaskManager instance = TaskManager.getInstance();
                    if (instance.isAlive()) {
                        break;
                    }
                    instance.start();
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            } while (false);

        } while (false);
        return mInstance;
    }

    /** Whether the queue is empty, so this worker ends: decided under addTask's lock, so a task added meanwhile starts a new worker. */
    private synchronized static boolean ended() {
        if (!mTasks.isEmpty()) return false;
        mInstance = null;
        return true;
    }

    @Override
    public void run() {
        // The worker ends once the queue is empty; a later addTask starts a new worker.
        while (!ended()) {
            try {
                QueueTask task = mTasks.poll();
                do {
                    if (task == null) {
                        break;
                    }

                    // Tasks run one after another, each after sleeping its own delay, so delays
                    // add up. Tasks of 1000 ms and then 500 ms run the second at about 1500 ms.
                    SystemClock.sleep(task.time);

                    // A task with no callback still costs its full delay.
                    if (task.task == null) {
                        break;
                    }
                    task.task.call(task.uuid, task.time);
                } while (false);
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
    }

    // 定义一个任务消息对象
    public static class QueueTask {
        public final Task task;
        public final long time;
        public final String uuid;

        public QueueTask(Task task, String uuid, long time) {
            this.task = task;
            this.time = time;
            this.uuid = uuid;
        }
    }

    // 定义任务接口
    public interface Task {
        void call(String uuid, long time);
    }
}
