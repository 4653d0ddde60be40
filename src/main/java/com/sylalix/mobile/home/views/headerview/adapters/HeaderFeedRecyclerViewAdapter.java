/*
 * Backs a RecyclerView of header cards that mixes community posts with native ads. getItemViewType
 * sorts each list item into a numeric type: ads by the class of their wrapped native ad, and posts
 * by the Util/Utils checks and then by their string news type id. onCreateViewHolder turns that
 * type into an inflated, resized card and its holder. onBindViewHolder then picks the bind call by
 * the holder's class, not by the view type. The detach and recycle callbacks are passed on to the
 * ad holders and BasicCardViewHolder instances.
 */
package com.sylalix.mobile.home.views.headerview.adapters;

import android.app.Activity;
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
import com.sylalix.mobile.home.views.headerview.ads.AdmobAdHeaderCardViewHolder;
import com.sylalix.mobile.home.views.headerview.ads.FBAdHeaderCardViewHolder;
import com.sylalix.mobile.home.views.headerview.ads.PVAdHeaderCardViewHolder;
import com.sylalix.mobile.home.views.headerview.viewholders.AudioViewHolder;
import com.sylalix.mobile.home.views.headerview.viewholders.BasicCardViewHolder;
import com.sylalix.mobile.home.views.headerview.viewholders.DefaultPollViewHolder;
import com.sylalix.mobile.home.views.headerview.viewholders.EventViewHolder;
import com.sylalix.mobile.home.views.headerview.viewholders.JobViewHolder;
import com.sylalix.mobile.home.views.headerview.viewholders.QuestionViewHolder;
import com.sylalix.mobile.home.views.headerview.viewholders.RatingViewHolder;
import com.sylalix.mobile.home.views.headerview.viewholders.YesNoPollViewHolder;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.DisplayUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The view type codes are chosen in getItemViewType and read back in onCreateViewHolder, so the
 * two methods must stay in step: a new type needs a branch in both, plus a holder branch in
 * onBindViewHolder.
 */
public class HeaderFeedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    /**
     * The constructor replaces this empty list with the caller's list object, so the adapter reads
     * whatever that object holds when RecyclerView asks for counts and binds.
     */
    private List<Object> posts = new ArrayList<Object>();
    private String pageName;
    /**
     * Post view type codes. TYPE_QUESTION, TYPE_JOB and TYPE_EVENT are public; the rest are
     * private to this adapter.
     */
    private static final int TYPE_PERCENTAGE = 94;
    private static final int TYPE_LARGE_NEWS_ITEM = 95;
    private static final int TYPE_PHOTO_ITEM = 96;
    public static final int TYPE_QUESTION = 85;
    public static final int TYPE_JOB = 84;
    public static final int TYPE_EVENT = 83;
    private static final int TYPE_YES_NO = 92;
    private static final int TYPE_RATING = 91;
    private static final int TYPE_AUDIO = 89;

    /**
     * Ad view type codes. They sit in the 500s, apart from the post codes in the 80s and 90s, so
     * the two sets never collide in onCreateViewHolder.
     */
    private static final int PV_HEADER_LARGE_AD = 501;
    private static final int ADMOB_HEADER_LARGE_AD = 502;
    private static final int FB_HEADER_LARGE_AD = 503;

    /**
     * Passed to every post holder's constructor; ad holders do not receive it.
     */
    private OnNewsItemClickListener newsItemClickListener;
    /**
     * Passed to every post holder's constructor as its screen location argument.
     */
    private String screenLocation;
    /**
     * Passed unchanged to each post holder's bind call alongside the item's own position.
     */
    private int positionInListView;


    /**
     * The stored activity is used to inflate layouts, to read the margin dimension, and as the
     * context given to every holder.
     */
    public HeaderFeedRecyclerViewAdapter(Activity activity, List<Object> posts, String pageName, OnNewsItemClickListener newsItemClickListener, int positionInListView) {
        this.activity = activity;
        this.posts = posts;
        this.pageName = pageName;
        this.screenLocation = screenLocation;
        this.newsItemClickListener = newsItemClickListener;
        this.positionInListView = positionInListView;
    }

    /**
     * Sizes a freshly inflated card to 35% of the screen height and 90% of the screen width, with
     * a left margin and no other margins.
     */
    private void dynamicCardHeight(View cv) {
        DisplayUtils displayUtils = DisplayUtils.getInstance();
        // A zero height means the shared DisplayUtils instance has not been filled yet, so it is
        // reloaded from saved preferences before use.
        if(displayUtils.getHeightPx() == 0) {
            displayUtils.RefillFromSharedPreferences();
        }
        // If the height is still zero after the reload, the card keeps the layout params from its
        // XML.
        if( displayUtils.getHeightPx() > 0) {
            // For example, an 800dp by 400dp screen gives 280dp by 360dp. With a scale density of
            // 2.0 that becomes 560px by 720px after the int casts below.
            float itemHeight = (float) (displayUtils.getScreenHeightInDp() * 0.35);
            float itemWidth = (float) (displayUtils.getScreenWidthInDp() * 0.9);

            int itemHeightPx = (int)(itemHeight * displayUtils.getScaleDensity());
            int itemWidthPx = (int)(itemWidth * displayUtils.getScaleDensity());
            LinearLayout.LayoutParams cvParams = new LinearLayout.LayoutParams(itemWidthPx, itemHeightPx);
            // getDimension returns pixels as a float; the cast drops any fraction.
            float leftMargin = activity.getResources().getDimension(R.dimen.header_item_layout_margin_left);
            cvParams.setMargins((int)leftMargin, 0, 0, 0);
            cv.setLayoutParams(cvParams);
            cv.requestLayout();
        }
    }


    @Override
    public int getItemCount() {
        // CollectionUtils.isEmpty is true for null as well as for an empty list, so a null list
        // reports zero items and nothing is bound.
        if (!CollectionUtils.isEmpty(posts))
            return posts.size();
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With no posts, RecyclerView's default type of 0 is returned. No branch in
        // onCreateViewHolder handles 0, so it would get a BasicCardViewHolder.
        if (CollectionUtils.isEmpty(posts))
            return super.getItemViewType(position);
        Object post = posts.get(position);
        // Ads are classified by what they wrap: an AdMob UnifiedNativeAd, then a Facebook
        // NativeAd. Anything else, including a null native ad, falls through to the PV ad type.
        if (post instanceof Ad) {
            Ad ad = (Ad) post;
            if (ad != null && ad.getNativeAd() != null && ad.getNativeAd() instanceof UnifiedNativeAd) {
                return ADMOB_HEADER_LARGE_AD;
            } else if (ad != null && ad.getNativeAd() != null && ad.getNativeAd() instanceof NativeAd) {
                return FB_HEADER_LARGE_AD;
            } else {
                return PV_HEADER_LARGE_AD;
            }
        } else if (post instanceof CommunityPost) {
            CommunityPost communityPost = (CommunityPost) post;
            // The order of these checks decides the type. A post from a channel is always a large
            // news item even if it is also an event, job or question, and those three are checked
            // before the news type id.
            if (Util.isChannel(communityPost.getWho())) {
                return TYPE_LARGE_NEWS_ITEM;
            } else if (Utils.isEvent(communityPost)) {
                return TYPE_EVENT;
            } else if (Utils.isJob(communityPost)) {
                return TYPE_JOB;
            } else if (Utils.isQuestion(communityPost)) {
                return TYPE_QUESTION;
            }
            // getNewsTypeId is compared as a string, so it must be non-null here or the switch
            // throws. Ids "93" and "94" share the percentage card, and any unlisted id becomes a
            // large news item.
            switch (communityPost.getNewsTypeId()) {
                case "93":
                    return TYPE_PERCENTAGE;
                case "94":
                    return TYPE_PERCENTAGE;
                case "92":
                    return TYPE_YES_NO;
                case "91":
                    return TYPE_RATING;
                case "96":
                    return TYPE_PHOTO_ITEM;
                case "89":
                    return TYPE_AUDIO;
                default:
                    return TYPE_LARGE_NEWS_ITEM;
            }
        }
        // Objects that are neither Ad nor CommunityPost are shown as large news items.
        return TYPE_LARGE_NEWS_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The item is read without a bounds or null-list check; RecyclerView only binds positions
        // below getItemCount.
        Object objects = posts.get(position);
        // Counts every entry in posts, ads included, so the result equals posts.size(). It is
        // passed to each post holder as its total.
        int totalPolls = 0;
        for (Object post : posts) {
            totalPolls++;
        }
        // Ad items produce null here; only the post holders below receive communityPost, while the
        // ad holders cast the raw item to Ad.
        CommunityPost communityPost = objects instanceof CommunityPost ? (CommunityPost) objects : null;
        // The branch is chosen by the holder's runtime class, so the item at this position must
        // match what onCreateViewHolder built for its view type; otherwise the Ad casts throw.
        if (viewHolder instanceof AdmobAdHeaderCardViewHolder) {
            Ad ad = (Ad) objects;
            AdmobAdHeaderCardViewHolder admobAdHeaderCardViewHolder = (AdmobAdHeaderCardViewHolder) viewHolder;
            admobAdHeaderCardViewHolder.bind(activity, position, ad);
        } else if (viewHolder instanceof FBAdHeaderCardViewHolder) {
            Ad ad = (Ad) objects;
            FBAdHeaderCardViewHolder fbAdHeaderCardViewHolder = (FBAdHeaderCardViewHolder) viewHolder;
            fbAdHeaderCardViewHolder.bind(activity, position, ad);
        } else if (viewHolder instanceof PVAdHeaderCardViewHolder) {
            Ad ad = (Ad) objects;
            PVAdHeaderCardViewHolder pvAdHeaderCardViewHolder = (PVAdHeaderCardViewHolder) viewHolder;
            pvAdHeaderCardViewHolder.bind(activity, position, ad);
        } else if (viewHolder instanceof DefaultPollViewHolder) {
            DefaultPollViewHolder basicCardViewHolder = (DefaultPollViewHolder) viewHolder;
            basicCardViewHolder.bind(activity, communityPost, basicCardViewHolder, position, positionInListView, totalPolls);
        } else if (viewHolder instanceof YesNoPollViewHolder) {
            YesNoPollViewHolder basicCardViewHolder = (YesNoPollViewHolder) viewHolder;
            basicCardViewHolder.bind(activity, communityPost, basicCardViewHolder, position, positionInListView, totalPolls);
        } else if (viewHolder instanceof RatingViewHolder) {
            RatingViewHolder ratingViewHolder = (RatingViewHolder) viewHolder;
            ratingViewHolder.bind(activity, communityPost, ratingViewHolder, position, positionInListView, totalPolls);
        } else if (viewHolder instanceof AudioViewHolder) {
            AudioViewHolder audioViewHolder = (AudioViewHolder) viewHolder;
            audioViewHolder.bind(activity, communityPost, audioViewHolder, position, positionInListView, totalPolls);
        } else if (viewHolder instanceof QuestionViewHolder) {
            QuestionViewHolder questionViewHolder = (QuestionViewHolder) viewHolder;
            questionViewHolder.bind(activity, communityPost, questionViewHolder, position, positionInListView, totalPolls);
        } else if (viewHolder instanceof EventViewHolder) {
            EventViewHolder eventViewHolder = (EventViewHolder) viewHolder;
            eventViewHolder.bind(activity, communityPost, eventViewHolder, position, positionInListView, totalPolls);
        } else if (viewHolder instanceof JobViewHolder) {
            JobViewHolder jobViewHolder = (JobViewHolder) viewHolder;
            jobViewHolder.bind(activity, communityPost, jobViewHolder, position, positionInListView, totalPolls);
        } else {
            BasicCardViewHolder  basicCardViewHolder = (BasicCardViewHolder) viewHolder;
            basicCardViewHolder.bind(activity, communityPost, basicCardViewHolder, position, positionInListView, totalPolls);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Ad types each inflate their own card layout. All post types share header_item_card and
        // differ only in what is put into its questionContainer.
        View view;
        if (viewType == PV_HEADER_LARGE_AD) {
            view = LayoutInflater.from(activity).inflate(R.layout.pv_ad_header_item_card, parent, false);
            dynamicCardHeight(view);
            return new PVAdHeaderCardViewHolder(view, pageName, activity);
        } else if (viewType == ADMOB_HEADER_LARGE_AD) {
            view = LayoutInflater.from(activity).inflate(R.layout.admob_ad_header_item_card, parent, false);
            dynamicCardHeight(view);
            return new AdmobAdHeaderCardViewHolder(view, pageName, activity);
        } else if (viewType == FB_HEADER_LARGE_AD) {
            view = LayoutInflater.from(activity).inflate(R.layout.fb_ad_header_item_card, parent, false);
            dynamicCardHeight(view);
            return new FBAdHeaderCardViewHolder(view, pageName, activity);
        }
        // inflate with attachToRoot false uses the parent only for layout params; RecyclerView
        // attaches the view itself.
        view = LayoutInflater.from(activity).inflate(R.layout.header_item_card, parent, false);
        dynamicCardHeight(view);
        // Every post branch below, except the final BasicCardViewHolder path, empties this
        // container and puts its content layout inside, so header_item_card must define
        // questionContainer as a LinearLayout.
        LinearLayout questionContainer = (LinearLayout) view.findViewById(R.id.questionContainer);
        if (viewType == TYPE_PERCENTAGE) {
            View headerContentView = LayoutInflater.from(activity).inflate(R.layout.header_feed_percentage_card, parent, false);
            // Clears any children the shared card already holds, so the container shows only the
            // type-specific content.
            questionContainer.removeAllViews();
            questionContainer.addView(headerContentView);
            return new DefaultPollViewHolder(view, activity, pageName, newsItemClickListener, screenLocation, pageName);
        } else if (viewType == TYPE_YES_NO) {
            View headerContentView = LayoutInflater.from(activity).inflate(R.layout.header_feed_yes_no_card, parent, false);
            questionContainer.removeAllViews();
            questionContainer.addView(headerContentView);
            return new YesNoPollViewHolder(view, activity, pageName, newsItemClickListener, screenLocation, pageName);
        }  else if (viewType == TYPE_RATING) {
            View headerContentView = LayoutInflater.from(activity).inflate(R.layout.header_feed_rating_card, parent, false);
            questionContainer.removeAllViews();
            questionContainer.addView(headerContentView);
            return new RatingViewHolder(view, activity, pageName, newsItemClickListener, screenLocation, pageName);
        }  else if (viewType == TYPE_AUDIO) {
            View headerContentView = LayoutInflater.from(activity).inflate(R.layout.header_feed_audio_view, parent, false);
            questionContainer.removeAllViews();
            questionContainer.addView(headerContentView);
            return new AudioViewHolder(view, activity, pageName, newsItemClickListener, screenLocation, pageName);
        } else if (viewType == TYPE_QUESTION) {
            // Questions, jobs and events inflate the same content layout and differ only in the
            // holder class that binds it.
            View headerContentView = LayoutInflater.from(activity).inflate(R.layout.header_feed_question_job_event_view, parent, false);
            questionContainer.removeAllViews();
            questionContainer.addView(headerContentView);
            return new QuestionViewHolder(view, activity, pageName, newsItemClickListener, screenLocation, pageName);
        } else  if (viewType == TYPE_JOB) {
            View headerContentView = LayoutInflater.from(activity).inflate(R.layout.header_feed_question_job_event_view, parent, false);
            questionContainer.removeAllViews();
            questionContainer.addView(headerContentView);
            return new JobViewHolder(view, activity, pageName, newsItemClickListener, screenLocation, pageName);
        } else  if (viewType == TYPE_EVENT) {
            View headerContentView = LayoutInflater.from(activity).inflate(R.layout.header_feed_question_job_event_view, parent, false);
            questionContainer.removeAllViews();
            questionContainer.addView(headerContentView);
            return new EventViewHolder(view, activity, pageName, newsItemClickListener, screenLocation, pageName);
        }
        // The large news and photo types, and any unknown type, keep header_item_card's container
        // as inflated. pageName is passed twice, as in the other post holders.
        return new BasicCardViewHolder(view, activity, pageName, newsItemClickListener, screenLocation, pageName);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    /**
     * Detach is passed on to BasicCardViewHolder instances and to the PV and AdMob ad holders. The
     * first matching branch wins, and other holders are ignored.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof BasicCardViewHolder) {
            final BasicCardViewHolder itemHolder = (BasicCardViewHolder) holder;
            itemHolder.onViewDetachedFromWindow();
        } else if (holder instanceof PVAdHeaderCardViewHolder) {
            final PVAdHeaderCardViewHolder itemHolder = (PVAdHeaderCardViewHolder) holder;
            itemHolder.onViewDetachedFromWindow();
        } else if (holder instanceof AdmobAdHeaderCardViewHolder) {
            final AdmobAdHeaderCardViewHolder itemHolder = (AdmobAdHeaderCardViewHolder) holder;
            itemHolder.onViewDetachedFromWindow();
        }
    }

    /**
     * Recycling is passed on to the AdMob and PV ad holders; no other holder is called here.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof AdmobAdHeaderCardViewHolder) {
            AdmobAdHeaderCardViewHolder viewHolder = (AdmobAdHeaderCardViewHolder) holder;
            viewHolder.onViewRecycled();
        } else if (holder instanceof  PVAdHeaderCardViewHolder) {
            PVAdHeaderCardViewHolder viewHolder = (PVAdHeaderCardViewHolder) holder;
            viewHolder.onViewRecycled();
        }
    }

    /**
     * Only delegates. Stable ids are switched on by whoever calls this, and those ids come from
     * getItemId.
     */
    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    /**
     * The id is the adapter position, so an item at position 3 gets id 3, and the id goes with the
     * slot rather than with the post held there.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
