/*
 * Logs analytics for a topics-carousel card in a RecyclerView. bind saves the item in
 * alternateTopics, and BaseViewHolder's attach and detach callbacks turn it into a bundle through
 * getAlternateTopicsBundle. Attach logs a post view. Detach adds the duration and a carousel flag
 * and logs a view-completed event. No event fires before an item has been bound.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.community.model.AlternateTopics;
import com.sylalix.mobile.preferences.EventsSharedPreference;
import com.sylalix.mobile.utils.SourceOriginResolver;

import java.util.Map;
import java.util.Set;

public class AlternateTopicsViewHolder extends BaseViewHolder<AlternateTopics> {

    public AlternateTopics alternateTopics;

    public AlternateTopicsViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    protected void fireViewAttached() {
        // Attach can come before bind; with no item, nothing is logged.
        if (alternateTopics == null) {
            return;
        }
        Bundle bundle = getAlternateTopicsBundle(dataPosition, alternateTopics, pageName, sourcePage, "view", abData);
        AnalyticsHelper.getInstance().logTrkPostView(bundle);
    }

    @Override
    protected void fireViewDetached(long timeSpentMs) {
        if (alternateTopics == null) {
            return;
        }
        Bundle bundle = getAlternateTopicsBundle(dataPosition, alternateTopics, pageName, sourcePage, "view", abData);
        // The duration is detachedAt minus attachedAt; for example, 1200 ms and 5200 ms give 4000.
        bundle.putLong("duration", timeSpentMs);
        bundle.putBoolean("is_carousel_type", true);
        AnalyticsHelper.getInstance().logEvent("trk_post_view_completed", bundle);
    }

    protected Bundle getAlternateTopicsBundle(int position, AlternateTopics alternateTopics, String pageName, String sourcePage, String action, Map<String, String> abData) {
        Bundle bundle = new Bundle();
        bundle.putString("origin", pageName);
        bundle.putString("source_page", sourcePage);
        bundle.putString("source_click", SourceOriginResolver.INSTANCE.getSourceClick(this.itemView));
        bundle.putString("origin_previous", SourceOriginResolver.INSTANCE.getOriginPrevious(this.itemView));
        bundle.putString("source_actual", EventsSharedPreference.getInstance().getActualSource());
        // If the item is null, only the page, source and action keys are set.
        if (alternateTopics != null) {
            // -1 leaves post_position unset; any other value is stored as text, so 4 becomes "4".
            if (position != -1){
                bundle.putString("post_position", String.valueOf(position));
            }
            bundle.putString("post_card_type", "TOPICS_CAROUSEL");
            bundle.putString("title", alternateTopics.getTitle());
            bundle.putString("native_vh_class", getClass().getSimpleName());
            bundle.putString("vh_uuid", uuid);
            // AB entries are written after the card keys, so a matching key like "post_card_type"
            // is replaced; empty or null keys are skipped.
            if (abData != null) {
                Set<Map.Entry<String, String>> entries = abData.entrySet();
                for (Map.Entry<String, String> entry : entries) {
                    if (!TextUtils.isEmpty(entry.getKey())) {
                        bundle.putString(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        // Because it is written after the AB entries, the action overrides an AB entry named
        // "action"; a null or empty action is skipped.
        if (!TextUtils.isEmpty(action)) {
            bundle.putString("action", action);
        }
        return bundle;
    }

    @Override
    public void bind(Activity activity, AlternateTopics item, int dataPosition, Map<String, String> abData) {
        super.bind(activity, item, dataPosition, abData);
        // This bind form leaves pageName and sourcePage untouched.
        this.alternateTopics = item;
    }
}
