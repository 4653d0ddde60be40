/*
 * Binds the search filters screen: a RelativeLayout root holding a toolbar, a frame for filter
 * content, two rows that each have an image button and a text label, and a separator view. inflate
 * creates the layout and passes it to bind. bind fetches all nine child views by id in declaration
 * order and throws on the first one missing. A returned binding therefore has every field set and
 * non-null, and the fields are final, so they cannot be swapped later.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class FiltersSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton dateImg;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final FrameLayout filterFrame;

  /**
   * This is the androidx appcompat Toolbar; the view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar headerToolbar;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlNewsType;

  @NonNull
  public final ImageButton typeImg;

  @NonNull
  public final TextView typeText;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View viewTypeSeparator;

  private FiltersSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton dateImg,
      @NonNull TextView dateText, @NonNull FrameLayout filterFrame,
      @NonNull Toolbar headerToolbar, @NonNull RelativeLayout rlDate,
      @NonNull RelativeLayout rlNewsType, @NonNull ImageButton typeImg, @NonNull TextView typeText,
      @NonNull View viewTypeSeparator) {
    this.rootView = rootView;
    this.dateImg = dateImg;
    this.dateText = dateText;
    this.filterFrame = filterFrame;
    this.headerToolbar = headerToolbar;
    this.rlDate = rlDate;
    this.rlNewsType = rlNewsType;
    this.typeImg = typeImg;
    this.typeText = typeText;
    this.viewTypeSeparator = viewTypeSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater builds no layout params for the root from a parent,
   * and the root is not attached.
   */
  @NonNull
  public static FiltersSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltersSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent; addView
    // below does the attaching, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.filters_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltersSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run date_img, date_text, filter_frame, headerToolbar, rlDate, rlNewsType, type_img,
    // type_text, viewTypeSeparator. id is reassigned before each lookup, so the message names the
    // earliest missing view in that order.
    missingId: {
      id = R.id.date_img;
      ImageButton dateImg = rootView.findViewById(R.id.date_img);
      if (dateImg == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = rootView.findViewById(R.id.date_text);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.filter_frame;
      FrameLayout filterFrame = rootView.findViewById(R.id.filter_frame);
      if (filterFrame == null) {
        break missingId;
      }

      id = R.id.headerToolbar;
      Toolbar headerToolbar = rootView.findViewById(R.id.headerToolbar);
      if (headerToolbar == null) {
        break missingId;
      }

      id = R.id.rlDate;
      RelativeLayout rlDate = rootView.findViewById(R.id.rlDate);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rlNewsType;
      RelativeLayout rlNewsType = rootView.findViewById(R.id.rlNewsType);
      if (rlNewsType == null) {
        break missingId;
      }

      id = R.id.type_img;
      ImageButton typeImg = rootView.findViewById(R.id.type_img);
      if (typeImg == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = rootView.findViewById(R.id.type_text);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.viewTypeSeparator;
      View viewTypeSeparator = rootView.findViewById(R.id.viewTypeSeparator);
      if (viewTypeSeparator == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root is cast to RelativeLayout
      // without a check.
      return new FiltersSearchBinding((RelativeLayout) rootView, dateImg, dateText, filterFrame,
          headerToolbar, rlDate, rlNewsType, typeImg, typeText, viewTypeSeparator);
    }
    // The message carries the resolved name, such as package:id/rlDate, rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
