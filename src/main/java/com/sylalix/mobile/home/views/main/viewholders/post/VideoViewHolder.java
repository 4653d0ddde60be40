/*
 * Shows the first post of a bucket as a video-style card with author logo, post image, title in a
 * language-dependent font, relative publish time, hot label and a count of posts in the bucket.
 * The two list-level bind methods pick the bucket's first post and pass it, with the bucket's post
 * count, to bind(post, position, postCount), which sets the views and installs the click handlers.
 * Image and card taps report to the optional listener and open the post through Navigator. The
 * count area opens BucketNumActivity, and the overflow button opens a bottom sheet.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.util.CardBottomSheetDialogue;
import com.sylalix.mobile.customviews.SelectableRoundedImageView;
import com.sylalix.mobile.detailed.BucketModel;
import com.sylalix.mobile.feed.BucketNumActivity;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.List;

public class VideoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvhot)
    TextView txtHot;
    @BindView(R.id.bucket_number_count)
    TextView bucketNumberCount;
    @BindView(R.id.number_count_name_one)
    TextView numberCountNameOne;
    @BindView(R.id.number_count_name)
    TextView numberCountName;
    @BindView(R.id.more_sources_layout)
    LinearLayout postCountLayout;
    @BindView(R.id.video_icon)
    ImageView videoIcon;
    @BindView(R.id.channel_logos)
    NewCircularImageView channelLogo;
    @BindView(R.id.title)
    TextView videoTitle;
    @BindView(R.id.time)
    TextView tvDuration;

    @BindView(R.id.videoView)
    SelectableRoundedImageView imageView;
    @BindView(R.id.dots)
    ImageView moreButton;

    @BindView(R.id.dummy_view)
    View dummyView;

    /**
     * Set by either constructor; the click handlers read these fields, not the parameters of the
     * bucket-level bind.
     */
    private Activity activity;
    private String pageName;
    private String sourcePage;
    /**
     * Only the second constructor sets this; with the first it stays null, and Navigator receives
     * null for it.
     */
    private String screenLocation;
    private OnNewsItemClickListener newsItemClickListener;

    @BindView(R.id.community_question_header)
    LinearLayout videoHeader;

    public VideoViewHolder(Activity activity, View itemView, final OnNewsItemClickListener newsItemClickListener, final String pageName, int type, String sourcePage) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.newsItemClickListener = newsItemClickListener;
    }

    /**
     * Uses only the first post in the bucket and the bucket's post count; cardPosition becomes the
     * position the handlers report.
     */
    public void bind(Activity activity, BucketModel bucket, VideoViewHolder holder, int cardPosition, int pagerPosition, int removedItemPosition) {
        if (bucket != null && !CollectionUtils.isEmpty(bucket.getPostBuckets())) {
            List<CommunityPost> list = bucket.getPostBuckets();
            bind(list.get(0),cardPosition, bucket.getPostCount());
        }
    }


    /**
     * Clears Glide's in-memory caches for the whole app, not only this card's images; Glide
     * requires this call on the main thread.
     */
    public void onViewDetachedFromWindow() {
        if (Utils.isValidContextForGlide(activity)) {
            Glide.get(activity).clearMemory();
        }
    }

    /**
     * Returns early for a null or empty list; otherwise position must be a valid index into
     * postList, because get is called without a range check.
     */
    public void bind(List<BucketModel> postList, int position) {
        if (CollectionUtils.isEmpty(postList)) {
            return;
        }
        BucketModel bucketModel = postList.get(position);
        if (bucketModel != null && !CollectionUtils.isEmpty(bucketModel.getPostBuckets())) {
            List<CommunityPost> list = bucketModel.getPostBuckets();
            bind(list.get(0), position, bucketModel.getPostCount());
        }

    }

    public VideoViewHolder(View itemView, Activity activity, String pageName, final OnNewsItemClickListener newsItemClickListener, String screenLocation, String sourcePage) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.newsItemClickListener = newsItemClickListener;
        this.screenLocation = screenLocation;
    }

    /**
     * post must be non-null, since isHot is read first; postCount drives the count area, and
     * position goes to the listener, Navigator and the bottom sheet.
     */
    public void bind(final CommunityPost post, final int position, int postCount) {

        final boolean hot = post.isHot();
        String groupHeaderText = post.getTitle();

        // With no author, an empty path is passed to Glide, leaving the placeholder shown in the
        // logo view.
        final String channelLogoPath = post.getWho() != null ? post.getWho().getImageUrl() : "";

        if(Utils.isValidContextForGlide(activity)) {
            Glide.with(activity).load(channelLogoPath).
                    placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder).into(channelLogo);
        }
        videoIcon.setVisibility("98".equalsIgnoreCase(post.getNewsTypeId()) ? View.VISIBLE : View.GONE);

        // Worked cases: postCount 1 shows the singular label and hides the plural one; postCount 3
        // shows "3" with the plural label; 0 or less hides the count area, the dummy view and the
        // plural label.
        if (postCount > 0) {
            postCountLayout.setVisibility(View.VISIBLE);
            dummyView.setVisibility(View.VISIBLE);
            numberCountName.setVisibility(View.VISIBLE);
            if (postCount == 1) {
                numberCountNameOne.setVisibility(View.VISIBLE);
                numberCountName.setVisibility(View.GONE);
                bucketNumberCount.setText(String.valueOf(postCount));
            } else {
                numberCountNameOne.setVisibility(View.GONE);
                bucketNumberCount.setText(String.valueOf(postCount));
            }
        } else {
            postCountLayout.setVisibility(View.GONE);
            dummyView.setVisibility(View.GONE);
            numberCountName.setVisibility(View.GONE);
        }

        // An empty image URL hides the image view entirely rather than showing a placeholder.
        if (post != null && !TextUtils.isEmpty(post.getImageUrl())) {
            String url = post.getImageUrl();
            imageView.setVisibility(View.VISIBLE);
            if (Utils.isValidContextForGlide(activity)) {
                Glide.with(activity)
                        .load(url)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .into(imageView);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }

        // Image taps navigate without setItemView, while whole-card taps below use
        // setItemView(true).
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(position, null, null);
                }
                new Navigator( activity , post , position , pageName , screenLocation, null,false,0,null,"list",null,pageName).navigate();


            }
        });

        String languageId = Util.resolveLanguageId(String.valueOf(post.getLanguageId()), String.valueOf(post.getActualLanguageId()));
        TypefaceUtils.adjustFontViews(new TextView[]{videoTitle}, languageId);

        postCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the list for this bucket number; the title extra is added only when the
                // post has a title.
                Intent intent = new Intent(activity, BucketNumActivity.class);
                intent.putExtra("bucket.number", post.getBucketNum());
                if (!TextUtils.isEmpty(post.getTitle())) {
                    intent.putExtra("key.title", post.getTitle().toString());
                }
                intent.putExtra("origin_previous", pageName);
                activity.startActivity(intent);
                // On notch devices this custom transition is skipped and the default one is used.
                if (!Util.isNotchDevice(activity)) {
                    activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            }
        });

        // On the trending tab the hot label is always hidden, whatever isHot returns.
        if ("trending-tab".equalsIgnoreCase(pageName)) {
            txtHot.setVisibility(View.GONE);
        } else {
            txtHot.setVisibility(hot ? View.VISIBLE : View.GONE);
        }

        // A play icon is added to the title only when both conditions hold; otherwise compound
        // drawables are cleared, so a recycled title does not keep the icon. The padding of 10 is
        // in pixels.
        if ("98".equalsIgnoreCase(post.getNewsTypeId()) && (CountrySharedPreference.getInstance().getIMAGEQUALITY() == 2)) {
            Drawable play = activity.getResources().getDrawable(R.drawable.play_mini);
            videoTitle.setCompoundDrawablesWithIntrinsicBounds(play, null, null, null);
            videoTitle.setCompoundDrawablePadding(10);

        } else {
            videoTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        if (!TextUtils.isEmpty(groupHeaderText)) {
            videoTitle.setText(groupHeaderText);
            videoTitle.setVisibility(View.VISIBLE);
        } else {
            videoTitle.setVisibility(View.GONE);
        }

        // Applied after adjustFontViews above, so this semi-bold setting is the last font change
        // made to the title.
        AppContext.getInstance().setSemiBoldTitleFont(videoTitle, languageId);

        // Shows a relative time from the publish date, computed by twoDatesBetweenTime, unless the
        // post asks for it to be hidden.
        if (post.isHideTime()) {
            tvDuration.setVisibility(View.GONE);
        } else {
            tvDuration.setText(Util.twoDatesBetweenTime(post.getPublishedDate(), activity));
            tvDuration.setVisibility(View.VISIBLE);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(position, null, null);
                }

                // Reports the tap first, then navigates with setItemView(true) and no card type.
                new Navigator( activity , post , position , pageName , screenLocation, null,false,0,null,"list",null,pageName).setItemView(true).navigate();

            }
        });

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CardBottomSheetDialogue bottomSheetDialog = new CardBottomSheetDialogue(activity, post, newsItemClickListener, pageName, sourcePage, position);
                // The cast throws ClassCastException unless the activity is an AppCompatActivity.
                bottomSheetDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
            }
        });
    }


}
