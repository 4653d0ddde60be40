/*
 * Binds SpaceStatePageActivity's view fields and click handlers from a view hierarchy using
 * ButterKnife helpers, after the parent binding has done its own work. The constructor looks up
 * each required view by id, checks its type and stores it in the activity. It attaches debounced
 * listeners to the back, share and follow buttons, and keeps those three views so the listeners
 * can be detached later. unbind reverses this: it may run only once, nulls every field it set,
 * removes the three listeners and then hands off to the parent's unbind.
 */
package com.sylalix.mobile.space.other;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.home.common.activities.DefaultRecyclerViewActivity_ViewBinding;

public class SpaceStatePageActivity_ViewBinding extends DefaultRecyclerViewActivity_ViewBinding {
  private SpaceStatePageActivity target;

  /**
   * Kept only so unbind can clear the listener set on the back button; the share and follow
   * click-view fields below serve their buttons the same way.
   */
  private View backButtonClickView;

  private View shareButtonClickView;

  private View followButtonClickView;

  @UiThread
  public SpaceStatePageActivity_ViewBinding(SpaceStatePageActivity target) {
    // The window's decor view is the lookup root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpaceStatePageActivity_ViewBinding(SpaceStatePageActivity target, View source) {
    // The parent binding runs first, before this class assigns any field of the target.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view has another type; the quoted description names the field in that message.
    target.coordinatorLayoutView = Utils.findRequiredViewAsType(source, R.id.coordinateLayout, "field 'coordinatorLayoutView'", CoordinatorLayout.class);
    target.appBarLayoutView = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayoutView'", AppBarLayout.class);
    target.collapsingToolbarLayoutView = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapsingToolbarLayoutView'", CollapsingToolbarLayout.class);
    View view;
    // A separate find then castView is used where the view also gets a listener, so the untyped
    // reference can be stored for unbind; the description names both the field and the handler
    // method.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButtonView' and method 'onBackButtonClick'");
    target.backButtonView = Utils.castView(view, R.id.back_button, "field 'backButtonView'", ImageButton.class);
    backButtonClickView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a quick burst of clicks runs the
    // handler once rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The back handler receives the clicked view, while the share and follow handlers take no
        // argument.
        target.onBackButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'shareButtonView' and method 'shareStateData'");
    target.shareButtonView = Utils.castView(view, R.id.share, "field 'shareButtonView'", ImageButton.class);
    shareButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.shareStateData();
      }
    });
    target.headerLayoutView = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayoutView'", LinearLayout.class);
    target.stateNameTextView = Utils.findRequiredViewAsType(source, R.id.state_name, "field 'stateNameTextView'", TextView.class);
    target.stateSubNameTextView = Utils.findRequiredViewAsType(source, R.id.state_sub_name, "field 'stateSubNameTextView'", TextView.class);
    target.stateDetailsLayoutView = Utils.findRequiredViewAsType(source, R.id.state_details_layout, "field 'stateDetailsLayoutView'", MaterialCardView.class);
    target.stateFollowersLayoutView = Utils.findRequiredViewAsType(source, R.id.state_followers_layout, "field 'stateFollowersLayoutView'", LinearLayout.class);
    target.stateFollowersTextView = Utils.findRequiredViewAsType(source, R.id.state_followers, "field 'stateFollowersTextView'", TextView.class);
    target.statePostsLayoutView = Utils.findRequiredViewAsType(source, R.id.state_posts_layout, "field 'statePostsLayoutView'", LinearLayout.class);
    target.statePostsTextView = Utils.findRequiredViewAsType(source, R.id.state_posts, "field 'statePostsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.state_follow_btn, "field 'stateFollowButtonView' and method 'onFollowClicked'");
    target.stateFollowButtonView = Utils.castView(view, R.id.state_follow_btn, "field 'stateFollowButtonView'", Button.class);
    followButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFollowClicked();
      }
    });
    target.metaDataFetchProgressBar = Utils.findRequiredViewAsType(source, R.id.meta_data_fetch_progress_bar, "field 'metaDataFetchProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SpaceStatePageActivity target = this.target;
    // Clearing target first makes a second unbind call fail with this exception instead of
    // repeating the work on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayoutView = null;
    target.appBarLayoutView = null;
    target.collapsingToolbarLayoutView = null;
    target.backButtonView = null;
    target.shareButtonView = null;
    target.headerLayoutView = null;
    target.stateNameTextView = null;
    target.stateSubNameTextView = null;
    target.stateDetailsLayoutView = null;
    target.stateFollowersLayoutView = null;
    target.stateFollowersTextView = null;
    target.statePostsLayoutView = null;
    target.statePostsTextView = null;
    target.stateFollowButtonView = null;
    target.metaDataFetchProgressBar = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes, which hold the target.
    backButtonClickView.setOnClickListener(null);
    backButtonClickView = null;
    shareButtonClickView.setOnClickListener(null);
    shareButtonClickView = null;
    followButtonClickView.setOnClickListener(null);
    followButtonClickView = null;

    // The parent unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
