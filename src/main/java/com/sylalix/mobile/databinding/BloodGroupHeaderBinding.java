/*
 * Binds the blood_group_header layout, a LinearLayout root with four CustomFontTextView children,
 * to typed final fields. inflate builds the tree and hands its root to bind, which resolves each
 * child by ID once; callers then set text through the fields. bind throws a NullPointerException
 * naming the first absent ID, so this class and the layout must keep the same four IDs.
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

public final class BloodGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView authorDesignation;

  @NonNull
  public final CustomFontTextView bloodGroupName;

  @NonNull
  public final CustomFontTextView donorName;

  @NonNull
  public final CustomFontTextView publishedTimeInfo;

  private BloodGroupHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView authorDesignation, @NonNull CustomFontTextView bloodGroupName,
      @NonNull CustomFontTextView donorName, @NonNull CustomFontTextView publishedTimeInfo) {
    this.rootView = rootView;
    this.authorDesignation = authorDesignation;
    this.bloodGroupName = bloodGroupName;
    this.donorName = donorName;
    this.publishedTimeInfo = publishedTimeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BloodGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is outside any hierarchy until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BloodGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines. A given parent still lets the inflater create fitting
    // layout params, while attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.blood_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BloodGroupHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.author_designation;
      CustomFontTextView authorDesignation = rootView.findViewById(id);
      if (authorDesignation == null) {
        break missingId;
      }

      id = R.id.blood_group_name;
      CustomFontTextView bloodGroupName = rootView.findViewById(id);
      if (bloodGroupName == null) {
        break missingId;
      }

      id = R.id.donor_name;
      CustomFontTextView donorName = rootView.findViewById(id);
      if (donorName == null) {
        break missingId;
      }

      id = R.id.published_time_info;
      CustomFontTextView publishedTimeInfo = rootView.findViewById(id);
      if (publishedTimeInfo == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new BloodGroupHeaderBinding((LinearLayout) rootView, authorDesignation,
          bloodGroupName, donorName, publishedTimeInfo);
    }
    // Example: with author_designation and blood_group_name present but donor_name absent, id is
    // R.id.donor_name here, and published_time_info is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
