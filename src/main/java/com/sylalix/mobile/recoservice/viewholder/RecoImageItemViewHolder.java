/*
 * Renders one recommended photo post as a card inside a carousel and reports its analytics. bind
 * clears the attachment container and hides the header and footer. It then calls setImageView,
 * which inflates an image item, sizes it from DisplayUtils, loads the picture with Glide into both
 * a plain and a blurred view, and adds the item to the container. The share icon and the image
 * each get click listeners that capture the model and dataPosition passed to that bind call.
 * fireViewAttached and fireViewDetached build their event bundles through getPostBundle, which
 * reads the item, dataPosition, uuid and isFocused state that come from the base class.
 */
package com.sylalix.mobile.recoservice.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.customviews.BlurImageView;
import com.sylalix.mobile.detailed.NewsShareOthers;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.home.views.main.viewholders.other.PostCarouselItemViewHolder;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.photos.PhotoPost;
import com.sylalix.mobile.photos.PhotosFullscreenActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.preferences.EventsSharedPreference;
import com.sylalix.mobile.utils.DisplayUtils;
import com.sylalix.mobile.utils.ShareHelper;
import com.sylalix.mobile.utils.SourceOriginResolver;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.List;
import java.util.Map;

public class RecoImageItemViewHolder extends PostCarouselItemViewHolder<PhotoPost> {
    private static final String TAG = RecoImageItemViewHolder.class.getSimpleName();
    public final String pageName;
    public final String sourcePage;
    public final OnNewsItemClickListener newsItemClickListener;
    /**
     * Set from the viewHolder argument on every bind call.
     */
    public RecoImageItemViewHolder viewHolder;
    public final String screenLocation;
    @BindView(R.id.image_attachment)
    LinearLayout imageAttacthment;
    @BindView(R.id.header_layout)
    LinearLayout headerLayout;
    @BindView(R.id.footer_layout)
    LinearLayout footerLayout;
    @BindView(R.id.image_view_share)
    ImageView shareImageView;
    public Activity activity;
    /**
     * Chooses the sizing scale in the non-shorts path: 1 keeps the 0.9 or 0.75 scale, and any
     * other value forces 0.5.
     */
    public int viewType;
    public static final int REQUEST_EXTERNAL_STORAGE = 122;
    /**
     * Label reported as native_vh_class. It stays null until setName is called, and getName then
     * falls back to the simple class name.
     */
    private String name;


   public RecoImageItemViewHolder(View view,
                                  Activity mActivity,
                                  final String pageName,
                                  final String sourcePage,
                                  final OnNewsItemClickListener newsItemClickListener,
                                  final String screenLocation,
                                  int viewType) {
       super(view);
        this.activity = mActivity;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.newsItemClickListener = newsItemClickListener;
        this.screenLocation = screenLocation;
        this.viewType = viewType;

        // Fills the four @BindView fields through RecoImageItemViewHolder_ViewBinding, which
        // throws if any of those ids is missing from the layout, so the layout must contain all
        // four.
        ButterKnife.bind(this, view);
    }

    private String getName() {
        return name == null ? RecoImageItemViewHolder.class.getSimpleName() : name;
    }

    public void bind(Activity activity,
                     PhotoPost model,
                     RecoImageItemViewHolder viewHolder,
                     int dataPosition,
                     int position) {

        // The base bind receives abData, which getPostBundle later merges as analytics metadata;
        // the position argument is only forwarded to setImageView.
        super.bind(activity, model, dataPosition, abData);

        this.viewHolder = viewHolder;
        // Holders are recycled, so the previous image item must be removed before setImageView
        // adds a new one, or children would pile up on each rebind.
        if (imageAttacthment != null) {
            imageAttacthment.removeAllViews();
        }
        // Header and footer are hidden for this card while the share icon is forced visible,
        // overriding whatever an earlier bind left behind.
        headerLayout.setVisibility(View.GONE);
        footerLayout.setVisibility(View.GONE);
        shareImageView.requestLayout();
        shareImageView.setVisibility(View.VISIBLE);

        setImageView(model, dataPosition, position);
    }

    @Override
    protected void fireViewAttached() {
        // No view event is logged before an item has been bound.
        if (item == null) return;
        Bundle params = getPostBundle(dataPosition, item.getPost(), pageName, sourcePage, "view", abData);
        AnalyticsHelper.getInstance().logTrkPostView(params);
    }

    @Override
    protected void fireViewDetached(long duration) {
        if (item == null) return;
        // Same bundle as the view event, extended with the time on screen and a carousel marker.
        Bundle params = getPostBundle(dataPosition, item.getPost(), pageName, sourcePage, "view", abData);
        params.putLong("duration", duration);
        params.putBoolean("is_carousel_type", true);
        AnalyticsHelper.getInstance().logEvent("trk_post_view_completed", params);
    }

    public CardType getCardType() {
        return CardType.BASIC;
    }

    /**
     * Builds the analytics bundle shared by both view events. Origin and source keys are always
     * present, post keys only when post is non-null, and post_position only when position is not
     * -1. Later puts win, so an analyticsMeta entry can replace a post key such as post_id.
     * post_feed_source_name and action are put afterwards, so they replace any meta entry with the
     * same name.
     */
    protected Bundle getPostBundle(int position, CommunityPost post, String pageName, String sourcePage, String eventType, Map<String, String> analyticsMeta) {
        Bundle params = new Bundle();
        params.putString("origin", pageName);
        params.putString("source_page", sourcePage);
        params.putString("source_click", SourceOriginResolver.INSTANCE.getSourceClick(itemView));
        params.putString("origin_previous", SourceOriginResolver.INSTANCE.getOriginPrevious(itemView));
        params.putString("source_actual", EventsSharedPreference.getInstance().getActualSource());
        if (post != null) {
            if (position != -1) {
                params.putString("post_position", String.valueOf(position));
            }
            params.putString("post_id", post.getPostId());
            params.putString("post_card_type", post.getCardType());
            params.putString("post_card_subtype", post.getCardSubType());
            // Genre id is stored as a string but language id as an int, so readers must fetch each
            // with the matching type.
            params.putString("post_genre_id", Integer.toString(post.getGenreId()));
            params.putInt("post_language_id", post.getLanguageId());
            params.putString("native_vh_class", getName());
            params.putString("vh_uuid", uuid);
            params.putInt("focussed", isFocused ? 1 : 0);

            if (post.isFromPrefill) {
                params.putBoolean("is_from_prefill", true);
            }

            if (analyticsMeta != null) {
                for (Map.Entry<String, String> entry : analyticsMeta.entrySet()) {
                    // Entries with an empty or null key are skipped; null values are still stored.
                    if (!TextUtils.isEmpty(entry.getKey())) {
                        params.putString(entry.getKey(), entry.getValue());
                    }
                }
            }

            if (!TextUtils.isEmpty(post.getFeedSourceName())) {
                params.putString("post_feed_source_name", post.getFeedSourceName());
            }
        }

        if (!TextUtils.isEmpty(eventType)) {
            params.putString("action", eventType);
        }

        return params;
    }

    /**
     * Builds one image item for model and adds it to imageAttacthment; dataPosition picks the
     * share thumbnail and is sent to the fullscreen screen.
     */
    public void setImageView(PhotoPost model,int dataPosition, int position) {


        LayoutInflater inflater = (LayoutInflater) (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        // Inflated with no parent, so the root's size comes only from the explicit params set in
        // the tall branch below or from the defaults addView applies.
        View view = inflater.inflate(R.layout.interleavefeed_slider_image_item, null, false);
        ImageView imageView = view.findViewById(R.id.imageView);

        // Share handling needs a network connection, then picks a share path by news type id,
        // link, direct-link flag and title. Every path runs inside the try, so any exception is
        // only logged.
        shareImageView.setOnClickListener(view1 -> {
            try {

                if(Util.isConnectedToNetwork(activity)) {
                    CommunityPost communityPost = (model != null) ? model.getPost() : null;
                    // The share event is sent before the null check, so it is sent even when the
                    // post is absent.
                    Util.sendShareEvent(communityPost, pageName, sourcePage);
                    if (communityPost == null) {
                        return;
                    }
                    // News type "98", compared case-insensitively, splits on whether the link is
                    // an .mp4 video.
                    if ( "98".equalsIgnoreCase(communityPost.getNewsTypeId())){
                        if(!TextUtils.isEmpty(communityPost.getLink()) && communityPost.getLink().endsWith(".mp4")) {
                            // post is uploaded from user, link will be absolute path
                            if (communityPost.getLink().startsWith("/storage")) {
                                Toast.makeText(activity, activity.getString(R.string.post_uploaded),
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                // Connectivity is checked a second time here before the video is
                                // shared.
                                boolean isConnectedToNetwork = Util.isConnectedToNetwork(activity);
                                if (isConnectedToNetwork) {

                                    // Only posts whose status passes Utils.isPostApproved may be
                                    // shared; any other status shows a toast.
                                    if (!Utils.isPostApproved(communityPost.getStatus())) {
                                        Toast.makeText(activity, activity.getString(R.string.cant_share_post), Toast.LENGTH_SHORT).show();
                                    } else {
                                        ShareHelper shareHelper = new ShareHelper();
                                        shareHelper.shareVideoLinkORMedia(activity, communityPost, pageName);
                                    }
                                } else {
                                    Toast.makeText(activity, activity.getString(R.string.please_connect_to_network),
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        }else {
                            // A titled post that is not type "96" opens through Navigator instead
                            // of being shared directly.
                            if (!TextUtils.isEmpty(communityPost.getTitle()) && !"96".equals(communityPost.getNewsTypeId())) {
                                new Navigator(activity, communityPost,
                                        dataPosition,
                                        pageName,
                                        screenLocation,
                                        CardType.BASIC,false, 0, null, "list", true, null, pageName)
                                        .setItemView(true)
                                        .navigate();
                            } else {
                                String shareTitle = null;
                                String shareThumbnail = null;
                                String postId = null;
                                List<String> thumbNailList = null;

                                if (!TextUtils.isEmpty(communityPost.getTitle())) {
                                    shareTitle = communityPost.getTitle();
                                }
                                if (!TextUtils.isEmpty(communityPost.getPostId())) {
                                    postId = communityPost.getPostId();
                                }
                                thumbNailList = Util.getImagesForLargeCard(communityPost);

                                // Thumbnail choice: the image at dataPosition if the list is long
                                // enough, otherwise the first. With three images, dataPosition 1
                                // uses index 1 and dataPosition 5 falls back to index 0; an empty
                                // or null list leaves the thumbnail null.
                                if (!CollectionUtils.isEmpty(thumbNailList)) {
                                    if (dataPosition < thumbNailList.size()) {
                                        shareThumbnail = thumbNailList.get(dataPosition);
                                    } else {
                                        shareThumbnail = thumbNailList.get(0);
                                    }
                                }

                                NewsShareOthers distillShareOthers = new NewsShareOthers(activity, true);
                                // In this path no link is passed, and the thumbnail goes in both
                                // the third and the fifth argument.
                                distillShareOthers
                                        .execute(shareTitle,
                                        null,
                                                shareThumbnail,
                                                postId,
                                                shareThumbnail,
                                        String.valueOf(communityPost.getStatus()));
                            }
                        }
                        }else if(communityPost!=null && communityPost.isDirectLink() ){
                            Utils.shareIsDirectPostLink(activity, communityPost );
                        }  else if (TextUtils.isEmpty(communityPost.getTitle()) || "96".equals(communityPost.getNewsTypeId())) {
                            String shareTitle = null;
                            String shareThumbnail = null;
                            String postId = null;
                            String webLink = null;
                            List<String> thumbNailList = null;

                            if (!TextUtils.isEmpty(communityPost.getTitle())) {
                                shareTitle =  communityPost.getTitle();
                            }
                            if (!TextUtils.isEmpty(communityPost.getPostId())) {
                                postId = communityPost.getPostId();
                            }
                            thumbNailList = Util.getImagesForLargeCard(communityPost);

                            if (!CollectionUtils.isEmpty(thumbNailList)) {
                                if (dataPosition < thumbNailList.size()) {
                                    shareThumbnail = thumbNailList.get(dataPosition);
                                }else {
                                    shareThumbnail = thumbNailList.get(0);
                                }
                            }
                            if (!TextUtils.isEmpty(communityPost.getPVLink())) {
                                webLink = communityPost.getPVLink();
                            }

                            NewsShareOthers distillShareOthers = new NewsShareOthers(activity, true);
                            distillShareOthers.execute(shareTitle, communityPost.getLink(),
                                    shareThumbnail, postId, webLink,
                                    String.valueOf(communityPost.getStatus()));
                        }

                        return;
                    }
                    else{
                    // Offline: only a toast is shown.
                    Toast.makeText(activity, activity.getResources().getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex) {
                Log.e(TAG, "Exception sharing " + ex);
            }
        });
        BlurImageView bullerImageView = view.findViewById(R.id.blur_background_view);
        DisplayUtils displayUtils = DisplayUtils.getInstance();
        // A zero height means DisplayUtils has no screen size yet, so it is reloaded from
        // preferences before any size is computed.
        if (displayUtils.getHeightPx() == 0) {
            displayUtils.RefillFromSharedPreferences();
        }

        boolean isShorts = false;
        // Posts whose view type is SHORTS, compared case-insensitively, get the same tall sizing
        // as single-item mode.
        if (model != null && model.getPost() != null && ("SHORTS".equalsIgnoreCase(model.getPost().getViewType()))) {
            isShorts = true;
        }
        if(SessionCache.getInstance().isLoadSingleItem() || isShorts) {

            // Tall sizing subtracts 100 dp from the screen height, takes 70% of the rest and uses
            // a 9:16 width. For an 800 dp screen that gives 700 dp, a height of 490 dp and a width
            // of 275.6 dp; with a scale density of 2 the box is 980 by 551 px. The whole step is
            // skipped while the height is still 0.
            if (displayUtils.getHeightPx() > 0) {
                float statusBarHeightInDp = 100f;
                float screenHeightInDp = displayUtils.getScreenHeightInDp() - statusBarHeightInDp;
                double heightScale = 0.7;

                float maxHeight = screenHeightInDp;
                float boundedHeightInDp = (float) (heightScale * maxHeight);
                float boundedWidthInDp = 9 * boundedHeightInDp / 16;

                int height = (int) (boundedHeightInDp * displayUtils.getScaleDensity());
                int width = (int) (boundedWidthInDp * displayUtils.getScaleDensity());

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
                // The inflated item gets explicit params here, and itemView, the image and the
                // blur view are all set to the same box.
                view.setLayoutParams(lp);
                view.requestLayout();

                itemView.getLayoutParams().height = height;
                itemView.getLayoutParams().width = width;
                imageView.getLayoutParams().width = width;
                imageView.getLayoutParams().height = height;
                bullerImageView.getLayoutParams().height = height;
                bullerImageView.getLayoutParams().width = width;
            }
        } else {
            // heightScale is 0.75 on notch devices and 0.9 otherwise, but any viewType other than
            // 1 overrides it to 0.5.
            float heightScale = Util.isNotchDevice(activity)? (float) 0.75: (float) 0.9;
            if(viewType !=1) {
                heightScale = 0.5F;
            }


            float statusBarHeightInDp = 60f;
            float screenHeightInDp = displayUtils.getVisibleScreenHeightMinusBottomNav();
            float desc = 20f;
            float social = 16f;
            // Available height is the visible screen minus 96 dp (60 + 20 + 16). For 700 dp
            // visible that leaves 604 dp; at scale 0.9 the height is 543.6 dp and the width, 0.562
            // times that, is 305.5 dp. At density 2 the box is 1087 by 611 px.
            float maxHeight = screenHeightInDp - statusBarHeightInDp - desc-social;
            float boundedHeightInDp = heightScale * maxHeight;
            float boundedWidthInDp = (float) (0.562 * boundedHeightInDp);

            int height = (int) (boundedHeightInDp * displayUtils.getScaleDensity());
            int width = (int) (boundedWidthInDp * displayUtils.getScaleDensity());

            // Sizes are applied only when both are non-zero; otherwise the layout's own sizes are
            // kept.
            if (height != 0 && width != 0) {
                itemView.getLayoutParams().height = height;
                imageView.getLayoutParams().height = height;
                itemView.getLayoutParams().width = width;
                imageView.getLayoutParams().width = width;
                bullerImageView.getLayoutParams().height = height;
                bullerImageView.getLayoutParams().width = width;
            }
        }


        // Night mode 0 picks the light placeholder for load errors, and any other value picks the
        // dark one.
        int aspectRatioId = CountrySharedPreference.getInstance().getNightMode() == 0 ?
                R.drawable.placeholder_community_cards : R.drawable.placeholder_community_cards_dark_mode;

        // Glide is skipped for any context that Utils.isValidContextForGlide rejects, which leaves
        // the image empty.
        if(Utils.isValidContextForGlide(activity)) {
            Glide.with(activity)
                    .setDefaultRequestOptions(Utils.getDisplayListPlaceHolder())
                    .load(model.getImageUrl())
                    .error(aspectRatioId)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide show the error drawable as usual.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The drawable also goes to the blurred background. Returning false
                            // lets Glide still deliver it to imageView as the target.
                            if (resource != null) {
                                imageView.setImageDrawable(resource);
                                bullerImageView.setImageDrawable(resource);
                                bullerImageView.setBlur(10);
                            }
                            return false;
                        }
                    })
                    .into(imageView);
        }
        imageView.setOnClickListener(v -> {

            if (model != null && model.getPost() != null) {
                // The callback is registered under 9001, the same request code used to start the
                // fullscreen activity, so the result comes back to this holder; the two numbers
                // must stay equal.
                if (itemView != null && itemView.getContext() instanceof BaseAppCompatActivity) {
                    ((BaseAppCompatActivity) itemView.getContext()).registerActivityResultCallback(9001, this);
                }
                Intent intent = new Intent(activity,
                        PhotosFullscreenActivity.class);
                intent.putExtra("page.name", pageName);
                intent.putExtra("type", "recommendation");
                intent.putExtra("post.object", model.getPost());
                // Both the list position and the image position are set to dataPosition.
                intent.putExtra("position.in.list", dataPosition);
                intent.putExtra("image.position", dataPosition);
                intent.putExtra("last_attached_at", attachedAt);
                intent.putExtra("last_detached_at", detachedAt);
                intent.putExtra("card.type", getCardType() != null ? getCardType().toString() : null);
                intent.putExtra("origin_previous", pageName);
                activity.startActivityForResult(intent, 9001);
                onMovedOut();
            }

        });
        // Added last, after sizing and listeners are in place; removeAllViews in bind keeps it the
        // only child.
        imageAttacthment.addView(view);
    }

    /**
     * Overrides the native_vh_class value reported in analytics; passing null restores the
     * class-name default.
     */
    public void setName(String name) {
        this.name = name;
    }
}
