/*
 * Fills a classified-post card in the feed: the title, with "Classifieds" when it is empty, the
 * HTML description, a message button shown only for members, an interest toggle, and an image area
 * that is a single image, a swipeable gallery or a rounded grid. The view fields are filled by
 * ButterKnife in the constructor. postObj, activity, pageName and the other fields used here are
 * not declared in this class, so they come from BasicCardViewHolder. bindClassifiedViewHolder
 * reads its argument, but displayInterestButton and setImageView read the postObj field. That
 * field must therefore already hold the same post before they run.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.Who;
import com.sylalix.mobile.community.model.You;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.home.views.main.viewholders.other.GallerySliderAdapter;
import com.sylalix.mobile.messages.ConversationDetailActivity;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.photos.PhotosFullscreenActivity;
import com.sylalix.mobile.tasks.ImageLoadingTask;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class ClassifiedViewHolder extends BasicCardViewHolder {

    private static final String TAG = "ClassifiedViewHolder";

    @BindView(R.id.classified_type_image)
    AppCompatImageView classifiedTypeImageView;

    @BindView(R.id.classified_title)
    TextView classifiedTitleView;

    @BindView(R.id.classified_image_attachment)
    LinearLayout classifiedImageAttachment;

    @BindView(R.id.classified_posted_time_layout)
    LinearLayout classifiedPostedTimeLayout;

    @BindView(R.id.classified_posted_time)
    TextView classifiedTimeView;

    @BindView(R.id.classified_posted_location_layout)
    LinearLayout classifiedPostedLocationLayout;

    @BindView(R.id.classified_location)
    TextView classifiedLocationView;

    @BindView(R.id.classified_posted_company_layout)
    LinearLayout classifiedPostedCompanyLayout;

    @BindView(R.id.classified_company)
    TextView classifiedCompanyView;

    @BindView(R.id.classified_posted_type_layout)
    LinearLayout classifiedPostedTypeLayout;

    @BindView(R.id.classified_type)
    TextView classifiedTypeView;

    @BindView(R.id.classified_posted_contact_number_layout)
    LinearLayout classifiedPostedContactNumberLayout;

    @BindView(R.id.classified_contact_number)
    TextView classifiedContactNumberView;

    @BindView(R.id.classified_description)
    TextView classifiedDescriptionView;

    @BindView(R.id.message_text)
    TextView messageButtonView;

    @BindView(R.id.interested_text)
    TextView interestedButtonView;

    public ClassifiedViewHolder(View v, Activity activity, String pageName, OnNewsItemClickListener newsItemClickListener, String screenLocation, List<String> list, String apiPosition) {
        super(v, activity, pageName, newsItemClickListener, screenLocation, list, apiPosition);
        ButterKnife.bind(this, v);
    }

    /**
     * Only the background drawable changes; the text and click listener stay as they are.
     */
    private void updateInterestButton(boolean isInterested) {
        if(isInterested) {
            interestedButtonView.setBackgroundResource(R.drawable.follow_selected);
        } else {
            interestedButtonView.setBackgroundResource(R.drawable.rounded_unselected_radius);
        }
    }

    /**
     * A missing You object counts as not interested, so a post nobody has reacted to shows the
     * unselected style.
     */
    private void updateReactionButtonAndStats() {
        // reaction "27" marks the post as interested
        boolean isInterested =  postObj.getYou() != null && "27".equals(postObj.getYou().getReaction());
        updateInterestButton(isInterested);
    }

    @Override
    public void bindClassifiedViewHolder(final CommunityPost postObj) {
        if(postObj != null && Util.isMember(postObj.getWho())) {
            messageButtonView.setVisibility(View.VISIBLE);
        } else {
            messageButtonView.setVisibility(View.GONE);
        }
        messageButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(postObj != null && postObj.getWho() != null) {
                    final Who who = postObj.getWho();
                    Bundle bundle = new Bundle();
                    bundle.putString("origin", pageName);
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("conversation_detail"), bundle);

                    if (who != null && !TextUtils.isEmpty(who.getId())) {
                        Intent intent = ConversationDetailActivity.IntentBuilder.getBuilder().setWhoDetails(who.getId(), who.getName(), who.getImageUrl()).build(activity);
                        intent.putExtra("origin_previous", pageName);
                        activity.startActivity(intent);
                    }
                }
            }
        });
        displayInterestButton();
    }

    @Override
    public void displayDescriptionView(String string, String values, String descriptionFont) {
        if(!TextUtils.isEmpty(string)) {
            simpleDescription.setVisibility(View.GONE);
            AppContext.getInstance().setDescriptionFont(classifiedDescriptionView, descriptionFont);
            classifiedDescriptionView.setText(Utils.setHtmlText(string));
            classifiedDescriptionView.setVisibility(View.VISIBLE);
        } else {
            classifiedDescriptionView.setVisibility(View.GONE);
        }
    }

    /**
     * The toggle is optimistic: the local You reaction and the button style change before the
     * request is sent. Example: when the reaction is "27", it is cleared and the request carries
     * type id "1". Otherwise a You is created if missing, its reaction is set to "27", and the
     * request carries a null type id. A tap reads the state current at that moment, so repeated
     * taps alternate.
     */
    public void displayInterestButton() {
        updateReactionButtonAndStats();
        interestedButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean reaction = postObj.getYou() != null && "27".equals(postObj.getYou().getReaction());
                String reactionTypeId = null;
                if (reaction) {
                    reaction = false;
                    postObj.getYou().setReaction(null);
                    reactionTypeId = "1";
                } else {
                    reaction = true;
                    if (postObj.getYou() == null) {
                        postObj.setYou(new You());
                    }
                    postObj.getYou().setReaction("27");
                }

                updateInterestButton(reaction);
                if (reaction) {
                    sendReactionRequest(getReactionPayload(postObj.getPostId(), postObj.getWho(), null), postObj.getNewsTypeId());
                } else {
                    sendReactionRequest(getReactionPayload(postObj.getPostId(), postObj.getWho(), reactionTypeId), postObj.getNewsTypeId());
                }
            }
        });
    }

    @Override
    public void displayTitleView(String string, String descriptionFont, String fontSize) {
        // Hides the parent's questionTV so only the classified title shows. An empty or null title
        // becomes "Classifieds" before deriveTitle runs.
        questionTV.setVisibility(View.GONE);
        if(TextUtils.isEmpty(string)) {
            string = "Classifieds";
        }
        classifiedTitleView.setText(deriveTitle(string));
        classifiedTitleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setImageView(final int position) {
        imageAttacthment.setVisibility(View.GONE);
        classifiedImageAttachment.removeAllViews();
        List<String> imagesList = Util.getImagesForLargeCard(postObj);
        // This branch changes the shared post object. The video type id is set from "0" to "98",
        // so later calls skip it. The poster's image URL is then appended as the picture to show,
        // creating the list when Util returned null.
        if(Util.isLocalVideo(postObj.getLink()) && "0".equals(postObj.getVideoTypeId())) {
            postObj.setVideoTypeId("98");
            if(imagesList == null) {
                imagesList = new ArrayList<>();
            }
            imagesList.add(postObj.getWho().getImageUrl());
        }

        // Non-grid path: only the first URL is shown. Its height comes from Utils.getImageHeight,
        // and ImageLoadingTask loads the bitmap and play button in the background. An empty list
        // adds nothing.
        if (!isGridStyleImages(imagesList, postObj.getNewsTypeId())) {
            if (!CollectionUtils.isEmpty(imagesList)) {
                String imageUrl = imagesList.get(0);
                LayoutInflater inflater;
                inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View convertView = inflater.inflate(R.layout.default_image_item_one, null, false);

                ImageView firstImageArticle = convertView.findViewById(R.id.photos_firstimage);
                ImageView localVideoPlay = convertView.findViewById(R.id.playButton);


                if (firstImageArticle != null) {
                    firstImageArticle.getLayoutParams().height = (int) Utils.getImageHeight(activity, imageUrl, false, Utils.isVideo(postObj));

                    ImageLoadingTask.ImageParams imageParams = new ImageLoadingTask.ImageParams(imageUrl, firstImageArticle, localVideoPlay, postObj.getNewsTypeId(), postObj.getVideoTypeId());
                    new ImageLoadingTask(activity).execute(new ImageLoadingTask.ImageParams[]{imageParams});

                    firstImageArticle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View viewParam) {
                            // The feed listener is told of the click first. Photo posts then open
                            // full screen at image 0 with this list position; every other post
                            // goes through Navigator.
                            if (newsItemClickListener != null) {
                                newsItemClickListener.onItemClicked(position, null, null);
                            }

                            if(postObj != null && Utils.isPhotoView(postObj.getNewsTypeId(), postObj.getTitle())) {

                                Intent intent = new Intent(activity, PhotosFullscreenActivity.class);
                                intent.putExtra("page.name", pageName);
                                intent.putExtra("type", "list");
                                intent.putExtra("post.object", postObj);
                                intent.putExtra("position.in.list", position);
                                intent.putExtra("image.position", 0);
                                intent.putExtra("origin_previous", pageName);
                                activity.startActivity(intent);
                            } else {
                                new Navigator(activity, postObj, position, pageName, screenLocation, CardType.BASIC, false, 0L, null, "list", null, pageName).setContentParams(getContentParams()).navigate();

                            }
                        }
                    });

                }
                // The play button skips the photo check and always goes through Navigator.
                localVideoPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new Navigator(activity, postObj, position, pageName, screenLocation, CardType.BASIC, false, 0L, null, "list", null, pageName).setContentParams(getContentParams()).navigate();
                    }
                });
                classifiedImageAttachment.addView(convertView);
            }
        } else {

            // Grid-style images with no simple description become a ViewPager gallery. It is sized
            // from the first URL, and the circle indicator is tied to the pager. The gallery is
            // added only when the list has items. Otherwise Util draws a rounded-corner grid
            // straight into the container.
            if (postObj != null && TextUtils.isEmpty(postObj.getSimpleDescription())) {
                LayoutInflater inflater;
                inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View galleryView = inflater.inflate(R.layout.gallery_viewpager, null, false);
                ViewPager viewPager = (ViewPager) galleryView.findViewById(R.id.pager);
                CircleIndicator circleIndicator = (CircleIndicator) galleryView.findViewById(R.id.circle);

                if (!CollectionUtils.isEmpty(imagesList)) {
                    viewPager.getLayoutParams().height = (int) Utils.getImageHeight(activity, imagesList.get(0), true, Utils.isVideo(postObj));
                    viewPager.setAdapter(new GallerySliderAdapter(activity, imagesList, postObj, newsItemClickListener, pageName, screenLocation));
                    circleIndicator.setViewPager(viewPager);
                    classifiedImageAttachment.addView(galleryView);
                }
            } else {
                Util.getRoundedCornerGridStyleImages(classifiedImageAttachment, postObj, activity, position, pageName);
            }

        }
    }
}
