/*
 * Fills a small news card in a feed list from a CommunityPost and opens the post when the card is
 * tapped. bind writes the title, thumbnail, label, source name and relative time into the views of
 * the holder it is given, then installs the click listener. The listener reads the postObj field
 * when it is tapped, so it always follows the post last bound. pageName and postObj are
 * PostViewHolder fields that this class shares with its base bind.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.home.views.main.viewholders.other.PostViewHolder;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

public class NearByNewsItemViewHolder extends PostViewHolder {
    private static final String TAG = "NearByNewsItemViewHolder";

    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.source)
    TextView sourceName;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.title)

    TextView title;
    @BindView(R.id.recommended_dot)
    TextView recommendedDot;

    @BindView(R.id.relative_layout)
    RelativeLayout relativeLayout;

    @BindView(R.id.video_icon)
    ImageView videoIcon;

    /**
     * Reset on every bind to the holder argument; bind writes into that holder's views rather than
     * this instance's.
     */
    public NearByNewsItemViewHolder holder;
    /**
     * Taken from the app-wide AppContext in the constructor; bind loads thumbnails through Glide
     * instead.
     */
    public ImageLoader imageLoader;
    public final OnNewsItemClickListener newsItemClickListener;
/**
 * Passed unchanged to Navigator on each tap.
 */
public final String screenLocation;
    public Activity activity;

    public NearByNewsItemViewHolder(View view, Activity activity, String pageName,
                                    OnNewsItemClickListener newsItemClickListener,String screenLocation) {
        super(view);
        this.activity = activity;
        // pageName is a PostViewHolder field; the click handler passes it to Navigator twice.
        this.pageName = pageName;
        this.newsItemClickListener = newsItemClickListener;
        ButterKnife.bind(this, view);
        imageLoader = AppContext.getInstance().getmGlobalImageLoader();
        this.screenLocation = screenLocation;
    }

    /**
     * Each view is set on both branches of its check, so a recycled holder does not keep the
     * previous post's title, label, time or visibility. state is not read here.
     */
    public void bind(Activity activity, CommunityPost post, NearByNewsItemViewHolder holder, int position, int adapterPosition, int state ,Map<String,String> adsItemKeyMap) {
        super.bind(activity, post, position,adsItemKeyMap);
        this.postObj = post;
        this.holder = holder;

        String newsTitle = post.getTitle();
        String sourceNameStr = null;
        // The source line is the location name; it stays null when the post has no location or the
        // name is empty, and that also hides the dot before the time.
        if (post.getLocation() != null && !TextUtils.isEmpty(post.getLocation().getName())) {
            sourceNameStr = postObj.getLocation().getName();
        }
        String publishedDate = post.getPublishedDate();
        String thumbImages = null;
        String newsType = post.getNewsTypeId();
        // news type "98" is a video post
        if ("98".equalsIgnoreCase(newsType)) {
            holder.videoIcon.setVisibility(View.VISIBLE);
        } else {
            holder.videoIcon.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(newsTitle)) {
            // Html.fromHtml renders markup and entities in the title, so "A &amp; B" shows as A &
            // B.
            holder.title.setText(Html.fromHtml(newsTitle));
        } else {
            holder.title.setText("");
        }
        // Only the first small-card image is used; a null or empty list leaves thumbImages null
        // and hides both the image and its container.
        List<String> thumbnails = Util.getImagesForSmallCard(post);
        if (!CollectionUtils.isEmpty(thumbnails)) {
            thumbImages = thumbnails.get(0);
        }

        if (TextUtils.isEmpty(thumbImages)) {
            holder.imageView.setVisibility(View.GONE);
            holder.relativeLayout.setVisibility(View.GONE);
        } else {
            holder.relativeLayout.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.VISIBLE);
            // The load is skipped when the activity is not a valid Glide context; the image view
            // is still made visible but gets no new request.
            if (Utils.isValidContextForGlide(activity)) {
                Glide.with(activity).setDefaultRequestOptions(Utils.getDisplayListPlaceHolder())
                        .load(thumbImages).error(R.drawable.placeholder_community_cards).into(holder.imageView);
            }
        }
        if (!TextUtils.isEmpty(post.getLabel2())) {
            holder.label.setText(post.getLabel2());
            holder.label.setVisibility(View.VISIBLE);
        } else {
            holder.label.setVisibility(View.GONE);
        }
        holder.sourceName.setText(sourceNameStr);
        // The dot appears only when both a source name and the time are shown. For example, source
        // "Central Park" with the time shown makes it visible, while no source or a hidden time
        // removes it.
        if(postObj.isHideTime()){
            holder.time.setText("");
            holder.recommendedDot.setVisibility(View.GONE);
            holder.time.setVisibility(View.GONE);
        }else {
            // Util.twoDatesBetweenTime turns publishedDate into the displayed time text, using the
            // activity.
            holder.time.setText(Util.twoDatesBetweenTime(publishedDate, activity));
            if (TextUtils.isEmpty(sourceNameStr)) {
                holder.recommendedDot.setVisibility(View.GONE);
            } else {
                holder.recommendedDot.setVisibility(View.VISIBLE);
            }
            holder.time.setVisibility(View.VISIBLE);
        }

        // The locale resolved from the post's two language ids selects the semibold font for the
        // title.
        String locale = Util.resolveLanguageId(String.valueOf(post.getLanguageId()), String.valueOf(post.getActualLanguageId()));
        AppContext.getInstance().setSemiBoldTitleFont(holder.title, locale);
        setOnClickListeners(holder, position, adapterPosition);
    }

    /**
     * Clears Glide's app-wide memory cache, not just this card's image, before the base detach
     * handling runs.
     */
    @Override
    public void onViewDetachedFromWindow(String pageName, boolean feedVisible) {
        if (Utils.isValidContextForGlide(activity)) {
            Glide.get(activity).clearMemory();
        }
        super.onViewDetachedFromWindow(pageName, feedVisible);
    }


    /**
     * position is captured when the listener is built, so it is the bind-time position; each bind
     * replaces the previous listener.
     */
    public void setOnClickListeners(NearByNewsItemViewHolder holder, int position, int adapterPosition) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told first, with only the position. Navigation happens whether
                // or not a listener was supplied.
                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(position, null,null);
                }

                // A new Navigator is built on each tap from the current postObj, using the
                // small-card type and the "recommendation" source; the other flag, zero and null
                // arguments are fixed for this card.
                Navigator navigator = new Navigator(activity, postObj, position,
                        pageName,screenLocation, CardType.SMALLCARD,
                        false,0L, null,"recommendation",null,pageName);
                navigator.setItemView(true);
                navigator.navigate();
            }
        });
    }

}
