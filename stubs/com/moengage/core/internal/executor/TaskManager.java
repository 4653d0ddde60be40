// Stand-in for the MoEngage SDK (not served by any registry): runs SDK work on one background thread.
package com.moengage.core.internal.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskManager {

    private static final TaskManager INSTANCE = new TaskManager();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private TaskManager() {
    }

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void execute(final Work work) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                work.doWork();
            }
        });
    }

    public void executeRunnable(Runnable runnable) {
        executor.execute(runnable);
    }
}
