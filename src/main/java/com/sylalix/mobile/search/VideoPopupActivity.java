/*
 * Plays a video in a WebView with JavaScript and autoplay enabled and no user gesture needed, and
 * hides the separate video container. The type extra chooses between wrapping the URL in an inline
 * HTML5 video page and loading the URL directly. finish adds the push-up exit animation, so both
 * Skip and back end with it, and onDestroy destroys the WebView.
 */
package com.sylalix.mobile.search;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylalix.mobile.BaseActivity;
import com.sylalix.mobile.R;

/**
 * Pop-up that plays the app's tutorial video. Extra "video.url" is the video; "video.type" is "98"
 * for a direct .mp4 file, played in an HTML5 video element, and "99" for any other video page,
 * loaded as it is. Skip closes the pop-up.
 */
public class VideoPopupActivity extends BaseActivity {

    public static final String PAGE_NAME = "video_popup";

    @BindView(R.id.youtube_video_container)
    FrameLayout youtubeVideoContainerLayout;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.text_skip)
    TextView textSkip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_app_tutorial);
        // Binding has to follow setContentView, because ButterKnife finds the fields in the
        // inflated layout.
        ButterKnife.bind(this);
        String videoUrl = getIntent().getStringExtra("video.url");
        youtubeVideoContainerLayout.setVisibility(View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        // Without this setting the autoplay attribute would wait for a tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeClient());
        if ("98".equals(getIntent().getStringExtra("video.type"))) {
            // A null base URL loads the snippet as a standalone page, and margin 0 with width 100%
            // lets the video fill the view.
            webView.loadDataWithBaseURL(null, "<html><body style=\"margin:0\"><video width=\"100%\" controls autoplay src=\""
                    + videoUrl + "\"></video></body></html>", "text/html", "utf-8", null);
        } else if (videoUrl != null) {
            webView.loadUrl(videoUrl);
        }
        textSkip.setText(R.string.skip);
        textSkip.setOnClickListener(v -> finish());
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.popup_pushup_in, R.anim.popup_pushup_out);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, which stops its playback while the
        // activity still exists.
        webView.destroy();
        super.onDestroy();
    }
}
