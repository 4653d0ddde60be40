/*
 * Connects FollowingFragment's layout views to its fields and routes taps on the question button
 * to postTypeRedirection, building on the base recycler-view binding. The constructor runs the
 * parent binding first, then finds each required view in source and casts it to the field's type.
 * unbind clears those fields, detaches the click listener and finally lets the parent clear its
 * own bindings. It can run once per binding; a second call throws.
 */
package com.sylalix.mobile.home.navigation.community;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylalix.mobile.R;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment_ViewBinding;

public class FollowingFragment_ViewBinding extends DefaultRecyclerViewFragment_ViewBinding {
  /**
   * Held so unbind can reach the fragment's fields; setting it to null is how a repeated unbind is
   * detected.
   */
  private FollowingFragment target;

  /**
   * Kept apart from target's field so unbind can still remove the click listener after it has
   * nulled floatingActionButtonView.
   */
  private View questionFabView;

  @UiThread
  public FollowingFragment_ViewBinding(final FollowingFragment target, View source) {
    super(target, source);
    this.target = target;

    // A missing id or a view of another type fails here, and the quoted text names the field in
    // that error.
    target.appBarLayoutView = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayoutView'", AppBarLayout.class);
    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.header_textview, "field 'headerTextView'", TextView.class);
    target.continueTextView = Utils.findRequiredViewAsType(source, R.id.continue_textview, "field 'continueTextView'", Button.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.follow_suggest_layout, "field 'mainLayout'", RelativeLayout.class);
    target.recyclerViewFollow = Utils.findRequiredViewAsType(source, R.id.recyclerViewFollow, "field 'recyclerViewFollow'", RecyclerView.class);
    // Looked up once as a plain View so the same instance serves both as the field and as the
    // click source.
    View view = Utils.findRequiredView(source, R.id.questionFAB, "field 'floatingActionButtonView' and method 'postTypeRedirection'");
    target.floatingActionButtonView = Utils.castView(view, R.id.questionFAB, "field 'floatingActionButtonView'", FloatingActionButton.class);
    questionFabView = view;
    // The debouncing listener drops taps that arrive in quick succession, so one burst of taps
    // opens the redirection once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postTypeRedirection();
      }
    });
  }

  @Override
  public void unbind() {
    FollowingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind hits the check above instead of working on a
    // released fragment.
    this.target = null;

    target.appBarLayoutView = null;
    target.headerTextView = null;
    target.continueTextView = null;
    target.mainLayout = null;
    target.recyclerViewFollow = null;
    target.floatingActionButtonView = null;

    questionFabView.setOnClickListener(null);
    questionFabView = null;

    // The parent runs last, after this class has released every view it bound.
    super.unbind();
  }
}
