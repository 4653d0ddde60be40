/*
 * Shows a small recommendation card for a CommunityPost: a title, an optional image, a video icon
 * and a label line. bind first runs the PostViewHolder bind and stores the post. It then fills the
 * views of the passed holder, builds the label from source, label2 and relative time, picks the
 * title font by language, and installs the click handler. A click notifies the list listener and
 * opens the post through a Navigator as a small card.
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
import com.sylalix.mobile.community.model.Who;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.home.views.main.viewholders.other.PostViewHolder;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

public class RecommendationNewsItemViewHolder extends PostViewHolder {
    /**
     * Set on each bind to the holder whose views are filled, which the click listener setup also
     * receives.
     */
    public RecommendationNewsItemViewHolder holder;
    @BindView(R.id.relative_layout)
    RelativeLayout relativeLayout;
    public final OnNewsItemClickListener newsItemClickListener;
    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.video_icon)
    ImageView videoIcon;
    /**
     * The global image loader is fetched once per holder from AppContext.
     */
    public ImageLoader imageLoader;
    public Activity activity;
    public final String screenLocation;

    private static final String TAG = "RecommendationNewsItemViewHolder";

    /**
     * pageName is written into the inherited field, and the ButterKnife bind must run before
     * bind() touches any of the views.
     */
    public RecommendationNewsItemViewHolder(final View itemView, Activity activity,
                                            final String pageName, OnNewsItemClickListener newsItemClickListener, String screenLocation) {
        super(itemView);
        this.activity = activity;
        this.pageName = pageName;
        this.newsItemClickListener = newsItemClickListener;
        ButterKnife.bind(this, itemView);
        imageLoader = AppContext.getInstance().getmGlobalImageLoader();
        this.screenLocation = screenLocation;
    }


    /**
     * All view writes go through the holder argument, not this, while postObj and pageName are
     * read from this instance.
     */
    public void bind(Activity activity, CommunityPost post, RecommendationNewsItemViewHolder holder, int adapterPosition, int sectionIndex, int newsType, Map<String, String> params) {
        super.bind(activity, post, adapterPosition, params);
        this.postObj = post;
        this.holder = holder;
        String title = this.postObj.getTitle();
        final String newsTypeId = this.postObj.getNewsTypeId();
        // The video icon appears only for news type id "98".
        holder.videoIcon.setVisibility("98".equalsIgnoreCase(newsTypeId) ? View.VISIBLE : View.GONE);
        // An empty title leaves the title view's previous text untouched.
        if (!TextUtils.isEmpty(title))
            holder.title.setText(Html.fromHtml(title));
        String imageUrl = null;
        List<String> images = Util.getImagesForSmallCard(post);
        if (!CollectionUtils.isEmpty(images)) {
            imageUrl = images.get(0);
        }

        // Without an image, both the image and its container are hidden, so the card collapses to
        // text.
        if (TextUtils.isEmpty(imageUrl)) {
            holder.imageView.setVisibility(View.GONE);
            holder.relativeLayout.setVisibility(View.GONE);
        } else {
            holder.relativeLayout.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.VISIBLE);
            if (Utils.isValidContextForGlide(activity))
                Glide.with(activity)
                        .setDefaultRequestOptions(Utils.getDisplayListPlaceHolder())
                        .load(imageUrl)
                        .error(R.drawable.placeholder_community_cards)
                        .into(holder.imageView);
        }

        // This label text is always overwritten by the delimited label below. Its visibility is
        // then recomputed from that final text.
        if (!TextUtils.isEmpty(postObj.getLabel2())) {
            holder.label.setText(postObj.getLabel2());
        } else {
            holder.label.setVisibility(View.GONE);
        }

        Who who = postObj.getWho();
        String source = "";
        if (who != null)
            source = postObj.getWho().getName();

        // On the "vibe" page a non-empty location name replaces the author name as the source.
        if ("vibe".equals(this.pageName) && postObj.getLocation() != null) {
            String local = postObj.getLocation().getName();
            if (!TextUtils.isEmpty(local))
                source = local;
        }

        // When the post hides its time, the time segment is an empty string.
        String timeText = postObj.isHideTime() ? "" :
                Util.twoDatesBetweenTime(postObj.getPublishedDate(), activity);
        String label2Text = "";

        if (!TextUtils.isEmpty(postObj.getLabel2())) {
            label2Text = postObj.getLabel2();
        }

        String bullet = activity.getString(R.string.bullet);

        // Source, label2 and time are joined by Util.getDelimitedString, with the bullet resource
        // padded by spaces as the separator.
        String label = Util.getDelimitedString(new String[]{source, label2Text, timeText},
                " " + bullet + " ");

        holder.label.setText(label);

        // The label is hidden whenever the joined text comes out empty.
        holder.label.setVisibility(TextUtils.isEmpty(holder.label.getText()) ? View.GONE : View.VISIBLE);


        // The language id is passed as a string so that AppContext can pick the bold title font
        // for it.
        String languageId = String.valueOf(this.postObj.getLanguageId());
        AppContext.getInstance().setBoldTitleFont(holder.title, languageId);
        setOnClickListeners(holder, adapterPosition, sectionIndex);
    }

    @Override
    public void onViewDetachedFromWindow(String tag, boolean isVideoUrl) {
        // Glide's memory cache is cleared for the whole activity on each detach, before the parent
        // detach logic runs.
        if (Utils.isValidContextForGlide(activity))
            Glide.get(activity).clearMemory();
        super.onViewDetachedFromWindow(tag, isVideoUrl);
    }

    public void setOnClickListeners(final RecommendationNewsItemViewHolder holder, final int position, final int sectionIndex) {

        // The listener captures the position and section from bind time, so these are refreshed
        // only when bind runs again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsItemClickListener != null)
                    newsItemClickListener.onItemClicked(position, null, null);
                // The Navigator opens the post as a SMALLCARD from a "list" source, and
                // setItemView(true) is applied before navigating.
                Navigator navigator = new Navigator(activity, postObj, position, pageName, screenLocation, CardType.SMALLCARD, false, 0L, null, "list", null,pageName);
                navigator.setItemView(true).navigate();

            }
        });
    }
}
