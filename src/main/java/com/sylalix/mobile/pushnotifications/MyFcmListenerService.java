/*
 * Turns incoming Firebase Cloud Messaging messages into status-bar notifications and keeps the
 * device's push token registered. onMessageReceived picks a JSON payload from the message data.
 * pushNotification filters it by type and uid and logs analytics. sendNotification then parses it
 * into a PushNotification, applies channel and rate limits, stores it through storeNotifDB, builds
 * the target activity Intent for its type, and hands off to one of four renderers, which post
 * after an asynchronous image load. The renderers rely on the preferencesDB field and the
 * isNotifPresent flag, so onMessageReceived must assign preferencesDB first and storeNotifDB must
 * run before rendering. onNewToken saves a new token locally, posts it to the server and reports
 * it to analytics.
 */
package com.sylalix.mobile.pushnotifications;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.moengage.core.internal.utils.MoEUtils;
import com.moengage.firebase.MoEFireBaseHelper;
import com.moengage.pushbase.MoEPushHelper;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.constants.NotificationConstatnts;
import com.sylalix.mobile.cricket.cricketviews.SummaryScoreBoardActivity;
import com.sylalix.mobile.detailed.GenreDetailActivity;
import com.sylalix.mobile.detailed.TagActivity;
import com.sylalix.mobile.detailed.WebViewActivity;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.headlines.HeadlinesActivity;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.home.navigation.ca.CurrentAffairsActivity;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.map.NewsMapActivity;
import com.sylalix.mobile.member.DeviceProfile;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.other.NewsDetailActivity;
import com.sylalix.mobile.other.WhiteListActivity;
import com.sylalix.mobile.photos.PhotosFullscreenActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.preferences.FCMRegistrationSharedPreferences;
import com.sylalix.mobile.profile.user.UserProfileActivity;
import com.sylalix.mobile.pushnotifications.moengage.MoEngageAdapter;
import com.sylalix.mobile.search.KeywordActivity;
import com.sylalix.mobile.search.PostTermsAndConditionsActivity;
import com.sylalix.mobile.settings.UpdateActivity;
import com.sylalix.mobile.space.company.activities.CompanyPageActivity;
import com.sylalix.mobile.space.industry.activities.SpaceActivity;
import com.sylalix.mobile.space.product.activities.ProductPageActivity;
import com.sylalix.mobile.utils.NotificationUtils;
import com.sylalix.mobile.utils.PopupNotificationService;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.common.AndroidUtils;
import com.sylalix.mobile.utils.common.CommonUtils;
import com.sylalix.mobile.video.AutoPlayVideosActivity;
import com.sylalix.mobile.video.VideoDetailPageActivity;
import com.sylalix.mobile.wakeuppartnerapp.WakeupPartnerAppHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Per-message state is kept in instance fields rather than passed along. A message's storage step
 * and its rendering step must therefore run on the same service instance, one after the other, as
 * sendNotification does.
 */
public class MyFcmListenerService extends FirebaseMessagingService {
	/**
	 * Passed to setNumber on every builder below. No method in this class changes it, so it holds
	 * 1 and is shared by all instances.
	 */
	private static int count = 1;
	/**
	 * Holds the result of the most recent storeNotifDB call on this instance. When true, the uid
	 * was already stored, and sendNotification skips rendering.
	 */
	private boolean isNotifPresent = false;
	/**
	 * Null until onMessageReceived assigns the PreferencesDB singleton. Any method that reads or
	 * stores notifications must run after that assignment.
	 */
	private PreferencesDB preferencesDB;
	public static final String TAG = "MyFcmListenerService";
	/**
	 * Holds the PendingIntent that sendNotification last built for the resolved activity intent.
	 * The renderers build their own PendingIntents from the same intent.
	 */
	PendingIntent contentIntent1;
	
	/**
	 * Gets the system NotificationManager and, on API 26 and later, registers the channel that
	 * NotificationUtils.getNotificationChannel builds for the id and name. alarmSetting plays no
	 * part here. Re-creating a channel with an existing id is accepted by the platform. Any
	 * exception is printed and the manager is still returned, so the caller goes on to post.
	 */
	private NotificationManager createNotificationManager(String channelId, String alarmSetting, String notificationChannel) {
		NotificationManager notifyMgr = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
		// Notification channels exist only from Android O; on older versions the manager is
		// returned as is.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			try{
				NotificationChannel channel = NotificationUtils.getNotificationChannel(channelId, notificationChannel);
				notifyMgr.createNotificationChannel(channel);
			}catch(Exception e){e.printStackTrace();}
		}
		return notifyMgr;
	}

	/**
	 * Picks the small status-bar icon. Both branches of the version check name the same drawable,
	 * so every API level gets R.drawable.pnotification.
	 */
	private int getNotificationIcon() {
		boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
		return useWhiteIcon ? R.drawable.pnotification : R.drawable.pnotification;
	}

	/**
	 * A duplicate check: true only when a stored row is found and both it and the incoming object
	 * have non-null uids that match ignoring case. If either uid is null the result is false, so a
	 * notification without a uid is always treated as new and stored again.
	 */
	private boolean isPresentInDb(NotificationObj notifObj) {
		boolean isSame = false;
		NotificationObj pnotif = preferencesDB.getNotificationById(notifObj);
		if (pnotif != null && pnotif.getUid() != null && notifObj.getUid() != null	&& pnotif.getUid().equalsIgnoreCase(notifObj.getUid()))
			isSame = true;
		return isSame;
	}

	/**
	 * Renders a single notification whose message text is drawn into a bitmap by
	 * Util.getBitmapOfTitleTextViewWithUnicodeSupport instead of being set as TextView text. The
	 * Notification is built once, the shared RemoteViews are filled in afterwards, and the post
	 * happens only inside the Glide callbacks, with the uid as the notification id. The type and
	 * notificationSource parameters are not read.
	 */
	private void loadNotificationWithCustomFont(final String alarmSetting, final String mgMessage, String type, int notifyId, Intent intent, final NotificationObj pushNotification, final String notificationSource) {
		try {

			final RemoteViews remoteViewsCollapsed = new RemoteViews(getPackageName(),R.layout.customnotification_collapsed_with_image);
            final RemoteViews remoteViewsExpand = new RemoteViews(getPackageName(),R.layout.customnotification_expand_with_image);
	
			// The background colour string from Util goes through Color.parseColor, which throws
			// on a malformed value. The outer catch then prints it and nothing is posted.
			remoteViewsCollapsed.setInt(R.id.container, "setBackgroundColor", Color.parseColor(Util.getNotificationBackgroundColor()));
			remoteViewsExpand.setInt(R.id.container, "setBackgroundColor", Color.parseColor(Util.getNotificationBackgroundColor()));
			
			// FLAG_ONE_SHOT lets the PendingIntent fire once. FLAG_CANCEL_CURRENT cancels any
			// earlier PendingIntent with the same request code and equal intent, so stale extras
			// from a previous message are never delivered. The combined flags then pass through
			// AndroidUtils.addMutablePropertyToPendingIntent with false, and its result is what
			// getActivity receives.
			int flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT;
			flags = AndroidUtils.addMutablePropertyToPendingIntent(flags, false);
			PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), notifyId, intent, flags);
			
			// The channel is registered on each render. The builder below names "channel_" plus
			// the same id, and that name must match the id NotificationUtils gives the channel for
			// the notification to appear on Android O and later.
			NotificationManager notifyMgr = createNotificationManager(pushNotification.getNotificationChannelId(), alarmSetting, pushNotification.getNotificationChannel());

			// The group key is the current time in milliseconds, so each notification normally
			// gets a group of its own and the system does not bundle it with the others. Two
			// builds in the same millisecond would share a key.
			NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(getApplicationContext(), "channel_" + pushNotification.getNotificationChannelId())
					.setSmallIcon(getNotificationIcon())
					.setTicker(getString(R.string.public_vibe))
					.setNumber(count)
					.setAutoCancel(true)
					.setOngoing(false)
					.setContentText(AndroidUtils.getRichTextFromHtml(mgMessage))
					.setContentTitle(getString(R.string.public_vibe))
					.setGroup(String.valueOf(new java.util.Date().getTime()))
					.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent))
					.setContentIntent(contentIntent)
					.setCustomContentView(remoteViewsCollapsed)
					.setCustomBigContentView(remoteViewsExpand);


			notifyBuilder.build().flags |= Notification.FLAG_AUTO_CANCEL;
			// Priority is set before the final build(), because the Notification reads builder
			// state only at build time.
			notifyBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
			// nf is built before the text and images are set. The setters that follow, including
			// those in the Glide callbacks, act on the same RemoteViews objects that were handed
			// to the builder.
			final Notification nf = notifyBuilder.build();
			
			// Only the collapsed layout's image and text views get explicit click intents. Taps
			// elsewhere use the builder's content intent.
			remoteViewsCollapsed.setOnClickPendingIntent(R.id.imagenotileft, contentIntent);
			remoteViewsCollapsed.setOnClickPendingIntent(R.id.text, contentIntent);
			
			// The text is set with setImageViewBitmap, so R.id.text in both with_image layouts
			// must be an ImageView. With a TextView there, the RemoteViews call would fail when
			// applied.
			remoteViewsCollapsed.setImageViewBitmap(R.id.text, Util.getBitmapOfTitleTextViewWithUnicodeSupport(mgMessage, false, this, false));
		    remoteViewsExpand.setImageViewBitmap(R.id.text, Util.getBitmapOfTitleTextViewWithUnicodeSupport(mgMessage, false, this, false));
			
			try {
				// If Utils.isValidContextForGlide returns false, no load starts and neither
				// callback runs. The notification is then never posted.
				if(Utils.isValidContextForGlide(this)){
					// Glide loads pushNotification.getImage() asynchronously as a Bitmap. Exactly
					// one of onResourceReady or onLoadFailed posts the notification, so the tray
					// entry appears only after the image step ends.
					Glide.with(this)
							.asBitmap()
							.load(pushNotification.getImage())
							.into(new CustomTarget<Bitmap>() {
								@Override
								public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
									try {
										// The thumbnail is a copy of the loaded image scaled to
										// image_size on both sides, with corners rounded by
										// image_radius. The unrounded original is kept for the big
										// picture.
										Bitmap roundedImage = AndroidUtils.getRoundedBitmap(resource,
												CommonUtils.getDimension(R.dimen.image_size),
												CommonUtils.getDimension(R.dimen.image_size),
												CommonUtils.getDimension(R.dimen.image_radius));

										remoteViewsCollapsed.setImageViewBitmap(R.id.imagenotileft, roundedImage);
										remoteViewsExpand.setImageViewBitmap(R.id.imagenotileft, roundedImage);
										remoteViewsCollapsed.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
										remoteViewsExpand.setViewVisibility(R.id.imagenotileft, View.VISIBLE);

										// When AndroidUtils.getRoundedBitmap returns null, the
										// logo views are hidden in both layouts. The thumbnail
										// slot has already been made visible above.
										if (roundedImage == null) {
											remoteViewsCollapsed.setViewVisibility(R.id.notification_logo, View.GONE);
											remoteViewsExpand.setViewVisibility(R.id.notification_logo, View.GONE);
										}

										remoteViewsExpand.setViewVisibility(R.id.big_picture, View.VISIBLE);
										remoteViewsExpand.setImageViewBitmap(R.id.big_picture, resource);
										// The uid string becomes the notification id, so a later
										// message with the same uid replaces this tray entry.
										// Integer.parseInt throws for values outside int range:
										// for example, "3000000000" passes the earlier
										// Long.parseLong check but fails here. The catch then
										// swallows it, and no notification or sound follows.
										notifyMgr.notify(Integer.parseInt(pushNotification.getUid()), nf);
										// Sound is played by NotificationUtils.playSound after
										// posting, using the alarm setting and the notification's
										// custom sound URI, rather than being set on the builder.
										NotificationUtils.playSound(getApplicationContext(), alarmSetting, pushNotification.getCustomSoundUri());
									} catch (Exception ie) {
										ie.printStackTrace();
									}
								}

								@Override
								public void onLoadFailed(@Nullable Drawable errorDrawable) {
									// On a failed image load the notification is still posted: the
									// logo and big picture are hidden, and the text bitmap stays.
									try{
										remoteViewsExpand.setViewVisibility(R.id.notification_logo, View.GONE);
										remoteViewsCollapsed.setViewVisibility(R.id.notification_logo, View.GONE);
										remoteViewsExpand.setViewVisibility(R.id.big_picture, View.GONE);
										notifyMgr.notify(Integer.parseInt(pushNotification.getUid()), nf);
										NotificationUtils.playSound(getApplicationContext(), alarmSetting, pushNotification.getCustomSoundUri());
									}catch(Exception me){me.printStackTrace();}
								}

								// setImageViewBitmap has already stored the bitmap in the
								// RemoteViews, so there is nothing to release when Glide clears
								// the target.
								@Override
								public void onLoadCleared(@Nullable Drawable placeholder) {

								}
							});
				}

				// These run right after the load request is started, not after it finishes. They
				// set the initial visibility of the collapsed thumbnail and text.
				remoteViewsCollapsed.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
				remoteViewsCollapsed.setViewVisibility(R.id.text, View.VISIBLE);
			} catch (Exception e) {
				// Reached only if starting the load throws. This branch adjusts visibility but
				// posts nothing, so the notification is not shown.
				remoteViewsCollapsed.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
				remoteViewsCollapsed.setViewVisibility(R.id.text, View.VISIBLE);
				remoteViewsExpand.setViewVisibility(R.id.big_picture, View.GONE);
				remoteViewsCollapsed.setViewVisibility(R.id.notification_logo, View.GONE);
				remoteViewsExpand.setViewVisibility(R.id.notification_logo, View.GONE);

			}
			
		} catch (Exception e) {
			// Any failure before the load starts, such as a bad colour string or a null channel
			// id, ends here with nothing posted.
			e.printStackTrace();
		}
	}

	/**
	 * Posts one summary notification for several unseen notifications of the same group. Tapping
	 * it opens HomeActivity with the group id in "notification.group.type" and
	 * "notification.group.onclick" set. The large icon is loaded from pushNotification's image URI
	 * when there is one, and loadNotificationToStatusBar does the posting either way. Only
	 * alarmSetting, type, notifyId, pushNotification and the list are read; intent and
	 * notificationSource are not.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void loadNotificationWithGrouping(final String alarmSetting, final String mgMessage, String type, int notifyId, Intent intent, final PushNotification pushNotification, final String notificationSource, final List<NotificationObj> unseenNotificationList) {
		Intent groupIntent = new Intent(this, HomeActivity.class);

		groupIntent.putExtra("notification.group.onclick", true);
		String textFinal = "";
		String notificationGroupName ="";
		// The first list entry supplies both the group id and the summary text. For type
		// "vibe_info" the summary is that entry's title; for every other type it is the entry's
		// text.
		if(unseenNotificationList != null && unseenNotificationList.size()>0) {
			String groupId = unseenNotificationList.get(0).getGroupId();
			if("vibe_info".equals(type)){
				textFinal =  unseenNotificationList.get(0).getTitle();
			}else{
				textFinal =  unseenNotificationList.get(0).getText();
			}

			// groupId must be non-null here, because equalsIgnoreCase is called on it. "1", "2"
			// and "3" select the must_read, vibe and nearby_news strings. Any other value leaves
			// the group name empty, and that empty name is then used as the title and group key.
			if (groupId.equalsIgnoreCase("1")) {
				notificationGroupName = getResources().getString(R.string.must_read);
			} else if (groupId.equalsIgnoreCase("2")) {
				notificationGroupName = getResources().getString(R.string.vibe);
			} else if (groupId.equalsIgnoreCase("3")){
				notificationGroupName = getResources().getString(R.string.nearby_news);
			}
			groupIntent.putExtra("notification.group.type",groupId);
		}
		// The request code is notifyId, and the flags match the single-notification path: one
		// shot, cancel current, then passed through AndroidUtils.addMutablePropertyToPendingIntent
		// with false.
		int flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT;
		flags = AndroidUtils.addMutablePropertyToPendingIntent(flags, false);
		final PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), notifyId, groupIntent, flags);

		// When the list is empty or the first entry has no text or title, the summary falls back
		// to the latest_update string.
		if(TextUtils.isEmpty(textFinal))
			textFinal = getResources().getString(R.string.latest_update);

		// Both values are copied into final locals because the anonymous listener below can
		// capture only effectively final variables, and both originals are reassigned above.
		final String summaryText = textFinal;
		final String notificationGroupNameFinal = notificationGroupName;
		// The image is fetched only when the payload carries an image URI. Otherwise the summary
		// is posted at once with no large icon.
		if(pushNotification != null && pushNotification.getImageUri()!=null) {
			// Universal Image Loader delivers the bitmap asynchronously, and success and failure
			// both post, failure with a null large icon. A cancelled load reaches neither method,
			// since they are the only two overridden, so nothing is posted in that case.
			ImageLoader.getInstance().loadImage(pushNotification.getImageUri(), new SimpleImageLoadingListener() {
				public void onLoadingComplete(String imageUri, android.view.View view, Bitmap loadedImage) {
					loadNotificationToStatusBar(alarmSetting, loadedImage, unseenNotificationList, notificationGroupNameFinal, summaryText, contentIntent);
				}

				public void onLoadingFailed(String imageUri, android.view.View view, FailReason failReason) {
					loadNotificationToStatusBar(alarmSetting, null, unseenNotificationList, notificationGroupNameFinal, summaryText, contentIntent);
				};

			});
		}else{
			loadNotificationToStatusBar(alarmSetting, null, unseenNotificationList, notificationGroupName, summaryText, contentIntent);
		}

	}

	/**
	 * Builds an InboxStyle summary with one numbered line per notification and posts it under the
	 * group id. A later summary or single grouped post for the same group therefore replaces the
	 * earlier tray entry instead of adding one. The list must be non-empty, because its first
	 * element is read without a guard for the channel, sound URI and content info.
	 */
	public void loadNotificationToStatusBar(String alarmSetting, Bitmap bitmap, List<NotificationObj> unseenNotificationList, String notificationGroupName, String text, PendingIntent contentIntent){
		NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
		int i = 0;
		String groupId = "";
		// The summary text and title are set on every pass, but each pass writes the same values.
		// Only addLine adds content. For example, three unseen items give the summary "3 "
		// followed by the latest_update string, and the lines "1. …", "2. …" and "3. …".
		if(unseenNotificationList != null && unseenNotificationList.size()>0) {
			groupId = unseenNotificationList.get(0).getGroupId();
			for (NotificationObj n : unseenNotificationList) {
				i++;
				inboxStyle.setSummaryText(String.valueOf(unseenNotificationList.size()) + " " + getString(R.string.latest_update));
				inboxStyle.setBigContentTitle(notificationGroupName);
				inboxStyle.addLine(i + ". " + n.getText());
			}
		}

		// The channel is "10" unless alarmSetting is exactly "on" (a case-sensitive compare here),
		// in which case the first item's stored channel id is used. For example, with alarmSetting
		// "ON" the channel stays "10".
		String mChannelId = "10";
		if("on".equals(alarmSetting)){
			mChannelId = unseenNotificationList.get(0).getNotificationChannelId();
		}


		// The two-argument overload registers the channel. The builder below must then use
		// "channel_" plus the same mChannelId.
		NotificationManager notifyMgr = createNotificationManager(mChannelId, unseenNotificationList.get(0).getNotificationChannel());
		String customSoundUri = unseenNotificationList.get(0).getCustomSoundUri();
		NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(getApplicationContext(), "channel_" + mChannelId)
				.setSmallIcon(getNotificationIcon())
				.setLargeIcon(bitmap)
				.setTicker(getString(R.string.public_vibe))
				.setNumber(count)
				.setContentInfo(String.valueOf(unseenNotificationList.size()))
				.setAutoCancel(true)
				.setOngoing(false)
				.setGroup(notificationGroupName)
				.setContentText(text)
				.setContentTitle(notificationGroupName)
				.setContentIntent(contentIntent)
				.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));

		// The style is attached before the final build() so that the inbox lines are part of nf.
		notifyBuilder.setStyle(inboxStyle);
		notifyBuilder.build().flags |= Notification.FLAG_AUTO_CANCEL;
		notifyBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
		final Notification nf = notifyBuilder.build();

		// Posts only when the first item has a group id. Util.getInt(groupId) becomes the
		// notification id, so one tray slot exists per group.
		if (!TextUtils.isEmpty(groupId)) {
			notifyMgr.notify(Util.getInt(groupId), nf);
			NotificationUtils.playSound(getApplicationContext(), alarmSetting, customSoundUri);
		}
	}
	
	/**
	 * Renders a single notification with the default text layouts: the message is HTML-rendered
	 * TextView text, the thumbnail is not rounded, and a video icon can be shown. Apart from that,
	 * it follows loadNotificationWithCustomFont: build first, fill the RemoteViews, post with the
	 * uid as id from the Glide callbacks. The type and notificationSource parameters are not read.
	 */
	private void loadNotificationWithOutCustomFont(final String alarmSetting, final String mgMessage,  String type,  int notifyId, Intent intent, final NotificationObj pushNotification, final String notificationSource) {
		try {

			final RemoteViews remoteViewsCollapsed = new RemoteViews(getPackageName(),R.layout.customnotification);
            final RemoteViews remoteViewsExpand = new RemoteViews(getPackageName(),R.layout.customnotification_expand);
	
			
			// The same one-shot, cancel-current flags as the custom-font path. A newer message
			// with an equal intent and the same notifyId cancels the older PendingIntent.
			int flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT;
			flags = AndroidUtils.addMutablePropertyToPendingIntent(flags, false);
			final PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), notifyId, intent, flags);
			
			// Registers the notification's channel. The builder below targets "channel_" plus that
			// id.
			NotificationManager notifyMgr = createNotificationManager(pushNotification.getNotificationChannelId(), alarmSetting, pushNotification.getNotificationChannel());

			// As in the custom-font path, a millisecond timestamp as group key keeps each
			// notification out of any shared bundle.
			NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(getApplicationContext(), "channel_" + pushNotification.getNotificationChannelId())
					.setSmallIcon(getNotificationIcon())
					.setTicker(getString(R.string.public_vibe))
					.setNumber(count)
					.setAutoCancel(true)
					.setOngoing(false)
					.setContentText(AndroidUtils.getRichTextFromHtml(mgMessage))
					.setContentTitle(getString(R.string.public_vibe))
					.setGroup(String.valueOf(new java.util.Date().getTime()))
					.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent))
					.setContentIntent(contentIntent)
					.setCustomContentView(remoteViewsCollapsed)
					.setCustomBigContentView(remoteViewsExpand);


			notifyBuilder.build().flags |= Notification.FLAG_AUTO_CANCEL;
			notifyBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
			final Notification nf = notifyBuilder.build();
			
			remoteViewsCollapsed.setOnClickPendingIntent(R.id.imagenotileft, contentIntent);
			remoteViewsCollapsed.setOnClickPendingIntent(R.id.text, contentIntent);
			
			// Here R.id.text receives text, so in the customnotification layouts it must be a
			// TextView, unlike in the with_image layouts.
			remoteViewsCollapsed.setTextViewText(R.id.text, AndroidUtils.getRichTextFromHtml(mgMessage));
		    remoteViewsExpand.setTextViewText(R.id.text, AndroidUtils.getRichTextFromHtml(mgMessage));

			// The play icon is shown only when Util.isShowPlayIconInNotification is true and the
			// news type id equals "98" ignoring case. All other combinations hide it in both
			// layouts.
			if(Util.isShowPlayIconInNotification() && "98".equalsIgnoreCase(pushNotification.getNewsTypeId())){
				remoteViewsCollapsed.setViewVisibility(R.id.video_icon, View.VISIBLE);
				remoteViewsExpand.setViewVisibility(R.id.video_icon, View.VISIBLE);
			}else {
				remoteViewsCollapsed.setViewVisibility(R.id.video_icon, View.GONE);
				remoteViewsExpand.setViewVisibility(R.id.video_icon, View.GONE);
			}
			try {
				// When Glide may not be used with this context, no callback fires and the
				// notification is not posted.
				if(Utils.isValidContextForGlide(this)){
					Glide.with(this)
							.asBitmap()
							.load(pushNotification.getImage())
							.into(new CustomTarget<Bitmap>() {
								@Override
								public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
									try {
										// The same unmodified bitmap fills the thumbnail in both
										// layouts and the big picture in the expanded one.
										remoteViewsCollapsed.setImageViewBitmap(R.id.imagenotileft, resource);
										remoteViewsExpand.setImageViewBitmap(R.id.imagenotileft, resource);
										remoteViewsCollapsed.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
										remoteViewsExpand.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
										remoteViewsExpand.setViewVisibility(R.id.big_picture, View.VISIBLE);
										remoteViewsExpand.setImageViewBitmap(R.id.big_picture, resource);
										// The uid is parsed as an int for the notification id. A
										// uid too large for int throws, the catch prints it, and
										// nothing is posted.
										notifyMgr.notify(Integer.parseInt(pushNotification.getUid()), nf);
										NotificationUtils.playSound(getApplicationContext(), alarmSetting, pushNotification.getCustomSoundUri());
									} catch (Exception ie) {
										ie.printStackTrace();
									}
								}

								@Override
								public void onLoadFailed(@Nullable Drawable errorDrawable) {
									try{
										// A failed image load still posts the notification, with
										// the logo and big picture hidden.
										remoteViewsExpand.setViewVisibility(R.id.notification_logo, View.GONE);
										remoteViewsCollapsed.setViewVisibility(R.id.notification_logo, View.GONE);
										remoteViewsExpand.setViewVisibility(R.id.big_picture, View.GONE);
										notifyMgr.notify(Integer.parseInt(pushNotification.getUid()), nf);
										NotificationUtils.playSound(getApplicationContext(), alarmSetting, pushNotification.getCustomSoundUri());
									}catch(Exception me){me.printStackTrace();}
								}

								@Override
								public void onLoadCleared(@Nullable Drawable placeholder) {

								}
							});
				}
				// These run as soon as the load request is started, before either callback, and
				// set the initial visibility of the collapsed layout.
				remoteViewsCollapsed.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
				remoteViewsCollapsed.setViewVisibility(R.id.text, View.VISIBLE);
				
			} catch (Exception e) {
				// Reached only if starting the load throws. Views are adjusted, including the play
				// icon in the collapsed layout, but nothing is posted.
				remoteViewsCollapsed.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
				remoteViewsCollapsed.setViewVisibility(R.id.text, View.VISIBLE);
				remoteViewsExpand.setViewVisibility(R.id.big_picture, View.GONE);
				remoteViewsCollapsed.setViewVisibility(R.id.notification_logo, View.GONE);
				remoteViewsExpand.setViewVisibility(R.id.notification_logo, View.GONE);

					if(Util.isShowPlayIconInNotification() && "98".equalsIgnoreCase(pushNotification.getNewsTypeId())){
						remoteViewsCollapsed.setViewVisibility(R.id.video_icon, View.VISIBLE);
					}else {
						remoteViewsCollapsed.setViewVisibility(R.id.video_icon, View.GONE);
					}

			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts a single notification that belongs to a non-"0" group, using the group id as the
	 * notification id. This is the same slot that loadNotificationToStatusBar uses for that group,
	 * so a later summary replaces it. The expanded layout shows the post time, and the image
	 * loaded by Universal Image Loader fills both the thumbnail and the big picture. The
	 * notificationSource parameter is not read.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void loadSingleNotificationwithGrouping(final String alarmSetting, final String mgMessage, final String type, int notifyId, Intent intent, final NotificationObj pushNotification, final String notificationSource) {
		try {

			// A 12-hour clock in Locale.US, for example "03:07 PM". The time is taken when
			// rendering starts, not when the message was sent.
			DateFormat dateFormat = new SimpleDateFormat("hh:mm aa",Locale.US);
			Calendar calender = Calendar.getInstance();
			final String date = dateFormat.format(calender.getTime());
			final RemoteViews remoteViewsCollapsed = new RemoteViews(getPackageName(),R.layout.customnotification);
            final RemoteViews remoteViewsExpand = new RemoteViews(getPackageName(),R.layout.customnotification_expand);
			// Unlike the other single renderers, FLAG_UPDATE_CURRENT is used: an existing matching
			// PendingIntent for notifyId is kept and its extras are replaced with this intent's.
			int flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT;
			flags = AndroidUtils.addMutablePropertyToPendingIntent(flags, false);
			final PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), notifyId, intent, flags);
			// The group name is used only as the builder's group key. "1", "2" and "3" give the
			// news, vibe and nearby strings. The constant-first compare means a null group id
			// gives an empty name instead of throwing.
			String notificationGroupName = "";
			// The same groupId later becomes the notification id through Util.getInt.
			String groupId = pushNotification.getGroupId();
			if ("1".equalsIgnoreCase(groupId)) {
				notificationGroupName = getResources().getString(R.string.news);
			} else if ("2".equalsIgnoreCase(groupId)) {
				notificationGroupName = getResources().getString(R.string.vibe);
			} else if ("3".equalsIgnoreCase(groupId)){
				notificationGroupName = getResources().getString(R.string.nearby);
			}

			// Registers the notification's channel. The builder names "channel_" plus the same id.
			NotificationManager notifyMgr = createNotificationManager(pushNotification.getNotificationChannelId(), alarmSetting, pushNotification.getNotificationChannel());

			NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(getApplicationContext(), "channel_" + pushNotification.getNotificationChannelId())
					.setSmallIcon(getNotificationIcon())
					.setTicker(getString(R.string.public_vibe))
					.setNumber(count)
					.setAutoCancel(true)
					.setOngoing(false)
					.setGroup(notificationGroupName)
					.setContentIntent(contentIntent)
					.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent))
					.setCustomContentView(remoteViewsCollapsed)
					.setCustomBigContentView(remoteViewsExpand);

			notifyBuilder.build().flags |= Notification.FLAG_AUTO_CANCEL;
			notifyBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
			// Sound is set on the builder only when alarmSetting equals "on" ignoring case;
			// otherwise it is cleared. On Android O and later the channel's own sound settings
			// apply instead. NotificationUtils.playSound is still called after posting.
			if("on".equalsIgnoreCase(alarmSetting)){
				notifyBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
			}else {
				notifyBuilder.setSound(null);
			}
			final Notification nf = notifyBuilder.build();
			
			remoteViewsCollapsed.setOnClickPendingIntent(R.id.imagenotileft, contentIntent);
			remoteViewsCollapsed.setOnClickPendingIntent(R.id.text, contentIntent);
			remoteViewsExpand.setOnClickPendingIntent(R.id.texttime, contentIntent);
			// The message is set as plain text here, without the HTML rendering used by
			// loadNotificationWithOutCustomFont.
			remoteViewsCollapsed.setTextViewText(R.id.text,mgMessage);
			remoteViewsExpand.setTextViewText(R.id.text,mgMessage);
			// The time text appears only in the expanded layout, and only until an image loads:
			// every success branch below hides it.
			remoteViewsExpand.setTextViewText(R.id.texttime,date);

			// The play icon is visible only for news type id "98" with the play-icon setting on.
			// Everything else hides it in both layouts.
			if(Util.isShowPlayIconInNotification() && "98".equalsIgnoreCase(pushNotification.getNewsTypeId())){
				remoteViewsCollapsed.setViewVisibility(R.id.video_icon, View.VISIBLE);
				remoteViewsExpand.setViewVisibility(R.id.video_icon, View.VISIBLE);
			}else {
				remoteViewsCollapsed.setViewVisibility(R.id.video_icon, View.GONE);
				remoteViewsExpand.setViewVisibility(R.id.video_icon, View.GONE);
			}

			try {
				// Universal Image Loader calls back asynchronously. Success and failure each post
				// under the group id; a cancelled load posts nothing.
				ImageLoader.getInstance().loadImage(
						pushNotification.getImage(), new SimpleImageLoadingListener() {
							public void onLoadingComplete(String imageUri, android.view.View view, Bitmap loadedImage) {
								remoteViewsCollapsed.setImageViewBitmap(R.id.imagenotileft, loadedImage);
								remoteViewsExpand.setImageViewBitmap(R.id.imagenotileft, loadedImage);

                                remoteViewsCollapsed.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
					            remoteViewsExpand.setViewVisibility(R.id.imagenotileft, View.VISIBLE);

                                // Both version branches show the big picture, hide the time and
                                // post. Their only difference is the order of steps, so a change
                                // to one branch may need the same change in the other.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
									// The same three types take the same steps as all other types.
									if("indirect_magazine".equalsIgnoreCase(type) || "vibe_post".equalsIgnoreCase(type)	|| "vibe_member".equalsIgnoreCase(type)) {
										remoteViewsExpand.setViewVisibility(R.id.big_picture,View.VISIBLE);
										remoteViewsExpand.setImageViewBitmap(R.id.big_picture, loadedImage);
										remoteViewsExpand.setViewVisibility(R.id.texttime,View.GONE);
										notifyMgr.notify(Util.getInt(groupId), nf);
									}else{
										remoteViewsExpand.setImageViewBitmap(R.id.big_picture, loadedImage);
										remoteViewsExpand.setViewVisibility(R.id.big_picture,View.VISIBLE);
										notifyMgr.notify(Util.getInt(groupId), nf);
										remoteViewsExpand.setViewVisibility(R.id.texttime,View.GONE);
									}
								}else{
									if("indirect_magazine".equalsIgnoreCase(type) || "vibe_post".equalsIgnoreCase(type)	|| "vibe_member".equalsIgnoreCase(type)) {
										remoteViewsExpand.setViewVisibility(R.id.big_picture,View.VISIBLE);
										remoteViewsExpand.setImageViewBitmap(R.id.big_picture, loadedImage);
										remoteViewsExpand.setViewVisibility(R.id.texttime,View.GONE);
										notifyMgr.notify(Util.getInt(groupId), nf);
									}else{
										remoteViewsExpand.setImageViewBitmap(R.id.big_picture, loadedImage);
										remoteViewsExpand.setViewVisibility(R.id.big_picture,View.VISIBLE);
										remoteViewsExpand.setViewVisibility(R.id.texttime,View.GONE);
										notifyMgr.notify(Util.getInt(groupId), nf);
									}
								}

								// Sound plays after the post, whichever branch ran above.
								NotificationUtils.playSound(getApplicationContext(), alarmSetting, pushNotification.getCustomSoundUri());
							};
							// On failure the notification is posted as built: text and time, with
							// no image.
							@Override
							public void onLoadingFailed(String imageUri, android.view.View view, FailReason failReason) {
								super.onLoadingFailed(imageUri, view, failReason);
								notifyMgr.notify(Util.getInt(groupId), nf);
								NotificationUtils.playSound(getApplicationContext(), alarmSetting, pushNotification.getCustomSoundUri());
							}
						});
				// Runs right after the request is started, before the image arrives.
				remoteViewsCollapsed.setViewVisibility(R.id.text,View.VISIBLE);
			} catch (Exception e) {
				// Reached only if starting the load throws. Visibility is reset, but nothing is
				// posted from this branch.
				remoteViewsCollapsed.setViewVisibility(R.id.imagenotileft, View.VISIBLE);
				remoteViewsCollapsed.setViewVisibility(R.id.text, View.VISIBLE);
				remoteViewsExpand.setViewVisibility(R.id.texttime, View.VISIBLE);
				remoteViewsExpand.setViewVisibility(R.id.big_picture, View.GONE);

				if(Util.isShowPlayIconInNotification() && "98".equalsIgnoreCase(pushNotification.getNewsTypeId())){
					remoteViewsCollapsed.setViewVisibility(R.id.video_icon, View.VISIBLE);
					remoteViewsExpand.setViewVisibility(R.id.video_icon, View.VISIBLE);
				}else {
					remoteViewsCollapsed.setViewVisibility(R.id.video_icon, View.GONE);
					remoteViewsExpand.setViewVisibility(R.id.video_icon, View.GONE);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Logs "trk_new_token_failed" with the device id, the resolverdId parameter (which receives
	 * the device profile uid from executeRequest) and the token.
	 */
	private void logTokenFailedEvent(String id, String resolverdId, String token) {
		Bundle params = new Bundle();
		params.putString("id",id);
		params.putString("uid", resolverdId);
		params.putString("token", token);
		AnalyticsHelper.getInstance().logEvent("trk_new_token_failed", params);
	}

	/**
	 * Logs "trk_new_token_received" with the token, which can be null or empty because onNewToken
	 * calls this without checking.
	 */
	private void logTokenReceivedEvent(String token) {
		Bundle params = new Bundle();
		params.putString("token",token);
		AnalyticsHelper.getInstance().logEvent("trk_new_token_received", params);
	}

	/**
	 * Logs "trk_new_token_updated" with the same three values as the failure event.
	 */
	private void logTokenUpdatedEvent(String id, String resolverdId, String token) {
		Bundle params = new Bundle();
		params.putString("id",id);
		params.putString("uid", resolverdId);
		params.putString("token", token);
		AnalyticsHelper.getInstance().logEvent("trk_new_token_updated", params);
	}

	/**
	 * Entry point for the plain "message" payload. Passing a null payload map and a null source
	 * means the analytics source becomes "fcm" and no payload keys are merged into the target
	 * intent. Malformed JSON makes Gson throw, and onMessageReceived's catch absorbs it.
	 */
	private void pushNotification(String extras) {
		if(!TextUtils.isEmpty(extras)){
			PushNotification pushNotification = new Gson().fromJson(extras, PushNotification.class);
			pushNotification(pushNotification, extras, null,null);
		}
	}

	/**
	 * Walks one parsed payload through validation, storage, target intent selection and rendering.
	 * notificationId is the uid as a long, and pushPayload and source come from the MoEngage path
	 * or are null. Each early return drops the message without a tray notification: null parse,
	 * unknown channel, a rate limit exceeded, popup group, unhandled type, or an already stored
	 * uid.
	 */
	private void sendNotification(String extras, long notificationId, Map<String, String> pushPayload, String source) {
		PushNotification pushNotification = new Gson().fromJson(extras, PushNotification.class);
		// Gson returns null for null input, and the message is then dropped.
		if(pushNotification==null)
			return;

		// NotificationObj is the row written to PreferencesDB. It keeps the raw JSON in obj next
		// to the fields copied from the parsed payload.
		NotificationObj notifObj = new NotificationObj();
		// The untouched payload string is stored so that the full message can be rebuilt later
		// from the stored row.
		notifObj.setObj(extras);
		notifObj.setId(notificationId);
		notifObj.setTitle(pushNotification.getContentTitle());
		notifObj.setType(pushNotification.getType());
		notifObj.setText(pushNotification.getContentText());
		notifObj.setImage(pushNotification.getImageUri());
		notifObj.setGroupId(pushNotification.getGroupId());
		notifObj.setUid(pushNotification.getUid());
		notifObj.setCreatedTs(pushNotification.getCreatedTs());
		notifObj.setNewsTypeId(pushNotification.getNewsTypeId());
		notifObj.setCustomSoundUri(pushNotification.getCustomSoundUri());
		if (pushNotification.getRichnotification() != null) {
			if (!TextUtils.isEmpty(pushNotification.getRichnotification().getDescription()))
				notifObj.setRichNotificationDescription(pushNotification.getRichnotification().getDescription());
			if (!TextUtils.isEmpty(pushNotification.getRichnotification().getTitle()))
				notifObj.setRichNotificationTitle(pushNotification.getRichnotification().getTitle());
		}

		// The channel defaults to "10" when the payload gives none. That id is stored and is the
		// one checked against the limits below.
		String channelId = "10";
		if(!TextUtils.isEmpty(pushNotification.getNotificationChannelId()))
			channelId = pushNotification.getNotificationChannelId();

		if(TextUtils.isEmpty(channelId))
			channelId ="0";

		String notificationChannelName = null;
		// The channel name is copied only when non-empty, so a stored row without one keeps
		// whatever NotificationObj holds by default.
		if(!TextUtils.isEmpty(pushNotification.getNotificationChannel()))
			notificationChannelName = pushNotification.getNotificationChannel();

		if(!TextUtils.isEmpty(notificationChannelName))
			notifObj.setNotificationChannel(notificationChannelName);

		notifObj.setNotificationChannelId(channelId);

		// Channels that Utils.isValidChannel rejects are dropped before any storage or analytics
		// in this method.
		boolean isValidNotification = Utils.isValidChannel(channelId);
		if(!isValidNotification)
			return;

		try {
			// Two rate limits per channel: a count over 24 hours against
			// Util.getDailyNotificationLimit, and a count over 1 hour against
			// Util.notificationLimitForOneHour. A message is dropped only when the count is
			// strictly greater than the limit. With a limit of 5, a count of 5 still passes and a
			// count of 6 returns.
			int lastHour = preferencesDB.lastReceivedNotificationsCount(channelId,24);
			if(lastHour> Util.getDailyNotificationLimit())
				return;

			int lastOneHour =  preferencesDB.lastReceivedNotificationsCount(channelId,1);
			if(lastOneHour > Util.notificationLimitForOneHour())
				return;

		}catch (Exception e){
			// If a count lookup throws, the limits are skipped and the message goes on.
			e.printStackTrace();
		}

		// This number becomes the PendingIntent request code for the target intent and is also put
		// in some intents as "NotifyId".
		int notifyId = AppMetrics.getInstance().getNotificationNumber();

		if (!TextUtils.isEmpty(extras)) {

			// A fallback display name, used as the text only when no rich title exists and the
			// type is "vibe_info".
			String name = NotificationConstatnts.SYLALIX;
			String type = pushNotification.getType();
			String alarmSetting = null;
			// Stays null when the payload carries no alarm flag. The renderers compare it with
			// "on", so null means no sound setting on the builder and the default channel in the
			// grouped summary.
			if(!TextUtils.isEmpty(pushNotification.getIsAlarmSound()))
				alarmSetting = pushNotification.getIsAlarmSound();

			// A title of null, the literal string "null", or empty keeps the fallback name.
			if (pushNotification.getContentTitle() != null && !pushNotification.getContentTitle().equals("null") && !pushNotification.getContentTitle().isEmpty())
				name = pushNotification.getContentTitle();

			// The text precedence is the rich notification title, then the content text for every
			// type except "vibe_info", and for "vibe_info" the title or fallback name. For
			// example, a "direct" message with no rich title shows its content text.
			String textFinal = name;
			if(pushNotification.getRichnotification()!=null && !TextUtils.isEmpty(pushNotification.getRichnotification().getTitle())){
				textFinal = pushNotification.getRichnotification().getTitle();
			}else if(!"vibe_info".equals(type)){
				textFinal = pushNotification.getContentText();
			}

			// The module name comes from the payload's activity block. It is null when the block
			// or its name is missing, and goes into most intents as "activity.name".
			String moduleName = (pushNotification.getActivity()!=null && !TextUtils.isEmpty(pushNotification.getActivity().getActivityName()))? pushNotification.getActivity().getActivityName() : null;
			String id = null;

			// id is the indirect message's post id, used as post id and cricket match id below. It
			// stays null when there is no indirect message or its post id is empty.
			if(pushNotification.getIndirectMessage()!=null && !TextUtils.isEmpty(pushNotification.getIndirectMessage().getPostId()))
				 id = pushNotification.getIndirectMessage().getPostId();

			// The indirect message's id. The "indirect_genreLevel1" branch needs it to be
			// non-empty.
			String keywordTagete = (pushNotification.getIndirectMessage()!=null)? pushNotification.getIndirectMessage().getId() : null;


			// Group "4" with popups enabled bypasses storage and the tray entirely: the popup
			// service shows the content instead, and the method returns.
			if ("4".equals(pushNotification.getGroupId()) && Util.isPopupNotificationEnabled()) {
				WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
				// Only one popup view may be attached. WindowManager.removeView throws for a view
				// that is not attached, so the isAttachedToWindow check comes first.
				if (PopupNotificationService.windowView != null && PopupNotificationService.windowView.isAttachedToWindow() && windowManager != null) {
					windowManager.removeView(PopupNotificationService.windowView);
				}
				// The receipt event for a popup is logged here, since this path never reaches the
				// tray renderers.
				Bundle popupNotificationbundle = AnalyticsUtil.getNotificationBundle(pushNotification, getApplicationContext());
				AnalyticsHelper.getInstance().logEvent("trk_popup_notification_received", popupNotificationbundle);
			// The popup service receives the same post bundle and display extras that the
			// notification-detail intents use, with "source.page" set to "notification".
			Intent popup_service_intent = new Intent(this, PopupNotificationService.class);
			popup_service_intent.putExtra("source.page", "notification");
			popup_service_intent.putExtra("card.type", CardType.NOTIFICATION.toString());
			popup_service_intent.putExtra("post.position.in.list", 0);
			CommunityPost communityPost = new CommunityPost();
			communityPost.setPostId(id);
			communityPost.setImageUrl(pushNotification.getImageUri());

			Bundle requiredObj = new Bundle();
			requiredObj.putParcelable("post.object", communityPost);
			popup_service_intent.putExtra("post.bundle", requiredObj);

			popup_service_intent.putExtra("hide.header.footer", true);
			popup_service_intent.putExtra("notification.id",notificationId);
			popup_service_intent.putExtra("content.title",pushNotification.getContentTitle());
			popup_service_intent.putExtra("content.text",pushNotification.getContentText());
			popup_service_intent.putExtra("activity.name", moduleName);
			popup_service_intent.putExtra("source_actual", "notification");
	        // Util.startService starts the popup service from the application context. The return
	        // that follows skips storeNotifDB, so popup messages are never written to the
	        // notification store.
	        Util.startService(getApplicationContext(), popup_service_intent);
			return;
		}

			// intent stays null for any type not matched below, and for the guarded branches whose
			// checks fail. The null check after the chain then ends the method.
			Intent intent=null;
			// "news" is the default category. The vibe_post, vibe_member and vibe_info branches
			// change it to "community". It is passed on to the renderers, which do not read it.
			String category = "news";
		// For the direct types the row is stored before the intent is built, so a repeat uid is
		// detected before any rendering.
		if ("direct".equals(type) || "indirect_postid".equals(type) || "indirect_title".equals(type)){
				storeNotifDB(notifObj);

				// Video posts open HomeActivity when Util.isShowNotificationInHome allows it,
				// otherwise VideoDetailPageActivity. Both get the parsed object and a JSON copy of
				// it.
				if(Util.isVideo(pushNotification)){
					if(Util.isShowNotificationInHome(pushNotification)) {
						intent = new Intent(this, HomeActivity.class);
					}else{
						intent = new Intent(this, VideoDetailPageActivity.class);
					}
					intent.putExtra("source.page","notification");
					intent.putExtra("notification.obj",pushNotification);

					// A JSON copy is added next to the parcelled object under
					// "notification.json.string", and only when Gson produces a non-empty string.
					String notificationString = new Gson().toJson(pushNotification);
					if(!TextUtils.isEmpty(notificationString))
						intent.putExtra("notification.json.string",notificationString);

					intent.putExtra("post.id", id);
					intent.putExtra("notification.id", notificationId);
					intent.putExtra("post.position.in.list", 0);
					intent.putExtra("content.title", pushNotification.getContentTitle());
					intent.putExtra("content.text", pushNotification.getContentText());
					intent.putExtra("activity.name", moduleName);
					intent.putExtra("cdn.link", pushNotification.getCdnLink());
					intent.putExtra("recommended.cdn.link", pushNotification.getRecommendationCdnLink());
				}else{
					// Non-video posts open NewsDetailActivity with a CommunityPost holding only
					// the post id and image URL, wrapped in a Bundle under "post.bundle".
					CommunityPost communityPost = new CommunityPost();
					communityPost.setPostId(id);
					communityPost.setImageUrl(pushNotification.getImageUri());

					intent = new Intent(this, NewsDetailActivity.class);
					intent.putExtra("card.type", CardType.NOTIFICATION.toString());
					intent.putExtra("post.position.in.list", 0);

					Bundle requiredObj = new Bundle();
					requiredObj.putParcelable("post.object", communityPost);
					intent.putExtra("post.bundle", requiredObj);

					intent.putExtra("hide.header.footer", true);
					intent.putExtra("notification.id", notificationId);
					intent.putExtra("notification.obj",pushNotification);
					intent.putExtra("source.page", "notification");
					intent.putExtra("content.title", pushNotification.getContentTitle());
					intent.putExtra("content.text", pushNotification.getContentText());
					intent.putExtra("activity.name", moduleName);
					intent.putExtra("cdn.link", pushNotification.getCdnLink());
					intent.putExtra("recommended.cdn.link", pushNotification.getRecommendationCdnLink());

				}
			}else if("indirect_keyword".equals(type)){
				// This branch calls getIndirectMessage without a null check, so an
				// "indirect_keyword" payload must carry an indirect message.
				String keyWord = pushNotification.getIndirectMessage().getKeyWord();
				String[] whiteList = pushNotification.getIndirectMessage().getWhiteListPost();
				String[] blackList = pushNotification.getIndirectMessage().getBlackListPost();
				// More than one white-listed post opens WhiteListActivity. One entry or none opens
				// KeywordActivity. For example, ["a","b"] goes to WhiteListActivity and ["a"] goes
				// to KeywordActivity.
				if(whiteList!=null && whiteList.length > 1) {
					intent = new Intent(this, WhiteListActivity.class);
					intent.putExtra("notification.obj", pushNotification);
					intent.putExtra("type", 1);
					intent.putExtra("key.title", pushNotification.getContentTitle());
					intent.putExtra("source.page", "notification");
					intent.putExtra("notification.id", notificationId);
					intent.putExtra("black.list", blackList);
					intent.putExtra("white.list", whiteList);
					intent.putExtra("header.title", true);
					intent.putExtra("content.title", pushNotification.getContentTitle());
					intent.putExtra("content.text", pushNotification.getContentText());
					intent.putExtra("activity.name", moduleName);
				}else {
					// The keyword extra is added only when non-empty, so KeywordActivity may
					// receive no "keyword" extra.
					intent = new Intent(this, KeywordActivity.class);
					if(!TextUtils.isEmpty(keyWord))
						intent.putExtra("keyword", keyWord);
					intent.putExtra("notification.obj", pushNotification);
					intent.putExtra("notification.id", notificationId);
					intent.putExtra("type", 1);
					intent.putExtra("key.title", pushNotification.getContentTitle());
					intent.putExtra("source.page", "notification");
					intent.putExtra("page.name", "whitelist");
					intent.putExtra("header.title", true);
					intent.putExtra("content.title", pushNotification.getContentTitle());
					intent.putExtra("content.text", pushNotification.getContentText());
					intent.putExtra("activity.name", moduleName);
				}
				// Unlike most branches, storage here happens after the intent is built. The
				// duplicate check still runs before rendering.
				storeNotifDB(notifObj);
			}

			else if("indirect_magazine".equals(type)){
				// Magazine notifications carry the raw payload string as "extras" and the request
				// code as "NotifyId".
				storeNotifDB(notifObj);
				intent = new Intent(this, MagazinesActivity.class);
				intent.putExtra("NotifyId", notifyId);
				intent.putExtra("extras", extras);
				intent.putExtra("notification.obj", pushNotification);
				intent.putExtra("notification.id",notificationId);
				intent.putExtra("content.title", pushNotification.getContentTitle());
				intent.putExtra("content.text", pushNotification.getContentText());
				intent.putExtra("source.page", "notification");
				intent.putExtra("activity.name", moduleName);
			}


			else if("indirect_update".equals(type)){
				// Update notifications open UpdateActivity with the raw payload and request code,
				// like the magazine branch.
				storeNotifDB(notifObj);
				intent = new Intent(this,UpdateActivity.class);
				intent.putExtra("extras", extras);
				intent.putExtra("NotifyId", notifyId);
				intent.putExtra("notification.id",notificationId);
				intent.putExtra("notification.obj", pushNotification);
				intent.putExtra("content.title", pushNotification.getContentTitle());
				intent.putExtra("content.text", pushNotification.getContentText());
				intent.putExtra("source.page", "notification");
				intent.putExtra("activity.name", moduleName);
			}

			else if("indirect_cricketmatch".equals(type)){
				// The cricket match id is the indirect post id, and "m_status" is always "started"
				// here.
				storeNotifDB(notifObj);
				intent = new Intent(this, SummaryScoreBoardActivity.class);
				intent.putExtra("page.name","cricket");
				intent.putExtra("matchid",id);
				intent.putExtra("m_status","started");
				intent.putExtra("NotifyId", notifyId);
				intent.putExtra("notification.obj", pushNotification);
				intent.putExtra("post.id",id);
				intent.putExtra("language.id",pushNotification.getLanguage());
				// Putting the same key again replaces the earlier value, so an empty payload
				// language gives way to CountrySharedPreference's language id.
				if(TextUtils.isEmpty(pushNotification.getLanguage()))
					intent.putExtra("language.id", String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
				intent.putExtra("content.title", pushNotification.getContentText());
				intent.putExtra("cricket_type","cricket");
				intent.putExtra("type",pushNotification.getType());
				intent.putExtra("notification.id",notificationId);
				intent.putExtra("content.title", pushNotification.getContentTitle());
				intent.putExtra("content.text", pushNotification.getContentText());
				intent.putExtra("source.page", "notification");
				intent.putExtra("activity.name", moduleName);
			}

			else if("indirect_cricketcontest".equals(type)){
				storeNotifDB(notifObj);
				// Contest notifications reuse SummaryScoreBoardActivity, telling it apart from
				// match notifications by "cricket_type" being "contest".
				intent = new Intent(this, SummaryScoreBoardActivity.class);
				intent.putExtra("page.name","cricket");
				intent.putExtra("matchid",id);
				intent.putExtra("m_status","started");
				intent.putExtra("NotifyId", notifyId);
				intent.putExtra("cricket_type","contest");
				intent.putExtra("notification.id",notificationId);
				intent.putExtra("notification.obj", pushNotification);
				intent.putExtra("content.title", pushNotification.getContentTitle());
				intent.putExtra("content.text", pushNotification.getContentText());
				intent.putExtra("source.page", "notification");
				intent.putExtra("activity.name", moduleName);
			}else if("indirect_genreLevel1".equals(type)){

				// Without an indirect id this type is neither stored nor given an intent, so the
				// method returns with nothing shown.
				if(!TextUtils.isEmpty(keywordTagete)){
					storeNotifDB(notifObj);
					intent = new Intent(this, GenreDetailActivity.class);
					intent.putExtra("genreid",keywordTagete);
					intent.putExtra("page.name","genre");
					intent.putExtra("notification.id",notificationId);
					intent.putExtra("notification.obj", pushNotification);
					intent.putExtra("post.id",id);
					intent.putExtra("language.id",pushNotification.getLanguage());
					if(TextUtils.isEmpty(pushNotification.getLanguage()))
						intent.putExtra("language.id", String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
					intent.putExtra("type",pushNotification.getType());
					intent.putExtra("content.title", pushNotification.getContentText());
					intent.putExtra("content.title", pushNotification.getContentTitle());
					intent.putExtra("content.text", pushNotification.getContentText());
					intent.putExtra("source.page", "notification");
					intent.putExtra("activity.name", moduleName);
				}
		 }else if("indirect_photo".equals(type)){
				// Photo notifications open the full-screen viewer at position 0 of the post given
				// by the indirect post id.
				storeNotifDB(notifObj);
				intent = new Intent(this, PhotosFullscreenActivity.class);
				intent.putExtra("page.name", "notification");
				intent.putExtra("position.in.list", 0);
				intent.putExtra("image.position", 0);
				intent.putExtra("post.id", id);
				intent.putExtra("language.id",pushNotification.getLanguage());
				intent.putExtra("text",pushNotification.getContentText());
				intent.putExtra("type",type);
				intent.putExtra("notification.id",notificationId);
				intent.putExtra("notification.obj", pushNotification);
				intent.putExtra("language.id",pushNotification.getLanguage());
				if(TextUtils.isEmpty(pushNotification.getLanguage()))
					intent.putExtra("language.id", String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));

				intent.putExtra("push.notify.type", pushNotification.getType());
				intent.putExtra("content.title", pushNotification.getContentTitle());
				intent.putExtra("content.text", pushNotification.getContentText());
				intent.putExtra("source.page", "notification");
				intent.putExtra("activity.name", moduleName);
			}else if("vibe_post".equals(type)){

				// Video community posts follow the same Home or VideoDetail choice as the direct
				// types. This branch puts fewer extras, and sets no "source.page".
				if(Util.isVideo(pushNotification)) {
					if(Util.isShowNotificationInHome(pushNotification)){
						intent = new Intent(this, HomeActivity.class);

					}else {
						intent = new Intent(this, VideoDetailPageActivity.class);
					}
					intent.putExtra("post.id", id);
					intent.putExtra("notification.id", notificationId);
					intent.putExtra("notification.obj", pushNotification);
					String notificationString = new Gson().toJson(pushNotification);
					if(!TextUtils.isEmpty(notificationString))
						intent.putExtra("notification.json.string",notificationString);
					intent.putExtra("post.position.in.list", 0);
					intent.putExtra("cdn.link", pushNotification.getCdnLink());
					intent.putExtra("recommended.cdn.link", pushNotification.getRecommendationCdnLink());
					intent.putExtra("activity.name", moduleName);

				}else {
					CommunityPost communityPost = new CommunityPost();
					// A non-video community post is identified by the question id, not the
					// indirect post id used for the direct types.
					communityPost.setPostId(pushNotification.getQuestionId());
					intent = new Intent(this, NewsDetailActivity.class);
					// Here "card.type" is put as the enum value itself, a Serializable extra,
					// while the direct-type branch puts its string name.
					intent.putExtra("card.type", CardType.NOTIFICATION);
					intent.putExtra("post.position.in.list", 0);

					Bundle requiredObj = new Bundle();
					requiredObj.putParcelable("post.object", communityPost);
					intent.putExtra("post.bundle", requiredObj);

					intent.putExtra("hide.header.footer", true);
					intent.putExtra("notification.id", notificationId);
					intent.putExtra("notification.obj", pushNotification);
					intent.putExtra("source.page", "notification");
					intent.putExtra("activity.name", moduleName);
					intent.putExtra("cdn.link", pushNotification.getCdnLink());
					intent.putExtra("recommended.cdn.link", pushNotification.getRecommendationCdnLink());
				}
				// The row is stored after the intent is chosen, and the category becomes
				// "community".
				storeNotifDB(notifObj);

				category = "community";

			}

			else if("vibe_member".equals(type)){
				storeNotifDB(notifObj);
				// The intent comes from UserProfileActivity's builder, given the payload's user id
				// and uid. The remaining extras are added to it.
				intent = UserProfileActivity.IntentBuilder.getBuilder().setNotificationId(pushNotification.getUserId(), pushNotification.getUid()).build(this);
				intent.putExtra("notification.id",notificationId);
				intent.putExtra("notification.obj", pushNotification);
				intent.putExtra("notification.group.type", pushNotification.getGroupId());
				intent.putExtra("content.title", pushNotification.getContentTitle());
				intent.putExtra("content.text", pushNotification.getContentText());
				intent.putExtra("source.page", "notification");
				intent.putExtra("activity.name", moduleName);
				category = "community";
			}else if("vibe_map".equals(type)){
				// Map notifications open NewsMapActivity, centred on a location when the payload
				// has one.
				storeNotifDB(notifObj);
				intent = new Intent(this, NewsMapActivity.class);
				// Coordinates are turned into strings for CommunityLocation, which stores them as
				// text. Without "loc" no location extra is sent.
				if(pushNotification.getLoc() != null) {
					CommunityLocation communityLocation = new CommunityLocation();
					communityLocation.setLatitude(String.valueOf(pushNotification.getLoc().getLatitude()));
					communityLocation.setLongitude(String.valueOf(pushNotification.getLoc().getLongitude()));
					communityLocation.setName(pushNotification.getLoc().getName());
					intent.putExtra("community.location.object", communityLocation);
				}
				intent.putExtra("notification.id",notificationId);
				intent.putExtra("notification.obj", pushNotification);
				intent.putExtra("content.title", pushNotification.getContentTitle());
				intent.putExtra("content.text", pushNotification.getContentText());
				intent.putExtra("source.page", "notification");
				intent.putExtra("activity.name", moduleName);
			}else if("vibe_home".equals(type)){
				// Home notifications reuse the location handling of the map branch and flag the
				// tap with "notification.home.onclick".
				storeNotifDB(notifObj);
				intent = new Intent(this, HomeActivity.class);
				if(pushNotification.getLoc() != null) {
					CommunityLocation communityLocation = new CommunityLocation();
					communityLocation.setLatitude(String.valueOf(pushNotification.getLoc().getLatitude()));
					communityLocation.setLongitude(String.valueOf(pushNotification.getLoc().getLongitude()));
					communityLocation.setName(pushNotification.getLoc().getName());
					intent.putExtra("community.location.object", communityLocation);
				}
				intent.putExtra("notification.id",notificationId);
				intent.putExtra("notification.obj", pushNotification);
				intent.putExtra("notification.home.onclick",true);
				intent.putExtra("content.title", pushNotification.getContentTitle());
				intent.putExtra("content.text", pushNotification.getContentText());
				intent.putExtra("source.page", "notification");
				intent.putExtra("activity.name", moduleName);

			} else if("vibe_info".equals(type)){
				// Info notifications open VibeInfoActivity for the question id and count as
				// "community".
				storeNotifDB(notifObj);
				intent = new Intent(this, VibeInfoActivity.class);
				intent.putExtra("question.info.id",pushNotification.getQuestionId());
				intent.putExtra("content.title", pushNotification.getContentTitle());
				intent.putExtra("content.text", pushNotification.getContentText());
				intent.putExtra("notification.id",notificationId);
				intent.putExtra("notification.obj", pushNotification);
				intent.putExtra("source.page", "notification");
				intent.putExtra("activity.name", moduleName);
				category = "community";

			}else if ("wow_tab".equals(type)){
				// Opens HomeActivity on the tab named by "trends.tab". The row is stored after the
				// intent is built.
				intent = new Intent(this, HomeActivity.class);
				intent.putExtra("notification.id",notificationId);
				intent.putExtra("notification.obj", pushNotification);
				intent.putExtra("tab.selection", "trends.tab");
				intent.putExtra("content.title", pushNotification.getContentTitle());
				intent.putExtra("content.text", pushNotification.getContentText());
				intent.putExtra("source.page", "notification");
				storeNotifDB(notifObj);
			}
			else if ("tag".equals(type)){
				// The tag id comes from the payload's question id, and the content text doubles as
				// the screen title.
				storeNotifDB(notifObj);
				intent = new Intent(this, TagActivity.class);
				intent.putExtra("notification.id",notificationId);
				intent.putExtra("notification.obj", pushNotification);
				intent.putExtra("tag.id", pushNotification.getQuestionId());
				intent.putExtra("key.title", pushNotification.getContentText());
				intent.putExtra("source.page", "notification");
				intent.putExtra("content.title", pushNotification.getContentTitle());
				intent.putExtra("content.text", pushNotification.getContentText());
				intent.putExtra("activity.name", moduleName);
			}
			else if("headlines".equals(type)){
				// Headlines open HeadlinesActivity with only the common extras.
				storeNotifDB(notifObj);
				intent = new Intent(this, HeadlinesActivity.class);
				intent.putExtra("notification.id",notificationId);
				intent.putExtra("notification.obj", pushNotification);
				intent.putExtra("content.title", pushNotification.getContentTitle());
				intent.putExtra("content.text", pushNotification.getContentText());
				intent.putExtra("source.page", "notification");
				intent.putExtra("activity.name", moduleName);
			} else if("webview".equals(type)){
				// A "webview" message without a URL is neither stored nor shown.
				if(!TextUtils.isEmpty(pushNotification.getUrl())) {
					storeNotifDB(notifObj);

					// When Util.isWebViewInstalled is false, the row has already been stored but
					// intent stays null, so nothing appears in the tray.
					if(Util.isWebViewInstalled(this)) {
					intent = new Intent(this, WebViewActivity.class);
					intent.putExtra("notification.id",notificationId);
					intent.putExtra("notification.obj", pushNotification);
					intent.putExtra("content.title", pushNotification.getContentTitle());
					intent.putExtra("content.text", pushNotification.getContentText());
					intent.putExtra("source.page", "notification");
					intent.putExtra("link", pushNotification.getUrl());
					intent.putExtra("key.title", pushNotification.getContentText());
					intent.putExtra("activity.name", moduleName);
					}
				}
			}else if("currentaffairs".equals(type)){
				// Opens CurrentAffairsActivity with only the common extras.
				storeNotifDB(notifObj);
				intent = new Intent(this, CurrentAffairsActivity.class);
				intent.putExtra("notification.id",notificationId);
				intent.putExtra("notification.obj", pushNotification);
				intent.putExtra("content.title", pushNotification.getContentTitle());
				intent.putExtra("content.text", pushNotification.getContentText());
				intent.putExtra("source.page", "notification");
				intent.putExtra("activity.name", moduleName);
			}else if("autoplay_video".equals(type)){
				// The question id is passed as "post.id" for the autoplay video screen.
				storeNotifDB(notifObj);
				intent = new Intent(this, AutoPlayVideosActivity.class);
				intent.putExtra("notification.id",notificationId);
				intent.putExtra("notification.obj", pushNotification);
				intent.putExtra("content.title", pushNotification.getContentTitle());
				intent.putExtra("content.text", pushNotification.getContentText());
				intent.putExtra("source.page", "notification");
				intent.putExtra("post.id", pushNotification.getQuestionId());
				intent.putExtra("activity.name", moduleName);
			}
			else if("tandc".equals(type)){
				// The content text doubles as "key.title" for the terms screen.
				storeNotifDB(notifObj);
				intent = new Intent(this, PostTermsAndConditionsActivity.class);
				intent.putExtra("notification.id",notificationId);
				intent.putExtra("notification.obj", pushNotification);
				intent.putExtra("content.title", pushNotification.getContentTitle());
				intent.putExtra("content.text", pushNotification.getContentText());
				intent.putExtra("source.page", "notification");
				intent.putExtra("key.title", pushNotification.getContentText());
				intent.putExtra("activity.name", moduleName);

			}
		else if("space".equals(type)){
				// Space, company and product notifications each pass the question id as "id" to
				// their own page activity.
				storeNotifDB(notifObj);
				intent = new Intent(this, SpaceActivity.class);
				intent.putExtra("notification.id",notificationId);
				intent.putExtra("id", pushNotification.getQuestionId());
				intent.putExtra("notification.obj", pushNotification);
				intent.putExtra("content.title", pushNotification.getContentTitle());
				intent.putExtra("content.text", pushNotification.getContentText());
				intent.putExtra("source.page", "notification");
				intent.putExtra("key.title", pushNotification.getContentText());
				intent.putExtra("activity.name", moduleName);

			}
		else if("company".equals(type)){
				// Same extras as the space branch, aimed at CompanyPageActivity.
				storeNotifDB(notifObj);
				intent = new Intent(this, CompanyPageActivity.class);
				intent.putExtra("notification.id",notificationId);
				intent.putExtra("id", pushNotification.getQuestionId());
				intent.putExtra("notification.obj", pushNotification);
				intent.putExtra("content.title", pushNotification.getContentTitle());
				intent.putExtra("content.text", pushNotification.getContentText());
				intent.putExtra("source.page", "notification");
				intent.putExtra("key.title", pushNotification.getContentText());
				intent.putExtra("activity.name", moduleName);

			}
		else if("product".equals(type)){
				// Same extras as the space branch, aimed at ProductPageActivity.
				storeNotifDB(notifObj);
				intent = new Intent(this, ProductPageActivity.class);
				intent.putExtra("notification.id",notificationId);
				intent.putExtra("id", pushNotification.getQuestionId());
				intent.putExtra("notification.obj", pushNotification);
				intent.putExtra("content.title", pushNotification.getContentTitle());
				intent.putExtra("content.text", pushNotification.getContentText());
				intent.putExtra("source.page", "notification");
				intent.putExtra("key.title", pushNotification.getContentText());
				intent.putExtra("activity.name", moduleName);

			}

			// Unknown types and failed guards stop here. A row may already have been stored, as in
			// the webview case.
			if(intent == null)
				return;

		// A failure while copying the source or payload is printed, and the intent is still used
		// without those extras.
		try{
				if (!TextUtils.isEmpty(source)) {
					intent.putExtra("notification_from", source);
				}
				// MoEngage payload keys are added last, so any payload key that matches an extra
				// set above replaces that extra.
				if (pushPayload != null) {
					Bundle properties = MoEUtils.convertMapToBundle(pushPayload);
					intent.putExtras(properties);
				}
			}catch(Exception e){e.printStackTrace();}


			// Marks every tray-launched intent with "source_actual" set to "notification", next to
			// the per-type "source.page".
			intent.putExtra("source_actual", "notification");
			// setFlags replaces every flag already on the intent, including any set by
			// UserProfileActivity's builder.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			int flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT;
			flags = AndroidUtils.addMutablePropertyToPendingIntent(flags, false);
			// The renderers later create their own PendingIntents with the same request code, so
			// those are the ones attached to the posted notification.
			contentIntent1 = PendingIntent.getActivity(getApplicationContext(), notifyId, intent, flags);

			// Rendering is skipped when the last storeNotifDB call found the uid already stored,
			// so a repeated delivery does not post twice.
			if(!isNotifPresent){

				// Stays empty unless the group has more than one unseen item. An empty or
				// single-item list falls through to the single-notification paths below.
				List<NotificationObj> unseenNotificationList= new ArrayList<>();
				// Group id "0" skips the unseen-group lookup and goes straight to the ungrouped
				// renderers.
				if(!"0".equals(notifObj.getGroupId())) {
					List<NotificationObj> unseenNotificationList_ = PreferencesDB.getInstance().getNotificationByGroupAndUnSeen(notifObj.getGroupId());
					// Copies at most five items: the size check runs before each add. For example,
					// 8 unseen items give sizes 1 to 5, and the sixth pass breaks.
					if (unseenNotificationList_ != null && unseenNotificationList_.size() > 1) {
						for (NotificationObj n : unseenNotificationList_) {
							// Caps the summary at five inbox lines.
							if (unseenNotificationList.size() > 4) break;
							unseenNotificationList.add(n);
						}
					}
				}


					// The renderer is chosen in this order: two or more unseen items in the group
					// get the grouped summary, any other non-"0" group gets the single grouped
					// layout, and group "0" gets the plain single layout with the custom-font or
					// default variant.
					if(unseenNotificationList!= null && unseenNotificationList.size() > 1){
						loadNotificationWithGrouping(alarmSetting, textFinal, type, notifyId, intent, pushNotification, category, unseenNotificationList);
					}else if(!"0".equals(notifObj.getGroupId())){
						// The stored row is read back so the renderer gets the persisted channel,
						// sound and image fields. If the row is not found, nothing is posted.
						NotificationObj newNotificationObj = preferencesDB.getNotificationById(notifObj);
						if(newNotificationObj!=null) {
							loadSingleNotificationwithGrouping(alarmSetting, textFinal, type, notifyId, intent, newNotificationObj, category);
						}
					}else {

						// A failure while reposting is printed, and the new notification is still
						// rendered.
						try {
							// Existing tray notifications are reposted before the new one only
							// when Util.isRepostNotificationsEnabled is true and
							// Util.getSourcesToRepostNotifications contains "fcm".
							if(Util.isRepostNotificationsEnabled() && Util.getSourcesToRepostNotifications().contains("fcm")){
								RePostNotificationsHelper repostHelper = new RePostNotificationsHelper(getApplicationContext(), "fcm");
								repostHelper.rePostExistingNotificationsOnTray();
							}
						}catch(Exception e){e.printStackTrace();}
						// Reads the stored row again for the ungrouped renderers, which use its
						// uid as the notification id.
						NotificationObj newNotificationObj = preferencesDB.getNotificationById(notifObj);
						// Both ungrouped renderers parse the uid, so a row without one is not
						// rendered.
						if(newNotificationObj!=null && !TextUtils.isEmpty(newNotificationObj.getUid())) {
							// Util.isDefaultNotificationView chooses between the TextView layout
							// and the layout that draws the text as a bitmap.
							if (Util.isDefaultNotificationView()) {
								loadNotificationWithOutCustomFont(alarmSetting, textFinal, type, notifyId, intent, newNotificationObj, category);
							} else {
								loadNotificationWithCustomFont(alarmSetting, textFinal, type, notifyId, intent, newNotificationObj, category);
							}
						}
					}

			}
		}
	}

	/**
	 * Sets the MoEngage unique id to the device id and stores the token as the "registrationCode"
	 * user attribute. Any failure is printed and ignored.
	 */
	private void setMOEUserAttributes(String id, String token){
		try {
			MoEHelper helper = MoEHelper.getInstance(this);
			helper.setUniqueId(id);
			helper.setUserAttribute("registrationCode",token);
		}catch(Exception e){e.printStackTrace();}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Writes the row only when isPresentInDb finds no match, and records that result in
	 * isNotifPresent for sendNotification. For a new row it also sends the
	 * "com.sylalix.A_CUSTOM_INTENT" broadcast and updates the notification count from
	 * PreferencesDB.getIsSeenCount.
	 */
	private void storeNotifDB(NotificationObj notifObj) {
		// This assignment is the only place isNotifPresent changes. A message whose branch never
		// calls storeNotifDB leaves the previous message's value.
		isNotifPresent = isPresentInDb(notifObj);
		if (!isNotifPresent) {
			preferencesDB.storeNotifiInfo(notifObj);
			// Listeners registered for this action learn that a new notification was stored. The
			// broadcast carries no extras.
			Intent i = new Intent("com.sylalix.A_CUSTOM_INTENT");
			sendBroadcast(i);
			// The count passed on is whatever PreferencesDB.getIsSeenCount returns after the
			// insert.
			Utils.updateNotificationCount(preferencesDB.getIsSeenCount());
		}
	}
	
	/**
	 * Saves the token through FCMRegistrationSharedPreferences. Empty or null tokens are ignored.
	 */
	private void storeRegistrationId(String registrationId) {
		if(!TextUtils.isEmpty(registrationId)){
			FCMRegistrationSharedPreferences fcmRegistrationSharedPreferences = new FCMRegistrationSharedPreferences();
			fcmRegistrationSharedPreferences.storeRegistrationId(registrationId);
		}
	}
	
	/**
	 * The device id falls back from the device profile, to the member profile's device id, to
	 * AppContext.getCurrentDeviceId(). uid and resolvedUid come only from the device profile and may be
	 * null.
	 */
	private void updateDeviceRegistrationId(final String registrationId){
		JSONObject jsonObj = new JSONObject();
		try{
			DeviceProfile mDeviceProfile = UserSharedPref.getInstance().getDeviceProfile();
			String id = null;
			String uid = null;
			String resolvedUid = null;
			if(mDeviceProfile != null){
				id = mDeviceProfile.getId();
				uid = mDeviceProfile.getUid();
				resolvedUid = mDeviceProfile.getResolvedUid();
			}
			// An empty id from the device profile, including when the profile is missing, falls
			// back to the member profile's device id.
			if(TextUtils.isEmpty(id)){
				Member mMemberProfile = UserSharedPref.getInstance().getMemberProfile();
				if(mMemberProfile !=null){
					id = mMemberProfile.getDeviceId();
				}
			}
			if(TextUtils.isEmpty(id)){
				id = AppContext.getCurrentDeviceId();
			}
			jsonObj.put("id", id);
			jsonObj.put("uid", uid);
			jsonObj.put("resolvedUid", resolvedUid);
			jsonObj.put("registrationCode", registrationId);
			// The request runs asynchronously. The MoEngage attributes and the updated event that
			// follow are recorded before the server answers, so "trk_new_token_updated" does not
			// mean the server accepted the token.
			executeRequest(jsonObj);
			setMOEUserAttributes(id, registrationId);
			// The uid, not resolvedUid, is logged in the resolverdId slot.
			logTokenUpdatedEvent(id, uid, registrationId);
		}catch (Exception e){
			Log.e(TAG, "Could not add few fields for registration "+e);
		}
		
	}

	/**
	 * Posts the registration body to the device-registration update endpoint, with Util's default
	 * parameters and API key appended. The success handler does nothing. On error, the failure
	 * event is logged with the values read back from the body.
	 */
	public void executeRequest(final JSONObject jsonObj) {
		String url = Util.appendApiKey("https://api.service.example/pvrest-2/restapi/device/updateregistration?" + Util.getDefaultParamsOld());
		VolleyJsonObjectRequest doctorsRequest = new VolleyJsonObjectRequest(url, jsonObj, jsonObject -> {},
				error -> {
					try {
						// getString throws when a key is absent. uid may be absent when it was
						// null, so it is read with a null fallback.
						logTokenFailedEvent(jsonObj.getString("id"), jsonObj.optString("uid", null), jsonObj.getString("registrationCode"));
					} catch (JSONException jsonException) {
						jsonException.printStackTrace();
					}
				});
		// fire() sends the request. Until then the request has only been built.
		doctorsRequest.fire();
	}

	
	/**
	 * Dispatches each incoming message. Uninstall-tracking pings are ignored at once. When
	 * MoEngage display is enabled, MoEngage-platform messages are shown by this app if the
	 * configured payload key holds JSON, and are handed to the MoEngage SDK otherwise. All other
	 * messages are read from the "message" key. After dispatch, WakeupPartnerAppHelper wakes the
	 * partner app. Every exception is caught and printed, so one bad message does not crash the
	 * service.
	 */
	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		super.onMessageReceived(remoteMessage);
		try{
			// A message with the "af-uinstall-tracking" key returns before any other step,
			// including the partner-app wake-up.
			if(remoteMessage.getData().containsKey("af-uinstall-tracking"))
				return;
			// Must be assigned before pushNotification runs, since the limit checks, storage and
			// renderers all read preferencesDB.
			preferencesDB = PreferencesDB.getInstance();
			if(remoteMessage != null){
				// MoEngageAdapter is told about every message that gets past the uninstall check,
				// whether or not it is shown.
				MoEngageAdapter.getInstance().onMessageReceived();
					if(Util.isNotificationShowFromMoEngage()){
					// isFromMoEngagePlatform decides from the data map which of the two payload
					// layouts applies.
					if(MoEPushHelper.getInstance().isFromMoEngagePlatform(remoteMessage.getData())) {
						Map<String, String> pushPayload = remoteMessage.getData();
						if(pushPayload != null && !pushPayload.isEmpty()) {
							// The JSON sits under the key from Util.getMoEngagePayloadKey, not
							// under "message".
							String extras = pushPayload.get(Util.getMoEngagePayloadKey());
							try{
								// Parsed before the empty check; Gson returns null for null input,
								// and the four-argument pushNotification then returns.
								PushNotification pushNotification = new Gson().fromJson(extras, PushNotification.class);
								if (extras != null && !extras.isEmpty()) {
									pushNotification(pushNotification, extras, remoteMessage.getData(), "moe-pa");
								} else {
									// Without the app's JSON key, the MoEngage SDK receives the
									// whole data map and does its own rendering.
									MoEFireBaseHelper.Companion.getInstance().passPushPayload(getApplicationContext(),remoteMessage.getData());
								}
							}catch (Exception e){e.printStackTrace();}
						}
					}else{
						// A non-MoEngage message in this mode uses the same "message" path as when
						// MoEngage display is off.
						Map<String, String> pushPayload = remoteMessage.getData();
						if(pushPayload != null && !pushPayload.isEmpty()) {
							String extras = pushPayload.get("message");
							if (extras != null && !extras.isEmpty() && pushPayload.get("message") != null) {
								pushNotification(extras);
							}
						}
					}
				}else {
					// With MoEngage display off, even MoEngage messages are read only from the
					// "message" key.
					Map<String, String> pushPayload = remoteMessage.getData();
					if(pushPayload != null && !pushPayload.isEmpty()) {
						String extras = pushPayload.get("message");
						if (extras != null && !extras.isEmpty() && pushPayload.get("message") != null) {
							pushNotification(extras);
						}
					}
				}
			}

			// Runs after dispatch whether or not a notification was shown; an exception thrown
			// earlier skips it.
			WakeupPartnerAppHelper.getInstance().wakeupPartnerApp(this, "Notification");
		}catch(Exception e){e.printStackTrace();}
	}


	/**
	 * Handles a token refresh. A non-empty token is saved in FCMRegistrationSharedPreferences,
	 * sent to the server and saved in UserSharedPref. The received event and the AppsFlyerLib
	 * uninstall-token update run for every token, including an empty one.
	 */
	@Override
	public void onNewToken(String registrationId) {
		super.onNewToken(registrationId);
		try {
			// An empty token skips local storage and the server update, but the two calls after
			// this block still run.
			if (!TextUtils.isEmpty(registrationId)) {
				storeRegistrationId(registrationId);
				updateDeviceRegistrationId(registrationId);
				UserSharedPref.getInstance().putRegistrationId(registrationId);
			}
			// Logged for every call, so the event can carry an empty or null token.
			logTokenReceivedEvent(registrationId);
			// AppsFlyerLib gets the token for uninstall tracking, which matches the
			// "af-uinstall-tracking" messages that onMessageReceived ignores.
			AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), registrationId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The common gate for both payload sources: it needs non-empty extras and a parsed object, a
	 * type accepted by Utils.isTypeExists, and a non-empty uid. Passing messages are logged as
	 * "trk_notification_received", with source Source or "fcm", before sendNotification applies
	 * its own limits. Messages dropped later are therefore still counted here.
	 */
	private void pushNotification(PushNotification pushNotification, String extras, Map<String, String> pushPayload, String Source){
		// Source is null for the plain "message" path and "moe-pa" for the MoEngage path.
		if(TextUtils.isEmpty(extras) || pushNotification==null)
			return;

		// On Android O and later, NotificationUtils.deleteNotificationChannels runs for every
		// message that gets past the null checks, before the type check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationUtils.deleteNotificationChannels(getApplicationContext());
		}

		String type = pushNotification.getType();

		// A null or unknown type, or a missing uid, drops the message with no analytics and no
		// storage.
		if(type!=null && Utils.isTypeExists(type) && !TextUtils.isEmpty(pushNotification.getUid())) {
			Bundle eventbundle = AnalyticsUtil.getNotificationBundle(pushNotification, getApplicationContext());
			if (!TextUtils.isEmpty(Source)) {
				eventbundle.putString("notification_source", Source);
			} else {
				eventbundle.putString("notification_source", "fcm");
			}
			AnalyticsHelper.getInstance().logEvent("trk_notification_received", eventbundle);
			// Long.parseLong throws on a non-numeric uid, for example "abc". That exception is not
			// caught in this method and ends in onMessageReceived's catch, skipping the MoEngage
			// tracking below.
			sendNotification(extras, Long.parseLong(pushNotification.getUid()), pushPayload, Source);
			try {
				// MoEngage tracking runs after sendNotification returns, whether or not that call
				// showed anything. Its failures are printed and ignored.
				Properties properties = AnalyticsUtil.getNotificationProperties(pushNotification, getApplicationContext());
				MoEHelper.getInstance(getApplicationContext()).trackEvent("trk_notification_received", properties);
				// logNotificationReceived is called only for messages that came with a MoEngage
				// payload map.
				if (pushPayload != null) {
					MoEPushHelper.getInstance().logNotificationReceived(getApplicationContext(), pushPayload);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Same as the three-argument overload without the unused alarm setting.
	 * loadNotificationToStatusBar uses it to register the summary's channel before posting.
	 */
	private NotificationManager createNotificationManager(String notificationConstantsChannelID, String notificationChannel) {
		NotificationManager notifyMgr = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			try{
				NotificationChannel channel = NotificationUtils.getNotificationChannel(notificationConstantsChannelID, notificationChannel);
				notifyMgr.createNotificationChannel(channel);
			}catch(Exception e){e.printStackTrace();}
		}
		return notifyMgr;
	}
}
