/*
 * Binds a ProfileFragment's widget fields to views found by id under a root view that the caller
 * passes in. The fragment binding looks up the same set of profile views as the activity binding,
 * plus settingsLayout, and has no click wiring. The constructor must run on a root that already
 * contains every listed id, and unbind clears the fields once that root is no longer in use. A
 * second unbind throws.
 */
package com.sylalix.mobile.home.navigation.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomCircularImageView;
import com.sylalix.mobile.utils.NewCircularImageView;

/**
 * Unlike the activity binding there is no one-argument constructor, because a fragment has no
 * window of its own from which to find the root.
 */
public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; it is set to null by unbind, and that null state
   * blocks any later unbind call.
   */
  private ProfileFragment target;

  /**
   * source is the root view that is searched; each required lookup throws if its id is missing
   * there or if the view found has the wrong type.
   */
  @UiThread
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    // Fields are assigned in order, so a failing lookup leaves the fields before it set and the
    // ones after it untouched.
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
    // These three fields use the untyped lookup, so any view type under their ids is accepted.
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
    // settingsLayout is found only in this binding; the activity binding has no field bound to
    // R.id.settings.
    target.settingsLayout = Utils.findRequiredViewAsType(source, R.id.settings, "field 'settingsLayout'", RelativeLayout.class);
    target.feedbackLayout = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedbackLayout'", RelativeLayout.class);
    target.shareApp = Utils.findRequiredViewAsType(source, R.id.share_app, "field 'shareApp'", RelativeLayout.class);
    target.inviteLayout = Utils.findRequiredViewAsType(source, R.id.inviteFriend_layout, "field 'inviteLayout'", RelativeLayout.class);
    target.updateLayout = Utils.findRequiredViewAsType(source, R.id.update_layout, "field 'updateLayout'", RelativeLayout.class);
    target.tutorialLayout = Utils.findRequiredViewAsType(source, R.id.tutorial_layout, "field 'tutorialLayout'", RelativeLayout.class);
    target.sign_out = Utils.findRequiredViewAsType(source, R.id.logout, "field 'sign_out'", TextView.class);
    target.tvLangUpdate = Utils.findRequiredViewAsType(source, R.id.tvLangUpdate, "field 'tvLangUpdate'", TextView.class);
    target.tvAppLangUpdate = Utils.findRequiredViewAsType(source, R.id.tv_applanguage, "field 'tvAppLangUpdate'", TextView.class);
    target.adminPanelLayout = Utils.findRequiredViewAsType(source, R.id.adminlayout, "field 'adminPanelLayout'", RelativeLayout.class);
    // This is the last lookup, and no listener is attached, so the constructor ends once the
    // fields are assigned.
    target.reporterStatusView = Utils.findRequiredViewAsType(source, R.id.reporter_status, "field 'reporterStatusView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is set to null first, so a second call fails
    // at the check and does not repeat the clearing.
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's view fields read null, so fragment code that uses
    // them after unbind must be able to handle null.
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
    // settingsLayout is cleared here because it is assigned in the constructor, which keeps the
    // two field lists matched.
    target.settingsLayout = null;
    target.feedbackLayout = null;
    target.shareApp = null;
    target.inviteLayout = null;
    target.updateLayout = null;
    target.tutorialLayout = null;
    target.sign_out = null;
    target.tvLangUpdate = null;
    target.tvAppLangUpdate = null;
    target.adminPanelLayout = null;
    // There is no listener to detach, so clearing the fields finishes the unbind.
    target.reporterStatusView = null;
  }
}
