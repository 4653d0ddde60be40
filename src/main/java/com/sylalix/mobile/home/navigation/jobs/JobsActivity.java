/*
 * Hosts the jobs section as a tabbed screen built on SimpleTabActivity, with a follow toggle, a
 * share button and a button that opens post type selection. onCreate picks the theme, sets the
 * layout, reads launch extras through BuildParcelData, binds views, and then shows the header
 * image and the saved follow state. When the screen is opened from a notification, the recorded
 * notification id drives both the click analytics and where back navigation leads. getDefaultTabs
 * fixes the tab order and puts the local jobs tab first or second, depending on the user's saved
 * location.
 */
package com.sylalix.mobile.home.navigation.jobs;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.moengage.pushbase.MoEPushHelper;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.question.PostTypeSelectionActivity;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.customviews.CustomCircularImageView;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.other.SimpleTabActivity;
import com.sylalix.mobile.other.TabEnum;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.pushnotifications.moengage.MoEngageAdapter;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JobsActivity extends SimpleTabActivity {

    private static String TAG = JobsActivity.class.getSimpleName();

    public static final String PAGE_NAME = "jobs";

    /**
     * Reference id passed with CommunityTypeEnum.JOBS to follow, unfollow and isFollowing, so all
     * three calls address the same followed item.
     */
    private static String JOBS_REF_ID = "0";

    private String sourcePage;
    String memberId;

    @BindView(R.id.share)
    public ImageButton shareButtonView;
    @BindView(R.id.profile_image)
    public CustomCircularImageView imageView;
    @BindView(R.id.follow_button)
    public ImageButton followButtonView;

    @BindView(R.id.groupFAB)
    public FloatingActionButton groupFAB;

    /**
     * Zero means the screen was not opened from a notification; both BuildParcelData and
     * onBackPressed branch on this.
     */
    private long notificationId;
    private String title;
    private String imageUrl;

    private String notificationFrom;

    /**
     * Removes the tray notification for this id. Any exception from the manager is printed and
     * ignored, so opening the screen carries on.
     */
    private void cancelNotification(long notificationId) {

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        int notificationIdInt = (int) notificationId;
        try {
            mNotificationManager.cancel(notificationIdInt);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Loads imageUrl into the profile image only while the context is still usable for Glide. A
     * failed load shows the default profile drawable.
     */
    private void displayHeaderView() {
        if (Utils.isValidContextForGlide(this)) {
            Glide.with(this)
                    .load(imageUrl)
                    .placeholder(R.drawable.default_profile_image)
                    .error(R.drawable.default_profile_image)
                    .into(imageView);
        }

    }


    /**
     * Sends the app download text followed by the jobs link through the system chooser.
     * FLAG_ACTIVITY_NEW_DOCUMENT lets the chosen app open as its own recents entry.
     */
    private void shareTextUrl() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        share.putExtra(Intent.EXTRA_TEXT,  Util.getAppDownloadText() + " " + Util.getJobsLink());

        startActivity(Intent.createChooser(share, "Share"));
    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void BuildParcelData(Intent intent) {
        if (null != getIntent()) {
            sourcePage = getIntent().getStringExtra("source.page");
            imageUrl = getIntent().getStringExtra("image.url");
            title = getIntent().getStringExtra("key.title");
            notificationId = getIntent().getLongExtra("notification.id", 0);
            notificationFrom = getIntent().getStringExtra("notification_from");

            if (notificationId != 0) {
                cancelNotification(notificationId);
                Bundle param = new Bundle();
                param.putString("notif_uid", String.valueOf(notificationId));
                if (!TextUtils.isEmpty(notificationFrom))
                    param.putString("notification_source", notificationFrom);

                AnalyticsHelper.getInstance().logEvent("trk_notification_click", param);

                try {
                    MoEPushHelper.getInstance().logNotificationClick(JobsActivity.this, getIntent());
                    MoEngageAdapter.getInstance().trackMoEEvent(notificationId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                PreferencesDB preferencesDB = new PreferencesDB();
                preferencesDB.updateNotifIsseen(notificationId);

                Utils.trackNotificationAppLaunch(notificationId);
            }
        }
    }

    @Override
    public List<Object> getDefaultTabs() {
        // The fixed tabs are all jobs, four job categories and then job notifications; the local
        // jobs tab is inserted later at index 0 or 1.
        List<Object> tabs = new ArrayList<>();
        tabs.add(TabEnum.ALL_JOBS);

        tabs.add(TabEnum.GOVT_JOBS);
        tabs.add(TabEnum.BANK_JOBS);
        tabs.add(TabEnum.RAILWAY_JOBS);
        tabs.add(TabEnum.PRIVATE_JOBS);

        tabs.add(TabEnum.JOB_NOTIFICATIONS);


        // The district id is the location's own id when its type id is "10", otherwise its
        // district id if that is not empty; with no saved location it stays null.
        String districtId = null;

        CommunityLocation communityLocation = UserSharedPref.getInstance().getCommunityLocation();
        if (communityLocation != null) {

            if ("10".equals(communityLocation.getCommunityTypeId())) {
                districtId = communityLocation.getId();
            } else if (!TextUtils.isEmpty(communityLocation.getDistrictId())) {
                districtId = communityLocation.getDistrictId();
            }

        }
        TabEnum localJobTab = TabEnum.LOCAL_JOBS;
        if (communityLocation != null) {
            // The alias is set on the shared enum constant, so it stays on TabEnum.LOCAL_JOBS
            // after this method returns.
            localJobTab.setAlias(Util.getLocationName(communityLocation));
        }

        String districtIds = Util.getDistrictsWithLocalTabAsFirst();
        List<String> districtList = null;
        if (!TextUtils.isEmpty(districtIds)) {
            // Whitespace is stripped before splitting, so a setting of "5, 7" becomes ["5", "7"].
            districtList = Arrays.asList(districtIds.replaceAll("\\s+","").split(","));
        }

        // LOCAL_JOBS as the first for any specific districts, otherwise 2nd position
        if (!TextUtils.isEmpty(districtId) && !CollectionUtils.isEmpty(districtList) && districtList.contains(districtId)) {
            // Example: district "5" with list ["5","7"] puts local jobs at index 0, ahead of all
            // jobs. District "9", or no district at all, puts it at index 1, right after all jobs.
            tabs.add(0, localJobTab);
        } else {
            tabs.add(1, localJobTab);
        }
        return tabs;
    }

    @Override
    public int getHeaderTitle() {
        return R.string.jobs;
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    public String getCardType() {
        return "large";
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onBackPressed() {

        // When opened from a notification, back starts HomeActivity with the "vibe.tab" selection.
        // CLEAR_TOP brings an existing home screen in the task forward instead of returning to
        // whatever was below this screen.
        if (notificationId != 0) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("origin_previous", getPageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("tab.selection", "vibe.tab");
            setResult(RESULT_OK, intent);
            startActivity(intent);
            super.onBackPressed();
            return;

        }

        // Otherwise the screen finishes with a custom transition, which is skipped on notch
        // devices.
        finish();
        if (!Util.isNotchDevice(this))
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        super.onBackPressed();
    }

    @Override
    public void onCreate() {
        // The theme must be set before setContentView so the layout inflates with it. Night mode 0
        // selects the day theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.tab_activity);

        // Extras are read before binding, so imageUrl is ready by the time displayHeaderView runs
        // below.
        BuildParcelData(getIntent());

        // Binding has to come after setContentView and before the view calls below, which would
        // otherwise use unbound views.
        ButterKnife.bind(this);

        titleView.setText(getHeaderTitle());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        try {
            // Any exception here is swallowed, so when there is no stored profile memberId stays
            // null.
            memberId = UserSharedPref.getInstance().getMemberProfile().getId();
        } catch (Exception e) {
        }

        displayHeaderView();

        // Shows the follow state that LabelHelper holds for the jobs reference id, so the button
        // matches it on open.
        updateFollowStatus(LabelHelper.isFollowing(JOBS_REF_ID, CommunityTypeEnum.JOBS));
    }

    @OnClick(R.id.follow_button)
    public void onFollowClicked() {

        AnalyticsHelper.getInstance().logEvent("trk_job_follow", null);

        CommunityTypeEnum communityTypeEnum = CommunityTypeEnum.JOBS;
        try {
            if (!followButtonView.isActivated()) {
                MemberUtils.follow(JOBS_REF_ID, communityTypeEnum, "Jobs", null, null, "jobs");
                showToast("Job Notifications - ON");
            } else {
                MemberUtils.unfollow(JOBS_REF_ID, communityTypeEnum, "jobs");
                showToast("Job Notifications - OFF");
            }

            updateFollowStatus(!followButtonView.isActivated());
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.share)
    public void onShareClicked() {
        shareTextUrl();
    }

    /**
     * The activated flag doubles as the follow state that onFollowClicked reads. The icon is
     * chosen from four drawables by follow state and night mode, where 0 means day.
     */
    public void updateFollowStatus(boolean isFollowing) {
        if (isFollowing) {
            followButtonView.setActivated(true);
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                followButtonView.setImageDrawable(getResources().getDrawable(R.drawable.ic_notification_selected_dark));
            } else {
                followButtonView.setImageDrawable(getResources().getDrawable(R.drawable.ic_notification_selected_light));
            }
        } else {
            followButtonView.setActivated(false);
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                followButtonView.setImageDrawable(getResources().getDrawable(R.drawable.ic_notification_dark));
            } else {
                followButtonView.setImageDrawable(getResources().getDrawable(R.drawable.ic_notification_light));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view on every resume, with the source page from the launch extras; that
        // value may be null.
        Bundle props = new Bundle();
        props.putString("origin", sourcePage);
        AnalyticsHelper.getInstance().logScreenView(Utils.getScreenName(getPageName(), null, null, null, null), props);
    }

    @OnClick(R.id.groupFAB)
    public void onJobTpyeClick() {
        Intent intent = new Intent(this, PostTypeSelectionActivity.class);
        intent.putExtra("origin_previous", getPageName());
        startActivity(intent);
        if (!Util.isNotchDevice(this))
            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
    }

}
