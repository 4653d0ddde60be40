/*
 * Inflates or wraps a row layout whose RelativeLayout root holds one TextView, which the binding
 * exposes as a final field. inflate always reaches bind. bind throws, naming the id, when that
 * view is missing, so a built instance always has both references set.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class ListitemExpplayerchildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPlayerName;

  private ListitemExpplayerchildBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPlayerName) {
    this.rootView = rootView;
    this.tvPlayerName = tvPlayerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemExpplayerchildBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row is built detached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemExpplayerchildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. The view joins the parent only through the
    // addView call below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.listitem_expplayerchild, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemExpplayerchildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.tvPlayerName;
      TextView tvPlayerName = rootView.findViewById(id);
      if (tvPlayerName == null) {
        break missingId;
      }

      // With a single lookup, reaching here means tvPlayerName was found. The cast requires the
      // root to be a RelativeLayout.
      return new ListitemExpplayerchildBinding((RelativeLayout) rootView, tvPlayerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
