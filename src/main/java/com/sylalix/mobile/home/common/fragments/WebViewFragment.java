/*
 * Builds a WebView in code with JavaScript and DOM storage enabled, places it full size in the
 * fragment's container, and loads the "link" argument. When the view is torn down the web view is
 * destroyed.
 */
package com.sylalix.mobile.home.common.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sylalix.mobile.databinding.WebviewFragmentBinding;

/**
 * A tab that shows a web page: the "link" argument, in a web view.
 */
public class WebViewFragment extends Fragment {

    /**
     * Kept so onDestroyView can release the same web view that onCreateView added.
     */
    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebviewFragmentBinding binding = WebviewFragmentBinding.inflate(inflater, container, false);
        webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With a plain WebViewClient, pages and links load inside this view rather than being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        binding.webviewContainer.addView(webView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With no arguments, or an empty link, the view stays blank.
        String link = getArguments() != null ? getArguments().getString("link") : null;
        if (!TextUtils.isEmpty(link)) {
            webView.loadUrl(link);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // Destroying and dropping the reference means a recreated view builds a fresh web
            // view.
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
