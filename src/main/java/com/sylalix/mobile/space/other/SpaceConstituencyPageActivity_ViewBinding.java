/*
 * Binds the views of a constituency page layout to fields of SpaceConstituencyPageActivity, wires
 * three click handlers, and clears all of it again on request. The constructor looks up each view
 * by resource id under a source view and stores it on the activity. For the back, share and follow
 * buttons it also keeps the view in a field of this class, so the listener can be removed later.
 * The parent binding runs first when binding and last when unbinding. Construction happens on the
 * UI thread, and unbind may only be called once.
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

/**
 * Extends the recycler-view activity binding, so views the parent binds are handled through the
 * super calls rather than here.
 */
public class SpaceConstituencyPageActivity_ViewBinding extends DefaultRecyclerViewActivity_ViewBinding {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private SpaceConstituencyPageActivity target;

  /**
   * Kept only so unbind can detach the back button's click listener; the next two fields do the
   * same for the share and follow buttons.
   */
  private View view7f0a00ec;

  private View view7f0a0827;

  private View view7f0a01e8;

  @UiThread
  public SpaceConstituencyPageActivity_ViewBinding(SpaceConstituencyPageActivity target) {
    // Uses the window's decor view as the lookup root, so every required id must exist somewhere
    // in the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpaceConstituencyPageActivity_ViewBinding(final SpaceConstituencyPageActivity target,
      View source) {
    // Runs the parent's bindings before this class touches any view.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails during construction, with a message naming the field, if the id
    // is absent or the view is not of the given class.
    target.coordinatorLayoutView = Utils.findRequiredViewAsType(source, R.id.coordinateLayout, "field 'coordinatorLayoutView'", CoordinatorLayout.class);
    target.appBarLayoutView = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayoutView'", AppBarLayout.class);
    target.collapsingToolbarLayoutView = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapsingToolbarLayoutView'", CollapsingToolbarLayout.class);
    // The view is found once and cast separately, so the same instance is used for the field, the
    // kept reference and the listener registration.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButtonView' and method 'onBackButtonClick'");
    target.backButtonView = Utils.castView(view, R.id.back_button, "field 'backButtonView'", ImageButton.class);
    view7f0a00ec = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a quick double tap reaches onBackButtonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'shareButtonView' and method 'shareConstituencyData'");
    target.shareButtonView = Utils.castView(view, R.id.share, "field 'shareButtonView'", ImageButton.class);
    view7f0a0827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Unlike the back handler, this one is called without the clicked view.
        target.shareConstituencyData();
      }
    });
    target.headerLayoutView = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayoutView'", LinearLayout.class);
    target.constituencyNameTextView = Utils.findRequiredViewAsType(source, R.id.constituency_name, "field 'constituencyNameTextView'", TextView.class);
    target.constituencySubNameTextView = Utils.findRequiredViewAsType(source, R.id.constituency_sub_name, "field 'constituencySubNameTextView'", TextView.class);
    target.constituencyDetailsLayoutView = Utils.findRequiredViewAsType(source, R.id.constituency_details_layout, "field 'constituencyDetailsLayoutView'", MaterialCardView.class);
    target.constituencyFollowersLayoutView = Utils.findRequiredViewAsType(source, R.id.constituency_followers_layout, "field 'constituencyFollowersLayoutView'", LinearLayout.class);
    target.constituencyFollowersTextView = Utils.findRequiredViewAsType(source, R.id.constituency_followers, "field 'constituencyFollowersTextView'", TextView.class);
    target.constituencyPostsLayoutView = Utils.findRequiredViewAsType(source, R.id.constituency_posts_layout, "field 'constituencyPostsLayoutView'", LinearLayout.class);
    target.constituencyPostsTextView = Utils.findRequiredViewAsType(source, R.id.constituency_posts, "field 'constituencyPostsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.constituency_follow_btn, "field 'constituencyFollowButtonView' and method 'onFollowClicked'");
    target.constituencyFollowButtonView = Utils.castView(view, R.id.constituency_follow_btn, "field 'constituencyFollowButtonView'", Button.class);
    view7f0a01e8 = view;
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
    SpaceConstituencyPageActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call is caught by the check above.
    this.target = null;

    target.coordinatorLayoutView = null;
    target.appBarLayoutView = null;
    target.collapsingToolbarLayoutView = null;
    target.backButtonView = null;
    target.shareButtonView = null;
    target.headerLayoutView = null;
    target.constituencyNameTextView = null;
    target.constituencySubNameTextView = null;
    target.constituencyDetailsLayoutView = null;
    target.constituencyFollowersLayoutView = null;
    target.constituencyFollowersTextView = null;
    target.constituencyPostsLayoutView = null;
    target.constituencyPostsTextView = null;
    target.constituencyFollowButtonView = null;
    target.metaDataFetchProgressBar = null;

    // Removing the listeners drops the references that the anonymous listener classes hold to the
    // activity.
    view7f0a00ec.setOnClickListener(null);
    view7f0a00ec = null;
    view7f0a0827.setOnClickListener(null);
    view7f0a0827 = null;
    view7f0a01e8.setOnClickListener(null);
    view7f0a01e8 = null;

    // The parent's bindings are released last, in the reverse order of the constructor.
    super.unbind();
  }
}
