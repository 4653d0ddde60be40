/*
 * Persists the signed-in user's state in a preference file named "user": device and member
 * profiles and the organization as Gson JSON, selected and nearby communities, login type,
 * referral and deep-link data, and assorted one-time flags. Each getter reads the wrapper and
 * falls back to a fixed default when its key is absent, and most JSON getters return null for a
 * missing or empty value. A lazily filled in-memory cache holds the member profile, the current
 * community (the first selected community) and the stored previous location. putMemberProfile also
 * pushes the member id to Firebase Analytics and MoEngage as a user attribute.
 */
package com.sylalix.mobile.facebook;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.moe.pushlibrary.MoEHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityLabelResponse;
import com.sylalix.mobile.community.model.CommunityList;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.member.DeviceProfile;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.preferences.SharedPreferencesWrapper;
import com.sylalix.mobile.profile.user.Organization;
import com.sylalix.mobile.utils.RedirectionActivity;
import com.sylalix.mobile.utils.Referrer;

import java.util.List;
import java.util.UUID;

public class UserSharedPref {
    /**
     * Every key below lives in this one preference file.
     */
    private static final String FILE_NAME = "user";
    private static final String DEVICE_PROFILE = "userprofile";
    private static final String MEMBER_PROFILE = "member_profile";
    private static final String MEMBER_ORG = "member_org";
    private static final String MEMBER_ID = "member_id";
    private static final String ANONYMOUS = "anonymous";
    private static final String REPORTER_LOCATIONS = "reporter_locations";
    private static final String REPORTER_LOCATIONS_ETAG = "reporter_locations_etag";
    private static final String COMMUNITY_LOCATION = "community_location";
    private static final String NEARBY_COMMUNITIES = "nearby_communities";
    private static final String SELECTED_COMMUNITIES = "selected_communities";
    private static final String USER_LOGIN_TYPE = "loginType";
    private static final String CAN_DELETE_NOTIFICATION_CHANNELS = "can_delete_notification_channels";

    private static final String IS_CHANGE_LOCATION_TOOLTIP_SHOWN = "is_change_location_tooltip_shown";

    private static final String IS_CHANGE_LOCATION_PROMT_SHOWN = "is_change_location_prompt_shown";
    private static final String IS_MANUAL_LOCATION_CHANGED = "is_manual_location_changed";
    private static final String DEVICE_ID = "device_id";

    private static final String AB_PROFILE_NAME = "ab_profile_name";
    private static final String DEFERRED_DEEPLINK = "deferred_deepLink";
    private static final String REFERRER = "referrer";
    private static final String INITIAL_LANGUAGE = "initial_language";
    private static final String REGISTRATION_ID = "registration_id";
    private static final String IS_MOENGAGE_ENABLED = "is_moengage_enabled";
    private static final String APP_GENERATED_INSTALL_ID = "app_generated_install_id";
    private static final String IS_APP_DATA_SAFETY_PROMT_SHOWN = "is_app_data_safety_prompt_shown";
    private static final String IS_AUTO_ONBOARDING_COMPLETED = "is_auto_onboarding_completed";
    private static final String ONBOARDING_SIGNAL = "onboarding_signal";
    private static final String APP_OPEN_SIGNAL = "app_open_signal";
    private static final String IS_NEW_USER = "is_new_user";
    private static final String CURRENT_APP_VERSION_CODE = "current_app_version_code";

    /**
     * Eager singleton: all callers share one wrapper and one cache.
     */
    private static final UserSharedPref instance = new UserSharedPref();

    private SharedPreferencesWrapper wrapper = null;
    /**
     * In-memory copies read by the *Cached getters; loadCache fills them (on first use at the
     * latest) and the put methods keep them current.
     */
    private volatile boolean cacheLoaded;
    /**
     * Written only by loadCache and putMemberProfile, so getMemberProfileCached will not show a
     * profile that reaches the file any other way until loadCache runs again.
     */
    private volatile Member memberProfileCache;
    /**
     * Holds the first selected community, the same value getCommunityLocation computes.
     * putSelectedCommunities recomputes it, and clearSelectedCommunities sets it to null.
     */
    private volatile CommunityLocation communityLocationCache;
    /**
     * Written only by loadCache, from the separate community_location key.
     */
    private volatile CommunityLocation previousCommunityLocationCache;

    private UserSharedPref() {
        wrapper = new SharedPreferencesWrapper(FILE_NAME);
    }

    public static UserSharedPref getInstance() {
        return instance;
    }

    /**
     * Reads all three values from storage and sets cacheLoaded last, so a thread that sees the
     * volatile flag as true also sees the filled fields. Calling it again reloads all three from
     * the file.
     */
    public void loadCache() {
        memberProfileCache = getMemberProfile();
        communityLocationCache = getCommunityLocation();
        previousCommunityLocationCache = getPreviousCommunityLocation();
        cacheLoaded = true;
    }

    public Member getMemberProfileCached() {
        // Loads on first use. Two threads arriving together may both run loadCache, which only
        // re-reads the same stored values.
        if (!cacheLoaded) loadCache();
        return memberProfileCache;
    }

    public CommunityLocation getCommunityLocationCached() {
        if (!cacheLoaded) loadCache();
        return communityLocationCache;
    }

    public CommunityLocation getPreviousCommunityLocationCached() {
        if (!cacheLoaded) loadCache();
        return previousCommunityLocationCache;
    }

    /**
     * Read from the stored preferences, not the cache.
     */
    public Member getMemberProfileSync() {
        return getMemberProfile();
    }

    public DeviceProfile getDeviceProfileSync() {
        return getDeviceProfile();
    }

    /**
     * Returns -1 until storeCurrentAppVersionCode has stored a value.
     */
    public int getCurrentAppVersionCode() {
        return wrapper.getInt(CURRENT_APP_VERSION_CODE, -1);
    }

    public void storeCurrentAppVersionCode(int versionCode) {
        wrapper.putInt(CURRENT_APP_VERSION_CODE, versionCode);
    }

    public void setIsNewUser(boolean isNewUser) {
        wrapper.putBoolean(IS_NEW_USER, isNewUser);
    }

    /**
     * Skips a null member. Any exception from the analytics SDK is printed and swallowed, so a
     * failure here does not interrupt storing the profile.
     */
    private void updateFirebaseUserProperties(Member member) {
        if (member == null) return;
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppContext.getInstance());
            firebaseAnalytics.setUserProperty("member_id", member.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateMOEUserProperties(Member member) {
        if (member == null) return;
        try {
            MoEHelper.getInstance(AppContext.getInstance()).setUserAttribute("member_id", member.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the member id under the same "member_id" name to both Firebase Analytics and MoEngage.
     */
    private void updateUserProperties(Member member) {
        updateFirebaseUserProperties(member);
        updateMOEUserProperties(member);
    }

    /**
     * Defaults to true: channels count as deletable until setNotificationChannelsDeletion(false)
     * has been stored.
     */
    public boolean canDeleteNotificationChannels() {
        return wrapper.getBoolean(CAN_DELETE_NOTIFICATION_CHANNELS, true);
    }

    public void clearAppOpenSignal() {
        wrapper.remove(APP_OPEN_SIGNAL);
    }

    public void clearInitialLanguage() {
        wrapper.remove(INITIAL_LANGUAGE);
    }

    /**
     * Writes an empty CommunityList as JSON instead of removing the key, so getNearbyCommunities
     * afterwards returns an empty object rather than null.
     */
    public void clearNearbyCommunities() {
        CommunityList locations = new CommunityList();

        String json = (new Gson()).toJson(locations);
        wrapper.putString(NEARBY_COMMUNITIES, json);
    }

    public void clearOnboardingSignal() {
        wrapper.remove(ONBOARDING_SIGNAL);
    }

    public void clearReferrer() {
        wrapper.remove(REFERRER);
    }

    /**
     * Stores an empty list instead of removing the key, so getSelectedCommunities returns null for
     * it. The cached current community is set to null to match.
     */
    public void clearSelectedCommunities() {
        CommunityList locations = new CommunityList();

        String json = (new Gson()).toJson(locations);
        wrapper.putString(SELECTED_COMMUNITIES, json);
        communityLocationCache = null;
    }

    public void deleteRedirectionActivity() {
        wrapper.remove(DEFERRED_DEEPLINK);
    }

    /**
     * Each call makes a new random UUID and overwrites any stored one, so the install id changes
     * every time this runs.
     */
    public String generateAndSetApplicationGeneratedInstallId() {
        String uniqueId = UUID.randomUUID().toString();
        wrapper.putString(APP_GENERATED_INSTALL_ID, uniqueId);
        return uniqueId;
    }

    public String getAbProfileName() {
        return wrapper.getString(AB_PROFILE_NAME, null);
    }

    /**
     * Defaults to true, so the user counts as anonymous until putMemberProfile stores a member's
     * own flag.
     */
    public boolean getAnonymous() {
        return wrapper.getBoolean(ANONYMOUS, true);
    }

    public String getAppOpenSignal() {
        return wrapper.getString(APP_OPEN_SIGNAL, null);
    }

    public String getApplicationGeneratedInstallId() {
        return wrapper.getString(APP_GENERATED_INSTALL_ID, null);
    }

    /**
     * The current community is the first element of the selected list. The result is null when
     * nothing is selected, because getSelectedCommunities returns null rather than an empty list.
     */
    public CommunityLocation getCommunityLocation() {
        List<CommunityLocation> selectedCommunities = getSelectedCommunities();

        if (!CollectionUtils.isEmpty(selectedCommunities))
            return selectedCommunities.get(0);

        return null;

    }

    public String getDeviceId() {
        return wrapper.getString(DEVICE_ID, null);
    }

    /**
     * There is no empty check here: when nothing is stored, Gson's fromJson receives null and
     * returns null.
     */
    public DeviceProfile getDeviceProfile() {
        String deviceProfile = wrapper.getString(DEVICE_PROFILE, null);
        return (new Gson()).fromJson(deviceProfile, DeviceProfile.class);
    }

    public String getInitialLanguage() {
        return wrapper.getString(INITIAL_LANGUAGE, null);
    }

    /**
     * Only the strings "1" to "4" are accepted. Anything else, such as a stored "7" or "abc",
     * yields 1, which also keeps Integer.parseInt from throwing. A stored "3" parses to 3.
     */
    public int getLogInType() {
        String type = wrapper.getString(USER_LOGIN_TYPE, "1");
        if (!type.equals("1") && !type.equals("2") && !type.equals("3") && !type.equals("4"))
            return 1;
        return Integer.parseInt(type);

    }

    public String getMemberId() {
        return wrapper.getString(MEMBER_ID, null);
    }

    public Organization getMemberOrg() {
        String value = wrapper.getString(MEMBER_ORG, null);

        if (TextUtils.isEmpty(value)) {
            return null;
        }

        return (new Gson()).fromJson(value, Organization.class);
    }

    /**
     * Unlike the other JSON getters, this one catches a parse failure on a malformed stored value
     * and returns null instead of letting the exception propagate.
     */
    public Member getMemberProfile() {
        String value = wrapper.getString(MEMBER_PROFILE, null);

        if (TextUtils.isEmpty(value)) {
            return null;
        }

        try {
            return (new Gson()).fromJson(value, Member.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public CommunityList getNearbyCommunities() {
        String value = wrapper.getString(NEARBY_COMMUNITIES, null);

        if (TextUtils.isEmpty(value)) {
            return null;
        }

        return (new Gson()).fromJson(value, CommunityList.class);
    }

    public String getOnboardingSignal() {
        return wrapper.getString(ONBOARDING_SIGNAL, null);
    }

    /**
     * Reads the separate community_location key, not the selected-communities list that
     * getCommunityLocation uses.
     */
    public CommunityLocation getPreviousCommunityLocation() {
        String value = wrapper.getString(COMMUNITY_LOCATION, null);

        if (TextUtils.isEmpty(value)) {
            return null;
        }

        return (new Gson()).fromJson(value, CommunityLocation.class);
    }

    public RedirectionActivity getRedirectionActivity() {
        String value = wrapper.getString(DEFERRED_DEEPLINK, null);

        if (TextUtils.isEmpty(value)) {
            return null;
        }

        return (new Gson()).fromJson(value, RedirectionActivity.class);
    }

    public Referrer getReferrer() {
        String value = wrapper.getString(REFERRER, null);

        if (TextUtils.isEmpty(value)) {
            return null;
        }

        return (new Gson()).fromJson(value, Referrer.class);
    }

    public String getRegistrationId() {
        return wrapper.getString(REGISTRATION_ID, null);
    }

    public CommunityLabelResponse getReporterLocations() {
        String value = wrapper.getString(REPORTER_LOCATIONS, null);

        if (TextUtils.isEmpty(value)) {
            return null;
        }

        return (new Gson()).fromJson(value, CommunityLabelResponse.class);
    }

    /**
     * Defaults to the string "0" when no ETag has been stored.
     */
    public String getReporterLocationsEtag() {
        return wrapper.getString(REPORTER_LOCATIONS_ETAG, "0");
    }

    /**
     * Returns null for a missing key, an empty string, a JSON null, or a list that is null or
     * empty. A non-null result therefore always has at least one element.
     */
    public List<CommunityLocation> getSelectedCommunities() {
        String value = wrapper.getString(SELECTED_COMMUNITIES, null);

        if (TextUtils.isEmpty(value)) {
            return null;
        }

        CommunityList communityList = (new Gson()).fromJson(value, CommunityList.class);
        if (communityList != null && !CollectionUtils.isEmpty(communityList.getList()))
            return communityList.getList();
        return null;
    }

    public boolean isAppDataSafetyPromptShown() {
        return wrapper.getBoolean(IS_APP_DATA_SAFETY_PROMT_SHOWN, false);
    }

    public boolean isAutoOnboardingCompleted() {
        return wrapper.getBoolean(IS_AUTO_ONBOARDING_COMPLETED, false);
    }

    public boolean isChangeLocationPromptShown() {
        return wrapper.getBoolean(IS_CHANGE_LOCATION_PROMT_SHOWN, false);
    }

    public boolean isChangeLocationTooltipShown() {
        return wrapper.getBoolean(IS_CHANGE_LOCATION_TOOLTIP_SHOWN, false);
    }

    public boolean isManualLocationInvoked() {
        return wrapper.getBoolean(IS_MANUAL_LOCATION_CHANGED, false);
    }

    public boolean isMoEngageEnabled() {
        return wrapper.getBoolean(IS_MOENGAGE_ENABLED, true);
    }

    /**
     * Ignores null. Otherwise it writes the JSON and then the profile's id under device_id, so
     * getDeviceId matches the stored profile.
     */
    public void putDeviceProfile(DeviceProfile deviceProfile) {
        if (deviceProfile == null) return;

        String userProfileJson = (new Gson()).toJson(deviceProfile);
        wrapper.putString(DEVICE_PROFILE, userProfileJson);
        wrapper.putString(DEVICE_ID, deviceProfile.getId());
    }

    public void putInitialLanguage(String language) {
        wrapper.putString(INITIAL_LANGUAGE, language);
    }

    public void putMemberOrg(Organization organization) {
        if (organization == null) return;
        String memberOrgJson = (new Gson()).toJson(organization);
        wrapper.putString(MEMBER_ORG, memberOrgJson);
    }

    /**
     * Stores only a member that has both an id and a device id; anything else is dropped silently,
     * and the stored profile, id, anonymous flag and cache stay as they were. On success it writes
     * the JSON, the id and the anonymous flag, caches this same object and pushes the id to
     * analytics.
     */
    public void putMemberProfile(Member member) {
        if (member != null && member.getId() != null && member.getDeviceId() != null) {
            String userProfileJson = (new Gson()).toJson(member);
            String memberId = member.getId();
            boolean anonymous = member.isAnonymous();
            member.getSourceTypeId();
            wrapper.putString(MEMBER_PROFILE, userProfileJson);
            wrapper.putString(MEMBER_ID, memberId);
            wrapper.putBoolean(ANONYMOUS, anonymous);
            memberProfileCache = member;
            updateUserProperties(member);
        }

    }

    public void putMoEngageEnabled(boolean isEnabled) {
        wrapper.putBoolean(IS_MOENGAGE_ENABLED, isEnabled);
    }

    /**
     * There is no null check: Gson serializes null as the text "null", and getNearbyCommunities
     * reads that back as null.
     */
    public void putNearbyCommunities(CommunityList locations) {
        String json = (new Gson()).toJson(locations);
        wrapper.putString(NEARBY_COMMUNITIES, json);
    }

    public void putRedirectionActivity(RedirectionActivity redirectionActivity) {
        if (redirectionActivity == null) return;
        String json = (new Gson()).toJson(redirectionActivity);
        wrapper.putString(DEFERRED_DEEPLINK, json);
    }

    public void putReferrer(Referrer referrer) {
        if (referrer == null) return;
        String json = (new Gson()).toJson(referrer);
        wrapper.putString(REFERRER, json);
    }

    public void putRegistrationId(String registrationId) {
        wrapper.putString(REGISTRATION_ID, registrationId);
    }

    public void putReporterLocations(CommunityLabelResponse locations) {
        if (locations == null) return;
        String json = (new Gson()).toJson(locations);
        wrapper.putString(REPORTER_LOCATIONS, json);
    }

    public void putReporterLocationsEtag(String etag) {
        wrapper.putString(REPORTER_LOCATIONS_ETAG, etag);
    }

    /**
     * After the write, the cache is rebuilt by reading the list back from storage. It then holds
     * the first element of list, or null if list is null or empty.
     */
    public void putSelectedCommunities(final List<CommunityLocation> list) {
        final CommunityList locations = new CommunityList();
        locations.setList(list);

        String json = (new Gson()).toJson(locations);
        wrapper.putString(SELECTED_COMMUNITIES, json);
        communityLocationCache = getCommunityLocation();
    }

    /**
     * Stored as a string; getLogInType maps anything outside 1 to 4 back to 1.
     */
    public void putUserLogInType(int type) {
        wrapper.putString(USER_LOGIN_TYPE, Integer.toString(type));
    }

    /**
     * getInstance() returns this same singleton, so the listener is registered with this object's
     * wrapper for the "user" file.
     */
    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getInstance().wrapper.registerOnSharedPreferenceChangeListener(listener);

    }

    public void setAbProfileName(String abProfileName) {
        wrapper.putString(AB_PROFILE_NAME, abProfileName);
    }

    public void setAppDataSafetyPromtShown(boolean isPromptShown) {
        wrapper.putBoolean(IS_APP_DATA_SAFETY_PROMT_SHOWN, isPromptShown);
    }

    public void setAppOpenSignal(String signal) {
        wrapper.putString(APP_OPEN_SIGNAL, signal);
    }

    public void setAutoOnboardingCompleted(boolean isCompleted) {
        wrapper.putBoolean(IS_AUTO_ONBOARDING_COMPLETED, isCompleted);
    }

    public void setChangeLocationPromptShown(boolean isPromptShown) {
        wrapper.putBoolean(IS_CHANGE_LOCATION_PROMT_SHOWN, isPromptShown);
    }

    public void setChangeLocationTooltipShown(boolean isTooltipShown) {
        wrapper.putBoolean(IS_CHANGE_LOCATION_TOOLTIP_SHOWN, isTooltipShown);
    }

    public void setManualLocationChangedInvoked(boolean manualLocationChanged) {
        wrapper.putBoolean(IS_MANUAL_LOCATION_CHANGED, manualLocationChanged);
    }

    public void setNotificationChannelsDeletion(boolean canDelete) {
        wrapper.putBoolean(CAN_DELETE_NOTIFICATION_CHANNELS, canDelete);
    }

    public void setOnboardingSignal(String signal) {
        wrapper.putString(ONBOARDING_SIGNAL, signal);
    }

    /**
     * Must be given the same listener object that was registered in order to remove it from this
     * wrapper.
     */
    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getInstance().wrapper.unregisterOnSharedPreferenceChangeListener(listener);
    }

}
