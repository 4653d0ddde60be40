/*
 * Shows a swipeable pager of post detail pages and builds a shareable image card whenever a
 * screenshot is detected. onCreate reads the launch intent, does notification bookkeeping when
 * opened from one, and merges the opened post into the shared ViewPagerDataSet list to fill the
 * posts field. The pager adapter holds that same list by reference, so later batches fetched
 * through ResponseHandler (request type 12) are appended to it and shown after
 * notifyDataSetChanged. Each page selection updates sharePostObj and sends analytics on a worker
 * thread. The ShotWatch callback reads sharePostObj to fill an off-screen share layout, snapshots
 * it 800 ms later into a PNG, and wires its share and close buttons. Receivers and the screenshot
 * watcher are registered in onResume and removed in onPause; the event bus registration runs from
 * onCreate to onDestroy.
 */
package com.sylalix.mobile.other;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.CallbackManager;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.BaseFragment;
import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.legacy.AdBuffer;
import com.sylalix.mobile.ads.legacy.dto.Ad;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appbase.AppPrefs;
import com.sylalix.mobile.appbase.ThrowableX;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.cache.ViewPagerDataSet;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.Option;
import com.sylalix.mobile.community.model.PostResponse;
import com.sylalix.mobile.community.model.Reaction;
import com.sylalix.mobile.community.model.Who;
import com.sylalix.mobile.community.question.BackPressCallBack;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.customviews.shinelw.library.ColorArcProgressBar;
import com.sylalix.mobile.detailed.BucketModel;
import com.sylalix.mobile.detailed.BucketResponse;
import com.sylalix.mobile.detailed.NewsShareOthers;
import com.sylalix.mobile.detailed.SplitP;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.profile.pocket.SavedPostsActivity;
import com.sylalix.mobile.pushnotifications.PushNotification;
import com.sylalix.mobile.screenshotdetector.ScreenshotData;
import com.sylalix.mobile.screenshotdetector.ShotWatch;
import com.sylalix.mobile.utils.ActivityXKt;
import com.sylalix.mobile.utils.DisplayUtils;
import com.sylalix.mobile.utils.FontResizeUtils;
import com.sylalix.mobile.utils.NumberUtils;
import com.sylalix.mobile.utils.ToastMaster;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.OnViewInflateListener;

import org.apache.http.NameValuePair;

@Deprecated
public class NewsDetailActivityDeprecated extends BaseAppCompatActivity implements ResponseHandler.ResponseHandlerListener, BackPressCallBack {

	/**
	 * Request code for the overlay-permission settings screen; both onActivityResult and
	 * onRequestPermissionsResult compare against it.
	 */
	private static final int PERMISSION_OVERLAY_CONSTANT = 1231;
	/**
	 * Starts as an empty list, but onCreate replaces it with the intent extra, which is null when
	 * the extra is absent.
	 */
	private List<String> contentParams = new ArrayList<>();

	/**
	 * Replaces the reference only. The pager adapter keeps the list it received at construction,
	 * so a call made after onCreate does not reach pages the adapter builds.
	 */
	public void setContentParams(List<String> contentParams) {
		this.contentParams = contentParams;
	}

	private String recommendedCdnLink;
	private String cdnLink;

	public String getScreenName() {
		return NewsDetailActivityDeprecated.class.getSimpleName();
	}

	/**
	 * Returns the "post" page name, which is also sent as the origin_previous extra whenever this
	 * screen starts HomeActivity or SavedPostsActivity.
	 */
	@Override
	public String getPageName() {
		return PAGE_NAME;
	}

	private String cardType;
	private String sourcePage;
	private boolean hideTime;
	private String notificationFrom;

	/**
	 * Created in onCreate, registered in onResume and unregistered in onPause, so screenshots are
	 * only reported while the screen is in the foreground.
	 */
	private ShotWatch mShotWatch;
	/**
	 * Last screenshot reported by the watcher; a null report does not overwrite it. Its file name
	 * is used as the output name when the share card is saved.
	 */
	public ScreenshotData screenshotData;
	private boolean isMapPoint;
	private String contactNo;
	private String resolvedLanguageId;
	private String logoBackgroundColor;
	private String screenLocation;
	private String magazineType;
	private String contentTitle;
	private String contentText;
	private String type;
	private boolean isHideHeaderFooter;
	private CallbackManager callbackManager;
	private boolean cardShare;
    /**
     * Backing list for the pager, holding CommunityPost items and possibly other objects. The
     * adapter shares this exact instance, so items must only be appended and must be followed by
     * notifyDataSetChanged.
     */
    public List<Object> posts = new ArrayList<>();
	private CommunityPost currentPost;
	private String fromScreen;
	private String notificationId;
	/**
	 * Position of the last ad page; 0 means no ad has been placed yet, which makes isAdPosition
	 * use adStartPosition instead of adInterval.
	 */
	public int previousAdPosition = 0;
	public int adInterval;
	public int adStartPosition;
	private boolean isAdsEnabled;
	private CommunityPost postObj;
	static String flag = "";
	private Bitmap bitmap;
	private FrameLayout screenShotFrame;
	private String redirectionPage;

	// Viewpager related fields
    private int actualPositionInList;
	/**
	 * Starts equal to actualPositionInList but is rewritten by buildViewPagerPosts to the opened
	 * post's index in this.posts, which can be smaller because filtered items are skipped.
	 */
	private  int postPositionInList;
	private String viewPagerUrl;
	private String viewPagerBatchId;
	/**
	 * True while a batch request of type 12 is in flight; loadFromUrl returns early while it is
	 * set, and onResponse and onErrorResponse clear it.
	 */
	private boolean isBatchLoading;
	private List<NameValuePair> viewPagerQParams;
	private int viewPagerTypeId;
	/**
	 * Page selected before the current one; onPageSelected and onDestroy use it to send the
	 * completed-view event for that page.
	 */
	private int previousPosition;
	private FrameLayout prevVideoContainer;
	private int pageCount;
	private String postId;
	private ViewPager viewpager;
	private NewsDetailPagerAdapter pagerAdapter;
	/**
	 * Set by onPostInfoChanged and replayed as a new PostInfoChangedEvent in onBackPressed. Only
	 * the most recent change is kept.
	 */
	private boolean shouldSyncPost;
	private int syncPostPos;
	private CommunityPost syncPostObj;
	/**
	 * Post the next screenshot card is built from: the first post at start, then whichever
	 * CommunityPost page was last selected.
	 */
	private CommunityPost sharePostObj;
	private LinearLayout articleDescription;
	private LinearLayout containerLayout;
	private static final int REQUEST_PERMISSION_SETTING = 23;
	private String persistentNotification;
	private int answerDeltaChange;
	public static final String PAGE_NAME = "post";
	public static final int RequestPermissionCode = 121;

	/**
	 * Static, so it is shared by all instances; buildProgressbarLayout resets it to 0 when it is
	 * negative or past the end of the progress drawables array.
	 */
	private static int count = -1;
	private PushNotification pushNotification;
	private static final String TAG = NewsDetailActivityDeprecated.class.getSimpleName();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme is chosen before setContentView so the layout inflates with the day or night
		// theme attributes; 0 means day.
		int nightMode = CountrySharedPreference.getInstance().getNightMode();
		if (nightMode == 0){
			setTheme(R.style.AppMainTheme);
		}else {
			setTheme(R.style.AppMainThemeNight);
		}
		setContentView(R.layout.light_weight_article_page);
		// Created before any result can arrive, because onActivityResult forwards every result to
		// it without a null check.
		callbackManager = CallbackManager.Factory.create();
		viewpager = findViewById(R.id.pager);
		articleDescription = findViewById(R.id.tvDescription);
		containerLayout = findViewById(R.id.questionContainerPost);
		Intent intent = getIntent();
		// Everything below reads extras, so a missing intent ends the screen at once.
		if (intent == null) {
			finish();
			return;
		}
		try {
			// Screenshot handler: it clears the previous article text and picks a card layout by
			// news type id. Ids 91 to 94 get the share card plus a poll or rating panel. Ids 89,
			// 90 and 82 build nothing. Any other id, including a null id, gets the card and a
			// full-post request whose text splits later fill articleDescription.
			mShotWatch = new ShotWatch(getContentResolver(), screenshotData -> {
				if (screenshotData != null){
					NewsDetailActivityDeprecated.this.screenshotData = screenshotData;
				}
				// postObj is taken from sharePostObj at screenshot time, so the card matches the
				// page on screen and not the post the activity was opened with.
				postObj = sharePostObj;
				if (articleDescription != null){
					articleDescription.removeAllViews();
				}
				if (postObj != null){
					if (!TextUtils.isEmpty(postObj.getNewsTypeId()) && "92".equals(postObj.getNewsTypeId())
							|| "93".equals(postObj.getNewsTypeId()) || "91".equals(postObj.getNewsTypeId())
							|| "94".equals(postObj.getNewsTypeId())) {
						containerLayout.setVisibility(View.VISIBLE);
						containerLayout.removeAllViews();
						inflateShareView(postObj);
						updateStatsInfo(postObj);
					} else if (!TextUtils.isEmpty(postObj.getNewsTypeId()) && "89".equals(postObj.getNewsTypeId())
							|| "90".equals(postObj.getNewsTypeId()) || "82".equals(postObj.getNewsTypeId())) {
						return;
					} else {
						inflateShareView(postObj);
						sendPostIdRequest();
						containerLayout.setVisibility(View.GONE);
					}
				}
			});
		} catch (Exception ex) {
			ThrowableX.printStackTraceIfDebug(ex);
		}
		// A missing extra gives 0L, which becomes "0"; that string is what the checks below treat
		// as "not opened from a notification".
		long id = intent.getLongExtra("notification.id", 0L);
		notificationId = String.valueOf(id);
		// Both fields read the same extra on purpose: one stays as the data-set index, the other
		// is remapped to a pager index by buildViewPagerPosts.
		actualPositionInList = intent.getIntExtra("post.position.in.list", -1);
		postPositionInList = intent.getIntExtra("post.position.in.list", -1);
		isMapPoint = intent.getBooleanExtra("is.map.point", false);
		contactNo = intent.getStringExtra("phone.number");
		sourcePage = intent.getStringExtra("source.page");
		cardShare = intent.getBooleanExtra("card.share.type",false);
		redirectionPage = intent.getStringExtra("activity.name");
		persistentNotification = intent.getStringExtra("persistent.notification");
		screenLocation = intent.getStringExtra("screen.location");
		magazineType = intent.getStringExtra("magazine.notification.type");
		type = intent.getStringExtra("type");
		isHideHeaderFooter = intent.getBooleanExtra("hide.header.footer", false);
		cardType = intent.getStringExtra("card.type");
		contentParams = intent.getStringArrayListExtra("content.params");
		cdnLink = intent.getStringExtra("cdn.link");
		recommendedCdnLink = intent.getStringExtra("recommended.cdn.link");
		pushNotification = (PushNotification) intent.getSerializableExtra("notification.obj");
		notificationFrom = intent.getStringExtra("notification_from");
		// The post is looked up in the nested bundle first and only then as a direct extra, so
		// either launch style works.
		Bundle bundle = intent.getBundleExtra("post.bundle");
		CommunityPost passedPost = null;
		if (bundle != null) {
			passedPost = bundle.getParcelable("post.object");
		}
		if (passedPost == null) {
			passedPost = intent.getParcelableExtra("post.object");
		}
		List<CommunityPost> posts = new ArrayList<>();
		if (passedPost != null) {
			posts.add(passedPost);
		}
		// Buckets are only used when no single post was passed; the first post they yield becomes
		// the opened post.
		List<BucketModel> buckets = intent.getParcelableArrayListExtra("buckets");
		if (CollectionUtils.isEmpty(posts)) {
			if (!CollectionUtils.isEmpty(buckets)) {
				List<CommunityPost> communityPosts = Util.getPostListFromBucketList(buckets);
				if (communityPosts != null) {
					posts.addAll(communityPosts);
				}
			}
		}
		// Notification launch: cancels the system notification, marks it seen, broadcasts a
		// refresh, updates the unseen count and logs the click.
		if (!TextUtils.isEmpty(notificationId) && !notificationId.equals("0")) {
			AdBuffer.getInstance().init(this);
			cancelNotification(notificationId);
			Utils.updateViewedUidString(notificationId);
			PreferencesDB prefsDB = PreferencesDB.getInstance();
			// Parsing cannot fail here, since notificationId was produced by String.valueOf on a
			// long.
			prefsDB.updateNotifIsseen(Long.parseLong(notificationId));
			Intent receiverIntent = new Intent("com.sylalix.A_CUSTOM_INTENT");
			sendBroadcast(receiverIntent);
			// The count arrives through a callback, possibly after the activity is gone, so
			// isSafe() is checked before the badge is updated.
			prefsDB.getIsSeenCount(count -> {
				if (isSafe()) {
					Utils.updateNotificationCount(count);
				}
			});
			if (pushNotification != null) {
				Bundle notificationBundle = AnalyticsUtil.getNotificationBundle(pushNotification,this);
				if (!TextUtils.isEmpty(notificationFrom)){
					notificationBundle.putString("notification_source", notificationFrom);
				}
				AnalyticsHelper.getInstance().logEvent("trk_notification_click", notificationBundle);
			}
			Utils.trackNotificationAppLaunch(notificationId, getClass().getSimpleName() + "#onCreate");
		}
		// This offline check runs after the bookkeeping above, so a notification opened offline is
		// still marked seen before the screen closes with a toast.
		if (!TextUtils.isEmpty(notificationId) && !notificationId.equals("0")) {
			if(!Util.isConnectedToNetwork(this)) {
				Toast.makeText(this, R.string.no_network, Toast.LENGTH_LONG).show();
				finish();
				return;
			}
		}
		// Ad spacing is read once here; isAdPosition uses these values later.
		adInterval = getAdInterval();
		adStartPosition = getAdStartPosition();
		isAdsEnabled = Util.isAdsEnabledwithMinAppOpenCount();
		// With no post from the intent or from buckets there is nothing to show, so the screen
		// closes before the pager is built.
		if (CollectionUtils.isEmpty(posts)) {
			finish();
			return;
		}
		buildViewPagerPosts(posts);
		// For example, with 3 posts and the opened post at index 1, 3 - 1 = 2 is at most 5, so the
		// next batch is requested at once.
		if (shouldLoadNextBatch(postPositionInList)) {
			loadFromUrl();
		}
		// this.posts is passed by reference; appending to it later through addToPosts is how new
		// pages reach the adapter.
		pagerAdapter = new NewsDetailPagerAdapter(getSupportFragmentManager(), this.posts,
				actualPositionInList, sourcePage, isMapPoint, contactNo, notificationId, screenLocation, magazineType,
				isHideHeaderFooter, cardType, cardShare, getContentParams(), cdnLink, recommendedCdnLink);
		viewpager.setAdapter(pagerAdapter);
		viewpager.setCurrentItem(postPositionInList);
		viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			// Marks later pages as loaded after a swipe, points sharePostObj at the visible post,
			// sends the view and completed events on a worker thread, and asks for more data when
			// near the end.
			@Override public void onPageSelected(int position) {
				pagerAdapter.setPageScrolled(true);
				currentPost = null;
				if (NewsDetailActivityDeprecated.this.posts.size() >= position) {
					Object object = NewsDetailActivityDeprecated.this.posts.get(position);
					if (object instanceof CommunityPost) {
						currentPost = (CommunityPost) object;
						sharePostObj = currentPost;
					}
				}
				CommunityPost previousPost = null;
				if (NewsDetailActivityDeprecated.this.posts.size() >= previousPosition) {
					Object object = NewsDetailActivityDeprecated.this.posts.get(previousPosition);
					if (object instanceof CommunityPost) {
						previousPost = (CommunityPost) object;
					}
				}
				// The analytics calls run off the main thread; a new thread is started for every
				// page selection.
				startWorkOnNewThread(currentPost, previousPost);
				if (shouldLoadNextBatch(position)) {
					loadDataFromServer(notificationId);
				}
				previousPosition = position;
				pageCount++;
			}

			@Override public void onPageScrollStateChanged(int state) {
			}
		});
		// A second request for the same condition; the isBatchLoading flag makes loadFromUrl
		// return while the first one is still pending.
		if (shouldLoadNextBatch(postPositionInList)) {
			loadDataFromServer(notificationId);
		}
		// The swipe hint shows on first use, or every time for SEE_ALL cards.
		if (displayLeftandRightTutorialScreen()) {
			displayLeftAndRightScrollTutorial();
		}

		// This posts is the local list from the intent, not the field, so the first element is
		// always the opened post.
		if (!CollectionUtils.isEmpty(posts)) {
			trackPost(posts.get(0), "click");
			sharePostObj  = posts.get(0);
		}

		AppMetrics.getInstance().incrementPostClickCount();
		SessionCache.getInstance().incrementPostClickCount();

		// Needed for onPostInfoChanged to receive events; onDestroy unregisters it.
		BusHandler.getInstance().getBus().register(this);
	}


	/**
	 * Stores only the latest event's position and post; nothing is refreshed here, the change is
	 * re-posted when the user leaves.
	 */
	@Subscribe
	public void onPostInfoChanged(PostInfoChangedEvent postInfoChangedEvent) {
		if (postInfoChangedEvent != null) {
			shouldSyncPost = true;
			syncPostPos = postInfoChangedEvent.getPosition();
			syncPostObj = postInfoChangedEvent.getCommunityPost();
		}
	}

	/**
	 * The notificationId argument is not read; the request depends only on whether a batch URL was
	 * copied from the data set.
	 */
	private void loadDataFromServer(String notificationId) {
		if (!TextUtils.isEmpty(viewPagerUrl)) {
			loadFromUrl();
		}
	}

	/**
	 * Builds the URL from the base URL, the next batch id and the query params copied in
	 * buildViewPagerPosts. The flag is set just before the request, and cleared if the request
	 * throws, so a failed attempt does not block later ones.
	 */
	private void loadFromUrl() {
		if (TextUtils.isEmpty(viewPagerUrl) || isBatchLoading) {
			return;
		}
		String url = Util.buildUrl(viewPagerUrl, viewPagerBatchId, viewPagerQParams);
		try {
			ResponseHandler responseHandler = new ResponseHandler(this);
			responseHandler.setClazz(Util.getResponseType(url));
			responseHandler.setListener(this);
			// Type 12 is the tag onResponse and onErrorResponse use to recognise batch replies.
			responseHandler.setType(12);
			isBatchLoading = true;
			responseHandler.makeRequest(url);
		} catch (Throwable e) {
			isBatchLoading = false;
			Log.e(TAG, "loadDataFromServer " + e);
		}
	}

	/**
	 * Adds the posts the feed buffer hands back now for a count of 5, and registers a listener
	 * that appends any posts the buffer delivers later.
	 */
	private void loadFromFeedBuffer() {
		addPostObjects(FeedBuffer.getInstance().setUpdateListener(new FeedBufferUpdateListener() {
			@Override
			public void onUpdateFeedBuffer(List<Object> posts) {
				addPostObjects(posts);
			}
		}).getPosts(5, true));
	}

	/**
	 * Same as loadFromFeedBuffer but for the sponsored buffer; only CommunityPost items pass
	 * through addPostObjects.
	 */
	private void loadFromSponsoredAdFeedBuffer() {
		addPostObjects(SponsoredAdFeedBuffer.getInstance().setUpdateListener(new SponsoredAdFeedBufferUpdateListener() {
			@Override
			public void onUpdateFeedBuffer(List<Object> posts) {
				addPostObjects(posts);
			}
		}).getPosts(5, true));
	}

	/**
	 * Logs a view for the new page and a completed event for the page that was left. The posts are
	 * captured as final parameters, so later changes to the fields do not affect this thread.
	 */
	private void startWorkOnNewThread(final CommunityPost currentPost, final CommunityPost previousPost) {
		new Thread(new Runnable() {
			@Override public void run() {
				if (currentPost != null) {
					trackPost(currentPost, "view");
				}
				if (previousPost != null) {
					sendViewCompletedEvent(previousPost);
				}
			}
		}).start();
	}

	/**
	 * Fetches the full post for postObj with the member id as a query parameter. Type 0 routes the
	 * reply to the branch of onResponse that appends text splits to the screenshot card. Nothing
	 * is sent when offline.
	 */
	private void sendPostIdRequest() {
		if (Util.isConnectedToNetwork(this)) {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
			String url = Util
					.buildUrl("https://api.newsportal.example/rest/v3/posts/" + postObj.getPostId(), nameValuePairs);
			ResponseHandler responseHandler = new ResponseHandler(this);
			responseHandler.setClazz(CommunityPost.class);
			responseHandler.setListener(this);
			responseHandler.setType(0);
			responseHandler.setFindStats(true);
			responseHandler.makeRequest(url);
		}
	}

	/**
	 * True on first use, when the tutorial counter is 0, and for every SEE_ALL card regardless of
	 * the counter.
	 */
	private boolean displayLeftandRightTutorialScreen() {
		return AppMetrics.getInstance().getArticleSwipeTutorialScreenCount() == 0 || CardType.SEE_ALL.toString().equalsIgnoreCase(cardType);
	}

	/**
	 * The counter is incremented as soon as the overlay is shown, so the hint does not return for
	 * normal cards.
	 */
	protected void displayLeftAndRightScrollTutorial() {
		FancyShowCaseView showCaseView = new FancyShowCaseView.Builder(this)
				.customView(R.layout.custom_view_arrow, new OnViewInflateListener() {
					@Override
					public void onViewInflated(@NonNull View view) {

					}
				}).enableTouchOnFocusedView(true)
				.build();
		showCaseView.show();
		AppMetrics.getInstance().incrementArticleSwipeTutorialScreenCount();
	}

	/**
	 * Walks the shared data set and copies eligible posts into this.posts. At actualPositionInList
	 * the passed post is used instead of the data-set entry, and each item keeps its data-set
	 * index as its position. Example: data set [A, bucket B, C with activity "poll"], opened index
	 * 1, passed P gives posts [A(0), P(1)] and pager index 1.
	 */
	private void buildViewPagerPosts(List<CommunityPost> communityPosts) {
		if (CollectionUtils.isEmpty(communityPosts)) {
			return;
		}
		List<Object> posts = ViewPagerDataSet.getInstance().getPosts();
		if (!CollectionUtils.isEmpty(posts)) {
			int position = 0;
			for (Object object: posts) {
				if (position == actualPositionInList) {
					CommunityPost post = communityPosts.get(0);
					post.setPosition(actualPositionInList);
					this.posts.add(post);
					postPositionInList = this.posts.size() - 1;
					// One sponsored post is inserted right after the opened one when the click
					// count is a multiple of the interval; for example, interval 3 and count 6
					// insert one. The count is incremented later in onCreate, so the value before
					// this click is used.
					if (AppMetrics.getInstance().getPostClickCount() % Util.getSponsoredAdFeedInterval() == 0) {
						List<Object> ads = SponsoredAdFeedBuffer.getInstance().getPosts(1);
						if(!CollectionUtils.isEmpty(ads)) {
							Object object1 = ads.get(0);
							if (object1 instanceof CommunityPost) {
								this.posts.add(object1);
							}
						}
					}
				} else if (object instanceof CommunityPost) {
					CommunityPost post = (CommunityPost) object;
					if (shouldAddToViewPager(post.getActivityName(), post.isDirectLink())) {
						post.setPosition(position);
						this.posts.add(post);
					}
				} else if (object instanceof BucketModel) {
					BucketModel model = (BucketModel) object;
					// A bucket contributes only its first post.
					if (!CollectionUtils.isEmpty(model.getPostBuckets())) {
						CommunityPost post = model.getPostBuckets().get(0);
						if (shouldAddToViewPager(post.getActivityName(), post.isDirectLink())) {
							post.setPosition(position);
							this.posts.add(post);
						}
					}
				}
				++position;
			}
		}
		// When the data set was empty or gave nothing, the passed post alone fills the pager at
		// index 0.
		if (CollectionUtils.isEmpty(this.posts)) {
			postPositionInList = 0;
			this.posts.add(0, communityPosts.get(0));
		}
		// Paging info is copied so loadFromUrl can request the batch that follows the data set's
		// last one.
		viewPagerUrl = ViewPagerDataSet.getInstance().getUrl();
		viewPagerBatchId = ViewPagerDataSet.getInstance().getNextBatchId();
		viewPagerQParams = ViewPagerDataSet.getInstance().getqParams();
		viewPagerTypeId = ViewPagerDataSet.getInstance().getFeedTypeId();
	}

	/**
	 * Accepts posts with no activity name or with "webview"; the isDirectLink argument is not
	 * consulted.
	 */
	private boolean shouldAddToViewPager(String activityName, boolean isDirectLink) {
		return TextUtils.isEmpty(activityName) || "webview".equalsIgnoreCase(activityName);
	}

	/**
	 * Example: with 20 posts, position 15 gives 20 - 15 = 5 and starts a load; position 14 gives 6
	 * and does not.
	 */
	private boolean shouldLoadNextBatch(int position) {
		int totalCount = getTotalItemCount();
		return totalCount - position <= 5;
	}

	private int getTotalItemCount() {
		if (CollectionUtils.isEmpty(this.posts)) {
			return 0;
		}
		return this.posts.size();
	}

	/**
	 * Returns "post" for pages that show a single post, "bucket" for any other non-empty name, and
	 * null when no source page was given.
	 */
	private String getSourceType(String pageSource) {
		if (TextUtils.isEmpty(pageSource)) {
			return null;
		}
		if (pageSource.equalsIgnoreCase("recommendationarticle") || pageSource.equalsIgnoreCase("pocketarticlepage")
				|| pageSource.equalsIgnoreCase("bucketactivity") || pageSource.equalsIgnoreCase("question_detail")) {
			return "post";
		}
		return "bucket";
	}

	/**
	 * Example with start 4 and interval 3: with no ad yet, position 4 qualifies. After an ad at 4,
	 * position 7 gives 7 - 4 = 3, which is not greater than 3; position 8 qualifies.
	 * previousAdPosition is not updated here.
	 */
	private boolean isAdPosition(int adPosition, int totalItems) {
		if (adPosition != 0 && totalItems >= adPosition) {
			if (previousAdPosition == 0) {
				if (adPosition >= adStartPosition) {
					return true;
				}
			} else if (adPosition - previousAdPosition > adInterval) {
				return true;
			}
		}
		return false;
	}

	/**
	 * An ad counts only when it carries a native ad object.
	 */
	private boolean isValidAd(Ad ad) {
		return ad != null && ad.getNativeAd() != null;
	}

	private boolean isValidRedirection(String redirectionPage) {
		if (TextUtils.isEmpty(redirectionPage)) {
			return false;
		}
		return redirectionPage.equalsIgnoreCase("news") || redirectionPage.equalsIgnoreCase("vibe")
				|| redirectionPage.equalsIgnoreCase("wow");
	}

	/**
	 * The interstitial interval is used when interstitials are enabled, otherwise the full-page ad
	 * interval.
	 */
	public int getAdInterval() {
		int adInterval;
		if (Util.isInterstialAdsEnabled()) {
			adInterval = Util.getInterstitialAdInterval();
		} else {
			adInterval = Util.getFullPageAdInterval();
		}

		return adInterval;
	}

	/**
	 * Ads start at position 6 with interstitials enabled and at 4 otherwise.
	 */
	public int getAdStartPosition() {
		int adStartPosition;
		if (Util.isInterstialAdsEnabled()) {
			adStartPosition = 6;
		} else {
			adStartPosition = 4;
		}
		return adStartPosition;
	}

	/**
	 * The id came from a long; values that do not parse as an int throw, and the exception is
	 * caught and logged in debug builds.
	 */
	private void cancelNotification(String notificationId) {
		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager notificationManager = (NotificationManager) getSystemService(ns);
		try {
			notificationManager.cancel(Integer.parseInt(notificationId));
		} catch (Exception e) {
			ThrowableX.printStackTraceIfDebug(e);
		}
	}

	private int getCurrentItem() {
		if (viewpager != null) {
			return viewpager.getCurrentItem();
		}
		return 0;
	}

	/**
	 * Opens HomeActivity with clear-top and single-top flags when launched from a persistent
	 * notification.
	 */
	private void checkIsFromPersistentNotification() {
		if (!TextUtils.isEmpty(persistentNotification)) {
			Intent intent = new Intent(this, HomeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("origin_previous", getPageName());
			startActivity(intent);
		}
	}

	/**
	 * The real display height minus the usable height is the height of the soft button bar, for
	 * example 2340 - 2214 = 126 px; it returns 0 when there is no difference.
	 */
	@SuppressLint("NewApi")
	private int getSoftbuttonsbarHeight() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int usableHeight = metrics.heightPixels;
		getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
		int realHeight = metrics.heightPixels;
		if (realHeight > usableHeight) {
			return realHeight - usableHeight;
		}
		return 0;
	}

	/**
	 * getIdentifier returns 0 when the system resource does not exist, which is treated as no
	 * navigation bar.
	 */
	public boolean hasNavBar(Resources resources) {
		int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
		return id > 0 && resources.getBoolean(id);
	}

	/**
	 * Creates one fragment per item of the shared posts list: Ad items get a full-page ad fragment
	 * with their position, and every other item a NewsDetailFragment, with arguments only when the
	 * item is a CommunityPost.
	 */
	private static class NewsDetailPagerAdapter extends FragmentStatePagerAdapter {

		private Fragment mCurrentPrimaryFragment;
		private List<Object> posts;
		private int postPositionInList;
		private String sourcePage;
		private boolean isMapPoint;
		private String contactNo;
		/**
		 * False until the first page selection, so pages built during the initial layout get
		 * is.page.loaded false and later ones true.
		 */
		private boolean isPageScrolled;
		private String notificationId;
		private String screenLocation;
		private String magazineType;
		private boolean isHideHeaderFooter;
		private String cardType;
		private boolean cardShare;
		private List<String> contentParams;
		private String cdnLink;
		private String recommendedCdnLink;
		private CommunityPost currentPost;
		/**
		 * Incremented on every getItem call, including re-creation of destroyed pages, so it
		 * counts fragments created rather than giving a page index.
		 */
		private int pageNumber;

		public NewsDetailPagerAdapter(androidx.fragment.app.FragmentManager supportFragmentManager, List<Object> posts,
				int postPositionInList, String sourcePage, boolean isMapPoint, String contactNo,
				String notificationId, String screenLocation, String magazineType, boolean isHideHeaderFooter, String cardType, boolean cardShare, List<String> contentParams,
				String cdnLink, String recommendedCdnLink) {
			super(supportFragmentManager);
			// The new list is replaced at once by the activity's list, keeping both sides on the
			// same instance.
			this.posts = new ArrayList<>();
			mCurrentPrimaryFragment = null;
			this.posts = posts;
			this.postPositionInList = postPositionInList;
			this.sourcePage = sourcePage;
			this.isMapPoint = isMapPoint;
			this.contactNo = contactNo;
			this.notificationId = notificationId;
			this.screenLocation = screenLocation;
			this.magazineType = magazineType;
			this.isHideHeaderFooter = isHideHeaderFooter;
			this.cardType = cardType;
			this.cardShare = cardShare;
			this.contentParams = contentParams;
			this.cdnLink = cdnLink;
			this.recommendedCdnLink = recommendedCdnLink;
		}

		private boolean isPageScrolled() {
			return isPageScrolled;
		}

		private void setPageScrolled(boolean pageScrolled) {
			isPageScrolled = pageScrolled;
		}

		/**
		 * After the superclass detaches the fragment, its view is also removed from the container
		 * so no stale view stays in the pager.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			super.destroyItem(container, position, object);
			if (object instanceof Fragment) {
				Fragment fragment = (Fragment) object;
				container.removeView(fragment.getView());
			}

		}

		@Override
		public int getCount() {
			if (!CollectionUtils.isEmpty(posts)) {
				return posts.size();
			}
			return 0;
		}

		/**
		 * The "states" entry of the bundle from the superclass is set to null, so restoring does
		 * not get the per-page saved states back; the rest of the bundle is kept.
		 */
		@Override
		public Parcelable saveState() {
			Bundle bundle = (Bundle) super.saveState();
			if (bundle != null) {
				bundle.putParcelableArray("states", null);
			}
			return bundle;
		}

		public Fragment getCurrentPrimaryFragment() {
			return mCurrentPrimaryFragment;
		}

		/**
		 * Remembers the visible fragment so onGlobalDependenciesReadyReplayLifeCycle can forward
		 * the replay to it.
		 */
		@Override public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
			if (mCurrentPrimaryFragment != object) {
				mCurrentPrimaryFragment = (Fragment) object;
			}
			super.setPrimaryItem(container, position, object);
		}

		/**
		 * Returning unchanged keeps existing fragments on notifyDataSetChanged; this holds because
		 * posts are only appended, so old positions stay valid.
		 */
		@Override
		public int getItemPosition(final Object object) {
			return POSITION_UNCHANGED;
		}

		@Override
		public Fragment getItem(int position) {
			// Reads the shared list directly, so the position must be below the count returned by
			// getCount.
			Object object = posts.get(position);
			if (object instanceof Ad) {
				Bundle bundle = new Bundle();
				bundle.putInt("page.position", position);
				bundle.putString("source.page", sourcePage);
				Fragment fragment = new FullPageAdFragment();
				fragment.setArguments(bundle);
				pageNumber++;
				return fragment;
			} else {
				Fragment fragment = new NewsDetailFragment();
				if (object instanceof CommunityPost) {
					Bundle bundle = new Bundle();
					CommunityPost communityPost = (CommunityPost) object;
					if (communityPost != null) {
						bundle.putParcelable("post.object", communityPost);
						bundle.putInt("post.position.in.list", communityPost.getPosition());
					}
					bundle.putString("source.page", sourcePage);
					bundle.putString("phone.number", contactNo);
					bundle.putBoolean("is.map.point", isMapPoint);
					bundle.putBoolean("card.share.type", cardShare);
					bundle.putString("notification.id", notificationId);
					bundle.putInt("page.position", position);
					bundle.putInt("page.number", pageNumber);
					bundle.putBoolean("is.page.loaded" , isPageScrolled());
					bundle.putString("screen.location", screenLocation);
					bundle.putString("magazine.notification.type", magazineType);
					bundle.putBoolean("hide.header.footer", isHideHeaderFooter);
					bundle.putString("card.type", cardType);
					// The cast holds because the list comes from getStringArrayListExtra, which
					// gives an ArrayList or null.
					bundle.putStringArrayList("content.params", (ArrayList<String>) contentParams);
					bundle.putString("cdn.link", cdnLink);
					bundle.putString("recommended.cdn.link", recommendedCdnLink);
					fragment.setArguments(bundle);
				}
				pageNumber++;
				return fragment;
			}

		}
	}

	/**
	 * Explains the draw-over-apps permission in a non-cancelable dialog. Yes opens the overlay
	 * settings for this package, where onActivityResult handles the result; No logs the choice and
	 * leaves the screen. Both choices send an analytics event.
	 */
	public void checkDrawOverlayPermission() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AppCompatAlertDialogStyle);
		builder.setCancelable(false);
		builder.setTitle(getString(R.string.draw_over_lay_title));
		builder.setMessage(getString(R.string.draw_over_lay_message));
		builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				/* request permission via start activity for result */
				Intent intent = null;
				// The settings intent is only created on API 23 and above; on older versions
				// intent stays null.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
							Uri.parse("package:" + getPackageName()));
				}
				startActivityForResult(intent, PERMISSION_OVERLAY_CONSTANT);
				Bundle bundle = new Bundle();
				bundle.putString("origin", "post");
				AnalyticsHelper.getInstance().logEvent("trk_popup_notification_permission_yes", bundle);
			}
		});
		builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				Bundle bundle = new Bundle();
				bundle.putString("origin", "post");
				AnalyticsHelper.getInstance().logEvent("trk_popup_notification_permission_no", bundle);
				dialogInterface.dismiss();
				onBackPressed();
			}
		});
		final AlertDialog alertDialog = builder.create();
		// Fonts and 15sp button text are applied in the show listener because the buttons and
		// message views exist only once the dialog is shown.
		alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

			@Override
			public void onShow(DialogInterface dialog) {
				TextView positiveButton = (TextView) alertDialog.getButton(
						DialogInterface.BUTTON_POSITIVE);
				positiveButton.setTextSize(15);
				TextView negativeButton = (TextView) alertDialog.getButton(
						DialogInterface.BUTTON_NEGATIVE);
				negativeButton.setTextSize(15);

				TextView alertMessage = (TextView) alertDialog
						.findViewById(android.R.id.message);
				TextView alertTitle = (TextView) alertDialog
						.findViewById(android.R.id.title);
				if(alertTitle != null){
					TypefaceUtils.setBoldTitle(alertTitle, NewsDetailActivityDeprecated.this);
				}
				if(alertMessage != null){
					TypefaceUtils.setFontRegular(alertMessage, NewsDetailActivityDeprecated.this);
				}
				TypefaceUtils.setFontRegular(positiveButton, NewsDetailActivityDeprecated.this);
				TypefaceUtils.setFontRegular(negativeButton, NewsDetailActivityDeprecated.this);
			}
		});
		// Showing a dialog on a finishing activity is skipped to avoid attaching a window to a
		// dying activity.
		if (!isFinishing())
			alertDialog.show();
	}

	/**
	 * The app's language is applied before the base context is attached: it becomes the default
	 * locale and an override configuration, so this screen's resources resolve in that language.
	 */
	@Override
	protected void attachBaseContext(Context newBase) {
		String localization = Util.getLocalizationString();
		Locale locale = new Locale(localization);
		Locale.setDefault(locale);
		Configuration config = AppContext.getInstance().getResources().getConfiguration();
		config.setLocale(locale);
		applyOverrideConfiguration(config);
		super.attachBaseContext(newBase);
	}

	/**
	 * Posts with a news type id are stored as recently viewed before the analytics event is sent;
	 * null posts are ignored.
	 */
	private void trackPost(CommunityPost communityPost, String eventType) {
		if (communityPost == null) {
			return;
		}
		if (!TextUtils.isEmpty(communityPost.getNewsTypeId())) {
			Utils.saveArticleForRecentView(communityPost);
		}
		sendEvent(communityPost, eventType);
	}

	/**
	 * Sorts in place by id string, so the order is textual: ids "10", "2" and "9" end up in that
	 * order.
	 */
	private void orderPostOptions(List<Option> options) {
		Collections.sort(options, new Comparator<Option>() {
			@Override
			public int compare(Option option1, Option option2) {
				return option1.getId().compareTo(option2.getId());
			}
		});
	}

	/**
	 * Keeps only the CommunityPost items of a mixed list and appends them through the pager
	 * filter.
	 */
	private void addPostObjects(List<Object> posts) {
		if(CollectionUtils.isEmpty(posts)) {
			return;
		}

		List<CommunityPost> communityPosts = new ArrayList<>();
		for (Object object : posts) {
			if (object instanceof CommunityPost) {
				CommunityPost post = (CommunityPost) object;
				communityPosts.add(post);
			}
		}
		if (!CollectionUtils.isEmpty(communityPosts)) {
			addToPosts(communityPosts);
		}
	}

	/**
	 * Logs the post event, a screen view and a publisher screen view. The position sent is always
	 * the opened post's pager index, not the index of the page being viewed. Failures are logged
	 * and do not reach the caller.
	 */
	private void sendEvent(CommunityPost post,String actionType) {
		if (post == null) {
			return;
		}
		try {
			int position = postPositionInList;
			Bundle postBundle = AnalyticsUtil.getPostBundle(position, post, pageName, sourcePage, actionType);
			postBundle.putString("post_link", post.getLink());
			postBundle.putString("type", type);
			AnalyticsHelper.getInstance().logEvent("trk_post", postBundle);
			AnalyticsHelper.getInstance().logScreenView(Utils.getScreenName(PAGE_NAME, contentTitle, contentText, post.getTitle(), post.getPostId()), postBundle);
			AnalyticsHelper.getInstance().logPublisherScreenView("post", postBundle, this, post.getAnalyticsIdList());
		} catch (Exception ex) {
			Log.e(TAG, "Unable to send event " + ex);
		}
	}

	/**
	 * Logs completion of a post; a post whose genre id matches the sponsored genre is also removed
	 * from the sponsored buffer.
	 */
	private void sendViewCompletedEvent(CommunityPost post) {
		if (post == null) {
			return;
		}
		try {
			int position = postPositionInList;
			Bundle bundle = AnalyticsUtil.getPostBundle(position,
					post,
					pageName, sourcePage, "view");
			AnalyticsHelper.getInstance().logEvent("trk_post_completed", bundle);
			if (Util.getSponsoredAdsGenre().equals(Integer.toString(post.getGenreId()))) {
				SponsoredAdFeedBuffer.getInstance().remove(post);
			}
		} catch (Exception e) {
			Log.e(TAG, "Unable to send event " + e);
		}
	}

	/**
	 * In order: re-posts any pending post change, restarts HomeActivity on a chosen tab when
	 * needed, may fetch an interstitial, handles persistent notifications, sets the exit
	 * animation, and then finishes.
	 */
	@Override
	public void onBackPressed() {
		if (shouldSyncPost) {
			BusHandler.getInstance().getBus().post(new PostInfoChangedEvent("0", syncPostPos,syncPostPos, syncPostObj));
		}
		// For "wow" the trends tab is chosen; any other valid redirection ends up on the vibe tab,
		// because the else branch below also sets vibe.
		if (Utils.isValidActivityRedirection(redirectionPage)) {
			Intent homeIntent = new Intent(this, HomeActivity.class);
			homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
			if (redirectionPage.equalsIgnoreCase("vibe")) {
				homeIntent.putExtra("tab.selection", "vibe.tab");
			}
			if (redirectionPage.equalsIgnoreCase("wow")) {
				homeIntent.putExtra("tab.selection", "trends.tab");
			} else {
				homeIntent.putExtra("tab.selection", "vibe.tab");
			}
			homeIntent.putExtra("origin_previous", getPageName());
			startActivity(homeIntent);
		} else if (!TextUtils.isEmpty(sourcePage) && (sourcePage.equalsIgnoreCase("notification") || sourcePage.equalsIgnoreCase("unknown") || sourcePage.equalsIgnoreCase("write_comment"))) {
			Intent homeIntent = new Intent(this, HomeActivity.class);
			homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
			homeIntent.putExtra("tab.selection", "vibe.tab");
			homeIntent.putExtra("origin_previous", getPageName());
			startActivity(homeIntent);
		}

		int posClickCount = AppMetrics.getInstance().getPostClickCount();
		// Example: with an interval of 5, a click count of 10 fetches an interstitial and 9 does
		// not; a count of 0 never does.
		if (isAdsEnabled && Util.isPostRoadBlockerAdEnabled() && posClickCount>0 && posClickCount % Util.getInterstitialAdOnPostClickInterval() == 0) {
			AdBuffer.getInstance().getInterstitialAd();
		}
		checkIsFromPersistentNotification();

		// The custom exit animation is skipped on notch devices.
		if (!Util.isNotchDevice(this)) {
			overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
		}

		super.onBackPressed();
		finish();
	}

	/**
	 * Stores what a child screen reports back; the stored postObj may be replaced by the next
	 * screenshot callback.
	 */
	@Override
	public void callBackPress(String notificationId, CommunityPost post,String fromScreen, int answerDeltaChange) {
		this.postObj = post;
		this.fromScreen = fromScreen;
		this.answerDeltaChange=answerDeltaChange;
	}

	/**
	 * Derives a card height from a size encoded after the last underscore of the image path. For
	 * "pic_640x480.jpg" the suffix "640x480.jpg" matches, splits into "640" and "480.jpg", loses
	 * its extension, and gives a ratio of 480 / 640 = 0.75 for getRequiredHeight. With no
	 * underscore past the first character, no match, or a zero result, the card_height dimension
	 * is used.
	 */
	private float getImageHeight(String imagePath) {
		float height=(int) getResources().getDimension(R.dimen.card_height);

		int pos = imagePath.lastIndexOf("_");

		if (pos > 0) {
			imagePath = imagePath.substring(pos + 1);
		}else{
			return height;
		}

		if (imagePath.matches("[\\d]{2,4}x[\\d]{2,4}(.){3,6}")) {
			String[] dimensions = imagePath.split("x");
			if (dimensions != null && dimensions.length == 2) {
				float imageWidth = Float.parseFloat(dimensions[0]);
				float imageHeight = Float.parseFloat(dimensions[1].replaceAll(".(jpg|png|jpeg)", ""));
				height = getRequiredHeight(imageHeight / imageWidth);

			}
		}
		if (height == 0) {
			height=(int) getResources().getDimension(R.dimen.card_height);
		}

		return height;
	}

	/**
	 * Width times ratio, capped at the visible height minus bottom navigation minus 35, scaled by
	 * density. Example: width 1080 and ratio 0.75 give 810; with a visible height of 700 and
	 * density 3 the cap is 665 × 3 = 1995, so 810 is returned. It returns 0 when the display
	 * metrics stay empty, which makes the caller fall back.
	 */
	private float getRequiredHeight(float aspectRatio) {
		DisplayUtils displayInfo = DisplayUtils.getInstance();
		if (displayInfo.getHeightPx() == 0) {
			// Display metrics can be zero before they are first measured, so stored values are
			// reloaded once before giving up.
			displayInfo.RefillFromSharedPreferences();//repopulate display metrics here
		}
		if (displayInfo.getHeightPx() == 0) {
			return 0;
		}
		float requiredHeight = displayInfo.getWidthPx() * aspectRatio;
		float maxHeight = (int) ((displayInfo.getVisibleScreenHeightMinusBottomNav() - 35) * displayInfo.getScaleDensity());
		if (requiredHeight > maxHeight) {
			requiredHeight = maxHeight;
		}
		return requiredHeight;

	}

	@Override
	public void onResponse(Object response, int requestType) {
		// The flag is cleared before the null check, so an empty reply still allows the next batch
		// request.
		if (requestType == 12) {
			isBatchLoading = false;
		}
		if (response == null) {
			return;
		}
		// Batch replies come either as buckets, flattened to their posts, or as plain posts; the
		// next batch id advances only when the reply holds items.
		if (requestType == 12) {
			try {
				if (response instanceof BucketResponse) {
					BucketResponse bucketResponse = (BucketResponse)response;
					if (!CollectionUtils.isEmpty(bucketResponse.getBuckets())) {
						List<CommunityPost> communityPosts = Util.getPostListFromBucketList(bucketResponse.getBuckets());
						viewPagerBatchId = bucketResponse.getNextBatchId();
						addToPosts(communityPosts);
					}
				} else  if (response instanceof PostResponse) {
					PostResponse postResponse = (PostResponse)response;
					if (!CollectionUtils.isEmpty(postResponse.getPosts())) {
						viewPagerBatchId = postResponse.getNextBatchId();
						addToPosts(postResponse.getPosts());
					}
				}

			} catch (Exception e) {
				Log.e(TAG, "onResponse " + e);
			}
		} else if (requestType == 0) {
			CommunityPost communityPost = (CommunityPost) response;

			if (communityPost.getDescriptionElements() != null && !CollectionUtils
					.isEmpty(communityPost.getDescriptionElements().getSplits())) {
				List<SplitP> splits = communityPost.getDescriptionElements().getSplits();
				for (SplitP split1 : splits) {
					if (split1.getElementType().equals("TEXTVIEW")) {
						resolvedLanguageId = Util.resolveLanguageId(
								String.valueOf(communityPost.getLanguageId()),
								String.valueOf(communityPost.getActualLanguageId()));
						View view1 = Utils.getArticleScreenShotTextView(this, split1.getData(),resolvedLanguageId);
						articleDescription.addView(view1);
					}
				}
				articleDescription.requestLayout();
			}

		}
	}

	/**
	 * Fills the share card with logo, author, role badge, time line, image and title, then
	 * snapshots it once laid out. The card is made visible first, so a post without an author
	 * leaves it shown but unfilled and without button handlers.
	 */
	private void inflateShareView(CommunityPost postObj) {
		FrameLayout shareParentLayout = findViewById(R.id.screenshot_parent_act);
		LinearLayout articleScreenshotLayout = findViewById(R.id.article_screenshot_layout);
		ImageView authorImage = findViewById(R.id.author_imageView);
		ImageView roleImage = findViewById(R.id.role_image_logo_view);
		RelativeLayout roleImageLayout = findViewById(R.id.screenshot_display_layout);
		TextView authorName = findViewById(R.id.author_name);
		TextView authorDesignation = findViewById(R.id.author_designation);
		TextView publishedTime = findViewById(R.id.published_time);
		ImageView screenshotCroppedImage = findViewById(R.id.article_image_new);
		RelativeLayout imageLayout = findViewById(R.id.article_image_layout);
		TextView articleTitle = findViewById(R.id.tvTitle);
		ImageView logoImage = findViewById(R.id.logo_image_new);
		RelativeLayout logoImageLayout = findViewById(R.id.logo_layout_scr);
		ImageView shareImage = findViewById(R.id.share_button_scr);
		ImageView closeImage = findViewById(R.id.close_button_scr);
		shareParentLayout.setVisibility(View.VISIBLE);
		hideTime = postObj.isHideTime();
		if (postObj.getWho() == null) {
			return;
		}
		Who who = postObj.getWho();
		String username = who.getName();
		String imageUrl = who.getImageUrl();
		boolean anonymous = who.isAnonymous();
		try {
			// The share-image setting is split at the first "~" into a background color and a logo
			// URL. Without a "~", nothing is loaded and the color is not applied; a bad color
			// string throws and is caught below.
			String[] parts = Util.getShareImagePart().split("~", 2);
			String color = "#FFFFFF";
			String logoUrl = null;
			if (parts.length > 1) {
				color = parts[0];
				logoUrl = parts[1];
			}
			if (!TextUtils.isEmpty(logoUrl)) {
				if (Utils.isValidContextForGlide(this)) {
					// The logo skips both Glide caches, so every card loads it fresh.
					Glide.with(this)
							.load(logoUrl)
							.placeholder(R.drawable.post_share_bottom_image_english_white)
							.error(R.drawable.post_share_bottom_image_english_white)
							.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
							.into(logoImage);
				}
				if (!TextUtils.isEmpty(color)) {
					logoImageLayout.setBackgroundColor(Color.parseColor(color));
				}
			}
		} catch (Exception e) {
			ThrowableX.printStackTraceIfDebug(e);
		}

		// Anonymous authors get the anonymous avatar even when an image URL exists; otherwise a
		// missing URL falls back to the default profile image.
		if (anonymous) {
			authorImage.setImageResource(R.drawable.img_anonymous_profile_small);
		} else if (TextUtils.isEmpty(imageUrl)) {
			authorImage.setImageResource(R.drawable.default_profile_image);
		} else {
			authorImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
			if (Utils.isValidContextForGlide(this)) {
				Glide.with(this)
						.load(imageUrl)
						.placeholder(R.drawable.default_profile_image)
						.error(R.drawable.default_profile_image)
						.into(authorImage);
			}
		}

		String url = Util.getRoleImageUrl();

		// The role badge appears only for role id "49".
		if ("49".equalsIgnoreCase(who.getRoleId())) {
			roleImage.setVisibility(View.VISIBLE);
			roleImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
			if (Utils.isValidContextForGlide(this)) {
				Glide.with(this)
						.load(url)
						.placeholder(R.drawable.placeholder)
						.error(R.drawable.placeholder)
						.into(roleImage);
			}
		} else {
			roleImage.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(username)) {
			authorName.setVisibility(View.VISIBLE);
			authorName.setText(username);
		} else {
			authorName.setVisibility(View.GONE);
		}
		displayPublishedTime(postObj, publishedTime);

		// screenshotFrame image
		String thumbnailImageUrl = null;

		// The first large-card image is preferred, then the post image; the view's height is set
		// from the size encoded in the file name before loading.
		if (screenshotCroppedImage != null) {
			List<String> imageUrlList = Util.getImagesForLargeCard(postObj);
			if (!CollectionUtils.isEmpty(imageUrlList)) {
				thumbnailImageUrl = imageUrlList.get(0);
			} else {
				thumbnailImageUrl = postObj.getImageUrl();
			}

			if (!TextUtils.isEmpty(thumbnailImageUrl)) {
				int height = (int) getImageHeight(thumbnailImageUrl);
				ViewGroup.LayoutParams params = screenshotCroppedImage.getLayoutParams();
				params.height = height;
				imageLayout.setVisibility(View.VISIBLE);
				if (Utils.isValidContextForGlide(this)) {
					Glide.with(this)
							.load(thumbnailImageUrl)
							.placeholder(R.drawable.placeholder_community_cards)
							.error(R.drawable.placeholder_community_cards)
							.into(screenshotCroppedImage);
				}
			} else {
				screenshotCroppedImage.setVisibility(View.GONE);
			}
		}

		// The user's font increase, kept within limits by FontResizeUtils, scales the title size.
		final float defaultFontRatio = FontResizeUtils.getAdjustedValueWithinLimits(AppPrefs.getInstance().getFontIncrementRatio());

		if (articleTitle != null) {
			articleTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultFontRatio * getResources().getDimension(R.dimen.detl_artcl_title_size));
			AppContext.getInstance().setBoldTitleFont(articleTitle,
					Util.resolveLanguageId(String.valueOf(postObj.getLanguageId()),
							String.valueOf(postObj.getActualLanguageId())));
			String title = postObj.getTitle();
			if (!TextUtils.isEmpty(title)) {
				articleTitle.setText(title);
			} else {
				articleTitle.setVisibility(View.GONE);
			}
		}
		shareParentLayout.setVisibility(View.VISIBLE);

		// Load bitmap after layout has been formed
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				Bitmap b = loadBitmapFromView(articleScreenshotLayout);
				if (b != null) {
					saveScreenshotImage(b);
					float d = getResources().getDisplayMetrics().density;
					int padding = (int) (20 * d);
					// Padding of 20dp, for example 60 px at density 3, is added around the card
					// after capture.
					roleImageLayout.setPadding(padding, padding, padding, padding);
					shareImage.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Direct-link posts are shared through Utils; others go through
							// NewsShareOthers with the captured bitmap, and the card is hidden.
							if (postObj != null && postObj.isDirectLink()) {
								Utils.shareIsDirectPostLink(NewsDetailActivityDeprecated.this, postObj);
							} else {
								new NewsShareOthers(NewsDetailActivityDeprecated.this, true,b).execute(postObj.getTitle(), postObj.getLink(), postObj.getImageUrl(), postObj.getPostId(), postObj.getPVLink());
								shareParentLayout.setVisibility(View.GONE);
							}

						}
					});
					closeImage.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							shareParentLayout.setVisibility(View.GONE);
						}
					});
				}
			}
		}, 800);
	}

	/**
	 * Appends the posts that pass the pager filter and refreshes the adapter; until the adapter
	 * exists, new items wait in the list and are picked up when it is created.
	 */
	private void addToPosts(List<CommunityPost> communityPosts) {
		if (CollectionUtils.isEmpty(communityPosts)) {
			return;
		}
		for (CommunityPost post : communityPosts) {
			if (shouldAddToViewPager(post.getActivityName(), post.isDirectLink())) {
				this.posts.add(post);
			}
		}
		if (pagerAdapter != null) {
			pagerAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Renders a view into a new ARGB_8888 bitmap at full width and height capped at 3000 px, so
	 * taller content is cut off. The view's background is drawn first, or a solid day or night
	 * color when it has none. Returns null for a zero-size view or when drawing throws.
	 */
	public static Bitmap loadBitmapFromView(View v) {
		int height = v.getHeight();
		int width = v.getWidth();
		if (height > 3000){
			height = 3000;
		}
		if (width == 0 || height == 0){
			return null;
		}
		try {
			Bitmap b = Bitmap.createBitmap(v.getWidth(), height, Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			Drawable bgDrawable = v.getBackground();
			if (bgDrawable != null) {
				bgDrawable.draw(c);
			} else{
				if (CountrySharedPreference.getInstance().getNightMode() == 0){
					c.drawColor(Color.parseColor("#FFFFFF"));
				}else {
					c.drawColor(Color.parseColor("#202020"));
				}

			}
			v.draw(c);
			return b;
		} catch (Exception e){
			ThrowableX.printStackTraceIfDebug(e);
		}
		return null;
	}

	/**
	 * Writes the bitmap as PNG under the public Pictures/Screenshots folder with the screenshot's
	 * file name and returns a FileProvider URI. The quality value is ignored for PNG. An I/O
	 * failure gives null.
	 */
	private Uri saveScreenshotImage(Bitmap bitmap) {
		Uri uri = null;
		String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "Screenshots";
		File dir = new File(filePath);
		try {
			dir.mkdirs();
			File file = new File(dir, screenshotData.getFileName());
			// try-with-resources closes the stream even when compressing throws.
			try (FileOutputStream fOut = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut);
				fOut.flush();
			}
			uri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", file);
		} catch (IOException e) {
			// the file could not be written, so there is no uri to share
		}
		return uri;
	}

	/**
	 * Same output as saveScreenshotImage, but the stream is closed by hand and stays open if
	 * compress or flush throws.
	 */
	private Uri saveImage(Bitmap bitmap) {
		Uri uri = null;
		String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "Screenshots";
		File dir = new File(filePath);
		try {
			dir.mkdirs();
			File file = new File(dir, screenshotData.getFileName());
			FileOutputStream fOut = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut);
			fOut.flush();
			fOut.close();
			uri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", file);
		} catch (IOException e) {
			// the file could not be written, so there is no uri to share
		}
		return uri;
	}

	/**
	 * Only batch failures matter here: clearing the flag lets the next swipe near the end retry.
	 */
	@Override
	public void onErrorResponse(VolleyError error, int requestType) {
		if (requestType == 12) {
			isBatchLoading = false;
		}
	}

	@Override
	protected void onDestroy() {
		// Teardown runs inside one try, so an exception in any step skips the steps after it,
		// including the bus unregistration.
		super.onDestroy();
		try {
			// Sends the completed event for the page that was visible last.
			if (!CollectionUtils.isEmpty(posts) && posts.size() >= previousPosition) {
				Object object = posts.get(previousPosition);
				if (object instanceof CommunityPost) {
					CommunityPost post = (CommunityPost) object;
					sendViewCompletedEvent(post);
				}
			}
			ToastMaster.cancelToast();
			if (viewpager != null) {
				viewpager.clearOnPageChangeListeners();
			}
			destroyYoutubeViewIfExists();
			if (getPrevVideoContainer() != null) {
				getPrevVideoContainer().removeAllViews();
				prevVideoContainer = null;
			}
			pagerAdapter = null;
			viewpager = null;
			BusHandler.getInstance().getBus().unregister(this);
		} catch (Exception e) {
			Log.e(TAG, "onDestroy " + e);
		}
	}

	/**
	 * Prepares the poll or rating panel of the share card. A view is counted once per post id
	 * tracked in AppContext. Reaction ids 1 to 4 are padded to exist. Options are sorted. Type 91
	 * gets a rating row, types 92 to 94 a percentage row.
	 */
	private void updateStatsInfo(CommunityPost postObj) {
		String newsTypeId = postObj.getNewsTypeId();
		if (!AppContext.getInstance().isViewed(postObj.getPostId())) {
			postObj.setViews(NumberUtils.increment(postObj.getViews()));
			AppContext.getInstance().addViewed(postObj.getPostId());
		}
		List<Reaction> reactions = postObj.getReactions();
		if (reactions == null) {
			reactions = new ArrayList<Reaction>();
		}
		// Padding runs only when the list does not hold exactly four items; for example, reactions
		// [1, 3] gain 2 and 4 with count 0.
		if (reactions.size() != 4) {
			for (int i = 1; i < 5; i++) {
				if (!reactions.contains(new Reaction(i))) {
					reactions.add(new Reaction(i, 0));
				}
			}
		}
		postObj.setReactions(reactions);

		if (postObj.getOptions() != null && postObj.getOptions().size() > 0) {
			orderPostOptions(postObj.getOptions());
		}

		if (newsTypeId.equals("91")) {
			View view = LayoutInflater.from(this).inflate(R.layout.community_questions_item_type_rating, null, false);
			containerLayout.addView(view);
			RatingBar ratingBar = (RatingBar) view.findViewById(R.id.rating_bar);
			TextView overallRatingTv = (TextView) view.findViewById(R.id.overall_rating);
			TextView myRatingTv = (TextView) view.findViewById(R.id.my_rating);

			if (postObj.getOverallRating() != null) {
				overallRatingTv.setText(
						"Overall - " + postObj.getOverallRating().getOverallRating());
			} else {
				overallRatingTv.setText(R.string.overall_zero);
			}
			// The overall rating is blurred only when the post is not live and the user has not
			// rated it; otherwise the mask filter is cleared.
			if (postObj.isLive()) {
				if (postObj.getYou() == null || TextUtils.isEmpty(postObj.getYou().getRating()) || postObj.getYou().getRating().equals("0.0")) {
					ratingBar.setRating(0F);
					overallRatingTv.getPaint().setMaskFilter(null);
				} else {
					ratingBar.setRating(Float.parseFloat(postObj.getYou().getRating()));
					myRatingTv.setText(postObj.getYou().getRating());
					myRatingTv.setVisibility(View.VISIBLE);
					overallRatingTv.getPaint().setMaskFilter(null);
				}
			} else {
				if (postObj.getYou() == null || TextUtils.isEmpty(postObj.getYou().getRating()) || postObj.getYou().getRating().equalsIgnoreCase("0.0")) {
					ratingBar.setRating(0F);
					Util.applyBlurMaskFilter(overallRatingTv, BlurMaskFilter.Blur.NORMAL);
				} else {
					ratingBar.setRating(Float.parseFloat(postObj.getYou().getRating()));
					myRatingTv.setText(postObj.getYou().getRating());
					myRatingTv.setVisibility(View.VISIBLE);
					overallRatingTv.getPaint().setMaskFilter(null);
				}
			}
		} else if (newsTypeId.equals("93")
				|| newsTypeId.equals("94") || newsTypeId.equals("92")) {
			View view = LayoutInflater.from(this).inflate(R.layout.community_percentage_item_type, null, false);
			LinearLayout progressLayout = (LinearLayout) view.findViewById(R.id.progress_layout);
			containerLayout.addView(view);
			buildProgressbarLayout(postObj, postObj.getPostId(), progressLayout);
		}
	}

	/**
	 * Adds one row per option. When the user has voted, each row shows its percentage: with answer
	 * ids, correct options get a tick and the user's wrong pick a cross; without them, the user's
	 * pick gets a "you" mark. Votes read "1 vote" or "N votes". The drawables array is recycled in
	 * finally, even on the early return.
	 */
	private void buildProgressbarLayout(final CommunityPost post, final String postId, final LinearLayout progress_layout) {
		progress_layout.removeAllViews();
		TypedArray drawablesArray = getResources().obtainTypedArray(R.array.progressDrawables);
		try {
			List<Option> optionsArray = post.getOptions();
			if (optionsArray == null || optionsArray.size() == 0) {
				return;
			}
			String youOption = null;
			if (post.getYou() != null) {
				youOption = post.getYou().getOptions();
			}
			List<String> answerIds = new ArrayList<>();
			for (Option option : optionsArray) {
				if (option.isAnswer()) {
					answerIds.add(option.getId());
				}
			}
			for (Option option : optionsArray) {
				LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = mInflater.inflate(R.layout.poll_progress_layout, null, false);
				RelativeLayout linearLayout = (RelativeLayout) view.findViewById(R.id.progress_bar_layout);
				TextView scoreTextView = (TextView) view.findViewById(R.id.ratingtv);
				ProgressBar firstProgressbar = (ProgressBar) view.findViewById(R.id.multipollPb);
				ImageView nameLabel = (ImageView) view.findViewById(R.id.contenttv_name);
				TextView textView = (TextView) view.findViewById(R.id.contenttv);
				TextView voteCount = (TextView) view.findViewById(R.id.countTv);
				LinearLayout percentageLayout = (LinearLayout) view.findViewById(R.id.poll_percentage_layout);
				textView.setText(option.getName());
				// Options without a name, or users without a vote, keep the row's default layout
				// without percentages.
				if (!TextUtils.isEmpty(option.getName()) && !TextUtils.isEmpty(youOption)) {
					if (!CollectionUtils.isEmpty(answerIds)) {

						linearLayout.setGravity(Gravity.LEFT);
						percentageLayout.setVisibility(View.VISIBLE);
						scoreTextView.setVisibility(View.VISIBLE);
						int nightMode = CountrySharedPreference.getInstance().getNightMode();
						if (nightMode == 0){
							textView.setTextColor(getResources().getColor(R.color.black));
						}else {
							textView.setTextColor(getResources().getColor(R.color.location_title_night));
						}

						scoreTextView.setText(option.getResult() + "%");
						firstProgressbar.setProgressDrawable(getDrawable(R.drawable.poll_second_progress));
						if (answerIds.contains(option.getId())) {
							nameLabel.setVisibility(View.VISIBLE);
							if (nightMode == 0){
								nameLabel.setImageResource(R.drawable.ic_poll_verified_day);
							}else {
								nameLabel.setImageResource(R.drawable.ic_poll_verified_night);
							}
							firstProgressbar.setProgressDrawable(getDrawable(R.drawable.correct_poll_second_progress));
						} else if (option.getId().equals(youOption)) {
							nameLabel.setVisibility(View.VISIBLE);
							if (nightMode == 0){
								nameLabel.setImageResource(R.drawable.ic_poll_wrong_day);
							}else {
								nameLabel.setImageResource(R.drawable.ic_poll_wrong_night);
							}
							textView.setText(option.getName());
							firstProgressbar.setProgressDrawable(getDrawable(R.drawable.wrong_poll_second_progress));
						} else {
							nameLabel.setVisibility(View.GONE);
						}
					} else {
						int nightMode = CountrySharedPreference.getInstance().getNightMode();
						if (option.getId().equals(youOption)) {
							nameLabel.setVisibility(View.VISIBLE);
							if (nightMode == 0){
								nameLabel.setImageResource(R.drawable.ic_poll_you_option_day);
							}else {
								nameLabel.setImageResource(R.drawable.ic_poll_you_option_night);
							}
						} else {
							nameLabel.setVisibility(View.GONE);
						}
						textView.setText(option.getName());
						linearLayout.setGravity(Gravity.LEFT);
						percentageLayout.setVisibility(View.VISIBLE);
						scoreTextView.setVisibility(View.VISIBLE);
						if (nightMode == 0){
							textView.setTextColor(getResources().getColor(R.color.black));
						}else {
							textView.setTextColor(getResources().getColor(R.color.location_title_night));
						}
						scoreTextView.setText(option.getResult() + "%");
						firstProgressbar.setProgressDrawable(getDrawable(R.drawable.poll_second_progress));
					}

					if (post.isDisplayVotes()) {
						voteCount.setVisibility(View.VISIBLE);
						if (option.getCount() == 1) {
							voteCount.setText((option.getCount()) + " vote");
						} else {
							voteCount.setText((option.getCount()) + " votes");
						}

					}
				}

				// Bars are animated when the post is live or the user has voted; count is first
				// pulled back into the drawables array's range.
				if (post.isLive()) {
					if (count < 0 || drawablesArray.length() <= count) {
						count = 0;
					}
					displayOptionsUnBlurred(firstProgressbar, option, count);
				}
				else if (!TextUtils.isEmpty(youOption)) {
					if (count < 0 || drawablesArray.length() <= count) {
						count = 0;
					}
					displayOptionsUnBlurred(firstProgressbar, option, count);
				}

				View optionView = view;

				progress_layout.addView(optionView);
			}
		} finally {
			drawablesArray.recycle();
		}
	}

	/**
	 * Sets the final value, then animates from 0 to the option's result over 500 ms with
	 * deceleration, so the bar ends at the result either way.
	 */
	private void displayOptionsUnBlurred(ProgressBar scoreProgress, Option option,int count) {

		scoreProgress.setProgress(option.getResult());
		ObjectAnimator anim = ObjectAnimator.ofInt(scoreProgress, "progress", 0, option.getResult());
		anim.setDuration(500);
		anim.setInterpolator(new DecelerateInterpolator());
		anim.start();
	}

	/**
	 * Two-option layout: "1" or "2" in the user's options activates the matching button and
	 * appends the "you" label to it. Results are shown only when at least two options exist; any
	 * other value changes nothing. postObj and its user data must not be null.
	 */
	private void displayOptionsUnBlurred(Button option1Button, Button option2Button, TextView option1Percent, TextView option2Percent, ColorArcProgressBar option1ProgressBar, ColorArcProgressBar option2ProgressBar) {
		if (postObj.getYou().getOptions().equals("1")) {
			option1Button.setActivated(true);
			option2Button.setActivated(false);
			if (postObj.getOptions().size() >= 2) {
				option1ProgressBar.setCurrentValues(postObj.getOptions().get(0).getResult());
				option1Percent.setText(postObj.getOptions().get(0).getResult() + "%");
				option2ProgressBar.setCurrentValues(postObj.getOptions().get(1).getResult());
				option2Percent.setText(postObj.getOptions().get(1).getResult() + "%");
				option1Button.setText(postObj.getOptions().get(0).getName()+"\n"+getString(R.string.you_label));
				option2Button.setText(postObj.getOptions().get(1).getName());

			}
		} else if (postObj.getYou().getOptions().equals("2")) {
			option1Button.setActivated(false);
			option2Button.setActivated(true);
			if (postObj.getOptions().size() >= 2) {
				option1ProgressBar.setCurrentValues(postObj.getOptions().get(0).getResult());
				option1Percent.setText(postObj.getOptions().get(0).getResult() + "%");
				option2ProgressBar.setCurrentValues(postObj.getOptions().get(1).getResult());
				option2Percent.setText(postObj.getOptions().get(1).getResult() + "%");
				option1Button.setText(postObj.getOptions().get(0).getName());
				option2Button.setText(postObj.getOptions().get(1).getName()+"\n"+getString(R.string.you_label));
			}
		}
	}

	/**
	 * Receivers are registered through ActivityXKt.async and removed the same way in onPause,
	 * keeping each register and unregister in the same order.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		destroyYoutubeViewIfExists();
		ActivityXKt.async(this, () -> {
			registerReceivers();
			return null;
		});
		mShotWatch.register();
	}

	/**
	 * On API 26 and above, receivers are registered with the not-exported flag, so only broadcasts
	 * from this app reach them.
	 */
	private void registerReceivers(){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
			registerReceiver(broadcastReceiver,new IntentFilter("FileDownloadService"), Context.RECEIVER_NOT_EXPORTED);
			registerReceiver(savedBroadcastReceiver,new IntentFilter("SavedPost"), Context.RECEIVER_NOT_EXPORTED);
		}else {
			registerReceiver(broadcastReceiver,new IntentFilter("FileDownloadService"));
			registerReceiver(savedBroadcastReceiver,new IntentFilter("SavedPost"));
		}

	}

	/**
	 * The null checks guard nothing in practice, because both receivers are created with the
	 * activity.
	 */
	private void unregisterReceivers(){
		if(broadcastReceiver != null){
			unregisterReceiver(broadcastReceiver);
		}
		if(savedBroadcastReceiver != null){
			unregisterReceiver(savedBroadcastReceiver);
		}
	}

	/**
	 * Removes the YouTube view from the previous video container and destroys its fragment
	 * directly; errors are logged so lifecycle callbacks continue.
	 */
	private void destroyYoutubeViewIfExists() {
		try {
			if (getPrevVideoContainer() != null) {
				View prevVideoView = getPrevVideoContainer()
						.findViewById(R.id.youtube_layout_view);
				if (prevVideoView != null) {
					YouTubePlayerSupportFragment prevVideoLayout = (YouTubePlayerSupportFragment) getSupportFragmentManager()
							.findFragmentById(R.id.youtube_layout_view);
					getPrevVideoContainer().removeView(prevVideoView);
					if (prevVideoLayout != null) {
						prevVideoLayout.onDestroy();
					}
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "destroyYoutubeViewIfExists Exception stopping the youtube player " + e);
		}
	}

	public FrameLayout getPrevVideoContainer() {
		return prevVideoContainer;
	}

	/**
	 * Holds the container of the last video page; destroyYoutubeViewIfExists and onDestroy clear
	 * it.
	 */
	public void setPrevVideoContainer(FrameLayout prevVideoContainer) {
		this.prevVideoContainer = prevVideoContainer;
	}

	public List<String> getContentParams() {
		return contentParams;
	}

	public CallbackManager getFbCallbackManager() {
		return callbackManager;
	}

	/**
	 * Forwards the dependency-ready replay to the visible page fragment, when it is a
	 * BaseFragment.
	 */
	@Override public void onGlobalDependenciesReadyReplayLifeCycle() {
		super.onGlobalDependenciesReadyReplayLifeCycle();
		if (pagerAdapter != null){
			Fragment mCurrentPrimaryFragment = pagerAdapter.getCurrentPrimaryFragment();
			if (mCurrentPrimaryFragment instanceof BaseFragment){
				((BaseFragment) mCurrentPrimaryFragment).dispatchGlobalDependenciesReadyReplayLifeCycle();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			if(mShotWatch != null){
				mShotWatch.unregister();
			}
			ActivityXKt.async(this, () -> {
				unregisterReceivers();
				return null;
			});
		} catch (Exception e){
			ThrowableX.printStackTraceIfDebug(e);
		}

	}

	/**
	 * The Facebook callback manager gets every result first; the overlay result is only logged as
	 * granted or denied.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		callbackManager.onActivityResult(requestCode, resultCode, data);

		if (requestCode ==PERMISSION_OVERLAY_CONSTANT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (Settings.canDrawOverlays(this)) {
				Log.e("Permission overlay","onActivityResult Granted");
			} else {
				Log.e("Permission ","onActivityResult Overlay denied");
			}
		}


	}

	/**
	 * Granted storage permission saves and shares the pending bitmap; a denial with "don't ask
	 * again" set, where no rationale is offered, opens the settings dialog instead.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode)
		{
			case RequestPermissionCode:
				if (grantResults.length> 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					saveAndShareBitmap(screenShotFrame, bitmap);
				}else {
					if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
							Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
						CustomPermissionsDialog dialog = new CustomPermissionsDialog(REQUEST_PERMISSION_SETTING);
						FragmentManager fm = getFragmentManager();
						Bundle args = new Bundle();
						dialog.setArguments(args);
						dialog.show(fm, "Sample Fragment");
					}

				}
				break;
			case PERMISSION_OVERLAY_CONSTANT:

				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Log.e("Permission overlay","Granted");
				} else {
					Log.e("Permission ","Overlay denied");
				}
				break;
		}
	}

	/**
	 * Checks the storage permission that saving into the public Pictures folder needs.
	 */
	public boolean checkPermission() {
		return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}

	private void requestPermission() {
		ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, RequestPermissionCode);
	}

	/**
	 * Returns early when either argument is null; otherwise saves the bitmap, shares it as
	 * image/png with read access granted to the receiver, and hides the frame.
	 */
	private void saveAndShareBitmap(FrameLayout screenShotFrame, Bitmap bmap){

		if (screenShotFrame == null || bmap == null) {
			return ;
		}
		//save the bitmap and get the bitmap uri, with this uri we can share the image
		Uri uri = saveImage(bmap);
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
		shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		shareIntent.setType("image/png");
		startActivity(shareIntent);
		screenShotFrame.setVisibility(View.GONE);
	}

	/**
	 * The genre name arrives asynchronously on the main-thread handler. The line joins age, label
	 * and genre, or location for BASIC cards, with a bullet separator. An empty genre name hides
	 * the view.
	 */
	private void displayPublishedTime(CommunityPost mThisCommunityPost, TextView newPublishedTimePlace) {
		int genreId = mThisCommunityPost.getGenreId();
		LabelHelper.getGenreName(AppContext.getInstance().mainThreadHandler, String.valueOf(genreId), genreName -> {
			if (!TextUtils.isEmpty(genreName)) {
				String replyTimeView = "";
				String newPublishedTimeLabel = "";
				String locationName = mThisCommunityPost.getLocation() == null ? "" : mThisCommunityPost.getLocation().getName();

				// Posts marked to hide time leave the age part empty.
				if (!hideTime) {
					replyTimeView = Util.twoDatesBetweenTime(mThisCommunityPost.getPublishedDate(), this);
				}

				if (!TextUtils.isEmpty(mThisCommunityPost.getLabel2())) {
					newPublishedTimeLabel = mThisCommunityPost.getLabel2();
				}

				String[] twoElements = new String[]{replyTimeView, newPublishedTimeLabel, genreName};

				if (CardType.BASIC.toString().equals(cardType)) {
					twoElements = new String[]{replyTimeView, newPublishedTimeLabel, locationName};
				}

				final String delimitedString = Util.getDelimitedString(twoElements, " " + getString(R.string.bullet) + " ");
				newPublishedTimePlace.setText(delimitedString);
				newPublishedTimePlace.setVisibility(!TextUtils.isEmpty(delimitedString) ? View.VISIBLE : View.GONE);
			} else {
				newPublishedTimePlace.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Handles the download-finished broadcast: posts a share notification and shows a 25000 ms
	 * snackbar whose action shares the saved video.
	 */
	private BroadcastReceiver broadcastReceiver=new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			String filePath =intent.getStringExtra("video.file.directory");
			String fileName =intent.getStringExtra("video.file.name");
			String PVLink =intent.getStringExtra("share.pvlink");
			String postId =intent.getStringExtra("post.id");
			int notificationId = AppMetrics.getInstance().getNotificationNumber();
			Utils.showNotificationShare(NewsDetailActivityDeprecated.this,fileName, filePath, notificationId, PVLink, postId);
			Snackbar mySnackbar = Snackbar.make(findViewById(R.id.coordinator),getString(R.string.video_download_success) +fileName,25000).setAction(getString(R.string.share), new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Utils.shareVideo(NewsDetailActivityDeprecated.this,fileName, filePath, notificationId, PVLink, postId);
				}
			}).setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
			TypefaceUtils.setFontRegular((TextView)mySnackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text), NewsDetailActivityDeprecated.this);
			TypefaceUtils.setFontRegular((TextView)mySnackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action), NewsDetailActivityDeprecated.this);
			mySnackbar.show();
		}
	};

	/**
	 * When a post is saved, shows a transparent snackbar with a custom layout whose button opens
	 * the saved posts list; other broadcasts and a missing coordinator are ignored.
	 */
	private BroadcastReceiver savedBroadcastReceiver=new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			boolean addToPocket =intent.getBooleanExtra("is.saved.post", false);
			View view = findViewById(R.id.coordinator);
			if (view != null && addToPocket) {
				Snackbar snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG);
				View customSnackView = getLayoutInflater().inflate(R.layout.snackbar_layout, null);
				snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
				Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
				snackbarLayout.setPadding(0, 0, 0, 0);
				Button viewAllBtn = customSnackView.findViewById(R.id.view_all_bt);
				TypefaceUtils.setFontSemiBold(viewAllBtn, NewsDetailActivityDeprecated.this);
				viewAllBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(NewsDetailActivityDeprecated.this, SavedPostsActivity.class);
						intent.putExtra("origin_previous", getPageName());
						startActivity(intent);
						if (!Util.isNotchDevice(NewsDetailActivityDeprecated.this)) {
							overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
						}
					}
				});
				snackbarLayout.addView(customSnackView, 0);
				snackbar.show();
			}
		}
	};
}
