/*
 * Resolves an incoming link into an in-app destination and then closes itself. onCreate takes the
 * link from the intent data string or the "data" extra. A link that doesn't start with "http" goes
 * through the Facebook App Links checks, and any other link goes through Firebase Dynamic Links.
 * Both routes call process unless an exception is thrown first. process posts the link to the
 * activity-details endpoint and passes the returned RedirectionActivity, or null, to navigate.
 * navigate sends users without a saved community location to the initial screens, and otherwise
 * records referrer data and hands off to Navigator before finishing.
 */
package com.sylalix.mobile.other;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bolts.AppLinks;

import com.facebook.applinks.AppLinkData;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Actions;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.sylalix.mobile.BaseActivity;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.analytics.NetworkExceptionLogger;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.DetailedDBProvider;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.languages.InitialsScreensActivity;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.network.retrofit.PvRetrofitApi;
import com.sylalix.mobile.network.retrofit.PvRetrofitCallback;
import com.sylalix.mobile.network.retrofit.PvRetrofitClient;
import com.sylalix.mobile.preferences.EventsSharedPreference;
import com.sylalix.mobile.utils.RedirectionActivity;
import com.sylalix.mobile.utils.Referrer;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.wakeuppartnerapp.WakeupPartnerAppHelper;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class DeepLinkActivity extends BaseActivity {
    /**
     * Also returned as both the screen name and the page name.
     */
    private static final String TAG = DeepLinkActivity.class.getSimpleName();

    /**
     * Filled by indexRecentPosts from the matched post and read by getRecentPostsAction as the
     * view action's name.
     */
    String newsTitle;
    /**
     * Holds the value of the last query parameter seen while indexRecentPosts iterates the link's
     * parameters.
     */
    String postId;

    /**
     * Builds a view action only when both newsTitle and the intent's data string are non-empty,
     * and returns null otherwise, so callers must check. Before indexRecentPosts has set
     * newsTitle, this always yields null.
     */
    private Action getRecentPostsAction() {
        if (!TextUtils.isEmpty(newsTitle) && !TextUtils.isEmpty(this.getIntent().getDataString())) {
            return Actions.newView(newsTitle, this.getIntent().getDataString());
        }
        return null;
    }

    /**
     * Finds the post named by the current link among the recently viewed posts and submits its
     * title and post URL to Firebase App Indexing.
     */
    private void indexRecentPosts() {
        List<Object> posts = getAllPosts();
        if (!CollectionUtils.isEmpty(posts)) {
            Map<String, String> params = Utils.getQueryParams(this.getIntent().getDataString());

            // Each parameter overwrites postId, so only the final entry survives: with params
            // {id=42}, postId becomes "42".
            for (Map.Entry<String, String> entry : params.entrySet()) {
                postId = entry.getValue();
            }
            // position starts at 0, so if no post id matches, the first post is indexed, and if
            // several match, the last match wins.
            int position = 0;
            for (int j = 0; j < posts.size(); j++) {
                // Every element must be a CommunityPost, or the cast throws a ClassCastException.
                if (((CommunityPost) (posts.get(j))).getPostId().equals(postId)) {
                    position = j;
                }
            }
            final CommunityPost post = (CommunityPost) (posts.get(position));
            newsTitle = post.getTitle();
            Indexable postToIndex = new Indexable.Builder()
                    .setName(post.getTitle())
                    .setUrl("https://app.localfeed.example/n/index.php?id=" + post.getPostId())
                    .build();
            // The update runs asynchronously. Success needs no action, and a failure is only
            // logged with the post title.
            Task<Void> task = FirebaseAppIndex.getInstance().update(postToIndex);
            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    // nothing to do once the post is indexed
                }
            });

            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception exception) {
                    Log.e(TAG, "App Indexing API: Failed for " + post.getTitle()  + exception.getMessage());
                }
            });
        }
    }

    /**
     * Splits the redirection's params on "&" and "=" and picks out the invitedby, utm_campaign,
     * utm_medium, utm_source and promoid values, ignoring case on keys. It then forwards them with
     * the member identity to Utils.pushReferrerData.
     */
    private void pushReferrerData(final RedirectionActivity deepLinkActivity) {
        if (deepLinkActivity == null)
            return;

        // Any exception thrown while parsing or pushing is caught and discarded, so referrer
        // tracking cannot stop navigation.
        try {
            String query = deepLinkActivity.getActivityParams();
            Referrer referrer = new Referrer();
            if (!TextUtils.isEmpty(query)) {
                for (String param : Arrays.asList(query.split("&"))) {
                    // Pieces that don't split into exactly two parts, such as "flag" or "a=b=c",
                    // are skipped.
                    String[] pair = param.split("=");
                    if (pair.length == 2) {
                        String key = pair[0];
                        String value = pair[1];
                        if ("invitedby".equalsIgnoreCase(key)) {
                            referrer.setReferrerId(value);
                        } else if ("utm_campaign".equalsIgnoreCase(key)) {
                            referrer.setUtmCampaign(value);
                        } else if ("utm_medium".equalsIgnoreCase(key)) {
                            referrer.setUtmMedium(value);
                        } else if ("utm_source".equalsIgnoreCase(key)) {
                            referrer.setUtmSource(value);
                        } else if ("promoid".equalsIgnoreCase(key)) {
                            referrer.setPromoId(value);
                        }
                    }
                }
            }

            // When no invitedby value was found, the referrer id defaults to "1".
            if (TextUtils.isEmpty(referrer.getReferrerId()))
                referrer.setReferrerId("1");


            Member member = UserSharedPref.getInstance().getMemberProfile();
            // Without a stored member profile or member id, "1" is sent for both the member id and
            // the device id.
            if (member == null || TextUtils.isEmpty(member.getId())) {
                Utils.pushReferrerData(referrer, "1", "1");
            } else {
                Utils.pushReferrerData(referrer, member.getId(), member.getDeviceId());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Opens the destination described by the redirection and finishes this activity. A null
     * argument is replaced by a RedirectionActivity built with "other", so every later getter has
     * an object to read.
     */
    private void navigate(RedirectionActivity deepLinkActivity) {
        if (deepLinkActivity == null) {
            deepLinkActivity = new RedirectionActivity("other");
        }

        String deepLinkActivityTitle = deepLinkActivity.getActivityTitle();
        String activityParams = deepLinkActivity.getActivityParams();
        boolean isDeepLinkInAppLinkClick = false;
        // The params string is parsed once here to supply a fallback title, the in-app-click flag
        // and the campaign analytics.
        if (!TextUtils.isEmpty(activityParams)) {
            Map<String, String> params = Utils.stringToParams(activityParams);
            if (TextUtils.isEmpty(deepLinkActivityTitle))
                deepLinkActivityTitle = params.get("title");

            if (params != null) {
                // Only the exact lowercase string "true" marks the link as an in-app click.
                isDeepLinkInAppLinkClick = "true".equals(params.get("is_in_app_link_click"));
            }


            // The tracking event is logged only when utm_campaign is present. Medium and source
            // are still added as dimensions even when they are null.
            if (params != null && params.size() > 0 && params.get("utm_campaign") != null) {
                Bundle bundle = new Bundle();
                bundle.putString("dim1", params.get("utm_campaign"));
                bundle.putString("dim2", params.get("utm_medium"));
                bundle.putString("dim3", params.get("utm_source"));
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("trk_deep_link"), bundle);
            }
        }


        CommunityLocation location = UserSharedPref.getInstance().getCommunityLocation();
        // With no stored location id, the redirection is handed to InitialsScreensActivity as an
        // extra rather than opened. On this path the referrer push and Navigator are skipped,
        // although the campaign event above has already been logged.
        if (location == null || TextUtils.isEmpty(location.getId())) {
            //deeplink landing before app open
            Intent initialIntent = new Intent(DeepLinkActivity.this, InitialsScreensActivity.class);
            if (deepLinkActivity != null) {
                initialIntent.putExtra("deep.link.activity", deepLinkActivity);
                initialIntent.putExtra("source_actual", "deep_link");
            }
            startActivity(initialIntent);
            finish();

            return;
        }

        // Referrer data is pushed only for users who already have a location.
        pushReferrerData(deepLinkActivity);

        //deeplink landing on home
        EventsSharedPreference.getInstance().setActualSource("deep_link");

        // eventSource stays "unknown" unless the in-app click flag was set.
        String eventSource = "unknown";
        if (isDeepLinkInAppLinkClick)
            eventSource = "inapp_deep_link";

        // Navigator receives the raw params string, not the parsed map. finish() follows so this
        // activity doesn't remain behind the destination.
        Navigator navigator = new Navigator(this, deepLinkActivity.getActivityName(), deepLinkActivityTitle, deepLinkActivity.getActivityParams(), deepLinkActivity.getWebUrl(), eventSource, null, null);
        navigator.navigate();
        finish();
    }



    /**
     * When the link is empty or there is no network, the server lookup is skipped and the default
     * "other" redirection is used.
     */
    private void process(String deepLink) {
        if (TextUtils.isEmpty(deepLink) || !Util.isConnectedToNetwork(this)) {
            navigate(null);
            return;
        }

        try {
            // The link is sent as the JSON body {"url": link}. The query string carries the
            // default params, and the API key is appended to it.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("url", deepLink);
            final String url = "https://api.localfeed.example/pvrest-2/restapi/utils/activitydetails?" + Util.getDefaultParamsOld();
            final String finalUrl = Util.appendApiKey(url);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

            PvRetrofitApi retrofitApi = PvRetrofitClient.INSTANCE.api();
            // When no API client is available, neither a request nor navigation happens from this
            // method.
            if (retrofitApi != null) {
                retrofitApi.deepLinkRequest(finalUrl, body).enqueue(new PvRetrofitCallback<RedirectionActivity>() {
                    @Override
                    public void onSuccess(RedirectionActivity redirectionActivity, int time) {
                        // A null response, and any exception thrown while navigating to a real
                        // response, both fall back to navigate(null). The exception is also
                        // reported with code -2.
                        try {
                            if (redirectionActivity != null)
                                navigate(redirectionActivity);
                            else {
                                navigate(null);
                            }
                        } catch (Exception ex) {
                            navigate(null);
                            NetworkExceptionLogger.INSTANCE.logException(finalUrl, -2, ex);
                        }
                    }

                    @Override
                    public void onFailure(java.lang.Throwable t) {
                        // A failed request falls back to the default redirection as well.
                        navigate(null);
                        if (t != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("message", t.getMessage());

                        }
                    }
                });
            }
        } catch (Exception e) {
            Log.e(TAG, "Unable to get deep link activity " + e);
        }
    }

    /**
     * First checks the intent itself for a Facebook App Links target URL. If there is none, it
     * asks the Facebook SDK for deferred app-link data asynchronously, using its target URI when
     * present and the original link string otherwise.
     */
    private void processFaceBookDeepLink(String deepLink) {
        try {
            //try facebook instant app
            Uri targetUrl = AppLinks.getTargetUrlFromInboundIntent(this, getIntent());

            if (targetUrl != null) {
                process(targetUrl.toString());
            } else {
                //try facebook deferred
                AppLinkData.fetchDeferredAppLinkData(this,
                        new AppLinkData.CompletionHandler() {
                            @Override
                            public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                                if (appLinkData != null && appLinkData.getTargetUri() != null) {
                                    Uri targetUri = appLinkData.getTargetUri();
                                    process(targetUri.toString());
                                } else {
                                    process(deepLink);
                                }
                            }
                        }
                );
            }

        } catch (Exception e) {
            // Any exception here is only logged, so this path then calls neither process nor
            // navigate.
            Log.wtf(TAG, "Found deep link, but unable to retrieve " + e);
        }
    }

    private void redirectToDynamicLink() {
        String deepLink = this.getIntent().getDataString();

        if (TextUtils.isEmpty(deepLink))
            deepLink = this.getIntent().getStringExtra("data");

        if (!TextUtils.isEmpty(deepLink) && !deepLink.startsWith("http")) { //try if it is facebook format
            processFaceBookDeepLink(deepLink);
            return;
        }


        processFirebaseDeepLink();
    }

    /**
     * Prefers the dynamic link from the Firebase result, then falls back to the raw intent data.
     * If neither exists, null goes to process, which treats it as an empty link. The listeners are
     * registered with this activity, so the Tasks API scopes them to its lifecycle.
     */
    private void processFirebaseDeepLink() {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // Get deep link from result (may be null if no link is found)
                        Uri deepLink = null;
                        if (pendingDynamicLinkData != null && pendingDynamicLinkData.getLink() != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                        } else {
                            Intent intent = getIntent();
                            Uri data = intent == null ? null : intent.getData();
                            if (data != null) {
                                deepLink = data;
                            }
                        }

                        String deepLinkStr = null;

                        if (deepLink != null)
                            deepLinkStr = deepLink.toString();

                        process(deepLinkStr);
                    }

                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // On failure the raw intent data is used directly, without a dynamic-link
                        // lookup.
                        Log.w(TAG, "getDynamicLink:onFailure", e);
                        Uri deepLink = null;
                        Intent intent = getIntent();
                        Uri data = intent == null ? null : intent.getData();
                        if (data != null) {
                            deepLink = data;
                        }

                        String deepLinkStr = null;
                        if (deepLink != null)
                            deepLinkStr = deepLink.toString();
                        process(deepLinkStr);


                    }
                });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Sets the app's localization language as the JVM default locale and as an override
        // configuration. This runs before any resources exist, because applyOverrideConfiguration
        // rejects calls after resources have been created.
        String language = Util.getLocalizationString();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(locale);

        applyOverrideConfiguration(config);

        super.attachBaseContext(newBase);
    }

    /**
     * Reads the recently viewed article data and keeps at most the first 100 entries, as a subList
     * view of the provider's list. A null or empty result is returned unchanged.
     */
    public List<Object> getAllPosts() {
        DetailedDBProvider detailedDBProvider = new DetailedDBProvider();
        List<Object> posts = detailedDBProvider.getRecentViewArticleData();
        if (!CollectionUtils.isEmpty(posts) && posts.size() > 100)
            posts = posts.subList(0, 100);
        return posts;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Link resolution mostly continues in asynchronous callbacks, so the partner wake-up below
        // can run before navigation happens.
        super.onCreate(savedInstanceState);
        redirectToDynamicLink();
        WakeupPartnerAppHelper.getInstance().wakeupPartnerApp(this, "Deeplink");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getPageName() {
        return TAG;
    }
}
