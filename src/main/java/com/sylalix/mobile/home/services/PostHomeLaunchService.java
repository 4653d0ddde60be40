/*
 * Runs a batch of background refreshes after the home screen is up. On the IntentService worker
 * thread, it fires network requests whose callbacks write results to shared preferences, a labels
 * database, an in-memory label cache and a personal-preferences database. After that it starts
 * daily-dose work, app-on-device collection and device broadcast receivers. Most requests send a
 * stored etag; when a non-empty result comes back, they save the new etag and replace the stored
 * data by deleting and then saving. Seven requests run only when the session's feed success count
 * is exactly 1, while snackbars, explore cards and the device steps run for every intent. Failures
 * are logged and not rethrown, so one failed step does not stop the others.
 */
package com.sylalix.mobile.home.services;

import android.app.IntentService;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.sylalix.mobile.ads.datacollection.DeviceDataUtil;
import com.sylalix.mobile.ads.datacollection.receiver.BatteryReceiver;
import com.sylalix.mobile.ads.datacollection.receiver.HeadsetInfoReceiver;
import com.sylalix.mobile.ads.engine.AdEngine;
import com.sylalix.mobile.analytics.NetworkExceptionLogger;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.model.CommunityLocationResponse;
import com.sylalix.mobile.community.model.CommunityResponse;
import com.sylalix.mobile.community.model.CommunityTypeInfo;
import com.sylalix.mobile.community.model.CommunityTypeInfoEtag;
import com.sylalix.mobile.community.model.FollowListResponse;
import com.sylalix.mobile.community.util.LabelCache;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.home.dailydose.presentation.view.DailyDoseProcessor;
import com.sylalix.mobile.network.retrofit.PvRetrofitApi;
import com.sylalix.mobile.network.retrofit.PvRetrofitCallback;
import com.sylalix.mobile.network.retrofit.PvRetrofitClient;
import com.sylalix.mobile.other.CardExploreList;
import com.sylalix.mobile.other.ExploreList;
import com.sylalix.mobile.other.SnackbarItem;
import com.sylalix.mobile.other.SnackbarList;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.preferences.LabelSharedPreference;
import com.sylalix.mobile.profile.user.TandC;
import com.sylalix.mobile.utils.NotificationUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.wakeuppartnerapp.WakeupPartnerAppsResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import timber.log.Timber;

/**
 * Fetches follow list, partner apps, communities, community types, terms and conditions,
 * explore tabs, app locations, snackbars and explore cards after the home screen is launched.
 */
public class PostHomeLaunchService extends IntentService {
    /**
     * Passed to the IntentService constructor, which uses it to name the worker thread that runs
     * onHandleIntent.
     */
    private static final String TAG = PostHomeLaunchService.class.getSimpleName();

    public PostHomeLaunchService() {
        super(TAG);
    }

    /**
     * Lets a caller choose the worker thread name. The no-argument constructor above uses the
     * class's simple name instead.
     */
    public PostHomeLaunchService(String name) {
        super(name);
    }

    /**
     * Both singletons are captured when the service instance is created. The community list,
     * community type and explore callbacks use these fields, while the follow list and app
     * location callbacks call LabelsDatabase.getInstance() again.
     */
    private PreferencesDB preferencesDB = PreferencesDB.getInstance();
    private LabelsDatabase labelsDatabase = LabelsDatabase.getInstance();

    /**
     * Created lazily in fetchDailyDoses and kept for the life of this service instance, so a
     * second intent handled by the same instance reuses it.
     */
    private DailyDoseProcessor dailyDoseProcessor;

    /**
     * Static, so it outlives each service instance. Once a headset receiver has been registered in
     * this process, later runs skip registering another one.
     */
    private static HeadsetInfoReceiver headsetInfoReceiver;

    /**
     * Does nothing unless daily doses are enabled. Otherwise it creates the processor if needed
     * and calls startAndSchedule(true) on each intent that reaches this point.
     */
    private void fetchDailyDoses() {
        if (Util.isDailyDoseEnabled()) {
            if (dailyDoseProcessor == null) {
                dailyDoseProcessor = new DailyDoseProcessor();
            }
            dailyDoseProcessor.startAndSchedule(true);
        }
    }

    /**
     * Both receivers are registered only when the ad engine has a config whose apps-on-device
     * section exists and enables data collection. Each of the three getConfig() calls is
     * null-checked before the next one is used.
     */
    private void registerDeviceReceivers() {
        if (AdEngine.INSTANCE.getConfig() != null
                && AdEngine.INSTANCE.getConfig().getAppsOnDeviceConfig() != null
                && AdEngine.INSTANCE.getConfig().getAppsOnDeviceConfig().isEnableDataCollection()) {

            // Registered on the application context, not the service, so the receiver stays
            // registered after this IntentService stops. The static field is assigned only after
            // registerReceiver returns, so a failed registration leaves it null and the next run
            // tries again.
            try {
                if (headsetInfoReceiver == null) {
                    HeadsetInfoReceiver receiver = new HeadsetInfoReceiver();
                    IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
                    getApplicationContext().registerReceiver(receiver, filter);
                    headsetInfoReceiver = receiver;
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }

            // Uses a shared BatteryReceiver instance with its own intent filter and marks it
            // registered only after registerReceiver succeeds. This block has its own try, so a
            // headset failure does not prevent battery registration.
            try {
                BatteryReceiver receiver = BatteryReceiver.INSTANCE;
                getApplicationContext().registerReceiver(receiver, receiver.getIntentFilter());
                receiver.setRegistered(true);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike the other requests, the community types request sends the stored etag only when the
     * local community type table already has rows. If the list is null or empty, it sends "0" in
     * place of the stored value.
     */
    private String checkCommunityTypesEtag() {
        List<CommunityTypeInfo> communityTypeInfoList = LabelsDatabase.getInstance().getCommunityTypeInfoList();
        if (communityTypeInfoList != null && communityTypeInfoList.size() > 0) {
            return LabelSharedPreference.getInstance().getCommunityTypeInfoEtag();
        } else {
            return "0";
        }
    }

    /**
     * Filters and orders snackbars in place and returns the same SnackbarList instance. When the
     * hidden set is non-empty, items with an empty id are dropped, and an item is kept if it is
     * repetitive or its id is not hidden. When the hidden set is empty, every item is kept,
     * including those without an id. For example, with hidden = {"b","c"} and items a(seq 3),
     * b(seq 1, not repetitive) and c(seq 2, repetitive), b is dropped and the result is c, a.
     */
    private SnackbarList sortAndRemoveHiddenSnackbars(SnackbarList list) {
        Set<String> hiddenSnackbars = CountrySharedPreference.getInstance().hiddenSnackbars();
        List<SnackbarItem> newList = new ArrayList<SnackbarItem>();
        // An empty or missing source list leaves newList empty, so the response's list is replaced
        // with an empty list, not left as it was.
        if (!CollectionUtils.isEmpty(list.getList())) {
            if (!CollectionUtils.isEmpty(hiddenSnackbars)) {
                for (SnackbarItem item : list.getList()) {
                    if (!TextUtils.isEmpty(item.getId())) {
                        if (item.getRepetitive() || !hiddenSnackbars.contains(item.getId())) {
                            newList.add(item);
                        }
                    }
                }
            } else {
                newList.addAll(list.getList());
            }
        }

        // Sorts ascending by order sequence number. Collections.sort is stable, so items with
        // equal numbers keep the server's order.
        Collections.sort(newList, (item1, item2) -> Integer.valueOf(item1.getOrderSeqNum()).compareTo(Integer.valueOf(item2.getOrderSeqNum())));
        list.updateList(newList);


        return list;
    }

    /**
     * Steps run in a fixed order: foreground, the gated first-feed requests, snackbars, explore
     * cards, daily doses, device apps, receivers, then stopForeground. Each request is only fired
     * here, and nothing waits for a callback before moving on, so callbacks may write their data
     * in any order relative to each other and to the later steps.
     */
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Catches anything thrown by the steps that lack their own try, such as URL building or
        // the foreground calls. It records the exception to Crashlytics and returns normally.
        try {
            // On API 26 and above, the service is put in the foreground with a notification before
            // any work begins. The matching stopForeground(true) call near the end removes that
            // notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForeground(21, NotificationUtils.getNotification(this));
            }

            // The seven requests up to the app locations call run only when the feed has succeeded
            // exactly once in this session. With any other count, execution skips straight to the
            // snackbar request.
            if (SessionCache.getInstance().getFeedSuccessCount() == 1) {

                // The URL is built before the member id is checked, so the catch below can log it
                // even when no request is sent. The etag is read from preferences at this moment,
                // not when the response arrives.
                final String finalMemberIdUrl = Util.appendApiKey("https://api.newsfeed.example/pvrest-2/restapi/member/" +
                        AppContext.getMemberId() + "/follow/list" +
                                String.format(
                                        Locale.US,
                                        "?language=%d&userid=%s&version=%d&devicetype=%d&osversion=%d&etag=%s",
                                        CountrySharedPreference.getInstance().getLanguageId(),
                                        AppContext.getCurrentUserId(),
                                        1509,
                                        2,
                                        Build.VERSION.SDK_INT,
                                        LabelSharedPreference.getInstance().getFollowListEtag()
                                        )
                );

                try {
                    // No follow list request is made when there is no member id. The URL built
                    // above is then simply unused.
                    if (!TextUtils.isEmpty(AppContext.getMemberId())) {
                        PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
                        if (api != null) {
                            // Every request uses the same error codes with NetworkExceptionLogger:
                            // -2 for an exception while handling a successful response inside the
                            // callback, and -3 for an exception while creating or firing the call.
                            // The URL is passed with each code so the failing endpoint can be told
                            // apart.
                            PvRetrofitClient.fire(api.getMembersFollowList(finalMemberIdUrl), new PvRetrofitCallback<FollowListResponse>() {
                                @Override
                                public void onSuccess(FollowListResponse response, int code) {
                                    try {
                                        // A null response or an empty list leaves the stored etag,
                                        // cache and database as they are. Only a non-empty list
                                        // triggers the updates below.
                                        if (response != null && !CollectionUtils.isEmpty(response.getList())) {
                                            if (response.getEtag() != null) {
                                                LabelSharedPreference.getInstance().setFollowListEtag(response.getEtag());
                                            }

                                            // The cache is updated before the database, and the
                                            // database is cleared before saving, so the saved rows
                                            // are exactly the ones in this response.
                                            LabelCache.getInstance().setFollowingList(response.getList(), AppContext.getInstance().getLanguageId());

                                            LabelsDatabase.getInstance().removeFollowingData();
                                            LabelsDatabase.getInstance().saveFollowingList(response.getList());
                                            // store followed labels as personal preferences
                                            List<CommunityLabelInfo> followedLables = LabelHelper.getFollowedPreferences();
                                            // Personal preferences are rebuilt only when the
                                            // followed labels are non-empty. The size is read back
                                            // after storing, and that count decides which order
                                            // table to write.
                                            if (followedLables != null && followedLables.size() > 0) {
                                                preferencesDB.delAllPersonalPreferences();
                                                preferencesDB.storePesronalPreferencesFromList(followedLables);
                                                int personalSize = preferencesDB.personalPreferencesSize();
                                                // For example, if 5 labels are followed and the
                                                // store call leaves 0 rows, the initial order is
                                                // saved from the list. If it leaves 3, the
                                                // new-preference order is saved because 5 > 3. If it
                                                // leaves 5, neither order call is made.
                                                if (personalSize == 0)
                                                    preferencesDB.storePersonal_PreferenceOrderFromList(followedLables);
                                                if (personalSize > 0) {
                                                    // The inequality check is implied by the
                                                    // greater-than check, so this branch runs exactly
                                                    // when more labels are followed than personal
                                                    // preferences were stored.
                                                    if (personalSize != followedLables.size() && followedLables.size() > personalSize)
                                                        preferencesDB.storeCreatedNewPreference_order(followedLables);
                                                }
                                            }
                                        }

                                    } catch (Exception e) {
                                        NetworkExceptionLogger.INSTANCE.logException(finalMemberIdUrl, -2, e);
                                    }
                                }

                                // A transport failure is ignored. The etag and cached data stay as
                                // they were, and no retry happens here.
                                @Override
                                public void onFailure(Throwable e) {}
                            });
                        }
                    }
                } catch (Exception ex) {
                    NetworkExceptionLogger.INSTANCE.logException(finalMemberIdUrl, -3, ex);
                    Timber.e(ex, "Exception fetching filtered labels");
                }


                // This request sends no etag. Any non-null response overwrites the stored wakeup
                // configuration with the response serialized to JSON by Gson.
                final String finalPartnerAppUrl = Util.appendApiKey("https://api.newsfeed.example/pvrest-2/restapi/v3/wakeup/info?" + Util.getDefaultParamsOld());
                try {
                    PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
                    if (api != null) {
                        PvRetrofitClient.fire(api.getWakeUpPartnerApp(finalPartnerAppUrl), new PvRetrofitCallback<WakeupPartnerAppsResponse>() {
                            @Override
                            public void onSuccess(WakeupPartnerAppsResponse response, int code) {
                                if (response != null) {
                                    try {
                                        CountrySharedPreference.getInstance().storeWakeupAppConfigData(new Gson().toJson(response));
                                    } catch (Exception e) {
                                        NetworkExceptionLogger.INSTANCE.logException(finalPartnerAppUrl, -2, e);
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                            }
                        });
                    }
                } catch (Exception ex) {
                    NetworkExceptionLogger.INSTANCE.logException(finalPartnerAppUrl, -3, ex);
                    Timber.e(ex, "Exception fetching filtered labels");
                }




                // The current user id goes into the path, and the stored community list etag is
                // appended to the default parameters.
                final String finalCommunityListUrl = Util.appendApiKey("https://api.newsfeed.example/pvrest-2/restapi/community/" + AppContext.getCurrentUserId() + "/list?" + Util.getDefaultParamsOld() + "&etag=" + LabelSharedPreference.getInstance().getCommunityListEtag());
                try {
                    Timber.d(finalCommunityListUrl);
                    PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
                    if (api != null) {
                        PvRetrofitClient.fire(api.getCommunityList(finalCommunityListUrl), new PvRetrofitCallback<CommunityResponse>() {
                            @Override
                            public void onSuccess(CommunityResponse response, int code) {
                                try {
                                    // The community groups are replaced only on a non-empty list.
                                    // The new etag is stored before the delete and save, so if
                                    // saving throws, the etag may already be updated while the
                                    // data is not.
                                    if (response != null && !CollectionUtils.isEmpty(response.getList())) {
                                        if (response.getEtag() != null) {
                                            LabelSharedPreference.getInstance().setCommunityListEtag(response.getEtag());
                                        }
                                        labelsDatabase.deleteCommunityGroups();
                                        labelsDatabase.saveCommunityGroupList(response.getList());
                                    }
                                } catch (Exception e) {
                                    NetworkExceptionLogger.INSTANCE.logException(finalCommunityListUrl, -2, e);
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                            }
                        });
                    }
                } catch (Exception ex) {
                    NetworkExceptionLogger.INSTANCE.logException(finalCommunityListUrl, -3, ex);
                    Timber.e(ex, "Exception fetching community categories");
                }



                // The etag comes from checkCommunityTypesEtag, so "0" is sent whenever the local
                // community type table is empty.
                final String finalCommunityAllTypeUrl = Util.appendApiKey("https://api.newsfeed.example/pvrest-2/restapi/dimlabels/communitytypes" + String.format(Locale.US,
                        "?userid=%s&language=%d&version=%d&devicetype=%d&osversion=%d&etag=%s",
                        AppContext.getCurrentUserId(),
                        CountrySharedPreference.getInstance().getLanguageId(),
                        1509,
                        2,
                        Build.VERSION.SDK_INT,
                        checkCommunityTypesEtag()
                ));

                try {
                    PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
                    if (api != null) {
                        PvRetrofitClient.fire(api.getCommunityTypes(finalCommunityAllTypeUrl), new PvRetrofitCallback<CommunityTypeInfoEtag>() {
                            @Override
                            public void onSuccess(CommunityTypeInfoEtag etag, int code) {
                                try {
                                    // The in-memory cache and the database are both updated from
                                    // the same item list. Null or empty items leave both
                                    // untouched.
                                    if (etag != null && etag.getItems() != null && etag.getItems().size() > 0) {
                                        // A response with items but no etag still replaces the
                                        // cache and the table, and keeps the previously stored
                                        // etag.
                                        if (etag.getEtag() != null)
                                            LabelSharedPreference.getInstance().setCommunityTypeInfoEtag(etag.getEtag());
                                        List<CommunityTypeInfo> communityTypes = etag.getItems();
                                        LabelCache.getInstance().setCommunityTypeInfoList(communityTypes);
                                        labelsDatabase.removeCommunityTypes();
                                        labelsDatabase.saveCommunityTypeInfoList(communityTypes);
                                    }
                                } catch (Exception e) {
                                    NetworkExceptionLogger.INSTANCE.logException(finalCommunityAllTypeUrl, -2, e);
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                            }
                        });
                    }
                } catch (Exception ex) {
                    NetworkExceptionLogger.INSTANCE.logException(finalCommunityAllTypeUrl, -3, ex);
                    Timber.e(ex, "Exception fetching community types");
                }



                // This request sends no etag. Any non-null response is held only in the in-memory
                // label cache and is not written to the database.
                final String finalTncUrl = Util.appendApiKey("https://api.newsfeed.example/pvrest-2/restapi/member/termsandconditions?" + Util.getDefaultParamsOld());
                try {
                    PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
                    if (api != null) {
                        PvRetrofitClient.fire(api.getMembersTermsAndConditions(finalTncUrl), new PvRetrofitCallback<TandC>() {
                            @Override
                            public void onSuccess(TandC response, int code) {
                                if (response != null) {
                                    try {
                                        LabelCache.getInstance().setTermsandConditions(response);
                                    } catch (Exception e) {
                                        NetworkExceptionLogger.INSTANCE.logException(finalTncUrl, -2, e);
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                            }
                        });
                    }
                } catch (Exception ex) {
                    NetworkExceptionLogger.INSTANCE.logException(finalTncUrl, -3, ex);
                    Timber.e(ex, "Exception fetching functions");
                }



                // The explore tabs follow the same etag pattern. The whole ExploreList object, not
                // just its items, is passed to saveExplore after the old rows are removed.
                final String finalExploreTabUrl = Util.appendApiKey("https://api.newsfeed.example/pvrest-2/restapi/explore/tabs?"
                        + Util.getDefaultParamsOld() + "&etag=" + LabelSharedPreference.getInstance().getExploreEtag());

                try {
                    PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
                    if (api != null) {
                        PvRetrofitClient.fire(api.getExploreList(finalExploreTabUrl), new PvRetrofitCallback<ExploreList>() {
                            @Override
                            public void onSuccess(ExploreList list, int code) {
                                try {
                                    if (list != null && !CollectionUtils.isEmpty(list.getList())) {
                                        if (list.getEtag() != null) {
                                            LabelSharedPreference.getInstance().setExploreEtag(list.getEtag());
                                        }
                                        labelsDatabase.removeExplore();
                                        labelsDatabase.saveExplore(list);
                                    }
                                } catch (Exception e) {
                                    NetworkExceptionLogger.INSTANCE.logException(finalExploreTabUrl, -2, e);
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                            }
                        });
                    }
                } catch (Exception ex) {
                    NetworkExceptionLogger.INSTANCE.logException(finalExploreTabUrl, -3, ex);
                    Timber.e(ex, "Exception fetching explore");
                }



                final String finalCommunityAppLocationUrl = Util.appendApiKey("https://api.newsfeed.example/pvrest-2/restapi/community/applocations?"
                        + Util.getDefaultParamsOld() + "&etag=" + LabelSharedPreference.getInstance().getCommunityAppLocationsEtag());

                try {
                    PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
                    if (api != null) {
                        PvRetrofitClient.fire(api.getCommunityLocationResponse(finalCommunityAppLocationUrl), new PvRetrofitCallback<CommunityLocationResponse>() {
                            @Override
                            public void onSuccess(CommunityLocationResponse response, int code) {
                                try {
                                    // The explicit null check is also covered by
                                    // CollectionUtils.isEmpty, so only a non-empty location list
                                    // replaces the stored locations and etag.
                                    if (response != null && response.getList() != null && !CollectionUtils.isEmpty(response.getList())) {
                                        if (response.getEtag() != null) {
                                            LabelSharedPreference.getInstance().setCommunityAppLocationsEtag(response.getEtag());
                                        }

                                        LabelsDatabase.getInstance().removeAllCommuntiyLocations();
                                        LabelsDatabase.getInstance().saveAllCommuntiyLocations(response.getList());
                                    }
                                } catch (Exception e) {
                                    NetworkExceptionLogger.INSTANCE.logException(finalCommunityAppLocationUrl, -2, e);
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                            }
                        });
                    }
                } catch (Exception ex) {
                    NetworkExceptionLogger.INSTANCE.logException(finalCommunityAppLocationUrl, -3, ex);
                    Timber.e(ex, "Exception fetching all app community locations");
                }
            }



            // This and the explore card request run on every intent, whatever the feed success
            // count.
            final String finalSnackBarListUrl = Util.appendApiKey("https://api.newsfeed.example/pvrest-2/restapi/explore/snackbarlist?"
                    + Util.getDefaultParamsOld() + "&etag=" + LabelSharedPreference.getInstance().getSnackBarListEtag());
            try {
                PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
                if (api != null) {
                    PvRetrofitClient.fire(api.getSnackBarList(finalSnackBarListUrl), new PvRetrofitCallback<SnackbarList>() {
                        @Override
                        public void onSuccess(SnackbarList response, int code) {
                            // Unlike the label requests, a non-null response is stored even when
                            // its list is empty. In that case sorting produces an empty list that
                            // replaces the stored snackbars.
                            if (response != null) {
                                try {
                                    if (response.getEtag() != null) {
                                        LabelSharedPreference.getInstance().setSnackBarListEtag(response.getEtag());
                                    }
                                    // The etag is saved before filtering, so an exception while
                                    // filtering or storing still leaves the new etag in place.
                                    SnackbarList sortedList = sortAndRemoveHiddenSnackbars(response);
//                                    save start position of snackbar list
                                    CountrySharedPreference.getInstance().snackbarListStartPosition(response.getStartPosition());
                                    // sortedList is the same object as the response, so the start
                                    // position saved just above and the stored list come from one
                                    // instance.
                                    CountrySharedPreference.getInstance().storeSnackbarList(sortedList);
                                } catch (Exception e) {
                                    NetworkExceptionLogger.INSTANCE.logException(finalSnackBarListUrl, -2, e);
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {}
                    });
                }
            } catch (Exception ex) {
                NetworkExceptionLogger.INSTANCE.logException(finalSnackBarListUrl, -3, ex);
                Timber.e(ex, "Exception fetching filtered labels");
            }



//            store card explore list
            final String finalExploreCardUrl = Util.appendApiKey("https://api.newsfeed.example/pvrest-2/restapi/explore/cardexplorelist?"
                    + Util.getDefaultParamsOld() + "&etag=" + LabelSharedPreference.getInstance().getCardExploreListEtag());
            try {
                PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
                if (api != null) {
                    // Any non-null response is stored as a whole, with no filtering or sorting and
                    // no check for an empty list.
                    PvRetrofitClient.fire(api.getCardExploreList(finalExploreCardUrl), new PvRetrofitCallback<CardExploreList>() {
                        @Override
                        public void onSuccess(CardExploreList response, int code) {
                            if (response != null) {
                                try {
                                    if (response.getEtag() != null) {
                                        LabelSharedPreference.getInstance().setCardExploreListEtag(response.getEtag());
                                    }
                                    CountrySharedPreference.getInstance().storeCardExploreList(response);
                                } catch (Exception e) {
                                    NetworkExceptionLogger.INSTANCE.logException(finalExploreCardUrl, -2, e);
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {}
                    });
                }
            } catch (Exception ex) {
                NetworkExceptionLogger.INSTANCE.logException(finalExploreCardUrl, -3, ex);
                Timber.e(ex, "Exception fetching filtered labels");
            }



            // These steps run after all requests have been fired, not after their callbacks
            // complete. Daily doses and device apps are each gated by their own condition.
            fetchDailyDoses();

            if (DeviceDataUtil.canPostDeviceData()) {
                DeviceDataUtil.fetchAppsOnTheDevice();
            }

            // Receivers are registered on the application context, so they stay active after this
            // service finishes handling the intent.
            registerDeviceReceivers();

            // Has its own try so a failure here is recorded to Crashlytics without reaching the
            // outer catch. On devices below API 26 the service was never put in the foreground,
            // and this call still runs.
            try {
                stopForeground(true);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            ex.printStackTrace();
        }
    }
}
