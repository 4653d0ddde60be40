/*
 * Inflates or wraps a row layout whose LinearLayout root contains one TextView, and keeps final
 * references to both. inflate hands the inflated root to bind. bind either returns a complete
 * binding or throws with the resource name of the missing id.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class ListitemGmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGmail1;

  private ListitemGmailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGmail1) {
    this.rootView = rootView;
    this.tvGmail1 = tvGmail1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemGmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemGmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is returned detached. It is added to the parent only when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.listitem_gmail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemGmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.tvGmail1;
      TextView tvGmail1 = rootView.findViewById(id);
      if (tvGmail1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListitemGmailBinding((LinearLayout) rootView, tvGmail1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
