/*
 * Shows the feed page for one community group: it resolves the group from the launching intent,
 * then builds a collapsing header with the group's title, banner, location text and a name-based
 * gradient, a follow toggle, and a button that opens post creation. BuildParcelData must fill
 * genreModel before onCreate and onResume read it. The inherited feed code calls back into
 * getMainFeedUrl(String) and getPullToRequestUrl. Those use the group id and the communities list
 * loaded in onCreate to pick an endpoint and build the query. Otto post-change events are
 * forwarded to updatePost while the page is registered on the bus.
 */
package com.sylalix.mobile.community.group;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.Community;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.question.PostTypeSelectionActivity;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.home.common.activities.PlayerViewsActivity;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CommunityGroupActivity extends PlayerViewsActivity {
    public static final String PAGE_NAME = "group";

    @BindView(R.id.banner)
    public ImageView banner;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.back_btn)
    public ImageButton backButton;

    @BindView(R.id.expanded_textview)
    public TextView expandedTextView;

    @BindView(R.id.collapse_toolbar)
    public CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.appbar)
    public AppBarLayout appBarLayout;

    @BindView((R.id.follow_btn))
    Button followBtn;

    @BindView(R.id.header_textview)
    public TextView headerTextView;

    @BindView(R.id.bg_gradient)
    View bgGradient;

    @BindView(R.id.groupFAB)
    public FloatingActionButton groupFAB;

    /**
     * Selected communities from user preferences, set in onCreate. The same list drives the header
     * location text and the endpoint choice in getMainFeedUrl(), so subclasses reading it see the
     * same selection.
     */
    public List<CommunityLocation> communities = new ArrayList<>();

    public boolean show;
    public boolean useLocationCoordinatesForAPI;

    private String sourcePage;

    /**
     * The group shown on this page. BuildParcelData fills it, and the header, follow, feed and
     * analytics steps read it.
     */
    private Community genreModel;
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
    private int filterSelectedPosition = -1;
    private String longitude;
    private String latitude;
    private String radius;
    private int dateFilter;

    private static final String SCREEN_NAME = CommunityGroupActivity.class.getSimpleName();

    /**
     * Resolves the group in three steps: first a parcelable under "selected.group"; failing that,
     * the first entry in the local group list whose id equals "selected.group.id"; failing that, a
     * bare Community holding only the passed id and name. Example: id "42" absent from the list
     * yields a model with id "42", the name from "selected.group.name", and no image, background
     * or type. The trk_group event is logged only on the id path, never when a parcelable arrived.
     */
    @Override
    public void BuildParcelData(Intent receivingIntent) {

        genreModel = receivingIntent.getParcelableExtra("selected.group");
        // Read from getIntent() rather than the parameter; it feeds analytics, the follow and
        // unfollow calls, and the back navigation.
        sourcePage = getIntent().getStringExtra("source.page");
        if (genreModel == null) {
            String groupId = receivingIntent.getStringExtra("selected.group.id");
            if (!TextUtils.isEmpty(groupId)) {
                List<Community> communityGroupList = LabelsDatabase.getInstance().getCommunityGroupList();
                for (Community group : communityGroupList) {
                    if (group.getId().equals(groupId)) {
                        genreModel = group;
                        break;
                    }
                }
            }
            if (genreModel == null) {
                String groupName = receivingIntent.getStringExtra("selected.group.name");
                Community model = new Community();
                model.setId(groupId);
                model.setName(groupName);
                genreModel = model;
            }
            // only the group id/name was passed
            Bundle bundle = new Bundle();
            bundle.putString("id", genreModel.getId());
            bundle.putString("origin", sourcePage);
            AnalyticsHelper.getInstance().logEvent("trk_group", bundle);
        }
    }


    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public void onCreate() {
        // The theme has to be applied before setContentView so the inflated views pick it up. A
        // night-mode value of 0 selects the day theme and any other value selects the night theme.
        int theme = CountrySharedPreference.getInstance().getNightMode();
        if (theme == 0) {
            setTheme(R.style.AppMainTheme);
        }else{
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_community_group_detailed);
        // Binding fills the annotated view fields and wires the follow and FAB clicks; every view
        // access below depends on it.
        ButterKnife.bind(this);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
        followBtn.setTypeface(typeface);

        // Resets the app bar to full opacity on every scroll offset change, so collapsing never
        // leaves it faded.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarLayout.setAlpha(1f);

            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The button's starting state comes from the locally known follow list; this is skipped
        // when the group has no id.
        if (genreModel != null && !TextUtils.isEmpty(genreModel.getId())) {
            //set follow status
            boolean followed = LabelHelper.isFollowing(genreModel.getId(), CommunityTypeEnum.GROUP);
            updateFollowStatus(followed);
        }

        // Loaded before the header and feed steps because updateLocationText and both feed URL
        // builders read this list.
        communities = UserSharedPref.getInstance().getSelectedCommunities();
        updateHeader();
        updateLocationText(communities);
        // Runs after updateLocationText, which sets the header's visibility, so this hide holds.
        if (genreModel != null && !TextUtils.isEmpty(genreModel.getCommunityTypeId())) {
            hideHeader(genreModel.getCommunityTypeId());
        }

        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        // Registered after the adapter and initial load are set up, so onPostInfoChanged hands
        // events to a ready feed; onDestroy undoes this.
        BusHandler.getInstance().getBus().register(this);
    }

    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        updatePost(event);
    }

    @Override
    public void onDestroy() {
        // Exceptions are swallowed because Otto throws when unregistering an object that was never
        // registered, for example if onCreate did not reach the register call.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception ex) {
            // ignored
        }
        super.onDestroy();
    }

    /**
     * Treats the button's activated flag as the current state, calls follow or unfollow to match,
     * then flips the UI without waiting for a result. Example: for an unfollowed group the button
     * is not activated, so MemberUtils.follow runs and then updateFollowStatus(true).
     */
    @OnClick(R.id.follow_btn)
    public void onFollowClicked() {
        if (genreModel == null) {
            return;
        }
        // set new status
        if (!followBtn.isActivated()) {
            MemberUtils.follow(genreModel.getId(), CommunityTypeEnum.GROUP, genreModel.getName(), genreModel.getImageUrl(), "1", sourcePage);
        } else {
            MemberUtils.unfollow(genreModel.getId(), CommunityTypeEnum.GROUP, sourcePage);
        }
        updateFollowStatus(!followBtn.isActivated());
    }

    /**
     * The activated flag doubles as the follow state that onFollowClicked reads back. The text
     * switches between the unfollow and follow labels, while the color stays white in both cases.
     */
    public void updateFollowStatus(boolean followed) {
        if (followed) {
            followBtn.setActivated(true);
            followBtn.setText(R.string.unfollow);
            followBtn.setTextColor(getResources().getColor(R.color.white));
        } else {
            followBtn.setActivated(false);
            followBtn.setText(R.string.channelfollow);
            followBtn.setTextColor(getResources().getColor(R.color.white));
        }
    }


    /**
     * Hides the location header for community type ids "1", "2", "10", "11" and "12". Any other id
     * leaves the visibility that updateLocationText set.
     */
    private void hideHeader(String communityTypeId) {
        if (!TextUtils.isEmpty(communityTypeId)) {
            if (communityTypeId.equals("1") || communityTypeId.equals("2")
                    || communityTypeId.equals("10") || communityTypeId.equals("11")
                    || communityTypeId.equals("12")) {
                headerTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Installs the toolbar as the action bar, then sets titles, banner, fonts and the gradient
     * behind the header. The title is looked up by group id through LabelHelper rather than taken
     * from genreModel's name. It is written to four places so the expanded and collapsed states
     * show the same text.
     */
    private void updateHeader() {
        setSupportActionBar(toolbar);
        if (genreModel != null && !TextUtils.isEmpty(genreModel.getId())) {
            String groupName = LabelHelper.getGenreName(String.valueOf(genreModel.getId()));
            getSupportActionBar().setTitle(groupName);
            collapsingToolbarLayout.setTitle(groupName);
            toolbar.setTitle(groupName);
            expandedTextView.setText(groupName);
        }


        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.white));
        collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(android.R.color.white));


        // Without a background URL the banner falls back to the bundled gradient drawable.
        if (genreModel != null && !TextUtils.isEmpty(genreModel.getBackgroundImageUrl())) {
            ImageLoader.getInstance().displayImage(genreModel.getBackgroundImageUrl(), banner, Utils.getDisplayImageOptionsArticle());
        } else {
            banner.setImageResource(R.drawable.breaking_news_gradient);
        }
        Typeface font = TypefaceUtils.getFontRegular(this, String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
        this.collapsingToolbarLayout.setExpandedTitleTypeface(font);
        this.collapsingToolbarLayout.setCollapsedTitleTypeface(font);

        // Colors are chosen by group name, case-insensitively, in the order listed, and the first
        // match wins. Politics, entertainment, health and lifestyle each get their own pair. Any
        // name containing "tech", for example "Tech and Auto", gets the tech pair. Business,
        // sports, travel and unmatched names keep start_color and end_color.
        GradientDrawable gd = new GradientDrawable();
        // These hold color resource ids, not color values; getResources() resolves them only when
        // the gradient colors are set.
        int startColor = R.color.start_color;
        int endColor = R.color.end_color;
        if (genreModel != null && !TextUtils.isEmpty(genreModel.getName()) && genreModel.getName().equalsIgnoreCase("politics")) {
            startColor = R.color.politics_start_color;
            endColor = R.color.politics_end_color;
        } else if (genreModel != null && !TextUtils.isEmpty(genreModel.getName()) && genreModel.getName().equalsIgnoreCase("entertainment")) {
            startColor = R.color.entertainment_start_color;
            endColor = R.color.entertainment_end_color;
        } else if (genreModel != null && !TextUtils.isEmpty(genreModel.getName()) && genreModel.getName().equalsIgnoreCase("business")) {
            // keeps the default colors
        } else if (genreModel != null && !TextUtils.isEmpty(genreModel.getName()) && genreModel.getName().toLowerCase(Locale.ENGLISH).contains("tech")) {
            startColor = R.color.techauto_start_color;
            endColor = R.color.techauto_end_color;
        } else if (genreModel != null && !TextUtils.isEmpty(genreModel.getName()) && genreModel.getName().equalsIgnoreCase("sports")) {
            // keeps the default colors
        } else if (genreModel != null && !TextUtils.isEmpty(genreModel.getName()) && genreModel.getName().equalsIgnoreCase("health")) {
            startColor = R.color.health_start_color;
            endColor = R.color.health_end_color;
        } else if (genreModel != null && !TextUtils.isEmpty(genreModel.getName()) && genreModel.getName().equalsIgnoreCase("lifestyle")) {
            startColor = R.color.lifestyle_start_color;
            endColor = R.color.lifestyle_end_color;
        } else if (genreModel != null && !TextUtils.isEmpty(genreModel.getName()) && genreModel.getName().equalsIgnoreCase("travel")) {
            // keeps the default colors
        }

        // The color pair is applied only on API 16 and above, where setColors exists; on older
        // versions the drawable gets no colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            gd.setColors(new int[]{getResources().getColor(startColor), getResources().getColor(endColor)});
        }
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gd.setShape(GradientDrawable.RECTANGLE);
        bgGradient.setBackgroundDrawable(gd);
        // Scrim color shown over the banner once the toolbar has collapsed.
        collapsingToolbarLayout.setContentScrimColor(getResources().getColor(R.color.hometitleopacity45));
    }


    /**
     * Joins the community names into the header text. An empty result, or the literal text "null",
     * clears and hides the header instead.
     */
    private void updateLocationText(List<CommunityLocation> communities) {
        String text = Util.getConcatenatedLocationNames(communities);
        if (!TextUtils.isEmpty(text) && !text.equalsIgnoreCase("null")) {
            headerTextView.setText(text);
            headerTextView.setVisibility(View.VISIBLE);
        } else {
            headerTextView.setText("");
            headerTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the first-page feed URL. The inherited mainFeedQParams list is replaced on every
     * call, so parameters never pile up across loads; genre and locations are sent only when
     * non-empty. Example: group "42" with no selected communities sends userid, etag,
     * pagename=group and genre=42. The base endpoint comes from getMainFeedUrl(), which subclasses
     * override.
     */
    @Override
    public String getMainFeedUrl(String url) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));

        if (genreModel != null && !TextUtils.isEmpty(genreModel.getId())) {
            mainFeedQParams.add(Util.getNameValuePair("genre", genreModel.getId()));
        }

        String locations = Util.getConcatenatedLocations(communities);
        if (!TextUtils.isEmpty(locations)) {
            mainFeedQParams.add(Util.getNameValuePair("locations", locations));
        }

        mainFeedUrl = getMainFeedUrl();
        return Util.buildUrl(mainFeedUrl, url, mainFeedQParams);
    }

    /**
     * Builds the same query as getMainFeedUrl(String), but with the caller's etag and uuid and an
     * extra ispulltorefresh=true flag.
     */
    @Override
    public String getPullToRequestUrl(String etag, String uuid) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));

        if (!TextUtils.isEmpty(genreModel.getId())) {
            mainFeedQParams.add(Util.getNameValuePair("genre", genreModel.getId()));
        }

        String locations = Util.getConcatenatedLocations(communities);
        if (!TextUtils.isEmpty(locations)) {
            mainFeedQParams.add(Util.getNameValuePair("locations", locations));
        }

        mainFeedQParams.add(Util.getNameValuePair("ispulltorefresh", "true"));
        mainFeedUrl = getMainFeedUrl();
        return Util.buildUrl(mainFeedUrl, uuid, mainFeedQParams);
    }

    /**
     * Chooses the endpoint from the selected communities. Location-based wins; radius-based is
     * checked only when that test fails; the general latest batch endpoint is used when neither
     * holds.
     */
    public String getMainFeedUrl() {
        String url = null;
        boolean isLocationBasedCommunity = Util.isLocationBasedCommunity(communities);
        if (isLocationBasedCommunity) {
            url = "https://api.feedservice.example/pvrest-2/restapi/v3/vposts/circularlocation/latest/batch/";
        } else {
            boolean isRadiusBasedCommunity = Util.isRadiusBasedCommunity(communities);
            if (isRadiusBasedCommunity) {
                url = "https://api.feedservice.example/pvrest-2/restapi/v3/vposts/nearbycommunity/batch/";
            }
        }
        if (TextUtils.isEmpty(url)) {
            url = "https://api.feedservice.example/pvrest-2/restapi/vposts/latest/batch/";
        }
        return url;
    }

    /**
     * When the page was opened with source "unknown", a new HomeActivity task replaces the current
     * one, with the vibe tab selected and this page named as origin. The page then finishes, and
     * the scale/translate exit animation runs only on devices without a notch.
     */
    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(sourcePage) && sourcePage.equalsIgnoreCase("unknown")) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("tab.selection", "vibe.tab");
            intent.putExtra("origin_previous", getPageName());
            startActivity(intent);
        }
        finish();
        if (!Util.isNotchDevice(this)) {
            this.overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
        super.onBackPressed();
    }

    /**
     * Opens post type selection with this page's name as the origin; the custom enter animation is
     * skipped on notch devices.
     */
    @OnClick(R.id.groupFAB)
    public void onGroupFABClick() {
        Intent intent = new Intent(this, PostTypeSelectionActivity.class);
        intent.putExtra("origin_previous",getPageName());
        startActivity(intent);
        if (!Util.isNotchDevice(this)) {
            this.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        }
    }

    /**
     * Logs a screen view on every resume, with the group id as dim1 and the source page as origin.
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString("dim1", genreModel.getId());
        bundle.putString("origin", sourcePage);
        AnalyticsHelper.getInstance().logScreenView(getPageName(), bundle);
    }

}
