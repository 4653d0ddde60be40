/*
 * Runs the work tied to opening the app. It first goes foreground when required and calls
 * preferencesDB.deleteWeekRecords. When online, it fires three independent requests whose results
 * are stored locally: the static network config, the key/value remote config (sent with the last
 * stored etag), and the offline-video handshake. Whatever the connectivity, it then clears the
 * image caches if their disk size exceeds a configured limit. After that it copies label and
 * follow lists from LabelsDatabase into LabelCache and broadcasts "labelsfetch". Exceptions are
 * reported to NetworkExceptionLogger with -3 for request setup and -2 for response handling.
 */
package com.sylalix.mobile.alarms;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.sylalix.mobile.analytics.NetworkExceptionLogger;
import com.sylalix.mobile.appdb.NavDBProvider;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.community.model.CommunityLabel;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.model.CommunityTypeInfo;
import com.sylalix.mobile.community.model.FollowResponse;
import com.sylalix.mobile.community.util.LabelCache;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.network.retrofit.PvRetrofitApi;
import com.sylalix.mobile.network.retrofit.PvRetrofitCallback;
import com.sylalix.mobile.network.retrofit.PvRetrofitClient;
import com.sylalix.mobile.offline.OfflineVideoPreference;
import com.sylalix.mobile.offline.model.OfflineVideosPrefetchConfig;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.preferences.LabelSharedPreference;
import com.sylalix.mobile.pvutil.helper.StaticConfig;
import com.sylalix.mobile.remoteconfig.RemoteConfigHelper;
import com.sylalix.mobile.remoteconfig.model.RemoteConfig;
import com.sylalix.mobile.remoteconfig.model.RemoteConfigResponse;
import com.sylalix.mobile.remoteconfig.model.RemoteConfigValuePair;
import com.sylalix.mobile.utils.BaseIntentService;
import com.sylalix.mobile.utils.NotificationUtils;
import com.sylalix.mobile.utils.Util;
import com.nostra13.universalimageloader.cache.disc.DiscCacheAware;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class AppOpenService extends BaseIntentService {
    private static final String TAG = AppOpenService.class.getSimpleName();
    private PreferencesDB preferencesDB;

    public AppOpenService() {
        super("AppOpenService");
        preferencesDB = PreferencesDB.getInstance();
    }

    /**
     * Compares the image loader's disk-cache directory size with a limit read from
     * Util.getCacheSize, and clears both the memory and disk caches when the size is over the
     * limit.
     */
    private void checkCacheSize() {

        ImageLoader imageLoader = ImageLoader.getInstance();
        DiscCacheAware imageCache = imageLoader.getDiskCache();

        long lengthOfAllFiles;
        File fileCacheDir = imageCache.getDirectory();

        // The configured value is read as whole megabytes: "50" gives 50*1024*1024 = 52,428,800
        // bytes, computed in long. A non-numeric value throws NumberFormatException, which reaches
        // onHandleIntent's outer catch and skips the cache load and stopForeground.
        long limit = Long.parseLong(Util.getCacheSize())*1024*1024;
        lengthOfAllFiles = cacheSize(fileCacheDir);

        // cacheSize returns -1 on error, which is never above a non-negative limit, so an
        // unreadable cache leaves the caches alone.
        if (lengthOfAllFiles > limit) {
            // Clear Cache
            ImageLoader.getInstance().clearMemoryCache();
            ImageLoader.getInstance().clearDiskCache();
        }
    }

    /**
     * Fills LabelCache from LabelsDatabase. The community type list is set even when null or
     * empty, while the other three lists are set only when non-empty, so the cache keeps its
     * previous values for those. The broadcast goes out after the cache is filled.
     */
    private void loadInitialValuesFromCache() {
        List<CommunityTypeInfo> communityTypeInfoList = LabelsDatabase.getInstance().getCommunityTypeInfoList();
        LabelCache.getInstance().setCommunityTypeInfoList(communityTypeInfoList);

        List<CommunityLabelInfo> communityLabelsInfoList = LabelsDatabase.getInstance().getCommunityLabelsInfoList();
        if(communityLabelsInfoList != null && communityLabelsInfoList.size() > 0){
            LabelCache.getInstance().setCommunityLabelInfoList(communityLabelsInfoList);
        }

        List<CommunityLabel> communityLabelsList = LabelsDatabase.getInstance().getCommunityLabelsList();
        if(communityLabelsList != null && communityLabelsList.size() > 0){
            LabelCache.getInstance().setCommunityLabelList(communityLabelsList);
        }

        List<FollowResponse> followingList = LabelsDatabase.getInstance().getFollowingList();
        if(followingList != null && followingList.size() > 0) {
            // Following lists are stored in the cache against the current language id, converted
            // to a string.
            String languageId = String.valueOf(CountrySharedPreference.getInstance().getLanguageId());
            LabelCache.getInstance().setFollowingList(followingList, languageId);
        }

        Intent intent = new Intent("labelsfetch");
        sendBroadcast(intent);
    }

    /**
     * Recursively sums the lengths of all files under dir. listFiles returns null for a
     * non-directory or an I/O error, and the resulting exception makes that call return -1. A
     * failing subdirectory therefore adds -1 to its parent's total instead of aborting it.
     */
    public long cacheSize(File dir) {
        long size = 0;
        try {
            for (File file : dir.listFiles()) {
                if (file.isFile())
                    size += file.length();
                else
                    size += cacheSize(file);
            }
        } catch (Exception e) {
            size = -1;
        }
        return size;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // Goes foreground only when the service fix is off and the device runs Android O or
            // later; id 1 matches getNotificationId.
            if (!Util.isServiceFixEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.startForeground(1, NotificationUtils.getNotification(this));
            }
            // Sits inside the first try, so a failure here is logged and the network and cache
            // steps still run.
            preferencesDB.deleteWeekRecords();
        } catch (Exception e) {
            Log.e(TAG, "Exception invoking events " + e);
        }
        try {
            if(Util.isConnectedToNetwork(getApplicationContext())){
                String finalStaticConfigUrl = Util.appendApiKey("https://api.newsapp.example/pvrest-2/restapi/utils/networkconfigs?" + Util.getDefaultParamsOld());

                try {
                    PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
                    if (api != null) {
                        PvRetrofitClient.fire(api.fetchStaticConfig(finalStaticConfigUrl), new PvRetrofitCallback<StaticConfig>() {
                            @Override
                            protected void onSuccess(@NonNull StaticConfig staticConfig, int statusCode) {
                                try {
                                    if(staticConfig != null) {
                                        // The whole StaticConfig is stored as a JSON string
                                        // produced by Gson.
                                        CountrySharedPreference.getInstance().storeStaticConfigData((new Gson()).toJson(staticConfig));
                                    }
                                } catch (Exception ex) {
                                    NetworkExceptionLogger.INSTANCE.logException(finalStaticConfigUrl, -2, ex);
                                }
                            }

                            @Override
                            protected void onFailure(@NonNull Throwable t) { }
                        });
                    }
                } catch (Exception ex) {
                    NetworkExceptionLogger.INSTANCE.logException(finalStaticConfigUrl, -3, ex);
                }

                // The stored etag is sent as a query parameter and is replaced only after a
                // response with at least one config has been applied. Unlike the other two URLs,
                // this one is not passed through appendApiKey.
                String remoteConfigUrl = "https://api.newsapp.example/pvrest-2/restapi/configs?etag="+LabelSharedPreference.getInstance().getRemoteConfigsEtag()+"&" + Util.getDefaultParamsOld();
                try {
                    PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
                    if (api != null) {
                        PvRetrofitClient.fire(api.fetchRemoteConfig(remoteConfigUrl), new PvRetrofitCallback<RemoteConfigResponse>() {
                            @Override
                            protected void onSuccess(@NonNull RemoteConfigResponse remoteConfigResponse, int statusCode) {
                                // A response with no configs leaves the in-memory map, the
                                // database and the etag unchanged.
                                if (remoteConfigResponse != null && remoteConfigResponse.getConfigs() != null && remoteConfigResponse.getConfigs().length > 0) {
                                    HashMap<String, String> configMap = new HashMap<>();
                                    for (RemoteConfig remoteConfig : remoteConfigResponse.getConfigs()) {
                                        String key = remoteConfig.getKey();
                                        // The value resolves to null when the value object is
                                        // missing, and to the default when the value is empty. For
                                        // example, value "" with default "true" gives "true".
                                        String value = null;
                                        if (remoteConfig.getValue() != null) {
                                            if (TextUtils.isEmpty(remoteConfig.getValue().getValue())) {
                                                value = remoteConfig.getValue().getDefaultValue();
                                            } else {
                                                value = remoteConfig.getValue().getValue();
                                            }
                                        }
                                        // If a key repeats, the later entry overwrites the earlier
                                        // one in the map.
                                        configMap.put(key, value);
                                    }

                                    // The in-memory map is replaced first, then the stored configs
                                    // are deleted and rewritten, and the new etag is saved last.
                                    RemoteConfigHelper.getInstance().setConfigMap(configMap);

                                    NavDBProvider navDBProvider = new NavDBProvider();
                                    navDBProvider.deleteRemoteConfigs();
                                    navDBProvider.storeRemoteConfigsInDB(remoteConfigResponse);
                                    LabelSharedPreference.getInstance().setRemoteConfigsEtag(remoteConfigResponse.getEtag());

                                    // When hasModeChanges() returns 0, night mode is set to
                                    // Util.getDefaultAppTheme(), and this happens only after the
                                    // new config map is in place.
                                    if(CountrySharedPreference.getInstance().hasModeChanges() == 0){
                                        CountrySharedPreference.getInstance().putNightMode(Util.getDefaultAppTheme());
                                    }
                                }
                            }

                            @Override
                            protected void onFailure(@NonNull Throwable t) {}
                        });
                    }
                } catch (Exception ex) {
                    NetworkExceptionLogger.INSTANCE.logException(remoteConfigUrl, -3, ex);
                }

                String offlineConfigEndPointUrl = Util.appendApiKey("https://api.newsapp.example/gateway/v1/offlinevideos/handshake?" + Util.getDefaultParamsOld());
                try {
                    PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
                    if (api != null) {
                        PvRetrofitClient.fire(api.fetchOfflineVideosHandshake(offlineConfigEndPointUrl), new PvRetrofitCallback<OfflineVideosPrefetchConfig>() {
                            @Override
                            protected void onSuccess(@NonNull OfflineVideosPrefetchConfig configResponse, int statusCode) {
                                if (configResponse != null) {
                                    OfflineVideoPreference offlineVideoPreference = new OfflineVideoPreference();
                                    // The handshake response is kept as Gson JSON in
                                    // OfflineVideoPreference.
                                    offlineVideoPreference.putOfflineVideosConfig((new Gson()).toJson(configResponse));
                                }
                            }

                            @Override
                            protected void onFailure(@NonNull Throwable t) {}
                        });
                    }
                } catch(Exception e) {
                    NetworkExceptionLogger.INSTANCE.logException(offlineConfigEndPointUrl, -3, e);
                }
            }
            // These steps run whether or not the device is online, and after the requests have
            // been handed to fire.
            checkCacheSize();
            loadInitialValuesFromCache();
            stopForeground(true);
        } catch (Exception e) {
            // An empty URL is logged because this failure is not tied to one request.
            NetworkExceptionLogger.INSTANCE.logException("", -3, e);
        }
    }

    @Override
    protected int getNotificationId() {
        // Same id as the startForeground call in onHandleIntent.
        return 1;
    }
}
