/*
 * Binds the experts_header layout, a LinearLayout root with an arrow_icon ImageButton and a
 * CardView. inflate creates the layout and delegates to bind, which finds the two children by id,
 * arrow icon first. bind returns the binding, or throws a NullPointerException naming the first id
 * it could not find.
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

public final class ExpertsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton arrowIcon;

  @NonNull
  public final CardView expertsLayoutCardView;

  private ExpertsHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageButton arrowIcon,
      @NonNull CardView expertsLayoutCardView) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.expertsLayoutCardView = expertsLayoutCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. addView below attaches the root when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.experts_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A lookup that finds a view of the wrong class throws ClassCastException at the cast,
      // before the null check is reached.
      id = R.id.arrow_icon;
      ImageButton arrowIcon = (ImageButton) rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.experts_layout_card_view;
      CardView expertsLayoutCardView = (CardView) rootView.findViewById(id);
      if (expertsLayoutCardView == null) {
        break missingId;
      }

      return new ExpertsHeaderBinding((LinearLayout) rootView, arrowIcon, expertsLayoutCardView);
    }
    // Only reachable through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
