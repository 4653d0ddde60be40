/*
 * Gives typed access to a plain View, three LinearLayouts and four TextViews in the toplayout
 * layout, plus the root under a second name. bind finds the children by id in order. It stops at
 * the first missing one and throws a NullPointerException with that id's resource name; otherwise
 * it builds the instance. inflate creates the root and delegates to bind.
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

public final class ToplayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View fallView;

  @NonNull
  public final LinearLayout falll;

  /**
   * This is the same object as rootView, not a child, so callers can reach the root through this
   * field as well as through getRoot.
   */
  @NonNull
  public final LinearLayout fallofwicketsll;

  @NonNull
  public final LinearLayout fowil;

  @NonNull
  public final TextView toptv;

  @NonNull
  public final TextView toptv1;

  @NonNull
  public final TextView toptv2;

  @NonNull
  public final TextView toptv3;

  private ToplayoutBinding(@NonNull LinearLayout rootView, @NonNull View fallView,
      @NonNull LinearLayout falll, @NonNull LinearLayout fallofwicketsll, @NonNull LinearLayout fowil,
      @NonNull TextView toptv, @NonNull TextView toptv1, @NonNull TextView toptv2,
      @NonNull TextView toptv3) {
    this.rootView = rootView;
    this.fallView = fallView;
    this.falll = falll;
    this.fallofwicketsll = fallofwicketsll;
    this.fowil = fowil;
    this.toptv = toptv;
    this.toptv1 = toptv1;
    this.toptv2 = toptv2;
    this.toptv3 = toptv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToplayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToplayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toplayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToplayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names the view in the exception.
    int id;
    missingId: {
      id = R.id.fall_view;
      View fallView = rootView.findViewById(id);
      if (fallView == null) {
        break missingId;
      }

      id = R.id.falll;
      LinearLayout falll = rootView.findViewById(id);
      if (falll == null) {
        break missingId;
      }

      // There is no lookup here: the root itself fills this field, so it can never be missing and
      // id is not updated for it. A root that is not a LinearLayout fails on this cast with
      // ClassCastException before the remaining lookups run.
      LinearLayout fallofwicketsll = (LinearLayout) rootView;

      id = R.id.fowil;
      LinearLayout fowil = rootView.findViewById(id);
      if (fowil == null) {
        break missingId;
      }

      // The four text views toptv through toptv3 are checked one at a time. If toptv2 is absent,
      // id holds R.id.toptv2 when the block exits, so the message names toptv2 even if toptv3 is
      // missing too.
      id = R.id.toptv;
      TextView toptv = rootView.findViewById(id);
      if (toptv == null) {
        break missingId;
      }

      id = R.id.toptv1;
      TextView toptv1 = rootView.findViewById(id);
      if (toptv1 == null) {
        break missingId;
      }

      id = R.id.toptv2;
      TextView toptv2 = rootView.findViewById(id);
      if (toptv2 == null) {
        break missingId;
      }

      id = R.id.toptv3;
      TextView toptv3 = rootView.findViewById(id);
      if (toptv3 == null) {
        break missingId;
      }

      return new ToplayoutBinding((LinearLayout) rootView, fallView, falll, fallofwicketsll, fowil,
          toptv, toptv1, toptv2, toptv3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
