/*
 * Runs the issues screen as a tabbed activity. It gives its superclass five feed tabs, a title and
 * a page name, and adds header controls for sharing, following, posting and filtering by date.
 * onCreate picks a theme from the night-mode preference, sets the layout, reads the intent extras
 * through BuildParcelData, and only then binds views with ButterKnife. When the activity is opened
 * from a notification, the notification id from the intent drives cancelling that notification,
 * click tracking and a different back navigation. A chosen date range becomes start and end
 * timestamps handed to the superclass before the tabs are refreshed, and clearing the range resets
 * the icon and refreshes them again.
 */
package com.sylalix.mobile.home.navigation.issues;

import android.app.DialogFragment;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.moengage.pushbase.MoEPushHelper;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.question.PostTypeSelectionActivity;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.customviews.CustomCircularImageView;
import com.sylalix.mobile.detailed.DatePickerClearDialogFragment;
import com.sylalix.mobile.detailed.DatePickerDialogFragment;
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
import java.util.Date;
import java.util.List;

public class IssuesActivity extends SimpleTabActivity implements DatePickerDialogFragment.OnDatePickedListener, DatePickerClearDialogFragment.OnDateClearListener {

    /**
     * Returned as the screen name for the superclass.
     */
    private static String TAG = IssuesActivity.class.getSimpleName();
    /**
     * Reference id used for the follow-state lookup, for follow and for unfollow, so all three
     * calls refer to the same entry.
     */
    private static String ISSUES_REF_ID = "0";
    /**
     * Sent as the origin extra to HomeActivity and the post screen, and used to build the screen
     * name logged in onResume.
     */
    public static final String PAGE_NAME = "issues";

    @BindView(R.id.share)
    public ImageButton shareButtonView;
    @BindView(R.id.follow_button)
    public ImageButton followButtonView;
    @BindView(R.id.profile_image)
    public CustomCircularImageView imageView;
    @BindView(R.id.groupFAB)
    public FloatingActionButton groupFAB;
    @BindView(R.id.date_picker)
    public ImageButton datePickerButtonView;

    /**
     * imageUrl comes from the "image.url" extra and is loaded into the header image; sourcePage is
     * logged as the origin on every resume.
     */
    private String imageUrl, sourcePage;
    /**
     * Zero means the screen was not opened from a notification; both BuildParcelData and
     * onBackPressed branch on this value.
     */
    private long notificationId;
    private String notificationFrom;
    String memberId;
    /**
     * True once a date range has been set; the long-press listener checks it to decide whether to
     * offer the clear dialog.
     */
    private boolean checkButtonStatus;

    /**
     * The id is narrowed to int because NotificationManager.cancel takes an int id. Any exception
     * from the manager is printed and swallowed, so notification handling in BuildParcelData goes
     * on.
     */
    private void cancelNotification(long notificationId) {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        int id = (int) notificationId;
        try {
            notificationManager.cancel(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("all")
    private void displayHeaderView() {

        // The context check keeps Glide from loading into a destroyed activity. Placeholder and
        // error both use the default image, so a null or failing URL still shows a picture.
        if (Utils.isValidContextForGlide(this)) {
            Glide.with(this).load(imageUrl)
                    .placeholder(R.drawable.default_profile_image).error(R.drawable
                    .default_profile_image).into(imageView);
        }
    }

    private void shareTextUrl() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        // The shared text is the app download text and the issues link, joined by a single space.
        String shareBody = Util.getAppDownloadText() + " " + Util.getIssuesLink();
        share.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(share, "Share"));
    }

    @Override
    public void BuildParcelData(Intent intent) {
        if (getIntent() != null) {
            sourcePage = getIntent().getStringExtra("source.page");
            imageUrl = getIntent().getStringExtra("image.url");
            notificationId = getIntent().getLongExtra("notification.id", 0);
            notificationFrom = getIntent().getStringExtra("notification_from");
            if (0 != notificationId) {
                cancelNotification(notificationId);
                Bundle b = new Bundle();
                b.putString("notif_uid", String.valueOf(notificationId));
                if (!TextUtils.isEmpty(notificationFrom)) {
                    b.putString("notification_source", notificationFrom);
                }
                AnalyticsHelper.getInstance().logEvent("trk_notification_click", b);
                // Only the push SDK calls are wrapped, so if they fail the notification is still
                // marked seen and the launch is still tracked.
                try {
                    MoEPushHelper.getInstance().logNotificationClick(this, getIntent());
                    MoEngageAdapter.getInstance().trackMoEEvent(notificationId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                new PreferencesDB().updateNotifIsseen(notificationId);
                Utils.trackNotificationAppLaunch(notificationId);
            }
        }
    }

    @Override
    public List<Object> getDefaultTabs() {
        List<Object> objectList = new ArrayList<>();
        objectList.add(TabEnum.ISSUES_DASHBOARD);
        objectList.add(TabEnum.LOCAL_ISSUES_FEED);
        objectList.add(TabEnum.LATEST_ISSUES_FEED);
        objectList.add(TabEnum.TRENDING_ISSUES_FEED);
        objectList.add(TabEnum.IMPACT_FEED);
        return objectList;
    }

    @Override
    public int getHeaderTitle() {
        return R.string.issues;
    }


    @Override
    public int getCurrentPosition() {
        return 0;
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
    public void onBackPressed() {
        if (notificationId != 0) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("tab.selection", "vibe.tab");
            intent.putExtra("origin_previous", getPageName());
            setResult(RESULT_OK, intent);
            startActivity(intent);
            super.onBackPressed();
        } else {
            finish();
            // overridePendingTransition is called after finish() so that it applies to this exit;
            // notch devices keep the default animation.
            if (!Util.isNotchDevice(this)) {
                overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
            }
            super.onBackPressed();
        }
    }


    @Override
    public void onCreate() {

        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.tab_activity);
        BuildParcelData(getIntent());
        ButterKnife.bind(this);
        titleView.setText(getHeaderTitle());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // memberId stays null if no profile is stored; the exception is ignored.
        try {
            memberId = UserSharedPref.getInstance().getMemberProfile().getId();
        } catch (Exception e) {
        }

        displayHeaderView();
        // The follow icon and its activated state start from the stored follow state for the
        // issues reference id.
        updateFollowStatus(LabelHelper.isFollowing(ISSUES_REF_ID, CommunityTypeEnum.ISSUES));
        datePickerButtonView.setVisibility(View.VISIBLE);
        setCurrentPosition(2);
    }


    public String getCardType() {
        return "large";
    }

    /**
     * Logs a screen view on every resume, including returns from the share chooser or post screen;
     * the origin may be null.
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle b = new Bundle();
        b.putString("origin", sourcePage);
        AnalyticsHelper.getInstance().logScreenView(Utils.getScreenName(
                PAGE_NAME, null, null, null, null), b);
    }

    @OnClick(R.id.share)
    public void onShareClicked() {
        shareTextUrl();
    }

    @OnClick(R.id.follow_button)
    public void onFollowClicked() {
        AnalyticsHelper.getInstance().logEvent("trk_issues_follow", null);
        CommunityTypeEnum communityTypeEnum = CommunityTypeEnum.ISSUES;
        try {
            if (!followButtonView.isActivated()) {
                MemberUtils.follow(ISSUES_REF_ID, communityTypeEnum, "Issues", null, null, PAGE_NAME);
                showToast("Issues Notifications - ON");
            } else {
                MemberUtils.unfollow(ISSUES_REF_ID, communityTypeEnum, PAGE_NAME);
                showToast("Issues Notifications - OFF");
            }
            updateFollowStatus(!followButtonView.isActivated());
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.groupFAB)
    public void onIssuesTypeClick() {
        Intent postIntent = new Intent(this, PostTypeSelectionActivity.class);
        postIntent.putExtra("origin_previous", getPageName());
        startActivity(postIntent);
        if (!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        }
    }

    @OnClick(R.id.date_picker)
    public void onDatePickerButtonClick() {
        // Each tap shows a new picker dialog under the "date" tag; its chosen range comes back
        // through onDatesSet.
        DialogFragment dialogFragment = DatePickerDialogFragment.newInstance(1);
        dialogFragment.show(getFragmentManager(), "date");
    }

    @Override
    public void onDatesSet(Date startDate, Date endDate) {
        if (startDate != null) {
            String sdt = Util.getDt(startDate);
            String startTs = sdt + "000000";
            setStartTs(startTs);
        }
        if (endDate != null) {
            String edt = Util.getDt(endDate);
            String endTs = edt + "235959";
            setEndTs(endTs);
        }

        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            datePickerButtonView.setImageDrawable(getResources().getDrawable(R.drawable.ic_date_selected_dark));
        } else {
            datePickerButtonView.setImageDrawable(getResources().getDrawable(R.drawable.ic_date_selected_light));
        }
        // Tabs are refreshed only after both bounds are stored, so they reload with the new range.
        refreshTabs();
        checkButtonStatus = true;
        // The listener is installed on each range selection. Once a clear resets checkButtonStatus
        // to false, long press returns false and no dialog is shown.
        datePickerButtonView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (checkButtonStatus) {
                    DialogFragment dialogFragment = new DatePickerClearDialogFragment();
                    dialogFragment.show(getFragmentManager(), "date");
                    return true;
                } else
                    return false;
            }
        });
    }

    @Override
    public void onDatesSetClear(Date startDate, Date endDate) {
        if (startDate == null) {
            String sdt = Util.getDt(startDate);
            setStartTs(sdt);
        }
        if (endDate == null) {
            String edt = Util.getDt(endDate);
            setEndTs(edt);
        }

        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            datePickerButtonView.setImageDrawable(getResources().getDrawable(R.drawable.ic_date_dark));
        } else {
            datePickerButtonView.setImageDrawable(getResources().getDrawable(R.drawable.ic_date_light));
        }
        refreshTabs();
        checkButtonStatus = false;
    }

    /**
     * Sets the activated state that onFollowClicked reads, and picks the matching icon. Night mode
     * 0 selects the day variant, as the theme choice in onCreate does.
     */
    public void updateFollowStatus(boolean followingLabel) {
        if (followingLabel) {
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

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
