/*
 * Gathers static helpers used across the app, with no instances and one field that changes at run
 * time: the uptime until which the no-network toast is held back. Request URLs flow from
 * getNameValuePair pairs through getQueryString and encode into buildUrl, which adds
 * getDefaultParamsOld and then appendApiKey, so the timestamp and api key end every URL buildUrl
 * makes. Remote-config getters all go through rcString, keyed by the current feed language id, and
 * through typed readers that fall back to the literal default when a value is missing or does not
 * parse. Server dates go through parseDate, which accepts epoch digits or four UTC text forms. The
 * remaining helpers turn posts, locations and cricket data into display text, parcelable copies or
 * views.
 */
package com.sylalix.mobile.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.view.pgi.AdViewHolder;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.api.ApiKey;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.bwutil.BwEstRepo;
import com.sylalix.mobile.bwutil.entity.CQParams;
import com.sylalix.mobile.community.model.CommentResponse;
import com.sylalix.mobile.community.model.CommunityIssuesLabelInfo;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.CurrentAffairsTestSeriesResponse;
import com.sylalix.mobile.community.model.DistrictIssuesList;
import com.sylalix.mobile.community.model.FollowResponse;
import com.sylalix.mobile.community.model.HeadlinesResponse;
import com.sylalix.mobile.community.model.OOHResponse;
import com.sylalix.mobile.community.model.PeopleResponse;
import com.sylalix.mobile.community.model.PostResponse;
import com.sylalix.mobile.community.model.Reaction;
import com.sylalix.mobile.community.model.TopicResponse;
import com.sylalix.mobile.community.model.Who;
import com.sylalix.mobile.community.util.LabelCache;
import com.sylalix.mobile.constants.DetailedConstants;
import com.sylalix.mobile.cricket.cricketbean.Batsman;
import com.sylalix.mobile.cricket.cricketbean.Bowler;
import com.sylalix.mobile.cricket.cricketbean.ContestChild;
import com.sylalix.mobile.cricket.cricketbean.ContestChildP;
import com.sylalix.mobile.cricket.cricketbean.ContestParent;
import com.sylalix.mobile.cricket.cricketbean.ContestParentP;
import com.sylalix.mobile.cricket.cricketbean.ContestSuperParent;
import com.sylalix.mobile.cricket.cricketbean.ContestSuperParentP;
import com.sylalix.mobile.cricket.cricketbean.FallofWickets;
import com.sylalix.mobile.cricket.cricketbean.GraphInfo;
import com.sylalix.mobile.cricket.cricketbean.GraphInfoP;
import com.sylalix.mobile.cricket.cricketbean.Innings;
import com.sylalix.mobile.cricket.cricketbean.Match;
import com.sylalix.mobile.cricket.cricketbean.Overs;
import com.sylalix.mobile.cricket.cricketbean.OversP;
import com.sylalix.mobile.cricket.cricketbean.PreviousMatch;
import com.sylalix.mobile.cricket.cricketbean.ScoreBoard;
import com.sylalix.mobile.cricket.cricketbean.ScoreCard;
import com.sylalix.mobile.cricket.cricketbean.Teams;
import com.sylalix.mobile.cricket.cricketbean.TeamsP;
import com.sylalix.mobile.cricket.cricketbean.Upcoming;
import com.sylalix.mobile.cricket.cricketviews.BatsManP;
import com.sylalix.mobile.cricket.cricketviews.BowlerP;
import com.sylalix.mobile.cricket.cricketviews.FallofWicketsP;
import com.sylalix.mobile.cricket.cricketviews.InningsP;
import com.sylalix.mobile.cricket.cricketviews.MatchP;
import com.sylalix.mobile.cricket.cricketviews.PreviousMatchP;
import com.sylalix.mobile.cricket.cricketviews.ScoreBoardP;
import com.sylalix.mobile.cricket.cricketviews.ScoreCardP;
import com.sylalix.mobile.cricket.cricketviews.UpcomingP;
import com.sylalix.mobile.cricket.summarybean.CricketMatchSummary;
import com.sylalix.mobile.cricket.summarybean.MatchSummaryParceble;
import com.sylalix.mobile.cricket.summarybean.Summary_Balls;
import com.sylalix.mobile.cricket.summarybean.Summary_Balls_parcable;
import com.sylalix.mobile.cricket.summarybean.Summary_Batsmen;
import com.sylalix.mobile.cricket.summarybean.Summary_Batsmen_parcable;
import com.sylalix.mobile.cricket.summarybean.Summary_Bowlers;
import com.sylalix.mobile.cricket.summarybean.Summary_Bowlers_parcable;
import com.sylalix.mobile.cricket.summarybean.Summary_Innings;
import com.sylalix.mobile.cricket.summarybean.Summary_Innings_POM;
import com.sylalix.mobile.cricket.summarybean.Summary_Innings_POM_P;
import com.sylalix.mobile.cricket.summarybean.Summary_Innings_parcable;
import com.sylalix.mobile.cricket.summarybean.Summary_LastWicket;
import com.sylalix.mobile.cricket.summarybean.Summary_LastWicket_parcable;
import com.sylalix.mobile.cricket.summarybean.Summary_POM;
import com.sylalix.mobile.cricket.summarybean.Summary_POM_P;
import com.sylalix.mobile.cricket.summarybean.Summary_RecentOvers;
import com.sylalix.mobile.cricket.summarybean.Summary_RecentOvers_parcable;
import com.sylalix.mobile.databinding.CommunityImageItemsBinding;
import com.sylalix.mobile.databinding.CommunityImagesItemsTwoBinding;
import com.sylalix.mobile.databinding.RoundedCornersCommunityImageItemsBinding;
import com.sylalix.mobile.databinding.RoundedCornersCommunityImagesItemsTwoBinding;
import com.sylalix.mobile.detailed.BucketModel;
import com.sylalix.mobile.detailed.BucketResponse;
import com.sylalix.mobile.detailed.DescriptionElements;
import com.sylalix.mobile.detailed.DescriptionElementsP;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.filterbean.ChannelModel;
import com.sylalix.mobile.filterbean.InitialLanguageModel;
import com.sylalix.mobile.home.views.main.viewholders.other.BaseViewHolder;
import com.sylalix.mobile.live.LiveChannels;
import com.sylalix.mobile.location.LocationsModel;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.model.MetricsResponse;
import com.sylalix.mobile.newspayu.PromoList;
import com.sylalix.mobile.other.TabEnum;
import com.sylalix.mobile.photos.PhotosFullscreenActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.profile.user.Organization;
import com.sylalix.mobile.pushnotifications.Bucket;
import com.sylalix.mobile.pushnotifications.DirectMessage;
import com.sylalix.mobile.pushnotifications.NotificationResponse;
import com.sylalix.mobile.pushnotifications.PushNotification;
import com.sylalix.mobile.recoservice.model.PostResponseV2;
import com.sylalix.mobile.remoteconfig.RemoteConfigHelper;
import com.sylalix.mobile.remoteconfig.RemoteConfigParamValues;
import com.sylalix.mobile.remoteconfig.RemoteConfigParams;
import com.sylalix.mobile.space.model.CompanyListResponse;
import com.sylalix.mobile.space.model.ProductListResponse;
import com.sylalix.mobile.space.model.SpaceListResponse;
import com.sylalix.mobile.space.model.TopicListResponse;
import com.sylalix.mobile.topics.TopicsResponse;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Static helpers shared by the whole app: request parameters and URLs, network and device
 * checks, remote-config getters, localisation, dates and the small post/member rules.
 */
public class Util {

    /**
     * Log tag for the Log.e calls in this class: the simple class name, "Util".
     */
    public static final String TAG = Util.class.getSimpleName();

    /** Version code sent with every request (the value the app's own URLs carry). */
    private static final int APP_VERSION = 376;

    // ---------------------------------------------------------------- request parameters / URLs

    public static NameValuePair getNameValuePair(String name, String value) {
        // The value is stored as given; a null value later becomes "name=" in getQueryString
        // rather than being dropped.
        return new BasicNameValuePair(name, value);
    }

    /**
     * The int, long and boolean overloads turn the value into its decimal or "true"/"false" text,
     * so 7 becomes "7".
     */
    public static NameValuePair getNameValuePair(String name, int value) {
        return new BasicNameValuePair(name, String.valueOf(value));
    }

    public static NameValuePair getNameValuePair(String name, long value) {
        return new BasicNameValuePair(name, String.valueOf(value));
    }

    public static NameValuePair getNameValuePair(String name, boolean value) {
        return new BasicNameValuePair(name, String.valueOf(value));
    }

    public static NameValuePair getNameValuePair(String name, Object value) {
        // Null stays null, not the text "null" that String.valueOf would give, so the query shows
        // "name=" with no value.
        return new BasicNameValuePair(name, value == null ? null : String.valueOf(value));
    }

    /**
     * The query parameters every request carries: user id, feed language, app version, device
     * type (2 is Android), OS version and network type.
     */
    public static String getDefaultParamsOld() {
        // Only the user id is URL-encoded, and a null id becomes "userid=". On wifi with feed
        // language 2 the result reads like
        // "userid=u1&language=2&version=...&devicetype=2&osversion=33&networktype=wifi". osversion
        // is the SDK level, not the release name.
        return "userid=" + encode(AppContext.getCurrentUserId())
                + "&language=" + CountrySharedPreference.getInstance().getLanguageId()
                + "&version=" + APP_VERSION
                + "&devicetype=2"
                + "&osversion=" + Build.VERSION.SDK_INT
                + "&networktype=" + getNetworkValue();
    }

    /**
     * Appends the request signature: a timestamp and the api key that api.ApiKey derives from it.
     * The key is the last parameter of the URL.
     */
    public static String appendApiKey(String url) {
        // A null URL passes through, so callers chaining through buildUrl need no null check of
        // their own.
        if (url == null) {
            return null;
        }
        // The time is read once and used both to derive the key and as the ts parameter, so the
        // two always agree. Reading the clock twice could let them differ by a millisecond.
        String ts = String.valueOf(System.currentTimeMillis());
        String key = ApiKey.getInstance().getKey(ts);
        StringBuilder builder = new StringBuilder(url);
        // Separator rule: a URL with no '?' gets '?'; one already ending in '?' or '&' gets
        // nothing; otherwise '&'. So "a" becomes "a?ts=..." and "a?x=1" becomes "a?x=1&ts=...".
        if (url.indexOf('?') < 0) {
            builder.append('?');
        } else if (!url.endsWith("?") && !url.endsWith("&")) {
            builder.append('&');
        }
        // ts is digits only. The key is encoded because its characters are not controlled here,
        // and it stays last, after every other parameter.
        builder.append("ts=").append(ts).append("&apikey=").append(encode(key));
        return builder.toString();
    }

    /** url plus the default parameters, signed. */
    public static String buildUrl(String url) {
        // The cast picks the List overload; a bare null would match both the List and the Map
        // overloads and not compile.
        return buildUrl(url, (List<NameValuePair>) null);
    }

    /** url plus the given and the default parameters, signed. */
    public static String buildUrl(String url, List<NameValuePair> params) {
        if (url == null) {
            return null;
        }
        // getQueryString returns "" for a null or empty list, and then only the defaults follow.
        String query = getQueryString(params);
        StringBuilder builder = new StringBuilder(url);
        // This overload always adds one separator: '?' when the URL has none, '&' otherwise.
        builder.append(url.indexOf('?') < 0 ? '?' : '&');
        // The trailing '&' is needed because the default parameters come straight after the
        // caller's ones.
        if (!query.isEmpty()) {
            builder.append(query).append('&');
        }
        builder.append(getDefaultParamsOld());
        return appendApiKey(builder.toString());
    }

    /**
     * For paged feeds: the batch id (or etag, post id) goes at the end of the path, then the
     * parameters as in buildUrl(String, List).
     */
    public static String buildUrl(String url, String batchId, List<NameValuePair> params) {
        if (url == null) {
            return null;
        }
        // The batch id is joined to the path as given, without encoding: ".../feed/" with "42"
        // becomes ".../feed/42?...". A null batch id adds nothing.
        return buildUrl(url + (batchId == null ? "" : batchId), params);
    }

    /** As buildUrl(String, List) with the parameters given as a map. */
    public static String buildUrl(String url, Map<String, String> params) {
        // Parameter order follows the map's iteration order: a LinkedHashMap keeps insertion
        // order, a HashMap gives no fixed order. A null map yields only the defaults.
        List<NameValuePair> pairs = new ArrayList<>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Both entry parts are Strings, so the String overload of getNameValuePair is
                // chosen.
                pairs.add(getNameValuePair(entry.getKey(), entry.getValue()));
            }
        }
        return buildUrl(url, pairs);
    }

    /** url plus the given parameters only, unsigned. */
    public static String buildUrlWithoutDefaultParams(String url, List<NameValuePair> params) {
        if (url == null) {
            return null;
        }
        // No default parameters and no ts or apikey are added here.
        String query = getQueryString(params);
        if (query.isEmpty()) {
            // With nothing to add, the URL comes back unchanged, without a stray '?'.
            return url;
        }
        return url + (url.indexOf('?') < 0 ? "?" : "&") + query;
    }

    private static String getQueryString(List<NameValuePair> params) {
        StringBuilder builder = new StringBuilder();
        if (params != null) {
            for (NameValuePair pair : params) {
                // Pairs that are null or have no name are skipped silently.
                if (pair == null || pair.getName() == null) {
                    continue;
                }
                // '&' goes only between pairs, so the result never starts or ends with one.
                if (builder.length() > 0) {
                    builder.append('&');
                }
                // Names and values are both encoded: [a="x&y", b=null] gives "a=x%26y&b=".
                builder.append(encode(pair.getName())).append('=')
                        .append(pair.getValue() == null ? "" : encode(pair.getValue()));
            }
        }
        return builder.toString();
    }

    private static String encode(String value) {
        // Null becomes "", so a missing value yields an empty parameter rather than the text
        // "null".
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java runtime must support UTF-8, so this branch exists only for the checked
            // exception; it would return the raw text.
            return value;
        }
    }

    public static String decode(String value) {
        if (value == null) {
            return null;
        }
        try {
            // Exception is caught because URLDecoder throws IllegalArgumentException on a broken
            // escape such as "%zz"; the input then comes back undecoded. "a+b" decodes to "a b".
            return URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * Replaces the entries of params whose names appear in newParams by the new values and adds
     * the new names that are missing.
     */
    public static List<NameValuePair> overwriteParams(List<NameValuePair> params, List<NameValuePair> newParams) {
        // Works on a copy, so the caller's list is not changed, though the pair objects are
        // shared.
        List<NameValuePair> result = new ArrayList<>();
        if (params != null) {
            result.addAll(params);
        }
        if (newParams == null) {
            return result;
        }
        // Each new pair replaces every existing entry with the same name, compared
        // case-sensitively, so duplicates of that name all take the new value.
        for (NameValuePair newPair : newParams) {
            boolean replaced = false;
            for (int i = 0; i < result.size(); i++) {
                if (result.get(i).getName().equals(newPair.getName())) {
                    result.set(i, newPair);
                    replaced = true;
                }
            }
            // Names that match nothing go to the end in newParams order: [a=1,b=2] with [b=3,c=4]
            // gives [a=1,b=3,c=4].
            if (!replaced) {
                result.add(newPair);
            }
        }
        return result;
    }

    /** Replaces each "{key}" in url by its value, URL-encoded. */
    public static String replaceWithParams(String url, Map<String, String> params) {
        // A null URL or a null map returns the URL untouched.
        if (url == null || params == null) {
            return url;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Keys are matched literally as "{key}" and values are encoded, with null becoming "".
            // "/p/{id}" with id "a b" gives "/p/a+b"; a placeholder not in the map stays as is.
            url = url.replace("{" + entry.getKey() + "}", encode(entry.getValue()));
        }
        return url;
    }

    // ---------------------------------------------------------------- network

    public static boolean isConnectedToNetwork(Context context) {
        // A null context falls back to the application context inside getActiveNetworkInfo.
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isConnectedToWifi(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Only TYPE_WIFI counts; mobile data or ethernet give false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            // The application context is the fallback; if it is null too, the result is null and
            // callers report no connection.
            context = AppContext.getInstance();
        }
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated like having no active network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /** The network type sent to the server: "wifi", "2g", "3g", "4g", "5g" or "unknown". */
    public static String getNetworkValue() {
        return ConnectivityResolver.getNetworkValue();
    }

    /** Image quality asked of the server: "high" on wifi and 4g/5g, else "low". */
    public static String imageQuality() {
        String network = getNetworkValue();
        // The literal comes first in each comparison, so a null network value reads as "low".
        // "2g", "3g" and "unknown" all give "low".
        return ("wifi".equals(network) || "4g".equals(network) || "5g".equals(network)) ? "high" : "low";
    }

    /** Uptime until which the last no-network toast still shows. */
    private static long noNetworkToastUntil;

    public static void displayNoNetworkToast(Context context) {
        // Paging listeners ask again on every scroll event while offline; calls made while the
        // last short toast still shows queue no more of them.
        if (context != null && SystemClock.uptimeMillis() >= noNetworkToastUntil) {
            // The window is 2000 ms, the length of a Toast.LENGTH_SHORT. uptimeMillis is used so a
            // change of the wall clock can neither block nor repeat the toast. A null context
            // shows nothing and leaves the window unchanged.
            noNetworkToastUntil = SystemClock.uptimeMillis() + 2000;
            Toast.makeText(context, R.string.not_connected_to_internet, Toast.LENGTH_SHORT).show();
        }
    }

    public static void displayApiFailureToast(Context context) {
        if (context != null) {
            // Unlike the no-network toast, this one is not held back; each call queues another
            // toast.
            Toast.makeText(context, R.string.something_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    /** Device time, used where a server time is not known. */
    public static long getNetworkTime() {
        // Same value as getCurrentTimeInMillis; no server offset is applied.
        return System.currentTimeMillis();
    }

    // ---------------------------------------------------------------- dates and times

    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyyMMddHHmmss", "yyyy-MM-dd"};

    /**
     * Reads a server date: epoch milliseconds (or seconds) as digits, or one of the UTC text forms
     * "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyyMMddHHmmss", "yyyy-MM-dd". Null when
     * it is none of these.
     */
    private static Date parseDate(String value) {
        // Null and "" both read as unreadable.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        // Trimmed so surrounding spaces or a newline do not defeat the patterns below.
        value = value.trim();
        // 14- and 8-digit strings stay out of the epoch branch and go to the text patterns, where
        // "yyyyMMddHHmmss" reads the 14-digit form.
        if (value.matches("\\d+") && value.length() != 14 && value.length() != 8) {
            long number = Long.parseLong(value);
            // Up to 10 digits are taken as seconds, longer as milliseconds: "1700000000" (10
            // digits) is multiplied by 1000, while "1700000000000" (13) is used as is.
            return new Date(value.length() <= 10 ? number * 1000L : number);
        }
        for (String pattern : DATE_PATTERNS) {
            // A new formatter for each pattern and call, since SimpleDateFormat is not
            // thread-safe; Locale.US keeps parsing independent of the device language.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Non-lenient, so "2020-13-01" is rejected instead of rolling over into the next year.
            format.setLenient(false);
            try {
                // parse(String) accepts trailing text, which is why the full forms come before
                // "yyyy-MM-dd". "2020-01-12 10:30:00" matches the first pattern; if the date-only
                // pattern were tried first, it would match and drop the time.
                return format.parse(value);
            } catch (ParseException ignored) {
            }
        }
        // Null lets each public caller return its own fallback: 0, "" or the raw text.
        return null;
    }

    /**
     * The zone argument decides which calendar day and hour are shown for the instant; Locale.US
     * keeps month names and AM/PM in English.
     */
    private static String format(long millis, String pattern, TimeZone zone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(zone);
        return format.format(new Date(millis));
    }

    public static long getCurrentTimeInMillis() {
        return System.currentTimeMillis();
    }

    public static DateTime getCurrentUTCDateTime() {
        // Current instant in UTC, as a Joda DateTime.
        return new DateTime(DateTimeZone.UTC);
    }

    public static String toFormat(DateTime dateTime, String pattern) {
        if (dateTime == null) {
            return null;
        }
        // The pattern uses Joda syntax and the DateTime's own zone; Locale.US keeps month and day
        // names in English.
        return dateTime.toString(DateTimeFormat.forPattern(pattern).withLocale(Locale.US));
    }

    public static String toFormat(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        // Formats in the device's default zone, unlike the UTC server forms below.
        return format(date.getTime(), pattern, TimeZone.getDefault());
    }

    /** Reads value in the pattern as a UTC time; null when it does not match. */
    public static DateTime toDateTime(String value, String pattern) {
        try {
            // Only IllegalArgumentException, which Joda raises for text that does not fit the
            // pattern, becomes null; any other exception from Utils.toDate propagates.
            return Utils.toDate(value, pattern);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Epoch milliseconds of a server date, 0 when it cannot be read. */
    public static long getLong(String date) {
        Date parsed = parseDate(date);
        // 0 also means unreadable, so a real date of 1970-01-01T00:00:00Z cannot be told apart.
        return parsed == null ? 0L : parsed.getTime();
    }

    public static long stringToLong(String date) {
        // Same result as getLong.
        return getLong(date);
    }

    /** The day of a server date as the number yyyyMMdd (UTC), 0 when it cannot be read. */
    public static long getdate(String date) {
        Date parsed = parseDate(date);
        // The day is taken in UTC, not device time: "2020-01-12 23:30:00" gives 20200112 on any
        // device. For four-digit years the text is always eight digits, so parseLong accepts it.
        return parsed == null ? 0L : Long.parseLong(format(parsed.getTime(), "yyyyMMdd", TimeZone.getTimeZone("UTC")));
    }

    /** Epoch milliseconds back to the server text form "yyyy-MM-dd HH:mm:ss" (UTC). */
    public static String longToString(long millis) {
        // Inverse of parseDate's first form, minus milliseconds: 1,000,500 ms formats as
        // "1970-01-01 00:16:40" and reads back as 1,000,000.
        return format(millis, "yyyy-MM-dd HH:mm:ss", TimeZone.getTimeZone("UTC"));
    }

    /** Epoch milliseconds as the compact UTC stamp "yyyyMMddHHmmss" that requests carry. */
    public static String longToDateString(long millis) {
        // Delegates to Utils.currentTimeInUtc.
        return Utils.currentTimeInUtc(millis);
    }

    /** A date as "yyyyMMdd" for date-range filters. */
    public static String getDt(Date date) {
        // Uses device time, unlike getdate: 2020-01-12 20:00 UTC gives "20200113" on a device at
        // UTC+05:30.
        if (date == null) {
            return "";
        }
        return format(date.getTime(), "yyyyMMdd", TimeZone.getDefault());
    }

    /** Clock time of epoch milliseconds, 12-hour: "05:30 PM". */
    public static String gettimein12hf(long millis) {
        // "hh" is the 12-hour clock padded to two digits, and Locale.US gives "AM"/"PM" whatever
        // the device language.
        return format(millis, "hh:mm a", TimeZone.getDefault());
    }

    /** The short month name of epoch milliseconds, e.g. "Jan". */
    public static String gettimein12(long millis) {
        // The pattern "MMM" with Locale.US yields the English three-letter month name.
        return format(millis, "MMM", TimeZone.getDefault());
    }

    public static String getTimezone() {
        // The zone id, such as "Europe/London", not an offset.
        return TimeZone.getDefault().getID();
    }

    /** "12 Jan" for a server date; "" when it cannot be read. */
    public static String toDayMonthFormat(String date) {
        Date parsed = parseDate(date);
        // Day padded to two digits, in device time: "05 Jan".
        return parsed == null ? "" : format(parsed.getTime(), "dd MMM", TimeZone.getDefault());
    }

    /** "12 Jan 2020" for a server date; the text itself when it cannot be read. */
    public static String DayToMonthFormat(String date) {
        Date parsed = parseDate(date);
        // Unreadable text is shown as it came, and a null date returns null.
        return parsed == null ? date : format(parsed.getTime(), "dd MMM yyyy", TimeZone.getDefault());
    }

    /**
     * How long ago a server date was: "just now", "5 min ago", "3 hrs ago", "2 days ago", then the
     * date itself ("12 Jan") after a week. "" when it cannot be read.
     */
    public static String twoDatesBetweenTime(String publishedDate, Context context) {
        Date parsed = parseDate(publishedDate);
        if (parsed == null) {
            return "";
        }
        // Clamped at zero, so a date slightly in the future (clock skew) reads "just now" instead
        // of a negative age.
        long diff = Math.max(0L, System.currentTimeMillis() - parsed.getTime());
        // Integer division rounds down at each step: 59 s gives "just now", 150 minutes gives 2
        // hours ("2 hrs ago"), and 47 hours gives "1 day ago". Minutes are not pluralised ("1 min
        // ago"), and the text is English whatever the app language.
        long minutes = diff / 60000L;
        if (minutes < 1) {
            return "just now";
        }
        if (minutes < 60) {
            return minutes + " min ago";
        }
        long hours = minutes / 60;
        if (hours < 24) {
            return hours + (hours == 1 ? " hr ago" : " hrs ago");
        }
        long days = hours / 24;
        if (days < 7) {
            return days + (days == 1 ? " day ago" : " days ago");
        }
        // From seven days on, the date is shown without the year, in device time.
        return format(parsed.getTime(), "dd MMM", TimeZone.getDefault());
    }

    /** As twoDatesBetweenTime, with the full date and year past a week. */
    public static String twoDatesBetweenTimeExtended(String publishedDate) {
        Date parsed = parseDate(publishedDate);
        if (parsed == null) {
            return "";
        }
        // Seven days is 604,800,000 ms. Younger dates, and future ones whose difference is
        // negative, get the relative text, which parses the date a second time.
        if (System.currentTimeMillis() - parsed.getTime() < 7L * 24L * 60L * 60L * 1000L) {
            return twoDatesBetweenTime(publishedDate, null);
        }
        // Older dates carry the year and a 12-hour time, such as "12 Jan 2020, 05:30 PM".
        return format(parsed.getTime(), "dd MMM yyyy, hh:mm a", TimeZone.getDefault());
    }

    // ---------------------------------------------------------------- remote config

    /** The stored remote-config value for the current feed language (see RemoteConfigHelper). */
    private static String rcString(String key, String defaultValue) {
        // The feed language id, as text, selects which language's config values are read, so
        // switching the feed language can change every getter below.
        return RemoteConfigHelper.getInstance().getConfigValue(
                String.valueOf(CountrySharedPreference.getInstance().getLanguageId()), key, defaultValue);
    }

    private static boolean rcBoolean(String key, boolean defaultValue) {
        // A null default is passed so a missing key is noticed here and the boolean default
        // applies.
        String value = rcString(key, null);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        value = value.trim();
        // Only "true", "1", "yes" and "on" (trimmed, case-insensitive) give true. Any other
        // non-empty text, such as "false" or "enabled", gives false, even when the default is
        // true.
        return "true".equalsIgnoreCase(value) || "1".equals(value) || "yes".equalsIgnoreCase(value)
                || "on".equalsIgnoreCase(value);
    }

    private static int rcInt(String key, int defaultValue) {
        try {
            // The default goes in as text, so a missing key parses back to it. A value such as
            // "5.0", or a null from the helper, throws and is replaced by the default.
            return Integer.parseInt(rcString(key, String.valueOf(defaultValue)).trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    private static long rcLong(String key, long defaultValue) {
        try {
            // Same rule as rcInt, over the long range.
            return Long.parseLong(rcString(key, String.valueOf(defaultValue)).trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    private static float rcFloat(String key, float defaultValue) {
        try {
            // Float.parseFloat accepts forms such as "1", "1.5" and "1e2"; anything it cannot
            // parse gives the default.
            return Float.parseFloat(rcString(key, String.valueOf(defaultValue)).trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    private static List<String> rcList(String key, String defaultValue) {
        List<String> list = new ArrayList<>();
        String value = rcString(key, defaultValue);
        if (!TextUtils.isEmpty(value)) {
            // Split on commas, with entries trimmed and blanks dropped: " a, ,b " gives [a, b]. An
            // empty value gives an empty list.
            for (String item : value.split(",")) {
                if (!item.trim().isEmpty()) {
                    list.add(item.trim());
                }
            }
        }
        return list;
    }

    private static int[] rcIntArray(String key, String defaultValue) {
        List<String> items = rcList(key, defaultValue);
        int[] values = new int[items.size()];
        try {
            for (int i = 0; i < values.length; i++) {
                values[i] = Integer.parseInt(items.get(i));
            }
        } catch (NumberFormatException e) {
            // One bad entry discards the whole list: "3,x,15" falls back to the default "3,7,15",
            // giving [3, 7, 15], not a partial array.
            return rcIntArrayOf(defaultValue);
        }
        return values;
    }

    private static int[] rcIntArrayOf(String value) {
        // Parses without a catch of its own; it is reached only with the literal "3,7,15" default
        // of the two frequency getters, which parses.
        String[] items = value.split(",");
        int[] values = new int[items.length];
        for (int i = 0; i < items.length; i++) {
            values[i] = Integer.parseInt(items[i].trim());
        }
        return values;
    }

    // requests
    public static int getRequestTimeOut() { return rcInt(RemoteConfigParams.REQUEST_TIME_OUT_MS, 15000); }
    /**
     * Each getter in these groups reads one key for the current feed language; the literal is what
     * comes back when the key is missing or does not parse as that type.
     */
    public static int getRequestMaxRetryCount() { return rcInt(RemoteConfigParams.REQUEST_MAX_RETRY_COUNT, 1); }
    public static float getRequestBackoffMultiplier() { return rcFloat(RemoteConfigParams.REQUEST_BACKOFF_MULTIPLIER, 1f); }
    public static int getUpsertRequestTimeOut() { return rcInt(RemoteConfigParams.UPSERT_REQUEST_TIME_OUT_MS, 20000); }
    public static int getUpsertRequestMaxRetryCount() { return rcInt(RemoteConfigParams.UPSERT_REQUEST_MAX_RETRY_COUNT, 1); }
    public static float getUpsertRequestBackoffMultiplier() { return rcFloat(RemoteConfigParams.UPSERT_REQUEST_BACKOFF_MULTIPLIER, 1f); }
    public static int getMultipartRequestTimeOut() { return rcInt(RemoteConfigParams.MULTIPART_REQUEST_TIME_OUT_MS, 60000); }
    /**
     * Multipart requests default to no retry and a 60-second timeout, against 15 seconds for plain
     * requests.
     */
    public static int getMultipartRequestMaxRetryCount() { return rcInt(RemoteConfigParams.MULTIPART_REQUEST_MAX_RETRY_COUNT, 0); }
    public static float getMultipartRequestBackoffMultiplier() { return rcFloat(RemoteConfigParams.MULTIPART_REQUEST_BACKOFF_MULTIPLIER, 1f); }
    public static int getHomeFeedRequestTimeout() { return rcInt(RemoteConfigParams.HOME_FEED_REQUEST_TIME_OUT_MS, 15000); }
    public static int getHomeFeedRequestMaxRetryCount() { return rcInt(RemoteConfigParams.HOME_FEED_REQUEST_MAX_RETRY_COUNT, 1); }
    public static long getHomeFeedRequestBackPressure() { return rcLong(RemoteConfigParams.HOME_FEED_REQUEST_BACK_PRESSURE, 1L); }

    // ads
    public static boolean isAdsEnabled() { return rcBoolean(RemoteConfigParams.ADS_ENABLED, false); }
    public static boolean isAdsEnabledwithMinAppOpenCount() {
        // The app-open count is read only when ads are enabled; with the default minimum of 0, any
        // count passes.
        return isAdsEnabled() && AppMetrics.getInstance().getAppOpenCount()
                >= rcInt(RemoteConfigParams.MIN_APP_OPEN_COUNT_TO_SHOW_ADS, 0);
    }
    public static boolean isInterstialAdsEnabled() { return rcBoolean(RemoteConfigParams.IS_INTERSTIAL_ADS_ENABLED, false); }
    public static boolean isAdmobInterstitialAdsEnabled() { return rcBoolean(RemoteConfigParams.IS_ADMOB_INTERSTITIAL_ADS_ENABLED, false); }
    public static boolean isAdXInterstitialAdsEnabled() { return rcBoolean(RemoteConfigParams.IS_ADX_INTERSTITIAL_ADS_ENABLED, false); }
    public static boolean isFBInterstitialAdsEnabled() { return rcBoolean(RemoteConfigParams.IS_FB_INTERSTITIAL_ADS_ENABLED, false); }
    public static boolean isSliderAdsEnabled() { return rcBoolean(RemoteConfigParams.IS_SLIDER_ADS_ENABLED, false); }
    public static boolean isLiteBannerAdEnabled() { return rcBoolean(RemoteConfigParams.IS_ADMOB_BANNER_AD_ENABLED, false); }
    public static boolean isFacebookAdsEnabled() { return rcBoolean(RemoteConfigParams.ANDROID_FACEBOOK_ADS_ENABLED, false); }
    public static boolean isAdMobAdsEnabled() { return rcBoolean(RemoteConfigParams.ANDROID_GOOGLE_ADS_ENABLED, false); }
    public static boolean isPublicVibeAdsEnabled() { return rcBoolean(RemoteConfigParams.ANDROID_PV_ADS_ENABLED, false); }
    public static boolean isPostRoadBlockerAdEnabled() { return rcBoolean(RemoteConfigParams.IS_POST_ROAD_BLOCKER_AD_ENABLED, false); }
    public static String getGoogleAdsType() { return rcString(RemoteConfigParams.GOOGLE_ADS_TYPE, RemoteConfigParamValues.AD_NETWORK_TYPE_ADMOB); }
    /**
     * Ad unit ids default to "" when the key is absent.
     */
    public static String getAdmobLiteBannerAd() { return rcString(RemoteConfigParams.ADMOB_LITE_BANNER_AD_UNIT_ID, ""); }
    public static String getAdmobInterstitialAdUnit() { return rcString(RemoteConfigParams.ADMOB_INTERSTITIAL_ARTICLE_PAGE_FULL_PAGE_AD_UNIT_ID, ""); }
    public static String getFBInterstitialAdUnit() { return rcString(RemoteConfigParams.FB_INTERSTITIAL_AD_UNIT_ID, ""); }
    public static int getFacebookAdsPerRequest() { return rcInt(RemoteConfigParams.FACEBOOK_ADS_PER_REQUEST, 1); }
    public static int getMaxFBAdsFailedRequests() { return rcInt(RemoteConfigParams.MAX_FB_ADS_FAILED_REQUESTS, 3); }
    public static int getMaxAdmobAdsFailedRequests() { return rcInt(RemoteConfigParams.MAX_ADMOB_ADS_FAILED_REQUESTS, 3); }
    public static int getMinSecondsBetweenAdRequests() { return rcInt(RemoteConfigParams.MIN_SECONDS_BETWEEN_AD_REQUESTS, 30); }
    /**
     * The placement id is matched as text against the trimmed entries: "3, 7" blocks placements 3
     * and 7, and an empty list blocks none.
     */
    public static boolean isBlackListedFBPlacement(int placementId) { return rcList(RemoteConfigParams.BLACK_LISTED_FB_PLACEMENTS, "").contains(String.valueOf(placementId)); }
    public static boolean isBlackListedAdmobPlacement(int placementId) { return rcList(RemoteConfigParams.BLACK_LISTED_ADMOB_PLACEMENTS, "").contains(String.valueOf(placementId)); }

    /** The Facebook ad unit of a placement: "fb.<placement>.ad.unit.id" style keys by placement. */
    public static String getFBAdUnitId(int placementId) { return rcString(adUnitKey("fb", placementId), ""); }

    /** The AdMob ad unit of a placement. */
    public static String getAdUnitId(int placementId) { return rcString(adUnitKey("admob", placementId), ""); }

    private static String adUnitKey(String network, int placementId) {
        switch (placementId) {
            // Placement 3 with network "fb" gives the key "fb.full.page.ad.unit.id"; ids outside 1
            // to 8, including 0, fall to the unified key.
            case 1: return network + ".list.ad.unit.id";
            case 2: return network + ".video.ad.unit.id";
            case 3: return network + ".full.page.ad.unit.id";
            case 4: return network + ".slider.ad.unit.id";
            case 5: return network + ".article.ad.unit.id";
            case 6: return network + ".wow.ad.unit.id";
            case 7: return network + ".description.ad.unit.id";
            case 8: return network + ".lite.ad.unit.id";
            default: return network + ".unified.ad.unit.id";
        }
    }

    /**
     * These intervals are passed through unclamped, so a configured 0 or negative value reaches
     * the caller.
     */
    public static int getNewsListViewAdInterval() { return rcInt(RemoteConfigParams.NEWS_LIST_VIEW_AD_INTERVAL, 5); }
    public static int getDefaultListViewAdInterval() { return rcInt(RemoteConfigParams.DEFAULT_LIST_VIEW_AD_INTERVAL, 5); }
    public static int getVibeListViewAdInterval() { return rcInt(RemoteConfigParams.VIBE_LIST_VIEW_AD_INTERVAL, 5); }
    public static int getVideoTabAdInterval() { return rcInt(RemoteConfigParams.VIDEO_TAB_AD_INTERVAL, 5); }
    public static int getStoryViewAdInterval() { return rcInt(RemoteConfigParams.STORY_VIEW_AD_INTERVAL, 5); }
    public static int getDefaultWoWAdInterval() { return rcInt(RemoteConfigParams.DEFAULT_WOW_AD_INTERVAL, 5); }
    public static int getFullPageAdInterval() { return rcInt(RemoteConfigParams.FULL_PAGE_AD_INTERVAL, 5); }
    public static int getInterstitialAdInterval() { return rcInt(RemoteConfigParams.INTERSTIAL_AD_INTERVAL, 5); }
    /**
     * Clamped so a configured 0 or negative interval still returns 1.
     */
    public static int getInterstitialAdOnPostClickInterval() { return Math.max(1, rcInt(RemoteConfigParams.INTERSTITIAL_AD_POST_CLICK_INTERVAL, 5)); }
    /**
     * Same clamp to at least 1.
     */
    public static int getSponsoredAdFeedInterval() { return Math.max(1, rcInt(RemoteConfigParams.SPONSORED_AD_FEED_INTERVAL, 5)); }
    public static String getSponsoredAdsGenre() { return rcString(RemoteConfigParams.SPONSORED_ADS_GENRE, ""); }
    public static String getAdsTrackingId() { return rcString(RemoteConfigParams.AD_TRACKING_ID, ""); }
    /**
     * Seconds from config become milliseconds as text: the default 3 gives "3000".
     */
    public static String getAdSplashScreenTimeDuration() { return String.valueOf(rcLong(RemoteConfigParams.AD_SPLASH_SCREEN_MAX_TIME_DURATION_SEC, 3) * 1000L); }

    // feed layout
    public static int getBufferItemsFromBatch() { return rcInt(RemoteConfigParams.BUFFER_ITEMS_FROM_BATCH, 5); }
    public static int getCFNextBatchThreshiold() { return rcInt(RemoteConfigParams.CF_NEXT_BATCH_THRESHOLD, 5); }
    public static int getPostCountForDuplicateCheck() { return rcInt(RemoteConfigParams.POST_COUNT_FOR_DUPLICATE_CHECK, 20); }
    public static boolean isDuplicatePostsEnabled() { return rcBoolean(RemoteConfigParams.IS_DUPLICATE_POSTS_ENABLED, false); }
    /**
     * The default of 300 seconds is five minutes.
     */
    public static int getPullToRefreshWaitTimeSeconds() { return rcInt(RemoteConfigParams.PULL_TO_REFRESH_WAIT_TIME_SECONDS, 300); }
    /**
     * Clamped to at least 1.
     */
    public static int getPullToRefreshResetLimit() { return Math.max(1, rcInt(RemoteConfigParams.PULL_TO_REFRESH_RESET_LIMIT, 5)); }
    public static int getTabSessionTimeOut() { return rcInt(RemoteConfigParams.TAB_SESSION_TIMEOUT, 1800); }
    public static int getWoWInterleaveFeedInterval() { return rcInt(RemoteConfigParams.WOW_INTERLEAVE_FEED_INTERVAL, 5); }
    public static int getInterleaveWoWFeedList1StartPosition() { return rcInt(RemoteConfigParams.INTERLEAVE_WOW_FEED_LIST1_START_POSITION, 3); }
    public static int getInterleaveFeedList1StartPosition() { return rcInt(RemoteConfigParams.INTERLEAVE_FEED_LIST1_START_POSITION_V2, 3); }
    public static int getInterleaveFeedList2StartPosition() { return rcInt(RemoteConfigParams.INTERLEAVE_FEED_LIST2_START_POSITION_V2, 6); }
    public static int getInterleaveFeedList1Interval() { return rcInt(RemoteConfigParams.INTERLEAVE_FEED_LIST1_INTERVAL, 10); }
    public static int getInterleaveFeedList2Interval() { return rcInt(RemoteConfigParams.INTERLEAVE_FEED_LIST2_INTERVAL, 10); }
    public static int getInterleaveFeedTopicsStartPosition() { return rcInt(RemoteConfigParams.INTERLEAVE_FEED_TOPICS_START_POSITION, 8); }
    public static int getInterleaveFeedTopicsInterval() { return rcInt(RemoteConfigParams.INTERLEAVE_FEED_TOPICS_INTERVAL, 20); }
    public static int getInterleaveFeedSliderStartPosition() { return rcInt(RemoteConfigParams.INTERLEAVE_FEED_SLIDER_START_POSITION, 4); }
    public static int getInterleaveFeedSliderInterval() { return rcInt(RemoteConfigParams.INTERLEAVE_FEED_SLIDER_INTERVAL, 20); }
    public static int getInterleaveFeedProductStartPosition() { return rcInt(RemoteConfigParams.INTERLEAVE_FEED_PRODUCT_START_POSITION, 12); }
    public static int getInterleaveFeedProductInterval() { return rcInt(RemoteConfigParams.INTERLEAVE_FEED_PRODUCT_INTERVAL, 20); }
    public static int getInterleaveFeedPeopleStartPosition() { return rcInt(RemoteConfigParams.INTERLEAVE_FEED_PEOPLE_START_POSITION, 10); }
    public static int getInterleaveFeedPeopleInterval() { return rcInt(RemoteConfigParams.INTERLEAVE_FEED_PEOPLE_INTERVAL, 20); }
    public static int getSpaceListCardStartPosition() { return rcInt(RemoteConfigParams.INTERLEAVE_SPACE_LIST_START_POSITION, 6); }
    public static int getSpaceListCardInterval() { return rcInt(RemoteConfigParams.INTERLEAVE_SPACE_LIST_INTERVAL, 20); }
    public static int getAlternateNewsFeedListItemsPerBatch() { return rcInt(RemoteConfigParams.ALTERNATE_NEWS_FEED_LIST_ITEMS_PER_BATCH, 1); }
    public static int getAlternateFeedList1ItemsPerBatch() { return rcInt(RemoteConfigParams.ALTERNATE_FEED_LIST1_ITEMS_PER_BATCH, 1); }
    public static int getAlternateFeedList2ItemsPerBatch() { return rcInt(RemoteConfigParams.ALTERNATE_FEED_LIST2_ITEMS_PER_BATCH, 1); }
    /**
     * Both header positions default to 0.
     */
    public static int getNewsHeaderFeedPosition() { return rcInt(RemoteConfigParams.NEWS_HEADER_POSITION, 0); }
    public static int getPopularHeaderFeedPosition() { return rcInt(RemoteConfigParams.POPULAR_HEADER_POSITION, 0); }
    public static int getDiscoverCarouselPosition() { return rcInt(RemoteConfigParams.DISCOVER_CAROUSEL_POSITION, 5); }
    public static boolean isDiscoverCarouselEnabled() { return rcBoolean(RemoteConfigParams.IS_DISCOVER_CAROUSEL_ENABLED, false); }
    public static int getDailyDosePosition() { return rcInt(RemoteConfigParams.DAILY_DOSE_POSITION, 3); }
    public static boolean isDailyDoseEnabled() { return rcBoolean(RemoteConfigParams.IS_DAILY_DOSE_ENABLED, false); }
    public static int getNumTagsToDisplay() { return rcInt(RemoteConfigParams.NUM_TAGS_TO_DISPLAY, 3); }
    public static int showTrendingTopicsItems() { return rcInt(RemoteConfigParams.SHOW_TRENDING_TOPICS_ITEMS, 3); }
    public static int getMaxLookupPositionForNextPlayableVideo() { return rcInt(RemoteConfigParams.MAX_LOOKUP_POSITION_FOR_PLAYABLE_VIDEO, 3); }
    public static boolean isAutoScrollEnabledOnVideoEnd() { return rcBoolean(RemoteConfigParams.IS_AUTO_SCROLL_ENABLED_ON_VIDEO_END, false); }
    public static boolean isEnabledAutoScrollToNextPlayableVideoPosition() { return rcBoolean(RemoteConfigParams.IS_ENABLED_AUTO_SCROLL_NEXT_PLAYABLE_POSITION, false); }
    public static boolean setIdBasedOnFragment() { return rcBoolean(RemoteConfigParams.SET_ID_BASED_ON_FRAGMENT, false); }
    public static boolean shouldCallVideoPreloadingService() { return rcBoolean(RemoteConfigParams.SHOULD_CALL_VIDEO_PRELOAD_SERVICE, false); }
    public static boolean shouldRedirectToDetailPage() { return rcBoolean(RemoteConfigParams.REDIRECT_TO_VIDEO_DETAIL_PAGE, false); }
    public static boolean shouldClearPlayerProgressCache() { return rcBoolean(RemoteConfigParams.SHOULD_CLEAR_PLAYER_PROGRESS_CACHE, false); }
    public static boolean isSmallCardNews() { return rcBoolean(RemoteConfigParams.IS_SMALL_CARD_NEWS, false); }
    public static boolean isPersonalizedNews() { return rcBoolean(RemoteConfigParams.IS_PERSONALIZED_NEWS, false); }
    public static boolean isRecommendationTitleEnabled() { return rcBoolean(RemoteConfigParams.IS_RECOMMENDATION_TITLE_ENABLED, false); }
    public static boolean isHeaderWebViewEnabled() { return rcBoolean(RemoteConfigParams.IS_HEADER_WEBVIEW_ENABLED, false); }
    public static boolean isSpaceHeaderWebViewEnabled() { return rcBoolean(RemoteConfigParams.IS_SPACE_HEADER_WEBVIEW_ENABLED, false); }
    public static boolean isPromotionIconEnabled() { return rcBoolean(RemoteConfigParams.IS_PROMOTION_ICON_ENABLED, false); }
    public static boolean isWoWTrendingTabEnabled() { return rcBoolean(RemoteConfigParams.IS_WOW_TRENDING_TAB_ENABLED, false); }
    public static boolean isTestSeriesTabEnabled() { return rcBoolean(RemoteConfigParams.IS_TEST_SERIES_TAB_ENABLED, false); }
    public static boolean isNearbyExpertsTabEnabled() { return rcBoolean(RemoteConfigParams.IS_NEARBY_EXPERTS_TAB_ENABLED, false); }
    public static boolean isDismissbleEnabled() { return rcBoolean(RemoteConfigParams.IS_DISMISSBLE_ENABLED, false); }
    public static boolean isShowLocationAndSearchViewInHomePage() { return rcBoolean(RemoteConfigParams.IS_SHOW_LOCATION_AND_SEARCH_VIEW_IN_HOMEPAGE, false); }
    /**
     * One of the few flags whose default is true, so an absent key enables it.
     */
    public static boolean getLocationSearchView() { return rcBoolean(RemoteConfigParams.LOCATION_SEARCH_VIEW, true); }
    public static boolean isGoogleMapSearchEnabled() { return rcBoolean(RemoteConfigParams.IS_GOOGLE_MAP_SEARCH_ENABLED, false); }
    public static boolean isPlayWithYoutube() { return rcBoolean(RemoteConfigParams.IS_PLAY_WITH_YOUTUBE, false); }
    public static boolean isShareLinkOnlyEnabled() { return rcBoolean(RemoteConfigParams.IS_SHARE_LINK_ONLY_ENABLED, false); }
    public static boolean isWhatsAppSubEnabled() { return rcBoolean(RemoteConfigParams.IS_WHATSAPP_SUB_ENABLED, false); }
    public static boolean isMultiLanguage() { return rcBoolean(RemoteConfigParams.IS_MULTI_LANGUAGE, false); }
    public static int getMaxMultiLanguageCount() { return rcInt(RemoteConfigParams.MAX_MULTILANGUAGE_COUNT, 3); }
    public static boolean isLiveScoreEnabled() { return rcBoolean(RemoteConfigParams.IS_LIVE_SCORE_ENABLED, false); }
    public static boolean isLiveScoreWebviewEnabled() { return rcBoolean(RemoteConfigParams.IS_LIVE_SCORE_WEBVIEW_ENABLED, false); }
    /**
     * The key is a literal here, not a RemoteConfigParams constant.
     */
    public static boolean isIPLSponsorEnabled() { return rcBoolean("is.ipl.sponsor.enabled", false); }
    public static boolean isLiveOptionSelectEnabled() { return rcBoolean(RemoteConfigParams.LIVE_POLL_CLICKABLE_AFTER_EXPIRE, false); }
    public static boolean isShowHashTagForProduct() { return rcBoolean(RemoteConfigParams.IS_SHOW_HASH_TAG_FOR_PRODUCT, false); }
    public static boolean isShowHashTagForCompany() { return rcBoolean(RemoteConfigParams.IS_SHOW_HASH_TAG_FOR_COMPANY, false); }
    public static boolean hasCOC() { return rcBoolean(RemoteConfigParams.IS_COC_ENABLED, false); }
    public static boolean isShowCOC() { return rcBoolean(RemoteConfigParams.IS_SHOW_COC, false); }
    /**
     * Defaults to true when the key is absent.
     */
    public static boolean waitForReview() { return rcBoolean(RemoteConfigParams.WAIT_FOR_REVIEW, true); }
    public static boolean isLocalReporterAppEnabled() { return rcBoolean(RemoteConfigParams.IS_LOCAL_REPORTER_APP_ENABLED, false); }
    public static String getLocalReporterPackageName() { return rcString(RemoteConfigParams.LR_PACKAGE_NAME, ""); }
    public static float getShortsMinAspectRatio() { return rcFloat(RemoteConfigParams.SHORTS_MIN_ASPECT_RATIO, 0.75f); }
    public static long getSecondsToStoreInRecentPosts() { return rcLong(RemoteConfigParams.SECONDS_TO_STORE_RECENT_POSTS, 5L); }
    public static int getMinimumTimeToIncrementVideoCount() { return rcInt(RemoteConfigParams.MIN_DURATION_TO_INCREMENT_VIDEO_COUNT, 5); }
    /**
     * The default is 100 × 1024 × 1024 = 104,857,600, which fits in an int.
     */
    public static int getOfflineVideosLRUCacheSize() { return rcInt(RemoteConfigParams.OFFLINE_VIDEOS_LRU_CACHE_SIZE, 100 * 1024 * 1024); }
    /**
     * The limit comes back as text, "100" by default.
     */
    public static String getCacheSize() { return String.valueOf(rcLong(RemoteConfigParams.MAX_CACHE_SIZE, 100L)); }
    /**
     * Seconds become milliseconds as text, as in getAdSplashScreenTimeDuration: 3 gives "3000".
     */
    public static String getPreparingFeedDialogTimeDuration() { return String.valueOf(rcLong(RemoteConfigParams.PREPARE_FEED_DIALOG_TIME_DURATION_SEC, 3L) * 1000L); }
    public static int getFirstTimeSplashDisplayTime() { return rcInt(RemoteConfigParams.FIRST_TIME_SPLASH_DISPLAY_TIME, 2); }
    public static int getDefaultAppTheme() { return rcInt(RemoteConfigParams.DEFAULT_APP_THEME, 0); }
    public static int getDefaultNewsTickerValue() { return rcInt(RemoteConfigParams.NEWS_TICKER_ENABLED, 0); }
    public static int getDefaultCricketTickerValue() { return rcInt(RemoteConfigParams.CRICKET_TICKER_ENABLED, 0); }
    public static String getNotchDeviceManufacturers() { return rcString(RemoteConfigParams.NOTCH_DEVICE_MANUFACTURERS, ""); }
    public static String getHyperlocalCommunityGenres() { return rcString(RemoteConfigParams.HYPERLOCAL_COMMUNITY_GENRES, ""); }
    public static String getActiveHyperlocalStates() { return rcString(RemoteConfigParams.ACTIVE_HYPERLOCAL_STATES, ""); }
    public static String getGenresWithLocalTabAsFirst() { return rcString(RemoteConfigParams.GENRES_WITH_LOCAL_TAB_AS_FIRST, ""); }
    public static String getGenresWithLocalTab() { return rcString(RemoteConfigParams.GENRES_WITH_LOCAL_TAB, ""); }
    public static String getGenresWithExpertsTab() { return rcString(RemoteConfigParams.GENRES_WITH_EXPERTS_TAB, ""); }
    public static String getDistrictsWithLocalTabAsFirst() { return rcString(RemoteConfigParams.DISTRICTS_WITH_JOBS_LOCAL_TAB_AS_FIRST, ""); }
    public static String getRedirectionFromWhatsappFloatingButton() { return rcString(RemoteConfigParams.REDIRECTION_FROM_WHATSAPP_FLOATING_BUTTON, ""); }
    /**
     * The radius is returned as text: "10" by default. A non-integer such as "7.5" also falls back
     * to "10"; the next getter works the same way with 5.
     */
    public static String getDefaultRadius() { return String.valueOf(rcInt(RemoteConfigParams.DEFAULT_RADIUS, 10)); }
    public static String getReactRadius() { return String.valueOf(rcInt(RemoteConfigParams.MIN_REACTION_RADIUS, 5)); }
    /**
     * The float is widened to double, so a configured 0.1 comes back as 0.10000000149011612; the
     * default 0.5 is exact.
     */
    public static double getMinDistanceToTakeLocadPhoto() { return rcFloat(RemoteConfigParams.MIN_DISTANCE_LOCAD_PHOTO, 0.5f); }
    public static boolean isFetchCommunityLocation() { return rcBoolean(RemoteConfigParams.IS_FETCH_COMMUNITY_LOCATION, false); }
    public static int getMinPositionToShowLocationChangePrompt() { return rcInt(RemoteConfigParams.MIN_POSITION_TO_SHOW_LOCATION_CHANGE_PROMPT, 5); }
    public static boolean isShowAppDataSafetyPrompt() { return rcBoolean(RemoteConfigParams.IS_SHOW_APP_DATA_SAFETY_PROMPT, false); }
    public static int getPositionToShowAppDataSafetyPrompt() { return rcInt(RemoteConfigParams.POSITION_TO_SHOW_APP_DATA_SAFETY_PROMPT, 3); }

    /** Whether a map category may be posted without text (listed in map.categories.without.text). */
    public static boolean isTextRequiredForCategory(String categoryId) {
        // True unless the category id is in the list. With an empty list every category needs
        // text, and a null id also gives true.
        return !rcList(RemoteConfigParams.MAP_CATEGORIES_WITHOUT_TEXT, "").contains(categoryId);
    }

    // app rating, phone number picker, whatsapp icon
    public static boolean isAppRatingEnabled() { return rcBoolean(RemoteConfigParams.IS_APP_RATING_ENABLED, false); }
    public static int getMinCountToDisplayAppRating() { return rcInt(RemoteConfigParams.MIN_VIDEO_COUNT_TO_DISPLAY_APP_RATING, 5); }
    /**
     * Comma-separated day counts: "2,5" gives [2, 5].
     */
    public static int[] getAppRatingDisplayFrequency() { return rcIntArray(RemoteConfigParams.APP_RATING_DISPLAY_RECURRING_DAYS, "3,7,15"); }

    /** Shows the rate-us popup that the server sent. */
    public static void getRateUsPopUp(androidx.fragment.app.FragmentActivity activity,
            com.sylalix.mobile.cricket.cricketbean.RateUsModel popup) {
        new com.sylalix.mobile.rating.AppRatingDialog(activity, popup).show();
    }

    /** True at the configured feed position while the user has given no rating. */
    public static boolean canShowAppRating(int position) {
        // Shown at one exact position only, 5 by default; once a rating is stored, the config is
        // not read.
        return !CountrySharedPreference.getInstance().isAppRatingGiven()
                && position == rcInt(RemoteConfigParams.APP_RATING_DISPLAY_POSITION, 5);
    }

    public static boolean isPhoneNumberPickerDialogEnabled() { return rcBoolean(RemoteConfigParams.IS_PHONE_NUMBER_PICKER_ENABLED, false); }
    public static int getPhoneNumberPickerDisplayPosition() { return rcInt(RemoteConfigParams.PHONE_NUMBER_PICKER_DISPLAY_POSITION, 1); }
    public static int[] getPhoneNumberPickerDisplayFrequency() { return rcIntArray(RemoteConfigParams.PHONE_NUMBER_PICKER_RECURRING_DAYS, "3,7,15"); }
    /**
     * A null default leaves the choice of text to the caller when the key is absent.
     */
    public static String getPhoneNumberPickerOptionsTitle() { return rcString(RemoteConfigParams.PHONE_NUMBER_PICKER_OPTIONS_TITLE, null); }
    public static String getPhoneNumberPickerOptionsSubtitle() { return rcString(RemoteConfigParams.PHONE_NUMBER_PICKER_OPTIONS_SUBTITLE, null); }
    public static boolean isPhoneNumberIconEnabled() { return rcBoolean(RemoteConfigParams.IS_PHONE_NUM_ICON_ENABLED, false); }
    public static boolean isManualNumberPickerButtonEnabled() { return rcBoolean(RemoteConfigParams.IS_MANUAL_PHN_NUMBER_PICKER_ENABLED, true); }
    public static boolean isAutoNumberPickerButtonEnabled() { return rcBoolean(RemoteConfigParams.IS_AUTO_PHN_NUMBER_PICKER_ENABLED, true); }
    public static String getManualPickerButtonText() { return rcString(RemoteConfigParams.PHONE_NUMBER_MANUAL_BUTTON_TEXT, null); }
    public static String getAutoFillPickerButtonText() { return rcString(RemoteConfigParams.PHONE_NUMBER_AUTO_FILL_BUTTON_TEXT, null); }
    public static boolean isAppFeedbackOptionalNumberVisible() { return rcBoolean(RemoteConfigParams.IS_APP_FEEDBACK_PHONE_NUMBER_ENABLED, false); }
    public static boolean isMobileLoginNoteTextEnabled() { return rcBoolean(RemoteConfigParams.IS_MOBILE_LOGIN_NOTE_TEXT_ENABLED, false); }
    public static boolean isFloatingWhatsAppIconEnabled() { return rcBoolean(RemoteConfigParams.IS_FLOATING_WHATSAPP_ICON_ENABLED, false); }
    public static int getFloatingWhatsAppIconStartPosition() { return rcInt(RemoteConfigParams.FLOATING_WHATSAPP_ICON_START_POSITION, 1); }
    public static int getFloatingWhatsAppIconEndPosition() { return rcInt(RemoteConfigParams.FLOATING_WHATSAPP_ICON_END_POSITION, 5); }
    /**
     * Defaults to 0 sessions.
     */
    public static int getMaxSessionsForWhatsappFloatingIcon() { return rcInt(RemoteConfigParams.MAX_SESSIONS_FLOATING_WHATSAPP_ICON, 0); }
    public static int getMaxDaysForFlexibleUpdate() { return rcInt(RemoteConfigParams.MAX_DAYS_FOR_FLEXIBLE_UPDATE, 7); }
    public static int getAppUpdateOptionalInterval() { return rcInt(RemoteConfigParams.UPDATE_OPTIONAL_DAYS_INTERVAL, 5); }

    // notifications and background work
    public static boolean isServiceFixEnabled() { return rcBoolean(RemoteConfigParams.IS_SERVICE_EXCEPTION_FIX_ENABLED, true); }
    /**
     * Private; used only by isShowNotificationInHome, where either this flag or the notification's
     * own flag enables the behaviour.
     */
    private static boolean isShowNotificationInHomeEnabled() { return rcBoolean(RemoteConfigParams.IS_SHOW_NOTIFICATION_IN_HOME, false); }
    public static boolean isShowPlayIconInNotification() { return rcBoolean(RemoteConfigParams.IS_SHOW_PLAY_ICON_IN_NOTIFICATION, false); }
    public static boolean isDefaultNotificationView() { return rcBoolean(RemoteConfigParams.IS_DEFAULT_NOTIFICATION_VIEW, false); }
    public static String getNotificationBackgroundColor() {
        String color = rcString(RemoteConfigParams.NOTIFICATION_BG_COLOR_CODE, "#FFFFFF");
        try {
            // parseColor is called only to check the value: it throws IllegalArgumentException for
            // forms it does not know, such as "#FFF", and white is returned then.
            Color.parseColor(color);
            return color;
        } catch (Exception e) {
            return "#FFFFFF";
        }
    }
    public static boolean isRepostNotificationsEnabled() { return rcBoolean(RemoteConfigParams.IS_REPOST_NOTIFICATION_ENABLED, false); }
    public static List<String> getSourcesToRepostNotifications() { return rcList(RemoteConfigParams.SOURCE_TO_TRIGGER_REPOST_NOTIFICATIONS, ""); }
    public static int getMaxNotificationsToRepost() { return rcInt(RemoteConfigParams.MAX_NUM_OF_NOTIFICATION_TO_REPOST, 3); }
    public static boolean isPopupNotificationEnabled() { return rcBoolean(RemoteConfigParams.IS_POPUP_NOTIFICATION_ENABLED, false); }
    public static boolean isNotificationRecommendationEnabled() { return rcBoolean(RemoteConfigParams.IS_NOTIFICATION_RECOMMENDATION_ENABLED, false); }
    public static boolean isNotificationBannerEnabled() { return rcBoolean(RemoteConfigParams.IS_NOTIFICATION_BANNER_ENABLED, false); }
    public static boolean isNotificationShowFromMoEngage() { return rcBoolean(RemoteConfigParams.IS_NOTIFICATION_SHOW_FROM_MOENGAGE, false); }
    public static boolean isSilentChannelEnabled() { return rcBoolean(RemoteConfigParams.IS_SILENT_CHANNEL_ENABLED, false); }
    public static int getDailyNotificationLimit() { return rcInt(RemoteConfigParams.DAILY_NOTIFICATION_LIMIT, 20); }
    public static int notificationLimitForOneHour() { return rcInt(RemoteConfigParams.HOURLY_NOTIFICATION_LIMIT, 5); }
    public static int getNotificationCountOnWakeup() { return rcInt(RemoteConfigParams.NOTIFICATION_COUNT_ON_WAKEUP, 1); }
    public static int getNotificationCountOnScreenUnlock() { return rcInt(RemoteConfigParams.NOTIFICATION_COUNT_ON_SCREEN_UNLOCK, 1); }
    public static int getNotificationCountInService() { return rcInt(RemoteConfigParams.NOTIFICATION_COUNT_IN_SERVICE, 1); }
    public static String getNotificationChannels() { return rcString(RemoteConfigParams.NOTIFICATION_CHANNELS, ""); }
    public static boolean isPullNotificationsServiceEnabledForWakeUpService() { return rcBoolean(RemoteConfigParams.IS_PNS_ENABLED_4_WAKE_UP_SERVICE, false); }
    public static boolean isPullNotificationsServiceEnabledForScreenUnlock() { return rcBoolean(RemoteConfigParams.IS_PNS_ENABLED_4_SCREEN_UNLOCK, false); }
    public static boolean isPullNotificationServiceEnabledForInitialScreens() { return rcBoolean(RemoteConfigParams.IS_PNS_ENABLED_4_INITIAL_SCREENS, false); }
    /**
     * One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
     */
    public static long getMinTimeGapForPVWakeup() { return rcLong(RemoteConfigParams.TIME_GAP_FOR_PV_WAKEUP, 60L * 60L * 1000L); }
    /**
     * Minutes, 60 by default, like the install gap below.
     */
    public static long getMinMinutesSincePreviousPullNotification() { return rcLong(RemoteConfigParams.MIN_MINUTES_SINCE_PREVIOUS_PULL_NOTIF, 60L); }
    public static long getMinMinutesSinceInstallForPullNotification() { return rcLong(RemoteConfigParams.MIN_MINUTES_SINCE_INSTALL_FOR_PULL_NOTIF, 60L); }
    /**
     * Clamped so at least 15 is returned: a configured 5 gives 15, and the default is 60.
     */
    public static long getWorkManagerPeriodicTime() { return Math.max(15L, rcLong(RemoteConfigParams.WORK_MANAGER_PERIODIC_TIME, 60L)); }
    /**
     * A literal key, like the queue size key below.
     */
    public static long getStickyNotificationPeriodicTime() { return rcLong("sticky.notification.periodic.time", 60L); }
    public static List<String> getAllowedPackages() { return rcList(RemoteConfigParams.ALLOWED_PACKAGES_FOR_WM_SERVICE, ""); }
    public static boolean isPushRegistrationOnSuccessEnabled() { return rcBoolean(RemoteConfigParams.IS_PUSH_REGISTRATION_ON_SUCCESS_ENABLED, false); }
    public static String getMoEngagePayloadKey() { return rcString(RemoteConfigParams.MOENGAGE_PAYLOAD_KEY, "moe_payload"); }
    public static String getMoengageAppId() { return rcString(RemoteConfigParams.MOENGAGE_APP_ID, ""); }
    public static String getMIAppId() { return rcString(RemoteConfigParams.MI_APP_ID, ""); }
    public static String getMIAppKey() { return rcString(RemoteConfigParams.MI_APP_KEY, ""); }

    // analytics
    public static String getNHAnalyticsAgentUrl() { return rcString(RemoteConfigParams.NH_ANALYTICS_AGENT_URL, ""); }
    /**
     * A literal key, not a RemoteConfigParams constant.
     */
    public static int getNHSDKEventsQueueSize() { return rcInt("nh.sdk.events.queue.size", 20); }
    public static int getAppsFlyerEventTrackingDays() { return rcInt(RemoteConfigParams.APPSFLYER_EVENT_TRACKING_DAYS, 7); }
    public static int getEventTrackingScheduleIntervalSeconds() { return rcInt(RemoteConfigParams.EVENT_TRACKING_SCHEDULE_INTERVAL_SECONDS, 60); }

    // links, texts and images
    public static String getAboutUsUrl() { return rcString(RemoteConfigParams.ABOUT_US_URL, ""); }
    public static String getSpaceHelpUrl() { return rcString(RemoteConfigParams.SPACE_HELP_URL, ""); }
    public static String getReporterDashboardUrl() { return rcString(RemoteConfigParams.REPORTER_DASHBOARD_URL, ""); }
    public static String getReviewDashboardUrl() { return rcString(RemoteConfigParams.REVIEW_DASHBOARD_URL, ""); }
    public static String getReporterRegistrationUrl() { return rcString(RemoteConfigParams.REPORTER_REGISTRATION_URL, ""); }
    public static String getReporterPrivacyPolicyUrl() { return rcString(RemoteConfigParams.REPORTER_PRIVACY_POLICY_URL, ""); }
    public static String getHowToEarnUrl() { return rcString(RemoteConfigParams.HOW_TO_EARN_URL, ""); }
    public static String getFollowExpertsUrl() { return rcString(RemoteConfigParams.FOLLOW_EXPERTS_URL, ""); }
    public static String getAppShareDeepLinkUrl() { return rcString(RemoteConfigParams.APP_SHARE_DEEP_LINK_URL, ""); }
    /**
     * The download link and its text both default to "".
     */
    public static String getAppDownloadLink() { return rcString(RemoteConfigParams.PV_APP_DOWNLOAD_LINK, ""); }
    public static String getAppDownloadText() { return rcString(RemoteConfigParams.PV_APP_DOWNLOAD_TEXT, ""); }
    /**
     * The default is built from the two other values joined by a space; both are read on every
     * call, even when this key exists.
     */
    public static String getAppDownloadTextLink() { return rcString(RemoteConfigParams.PV_APP_DOWNLOAD_SPACE_TEXT, getAppDownloadText() + " " + getAppDownloadLink()); }
    /**
     * This getter and the next four fall back to the app download link when their own key is
     * absent.
     */
    public static String getCurrentAffairsLink() { return rcString(RemoteConfigParams.CURRENT_AFFAIRS_LINK, getAppDownloadLink()); }
    public static String getJobsLink() { return rcString(RemoteConfigParams.JOBS_LINK, getAppDownloadLink()); }
    public static String getIssuesLink() { return rcString(RemoteConfigParams.ISSUES_LINK, getAppDownloadLink()); }
    public static String getGenericLink() { return rcString(RemoteConfigParams.GENERIC_LINK, getAppDownloadLink()); }
    public static String getReadnEarnLink() { return rcString(RemoteConfigParams.READNEARN_SHARE_LINK, getAppDownloadLink()); }
    public static String getSystemGeneratedContentCreationText() { return rcString(RemoteConfigParams.GET_SYSTEM_GENERATE_CONTENT_CREATION_TEXT, ""); }
    public static String getRoleImageUrl() { return rcString(RemoteConfigParams.ROLE_IMAGE_LOGO, ""); }
    public static String getWowImageUrl() { return rcString(RemoteConfigParams.WOW_IMAGE_URL, ""); }
    public static String getWeatherImage() { return rcString(RemoteConfigParams.WEATHER_CARD_BACKGROUND_IMAGE, ""); }
    public static String getLocalTvImage() { return rcString(RemoteConfigParams.LOCAL_TV_IMAGE_URL, ""); }

    /** The share-image colours and logo as "part~part" (see the share screens that split it). */
    public static String getShareImagePart() { return rcString(RemoteConfigParams.SHARE_PUBLICVIBE_LOGO, "#FFFFFF~#000000"); }

    // ---------------------------------------------------------------- language and localisation

    private static final String[] LANGUAGE_CODES = {"en", "en", "te", "hi", "ta", "kn", "ml", "bn", "mr", "gu"};
    /**
     * Indexed by language id, like LANGUAGE_CODES, so both arrays must keep the same order and
     * length. Index 0 repeats the English entry so that id 1 sits at index 1.
     */
    private static final String[] LANGUAGE_NAMES = {"English", "English", "\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41",
            "\u0939\u093f\u0902\u0926\u0940", "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd", "\u0c95\u0ca8\u0ccd\u0ca8\u0ca1",
            "\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02", "\u09ac\u09be\u0982\u09b2\u09be", "\u092e\u0930\u093e\u0920\u0940",
            "\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0"};

    /** Language code of a language id: 1 en, 2 te, 3 hi, 4 ta, 5 kn, 6 ml, 7 bn, 8 mr, 9 gu. */
    private static String getLanguageCode(int languageId) {
        // Ids of 0, negative, or 10 and above fall back to "en": 4 gives "ta", 12 gives "en".
        return languageId > 0 && languageId < LANGUAGE_CODES.length ? LANGUAGE_CODES[languageId] : "en";
    }

    /** Language code of the feed language. */
    public static String getLocalizationString() {
        // The feed language (getLanguageId), as opposed to the interface language used by the next
        // method.
        return getLanguageCode(CountrySharedPreference.getInstance().getLanguageId());
    }

    /** Language code of the app (interface) language. */
    public static String getLocalizationStringForLanguageId() {
        return getLanguageCode(CountrySharedPreference.getInstance().getAppLanguageId());
    }

    /** A context whose resources use the app language. */
    public static Context getLocalization(Context context) {
        if (context == null) {
            return null;
        }
        // A locale with a language code only, such as "hi".
        Locale locale = new Locale(getLocalizationStringForLanguageId());
        // The configuration is copied, so the given context keeps its locale;
        // createConfigurationContext returns a separate context.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /** The post's actual language when it has one, else its feed language. */
    public static String resolveLanguageId(String languageId, String actualLanguageId) {
        // "", "0" and the text "null" all count as no actual language: ("2", "0") gives "2", and
        // ("2", "3") gives "3".
        if (!TextUtils.isEmpty(actualLanguageId) && !"0".equals(actualLanguageId) && !"null".equals(actualLanguageId)) {
            return actualLanguageId;
        }
        return languageId;
    }

    /** The first id of a comma-separated language list; 1 (English) when there is none. */
    public static int fetchAppLanguageId(String languages) {
        if (!TextUtils.isEmpty(languages)) {
            for (String id : languages.split(",")) {
                try {
                    // The first entry that parses wins, and bad entries are skipped: "x, 4,2"
                    // gives 4.
                    return Integer.parseInt(id.trim());
                } catch (NumberFormatException ignored) {
                }
            }
        }
        // Empty text, or no entry that parses, gives 1.
        return 1;
    }

    public static ArrayList<InitialLanguageModel> getLanguagesList() {
        // A new list on each call, in id order.
        return new ArrayList<>(getLanguagesMapList().values());
    }

    public static Map<Integer, InitialLanguageModel> getLanguagesMap() {
        return getLanguagesMapList();
    }

    /** Every app language by id, in id order. */
    public static Map<Integer, InitialLanguageModel> getLanguagesMapList() {
        Map<Integer, InitialLanguageModel> map = new LinkedHashMap<>();
        // Starts at 1 to skip the placeholder at index 0, so ids 1 to 9 are listed: nine entries.
        for (int id = 1; id < LANGUAGE_NAMES.length; id++) {
            map.put(id, new InitialLanguageModel(id, LANGUAGE_NAMES[id]));
        }
        return map;
    }

    /** The languages of the list whose ids appear in the comma-separated ids, in list order. */
    public static ArrayList<InitialLanguageModel> fetchLanguages(List<InitialLanguageModel> languages, String ids) {
        ArrayList<InitialLanguageModel> result = new ArrayList<>();
        if (languages == null || TextUtils.isEmpty(ids)) {
            return result;
        }
        // Spaces are removed and ids are compared as text. The output follows the order of
        // languages, not of ids: ids "3, 1" over [1, 2, 3] give [1, 3].
        List<String> idList = Arrays.asList(ids.replace(" ", "").split(","));
        for (InitialLanguageModel model : languages) {
            if (model != null && idList.contains(String.valueOf(model.getId()))) {
                result.add(model);
            }
        }
        return result;
    }

    /** Recogniser language tag of a language id, e.g. "te-IN"; "en-IN" for English. */
    public static String getSpeechToTextLanguage(int languageId) {
        // The country is always "IN": 2 gives "te-IN", and an unknown id gives "en-IN".
        return getLanguageCode(languageId) + "-IN";
    }

    public static String getSpeechToTextLanguage(String languageId) {
        // Null or non-numeric text is read as 1, English.
        return getSpeechToTextLanguage(parseInt(languageId, 1));
    }

    /** The speech prompt in the given language. */
    public static String getGoogleTextHint(Context context, int languageId) {
        if (context == null) {
            return "";
        }
        // A temporary context with the requested locale is built only to read one string; the
        // given context's configuration is copied, not changed.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(getLanguageCode(languageId)));
        return context.createConfigurationContext(configuration).getString(R.string.speech_prompt);
    }

    public static String getGoogleTextHint(Context context, String languageId) {
        return getGoogleTextHint(context, parseInt(languageId, 1));
    }

    /** The name of the feed language in that language, for headers such as "News in ...". */
    public static String getLanguageTranslation(Context context) {
        int languageId = CountrySharedPreference.getInstance().getLanguageId();
        // An id out of range falls back to index 1, the English entry.
        return languageId > 0 && languageId < LANGUAGE_NAMES.length ? LANGUAGE_NAMES[languageId] : LANGUAGE_NAMES[1];
    }

    /** The film industries ("all", "tollywood", ...) that have trailers and photos tabs. */
    public static String[] getSupportedLangsForTrailers() {
        // A configured list replaces the default entirely; rcList trims entries and drops blanks.
        List<String> names = rcList(RemoteConfigParams.TRAILERS_SUB_TABS, "all,tollywood,bollywood,hollywood");
        return names.toArray(new String[0]);
    }

    public static boolean isUSA() {
        String country = null;
        try {
            TelephonyManager manager = (TelephonyManager) AppContext.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            // The telephony service may throw, be missing or give "" (for example on a device with
            // no SIM), and each case ends in the locale fallback below. A null application context
            // throws inside the try and is caught too.
            country = manager == null ? null : manager.getNetworkCountryIso();
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(country)) {
            // The device locale's country is the fallback, compared case-insensitively with "us".
            country = Locale.getDefault().getCountry();
        }
        return "us".equalsIgnoreCase(country);
    }

    // ---------------------------------------------------------------- device

    /**
     * A notch (display cutout) device: the window reports a cutout, or the maker is one of the
     * configured notch manufacturers.
     */
    public static boolean isNotchDevice(Context context) {
        // The cutout check needs API 28 and an Activity context. Before the window is attached,
        // getRootWindowInsets is null and the manufacturer list decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && context instanceof Activity) {
            View decor = ((Activity) context).getWindow() == null ? null : ((Activity) context).getWindow().getDecorView();
            WindowInsets insets = decor == null ? null : decor.getRootWindowInsets();
            if (insets != null && insets.getDisplayCutout() != null) {
                return true;
            }
        }
        String makers = getNotchDeviceManufacturers();
        if (TextUtils.isEmpty(makers) || Build.MANUFACTURER == null) {
            return false;
        }
        // Entries are trimmed and matched case-insensitively against Build.MANUFACTURER.
        for (String maker : makers.split(",")) {
            if (maker.trim().equalsIgnoreCase(Build.MANUFACTURER)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isWebViewInstalled(Context context) {
        if (context == null) {
            return false;
        }
        PackageManager manager = context.getPackageManager();
        // The three package checks come first; hasSystemFeature("android.software.webview") is
        // asked only if none of them is installed.
        return appInstalledOrNot("com.google.android.webview", context)
                || appInstalledOrNot("com.android.webview", context)
                || appInstalledOrNot("com.android.chrome", context)
                || manager.hasSystemFeature("android.software.webview");
    }

    public static boolean appInstalledOrNot(String packageName, Context context) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, which serves as
            // the "not installed" answer.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Installed and enabled. */
    public static boolean isAppInstalled(String packageName, Context context) {
        if (!appInstalledOrNot(packageName, context)) {
            return false;
        }
        try {
            // A package can be installed but disabled; the enabled flag tells these apart.
            return context.getPackageManager().getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isSystemPackage(PackageInfo packageInfo) {
        // Tests the FLAG_SYSTEM bit; a null info or missing applicationInfo gives false.
        return packageInfo != null && packageInfo.applicationInfo != null
                && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    public static boolean checkIsGpsEnabled(Context context) {
        if (context == null) {
            return false;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; network-based location alone gives false.
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isImageExists(String path) {
        // File.exists is also true for a directory at that path.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** The device as the ad and feed services want it. */
    public static JSONObject deviceDetailsJson() {
        JSONObject device = new JSONObject();
        try {
            // org.json drops a key whose value is null, so a missing device id leaves "deviceId"
            // out of the object.
            device.put("deviceId", AppContext.getCurrentDeviceId());
            device.put("deviceType", "android");
            device.put("make", Build.MANUFACTURER);
            device.put("model", Build.MODEL);
            device.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
            device.put("appVersion", String.valueOf(APP_VERSION));
            device.put("networkType", getNetworkValue());
            device.put("language", getLocalizationString());
            device.put("timezone", getTimezone());
        } catch (JSONException e) {
            // On a JSONException the keys put so far are kept, and the object is still returned.
            Log.e(TAG, "deviceDetailsJson " + e);
        }
        return device;
    }

    /** Starts a service, in the foreground form from Android O on. */
    public static void startService(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26, the started service has to call startForeground within a few
                // seconds, or the system stops the app with an error.
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            // Start failures, such as background start limits, are logged and swallowed; the
            // caller gets no sign of them.
            Log.e(TAG, "startService " + e);
        }
    }

    /** Stops the service if it runs, then starts it again. */
    public static void stopStartService(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        try {
            // Stopping a service that is not running is allowed. A failure here is logged, and the
            // start is still tried.
            context.stopService(intent);
        } catch (Exception e) {
            Log.e(TAG, "stopService " + e);
        }
        startService(context, intent);
    }

    /** Opens the store page of the app link (a market or play.google.com URL). */
    public static void goToPlayStore(String url, Context context, boolean fromNotification) {
        if (context == null) {
            return;
        }
        String packageName = context.getPackageName();
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (!TextUtils.isEmpty(uri.getQueryParameter("id"))) {
                // A URL such as ".../details?id=x.y" targets "x.y"; without an id parameter, the
                // app's own package is used.
                packageName = uri.getQueryParameter("id");
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // FLAG_ACTIVITY_NEW_TASK is required when starting from a non-Activity context, and it is
        // also set when the call comes from a notification.
        if (fromNotification || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // Without an app that handles market: the call throws, and the web store URL is tried
            // with the same flags; a second failure is ignored.
            context.startActivity(intent);
        } catch (Exception e) {
            Intent web = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            web.addFlags(intent.getFlags());
            try {
                context.startActivity(web);
            } catch (Exception ignored) {
            }
        }
    }

    // ---------------------------------------------------------------- text and numbers

    /** True for a null response or one with nothing in it. */
    public static boolean isEmpty(PostResponse response) { return response == null || isEmpty(response.getPosts()); }
    /**
     * A wrapper whose list is null is empty too; PostResponseV2 also checks its nested response.
     */
    public static boolean isEmpty(PostResponseV2 response) { return response == null || response.getResponse() == null || isEmpty(response.getResponse().getPosts()); }
    public static boolean isEmpty(BucketResponse response) { return response == null || isEmpty(response.getBuckets()); }
    public static boolean isEmpty(PeopleResponse response) { return response == null || isEmpty(response.getMembers()); }
    public static boolean isEmpty(TopicResponse response) { return response == null || isEmpty(response.getTopics()); }
    public static boolean isEmpty(TopicsResponse response) { return response == null || isEmpty(response.getTopics()); }
    public static boolean isEmpty(CommentResponse response) { return response == null || isEmpty(response.getPosts()); }
    public static boolean isEmpty(NotificationResponse response) { return response == null || isEmpty(response.getNotifications()); }
    public static boolean isEmpty(MetricsResponse response) { return response == null || isEmpty(response.getMetrics()); }
    public static boolean isEmpty(ProductListResponse response) { return response == null || isEmpty(response.getList()); }
    public static boolean isEmpty(HeadlinesResponse response) { return response == null || isEmpty(response.getPosts()); }
    public static boolean isEmpty(OOHResponse response) { return response == null || isEmpty(response.getList()); }
    public static boolean isEmpty(PromoList response) { return response == null || isEmpty(response.getList()); }
    public static boolean isEmpty(Bucket response) { return response == null || isEmpty(response.getPosts()); }
    public static boolean isEmpty(CompanyListResponse response) { return response == null || isEmpty(response.getList()); }
    public static boolean isEmpty(TopicListResponse response) { return response == null || isEmpty(response.getList()); }
    public static boolean isEmpty(CurrentAffairsTestSeriesResponse response) { return response == null || isEmpty(response.getList()); }
    public static boolean isEmpty(DistrictIssuesList response) { return response == null || isEmpty(response.getList()); }
    public static boolean isEmpty(LiveChannels response) { return response == null || isEmpty(response.getItems()); }
    public static boolean isEmpty(SpaceListResponse response) { return response == null || isEmpty(response.getList()); }

    private static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** Non-empty and not the text "null". */
    public static boolean isStringExists(String value) {
        // Whitespace-only text counts as existing, since only the "null" comparison trims: "  "
        // gives true, " NULL " gives false.
        return !TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value.trim());
    }

    /** The non-empty parts joined by the delimiter. */
    public static String getDelimitedString(String[] parts, String delimiter) {
        StringBuilder builder = new StringBuilder();
        if (parts != null) {
            for (String part : parts) {
                // Whitespace-only parts are skipped, and kept parts are appended untrimmed: ["a",
                // " ", null, "b"] with ", " gives "a, b".
                if (TextUtils.isEmpty(part) || part.trim().isEmpty()) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append(delimiter);
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }

    /** Each word with a capital first letter. */
    public static String initCap(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        StringBuilder builder = new StringBuilder(text.length());
        boolean start = true;
        for (char c : text.toCharArray()) {
            builder.append(start ? Character.toUpperCase(c) : c);
            // A character is upper-cased when it is first or follows whitespace; the others keep
            // their case: "hello wORLD" gives "Hello WORLD".
            start = Character.isWhitespace(c);
        }
        return builder.toString();
    }

    /** A count as shown on cards: 999, 1.2K, 3.4M, 1.1B. */
    public static String shortCount(long count) {
        // Counts below 1000, negatives included, are shown in full.
        if (count < 1000) {
            return String.valueOf(count);
        }
        String[] units = {"K", "M", "B"};
        double value = count;
        int unit = -1;
        // Divides by 1000 until the value is below 1000 or the unit is "B": 2,500,000,000,000
        // stays 2500 in billions, giving "2500B".
        while (value >= 1000 && unit < units.length - 1) {
            value /= 1000;
            unit++;
        }
        // Truncated, not rounded, to one decimal: 1234 gives "1.2K", and 999,999 gives "999.9K"
        // rather than "1000.0K". 1050 gives "1.0", which the next step trims to "1K".
        String text = String.format(Locale.US, "%.1f", Math.floor(value * 10) / 10);
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        return text + units[unit];
    }

    public static String shortCount(int count) {
        return shortCount((long) count);
    }

    /** A notification id from a text key: the number itself, else its hash. */
    public static int getInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            // Text that is not an integer becomes its hash code, which can be negative or shared
            // by two texts. " 42 " gives 42, and null gives 0.
            return value.hashCode();
        }
    }

    /** An analytics event name: lower case, runs of other characters as one "_". */
    public static String eventReplaceAll(String eventName) {
        if (eventName == null) {
            return null;
        }
        // "Share Clicked!" becomes "share_clicked_": each run of other characters, trailing ones
        // included, turns into one underscore.
        return eventName.trim().toLowerCase(Locale.US).replaceAll("[^a-z0-9_]+", "_");
    }

    /** The last path segment of a URL ("sports" for .../feed/sports?x=1). */
    public static String getLinkPart(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String segment = Uri.parse(url).getLastPathSegment();
        return segment == null ? "" : segment;
    }

    /** The video id of a YouTube link (watch?v=, youtu.be/, embed/, shorts/); null if none. */
    public static String extractVideoCodeFromYoutubeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Takes the first 11-character id of word characters or '-' after any of the markers:
        // "youtu.be/abcdefghijk" gives "abcdefghijk".
        java.util.regex.Matcher matcher = java.util.regex.Pattern
                .compile("(?:v=|youtu\\.be/|embed/|shorts/|/v/)([\\w-]{11})").matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** The list type of a space page name: "products", "companies" or "topics". */
    public static String getType(String pageName) {
        if (pageName == null) {
            return "";
        }
        String page = pageName.toLowerCase(Locale.US);
        // The checks run in order, so a name containing both "product" and "compan" yields
        // "products". "compan" covers both "company" and "companies".
        if (page.contains("product")) {
            return "products";
        }
        if (page.contains("compan")) {
            return "companies";
        }
        if (page.contains("topic")) {
            return "topics";
        }
        // A name that matches none comes back lower-cased.
        return page;
    }

    /** The id a tab is saved under in the tab order. */
    public static String getTabId(Object tab) {
        if (tab == null) {
            return null;
        }
        if (tab instanceof TabEnum) {
            return ((TabEnum) tab).getId();
        }
        if (tab instanceof CommunityLabelInfo) {
            return String.valueOf(((CommunityLabelInfo) tab).getId());
        }
        // Anything else uses its own toString.
        return String.valueOf(tab);
    }

    /** A copy of the bundle without null or empty values. */
    public static Bundle removeEmptyParams(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        // Keys come from the original while removals go to the copy, so the iteration is not
        // disturbed.
        Bundle result = new Bundle(bundle);
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Whitespace-only strings are removed too. Empty values of other types, such as an
            // empty array, are kept.
            if (value == null || (value instanceof String && ((String) value).trim().isEmpty())) {
                result.remove(key);
            }
        }
        return result;
    }

    public static Map<String, Object> bundleToMap(Bundle bundle) {
        Map<String, Object> map = new HashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                map.put(key, bundle.get(key));
            }
        }
        return map;
    }

    public static Map<String, String> bundleToMapConversion(Bundle bundle) {
        Map<String, String> map = new HashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Non-string values become their toString text, so an array turns into its
                // type-and-hash text rather than its contents.
                map.put(key, value == null ? null : String.valueOf(value));
            }
        }
        return map;
    }

    /** The HTTP status of a failed request; 0 when there was no response. */
    public static int getErrorStatusCode(VolleyError error) {
        // 0 covers timeouts and connection failures, where no HTTP response exists.
        return error == null || error.networkResponse == null ? 0 : error.networkResponse.statusCode;
    }

    public static String getErrorMessage(VolleyError error) {
        if (error == null) {
            return "";
        }
        if (error.getMessage() != null) {
            return error.getMessage();
        }
        // Without a message, the class name is used, such as "TimeoutError".
        return error.getClass().getSimpleName();
    }

    /** The bytes of a local file; throws when it cannot be read. */
    public static byte[] convert(String path) throws java.io.IOException {
        if (TextUtils.isEmpty(path)) {
            throw new java.io.FileNotFoundException("no file path");
        }
        try (java.io.FileInputStream in = new java.io.FileInputStream(new File(path))) {
            // try-with-resources closes the stream whether or not reading succeeds.
            return Utils.getBytesFromStream(in);
        }
    }

    /**
     * A text view's text size in sp (of a group's first text view, such as a tab's label), as first read: the font
     * setters derive a size from it at each bind, so a recycled row keeps its size instead of shrinking again.
     */
    public static int getTextSize(View view, Context context) {
        // Depth-first: the first descendant text view with a positive size wins, and a group with
        // none gives 0.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                int size = getTextSize(((ViewGroup) view).getChildAt(i), context);
                if (size > 0) {
                    return size;
                }
            }
        }
        if (!(view instanceof TextView) || context == null) {
            return 0;
        }
        if (!(view.getTag(R.id.text_size_sp) instanceof Integer)) {
            // Cached in sp on the view's tag the first time it is read: a 42 px text at
            // scaledDensity 3 stores 14. Later size changes do not update the tag.
            view.setTag(R.id.text_size_sp, Math.round(((TextView) view).getTextSize() / context.getResources().getDisplayMetrics().scaledDensity));
        }
        return (Integer) view.getTag(R.id.text_size_sp);
    }

    /** Blurs a text view's text (used to hide a value until it may be shown). */
    public static void applyBlurMaskFilter(TextView textView, BlurMaskFilter.Blur style) {
        if (textView == null) {
            return;
        }
        // The radius is a third of the text size in pixels: 42 px text blurs by 14 px.
        float radius = textView.getTextSize() / 3;
        // BlurMaskFilter is not drawn under hardware acceleration, so the view is moved to a
        // software layer.
        textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        textView.getPaint().setMaskFilter(new BlurMaskFilter(radius, style));
    }

    /**
     * The text drawn into a bitmap, so notification views can show scripts that the system font of
     * the notification may lack. bold picks the bold font, isExpanded allows more lines.
     */
    public static Bitmap getBitmapOfTitleTextViewWithUnicodeSupport(String text, boolean bold, Context context, boolean isExpanded) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setMaxLines(isExpanded ? 6 : 2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        if (bold) {
            textView.setTypeface(textView.getTypeface(), android.graphics.Typeface.BOLD);
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The width is the screen width minus 96 dp: 1080 px at density 3 gives 1080 − 288 = 792
        // px.
        int width = Math.max(1, metrics.widthPixels - Math.round(96 * metrics.density));
        // Exact width and unspecified height, so the line count, capped at 2 or 6 with an
        // ellipsis, decides the height.
        textView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // A view that is never attached has to be measured and laid out by hand before draw
        // produces anything.
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        // At least 1x1, since createBitmap throws for a zero size. The bitmap starts transparent,
        // so only the black text shows.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, textView.getMeasuredWidth()),
                Math.max(1, textView.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        textView.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static DisplayImageOptions getImageDisplayOptions() {
        return Utils.getDisplayImageOptions();
    }

    // ---------------------------------------------------------------- posts

    public static boolean isVideo(CommunityPost post) {
        return Utils.isVideo(post);
    }

    public static boolean isVideo(PushNotification notification) {
        // The constant comes first, so a null notification type gives false.
        return notification != null && DetailedConstants.POST_TYPE_VIDEO.equals(notification.getNewsTypeId());
    }

    public static boolean isPhoto(CommunityPost post) {
        return post != null && Utils.isPhoto(post.getNewsTypeId());
    }

    /** Rating, yes/no, multiple and single polls (news types 91 to 94). */
    public static boolean isPoll(String newsTypeId) {
        // The constants come first, so a null type is not a poll.
        return DetailedConstants.POST_TYPE_RATING.equals(newsTypeId) || DetailedConstants.POST_TYPE_YES_NO.equals(newsTypeId)
                || DetailedConstants.POST_TYPE_MULTIPLE_POLL.equals(newsTypeId) || DetailedConstants.POST_TYPE_SINGLE_POLL.equals(newsTypeId);
    }

    public static boolean isNewspaper(CommunityPost post) {
        return post != null && DetailedConstants.POST_TYPE_NEWSPAPER.equals(post.getNewsTypeId());
    }

    /** A post the server labels important. */
    public static boolean isImportant(CommunityPost post) {
        // Either label field can carry "important", in any case.
        return post != null && ("important".equalsIgnoreCase(post.getLabel()) || "important".equalsIgnoreCase(post.getLabel2()));
    }

    /** A link to a file on this device rather than a stream. */
    public static boolean isLocalVideo(String link) {
        // The prefixes are case-sensitive: "/sdcard/a.mp4", "file:..." and "content:..." are
        // local, while "http:..." is not.
        return !TextUtils.isEmpty(link) && (link.startsWith("/") || link.startsWith("file:") || link.startsWith("content:"));
    }

    /** Whether the push notification opens inside the home screen. */
    public static boolean isShowNotificationInHome(PushNotification notification) {
        // Either the notification's own flag set to 1 or the global config enables it.
        return (notification != null && notification.getShowNotificationInHomePage() == 1) || isShowNotificationInHomeEnabled();
    }

    public static List<String> getLargeImages(CommunityPost post) {
        List<String> images = new ArrayList<>();
        if (post == null) {
            return images;
        }
        // The sources are tried in order (large list, medium list, then the single image URL);
        // only the first non-empty one is used, copied into a new list.
        if (!isEmpty(post.getImageUrlLarge())) {
            images.addAll(post.getImageUrlLarge());
        } else if (!isEmpty(post.getImageUrlMedium())) {
            images.addAll(post.getImageUrlMedium());
        } else if (!TextUtils.isEmpty(post.getImageUrl())) {
            images.add(post.getImageUrl());
        }
        return images;
    }

    /** Images of a large card: a video's thumbnails, else the large images. */
    public static List<String> getImagesForLargeCard(CommunityPost post) {
        // A video with thumbnails uses a copy of them; otherwise the large-image rules apply.
        if (post != null && isVideo(post) && !isEmpty(post.getThumbnails())) {
            return new ArrayList<>(post.getThumbnails());
        }
        return getLargeImages(post);
    }

    public static List<String> getImagesForSmallCard(CommunityPost post) {
        List<String> images = new ArrayList<>();
        if (post == null) {
            return images;
        }
        // Small list first, then medium, then the single image URL.
        if (!isEmpty(post.getImageUrlSmall())) {
            images.addAll(post.getImageUrlSmall());
        } else if (!isEmpty(post.getImageUrlMedium())) {
            images.addAll(post.getImageUrlMedium());
        } else if (!TextUtils.isEmpty(post.getImageUrl())) {
            images.add(post.getImageUrl());
        }
        return images;
    }

    /** The like (type 1) reaction of a post, or null. */
    public static Reaction getFirstReaction(List<Reaction> reactions) {
        if (reactions == null) {
            return null;
        }
        for (Reaction reaction : reactions) {
            // Only type 1 counts; null entries are skipped, and the first match wins.
            if (reaction != null && reaction.getType() == 1) {
                return reaction;
            }
        }
        return null;
    }

    /** A fresh reaction list for a new comment: a like with no count. */
    public static List<Reaction> setArticleReactions() {
        List<Reaction> reactions = new ArrayList<>();
        Reaction like = new Reaction();
        like.setType(1);
        like.setCount(0);
        reactions.add(like);
        return reactions;
    }

    private static int countOf(String count) {
        // Non-numeric or null counts read as 0, and " 12 " gives 12.
        return parseInt(count, 0);
    }

    /** "1.2K views"; "" for no views. */
    public static String getTotalViewsCount(String views, Context context) {
        int count = countOf(views);
        // "1500" gives "1.5K views" and "1" gives "1 view"; "0", "" and null give "".
        return count <= 0 ? "" : shortCount(count) + (count == 1 ? " view" : " views");
    }

    /** "12 posts"; "" for none. */
    public static String getTotalPostsCount(String posts, Context context) {
        int count = countOf(posts);
        return count <= 0 ? "" : shortCount(count) + (count == 1 ? " post" : " posts");
    }

    public static String getCommentsText(String answers, Context context) {
        int count = countOf(answers);
        return count <= 0 ? "" : shortCount(count) + (count == 1 ? " comment" : " comments");
    }

    public static String getSharesText(String shares, Context context) {
        int count = countOf(shares);
        return count <= 0 ? "" : shortCount(count) + (count == 1 ? " share" : " shares");
    }

    /** Poll posts count votes, the rest likes. */
    private static boolean isVoteType(int genreId, String newsTypeId) {
        return isPoll(newsTypeId);
    }

    /** "12 likes" (or votes for polls) from the like reaction; "" for none. */
    public static String getReactions(Context context, List<Reaction> reactions, int genreId, String newsTypeId) {
        Reaction like = getFirstReaction(reactions);
        // Only the type-1 reaction's count is used; other reaction types are ignored.
        int count = like == null ? 0 : like.getCount();
        if (count <= 0) {
            return "";
        }
        String unit = isVoteType(genreId, newsTypeId) ? (count == 1 ? " vote" : " votes") : (count == 1 ? " like" : " likes");
        return shortCount(count) + unit;
    }

    /** As getReactions, with "0 likes" rather than "" on the detail page. */
    public static String getDetailPageReactions(Context context, List<Reaction> reactions, int genreId, String newsTypeId) {
        String text = getReactions(context, reactions, genreId, newsTypeId);
        return text.isEmpty() ? (isVoteType(genreId, newsTypeId) ? "0 votes" : "0 likes") : text;
    }

    /** The label of the like button: "Vote" for polls, "Like" otherwise. */
    public static String getVoteButtonText(Context context, int type, int genreId, String newsTypeId) {
        return isVoteType(genreId, newsTypeId) ? "Vote" : "Like";
    }

    /** The response class a feed URL answers with. */
    public static Class getResponseType(String url) {
        return getResponseType(url, PostResponse.class);
    }

    public static Class getResponseType(String url, Class defaultType) {
        if (url == null) {
            return defaultType;
        }
        // The first matching fragment wins, in this order: a URL containing both
        // "/gateway/v1/reco" and "bucket" maps to PostResponseV2.
        if (url.contains("/gateway/v1/reco")) {
            return PostResponseV2.class;
        }
        // "bucket" is matched anywhere in the URL, host and query included.
        if (url.contains("bucket")) {
            return BucketResponse.class;
        }
        if (url.contains("/localprofiles/")) return PeopleResponse.class;
        if (url.contains("/localtopics/")) return TopicResponse.class;
        if (url.contains("/spaces/interleaving/")) return SpaceListResponse.class;
        if (url.contains("/spaces/products/")) return ProductListResponse.class;
        // Jobs URLs always give PostResponse, even when another default was passed.
        if (url.contains("/jobs/")) return PostResponse.class;
        if (url.contains("/notifications/")) return NotificationResponse.class;
        // A null default falls back to PostResponse.
        return defaultType != null ? defaultType : PostResponse.class;
    }

    /** The posts of all buckets, in order. */
    public static List<CommunityPost> getPostListFromBucketList(List<BucketModel> buckets) {
        List<CommunityPost> posts = new ArrayList<>();
        if (buckets != null) {
            for (BucketModel bucket : buckets) {
                if (bucket != null && bucket.getPostBuckets() != null) {
                    // Posts keep bucket order, then their order inside each bucket; null or empty
                    // buckets add nothing.
                    posts.addAll(bucket.getPostBuckets());
                }
            }
        }
        return posts;
    }

    /** A bucket response as a plain post response (for the offline copy). */
    public static PostResponse getPostResponseFromDetailedData(BucketResponse response) {
        PostResponse postResponse = new PostResponse();
        if (response != null) {
            // A null response gives an empty PostResponse with nothing set.
            postResponse.setEtag(response.getEtag());
            postResponse.setNextBatchId(response.getNextBatchId());
            postResponse.setPosts(getPostListFromBucketList(response.getBuckets()));
        }
        return postResponse;
    }

    public static void sendShareEvent(CommunityPost post, String pageName, String sourcePage) {
        if (post == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("post_id", post.getPostId());
        bundle.putString("news_type_id", post.getNewsTypeId());
        bundle.putString("genre_id", String.valueOf(post.getGenreId()));
        bundle.putString("page_name", pageName);
        bundle.putString("origin_previous", sourcePage);
        // Logged as "trk_share"; the genre id is sent as text, and null strings are stored as they
        // are.
        AnalyticsHelper.getInstance().logEvent("trk_share", bundle);
    }

    public static boolean isOwner(String id) {
        // An empty id is never the owner, even when the member id is also empty.
        return !TextUtils.isEmpty(id) && id.equals(AppContext.getMemberId());
    }

    // ---------------------------------------------------------------- members and roles

    // Role ids of member profiles. Only 41 (pending reporter) and 49 (badge) are named by the
    // callers; the others are this app's role table as the stand-in backend serves it.
    private static final String ROLE_REPORTER = "2";
    private static final String ROLE_PENDING_REPORTER = "41";
    private static final String ROLE_MODERATOR = "45";
    private static final String ROLE_PV_TEAM = "46";
    private static final String ROLE_INFLUENCER = "48";
    private static final String ROLE_PV_REPORTER = "49";
    private static final String ROLE_PREMIUM_PV_REPORTER = "50";
    private static final String ROLE_PREMIUM_MEMBER = "51";
    /**
     * Organisation ids, compared as text with Member.getOrgId().
     */
    private static final String ORG_CUSTOMER = "1";
    private static final String ORG_CUSTOMER_REDIRECT = "2";

    private static String myRoleId() {
        Member member = UserSharedPref.getInstance().getMemberProfile();
        // Without a stored profile the role is null, so every role check below gives false.
        return member == null ? null : member.getRoleId();
    }

    public static boolean isAdmin() {
        return Utils.isAdmin();
    }

    /** Reporter roles: reporter, PV reporter and premium PV reporter. */
    public static boolean isReporter(String roleId) {
        return ROLE_REPORTER.equals(roleId) || ROLE_PV_REPORTER.equals(roleId) || ROLE_PREMIUM_PV_REPORTER.equals(roleId);
    }

    public static boolean isInfluencer(String roleId) {
        return ROLE_INFLUENCER.equals(roleId);
    }

    public static boolean amIReporter() { return isReporter(myRoleId()); }
    public static boolean amIPVReporter() { return ROLE_PV_REPORTER.equals(myRoleId()); }
    public static boolean amIPremiumPVReporterOnly() { return ROLE_PREMIUM_PV_REPORTER.equals(myRoleId()); }
    /**
     * True for both the PV reporter (49) and the premium PV reporter (50) roles.
     */
    public static boolean amIPremiumPVReporter() { return amIPVReporter() || amIPremiumPVReporterOnly(); }
    public static boolean amIPVTeam() { return ROLE_PV_TEAM.equals(myRoleId()); }
    public static boolean amIModerator() { return ROLE_MODERATOR.equals(myRoleId()); }
    /**
     * Role 51, or either PV reporter role.
     */
    public static boolean amIPremiumMember() { return ROLE_PREMIUM_MEMBER.equals(myRoleId()) || amIPremiumPVReporter(); }

    public static boolean isCustomerOrgORCustomerRedirectOrg() {
        Member member = UserSharedPref.getInstance().getMemberProfile();
        String orgId = member == null ? null : member.getOrgId();
        return ORG_CUSTOMER.equals(orgId) || ORG_CUSTOMER_REDIRECT.equals(orgId);
    }

    /** A member (person) author rather than a channel: who type "member" or type id "1". */
    public static boolean isMember(Who who) {
        return who != null && isMember(who.getType());
    }

    public static boolean isMember(String typeId) {
        // "member" in any case, or the type id "1".
        return "member".equalsIgnoreCase(typeId) || "1".equals(typeId);
    }

    public static boolean isChannel(Who who) {
        // "channel" in any case, or "2".
        return who != null && ("channel".equalsIgnoreCase(who.getType()) || "2".equals(who.getType()));
    }

    /**
     * True, with a message, when this member is blocked and may not post, vote or comment.
     */
    public static boolean checkBlockedStatus(Context context) {
        Member member = UserSharedPref.getInstance().getMemberProfile();
        boolean blocked = member != null && "blocked".equalsIgnoreCase(member.getStatus());
        // The toast needs a context, but the blocked result is returned either way.
        if (blocked && context != null) {
            Toast.makeText(context, R.string.member_blocked, Toast.LENGTH_SHORT).show();
        }
        return blocked;
    }

    public static boolean isAgreedToTermsandConditions() {
        // Any positive count counts as agreed.
        return AppMetrics.getInstance().getTermsConditionCount() > 0;
    }

    public static String getName(Member member) {
        if (member == null) {
            return "";
        }
        // Falls back from the name to the handle name, then to "".
        return !TextUtils.isEmpty(member.getName()) ? member.getName() : (member.getHandleName() == null ? "" : member.getHandleName());
    }

    /** The occupation (function) name of an expert level id. */
    public static String getExpertLevelIdNamefromMember(String expertLevelId) {
        String name = Utils.getDesignationFromFunctions(expertLevelId);
        // Never null: an unknown id gives "".
        return name == null ? "" : name;
    }

    public static String getBloodIdNamefromMember(String bloodGroupId) {
        List<CommunityIssuesLabelInfo> groups = LabelCache.getInstance().getBloodAllItemsList();
        if (groups != null && bloodGroupId != null) {
            for (CommunityIssuesLabelInfo group : groups) {
                // A linear scan comparing ids as text; "" when the list is not loaded or nothing
                // matches.
                if (group != null && bloodGroupId.equals(String.valueOf(group.getId()))) {
                    return group.getLabel();
                }
            }
        }
        return "";
    }

    public static String getOrgIdNamefromMember(String orgId) {
        List<Organization> organizations = LabelCache.getInstance().getAllOrgnaizationList();
        if (organizations != null && orgId != null) {
            for (Organization organization : organizations) {
                if (organization != null && orgId.equals(String.valueOf(organization.getId()))) {
                    return organization.getName();
                }
            }
        }
        return "";
    }

    /** "&blockedmembers=a,b" for the members this user blocked; "" for none. */
    public static String getBlockedMembersParam() {
        java.util.Set<String> ids = LabelCache.getInstance().getBlockedMemberIds();
        if (ids == null || ids.isEmpty()) {
            return "";
        }
        // The set's iteration order decides the order of ids. The leading '&' means it is appended
        // to a URL that already has a query.
        return "&blockedmembers=" + TextUtils.join(",", ids);
    }

    /** The user as the feed and ad services want it. */
    public static JSONObject getUserDetailPayload() {
        JSONObject user = new JSONObject();
        try {
            user.put("userId", AppContext.getCurrentUserId());
            // As in deviceDetailsJson, a null value leaves its key out of the object.
            user.put("memberId", AppContext.getMemberId());
            user.put("deviceId", AppContext.getCurrentDeviceId());
            user.put("languageId", CountrySharedPreference.getInstance().getLanguageId());
            user.put("appLanguageId", CountrySharedPreference.getInstance().getAppLanguageId());
            user.put("languages", CountrySharedPreference.getInstance().getMultiAppLanguageId());
            Member member = UserSharedPref.getInstance().getMemberProfile();
            if (member != null) {
                // roleId is added only when a profile is stored.
                user.put("roleId", member.getRoleId());
            }
        } catch (JSONException e) {
            // The keys put before a JSONException are kept.
            Log.e(TAG, "getUserDetailPayload " + e);
        }
        return user;
    }

    public static JSONObject getUserDetailsJson() {
        return getUserDetailPayload();
    }

    /** The member's location as stored with a post: the profile location, else "". */
    public static String getMemberLocation() {
        Member member = UserSharedPref.getInstance().getMemberProfile();
        return member == null || member.getLocation() == null ? "" : member.getLocation();
    }

    // ---------------------------------------------------------------- locations

    public static String getLocationName(CommunityLocation location) {
        if (location == null) {
            return "";
        }
        // Falls back from the name to the mandal name, then the district name, then "".
        if (!TextUtils.isEmpty(location.getName())) {
            return location.getName();
        }
        if (!TextUtils.isEmpty(location.getMandalName())) {
            return location.getMandalName();
        }
        return location.getDistrictName() == null ? "" : location.getDistrictName();
    }

    /** The ids of the communities, comma separated. */
    public static String getConcatenatedLocations(List<CommunityLocation> communities) {
        List<String> ids = new ArrayList<>();
        if (communities != null) {
            for (CommunityLocation location : communities) {
                // Only non-empty ids are joined: [a, null, "", b] gives "a,b".
                if (location != null && !TextUtils.isEmpty(location.getId())) {
                    ids.add(location.getId());
                }
            }
        }
        return TextUtils.join(",", ids);
    }

    public static String getConcatenatedLocationNames(List<CommunityLocation> communities) {
        List<String> names = new ArrayList<>();
        if (communities != null) {
            for (CommunityLocation location : communities) {
                String name = getLocationName(location);
                if (!TextUtils.isEmpty(name)) {
                    names.add(name);
                }
            }
        }
        // Names are joined with ", ", and entries without any name are skipped.
        return TextUtils.join(", ", names);
    }

    /** A community drawn as a circle around a point: it has a radius. */
    private static boolean isRadiusBased(CommunityLocation location) {
        // Any non-empty radius text marks a radius-based community.
        return location != null && !TextUtils.isEmpty(location.getRadius());
    }

    /** Some community is a named place (an id and no radius). */
    public static boolean isLocationBasedCommunity(List<CommunityLocation> communities) {
        if (communities != null) {
            for (CommunityLocation location : communities) {
                // True as soon as one entry has an id and no radius.
                if (location != null && !isRadiusBased(location) && !TextUtils.isEmpty(location.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isRadiusBasedCommunity(List<CommunityLocation> communities) {
        return getFirstRadiusBasedCommunity(communities) != null;
    }

    public static CommunityLocation getFirstRadiusBasedCommunity(List<CommunityLocation> communities) {
        if (communities != null) {
            for (CommunityLocation location : communities) {
                if (isRadiusBased(location)) {
                    return location;
                }
            }
        }
        return null;
    }

    /** A community as JSON; null for none. */
    public static JSONObject getLocationJsonObject(CommunityLocation location) {
        if (location == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("id", location.getId());
            json.put("name", location.getName());
            json.put("communityTypeId", location.getCommunityTypeId());
            json.put("latitude", location.getLatitude());
            json.put("longitude", location.getLongitude());
            json.put("radius", location.getRadius());
            json.put("stateId", location.getStateId());
            json.put("districtId", location.getDistrictId());
            json.put("mandalId", location.getMandalId());
        } catch (JSONException e) {
            Log.e(TAG, "getLocationJsonObject " + e);
        }
        return json;
    }

    /** The selected communities as the feed service wants them. */
    public static JSONObject getFeedLocationPayload(List<CommunityLocation> communities) {
        JSONObject payload = new JSONObject();
        try {
            org.json.JSONArray locations = new org.json.JSONArray();
            if (communities != null) {
                for (CommunityLocation location : communities) {
                    if (location != null) {
                        // Null entries are skipped here, just as getConcatenatedLocations skips
                        // them along with entries without ids.
                        locations.put(getLocationJsonObject(location));
                    }
                }
            }
            payload.put("locations", locations);
            payload.put("locationIds", getConcatenatedLocations(communities));
            // Uses the first-match search, so one radius-based entry is enough for true.
            payload.put("isRadiusBased", isRadiusBasedCommunity(communities));
        } catch (JSONException e) {
            Log.e(TAG, "getFeedLocationPayload " + e);
        }
        return payload;
    }

    // ---------------------------------------------------------------- request parameter helpers

    /** The current connection quality, as name/value pairs for analytics. */
    public static List<NameValuePair> getCurCQParams() {
        List<NameValuePair> params = new ArrayList<>();
        BwEstRepo repo = BwEstRepo.getINST();
        CQParams cqParams = repo == null ? null : repo.curCQParams();
        // Without a repository or current parameters, only network_type is sent.
        if (cqParams != null) {
            params.add(getNameValuePair("bitrate", String.valueOf(cqParams.getResultBitrate())));
            params.add(getNameValuePair("bitrate_quality", cqParams.getResultBitrateQuality()));
        }
        params.add(getNameValuePair("network_type", getNetworkValue()));
        return params;
    }

    /** Ids of what was followed, of the given community types ("9,14"), comma separated. */
    public static String getFollowingData(String communityTypeIds) {
        // The type ids are split on ',' without trimming, so they must be given without spaces, as
        // in "9,14"; null gives "".
        List<String> types = communityTypeIds == null ? new ArrayList<String>() : Arrays.asList(communityTypeIds.split(","));
        List<String> ids = new ArrayList<>();
        List<FollowResponse> follows = LabelCache.getInstance().getAllFollowingList();
        if (follows != null) {
            for (FollowResponse follow : follows) {
                // An entry counts when its type id is in the list and it has ref ids; its ref id
                // text is added whole.
                if (follow != null && types.contains(follow.getCommunityTypeId()) && !TextUtils.isEmpty(follow.getRefIds())) {
                    ids.add(follow.getRefIds());
                }
            }
        }
        return TextUtils.join(",", ids);
    }

    /** "keyword=..&type=..&" plus the date fragment of the date filter. */
    public static String getSearchParams(String keyword, int type, int date) {
        // The keyword is encoded, and a type of 0 is left out.
        String params = "keyword=" + encode(keyword);
        if (type != 0) {
            params += "&type=" + type;
        }
        String dateFragment = Utils.getDate(date);
        if (!dateFragment.isEmpty()) {
            // The fragment's last character is cut off before it is added after '&'.
            params += "&" + dateFragment.substring(0, dateFragment.length() - 1);
        }
        return params;
    }

    /** Filter parameters of the news ticker: country, channel, language, type and date. */
    public static String getParams(int countryId, int channelId, String languageId, int type, int date) {
        StringBuilder params = new StringBuilder();
        if (countryId != 0) {
            // A zero country, channel or type is left out. The language is always written, so a
            // null id yields "language=null".
            params.append("country=").append(countryId).append('&');
        }
        if (channelId != 0) {
            params.append("channel=").append(channelId).append('&');
        }
        params.append("language=").append(languageId).append('&');
        if (type != 0) {
            params.append("type=").append(type).append('&');
        }
        params.append(Utils.getDate(date));
        String result = params.toString();
        // One trailing '&' is removed: country 0, channel 5, language "2", type 0 and an empty
        // date fragment give "channel=5&language=2".
        return result.endsWith("&") ? result.substring(0, result.length() - 1) : result;
    }

    /** One id per filter combination, so the cached feed of each combination stays apart. */
    public static long getProjectionIds(int countryId, int genreId, int channelId, String languageId, int type) {
        // Objects.hash of the five values, masked to its unsigned 32 bits so it is never negative:
        // a hash of -1 becomes 4,294,967,295. Different filter sets can still share an id.
        return ((long) java.util.Objects.hash(countryId, genreId, channelId, languageId, type)) & 0xffffffffL;
    }

    /** "&blacklist=a,b&whitelist=c" for a magazine notification; "" parts are left out. */
    public static String getblackWhitelist(String[] black, String[] white) {
        StringBuilder params = new StringBuilder();
        if (black != null && black.length > 0) {
            // Entries are joined without encoding; null or empty arrays add nothing.
            params.append("&blacklist=").append(TextUtils.join(",", black));
        }
        if (white != null && white.length > 0) {
            params.append("&whitelist=").append(TextUtils.join(",", white));
        }
        return params.toString();
    }

    // ---------------------------------------------------------------- views and images

    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        return Utils.getDistance(lat1, lng1, lat2, lng2);
    }

    public static void loadImage(String url, ImageView imageView, RequestListener<Drawable> listener) {
        // Glide.with throws for a destroyed activity, so the context check comes before the load;
        // a null view does nothing.
        if (imageView == null || !Utils.isValidContextForGlide(imageView.getContext())) {
            return;
        }
        Glide.with(imageView.getContext()).load(url).listener(listener).into(imageView);
    }

    /** Opens the cricket sponsor's page. */
    public static void loadSponsorUrl(Activity activity, String pageName) {
        String url = rcString(RemoteConfigParams.CRICKET_SPONSOR_URL, "");
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        // The click is logged even when no app can open the URL; nothing is logged when the
        // activity or the URL is missing.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Log.e(TAG, "loadSponsorUrl " + e);
        }
        Bundle bundle = new Bundle();
        bundle.putString("page_name", pageName);
        AnalyticsHelper.getInstance().logEvent("trk_sponsor_click", bundle);
    }

    /**
     * The holder that fills most of the list on screen, detached as if it had scrolled away (an
     * ad is paused instead). Null when none of the holders is on screen.
     */
    public static BaseViewHolder detachVisibleViewHolder(List<RecyclerView.ViewHolder> holders, LinearLayoutManager layoutManager, String source, boolean isSimulated) {
        if (holders == null || layoutManager == null) {
            return null;
        }
        // Picks the first completely visible position, or, when there is none, the first partly
        // visible one.
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            position = layoutManager.findFirstVisibleItemPosition();
        }
        for (RecyclerView.ViewHolder holder : holders) {
            // Holders are matched by adapter position, and only BaseViewHolder instances are
            // considered.
            if (holder instanceof BaseViewHolder && holder.getAdapterPosition() == position) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                if (holder instanceof AdViewHolder) {
                    ((AdViewHolder) holder).onPause();
                } else {
                    // Other holders are told they were detached, with the source and whether the
                    // detach is simulated.
                    baseViewHolder.onViewDetachedFromWindow(source, isSimulated);
                }
                // The matched holder is returned whether it was paused or detached.
                return baseViewHolder;
            }
        }
        return null;
    }

    /** The images of a post laid out as a grid: two side by side, or up to four with "+n". */
    public static void getGridStyleImages(LinearLayout parent, CommunityPost post, Activity activity, int position, String pageName) {
        addGridImages(parent, post, activity, position, pageName, false);
    }

    /** As getGridStyleImages, with rounded cards. */
    public static void getRoundedCornerGridStyleImages(LinearLayout parent, CommunityPost post, Activity activity, int position, String pageName) {
        addGridImages(parent, post, activity, position, pageName, true);
    }

    private static void addGridImages(LinearLayout parent, CommunityPost post, Activity activity, int position, String pageName, boolean rounded) {
        if (parent == null || post == null || activity == null) {
            return;
        }
        List<String> images = getLargeImages(post);
        // With no images, nothing is added to parent.
        if (images.isEmpty()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        ImageView[] views;
        View root;
        View more = null;
        TextView moreText = null;
        View[] cards = null;
        // One or two images use the two-slot layout; three or more use the four-slot one, whose
        // extra view shows how many are hidden.
        if (images.size() <= 2) {
            if (rounded) {
                RoundedCornersCommunityImageItemsBinding binding = RoundedCornersCommunityImageItemsBinding.inflate(inflater, parent, false);
                views = new ImageView[]{binding.photosFirstimage, binding.photosSecondimage};
                cards = new View[]{binding.cardPhotosFirstimage, binding.cardPhotosSecondimage};
                root = binding.getRoot();
            } else {
                CommunityImageItemsBinding binding = CommunityImageItemsBinding.inflate(inflater, parent, false);
                views = new ImageView[]{binding.photosFirstimage, binding.photosSecondimage};
                root = binding.getRoot();
            }
        } else if (rounded) {
            RoundedCornersCommunityImagesItemsTwoBinding binding = RoundedCornersCommunityImagesItemsTwoBinding.inflate(inflater, parent, false);
            views = new ImageView[]{binding.photosImage1, binding.photosImage2, binding.photosImage3, binding.photosImage4};
            cards = new View[]{binding.cardPhotosImage1, binding.cardPhotosImage2, binding.cardPhotosImage3, binding.cardPhotosImage4};
            more = binding.moreImages;
            moreText = binding.morePhotos;
            root = binding.getRoot();
        } else {
            CommunityImagesItemsTwoBinding binding = CommunityImagesItemsTwoBinding.inflate(inflater, parent, false);
            views = new ImageView[]{binding.photosImage1, binding.photosImage2, binding.photosImage3, binding.photosImage4};
            more = binding.moreImages;
            moreText = binding.morePhotos;
            root = binding.getRoot();
        }
        for (int i = 0; i < views.length; i++) {
            // In the rounded layouts the card around the image is shown or hidden, so the whole
            // card disappears.
            View slot = cards != null ? cards[i] : views[i];
            if (i >= images.size()) {
                slot.setVisibility(View.GONE);
                continue;
            }
            slot.setVisibility(View.VISIBLE);
            // Checked for each image, so loading stops once the activity is no longer valid for
            // Glide.
            if (Utils.isValidContextForGlide(activity)) {
                Glide.with(activity).load(images.get(i)).apply(Utils.getDisplayListPlaceHolder()).into(views[i]);
            }
            // Copied so that the click lambda captures this slot's index.
            final int imagePosition = i;
            views[i].setOnClickListener(v -> {
                Intent intent = new Intent(activity, PhotosFullscreenActivity.class);
                intent.putExtra("page.name", pageName);
                intent.putExtra("type", "list");
                intent.putExtra("post.object", post);
                intent.putExtra("position.in.list", position);
                // The fullscreen screen opens on the tapped image's index within the post's
                // images.
                intent.putExtra("image.position", imagePosition);
                intent.putExtra("origin_previous", pageName);
                activity.startActivity(intent);
            });
        }
        if (more != null) {
            // The hidden count is the images minus the four slots: seven images show "+3", and
            // four or fewer hide the view.
            int hidden = images.size() - views.length;
            more.setVisibility(hidden > 0 ? View.VISIBLE : View.GONE);
            if (hidden > 0 && moreText != null) {
                moreText.setText("+" + hidden);
            }
        }
        // The grid is appended and children already in parent stay, so binding twice without
        // clearing shows two grids.
        parent.addView(root);
    }

    // ---------------------------------------------------------------- conversions

    public static DescriptionElementsP convertSplitsToSplitsP(DescriptionElements elements) {
        if (elements == null) {
            return null;
        }
        DescriptionElementsP result = new DescriptionElementsP();
        // A new list of the same split objects, so editing one list does not change the other.
        result.setSplits(elements.getSplits() == null ? null : new ArrayList<>(elements.getSplits()));
        return result;
    }

    /** The post a "direct" push notification carries. */
    public static CommunityPost convertpushnotificationtopost(PushNotification notification) {
        CommunityPost post = new CommunityPost();
        if (notification == null) {
            return post;
        }
        DirectMessage message = notification.getDirectMessage();
        post.setNewsTypeId(notification.getNewsTypeId());
        post.setTitle(notification.getContentTitle());
        post.setImageUrl(notification.getImageUri());
        if (notification.getIndirectMessage() != null) {
            // The post id comes from the indirect message first; a non-empty direct-message id
            // then replaces it.
            post.setPostId(notification.getIndirectMessage().getPostId());
        }
        if (message != null) {
            if (!TextUtils.isEmpty(message.getPostId())) {
                post.setPostId(message.getPostId());
            }
            if (!TextUtils.isEmpty(message.getTitle())) {
                post.setTitle(message.getTitle());
            }
            // Unlike the title, image, id and type, these fields are copied as they are, even when
            // null.
            post.setDescription(message.getDescription());
            if (!TextUtils.isEmpty(message.getImageUrl())) {
                post.setImageUrl(message.getImageUrl());
            }
            post.setLink(message.getLink());
            post.setPublishedDate(message.getPublishedDate());
            post.setSource(message.getSourceName());
            post.setLogo(message.getLogo());
            post.setVideoCode(message.getVideoCode());
            post.setVideoTypeId(message.getVideoTypeId());
            post.setPostTypeId(message.getPostTypeId());
            post.setBucketNum(message.getBucketNum());
            post.setChannelId(String.valueOf(message.getChannelId()));
            // A missing or non-numeric language id falls back to the feed language.
            post.setLanguageId(parseInt(message.getLanguageId(), CountrySharedPreference.getInstance().getLanguageId()));
            if (!TextUtils.isEmpty(message.getNewsTypeId())) {
                post.setNewsTypeId(message.getNewsTypeId());
            }
        }
        return post;
    }

    public static List<ChannelModel> convertCommunityLabelInfoToChannels(List<CommunityLabelInfo> labels) {
        List<ChannelModel> channels = new ArrayList<>();
        if (labels != null) {
            for (CommunityLabelInfo label : labels) {
                if (label != null) {
                    // Label ids are parsed as ints, and ids that are not numeric become 0.
                    channels.add(new ChannelModel(parseInt(label.getId(), 0), label.getName(), label.getImageUrl()));
                }
            }
        }
        return channels;
    }

    // ---------------------------------------------------------------- locations lists

    /** Search results as location rows. */
    public static List<LocationsModel> convertLocationList(CommunityLocation[] locations) {
        List<LocationsModel> models = new ArrayList<>();
        if (locations == null) {
            return models;
        }
        for (CommunityLocation location : locations) {
            if (location == null) {
                continue;
            }
            LocationsModel model = new LocationsModel();
            model.setId(location.getId());
            // The location id is written both as id and as locationId.
            model.setLocationId(location.getId());
            model.setLocationName(getLocationName(location));
            model.setAltLocationName(location.getEnglishName());
            model.setStateId(location.getStateId());
            model.setStateName(location.getStateName());
            model.setDistrictId(location.getDistrictId());
            model.setDistrictName(location.getDistrictName());
            model.setMandalId(location.getMandalId());
            model.setMandalName(location.getMandalName());
            model.setConstituencyId(location.getConstituencyId());
            model.setConstituencyName(location.getConstituencyName());
            model.setLattitude(location.getLatitude());
            model.setLongitude(location.getLongitude());
            model.setLanguageId(location.getLanguageId());
            model.setImageUrl(location.getImageUrl());
            // The sequence number is stored as text, and the community type id becomes the table
            // id.
            model.setOrderSeqNum(String.valueOf(location.getOrderSeqNum()));
            model.setTableId(location.getCommunityTypeId());
            models.add(model);
        }
        return models;
    }

    /** Locations as the community labels that the preference lists show. */
    public static List<CommunityLabelInfo> convertLocationToCommunity(CommunityLocation[] locations) {
        List<CommunityLabelInfo> labels = new ArrayList<>();
        if (locations == null) {
            return labels;
        }
        for (CommunityLocation location : locations) {
            if (location == null) {
                continue;
            }
            // The displayed name follows getLocationName's fallbacks.
            CommunityLabelInfo label = new CommunityLabelInfo(location.getId(), location.getCommunityTypeId(),
                    getLocationName(location), location.getImageUrl(), location.getLanguageId());
            label.setLatitude(location.getLatitude());
            label.setLongitude(location.getLongitude());
            label.setParentCommunityTypeId(location.getParentCommunityTypeId());
            labels.add(label);
        }
        return labels;
    }

    // ---------------------------------------------------------------- cricket

    public static List<UpcomingP> getUpcominglist(Upcoming[] upcomings) {
        List<UpcomingP> list = new ArrayList<>();
        if (upcomings != null) {
            for (Upcoming upcoming : upcomings) {
                // Null entries are skipped, and a null array gives an empty list; fields are
                // copied one by one without conversion.
                if (upcoming == null) {
                    continue;
                }
                UpcomingP item = new UpcomingP();
                item.setId(upcoming.getId());
                item.setName(upcoming.getName());
                item.setStartDt(upcoming.getStartDt());
                item.setEndDt(upcoming.getEndDt());
                item.setType(upcoming.getType());
                list.add(item);
            }
        }
        return list;
    }

    public static PreviousMatchP getPreviousMatchInfo(PreviousMatch previousMatch) {
        PreviousMatchP result = new PreviousMatchP();
        List<MatchP> matches = new ArrayList<>();
        if (previousMatch != null) {
            result.setBatchId(previousMatch.getBatchId());
            if (previousMatch.getMatches() != null) {
                for (Match match : previousMatch.getMatches()) {
                    if (match != null) {
                        matches.add(getMatchpObject(match));
                    }
                }
            }
        }
        // The match list is set even for null input, so callers get an empty list rather than
        // null.
        result.setMatches(matches);
        return result;
    }

    public static MatchP getMatchpObject(Match match) {
        MatchP result = new MatchP();
        if (match == null) {
            // A null match gives an empty MatchP.
            return result;
        }
        result.setMatchId(match.getMatchId());
        result.setMatchPk(match.getMatchPk());
        result.setName(match.getName());
        result.setDescription(match.getDescription());
        result.setKeywords(match.getKeywords());
        result.setSeries(match.getSeries());
        result.setShortName(match.getShortName());
        result.setVenue(match.getVenue());
        result.setFormat(match.getFormat());
        result.setStartTs(match.getStartTs());
        result.setResult(match.getResult());
        result.setStatus(match.getStatus());
        result.setImageUrl(match.getImageUrl());
        result.setLive(match.getLive());
        // Innings are converted by the same helper as for the full scoreboard.
        result.setInnings(getInningsList(match.getInnings()));
        return result;
    }

    public static ScoreBoardP getFullScoreboard(ScoreBoard scoreBoard) {
        ScoreBoardP result = new ScoreBoardP();
        // A null scoreboard gives an empty ScoreBoardP.
        if (scoreBoard == null) {
            return result;
        }
        result.seteTag(scoreBoard.geteTag());
        result.setMatchId(scoreBoard.getMatchId());
        result.setMatchPk(scoreBoard.getMatchPk());
        result.setName(scoreBoard.getName());
        result.setDescription(scoreBoard.getDescription());
        result.setSeries(scoreBoard.getSeries());
        result.setShortName(scoreBoard.getShortName());
        result.setVenue(scoreBoard.getVenue());
        result.setFormat(scoreBoard.getFormat());
        result.setStartTs(scoreBoard.getStartTs());
        result.setResult(scoreBoard.getResult());
        result.setStatus(scoreBoard.getStatus());
        result.setImageUrl(scoreBoard.getImageUrl());
        result.setLive(scoreBoard.getLive());
        result.setInningsList(getInningsList(scoreBoard.getInnings()));
        return result;
    }

    private static List<InningsP> getInningsList(Innings[] inningsArray) {
        List<InningsP> list = new ArrayList<>();
        if (inningsArray == null) {
            return list;
        }
        for (Innings innings : inningsArray) {
            if (innings == null) {
                continue;
            }
            InningsP item = new InningsP();
            item.setByes(innings.getByes());
            item.setExtras(innings.getExtras());
            item.setFours(innings.getFours());
            item.setSixes(innings.getSixes());
            item.setInningsNum(innings.getInningsNum());
            item.setInningsOrder(innings.getInningsOrder());
            item.setLegbyes(innings.getLegbyes());
            item.setNoballs(innings.getNoballs());
            item.setWides(innings.getWides());
            item.setOvers(innings.getOvers());
            item.setRunRate(innings.getRunRate());
            item.setRuns(innings.getRuns());
            item.setWickets(innings.getWickets());
            item.setStatus(innings.getStatus());
            item.setTeamIdentifier(innings.getTeamIdentifier());
            item.setTeamImageUrl(innings.getTeamImageUrl());
            item.setTeamName(innings.getTeamName());
            item.setTeamShortName(innings.getTeamShortName());
            // Booleans are stored as 1 or 0 ints in the parcelable copies.
            item.setCollapseViewRequired(innings.isCollapseViewRequired() ? 1 : 0);
            item.setScoreCard(getScoreCard(innings.getScoreCard()));
            list.add(item);
        }
        return list;
    }

    private static ScoreCardP getScoreCard(ScoreCard scoreCard) {
        ScoreCardP result = new ScoreCardP();
        List<BatsManP> batsmen = new ArrayList<>();
        List<BowlerP> bowlers = new ArrayList<>();
        List<FallofWicketsP> wickets = new ArrayList<>();
        if (scoreCard != null) {
            if (scoreCard.getBatsmen() != null) {
                for (Batsman batsman : scoreCard.getBatsmen()) {
                    if (batsman == null) {
                        continue;
                    }
                    BatsManP item = new BatsManP();
                    item.setId(batsman.getId());
                    item.setName(batsman.getName());
                    item.setBalls(batsman.getBalls());
                    item.setRuns(batsman.getRuns());
                    item.setFours(batsman.getFours());
                    item.setSixes(batsman.getSixes());
                    item.setStrikerate(batsman.getStrikeRate());
                    item.setOutType(batsman.getOutType());
                    item.setDismissedAt(batsman.getDismissedAt());
                    // Out and striker flags become 1 or 0, like the bowler's striker flag below.
                    item.setOut(batsman.isOut() ? 1 : 0);
                    item.setStriker(batsman.isStriker() ? 1 : 0);
                    batsmen.add(item);
                }
            }
            if (scoreCard.getBowlers() != null) {
                for (Bowler bowler : scoreCard.getBowlers()) {
                    if (bowler == null) {
                        continue;
                    }
                    BowlerP item = new BowlerP();
                    item.setId(bowler.getId());
                    item.setName(bowler.getName());
                    item.setOvers(bowler.getOvers());
                    item.setMaindenOvers(bowler.getMaindenOvers());
                    item.setRuns(bowler.getRuns());
                    item.setWickets(bowler.getWickets());
                    item.setEconomy(bowler.getEconomy());
                    item.setStriker(bowler.isStriker() ? 1 : 0);
                    bowlers.add(item);
                }
            }
            if (scoreCard.getFallOfWickets() != null) {
                for (FallofWickets wicket : scoreCard.getFallOfWickets()) {
                    if (wicket == null) {
                        continue;
                    }
                    FallofWicketsP item = new FallofWicketsP();
                    item.setWicketNum(wicket.getWicketNum());
                    item.setPlayer(wicket.getPlayer());
                    item.setRuns(wicket.getRuns());
                    item.setOvers(wicket.getOvers());
                    item.setHowzOut(wicket.getHowzOut());
                    wickets.add(item);
                }
            }
        }
        // All three lists are set, and are empty when the score card or its parts are null.
        result.setBatsmen(batsmen);
        result.setBowlers(bowlers);
        result.setFallofwickets(wickets);
        return result;
    }

    public static ContestSuperParentP getContestList(ContestSuperParent contestSuperParent) {
        ContestSuperParentP result = new ContestSuperParentP();
        ArrayList<ContestParentP> contests = new ArrayList<>();
        if (contestSuperParent != null) {
            result.setMatchName(contestSuperParent.getMatchName());
            result.setCaption(contestSuperParent.getCaption());
            result.setEtag(contestSuperParent.getEtag());
            if (contestSuperParent.getContests() != null) {
                for (ContestParent parent : contestSuperParent.getContests()) {
                    if (parent == null) {
                        continue;
                    }
                    ContestParentP parentP = new ContestParentP();
                    parentP.setId(parent.getId());
                    parentP.setName(parent.getName());
                    parentP.setType(parent.getType());
                    ArrayList<ContestChildP> children = new ArrayList<>();
                    if (parent.getContests() != null) {
                        for (ContestChild child : parent.getContests()) {
                            if (child == null) {
                                continue;
                            }
                            ContestChildP childP = new ContestChildP();
                            childP.setId(child.getId());
                            childP.setName(child.getName());
                            childP.setQuestion(child.getQuestion());
                            childP.setQuestion2(child.getQuestion2());
                            childP.setPromoStartTs(child.getPromoStartTs());
                            childP.setPromoEndTs(child.getPromoEndTs());
                            childP.setAnswer(child.getAnswer());
                            childP.setAnswer2(child.getAnswer2());
                            childP.setAwardDescription(child.getAwardDescription());
                            childP.setImageUrl(child.getImageUrl());
                            childP.setAwardName(child.getAwardName());
                            childP.setMaxValue(child.getMaxValue());
                            childP.setOpen(child.getOpen());
                            childP.setOptions(child.getOptions());
                            childP.setConditions(child.getConditions());
                            children.add(childP);
                        }
                    }
                    // Each parent gets its converted children, an empty list when it has none.
                    parentP.setContests(children);
                    contests.add(parentP);
                }
            }
        }
        // Set even for null input, so the contest list is never null.
        result.setContests(contests);
        return result;
    }

    public static GraphInfoP getcricketlist(GraphInfo graphInfo) {
        GraphInfoP result = new GraphInfoP();
        ArrayList<TeamsP> teams = new ArrayList<>();
        if (graphInfo != null) {
            result.setId(graphInfo.getId());
            result.setStatus(graphInfo.getStatus());
            result.setEtag(graphInfo.getEtag());
            if (graphInfo.getGraphteams() != null) {
                for (Teams team : graphInfo.getGraphteams()) {
                    if (team == null) {
                        continue;
                    }
                    TeamsP teamP = new TeamsP();
                    teamP.setId(team.getId());
                    teamP.setName(team.getName());
                    teamP.setAlias(team.getAlias());
                    ArrayList<OversP> overs = new ArrayList<>();
                    if (team.getOvers() != null) {
                        for (Overs over : team.getOvers()) {
                            if (over == null) {
                                continue;
                            }
                            OversP overP = new OversP();
                            overP.setFormat(over.getFormat());
                            overP.setMatchId(over.getMatchId());
                            overP.setOverNum(over.getOverNum());
                            overP.setRuns(over.getRuns());
                            overP.setTotalRuns(over.getTotalRuns());
                            overP.setWickets(over.getWickets());
                            overP.setX_threshold(over.getX_threshold());
                            overP.setY_cutoff(over.getY_cutoff());
                            overP.setY_incremental(over.getY_incremental());
                            overP.setY_threshold(over.getY_threshold());
                            overs.add(overP);
                        }
                    }
                    // Each team gets its converted overs, an empty list when it has none.
                    teamP.setListovers(overs);
                    teams.add(teamP);
                }
            }
        }
        // Set even for null input, so the team list is never null.
        result.setListteams(teams);
        return result;
    }

    public static MatchSummaryParceble GetSummaryDataFromSerializableSummaryMatch(CricketMatchSummary summary) {
        MatchSummaryParceble result = new MatchSummaryParceble();
        ArrayList<Summary_RecentOvers_parcable> recentOvers = new ArrayList<>();
        ArrayList<Summary_Innings_parcable> inningsList = new ArrayList<>();
        if (summary == null) {
            // For a null summary both lists are still set, so readers never get null lists.
            result.setRecentOvers(recentOvers);
            result.setInnings(inningsList);
            return result;
        }
        result.setEtag(summary.getEtag());
        result.setMatchId(summary.getMatchId());
        result.setMatchPk(summary.getMatchPk());
        result.setName(summary.getName());
        result.setShortName(summary.getShortName());
        result.setSeries(summary.getSeries());
        result.setVenue(summary.getVenue());
        result.setFormat(summary.getFormat());
        result.setStartTs(summary.getStartTs());
        result.setResult(summary.getResult());
        result.setDescription(summary.getDescription());
        result.setStatus(summary.getStatus());
        // The live flag becomes 1 or 0, as the other booleans do below.
        result.setLive(summary.isLive() ? 1 : 0);
        result.setKeywords(summary.getKeywords());
        result.setImageUrl(summary.getImageUrl());
        result.setSecondsToRefresh(summary.getSecondsToRefresh());
        result.setRecentOverStats(summary.getRecentOverStats());
        if (summary.getRecentOvers() != null) {
            for (Summary_RecentOvers over : summary.getRecentOvers()) {
                if (over == null) {
                    continue;
                }
                Summary_RecentOvers_parcable overP = new Summary_RecentOvers_parcable();
                overP.setOverNum(over.getOverNum());
                overP.setBowler(over.getBowler());
                overP.setRuns(over.getRuns());
                overP.setWickets(over.getWickets());
                overP.setExtras(over.getExtras());
                overP.setStats(over.getStats());
                overP.setCurrentRuns(over.getCurrentRuns());
                overP.setCurrentWickets(over.getCurrentWickets());
                // The completed flag becomes 1 or 0, like the ball flags inside.
                overP.setCompleted(over.isCompleted() ? 1 : 0);
                ArrayList<Summary_Balls_parcable> balls = new ArrayList<>();
                if (over.getBalls() != null) {
                    for (Summary_Balls ball : over.getBalls()) {
                        if (ball == null) {
                            continue;
                        }
                        Summary_Balls_parcable ballP = new Summary_Balls_parcable();
                        ballP.setOver(ball.getOver());
                        ballP.setBall(ball.getBall());
                        ballP.setComment(ball.getComment());
                        ballP.setKey(ball.getKey());
                        ballP.setRuns(ball.getRuns());
                        ballP.setStriker(ball.getStriker());
                        ballP.setBowler(ball.getBowler());
                        ballP.setFielder(ball.getFielder());
                        ballP.setText(ball.getText());
                        ballP.setNonstriker(ball.getNonstriker());
                        ballP.setBowlerAlias(ball.getBowlerAlias());
                        ballP.setBallType(ball.getBallType());
                        ballP.setIsDot(ball.isDot() ? 1 : 0);
                        ballP.setIsSix(ball.isSix() ? 1 : 0);
                        ballP.setIsFour(ball.isFour() ? 1 : 0);
                        ballP.setIsWicket(ball.isWicket() ? 1 : 0);
                        balls.add(ballP);
                    }
                }
                overP.setBalls(balls);
                recentOvers.add(overP);
            }
        }
        result.setRecentOvers(recentOvers);
        if (summary.getInnings() != null) {
            for (Summary_Innings innings : summary.getInnings()) {
                if (innings == null) {
                    continue;
                }
                Summary_Innings_parcable inningsP = new Summary_Innings_parcable();
                inningsP.setTeamName(innings.getTeamName());
                inningsP.setTeamShortName(innings.getTeamShortName());
                inningsP.setTeamImageUrl(innings.getTeamImageUrl());
                inningsP.setInningsNum(innings.getInningsNum());
                inningsP.setRuns(innings.getRuns());
                inningsP.setWickets(innings.getWickets());
                inningsP.setOvers(innings.getOvers());
                inningsP.setExtras(innings.getExtras());
                inningsP.setStatus(innings.getStatus());
                inningsP.setRunRate(innings.getRunRate());
                inningsP.setWides(innings.getWides());
                inningsP.setNoballs(innings.getNoballs());
                inningsP.setLegbyes(innings.getLegbyes());
                inningsP.setByes(innings.getByes());
                inningsP.setFours(innings.getFours());
                inningsP.setSixes(innings.getSixes());
                inningsP.setPlayerOfTheMatch(innings.getPlayerOfTheMatch());
                inningsP.setInningsOrder(innings.getInningsOrder());
                inningsP.setCollapseViewRequired(innings.isCollapseViewRequired() ? 1 : 0);
                ArrayList<Summary_Batsmen_parcable> batsmen = new ArrayList<>();
                if (innings.getCricket_batsmen() != null) {
                    for (Summary_Batsmen batsman : innings.getCricket_batsmen()) {
                        if (batsman != null) {
                            batsmen.add(getSummaryBatsman(batsman));
                        }
                    }
                }
                // Batsmen and bowlers lists are always set for each innings, empty when the source
                // has none.
                inningsP.setBatsmen(batsmen);
                ArrayList<Summary_Bowlers_parcable> bowlers = new ArrayList<>();
                if (innings.getCricker_bowlers() != null) {
                    for (Summary_Bowlers bowler : innings.getCricker_bowlers()) {
                        if (bowler != null) {
                            bowlers.add(getSummaryBowler(bowler));
                        }
                    }
                }
                inningsP.setBowlers(bowlers);
                // The last wicket is set only when present, so it stays unset otherwise.
                Summary_LastWicket lastWicket = innings.getLastWicket();
                if (lastWicket != null) {
                    Summary_LastWicket_parcable lastWicketP = new Summary_LastWicket_parcable();
                    lastWicketP.setId(lastWicket.getId());
                    lastWicketP.setName(lastWicket.getName());
                    lastWicketP.setRuns(lastWicket.getRuns());
                    lastWicketP.setBalls(lastWicket.getBalls());
                    lastWicketP.setFours(lastWicket.getFours());
                    lastWicketP.setSixes(lastWicket.getSixes());
                    lastWicketP.setStrikeRate(lastWicket.getStrikeRate());
                    lastWicketP.setOutType(lastWicket.getOutType());
                    lastWicketP.setDismissedAt(lastWicket.getDismissedAt());
                    lastWicketP.setStriker(lastWicket.isStriker() ? 1 : 0);
                    lastWicketP.setOut(lastWicket.isOut() ? 1 : 0);
                    inningsP.setLastWicket(lastWicketP);
                }
                inningsList.add(inningsP);
            }
        }
        result.setInnings(inningsList);
        Summary_POM playerOfTheMatch = summary.getPlayerOfTheMatch();
        // The player of the match is set only when present, and its batting and bowling only when
        // each exists.
        if (playerOfTheMatch != null) {
            Summary_POM_P playerOfTheMatchP = new Summary_POM_P();
            playerOfTheMatchP.setId(playerOfTheMatch.getId());
            playerOfTheMatchP.setName(playerOfTheMatch.getName());
            playerOfTheMatchP.setAlias(playerOfTheMatch.getAlias());
            playerOfTheMatchP.setImageUrl(playerOfTheMatch.getImageUrl());
            ArrayList<Summary_Innings_POM_P> pomInnings = new ArrayList<>();
            if (playerOfTheMatch.getInnings() != null) {
                for (Summary_Innings_POM innings : playerOfTheMatch.getInnings()) {
                    if (innings == null) {
                        continue;
                    }
                    Summary_Innings_POM_P inningsP = new Summary_Innings_POM_P();
                    inningsP.setId(innings.getId());
                    inningsP.setName(innings.getName());
                    inningsP.setAlias(innings.getAlias());
                    inningsP.setImageUrl(innings.getImageUrl());
                    if (innings.getBatting() != null) {
                        inningsP.setBatting(getSummaryBatsman(innings.getBatting()));
                    }
                    if (innings.getBowling() != null) {
                        inningsP.setBowling(getSummaryBowler(innings.getBowling()));
                    }
                    pomInnings.add(inningsP);
                }
            }
            playerOfTheMatchP.setInnings(pomInnings);
            result.setPlayerOfTheMatch(playerOfTheMatchP);
        }
        return result;
    }

    /**
     * Expects a non-null input; each caller checks before calling.
     */
    private static Summary_Batsmen_parcable getSummaryBatsman(Summary_Batsmen batsman) {
        Summary_Batsmen_parcable item = new Summary_Batsmen_parcable();
        item.setId(batsman.getId());
        item.setName(batsman.getName());
        item.setRuns(batsman.getRuns());
        item.setBalls(batsman.getBalls());
        item.setFours(batsman.getFours());
        item.setSixes(batsman.getSixes());
        item.setStrikerate(batsman.getStrikeRate());
        item.setOutType(batsman.getOutType());
        item.setDismissedAt(batsman.getDismissedAt());
        item.setOut(batsman.isOut() ? 1 : 0);
        item.setStriker(batsman.isStriker() ? 1 : 0);
        return item;
    }

    private static Summary_Bowlers_parcable getSummaryBowler(Summary_Bowlers bowler) {
        Summary_Bowlers_parcable item = new Summary_Bowlers_parcable();
        item.setId(bowler.getId());
        item.setName(bowler.getName());
        item.setOvers(bowler.getOvers());
        item.setMaindenOvers(bowler.getMaindenOvers());
        item.setRuns(bowler.getRuns());
        item.setWickets(bowler.getWickets());
        item.setEconomy(bowler.getEconomy());
        item.setStriker(bowler.isStriker() ? 1 : 0);
        return item;
    }

    private static int parseInt(String value, int defaultValue) {
        try {
            // Null input throws inside the try and gives the default, as does text that is not an
            // integer: " 12 " gives 12, and "12a" gives the default.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
