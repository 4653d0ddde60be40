/*
 * Binds the conditions pop-up layout, which has a LinearLayout root holding an image, an inner
 * LinearLayout and a header text. inflate builds the layout and passes the root to bind, and bind
 * checks the three ids in order and throws naming the first one it cannot find. The resulting
 * object keeps fixed references that callers read through getRoot and three public fields.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class ConditionsPopUpBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bmessageDialogYes;

  @NonNull
  public final LinearLayout linearconditiondlgLl;

  @NonNull
  public final TextView textheaderLl;

  private ConditionsPopUpBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bmessageDialogYes, @NonNull LinearLayout linearconditiondlgLl,
      @NonNull TextView textheaderLl) {
    this.rootView = rootView;
    this.bmessageDialogYes = bmessageDialogYes;
    this.linearconditiondlgLl = linearconditiondlgLl;
    this.textheaderLl = textheaderLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionsPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionsPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so the layout root is returned and
    // attaching stays under the caller's flag below.
    View root = inflater.inflate(R.layout.conditions_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionsPopUpBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported.
    int id;
    // A break leaves this block with id set to the lookup that failed; falling through to the
    // return means all three views exist.
    missingId: {
      id = R.id.bmessageDialogYes;
      ImageView bmessageDialogYes = rootView.findViewById(id);
      if (bmessageDialogYes == null) {
        break missingId;
      }

      id = R.id.linearconditiondlg_ll;
      LinearLayout linearconditiondlgLl = rootView.findViewById(id);
      if (linearconditiondlgLl == null) {
        break missingId;
      }

      id = R.id.textheader_ll;
      TextView textheaderLl = rootView.findViewById(id);
      if (textheaderLl == null) {
        break missingId;
      }

      // Throws ClassCastException if the pop-up's top-level view is not a LinearLayout.
      return new ConditionsPopUpBinding((LinearLayout) rootView, bmessageDialogYes,
          linearconditiondlgLl, textheaderLl);
    }
    // The failing id is turned into its full resource name so the exception points at the exact
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
