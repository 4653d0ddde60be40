// Stand-in for the MoEngage SDK (not served by any registry): FCM bridge; with no MoEngage push platform a passed payload is dropped.
package com.moengage.firebase;

import android.content.Context;

import java.util.Map;

public class MoEFireBaseHelper {

    public static final Companion Companion = new Companion();

    private static final MoEFireBaseHelper INSTANCE = new MoEFireBaseHelper();

    private MoEFireBaseHelper() {
    }

    public void passPushPayload(Context context, Map<String, String> payload) {
    }

    public static final class Companion {
        private Companion() {
        }

        public MoEFireBaseHelper getInstance() {
            return INSTANCE;
        }
    }
}
