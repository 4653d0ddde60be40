/*
 * Connects the location activity's view fields and its follow and share click handlers after its
 * layout is set, on top of the parent class's bindings. Each required view is looked up in the
 * source view and cast; unbind clears the fields and listeners and then calls the parent's unbind.
 */
package com.sylalix.mobile.other;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;

public class CommunityLocationActivity_ViewBinding extends AutoPlaySnapperSimpleRecyclerViewActivity_ViewBinding {
  private CommunityLocationActivity target;

  private View followBtnView;

  private View shareBtnView;

  @UiThread
  public CommunityLocationActivity_ViewBinding(CommunityLocationActivity target) {
    // Uses the window's decor view as the source, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityLocationActivity_ViewBinding(final CommunityLocationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.appBarLayoutView = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayoutView'", AppBarLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backBtn'", ImageButton.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'titleView'", TextView.class);
    // A missing view throws, and the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.follow_btn, "field 'followButtonView' and method 'onFollowClicked'");
    target.followButtonView = Utils.castView(view, R.id.follow_btn, "field 'followButtonView'", ImageButton.class);
    followBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not toggle follow
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'shareButtonView' and method 'shareProfileData'");
    target.shareButtonView = Utils.castView(view, R.id.share, "field 'shareButtonView'", ImageButton.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareProfileData();
      }
    });
  }

  @Override
  public void unbind() {
    CommunityLocationActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayoutView = null;
    target.backBtn = null;
    target.titleView = null;
    target.followButtonView = null;
    target.shareButtonView = null;

    // Removing the listeners drops their references to the activity.
    followBtnView.setOnClickListener(null);
    followBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;

    super.unbind();
  }
}
