/*
 * Connects LocationPreferenceFragment's expandable list field to its view after inflation and
 * clears that field again on unbind.
 */
package com.sylalix.mobile.personal;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class LocationPreferenceFragment_ViewBinding implements Unbinder {
  private LocationPreferenceFragment target;

  @UiThread
  public LocationPreferenceFragment_ViewBinding(LocationPreferenceFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks that id or the view found has another type.
    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.mExpandabelListView, "field 'mExpandableListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationPreferenceFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandableListView = null;
  }
}
