// Stand-in for the YouTube Android Player API (not served by any registry): intents that play a video in whatever app handles YouTube links.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class YouTubeIntents {

    private static final String WATCH_URL = "https://www.youtube.com/watch?v=";

    private YouTubeIntents() {
    }

    public static boolean canResolvePlayVideoIntent(Context context) {
        return createPlayVideoIntent(context, "").resolveActivity(context.getPackageManager()) != null;
    }

    public static Intent createPlayVideoIntent(Context context, String videoId) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(WATCH_URL + Uri.encode(videoId)));
    }
}
