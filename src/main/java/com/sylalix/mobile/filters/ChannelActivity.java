/*
 * Shows a channel browser with three sections: recently used channels, followed channels and a
 * list of all channels, plus a search box for channels. onCreate wires the views and calls
 * callHomeChannelFragment, which fills each section from local caches. It asks the server only
 * when channel labels or the follow list are missing locally. Server replies come back through
 * onResponse, keyed by the request type set on each DetailResponse1 (1 for the follow list, 42 for
 * labels); the reply is stored in cache and database and the sections are redrawn. Redraws are
 * also triggered by a CHANNELS refresh event on the bus, by any return from a profile screen, and
 * by the ChannelUpdater callbacks.
 */
package com.sylalix.mobile.filters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.sylalix.mobile.BaseActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.FollowsDatabaseConnection;
import com.sylalix.mobile.appdb.NavDBProvider;
import com.sylalix.mobile.channel.AllChannelAdapter;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.model.CommunityLabelInfoResponse;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.model.FollowListResponse;
import com.sylalix.mobile.community.model.FollowResponse;
import com.sylalix.mobile.community.util.LabelCache;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.filterbean.ChannelModel;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.RefreshContentEvent;
import com.sylalix.mobile.other.TabEnum;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.preferences.LabelSharedPreference;
import com.sylalix.mobile.profile.user.UserProfileActivity;
import com.sylalix.mobile.utils.ArticlePageViews;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.sylalix.mobile.volleyrequest.DetailResponse1;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import timber.log.Timber;

/**
 * DetailResponse1 delivers server replies to onResponse and onErrorResponse; both ChannelUpdater
 * callbacks lead to checkFollowsChannels.
 */
public class ChannelActivity extends BaseActivity implements DetailResponse1.TrendingListener, ChannelUpdater, ChannelUpdaterCallBack {
    private static final String TAG = ChannelActivity.class.getSimpleName();
    private ImageButton btnBack;
    private ListView mListView;
    private com.sylalix.mobile.appdb.FilterData filterData;
    private CountrySharedPreference countrySharedPreference;
    private ProgressBar loader, channel_progress;
    private AutoCompleteTextView autoCompleteHomeChannel;
    private Context context;
    private ImageLoader imageLoader;
    private NavDBProvider navDBProvider;
    private String userId;
    /**
     * Filled by showRecentChannels from navDBProvider; the entries are changed in place with names
     * and images from the label cache.
     */
    private List<ChannelModel> recentChannels;
    private FollowsDatabaseConnection followsDatabaseConnection;
    private TextView recentChannelsTextView, allChannelsTextView;
    private LinearLayout recentChannelsLayout;
    private int countryId;
    private int languageId;
    private String sourcePage;
    private AppContext appContext;
    private UserSharedPref userSharedPref;
    /**
     * Replaced by checkFollowsChannels and by case 1 of onResponse, always with the list re-read
     * from LabelHelper.
     */
    private List<FollowResponse> followingChannels;
    private LinearLayout followingChannelsLayout;
    private TextView followingChannelsTextView;
    public static final String PAGE_NAME = "channels";
    /**
     * Channel labels from LabelHelper; when this is non-empty, callHomeChannelFragment builds the
     * all-channels list without asking the server.
     */
    private List<CommunityLabelInfo> labelsChannelInfo;
    /**
     * Holds the adapter built with data in setAllChannelsToView; a new one is made on every
     * rebuild.
     */
    private AllChannelAdapter adapter;
    private List<ChannelModel> allChannels;
    /**
     * Kept so the previous footer can be removed before a new one is added, and so its drawables
     * can be unbound in onDestroy.
     */
    private View footerView;
    private ChannelSearchAdapter channelAdapter;

    /**
     * The default locale and the override configuration are set before super.attachBaseContext, so
     * this activity's resources resolve in the language from Util.getLocalizationString.
     * applyOverrideConfiguration only works if it is called before any resources are used.
     */
    @Override
    protected void attachBaseContext(Context base) {
        String language = Util.getLocalizationString();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources appResources = AppContext.getInstance().getResources();
        Configuration config = appResources.getConfiguration();
        config.setLocale(locale);
        applyOverrideConfiguration(config);
        super.attachBaseContext((base));
    }

    /**
     * Rebuilds all sections. Recent and followed channels are redrawn at once. The all-channels
     * list and the search adapter are built at once if labels are cached; otherwise they are built
     * later in onResponse case 42.
     */
    public void callHomeChannelFragment() {
        // The scroll position is captured first because setAllChannelsToView replaces the adapter,
        // and that resets the list's scroll position.
        int[] currentScrollPosition = getCurrentScrollPosition();
        showRecentChannels();
        checkFollowsChannels();
        labelsChannelInfo = LabelHelper.getAllChannels();
        if (labelsChannelInfo != null && labelsChannelInfo.size() > 0) {
            getChannelsFilter();
            updateChannelAutocompleteAdapter();
        } else {
            try {
                // This spinner is hidden again in onResponse case 42 when the reply has labels, or
                // in onErrorResponse.
                channel_progress.setVisibility(View.VISIBLE);

                int languageId = CountrySharedPreference.getInstance().getAppLanguageId();
                int version = 1509;
                // The query is formatted with Locale.US so %d prints ASCII digits even though
                // attachBaseContext may have set a different default locale.
                String url = "https://api.channels.example/pvrest-2/restapi/labels/" + String.format(Locale.US, "%d?userid=%s&version=%d&devicetype=2&osversion=%d",
                                languageId, AppContext.getCurrentUserId() , version, Build.VERSION.SDK_INT);

                DetailResponse1 request = new DetailResponse1();
                // Type 42 sends the parsed CommunityLabelInfoResponse to case 42 of onResponse.
                request.setType(42);
                request.setTrendingListner(this);
                request.setaClass(CommunityLabelInfoResponse.class);
                request.makeServerRequest(url);
            } catch (Exception e) {
               Timber.e(e, "Exception fetching labels specific to language");
            }
        }

        // Restores the row and pixel offset captured above. When the labels come from the server,
        // the list filled later is not restored by this call.
        mListView.setSelectionFromTop(currentScrollPosition[0], currentScrollPosition[1]);
    }

    /**
     * Returns the stored label etag when the labels database has at least one entry; otherwise
     * returns "0".
     */
    private String checkLabelsEtagValidation() {
        List<CommunityLabelInfo> labelInfoList = LabelsDatabase.getInstance().getCommunityLabelsInfoList();
        if (labelInfoList != null && labelInfoList.size() > 0) {
            String eTag = LabelSharedPreference.getInstance().getCommunityAllLabels();
            return eTag;
        }

        return "0";
    }

    /**
     * Uses requestType, the value set with setType on the request, to choose how to cast and store
     * the response. Any exception, including a failed cast, is caught and logged so a bad reply
     * does not end the activity.
     */
    @Override
    public void onResponse(Object response, int requestType, String url) {
        try {

            // The child loader is hidden for every reply type before dispatch.
            if (loader != null) loader.setVisibility(View.GONE);
            switch (requestType) {
                case 1:
                    FollowListResponse fResponse = (FollowListResponse) response;
                    if (fResponse != null && fResponse.getList() != null && fResponse.getList().size() > 0) {
                        List<FollowResponse> followList = fResponse.getList();
                        // The follow list is cached in memory for the current language. Database
                        // rows are removed before the new list is saved, so follows that are
                        // absent from the reply do not remain stored.
                        LabelCache.getInstance().setFollowingList(followList, AppContext.getInstance().getLanguageId());
                        LabelsDatabase.getInstance().removeFollowingData();
                        LabelsDatabase.getInstance().saveFollowingList(followList);
                        // Re-reads through LabelHelper instead of using followList directly, so
                        // this section shows the same data that checkFollowsChannels reads.
                        followingChannels = LabelHelper.getFollowingChannels();
                        followingChannelsTextView.setVisibility(followingChannels.size() > 0 ? View.VISIBLE : View.GONE);
                        followingChannelsLayout.setVisibility(followingChannels.size() > 0 ? View.VISIBLE : View.GONE);
                        showFollowsChannels(followingChannels);

                    } else {
                        followingChannelsTextView.setVisibility(View.GONE);
                        followingChannelsLayout.setVisibility(View.GONE);
                    }
                    break;
                case 42:
                    CommunityLabelInfoResponse labelResponse = (CommunityLabelInfoResponse) response;
                    // Only a non-empty label list is stored. The etag, memory cache and database
                    // are updated before the labels are re-read and the list and search adapter
                    // are rebuilt.
                    if (null != labelResponse && labelResponse.getList() != null && labelResponse.getList().size() > 0) {
                        LabelSharedPreference.getInstance().setCommunityAllLabels(labelResponse.getEtag());
                        // Save in memory
                        LabelCache.getInstance().setCommunityLabelInfoList(labelResponse.getList());
                        LabelsDatabase.getInstance().saveCommunityLabelsInfoList(labelResponse.getList());
                        labelsChannelInfo = LabelHelper.getAllChannels();
                        channel_progress.setVisibility(View.GONE);
                        getChannelsFilter();
                        updateChannelAutocompleteAdapter();
                    }
            }
        } catch (Exception e) {
            Log.e(TAG, "OnResponse Exception " + e);
        }
    }

    /**
     * The theme is chosen after super.onCreate but before setContentView, so the layout inflates
     * with the day theme (night mode 0) or the night theme (any other value).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (CountrySharedPreference.getInstance()
                .getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        filterData = new NavDBProvider();
        countrySharedPreference = CountrySharedPreference.getInstance();
        followsDatabaseConnection = FollowsDatabaseConnection.getInstance();
        imageLoader = ImageLoader.getInstance();
        navDBProvider = new NavDBProvider();
        appContext = AppContext.getInstance();
        userSharedPref = UserSharedPref.getInstance();

        setContentView(R.layout.activity_channel);

        if (getIntent() != null) {
            // The "source.page" extra is used only in onBackPressed, to decide whether to open the
            // home screen.
            sourcePage = getIntent().getStringExtra("source.page");
        }

        btnBack = (ImageButton) findViewById(R.id.btnBackSearch);
        mListView =  findViewById(R.id.linearAllChannels);
        loader = (ProgressBar) findViewById(R.id.child_progressbar);
        channel_progress = findViewById(R.id.channel_progress);
        // The header is inflated against mListView with attach set to false, so it gets list
        // layout params without being added yet. Its child views must be found through headerView,
        // not through the activity.
        View headerView = LayoutInflater.from(this).inflate(R.layout.home_channel_header, mListView, false);

        autoCompleteHomeChannel = (AutoCompleteTextView)findViewById(R.id.et_memu_search);
        followingChannelsLayout = headerView.findViewById(R.id.linearFollowChannels);
        recentChannelsLayout = headerView.findViewById(R.id.linearRecentChannels);
        followingChannelsTextView = headerView.findViewById(R.id.tvFollowsChannels);
        recentChannelsTextView = headerView.findViewById(R.id.tvRecentChnls);
        allChannelsTextView = headerView.findViewById(R.id.chanlAll);
        appContext.setSemiBoldFont(followingChannelsTextView);
        appContext.setSemiBoldFont(recentChannelsTextView);
        appContext.setSemiBoldFont(allChannelsTextView);

        // The header is added before any adapter is set; older Android versions reject
        // addHeaderView after setAdapter.
        mListView.addHeaderView(headerView);

        String languageId = String.valueOf(CountrySharedPreference.getInstance().getLanguageId());
        // This adapter is built without a channel list, so the header shows before any data
        // arrives. setAllChannelsToView later replaces it with the field adapter.
        AllChannelAdapter adapter = new AllChannelAdapter(this, languageId, this, "channels_list_page");
        mListView.setAdapter(adapter);
        updateAutoCompleteDetails();
        userId = userSharedPref.getDeviceId();


        // Must run after every view above is found, because it writes to the header views and to
        // mListView.
        callHomeChannelFragment();

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before leaving so it does not stay open over the previous
                // screen.
                View currentFocus = getCurrentFocus();
                if (currentFocus != null) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                ChannelActivity.this.onBackPressed();
            }
        });
        // Registration is paired with the unregister in onDestroy and enables onContentRefresh.
        BusHandler.getInstance().getBus().register(ChannelActivity.this);
    }

    /**
     * Returns {first visible adapter position, top of the first child in pixels}. For example, if
     * row 3 is partly scrolled 40 px above the top, the result is {3, -40}. When the list has no
     * children, the offset is 0.
     */
    private int[] getCurrentScrollPosition() {
        int index = mListView.getFirstVisiblePosition();
        View v = mListView.getChildAt(0);
        int top = (v == null) ? 0 : v.getTop();
        return new int[] {index, top};
    }

    /**
     * Unregistering stops the bus from delivering events to, and holding on to, a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusHandler.getInstance().getBus().unregister(this);
        if (footerView != null) {
            Utils.unbindDrawables(footerView);
        }
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * Only events for the CHANNELS tab rebuild the sections; events for other tabs are ignored.
     */
    @Subscribe
    public void onContentRefresh(final RefreshContentEvent event) {
        if (event.getTabEnum() == TabEnum.CHANNELS) {
            callHomeChannelFragment();
        }
    }

    /**
     * Both spinners are hidden whichever request failed. Cached data and visible sections are left
     * as they were.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            loader.setVisibility(View.GONE);
            channel_progress.setVisibility(View.GONE);
        } catch (Exception ex) {
            Log.e(TAG, "onErrorResponse " + ex);
        }
    }

    /**
     * Converts the cached labels into ChannelModels. When the result is empty, the "all" title is
     * hidden and the list is not rebuilt, so the earlier adapter stays in place.
     */
    private void getChannelsFilter() {
        allChannels = Util.convertCommunityLabelInfoToChannels(labelsChannelInfo);
        allChannelsTextView.setVisibility(allChannels.size() > 0 ? View.VISIBLE : View.GONE);
        if (allChannels.size() > 0) {
            setAllChannelsToView(allChannels);
        }
    }

    /**
     * Keeps only the first model for each id, in input order: ids [5, 7, 5, 9] give [5, 7, 9],
     * because HashSet.add returns false for an id already seen.
     */
    private void setAllChannelsToView(List<ChannelModel> channels) {
        // Keep only the first channel for each id
        Set<Integer> seen = new HashSet<>();
        List<ChannelModel> list = new ArrayList<>();

        for (int i = 0; i < channels.size(); ++i) {
            ChannelModel e = channels.get(i);
            if (seen.add(e.getId())) {
                list.add(e);
            }
        }

        String languageId = String.valueOf(CountrySharedPreference.getInstance().getLanguageId());
        // A new adapter is set on each call, so the list shows exactly the deduplicated channels.
        adapter = new AllChannelAdapter(list, this, languageId, this, "channels_list_page");
        mListView.setAdapter(adapter);

        try {
            if (list.size() > 0) {
                // The old footer is removed before a new one is inflated, so repeated rebuilds
                // leave exactly one footer. No footer is added when the list is empty.
                if (footerView != null) {
                    mListView.removeFooterView(footerView);
                }
                footerView = LayoutInflater.from(this).inflate(R.layout.channel_footer, null);
                mListView.addFooterView(footerView);
            }
        } catch (Exception ex) {
            Log.e(TAG, "Unable to add channel footer");
        }
    }

    /**
     * Reads followed channels locally and draws them. The server is asked only when the local list
     * is empty, and only when online; otherwise a toast is shown. The reply arrives in onResponse
     * case 1, which redraws this section.
     */
    private void checkFollowsChannels() {
        followingChannels = LabelHelper.getFollowingChannels();
        followingChannelsTextView.setVisibility(followingChannels.size() > 0 ? View.VISIBLE : View.GONE);
        followingChannelsLayout.setVisibility(followingChannels.size() > 0 ? View.VISIBLE : View.GONE);
        if (followingChannels.size() > 0) {
            showFollowsChannels(followingChannels);
        } else {
            if (Util.isConnectedToNetwork(this)) {
                // The member id, the default query params and a fixed page name are joined into
                // the follow-list request path.
                String url = "https://api.channels.example/pvrest-2/restapi/" + "member/" + AppContext.getMemberId() + "/follow/list?" + Util.getDefaultParamsOld() + "&pagename=" + "news" + "-" + "foryou";
                DetailResponse1 request = new DetailResponse1();
                request.setType(1);
                request.setTrendingListner(this);
                request.setaClass(FollowListResponse.class);

                request.makeServerRequest(url);
            } else {
                showToast(R.string.please_connect_to_network);
            }
        }
    }


    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    /**
     * Asks before unfollowing. The dialog cannot be dismissed by touching outside or pressing
     * back; the user must press a button. OK unfollows only when online; offline, the dialog
     * simply closes, because AlertDialog buttons dismiss it by default.
     */
    public void showChannelConfirmDialog(final FollowResponse followResponse) {
        AlertDialog.Builder builder=new AlertDialog.Builder(this,R.style.AppCompatAlertDialogStyle);
        builder.setTitle("");
        builder.setMessage(R.string.unfollow_confirmation);
        builder.setCancelable(false);

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (Util.isConnectedToNetwork(ChannelActivity.this)) {
                    deleteFollows(followResponse);

                }
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        final AlertDialog alertDialog=builder.create();
        // Text size and fonts are applied in the show listener because getButton returns the
        // dialog buttons only once the dialog has been shown.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button buttonpos=alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                buttonpos.setTextSize(15);
                Button buttonneg=alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                buttonneg.setTextSize(15);
                TextView textView = (TextView) alertDialog.findViewById(android.R.id.title);
                if(textView != null){
                    TypefaceUtils.setFontRegular(textView, ChannelActivity.this);
                }
                if(null!=buttonpos) {
                    TypefaceUtils.setFontRegular(buttonpos, ChannelActivity.this);
                }
                if(null!=buttonneg) {
                    TypefaceUtils.setFontRegular(buttonneg, ChannelActivity.this);
                }


            }
        });

        // Showing a dialog on a finishing activity can throw, because its window token is no
        // longer valid.
        if (!isFinishing())
        {
            alertDialog.show();
        }

    }

    /**
     * A null entry is ignored. Otherwise, the entry's community type id is mapped to its enum, and
     * the entry's ref ids, the enum and this page's name are passed to MemberUtils.unfollow.
     */
    private void deleteFollows(FollowResponse bean) {
        if (bean == null) {
            return;
        }
        CommunityTypeEnum type = LabelHelper.getCommunityTypeEnumForId(bean.getCommunityTypeId());
        MemberUtils.unfollow(bean.getRefIds(), type, getPageName());
    }

    /**
     * Draws one card per followed channel into followingChannelsLayout. The layout is cleared
     * first so repeated calls do not stack duplicate cards.
     */
    private void showFollowsChannels(List<FollowResponse> followingList) {

        String languageId = String.valueOf(CountrySharedPreference.getInstance().getLanguageId());
        followingChannelsLayout.removeAllViews();

        // LinkedHashSet removes entries that are equal under FollowResponse.equals and keeps the
        // first one in list order.
        Set<FollowResponse> followingResponseSet = new LinkedHashSet<FollowResponse>(followingList);
        if (followingResponseSet.size() > 0) {

            for (final FollowResponse followBean : followingResponseSet) {
                final String fId = followBean.getRefIds();
                // The channel label found for the ref id overrides the stored name and image, but
                // only when the label's values are non-empty. This changes the FollowResponse
                // objects held in followingChannels.
                CommunityLabelInfo labelInfo = LabelHelper.getCommunityLabel(CommunityTypeEnum.CHANNEL, fId);
                if (labelInfo != null) {
                    if (!TextUtils.isEmpty(labelInfo.getName())) {
                        followBean.setName(labelInfo.getName());
                    }

                    if (!TextUtils.isEmpty(labelInfo.getImageUrl())) {
                        followBean.setImageUrl(labelInfo.getImageUrl());
                    }
                }

                final String imgUri = followBean.getImageUrl();
                final String name = followBean.getName();
                followBean.getId();


                CardView cardView = new CardView(this);
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                final ImageView imageView = new ImageView(this);

                TextView channelName = new CustomFontTextView(this);
                channelName.setText(name);
                channelName.setSingleLine();
                channelName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.chanl_name_rectn));
                ArticlePageViews.setChannelNameRecent(channelName, languageId);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.chanl_follwimgwidth), (int) getResources().getDimension(R.dimen.chanl_follwimgHeight));
                LinearLayout.LayoutParams paramsTV = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Text margins divide the pixel dimension by the screen density. For example, a 16
                // px dimension at density 2.0 gives a margin of 8 px. Card margins below use the
                // pixel value unchanged.
                int TvChannelMarginTop = (int) (getResources().getDimension(R.dimen.chnl_tvchnlmargintop) / this.getResources().getDisplayMetrics().density);
                int TvChannelMarginBottom = (int) (getResources().getDimension(R.dimen.chnl_tvchnlmarginbott) / this.getResources().getDisplayMetrics().density);
                int TvChannelMarginLeft = (int) (getResources().getDimension(R.dimen.chnl_tvchnlmarginlft) / this.getResources().getDisplayMetrics().density);
                int TvChannelMarginRight = (int) (getResources().getDimension(R.dimen.chnl_tvchnlmarginrgt) / this.getResources().getDisplayMetrics().density);
                paramsTV.setMargins(TvChannelMarginLeft, TvChannelMarginTop, TvChannelMarginRight, TvChannelMarginBottom);

                LinearLayout.LayoutParams layoutParamsLH = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.chanl_follwimgwidth), ViewGroup.LayoutParams.WRAP_CONTENT);
                LinearLayout.LayoutParams layoutParamsCV = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.chanl_follwimgwidth), ViewGroup.LayoutParams.WRAP_CONTENT);
                int marginTop = (int) getResources().getDimension(R.dimen.chnl_cardchnlmargintop);
                int marginBottom = (int) getResources().getDimension(R.dimen.chnl_cardchnlmarginbott);
                int marginLeft = (int) getResources().getDimension(R.dimen.chnl_cardchnlmarginlft);
                int marginRight = (int) getResources().getDimension(R.dimen.chnl_cardchnlmarginlrgt);
                paramsTV.setMargins(TvChannelMarginLeft, TvChannelMarginTop, TvChannelMarginRight, TvChannelMarginBottom);
                layoutParamsCV.setMargins(marginLeft, marginTop, marginRight, marginBottom);

                cardView.setLayoutParams(layoutParamsCV);
                cardView.setPreventCornerOverlap(false);
                imageView.setLayoutParams(layoutParams);
                channelName.setGravity(Gravity.CENTER_HORIZONTAL);
                channelName.setLayoutParams(paramsTV);
                if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                    cardView.setCardBackgroundColor(getResources().getColor(R.color.l1));
                    channelName.setTextColor(getResources().getColor(R.color.black));
                } else {
                    cardView.setCardBackgroundColor(getResources().getColor(R.color.l1_night));
                    channelName.setTextColor(getResources().getColor(R.color.white));
                }
                channelName.setGravity(Gravity.CENTER_HORIZONTAL);
                linearLayout.setLayoutParams(layoutParamsLH);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                // Builds CardView -> vertical LinearLayout -> image above a single-line name.
                // Clicks are attached to the inner layout, not to the card.
                linearLayout.addView(imageView);
                linearLayout.addView(channelName);
                cardView.addView(linearLayout);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                // Load Image
                if (Utils.isValidContextForGlide(this)) {
                    Glide.with(this)
                            .load(imgUri)
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                            .into(imageView);
                }

                // Opens the channel profile with channel.follow set to 1 and request code 20. Any
                // result from it comes back to onActivityResult, which rebuilds the sections.
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Util.isConnectedToNetwork(ChannelActivity.this)) {

                            Intent intent = new Intent(ChannelActivity.this, UserProfileActivity.class);
                            intent.putExtra("member.id", fId);
                            intent.putExtra("channel.follow", 1);
                            intent.putExtra("channel", name);
                            intent.putExtra("image.url", imgUri);
                            intent.putExtra("origin_previous", getPageName());
                            startActivityForResult(intent, 20);
                            if (!Util.isNotchDevice(ChannelActivity.this))
                                overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        } else {
                            showToast(R.string.please_connect_to_network);
                        }
                    }
                });
                // Returning true consumes the long press, so the click handler does not also open
                // the profile.
                linearLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    public boolean onLongClick(View v) {
                        if (Util.isConnectedToNetwork(ChannelActivity.this)) {
                            showChannelConfirmDialog(followBean);
                        } else {
                            showToast(R.string.please_connect_to_network);
                        }

                        return true;
                    }

                });
                followingChannelsLayout.addView(cardView);
            }
        }
    }

    private void showToast(int message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Every result, whatever its request or result code, rebuilds all sections and clears the
     * search text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callHomeChannelFragment();
        autoCompleteHomeChannel.getText().clear();

    }

    /**
     * The search box starts non-focusable so the keyboard does not open with the screen. The first
     * touch makes it focusable, and returning false lets normal touch handling focus it and show
     * the keyboard.
     */
    private void updateAutoCompleteDetails() {
        autoCompleteHomeChannel.setFocusable(false);
        autoCompleteHomeChannel.setFocusableInTouchMode(false);
        autoCompleteHomeChannel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                autoCompleteHomeChannel.setFocusable(true);
                autoCompleteHomeChannel.setFocusableInTouchMode(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    autoCompleteHomeChannel.setShowSoftInputOnFocus(true);
                }
                return false;
            }
        });
        AppContext.getInstance().setRegularFont(autoCompleteHomeChannel);
        autoCompleteHomeChannel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id1) {
                if (Util.isConnectedToNetwork(ChannelActivity.this)) {
                    // The chosen ChannelModel comes from the search adapter. Its name is put in
                    // the box with the cursor at the end, and its id opens the profile with
                    // channel.follow set to 0 and request code 12.
                    ChannelModel channelModel = (ChannelModel) parent.getItemAtPosition(position);
                    autoCompleteHomeChannel.setText(channelModel.getName());
                    autoCompleteHomeChannel.setSelection(autoCompleteHomeChannel.getText().length());

                    Intent intent = new Intent(ChannelActivity.this, UserProfileActivity.class);
                    intent.putExtra("member.id", Integer.toString(channelModel.getId()));
                    intent.putExtra("channel.follow", 0);
                    intent.putExtra("origin_previous", getPageName());

                    startActivityForResult(intent, 12);
                    if (!Util.isNotchDevice(ChannelActivity.this)) {
                        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                } else {
                    Toast.makeText(ChannelActivity.this, getResources().getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // AutoCompleteTextView replaces thresholds of zero or less with 1, so suggestions appear
        // after the first typed character.
        autoCompleteHomeChannel.setThreshold(0);
        hideKeyboard();
    }

    /**
     * Draws one card per frequently used channel from navDBProvider. The layout is cleared first,
     * and each entry's name and image are taken from the channel label when those are non-empty.
     */
    private void showRecentChannels() {
        this.recentChannels = navDBProvider.getChannelFrequentsList();

        recentChannelsTextView.setVisibility(recentChannels != null && recentChannels.size() > 0 ? View.VISIBLE : View.GONE);
        recentChannelsLayout.setVisibility(recentChannels != null && recentChannels.size() > 0 ? View.VISIBLE : View.GONE);
        recentChannelsLayout.removeAllViews();
        String languageId = String.valueOf(CountrySharedPreference.getInstance().getLanguageId());
        if (recentChannels.size() > 0) {
            for (int i = 0; i < recentChannels.size(); i++) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.chanl_follwimgwidth), (int) getResources().getDimension(R.dimen.chanl_follwimgHeight));
                LinearLayout.LayoutParams paramsTV = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int TvChannelMarginTop = (int) (getResources().getDimension(R.dimen.chnl_tvchnlmargintop) / this.getResources().getDisplayMetrics().density);
                int TvChannelMarginBottom = (int) (getResources().getDimension(R.dimen.chnl_tvchnlmarginbott) / this.getResources().getDisplayMetrics().density);
                int TvChannelMarginLeft = (int) (getResources().getDimension(R.dimen.chnl_tvchnlmarginlft) / this.getResources().getDisplayMetrics().density);
                int TvChannelMarginRight = (int) (getResources().getDimension(R.dimen.chnl_tvchnlmarginrgt) / this.getResources().getDisplayMetrics().density);
                paramsTV.setMargins(TvChannelMarginLeft, TvChannelMarginTop, TvChannelMarginRight, TvChannelMarginBottom);
                LinearLayout.LayoutParams layoutParamsLH = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.chanl_follwimgwidth), ViewGroup.LayoutParams.WRAP_CONTENT);
                LinearLayout.LayoutParams layoutParamsCV = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.chanl_follwimgwidth), ViewGroup.LayoutParams.WRAP_CONTENT);
                final int marginTop = (int) getResources().getDimension(R.dimen.chnl_cardchnlmargintop);
                final int marginBottom = (int) getResources().getDimension(R.dimen.chnl_cardchnlmarginbott);
                int marginLeft = (int) getResources().getDimension(R.dimen.chnl_cardchnlmarginlft);
                int marginRight = (int) getResources().getDimension(R.dimen.chnl_cardchnlmarginlrgt);
                layoutParamsCV.setMargins(marginLeft, marginTop, marginRight, marginBottom);
                final ChannelModel channelBean = recentChannels.get(i);

                final int id = channelBean.getId();
                // The int id is turned into a string key, the same kind of key the followed
                // section uses with ref ids.
                CommunityLabelInfo labelInfo = LabelHelper.getCommunityLabel(CommunityTypeEnum.CHANNEL, Long.toString(id));
                if (labelInfo != null) {
                    if (!TextUtils.isEmpty(labelInfo.getName())) {
                        channelBean.setName(labelInfo.getName());
                    }

                    if (!TextUtils.isEmpty(labelInfo.getImageUrl())) {
                        channelBean.setImageurl(labelInfo.getImageUrl());
                    }
                }


                final String imgUri = channelBean.getImageurl();
                final String name = channelBean.getName();

                CardView cardView = new CardView(this);
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                final ImageView imageView = new ImageView(this);

                TextView channelName = new CustomFontTextView(this);
                channelName.setText(name);
                channelName.setSingleLine(true);
                imageView.setLayoutParams(layoutParams);
                channelName.setLayoutParams(paramsTV);
                cardView.setLayoutParams(layoutParamsCV);
                cardView.setPreventCornerOverlap(false);
                linearLayout.setLayoutParams(layoutParamsLH);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                if (CountrySharedPreference.getInstance().getNightMode() == 0) {

                    cardView.setCardBackgroundColor(getResources().getColor(R.color.l1));
                    channelName.setTextColor(getResources().getColor(R.color.black));
                } else {

                    cardView.setCardBackgroundColor(getResources().getColor(R.color.l1_night));
                    channelName.setTextColor(getResources().getColor(R.color.white));
                }

                ArticlePageViews.setChannelNameRecent(channelName, languageId);

                linearLayout.addView(imageView);
                linearLayout.addView(channelName);
                cardView.addView(linearLayout);

                // Load Image
                if (Utils.isValidContextForGlide(this)) {
                    Glide.with(this)
                            .load(imgUri)
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                            .into(imageView);
                }

                // Opens the profile the same way a followed card does (channel.follow 1, request
                // code 20). Recent cards have no long-press unfollow.
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        if (Util.isConnectedToNetwork(ChannelActivity.this)) {
                            Intent intent = new Intent(ChannelActivity.this, UserProfileActivity.class);

                            intent.putExtra("member.id", Integer.toString(id));
                            intent.putExtra("channel.follow", 1);
                            intent.putExtra("channel", name);
                            intent.putExtra("image.url", imgUri);
                            intent.putExtra("origin_previous", getPageName());
                            startActivityForResult(intent, 20);
                            if (!Util.isNotchDevice(ChannelActivity.this))
                                overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        } else {
                            showToast(R.string.please_connect_to_network);
                        }

                    }
                });
                recentChannelsLayout.addView(cardView);
            }
        }
    }

    /**
     * Builds the search suggestions from labels of the channel community type. The adapter is
     * replaced only when at least one model results; otherwise the earlier adapter stays. Errors
     * are logged and leave the box unchanged.
     */
    private void updateChannelAutocompleteAdapter(){
        try {
            List<CommunityLabelInfo> labels = LabelHelper.getCommunityLabelInfosListForAutoSearch(LabelHelper.getCommunityTypeIdForEnum(CommunityTypeEnum.CHANNEL));
            List<ChannelModel> models = null;
            if (labels != null && labels.size() > 0) {
                models = Util.convertCommunityLabelInfoToChannels(labels);
            }

            if (models != null && models.size() > 0) {
                channelAdapter = new ChannelSearchAdapter(this, models);
                autoCompleteHomeChannel.setAdapter(channelAdapter);
            }
        } catch (Exception e) {
            Log.e(TAG, "Could not update channels auto complete adapter " + e);
        }
    }

    /**
     * Does nothing when no view has focus. HIDE_NOT_ALWAYS keeps the keyboard open if the user
     * opened it explicitly.
     */
    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Called through ChannelUpdater; rebuilds only the followed section.
     */
    @Override
    public void update() {
        checkFollowsChannels();
    }

    /**
     * Called through ChannelUpdaterCallBack; does the same as update.
     */
    @Override
    public void updateCallBack() {
        checkFollowsChannels();
    }

    /**
     * When the screen was opened with source page "unknown" (case ignored), the home screen is
     * started in a fresh task on the "vibe.tab" tab. Then this activity finishes and plays the
     * closing animation, except on notch devices.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (!TextUtils.isEmpty(sourcePage) && sourcePage.equalsIgnoreCase("unknown")) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("tab.selection", "vibe.tab");
            intent.putExtra("origin_previous", getPageName());
            startActivity(intent);
        }

        finish();
        if (!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
    }

    /**
     * A screen view is logged on every resume, including when returning from a profile screen.
     */
    @Override
    protected void onResume() {
        super.onResume();

        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }
}
