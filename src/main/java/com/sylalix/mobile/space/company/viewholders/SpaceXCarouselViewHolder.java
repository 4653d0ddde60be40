/*
 * Renders one carousel row inside a list, filled either from a product, company or topic bundle
 * that is already loaded or from a list fetched from the server. bind checks the runtime type of
 * the item. Bundle types are flattened into an object list and passed straight to bindData.
 * Holder-type items copy their scope ids into fields and start a background thread that builds a
 * query with getMainFeedParams and sends it through makeRequest. The ResponseHandler calls back
 * onResponse or onErrorResponse on this holder, and onResponse drops results that no longer match
 * the current item before calling bindData, which sets the title, layout, adapter and the see-all
 * click.
 */
package com.sylalix.mobile.space.company.viewholders;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.community.model.AlternateCompany;
import com.sylalix.mobile.community.model.AlternateProduct;
import com.sylalix.mobile.community.model.AlternateSpaceTopic;
import com.sylalix.mobile.home.navigation.community.FragmentType;
import com.sylalix.mobile.home.views.main.viewholders.other.CarouselRecyclerViewAdapter;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.space.industry.activities.CompaniesListActivity;
import com.sylalix.mobile.space.industry.activities.ProductsListActivity;
import com.sylalix.mobile.space.industry.activities.SpaceTopicsListActivity;
import com.sylalix.mobile.space.industry.viewholders.SpaceCompanyCarouselViewHolder;
import com.sylalix.mobile.space.industry.viewholders.SpaceProductCarouselViewHolder;
import com.sylalix.mobile.space.industry.viewholders.SpaceProductCompetitorsCarouselViewHolder;
import com.sylalix.mobile.space.industry.viewholders.SpaceTopicCarouselViewHolder;
import com.sylalix.mobile.space.model.CompanyItem;
import com.sylalix.mobile.space.model.CompanyListResponse;
import com.sylalix.mobile.space.model.ProductItem;
import com.sylalix.mobile.space.model.ProductListResponse;
import com.sylalix.mobile.space.model.Topic;
import com.sylalix.mobile.space.model.TopicListResponse;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Acts both as the row's view holder and as the listener for its own network requests, so a
 * response always lands on the holder instance that issued it, even if that holder has since been
 * rebound.
 */
public class SpaceXCarouselViewHolder extends RecyclerView.ViewHolder implements ResponseHandler.ResponseHandlerListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.main_layout)
    LinearLayout mainLayout;

    @BindView(R.id.tv_topic)
    TextView topicTitleView;

    @BindView(R.id.section_show_all_button)
    TextView seeAllTextView;

    /**
     * Last object passed to bind; bindData, the see-all click and onResponse all read it later to
     * choose the title, the target screen and whether a response is still wanted.
     */
    Object item;

    private String title;
    private int position;
    private Activity activity;

    private String nextBatchId = "0";
    /**
     * Sent as the etag request parameter; starts at "0" and is replaced by each successful
     * response, so later requests from this holder carry the server's last etag.
     */
    private String eTag = "0";

    private String pageName;

    private String spaceId;
    private String companyId;

    private String productId;

    private String sourcePage;
    private final OnNewsItemClickListener newsItemClickListener;
    /**
     * The three region ids are public, set in bind from holder items, used as one optional filter
     * in getMainFeedParams and forwarded as extras by the see-all click.
     */
    public String stateId;

    public String districtId;

    public String constituencyId;

    FragmentType fragmentType;
    /**
     * bind hides the row when it gets a null item and this list is empty.
     */
    private List<Object> list = new ArrayList<>();

    /**
     * Views are bound by ButterKnife before any field is touched; fragmentType is kept for the
     * grid-versus-row decision in bindData.
     */
    public SpaceXCarouselViewHolder(Activity activity, View view, String pageName, OnNewsItemClickListener newsItemClickListener, FragmentType fragmentType) {
        super(view);
        ButterKnife.bind(this, view);
        this.activity = activity;
        this.newsItemClickListener = newsItemClickListener;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.fragmentType = fragmentType;
    }

    /**
     * Dispatches on the runtime type of item: bundle types render at once, holder types only set
     * ids and wait for a network response, and any other type leaves the row as it was.
     */
    public void bind(Activity context, int position, Object item) {
        this.activity = context;
        this.position = position;
        this.item = item;
        // A null item hides the whole row and stops, since no branch below could fill it.
        if (item == null && CollectionUtils.isEmpty(list)) {
            mainLayout.setVisibility(View.GONE);
            return;
        }
        // Bundle contents are copied into a List<Object> because the adapter takes mixed items; a
        // bundle holding three ProductItems becomes a three-element list, and a null or empty
        // bundle list becomes an empty one, which bindData hides.
        if (item instanceof AlternateProduct) {
            AlternateProduct alternateProduct = (AlternateProduct) item;
            List<Object> newsFeedItemList = new ArrayList<>();
            if (alternateProduct != null && !CollectionUtils.isEmpty(alternateProduct.getList())) {
                List<ProductItem> list = alternateProduct.getList();
                for (ProductItem item1 : list) {
                    newsFeedItemList.add((Object)  item1);
                }
            }
            bindData(newsFeedItemList);
        }else if (item instanceof AlternateCompany) {
            AlternateCompany alternateCompany = (AlternateCompany) item;
            List<Object> newsFeedItemList = new ArrayList<>();
            if (alternateCompany != null && !CollectionUtils.isEmpty(alternateCompany.getList())) {
                List<CompanyItem> list = alternateCompany.getList();
                for (CompanyItem item1 : list) {
                    newsFeedItemList.add((Object)  item1);
                }
            }
            bindData(newsFeedItemList);
        }else if (item instanceof AlternateSpaceTopic) {
            AlternateSpaceTopic alternateSpaceTopicList = (AlternateSpaceTopic) item;
            List<Object> newsFeedItemList = new ArrayList<>();
            if (alternateSpaceTopicList != null && !CollectionUtils.isEmpty(alternateSpaceTopicList.getList())) {
                List<Topic> list = alternateSpaceTopicList.getList();
                for (Topic item1 : list) {
                    newsFeedItemList.add((Object)  item1);
                }
            }
            bindData(newsFeedItemList);
        }else if(item instanceof SpaceCompanyCarouselViewHolder){
            SpaceCompanyCarouselViewHolder spaceCompanyCarouselViewHolder = (SpaceCompanyCarouselViewHolder) item;
            if(spaceCompanyCarouselViewHolder!=null){
                // Ids that a given holder type does not provide are cleared here so no value from
                // an earlier bind remains.
                companyId = null;
                productId = null;
                // Company carousels are scoped by space and region only.
                spaceId = spaceCompanyCarouselViewHolder.getSpaceId();
                stateId = spaceCompanyCarouselViewHolder.getStateId();
                districtId = spaceCompanyCarouselViewHolder.getDistrictId();
                constituencyId = spaceCompanyCarouselViewHolder.getConstituencyId();
            }
            startWorkOnNewThread(item);
        }else if(item instanceof SpaceProductCarouselViewHolder){
            SpaceProductCarouselViewHolder spaceProductCarouselViewHolder = (SpaceProductCarouselViewHolder) item;
            if(spaceProductCarouselViewHolder!=null){
                // Product carousels keep the company id as a filter and drop any product id.
                productId = null;
                spaceId = spaceProductCarouselViewHolder.getSpaceId();
                companyId = spaceProductCarouselViewHolder.getCompanyId();
                stateId = spaceProductCarouselViewHolder.getStateId();
                districtId = spaceProductCarouselViewHolder.getDistrictId();
                constituencyId = spaceProductCarouselViewHolder.getConstituencyId();
            }
            startWorkOnNewThread(item);
        }else if(item instanceof SpaceProductCompetitorsCarouselViewHolder){
            SpaceProductCompetitorsCarouselViewHolder spaceProductCompetitorsCarouselViewHolder = (SpaceProductCompetitorsCarouselViewHolder) item;
            if(spaceProductCompetitorsCarouselViewHolder!=null){
                // Competitor carousels are scoped by product alone; with every region id null,
                // getMainFeedParams adds no region filter.
                spaceId = null;
                companyId = null;
                stateId = null;
                districtId = null;
                constituencyId = null;
                productId = spaceProductCompetitorsCarouselViewHolder.getProductId();
            }
            startWorkOnNewThread(item);
        }else if(item instanceof SpaceTopicCarouselViewHolder){
            SpaceTopicCarouselViewHolder spaceTopicCarouselViewHolder = (SpaceTopicCarouselViewHolder) item;
            if(spaceTopicCarouselViewHolder!=null){
                // Topic carousels copy all six ids, so they can be scoped by space, company,
                // product and region together.
                spaceId = spaceTopicCarouselViewHolder.getSpaceId();
                companyId = spaceTopicCarouselViewHolder.getCompanyId();
                productId = spaceTopicCarouselViewHolder.getProductId();
                stateId = spaceTopicCarouselViewHolder.getStateId();
                districtId = spaceTopicCarouselViewHolder.getDistrictId();
                constituencyId = spaceTopicCarouselViewHolder.getConstituencyId();
            }
            // The network call runs off the main thread; until it answers, the row keeps whatever
            // it showed before.
            startWorkOnNewThread(item);
        }
    }

    /**
     * Sets title, layout, adapter and see-all for the given list. Returns early on an empty list,
     * so list.get(0) below always has an element.
     */
    private void bindData(List<Object> list) {
        if (CollectionUtils.isEmpty(list)) {
            mainLayout.setVisibility(View.GONE);
            return;
        }
        if (mainLayout.getVisibility() == View.GONE) {
            mainLayout.setVisibility(View.VISIBLE);
        }
        // Drops the old child views before a new layout manager and adapter are attached.
        recyclerView.removeAllViews();
        // Product rows use a different title on the "space_products" page. Bundle company and
        // topic items match no branch here, so their title and title view are left as they were.
        if (item instanceof SpaceProductCarouselViewHolder || item instanceof AlternateProduct) {
            if (!TextUtils.isEmpty(pageName) && pageName.equalsIgnoreCase("space_products")) {
                title = activity.getResources().getString(R.string.local_leaders);
            } else {
                title = activity.getResources().getString(R.string.trending_leaders);
            }
            topicTitleView.setText(title);
        }else if(item instanceof SpaceTopicCarouselViewHolder){
            title = activity.getResources().getString(R.string.trending_topics_title);
            topicTitleView.setText(title);
        }else if(item instanceof SpaceCompanyCarouselViewHolder){
            title = activity.getResources().getString(R.string.trending_parties);
            topicTitleView.setText(title);
        }else if(item instanceof SpaceProductCompetitorsCarouselViewHolder){
            title = activity.getResources().getString(R.string.trending_opposition_leaders);
            topicTitleView.setText(title);
        }

        if (!CollectionUtils.isEmpty(list)) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            RecyclerView.LayoutManager layoutManager = null;
            // The first element sets the layout: topics get a vertical list, and everything else
            // scrolls horizontally.
            if(list.get(0) instanceof Topic){
                layoutManager = new LinearLayoutManager(activity);
                recyclerView.setLayoutManager(layoutManager);
            }else {
                // The two-row horizontal grid, with a smaller 16sp title, is used only when the
                // session asks for single-item loading and the row sits in the community fragment.
                if (SessionCache.getInstance().isLoadSingleItem() && fragmentType == FragmentType.FRAGMENT_COMMUNITY) {
                    topicTitleView.setTextSize(16f);
                    layoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.HORIZONTAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                } else {
                    layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                }
            }
            // Empties the recycled view pool so views cached by the previous adapter are not
            // handed to the new one.
            recyclerView.getRecycledViewPool().clear();
            // The adapter gets the ids as they stand now; for bundle items these are whatever the
            // last holder bind left in the fields.
            RecyclerView.Adapter adapter = new CarouselRecyclerViewAdapter(activity, list, pageName, newsItemClickListener, position, spaceId, companyId, productId, sourcePage);
            recyclerView.setAdapter(adapter);
            // Competitor rows never offer see-all; other rows show it from five items up, so four
            // items hide it and five show it.
            if(item instanceof SpaceProductCompetitorsCarouselViewHolder) {
                seeAllTextView.setVisibility(View.GONE);
            }else {
                if (list.size() >= 5) {
                    seeAllTextView.setVisibility(View.VISIBLE);
                } else {
                    seeAllTextView.setVisibility(View.GONE);
                }
            }
            // The listener is set again on each bindData and reads item, title and the ids when
            // clicked, not when set.
            seeAllTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (newsItemClickListener != null) {
                        // The outer listener is told about the click with a null item before the
                        // list screen opens.
                        newsItemClickListener.onItemClicked(position, null, pageName);
                    }
                    Bundle params = new Bundle();
                    params.putString("origin", pageName);
                    params.putString("type", "click");
                    Intent intent = new Intent();
                    // Competitor rows open the same product list screen as product rows; each
                    // branch replaces the plain intent with one aimed at its list screen.
                    if (item instanceof SpaceProductCarouselViewHolder || item instanceof SpaceProductCompetitorsCarouselViewHolder || item instanceof AlternateProduct) {
                        AnalyticsHelper.getInstance().logEvent("products_see_all", params);
                        intent = new Intent(activity, ProductsListActivity.class);
                    } else if (item instanceof SpaceCompanyCarouselViewHolder || item instanceof AlternateCompany) {
                        AnalyticsHelper.getInstance().logEvent("companies_see_all", params);
                        intent = new Intent(activity, CompaniesListActivity.class);
                    }
                    else if (item instanceof SpaceTopicCarouselViewHolder || item instanceof AlternateSpaceTopic) {
                        AnalyticsHelper.getInstance().logEvent("topics_see_all", params);
                        intent = new Intent(activity, SpaceTopicsListActivity.class);
                    }
                    String type = Util.getType(pageName);
                    String pageType;
                    // Uses the same "constituency" rule as getMainFeedParams, so the list screen
                    // asks for the same scope the carousel loaded.
                    if (item instanceof SpaceProductCarouselViewHolder && "space_products".equals(pageName)) {
                        pageType = "constituency";
                    }else{
                        pageType = type;
                    }
                    intent.putExtra("key.title", title);
                    intent.putExtra("type", pageType);
                    intent.putExtra("space.id", spaceId);
                    intent.putExtra("company.id", companyId);
                    intent.putExtra("product.id", productId);
                    intent.putExtra("state.id", stateId);
                    intent.putExtra("district.id", districtId);
                    intent.putExtra("constituency.id", constituencyId);
                    intent.putExtra("source.page", pageName);
                    intent.putExtra("origin_previous", pageName);

                    activity.startActivity(intent);
                    // The custom open and close animation is skipped on devices that
                    // Util.isNotchDevice reports as notched.
                    if (!Util.isNotchDevice(activity)) {
                        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                }
            });
        }
    }

    /**
     * Builds the query pairs. Space, company and product are always sent, but at most one region
     * filter is added, chosen by page type and only when that id is non-empty. Example: pageType
     * "district" with districtId "12" adds district=12 and ignores stateId.
     */
    private List<NameValuePair> getMainFeedParams(Object item) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(Util.getNameValuePair("etag", eTag));
        params.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        params.add(Util.getNameValuePair("pagename", pageName));
        params.add(Util.getNameValuePair("space", spaceId));
        params.add(Util.getNameValuePair("company", companyId));
        params.add(Util.getNameValuePair("product", productId));
        String type = Util.getType(pageName);
        String pageType;
        if (item instanceof SpaceProductCarouselViewHolder && "space_products".equals(pageName)) {
            pageType = "constituency";
        }else{
            pageType = type;
        }
        params.add(Util.getNameValuePair("type", pageType));
        if ("state".equals(pageType) && ! TextUtils.isEmpty(stateId)) {
            params.add(Util.getNameValuePair("state", stateId));
        } else if ("district".equals(pageType) && ! TextUtils.isEmpty(districtId)) {
            params.add(Util.getNameValuePair("district", districtId));
        } else if ("constituency".equals(pageType) && ! TextUtils.isEmpty(constituencyId)) {
            params.add(Util.getNameValuePair("constituency", constituencyId));
        }
        return params;
    }

    // Request types: 633 companies, 634 products, 635 topics, 641 competitors
    private void startWorkOnNewThread(Object item) {
        // A new thread is started on each holder bind; any exception is only printed, and the row
        // stays as it was.
        new Thread(new Runnable() {
            public void run() {
                try {
                    if (item instanceof SpaceProductCarouselViewHolder) {
                        // Batch "0" is always asked for, so each bind loads the first page again.
                        String url = Util.buildUrl("https://api.newsfeed.example/pvrest-2/restapi/v3/spaces/products/list/batch/", "0", getMainFeedParams(item));
                        makeRequest(url, 634);
                    }  else if(item instanceof SpaceTopicCarouselViewHolder){
                        String url = Util.buildUrl("https://api.newsfeed.example/pvrest-2/restapi/v3/spaces/topics/list/batch/", "0", getMainFeedParams(item));
                        makeRequest(url, 635);
                    }else if(item instanceof SpaceCompanyCarouselViewHolder){
                        String url = Util.buildUrl("https://api.newsfeed.example/pvrest-2/restapi/v3/spaces/companies/list/batch/", "0", getMainFeedParams(item));
                        makeRequest(url, 633);
                    }
                    else if(item instanceof SpaceProductCompetitorsCarouselViewHolder){
                        String url = Util.buildUrl("https://api.newsfeed.example/pvrest-2/restapi/v3/spaces/competitors/list/batch/", "0", getMainFeedParams(item));
                        makeRequest(url, 641);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Picks the response class from the request type; products and competitors share
     * ProductListResponse. The type is stored on the handler and comes back to onResponse or
     * onErrorResponse, which use it to choose a cast.
     */
    private void makeRequest(String url, int method) {
        try {
            ResponseHandler handler = new ResponseHandler(activity);
            if (method == 634 || method == 641) {
                handler.setClazz(ProductListResponse.class);
            }else if (method == 635) {
                handler.setClazz(TopicListResponse.class);
            }else if (method == 633) {
                handler.setClazz(CompanyListResponse.class);
            }
            // Registers this holder as the callback target for the request.
            handler.setListener(this);
            handler.setType(method);
            handler.makeRequest(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the current item to the request type it would have sent; bundle items give -1, so
     * onResponse ignores every response while a bundle is bound.
     */
    private int requestTypeOf(Object item) {
        if (item instanceof SpaceProductCarouselViewHolder) return 634;
        if (item instanceof SpaceTopicCarouselViewHolder) return 635;
        if (item instanceof SpaceCompanyCarouselViewHolder) return 633;
        if (item instanceof SpaceProductCompetitorsCarouselViewHolder) return 641;
        return -1;
    }

    @Override
    public void onErrorResponse(VolleyError error, int type) {
        if (mainLayout != null) {
            mainLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResponse(Object object, int type) {
        // Null results are ignored, and the row keeps its current state.
        if (object == null) return;
        // Drops a response when the holder was rebound to a different kind of item after sending;
        // for example, a 634 request answered after a rebind to a topic holder (635) is discarded.
        // A rebind to the same kind still passes.
        if (type != requestTypeOf(item)) return;
        if(type == 633) {
            CompanyListResponse response = (CompanyListResponse) object;
            // The etag and batch id are stored even when the list is empty; an empty list then
            // leaves the row unchanged instead of hiding it.
            this.eTag = response.getEtag();
            this.nextBatchId = response.getNextBatchId();
            if (!CollectionUtils.isEmpty(response.getList())) {
                List<Object> newsFeedItemList = new ArrayList<>();
                newsFeedItemList.addAll(response.getList());
                bindData(newsFeedItemList);
            }
        }  else if (type == 634 || type == 641) {
            // Competitor results come back in the product response shape, so both types share this
            // cast.
            ProductListResponse response = (ProductListResponse) object;
            this.eTag = response.getEtag();
            this.nextBatchId = response.getNextBatchId();
            if (!CollectionUtils.isEmpty(response.getList())) {
                List<Object> newsFeedItemList = new ArrayList<>();
                newsFeedItemList.addAll(response.getList());
                bindData(newsFeedItemList);
            }
        }else if(type == 635){
            TopicListResponse response = (TopicListResponse) object;
            this.eTag = response.getEtag();
            this.nextBatchId = response.getNextBatchId();
            if (!CollectionUtils.isEmpty(response.getList())) {
                List<Object> newsFeedItemList = new ArrayList<>();
                // Topics are capped at Util.showTrendingTopicsItems(); with a cap of 3 and ten
                // topics, only the first three are bound. The check runs after each add, so at
                // least one topic is always kept.
                for (Topic newsItem : response.getList()) {
                    newsFeedItemList.add((Object) newsItem);
                    if (newsFeedItemList.size() >= Util.showTrendingTopicsItems()) {
                        break;
                    }
                }
                bindData(newsFeedItemList);
            }
        }
    }

}
