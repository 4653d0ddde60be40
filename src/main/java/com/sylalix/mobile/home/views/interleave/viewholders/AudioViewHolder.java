/*
 * Binds an audio post card in an interleaved feed. It shows the post's first image in a box sized
 * from the screen height and sends taps to one of several places: a fullscreen photo viewer, an
 * audio player, the post's group page, sharing, or an options sheet. Both methods read postObj,
 * activity, viewType and imageAttacthment from the base holder, so postObj must hold the card's
 * post before they are called.
 */
package com.sylalix.mobile.home.views.interleave.viewholders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.group.CommunityGroupActivity;
import com.sylalix.mobile.community.util.CardBottomSheetDialogue;
import com.sylalix.mobile.customviews.BlurImageView;
import com.sylalix.mobile.home.others.AndroidAudioRecorder;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.photos.PhotosFullscreenActivity;
import com.sylalix.mobile.utils.DisplayUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.List;

public class AudioViewHolder extends BasicCardViewHolder {

    private static final String TAG = "AudioViewHolder";

    /**
     * Play/pause button from the card layout, filled by the generated binding when
     * ButterKnife.bind runs in the constructor.
     */
    @BindView(R.id.play_pause)
    ImageButton playButtonView;

    public AudioViewHolder(final View itemView, final Activity activity, final String pageName, OnNewsItemClickListener newsItemClickListener, String cardType, int cardLayoutId, String sourcePage) {
        super(itemView, activity, pageName, sourcePage, newsItemClickListener, cardType, cardLayoutId);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Opens the audio player for postObj's link through the AndroidAudioRecorder builder, with a
     * red accent, request code 1, playback not started automatically and the screen kept on. It is
     * reached from the card body, from the play button, and from image taps that don't qualify for
     * the photo viewer.
     */
    private void redirectToAudioPlayActivity() {
            AndroidAudioRecorder.with(activity)
                    .setFilePath(postObj.getLink())
                    .setColor(ContextCompat.getColor(activity, R.color.red_color))
                    .setRequestCode(1)
                    .setAutoStart(false)
                    .setKeepDisplayOn(true)
                    .audioPlay();
    }

    @Override
    public void setImageView(List<String> imageUrls, int position, int positionInListView) {
        // A null or empty list returns before anything is inflated, so no image view or image
        // click handler is added for such a post.
        if (CollectionUtils.isEmpty(imageUrls)) {
            return;
        }
        LayoutInflater layoutInflater
                = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent, so the view is only attached when it is added to
        // imageAttacthment at the end.
        View view = layoutInflater.inflate(R.layout.interleavefeed_slider_image_item, null, false);

        final ImageView imageView = (ImageView) view.findViewById(R.id.imageView);

        ImageView videoIconImageView = (ImageView) view.findViewById(R.id.video_icon);
        BlurImageView bullerImageView = (BlurImageView) view.findViewById(R.id.blur_background_view);
        String imageUrl = null;
        if (!CollectionUtils.isEmpty(imageUrls)) {
            imageUrl = imageUrls.get(0);
        }
        // For news type "98" the video icon follows the video type: hidden when it is "0" and
        // shown otherwise. For any other type the layout's default visibility stays.
        if ("98".equalsIgnoreCase(postObj.getNewsTypeId())) {
            videoIconImageView.setVisibility(View.GONE);

            if ("0".equals(postObj.getVideoTypeId())) {
                videoIconImageView.setVisibility(View.GONE);
            } else {
                videoIconImageView.setVisibility(View.VISIBLE);
            }
        }

        int maxWidth = 0;
        int maxHeight = 0;
        DisplayUtils instance = DisplayUtils.getInstance();


        // A zero height means the display metrics aren't loaded, so they are reloaded from shared
        // preferences; if the height is still zero, both sizes stay 0.
        if (instance.getHeightPx() == 0){
            instance.RefillFromSharedPreferences();
        }

        // Share of the visible screen height used for the image: 0.5 by default, 0.7 when viewType
        // is 1.
        float multiplier = .5f;
        if (viewType == 1){
            multiplier = .7f;
        }
        if (instance.getHeightPx() > 0) {
            // Example: visible height 640, multiplier 0.5 and scale density 2 give maxHeight
            // (int)(320*2)=640 and maxWidth (int)(320*0.562*2)=(int)359.68=359.
            maxHeight = (int) ((instance.getVisibleScreenHeightMinusBottomNav() * multiplier) * instance.getScaleDensity());
            maxWidth = (int) ((float) ((instance.getVisibleScreenHeightMinusBottomNav() * multiplier) * 0.562) * instance.getScaleDensity());
        }


        // Sizes are applied only when both are non-zero; otherwise the layout's own sizes are
        // kept. The blurred background gets the same box as the image.
        if (!(maxHeight==0 || maxWidth==0)) {
            imageView.getLayoutParams().height = maxHeight;
            imageView.getLayoutParams().width = maxWidth;

            bullerImageView.getLayoutParams().height = maxHeight;
            bullerImageView.getLayoutParams().width = maxWidth;
        }

        // load large image
        if (Utils.isValidContextForGlide(activity)) {
            Glide.with(activity)
                    .setDefaultRequestOptions(Utils.getDisplayListPlaceHolder())
                    .load(imageUrl)
                    .error(R.drawable.placeholder_community_cards)
                    .into(imageView);
        }


        // Second request on the same image view. Its listener copies the loaded drawable into the
        // blurred background and blurs it with radius 10.
        if (Utils.isValidContextForGlide(activity)) {
            // load blur imageview
            Glide.with(activity)
                    .setDefaultRequestOptions(Utils.getDisplayListPlaceHolder())
                    .load(imageUrl)
                    .error(R.drawable.placeholder_community_cards)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false; // important to return false so the error placeholder can be placed
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (resource != null) {
                                bullerImageView.setImageDrawable(resource);
                                int radius = 10;
                                bullerImageView.setBlur(radius);
                            }
                            // Returning false lets Glide still set the drawable into the target as
                            // usual.
                            return false;
                        }
                    }).into(imageView);
        }

        // A tap reports the list position first. It then opens the fullscreen photo viewer for a
        // non-video post that is untitled or a newspaper; any other post, including a null one,
        // goes to the audio player.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(newsItemClickListener != null){
                    newsItemClickListener.onItemClicked(positionInListView, null, null);
                }

                if(postObj != null && !Util.isVideo(postObj) &&
                        (TextUtils.isEmpty(postObj.getTitle()) ||
                                Util.isNewspaper(postObj))){
                    Intent intent = new Intent(activity, PhotosFullscreenActivity.class);
                    intent.putExtra("page.name", pageName);
                    intent.putExtra("type", "recommendation");
                    intent.putExtra("post.object", postObj);
                    intent.putExtra("position.in.list", position);
                    intent.putExtra("image.position", 0);
                    intent.putExtra("card.type", getCardType() != null? getCardType().toString(): null);
                    intent.putExtra("origin_previous", pageName);
                    activity.startActivity(intent);
                } else{
                    redirectToAudioPlayActivity();
                }
            }
        });
        // Appends the inflated view; nothing is removed from the container here first.
        imageAttacthment.addView(view);
    }

    /**
     * Wires the card's tap targets. The card body and the play button both open the audio player,
     * but only the body reports the tap to the listener first.
     */
    @Override
    public void setOnClickListeners(final BasicCardViewHolder newsCard11Holder, final int position,
                          final int positionInListView) {

        newsCard11Holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(positionInListView, null, null);
                }

                redirectToAudioPlayActivity();
            }
        });
        playButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redirectToAudioPlayActivity();
            }
        });
        newsCard11Holder.publishedInfoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CommunityGroupActivity.class);
                // The post's genre id is passed as the selected group id.
                intent.putExtra("selected.group.id", String.valueOf(postObj.getGenreId()));
                intent.putExtra("source.page", sourcePage);
                intent.putExtra("origin_previous", pageName);
                activity.startActivity(intent);
                // The custom open/close animation runs only on devices without a notch.
                if (!Util.isNotchDevice(activity)) {
                    activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            }
        });
        newsCard11Holder.post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareArticle(position);
            }
        });
        newsCard11Holder.moreOptionsImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CardBottomSheetDialogue cardBottomSheetDialogue = new CardBottomSheetDialogue(activity, postObj, newsItemClickListener, pageName, sourcePage, position);
                // The cast requires activity to be an AppCompatActivity; any other Activity throws
                // ClassCastException here.
                cardBottomSheetDialogue.show(((AppCompatActivity) activity).getSupportFragmentManager(),
                        "Bottom Sheet Dialog Fragment");
            }
        });
    }
}
