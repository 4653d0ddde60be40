/*
 * Binds the how_to_earn_header layout, rooted in a LinearLayout, to a custom-font text view, an
 * arrow image button and a card view. bind resolves the three child IDs in a fixed order, stops at
 * the first absent one and throws with that ID's resource name; otherwise it wraps the children
 * together with the root. Both inflate methods funnel into bind, so every field of a returned
 * binding is non-null.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class HowToEarnHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView howToEarn;

  @NonNull
  public final ImageButton howToEarnArrowIcon;

  @NonNull
  public final CardView howToEarnLayoutCardView;

  private HowToEarnHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView howToEarn, @NonNull ImageButton howToEarnArrowIcon,
      @NonNull CardView howToEarnLayoutCardView) {
    this.rootView = rootView;
    this.howToEarn = howToEarn;
    this.howToEarnArrowIcon = howToEarnArrowIcon;
    this.howToEarnLayoutCardView = howToEarnLayoutCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowToEarnHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowToEarnHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.how_to_earn_header, parent, false);
    // When attaching, the view is added only after inflation finishes, so it enters the parent
    // with the layout parameters the inflater derived from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowToEarnHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so the shared variable tracks progress. For
    // example, if the arrow icon is absent, id still equals how_to_earn_arrow_icon when the break
    // exits.
    missingId: {
      id = R.id.how_to_earn;
      CustomFontTextView howToEarn = rootView.findViewById(id);
      if (howToEarn == null) {
        break missingId;
      }

      id = R.id.how_to_earn_arrow_icon;
      ImageButton howToEarnArrowIcon = rootView.findViewById(id);
      if (howToEarnArrowIcon == null) {
        break missingId;
      }

      id = R.id.how_to_earn_layout_card_view;
      CardView howToEarnLayoutCardView = rootView.findViewById(id);
      if (howToEarnLayoutCardView == null) {
        break missingId;
      }

      return new HowToEarnHeaderBinding((LinearLayout) rootView, howToEarn, howToEarnArrowIcon,
          howToEarnLayoutCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
