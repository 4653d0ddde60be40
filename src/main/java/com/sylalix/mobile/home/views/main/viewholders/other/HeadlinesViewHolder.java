/*
 * Shows a strip of top headlines inside a feed row and opens the full headlines screen when
 * tapped. bind(int, int) starts a background thread that runs loadHeadlines, and the parsed reply
 * comes back through onResponse. onResponse stores the posts in the shared headlines holder, posts
 * a UI-thread redraw through bind(Headlines) into refreshView, and registers with the shared
 * HeadlineRefreshHandler. Later batches arrive in onUpdate, which merges them with the previous
 * list, keeps at most five items and redraws. An error before any successful load hides the whole
 * row.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.HeadlineItem;
import com.sylalix.mobile.community.model.HeadlinesResponse;
import com.sylalix.mobile.core.Headlines;
import com.sylalix.mobile.cricket.handlers.HeadlineRefreshHandler;
import com.sylalix.mobile.headlines.FadingTextView;
import com.sylalix.mobile.headlines.HeadlinesActivity;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

import timber.log.Timber;

public class HeadlinesViewHolder extends RecyclerView.ViewHolder
        implements ResponseHandler.ResponseHandlerListener, HeadlineRefreshHandler.Listener {
    @BindView(R.id.headlines_pager)
    LinearLayout headlinesScroller;
    @BindView(R.id.headlines_title)
    FadingTextView headlinesTitleView;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    /**
     * Starts as "0" and takes the etag of each non-empty response. onErrorResponse treats "0" as
     * nothing loaded yet, so an error after a successful load leaves the row showing.
     */
    private String eTag = "0";
    private Activity activity;
    /**
     * The list on screen. onResponse replaces its contents and onUpdate rewrites them in place, so
     * both paths redraw from this same object.
     */
    Headlines headlines = new Headlines();
    private String pageName;

    public HeadlinesViewHolder(@NonNull View itemView, Activity activity, String pageName,
            final OnNewsItemClickListener newsItemClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.pageName = pageName;
    }

    /**
     * Keeps non-empty titles in order, and the last non-empty language id and actual language id
     * seen across the items. It resolves those into one id for the title font, then fills the
     * fading view. It changes views, so bind(Headlines) posts it to the UI thread.
     */
    private void refreshView(Headlines headlines) {
        List<String> titles = new ArrayList<>();
        String languageId = null;
        String actualLanguageId = null;
        for (int i = 0; i < headlines.getList().size(); i++) {
            HeadlineItem item = headlines.getList().get(i);
            if (!TextUtils.isEmpty(item.getTitle())) {
                titles.add(item.getTitle());
            }
            if (!TextUtils.isEmpty(item.getLanguageId())) {
                languageId = item.getLanguageId();
            }
            if (!TextUtils.isEmpty(item.getActualLanguageId())) {
                actualLanguageId = item.getActualLanguageId();
            }
        }
        languageId = Util.resolveLanguageId(languageId, actualLanguageId);
        AppContext.getInstance().setRegularFont(headlinesTitleView, languageId);
        String[] headlineArray = titles.toArray(new String[0]);
        // The array has one slot per item with a title. A single headline is set as static text;
        // two or more are handed to the fading view to rotate.
        switch (headlineArray.length) {
            // With no titles, the view keeps whatever text it already had, but the row is still
            // made visible below.
            case 0:
                break;
            case 1:
                headlinesTitleView.setText(headlineArray[0]);
                break;
            default:
                headlinesTitleView.setTexts(headlineArray);
                headlinesTitleView.setTimeout(3.0, 2);
                break;
        }
        // The listener is rebuilt on every refresh. A tap opens HeadlinesActivity with the page
        // name as "origin_previous", and the custom transition is skipped on notch devices.
        headlinesScroller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, HeadlinesActivity.class);
                intent.putExtra("origin_previous", pageName);
                activity.startActivity(intent);
                if (!Util.isNotchDevice(activity))
                    activity.overridePendingTransition(R.anim.activity_open_translate,
                            R.anim.activity_close_scale);
            }
        });
        // The outer layout may have been hidden by onErrorResponse or by an empty bind, so it is
        // shown again here.
        headlinesScroller.setVisibility(View.VISIBLE);
        if (mainLayout.getVisibility() == View.GONE)
            mainLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Each call starts a new thread, so every bind that gets past its check sends a fresh request.
     */
    private void startWorkOnNewThread() {
        new Thread(new Runnable() {
            public void run() {
                loadHeadlines();
            }
        }).start();
    }

    /**
     * Position -1 while the row is already visible is treated as nothing to do. Any other case,
     * including -1 while the row is hidden, triggers a load.
     */
    public void bind(int type, int position) {
        if (position == -1 && mainLayout.getVisibility() == View.VISIBLE) {
            // no op
        } else {
            startWorkOnNewThread();
        }
    }

    /**
     * Builds the query from etag, page name and current user id, then hands the URL to a new
     * ResponseHandler. The handler parses a HeadlinesResponse, reports back to this holder and
     * uses request type 18. An exception while building or sending is logged and swallowed,
     * leaving the row as it was.
     */
    public void loadHeadlines() {
        try {
            List<NameValuePair> parameters = new ArrayList<>();
            parameters.add(Util.getNameValuePair("etag", "0"));
            parameters.add(Util.getNameValuePair("pagename", pageName));
            parameters.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
            String url = Util.buildUrl("https://api.newsportal.example/pvrest-2/restapi/headlines/top", parameters);
            ResponseHandler handler = new ResponseHandler(activity);
            handler.setClazz(HeadlinesResponse.class);
            handler.setListener(this);
            handler.setType(18);
            handler.makeRequest(url);
        } catch (Exception e) {
            Timber.e(e, "Exception fetching headlines");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, int requestType) {
        // Hides the row only when no load has succeeded yet. A failed request after a success
        // keeps the headlines already shown.
        if ("0".equals(eTag)) {
            mainLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResponse(Object response, int requestType) {
        if (response == null)
            return;
        HeadlinesResponse headlinesResponse = (HeadlinesResponse) response;
        // A null or empty post list changes nothing: eTag keeps its value and the refresh handler
        // is not started.
        if (!CollectionUtils.isEmpty(headlinesResponse.getPosts())) {
            eTag = headlinesResponse.getEtag();
            headlines.setList(headlinesResponse.getPosts());
            bind(headlines);
            HeadlineRefreshHandler refreshHandler = HeadlineRefreshHandler.getInstance(activity);
            refreshHandler.setLatestBatchId(headlinesResponse.getLatestBatchId());
            // Passes the batch id from this response before starting the handler with a 30000 ms
            // value, then registers this holder so that later batches reach onUpdate.
            refreshHandler.start(30000L);
            refreshHandler.addListener(this);
        }
    }

    @Override
    public void onUpdate(List<HeadlineItem> newHeadlines) {
        if (CollectionUtils.isEmpty(newHeadlines))
            return;
        int count = 0;
        int threshold = 5;
        // The old items are copied first because the next line clears the very list they live in.
        List<HeadlineItem> oldHeadlines = new ArrayList<>();
        oldHeadlines.addAll(headlines.getList());
        headlines.getList().clear();
        for (HeadlineItem headline : newHeadlines) {
            if (count >= threshold) {
                break;
            }
            headlines.add(headline);
            count++;
        }
        if (count < threshold) {
            for (HeadlineItem headline : oldHeadlines) {
                if (count >= threshold) {
                    break;
                }
                headlines.add(headline);
                count++;
            }
        }
        refreshView(headlines);
    }

    /**
     * Runs on the UI thread. A null holder or an empty list hides the row instead of drawing it.
     */
    public void bind(final Headlines headlines) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (headlines == null || CollectionUtils.isEmpty(headlines.getList())) {
                    mainLayout.setVisibility(View.GONE);
                    return;
                }
                refreshView(headlines);
            }
        });
    }

    public void onViewRecycled() {

    }
}
