/*
 * Resolves an in-app link in two stages. First, handleDeeplink stores the caller's state in fields
 * and sends the link to a server lookup through ResponseHandler, which is asked to parse the reply
 * as a RedirectionActivity. The handler is its own listener, so onResponse or onErrorResponse
 * calls navigate. navigate then builds a Navigator from the resolved target and the stored state.
 * An error reply still navigates, using a fallback target built with "other".
 */
package com.sylalix.mobile.recoservice.util;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.VolleyError;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.pushnotifications.PushNotification;
import com.sylalix.mobile.utils.RedirectionActivity;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.NameValuePair;

/**
 * Process-wide singleton that resolves publicvibe: and sylalix: links through a server lookup,
 * then opens the resolved screen. One instance is shared, so each handleDeeplink call overwrites
 * the previous call's state. A late response navigates with whatever the latest call stored.
 */
public class InAppDeeplinkHandler implements ResponseHandler.ResponseHandlerListener {

    /**
     * Strong reference to the latest Activity given to getInstance or setContext. navigate reads
     * it when the reply arrives, so it may be a different Activity from the one that started the
     * lookup.
     */
    private Activity context;
    /**
     * Rebuilt from context each time navigate runs.
     */
    private WeakReference<Activity> activityWeakReference;
    private String pageName;
    private Bundle payload;
    private PushNotification notificationObj;
    private long notificationId;
    private String notificationFrom;
    private String sourceClick;
    private String originPrevious;

    /**
     * Created lazily by the first getInstance call and never reset.
     */
    private static InAppDeeplinkHandler mInstance;

    public static InAppDeeplinkHandler getInstance(Activity context) {
        if (mInstance == null) {
            mInstance = new InAppDeeplinkHandler();
        }
        // A null context leaves the stored Activity unchanged, so getInstance(null) returns the
        // handler still bound to the last Activity.
        if (context != null) mInstance.setContext(context);
        return mInstance;
    }

    /**
     * Uses the reply as the target when it is a RedirectionActivity; otherwise it falls back to
     * "other". The title is taken from the reply, or from the "title" entry of its params when
     * empty. For example, params yielding utm_campaign=x and utm_medium=y log trk_deep_link with
     * dim1=x, dim2=y, dim3 null and origin set to pageName.
     */
    private void navigate(Object responeObj) {

        activityWeakReference = new WeakReference<>(context);
        Activity activity = activityWeakReference.get();
        // When no Activity is stored, the reply is dropped and nothing opens.
        if (activity == null) return;
        RedirectionActivity redirectionActivity;
        if (responeObj == null) {
            redirectionActivity = new RedirectionActivity("other");
        } else if (responeObj instanceof RedirectionActivity) {
            redirectionActivity = (RedirectionActivity) responeObj;
        } else {
            redirectionActivity = new RedirectionActivity("other");
        }


        String title = redirectionActivity.getActivityTitle();

        if (!TextUtils.isEmpty(redirectionActivity.getActivityParams())) {

            Map<String, String> mapData = Utils.stringToParams(redirectionActivity.getActivityParams());

            if (TextUtils.isEmpty(title)) title = mapData.get("title");
            if (mapData != null && mapData.size() > 0) {
                // The analytics event fires only when a campaign value is present; medium and
                // source may go into the bundle as null.
                if (mapData.get("utm_campaign") != null) {
                    Bundle eventBundle = new Bundle();
                    eventBundle.putString("dim1", mapData.get("utm_campaign"));
                    eventBundle.putString("dim2", mapData.get("utm_medium"));
                    eventBundle.putString("dim3", mapData.get("utm_source"));
                    eventBundle.putString("origin", pageName);
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("trk_deep_link"), eventBundle);
                }
            }
        }

        // Passes both the resolved target and the stored caller state. After the four-argument
        // handleDeeplink, the notification id is 0 and the other notification fields are null.
        Navigator navigator = new Navigator(activity,
                redirectionActivity.getActivityName(),
                title,
                redirectionActivity.getActivityParams(),
                redirectionActivity.getWebUrl(),
                pageName, notificationId, notificationObj, payload, notificationFrom, sourceClick, originPrevious);
        navigator.navigate();

    }


    /**
     * Wraps the raw link as the "url" query parameter of the lookup endpoint, with type 1 and this
     * handler as listener, so the reply returns through onResponse or onErrorResponse. Any
     * exception while building or sending the request is printed and swallowed, and then no
     * navigation follows.
     */
    private void processDeepLinkUrl(String url) {
        try {
            List<NameValuePair> urlParameters = new ArrayList<>();
            urlParameters.add(Util.getNameValuePair("url", url));
            String deeplinkUrl = Util.buildUrl("https://api.newsapp.example/pvrest-2/restapi/utils/activity?", urlParameters);
            ResponseHandler responseHandler = new ResponseHandler(AppContext.getInstance());
            responseHandler.setClazz(RedirectionActivity.class);
            responseHandler.setListener(this);
            responseHandler.setType(1);
            responseHandler.makeRequest(deeplinkUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Activity getContext() {
        return context;
    }

    /**
     * Only links starting with publicvibe: or sylalix: are resolved, in any letter case. Other
     * links are ignored silently. deeplink must not be null. The notification fields are cleared
     * so that no earlier notification state is passed on.
     */
    public void handleDeeplink(String deeplink, String pageName, String sourceClick, String originPrevious) {
        this.pageName = pageName;
        this.payload = null;
        this.notificationId = 0;
        this.notificationObj = null;
        this.notificationFrom = null;
        this.sourceClick = sourceClick;
        this.originPrevious = originPrevious;
        // Locale.ROOT keeps the lower-casing independent of the device language, so a prefix check
        // does not change with locale-specific case rules.
        if (deeplink.toLowerCase(Locale.ROOT).startsWith("publicvibe:") ||
                deeplink.toLowerCase(Locale.ROOT).startsWith("sylalix:")) processDeepLinkUrl(deeplink);
    }

    @Override
    public void onErrorResponse(VolleyError error, int type) {
        // Logs the error, then still navigates with the fallback "other" target instead of
        // stopping.
        Log.e("Error", String.valueOf(error));
        navigate(null);
    }

    @Override
    public void onResponse(Object responseObj, int type) {
        navigate(responseObj);
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    /**
     * Works like the four-argument overload, but also keeps the notification id, object, payload
     * bundle and source, so that Navigator receives them.
     */
    public void handleDeeplink(String deeplink, String pageName, long id, PushNotification pushNotification, Bundle bundle, String from, String sourceClick, String originPrevious) {
        this.pageName = pageName;
        this.payload = bundle;
        this.notificationId = id;
        this.notificationObj = pushNotification;
        this.notificationFrom = from;
        this.sourceClick = sourceClick;
        this.originPrevious = originPrevious;
        if (deeplink.toLowerCase(Locale.ROOT).startsWith("publicvibe:") ||
                deeplink.toLowerCase(Locale.ROOT).startsWith("sylalix:")) processDeepLinkUrl(deeplink);
    }
}
