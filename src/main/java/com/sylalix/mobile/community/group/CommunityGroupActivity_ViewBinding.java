/*
 * Finds each view of CommunityGroupActivity under the given root, assigns it to the activity's
 * fields, and attaches click listeners for the follow button and the group FAB; unbind releases
 * all of it. The parent binding handles the inherited views first. The one-argument constructor
 * uses the window's decor view as the root.
 */
package com.sylalix.mobile.community.group;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylalix.mobile.R;
import com.sylalix.mobile.home.common.activities.DefaultRecyclerViewActivity_ViewBinding;

public class CommunityGroupActivity_ViewBinding extends DefaultRecyclerViewActivity_ViewBinding {
  private CommunityGroupActivity target;

  private View followBtnView;

  private View groupFabView;

  @UiThread
  public CommunityGroupActivity_ViewBinding(CommunityGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityGroupActivity_ViewBinding(CommunityGroupActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must contain every one of these views.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backButton'", ImageButton.class);
    target.expandedTextView = Utils.findRequiredViewAsType(source, R.id.expanded_textview, "field 'expandedTextView'", TextView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.follow_btn, "field 'followBtn' and method 'onFollowClicked'");
    target.followBtn = Utils.castView(view, R.id.follow_btn, "field 'followBtn'", Button.class);
    // The raw view is kept so unbind can detach its listener after the activity field has been
    // nulled.
    followBtnView = view;
    // The debouncing listener ignores further clicks until the main thread runs its next posted
    // task, then forwards to onFollowClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClicked();
      }
    });
    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.header_textview, "field 'headerTextView'", TextView.class);
    target.bgGradient = Utils.findRequiredView(source, R.id.bg_gradient, "field 'bgGradient'");
    view = Utils.findRequiredView(source, R.id.groupFAB, "field 'groupFAB' and method 'onGroupFABClick'");
    target.groupFAB = Utils.castView(view, R.id.groupFAB, "field 'groupFAB'", FloatingActionButton.class);
    groupFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupFABClick();
      }
    });
  }

  /**
   * A second call throws because target is already null. Target is nulled first, then the fields
   * and both click listeners are released, and only then does the parent unbind its own views.
   */
  @Override
  public void unbind() {
    CommunityGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.toolbar = null;
    target.backButton = null;
    target.expandedTextView = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.followBtn = null;
    target.headerTextView = null;
    target.bgGradient = null;
    target.groupFAB = null;

    followBtnView.setOnClickListener(null);
    followBtnView = null;
    groupFabView.setOnClickListener(null);
    groupFabView = null;

    super.unbind();
  }
}
