/*
 * Backs a RecyclerView feed that mixes ads, community posts and post buckets, and picks a card
 * type for each position. getItemViewType sorts each list element into one of the integer type
 * constants. onCreateViewHolder builds the holder and layout for that type, placing poll, rating,
 * audio and article content inside a shared card shell. onBindViewHolder then dispatches by holder
 * class, turning a bucket into its first post. Attach, detach and recycle events are forwarded to
 * the holders that handle them, and destroy lets go of the list, the listener and the activity.
 */
package com.sylalix.mobile.home.views.wowheaderview.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.legacy.dto.Ad;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.detailed.BucketModel;
import com.sylalix.mobile.home.views.main.viewholders.other.WoWAlbumViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.WoWMagazineViewHolder;
import com.sylalix.mobile.home.views.wowheaderview.ads.WowAdmobLargeAdRecyclerViewHolder;
import com.sylalix.mobile.home.views.wowheaderview.ads.WowFBLargeAdRecyclerViewHolder;
import com.sylalix.mobile.home.views.wowheaderview.ads.WowPVLargeAdRecyclerViewHolder;
import com.sylalix.mobile.home.views.wowheaderview.viewholders.ArticleViewHolder;
import com.sylalix.mobile.home.views.wowheaderview.viewholders.AudioViewHolder;
import com.sylalix.mobile.home.views.wowheaderview.viewholders.DefaultPollViewHolder;
import com.sylalix.mobile.home.views.wowheaderview.viewholders.RatingViewHolder;
import com.sylalix.mobile.home.views.wowheaderview.viewholders.WowBasicCardViewHolder;
import com.sylalix.mobile.home.views.wowheaderview.viewholders.YesNoPollViewHolder;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PopularHeaderFeedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view-type ids must stay distinct from one another, because onCreateViewHolder chooses
     * a layout only by comparing the view type against them.
     */
    private static final int TYPE_PERCENTAGE = 94;
    private static final int TYPE_YES_NO = 92;
    private static final int TYPE_RATING = 91;
    private static final int TYPE_AUDIO = 89;
    private static final int TYPE_ARTICLE = 99;
    private static final int TYPE_LARGE_NEWS_ITEM = 95;
    private static final int PV_LARGE_AD = 501;
    private static final int ADMOB_LARGE_AD = 503;
    private static final int PHOTOS_SLIDER = 504;
    private static final int MAGZINE_SLIDER = 505;
    private static final int FB_LARGE_AD = 506;
    /**
     * This is left public and is set to null by destroy, so it must not be used after destroy.
     */
    public Activity activity;
    /**
     * The constructor replaces this with the caller's own list reference, so changes the caller
     * makes to that list are seen here, and destroy clears the caller's list as well.
     */
    private List<Object> posts = new ArrayList<>();
    private String pageName, sourcePage;
    private String screenLocation;
    /**
     * This is the anchor for the scroll direction worked out in onBindViewHolder. It moves only
     * when a bind jumps more than three positions from it.
     */
    private int previousPosition ;
    private OnNewsItemClickListener newsItemClickListener;

    public PopularHeaderFeedRecyclerViewAdapter(Activity activity, List<Object> posts, String pageName, String sourcePage, String screenLocation) {
        this.activity = activity;
        this.posts = posts;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.screenLocation =screenLocation;
    }

    /**
     * The list is emptied in place before the reference is dropped. After this, getItemCount
     * reports 0, because CollectionUtils.isEmpty treats null as empty.
     */
    public void destroy(){
        if(posts != null){
            posts.clear();
            posts = null;
        }
        newsItemClickListener = null;
        activity = null;
    }

    @Override
    public int getItemCount() {
        if (!CollectionUtils.isEmpty(posts)) {
            return posts.size();
        } else {
            return 0;
        }
    }

    /**
     * Ads are checked first: an AdMob unified ad, then a Facebook NativeAd, otherwise the PV ad
     * type. For posts, having more than one large-card image beats every other rule. Next comes an
     * article or video with a title, then the news type id. For example, a post with three images
     * and type "92" becomes PHOTOS_SLIDER, or MAGZINE_SLIDER if it is a magazine. A post with one
     * image and type "91" that is not an article becomes TYPE_RATING.
     */
    @Override
    public int getItemViewType(int position) {
        if (CollectionUtils.isEmpty(posts)) {
            // The base adapter returns 0 here. That matches no constant, so onCreateViewHolder
            // falls through to the basic card.
            return super.getItemViewType(position);
        } else {
            Object object = posts.get(position);
            if ((object instanceof Ad)) {
                Ad ad= (Ad)object;
                if(ad != null && ad.getNativeAd() instanceof UnifiedNativeAd){
                    return ADMOB_LARGE_AD;
                }
                else if(ad.getNativeAd() instanceof NativeAd){
                    return FB_LARGE_AD;
                }
                return PV_LARGE_AD;
            } else if (object instanceof CommunityPost || object instanceof BucketModel) {
                // A bucket is shown through its first post. A bucket with no posts leaves post
                // null and gets the large news item type.
                CommunityPost post = null;
                if(object instanceof CommunityPost){
                    post = (CommunityPost) object;
                }
                else{
                    BucketModel bucketModel = (BucketModel) object;
                    if(bucketModel != null && !CollectionUtils.isEmpty(bucketModel.getPostBuckets())){
                        post = bucketModel.getPostBuckets().get(0);
                    }
                }

                if(post != null){
                    List<String> images = Util.getImagesForLargeCard(post);
                    // A slider needs at least two images. With exactly one image the post falls
                    // through to the article and type-id checks.
                    if(!CollectionUtils.isEmpty(images) && images.size()>1){
                        if(post.isMagazine()){
                            return MAGZINE_SLIDER;
                        }
                        return PHOTOS_SLIDER;
                    }
                    if(Utils.isArticleOrVideo(post) && !TextUtils.isEmpty(post.getTitle())){
                        return TYPE_ARTICLE;
                    }
                    switch (post.getNewsTypeId()) {
                        // Types "93" and "94" share the percentage poll card. Any id not listed
                        // here gets the large news item card.
                        case "91": {
                            return TYPE_RATING;
                        }
                        case "92": {
                            return TYPE_YES_NO;
                        }
                        case "93": {
                            return TYPE_PERCENTAGE;
                        }
                        case "94": {
                            return TYPE_PERCENTAGE;
                        }
                        case "89": {
                            return TYPE_AUDIO;
                        }
                        default:
                            return TYPE_LARGE_NEWS_ITEM;
                    }
                }else{
                    return TYPE_LARGE_NEWS_ITEM;
                }
            } else {
                return TYPE_LARGE_NEWS_ITEM;
            }
        }
    }

    /**
     * This is only stored by setScrollState and returned by getScrollState. Nothing else in this
     * adapter reads it.
     */
    public int scrollState;
    public int getScrollState(){
        return scrollState;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // dir is 1 when binding at or after the anchor and -1 when binding before it, and only the
        // ad holders receive it. For example, with the anchor at 0, binding 2 gives 1 and the
        // anchor stays at 0. Binding 5 then gives 1 and moves the anchor to 5. Binding 4 after
        // that gives -1.
        int dir = position - previousPosition >= 0 ? 1 : -1;
        if(Math.abs(position  - previousPosition )  > 3){
            previousPosition  = position;
        }

        if(position > posts.size()){
            return;
        }


        // The post is found the same way as in getItemViewType. For ads, post stays null and the
        // ad branches cast the raw element to Ad instead.
        Object object = posts.get(position);
        CommunityPost post = null;
        if (object instanceof CommunityPost) {
            post = (CommunityPost) object;
        } else if (object instanceof BucketModel) {
            BucketModel bucketModel = (BucketModel) object;
            if (bucketModel != null && !CollectionUtils.isEmpty(bucketModel.getPostBuckets())) {
                post = bucketModel.getPostBuckets().get(0);
            }
        }
        // Holders are matched by class, not by view type. Any holder not listed here falls to the
        // last branch and is cast to WowBasicCardViewHolder, so each new holder class needs its
        // own branch.
        if(holder instanceof WowPVLargeAdRecyclerViewHolder){
            Ad ad= (Ad) object;
            ((WowPVLargeAdRecyclerViewHolder)holder).bind(activity,position, ad, dir);
        }
        else if(holder instanceof WowAdmobLargeAdRecyclerViewHolder){
            Ad ad= (Ad) object;
            ((WowAdmobLargeAdRecyclerViewHolder)holder).bind(activity,position, ad, dir);
        }
        else if(holder instanceof WowFBLargeAdRecyclerViewHolder){
            Ad ad= (Ad) object;
            ((WowFBLargeAdRecyclerViewHolder)holder).bind(activity,position, ad, dir);
        }
        else if (holder instanceof DefaultPollViewHolder) {
            ((DefaultPollViewHolder) holder).bind(activity, post, ((DefaultPollViewHolder) holder), position);
        } else if(holder instanceof WoWAlbumViewHolder){
            ((WoWAlbumViewHolder) holder).bind(activity, post);
        } else if(holder instanceof WoWMagazineViewHolder){
            ((WoWMagazineViewHolder) holder).bind(activity, post);
        } else if (holder instanceof YesNoPollViewHolder) {
            ((YesNoPollViewHolder) holder).bind(activity, post, ((YesNoPollViewHolder) holder), position);
        }
        else if(holder instanceof RatingViewHolder){
            ((RatingViewHolder) holder).bind(activity, post, ((RatingViewHolder) holder), position);
        } else if(holder instanceof AudioViewHolder){
            ((AudioViewHolder) holder).bind(activity, post, ((AudioViewHolder) holder), position);
        } else if(holder instanceof ArticleViewHolder){
            ((ArticleViewHolder) holder).bind(activity, post, ((ArticleViewHolder) holder), position);
        } else{
            ((WowBasicCardViewHolder) holder).bind(activity, post, ((WowBasicCardViewHolder) holder), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Ads and both slider types get layouts of their own. Every other type shares the
        // popular_header_item_card shell.
        if(viewType == PV_LARGE_AD){
            View view = LayoutInflater.from(activity).inflate(R.layout.wow_pv_large_ad_recycler_view_holder_layout, parent, false);
            return new WowPVLargeAdRecyclerViewHolder(view, pageName, activity, null);
        }
        else if(viewType == ADMOB_LARGE_AD){
            View view = LayoutInflater.from(activity).inflate(R.layout.wow_admob_large_ad_recycler_view_holder_layout, parent, false);
            return new WowAdmobLargeAdRecyclerViewHolder(view, pageName, activity);
        }
        else if(viewType == FB_LARGE_AD){
            View view = LayoutInflater.from(activity).inflate(R.layout.wow_fb_large_ad_recycler_view_holder_layout, parent, false);
            return new WowFBLargeAdRecyclerViewHolder(view, pageName, activity);
        } else if(viewType == PHOTOS_SLIDER){
            View view = LayoutInflater.from(activity).inflate(R.layout.wow_album_slider_layout, parent, false);
            // The click listener and the page values are handed to the holder only here, at
            // creation, so later changes to the adapter's fields do not reach holders that already
            // exist.
            return new WoWAlbumViewHolder(view, pageName, activity, newsItemClickListener, screenLocation);
        } else if(viewType == MAGZINE_SLIDER){
            View view = LayoutInflater.from(activity).inflate(R.layout.wow_magazine_slider_layout, parent, false);
            return new WoWMagazineViewHolder(view, pageName, activity, newsItemClickListener, screenLocation);
        }
        else{
            View view = LayoutInflater.from(activity).inflate(R.layout.popular_header_item_card, parent, false);
            // This container in the shell receives the content layout for each type.
            LinearLayout container = view.findViewById(R.id.questionContainer);
            if (viewType == TYPE_PERCENTAGE) {
                View contentView = LayoutInflater.from(activity).inflate(R.layout.popular_header_feed_percentage_card, parent, false);
                // The container is emptied before the content view is added, so it ends up holding
                // only the content for this type.
                container.removeAllViews();
                container.addView(contentView);
                return new DefaultPollViewHolder(view, activity, pageName, newsItemClickListener, screenLocation, sourcePage);
            } else if (viewType == TYPE_YES_NO) {
                View contentView = LayoutInflater.from(activity).inflate(R.layout.popular_header_feed_yes_no_card, parent, false);
                container.removeAllViews();
                container.addView(contentView);
                return new YesNoPollViewHolder(view, activity, pageName, newsItemClickListener, screenLocation, sourcePage);
            } else if(viewType == TYPE_RATING){
                View contentView = LayoutInflater.from(activity).inflate(R.layout.popular_header_feed_rating_card, parent, false);
                container.removeAllViews();
                container.addView(contentView);
                return new RatingViewHolder(view, activity, pageName, newsItemClickListener, screenLocation, sourcePage);
            }else if(viewType == TYPE_AUDIO){
                View contentView = LayoutInflater.from(activity).inflate(R.layout.popular_header_feed_audio_view, parent, false);
                container.removeAllViews();
                container.addView(contentView);
                return new AudioViewHolder(view, activity, pageName, newsItemClickListener, screenLocation, sourcePage);
            }
            else if(viewType == TYPE_ARTICLE){
                View contentView = LayoutInflater.from(activity).inflate(R.layout.popular_header_slider_article_item, parent, false);
                container.removeAllViews();
                container.addView(contentView);
                return new ArticleViewHolder(view, activity, pageName, newsItemClickListener, screenLocation, sourcePage);
            }
            // This branch handles TYPE_LARGE_NEWS_ITEM and any unmatched value, using the shell
            // unchanged. Note that this constructor takes sourcePage before the listener, unlike
            // the other shell holders.
            return new WowBasicCardViewHolder(view, activity, pageName, sourcePage, newsItemClickListener, screenLocation);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Only the basic card, album and magazine holders get attach notifications. Other holders
        // ignore this event.
        if(holder instanceof  WowBasicCardViewHolder){
            ((WowBasicCardViewHolder)holder).onViewAttached();
        }
        else if (holder instanceof  WoWAlbumViewHolder){
            ((WoWAlbumViewHolder)holder).onViewAttached();
        }
        else if (holder instanceof  WoWMagazineViewHolder){
            ((WoWMagazineViewHolder)holder).onViewAttached();
        }

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Detach is forwarded to the basic card holder and the PV and AdMob ad holders, and the PV
        // holder is given a null argument.
        if(holder instanceof  WowBasicCardViewHolder){
            ((WowBasicCardViewHolder)holder).onViewDetachedFromWindow();
        }
        else if(holder instanceof WowPVLargeAdRecyclerViewHolder){
            ((WowPVLargeAdRecyclerViewHolder)holder).onViewDetachedFromWindow(null);
        }
        else if(holder instanceof WowAdmobLargeAdRecyclerViewHolder){
            ((WowAdmobLargeAdRecyclerViewHolder)holder).onViewDetachedFromWindow();
        }
    }

    // Ad holders release their resources when recycled
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if(holder instanceof WowPVLargeAdRecyclerViewHolder){
            ((WowPVLargeAdRecyclerViewHolder)holder).onViewRecycled();
        }
        else if(holder instanceof WowAdmobLargeAdRecyclerViewHolder){
            ((WowAdmobLargeAdRecyclerViewHolder)holder).onViewRecycled();
        }
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    /**
     * The position itself serves as the item id. With stable ids turned on, inserting or removing
     * an item shifts the ids of every item after it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Set this before the first holders are created, since onCreateViewHolder passes the current
     * listener into each new holder's constructor.
     */
    public void setNewsItemClickListener(OnNewsItemClickListener newsItemClickListener) {
        this.newsItemClickListener = newsItemClickListener;
    }

    /**
     * This stores the value that getScrollState returns.
     */
    public void setScrollState(int scrollState) {
        this.scrollState = scrollState;
    }
}
