/*
 * Shows an image post card that keeps BasicCardViewHolder's rendering but hides the description
 * instead of filling it.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.sylalix.mobile.pagination.OnNewsItemClickListener;

import java.util.List;

public class ImageViewHolder extends BasicCardViewHolder {
    public ImageViewHolder(View itemView, Activity activity,
                           String pageName, OnNewsItemClickListener newsItemClickListener, String screenLocation, List<String> availableLangIds, String lang) {
        super(itemView, activity, pageName, newsItemClickListener, screenLocation, availableLangIds, lang);
    }

    @Override
    public void displayDescriptionView(String snippet, String targetLang, String languageCode) {
        // The snippet and language arguments are ignored. The null check lets this run even when
        // simpleDescription was never set.
        TextView simpleDescription = this.simpleDescription;
        if (simpleDescription != null) {
            simpleDescription.setVisibility(View.GONE);
        }
    }
}
