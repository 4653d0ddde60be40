// Stand-in for the MoEngage SDK (not served by any registry): Mi push helper, holding the event listeners that the in-tree mi.internal code calls.
package com.moengage.mi;

import com.moengage.mi.listener.MiPushEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MoEMiPushHelper {

    private static final MoEMiPushHelper INSTANCE = new MoEMiPushHelper();

    private final List<MiPushEventListener> eventListener = new CopyOnWriteArrayList<>();

    private MoEMiPushHelper() {
    }

    public static MoEMiPushHelper getInstance() {
        return INSTANCE;
    }

    public List<MiPushEventListener> getEventListener() {
        return eventListener;
    }
}
