/*
 * Sets up a company page screen on top of PlayerViewsActivity. onCreate picks the day or night
 * theme, inflates the company layout and binds its views. onResume registers two in-app broadcast
 * receivers and onPause unregisters them, so they react only while the screen is in the
 * foreground. One receiver reports a finished video download with a notification and a share
 * snackbar; the other confirms a saved post with a snackbar that links to the saved posts list.
 * PostInfoChangedEvent events from the Otto bus are forwarded to updatePost, and onDestroy
 * unregisters the activity from that bus.
 */
package com.sylalix.mobile.space.company.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.home.common.activities.PlayerViewsActivity;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.profile.pocket.SavedPostsActivity;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

public class BaseCompanyActivity extends PlayerViewsActivity {
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayoutView;
    @BindView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayoutView;
    @BindView(R.id.header_layout)
    RelativeLayout headerLayoutView;
    @BindView(R.id.company_cover_Image)
    ImageView companyCoverImageView;
    @BindView(R.id.details_layout)
    RelativeLayout detailsLayoutView;
    @BindView(R.id.company_imageView)
    NewCircularImageView companyImageView;
    @BindView(R.id.company_name)
    TextView companyNameTextView;
    @BindView(R.id.trending_at_layout)
    RelativeLayout trendingAtlayoutView;
    @BindView(R.id.trending_at)
    TextView trendingAtTextView;
    @BindView(R.id.trending_at_rank)
    TextView rankTextView;
    @BindView(R.id.company_posts_layout)
    LinearLayout companyPostsLayoutView;
    @BindView(R.id.company_posts)
    TextView companyPostsTextView;
    @BindView(R.id.company_followers_layout)
    LinearLayout companyFollowersLayoutView;
    @BindView(R.id.company_followers)
    TextView companyFollowersTextView;
    @BindView(R.id.company_about_text)
    TextView companyAboutTextView;
    @BindView(R.id.generated_text)
    TextView generatedTextView;
    @BindView(R.id.buttons_layout)
    LinearLayout buttonsLayoutView;
    @BindView(R.id.company_support_btn)
    Button companySupportButtonView;
    @BindView(R.id.company_follow_btn)
    Button companyFollowButtonView;
    @BindView(R.id.system_generated_text_layout)
    RelativeLayout systemGeneratedTextLayout;
    @BindView(R.id.system_generated_text)
    TextView systemGeneratedTextView;
    @BindView(R.id.contact_us_text)
    TextView contactUsTextView;
    @BindView(R.id.meta_data_fetch_progress_bar)
    ProgressBar metaDataFetchProgressBar;
    @BindView(R.id.coordinateLayout)
    CoordinatorLayout coordinatorLayoutView;
    @BindView(R.id.back_button)
    ImageButton backButtonView;
    @BindView(R.id.ic_more_options)
    ImageButton moreOptionsButtonView;
    @BindView(R.id.share)
    ImageButton shareButtonView;
    private static final String TAG = BaseCompanyActivity.class.getSimpleName();

    @Override
    public void onCreate() {
        // Night mode 0 selects the day theme and any other value selects the night theme. setTheme
        // runs before setContentView so that the inflated views use the chosen theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_base_company_page);
        // Binding must come after setContentView, because ButterKnife looks up the annotated views
        // in the inflated layout.
        ButterKnife.bind(this);
    }


    @Override
    public void onDestroy() {
        // Any exception from unregistering is swallowed so that super.onDestroy still runs.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both receivers are registered in onResume. Unregistering a receiver that is not
        // registered throws an exception, and the catch keeps that from interrupting the pause.
        try {
            if (broadcastReceiver != null)
                unregisterReceiver(broadcastReceiver);
            if (savedBroadcastReceiver != null)
                unregisterReceiver(savedBroadcastReceiver);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Otto bus calls this for each PostInfoChangedEvent while the activity is registered, and
     * the event is handed to updatePost.
     */
    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent postInfoChangedEvent) {
        updatePost(postInfoChangedEvent);
    }

    /**
     * Handles the DownloadFileService broadcast. Its extras give the saved video's directory and
     * file name, its share link and its post id.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, Intent intent) {
            final String directory = intent.getStringExtra("video.file.directory");
            final String filename = intent.getStringExtra("video.file.name");
            final String PVLink = intent.getStringExtra("share.pvlink");
            final String postId = intent.getStringExtra("post.id");
            // A new number from AppMetrics is used for the download notification, and the same
            // number is passed to shareVideo from the snackbar action.
            final int notificationId = AppMetrics.getInstance().getNotificationNumber();
            Utils.showNotificationShare(BaseCompanyActivity.this, filename, directory, notificationId, PVLink, postId);
            // The snackbar stays up for 25000 ms, and its Share action reuses the values read from
            // this broadcast.
            Snackbar snackbar = Snackbar
                    .make(findViewById(R.id.constrainLayout), getString(R.string.video_download_success) + filename, 25000)
                    .setAction(getString(R.string.share), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Utils.shareVideo(BaseCompanyActivity.this, filename, directory, notificationId, PVLink, postId);
                        }
                    })
                    .setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
            snackbar.show();
            View sbView = snackbar.getView();
            // The snackbar's message and action text views are looked up by id so that both get
            // the app's regular font.
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            TypefaceUtils.setFontRegular(textView, BaseCompanyActivity.this);
            textView = sbView.findViewById(R.id.snackbar_action);
            TypefaceUtils.setFontRegular(textView, BaseCompanyActivity.this);

        }
    };

    private BroadcastReceiver savedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Nothing is shown unless the broadcast marks the post as saved and the
            // constrainLayout anchor exists in the current layout.
            boolean is_saved = intent.getBooleanExtra("is.saved.post", false);
            View coordinatorLayout = findViewById(R.id.constrainLayout);
            if (coordinatorLayout != null && is_saved) {
                // The snackbar text is empty because its content comes from the custom
                // snackbar_layout view added below.
                Snackbar snackbar = Snackbar.make(coordinatorLayout, "", Snackbar.LENGTH_LONG);

                View customView = getLayoutInflater().inflate(R.layout.snackbar_layout, null);
                // A transparent background and zero padding let the custom view fill the bar with
                // its own look.
                snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
                FrameLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();

                snackbarLayout.setPadding(0, 0, 0, 0);

                Button viewAllBT = customView.findViewById(R.id.view_all_bt);
                TypefaceUtils.setFontSemiBold(viewAllBT, BaseCompanyActivity.this);

                viewAllBT.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(BaseCompanyActivity.this, SavedPostsActivity.class);
                        // The saved posts screen receives this activity's page name as its origin,
                        // and the open and close animation is skipped on notch devices.
                        intent.putExtra("origin_previous", getPageName());
                        startActivity(intent);

                        if (!Util.isNotchDevice(BaseCompanyActivity.this)) {
                            overridePendingTransition(R.anim.activity_open_translate,
                                    R.anim.activity_close_scale);
                        }
                    }
                });

                // Index 0 puts the custom view before the snackbar's own children in its layout.
                snackbarLayout.addView(customView, 0);
                snackbar.show();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Registering on every resume pairs with the unregistering in onPause.
        registerBroadCast();
    }

    public void registerBroadCast() {
        // RECEIVER_NOT_EXPORTED keeps out broadcasts from other apps, so only in-app intents with
        // these exact action strings reach the two receivers.
        ContextCompat.registerReceiver(this, broadcastReceiver, new IntentFilter("DownloadFileService"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, savedBroadcastReceiver, new IntentFilter("SavedPost"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}
