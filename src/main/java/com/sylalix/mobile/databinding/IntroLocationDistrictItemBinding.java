/*
 * Binds a district list item: a LinearLayout root holding a header text, a RelativeLayout
 * container and a sub text. The inflate overloads pass the inflated root to bind. bind resolves
 * the three children in order and throws on the first one that is absent. It uses the same child
 * ids as IntroLocationItemBinding, but here sub_text is typed as CustomFontTextView.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class IntroLocationDistrictItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView headerText;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final CustomFontTextView subText;

  private IntroLocationDistrictItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView headerText, @NonNull RelativeLayout listLayout,
      @NonNull CustomFontTextView subText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.listLayout = listLayout;
    this.subText = subText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroLocationDistrictItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroLocationDistrictItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView so one path serves both flag values. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.intro_location_district_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroLocationDistrictItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.header_text;
      // findViewById searches the root and its descendants. A view with this id but of another
      // class throws ClassCastException on assignment.
      CustomFontTextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.list_layout;
      RelativeLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.sub_text;
      CustomFontTextView subText = rootView.findViewById(id);
      if (subText == null) {
        break missingId;
      }

      return new IntroLocationDistrictItemBinding((LinearLayout) rootView, headerText, listLayout,
          subText);
    }
    // Only reached through a break, so id is the first missing child. For example, it is
    // list_layout when header_text exists but list_layout does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
