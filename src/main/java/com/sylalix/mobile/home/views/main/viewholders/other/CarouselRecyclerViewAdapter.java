/*
 * Feeds a carousel of mixed model objects into RecyclerView rows. getItemViewType maps each item's
 * runtime class, and for community topics the page name, to an integer code. onCreateViewHolder
 * inflates a layout and builds the holder for that code, and onBindViewHolder casts the item again
 * and passes it, with its position and a scroll direction, to that holder's bind method.
 * previousPosition persists across binds to derive the direction. Attach and detach callbacks
 * forward each holder to the ViewHolderObserver singleton with the fragment manager, and to
 * BaseViewHolder hooks when the holder is one.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.DiscoverCarouselModel;
import com.sylalix.mobile.community.model.FollowResponse;
import com.sylalix.mobile.community.model.GenreObject;
import com.sylalix.mobile.community.model.PeopleModel;
import com.sylalix.mobile.community.model.Topic;
import com.sylalix.mobile.detailed.BucketModel;
import com.sylalix.mobile.home.views.main.viewholders.post.ViewHolderObserver;
import com.sylalix.mobile.location.LocationsModel;
import com.sylalix.mobile.pagination.OnFollowChangeListener;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.space.industry.viewholders.SpaceCompanyItemViewHolder;
import com.sylalix.mobile.space.industry.viewholders.SpaceProductItemViewHolder;
import com.sylalix.mobile.space.industry.viewholders.SpaceTopicItemViewHolder;
import com.sylalix.mobile.space.model.CompanyItem;
import com.sylalix.mobile.space.model.ProductItem;
import com.sylalix.mobile.video.IFragmentManager;

import java.util.List;
import java.util.Map;

public class CarouselRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "CarouselRecyclerViewAdapter";
    /**
     * Codes returned by getItemViewType and matched in onCreateViewHolder; they must stay distinct
     * because RecyclerView pools holders by this code.
     */
    private static final int TYPE_INTERLEAVE_PEOPLE_CAROUSEL_ITEM = 1;
    private static final int TYPE_INTERLEAVE_TOPICS_CAROUSEL_ITEM = 2;
    private static final int TYPE_NEARBY_PEOPLE_CAROUSEL_ITEM = 3;
    private static final int TYPE_FOLLOWING_PEOPLE_CAROUSEL_ITEM = 4;
    private static final int TYPE_DISCOVER_TRENDING_TOPIC_CAROUSEL_ITEM = 5;
    private static final int TYPE_DISCOVER_TRENDING_VIDEO_CAROUSEL_ITEM = 6;
    private static final int TYPE_DISCOVER_TRENDING_PEOPLE_CAROUSEL_ITEM = 7;
    private static final int TYPE_DISCOVER_TRENDING_CATEGORIES_CAROUSEL_ITEM = 8;
    /**
     * The codes 10 to 13 are public so other classes can refer to them; the product item maps to
     * the LEADER code and the company item to the PARTY code.
     */
    public static final int TYPE_SPACE_LEADER_VIEW_HOLDER_ITEM = 10;

    public static final int TYPE_SPACE_PARTY_VIEW_HOLDER_ITEM = 11;
    public static final int TYPE_SPACE_TOPIC_VIEW_HOLDER_ITEM = 12;
    public static final int TYPE_DISCOVER_CAROUSEL_VIEW_HOLDER_ITEM = 13;

    private Activity activity;
    private String pageName, sourcePage;
    /**
     * Last position recorded by onBindViewHolder, used to work out the scroll direction; it starts
     * at 0, so the first binds count as scrolling down.
     */
    private int previousPosition;
    /**
     * Held by reference from the constructor, so getItemCount and binding read the caller's list
     * directly and the caller must notify the adapter after changing it.
     */
    private List<Object> list;
    private final OnNewsItemClickListener newsItemClickListener;
    /**
     * Position of this carousel in its parent list, passed on to the people, topics, space company
     * and space product holders.
     */
    private int masterListPosition;
    /**
     * Passed only to the trending video holder's bind; null unless the second constructor set it.
     */
    private Map<String, String> abData;
    /**
     * Forwarded to ViewHolderObserver on every attach and detach; null for the constructors that
     * do not take it.
     */
    private IFragmentManager fragmentManager;
    /**
     * These three ids are set only by the third constructor; the space holders receive them in
     * bind and get null otherwise.
     */
    private String spaceId;
    private String companyId;
    private String productId;

    /**
     * Only people holders created after this call get the listener, because it is copied into each
     * holder inside onCreateViewHolder.
     */
    public void setFollowChangeListener(OnFollowChangeListener followChangeListener) {
        this.followChangeListener = followChangeListener;
    }

    private OnFollowChangeListener followChangeListener;

    /**
     * Leaves abData, fragmentManager and the space ids null.
     */
    public CarouselRecyclerViewAdapter(Activity activity,
                                       List<Object> list, String pageName,
                                       OnNewsItemClickListener newsItemClickListener, int masterListPosition, String source_page) {
        this.activity = activity;
        this.masterListPosition = masterListPosition;
        this.list = list;
        this.newsItemClickListener = newsItemClickListener;
        this.pageName = pageName;
        this.sourcePage = source_page;
    }

    /**
     * The only constructor that sets abData and fragmentManager; the space ids stay null.
     */
    public CarouselRecyclerViewAdapter(Activity activity,
                                       List<Object> list, String pageName,
                                       OnNewsItemClickListener newsItemClickListener, int masterListPosition, Map<String, String> abData, String source_page, IFragmentManager fm) {
        this.abData = abData;
        this.activity = activity;
        this.masterListPosition = masterListPosition;
        this.list = list;
        this.newsItemClickListener = newsItemClickListener;
        this.pageName = pageName;
        this.sourcePage = source_page;
        this.fragmentManager = fm;
    }

    /**
     * Sets the space, company and product ids used by the space holders; abData and
     * fragmentManager stay null.
     */
    public CarouselRecyclerViewAdapter(Activity activity,
                                       List<Object> list, String pageName,
                                       OnNewsItemClickListener newsItemClickListener,
                                       int masterListPosition, String spaceId, String companyId, String productId, String sourcePage) {
        this.activity = activity;
        this.masterListPosition = masterListPosition;
        this.list = list;
        this.newsItemClickListener = newsItemClickListener;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.spaceId = spaceId;
        this.companyId = companyId;
        this.productId = productId;
    }

    /**
     * The position is used as the id, so ids follow positions rather than items; with stable ids
     * enabled, an insert shifts the id of every later row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0, so RecyclerView never asks for a position in that case.
        if (!CollectionUtils.isEmpty(list))
            return list.size();
        else
            return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With no items the base code 0 is returned, which onCreateViewHolder matches to no branch
        // and sends to its default layout.
        if (CollectionUtils.isEmpty(list))
            return super.getItemViewType(position);
        Object item = list.get(position);
        // Checks run top to bottom and the first match wins; a BucketModel and a bare
        // CommunityPost both give the trending-video code 6.
        if (item instanceof BucketModel) {
            return TYPE_DISCOVER_TRENDING_VIDEO_CAROUSEL_ITEM;
        } else if (item instanceof PeopleModel) {
            return TYPE_INTERLEAVE_PEOPLE_CAROUSEL_ITEM;
        } else if (item instanceof Topic) {
            // Community topics get the discover layout only when pageName equals "discover"
            // ignoring case; "Discover" gives 5, while "following" or null gives 2.
            if ("discover".equalsIgnoreCase(pageName)) {
                return TYPE_DISCOVER_TRENDING_TOPIC_CAROUSEL_ITEM;
            } else {
                return TYPE_INTERLEAVE_TOPICS_CAROUSEL_ITEM;
            }
        } else if (item instanceof PeopleModel) {
            return TYPE_NEARBY_PEOPLE_CAROUSEL_ITEM;
        } else if (item instanceof FollowResponse) {
            return TYPE_FOLLOWING_PEOPLE_CAROUSEL_ITEM;
        } else if (item instanceof CommunityPost) {
            return TYPE_DISCOVER_TRENDING_VIDEO_CAROUSEL_ITEM;
        } else if (item instanceof GenreObject) {
            return TYPE_DISCOVER_TRENDING_CATEGORIES_CAROUSEL_ITEM;
        } else if (item instanceof CompanyItem) {
            return TYPE_SPACE_PARTY_VIEW_HOLDER_ITEM;
        } else if (item instanceof ProductItem) {
            return TYPE_SPACE_LEADER_VIEW_HOLDER_ITEM;
        } else if (item instanceof com.sylalix.mobile.space.model.Topic) {
            return TYPE_SPACE_TOPIC_VIEW_HOLDER_ITEM;
        } else if (item instanceof DiscoverCarouselModel) {
            return TYPE_DISCOVER_CAROUSEL_VIEW_HOLDER_ITEM;
        }
        // Any other class falls back to 0, which onCreateViewHolder turns into the default people
        // holder.
        return super.getItemViewType(position);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewHolderObserver.get().attach(fragmentManager, holder);
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).onViewAttached(TAG, false);
        }
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).onViewDetachedFromWindow(TAG, false);
        }
        ViewHolderObserver.get().detach(fragmentManager, holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // 1 = scrolling down, -1 = scrolling up
        int scrollDirection = i - previousPosition >= 0 ? 1 : -1;

        // A position past the end of the list leaves the holder as it was and does not touch
        // previousPosition.
        if (i >= list.size())
            return;
        // The item is cast into one of these locals and the rest stay null, so a holder whose
        // class does not fit the item receives null.
        Object object = list.get(i);
        CommunityPost communityPost = null;
        DiscoverCarouselModel discoverCarouselModel = null;
        BucketModel bucket = null;
        Topic topic = null;
        com.sylalix.mobile.space.model.Topic topic1 = null;
        PeopleModel people = null;
        FollowResponse followResponse = null;
        GenreObject genreObject = null;
        CompanyItem company = null;
        ProductItem producItem = null;
        // A bucket supplies its first post as the post to show; an empty bucket leaves
        // communityPost null.
        if (object instanceof BucketModel) {
            bucket = (BucketModel) object;
            if (bucket != null && !CollectionUtils.isEmpty(bucket.getPostBuckets())) {
                communityPost = bucket.getPostBuckets().get(0);
            }
        } else if (object instanceof CommunityPost) {
            // A bare post is used directly, and it is also wrapped in a new single-post bucket.
            communityPost = (CommunityPost) object;
            bucket = new BucketModel();
            bucket.addPostBucket(communityPost);
        } else if (object instanceof Topic) {
            topic = (Topic) object;
        } else if (object instanceof PeopleModel) {
            people = (PeopleModel) object;
        } else if (object instanceof FollowResponse) {
            followResponse = (FollowResponse) object;
        } else if (object instanceof GenreObject) {
            genreObject = (GenreObject) object;
        } else if (object instanceof LocationsModel) {
            LocationsModel locationsModel = (LocationsModel) object;
        } else if (object instanceof CompanyItem) {
            company = (CompanyItem) object;
        } else if (object instanceof ProductItem) {
            producItem = (ProductItem) object;
        }else if (object instanceof com.sylalix.mobile.space.model.Topic) {
            topic1 = (com.sylalix.mobile.space.model.Topic) object;
        }else if (object instanceof DiscoverCarouselModel) {
            discoverCarouselModel = (DiscoverCarouselModel) object;
        }

        // Dispatch goes by holder class, not item class, so the holder chosen in
        // onCreateViewHolder decides which local is read. The interleave, nearby, following and
        // discover-topic holders get i for both position arguments, the discover carousel holder
        // also gets the item count, and only the space holders get the stored ids.
        if (holder instanceof InterleavePeopleCarouselItemViewHolder) {
            ((InterleavePeopleCarouselItemViewHolder) holder).bind(activity, people, i, i, scrollDirection);
        } else if (holder instanceof InterleaveTopicsCarouselItemViewHolder) {
            ((InterleaveTopicsCarouselItemViewHolder) holder).bind(activity, topic, i, i, scrollDirection);
        } else if (holder instanceof NearByPeopleCarouselItemViewHolder) {
            ((NearByPeopleCarouselItemViewHolder) holder).bind(activity, people, i, i, scrollDirection);
        } else if (holder instanceof FollowingPeopleCarouselItemViewHolder) {
            ((FollowingPeopleCarouselItemViewHolder) holder).bind(activity, followResponse, i, i, scrollDirection);
        } else if (holder instanceof DiscoverTrendingTopicsCarouselItemViewHolder) {
            ((DiscoverTrendingTopicsCarouselItemViewHolder) holder).bind(activity, topic, i, i, scrollDirection);
        } else if (holder instanceof DiscoverTrendingVideosCarouselItemViewHolder) {
            ((DiscoverTrendingVideosCarouselItemViewHolder) holder).bind(activity, communityPost, (DiscoverTrendingVideosCarouselItemViewHolder) holder, i, i, abData);
        } else if (holder instanceof DiscoverTrendingCategoriesCarouselItemViewHolder) {
            ((DiscoverTrendingCategoriesCarouselItemViewHolder) holder).bind(activity, genreObject, (DiscoverTrendingCategoriesCarouselItemViewHolder) holder, i, scrollDirection);
        } else if (holder instanceof SpaceCompanyItemViewHolder) {
            ((SpaceCompanyItemViewHolder) holder).bind(activity, company, i, scrollDirection,spaceId);
        } else if (holder instanceof SpaceProductItemViewHolder) {
            ((SpaceProductItemViewHolder) holder).bind(activity, producItem, i, scrollDirection,spaceId,companyId);
        } else if (holder instanceof SpaceTopicItemViewHolder) {
            ((SpaceTopicItemViewHolder) holder).bind(topic1, i, scrollDirection,spaceId,companyId,productId);
        } else if (holder instanceof DiscoverCarouselItemViewHolder) {
            ((DiscoverCarouselItemViewHolder) holder).bind(discoverCarouselModel, i,getItemCount());
        }

        // previousPosition only moves after a jump of more than 3, so direction follows the trend
        // over several items. For example, with previousPosition 0, binding 1 to 3 keeps it at 0
        // and gives direction 1, and binding 4 sets it to 4.
        if (Math.abs(i - previousPosition) > 3) {
            previousPosition = i;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = null;
        if (i == TYPE_INTERLEAVE_PEOPLE_CAROUSEL_ITEM) {
            // The people code picks its layout from pageName, compared case-sensitively unlike in
            // getItemViewType. "following" gives the follow-suggestion layout, "discover" or
            // "unified_search" gives the trending-people layout, and anything else, including null
            // or empty, gives the full-screen layout. The holder class is the same in all three
            // cases.
            if (!TextUtils.isEmpty(pageName) && pageName.equals("following")) {
                view = LayoutInflater.from(activity).inflate(R.layout.follow_suggest_list_item, viewGroup, false);
            } else if (!TextUtils.isEmpty(pageName) && (pageName.equals("discover") || pageName.equals("unified_search"))) {
                view = LayoutInflater.from(activity).inflate(R.layout.discover_trending_people_carousel_view_item, viewGroup, false);
            } else {
                view = LayoutInflater.from(activity).inflate(R.layout.interleave_people_carousel_item_full_screen, viewGroup, false);
            }
            InterleavePeopleCarouselItemViewHolder interleavePeopleCarouselItemViewHolder = new InterleavePeopleCarouselItemViewHolder(view, activity, pageName, newsItemClickListener, masterListPosition);
            // Copies the current listener in; a later setFollowChangeListener call does not reach
            // this holder.
            interleavePeopleCarouselItemViewHolder.setFollowChangeListener(followChangeListener);
            return interleavePeopleCarouselItemViewHolder;
        } else if (i == TYPE_INTERLEAVE_TOPICS_CAROUSEL_ITEM) {
            view = LayoutInflater.from(activity).inflate(R.layout.interleave_topics_carouse_item_layout, viewGroup, false);
            return new InterleaveTopicsCarouselItemViewHolder(view, activity, pageName, newsItemClickListener, masterListPosition);
        } else if (i == TYPE_NEARBY_PEOPLE_CAROUSEL_ITEM) {
            view = LayoutInflater.from(activity).inflate(R.layout.nearby_people_carouse_item_layout, viewGroup, false);
            return new NearByPeopleCarouselItemViewHolder(view, activity, pageName, newsItemClickListener);
        } else if (i == TYPE_FOLLOWING_PEOPLE_CAROUSEL_ITEM) {
            view = LayoutInflater.from(activity).inflate(R.layout.following_people_carouse_item_layout, viewGroup, false);
            return new FollowingPeopleCarouselItemViewHolder(view, activity, pageName, newsItemClickListener);
        } else if ( i == TYPE_DISCOVER_TRENDING_TOPIC_CAROUSEL_ITEM) {
            view = LayoutInflater.from(activity).inflate(R.layout.discover_trending_topic_carousel_item, viewGroup, false);
            return new DiscoverTrendingTopicsCarouselItemViewHolder(view, activity, pageName, newsItemClickListener);
        }else if (i == TYPE_DISCOVER_TRENDING_VIDEO_CAROUSEL_ITEM) {
            view = LayoutInflater.from(activity).inflate(R.layout.discover_trending_videos_carosuel_item, viewGroup, false);
            // Passes this adapter's toString(), which is per instance since it is not overridden
            // here, as an identifying string.
            return new DiscoverTrendingVideosCarouselItemViewHolder(view, activity, pageName, sourcePage, newsItemClickListener, toString());
        } else if (i == TYPE_DISCOVER_TRENDING_CATEGORIES_CAROUSEL_ITEM) {
            view = LayoutInflater.from(activity).inflate(R.layout.discover_trending_categories_carousel_view_item, viewGroup, false);
            return new DiscoverTrendingCategoriesCarouselItemViewHolder(view, activity, pageName, newsItemClickListener);
        } else if (i == TYPE_SPACE_PARTY_VIEW_HOLDER_ITEM) {
            view = LayoutInflater.from(activity).inflate(R.layout.spaces_trending_parties_carousel_view_item, viewGroup, false);
            return new SpaceCompanyItemViewHolder(view, activity, pageName,newsItemClickListener,masterListPosition);
        } else if (i == TYPE_SPACE_LEADER_VIEW_HOLDER_ITEM) {
            view = LayoutInflater.from(activity).inflate(R.layout.spaces_trending_leaders_view_item, viewGroup, false);
            return new SpaceProductItemViewHolder(view, activity, pageName,newsItemClickListener,masterListPosition);
        }else if (i == TYPE_SPACE_TOPIC_VIEW_HOLDER_ITEM) {
            view = LayoutInflater.from(activity).inflate(R.layout.space_topic_carousel_item, viewGroup, false);
            return new SpaceTopicItemViewHolder(activity, view, newsItemClickListener, pageName);
        } else if (i == TYPE_DISCOVER_CAROUSEL_VIEW_HOLDER_ITEM) {
            view = LayoutInflater.from(activity).inflate(R.layout.discover_carousel_item_layout, viewGroup, false);
            return new DiscoverCarouselItemViewHolder(view, activity,pageName);
        }
        // Default for code 0 or any unknown code: the following-detail layout with a people
        // holder, which onBindViewHolder then binds with a null person.
        view = LayoutInflater.from(activity).inflate(R.layout.following_detail_item, viewGroup, false);
        return new InterleavePeopleCarouselItemViewHolder(view, activity, pageName, newsItemClickListener, masterListPosition);
    }

}
