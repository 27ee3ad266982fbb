/*
 * Runs tasks on the main thread through a Handler bound to the main Looper; a single instance is
 * shared through InstanceHolder.
 */
package com.welvovio.mobius.api;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

/**
 * 将消息分发到主线程中执行
 *
 */
public class MainThreadExecutor {

    @NonNull
    public Handler mainHandler;

    @NonNull
    public static MainThreadExecutor getInstance() {
        return InstanceHolder.getInstance();
    }

    public MainThreadExecutor() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 将任务抛到主线城中
     * @param task
     */
    public void post(@NonNull Runnable task) {
        // 当前线程为主线程，直接执行
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            // When already on the main thread, the task runs synchronously before post returns,
            // ahead of anything still queued.
            task.run();
            return;
        } else {
            mainHandler.post(task);
        }
    }

    /**
     * 将任务抛到主线城中，等待指定时间后执行
     */
    public void postDelayed(@NonNull Runnable task, long delay) {
        // Unlike post, this always queues the task, even when called from the main thread.
        mainHandler.postDelayed(task, delay);
    }

    /**
     * 移除延时任务
     */
    public void removeTask(@NonNull Runnable task) {
        mainHandler.removeCallbacks(task);
    }

    //InstanceHolder持有唯一性实例
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first used; class initialization guarantees it is
         * constructed once.
         */
        public static MainThreadExecutor instance = new MainThreadExecutor();

        public static MainThreadExecutor getInstance() {
            return instance;
        }
    }

}
