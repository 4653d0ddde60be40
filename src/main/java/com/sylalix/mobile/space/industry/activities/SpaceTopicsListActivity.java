/*
 * Shows a recycler list of space topics, with an optional title taken from the launching intent.
 * BuildParcelData copies the intent extras into fields. getMainFeedUrl and getPullToRequestUrl
 * turn those fields into query parameters for the same topics batch endpoint, and getResponseType
 * names the class the response is parsed into. onCreate picks a day or night theme, binds the
 * views, sets up the list, starts the first load, logs analytics and registers with the event bus.
 * onDestroy unregisters from the bus, and post-change events received in between are passed to
 * updatePost.
 */
package com.sylalix.mobile.space.industry.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.home.common.activities.DefaultRecyclerViewActivity;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.space.model.TopicListResponse;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class SpaceTopicsListActivity extends DefaultRecyclerViewActivity {
    private static final String PAGE_NAME = "space_topics_list";
    private static final String TAG = SpaceTopicsListActivity.class.getSimpleName();
    /**
     * These fields are filled only from intent extras. Any that are absent stay null and are still
     * passed as query parameters.
     */
    private String sourcePage, title, sourceType, spaceId, companyId, productId;
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.ie_question_image)
    ImageView ieQuestionImageView;

    /**
     * Region ids are sent only when sourceType names the matching region, and they are not set
     * anywhere in this class.
     */
    public String stateId;
    public String districtId;
    public String constituencyId;

    @Override
    public void BuildParcelData(Intent intent) {
        // A null intent or an intent without extras leaves every field unchanged.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                title = bundle.getString("key.title");
                sourceType = bundle.getString("type");
                sourcePage = bundle.getString("source.page");
                spaceId = bundle.getString("space.id");
                companyId = bundle.getString("company.id");
                productId = bundle.getString("product.id");
            }
        }
    }

    @Override
    public String getCardType() {
        return CardType.SPACE_TOPIC_LIST_CARD.toString();
    }

    @Override
    public String getMainFeedUrl(String etag) {

        // The shared parameter list is rebuilt from scratch on each call, so parameters from an
        // earlier request are never carried over.
        mainFeedQParams = new ArrayList<>();
        // The etag query parameter comes from the etagOfMainFeed field, while the etag argument is
        // given separately to Util.buildUrl.
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("type", sourceType));
        mainFeedQParams.add(Util.getNameValuePair("space", spaceId));
        mainFeedQParams.add(Util.getNameValuePair("company", companyId));
        mainFeedQParams.add(Util.getNameValuePair("product", productId));
        //for Region
        if ("state".equals(sourceType) && !TextUtils.isEmpty(stateId)) {
            mainFeedQParams.add(Util.getNameValuePair("state", stateId));
        } else if ("district".equals(sourceType) && !TextUtils.isEmpty(districtId)) {
            mainFeedQParams.add(Util.getNameValuePair("district", districtId));
        } else if ("constituency".equals(sourceType) && !TextUtils.isEmpty(constituencyId)) {
            mainFeedQParams.add(Util.getNameValuePair("constituency", constituencyId));
        }

        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/v3/spaces/topics/list/batch/";
        return Util.buildUrl(mainFeedUrl, etag, mainFeedQParams);
    }

    @Override
    public String getPullToRequestUrl(String id, String etag) {
        // The parameters match getMainFeedUrl, except that the etag query parameter takes the id
        // argument.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", id));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("type", sourceType));
        mainFeedQParams.add(Util.getNameValuePair("space", spaceId));
        mainFeedQParams.add(Util.getNameValuePair("company", companyId));
        mainFeedQParams.add(Util.getNameValuePair("product", productId));
        //for Region
        if ("state".equals(sourceType) && !TextUtils.isEmpty(stateId)) {
            mainFeedQParams.add(Util.getNameValuePair("state", stateId));
        } else if ("district".equals(sourceType) && !TextUtils.isEmpty(districtId)) {
            mainFeedQParams.add(Util.getNameValuePair("district", districtId));
        } else if ("constituency".equals(sourceType) && !TextUtils.isEmpty(constituencyId)) {
            mainFeedQParams.add(Util.getNameValuePair("constituency", constituencyId));
        }

        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/v3/spaces/topics/list/batch/";
        return Util.buildUrl(mainFeedUrl, etag, mainFeedQParams);
    }

    @Override
    public Class getResponseType() {
        return TopicListResponse.class;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView, otherwise the views
        // would be inflated with the old theme. A night mode value of 0 selects the day theme and
        // any other value selects the night theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_all_spaces);
        // The view fields are null until bind runs, so nothing above this line may use them.
        ButterKnife.bind(this);
        ieQuestionImageView.setVisibility(View.GONE);
        // If no title extra was given, the title falls back to the trending topics string.
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        } else {
            titleTextView.setText(R.string.trending_topics);
        }

        // The view setup and load order is setRecyclerView, then setupAdapter, then
        // loadInitialMainFeed.
        resetAtomicBooleans();
        TypefaceUtils.setFontRegular(this.scrolltotop, this, AppContext.getInstance().getLanguageId());
        setRecyclerView();

        setupAdapter();

        loadInitialMainFeed();

        Bundle bundle = new Bundle();
        // The analytics event records the page the user came from. It is null when the intent had
        // no source.page extra.
        bundle.putString("origin", sourcePage);
        AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(PAGE_NAME), bundle);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Registration happens last, so events are received only once the list is set up.
        BusHandler.getInstance().getBus().register(this);
    }

    @Override
    public void onDestroy() {
        // A failure to unregister is logged and does not stop super.onDestroy from running.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
            Log.e(TAG, "Exception in unregistering from BUS " + e);
        }
        super.onDestroy();

    }

    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        // Called for each PostInfoChangedEvent posted on the bus while this activity is
        // registered.
        updatePost(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public boolean isAdsEnabledOnPage() {
        // This page never shows ads.
        return false;
    }

}
