/*
 * Connects DraftsActivity's @BindView fields and its back-arrow click to the views in its layout,
 * and disconnects them again in unbind. ButterKnife.bind(activity) finds this class by its
 * _ViewBinding name suffix and calls the one-argument constructor, which searches from the
 * window's decor view.
 */
package com.sylalix.mobile.profile.offline;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class DraftsActivity_ViewBinding implements Unbinder {
  private DraftsActivity target;

  private View backbuttonView;

  @UiThread
  public DraftsActivity_ViewBinding(DraftsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DraftsActivity_ViewBinding(final DraftsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // layout changes fail at bind time instead of leaving a null field.
    target.noPostsData = Utils.findRequiredViewAsType(source, R.id.tv_no_postData, "field 'noPostsData'", TextView.class);
    target.customprogress = Utils.findRequiredViewAsType(source, R.id.child_progressbar, "field 'customprogress'", ProgressBar.class);
    target.scrolltotop = Utils.findRequiredViewAsType(source, R.id.scrolltotop, "field 'scrolltotop'", Button.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerview'", RecyclerView.class);
    target.newsNotFoundLayout = Utils.findRequiredViewAsType(source, R.id.news_not_found, "field 'newsNotFoundLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnBackEditProfile, "field 'backbutton' and method 'backpress'");
    target.backbutton = Utils.castView(view, R.id.btnBackEditProfile, "field 'backbutton'", ImageView.class);
    // Kept so unbind can remove the click listener after the target field has been nulled.
    backbuttonView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls backpress only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backpress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noPostsData = null;
    target.customprogress = null;
    target.scrolltotop = null;
    target.mRecyclerview = null;
    target.newsNotFoundLayout = null;
    target.backbutton = null;

    // Clearing the listener drops the reference from the back-arrow view to the activity.
    backbuttonView.setOnClickListener(null);
    backbuttonView = null;
  }
}
