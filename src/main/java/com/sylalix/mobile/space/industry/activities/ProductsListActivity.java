/*
 * Shows a paged list of product cards inside the shared recycler-view screen of
 * DefaultRecyclerViewActivity, with each reply read as ProductListResponse. BuildParcelData reads
 * the intent for: title, source page, type, space, company, product and region ids. Both URL
 * builders turn those values into query parameters for the products endpoint. getMainFeedUrl
 * serves the first and next pages, and getPullToRequestUrl serves refreshes. Both overwrite the
 * inherited mainFeedQParams and mainFeedUrl. onCreate applies the theme, binds views, starts the
 * first load, logs the page open and joins the event bus, and onDestroy leaves it.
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
import com.sylalix.mobile.space.model.ProductListResponse;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class ProductsListActivity extends DefaultRecyclerViewActivity {
    /**
     * Page name used for the pagename query value, as the origin of help clicks, and for
     * screen-view and page-open analytics.
     */
    private static final String PAGE_NAME = "space_products_list";
    private static final String TAG = ProductsListActivity.class.getSimpleName();
    /**
     * Title from the intent; when it is null or empty, onCreate shows trending_leaders instead.
     */
    private String title;
    @BindView(R.id.title)
    TextView titleTextView;

    /**
     * Page that opened this screen, sent as the origin of the page-open event.
     */
    private String sourcePage;
    /**
     * Sent as the type parameter and also decides which region filter, if any, is added.
     */
    private String sourceType;
    /**
     * Sent on every request as the space, company and product parameters, whatever their values.
     */
    private String spaceId, companyId, productId;
    /**
     * Filled from the intent here; each id is sent only when sourceType names its level and the id
     * is non-empty.
     */
    public String stateId, constituencyId, districtId;

    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.ie_question_image)
    ImageView ieQuestionImageView;

    @Override
    public void BuildParcelData(Intent intent) {
        // With a null intent or bundle, all fields stay null and the default title is shown.
        if(intent != null){
            Bundle bundle = intent.getExtras();
            if(bundle != null){
                title = bundle.getString("key.title");
                sourceType = bundle.getString("type");
                sourcePage = bundle.getString("source.page");
                spaceId = bundle.getString("space.id");
                companyId = bundle.getString("company.id");
                productId = bundle.getString("product.id");
                constituencyId = bundle.getString("constituency.id");
                districtId = bundle.getString("district.id");
                stateId = bundle.getString("state.id");
            }
        }
    }

    @Override
    public String getCardType() {
        return CardType.SPACE_PRODUCT_LIST_CARD.toString();
    }

    @Override
    public String getMainFeedUrl(String nextTag) {
        // Rebuilt on each call, so no parameter from an earlier request leaks into this one.
        mainFeedQParams = new ArrayList<>();
        // Paging uses the inherited etagOfMainFeed, while pull-to-refresh uses the tag passed to
        // it.
        mainFeedQParams.add(Util.getNameValuePair("etag", this.etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("type", sourceType));
        mainFeedQParams.add(Util.getNameValuePair("space", spaceId));
        mainFeedQParams.add(Util.getNameValuePair("company", companyId));
        mainFeedQParams.add(Util.getNameValuePair("product", productId));

        // Only one region filter can apply. For example, type "state" with stateId "7" adds
        // state=7. A matching type whose id is empty adds no filter, and no other branch is tried.
        if("state".equals(sourceType) && !TextUtils.isEmpty(stateId)){
            mainFeedQParams.add(Util.getNameValuePair("state", stateId));
        }else if("district".equals(sourceType) && !TextUtils.isEmpty(districtId)){
            mainFeedQParams.add(Util.getNameValuePair("district", districtId));
        }else if("constituency".equals(sourceType) && !TextUtils.isEmpty(constituencyId)){
            mainFeedQParams.add(Util.getNameValuePair("constituency", constituencyId));
        }

        // Kept in the inherited field as well as returned; nextTag selects the page.
        mainFeedUrl = "https://api.spacesfeed.example/pvrest-2/restapi/v3/spaces/products/list/batch/";
        return Util.buildUrl(mainFeedUrl, nextTag, mainFeedQParams);
    }

    @Override
    public String getPullToRequestUrl(String latesttag, String nexttag) {
        // Mirrors getMainFeedUrl apart from the etag, so both builders need the same parameter
        // changes.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", latesttag));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("type", sourceType));
        mainFeedQParams.add(Util.getNameValuePair("space", spaceId));
        mainFeedQParams.add(Util.getNameValuePair("company", companyId));
        mainFeedQParams.add(Util.getNameValuePair("product", productId));

        if("state".equals(sourceType) && !TextUtils.isEmpty(stateId)){
            mainFeedQParams.add(Util.getNameValuePair("state", stateId));
        }else if("district".equals(sourceType) && !TextUtils.isEmpty(districtId)){
            mainFeedQParams.add(Util.getNameValuePair("district", districtId));
        }else if("constituency".equals(sourceType) && !TextUtils.isEmpty(constituencyId)){
            mainFeedQParams.add(Util.getNameValuePair("constituency", constituencyId));
        }

        mainFeedUrl = "https://api.spacesfeed.example/pvrest-2/restapi/v3/spaces/products/list/batch/";
        return Util.buildUrl(mainFeedUrl, nexttag, mainFeedQParams);
    }

    @Override
    public Class getResponseType() {
        return ProductListResponse.class;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @OnClick(R.id.ie_question_image)
    public void ieQuestionRedirection(){
        final CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        // Opens the help page in a Custom Tab with WebviewFallback as fallback, then logs trk_help
        // with this page as origin.
        CustomTabActivityHelper.openCustomTab(this, customTabsIntent, Uri.parse(Util.buildUrl(Util.getSpaceHelpUrl())), new WebviewFallback());
        Bundle bundle = new Bundle();
        bundle.putString("origin", getPageName());
        AnalyticsHelper.getInstance().logEvent("trk_help", bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView to style the inflated
        // layout; night mode 0 selects the day theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_spaces);
        // Must follow setContentView, because the bound views come from that layout.
        ButterKnife.bind(this);

        // title can only be set by BuildParcelData, so that method must already have run here.
        if(!TextUtils.isEmpty(title)){
            titleTextView.setText(title);
        }else{
            titleTextView.setText(R.string.trending_leaders);
        }

        this.resetAtomicBooleans();

        String languageId = AppContext.getInstance().getLanguageId();
        TypefaceUtils.setFontRegular(scrolltotop, this, languageId);

        // Recycler view and adapter are readied before loadInitialMainFeed so the first page has a
        // list to fill.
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

        // Joined last, so bus events reach this screen only after its list exists.
        BusHandler.getInstance().getBus().register(this);
    }

    @Override
    public void onDestroy() {
        // Errors from unregister are only logged, so super.onDestroy always runs.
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
        // Called on every resume, so each return to the screen logs a screen view.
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
