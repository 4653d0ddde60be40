/*
 * Chooses the theme from the night-mode preference and sets it before inflating the layout. It
 * looks up the page URL in remote config under the current language id. A WebView built in code is
 * added to the layout's container. The progress bar hides when the page finishes, or at once when
 * no URL is set. onDestroy destroys the WebView, and back navigation adds a custom transition
 * except on notch devices.
 */
package com.sylalix.mobile.detailed;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylalix.mobile.BaseActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.constants.PageNameConstants;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.remoteconfig.RemoteConfigHelper;
import com.sylalix.mobile.remoteconfig.RemoteConfigParams;
import com.sylalix.mobile.utils.Util;

/**
 * Shows the privacy policy, or the contact-us page when the "source.page" extra is "contactUs", in
 * a WebView. Both URLs come from remote config.
 */
public class PrivacyPolicyActivity extends BaseActivity {

    /**
     * Kept as a field so onDestroy can release it.
     */
    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 means the day theme; any other value picks night. This must run before setContentView
        // so the inflated views take the theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_webview);
        // A missing or different extra shows the privacy policy.
        boolean contactUs = "contactUs".equals(getIntent().getStringExtra("source.page"));
        ((TextView) findViewById(R.id.title)).setText(contactUs ? R.string.contact_us : R.string.privacy_policy);
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
        final ProgressBar progressBar = findViewById(R.id.progressbar);
        // The language id, turned into a string, is the config key. A missing value comes back as
        // the empty default.
        String url = RemoteConfigHelper.getInstance().getConfigValue(
                String.valueOf(CountrySharedPreference.getInstance().getLanguageId()),
                contactUs ? RemoteConfigParams.CONTACT_US_URL : RemoteConfigParams.PRIVACY_POLICY_URL, "");
        webView = new WebView(this);
        // Setting a client keeps navigation inside this WebView, and its onPageFinished is where
        // the progress bar is hidden.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        ((LinearLayout) findViewById(R.id.webview_container)).addView(webView);
        // With no URL nothing loads, so onPageFinished never fires and the bar has to be hidden
        // here.
        if (url.isEmpty()) {
            progressBar.setVisibility(View.GONE);
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public String getPageName() {
        return PageNameConstants.PAGE_USER_PRIVACYPOLICY;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Notch devices keep the default transition; others get the scale-and-translate pair after
        // super finishes the activity.
        if (!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's resources; setting it to null makes a second call do nothing.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
