/*
 * Issues seven independent backend requests after the home screen loads and stores each reply in
 * preferences, the label cache or the label database. fetchAll starts every fetch without waiting
 * on any other; each fetch builds its URL, fires it through PvRetrofitClient and hands the reply
 * to a matching process method. On every path shown, a fetch and its process method end with a
 * call to increment or incrementOnError on the shared AsyncServiceWorkMerger, so the merger's
 * expected count must include NB_TASKS for this class. Setup exceptions are logged with code -3
 * and processing exceptions with code -2. Where a request carries an etag, the new etag is saved
 * only when the reply holds a non-empty list.
 */
package com.sylalix.mobile.home.services;

import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.sylalix.mobile.analytics.NetworkExceptionLogger;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appbase.AsyncServiceWorkMerger;
import com.sylalix.mobile.appbase.ThrowableX;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.community.model.CommunityLocationResponse;
import com.sylalix.mobile.community.model.CommunityResponse;
import com.sylalix.mobile.community.model.CommunityTypeInfoEtag;
import com.sylalix.mobile.community.model.FollowListResponse;
import com.sylalix.mobile.community.util.LabelCache;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.network.retrofit.PvRetrofitApi;
import com.sylalix.mobile.network.retrofit.PvRetrofitCallback;
import com.sylalix.mobile.network.retrofit.PvRetrofitClient;
import com.sylalix.mobile.other.ExploreList;
import com.sylalix.mobile.preferences.AsyncResult;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.preferences.LabelSharedPreference;
import com.sylalix.mobile.profile.user.TandC;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.wakeuppartnerapp.WakeupPartnerAppsResponse;

import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class PostHomeLaunchOneTimeApis {

    /**
     * Number of merger counts this class produces, one per fetch started in fetchAll.
     * PostHomeLaunchServiceDelegate calls increment this many times itself when it skips these
     * fetches, so this value must equal the number of calls in fetchAll.
     */
    public static final int NB_TASKS = 7;

    /**
     * Requests the user's community list and sends the last saved community-list etag. A missing
     * API client, or an exception while firing, counts as an error; a network failure also counts
     * as an error, and any reply goes to processCommunityResponse.
     */
    private void fetchCommunities(final AsyncServiceWorkMerger merger) {
        // The URL is declared before the try block so the catch block can log it with the
        // exception.
        String finalCommunityListUrl = Util.appendApiKey("https://api.newsfeed.example/pvrest-2/restapi/community/"
                + AppContext.getCurrentUserId()
                + "/list?" + Util.getDefaultParamsOld()
                + "&etag=" + LabelSharedPreference.getInstance().getCommunityListEtag());
        try {
            Timber.d(finalCommunityListUrl);
            PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
            if (api != null) {
                PvRetrofitClient.fire(api.getCommunityList(finalCommunityListUrl), new PvRetrofitCallback<CommunityResponse>() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        merger.incrementOnError();
                    }

                    @Override
                    public void onSuccess(CommunityResponse communityResponse, int responseCode) {
                        processCommunityResponse(merger, communityResponse, finalCommunityListUrl);
                    }
                });
            } else {
                merger.incrementOnError();
            }
        } catch (Exception e) {
            merger.incrementOnError();
            NetworkExceptionLogger.INSTANCE.logException(finalCommunityListUrl, -3, e);
            Timber.e(e, "Exception fetching community categories");
        }
    }

    /**
     * Replaces the stored community groups with the reply's list. The old groups are deleted on
     * the daoio handler, and the new list is saved in that delete's callback, so the save comes
     * after the delete. An empty or null reply leaves the database and the etag untouched but
     * still counts as success. Processing exceptions also count as success, because increment runs
     * after the try block.
     */
    private void processCommunityResponse(AsyncServiceWorkMerger merger, CommunityResponse communityResponse, String finalCommunityListUrl) {
        try {
            if (communityResponse != null && !CollectionUtils.isEmpty(communityResponse.getList())) {
                if (communityResponse.getEtag() != null) {
                    LabelSharedPreference.getInstance().setCommunityListEtag(communityResponse.getEtag());
                }
                LabelsDatabase.getInstance().deleteCommunityGroups(AppContext.getInstance().daoio.getHandler(), integer ->
                        LabelsDatabase.getInstance().saveCommunityGroupList(communityResponse.getList(), null,
                                null));
            }
        } catch (Exception e) {
            NetworkExceptionLogger.INSTANCE.logException(finalCommunityListUrl, -2, e);
        }
        // This runs right after the delete is requested, not from its callback, so the count does
        // not wait on the database write.
        merger.increment();
    }

    /**
     * Reads the cached types on the worker handler first and fires the request from the result
     * callback, so this request starts only after that database read.
     */
    private void fetchCommunityAllTypes(AsyncServiceWorkMerger merger) {
        checkCommunityTypesEtag(AppContext.getInstance().worker.getHandler(), (s) -> fetchCommunityAllTypesContinue(s, merger));
    }

    /**
     * Reads the cached community type list on the given handler and passes the etag to send to
     * callback.
     */
    private void checkCommunityTypesEtag(Handler handler, final AsyncResult<String> callback) {
        LabelsDatabase.getInstance().getCommunityTypeInfoList(handler, list -> {
            // Send the stored etag only when community types are already cached locally
            String etag = "0";
            if (list != null && list.size() > 0) {
                etag = LabelSharedPreference.getInstance().getCommunityTypeInfoEtag();
            }
            callback.onResult(etag);
        });
    }

    /**
     * Builds the community-types URL from the user id, language id, SDK level and the etag from
     * checkCommunityTypesEtag. Locale.US keeps the formatted numbers in ASCII digits whatever the
     * device locale. Firing and error counting work as in fetchCommunities.
     */
    private void fetchCommunityAllTypesContinue(String communityTypeInfoEtag, AsyncServiceWorkMerger merger) {
        String finalCommunityAllTypeUrl = Util.appendApiKey("https://api.newsfeed.example/pvrest-2/restapi/dimlabels/communitytypes" + String.format(Locale.US,
                "?userid=%s&language=%d&version=%d&devicetype=2&osversion=%d&etag=%s",
                AppContext.getCurrentUserId(), CountrySharedPreference.getInstance().getLanguageId(), 376,
                Build.VERSION.SDK_INT, communityTypeInfoEtag));
        try {
            PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
            if (api != null) {
                PvRetrofitClient.fire(api.getCommunityTypes(finalCommunityAllTypeUrl), new PvRetrofitCallback<CommunityTypeInfoEtag>() {
                    @Override
                    public void onFailure(Throwable t) {
                        merger.incrementOnError();
                    }

                    @Override
                    public void onSuccess(CommunityTypeInfoEtag communityTypeInfosEtag, int responseCode) {
                        processCommunityTypeInfoEtag(merger, communityTypeInfosEtag, finalCommunityAllTypeUrl);
                    }
                });
            } else {
                merger.incrementOnError();
            }
        } catch (Exception e) {
            merger.incrementOnError();
            NetworkExceptionLogger.INSTANCE.logException(finalCommunityAllTypeUrl, -3, e);
            Timber.e(e, "Exception fetching community types");
        }
    }

    /**
     * Unlike the other process methods, a non-empty reply is counted only inside the
     * removeCommunityTypes callback, after saveCommunityTypeInfoList is called, so the merger
     * waits for the delete to report back. A null reply, or one with null or empty items, counts
     * as success without touching storage. An exception counts as an error.
     */
    private void processCommunityTypeInfoEtag(AsyncServiceWorkMerger merger, CommunityTypeInfoEtag communityTypeInfosEtag, String finalCommunityAllTypeUrl) {
        if (communityTypeInfosEtag != null) {
            try {
                if (communityTypeInfosEtag.getItems() == null || communityTypeInfosEtag.getItems().size() <= 0) {
                    merger.increment();
                    return;
                }
                if (communityTypeInfosEtag.getEtag() != null) {
                    LabelSharedPreference.getInstance().setCommunityTypeInfoEtag(communityTypeInfosEtag.getEtag());
                }
                final List items = communityTypeInfosEtag.getItems();
                LabelCache.getInstance().setCommunityTypeInfoList(items);
                LabelsDatabase.getInstance().removeCommunityTypes(AppContext.getInstance().worker.getHandler(), integer -> {
                    LabelsDatabase.getInstance().saveCommunityTypeInfoList(items, null, null);
                    merger.increment();
                });
            } catch (Exception e) {
                NetworkExceptionLogger.INSTANCE.logException(finalCommunityAllTypeUrl, -2, e);
                ThrowableX.printStackTraceIfDebug(e);
                merger.incrementOnError();
            }
        } else {
            merger.increment();
        }
    }

    /**
     * Requests the community app locations with their saved etag; failure handling matches
     * fetchCommunities.
     */
    private void fetchCommunityApps(AsyncServiceWorkMerger merger) {
        String finalCommunityAppLocationUrl = Util.appendApiKey("https://api.newsfeed.example/pvrest-2/restapi/community/applocations?" +
                Util.getDefaultParamsOld() + "&etag=" + LabelSharedPreference.getInstance().getCommunityAppLocationsEtag());
        try {
            PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
            if (api != null) {
                PvRetrofitClient.fire(api.getCommunityLocationResponse(finalCommunityAppLocationUrl), new PvRetrofitCallback<CommunityLocationResponse>() {
                    @Override
                    public void onFailure(Throwable t) {
                        merger.incrementOnError();
                    }

                    @Override
                    public void onSuccess(CommunityLocationResponse locationResponse, int responseCode) {
                        processCommunityLocationResponse(merger, locationResponse, finalCommunityAppLocationUrl);
                    }
                });
            } else {
                merger.incrementOnError();
            }
        } catch (Exception e) {
            merger.incrementOnError();
            NetworkExceptionLogger.INSTANCE.logException(finalCommunityAppLocationUrl, -3, e);
            Timber.e(e, "Exception fetching all app community locations");
        }
    }

    /**
     * Updates the etag, then hands the whole list to removeAndSaveAllCommunityLocations, which
     * takes the replacement in a single call. Empty replies and processing exceptions still count
     * as success.
     */
    private void processCommunityLocationResponse(AsyncServiceWorkMerger merger, CommunityLocationResponse locationResponse, String finalCommunityAppLocationUrl) {
        try {
            if (locationResponse != null && locationResponse.getList() != null && !CollectionUtils.isEmpty(locationResponse.getList())) {
                if (locationResponse.getEtag() != null) {
                    LabelSharedPreference.getInstance().setCommunityAppLocationsEtag(locationResponse.getEtag());
                }
                LabelsDatabase.getInstance().removeAndSaveAllCommunityLocations(locationResponse.getList(), null);
            }
        } catch (Exception e) {
            NetworkExceptionLogger.INSTANCE.logException(finalCommunityAppLocationUrl, -2, e);
            ThrowableX.printStackTraceIfDebug(e);
        }
        merger.increment();
    }

    /**
     * Requests the terms and conditions with only the default parameters; no etag is sent.
     */
    private void fetchTermsAndConditions(AsyncServiceWorkMerger merger) {
        String finalTncUrl = Util.appendApiKey("https://api.newsfeed.example/pvrest-2/restapi/member/termsandconditions?" + Util.getDefaultParamsOld());
        try {
            PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
            if (api != null) {
                PvRetrofitClient.fire(api.getMembersTermsAndConditions(finalTncUrl), new PvRetrofitCallback<TandC>() {
                    @Override
                    public void onFailure(Throwable t) {
                        merger.incrementOnError();
                    }

                    @Override
                    public void onSuccess(TandC tandC, int responseCode) {
                        processTandC(merger, tandC, finalTncUrl);
                    }
                });
            } else {
                merger.incrementOnError();
            }
        } catch (Exception e) {
            merger.incrementOnError();
            NetworkExceptionLogger.INSTANCE.logException(finalTncUrl, -3, e);
            Timber.e(e, "Exception fetching functions");
        }
    }

    /**
     * Keeps the terms only in LabelCache, not in the database. A null reply or a cache exception
     * still counts as success.
     */
    private void processTandC(AsyncServiceWorkMerger merger, TandC tandC, String finalTncUrl) {
        if (tandC != null) {
            try {
                LabelCache.getInstance().setTermsandConditions(tandC);
            } catch (Exception e) {
                NetworkExceptionLogger.INSTANCE.logException(finalTncUrl, -2, e);
                ThrowableX.printStackTraceIfDebug(e);
            }
        }
        merger.increment();
    }

    /**
     * Requests the member's follow list with the language, user id, SDK level and saved etag. The
     * URL is built even when the member id is empty, but then no request is sent and the task is
     * counted as success, so the merger can still finish.
     */
    private void fetchFollowList(AsyncServiceWorkMerger merger) {
        String finalMemberIdUrl = Util.appendApiKey("https://api.newsfeed.example/pvrest-2/restapi/member/"
                + AppContext.getMemberId() + "/follow/list"
                + String.format(Locale.US, "?language=%d&userid=%s&version=%d&devicetype=2&osversion=%d&etag=%s",
                CountrySharedPreference.getInstance().getLanguageId(), AppContext.getCurrentUserId(),
                376, Build.VERSION.SDK_INT,
                LabelSharedPreference.getInstance().getFollowListEtag()));
        try {
            if (!TextUtils.isEmpty(AppContext.getMemberId())) {
                PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
                if (api != null) {
                    PvRetrofitClient.fire(api.getMembersFollowList(finalMemberIdUrl), new PvRetrofitCallback<FollowListResponse>() {
                        @Override
                        public void onFailure(Throwable t) {
                            merger.incrementOnError();
                        }

                        @Override
                        public void onSuccess(FollowListResponse followListResponse, int responseCode) {
                            processFollowListResponse(merger, followListResponse, finalMemberIdUrl);
                        }
                    });
                } else {
                    merger.incrementOnError();
                }
            } else {
                merger.increment();
            }
        } catch (Exception e) {
            merger.incrementOnError();
            NetworkExceptionLogger.INSTANCE.logException(finalMemberIdUrl, -3, e);
            Timber.e(e, "Exception fetching filtered labels");
        }
    }

    /**
     * For a non-empty reply, this saves the etag and puts the list in LabelCache for the app's
     * current language. It then replaces the stored following list through a delete on the daoio
     * handler whose callback saves the new list. Next it syncs personal preferences from
     * LabelHelper.getFollowedPreferences on the worker handler. Increment runs after the try
     * block, so exceptions still count as success.
     */
    private void processFollowListResponse(AsyncServiceWorkMerger merger, FollowListResponse followListResponse, String finalMemberIdUrl) {
        try {
            if (followListResponse != null && !CollectionUtils.isEmpty(followListResponse.getList())) {
                if (followListResponse.getEtag() != null) {
                    LabelSharedPreference.getInstance().setFollowListEtag(followListResponse.getEtag());
                }
                LabelCache.getInstance().setFollowingList(followListResponse.getList(), AppContext.getInstance().getLanguageId());
                LabelsDatabase.getInstance().removeFollowingData(AppContext.getInstance().daoio.getHandler(), integer -> LabelsDatabase.getInstance().saveFollowingList(followListResponse.getList(),
                        null,
                        null));
                List followedPreferences = LabelHelper.getFollowedPreferences();
                // Preferences are rewritten only when the helper returns a non-empty list; the
                // delete's callback stores that list.
                if (followedPreferences != null && followedPreferences.size() > 0) {
                    PreferencesDB.getInstance().delAllPersonalPreferences(AppContext.getInstance().worker.getHandler(),
                            integer -> PreferencesDB.getInstance().storePesronalPreferencesFromList(followedPreferences));
                    PreferencesDB.getInstance().
                            personalPreferencesSize(AppContext.getInstance().worker.getHandler(), integer -> {
                                if (integer == 0) {
                                    PreferencesDB.getInstance().storePersonal_PreferenceOrderFromList(followedPreferences);
                                }
                                if ((integer > 0) && integer != followedPreferences.size() && followedPreferences.size() > integer) {
                                    PreferencesDB.getInstance()
                                            .storeCreatedNewPreference_order(followedPreferences, null);
                                }
                            });
                }
            }
        } catch (Exception e) {
            NetworkExceptionLogger.INSTANCE.logException(finalMemberIdUrl, -2, e);
        }
        merger.increment();
    }

    /**
     * Requests the partner app wake-up configuration with only the default parameters; no etag is
     * involved.
     */
    private void fetchPartnerAppList(AsyncServiceWorkMerger merger) {
        String finalPartnerAppUrl = Util.appendApiKey("https://api.newsfeed.example/pvrest-2/restapi/v3/wakeup/info?" +
                Util.getDefaultParamsOld());
        try {
            PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
            if (api != null) {
                PvRetrofitClient.fire(api.getWakeUpPartnerApp(finalPartnerAppUrl), new PvRetrofitCallback<WakeupPartnerAppsResponse>() {
                    @Override
                    public void onFailure(Throwable t) {
                        merger.incrementOnError();
                    }

                    @Override
                    public void onSuccess(WakeupPartnerAppsResponse wakeupPartnerAppConfigResp, int responseCode) {
                        processWakeupPartnerAppResponse(merger, wakeupPartnerAppConfigResp, finalPartnerAppUrl);
                    }
                });
            } else {
                merger.incrementOnError();
            }
        } catch (Exception e) {
            merger.incrementOnError();
            NetworkExceptionLogger.INSTANCE.logException(finalPartnerAppUrl, -3, e);
            Timber.e(e, "Exception fetching filtered labels");
        }
    }

    /**
     * Serializes the whole reply back to JSON with Gson and stores it as a string in
     * CountrySharedPreference. A null reply or a storage exception still counts as success.
     */
    private void processWakeupPartnerAppResponse(AsyncServiceWorkMerger merger, WakeupPartnerAppsResponse wakeupPartnerAppConfigResp, String finalPartnerAppUrl) {
        if (wakeupPartnerAppConfigResp != null) {
            try {
                CountrySharedPreference.getInstance().storeWakeupAppConfigData(new Gson().toJson(wakeupPartnerAppConfigResp));
            } catch (Exception e) {
                NetworkExceptionLogger.INSTANCE.logException(finalPartnerAppUrl, -2, e);
                ThrowableX.printStackTraceIfDebug(e);
            }
        }
        merger.increment();
    }

    /**
     * Requests the explore tabs with the saved explore etag; failure handling matches the other
     * fetches.
     */
    private void fetchExploreTabs(AsyncServiceWorkMerger merger) {
        String finalExploreTabUrl = Util.appendApiKey("https://api.newsfeed.example/pvrest-2/restapi/explore/tabs?" +
                Util.getDefaultParamsOld() + "&etag=" + LabelSharedPreference.getInstance().getExploreEtag());
        try {
            PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
            if (api != null) {
                PvRetrofitClient.fire(api.getExploreList(finalExploreTabUrl), new PvRetrofitCallback<ExploreList>() {
                    @Override
                    public void onFailure(Throwable t) {
                        merger.incrementOnError();
                    }

                    @Override
                    public void onSuccess(ExploreList explore, int responseCode) {
                        processExploreList(merger, explore, finalExploreTabUrl);
                    }
                });
            } else {
                merger.incrementOnError();
            }
        } catch (Exception e) {
            merger.incrementOnError();
            NetworkExceptionLogger.INSTANCE.logException(finalExploreTabUrl, -3, e);
            Timber.e(e, "Exception fetching explore");
        }
    }

    /**
     * Replaces the stored explore data with the whole ExploreList object, not only its list,
     * through a delete on the daoio handler whose callback saves it. The count is given right
     * away, not after the save.
     */
    private void processExploreList(AsyncServiceWorkMerger merger, ExploreList explore, String finalExploreTabUrl) {
        try {
            if (explore != null && !CollectionUtils.isEmpty(explore.getList())) {
                if (explore.getEtag() != null) {
                    LabelSharedPreference.getInstance().setExploreEtag(explore.getEtag());
                }
                LabelsDatabase.getInstance().removeExplore(AppContext.getInstance().daoio.getHandler(), integer -> LabelsDatabase.getInstance().saveExplore(explore, null, null));
            }
        } catch (Exception e) {
            NetworkExceptionLogger.INSTANCE.logException(finalExploreTabUrl, -2, e);
            ThrowableX.printStackTraceIfDebug(e);
        }
        merger.increment();
    }

    /**
     * Starts the seven fetches back to back, and none waits for another, so replies can arrive and
     * be counted in any order. Adding or removing a call here means changing NB_TASKS to match.
     */
    public void fetchAll(AsyncServiceWorkMerger merger) {
        fetchFollowList(merger);
        fetchPartnerAppList(merger);
        fetchCommunities(merger);
        fetchCommunityAllTypes(merger);
        fetchTermsAndConditions(merger);
        fetchExploreTabs(merger);
        fetchCommunityApps(merger);
    }

}
