/*
 * Hosts a web view that loads a video page taken from the fragment arguments, with JavaScript on
 * and playback allowed without a tap. The web view is paused and resumed with the fragment and
 * destroyed with its view, after which the binding is cleared so the later lifecycle calls skip
 * it.
 */
package com.sylalix.mobile.video;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sylalix.mobile.databinding.WebviewVideoPlayFragmentBinding;

/**
 * Plays a video that only a web page can play (VIDEO_URL, e.g. an embedded player) in a web view
 * of the given height (VIDEO_HEIGHT, in pixels; 0 keeps the layout's).
 */
public class PlayWebViewFragment extends Fragment {

    private WebviewVideoPlayFragmentBinding binding;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = WebviewVideoPlayFragmentBinding.inflate(inflater, container, false);
        Bundle args = getArguments();
        String url = args != null ? args.getString(AutoPlayVideoBinder.VIDEO_URL) : null;
        // getInt gives 0 for a missing key, and any height of 0 or less keeps the layout's own.
        int height = args != null ? args.getInt(AutoPlayVideoBinder.VIDEO_HEIGHT) : 0;
        if (height > 0) {
            binding.webViewVideo.getLayoutParams().height = height;
        }
        WebSettings settings = binding.webViewVideo.getSettings();
        settings.setJavaScriptEnabled(true);
        // Without this, media on the page would wait for a user gesture, so an autoplay embed
        // would not start.
        settings.setMediaPlaybackRequiresUserGesture(false);
        // A plain WebViewClient keeps the page's navigation inside this web view instead of
        // handing it to a browser.
        binding.webViewVideo.setWebViewClient(new WebViewClient());
        binding.webViewVideo.setWebChromeClient(new WebChromeClient());
        // A missing url leaves the web view blank.
        if (url != null) {
            binding.webViewVideo.loadUrl(url);
        }
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding != null) {
            binding.webViewVideo.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null) {
            binding.webViewVideo.onResume();
        }
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            // The web view is destroyed while the binding still holds it; clearing the binding
            // afterwards makes onPause and onResume do nothing.
            binding.webViewVideo.destroy();
            binding = null;
        }
        super.onDestroyView();
    }
}
