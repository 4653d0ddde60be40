// Stand-in for the Xiaomi Mi Push SDK (not served by any registry): there is no Mi push service, so registering does nothing.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }
}
