/*
 * Renders one bucket of community posts as a timeline entry: a time and day heading taken from the
 * first post, then one inflated card per post stacked in a container. bind fills the heading and
 * rebuilds the container, calling updateCardContent for each post to set its text, fonts, image
 * and click handlers. A tap on a card reports to the optional click listener and then opens the
 * post through Navigator when online. The overflow button opens a bottom sheet, which needs the
 * activity to be an AppCompatActivity.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.util.CardBottomSheetDialogue;
import com.sylalix.mobile.detailed.BucketModel;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.profile.user.UserProfileActivity;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.List;

/**
 * Shows a bucket of posts as a timeline: the publish time and day of the first post,
 * followed by one small card per post.
 */
public class TimelineNewsItemViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "TimelineNewsItemViewHolder";

    /**
     * Used by the card handlers for Glide, navigation, toasts and the bottom sheet; bind's own
     * activity parameter is used only to inflate cards.
     */
    public Activity activity;
    public BucketModel bucket;
    public final String pageName;
    public final String sourcePage;
    public final String screenLocation;
    /**
     * Holder whose container receives the cards; bind stores it together with the bucket.
     */
    public TimelineNewsItemViewHolder holder;
    public final OnNewsItemClickListener newsItemClickListener;

    @BindView(R.id.view_dot)
    View viewDot;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.day)
    TextView dayView;
    /**
     * Emptied and refilled on every bind that has posts, so it holds cards only for the latest
     * such bucket.
     */
    @BindView(R.id.cards_container)
    LinearLayout cardsContainer;

    public TimelineNewsItemViewHolder(View itemView, Activity activity, String pageName, String sourcePage, OnNewsItemClickListener newsItemClickListener, String screenLocation) {
        super(itemView);
        this.activity = activity;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.newsItemClickListener = newsItemClickListener;
        ButterKnife.bind(this, itemView);
        this.screenLocation = screenLocation;
    }

    /**
     * Does nothing for a null bucket or an empty post list, so the views keep what they showed
     * last. cardPosition goes to the click listener, and pagerPosition goes to Navigator and the
     * bottom sheet.
     */
    public void bind(Activity activity, BucketModel bucket, TimelineNewsItemViewHolder holder, int cardPosition, int pagerPosition, int removedItemPosition) {
        if(bucket != null && !CollectionUtils.isEmpty(bucket.getPostBuckets())){
        this.bucket = bucket;
        this.holder = holder;
            List<CommunityPost> postBuckets = bucket.getPostBuckets();
            // Needed because a recycled holder would otherwise keep the previous bucket's cards
            // and append the new ones after them.
            holder.cardsContainer.removeAllViews();
            // Only the first post's publish date is shown, converted through getUTC2IST; the rest
            // of the bucket shares this heading.
            String createdAt = Utils.getUTC2IST(postBuckets.get(0).getPublishedDate());
            String day = null;
            if (!TextUtils.isEmpty(createdAt)) {
                String _24timeFormat = Utils.getHoursAndMin(createdAt);
                String _12timeFormat = Utils.getTimeAM_PM(createdAt);
                // The heading joins both time formats with a space; when the converted date is
                // empty, the time text is left unchanged and day stays null.
                time.setText(_24timeFormat + " " + _12timeFormat);
                day = Util.DayToMonthFormat(createdAt);
            }
            // A null or empty day from the branch above hides the day label, so the label shows
            // only for a date that was formatted.
            if (!TextUtils.isEmpty(day)) {
                dayView.setText(day);
                dayView.setVisibility(View.VISIBLE);
            } else {
                dayView.setVisibility(View.GONE);
            }
            for (CommunityPost cpost : postBuckets) {
                // With no parent, the card's root layout attributes are not applied at inflation;
                // addView then attaches it with the container's default layout params.
                View timeline_view = LayoutInflater.from(activity).inflate(R.layout.lite_timeline_feed_item, null, false);
                updateCardContent(timeline_view, cpost, pagerPosition, cardPosition);
                holder.cardsContainer.addView(timeline_view);
            }
        }
    }

    /**
     * Looks up the card's child views by id and fills them from the post; the listeners capture
     * the post and both positions for later taps.
     */
    private void updateCardContent(View timeline_view, final CommunityPost post, final int pagerPosition, final int cardPosition) {
        ImageButton moreOptions = (ImageButton) timeline_view.findViewById(R.id.dots);
        TextView title = (TextView) timeline_view.findViewById(R.id.title);
        TextView channel = (TextView) timeline_view.findViewById(R.id.channel);
        FrameLayout imgGroup = (FrameLayout) timeline_view.findViewById(R.id.image_group);
        ImageView imageView = (ImageView) timeline_view.findViewById(R.id.image);
        ImageView videoIcons = (ImageView) timeline_view.findViewById(R.id.video_icon);
        ImageView hotIcon = (ImageView) timeline_view.findViewById(R.id.imgDeatiledHot);

        String imagePath = null;
        // Only the first image from getImagesForSmallCard is used; with none, imagePath stays null
        // and the image group is hidden below.
        List<String> images = Util.getImagesForSmallCard(post);
        if (!CollectionUtils.isEmpty(images)) {
            imagePath = images.get(0);
        }
        // The title uses the resolved language id, while the channel name uses the post's own
        // language id.
        String languageId = Util.resolveLanguageId(String.valueOf(post.getLanguageId()), String.valueOf(post.getActualLanguageId()));
        TypefaceUtils.adjustFontViews(new TextView[]{title}, languageId);
        TypefaceUtils.adjustFontViews(new TextView[]{channel}, String.valueOf(post.getLanguageId()));

        title.setText(post.getTitle());
        channel.setText(post.getWho() != null ? post.getWho().getName() : "");
        hotIcon.setVisibility(post.isHot() ? View.VISIBLE : View.GONE);
        videoIcons.setVisibility("98".equalsIgnoreCase(post.getNewsTypeId()) ? View.VISIBLE : View.GONE);

        // Channel navigation is wired only outside UserProfileActivity and only when there is a
        // name to show; otherwise taps on the name do nothing.
        if(!(activity instanceof UserProfileActivity) && !TextUtils.isEmpty(channel.getText().toString())) {
            Utils.navigateToChannelPage(activity,post,channel,pageName);
        } else {
            channel.setOnClickListener(null);
        }


        if (!Util.isImageExists(imagePath)) {
            imgGroup.setVisibility(View.GONE);
        } else {
            imgGroup.setVisibility(View.VISIBLE);
            if (Utils.isValidContextForGlide(activity)) {
                Glide.with(activity)
                        .load(imagePath)
                        .placeholder(R.drawable.placeholder_community_cards)
                        .error(R.drawable.placeholder_community_cards)
                        .listener(new RequestListener<Drawable>() {

                            // Hides the whole image group when the load fails; returning false
                            // lets Glide go on to set the error drawable, which is then not
                            // visible.
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                imgGroup.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                imgGroup.setVisibility(View.VISIBLE);
                                return false;
                            }
                        })
                        .into(imageView);
            }
        }

        timeline_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told first, before the network check, so it hears about taps
                // even when offline.
                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(cardPosition, null, null);
                }

                if (!Util.isConnectedToNetwork(activity)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_network), Toast.LENGTH_LONG).show();
                } else {
                    // Opens the post as a small card with setItemView(false); pagerPosition, not
                    // cardPosition, is passed as the position.
                    new Navigator(activity, post, pagerPosition, pageName, screenLocation, CardType.SMALLCARD, false, 0, null, "list", null, pageName).setItemView(false)
                            .navigate();
                }
            }
        });

        moreOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The show call below casts the activity and throws ClassCastException unless it
                // is an AppCompatActivity.
                CardBottomSheetDialogue bottomSheetDialog = new CardBottomSheetDialogue(activity, post, newsItemClickListener, pageName, sourcePage, pagerPosition);
                bottomSheetDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
            }
        });
    }


}
