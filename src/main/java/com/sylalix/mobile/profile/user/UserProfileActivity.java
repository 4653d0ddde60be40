/*
 * Shows a member's or channel's profile screen. It reads the member id and other launch extras
 * from the intent and fetches the profile and its counters over the network. When the profile
 * arrives, it fills the header, the follow button and a tabbed pager. The profile reply comes back
 * through onResponse, which decides whether the id is a member or a channel; that flag then drives
 * the display name, the follow type and which tabs are built. Channel tabs are extended with
 * genres fetched before the pager is laid out. The shared tabs list feeds the nested pager
 * adapter, which caches one fragment per tab name, while receivers active between onResume and
 * onPause show download and saved-post snackbars.
 */
package com.sylalix.mobile.profile.user;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.moengage.pushbase.MoEPushHelper;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.NavDBProvider;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.channel.ChannelSpecifiedGenreList;
import com.sylalix.mobile.channel.GenreItem;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.model.MemberStats;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.customviews.CustomCircularImageView;
import com.sylalix.mobile.customviews.ReadMoreOption;
import com.sylalix.mobile.customviews.UserMenuPopHandler;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.FollowEventChanged;
import com.sylalix.mobile.messaging.event.UnFollowEventChanged;
import com.sylalix.mobile.other.ReportArticalDialog;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.other.ShareDialogFragment;
import com.sylalix.mobile.other.TabEnum;
import com.sylalix.mobile.other.UserBlockDialog;
import com.sylalix.mobile.photos.PhotosFullscreenActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.profile.pocket.SavedPostsActivity;
import com.sylalix.mobile.pushnotifications.PushNotification;
import com.sylalix.mobile.pushnotifications.moengage.MoEngageAdapter;
import com.sylalix.mobile.spotdalog.LoaderDialog;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.VolleyStringRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.sylalix.mobile.video.FragmentPageChangeListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Serves as the listener for the profile request, tagged as request type 1, and as a ViewPager
 * page listener whose own callbacks are empty; page visibility is handled by the separate
 * pageChangeListener field instead.
 */
public class UserProfileActivity extends BaseAppCompatActivity implements ResponseHandler.ResponseHandlerListener, ViewPager.OnPageChangeListener {

    /**
     * Passed as the page name to follow, unfollow, block, report and share. It is also used to
     * build the logged screen name and is returned by getPageName.
     */
    public static final String PAGE_NAME = "member_profile";
    private static final String TAG = UserProfileActivity.class.getSimpleName();
    public boolean show;
    public int mode;
    public CustomPagerAdapter adapter;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayoutView;
    @BindView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayoutView;
    @BindView(R.id.user_details_layout)
    LinearLayout userDetailsLayout;
    @BindView(R.id.tvFollowing)
    TextView tvFollowing;
    @BindView(R.id.tvFollowers)
    TextView tvFollowers;
    @BindView(R.id.tvVideos)
    TextView tvVideos;
    @BindView(R.id.following_layout)
    LinearLayout followingLayout;
    @BindView(R.id.followers_layout)
    LinearLayout followersLayout;
    @BindView(R.id.videos_layout)
    LinearLayout videosLayout;
    @BindView(R.id.profile_image)
    CustomCircularImageView imageView;
    @BindView(R.id.verified_image)
    ImageView verifiyImage;
    @BindView(R.id.role_image)
    NewCircularImageView roleImageView;
    @BindView(R.id.profile_name)
    TextView profileNameView;
    @BindView(R.id.handle_name)
    TextView handleNameView;
    @BindView(R.id.about_text)
    TextView aboutTextView;
    @BindView(R.id.profile_location)
    TextView locationView;
    @BindView(R.id.tabs)
    TabLayout tabLayoutView;
    @BindView(R.id.pager)
    ViewPager viewPagerView;
    @BindView(R.id.share)
    ImageButton shareButtonView;
    @BindView(R.id.follow_btn)
    Button followButtonView;
    /**
     * Ordered tab models shared with the pager adapter: TabEnum entries for the fixed tabs and
     * CommunityLabelInfo entries for genres. An entry's index in this list is its pager position.
     */
    public List<Object> tabs = new ArrayList<>();
    /**
     * Starts as true until the profile reply sets it from the profile's type id. Name choice,
     * follow type, tab set and the fragments the adapter creates all read it.
     */
    boolean isMember = true;
    private String memberId;
    private String contentTitle;
    private String contentText;
    private String sourcePage;
    private Member userProfile;
    private LoaderDialog loaderDialog;
    private Context mContext;
    private UserMenuPopHandler mSelectUserMenuPopHandler;
    private PreferencesDB preferencesDB;
    /**
     * Read from the notification.id extra in onCreate, with 0 when absent. A non-zero value
     * triggers the notification bookkeeping and makes back navigation restart at the home screen.
     */
    private long notificationId;
    private String redirectionPage;
    private PushNotification pushNotification;
    private String pageName;
    private String notificationFrom;
    /**
     * Page the pager is set to on layout, and the page whose fragment is told it is visible at
     * that point.
     */
    private int initialPosition;
    /**
     * Row index of this profile in the list that opened it, -1 when the extra is absent. It
     * travels with the follow and unfollow bus events.
     */
    private int positionInList;
    private int followersCount;
    /**
     * Set from the hide.follow extra; when true, the follow button is hidden whatever the follow
     * state is.
     */
    private boolean hideFollow;

    /**
     * Turns page selection into fragment visibility callbacks: the page being left gets
     * onFragmentInvisible and the newly selected page gets onFragmentVisible. Each live page is
     * cast to FragmentPageChangeListener for this.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        // Copies initialPosition as it stands when the activity object is built, because field
        // initialisers run in declaration order. For example, moving from page 0 to page 1 hides
        // page 0, shows page 1 and then records 1 here.
        int currentPosition = initialPosition;

        @Override
        public void onPageSelected(int position) {
            System.out.println("ProfileTabDebug : onPageSelected : " + position);
            // The fragments are looked up among those the pager has instantiated, so these
            // callbacks reach the live pages; a page the pager has already destroyed is skipped.
            FragmentPageChangeListener fromPage = (FragmentPageChangeListener) adapter.liveItems.get(currentPosition);
            if (fromPage != null) fromPage.onFragmentInvisible();
            FragmentPageChangeListener toPage = (FragmentPageChangeListener) adapter.liveItems.get(position);
            if (toPage != null) toPage.onFragmentVisible();
            // Remembered so the next selection knows which page to hide.
            currentPosition = position;
        }

        @Override
        public void onPageScrolled(int positionOffset, float positionOffsetPixels, int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    /**
     * Reacts to the DownloadFileService broadcast while the screen is resumed. It reads the saved
     * file's directory, title, share link and post id, and posts a share notification. It then
     * shows a long snackbar whose Share action shares the same file.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            final String filename = intent.getStringExtra("video.file.directory");
            final String videoTitle = intent.getStringExtra("video.file.name");
            final String videoDynamicLinkShare = intent.getStringExtra("share.pvlink");
            final String articleId = intent.getStringExtra("post.id");
            // One notification number is taken per broadcast, and both the notification and the
            // snackbar's Share action use it, so they refer to the same download.
            final int notificationNumber = AppMetrics.getInstance().getNotificationNumber();
            Log.e("File path", filename);
            Utils.showNotificationShare
                    (UserProfileActivity.this, videoTitle, filename, notificationNumber, videoDynamicLinkShare, articleId);

            // The snackbar duration is given as 25000 milliseconds, and the snackbar is anchored
            // to the view with id tabLayout.
            final Snackbar snackbar = Snackbar
                    .make(findViewById(R.id.tabLayout), getString(R.string.video_download_success) + videoTitle, 25000)
                    .setAction("Share", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Utils.shareVideo(UserProfileActivity.this, videoTitle, filename, notificationNumber, videoDynamicLinkShare, articleId);
                        }
                    })
                    .setActionTextColor(getResources().getColor(android.R.color.holo_red_light));

            // Both the message text and the action label get the app's regular font, since the
            // snackbar views are created with the default typeface.
            TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
            TypefaceUtils.setFontRegular(textView, UserProfileActivity.this);

            TextView action = (TextView) snackbar.getView().findViewById(R.id.snackbar_action);
            TypefaceUtils.setFontRegular(action, UserProfileActivity.this);

            snackbar.show();

        }
    };

    /**
     * Handles the SavedPost broadcast. Only when the is.saved.post extra is true and the anchor
     * view exists does it show a snackbar whose look comes from a custom layout with a View all
     * button leading to the saved posts screen.
     */
    private BroadcastReceiver savedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            boolean isSavedPost = intent.getBooleanExtra("is.saved.post", false);
            View contentview = findViewById(R.id.tabLayout);
            if (contentview != null && isSavedPost) {

                // The text is empty because everything visible comes from the inflated layout
                // added further down.
                Snackbar snackbar = Snackbar.make(contentview, "", Snackbar.LENGTH_LONG);
                View snackBarView = getLayoutInflater().inflate(R.layout.snackbar_layout, null);
                // A transparent background and zero padding let the custom layout fill the
                // snackbar without the default frame showing around it.
                snackbar.getView().setBackgroundColor(Color.TRANSPARENT);

                Snackbar.SnackbarLayout snackBarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                snackBarLayout.setPadding(0, 0, 0, 0);

                Button viewAllButton = snackBarView.findViewById(R.id.view_all_bt);

                TypefaceUtils.setFontSemiBold(viewAllButton, UserProfileActivity.this);
                viewAllButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Intent intent = new Intent(UserProfileActivity.this, SavedPostsActivity.class);
                        intent.putExtra("origin_previous", getPageName());
                        startActivity(intent);
                        // The custom open and close transition is skipped on notch devices.
                        if (!Util.isNotchDevice(UserProfileActivity.this)) {
                            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                });
                // Index 0 makes the custom layout the first child of the snackbar layout, ahead of
                // its built-in text and action views.
                snackBarLayout.addView(snackBarView, 0);
                snackbar.show();
            }
        }
    };

    /**
     * Fills the header from the profile: avatar, role or verified badge, name, handle, about text,
     * share button, and the line with level and location. A null profile leaves the header
     * untouched.
     */
    private void appendUserProfile(Member userProfile) {
        if (userProfile == null) {
            return;
        }
        // The avatar is loaded with the community profile display options from Utils.
        ImageLoader.getInstance()
                .displayImage(
                        userProfile.getImageUrl(),
                        imageView,
                        Utils.getDisplayImageOptionsCommunityProfile());
        String roleImageUrl = Util.getRoleImageUrl();
        // A role id of "49" shows the role badge and leaves the verified badge untouched. Any
        // other role hides the role badge and shows the verified badge only for verified profiles.
        if (userProfile != null && "49".equalsIgnoreCase(userProfile.getRoleId())) {
            roleImageView.setVisibility(View.VISIBLE);

            // Glide is only called when Utils.isValidContextForGlide accepts this activity.
            // Otherwise the role badge is made visible but no image is loaded into it.
            if (Utils.isValidContextForGlide(UserProfileActivity.this)) {
                Glide.with(this).load(roleImageUrl)
                        .placeholder(R.drawable.default_profile_image)
                        .error(R.drawable.default_profile_image)
                        .into(roleImageView);
            }
        } else {
            roleImageView.setVisibility(View.GONE);
            if (userProfile.isVerified()) {
                verifiyImage.setVisibility(View.VISIBLE);
            } else {
                verifiyImage.setVisibility(View.GONE);
            }
        }

        // Channels first try the label name stored for their id. Members, and channels with no
        // stored name, fall back to the profile name. When both are empty, the name view is
        // hidden.
        String channelName = null;
        if (!isMember) {
            channelName = LabelHelper.getChannelName(userProfile.getId());
        }
        if (TextUtils.isEmpty(channelName)) {
            channelName = userProfile.getName();
        }
        if (!TextUtils.isEmpty(channelName)) {
            profileNameView.setText(channelName);
        } else {
            profileNameView.setVisibility(View.GONE);
        }
        // Handle line: for example, handle "clipfan" shows "@clipfan". With no handle but a
        // channel name "Daily Clips", it shows "@Daily Clips". With neither, the view is hidden.
        if (userProfile != null && !TextUtils.isEmpty(userProfile.getHandleName())) {
            handleNameView.setText("@" + userProfile.getHandleName());
        } else if(!TextUtils.isEmpty(channelName)) {
            handleNameView.setText("@" + channelName);
        } else {
            handleNameView.setVisibility(View.GONE);
        }

        if (userProfile != null && !TextUtils.isEmpty(userProfile.getAbout())) {
            aboutTextView.setVisibility(View.VISIBLE);
            aboutTextView.setText(userProfile.getAbout());
            // The read-more helper shortens the about text and adds blue more and less labels,
            // without underline and with an expand animation; the text is set plainly first and
            // then handed to it.
            ReadMoreOption readMoreOption = new ReadMoreOption.Builder(this)
                    .textLengthType(3)
                    .textLength(3)
                    .moreLabel("...more")
                    .lessLabel("...less")
                    .moreLabelColor(getResources().getColor(R.color.blue_color))
                    .lessLabelColor(getResources().getColor(R.color.blue_color))
                    .labelUnderLine(false)
                    .expandAnimation(true)
                    .build();
            readMoreOption.addReadMoreTo(aboutTextView, userProfile.getAbout());
        } else {
            aboutTextView.setVisibility(View.GONE);
        }
        if (shareButtonView != null) {
            shareButtonView.setVisibility(View.VISIBLE);
        } else {
            shareButtonView.setVisibility(View.GONE);
        }
        // A null location counts as empty, and an expert level of 0 means no level name is looked
        // up. The line is hidden only when both parts are empty. Otherwise the level name comes
        // first, then the location, joined with the bullet string padded by spaces.
        String location = userProfile.getLocation() == null ? "" : userProfile.getLocation();
        String expertLevelName = null;
        if (userProfile.getExpertLevel() != 0) {
            expertLevelName = Util.getExpertLevelIdNamefromMember(String.valueOf(userProfile.getExpertLevel()));
        }
        if (TextUtils.isEmpty(location) && TextUtils.isEmpty(expertLevelName)) {
            locationView.setVisibility(View.GONE);
        } else {
            location = Util.getDelimitedString(new String[]{expertLevelName, location}, " " + getString(R.string.bullet2) + " ");
            locationView.setText(location);
            locationView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes the tapped notification from the tray. Any failure is only printed, so opening the
     * profile carries on.
     */
    private void cancelNotification(int notificationId) {

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        try {
            notificationManager.cancel(notificationId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the full-screen photo viewer on the avatar. Its single URL is wrapped in a new
     * CommunityPost that uses the same one-item list for the large, medium and small sizes, so
     * image position 0 is the only image. The member object and hide.all are passed along with it.
     */
    private void launchPhotoActivity(String imageUrl) {
        Intent i = new Intent(UserProfileActivity.this, PhotosFullscreenActivity.class);
        CommunityPost communityPost = new CommunityPost();
        List<String> imageUrlList = new ArrayList<>();
        imageUrlList.add(imageUrl);
        communityPost.setImageUrlLarge(imageUrlList);
        communityPost.setImageUrlMedium(imageUrlList);
        communityPost.setImageUrlSmall(imageUrlList);
        i.putExtra("page.name", pageName);
        i.putExtra("post.object", communityPost);
        i.putExtra("position.in.list", 0);
        i.putExtra("image.position", 0);
        i.putExtra("hide.all", true);
        i.putExtra("is.member", true);
        i.putExtra("member.obj", userProfile);
        i.putExtra("origin_previous", getPageName());
        startActivity(i);
    }

    /**
     * Fetches the channel's genres and appends each one as a tab after HOME and VIDEOS. loadLayout
     * runs on both success and error, so the pager is always built. A failed or empty reply just
     * leaves the two fixed tabs.
     */
    private void loadGenres() {
        String requestUrl = "https://api.sampleapp.example/pvrest-2/restapi/dimlabels/genre?channel=" + memberId + "&" + Util.getDefaultParamsOld();
        requestUrl = Util.appendApiKey(requestUrl);
        VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(Request.Method.GET, requestUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response != null) {
                            ChannelSpecifiedGenreList channelSpecifiedGenreList = new Gson().fromJson(response.toString(), ChannelSpecifiedGenreList.class);
                            if (channelSpecifiedGenreList != null && !CollectionUtils.isEmpty(channelSpecifiedGenreList.getItems())) {
                                for (GenreItem item : channelSpecifiedGenreList.getItems()) {
                                    // Each genre's id and alternate label become the tab's id and
                                    // name. That name later keys the adapter's fragment cache, and
                                    // the id is passed to the custom tab fragment.
                                    CommunityLabelInfo communityLabelInfo = new CommunityLabelInfo(item.getId(), "3", item.getAltLabel());
                                    tabs.add(communityLabelInfo);
                                }
                            }
                        }
                        loadLayout();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                loadLayout();
            }
        });
        request.fire();
    }

    /**
     * Builds or refreshes the pager from tabs and selects the initial page. More than three tabs
     * switches the tab bar to scrollable mode. For example, HOME, VIDEOS and two genres make four
     * scrollable tabs, while a single genre gives three fixed tabs.
     */
    private void loadLayout() {
        tabLayoutView.setVisibility(View.VISIBLE);
        if (tabs != null && tabs.size() > 3) {
            tabLayoutView.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayoutView.setTabMode(TabLayout.MODE_FIXED);
        }
        // The activity itself is detached as a page listener, since its page callbacks are empty.
        // The field listener is attached afterwards.
        viewPagerView.removeOnPageChangeListener(this);

        // The first call creates the adapter and links the tab bar to the pager. Later calls only
        // notify, and because getItemPosition returns POSITION_NONE, every page is then rebuilt.
        if (adapter == null) {
            adapter = new CustomPagerAdapter(getSupportFragmentManager());
            viewPagerView.setAdapter(adapter);
            tabLayoutView.setupWithViewPager(viewPagerView);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Child 0 of the TabLayout is taken as the strip holding one view per tab, so the regular
        // font is applied to each tab view by index.
        for (int i = 0; i < tabLayoutView.getTabCount(); i++) {
            TypefaceUtils.setFontRegular(((ViewGroup) tabLayoutView.getChildAt(0)).getChildAt(i), AppContext.getInstance().getApplicationContext());
        }
        viewPagerView.addOnPageChangeListener(pageChangeListener);
        if (viewPagerView != null) {
            viewPagerView.setCurrentItem(initialPosition, false);
            // Because getItem caches fragments by tab name, this returns or creates the same
            // fragment instance the pager uses for that page, which is then told it is visible.
            ProfileDefaultTabFragment profileDefaultTabFragment = (ProfileDefaultTabFragment) adapter.getItem(initialPosition);
            profileDefaultTabFragment.onFragmentVisible();
        }
    }

    /**
     * Requests the profile for memberId with the current user id as a query parameter. The handler
     * is tagged type 1, which onResponse and onErrorResponse use to recognise this reply; the
     * loader shown here is dismissed by either of them.
     */
    private void loadProfile() {

        String format = String.format(Locale.US, "?userid=%s&", AppContext.getCurrentUserId());
        String userProfileRequest = "https://api.sampleapp.example/pvrest-2/restapi/member/" + memberId
                + format + Util.getDefaultParamsOld();
        Timber.d(" userProfileRequest " + userProfileRequest);
        ResponseHandler userProfileHandler = new ResponseHandler(UserProfileActivity.this);
        userProfileHandler.setClazz(Member.class);
        userProfileHandler.setListener(this);
        userProfileHandler.setType(1);
        if (!loaderDialog.isShowing())
            loaderDialog.showLoading(mContext);
        userProfileHandler.makeRequest(userProfileRequest);
    }

    /**
     * Fills the following, followers and video counters. Each count arrives as a string, which is
     * parsed and shortened by Util.shortCount; an empty value shows "0". The counters block is
     * made visible after a parsed reply and hidden on error.
     */
    private void requestMemberStats(final String memberId) {
        String requestUrl = "https://api.sampleapp.example/pvrest-2/restapi/member/" + memberId + "/stats?" + Util.getDefaultParamsOld();
        requestUrl = Util.appendApiKey(requestUrl);
        VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(Request.Method.GET, requestUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    MemberStats channelStats = new Gson().fromJson(response.toString(), MemberStats.class);
                    if (channelStats != null) {
                        if (!TextUtils.isEmpty(channelStats.getFollowingCount())) {
                            tvFollowing.setText(Util.shortCount(Integer.valueOf(channelStats.getFollowingCount())));
                        } else {
                            tvFollowing.setText("0");
                        }
                        if (!TextUtils.isEmpty(channelStats.getFollowersCount())) {
                            tvFollowers.setText(Util.shortCount(Integer.valueOf(channelStats.getFollowersCount())));
                        } else {
                            tvFollowers.setText("0");
                        }
                        if (!TextUtils.isEmpty(channelStats.getVideoCount())) {
                            tvVideos.setText(Util.shortCount(Integer.valueOf(channelStats.getVideoCount())));
                        } else {
                            tvVideos.setText("0");
                        }
                        userDetailsLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Timber.d(" ProfileStatsError " + error.getMessage());
                userDetailsLayout.setVisibility(View.GONE);
            }
        });
        request.fire();
    }

    private void requestUserStats() {
        if (userProfile == null || Util.isInfluencer(userProfile.getRoleId())) {
            return;
        }
        String url = "https://api.sampleapp.example/pvrest-2/restapi/member/" + memberId + "/stats";
        VolleyJsonObjectRequest volleyJsonObjectRequest = new VolleyJsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject json) {
                        if (json == null) return;
                        try {
                            if (userProfile.getStatus() != null) {
                                String contentUrl = userProfile.getStatus();
                            }
                            String number = Integer.toString(json.getInt("followersCount"));
                            if (!"0".equals(number)) {
                                String s = number + " " + getString(R.string.followers);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Timber.d(" ProfileStatsError " + error.getMessage());
            }
        });
        volleyJsonObjectRequest.fire();
    }

    /**
     * Reports a profile view by the current user. It is skipped for an empty id or the user's own
     * profile, compared ignoring case. The reply is only logged, and errors are ignored.
     */
    private void sendProfileViewedEvent() {
        if (TextUtils.isEmpty(memberId) || memberId.equalsIgnoreCase(AppContext.getCurrentUserId())) {
            return;
        }
        String requestUrl = "https://api.sampleapp.example/pvrest-2/restapi/member/" + memberId + "/view?memberid=" + AppContext.getCurrentUserId();
        Timber.d(" userViewEvent " + requestUrl);
        String url = Util.appendApiKey(requestUrl);
        VolleyStringRequest stringRequest = new VolleyStringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    Timber.d(response);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        stringRequest.fire();
    }

    /**
     * Seeds HOME and VIDEOS for both kinds of profile. Members lay out at once, while channels
     * wait for loadGenres, which appends genre tabs and then lays out. A channel with both a name
     * and an image is also stored through NavDBProvider. This must run after isMember is set from
     * the profile.
     */
    private void setupTabs() {
        if (isMember) {
            tabs.add(TabEnum.HOME);
            tabs.add(TabEnum.VIDEOS);

            loadLayout();
        } else {
            tabs.add(TabEnum.HOME);
            tabs.add(TabEnum.VIDEOS);
            loadGenres();
            if (!TextUtils.isEmpty(userProfile.getName()) && !TextUtils.isEmpty(userProfile.getImageUrl())) {
                NavDBProvider prov = new NavDBProvider();
                prov.storeChannelsFrequentinDB(userProfile.getId(), userProfile.getName(), userProfile.getImageUrl());
            }
        }
    }

    /**
     * Applies the app's chosen language before the base context is attached. The locale from Util
     * becomes the JVM default and is set on the configuration passed to
     * applyOverrideConfiguration. This has to happen before any resources are accessed, which is
     * why it precedes super.attachBaseContext.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String locale = Util.getLocalizationString();
        Locale newLocale = new Locale(locale);
        Locale.setDefault(newLocale);
        Configuration configuration =
                AppContext.getInstance().getResources().getConfiguration();
        configuration.setLocale(newLocale);
        applyOverrideConfiguration(configuration);
        super.attachBaseContext(newBase);
    }

    /**
     * Opens the block and report menu. The handler is created at the end of onCreate, so after an
     * early return it stays null and the tap does nothing.
     */
    @OnClick(R.id.more)
    public void clickMoreButton(View v) {
        if (mSelectUserMenuPopHandler != null) {
            mSelectUserMenuPopHandler.showPopupWindow(v, 0, 0, 0, UserMenuPopHandler.Popup.MARGIN);
            mSelectUserMenuPopHandler.toggleBright();
        }
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The toolbar arrow takes the same path as the system back key.
     */
    @OnClick(R.id.back_arrow)
    public void onBackClicked() {
        onBackPressed();
    }

    /**
     * Because && binds tighter than ||, the home redirect runs when the screen came from a
     * notification, or when pageName is "unknown". A valid redirection page opens home with a tab
     * chosen from it: videos leads to notification.tab, news to news.tab and wow to trends.tab,
     * while any other valid page gets no tab extra. Otherwise home opens on vibe.tab. Both paths
     * clear the task.
     */
    @Override
    public void onBackPressed() {
        if (notificationId != 0 || (!TextUtils.isEmpty(pageName)) && pageName.equalsIgnoreCase("unknown")) {
            if (Utils.isValidActivityRedirection(redirectionPage)) {
                Intent intent = new Intent(UserProfileActivity.this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                if (redirectionPage.equalsIgnoreCase("videos")) {
                    intent.putExtra("tab.selection", "notification.tab");
                } else if (redirectionPage.equalsIgnoreCase("news")) {
                    intent.putExtra("tab.selection", "news.tab");
                } else if (redirectionPage.equalsIgnoreCase("wow")) {
                    intent.putExtra("tab.selection", "trends.tab");
                }
                intent.putExtra("origin_previous", getPageName());
                startActivity(intent);
            } else {
                Intent intent = new Intent(UserProfileActivity.this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("tab.selection", "vibe.tab");
                intent.putExtra("origin_previous", getPageName());
                setResult(RESULT_OK, intent);
                startActivity(intent);
            }
        }
        // Hands the launching intent, with its itemPosition extra, back as the result so the
        // caller can find the row it opened. For example, itemPosition 4 comes back as 4.
        if (getIntent() != null && getIntent().hasExtra("itemPosition")) {
            getIntent().putExtra("itemPosition", getIntent().getIntExtra("itemPosition", -1));
            setResult(RESULT_OK, getIntent());
        }
        finish();
        // The closing transition is skipped on notch devices, as it is for the opening one.
        if (!Util.isNotchDevice(UserProfileActivity.this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
        super.onBackPressed();
    }

    /**
     * A night mode value of 0 picks the day theme, and any other value picks the night theme. The
     * theme is set before setContentView so the layout inflates with it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (CountrySharedPreference.getInstance().getNightMode() == 0){
            setTheme(R.style.AppMainTheme);
        }else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_user_profile);
        mContext = UserProfileActivity.this;
        ButterKnife.bind(this);

        // Without extras, nothing is loaded and the bare layout stays on screen. In that case the
        // bus is never registered and the menu handler is never created.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }

        // Shows the profile name as the collapsed toolbar title only when the app bar is fully
        // collapsed. The scroll range is read once, on the first callback. For example, range 300
        // and offset -300 give 0, so the name shows; offset -120 gives 180, so the title is
        // blanked, only once thanks to isShow.
        appBarLayoutView.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = true;
            int scrollRange = -1;
            @Override
            public void onOffsetChanged(AppBarLayout barLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = barLayout.getTotalScrollRange();
                }
                if (scrollRange + verticalOffset <= 0) {
                    if(userProfile!=null && userProfile.getName()!=null){
                        collapsingToolbarLayoutView.setTitle(userProfile.getName());
                    }
                    TypefaceUtils.setFontRegular(collapsingToolbarLayoutView, UserProfileActivity.this);
                    collapsingToolbarLayoutView.setCollapsedTitleTextColor(getResources().getColor(R.color.black));
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbarLayoutView.setTitle(" ");
                    isShow = false;
                }
            }
        });

        preferencesDB = PreferencesDB.getInstance();
        memberId = getIntent().getStringExtra("member.id");
        contentTitle = getIntent().getStringExtra("content.title");
        contentText = getIntent().getStringExtra("content.text");
        sourcePage = getIntent().getStringExtra("source.page");
        redirectionPage = getIntent().getStringExtra("activity.name");
        positionInList = getIntent().getIntExtra("post.position.in.list", -1);
        pageName = getIntent().getStringExtra("vibe_peoples_page");
        notificationFrom = getIntent().getStringExtra("notification_from");

        // Registered before the member id check, so an activity that finishes just below is still
        // unregistered in onDestroy.
        BusHandler.getInstance().getBus().register(this);
        hideFollow = getIntent().getBooleanExtra("hide.follow", false);
        TypefaceUtils.setFontSemiBold(followButtonView, UserProfileActivity.this);
        // A profile cannot be shown without an id, so the activity closes before any request is
        // made.
        if (TextUtils.isEmpty(memberId)) {
            finish();
            return;
        }
        loaderDialog = LoaderDialog.getInstance();
        // The profile is requested only when connected; otherwise a toast explains why nothing
        // loads. The counters are requested under the same condition.
        if (Util.isConnectedToNetwork(UserProfileActivity.this)) {
            loadProfile();
        } else {
            Toast.makeText(this, "Sorry, please try after connecting to the network", Toast.LENGTH_SHORT).show();
        }
        if (Util.isConnectedToNetwork(UserProfileActivity.this)) {
            requestMemberStats(memberId);
        }
        // All notification handling sits in one try, so a failure there is only printed and the
        // profile analytics below still run.
        try {
            notificationId = getIntent().getLongExtra("notification.id", 0L);

            if (notificationId != 0) {
                // The id is narrowed to int because NotificationManager.cancel takes an int id.
                cancelNotification((int) notificationId);
                pushNotification = (PushNotification) getIntent().getSerializableExtra("notification.obj");
                if (pushNotification != null) {
                    // The click event gets the notification's analytics bundle, plus
                    // notification_source when the launcher passed a notification_from value.
                    Bundle bundle = AnalyticsUtil.getNotificationBundle(pushNotification, this);
                    if (!TextUtils.isEmpty(notificationFrom)) {
                        bundle.putString("notification_source", notificationFrom);
                    }
                    AnalyticsHelper.getInstance().logEvent("trk_notification_click", bundle);

                    try {
                        if (getIntent() != null) {
                            MoEPushHelper.getInstance().logNotificationClick(this, getIntent());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    MoEngageAdapter.getInstance().trackMoEEvent(notificationId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The notification is marked seen, a broadcast announces the change, and the badge
                // count is updated with the count read back after marking.
                preferencesDB.updateNotifIsseen(notificationId);

                this.sendBroadcast(new Intent("com.sylalix.A_CUSTOM_INTENT"));

                int count = preferencesDB.getIsSeenCount();
                Utils.updateNotificationCount(count);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Logs the profile open with the member id and the page it came from.
        Bundle bundle = new Bundle();
        bundle.putString("id", memberId);
        bundle.putString("origin", sourcePage);
        AnalyticsHelper.getInstance().logEvent("trk_member_profile", bundle);

        // Both menu callbacks open a dialog for this member id, with PAGE_NAME as the page and an
        // empty argument bundle: one to block the user and one to report.
        mSelectUserMenuPopHandler = new UserMenuPopHandler(UserProfileActivity.this, new UserMenuPopHandler.Callback() {


            @Override
            public void onUserBlock() {

                String topicId = null;
                if (!TextUtils.isEmpty(memberId)) {
                    topicId = memberId;
                }

                DialogFragment dialog = new UserBlockDialog(topicId, PAGE_NAME);
                FragmentManager fm = getFragmentManager();
                Bundle bundle = new Bundle();

                dialog.setArguments(bundle);
                dialog.show(fm, "Sample Fragment");
            }

            @Override
            public void onUserReport() {

                String topicId = null;
                if (!TextUtils.isEmpty(memberId)) {
                    topicId = memberId;
                }
                DialogFragment dialog = new ReportArticalDialog(topicId, PAGE_NAME);
                FragmentManager fm = getFragmentManager();
                Bundle bundle = new Bundle();
                dialog.setArguments(bundle);
                dialog.show(fm, "Sample Fragment");
            }
        });
    }

    /**
     * Unregisters from the bus. The try keeps an activity that returned before registering, or any
     * bus error, from breaking destruction.
     */
    @Override
    protected void onDestroy() {
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception exception) {
            Log.e(TAG, "Exception destroying the adapter " + exception);
        }
        super.onDestroy();
    }

    /**
     * Only the profile request, type 1, shows the loader, so only its error dismisses it. The
     * other requests have their own error listeners.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError, int requestType) {
        if (requestType == 1) {
            if (loaderDialog != null) {
                loaderDialog.dismissLoader();
            }
        }
    }

    /**
     * Follows or unfollows depending on the button's activated state, using MEMBER or CHANNEL from
     * isMember. It posts a follow or unfollow event carrying positionInList so the list that
     * opened the profile can update that row. The button is then flipped from its own state, not
     * from any server reply.
     */
    @OnClick(R.id.follow_btn)
    public void onFollowClicked() {
        if (userProfile == null) {
            return;
        }
        CommunityTypeEnum pageName = CommunityTypeEnum.MEMBER;
        if (!isMember) {
            pageName = CommunityTypeEnum.CHANNEL;
        }
        if (!followButtonView.isActivated()) {
            String pageId = "1";
            MemberUtils.follow(memberId, pageName, userProfile.getName(), userProfile.getImageUrl(), pageId, PAGE_NAME);
            BusHandler.getInstance().getBus().post(new FollowEventChanged(true, positionInList));
        } else {
            MemberUtils.unfollow(memberId, pageName, PAGE_NAME);
            BusHandler.getInstance().getBus().post(new UnFollowEventChanged(true, positionInList));
        }
        updateFollowStatus(!followButtonView.isActivated());
    }

    /**
     * Undoes the receiver registrations made in onResume. Errors from unregistering are printed
     * and do not stop the pause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (broadcastReceiver != null)
                this.unregisterReceiver(broadcastReceiver);
            if (savedBroadcastReceiver != null)
                this.unregisterReceiver(savedBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    /**
     * Handles the profile reply, request type 1, after dismissing the loader for any reply.
     * isMember must be set before the follow button, header and tabs are built, since all three
     * read it. updateFollowStatus also needs userProfile assigned first. The follow button is
     * hidden when the launcher asked for it or when the id matches the signed-in member, ignoring
     * case.
     */
    @Override
    public void onResponse(Object responseObj, int requestType) {
        if (loaderDialog != null) {
            loaderDialog.dismissLoader();
        }
        if (responseObj == null) {
            return;
        }
        if (requestType == 1) {
            userProfile = (Member) responseObj;

            if (userProfile == null) {
                return;
            }
            isMember = Util.isMember(userProfile.getTypeId());
            if (hideFollow || (!TextUtils.isEmpty(memberId) && memberId.equalsIgnoreCase(UserSharedPref.getInstance().getMemberId()))) {
                followButtonView.setVisibility(View.GONE);
            } else {
                if (isMember) {
                    updateFollowStatus(LabelHelper.isFollowing(memberId, CommunityTypeEnum.MEMBER));
                } else {
                    updateFollowStatus(LabelHelper.isFollowing(memberId, CommunityTypeEnum.CHANNEL));
                }
            }
            // The header and tabs are built before the view event is sent, and the view event
            // skips the user's own profile.
            appendUserProfile(userProfile);
            setupTabs();
            sendProfileViewedEvent();
        }
    }

    /**
     * Logs a screen view each time the screen comes back to the foreground and registers both
     * receivers. They are removed in onPause, so they only fire while the screen is resumed. The
     * download receiver is registered as not exported.
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString("dim1", memberId);
        bundle.putString("origin", sourcePage);
        AnalyticsHelper.getInstance().logScreenView(Utils.getScreenName(PAGE_NAME, null, null, null, null), bundle);
        ContextCompat.registerReceiver(this, broadcastReceiver, new IntentFilter("DownloadFileService"), ContextCompat.RECEIVER_NOT_EXPORTED);
        this.registerReceiver(savedBroadcastReceiver, new IntentFilter("SavedPost"));

    }

    /**
     * Opens the avatar full screen only when the profile has loaded and has an image URL.
     */
    @OnClick(R.id.profile_image)
    public void profileImageClick() {
        if (userProfile != null && !TextUtils.isEmpty(userProfile.getImageUrl())) {
            launchPhotoActivity(userProfile.getImageUrl());
        }
    }

    /**
     * Opens the share sheet for this profile. Only a non-empty id, image URL and name are put into
     * the arguments, under post.id, image.url and channel. Nothing happens before the profile has
     * loaded.
     */
    @OnClick(R.id.share)
    public void shareProfileData() {
        if (userProfile == null) {
            return;
        }
        DialogFragment newFragment = new ShareDialogFragment("userProfile", PAGE_NAME, sourcePage);
        newFragment.setStyle(android.R.style.Theme_Black_NoTitleBar, android.R.style.Theme_Black_NoTitleBar);
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(userProfile.getId())) {
            bundle.putString("post.id", userProfile.getId());
        }
        if (!TextUtils.isEmpty(userProfile.getImageUrl())) {
            bundle.putString("image.url", userProfile.getImageUrl());
        }
        if (!TextUtils.isEmpty(userProfile.getName())) {
            bundle.putString("channel", userProfile.getName());
        }
        newFragment.setArguments(bundle);
        newFragment.show(getFragmentManager(), "share");
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    /**
     * Sets the button's look for a follow state: activated, with the unfollow label in white, when
     * following; otherwise the follow label in blue. Influencer profiles are left untouched. Only
     * members are made visible here, so channels keep whatever visibility the layout gives. It
     * reads userProfile, so it must only run once the profile has been received.
     */
    public void updateFollowStatus(boolean isFollowing) {
        if (Util.isInfluencer(userProfile.getRoleId())) {
            return;
        }
        if (isMember) {
            followButtonView.setVisibility(View.VISIBLE);
        }
        if (isFollowing) {
            followButtonView.setActivated(true);
            followButtonView.setText(R.string.unfollow);
            followButtonView.setTextColor(getResources().getColor(R.color.white));
        } else {
            followButtonView.setActivated(false);
            followButtonView.setText(R.string.channelfollow);
            followButtonView.setTextColor(getResources().getColor(R.color.blue_color));
        }
    }

    /**
     * Collects launch extras under the same keys onCreate reads, then builds an explicit intent
     * for this activity.
     */
    public static class IntentBuilder {
        private Bundle mExtras = new Bundle();

        private IntentBuilder() {
        }

        public static IntentBuilder getBuilder() {
            return new IntentBuilder();
        }

        public Intent build(Context context) {
            Intent intent = new Intent(context, UserProfileActivity.class);
            intent.putExtras(mExtras);
            return intent;
        }

        public IntentBuilder hideFollow(boolean hide) {
            mExtras.putBoolean("hide.follow", hide);
            return this;
        }

        public IntentBuilder setMemberId(String memberId) {
            mExtras.putString("member.id", memberId);
            return this;
        }

        /**
         * Stores both ids. A notification id that does not parse as a long, for example "abc", is
         * only logged and notification.id is left out. onCreate then reads 0 and skips the
         * notification branch.
         */
        public IntentBuilder setNotificationId(String memberId, String notificationId) {
            mExtras.putString("member.id", memberId);
            mExtras.putString("id", notificationId);
            try {
                mExtras.putLong("notification.id", Long.parseLong(notificationId));
            } catch (NumberFormatException e) {
                Timber.d(" notificationId " + notificationId);
            }
            return this;
        }

        public IntentBuilder setPageName(String pageName) {
            mExtras.putString("vibe_peoples_page", pageName);
            return this;
        }

        public IntentBuilder setPosition(int position) {
            mExtras.putInt("post.position.in.list", position);
            return this;
        }
    }

    /**
     * Pager adapter over the activity's tabs list, with two caches. map holds one fragment per tab
     * name, so getItem reuses it. liveItems holds the fragments currently instantiated, keyed by
     * position, for the page listener. Tabs with the same name share one cached fragment.
     */
    public class CustomPagerAdapter extends FragmentStatePagerAdapter {

        private HashMap<String, Fragment> map = new HashMap<String, Fragment>();
        private HashMap<Integer, Fragment> liveItems = new HashMap<Integer, Fragment>();

        public CustomPagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Records the fragment the pager actually holds for this position, so page callbacks
            // reach that instance.
            Object item = super.instantiateItem(container, position);
            liveItems.put(position, (Fragment) item);
            return item;
        }


        /**
         * Drops the page from liveItems only if that position still holds this object, so a newer
         * fragment at the same position is kept. It also evicts the page from the name cache, so
         * the next getItem builds a fresh one, and it unbinds the page's drawables before removing
         * its view.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            if (liveItems.get(position) == object) liveItems.remove(position);
            if (object instanceof Fragment) {
                for (String key : map.keySet()) {
                    Fragment current = map.get(key);
                    if (current == object) {
                        map.remove(key);
                        break;
                    }
                }
                Fragment current = (Fragment) object;
                Utils.unbindDrawables(current.getView());
                container.removeView(current.getView());
            }
        }

        /**
         * An empty list gives zero pages, so the pager shows nothing until tabs are added.
         */
        @Override
        public int getCount() {
            if (tabs != null && tabs.size() > 0) {
                return tabs.size();
            }
            return 0;
        }

        /**
         * Maps a tab model to a fragment: a TabEnum goes through getTabsFragment, and a
         * CommunityLabelInfo becomes a custom tab fragment for its label id. Both are cached by
         * name. It returns null when tabs is empty or the tab matches no case.
         */
        @Override
        public Fragment getItem(int position) {
            if (CollectionUtils.isEmpty(tabs)) {
                return null;
            }

            Fragment fragment = null;
            Object object = tabs.get(position);
            if (object instanceof TabEnum) {
                TabEnum tab = (TabEnum) object;
                String name = tab.getName();
                fragment = map.get(name);
                if (fragment == null) {
                    fragment = getTabsFragment(tab);
                    map.put(name, fragment);
                }

            } else if (object instanceof CommunityLabelInfo) {
                CommunityLabelInfo labelInfo = (CommunityLabelInfo) object;
                String name = labelInfo.getName();
                fragment = map.get(name);
                if (fragment == null) {
                    fragment = ProfileCustomTabFragment.newInstance(memberId, labelInfo.getId(), isMember);
                    map.put(name, fragment);
                }
            }
            return fragment;
        }

        /**
         * Fixed tabs use their string resource. Genre tabs prefer the current GENRE label name
         * from LabelHelper and fall back to the name stored in the tab.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            if (CollectionUtils.isEmpty(tabs)) {
                return "";
            }
            Object object = tabs.get(position);
            CharSequence charSequence = "";
            if (object instanceof TabEnum) {
                TabEnum tab = (TabEnum) object;
                charSequence = getString(tab.getNameResId());
            } else if (object instanceof CommunityLabelInfo) {
                CommunityLabelInfo labelInfo = (CommunityLabelInfo) object;
                charSequence = labelInfo.getName();
                CommunityLabelInfo updatedInfo = LabelHelper.getCommunityLabel(CommunityTypeEnum.GENRE, labelInfo.getId());
                if (updatedInfo != null && !TextUtils.isEmpty(updatedInfo.getName())) {
                    charSequence = updatedInfo.getName();
                }
            }
            return charSequence;
        }

        /**
         * Reporting every page as changed makes notifyDataSetChanged rebuild all pages; getItem
         * still returns the cached fragments by name.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        public void release() {
            map.clear();
        }

        /**
         * A failure while restoring pager state is logged instead of crashing the screen.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            try {
                super.restoreState(state, loader);
            } catch (Exception e) {
                Log.e("TAG", "Error Restore State of Fragment : " + e.getMessage(), e);
            }
        }

        /**
         * With the states entry cleared, restoreState finds no saved fragment states, so recreated
         * pages start only from their arguments.
         */
        @Override
        public Parcelable saveState() {
            Bundle bundle = (Bundle) super.saveState();
            if (bundle != null) {
                bundle.putParcelableArray("states", null); // Never maintain any states from the base class, just null it out
            }
            return bundle;
        }

        /**
         * memberId and isMember are read when the fragment is created, so a cached fragment keeps
         * the values from that moment.
         */
        private Fragment getTabsFragment(TabEnum tabPositon) {
            Fragment fragment = null;
            switch (tabPositon) {
                case HOME:
                    fragment = ProfileHomeTabFragment.newInstance(memberId, isMember);
                    break;
                case VIDEOS:
                    fragment = ProfileVideosTabFragment.newInstance(memberId, isMember);
                    break;
                default:
                    break;
            }
            return fragment;
        }
    }
}
