/*
 * Opens a full-screen player for a post or a bare url, choosing between an embedded web player and
 * the in-app RdExoPlayerView. onCreate resolves the url, wires the close and share buttons, then
 * either hands a web address to PlayWebViewFragment or starts the player with a state listener
 * that drives the spinner, volume and screen-on flag. The player is paused and resumed with the
 * activity and released when it is destroyed.
 */
package com.sylalix.mobile.video;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.databinding.ActivityFullScreenVideoBinding;

/**
 * Plays one video full screen: the post's video ("post.object"), or the url given ("video.url").
 * A YouTube video ("video.type" 99, the url being its code) or one that asks for a web player
 * ("play.with") plays in a web view; any other plays in the app's player.
 */
public class FullscreenVideoActivity extends BaseAppCompatActivity {

    public static final String PAGE_NAME = "fullscreen_video";
    private static final String YOUTUBE_TYPE = "99";
    private static final String PLAY_WITH_WEBVIEW = "play.with.webview";

    private ActivityFullScreenVideoBinding binding;
    private String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFullScreenVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        CommunityPost post = intent.getParcelableExtra("post.object");
        videoUrl = intent.getStringExtra("video.url");
        // The url extra wins; the post's adaptive video url is only a fallback when that extra is
        // empty.
        if (TextUtils.isEmpty(videoUrl) && post != null) {
            videoUrl = post.getAdaptiveUrl("video");
        }
        binding.closeVideo.setOnClickListener(v -> finish());
        // Sharing prefers the post's link and falls back to the video url; share ignores an empty
        // result.
        binding.shareVideoView.setOnClickListener(v -> share(post != null && !TextUtils.isEmpty(post.getLink()) ? post.getLink() : videoUrl));
        // With no url from either source there is nothing to play, so the activity closes.
        if (TextUtils.isEmpty(videoUrl)) {
            finish();
            return;
        }
        // For type 99 the url is a video code and is wrapped in an embed address with autoplay; a
        // play.with request alone hands the url to the web view unchanged.
        if (YOUTUBE_TYPE.equals(intent.getStringExtra("video.type")) || PLAY_WITH_WEBVIEW.equals(intent.getStringExtra("play.with"))) {
            playInWebView(YOUTUBE_TYPE.equals(intent.getStringExtra("video.type"))
                    ? "https://www.youtube.com/embed/" + videoUrl + "?autoplay=1" : videoUrl);
        } else {
            // The player is keyed by the post id when there is a post, otherwise by the url
            // itself.
            playInPlayer(post != null ? post.getPostId() : videoUrl, post);
        }
    }

    private void playInWebView(String url) {
        // The native player and its spinner are hidden so that only the fragment in the video
        // container shows.
        binding.rdExoPlayerView.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        Bundle args = new Bundle();
        args.putString(AutoPlayVideoBinder.VIDEO_URL, url);
        PlayWebViewFragment fragment = new PlayWebViewFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(binding.videoContainer.getId(), fragment).commit();
    }

    private void playInPlayer(String postId, CommunityPost post) {
        binding.rdExoPlayerView.dataTag = post;
        binding.rdExoPlayerView.setVisibleMuteBtn(true);
        // READY hides the spinner, applies the session-wide mute setting and keeps the screen on;
        // BUFFERING shows the spinner; ENDED and IDLE let the screen turn off again.
        binding.rdExoPlayerView.setPlayerStateListener((playerView, playbackState) -> {
            if (playbackState == Player.STATE_READY) {
                binding.progressBar.setVisibility(View.GONE);
                playerView.getPlayer().setVolume(SessionCache.getInstance().isMuteVideo() ? 0f : 1f);
                playerView.setKeepScreenOn(true);
            } else if (playbackState == Player.STATE_BUFFERING) {
                binding.progressBar.setVisibility(View.VISIBLE);
            } else if (playbackState == Player.STATE_ENDED || playbackState == Player.STATE_IDLE) {
                playerView.setKeepScreenOn(false);
            }
        });
        // The url is set before startPlayer, which receives only the id.
        binding.rdExoPlayerView.setUrl(videoUrl);
        binding.rdExoPlayerView.startPlayer(postId);
    }

    private void share(String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, link);
        startActivity(Intent.createChooser(sendIntent, "Share"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.rdExoPlayerView.pausePlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.rdExoPlayerView.resumePlayer();
    }

    @Override
    protected void onDestroy() {
        // Guarded because binding is only assigned in onCreate.
        if (binding != null) {
            binding.rdExoPlayerView.releasePlayers();
        }
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
