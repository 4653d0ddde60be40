/*
 * Shows search results for a keyword in four fixed tabs, taking the keyword and the originating
 * page from the launching intent's extras. BuildParcelData stores those extras. onCreate then
 * applies the theme, binds views, sets the title, logs an analytics event and registers on the
 * event bus, which onDestroy undoes. While the screen is resumed, two non-exported broadcast
 * receivers are registered: one announces a finished video download with a share action, the other
 * confirms a saved post with a link to the saved-posts screen. onPause unregisters both, so each
 * resume and pause pair adds and removes them once.
 */
package com.sylalix.mobile.space.search.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.other.SimpleTabActivity;
import com.sylalix.mobile.other.TabEnum;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.profile.pocket.SavedPostsActivity;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;

public class SpaceSearchResultsActivity extends SimpleTabActivity {
    /**
     * TAG is the simple class name and serves both as the log tag and as the screen name from
     * getScreenName, while PAGE_NAME is what analytics and getPageName use.
     */
    private static final String TAG = SpaceSearchResultsActivity.class.getSimpleName();
    private static final String PAGE_NAME = "space_search_results";

    @BindView(R.id.title)
    TextView title;

    /**
     * Both fields are filled from intent extras in BuildParcelData and stay null when the extras
     * or keys are missing; onCreate reads them, so BuildParcelData must run before it.
     */
    private String keyword, sourcePage;

    @Override
    public void BuildParcelData(Intent parcelData) {
        // A null intent or a missing extras bundle leaves both fields unchanged rather than
        // throwing.
        if (parcelData != null) {
            Bundle args = parcelData.getExtras();
            if (args != null) {
                keyword = args.getString("keyword");
                sourcePage = args.getString("source.page");
            }
        }
    }

    @Override
    public void applyCustomFontTabItems() {
        // The loop expects the tab layout's first child to be the ViewGroup holding one view per
        // tab, in the same order as getTabCount, and each tab view to carry MarginLayoutParams;
        // otherwise the casts throw ClassCastException.
        for (int i = 0; i < this.tabLayout.getTabCount(); i++) {
            View tab = ((ViewGroup) this.tabLayout.getChildAt(0)).getChildAt(i);
            TypefaceUtils.setFontRegular(((ViewGroup) this.tabLayout.getChildAt(0)).getChildAt(i), AppContext.getInstance().getApplicationContext());
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            // getDimension returns pixels as a float and the cast truncates it; the same value
            // goes to the left and right margins, with zero top and bottom.
            p.setMargins((int) getResources().getDimension(R.dimen.dimen_8), 0, (int) getResources().getDimension(R.dimen.dimen_8), 0);
            // requestLayout is needed because changing the params object in place does not by
            // itself trigger a new layout pass.
            tab.requestLayout();
        }
    }

    @OnClick(R.id.back_button)
    public void backButtonClick() {
        onBackPressed();
    }

    @Override
    public List<Object> getDefaultTabs() {
        List<Object> enums = new ArrayList<>();
        enums.add(TabEnum.SPACE_SEARCH_POSTS);
        enums.add(TabEnum.SPACE_SEARCH_PRODUCTS);
        enums.add(TabEnum.SPACE_SEARCH_COMPANIES);
        enums.add(TabEnum.SPACE_SEARCH_TOPICS);
        return enums;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onBackPressed() {
        // finish runs before overridePendingTransition so that the call sets the exit animation
        // for this finish; notch devices skip the custom animation and keep the default one.
        finish();
        if (!Util.isNotchDevice(this)) {
            this.overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate() {
        // The theme is chosen before super.onCreate and setContentView so the inflated layout
        // picks it up; a night mode value of 0 selects the day theme and any other value selects
        // the night theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0)
            setTheme(R.style.AppMainTheme);
        else setTheme(R.style.AppMainThemeNight);
        super.onCreate();
        setContentView(R.layout.activity_space_search_results);
        // Binding must follow setContentView because the binding looks up title and back_button
        // among the window's views.
        ButterKnife.bind(this);
        // A null or empty keyword shows the generic keyword string as the title and skips
        // setSearchKeyword.
        if(!TextUtils.isEmpty(keyword)) {
            setSearchKeyword(keyword);
            title.setText(keyword);
        } else title.setText(R.string.keyword);

        // The origin parameter carries sourcePage, which is null when the launching intent lacked
        // it.
        Bundle bundle = new Bundle();
        bundle.putString("origin", sourcePage);
        AnalyticsHelper.getInstance().
                logEvent(AnalyticsUtil.getEventName(PAGE_NAME), bundle);
        BusHandler.getInstance().getBus().register(this);
    }

    @Override
    public void onDestroy() {
        // The exception is caught so that a failed unregister, such as when registration never
        // happened, cannot stop super.onDestroy from running.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
            Log.e(TAG, "Exception in unregistering from BUS " + e);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the catch keeps onPause from failing if the registration in onResume did
        // not complete.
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
    public void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
        // RECEIVER_NOT_EXPORTED limits both receivers to broadcasts sent from within this app.
        ContextCompat.registerReceiver(this, broadcastReceiver, new IntentFilter("DownloadFileService"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, savedBroadcastReceiver, new IntentFilter("SavedPost"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Handles SavedPost broadcasts. A long snackbar with the custom snackbar_layout appears only
     * when the is.saved.post extra is true and the topCoordinator view exists; otherwise nothing
     * happens.
     */
    private BroadcastReceiver savedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final boolean fromStateList = intent.getBooleanExtra("is.saved.post", false);
            View view = findViewById(R.id.topCoordinator);
            if (view != null) {
                if (fromStateList) {
                    final Snackbar snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG);
                    View sbView = getLayoutInflater().inflate(R.layout.snackbar_layout, null);
                    // A background colour of 0 is fully transparent, and the padding is cleared,
                    // so only the inflated custom view shows.
                    snackbar.getView().setBackgroundColor(0);
                    Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
                    layout.setPadding(0, 0, 0, 0);
                    Button viewAllBt = (Button) sbView.findViewById(R.id.view_all_bt);
                    TypefaceUtils.setFontSemiBold(viewAllBt, SpaceSearchResultsActivity.this);
                    viewAllBt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // origin_previous passes this screen's page name on to the saved-posts
                            // screen.
                            Intent intent = new Intent(SpaceSearchResultsActivity.this, SavedPostsActivity.class);
                            intent.putExtra("origin_previous", getPageName());
                            startActivity(intent);
                            if (!Util.isNotchDevice(SpaceSearchResultsActivity.this)) {
                                overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                            }
                        }
                    });
                    // Index 0 places the custom view before the snackbar's own text and action
                    // views.
                    layout.addView(sbView, 0);
                    snackbar.show();
                }
            }
        }
    };

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    /**
     * Handles DownloadFileService broadcasts by posting a share notification for the downloaded
     * file and showing a snackbar whose Share action calls Utils.shareVideo with the same file,
     * link, post id and notification number.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String filePath = intent.getStringExtra("video.file.directory");
            final String fileName = intent.getStringExtra("video.file.name");
            final String pvLink = intent.getStringExtra("share.pvlink");
            final String postId = intent.getStringExtra("post.id");

            // One notification number is taken per broadcast and passed to both the notification
            // call and the share action, so both get the same id.
            final int notificationId = AppMetrics.getInstance().getNotificationNumber();
            Utils.showNotificationShare(SpaceSearchResultsActivity.this, fileName, filePath, notificationId, pvLink, postId);

            // Snackbar takes a custom duration in milliseconds, so 25000 keeps it up for 25
            // seconds; the message is the success string with the file name appended directly
            // after it.
            final Snackbar snackbar = Snackbar.make(findViewById(R.id.topCoordinator),
                    getString(R.string.video_download_success) + fileName,
                    25000)
                    .setAction(getString(R.string.share), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Utils.shareVideo(SpaceSearchResultsActivity.this, fileName, filePath, notificationId, pvLink, postId);
                        }
                    }).setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
            // The snackbar's built-in text and action views are found by their Material ids so the
            // app's regular font can be applied to them.
            TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
            TypefaceUtils.setFontRegular(tv, SpaceSearchResultsActivity.this);
            tv = snackbar.getView().findViewById(R.id.snackbar_action);
            TypefaceUtils.setFontRegular(tv, SpaceSearchResultsActivity.this);
            snackbar.show();
        }
    };

    @Override
    public boolean isFixedLayout() {
        return true;
    }
}
