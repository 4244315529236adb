/*
 * Repeats one fixed TimerTask on its own Timer; start cancels any earlier timer first, so one
 * schedule runs at a time.
 */
package com.talvolix.commonlib.util;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs a TimerTask repeatedly every period milliseconds until stop.
 */
public class MyTimeTask {

    private final long period;
    private final TimerTask task;
    private Timer timer;

    public MyTimeTask(long period, TimerTask task) {
        this.period = period;
        this.task = task;
    }

    public void start() {
        start(0);
    }

    /**
     * The first run comes after delaySeconds.
     */
    public void start(int delaySeconds) {
        stop();
        timer = new Timer();
        // A fresh wrapper each start, since a Timer rejects a TimerTask already scheduled or
        // cancelled.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                task.run();
            }
        }, delaySeconds * 1000L, period);
    }

    public void stop() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }
}
