/*
 * Shows an ad feedback or ad report web page in a WebView that is built in code and added to a
 * layout container. onCreate sets the theme, binds views, reads the page URL and report settings
 * from the launching Intent, then calls loadUrl, so the view fields are bound before the WebView
 * uses them. For an ad report that carries a menu entity, a JavaScript interface lets the page
 * call back into this activity. The page can submit feedback, which is sent through AdEngine and
 * stored as the activity result, or it can close the activity. The page is blanked in onStop and
 * reloaded in onStart.
 */
package com.sylalix.mobile.ads.pv;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylalix.mobile.BaseActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.engine.AdEngine;
import com.sylalix.mobile.ads.engine.domain.entity.AdFeedbackTransaction;
import com.sylalix.mobile.ads.engine.domain.entity.ReportAdMenuEntity;
import com.sylalix.mobile.ads.view.feedback.ReportAdsFeedbackWebViewJsInterface;
import com.sylalix.mobile.ads.view.feedback.ReportAdsMenuCollapseOnSubmitListener;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;

import java.util.Locale;

import org.json.JSONObject;

public class AdFeedBackWebViewActivity extends BaseActivity implements ReportAdsFeedbackWebViewJsInterface.Callback, ReportAdsMenuCollapseOnSubmitListener {

    @BindView(R.id.progressbar)
    ProgressBar progressBarView;

    @BindView(R.id.webview_container)
    LinearLayout webViewContainer;

    @BindView(R.id.title)
    TextView toolbarTitleView;

    WebView webView;

    private String pageUrl;
    private String sourcePageName;
    private boolean isAdReport;
    private ReportAdMenuEntity reportAdMenuEntity;
    private String reportOptionId;

    public static final String PAGE_NAME = "ad_feed_back";
    private static final String SCREEN_NAME = AdFeedBackWebViewActivity.class.getSimpleName();
    private String adFeedbackUrl;
    /**
     * Set when onStop swaps the page for about:blank, so onStart reloads pageUrl only after a real
     * stop and not on the first start.
     */
    private boolean blankedOnStop;

    /**
     * Must run after ButterKnife.bind because it uses progressBarView and webViewContainer. Each
     * call creates a new WebView and adds it to the container.
     */
    private void loadUrl() {
        webView = new WebView(this);
        webView.requestFocus();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(true);

        // Uses a hardware layer from KitKat up and a software layer on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {

                // Shows the bar while progress is below 100 and hides it at exactly 100;
                // onPageFinished and onReceivedError hide it as well.
                if (newProgress < 100) {
                    progressBarView.setVisibility(View.VISIBLE);
                }
                if (newProgress == 100) {
                    progressBarView.setVisibility(View.GONE);
                }

            }
        });


        // The interface is exposed to page scripts as feedbackInterface only for ad reports with a
        // menu entity. This activity is passed twice, once for each of the two callback interfaces
        // it implements.
        if(isAdReport && reportAdMenuEntity != null) {
            // setup JS interface
            webView.addJavascriptInterface(
                    new ReportAdsFeedbackWebViewJsInterface(reportAdMenuEntity, reportOptionId, this, webView.getRootView(), this),
                    "feedbackInterface");
        }

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }


            public void onPageFinished(WebView view, String url) {
                if (progressBarView != null) {
                    progressBarView.setVisibility(View.GONE);
                }
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                if (progressBarView != null) {
                    progressBarView.setVisibility(View.GONE);
                }
            }

            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // A URL not starting with http, such as mailto:a, is handed to the system with
                // ACTION_VIEW and the WebView does not load it. http and https pages, and a null
                // URL, load in place.
                if (url != null && !url.startsWith("http")) {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                return false;
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = null;
                // Applies the same rule on API 21 and up. If reading the URL or starting the
                // activity throws, the catch still returns true for a non-http URL; so mailto:a
                // with no app to open it is skipped, not loaded.
                try {
                    url = request.getUrl().toString();
                    if (url != null && !url.startsWith("http")) {
                        view.getContext().startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    }
                    return false;
                } catch (Exception e) {
                    e.printStackTrace();
                    return url != null && !url.startsWith("http");
                }
            }
        });
        // The view is attached before loading. The progress bar is shown at once rather than
        // waiting for the first progress callback.
        webViewContainer.addView(webView);
        webView.loadUrl(pageUrl);
        progressBarView.setVisibility(View.VISIBLE);

    }

    @Override
    protected void attachBaseContext(Context base) {
        // Sets the default Locale and the locale of the configuration from AppContext's resources
        // to the app's chosen language. This happens before the base context is attached, so this
        // activity's resources resolve in that language.
        String language = Util.getLocalizationString();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = AppContext.getInstance().getResources().getConfiguration();
        configuration.setLocale(locale);
        applyOverrideConfiguration(configuration);
        super.attachBaseContext(base);
    }

    @OnClick({R.id.back_btn})
    public void backBachButtonView() {
        onBackPressed();
    }

    @Override
    public void closeWebView() {
        finish();
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public void onBackPressed() {
        // finish runs first so the custom transition applies to this close. Devices for which
        // Util.isNotchDevice is true keep the default animation.
        finish();
        if (!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout inflates with it. A stored value of
        // 0 picks AppMainTheme and any other value picks AppMainThemeNight.
        if (CountrySharedPreference.getInstance().getNightMode() == 0){
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // Any extra may be absent. pageUrl and adFeedbackUrl then stay null, isAdReport stays
            // false, and reportAdMenuEntity stays null, which skips the JavaScript interface.
            pageUrl = getIntent().getStringExtra("link");
            sourcePageName = getIntent().getStringExtra("source.page");
            isAdReport = getIntent().getBooleanExtra("is_ad_report", false);
            reportAdMenuEntity = (ReportAdMenuEntity) getIntent().getSerializableExtra("report_ad_entity");
            reportOptionId = getIntent().getStringExtra("report_option_id");
            adFeedbackUrl = getIntent().getStringExtra("ad_feedback_url");
        }
        toolbarTitleView.setVisibility(View.INVISIBLE);
        loadUrl();
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }


    @Override
    public void onReportAdsMenuSubmit(@NonNull JSONObject adFeedbackTransaction) {
        // Feedback is sent only when a feedback URL was supplied. The result is set either way and
        // echoes the selected-option extra of the launching Intent back to the caller. The
        // activity is not finished here; closeWebView does that.
        if (adFeedbackUrl != null) {
            AdEngine.INSTANCE.sendFeedback(new AdFeedbackTransaction(adFeedbackUrl, adFeedbackTransaction));
        }
        Intent returnIntent = new Intent();
        returnIntent.putExtra("ad_feedback_selected_option", getIntent().getStringExtra("ad_feedback_selected_option"));
        setResult(RESULT_OK, returnIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Util.isConnectedToNetwork(this)) {
            AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Reloads pageUrl only if onStop blanked the page, and clears the flag first so a later
        // start without a stop does not reload.
        if (blankedOnStop && webView != null) {
            blankedOnStop = false;
            webView.loadUrl(pageUrl);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Loading about:blank unloads the page while the activity is not visible; the flag lets
        // onStart restore it.
        webView.loadUrl("about:blank");
        blankedOnStop = true;
    }

}
