/*
 * Binds the fragment's expandable list to its field and nulls it on unbind; a missing or mistyped
 * view throws, and so does a second unbind.
 */
package com.sylalix.mobile.personal;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class TopicsPreferenceFragment_ViewBinding implements Unbinder {
  private TopicsPreferenceFragment target;

  @UiThread
  public TopicsPreferenceFragment_ViewBinding(TopicsPreferenceFragment target, View source) {
    this.target = target;

    target.mExpnadableListView = Utils.findRequiredViewAsType(source, R.id.mExpandabelListView, "field 'mExpnadableListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicsPreferenceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field stops the fragment from holding the destroyed list.
    target.mExpnadableListView = null;
  }
}
