/*
 * Static helpers shared across the app's screens: permission checks and requests, date and time
 * formatting, card and image heights worked out from a "_WIDTHxHEIGHT.ext" suffix in image urls,
 * builders for article text, image, video and embedded-HTML views, share and navigation intents,
 * and analytics events for video playback. Most methods take everything they need as arguments and
 * can be called in any order. Shared state is read from singletons: the stored night-mode value
 * picks placeholders and colours, DisplayUtils supplies screen size, and LabelCache and
 * LabelHelper supply cached labels and channel names. The height helpers lead into
 * getRequiredCardHeight or getRequiredHeight, which cap an aspect-ratio height at the usable
 * screen height. The public trackVideo* methods check their input and hand off to private
 * log*Event builders, which fill an analytics bundle and send it.
 */
package com.sylalix.mobile.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.legacy.PVAd;
import com.sylalix.mobile.ads.legacy.dto.Ad;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appbase.Journey;
import com.sylalix.mobile.appdb.DetailedDBProvider;
import com.sylalix.mobile.appdb.FollowsDatabaseConnection;
import com.sylalix.mobile.appdb.SylaLixNewsEvent;
import com.sylalix.mobile.appdb.PostModel;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.badge.ShortcutBadger;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.community.model.CommunityIssuesLabelInfo;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.PostVideos;
import com.sylalix.mobile.community.model.Who;
import com.sylalix.mobile.community.question.QuestionPublishedActivity;
import com.sylalix.mobile.community.util.LabelCache;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.core.Genres;
import com.sylalix.mobile.core.Post;
import com.sylalix.mobile.detailed.BucketModel;
import com.sylalix.mobile.detailed.DescriptionElementsP;
import com.sylalix.mobile.detailed.GenreDetailActivity;
import com.sylalix.mobile.detailed.NewsShareOthers;
import com.sylalix.mobile.detailed.SplitP;
import com.sylalix.mobile.detailed.TopAlignedImageView;
import com.sylalix.mobile.detailed.WebViewActivity;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.filters.FilterData;
import com.sylalix.mobile.filters.FilterSharedPreferences;
import com.sylalix.mobile.homefilters.FilterHomeSharedPreferences;
import com.sylalix.mobile.member.DeviceProfile;
import com.sylalix.mobile.member.Function;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.NavigationEnum;
import com.sylalix.mobile.messaging.event.NavigationEvent;
import com.sylalix.mobile.offline.VideoCacheManager;
import com.sylalix.mobile.offline.model.MediaItem;
import com.sylalix.mobile.pagination.DescriptionSplit;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.preferences.EventsSharedPreference;
import com.sylalix.mobile.profile.user.UserProfileActivity;
import com.sylalix.mobile.pvutil.helper.StaticConfigDataProvider;
import com.sylalix.mobile.remoteconfig.RemoteConfigHelper;
import com.sylalix.mobile.tasks.ImageLoadingTask;
import com.sylalix.mobile.utils.common.AndroidUtils;
import com.sylalix.mobile.video.exoplayer.VideoPreLoadingService;
import com.sylalix.mobile.videoupload.UploadNotificationAction;
import com.sylalix.mobile.videoupload.UploadNotificationConfig;
import com.sylalix.mobile.videoupload.events.NotificationActions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;

import org.apache.http.NameValuePair;
import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xml.sax.XMLReader;

import timber.log.Timber;

public class Utils {

    private static final String TAG = "Utils";
    /**
     * Radius in kilometres used by getDistance, so that method's result is in kilometres as well.
     */
    public static final double AVERAGE_RADIUS_OF_EARTH_KM = 6371;

    /**
     * Fully qualified class name that stopAlreadyRunningService compares with each running
     * service's class name. It must stay equal to VideoPreLoadingService's real name, or that
     * method never finds the service to stop.
     */
    public static final String VIDEO_PRELOAD_SERVICE = "com.sylalix.mobile.video.exoplayer.VideoPreLoadingService";

    /**
     * Plain substring test on the whole url, not a host check, so a marker in the path or query
     * counts too. getImageHeight(String, Activity, int, int, int) uses the answer to decide which
     * way round the width/height ratio is taken.
     */
    private static boolean PVImage(String imageLink) {
        if (TextUtils.isEmpty(imageLink)) {
            return false;
        }

        // Any one of the three markers is enough. For example, a url whose path merely contains
        // "pv" matches.
        if (imageLink.contains("npcdn")
                || imageLink.contains("newsportal")
                || imageLink.contains("pv")) {
            return true;
        }
        return false;
    }

    /**
     * Builds a new list of the posts whose main card passes isValidMainCard and skips null
     * entries. Kept posts may have their children replaced in place, so the caller's objects
     * change. A null or empty input gives an empty list, never null.
     */
    public static List<CommunityPost> areValidPosts(List<CommunityPost> list) {

        List<CommunityPost> result = new ArrayList<>();

        if (!CollectionUtils.isEmpty(list)) {
            for (CommunityPost post : list) {
                if (post == null) {
                    continue;
                }

                if (!isValidMainCard(post.getCardType(), post.getCardSubType(), post.getViewType())) {
                    continue;
                }

                // Children are filtered by the carousel rules for the parent's card type. If none
                // survive, the original children are left as they were rather than replaced with
                // an empty list.
                if (!CollectionUtils.isEmpty(post.getChildren())) {
                    List<CommunityPost> validChildrenList = getValidChildrenList(post.getCardType(), post.getChildren());
                    if (!CollectionUtils.isEmpty(validChildrenList)) {
                        post.setChildren(validChildrenList);
                    }
                }

                result.add(post);
            }
        }

        return result;
    }

    /**
     * A null context counts as not granted. From Android 12 (API 31) either fine or coarse
     * location is enough, because users can grant approximate location alone there. Below that
     * only fine location is accepted.
     */
    public static boolean checkLocPermission(Context context) {
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True only when camera and external-storage write are both granted. It checks the same pair
     * that reqPermission asks for. A null context gives false.
     */
    public static boolean checkPermission(Context context) {
        if (context == null) {
            return false;
        }
        int cameraPermissionResult = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        int storagePermissionResult = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return cameraPermissionResult == PackageManager.PERMISSION_GRANTED &&
                storagePermissionResult == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requires all three of record-audio, storage write and storage read, the same set
     * reqPermissionAudioStorage requests. A null activity gives false.
     */
    public static boolean checkPermissionAudioStorage(Activity context) {
        if (context != null) {
            int audioStoragePermissionResult = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
            int writeStoragePermissionResult = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readStoragePermissionResult = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);

            return audioStoragePermissionResult == PackageManager.PERMISSION_GRANTED &&
                    writeStoragePermissionResult == PackageManager.PERMISSION_GRANTED && readStoragePermissionResult == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    /**
     * Checks WRITE_EXTERNAL_STORAGE on its own. requestStoragePermission asks for both write and
     * read, but only write is tested here.
     */
    public static boolean checkPermissionWriteExternalStorage(Context context) {
        if (context == null) {
            return false;
        }
        int readStoragePermissionResult = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return readStoragePermissionResult == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string in the device's default time zone and returns epoch
     * milliseconds. The same text gives different results on devices set to different zones.
     */
    public static long convertStringToLong(String beforeConvert) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getDefault());
        Date date = null;
        try {
            date = format.parse(beforeConvert);
        } catch (Exception ex) {
        }
        return date.getTime();
    }

    /**
     * Reads the payload as a UTC "yyyy-MM-dd HH:mm:ss" time and returns payload minus now in
     * milliseconds. A time 90 seconds ahead gives about 90000, and a past time gives a negative
     * number.
     */
    public static long dateDiffFrom(String payload) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date currentTime = new Date();
        String strDate = format.format(currentTime);
        System.out.println(strDate);
        // If parsing fails, payloadTime keeps this Date, which is created just after currentTime.
        // The result is then zero or a few milliseconds.
        Date payloadTime = new Date();
        try {
            payloadTime = format.parse(payload);
        } catch (Exception ex) {
        }
        long payloadMillis = payloadTime.getTime();
        long currentMillis = currentTime.getTime();
        return payloadMillis - currentMillis;
    }

    /**
     * The post ids of a recommendation list for analytics, joined with commas; "" for no posts.
     */
    public static String createMetaData(List<CommunityPost> posts) {
        StringBuilder builder = new StringBuilder();
        if (posts != null) {
            for (CommunityPost post : posts) {
                if (post != null && !TextUtils.isEmpty(post.getPostId())) {
                    // A comma goes in only before the second and later ids, and null posts or
                    // blank ids are skipped without leaving a slot. Posts with ids 5, a null post
                    // and 7 give "5,7".
                    if (builder.length() > 0) {
                        builder.append(",");
                    }
                    builder.append(post.getPostId());
                }
            }
        }
        return builder.toString();
    }

    /**
     * Formats epoch milliseconds as a 14-digit UTC stamp with no separators. Time 0 gives
     * "19700101000000", whatever the device zone.
     */
    public static String currentTimeInUtc(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(time);
    }

    /**
     * Deletes the MediaStore row whose DATA column equals the file's absolute path, in the
     * external files collection. The return value says whether the file is gone afterwards, not
     * how many rows were removed.
     */
    public static boolean deleteFileContentResolver(Context context, File file) {
        String where = MediaStore.Files.FileColumns.DATA + "=?";
        String[] selectionArgs = new String[]{
                file.getAbsolutePath()
        };
        final ContentResolver contentResolver = context.getContentResolver();
        final Uri filesUri = MediaStore.Files.getContentUri("external");
        contentResolver.delete(filesUri, where, selectionArgs);
        // A second, identical delete runs only when the file still exists after the first one.
        if (file.exists()) {
            contentResolver.delete(filesUri, where, selectionArgs);
        }
        return !file.exists();
    }

    /**
     * Reads the host from a parsed Uri, so relative paths and urls without a host give null and
     * return false.
     */
    private static boolean isPortalHost(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        // The host is lower-cased first, then must equal the domain exactly or end with "." plus
        // the domain. A subdomain matches, but a longer name that just ends in the same letters
        // without the dot does not.
        return host.equals("newsportal.example") || host.endsWith(".newsportal.example");
    }

    /**
     * Adds tracking params to the portal's own urls
     */
    public static String deriveWebviewUrl(String targetUrl, String mdn) {
        // A null url is passed straight back as null so callers can chain without checking.
        if (targetUrl == null) {
            return null;
        }

        // Urls on other hosts come back unchanged. Portal urls get mobilenumber only when an mdn
        // is given, then the two utm parameters, all merged by Util.buildUrl.
        boolean isPortalUrl = isPortalHost(targetUrl);
        if (isPortalUrl) {
            List<NameValuePair> params = new ArrayList<>();
            if (!TextUtils.isEmpty(mdn)) {
                params.add(Util.getNameValuePair("mobilenumber", mdn));
            }
            params.add(Util.getNameValuePair("utm_source", "webview"));
            params.add(Util.getNameValuePair("utm_medium", "android"));

            targetUrl = Util.buildUrl(targetUrl, params);
        }
        return targetUrl;
    }

    /**
     * Same as the two-argument form, but it also appends a "type" parameter for portal urls.
     */
    public static String deriveWebviewUrl(String targetUrl, String mdn, String type) {
        if (targetUrl == null) {
            return null;
        }

        boolean isPortalUrl = isPortalHost(targetUrl);
        if (isPortalUrl) {
            List<NameValuePair> params = new ArrayList<>();
            if (!TextUtils.isEmpty(mdn)) {
                params.add(Util.getNameValuePair("mobilenumber", mdn));
            }
            params.add(Util.getNameValuePair("utm_source", "webview"));
            params.add(Util.getNameValuePair("utm_medium", "android"));
            // Type is added even when it is null or empty; how that is written into the url is up
            // to Util.getNameValuePair and Util.buildUrl.
            params.add(Util.getNameValuePair("type", type));

            targetUrl = Util.buildUrl(targetUrl, params);
        }
        return targetUrl;
    }

    /**
     * Decides whether the share tooltip for a company should show. An empty id never shows it. An
     * empty or missing stored set shows it for every id, and otherwise it shows until the id has
     * been recorded in the set.
     */
    public static boolean displayCompanyShareTooltip(String companyId) {

        if (TextUtils.isEmpty(companyId)) {
            return false;
        }

        // The set is read from CountrySharedPreference on each call, so an id recorded elsewhere
        // takes effect at once.
        Set<String> companyShareTooltips = CountrySharedPreference.getInstance().getCompanyShareTooltips();
        if (CollectionUtils.isEmpty(companyShareTooltips)) {
            return true;
        }

        return !companyShareTooltips.contains(companyId);
    }

    /**
     * Same rule as displayCompanyShareTooltip, applied to the stored set of product ids.
     */
    public static boolean displayProductShareTooltip(String productId) {

        if (TextUtils.isEmpty(productId)) {
            return false;
        }

        Set<String> productShareTooltips = CountrySharedPreference.getInstance().getProductShareTooltips();
        if (CollectionUtils.isEmpty(productShareTooltips)) {
            return true;
        }

        return !productShareTooltips.contains(productId);
    }

    /**
     * Same rule as displayCompanyShareTooltip, applied to the stored set of space ids.
     */
    public static boolean displaySpaceShareTooltip(String spaceId) {

        if (TextUtils.isEmpty(spaceId)) {
            return false;
        }

        Set<String> spaceShareTooltips = CountrySharedPreference.getInstance().getSpaceShareTooltips();
        if (CollectionUtils.isEmpty(spaceShareTooltips)) {
            return true;
        }

        return !spaceShareTooltips.contains(spaceId);
    }

    /**
     * Spherical law of cosines. The central angle between the points is found with acos, turned
     * into degrees, then multiplied by 60 and by 1.1515.
     */
    public static double distanceInMeters(double lat1, double lon1, double lat2,
                                          double lon2) {
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1))
                * Math.sin(deg2rad(lat2))
                + Math.cos(deg2rad(lat1))
                * Math.cos(deg2rad(lat2))
                * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);

        // Worked example: two points on one meridian, one degree of latitude apart, give an angle
        // of 1 degree and a result of 1 × 60 × 1.1515 = 69.09.
        return (dist) * 60 * 1.1515;
    }

    private static double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    private static double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    /**
     * Convert Dp to Pixel
     */
    public static float dp2px(Resources resources, float dp) {
        final float scale = resources.getDisplayMetrics().density;
        // The +0.5 rounds to nearest once a caller truncates to int. For example, 3 dp at density
        // 2.625 gives 7.875 + 0.5 = 8.375, which truncates to 8 instead of 7. The float returned
        // is not rounded itself.
        return dp * scale + 0.5f;
    }

    /**
     * Convert SP to Pixel
     */
    public static float sp2px(Resources resources, float sp) {
        // Uses scaledDensity, which includes the user's font-size setting. Unlike dp2px it adds no
        // rounding offset.
        final float scale = resources.getDisplayMetrics().scaledDensity;
        return sp * scale;
    }

    /**
     * Check if the GPS is enabled
     *
     * @param activity The activity from which the GPS dialog is opened
     */
    public static void enableGPS(final Activity activity, int REQUEST_LOCATION) {
        // A null activity does nothing, since the settings client and the resolution dialog both
        // need it.
        if (activity == null) {
            return;
        }
        // SETTING THE LOCATION REQUEST OBJECT.
        int interval = 10;
        int displ = 10;
        int fastest = 10;
        // The request is never used to receive locations. It only describes high-accuracy needs
        // (10 ms interval, 10 ms fastest interval, 10 m smallest displacement) so the settings
        // client can check whether current device settings satisfy them.
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(interval);
        mLocationRequest.setSmallestDisplacement(displ);
        mLocationRequest.setFastestInterval(fastest);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // BUILDING LOCATION REQUEST
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);

        // BUILDING LOCATION SETTINGS REQUEST
        LocationSettingsRequest locationSettingsRequest = builder.build();

        // The check runs asynchronously, and its result arrives in the listener below.
        Task<LocationSettingsResponse> result = LocationServices.getSettingsClient(activity).checkLocationSettings(locationSettingsRequest);

        // Success needs no action, because settings are already adequate. Failures other than
        // RESOLUTION_REQUIRED are ignored.
        result.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<LocationSettingsResponse> task) {

                try {
                    LocationSettingsResponse response = task.getResult(ApiException.class);

                } catch (ApiException ex) {
                    if (ex.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                        try {
                            // The system dialog starts on the given activity, which later receives
                            // REQUEST_LOCATION in onActivityResult. If the exception is not
                            // resolvable or the intent cannot be sent, nothing is shown.
                            ResolvableApiException resolvableApiException = (ResolvableApiException) ex;
                            resolvableApiException.startResolutionForResult(activity, REQUEST_LOCATION);
                        } catch (IntentSender.SendIntentException | ClassCastException e) {
                            // Ignore.
                        }
                    }
                }
            }
        });
    }

    /**
     * Banner height in pixels. The default is 22.2% of screen width, cut to a whole number; a
     * 1080-px-wide screen gives 239. A parsed size suffix can only lower the height, never raise
     * it.
     */
    public static float extractHeightFromUrlForBanner(String url) {

        float heightForAllImages = (int) (DisplayUtils.getInstance().getWidthPx() * 0.222);

        if (TextUtils.isEmpty(url)) {
            return heightForAllImages;
        }
        // An underscore at position 0, or no underscore at all, means there is no size suffix to
        // read.
        int lastIndexOfUnderscore = url.lastIndexOf("_");
        if (lastIndexOfUnderscore <= 0) {
            return heightForAllImages;
        }
        String dimensionsString = url.substring(lastIndexOfUnderscore + 1);
        if (TextUtils.isEmpty(dimensionsString)) {
            return heightForAllImages;
        }

        float heightByAspectRatio = 0;
        // The suffix must be 2 to 4 digits, "x", 2 to 4 digits, then 3 to 6 more characters.
        // "600x300.jpg" matches, while "600x300" alone does not.
        if (dimensionsString.matches("[\\d]{2,4}x[\\d]{2,4}(.){3,6}")) {
            String dimensions[] = dimensionsString.split("x");
            if (dimensions.length == 2) {
                try {
                    // The ratio passed on is width over height with the extension removed. For
                    // "600x300.jpg" that is 600 / 300 = 2.0. getRequiredCardHeight then gives 2.0
                    // × 1080 = 2160, capped at the usable screen height. Extensions outside jpg,
                    // png and jpeg are not stripped, so parsing them throws and the default is
                    // used.
                    heightByAspectRatio = getRequiredCardHeight(Float.parseFloat(dimensions[0]) / Float.parseFloat(dimensions[1].replaceAll(".(jpg|png|jpeg)", "")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Zero means no usable suffix, or an unknown screen size, so the default height is
        // returned.
        if (heightByAspectRatio == 0) {
            return heightForAllImages;
        }
        return Math.min(heightByAspectRatio, heightForAllImages);
    }

    /**
     * Returns the labels whose parent id equals the given label's id, kept in input order. A null
     * label or a null or empty list returns null. No match returns an empty list, and a label with
     * an empty id matches nothing.
     */
    public static List<CommunityIssuesLabelInfo> fetchLevel3Issues(CommunityIssuesLabelInfo level2Label, List<CommunityIssuesLabelInfo> issuesLabelInfoList) {
        List<CommunityIssuesLabelInfo> samePriorityLabelInfoListAtChild2 = new ArrayList<>();
        if (level2Label == null || issuesLabelInfoList == null || issuesLabelInfoList.size() == 0) {
            return null;
        }
        for (int i = 0; i < issuesLabelInfoList.size(); i++) {
            CommunityIssuesLabelInfo labelInfo = issuesLabelInfoList.get(i);
            if (labelInfo != null) {
                if (!TextUtils.isEmpty(level2Label.getId())
                        && !TextUtils.isEmpty(labelInfo.getParentId())
                        && level2Label.getId().equals(labelInfo.getParentId())) {
                    samePriorityLabelInfoListAtChild2.add(labelInfo);
                }
            }
        }
        return samePriorityLabelInfoListAtChild2;
    }


    /**
     * Builds <external storage>/Android/media/<package>/<app folder>[/folderName], creating each
     * missing level one at a time with mkdir. The path is returned even if a mkdir fails.
     */
    public static String getAppRootDirectory(Context context, String folderName) {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + "/Android/media");
        // When the shared Android/media folder is absent or context is null, the result is an
        // empty string. storeAudioFile checks for that and falls back to another folder.
        if (mediaStorageDir.exists() && context != null) {
            mediaStorageDir = new File(mediaStorageDir, context.getPackageName());
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdir();
            }
            mediaStorageDir = new File(mediaStorageDir, "NewsPortal");
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdir();
            }
            if (!TextUtils.isEmpty(folderName)) {
                mediaStorageDir = new File(mediaStorageDir, folderName);
                if (!mediaStorageDir.exists()) {
                    mediaStorageDir.mkdir();
                }
                return mediaStorageDir.getAbsolutePath();
            } else {
                return mediaStorageDir.getAbsolutePath();
            }
        } else {
            return "";
        }
    }

    /**
     * Returns the application instance held by AppContext. getBatteryPercentage uses it to reach
     * system services without needing a caller's context.
     */
    @NotNull
    public static Application getApplication() {
        return AppContext.getInstance();
    }

    /**
     * Copies the set into an array in the set's own iteration order. A null or empty set returns
     * null, not an empty array.
     */
    public static String[] getArray(Set<String> set) {
        if (CollectionUtils.isEmpty(set)) {
            return null;
        }
        String[] result = new String[set.size()];
        int i = 0;
        for (String value : set) {
            result[i] = value;
            i++;
        }

        return result;
    }

    /**
     * Inflates an image view that loads the given url
     */
    public static View getArticleImageView(Context context, String imgUrl, int mImageHeight) {
        if (context == null || (TextUtils.isEmpty(imgUrl))) {
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the layout's root layout params are dropped and the
        // container the caller adds it to decides its size.
        View imageView = inflater.inflate(R.layout.desc_page_article_sub_img, null);

        TopAlignedImageView mImageView = (TopAlignedImageView) imageView
                .findViewById(R.id.image);
        // The height cap and the 15-px top and bottom padding are set before loading starts.
        // ImageLoadingTask then loads the url asynchronously, with the hide-on-failure option set.
        mImageView.setMaxHeight(mImageHeight);
        mImageView.setPadding(0, 15, 0, 15);
        mImageView.setVisibility(View.VISIBLE);
        ImageLoadingTask.ImageParams mImageParams = new ImageLoadingTask.ImageParams(
                imgUrl, mImageView).setHideImageOnFailure(true);
        new ImageLoadingTask(context).execute(mImageParams);
        return imageView;
    }

    /**
     * questionValue 0 gives plain article styling: the text cannot be selected, and
     * ArticlePageViews.setDescritionView does the styling.
     */
    public static View getArticleScreenShotTextView(Context context,
                                                    String mArticleText, String pageName) {
        return getArticleScreenShotTextView(context, mArticleText, pageName, 0);
    }

    /**
     * questionValue 0 gives plain article styling: the text cannot be selected, and
     * ArticlePageViews.setDescritionView does the styling.
     */
    public static View getArticleTextView(Context context, String mArticleText,
                                          String pageName) {
        return getArticleTextView(context, mArticleText, pageName, 0);
    }

    /**
     * Builds a full-width thumbnail, as tall as the home_sliderheight dimension, with a play icon
     * centred over it. No click handling is attached here. A null context or empty url returns
     * null.
     */
    public static View getArticleVideoView(Context context, String articleImageUrl) {
        if (context == null || TextUtils.isEmpty(articleImageUrl)) {
            return null;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) context.getResources().getDimension(R.dimen.home_sliderheight));
        params.gravity = Gravity.CENTER;

        FrameLayout videoLayout = new FrameLayout(context);
        videoLayout.setPadding(0, 15, 0, 15);
        videoLayout.setLayoutParams(params);

        final ImageView articleImage = new ImageView(context);
        articleImage.setScaleType(ImageView.ScaleType.FIT_XY);
        articleImage.setAdjustViewBounds(false);
        articleImage.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ImageLoadingTask.ImageParams mImageParams = new ImageLoadingTask.ImageParams(
                articleImageUrl, articleImage);
        mImageParams.setHideImageOnFailure(true);
        new ImageLoadingTask(context).execute(mImageParams);

        final ImageView playButton = new ImageView(context);
        FrameLayout.LayoutParams playParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        playParams.gravity = Gravity.CENTER;
        playButton.setLayoutParams(playParams);
        playButton.setBackgroundResource(R.drawable.play_video);
        // Order matters here. The play icon is added after the image, so FrameLayout draws it on
        // top.
        videoLayout.addView(articleImage);
        videoLayout.addView(playButton);

        return videoLayout;
    }

    /**
     * Shows an embedded HTML snippet in its own WebView and sends any link the user follows to
     * WebViewActivity instead of navigating inside the embed. Empty html returns null. Every other
     * path returns a WebView, which may load an empty page.
     */
    public static View getArticleWebView(final Context context, String html) {

        if (TextUtils.isEmpty(html)) {
            return null;
        }

        WebView webView = new WebView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int padding_in_px = (int) (8 * context.getResources().getDisplayMetrics().density);
        params.setMargins(0, 0, padding_in_px, 0);
        webView.setLayoutParams(params);

        // Both overrides return true, so the embedded WebView never navigates away from the
        // snippet itself.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // The request-based override only forwards http and https urls. Other schemes, and
                // urls that fail to parse, are dropped and the tap is still consumed.
                String url = request.getUrl().toString();

                try {
                    URL targetUrl = new URL(url);
                    String protocol = targetUrl.getProtocol();
                    if (!TextUtils.isEmpty(protocol) && (protocol.equals("http") || protocol.equals("https"))) {
                        // The activity starts only when Util.isWebViewInstalled reports true.
                        // Otherwise the tap is swallowed and nothing happens.
                        if (Util.isWebViewInstalled(context)) {
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtra("link", url);
                            intent.putExtra("page.name", "web_content_redirection");
                            intent.putExtra("origin_previous", "web_content_redirection");
                            context.startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // The older string-based callback forwards any url, with no scheme check.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (Util.isWebViewInstalled(context)) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("link", url);
                    intent.putExtra("page.name", "web_content_redirection");
                    intent.putExtra("origin_previous", "web_content_redirection");
                    context.startActivity(intent);
                }
                return true;
            }
        });

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // JavaScript must be on for most social embeds to render. Pop-up windows opened by scripts
        // stay blocked.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        // The screen width in dp becomes a width attribute placed after the first tag name. On a
        // 411-dp screen, '<iframe src=…>' becomes '<iframe width="411" src=…>'.
        String screenWidth = getScreenWidth(context);
        if (!TextUtils.isEmpty(screenWidth)) {
            screenWidth = "\"" + screenWidth + "\"";
            screenWidth = " width=" + screenWidth + " ";
        }
        // Only snippets that start with an iframe or blockquote tag, or contain fb-root, are
        // rewritten and loaded. Any other html leaves htmlData empty, and the WebView shows a
        // blank page.
        String htmlData = "";
        if (!TextUtils.isEmpty(html) &&
                (html.toString().startsWith("<iframe") ||
                        html.toString().startsWith("<blockquote") ||
                        html.toString().contains("fb-root"))) {
            int firstSpaceLoc = html.indexOf(" ");

            int htmlLength = html.length();
            String start = html.substring(0, firstSpaceLoc);
            String end = html.substring(firstSpaceLoc + 1, htmlLength);
            htmlData = start + screenWidth + end;
        }

        // The cache is bypassed, so each view fetches the embed fresh.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // From KitKat the view is drawn on a hardware layer, while older releases fall back to a
        // software layer.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // The snippet's marker picks a matching https base url, so relative urls and same-origin
        // checks inside the embed resolve against that service's site. Other snippets load with no
        // base url.
        if (htmlData.contains("instagram-media")) {
            String url = "https://www.instagram.com";
            webView.loadDataWithBaseURL(url, htmlData, "text/html", "utf-8", null);
        } else if (htmlData.contains("twitter-tweet")) {
            String url = "https://www.twitter.com";
            webView.loadDataWithBaseURL(url, htmlData, "text/html", "utf-8", null);
        } else if (htmlData.contains("www.facebook.com")) {
            String url = "https://www.facebook.com";
            webView.loadDataWithBaseURL(url, htmlData, "text/html", "utf-8", null);
        } else {
            webView.loadData(htmlData, "text/html", "utf-8");
        }
        return webView;
    }

    /**
     * Returns width over height parsed from a "_WxH.ext" suffix. For example, "img_720x1280.jpg"
     * gives 720 / 1280 = 0.5625, and any url that does not fit gives 0.
     */
    public static float getAspectRatio(String imageUrl) {

        if (TextUtils.isEmpty(imageUrl)) {
            return 0f;
        }
        float ratio = 0;

        try {
            // With no underscore, lastIndexOf returns -1, so the whole url is tested against the
            // suffix pattern, which it rarely fits.
            String dimensionsString = imageUrl.substring(imageUrl.lastIndexOf("_") + 1);
            if (dimensionsString.matches("[\\d]{2,4}x[\\d]{2,4}(.){3,6}")) {
                String[] dimensions = dimensionsString.split("x");
                if (dimensions.length == 2) {
                    try {
                        ratio = Float.parseFloat(dimensions[0]) / Float.parseFloat(dimensions[1].replaceAll(".(jpg|png|jpeg)", ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ratio;
    }

    /**
     * Reads the remaining charge as a whole percentage from BatteryManager, using the application
     * context.
     */
    public static int getBatteryPercentage() {
        BatteryManager bm = (BatteryManager) getApplication().getSystemService(Context.BATTERY_SERVICE);
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    /**
     * Allocates a buffer as long as the file and reads into it. If the file cannot be opened, the
     * error is printed and a zero-filled buffer of that size is returned; a missing file has
     * length 0, so that buffer is empty.
     */
    public static byte[] getByteArrayFromFilePath(Context context,
                                                  String audioPath) throws IOException {
        File mfile = new File(audioPath);
        byte[] buffer = new byte[(int) mfile.length()];

        try {
            BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(mfile));
            bufferedInputStream.read(buffer, 0, buffer.length);
            bufferedInputStream.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return buffer;
    }

    /**
     * Copies the stream into memory in 1 KB chunks until read returns -1. The stream is not closed
     * here, so the caller still owns it.
     */
    public static byte[] getBytesFromStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /**
     * Returns the network operator's display name, or an empty string when the telephony lookup
     * throws.
     */
    public static String getCellularOperatorName(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getNetworkOperatorName();
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * Remove backslash and extra spaces
     */
    public static String getCleanURL(String url) {

        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return url.replaceAll("\\\\", "").trim();
    }

    /**
     * Parses the input as HTML with Jsoup and returns only its visible text, with runs of
     * whitespace collapsed. Null in gives null out. getTextFromHtml does the same but also trims
     * and catches parse errors.
     */
    public static String getCombinedText(String prev) {
        if (prev == null) {
            return null;
        }
        Document html = Jsoup.parse(prev);
        return html.text();
    }

    /**
     * Works in dp and then scales back to pixels. Screen height, status bar and bottom navigation
     * are each divided by density, subtracted, cut to a whole dp and multiplied by density again.
     */
    public static int getContentHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float density = activity.getResources().getDisplayMetrics().density;
        float screenHeight = metrics.heightPixels / density;
        float statusBarHeight = getStatusBarHeightInDp(activity) / density;
        getNavBarHeight(activity);
        // Worked example: 2400 px at density 3 with a 72-px status bar and 168-px bottom bar gives
        // 800 − 24 − 56 = 720 dp, which scales back to 2160 px.
        return (int) ((int) (screenHeight - statusBarHeight - activity.getResources().getDimension(R.dimen.bottom_navigation_height) / density) * density);
    }

    /**
     * Current local time in the device's default zone, formatted as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Calendar cal = Calendar.getInstance();
        return sdf.format(cal.getTime());
    }

    /**
     * Turns a filter date choice into a "startdt=<date>&" query fragment using getLong. Choices
     * other than 2, 3 and 4 give time 0 and so an empty string.
     */
    public static String getDate(int date) {
        Long time = getLong(date);
        String dateString = "";
        if (time > 0) {
            dateString = Util.longToDateString(time);
        }
        if (!dateString.isEmpty()) {
            dateString = "startdt=" + dateString + "&";
        }
        return dateString;
    }

    /**
     * Parses a UTC "yyyy-MM-dd HH:mm:ss" string and shows it in the device zone as weekday, month
     * name, two-digit day, year and 12-hour time with AM/PM. A string that fails to parse returns
     * null.
     */
    public static String getDateType(final String time) {
        String formattedDate = null;
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = sdf.parse(time);
            SimpleDateFormat df = new SimpleDateFormat("E, MMM dd yyyy hh:mm a", Locale.US);
            formattedDate = df.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedDate;
    }

    /**
     * Both formats use the default zone, so the time itself is unchanged. Only the ".S"
     * milliseconds field is added, and it is always ".0" because the input has no fraction of a
     * second.
     */
    public static String getDateType1(final String time) {
        String formattedDate = null;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Date date = sdf.parse(time);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.US);
            formattedDate = df.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedDate;
    }

    /**
     * memberId is sent twice, once as invitedby and once as memberid. The seven pairs go through
     * Util.buildUrlWithoutDefaultParams rather than Util.buildUrl.
     */
    public static String getDeepLinkUrl(String finalUrl, String deviceId, String memberId, String promoId, String utmCampaign, String utmMedium, String utmSource) {

        List<NameValuePair> params = new ArrayList<>();
        params.add(Util.getNameValuePair("invitedby", memberId));
        params.add(Util.getNameValuePair("deviceid", deviceId));
        params.add(Util.getNameValuePair("memberid", memberId));
        params.add(Util.getNameValuePair("promoid", promoId));
        params.add(Util.getNameValuePair("utm_campaign", utmCampaign));
        params.add(Util.getNameValuePair("utm_medium", utmMedium));
        params.add(Util.getNameValuePair("utm_source", utmSource));

        return Util.buildUrlWithoutDefaultParams(finalUrl, params);
    }

    /**
     * Builds a default ad card
     */
    public static Ad getDefaultAd(FragmentActivity activity) {
        PVAd ad = new PVAd();
        ad.setId("0");
        ad.setImageUrlLarge("https://www.npcdn.example/custom_genres/gifs/updated/newsportal_450x600.jpg");
        ad.setTitle("Explore NewsPortal - India's No.1 local news app");
        ad.setSubtitle(activity.getResources().getString(R.string.post_news_card_title));
        // The tutorial video url is read from remote config under the key app.tutorial.url. When
        // no value is set, the built-in url is used.
        String remoteConfigTutorialUrl = RemoteConfigHelper.getInstance().getConfigValue("0", "app.tutorial.url", "https://youtu.be/Sci2K2Kme7U");
        ad.setVideoUrl(remoteConfigTutorialUrl);
        ad.setTypeId("-1");
        return new Ad(ad, 1, 1, 1);
    }

    /**
     * Extract text from description elements
     */
    public static String getDescription(DescriptionElementsP data) {

        // Missing data or missing splits return null. Splits that hold no text return an empty
        // string instead.
        if (data == null || CollectionUtils.isEmpty(data.getSplits())) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (SplitP split : data.getSplits()) {
            // Only TEXTVIEW splits count, matched without regard to case. Each non-empty
            // plain-text result is followed by a newline, so two text splits "a" and "b" give
            // "a\nb\n".
            if ("TEXTVIEW".equalsIgnoreCase(split.getElementType())) {
                if (!TextUtils.isEmpty(split.getData())) {
                    String textString = getTextFromHtml(split.getData());
                    if (!TextUtils.isEmpty(textString)) {
                        builder.append(textString).append("\n");
                    }
                }
            }
        }
        return builder.toString();
    }

    /**
     * Searches the cached functions in order for one whose id equals functionId and returns its
     * name. An empty cache or no match returns null.
     */
    public static String getDesignationFromFunctions(String functionId) {
        if (CollectionUtils.isEmpty(LabelCache.getInstance().getFunctions())) {
            return null;
        }
        for (Function function : LabelCache.getInstance().getFunctions()) {
            if (function != null) {
                if (function.getId().equals(functionId)) {
                    return function.getName();
                }
            }
        }
        return null;
    }

    /**
     * Universal Image Loader options for feed images. The same placeholder covers loading, empty
     * url and failure, with disk cache on, in-sample scaling and RGB_565, which uses half the
     * memory of ARGB_8888 and drops alpha. A night-mode value of 0 picks the plain placeholder,
     * and any other value picks the _night one.
     */
    public static DisplayImageOptions getDisplayImageOptions() {

        boolean isNightMode = (CountrySharedPreference.getInstance().getNightMode() == 0);
        if (isNightMode) {
            return new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.placeholder)
                    .showImageOnLoading(R.drawable.placeholder).showImageOnFail(R.drawable.placeholder)
                    .resetViewBeforeLoading(false).delayBeforeLoading(0)
                    .cacheOnDisk(true).displayer(new SimpleBitmapDisplayer())
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
        } else {
            return new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.placeholder_night)
                    .showImageOnFail(R.drawable.placeholder_night).showImageOnLoading(R.drawable.placeholder_night)
                    .resetViewBeforeLoading(false).delayBeforeLoading(0)
                    .cacheOnDisk(true).displayer(new SimpleBitmapDisplayer())
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
        }
    }

    /**
     * Differs from getDisplayImageOptions in its placeholder, and in leaving
     * resetViewBeforeLoading and the load delay at the library defaults.
     */
    public static DisplayImageOptions getDisplayImageOptionsArticle() {

        boolean isNightMode = (CountrySharedPreference.getInstance().getNightMode() == 0);
        if (isNightMode) {
            return new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.placeholder_community_cards)
                    .showImageOnLoading(R.drawable.placeholder_community_cards).showImageOnFail(R.drawable.placeholder_community_cards)
                    .cacheOnDisk(true).displayer(new SimpleBitmapDisplayer())
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
        } else {
            return new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.placeholder_night)
                    .showImageOnLoading(R.drawable.placeholder_night).showImageOnFail(R.drawable.placeholder_night)
                    .cacheOnDisk(true).displayer(new SimpleBitmapDisplayer())
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
        }
    }

    public static DisplayImageOptions getDisplayImageOptionsArticleLite() {
        BitmapDisplayer bitmapDisplayer;
        // Before Lollipop, images get 4-dp rounded corners from RoundedBitmapDisplayer. From
        // Lollipop on they are shown unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bitmapDisplayer = new SimpleBitmapDisplayer();
        } else {
            bitmapDisplayer = new RoundedBitmapDisplayer(DisplayUtils.convertDpToPx(4));
        }

        boolean isNightMode = (CountrySharedPreference.getInstance().getNightMode() == 0);
        // Loading shows a blank placeholder, while failure and empty url show the small one. Each
        // has a _night version for night-mode values other than 0.
        if (isNightMode) {
            return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.placeholder_blank)
                    .showImageOnFail(R.drawable.placeholder_small).showImageForEmptyUri(R.drawable.placeholder_small)
                    .resetViewBeforeLoading(false).delayBeforeLoading(0)
                    .cacheOnDisk(true).displayer(bitmapDisplayer)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
        } else {
            return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.placeholder_blank_night)
                    .showImageOnFail(R.drawable.placeholder_small_night).showImageForEmptyUri(R.drawable.placeholder_small_night)
                    .resetViewBeforeLoading(false).delayBeforeLoading(0)
                    .cacheOnDisk(true).displayer(bitmapDisplayer)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
        }
    }

    /**
     * Both branches are the same. The default profile image stands in for loading, empty and
     * failed avatars whatever the night-mode value.
     */
    public static DisplayImageOptions getDisplayImageOptionsCommunityProfile() {

        boolean isNightMode = (CountrySharedPreference.getInstance().getNightMode() == 0);
        if (isNightMode) {
            return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_profile_image)
                    .showImageForEmptyUri(R.drawable.default_profile_image)
                    .showImageOnFail(R.drawable.default_profile_image)
                    .resetViewBeforeLoading(false).delayBeforeLoading(0)
                    .cacheOnDisk(true).displayer(new SimpleBitmapDisplayer())
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
        } else {
            return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_profile_image)
                    .showImageForEmptyUri(R.drawable.default_profile_image)
                    .showImageOnFail(R.drawable.default_profile_image)
                    .resetViewBeforeLoading(false).delayBeforeLoading(0)
                    .cacheOnDisk(true).displayer(new SimpleBitmapDisplayer())
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
        }
    }

    /**
     * Same settings as getDisplayImageOptions; only the order of builder calls differs.
     */
    public static DisplayImageOptions getDisplayImageOptionsLite() {
        boolean isNightMode = (CountrySharedPreference.getInstance().getNightMode() == 0);
        if (isNightMode) {
            return new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.placeholder)
                    .showImageOnFail(R.drawable.placeholder).showImageOnLoading(R.drawable.placeholder)
                    .resetViewBeforeLoading(false).delayBeforeLoading(0)
                    .displayer(new SimpleBitmapDisplayer())
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        } else {
            return new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.placeholder_night)
                    .showImageOnFail(R.drawable.placeholder_night).showImageOnLoading(R.drawable.placeholder_night)
                    .resetViewBeforeLoading(false).delayBeforeLoading(0)
                    .displayer(new SimpleBitmapDisplayer())
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
        }
    }

    /**
     * Like getDisplayImageOptions, but the caller chooses resetViewBeforeLoading. True clears a
     * recycled view's old image before the new one loads, so a reused row does not briefly show
     * the previous bitmap.
     */
    public static DisplayImageOptions getDisplayImageOptionsReset(boolean isNeedReset) {

        boolean isNightMode = (CountrySharedPreference.getInstance().getNightMode() == 0);
        if (isNightMode) {
            return new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.placeholder)
                    .showImageOnFail(R.drawable.placeholder).showImageOnLoading(R.drawable.placeholder)
                    .resetViewBeforeLoading(isNeedReset).delayBeforeLoading(0)
                    .cacheOnDisk(true).displayer(new SimpleBitmapDisplayer())
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
        } else {
            return new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.placeholder_night)
                    .showImageOnFail(R.drawable.placeholder_night).showImageOnLoading(R.drawable.placeholder_night)
                    .resetViewBeforeLoading(isNeedReset).delayBeforeLoading(0)
                    .cacheOnDisk(true).displayer(new SimpleBitmapDisplayer())
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
        }
    }

    /**
     * No loading placeholder is set, so the view keeps whatever it already shows until the image
     * arrives. The header logo appears only for an empty url or a failed load, in either night
     * mode.
     */
    public static DisplayImageOptions getDisplayImageOptionsSplash() {

        return new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.logo_header)
                .showImageOnFail(R.drawable.logo_header)
                .resetViewBeforeLoading(false).delayBeforeLoading(0)
                .displayer(new SimpleBitmapDisplayer())
                .cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

    }

    /**
     * Same settings as getDisplayImageOptions, including the placeholder choice by night-mode
     * value.
     */
    public static DisplayImageOptions getDisplayImageOptions_Photos() {
        boolean isNightMode = (CountrySharedPreference.getInstance().getNightMode() == 0);
        if (isNightMode) {
            return new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.placeholder)
                    .showImageOnLoading(R.drawable.placeholder).showImageOnFail(R.drawable.placeholder)
                    .resetViewBeforeLoading(false).delayBeforeLoading(0)
                    .cacheOnDisk(true).displayer(new SimpleBitmapDisplayer())
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
        } else {
            return new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.placeholder_night)
                    .showImageOnLoading(R.drawable.placeholder_night).showImageOnFail(R.drawable.placeholder_night)
                    .resetViewBeforeLoading(false).delayBeforeLoading(0)
                    .cacheOnDisk(true).displayer(new SimpleBitmapDisplayer())
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
        }
    }

    /**
     * Glide RequestOptions with only a placeholder set, chosen by the night-mode value. The error
     * drawable comes separately from getErrorPlaceHolder.
     */
    public static RequestOptions getDisplayListPlaceHolder() {
        boolean isNightMode = (CountrySharedPreference.getInstance().getNightMode() == 0);
        if (isNightMode) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.placeholder_community_cards);
            return options;
        } else {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.placeholder_community_cards_dark_mode);
            return options;
        }
    }

    /**
     * Universal Image Loader options using the community-card placeholders for loading, empty url
     * and failure, with the dark-mode drawable for night-mode values other than 0.
     */
    public static DisplayImageOptions getDisplayShortsListPlaceHolder() {

        boolean isNightMode = (CountrySharedPreference.getInstance().getNightMode() == 0);
        if (isNightMode) {
            return new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.placeholder_community_cards)
                    .showImageOnLoading(R.drawable.placeholder_community_cards).showImageOnFail(R.drawable.placeholder_community_cards)
                    .cacheOnDisk(true).displayer(new SimpleBitmapDisplayer())
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
        } else {
            return new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.placeholder_community_cards_dark_mode)
                    .showImageOnLoading(R.drawable.placeholder_community_cards_dark_mode).showImageOnFail(R.drawable.placeholder_community_cards_dark_mode)
                    .cacheOnDisk(true).displayer(new SimpleBitmapDisplayer())
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
        }
    }

    /**
     * Glide placeholder for space cards, with the dark-mode drawable for night-mode values other
     * than 0.
     */
    public static RequestOptions getDisplaySpacePlaceHolder() {
        boolean isNightMode = (CountrySharedPreference.getInstance().getNightMode() == 0);
        if (isNightMode) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.placeholder_space_community_cards);
            return options;
        } else {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.placeholder_space_community_cards_dark_mode);
            return options;
        }
    }

    /**
     * Haversine great-circle distance in kilometres, using AVERAGE_RADIUS_OF_EARTH_KM.
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double earthRadius = AVERAGE_RADIUS_OF_EARTH_KM;
        double dLat = Math.toRadians(lat1 - lat2);
        double dLng = Math.toRadians(lng1 - lng2);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                        Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Worked example: points one degree of latitude apart on one meridian give c = π/180, so
        // the distance is 6371 × 0.017453 ≈ 111.19 km.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return (earthRadius * c);
    }

    /**
     * Prefers the first video's download url. It falls back to the post's link when there are no
     * videos, the first entry is null, or its url is empty. A null post returns null.
     */
    public static String getDownloadLink(CommunityPost post) {
        if (post == null) {
            return null;
        }
        if (post.getVideos() == null || CollectionUtils.isEmpty(post.getVideos())) {
            return post.getLink();
        }
        PostVideos mVideo = post.getVideos().get(0);
        if (mVideo != null && !TextUtils.isEmpty(mVideo.getDownloadUrl())) {
            return mVideo.getDownloadUrl();
        }
        return post.getLink();
    }

    /**
     * Drawable id used as the Glide error image, matching the placeholders chosen by the
     * night-mode value.
     */
    public static int getErrorPlaceHolder() {
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            return R.drawable.placeholder_community_cards;
        } else {
            return R.drawable.placeholder_community_cards_dark_mode;
        }
    }

    /**
     * Copies the saved filter choices into a FilterData. Note that the constructor takes channel,
     * country and genre in that order, which is not the order they are read here.
     */
    public static FilterData getFilterData(FilterSharedPreferences filterSharedPreferences) {

        int genre = filterSharedPreferences.getGenre();
        int country = filterSharedPreferences.getCountry();
        int channel = filterSharedPreferences.getChannel();
        String language = filterSharedPreferences.getLanguage();
        int type = filterSharedPreferences.getType();
        int date = filterSharedPreferences.getDate1();
        int deviceType = filterSharedPreferences.getDeviceType();
        int imageQuality = filterSharedPreferences.getImageQuality();
        String networkType = filterSharedPreferences.getNetworkType();
        return new FilterData(channel, country, genre, language, type, date, deviceType, imageQuality, networkType);

    }

    /**
     * Same copy as the other getFilterData, but from the home-screen filter preferences.
     */
    public static FilterData getFilterData(FilterHomeSharedPreferences filterSharedPreferences) {

        int genre = filterSharedPreferences.getGenre();
        int country = filterSharedPreferences.getCountry();
        int channel = filterSharedPreferences.getChannel();
        String language = filterSharedPreferences.getLanguage();
        int type = filterSharedPreferences.getType();
        int date = filterSharedPreferences.getDate1();
        int deviceType = filterSharedPreferences.getDeviceType();
        int imageQuality = filterSharedPreferences.getImageQuality();
        String networkType = filterSharedPreferences.getNetworkType();
        return new FilterData(channel, country, genre, language, type, date, deviceType, imageQuality, networkType);

    }

    /**
     * Asks the follows database for the follow id linked to the genre id.
     */
    public static int getFollowId(int genreId) {
        return FollowsDatabaseConnection.getInstance().getFollowId(genreId);
    }

    /**
     * Glide placeholder for small generic squares, light for night-mode value 0 and dark
     * otherwise.
     */
    public static RequestOptions getGenricMiniPlaceHolder() {
        boolean isNightmode = (CountrySharedPreference.getInstance().getNightMode() == 0);
        if (isNightmode) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.ic_generic_mini_placeholder_sqaure_light);
            return options;
        } else {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.ic_generic_mini_placeholder_sqaure_dark);
            return options;
        }
    }

    /**
     * Glide placeholder for full-size generic squares, light for night-mode value 0 and dark
     * otherwise.
     */
    public static RequestOptions getGenricPlaceHolder() {
        boolean isNightmode = (CountrySharedPreference.getInstance().getNightMode() == 0);
        if (isNightmode) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.ic_generic_placeholder_sqaure_light);
            return options;
        } else {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.ic_generic_placeholder_sqaure_dark);
            return options;
        }
    }

    /**
     * Turns the "HH:mm" at positions 11–16 of a "yyyy-MM-dd HH:mm…" string into 12-hour form
     * without AM/PM. Hour 00 becomes 12, and hours 13–23 drop 12 with zero padding, so "15:07"
     * gives "03:07". Hours 01–12 are kept. Input that is too short or not numeric is caught and
     * gives "".
     */
    public static String getHoursAndMin(String times) {
        String hoursandmins = "";
        try {
            String hoursformat = times.substring(11, 13);
            int hours = Integer.valueOf(hoursformat);

            if (hoursformat.equals("00")) {
                hoursandmins = 12 + times.substring(13, 16);
            } else if (hours > 12) {
                int h = hours - 12;
                if (h < 10) {
                    hoursandmins = "0" + String.valueOf(h) + times.substring(13, 16);

                } else {
                    hoursandmins = String.valueOf(h) + times.substring(13, 16);
                }

            } else {
                hoursandmins = times.substring(11, 16);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hoursandmins;
    }

    /**
     * Walks every interface's addresses in the order the system reports them and returns the first
     * one that is not loopback and has no colon.
     */
    public static String getIPAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddress = networkInterface.getInetAddresses(); enumIpAddress.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddress.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String hostAddress = inetAddress.getHostAddress();
                        boolean isIPv4 = hostAddress.indexOf(':') < 0;
                        if (isIPv4) {
                            return hostAddress;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return "0.0.0.0";
    }

    /**
     * Card height for feed images. Every fallback uses maxHeight(defaultHeight, screenMinHeight),
     * which is the card_height dimension lowered to screenMinHeight when that is not 0. A parsed
     * height goes through the four-argument maxHeight together with maxHeightForPV.
     */
    public static float getImageHeight(String imageUrl, Activity activity, int extraHeight, int maxHeightForPV, int screenMinHeight) {
        int defaultHeight = (int) activity.getResources().getDimension(R.dimen.card_height);

        if (TextUtils.isEmpty(imageUrl)) {
            return maxHeight(defaultHeight, screenMinHeight);
        }
        int lastIndexOfUnderscore = imageUrl.lastIndexOf("_");
        if (lastIndexOfUnderscore <= 0) {
            return maxHeight(defaultHeight, screenMinHeight);
        }
        String dimensionsString = imageUrl.substring(lastIndexOfUnderscore + 1);
        if (TextUtils.isEmpty(dimensionsString)) {
            return maxHeight(defaultHeight, screenMinHeight);
        }

        float heightByAspectRatio = 0;

        boolean isRegExMatched = false;
        if (dimensionsString.matches("[\\d]{2,4}x[\\d]{2,4}(.){3,6}")) {
            isRegExMatched = true;
        }
        // Urls matched by PVImage use width over height. Other urls use height over width, so
        // "_600x400.jpg" gives 1.5 for the first kind and about 0.667 for the second.
        boolean isPVImage = PVImage(imageUrl);
        try {
            if (isRegExMatched) {
                String dimensions[] = dimensionsString.split("x");
                if (dimensions != null && dimensions.length == 2) {
                    // Both numbers are parsed with ".jpg", ".gif" and ".png" stripped. A parse
                    // failure is caught below and leaves the height at 0.
                    float widthToHeightRatio = Float.parseFloat(dimensions[0]) / Float.parseFloat(dimensions[1].replaceAll(".jpg", "").replaceAll(".gif", "").replaceAll(".png", ""));
                    if (!isPVImage) {
                        // With a 1080-px width, the 0.667 ratio leads getRequiredHeight to 0.667 ×
                        // 1080 ≈ 720 px before its screen cap.
                        widthToHeightRatio = Float.parseFloat(dimensions[1].replaceAll(".jpg", "").replaceAll(".gif", "").replaceAll(".png", "")) / Float.parseFloat(dimensions[0]);
                    }
                    heightByAspectRatio = getRequiredHeight(widthToHeightRatio, extraHeight);
                }
            }
        } catch (Exception e) {
        }
        if (heightByAspectRatio == 0) {
            return maxHeight(defaultHeight, screenMinHeight);
        } else {
            // The ratio height is raised to at least maxHeightForPV and then clipped to
            // screenMinHeight; maxHeight shows a worked example.
            return maxHeight(defaultHeight, maxHeightForPV, screenMinHeight, (int) heightByAspectRatio);
        }
    }

    /**
     * Default height is 16:9 of the screen width, cut to a whole pixel; 1080 gives 607. Empty
     * urls, urls without a suffix, and urls that fail to parse return that default.
     */
    public static float getImageHeight(Activity activity, String imageUrl, boolean isVideo, boolean isShorts) {

        float defaultHeight = (int) (DisplayUtils.getInstance().getWidthPx() * 0.5625);

        if (TextUtils.isEmpty(imageUrl)) {
            return defaultHeight;
        }
        int lastIndexOfUnderscore = imageUrl.lastIndexOf("_");
        if (lastIndexOfUnderscore <= 0) {
            return defaultHeight;
        }
        String dimensionsString = imageUrl.substring(lastIndexOfUnderscore + 1);
        if (TextUtils.isEmpty(dimensionsString)) {
            return defaultHeight;
        }

        float heightByAspectRatio = 0;
        float aspectRatio = 0f;

        if (dimensionsString.matches("[\\d]{2,4}x[\\d]{2,4}(.){3,6}")) {
            String dimensions[] = dimensionsString.split("x");
            if (dimensions.length == 2) {
                try {
                    aspectRatio = Float.parseFloat(dimensions[0]) / Float.parseFloat(dimensions[1].replaceAll(".(jpg|png|jpeg)", ""));
                    heightByAspectRatio = getRequiredCardHeight(aspectRatio);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (heightByAspectRatio == 0) {
            return defaultHeight;
        }

        // Video cards take the height from getRequiredCardHeight with no further cap.
        if (isVideo) {
            return heightByAspectRatio;
        }

        // Other cards are capped by shape. With a ratio up to 1 the cap is 0.5625 × width, and
        // above 1 it is 0.75 × width. On a 1080-px screen, "_1280x720.jpg" gives 1.78 × 1080 =
        // 1920, which is then cut to 810.
        if (aspectRatio <= 1f) {
            return Math.min(heightByAspectRatio, (int) (DisplayUtils.getInstance().getWidthPx() * 0.5625));
        } else if (aspectRatio > 1f) {
            return Math.min(heightByAspectRatio, (int) (DisplayUtils.getInstance().getWidthPx() * 0.75));
        }
        return Math.min(heightByAspectRatio, defaultHeight);
    }

    private float getImageHeight(String imageUrl, Context context) {
        float defaultHeight = (int) context.getResources().getDimension(R.dimen.card_height);

        if (TextUtils.isEmpty(imageUrl)) {
            return defaultHeight;
        }
        int lastIndexOfUnderscore = imageUrl.lastIndexOf("_");
        if (lastIndexOfUnderscore <= 0) {
            return defaultHeight;
        }
        String dimensionsString = imageUrl.substring(lastIndexOfUnderscore + 1);
        if (TextUtils.isEmpty(dimensionsString)) {
            return defaultHeight;
        }

        float heightByAspectRatio = 0;
        if (dimensionsString.matches("[\\d]{2,4}x[\\d]{2,4}(.){3,6}")) {
            String dimensions[] = dimensionsString.split("x");
            if (dimensions != null && dimensions.length == 2) {
                heightByAspectRatio = getRequiredHeight(Float.parseFloat(dimensions[0]) / Float.parseFloat(dimensions[1].replaceAll(".(jpg|png|jpeg)", "")));
            }
        }

        if (heightByAspectRatio == 0) {
            return defaultHeight;
        }
        return heightByAspectRatio;
    }

    /**
     * Returns the single app-wide ImageLoader held by AppContext.
     */
    public static ImageLoader getImageLoader(float width, float height) {
        return AppContext.getInstance().getmGlobalImageLoader();
    }

    /**
     * Maps a state id to a language id through a fixed table. Several states can share a language;
     * "2" and "3" both give "2". Empty or unlisted ids give "1".
     */
    public static String getLanguageByState(String stateId) {
        String language;
        if (TextUtils.isEmpty(stateId)) {
            return "1";
        }
        switch (stateId) {
            case "2":
            case "3":
                language = "2";
                break;
            case "4":
                language = "5";
                break;
            case "5":
                language = "4";
                break;
            case "6":
                language = "8";
                break;
            case "7":
                language = "9";
                break;
            case "8":
                language = "6";
                break;
            case "35":
            case "12":
            case "24":
            case "32":
                language = "3";
                break;
            case "37":
                language = "7";
                break;
            default:
                language = "1";
                break;
        }
        return language;
    }

    /**
     * Returns a short label for language ids 1 to 9 from a fixed table. Any other id returns null,
     * which callers must handle.
     */
    public static String getLanguageFirstLetter(int languageId) {
        String letter;
        switch (languageId) {
            case 1:
                letter = "E";
                break;
            case 2:
                letter = "\u0c24\u0c46";
                break;
            case 3:
                letter = "\u0939\u093f\u0902";
                break;
            case 4:
                letter = "\u0ba4";
                break;
            case 5:
                letter = "\u0c95";
                break;
            case 6:
                letter = "\u0d2e";
                break;
            case 7:
                letter = "\u09ac\u09be\u0982";
                break;
            case 8:
                letter = "\u092e";
                break;
            case 9:
                letter = "\u0a97\u0ac1";
                break;
            default:
                letter = null;
                break;
        }
        return letter;
    }

    /**
     * The separator is a regex for String.split, so characters such as "|" or "." must be escaped
     * by the caller. Each piece is trimmed, so "a, b ,c" with "," gives [a, b, c]. Trailing empty
     * pieces are dropped by split, and empty input gives null.
     */
    public static List<String> getList(String value, String spilt) {

        if (TextUtils.isEmpty(value)) {
            return null;
        }
        List<String> list = Arrays.asList(value.split(spilt));
        List<String> trimmedList = new ArrayList<>();
        for (String item : list) {
            trimmedList.add(item.trim());
        }
        return trimmedList;
    }

    /**
     * Builds "<day><suffix> <Util.gettimein12 text>, hh:mmAM <zone initials>" from a UTC
     * "yyyy-MM-dd HH:mm:ss" string. Any exception while doing so gives an empty string.
     */
    public static String getLiveDate(String time) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = sdf.parse(time);
            String startDay = null;
            // The calendar uses the device's zone, so day, hour and minute are local even though
            // the input is UTC.
            Calendar cal = Calendar.getInstance(TimeZone.getDefault());
            cal.setTime(date);
            cal.get(Calendar.DAY_OF_WEEK);
            int day = cal.get(Calendar.DAY_OF_MONTH);

            // Days 11 to 19 always get "th", which covers 11th, 12th and 13th. The last-digit
            // rules then give 21st, 22nd and 23rd.
            if (day > 10 && day < 20) {
                startDay = day + "th";
            } else if (day % 10 == 1) {
                startDay = day + "st";
            } else if (day % 10 == 2) {
                startDay = day + "nd";
            } else if (day % 10 == 3) {
                startDay = day + "rd";
            } else {
                startDay = day + "th";
            }
            String AMPM = Util.gettimein12(cal.getTimeInMillis());
            // Calendar.HOUR runs from 0 to 11, so noon and midnight both show as "00", and single
            // digits are padded with a leading 0.
            String hours = cal.get(Calendar.HOUR) < 10 ? "0" + cal.get(Calendar.HOUR) : "" + cal.get(Calendar.HOUR);
            String minutes = cal.get(Calendar.MINUTE) < 10 ? "0" + cal.get(Calendar.MINUTE) : "" + cal.get(Calendar.MINUTE);
            String ampm = cal.get(Calendar.AM_PM) == 0 ? "AM" : "PM";
            // The zone's long English name is cut down to its initials by getTimeStamp, so
            // "Central European Time" gives "CET".
            String timeZone = TimeZone.getDefault().getDisplayName(Locale.ENGLISH);
            timeZone = getTimeStamp(timeZone);
            return startDay + " " + AMPM + ", " + hours + ":" + minutes + "" + ampm + " " + timeZone;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Picks a label by subscription code: 10, 11, 12 and 2 each have their own string, and any
     * other code keeps the generic locations string. user_subscription must not be null, because a
     * switch on a String dereferences it.
     */
    public static String getLocationSubTitle(Activity activity, String user_subscription, String country, int unreadCount) {

        String strlocation = activity.getString(R.string.locations);
        switch (user_subscription) {

            case "10":
                strlocation = activity.getString(R.string.all_districts);
                break;
            case "11":
                strlocation = activity.getString(R.string.mandal);
                break;
            case "12":
                strlocation = activity.getString(R.string.city);
                break;
            case "2":
                strlocation = activity.getString(R.string.state);
                break;

        }
        // A positive count goes in front with a space, so 3 unread with the city label gives "3 "
        // followed by that label.
        if (unreadCount > 0) {
            strlocation = unreadCount + " " + strlocation;
        }
        return strlocation;

    }

    /**
     * Same as getLocationSubTitle, except that code 10 uses the district_text string.
     */
    public static String getLocationSubTitleText(Activity activity, String user_subscription, String country, int unreadCount) {

        String strlocation = activity.getString(R.string.locations);
        switch (user_subscription) {

            case "10":
                strlocation = activity.getString(R.string.district_text);
                break;
            case "11":
                strlocation = activity.getString(R.string.mandal);
                break;
            case "12":
                strlocation = activity.getString(R.string.city);
                break;
            case "2":
                strlocation = activity.getString(R.string.state);
                break;

        }
        if (unreadCount > 0) {
            strlocation = unreadCount + " " + strlocation;
        }
        return strlocation;

    }

    /**
     * Maps filter date choices 2, 3 and 4 to a start time one hour, one day or one week ago in
     * epoch milliseconds. Any other choice gives 0, which getDate treats as no lower limit. The L
     * suffixes keep every product in long arithmetic.
     */
    public static Long getLong(int date) {
        Long time = 0L;
        if (date == 2) {
            time = Util.getCurrentTimeInMillis() - 60L * 60L * 1000L; // past 1 hour
        } else if (date == 3) {
            time = Util.getCurrentTimeInMillis() - 24L * 60L * 60L * 1000L; // last day
        } else if (date == 4) {
            time = Util.getCurrentTimeInMillis() - 7L * 24L * 60L * 60L * 1000L; // last week
        }
        return time;
    }

    /**
     * Looks up the platform's navigation_bar_height dimension by name and returns it in pixels. If
     * the platform lacks that resource, getIdentifier returns 0, and so does this method.
     */
    public static float getNavBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("navigation_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            return activity.getResources().getDimension(resourceId);
        }
        return resourceId;
    }

    /**
     * Builds upload notification settings for four states: progress, completed, error and
     * cancelled. All four share one title and a tap that opens QuestionPublishedActivity. The
     * progress state has a cancel action and the error state has a retry action, both built by
     * NotificationActions for the given id and type.
     */
    public static UploadNotificationConfig getNotificationConfig(Context context, String id, @StringRes int title, String type) {
        UploadNotificationConfig config = new UploadNotificationConfig();

        // FLAG_UPDATE_CURRENT, with the mutability flag added by AndroidUtils, lets a later config
        // with the same request code, 1, replace this intent's extras rather than reuse stale
        // ones.
        int flagUpdateCurrent = AndroidUtils.addMutablePropertyToPendingIntent(
                PendingIntent.FLAG_UPDATE_CURRENT, false);
        PendingIntent clickIntent = PendingIntent.getActivity(
                context,
                1,
                new Intent(context, QuestionPublishedActivity.class),
                flagUpdateCurrent);
        config.setTitleForAllStatuses(context.getString(title))
                .setRingToneEnabled(true)
                .setClickIntentForAllStatuses(clickIntent)
                .setClearOnActionForAllStatuses(true);
        //Setting configuration for progress notification
        config.getProgress().message = context.getString(R.string.video_uploading);
        config.getProgress().iconResourceID = R.drawable.ic_file_uploading;
        config.getProgress().iconColorResourceID = Color.BLUE;
        config.getProgress().actions.add(new UploadNotificationAction(
                R.drawable.ic_file_uploading_paused,
                context.getString(R.string.cancel),
                NotificationActions.getCancelUploadAction(context, 1, id, type)));
        //Setting configuration for completed notification
        config.getCompleted().message = context.getString(R.string.video_upload_success);
        config.getCompleted().iconResourceID = R.drawable.ic_file_uploading_success;
        config.getCompleted().iconColorResourceID = Color.GREEN;
        //Setting configuration for error notification
        config.getError().message = context.getString(R.string.video_upload_error);
        config.getError().iconResourceID = R.drawable.ic_file_uploading_failed;
        config.getError().iconColorResourceID = Color.RED;
        config.getError().actions.add(new UploadNotificationAction(
                R.drawable.ic_file_uploading,
                context.getString(R.string.upload_try_again),
                NotificationActions.getRetryUploadAction(context, 2, id, type)));
        //Setting configuration for cancelled notification
        config.getCancelled().message = context.getString(R.string.video_upload_cancelled);
        config.getCancelled().iconResourceID = R.drawable.ic_file_uploading_paused;
        config.getCancelled().iconColorResourceID = Color.YELLOW;

        return config;
    }

    public static String getNotificationInfoDate(long time) {
        String[] daysOfWeek = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.setTimeZone(TimeZone.getDefault());
        int date = calendar.get(Calendar.DATE);
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, which is why the array index subtracts
        // 1.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        String suffix = "th";

        if (date == 1 || date == 21 || date == 31) {
            suffix = "st";
        } else if (date == 2 || date == 22) {
            suffix = "nd";
        } else if (date == 3 || date == 23) {
            suffix = "rd";
        }

        date = calendar.get(Calendar.DATE);
        String todayBeforeString = date + suffix;
        // Days 11 to 13 keep "th", and 1, 21 and 31 get "st". A Wednesday the 22nd gives "Wed
        // 22nd".
        return daysOfWeek[dayOfWeek - 1] + " " + todayBeforeString;
    }

    /**
     * Now minus Util.getAppUpdateOptionalInterval() days, in epoch milliseconds. With an interval
     * of 5 this is now − 432,000,000 ms. The formatted string is thrown away.
     */
    public static long getPastFivedaysTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getDefault());
        Date d1 = new Date();
        sdf.format(d1);
        return d1.getTime() - (Util.getAppUpdateOptionalInterval() * 24L * 60L * 60L * 1000L);
    }

    /**
     * Now minus seven days, which is 604,800,000 ms.
     */
    public static long getPastSevendaysDelete() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getDefault());
        Date d1 = new Date();
        sdf.format(d1);
        return d1.getTime() - (7L * 24L * 60L * 60L * 1000L);
    }

    /**
     * Now minus thirty days, 2,592,000,000 ms. That is more than Integer.MAX_VALUE, which is why
     * every factor is a long.
     */
    public static long getPastThirtyDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getDefault());
        Date d1 = new Date();
        sdf.format(d1);

        return d1.getTime() - (30L * 24L * 60L * 60L * 1000L);
    }

    /**
     * Reads the file path stored in the media DATA column for a content uri. A null activity, a
     * null cursor, or any failure returns null.
     */
    public static String getPathFromUri(Activity activity, Uri uri) {
        if (activity == null) {
            return null;
        }
        String defaultFilePathColumnName = MediaStore.Video.Media.DATA;
        String[] defaultFilePathColumn = {defaultFilePathColumnName};

        String resultString = null;
        try {
            // try-with-resources closes the cursor. An empty result makes moveToFirst return
            // false, and the getString that follows throws, which is caught so null is returned.
            try(Cursor cursor =
                        activity.getContentResolver().query(uri, defaultFilePathColumn, null, null, null)){
                if (cursor != null){
                    cursor.moveToFirst();
                    int fileColumnIndex = cursor.getColumnIndex(defaultFilePathColumn[0]);
                    resultString = cursor.getString(fileColumnIndex);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return resultString;
    }

    /**
     * Follows the same steps as getImageHeight(Activity, String, boolean, boolean). Once a suffix
     * parses, though, the height comes from getContentHeight, the usable screen height, instead of
     * the ratio.
     */
    public static float getPortraitImageHeight(Activity activity, String imageUrl, boolean isVideo, boolean isShorts) {

        float defaultHeight = (int) (DisplayUtils.getInstance().getWidthPx() * 0.5625);

        if (TextUtils.isEmpty(imageUrl)) {
            return defaultHeight;
        }
        int lastIndexOfUnderscore = imageUrl.lastIndexOf("_");
        if (lastIndexOfUnderscore <= 0) {
            return defaultHeight;
        }
        String dimensionsString = imageUrl.substring(lastIndexOfUnderscore + 1);
        if (TextUtils.isEmpty(dimensionsString)) {
            return defaultHeight;
        }

        float heightByAspectRatio = 0;
        float aspectRatio = 0f;

        if (dimensionsString.matches("[\\d]{2,4}x[\\d]{2,4}(.){3,6}")) {
            String dimensions[] = dimensionsString.split("x");
            if (dimensions.length == 2) {
                try {
                    aspectRatio = Float.parseFloat(dimensions[0]) / Float.parseFloat(dimensions[1].replaceAll(".(jpg|png|jpeg)", ""));
                    // The parsed ratio only decides which width cap applies to non-video cards.
                    // Video cards take the full content height.
                    heightByAspectRatio = getContentHeight(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (heightByAspectRatio == 0) {
            return defaultHeight;
        }

        if (isVideo) {
            return heightByAspectRatio;
        }

        if (aspectRatio <= 1f) {
            return Math.min(heightByAspectRatio, (int) (DisplayUtils.getInstance().getWidthPx() * 0.5625));
        } else if (aspectRatio > 1f) {
            return Math.min(heightByAspectRatio, (int) (DisplayUtils.getInstance().getWidthPx() * 0.75));
        }
        return Math.min(heightByAspectRatio, defaultHeight);
    }

    /**
     * Copies a Post's listing fields into a new PostModel together with its batch and genre. The
     * projection id is not set here; parseToPostModel sets it afterwards.
     */
    public static PostModel getPostModel(String batchId, String genreId, String genreName, Post post) {

        PostModel postModel = new PostModel();
        postModel.setBatchId(batchId);
        postModel.setGenreName(genreName);
        postModel.setChannelFollowed(post.isChannelFollowed());
        postModel.setGenreId(genreId);
        postModel.setAuthor(post.getAuthor());
        postModel.setBucketNum(post.getBucketNum());
        postModel.setChannelId(post.getChannelId());
        postModel.setDescription(post.getDescription());
        postModel.setImageUrl(post.getImageUrl());
        postModel.setKeywords(post.getKeywords());
        postModel.setLink(post.getLink());
        postModel.setLogo(post.getLogo());
        postModel.setPostId(post.getPostId());
        postModel.setPostTypeId(post.getPostTypeId());
        postModel.setPublishedDate(post.getPublishedDate());
        postModel.setSource(post.getSource());
        postModel.setTitle(post.getTitle());
        postModel.setVideoCode(post.getVideoCode());

        return postModel;
    }

    /**
     * Glide placeholder for profile squares, light for night-mode value 0 and dark otherwise.
     */
    public static RequestOptions getProfilePlaceHolder() {
        boolean isNightmode = (CountrySharedPreference.getInstance().getNightMode() == 0);
        if (isNightmode) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.ic_profile_placeholder_sqaure_light);
            return options;
        } else {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.ic_profile_placeholder_sqaure_dark);
            return options;
        }
    }

    /**
     * Fixed query fragment that stringToParams appends after the filter parameters.
     */
    public static String getPageType() {
        return "pagetype=l";
    }

    /**
     * Each call makes a new Random and returns a new random long, so parseToPostModel gives every
     * post its own projection id.
     */
    public static long getProjectionId(SharedPreferences sharedPreferences) {
        Random random = new Random();
        return random.nextLong();
    }

    /**
     * Always returns 1, whatever the filters are.
     */
    public static long getProjectionId(FilterData filterData) {
        return 1L;
    }

    /**
     * Parses an absolute url's query into a map. Values are not URL-decoded, and a repeated key
     * keeps its last value. Empty input returns an empty map.
     */
    public static Map<String, String> getQueryParams(String urlString) {
        Map<String, String> params = new HashMap<>();

        if (TextUtils.isEmpty(urlString)) {
            return params;
        }

        try {
            URL url = new URL(urlString);
            String[] queryValues = url.getQuery().split("&");

            for (String temp : queryValues) {
                String[] pair = temp.split("=");
                // Pairs with no "=" or an empty value are skipped. Only the text between the first
                // and second "=" is kept, so "a=b=c" maps a to b. A url with no query makes
                // getQuery return null, and the catch returns whatever was gathered so far.
                if (pair.length > 1) {
                    params.put(pair[0], pair[1]);
                }
            }
        } catch (Exception e) {

        }

        return params;
    }

    /**
     * Picks each character uniformly from the 16 letters A to P. A length of 4 therefore has 16^4
     * = 65,536 possible results.
     */
    public static String getRandomString(int length) {
        Random rand = new Random();
        StringBuilder res = new StringBuilder();
        String elegibleChars = "ABCDEFGHIJKLMNOP";
        for (int i = 0; i < length; i++) {
            char item = elegibleChars.charAt(rand.nextInt(elegibleChars.length()));
            res.append(String.valueOf(item));
        }
        return res.toString();
    }

    /**
     * Card height in pixels: aspectRatio × screen width, capped at the usable screen height. That
     * cap removes 55 + 20 dp from the screen height in dp, using getScaleDensity as the dp factor.
     */
    private static float getRequiredCardHeight(float aspectRatio) {

        DisplayUtils displayUtils = DisplayUtils.getInstance();
        // If the in-memory size is unknown, it is reloaded from preferences once. If it is still
        // 0, the method returns 0, which callers read as "use the default height".
        if (displayUtils.getHeightPx() == 0) {
            displayUtils.RefillFromSharedPreferences();
        }
        if (displayUtils.getHeightPx() == 0) {
            return 0;
        }
        float screenHeightDp = ((float) displayUtils.getHeightPx() / displayUtils.getScaleDensity());
        // Worked example: 2400 px at scale 3 is 800 dp, so the cap is 2400 × (800 − 75) / 800 =
        // 2175 px. A ratio of 0.5625 on a 1080-px width gives 607.5, which stays under the cap.
        float screenHeightPx = (float) (displayUtils.getHeightPx()) * ((screenHeightDp - 55 - 20) / screenHeightDp);
        float requiredHeight = aspectRatio * displayUtils.getWidthPx();

        if (requiredHeight > screenHeightPx) {
            return screenHeightPx;
        }
        return requiredHeight;
    }

    /**
     * Same as getRequiredCardHeight, but it reserves 45 + 20 + extraHeight dp instead of 75.
     */
    public static float getRequiredHeight(float aspectRatio, int extraHeight) {

        DisplayUtils displayUtils = DisplayUtils.getInstance();
        if (displayUtils.getHeightPx() == 0) {
            displayUtils.RefillFromSharedPreferences();
        }
        if (displayUtils.getHeightPx() == 0) {
            return 0;
        }
        float screenHeightDp = ((float) displayUtils.getHeightPx() / displayUtils.getScaleDensity());
        // With 800 dp and extraHeight 40, the cap is 2400 × (800 − 105) / 800 = 2085 px.
        float screenHeightPx = (float) (displayUtils.getHeightPx()) * ((screenHeightDp - 45 - 20 - extraHeight) / screenHeightDp);
        float requiredHeight = aspectRatio * displayUtils.getWidthPx();

        if (requiredHeight > screenHeightPx) {
            return screenHeightPx;
        }
        return requiredHeight;
    }

    private float getRequiredHeight(float aspectRatio) {

        DisplayUtils displayUtils = DisplayUtils.getInstance();
        if (displayUtils.getHeightPx() == 0) {
            displayUtils.RefillFromSharedPreferences();
        }
        if (displayUtils.getHeightPx() == 0) {
            return 0;
        }
        float screenHeightDp = ((float) displayUtils.getHeightPx() / displayUtils.getScaleDensity());
        float screenHeightPx = (float) (displayUtils.getHeightPx()) * ((screenHeightDp - 55 - 20) / screenHeightDp);
        float requiredHeight = aspectRatio * displayUtils.getWidthPx();

        if (requiredHeight > screenHeightPx) {
            return screenHeightPx;
        }
        return requiredHeight;
    }

    /**
     * Same usable height as the cap in getRequiredCardHeight, but without reloading from
     * preferences and without the zero check first.
     */
    public static float getScreenHeight() {

        DisplayUtils displayUtils = DisplayUtils.getInstance();
        float screenHeightDp = ((float) displayUtils.getHeightPx() / displayUtils.getScaleDensity());
        return (float) (displayUtils.getHeightPx()) * ((screenHeightDp - 55 - 20) / screenHeightDp);
    }

    /**
     * The region id is appended first, then just one of sub-genre, sub-region or genre id, in that
     * order of priority. For example ("home", genre "5", sub-genre "", sub-region "9", region "2")
     * gives "home_2_9".
     */
    public static String getScreenName(String screenNameWithVariant, String genreId, String subGenreId, String subRegionId, String regionId) {
        String screenName = screenNameWithVariant;
        if (!TextUtils.isEmpty(regionId)) {
            screenName += "_" + regionId;
        }
        if (!TextUtils.isEmpty(subGenreId)) {
            screenName += "_" + subGenreId;
        } else if (!TextUtils.isEmpty(subRegionId)) {
            screenName += "_" + subRegionId;
        } else if (!TextUtils.isEmpty(genreId)) {
            screenName += "_" + genreId;
        }
        return screenName;
    }

    /**
     * Screen width in dp as a string, cut to a whole number, so 1080 px at density 2.625 gives
     * "411". If the resources cannot be read it returns an empty string.
     */
    private static String getScreenWidth(Context context) {
        String widthString = "";
        try {
            Resources resources = context.getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            int screenWidthDp = (int) (displayMetrics.widthPixels / displayMetrics.density);
            widthString = String.valueOf(screenWidthDp);
        } catch (Exception e) {
        }
        return widthString;
    }

    /**
     * Returns the platform status_bar_height dimension from getDimension, which is in pixels, or 0
     * when the resource is missing. getContentHeight divides it by density itself.
     */
    public static float getStatusBarHeightInDp(Activity activity) {
        float result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            return activity.getResources().getDimension(resourceId);
        }
        return result;
    }

    /**
     * Joins with commas and no spaces, and a null item appears as "null". A null or empty list
     * returns null. With "," as the separator, getList undoes it.
     */
    public static String getString(List<String> list) {

        if (CollectionUtils.isEmpty(list)) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        for (String item : list) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(item);
        }
        return builder.toString();
    }

    /**
     * Splits article HTML into text segments (type 1) and image-url segments (type 2) in document
     * order. With no img tags, or on any exception, the whole description comes back as a single
     * text segment.
     */
    public static List<DescriptionSplit> getTextAndImages(final String description) {

        List<DescriptionSplit> splits = new ArrayList<>();
        try {
            Document html = Jsoup.parse(description);
            Elements imgElements = html.body().select("img");
            if (imgElements.isEmpty()) {
                splits.add(new DescriptionSplit(description, 1));
                return splits;
            }
            List<String> mImageUrlList = new ArrayList<>();
            for (Element img : imgElements) {
                // Each img is replaced by the marker "I_I_I" while its src is saved in order. The
                // serialized document is then split on that marker.
                img.before("I_I_I");
                mImageUrlList.add(img.attr("src"));
                img.remove();
            }
            // After each text piece, the next saved image url is inserted, so "<p>a</p><img
            // src=x><p>b</p>" gives text, image x, text. Extra pieces get no image once the urls
            // run out.
            List<String> strings_description = Arrays.asList(html.html().split("I_I_I"));
            int counter = 0;
            for (String string_descriptions : strings_description) {
                splits.add(new DescriptionSplit(string_descriptions, 1));
                if (counter < mImageUrlList.size()) {
                    splits.add(new DescriptionSplit(mImageUrlList.get(counter), 2));
                    counter++;
                }
            }
        } catch (Exception e) {
            splits.add(new DescriptionSplit(description, 1));
        }

        return splits;
    }

    /**
     * Jsoup plain-text extraction, then trimmed. Null in gives null out, and a parse exception is
     * printed and also gives null.
     */
    public static String getTextFromHtml(String prev) {
        if (prev == null) {
            return null;
        }
        String combined = null;
        try {
            Document html = Jsoup.parse(prev);
            combined = html.text();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (combined == null) {
            return null;
        }
        return combined.trim();
    }

    /**
     * Reads the two-digit hour at positions 11–12 of a "yyyy-MM-dd HH…" string: 12 to 23 give "pm"
     * and 00 to 11 give "am". No zone conversion happens. The string needs a numeric hour at that
     * position, or parseInt throws.
     */
    public static String getTimeAM_PM(String time) {

        String timeAMPM = null;
        int hours = Integer.parseInt(time.substring(11, 13));
        if (hours >= 12) {
            timeAMPM = "pm";
        } else {
            timeAMPM = "am";
        }
        return timeAMPM;
    }

    /**
     * Builds initials from the first character of each space-separated word and upper-cases them,
     * so "Central European Time" gives "CET". Two spaces in a row make an empty word, whose
     * charAt(0) throws; the catch then returns the letters gathered so far.
     */
    private static String getTimeStamp(String time_zone_string) {

        String acronym = "";
        try {
            String[] split_string = time_zone_string.split(" ");
            for (int i = 0; i < split_string.length; i++) {
                acronym += split_string[i].charAt(0);
            }
        } catch (Exception e) {
        }
        return acronym.toUpperCase();
    }

    /**
     * No loading placeholder is set, so a slide keeps its previous content until the new image
     * arrives. The placeholder only appears for an empty url or a failed load.
     */
    public static DisplayImageOptions getTrendingSliderImagesOption() {
        boolean isNightMode = (CountrySharedPreference.getInstance().getNightMode() == 0);
        if (isNightMode) {
            return new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.placeholder)
                    .showImageOnFail(R.drawable.placeholder)
                    .resetViewBeforeLoading(false)
                    .delayBeforeLoading(0)
                    .cacheOnDisk(true).displayer(new SimpleBitmapDisplayer())
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
        } else {
            return new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.placeholder_night)
                    .showImageOnFail(R.drawable.placeholder_night)
                    .resetViewBeforeLoading(false)
                    .delayBeforeLoading(0)
                    .cacheOnDisk(true)
                    .displayer(new SimpleBitmapDisplayer())
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
    }

    /**
     * From Android 11 (API 30) it uses the app media folder from getAppRootDirectory, which can be
     * "" when that folder is not available. Older releases use a fixed folder under the external
     * storage root.
     */
    public static String getTrimmedVideosDirectory(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Utils.getAppRootDirectory(context, "trimmed");
        } else {
            return Environment.getExternalStorageDirectory() + File.separator + "NewsPortal" +
                    File.separator + "trimmed";
        }

    }

    /**
     * Parses a UTC "yyyy-MM-dd HH:mm:ss" string and writes it back in the device's default zone.
     * On a device set to UTC+5:30, "…10:00:00" becomes "…15:30:00". Parse errors return null.
     */
    public static String getUTC2IST(final String date) {
        String formattedDate = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date parsedDate = sdf.parse(date);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            formattedDate = df.format(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Keeps the children that isValidCarouselItem accepts for the parent's card type, in their
     * original order. The children must not be null, since each one is read directly.
     */
    private static List<CommunityPost> getValidChildrenList(String mainCardType, List<CommunityPost> mChildren) {

        List<CommunityPost> result = new ArrayList<>();

        for (CommunityPost item : mChildren) {
            if (isValidCarouselItem(mainCardType, item.getCardType(), item.getCardSubType(), item.getViewType())) {
                result.add(item);
            }
        }

        return result;
    }

    /** The asset font (file:///android_asset/<name>.ttf) of web view titles. */
    public static String getWebViewTitleFont() {
        return "Roboto-Bold";
    }

    /** The asset font of web view descriptions; the bundled Roboto for every language. */
    public static String getWebViewDescriptionFont(String languageId) {
        return "Roboto-Regular";
    }

    /**
     * Sorts a link by its lower-cased text and returns a video type id, or null when neither rule
     * fits.
     */
    public static String getVideoType(String videoLink) {

        if (TextUtils.isEmpty(videoLink)) {
            return null;
        }

        String videoCode = videoLink.toLowerCase();

        // The .mp4 test runs first, so an mp4 url that also contains "youtu" still gives "98". The
        // "youtu" test alone already matches both youtube and youtu.be links.
        if (videoCode.endsWith(".mp4")) {
            return "98";
        }
        if (videoCode.contains("youtube")
                || videoCode.contains("youtu")) {
            return "99";
        }
        return null;
    }

    /**
     * Scans the feed window from linePosition up to, but not including, linePosition +
     * videoPosition, stopping at the end of the list. For example, 4 and 3 inspect items 4, 5 and
     * 6.
     */
    public static List<MediaItem> getVideoUrlsFromList(int linePosition, List<Object> items, int videoPosition, String feedType, Map<String, String> streamMetaData) {

        List<MediaItem> urList = new ArrayList<>();

        for (int i = linePosition; i < linePosition + videoPosition; i++) {

            if (i < items.size()) {

                Object object = items.get(i);
                MediaItem item = new MediaItem();

                if (object instanceof CommunityPost) {
                    CommunityPost post = (CommunityPost) object;
                    // Only CommunityPost entries that isVideo accepts and whose video type id is
                    // "98" become prefetch items. For those posts getVideoTypeId must not be null.
                    if (isVideo(post) && post.getVideoTypeId().equals("98")) {

                        item.setUrl(post.getAdaptiveUrl("video"));
                        item.setContentId(post.getPostId());
                        // Each item carries the post id, the "video" adaptive url, the prefetch
                        // size in bytes from static config, and the PRE_FETCH cache type.
                        item.setPrefetchSizeInBytes(StaticConfigDataProvider.getInstance().getVideoProperties("pre.fetch.size"));
                        item.setConfigId("prefetch");
                        item.setAdItem(false);
                        item.setCacheType(VideoCacheManager.CacheType.PRE_FETCH);
                        urList.add(item);

                    }
                }
            }
        }
        return urList;
    }

    public static int getVisibleVideoSurfaceHeight(int playPosition, RecyclerView recyclerView, Activity activity) {
        if (recyclerView == null || activity == null) {
            return 0;
        }
        // Turns the adapter position into an index among the attached children by subtracting the
        // first visible position. The layout manager must be a LinearLayoutManager, and
        // requireNonNull throws if none is set. An index outside the attached rows returns null,
        // giving 0.
        int at = playPosition - ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findFirstVisibleItemPosition();
        View child = recyclerView.getChildAt(at);
        if (child == null) {
            return 0;
        } else {
            int[] location = new int[2];
            child.getLocationInWindow(location);
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // The result is the distance from the row's top edge to the bottom of the display. A
            // top of −300 on a 2400-px display gives 2100, and a top at 1800 gives 600. It is not
            // clipped to the row's own height.
            final int screenHeight = size.y;
            // check status: showing top half of the screen or bottom half of the screen
            if (location[1] < 0) {
                // showing top half of screen
                return screenHeight + location[1];   // [top location is minus]
            } else {
                // showing bottom half of screen
                return size.y - location[1];
            }
        }
    }

    /**
     * Now minus fourteen days, which is 1,209,600,000 ms.
     */
    public static Long getpast2weeksdate() {
        return Util.getCurrentTimeInMillis() - 14L * 24L * 60L * 60L * 1000L;
    }

    /**
     * A user is admin when the stored device profile's isAdmin is the string "1", or else when the
     * stored member profile reports admin. Either profile may be absent.
     */
    public static boolean isAdmin() {

        DeviceProfile deviceProfile = UserSharedPref.getInstance().getDeviceProfile();
        if (deviceProfile != null && "1".equals(deviceProfile.getIsAdmin())) {
            return true;
        }

        Member memberProfile = UserSharedPref.getInstance().getMemberProfile();
        if (memberProfile != null && memberProfile.isAdmin()) {
            return true;
        }
        return false;
    }

    /**
     * True for news type 99 or 98. The type id is parsed as an int, so a null or non-numeric id
     * throws NumberFormatException.
     */
    public static boolean isArticleOrVideo(CommunityPost post) {
        if (post == null) {
            return false;
        }
        return ((Integer.parseInt(post.getNewsTypeId()) == 99) || (
                Integer.parseInt(post.getNewsTypeId()) == 98));
    }

    /**
     * Compares the post's genre id with the fixed id 48; a null post gives false.
     */
    public static boolean isClassified(CommunityPost post) {
        if (post == null) {
            return false;
        }
        return post.getGenreId() == 48;
    }

    public static boolean isEvent(CommunityPost post) {
        if (post == null) {
            return false;
        }
        return post.getGenreId() == 34;
    }

    public static boolean isJob(CommunityPost post) {
        if (post == null) {
            return false;
        }
        return post.getGenreId() == 27;
    }

    /**
     * A null context gives false. From KitKat the secure LOCATION_MODE setting is read, and on
     * older releases a non-empty list of allowed providers counts as enabled.
     */
    public static boolean isLocationEnabled(Context context) {
        if (context == null) {
            return false;
        }
        int locationMode = 0;
        String locationProviders;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            try {
                // If the setting is missing, locationMode stays 0, which equals LOCATION_MODE_OFF,
                // so location reports as disabled.
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }

            return locationMode != Settings.Secure.LOCATION_MODE_OFF;

        } else {
            locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * The id is compared with "96" without regard to case; null gives false.
     */
    public static boolean isPhoto(String postTypeId) {
        if ("96".equalsIgnoreCase(postTypeId)) {
            return true;
        }
        return false;
    }

    /**
     * The order of checks matters. Type "98" is never a photo view. Otherwise an empty view type
     * makes any type a photo view, while a set view type allows only "96" and "88". For example
     * ("97", null) gives true and ("97", "SHORTS") gives false.
     */
    public static boolean isPhotoView(String postTypeId, String viewType) {

        if ("98".equals(postTypeId)) {
            return false;
        }

        if (TextUtils.isEmpty(viewType)) {
            return true;
        }

        if ("96".equals(postTypeId)
                || "88".equals(postTypeId)) {
            return true;
        }

        return false;
    }

    /**
     * Status 1 is never approved.
     */
    public static boolean isPostApproved(int postStatus) {
        if (postStatus == 1) {
            return false;
        }

        // When Util.waitForReview() is false, team members, admins and premium reporters see every
        // status except 1 as approved. Everyone else, and everyone while review waiting is on,
        // sees statuses 2 and 3 as not approved and any other status as approved.
        if (!Util.waitForReview()) {
            if (Util.amIPVTeam() || Util.isAdmin() || Util.amIPremiumPVReporter()) {
                return true;
            }
        }

        return !(postStatus == 1 ||
                postStatus == 2 ||
                postStatus == 3);
    }

    public static boolean isQuestion(CommunityPost post) {

        if (post == null) {
            return false;
        }
        return post.getGenreId() == 35;
    }

    /**
     * Both limits are today's date at the given hour, with minutes, seconds and milliseconds set
     * to zero in the device zone. Both comparisons are strict, so the exact boundary instants give
     * false, and any exception gives false too.
     */
    public static boolean isTimeLiesBwDNDHours(int startHour, int endHour) {

        boolean result = false;
        try {
            Calendar calendarStart = Calendar.getInstance();
            calendarStart.set(Calendar.HOUR_OF_DAY, startHour);
            calendarStart.set(Calendar.MINUTE, 0);
            calendarStart.set(Calendar.SECOND, 0);
            calendarStart.set(Calendar.MILLISECOND, 0);

            Calendar calendarEnd = Calendar.getInstance();
            calendarEnd.set(Calendar.HOUR_OF_DAY, endHour);
            calendarEnd.set(Calendar.MINUTE, 0);
            calendarEnd.set(Calendar.SECOND, 0);
            calendarEnd.set(Calendar.MILLISECOND, 0);

            Date currentTime = Calendar.getInstance().getTime();

            if (currentTime.before(calendarStart.getTime()) && currentTime.after(calendarEnd.getTime()))
                result = true;
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }


        return result;
    }

    /**
     * Exact, case-sensitive lookup in a fixed list of known types that includes "unknown". A null
     * type throws at equals.
     */
    public static boolean isTypeExists(String type) {

        String groups[] = {"direct", "indirect_postid", "indirect_title", "indirect_bucket",
                "indirect_keyword", "indirect_magazine", "indirect_welcome", "indirect_update",
                "indirect_cricketmatch", "indirect_cricketcontest", "indirect_genreLevel1", "indirect_photo",
                "vibe_post", "vibe_member", "vibe_map", "vibe_info", "vibe_home", "wow_tab",
                "webview", "headlines", "tag", "currentaffairs",
                "autoplay_video", "tandc", "space", "company", "product", "unknown"
        };

        for (int i = 0; i < groups.length; i++) {
            if (type.equals(groups[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rejects null, blank text, and the literal word "null" in any case or padding, so " NULL "
     * gives false.
     */
    public static boolean isValid(String value) {
        return (value != null &&
                !value.trim().isEmpty() &&
                !value.trim().toLowerCase().equals("null"));
    }

    /**
     * Accepts only news, wow or videos, without regard to case; an empty value gives false.
     */
    public static boolean isValidActivityRedirection(String activity) {
        if (TextUtils.isEmpty(activity)) {
            return false;
        }
        return (activity.equalsIgnoreCase("news") ||
                activity.equalsIgnoreCase("wow") ||
                activity.equalsIgnoreCase("videos")
        );
    }

    /**
     * Only post and shorts carousels accept children, and shorts carousels reject polls before any
     * other rule. Both then apply isValidChildItem, and every other parent card type drops all its
     * children.
     */
    private static boolean isValidCarouselItem(String mainCardtype, String itemCardType, String itemCardSubType, String viewType) {

        boolean result = true;
        if ("POST_CAROUSEL".equalsIgnoreCase(mainCardtype)) {
            result = isValidChildItem(itemCardType, itemCardSubType);
        } else if ("SHORTS_CAROUSEL".equalsIgnoreCase(mainCardtype)) {
            if ("POLL".equalsIgnoreCase(itemCardType)) {
                return false;
            }
            result = isValidChildItem(itemCardType, itemCardSubType);
        } else {
            result = false;
        }
        return result;
    }

    /**
     * True only when channelId exactly matches an entry in Util's comma-separated notification
     * channel list, after each entry is trimmed. An empty list gives false.
     */
    public static boolean isValidChannel(String channelId) {
        List<String> notifChannel = Utils.getList(Util.getNotificationChannels(), ",");
        return !CollectionUtils.isEmpty(notifChannel) && notifChannel.contains(channelId);
    }

    /**
     * NEWS needs a null or DEFAULT subtype, VIDEO needs MP4 or YOUTUBE, and POLL needs BINARY or
     * MULTI, all compared without case. Any other type is rejected. For example (news, null) gives
     * true and (video, hls) gives false.
     */
    private static boolean isValidChildItem(String itemCardType, String itemCardSubType) {
        boolean result = true;
        if ("NEWS".equalsIgnoreCase(itemCardType)) {
            result = itemCardSubType == null || "DEFAULT".equalsIgnoreCase(itemCardSubType);
        } else if ("VIDEO".equalsIgnoreCase(itemCardType)) {
            result = "MP4".equalsIgnoreCase(itemCardSubType) || "YOUTUBE".equalsIgnoreCase(itemCardSubType);
        } else if ("POLL".equalsIgnoreCase(itemCardType)) {
            result = "BINARY".equalsIgnoreCase(itemCardSubType) || "MULTI".equalsIgnoreCase(itemCardSubType);
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Glide refuses to start a load for a destroyed activity, so finishing or destroyed activities
     * return false. Contexts that are not activities, such as the application, are accepted.
     */
    public static boolean isValidContextForGlide(Context context) {

        if (context == null) {
            return false;
        }
        if ((context instanceof Activity && ((Activity) context).isFinishing())) {
            return false;
        }
        // Activity.isDestroyed exists only from API 17, which is why there is a version check
        // here.
        if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (((Activity) context).isDestroyed()) {
                return false;
            }
        }
        return true;
    }

    public static boolean isValidLink(String link) {
        return (!TextUtils.isEmpty(link) && link.trim().toLowerCase().startsWith("http"));
    }

    /**
     * Polls are judged by subtype alone, BINARY or MULTI, and their view type is ignored.
     */
    private static boolean isValidMainCard(String mainCardType, String mainCardSubType, String viewType) {

        boolean isCardSubTypeValid;
        boolean isViewTypeValid;

        if ("POLL".equalsIgnoreCase(mainCardType)) {
            isCardSubTypeValid = "BINARY".equalsIgnoreCase(mainCardSubType) ||
                    "MULTI".equalsIgnoreCase(mainCardSubType);

            return isCardSubTypeValid;
        }

        // VIDEO and NEWS also need a null, SHORTS or DEFAULT view type as well as their subtype
        // rule. The three carousel types always pass and anything else fails. For example (video,
        // mp4, shorts) gives true and (video, mp4, grid) gives false.
        isViewTypeValid = viewType == null || "SHORTS".equalsIgnoreCase(viewType) || "DEFAULT".equalsIgnoreCase(viewType);

        if ("VIDEO".equalsIgnoreCase(mainCardType)) {
            isCardSubTypeValid = "MP4".equalsIgnoreCase(mainCardSubType) || "YOUTUBE".equalsIgnoreCase(mainCardSubType);

            return isViewTypeValid && isCardSubTypeValid;
        }
        if ("NEWS".equalsIgnoreCase(mainCardType)) {
            isCardSubTypeValid = mainCardSubType == null || "DEFAULT".equalsIgnoreCase(mainCardSubType);

            return isViewTypeValid && isCardSubTypeValid;
        }
        if ("SHORTS_CAROUSEL".equalsIgnoreCase(mainCardType)) {
            return true;
        }
        if ("POST_CAROUSEL".equalsIgnoreCase(mainCardType)) {
            return true;
        }

        if ("IMAGE_CAROUSEL".equalsIgnoreCase(mainCardType)) {
            return true;
        }

        return false;
    }

    /**
     * Checks length only: exactly 10 characters. Digits are not checked.
     */
    public static boolean isValidMobileNumber(String number) {
        return (!TextUtils.isEmpty(number) && number.length() == 10);
    }

    /**
     * News type "98" marks a video. The constant-first equals makes a null type id give false
     * instead of throwing.
     */
    public static boolean isVideo(CommunityPost post) {
        if (post == null) {
            return false;
        }
        return "98".equals(post.getNewsTypeId());
    }

    /**
     * Sends trk_video_completed with the shared video bundle plus auto-scroll flag, play type,
     * vh_uuid and duration. Offline posts also carry their config id.
     */
    private static void logVideoCompleteEvent(int playPosition, Activity activity, CommunityPost post, String genreName, String channelName, String source, Map<String, String> streamMetaData, String playType, String vhUuid, long duration) {
        try {
            Bundle bundle = AnalyticsUtil.getVideoBundle(playPosition, post.getPostId(), genreName, channelName, source, "view", streamMetaData, post.getFeedSourceName(), post.isFromPrefill);
            bundle.putBoolean("is_video_played_by_auto_scroll", post.isViewedThroughAutoScroll);
            bundle.putString("play_type", playType);
            bundle.putString("vh_uuid", vhUuid);
            if (post.isOfflineFeed()) {
                bundle.putBoolean("is_offline_post", post.isOfflineFeed());
                bundle.putString("config_id", post.getConfigId());
            }
            bundle.putLong("duration", duration);

            AnalyticsHelper.getInstance().logEvent("trk_video_completed", bundle);

        } catch (Exception e) {
            Log.e(TAG, "Unable to send event " + e);
        }

        // The two completion counters sit after the try/catch, so they go up even when building or
        // sending the event throws.
        SessionCache.getInstance().incrementCompletedVideoCount();
        AppMetrics.getInstance().incrementCompletedVideoCount();
    }

    /**
     * Sends trk_video_exit. "duration" holds the exit position in milliseconds as text and
     * "replay_count" holds the watch count. Nothing here catches exceptions; trackVideoExit wraps
     * the call.
     */
    private static void logVideoExitEvent(int playPosition, long exitPosition, CommunityPost post, String genreName, String channelName, String source, int watchDuration, Map<String, String> streamMetaData, String playType, String methodCall, String vhUuid, int totaDuration, String sourceActual, String previousScreenName) {
        Bundle bundle = AnalyticsUtil.getVideoBundle(playPosition, post.getPostId(), genreName, channelName, source, "view", streamMetaData, post.getFeedSourceName(), post.isFromPrefill);

        bundle.putString("duration", String.valueOf(exitPosition));
        bundle.putString("replay_count", String.valueOf(watchDuration));
        bundle.putBoolean("is_video_played_by_auto_scroll", post.isViewedThroughAutoScroll);
        bundle.putString("play_type", playType);
        bundle.putString("method_call", methodCall);
        bundle.putString("vh_uuid", vhUuid);
        if (post.isOfflineFeed()) {
            bundle.putBoolean("is_offline_post", post.isOfflineFeed());
            bundle.putString("config_id", post.getConfigId());
        }
        bundle.putString("source_click", sourceActual);
        bundle.putString("origin_previous", previousScreenName);
        bundle.putString("source_actual", EventsSharedPreference.getInstance().getActualSource());

        AnalyticsHelper.getInstance().logEvent("trk_video_exit", bundle);


        // Integer division keeps whole seconds only. With a threshold of 10, an exit at 9,999 ms
        // counts as 9 and is not saved, while 10,000 ms is saved.
        if ((exitPosition / 1000) >= Util.getSecondsToStoreInRecentPosts()) {
            // save only when watched long enough
            saveArticleForRecentView(post);
        }
    }

    /**
     * Sends trk_video_pause with the pause position and watch count. It has no offline fields and
     * does not save the post as recently viewed.
     */
    private static void logVideoPauseEvent(int playPosition, long exitPosition, CommunityPost post, String genreName, String channelName, String source, int watchDuration, Map<String, String> streamMetaData, String playType, String vhUuid) {
        Bundle bundle = AnalyticsUtil.getVideoBundle(playPosition, post.getPostId(), genreName, channelName, source, "view", streamMetaData, post.getFeedSourceName(), post.isFromPrefill);

        bundle.putString("duration", String.valueOf(exitPosition));
        bundle.putString("replay_count", String.valueOf(watchDuration));
        bundle.putBoolean("is_video_played_by_auto_scroll", post.isViewedThroughAutoScroll);
        bundle.putString("play_type", playType);
        bundle.putString("vh_uuid", vhUuid);

        AnalyticsHelper.getInstance().logEvent("trk_video_pause", bundle);
    }

    /**
     * A limit of 0 means no limit: (600, 0) gives 600 and (600, 450) gives 450.
     */
    private static float maxHeight(int defaultHeight, int maxHeight) {
        if (maxHeight == 0) {
            return defaultHeight;
        } else {
            return Math.min(defaultHeight, maxHeight);
        }
    }

    /**
     * Raises the ratio height to at least maxHeightForPV, then clips it to screenMinHeight.
     * Content 700 with floor 500 and limit 900 gives 700, and content 300 gives 500. A limit of 0
     * makes the minimum 0, so the content height is returned, or defaultHeight when that is 0 as
     * well.
     */
    private static float maxHeight(int defaultHeight, int maxHeightForPV, int screenMinHeight, int contentHeight) {
        int diff = Math.max(contentHeight, maxHeightForPV);
        int maxHeight = Math.min(diff, screenMinHeight);

        if (maxHeight == 0) {
            if (contentHeight != 0) {
                return contentHeight;
            }

            return defaultHeight;
        }

        return maxHeight;
    }

    public static void navigateToChannelPage(Activity activity, CommunityPost post, View itemView, String sourceOrigin) {

        // Only attaches a click listener. The connectivity check and the author lookup run at tap
        // time, so they see the post as it is when the user taps.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (!Util.isConnectedToNetwork(activity.getApplicationContext())) {
                        return;
                    }
                    if (post.getWho() == null || TextUtils.isEmpty(post.getWho().getId())) {
                        return;
                    }
                    Intent intent = new Intent(activity.getApplicationContext(), UserProfileActivity.class);
                    intent.putExtra("member.id", post.getWho().getId());
                    intent.putExtra("origin_previous", sourceOrigin);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                } catch (Exception e) {
                    Timber.e(e, "Unable to navigate to channel page");
                }
            }
        });
    }

    /**
     * The context must be an Activity. Otherwise the cast for the transition throws after
     * startActivity has already run, and the catch only logs it.
     */
    public static void navigateToChannelPage(Context context, String memberId, String sourceOrigin) {
        try {
            if (!Util.isConnectedToNetwork(context.getApplicationContext())) {
                return;
            }
            Intent intent = new Intent(context.getApplicationContext(), UserProfileActivity.class);
            intent.putExtra("member.id", memberId);
            intent.putExtra("origin_previous", sourceOrigin);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        } catch (Exception e) {
            Timber.e(e, "Unable to navigate to channel page");
        }
    }

    /**
     * Needs a positive id, a non-empty name and a network connection; otherwise it returns
     * silently. The id is sent as a string extra. The context must be an Activity, and the
     * transition is skipped on devices that Util.isNotchDevice reports.
     */
    public static void navigateToGenrePageOnClick(Context context, long genreId, String genreName) {
        if (genreId <= 0 || TextUtils.isEmpty(genreName))
            return;

        if (!Util.isConnectedToNetwork(context.getApplicationContext()))
            return;

        Intent intent = new Intent(context.getApplicationContext(), GenreDetailActivity.class);
        intent.putExtra("id", Long.toString(genreId));
        intent.putExtra("key.title", genreName);
        intent.putExtra("page.name", "genre");
        intent.putExtra("origin_previous", "genre");
        context.startActivity(intent);
        Activity activity = (Activity) context;
        if (!Util.isNotchDevice(activity)) {
            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        }
    }

    /**
     * Flattens the posts of every genre into one list, ordered by genre and then by post.
     */
    public static List<SylaLixNewsEvent> parseToPostModel(List<Genres> list, SharedPreferences sharedPreferences) {

        List<SylaLixNewsEvent> result = new ArrayList<>();
        for (Genres item : list) {
            List<SylaLixNewsEvent> subList = parseToPostModel(item, sharedPreferences);
            result.addAll(subList);
        }
        return result;
    }

    /**
     * Each post becomes a PostModel tagged with its genre's batch, id and name and a new random
     * projection id.
     */
    public static List<SylaLixNewsEvent> parseToPostModel(Genres item, SharedPreferences sharedPreferences) {

        List<SylaLixNewsEvent> result = new ArrayList<>();
        // item.getPosts() must not be null, because Arrays.asList throws on a null array.
        List<Post> list = Arrays.asList(item.getPosts());
        for (Post post : list) {
            PostModel postModel = Utils.getPostModel(item.getBatchId(), item.getGenreId(), item.getGenreName(), post);
            long projectionId = Utils.getProjectionId(sharedPreferences);
            postModel.setProjectionId(projectionId);
            result.add(postModel);
        }
        return result;
    }

    /**
     * True when the image's width/height ratio is at least Util.getShortsMinAspectRatio(). An
     * unparseable url gives ratio 0, and so false for any positive threshold.
     */
    public static boolean portraitCards(CommunityPost post) {
        if (post == null) {
            return false;
        }
        float aspectRatio =  getAspectRatio(post.getImageUrl());
        if (aspectRatio < Util.getShortsMinAspectRatio()) {
            return false;
        }
        return true;
    }

    /**
     * Posts referral details as JSON to the promos endpoint. Nothing is sent unless referrer,
     * member id and device id are all present.
     */
    public static void pushReferrerData(Referrer referrer, String memberId, String deviceId) {

        if (referrer == null || TextUtils.isEmpty(memberId) || TextUtils.isEmpty(deviceId)) {
            return;
        }

        String url = "https://api.newsportal.example/pvrest-2/restapi/promos/refer?" + Util.getDefaultParamsOld();
        url = Util.appendApiKey(url);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("childId", deviceId);
            // A missing referrer id is sent as "0" rather than left out.
            jsonObject.put("referrerId", TextUtils.isEmpty(referrer.getReferrerId()) ? "0" : referrer.getReferrerId());
            jsonObject.put("utmCampaign", referrer.getUtmCampaign());
            jsonObject.put("utmMedium", referrer.getUtmMedium());
            jsonObject.put("utmSource", referrer.getUtmSource());
            jsonObject.put("promoId", referrer.getPromoId());
            jsonObject.put("memberId", memberId);
            jsonObject.put("deviceId", deviceId);

            Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {

                }
            };

            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            };

            // Send-and-forget: both listeners are empty, so neither success nor failure reaches
            // the app.
            VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(Request.Method.POST, url, jsonObject, listener, errorListener);
            request.fire();

        } catch (JSONException e) {

        }
    }

    /**
     * Shows the "removed" toast on the application context and nothing else; no bookmark data is
     * changed here.
     */
    public static void removeFromPOcket(Activity activity) {
        Toast.makeText(activity.getApplicationContext(), R.string.removed_from_bookmark, Toast.LENGTH_SHORT).show();
    }

    public static void removeFromPOcket(Context context) {
        Toast.makeText(context.getApplicationContext(), R.string.removed_from_bookmark, Toast.LENGTH_SHORT).show();
    }

    // Replaces every '=' after the first one with '~' so that only the first one splits key and value
    private static String replaceEqual(String param) {

        // For example "token=ab=c=" becomes "token=ab~c~", so a split on "=" yields exactly the
        // key and "ab~c~".
        char[] array = param.toCharArray();
        StringBuilder builder = new StringBuilder();
        int count = 0;
        for (char item : array) {
            if (item == '=') {
                if (count > 0) {
                    item = '~';
                }
                count = count + 1;
            }
            builder.append(item);
        }
        return builder.toString();
    }

    /**
     * Asks for fine and coarse location together. The answer arrives in the activity's
     * onRequestPermissionsResult with requestCode.
     */
    public static void reqLocPermission(Activity context, int requestCode) {
        if (context != null) {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, requestCode);
        }
    }

    /**
     * Asks for camera and storage write, the same pair checkPermission tests.
     */
    public static void reqPermission(Activity context, int requestCode) {
        if (context != null) {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        }
    }

    /**
     * Asks for the same three permissions that checkPermissionAudioStorage tests.
     */
    public static void reqPermissionAudioStorage(Activity context, int requestCode) {
        if (context != null) {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
        }
    }

    /**
     * Asks for storage write and read together; a null activity does nothing.
     */
    public static void requestStoragePermission(Activity context, int requestCode) {
        if (context != null) {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
        }
    }

    /**
     * Keeps the recent-views store bounded before the insert. With 105 stored, 6 are deleted,
     * leaving 99, and the insert brings it to 100.
     */
    public static void saveArticleForRecentView(CommunityPost post) {

        try {
            DetailedDBProvider db = new DetailedDBProvider();
            ArrayList<Object> recentViewArticleData = db.getRecentViewArticleData();
            int count = CollectionUtils.isEmpty(recentViewArticleData) ? 0 : db.getRecentViewArticleData().size();

            // Any failure, including a null post, is logged and otherwise ignored.
            int maxRecentViewCount = 99;  // leaves room for the new entry
            if (count > maxRecentViewCount) {
                int toDelete = count - maxRecentViewCount;
                db.deleteArticleFromRecentView(toDelete);
            }

            db.storeRecentViewArticle(post.getPostId(), post);

        } catch (Exception ex) {
            Log.e(TAG, "failed to store in recent views " + ex);
        }
    }

    public static void saveToPocket(Activity activity) {
        Toast.makeText(activity.getApplicationContext(), R.string.saved_to_bookmark, Toast.LENGTH_SHORT).show();
    }

    public static void saveToPocket(Context context) {
        Toast.makeText(context.getApplicationContext(), R.string.saved_to_bookmark, Toast.LENGTH_SHORT).show();
    }

    /**
     * Null becomes empty text. From Android 7 compact mode is used, which separates block elements
     * with single newlines. Older releases use the legacy parser with a new UlTagHandler, which
     * writes list markers.
     */
    @SuppressWarnings("deprecation")
    public static Spanned setHtmlText(String value) {
        if (value == null) {
            value = "";
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(value, null, new UlTagHandler());
        }
    }

    /**
     * From Lollipop the window must draw system bar backgrounds and not be translucent for
     * setStatusBarColor to have any effect. Older releases are left unchanged, and exceptions are
     * printed.
     */
    public static void setStatusBarColor(int color, Window window) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the alpha animation resource on the play icon each time this is called.
     */
    public static void setimageanimation(Context context, ImageView play_video) {
        play_video.startAnimation(AnimationUtils.loadAnimation(context, R.anim.alpha));

    }

    /**
     * Asks the backend to turn the tagged link into a deep link, then shares it. The original link
     * is shared when the request fails or the deeplink is empty. A null or missing response field
     * shares nothing.
     */
    public static void shareActivityLink(final Activity activity, final String link, String page, final String articleType, final String articleId) {

        if (activity == null || link == null) {
            if (activity != null) {
                Toast.makeText(activity, "Sorry, unable to share the link", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        try {
            // "2" is the member id sent when no member profile is stored.
            String memberId = "2";
            Member memberProfile = UserSharedPref.getInstance().getMemberProfile();
            if (memberProfile != null) {
                memberId = memberProfile.getId();
            }
            JSONObject mainObject = new JSONObject();
            List<NameValuePair> params = new ArrayList<>();
            page = TextUtils.isEmpty(page) ? "unknown" : page;
            params.add(Util.getNameValuePair("memberid", memberId));
            params.add(Util.getNameValuePair("activity", page));
            params.add(Util.getNameValuePair("title", articleType));
            params.add(Util.getNameValuePair("id", articleId));
            params.add(Util.getNameValuePair("utm_campaign", "share"));
            params.add(Util.getNameValuePair("utm_medium", page));
            params.add(Util.getNameValuePair("utm_source", "inapp"));

            // The link gets member id, page, title, id and three utm values, and backslashes are
            // then removed with getCleanURL. An empty page is sent as "unknown".
            String url = Utils.getCleanURL(Util.buildUrlWithoutDefaultParams(link, params));
            mainObject.put("url", url);
            String finalUrl = "https://api.newsportal.example/pvrest-2/restapi/utils/deeplink";
            finalUrl = Util.buildUrl(finalUrl);
            finalUrl = Util.appendApiKey(finalUrl);

            Response.Listener<JSONObject> listener = new
                    Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if (response != null) {
                                try {
                                    // getString throws if "deeplink" is missing, and that
                                    // exception is only printed.
                                    String deeplink = response.getString("deeplink");
                                    if (!TextUtils.isEmpty(deeplink)) {
                                        Utils.shareTextUrl(activity, deeplink);
                                    } else {
                                        Utils.shareTextUrl(activity, link);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    };

            Response.ErrorListener errorListener = new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    Utils.shareTextUrl(activity, link);
                }
            };

            VolleyJsonObjectRequest deepLinkRequest = new VolleyJsonObjectRequest(Request.Method.POST, finalUrl, mainObject, listener, errorListener);
            deepLinkRequest.fire();
        } catch (JSONException je) {
        }
    }

    /**
     * Picks a link in this order: the post link, then the PV link, then a post url built from the
     * post id. The post must not be null.
     */
    public static void shareIsDirectPostLink(Context context, CommunityPost post) {

        if (context == null) {
            return;
        }

        String link = post.getLink();
        if (TextUtils.isEmpty(link)) {
            link = post.getPVLink();
        }

        if (!TextUtils.isEmpty(link)) {
            // The utm parameters are added with "?" after whichever link was chosen.
            link += "?utm_source=share&utm_medium=android";
        } else {
            link = "https://www.newsportal.example/post/" + post.getPostId() + "?utm_source=share&utm_medium=android";
        }

        // The download text is parsed from HTML into plain text and added after a CRLF line break.
        link = link + "\r\n" + Html.fromHtml(Util.getAppDownloadTextLink());

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, link);
        context.startActivity(share);
    }

    /**
     * Uses the first large-card image if there is one, else the post's image url. It then hands
     * title, links, image, id and status to NewsShareOthers; exceptions are printed.
     */
    public static void shareLink(CommunityPost post, Activity context) {
        if (post == null || context == null) {
            return;
        }
        try {
            String imageUrl = null;
            List<String> imagesForLargeCard = Util.getImagesForLargeCard(post);
            if (!CollectionUtils.isEmpty(imagesForLargeCard)) {
                imageUrl = imagesForLargeCard.get(0);
            }
            String shareImage = TextUtils.isEmpty(imageUrl) ? post.getImageUrl() : imageUrl;

            new NewsShareOthers(context, false).execute(post.getTitle(), post.getLink(), shareImage, post.getPostId(), post.getPVLink(), String.valueOf(post.getStatus()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the app download text in front of the url and opens the system chooser.
     */
    private static void shareTextUrl(Activity activity, String finalUrl) {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // FLAG_ACTIVITY_NEW_DOCUMENT lets the share target open as its own entry in recents.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        String getAppDownloadText = Util.getAppDownloadText();
        finalUrl = getAppDownloadText + finalUrl;
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, finalUrl);
        activity.startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    /**
     * Shares a file through the app's FileProvider, whose authority is the package name plus
     * ".fileprovider". The MIME type is taken from the content resolver for that uri.
     */
    public static void shareVideo(Context context, String directory, String fileName, String link, String postId) {
        File videoFile = new File(new File(directory), fileName);
        Uri videoUri = FileProvider.getUriForFile(
                context,
                context.getPackageName() + ".fileprovider",
                videoFile);

        if (TextUtils.isEmpty(link))
            link = "https://www.newsportal.example/post/" + postId + "?utm_source=share&utm_medium=android";
        else
            link = link + "?utm_source=share&utm_medium=android";

        String text = "";
        if (fileName != null) {
            text = fileName;
        }
        text = text + "\r\n" + link + "\r\n" + Html.fromHtml(Util.getAppDownloadTextLink());

        Intent videoIntent = new Intent(Intent.ACTION_SEND);
        // The read grant lets the receiving app open the content uri without storage permission.
        videoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        videoIntent.setType(context.getContentResolver().getType(videoUri));

        videoIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        videoIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
        context.startActivity(Intent.createChooser(videoIntent, "Choose an app"));
    }

    /**
     * Same share as the other shareVideo, but it uses the file path and title directly. Any
     * exception is ignored.
     */
    public static void shareVideo(Context context, String title, String filePath, int notificationId, String link, String postId) {
        try {
            File videoFile = new File(filePath);
            Uri videoUri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".fileprovider",
                    videoFile);

            if (TextUtils.isEmpty(link))
                link = "https://www.newsportal.example/post/" + postId + "?utm_source=share&utm_medium=android";
            else
                link = link + "?utm_source=share&utm_medium=android";

            String text = "";
            if (title != null) {
                text = title;
            }
            text = text + "\r\n" + link + "\r\n" + Html.fromHtml(Util.getAppDownloadTextLink());

            Intent videoIntent = new Intent(Intent.ACTION_SEND);
            videoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            videoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            videoIntent.setType(context.getContentResolver().getType(videoUri));

            videoIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
            videoIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
            Intent chooserIntent = Intent.createChooser(videoIntent, "Share via");
            // NEW_TASK on the chooser lets it start from a context that is not an activity. After
            // it starts, the notification with notificationId is cancelled.
            chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooserIntent);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
        } catch (Exception ex) {
        }
    }

    /**
     * Posts a max-priority "video downloaded" notification with a share action, keyed by videoId.
     * A later notify or cancel with the same id replaces or removes it, and exceptions are
     * ignored.
     */
    public static void showNotificationShare(Context context, String body, String title, int videoId, String fileName, String article) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android 8 a notification needs a channel, so one is created first. Below
                // that, the empty channel id is not used.
                channelId = NotificationUtils.createFileDownloadChannel(notificationManager);
            }
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            notificationBuilder.setSmallIcon(R.drawable.pnotification);
            notificationBuilder.setTicker(context.getString(R.string.public_vibe));
            notificationBuilder.setContentTitle(context.getString(R.string.video_downloaded_notification));
            notificationBuilder.setContentText(body);
            notificationBuilder.addAction(R.drawable.share_post_dark_bg, context.getString(R.string.share),
                    NotificationActions.getShareAction(context, videoId, body, title, videoId, fileName, article));
            notificationManager.notify(videoId, notificationBuilder.build());
        } catch (Exception ex) {
        }
    }

    /**
     * True for a null post and for news type "82".
     */
    public static boolean skipRecommendations(CommunityPost post) {
        if (post == null) {
            return true;
        }

        if ("82".equals(post.getNewsTypeId())) {
            return true;
        }

        return false;
    }

    /**
     * Anonymous authors, and authors whose redirection flag is off, are ignored.
     */
    public static void startUserActivity(final Activity activity, final CommunityPost post, final String previousScreenName) {

        if (post == null || post.getWho() == null || post.getWho().isAnonymous()) {
            return;
        }
        if (!post.getWho().isRedirection()) {
            return;
        }

        Who who = post.getWho();
        // Non-members open UserProfileActivity with the post's list position. Members open it
        // through its IntentBuilder.
        if (!Util.isMember(who)) {
            try {
                Intent intent = new Intent(activity.getApplicationContext(), UserProfileActivity.class);
                intent.putExtra("member.id", who.getId());
                intent.putExtra("post.position.in.list", post.getPosition());
                intent.putExtra("origin_previous", previousScreenName);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
            } catch (Exception ex) {

            }
        } else {

            // The ids are compared without regard to case. If the author is the signed-in member,
            // a PROFILE navigation event goes on the bus instead of a new screen.
            if (!post.getWho().getId().equalsIgnoreCase(AppContext.getMemberId())) {
                Intent intent = UserProfileActivity.IntentBuilder.getBuilder()
                        .setPosition(post.getPosition())
                        .setMemberId(post.getWho().getId()).build(activity);
                intent.putExtra("origin_previous", previousScreenName);
                activity.startActivity(intent);
                if (!(Util.isNotchDevice(activity))) {
                    activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            } else {
                BusHandler.getInstance().getBus().post(new NavigationEvent(NavigationEnum.PROFILE));
            }
        }
    }

    /**
     * Routes the same way as startUserActivity, but both branches build the intent directly
     * without the list position. The transition is skipped on notch devices.
     */
    public static void startUserProfileActivity(final Activity activity, final CommunityPost post, final String previousScreenName) {

        if (post == null || post.getWho() == null || post.getWho().isAnonymous()) {
            return;
        }
        if (!post.getWho().isRedirection()) {
            return;
        }

        Who who = post.getWho();
        if (!Util.isMember(who)) {
            try {
                Intent intent = new Intent(activity.getApplicationContext(), UserProfileActivity.class);
                intent.putExtra("member.id", who.getId());
                intent.putExtra("origin_previous", previousScreenName);
                activity.startActivity(intent);
                if (!(Util.isNotchDevice(activity))) {
                    activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            } catch (Exception ex) {
                ex.printStackTrace();

            }
        } else {

            if (!post.getWho().getId().equalsIgnoreCase(AppContext.getMemberId())) {

                Intent intent = new Intent(activity.getApplicationContext(), UserProfileActivity.class);
                intent.putExtra("member.id", who.getId());
                intent.putExtra("origin_previous", previousScreenName);
                activity.startActivity(intent);
                if (!(Util.isNotchDevice(activity))) {
                    activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            } else {
                BusHandler.getInstance().getBus().post(new NavigationEvent(NavigationEnum.PROFILE));
            }
        }
    }


    /**
     * Stops the preload service when it appears among the running services. A null context or a
     * missing ActivityManager does nothing.
     */
    public static void stopAlreadyRunningService(Context context) {

        if (context == null) {
            return;
        }

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return;
        }

        // From Android 8, getRunningServices returns only the caller's own services, which still
        // includes the app's preload service.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null || services.size() <= 0) {
            return;
        }

        for (ActivityManager.RunningServiceInfo item : services) {
            if (VIDEO_PRELOAD_SERVICE.equals(item.service.getClassName())) {
                context.stopService(new Intent(context, VideoPreLoadingService.class));
            }
        }

    }

    /**
     * Copies audio from a content uri into "audio-<utc stamp>_<id>.amr" in 1 KB chunks and returns
     * the file's absolute path. A null activity returns null.
     */
    public static String storeAudioFile(Activity activity, Uri data, int myPostIdVoiceCamera) {
        if (activity == null) {
            return null;
        }
        String timeStamp = Util.toFormat(Util.getCurrentUTCDateTime(), "yyyyMMddHHmmss");
        String uniqName = "" + myPostIdVoiceCamera;
        // If the stamp is empty, the file name is just the id.
        if (!TextUtils.isEmpty(timeStamp))
            uniqName = timeStamp + "_" + myPostIdVoiceCamera;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        String absolutePath = null;
        try {
            inputStream = activity.getContentResolver().openInputStream(data);
            String filePath = null;
            // From Android 11, the app media folder "Audios" is used when getAppRootDirectory
            // returns a path. Otherwise, and on older releases, a PVAudio folder under the public
            // Podcasts directory is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!TextUtils.isEmpty(Utils.getAppRootDirectory(activity, "Audios")))
                    filePath = new File(Utils.getAppRootDirectory(activity, "Audios")).getAbsolutePath();
                else
                    filePath = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PODCASTS), "PVAudio").getAbsolutePath();
            } else {
                filePath = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PODCASTS), "PVAudio").getAbsolutePath();
            }
            File Root = new File(filePath);
            if (!Root.exists()) {
                Root.mkdir();
            }
            String saveAudioFilePath = "audio-" + uniqName + ".amr";
            File audioFile = new File(Root, saveAudioFilePath);
            // An old file with the same name is deleted first. The path is set before copying, so
            // if the copy then fails it is still returned.
            if (audioFile.exists()) {
                audioFile.delete();
            }
            absolutePath = audioFile.getAbsolutePath();
            fileOutputStream = new FileOutputStream(Root + "/" + saveAudioFilePath);
            byte[] bytes = new byte[1024];
            int length;
            while ((length = inputStream.read(bytes)) != -1) {
                fileOutputStream.write(bytes, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return absolutePath;
    }

    /**
     * Builds the feed query string. It adds networktype when set, then imagequality, then country,
     * channel and type only when not 0, then language, then the startdt fragment.
     */
    public static String stringToParams(FilterData filterData, boolean isBreakingNews) {

        String country = null, channel = null, type = null, networkType = null, imageQuality = null;

        int countryId = filterData.getCountryIdPref();
        if (countryId != 0) {
            country = "country" + "=" + filterData.getCountryIdPref();
        }
        int channelId = filterData.getChannelIdPref();
        if (channelId != 0) {
            channel = "channel" + "=" + filterData.getChannelIdPref();
        }
        int typeId = filterData.getTypeIdPref();
        if (typeId != 0) {
            type = "type" + "=" + filterData.getTypeIdPref();
        }

        String language = "language" + "=" + filterData.getLanguageIdPref();

        String networktype = filterData.getNetworkType();
        if (networktype != null && !networktype.trim().isEmpty()) {
            networkType = "networktype" + "=" + filterData.getNetworkType();
        }

        // imagequality is always set, so its null check never skips it.
        imageQuality = "imagequality" + "=" + filterData.getImageQuality();
        String pagetype = Utils.getPageType();

        int date = filterData.getDate();
        String parameters = "";
        if (networkType != null) {
            parameters += networkType + "&";
        }
        if (imageQuality != null) {
            parameters += imageQuality + "&";
        }
        if (country != null) {
            parameters = parameters + country + "&";
        }
        if (channel != null) {
            parameters = parameters + channel + "&";
        }
        if (type != null) {
            parameters = parameters + type + "&";
        }
        if (language != null) {
            parameters = parameters + language + "&";
        }

        parameters += getDate(date);
        // Worked example: channel 7, language 3, image quality 2, with the rest zero or unset,
        // gives "imagequality=2&channel=7&language=3" once the trailing "&" is removed.
        if (parameters.endsWith("&")) {
            parameters = parameters.substring(0, parameters.length() - 1); // removing last & as it is of no use
        }

        // The fixed page type, devicetype and version follow, and then whatever text
        // Util.getBlockedMembersParam returns.
        parameters = parameters + "&" + pagetype + "&" + "devicetype=2" + "&" + "version=1509" + Util.getBlockedMembersParam();
        return parameters;
    }

    /**
     * Parses "k=v&k2=v2" into a map and keeps everything after the first "=" as the value. Empty
     * input gives null.
     */
    public static Map<String, String> stringToParams(String params) {
        if (TextUtils.isEmpty(params)) {
            return null;
        }
        Map<String, String> result = new HashMap<>();
        for (String param : Arrays.asList(params.split("&"))) {
            // replaceEqual turns any later "=" into "~" so the split gives exactly two parts, and
            // "~" is then turned back. "sig=ab==" gives sig mapped to "ab==". A "~" already in the
            // value also becomes "=". "k=" splits into one part and is skipped.
            List<String> pair = Arrays.asList(replaceEqual(param).split("="));
            if (!CollectionUtils.isEmpty(pair) && pair.size() >= 2) {
                String key = pair.get(0);
                String value = pair.get(1);
                if (!TextUtils.isEmpty(value)) {
                    value = value.replaceAll("~", "=");
                }
                result.put(key, value);
            }
        }
        return result;
    }

    /**
     * Replaces each URLSpan with URLSpanNoUnderline over the same range, then sets the copy back
     * on the view. It has to run after the final setText, or later text would bring underlines
     * back.
     */
    private static void stripUnderlines(TextView textView) {
        Spannable s = new SpannableString(textView.getText());
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            s.setSpan(span, start, end, 0);
        }
        textView.setText(s);
    }

    /**
     * Parses with a Joda pattern in UTC and returns a UTC DateTime. Empty input gives null, while
     * text that does not match the pattern makes parseDateTime throw IllegalArgumentException.
     */
    public static DateTime toDate(String date, String format) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        DateTimeZone zone = DateTimeZone.UTC;
        return DateTimeFormat.forPattern(format).withZone(zone).parseDateTime(date).withZone(DateTimeZone.UTC);
    }

    /**
     * The notification session starts and the day is counted before trk_app_launch is logged, so
     * the launch event follows the session start.
     */
    public static void trackNotificationAppLaunch(String notifUid) {
        Journey.get().initUserSession("notification");

        Journey.get().trackDayCount();

        Bundle bundle = new Bundle();
        bundle.putString("notif_uid", notifUid);
        bundle.putString("session_type", "notification");

        AnalyticsHelper.getInstance().logEvent("trk_app_launch", bundle);

    }

    /**
     * Overload without a duration; it logs 0. A post with no id is ignored, and the post must not
     * be null.
     */
    public static void trackVideoCompleted(int playPosition, Activity activity, CommunityPost post, String genreName, String channelName, String source, String playType, Map<String, String> streamMetaData, String vhUuid) {
        if (TextUtils.isEmpty(post.getPostId()))
            return;

        logVideoCompleteEvent(playPosition, activity, post, genreName, channelName, source, streamMetaData, playType, vhUuid, 0);
    }

    /**
     * Logs completion with the caller's duration. A post with no id is ignored, and the post must
     * not be null.
     */
    public static void trackVideoCompleted(int playPosition, Activity activity, CommunityPost post, String genreName, String channelName, String source, Map<String, String> streamMetaData, String playType, String vhUuid, long duration) {
        if (TextUtils.isEmpty(post.getPostId()))
            return;

        logVideoCompleteEvent(playPosition, activity, post, genreName, channelName, source, streamMetaData, playType, vhUuid, duration);
    }

    /**
     * Wraps logVideoExitEvent so that any exception from building the bundle, sending it, or
     * saving the recent view is logged instead of thrown to the caller.
     */
    public static void trackVideoExit(int playPosition, long exitPosition, CommunityPost post, String genreName, String channelName, String source, int watchCount, Map<String, String> streamMetaData, SimpleExoPlayer player, String playType, String methodCall, String vhUuid, int totaDuration, String sourceActual, String previousScreenName) {

        if (post == null)
            return;

        try {
            logVideoExitEvent(playPosition, exitPosition, post, genreName, channelName, source, watchCount, streamMetaData, playType, methodCall, vhUuid, totaDuration, sourceActual, previousScreenName);
        } catch (Exception ex) {
            Log.e(TAG, "Unable to send event " + ex);
        }

    }

    /**
     * Wraps logVideoPauseEvent the same way; a null post does nothing.
     */
    public static void trackVideoPause(int playPosition, long pausePosition, CommunityPost post, String genreName, String channelName, String source, int watchCount, Map<String, String> streamMetaData, SimpleExoPlayer player, String playType, String vhUuid) {

        if (post == null) {
            return;
        }

        try {

            logVideoPauseEvent(playPosition, pausePosition, post, genreName, channelName, source, watchCount, streamMetaData, playType, vhUuid);

        } catch (Exception ex) {
            Log.e(TAG, "Unable to send event " + ex);
        }
    }

    /**
     * Recursively descend the view hierarchy, unbinding the draw callback on
     * each view, presumed to be a bitmap drawable.
     */
    public static void unbindDrawables(View view) {
        if (view == null) {
            return;
        }
        try {
            // A refreshing SwipeRefreshLayout is stopped and disabled, then its children are
            // removed. The ViewGroup branch below then finds no children, so they are detached
            // without being unbound.
            if (view instanceof SwipeRefreshLayout) {
                if (((SwipeRefreshLayout) view).isRefreshing()) {
                    ((SwipeRefreshLayout) view).setRefreshing(false);
                    ((SwipeRefreshLayout) view).setEnabled(false);
                }
                ((SwipeRefreshLayout) view).removeAllViews();
            }
            // Clearing the background's callback drops the drawable's reference back to this view.
            if (view.getBackground() != null) {
                view.getBackground().setCallback(null);
            }

            // The branches are exclusive and checked in order, so subclasses come first:
            // ImageButton before ImageView, and ToggleButton before Button.
            if (view instanceof WebView) {
                ((WebView) view).destroy();
            } else if (view instanceof ImageButton) {
                ((ImageButton) view).setImageBitmap(null);
                ((ImageButton) view).setBackgroundResource(0);
            } else if (view instanceof NewCircularImageView) {

                // The rounded drawable's bitmap field is cleared before the image is detached.
                Drawable drawable = ((NewCircularImageView) view).getDrawable();
                if (drawable != null) {
                    if (drawable instanceof NewCircularImageView.SelectableRoundedCornerDrawable) {
                        NewCircularImageView.SelectableRoundedCornerDrawable roundedCornerDrawable = (NewCircularImageView.SelectableRoundedCornerDrawable) drawable;

                        // This is used to recycle bitmap correctly
                        roundedCornerDrawable.mBitmap = null;
                    }
                }

                ((NewCircularImageView) view).setImageBitmap(null);
                ((NewCircularImageView) view).setBackgroundResource(0);

            } else if (view instanceof ImageView) {
                ((ImageView) view).setImageBitmap(null);
                ((ImageView) view).setBackgroundResource(0);
            } else if (view instanceof ToggleButton) {
                ((ToggleButton) view).setBackgroundResource(0);
            } else if (view instanceof Button) {
                ((Button) view).setBackgroundResource(0);
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    unbindDrawables(((ViewGroup) view).getChildAt(i));
                }
                // AdapterView throws on removeAllViews, so its children are only unbound, not
                // removed.
                if (!(view instanceof AdapterView)) {
                    ((ViewGroup) view).removeAllViews();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, " Unable to unbind drawable resources " + e);
        }
    }

    /**
     * Overwrites each author's name in place with the cached channel name for its id, when there
     * is one. The same list instance is returned.
     */
    public static List<CommunityPost> updateChannelName(List<CommunityPost> list) {

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null && list.get(i).getWho() != null && !TextUtils.isEmpty(list.get(i).getWho().getId())) {
                    String channelName = LabelHelper.getChannelName(list.get(i).getWho().getId());
                    if (!TextUtils.isEmpty(channelName)) {
                        if (list.get(i) != null && list.get(i).getWho() != null) {
                            list.get(i).getWho().setName(channelName);
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Renames authors in place across every bucket. Without a cached name, the current name is
     * written back unchanged. Bucket post lists must not be null.
     */
    public static List<BucketModel> updateChannelNameInBucket(List<BucketModel> list) {
        if (!CollectionUtils.isEmpty(list)) {
            for (BucketModel bucketModel : list) {
                for (CommunityPost post : bucketModel.getPostBuckets()) {
                    if (!(post.getWho() == null || TextUtils.isEmpty(post.getWho().getId()))) {
                        String channelName = LabelHelper.getChannelName(post.getWho().getId());
                        if (TextUtils.isEmpty(channelName))
                            channelName = post.getWho().getName();
                        post.getWho().setName(channelName);
                    }
                }
            }
        }
        return list;
    }

    /**
     * For SHORTS posts whose image ratio reaches the shorts minimum, the single image url becomes
     * the large, medium and small lists. All three are the same list instance.
     */
    public static void updateImageForShorts(CommunityPost post) {
        if (post == null || TextUtils.isEmpty(post.getImageUrl())) {
            return;
        }

        if (!"SHORTS".equalsIgnoreCase(post.getViewType())) {
            return;
        }
        float ratio = getAspectRatio(post.getImageUrl());
        if (ratio < Util.getShortsMinAspectRatio()) {
            return;
        }
        List<String> list = new ArrayList<>();
        list.add(post.getImageUrl());
        post.setImageUrlLarge(list);
        post.setImageUrlMedium(list);
        post.setImageUrlSmall(list);
        // NEWS cards in that case also lose their title.
        if("NEWS".equalsIgnoreCase(post.getCardType())){
            post.setTitle(null);
        }

    }

    /**
     * Sets the launcher icon badge to the given count with ShortcutBadger, using the application
     * context.
     */
    public static void updateNotificationCount(int count) {
        Intent i = new Intent("android.intent.action.MAIN");
        i.addCategory(Intent.CATEGORY_HOME);
        AppContext.getInstance().getPackageManager().resolveActivity(i, PackageManager.MATCH_DEFAULT_ONLY);
        ShortcutBadger.with(AppContext.getInstance()).count(count);
    }

    /**
     * Same as the int overload, but the badge count is PreferencesDB's seen count.
     */
    public static void updateNotificationCount() {
        int badgeCount = PreferencesDB.getInstance().getIsSeenCount();
        Intent i = new Intent("android.intent.action.MAIN");
        i.addCategory(Intent.CATEGORY_HOME);
        AppContext.getInstance().getPackageManager().resolveActivity(i, PackageManager.MATCH_DEFAULT_ONLY);
        ShortcutBadger.with(AppContext.getInstance()).count(badgeCount);

    }

    /**
     * notifUid must not be null, since Long.toString unboxes it.
     */
    public static void trackNotificationAppLaunch(Long notifUid) {
        trackNotificationAppLaunch(Long.toString((notifUid)));
    }

    /**
     * Keeps a comma-separated list of at most 50 viewed notification uids in preferences. A new
     * uid is added at the end, and the first entry is dropped when 50 are already stored; a uid
     * already in the list changes nothing.
     */
    @Deprecated
    public static void updateViewedUidString(String disUid) {
        if (!TextUtils.isEmpty(disUid)) {

            String value = CountrySharedPreference.getInstance().getViewedNotificationUidString();
            List<String> list = new ArrayList<>();
            if (!TextUtils.isEmpty(value)) {
                list = new ArrayList<>(Arrays.asList(value.split(",")));
            }

            // At 50 entries a new uid replaces the oldest one, so the count stays at 50.
            if (list.size() >= 50 && !list.contains(disUid)) {
                list.remove(0);
                list.add(disUid);
            } else if (!list.contains(disUid)) {
                list.add(disUid);
            }

            // Every uid is followed by a comma, including the last; split drops the trailing empty
            // piece when the string is read back.
            String returnString = "";
            for (String item : list) {
                returnString += (item + ",");
            }

            CountrySharedPreference.getInstance().putViewedNotificationUidString(returnString);
        }
    }

    /**
     * questionValue 0 gives plain article styling, with text that cannot be selected.
     */
    public static List<DescriptionSplit> addChilds(LinearLayout tvDescriptionT, String mArticleText, String pageName) {
        return addChilds(tvDescriptionT, mArticleText, pageName, 0);
    }

    /**
     * Clears the container and adds one styled, link-aware TextView for each text segment from
     * getTextAndImages. Image segments get no view here and are returned for the caller to place.
     * A null container returns null.
     */
    public static List<DescriptionSplit> addChilds(LinearLayout tvDescriptionT, String mArticleText, String pageName, int questionValue) {


        if (tvDescriptionT == null) {
            return null;
        }
        tvDescriptionT.removeAllViews();
        List<DescriptionSplit> mDescriptionTextImagesList = getTextAndImages(mArticleText);

        if (mDescriptionTextImagesList != null) {
            for (int i = 0; i < mDescriptionTextImagesList.size(); i++) {
                final DescriptionSplit mDescriptionText = mDescriptionTextImagesList.get(i);
                // Image segments get their own index as the new type, and text segments get -1. So
                // [text, image, text] comes back typed [-1, 1, -1], and callers read image
                // positions from those types.
                if (mDescriptionText.getType() == 2) {
                    mDescriptionText.setType(i);
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView tvTextT = new TextView(tvDescriptionT.getContext());

                    int nightmode = CountrySharedPreference.getInstance().getNightMode();
                    int theme = 0;
                    if (nightmode == 0) {
                        theme = R.style.AppMainTheme;
                    } else {
                        theme = R.style.AppMainThemeNight;
                    }
                    // Both branches read the text_large colour from the night or day app theme
                    // chosen by the stored night-mode value.
                    if (questionValue == 2) {
                        TypedArray a = tvDescriptionT.getContext().getTheme().obtainStyledAttributes(
                                theme,
                                new int[]{R.attr.text_large});
                        int attributeResourceId = a.getResourceId(0, 0);
                        tvTextT.setTextColor(tvTextT.getResources().getColor(attributeResourceId));
                        a.recycle();
                    } else {
                        TypedArray a = tvDescriptionT.getContext().getTheme().obtainStyledAttributes(
                                theme,
                                new int[]{R.attr.text_large});
                        int attributeResourceId = a.getResourceId(0, 0);
                        tvTextT.setTextColor(tvTextT.getResources().getColor(attributeResourceId));
                        a.recycle();
                    }

                    // Night-mode value 0 uses the _night link colour and other values use the
                    // plain one.
                    if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                        tvTextT.setLinkTextColor(tvTextT.getResources().getColor(R.color.place_holder_text_color_two_night));
                    } else {
                        tvTextT.setLinkTextColor(tvTextT.getResources().getColor(R.color.place_holder_text_color_two));
                    }

                    tvTextT.setLayoutParams(params);
                    // Question (1) and answer (2) texts can be selected, while article text (0)
                    // cannot.
                    if (questionValue == 1 || questionValue == 2) {
                        tvTextT.setTextIsSelectable(true);
                    } else {
                        tvTextT.setTextIsSelectable(false);
                    }
                    if (!TextUtils.isEmpty(mDescriptionText.getTextOrUrl())) {
                        tvTextT.setText(Html.fromHtml(mDescriptionText.getTextOrUrl()));
                    }

                    // Handles link taps by hand. Any ClickableSpan under the finger consumes both
                    // DOWN and UP, but only UP acts. URL spans open in WebViewActivity when a web
                    // view is available, and other spans run their own onClick.
                    tvTextT.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            boolean value = false;
                            try {
                                CharSequence text = ((TextView) v).getText();
                                Spannable stext = Spannable.Factory.getInstance().newSpannable(text);
                                TextView widget = (TextView) v;
                                int action = event.getAction();

                                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                                    int x = (int) event.getX();
                                    int y = (int) event.getY();

                                    // The touch point is moved into text coordinates by removing
                                    // padding and adding scroll, then mapped to a line and a
                                    // character offset.
                                    x -= widget.getTotalPaddingLeft();
                                    y -= widget.getTotalPaddingTop();

                                    x += widget.getScrollX();
                                    y += widget.getScrollY();

                                    Layout layout = widget.getLayout();
                                    int line = layout.getLineForVertical(y);
                                    int off = layout.getOffsetForHorizontal(line, x);

                                    ClickableSpan[] link = stext.getSpans(off, off,
                                            ClickableSpan.class);

                                    // With no span at that offset the touch is not consumed, so
                                    // normal selection and scrolling still work.
                                    if (link.length != 0) {
                                        if (action == MotionEvent.ACTION_UP) {
                                            if (link[0] instanceof URLSpan && Util.isWebViewInstalled(tvDescriptionT.getContext())) {
                                                Intent webViewIntent = new Intent(tvDescriptionT.getContext(), WebViewActivity.class);
                                                webViewIntent.putExtra("link", ((URLSpan) link[0]).getURL());
                                                tvDescriptionT.getContext().startActivity(webViewIntent);
                                            } else {
                                                link[0].onClick(widget);
                                            }
                                        }

                                        value = true;
                                    }
                                }
                            } catch (Exception e) {
                                Log.e(TAG, "Unable to handle URL click " + e);
                            }
                            return value;
                        }
                    });
                    if (questionValue == 1) {
                        ArticlePageViews.setDescritionViewForCommunityQuestion(tvTextT, pageName);
                    } else if (questionValue == 2) {
                        ArticlePageViews.setDescritionViewForCommunityAnswer(tvTextT, pageName);
                    } else {
                        ArticlePageViews.setDescritionView(tvTextT, pageName);
                    }
                    // -1 marks the segment as already rendered into the container.
                    mDescriptionText.setType(-1);
                    stripUnderlines(tvTextT);
                    tvDescriptionT.addView(tvTextT);
                }
            }
        }
        tvDescriptionT.requestLayout();
        return mDescriptionTextImagesList;
    }


    /**
     * Builds a standalone TextView for article HTML with fixed colours rather than a theme
     * attribute: text_dark for night-mode value 0 and white otherwise. Empty text returns null.
     */
    public static View getArticleScreenShotTextView(final Context context, String mArticleText, String pageName, int questionValue) {
        if (TextUtils.isEmpty(mArticleText)) {
            return null;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvTextT = new TextView(context);

        CountrySharedPreference.getInstance().getNightMode();
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            tvTextT.setTextColor(tvTextT.getResources().getColor(R.color.text_dark));
        } else {
            tvTextT.setTextColor(tvTextT.getResources().getColor(R.color.white));
        }
        tvTextT.setLinkTextColor(context.getResources().getColor(R.color.blue_color));
        tvTextT.setLayoutParams(params);

        // From Android 7, ul tags are removed and each li becomes a paragraph starting with a
        // marker character, the one UlTagHandler also uses. ol tags are not rewritten on this
        // path.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            tvTextT.setText(Html.fromHtml(mArticleText.replaceAll("<ul>", "").replaceAll("</ul>", "").replaceAll("<li>", "<p>\u2022 ").replaceAll("</li>", "</p>"), Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvTextT.setText(Html.fromHtml(mArticleText, null, new UlTagHandler()));
        }

        // Question (1) and answer (2) texts can be selected, and the ArticlePageViews styling is
        // picked by the same value.
        if (questionValue == 1 || questionValue == 2) {
            tvTextT.setTextIsSelectable(true);
        } else {
            tvTextT.setTextIsSelectable(false);
        }

        if (questionValue == 1) {
            ArticlePageViews.setDescritionViewForCommunityQuestion(tvTextT, pageName);
        } else if (questionValue == 2) {
            ArticlePageViews.setDescritionViewForCommunityAnswer(tvTextT, pageName);
        } else {
            ArticlePageViews.setDescritionView(tvTextT, pageName);
        }

        // Same link-tap handling as in addChilds. URL spans also pass web_content_redirection as
        // the page name and origin.
        tvTextT.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                boolean value = false;
                try {
                    CharSequence text = ((TextView) v).getText();
                    Spannable stext = Spannable.Factory.getInstance().newSpannable(text);
                    TextView widget = (TextView) v;
                    int action = event.getAction();

                    if (action == MotionEvent.ACTION_UP ||
                            action == MotionEvent.ACTION_DOWN) {
                        int x = (int) event.getX();
                        int y = (int) event.getY();

                        x -= widget.getTotalPaddingLeft();
                        y -= widget.getTotalPaddingTop();

                        x += widget.getScrollX();
                        y += widget.getScrollY();

                        Layout layout = widget.getLayout();
                        int line = layout.getLineForVertical(y);
                        int off = layout.getOffsetForHorizontal(line, x);

                        ClickableSpan[] link = stext.getSpans(off, off,
                                ClickableSpan.class);

                        if (link.length != 0) {
                            if (action == MotionEvent.ACTION_UP) {
                                if (link[0] instanceof URLSpan && Util.isWebViewInstalled(context)) {
                                    Intent webViewIntent = new Intent(context, WebViewActivity.class);
                                    webViewIntent.putExtra("link", ((URLSpan) link[0]).getURL());
                                    webViewIntent.putExtra("page.name", "web_content_redirection");
                                    webViewIntent.putExtra("origin_previous", "web_content_redirection");
                                    context.startActivity(webViewIntent);
                                } else {
                                    link[0].onClick(widget);
                                }
                            }
                            value = true;
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Unable to handle URL click " + e);
                }
                return value;
            }

        });
        stripUnderlines(tvTextT);
        return tvTextT;
    }

    /**
     * Like getArticleScreenShotTextView, but the text colour comes from the text_large attribute
     * of the night or day app theme.
     */
    public static View getArticleTextView(final Context context, String mArticleText, String pageName, int questionValue) {
        if (TextUtils.isEmpty(mArticleText)) {
            return null;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvTextT = new TextView(context);

        int nightmode = CountrySharedPreference.getInstance().getNightMode();
        int theme = 0;
        if (nightmode == 0) {
            theme = R.style.AppMainTheme;
        } else {
            theme = R.style.AppMainThemeNight;
        }
        // Reading the attribute from an explicit style resource follows the stored night-mode
        // value rather than the activity's current theme. The TypedArray is recycled after use.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                theme,
                new int[]{R.attr.text_large});
        int attributeResourceId = a.getResourceId(0, 0);
        tvTextT.setTextColor(tvTextT.getResources().getColor(attributeResourceId));

        tvTextT.setLinkTextColor(context.getResources().getColor(R.color.blue_color));
        a.recycle();

        tvTextT.setLayoutParams(params);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            tvTextT.setText(Html.fromHtml(mArticleText.replaceAll("<ul>", "").replaceAll("</ul>", "").replaceAll("<li>", "<p>\u2022 ").replaceAll("</li>", "</p>"), Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvTextT.setText(Html.fromHtml(mArticleText, null, new UlTagHandler()));
        }

        if (questionValue == 1 || questionValue == 2) {
            tvTextT.setTextIsSelectable(true);
        } else {
            tvTextT.setTextIsSelectable(false);
        }

        if (questionValue == 1) {
            ArticlePageViews.setDescritionViewForCommunityQuestion(tvTextT, pageName);
        } else if (questionValue == 2) {
            ArticlePageViews.setDescritionViewForCommunityAnswer(tvTextT, pageName);
        } else {
            ArticlePageViews.setDescritionView(tvTextT, pageName);
        }

        tvTextT.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                boolean value = false;
                try {
                    CharSequence text = ((TextView) v).getText();
                    Spannable stext = Spannable.Factory.getInstance().newSpannable(text);
                    TextView widget = (TextView) v;
                    int action = event.getAction();

                    if (action == MotionEvent.ACTION_UP ||
                            action == MotionEvent.ACTION_DOWN) {
                        int x = (int) event.getX();
                        int y = (int) event.getY();

                        x -= widget.getTotalPaddingLeft();
                        y -= widget.getTotalPaddingTop();

                        x += widget.getScrollX();
                        y += widget.getScrollY();

                        Layout layout = widget.getLayout();
                        int line = layout.getLineForVertical(y);
                        int off = layout.getOffsetForHorizontal(line, x);

                        ClickableSpan[] link = stext.getSpans(off, off,
                                ClickableSpan.class);

                        if (link.length != 0) {
                            if (action == MotionEvent.ACTION_UP) {
                                if (link[0] instanceof URLSpan && Util.isWebViewInstalled(context)) {
                                    Intent webViewIntent = new Intent(context, WebViewActivity.class);
                                    webViewIntent.putExtra("link", ((URLSpan) link[0]).getURL());
                                    webViewIntent.putExtra("page.name", "web_content_redirection");
                                    webViewIntent.putExtra("origin_previous", "web_content_redirection");
                                    context.startActivity(webViewIntent);
                                } else {
                                    link[0].onClick(widget);
                                }
                            }
                            value = true;
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Unable to handle URL click " + e);
                }
                return value;
            }

        });
        stripUnderlines(tvTextT);
        return tvTextT;
    }

    /**
     * The legacy Html.fromHtml parser calls handleTag for tags it does not handle itself, such as
     * ul, ol and li. setHtmlText and the pre-Android-7 view builders create a new handler for each
     * call, so numbering starts again for each text.
     */
    public static class UlTagHandler implements Html.TagHandler {
        /**
         * Flips on every li callback. The opening call writes a marker and sets it false, and the
         * closing call sets it back to true, so it depends on open and close calls alternating.
         */
        boolean first = true;
        /**
         * Type of the most recently opened list, "ul" or "ol". It is null until one is seen, so an
         * li outside any list throws.
         */
        String parent = null;
        /**
         * Next number for ordered-list items, starting at 1. It goes up once per item.
         */
        int index = 1;

        @Override
        public void handleTag(boolean opening, String tag, Editable o, XMLReader xmlReader) {

            // The list type is recorded on both opening and closing tags. A nested list therefore
            // changes the marker style for the rest of the outer list.
            if (tag.equals("ul")) {
                parent = "ul";
            } else if (tag.equals("ol")) {
                parent = "ol";
            }
            // For an li, ul writes a newline and a bullet, and any other parent writes a newline,
            // a tab and the number with a dot, so the first ol item reads "\n\t1. ".
            if (tag.equals("li")) {
                if (parent.equals("ul")) {
                    if (first) {
                        o.append("\n\u2022 ");
                        first = false;
                    } else {
                        first = true;
                    }
                } else {
                    if (first) {
                        o.append("\n\t" + index + ". ");
                        first = false;
                        index++;
                    } else {
                        first = true;
                    }
                }
            }
        }
    }
}
