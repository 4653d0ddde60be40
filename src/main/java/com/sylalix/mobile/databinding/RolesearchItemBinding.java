/*
 * Gives typed access to the rolesearch_item layout, a LinearLayout root with one
 * CustomFontTextView found by the role_name ID. Both inflate overloads create the tree and pass
 * its root to bind. bind either pairs root and text view in a new binding or throws naming the
 * missing ID.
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

public final class RolesearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView roleName;

  private RolesearchItemBinding(@NonNull LinearLayout rootView,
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
  public static RolesearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RolesearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so that combination needs a non-null parent.
    // With false, the returned root stays detached.
    View root = inflater.inflate(R.layout.rolesearch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RolesearchItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If role_name is absent, the break keeps id at R.id.role_name, so the exception below
      // reports exactly that view.
      id = R.id.role_name;
      CustomFontTextView roleName = rootView.findViewById(id);
      if (roleName == null) {
        break missingId;
      }

      return new RolesearchItemBinding((LinearLayout) rootView, roleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
