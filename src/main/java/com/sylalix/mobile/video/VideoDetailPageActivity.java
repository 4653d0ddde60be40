/*
 * Shows a video post with its player above a list of more videos. BuildParcelData fills the post,
 * id and source page from the intent, and onCreate sets the theme and layout, binds the views and
 * list, then fetches the full post by id or shows it at once. showPost sets the title, loads the
 * first feed batch and starts RdExoPlayerView, and the post also heads the list through
 * getQuestionPostHeader. The player follows the activity's pause, resume and destroy.
 */
package com.sylalix.mobile.video;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.volley.VolleyError;
import com.google.android.exoplayer2.Player;
import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.headers.RecommendationHeader;
import com.sylalix.mobile.home.common.activities.DefaultRecyclerViewActivity;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.video.exoplayer.RdExoPlayerView;

import org.apache.http.NameValuePair;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * A video post's page: the video plays at the top, with the post's details (the recommendation
 * header) and more videos below it.
 */
public class VideoDetailPageActivity extends DefaultRecyclerViewActivity {

    public static final String PAGE_NAME = "video_detail";
    private static final String SCREEN_NAME = VideoDetailPageActivity.class.getSimpleName();

    @BindView(R.id.video_view_layout)
    RelativeLayout videoViewLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBarExo;
    @BindView(R.id.video_container)
    FrameLayout videoContainer;
    @BindView(R.id.video_tumbnail)
    VideoView videoView;
    @BindView(R.id.rdExoPlayerView)
    RdExoPlayerView rdExoPlayerView;
    @BindView(R.id.video_parent_layout)
    RelativeLayout videoParentLayout;
    @BindView(R.id.btnBackToUpdatedFeed)
    TextView btnBackToUpdatedFeed;

    private CommunityPost post;
    private String postId;
    private String sourcePage;

    @Override
    public void BuildParcelData(Intent intent) {
        post = intent.getParcelableExtra("post.object");
        // An explicit post.id wins; the post's own id only fills an empty one.
        postId = intent.getStringExtra("post.id");
        if (TextUtils.isEmpty(postId) && post != null) {
            postId = post.getPostId();
        }
        sourcePage = intent.getStringExtra("source.page");
    }

    @Override
    public void onCreate() {
        // The theme is set before setContentView so that the inflated views use it; a night mode
        // of 0 means the day theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_video_detail_page);
        ButterKnife.bind(this);
        setRecyclerView();
        setupAdapter();
        // A notification hands the post's id alone (or a post holding just its id): the whole post
        // is fetched first, as the news detail page does, then it plays above the list
        if ((post == null || TextUtils.isEmpty(post.getLink()) && TextUtils.isEmpty(post.getDescription()))
                && !TextUtils.isEmpty(postId)) {
            // && binds tighter than ||, so the fetch runs when there is an id and either no post
            // or a post with neither link nor description.
            requestPost();
        } else {
            showPost();
        }
    }

    /**
     * Fetches the post by id with the member id as a query parameter. Success and error both end
     * in showPost unless the activity is destroyed, so the list and player are set up either way;
     * on error, or on a reply that is not a CommunityPost, the post from the intent is kept, which
     * may be null.
     */
    private void requestPost() {
        List<NameValuePair> qParams = new ArrayList<>();
        qParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        ResponseHandler handler = new ResponseHandler(this);
        handler.setClazz(CommunityPost.class);
        handler.setFindStats(true);
        handler.setListener(new ResponseHandler.ResponseHandlerListener() {
            @Override
            public void onResponse(Object object, int type) {
                if (object instanceof CommunityPost) {
                    post = (CommunityPost) object;
                }
                if (!isDestroyed()) {
                    showPost();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error, int type) {
                if (!isDestroyed()) {
                    showPost();
                }
            }
        });
        handler.makeRequest(Util.buildUrl("https://api.feedsite.example/pvrest-2/restapi/v3/vposts/" + postId, qParams));
    }

    private void showPost() {
        // The title is only set when a post is known, but the feed still loads and the player
        // still gets its check.
        if (post != null) {
            ((TextView) findViewById(R.id.title)).setText(post.getTitle());
        }
        loadInitialMainFeed();
        playVideo();
    }

    private void playVideo() {
        // Without a post or a video url there is nothing to play, so only the spinner is hidden
        // and the list stays usable.
        if (post == null || TextUtils.isEmpty(post.getAdaptiveUrl("video"))) {
            progressBarExo.setVisibility(View.GONE);
            return;
        }
        rdExoPlayerView.dataTag = post;
        rdExoPlayerView.setVisibleMuteBtn(true);
        // READY hides the spinner, applies the session-wide mute setting and keeps the screen on;
        // BUFFERING shows the spinner; ENDED and IDLE release the screen.
        rdExoPlayerView.setPlayerStateListener((playerView, playbackState) -> {
            if (playbackState == Player.STATE_READY) {
                progressBarExo.setVisibility(View.GONE);
                playerView.getPlayer().setVolume(SessionCache.getInstance().isMuteVideo() ? 0f : 1f);
                playerView.setKeepScreenOn(true);
            } else if (playbackState == Player.STATE_BUFFERING) {
                progressBarExo.setVisibility(View.VISIBLE);
            } else if (playbackState == Player.STATE_ENDED || playbackState == Player.STATE_IDLE) {
                playerView.setKeepScreenOn(false);
            }
        });
        rdExoPlayerView.setUrl(post.getAdaptiveUrl("video"));
        // startPlayer gets the post's own id, which may differ from the postId read from the
        // intent.
        rdExoPlayerView.startPlayer(post.getPostId());
    }

    @Override
    public String getMainFeedUrl(String nextBatchId) {
        // The parameter list is rebuilt on each call, so each batch carries the current etag; with
        // no postId a request holds just etag, newstype=video and pagename.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("newstype", "video"));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        if (!TextUtils.isEmpty(postId)) {
            mainFeedQParams.add(Util.getNameValuePair("postid", postId));
        }
        // The address is stored in the inherited field as well as used here.
        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/vposts/videos/batch/";
        return Util.buildUrl(mainFeedUrl, nextBatchId, mainFeedQParams);
    }

    @Override
    public Object getQuestionPostHeader() {
        // No post means no header, and the list starts with the feed alone.
        if (post == null) {
            return null;
        }
        RecommendationHeader header = new RecommendationHeader();
        header.setPost(post);
        header.setSourcePage(sourcePage);
        // The header takes the base class's noResponseFlag as its hide flag.
        header.setViewHide(noResponseFlag);
        return header;
    }

    @Override
    public void addHeaderOnNoData() {
        Object header = getQuestionPostHeader();
        // When the feed has no data the post header is still put first, unless the list is missing
        // or already holds that header.
        if (header != null && masterList != null && !masterList.contains(header)) {
            masterList.add(0, header);
        }
    }

    @OnClick(R.id.back_btn)
    public void backButton() {
        onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null checks cover these lifecycle calls when the views were never bound.
        if (rdExoPlayerView != null) {
            rdExoPlayerView.pausePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rdExoPlayerView != null) {
            rdExoPlayerView.resumePlayer();
        }
        // Each resume logs a screen view under the page name.
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }

    @Override
    public void onDestroy() {
        if (rdExoPlayerView != null) {
            rdExoPlayerView.releasePlayers();
        }
        super.onDestroy();
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public boolean isAdsEnabledOnPage() {
        return false;
    }
}
