/*
 * Binds one row of the initial_location_district_item layout, holding a LinearLayout root and four
 * required child views. inflate creates the row and passes it to bind. bind checks each id in
 * order and either returns the holder or throws, naming the first id it could not find.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class InitialLocationDistrictItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView headerText;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final ImageView radioImage;

  /**
   * Here sub_text must be a CustomFontTextView; the same id in InitialLocationItemBinding expects
   * an EnglishFontTextView, so the two row layouts are not interchangeable for this field.
   */
  @NonNull
  public final CustomFontTextView subText;

  private InitialLocationDistrictItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView headerText, @NonNull RelativeLayout listLayout,
      @NonNull ImageView radioImage, @NonNull CustomFontTextView subText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.listLayout = listLayout;
    this.radioImage = radioImage;
    this.subText = subText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitialLocationDistrictItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitialLocationDistrictItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When this row is inflated for a list with parent given and attachToParent false, it gets the
    // parent's layout params without being added, leaving the list to attach it.
    View root = inflater.inflate(R.layout.initial_location_district_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitialLocationDistrictItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // header_text is tried first, then list_layout, radio_image and sub_text, and this order
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.header_text;
      CustomFontTextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.list_layout;
      RelativeLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.radio_image;
      ImageView radioImage = rootView.findViewById(id);
      if (radioImage == null) {
        break missingId;
      }

      id = R.id.sub_text;
      CustomFontTextView subText = rootView.findViewById(id);
      if (subText == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes last, so a root of another type throws
      // ClassCastException only after all four children are found.
      return new InitialLocationDistrictItemBinding((LinearLayout) rootView, headerText, listLayout,
          radioImage, subText);
    }
    // If radio_image is absent, for example, the message ends with
    // com.sylalix.mobile:id/radio_image, and sub_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
