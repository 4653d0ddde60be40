/*
 * Horoscope card that reuses the layout and binding of CustomTopicItemViewHolder and replaces only
 * its click handling. Tapping while offline shows a message; tapping while online opens the
 * horoscope screen and records an analytics event.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.horoscope.HoroscopeActivity;
import com.sylalix.mobile.other.CustomTopic;
import com.sylalix.mobile.utils.Util;

public class HoroscopeViewHolder extends CustomTopicItemViewHolder {

    public HoroscopeViewHolder(View itemView, Activity activity, String pageName) {
        super(itemView, activity, pageName);
    }

    @Override
    public void setupOnClickListner(final CustomTopic model) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Util.isConnectedToNetwork(activity)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_network), Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(activity, HoroscopeActivity.class);
                    intent.putExtra("channel", model.getAltLabel());
                    intent.putExtra("image.url", model.getImageUrl());
                    intent.putExtra("origin_previous", pageName);
                    activity.startActivity(intent);
                    if (!Util.isNotchDevice(activity))
                        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    // The event is logged only on the online path, after the launch, so offline
                    // taps are never counted.
                    Bundle eventBundle = new Bundle();
                    eventBundle.putString("origin", pageName);
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("horoscope"), eventBundle);
                }
            }
        });
    }
}
