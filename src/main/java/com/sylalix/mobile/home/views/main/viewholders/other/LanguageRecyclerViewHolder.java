/*
 * Shows a language-change prompt in the feed and sends the user to the profile screen when it is
 * tapped. bind decides whether anything is shown. updateView applies the font for the stored
 * language, makes the layout visible and sets the click listener. That listener reports the click,
 * logs an analytics event and starts ProfileActivity for a result.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.home.navigation.profile.ProfileActivity;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;

public class LanguageRecyclerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.language_change)
    TextView languageChangeView;
    @BindView(R.id.language_change_title)
    TextView languageChangeTitleView;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    private OnNewsItemClickListener newsItemClickListener;
    private Activity activity;
    private String pageName;

    /**
     * activity may be null; a tap then still reports the click and logs the event but opens no
     * screen.
     */
    public LanguageRecyclerViewHolder(@NonNull View itemView, Activity activity, String pageName, OnNewsItemClickListener newsItemClickListener, String popupType) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.pageName = pageName;
        this.newsItemClickListener = newsItemClickListener;
    }

    /**
     * Both text views get the description font for the stored language id, converted to a string.
     * In this class the layout is only ever made visible, never hidden.
     */
    private void updateView(final int position) {
        AppContext.getInstance().setDescriptionFont(languageChangeView, String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
        AppContext.getInstance().setDescriptionFont(languageChangeTitleView, String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));

        if (mainLayout.getVisibility() == View.GONE) {
            mainLayout.setVisibility(View.VISIBLE);
        }
        // The listener captures the position from this call, so each bind replaces it with one for
        // the new position.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(position, null, null);
                }
                // The event records the page name as origin, "click" as action and
                // "recommendation" as type, under the name that AnalyticsUtil derives from
                // "feed_language_selection".
                Bundle extras = new Bundle();
                extras.putString("origin", pageName);
                extras.putString("action", "click");
                extras.putString("type", "recommendation");
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("feed_language_selection"), extras);

                if (activity != null) {
                    Intent i = new Intent(activity, ProfileActivity.class);
                    i.putExtra("origin_previous", pageName);
                    // 13: request code for the profile screen result
                    activity.startActivityForResult(i, 13);
                    if (!Util.isNotchDevice(activity))
                        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            }
        });
    }

    /**
     * A header of -1 skips all work, so the row keeps the fonts, visibility and listener from its
     * previous bind. Any other value, such as 0, runs updateView with the given position.
     */
    public void bind(int position, int header) {
        if (header == -1)
            return;
        updateView(position);
    }
}
