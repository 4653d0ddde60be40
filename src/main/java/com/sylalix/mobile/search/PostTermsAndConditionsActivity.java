/*
 * Shows the posting terms and conditions in a fullscreen WebView window that is 90% of the screen
 * wide. The user leaves the screen only by tapping the agree area. When a push notification opens
 * the screen, onCreate first cancels that notification, logs the click, marks it as seen and
 * tracks the launch. It then builds the layout and loads either the cached terms HTML or a bundled
 * asset page. The notificationId read in onCreate is later used by the agree handler. A non-zero
 * value there opens HomeActivity on the "vibe.tab" tab. Back presses only step back through the
 * WebView's history.
 */
package com.sylalix.mobile.search;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.moengage.pushbase.MoEPushHelper;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.community.util.LabelCache;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.profile.user.TandC;
import com.sylalix.mobile.pushnotifications.PushNotification;
import com.sylalix.mobile.pushnotifications.moengage.MoEngageAdapter;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.Locale;

public class PostTermsAndConditionsActivity extends BaseAppCompatActivity {

    /**
     * Returned by getPageName and passed to HomeActivity as the "origin_previous" extra.
     */
    public static final String PAGE_NAME = "terms_and_conditions";
    private static final String SCREEN_NAME = PostTermsAndConditionsActivity.class.getSimpleName();

    private WebView webView;
    private PushNotification pushNotification;
    /**
     * Stays 0 unless the launching intent carried "notification.id". Both the notification
     * handling in onCreate and the agree handler treat 0 as "not opened from a notification".
     */
    private long notificationId;
    private String notificationFrom;

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Builds a Locale from the app's own localization setting, makes it the JVM default and
        // applies it as an override configuration before the base context is attached. This makes
        // the screen's resources resolve in the app-chosen language rather than the device's.
        String localeString = Util.getLocalizationString();
        Locale locale = new Locale(localeString);
        Locale.setDefault(locale);

        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(locale);
        applyOverrideConfiguration(config);
        super.attachBaseContext(newBase);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView to take effect. A night-mode value of 0
        // selects the day theme, and any other value selects the night theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        }else {
            setTheme(R.style.AppMainThemeNight);
        }
        // Window features must be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar. Together with the width set below, this makes the window look like
        // a centered dialog.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if(getIntent() != null) {
            // Each extra falls back to its default when absent: 0 for the id and null for the
            // other two.
            notificationId = getIntent().getLongExtra("notification.id",0L);
            pushNotification =(PushNotification) getIntent().getSerializableExtra("notification.obj");
            notificationFrom = getIntent().getStringExtra("notification_from");
            // The whole notification block runs only for a non-zero id, so a normal launch skips
            // all notification bookkeeping.
            if(notificationId != 0){
                cancelNotification(notificationId);
                if(pushNotification != null){
                    // Click analytics are logged only when the serialized PushNotification object
                    // is present. "notification_source" is added only if the sender named one.
                    Bundle testBundle = AnalyticsUtil.getNotificationBundle(pushNotification, this);
                    if(!TextUtils.isEmpty(notificationFrom)) {
                        testBundle.putString("notification_source", notificationFrom);
                    }
                    AnalyticsHelper.getInstance().logEvent("trk_notification_click", testBundle);
                    // Any exception from the MoEngage click logging is printed and ignored, so a
                    // failure there cannot stop the screen from being built.
                    try{
                        MoEPushHelper.getInstance().logNotificationClick(this, getIntent());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // The stored notification is marked seen, and the launch is tracked, whether or
                // not the notification object was present.
                PreferencesDB.getInstance().updateNotifIsseen(notificationId);
                try{
                    MoEngageAdapter.getInstance().trackMoEEvent(notificationId);
                }catch (Exception e){
                    e.printStackTrace();
                }
                Utils.trackNotificationAppLaunch(Long.valueOf(notificationId));
            }
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The window is 90% of the screen width, truncated to an int. For example, 1080 px gives
        // 972 px.
        int width =(int) (dm.widthPixels * 0.9);

        setContentView(R.layout.terms_conditions_layout);
        // The dialog height follows its content.
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With this off, and with back handled in onKeyDown and onBackPressed, tapping the agree
        // area is the only way this code closes the screen.
        this.setFinishOnTouchOutside(false);
        RelativeLayout agreeLayout = (RelativeLayout) findViewById(R.id.agree_layout);

        webView = (WebView) findViewById(R.id.webView);
        final ProgressBar progressBarView = (ProgressBar) findViewById(R.id.progressBar);

        webView.requestFocus();

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        settings.setDomStorageEnabled(true);
        // Uses a hardware layer on KitKat and later, and a software layer on older versions.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webView.setScrollbarFadingEnabled(true);

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The spinner is visible while progress is below 100 and hidden once progress
                // reaches exactly 100.
                if (progress < 100) {
                    progressBarView.setVisibility(View.VISIBLE);
                }
                if (progress == 100) {
                    progressBarView.setVisibility(View.GONE);
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            // The spinner is hidden again when the page finishes and on a load error, so it does
            // not stay on screen after a failed load.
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

            // open non-http schemes with an external app
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url != null && !url.startsWith("http")) {
                        view.getContext().startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    } else {
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            // same handling for android 5.0 and above
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                try {
                    String url = request.getUrl().toString();
                    if (url != null && !url.startsWith("http")) {
                        view.getContext().startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    } else {
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        // Terms HTML from LabelCache is used when it is non-empty and is loaded with a null base
        // URL. Otherwise the bundled asset page is shown.
        TandC tandC = LabelCache.getInstance().getTermsandConditions();
        if (tandC != null && !(TextUtils.isEmpty(tandC.getText()))) {
            webView.loadDataWithBaseURL(null, tandC.getText(), "text/html", "UTF-8", null);
        } else {
            webView.loadUrl("file:///android_asset/pv_postingterms.html");
        }
        agreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every agree tap increments the terms counter, whatever path follows.
                AppMetrics.getInstance().incrementTermsConditionsCount();
                Bundle bundle = new Bundle();
                // The app opens HomeActivity only when the screen came from a notification and
                // Util.isWebViewInstalled returns true. The intent is flagged to clear the
                // activities above HomeActivity and selects the "vibe.tab" tab. In that case
                // notif_uid is added to the analytics bundle. Otherwise the bundle stays empty and
                // the screen simply closes.
                if(notificationId != 0 && Util.isWebViewInstalled(PostTermsAndConditionsActivity.this)) {
                    Intent in = new Intent(PostTermsAndConditionsActivity.this, HomeActivity.class);
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    in.putExtra("tab.selection", "vibe.tab");
                    in.putExtra("origin_previous", getPageName());
                    setResult(RESULT_OK, in);
                    startActivity(in);
                    bundle.putString("notif_uid", String.valueOf(notificationId));
                }
                // The agree event is logged on both paths before finish() closes the screen.
                AnalyticsHelper.getInstance().logEvent("trk_terms_and_conditions", bundle);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // handle back buttn to revert webview content
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key-down is always consumed. It steps the WebView back when the WebView has
        // history and does nothing otherwise, so the activity is never closed from here.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if(webView != null){
                if(webView.canGoBack()){
                    webView.goBack();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any exception thrown while a touch is dispatched to the views is caught and printed
        // instead of crashing the screen.
        try{
            super.dispatchTouchEvent(ev);
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    private void cancelNotification(long notificationId) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The cast keeps only the low 32 bits of the id. For example, 5L becomes 5, which must
        // match the int id the notification was posted with.
        int id = (int)notificationId;
        try {
            notificationManager.cancel(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty, so the system back action never finishes this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
