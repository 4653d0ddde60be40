/*
 * Loads an image URL into an ImageView with Glide and picks the request options from an
 * ImageParams. doInBackground does no work and passes its first argument through, so all loading
 * starts in onPostExecute on the main thread. A news type id of "97" loads as an animated GIF.
 * Other ids use the hide-on-failure request (never for "98"), then the dark-theme request, then a
 * default one; for "98" the video icon is then shown or hidden. Each branch first checks the
 * context with Utils.isValidContextForGlide, and any exception is swallowed.
 */
package com.sylalix.mobile.tasks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.Utils;

/**
 * Both the input and the result are ImageParams, and no progress values are published.
 */
public class ImageLoadingTask extends AsyncTask<ImageLoadingTask.ImageParams, Void, ImageLoadingTask.ImageParams> {
    private Context context;

    public ImageLoadingTask(Context context) {
        this.context = context;
    }

    /**
     * Mutable holder for one load request. Fields that no constructor sets stay null or false.
     * Only setHideImageOnFailure returns this, so it can be chained after a constructor.
     */
    public static class ImageParams {
        String imageUrl;
        ImageView imageView;
        String newsTypeId;
        boolean hideImageOnFailure;
        boolean darkTheme;
        String videoTypeId;
        ImageView videoIconView;

        public ImageParams() {
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public String getNewsTypeId() {
            return newsTypeId;
        }

        public ImageView getVideoIconView() {
            return videoIconView;
        }

        public String getVideoTypeId() {
            return videoTypeId;
        }

        public boolean isDarkTheme() {
            return darkTheme;
        }

        public boolean isHideImageOnFailure() {
            return hideImageOnFailure;
        }

        public void setDarkTheme(boolean darkTheme) {
            this.darkTheme = darkTheme;
        }

        public ImageParams setHideImageOnFailure(boolean hideImageOnFailure) {
            this.hideImageOnFailure = hideImageOnFailure;
            return this;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }

        public void setNewsTypeId(String newsTypeId) {
            this.newsTypeId = newsTypeId;
        }

        public void setVideoIconView(ImageView videoIconView) {
            this.videoIconView = videoIconView;
        }

        public void setVideoTypeId(String videoTypeId) {
            this.videoTypeId = videoTypeId;
        }

        public ImageParams(String imageUrl, ImageView imageView, ImageView videoIconView, String newsTypeId,
                           String videoTypeId) {
            this.imageUrl = imageUrl;
            this.imageView = imageView;
            this.videoIconView = videoIconView;
            this.newsTypeId = newsTypeId;
            this.videoTypeId = videoTypeId;
        }

        public ImageParams(String imageUrl, ImageView imageView) {
            this.imageUrl = imageUrl;
            this.imageView = imageView;
        }

        public ImageParams(String imageUrl, ImageView imageView, ImageView videoIconView, String newsTypeId,
                           String videoTypeId, boolean darkTheme) {
            this.imageUrl = imageUrl;
            this.imageView = imageView;
            this.videoIconView = videoIconView;
            this.newsTypeId = newsTypeId;
            this.videoTypeId = videoTypeId;
            this.darkTheme = darkTheme;
        }
    }

    @Override
    protected ImageParams doInBackground(ImageParams... imageParams) {
        // Only the first argument is used and the rest are ignored. Calling execute with no
        // arguments throws ArrayIndexOutOfBoundsException here, on the background thread.
        return imageParams[0];
    }

    @Override
    protected void onPostExecute(final ImageParams params) {
        try {
            // equalsIgnoreCase returns false for a null argument, so a null type id goes to the
            // else branch.
            if ("97".equalsIgnoreCase(params.getNewsTypeId())) {
                if (Utils.isValidContextForGlide(context)) {

                    Glide.with(context).setDefaultRequestOptions(Utils.getDisplayListPlaceHolder()).asGif()
                            .transition(DrawableTransitionOptions.withCrossFade(300))
                            .load(params.getImageUrl()).into(params.getImageView());
                }
            } else {
                // With the hide flag set, type "98" still skips this branch and gets the
                // dark-theme or default request instead.
                if (params.isHideImageOnFailure() && !"98".equals(params.getNewsTypeId())) {
                    if (Utils.isValidContextForGlide(context)) {

                        Glide.with(context).load(params.getImageUrl()).transition(DrawableTransitionOptions.withCrossFade(300)).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // The view is hidden on failure. This request sets no error
                                // drawable, and returning false leaves Glide's own failure
                                // handling in place.
                                params.getImageView().setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                           DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide set the drawable into the target as
                                // usual.
                                return false;
                            }
                        }).into(params.getImageView());
                    }
                } else if (params.isDarkTheme()) {
                    if (Utils.isValidContextForGlide(context)) {
                        // The same grayscale drawable serves as placeholder and error image.
                        // override(SIZE_ORIGINAL) asks for the source's full size rather than the
                        // view's size, and centerInside then fits it.
                        Glide.with(context).load(params.getImageUrl())
                                .placeholder(R.drawable.img_placeholder_grayscale_logo_square)
                                .error(R.drawable.img_placeholder_grayscale_logo_square)
                                .centerInside().override(Target.SIZE_ORIGINAL).into(params.getImageView());
                    }
                } else {
                    if (Utils.isValidContextForGlide(context)) {

                        // Defaults come from Utils.getDisplayListPlaceHolder(), and error() then
                        // replaces the error image with the community-card drawable for this
                        // request.
                        Glide.with(context).setDefaultRequestOptions(Utils.getDisplayListPlaceHolder())
                                .load(params.getImageUrl())
                                .transition(DrawableTransitionOptions.withCrossFade(300))
                                .error(R.drawable.placeholder_community_cards)
                                .into(params.getImageView());
                    }
                }
                // Runs after whichever non-GIF request was started, and only when an icon view was
                // given.
                if ("98".equalsIgnoreCase(params.getNewsTypeId())) {
                    if (params.getVideoIconView() != null) {
                        ImageView videoIconView = params.getVideoIconView();
                        videoIconView.setVisibility(View.GONE);
                        // Example: video type "0" keeps the icon hidden. Any other value, null
                        // included, shows it, because "0".equals(null) is false.
                        if ("0".equals(params.getVideoTypeId())) {
                            videoIconView.setVisibility(View.GONE);
                        } else {
                            videoIconView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }
}
