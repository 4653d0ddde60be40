/*
 * Shows community posts in a swipeable pager that opens on the post passed in the launching
 * intent, placed among the posts of the feed it was opened from. onCreate reads the intent extras
 * and seeds the shared posts list through buildViewPagerPosts. It then hands that same list to
 * NewsDetailPagerAdapter. When the user nears the end, further batches are requested through
 * ResponseHandler, and onResponse appends them via addToPosts. Each page change logs view and
 * completion analytics on a background thread. A screenshot watcher builds a share card for the
 * current post, draws it into a bitmap and saves it under the public Pictures directory, while
 * broadcast receivers and an event-bus subscription react to downloads, saves and post edits.
 */
package com.sylalix.mobile.other;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.DialogFragment;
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
import com.moengage.pushbase.MoEPushHelper;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.legacy.AdBuffer;
import com.sylalix.mobile.ads.legacy.dto.Ad;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appbase.AppPrefs;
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
import com.sylalix.mobile.pushnotifications.moengage.MoEngageAdapter;
import com.sylalix.mobile.screenshotdetector.ScreenshotData;
import com.sylalix.mobile.screenshotdetector.ShotWatch;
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

public class NewsDetailActivity extends BaseAppCompatActivity implements ResponseHandler.ResponseHandlerListener,
        BackPressCallBack {
    static String flag = "";
    /**
     * Request code for the overlay settings screen opened in checkDrawOverlayPermission;
     * onActivityResult and onRequestPermissionsResult both match on it and only log the outcome.
     */
    private static final int PERMISSION_OVERLAY_CONSTANT = 1231;
    /**
     * Passed to CustomPermissionsDialog when storage permission is denied and the system will no
     * longer show a rationale.
     */
    private final static int REQUEST_PERMISSION_SETTING = 23;
    public static final String PAGE_NAME = "post";
    /**
     * Request code used by requestPermission; onRequestPermissionsResult calls saveAndShareBitmap
     * when the grant for this code succeeds.
     */
    public static final int RequestPermissionCode = 121;
    private static final String TAG = NewsDetailActivity.class.getSimpleName();
    /**
     * Shared by reference with the pager adapter, so any add here must be followed by
     * notifyDataSetChanged. It holds CommunityPost objects and may hold other objects, such as the
     * Ad instances that getItem turns into full-page ad fragments.
     */
    public List<Object> posts = new ArrayList();
    /**
     * Read by isAdPosition; zero means no ad has been placed yet, so the first ad is judged
     * against adStartPosition instead of adInterval.
     */
    public int previousAdPosition = 0;
    /**
     * Filled by the screenshot listener; saveImage and saveScreenshotImage take the output file
     * name from it.
     */
    public ScreenshotData screenshotData;
    /**
     * Created in onCreate; onActivityResult forwards every result to it.
     */
    private CallbackManager callbackManager;
    private String sourcePage;
    private boolean isMapPoint;
    private String contactNo;
    private String notificationId;
    private String screenLocation;

    private String magazineType;
    private ViewPager viewpager;
    private NewsDetailPagerAdapter pagerAdapter;
    /**
     * Index of the page that was selected before the current one. It starts at 0, and
     * onPageSelected and onDestroy use it to find the post whose view has just ended.
     */
    private int previousPosition;
    /**
     * Set from outside through setPrevVideoContainer; destroyYoutubeViewIfExists looks inside it
     * for the player view.
     */
    private FrameLayout prevVideoContainer;
    /**
     * Filled in onCreate from getAdInterval and getAdStartPosition; both feed isAdPosition.
     */
    public int adInterval;
    public int adStartPosition;
    private boolean isAdsEnabled;
    /**
     * Paging state copied from ViewPagerDataSet at the end of buildViewPagerPosts. loadFromUrl
     * builds the next request from these four fields, and each successful batch response advances
     * viewPagerBatchId.
     */
    private String viewPagerUrl;
    private String viewPagerBatchId;
    private List<NameValuePair> viewPagerQParams;
    private int viewPagerTypeId;
    private String redirectionPage;
    private String persistentNotification;
    private boolean isHideHeaderFooter;
    private String cardType;
    private boolean cardShare;
    private String type;
    /**
     * Incremented once per page selection.
     */
    private int pageCount;
    private ShotWatch mShotWatch;
    /**
     * Handed to saveAndShareBitmap together with screenShotFrame once the storage permission is
     * granted.
     */
    private Bitmap bitmap;
    private FrameLayout screenShotFrame;
    private LinearLayout articleDescription;
    /**
     * Language id worked out in onResponse for the full-post request and used to style the
     * screenshot description text.
     */
    private String resolvedLanguageId;
    /**
     * Replaced in onCreate by the list from the "content.params" extra and passed to the pager
     * adapter, which puts it into each fragment's arguments.
     */
    private List<String> contentParams = new ArrayList<>();
    private PushNotification pushNotification;
    private LinearLayout containerLayout;
    /**
     * Set together with postObj and fromScreen through callBackPress.
     */
    private int answerDeltaChange;
    /**
     * The post a screenshot will be shared for. onCreate sets it to the clicked post, and each
     * selected CommunityPost page replaces it, so it tracks the visible post.
     */
    private CommunityPost sharePostObj;
    /**
     * Set by onPostInfoChanged; onBackPressed posts this post and position back on the bus when
     * shouldSyncPost is true.
     */
    private CommunityPost syncPostObj;
    private int syncPostPos;
    /**
     * Index of the clicked post in the source feed, taken from the intent; -1 when the extra is
     * absent, which skips the feed walk in buildViewPagerPosts.
     */
    private int actualPositionInList;
    /**
     * Starts as the same intent value but is rewritten by buildViewPagerPosts to the clicked
     * post's index in this.posts, which becomes the pager's first page.
     */
    private int postPositionInList;
    private boolean shouldSyncPost;
    /**
     * The post the share card and the full-post request work on. The screenshot listener copies it
     * from sharePostObj, and callBackPress may also set it.
     */
    private CommunityPost postObj;
    private CommunityPost currentPost;
    private String fromScreen;
    private String logoBackgroundColor;
    private String contentText;
    private String contentTitle;
    private boolean hideTime;
    private String cdnLink;
    private String recommendedCdnLink;
    private String notificationFrom;
    private String postId;
    /**
     * Keeps at most one batch request (type 12) in flight. loadFromUrl sets it, and onResponse and
     * onErrorResponse clear it for that request type.
     */
    private boolean isLoadingNextBatch;
    // This Broadcast receiver will receive all the intents sent by download file service
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extras name the saved video's directory and file name, its share link and the
            // post id; all four go into both the notification and the snackbar action.
            String url = intent.getStringExtra("video.file.directory");
            final String videoName = intent.getStringExtra("video.file.name");
            final String PVLink = intent.getStringExtra("share.pvlink");
            final String postId = intent.getStringExtra("post.id");
            // One fresh notification number is shared by the posted notification and the
            // snackbar's share action, so both refer to the same notification.
            final int id = AppMetrics.getInstance().getNotificationNumber();
            Utils.showNotificationShare(NewsDetailActivity.this, videoName, url, id, PVLink, postId);
            // 25000 is passed as a custom duration in milliseconds, keeping the share action on
            // screen for 25 seconds.
            final Snackbar snackbar = Snackbar.make(findViewById(R.id.coordinator), getString(R.string.
                    video_download_success) + videoName, 25000).setAction(getString(R.string.share), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.shareVideo(NewsDetailActivity.this, videoName, url, id, PVLink, postId);
                }
            }).setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
            // The snackbar's own text and action views are looked up by id so the app's regular
            // font can be applied to both.
            TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            TextView textViewAction = (TextView) snackbar.getView().findViewById(R.id.snackbar_action);
            TypefaceUtils.setFontRegular(textView, NewsDetailActivity.this);
            TypefaceUtils.setFontRegular(textViewAction, NewsDetailActivity.this);
            snackbar.show();
        }
    };
    /**
     * Registered in onResume for the "SavedPost" action and unregistered in onPause. It reacts
     * only when "is.saved.post" is true and the coordinator view exists, showing a custom snackbar
     * whose button opens the saved posts screen.
     */
    private BroadcastReceiver savedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isPostSaved = intent.getBooleanExtra("is.saved.post", false);
            View coordinatorView = findViewById(R.id.coordinator);
            if (coordinatorView != null && isPostSaved) {
                Snackbar snackbar = Snackbar.make(coordinatorView, "", Snackbar.LENGTH_LONG);
                View snackBarView = getLayoutInflater().inflate(R.layout.snackbar_layout, null);
                // A transparent background with zero padding lets the inflated layout take the
                // whole snackbar area.
                snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
                Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                snackbarLayout.setPadding(0, 0, 0, 0);
                Button button = (Button) snackBarView.findViewById(R.id.view_all_bt);
                TypefaceUtils.setFontSemiBold(button, NewsDetailActivity.this);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(NewsDetailActivity.this, SavedPostsActivity.class);
                        intent.putExtra("origin_previous", getPageName());
                        startActivity(intent);
                        // The custom transition is skipped on devices that Util.isNotchDevice
                        // reports as notched; onBackPressed applies the same rule.
                        if (!Util.isNotchDevice(NewsDetailActivity.this)) {
                            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                });
                // Inserted at index 0, ahead of the snackbar's built-in children.
                snackbarLayout.addView(snackBarView, 0);
                snackbar.show();
            }
        }
    };

    /**
     * Keeps only the CommunityPost entries of a mixed buffer result and drops everything else. An
     * empty input, or an input with no posts, leaves the list and the adapter untouched.
     */
    private void addPostObjects(List<Object> objects) {
        if (CollectionUtils.isEmpty(objects)) {
            return;
        }
        List<CommunityPost> list = new ArrayList<>();
        for (Object object : objects) {
            if (object instanceof CommunityPost) {
                list.add((CommunityPost) object);
            }
        }
        if (!CollectionUtils.isEmpty(list)) {
            addToPosts(list);
        }
    }


    /**
     * Appends only posts that pass shouldAddToViewPager, keeping their order. For posts with
     * activity names "", "webview" and "news", only the first two are added. The adapter is
     * notified even when nothing was added.
     */
    private void addToPosts(List<CommunityPost> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        for (CommunityPost post : list) {
            if (shouldAddToViewPager(post.getActivityName(), post.isDirectLink())) {
                posts.add(post);
            }
        }
        // The adapter can still be null when the buffers feed posts before onCreate creates it; it
        // reads the same list once it exists, so nothing is lost.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds one row per poll or quiz option inside progressLayout. When no option is flagged as
     * an answer, the user's own choice is marked. When answers exist, correct options get a
     * verified mark and a user's wrong pick gets a wrong mark. Percentages and bars appear only
     * once the user has chosen an option, except on live posts, whose bars animate regardless.
     */
    private void buildProgressbarLayout(CommunityPost post, String question_id, LinearLayout progressLayout) {
        progressLayout.removeAllViews();

        List<Option> options = post.getOptions();
        // Obtained before the try so the finally block recycles it on every path, including the
        // early return for an empty option list. Its only use is bounding count.
        TypedArray progress = getResources().obtainTypedArray(R.array.progressDrawables);
        try {
            if (options == null || options.size() == 0) {
                return;
            }
            // The user's chosen option id; it stays null when getYou() is null, and then rows show
            // only the option name.
            String optionId = null;
            if (post.getYou() != null) {
                optionId = post.getYou().getOptions();
            }
            List<String> answerList = new ArrayList<>();
            for (Option option : options) {
                if (option.isAnswer()) {
                    answerList.add(option.getId());
                }
            }

            for (Option option : options) {
                LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
                View inflatedLayout = inflater.inflate(R.layout.poll_progress_layout, null, false);
                RelativeLayout innerProgressLayout = (RelativeLayout) inflatedLayout.findViewById(R.id.progress_bar_layout);
                TextView ratingtv = (TextView) inflatedLayout.findViewById(R.id.ratingtv);
                ProgressBar multiPollPb = (ProgressBar) inflatedLayout.findViewById(R.id.multipollPb);
                ImageView multipolltv_name = (ImageView) inflatedLayout.findViewById(R.id.contenttv_name);
                TextView contenttv = (TextView) inflatedLayout.findViewById(R.id.contenttv);

                TextView countTv = (TextView) inflatedLayout.findViewById(R.id.countTv);
                LinearLayout percentageLayout = (LinearLayout) inflatedLayout.findViewById(R.id.poll_percentage_layout);
                contenttv.setText(option.getName());

                // Results, icons and vote counts are filled only when the option has a name and
                // the user has chosen an option.
                if (!TextUtils.isEmpty(option.getName()) && !TextUtils.isEmpty(optionId)) {
                    // No option is flagged as an answer, so this is a plain poll: only the user's
                    // own choice is marked, with the day or night icon.
                    if (CollectionUtils.isEmpty(answerList)) {
                        if (option.getId().equals(optionId)) {
                            multipolltv_name.setVisibility(View.VISIBLE);
                            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                                multipolltv_name.setImageResource(R.drawable.ic_poll_you_option_day);
                            } else {
                                multipolltv_name.setImageResource(R.drawable.ic_poll_you_option_night);
                            }
                        } else {
                            multipolltv_name.setVisibility(View.GONE);
                        }

                        contenttv.setText(option.getName());
                        innerProgressLayout.setGravity(Gravity.LEFT);
                        percentageLayout.setVisibility(View.VISIBLE);
                        ratingtv.setVisibility(View.VISIBLE);
                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                            contenttv.setTextColor(getResources().getColor(R.color.black));
                        } else {
                            contenttv.setTextColor(getResources().getColor(R.color.location_title_night));
                        }
                        ratingtv.setText(option.getResult() + "%");
                        multiPollPb.setProgressDrawable(getDrawable(R.drawable.poll_second_progress));
                    } else {
                        innerProgressLayout.setGravity(Gravity.LEFT);
                        percentageLayout.setVisibility(View.VISIBLE);
                        ratingtv.setVisibility(View.VISIBLE);
                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                            contenttv.setTextColor(getResources().getColor(R.color.black));
                        } else {
                            contenttv.setTextColor(getResources().getColor(R.color.location_title_night));
                        }
                        ratingtv.setText(option.getResult() + "%");
                        multiPollPb.setProgressDrawable(getDrawable(R.drawable.poll_second_progress));

                        // The correct-answer check runs before the user's-choice check, so a user
                        // who picked a correct option sees the verified mark and the correct bar,
                        // not the wrong one.
                        if (answerList.contains(option.getId())) {
                            multipolltv_name.setVisibility(View.VISIBLE);
                            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                                multipolltv_name.setImageResource(R.drawable.ic_poll_verified_day);
                            } else {
                                multipolltv_name.setImageResource(R.drawable.ic_poll_verified_night);
                            }
                            multiPollPb.setProgressDrawable(getDrawable(R.drawable.correct_poll_second_progress));
                        } else if (option.getId().equals(optionId)) {
                            multipolltv_name.setVisibility(View.VISIBLE);
                            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                                multipolltv_name.setImageResource(R.drawable.ic_poll_wrong_day);
                            } else {
                                multipolltv_name.setImageResource(R.drawable.ic_poll_wrong_night);
                            }
                            contenttv.setText(option.getName());
                            multiPollPb.setProgressDrawable(getDrawable(R.drawable.wrong_poll_second_progress));
                        } else {
                            multipolltv_name.setVisibility(View.GONE);
                        }
                    }

                    if (post.isDisplayVotes()) {
                        countTv.setVisibility(View.VISIBLE);
                        // Exactly one vote takes the singular: a count of 1 reads "1 vote", and 0
                        // or 5 read "0 votes" or "5 votes".
                        if (option.getCount() == 1) {
                            countTv.setText(option.getCount() + " vote");
                        } else {
                            countTv.setText(option.getCount() + " votes");
                        }
                    }
                }

                if (post != null && post.isLive()) {
                    // count starts at -1, so the first row resets it to 0; any value outside 0 to
                    // progress.length() - 1 is also reset to 0 before use.
                    if (count < 0 || progress.length() <= count) {
                        count = 0;
                    }
                    displayOptionsUnBlurred(multiPollPb, option, count);
                } else {
                    if (!TextUtils.isEmpty(optionId)) {
                        if (count < 0 || progress.length() <= count) {
                            count = 0;
                        }
                        displayOptionsUnBlurred(multiPollPb, option, count);
                    }
                }
                progressLayout.addView(inflatedLayout);
            }
        } finally {
            progress.recycle();
        }

    }

    /**
     * Static, so the value is shared by every instance of the activity.
     */
    private static int count = -1;

    /**
     * Builds the view pager post list around the clicked post
     */
    private void buildViewPagerPosts(List<CommunityPost> posts) {
        if (CollectionUtils.isEmpty(posts)) {
            return;
        }
        // Read before onCreate increments the counter, so the sponsored check sees the count from
        // before this click.
        int postClickCount = AppMetrics.getInstance().getPostClickCount();
        List<Object> viewPagerPosts = ViewPagerDataSet.getInstance().getPosts();
        // Walks the cached feed in order. At index actualPositionInList the passed post replaces
        // whatever feed item sits there, without a filter check. Feed [P0, Bucket, P2] with index
        // 2 gives [P0, first of Bucket, clicked] and postPositionInList 2. If P0 failed the
        // filter, postPositionInList would be 1.
        if (!CollectionUtils.isEmpty(viewPagerPosts) && this.actualPositionInList >= 0) {
            int position = 0;
            for (Object post : viewPagerPosts) {
                if (position == this.actualPositionInList) {
                    CommunityPost newsPost = posts.get(0);
                    newsPost.setPosition(this.actualPositionInList);
                    this.posts.add(newsPost);
                    this.postPositionInList = this.posts.size() - 1;

                    // add a sponsored ad after the clicked post
                    if (postClickCount % Util.getSponsoredAdFeedInterval() == 0) {
                        List<Object> sponsoredAdFeedPosts = SponsoredAdFeedBuffer.getInstance().getPosts(1);
                        if (!CollectionUtils.isEmpty(sponsoredAdFeedPosts)) {
                            Object firstPost = sponsoredAdFeedPosts.get(0);
                            if (firstPost instanceof CommunityPost) {
                                this.posts.add(firstPost);
                            }
                        }
                    }
                } else if (post instanceof CommunityPost) {
                    CommunityPost newsPost = (CommunityPost) post;
                    if (shouldAddToViewPager(newsPost.getActivityName(), newsPost.isDirectLink())) {
                        // setPosition records the feed index; the adapter passes it to the
                        // fragment as "post.position.in.list".
                        newsPost.setPosition(position);
                        this.posts.add(newsPost);
                    }
                } else if (post instanceof BucketModel) {
                    BucketModel bucketModel = ((BucketModel) post);
                    if (!CollectionUtils.isEmpty(bucketModel.getPostBuckets())) {
                        // A bucket contributes only its first post.
                        CommunityPost newsPost = bucketModel.getPostBuckets().get(0);
                        if (shouldAddToViewPager(newsPost.getActivityName(), newsPost.isDirectLink())) {
                            newsPost.setPosition(position);
                            this.posts.add(newsPost);
                        }
                    }
                }

                position++;
            }
        }
        // With no cached feed, or a negative position, nothing was added above, so the clicked
        // post alone becomes page 0.
        if (CollectionUtils.isEmpty(this.posts)) {
            postPositionInList = 0;
            this.posts.add(0, posts.get(0));
        }

        // Copying the feed's URL, batch id, query params and feed type lets loadFromUrl continue
        // the same feed beyond the cached posts.
        viewPagerUrl = ViewPagerDataSet.getInstance().getUrl();
        viewPagerBatchId = ViewPagerDataSet.getInstance().getNextBatchId();
        viewPagerQParams = ViewPagerDataSet.getInstance().getqParams();
        viewPagerTypeId = ViewPagerDataSet.getInstance().getFeedTypeId();
    }

    /**
     * notificationId holds the decimal text of a long. A value outside int range makes parseInt
     * throw; the exception is printed and nothing is cancelled.
     */
    private void cancelNotification(String notificationId) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            notificationManager.cancel(Integer.parseInt(notificationId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty persistent-notification extra reopens HomeActivity as a new task with clear-top,
     * so the user lands on home after leaving this screen.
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
     * Removes the YouTube player view from the container that setPrevVideoContainer registered. It
     * also calls onDestroy on the fragment found under the same id. Any exception is logged and
     * ignored. It runs from both onResume and onDestroy.
     */
    private void destroyYoutubeViewIfExists() {
        try {
            FrameLayout layout = getPrevVideoContainer();
            if (layout != null) {
                View youTubeview = layout.findViewById(R.id.youtube_layout_view);
                if (youTubeview != null) {
                    YouTubePlayerSupportFragment youtubeFragment = (YouTubePlayerSupportFragment) getSupportFragmentManager()
                            .findFragmentById(R.id.youtube_layout_view);
                    layout.removeView(youTubeview);
                    if (youtubeFragment != null) {
                        youtubeFragment.onDestroy();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG,
                    "destroyYoutubeViewIfExists Exception stopping the youtube player " + e);
        }
    }

    /**
     * Whether to show the swipe left and right tutorial screen
     */
    private boolean displayLeftandRightTutorialScreen() {
        // True if the swipe tutorial has never been shown, or if the screen was opened from a
        // SEE_ALL card, case ignored.
        return (AppMetrics.getInstance().getArticleSwipeTutorialScreenCount() == 0)
                || (CardType.SEE_ALL.toString().equalsIgnoreCase(cardType));
    }

    private void displayOptionsUnBlurred(Button buttonPrev, Button buttonNext,
                                         TextView textViewPrev, TextView textViewNext, ColorArcProgressBar colorArcProgressBarPrev, ColorArcProgressBar colorArcProgressBarNext) {

        // Relies on postObj and its getYou() being set. Choice "1" activates the first button and
        // "2" the second; any other value changes nothing. Results and names are written only when
        // at least two options exist, and "you" is appended to the chosen option's name.
        if (postObj.getYou().getOptions().equals("1")) {
            buttonPrev.setActivated(true);
            buttonNext.setActivated(false);

            if (postObj.getOptions().size() >= 2) {
                colorArcProgressBarPrev.setCurrentValues(postObj.getOptions().get(0).getResult());
                textViewPrev.setText(postObj.getOptions().get(0).getResult() + "%");

                colorArcProgressBarNext.setCurrentValues(postObj.getOptions().get(1).getResult());
                textViewNext.setText(postObj.getOptions().get(1).getResult() + "%");

                buttonPrev.setText(postObj.getOptions().get(0).getName() + "\n" + getString(R.string.you_label));
                buttonNext.setText(postObj.getOptions().get(1).getName());
            }
        } else if (postObj.getYou().getOptions().equals("2")) {
            buttonPrev.setActivated(false);
            buttonNext.setActivated(true);
            if (postObj.getOptions().size() >= 2) {
                colorArcProgressBarPrev.setCurrentValues(postObj.getOptions().get(0).getResult());
                textViewPrev.setText(postObj.getOptions().get(0).getResult() + "%");

                colorArcProgressBarNext.setCurrentValues(postObj.getOptions().get(1).getResult());
                textViewNext.setText(postObj.getOptions().get(1).getResult() + "%");

                buttonPrev.setText(postObj.getOptions().get(0).getName());
                buttonNext.setText(postObj.getOptions().get(1).getName() + "\n" + getString(R.string.you_label));
            }
        }
    }

    private void displayOptionsUnBlurred(ProgressBar progressBar, Option option, int position) {
        // The final value is set first, then the bar animates from 0 to that value over 500 ms
        // with deceleration; the position argument is not read.
        progressBar.setProgress(option.getResult());
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", 0, option.getResult());
        animation.setDuration(500);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
    }

    /**
     * Falls back to 0 when the pager does not exist.
     */
    private int getCurrentItem() {
        if (this.viewpager != null) {
            return this.viewpager.getCurrentItem();
        } else {
            return 0;
        }
    }

    /**
     * Derives the image height from width and height encoded after the last underscore of the URL,
     * and uses the card_height dimension when that fails.
     */
    private float getImageHeight(String imageUrl) {
        float height = (int) this.getResources().getDimension(R.dimen.card_height);
        int lastUnderscoreIndex = imageUrl.lastIndexOf("_");
        // A URL with no underscore, or one only at index 0, keeps the default height.
        if (lastUnderscoreIndex <= 0) {
            return height;
        }

        String imageDimens = imageUrl.substring(lastUnderscoreIndex + 1);
        String[] strings;
        float requiredHeight;
        // Requires 2 to 4 digits, an x, 2 to 4 digits, then 3 to 6 more characters.
        // "_1080x1920.webp" passes here, but the extension strip leaves "1920.webp", parseFloat
        // throws, and the default height is used; "_12x34" without an extension fails the pattern.
        if (imageDimens.matches("[\\d]{2,4}x[\\d]{2,4}(.){3,6}")) {
            strings = imageDimens.split("x");
            if (strings == null || strings.length != 2) {
                requiredHeight = 0;
            } else {
                // The second number (the height), once the extension is stripped, is divided by the
                // first (the width). For "_640x480.jpg" that gives 480 / 640 = 0.75. The extension
                // pattern starts with an unescaped dot, so it matches any one character followed by
                // jpg, png or jpeg.
                try {
                    requiredHeight = getRequiredHeight(Float.parseFloat(strings[1].replaceAll(".(jpg|png|jpeg)", "")) / Float.parseFloat(strings[0]));
                } catch (NumberFormatException e) {
                    requiredHeight = 0;
                }
            }
        } else {
            requiredHeight = 0;
        }

        // Zero marks any failure, including unknown screen size, and selects the default height.
        return (requiredHeight == 0) ? height : requiredHeight;
    }

    /**
     * Multiplies the screen width in pixels by the ratio and caps the result at (visible height
     * minus bottom nav, less 35) times the scale density. A 1080 px wide screen and ratio 0.75
     * give 810, kept if the cap is larger. It returns 0 when the screen height is still unknown
     * after a refill from preferences.
     */
    private float getRequiredHeight(float aspectRatio) {
        DisplayUtils displayUtils = DisplayUtils.getInstance();
        if (displayUtils.getHeightPx() == 0) {
            displayUtils.RefillFromSharedPreferences();
        }

        if (displayUtils.getHeightPx() == 0) {
            return 0;
        }

        float imageWidth = displayUtils.getWidthPx();
        float requiredHeight = imageWidth * aspectRatio;
        float height;
        height = (int) ((displayUtils.getVisibleScreenHeightMinusBottomNav() - 35) * displayUtils.getScaleDensity());
        if (requiredHeight > height) {
            requiredHeight = height;
        }
        return requiredHeight;
    }

    /**
     * Pixel height of device's physical soft buttons bar, works correctly on both visible and invisible soft button bars<br>
     *
     * @return pixel height
     */
    @SuppressLint("NewApi")
    private int getSoftbuttonsbarHeight() {
        // Difference between the real and usable display heights: a real height of 2340 and a
        // usable height of 2214 give 126. Below API 17 it is 0.
        int softButtonsBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int usableHeight = metrics.heightPixels;
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            int realHeight = metrics.heightPixels;
            if (realHeight > usableHeight)
                softButtonsBarHeight = realHeight - usableHeight;
            else softButtonsBarHeight = 0;
        }
        return softButtonsBarHeight;
    }

    /**
     * Four known source activities map to "post", any other non-empty name to "bucket", and an
     * empty or null name to null.
     */
    private String getSourceType(String sourceActivity) {
        if (TextUtils.isEmpty(sourceActivity)) {
            return null;
        }

        if (sourceActivity.equalsIgnoreCase("recommendationarticle") ||
                sourceActivity.equalsIgnoreCase("pocketarticlepage") ||
                sourceActivity.equalsIgnoreCase("bucketactivity") ||
                sourceActivity.equalsIgnoreCase("question_detail")) {
            return "post";
        }
        return "bucket";
    }

    private int getTotalItemCount() {
        return CollectionUtils.isEmpty(this.posts) ? 0 : this.posts.size();
    }

    /**
     * Fills the activity's share-card views with author, role badge, tags, image and title for the
     * given post. After 800 ms it draws the card into a bitmap, saves it and wires the share and
     * close buttons. If the card still has zero width or height at that point, loadBitmapFromView
     * returns null and the buttons are left unwired.
     */
    private void inflateShareView(CommunityPost post) {
        final FrameLayout screenshotParent = (FrameLayout) findViewById(R.id.screenshot_parent_act);
        final LinearLayout screenshotView = (LinearLayout) findViewById(R.id.article_screenshot_layout);
        final ImageView authorImage = (ImageView) findViewById(R.id.author_imageView);
        final ImageView designationImage = (ImageView) findViewById(R.id.role_image_logo_view);
        final RelativeLayout screenshotDisplayLayout = (RelativeLayout) findViewById(R.id.screenshot_display_layout);
        final TextView mStoryHead = (TextView) findViewById(R.id.author_name);
        final TextView mStoryTag = (TextView) findViewById(R.id.author_designation);
        final TextView publishedTime = (TextView) findViewById(R.id.published_time);
        final ImageView postImage = (ImageView) findViewById(R.id.article_image_new);
        final RelativeLayout articleImageLayout = (RelativeLayout) findViewById(R.id.article_image_layout);
        final TextView postDesc = (TextView) findViewById(R.id.tvTitle);
        final ImageView mLogoImage = (ImageView) findViewById(R.id.logo_image_new);
        final RelativeLayout mLogoRLayout = (RelativeLayout) findViewById(R.id.logo_layout_scr);
        final ImageView scrShareButton = (ImageView) findViewById(R.id.share_button_scr);
        final ImageView scrCloseButton = (ImageView) findViewById(R.id.close_button_scr);

        screenshotParent.setVisibility(View.VISIBLE);
        hideTime = post.isHideTime();
        if (post != null && post.getWho() != null) {
            Who who = post.getWho();
            ImageView finalCloseButton1 = scrCloseButton;
            ImageView finalShareButton = scrShareButton;
            String name = who.getName();
            RelativeLayout finalScreenshotDisplayLayout = screenshotDisplayLayout;
            String imageUrl = who.getImageUrl();
            boolean isAnonymous = who.isAnonymous();
            try {
                String backgroundColor = "#FFFFFF";
                String logoURL = null;
                // The share-image setting is split on its first "~" only, so the logo URL may
                // contain further tildes. Without a "~" the background stays white and no logo is
                // loaded. A bad color string throws inside the try and is printed.
                String[] strings = Util.getShareImagePart().split("~", 2);
                if (strings.length > 1) {
                    backgroundColor = strings[0];
                    logoURL = strings[1];
                }

                if (!TextUtils.isEmpty(logoURL)) {
                    if (Utils.isValidContextForGlide(NewsDetailActivity.this)) {
                        // Disk and memory caching are both turned off, so the logo is fetched
                        // again on every share card.
                        Glide.with(NewsDetailActivity.this).load(logoURL)
                                .placeholder(R.drawable.post_share_bottom_image_english_white)
                                .error(R.drawable.post_share_bottom_image_english_white)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true).into(mLogoImage);
                    }
                    if (!TextUtils.isEmpty(backgroundColor)) {
                        mLogoRLayout.setBackgroundColor(Color.parseColor(backgroundColor));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (isAnonymous) {
                authorImage.setImageResource(R.drawable.img_anonymous_profile_small);
            } else {
                if (TextUtils.isEmpty(imageUrl)) {
                    authorImage.setImageResource(R.drawable.default_profile_image);
                } else {
                    authorImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    if (Utils.isValidContextForGlide(NewsDetailActivity.this)) {
                        Glide.with(NewsDetailActivity.this).load(imageUrl)
                                .placeholder(R.drawable.default_profile_image).error(R.drawable.default_profile_image)
                                .into(authorImage);
                    }

                }
            }
            String verifiedImageUrl = Util.getRoleImageUrl();
            if (who != null && ("49".equalsIgnoreCase(who.getRoleId()))) {
                designationImage.setVisibility(View.VISIBLE);
                designationImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (Utils.isValidContextForGlide(NewsDetailActivity.this)) {
                    Glide.with(NewsDetailActivity.this).load(verifiedImageUrl).placeholder(R.drawable.placeholder).
                            error(R.drawable.placeholder).into(designationImage);
                }

            } else {
                designationImage.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(name)) {
                mStoryHead.setVisibility(View.VISIBLE);
                mStoryHead.setText(name);
            } else {
                mStoryHead.setVisibility(View.GONE);
            }

            String genre = LabelHelper.getGenreName(String.valueOf(post.getGenreId()));
            String locationName = "";
            if (post.getLocation() != null) {
                locationName = post.getLocation().getName();
            }
            String hideTimeString = "";
            if (!hideTime) {
                hideTimeString = Util.twoDatesBetweenTime(post.getPublishedDate(), this);
            }
            String label = "";
            if (!TextUtils.isEmpty(post.getLabel2())) {
                label = post.getLabel2();
            }

            // Tags are the relative publish time (empty when the post hides time), label2, and the
            // genre name; BASIC cards use the location name in place of the genre.
            String[] tags = {hideTimeString, label, genre};
            if (CardType.BASIC.toString().equals(cardType)) {
                tags = new String[]{hideTimeString, label,
                        locationName};
            }

            String separator = " " + getString(R.string.bullet) + " ";
            // hideTimeString is reused for the joined tag line; if it comes back empty, the line
            // is hidden.
            hideTimeString = Util.getDelimitedString(tags, separator);

            publishedTime.setText(hideTimeString);
            if (TextUtils.isEmpty(hideTimeString)) {
                publishedTime.setVisibility(View.GONE);
            } else {
                publishedTime.setVisibility(View.VISIBLE);
            }

            if (postImage != null) {
                String postImageUrl = null;
                // The first large-card image is preferred over the post's own image URL.
                List<String> imageList = Util.getImagesForLargeCard(post);
                if (!CollectionUtils.isEmpty(imageList)) {
                    postImageUrl = imageList.get(0);
                } else {
                    postImageUrl = post.getImageUrl();
                }

                if (postImage != null && !TextUtils.isEmpty(postImageUrl)) {
                    // The height comes from the width and height encoded in the URL, so the card
                    // keeps the image's proportions before Glide has loaded it.
                    float imageHeight = getImageHeight(postImageUrl);
                    postImage.getLayoutParams().height = (int) imageHeight;
                    articleImageLayout.setVisibility(View.VISIBLE);
                    if (Utils.isValidContextForGlide(NewsDetailActivity.this)) {
                        Glide.with(NewsDetailActivity.this).load(postImageUrl)
                                .placeholder(R.drawable.placeholder_community_cards).
                                error(R.drawable.placeholder_community_cards).into(postImage);
                    }

                } else {
                    postImage.setVisibility(View.GONE);
                }
            }
            float increaseSize = FontResizeUtils.getAdjustedValueWithinLimits(AppPrefs.getInstance()
                    .getFontIncrementRatio());
            if (postDesc != null) {
                // The title size is the detail-title dimension scaled by the user's font ratio,
                // clamped by FontResizeUtils.
                postDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, (increaseSize * getResources().getDimension(R.dimen
                        .detl_artcl_title_size)));
                AppContext.getInstance().setBoldTitleFont(postDesc, Util.resolveLanguageId(String.valueOf(post.getLanguageId()),
                        String.valueOf(post.getActualLanguageId())));
                String postDescription = post.getTitle();
                if (!TextUtils.isEmpty(postDescription)) {
                    postDesc.setText(postDescription);
                } else {
                    postDesc.setVisibility(View.GONE);
                }
            }
            screenshotParent.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    final Bitmap screenShot = loadBitmapFromView(screenshotView);
                    if (null != screenShot) {
                        saveScreenshotImage(screenShot);
                        // 20 dp converted to pixels for the current screen density.
                        int padding = (int) (20 * getResources().getDisplayMetrics().density);
                        finalScreenshotDisplayLayout.setPadding(padding, padding, padding, padding);

                        finalShareButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Direct-link posts are shared as a link and leave the card open.
                                // Other posts are shared with the captured bitmap, and the card is
                                // hidden.
                                if (post != null && post.isDirectLink()) {
                                    Utils.shareIsDirectPostLink(NewsDetailActivity.this, post);
                                } else {
                                    new NewsShareOthers(NewsDetailActivity.this, true, screenShot)
                                            .execute(post.getTitle(),
                                                    post.getLink(), post.getImageUrl(), post.getPostId(), post.getPVLink());
                                    screenshotParent.setVisibility(View.GONE);
                                }
                            }
                        });
                        finalCloseButton1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                screenshotParent.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }, 800);

        }
    }

    /**
     * Never position 0, and never beyond totalItemCount. The first ad needs position >=
     * adStartPosition; later ones need a gap larger than adInterval. With start 4 and interval 5,
     * position 4 qualifies first; after an ad there, 10 qualifies (gap 6) and 9 does not (gap 5).
     */
    private boolean isAdPosition(int currentPosition, int totalItemCount) {
        return ((currentPosition != 0) && (totalItemCount >= currentPosition)
                && ((previousAdPosition == 0) ? (currentPosition >= adStartPosition) : ((currentPosition - previousAdPosition) > adInterval)));
    }

    private boolean isValidAd(Ad communityAd) {
        // An ad counts only when it exists and carries a native ad.
        return !(communityAd == null || communityAd.getNativeAd() == null);
    }

    private boolean isValidRedirection(String activityName) {
        if (TextUtils.isEmpty(activityName)) {
            return false;
        }
        // Only "news", "vibe" and "wow" count, with case ignored.
        return (activityName.equalsIgnoreCase("news") || activityName.equalsIgnoreCase("vibe") ||
                activityName.equalsIgnoreCase("wow"));
    }

    /**
     * Draws a view into a new ARGB bitmap, capping the height at 3000 px while keeping the full
     * width; a zero width or height returns null. The view's own background is painted first;
     * without one, the canvas is filled with the day or night color. Any exception during creation
     * or drawing is printed, and null is returned.
     */
    public static Bitmap loadBitmapFromView(View v) {
        int height = v.getHeight();
        // limiting screen shot height
        if (height > 3000) {
            height = 3000;
        }
        int width = v.getWidth();

        if (width == 0 || height == 0)
            return null;

        try {
            Bitmap b = Bitmap.createBitmap(v.getWidth(), height, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            Drawable drawableBackground = v.getBackground();
            if (drawableBackground != null) {
                drawableBackground.draw(c);
            } else {
                if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                    c.drawColor(Color.parseColor("#FFFFFF"));
                } else {
                    c.drawColor(Color.parseColor("#202020"));
                }
            }

            v.draw(c);

            return b;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private void loadDataFromServer(String newsId) {
        // Delegates only when a feed URL exists; loadFromUrl repeats that check along with the
        // in-flight guard.
        if (!TextUtils.isEmpty(viewPagerUrl)) {
            loadFromUrl();
        }
    }

    private void loadFromFeedBuffer() {
        // Asks the buffer for 5 posts. Both the objects returned now and any delivered later
        // through the listener pass through addPostObjects, so only posts reach the list.
        List<Object> objects = FeedBuffer.getInstance().setUpdateListener(new FeedBufferUpdateListener() {
            @Override
            public void onUpdateFeedBuffer(List<Object> objects) {
                addPostObjects(objects);
            }
        }).getPosts(5, true);
        addPostObjects(objects);
    }

    private void loadFromSponsoredAdFeedBuffer() {
        List<Object> objects = SponsoredAdFeedBuffer.getInstance().setUpdateListener(new SponsoredAdFeedBufferUpdateListener() {
            @Override
            public void onUpdateFeedBuffer(List<Object> objects) {
                addPostObjects(objects);
            }
        }).getPosts(5, true);
        addPostObjects(objects);
    }

    private void loadFromUrl() {
        // Returns early without a feed URL or while a batch is still loading.
        if (TextUtils.isEmpty(viewPagerUrl) || isLoadingNextBatch) {
            return;
        }
        String url = Util.buildUrl(viewPagerUrl, viewPagerBatchId, viewPagerQParams);
        // The flag is set before the request starts, so page changes during the request cannot
        // start a second one. If building the request throws, the flag is reset so a later page
        // change can retry; request failures reported later are reset in onErrorResponse.
        isLoadingNextBatch = true;
        try {
            ResponseHandler handler = new ResponseHandler(this);
            handler.setClazz(Util.getResponseType(url));
            handler.setListener(this);
            // Type 12 is the batch-request tag that onResponse and onErrorResponse switch on.
            handler.setType(12);
            handler.makeRequest(url);
        } catch (Throwable e) {
            Log.e(TAG, "loadDataFromServer " + e);
            isLoadingNextBatch = false;
        }
    }


    private void orderPostOptions(List<Option> options) {
        Collections.sort(options, new Comparator<Option>() {
            public int compare(Option opt1, Option opt2) {
                // Ids are compared as strings, so "10" sorts before "2".
                return opt1.getId().compareTo(opt2.getId());
            }
        });
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // The default locale and the override configuration are set from
        // Util.getLocalizationString before the base context is attached, so this activity's
        // resources resolve in that language. The configuration object is the one taken from
        // AppContext's resources and is changed in place.
        String language = Util.getLocalizationString();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = AppContext.getInstance().getResources().getConfiguration();
        configuration.setLocale(locale);
        applyOverrideConfiguration(configuration);
        super.attachBaseContext(newBase);
    }

    @Override
    public void callBackPress(String name, CommunityPost post, String fromScreen, int answerDeltaChange) {
        // Stores the post, the screen and the answer change reported by the BackPressCallBack
        // caller; postObj is later used by the share card.
        this.postObj = post;
        this.fromScreen = fromScreen;
        this.answerDeltaChange = answerDeltaChange;
    }

    public void checkDrawOverlayPermission() {
        // Builds a dialog that cannot be dismissed by tapping outside. Yes opens the overlay
        // settings screen for a result and logs a "yes" event. No logs a "no" event, dismisses the
        // dialog and goes back.
        AlertDialog.Builder builder = new AlertDialog.Builder(this,
                R.style.AppCompatAlertDialogStyle);
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.draw_over_lay_title));
        builder.setMessage(getString(R.string.draw_over_lay_message));
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
         /* If the draw over permission is not available open the settings screen
         * to grant the permission. */
                Intent intent = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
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
            public void onClick(DialogInterface dialog, int which) {
                Bundle bundle = new Bundle();
                bundle.putString("origin", "post");
                AnalyticsHelper.getInstance().logEvent("trk_popup_notification_permission_no", bundle);
                dialog.dismiss();
                onBackPressed();

            }
        });

        final AlertDialog alertDialog = builder.create();

        // Fonts are applied in onShow because the dialog's buttons and text views are only
        // available once it is shown.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                final Button pob = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                pob.setTextSize(15);
                final Button nab = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                nab.setTextSize(15);
                TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
                TextView titleText = (TextView) alertDialog.findViewById(android.R.id.title);
                if (titleText != null) {
                    TypefaceUtils.setBoldTitle(titleText, NewsDetailActivity.this);

                }
                if (textView != null) {
                    TypefaceUtils.setFontRegular(textView, NewsDetailActivity.this);
                }
                TypefaceUtils.setFontRegular(pob, NewsDetailActivity.this);
                TypefaceUtils.setFontRegular(nab, NewsDetailActivity.this);


            }
        });
        // A finishing activity does not show the dialog.
        if (!isFinishing()) {
            alertDialog.show();
        }
    }

    public boolean checkPermission() {
        // Checks only the write-external-storage permission, against the application context.
        int result = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shows the left and right swipe tutorial overlay
     */
    protected void displayLeftAndRightScrollTutorial() {
        new FancyShowCaseView.Builder(this)
                .customView(R.layout.custom_view_arrow, new OnViewInflateListener() {
                    @Override
                    public void onViewInflated(@NonNull View view) {
                    }
                })
                .enableTouchOnFocusedView(true)
                .build()
                .show();

        // After the counter is incremented, displayLeftandRightTutorialScreen returns false on
        // later posts unless the card type is SEE_ALL.
        AppMetrics.getInstance().incrementArticleSwipeTutorialScreenCount();
    }

    public int getAdInterval() {
        // The interstitial interval applies when interstitial ads are enabled, and the full-page
        // interval otherwise.
        if (Util.isInterstialAdsEnabled()) {
            return Util.getInterstitialAdInterval();
        } else {
            return Util.getFullPageAdInterval();
        }
    }

    public int getAdStartPosition() {
        // The first ad may appear at page 6 with interstitials enabled, and at page 4 otherwise.
        if (Util.isInterstialAdsEnabled()) {
            return 6;
        } else {
            return 4;
        }
    }

    public List<String> getContentParams() {
        return contentParams;
    }

    public CallbackManager getFbCallbackManager() {
        return this.callbackManager;
    }

    public FrameLayout getPrevVideoContainer() {
        return prevVideoContainer;
    }

    @Override
    public String getScreenName() {

        return TAG;
    }

    public boolean hasNavBar(Resources resources) {
        // Looks up the framework boolean "config_showNavigationBar" by name; a missing resource id
        // (0) returns false.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches the Facebook callback manager first. The overlay result is only
        // logged.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PERMISSION_OVERLAY_CONSTANT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    Log.e("Permission overlay", "onActivityResult Granted");
                } else {
                    Log.e("Permission ", "onActivityResult Overlay denied");
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the edit received through onPostInfoChanged back to the list screen, using the
        // same position for both position arguments.
        if (shouldSyncPost) {
            BusHandler.getInstance().getBus().post(new PostInfoChangedEvent("0", syncPostPos, syncPostPos, syncPostObj));
        }

        if (Utils.isValidActivityRedirection(redirectionPage)) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Only "wow" selects the trends tab. Any other valid redirection ends on the vibe tab,
            // because the second check's else branch overwrites the first.
            if (redirectionPage.equalsIgnoreCase("vibe")) {
                intent.putExtra("tab.selection", "vibe.tab");
            }
            if (redirectionPage.equalsIgnoreCase("wow")) {
                intent.putExtra("tab.selection", "trends.tab");
            } else {
                intent.putExtra("tab.selection", "vibe.tab");
            }
            intent.putExtra("origin_previous", getPageName());
            startActivity(intent);

        } else if (!TextUtils.isEmpty(sourcePage) && (sourcePage.equalsIgnoreCase("notification")
                || sourcePage.equalsIgnoreCase("unknown") || sourcePage.equalsIgnoreCase("write_comment"))) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("tab.selection", "vibe.tab");
            intent.putExtra("origin_previous", getPageName());
            startActivity(intent);
        }

        int postClickCount = AppMetrics.getInstance().getPostClickCount();
        // onCreate has already incremented the count. With an interval of 4, counts 4 and 8
        // request an interstitial, while 7 does not.
        if (isAdsEnabled && Util.isPostRoadBlockerAdEnabled() && postClickCount > 0 && (postClickCount % Util.getInterstitialAdOnPostClickInterval() == 0)) {
            AdBuffer.getInstance().getInterstitialAd();
        }

        checkIsFromPersistentNotification();

        if (!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
        // finish follows super.onBackPressed so the activity also closes in cases where the
        // redirect branches above started HomeActivity.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen before setContentView so the layout inflates with the day or night
        // style.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.light_weight_article_page);
        callbackManager = CallbackManager.Factory.create();
        viewpager = (ViewPager) findViewById(R.id.pager);
        articleDescription = (LinearLayout) findViewById(R.id.tvDescription);
        containerLayout = (LinearLayout) findViewById(R.id.questionContainerPost);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        try {
            // On each screenshot, the listener stores its data and takes the currently shared
            // post. It then clears the description container and builds a share card for that
            // post. Posts with type ids "91" to "94" also get their rating or poll widget drawn in
            // containerLayout. Other types, apart from "82", "89" and "90", get the full post
            // fetched to fill the description text.
            mShotWatch = new ShotWatch(getContentResolver(), new ShotWatch.Listener() {
                @Override
                public void onScreenShotTaken(ScreenshotData screenshotData) {
                    if (screenshotData != null) {
                        NewsDetailActivity.this.screenshotData = screenshotData;
                    }
                    postObj = sharePostObj;
                    if (articleDescription != null) {
                        articleDescription.removeAllViews();
                    }
                    if (postObj != null) {
                        if (!TextUtils.isEmpty(postObj.getNewsTypeId()) && "92".equals(postObj.getNewsTypeId())
                                || "93".equals(postObj.getNewsTypeId()) || "91".equals(postObj.getNewsTypeId())
                                || "94".equals(postObj.getNewsTypeId())) {
                            containerLayout.setVisibility(View.VISIBLE);
                            containerLayout.removeAllViews();

                            inflateShareView(postObj);
                            updateStatsInfo(postObj);
                        } else if (!TextUtils.isEmpty(postObj.getNewsTypeId()) && "89".equals(postObj.getNewsTypeId())
                                || "90".equals(postObj.getNewsTypeId()) || "82".equals(postObj.getNewsTypeId())
                        ) {
                            // no share card for these post types
                            return;
                        } else {
                            inflateShareView(postObj);
                            sendPostIdRequest();
                            containerLayout.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The default 0 becomes "0", which the code below treats as "not opened from a
        // notification".
        notificationId = String.valueOf(intent.getLongExtra("notification.id", 0));
        // Both fields read the same extra; only postPositionInList is rewritten later by
        // buildViewPagerPosts.
        actualPositionInList = intent.getIntExtra("post.position.in.list", -1);
        postPositionInList = intent.getIntExtra("post.position.in.list", -1);

        isMapPoint = intent.getBooleanExtra("is.map.point", false);
        contactNo = intent.getStringExtra("phone.number");
        sourcePage = intent.getStringExtra("source.page");
        cardShare = intent.getBooleanExtra("card.share.type", false);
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
        CommunityPost post = null;
        // The post is looked up first inside the "post.bundle" bundle and then as a direct extra.
        Bundle bundle = intent.getBundleExtra("post.bundle");
        if (bundle != null) {
            post = bundle.getParcelable("post.object");
        }
        if (post == null) {
            post = intent.getParcelableExtra("post.object");
        }

        List<CommunityPost> posts = new ArrayList<>();
        if (post != null) {
            posts.add(post);
        }

        // Pinned buckets are used only when no single post was passed.
        ArrayList<BucketModel> pinnedBuckets = intent.getParcelableArrayListExtra("buckets");
        if (CollectionUtils.isEmpty(posts) && !CollectionUtils.isEmpty(pinnedBuckets)) {
            // no post was passed, take the posts from the buckets
            List<CommunityPost> postsFromBuckets = Util.getPostListFromBucketList(pinnedBuckets);
            if (postsFromBuckets != null) {
                posts.addAll(postsFromBuckets);
            }
        }

        // Notification launches set up the ad buffer, cancel the notification and mark it seen.
        // They also broadcast the change, refresh the unread count, log the click to analytics and
        // to MoEngage, and track the app launch.
        if (!TextUtils.isEmpty(notificationId) && !notificationId.equals("0")) {
            AdBuffer.getInstance().init(this);

            cancelNotification(notificationId);
            Utils.updateViewedUidString(notificationId);
            PreferencesDB db = PreferencesDB.getInstance();
            // notificationId came from String.valueOf of a long, so parseLong accepts it here.
            db.updateNotifIsseen(Long.parseLong(notificationId));
            sendBroadcast(new Intent("com.sylalix.A_CUSTOM_INTENT"));
            Utils.updateNotificationCount(db.getIsSeenCount());
            if (pushNotification != null) {
                Bundle notificationBundle = AnalyticsUtil.getNotificationBundle(pushNotification, this);
                if (!TextUtils.isEmpty(notificationFrom)) {
                    notificationBundle.putString("notification_source", notificationFrom);
                }
                AnalyticsHelper.getInstance().logEvent("trk_notification_click", notificationBundle);
                // log the notification click with MoEngage
                try {
                    if (getIntent() != null) {
                        MoEPushHelper.getInstance().logNotificationClick(this, getIntent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                MoEngageAdapter.getInstance().trackMoEEvent(Long.parseLong(notificationId));
            } catch (Exception e) {
                e.printStackTrace();
            }
            Utils.trackNotificationAppLaunch(notificationId);
        }

        // A notification launch with no network shows a toast and closes before any post is shown.
        if (!TextUtils.isEmpty(notificationId) && !notificationId.equals("0")) {
            if (!Util.isConnectedToNetwork(NewsDetailActivity.this)) {
                Toast.makeText(NewsDetailActivity.this, R.string.no_network,
                        Toast.LENGTH_LONG).show();
                finish();
                return;
            }
        }

        adInterval = getAdInterval();
        adStartPosition = getAdStartPosition();
        isAdsEnabled = Util.isAdsEnabledwithMinAppOpenCount();

        // The notification bookkeeping above has already run when a launch with no post closes
        // here.
        if (CollectionUtils.isEmpty(posts)) {
            finish();
            return;
        }

        buildViewPagerPosts(posts);

        // Both this block and the one after the listener fire under the same condition; the
        // second finds this request still running and sends nothing.
        if (shouldLoadNextBatch(postPositionInList)) {
            loadFromUrl();
        }

        // The adapter gets this.posts by reference, so later appends reach it. Its
        // postPositionInList is the feed index, not the pager index.
        pagerAdapter = new NewsDetailPagerAdapter(getSupportFragmentManager(), this.posts, this.actualPositionInList,
                sourcePage, isMapPoint, contactNo, notificationId, screenLocation, magazineType, isHideHeaderFooter,
                cardType, cardShare, getContentParams(), cdnLink, recommendedCdnLink);
        viewpager.setAdapter(pagerAdapter);
        // The pager opens on the clicked post's index in this.posts.
        viewpager.setCurrentItem(postPositionInList);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // no implementation
            }

            @Override
            public void onPageSelected(int position) {
                // Fragments created after the first page change receive "is.page.loaded" as true.
                pagerAdapter.setPageScrolled(true);
                currentPost = null;
                // The selected page becomes currentPost and sharePostObj when it holds a post, so
                // a later screenshot shares what is on screen. An ad page clears currentPost but
                // keeps the last shared post.
                if (NewsDetailActivity.this.posts.size() >= position) {
                    Object newsPostObject = NewsDetailActivity.this.posts.get(position);
                    if (newsPostObject instanceof CommunityPost) {
                        currentPost = (CommunityPost) newsPostObject;
                        sharePostObj = currentPost;
                    }
                }

                CommunityPost previousPost = null;
                if (NewsDetailActivity.this.posts.size() >= previousPosition) {
                    Object newsPostObject = NewsDetailActivity.this.posts.get(previousPosition);
                    if (newsPostObject instanceof CommunityPost) {
                        previousPost = (CommunityPost) newsPostObject;
                    }
                }

                // The view event for the new post and the completion event for the previous one
                // run on a separate thread.
                startWorkOnNewThread(currentPost, previousPost);

                // With 20 pages, selecting page 15 leaves 5 and triggers a load; page 14 leaves 6
                // and does not.
                if (shouldLoadNextBatch(position)) {
                    loadDataFromServer(notificationId);
                }
                // Updated only after the previous post has been read above.
                previousPosition = position;
                pageCount++;
            }
        });

        if (shouldLoadNextBatch(postPositionInList)) {
            loadDataFromServer(notificationId);
        }

        if (displayLeftandRightTutorialScreen()) {
            displayLeftAndRightScrollTutorial();
        }

        // This is the local list built from the intent, so its first entry is the clicked post,
        // not page 0 of the pager.
        if (!CollectionUtils.isEmpty(posts)) {
            trackPost(posts.get(0), "click");
            sharePostObj = posts.get(0);
        }

        // Incremented after buildViewPagerPosts has read the click count, so the sponsored check
        // used the old value while onBackPressed sees the new one.
        AppMetrics.getInstance().incrementPostClickCount();
        SessionCache.getInstance().incrementPostClickCount();
        // Registration enables onPostInfoChanged; onDestroy unregisters it.
        BusHandler.getInstance().getBus().register(this);

    }

    @Override
    protected void onDestroy() {
        // Sends the completion event for the last page shown, then clears pager listeners, the
        // YouTube player and the video container. It drops the adapter and pager references and
        // leaves the bus; any exception is logged.
        super.onDestroy();
        try {
            if (!CollectionUtils.isEmpty(posts)) {
                if (posts.size() >= previousPosition) {
                    Object object = posts.get(previousPosition);
                    if (object instanceof CommunityPost) {
                        sendViewCompletedEvent((CommunityPost) object);
                    }
                }
            }

            ToastMaster.cancelToast();
            if (viewpager != null) {
                viewpager.clearOnPageChangeListeners();
            }
            destroyYoutubeViewIfExists();
            FrameLayout prevLayout = getPrevVideoContainer();
            if (prevLayout != null) {
                prevLayout.removeAllViews();
                prevVideoContainer = null;
            }

            if (pagerAdapter != null) {
                pagerAdapter = null;
            }
            if (viewpager != null) {
                viewpager = null;
            }
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
            Log.e(TAG, "onDestroy " + e);
        }
    }

    @Override
    protected void onPause() {
        // Undoes the registrations made in onResume; an exception from any of them is printed, and
        // any later steps in the block are skipped.
        super.onPause();
        try {
            if (mShotWatch != null) {
                mShotWatch.unregister();
            }
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver); // will unregister receiver
            }
            if (savedBroadcastReceiver != null) {
                unregisterReceiver(savedBroadcastReceiver); // will unregister receiver
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent postInfoChangedEvent) {
        if (postInfoChangedEvent != null) {
            shouldSyncPost = true;
            syncPostPos = postInfoChangedEvent.getPosition();
            syncPostObj = postInfoChangedEvent.getCommunityPost();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case RequestPermissionCode:
                // When storage is denied and the system no longer shows a rationale, a custom
                // dialog built with REQUEST_PERMISSION_SETTING is shown instead.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveAndShareBitmap(screenShotFrame, bitmap);
                } else {
                    boolean requestPermissionFlag = ActivityCompat.shouldShowRequestPermissionRationale(NewsDetailActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (!requestPermissionFlag) {
                        DialogFragment cdd = new CustomPermissionsDialog(REQUEST_PERMISSION_SETTING);
                        FragmentManager fragmentManager = getFragmentManager();
                        cdd.setArguments(new Bundle());
                        cdd.show(fragmentManager, "Sample Fragment");
                    }
                }
                break;
            case PERMISSION_OVERLAY_CONSTANT:
                // 0 is the value of PackageManager.PERMISSION_GRANTED; the outcome is only logged.
                if (grantResults[0] == 0) {
                    Log.e("Permission overlay", "Granted");
                } else {
                    Log.e("Permission ", "Overlay denied");
                }
                break;
        }
    }

    @Override
    public void onResponse(Object response, int requestType) {
        // The in-flight flag is cleared before the null check, so an empty reply does not block
        // later loads.
        if (requestType == 12) {
            isLoadingNextBatch = false;
        }
        if (response == null) {
            return;
        }
        if (requestType == 12) {
            try {
                if (response instanceof BucketResponse) {
                    BucketResponse bucketResponse = (BucketResponse) response;
                    // An empty batch returns before viewPagerBatchId is updated, so the next load
                    // requests the same batch again.
                    if (bucketResponse == null || CollectionUtils.isEmpty(bucketResponse.getBuckets())) {
                        return;
                    }

                    // Bucket replies are flattened into posts; the next batch id advances before
                    // the posts are appended.
                    List<CommunityPost> posts = Util.getPostListFromBucketList(bucketResponse.getBuckets());
                    viewPagerBatchId = bucketResponse.getNextBatchId();
                    addToPosts(posts);
                } else if (response instanceof PostResponse) {
                    PostResponse postResponse = (PostResponse) response;
                    if (postResponse == null || CollectionUtils.isEmpty(postResponse.getPosts())) {
                        return;
                    }
                    viewPagerBatchId = postResponse.getNextBatchId();
                    addToPosts(postResponse.getPosts());
                }
            } catch (Exception e) {
                Log.e(TAG, "onResponse " + e);
            }
        } else if (requestType == 0) {
            if (response != null) {
                CommunityPost post = (CommunityPost) response;
                if (post.getDescriptionElements() != null && !CollectionUtils.isEmpty(post.getDescriptionElements().getSplits())) {
                    for (SplitP splitP : post.getDescriptionElements().getSplits()) {
                        if (splitP.getElementType().equals("TEXTVIEW")) {
                            resolvedLanguageId = Util.resolveLanguageId(String.valueOf(post.getLanguageId()),
                                    String.valueOf(post.getActualLanguageId()));
                            View textView = Utils.getArticleScreenShotTextView(NewsDetailActivity.this,
                                    splitP.getData(), resolvedLanguageId);
                            articleDescription.addView(textView);
                        }
                    }
                    articleDescription.requestLayout();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any YouTube player left in the previous video container.
        destroyYoutubeViewIfExists();

        // Register the receiver
        ContextCompat.registerReceiver(this, broadcastReceiver, new IntentFilter("DownloadFileService"), ContextCompat.RECEIVER_NOT_EXPORTED);
        registerReceiver(savedBroadcastReceiver, new IntentFilter("SavedPost"));
        mShotWatch.register();
    }

    /**
     * Fetches the full post to fill the screenshot description.
     */
    private void sendPostIdRequest() {
        // Without a network connection no request is made, and the description stays empty. The
        // request uses postObj's id and the member id, and is tagged type 0 so onResponse fills
        // the description.
        if (!Util.isConnectedToNetwork(NewsDetailActivity.this)) {
            return;
        }
        List<NameValuePair> qParams = new ArrayList<NameValuePair>();
        qParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        String url = Util.buildUrl("https://api.feedsite.example/pvrest-2/restapi/v3/vposts/" + postObj.getPostId(), qParams);
        ResponseHandler handler = new ResponseHandler(NewsDetailActivity.this);
        handler.setClazz(CommunityPost.class);
        handler.setListener(NewsDetailActivity.this);
        handler.setType(0);
        handler.setFindStats(true);
        handler.makeRequest(url);
    }

    public void setContentParams(List<String> params) {
        this.contentParams = params;
    }

    public void setPrevVideoContainer(FrameLayout prevVideoContainer) {
        this.prevVideoContainer = prevVideoContainer;
    }

    private boolean shouldAddToViewPager(String activityName, boolean directLink) {
        // Only the activity name decides: an empty name or "webview" (any case) is accepted.
        return TextUtils.isEmpty(activityName) || "webview".equalsIgnoreCase(activityName);
    }

    private boolean shouldLoadNextBatch(int currentPosition) {
        // True when five or fewer pages lie ahead: 12 pages at position 7 gives 5, so a load
        // starts.
        return getTotalItemCount() - currentPosition <= 5;
    }

    private void startWorkOnNewThread(final CommunityPost newsPost, final CommunityPost previousPost) {
        // Each page selection starts a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (newsPost != null) {
                    trackPost(newsPost, "view");
                }

                if (previousPost != null) {
                    sendViewCompletedEvent(previousPost);
                }
            }
        }).start();
    }

    private void trackPost(CommunityPost post, String actionType) {
        if (post == null) {
            return;
        }
        // Only posts with a news type id are saved to the recent-view list; the analytics event is
        // sent either way.
        if (!TextUtils.isEmpty(post.getNewsTypeId())) {
            Utils.saveArticleForRecentView(post);
        }

        sendEvent(post, actionType);
    }

    @Override
    public void onErrorResponse(VolleyError error, int requestType) {
        // Clears the flag so the next page change can retry the batch.
        if (requestType == 12) {
            isLoadingNextBatch = false;
        }
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    private void updateStatsInfo(CommunityPost post) {
        // Counts a view once per post id for this app context, fills in any missing reaction ids
        // with a count of 0, sorts the options by id, and then draws the rating or poll widget
        // into containerLayout.
        String type = post.getNewsTypeId();

        if (!AppContext.getInstance().isViewed(post.getPostId())) {
            post.setViews(NumberUtils.increment(post.getViews()));
            AppContext.getInstance().addViewed(post.getPostId());
        }

        // add "0" count to any missing item (reactions starts from 1)
        List<Reaction> reactions = post.getReactions();

        if (reactions == null) {
            reactions = new ArrayList<Reaction>();
        }

        // A list with exactly four entries is left as is. Otherwise each id from 1 to 4 not found
        // by contains is appended with count 0, so ids 1 and 3 gain entries 2 and 4 at the end.
        if (reactions.size() != 4) {
            for (int i = 1; i < 5; i++) {
                if (!reactions.contains(new Reaction(i))) {
                    reactions.add(new Reaction(i, 0));
                }
            }
        }

        post.setReactions(reactions);

        if (post.getOptions() != null && post.getOptions().size() > 0) {
            // sort options list based on id
            orderPostOptions(post.getOptions());
        }
        if (type.equals("91")) {
            LayoutInflater inflater = LayoutInflater.from(NewsDetailActivity.this);
            View view =
                    inflater.inflate(R.layout.community_questions_item_type_rating,
                            null, false);
            containerLayout.addView(view);
            RatingBar ratingBar = (RatingBar) view
                    .findViewById(R.id.rating_bar);
            TextView overallRating = (TextView) view.findViewById(R.id.overall_rating);
            TextView myratingtextview = (TextView) view.findViewById(R.id.my_rating);
            if (post.getOverallRating() != null) {
                // Shows the overall rating after an "Overall - " prefix, or the zero text when
                // there is none.
                overallRating.setText("Overall - " + post.getOverallRating().getOverallRating());
            } else {
                overallRating.setText(R.string.overall_zero);
            }

            // A rating of "0.0" counts as no rating. Live posts keep the overall rating readable
            // either way; other posts blur it until the user has rated.
            if (post != null && post.isLive()) {
                if (post.getYou() != null && (!TextUtils.isEmpty(post.getYou().getRating()) && !post.getYou().getRating().equals("0.0"))) {
                    ratingBar.setRating(Float.parseFloat(post.getYou().getRating()));
                    myratingtextview.setText(post.getYou().getRating());
                    myratingtextview.setVisibility(View.VISIBLE);
                    overallRating.getPaint().setMaskFilter(null);
                } else {
                    ratingBar.setRating(0);
                    overallRating.getPaint().setMaskFilter(null);
                }
            } else {
                if (post.getYou() != null && (!TextUtils.isEmpty(post.getYou().getRating()) && !post.getYou().getRating().equalsIgnoreCase("0.0"))) {
                    ratingBar.setRating(Float.parseFloat(post.getYou().getRating()));
                    myratingtextview.setText(post.getYou().getRating());
                    myratingtextview.setVisibility(View.VISIBLE);
                    overallRating.getPaint().setMaskFilter(null);
                } else {
                    ratingBar.setRating(0);
                    Util.applyBlurMaskFilter(overallRating, BlurMaskFilter.Blur.NORMAL);
                }
            }
        } else if (type.equals("93") || type.equals("94") ||
                type.equals("92")) {
            LayoutInflater inflater = LayoutInflater.from(NewsDetailActivity.this);
            View progressBarView =
                    inflater.inflate(R.layout.community_percentage_item_type,
                            null, false);

            LinearLayout progressLayout = (LinearLayout) progressBarView.findViewById(R.id.progress_layout);
            containerLayout.addView(progressBarView);
            // Passes the post's id as question_id and leaves the rows to buildProgressbarLayout.
            buildProgressbarLayout(post, post.getPostId(), progressLayout);
        }
    }

    /**
     * Pager adapter over the activity's shared list: Ad entries become FullPageAdFragment and
     * everything else a NewsDetailFragment. A post's fragment receives the post and the activity's
     * launch extras as arguments.
     */
    private static class NewsDetailPagerAdapter extends FragmentStatePagerAdapter {
        private List<Object> posts;
        private int postPositionInList;
        private String sourcePage;
        private boolean isMapPoint;
        private String contactNo;
        private String notificationId;
        private String screenLocation;
        private String magazineType;
        /**
         * Incremented on each getItem call, so "page.number" follows fragment creation order, not
         * the page index.
         */
        private int pageNumber;
        private boolean isHideHeaderFooter;
        private String cardType;
        private boolean cardShare;
        private List<String> contentParams = new ArrayList<>();
        private CommunityPost currentPost;
        private boolean isPageScrolled;
        private String cdnLink;
        private String recommendedCdnLink;

        public NewsDetailPagerAdapter(androidx.fragment.app.FragmentManager fm, List<Object> posts, int postPositionInList,
                                      String sourcePage, boolean isMapPoint, String contactNo, String notificationId,
                                      String screenLocation, String magazineType, boolean isHideHeaderFooter,
                                      String cardType, boolean cardShare, List<String> contentParams,
                                      String cdnLink, String recommendedCdnLink) {
            super(fm);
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
            return this.isPageScrolled;
        }

        private void setPageScrolled(boolean pageScrolled) {
            this.isPageScrolled = pageScrolled;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // Also removes the fragment's view from the container after the superclass has
            // destroyed the item.
            if (object instanceof Fragment) {
                container.removeView(((Fragment) object).getView());
            }
        }

        @Override
        public int getCount() {
            return CollectionUtils.isEmpty(this.posts) ? 0 : this.posts.size();
        }

        @Override
        public Fragment getItem(int position) {
            Object newsPostObject = posts.get(position);
            if (newsPostObject instanceof Ad) {
                Bundle args = new Bundle();
                args.putInt("page.position", position);
                args.putString("source.page", sourcePage);
                Fragment fragment = new FullPageAdFragment();
                fragment.setArguments(args);
                pageNumber++;
                return fragment;
            } else {
                Fragment fragment = new NewsDetailFragment();
                if (newsPostObject instanceof CommunityPost) {
                    Bundle bundle = new Bundle();
                    CommunityPost newsPost = (CommunityPost) newsPostObject;
                    // The fragment still gets the shared extras when a post is present; non-post,
                    // non-ad entries get a NewsDetailFragment with no arguments.
                    if (newsPost != null) {
                        bundle.putParcelable("post.object", newsPost);
                        bundle.putInt("post.position.in.list", newsPost.getPosition());
                    }
                    bundle.putString("source.page", sourcePage);
                    bundle.putString("phone.number", contactNo);
                    bundle.putBoolean("is.map.point", isMapPoint);
                    bundle.putBoolean("card.share.type", cardShare);
                    bundle.putString("notification.id", notificationId);
                    bundle.putInt("page.position", position);
                    bundle.putInt("page.number", pageNumber);
                    bundle.putBoolean("is.page.loaded", isPageScrolled);
                    bundle.putString("screen.location", screenLocation);
                    bundle.putString("magazine.notification.type", magazineType);
                    bundle.putBoolean("hide.header.footer", isHideHeaderFooter);
                    bundle.putString("card.type", cardType);
                    // The cast holds for the list from getStringArrayListExtra, which is an
                    // ArrayList.
                    bundle.putStringArrayList("content.params", (ArrayList<String>) contentParams);
                    bundle.putString("cdn.link", cdnLink);
                    bundle.putString("recommended.cdn.link", recommendedCdnLink);

                    fragment.setArguments(bundle);
                }
                pageNumber++;
                return fragment;
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every fragment on notifyDataSetChanged, so
            // appended batches appear, at the cost of recreating the pages already shown.
            return POSITION_NONE;
        }

        @Override
        public Parcelable saveState() {
            // The superclass bundle keeps its other entries, but its "states" entry is replaced
            // with null, so restored fragments start without their saved state.
            Bundle stateBundle = (Bundle) super.saveState();
            if (stateBundle != null) {
                stateBundle.putParcelableArray(
                        "states",
                        null
                );
            }
            return stateBundle;
        }
    }

    /**
     * track view completed event of older posts
     */
    private void sendViewCompletedEvent(CommunityPost post) {
        if (post == null) {
            return;
        }

        try {
            // Uses postPositionInList, the starting index, not the index of the page that just
            // ended. Posts in the sponsored-ads genre are also removed from the sponsored buffer.
            Bundle bundle = AnalyticsUtil.getPostBundle(postPositionInList, post, pageName, sourcePage, "view");
            AnalyticsHelper.getInstance().logEvent("trk_post_completed", bundle);
            if (Util.getSponsoredAdsGenre().equals(Integer.toString(post.getGenreId()))) {
                SponsoredAdFeedBuffer.getInstance().remove(post);
            }
        } catch (Exception e) {
            Log.e(TAG, "Unable to send event " + e);
        }
    }

    private void sendEvent(CommunityPost post, String actionType) {
        if (post == null) {
            return;
        }

        try {
            // Logs a "trk_post" event with the post link and launch type. It then logs a screen
            // view and a publisher screen view built from the same bundle.
            Bundle bundle = AnalyticsUtil.getPostBundle(postPositionInList, post, pageName, sourcePage, actionType);
            bundle.putString("post_link", post.getLink());
            bundle.putString("type", type);
            AnalyticsHelper.getInstance().logEvent("trk_post", bundle);
            AnalyticsHelper.getInstance().logScreenView(Utils.getScreenName(PAGE_NAME, this.contentTitle,
                    this.contentText, post.getTitle(), post.getPostId()), bundle);
            AnalyticsHelper.getInstance().logPublisherScreenView(PAGE_NAME, bundle, this, post.getAnalyticsIdList());
        } catch (Exception e) {
            Log.e(TAG, "Unable to send event " + e);
        }
    }

    private void requestPermission() {

        // The result arrives in onRequestPermissionsResult under RequestPermissionCode.
        ActivityCompat.requestPermissions(NewsDetailActivity.this, new String[]
                {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE }, RequestPermissionCode);

    }

    private void saveAndShareBitmap(FrameLayout screenShotParent, Bitmap bmp) {
        // Saves the bitmap, sends it as a PNG through ACTION_SEND with read access granted, and
        // hides the frame; a null frame or bitmap does nothing.
        if (screenShotParent != null && bmp != null) {
            Uri uri = saveImage(bmp);
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sharingIntent.setType("image/png");
            startActivity(sharingIntent);
            screenShotParent.setVisibility(View.GONE);
        }
    }

    private Uri saveImage(Bitmap bmp) {
        // Writes a PNG into Pictures/Screenshots under the screenshot's file name and returns a
        // FileProvider URI with authority package name + ".fileprovider". The quality value has no
        // effect for PNG. An IOException leaves the URI null.
        File root = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        + File.separator + "Screenshots");
        Uri bmpUri = null;
        final FileOutputStream stream;
        try {
            root.mkdirs();
            final File sdImageMainDirectory = new File(root, screenshotData.getFileName());
            stream = new FileOutputStream(sdImageMainDirectory);
            try {
                bmp.compress(Bitmap.CompressFormat.PNG, 90, stream);

                // Flush the stream.
                stream.flush();
            } finally {
                stream.close();
            }
            bmpUri = FileProvider.getUriForFile(NewsDetailActivity.this,
                    getPackageName() + ".fileprovider", sdImageMainDirectory);
        } catch (final IOException e) {
            String result = "IOException while trying to write file for sharing: " + e.getMessage();
        }
        return bmpUri;
    }

    private Uri saveScreenshotImage(Bitmap bmp) {
        // Writes the share card to the same path that saveImage uses for the same screenshot;
        // inflateShareView calls it and does not use the returned URI.
        File root = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        + File.separator + "Screenshots");
        Uri bmpUri = null;
        final FileOutputStream stream;
        try {
            root.mkdirs();
            final File sdImageMainDirectory = new File(root, screenshotData.getFileName());
            stream = new FileOutputStream(sdImageMainDirectory);
            try {
                bmp.compress(Bitmap.CompressFormat.PNG, 90, stream);

                // Flush the stream.
                stream.flush();
            } finally {
                stream.close();
            }
            bmpUri = FileProvider.getUriForFile(NewsDetailActivity.this,
                    getPackageName() + ".fileprovider", sdImageMainDirectory);
        } catch (final IOException e) {
            String result = "IOException while trying to write file for sharing: " + e.getMessage();
        }
        return bmpUri;
    }

}
