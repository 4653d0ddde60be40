/*
 * Logs analytics for a space-discovery card in a RecyclerView. bind stores the item in
 * alternateSpace, and the attach and detach callbacks from BaseViewHolder build a bundle through
 * getAlternateSpaceBundle, logging a post view on attach and a view-completed event with the time
 * on screen on detach. Unlike the carousel holders, it reports is_carousel_type as false and sends
 * the space's English label name rather than a title.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.preferences.EventsSharedPreference;
import com.sylalix.mobile.space.model.AlternateSpace;
import com.sylalix.mobile.utils.SourceOriginResolver;

import java.util.Map;
import java.util.Set;

public class AlternateSpaceViewHolder extends BaseViewHolder<AlternateSpace> {

    public AlternateSpace alternateSpace;

    public AlternateSpaceViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    protected void fireViewAttached() {
        // An attach before any bind has no item to report, so it logs nothing.
        if (alternateSpace == null) {
            return;
        }
        Bundle bundle = getAlternateSpaceBundle(dataPosition, alternateSpace, pageName, sourcePage, "view", abData);
        AnalyticsHelper.getInstance().logTrkPostView(bundle);
    }

    @Override
    protected void fireViewDetached(long timeSpentMs) {
        if (alternateSpace == null) {
            return;
        }
        Bundle bundle = getAlternateSpaceBundle(dataPosition, alternateSpace, pageName, sourcePage, "view", abData);
        // timeSpentMs is detach time minus attach time from BaseViewHolder; for example, 500 ms
        // and 3500 ms give 3000.
        bundle.putLong("duration", timeSpentMs);
        // This card reports itself as not a carousel on the completed-view event.
        bundle.putBoolean("is_carousel_type", false);
        AnalyticsHelper.getInstance().logEvent("trk_post_view_completed", bundle);
    }

    protected Bundle getAlternateSpaceBundle(int position, AlternateSpace alternateSpace, String pageName, String sourcePage, String action, Map<String, String> abData) {
        Bundle bundle = new Bundle();
        bundle.putString("origin", pageName);
        bundle.putString("source_page", sourcePage);
        bundle.putString("source_click", SourceOriginResolver.INSTANCE.getSourceClick(this.itemView));
        bundle.putString("origin_previous", SourceOriginResolver.INSTANCE.getOriginPrevious(this.itemView));
        bundle.putString("source_actual", EventsSharedPreference.getInstance().getActualSource());
        // A null item leaves out position, card type, label, class name, uuid and AB entries.
        if (alternateSpace != null) {
            // -1 stands for an unknown position; position 7 is stored as "7".
            if (position != -1){
                bundle.putString("post_position", String.valueOf(position));
            }
            bundle.putString("post_card_type", "SPACE_DISCOVERY");
            // The label is taken from getEnglishLabelName, not from a title.
            bundle.putString("label_name", alternateSpace.getEnglishLabelName());
            bundle.putString("native_vh_class", getClass().getSimpleName());
            bundle.putString("vh_uuid", uuid);
            // AB values are added after the card fields, so a duplicate key replaces the earlier
            // value; null or empty keys are ignored.
            if (abData != null) {
                Set<Map.Entry<String, String>> entries = abData.entrySet();
                for (Map.Entry<String, String> entry : entries) {
                    if (!TextUtils.isEmpty(entry.getKey())) {
                        bundle.putString(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        // The action is added last and so overrides any AB "action"; if it is null or empty, the
        // key is not set.
        if (!TextUtils.isEmpty(action)) {
            bundle.putString("action", action);
        }
        return bundle;
    }

    @Override
    public void bind(Activity activity, AlternateSpace item, int dataPosition, Map<String, String> abData) {
        super.bind(activity, item, dataPosition, abData);
        // The four-argument bind leaves pageName and sourcePage from any earlier bind in place.
        this.alternateSpace = item;
    }
}
