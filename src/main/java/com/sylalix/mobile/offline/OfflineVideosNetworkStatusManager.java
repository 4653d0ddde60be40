/*
 * Drives a status banner, inflated into a caller-supplied RelativeLayout, that tells the user
 * about missing or poor connectivity while the regular feed or a push-notification post is being
 * fetched, and logs analytics for it. The constructor inflates the banner once and caches its
 * child views. The update methods then rewrite those views in place, so each call builds on the
 * state left by earlier calls rather than resetting it. Banner texts come from per-language remote
 * config, and taps on the action row or close icon are forwarded to the
 * NetworkStatusClickListener. The three analytics methods share one bundle builder and differ only
 * in the event name.
 */
package com.sylalix.mobile.offline;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.home.views.main.viewholders.post.PlayerViewHolder;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.pushnotifications.PushNotification;
import com.sylalix.mobile.remoteconfig.RemoteConfigHelper;

//This class handles network status layout updates for no/poor network status
public class OfflineVideosNetworkStatusManager {

    /**
     * Plain string values under a shared prefix. Nothing in this class reads them; the fire
     * methods copy whatever toastType they receive into the "toast_type" bundle entry unchanged.
     */
    public static final String NETWORK_TOAST_TYPE_SUCCESS = "low_network_success";
    public static final String NETWORK_TOAST_TYPE_WARNING = "low_network_warning";
    public static final String NETWORK_TOAST_TYPE_FAILED = "low_network_failed";

    /**
     * Values of the same kind for the action. fireNetworkToastClick stores its ctaText argument
     * under "cta_text" without checking it against this set.
     */
    public static final String NETWORK_TOAST_CTA_MANUAL_SCROLL = "manual_scroll";
    public static final String NETWORK_TOAST_CTA_AUTO_SCROLL = "auto_scroll";
    public static final String NETWORK_TOAST_CTA_RETRY = "retry";
    public static final String NETWORK_TOAST_CTA_WATCH_NOW = "watch_now";


    /**
     * Source of colours, fixed strings and the bundled texts handed to remote config. The
     * remote-config text getters dereference it without a check, so it must be non-null whenever
     * they run.
     */
    private Context context;
    /**
     * It is not null-checked in the click handlers, so it must be non-null by the time the user
     * can tap the banner.
     */
    private final NetworkStatusClickListener networkStatusClickListener;
    /**
     * Holds the inflated banner, so its visibility is the whole banner's visibility, toggled by
     * showNetworkStatusLayout and hideNetworkStatusLayout.
     */
    private RelativeLayout parentLayout = null;
    /**
     * Cached child views, which all stay null when inflation is skipped. Every update method
     * null-checks them, so the manager then changes nothing on screen.
     */
    private TextView feedStatusText = null;
    private ImageView notificationImage = null;
    private TextView networkStatusText = null;
    private ImageView closeImage = null;
    private TextView watchNowText = null;
    private ProgressBar progressBar = null;
    private RelativeLayout watchNowLayout = null;

    /**
     * Inflation happens here, before any update method can run. The cached views therefore exist
     * from the first call onward, provided parentLayout and its context are non-null.
     */
    public OfflineVideosNetworkStatusManager(Context context, RelativeLayout parentLayout,
                                             NetworkStatusClickListener networkStatusClickListener) {
        this.context = context;
        this.parentLayout = parentLayout;
        this.networkStatusClickListener = networkStatusClickListener;
        inflateNetworkStatusLayout(parentLayout);
    }

    /**
     * Builds the bundle shared by the three fire methods. "origin" uses the same empty-uid test as
     * "notif_uid". For example, isBadNetwork false with a null or empty uid gives network_type
     * "no_network", origin "vibe" and no notif_uid key. A uid "abc" with isBadNetwork true gives
     * "bad_network", "notification" and notif_uid "abc". post_id is added only when both the
     * holder and its postObj are non-null; post_position and toast_type are always put, even when
     * null.
     */
    @NonNull
    private Bundle getNetworkBundle(boolean isBadNetwork, String notificationUid, PlayerViewHolder holder, String postPosition, String toastType) {
        Bundle bundle = new Bundle();
        bundle.putString("post_position", postPosition);

        if (holder != null && holder.postObj != null) {
            bundle.putString("post_id", holder.postObj.getPostId());
        }
        if (!TextUtils.isEmpty(notificationUid)) {
            bundle.putString("notif_uid", notificationUid);
        }
        bundle.putString("network_type", isBadNetwork ? "bad_network" : "no_network");
        bundle.putString("origin", !TextUtils.isEmpty(notificationUid) ? "notification" : "vibe");
        bundle.putString("toast_type", toastType);
        return bundle;
    }

    private void inflateNetworkStatusLayout(RelativeLayout parentLayout) {
        // Both checks guard the inflater, which needs the parent's context; if either fails, every
        // view field stays null.
        if (parentLayout != null && parentLayout.getContext() != null) {
            // Passing parentLayout as root attaches the inflated layout to it and returns the root
            // itself, so the lookups below search the parent.
            View view = LayoutInflater.from(parentLayout.getContext()).inflate(R.layout.offline_videos_network_status, parentLayout);
            feedStatusText = view.findViewById(R.id.text_feed_status);
            notificationImage = view.findViewById(R.id.image_notification);
            networkStatusText = view.findViewById(R.id.text_network_status);
            // Selecting the status TextView lets a marquee ellipsize scroll if the layout declares
            // one; the update methods select it again after changing its text.
            networkStatusText.setSelected(true);
            closeImage = view.findViewById(R.id.image_network_status_close);
            watchNowText = view.findViewById(R.id.text_watch_now);
            progressBar = view.findViewById(R.id.fetch_feed_progressbar);
            watchNowLayout = view.findViewById(R.id.rl_watch_now);
            // One tap target serves both actions, and the text it currently shows decides which
            // callback fires. So the update methods that set watchNowText also decide what a tap
            // does. updateFetchNotificationFailed and updateLatestFeedFailed set the retry string;
            // any other text, including the watch_now string or "Ready", goes to
            // watchNowTextClick. Taps are ignored while context is null.
            watchNowLayout.setOnClickListener((v) ->  {
                if (context != null) {
                    if (watchNowText.getText().toString().equals(context.getResources().getString(R.string.netwrork_status_toast_retry))) {
                        networkStatusClickListener.retryTextClick();
                    } else {
                        networkStatusClickListener.watchNowTextClick();
                    }
                }
            });
            // Hides the banner first and then notifies the listener, so the listener sees the
            // banner already gone.
            closeImage.setOnClickListener((v) -> {
                hideNetworkStatusLayout();
                networkStatusClickListener.networkStatusCloseIconClick();
            });
        }
    }

    /**
     * True only while the watch-now text is visible: after a loaded, failed or prefetch update,
     * and before updateFetchLatestFeed or updateFetchNotification hide it again.
     * updateNetworkInterrupted hides watchNowLayout but not the text's own visibility, so this
     * result does not change there. It is also false when inflation was skipped.
     */
    public boolean eligibleToRefreshLatestFeed() {
        return watchNowText != null && watchNowText.getVisibility() == View.VISIBLE;
    }

    /**
     * Adds the action on top of the common bundle and logs it as trk_network_toast_click; the
     * shown and dismiss events use the same bundle without cta_text.
     */
    public void fireNetworkToastClick(boolean isBadNetwork, String notificationUid, PlayerViewHolder holder, String postPosition, String toastType, String ctaText) {
        Bundle bundle = getNetworkBundle(isBadNetwork, notificationUid, holder, postPosition, toastType);
        bundle.putString("cta_text", ctaText);
        AnalyticsHelper.getInstance().logEvent("trk_network_toast_click", bundle);
    }

    public void fireNetworkToastDismiss(boolean isBadNetwork, String notificationUid, PlayerViewHolder holder, String postPosition, String toastType) {
        Bundle bundle = getNetworkBundle(isBadNetwork, notificationUid, holder, postPosition, toastType);
        AnalyticsHelper.getInstance().logEvent("trk_network_toast_dismiss", bundle);
    }

    public void fireNetworkToastShown(boolean isBadNetwork, String notificationUid, PlayerViewHolder holder, String postPosition, String toastType) {
        Bundle bundle = getNetworkBundle(isBadNetwork, notificationUid, holder, postPosition, toastType);
        AnalyticsHelper.getInstance().logEvent("trk_network_toast_shown", bundle);
    }

    /**
     * Every text getter follows the same pattern. The current language id from
     * CountrySharedPreference becomes a string, which is passed to RemoteConfigHelper with a
     * dotted config key and the matching bundled string, and whatever it returns is used. The
     * Notification getters serve the update paths that receive a PushNotification; the Organic
     * ones serve the regular feed paths.
     */
    public String getBadNetworkTextNotification() {
        String languageId = String.valueOf(CountrySharedPreference.getInstance().getLanguageId());
        return RemoteConfigHelper.getInstance().getConfigValue(languageId, "bad.network.text.notification",
                context.getResources().getString(R.string.bad_network_text_notification));
    }

    public String getBadNetworkTextOrganic() {
        String languageId = String.valueOf(CountrySharedPreference.getInstance().getLanguageId());
        return RemoteConfigHelper.getInstance().getConfigValue(languageId, "bad.network.text.organic",
                context.getResources().getString(R.string.bad_network_text_organic));
    }

    /**
     * Placed on the feed-status line by updateLatestFeedFailed.
     */
    public String getFailedLatestFeedToastText() {
        String languageId = String.valueOf(CountrySharedPreference.getInstance().getLanguageId());
        return RemoteConfigHelper.getInstance().getConfigValue(languageId, "failed.latest.feed.text",
                context.getResources().getString(R.string.failed_local_feed_text));
    }

    /**
     * Placed on the red status line by updateFetchNotificationFailed.
     */
    public String getFailedNotificationToastText() {
        String languageId = String.valueOf(CountrySharedPreference.getInstance().getLanguageId());
        return RemoteConfigHelper.getInstance().getConfigValue(languageId, "failed.notification.text",
                context.getResources().getString(R.string.failed_notification_text));
    }

    public String getFeedReadyTextNotification() {
        String languageId = String.valueOf(CountrySharedPreference.getInstance().getLanguageId());
        return RemoteConfigHelper.getInstance().getConfigValue(languageId, "bad.network.feed.ready.notification",
                context.getResources().getString(R.string.bad_network_feed_ready_text_notification));
    }

    public String getFeedReadyTextOrganic() {
        String languageId = String.valueOf(CountrySharedPreference.getInstance().getLanguageId());
        return RemoteConfigHelper.getInstance().getConfigValue(languageId, "bad.network.feed.ready.notification",
                context.getResources().getString(R.string.bad_network_feed_ready_text_organic));
    }

    public String getFetchFeedTextNotification() {
        String languageId = String.valueOf(CountrySharedPreference.getInstance().getLanguageId());
        return RemoteConfigHelper.getInstance().getConfigValue(languageId, "bad.network.fetch.feed.notification",
                context.getResources().getString(R.string.bad_network_fetch_feed_text_notification));
    }

    public String getFetchFeedTextOrganic() {
        String languageId = String.valueOf(CountrySharedPreference.getInstance().getLanguageId());
        return RemoteConfigHelper.getInstance().getConfigValue(languageId, "bad.network.fetch.feed.organic",
                context.getResources().getString(R.string.bad_network_fetch_feed_text_organic));
    }

    /**
     * Status line text for a successful regular-feed load, shown in green by
     * updateLatestFeedLoaded(false).
     */
    public String getLatestFeedSuccessNetworkStatusText() {
        String languageId = String.valueOf(CountrySharedPreference.getInstance().getLanguageId());
        return RemoteConfigHelper.getInstance().getConfigValue(languageId, "latest.feed.ready.network.status.text.organic",
                context.getResources().getString(R.string.latest_feed_ready_network_status_text_organic));
    }

    /**
     * Written last by updateNetworkBackOnline, over whatever its delegated update put on the
     * status line.
     */
    public String getNetworkBackOnlineText() {
        String languageId = String.valueOf(CountrySharedPreference.getInstance().getLanguageId());
        return RemoteConfigHelper.getInstance().getConfigValue(languageId, "network.back.online.text",
                context.getResources().getString(R.string.network_back_online_text));
    }

    public String getNoNetworkShowingOfflineVideosTextNotification() {
        String languageId = String.valueOf(CountrySharedPreference.getInstance().getLanguageId());
        return RemoteConfigHelper.getInstance().getConfigValue(languageId, "no.network.showing.offline.videos.text.notification",
                context.getResources().getString(R.string.no_network_showing_offline_videos_text_notification));
    }

    public String getNoNetworkShowingOfflineVideosTextOrganic() {
        String languageId = String.valueOf(CountrySharedPreference.getInstance().getLanguageId());
        return RemoteConfigHelper.getInstance().getConfigValue(languageId, "no.network.showing.offline.videos.text.organic",
                context.getResources().getString(R.string.no_network_showing_offline_videos_text_organic));
    }

    public String getNoNetworkTextNotification() {
        String languageId = String.valueOf(CountrySharedPreference.getInstance().getLanguageId());
        return RemoteConfigHelper.getInstance().getConfigValue(languageId, "no.network.text.notification",
                context.getResources().getString(R.string.no_network_text_notification));
    }

    public String getNoNetworkTextOrganic() {
        String languageId = String.valueOf(CountrySharedPreference.getInstance().getLanguageId());
        return RemoteConfigHelper.getInstance().getConfigValue(languageId, "no.network.text.organic",
                context.getResources().getString(R.string.no_network_text_organic));
    }

    /**
     * Hides the whole parent rather than only the inflated child, so anything else the caller
     * placed in parentLayout is hidden with it.
     */
    public void hideNetworkStatusLayout() {
        if (parentLayout != null) {
            parentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Called at the start of most update methods. updateNetworkInterrupted, the two failure
     * updates, the two prefetch updates and updateLatestFeedLoaded(true) never call it, so they
     * only change a banner that is already visible, or one that stays hidden.
     */
    public void showNetworkStatusLayout() {
        if (parentLayout != null) {
            parentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called at the end of both loaded updates; the fetch updates set the same visibility
     * directly.
     */
    public void showOfflineVideosCloseIcon() {
        if (closeImage != null) {
            closeImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts the banner into its fetching state for the regular feed. Bad network gives black text
     * on yellow with the fetch-feed message, and the action row shown but disabled. No network
     * gives white on red with the offline-videos message, and the action row removed. In both
     * cases the spinner shows and the watch-now text is hidden, which makes
     * eligibleToRefreshLatestFeed false until a later update shows it.
     */
    public void updateFetchLatestFeed(boolean isBadNetwork) {
        showNetworkStatusLayout();
        if (networkStatusText != null) {
            if (isBadNetwork) {
                networkStatusText.setText(getBadNetworkTextOrganic());
                if (context != null) {
                    networkStatusText.setBackgroundColor(context.getResources().getColor(R.color.color_offline_network_status_yellow));
                    networkStatusText.setTextColor(context.getResources().getColor(R.color.black));
                }
            } else {
                networkStatusText.setText(getNoNetworkTextOrganic());
                if (context != null) {
                    networkStatusText.setBackgroundColor(context.getResources().getColor(R.color.color_offline_network_status_red));
                    networkStatusText.setTextColor(context.getResources().getColor(R.color.white));
                }
            }
            networkStatusText.setSelected(true);
        }
        if (feedStatusText != null) {
            if (isBadNetwork) {
                feedStatusText.setText(getFetchFeedTextOrganic());
            } else {
                feedStatusText.setText(getNoNetworkShowingOfflineVideosTextOrganic());
            }
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (watchNowText != null) {
            watchNowText.setVisibility(View.GONE);
        }
        if (watchNowLayout != null) {
            if (isBadNetwork) {
                watchNowLayout.setVisibility(View.VISIBLE);
                // Disabling keeps the row and its spinner on screen while refusing taps, until a
                // loaded, failed or prefetch update enables it again.
                watchNowLayout.setEnabled(false);
            } else {
                watchNowLayout.setVisibility(View.GONE);
            }
        }
        if (closeImage != null) {
            closeImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The same fetching state as updateFetchLatestFeed, for a push-notification post. When
     * isBadNetwork is true, the notification's content text and image are read, so
     * pushNotification must then be non-null; with no network it is not touched and the image view
     * keeps its visibility.
     */
    public void updateFetchNotification(boolean isBadNetwork, PushNotification pushNotification) {
        showNetworkStatusLayout();
        if (networkStatusText != null) {
            if (isBadNetwork) {
                networkStatusText.setText(getFetchFeedTextNotification());
                if (context != null) {
                    networkStatusText.setBackgroundColor(context.getResources().getColor(R.color.color_offline_network_status_yellow));
                    networkStatusText.setTextColor(context.getResources().getColor(R.color.black));
                }
            } else {
                networkStatusText.setText(getNoNetworkTextNotification());
                if (context != null) {
                    networkStatusText.setBackgroundColor(context.getResources().getColor(R.color.color_offline_network_status_red));
                    networkStatusText.setTextColor(context.getResources().getColor(R.color.white));
                }
            }
            networkStatusText.setSelected(true);
        }
        if (feedStatusText != null) {
            if (isBadNetwork) {
                feedStatusText.setText(pushNotification.getContentText());
            } else {
                feedStatusText.setText(getNoNetworkShowingOfflineVideosTextNotification());
            }
        }
        if (isBadNetwork && notificationImage != null) {
            notificationImage.setVisibility(View.VISIBLE);
            // Glide loads the image into the view asynchronously. parentLayout is non-null here,
            // because notificationImage is only set when inflation ran on it.
            Glide.with(parentLayout.getContext())
                    .load(pushNotification.getImageUri())
                    .into(notificationImage);
        }

        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (watchNowText != null) {
            watchNowText.setVisibility(View.GONE);
        }
        if (watchNowLayout != null) {
            if (isBadNetwork) {
                watchNowLayout.setVisibility(View.VISIBLE);
                watchNowLayout.setEnabled(false);
            } else {
                watchNowLayout.setVisibility(View.GONE);
            }
        }
        if (closeImage != null) {
            closeImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns a notification fetch into its failure state: white-on-red status text, spinner gone,
     * and the action row enabled with the retry label, which routes the next tap to
     * retryTextClick. The feed-status text and the row's visibility are left as they were. The
     * notification image is made visible without loading a new picture.
     */
    public void updateFetchNotificationFailed() {
        if (notificationImage != null) {
            notificationImage.setVisibility(View.VISIBLE);
        }
        if (networkStatusText != null) {
            if (context != null) {
                networkStatusText.setBackgroundColor(context.getResources().getColor(R.color.color_offline_network_status_red));
                networkStatusText.setTextColor(context.getResources().getColor(R.color.white));
            }
            networkStatusText.setText(getFailedNotificationToastText());
        }
        if (watchNowLayout != null) {
            watchNowLayout.setEnabled(true);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (watchNowText != null) {
            watchNowText.setVisibility(View.VISIBLE);
            if (context != null) {
                watchNowText.setText(context.getResources().getString(R.string.netwrork_status_toast_retry));
            }
        }
    }

    /**
     * The failure state for the regular feed, built like updateFetchNotificationFailed, but it
     * also replaces the feed-status text. The status line reuses the bad-network organic text,
     * shown in red and white rather than yellow. watchNowLayout's visibility is left as it was.
     */
    public void updateLatestFeedFailed() {
        if (watchNowLayout != null) {
            watchNowLayout.setEnabled(true);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (watchNowText != null) {
            watchNowText.setVisibility(View.VISIBLE);
            if (context != null) {
                watchNowText.setText(context.getResources().getString(R.string.netwrork_status_toast_retry));
            }
        }
        if (feedStatusText != null) {
            feedStatusText.setText(getFailedLatestFeedToastText());
        }
        if (networkStatusText != null) {
            if  (context != null) {
                networkStatusText.setBackgroundColor(context.getResources().getColor(R.color.color_offline_network_status_red));
                networkStatusText.setTextColor(context.getResources().getColor(R.color.white));
            }
            networkStatusText.setText(getBadNetworkTextOrganic());
        }
    }

    /**
     * The ready state for the regular feed. In every case the action row becomes visible and
     * enabled, and the label reads watch_now. Only when isBadNetwork is false is the banner shown
     * and are both texts replaced by the green success messages. With true, the texts from the
     * earlier fetch state stay and the banner keeps its current visibility.
     */
    public void updateLatestFeedLoaded(boolean isBadNetwork) {
        if (!isBadNetwork) {
            showNetworkStatusLayout();
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (watchNowText != null) {
            watchNowText.setVisibility(View.VISIBLE);
            if (context != null) {
                watchNowText.setText(context.getResources().getString(R.string.watch_now));
            }
        }
        if (watchNowLayout != null) {
            watchNowLayout.setVisibility(View.VISIBLE);
            watchNowLayout.setEnabled(true);
        }
        if (!isBadNetwork && feedStatusText != null) {
            feedStatusText.setText(getFeedReadyTextOrganic());
        }
        if (!isBadNetwork && networkStatusText != null) {
            networkStatusText.setText(getLatestFeedSuccessNetworkStatusText());
            if (context != null) {
                networkStatusText.setBackgroundColor(context.getResources().getColor(R.color.color_offline_network_status_green));
                networkStatusText.setTextColor(context.getResources().getColor(R.color.white));
            }
            networkStatusText.setSelected(true);
        }
        showOfflineVideosCloseIcon();
    }

    /**
     * Runs one of the ready or fetching updates, chosen by pushNotification and isBadNetwork, then
     * replaces the status line with the back-online text in green. For example, a null
     * notification with isBadNetwork false runs updateFetchLatestFeed(true). That leaves the
     * fetch-feed text, spinner and disabled row, and then the yellow status line is overwritten in
     * green.
     */
    public void updateNetworkBackOnline(PushNotification pushNotification, boolean isBadNetwork) {
        if (pushNotification == null) {
            if (isBadNetwork) {
                updateLatestFeedLoaded(false);
            } else {
                updateFetchLatestFeed(true);
            }
        } else {
            if (isBadNetwork) {
                updateNotificationItemLoaded(pushNotification);
            } else {
                updateFetchNotification(true, pushNotification);
            }
        }
        // Must run after the delegated call, because every delegate writes the status line too; in
        // the other order the back-online text would be replaced.
        if (networkStatusText != null) {
            networkStatusText.setText(getNetworkBackOnlineText());
            if (context != null) {
                networkStatusText.setBackgroundColor(context.getResources().getColor(R.color.color_offline_network_status_green));
                networkStatusText.setTextColor(context.getResources().getColor(R.color.white));
            }
            networkStatusText.setSelected(true);
        }
    }

    /**
     * Switches to the offline state while keeping whatever the spinner, watch-now text and close
     * icon already show. The notification variant is chosen only by pushNotification being
     * non-null. Both lines turn to the no-network messages in white on red, and the notification
     * image and action row are hidden. It does not show a hidden banner.
     */
    public void updateNetworkInterrupted(PushNotification pushNotification) {
        if (networkStatusText != null) {
            String text = null;
            if (pushNotification == null) {
                text = getNoNetworkTextOrganic();
            } else {
                text = getNoNetworkTextNotification();
            }
            networkStatusText.setText(text);
            if (context != null) {
                networkStatusText.setBackgroundColor(context.getResources().getColor(R.color.color_offline_network_status_red));
                networkStatusText.setTextColor(context.getResources().getColor(R.color.white));
            }
            networkStatusText.setSelected(true);
        }
        if (feedStatusText != null) {
            if (pushNotification != null) {
                feedStatusText.setText(getNoNetworkShowingOfflineVideosTextNotification());
            } else {
                feedStatusText.setText(getNoNetworkShowingOfflineVideosTextOrganic());
            }
        }
        if (notificationImage != null) {
            notificationImage.setVisibility(View.GONE);
        }
        if (watchNowLayout != null) {
            watchNowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The ready state for a notification post: banner shown, spinner hidden, an enabled watch_now
     * row and a green feed-ready status line. The content text is copied only when
     * pushNotification is non-null. The image view is made visible without reloading, so it shows
     * whatever updateFetchNotification loaded earlier.
     */
    public void updateNotificationItemLoaded(PushNotification pushNotification) {
        showNetworkStatusLayout();
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (watchNowText != null) {
            watchNowText.setVisibility(View.VISIBLE);
            if (context != null) {
                watchNowText.setText(context.getResources().getString(R.string.watch_now));
            }
        }
        if (watchNowLayout != null) {
            watchNowLayout.setVisibility(View.VISIBLE);
            watchNowLayout.setEnabled(true);
        }
        if (networkStatusText != null) {
            if (context != null) {
                networkStatusText.setBackgroundColor(context.getResources().getColor(R.color.color_offline_network_status_green));
                networkStatusText.setTextColor(context.getResources().getColor(R.color.white));
            }
            networkStatusText.setText(getFeedReadyTextNotification());
            networkStatusText.setSelected(true);
        }
        if (feedStatusText != null && pushNotification != null) {
            feedStatusText.setText(pushNotification.getContentText());
        }
        if (notificationImage != null) {
            notificationImage.setVisibility(View.VISIBLE);
        }
        showOfflineVideosCloseIcon();
    }

    /**
     * Stops the spinner and labels the row "Ready". It leaves watchNowLayout's enabled state
     * unchanged, so after a bad-network fetch the row remains disabled. Since "Ready" is not the
     * retry string, a tap on an enabled row goes to watchNowTextClick.
     */
    public void updateOnFirstVideoPrefetchFailed() {
        if (watchNowText != null) {
            watchNowText.setVisibility(View.VISIBLE);
            watchNowText.setText("Ready");
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Like the prefetch failure path, but it sets the watch_now label and enables the row, so the
     * next tap reaches watchNowTextClick.
     */
    public void updateWatchNowOnFirstVideoPrefetch() {
        if (watchNowText != null) {
            watchNowText.setVisibility(View.VISIBLE);
            watchNowText.setText(context.getResources().getString(R.string.watch_now));
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (watchNowLayout != null) {
            watchNowLayout.setEnabled(true);
        }
    }

    /**
     * Callbacks for the banner's two tap targets. The action row yields retryTextClick or
     * watchNowTextClick depending on its label; the close icon yields networkStatusCloseIconClick
     * after the banner is hidden.
     */
    public interface NetworkStatusClickListener {
        void watchNowTextClick();
        void retryTextClick();
        void networkStatusCloseIconClick();
    }
}
