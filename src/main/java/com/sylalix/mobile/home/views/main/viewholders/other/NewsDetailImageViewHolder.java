/*
 * Fills a container with the picture area of a community post, choosing one of three renderings.
 * setThumbnail is the only entry point. It clears the container, collects the image URLs and, for
 * a local video link with video type "0", sets the type to "98" and appends the author's image. A
 * post with news type "98", or with one image or none, gets a single sized thumbnail through
 * loadSingleImage. Otherwise, if there is no simple description, it gets a paged slider with dot
 * indicators; if there is one, it gets a grid. Tapping the single thumbnail opens the fullscreen
 * photo screen, but only for posts that Utils.isPhotoView accepts.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.customviews.BlurImageView;
import com.sylalix.mobile.facebook.DisplayUtilsSharedPreferences;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.photos.PhotosFullscreenActivity;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.player.ThumbnailCache;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class NewsDetailImageViewHolder {

    private static final  String TAG = NewsDetailImageViewHolder.class.getSimpleName();


    /**
     * Does nothing unless the post counts as a photo view. When it opens the screen, it always
     * asks for list position 0 and image 0, because a single thumbnail has only one image. The
     * page name is passed both as the page and as the previous origin.
     */
    private void handleThumbnailClick(CommunityPost postObj, String page_name, Context context) {

        if (Utils.isPhotoView(postObj.getNewsTypeId(),postObj.getTitle())) {
            Intent intentOpenBrowser = new Intent(context, PhotosFullscreenActivity.class);
            intentOpenBrowser.putExtra("page.name", page_name);
            intentOpenBrowser.putExtra("type", "list");
            intentOpenBrowser.putExtra("post.object", postObj);
            intentOpenBrowser.putExtra("position.in.list", 0);
            intentOpenBrowser.putExtra("image.position", 0);
            intentOpenBrowser.putExtra("origin_previous", page_name);
            context.startActivity(intentOpenBrowser);

        }
    }


    /**
     * Does nothing when the URL list is null or empty. It uses the first URL, and if that URL is
     * non-empty but has no "http" in it, the post's own image URL is used instead, provided that
     * one does contain "http".
     */
    private void loadSingleImage(Activity mActivity, ViewGroup viewGroup, CommunityPost postObj, String page_name, Context context, List<String> imagesFormCross) {
        if (!CollectionUtils.isEmpty(imagesFormCross)) {
            String thumbnailUrl = imagesFormCross.get(0);
            if(!TextUtils.isEmpty(thumbnailUrl) && !thumbnailUrl.contains("http")) {
                if(!TextUtils.isEmpty(postObj.getImageUrl()) && postObj.getImageUrl().contains("http")) {
                    thumbnailUrl = postObj.getImageUrl();
                }
            }
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = li.inflate(R.layout.community_image_items_one, null, false);
            ImageView titleImage = (ImageView) view.findViewById(R.id.photos_firstimage);
            BlurImageView blurView = view.findViewById(R.id.blur_view);
            // The thumbnail starts square at half the screen width; for example, a width of 1080
            // px gives 540. If the stored width is 0 or less, the video card height is used
            // instead.
            double thumbnailWidth = DisplayUtilsSharedPreferences.getInstance().getWidthPx() * 0.5;
            int height = (int) Math.ceil(thumbnailWidth); // height is equal to width
            if(thumbnailWidth <= 0) {
                height = (int) mActivity.getResources().getDimension(R.dimen.video_card_height);
            }
            int imageHeight = (int) Utils.getImageHeight(null, thumbnailUrl, false, Utils.isVideo(postObj));
            // The final height is the larger of that base and the height computed from the image
            // URL, so a tall image can grow the thumbnail but never shrink it below the base.
            height = Math.max(height, imageHeight);
            if(titleImage != null) {
                titleImage.getLayoutParams().height = height;
                blurView.getLayoutParams().height = height;
                ThumbnailCache.INSTANCE.setThumbnailFromGlide(titleImage, blurView, thumbnailUrl);
                titleImage.setOnClickListener(view1 -> handleThumbnailClick(postObj, page_name, context));
            }
            // The inflated view is added to the container even when the image view is not found,
            // in which case it is left unsized and not clickable.
            viewGroup.addView(view);

        }
    }


    /**
     * The pager is inflated in any case but added to the container only when there is at least one
     * URL. Its height comes from the first image, with the slider flag set to true.
     */
    private void renderSliderAdapter(ViewGroup viewGroup, CommunityPost postObj, String page_name, String type, OnNewsItemClickListener newsItemClickListener, Context context, List<String> imagesFormCross) {

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.gallery_viewpager, null, false);
        ViewPager vp = (ViewPager) view.findViewById(R.id.pager);
        CircleIndicator circleindex = (CircleIndicator) view.findViewById(R.id.circle);
        if (!CollectionUtils.isEmpty(imagesFormCross)) {
            int imageHeight = (int) Utils.getImageHeight(null, imagesFormCross.get(0), true, Util.isVideo(postObj));
            vp.getLayoutParams().height = imageHeight;
            // Casting the context to Activity assumes the container was created from an Activity
            // context.
            GallerySliderAdapter gallerySliderAdapter = new GallerySliderAdapter((Activity) context, imagesFormCross, postObj, newsItemClickListener, page_name, type);
            vp.setAdapter(gallerySliderAdapter);
            circleindex.setViewPager(vp);
            viewGroup.addView(view);
        }
    }

    public void setThumbnail(Activity mActivity, ViewGroup viewGroup, CommunityPost postObj, String page_name, String type, OnNewsItemClickListener newsItemClickListener) {
        Context context = viewGroup.getContext();
        // Clearing first means rebinding the same container replaces the previous images instead
        // of stacking new ones under them.
        viewGroup.removeAllViews();
        List<String> imagesFormCross = Util.getImagesForLargeCard(postObj);
        // The null check on postObj comes after it has already been used on the line above. The
        // change to "98" is made on the post object itself, so it persists beyond this call.
        if (postObj !=null && !TextUtils.isEmpty(postObj.getLink()) && Util.isLocalVideo(postObj.getLink()) && "0".equals(postObj.getVideoTypeId())) {
            postObj.setVideoTypeId("98");
            if (imagesFormCross == null) {
                imagesFormCross = new ArrayList<String>();
            }
            imagesFormCross.add(postObj.getWho().getImageUrl());

        }
        // Routing example: three URLs, news type "5" and an empty simple description lead to the
        // slider. The same URLs with a non-empty description lead to the grid, and a single URL
        // always leads to the single thumbnail.
        if (("98".equals(postObj.getNewsTypeId())) || (CollectionUtils.isEmpty(imagesFormCross) || imagesFormCross.size() <= 1) ) {
            loadSingleImage(mActivity, viewGroup, postObj, page_name, context, imagesFormCross);
        } else {
            if (TextUtils.isEmpty(postObj.getSimpleDescription())) {
                renderSliderAdapter(viewGroup, postObj, page_name, type, newsItemClickListener, context, imagesFormCross);
            } else {
                // The grid path casts the container to LinearLayout and its context to Activity,
                // so both must hold for posts that reach this branch.
                Util.getGridStyleImages((LinearLayout) viewGroup, postObj, (Activity) context, 0, page_name);
            }

        }
    }
}
