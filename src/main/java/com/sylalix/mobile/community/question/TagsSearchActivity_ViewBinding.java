/*
 * Wires TagsSearchActivity to its layout: it looks up the six annotated views by id, stores them
 * in the activity's fields, and sends back-button clicks to onBackButtonClick. unbind undoes this
 * once by nulling the fields and removing the click listener.
 */
package com.sylalix.mobile.community.question;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.FlowLayout;

public class TagsSearchActivity_ViewBinding implements Unbinder {
  private TagsSearchActivity target;

  private View view2131362027;

  @UiThread
  public TagsSearchActivity_ViewBinding(TagsSearchActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagsSearchActivity_ViewBinding(final TagsSearchActivity target, View source) {
    this.target = target;

    View view;
    // One required lookup serves both the field and the click method; the description string names
    // both when reporting a missing or mistyped view.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backButtonView' and method 'onBackButtonClick'");
    target.backButtonView = Utils.castView(view, R.id.back_btn, "field 'backButtonView'", ImageButton.class);
    // The view is kept so unbind can remove its listener after the activity's field has been
    // cleared.
    view2131362027 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick(p0);
      }
    });
    target.tagsSearchView = Utils.findRequiredViewAsType(source, R.id.tags_search, "field 'tagsSearchView'", AutoCompleteTextView.class);
    target.clearTextButtonView = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'clearTextButtonView'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tagsRecyclerView = Utils.findRequiredViewAsType(source, R.id.tags_recycler_view, "field 'tagsRecyclerView'", FlowLayout.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.search_hint, "field 'hintText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagsSearchActivity target = this.target;
    // A second call finds target already null and throws, so bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButtonView = null;
    target.tagsSearchView = null;
    target.clearTextButtonView = null;
    target.recyclerView = null;
    target.tagsRecyclerView = null;
    target.hintText = null;

    view2131362027.setOnClickListener(null);
    view2131362027 = null;
  }
}
