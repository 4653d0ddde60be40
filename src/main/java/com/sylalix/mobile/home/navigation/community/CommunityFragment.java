/*
 * Runs the location-based video feed screen: it works out which community locations the user
 * follows, builds the feed request URLs and payloads that DefaultRecyclerViewFragment sends, and
 * picks the card to play each time scrolling settles. Locations come from saved preferences, from
 * a server lookup of the device's last known coordinates, or from the location search screen. Each
 * change replaces `communities` and reloads the feed. When there is no network, or the feed
 * request times out, cached offline videos fill the list, and any live feed that arrives is held
 * in `liveHomeFeed` until the user scrolls, a video ends or "watch now" is tapped. Much of the
 * scroll-idle and bind logic reads and writes shared state: `playPosition`,
 * `currentPlayerViewHolder` and `isOfflineFeedShowing`. That logic also drives ads, prompts, the
 * live score strip and phone number capture.
 */
package com.sylalix.mobile.home.navigation.community;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsApi;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.moe.pushlibrary.MoEHelper;
import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity;
import com.sylalix.mobile.ads.engine.domain.entity.EmptyAdEntity;
import com.sylalix.mobile.ads.pv.PVAdEngineRemoteConfig;
import com.sylalix.mobile.ads.pv.PVAdPlacement;
import com.sylalix.mobile.ads.view.AdFeedbackItemListener;
import com.sylalix.mobile.ads.view.AdView;
import com.sylalix.mobile.ads.view.AstonBandListAdLoader;
import com.sylalix.mobile.ads.view.EmbeddedListAdLoader;
import com.sylalix.mobile.ads.view.ListAdLoader;
import com.sylalix.mobile.ads.view.PgiListAdLoader;
import com.sylalix.mobile.ads.view.ViewHolderVisibilityObserver;
import com.sylalix.mobile.ads.view.pgi.AdViewHolder;
import com.sylalix.mobile.ads.view.pgi.sponsored.PgiCommunityPostAdViewHolder;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appbase.Foreground;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.bwutil.BwEstRepo;
import com.sylalix.mobile.bwutil.entity.CQParams;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.capturephonenumber.core.PhoneNumberAnalytics;
import com.sylalix.mobile.capturephonenumber.core.PhoneNumberPreference;
import com.sylalix.mobile.capturephonenumber.core.PhoneNumberValidator;
import com.sylalix.mobile.capturephonenumber.core.PhoneNumberViewDisplayer;
import com.sylalix.mobile.capturephonenumber.repo.data.PhoneNumberVerificationResponse;
import com.sylalix.mobile.community.model.CommunityList;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.PostResponse;
import com.sylalix.mobile.community.question.PostTypeSelectionActivity;
import com.sylalix.mobile.community.util.CommunitySharedPref;
import com.sylalix.mobile.community.util.LabelCache;
import com.sylalix.mobile.constants.IntentConstants;
import com.sylalix.mobile.customviews.GravityPagerCustomSnapper;
import com.sylalix.mobile.customviews.customtoast.CustomToast;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.CommunityPostService;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment;
import com.sylalix.mobile.home.navigation.notifications.NotificationActivity;
import com.sylalix.mobile.home.navigation.profile.ProfileActivity;
import com.sylalix.mobile.home.others.AppDataSafetyConfirmationBottomSheetDialogue;
import com.sylalix.mobile.home.others.LocationConfirmationBottomSheetDialogue;
import com.sylalix.mobile.home.rating.AppRatingDialog;
import com.sylalix.mobile.home.rating.AppRatingFeedbackDialog;
import com.sylalix.mobile.home.services.PostHomeLaunchService;
import com.sylalix.mobile.home.ticker.other.TickerSlider;
import com.sylalix.mobile.home.views.main.adapters.AstonListAdDisplayDelegate;
import com.sylalix.mobile.home.views.main.adapters.EmbeddedListAdDisplayDelegate;
import com.sylalix.mobile.home.views.main.adapters.MainFeedRecyclerViewAdapter;
import com.sylalix.mobile.home.views.main.adapters.PgiListAdDisplayDelegate;
import com.sylalix.mobile.home.views.main.viewholders.other.BaseViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.ExploreTopicsItemRecyclerViewAdapter;
import com.sylalix.mobile.home.views.main.viewholders.other.PostViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.CommunityPostAdViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.CommunityPostVideoPlayer;
import com.sylalix.mobile.home.views.main.viewholders.post.PlayerViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.ViewHolderObserver;
import com.sylalix.mobile.livescore.LiveScoreAdapterListener;
import com.sylalix.mobile.livescore.LiveScoreRefreshHandler;
import com.sylalix.mobile.livescore.LiveScoreViewPagerAdapter;
import com.sylalix.mobile.livescore.dto.LiveScoreResponse;
import com.sylalix.mobile.livescore.dto.ScoreDetails;
import com.sylalix.mobile.location.LocationResults;
import com.sylalix.mobile.login.MobileLoginActivity;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.FollowEventChanged;
import com.sylalix.mobile.messaging.event.NavigationEnum;
import com.sylalix.mobile.messaging.event.NavigationEvent;
import com.sylalix.mobile.messaging.event.NavigationEventOffline;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.messaging.event.UnFollowEventChanged;
import com.sylalix.mobile.network.retrofit.PvRetrofitApi;
import com.sylalix.mobile.network.retrofit.PvRetrofitCallback;
import com.sylalix.mobile.network.retrofit.PvRetrofitClient;
import com.sylalix.mobile.newspayu.NewsPayUActivity;
import com.sylalix.mobile.notifications.NotificationRecommendationHelper;
import com.sylalix.mobile.offline.OfflineVideoPreference;
import com.sylalix.mobile.offline.OfflineVideosNetworkStatusManager;
import com.sylalix.mobile.offline.PrefetchVideoHelper;
import com.sylalix.mobile.offline.VideoCacheManager;
import com.sylalix.mobile.offline.model.MediaItem;
import com.sylalix.mobile.offline.model.OfflineVideosPrefetchConfig;
import com.sylalix.mobile.other.ExploreItem;
import com.sylalix.mobile.other.ExploreList;
import com.sylalix.mobile.personal.LocationSearchActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.preferences.LabelSharedPreference;
import com.sylalix.mobile.pushnotifications.PushNotification;
import com.sylalix.mobile.pvutil.helper.StaticConfigDataProvider;
import com.sylalix.mobile.recoservice.model.NextBatch;
import com.sylalix.mobile.recoservice.model.PostResponseV2;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.sylalix.mobile.video.AutoPlayVideoBinder;
import com.sylalix.mobile.video.IFragmentManager;
import com.sylalix.mobile.video.exoplayer.RdExoPlayerView;
import com.sylalix.mobile.video.listener.OnViewPagerListener;
import com.sylalix.mobile.video.stories.LinearManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Subscribe;

import it.sephiroth.android.library.xtooltip.ClosePolicy;
import it.sephiroth.android.library.xtooltip.Tooltip;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.http.NameValuePair;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Implements many listener interfaces so that the feed adapter, the players, the live score
 * refresher, the foreground tracker and the ad views all call back into this one object. Many of
 * those callbacks share the same mutable fields.
 */
public class CommunityFragment extends DefaultRecyclerViewFragment implements IFragmentManager, MainFeedRecyclerViewAdapter.OnBindListener, OfflineVideosNetworkStatusManager.NetworkStatusClickListener, PlayerViewHolder.AutoScrollToNextListener,
        RdExoPlayerView.RdExoPlayerStateListener, LiveScoreRefreshHandler.Listener, Foreground.Listener, AdViewHolder.TimerListener, AdFeedbackItemListener {

    /**
     * Sent as the "pagename" query value and as the analytics origin; getPageName returns the same
     * text from its own literal.
     */
    public static final String PAGE_NAME = "vibe";
    /**
     * Subtracted from the tooltip's vertical anchor in displayLocationChangeTooltip.
     */
    private static final int DEFAULT_HEIGHT = 48;
    /**
     * Serves as the log tag and the screen name, and is also handed to
     * Util.detachVisibleViewHolder and PgiListAdDisplayDelegate.
     */
    private static final String TAG = CommunityFragment.class.getSimpleName();
    /**
     * Created only in single-item mode by setRecyclerViewLayoutManager; its page-selected callback
     * keeps flipPosition current.
     */
    public LinearManager manager;
    /**
     * The create-post Lottie button; onCreateView recolours every frame of it to black or white
     * according to the night mode preference.
     */
    @BindView(R.id.create_post_btn)
    public LottieAnimationView createPostBtn;
    /**
     * A horizontal strip of location chips filled by bindExploreTopics; it stays hidden unless at
     * least three items exist.
     */
    @BindView(R.id.explore_scrolling_layout)
    RecyclerView exploreScrollViewLayout;
    /**
     * The banner that OfflineVideosNetworkStatusManager shows and hides while offline videos are
     * on screen.
     */
    @BindView(R.id.rl_network_status)
    RelativeLayout rlNetworkStatusLayout;
    /**
     * Holds the inflated live score pager; setLiveScoreVisibilityFromValidFeedPosition alone
     * decides whether it is shown.
     */
    @BindView(R.id.rl_live_scores)
    RelativeLayout rlLiveScoreContainer;
    /**
     * The parent that showNightThemeSnackbar anchors its snackbar to.
     */
    @BindView(R.id.communityNestedScroll)
    CoordinatorLayout communityNestedScroll;
    /**
     * Shows the member's photo; a tap opens the profile screen with request code 13, and
     * onActivityResult reloads the photo when that code returns.
     */
    @BindView(R.id.author_imageview)
    NewCircularImageView authorImageView;
    /**
     * Its offset listener forces alpha back to 1 on every collapse step, so the bar never fades
     * while scrolling.
     */
    @BindView(R.id.appbar)
    public AppBarLayout appBarLayoutView;
    @BindView(R.id.notification_icon)
    public ImageView notificationIcon;
    @BindView(R.id.noti_badge)
    public TextView notiBadge;
    /**
     * Although bound to the question button id, it serves as the floating WhatsApp number capture
     * button. showDismissiblesOrAds shows or hides it for each settled position.
     */
    @BindView(R.id.questionFAB)
    public FloatingActionButton floatingWhatsAppIcon;
    /**
     * Shown only when Util.isPromotionIconEnabled is true; a tap runs inviteRedirection.
     */
    @BindView(R.id.pic_icon)
    ImageButton promotionRedirectionView;
    /**
     * Shows the concatenated names of the selected locations, or a placeholder while a location is
     * resolved or when none is set.
     */
    @BindView(R.id.header_textview)
    public TextView headerTextView;
    /**
     * Set true on the first bind of position 0 and on every pull-to-refresh. The embedded and
     * aston ad delegates receive it, and it is cleared after the first embedded ad is shown.
     */
    private boolean isVeryFirstAdLoad;
    /**
     * The selected communities. Index 0 acts as the previous location in payloads, the id in the
     * reco URL and the starting point for location search. Location changes replace or clear and
     * refill the whole list.
     */
    private List<CommunityLocation> communities = new ArrayList<>();
    /**
     * The location built from device coordinates or from a map pick; it is sent as
     * "currentLocation" when asking the server to resolve a community.
     */
    private CommunityLocation currentCommunityLocation;
    /**
     * The holder whose video counts as current. For sponsored cards it is the ad holder's
     * delegate. Pause, resume, ad placement and the aston band all act on it.
     */
    private PlayerViewHolder currentPlayerViewHolder;
    /**
     * The card chosen by the latest bind or scroll settle; live score visibility and full-page ad
     * placement read it.
     */
    private BaseViewHolder<?> currentViewHolder;
    private AppContext appContext;
    /**
     * The adapter position of the settled card, or -1 before the first scroll settle.
     * handleScrollIdle compares against it to skip repeated work.
     */
    private int playPosition = -1;
    /**
     * Created when the adapter is first attached; handleScrollIdle asks it to update holder
     * visibility before anything else.
     */
    private ViewHolderVisibilityObserver visibilityObserver;
    /**
     * The explore chips last built by addRecommendedLocations; bindLocationsView reuses it when
     * the session has no recommendations cached.
     */
    ExploreList finalList = new ExploreList();
    /**
     * Once the slider layout has been set up, it is never set up again for this fragment instance.
     */
    private boolean isSnackbarDisplayed;
    /**
     * Kept so that the location search click and the location change prompt can dismiss it.
     */
    private Tooltip locationChangeTooltip;
    /**
     * These two in-memory flags stop a second tooltip or prompt within this instance; the
     * preference flags block them across sessions.
     */
    private boolean isTooltipDisplayed = false;
    private boolean isLocationChangePromptDisplayed = false;
    /**
     * True after the last feed fetch succeeded, false after the last one failed.
     */
    private boolean feedFetchSuccessful;
    /**
     * Computed once on the first global layout from the app bar's visible rectangles (see
     * onCreateView).
     */
    private int appBarHeight;
    /**
     * The last page index reported by LinearManager; in single-item mode it is returned as the
     * last visible position.
     */
    private int flipPosition;
    /**
     * Posts homeFeedRequestTimeoutRunnable to the main looper. Once a feed or prefill response
     * arrives, the field is set to null, so later arming and cancelling skip it for the rest of
     * this instance's life.
     */
    private Handler homeFeedRequestTimeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * Built in onCreateView after the views are bound; every use is null-checked because callbacks
     * can arrive before then.
     */
    private OfflineVideosNetworkStatusManager networkStatusManager = null;
    /**
     * Records what switched the list from offline videos to the live feed: "watch_now",
     * "auto_scroll" or "manual_scroll". For "manual_scroll", the next bind of position 0 autoplays
     * once and then clears it.
     */
    private String refreshFeedCtaText = null;
    /**
     * Passed to single-video prefetch downloads. Both callbacks are empty, so completion or
     * failure of a prefetch changes nothing on this screen.
     */
    PrefetchVideoHelper.Callback prefetchVideoCallback = new PrefetchVideoHelper.Callback() {
        @Override
        public void onDownloadComplete(@NonNull MediaItem mediaItem) {
        }

        @Override
        public void onDownloadError(@Nullable Throwable ex) {
        }
    };
    /**
     * The visible holder detached when the screen was hidden or stopped; unbindViews(false)
     * rebinds or resumes it and then clears the reference.
     */
    private BaseViewHolder<?> forceDetachedViewHolder;
    /**
     * Holds the last known device latitude and longitude that getCurrentLocation reads.
     */
    private LocationResults locationResults;
    /**
     * Each of the three ad loaders is created in initAdLoaders before the adapter exists, reset on
     * pull-to-refresh and released in onDestroyView.
     */
    private ListAdLoader pgiAdLoader;
    private ListAdLoader embeddedAdLoader;
    private AstonBandListAdLoader astonBandAdLoader;
    /**
     * The position passed to the previous onBind, or -1 right after creation or refresh. The value
     * -1 marks the next bind of position 0 as the first card.
     */
    private int lastBindPosition = -1;
    /**
     * Set when a player fails with an IO cause; once the network returns, the visible holder is
     * detached and rebound, and this reference is cleared.
     */
    private PlayerViewHolder errorPlayerViewHolder;
    /**
     * True while the prefill post request is in flight; it stops the offline path from showing the
     * "no posts" view too early.
     */
    private boolean isNotificationPostAPIRunning;
    private Foreground foreground;
    /**
     * A prefill post fetched while offline videos were showing. refreshLatestFeed puts it at the
     * head of the held live feed.
     */
    private CommunityPost liveNotificationPost;
    /**
     * A live feed batch held back while offline videos are showing; it is set to null once
     * appendLatestFeed hands it to the adapter.
     */
    private List<Object> liveHomeFeed;
    /**
     * The response type that arrived with liveHomeFeed, passed back unchanged to
     * addLiveListToTheAdapter.
     */
    private int liveFeedResponseType;
    /**
     * Decides, per position, whether the number capture dialog or floating button may appear, and
     * shows them.
     */
    private PhoneNumberViewDisplayer phoneNumberProvider = new PhoneNumberViewDisplayer();
    /**
     * The prefetch list from the previous request; it is cleared from the downloader before a new
     * list is requested.
     */
    private List<MediaItem> prefetchVideoList;

    /**
     * Stores the language id in the argument bundle under "extra.lang.id".
     */
    public static Fragment newInstance(String langId) {
        Bundle bnd = new Bundle();
        bnd.putString("extra.lang.id", langId);

        Fragment fragment = new CommunityFragment();
        fragment.setArguments(bnd);
        return fragment;
    }

    /**
     * Dispatches on request code and result code. Every branch runs inside one try, so a bad extra
     * or a view access is only logged through Timber instead of crashing the host.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // RESULT_LOAD_LOCATION is the code searchBtnClicked starts location search with. A non-empty list
            // replaces the selected communities and reloads the feed and suggestions.
            if (requestCode == RESULT_LOAD_LOCATION && resultCode == Activity.RESULT_OK && data != null) {
                List<CommunityLocation> updatedCommunityList = data.getParcelableArrayListExtra("location");
                if (!CollectionUtils.isEmpty(updatedCommunityList)) {
                    UserSharedPref.getInstance().putSelectedCommunities(updatedCommunityList);
                    communities = updatedCommunityList;
                    loadInitialMainFeed(updatedCommunityList);
                    getRecommendedLocations();
                }
            } else if (requestCode == RESULT_LOAD_LOCATION && resultCode == 111) {
                if (data != null && data.hasExtra("community.location.object")) {
                    CommunityLocation location = data.getParcelableExtra("community.location.object");
                    if (location == null) {
                        return;
                    }
                    // Sent as "type" in getCommunityLocationPayload.
                    communityPageType = "map";
                    if (currentCommunityLocation == null) {
                        currentCommunityLocation = new CommunityLocation();
                    }
                    // The base class fields keep the raw values, even empty ones, while
                    // currentCommunityLocation gets null for empty text.
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    radius = location.getRadius();

                    currentCommunityLocation.setLatitude(!TextUtils.isEmpty(location.getLatitude()) ? location.getLatitude() : null);
                    currentCommunityLocation.setLongitude(!TextUtils.isEmpty(location.getLongitude()) ? location.getLongitude() : null);
                    currentCommunityLocation.setName(Util.getLocationName(location));
                    currentCommunityLocation.setId(!TextUtils.isEmpty(location.getId()) ? location.getId() : null);
                    currentCommunityLocation.setCommunityTypeId(!TextUtils.isEmpty(location.getCommunityTypeId()) ? location.getCommunityTypeId() : null);
                    // A radius of "0" counts as no radius: "0" becomes null, while "5" is kept as
                    // "5".
                    currentCommunityLocation.setRadius(!TextUtils.isEmpty(location.getRadius()) && !location.getRadius().equals("0") ? location.getRadius() : null);

                    getCommunityLocation();
                }
            } else if (requestCode == POST_QUESTION && resultCode == Activity.RESULT_OK) {
                if (data != null && data.hasExtra("question.post.offline")) {
                    boolean flag = data.getBooleanExtra("question.post.offline", false);
                    if (flag) {
                        BusHandler.getInstance().getBus().post(new NavigationEventOffline(NavigationEnum.PROFILE, true));
                    }
                } else {
                    BusHandler.getInstance().getBus().post(new NavigationEvent(NavigationEnum.PROFILE));
                }
            } else if (requestCode == POST_COMMENT && resultCode == Activity.RESULT_OK) {
                // A posted comment only writes a log line here.
                Log.e("Handle comment text", "test");
            } else if (requestCode == 13 && resultCode == Activity.RESULT_OK) {
                updateProfile();
            } else if (requestCode == IntentConstants.CAPTURE_PHONE_NUMBER && resultCode == Activity.RESULT_OK) {
                resumeCurrentFeedVideo();
            } else if (requestCode == IntentConstants.CAPTURE_PHONE_NUMBER && resultCode == IntentConstants.PHONE_NUMBER_SUBMIT_SUCCESS) {
                resumeCurrentFeedVideo();
                if (floatingWhatsAppIcon != null) {
                    floatingWhatsAppIcon.setVisibility(View.GONE);
                }
            } else if (requestCode == IntentConstants.PHONE_NUMBER_PICKER_REQUEST) {
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // The credential id holds the picked phone number, which
                        // parseAutoDetectPhoneNumber validates and sends to the server.
                        if (data != null && data.hasExtra(Credential.EXTRA_KEY)) {
                            try {
                                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                                if (credential != null && !TextUtils.isEmpty(credential.getId())) {
                                    parseAutoDetectPhoneNumber(credential.getId());
                                }
                            } catch (Exception e) {
                                // If reading the credential throws, the feed video is resumed so
                                // the screen is not left paused.
                                resumeCurrentFeedVideo();
                                e.printStackTrace();
                            }
                        }
                        break;

                    // When there are no hints, or the user picks "none of the above", the video
                    // resumes and a failure reason is logged for the floating button source.
                    case CredentialsApi.ACTIVITY_RESULT_NO_HINTS_AVAILABLE:
                        resumeCurrentFeedVideo();
                        PhoneNumberAnalytics.INSTANCE.sendOnFailureEvent("autofill", "autofill_notfound", "phone_picker", "whatsapp_floating_button");
                        break;

                    case CredentialsApi.ACTIVITY_RESULT_OTHER_ACCOUNT:
                        resumeCurrentFeedVideo();
                        PhoneNumberAnalytics.INSTANCE.sendOnFailureEvent("autofill", "autofill_nonofabove", "phone_picker", "whatsapp_floating_button");
                        break;
                }
            }
        } catch (Exception e) {
            Timber.e(e, "Exception errorResponse");
        }
    }

    /**
     * Runs once per instance before the view exists. It records the location source, logs the
     * screen view and resets the session's basic card counters to 0.
     */
    @Override
    public void onCreate() {
        locationResults = LocationResults.getInstance();
        AnalyticsHelper.getInstance().logEvent("trk_vibe", null);
        AnalyticsHelper.getInstance().logScreenView(getPageName(), null);

        SessionCache.getInstance().setBasicCardPosition(0);
        SessionCache.getInstance().setPreviousBasicCardPositionWithBanner(0);
    }

    /**
     * Builds the screen in a fixed order: bind views, create the ad loaders, configure the list
     * and adapter, create the network banner manager, then choose the first load. The loaders must
     * exist before setupAdapter, because getAdapter hands pgiAdLoader to the adapter.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.community_fragment, container, false);
        // Computes appBarHeight once and then removes itself. For example, a global bottom of 200
        // and a local bottom of 150 give 200 + |200 - 150| / 2 = 225.
        view.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    if (view != null) {
                        View cordinatorLayout = view.findViewById(R.id.appbar);
                        if (cordinatorLayout != null) {
                            Rect globalRect = new Rect();
                            cordinatorLayout.getGlobalVisibleRect(globalRect);

                            Rect lRect = new Rect();
                            cordinatorLayout.getLocalVisibleRect(lRect);
                            appBarHeight = globalRect.bottom + (Math.abs(globalRect.bottom - lRect.bottom) / 2);
                        }
                        view.getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Must run before any bound view is touched; every later line in this method uses them.
        ButterKnife.bind(this, view);
        resetAtomicBooleans();
        // Creates the ad loaders before setupAdapter passes pgiAdLoader to the adapter.
        initAdLoaders();
        // Starts from the saved selection; an empty result sends the flow through the device
        // location lookup below.
        communities = UserSharedPref.getInstance().getSelectedCommunities();
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        appBarLayoutView.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarLayout.setAlpha(1F);
            }
        });
        if (Util.isPromotionIconEnabled()) {
            promotionRedirectionView.setVisibility(View.VISIBLE);
        } else {
            promotionRedirectionView.setVisibility(View.GONE);
        }
        updateProfile();
        // In single-item mode, the swipe layout fills its parent with no margins so each card
        // takes the full screen.
        if (SessionCache.getInstance().isLoadSingleItem()){
            if (verticleSwipeRefreshLayout != null) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                lp.setMargins(0 ,0 ,0 , 0);
                verticleSwipeRefreshLayout.setLayoutParams(lp);
            }
        }
        // The layout manager and recycler setup must come before setupAdapter, which attaches the
        // adapter only when the recycler has none.
        setRecyclerView();
        setupAdapter(this);
        networkStatusManager = new OfflineVideosNetworkStatusManager(getActivity(), rlNetworkStatusLayout, this);
        // Offline at start: the request timeout is dropped for good, cached videos are shown, and
        // the header uses the saved community location name or "Choose Location".
        if (!Util.isConnectedToNetwork(getActivity())) {
            removeCallbacksForHomeFeedRequestHandler();
            displayOfflineData();
            String locationName = Util.getLocationName(UserSharedPref.getInstance().getCommunityLocation());
            if (!TextUtils.isEmpty(locationName)) {
                headerTextView.setText(locationName);
            } else {
                headerTextView.setText("Choose Location");
            }
        } else if (CollectionUtils.isEmpty(communities)) {
            headerTextView.setText(getActivity().getResources().getString(R.string.getting_location));
            loadCommunityLocationAndFeed();
        } else {
            loadInitialMainFeed(communities);
        }
        if (createPostBtn != null) {
            createPostBtn.setAnimation("create_post_lottie.json");
            createPostBtn.playAnimation();
            // The callback runs for every frame under every key path ("**"), so the icon follows
            // the night mode preference: mode 0 gives black, anything else gives white.
            createPostBtn.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new SimpleLottieValueCallback<ColorFilter>() {
                @Override
                public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
                    if (CountrySharedPreference.getInstance().getNightMode() == 0)
                        return new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
                    else return new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                }
            });
        }
        // Marked true here; saveOfflineData sets it false once a feed response has been stored.
        CountrySharedPreference.getInstance().setIsFirstTimeRequest(true);
        // Registered here; onHiddenChanged unregisters and re-registers it, and onDestroyView
        // removes it.
        BusHandler.getInstance().getBus().register(this);
        updateNotificationBadge();
        // Marks notifications as seen before opening the list, so the badge count is reset when
        // onResume calls updateNotificationBadge.
        notificationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferencesDB.getInstance().updateNotifIsseen();
                Intent intent = new Intent(getActivity(), NotificationActivity.class);
                intent.putExtra("origin_previous", getPageName());
                startActivity(intent);
            }
        });
        // In paged mode, the snap helper moves one card per gesture. The existing fling listener
        // is cleared first, because a SnapHelper throws if the RecyclerView already has one. Item
        // animations are turned off as well.
        if (!SessionCache.getInstance().isLoadSingleItem()) {
            mRecyclerView.setOnFlingListener(null);
            mRecyclerView.setItemAnimator(null);
            GravityPagerCustomSnapper linearSnapHelper = new GravityPagerCustomSnapper();
            linearSnapHelper.attachToRecyclerView(mRecyclerView);
        }

        if (canDisplayLocationChangeTooltip())
            displayLocationChangeTooltip();

        // The listener is removed before it is added, so recreating the view never registers this
        // fragment twice.
        foreground = Foreground.get(AppContext.getInstance());
        if (foreground != null) {
            foreground.removeListener(this);
            foreground.addListener(this);
        }
        setupLiveScoreView(view);

        return view;
    }

    /**
     * Clears the recycled view pool so holders from a previous adapter are not reused, then wires
     * this fragment in as the bind, scroll, player, timer and ad feedback listener.
     */
    @NotNull
    public MainFeedRecyclerViewAdapter getAdapter(IFragmentManager iFragmentManager) {
        mRecyclerView.getRecycledViewPool().clear();
        MainFeedRecyclerViewAdapter adapter = new MainFeedRecyclerViewAdapter(getActivity(), masterList, getPageName(), this.toString(), iFragmentManager, FragmentType.FRAGMENT_COMMUNITY);
        adapter.setNewsItemClickListener(this);
        adapter.setLocationChangeListner(this);
        adapter.setDarkThemeChangeListener(this);
        adapter.setData(getViewHolderData());
        adapter.setCardType(getCardType());
        adapter.setOnBindListener(this);
        adapter.setAutoScrollToNextListener(this);
        adapter.setPlayerStateLister(this);
        adapter.setListAdLoader(pgiAdLoader);
        adapter.setTimeListener(this);
        adapter.setAdFeedbackItemListener(this);
        // Night mode 0 is treated as the day theme; any other value makes the adapter use dark
        // styling.
        adapter.isDarkTheme = CountrySharedPreference.getInstance().getNightMode() != 0;
        adapter.setSourcePage(getPageName());
        return adapter;
    }

    /**
     * Safe to call more than once: the adapter is created only once and attached only when the
     * recycler has none. The visibility observer is created at the same moment.
     */
    public void setupAdapter(IFragmentManager iFragmentManager) {
        if (mAdapter == null) {
            mAdapter = getAdapter(iFragmentManager);
        }
        if (mRecyclerView != null && mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(mAdapter);
            visibilityObserver = new ViewHolderVisibilityObserver(mRecyclerView, layoutManager);
        }
    }

    /**
     * Only binds of position 0 do work. The first such bind after creation or refresh
     * (lastBindPosition == -1) runs the first-card setup, which otherwise runs only from
     * handleScrollIdle.
     */
    @Override
    public void onBind(final RecyclerView.ViewHolder viewholder, final int position) {
        if (position == 0) {
            if (viewholder instanceof BaseViewHolder) {
                currentViewHolder = (BaseViewHolder) viewholder;
            }
            // Sponsored video cards wrap a player delegate, so that delegate becomes the current
            // player just as a plain video card would.
            if (viewholder instanceof PlayerViewHolder) {
                currentPlayerViewHolder = (PlayerViewHolder) viewholder;
                handleBindPlayerViewHolderFor0thPosition(position);
            } else if (viewholder instanceof PgiCommunityPostAdViewHolder) {
                currentPlayerViewHolder = ((PgiCommunityPostAdViewHolder) viewholder).getDelegate();
                handleBindPlayerViewHolderFor0thPosition(position);
            }
            flipViews(viewholder, lastBindPosition, position);
            // Runs once per load: the first card becomes visible, and live score visibility and
            // all three ad placements are evaluated for position 0.
            if (lastBindPosition == -1) {
                currentViewHolder.onViewVisible();
                isVeryFirstAdLoad = true;
                setLiveScoreVisibilityFromValidFeedPosition();
                displayFullPageAd(position);
                displayEmbeddedAd(position);
                displayAstonBandAd(position);
            }
        }
        // Updated on every bind, so when position 0 is bound again after scrolling back, the
        // first-card setup is skipped.
        lastBindPosition = position;
    }

    /**
     * Reads the first post, whose offline flag sets isOfflineFeedShowing for the whole list. If it
     * is an offline item, the low network banner event fires for position 0.
     */
    private void handleBindPlayerViewHolderFor0thPosition(int position) {
        CommunityPost obj = ((PostViewHolder) currentPlayerViewHolder).postObj;
        if (obj == null) {
            return;
        }
        isOfflineFeedShowing = obj.isOfflineFeed();
        if (isOfflineFeedShowing && networkStatusManager != null) {
            networkStatusManager.fireNetworkToastShown(Util.isConnectedToNetwork(getActivity()), getNotificationObj() != null ? getNotificationObj().getUid() : null, currentPlayerViewHolder, String.valueOf(position), "low_network_warning");
        }
        // Set by scrollStateIdleFunction when a manual scroll swapped in the live feed; the new
        // first card starts playing at once, and the marker is cleared so later binds do not
        // replay.
        if (!TextUtils.isEmpty(refreshFeedCtaText) && refreshFeedCtaText.equals("manual_scroll")) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                currentPlayerViewHolder.autoPlay("scroll-to-refresh-latest-feed");
                refreshFeedCtaText = null;
            }
        }
    }

    /**
     * Works only in single-item mode. It sets the bottom margins of the card's options views
     * according to whether the app bar is still on screen.
     */
    private void flipViews(final RecyclerView.ViewHolder viewholder, final int lastBindPosition, final int pos) {
        if (SessionCache.getInstance().isLoadSingleItem()) {
            if (viewholder != null) {
                // Assumes the fragment root is a CoordinatorLayout whose first child is the app
                // bar, as in getAppBarVisibleHeight.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) getView();
                AppBarLayout appBarLayout = (AppBarLayout) coordinatorLayout.getChildAt(0);
                Rect rect = new Rect();
                appBarLayout.getGlobalVisibleRect(rect);
                ConstraintLayout descriptionView = viewholder.itemView.findViewById(R.id.options_container);
                View overlayContainer = viewholder.itemView.findViewById(R.id.options_overlay);
                if (descriptionView != null) {
                    adjustMargin(rect, descriptionView, R.dimen.content_bottom_variable_margin);
                }
                if (overlayContainer != null) {
                    adjustMargin(rect, overlayContainer, R.dimen.content_bottom_variable_margin);
                }
            }
        }
    }

    /**
     * A visible rectangle bottom of 0 means the app bar is fully off screen, so the margin drops
     * to 0. Otherwise it is the given dimension. Views without RelativeLayout params are left
     * unchanged.
     */
    private void adjustMargin(Rect rect, View view, int bottomMarginResId) {
        if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
            if (rect.bottom == 0) {
                lp.bottomMargin = 0;
            } else {
                int margin = view.getResources().getDimensionPixelSize(bottomMarginResId);
                lp.bottomMargin = margin;
            }
            view.setLayoutParams(lp);
        }
    }

    /**
     * All feed cards share the same singleton player.
     */
    @NotNull
    @Override
    public CommunityPostVideoPlayer getVideoPlayer() {
        return CommunityPostVideoPlayer.get();
    }

    @Override
    public void onAutoScrollToNext(PlayerViewHolder viewholder, int position) {

    }

    @Override
    public int getLayoutThreshold() {
        return Util.getCFNextBatchThreshiold();
    }

    /**
     * Returns -1 when the carousel is switched off; otherwise it returns the configured position.
     */
    @Override
    public int getDiscoverCarouselPosition() {
        if (Util.isDiscoverCarouselEnabled())
            return Util.getDiscoverCarouselPosition();
        else
            return -1;
    }

    /**
     * Dialogs shown through this manager belong to this fragment rather than the activity.
     */
    @Override
    public FragmentManager getSupportFragmentManager() {
        return getChildFragmentManager();
    }

    /**
     * True selects the "post" request type in getMainFeedRequestType and the reco URLs for the
     * feed.
     */
    @Override
    public boolean isRecoServiceMainFeedApi() {
        return true;
    }

    /**
     * Arms the timeout that falls back to offline videos. It is not armed while a push
     * notification is pending, because loadPrefillPost arms its own.
     */
    @Override
    protected void fireFetchFeedRequestEvent() {
        super.fireFetchFeedRequestEvent();

        String msg = "request created delay - " + Util.getHomeFeedRequestTimeout();

        if (homeFeedRequestTimeoutHandler != null && getNotificationObj() == null) { //skip while prefill
            homeFeedRequestTimeoutHandler.postDelayed(homeFeedRequestTimeoutRunnable, Util.getHomeFeedRequestTimeout());
        }
        AnalyticsHelper.getInstance().logEvent("trk_fetch_feed_request", null);
    }

    @Override
    protected void fireFetchFeedNoNetworkEvent() {
        super.fireFetchFeedNoNetworkEvent();
        AnalyticsHelper.getInstance().logEvent("trk_fetch_feed_no_network", null);
    }

    /**
     * Counts successes for the session, starts the post-launch service and, unless offline videos
     * are showing, fetches live scores for the strip.
     */
    @Override
    protected void fireFeedListSuccessEvent() {
        super.fireFeedListSuccessEvent();

        SessionCache.getInstance().incrementFeedSuccessCount();

        Bundle bundle = new Bundle();
        bundle.putInt("count", SessionCache.getInstance().getFeedSuccessCount());
        AnalyticsHelper.getInstance().logEvent("trk_fetch_feed_success", bundle);

        if (getActivity() != null) {
            Util.startService(getActivity(), new Intent(getActivity(), PostHomeLaunchService.class));
        }

        feedFetchSuccessful = true;
        if (!isOfflineFeedShowing) {
            fetchLiveScore();
        }
    }

    /**
     * The main feed may start on its own unless the host HomeActivity still has a prefill post id
     * waiting.
     */
    @Override
    protected boolean canTriggerMainFeedWithoutPrefill() {
        return !(getActivity() instanceof HomeActivity) || ((HomeActivity) getActivity()).prefillPostId == null;
    }

    /**
     * Builds the request body for resolving a community: the current and previous locations, the
     * language, the type and the parsed cell data. Unparsable cell data falls back to an empty
     * object, and a missing current location is sent as JSON null.
     */
    private JSONObject getCommunityLocationPayload() {
        String cellLocationModel = LabelCache.getInstance().getCellLocationModel();

        JSONObject cellDetail = new JSONObject();
        if (!TextUtils.isEmpty(cellLocationModel)) {
            try {
                cellDetail = new JSONObject(cellLocationModel);
            } catch (Exception e) { }
        }

        CommunityLocation previousLocation = null;
        if (!CollectionUtils.isEmpty(communities)) {
            // The first selected community is reported as the previous location.
            previousLocation = communities.get(0);
        }
        JSONObject payload = new JSONObject();
        try {
            JSONObject currentLocationObject = Util.getLocationJsonObject(currentCommunityLocation);
            payload.put("currentLocation", currentLocationObject != null ? currentLocationObject : JSONObject.NULL);

            if (previousLocation != null) {
                payload.put("previousLocation", Util.getLocationJsonObject(previousLocation));
            }
            payload.put("language", CountrySharedPreference.getInstance().getLanguageId());
            // An empty or null page type is sent as JSON null; after a map pick it is "map".
            payload.put("type", !TextUtils.isEmpty(communityPageType) ? communityPageType : JSONObject.NULL);
            payload.put("cellId", cellDetail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payload;
    }

    /**
     * POSTs the payload and, on success, makes the returned location the only selected community,
     * saves it and reloads the feed.
     */
    private void getCommunityLocation() {
        JSONObject payload = getCommunityLocationPayload();
        if (payload == null)
            return;

        StringBuilder builder = new StringBuilder();
        builder.append("https://api.feedapp.example/pvrest-2/restapi/community/location?userid=");
        builder.append(AppContext.getCurrentUserId());
        builder.append("&startdt=");
        builder.append(LabelSharedPreference.getInstance().getFirstRegistrationTime());
        builder.append("&");
        builder.append(Util.getDefaultParamsOld());

        String requestUrl = Util.appendApiKey(builder.toString());

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), payload.toString());

        PvRetrofitApi service = PvRetrofitClient.INSTANCE.api();
        if (service != null) {
            PvRetrofitClient.fire(service.postRequestForLocation(requestUrl, requestBody), new PvRetrofitCallback<CommunityLocation>() {

                @Override
                public void onSuccess(CommunityLocation location, int httpStatusCode) {
                    // The response replaces the selected communities with this one location and
                    // reloads the feed; a failed call is handled in onFailure.
                    if (location == null || getActivity() == null || !isAdded())
                        return;

                    if (location == null) return;

                    // The list is cleared in place when it exists, so any other holder of the same
                    // reference sees the new contents.
                    if (communities == null) {
                        communities = new ArrayList<>();
                    } else {
                        communities.clear();
                    }
                    communities.add(location);

                    UserSharedPref.getInstance().putSelectedCommunities(communities);
                    loadInitialMainFeed(communities);
                }

                // Applies only when nothing was selected before. The plain latest feed loads, and
                // updateLocationText on the empty list shows the "select location" text.
                @Override
                public void onFailure(Throwable error) {
                    // With no community yet, the plain latest feed loads and the header asks for a
                    // location instead of waiting for one.
                    if (getActivity() == null || !isAdded() || !CollectionUtils.isEmpty(communities))
                        return;
                    loadInitialMainFeed();
                    updateLocationText(communities);
                }
            });
        }
    }

    /**
     * Sends the selected community ids and shows the recommendations as chips. On failure, only
     * the selected communities are shown; a successful call with a null body changes nothing.
     */
    private void getRecommendedLocations() {
        JSONObject payload = getLocationPayload();
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.feedapp.example/pvrest-2/restapi/community/recommendedlocations?");
        builder.append(Util.getDefaultParamsOld());
        String requestUrl = Util.appendApiKey(builder.toString());

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), payload.toString());

        PvRetrofitApi service = PvRetrofitClient.INSTANCE.api();
        if (service != null) {
            PvRetrofitClient.fire(service.getRecommendedLocations(requestUrl, requestBody), new PvRetrofitCallback<CommunityList>() {
                @Override
                public void onFailure(Throwable error) {
                    addRecommendedLocations(null);
                }

                @Override
                public void onSuccess(CommunityList response, int statusCode) {
                    if (response != null) {
                        addRecommendedLocations(response);
                    }
                }
            });
        }
    }

    /**
     * Copies the last known coordinates into currentCommunityLocation only when both are present.
     * The lookup is sent either way, so with no coordinates the server receives whatever current
     * location already exists, or null.
     */
    private void getCurrentLocation() {
        latitude = locationResults.getLatitude();
        longitude = locationResults.getLongitude();
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            if (currentCommunityLocation == null) {
                currentCommunityLocation = new CommunityLocation();
            }
            currentCommunityLocation.setLatitude(latitude);
            currentCommunityLocation.setLongitude(longitude);
        }
        getCommunityLocation();
    }

    /**
     * The only entry to the device location path; synchronized on this fragment like
     * loadInitialMainFeed.
     */
    private synchronized void loadCommunityLocationAndFeed() {
        getCurrentLocation();
    }

    /**
     * Returns null for an empty or null list, so location search opens with no preselected
     * location.
     */
    private CommunityLocation getFirstCommunityLocation() {
        if (CollectionUtils.isEmpty(communities)) {
            return null;
        }
        return communities.get(0);
    }

    /**
     * Produces {"list":[ids]} from the saved selection, or an empty object when nothing is saved.
     */
    private JSONObject getLocationPayload() {
        JSONObject payload = new JSONObject();
        List<CommunityLocation> selectedCommunities = UserSharedPref.getInstance().getSelectedCommunities();
        if (!CollectionUtils.isEmpty(selectedCommunities)) {
            JSONArray jsonarray = new JSONArray();
            for (CommunityLocation location : selectedCommunities) {
                jsonarray.put(location.getId());
            }
            try {
                payload.put("list", jsonarray);
            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }
        return payload;
    }

    /**
     * Rebuilds finalList from scratch. Selected communities are added first, but only when there
     * are more than one. Recommendations follow, skipping the saved current location's id;
     * contains() removes duplicates. For example, selected [A, B], current A and recommended [A,
     * C] give A, B, C.
     */
    private void addRecommendedLocations(CommunityList recommendedLocations) {
        finalList = new ExploreList();
        List<CommunityLocation> selectedCommunities = UserSharedPref.getInstance().getSelectedCommunities();
        if (!CollectionUtils.isEmpty(selectedCommunities) && selectedCommunities.size() > 1) {
            for (CommunityLocation location : selectedCommunities) {
                ExploreItem exploreItem = getUnifiedLocationItem(location.getId(), Util.getLocationName(location), location.getCommunityTypeId(), location.getLatitude(), location.getLongitude());
                if (exploreItem != null && !finalList.contains(exploreItem)) {
                    finalList.addItem(exploreItem);
                }
            }
        }
        CommunityLocation currentLocation = UserSharedPref.getInstance().getCommunityLocation();
        if (recommendedLocations != null && !CollectionUtils.isEmpty(recommendedLocations.getList())) {
            List<CommunityLocation> list = recommendedLocations.getList();
            for (CommunityLocation location : list) {
                // When the saved current location has an empty id, every recommendation is
                // skipped.
                if (!TextUtils.isEmpty(currentLocation.getId()) && !currentLocation.getId().equals(location.getId())) {
                    ExploreItem exploreItem = getUnifiedLocationItem(location.getId(), Util.getLocationName(location), location.getCommunityTypeId(), location.getLatitude(), location.getLongitude());
                    if (exploreItem != null && !finalList.contains(exploreItem)) {
                        finalList.addItem(exploreItem);
                    }
                }
            }
        }
        // Fewer than three resulting items hides the strip (see bindExploreTopics).
        bindExploreTopics(finalList);
    }

    /**
     * Returns null unless both id and name are non-empty. The chip opens the "location" screen
     * with "id=<id>" as its parameter.
     */
    private ExploreItem getUnifiedLocationItem(String id, String name, String communityTypeId, String latitude, String longitude) {
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(name)) {
            ExploreItem exploreItem = new ExploreItem();
            exploreItem.setActivity("location");
            exploreItem.setId(id);
            exploreItem.setName(name);
            exploreItem.setAltName(name);
            exploreItem.setActivityParams("id=" + id);
            exploreItem.setCommunityTypeId(communityTypeId);
            exploreItem.setLatitude(latitude);
            exploreItem.setLongitude(longitude);
            return exploreItem;
        }
        return null;
    }

    /**
     * Ignores an empty or null list. Otherwise it starts the base feed load, updates the header
     * and sends the first community's attributes to analytics.
     */
    private synchronized void loadInitialMainFeed(List<CommunityLocation> updatedLocations) {
        if (CollectionUtils.isEmpty(updatedLocations)) {
            return;
        }
        loadInitialMainFeed();
        updateLocationText(updatedLocations);
        setUserAttribues(updatedLocations.get(0));
    }

    /**
     * Both analytics targets are keyed by the saved device id; an exception in either is only
     * logged.
     */
    private void setUserAttribues(CommunityLocation location) {
        if (location == null) {
            return;
        }
        try {
            String deviceId = UserSharedPref.getInstance().getDeviceId();
            setFirebaseUserProperties(deviceId, location);
            setMOEUserProperties(deviceId, location);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the community ids, coordinates, district and state as Firebase user properties. The
     * mandal property is set only for community type "11", and the constituency only when it is
     * present.
     */
    private void setFirebaseUserProperties(String deviceId, CommunityLocation location) {
        if (!TextUtils.isEmpty(deviceId) && location != null) {
            try {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppContext.getInstance());
                firebaseAnalytics.setUserProperty("member_community_type_id", location.getCommunityTypeId());
                firebaseAnalytics.setUserProperty("member_community_id", location.getId());
                firebaseAnalytics.setUserProperty("member_latitude", location.getLatitude());
                firebaseAnalytics.setUserProperty("member_longitude", location.getLongitude());
                firebaseAnalytics.setUserProperty("member_district", location.getDistrictId());
                firebaseAnalytics.setUserProperty("member_state", location.getStateId());
                if ("11".equals(location.getCommunityTypeId())) {
                    firebaseAnalytics.setUserProperty("member_mandal", location.getId());
                }
                if (!TextUtils.isEmpty(location.getConstituencyId())) {
                    firebaseAnalytics.setUserProperty("member_constituency", location.getConstituencyId());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the same attributes as setFirebaseUserProperties through MoEHelper, with the device id
     * set as the unique id.
     */
    private void setMOEUserProperties(String deviceId, CommunityLocation location) {
        if (!TextUtils.isEmpty(deviceId) && location != null) {
            try {
                MoEHelper moEHelper = MoEHelper.getInstance(context);
                moEHelper.setUniqueId(deviceId);
                moEHelper.setUserAttribute("member_community_id", location.getId());
                moEHelper.setUserAttribute("member_community_type_id", location.getCommunityTypeId());
                moEHelper.setUserAttribute("member_latitude", location.getLatitude());
                moEHelper.setUserAttribute("member_longitude", location.getLongitude());
                moEHelper.setUserAttribute("member_district", location.getDistrictId());
                moEHelper.setUserAttribute("member_state", location.getStateId());
                if ("11".equals(location.getCommunityTypeId())) {
                    moEHelper.setUserAttribute("member_mandal", location.getId());
                }
                if (!TextUtils.isEmpty(location.getConstituencyId())) {
                    moEHelper.setUserAttribute("member_constituency", location.getConstituencyId());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns at once when coordinates are missing. Otherwise it builds the URL on a new thread
     * and fires a GET. A non-empty list is saved as the nearby communities, while an empty body or
     * any error clears them.
     */
    private void refreshNearbyCommunities(CommunityLocation communityLocation) {
        if (TextUtils.isEmpty(communityLocation.getLatitude()) || TextUtils.isEmpty(communityLocation.getLongitude())) return;

        new Thread(new Runnable() {
            @Override
            public void run() {
                List<NameValuePair> queryStringParams = new ArrayList<>();
                queryStringParams.add(Util.getNameValuePair("latitude", communityLocation.getLatitude()));
                queryStringParams.add(Util.getNameValuePair("longitude", communityLocation.getLongitude()));
                queryStringParams.add(Util.getNameValuePair("etag", "0"));
                queryStringParams.add(Util.getNameValuePair("pagename", PAGE_NAME));

                StringBuilder requestUrl = new StringBuilder();
                requestUrl.append("https://api.feedapp.example/pvrest-2/restapi/community/nearbycommunities");
                String url = Util.appendApiKey(Util.buildUrl(requestUrl.toString(), queryStringParams));
                new VolleyJsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response != null) {
                            Gson gson = new Gson();
                            CommunityList communityList = gson.fromJson(response.toString(), CommunityList.class);
                            if (communityList != null && !CollectionUtils.isEmpty(communityList.getList())) {
                                UserSharedPref.getInstance().putNearbyCommunities(communityList);
                            } else {
                                UserSharedPref.getInstance().clearNearbyCommunities();
                            }
                        }
                    }
                },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                UserSharedPref.getInstance().clearNearbyCommunities();
                            }
                        }).fire();
            }
        }).start();
    }

    /**
     * Counts items through the layout manager, and gives 0 before the recycler or its layout
     * manager exists.
     */
    @Override
    public int getItemCount() {
        if (mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
            return mRecyclerView.getLayoutManager().getItemCount();
        } else {
            return 0;
        }
    }

    /**
     * Shows the concatenated location names, or the "select location" text when the names are
     * empty.
     */
    private void updateLocationText(List<CommunityLocation> communities) {
        String locationName = Util.getConcatenatedLocationNames(communities);
        if (TextUtils.isEmpty(locationName)) {
            headerTextView.setText(R.string.select_location);
        } else {
            headerTextView.setText(locationName);
        }
    }

    /**
     * Loads the member photo, or the default image when there is no URL. The click listener is set
     * again on every call, replacing the previous one.
     */
    private void updateProfile() {
        Member member = UserSharedPref.getInstance().getMemberProfile();
        if (member != null && !TextUtils.isEmpty(member.getImageUrl())) {
            ImageLoader.getInstance().displayImage(member.getImageUrl(), authorImageView, Utils.getDisplayImageOptionsCommunityProfile());
        } else {
            authorImageView.setImageResource(R.drawable.default_profile_image);
        }

        authorImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ProfileActivity.class);
                intent.putExtra("origin_previous", getPageName());
                startActivityForResult(intent, 13);
                if (!Util.isNotchDevice(getActivity())) {
                    getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            }
        });
    }

    @Override
    public boolean loadFromBuffer() {
        return true;
    }

    /**
     * While offline videos are showing, no position counts as valid. Otherwise it accepts
     * positions from 0 through lastPosition inclusive.
     */
    @Override
    protected boolean isValidPosition(int position, int lastPosition) {
        if (isOfflineFeedShowing) return false;

        return (position >= 0 && position <= lastPosition);
    }

    /**
     * Chooses the settled card after scrolling stops. At the bottom of the list it is the last
     * item. Otherwise it is whichever of the first visible card and the next one shows more video
     * surface, with ties going to the later card. If that card differs from playPosition, play
     * moves there and ads and prompts are evaluated.
     */
    public void handleScrollIdle(RecyclerView recyclerView) {
        visibilityObserver.handleVisibility();
        int lastVisibleItemPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
        int currentPosition;
        boolean canScrollDown = recyclerView.canScrollVertically(1);
        // When the list cannot scroll further down, the last item is taken even if an earlier card
        // is mostly visible; an empty list gives 0.
        if (!canScrollDown) {
            if (masterList.size() == 0) {
                currentPosition = 0;
            } else {
                currentPosition = masterList.size() - 1;
            }
        } else {
            currentPosition = ((LinearLayoutManager) Objects.requireNonNull(mRecyclerView.getLayoutManager())).findFirstVisibleItemPosition();
            int count = lastVisibleItemPosition - currentPosition;
            // Only the first visible card and the one right after it compete. For example, first 4
            // and last 6 narrows the choice to 4 and 5.
            if (count > 1) {
                lastVisibleItemPosition = currentPosition + 1;
            }
            if (currentPosition < 0 || lastVisibleItemPosition < 0) {
                return;
            }
            if (currentPosition != lastVisibleItemPosition) {
                // With surface heights of 300 for card 4 and 500 for card 5, card 5 wins; with
                // equal heights the later card also wins.
                if (Utils.getVisibleVideoSurfaceHeight(currentPosition, mRecyclerView, getActivity()) <= Utils.getVisibleVideoSurfaceHeight(lastVisibleItemPosition, mRecyclerView, getActivity())) {
                    currentPosition = lastVisibleItemPosition;
                }
            }
        }
        // The same card settled again, so only the embedded ad and the live score strip are
        // adjusted to the app bar's current state.
        if (currentPosition == playPosition) {
            if (currentPlayerViewHolder != null) {
                currentPlayerViewHolder.bringUpEmbeddedAd(isAppBarVisible(), getAppBarVisibleHeight());
                setLiveScoreVisibilityFromValidFeedPosition();
            }
        } else {
            if (currentPlayerViewHolder != null) {
                // Reusable ad slots are taken off the outgoing card before play moves on.
                if (embeddedAdLoader != null && embeddedAdLoader.canReusePositions()) {
                    currentPlayerViewHolder.flushEmbeddedAd();
                }
                if (astonBandAdLoader != null && astonBandAdLoader.canReusePositions()) {
                    currentPlayerViewHolder.flushAstonAd();
                }
            }
            // The old position is kept so autoPlayVideo receives both the previous and the new
            // position.
            int lastPosition = playPosition;
            playPosition = currentPosition;
            autoPlayVideo(currentPosition, lastVisibleItemPosition, lastPosition);
            // Preloads the next videos only once play reaches lastCachedPos. With current 10 and 3
            // videos to buffer, it loads from 11 and sets lastCachedPos to 13, so no new preload
            // starts before position 13.
            if (Util.shouldCallVideoPreloadingService()) {
                CQParams cqParams = BwEstRepo.INST.curCQParams();
                int itemsToLoad = StaticConfigDataProvider.getInstance().getNoOfVideosToBuffer(cqParams.getResultBitrateQuality());
                if (itemsToLoad != 0 && currentPosition >= lastCachedPos) {
                    Utils.stopAlreadyRunningService(getActivity());
                    startVideoPreloadingService(currentPosition + 1, masterList, itemsToLoad);
                    lastCachedPos = currentPosition + itemsToLoad;
                }
            }

            // Prompts and ads are skipped entirely while offline videos are showing.
            if (!isOfflineFeedShowing) {
                showDismissiblesOrAds(currentPosition);
            }
        }
    }

    /**
     * Runs once per newly settled position, in this order: location prompt, floating button,
     * number capture dialog, rating dialog, live score, data safety prompt, then the three ad
     * placements.
     */
    private void showDismissiblesOrAds(int position) {
        if (canDisplayLocationChangePrompt(position)) {
            displayLocationChangePromptIfAutoOnboarded();
        }
        if (canDisplayFloatingWhatsAppIcon(position)) {
            PhoneNumberAnalytics.INSTANCE.sendOnWhatsAppFloatShownEvent(position, getPageName());
            displayFloatingWhatsAppIcon(position);
        } else {
            floatingWhatsAppIcon.setVisibility(View.GONE);
        }
        canShowWhatsAppDialog(position);
        canShowAppRatingDialog(position);
        setLiveScoreVisibilityFromValidFeedPosition();
        if (canDisplayAppDataSafetyPrompt(position)) {
            displayAppDataSafetyDialog();
        }
        displayFullPageAd(position);
        displayEmbeddedAd(position);
        displayAstonBandAd(position);
    }

    /**
     * Called after an ad is shown. It recomputes the live score visibility, hides the floating
     * button and dismisses everything DismissibleManager tracks.
     */
    private void dismissTheDismissibles() {
        setLiveScoreVisibilityFromValidFeedPosition();
        floatingWhatsAppIcon.setVisibility(View.GONE);
        DismissibleManager.INSTANCE.dismissAll();
    }

    /**
     * True only at the exact configured position, and only while the prompt flag is on.
     */
    private boolean canDisplayAppDataSafetyPrompt(int position) {
        return Util.isShowAppDataSafetyPrompt() && position == Util.getPositionToShowAppDataSafetyPrompt();
    }

    /**
     * Requires completed auto onboarding, no manual location choice and a position strictly
     * greater than the configured minimum, at most once per instance.
     */
    private boolean canDisplayLocationChangePrompt(int position) {
        if (UserSharedPref.getInstance().isManualLocationInvoked())
            return false;
        if (isLocationChangePromptDisplayed)
            return false;
        return UserSharedPref.getInstance().isAutoOnboardingCompleted() && position > Util.getMinPositionToShowLocationChangePrompt();
    }

    /**
     * Measures how much of the app bar is on screen. Bottom 0 or less gives 0; a non-negative top
     * gives bottom - top (top 0, bottom 150 gives 150); a negative top gives the bottom alone (top
     * -40, bottom 100 gives 100).
     */
    public int getAppBarVisibleHeight() {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) getView();
        AppBarLayout appBarLayout = (AppBarLayout) coordinatorLayout.getChildAt(0);
        Rect rect = new Rect();
        appBarLayout.getGlobalVisibleRect(rect);
        if (rect.bottom <= 0)
            return 0;
        if (rect.top >= 0)
            return rect.bottom - rect.top;
        return rect.bottom;
    }

    /**
     * True when either edge of the app bar's visible rectangle is below the top of the screen.
     */
    public boolean isAppBarVisible() {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) getView();
        AppBarLayout appBarLayout = (AppBarLayout) coordinatorLayout.getChildAt(0);
        Rect rect = new Rect();
        appBarLayout.getGlobalVisibleRect(rect);
        return rect.top > 0 || rect.bottom > 0;
    }

    /**
     * Login type 4 opens the promotion page directly. Any other type is sent to mobile login with
     * "newspayu" as its target. The event without a bundle is logged on every click; the one with
     * origin and type is logged only for type 4.
     */
    @OnClick(R.id.pic_icon)
    public void inviteRedirection() {
        Bundle bnd = new Bundle();
        bnd.putString("origin", "vibe");
        bnd.putString("type", "click");

        AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("promotion_web_detail"), null);
        Intent intent;
        if (UserSharedPref.getInstance().getLogInType() == 4) {
            AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("promotion_web_detail"), bnd);
            intent = new Intent(context, NewsPayUActivity.class);
        } else {
            intent = new Intent(context, MobileLoginActivity.class);
            intent.putExtra("mobile.login.type", "newspayu");
        }
        intent.putExtra("origin_previous", getPageName());
        context.startActivity(intent);
        if (!Util.isNotchDevice(getActivity())) {
            getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        }
    }

    /**
     * Logs the start of composing and opens post type selection; context must be an Activity for
     * the cast and the transition.
     */
    @OnClick(2131362332)
    public void postTypeRedirection() {
        Bundle bnd = new Bundle();
        bnd.putString("origin", "vibe");
        bnd.putString("type", "floating");
        AnalyticsHelper.getInstance().logEvent("trk_post_compose_start", bnd);
        Intent intent = new Intent(context, PostTypeSelectionActivity.class);
        intent.putExtra("origin_previous", getPageName());
        intent.putExtra("type", true);
        ((Activity) context).startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.new_pushup_in, R.anim.new_pushup_out);
    }

    /**
     * Opens location search with the first selected community and the current play position. It is
     * started on the host activity with RESULT_LOAD_LOCATION and dismisses any open location
     * tooltip.
     */
    @OnClick(2131362752)
    public void searchBtnClicked() {
        try {
            AnalyticsHelper.getInstance().logEvent("trk_choose_location", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (locationChangeTooltip != null) {
            locationChangeTooltip.dismiss();
        }
        Intent intent = new Intent(getActivity(), LocationSearchActivity.class);
        intent.putExtra("class.name", "community.edit.location");
        intent.putExtra("community.location.object", getFirstCommunityLocation());
        intent.putExtra("post.position.in.list", playPosition);
        intent.putExtra("page.name", getPageName());
        intent.putExtra("origin_previous", getPageName());
        getActivity().startActivityForResult(intent, RESULT_LOAD_LOCATION);
        if (!Util.isNotchDevice(getActivity())) {
            getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        }
    }

    /**
     * Tries the store app's market scheme first and falls back to the web page when no app can
     * handle it.
     */
    private void redirectToPlayStore() {
        if (getActivity() != null) {
            String packageName = getActivity().getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
    }

    /**
     * Runs only inside HomeActivity. It shows a short toast and, when a notification is pending,
     * logs the failure reason plus the Volley message and status code if the error is a
     * VolleyError.
     */
    private void showFailedToFetchNotificationToast(String reason, Throwable throwable) {
        if (getActivity() == null || !(getActivity() instanceof HomeActivity)) return;

        String message = getActivity().getResources().getString(R.string.failed_to_fetch_notification);
        Toast.makeText(AppContext.getInstance(), message, Toast.LENGTH_SHORT).show();

        if (getNotificationObj() != null) {
            Bundle bundle = AnalyticsUtil.getNotificationBundle(getNotificationObj(), AppContext.getInstance());
            bundle.putString("reason", reason);

            if (throwable instanceof VolleyError) {
                VolleyError volleyError = (VolleyError) throwable;
                bundle.putString("message", Util.getErrorMessage(volleyError));
                bundle.putInt("status_code", Util.getErrorStatusCode(volleyError));
            }
            AnalyticsHelper.getInstance().logEvent("trk_notification_fetch_failure", bundle);
        }
    }

    /**
     * Swaps the offline videos for the held live content. It runs only while offline videos are
     * showing and something live is held; masterList is emptied and any held prefill post goes
     * first.
     */
    private void refreshLatestFeed(String via) {
        if (!isOfflineFeedShowing) return;
        if (CollectionUtils.isEmpty(liveHomeFeed) && liveNotificationPost == null) return;

        if (networkStatusManager != null) {
            networkStatusManager.hideNetworkStatusLayout();
        }
        masterList.clear();
        if (liveNotificationPost != null) {
            if (liveHomeFeed == null) {
                liveHomeFeed = new ArrayList<>();
                liveHomeFeed.add(liveNotificationPost);
            } else {
                // The prefill post is inserted at index 0 so it plays before the live batch.
                liveHomeFeed.add(0, liveNotificationPost);
            }
        }
        appendLatestFeed();
        if (networkStatusManager != null) {
            networkStatusManager.fireNetworkToastClick(Util.isConnectedToNetwork(getActivity()), getNotificationObj() != null ? getNotificationObj().getUid() : null, currentPlayerViewHolder, resolvePlayPosition(), "low_network_success", via);
        }
    }

    /**
     * Clears the offline flag before fetching live scores, because initializeLiveScoreView returns
     * early while it is set. If the held feed is empty, the flag stays set. The held fields are
     * cleared after the adapter receives them.
     */
    private void appendLatestFeed() {
        AnalyticsHelper.getInstance().logEvent("trk_regular_videos_shown", null);
        if (!CollectionUtils.isEmpty(liveHomeFeed))
            isOfflineFeedShowing = false;
        fetchLiveScore();
        addLiveListToTheAdapter(liveHomeFeed, liveFeedResponseType);
        liveNotificationPost = null;
        liveHomeFeed = null;
        enableSwipeToRefresh();
    }

    /**
     * Cancels the pending timeout and drops the handler, so neither fireFetchFeedRequestEvent nor
     * loadPrefillPost can arm it again.
     */
    private void removeCallbacksForHomeFeedRequestHandler() {
        if (homeFeedRequestTimeoutHandler != null) {
            homeFeedRequestTimeoutHandler.removeCallbacks(homeFeedRequestTimeoutRunnable);
            homeFeedRequestTimeoutHandler = null;
        }
    }

    /**
     * Reports the banner dismissal as "low_network_success" when live content is waiting, and as
     * "low_network_warning" otherwise.
     */
    @Override
    public void networkStatusCloseIconClick() {
        String via = CollectionUtils.isEmpty(liveHomeFeed) && liveNotificationPost == null ? "low_network_warning" : "low_network_success";
        if (networkStatusManager != null) {
            networkStatusManager.fireNetworkToastDismiss(Util.isConnectedToNetwork(getActivity()), getNotificationObj() != null ? getNotificationObj().getUid() : null, currentPlayerViewHolder, resolvePlayPosition(), via);
        }
    }

    /**
     * While offline videos are showing, a lost connection updates the banner, and a returned one
     * reloads the prefill post or the main feed if nothing live is held yet. With the live feed
     * showing, a returned connection only restarts a player that failed on IO.
     */
    public void updateNetworkChangeStatus(boolean isConnected) {
        if (isOfflineFeedShowing) {
            if (!isConnected) {
                if (networkStatusManager != null) {
                    networkStatusManager.updateNetworkInterrupted(getNotificationObj());
                }
            } else {
                if (CollectionUtils.isEmpty(liveHomeFeed) || CollectionUtils.isEmpty(masterList)) {
                    if (getNotificationObj() != null) {
                        loadPrefillPost();
                    } else {
                        loadInitialMainFeedInternal();
                    }
                }
                if (networkStatusManager != null) {
                    networkStatusManager.updateNetworkBackOnline(getNotificationObj(), !CollectionUtils.isEmpty(liveHomeFeed));
                }
            }
        } else {
            if (isConnected) {
                onNetworkCameBackHandleInterruptedVideoPlay();
            }
        }
    }

    /**
     * Does nothing once both a held live feed and list items exist. Otherwise it retries the
     * prefill post when a notification is pending, or the main feed, and updates the banner.
     */
    @Override
    public void retryTextClick() {
        if (!CollectionUtils.isEmpty(liveHomeFeed) && !CollectionUtils.isEmpty(masterList)) return;

        if (getNotificationObj() != null) {
            loadPrefillPost();
            if (networkStatusManager != null)
                networkStatusManager.updateFetchNotification(Util.isConnectedToNetwork(getActivity()), getNotificationObj());
        } else {
            loadInitialMainFeedInternal();
            if (networkStatusManager != null)
                networkStatusManager.updateFetchLatestFeed(Util.isConnectedToNetwork(getActivity()));
        }
        if (networkStatusManager != null) {
            networkStatusManager.fireNetworkToastClick(Util.isConnectedToNetwork(getActivity()), getNotificationObj() != null ? getNotificationObj().getUid() : null, currentPlayerViewHolder, resolvePlayPosition(), "low_network_failed", "retry");
        }
    }

    @Override
    public void watchNowTextClick() {
        refreshFeedCtaText = "watch_now";
        refreshLatestFeed(refreshFeedCtaText);
    }

    @Override
    protected void fireFeedTriggerEvent() {
        super.fireFeedTriggerEvent();
        AnalyticsHelper.getInstance().logEvent("trk_fetch_feed_trigger", null);
    }

    /**
     * Assumes the host is HomeActivity whenever the fragment is attached; before attach, or after
     * detach, it returns null.
     */
    private PushNotification getNotificationObj() {
        return getActivity() != null ? ((HomeActivity) getActivity()).pushNotification : null;
    }

    /**
     * Counts failures for the session, logs the message, code and count, and marks the last fetch
     * as failed.
     */
    @Override
    protected void fireFeedListFailureEvent(String message, int code) {
        super.fireFeedListFailureEvent(message, code);

        SessionCache.getInstance().incrementFeedFailureCount();

        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putInt("status_code", code);
        bundle.putInt("count", SessionCache.getInstance().getFeedFailureCount());
        AnalyticsHelper.getInstance().logEvent("trk_fetch_feed_failure", bundle);

        feedFetchSuccessful = false;
    }

    /**
     * Prefers recommendations cached in the session, then an already built finalList (bound only
     * if the strip has no adapter yet), and otherwise requests them from the server.
     */
    private void bindLocationsView() {
        CommunityList recommendedLocations = SessionCache.getInstance().getRecommendedLocations();
        if (recommendedLocations != null && !CollectionUtils.isEmpty(recommendedLocations.getList())) {
            addRecommendedLocations(recommendedLocations);
        } else if (finalList != null && !CollectionUtils.isEmpty(finalList.getList())) {
            if (exploreScrollViewLayout.getAdapter() == null) {
                bindExploreTopics(finalList);
            }
        } else {
            getRecommendedLocations();
        }
    }

    /**
     * At least three items are needed; with fewer, or none, the strip is hidden instead of bound.
     */
    private void bindExploreTopics(ExploreList list) {
        if (list != null && !CollectionUtils.isEmpty(list.getList()) && list.getList().size() >= 3) {
            exploreScrollViewLayout.removeAllViews();
            exploreScrollViewLayout.setHasFixedSize(true);
            exploreScrollViewLayout.setVisibility(View.VISIBLE);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            exploreScrollViewLayout.setLayoutManager(layoutManager);
            ExploreTopicsItemRecyclerViewAdapter adapter = new ExploreTopicsItemRecyclerViewAdapter(getActivity(), list.getList(), PAGE_NAME);
            exploreScrollViewLayout.setAdapter(adapter);
        } else {
            exploreScrollViewLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the whole response as JSON for offline use and marks that the first request has
     * completed; the V2 overload below uses a separate key.
     */
    @Override
    public void saveOfflineData(PostResponse postResponse) {
        String response = new Gson().toJson(postResponse);
        CommunitySharedPref.getInstance().putVibeOfflineData(response);
        CountrySharedPreference.getInstance().setIsFirstTimeRequest(false);
    }

    @Override
    public void saveOfflineData(PostResponseV2 postResponse) {
        String response = new Gson().toJson(postResponse);
        CommunitySharedPref.getInstance().putVibeOfflineDataV2(response);
        CountrySharedPreference.getInstance().setIsFirstTimeRequest(false);
    }

    @Override
    public int getAdInterval() {
        return Util.getVibeListViewAdInterval();
    }

    /**
     * Ads start at position 6 regardless of configuration.
     */
    @Override
    public int getAdStartPosition() {
        final int DEFAULT_AD_START_POSITION = 6;
        return DEFAULT_AD_START_POSITION;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    /**
     * Locates the settled card by child index: play position 5 with first visible 4 is child 1. If
     * a later card is also visible, it first becomes current and is dimmed to half opacity. The
     * settled card then takes over and autoplays.
     */
    private void autoPlayVideo(final int playPosition, final int lastVisibleItemPosition, int lastPosition) {
        final int firstVisibleItemPosition = ((LinearLayoutManager) Objects.requireNonNull(mRecyclerView.getLayoutManager())).findFirstVisibleItemPosition();
        View view = mRecyclerView.getChildAt(playPosition - firstVisibleItemPosition);
        if (lastVisibleItemPosition - firstVisibleItemPosition > 0) {
            View lastVisibleItemView = mRecyclerView.getChildAt(lastVisibleItemPosition - firstVisibleItemPosition);
            if (lastVisibleItemView != null) {
                currentViewHolder = (BaseViewHolder) lastVisibleItemView.getTag();
                flipViews(currentViewHolder, lastPosition, playPosition);
                if (currentViewHolder instanceof PlayerViewHolder) {
                    if (!isAutoPlayDisabled()) {
                        currentPlayerViewHolder = (PlayerViewHolder) lastVisibleItemView.getTag();
                        if (currentPlayerViewHolder != null) {
                            // Position 0 and single-item mode are never dimmed.
                            if (playPosition != 0 && !SessionCache.getInstance().isLoadSingleItem())
                                currentPlayerViewHolder.itemView.setAlpha(0.5f);
                        }
                    }
                } else if (currentViewHolder instanceof PgiCommunityPostAdViewHolder) {
                    if (!isAutoPlayDisabled()) {
                        PgiCommunityPostAdViewHolder holder = (PgiCommunityPostAdViewHolder) lastVisibleItemView.getTag();
                        currentPlayerViewHolder = holder.getDelegate();
                        if (currentPlayerViewHolder != null) {
                            if (playPosition != 0 && !SessionCache.getInstance().isLoadSingleItem())
                                currentPlayerViewHolder.itemView.setAlpha(0.5f);
                        }
                    }
                }
            }
        }

        // When the settled card is not a player, currentPlayerViewHolder keeps whatever the
        // last-visible step above assigned.
        if (view != null && view.getTag() != null) {
            flipViews((RecyclerView.ViewHolder) view.getTag(), lastPosition, playPosition);
            currentViewHolder = (BaseViewHolder) view.getTag();
            if (currentViewHolder instanceof PlayerViewHolder) {
                if (!isAutoPlayDisabled()) {
                    currentPlayerViewHolder = (PlayerViewHolder) currentViewHolder;
                    if (currentPlayerViewHolder != null) {
                        CommunityPost obj = currentPlayerViewHolder.postObj;
                        if (obj != null) {
                            // The card that starts playing decides whether the list counts as
                            // offline.
                            isOfflineFeedShowing = obj.isOfflineFeed();
                        }
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            currentPlayerViewHolder.autoPlay("scroll-com");
                        }
                    }
                }
            } else if (currentViewHolder instanceof PgiCommunityPostAdViewHolder) {
                if (!isAutoPlayDisabled()) {
                    PgiCommunityPostAdViewHolder holder = (PgiCommunityPostAdViewHolder) currentViewHolder;
                    currentPlayerViewHolder = holder.getDelegate();
                    if (currentPlayerViewHolder != null) {
                        CommunityPost obj = currentPlayerViewHolder.postObj;
                        if (obj != null) {
                            isOfflineFeedShowing = obj.isOfflineFeed();
                        }
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            currentPlayerViewHolder.autoPlay("scroll-com");
                        }
                    }
                }
            }
        }
    }

    /**
     * Autoplay type 2 always disables it, type 0 disables it when not on Wi-Fi, and any other
     * value never disables it.
     */
    private boolean isAutoPlayDisabled() {
        int autoplayType = CountrySharedPreference.getInstance().getAutoPlayType();
        if (autoplayType == 2) {
            return true;
        } else if (autoplayType == 0 && !(Util.isConnectedToWifi(getActivity()))) {
            return true;
        }
        return false;
    }

    /**
     * These Otto handlers only fire while the fragment is registered on the bus; onHiddenChanged
     * removes it while hidden.
     */
    @Subscribe
    public void onPostInfoChanged(final PostInfoChangedEvent event) {
        updatePost(event);
    }

    @Subscribe
    public void isFollowChangeEvent(FollowEventChanged followEventChanged) {
        updateFollowStatus(followEventChanged);
    }

    @Subscribe
    public void isUnFollowChangeEvent(UnFollowEventChanged unFollowEventChanged) {
        updateUnfollow(unFollowEventChanged);
    }

    /**
     * Releases the loaders, the shared player fragment and the bus registration inside one try. If
     * any step throws, the rest of that block is skipped and the exception is only logged. The
     * listener and handler cleanup after it always runs.
     */
    @Override
    public void onDestroyView() {
        try {
            NotificationRecommendationHelper.INSTANCE.release();
            DismissibleManager.INSTANCE.removeAll();
            embeddedAdLoader.release();
            pgiAdLoader.release();
            astonBandAdLoader.release();
            if (AutoPlayVideoBinder.exoPlayerViewFragment != null)
                AutoPlayVideoBinder.exoPlayerViewFragment.onDestroy();
            forceDetachedViewHolder = null;
            errorPlayerViewHolder = null;
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
            Log.e(TAG, "Exception in unregistering from BUS " + e);
        }
        if (mAdapter != null) {
            mAdapter.setOnBindListener(null);
            mAdapter.setAutoScrollToNextListener(null);
            mAdapter.setPlayerStateLister(null);
        }
        if (currentPlayerViewHolder != null) {
            currentPlayerViewHolder = null;
        }
        if (currentViewHolder != null) {
            currentViewHolder = null;
        }
        if (foreground != null) {
            foreground.removeListener(this);
        }
        LiveScoreRefreshHandler.getInstance().destroy();
        if (homeFeedRequestTimeoutHandler != null) {
            homeFeedRequestTimeoutHandler.removeCallbacks(homeFeedRequestTimeoutRunnable);
        }
        super.onDestroyView();
    }

    /**
     * With a prefill post pending, the base class calls this instead of loading the feed directly.
     */
    @Override
    protected void loadInitialMainFeedAfterPrefill() {
        loadPrefillPost();
    }

    /**
     * Shows cached videos once. It returns when they are already showing or when the offline
     * config is missing or disabled; the timeout runnable and the error paths also reach it.
     */
    @Override
    public void displayOfflineData() {
        OfflineVideoPreference preference = new OfflineVideoPreference();
        OfflineVideosPrefetchConfig config = preference.getOfflineVideosConfig();
        if (isOfflineFeedShowing || config == null || !config.getEnabled()) {
            return;
        }
        refreshMasterList();
        addOfflineDataToMasterList(config);
    }

    /**
     * Fills the list with cached playable posts, marks them as offline and as a prefill, and
     * disables pull-to-refresh. With no cached posts, the "no posts" view appears only when
     * neither the prefill nor the main feed request is still running.
     */
    public void addOfflineDataToMasterList(OfflineVideosPrefetchConfig config) {
        if (config == null || config.getSurfacingMode() == null) {
            return;
        }
        VideoCacheManager cacheManager = new VideoCacheManager();
        List<CommunityPost> posts = cacheManager.getPlayableVideoList(config);
        if (!CollectionUtils.isEmpty(posts)) {
            dismissProgressbarAndHideNoPostsTextView();
            isOfflineFeedShowing = true;
            updateOfflineVideosNetworkStatusLayout(Util.isConnectedToNetwork(getActivity()));
            hasPrefill = true;
            masterList.addAll(posts);
            notifyOfflineDataInserted();
            disableSwipeToRefresh();
            AnalyticsHelper.getInstance().logEvent("trk_offline_videos_shown", null);
        } else {
            if (noPostsData != null && !isNotificationPostAPIRunning && !isMainFeedAPIRunning) {
                noPostsData.setVisibility(View.VISIBLE);
                noPostsAvailable();
            }
            AnalyticsHelper.getInstance().logEvent("trk_no_offline_videos", null);
        }
    }

    /**
     * An empty list with no feed request pending shows "no posts" instead of notifying the
     * adapter.
     */
    @Override
    public void notifyOfflineDataInserted() {
        if (CollectionUtils.isEmpty(masterList) && !isMainFeedAPIRunning) {
            if (noPostsData != null) {
                noPostsData.setVisibility(View.VISIBLE);
                noPostsAvailable();
            }
        } else {
            super.notifyOfflineDataInserted();
        }
    }

    /**
     * Posts to the UI thread. While a held live feed is set, masterList has been rebuilt by
     * refreshLatestFeed, so the whole adapter is refreshed and the list jumps to the top instead
     * of a ranged insert.
     */
    @Override
    public void notifyAdapterOnInsert(int positionStart, int itemCount) {
        if (mAdapter != null) {
            try {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(() -> {
                        if (!CollectionUtils.isEmpty(liveHomeFeed)) {
                            mAdapter.notifyDataSetChanged();
                            mRecyclerView.scrollToPosition(0);
                        } else {
                            super.notifyAdapterOnInsert(positionStart, itemCount);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void dismissProgressbarAndHideNoPostsTextView() {
        if (progressBarView != null) {
            progressBarView.setVisibility(View.GONE);
        }
        if (noPostsData != null) {
            noPostsData.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing unless offline videos are showing. The banner text depends on whether a
     * notification post or the latest feed is awaited.
     */
    private void updateOfflineVideosNetworkStatusLayout(boolean isConnected) {
        if (!isOfflineFeedShowing) return;

        PushNotification pushNotification = getNotificationObj();
        if (networkStatusManager != null) {
            if (pushNotification != null) {
                networkStatusManager.updateFetchNotification(isConnected, pushNotification);
            } else {
                networkStatusManager.updateFetchLatestFeed(isConnected);
            }
        }
    }

    /**
     * Left empty, so this screen never shows a scroll-to-top control.
     */
    @Override
    public void displayScrollToTop(RecyclerView recyclerView) {
    }

    /**
     * Fetches the post that a push notification points to. It shows the spinner, unless offline
     * videos are already on screen, and arms the request timeout. On success the post goes to the
     * head of the list, or is held when offline videos are showing.
     */
    private void loadPrefillPost() {
        if (!(getActivity() instanceof HomeActivity)) return;

        HomeActivity activity = (HomeActivity) getActivity();
        if (activity.prefillPostId != null) {
            if (!isOfflineFeedShowing && progressBarView != null) {
                if (this.noPostsData != null && this.noPostsData.getVisibility() == View.VISIBLE) {
                    this.noPostsData.setVisibility(View.GONE);
                }
                progressBarView.setVisibility(View.VISIBLE);
            }
            isNotificationPostAPIRunning = true;
            fetchPrefillStartedAt = System.currentTimeMillis();
            if (homeFeedRequestTimeoutHandler != null) {
                homeFeedRequestTimeoutHandler.postDelayed(homeFeedRequestTimeoutRunnable, Util.getHomeFeedRequestTimeout());
            }
            new CommunityPostService().fetch(activity.prefillPostId, new CommunityPostService.Callback() {
                @Override
                public void onSuccess(CommunityPost obj) {
                    obj.isFromPrefill = true;
                    isNotificationPostAPIRunning = false;
                    removeCallbacksForHomeFeedRequestHandler();
                    // Offline videos stay on screen: the post is held, its video is prefetched,
                    // and the live feed loads in the background behind it.
                    if (isOfflineFeedShowing) {
                        liveNotificationPost = obj;
                        if (networkStatusManager != null) {
                            networkStatusManager.updateNotificationItemLoaded(getNotificationObj());
                        }
                        obj.setConfigId("prefetchNotificationItem");
                        prepareMediaItemAndCache(obj);
                        hasPrefill = true;
                        loadInitialMainFeedInternal();
                        if (networkStatusManager != null) {
                            networkStatusManager.fireNetworkToastShown(Util.isConnectedToNetwork(getActivity()), getNotificationObj() != null ? getNotificationObj().getUid() : null, currentPlayerViewHolder, resolvePlayPosition(), "low_network_success");
                        }
                    } else {
                        // A non-empty list gets the post inserted at index 0 and scrolls to it. An
                        // empty list displays it alone and then loads the main feed after it.
                        if (masterList.size() > 0) {
                            masterList.add(0, obj);
                            getAdapter().notifyItemInserted(0);
                            mRecyclerView.scrollToPosition(0);
                        } else {
                            masterList.add(obj);
                            displayFeed(11, masterList);
                            hasPrefill = true;
                            loadInitialMainFeedInternal();
                        }
                    }
                    // The pending id is cleared after success or ignore, but not after an error or
                    // no network, so a retry can fetch it again.
                    activity.prefillPostId = null;
                }

                @Override
                public void onError(Throwable error) {
                    isNotificationPostAPIRunning = false;
                    showFailedToFetchNotificationToast("error-" + error.getMessage(), error);
                    if (masterList.isEmpty()) {
                        loadInitialMainFeedInternal();
                    }
                    if (networkStatusManager != null) {
                        networkStatusManager.updateFetchNotificationFailed();
                    }
                    // Only a socket timeout falls back to offline videos; other errors just load
                    // the main feed when the list is empty.
                    if (error instanceof SocketTimeoutException) {
                        displayOfflineData();
                    }
                }

                @Override
                public void onNoNetwork() {
                    isNotificationPostAPIRunning = false;
                    showFailedToFetchNotificationToast("no-network", null);
                    if (masterList.isEmpty()) {
                        loadInitialMainFeedInternal();
                    }
                    if (networkStatusManager != null) {
                        networkStatusManager.updateFetchNotificationFailed();
                    }
                    displayOfflineData();
                }

                @Override
                public void onIgnore() {
                    isNotificationPostAPIRunning = false;
                    showFailedToFetchNotificationToast("ignore", null);
                    if (masterList.isEmpty()) {
                        loadInitialMainFeedInternal();
                    }
                    activity.prefillPostId = null;
                }
            });
        }
    }

    /**
     * Looks the holder up by playPosition instead of using currentPlayerViewHolder, and resumes a
     * plain player or a sponsored card's delegate.
     */
    private void resumeCurrentFeedVideo() {
        if (mRecyclerView != null) {
            final RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(playPosition);
            if (viewHolder instanceof PlayerViewHolder) {
                PlayerViewHolder holder = (PlayerViewHolder) viewHolder;
                holder.resumePlay();
            } else if (viewHolder instanceof PgiCommunityPostAdViewHolder) {
                PgiCommunityPostAdViewHolder holder = (PgiCommunityPostAdViewHolder) viewHolder;
                CommunityPostAdViewHolder delegate = holder.getDelegate();
                if (delegate != null) {
                    delegate.resumePlay();
                }
            }
        }
    }

    /**
     * Shows the badge only for a non-zero unseen count; the text is updated in both cases.
     */
    public void updateNotificationBadge() {
        int notiCount = PreferencesDB.getInstance().getIsSeenCount();
        if (notiCount == 0) {
            notiBadge.setVisibility(View.GONE);
        } else {
            notiBadge.setVisibility(View.VISIBLE);
        }
        notiBadge.setText(String.valueOf(notiCount));
    }

    /**
     * Method 11 is the same value loadPrefillPost passes to displayFeed. A V2 response on it stops
     * the timeout, and while offline videos are showing it tells the banner that the latest feed
     * has arrived.
     */
    @Override
    public void onResponse(Object responseObj, int method, int id) {
        super.onResponse(responseObj, method, id);
        if (method == 11 && responseObj instanceof PostResponseV2) {
            removeCallbacksForHomeFeedRequestHandler();
            if (isOfflineFeedShowing && networkStatusManager != null) {
                networkStatusManager.updateLatestFeedLoaded(getNotificationObj() != null);
                networkStatusManager.fireNetworkToastShown(Util.isConnectedToNetwork(getActivity()), getNotificationObj() != null ? getNotificationObj().getUid() : null, currentPlayerViewHolder, resolvePlayPosition(), "low_network_success");
            }
        }
    }

    /**
     * A failed request with method 11 drops the timeout and falls back to offline videos at once.
     */
    @Override
    public void onErrorResponse(Throwable error, int method) {
        super.onErrorResponse(error, method);
        if (method == 11) {
            if (homeFeedRequestTimeoutHandler != null) {
                homeFeedRequestTimeoutHandler.removeCallbacks(homeFeedRequestTimeoutRunnable);
                homeFeedRequestTimeoutHandler = null;
            }
            if (networkStatusManager != null) {
                networkStatusManager.updateLatestFeedFailed();
            }
            displayOfflineData();
        }
    }

    /**
     * Resets all first-load ad state before the base refresh, so that the next bind of position 0
     * runs the first-card setup again.
     */
    @Override
    public void onRefresh() {
        isVeryFirstAdLoad = true;
        lastBindPosition = -1;
        pgiAdLoader.reset();
        embeddedAdLoader.reset();
        astonBandAdLoader.reset();
        super.onRefresh();
    }

    /**
     * Maps the "nothing settled yet" value -1 to "0" for analytics; 7 becomes "7".
     */
    @NonNull
    private String resolvePlayPosition() {
        return String.valueOf(playPosition == -1 ? 0 : playPosition);
    }

    /**
     * Hiding detaches the visible holder and stops bus events. Showing again reattaches the
     * holder, re-registers and logs a fresh screen view.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        try {
            unbindViews(hidden);
            if (hidden) {
                BusHandler.getInstance().getBus().unregister(this);
            } else {
                BusHandler.getInstance().getBus().register(this);
                AnalyticsHelper.getInstance().logEvent("trk_vibe", null);
                AnalyticsHelper.getInstance().logScreenView(getPageName(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDetach() {
        unbindViews(true);
        super.onDetach();
    }

    /**
     * A hidden fragment was already detached in onHiddenChanged, so only a visible one is detached
     * here. Live score refreshing stops in both cases.
     */
    @Override
    public void onStop() {
        if (!isHidden()) {
            unbindViews(true);
        }
        LiveScoreRefreshHandler.getInstance().stop();
        super.onStop();
    }

    /**
     * Refreshes the badge, reattaches the holder if visible and, with live scores registered and
     * no offline feed, fetches scores again.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateNotificationBadge();
        if (!isHidden()) {
            unbindViews(false);
        }
        if (!isOfflineFeedShowing && LiveScoreRefreshHandler.getInstance().hasListener(this)) {
            Log.e("livematch.onResume", "--fetch");
            fetchLiveScore();
        }
    }

    /**
     * With true, the visible active holder is detached and remembered. With false, a remembered
     * holder that is still detached is rebound, or a remembered ad holder that is not detached is
     * resumed; the reference is cleared either way.
     */
    private void unbindViews(boolean forceUnbind) {
        try {
            if (forceUnbind) {
                List<RecyclerView.ViewHolder> viewHolders = ViewHolderObserver.get().getActive(this);
                if (viewHolders.size() > 0) {
                    BaseViewHolder viewHolder = Util.detachVisibleViewHolder(viewHolders, (LinearLayoutManager) mRecyclerView.getLayoutManager(), TAG, true);
                    if (viewHolder != null) {
                        forceDetachedViewHolder = viewHolder;
                    }
                }
            } else {
                if (forceDetachedViewHolder != null) {
                    if (forceDetachedViewHolder.isDetached) {
                        // An item change while the screen was away (the video page posting the
                        // author's follow state) swaps a new holder in and recycles this one; its
                        // video container is then out of the list, and rebinding it put the
                        // player fragment into a container no view tree held.
                        if (forceDetachedViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            forceDetachedViewHolder.rebind();
                        }
                    } else if (forceDetachedViewHolder instanceof AdViewHolder) {
                        ((AdViewHolder) forceDetachedViewHolder).onResume();
                    }
                    forceDetachedViewHolder = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarts playback only when a player had failed on IO. A detach followed by an immediate
     * rebind of the visible holder reloads it.
     */
    private void onNetworkCameBackHandleInterruptedVideoPlay() {
        if (errorPlayerViewHolder != null) {
            errorPlayerViewHolder = null;
            unbindViews(true);
            unbindViews(false);
        }
    }

    /**
     * STATE_ENDED while offline videos show swaps in the held live feed. STATE_ERROR with a player error
     * either waits for the network (IO cause) or detaches and rebinds the visible holder to
     * restart it.
     */
    @Override
    public void playerPlayState(RdExoPlayerView exoPlayerView, int playbackState) {
        switch (playbackState) {
            case Player.STATE_ENDED:
                if (isOfflineFeedShowing) {
                    refreshFeedCtaText = "auto_scroll";
                    refreshLatestFeed(refreshFeedCtaText);
                }
                break;

            case RdExoPlayerView.STATE_ERROR:
                if (exoPlayerView.lastPlayerError != null) {
                    // An IO cause waits for the network: the holder is remembered and restarted
                    // later by onNetworkCameBackHandleInterruptedVideoPlay. Any other error
                    // restarts it at once.
                    if (exoPlayerView.lastPlayerError.getCause() instanceof IOException) {
                        errorPlayerViewHolder = (PlayerViewHolder) exoPlayerView.viewTag;
                    } else {
                        unbindViews(true);
                        unbindViews(false);
                    }
                }
                break;
        }
    }

    /**
     * With offline videos showing and live content held, any scroll that comes to rest swaps the
     * live feed in instead of picking a card. After enough scroll settles, the host's slider is
     * set up once.
     */
    @Override
    public void scrollStateIdleFunction(RecyclerView recyclerView) {
        super.scrollStateIdleFunction(recyclerView);
        if (isOfflineFeedShowing && (!CollectionUtils.isEmpty(liveHomeFeed) || liveNotificationPost != null)) {
            refreshFeedCtaText = "manual_scroll";
            refreshLatestFeed(refreshFeedCtaText);
        } else {
            handleScrollIdle(recyclerView);
        }
        if (isSnackbarDisplayed || scrollStateIdleCount < CountrySharedPreference.getInstance().getSnackbarListStartPosition())
            return;
        try {
            ((HomeActivity) getActivity()).setUpSliderLayout();
            isSnackbarDisplayed = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-item mode uses LinearManager, which reports selected pages into flipPosition; other
     * modes use the base layout manager.
     */
    @Override
    public void setRecyclerViewLayoutManager() {
        if (SessionCache.getInstance().isLoadSingleItem()) {
            manager = new LinearManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            manager.setOnViewPagerListener(new OnViewPagerListener() {
                @Override
                public void onPageRelease(boolean isNext, int position) {

                }

                @Override
                public void onPageSelected(int position, boolean isBottom) {
                    flipPosition = position;
                }
            });
            mRecyclerView.setLayoutManager(manager);
        } else {
            super.setRecyclerViewLayoutManager();
        }
    }

    /**
     * Called once the live feed replaces the offline videos; the offline path turns it off and
     * also stops any spinner in progress.
     */
    private void enableSwipeToRefresh() {
        if (verticleSwipeRefreshLayout != null) {
            verticleSwipeRefreshLayout.setEnabled(true);
        }
    }

    private void disableSwipeToRefresh() {
        if (verticleSwipeRefreshLayout != null) {
            verticleSwipeRefreshLayout.setEnabled(false);
            verticleSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public String getPageName() {
        return "vibe";
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * Does nothing when live scores are disabled or the user closed the strip this session. A
     * failure hides the strip; a success with no items leaves it as it was.
     */
    private void fetchLiveScore() {
        if (!Util.isLiveScoreEnabled() || SessionCache.getInstance().isLiveScoreOptedOutByUser()) return;

        List<NameValuePair> queryStringParams = new ArrayList<>();
        queryStringParams.add(Util.getNameValuePair("etag", "0"));
        queryStringParams.add(Util.getNameValuePair("pagename", PAGE_NAME));

        StringBuilder requestUrl = new StringBuilder();
        requestUrl.append("https://api.feedapp.example/pvrest-2/restapi/v3/liveupdates/list");
        String uri = Util.buildUrl(requestUrl.toString(), queryStringParams);
        uri = Util.appendApiKey(uri);

        PvRetrofitApi service = PvRetrofitClient.INSTANCE.api();
        if (service != null) {
            PvRetrofitClient.fire(service.getLiveScore(uri), new PvRetrofitCallback<LiveScoreResponse>() {
                @Override
                public void onSuccess(LiveScoreResponse liveScoreResponse, int httpStatusCode) {
                    if (liveScoreResponse != null && !CollectionUtils.isEmpty(liveScoreResponse.getResponse())) {
                        processLiveScoreResponse(liveScoreResponse);
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    if (rlLiveScoreContainer != null) {
                        rlLiveScoreContainer.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Stores the visibility index before filtering, starts periodic refreshes and fills the pager.
     * The "shown" event is logged even when the filtered list turns out empty.
     */
    private void processLiveScoreResponse(LiveScoreResponse liveScoreResponse) {
        LiveScoreRefreshHandler.getInstance().setVisibilityIndex(liveScoreResponse.getVisibilityIndex());
        liveScoreResponse = LiveScoreRefreshHandler.getInstance().getFilteredData(liveScoreResponse);
        registerLiveScoreUpdates(liveScoreResponse.getRefreshInterval());
        initializeLiveScoreView(liveScoreResponse.getResponse());

        Bundle params = new Bundle();
        params.putString("post_position", resolvePlayPosition());
        AnalyticsHelper.getInstance().logEvent("trk_snackbar_shown", params);
    }

    /**
     * The interval arrives in seconds: 30 becomes a 30000 ms refresh. A value of 0 or less
     * registers nothing.
     */
    private void registerLiveScoreUpdates(long interval) {
        if (interval <= 0)
            return;
        LiveScoreRefreshHandler liveScoreRefreshHandler = LiveScoreRefreshHandler.getInstance();
        liveScoreRefreshHandler.addListener(this);
        liveScoreRefreshHandler.start(interval * 1000);
    }

    /**
     * Skipped while offline videos are showing. A non-empty list fills the pager and dots and then
     * decides visibility; an empty list hides the strip.
     */
    private void initializeLiveScoreView(List<ScoreDetails> details) {
        if (isOfflineFeedShowing) return;
        if (rlLiveScoreContainer != null && rlLiveScoreContainer.getContext() != null && getLiveScoreViewAdapter() != null) {
            if (!CollectionUtils.isEmpty(details) && details.size() > 0) {
                getLiveScoreViewAdapter().setScoreList(details);
                setLiveScoreViewIndicator(details.size());
                setLiveScoreVisibilityFromValidFeedPosition();
            } else {
                rlLiveScoreContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates the strip into its container and attaches the pager adapter, which reads the
     * current play position and hides the strip on a data error. The close button opts out for the
     * session and stops refreshing.
     */
    private void setupLiveScoreView(View view) {
        if (rlLiveScoreContainer != null && view != null && view.getContext() != null) {
            LayoutInflater.from(view.getContext()).inflate(R.layout.parentview_live_scores, rlLiveScoreContainer);
            if (getLiveScoreViewPager() != null) {
                getLiveScoreViewPager().setAdapter(new LiveScoreViewPagerAdapter(new LiveScoreAdapterListener() {
                    @Override
                    public int getPostPosition() {
                        return playPosition;
                    }

                    @Override
                    public void onAdapterDataError() {
                        if (rlLiveScoreContainer != null) {
                            rlLiveScoreContainer.setVisibility(View.GONE);
                        }
                    }
                }, getPageName()));
            }
            if (getLiveScoreIndicatorView() != null) {
                getLiveScoreIndicatorView().setVisibility(View.GONE);
            }
            if (getLiveScoreCloseButton() != null) {
                getLiveScoreCloseButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view != null && view.getContext() != null) {
                            LiveScoreRefreshHandler.getInstance().destroy();
                            SessionCache.getInstance().setLiveScoreOptedOutByUser(true);
                            if (rlLiveScoreContainer != null) {
                                rlLiveScoreContainer.setVisibility(View.GONE);
                            }

                            Bundle params = new Bundle();
                            params.putString("post_position", resolvePlayPosition());
                            AnalyticsHelper.getInstance().logEvent("trk_snackbar_disabled", params);
                        }
                    }
                });
            }
        }
    }

    /**
     * These lookups assume rlLiveScoreContainer is bound; they search only inside the inflated
     * strip.
     */
    private ImageView getLiveScoreCloseButton() {
        return rlLiveScoreContainer.findViewById(R.id.iv_close_livescore);
    }

    /**
     * A periodic refresh replaces the scores and dots but leaves visibility unchanged.
     */
    private void updateLiveScoreView(List<ScoreDetails> details) {
        if (isOfflineFeedShowing) return;
        if (rlLiveScoreContainer != null && rlLiveScoreContainer.getContext() != null && getLiveScoreViewAdapter() != null) {
            if (!CollectionUtils.isEmpty(details) && details.size() > 0) {
                getLiveScoreViewAdapter().setScoreList(details);
                setLiveScoreViewIndicator(details.size());
            }
        }
    }

    private LiveScoreViewPagerAdapter getLiveScoreViewAdapter() {
        if (getLiveScoreViewPager() != null)
            return (LiveScoreViewPagerAdapter) getLiveScoreViewPager().getAdapter();
        return null;
    }

    private ViewPager getLiveScoreViewPager() {
        return rlLiveScoreContainer.findViewById(R.id.viewpager_scores);
    }

    private LinearLayout getLiveScoreIndicatorView() {
        return rlLiveScoreContainer.findViewById(R.id.ll_vp_indicator);
    }

    /**
     * One item hides the dots but keeps their space. Otherwise the dots are rebuilt only when
     * their count changes, and the current page's dot is filled.
     */
    private void setLiveScoreViewIndicator(int count) {
        LinearLayout liveScoreIndicatorView = getLiveScoreIndicatorView();
        if (liveScoreIndicatorView != null && liveScoreIndicatorView.getContext() != null) {
            if (count == 1) {
                liveScoreIndicatorView.setVisibility(View.INVISIBLE);
            } else {
                if (liveScoreIndicatorView.getChildCount() != count) {
                    addLiveScoreIndicators(count);
                    setLiveScoreViewSwipeListener();
                }
                if (getLiveScoreViewPager() != null) {
                    setLiveScoreIndicatorAsSelected(getLiveScoreViewPager().getCurrentItem());
                }
                liveScoreIndicatorView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replaces all dots with count empty ones, each with 3 px of side margin.
     */
    private void addLiveScoreIndicators(int count) {
        if (rlLiveScoreContainer != null && rlLiveScoreContainer.getContext() != null) {

            LinearLayout liveScoreIndicatorView = getLiveScoreIndicatorView();
            if (liveScoreIndicatorView != null && liveScoreIndicatorView.getContext() != null) {
                liveScoreIndicatorView.removeAllViews();
                for (int i = 0; i < count; i++) {
                    ImageView imageView = new ImageView(rlLiveScoreContainer.getContext());
                    imageView.setImageResource(R.drawable.ic_livescore_tabindicator_empty);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(3, 0, 3, 0);
                    imageView.setLayoutParams(layoutParams);
                    liveScoreIndicatorView.addView(imageView);
                }
            }
        }
    }

    /**
     * Hides the strip when offline videos are showing, when it is disabled or opted out, while an
     * embedded ad sits on the current post, or on an ad card. It shows only when the adapter has
     * items and the play position has reached the visibility index.
     */
    private void setLiveScoreVisibilityFromValidFeedPosition() {
        if (rlLiveScoreContainer != null && rlLiveScoreContainer.getContext() != null) {
            if (isOfflineFeedShowing) return;
            if (!Util.isLiveScoreEnabled() || SessionCache.getInstance().isLiveScoreOptedOutByUser()) {
                rlLiveScoreContainer.setVisibility(View.GONE);
                return;
            }
            if (currentViewHolder != null) {
                if (currentViewHolder instanceof PostViewHolder) {
                    PostViewHolder mPostViewHolder = (PostViewHolder) currentViewHolder;
                    if (mPostViewHolder != null) {
                        // EmptyAdEntity counts as no ad, so an empty placeholder does not hide the
                        // strip.
                        if (mPostViewHolder.item.embeddedAd != null && !(mPostViewHolder.item.embeddedAd instanceof EmptyAdEntity)) {
                            rlLiveScoreContainer.setVisibility(View.GONE);
                            return;
                        }
                    }
                } else if (currentViewHolder instanceof AdViewHolder) {
                    rlLiveScoreContainer.setVisibility(View.GONE);
                    return;
                }
            }
            LiveScoreViewPagerAdapter adapter = getLiveScoreViewAdapter();
            // With a visibility index of 3, play position 2 hides the strip and position 3 shows
            // it.
            if (adapter == null || adapter.getCount() == 0 || (getPlayPosition() < LiveScoreRefreshHandler.getInstance().getVisibilityIndex()))
                rlLiveScoreContainer.setVisibility(View.GONE);
            else
                rlLiveScoreContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Old listeners are cleared first, so rebuilding the dots never stacks duplicate swipe events.
     */
    private void setLiveScoreViewSwipeListener() {
        ViewPager liveScoreViewPager = getLiveScoreViewPager();
        if (liveScoreViewPager != null && liveScoreViewPager.getContext() != null) {
            liveScoreViewPager.clearOnPageChangeListeners();
            liveScoreViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    setLiveScoreIndicatorAsSelected(position);

                    Bundle params = new Bundle();
                    params.putString("post_position", resolvePlayPosition());
                    params.putString("swipe_position", String.valueOf(position));
                    if (getLiveScoreViewAdapter() != null) {
                        params.putString("item_type", getLiveScoreViewAdapter().getCategory(position));
                    }
                    AnalyticsHelper.getInstance().logEvent("trk_snackbar_shown_swipe", params);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Resets every dot to empty and then fills the one at position.
     */
    private void setLiveScoreIndicatorAsSelected(int position) {
        LinearLayout liveScoreIndicatorView = getLiveScoreIndicatorView();
        if (liveScoreIndicatorView != null && liveScoreIndicatorView.getContext() != null) {
            for (int i = 0; i < liveScoreIndicatorView.getChildCount(); i++) {
                ImageView imageView = (ImageView) liveScoreIndicatorView.getChildAt(i);
                imageView.setImageResource(R.drawable.ic_livescore_tabindicator_empty);
            }
            ImageView imageView = (ImageView) liveScoreIndicatorView.getChildAt(position);
            imageView.setImageResource(R.drawable.ic_livescore_tabindicator_filled);
        }
    }

    /**
     * Shown once ever, non-cancelable and with the video paused; both of its callbacks resume the
     * video.
     */
    private void displayAppDataSafetyDialog() {
        if (UserSharedPref.getInstance().isAppDataSafetyPromptShown()) return;
        pauseCurrentFeedVideo();
        UserSharedPref.getInstance().setAppDataSafetyPromtShown(true);
        Bundle params = new Bundle();
        params.putString("post_position", resolvePlayPosition());
        AnalyticsHelper.getInstance().logEvent("trk_app_data_safety_bottomsheet_shown", params);
        final AppDataSafetyConfirmationBottomSheetDialogue bottomsheet = AppDataSafetyConfirmationBottomSheetDialogue.Companion.newInstance(playPosition);
        bottomsheet.setCancelable(false);
        bottomsheet.show(getSupportFragmentManager(), "sheet", () -> {
            resumeCurrentFeedVideo();
            return null;
        }, () -> {
            resumeCurrentFeedVideo();
            return null;
        });
    }

    private void pauseCurrentFeedVideo() {
        if (currentPlayerViewHolder != null) {
            currentPlayerViewHolder.pausePlay();
        }
    }

    /**
     * Shown once ever, with the video paused. Its first callback only dismisses the tooltip, and
     * its second resumes the video.
     */
    private void displayLocationChangePromptIfAutoOnboarded() {
        if (UserSharedPref.getInstance().isChangeLocationPromptShown()) return;
        pauseCurrentFeedVideo();
        isLocationChangePromptDisplayed = true;
        UserSharedPref.getInstance().setChangeLocationPromptShown(true);
        CommunityLocation currentLocation = UserSharedPref.getInstance().getCommunityLocation();
        Bundle params = new Bundle();
        params.putString("post_position", resolvePlayPosition());
        AnalyticsHelper.getInstance().logEvent("trk_location_change_bottomsheet_shown", params);
        final LocationConfirmationBottomSheetDialogue bottomsheet = LocationConfirmationBottomSheetDialogue.Companion.newInstance(currentLocation, playPosition);
        bottomsheet.setCancelable(false);
        bottomsheet.show(getSupportFragmentManager(), "sheet", () -> {
            if (locationChangeTooltip != null) {
                locationChangeTooltip.dismiss();
            }
            return null;
        }, () -> {
            resumeCurrentFeedVideo();
            return null;
        });
    }

    /**
     * Marks the tooltip as shown at once, then builds it after the header is laid out. If the
     * header leaves less than half the screen width free on its right, the tooltip goes below it;
     * otherwise it sits to the right.
     */
    private void displayLocationChangeTooltip() {
        isTooltipDisplayed = true;
        UserSharedPref.getInstance().setChangeLocationTooltipShown(true);
        Bundle params = new Bundle();
        params.putString("post_position", resolvePlayPosition());
        AnalyticsHelper.getInstance().logEvent("trk_location_change_tooltip_shown", params);
        headerTextView.post(new Runnable() {
            @Override
            public void run() {
                // A header with no window token is not attached, so nothing is shown.
                if (headerTextView != null && headerTextView.getWindowToken() != null) {
                    Rect rect = new Rect();
                    headerTextView.getLocalVisibleRect(rect);
                    headerTextView.getGlobalVisibleRect(rect);

                    TypedValue tv = new TypedValue();
                    int Y = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics()) - DEFAULT_HEIGHT;

                    int screenWidth = getResources().getDisplayMetrics().widthPixels;
                    int maxWidth = screenWidth / 2;
                    int finalWidth = headerTextView.getMeasuredWidth();
                    Tooltip.Gravity gravity = Tooltip.Gravity.RIGHT;
                    // a wide header leaves no room on the right, so the tooltip goes below it
                    if ((screenWidth - finalWidth) < maxWidth) {
                        gravity = Tooltip.Gravity.BOTTOM;
                        maxWidth = finalWidth;
                    }

                    locationChangeTooltip = new Tooltip.Builder(getActivity())
                            .anchor(headerTextView, rect.left, Y, false)
                            .text(getString(R.string.change_location_text))
                            .styleId(R.style.ToolTipLayoutCustomStyle)
                            .typeface(Typeface.createFromAsset(getActivity().getAssets(), "SourceSansPro-Regular.ttf"))
                            .arrow(true)
                            .maxWidth(maxWidth)
                            .floatingAnimation(Tooltip.Animation.Companion.getDEFAULT())
                            .closePolicy(new ClosePolicy.Builder().outside(true).build())
                            .showDuration(9000L)
                            .overlay(false)
                            .create();
                    if (headerTextView != null) {
                        locationChangeTooltip.show(headerTextView, gravity, false);
                    }
                }
            }
        });
    }

    /**
     * Allowed once per instance, only after auto onboarding has completed and while the stored
     * "tooltip shown" flag is false.
     */
    private boolean canDisplayLocationChangeTooltip() {
        if (isTooltipDisplayed)
            return false;
        if (UserSharedPref.getInstance().isAutoOnboardingCompleted())
            return !UserSharedPref.getInstance().isChangeLocationTooltipShown();
        return false;
    }

    @Override
    public int getSpaceListInterval() {
        return Util.getSpaceListCardInterval();
    }

    @Override
    public int getSpaceListStartPosition() {
        return Util.getSpaceListCardStartPosition();
    }

    /**
     * Rewrites the base class's shared URL and parameter fields each time it is called, then
     * builds the batch URL from them.
     */
    @Override
    public String getSpaceListUrl(String batchId) {
        alternateSpaceListUrl = "https://api.feedapp.example/pvrest-2/restapi/v3/spaces/interleaving/batch/";
        alternateSpaceListQParams = new ArrayList<>();
        alternateSpaceListQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        alternateSpaceListQParams.add(Util.getNameValuePair("pagename", getPageName()));
        return Util.buildUrl(alternateSpaceListUrl, batchId, alternateSpaceListQParams);
    }

    /**
     * The older NextBatch type yields no payload; the reco overload below builds the real one.
     */
    @Override
    public JSONObject getMainFeedAPIPayload(com.sylalix.mobile.topics.NextBatch nextBatch) {
        return null;
    }

    @Override
    public JSONObject getMainFeedAPIPayload(NextBatch nextBatch, boolean isPullToRefresh) {
        return prepareRecoServicePayloadWithNextBath(nextBatch, isPullToRefresh);
    }

    /**
     * Combines device, location, user, refresh flag, batch, pb and ab data into one body. Null or
     * empty optional parts are left out, and any JSON error returns null instead of a partial
     * body.
     */
    private JSONObject prepareRecoServicePayloadWithNextBath(NextBatch nextBatch, boolean isPullToRefresh) {
        try {
            JSONObject feedProperties = Util.getFeedLocationPayload(communities);
            JSONObject userDetail = Util.getUserDetailPayload();
            JSONObject deviceDetail = Util.deviceDetailsJson();
            JSONObject pbGlobal = CountrySharedPreference.getInstance().getPbGlobal();
            JSONObject payload = new JSONObject();
            payload.put("device", deviceDetail);
            payload.put("feedProperties", feedProperties);
            payload.put("user", userDetail);
            payload.put("pulledToRefresh", isPullToRefresh);
            if (nextBatch != null) {
                String batchJson = new Gson().toJson(nextBatch);
                if (!TextUtils.isEmpty(batchJson)) {
                    payload.put("batch", new JSONObject(batchJson));
                }
            }
            if (pbReq != null) {
                String pbReqJson = new Gson().toJson(pbReq);
                if (!TextUtils.isEmpty(pbReqJson)) {
                    payload.put("pbReq", new JSONObject(pbReqJson));
                }
            }
            if (pbGlobal != null) {
                payload.put("pbGlobal", pbGlobal);
            }
            if (ab != null) {
                String abJson = new Gson().toJson(ab);
                if (!TextUtils.isEmpty(abJson)) {
                    payload.put("ab", new JSONObject(abJson));
                }
            }
            return payload;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Location-based communities use the circular-location endpoint and radius-based ones the
     * nearby endpoint; anything else falls back to the latest batch endpoint.
     */
    private String getMainFeedUrl() {
        String url;
        if (Util.isLocationBasedCommunity(communities)) {
            url = "https://api.feedapp.example/pvrest-2/restapi/v3/vposts/circularlocation/latest/batch/";
        } else if (Util.isRadiusBasedCommunity(communities)) {
            url = "https://api.feedapp.example/pvrest-2/restapi/v3/vposts/nearbycommunity/batch/";
        } else {
            url = null;
        }
        return TextUtils.isEmpty(url) ? "https://api.feedapp.example/pvrest-2/restapi/vposts/latest/batch/" : url;
    }

    /**
     * Replaces the shared mainFeedQParams and mainFeedUrl, so the last URL built is the one the
     * base class sees. Locations are added only when non-empty.
     */
    @Override
    public String getMainFeedUrl(String batchId) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        String concatenatedLocations = Util.getConcatenatedLocations(communities);
        if (!TextUtils.isEmpty(concatenatedLocations)) {
            mainFeedQParams.add(Util.getNameValuePair("locations", concatenatedLocations));
        }
        mainFeedUrl = getMainFeedUrl();
        return Util.buildUrl(mainFeedUrl, batchId, mainFeedQParams);
    }

    @SuppressLint("RestrictedApi")
    private void showAddFilterButton(int position) {
    }

    /**
     * The loader callback may arrive on another thread, so display is posted to the main thread.
     * There it goes ahead only when the adapter, a non-empty list and the ad all exist.
     */
    private void displayFullPageAd(int position) {
        trackDisplayFullPageAd(position);
        pgiAdLoader.load(new ListAdLoader.NextPositionAdRequest(masterList, position, PVAdEngineRemoteConfig.INSTANCE.getHomePGIAdTargetPositionOffset(), ad -> {
            AppContext.getInstance().mainThreadHandler.post(() -> {
                if (mAdapter != null && masterList != null && masterList.size() != 0 && ad != null) {
                    new PgiListAdDisplayDelegate(mAdapter).show((ArrayList) masterList, currentViewHolder, ad, CommunityFragment.TAG, true);
                    dismissTheDismissibles();
                }
            });
            return null;
        }));
    }

    private void displayEmbeddedAd(int position) {
        trackDisplayEmbeddedAd(position);
        // When the current post already carries an embedded ad and positions are not reused, that
        // ad is raised again to fit the app bar.
        final BaseViewHolder viewHolder = currentPlayerViewHolder;
        if (viewHolder != null && (((CommunityPost) viewHolder.item).embeddedAd != null) && (!embeddedAdLoader.canReusePositions())) {
            currentPlayerViewHolder.bringUpEmbeddedAd(isAppBarVisible(), getAppBarVisibleHeight());
        }
        // The holder is captured now, so that the display delegate can compare it with whatever is
        // current when the ad arrives.
        PostViewHolder mHolder = currentPlayerViewHolder;
        embeddedAdLoader.load(new ListAdLoader.NextPositionAdRequest(masterList, position, PVAdEngineRemoteConfig.INSTANCE.getHomeEmbeddedAdTargetPositionOffset(), ad -> {
            AppContext.getInstance().mainThreadHandler.post(() -> {
                if (mAdapter != null && masterList != null && masterList.size() != 0 && ad != null) {
                    new EmbeddedListAdDisplayDelegate(mAdapter).show((ArrayList) masterList, mHolder, currentPlayerViewHolder, ad, isVeryFirstAdLoad);
                    if (isVeryFirstAdLoad) {
                        isVeryFirstAdLoad = false;
                    }
                    dismissTheDismissibles();
                }
            });
            return null;
        }));
    }

    /**
     * Needs a current player, because the request carries that post and its video length. The
     * first callback flushes the band from the captured holder, and the second shows a result on
     * the main thread.
     */
    private void displayAstonBandAd(int position) {
        if (currentPlayerViewHolder == null) return;
        currentPlayerViewHolder.setAstonBandAdLoader(astonBandAdLoader);
        final PostViewHolder mHolder = currentPlayerViewHolder;
        astonBandAdLoader.load(new AstonBandListAdLoader.NextAstonPositionAdRequest(masterList, position, PVAdEngineRemoteConfig.INSTANCE.getHomeAstonBandAdTargetPositionOffset(), mHolder.postObj, mHolder.postObj.getVideoLengthMS(), currentPlayerViewHolder, unit -> {
            mHolder.flushAstonAd();
            return null;
        }, result -> {
            AppContext.getInstance().mainThreadHandler.post(() -> {
                if (mAdapter != null && masterList != null && masterList.size() != 0 && result != null) {
                    new AstonListAdDisplayDelegate(astonBandAdLoader, mAdapter).show((ArrayList) masterList, mHolder, currentPlayerViewHolder, result, isVeryFirstAdLoad);
                    dismissTheDismissibles();
                }
            });
            return null;
        }));
    }

    private void trackDisplayFullPageAd(int position) {
        Bundle params = new Bundle();
        params.putString("AD_PLACEMENT", "PGI");
        params.putString("AD_PAGE_NAME", getPageName());
        params.putInt("AD_PLACEMENT_POSITION", position);
        AnalyticsHelper.getInstance().logEvent("AD_LOAD", params);
    }

    /**
     * Requires the rating feature and a position that Util.canShowAppRating allows, and shows the
     * dialog only while isAppRatingGiven is false.
     */
    private void canShowAppRatingDialog(int playPosition) {
        if (Util.isAppRatingEnabled() && Util.canShowAppRating(playPosition)) {
            boolean isAppRatingGiven = CountrySharedPreference.getInstance().isAppRatingGiven();
            if (!isAppRatingGiven || (!isAppRatingGiven && !CountrySharedPreference.getInstance().isAppFeedbackGiven())) {
                trackAppRatingShown(playPosition);
                displayAppRating();
            }
        }
    }

    private void trackAppRatingShown(int position) {
        Bundle params = new Bundle();
        params.putString("video_count", String.valueOf(CountrySharedPreference.getInstance().getVideoCount()));
        params.putString("post_position", String.valueOf(position));
        params.putString("language", String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
        AnalyticsHelper.getInstance().logEvent("trk_rating_popup", params);
    }

    /**
     * Pauses the video and shows a non-cancelable dialog. "Yes" starts the store review, "no"
     * opens the feedback sheet, and dismiss resumes the video. The language is put into the bundle
     * before any callback can read it.
     */
    private void displayAppRating() {
        if (getActivity() != null && getSupportFragmentManager() != null) {
            pauseCurrentFeedVideo();
            Bundle bundle = new Bundle();
            AppRatingDialog dialog = AppRatingDialog.Companion.newInstance();
            bundle.putString("language", String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), "app_rating_sheet", () -> {
                AnalyticsHelper.getInstance().logEvent("trk_rating_yes", bundle);
                launchGoogleReview();
                dialog.dismiss();
                return null;
            }, () -> {
                AnalyticsHelper.getInstance().logEvent("trk_rating_no", bundle);
                appRatingFeedbackDialog(dialog);
                return null;
            }, () -> {
                AnalyticsHelper.getInstance().logEvent("trk_rating_popup_dismiss", null);
                resumeCurrentFeedVideo();
                return null;
            });
        }
    }

    private void trackDisplayEmbeddedAd(int position) {
        Bundle params = new Bundle();
        params.putString("AD_PLACEMENT", "FULL-CARD");
        params.putString("AD_PAGE_NAME", getPageName());
        params.putInt("AD_PLACEMENT_POSITION", position);
        AnalyticsHelper.getInstance().logEvent("AD_LOAD", params);
    }

    /**
     * Requests review info and launches the in-app review only when that request succeeds and the
     * activity still exists.
     */
    private void launchGoogleReview() {
        if (getActivity() != null) {
            ReviewManager reviewManager = ReviewManagerFactory.create(getActivity());
            Task<ReviewInfo> requestReviewFlow = reviewManager.requestReviewFlow();
            requestReviewFlow.addOnCompleteListener(task -> {
                if (task.isSuccessful() && getActivity() != null) {
                    ReviewInfo reviewInfo = task.getResult();
                    AnalyticsHelper.getInstance().logEvent("trk_rating_playstore_popup", null);
                    launchGooglePlayDialog(reviewManager, reviewInfo, getActivity());
                }
            });
        }
    }

    /**
     * The flow's completion does not say whether the user rated, so any completion marks the
     * rating as given and resumes the video.
     */
    private void launchGooglePlayDialog(ReviewManager reviewManager, ReviewInfo reviewInfo, Activity activity) {
        Task<Void> flow = reviewManager.launchReviewFlow(activity, reviewInfo);
        flow.addOnCompleteListener(task1 -> {
            CountrySharedPreference.getInstance().setAppRatingGiven(true);
            AnalyticsHelper.getInstance().logEvent("trk_rating_successful", null);
            resumeCurrentFeedVideo();
        });
    }

    /**
     * Either button of the feedback sheet closes the rating dialog and resumes the video.
     */
    private void appRatingFeedbackDialog(AppRatingDialog dialog) {
        if (getActivity() != null && getSupportFragmentManager() != null) {
            AppRatingFeedbackDialog bottomSheetDialog = AppRatingFeedbackDialog.Companion.newInstance();
            bottomSheetDialog.show(getSupportFragmentManager(), "app_rating_feedback_sheet", () -> {
                dialog.dismiss();
                resumeCurrentFeedVideo();
                return null;
            }, () -> {
                resumeCurrentFeedVideo();
                dialog.dismiss();
                return null;
            });
        }
    }

    /**
     * Copies the list before switching to the IO thread, so later changes to masterList on the
     * main thread cannot affect the download list. The previous request's videos are cleared
     * before the new list starts.
     */
    @Override
    public void startVideoPreloadingService(int currentPosition, List<Object> postsList, int itemsToLoad) {
        super.startVideoPreloadingService(currentPosition, postsList, itemsToLoad);
        List<Object> postsSnapshot = new ArrayList<>(postsList);
        AppContext.getInstance().ioThread.post(() -> {
            if (!CollectionUtils.isEmpty(prefetchVideoList)) {
                PrefetchVideoHelper.INSTANCE.clearPreviouslyRequestedVideos(prefetchVideoList);
            }
            prefetchVideoList = Utils.getVideoUrlsFromList(currentPosition, postsSnapshot, itemsToLoad, PAGE_NAME, ab);
            PrefetchVideoHelper.INSTANCE.startDownload(-1, VideoCacheManager.CacheType.PRE_FETCH, prefetchVideoList, null);
        });
    }

    /**
     * For a video click, if the first visible card shows more video surface than the clicked one,
     * the clicked card is scrolled to the top.
     */
    @Override
    public void onItemClicked(int clickedPosition, String type, String longClick) {
        super.onItemClicked(clickedPosition, type, longClick);

        try {
            if (!CollectionUtils.isEmpty(masterList) && "VIDEO".equals(type)) {
                getAdapter().getItem(clickedPosition);
                int firstVisibleItemPosition = ((LinearLayoutManager) Objects.requireNonNull(mRecyclerView.getLayoutManager())).findFirstVisibleItemPosition();
                int firstVisiblePositionVisibleVideoSurface = Utils.getVisibleVideoSurfaceHeight(firstVisibleItemPosition, mRecyclerView,
                        getActivity());
                int clickedPositionVisibleVideoSurfaceHeight = Utils.getVisibleVideoSurfaceHeight(clickedPosition, mRecyclerView,
                        getActivity());
                if (firstVisiblePositionVisibleVideoSurface > clickedPositionVisibleVideoSurfaceHeight) {
                    layoutManager.scrollToPositionWithOffset(clickedPosition, 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBecameForeground() {
    }

    @Override
    public void onBecameBackground() {
    }

/***** phone number capture api methods starts below here on *****/

    private void canShowWhatsAppDialog(int position) {
        // When the provider's config is met for this position, the video is paused and the capture
        // dialog is shown.
        if (phoneNumberProvider != null && context != null && phoneNumberProvider.showIfConfigMet(position)) {
            pauseCurrentFeedVideo();
            phoneNumberProvider.showDialog(this, getPageName(), null, getPageName());
        }
    }

    private boolean canDisplayFloatingWhatsAppIcon(int position) {
        return phoneNumberProvider != null && context != null && phoneNumberProvider.canShowFloatingWhatsAppIcon(position);
    }

    /**
     * The listener is reset on every show, so it always reports the position at which the button
     * last appeared. A "bottomsheet" setting opens the dialog; anything else opens the system
     * phone picker.
     */
    private void displayFloatingWhatsAppIcon(int notifPosition) {
        floatingWhatsAppIcon.setVisibility(View.VISIBLE);
        floatingWhatsAppIcon.setOnClickListener(view -> {
            PhoneNumberAnalytics.INSTANCE.sendOnWhatsAppFloatClickEvent(notifPosition, getPageName());
            pauseCurrentFeedVideo();
            if ("bottomsheet".equalsIgnoreCase(Util.getRedirectionFromWhatsappFloatingButton())) {
                if (phoneNumberProvider != null) {
                    phoneNumberProvider.showDialogFromFloatingButton(CommunityFragment.this, getPageName());
                }
            } else {
                openPhoneSelector();
            }
        });
    }

    /**
     * Asks the credentials client for a phone number hint picker; onActivityResult handles the
     * result under PHONE_NUMBER_PICKER_REQUEST.
     */
    private void openPhoneSelector() {
        HintRequest hintRequest = new HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build();
        CredentialsOptions credentialsOptions = new CredentialsOptions.Builder()
                .forceEnableSaveDialog()
                .build();
        PendingIntent intent = Credentials.getClient(requireActivity(), credentialsOptions).getHintPickerIntent(hintRequest);

        try {
            startIntentSenderForResult(intent.getIntentSender(), IntentConstants.PHONE_NUMBER_PICKER_REQUEST, null, 0, 0, 0, new Bundle());
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a number that the validator can reduce to ten digits is sent to the server; anything
     * else logs a failure.
     */
    private void parseAutoDetectPhoneNumber(String phone) {
        PhoneNumberValidator numberValidator = new PhoneNumberValidator();
        String extracted10DigitsNumber = numberValidator.extract10DigitPhoneNumberIfValid(phone);
        if (!TextUtils.isEmpty(extracted10DigitsNumber)) {
            verifyAutoDetectedPhoneNumberFromServer(extracted10DigitsNumber);
        } else {
            onAutoDetectNumberFailure();
        }
    }

    /**
     * The country code is always "91"; memberId is added only when the profile has an id.
     */
    private JSONObject getVerifyAutoDetectedPhoneNumberPayload(String mobileNumber) {
        Member member = UserSharedPref.getInstance().getMemberProfile();
        JSONObject payload = new JSONObject();
        try {
            payload.put("mobileNumber", mobileNumber);
            payload.put("countryCode", "91");
            if (member != null && !TextUtils.isEmpty(member.getId())) {
                payload.put("memberId", member.getId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payload;
    }

    /**
     * A status of 101 counts as success: the button hides, the video resumes, and the number is
     * stored and logged. Any other status resumes the video and reports failure. A network failure
     * only logs the failure event.
     */
    private void verifyAutoDetectedPhoneNumberFromServer(final String extracted10DigitsNumber) {
        JSONObject payload = getVerifyAutoDetectedPhoneNumberPayload(extracted10DigitsNumber);
        StringBuilder sb = new StringBuilder();
        sb.append("https://api.feedapp.example/pvrest-2/restapi/v3/user/contact/update");
        sb.append("?");
        sb.append(Util.getDefaultParamsOld());
        String requestUrl = Util.appendApiKey(sb.toString());

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), payload.toString());

        PvRetrofitApi service = PvRetrofitClient.INSTANCE.api();
        if (service != null) {
            PvRetrofitClient.fire(service.updateContactNumber(requestUrl, requestBody), new PvRetrofitCallback<PhoneNumberVerificationResponse>() {

                @Override
                public void onSuccess(PhoneNumberVerificationResponse response, int httpStatusCode) {
                    if (response == null || getActivity() == null || !isAdded())
                        return;
                    if (response.getStatus() == 101) {
                        if (floatingWhatsAppIcon != null) {
                            floatingWhatsAppIcon.setVisibility(View.GONE);
                        }
                        resumeCurrentFeedVideo();
                        showPhoneNumberVerifiedToast();
                        new PhoneNumberPreference().setPhoneNumber(extracted10DigitsNumber);
                        PhoneNumberAnalytics.INSTANCE.sendOnSuccessEvent("autofill", extracted10DigitsNumber, "whatsapp_floating_button");
                    } else {
                        resumeCurrentFeedVideo();
                        showPhoneNumberVerifiedFailedToast();
                        onAutoDetectNumberFailure();
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    onAutoDetectNumberFailure();
                }
            });
        }
    }

    private void onAutoDetectNumberFailure() {
        PhoneNumberAnalytics.INSTANCE.sendOnFailureEvent("autofill", "autofill_failure", "phone_picker", "whatsapp_floating_button");
    }

    private void showPhoneNumberVerifiedToast() {
        try {
            if (context != null) {
                CustomToast.makeText(context,
                        context.getResources().getString(R.string.phone_number_account_linking_success_text), CustomToast.LENGTH_LONG, 1).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showPhoneNumberVerifiedFailedToast() {
        try {
            if (context != null) {
                CustomToast.makeText(context, "failed to parse phone number", CustomToast.LENGTH_LONG, 3).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewrites the shared product slider fields with "district" as the type and the current
     * spaceId.
     */
    @Override
    public String getAlternateProductSliderUrl(String nextbactch) {
        alternateProductSliderUrl = "https://api.feedapp.example/pvrest-2/restapi/v3/spaces/products/list/batch/";
        alternateProductSliderQParams = new ArrayList<>();
        alternateProductSliderQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        alternateProductSliderQParams.add(Util.getNameValuePair("pagename", getPageName()));
        alternateProductSliderQParams.add(Util.getNameValuePair("spaceid", spaceId));
        alternateProductSliderQParams.add(Util.getNameValuePair("type", "district"));
        return Util.buildUrl(alternateProductSliderUrl, nextbactch, alternateProductSliderQParams);
    }

    /**
     * These interleave getters pass remote configuration straight through; the base class reads
     * them to decide where sliders and lists appear.
     */
    @Override
    public int getInterleaveProductInterval() {
        return Util.getInterleaveFeedProductInterval();
    }

    @Override
    public int getInterleaveProductStartPosition() {
        return Util.getInterleaveFeedProductStartPosition();
    }

    @Override
    public int getInterleavePeopleInterval() {
        return Util.getInterleaveFeedPeopleInterval();
    }

    @Override
    public int getInterleavePeopleStartPosition() {
        return Util.getInterleaveFeedPeopleStartPosition();
    }

    @Override
    public int getInterleaveTopicsInterval() {
        return Util.getInterleaveFeedTopicsInterval();
    }

    @Override
    public int getInterleaveTopicsStartPosition() {
        return Util.getInterleaveFeedTopicsStartPosition();
    }

    @Override
    public int getAlternateFeedList1ItemsPerBatch() {
        return Util.getAlternateFeedList1ItemsPerBatch();
    }

    @Override
    public int getAlternateFeedList2ItemsPerBatch() {
        return Util.getAlternateFeedList2ItemsPerBatch();
    }

    @Override
    public int getInterleaveFeedList1Interval() {
        return Util.getInterleaveFeedList1Interval();
    }

    @Override
    public int getInterleaveFeedList2Interval() {
        return Util.getInterleaveFeedList2Interval();
    }

    @Override
    public int getInterleaveFeedList1StartPosition() {
        return Util.getInterleaveFeedList1StartPosition();
    }

    @Override
    public int getInterleaveFeedList2StartPosition() {
        return Util.getInterleaveFeedList2StartPosition();
    }

    @Override
    public int getInterleaveFeedSliderStartPosition() {
        return Util.getInterleaveFeedSliderStartPosition();
    }

    @Override
    public int getInterleaveFeedSliderFeedInterval() {
        return Util.getInterleaveFeedSliderInterval();
    }

    /**
     * Always builds batch "0", whatever nextBatch holds, with the current header etag.
     */
    @Override
    public String getHeaderFeedUrl(String nextBatch) {
        headerFeedQParams = new ArrayList<>();
        headerFeedQParams.add(Util.getNameValuePair("etag", etagOfHeaderFeed));
        headerFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        headerFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        headerFeedUrl = "https://api.feedapp.example/pvrest-2/restapi/vposts/localtoppicks/batch/";
        return Util.buildUrl(headerFeedUrl, "0", headerFeedQParams);
    }

    @Override
    public String getAlternatePeopleSliderUrl(String nextBatch) {
        alternatePeopleSliderUrl = "https://api.feedapp.example/pvrest-2/restapi/dimlabels/localprofiles/batch/";
        alternatePeopleSliderQParams = new ArrayList<>();
        alternatePeopleSliderQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        alternatePeopleSliderQParams.add(Util.getNameValuePair("pagename", getPageName()));
        return Util.buildUrl(alternatePeopleSliderUrl, nextBatch, alternatePeopleSliderQParams);
    }

    @Override
    public String getAlternateTopicsSliderUrl(String nextBatch) {
        alternateTopicsSliderUrl = "https://api.feedapp.example/pvrest-2/restapi/dimlabels/localtopics/batch/";
        alternateTopicsSliderQParams = new ArrayList<>();
        alternateTopicsSliderQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        alternateTopicsSliderQParams.add(Util.getNameValuePair("pagename", getPageName()));
        return Util.buildUrl(alternateTopicsSliderUrl, nextBatch, alternateTopicsSliderQParams);
    }

    /**
     * Returns null for these three alternate feed URLs.
     */
    @Override
    public String getAlternateFeedListUrl(String nextBatch) {
        return null;
    }

    @Override
    public String getAlternateFeedList2Url(String nextBatch) {
        return null;
    }

    @Override
    public String getAlternateFeedSliderUrl(String nextBatch) {
        return null;
    }

    /**
     * Returns a ticker header only when the header web view flag is on.
     */
    @Override
    public Object getQuestionPostHeader() {
        if (Util.isHeaderWebViewEnabled()) {
            return new TickerSlider();
        }
        return null;
    }

    /**
     * Reads only the first offline format; data saved by the V2 overload is stored under its own
     * key.
     */
    @Override
    public PostResponse getOfflineData() {
        return new Gson().fromJson(CommunitySharedPref.getInstance().getVibeOfflineData(), PostResponse.class);
    }

    @Override
    public String getMainFeedRequestType() {
        if (isRecoServiceMainFeedApi())
            return "post";
        else return "get";
    }

    /**
     * Uses the first community's id as the last path segment, or "0" when there is none.
     */
    @Override
    public String getRecoMainFeedUrl() {
        if (!CollectionUtils.isEmpty(communities)) {
            CommunityLocation location = communities.get(0);
            if (location != null) {
                StringBuilder builder = new StringBuilder("https://api.feedapp.example/gateway/v1/reco/home");
                builder.append("/").append(location.getId());
                return builder.toString();
            }
        }
        return "https://api.feedapp.example/gateway/v1/reco/home/0";
    }

    /**
     * Like getMainFeedUrl(batchId), but with the caller's etag, the local timestamp and the
     * pull-to-refresh flag.
     */
    @Override
    public String getPullToRequestUrl(String etag, String nextBatch) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("localts", format.format(new Date())));
        mainFeedQParams.add(Util.getNameValuePair("ispulltorefresh", "true"));
        String concatenatedLocations = Util.getConcatenatedLocations(communities);
        if (!TextUtils.isEmpty(concatenatedLocations)) {
            mainFeedQParams.add(Util.getNameValuePair("locations", concatenatedLocations));
        }
        mainFeedUrl = getMainFeedUrl();
        return Util.buildUrl(mainFeedUrl, nextBatch, mainFeedQParams);
    }

    /**
     * Falls back to the path with a trailing slash and no id.
     */
    @Override
    public String getPullToRequestRecoUrl() {
        if (!CollectionUtils.isEmpty(communities)) {
            CommunityLocation location = communities.get(0);
            if (location != null) {
                StringBuilder builder = new StringBuilder("https://api.feedapp.example/gateway/v1/reco/home");
                builder.append("/").append(location.getId());
                return builder.toString();
            }
        }
        return "https://api.feedapp.example/gateway/v1/reco/home/";
    }

    @Override
    public int getLastVisibleItemPosition() {
        if (SessionCache.getInstance().isLoadSingleItem()) {
            return flipPosition;
        } else {
            return super.getLastVisibleItemPosition();
        }
    }

    @Override
    public void onTimerStart(@NotNull AdViewHolder<?> adViewHolder) {

    }

    @Override
    public void onTimerFinish(@NotNull AdViewHolder<?> adViewHolder) {

    }

    /**
     * A feedback click on an ad card removes it only if that exact ad object still sits at its
     * consumed position. An embedded or band ad is unbound from the current post only when it is
     * that post's ad.
     */
    @Override
    public void onAdFeedbackItemClick(@NonNull AdView adView, @NonNull String feedbackType) {
        AdEntity ad = adView.ad();
        if (ad != null) {
            int adPosition = ad.getConsumedPosition();
            if (adView instanceof AdViewHolder) {
                if (adPosition < masterList.size()) {
                    if (masterList.get(adPosition) == ad) {
                        masterList.remove(adPosition);
                        mAdapter.notifyItemRemoved(adPosition);
                    }
                }
            } else if (currentPlayerViewHolder != null) {
                CommunityPost post = currentPlayerViewHolder.item;
                if (post.embeddedAd == ad) {
                    currentPlayerViewHolder.bindEmbeddedAd(null, false);
                } else if (post.astonBandAd == ad) {
                    currentPlayerViewHolder.bindAstonAd(null, false);
                }
            }
        }
    }

    /**
     * Creates one loader per placement; onDestroyView releases all three.
     */
    private void initAdLoaders() {
        embeddedAdLoader = new EmbeddedListAdLoader(PVAdPlacement.CARD_EMBEDDED);
        pgiAdLoader = new PgiListAdLoader(PVAdPlacement.HOME_PGI);
        astonBandAdLoader = new AstonBandListAdLoader(PVAdPlacement.ASTON_BAND);
    }

    // falls back to the cached offline videos when the feed request takes too long
    private final Runnable homeFeedRequestTimeoutRunnable = () -> displayOfflineData();

    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return true;
    }

    /**
     * Periodic live score updates; an empty list or any exception leaves the strip as it was.
     */
    @Override
    public void onUpdate(List<ScoreDetails> details) {
        try {
            if (!CollectionUtils.isEmpty(details)) {
                updateLiveScoreView(details);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefetches part of one post's video into the pre-fetch cache. The size comes from the
     * "pre.fetch.size" property, and the config id tags why the video was fetched.
     */
    private void prepareMediaItemAndCache(CommunityPost post) {

        MediaItem item = new MediaItem();
        String videoUrl = post.getAdaptiveUrl("video");
        Log.e("OfflineVideoDebug", "prefetch first video " + videoUrl);
        item.setUrl(videoUrl);
        item.setContentId(post.getPostId());
        item.setPrefetchSizeInBytes(
                StaticConfigDataProvider.getInstance().
                        getVideoProperties("pre.fetch.size"));
        item.setAdItem(false);
        item.setConfigId(post.getConfigId());
        item.setCacheType(VideoCacheManager.CacheType.PRE_FETCH);
        List<MediaItem> mediaItems = new ArrayList<>();
        mediaItems.add(item);

        PrefetchVideoHelper.INSTANCE.startDownload(
                -1, VideoCacheManager.CacheType.PRE_FETCH, mediaItems, prefetchVideoCallback);
    }

    /**
     * Prefetches only the first CommunityPost in the list, tagged "prefetchFirstVideo"; other item
     * types are skipped.
     */
    private void prefetchFirstVideo(List<Object> list) {
        for (Object item : list) {
            if (item instanceof CommunityPost) {
                CommunityPost post = (CommunityPost) item;
                post.setConfigId("prefetchFirstVideo");
                prepareMediaItemAndCache(post);
                break;
            }
        }
    }

    /**
     * With the live feed showing, items go straight to the adapter. While offline videos show, the
     * batch is held for refreshLatestFeed, and its first video is prefetched on the IO thread.
     */
    @Override
    public void addLiveItemsToList(List<Object> list, int responseType) {
        if (!isOfflineFeedShowing) {
            addLiveListToTheAdapter(list, responseType);
        } else {
            liveHomeFeed = list;
            liveFeedResponseType = responseType;
            AppContext.getInstance().ioThread.post(() -> {
                prefetchFirstVideo(list);
            });
        }
    }

    /**
     * Shows a custom theme card inside a transparent snackbar for 8 seconds, raised above the
     * bottom navigation. Close turns the card off for good, and a switch change records the new
     * night mode and recreates the activity.
     */
    private void showNightThemeSnackbar() {
        Snackbar snackbar = Snackbar.make(communityNestedScroll, "", Snackbar.LENGTH_INDEFINITE);

        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("ResourceType") View snackView = inflater.inflate(R.layout.night_theme_change_card_item, null);
        LinearLayout.LayoutParams snackbarLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int rightMargin = 0;
        int bottomMargin = (int) getResources().getDimension(R.dimen.bottom_navigation_height);
        snackbarLayoutParams.setMargins(0, 0, rightMargin, bottomMargin);
        snackView.setLayoutParams(snackbarLayoutParams);
        snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
        snackbar.setDuration(8000);
        FrameLayout snackLayout = (Snackbar.SnackbarLayout) snackbar.getView();

        int leftPadding = 0;
        int topPadding = 0;
        int rightPadding = 0;
        int bottomPadding = 0;
        snackLayout.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);

        TextView tvdarkModeTitle = snackView.findViewById(R.id.dark_mode_title);
        TextView tvdarkModeSubtitle = snackView.findViewById(R.id.dark_mode_sub_title);
        SwitchCompat switchThemeButton = snackView.findViewById(R.id.tbNightMode);
        ImageView closeNightTheme = snackView.findViewById(R.id.close_night_theme);

        closeNightTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CountrySharedPreference.getInstance().setShowNightModeCard(false);
                snackbar.dismiss();
            }
        });


        // Night mode 0 is the day theme, so the card offers the dark theme; otherwise it offers
        // the day theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) { //day theme
            switchThemeButton.setChecked(false);
            tvdarkModeTitle.setText(R.string.dark_theme);
            tvdarkModeSubtitle.setText(R.string.dark_theme_sub_title);
        } else {
            tvdarkModeTitle.setText(R.string.day_theme);
            tvdarkModeSubtitle.setText(R.string.day_theme_sub_text);
            switchThemeButton.setChecked(false);
        }

        try {
            switchThemeButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton switchCompat, boolean isChecked) {
                    Bundle bundle = new Bundle();
                    bundle.putString("origin", PAGE_NAME);
                    bundle.putString("type", "feed");
                    if (isChecked) {
                        // The stored mode flips, 0 to 1 or 1 to 0, and a mode change is recorded
                        // before the activity is recreated with the new theme.
                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                            switchThemeButton.setChecked(true);
                            AnalyticsHelper.getInstance().logEvent("trk_dark_theme", bundle);
                            CountrySharedPreference.getInstance().putNightMode(1);
                        } else {
                            switchThemeButton.setChecked(true);
                            AnalyticsHelper.getInstance().logEvent("trk_day_theme", bundle);
                            CountrySharedPreference.getInstance().putNightMode(0);
                        }
                        CountrySharedPreference.getInstance().putModeChanges(1);
                    }
                    if (getActivity() != null) {
                        getActivity().recreate();

                    }
                    AppContext.getInstance().setNightModeCompareId(CountrySharedPreference.getInstance().getNightMode());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        snackLayout.addView(snackView, 0);
        snackbar.show();

    }
}
