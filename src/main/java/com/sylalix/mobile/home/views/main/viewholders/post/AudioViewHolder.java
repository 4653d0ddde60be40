/*
 * Binds an audio post into a feed card: it fills the author header and status banner, builds the
 * media area as a single image, a swipeable gallery or a grid, and wires the card's tap targets.
 * The post, activity, page name and click listener are inherited fields of the base holder.
 * setImageView and setOnClickListeners read the inherited postObj, while displayHeaderView uses
 * the post passed to it. Tapping the card body, the play-pause button or a non-photo image all
 * lead to redirectToAudioPlayActivity, which plays the post's link. A retry link, shown only for
 * the owner's failed uploads, hands the post back to the pending-post job service.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appdb.NavDBProvider;
import com.sylalix.mobile.community.answer.CommentsDisplayActivity;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.Who;
import com.sylalix.mobile.community.util.CardBottomSheetDialogue;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.feed.BucketNumActivity;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.others.AndroidAudioRecorder;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.home.views.main.viewholders.other.GallerySliderAdapter;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.photos.PhotosFullscreenActivity;
import com.sylalix.mobile.tasks.ImageLoadingTask;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.videoupload.PendingPostProcessJobService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * Card holder for audio posts; it adds a play-pause button on top of the views bound by the base
 * card holder.
 */
public class AudioViewHolder extends BasicCardViewHolder {
    private final static String TAG = AudioViewHolder.class.getSimpleName();

    /**
     * The generated binding looks this up as a required ImageButton, so binding fails if the
     * layout has no play_pause view.
     */
    @BindView(R.id.play_pause)
    ImageButton playButtonView;
    public AudioViewHolder(View itemView, Activity activity, String pageName, OnNewsItemClickListener newsItemClickListener, String screenLocation,List<String> langKeys,String displayPage) {
        super(itemView, activity, pageName, newsItemClickListener, screenLocation,langKeys,displayPage);
        // Binds this holder against itemView, which sets playButtonView through
        // AudioViewHolder_ViewBinding.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Starts audio playback of the post's link with request code 1, a red accent, no auto start
     * and the screen kept on. It reads the inherited postObj when tapped, not a copy captured at
     * binding time.
     */
    private void redirectToAudioPlayActivity(){
        AndroidAudioRecorder.with(activity)
                .setFilePath(postObj.getLink())
                .setColor(ContextCompat.getColor(activity, R.color.red_color))
                .setRequestCode(1)
                .setAutoStart(false)
                .setKeepDisplayOn(true)
                .audioPlay();
    }


    /**
     * Rebuilds the header from the given post, which shadows the inherited postObj field. A null
     * post or author falls back to an empty Who named Popular, so the steps below still run.
     */
    @Override
    public void displayHeaderView(CommunityPost postObj) {
        Who who = new Who();
        if (postObj != null && postObj.getWho() != null) {
            who = postObj.getWho();
        }
        if (TextUtils.isEmpty(who.getName())) {
            who.setName("Popular");
        }
        // Clears the texts and resets the avatar first, so nothing from an earlier binding remains
        // when a branch below does not set them.
        authorTextView.setText("");
        authorDesignationTextView.setText("");
        authorImageView.setImageResource(R.drawable.default_profile_image);

        if (who != null) {
            if (!TextUtils.isEmpty(who.getName())) {
                String authorName = who.getName();
                // Only the first character is upper-cased and the rest is kept, e.g. popular
                // becomes Popular.
                String replacedValue = Character.toUpperCase(authorName.charAt(0)) + authorName.substring(1);
                authorTextView.setText(replacedValue);
                authorTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.startUserActivity(activity, postObj, pageName);
                    }
                });
            }
            // Anonymous authors get the anonymous avatar and no role text or remote image.
            if (!who.isAnonymous()) {
                if (!TextUtils.isEmpty(who.getRole())) {
                    authorDesignationTextView.setText(who.getRole());
                    authorDesignationTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Utils.startUserActivity(activity, postObj, pageName);
                        }
                    });
                }
                //set Authors image
                if (Utils.isValidContextForGlide(activity)) {
                    // Glide runs only when the activity passes the validity check; otherwise the
                    // default avatar set above stays.
                    Glide.with(activity).load(who.getImageUrl()).placeholder(R.drawable.default_profile_image).error(R.drawable.default_profile_image).into(authorImageView);
                }

            } else {
                authorImageView.setImageResource(R.drawable.img_anonymous_profile_small);
            }

            // The avatar opens the author's profile for anonymous and named authors alike.
            authorImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.startUserActivity(activity, postObj, pageName);
                }
            });
            String roleImageUrl = Util.getRoleImageUrl();
            // Role id 49 swaps the verified tick for a role badge loaded from the shared role
            // image URL. Any other role shows the tick only when the author is verified.
            if ("49".equalsIgnoreCase(who.getRoleId())) {
                roleImageView.setVisibility(View.VISIBLE);
                verifiyImage.setVisibility(View.GONE);
                if (Utils.isValidContextForGlide(activity)) {
                    Glide.with(activity).load(roleImageUrl).placeholder(R.drawable.default_profile_image).error(R.drawable.default_profile_image).into(roleImageView);
                }
            } else {
                roleImageView.setVisibility(View.GONE);
                if (who.isVerified()) {
                    verifiyImage.setVisibility(View.VISIBLE);
                } else {
                    verifiyImage.setVisibility(View.GONE);
                }
            }

        }
        if(postObj != null) {
            // The rupee icon follows the post's isReadnearn flag; with a null post its visibility
            // is left as it was.
            if (postObj.isReadnearn()) {
                ruppe_icon_imageview.setVisibility(View.VISIBLE);
            } else {
                ruppe_icon_imageview.setVisibility(View.GONE);
            }
        }
        // -1 is the non-owner value. Only posts whose author id passes Util.isOwner take the post
        // status, so other viewers always fall through to the label branch.
        int  status = -1;
        if (who != null && Util.isOwner(who.getId()) && postObj != null) {
            status =postObj.getStatus();
        }

        // Hidden by default; only status 7 turns the retry link back on, and setOnClickListeners
        // wires it to re-queue the upload.
        postRetryText.setVisibility(View.GONE);
        // Status codes map to banner strings: 1 uploaded, 2 under review, 3 not accepted, 5
        // duplicate, 0 draft, and 7 failed video upload with retry.
        if (status == 1){
            postStatusLayout.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
            headerTextview.setText(activity.getString(R.string.post_uploaded));
        } else if (status == 2){
            postStatusLayout.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
            headerTextview.setText(activity.getString(R.string.post_under_review));
        } else if (status == 3){
            postStatusLayout.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
            headerTextview.setText(activity.getString(R.string.post_not_accepted));
        } else if (status == 5){
            postStatusLayout.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
            headerTextview.setText(activity.getString(R.string.post_duplicate));
        } else if (status == 0){
            postStatusLayout.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
            headerTextview.setText(activity.getString(R.string.post_saved_draft));
        } else if (status == 7){
            postStatusLayout.setVisibility(View.VISIBLE);
            postRetryText.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
            headerTextview.setText(activity.getString(R.string.post_failed_to_upload_video));
        }else {
            // Any other status, including -1, shows the post's label as the banner unless the page
            // is popular. With no label, the whole status area is hidden.
            if (postObj != null && !TextUtils.isEmpty(postObj.getLabel()) && !"popular".equals(pageName)) {
                postStatusLayout.setVisibility(View.VISIBLE);
                headerView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(postObj.getLabel())) {
                    headerTextview.setText(postObj.getLabel());
                }
            } else {
                postStatusLayout.setVisibility(View.GONE);
                headerView.setVisibility(View.GONE);
            }
        }

        // Each part stays null when postObj is null and is passed to the delimiter helper as is.
        String publishedTime = null;
        String genreName = null;
        String author = null;
        String label2 = null;
        if (postObj != null) {
            // The genre id is turned into text before lookup, so id 12 is looked up as "12".
            genreName = LabelHelper.getGenreName(String.valueOf(postObj.getGenreId()));
            if (null == postObj.getLocation())
                author = "";
            else
                author = postObj.getLocation().getName();

            // Posts flagged to hide the time give an empty time part instead of a relative time
            // computed from the published date.
            if (postObj.isHideTime()) {
                publishedTime = "";
            } else {
                publishedTime = Util.twoDatesBetweenTime(postObj.getPublishedDate(), activity);
            }

            if (!TextUtils.isEmpty(postObj.getLabel2())) {
                label2 = postObj.getLabel2();
            } else {
                label2 = "";
            }
        }

        String concat = activity.getString(R.string.bullet);
        // Joins time, location name, genre and second label in that order, separated by the bullet
        // resource padded with spaces.
        publishedInfoTextView.setText(Util.getDelimitedString(new String[]{publishedTime, author, genreName, label2}, " " + concat + " "));
        // The line is hidden when the joined text is empty.
        publishedInfoTextView.setVisibility(!TextUtils.isEmpty(publishedInfoTextView.getText()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilds the media container for the inherited postObj; position is captured by the click
     * handlers for the listener and the fullscreen intent.
     */
    @Override
    public void setImageView(int position) {
        // Removes views added by an earlier binding, because each branch below adds a freshly
        // inflated layout.
        imageAttacthment.removeAllViews();
        List<String> imagesUrls = Util.getImagesForLargeCard(postObj);

        // local recordings without a thumbnail show the author's image instead
        if(Util.isLocalVideo(postObj.getLink()) && "0".equals(postObj.getVideoTypeId())){
            // Moving the type away from "0" makes this check fail when the same post is bound
            // again, so the author image is appended only once. The new type is also what
            // ImageLoadingTask receives.
            postObj.setVideoTypeId("98");
            // A null list is replaced with a new one so the author image can be added.
            if (imagesUrls == null) {
                imagesUrls = new ArrayList<>();
            }
            imagesUrls.add(postObj.getWho().getImageUrl());
        }
        // isGridStyleImages chooses between the single-image layout and the gallery or grid
        // layouts below.
        boolean isGridImagesView = isGridStyleImages(imagesUrls, postObj.getNewsTypeId());
        // show single view
        if (!isGridImagesView) {
            // With no URLs the single branch adds nothing and the container stays empty.
            if (!CollectionUtils.isEmpty(imagesUrls)) {
                final String imagePath = imagesUrls.get(0);
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View insertPoint = inflater.inflate(R.layout.community_image_items_one, null, false);
                ImageView photoView = insertPoint.findViewById(R.id.photos_firstimage);
                ImageView playButton = insertPoint.findViewById(R.id.playButton);
                if (photoView != null) {
                    // The height comes from the first image and is set before the loading task
                    // runs, so the slot is sized before the image arrives.
                    photoView.getLayoutParams().height = (int) Utils.getImageHeight(activity, imagePath, false, Utils.isVideo(postObj));
                    ImageLoadingTask.ImageParams imageParams = new ImageLoadingTask.ImageParams(imagePath, photoView, playButton, postObj.getNewsTypeId(), postObj.getVideoTypeId());
                    new ImageLoadingTask(activity).execute(imageParams);
                    photoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The listener is told first, with null for both extra arguments. The
                            // tap then opens either the fullscreen photo viewer or audio playback.
                            if (newsItemClickListener != null) {
                                newsItemClickListener.onItemClicked(position, null, null);
                            }

                            if(postObj !=null && Utils.isPhotoView(postObj.getNewsTypeId(), postObj.getTitle())){
                                // The fullscreen viewer starts at image 0 in list mode and carries
                                // the card's list position, with the page name as both page and
                                // previous origin.
                                Intent intent = new Intent(activity, PhotosFullscreenActivity.class);
                                intent.putExtra("page.name", pageName);
                                intent.putExtra("type", "list");
                                intent.putExtra("post.object", postObj);
                                intent.putExtra("position.in.list", position);
                                intent.putExtra("image.position", 0);
                                intent.putExtra("origin_previous", pageName);
                                activity.startActivity(intent);
                            } else {
                                redirectToAudioPlayActivity();
                            }
                        }
                    });
                }
                
                // The overlaid play button navigates to the post as a BASIC card with the holder's
                // content params, instead of starting audio playback directly.
                playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new Navigator(activity, postObj, position, pageName, screenLocation,
                                CardType.BASIC, false, 0L, null, "list", null, pageName)
                                .setContentParams(getContentParams()).navigate();
                    }
                });
                // Reached only when there was at least one URL.
                imageAttacthment.addView(insertPoint);
            }
        }

        // show multiple grid or gallery view
        else {
            // Posts without a simple description get a swipeable gallery; those with one use the
            // grid helper instead.
            if(postObj!=null && TextUtils.isEmpty(postObj.getSimpleDescription())){
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View insertPoint = inflater.inflate(R.layout.gallery_viewpager, null, false);
                ViewPager viewPager = (ViewPager) insertPoint.findViewById(R.id.pager);
                CircleIndicator indicator = insertPoint.findViewById(R.id.circle);
                if(!CollectionUtils.isEmpty(imagesUrls)) {
                    // The pager height follows the first image. With an empty list nothing is
                    // added, so the gallery is skipped.
                    viewPager.getLayoutParams().height = (int) Utils.getImageHeight(activity, imagesUrls.get(0), true, Utils.isVideo(postObj));
                    viewPager.setAdapter(new GallerySliderAdapter(activity, imagesUrls, postObj, newsItemClickListener, pageName, screenLocation));
                    indicator.setViewPager(viewPager);
                    imageAttacthment.addView(insertPoint);
                }
            }else{
                Util.getGridStyleImages(imageAttacthment, postObj, activity, position, pageName);
            }
        }
    }

    /**
     * Wires the card's tap targets. Each handler reads postObj when tapped, while position is
     * fixed when the handlers are wired.
     */
    @Override
    public void setOnClickListeners(int position, int style) {
        Bundle articleUpdateObj = new Bundle();
        articleUpdateObj.putString("origin", pageName);

        // A tap on the card body reports the position and page name to the listener, then plays
        // the audio.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(position, null, pageName);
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

        answersInfoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comments open with news type 95 and the image option hidden. Request code 14
                // routes the result back to the host activity's onActivityResult.
                Intent intent = CommentsDisplayActivity.IntentBuilder.getBuilder()
                        .setNewsTypeId("95")
                        .setRedirectScreen("screen.news.detail")
                        .setQuestionInfo(postObj)
                        .setQuestionId(postObj.getPostId())
                        .setQuestionTitle(postObj.getTitle())
                        .hideImageOption(true)
                        .build(activity);
                intent.putExtra("origin_previous", pageName);
                activity.startActivityForResult(intent, 14);
                activity.overridePendingTransition(R.anim.new_pushup_in, R.anim.new_pushup_out);
            }
        });
        post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both share buttons set the inherited shareDialogOpen flag and then call the same
                // shareArticle with the card position.
                shareDialogOpen = true;
                shareArticle(position);
            }
        });

        post_whatsapp_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialogOpen = true;
                shareArticle(position);
            }
        });

        moreOptionsImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CardBottomSheetDialogue cardBottomSheetDialogue = new CardBottomSheetDialogue(activity, postObj, newsItemClickListener, pageName, sourcePage, position);
                // The activity must be an AppCompatActivity to supply the fragment manager; the
                // cast throws otherwise.
                cardBottomSheetDialogue.show(((AppCompatActivity) activity).getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
            }
        });

        moreSourcesLayoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, BucketNumActivity.class);
                // Bucket number and title are added only when non-empty; type is always true.
                if (!TextUtils.isEmpty(postObj.getBucketNum())) {
                    intent.putExtra("bucket.number", postObj.getBucketNum());
                }
                if (!TextUtils.isEmpty(postObj.getTitle())) {
                    intent.putExtra("key.title", postObj.getTitle().toString());
                }
                intent.putExtra("type", true);
                intent.putExtra("source.page", pageName);
                intent.putExtra("origin_previous", pageName);
                activity.startActivity(intent);
                // The open and close animation is skipped on notch devices.
                if(!Util.isNotchDevice(activity)) {
                    activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            }
        });

        postRetryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The post is serialised before any branch, so both upload paths send the same
                    // JSON.
                    String toJson = new Gson().toJson(postObj);
                    NavDBProvider dbProvider = new NavDBProvider();
                    // Stored upload data for this post id takes priority over the post's own link
                    // because it also carries the trim range.
                    HashMap<String, String> storedItems = dbProvider.videoUploadData(postObj.getPostId());
                    if (storedItems != null && !storedItems.isEmpty()
                            && postObj != null) {
                        // A missing or non-numeric trim value retries the whole file (both 0).
                        int startPos = 0;
                        int endPos = 0;
                        try {
                            startPos = Integer.parseInt(storedItems.get(NavDBProvider.TRIM_START_POS));
                            endPos = Integer.parseInt(storedItems.get(NavDBProvider.TRIM_END_POS));
                        } catch (NumberFormatException e) {
                            startPos = 0;
                            endPos = 0;
                        }
                        // Hiding the link stops a second tap on this card from queueing the same
                        // upload again until the card is bound anew.
                        postRetryText.setVisibility(View.GONE);
                        Toast.makeText(activity, activity.getString(R.string.video_uploading), Toast.LENGTH_SHORT).show();

                        // The job gets the stored file path, the trim range and the retry flag;
                        // e.g. stored trims 1500 and 9000 are sent as start 1500 and end 9000.
                        Intent intent = new Intent(activity, PendingPostProcessJobService.class);
                        intent.putExtra("post.object", toJson);
                        intent.putExtra("file.path", storedItems.get(NavDBProvider.VIDEO_FILE_PATH));
                        intent.putExtra("start.position", startPos);
                        intent.putExtra("end.position", endPos);
                        intent.putExtra("retry.video.upload", true);
                        PendingPostProcessJobService.enqueueWork(activity, intent);
                    } else if (postObj != null
                            && !TextUtils.isEmpty(postObj.getLink())
                            && postObj.getLink().startsWith("/storage")){
                        // Without stored data, a link under /storage is treated as a local file
                        // and retried whole, with no trim extras.
                        postRetryText.setVisibility(View.GONE);
                        Toast.makeText(activity, activity.getString(R.string.video_uploading), Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(activity, PendingPostProcessJobService.class);
                        intent.putExtra("post.object", toJson);
                        intent.putExtra("file.path", postObj.getLink());
                        intent.putExtra("retry.video.upload", true);
                        PendingPostProcessJobService.enqueueWork(activity, intent);
                    } else {
                        // With neither stored data nor a local link there is nothing to upload, so
                        // only a message is shown.
                        Toast.makeText(activity, activity.getString(R.string.video_unavailable), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    // Any failure in serialising, lookup or enqueueing is only printed; the user
                    // gets no message.
                    e.printStackTrace();
                }
            }
        });

    }


}
