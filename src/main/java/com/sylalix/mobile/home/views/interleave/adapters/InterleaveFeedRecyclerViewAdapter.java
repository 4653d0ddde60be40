/*
 * Drives a RecyclerView over a mixed list of community posts, see-all cards, photo posts and image
 * ads, giving each item an integer view type, a matching holder and a bound view. getItemViewType
 * picks the type from the item's class and, for CommunityPost, from its card type, news type id
 * and the Utils checks. onCreateViewHolder inflates a shell layout (ad, full-screen or normal),
 * fills its questionContainer for the type and builds the holder. onBindViewHolder dispatches on
 * the holder's class rather than on the view type, and attach/detach forward each holder to
 * ViewHolderObserver. All holders share the page, listener and tracking values passed to the
 * constructor.
 */
package com.sylalix.mobile.home.views.interleave.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.engine.domain.entity.ImageAdEntity;
import com.sylalix.mobile.ads.view.binding.nativ.PgiCarouselItemListener;
import com.sylalix.mobile.ads.view.pgi.nativ.PgiNativeCarouselItemAdViewHolder;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.headers.SeeAllCard;
import com.sylalix.mobile.home.views.interleave.viewholders.AudioViewHolder;
import com.sylalix.mobile.home.views.interleave.viewholders.BasicCardViewHolder;
import com.sylalix.mobile.home.views.interleave.viewholders.DefaultPollViewHolder;
import com.sylalix.mobile.home.views.interleave.viewholders.EventViewHolder;
import com.sylalix.mobile.home.views.interleave.viewholders.JobViewHolder;
import com.sylalix.mobile.home.views.interleave.viewholders.QuestionViewHolder;
import com.sylalix.mobile.home.views.interleave.viewholders.RatingViewHolder;
import com.sylalix.mobile.home.views.interleave.viewholders.SeeAllCardViewHolder;
import com.sylalix.mobile.home.views.interleave.viewholders.YesNoPollViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.BaseViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.ViewHolderObserver;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.photos.PhotoPost;
import com.sylalix.mobile.recoservice.viewholder.RecoImageItemViewHolder;
import com.sylalix.mobile.utils.DisplayUtils;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.video.IFragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The static view-type ids below are the only values getItemViewType returns for a non-empty list,
 * apart from the super fallback, and onCreateViewHolder branches on the same ids.
 */
public class InterleaveFeedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Several ids share their number with the news type id strings handled in getItemViewType (for
     * example "91" maps to TYPE_RATING = 91), but lookups go through the switch, not through this
     * numeric match.
     */
    public static final int TYPE_EVENT = 83;
    public static final int TYPE_JOB = 84;
    public static final int TYPE_QUESTION = 85;
    private static final int TYPE_PERCENTAGE = 94;
    private static final int TYPE_YES_NO = 92;
    private static final int TYPE_RATING = 91;
    private static final int TYPE_SEE_ALL = 20;
    private static final int TYPE_CAROUSEL_AD_ITEM = 22;
    private static final int TYPE_AUDIO = 89;
    private static final int TYPE_LARGE_NEWS_ITEM = 95;
    /**
     * Used as the inflation context and passed to every content holder; the four-argument
     * constructor leaves it null.
     */
    public Activity activity;
    public static final int TYPE_NOTIFICATION_RECOMMENDATION = 23;
    private static final int TYPE_RECO_IMAGE_CAROUSEL_ITEM = 21;
    private static final String TAG = InterleaveFeedRecyclerViewAdapter.class.getSimpleName();

    /**
     * Replaced by whichever list a constructor or setPosts supplies; getItemCount treats null as
     * zero items.
     */
    private List<Object> posts = new ArrayList<>();
    private IFragmentManager fragmentManager;
    private int positionInListView;
    private OnNewsItemClickListener newsItemClickListener;
    private String pageName;
    private String screenLocation;
    /**
     * Caller-supplied value handed unchanged to each holder constructor, distinct from the
     * RecyclerView view type that onCreateViewHolder receives as a parameter with the same name.
     */
    private int viewType;

    private String sourcePage;
    private Map<String, String> abData;
    /**
     * Together with SessionCache's single-item flag, selects the full-screen layout and its
     * computed card size in onCreateViewHolder.
     */
    private boolean isFullScreenItem;
    private PgiCarouselItemListener itemListener;
    /**
     * Passed only to the carousel ad holder's bind call.
     */
    private boolean isRebinding;
    private CommunityPost imageCarouselCommunityPost;

    /**
     * Maps a non-empty server card type to a view type: POLL gives TYPE_PERCENTAGE, RATING and
     * AUDIO give their own types, and anything else keeps TYPE_LARGE_NEWS_ITEM. The subtype
     * argument is not read.
     */
    private int getCard(String cardType, String cardSubType) {
        int feedType = TYPE_LARGE_NEWS_ITEM;

        switch (cardType){
            case "POLL":
                feedType = TYPE_PERCENTAGE;
                break;
            case "RATING":
                feedType = TYPE_RATING;
                break;
            case "AUDIO":
                feedType = TYPE_AUDIO;
                break;
            default:
                break;
        }
        return feedType;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView never calls the other callbacks for it.
        if(posts == null){
            return 0;
        }
        return posts.size();
    }

    @Override
    public int getItemViewType(int position) {

        // With an empty list there is no item to inspect, so the base adapter's default type is
        // returned.
        if(CollectionUtils.isEmpty(posts)){
            return super.getItemViewType(position);
        }
        Object object = posts.get(position);
        if(object instanceof  SeeAllCard){
            return TYPE_SEE_ALL;
        }

        if(object instanceof CommunityPost) {

            CommunityPost post = (CommunityPost) object;
            if (post != null) {
                // A non-empty card type takes precedence: the news type id and the
                // event/job/question checks are not consulted for such posts, so TYPE_YES_NO is
                // reachable only through news type id "92".
                if(!TextUtils.isEmpty(post.getCardType())){
                    return getCard(post.getCardType(), post.getCardSubType());
                }
                String newsTypeId = post.getNewsTypeId();
                // Both "93" and "94" map to the percentage poll layout.
                switch (newsTypeId) {
                    case "93":
                    case "94":
                        return TYPE_PERCENTAGE;
                    case "92":
                        return TYPE_YES_NO;
                    case "91":
                        return TYPE_RATING;
                    case "89":
                        return TYPE_AUDIO;
                    default:
                        break;
                }
                // Tried in a fixed order, so a post that passes more than one check gets the first
                // matching type (event before job before question).
                if (Utils.isEvent(post)) {
                    return TYPE_EVENT;
                }
                if (Utils.isJob(post)) {
                    return TYPE_JOB;
                }
                if (Utils.isQuestion(post)) {
                    return TYPE_QUESTION;
                }
                return TYPE_LARGE_NEWS_ITEM;
            }
        }
        else if(object instanceof PhotoPost){
            return TYPE_RECO_IMAGE_CAROUSEL_ITEM;
        }
        else if (object instanceof ImageAdEntity) {
            return TYPE_CAROUSEL_AD_ITEM;
        }
        // Any other item class falls back to the large news card.
        return TYPE_LARGE_NEWS_ITEM;
    }

    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    @Override
    public long getItemId(int position) {
        // The id is the adapter position, so an item that moves to another index reports a
        // different id.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Only one of post, photoPost and imageAdEntity is filled, according to the item's class;
        // the others stay null and are still passed to the holders that take them.
        Object object = posts.get(position);
        CommunityPost post = null, seeAllPost = null;
        PhotoPost photoPost = null;
        ImageAdEntity imageAdEntity = null;
        if(object instanceof CommunityPost) {
            post = (CommunityPost) object;
        }
        if(object instanceof PhotoPost){
            photoPost = (PhotoPost) object;
        }
        else if(object instanceof ImageAdEntity){
            imageAdEntity = (ImageAdEntity) object;
        }
        // Each specialised holder is cast to BasicCardViewHolder for bind, so these checks must
        // come before the final else, which binds through BasicCardViewHolder for every remaining
        // holder.
        if (holder instanceof DefaultPollViewHolder) {
            ((DefaultPollViewHolder) holder).bind(activity, post, (BasicCardViewHolder) holder, position, positionInListView, abData);
        }
        else if (holder instanceof YesNoPollViewHolder) {
            ((YesNoPollViewHolder) holder).bind(activity, post, (BasicCardViewHolder) holder, position, positionInListView,abData);
        }
        else if (holder instanceof RatingViewHolder) {
            ((RatingViewHolder) holder).bind(activity, post, (BasicCardViewHolder) holder, position, positionInListView, abData);
        }
        else if (holder instanceof AudioViewHolder) {
            ((AudioViewHolder) holder).bind(activity, post, (BasicCardViewHolder) holder, position, positionInListView, abData);
        }
        else if (holder instanceof QuestionViewHolder) {
            ((QuestionViewHolder) holder).bind(activity, post, (BasicCardViewHolder) holder, position, positionInListView, abData);
        }
        else if (holder instanceof EventViewHolder) {
            ((EventViewHolder) holder).bind(activity, post, (BasicCardViewHolder) holder, position, positionInListView, abData);
        }
        else if (holder instanceof JobViewHolder) {
            ((JobViewHolder) holder).bind(activity, post, (BasicCardViewHolder) holder, position, positionInListView, abData);
        }
        else if (holder instanceof SeeAllCardViewHolder) {
            // The see-all card is bound with the item two places from the end, not with its own
            // item. With five items it reads index 3. With fewer than two items, or a
            // non-CommunityPost there, the holder is left unbound.
            if (!CollectionUtils.isEmpty(posts)) {
                int pos = posts.size() - 2;
                if(pos >= 0){
                    Object obj = posts.get(pos);
                    if (obj instanceof CommunityPost) {
                        seeAllPost = (CommunityPost) obj;
                    }
                }

            }
            if (seeAllPost != null)
                ((SeeAllCardViewHolder) holder).bind(activity, seeAllPost, (BasicCardViewHolder) holder, position, positionInListView, abData);
        }
        else if (holder instanceof RecoImageItemViewHolder) {
            ((RecoImageItemViewHolder) holder).bind(activity, photoPost, (RecoImageItemViewHolder) holder, position, positionInListView);
        } else if (holder instanceof PgiNativeCarouselItemAdViewHolder) {
            ((PgiNativeCarouselItemAdViewHolder) holder).bind(imageAdEntity, position, itemListener, isRebinding);
        }
        else {
            ((BasicCardViewHolder) holder).bind(activity, post, (BasicCardViewHolder) holder, position, positionInListView, abData);
        }
    }

    /**
     * The shell layout is chosen first and the type-specific content is added to it afterwards, so
     * every content type can appear in either the full-screen or the normal shell.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        // Ads inflate their own layout from the parent's context and never use the
        // questionContainer lookup further down.
        if(viewType == TYPE_CAROUSEL_AD_ITEM) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.full_page_carousel_ad_item, parent, false);
        } else if(SessionCache.getInstance().isLoadSingleItem() || isFullScreenItem) {
            view = LayoutInflater.from(activity).inflate(R.layout.interleave_feed_full_view_item, parent, false);
            DisplayUtils displayUtils =  DisplayUtils.getInstance();
            // If the cached screen height is still 0, the values are reloaded from shared
            // preferences. If the height is still 0 after that, no size is set and the layout
            // keeps its XML dimensions.
            if (displayUtils.getHeightPx() == 0)
                displayUtils.RefillFromSharedPreferences();
            if(displayUtils.getHeightPx() > 0){
                // The card takes 70% of the screen height after subtracting 100 dp. On an 800 dp
                // screen with scale density 2 that is (800 − 100) × 0.7 = 490 dp, so the height is
                // 980 px and the width is 9 × 490 / 16 × 2 = 551.25, truncated to 551 px.
                float cardHeightDp = (float) ((displayUtils.getScreenHeightInDp() - 100.0f) * 0.7);
                int heightPx = (int) (cardHeightDp * displayUtils.getScaleDensity());
                // Vertical card: width is 9/16 of the height
                int widthPx = (int) (9.0f * cardHeightDp / 16.0f * displayUtils.getScaleDensity());
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(widthPx, heightPx);
                view.setLayoutParams(params);
                view.requestLayout();
            }

        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.interleave_feed_item, parent, false);
        }

        // The container is looked up in whichever shell was inflated, and each branch below clears
        // it before adding its own content so that no leftover views remain.
        LinearLayout container = (LinearLayout) view.findViewById(R.id.questionContainer);
        if (viewType == TYPE_YES_NO) {

            View content = LayoutInflater.from(activity).inflate(R.layout.interleave_feed_type_yes_no, parent, false);
            container.removeAllViews();
            container.addView(content);
            return new YesNoPollViewHolder(view, activity, pageName, newsItemClickListener, screenLocation, this.viewType, sourcePage);
        }
        else if (viewType == TYPE_RATING) {
            View content = LayoutInflater.from(activity).inflate(R.layout.community_questions_item_type_rating, parent, false);
            container.removeAllViews();
            container.addView(content);
            return new RatingViewHolder(view, activity, pageName, newsItemClickListener, screenLocation, this.viewType, sourcePage);
        }
        else if (viewType == TYPE_PERCENTAGE) {
            View content = LayoutInflater.from(activity).inflate(R.layout.community_percentage_item_type, parent, false);
            container.removeAllViews();
            container.addView(content);
            return new DefaultPollViewHolder(view, activity, pageName, newsItemClickListener, screenLocation, this.viewType, sourcePage);
        }
        else if (viewType == TYPE_AUDIO) {
            View content = LayoutInflater.from(activity).inflate(R.layout.audio_view_community, parent, false);
            container.removeAllViews();
            container.addView(content);
            return new AudioViewHolder(view, activity, pageName, newsItemClickListener, screenLocation, this.viewType, sourcePage);
        }
        else if (viewType == TYPE_QUESTION) {
            // Question, job and event holders get an emptied container and add no content layout
            // here.
            container.removeAllViews();
            return new QuestionViewHolder(view, activity, pageName, newsItemClickListener, screenLocation, this.viewType, sourcePage);
        }
        else if (viewType == TYPE_JOB) {
            container.removeAllViews();
            return new JobViewHolder(view, activity, pageName, newsItemClickListener, screenLocation, this.viewType, sourcePage);
        }
        else if (viewType == TYPE_EVENT) {
            container.removeAllViews();
            return new EventViewHolder(view, activity, pageName, newsItemClickListener, screenLocation, this.viewType, sourcePage);
        } else if (viewType == TYPE_SEE_ALL) {
            container.removeAllViews();
            View content = LayoutInflater.from(activity).inflate(R.layout.show_all_cards_layout, parent, false);
            container.addView(content);
            return new SeeAllCardViewHolder(view, activity, pageName, newsItemClickListener, screenLocation, this.viewType, sourcePage);
        }
        else if(viewType == TYPE_RECO_IMAGE_CAROUSEL_ITEM) {
            // The reco image and basic card holders take sourcePage before the click listener,
            // unlike the content holders above, so keep this argument order when editing.
            return new RecoImageItemViewHolder(view, activity, pageName, sourcePage, newsItemClickListener, screenLocation, this.viewType);
        }
        else if(viewType == TYPE_CAROUSEL_AD_ITEM) {
            return new PgiNativeCarouselItemAdViewHolder(view);
        }
        return new BasicCardViewHolder(view, activity, pageName, sourcePage, newsItemClickListener, screenLocation, this.viewType);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Registration with ViewHolderObserver happens before the holder's own attach callback,
        // while detach runs in the reverse order, so the observer tracks the holder for the whole
        // visible span.
        ViewHolderObserver.get().attach(this.fragmentManager, holder);
        if(holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).onViewAttached(TAG, false);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

            if(holder instanceof BaseViewHolder) {
                ((BaseViewHolder) holder).onViewDetachedFromWindow(TAG, false);
            }
            ViewHolderObserver.get().detach(this.fragmentManager, holder);
    }


    /**
     * Sets only the list, the full-screen flag and the ad binding inputs; activity, page fields,
     * abData and fragmentManager stay null.
     */
    public InterleaveFeedRecyclerViewAdapter(List<Object> postList, boolean isFullScreenItem, boolean isRebinding, PgiCarouselItemListener itemListener) {
        this.posts = postList;
        this.isFullScreenItem = isFullScreenItem;
        this.isRebinding = isRebinding;
        this.itemListener = itemListener;
    }

    /**
     * Returns the adapter's own list reference, so changes made through it alter what the adapter
     * shows.
     */
    public List<Object> getPosts() {
        return posts;
    }

    /**
     * Only swaps the reference; no change notification is sent here.
     */
    public void setPosts(List<Object> posts) { this.posts = posts; }

    /**
     * Leaves abData null, so holders receive a null map in bind; the ad listener and rebinding
     * flag also stay unset.
     */
    public InterleaveFeedRecyclerViewAdapter(Activity activity, List<Object> posts, String pageName,String sourcePage,
                                             OnNewsItemClickListener newsItemClickListener, int positionInListView,
                                             String screenLocation, int viewType, boolean isFullScreenItem, IFragmentManager fragmentManager) {
        super();
        this.activity = activity;
        this.posts = posts;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.screenLocation = screenLocation;
        this.newsItemClickListener = newsItemClickListener;
        this.positionInListView = positionInListView;
        this.viewType = viewType;
        this.isFullScreenItem = isFullScreenItem;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Same as the constructor above, but also stores the abData map passed to every content
     * holder's bind.
     */
    public InterleaveFeedRecyclerViewAdapter(Activity activity, List<Object> posts, String pageName,String sourcePage,
                                             OnNewsItemClickListener newsItemClickListener, int positionInListView, String screenLocation, int viewType,
                                             Map<String, String> abData, boolean isFullScreenItem, IFragmentManager fragmentManager) {
        super();
        this.activity = activity;
        this.posts = posts;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.screenLocation = screenLocation;
        this.newsItemClickListener = newsItemClickListener;
        this.positionInListView = positionInListView;
        this.viewType = viewType;
        this.abData = abData;
        this.isFullScreenItem = isFullScreenItem;
        this.fragmentManager = fragmentManager;
    }
}
