/*
 * Shows one web page in a WebView created at runtime, inside a themed screen with a title bar and
 * a progress bar. onCreate first handles launches from a notification: it cancels the
 * notification, logs click analytics and marks the notification seen. It then reads the title,
 * link and other extras and calls loadUrl, which builds the WebView, attaches it and starts the
 * load. The WebView client passes non-http links to other apps and hides the progress bar when a
 * page finishes or fails. The lifecycle methods pause, resume and destroy the WebView, onResume
 * logs a screen view, and back navigation reopens the home screen after a notification or
 * splash-ad launch.
 */
package com.sylalix.mobile.detailed;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.moengage.pushbase.MoEPushHelper;
import com.sylalix.mobile.BaseActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.pushnotifications.PushNotification;
import com.sylalix.mobile.pushnotifications.moengage.MoEngageAdapter;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.Locale;

public class WebViewActivity extends BaseActivity {
    /**
     * Created only by loadUrl, and only when a url is present; otherwise it stays null, which is
     * why every lifecycle method checks it first.
     */
    WebView webView;

    @BindView(R.id.webview_container)
    LinearLayout webViewContainer;
    @BindView(R.id.progressbar)
    ProgressBar progressBarView;
    @BindView(R.id.title)
    TextView toolbarTitleView;

    /**
     * Filled from the boolean extra "type". The same key is also read as a string into the type
     * field, so when the key holds a string this stays false.
     */
    private boolean headerTitle = false;
    private String mTitle,mobileNumber;
    private String url;
    private PreferencesDB preferencesDB;
    private PushNotification pushNotification;
    /**
     * Zero means the screen was not opened from a notification, and both onCreate and
     * onBackPressed rely on that.
     */
    private long notificationId;
    private String type;
    private String sourcePage, notificationFrom;
    private String contentTitle, contentText;
    private static final String SCREEN_NAME = WebViewActivity.class.getSimpleName();
    public static final String PAGE_NAME = "web_detail";

    @Override
    protected void attachBaseContext(Context newBase) {
            // Applies the app's chosen locale before super.attachBaseContext, because an override
            // configuration is only accepted before the activity's resources are created.
            // Locale.setDefault also changes the process-wide default locale.
            String locale = Util.getLocalizationString();

            Locale myLocale = new Locale(locale);
            Locale.setDefault(myLocale);
            Configuration configuration = AppContext.getInstance().getResources().getConfiguration();
            configuration.setLocale(myLocale);
            applyOverrideConfiguration(configuration);
    
        super.attachBaseContext(newBase);
    }


    private void cancelNotification(long notificationId) {
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);
        // The narrowing cast keeps the low 32 bits, so an id of 5L cancels notification 5. If the
        // system call throws, the error is only printed.
        int id = (int) notificationId;
        try {
            mNotificationManager.cancel(id);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void launch(Context context, Intent intent)
    {
        // The context must be an Activity, or the cast throws. If the system WebView package is
        // not installed or is disabled, nothing starts; only a non-fatal error is recorded.
        if(Util.appInstalledOrNot("com.google.android.webview", (Activity) context)) {
            context.startActivity(intent);
        } else {
            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("com.google.android.webview is not installed/disabled by the user"));
        }
    }


    @OnClick(R.id.back_btn)
    public void backButtonView() {
        onBackPressed();
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if("menu".equalsIgnoreCase(getPageName())) {
            setResult(RESULT_OK, getIntent());
        }
        // After a launch from a notification or a splash ad there may be no screen behind this
        // one. So it opens HomeActivity on the vibe tab, and CLEAR_TOP brings back an existing
        // home instance instead of stacking a new one.
        if(notificationId != 0 || "splash_ad_launch".equalsIgnoreCase(sourcePage)) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("tab.selection", "vibe.tab");
            intent.putExtra("origin_previous", getPageName());
            setResult(RESULT_OK, intent);
            startActivity(intent);
        }
        finish();
        // The custom exit animation is skipped on notch devices, which then use the default
        // transition.
        if (!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is chosen before setContentView, so the inflated views use either the day or
        // the night style.
        if(CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_webview);
        // Binding must happen before toolbarTitleView, webViewContainer or progressBarView are
        // used below.
        ButterKnife.bind(this);

        preferencesDB = PreferencesDB.getInstance();

        if (getIntent() != null) {
            notificationId = getIntent().getLongExtra("notification.id", 0);
            pushNotification = (PushNotification) getIntent().getSerializableExtra("notification.obj");
            notificationFrom = getIntent().getStringExtra("notification_from");
            // Runs only for notification launches. Failures in the push SDK calls are printed and
            // swallowed so the screen still opens.
            if(notificationId != 0) {
                cancelNotification(notificationId);
                if(pushNotification != null) {
                    Bundle bundle = AnalyticsUtil.getNotificationBundle(pushNotification, this);
                    if(!TextUtils.isEmpty(notificationFrom)) {
                        bundle.putString("notification_source", notificationFrom);
                    }
                    AnalyticsHelper.getInstance().logEvent("trk_notification_click", bundle);
                    try {
                        MoEPushHelper.getInstance().logNotificationClick(this, getIntent());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                preferencesDB.updateNotifIsseen(notificationId);
                try {
                    MoEngageAdapter.getInstance().trackMoEEvent(notificationId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Utils.trackNotificationAppLaunch(notificationId);
            }
        }

        if(getIntent() != null && getIntent().getExtras()!=null){
            Bundle bundle = getIntent().getExtras();
            mTitle = bundle.getString("key.title");
            url = bundle.getString("link");
            headerTitle = getIntent().getBooleanExtra("type",false);
            mobileNumber = getIntent().getStringExtra("mobile.number");
            contentTitle = getIntent().getStringExtra("content.title");
            contentText = getIntent().getStringExtra("content.text");
            sourcePage = getIntent().getStringExtra("source.page");
            type = getIntent().getStringExtra("type");
        }
        if(headerTitle) {
            // A boolean "type" extra of true switches the title to a smaller, 13-unit regular
            // font.
            toolbarTitleView.setTextSize(13);
            toolbarTitleView.setTypeface(TypefaceUtils.getFontRegular(this, "2"));
        }
        // An empty or missing title falls back to a fixed app name.
        toolbarTitleView.setText(!TextUtils.isEmpty(mTitle)?mTitle:"PublicVibe");
        loadUrl();
    }

    private void loadUrl() {
        // With no link, no WebView is created, and the screen shows only the title bar.
        if(url == null || url.isEmpty()) {
            return;
        }
        webView = new WebView(this);
        webView.requestFocus();
        // JavaScript, pop-up windows, multiple windows and DOM storage are enabled so that
        // scripted pages can run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(true);
        // Hardware layers are used from KitKat on; older versions fall back to software rendering.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets https pages load http sub-resources; before Lollipop this setting does not
            // exist.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(final WebView view, int newProgress) {
                // Update the progress bar with page loading progress
                if (newProgress < 100) {
                    progressBarView.setVisibility(View.VISIBLE);
                }

                if (newProgress == 100) {
                    // Page loading finished
                    progressBarView.setVisibility(View.GONE);
                }
            }
        });


        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }



            @Override
            public void onPageFinished(WebView view, String url) {
                // The null check guards against callbacks that arrive after the bound views were
                // cleared.
                if(progressBarView!=null) {
                    progressBarView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if(progressBarView!=null) {
                    progressBarView.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Links with schemes such as "tel:" or "mailto:" go to an external app, and
                    // returning true stops the WebView from loading them. Both "http" and "https"
                    // links stay inside. If no app can handle the link, the exception is caught
                    // and false lets the WebView try to load it.
                    if (url != null && !url.startsWith("http")) {
                        view.getContext().startActivity(
                                new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(url)));
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                try {
                    String url = request.getUrl().toString();
                    if (url != null && !url.startsWith("http")) {
                        view.getContext().startActivity(
                                new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(url)));
                        return true;
                    }
                    return false;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        });

        // The WebView is added to the layout before the load starts, and the progress bar is shown
        // at once, before the first progress callback.
        webViewContainer.addView(webView);
        // The address actually loaded is derived from the link and the mobile number extra, not
        // the raw link.
        webView.loadUrl(Utils.deriveWebviewUrl(url, mobileNumber));
        progressBarView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {

        // Loads a blank page to stop any running content, then pauses and destroys the WebView.
        // The container is also cleared so the layout keeps no reference to it.
        if(webView!=null) {
            webView.clearHistory();
            webView.loadUrl("about:blank");
            webView.onPause();
            webView.removeAllViews();
            webView.destroyDrawingCache();
            webView.destroy();
            webView = null;
        }
        if(webViewContainer!=null)
            webViewContainer.removeAllViews();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if(webView!=null) {
            webView.onPause();
            // pauseTimers pauses JavaScript and layout timers for every WebView in the process, so
            // onResume must call resumeTimers.
            webView.pauseTimers();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Builds the analytics screen name; for example, a link part of "terms" gives
        // "web_detail_terms". Because this runs on every resume, each return to the screen logs a
        // new view.
        String linkPart = Util.getLinkPart(url);
        String screenNamew = "web_detail";
        if(!TextUtils.isEmpty(linkPart)){
            screenNamew += "_" + linkPart;
        }
        if(webView!=null) {
            webView.resumeTimers();
            webView.onResume();
        }
        Bundle bundle = new Bundle();
        bundle.putString("dim1", mTitle);
        bundle.putString("dim2", url);
        bundle.putString("origin", sourcePage);
        bundle.putString("type", type);
        AnalyticsHelper.getInstance()
                .logScreenView(Utils.getScreenName(screenNamew,contentTitle,contentText,null,null), bundle);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
