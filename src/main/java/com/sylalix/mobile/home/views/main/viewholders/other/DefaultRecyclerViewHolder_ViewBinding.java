/*
 * Connects a DefaultRecyclerViewHolder to its inflated layout: the constructor looks up four views
 * by id in the source view and stores them in the holder's fields, and unbind() releases them
 * again. The holder's view fields stay unset until this constructor has run.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class DefaultRecyclerViewHolder_ViewBinding implements Unbinder {
  private DefaultRecyclerViewHolder target;

  @UiThread
  public DefaultRecyclerViewHolder_ViewBinding(DefaultRecyclerViewHolder target, View source) {
    this.target = target;

    // The list is optional: if the layout has no such id the field is left null, whereas the three
    // lookups below fail when their view is missing.
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.readMoreView = Utils.findRequiredViewAsType(source, R.id.read_more, "field 'readMoreView'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultRecyclerViewHolder target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mainLayout = null;
    target.readMoreView = null;
    target.titleView = null;
  }
}
