/*
 * Handles one push delivery, either a notification message or a new registration token, together
 * with any earlier deliveries still recorded as pending in
 * PushNotificationReliableProcessingState. doWorkContinue creates a three-slot merger, and
 * tryDoWork starts three tasks (pending messages, pending token, current extras), each of which
 * increments it once; the merger's callback then broadcasts ACTION and calls the caller's
 * callback. A message is parsed with Gson into PushNotification and checked for type, uid and
 * channel. It is then shown either as a popup through a started service or through an activity
 * intent that may be persisted first and is then published. A token is stored locally and sent to
 * the device-registration endpoint, and analytics and AppsFlyer are updated once that request
 * returns. Branches that skip or fail still call their callback, so the task is counted.
 */
package com.sylalix.mobile.pushnotifications;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.analytics.CrashlyticsLogger;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appbase.AsyncServiceWorkCallback;
import com.sylalix.mobile.appbase.AsyncServiceWorkMerger;
import com.sylalix.mobile.appbase.PVServiceDelegate;
import com.sylalix.mobile.appbase.ServiceManager;
import com.sylalix.mobile.appbase.ThrowableX;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.constants.NotificationConstatnts;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.member.DeviceProfile;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.preferences.FCMRegistrationSharedPreferences;
import com.sylalix.mobile.utils.NotificationUtils;
import com.sylalix.mobile.utils.PopupNotificationService;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.wakeuppartnerapp.WakeupPartnerAppHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushNotificationServiceDelegate extends PVServiceDelegate {

    /**
     * Used as the log tag and as the prefix of the name passed to ServiceManager.span for the
     * popup intent.
     */
    public static final String TAG = "MyFcmListenerService";

    /**
     * Keys read from the extras map given to doWorkContinue; EXTRA_TIME is also read, with
     * EXTRA_REQUEST_ID and EXTRA_PAYLOAD, from the JSON entries stored for pending messages and
     * tokens.
     */
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_TIME = "time";
    public static final String EXTRA_REQUEST_ID = "requestId";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_PAYLOAD = "payload";
    /**
     * Fallback timestamp key: tryProcessCurrentData reads it only when EXTRA_TIME is absent, and
     * hasExpectedData accepts either one.
     */
    public static final String EXTRA_SPANNED_AT = "spannedAt";

    /**
     * Broadcast from the merger's callback when the tasks of a run have reported, and also when
     * tryDoWork throws, so listeners learn that the run ended either way.
     */
    public static final String ACTION = "com.sylalix.mobile.pushWorkDone";

    /**
     * One slot each for pending messages, the pending token and the current extras, matching the
     * three increments started by tryDoWork.
     */
    private static final int NB_TASKS = 3;

    /**
     * Created anew by every doWorkContinue call. The completion lambdas in tryDoWork and
     * tryProcessCurrentData read this field when they run rather than capturing a merger, so they
     * increment whichever merger was set most recently.
     */
    private AsyncServiceWorkMerger merger;

    /**
     * Handles one payload. A message wins over a token when both are given. Only after the
     * matching handler reports back is the time recorded in pushState, as the last processed
     * message time or token time. With neither payload nothing is recorded and the callback runs
     * at once. Example: message "{...}" with time 42 goes to onMessageReceived, then
     * putLastProcessedPushMessageTime(42), then onDone.
     */
    private void doWork(@NonNull Context ctx,
                        @NonNull PushNotificationReliableProcessingState pushState,
                        String message,
                        String token,
                        long time,
                        AsyncServiceWorkCallback onDone) {
        CrashlyticsLogger.log("PushNotificationServiceDelegate.doWork");
        if (message != null) {
            onMessageReceived(ctx, message, () -> {
                // Runs only once the message handler has reported back, so an exception before
                // that point leaves the stored last-processed time unchanged.
                pushState.putLastProcessedPushMessageTime(time);
                onDone.doneWork();
            });
        } else if (token != null) {
            onNewToken(token, () -> {
                pushState.putLastProcessedPushTokenTime(time);
                onDone.doneWork();
            });
        } else {
            CrashlyticsLogger.log("PushNotificationServiceDelegate.doWork.skipped");
            onDone.doneWork();
        }
    }

    /**
     * Returns AppContext.getInstance() rather than the ctx passed to doWorkContinue; used for
     * system services, preferences and the helper classes.
     */
    private Context getApplicationContext() {
        return AppContext.getInstance();
    }

    /**
     * Builds a fresh state wrapper over the ContentResolver on each call; tryDoWork creates one
     * per run and passes it down, so all three tasks share it.
     */
    @NonNull
    private PushNotificationReliableProcessingState getPushState(@NonNull Context ctx) {
        return new PushNotificationReliableProcessingState(ctx.getContentResolver());
    }

    /**
     * True only when the extras carry a payload (token, message or messageIndex) and a timestamp
     * (time or spannedAt). Example: {message, spannedAt} passes, while {token} alone fails and
     * makes tryDoWork throw.
     */
    private boolean hasExpectedData(Map<String, Object> extras) {
        return (extras.get(EXTRA_TOKEN) != null
                || extras.get(EXTRA_MESSAGE) != null
                || extras.get("messageIndex") != null
        ) && (extras.get(EXTRA_TIME) != null
                || extras.get(EXTRA_SPANNED_AT) != null
        );
    }

    /**
     * Reports a failed registration update; called from executeRequest's error handler with the
     * values read back from the request body.
     */
    private void logTokenFailedEvent(String deviceId, String uid, String registrationId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", deviceId);
        bundle.putString("uid", uid);
        bundle.putString("token", registrationId);
        AnalyticsHelper.getInstance().logEvent("trk_new_token_failed", bundle);
    }

    /**
     * Logged once the token has been handled, in both the empty and the non-empty case; carries
     * only the token.
     */
    private void logTokenReceivedEvent(String registrationId) {
        Bundle bundle = new Bundle();
        bundle.putString("token", registrationId);
        AnalyticsHelper.getInstance().logEvent("trk_new_token_received", bundle);
    }

    /**
     * Logged by updateDeviceId right after the request is fired, before any response arrives.
     */
    private void logTokenUpdatedEvent(String deviceId, String uid, String registrationId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", deviceId);
        bundle.putString("uid", uid);
        bundle.putString("token", registrationId);
        AnalyticsHelper.getInstance().logEvent("trk_new_token_updated", bundle);
    }

    /**
     * Parses a non-empty message into PushNotification and hands both the object and the raw JSON
     * to pushNotification. The partner app is woken in both branches, after the notification work
     * completes or at once for an empty message, and the callback runs after that.
     */
    private void onMessageReceived(Context ctx, String message, AsyncServiceWorkCallback onDone) {
        CrashlyticsLogger.log("PushNotificationServiceDelegate.onMessageReceived");
        if (!TextUtils.isEmpty(message)) {
            // Malformed JSON makes Gson throw here; this method does not catch it, so it reaches
            // the caller. tryProcessOldMessageIfAny catches it, while for current data it reaches
            // doWorkContinue.
            pushNotification(new Gson().fromJson(message, PushNotification.class),
                    message,
                    () -> {
                        CrashlyticsLogger.log("PushNotificationServiceDelegate.onMessageReceived.pushCallback");
                        WakeupPartnerAppHelper.getInstance().wakeupPartnerApp(ctx,
                                "Notification");
                        onDone.doneWork();
                    });
        } else {
            CrashlyticsLogger.log("PushNotificationServiceDelegate.onMessageReceived.skipped");
            WakeupPartnerAppHelper.getInstance().wakeupPartnerApp(ctx,
                    "Notification");
            onDone.doneWork();
        }
    }

    /**
     * For a non-empty token, saves it in FCMRegistrationSharedPreferences and sends it to the
     * server. Only when that request returns, on success or failure alike, does it save the token
     * in UserSharedPref, log it and pass it to AppsFlyer as the uninstall-tracking token. An empty
     * or null token skips storage and the server call but is still logged and passed to AppsFlyer.
     * Any exception thrown synchronously completes the task.
     */
    private void onNewToken(String token, AsyncServiceWorkCallback onDone) {
        try {
            if (!TextUtils.isEmpty(token)) {
                CrashlyticsLogger.log("PushNotificationServiceDelegate.onNewToken.valid");
                storeRegistrationId(token);
                updateDeviceRegistrationId(
                        token,
                        () -> {
                            UserSharedPref.getInstance().putRegistrationId(token);
                            logTokenReceivedEvent(token);
                            AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), token);
                            onDone.doneWork();
                        });
            } else {
                CrashlyticsLogger.log("PushNotificationServiceDelegate.onNewToken.skipped");
                logTokenReceivedEvent(token);
                AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), token);
                onDone.doneWork();
            }
        } catch (Exception e) {
            CrashlyticsLogger.log("PushNotificationServiceDelegate.onNewToken.exception " + e);
            ThrowableX.printStackTraceIfDebug(e);
            onDone.doneWork();
        }
    }

    /**
     * Replays messages left pending by earlier runs. A local merger sized to the array length
     * collects one increment per entry before reaching onDone, so the outer task counts as one
     * however many entries there are. An entry is replayed through doWork only when it has
     * requestId, time and payload and its requestId differs from the current request's. The
     * current request is handled separately by tryProcessCurrentData. Example: 3 entries, one
     * matching requestId, give 2 replays and 3 increments.
     */
    private void processOldMessageIfAny(@NonNull Context context,
                                        PushNotificationReliableProcessingState pushState,
                                        JsonArray oldPushMessage,
                                        String requestId,
                                        AsyncServiceWorkCallback onDone) {
        CrashlyticsLogger.log("PushNotificationServiceDelegate.processOldMessageIfAny");
        if (oldPushMessage != null && oldPushMessage.size() > 0) {
            CrashlyticsLogger.log("PushNotificationServiceDelegate.processOldMessageIfAny.loop");
            AsyncServiceWorkMerger localMerger = new AsyncServiceWorkMerger(oldPushMessage.size(), onDone);
            for (int i = 0; i < oldPushMessage.size(); i++) {
                JsonElement elem = oldPushMessage.get(i);
                if (elem == null) {
                    CrashlyticsLogger.log("PushNotificationServiceDelegate.processOldMessageIfAny.miss");
                    localMerger.increment();
                } else {

                    // getAsJsonObject throws if the entry is not a JSON object; the exception
                    // leaves this loop and is handled by tryProcessOldMessageIfAny.
                    JsonObject jsonObject = elem.getAsJsonObject();
                    JsonElement jsRequestId = jsonObject.get(EXTRA_REQUEST_ID);
                    JsonElement jsTime = jsonObject.get(EXTRA_TIME);
                    JsonElement jsPayload = jsonObject.get(EXTRA_PAYLOAD);
                    if (jsRequestId != null && jsTime != null && jsPayload != null) {

                        if (!jsRequestId.getAsString().equals(requestId)) {
                            CrashlyticsLogger.log("PushNotificationServiceDelegate.processOldMessageIfAny.found");
                            long time = jsTime.getAsLong();
                            // The stored payload is the message JSON string; passing a null token
                            // sends doWork down the message branch, and the time recorded is the
                            // stored one, not the current request's.
                            doWork(context, pushState, jsPayload.getAsString(), null, time, localMerger::increment);
                        } else {
                            CrashlyticsLogger.log("PushNotificationServiceDelegate.processOldMessageIfAny.miss");
                            localMerger.increment();
                        }
                    } else {
                        CrashlyticsLogger.log("PushNotificationServiceDelegate.processOldMessageIfAny.miss");
                        localMerger.increment();
                    }
                }
            }
        } else {
            CrashlyticsLogger.log("PushNotificationServiceDelegate.processOldMessageIfAny.skipped");
            // A null or empty array has nothing to replay, so the task reports at once.
            onDone.doneWork();
        }
    }

    /**
     * Replays a token left pending by an earlier run under the same rule as messages: it needs a
     * requestId that differs from the current one, plus a payload and a time. A missing requestId
     * counts as a miss, so such an entry is not replayed. A found token goes through doWork's
     * token branch, which records its stored time once the token is handled.
     */
    private void processOldTokenIfAny(@NonNull Context context,
                                      @NonNull PushNotificationReliableProcessingState pushState,
                                      JsonObject oldPushToken,
                                      String requestId,
                                      AsyncServiceWorkCallback onDone) {
        CrashlyticsLogger.log("PushNotificationServiceDelegate.processOldTokenIfAny");
        if (oldPushToken != null) {
            JsonElement jsRequestId = oldPushToken.get(EXTRA_REQUEST_ID);
            JsonElement jsTime = oldPushToken.get(EXTRA_TIME);
            JsonElement jsPayload = oldPushToken.get(EXTRA_PAYLOAD);

            if (jsRequestId != null && !jsRequestId.getAsString().equals(requestId)) {
                if (jsPayload != null && jsTime != null) {
                    CrashlyticsLogger.log("PushNotificationServiceDelegate.processOldTokenIfAny.found");
                    long time = jsTime.getAsLong();
                    doWork(context, pushState, null, jsPayload.getAsString(), time, onDone);
                } else {
                    CrashlyticsLogger.log("PushNotificationServiceDelegate.processOldTokenIfAny.miss");
                    onDone.doneWork();
                }
            } else {
                CrashlyticsLogger.log("PushNotificationServiceDelegate.processOldTokenIfAny.miss");
                onDone.doneWork();
            }
        } else {
            CrashlyticsLogger.log("PushNotificationServiceDelegate.processOldTokenIfAny.skipped");
            onDone.doneWork();
        }
    }

    /**
     * Filters a parsed notification before display. The raw JSON must be non-empty and parse to an
     * object, the type must be non-null and accepted by Utils.isTypeExists, and the uid must be
     * non-empty; otherwise the task completes without showing anything. A notification that passes
     * is logged as received with source fcm and forwarded to sendNotification with the uid parsed
     * as a long.
     */
    private void pushNotification(PushNotification pushNotification, String data, AsyncServiceWorkCallback onDone) {
        CrashlyticsLogger.log("PushNotificationServiceDelegate.pushNotification");
        if (!TextUtils.isEmpty(data) && pushNotification != null) {
            // On Android 8.0 (API 26) and above this runs for every parsed notification, before
            // the type and uid checks.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // Delete notification channels
                NotificationUtils.deleteNotificationChannels(getApplicationContext());
            }
            if (pushNotification.getType() != null && Utils.isTypeExists(pushNotification.getType())) {
                String uid = pushNotification.getUid();
                if (!TextUtils.isEmpty(uid)) {
                    Bundle bundle = AnalyticsUtil.getNotificationBundle(pushNotification, getApplicationContext());
                    bundle.putString("notification_source", "fcm");
                    AnalyticsHelper.getInstance().logEvent("trk_notification_received", bundle);
                    try {
                        // Long.parseLong throws NumberFormatException for a non-numeric uid such
                        // as "abc"; the catch below logs it and completes the task. nburninfo and
                        // type are passed as null.
                        sendNotification(data, Long.parseLong(uid), null, null, onDone);
                    } catch (Exception e) {
                        CrashlyticsLogger.log("PushNotificationServiceDelegate.sendNotification.exception " + e);
                        ThrowableX.printStackTraceIfDebug(e);
                        onDone.doneWork();
                    }
                } else {
                    CrashlyticsLogger.log("PushNotificationServiceDelegate.pushNotification.skipped");
                    onDone.doneWork();
                }
            } else {
                CrashlyticsLogger.log("PushNotificationServiceDelegate.pushNotification.skipped");
                onDone.doneWork();
            }
        } else {
            CrashlyticsLogger.log("PushNotificationServiceDelegate.pushNotification.ignore");
            onDone.doneWork();
        }
    }

    /**
     * Parses the raw JSON again and copies its fields into a NotificationObj, which also keeps the
     * raw string. It then resolves the channel id, stops on ids Utils.isValidChannel refuses, and
     * asks PushNotificationPersister.canProcessNotifications whether this channel may be
     * processed. Only a true answer reaches the six-argument overload that builds and publishes
     * the notification.
     */
    private void sendNotification(final String notificationObj, final long id, Map<String, String> nburninfo, String type, AsyncServiceWorkCallback onDone) {
        PushNotification pushNotification = new Gson().fromJson(notificationObj, PushNotification.class);
        if (pushNotification == null) {
            CrashlyticsLogger.log("PushNotificationServiceDelegate.sendNotification.ignored");
            onDone.doneWork();
            return;
        }
        NotificationObj notif = new NotificationObj();
        notif.setObj(notificationObj);
        notif.setId(id);
        notif.setTitle(pushNotification.getContentTitle());
        notif.setType(pushNotification.getType());
        notif.setText(pushNotification.getContentText());
        notif.setImage(pushNotification.getImageUri());
        notif.setGroupId(pushNotification.getGroupId());
        notif.setUid(pushNotification.getUid());
        notif.setCreatedTs(pushNotification.getCreatedTs());
        notif.setNewsTypeId(pushNotification.getNewsTypeId());
        notif.setCustomSoundUri(pushNotification.getCustomSoundUri());

        // Rich title and description are copied only when non-empty, so empty values never
        // overwrite them on notif.
        if (pushNotification.getRichnotification() != null) {
            if (!TextUtils.isEmpty(pushNotification.getRichnotification().getDescription())) {
                notif.setRichNotificationDescription(pushNotification.getRichnotification().getDescription());
            }

            if (!TextUtils.isEmpty(pushNotification.getRichnotification().getTitle())) {
                notif.setRichNotificationTitle(pushNotification.getRichnotification().getTitle());
            }
        }

        // A payload without a channel id falls back to "10". Example: notificationChannelId ""
        // gives "10", so channelId is "10".
        final String notificationChannelId = !TextUtils.isEmpty(pushNotification.getNotificationChannelId())
                ? pushNotification.getNotificationChannelId()
                : "10";
        final String channelId = TextUtils.isEmpty(notificationChannelId)
                ? "0"
                : notificationChannelId;
        // The channel name is optional and is set on notif only when present, while the channel id
        // is set in every case.
        final String notificationChannel = !TextUtils.isEmpty(pushNotification.getNotificationChannel())
                ? pushNotification.getNotificationChannel()
                : null;

        if (!TextUtils.isEmpty(notificationChannel)) {
            notif.setNotificationChannel(notificationChannel);
        }
        notif.setNotificationChannelId(channelId);

        // An invalid channel id stops here, before any persistence or publishing work.
        if (!Utils.isValidChannel(channelId)) {
            CrashlyticsLogger.log("PushNotificationServiceDelegate.sendNotification.ignoredDueToInvalidChannel " + channelId);
            onDone.doneWork();
            return;
        }

        try {
            // The decision arrives in a callback, and the task continues there: false ends it,
            // true carries notif and the parsed object on to the next overload.
            PushNotificationPersister.canProcessNotifications(channelId, canProcessNotificationToChannel -> {
                CrashlyticsLogger.log("PushNotificationServiceDelegate.sendNotification.ignoredDueToCantProcessNotificationForChannel " + channelId);
                if (!canProcessNotificationToChannel) {
                    onDone.doneWork();
                } else {
                    sendNotification(notificationObj, id, type, onDone, pushNotification, notif);
                }
            });
        } catch (Exception e) {
            // A failure while starting the check completes the task, so the merger still receives
            // its increment.
            onDone.doneWork();
        }
    }

    /**
     * Builds the display values and chooses between two outlets. Group "4" with popup
     * notifications enabled goes to PopupNotificationService as a started service. Everything else
     * gets an activity intent from PushNotificationIntentFactory, whose result says whether to
     * persist first (store) and which group identifier to use. The notification number from
     * AppMetrics is passed on to the factory and the publisher.
     */
    private void sendNotification(String notificationObj, long id, String type, AsyncServiceWorkCallback onDone, PushNotification pushNotification, NotificationObj notif) {
        int notificationNo = AppMetrics.getInstance().getNotificationNumber();
        if (!TextUtils.isEmpty(notificationObj)) {
            // The title falls back to NotificationConstatnts.SYLALIX when it is missing, empty or
            // the literal string "null"; for example "null" becomes SYLALIX. Only the vibe_info
            // branch below uses this value, while the popup extras read the raw title.
            String contentTitle = (pushNotification.getContentTitle() == null
                    || pushNotification.getContentTitle().equals("null")
                    || pushNotification.getContentTitle().isEmpty())
                    ? NotificationConstatnts.SYLALIX
                    : pushNotification.getContentTitle();
            String pushName = pushNotification.getType();
            String isAlarmSound = !TextUtils.isEmpty(pushNotification.getIsAlarmSound())
                    ? pushNotification.getIsAlarmSound()
                    : null;

            // Body text precedence: a non-empty rich title, then for type vibe_info the resolved
            // title, else the plain content text, which may be null.
            String contentText;
            if (pushNotification.getRichnotification() != null && !TextUtils.isEmpty(pushNotification.getRichnotification().getTitle())) {
                contentText = pushNotification.getRichnotification().getTitle();
            } else if ("vibe_info".equals(pushName)) {
                contentText = contentTitle;
            } else {
                contentText = pushNotification.getContentText();
            }
            String activityName = null;
            if (pushNotification.getActivity() != null
                    && !TextUtils.isEmpty(pushNotification.getActivity().getActivityName())) {
                activityName = pushNotification.getActivity().getActivityName();
            }

            // postId stays null unless an indirect message carries a non-empty post id; messageId
            // needs only the indirect message to exist and may itself be null or empty.
            String postId = (pushNotification.getIndirectMessage() != null
                    && !TextUtils.isEmpty(pushNotification.getIndirectMessage().getPostId()))
                    ? pushNotification.getIndirectMessage().getPostId()
                    : null;

            String messageId = pushNotification.getIndirectMessage() != null
                    ? pushNotification.getIndirectMessage().getId()
                    : null;

            if ("4".equals(pushNotification.getGroupId())
                    && Util.isPopupNotificationEnabled()) {
                WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

                // A popup view still attached from an earlier notification is removed from the
                // window before the new popup service is started.
                if (PopupNotificationService.windowView != null
                        && PopupNotificationService.windowView.isAttachedToWindow() && windowManager != null) {
                    windowManager.removeView(PopupNotificationService.windowView);
                }

                Bundle bundle = AnalyticsUtil.getNotificationBundle(pushNotification, getApplicationContext());
                AnalyticsHelper.getInstance().logEvent("trk_popup_notification_received", bundle);

                Intent intent = new Intent(getApplicationContext(), PopupNotificationService.class);
                intent.putExtra("source.page", "notification");
                intent.putExtra("card.type", CardType.NOTIFICATION.toString());
                intent.putExtra("post.position.in.list", 0);

                // The popup service receives a minimal CommunityPost that carries only the post id
                // and image URL, wrapped in a bundle under post.bundle.
                CommunityPost post = new CommunityPost();
                post.setPostId(postId);
                post.setImageUrl(pushNotification.getImageUri());

                Bundle params = new Bundle();
                params.putParcelable("post.object", post);
                intent.putExtra("post.bundle", params);
                intent.putExtra("hide.header.footer", true);
                intent.putExtra("notification.id", id);
                intent.putExtra("content.title", pushNotification.getContentTitle());
                intent.putExtra("content.text", pushNotification.getContentText());
                intent.putExtra("activity.name", activityName);
                intent.putExtra("source_actual", "notification");

                // The popup path reports completion right after starting the service, without
                // waiting for the popup, and nothing is persisted or published on this path.
                ServiceManager.span(intent, TAG + "#sendNotification", 0, new HashMap<>());
                CrashlyticsLogger.log("PushNotificationServiceDelegate.sendNotification.span");
                onDone.doneWork();
            } else {
                final PushNotificationIntentFactory.Result result = new PushNotificationIntentFactory(getApplicationContext())
                        .newActivityIntent(pushNotification, pushName, activityName, postId, messageId, notificationNo, notificationObj, id);
                Intent intent = result.intent;
                // A null intent means the factory produced nothing to show, so the task ends
                // without a notification.
                if (intent == null) {
                    onDone.doneWork();
                } else {
                    String notificationIdentifier = result.group;
                    // With store set, the notification is persisted first and published only if it
                    // was not already stored; otherwise it is published directly.
                    if (result.store) {
                        CrashlyticsLogger.log("PushNotificationServiceDelegate.sendNotification.tryPersistAndPublish");
                        tryPersistAndPublish(type, pushNotification, notif, notificationNo, pushName, intent, notificationIdentifier, contentText, isAlarmSound, onDone);
                    } else {
                        CrashlyticsLogger.log("PushNotificationServiceDelegate.sendNotification.tryPublish");
                        tryPublish(type, pushNotification, notif, notificationNo, notificationIdentifier, contentText, isAlarmSound, pushName, intent, onDone);
                    }
                }
            }
        } else {
            CrashlyticsLogger.log("PushNotificationServiceDelegate.sendNotification.skipped");
            onDone.doneWork();
        }
    }

    /**
     * Stores the registration ID in the FCM registration preferences.
     */
    private void storeRegistrationId(String regId) {
        // Empty or null ids are ignored, so no write happens for them.
        if (!TextUtils.isEmpty(regId)) {
            new FCMRegistrationSharedPreferences().storeRegistrationId(regId);
        }
    }

    /**
     * Starts the three tasks counted by merger in a fixed order: pending messages, pending token,
     * then the current extras. The two pending tasks start before the extras are validated, so
     * they run even when hasExpectedData fails and this method throws; in that case the
     * current-data task is never started.
     */
    private void tryDoWork(@NonNull Context ctx,
                           @Nullable Intent intent,
                           @NonNull Map<String, Object> extras) {
        CrashlyticsLogger.log("PushNotificationServiceDelegate.tryDoWork");
        // requestId may be null; every stored entry that has a requestId then counts as different
        // and is replayed.
        final String requestId = (String) extras.get(EXTRA_REQUEST_ID);

        final PushNotificationReliableProcessingState pushState = getPushState(ctx);
        JsonArray oldPushMessage = pushState.getPendingPushMessages();
        JsonObject oldPushToken = pushState.getPushToken();

        tryProcessOldMessageIfAny(ctx, pushState, oldPushMessage, requestId, () -> merger.increment());
        tryProcessOldTokenIfAny(ctx, pushState, oldPushToken, requestId, () -> merger.increment());

        if (!hasExpectedData(extras)) {
            throw new IllegalPushNotificationArgumentsException("extras - " + extras + " and intent " + intent);
        }

        tryProcessCurrentData(ctx, extras, pushState);
    }

    /**
     * Persists notif and publishes only when the persister reports that it did not already exist;
     * a notification already present ends the task without being shown again.
     */
    private void tryPersistAndPublish(String type, PushNotification pushNotification, NotificationObj notif, int notificationNumber,
                                      String pushName, Intent intent, String notificationIdentifier, String contentText, String isAlarmSound, AsyncServiceWorkCallback onDone) {
        PushNotificationPersister persister = new PushNotificationPersister(getApplicationContext());
        persister.persist(notif,
                isExists -> {
                    if (!isExists) {
                        tryPublish(type, pushNotification, notif, notificationNumber, notificationIdentifier, contentText, isAlarmSound, pushName, intent, onDone);
                    } else {
                        CrashlyticsLogger.log("PushNotificationServiceDelegate.tryPersistAndPublish.skippedDueToNotificationAlreadyPresent");
                        onDone.doneWork();
                    }
                });
    }

    /**
     * Picks the payload from the current extras: message, else messageIndex, plus the token, and
     * the timestamp from time, else spannedAt. The timestamp must be a Long, because casting an
     * Object to long unboxes through Long; an Integer or String throws ClassCastException, which
     * reaches doWorkContinue. Example: {messageIndex: "{..}", spannedAt: 42L} calls doWork with
     * that JSON as the message and time 42.
     */
    private void tryProcessCurrentData(@NonNull Context context,
                                       @NonNull Map<String, Object> extras,
                                       PushNotificationReliableProcessingState pushState) {
        CrashlyticsLogger.log("PushNotificationServiceDelegate.tryProcessCurrentData");
        String message = (String) extras.get(EXTRA_MESSAGE);
        String messageToSend = message != null
                ? message
                : (String) extras.get("messageIndex");
        String token = (String) extras.get(EXTRA_TOKEN);

        Object time = extras.get(EXTRA_TIME);
        if (time == null) {
            time = extras.get(EXTRA_SPANNED_AT);
        }

        doWork(context, pushState, messageToSend, token, (long) time, () -> merger.increment());
    }

    /**
     * Wraps the pending-message replay so that any exception thrown while it runs, such as one
     * from a non-object entry or a malformed payload, is recorded to Crashlytics and counted as
     * the finished task instead of reaching doWorkContinue.
     */
    private void tryProcessOldMessageIfAny(@NonNull Context context,
                                           PushNotificationReliableProcessingState pushState,
                                           JsonArray oldPushMessage, String requestId, AsyncServiceWorkCallback onDone) {
        try {
            CrashlyticsLogger.log("PushNotificationServiceDelegate.tryProcessOldMessageIfAny");
            processOldMessageIfAny(context, pushState, oldPushMessage, requestId, onDone);
        } catch (Exception e) {
            CrashlyticsLogger.log("PushNotificationServiceDelegate.tryProcessOldMessageIfAny.exception" + e);
            CrashlyticsLogger.recordException(e);
            ThrowableX.printStackTraceIfDebug(e);
            onDone.doneWork();
        }
    }

    /**
     * Gives the pending-token replay the same wrapping: failures are recorded and counted as the
     * finished task.
     */
    private void tryProcessOldTokenIfAny(@NonNull Context context,
                                         PushNotificationReliableProcessingState pushState,
                                         JsonObject oldPushToken, String requestId, AsyncServiceWorkCallback onDone) {
        try {
            processOldTokenIfAny(context, pushState, oldPushToken, requestId, onDone);
        } catch (Exception e) {
            CrashlyticsLogger.log("PushNotificationServiceDelegate.tryProcessOldTokenIfAny.exception " + e);
            CrashlyticsLogger.recordException(e);
            ThrowableX.printStackTraceIfDebug(e);
            onDone.doneWork();
        }
    }

    /**
     * Finishes the activity intent and hands everything to PushNotificationPublisher, which
     * receives onDone and is left to complete the task. setFlags replaces any flags already on the
     * intent with CLEAR_TOP and CLEAR_TASK. Any exception before or during publish completes the
     * task here.
     */
    private void tryPublish(String type, PushNotification pushNotification, NotificationObj notif, int notificationNumber,
                            String notificationIdentifier, String contentText, String isAlarmSound, String pushName, Intent intent, AsyncServiceWorkCallback onDone) {
        try {
            try {
                // The inner try keeps a failure while adding notification_from from stopping
                // publication.
                if (!TextUtils.isEmpty(type)) {
                    intent.putExtra("notification_from", type);
                }
            } catch (Exception e) {
                ThrowableX.printStackTraceIfDebug(e);
            }
            intent.putExtra("source_actual", "notification");
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PushNotificationPublisher publisher = new PushNotificationPublisher(getApplicationContext());
            publisher.publish(intent,
                    notif,
                    isAlarmSound,
                    contentText,
                    pushName,
                    notificationNumber,
                    pushNotification,
                    notificationIdentifier,
                    type,
                    onDone);
        } catch (Exception e) {
            CrashlyticsLogger.log("PushNotificationServiceDelegate.tryPublish.exception " + e);
            ThrowableX.printStackTraceIfDebug(e);
            onDone.doneWork();
        }
    }

    /**
     * Sends id, uid, resolvedUid and the new registration code to the server through
     * executeRequest, which owns onDone from then on. The updated event is logged as soon as the
     * request is fired, not when the response arrives.
     */
    private void updateDeviceId(String registrationCode, String id, String uid, String resolvedUid, AsyncServiceWorkCallback onDone) {
        try {
            // With org.json, putting a null value removes the key, so the error handler reads id
            // and uid with a null fallback.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            jsonObject.put("uid", uid);
            jsonObject.put("resolvedUid", resolvedUid);
            jsonObject.put("registrationCode", registrationCode);

            executeRequest(jsonObject, onDone);
            logTokenUpdatedEvent(id, uid, registrationCode);
        } catch (Exception e) {
            CrashlyticsLogger.log("PushNotificationServiceDelegate.updateDeviceRegistrationId.exception " + e);
            Log.e(TAG, "Could not add few fields for registration " + e);
            onDone.doneWork();
        }
    }

    /**
     * Resolves the device identifiers from the stored device profile; when its id is empty, the
     * member profile's device id is used instead if a member profile exists. Both branches then
     * send the same update. A null device profile throws a NullPointerException here, which the
     * catch turns into a completed task without a request.
     */
    private void updateDeviceRegistrationId(String registrationCode, AsyncServiceWorkCallback onDone) {
        CrashlyticsLogger.log("PushNotificationServiceDelegate.updateDeviceRegistrationId");
        try {
            final DeviceProfile deviceProfile = UserSharedPref.getInstance().getDeviceProfileSync();
            String id = deviceProfile.getId();
            String uid = deviceProfile.getUid();
            String resolvedUid = deviceProfile.getResolvedUid();
            if (TextUtils.isEmpty(id)) {
                final Member memberProfile = UserSharedPref.getInstance().getMemberProfileSync();
                if (memberProfile != null) {
                    id = memberProfile.getDeviceId();
                }
                updateDeviceId(registrationCode, id, uid, resolvedUid, onDone);
            } else {
                updateDeviceId(registrationCode, id, uid, resolvedUid, onDone);
            }
        } catch (Exception e) {
            CrashlyticsLogger.log("PushNotificationServiceDelegate.updateDeviceRegistrationId.exception " + e);
            Log.e(TAG, "Could not add few fields for registration " + e);
            onDone.doneWork();
        }
    }

    /**
     * Entry point for one delivery. The merger is set up before any work starts, because the
     * tasks' lambdas increment it. If tryDoWork throws, ACTION is still broadcast and the
     * exception is rethrown to the caller; onDone is not called from this path.
     */
    @Override
    protected void doWorkContinue(@NonNull Context ctx,
                                  @Nullable Intent intent,
                                  @NonNull Map<String, Object> extras,
                                  @NonNull AsyncServiceWorkCallback onDone) {
        CrashlyticsLogger.log("PushNotificationServiceDelegate.doWorkContinue extras - " + extras + " and intent " + intent);
        this.merger = new AsyncServiceWorkMerger(NB_TASKS, () -> {
            ctx.sendBroadcast(new Intent(ACTION));
            onDone.doneWork();
        });
        try {
            tryDoWork(ctx, intent, extras);
        } catch (Exception e) {
            CrashlyticsLogger.log("PushNotificationServiceDelegate.doWorkContinue.exception " + e);

            ctx.sendBroadcast(new Intent(ACTION));
            throw e;
        }
    }

    /**
     * Posts the registration body to the device update endpoint with the default parameters and
     * API key appended. Success and error are both moved onto AppContext.postParallelIO before
     * onDone runs, so the token task completes either way. On error the failed event is logged
     * with id and uid read with null fallbacks and registrationCode read strictly. An exception
     * while building or firing the request also completes the task.
     */
    public void executeRequest(final JSONObject jsonObj, AsyncServiceWorkCallback onDone) {
        try {
            String upadteRegistrationIdurl =
                    Util.appendApiKey("https://api.service.example/pvrest-2/restapi/device/updateregistration?"
                            + Util.getDefaultParamsOld());

            VolleyJsonObjectRequest jsonRequest = new VolleyJsonObjectRequest(upadteRegistrationIdurl,
                    jsonObj,
                    response -> AppContext.postParallelIO(() -> {
                        CrashlyticsLogger.log("PushNotificationServiceDelegate.updateDeviceRegistrationId.executeRequest.success");
                        onDone.doneWork();
                    }),
                    error -> AppContext.postParallelIO(() -> {
                        try {
                            logTokenFailedEvent(
                                    jsonObj.optString("id", null),
                                    jsonObj.optString("uid", null),
                                    jsonObj.getString("registrationCode"));
                        } catch (JSONException jsonException) {
                            ThrowableX.printStackTraceIfDebug(jsonException);
                        }
                        CrashlyticsLogger.log("PushNotificationServiceDelegate.updateDeviceRegistrationId.executeRequest.failure");
                        onDone.doneWork();
                    }));

            jsonRequest.fire();
        } catch (Exception e) {
            CrashlyticsLogger.log("PushNotificationServiceDelegate.updateDeviceRegistrationId.executeRequest.exception " + e);
            onDone.doneWork();
        }
    }

    /**
     * Unchecked, being an IllegalArgumentException; thrown by tryDoWork when the extras lack a
     * payload or a timestamp, and rethrown by doWorkContinue.
     */
    public static class IllegalPushNotificationArgumentsException extends IllegalArgumentException {

        public IllegalPushNotificationArgumentsException(String s) {
            super(s);
        }
    }
}
