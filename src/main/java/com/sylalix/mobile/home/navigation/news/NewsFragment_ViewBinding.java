/*
 * Binds NewsFragment's views. It assigns the app bar field and wires the floating button to
 * postTypeRedirection through a debouncing click listener, keeping the button so that unbind can
 * detach it. unbind clears the field and the listener before delegating to the base binding, and a
 * second unbind call throws IllegalStateException.
 */
package com.sylalix.mobile.home.navigation.news;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.home.common.fragments.DefaultTabFragment_ViewBinding;

public class NewsFragment_ViewBinding extends DefaultTabFragment_ViewBinding {
  private NewsFragment target;

  private View questionFABView;

  @UiThread
  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.home_appbar, "field 'appBarLayout'", AppBarLayout.class);
    View view;
    // findRequiredView throws if the layout lacks this id, naming the bound method in its message.
    view = Utils.findRequiredView(source, R.id.questionFAB, "method 'postTypeRedirection'");
    questionFABView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postTypeRedirection();
      }
    });
  }

  @Override
  public void unbind() {
    final NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;

    questionFABView.setOnClickListener(null);
    questionFABView = null;

    super.unbind();
  }
}
