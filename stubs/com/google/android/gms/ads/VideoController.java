// Stand-in for Google Mobile Ads (play-services-ads, not served by any registry at the version the code needs): the video controller of a native ad's media; there is no video, so it plays nothing.
package com.google.android.gms.ads;

public final class VideoController {

    public static final int PLAYBACK_STATE_UNKNOWN = 0;

    private boolean muted;
    private VideoLifecycleCallbacks callbacks;

    public boolean hasVideoContent() {
        return false;
    }

    public void play() {
    }

    public void pause() {
    }

    public void mute(boolean mute) {
        if (muted != mute) {
            muted = mute;
            if (callbacks != null) {
                callbacks.onVideoMute(mute);
            }
        }
    }

    public boolean isMuted() {
        return muted;
    }

    public int getPlaybackState() {
        return PLAYBACK_STATE_UNKNOWN;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoStart() {
        }

        public void onVideoPlay() {
        }

        public void onVideoPause() {
        }

        public void onVideoEnd() {
        }

        public void onVideoMute(boolean muted) {
        }
    }
}
