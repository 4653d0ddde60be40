/*
 * Base holder for a feed row that shows a CommunityPost. bind stores the post in postObj. The
 * attach and detach hooks then log a post view and a completed view with its duration. Both events
 * are built by getPostBundle from the row position, page names, source resolution, post fields and
 * A/B data. The ad methods are empty in this class.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.sylalix.mobile.ads.engine.domain.entity.AdEntity;
import com.sylalix.mobile.ads.engine.domain.entity.BaseAdContentCta;
import com.sylalix.mobile.ads.view.AdLoader;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.preferences.EventsSharedPreference;
import com.sylalix.mobile.utils.SourceOriginResolver;

import java.util.Map;

public class PostViewHolder extends BaseViewHolder<CommunityPost> {

    private String name;
    protected boolean isSponsoredAd;
    protected BaseAdContentCta sponsoredAdCta;
    public CommunityPost postObj;
    private BaseViewHolder<?> hostViewHolder;

    public PostViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    private String getName() {
        // With no name set, the runtime class name is used, so a PeopleViewHolder reports
        // "PeopleViewHolder".
        return name == null ? getClass().getSimpleName() : name;
    }

    @Override
    protected void fireViewAttached() {
        // No event is logged before a post has been bound.
        if (postObj == null) {
            return;
        }
        Bundle bundle = getPostBundle(dataPosition, postObj, pageName, sourcePage, "view", abData);
        AnalyticsHelper.getInstance().logTrkPostView(bundle);
    }

    @Override
    protected void fireViewDetached(long timeSpent) {
        if (postObj == null) {
            return;
        }
        Bundle bundle = getPostBundle(dataPosition, postObj, pageName, sourcePage, "view", abData);
        // The completed event adds the duration passed in by the caller and always marks the row
        // as not a carousel.
        bundle.putLong("duration", timeSpent);
        bundle.putBoolean("is_carousel_type", false);
        AnalyticsHelper.getInstance().logEvent("trk_post_view_completed", bundle);
    }

    public BaseViewHolder<?> getHostViewHolder() {
        return hostViewHolder;
    }

    /**
     * With a null post, the bundle holds only the origin and source keys and the action. A
     * position of -1 leaves out post_position, while position 3 gives post_position "3". The genre
     * id is stored as a string and the language id as an int.
     */
    protected Bundle getPostBundle(int position, CommunityPost post, String pageName, String sourcePage, String eventName, Map<String, String> abData) {
        Bundle bundle = new Bundle();
        bundle.putString("origin", pageName);
        bundle.putString("source_page", sourcePage);
        bundle.putString("source_click", SourceOriginResolver.INSTANCE.getSourceClick(itemView));
        bundle.putString("origin_previous", SourceOriginResolver.INSTANCE.getOriginPrevious(itemView));
        bundle.putString("source_actual", EventsSharedPreference.getInstance().getActualSource());

        if (post != null) {
            if (position != -1) {
                bundle.putString("post_position", String.valueOf(position));
            }
            bundle.putString("post_id", post.getPostId());
            bundle.putString("post_card_type", post.getCardType());
            bundle.putString("post_card_subtype", post.getCardSubType());
            bundle.putString("post_genre_id", Integer.toString(post.getGenreId()));
            bundle.putInt("post_language_id", post.getLanguageId());
            bundle.putString("native_vh_class", getName());
            bundle.putString("vh_uuid", uuid);
            // Prefill and offline flags are added only when true. The config id is added only for
            // offline posts that have one.
            if (post.isFromPrefill) {
                bundle.putBoolean("is_from_prefill", true);
            }
            if (post.isOfflineFeed()) {
                bundle.putBoolean("is_offline_post", true);
                if (!TextUtils.isEmpty(post.getConfigId())) {
                    bundle.putString("config_id", post.getConfigId());
                }
            }

            if (abData != null) {
                // A/B entries with an empty key are skipped. Bundle.putString replaces an existing
                // key, so an A/B key that matches a key above, such as "origin", overwrites that
                // earlier value.
                for (Map.Entry<String, String> entry : abData.entrySet()) {
                    if (!TextUtils.isEmpty(entry.getKey())) {
                        bundle.putString(entry.getKey(), entry.getValue());
                    }
                }
            }
            if(!TextUtils.isEmpty(post.getFeedSourceName())) {
                bundle.putString("post_feed_source_name", post.getFeedSourceName());
            }
        }

        // An empty event name leaves out the action key.
        if (!TextUtils.isEmpty(eventName)) {
            bundle.putString("action", eventName);
        }

        return bundle;
    }

    public void setHostViewHolder(BaseViewHolder<?> hostViewHolder) {
        this.hostViewHolder = hostViewHolder;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSponsoredAd(boolean sponsoredAd) {
        isSponsoredAd = sponsoredAd;
    }

    public void setSponsoredAdCta(BaseAdContentCta sponsoredAdCta) {
        this.sponsoredAdCta = sponsoredAdCta;
    }

    @Override
    public void bind(Activity activity, CommunityPost post, int position, Map<String, String> map) {
        super.bind(activity, post, position, map);
        this.postObj = post;
    }

    /**
     * The ad hooks from here on do nothing in this class.
     */
    public void bindEmbeddedAd(AdEntity adEntity, boolean isPostPlaying) {}

    public void flushEmbeddedAd() {}

    public void bindAstonAd(AdLoader.NextAdResult nextAdResult, boolean isPostPlaying) {}

    public void flushAstonAd() {}

    public void bringUpEmbeddedAd(boolean viewHide, int type) {}
}
