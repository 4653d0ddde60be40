/*
 * Logs analytics for a discover carousel card in a RecyclerView, with the ids of its inner cards.
 * The seven-argument bind stores the item, the id list and the page names before the attach and
 * detach callbacks from BaseViewHolder use them. getDiscoverCarousalBundle builds one bundle for
 * both callbacks. Attach sends it as both a post view and a discover-card event, and detach adds
 * the duration and sends a view-completed event. The bundle also carries the card count, the card
 * order and the language id.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.community.model.DiscoverCarouselData;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.preferences.EventsSharedPreference;
import com.sylalix.mobile.utils.SourceOriginResolver;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class BaseDiscoverCarouselViewHolder extends BaseViewHolder<DiscoverCarouselData> {
    public DiscoverCarouselData discoverCarousal;
    /**
     * This holds the ids of the cards inside the carousel, in order; it is set only by the
     * seven-argument bind.
     */
    private ArrayList<String> idList;

    public BaseDiscoverCarouselViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Stores the id list and item and then passes the page names to the base bind, so later attach
     * events can use them.
     */
    public void bind( Activity activity, DiscoverCarouselData discoverCarousal, int dataPosition, Map<String, String> abData, String pageName, String sourcePage, ArrayList<String> idList){
        this.idList = idList;
        this.discoverCarousal = discoverCarousal;
        super.bind(activity,discoverCarousal,dataPosition,abData,pageName,sourcePage);

    }

    @Override
    protected void fireViewAttached() {
        if (discoverCarousal == null) {
            return;
        }
        // The same bundle is logged under two events, so both get identical fields.
        Bundle bundle = getDiscoverCarousalBundle(dataPosition, discoverCarousal, pageName, sourcePage, "view", abData, idList);
        AnalyticsHelper.getInstance().logTrkPostView(bundle);
        AnalyticsHelper.getInstance().logEvent("trk_discover_card",bundle);
    }

    @Override
    protected void fireViewDetached(long timeSpentMs) {
        if (discoverCarousal == null) {
            return;
        }
        Bundle bundle = getDiscoverCarousalBundle(dataPosition, discoverCarousal, pageName, sourcePage, "view", abData, idList);
        // The time spent is detach time minus attach time; for example, 3000 ms and 8000 ms give
        // 5000.
        bundle.putLong("duration", timeSpentMs);
        bundle.putBoolean("is_carousel_type", true);
        AnalyticsHelper.getInstance().logEvent("trk_post_view_completed", bundle);
    }

    protected Bundle getDiscoverCarousalBundle(int position, DiscoverCarouselData discoverCarousal, String pageName, String sourcePage, String action, Map<String, String> abData,ArrayList<String> ids) {
        Bundle bundle = new Bundle();
        bundle.putString("origin", pageName);
        bundle.putString("source_page", sourcePage);
        bundle.putString("source_click", SourceOriginResolver.INSTANCE.getSourceClick(this.itemView));
        bundle.putString("origin_previous", SourceOriginResolver.INSTANCE.getOriginPrevious(this.itemView));
        bundle.putString("source_actual", EventsSharedPreference.getInstance().getActualSource());
        // The id list must be non-null here, because size() is called on it. Three ids give
        // no_of_cards 3 and the same three in card_order.
        bundle.putInt("no_of_cards",ids.size());
        bundle.putStringArrayList("card_order",ids);

        // A null item still gets the page, source, card count, card order, action and language
        // keys.
        if (discoverCarousal != null) {
            // -1 means no position, so the key is omitted; 2 is written as "2".
            if (position != -1){
                bundle.putString("post_position", String.valueOf(position));
            }
            bundle.putString("post_card_type", "DISCOVER_CAROUSEL");
            bundle.putString("title", discoverCarousal.getTitle());

            bundle.putString("native_vh_class", getClass().getSimpleName());
            bundle.putString("vh_uuid", uuid);
            // AB entries may overwrite earlier keys with the same name; empty keys are skipped.
            if (abData != null) {
                Set<Map.Entry<String, String>> entries = abData.entrySet();
                for (Map.Entry<String, String> entry : entries) {
                    if (!TextUtils.isEmpty(entry.getKey())) {
                        bundle.putString(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        // The action is written after the AB entries and wins over an AB "action"; a null or empty
        // action is not written.
        if (!TextUtils.isEmpty(action)) {
            bundle.putString("action", action);
        }
        // The language is written last, as the language id turned into a string, so it overrides
        // any AB "language" entry.
        bundle.putString("language", CountrySharedPreference.getInstance().getLanguageId()+"");


        return bundle;
    }

}
