/*
 * Binds a layout with a LinearLayout root and one CustomFontTextView under role_name. inflate
 * builds the views and passes them to bind, which either returns a binding holding both references
 * or throws a NullPointerException naming role_name.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

@SuppressWarnings("unused")

public final class OrgsearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView roleName;

  private OrgsearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView roleName) {
    this.rootView = rootView;
    this.roleName = roleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgsearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrgsearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the inflated LinearLayout instead of the parent, so
    // bind gets the right root; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.orgsearch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgsearchItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.role_name;
      CustomFontTextView roleName = rootView.findViewById(id);
      if (roleName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new OrgsearchItemBinding((LinearLayout) rootView, roleName);
    }
    // Only role_name is tried, so id always holds that ID when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
