package com.sylalix.mobile.appdb;

import android.os.Handler;

import java.util.function.Supplier;

/**
 * One-method callback that receives a result of type T when work completes.
 */
public interface SqlCallback<T> {
    void onComplete(T result);

    /**
     * Runs the work on the handler's thread, or at once when there is no handler, and hands its
     * result to the callback, if any.
     */
    static <T> void deliver(Handler handler, Supplier<T> work, SqlCallback<T> callback) {
        Runnable task = () -> {
            T result = work.get();
            if (callback != null) {
                callback.onComplete(result);
            }
        };
        if (handler != null) {
            handler.post(task);
        } else {
            task.run();
        }
    }
}
