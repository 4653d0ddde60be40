/*
 * Connects PeopleDetailPageActivity's three @BindView fields to views found in a source view and
 * clears them again on unbind. The lookups are optional, so a layout missing one of these ids
 * leaves that field null rather than throwing; the parent binding handles the inherited fields.
 */
package com.sylalix.mobile.community;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.other.SimpleRecyclerViewActivity_ViewBinding;

public class PeopleDetailPageActivity_ViewBinding extends SimpleRecyclerViewActivity_ViewBinding {
  private PeopleDetailPageActivity target;

  @UiThread
  public PeopleDetailPageActivity_ViewBinding(PeopleDetailPageActivity target) {
    // With no source view given, the activity's window decor view is searched, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleDetailPageActivity_ViewBinding(PeopleDetailPageActivity target, View source) {
    super(target, source);
    this.target = target;

    target.backBtn = Utils.findOptionalViewAsType(source, R.id.btnBackSearch, "field 'backBtn'", ImageButton.class);
    target.titleView = Utils.findOptionalViewAsType(source, R.id.tvKeywordPref, "field 'titleView'", TextView.class);
    target.rootLayout = Utils.findOptionalViewAsType(source, R.id.coordinator, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PeopleDetailPageActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here instead of
    // silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleView = null;
    target.rootLayout = null;

    super.unbind();
  }
}
