/*
 * Binds one ExploreItem into a holder derived from CustomTopicItemViewHolder, using that parent's
 * displayTitle, displayCaption and displayImage helpers and the activity and pageName it was
 * constructed with. bind shows the alt name as the title, or the plain name if the alt name is
 * empty, clears the caption, loads the image URL and sets a click listener. On click, an item that
 * names an activity navigates through Navigator when the network is up; otherwise the no-network
 * toast is shown.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.other.ExploreItem;
import com.sylalix.mobile.utils.Util;

public class ExploreItemViewHolder extends CustomTopicItemViewHolder {
    public ExploreItemViewHolder(View itemView, Activity activity, String pageName) {
        super(itemView, activity, pageName);
    }

    /**
     * A null model returns before touching any view or listener, so a recycled holder keeps its
     * previous title, image and click handler.
     */
    public void bind(final ExploreItem model, final int bindingAdapterPosition) {
        if (model == null) {
            return;
        }

        String topicName = model.getAltName();
        if (TextUtils.isEmpty(topicName)) {
            topicName = model.getName();
        }
        displayTitle(topicName);
        // Passing null clears any caption left from an earlier bind, since this holder shows no
        // caption for explore items.
        displayCaption(null);
        displayImage(model.getImageUrl());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (model != null && !TextUtils.isEmpty(model.getActivity())) {
                    if (Util.isConnectedToNetwork(activity)) {
                        String displayName = model.getAltName();
                        if (TextUtils.isEmpty(displayName)) {
                            displayName = model.getName();
                        }
                        // Same Navigator arguments as the explore adapter's click path: pageName
                        // appears twice and "explore" marks the origin.
                        final Navigator navigator = new Navigator(activity, model.getActivity(), displayName, model.getActivityParams(), model.getWebUrl(),
                                model.getActivityAPIUrl(), model.getActivityAPIParams(), pageName,
                                model.getBackgroundImageUrl(), model.getImageUrl(), "explore", null, pageName);
                        navigator.navigate();
                    } else {
                        Util.displayNoNetworkToast(activity);
                    }
                }
            }
        });
    }
}
