/*
 * Shows one weather report as a list row. The constructor binds the row's views through
 * ButterKnife and keeps the Activity and page name; bind then fills the views from a WeatherReport
 * and installs the row's click handler, so it must come after construction. Images go through
 * Glide only when Utils.isValidContextForGlide accepts the activity, with a placeholder drawable
 * for loading and errors. A click logs a "weather_detail" analytics event tagged with the page
 * name, then opens the report's mobile link in a Custom Tab or, when offline, shows a short toast.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.community.model.WeatherReport;
import com.sylalix.mobile.customviews.chromecustomtabs.CustomTabActivityHelper;
import com.sylalix.mobile.customviews.chromecustomtabs.WebviewFallback;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

public class WeatherReportItemViewHolder extends RecyclerView.ViewHolder {

  /**
   * Filled by ButterKnife.bind in the constructor and null before that call.
   */
  @BindView(R.id.txtWeather) TextView txtWeatherDetails;
  @BindView(R.id.txtTemperature) TextView txtTemperature;
  @BindView(R.id.imgWeather) ImageView imgWeather;
  @BindView(R.id.redirect_icon) ImageView weatherRedirectIcon;
  @BindView(R.id.imageView) ImageView backgroundImageView;

  /**
   * Used as the Glide context, for the network check and to launch the tab or toast; pageName
   * becomes the analytics origin.
   */
  private Activity activity;
  private String pageName;

  public WeatherReportItemViewHolder(View itemView, Activity activity,
      String pageName) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    this.activity = activity;
    this.pageName = pageName;
  }

  /**
   * Where a value in the report is missing, the matching view is left as it was, so it keeps what
   * it showed before.
   */
  public void bind(final WeatherReport weatherReport, int position) {

    // A null icon skips the load entirely, as does a context Glide may not use.
    if (weatherReport.getWeatherIcon() != null) {
      if (Utils.isValidContextForGlide(activity)) {
        ((RequestBuilder) ((RequestBuilder) Glide.with(activity)
            .load(weatherReport.getWeatherIcon())
            .placeholder(R.drawable.placeholder))
            .error(R.drawable.placeholder))
            .into(imgWeather);
      }
    }

    if (weatherReport.getVendorLogo() != null) {
      if (Utils.isValidContextForGlide(activity)) {
        ((RequestBuilder) ((RequestBuilder) Glide.with(activity)
            .load(weatherReport.getVendorLogo())
            .placeholder(R.drawable.placeholder))
            .error(R.drawable.placeholder))
            .into(weatherRedirectIcon);
      }
    }

    // Both the temperature and its metric must be non-null. String.valueOf renders the value as
    // Java prints it, then the degree sign and C are appended, so a printed 21 becomes 21°C.
    if (weatherReport.getTemperature() != null && weatherReport.getTemperature().getMetric() != null) {
      String temperature = String.valueOf(weatherReport.getTemperature().getMetric().getValue());
      temperature += "\u00B0" + "C";
      txtTemperature.setText(temperature);
    }

    // TextUtils.isEmpty treats null and "" alike, so either leaves the text unchanged.
    if (!TextUtils.isEmpty(weatherReport.getWeatherText())) {
      txtWeatherDetails.setText(weatherReport.getWeatherText());
    }

    // The background image comes from Util.getWeatherImage, not from the report. The default
    // options from Utils.getDisplayListPlaceHolder apply to this load, with the placeholder
    // drawable used on error.
    String weatherImage = Util.getWeatherImage();
    if (Utils.isValidContextForGlide(activity)) {
      ((RequestBuilder) Glide.with(activity).setDefaultRequestOptions(Utils.getDisplayListPlaceHolder()).load(weatherImage).error(R.drawable.placeholder))
          .into(backgroundImageView);
    }

    // A new listener is set on each bind, so the click always uses the report from the latest
    // bind.
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("origin", pageName);
        // The event is logged before the network check, so offline clicks are counted too.
        AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("weather_detail"), bundle);
        if (Util.isConnectedToNetwork(activity)) {
          if (!TextUtils.isEmpty("https://www.vibe.example/donor.html")) {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            // The link passes through Utils.deriveWebviewUrl with a null second argument before
            // parsing, and is handed with a WebviewFallback to
            // CustomTabActivityHelper.openCustomTab.
            CustomTabActivityHelper.openCustomTab(activity, customTabsIntent,
                Uri.parse(Utils.deriveWebviewUrl(weatherReport.getMobileLink(), null)),
                new WebviewFallback());
          }
        } else {
          // Offline branch: only the please_connect_to_network message is shown and nothing is
          // opened.
          Toast.makeText(
              activity,
              activity.getResources().getString(R.string.please_connect_to_network),
              Toast.LENGTH_SHORT).show();
        }
      }
    });
  }
}
