/*
 * Adds this activity's own bindings on top of the base recycler activity binding: the search field
 * and mic icon fields, plus a back-button click that forwards to onBackButtonClick. unbind clears
 * these first and then lets the base binding clear its own.
 */
package com.sylalix.mobile.space.search.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.home.common.activities.DefaultRecyclerViewActivity_ViewBinding;

public class SpaceSearchPageActivity_ViewBinding extends DefaultRecyclerViewActivity_ViewBinding {
  private SpaceSearchPageActivity target;

  private View view7f0a00ec;

  @UiThread
  public SpaceSearchPageActivity_ViewBinding(SpaceSearchPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpaceSearchPageActivity_ViewBinding(final SpaceSearchPageActivity target, View source) {
    // The base binding fills the inherited fields before the ones specific to this activity.
    super(target, source);

    this.target = target;

    target.searchNews = Utils.findRequiredViewAsType(source, R.id.search_news, "field 'searchNews'", EditText.class);
    target.micIcon = Utils.findRequiredViewAsType(source, R.id.mic_icon, "field 'micIcon'", ImageView.class);
    View view;
    // The back button is bound only for its click method here, not to a field.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClick'");
    view7f0a00ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpaceSearchPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchNews = null;
    target.micIcon = null;

    view7f0a00ec.setOnClickListener(null);
    view7f0a00ec = null;

    // Called after this class's own cleanup so the base class clears the inherited bindings last.
    super.unbind();
  }
}
