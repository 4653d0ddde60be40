/*
 * Connects the four views of SearchPreferenceFragment to its fields from an inflated layout and
 * clears them again on unbind.
 */
package com.sylalix.mobile.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class SearchPreferenceFragment_ViewBinding implements Unbinder {
  private SearchPreferenceFragment target;

  @UiThread
  public SearchPreferenceFragment_ViewBinding(SearchPreferenceFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // another type.
    target.locationname = Utils.findRequiredViewAsType(source, R.id.searchtxt, "field 'locationname'", EditText.class);
    target.autoCompleteListView = Utils.findRequiredViewAsType(source, R.id.locations_list, "field 'autoCompleteListView'", ListView.class);
    target.btnKeyword = Utils.findRequiredViewAsType(source, R.id.btnKeywordSend, "field 'btnKeyword'", ImageView.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.search_hint, "field 'hintText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPreferenceFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are gone.
    target.locationname = null;
    target.autoCompleteListView = null;
    target.btnKeyword = null;
    target.hintText = null;
  }
}
