// Stand-in for the YouTube Android Player API (not served by any registry): reports that the YouTube service is missing, on the main thread.
package com.google.android.youtube.player;

import android.os.Handler;
import android.os.Looper;

final class YouTubeInitialization {

    private YouTubeInitialization() {
    }

    static void reportServiceMissing(final YouTubePlayer.Provider provider, final YouTubePlayer.OnInitializedListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationFailure(provider, YouTubeInitializationResult.SERVICE_MISSING);
            }
        });
    }
}
