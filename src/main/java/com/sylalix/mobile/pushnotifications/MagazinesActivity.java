/*
 * Shows the screen opened from a magazine push notification. onCreate reads the intent extras,
 * clears the system notification, logs click analytics when a notification id is present and marks
 * the notification seen. It then parses the JSON "extras" string into a PushNotification, which
 * sets the collapsing header's title, subtitle and overlay colour. For the "indirect_magazine"
 * type it also starts a network request. The DetailResponse callbacks close the loader, and on
 * success onResponse binds the returned buckets to a MagazineAdapterView.
 */
package com.sylalix.mobile.pushnotifications;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.moengage.pushbase.MoEPushHelper;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.detailed.BucketModel;
import com.sylalix.mobile.detailed.BucketResponse;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.labels.LabelsDBservice;
import com.sylalix.mobile.pagination.UrlTaker;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.pushnotifications.moengage.MoEngageAdapter;
import com.sylalix.mobile.spotdalog.LoaderDialog;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.volleyrequest.DetailResponse;

import java.util.List;
import java.util.Locale;

public class MagazinesActivity extends BaseAppCompatActivity implements DetailResponse.HandlerListener, UrlTaker {
    /**
     * Returned by getScreenName and used as the log tag in onBackPressed.
     */
    private String TAG = MagazinesActivity.class.getSimpleName();
    /**
     * Returned by getPageName, sent as the "origin_previous" extra when going back home, and used
     * to build the screen-view name in onResume.
     */
    public static final String PAGE_NAME = "notification_magazine_detail";
    private String sourcePage;
    private Toolbar toolbar;
    private ImageView banner;
    private View viewImageOverlay;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;
    private TextView subtitle;
    private String message;
    private PushNotification pushNotification;
    private String contentTitle;
    private String contentText;
    private LoaderDialog loaderdialog;
    private List<BucketModel> bucketModelList;
    private MagazineAdapterView magazineAdapter;
    private String[] white;
    private String[] black;
    /**
     * Query fragment built from the black and white post lists and appended to the request URL; it
     * stays empty unless a message is parsed.
     */
    private String blackWhiteParams="";
    private PreferencesDB preferencesDB;
    private String trackingpostId;
    private String trackingpostTitle;
    private String trackingpostType;
    /**
     * Read from the "notification.id" extra and 0 when that extra is absent. A nonzero value marks
     * a launch from a tapped notification and gates the cancel, the analytics and the redirect to
     * home on back.
     */
    private long notificationId;
    private String notificationFrom;
    private Bundle intentExtras;
    private int headerColor;
    private String trackingPostLanguageId;
    private AppContext appContext;
    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so the locale from Util.getLocalizationString becomes the default
        // and is applied as an override configuration before this activity inflates any resources.
        String languageToLoad = Util.getLocalizationString();
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(locale);
        applyOverrideConfiguration(config);
        super.attachBaseContext(base);
    }
    @Override
    public String getScreenName() {
        return TAG;
    }


    @Override
    public void onBackPressed() {
        try {
            // After a notification launch, HomeActivity is started with NEW_TASK | CLEAR_TASK and
            // the "vibe.tab" selection. Closing this screen then leaves home as the task's only
            // screen.
            if(notificationId!=0) {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("tab.selection", "vibe.tab");
                intent.putExtra("origin_previous", getPageName());
                startActivity(intent);

            }
            finish();
            // The custom exit animation is skipped on notch devices.
            if(!Util.isNotchDevice(this)){
                overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
            }
            super.onBackPressed();
        }
        catch(Exception e){
            Log.e(TAG, "error");
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be chosen before setContentView so the layout inflates with it: night
        // mode 0 selects the day theme and any other value selects night.
        if(CountrySharedPreference.getInstance().getNightMode()==0) {
            this.setTheme(R.style.AppMainTheme);
            headerColor=0;
        }
        else {
            this.setTheme(R.style.AppMainThemeNight);
            headerColor=1;
        }
        setContentView(R.layout.magazine_notify);
        if(getIntent()!=null && getIntent().getExtras()!=null){
            // "NotifyId" is an int extra that defaults to 0 when absent. It is cancelled here,
            // separately from the long "notification.id" cancelled later.
            int id = getIntent().getExtras().getInt("NotifyId");
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(id);
            }
            if(getIntent().getStringExtra("content.title")!=null){
                contentTitle=getIntent().getStringExtra("content.title");
            }
            if(getIntent().getStringExtra("content.text")!=null){
                contentText=getIntent().getStringExtra("content.text");
            }
            if(getIntent().getStringExtra("source.page")!=null){
                sourcePage=getIntent().getStringExtra("source.page");
            }
            if(getIntent().getSerializableExtra("notification.obj")!=null){
                pushNotification=(PushNotification)getIntent().getSerializableExtra("notification.obj");
            }

            if(getIntent().getStringExtra("notification_from")!=null){
                notificationFrom=getIntent().getStringExtra("notification_from");
            }
        }
        // The labels service is started at most once per process: the AppContext flag is set right
        // after the start call, not when the service finishes.
        if(!AppContext.getInstance().isLabelsFetched()) {
            Intent intent = new Intent(this, LabelsDBservice.class);
            Util.startService(this, intent);
            AppContext.getInstance().setLabelsFetched(true);
        }
        appContext = AppContext.getInstance();
        toolbar = findViewById(R.id.toolbar);
        banner=findViewById(R.id.banner);
        viewImageOverlay=findViewById(R.id.imageoverlay);
        collapsingToolbarLayout = findViewById(R.id.collapse_toolbar);
        recyclerView  = (RecyclerView) findViewById(R.id.recyclerView);
        layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        subtitle=findViewById(R.id.subtitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_light);
        preferencesDB=PreferencesDB.getInstance();
        // This second pass reads "content.title" and "content.text" without null checks, so an
        // absent extra resets them to null after the guarded reads above.
        if(getIntent()!=null && getIntent().getExtras()!=null) {
            intentExtras = getIntent().getExtras();
            if (intentExtras.getString("extras") != null) {
                message = intentExtras.getString("extras");
            }
            notificationId=getIntent().getLongExtra("notification.id",0);
            contentTitle=getIntent().getStringExtra("content.title");
            contentText=getIntent().getStringExtra("content.text");
            if(notificationId!=0){
                cancelNotification(notificationId);
                // Click analytics need the serialized "notification.obj". The
                // "notification_source" key is added only when "notification_from" is non-empty.
                // MoEngage calls are wrapped so an SDK exception cannot abort onCreate.
                if(null!=pushNotification) {
                    Bundle bundle = AnalyticsUtil.getNotificationBundle(pushNotification, this);
                    if( ! TextUtils.isEmpty(notificationFrom)){
                        bundle.putString("notification_source",notificationFrom);
                    }
                    AnalyticsHelper.getInstance().logEvent("trk_notification_click", bundle);
                    try {
                        MoEPushHelper.getInstance().logNotificationClick(this, this.getIntent());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A new PreferencesDB instance, separate from the singleton stored in the
                // preferencesDB field.
                PreferencesDB preferencesDB=new PreferencesDB();
                preferencesDB.updateNotifIsseen(notificationId);
                try {
                    MoEngageAdapter.getInstance().trackMoEEvent(notificationId);//tracking MoEngage
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Utils.trackNotificationAppLaunch(notificationId);
            }
            String imageUrl=intentExtras.getString("imageUrl");
            // The banner loads only when an "imageUrl" extra exists and Glide accepts this
            // context; the placeholder shows while loading and on error.
            if(imageUrl!=null && Utils.isValidContextForGlide(this)) {
                Glide.with(this).load(imageUrl).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(banner);
            }
        }
        // Runs whether or not extras were present, then refreshes the notification badge from the
        // stored seen count.
        preferencesDB.updateNotifIsseen(notificationId);
        Utils.updateNotificationCount(preferencesDB.getIsSeenCount());
        if(message!=null) {
            // This local PushNotification, parsed from the "extras" JSON, shadows the field read
            // from "notification.obj". An empty language falls back to the user's stored language
            // id.
            PushNotification pushNotification=new Gson().fromJson(message,PushNotification.class);
            String magazineType=pushNotification.getIndirectMessage().getMagazineType();
            white = pushNotification.getIndirectMessage().getWhiteListPost();
            black = pushNotification.getIndirectMessage().getBlackListPost();
            blackWhiteParams= Util.getblackWhitelist(black,white);
            trackingpostId=pushNotification.getIndirectMessage().getPostId();
            if(TextUtils.isEmpty(pushNotification.getLanguage())){
                trackingPostLanguageId=String.valueOf(CountrySharedPreference.getInstance().getLanguageId());
            }
            else{
                trackingPostLanguageId=pushNotification.getLanguage();
            }
            trackingpostTitle=pushNotification.getContentTitle();
            trackingpostType=pushNotification.getType();
            collapsingToolbarLayout.setTitle(pushNotification.getContentTitle());
            collapsingToolbarLayout.setExpandedTitleGravity(Gravity.CENTER);
            collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.white));
            collapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(this, R.color.white));
            subtitle.setText(pushNotification.getContentText());
            // Only "morning", "afternoon" and "evening" set an overlay colour; any other type
            // keeps the layout's background.
            if(magazineType.equals("morning")){
                viewImageOverlay.setBackgroundColor(getResources().getColor(R.color.morning));
            }
            else if(magazineType.equals("afternoon")){
                viewImageOverlay.setBackgroundColor(getResources().getColor(R.color.afternoon));
            }
            else if(magazineType.equals("evening")){
                viewImageOverlay.setBackgroundColor(getResources().getColor(R.color.evening));
            }


            // Only this type triggers a fetch. The tracking fields are set again here, and
            // trackingpostType becomes the magazine type rather than the notification type, so the
            // adapter receives the magazine type.
            if (pushNotification.getType().equals("indirect_magazine")) {
                String magazinetype=pushNotification.getIndirectMessage().getMagazineType();
                trackingpostId=pushNotification.getIndirectMessage().getPostId();
                if(TextUtils.isEmpty(pushNotification.getLanguage())){
                    trackingPostLanguageId=String.valueOf(CountrySharedPreference.getInstance().getLanguageId());
                }
                else{
                    trackingPostLanguageId=pushNotification.getLanguage();
                }
                trackingpostTitle=pushNotification.getContentTitle();
                trackingpostType=pushNotification.getIndirectMessage().getMagazineType();
                if (Util.isConnectedToNetwork(this)) {
                    // The loader comes from a lazily fetched singleton and is shown only when it
                    // is not already visible, so it is never stacked.
                    if(loaderdialog==null)
                        loaderdialog = LoaderDialog.getInstance();
                    if(!loaderdialog.isShowing()){
                        loaderdialog.showLoading(this);
                    }
                    // The end date is the time stored for this notification id, converted to UTC.
                    // For example, type "morning" yields a path ending in "/magazine/morning",
                    // followed by the default params, userid, enddt and the black/white list
                    // fragment.
                    String timeInUTC = Utils.currentTimeInUtc(preferencesDB.getTime(notificationId));
                    String params = Util.getDefaultParamsOld();
                    String url = "https://api.magazine-service.example/pvrest-2/restapi/posts/magazine/" + magazinetype + "?" + params + "&userid=" + AppContext.getCurrentUserId() + "&enddt=" +timeInUTC+"&"+blackWhiteParams;
                    DetailResponse detailResponse = new DetailResponse();
                    detailResponse.setaClass(BucketResponse.class);
                    detailResponse.setHandlerListener(this);
                    // Request type 3 is passed through to onResponse, which does not branch on it.
                    detailResponse.setType(3);
                    detailResponse.makeServerRequest(url);
                } else {
                    showToastMessage(getResources().getString(R.string.pushnotif_nonetwork));
                }


            }

        }

    }
/**
 * The id is cast to int, so only its low 32 bits reach the NotificationManager. For example,
 * 4294967297 cancels id 1. A failure is printed and ignored.
 */
private void cancelNotification(long notificationId){
    NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
    try {
        notificationManager.cancel((int) notificationId);
    } catch (Exception e) {
        e.printStackTrace();
    }
}

    private void showToastMessage( String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public String setNextBatch(String s, String s1) {
        return null;
    }

    /**
     * The loader is closed without any message to the user; exceptions while closing it are
     * ignored.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        try {
            if(loaderdialog!=null)
                loaderdialog.dismissLoader();
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up arrow goes through onBackPressed, so it shares the redirect to home after
        // a notification launch.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }


        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResponse(Object response, int requestType) {
        try {
            if (null != loaderdialog) {
                loaderdialog.dismissLoader();
            }
            BucketResponse bucketResponse = (BucketResponse) response;
            bucketModelList = bucketResponse.getBuckets();
            magazineAdapter=new MagazineAdapterView(this,bucketModelList,trackingpostType);
            recyclerView.setAdapter(magazineAdapter);
        }
        catch (Exception e){
            showToastMessage(getResources().getString(R.string.no_network));}
    }
    @Override
    protected void onResume(){
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString("origin", sourcePage);
        AnalyticsHelper.getInstance().logScreenView(Utils.getScreenName(PAGE_NAME,contentTitle,contentText,null,null),bundle);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
