/*
 * Binds a district page activity to its layout. The constructor looks up each required view under
 * a source view, stores it in the activity's fields, and attaches debounced click listeners for
 * back, share and follow. The parent binding runs first, so its shared recycler-view fields are
 * set before the district-specific ones. unbind reverses this once: it nulls the activity's fields
 * and detaches the three listeners before handing off to the parent, and a second call fails.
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

public class SpaceDistrictPageActivity_ViewBinding extends DefaultRecyclerViewActivity_ViewBinding {
  /**
   * Held only to tell whether bindings are still live; it is cleared in unbind so that a repeated
   * call is detected.
   */
  private SpaceDistrictPageActivity target;

  /**
   * Kept apart from the activity's field so that its listener can still be removed in unbind after
   * the activity's reference is nulled.
   */
  private View backButtonView;

  private View shareButtonView;

  private View districtFollowButtonView;

  @UiThread
  public SpaceDistrictPageActivity_ViewBinding(SpaceDistrictPageActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist in the
    // activity's inflated window; the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpaceDistrictPageActivity_ViewBinding(final SpaceDistrictPageActivity target, View source) {
    // The parent binds its own views before this class fills the district fields.
    super(target, source);

    this.target = target;

    target.coordinatorLayoutView = Utils.findRequiredViewAsType(source, R.id.coordinateLayout, "field 'coordinatorLayoutView'", CoordinatorLayout.class);
    target.appBarLayoutView = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayoutView'", AppBarLayout.class);
    target.collapsingToolbarLayoutView = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapsingToolbarLayoutView'", CollapsingToolbarLayout.class);
    // The description string only feeds the error raised when the id is missing; the same found
    // view is then cast, stored and given a listener.
    View view = Utils.findRequiredView(source, R.id.back_button, "field 'backButtonView' and method 'onBackButtonClick'");
    target.backButtonView = Utils.castView(view, R.id.back_button, "field 'backButtonView'", ImageButton.class);
    backButtonView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap reaches onBackButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick(p0);
      }
    });
    // Unlike the back handler, the share handler receives no view argument.
    view = Utils.findRequiredView(source, R.id.share, "field 'shareButtonView' and method 'shareDistrictData'");
    target.shareButtonView = Utils.castView(view, R.id.share, "field 'shareButtonView'", ImageButton.class);
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareDistrictData();
      }
    });
    target.headerLayoutView = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayoutView'", LinearLayout.class);
    target.districtNameTextView = Utils.findRequiredViewAsType(source, R.id.district_name, "field 'districtNameTextView'", TextView.class);
    target.districtSubNameTextView = Utils.findRequiredViewAsType(source, R.id.district_sub_name, "field 'districtSubNameTextView'", TextView.class);
    target.districtDetailsLayoutView = Utils.findRequiredViewAsType(source, R.id.district_details_layout, "field 'districtDetailsLayoutView'", MaterialCardView.class);
    target.districtFollowersLayoutView = Utils.findRequiredViewAsType(source, R.id.district_followers_layout, "field 'districtFollowersLayoutView'", LinearLayout.class);
    target.districtFollowersTextView = Utils.findRequiredViewAsType(source, R.id.district_followers, "field 'districtFollowersTextView'", TextView.class);
    target.districtPostsLayoutView = Utils.findRequiredViewAsType(source, R.id.district_posts_layout, "field 'districtPostsLayoutView'", LinearLayout.class);
    target.districtPostsTextView = Utils.findRequiredViewAsType(source, R.id.district_posts, "field 'districtPostsTextView'", TextView.class);
    // Cast to Button, whereas the back and share views above are cast to ImageButton.
    view = Utils.findRequiredView(source, R.id.district_follow_btn, "field 'districtFollowButtonView' and method 'onFollowClicked'");
    target.districtFollowButtonView = Utils.castView(view, R.id.district_follow_btn, "field 'districtFollowButtonView'", Button.class);
    districtFollowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClicked();
      }
    });
    target.metaDataFetchProgressBar = Utils.findRequiredViewAsType(source, R.id.meta_data_fetch_progress_bar, "field 'metaDataFetchProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SpaceDistrictPageActivity target = this.target;
    // The first unbind clears target, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views, so the view tree is not
    // held through the activity after teardown.
    target.coordinatorLayoutView = null;
    target.appBarLayoutView = null;
    target.collapsingToolbarLayoutView = null;
    target.backButtonView = null;
    target.shareButtonView = null;
    target.headerLayoutView = null;
    target.districtNameTextView = null;
    target.districtSubNameTextView = null;
    target.districtDetailsLayoutView = null;
    target.districtFollowersLayoutView = null;
    target.districtFollowersTextView = null;
    target.districtPostsLayoutView = null;
    target.districtPostsTextView = null;
    target.districtFollowButtonView = null;
    target.metaDataFetchProgressBar = null;

    // Each listener captures the final target, so it is removed to stop clicks from reaching the
    // activity after unbind.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    districtFollowButtonView.setOnClickListener(null);
    districtFollowButtonView = null;

    // The parent clears its own bindings last, after this class has released its fields.
    super.unbind();
  }
}
