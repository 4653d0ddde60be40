/*
 * A list screen that sets its day or night theme, layout, view bindings and feed through the
 * inherited RecyclerView activity, then listens for app events while it is alive. An Otto bus
 * subscription, held from onCreate to onDestroy, passes post-change events to the inherited
 * updatePost. Two unexported broadcast receivers are registered in onResume and released in
 * onPause. One turns a finished video download into a share notification and a share Snackbar; the
 * other shows a custom Snackbar for a saved post that links to the saved posts screen.
 */
package com.sylalix.mobile.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.LayoutInflater;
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
import com.sylalix.mobile.home.common.activities.DefaultRecyclerViewActivity;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.profile.pocket.SavedPostsActivity;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

public class SimpleRecyclerViewActivity extends DefaultRecyclerViewActivity {


    public String title;
    @BindView(R.id.tvKeywordPref)
    @Nullable
    public TextView titleView;

    @BindView(R.id.coordinator)
    @Nullable
    public RelativeLayout rootLayout;

    @BindView(R.id.btnBackSearch)
    @Nullable
    public ImageButton backBtn;

    private static final String TAG = SimpleRecyclerViewActivity.class.getSimpleName();

    @Override
    public void onCreate() {
        // The theme must be set before setContentView so the inflated views pick it up. A night
        // mode value of 0 selects the day theme, and any other value selects the night theme.
        if(CountrySharedPreference.getInstance().getNightMode() == 0) {
            this.setTheme(R.style.AppMainTheme);
        }else{
            this.setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.default_recycler_view_layout);
        // Binding has to come before any use of titleView or backBtn. These bindings are optional,
        // so views missing from the layout are left null.
        ButterKnife.bind(this);
        titleView.setText(getHeaderTitle());

        // The activity itself is the click listener, so the back button is handled by its
        // inherited onClick.
        backBtn.setOnClickListener(this);

        // The recycler view is set up first, then the adapter, then the first feed load. The bus
        // is joined last, so post-change events posted before this point are not delivered here.
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        BusHandler.getInstance().getBus().register(this);
    }


    @Override
    public void onDestroy() {
        try {
            // Otto throws when asked to unregister an object that is not registered. The exception
            // is swallowed so that super.onDestroy still runs.
            BusHandler.getInstance().getBus().unregister(this);
        }catch (Exception e){

        }
        super.onDestroy();
    }

    /**
     * Left empty, so this screen adds no extra content parameters.
     */
    @Override
    public void addContentParams() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        onPauseSimpleRecActivity();
    }
    /**
     * Unregisters both receivers that registerBroadCast registered. unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered; that exception is caught and
     * printed so pausing continues.
     */
    public void onPauseSimpleRecActivity(){
        try {
            if(broadcastReceiver != null)
                unregisterReceiver(broadcastReceiver);
            if(savedBroadcastReceiver != null)
                unregisterReceiver(savedBroadcastReceiver);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Called by the bus for each PostInfoChangedEvent while this activity is registered, and hands
     * the event to the inherited updatePost.
     */
    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent postItemView) {
        updatePost(postItemView);
    }


    @Override
    public void onResume() {
        super.onResume();
        registerBroadCast();
    }
    /**
     * Called from every onResume and paired with onPauseSimpleRecActivity. RECEIVER_NOT_EXPORTED
     * limits delivery to broadcasts sent from within this app, and the action strings must match
     * the senders' exactly.
     */
    public void registerBroadCast(){
        // intent to filter for file downloaded intent
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("DownloadFileService");
        // register the receiver for file download intent
        ContextCompat.registerReceiver(this, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        IntentFilter savedFilter = new IntentFilter();
        savedFilter.addAction("SavedPost");
        // register the receiver for saved post intent
        ContextCompat.registerReceiver(this, savedBroadcastReceiver, savedFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }
    /**
     * Reads the file directory, name, share link and post id extras. It then posts a share
     * notification under the number supplied by AppMetrics and shows a Snackbar whose Share action
     * passes the same values to Utils.shareVideo.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {

            final String absolute_file_directory = intent.getStringExtra("video.file.directory");
            final String title = intent.getStringExtra("video.file.name");
            final String PVLink = intent.getStringExtra("share.pvlink");
            final String postId = intent.getStringExtra("post.id");

            int notificationId = AppMetrics.getInstance().getNotificationNumber();
            Utils.showNotificationShare(SimpleRecyclerViewActivity.this, title, absolute_file_directory, notificationId,PVLink, postId);

            // A duration of 25000 is taken as milliseconds, so the Snackbar stays 25 seconds
            // unless it is dismissed. If the name extra is missing, the text null is appended to
            // the message.
            Snackbar snackbar =  Snackbar.make(findViewById(R.id.coordinator), getString(R.string.video_download_success)+title, 25000)
                    .setAction(getString(R.string.share), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.shareVideo(SimpleRecyclerViewActivity.this, title, absolute_file_directory,  notificationId, PVLink, postId);
                        }
                    })
                    .setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
            snackbar.show();

            // Fonts are applied after show, to the Snackbar's built-in message and action text
            // views.
            TextView message = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            TextView action = (TextView) snackbar.getView().findViewById(R.id.snackbar_action);
            TypefaceUtils.setFontRegular(message, SimpleRecyclerViewActivity.this);
            TypefaceUtils.setFontRegular(action, SimpleRecyclerViewActivity.this);
        }
    };
    /**
     * Shows a Snackbar only when the is.saved.post extra is true (it reads false when absent) and
     * the coordinator view exists in the current layout.
     */
    private BroadcastReceiver savedBroadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {

            boolean isSaved = intent.getBooleanExtra("is.saved.post", false);
            View parentLayout = findViewById(R.id.coordinator);
            if (parentLayout != null && isSaved) {
                final Snackbar savedSnackBar = Snackbar.make(parentLayout, "", Snackbar.LENGTH_LONG);
                LayoutInflater inflater = getLayoutInflater();
                // The layout is inflated with no parent, so its root's XML layout parameters are
                // not applied.
                View savedLayout = inflater.inflate(R.layout.snackbar_layout, null);
                // The built-in Snackbar background and padding are cleared so only the inflated
                // custom layout shows.
                savedSnackBar.getView().setBackgroundColor(Color.TRANSPARENT);
                Snackbar.SnackbarLayout snackView = (Snackbar.SnackbarLayout) savedSnackBar.getView();
                snackView.setPadding(0, 0, 0, 0);
                Button btnViewAll = savedLayout.findViewById(R.id.view_all_bt);
                TypefaceUtils.setFontSemiBold(btnViewAll, SimpleRecyclerViewActivity.this);
                btnViewAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            Intent intent = new Intent(SimpleRecyclerViewActivity.this, SavedPostsActivity.class);
                            // The current page name is passed under origin_previous.
                            intent.putExtra("origin_previous",getPageName());
                            startActivity(intent);

                            if (!Util.isNotchDevice(SimpleRecyclerViewActivity.this)) {
                                // overridePendingTransition applies to the startActivity call just
                                // made. Notch devices keep the default transition.
                                SimpleRecyclerViewActivity.this.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                });
                // Index 0 places the custom layout before the Snackbar's own text and action
                // views.
                snackView.addView(savedLayout, 0);
                savedSnackBar.show();
            }
        }
    };


}
