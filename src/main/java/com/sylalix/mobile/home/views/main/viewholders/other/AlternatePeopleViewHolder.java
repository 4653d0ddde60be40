/*
 * Logs analytics for a people-carousel card in a RecyclerView. bind stores the item in
 * alternatePeople, and the BaseViewHolder attach and detach callbacks then call fireViewAttached
 * and fireViewDetached. Both callbacks build their event from getAlternatePeopleBundle: attach
 * sends it as a post view, and detach adds the time on screen and sends it as a view-completed
 * event. Nothing is logged until an item has been bound.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.community.model.AlternatePeople;
import com.sylalix.mobile.preferences.EventsSharedPreference;
import com.sylalix.mobile.utils.SourceOriginResolver;

import java.util.Map;
import java.util.Set;

public class AlternatePeopleViewHolder extends BaseViewHolder<AlternatePeople> {
    public AlternatePeople alternatePeople;

    public AlternatePeopleViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    protected void fireViewAttached() {
        // The holder can be attached before any bind, and with no item there is nothing to
        // describe, so no event is sent.
        if (alternatePeople == null) {
            return;
        }
        Bundle bundle = getAlternatePeopleBundle(dataPosition, alternatePeople, pageName, sourcePage, "view", abData);
        AnalyticsHelper.getInstance().logTrkPostView(bundle);
    }

    @Override
    protected void fireViewDetached(long timeSpentMs) {
        if (alternatePeople == null) {
            return;
        }
        Bundle bundle = getAlternatePeopleBundle(dataPosition, alternatePeople, pageName, sourcePage, "view", abData);
        // timeSpentMs comes from BaseViewHolder as detach time minus attach time; for example,
        // attached at 1000 ms and detached at 4500 ms gives 3500.
        bundle.putLong("duration", timeSpentMs);
        bundle.putBoolean("is_carousel_type", true);
        AnalyticsHelper.getInstance().logEvent("trk_post_view_completed", bundle);
    }

    protected Bundle getAlternatePeopleBundle(int position, AlternatePeople alternatePeople, String pageName, String sourcePage, String action, Map<String, String> abData) {
        Bundle bundle = new Bundle();
        bundle.putString("origin", pageName);
        bundle.putString("source_page", sourcePage);
        bundle.putString("source_click", SourceOriginResolver.INSTANCE.getSourceClick(this.itemView));
        bundle.putString("origin_previous", SourceOriginResolver.INSTANCE.getOriginPrevious(this.itemView));
        bundle.putString("source_actual", EventsSharedPreference.getInstance().getActualSource());
        // With a null item, only the page and source fields above and the action are filled.
        if (alternatePeople != null) {
            // -1 marks an unknown position and leaves post_position out; position 3 is written as
            // the string "3".
            if (position != -1){
                bundle.putString("post_position", String.valueOf(position));
            }
            bundle.putString("post_card_type", "PEOPLE_CAROUSEL");
            bundle.putString("title", alternatePeople.getTitle());
            bundle.putString("native_vh_class", getClass().getSimpleName());
            bundle.putString("vh_uuid", uuid);
            // AB entries are copied after the fixed keys, so an entry with a key such as "title"
            // replaces that value; entries with null or empty keys are skipped.
            if (abData != null) {
                Set<Map.Entry<String, String>> entries = abData.entrySet();
                for (Map.Entry<String, String> entry : entries) {
                    if (!TextUtils.isEmpty(entry.getKey())) {
                        bundle.putString(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        // This is put last, so the action wins over any AB entry with the same key; a null or
        // empty action adds no key.
        if (!TextUtils.isEmpty(action)) {
            bundle.putString("action", action);
        }
        return bundle;
    }

    @Override
    public void bind(Activity activity, AlternatePeople item, int dataPosition, Map<String, String> abData) {
        super.bind(activity, item, dataPosition, abData);
        // The four-argument base bind leaves pageName and sourcePage as an earlier bind set them,
        // or null if none did.
        this.alternatePeople = item;
    }
}
