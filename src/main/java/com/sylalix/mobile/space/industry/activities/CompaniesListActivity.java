/*
 * Shows a paged list of product cards for one space inside the shared recycler-view screen of
 * DefaultRecyclerViewActivity, with each reply read as CompanyListResponse. Launch options come
 * from the intent through BuildParcelData and feed both URL builders: getMainFeedUrl for the first
 * and next pages, and getPullToRequestUrl for refreshes. Both builders overwrite the inherited
 * mainFeedQParams and mainFeedUrl, so whichever ran last defines them. onCreate applies the theme,
 * binds views, starts the first load and logs the page open, then joins the event bus. onDestroy
 * leaves the bus.
 */
package com.sylalix.mobile.space.industry.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.customviews.chromecustomtabs.CustomTabActivityHelper;
import com.sylalix.mobile.customviews.chromecustomtabs.WebviewFallback;
import com.sylalix.mobile.home.common.activities.DefaultRecyclerViewActivity;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.space.model.CompanyListResponse;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class CompaniesListActivity extends DefaultRecyclerViewActivity {
    /**
     * Page name used in three places: the pagename query value, the origin of help clicks, and the
     * screen-view and page-open analytics events.
     */
    private static final String PAGE_NAME = "space_companies_list";
    private static final String TAG = CompaniesListActivity.class.getSimpleName();
    /**
     * Title taken from the intent; when it is null or empty, onCreate shows a default string
     * instead.
     */
    private String title;
    @BindView(R.id.title)
    TextView titleTextView;

    /**
     * Page that opened this screen, reported as the origin of the page-open event.
     */
    private String sourcePage;
    /**
     * Sent as the type parameter and also picks which region filter, if any, the URL builders add.
     */
    private String sourceType;
    private String spaceId;
    /**
     * Region ids read by both URL builders; each id is sent only when sourceType names its level
     * and the id is non-empty.
     */
    public String stateId, constituencyId, districtId;

    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.ie_question_image)
    ImageView ieQuestionImageView;

    @Override
    public void BuildParcelData(Intent intent) {
        // With a null intent or bundle, every field stays null, and onCreate falls back to the
        // default title.
        if(intent != null){
            Bundle bundle = intent.getExtras();
            if(bundle != null){
                title = bundle.getString("key.title");
                sourceType = bundle.getString("type");
                sourcePage = bundle.getString("source.page");
                spaceId = bundle.getString("space.id");
            }
        }
    }

    @Override
    public String getCardType() {
        return CardType.SPACE_COMPANY_LIST_CARD.toString();
    }

    @Override
    public String getMainFeedUrl(String nextTag) {
        // A new list on each call, so parameters from an earlier page or refresh never carry over.
        mainFeedQParams = new ArrayList<>();
        // Paging sends the inherited etagOfMainFeed, while pull-to-refresh sends the tag it is
        // given.
        mainFeedQParams.add(Util.getNameValuePair("etag", this.etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("type", sourceType));
        mainFeedQParams.add(Util.getNameValuePair("space", spaceId));

        // At most one region filter is added. For example, type "district" with districtId "12"
        // adds district=12. Type "district" with an empty id adds nothing, because the later
        // branches only match their own type.
        if("state".equals(sourceType) && !TextUtils.isEmpty(stateId)){
            mainFeedQParams.add(Util.getNameValuePair("state", stateId));
        }else if("district".equals(sourceType) && !TextUtils.isEmpty(districtId)){
            mainFeedQParams.add(Util.getNameValuePair("district", districtId));
        }else if("constituency".equals(sourceType) && !TextUtils.isEmpty(constituencyId)){
            mainFeedQParams.add(Util.getNameValuePair("constituency", constituencyId));
        }

        // Kept in the inherited field as well as returned; nextTag goes to Util.buildUrl to select
        // the page.
        mainFeedUrl = "https://api.spacesfeed.example/pvrest-2/restapi/v3/spaces/companies/list/batch/";
        return Util.buildUrl(mainFeedUrl, nextTag, mainFeedQParams);
    }

    @Override
    public String getPullToRequestUrl(String latesttag, String nexttag) {
        // Same parameters as getMainFeedUrl except the etag, so new parameters must be added to
        // both builders.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", latesttag));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("type", sourceType));
        mainFeedQParams.add(Util.getNameValuePair("space", spaceId));

        if("state".equals(sourceType) && !TextUtils.isEmpty(stateId)){
            mainFeedQParams.add(Util.getNameValuePair("state", stateId));
        }else if("district".equals(sourceType) && !TextUtils.isEmpty(districtId)){
            mainFeedQParams.add(Util.getNameValuePair("district", districtId));
        }else if("constituency".equals(sourceType) && !TextUtils.isEmpty(constituencyId)){
            mainFeedQParams.add(Util.getNameValuePair("constituency", constituencyId));
        }

        mainFeedUrl = "https://api.spacesfeed.example/pvrest-2/restapi/v3/spaces/companies/list/batch/";
        return Util.buildUrl(mainFeedUrl, nexttag, mainFeedQParams);
    }

    @Override
    public Class getResponseType() {
        return CompanyListResponse.class;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @OnClick(R.id.ie_question_image)
    public void ieQuestionRedirection(){
        final CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        // Opens the help page in a Custom Tab, passing WebviewFallback for when a tab cannot be
        // shown, then logs trk_help with this page as origin.
        CustomTabActivityHelper.openCustomTab(this, customTabsIntent, Uri.parse(Util.buildUrl(Util.getSpaceHelpUrl())), new WebviewFallback());
        Bundle bundle = new Bundle();
        bundle.putString("origin", getPageName());
        AnalyticsHelper.getInstance().logEvent("trk_help", bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so the layout inflates
        // with it; 0 selects day and any other value selects night.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_spaces);
        // Binding must follow setContentView, since the bound views live in that layout.
        ButterKnife.bind(this);

        // title is set only in BuildParcelData, so that method must have run by this point;
        // otherwise trending_parties is shown.
        if(!TextUtils.isEmpty(title)){
            titleTextView.setText(title);
        }else{
            titleTextView.setText(R.string.trending_parties);
        }

        this.resetAtomicBooleans();

        String languageId = AppContext.getInstance().getLanguageId();
        TypefaceUtils.setFontRegular(scrolltotop, this, languageId);

        // Recycler view and adapter are prepared before loadInitialMainFeed so the first page has
        // a list to fill.
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();

        Bundle bundle = new Bundle();
        bundle.putString("origin", sourcePage);
        AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(getPageName()), bundle);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Registered last, so onPostInfoChanged can only arrive once the list is built.
        BusHandler.getInstance().getBus().register(this);
    }

    @Override
    public void onDestroy() {
        // A failed unregister is only logged, so super.onDestroy still runs.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        }catch (Exception e){
            Log.e(TAG, "Exception in unregistering from BUS "+e);
        }
        super.onDestroy();
    }

    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event){
        updatePost(event);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Runs on every resume, so returning to the screen logs another screen view.
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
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
