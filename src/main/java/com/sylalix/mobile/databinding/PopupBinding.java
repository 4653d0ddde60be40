/*
 * Wraps the popup layout: a LinearLayout root with an image button, a relative layout and two text
 * views for a message and its title. inflate creates the view tree, and bind looks up the four
 * children by id and keeps them in final fields. bind checks each lookup in turn and throws at the
 * first missing child, so a returned binding always has all fields set.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class PopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bmessageDialogYes;

  @NonNull
  public final RelativeLayout relativetickLl;

  @NonNull
  public final TextView tvmessagedialogtext;

  @NonNull
  public final TextView tvmessagedialogtitle;

  private PopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView bmessageDialogYes,
      @NonNull RelativeLayout relativetickLl, @NonNull TextView tvmessagedialogtext,
      @NonNull TextView tvmessagedialogtitle) {
    this.rootView = rootView;
    this.bmessageDialogYes = bmessageDialogYes;
    this.relativetickLl = relativetickLl;
    this.tvmessagedialogtext = tvmessagedialogtext;
    this.tvmessagedialogtitle = tvmessagedialogtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag makes inflate return the popup's root rather than parent, which is what bind
    // must receive. addView then attaches it, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bmessageDialogYes;
      ImageView bmessageDialogYes = rootView.findViewById(id);
      if (bmessageDialogYes == null) {
        break missingId;
      }

      id = R.id.relativetick_ll;
      RelativeLayout relativetickLl = rootView.findViewById(id);
      if (relativetickLl == null) {
        break missingId;
      }

      id = R.id.tvmessagedialogtext;
      TextView tvmessagedialogtext = rootView.findViewById(id);
      if (tvmessagedialogtext == null) {
        break missingId;
      }

      id = R.id.tvmessagedialogtitle;
      TextView tvmessagedialogtitle = rootView.findViewById(id);
      if (tvmessagedialogtitle == null) {
        break missingId;
      }

      // The cast assumes the popup layout's top view is a LinearLayout.
      return new PopupBinding((LinearLayout) rootView, bmessageDialogYes, relativetickLl,
          tvmessagedialogtext, tvmessagedialogtitle);
    }
    // Only reached after a break, so id names the first missing child in lookup order; if both
    // text views are absent, tvmessagedialogtext is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
