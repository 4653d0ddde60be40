// Stand-in for the MoEngage SDK (not served by any registry): gives the SDK's storage.
package com.moengage.core.internal.storage;

import android.content.Context;

import com.moengage.core.SdkConfig;

public final class StorageProvider {

    private static CoreRepository repository;

    private StorageProvider() {
    }

    public static synchronized CoreRepository getRepository(Context context, SdkConfig sdkConfig) {
        if (repository == null) {
            repository = new CoreRepository(context.getApplicationContext());
        }
        return repository;
    }
}
