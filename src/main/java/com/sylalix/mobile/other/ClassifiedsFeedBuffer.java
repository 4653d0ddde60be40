package com.sylalix.mobile.other;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.PostResponse;
import com.sylalix.mobile.detailed.BucketResponse;
import com.sylalix.mobile.utils.Util;

import org.apache.http.NameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the first batches of the classifieds feed (the endpoint ClassifiedsActivity pages through)
 * for the classifieds card of the home feed. copyFeed hands out copies; an empty buffer starts a
 * fetch, and the card shows the posts on a later bind.
 */
public class ClassifiedsFeedBuffer implements ResponseHandler.ResponseHandlerListener {

    private static final String FEED_URL = "https://api.feedhost.example/pvrest-2/restapi/ads/classifieds/batch/";
    private static ClassifiedsFeedBuffer instance;

    private final List<Object> buffer = new ArrayList<>();
    private String nextBatchId = "0";
    private String etag = "0";
    private boolean loading;

    public static synchronized ClassifiedsFeedBuffer getInstance() {
        if (instance == null) {
            instance = new ClassifiedsFeedBuffer();
        }
        return instance;
    }

    /**
     * A new list with at most count buffered items; empty while the first batch is on its way.
     */
    public synchronized List<Object> copyFeed(int count) {
        if (buffer.isEmpty()) {
            loadNextBatch();
        }
        return new ArrayList<>(buffer.subList(0, Math.min(count, buffer.size())));
    }

    private void loadNextBatch() {
        if (loading || TextUtils.isEmpty(nextBatchId) || !Util.isConnectedToNetwork(AppContext.getInstance())) {
            return;
        }
        loading = true;
        List<NameValuePair> params = new ArrayList<>();
        params.add(Util.getNameValuePair("etag", etag));
        params.add(Util.getNameValuePair("pagename", "buffer"));
        String url = Util.buildUrl(FEED_URL, nextBatchId, params);
        ResponseHandler responseHandler = new ResponseHandler(AppContext.getInstance());
        responseHandler.setClazz(Util.getResponseType(url));
        responseHandler.setListener(this);
        responseHandler.makeRequest(url);
    }

    @Override
    public synchronized void onErrorResponse(VolleyError error, int type) {
        loading = false;
    }

    @Override
    public synchronized void onResponse(Object object, int type) {
        loading = false;
        if (object instanceof BucketResponse) {
            BucketResponse response = (BucketResponse) object;
            etag = response.getEtag();
            nextBatchId = response.getNextBatchId();
            if (!CollectionUtils.isEmpty(response.getBuckets())) {
                buffer.addAll(response.getBuckets());
            }
        } else if (object instanceof PostResponse) {
            PostResponse response = (PostResponse) object;
            etag = response.getEtag();
            nextBatchId = response.getNextBatchId();
            if (!CollectionUtils.isEmpty(response.getPosts())) {
                buffer.addAll(response.getPosts());
            }
        }
    }
}
