/*
 * Connects a SpaceXCarouselViewHolder's four view fields to views found under a source view, and
 * clears them again on unbind. The constructor looks up each view by id with a type check. A
 * layout that lacks one of these ids, or holds a view of another type under it, fails as soon as
 * the binding is made. Each binding can be unbound once.
 */
package com.sylalix.mobile.space.company.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

/**
 * Binds the views of SpaceXCarouselViewHolder: the carousel list, its section and the title and
 * "show all" texts.
 */
public class SpaceXCarouselViewHolder_ViewBinding implements Unbinder {
  private SpaceXCarouselViewHolder target;

  @UiThread
  public SpaceXCarouselViewHolder_ViewBinding(SpaceXCarouselViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.topicTitleView = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'topicTitleView'", TextView.class);
    target.seeAllTextView = Utils.findRequiredViewAsType(source, R.id.section_show_all_button, "field 'seeAllTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpaceXCarouselViewHolder target = this.target;
    // A second unbind finds target already null and throws, so a double unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so this binding holds no reference to
    // the view holder afterwards.
    this.target = null;

    target.recyclerView = null;
    target.mainLayout = null;
    target.topicTitleView = null;
    target.seeAllTextView = null;
  }
}
