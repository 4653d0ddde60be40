/*
 * Connects app startup, incoming messages and device registration to the MoEngage SDK through one
 * eagerly created singleton. A successful registration reads eligibility from the device profile
 * and saves it in UserSharedPref. When eligible, it initialises the SDK, sends user attributes and
 * reports install or update, and it logs an analytics event either way. App start, incoming
 * messages and registration failure have no profile, so they rely on that saved flag. Each path
 * checks MoESdkStateHelper before calling initialise, and the install or update status always goes
 * through trackInstallOrUpdate.
 */
package com.sylalix.mobile.pushnotifications.moengage;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.MoESdkStateHelper;
import com.moengage.core.MoEngage;
import com.moengage.core.Properties;
import com.moengage.core.config.FcmConfig;
import com.moengage.core.config.GeofenceConfig;
import com.moengage.core.config.MiPushConfig;
import com.moengage.core.config.NotificationConfig;
import com.moengage.core.model.AppStatus;
import com.moengage.pushbase.MoEPushHelper;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.member.DeviceProfile;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;

public class MoEngageAdapter {

    private MoEngageAdapter() {

    }

    /**
     * Created when the class loads; the private constructor keeps this the only instance.
     */
    private static MoEngageAdapter sInstance = new MoEngageAdapter();

    public static MoEngageAdapter getInstance() {
        return sInstance;
    }

    /**
     * Without a profile, eligibility comes from the flag saved by an earlier successful
     * registration, so nothing happens unless that flag is true. Unlike the startup paths,
     * trackInstallOrUpdate runs here even when the SDK is already up, which is harmless because it
     * reports only while hasSentInstall is false.
     */
    private void handleDeviceRegistrationFailure() {
        if (UserSharedPref.getInstance().isMoEngageEnabled()) {
            if (!MoESdkStateHelper.isSdkInitialised()) {
                initialise();
            }
            trackInstallOrUpdate();
        }
    }

    /**
     * Builds the SDK config, initialises it, then registers the push listener. All callers guard
     * this with isSdkInitialised.
     */
    private void initialise() {
        // The app id and the MiPush id and key come from Util, and the builder turns on FCM,
        // MiPush and geofencing before build.
        MoEngage.Builder builder = new MoEngage.Builder(AppContext.getInstance(), Util.getMoengageAppId())
                .configureNotificationMetaData(new NotificationConfig(R.drawable.pnotification, R.drawable.app_logo, -1, "sound", true, false, false))
                .configureFcm(new FcmConfig(true))
                .configureGeofence(new GeofenceConfig(true, false))
                .configureMiPush(new MiPushConfig(Util.getMIAppId(), Util.getMIAppKey(), true));
        MoEngage moEngage = builder.build();
        MoEngage.initialise(moEngage);
        // From here on, incoming push messages go to CustomPushMessageListener.
        MoEPushHelper.getInstance().setMessageListener(new CustomPushMessageListener());
    }

    /**
     * Sends device and location attributes to the SDK and uses the device id as the unique user
     * id. Any exception is caught and printed, so one failed attribute does not stop setupMoe from
     * going on to trackInstallOrUpdate.
     */
    private void setMOEUserAttributes(DeviceProfile deviceProfile) {
        try {
            MoEHelper moEHelper = MoEHelper.getInstance(AppContext.getInstance());
            String deviceId = deviceProfile.getId();
            moEHelper.setUniqueId(deviceId);
            moEHelper.setUserAttribute("device_id", deviceId);
            moEHelper.setUserAttribute("device_language_id", CountrySharedPreference.getInstance().getLanguageId());
            moEHelper.setUserAttribute("device_app_id", Integer.toString(1));
            moEHelper.setUserAttribute("device_app_version", Integer.toString(1509));
            moEHelper.setUserAttribute("device_android_os", Build.DEVICE);
            moEHelper.setUserAttribute("device_android_version", String.valueOf(Build.VERSION.SDK_INT));
            moEHelper.setUserAttribute("device_manufacturer", Build.MANUFACTURER);
            moEHelper.setUserAttribute("device_notif_status", CountrySharedPreference.getInstance().getIsNotificationON() ? "1" : "0");
            moEHelper.setUserAttribute("registrationCode", deviceProfile.getRegistrationCode());
            moEHelper.setUserAttribute("default_utm_source", "xiaomi^15.0.9^Apk");
            // Location attributes are sent only when a community location is stored; with none,
            // only the device attributes go out.
            CommunityLocation communityLocation = UserSharedPref.getInstance().getCommunityLocation();
            if (communityLocation != null) {
                moEHelper.setUserAttribute("member_community_id", communityLocation.getId());
                moEHelper.setUserAttribute("member_community_type_id", communityLocation.getCommunityTypeId());
                moEHelper.setUserAttribute("member_latitude", communityLocation.getLatitude());
                moEHelper.setUserAttribute("member_longitude", communityLocation.getLongitude());
                moEHelper.setUserAttribute("member_district", communityLocation.getDistrictId());
                moEHelper.setUserAttribute("member_state", communityLocation.getStateId());
                // Community type "11" also sends the community id as member_mandal. For example,
                // id 42 with type 11 sets both member_community_id and member_mandal to 42.
                if ("11".equals(communityLocation.getCommunityTypeId())) {
                    moEHelper.setUserAttribute("member_mandal", communityLocation.getId());
                }
                // A null or empty constituency is skipped, so no blank value is stored.
                if (!TextUtils.isEmpty(communityLocation.getConstituencyId())) {
                    moEHelper.setUserAttribute("member_constituency", communityLocation.getConstituencyId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag is saved before the check, so a profile that is not eligible turns the flag off and
     * the later startup paths skip initialisation.
     */
    private void setupMoe(DeviceProfile deviceProfile) {
        boolean eligible = deviceProfile.isMoeEnabled();
        UserSharedPref.getInstance().putMoEngageEnabled(eligible);
        if (eligible) {
            if (!MoESdkStateHelper.isSdkInitialised()) {
                initialise();
            }
            setMOEUserAttributes(deviceProfile);
            trackInstallOrUpdate();
        }
        // Logged for both outcomes, after any SDK setup has run.
        trackMoeRegistration(deviceProfile, eligible);
    }

    /**
     * A status is sent only while hasSentInstall is still false. UPDATE replaces INSTALL when
     * isExisting is true, and both flags are then set to true.
     */
    private void trackInstallOrUpdate() {
        // The flags are read fresh through a new instance on every call.
        MoEngageSharedPreferences moEngageSharedPreferences = new MoEngageSharedPreferences();
        AppStatus appStatus = AppStatus.INSTALL;
        if (!moEngageSharedPreferences.hasSentInstall()) {
            if (moEngageSharedPreferences.isExisting() == true) {
                appStatus = AppStatus.UPDATE;
            }
            MoEHelper.getInstance(AppContext.getInstance().getApplicationContext()).setAppStatus(appStatus);
            moEngageSharedPreferences.setHasSentInstall(true);
            moEngageSharedPreferences.setIsExisting(true);
        }
    }

    private void trackMoeRegistration(DeviceProfile deviceProfile, boolean eligible) {
        Bundle bundle = new Bundle();
        bundle.putString("device_id", deviceProfile.getId());
        bundle.putBoolean("moe_enabled", eligible);
        AnalyticsHelper.getInstance().logEvent("trk_moe_registration", bundle);
    }


    /**
     * Does nothing when the SDK is already running or the saved flag is off.
     */
    public void onAppContextCreate() {
        if (MoESdkStateHelper.isSdkInitialised()) {
            return;
        }
        if (UserSharedPref.getInstance().isMoEngageEnabled()) {
            initialise();
            trackInstallOrUpdate();
        }
    }

    public void onDeviceRegistrationFailure() {
        handleDeviceRegistrationFailure();
    }

    public void onDeviceRegistrationSuccess(DeviceProfile deviceProfile) {
        setupMoe(deviceProfile);
    }

    /**
     * Same guard as onAppContextCreate, so a message that arrives while the SDK is down brings it
     * up if the saved flag allows.
     */
    public void onMessageReceived() {
        if (MoESdkStateHelper.isSdkInitialised()) {
            return;
        }
        if (UserSharedPref.getInstance().isMoEngageEnabled()) {
            initialise();
            trackInstallOrUpdate();
        }
    }

    /**
     * Reports a notification click with the id turned into its decimal string; for example, 305 is
     * sent as "305" under notif_uid.
     */
    public void trackMoEEvent(long sourceIssueItemId) {
        Properties properties = new Properties();
        properties.addAttribute("notif_uid", String.valueOf(sourceIssueItemId));
        MoEHelper.getInstance(AppContext.getInstance().getApplicationContext()).trackEvent("trk_notification_click", properties);
    }

}
