// Stand-in for the YouTube Android Player API (not served by any registry): the outcome of a failed initialisation.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SERVICE_MISSING
}
