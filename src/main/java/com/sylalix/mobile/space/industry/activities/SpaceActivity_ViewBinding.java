/*
 * Connects a space screen's layout to its activity. The constructor first lets the parent binding
 * attach its own views, then finds each required view by id, casts it to the field's type and
 * stores it in the activity. The search, share and back buttons also get debounced click listeners
 * that forward to handler methods on the activity. unbind() reverses all of this and may run only
 * once per binding.
 */
package com.sylalix.mobile.space.industry.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.BlurImageView;
import com.sylalix.mobile.home.common.activities.DefaultTabActivity_ViewBinding;

public class SpaceActivity_ViewBinding extends DefaultTabActivity_ViewBinding {
  /**
   * The activity being bound. It is set to null in unbind(), which is how a second unbind() is
   * detected.
   */
  private SpaceActivity target;

  /**
   * The found button views are kept so that unbind() can remove the click listeners it attached.
   */
  private View searchIconView;

  private View shareIconView;

  private View backButtonView;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole activity
   * window.
   */
  @UiThread
  public SpaceActivity_ViewBinding(SpaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpaceActivity_ViewBinding(final SpaceActivity target, View source) {
    // Runs first, so the parent's views are bound before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an exception whose message contains the quoted field description if
    // the id is missing or the view has a different type. A layout change therefore breaks binding
    // immediately instead of leaving a null field.
    target.metadataLayout = Utils.findRequiredViewAsType(source, R.id.metadata_layout, "field 'metadataLayout'", LinearLayout.class);
    target.tabParentLayout = Utils.findRequiredViewAsType(source, R.id.tabParentLayout, "field 'tabParentLayout'", RelativeLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spaceBackground = Utils.findRequiredViewAsType(source, R.id.space_background, "field 'spaceBackground'", BlurImageView.class);
    target.spaceIcon = Utils.findRequiredViewAsType(source, R.id.space_icon, "field 'spaceIcon'", ImageView.class);
    // For clickable views, the view is found once, cast into the field and then reused to attach
    // the listener.
    view = Utils.findRequiredView(source, R.id.search_icon, "field 'searchIcon' and method 'onSearchIconClick'");
    target.searchIcon = Utils.castView(view, R.id.search_icon, "field 'searchIcon'", ImageButton.class);
    searchIconView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so a fast double tap calls onSearchIconClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_icon, "field 'shareIcon' and method 'onShareIconClick'");
    target.shareIcon = Utils.castView(view, R.id.share_icon, "field 'shareIcon'", ImageButton.class);
    shareIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backBtn' and method 'backButtonClick'");
    target.backBtn = Utils.castView(view, R.id.back_button, "field 'backBtn'", ImageButton.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonClick();
      }
    });
    target.description = Utils.findRequiredViewAsType(source, R.id.space_description, "field 'description'", TextView.class);
    target.toolbarSpaceName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'toolbarSpaceName'", TextView.class);
    target.spaceSubHeader = Utils.findRequiredViewAsType(source, R.id.space_sub_header, "field 'spaceSubHeader'", TextView.class);
    target.spaceHeader = Utils.findRequiredViewAsType(source, R.id.space_header, "field 'spaceHeader'", TextView.class);
    target.metaDataFetchProgressBar = Utils.findRequiredViewAsType(source, R.id.meta_data_fetch_progress_bar, "field 'metaDataFetchProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SpaceActivity target = this.target;
    // Taking the target out before clearing it turns a repeated unbind into an
    // IllegalStateException rather than a silent second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.metadataLayout = null;
    target.tabParentLayout = null;
    target.mAppBarLayout = null;
    target.toolbar = null;
    target.spaceBackground = null;
    target.spaceIcon = null;
    target.searchIcon = null;
    target.shareIcon = null;
    target.backBtn = null;
    target.description = null;
    target.toolbarSpaceName = null;
    target.spaceSubHeader = null;
    target.spaceHeader = null;
    target.metaDataFetchProgressBar = null;

    // Listeners are removed so the views stop holding references to the anonymous classes, which
    // capture the activity.
    searchIconView.setOnClickListener(null);
    searchIconView = null;
    shareIconView.setOnClickListener(null);
    shareIconView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;

    // The parent is unbound last, which reverses the order used in the constructor.
    super.unbind();
  }
}
