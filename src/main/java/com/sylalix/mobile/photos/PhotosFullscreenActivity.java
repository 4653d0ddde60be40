/*
 * Shows a full-screen, swipeable photo pager. The pages come from one of three sources: a post
 * passed in the intent (optionally merged with a cached feed list), a post fetched by its id, or a
 * list of local preview images. viewpagerPosts holds PhotoPost, PostImage and Ad entries, and the
 * inner adapter turns each entry into a preview fragment or a full-page ad fragment. On each page
 * selection, the listener may insert an ad two pages ahead, requests the next batch near the end,
 * and logs analytics. ResponseHandler callbacks tagged with service type 21 (one post) or 12 (next
 * batch) feed results back into the same list. Download and saved-post broadcast receivers are
 * registered in onResume and removed in onPause.
 */
package com.sylalix.mobile.photos;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.snackbar.Snackbar;
import com.moengage.pushbase.MoEPushHelper;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.legacy.AdBuffer;
import com.sylalix.mobile.ads.legacy.dto.Ad;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.cache.ViewPagerDataSet;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.PostResponse;
import com.sylalix.mobile.community.question.video.PostImage;
import com.sylalix.mobile.detailed.BucketModel;
import com.sylalix.mobile.detailed.BucketResponse;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.other.FullPageAdFragment;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.profile.pocket.SavedPostsActivity;
import com.sylalix.mobile.pushnotifications.PushNotification;
import com.sylalix.mobile.pushnotifications.moengage.MoEngageAdapter;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.OnViewInflateListener;

import org.apache.http.NameValuePair;

/**
 * Implements the response listener so that each ResponseHandler created here calls back onResponse
 * or onErrorResponse on this activity, with the service type it was given.
 */
public class PhotosFullscreenActivity extends BaseAppCompatActivity implements ResponseHandler.ResponseHandlerListener {
    private static String TAG = PhotosFullscreenActivity.class.getSimpleName();
    public static final String PAGE_NAME = "photo";
    @BindView(R.id.viewpager_photos)
    ViewPager viewPager;
    private PhotoPagerAdapter pagerAdapter;
    /**
     * Index of the tapped image within the current post's own image list, read from the intent.
     */
    private int imagePosition;
    private String notificationId;
    private String postId;
    private String contentTitle;
    private String contentText;
    private String cardType;
    /**
     * The pager's single data list, mixing PhotoPost, PostImage and Ad entries. The adapter holds
     * this same list reference, so appending here and calling notifyDataSetChanged is enough to
     * show new pages.
     */
    public List<Object> viewpagerPosts = new ArrayList<Object>();
    @BindView(R.id.progressloader)
    ProgressBar loader;
    private String sourcePage;
    private PreferencesDB preferencesDB;
    private String type;
    private boolean isViewPagerDisabled;
    private PushNotification pushNotification;
    /**
     * Pager index of the last inserted ad; 0 means no ad has been inserted yet, which makes
     * isAdPosition use adStartPosition instead of adInterval.
     */
    public int previousAdPosition = 0;
    private boolean isAdsEnabled = false;
    private ArrayList<PostImage> previewImageList = new ArrayList<>();
    private CommunityPost currentPost;
    /**
     * Starts as the item's index in the source feed. buildViewPagerPosts rewrites it to the
     * flattened pager index of the tapped image, and callViewPager opens at it.
     */
    private int positionInList;
    /**
     * Keeps the original feed index after positionInList is rewritten, so the cached list can be
     * matched entry by entry.
     */
    private int actualPositionInList;
    /**
     * The base url, next batch id and query params for paging, copied from ViewPagerDataSet. The
     * batch id advances after each non-empty batch response.
     */
    private String viewPagerUrl;
    private String viewPagerBatchId;
    private List<NameValuePair> viewPagerQParams;
    private int previousPosition;
    private boolean isMember = false;
    private Member userProfile;
    /**
     * Counts onPageSelected calls; an ad is only inserted once at least two pages have already
     * been selected.
     */
    private int pageCount;
    public int adStartPosition;
    public int adInterval;
    /**
     * These attach/detach timestamps come from the intent, default to the creation time, and are
     * returned unchanged in the back-press result.
     */
    private long itemAttachedAt;
    private long itemDetachedAt;
    private String notificationFrom;
    /**
     * True while a type 12 batch request is pending. It is cleared in both callbacks, or when
     * request setup throws, so a failed fetch can be retried on a later page change.
     */
    private boolean isBatchLoading = false;

    /**
     * Applies the locale from Util.getLocalizationString as the process default and through
     * applyOverrideConfiguration. The override is applied before super.attachBaseContext, so
     * resources are resolved in that language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String sel = Util.getLocalizationString();
        Locale locale = new Locale(sel);
        Locale.setDefault(locale);
        Configuration configuration = AppContext.getInstance().getResources().getConfiguration();
        configuration.setLocale(locale);
        applyOverrideConfiguration(configuration);
        super.attachBaseContext(newBase);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullphotos);
        ButterKnife.bind(this);
        // Without an intent there is nothing to show, so the activity closes before reading any
        // extras.
        if(getIntent() == null){
            finish();
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        if (intent != null) {
            previewImageList = intent.getParcelableArrayListExtra("photo.preview.list");
            imagePosition = intent.getIntExtra("image.position", 0);
            positionInList =  intent.getIntExtra("position.in.list", 0);
            actualPositionInList = positionInList;
            // The long extra defaults to 0, so notificationId is never null; the string "0" is
            // what marks a launch that did not come from a notification.
            notificationId = String.valueOf(getIntent().getLongExtra("notification.id",0));
            postId = intent.getStringExtra("post.id");
            sourcePage = intent.getStringExtra("page.name");
            currentPost = intent.getParcelableExtra("post.object");
            contentTitle = intent.getStringExtra("content.title");
            contentText = intent.getStringExtra("content.text");
            cardType = intent.getStringExtra("card.type");
            type = intent.getStringExtra("type");
            isViewPagerDisabled = intent.getBooleanExtra("is.viewpager.disabled", false);
            pushNotification = (PushNotification) getIntent().getSerializableExtra("notification.obj");
            isMember = intent.getBooleanExtra("is.member", false);
            userProfile = intent.getParcelableExtra("member.obj");
            itemAttachedAt = intent.getLongExtra("last_attached_at", System.currentTimeMillis());
            itemDetachedAt = intent.getLongExtra("last_detached_at", System.currentTimeMillis());
            notificationFrom = intent.getStringExtra("notification_from");
        }
        preferencesDB = PreferencesDB.getInstance();
        // For a notification launch: cancel the system notification, mark it viewed and seen in
        // local storage, refresh the unseen count, and log click and launch analytics. Failures in
        // the push-tracking calls are only printed and never stop the launch.
        if (!TextUtils.isEmpty(notificationId) && !notificationId.equals("0")) {
            cancelNotification(notificationId);
            Utils.updateViewedUidString(notificationId);
            preferencesDB = PreferencesDB.getInstance();
            // notificationId was built from a long, so parsing it back as a long cannot fail here.
            preferencesDB.updateNotifIsseen(Long.parseLong(notificationId));
            // Broadcasts the custom action so that any open notification list can refresh its seen
            // state.
            Intent notifyNotifListIntent = new Intent("com.sylalix.A_CUSTOM_INTENT");
            sendBroadcast(notifyNotifListIntent);
            Utils.updateNotificationCount(preferencesDB.getIsSeenCount());
            if (pushNotification != null) {
                Bundle notiBundle = AnalyticsUtil.getNotificationBundle(pushNotification, this);
                if (!TextUtils.isEmpty(notificationFrom)) {
                    notiBundle.putString("notification_source", notificationFrom);
                }
                AnalyticsHelper.getInstance().logEvent("trk_notification_click", notiBundle);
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

        // A launch from a notification (non-zero id) finishes when there is no network.
        if (!TextUtils.isEmpty(notificationId) && !notificationId.equals("0") && !Util.isConnectedToNetwork(this)) {
            Toast.makeText(this, R.string.no_network, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Picks the data source in priority order: a passed post object, then a post id to fetch
        // (type 21), then local preview images. If none apply, the pager opens empty.
        if (currentPost != null) {
            buildViewPagerPosts(currentPost);
            // This compares the flattened pager index with the flattened pager count. When
            // viewPagerUrl is empty, loadFromUrl returns without a request.
            if (shouldLoadNextBatch(positionInList)) {
                loadFromUrl();
            }
        } else if (!TextUtils.isEmpty(postId)) {
            loadImages(postId);
        } else if (!CollectionUtils.isEmpty(previewImageList)) {
            //implies image previewMode
            addPhotosToViewPager(previewImageList);
        }

        // Runs even while a type 21 fetch is pending; the response calls callViewPager again with
        // the fetched images.
        callViewPager();
        if (displayLeftandRightTutorialScreen() && !isViewPagerDisabled) {
            displayLeftAndRightScrollTutorial();
        }

        // positionInList is now a pager index, so this logs a click for the page the pager opens
        // on, when that page is a PhotoPost.
        if (!CollectionUtils.isEmpty(viewpagerPosts) && viewpagerPosts.size() > positionInList) {
            Object obj = viewpagerPosts.get(positionInList);
            if (obj instanceof PhotoPost) {
                trackImage((PhotoPost) obj, "click");
            }
        }
        // Ads are enabled only in preview-image mode. isAdsEnabled stays false for the other
        // sources, so onPageSelected never inserts ads for them.
        if (!CollectionUtils.isEmpty(previewImageList)) {
            adInterval = getAdInterval();
            adStartPosition = getAdStartPosition();
            isAdsEnabled = Util.isAdsEnabledwithMinAppOpenCount();
        }
    }

    /**
     * Cards of type see_all always show the swipe tutorial. Otherwise it is shown only for the
     * vibe or popular sources, and only while the tutorial count is 0.
     */
    private boolean displayLeftandRightTutorialScreen() {
        if ("see_all".equalsIgnoreCase(cardType)) {
            return true;
        }
        return ("vibe".equals(sourcePage) || "popular".equals(sourcePage)) && AppMetrics.getInstance().getPhotoSwipeTutorialScreenCount() == 0;
    }


    public int getAdInterval() {
        return Util.getFullPageAdInterval();
    }

    /**
     * The first ad needs currentPosition (the selected page + 2) to reach at least 4, which first
     * happens when page 2 is selected.
     */
    public int getAdStartPosition() {
        return 4;
    }

    /**
     * Only a notification launch (non-zero id) starts Home here, reusing an existing instance via
     * single-top and clear-top. The caller finishes this activity afterwards.
     */
    private void checkIsFromNotification() {
        if (!TextUtils.isEmpty(notificationId) && !notificationId.equals("0")) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("origin_previous",getPageName());
            startActivity(intent);
        }
    }

    /**
     * After any routing to Home, returns the attach/detach timestamps as an OK result and closes
     * with the push-down animation.
     */
    @Override
    public void onBackPressed() {
        // For notification and unknown sources, Home is started on a cleared task with the vibe
        // tab. Otherwise checkIsFromNotification may start Home.
        if (!TextUtils.isEmpty(sourcePage) && (sourcePage.equalsIgnoreCase("notification")
                || sourcePage.equalsIgnoreCase("unknown"))) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("tab.selection", "vibe.tab");
            intent.putExtra("origin_previous",getPageName());
            startActivity(intent);
        } else {
            checkIsFromNotification();
        }
        Intent data = new Intent();
        data.putExtra("last_attached_at", itemAttachedAt);
        data.putExtra("last_detached_at", itemDetachedAt);
        setResult(RESULT_OK, data);
        finish();
        overridePendingTransition(R.anim.new_pushdown_in, R.anim.new_pushdown_out);
        super.onBackPressed();
    }

    /**
     * Notifications are cancelled by integer id. A value outside int range makes parseInt throw;
     * that is caught and printed, so the notification simply stays.
     */
    private void cancelNotification(String notificationId) {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            notificationManager.cancel(Integer.parseInt(notificationId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a type 21 request for the post's photos. The loader stays visible until onResponse or
     * onErrorResponse hides it. When offline, it shows a toast and closes the screen.
     */
    private void loadImages(String postId) {
        if (Util.isConnectedToNetwork(this)) {
            loader.setVisibility(View.VISIBLE);
            String url = "https://api.photofeed.example/restapi/posts/" + postId + "/photos"
                    + "?" + Util.getDefaultParamsOld();
            ResponseHandler rhm = new ResponseHandler(this);
            rhm.setClazz(CommunityPost.class);
            rhm.setListener(this);
            rhm.setType(21);
            rhm.makeRequest(url);
        } else {
            showToastMsg(getResources().getString(R.string.pushnotif_nonetwork));
            finish();
        }
    }

    /**
     * Preview images go into the list as PostImage objects; the adapter resolves their uris when
     * building pages.
     */
    private void addPhotosToViewPager(ArrayList<PostImage> imagelist) {
        viewpagerPosts.addAll(imagelist);
    }

    /**
     * Flattens posts into pager entries. The cached feed is used only when paging is enabled and
     * the current post has at most one image; a multi-image post shows only its own images. In the
     * cached walk, the entry at actualPositionInList is replaced by the passed post's images, a
     * CommunityPost adds one entry if it has an adaptive image url, and a BucketModel adds every
     * image of its first post. Example: cache [post A, bucket B with 3 images, current, post D]
     * with actualPositionInList 2 and imagePosition 0 gives A, B1, B2, B3, current, D, so
     * positionInList becomes 4.
     */
    private void buildViewPagerPosts(CommunityPost post) {
        if (post == null) return;
        List<Object> posts = null;
        List<String> urls = Util.getImagesForLargeCard(post);
        if (!isViewPagerDisabled && !CollectionUtils.isEmpty(urls) && urls.size() <= 1) {
            posts = ViewPagerDataSet.getInstance().getPosts();
            viewPagerUrl = ViewPagerDataSet.getInstance().getUrl();
            viewPagerBatchId = ViewPagerDataSet.getInstance().getNextBatchId();
            viewPagerQParams = ViewPagerDataSet.getInstance().getqParams();
        }
        if (!CollectionUtils.isEmpty(posts)) {
            int i = 0;
            for (Object obj : posts) {
                if (i == actualPositionInList) {
                    urls = Util.getImagesForLargeCard(post);
                    if (!CollectionUtils.isEmpty(urls)) {
                        int j = 0;
                        for (String imageUrl : urls) {
                            PhotoPost photoPost = new PhotoPost(post.getPostId(), imageUrl, post.getTitle(), post.isSave());
                            // Video posts carry the full post object, so the preview page has it
                            // for video handling.
                            if (Util.isVideo(post)) {
                                photoPost.setPost(post);
                            }
                            viewpagerPosts.add(photoPost);
                            if (j == imagePosition) {
                                // Records the flattened index of the tapped image; with no match,
                                // positionInList keeps its intent value.
                                positionInList = viewpagerPosts.size() - 1;
                            }
                            j++;
                        }
                    }
                } else if (actualPositionInList != i) {
                    if (obj instanceof CommunityPost) {
                        CommunityPost post1 = (CommunityPost) obj;
                        String adaptiveUrl = post1.getAdaptiveUrl("image");
                        if (!TextUtils.isEmpty(adaptiveUrl)) {
                            PhotoPost photoPost = new PhotoPost(post1.getPostId(), adaptiveUrl, post1.getTitle(), post1.isSave());
                            if (Util.isVideo(post1)) {
                                photoPost.setPost(post1);
                            }
                            viewpagerPosts.add(photoPost);
                        }
                    } else if (obj instanceof BucketModel) {
                        BucketModel bucketModel = (BucketModel) obj;
                        if (bucketModel != null && !CollectionUtils.isEmpty(bucketModel.getPostBuckets())) {
                            CommunityPost post1 = bucketModel.getPostBuckets().get(0);
                            urls = Util.getImagesForLargeCard(post1);
                            if (!CollectionUtils.isEmpty(urls)) {
                                for (String u : urls) {
                                    if (!TextUtils.isEmpty(u)) {
                                        PhotoPost photoPost = new PhotoPost(post1.getPostId(), u, post1.getTitle(), post1.isSave());
                                        if (Util.isVideo(post1)) {
                                            photoPost.setPost(post1);
                                        }
                                        viewpagerPosts.add(photoPost);
                                    }
                                }
                            }
                        }
                    }
                }
                i++;
            }
        } else {
            // Without a cached feed, the pager holds only this post's images, and the tapped image
            // index is already the pager index.
            urls = Util.getImagesForLargeCard(post);
            if (!CollectionUtils.isEmpty(urls)) {
                for (String url : urls) {
                    PhotoPost photoPost = new PhotoPost(post.getPostId(), url, post.getTitle(), post.isSave());
                    if (Util.isVideo(post)) {
                        photoPost.setPost(post);
                    }
                    viewpagerPosts.add(photoPost);
                }
                positionInList = imagePosition;
            }
        }
    }

    /**
     * Rebuilds the pager from viewpagerPosts and opens it at positionInList. Listeners are cleared
     * first because this method runs again after a type 21 response, and a second listener would
     * double the ad, paging and tracking work.
     */
    private void callViewPager() {
        viewPager.clearOnPageChangeListeners();
        // Converts a 10 dp gap between pages into pixels for the current screen density.
        int pixelsBetweenCells = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        viewPager.setPageMargin(pixelsBetweenCells);
        pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager(), viewpagerPosts, currentPost);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(positionInList);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                int currentPosition;
                // The ad candidate slot is two pages ahead, so it is inserted out of view. For
                // example, selecting page 3 considers index 5.
                currentPosition = position + 2;
                if (isAdsEnabled && isAdPosition(currentPosition, viewpagerPosts.size()) && (pageCount >= 2)) {
                    // A new Ad(6) placeholder is inserted only when the buffer currently holds an
                    // ad with a loaded native ad; otherwise this selection inserts nothing.
                    Ad ad = AdBuffer.getInstance().getAd(6);
                    if (ad != null && ad.getNativeAd() != null) {
                        viewpagerPosts.add(currentPosition, new Ad(6));
                        previousAdPosition = currentPosition;
                        pagerAdapter.notifyDataSetChanged();
                    }
                }
                // Uses the selected page index, so inserted ads also count toward the five-item
                // threshold.
                if (shouldLoadNextBatch(position)) {
                    loadFromUrl();
                }
                if (viewpagerPosts.size() >= position) {
                    Object obj = viewpagerPosts.get(position);
                    if (obj instanceof PhotoPost) {
                        trackImage((PhotoPost) obj, "view");
                    }
                }
                previousPosition = position;
                pageCount++;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Shows the swipe-hint overlay with the custom arrow layout and lets touches reach the focused
     * view. It then increments the shown count, which turns the vibe/popular condition off for
     * later launches.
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
        AppMetrics.getInstance().incrementPhotoSwipeTutorialScreenCount();
    }

    private boolean shouldLoadNextBatch(int position) {
        int total = getTotalItemCount();
        // A fetch is requested once the position is within 5 items of the end. For example, with
        // 20 items, positions 15 and above qualify. Only one request is in flight at a time.
        return (total - position <= 5);
    }

    /**
     * A null or empty list counts as 0, so shouldLoadNextBatch is true for any position up to 5
     * when the list is empty.
     */
    private int getTotalItemCount() {
        if (CollectionUtils.isEmpty(viewpagerPosts)) return 0;
        return viewpagerPosts.size();
    }

    /**
     * Builds the next batch url from the base url, the current batch id and the query params, and
     * lets Util pick the response class from that url. The flag is set before the request and
     * cleared in the callbacks, or here if setup throws.
     */
    private void loadFromUrl() {
        if (TextUtils.isEmpty(viewPagerUrl) || isBatchLoading) return;
        String url = Util.buildUrl(viewPagerUrl, viewPagerBatchId, viewPagerQParams);
        try {
            ResponseHandler rhm = new ResponseHandler(this);
            rhm.setClazz(Util.getResponseType(url));
            rhm.setListener(this);
            rhm.setType(12);
            isBatchLoading = true;
            rhm.makeRequest(url);
        } catch (Throwable e) {
            isBatchLoading = false;
            Log.e(TAG, "loadDataFromServer " + e);
        }
    }

    private void showToastMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A type 12 failure only clears the loading flag, so a later page change can retry the same
     * batch. A type 21 failure hides the loader and leaves the pager as built.
     */
    @Override
    public void onErrorResponse(VolleyError error, int mServiceType) {
        if (mServiceType == 12) {
            isBatchLoading = false;
        }
        if (mServiceType == 21) {
            try {
                loader.setVisibility(View.GONE);
            } catch (Exception e) {
                Log.e(TAG, "onResponse " + e);
            }
        }
    }

    /**
     * The flag is cleared before the null check, so an empty reply cannot block later batch loads.
     */
    @Override
    public void onResponse(Object data, int mServiceType) {
        if (mServiceType == 12) {
            isBatchLoading = false;
        }
        if (data == null) return;
        // Both response shapes are reduced to a post list. The batch id advances only when the
        // list is non-empty; an empty batch leaves it unchanged, so the same batch is requested
        // again.
        if (mServiceType == 12) {
            try {
                if (data instanceof BucketResponse) {
                    BucketResponse bucketResponse = (BucketResponse) data;
                    if (bucketResponse != null && !CollectionUtils.isEmpty(bucketResponse.getBuckets())) {
                        List<CommunityPost> posts = Util.getPostListFromBucketList(bucketResponse.getBuckets());
                        viewPagerBatchId = bucketResponse.getNextBatchId();
                        addToPosts(posts);
                    }
                } else if (data instanceof PostResponse) {
                    PostResponse postResponse = (PostResponse) data;
                    if (postResponse != null && !CollectionUtils.isEmpty(postResponse.getPosts())) {
                        viewPagerBatchId = postResponse.getNextBatchId();
                        addToPosts(postResponse.getPosts());
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "onResponse " + e);
            }
        } else if (mServiceType == 21) {
            try {
                loader.setVisibility(View.GONE);
                buildViewPagerPosts((CommunityPost) data);
                callViewPager();
            } catch (Exception e) {
                Log.e(TAG, "onResponse " + e);
            }
        }
    }

    /**
     * Appends one page for each fetched post that has an adaptive image url. Nothing is appended
     * while the pager list is empty, but the adapter is still notified.
     */
    private void addToPosts(List<CommunityPost> postList) {
        if (!CollectionUtils.isEmpty(viewpagerPosts)) {
            for (CommunityPost post : postList) {
                String adaptiveUrl = post.getAdaptiveUrl("image");
                if (!TextUtils.isEmpty(adaptiveUrl)) {
                    PhotoPost photoPost = new PhotoPost(post.getPostId(), adaptiveUrl, post.getTitle(), post.isSave());
                    if (Util.isVideo(post)) {
                        photoPost.setPost(post);
                    }
                    viewpagerPosts.add(photoPost);
                }
            }
        }
        if (pagerAdapter != null) pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Handles the download-complete broadcast: it posts a share notification and shows a snackbar
     * for 25000 ms with a share action, using the regular font on both the text and the action.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String videoPath = intent.getStringExtra("video.file.directory");
            final String videoFileName = intent.getStringExtra("video.file.name");
            final String PVLink = intent.getStringExtra("share.pvlink");
            final String postId = intent.getStringExtra("post.id");
            final int notificationNumber = AppMetrics.getInstance().getNotificationNumber();
            Utils.showNotificationShare(PhotosFullscreenActivity.this, videoFileName, videoPath, notificationNumber, PVLink, postId);
            Snackbar snackbar = Snackbar
                    .make(findViewById(R.id.framephotos), getString(R.string.video_download_success) +
                            videoFileName, 25000)
                    .setAction(getString(R.string.share), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Utils.shareVideo(PhotosFullscreenActivity.this, videoFileName, videoPath, notificationNumber, PVLink, postId);
                        }
                    })
                    .setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
            snackbar.show();
            TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
            TypefaceUtils.setFontRegular(tv, PhotosFullscreenActivity.this);
            TextView tv2 = snackbar.getView().findViewById(R.id.snackbar_action);
            TypefaceUtils.setFontRegular(tv2, PhotosFullscreenActivity.this);
        }
    };

    /**
     * Handles the saved-post broadcast only when is.saved.post is true. It shows a long snackbar
     * (duration 0 is the long setting) whose transparent body holds a custom layout with a button
     * that opens the saved posts screen.
     */
    private BroadcastReceiver savedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final boolean isSaved = intent.getBooleanExtra("is.saved.post", false);
            View view = findViewById(R.id.framephotos);
            if (view != null && isSaved) {
                Snackbar snackbar = Snackbar
                        .make(view, "", 0);
                View snackbarView = getLayoutInflater().inflate(R.layout.snackbar_layout, null);
                snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
                Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                snackbarLayout.setPadding(0, 0, 0, 0);
                Button button = (Button) snackbarView.findViewById(R.id.view_all_bt);
                TypefaceUtils.setFontSemiBold(button, PhotosFullscreenActivity.this);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Intent i = new Intent(PhotosFullscreenActivity.this, SavedPostsActivity.class);
                        i.putExtra("origin_previous",getPageName());
                        startActivity(i);
                        // The open/close animation is skipped on notch devices; the default
                        // transition is used there.
                        if (!Util.isNotchDevice(PhotosFullscreenActivity.this)) {
                            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                });
                snackbarLayout.addView(snackbarView, 0);
                snackbar.show();
            }
        }
    };

    /**
     * Detaches page listeners and pager views before unbinding drawables under the root frame, so
     * no callback runs on released views.
     */
    @Override
    protected void onDestroy() {
        if (viewPager != null) {
            viewPager.clearOnPageChangeListeners();
            viewPager.removeAllViews();
        }
        Utils.unbindDrawables(findViewById(R.id.framephotos));
        super.onDestroy();
    }

    /**
     * Pairs with the registrations in onResume. unregisterReceiver throws for a receiver that is
     * not registered, and that exception is caught and printed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
            if (savedBroadcastReceiver != null) {
                unregisterReceiver(savedBroadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both receivers are registered as not exported, so they receive only this app's broadcasts,
     * and only while the screen is resumed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter("DownloadFileService");
        ContextCompat.registerReceiver(this, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        IntentFilter savedIntentFilter = new IntentFilter("SavedPost");
        ContextCompat.registerReceiver(this, savedBroadcastReceiver, savedIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Decides whether an ad may go at currentPosition. Index 0 and indexes past the list size are
     * rejected; an index equal to the size is allowed, which appends. The first ad needs
     * currentPosition of at least adStartPosition. Each later ad needs a gap larger than
     * adInterval: with an interval of 5 and the last ad at 6, the next allowed index is 12.
     */
    private boolean isAdPosition(int currentPosition, int total) {
        boolean status = false;
        if (currentPosition == 0 || total < currentPosition) {
            return status;
        }
        if (previousAdPosition == 0) {//first ad position
            if (currentPosition >= adStartPosition) {
                status = true;
            }
        } else if ((currentPosition - previousAdPosition) > adInterval) {
            status = true;
        }
        return status;
    }

    /**
     * Builds one fragment per list entry over the shared list. Ad entries become full-page ad
     * fragments; PhotoPost and PostImage entries become preview fragments with position, url, list
     * size, source and member extras.
     */
    private class PhotoPagerAdapter extends FragmentStatePagerAdapter {
        private List<Object> posts = new ArrayList<>();
        private CommunityPost currentPost;

        public PhotoPagerAdapter(FragmentManager fm, List<Object> posts, CommunityPost post) {
            super(fm);
            this.posts = posts;
            this.currentPost = post;
        }

        @Override
        public Fragment getItem(int position) {
            Object obj = posts.get(position);
            if (obj instanceof Ad) {
                Bundle bundle = new Bundle();
                bundle.putInt("page.position", position);
                bundle.putString("source.page", sourcePage);
                Fragment fragment = new FullPageAdFragment();
                fragment.setArguments(bundle);
                return fragment;
            }
            Fragment fragment = new PhotosPreviewFragment();
            Bundle bundle = new Bundle();
            if (obj instanceof PhotoPost) {
                PhotoPost photoPost = (PhotoPost) obj;
                // Entries without their own post get the activity's current post attached; this
                // writes into the shared list entry itself.
                if(photoPost.getPost() == null && currentPost != null){
                    photoPost.setPost(currentPost);
                }
                if (photoPost != null) {
                    bundle.putInt("image.position", position);
                    bundle.putString("image.url", photoPost.getImageUrl());
                    bundle.putParcelable("photo.post.object", photoPost);
                    bundle.putInt("viewpager.size", getCount());
                    bundle.putString("source.page", sourcePage);
                    bundle.putBoolean("is.member", isMember);
                    bundle.putParcelable("member.obj", userProfile);
                }
            } else if (obj instanceof PostImage) {
                PostImage photoPreview = (PostImage) obj;
                bundle.putInt("image.position", position);
                String imageUrl = photoPreview.getUri().toString();
                // Http or .jpg uris are passed through as they are. Any other uri is treated as a
                // content uri, and its file path is read from the MediaStore data column; on
                // failure the uri string is kept.
                if (!TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("http") || imageUrl.contains(".jpg")) {
                    imageUrl = photoPreview.getUri().toString();
                } else {
                    // Resolve a content uri to its file path
                    String[] projection = {MediaStore.Images.Media.DATA};
                    try (Cursor cursor = getContentResolver().query(photoPreview.getUri(), projection, null, null, null)) {
                        if (cursor != null) {
                            cursor.moveToFirst();
                            int columnIndex = cursor.getColumnIndex(projection[0]);
                            imageUrl = cursor.getString(columnIndex);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                bundle.putString("image.url", imageUrl);
                bundle.putParcelable("photo.preview.object", photoPreview);
                bundle.putInt("viewpager.size", getCount());
                bundle.putString("source.page", sourcePage);
                bundle.putBoolean("is.member", isMember);
                bundle.putParcelable("member.obj", userProfile);
            }
            fragment.setArguments(bundle);
            return fragment;
        }


        /**
         * Always reports existing pages as unchanged, so notifyDataSetChanged keeps the fragments
         * already created and only adds pages beyond the old count.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_UNCHANGED;
        }

        @Override
        public int getCount() {
            return !CollectionUtils.isEmpty(posts) ? posts.size() : 0;
        }

        /**
         * On restore, the adapter finds no fragment states and builds pages again through getItem.
         */
        @Override
        public Parcelable saveState() {
            Bundle bundle = (Bundle) super.saveState();
            // Fragment states are not kept in the saved bundle
            if (bundle != null) {
                bundle.putParcelableArray("states", null);
            }
            return bundle;
        }
    }

    /**
     * The screen name is the class's simple name, while getPageName returns the fixed page name
     * used in analytics and in origin_previous extras.
     */
    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    /**
     * Logs nothing for a null image or when offline. Otherwise it sends a photo event and a screen
     * view with the same bundle, adding type when one was passed in; failures are logged only.
     */
    private void trackImage(PhotoPost image, String action) {
        if (image == null) {
            return;
        }
        if (Util.isConnectedToNetwork(this)) {
            try {
                Bundle data = AnalyticsUtil.getPhotoBundle(image, sourcePage, action);
                if (!TextUtils.isEmpty(type)) {
                    data.putString("type", type);
                }
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(PAGE_NAME), data);
                AnalyticsHelper.getInstance().logScreenView(Utils.getScreenName(PAGE_NAME, contentTitle, contentText, null, postId), data);
            } catch (Exception e) {
                Log.e(TAG, "Unable to send event " + e);
            }
        }
    }
}
