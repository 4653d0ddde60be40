/*
 * Shows the member's latest posts from the vposts user batch endpoint, with the same theme, setup
 * and Otto-bus flow as the saved-posts screen. Two local broadcast receivers are registered in
 * onResume and unregistered in onPause, so they only react while the screen is in front. One
 * reports finished video downloads with a notification and a share snackbar. The other confirms a
 * saved post with a snackbar that links to SavedPostsActivity.
 */
package com.sylalix.mobile.profile.questions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.other.AutoPlaySnapperSimpleRecyclerViewActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.profile.pocket.SavedPostsActivity;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class MemberPostsActivity extends AutoPlaySnapperSimpleRecyclerViewActivity {

    private static final String TAG = MemberPostsActivity.class.getSimpleName();
    public static final String PAGE_NAME = "posts";

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getHeaderTitle() {
        return getString(R.string.questions);

    }

    @Override
    public void onCreate() {
        // A night-mode value of 0 selects the day theme. The theme is set before setContentView so
        // the inflated views use it.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.default_recycler_view_layout);
        ButterKnife.bind(this);
        titleView.setText(getHeaderTitle());
        backBtn.setOnClickListener(this);
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        // Registering last means PostInfoChangedEvent only reaches updatePost once the adapter
        // exists.
        BusHandler.getInstance().getBus().register(this);

    }


    @Override
    public String getMainFeedUrl(String etag) {
        // The etag query pair reads the etagOfMainFeed field, while the etag argument is passed to
        // Util.buildUrl. Both fields written here are shared with getPullToRequestUrl.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.vendor.example/pvrest-2/restapi/vposts/latest/user/" + AppContext.getMemberId() + "/batch/";
        return Util.buildUrl(mainFeedUrl, etag, mainFeedQParams);
    }

    @Override
    public String getPullToRequestUrl(final String etagOfItemAtTop, String etagOfMainFeed) {
        // Returns null until getMainFeedUrl has set mainFeedUrl. The top item's etag then replaces
        // the feed etag as the query pair.
        if (TextUtils.isEmpty(mainFeedUrl)) return null;
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfItemAtTop));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.vendor.example/pvrest-2/restapi/vposts/latest/user/" + AppContext.getMemberId() + "/batch/";
        return Util.buildUrl(mainFeedUrl, etagOfMainFeed, mainFeedQParams);

    }

    @Override
    public void onDestroy() {
        // Otto throws if this object isn't registered. Catching keeps super.onDestroy reachable.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // unregisterReceiver throws for a receiver that isn't registered. The catch stops that
        // from crashing onPause.
        try {
            if (broadcastReceiver != null)
                unregisterReceiver(broadcastReceiver);
            if (savedBroadcastReceiver != null)
                unregisterReceiver(savedBroadcastReceiver);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @Subscribe
    public void onPostInfoChanged(final PostInfoChangedEvent postInfoChangedEvent) {
        updatePost(postInfoChangedEvent);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(getPageName(), null);
        // NOT_EXPORTED keeps broadcasts from other apps out of these receivers. Registering here,
        // paired with onPause, limits both receivers to the time the screen is visible.
        ContextCompat.registerReceiver(this, broadcastReceiver, new IntentFilter("DownloadFileService"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, savedBroadcastReceiver, new IntentFilter("SavedPost"), ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    /**
     * Handles a finished video download. It reads the directory, file name, share link and post id
     * from the intent, then posts a share notification and a snackbar with a share action.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String directory = intent.getStringExtra("video.file.directory");
            final String filename = intent.getStringExtra("video.file.name");
            final String PVLink = intent.getStringExtra("share.pvlink");
            final String postId = intent.getStringExtra("post.id");
            // A single notification number is used for both the notification and the snackbar's
            // share action, so both refer to the same entry.
            final int notificationNumber = AppMetrics.getInstance().getNotificationNumber();
            Utils.showNotificationShare(MemberPostsActivity.this, filename, directory, notificationNumber, PVLink, postId);
            // A custom duration of 25000 ms is used instead of a LENGTH_ constant. The file name
            // is appended directly after the success message.
            final Snackbar snackbar = Snackbar
                    .make(findViewById(R.id.coordinator), getString(R.string.video_download_success) + filename, 25000)
                    .setAction(getString(R.string.share), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Utils.shareVideo(MemberPostsActivity.this, filename, directory, notificationNumber, PVLink, postId);
                        }
                    })
                    .setActionTextColor(getResources().getColor(android.R.color.holo_red_light));

            // The snackbar's own text and action views are found by their library ids so the app
            // font can be applied before showing.
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            TypefaceUtils.setFontRegular(textView, MemberPostsActivity.this);
            TextView actionView = sbView.findViewById(R.id.snackbar_action);
            TypefaceUtils.setFontRegular(actionView, MemberPostsActivity.this);

            snackbar.show();

        }
    };

    /**
     * Shows a custom save-confirmation snackbar only when the is.saved.post extra is true and the
     * coordinator view exists. A missing extra defaults to false, and nothing is shown.
     */
    private BroadcastReceiver savedBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isSavedPost = intent.getBooleanExtra("is.saved.post", false);
            View view = findViewById(R.id.coordinator);
            if (view != null && isSavedPost) {
                // The empty message and transparent, unpadded layout leave only the inflated
                // snackbar_layout visible.
                Snackbar snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG);
                LayoutInflater layoutInflater = getLayoutInflater();
                View customSnackView = layoutInflater.inflate(R.layout.snackbar_layout, null);
                snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
                Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                snackbarLayout.setPadding(0, 0, 0, 0);
                Button button = customSnackView.findViewById(R.id.view_all_bt);
                TypefaceUtils.setFontSemiBold(button, MemberPostsActivity.this);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(MemberPostsActivity.this, SavedPostsActivity.class);
                        intent.putExtra("origin_previous", getPageName());
                        startActivity(intent);
                        // The open and close animation is skipped on notch devices. Otherwise the
                        // saved screen opens with a translate animation over a scaled exit.
                        if (!Util.isNotchDevice(MemberPostsActivity.this))
                            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

                    }
                });
                snackbarLayout.addView(customSnackView, 0);
                snackbar.show();
            }
        }
    };


}
