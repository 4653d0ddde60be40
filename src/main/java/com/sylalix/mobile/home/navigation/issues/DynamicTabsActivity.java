/*
 * Shows a tabbed screen on top of the tab handling inherited from SimpleTabActivity, with a header
 * holding a title, an optional subtitle, a Glide-loaded profile image, a follow button and an
 * optional date-filter button. onCreate applies the day or night theme, reads the launch intent
 * through BuildParcelData, binds the views and fills the header, then asks the base class for
 * dynamic tabs. A nonzero notification id marks a launch from a push notification: the
 * notification is cancelled and logged, and back then goes to HomeActivity. Picking dates stores
 * start and end timestamps on the base class and refreshes the tabs, and a long press afterwards
 * offers to clear them.
 */
package com.sylalix.mobile.home.navigation.issues;

import android.app.NotificationManager;
import android.content.Context;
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
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.question.PostTypeSelectionActivity;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.customviews.CustomCircularImageView;
import com.sylalix.mobile.detailed.DatePickerClearDialogFragment;
import com.sylalix.mobile.detailed.DatePickerDialogFragment;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.other.SimpleTabActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.pushnotifications.moengage.MoEngageAdapter;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.Date;

public class DynamicTabsActivity extends SimpleTabActivity implements DatePickerDialogFragment.OnDatePickedListener,DatePickerClearDialogFragment.OnDateClearListener {
	
	@BindView(R.id.share)
	public ImageButton shareButtonView;
	
	@BindView(R.id.follow_btn)
	Button followButtonView;

	@BindView(R.id.profile_image)
	public CustomCircularImageView imageView;

	@BindView(R.id.subtitle)
	TextView subtitleView;

	private String title;
	
	private String subtitle;
	
	private String imageUrl;
	
	private String activityName;

	/**
	 * Set from the date.filter extra, and the date picker button is shown only when it is true.
	 */
	private boolean isDateFilter;
    @BindView(R.id.groupFAB)
    public FloatingActionButton groupFAB;
	/**
	 * Zero means the screen was not opened from a notification, and onBackPressed branches on this
	 * value.
	 */
	private long notificationId;

	@BindView(R.id.date_picker)
	public ImageButton datePickerButtonView;
	
	/**
	 * True while a date range picked here is applied, and the long-press listener opens the clear
	 * dialog only then.
	 */
	private boolean checkButtonStatus;
	
	private static String TAG = DynamicTabsActivity.class.getSimpleName();
    public static final String PAGE_NAME = "dynamic_tabs";

	@Override
	public void BuildParcelData(Intent intent) {
		// Values come from getIntent(), so absent string extras leave the fields null and absent
		// flags default to false or 0.
		if (getIntent() != null) {
			title = getIntent().getStringExtra("key.title");
			subtitle = getIntent().getStringExtra("subtitle");
			imageUrl = getIntent().getStringExtra("image.url");
			isDateFilter = getIntent().getBooleanExtra("date.filter", false);
			activityName = getIntent().getStringExtra("activity.name");
			notificationId = getIntent().getLongExtra("notification.id",0);
			// Only a notification launch records the click: it cancels the system notification,
			// logs analytics and MoEngage click events, and marks the notification seen in
			// PreferencesDB.
			if (notificationId != 0) {
				cancelNotification(notificationId);
				Bundle bundle = new Bundle();
				bundle.putString("notif_uid", String.valueOf(notificationId));
				AnalyticsHelper.getInstance().logEvent("trk_notification_click", bundle);
				// MoEngage failures are caught and printed so that the seen flag and launch
				// tracking below still run.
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
	public String getScreenName() {
		return TAG;
	}
	
	@Override
	public void onBackPressed() {
		// From a notification, back starts HomeActivity with CLEAR_TOP and NEW_TASK and asks it to
		// select the vibe tab, instead of just returning to whatever lies below.
		if (notificationId!=0) {
			Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("origin_previous",getPageName());
	        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
	        intent.putExtra("tab.selection", "vibe.tab");
			setResult(RESULT_OK, intent);
			this.startActivity(intent);
			super.onBackPressed();
        }
		else{
			// On a normal launch the activity finishes with a scale-and-translate transition,
			// which is skipped on devices Util.isNotchDevice reports as notched.
			finish();
			if (!(Util.isNotchDevice(this)))
				overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
			super.onBackPressed();
		}
	}
	
	@Override
	public void onCreate() {
		// The theme must be set before setContentView so the inflated layout uses it, and night
		// mode 0 selects the day theme.
		if (CountrySharedPreference.getInstance().getNightMode() == 0) {
			setTheme(R.style.AppMainTheme);
		} else {
			setTheme(R.style.AppMainThemeNight);
		}
		setContentView(R.layout.dynamic_tabs_activity);
		// Extras are read before the header is filled, because title, subtitle and image URL feed
		// the steps below.
		BuildParcelData(getIntent());
		ButterKnife.bind(this);
		// With no title extra, the header falls back to the literal text Vibe.
		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}else{
			titleView.setText("Vibe");
		}
		if (!TextUtils.isEmpty(subtitle)) {
			subtitleView.setText(subtitle);
			subtitleView.setVisibility(View.VISIBLE);
		} else {
			subtitleView.setVisibility(View.GONE);
		}
		
		// id is inherited from the base class, and without it there is nothing to follow, so the
		// button stays hidden.
		if (TextUtils.isEmpty(id)) {
			followButtonView.setVisibility(View.GONE);
		} else {
            TypefaceUtils.setFontRegular(followButtonView,this);
		}
		
		displayHeaderView();
		// The initial follow state comes from LabelHelper for this id under the DYNAMICTAB type,
		// and updateFollowStatus applies the id visibility rule again.
		updateFollowStatus(LabelHelper.isFollowing(id, CommunityTypeEnum.DYNAMICTAB));
		
		if (isDateFilter) {
			datePickerButtonView.setVisibility(View.VISIBLE);
		}
		
		// The inherited back button goes through onBackPressed so that the notification branch
		// applies to it too.
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});
		setDynamicTabs(true);
	}

	private void displayHeaderView() {
		// Glide starts only when Utils judges the context usable, and the default profile image
		// shows while loading and on failure.
		if (Utils.isValidContextForGlide(this)) {
			Glide.with(this).load(imageUrl)
					.placeholder(R.drawable.default_profile_image)
					.error(R.drawable.default_profile_image).into(imageView);
		}
	}

	private void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
	

	@OnClick(R.id.groupFAB)
	public void onFloatingButtonClick() {
		Intent intent = new Intent(this, PostTypeSelectionActivity.class);
		intent.putExtra("origin_previous", getPageName());
		startActivity(intent);
		if (!(Util.isNotchDevice(this)))
			overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
	}

	
	@OnClick(R.id.follow_btn)
	public void onFollowClicked() {
		// Clicks do nothing when there is no id to follow.
		if (id == null)
			return;
		
		CommunityTypeEnum communityType =  CommunityTypeEnum.DYNAMICTAB;	
		// The activated state doubles as the following flag: not activated means follow and
		// activated means unfollow.
		if (!followButtonView.isActivated()) {
			MemberUtils.follow(id, communityType, title, null, "1",PAGE_NAME);
		} else {
			MemberUtils.unfollow(id, communityType,PAGE_NAME);
		}
		// The button flips at once from its own current state, without waiting on the MemberUtils
		// calls.
		updateFollowStatus(!followButtonView.isActivated());
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Each resume logs a screen view tagged with the inherited sourcePage as its origin.
		Bundle bundle = new Bundle();
		bundle.putString("origin", sourcePage);
		AnalyticsHelper.getInstance().logScreenView(Utils.getScreenName(PAGE_NAME, null, null, null, null), bundle);
	}
	
	@OnClick(R.id.share)
	public void onShareClicked() {
		Utils.shareActivityLink(DynamicTabsActivity.this, Util.getGenericLink(), activityName, title,id);
	}

	/**
	 * Called on create and after each follow toggle, it recomputes visibility from id every time,
	 * so an empty id hides the button whatever isFollow says.
	 */
	public void updateFollowStatus(boolean isFollow) {
		followButtonView.setVisibility(TextUtils.isEmpty(id) ? View.GONE : View.VISIBLE);
		if (isFollow) {
			followButtonView.setActivated(true);
			followButtonView.setText(R.string.unfollow);
            followButtonView.setTextColor(getResources().getColor(R.color.white));
		} else {
			followButtonView.setActivated(false);
			followButtonView.setText(R.string.channelfollow);
            followButtonView.setTextColor(getResources().getColor(R.color.green_color));
		}
	}
	
	@Override
	public String getPageName() {
		return PAGE_NAME;
	}
	
	@Override
	public int getCurrentPosition() {
		return 0;
	}

    public String getCardType() {
        return "large";
    }

    private void cancelNotification(long notif_id) {
		// The system API takes an int id, so the long is narrowed to its low 32 bits; for example,
		// 4294967297 becomes 1.
		NotificationManager manager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
		int x = (int) notif_id;
		try{
			manager.cancel(x);
		}
		catch(Exception e){
			e.printStackTrace();
		}

	}
	@OnClick(R.id.date_picker)
	public void onDatePickerButtonClick() {
		// This activity implements OnDatePickedListener, whose onDatesSet receives the chosen
		// range.
		DatePickerDialogFragment datePickerDialogFragment = DatePickerDialogFragment.newInstance(1);
		datePickerDialogFragment.show(getFragmentManager(), "date");
	}
	@Override
	public void onDatesSet(Date startDate, Date endDate) {
		// A null date leaves its bound unchanged, and a set bound gets a fixed suffix appended to
		// Util.getDt's string: 000000 for the start and 235959 for the end.
		if (startDate!=null) {
			setStartTs(Util.getDt(startDate)+"000000");
		}
		if (endDate!=null) {
			setEndTs(Util.getDt(endDate)+"235959");
		}
		// The button switches to the selected icon that matches night mode, and then the tabs
		// reload with the new range.
		if (CountrySharedPreference.getInstance().getNightMode() == 0) {
			datePickerButtonView.setImageDrawable(getResources().getDrawable(R.drawable.ic_date_selected_dark));
		} else {
			datePickerButtonView.setImageDrawable(getResources().getDrawable(R.drawable.ic_date_selected_light));
		}
		refreshTabs();
		checkButtonStatus = true;
		
		// The listener is created again on each pick but stays gated by checkButtonStatus, so
		// after a clear a long press returns false and is not consumed.
		datePickerButtonView.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				if (checkButtonStatus) {
					DatePickerClearDialogFragment clearDatePickerDialogFragment = new DatePickerClearDialogFragment();
					clearDatePickerDialogFragment.show(getFragmentManager(), "date");
					return true;
				}
				return false;
			}
		});
	}

	@Override
	public void onDatesSetClear(Date startDate, Date endDate) {
		if (startDate==null) {
			setStartTs(Util.getDt(startDate));
		}
		if (endDate==null) {
			setEndTs(Util.getDt(endDate));
		}

		// Restores the unselected icon for the current mode, reloads the tabs, and turns off the
		// long-press clear.
		if (CountrySharedPreference.getInstance().getNightMode() == 0) {
			datePickerButtonView.setImageDrawable(getResources().getDrawable(R.drawable.ic_date_dark));
		} else {
			datePickerButtonView.setImageDrawable(getResources().getDrawable(R.drawable.ic_date_light));
		}
		refreshTabs();
		checkButtonStatus = false;
	}
}
