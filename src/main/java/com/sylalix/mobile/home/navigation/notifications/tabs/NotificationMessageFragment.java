/*
 * Lists the member's message conversations, loaded in batches from a REST endpoint.
 * makeApiCallForNotifications builds the batch URL from nextBatchId and an etag chosen by the kind
 * of call. It sends the URL through a ResponseHandler that answers in onResponse or
 * onErrorResponse with type 11, 12 or 17. onResponse stores the next batch id and the etags, then
 * either replaces (11, 17) or extends (12) the items list that the adapter shows. The first load
 * starts in onCreateView, paging in the scroll listener set in onActivityCreated and refresh in
 * onRefresh, while latestUrls stops the same URL from being sent twice until it is cleared.
 */
package com.sylalix.mobile.home.navigation.notifications.tabs;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.common.fragments.MainFragment;
import com.sylalix.mobile.location.LocationResults;
import com.sylalix.mobile.messages.ConversationDetailActivity;
import com.sylalix.mobile.messages.ConversationsModel;
import com.sylalix.mobile.messages.MessagesResponse;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.NotificationsDeleteEvent;
import com.sylalix.mobile.notifications.ConversationInfoAdapter;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NotificationMessageFragment extends MainFragment implements ConversationInfoAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,  ResponseHandler.ResponseHandlerListener {


    /**
     * contentType starts with this value. onClearNotifications compares it with an event's content
     * type and, for this value, clears the vibe notifications in preferences.
     */
    public static final String CONTENT_TYPE_MESSAGES = "messages";
    private static final String TAG = NotificationMessageFragment.class.getSimpleName();
    public static final String PAGE_NAME = "notifications_messages";

    private Context context;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    @BindView(R.id.tvNoNotifications)
    TextView emptyNotificationTextView;
    @BindView(R.id.progressBarBottom)
    RelativeLayout bottomProgressBar;

    private ConversationInfoAdapter adapter;
    private String contentType = CONTENT_TYPE_MESSAGES;
    private List<ConversationsModel> items = new ArrayList<>();

    /**
     * Etag from the latest initial-load or refresh response, which a pull to refresh sends back.
     * It starts as "0".
     */
    private String etagAtFirst = "0";
    /**
     * Etag from the latest response of any type; paging requests send it.
     */
    private String etag = "0";
    /**
     * Copy of the next batch id from the last response. onErrorResponse puts it back into
     * nextBatchId so that a failed page is asked for again.
     */
    private String latestBatchId = "0";
    /**
     * Batch id placed in the URL path, where "0" means the first batch. Each response overwrites
     * it, and it becomes null when a response gives none, which stops the scroll listener from
     * paging.
     */
    private String nextBatchId = "0";

    /**
     * URLs already requested. A URL is only fetched the first time it is added, so one batch is
     * asked for once however often onScrolled fires. Only clear(), also done when a request
     * fails, or an offline attempt that sends nothing, allows the same URL again.
     */
    private Set<String> latestUrls;

    private PreferencesDB preferencesDB;

    /**
     * Location sent as query values. onCreate fills them, and they stay empty strings when no
     * source has a value.
     */
    String lat="",longi="";

    public static NotificationMessageFragment newInstance() {
        return new NotificationMessageFragment();
    }

    private void showBottomProgressBar() {
        bottomProgressBar.setVisibility(View.VISIBLE);
    }

    private void dismissBottomProgressBar() {
        bottomProgressBar.setVisibility(View.GONE);
    }

    /**
     * Builds and sends one conversations request. The checks run in order and later flags win: a
     * refresh, or an empty or null batch id, resets the batch to "0" with etagAtFirst; firstTime
     * then forces the etag to "0"; isPaging finally uses the stored etag. Example: a paging call
     * with nextBatchId "40" and etag "e7" requests batch 40 with etag "e7", and a refresh after it
     * requests batch 0 with etagAtFirst.
     */
    private void makeApiCallForNotifications(String contentType, boolean isPullToRefresh, final boolean isPaging,
                                             boolean firstTime) {

        // This local shadows the etag field. It stays empty only for a call that is not a refresh,
        // not a first load and not paging, and that has a non-empty batch id.
        String etag = "";
        if (TextUtils.isEmpty(nextBatchId) || isPullToRefresh) {
            nextBatchId = "0";
            etag = etagAtFirst;
        }

        if (firstTime) {
            etag = "0";
        }
        if (isPaging) {
            etag = this.etag;
        }

        // latestUrls records this full URL, batch id and etag included, so a repeat of the same
        // page request is dropped.
        String url = "https://api.newsapp.example/pvrest-2/restapi/messages/conversations/member/" + AppContext.getMemberId()
                + "/batch/" + nextBatchId + "?language=" + CountrySharedPreference.getInstance().getLanguageId()
                + "&etag=" + etag
                + "&deviceid=" + UserSharedPref.getInstance().getDeviceId()
                + "&pagename=notification-tab&" + Util.getDefaultParamsOld()
                + "&latitude=" + this.lat + "&longitude=" + this.longi;

        // The handler parses the reply into MessagesResponse and calls this fragment back with the
        // request type set below.
        ResponseHandler handler = new ResponseHandler(context);
        handler.setClazz(MessagesResponse.class);
        handler.setListener(this);

        // 17: pull to refresh, 12: next page, 11: initial load
        if (isPullToRefresh) handler.setType(17);
        else {
            handler.setType(isPaging ? 12 : 11);
        }
        handler.setFindStats(true);
        // Set.add returns false for a URL already in the set. The URL is recorded before the
        // network check and removed again when offline, so it can be requested later.
        if (latestUrls.add(url)) {
            if (Util.isConnectedToNetwork(context)) {
                // A blank batch id, or the text "null", sends nothing, but the URL stays in
                // latestUrls until something clears it.
                if (nextBatchId != null && !nextBatchId.trim().isEmpty() && !nextBatchId.trim()
                        .toLowerCase().equals("null")) {
                    if (!TextUtils.isEmpty(url)) {
                        handler.makeRequest(url);
                        // The bottom spinner appears only for paging; onResponse and
                        // onErrorResponse hide it.
                        if (isPaging) showBottomProgressBar();
                    }
                }
            } else {
                latestUrls.remove(url);
                Util.displayNoNetworkToast(context);
            }
        }
    }

    /**
     * Wraps the shared items list, so later changes to items appear after a notify call, and sends
     * clicks to onItemClick.
     */
    private void setAdapter() {
        adapter = new ConversationInfoAdapter(getActivity(), items, "messages_conversation_page");
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Uses the same list but attaches no click listener; it is used when a response has no
     * conversations.
     */
    private void setEmptyAdapter() {
        adapter = new ConversationInfoAdapter(getActivity(), items, "messages_conversation_page");
        recyclerView.setAdapter(adapter);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Installs a new layout manager in place of the one set in onCreateView; the scroll
        // listener below reads this one.
        layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pages when the last visible row is within five of the end: with 20 rows, from
                // position 15 on. Lists of five rows or fewer never page. This runs on every
                // scroll event, and latestUrls drops repeats of the same URL.
                if (layoutManager.getItemCount() > 5 &&
                        layoutManager.getItemCount() - 5 <= layoutManager.findLastVisibleItemPosition()) {
                    // A null nextBatchId, taken from a response, means there is no further batch.
                    if (nextBatchId != null &&
                            adapter.getItemCount() > 1) {
                        makeApiCallForNotifications(contentType, false, true, false    );
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Redraws the list and the empty message after a result comes back to this fragment.
        if (adapter != null) adapter.notifyDataSetChanged();
        emptyNotificationTextView.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context); this.context = context;
    }

    /**
     * Bus subscriber, active between the register in onCreateView and the unregister in
     * onDestroyView. With the default contentType it clears the stored vibe notifications and
     * empties the list. It then shows the empty message, sends a broadcast and updates the
     * notification count from the seen count.
     */
    @Subscribe
    public void onClearNotifications(NotificationsDeleteEvent event) {
        if (TextUtils.isEmpty(contentType) || event == null) return;
        if (contentType.equalsIgnoreCase(event.getContentType())) {
            if (contentType.equalsIgnoreCase(CONTENT_TYPE_MESSAGES)) {
                preferencesDB.clearVibeNotifications();
            } else {
                preferencesDB.clearNewsNotifications();
            }
            if (items != null) items.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
            emptyNotificationTextView.setVisibility(View.VISIBLE);
            Intent intent = new Intent("com.sylalix.A_CUSTOM_INTENT");
            getActivity().sendBroadcast(intent);
            Utils.updateNotificationCount(preferencesDB.getIsSeenCount());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks notifications as seen and cancels the app's notifications in the system tray. A
        // failure while cancelling is printed and ignored.
        preferencesDB = PreferencesDB.getInstance();
        latestUrls = new HashSet<>();
        preferencesDB.updateNotifIsseen();

        NotificationManager notificationManager = (NotificationManager) getActivity().getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            notificationManager.cancelAll();
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // Location comes from LocationResults first and from the member profile second; if neither
        // applies, the empty default stays.
        if (!TextUtils.isEmpty(LocationResults.getInstance().getLatitude()) && LocationResults.getInstance().getLatitude()!=null)
            this.lat = LocationResults.getInstance().getLatitude();
        else if (UserSharedPref.getInstance().getMemberProfile() != null) {
            this.lat = UserSharedPref.getInstance().getMemberProfile().getLatitude();
        }

        if (!TextUtils.isEmpty(LocationResults.getInstance().getLongitude()) && LocationResults.getInstance().getLongitude()!=null)
            this.longi = LocationResults.getInstance().getLongitude();
        else if (UserSharedPref.getInstance().getMemberProfile() != null) {
            this.longi =  UserSharedPref.getInstance().getMemberProfile().getLongitude();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first load is sent only when online. Offline, the list stays empty with no message
        // until a refresh.
        View view = inflater.inflate(R.layout.fragment_notification_sub, container, false);
        ButterKnife.bind(this, view);
        emptyNotificationTextView.setText(R.string.message_not_found);
        layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(layoutManager);

        swipe_refresh_layout.setOnRefreshListener(this);

        emptyNotificationTextView.setVisibility(View.GONE);
        if (Util.isConnectedToNetwork(context)) {
            makeApiCallForNotifications(contentType, false, false, true);
        }
        // Registration happens after the first request is sent; the matching unregister is in
        // onDestroyView.
        BusHandler.getInstance().getBus().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        BusHandler.getInstance().getBus().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onErrorResponse(VolleyError error, int requestType) {
        // Callbacks that arrive after the fragment has left its activity are ignored.
        if (getActivity() == null || !isAdded()){
            return;
        }
        if (swipe_refresh_layout != null) {
            swipe_refresh_layout.setRefreshing(false);
        }
        dismissBottomProgressBar();
        // Restores the batch id of the last good response and forgets every sent URL, so the next
        // scroll asks for the same page again.
        nextBatchId = latestBatchId;
        latestUrls.clear();
        // The empty message is shown only when a refresh failed and the list is empty.
        if (requestType == 17 && items.size() == 0) {
            emptyNotificationTextView.setVisibility(View.VISIBLE);
        } else {
            emptyNotificationTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(ConversationsModel item) {
        // Items without a sender open nothing, and a missing name, image or id becomes an empty
        // string.
        if(item==null){
            return;
        }
        if(item.getWho()==null){
            return;
        }

        String title = TextUtils.isEmpty(item.getWho().getName())? "":item.getWho().getName();
        String imageUrl = TextUtils.isEmpty(item.getWho().getImageUrl())? "":item.getWho().getImageUrl();
        String userId = TextUtils.isEmpty(item.getWho().getId())? "":item.getWho().getId();
        Intent intent = ConversationDetailActivity.IntentBuilder.getBuilder()
                .setWhoDetails(userId,title,imageUrl).setConversationId(item.getId()).build(getActivity());
        // Tells the detail screen which page opened it.
        intent.putExtra("origin_previous", getPageName());
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Clearing latestUrls lets a refresh resend batch 0 with etagAtFirst even if that URL was sent
     * before. Offline, the spinner stops and a toast appears.
     */
    @Override
    public void onRefresh() {
        emptyNotificationTextView.setVisibility(View.GONE);
        if (Util.isConnectedToNetwork(getActivity())) {
            latestUrls.clear();
            makeApiCallForNotifications(contentType,true,false,false);
        } else {
            if (swipe_refresh_layout != null) {
                swipe_refresh_layout.setRefreshing(false);
            }
            Toast.makeText(getActivity(), R.string.no_network, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles types 11, 12 and 17 as MessagesResponse. The bottom spinner is hidden first, even
     * for a null reply or a detached fragment.
     */
    @Override
    public void onResponse(Object object, int requestType) {
        dismissBottomProgressBar();

        List<ConversationsModel> itemsList = new ArrayList<>();
        List<ConversationsModel> tempList = new ArrayList<>();
        if(object!=null){
            if (getActivity() == null || !isAdded()) {
                return;
            }
            if (swipe_refresh_layout != null) {
                swipe_refresh_layout.setRefreshing(false);
            }
            if (requestType == 11 ||
                    requestType == 12 ||
                    requestType == 17) {
                MessagesResponse messagesResponse = (MessagesResponse) object;
                if (messagesResponse != null) {
                    // Both batch ids and the etag take the response's values before the branches
                    // below run.
                    nextBatchId = ((MessagesResponse) object).getNextBatchId();
                    latestBatchId = ((MessagesResponse) object).getNextBatchId();
                    etag = ((MessagesResponse) object).getEtag();
                    itemsList.addAll(((MessagesResponse) object).getConversations());
                    // A first load that is empty and has no further batch shows the empty message.
                    if (requestType == 11 &&
                            nextBatchId == null && itemsList.size() == 0) {
                        emptyNotificationTextView.setVisibility(View.VISIBLE);
                        setEmptyAdapter();
                    }
                    // A refresh that is empty and has no further batch empties the list, forgets
                    // sent URLs and keeps the etag for the next refresh.
                    if (requestType == 17
                            && nextBatchId == null && itemsList.size() == 0 && itemsList.size() == 0) {
                        if (items != null) items.clear();
                        emptyNotificationTextView.setVisibility(View.VISIBLE);
                        setEmptyAdapter();
                        latestUrls.clear();
                        this.etagAtFirst = ((MessagesResponse) object).getEtag();
                    }
                    // A first load with rows replaces the list, saves the etag for refreshes and
                    // builds a new adapter.
                    if (requestType == 11 && itemsList.size() > 0) {
                        tempList = itemsList;
                        if (items != null) {
                            items.clear();
                        }
                        items.addAll(tempList);
                        this.etagAtFirst = ((MessagesResponse) object).getEtag();
                        setAdapter();
                        emptyNotificationTextView.setVisibility(View.GONE);
                    }
                    else if (requestType == 12 &&
                            items != null) {
                        // Paging appends rows and notifies only the new range: 20 rows plus 10 new
                        // gives an insert at position 20 with count 10. oldSize is read from the
                        // layout manager before the add, and any failure falls back to a full
                        // redraw.
                        int oldSize = 0;
                        if (layoutManager != null) {
                            oldSize = layoutManager.getItemCount();
                        }
                        items.addAll(itemsList);
                        try {
                            adapter.notifyItemRangeInserted(oldSize, items.size() - oldSize);
                        } catch (Exception e) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    else if (requestType == 17
                            && itemsList.size() > 0) {
                        // A refresh with rows forgets sent URLs, keeps the etag for the next
                        // refresh and replaces the list. It reuses the adapter when one exists and
                        // attaches the click listener again.
                        tempList = itemsList;
                        latestUrls.clear();
                        this.etagAtFirst = ((MessagesResponse) object).getEtag();
                        if (tempList.size() > 0) {
                            if (items != null) {
                                items.clear();
                            }
                            items.addAll(tempList);
                            if (adapter != null) {
                                adapter.setOnItemClickListener(this);
                                adapter.notifyDataSetChanged();
                            } else {
                                setAdapter();
                            }
                        } else {
                            setAdapter();
                        }
                    }
                }
            }
        }


    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
