/*
 * Runs tasks one at a time on a background HandlerThread, shared through a lazily created
 * instance.
 */
package com.welvovio.mobius.api;

import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundExecutor {
    public Handler handler;

    public static BackgroundExecutor instance;

    /**
     * Each call of this public constructor starts a separate looper thread, so tasks share one
     * queue only when they go through getInstance.
     */
    public BackgroundExecutor() {
        HandlerThread thread = new HandlerThread("MobiusAdThread");
        thread.start();

        handler = new Handler(thread.getLooper());
    }

    public static BackgroundExecutor getInstance() {
        if (instance == null) {
            instance = new BackgroundExecutor();
        }

        return instance;
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    public void postDelayed(Runnable runnable, long delayed) {
        handler.postDelayed(runnable, delayed);
    }

    /**
     * Cancels only pending runs of this same Runnable object; a run already in progress still
     * finishes.
     */
    public void removeTask(Runnable task) {
        handler.removeCallbacks(task);
    }
}
