/*
 * Current affairs screen built on SimpleTabActivity. onCreate reads the launch extras, binds the
 * views, then fills the header image, the language spinner and the follow button state. Tabs come
 * from getDefaultTabs: fixed tabs plus current affairs tags from LabelsDatabase. The language
 * spinner and the date picker both change filter state and call refreshTabs to reload the tabs.
 * When the screen opens from a push notification, the notification is cancelled, logged and marked
 * seen, and back navigation opens HomeActivity instead of only finishing. A first-run tutorial
 * walks through the follow button, spinner, date picker and share button, advanced by clicks
 * through onClick and the shared counter field.
 */
package com.sylalix.mobile.home.navigation.ca;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.Target;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.gms.common.util.CollectionUtils;
import com.moengage.pushbase.MoEPushHelper;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.model.Tag;
import com.sylalix.mobile.community.model.TagsList;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.customviews.CustomCircularImageView;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.detailed.DatePickerClearDialogFragment;
import com.sylalix.mobile.detailed.DatePickerDialogFragment;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.filterbean.InitialLanguageModel;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.other.SimpleTabActivity;
import com.sylalix.mobile.other.TabEnum;
import com.sylalix.mobile.personal.CallBackInterface;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.pushnotifications.PushNotification;
import com.sylalix.mobile.pushnotifications.moengage.MoEngageAdapter;
import com.sylalix.mobile.search.SearchActivity;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class CurrentAffairsActivity extends SimpleTabActivity implements CallBackInterface, DatePickerDialogFragment.OnDatePickedListener, View.OnClickListener, DatePickerClearDialogFragment.OnDateClearListener {
    private static String TAG = CurrentAffairsActivity.class.getSimpleName();
    /**
     * Reference id passed to follow, unfollow and LabelHelper.isFollowing, so all three refer to
     * the same followed item.
     */
    private static String CURRENT_AFFIARS_REF_ID= "0";
    private ArrayAdapter<InitialLanguageModel> SpinnerAdapter;
    private InitialLanguageModel selectedLanguage;
    private String sourcePage;
    @BindView(R.id.tabsList)
    public ImageButton tabsExpandListIconView;
    @BindView(R.id.share)
    public ImageButton shareButtonView;
    @BindView(R.id.date_picker)
    public ImageButton datePickerButtonView;
    @BindView(R.id.follow_button)
    public ImageButton followButtonView;
    @BindView(R.id.spinner)
    public Spinner spinnerView;
    @BindView(R.id.profile_image)
    public CustomCircularImageView imageView;
    private String notificationFrom;

    public static final String PAGE_NAME = "ca";
    /**
     * True once a date range is applied; the long-click listener on the date button reads it to
     * decide whether to offer clearing the range.
     */
    private boolean checkButtonStatus;
    private String imageUrl;
    /**
     * Zero, the getLongExtra default, means the screen was not opened from a notification;
     * onBackPressed branches on this.
     */
    private long notificationId;
    private PushNotification pushNotification;
    private PreferencesDB preferencesDB;
    private ShowcaseView showcaseView;
    String memberId;
    private String contentTitle;
    private String contentText;
    /**
     * Index of the next tutorial step; onClick reads it, then increments it.
     */
    private int counter = 0;

    private void cancelNotification(long notificationId) {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The cast keeps only the low 32 bits, so 4294967297L becomes id 1; the result must match
        // the int the notification was posted with.
        int notifyId = (int) notificationId;
        // A failed cancel is printed and ignored so that launch continues.
        try {
            notificationManager.cancel(notifyId);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
    private void displayCaTutorial(){
        // The tutorial is shown only on versions newer than KitKat, and only after a 2000 ms
        // delay.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showCaseView();
                }
            }, 2000);
        }
        // The count rises even when the tutorial is skipped on older versions, so the zero check
        // in onCreate stops it from being tried again.
        AppMetrics.getInstance().incrementCaTutorialCount();
    }

    @Override
    public void BuildParcelData(Intent data) {
        // Reads the activity's own intent rather than the data argument; onCreate passes that same
        // intent.
        if (getIntent() != null) {
            sourcePage = getIntent().getStringExtra("source.page");
            imageUrl = getIntent().getStringExtra("image.url");
            notificationId = getIntent().getLongExtra("notification.id", 0);
            pushNotification = (PushNotification) getIntent().getSerializableExtra("notification.obj");
            notificationFrom = getIntent().getStringExtra("notification_from");
            // Notification-only work: cancel the shown notification, log the click with its
            // source, mark it seen and report the launch.
            if (notificationId != 0) {

                cancelNotification(notificationId);
                // Click analytics need the notification object; without it, only the seen marking
                // and launch tracking below run.
                if(pushNotification != null){
                    Bundle bundle = AnalyticsUtil.getNotificationBundle(pushNotification, this);
                    if (!TextUtils.isEmpty(notificationFrom)) {
                        bundle.putString("notification_source", notificationFrom);
                    }
                    AnalyticsHelper.getInstance().logEvent("trk_notification_click", bundle);

                    // MoEngage failures are printed and ignored so they cannot stop the screen
                    // from opening.
                    try {
                        MoEPushHelper.getInstance().logNotificationClick(this, getIntent());
                    } catch(Exception exp) {
                        exp.printStackTrace();
                    }
                }
                // mark notification as seen
                preferencesDB = new PreferencesDB();
                preferencesDB.updateNotifIsseen(notificationId);

                // inform MoEngage
                try {
                    MoEngageAdapter.getInstance().trackMoEEvent(notificationId);
                }catch (Exception e){
                    e.printStackTrace();
                }
                Utils.trackNotificationAppLaunch(notificationId);
            }
            contentTitle = getIntent().getStringExtra("content.title");
            contentText = getIntent().getStringExtra("content.text");
        }
    }

    @Override
    public void callBack(int pos) {
        try {
            // Guards against calls made before the tab list, pager and adapter exist; any
            // exception from setCurrentItem is swallowed.
            if (tabs != null && tabs.size() > 0 && mViewPager != null && adapter != null) {
                mViewPager.setCurrentItem(pos);
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    @Override
    public List<Object> getDefaultTabs() {
        // This order sets tab positions: latest at 0, quiz at 1, test series at 2 when enabled,
        // then the tags; the tabs dialog gets the same order.
        List<Object> tabs = new ArrayList<>();
        tabs.add(TabEnum.CURRENT_AFFAIRS_LATEST);
        tabs.add(TabEnum.CURRENT_AFFAIRS_QUIZ);
        if (Util.isTestSeriesTabEnabled()) {
            tabs.add(TabEnum.CURRENT_AFFAIRS_TEST_SERIES);
        }
        // getTags can return null, hence the empty check before adding.
        List<Tag> tagList = getTags();
        if (!CollectionUtils.isEmpty(tagList)) {
            tabs.addAll(tagList);
        }
        return tabs;
    }

    @Override
    public String getLanguageId(){
        // Null until the spinner has selected a language.
        return (selectedLanguage != null) ? Integer.toString(selectedLanguage.getId()) : null;
    }

    @Override
    public int getHeaderTitle() {
        return R.string.current_affairs;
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
        // Opened from a notification: start HomeActivity on the vibe tab, clearing activities
        // above it, so back lands on the home screen.
        if (notificationId != 0) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("origin_previous", getPageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("tab.selection", "vibe.tab");
            setResult(Activity.RESULT_OK, intent);
            startActivity(intent);
            super.onBackPressed();
        } else {
            // A normal exit finishes with a custom transition, which is skipped on notch devices.
            finish();
            if(!Util.isNotchDevice(this)) {
                overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate() {
        // The theme must be set before setContentView to apply to the inflated views; night mode 0
        // selects the day theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.current_affairs_tab_activity);
        // Runs before displayHeaderView, which loads the imageUrl read here.
        BuildParcelData(getIntent());
        // Binding must come before any use of the bound views below, such as the spinner and the
        // follow button.
        ButterKnife.bind(this);
        titleView.setText(getHeaderTitle());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // A missing profile leaves memberId null; the failure is ignored.
        try {
            memberId = UserSharedPref.getInstance().getMemberProfile().getId();
        }catch (Exception e){
        }
        // The tutorial is shown only while the stored count is zero.
        if(AppMetrics.getInstance().getCaTutorialCount() == 0){
            displayCaTutorial();
        }
        TypefaceUtils.setFontRegular(spinnerView,this);
        displayHeaderView();
        displayLanguageSelection();
        // The initial follow icon reflects the stored follow state.
        updateFollowStatus(LabelHelper.isFollowing(CURRENT_AFFIARS_REF_ID,CommunityTypeEnum.CURRENTAFFAIRS));
    }

    @OnClick(R.id.date_picker)
    public void onDatePickerButtonClick() {
        DatePickerDialogFragment dialog = new DatePickerDialogFragment();
        // The picked range comes back through onDatesSet.
        dialog.show(getFragmentManager(), "date");
    }

    @Override
    public void onDatesSet(Date fromDt, Date toDt) {
        // Either date may be null, and that bound is then left unchanged.
        if (fromDt != null) {
            // The suffix turns the day into its first second and toDt gets 235959, its last
            // second, so picking the same day for both bounds covers that whole day.
            setStartTs(Util.getDt(fromDt) + "000000");
        }

        if(toDt != null) {
            setEndTs(Util.getDt(toDt) + "235959");
        }

        // The icon switches to the selected variant for the current theme to show that a filter is
        // active.
        if(CountrySharedPreference.getInstance().getNightMode() == 0) {
            datePickerButtonView.setImageDrawable(getResources().getDrawable(R.drawable.ic_date_selected_dark));
        } else {
            datePickerButtonView.setImageDrawable(getResources().getDrawable(R.drawable.ic_date_selected_light));
        }

        // Reloads the tabs with the new bounds.
        refreshTabs();
        checkButtonStatus = true;
        // The listener is replaced on each pick. A long press opens the clear dialog only while
        // checkButtonStatus is true; otherwise it returns false so the press is not consumed.
        datePickerButtonView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(checkButtonStatus) {
                    DatePickerClearDialogFragment dialog = new DatePickerClearDialogFragment();
                    dialog.show(getFragmentManager(), "date");
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onDatesSetClear(Date fromDt, Date toDt) {
        // Each bound is reset only for a null date; a non-null date leaves that bound as it was.
        if(fromDt == null) {
            setStartTs(Util.getDt(fromDt));
        }
        if (toDt == null) {
            setEndTs(Util.getDt(toDt));
        }

        if(CountrySharedPreference.getInstance().getNightMode() == 0) {
            datePickerButtonView.setImageDrawable(getResources().getDrawable(R.drawable.ic_date_dark));
        } else {
            datePickerButtonView.setImageDrawable(getResources().getDrawable(R.drawable.ic_date_light));
        }

        // Reloads the tabs with the bounds reset; checkButtonStatus set to false then disables the
        // long-press clear.
        refreshTabs();
        checkButtonStatus = false;
    }

    private List<Tag> getTags() {
        LabelsDatabase db = LabelsDatabase.getInstance();
        TagsList etags = db.getTagsList();
        // "39" is the community type id used when the lookup for current affairs returns empty.
        return getTagsByCommunityType(etags, LabelHelper.getCommunityTypeIdForEnum(CommunityTypeEnum.CURRENTAFFAIRS), "39");
    }
    private List<Tag> getTagsByCommunityType(TagsList tagsList, String communityTypeId, String defCommunityTypeId) {
        // Returns null, not an empty list, when there are no tags; getDefaultTabs handles both
        // cases.
        if (tagsList == null || CollectionUtils.isEmpty(tagsList.getList())) {
            return null;
        }
        if (TextUtils.isEmpty(communityTypeId)) {
            communityTypeId = defCommunityTypeId;
        }
        List<Tag> tags = new ArrayList<Tag>();
        for (Tag tag : tagsList.getList()) {
            // Keeps only tags of the requested community type whose community id is not "0".
            if (!communityTypeId.equals(tag.getCommunityTypeId()) || "0".equals(tag.getCommunityId())) {
                continue;
            }
            CommunityLabelInfo info = LabelHelper.getCommunityLabel(tag.getCommunityTypeId(), tag.getCommunityId());
            // The label names are overwritten with the community label's name when one exists;
            // otherwise the tag keeps its own names.
            if (info != null && !TextUtils.isEmpty(info.getName())) {
                tag.setAltLabelName(info.getName());
                tag.setLabelName(info.getName());
            }
            tags.add(tag);
        }
        return tags;
    }

    @OnClick(R.id.follow_button)
    public void onFollowClicked() {
        AnalyticsHelper.getInstance().logEvent("trk_ca_follow", null);
        CommunityTypeEnum  communityTypeEnum = CommunityTypeEnum.CURRENTAFFAIRS;
        String name = "Current Affairs";
        try {
            // The button's activated state is the follow state: not activated means follow now,
            // activated means unfollow.
            if (!followButtonView.isActivated()) {
                MemberUtils.follow(CURRENT_AFFIARS_REF_ID, communityTypeEnum, name, null, null,CurrentAffairsActivity.PAGE_NAME);
                showToast("Current Affairs Notifications - ON");
            } else {
                MemberUtils.unfollow(CURRENT_AFFIARS_REF_ID, communityTypeEnum,CurrentAffairsActivity.PAGE_NAME);
                showToast("Current Affairs Notifications - OFF");
            }
            // Flips the button to the new state. If follow or unfollow throws, the exception is
            // swallowed and the button stays as it was.
            updateFollowStatus(!followButtonView.isActivated());
        } catch(Exception exp) {}
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString("origin", sourcePage);
        // Logs a screen view on every resume, with the launch source page as the origin, which is
        // null when none was passed.
        AnalyticsHelper.getInstance().logScreenView(Utils.getScreenName(PAGE_NAME, null, null, null, null), bundle);
    }

    @OnClick(R.id.btnSearchFilter)
    public void onSearchButtonClick() {
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("source.page", PAGE_NAME);
        intent.putExtra("origin_previous", getPageName());
        startActivity(intent);
        if(!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        }
    }

    @OnClick(R.id.share)
    public void onShareClicked() {
        shareTextUrl();
    }

    @Override
    public String getPageName() {
        return "ca";
    }

    @OnClick(R.id.tabsList)
    public void onTabsListClicked() {
        List<Object> tabs = new ArrayList<>();
        // Rebuilds the list from getDefaultTabs on each click, so the dialog shows the current
        // tags.
        for (Object tab : getDefaultTabs()) {
            tabs.add(tab);
        }
        CurrentAffairsBottomSheetDialog expandTagsDialog = new CurrentAffairsBottomSheetDialog(this, this, tabs);
        expandTagsDialog.show(getSupportFragmentManager(), "eTag");
    }

    private void displayHeaderView(){
        // Loads only when the context is valid for Glide; the default profile image serves as the
        // placeholder and on failure.
        if (Utils.isValidContextForGlide(this)) {
            Glide.with(this).load(imageUrl)
                    .placeholder(R.drawable.default_profile_image)
                    .error(R.drawable.default_profile_image)
                    .into(imageView);
        }
    }

    public void showCaseView(){
        // The first tutorial step targets the follow button and blocks other touches; each click
        // on the showcase goes to onClick.
        showcaseView = new ShowcaseView.Builder(this)
                .withMaterialShowcase()
                .setStyle(R.style.CustomShowcaseTheme2)
                .setContentTitle(getString(R.string.ca_notification_title))
                .setContentText(R.string.ca_tutorial_sub_txt)
                .setTarget(new ViewTarget(findViewById(R.id.follow_button)))
                .blockAllTouches()
                .setOnClickListener(this)
                .build();
    }

    @Override
    public void onClick(View view) {
        // With counter starting at 0, the first click moves to the spinner, the second to the date
        // picker, the third to the share button, and the fourth and later clicks hide the
        // tutorial.
        switch(counter){
            case 0:
                showcaseView.setShowcase(new ViewTarget(spinnerView), true);
                showcaseView.setStyle(R.style.CustomShowcaseTheme2);
                showcaseView.setContentTitle(getString(R.string.ca_language_tutorial_title));
                showcaseView.setContentText(getString(R.string.ca_language_tutorial_subtxt));
                break;
            case 1:
                showcaseView.setShowcase(new ViewTarget(datePickerButtonView), true);
                showcaseView.setContentTitle(getString(R.string.ca_datefilter_tutorial_title));
                showcaseView.setStyle(R.style.CustomShowcaseTheme2);
                showcaseView.setContentText(getString(R.string.ca_datefilter_tutorial_subtxt));
                break;
            case 2:
                showcaseView.setShowcase(new ViewTarget(shareButtonView), true);
                showcaseView.setContentTitle(getString(R.string.ca_share_tutorial_title));
                showcaseView.setStyle(R.style.CustomShowcaseTheme3);
                showcaseView.setContentText(getString(R.string.ca_share_tutorial_subtxt));
                break;
            default:
                showcaseView.setTarget(Target.NONE);
                showcaseView.hide();
                break;
        }
        counter++;
    }


    public void updateFollowStatus(boolean follow) {
        // The activated flag records the follow state for onFollowClicked; the icon comes from the
        // selected or plain set for the current theme.
        if (follow) {
            followButtonView.setActivated(true);
            if(CountrySharedPreference.getInstance().getNightMode() == 0) {
                followButtonView.setImageDrawable(getResources().getDrawable(R.drawable.ic_notification_selected_dark));
            } else {
                followButtonView.setImageDrawable(getResources().getDrawable(R.drawable.ic_notification_selected_light));
            }
        } else {
            followButtonView.setActivated(false);
            if(CountrySharedPreference.getInstance().getNightMode() == 0) {
                followButtonView.setImageDrawable(getResources().getDrawable(R.drawable.ic_notification_dark));
            } else {
                followButtonView.setImageDrawable(getResources().getDrawable(R.drawable.ic_notification_light));
            }
        }
    }

    private void displayLanguageSelection() {
        List<InitialLanguageModel> filterLanguageList = new ArrayList<>();
        // The spinner order is the map's iteration order.
        for (Map.Entry<Integer, InitialLanguageModel> entry : Util.getLanguagesMapList().entrySet()) {
            filterLanguageList.add(entry.getValue());
        }
        SpinnerAdapter = new ArrayAdapter<>(this, R.layout.selected_spinner_item, filterLanguageList);
        SpinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinnerView.setAdapter(SpinnerAdapter);
        spinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item instanceof InitialLanguageModel) {
                    selectedLanguage = (InitialLanguageModel) item;
                    refreshTabs();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The listener is attached before this call, so the initial selection also goes through
        // onItemSelected, which sets selectedLanguage and refreshes the tabs.
        spinnerView.setSelection(getDefaultPosition());
    }

    private int getDefaultPosition() {
        // Returns the index of the entry whose key equals the stored language id, counted in
        // iteration order. For example, keys iterating 1, 5, 7 with stored id 5 give position 1.
        // It matches the spinner only if the map iterates in the same order as when the spinner
        // list was built, and it falls back to 0 when no key matches.
        Map<Integer, InitialLanguageModel> languagesMap = Util.getLanguagesMapList();
        int index = 0;
        int countryId = CountrySharedPreference.getInstance().getLanguageId();
        for (Map.Entry<Integer, InitialLanguageModel> entry : languagesMap.entrySet()) {
            if (countryId == entry.getKey()) {
                return index;
            }
            index++;
        }
        return 0;
    }

    private void shareTextUrl() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        // The shared text is a fixed message followed by the link from
        // Util.getCurrentAffairsLink().
        share.putExtra(Intent.EXTRA_TEXT, "Download PublicVibe App - The Best App for Current Affairs along with local news and jobs " + Util.getCurrentAffairsLink());
        startActivity(Intent.createChooser(share, "Share"));
    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(this, message,
                Toast.LENGTH_SHORT);
        toast.show();
    }
}
