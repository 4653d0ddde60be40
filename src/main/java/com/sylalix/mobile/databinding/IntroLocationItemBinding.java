/*
 * Binds a location list item whose LinearLayout root holds a current-location image, a header
 * text, a RelativeLayout container and an EnglishFontTextView sub text. Both inflate overloads
 * feed into bind. bind checks the four children in the order current_location_image, header_text,
 * list_layout, sub_text, and returns a binding only when all of them are found. A missing child
 * ends in a NullPointerException naming its resource.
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
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class IntroLocationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView currentLocationImage;

  @NonNull
  public final CustomFontTextView headerText;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final EnglishFontTextView subText;

  private IntroLocationItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView currentLocationImage, @NonNull CustomFontTextView headerText,
      @NonNull RelativeLayout listLayout, @NonNull EnglishFontTextView subText) {
    this.rootView = rootView;
    this.currentLocationImage = currentLocationImage;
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
  public static IntroLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below attaches the view when requested
    // and throws if parent is null.
    View root = inflater.inflate(R.layout.intro_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroLocationItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id left at that child's id, and the exception message
    // then resolves that id to a name.
    missingId: {
      id = R.id.current_location_image;
      ImageView currentLocationImage = rootView.findViewById(id);
      if (currentLocationImage == null) {
        break missingId;
      }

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

      id = R.id.sub_text;
      // Typed as EnglishFontTextView, unlike sub_text in the district item. A layout that uses
      // another class for this id throws ClassCastException here.
      EnglishFontTextView subText = rootView.findViewById(id);
      if (subText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new IntroLocationItemBinding((LinearLayout) rootView, currentLocationImage,
          headerText, listLayout, subText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
