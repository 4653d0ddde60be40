/*
 * Binds the activity_horoscope layout. The inflate overloads create the root first, and bind finds
 * four required children by id under that root and wraps them with it. An instance exists only
 * when all four were found.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ActivityHoroscopeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivZodiacSignBack;

  @NonNull
  public final RecyclerView rvZodiacSign;

  @NonNull
  public final CustomFontTextView tvZodiacSignDateHeader;

  private ActivityHoroscopeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout header, @NonNull ImageView ivZodiacSignBack,
      @NonNull RecyclerView rvZodiacSign, @NonNull CustomFontTextView tvZodiacSignDateHeader) {
    this.rootView = rootView;
    this.header = header;
    this.ivZodiacSignBack = ivZodiacSignBack;
    this.rvZodiacSign = rvZodiacSign;
    this.tvZodiacSignDateHeader = tvZodiacSignDateHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as this layout's own top view. The parent, if any, only supplies
    // LayoutParams, and a true attachToParent needs it to be non-null.
    View root = inflater.inflate(R.layout.activity_horoscope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHoroscopeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    // On a failed lookup, id still holds that view's id. For example, if rv_zodiac_sign is absent,
    // header and iv_zodiac_sign_back were found and the message names rv_zodiac_sign.
    missingId: {
      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_zodiac_sign_back;
      ImageView ivZodiacSignBack = rootView.findViewById(id);
      if (ivZodiacSignBack == null) {
        break missingId;
      }

      id = R.id.rv_zodiac_sign;
      RecyclerView rvZodiacSign = rootView.findViewById(id);
      if (rvZodiacSign == null) {
        break missingId;
      }

      id = R.id.tv_zodiac_sign_date_header;
      CustomFontTextView tvZodiacSignDateHeader = rootView.findViewById(id);
      if (tvZodiacSignDateHeader == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails this cast after all lookups pass.
      return new ActivityHoroscopeBinding((RelativeLayout) rootView, header, ivZodiacSignBack,
          rvZodiacSign, tvZodiacSignDateHeader);
    }
    // The id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
