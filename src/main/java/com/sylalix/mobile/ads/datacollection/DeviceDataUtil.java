package com.sylalix.mobile.ads.datacollection;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylalix.mobile.ads.datacollection.entity.AppInfo;
import com.sylalix.mobile.ads.datacollection.utils.DataCollectionPreferenceManager;
import com.sylalix.mobile.ads.datacollection.utils.JsonUtils;
import com.sylalix.mobile.ads.engine.AdEngine;
import com.sylalix.mobile.ads.engine.domain.entity.AdEngineConfig;
import com.sylalix.mobile.ads.engine.domain.entity.AppsOnDeviceConfig;
import com.sylalix.mobile.ads.engine.domain.entity.PublicEncryptionKey;
import com.sylalix.mobile.ads.engine.repo.gateway.retrofit.AdRetrofitApi;
import com.sylalix.mobile.ads.engine.repo.gateway.retrofit.AdRetrofitGateway;
import com.sylalix.mobile.ads.engine.repo.helper.AdsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.pvutil.shareapps.ShareAppDetails;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * Collects the apps installed on the device for the ad engine, as its apps-on-device config asks:
 * the collection is encrypted with the config's public key and posted to the config's url, at
 * most once per post delay.
 */
public class DeviceDataUtil {

    private static AppsOnDeviceConfig appsOnDeviceConfig() {
        AdEngineConfig config = AdEngine.INSTANCE.getConfig();
        return config == null ? null : config.getAppsOnDeviceConfig();
    }

    /**
     * How many samples of each kind of device data are kept; the config's sample size, or 1.
     */
    public static int getDeviceDataSampleCount() {
        AppsOnDeviceConfig config = appsOnDeviceConfig();
        int sampleSize = config == null ? 0 : config.getDeviceDataSampleSize();
        return sampleSize > 0 ? sampleSize : AppsOnDeviceConfig.DEFAULT_DEVICE_DATA_SAMPLE_SIZE;
    }

    /**
     * True when the config enables collection, names a url, and the post delay (minutes, 30 by
     * default) has passed since the last post.
     */
    public static boolean canPostDeviceData() {
        AppsOnDeviceConfig config = appsOnDeviceConfig();
        if (config == null || !config.isEnableDataCollection() || config.getUrl() == null) {
            return false;
        }
        int delayMin = config.getDeviceDataPostDelayMin() > 0
                ? config.getDeviceDataPostDelayMin() : AppsOnDeviceConfig.DEFAULT_DEVICE_DATA_POST_DELAY;
        long lastPost = DataCollectionPreferenceManager.getInstance().getLastDeviceDataPostTime();
        return System.currentTimeMillis() - lastPost >= delayMin * 60_000L;
    }

    /**
     * Posts the apps on the device on a background thread: all of them the first time, then what
     * was installed, updated or uninstalled since the last successful post.
     */
    public static void fetchAppsOnTheDevice() {
        new Thread(DeviceDataUtil::postAppsOnTheDevice, "device-data").start();
    }

    private static void postAppsOnTheDevice() {
        AppsOnDeviceConfig config = appsOnDeviceConfig();
        AdEngineConfig engineConfig = AdEngine.INSTANCE.getConfig();
        AdRetrofitApi api = AdRetrofitGateway.INSTANCE.api();
        if (config == null || config.getUrl() == null || engineConfig == null || api == null) {
            return;
        }
        PublicEncryptionKey key = engineConfig.getPublicEncryptionKey();
        List<AppInfo> currentApps = installedApps();
        List<AppInfo> previousApps = null;
        String previous = DataCollectionPreferenceManager.getInstance().getAppsOnDevice();
        if (previous != null) {
            previousApps = new Gson().fromJson(previous, new TypeToken<ArrayList<AppInfo>>() {}.getType());
        }
        try {
            String encrypted = new DeviceDataHelper(currentApps, previousApps,
                    AdsUtil.Companion.getClientInfo(AppContext.getInstance(), key), key)
                    .getEncryptedAppsOnDeviceData();
            if (encrypted == null) {
                return;
            }
            JSONObject payload = new JSONObject().put("data", encrypted);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), payload.toString());
            Response<?> response = api.postBeacon(config.getUrl(), body).execute();
            if (response.isSuccessful()) {
                DataCollectionPreferenceManager.getInstance().putAppsOnDevice(JsonUtils.toJson(currentApps));
                DataCollectionPreferenceManager.getInstance().putLastDeviceDataPostTime(System.currentTimeMillis());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The apps the user installed; system apps are left out.
    private static List<ApplicationInfo> userApps(PackageManager pm) {
        List<ApplicationInfo> apps = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                apps.add(info);
            }
        }
        return apps;
    }

    private static List<AppInfo> installedApps() {
        PackageManager pm = AppContext.getInstance().getPackageManager();
        List<AppInfo> apps = new ArrayList<>();
        for (ApplicationInfo info : userApps(pm)) {
            String versionName = null;
            try {
                PackageInfo packageInfo = pm.getPackageInfo(info.packageName, 0);
                versionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            apps.add(new AppInfo(info.packageName, versionName));
        }
        return apps;
    }

    /**
     * The apps whose data would be shared, by label and icon, for the data-sharing screen.
     */
    public static List<ShareAppDetails> getShareableAppsData() {
        PackageManager pm = AppContext.getInstance().getPackageManager();
        List<ShareAppDetails> apps = new ArrayList<>();
        for (ApplicationInfo info : userApps(pm)) {
            apps.add(new ShareAppDetails(String.valueOf(pm.getApplicationLabel(info)), pm.getApplicationIcon(info)));
        }
        return apps;
    }
}
