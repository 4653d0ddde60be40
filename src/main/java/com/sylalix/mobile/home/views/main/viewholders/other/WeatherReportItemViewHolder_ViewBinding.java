/*
 * Finds the five views of a weather report row by resource id and stores them in a
 * WeatherReportItemViewHolder, then clears them on unbind. Each lookup throws if the id is missing
 * or the view is of the wrong class. unbind works once and throws on a second call.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class WeatherReportItemViewHolder_ViewBinding implements Unbinder {
  private WeatherReportItemViewHolder target;

  @UiThread
  public WeatherReportItemViewHolder_ViewBinding(WeatherReportItemViewHolder target, View source) {
    this.target = target;

    // The ids match the holder's @BindView annotations; for example R.id.imageView feeds
    // backgroundImageView.
    target.imgWeather = Utils.findRequiredViewAsType(source, R.id.imgWeather, "field 'imgWeather'", ImageView.class);
    target.txtWeatherDetails = Utils.findRequiredViewAsType(source, R.id.txtWeather, "field 'txtWeatherDetails'", TextView.class);
    target.txtTemperature = Utils.findRequiredViewAsType(source, R.id.txtTemperature, "field 'txtTemperature'", TextView.class);
    target.weatherRedirectIcon = Utils.findRequiredViewAsType(source, R.id.redirect_icon, "field 'weatherRedirectIcon'", ImageView.class);
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'backgroundImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherReportItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw.
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder keeps no views after
    // unbinding.
    target.imgWeather = null;
    target.txtWeatherDetails = null;
    target.txtTemperature = null;
    target.weatherRedirectIcon = null;
    target.backgroundImageView = null;
  }
}
