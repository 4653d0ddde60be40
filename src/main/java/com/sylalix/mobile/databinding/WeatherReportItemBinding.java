/*
 * Maps the weather_report_item layout, whose root is a CardView, onto seven typed fields: four
 * ImageViews, a RelativeLayout and two CustomFontTextViews. Instances come only from bind, which
 * either finds every id or throws with the name of the first one missing. All fields therefore
 * stay non-null for the binding's lifetime.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class WeatherReportItemBinding implements ViewBinding {
  /**
   * The CardView root is taken from the argument to bind, not looked up by id, so the card itself
   * needs no id.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgWeather;

  @NonNull
  public final ImageView ivFilter1;

  @NonNull
  public final ImageView redirectIcon;

  @NonNull
  public final RelativeLayout relativeWeatherReport;

  @NonNull
  public final CustomFontTextView txtTemperature;

  @NonNull
  public final CustomFontTextView txtWeather;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   */
  private WeatherReportItemBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
      @NonNull ImageView imgWeather, @NonNull ImageView ivFilter1, @NonNull ImageView redirectIcon,
      @NonNull RelativeLayout relativeWeatherReport, @NonNull CustomFontTextView txtTemperature,
      @NonNull CustomFontTextView txtWeather) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgWeather = imgWeather;
    this.ivFilter1 = ivFilter1;
    this.redirectIcon = redirectIcon;
    this.relativeWeatherReport = relativeWeatherReport;
    this.txtTemperature = txtTemperature;
    this.txtWeather = txtWeather;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the card. Attaching happens below only
    // when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.weather_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherReportItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a failed one reports the missing view's name.
    int id;
    // Example: if imgWeather and txtWeather are both missing, the message names imgWeather,
    // because it is checked second and the block exits there.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgWeather;
      ImageView imgWeather = rootView.findViewById(id);
      if (imgWeather == null) {
        break missingId;
      }

      id = R.id.ivFilter1;
      ImageView ivFilter1 = rootView.findViewById(id);
      if (ivFilter1 == null) {
        break missingId;
      }

      id = R.id.redirect_icon;
      ImageView redirectIcon = rootView.findViewById(id);
      if (redirectIcon == null) {
        break missingId;
      }

      id = R.id.relativeWeatherReport;
      RelativeLayout relativeWeatherReport = rootView.findViewById(id);
      if (relativeWeatherReport == null) {
        break missingId;
      }

      // txtTemperature and txtWeather are cast to CustomFontTextView on assignment, so a plain
      // TextView in the layout fails with ClassCastException.
      id = R.id.txtTemperature;
      CustomFontTextView txtTemperature = rootView.findViewById(id);
      if (txtTemperature == null) {
        break missingId;
      }

      id = R.id.txtWeather;
      CustomFontTextView txtWeather = rootView.findViewById(id);
      if (txtWeather == null) {
        break missingId;
      }

      // The root cast requires the layout's outer view to be a CardView.
      return new WeatherReportItemBinding((CardView) rootView, imageView, imgWeather, ivFilter1,
          redirectIcon, relativeWeatherReport, txtTemperature, txtWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
