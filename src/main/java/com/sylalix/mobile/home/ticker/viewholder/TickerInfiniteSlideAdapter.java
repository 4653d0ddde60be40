/*
 * Feeds ticker items into a looping ViewPager, where each page is a WebView that renders one
 * item's HTML content. inflateView creates a page and stores a PageViewHolder under HOLDER_TAG,
 * and bindView fetches or creates that holder and binds the item at the list position. Links
 * tapped inside the HTML go to the holder. Custom-scheme links start a server lookup whose answer
 * returns through this adapter's onResponse and navigate, while http and https links open in a
 * custom tab. setList swaps in a new list and rebinds, removes or instantiates pages by matching
 * items by id.
 */
package com.sylalix.mobile.home.ticker.viewholder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.browser.customtabs.CustomTabsIntent;

import com.android.volley.VolleyError;
import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.autoslide.AutoLoopingViewPager;
import com.sylalix.mobile.customviews.chromecustomtabs.CustomTabActivityHelper;
import com.sylalix.mobile.customviews.chromecustomtabs.WebviewFallback;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.ticker.model.TickerItemObj;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.utils.RedirectionActivity;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.jetbrains.annotations.NotNull;

public class TickerInfiniteSlideAdapter extends LoopingPagerAdapter implements ResponseHandler.ResponseHandlerListener {

    private LayoutInflater inflater;
    private List<TickerItemObj> tickerItemObjList;

    /**
     * Held weakly so the adapter does not keep the activity alive; navigate returns silently once
     * the activity has been collected.
     */
    private WeakReference<Activity> activityWeakReference;
    private String pageName;

    public TickerInfiniteSlideAdapter(Activity activity, List<TickerItemObj> tickerItemObjList, boolean isInfinite, String pageName) {
        super(activity, tickerItemObjList, isInfinite);
        this.activityWeakReference=new WeakReference(activity);
        this.tickerItemObjList = tickerItemObjList;
        this.pageName=pageName;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Turns a lookup answer into a screen change. Null or any object that is not a
     * RedirectionActivity falls back to a RedirectionActivity built with "other". A non-empty
     * params string is parsed by Utils.stringToParams. Its title fills a missing activity title,
     * and a utm_campaign entry logs trk_deep_link with campaign, medium and source as dim1 to
     * dim3.
     */
    private void navigate(Object object) {
        Activity activity=activityWeakReference.get();
        if (activity==null) {
            return;
        }
        RedirectionActivity redirectionActivity=null;
        if (object==null) {
            redirectionActivity=new RedirectionActivity("other");
        } else if (!(object instanceof RedirectionActivity)) {
            redirectionActivity=new RedirectionActivity("other");
        } else {
            redirectionActivity=(RedirectionActivity)object;
        }

        String activityTitle=redirectionActivity.getActivityTitle();
        if(!TextUtils.isEmpty(redirectionActivity.getActivityParams())) {
            Map<String, String> params = Utils.stringToParams(redirectionActivity.getActivityParams());
            if(TextUtils.isEmpty(activityTitle)){
                activityTitle=params.get("title");
            }
            if(params!=null && params.size()>0 && params.get("utm_campaign")!=null) {
                Bundle bundle = new Bundle();
                bundle.putString("dim1", params.get("utm_campaign"));
                bundle.putString("dim2", params.get("utm_medium"));
                bundle.putString("dim3", params.get("utm_source"));
                bundle.putString("origin", pageName);
                String event_name = "trk_deep_link";
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(event_name), bundle);
            }
        }
        Navigator navigator=new Navigator(activity,redirectionActivity.getActivityName(), activityTitle,
                redirectionActivity.getActivityParams(), redirectionActivity.getWebUrl(), pageName, null, pageName);
        navigator.navigate();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void bindView(@NotNull View view, int listPosition, int viewType) {
        // Returns without binding when the list is null or empty, or when listPosition is past its
        // end; the page then keeps whatever it showed before.
        if (CollectionUtils.isEmpty(tickerItemObjList) || listPosition >= tickerItemObjList.size())  return;

        // Views from inflateView already carry a holder. The fallback covers a view whose
        // HOLDER_TAG was cleared, as setList does for removed items.
        PageViewHolder holder = (PageViewHolder) view.getTag(R.id.HOLDER_TAG);
        if (holder == null) {
            // Create a new ViewHolder, and set it as view's tag
            holder = new PageViewHolder(view, pageName, this);
            view.setTag(R.id.HOLDER_TAG, holder);
        }

        TickerItemObj displayingAndroidVersion = tickerItemObjList.get(listPosition);
        holder.bind(displayingAndroidVersion);
    }

    public List<TickerItemObj> getList() {
        return tickerItemObjList;
    }

    @NotNull
    @Override
    protected View inflateView(int viewType, @NotNull ViewGroup container, int listPosition) {
        // The view is not attached to container here; it is returned for the pager to add.
        View view = inflater.inflate(R.layout.ticker_slider_layout_item, container, false);

        PageViewHolder holder = new PageViewHolder(view, pageName, this);
        view.setTag(R.id.HOLDER_TAG, holder);
        return view;
    }

    /**
     * A failed deep-link lookup is only logged, and the user stays on the current screen.
     */
    @Override
    public void onErrorResponse(VolleyError error, int apiType) {
        Log.e("Error", String.valueOf(error));
    }

    /**
     * ResponseHandler calls this with the lookup answer; navigate checks the answer's type before
     * using it.
     */
    @Override
    public void onResponse(Object response, int apiType) {
        navigate(response);
    }

    /**
     * One holder per page view, stored under HOLDER_TAG. The listener it keeps is the adapter
     * itself and receives deep-link lookup results.
     */
    static class PageViewHolder {
        private final ResponseHandler.ResponseHandlerListener listener;
        private View itemView;
        private String pageName;

        PageViewHolder(View itemView,String pageName,ResponseHandler.ResponseHandlerListener listener) {
            this.itemView = itemView;
            this.pageName=pageName;
            this.listener = listener;
        }

        @SuppressLint("SetJavaScriptEnabled")
        private void bindTickerItem(WebView webView, TickerItemObj itemObj){
            if(webView.getTag() == null){
                webView.setPadding(0, 0, 0, 0);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                webView.setVerticalScrollBarEnabled(false);
                webView.setHorizontalScrollBarEnabled(false);
                webView.getSettings().setSupportZoom(false);
                webView.setTag("configured");
                webView.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        return;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {

                        return;
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        super.onReceivedError(view, errorCode, description, failingUrl);
                        Log.e("Error",failingUrl);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Returning true keeps the WebView on the ticker HTML and hands the URL to
                        // handleHrefClick. Any exception there is printed instead of being thrown
                        // into the WebView callback.
                        try {
                            view.stopLoading();
                            handleHrefClick(url);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return true;
                    }
                    // Request-based form of the callback above, handled the same way.
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                        try {
                            view.stopLoading();
                            handleHrefClick(request.getUrl().toString());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return true;
                    }
                });
            }
            String content=itemObj.getContent();
            webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }

        private void handleHrefClick(final String url) {
            if(TextUtils.isEmpty(url)) {
                return;
            }
            // The cast relies on the page having been inflated with the adapter's activity as
            // context.
            final Activity parentActivity = (Activity) itemView.getContext();
            if (url.toLowerCase(Locale.ROOT).startsWith("publicvibe:") ||
                    url.toLowerCase(Locale.ROOT).startsWith("sylalix:")) {
                processDeepLinkUrl(url);
            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                // open chrome client
                String publicvibeUrl= Utils.deriveWebviewUrl(url, null);
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                CustomTabActivityHelper.openCustomTab(parentActivity, customTabsIntent, Uri.parse(publicvibeUrl), new WebviewFallback());
            } else {
                Toast.makeText(parentActivity, "Could not load data",
                        Toast.LENGTH_LONG).show();
            }
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("origin", pageName);
            String event_name = "trk_ticker_click";
            AnalyticsHelper.getInstance().logEvent(event_name, bundle);
        }

        /**
         * Asks the server which screen a deep link maps to. The link is added as the url query
         * parameter of the lookup endpoint, and ResponseHandler is given RedirectionActivity as
         * its class, type 1 and the adapter as listener. The answer comes back through onResponse
         * or onErrorResponse.
         */
        private void processDeepLinkUrl(String url) {
            try {
                List<NameValuePair> paramList = new ArrayList<>();
                NameValuePair urlNameValuePair = Util.getNameValuePair("url", url);
                paramList.add(urlNameValuePair);
                String requestUrl="https://api.newsfeed.example/pvrest-2/restapi/utils/activity?";
                requestUrl = Util.buildUrl(requestUrl, paramList);
                ResponseHandler handler = new ResponseHandler(AppContext.getInstance());
                handler.setClazz(RedirectionActivity.class);
                handler.setListener(listener);
                handler.setType(1);
                handler.makeRequest(requestUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Order matters here. The model's bind first clears MODEL_TAG on the view it held before,
         * and only then is the tag set on this view, so a view rebound to the same item keeps its
         * tag.
         */
        public void bind(TickerItemObj displayingAndroidVersion) {// Syncing model with view
            displayingAndroidVersion.bind(itemView);
            itemView.setTag(R.id.MODEL_TAG, displayingAndroidVersion);

            WebView imageView = (WebView)itemView.findViewById(R.id.iv_auto_slider);
            bindTickerItem(imageView,displayingAndroidVersion);
        }
    }

    /**
     * Replaces the list and reconciles the pages already on screen. Each old item that still has a
     * live view and holder is looked up in the new list by id. A match is rebound to its new copy,
     * and an item with no match has both tags cleared and its view removed. Example: old [A,B]
     * with B shown and new [B',C], where B' shares B's id. B's view is rebound to B', and C is
     * instantiated at position 1.
     */
    public void setList(final List<TickerItemObj> newTickerList, AutoLoopingViewPager viewPager) {
        final List<TickerItemObj> oldTickerList = tickerItemObjList;
        tickerItemObjList = newTickerList;
        List<TickerItemObj> initList = new ArrayList<>();
         if (oldTickerList != null) {
            for (TickerItemObj itemObj : oldTickerList) {
                View itemView = itemObj.getView();
                if (itemView != null) {
                    PageViewHolder holder = (PageViewHolder) itemView.getTag(R.id.HOLDER_TAG);
                    if (holder != null) {
                        // If the item that's being hidden is displaying in the View, rebind it with it's new data.
                        int i = tickerItemObjList.indexOf(itemObj);
                        if (i > -1) {
                            TickerItemObj newItem = tickerItemObjList.get(i);
                            holder.bind(newItem);
                            initList.add(newItem);
                        } else {
                            itemView.setTag(R.id.MODEL_TAG, null);
                            itemView.setTag(R.id.HOLDER_TAG, null);
                            viewPager.removeView(itemView);
                        }
                    }
                }
            }
        }
        int pos = 0;
        for (TickerItemObj itemObj : tickerItemObjList) {
            // An old item with no live view is also skipped here, because it is still in
            // oldTickerList.
            if (!initList.contains(itemObj) && (oldTickerList == null || !oldTickerList.contains(itemObj))) {
                // If the item that's being shown for the first time in the View, initiate it.
                instantiateItem(viewPager, pos);
            }
            pos++;
        }
    }
}
