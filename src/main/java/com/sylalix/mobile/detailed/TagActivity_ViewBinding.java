/*
 * Connects TagActivity's annotated view fields and click methods to the views of a layout, after
 * the parent binding has done the same for the base activity. The constructor finds each required
 * view by id and stores it on the target, and it wires the follow and share buttons to
 * onFollowClicked and shareProfileData through debouncing listeners. unbind clears those fields
 * and listeners and may run only once.
 */
package com.sylalix.mobile.detailed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.other.AutoPlaySnapperSimpleRecyclerViewActivity_ViewBinding;

public class TagActivity_ViewBinding extends AutoPlaySnapperSimpleRecyclerViewActivity_ViewBinding {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private TagActivity target;

  private View view2131362657;

  private View view2131363879;

  @UiThread
  public TagActivity_ViewBinding(TagActivity target) {
    // Uses the window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagActivity_ViewBinding(final TagActivity target, View source) {
    super(target, source);

    this.target = target;

    target.appBarLayoutView = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayoutView'", AppBarLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backBtn'", ImageButton.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'titleView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.follow_btn, "field 'followButtonView' and method 'onFollowClicked'");
    target.followButtonView = Utils.castView(view, R.id.follow_btn, "field 'followButtonView'", ImageButton.class);
    // Kept so that unbind can detach the follow button's listener.
    view2131362657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'shareButtonView' and method 'shareProfileData'");
    target.shareButtonView = Utils.castView(view, R.id.share, "field 'shareButtonView'", ImageButton.class);
    // Kept so that unbind can detach the share button's listener.
    view2131363879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareProfileData();
      }
    });
  }

  @Override
  public void unbind() {
    TagActivity target = this.target;
    // A second call throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayoutView = null;
    target.backBtn = null;
    target.titleView = null;
    target.followButtonView = null;
    target.shareButtonView = null;

    view2131362657.setOnClickListener(null);
    view2131362657 = null;
    view2131363879.setOnClickListener(null);
    view2131363879 = null;

    super.unbind();
  }
}
