/*
 * Runs four independent startup requests (static network config, remote config, offline video
 * config and the trending-tags handshake) and stores each result in preferences, a config helper
 * or the nav database. fetchAll starts them one after another without waiting for responses, and
 * each one reports to the shared merger. It calls increment when a response arrives, even one with
 * nothing to store. It calls incrementOnError when the request fails, no API client exists or
 * starting the request throws. Callers size their merger with NB_TASKS so it finishes after the
 * fourth report.
 */
package com.sylalix.mobile.alarms;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.sylalix.mobile.ads.engine.domain.usecase.ResponseMerger;
import com.sylalix.mobile.analytics.NetworkExceptionLogger;
import com.sylalix.mobile.appbase.AsyncServiceWorkMerger;
import com.sylalix.mobile.appbase.ThrowableX;
import com.sylalix.mobile.appdb.NavDBProvider;
import com.sylalix.mobile.home.trendingTags.model.TrendingTagHandshakeResponse;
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
import com.sylalix.mobile.utils.Util;

import java.util.HashMap;

import timber.log.Timber;

public class AppOpenServiceApis {

    /**
     * Public so AppOpenServiceDelegate can size its mergers; it must match the four fetches in
     * fetchAll.
     */
    public static final int NB_TASKS = 4;

    private void fetchOfflineVideoConfig(AsyncServiceWorkMerger merger) {
        String url = Util.appendApiKey("https://api.newsportal.example/gateway/v1/offlinevideos/handshake?" + Util.getDefaultParamsOld());
        try {
            PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
            if (api != null) {
                PvRetrofitClient.fire(api.fetchOfflineVideosHandshake(url), new PvRetrofitCallback<OfflineVideosPrefetchConfig>() {
                    @Override
                    protected void onFailure(@NonNull Throwable error) {
                        merger.incrementOnError();
                    }

                    @Override
                    protected void onSuccess(OfflineVideosPrefetchConfig item, int statusCode) {
                        if (item != null) {
                            // The response is kept as a JSON string; a null body stores nothing
                            // but still counts as a completed task.
                            new OfflineVideoPreference().putOfflineVideosConfig(new Gson().toJson(item));
                        }
                        merger.increment();
                    }
                });
            } else {
                merger.incrementOnError();
            }
        } catch (Exception e) {
            merger.incrementOnError();
            NetworkExceptionLogger.INSTANCE.logException(url, -3, e);
        }
    }

    private void fetchRemoteConfig(AsyncServiceWorkMerger merger) {
        // The etag saved by the last non-empty update below goes into the query string of the next
        // request.
        String url = "https://api.newsportal.example/pvrest-2/restapi/configs?etag=" + LabelSharedPreference.getInstance().getRemoteConfigsEtag() + "&" + Util.getDefaultParamsOld();
        try {
            PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
            if (api != null) {
                PvRetrofitClient.fire(api.fetchRemoteConfig(url), new PvRetrofitCallback<RemoteConfigResponse>() {
                    @Override
                    protected void onFailure(@NonNull Throwable error) {
                        merger.incrementOnError();
                    }

                    @Override
                    protected void onSuccess(RemoteConfigResponse item, int statusCode) {
                        // Only a non-empty config array replaces anything; a null or empty one
                        // leaves the helper, the database and the stored etag unchanged and still
                        // counts as success.
                        if (item != null && item.getConfigs() != null && item.getConfigs().length > 0) {
                            HashMap<String, String> configs = new HashMap<>();
                            for (RemoteConfig config : item.getConfigs()) {
                                // A config with no value pair is stored under its key with a null
                                // value.
                                String remoteConfigValue = null;
                                if (config.getValue() != null) {
                                    RemoteConfigValuePair valuePair = config.getValue();
                                    // Fall back to the default value when no value is set
                                    remoteConfigValue = !TextUtils.isEmpty(valuePair.getValue()) ? valuePair.getValue() : valuePair.getDefaultValue();
                                }
                                // Example: an empty value with default "on" stores "on", and a
                                // value "off" stores "off"; a key repeated in the array keeps its
                                // last value, since HashMap.put overwrites.
                                configs.put(config.getKey(), remoteConfigValue);
                            }
                            RemoteConfigHelper.getInstance().setConfigMap(configs);
                            NavDBProvider navDBProvider = new NavDBProvider();
                            // Stored configs are deleted before the response is written, so the
                            // table holds only this response's configs rather than a merge with
                            // older rows.
                            navDBProvider.deleteRemoteConfigs();
                            navDBProvider.storeRemoteConfigsInDB(item);
                            // The etag is saved last, after the helper and the database hold the
                            // new configs.
                            LabelSharedPreference.getInstance().setRemoteConfigsEtag(item.getEtag());
                        }
                        merger.increment();
                    }
                });
            } else {
                merger.incrementOnError();
            }
        } catch (Exception e) {
            merger.incrementOnError();
            NetworkExceptionLogger.INSTANCE.logException(url, -3, e);
        }
    }

    private void fetchStaticConfig(AsyncServiceWorkMerger merger) {
        final String finalStaticConfigUrl = Util.appendApiKey("https://api.newsportal.example/pvrest-2/restapi/utils/networkconfigs?" + Util.getDefaultParamsOld());
        try {
            PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
            if (api != null) {
                PvRetrofitClient.fire(api.fetchStaticConfig(finalStaticConfigUrl), new PvRetrofitCallback<StaticConfig>() {
                    @Override
                    protected void onSuccess(StaticConfig item, int statusCode) {
                        if (item != null) {
                            try {
                                CountrySharedPreference.getInstance().storeStaticConfigData(new Gson().toJson(item));
                            } catch (Exception ex) {
                                // A failure while storing is logged with code -2 but does not turn
                                // the task into an error; the increment below still runs.
                                NetworkExceptionLogger.INSTANCE.logException(finalStaticConfigUrl, -2, ex);
                            }
                        }
                        merger.increment();
                    }

                    @Override
                    protected void onFailure(@NonNull Throwable error) {
                        merger.incrementOnError();
                    }
                });
            } else {
                merger.incrementOnError();
            }
        } catch (Exception e) {
            merger.incrementOnError();
            NetworkExceptionLogger.INSTANCE.logException(finalStaticConfigUrl, -3, e);
        }
    }

    private String getTrendingTagsHandshake() {
        // Only the base URL is built here; initiateTrendingTagsHandshake adds the query string.
        return Util.buildUrl("https://api.newsportal.example/gateway/v1/trendingtopiclist/handshake");
    }

    /**
     * Takes a ResponseMerger, which fetchAll satisfies with its AsyncServiceWorkMerger.
     */
    private void initiateTrendingTagsHandshake(ResponseMerger merger) {
        String url = getTrendingTagsHandshake() + "?" + Util.getDefaultParamsOld();
        try {
            PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
            if (api != null) {
                PvRetrofitClient.fire(api.fetchTrendingTagsHandshake(url), new PvRetrofitCallback<TrendingTagHandshakeResponse>() {
                    @Override
                    protected void onSuccess(@Nullable TrendingTagHandshakeResponse item, int statusCode) {
                        if (item != null) {
                            try {
                                CountrySharedPreference.getInstance().storeTrendingTagResponse(item);
                            } catch (Exception ex) {
                                NetworkExceptionLogger.INSTANCE.logException(url, -2, ex);
                                // Storing errors are logged with code -2, and the task is still
                                // counted as a success below.
                                ThrowableX.printStackTraceIfDebug(ex);
                            }
                        }
                        merger.increment();
                    }

                    @Override
                    protected void onFailure(@NonNull Throwable throwable) {
                        merger.incrementOnError();
                    }
                });
            } else {
                merger.incrementOnError();
            }
        } catch (Exception e) {
            merger.incrementOnError();
            NetworkExceptionLogger.INSTANCE.logException(url, -3, e);
            // Code -3 marks an exception thrown while building or firing the request, which is
            // reported as a failed task.
            Timber.e(e, "Exception fetching filtered labels");
        }
    }

    public void fetchAll(AsyncServiceWorkMerger apiMerger) {
        // These calls only start the requests; responses can arrive in any order, and the merger
        // counts them regardless of order.
        fetchStaticConfig(apiMerger);
        fetchRemoteConfig(apiMerger);
        fetchOfflineVideoConfig(apiMerger);
        initiateTrendingTagsHandshake(apiMerger);
    }
}
