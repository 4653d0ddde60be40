/*
 * A tab whose feed is fully described by fragment arguments: a name, an API URL, a parameter
 * string, optional start and end timestamps and a language id. onCreateView reads them before the
 * feed loads. Both URL builders turn the parameter string into query pairs and add the etag, the
 * page name and any timestamps present. They then branch on whether the API URL contains a
 * "{batchid}" placeholder. Cards are large, nothing comes from a buffer, pull-to-refresh does not
 * load the next batch, and PostInfoChangedEvents reach the fragment through the bus between view
 * creation and destruction.
 */
package com.sylalix.mobile.home.navigation.news.tabs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Map;

public class DynamicTabFragment extends DefaultRecyclerViewFragment {

    private static final String TAG = DynamicTabFragment.class.getSimpleName();

    public static final String PAGE_NAME = "dynamic_tab_fragment";
    /**
     * These public fields can be set directly or through the setters. Whenever arguments exist,
     * onCreateView overwrites all six with the argument values, even null ones.
     */
    public String tabName;
    public String apiUrl;
    public String apiParams;
    public String startTs;
    public String endTs;
    public String languageId;

    public static DynamicTabFragment newInstance() {
        return new DynamicTabFragment();
    }

    public String getEndTs() {
        return endTs;
    }

    public String getLanguageId() {
        return languageId;
    }

    @Override
    public String getMainFeedUrl(String nextBatchId) {
        // A null or empty apiUrl yields a null URL, and the query list is left untouched.
        if (TextUtils.isEmpty(apiUrl)) return null;

        mainFeedQParams = new ArrayList<>();
        // A null map from stringToParams leaves only the fixed pairs. The list is not
        // deduplicated, so a key such as etag inside apiParams is sent twice.
        Map<String, String> paramsMap = Utils.stringToParams(apiParams);
        if (paramsMap != null) {
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                mainFeedQParams.add(Util.getNameValuePair(entry.getKey(), entry.getValue()));
            }
        }
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        if (!TextUtils.isEmpty(startTs)) {
            mainFeedQParams.add(Util.getNameValuePair("startdt", startTs));
        }
        if (!TextUtils.isEmpty(endTs)) {
            mainFeedQParams.add(Util.getNameValuePair("enddt", endTs));
        }


        boolean useFirstAgeBatch;

        if (apiUrl.contains("{batchid}")) {
            useFirstAgeBatch = true;
            mainFeedUrl = apiUrl.substring(0, apiUrl.indexOf("{batchid}"));
        } else {
            useFirstAgeBatch = false;
            mainFeedUrl = apiUrl;
        }

        return useFirstAgeBatch ? Util.buildUrl(mainFeedUrl, nextBatchId, mainFeedQParams) : Util.buildUrl(mainFeedUrl, mainFeedQParams);
    }

    @Override
    public String getPageName() {
        // An empty or null tabName falls back to "dynamic_tab_fragment". The returned value is
        // also sent as the pagename query value.
        if ( !TextUtils.isEmpty(tabName)) return tabName;
        return PAGE_NAME;
    }

    /**
     * Mirrors getMainFeedUrl, except that the etag and batch id come from the caller rather than
     * from stored state.
     */
    @Override
    public String getPullToRequestUrl(String etag, String batchId) {
        if (TextUtils.isEmpty(apiUrl)) return null;

        mainFeedQParams = new ArrayList<>();
        Map<String, String> paramsMap = Utils.stringToParams(apiParams);
        if (paramsMap != null) {
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                mainFeedQParams.add(Util.getNameValuePair(entry.getKey(), entry.getValue()));
            }
        }
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        if (!TextUtils.isEmpty(startTs)) {
            mainFeedQParams.add(Util.getNameValuePair("startdt", startTs));
        }
        if (!TextUtils.isEmpty(endTs)) {
            mainFeedQParams.add(Util.getNameValuePair("enddt", endTs));
        }


        boolean useFirstAgeBatch;

        if (apiUrl.contains("{batchid}")) {
            useFirstAgeBatch = true;
            mainFeedUrl = apiUrl.substring(0, apiUrl.indexOf("{batchid}"));
        } else {
            useFirstAgeBatch = false;
            mainFeedUrl = apiUrl;
        }

        return useFirstAgeBatch ? Util.buildUrl(mainFeedUrl, batchId, mainFeedQParams) : Util.buildUrl(mainFeedUrl, mainFeedQParams);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    public String getStartTs() {
        return startTs;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.default_fragment, container, false);

        // The arguments must be read before loadInitialMainFeed, because the URL builders depend
        // on apiUrl. With no arguments, the fields keep whatever values were assigned earlier.
        if (getArguments() != null) {
            startTs = getArguments().getString("start.ts");
            endTs = getArguments().getString("end.ts");
            languageId = getArguments().getString("language.id");
            tabName = getArguments().getString("name");
            apiUrl = getArguments().getString("api.url");
            apiParams = getArguments().getString("api.params");
        }

        ButterKnife.bind(this, view);

        clearBottomSpace();

        resetAtomicBooleans();

        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();

        // Registered only after the initial load starts; unregistered in onDestroyView.
        BusHandler.getInstance().getBus().register(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Otto throws when unregistering an object that is not registered, so the exception is
        // logged rather than propagated.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception ex) {
            Log.e(TAG, "Exception in unregistering from BUS " + ex);
        }
        super.onDestroyView();
    }

    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        updatePost(event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setEndTs(String endTs) {
        this.endTs = endTs;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setStartTs(String startTs) {
        this.startTs = startTs;
    }

    @Override
    public boolean loadFromBuffer() {
        return false;
    }

    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return false;
    }

    @Override
    public String getCardType() {
        return "large";
    }
}
