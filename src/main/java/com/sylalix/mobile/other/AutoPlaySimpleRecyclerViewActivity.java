/*
 * Shows an autoplaying feed in a recycler view, with a back button and a header title, on top of
 * PlayerViewsActivity. onCreate picks the day or night theme, then inflates and binds the layout.
 * It then sets up the recycler view and adapter, loads the first feed and subscribes to the event
 * bus for post changes. Between onResume and onPause, two receivers are live: one shows a snackbar
 * when a video download finishes, the other when a post is saved. The bus subscription lasts until
 * onDestroy.
 */
package com.sylalix.mobile.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.home.common.activities.PlayerViewsActivity;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.profile.pocket.SavedPostsActivity;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

public class AutoPlaySimpleRecyclerViewActivity extends PlayerViewsActivity {

    private static final String TAG = AutoPlaySimpleRecyclerViewActivity.class.getSimpleName();

    public String title;

    @BindView(R.id.btnBackSearch)
    @Nullable
    public ImageButton backBtn;

    @BindView(R.id.tvKeywordPref)
    @Nullable
    public TextView titleView;

    @BindView(R.id.coordinator)
    @Nullable
    public RelativeLayout rootLayout;

    /**
     * Handles the "DownloadFileService" broadcast. It reads the file directory, file name, share
     * link and post id extras, and posts a share notification numbered by AppMetrics. It then
     * shows a 25-second snackbar whose Share action reuses the same values.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String path = intent.getStringExtra("video.file.directory");
            String fileName = intent.getStringExtra("video.file.name");
            String PVLink = intent.getStringExtra("share.pvlink");
            String postId = intent.getStringExtra("post.id");
            int notificationData = AppMetrics.getInstance().getNotificationNumber();
            Utils.showNotificationShare(AutoPlaySimpleRecyclerViewActivity.this, fileName, path, notificationData, PVLink, postId);
            Snackbar mSnackbar =
                    Snackbar.make(findViewById(R.id.coordinator), getString(R.string.video_download_success) + fileName, 25000)
                            .setAction(getString(R.string.share), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Utils.shareVideo(AutoPlaySimpleRecyclerViewActivity.this, fileName, path, notificationData, PVLink,
                                            postId);
                                }
                            }).setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
            mSnackbar.show();
            // The regular font is applied after show by looking up the snackbar's own text and
            // action views.
            TextView mainTextView = (TextView) (mSnackbar.getView()).findViewById(R.id.snackbar_text);
            TypefaceUtils.setFontRegular(mainTextView, AutoPlaySimpleRecyclerViewActivity.this);
            TextView button = (TextView) (mSnackbar.getView()).findViewById(R.id.snackbar_action);
            TypefaceUtils.setFontRegular(button, AutoPlaySimpleRecyclerViewActivity.this);
        }

    };

    /**
     * Handles the "SavedPost" broadcast. It does anything only when "is.saved.post" is true and
     * the coordinator view exists.
     */
    private BroadcastReceiver savedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isSavedPost = intent.getBooleanExtra("is.saved.post", false);
            View rootLayout = findViewById(R.id.coordinator);
            if (rootLayout != null && isSavedPost) {
                Snackbar snackbar = Snackbar.make(rootLayout, "", Snackbar.LENGTH_LONG);
                View customView = getLayoutInflater().inflate(R.layout.snackbar_layout, null);

                Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                // The stock snackbar background and padding are cleared so only the inflated
                // snackbar_layout shows.
                snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
                snackbarLayout.setPadding(0, 0, 0, 0);

                Button viewAllBt = customView.findViewById(R.id.view_all_bt);
                TypefaceUtils.setFontSemiBold(viewAllBt, AutoPlaySimpleRecyclerViewActivity.this);
                viewAllBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AutoPlaySimpleRecyclerViewActivity.this, SavedPostsActivity.class);
                        startActivity(intent);
                        // The slide transition is skipped when Util.isNotchDevice reports a notch
                        // device.
                        if(!Util.isNotchDevice(AutoPlaySimpleRecyclerViewActivity.this)) {
                            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                });

                // Index 0 places the custom view before the snackbar's own children.
                snackbarLayout.addView(customView, 0);
                snackbar.show();

            }
        }

    };

    @Override
    public void onCreate() {
        //Night Mode switch management
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }

        setContentView(R.layout.default_recycler_view_layout);
        // Binding fills titleView and backBtn, which the next two lines use. These bindings are
        // optional, so a layout without those ids leaves them null.
        ButterKnife.bind(this);
        titleView.setText(getHeaderTitle());
        // The activity is passed as the click listener for the back button.
        backBtn.setOnClickListener(this);
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        // From here on, each PostInfoChangedEvent posted on the bus reaches onPostInfoChanged.
        BusHandler.getInstance().getBus().register(this);
    }

    @Override
    public void addContentParams() {

    }

    @Override
    public void onDestroy() {
        // Any exception from unregistering is ignored, so super.onDestroy still runs.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPauseSimpleRecActivity();
    }

    /**
     * Undoes registerBroadCast. unregisterReceiver throws IllegalArgumentException for a receiver
     * that is not registered; the catch logs it instead of crashing.
     */
    public void onPauseSimpleRecActivity() {
        try {
            //Broadcast receiver
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
            if (savedBroadcastReceiver != null) {
                unregisterReceiver(savedBroadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The Otto bus calls this for each PostInfoChangedEvent while the activity is registered, and
     * updatePost applies the change.
     */
    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent postChangedEvent){
        updatePost(postChangedEvent);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerBroadCast();
    }

    /**
     * Called on each onResume and undone in onPause, so both receivers are live only while the
     * screen is in the foreground. RECEIVER_NOT_EXPORTED limits them to broadcasts from inside the
     * app.
     */
    public void registerBroadCast() {
        //Broadcast receiver
        ContextCompat.registerReceiver(this, this.broadcastReceiver, new IntentFilter("DownloadFileService"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, this.savedBroadcastReceiver, new IntentFilter("SavedPost"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}
