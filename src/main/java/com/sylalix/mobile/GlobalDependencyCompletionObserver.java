package com.sylalix.mobile;

import android.os.Handler;

import com.sylalix.mobile.appbase.AppContext;

/**
 * Hands the app's readiness to one listener, on the handler it was added with. The listener is
 * told at most once: not after ready() or release().
 */
public class GlobalDependencyCompletionObserver implements GlobalDependencyReadinessListener {

    private GlobalDependencyReadinessListener listener;
    private Handler handler;
    private boolean registered;
    private boolean ready;

    public GlobalDependencyCompletionObserver(GlobalDependencyReadinessListener listener) {
        this.listener = listener;
    }

    /**
     * Registers with the application on the first call; later calls only change the handler.
     */
    public synchronized void addListener(Handler handler) {
        this.handler = handler;
        if (!registered) {
            registered = true;
            AppContext.getInstance().addGlobalDependencyReadinessListener(this);
        }
    }

    public synchronized void ready() {
        ready = true;
    }

    public synchronized void release() {
        listener = null;
        handler = null;
    }

    @Override
    public void onGlobalDependenciesReady() {
        final GlobalDependencyReadinessListener target;
        final Handler on;
        synchronized (this) {
            if (ready || listener == null || handler == null) return;
            target = listener;
            on = handler;
        }
        on.post(target::onGlobalDependenciesReady);
    }

    @Override
    public void onGlobalDependenciesReadyReplayLifeCycle() {
    }
}
