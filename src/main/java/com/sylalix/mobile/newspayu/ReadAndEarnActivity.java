/*
 * Shows the read-and-earn feed under a collapsing app bar with a banner image and a large title
 * that moves and shrinks into the toolbar title as the bar collapses. onCreate applies the day or
 * night theme, binds views, and starts the feed with bus registration. It then sizes the app bar,
 * attaches the offset listener, and loads the banner and title read from extras in
 * BuildParcelData. resetPoints records both titles' resting screen positions after layout and on
 * focus gain, and translationView uses them on each offset change. The first-load and
 * pull-to-refresh URLs use the same batch endpoint, with etag and page name as query parameters.
 */
package com.sylalix.mobile.newspayu;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.community.collapsingbar.AppBarStateChangeListener;
import com.sylalix.mobile.community.collapsingbar.Utils;
import com.sylalix.mobile.headers.HowToEarnHeader;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.home.common.activities.DefaultRecyclerViewActivity;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Locale;

public class ReadAndEarnActivity extends DefaultRecyclerViewActivity {
    private static final String SCREEN_NAME = ReadAndEarnActivity.class.getSimpleName();
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.header_image)
    ImageView backgroundImageView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitleView;
    @BindView(R.id.view_container)
    View mContainerView;
    @BindView(R.id.title)
    TextView titleTextView;
    private String title;
    /**
     * Screen x and y of the toolbar title, which is the target the large title moves toward.
     */
    private float[] mToolbarTextPoint = new float[2];
    /**
     * Screen x and y of the large title with its current translation removed, which is its resting
     * position.
     */
    private float[] mTitleTextViewPoint = new float[2];
    /**
     * Pixel size of the large title before any scaling; it is the expanded-state size in every
     * interpolation.
     */
    private float mTitleTextSize;
    private AppBarStateChangeListener mAppBarStateChangeListener;
    private String bannerImageUrl;
    private String sourcePage;
    private String promoTitle;
    public static final String PAGE_NAME = "read_and_earn";

    /**
     * The bus registration here is matched by the unregister in onDestroy; onPostInfoChanged
     * receives events only in between.
     */
    private void loadFeed() {
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        BusHandler.getInstance().getBus().register(this);
    }

    /**
     * Must run after layout, because screen locations and widths are not valid before it. The
     * offset is read first, so the posted translationView re-applies the same collapse state on
     * top of the new base points.
     */
    private void resetPoints(boolean animation) {
        final float value = mAppBarStateChangeListener.getCurrentOffset();
        // Toolbar X, Y point
        int[] location0 = new int[2];
        // Get the x, y location and store it in the location0[] array
        toolbarTitleView.getLocationOnScreen(location0);
        mToolbarTextPoint[0] = location0[0];
        mToolbarTextPoint[1] = location0[1];

        // Title current width
        Paint mPaint = new Paint(titleTextView.getPaint());
        // Measures the text at its current, possibly scaled size, and then at the full expanded
        // size below.
        float mTitleTextWidth = Utils.getTextWidth(mPaint, titleTextView.getText().toString());

        // Title normal width
        mPaint.setTextSize(mTitleTextSize);
        float mWidthAlwaysSpaceEqualsNoCollapseText = Utils.getTextWidth(mPaint, titleTextView.getText().toString());

        // Title X, Y point
        int[] location1 = new int[2];
        titleTextView.getLocationOnScreen(location1);

        // getLocationOnScreen includes the view's translation, so subtracting it gives the resting
        // position. When the toolbar title is wider than the current text, half the width
        // difference is also taken off: widths of 300 px and 200 px remove 50 px.
        mTitleTextViewPoint[0] = location1[0]
                - (titleTextView.getTranslationX()) // Subtract first translation
                // Text height will change, so use center point for align
                - ((toolbarTitleView.getWidth() > mTitleTextWidth) ? ((mWidthAlwaysSpaceEqualsNoCollapseText - mTitleTextWidth) / 2) : 0);
        mTitleTextViewPoint[1] = location1[1]
                - (titleTextView.getTranslationY()); // Subtract first translation


        // With animation false, as from onWindowFocusChanged, only the points are refreshed and
        // the title stays where it is.
        if (animation) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    translationView(value);
                }
            });
        }
    }

    /**
     * Only offset changes are used, and each one moves the title at once.
     * mAppBarStateChangeListener must exist before resetPoints reads its offset.
     */
    private void setUpAppBar() {
        mAppBarStateChangeListener = new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

            }

            public void onOffsetChanged(State state, float mCurrentOffset) {
                translationView(mCurrentOffset);
            }
        };
        appBarLayout.addOnOffsetChangedListener(mAppBarStateChangeListener);
    }

    private void setUpData() {
        int defaultImage;
        // Same guarded Glide load as the promotion rows, with the placeholder id reused for the
        // error image.
        if (com.sylalix.mobile.utils.Utils.isValidContextForGlide(this)) {
            Glide.with(this).load(bannerImageUrl)
                    .placeholder(defaultImage = R.drawable.placeholder_community_cards)
                    .error(defaultImage).into(backgroundImageView);
        }

        if (!TextUtils.isEmpty(title))
            titleTextView.setText(title);

        // Posting defers resetPoints until the title has been laid out with its new text.
        titleTextView.post(new Runnable() {
            @Override
            public void run() {
                resetPoints(true);
            }
        });
    }

    /**
     * The app bar height is 9/16 of the screen width: a width of 1080 px gives 607.5, truncated to
     * 607 px.
     */
    private void setUpToolbar() {
        DisplayMetrics displayMetrics = Utils.getDisplayMetrics(this);
        float scalePercent = 0.5625f;
        appBarLayout.getLayoutParams().height = ((int) (displayMetrics.widthPixels * scalePercent));
        appBarLayout.requestLayout();
        // The built-in title is hidden because the layout's own title views are animated instead.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setUpViews() {
        // Read before any offset change can rescale the title, so it holds the laid-out size.
        mTitleTextSize = titleTextView.getTextSize();
        setUpToolbar();
        setUpAppBar();
    }

    /**
     * value moves from expanded at 0 to collapsed at 1. With a 60 px title and a 40 px toolbar
     * title, value 0.5 gives 60 − 20 × 0.5 = 50 px. The X and Y shifts are the gap between the
     * recorded points scaled by value, so at 1 the title lands on the toolbar title.
     */
    private void translationView(float value) {
        // CollapsingToolbar title translationX when collapsing
        float mScaleValue = mTitleTextSize - ((mTitleTextSize - toolbarTitleView.getTextSize()) * value);

        // Title current width
        Paint mPaint = new Paint(titleTextView.getPaint());
        mPaint.setTextSize(mScaleValue);
        float mTitleTextWidth = Utils.getTextWidth(mPaint, titleTextView.getText().toString());

        // Title normal width
        mPaint.setTextSize(mTitleTextSize);
        float mWidthAlwaysSpaceEqualsNoCollapseText = Utils.getTextWidth(mPaint, titleTextView.getText().toString());

        // Check layout direction
        boolean isRTL = false;
        // Right-to-left is assumed when either the default locale or the container view is
        // right-to-left.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
                || mContainerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
            isRTL = true;

        // In right-to-left layouts, right edges (left position plus width) are matched instead of
        // left edges.
        float mTranslationXValue = ((mToolbarTextPoint[0] + (isRTL ? toolbarTitleView.getWidth() : 0))
                - (mTitleTextViewPoint[0] + (isRTL ? titleTextView.getWidth() : 0))
                // RTL、LTR direction align right need extra translation
                - ((toolbarTitleView.getWidth() > mTitleTextWidth) ? ((mWidthAlwaysSpaceEqualsNoCollapseText - mTitleTextWidth) / 2) : 0)) * value;
        float mTranslationYValue = (mToolbarTextPoint[1] - mTitleTextViewPoint[1]) * value;

        // The size is set in pixels because mScaleValue is derived from getTextSize, which returns
        // pixels.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mScaleValue);
        titleTextView.setTranslationX(mTranslationXValue);
        titleTextView.setTranslationY(mTranslationYValue);
    }

    @Override
    public void BuildParcelData(Intent intent) {
        title = getIntent().getStringExtra("key.title");
        bannerImageUrl = getIntent().getStringExtra("background.image.url");
        sourcePage = getIntent().getStringExtra("source.page");
        promoTitle = getIntent().getStringExtra("promo.title");
        // A missing or empty key.title falls back to the read_and_earn string, so the header
        // always has text.
        if (TextUtils.isEmpty(title)) {
            title = getResources().getString(R.string.read_and_earn);
        }
    }

    @OnClick(R.id.back_btn)
    public void backButtonClick() {
       // Only a source page equal to unknown, ignoring case, starts HomeActivity in a new task
       // with the old task cleared and tab.selection set to vibe.tab; in every case the activity
       // then finishes.
       if (!TextUtils.isEmpty(sourcePage) && sourcePage
               .equalsIgnoreCase("unknown")) {
           Intent intent = new Intent(this, HomeActivity.class);
           intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
           intent.putExtra("tab.selection", "vibe.tab");
           intent.putExtra("origin_previous", getPageName());
           startActivity(intent);
       }
        finish();
        if (!Util.isNotchDevice(this))
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    @Override
    public String getMainFeedUrl(String etag) {
        // Replaces the inherited mainFeedQParams and mainFeedUrl on each call, so the base
        // activity sees this page's endpoint and its etag and pagename parameters.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", this.getPageName()));
        mainFeedUrl = "https://api.newsreader.example/pvrest-2/restapi/vposts/readandearn/batch/";
        return Util.buildUrl("https://api.newsreader.example/pvrest-2/restapi/vposts/readandearn/batch/", etag, mainFeedQParams);
    }

    @Override
    public String getPullToRequestUrl(String latestEtagBeforePullToRequest, String key) {
        // Same endpoint and parameters as the main feed, using the pre-refresh etag as the etag
        // parameter and passing key to buildUrl.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", latestEtagBeforePullToRequest));
        mainFeedQParams.add(Util.getNameValuePair("pagename", this.getPageName()));

        mainFeedUrl = "https://api.newsreader.example/pvrest-2/restapi/vposts/readandearn/batch/";
        return Util.buildUrl("https://api.newsreader.example/pvrest-2/restapi/vposts/readandearn/batch/", key, mainFeedQParams);
    }

    @Override
    public Object getQuestionPostHeader() {
        return new HowToEarnHeader();
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public void onCreate() {
        // The theme must be set before setContentView so that inflated views use it; any
        // night-mode value other than 0 picks the night theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_share_and_earn);
        // Binding comes first because every later step reads bound views. setUpViews must also
        // precede setUpData, since the posted resetPoints reads mAppBarStateChangeListener and
        // mTitleTextSize.
        ButterKnife.bind(this);
        loadFeed();
        setUpViews();
        setUpData();
    }

    @Override
    public void onDestroy() {
        // Otto throws when asked to unregister an object it does not hold; the catch lets
        // destruction continue regardless.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        // The bus calls this for each PostInfoChangedEvent while the activity is registered, and
        // the event is passed on to updatePost.
        updatePost(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view on every resume, not only the first.
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus loss is ignored; on focus gain the title positions are measured again without
        // moving the title.
        if (!hasFocus) {
            return;
        }
        resetPoints(false);
    }

    @OnClick(R.id.share)
    public void shareIconClick() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // FLAG_ACTIVITY_NEW_DOCUMENT lets the chosen share target open as its own entry in
        // recents.
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        // The shared text ends with the link returned by Util.getReadnEarnLink.
        String text = "Download NewsReader App and Earn money for reading news. " + Util.getReadnEarnLink();
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(sendIntent, "Share"));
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
