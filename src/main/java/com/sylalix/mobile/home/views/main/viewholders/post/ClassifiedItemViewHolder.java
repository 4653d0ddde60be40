/*
 * Shows one CommunityPost as a small card in a list and opens it on a tap. The constructor keeps
 * the activity, page name, click listener and screen location, then binds the annotated views.
 * bind fills the title, the first small-card image through Glide, an optional label, the location
 * name and a relative time, and it shows or hides each part. It then sets a click listener that
 * first tells the listener and then starts a Navigator for postObj, a field this class inherits.
 * bind writes to the views of the holder it is given, and the click code reads the activity and
 * page name that were kept at construction.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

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

public class ClassifiedItemViewHolder extends PostViewHolder {
    private static final String TAG = "ClassifiedItemViewHolder";
    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.video_icon)
    ImageView videoIcon;
    @BindView(R.id.source)
    TextView sourceName;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.imageLayout)
    CardView relativeLayout;
    @BindView(R.id.recommended_dot)
    TextView recommendedDot;
    @BindView(R.id.label)
    TextView label;
    /**
     * Taken once from the app-wide AppContext instance at construction; each holder shares that
     * loader.
     */
    public ImageLoader imageLoader;
    /**
     * Kept for Glide and Navigator; bind's activity parameter shadows it, but the click handler
     * and the detach hook use this field.
     */
    public Activity activity;
    /**
     * May be null; the click handler checks it before calling.
     */
    public final OnNewsItemClickListener newsItemClickListener;
    public final String screenLocation;
    /**
     * Set on each bind to the holder passed in, replacing the last one.
     */
    public ClassifiedItemViewHolder holder;

    /**
     * ButterKnife.bind runs after super, so itemView exists; a view that is missing fails here, at
     * construction.
     */
    public ClassifiedItemViewHolder(View itemView, Activity activity, String pageName, OnNewsItemClickListener newsItemClickListener, String screenLocation) {
        super(itemView);
        this.activity = activity;
        this.pageName = pageName;
        this.newsItemClickListener = newsItemClickListener;
        ButterKnife.bind(this, itemView);
        imageLoader = AppContext.getInstance().getmGlobalImageLoader();
        this.screenLocation = screenLocation;
    }

    /**
     * All view writes go to the holder argument, not to this; position and subPosition are kept
     * only by the click listener set at the end.
     */
    public void bind(Activity activity, CommunityPost newsItem, ClassifiedItemViewHolder holder, int position, int subPosition, Map<String, String> scoreMap) {
        super.bind(activity, newsItem, position, scoreMap);
        this.holder = holder;
        String headlineText = newsItem.getTitle();
        String published_date = newsItem.getPublishedDate();
        String newsTypeId = newsItem.getNewsTypeId();
        // The id is compared as text: a post whose type id is "98" shows the video icon, and any
        // other value, or null, hides it.
        int TYPE_SHORT_VIDEO = 98;
        holder.videoIcon.setVisibility(String.valueOf(TYPE_SHORT_VIDEO).equalsIgnoreCase(newsTypeId) ? View.VISIBLE : View.GONE);
        // An empty title clears the text the view already holds.
        if (!TextUtils.isEmpty(headlineText)) {
            // The title is read as HTML, so markup in it is rendered and not shown literally.
            holder.title.setText(Html.fromHtml(headlineText));
        } else {
            holder.title.setText("");
        }
        // Only the first small-card image is used; a null or empty list leaves the URL null.
        String imageUrl = null;
        List<String> list = Util.getImagesForSmallCard(newsItem);
        if (!CollectionUtils.isEmpty(list)) {
            imageUrl = list.get(0);
        }
        // An empty or null URL hides the whole image card, so the text takes the full width.
        if (TextUtils.isEmpty(imageUrl)) {
            holder.relativeLayout.setVisibility(View.GONE);
        } else {
            holder.relativeLayout.setVisibility(View.VISIBLE);
            // When the context isn't usable for Glide, no load starts, yet the card stays visible.
            if (Utils.isValidContextForGlide(activity)) {
                // A failed load shows the community placeholder drawable in place of the image.
                Glide.with(activity).setDefaultRequestOptions(Utils.getDisplayListPlaceHolder()).load(imageUrl).error(R.drawable.placeholder_community_cards).into(holder.imageView);
            }
        }

        String label = newsItem.getLabel2();
        if (!TextUtils.isEmpty(label)) {
            holder.label.setText(label);
            holder.label.setVisibility(View.VISIBLE);
        } else {
            holder.label.setVisibility(View.GONE);
        }

        // A blank location name becomes null, so setText clears any text left from the previous
        // post shown in this holder.
        String location = null;
        if (newsItem.getLocation() != null) {
            location = newsItem.getLocation().getName();
            if (TextUtils.isEmpty(location)) {
                location = null;
            }
        }
        holder.sourceName.setText(location);
        // With time hidden, the text is cleared and both the time and the dot are hidden, whatever
        // the location is.
        if (newsItem.isHideTime()) {
            holder.time.setText("");
            holder.recommendedDot.setVisibility(View.GONE);
            holder.time.setVisibility(View.GONE);
        } else {
            holder.time.setText(Util.twoDatesBetweenTime(published_date, activity));
            // The dot separates location and time, so it shows only when both are present; with
            // location "Pune" and a visible time it is VISIBLE.
            if (TextUtils.isEmpty(location)) {
                holder.recommendedDot.setVisibility(View.GONE);
            } else {
                holder.recommendedDot.setVisibility(View.VISIBLE);
            }
            holder.time.setVisibility(View.VISIBLE);
        }
        String newsLanguageId = Util.resolveLanguageId(String.valueOf(newsItem.getLanguageId()), String.valueOf(newsItem.getActualLanguageId()));
        AppContext.getInstance().setSemiBoldTitleFont(holder.title, newsLanguageId);
        // A new listener is set on each bind and replaces the old one, so a recycled holder never
        // acts for its previous post.
        setOnClickListeners(holder, position, subPosition);
    }


    /**
     * Clears Glide's memory cache for the whole app, not just this image, on every detach, and
     * only when the activity is usable for Glide.
     */
    @Override
    public void onViewDetachedFromWindow(String holder, boolean isRecyclable) {
        if (Utils.isValidContextForGlide(activity)) {
            Glide.get(activity).clearMemory();
        }
        super.onViewDetachedFromWindow(holder, isRecyclable);
    }

    /**
     * The handler captures position at bind time and reads postObj when it is clicked.
     */
    public void setOnClickListeners(ClassifiedItemViewHolder holder, int position, int subPosition) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first, with null extras, and navigation then runs either
                // way.
                if (newsItemClickListener != null)
                    newsItemClickListener.onItemClicked(position, null, null);
                // Opens the post as a small card from "recommendation", with pageName passed both
                // as the page and as the last argument.
                new Navigator(activity, postObj, position, pageName, screenLocation, CardType.SMALLCARD, false, 0L, null, "recommendation",
                        null, pageName)
                        .setItemView(true)
                        .navigate();
            }
        });
    }
}
