/*
 * Shows a personalized news feed tab on top of the shared recycler-view fragment, which calls back
 * into the URL builders here to fetch the main feed, pull-to-refresh batches, two interleaved
 * lists and a slider. At view creation it either shows cached offline posts or loads the feed.
 * When nothing is followed, it fetches suggested topics and offers them as selectable chips in a
 * dialog. Topics picked there are followed and cached in the session, the topic list string is
 * rebuilt, and the feed is reloaded with it. While the tab is visible, bus events for follow,
 * unfollow and post changes are forwarded to the base class.
 */
package com.sylalix.mobile.home.navigation.news.tabs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.DetailedDBProvider;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.FollowResponse;
import com.sylalix.mobile.community.model.PostResponse;
import com.sylalix.mobile.community.model.TopTrendingTopics;
import com.sylalix.mobile.community.model.Topic;
import com.sylalix.mobile.community.model.TopicResponse;
import com.sylalix.mobile.community.util.CommunitySharedPref;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.customviews.FlowLayout;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.detailed.BucketModel;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.FollowEventChanged;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.messaging.event.UnFollowEventChanged;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.preferences.LabelSharedPreference;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class ForYouFragment extends DefaultRecyclerViewFragment {

    private static final String TAG = ForYouFragment.class.getSimpleName();
    public static final String PAGE_NAME = "news_foryou_2";

    private String appInstalledTs = null;
    /**
     * Source of recently viewed articles for the second interleaved list; it stays null until the
     * view is created, and getAlternateFeedList2Url returns null while it is.
     */
    private DetailedDBProvider recentDataProvider = null;
    /**
     * Comma-joined topic ids sent as the "list" query parameter on feed requests, or null when
     * neither the session nor the database has any topics.
     */
    private String selectedTopics = null;
    /**
     * Topics ticked in the suggestion dialog; it is cleared every time the chips are rebuilt, so
     * picks from an earlier dialog never carry over.
     */
    private List<Topic> selectedTopicList = new ArrayList<>();
    /**
     * Number of chips currently activated; the start-reading button is enabled only while it is 2
     * or more.
     */
    private int suggestedTopicSelectionCount = 0;

    @Nullable
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.default_small_card_fragment, container, false);
        ButterKnife.bind(this, view);
        // Resets the base class flags before any load starts, so a recreated view does not inherit
        // loading state from the previous one.
        resetAtomicBooleans();
        // Created before the feed loads because the second interleaved list URL reads recently
        // viewed articles from it.
        recentDataProvider = new DetailedDBProvider();
        appInstalledTs = LabelSharedPreference.getInstance().getFirstRegistrationTime();
        // Computed at view creation and again after topics are followed through the dialog.
        selectedTopics = getSelectedTopicList();
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        setRecyclerView();
        setupAdapter();
        // With no network the cached feed from saveOfflineData is shown instead of making a
        // request; the topic suggestion below still runs either way.
        if (!Util.isConnectedToNetwork(getActivity())) {
            displayOfflineData();
        } else {
            loadInitialMainFeed();
        }
        suggestTopics();
        // Registered last, after the adapter exists, because the subscribed handlers update posts
        // and follow state through the base class.
        BusHandler.getInstance().getBus().register(this);
        return view;
    }

    public static ForYouFragment newInstance() {
        return new ForYouFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Follows visibility so that a hidden tab stops receiving follow and post events, and
        // receives them again when it is shown.
        if (hidden) {
            // hide
            BusHandler.getInstance().getBus().unregister(this);
        } else {
            // show
            BusHandler.getInstance().getBus().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Wrapped because Otto's unregister throws when the fragment is not registered, which
        // happens if the tab was hidden (and so already unregistered) before its view is
        // destroyed.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
            Log.e(TAG, "Exception in unregistering from BUS " + e);
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Check, are any topics followed
    private boolean hasPersonalizedTopics() {
        List<FollowResponse> followingList = LabelsDatabase.getInstance().getFollowingList("14");
        return !CollectionUtils.isEmpty(followingList);
    }

    private void loadTopTrendingTopics() {
        // The request is built and fired from a new thread; the response listener then parses the
        // topics and opens the dialog only when at least one topic comes back.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                List<NameValuePair> qParams = new ArrayList<>();
                // An etag of "0" is sent on every call, so the suggestion list is always requested
                // in full.
                qParams.add(Util.getNameValuePair("etag", "0"));
                qParams.add(Util.getNameValuePair("pagename", PAGE_NAME));
                String url = "https://api.newsapp.example/pvrest-2/restapi/dimlabels/suggestedtopics";
                String dimappUrl = Util.buildUrl(url, qParams);
                dimappUrl = Util.appendApiKey(dimappUrl);
                VolleyJsonObjectRequest postDataRequest = new VolleyJsonObjectRequest(Request.Method.GET, dimappUrl, null,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                if (response != null) {
                                    Gson gson = new Gson();
                                    TopicResponse model = gson.fromJson(response.toString(), TopicResponse.class);
                                    if (model != null) {
                                        if (!CollectionUtils.isEmpty(model.getTopics())) {
                                            displaySuggestedTopics(model.getTopics());
                                        }
                                    }
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        });

                postDataRequest.fire();
            }
        });

        thread.start();
    }

    private void displaySuggestedTopics(List<Topic> topicList) {
        if (getActivity() != null) {
            // The activity's content view is passed only as the parent for layout parameters; with
            // attachToRoot false the dialog view is not added to it.
            ViewGroup viewGroup = getActivity().findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.topics_selection_dialog, viewGroup, false);
            RelativeLayout rlButtonLayout = dialogView.findViewById(R.id.start_reading_layout);
            FlowLayout llTopicsLayout = dialogView.findViewById(R.id.topics_layout);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(dialogView);
            final AlertDialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setCancelable(true);
            // The dialog is not shown when the activity is finishing, but the chips are still
            // built and the button listener is still set.
            if(!getActivity().isFinishing()) {
                alertDialog.show();
            }
            appendSuggestions(llTopicsLayout, dialogView, rlButtonLayout, topicList);

            rlButtonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    followTopics(alertDialog);
                }
            });
        }
    }

    private void followTopics(AlertDialog dialog) {
        // Caps the follow calls at 10: the counter breaks after the tenth topic, so with 12
        // selections the last two are cached in the session but never followed.
        if (!CollectionUtils.isEmpty(selectedTopicList)) {
            SessionCache.getInstance().setTopics(selectedTopicList);
            int count = 0;
            for (Topic topic : selectedTopicList) {
                MemberUtils.follow(topic.getCommunityId(), LabelHelper.getCommunityTypeEnumForId(topic.getCommunityTypeId()), topic.getName(), topic.getImageUrl(), "0", PAGE_NAME);
                count++;
                if (count >= 10) {
                    break;
                }
            }
        }
        // The dialog is dismissed and the feed reloaded even when nothing was selected; the topic
        // string is recomputed first so the reload sends the new "list" parameter.
        dialog.dismiss();
        selectedTopics = getSelectedTopicList();
        loadInitialMainFeed();
    }

    private void appendSuggestions(FlowLayout flowLayout, View dialogView, RelativeLayout startReadingLayout, List<Topic> topicList) {
        // Clears old chips so reopening the dialog does not duplicate them; the selection list and
        // counter are reset together so they stay in step.
        flowLayout.removeAllViews();
        if (!CollectionUtils.isEmpty(topicList)) {
            if (selectedTopicList == null) {
                selectedTopicList = new ArrayList<>();
            } else {
                selectedTopicList.clear();
            }
            suggestedTopicSelectionCount = 0;
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            for (final Topic model : topicList) {
                // Each topic gets its own chip, and the click listener captures that chip's topic,
                // layout and label.
                View topicsLayout = inflater.inflate(R.layout.suggested_topic_item, null);
                final LinearLayout linearLayout = topicsLayout.findViewById(R.id.suggestion_topics_layout);
                final TextView locationName = topicsLayout.findViewById(R.id.locationName);
                if (!TextUtils.isEmpty(model.getName())) {
                    locationName.setText(model.getName());
                }
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The activated flag is read before updateFollowStatus flips it. An
                        // unactivated chip is therefore a new pick and is added, while an
                        // activated one is removed. Example: picking A, then B, then unpicking A
                        // leaves the count at 1 and disables the button.
                        if (!v.isActivated()) {
                            suggestedTopicSelectionCount++;
                            selectedTopicList.add(model);
                        } else {
                            selectedTopicList.remove(model);
                            suggestedTopicSelectionCount--;
                        }
                        updateFollowStatus(!v.isActivated(), linearLayout, locationName);
                        if (suggestedTopicSelectionCount >= 2) {
                            startReadingLayout.setEnabled(true);
                            startReadingLayout.setBackgroundResource(R.drawable.suggest_topic_gradient);
                        } else {
                            startReadingLayout.setEnabled(false);
                            startReadingLayout.setBackgroundResource(R.drawable.buttons_selector);
                        }
                    }
                });

                flowLayout.addView(topicsLayout);
            }
            // Records when suggestions were offered, as UTC in yyyyMMddHHmmss format; both feed
            // URL builders later send it as "memberstartdt".
            AppMetrics.getInstance().setPersonalizedTopicSelectionTs(Util.toFormat(Util.getCurrentUTCDateTime(), "yyyyMMddHHmmss"));
        }
    }

    private void suggestTopics() {
        // Suggestions are fetched only when the database's following list for "14" is empty, so a
        // user who already follows something never sees the dialog.
        if (!hasPersonalizedTopics()) {
            loadTopTrendingTopics();
        }
    }

    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return true;
    }

    public boolean loadFromBuffer() {
        return true;
    }

    public int getExplorePosition() {
        return 4;
    }

    @Override
    public void saveOfflineData(PostResponse response) {
        Gson gson = new Gson();
        String json = gson.toJson(response);
        // Stores the whole response as JSON so getOfflineData can rebuild it with Gson, and then
        // clears the first-time-request flag.
        CommunitySharedPref.getInstance().putForYouOfflineData(json);
        CountrySharedPreference.getInstance().setIsFirstTimeRequest(false);
    }

    @Override
    public PostResponse getOfflineData() {
        Gson gson = new Gson();
        String jsonData = CommunitySharedPref.getInstance().getForYouOfflineData();
        // Returns whatever the preference holds; Gson yields null when the stored string is null,
        // for example before any feed was saved.
        return gson.fromJson(jsonData, PostResponse.class);
    }

    @Override
    public String getMainFeedUrl(String nextUrl) {
        // Rebuilds the shared base-class parameter list and URL on each call, so values left from
        // a pull-to-refresh or an earlier page never leak into this request.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        String memberStartDt = AppMetrics.getInstance().getPersonalizedTopicSelectionTs();
        if (!TextUtils.isEmpty(memberStartDt)) {
            mainFeedQParams.add(Util.getNameValuePair("memberstartdt", memberStartDt));
        }
        // The list parameter is sent only when selectedTopics is non-empty; for session topics
        // with ids 5 and 9 it is "5,9".
        if (!TextUtils.isEmpty(selectedTopics)) {
            mainFeedQParams.add(Util.getNameValuePair("list", selectedTopics));
        }

        mainFeedUrl = "https://api.newsapp.example/pvrest-2/restapi/vposts/personalizedfeed/" + AppContext.getMemberId() + "/batch/";
        return Util.buildUrl(mainFeedUrl, nextUrl, mainFeedQParams);
    }

    @Override
    public String getAlternateFeedListUrl(String nextUrl) {
        alternateFeedListUrl = "https://api.newsapp.example/pvrest-2/restapi/v3/vposts/il1/batch/";
        alternateFeedListQParams = new ArrayList<>();
        alternateFeedListQParams.add(Util.getNameValuePair("pagename", getPageName()));
        return Util.buildUrl(alternateFeedListUrl, nextUrl, alternateFeedListQParams);
    }

    @Override
    public String getAlternateFeedList2Url(String nextUrl) {
        alternateFeedListUrl = "https://api.newsapp.example/pvrest-2/restapi/v3/vposts/il2/batch/";
        alternateFeedListQParams = new ArrayList<>();
        // The whitelist holds post ids from recently viewed articles. A BucketModel contributes
        // its first post, and other objects contribute nothing. The counter counts every item
        // examined, so only the first four are looked at. With entries post 11, a bucket with no
        // posts, post 12, post 13 and post 14, the whitelist is "11,12,13".
        alternateFeedListQParams.add(Util.getNameValuePair("pagename", getPageName()));
        if(recentDataProvider != null) {
            List<Object> cardList = recentDataProvider.getRecentViewArticleData();
            if(!CollectionUtils.isEmpty(cardList)) {
                StringBuilder builder = new StringBuilder();
                int count = 0;
                for (Object obj : cardList) {
                    CommunityPost cardPost = null;
                    if(obj instanceof CommunityPost) {
                        cardPost = (CommunityPost) obj;
                    } else if(obj instanceof BucketModel) {
                        BucketModel bucketModel = (BucketModel) obj;
                        if(bucketModel != null && !CollectionUtils.isEmpty(bucketModel.getPostBuckets())) {
                            cardPost = bucketModel.getPostBuckets().get(0);
                        }
                    }
                    if(cardPost != null) {
                        if (builder.length() > 0) {
                            builder.append(",");
                        }
                        builder.append(cardPost.getPostId());
                    }
                    count++;
                    if(count > 3) {
                        break;
                    }
                }
                alternateFeedListQParams.add(Util.getNameValuePair("whitelist", builder.toString()));
                return Util.buildUrl(alternateFeedListUrl, nextUrl, alternateFeedListQParams);
            }
        }
        // Returns null when there is no provider or no recent articles, rather than a URL without
        // a whitelist.
        return null;
    }

    @Override
    public String getAlternateFeedSliderUrl(String nextUrl) {
        alternateFeedSliderUrl = "https://api.newsapp.example/pvrest-2/restapi/vposts/interleaveslider/batch/";
        alternateFeedSliderQParams = new ArrayList<>();
        alternateFeedSliderQParams.add(Util.getNameValuePair("pagename", getPageName()));
        return Util.buildUrl(alternateFeedSliderUrl, nextUrl, alternateFeedSliderQParams);
    }

    @Override
    public String getPullToRequestUrl(String etag, String nextUrl) {
        // Same parameters as getMainFeedUrl, except the etag comes from the caller instead of
        // etagOfMainFeed, and newstype limits results to articles and videos.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("newstype", "article,video"));
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        String memberStartDt = AppMetrics.getInstance().getPersonalizedTopicSelectionTs();
        if (!TextUtils.isEmpty(memberStartDt)) {
            mainFeedQParams.add(Util.getNameValuePair("memberstartdt", memberStartDt));
        }
        if (!TextUtils.isEmpty(selectedTopics)) {
            mainFeedQParams.add(Util.getNameValuePair("list", selectedTopics));
        }

        mainFeedUrl = "https://api.newsapp.example/pvrest-2/restapi/vposts/personalizedfeed/" + AppContext.getMemberId() + "/batch/";
        return Util.buildUrl(mainFeedUrl, nextUrl, mainFeedQParams);
    }

    private String getSelectedTopicList() {
        // Prefers topics cached in the session by followTopics and joins their ids. If there are
        // none, it falls back to the database's following list for "14", "0" and joins each
        // entry's getRefIds. It returns null only when both sources are empty.
        List<Topic> selectedTopics = SessionCache.getInstance().getTopics();
        if (!CollectionUtils.isEmpty(selectedTopics)) {
            StringBuilder builder = new StringBuilder();

            for (Topic tops : selectedTopics) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(tops.getId());
            }
            return builder.toString();
        } else {
            List<FollowResponse> list = LabelsDatabase.getInstance().getFollowingList("14","0");
            if(CollectionUtils.isEmpty(list)) {
                return null;
            }
            StringBuilder builder = new StringBuilder();

            for (FollowResponse tops : list) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(tops.getRefIds());
            }
            return builder.toString();
        }
    }

    public void addHeaderOnNoData() {
        // Adds a TopTrendingTopics header to the base class's master list whenever the feed comes
        // back without data.
        Object object = getQuestionPostHeader();
        if(object != null) {
            masterList.add(object);
        }
    }

    public Object getQuestionPostHeader() {
        return new TopTrendingTopics();
    }

    @Override
    public String getScreenName() {
        return TAG;
    }


    @Subscribe
    public void isFollowChangeEvent(FollowEventChanged followEventChanged) {
        updateFollowStatus(followEventChanged);
    }

    @Subscribe
    public void isUnFollowChangeEvent(UnFollowEventChanged unFollowEventChanged) {
        updateUnfollow(unFollowEventChanged);
    }

    /**
     * Sets activation and colours together so that a chip's look and its activated flag stay
     * consistent. Selected chips get the gradient and white text. Unselected chips get black text
     * when night mode is 0, and white text otherwise.
     */
    public void updateFollowStatus(boolean followed, LinearLayout layout, TextView textView) {
        if (followed) {
            layout.setActivated(true);
            layout.setBackgroundResource(R.drawable.suggest_topic_gradient);
            textView.setTextColor(getResources().getColor(R.color.white));
        } else {
            layout.setActivated(false);
            layout.setBackgroundResource(R.drawable.suggest_topic_unselect);
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                textView.setTextColor(getResources().getColor(R.color.black));
            } else {
                textView.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    public static Fragment newInstance(String selectLanguages) {
        // The language selection is stored as a fragment argument under "extra.lang.id".
        Bundle args = new Bundle();
        args.putString("extra.lang.id", selectLanguages);
        Fragment fragment = new ForYouFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        updatePost(event);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public int getTopicsPosition() {
        return 2;
    }

}
