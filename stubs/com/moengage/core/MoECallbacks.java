// Stand-in for the MoEngage SDK (not served by any registry): callback registry; no lifecycle tracking behind it, so listeners are kept but never called.
package com.moengage.core;

import com.moengage.core.listeners.AppBackgroundListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MoECallbacks {

    private static final MoECallbacks INSTANCE = new MoECallbacks();

    private final List<AppBackgroundListener> appBackgroundListeners = new CopyOnWriteArrayList<>();

    private MoECallbacks() {
    }

    public static MoECallbacks getInstance() {
        return INSTANCE;
    }

    public void addAppBackgroundListener(AppBackgroundListener listener) {
        appBackgroundListeners.add(listener);
    }
}
