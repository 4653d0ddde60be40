/*
 * Fills the back button, title and root layout fields of AutoPlaySimpleRecyclerViewActivity after
 * the parent binding does its own lookups. unbind clears those fields and the stored target, then
 * hands off to the parent.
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

public class AutoPlaySimpleRecyclerViewActivity_ViewBinding extends DefaultRecyclerViewActivity_ViewBinding {
  private AutoPlaySimpleRecyclerViewActivity target;

  @UiThread
  public AutoPlaySimpleRecyclerViewActivity_ViewBinding(AutoPlaySimpleRecyclerViewActivity target) {
    // With only an activity given, its window's decor view is the root searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoPlaySimpleRecyclerViewActivity_ViewBinding(AutoPlaySimpleRecyclerViewActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Optional lookups leave a field null when the layout lacks the id, instead of throwing.
    target.backBtn = Utils.findOptionalViewAsType(source, R.id.btnBackSearch, "field 'backBtn'", ImageButton.class);
    target.titleView = Utils.findOptionalViewAsType(source, R.id.tvKeywordPref, "field 'titleView'", TextView.class);
    target.rootLayout = Utils.findOptionalViewAsType(source, R.id.coordinator, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AutoPlaySimpleRecyclerViewActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleView = null;
    target.rootLayout = null;

    super.unbind();
  }
}
