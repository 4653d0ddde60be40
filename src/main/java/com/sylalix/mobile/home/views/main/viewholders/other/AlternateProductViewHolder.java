/*
 * Logs analytics for a product carousel card (card type LEADER_CAROUSEL) in a RecyclerView. bind
 * keeps the item in alternateProduct, and BaseViewHolder then drives fireViewAttached and
 * fireViewDetached when the view enters or leaves the window. Both callbacks build their bundle
 * through getAlternateProductBundle: attach logs it as a post view, and detach adds the time on
 * screen and logs a view-completed event.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.community.model.AlternateProduct;
import com.sylalix.mobile.preferences.EventsSharedPreference;
import com.sylalix.mobile.utils.SourceOriginResolver;

import java.util.Map;
import java.util.Set;

public class AlternateProductViewHolder extends BaseViewHolder<AlternateProduct> {

    public AlternateProduct alternateProduct;

    public AlternateProductViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    protected void fireViewAttached() {
        // The holder may be attached before it is bound; without an item, no event is sent.
        if (alternateProduct == null) {
            return;
        }
        Bundle bundle = getAlternateProductBundle(dataPosition, alternateProduct, pageName, sourcePage, "view", abData);
        // The same uuid appears on both the view and view-completed events, because BaseViewHolder
        // clears uuid only after the detach event has fired.
        bundle.putString("vh_uuid", uuid);
        AnalyticsHelper.getInstance().logTrkPostView(bundle);
    }

    @Override
    protected void fireViewDetached(long timeSpentMs) {
        if (alternateProduct == null) {
            return;
        }
        Bundle bundle = getAlternateProductBundle(dataPosition, alternateProduct, pageName, sourcePage, "view", abData);
        // The duration is detachedAt minus attachedAt; for example, 2000 ms and 9000 ms give 7000.
        bundle.putLong("duration", timeSpentMs);
        bundle.putBoolean("is_carousel_type", true);
        AnalyticsHelper.getInstance().logEvent("trk_post_view_completed", bundle);
    }

    protected Bundle getAlternateProductBundle(int position, AlternateProduct alternateProduct, String pageName, String sourcePage, String action, Map<String, String> abData) {
        Bundle bundle = new Bundle();
        bundle.putString("origin", pageName);
        bundle.putString("source_page", sourcePage);
        bundle.putString("source_click", SourceOriginResolver.INSTANCE.getSourceClick(this.itemView));
        bundle.putString("origin_previous", SourceOriginResolver.INSTANCE.getOriginPrevious(this.itemView));
        bundle.putString("source_actual", EventsSharedPreference.getInstance().getActualSource());
        // With a null item, only the page, source and action keys are written.
        if (alternateProduct != null) {
            // -1 means no known position, so the key is omitted; position 0 becomes "0".
            if (position != -1){
                bundle.putString("post_position", String.valueOf(position));
            }
            bundle.putString("post_card_type", "LEADER_CAROUSEL");
            bundle.putString("title", alternateProduct.getTitle());
            bundle.putString("native_vh_class", getClass().getSimpleName());
            bundle.putString("vh_uuid", uuid);
            // AB keys go in after the card fields and overwrite any equal key, such as "origin";
            // empty keys are dropped.
            if (abData != null) {
                Set<Map.Entry<String, String>> entries = abData.entrySet();
                for (Map.Entry<String, String> entry : entries) {
                    if (!TextUtils.isEmpty(entry.getKey())) {
                        bundle.putString(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        // This is written after the AB entries, so it overrides an AB "action"; a null or empty
        // action is not written.
        if (!TextUtils.isEmpty(action)) {
            bundle.putString("action", action);
        }
        return bundle;
    }

    @Override
    public void bind(Activity activity, AlternateProduct item, int dataPosition, Map<String, String> abData) {
        super.bind(activity, item, dataPosition, abData);
        // The four-argument bind does not touch pageName or sourcePage, which keep their previous
        // values.
        this.alternateProduct = item;
    }
}
