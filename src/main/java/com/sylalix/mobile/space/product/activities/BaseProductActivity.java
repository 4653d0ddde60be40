/*
 * Shows a product page whose views are bound with ButterKnife, and reacts to two app-local
 * broadcasts while the activity is in the foreground. onCreate picks a day or night theme from a
 * stored preference before inflating the layout and binding the fields. onResume registers two
 * receivers and onPause unregisters them. One receiver announces a finished video download with a
 * notification and a snackbar offering to share it. The other confirms a saved post with a custom
 * snackbar linking to the saved posts screen. Post-change events from the Otto bus are passed to
 * updatePost, and the activity is unregistered from the bus in onDestroy.
 */
package com.sylalix.mobile.space.product.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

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

public class BaseProductActivity extends PlayerViewsActivity {

    private static final String TAG = BaseProductActivity.class.getSimpleName();

    @BindView(R.id.coordinateLayout)
    CoordinatorLayout coordinatorLayoutView;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayoutView;
    @BindView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayoutView;
    @BindView(R.id.header_layout)
    RelativeLayout headerLayoutView;
    @BindView(R.id.back_button)
    ImageButton backButtonView;
    @BindView(R.id.share)
    ImageButton shareButtonView;

    @BindView(R.id.product_cover_Image)
    ImageView productCoverImageView;
    @BindView(R.id.product_imageView)
    NewCircularImageView productImageView;
    @BindView(R.id.details_layout)
    RelativeLayout detailsLayoutView;
    @BindView(R.id.product_followers_layout)
    LinearLayout productFollowersLayoutView;
    @BindView(R.id.product_followers)
    TextView productFollowersTextView;
    @BindView(R.id.product_posts_layout)
    LinearLayout productPostsLayoutView;
    @BindView(R.id.product_posts)
    TextView productPostsTextView;
    @BindView(R.id.product_name)
    TextView productNameTextView;
    @BindView(R.id.product_company_layout)
    RelativeLayout productCompanyLayoutView;
    @BindView(R.id.product_company_logo)
    NewCircularImageView productCompanyLogoImageView;
    @BindView(R.id.product_company_name)
    TextView productCompanyNameTextView;

    @BindView(R.id.rel_layout)
    RelativeLayout relativeLayoutView;
    @BindView(R.id.trending_at_layout)
    RelativeLayout trendingAtlayoutView;
    @BindView(R.id.trending_at)
    TextView trendingAtTextView;
    @BindView(R.id.trending_at_rank)
    TextView rankTextView;
    @BindView(R.id.vertical_line)
    TextView verticalLineView;
    @BindView(R.id.generated_text)
    TextView generatedTextView;
    @BindView(R.id.product_type)
    TextView productTypeTextView;

    @BindView(R.id.locations_layout)
    LinearLayout locationsLayoutView;
    @BindView(R.id.constituencyName)
    TextView productConstituencyNameTextView;
    @BindView(R.id.districtName)
    TextView productDistrictNameTextView;
    @BindView(R.id.stateName)
    TextView productStateNameTextView;
    @BindView(R.id.properties_recyclerView)
    RecyclerView propertiesRecyclerView;
    @BindView(R.id.product_about_text)
    TextView productAboutTextView;
    @BindView(R.id.buttons_layout)
    LinearLayout buttonsLayoutView;
    @BindView(R.id.product_follow_btn)
    Button productFollowButtonView;
    @BindView(R.id.product_support_btn)
    Button productSupportButtonView;
    @BindView(R.id.meta_data_fetch_progress_bar)
    ProgressBar metaDataFetchProgressBar;
    @BindView(R.id.ic_more_options)
    ImageButton moreOptionsButtonView;
    @BindView(R.id.system_generated_text_layout)
    RelativeLayout systemGeneratedTextLayout;
    @BindView(R.id.system_generated_text)
    TextView systemGeneratedTextView;
    @BindView(R.id.contact_us_text)
    TextView contactUsTextView;

    /**
     * Handles the "DownloadFileService" action; the extras are read as strings and passed on
     * unchanged, so a missing extra reaches the helpers as null.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {


            final String filePath = intent.getStringExtra("video.file.directory");
            final String fileName = intent.getStringExtra("video.file.name");
            final String PVLink = intent.getStringExtra("share.pvlink");
            final String postId = intent.getStringExtra("post.id");
            // One notification number is taken and shared by the notification and the snackbar's
            // share action, so both calls refer to the same notification.
            final int notificationId = AppMetrics.getInstance().getNotificationNumber();
            Utils.showNotificationShare(BaseProductActivity.this, fileName, filePath, notificationId, PVLink, postId);

            // Snackbar treats a positive duration as milliseconds, so this message stays for 25
            // seconds unless dismissed; it is anchored to the constrainLayout view of the current
            // layout.
            Snackbar snackbar = Snackbar.make(findViewById(R.id.constrainLayout), getString(R.string.video_download_success) + fileName, 25000)
                    .setAction(getString(R.string.share), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.shareVideo(BaseProductActivity.this, fileName, filePath, notificationId, PVLink, postId);
                        }
                    })
                    .setActionTextColor(getResources().getColor(android.R.color.holo_red_light));


            snackbar.show();
            // Fonts are applied after show by finding the snackbar's own message and action views
            // through the Material component ids.
            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            TypefaceUtils.setFontRegular(textView, BaseProductActivity.this);
            TextView action = snackbarView.findViewById(R.id.snackbar_action);
            TypefaceUtils.setFontRegular(action, BaseProductActivity.this);
        }
    };

    /**
     * Handles the "SavedPost" action; nothing is shown when the flag is false or absent, or when
     * the current layout has no constrainLayout view.
     */
    private BroadcastReceiver savedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isSaved = intent.getBooleanExtra("is.saved.post",false);
            View vLayout = findViewById(R.id.constrainLayout);

            if(vLayout != null ){
                if(isSaved){
                    Snackbar snackbar = Snackbar
                            .make(vLayout, "", Snackbar.LENGTH_LONG);

                    // Inflated with a null parent, so layout parameters declared on the layout's
                    // root are not applied; the view is attached to the snackbar further down.
                    final View snackbarView = getLayoutInflater().inflate(R.layout.snackbar_layout, null);
                    // A transparent background and zero padding let the inflated layout take the
                    // snackbar's whole area, and the default message was made empty above.
                    snackbar.getView().setBackgroundColor(0);
                    Snackbar.SnackbarLayout snackBarView = (Snackbar.SnackbarLayout) snackbar.getView();
                    snackBarView.setPadding(0, 0, 0, 0);

                    Button viewAll = (Button) snackbarView.findViewById(R.id.view_all_bt);
                    TypefaceUtils.setFontSemiBold(viewAll, BaseProductActivity.this);
                    viewAll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View mView) {

                            Intent intent = new Intent(BaseProductActivity.this, SavedPostsActivity.class);
                            // This page's name goes to the saved posts screen as the
                            // "origin_previous" extra.
                            intent.putExtra("origin_previous",getPageName());
                            startActivity(intent);
                            // The custom open and close animation is applied only when
                            // Util.isNotchDevice reports false; otherwise the default transition
                            // is kept.
                            if(!Util.isNotchDevice(BaseProductActivity.this)) {
                                overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                            }
                        }
                    });

                    // Index 0 places the custom layout before the snackbar's default children.
                    snackBarView.addView(snackbarView, 0);

                    snackbar.show();


                }
            }
        }
    };

    @Override
    public void onCreate() {
        // A night mode value of 0 selects the day theme; any other value selects the night theme.
        int nightMode = CountrySharedPreference.getInstance().getNightMode();
        if (nightMode == 0)
            setTheme(R.style.AppMainTheme);
        else
            setTheme(R.style.AppMainThemeNight);

        // setTheme has to come before setContentView for the inflated views to take the chosen
        // theme, and ButterKnife.bind has to follow setContentView because it looks the views up
        // in the inflated layout.
        setContentView(R.layout.activity_base_product_page);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Any exception from unregistering is ignored; Otto throws one when the object is not
        // registered with the bus.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here pairs with registerBroadCast in onResume, so broadcasts are received
        // only between resume and pause; failures are printed and not rethrown.
        try {
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
            if(savedBroadcastReceiver != null){
                unregisterReceiver(savedBroadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        updatePost(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering on every resume balances the unregistering done in every pause.
        registerBroadCast();
    }

    public void registerBroadCast() {
        // RECEIVER_NOT_EXPORTED keeps both receivers from getting broadcasts sent by other apps;
        // each filter matches a single action string.
        ContextCompat.registerReceiver(this, broadcastReceiver, new IntentFilter("DownloadFileService"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, savedBroadcastReceiver, new IntentFilter("SavedPost"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}
