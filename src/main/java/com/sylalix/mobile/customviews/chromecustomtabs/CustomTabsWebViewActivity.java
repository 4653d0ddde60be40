/*
 * Shows the page named by the "link" extra inside a WebView built in code and added to the
 * webview_container layout. The page's loading progress drives the progress bar, and its title
 * fills the toolbar. Back, from either the toolbar button or the system, steps back through the
 * WebView's history before leaving. The WebView is detached and destroyed along with the activity.
 */
package com.sylalix.mobile.customviews.chromecustomtabs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylalix.mobile.BaseActivity;
import com.sylalix.mobile.R;

/** In-app WebView that shows the "link" extra when no Custom Tabs browser is installed. */
public class CustomTabsWebViewActivity extends BaseActivity {

    @BindView(R.id.progressbar)
    ProgressBar progressBarView;

    @BindView(R.id.webview_container)
    LinearLayout webViewContainer;

    @BindView(R.id.title)
    TextView toolbarTitleView;

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);

        String url = getIntent() != null ? getIntent().getStringExtra("link") : null;
        // Without a link there is nothing to show, so the activity closes before any WebView
        // exists. This is why the later methods check webView for null.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is shown while loading is under 100 percent and hidden once it reaches
                // 100.
                progressBarView.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                toolbarTitleView.setText(title);
            }
        });
        // A plain WebViewClient keeps the links the page follows inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webViewContainer.addView(webView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        webView.loadUrl(url);
    }

    @OnClick(R.id.back_btn)
    public void backButtonView() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Each back press undoes one page of history; only when there is none left does the
        // activity close.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is taken out of its container before destroy, so the layout no longer
            // holds a destroyed view.
            webViewContainer.removeView(webView);
            webView.destroy();
        }
        super.onDestroy();
    }
}
