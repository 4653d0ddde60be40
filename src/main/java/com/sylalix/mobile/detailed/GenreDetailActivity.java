/*
 * Shows a genre's tabbed feed with a header image, title, subtitle, follow and share buttons, a
 * post button and an optional date filter. onCreate applies the theme, sets the layout, reads the
 * launch intent through BuildParcelData, binds views and fills the header. getDefaultTabs decides
 * which genre tabs appear. A launch from a push notification triggers bookkeeping in
 * BuildParcelData and sends back to the home screen. A range picked in DatePickerDialogFragment
 * arrives in onDatesSet, is stored as start and end timestamps and reloads the tabs. A long press
 * can then clear it through onDatesSetClear.
 */
package com.sylalix.mobile.detailed;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.moengage.pushbase.MoEPushHelper;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.question.PostTypeSelectionActivity;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.customviews.CustomCircularImageView;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.other.SimpleTabActivity;
import com.sylalix.mobile.other.TabEnum;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.pushnotifications.PushNotification;
import com.sylalix.mobile.pushnotifications.moengage.MoEngageAdapter;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class GenreDetailActivity extends SimpleTabActivity implements DatePickerDialogFragment.OnDatePickedListener, DatePickerClearDialogFragment.OnDateClearListener {
    /**
     * Page name passed as the origin to screens opened from here and returned by getPageName.
     */
    public static final String PAGE_NAME = "genre";
    private static String TAG = GenreDetailActivity.class.getSimpleName();
    @BindView(R.id.date_picker)
    public ImageButton datePickerButtonView;
    @BindView(R.id.profile_image)
    public CustomCircularImageView imageView;
    @BindView(R.id.groupFAB)
    public FloatingActionButton groupFAB;
    @BindView(R.id.share)
    public ImageButton shareButtonView;
    @BindView(R.id.follow_btn)
    Button followButtonView;
    @BindView(R.id.subtitle)
    TextView subtitleView;
    /**
     * True while a date range is applied; it decides whether a long press on the date button opens
     * the clear dialog.
     */
    private boolean checkButtonStatus;
    private String imageUrl;
    private String subtitle, notificationFrom;
    private String title, genreId;
    private PushNotification pushNotification;
    /**
     * Non-zero only when the launch intent carried a notification id; it selects the home-screen
     * route in onBackPressed.
     */
    private long notificationId;
    /**
     * Comes from the date.filter extra; the date button is shown only when this is true.
     */
    private boolean isDateFilter;

    private void cancelNotification(long notificationId) {
        NotificationManager notifManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The platform cancels by int id, so the long is narrowed; a value outside int range keeps
        // only its low 32 bits.
        int _id = (int) notificationId;
        try {
            notifManager.cancel(_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void displayHeaderView() {
        // Loads only when the context suits Glide; the default profile image shows while loading
        // and on failure.
        if (Utils.isValidContextForGlide(this)) {
            Glide.with(this)
                    .load(imageUrl)
                    .placeholder(R.drawable.default_profile_image)
                    .error(R.drawable.default_profile_image)
                    .into(imageView);
        }
    }

    private List<String> getLocalTabGenres() {
        List<String> list = new ArrayList<>();
        String genres = Util.getGenresWithLocalTabAsFirst();
        // Whitespace is removed before splitting, so "12, 15 ,7" yields ["12","15","7"]; an empty
        // setting gives an empty list. The list from Arrays.asList is fixed-size.
        if (!TextUtils.isEmpty(genres)) {
            list = Arrays.asList(genres.replaceAll("\\s+", "").split(","));
        }
        return list;
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void BuildParcelData(Intent intent) {
        if (getIntent() != null) {
            // Extras are read from the activity's launch intent.
            title = getIntent().getStringExtra("key.title");
            subtitle = getIntent().getStringExtra("subtitle");
            imageUrl = getIntent().getStringExtra("image.url");
            isDateFilter = getIntent().getBooleanExtra("date.filter", false);
            genreId = getIntent().getStringExtra("id");
            // When "id" is absent, genreId and the inherited id both come from "genreid";
            // otherwise this branch does not set the inherited id.
            if (TextUtils.isEmpty(genreId)) {
                genreId = getIntent().getStringExtra("genreid");
                id = getIntent().getStringExtra("genreid");
            }
            // A known community label overrides the intent's title and image, each only when its
            // own value is non-empty.
            CommunityLabelInfo communityLabelInfo = LabelHelper.getCommunityLabel(CommunityTypeEnum.GENRE, genreId);
            if (communityLabelInfo != null) {
                if (!TextUtils.isEmpty(communityLabelInfo.getName()))
                    title = communityLabelInfo.getName();
                if (!TextUtils.isEmpty(communityLabelInfo.getImageUrl()))
                    imageUrl = communityLabelInfo.getImageUrl();
            }
            notificationId = getIntent().getLongExtra("notification.id", 0);
            pushNotification = (PushNotification) getIntent().getSerializableExtra("notification.obj");
            notificationFrom = getIntent().getStringExtra("notification_from");
            // A non-zero id marks a launch from a notification. The notification is cancelled, the
            // click is logged to analytics and to the push SDK, the stored notification is marked
            // seen and the launch is tracked.
            if (notificationId != 0) {
                cancelNotification(notificationId);
                if (pushNotification != null) {
                    Bundle bundle = AnalyticsUtil.getNotificationBundle(pushNotification, this);
                    // The source tag is added only when the notification_from extra is present.
                    if (!TextUtils.isEmpty(notificationFrom)) {
                        bundle.putString("notification_source", notificationFrom);
                    }
                    AnalyticsHelper.getInstance().logEvent("trk_notification_click", bundle);
                    // Push SDK failures here and in the tracking call below are caught and
                    // printed, so the remaining bookkeeping still runs.
                    try {
                        if (getIntent() != null)
                            MoEPushHelper.getInstance().logNotificationClick(this, getIntent());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                new PreferencesDB().updateNotifIsseen(notificationId);
                try {
                    MoEngageAdapter.getInstance().trackMoEEvent(notificationId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Utils.trackNotificationAppLaunch(notificationId);
            }
        }
    }

    public String getCardType() {
        return "large";
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    @Override
    public List<Object> getDefaultTabs() {
        List<Object> tabs = new ArrayList<>();
        tabs.add(TabEnum.GENRE_HOME);

        // The local tab is considered only when the previous page was "vibe".
        if ("vibe".equals(sourcePage)) {
            String genresWithLocalTab = Util.getGenresWithLocalTab();
            if (!TextUtils.isEmpty(genresWithLocalTab)) {
                List<String> localTabGenres = getLocalTabGenres();
                List<String> allGenre = Arrays.asList(genresWithLocalTab.replaceAll("\\s+", "").split(","));
                // Membership is an exact string match after whitespace removal, so "07" does not
                // match "7".
                if (allGenre.contains(genreId)) {
                    // For local-tab genres, the subtitle is replaced by the names of the user's
                    // selected communities when any exist.
                    String tags = Util.getConcatenatedLocationNames(UserSharedPref.getInstance().getSelectedCommunities());
                    if (!TextUtils.isEmpty(tags)) {
                        subtitleView.setText(tags);
                        subtitleView.setVisibility(View.VISIBLE);
                    }
                    if (localTabGenres.contains(genreId)) {
                        // Genres in the local-first list get the local tab ahead of home; others
                        // get it right after home.
                        tabs.add(0, TabEnum.GENRE_LOCAL);
                    } else {
                        tabs.add(TabEnum.GENRE_LOCAL);
                    }
                }
            }
        }
        tabs.add(TabEnum.GENRE_VIDEOS);
        String expertsGenres = Util.getGenresWithExpertsTab();
        if (!TextUtils.isEmpty(expertsGenres)) {
            List<String> allGenre = Arrays.asList(expertsGenres.replaceAll("\\s+", "").split(","));
            // The experts tab is appended last, only for genres listed in that setting.
            if (allGenre.contains(genreId)) {
                tabs.add(TabEnum.GENRE_EXPERTS);
            }
        }
        return tabs;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    public String getGenreLink() {
        // Share link formed by appending genreId to a fixed topic path.
        return "https://www.newsapp.example/news/topic/" + genreId;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onBackPressed() {
        // After a notification launch, back starts HomeActivity on its vibe tab with NEW_TASK and
        // CLEAR_TOP, passes this page as origin, then finishes this screen.
        if (notificationId != 0) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("tab.selection", "vibe.tab");
            intent.putExtra("origin_previous", getPageName());
            setResult(RESULT_OK, intent);
            startActivity(intent);
            super.onBackPressed();
            return;
        }
        GenreDetailActivity.this.finish();
        // The custom exit animation is skipped on notch devices.
        if (!Util.isNotchDevice(GenreDetailActivity.this))
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        super.onBackPressed();
    }

    @Override
    public void onCreate() {
        // The theme must be set before setContentView or the layout inflates with the previous
        // theme; night mode 0 picks the day theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }

        setContentView(R.layout.dynamic_tabs_activity);
        // Intent data is parsed before the header is filled, since the title, subtitle, image and
        // ids used below come from it.
        BuildParcelData(getIntent());
        // Binding needs the content view already set, because the binder searches the window's
        // views.
        ButterKnife.bind(this);

        // With no title extra or label name, the title falls back to "Vibe".
        if (!TextUtils.isEmpty(title))
            titleView.setText(title);
        else
            titleView.setText("Vibe");

        if (!TextUtils.isEmpty(subtitle)) {
            subtitleView.setText(subtitle);
            subtitleView.setVisibility(View.VISIBLE);
        } else {
            subtitleView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(id)) {
            followButtonView.setVisibility(View.GONE);
        } else {
            TypefaceUtils.setFontRegular(followButtonView, this);
        }
        displayHeaderView();
        // Initial follow state comes from the stored following list for id under the DYNAMICTAB
        // type, the same type onFollowClicked uses.
        updateFollowStatus(LabelHelper.isFollowing(id, CommunityTypeEnum.DYNAMICTAB));

        if (isDateFilter) {
            datePickerButtonView.setVisibility(View.VISIBLE);
        }
        // The back arrow goes through onBackPressed, so the notification route applies to it too.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @OnClick(R.id.date_picker)
    public void onDatePickerButtonClick() {
        // Requests a one-month look-back. The dialog calls onDatesSet on this activity, which it
        // finds by casting its context.
        DatePickerDialogFragment dialogFragment = DatePickerDialogFragment.newInstance(1);
        dialogFragment.show(getFragmentManager(), "date");

    }

    @Override
    public void onDatesSet(Date startDate, Date endDate) {
        if (startDate != null) {
            // Util.getDt gives the day part; the suffixes add 000000 and 235959 so the range spans
            // from the start of the first day to the last second of the end day.
            setStartTs(Util.getDt(startDate) + "000000");
        }
        if (endDate != null) {
            setEndTs(Util.getDt(endDate) + "235959");
        }

        // The icon switches to the selected variant that matches the night-mode setting.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            datePickerButtonView.setImageDrawable(getResources().getDrawable(R.drawable.ic_date_selected_dark));
        } else {
            datePickerButtonView.setImageDrawable(getResources().getDrawable(R.drawable.ic_date_selected_light));
        }
        // Called after both timestamps are set, so the reload sees the new range.
        refreshTabs();
        checkButtonStatus = true;
        // The long-press listener is replaced on every pick. It consumes the press and opens the
        // clear dialog only while checkButtonStatus is true; otherwise it returns false and the
        // press is not consumed.
        datePickerButtonView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (checkButtonStatus) {
                    DatePickerClearDialogFragment dialogFragment = new DatePickerClearDialogFragment();
                    dialogFragment.show(getFragmentManager(), "date");
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDatesSetClear(Date startDate, Date endDate) {
        // Only null dates reset the stored bounds; a non-null argument leaves the matching
        // timestamp unchanged.
        if (startDate == null) {
            setStartTs(Util.getDt(startDate));
        }
        if (endDate == null) {
            setEndTs(Util.getDt(endDate));
        }
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            datePickerButtonView.setImageDrawable(getResources().getDrawable(R.drawable.ic_date_dark));
        } else {
            datePickerButtonView.setImageDrawable(getResources().getDrawable(R.drawable.ic_date_light));
        }
        refreshTabs();
        // Turns off the clear dialog for later long presses until a new range is picked.
        checkButtonStatus = false;
    }

    @OnClick(R.id.groupFAB)
    public void onFloatingButtonClick() {
        Intent intent = new Intent(this, PostTypeSelectionActivity.class);
        intent.putExtra("origin_previous", getPageName());
        startActivity(intent);
        if (!Util.isNotchDevice(GenreDetailActivity.this))
            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
    }

    @OnClick(R.id.follow_btn)
    public void onFollowClicked() {
        if (id == null) return;
        CommunityTypeEnum communityType = CommunityTypeEnum.DYNAMICTAB;
        // The activated state mirrors the follow flag set by updateFollowStatus: not activated
        // means follow, activated means unfollow.
        if (!followButtonView.isActivated()) {
            MemberUtils.follow(id, communityType, title, null, "1", "genre");
        } else {
            MemberUtils.unfollow(id, communityType, "genre");
        }
        // The button flips right after the request call, without re-reading the stored state.
        updateFollowStatus(!followButtonView.isActivated());
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        // Logs a screen view on every resume, with the previous page as origin.
        bundle.putString("origin", sourcePage);
        AnalyticsHelper.getInstance().logScreenView(Utils.getScreenName("genre", null, null, null, null), bundle);
    }

    @OnClick(R.id.share)
    public void onShareClicked() {
        // Passes the inherited id, not genreId, along with the genre link.
        Utils.shareActivityLink(this, getGenreLink(), null, title, id);
    }

    public void updateFollowStatus(boolean isFollowed) {
        followButtonView.setVisibility(View.VISIBLE);
        // Activated state, text and colour change together, so onFollowClicked can read the follow
        // state back from the button.
        if (isFollowed) {
            followButtonView.setActivated(true);
            followButtonView.setText(R.string.unfollow);
            followButtonView.setTextColor(getResources().getColor(R.color.white));
        } else {
            followButtonView.setActivated(false);
            followButtonView.setText(R.string.channelfollow);
            followButtonView.setTextColor(getResources().getColor(R.color.green_color));
        }
    }

}
