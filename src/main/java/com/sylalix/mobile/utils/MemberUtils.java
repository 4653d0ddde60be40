/*
 * Sends follow and unfollow requests for a community item to the member REST endpoint through
 * VolleyJsonObjectRequest, and on a non-null reply copies the change into both LabelCache and
 * LabelsDatabase. Each public entry point fires its request, stamps the current UTC time as
 * yyyyMMddHHmmss in AppMetrics, and logs a "trk_follow" analytics event whose type is "1" for a
 * follow and "0" for an unfollow. The local stores change only inside the response callbacks. A
 * failed request is only logged through Timber, so the local stores stay as they were.
 */
package com.sylalix.mobile.utils;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.model.FollowResponse;
import com.sylalix.mobile.community.util.LabelCache;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.cricket.cricketbean.CountResponse;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.preferences.CountrySharedPreference;

import java.util.Locale;

import org.json.JSONObject;

import timber.log.Timber;

public class MemberUtils {
    private static final String TAG = "MemberUtils";
    public static void follow(String targetId, CommunityTypeEnum communityType,
                              String name, String imageUrl,
                              String followTypeId, String eventName){
        // An empty or null follow type is sent as "1", so the body always carries a non-empty
        // followTypeId.
        if (TextUtils.isEmpty(followTypeId)) {
            followTypeId = "1";
        }
        // Locale.US keeps the %d values in ASCII digits whatever the device locale is, so the
        // query string stays parseable.
        String url = "https://api.newsapp.example/pvrest-2/restapi/member/" + AppContext.getMemberId() + "/follow" +
                String.format(Locale.US, "?language=%d&userid=%s&version=%d&devicetype=2&osversion=%d",
                        CountrySharedPreference.getInstance().getLanguageId(),
                        AppContext.getCurrentUserId(),
                        1509,
                        Build.VERSION.SDK_INT);
        // The API key is appended after the full query string is built, so it is added to the
        // finished URL.
        url = Util.appendApiKey(url);

        JSONObject jsonObject = getFollowObject(targetId, communityType, name, imageUrl, followTypeId);
        VolleyJsonObjectRequest volleyJsonObjectRequest = new VolleyJsonObjectRequest(Request.Method.POST, url,
                jsonObject,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject object) {
                        // Gson maps the raw reply into FollowResponse, and that same object is
                        // recorded in both local stores.
                        if (object != null) {
                            FollowResponse response = new Gson().fromJson(object.toString(), FollowResponse.class);
                            saveToLocal(response);
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Timber.e(error.getMessage());
                    }
                });
        volleyJsonObjectRequest.fireOneTime();
        // The timestamp is taken when the request is sent, not when it succeeds, so it is updated
        // even if the follow later fails.
        AppMetrics.getInstance().setLastFollowedTs(Util.toFormat(Util.getCurrentUTCDateTime(), "yyyyMMddHHmmss"));
        Timber.d("user follow request " + url);
        Bundle bundle = new Bundle();
        bundle.putString("id", targetId);
        // This value comes straight from LabelHelper without the fallback table in
        // getFollowObject, so it can be empty even when the request body carries a fallback id.
        bundle.putString("community_type_id", LabelHelper.getCommunityTypeIdForEnum(communityType));
        bundle.putString("type", "1");
        bundle.putString("origin", eventName);
        AnalyticsHelper.getInstance().logEvent("trk_follow", bundle);
    }

    /**
     * Any exception from the JSON puts is logged and the object is returned as built so far, so a
     * caller can get a body with only some of its keys.
     */
    private static JSONObject getFollowObject(String targetId, CommunityTypeEnum communityType,
                                              String name, String imageUrl, String followTypeId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("refIds", targetId);
            String id = LabelHelper.getCommunityTypeIdForEnum(communityType);
            // This fallback table is used only when LabelHelper has no id for the enum; for
            // example GENRE becomes "3". Other types keep what LabelHelper returned, and if that
            // is null JSONObject.put removes the key instead of sending it.
            if (TextUtils.isEmpty(id)) {
                if (communityType == CommunityTypeEnum.GENRE) {
                    id = "3";
                } else if (communityType == CommunityTypeEnum.CHANNEL) {
                    id = "4";
                } else if (communityType == CommunityTypeEnum.CURRENTAFFAIRS) {
                    id = "39";
                } else if (communityType == CommunityTypeEnum.JOBS) {
                    id = "27";
                } else if (communityType == CommunityTypeEnum.ISSUES) {
                    id = "29";
                } else if (communityType == CommunityTypeEnum.DYNAMICTAB) {
                    id = "40";
                } else if (communityType == CommunityTypeEnum.TOPIC) {
                    id = "14";
                } else if (communityType == CommunityTypeEnum.INDUSTRY) {
                    id = "16";
                } else if (communityType == CommunityTypeEnum.COMPANY) {
                    id = "17";
                } else if (communityType == CommunityTypeEnum.PRODUCT) {
                    id = "18";
                }
            }
            jsonObject.put("communityTypeId", id);
            jsonObject.put("memberId", AppContext.getMemberId());
            // The name and image URL are optional and are only sent when non-empty.
            if (!TextUtils.isEmpty(name)) {
                jsonObject.put("name", name);
            }
            if (!TextUtils.isEmpty(imageUrl)) {
                jsonObject.put("imageUrl", imageUrl);
            }
            jsonObject.put("anonymous", AppContext.getAnonymousStatus());
            jsonObject.put("notificationEnabled", true);
            jsonObject.put("followTypeId", followTypeId);
        } catch (Exception e) {
            Timber.e(e, "exception following the channel");
        }

        return jsonObject;
    }

    /**
     * The cache is keyed by the following id, the target id and the community type id, while the
     * database needs only the following id; both must be cleared or the two stores disagree.
     */
    public static void removeFromLocal(String followingId, String id, CommunityTypeEnum communityType){
        String communityTypeId = LabelHelper.getCommunityTypeIdForEnum(communityType);
        LabelCache.getInstance().removeFollowing(followingId, id, communityTypeId);
        LabelsDatabase.getInstance().removeFollowing(followingId);
    }

    private static void saveToLocal(FollowResponse response){
        LabelCache.getInstance().addFollowing(response);
        LabelsDatabase.getInstance().saveFollowing(response);
    }

    /**
     * The server addresses a follow by the following id that LabelHelper resolves from the target
     * id and type, not by the target id itself.
     */
    public static void unfollow(String id, CommunityTypeEnum communityType, String eventName){
        String followingId = LabelHelper.getFollowingId(id, communityType);
        String url = Util.appendApiKey("https://api.newsapp.example/pvrest-2/restapi/member/" + AppContext.getMemberId()
                + "/id/" + followingId + "/unfollow?" + Util.getDefaultParamsOld());

        VolleyJsonObjectRequest volleyJsonObjectRequest = new VolleyJsonObjectRequest(Request.Method.GET, url,
                null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject json) {
                // Any non-null reply removes the follow locally, whatever the parsed CountResponse
                // contains.
                if (json != null) {
                    CountResponse countResponse = new Gson().fromJson(
                            json.toString(), CountResponse.class);
                    removeFromLocal(followingId, id, communityType);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Timber.e(error.getMessage());
            }
        });

        volleyJsonObjectRequest.fire();
        // Follow and unfollow write the same metric, so it holds the time of the latest change of
        // either kind.
        AppMetrics.getInstance().setLastFollowedTs(Util.toFormat(Util.getCurrentUTCDateTime(), "yyyyMMddHHmmss"));
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("community_type_id", LabelHelper.getCommunityTypeIdForEnum(communityType));
        bundle.putString("type", "0");
        bundle.putString("origin", eventName);
        AnalyticsHelper.getInstance().logEvent("trk_follow", bundle);
    }
}
