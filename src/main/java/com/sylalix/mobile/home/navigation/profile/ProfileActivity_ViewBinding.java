/*
 * Binds a ProfileActivity's widget fields to the views under a root view, looking each one up by
 * id, and wires the back button to the activity's backButtonClick. The one-argument constructor
 * takes the window's decor view as that root and passes it to the two-argument constructor, which
 * does every lookup and the click wiring. unbind undoes this: it sets to null each field the
 * constructor assigned, detaches the back button listener and marks the binding as cleared. The
 * methods are annotated for the UI thread, and unbind may be called only once for each constructed
 * binding.
 */
package com.sylalix.mobile.home.navigation.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomCircularImageView;
import com.sylalix.mobile.utils.NewCircularImageView;

/**
 * Implements Unbinder so the activity can hold this object and release all of its view references
 * with a single unbind call.
 */
public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it stays non-null until unbind runs, and that null state is what makes a
   * second unbind throw.
   */
  private ProfileActivity target;

  /**
   * Keeps the view found under R.id.back_btn so unbind can remove its click listener without
   * searching the hierarchy again.
   */
  private View view7f0a00eb;

  /**
   * The decor view contains the activity's content only after its layout has been set, so this
   * constructor must run after that; otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assignments run top to bottom; if one lookup throws, the fields before it are already set, the
   * later ones stay unset, and the back button gets no listener.
   */
  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    // A single local is used for the click-bound view because it is needed both to attach the
    // listener and to store it in view7f0a00eb.
    View view;
    // findRequiredViewAsType searches source for R.id.profile_image and casts the result to
    // CustomCircularImageView; if the id is absent or the view has another type it throws, and the
    // quoted description names the field in the message.
    target.selectableRoundedImageView = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'selectableRoundedImageView'", CustomCircularImageView.class);
    target.roleImageView = Utils.findRequiredViewAsType(source, R.id.role_image, "field 'roleImageView'", NewCircularImageView.class);
    target.verifiyImage = Utils.findRequiredViewAsType(source, R.id.verified_image, "field 'verifiyImage'", ImageView.class);
    target.profileName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'profileName'", TextView.class);
    target.profileTag = Utils.findRequiredViewAsType(source, R.id.profile_tag, "field 'profileTag'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.profile_location, "field 'location'", TextView.class);
    target.followingLayout = Utils.findRequiredViewAsType(source, R.id.following_layout, "field 'followingLayout'", LinearLayout.class);
    target.hitslayout = Utils.findRequiredViewAsType(source, R.id.hits_layout, "field 'hitslayout'", LinearLayout.class);
    target.followersLayout = Utils.findRequiredViewAsType(source, R.id.followers_layout, "field 'followersLayout'", LinearLayout.class);
    target.tvFollw = Utils.findRequiredViewAsType(source, R.id.tvFollw, "field 'tvFollw'", TextView.class);
    target.tvFollowers = Utils.findRequiredViewAsType(source, R.id.tvFollwers, "field 'tvFollowers'", TextView.class);
    target.tvhits = Utils.findRequiredViewAsType(source, R.id.tvHits, "field 'tvhits'", TextView.class);
    target.profile_header = Utils.findRequiredViewAsType(source, R.id.profile_header, "field 'profile_header'", RelativeLayout.class);
    target.logout = Utils.findRequiredViewAsType(source, R.id.social_logged_layout, "field 'logout'", RelativeLayout.class);
    target.login_fb = Utils.findRequiredViewAsType(source, R.id.loginFacebook, "field 'login_fb'", ImageView.class);
    target.login_mobile = Utils.findRequiredViewAsType(source, R.id.loginMobile, "field 'login_mobile'", ImageView.class);
    target.login_google = Utils.findRequiredViewAsType(source, R.id.loginGoogle, "field 'login_google'", ImageView.class);
    target.socialLayout = Utils.findRequiredViewAsType(source, R.id.social_layout, "field 'socialLayout'", RelativeLayout.class);
    target.profile_edit_change = Utils.findRequiredViewAsType(source, R.id.profile_edit_change, "field 'profile_edit_change'", TextView.class);
    target.follow_layout = Utils.findRequiredViewAsType(source, R.id.follow_layout, "field 'follow_layout'", LinearLayout.class);
    // Plain findRequiredView does no type check, so these three fields take whatever view carries
    // the id.
    target.dummyView = Utils.findRequiredView(source, R.id.dummyview, "field 'dummyView'");
    target.dummyViewOne = Utils.findRequiredView(source, R.id.dummyview_one, "field 'dummyViewOne'");
    target.dummyViewTwo = Utils.findRequiredView(source, R.id.dummyview_two, "field 'dummyViewTwo'");
    target.loggedWithView = Utils.findRequiredViewAsType(source, R.id.social_logged, "field 'loggedWithView'", TextView.class);
    target.feedLanguageLayout = Utils.findRequiredViewAsType(source, R.id.setngs_language, "field 'feedLanguageLayout'", RelativeLayout.class);
    target.appLanguageLayout = Utils.findRequiredViewAsType(source, R.id.setngs_applanguage, "field 'appLanguageLayout'", RelativeLayout.class);
    target.yourPost = Utils.findRequiredViewAsType(source, R.id.your_posts, "field 'yourPost'", RelativeLayout.class);
    target.yourDrafts = Utils.findRequiredViewAsType(source, R.id.your_drafts, "field 'yourDrafts'", RelativeLayout.class);
    target.yourRecent = Utils.findRequiredViewAsType(source, R.id.your_recent, "field 'yourRecent'", RelativeLayout.class);
    target.yourSaved = Utils.findRequiredViewAsType(source, R.id.your_saved, "field 'yourSaved'", RelativeLayout.class);
    target.yourComments = Utils.findRequiredViewAsType(source, R.id.your_comments, "field 'yourComments'", RelativeLayout.class);
    target.feedbackLayout = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedbackLayout'", RelativeLayout.class);
    target.shareApp = Utils.findRequiredViewAsType(source, R.id.share_app, "field 'shareApp'", RelativeLayout.class);
    target.inviteLayout = Utils.findRequiredViewAsType(source, R.id.inviteFriend_layout, "field 'inviteLayout'", RelativeLayout.class);
    target.updateLayout = Utils.findRequiredViewAsType(source, R.id.update_layout, "field 'updateLayout'", RelativeLayout.class);
    target.tutorialLayout = Utils.findRequiredViewAsType(source, R.id.tutorial_layout, "field 'tutorialLayout'", RelativeLayout.class);
    target.sign_out = Utils.findRequiredViewAsType(source, R.id.logout, "field 'sign_out'", TextView.class);
    target.tvLangUpdate = Utils.findRequiredViewAsType(source, R.id.tvLangUpdate, "field 'tvLangUpdate'", TextView.class);
    target.tvAppLangUpdate = Utils.findRequiredViewAsType(source, R.id.tv_applanguage, "field 'tvAppLangUpdate'", TextView.class);
    target.adminPanelLayout = Utils.findRequiredViewAsType(source, R.id.adminlayout, "field 'adminPanelLayout'", RelativeLayout.class);
    target.reporterStatusView = Utils.findRequiredViewAsType(source, R.id.reporter_status, "field 'reporterStatusView'", TextView.class);
    target.rlprivacypol = Utils.findRequiredViewAsType(source, R.id.setngs_Privacy, "field 'rlprivacypol'", RelativeLayout.class);
    target.rlcontactUs = Utils.findRequiredViewAsType(source, R.id.setngs_contact_us, "field 'rlcontactUs'", RelativeLayout.class);
    target.rlabtus = Utils.findRequiredViewAsType(source, R.id.setngs_about, "field 'rlabtus'", RelativeLayout.class);
    target.rlclearCache = Utils.findRequiredViewAsType(source, R.id.setngs_clearcache, "field 'rlclearCache'", RelativeLayout.class);
    // The five toggles below are bound as SwitchCompat, so the layout must use that class or a
    // subclass of it, or the cast check throws.
    target.tbNightMode = Utils.findRequiredViewAsType(source, R.id.tbNightMode, "field 'tbNightMode'", SwitchCompat.class);
    target.tbMagazineNotification = Utils.findRequiredViewAsType(source, R.id.tbMagazineNotification, "field 'tbMagazineNotification'", SwitchCompat.class);
    target.tbBreakingNotification = Utils.findRequiredViewAsType(source, R.id.tbBreakingNotification, "field 'tbBreakingNotification'", SwitchCompat.class);
    target.tbPushNotification = Utils.findRequiredViewAsType(source, R.id.tbPushNotification, "field 'tbPushNotification'", SwitchCompat.class);
    target.tbLocalNotification = Utils.findRequiredViewAsType(source, R.id.tbLocalNotification, "field 'tbLocalNotification'", SwitchCompat.class);
    target.tvGeneral = Utils.findRequiredViewAsType(source, R.id.tvGenreal, "field 'tvGeneral'", TextView.class);
    target.theme = Utils.findRequiredViewAsType(source, R.id.theme, "field 'theme'", TextView.class);
    target.videoSettings = Utils.findRequiredViewAsType(source, R.id.video_settings, "field 'videoSettings'", TextView.class);
    target.dataUsage = Utils.findRequiredViewAsType(source, R.id.data_usage, "field 'dataUsage'", TextView.class);
    target.notifications = Utils.findRequiredViewAsType(source, R.id.notifications, "field 'notifications'", TextView.class);
    // The only Spinner here; a view of any other type under R.id.auto_play_spinner makes the
    // constructor throw.
    target.autoPlaySpinner = Utils.findRequiredViewAsType(source, R.id.auto_play_spinner, "field 'autoPlaySpinner'", Spinner.class);
    target.memberIdText = Utils.findRequiredViewAsType(source, R.id.member_text, "field 'memberIdText'", TextView.class);
    target.autoScroll = Utils.findRequiredViewAsType(source, R.id.auto_scroll, "field 'autoScroll'", SwitchCompat.class);
    target.autoScrollView = Utils.findRequiredViewAsType(source, R.id.auto_scroll_view, "field 'autoScrollView'", RelativeLayout.class);
    target.whatsAppDialogLayout = Utils.findRequiredViewAsType(source, R.id.whats_app_dialog_layout, "field 'whatsAppDialogLayout'", RelativeLayout.class);
    target.selectShareAppLayout = Utils.findRequiredViewAsType(source, R.id.select_share_app_layout, "field 'selectShareAppLayout'", RelativeLayout.class);
    target.offlineVideosLayout = Utils.findRequiredViewAsType(source, R.id.offline_videos_layout, "field 'offlineVideosLayout'", RelativeLayout.class);
    // The back button is required for a click binding rather than a field, which is why its
    // description names the method.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backButtonClick'");
    // Stored before the listener is attached so that unbind can always reach the view that holds
    // it.
    view7f0a00eb = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the captured constructor parameter, not this.target, so a click still reaches the
        // activity after unbind has cleared the field, unless the listener has been removed.
        target.backButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and set to null before any other work, so a repeated call
    // fails at the check instead of clearing fields twice.
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null lets the views be collected even if the activity object outlives
    // its window; after this, any code in the activity that reads these fields sees null.
    target.selectableRoundedImageView = null;
    target.roleImageView = null;
    target.verifiyImage = null;
    target.profileName = null;
    target.profileTag = null;
    target.location = null;
    target.followingLayout = null;
    target.hitslayout = null;
    target.followersLayout = null;
    target.tvFollw = null;
    target.tvFollowers = null;
    target.tvhits = null;
    target.profile_header = null;
    target.logout = null;
    target.login_fb = null;
    target.login_mobile = null;
    target.login_google = null;
    target.socialLayout = null;
    target.profile_edit_change = null;
    target.follow_layout = null;
    target.dummyView = null;
    target.dummyViewOne = null;
    target.dummyViewTwo = null;
    target.loggedWithView = null;
    target.feedLanguageLayout = null;
    target.appLanguageLayout = null;
    target.yourPost = null;
    target.yourDrafts = null;
    target.yourRecent = null;
    target.yourSaved = null;
    target.yourComments = null;
    target.feedbackLayout = null;
    target.shareApp = null;
    target.inviteLayout = null;
    target.updateLayout = null;
    target.tutorialLayout = null;
    target.sign_out = null;
    target.tvLangUpdate = null;
    target.tvAppLangUpdate = null;
    target.adminPanelLayout = null;
    target.reporterStatusView = null;
    target.rlprivacypol = null;
    target.rlcontactUs = null;
    target.rlabtus = null;
    target.rlclearCache = null;
    target.tbNightMode = null;
    target.tbMagazineNotification = null;
    target.tbBreakingNotification = null;
    target.tbPushNotification = null;
    target.tbLocalNotification = null;
    target.tvGeneral = null;
    target.theme = null;
    target.videoSettings = null;
    target.dataUsage = null;
    target.notifications = null;
    target.autoPlaySpinner = null;
    target.memberIdText = null;
    target.autoScroll = null;
    target.autoScrollView = null;
    target.whatsAppDialogLayout = null;
    target.selectShareAppLayout = null;
    target.offlineVideosLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    view7f0a00eb.setOnClickListener(null);
    // Clearing the stored view leaves this binding with no reference into the view hierarchy.
    view7f0a00eb = null;
  }
}
