/*
 * Connects a UserProfileActivity to the views of its layout. Each widget is found by id in a root
 * view, cast to the expected type and stored in a field of the activity, and five clickable views
 * get listeners that forward taps to the activity's handler methods. All binding happens in the
 * constructor, so the layout must already be inflated when it runs, and a missing id or a wrong
 * view type makes it fail at once. The binding also keeps the activity and the clickable views
 * itself, so that unbind can later null every bound field and detach the listeners; unbind may be
 * called only once.
 */
package com.sylalix.mobile.profile.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomCircularImageView;
import com.sylalix.mobile.utils.NewCircularImageView;

public class UserProfileActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and a second unbind call detects that and fails.
   */
  private UserProfileActivity target;

  /**
   * Clickable views are kept here as plain View references, apart from the activity's fields, so
   * that unbind can remove their listeners. more_button and back_button have no field on the
   * activity and are held only here.
   */
  private View shareButton;

  private View backButton;

  private View profileImage;

  private View followButton;

  private View moreButton;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window.
   * The activity's content view must be set before this call.
   */
  @UiThread
  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class. The quoted text names the field in that error message.
    target.appBarLayoutView = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayoutView'", AppBarLayout.class);
    target.collapsingToolbarLayoutView = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapsingToolbarLayoutView'", CollapsingToolbarLayout.class);
    target.handleNameView = Utils.findRequiredViewAsType(source, R.id.handle_name, "field 'handleNameView'", TextView.class);
    target.verifiyImage = Utils.findRequiredViewAsType(source, R.id.verified_image, "field 'verifiyImage'", ImageView.class);
    View view;
    // For a view with a click handler, the view is fetched once, cast into the activity field,
    // remembered here for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.share, "field 'shareButtonView' and method 'shareProfileData'");
    target.shareButtonView = Utils.castView(view, R.id.share, "field 'shareButtonView'", ImageButton.class);
    shareButton = view;
    // The debouncing listener ignores further clicks until the current frame ends, so a quick
    // double tap calls shareProfileData only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareProfileData();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'imageView' and method 'profileImageClick'");
    target.imageView = Utils.castView(view, R.id.profile_image, "field 'imageView'", CustomCircularImageView.class);
    profileImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileImageClick();
      }
    });
    target.roleImageView = Utils.findRequiredViewAsType(source, R.id.role_image, "field 'roleImageView'", NewCircularImageView.class);
    target.profileNameView = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'profileNameView'", TextView.class);
    target.locationView = Utils.findRequiredViewAsType(source, R.id.profile_location, "field 'locationView'", TextView.class);
    target.userDetailsLayout = Utils.findRequiredViewAsType(source, R.id.user_details_layout, "field 'userDetailsLayout'", LinearLayout.class);
    target.followingLayout = Utils.findRequiredViewAsType(source, R.id.following_layout, "field 'followingLayout'", LinearLayout.class);
    target.tvFollowing = Utils.findRequiredViewAsType(source, R.id.tvFollowing, "field 'tvFollowing'", TextView.class);
    target.followersLayout = Utils.findRequiredViewAsType(source, R.id.followers_layout, "field 'followersLayout'", LinearLayout.class);
    target.tvFollowers = Utils.findRequiredViewAsType(source, R.id.tvFollowers, "field 'tvFollowers'", TextView.class);
    target.videosLayout = Utils.findRequiredViewAsType(source, R.id.videos_layout, "field 'videosLayout'", LinearLayout.class);
    target.tvVideos = Utils.findRequiredViewAsType(source, R.id.tvVideos, "field 'tvVideos'", TextView.class);
    target.aboutTextView = Utils.findRequiredViewAsType(source, R.id.about_text, "field 'aboutTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_btn, "field 'followButtonView' and method 'onFollowClicked'");
    target.followButtonView = Utils.castView(view, R.id.follow_btn, "field 'followButtonView'", Button.class);
    followButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClicked();
      }
    });
    target.tabLayoutView = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayoutView'", TabLayout.class);
    target.viewPagerView = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPagerView'", ViewPager.class);
    // more_button is bound only for its click, and its handler is the only one here that receives
    // the tapped view.
    view = Utils.findRequiredView(source, R.id.more_button, "method 'clickMoreButton'");
    moreButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMoreButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackClicked'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  /**
   * Releases everything the constructor bound. The activity's view fields become null and each
   * click listener is removed, because every listener's anonymous class holds the activity and
   * would otherwise keep it reachable from the views. A second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first marks the binding as spent; the local copy is used for the rest of the
    // method.
    this.target = null;

    target.appBarLayoutView = null;
    target.collapsingToolbarLayoutView = null;
    target.handleNameView = null;
    target.verifiyImage = null;
    target.shareButtonView = null;
    target.imageView = null;
    target.roleImageView = null;
    target.profileNameView = null;
    target.locationView = null;
    target.userDetailsLayout = null;
    target.followingLayout = null;
    target.tvFollowing = null;
    target.followersLayout = null;
    target.tvFollowers = null;
    target.videosLayout = null;
    target.tvVideos = null;
    target.aboutTextView = null;
    target.followButtonView = null;
    target.tabLayoutView = null;
    target.viewPagerView = null;

    // Only the listener links are cut here, then the view references are dropped; the views
    // themselves are not otherwise touched.
    shareButton.setOnClickListener(null);
    shareButton = null;
    profileImage.setOnClickListener(null);
    profileImage = null;
    followButton.setOnClickListener(null);
    followButton = null;
    moreButton.setOnClickListener(null);
    moreButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
