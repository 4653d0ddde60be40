/*
 * Connects SimpleRecyclerViewActivity's three optional view fields to views found by id, after the
 * base binding has bound the parent class's fields. The one-argument constructor searches the
 * window's decor view. unbind clears these fields and then the base bindings.
 */
package com.sylalix.mobile.other;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.home.common.activities.DefaultRecyclerViewActivity_ViewBinding;

public class SimpleRecyclerViewActivity_ViewBinding extends DefaultRecyclerViewActivity_ViewBinding {
  private SimpleRecyclerViewActivity target;

  @UiThread
  public SimpleRecyclerViewActivity_ViewBinding(SimpleRecyclerViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleRecyclerViewActivity_ViewBinding(SimpleRecyclerViewActivity target, View source) {
    super(target, source);

    this.target = target;

    // This is an optional lookup: a missing id leaves the field null instead of throwing, while a
    // view of a different type fails the type check.
    target.backBtn = Utils.findOptionalViewAsType(source, R.id.btnBackSearch, "field 'backBtn'", ImageButton.class);
    target.titleView = Utils.findOptionalViewAsType(source, R.id.tvKeywordPref, "field 'titleView'", TextView.class);
    target.rootLayout = Utils.findOptionalViewAsType(source, R.id.coordinator, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SimpleRecyclerViewActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleView = null;
    target.rootLayout = null;

    super.unbind();
  }
}
