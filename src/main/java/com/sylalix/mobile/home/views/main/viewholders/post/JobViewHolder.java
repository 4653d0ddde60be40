/*
 * Renders a job post card in the home feed. It binds job-specific views, shows a message button
 * for member authors, toggles an interested reaction, and lays out the title, an HTML description
 * and the image attachment. State such as postObj, activity, pageName, newsItemClickListener and
 * screenLocation is inherited, not declared here. The interest toggle changes postObj's You
 * reaction locally and repaints the button before the reaction request is sent. setImageView may
 * rewrite postObj's video type and append the author's image, then picks one of three layouts: a
 * single image, a swipeable gallery or a rounded grid.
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

public class JobViewHolder extends BasicCardViewHolder {
    private static final String TAG = JobViewHolder.class.getSimpleName();
    @BindView(R.id.job_type_image)
    AppCompatImageView jobTypeImageView;
    @BindView(R.id.job_type_title)
    TextView jobTitleView;
    @BindView(R.id.job_image_attachment)
    LinearLayout jobImageAttachment;
    @BindView(R.id.job_posted_time_layout)
    LinearLayout jobPostedTimeLayout;
    @BindView(R.id.job_posted_time)
    TextView jobTimeView;
    @BindView(R.id.job_posted_location_layout)
    LinearLayout jobPostedLocationLayout;
    @BindView(R.id.job_location)
    TextView jobLocationView;
    @BindView(R.id.job_posted_company_layout)
    LinearLayout jobPostedCompanyLayout;
    @BindView(R.id.job_company)
    TextView jobCompanyView;
    @BindView(R.id.job_posted_type_layout)
    LinearLayout jobPostedTypeLayout;
    @BindView(R.id.job_type)
    TextView jobTypeView;
    @BindView(R.id.job_posted_contact_number_layout)
    LinearLayout jobPostedContactNumberLayout;
    @BindView(R.id.job_contact_number)
    TextView jobContactNumberView;
    @BindView(R.id.job_description)
    TextView jobDescriptionView;
    @BindView(R.id.message_text)
    TextView messageButtonView;

    @BindView(R.id.interested_text)
    TextView interestedButtonView;

    public JobViewHolder(View itemView, Activity activity, String pageName, OnNewsItemClickListener
            newsItemClickListener, String screenLocation, List<String> selectedCategorys, String selectedSeq) {
        super(itemView, activity, pageName, newsItemClickListener, screenLocation, selectedCategorys, selectedSeq);
        // ButterKnife.bind finds JobViewHolder_ViewBinding, which first binds the
        // BasicCardViewHolder fields through its superclass. After this line every @BindView field
        // is non-null; a missing required view id throws instead.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Only swaps the background drawable; the reaction state itself lives in postObj's You object.
     */
    private void updateInterestButton(boolean selected) {
            if (selected) {
                interestedButtonView.setBackgroundResource(R.drawable.follow_selected);
            } else {
                interestedButtonView.setBackgroundResource(R.drawable.intersted_selector);
            }
    }

    private void updateReactionButtonAndStats() {
        // The button counts as selected only when postObj has a You object whose reaction equals
        // "27". A null You or any other reaction, including null, gets the unselected selector.
        updateInterestButton(postObj.getYou()!=null && "27".equals(postObj.getYou().getReaction()));
    }

    /**
     * The parameter postObj shadows the inherited field. The message listener captures this
     * parameter, while displayInterestButton at the end reads the inherited field.
     */
    @Override
    public void bindJobViewHolder(CommunityPost postObj) {

        // Messaging is offered only for authors that Util.isMember accepts; a null post also hides
        // the button.
        if(postObj != null && Util.isMember(postObj.getWho())) {
            messageButtonView.setVisibility(View.VISIBLE);
        } else {
            messageButtonView.setVisibility(View.GONE);
        }

        // The listener is set again on every bind and replaces the one left by the post this
        // holder showed before, since a view keeps one click listener.
        messageButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(postObj != null && postObj.getWho() != null) {
                    Who who = postObj.getWho();
                    Bundle bundle = new Bundle();
                    bundle.putString("origin",pageName);
                    // The analytics event is logged whenever the post has an author, even when the
                    // check below starts no conversation because the author id is empty.
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("conversation_detail"), bundle);
                    Intent conversationDetailIntent = null;
                    // Opening a conversation needs the author id; with a null or empty id nothing
                    // is started.
                    if(who != null && !TextUtils.isEmpty(who.getId())) {
                        conversationDetailIntent = ConversationDetailActivity.IntentBuilder.getBuilder()
                                .setWhoDetails(who.getId(), who.getName()
                                        , who.getImageUrl())
                                .build(activity);
                        // Passes the same page name used as the logged origin along to the
                        // conversation screen.
                        conversationDetailIntent.putExtra("origin_previous", pageName);
                        activity.startActivity(conversationDetailIntent);
                    }
                }
            }
        });

        displayInterestButton();
    }

    @Override
    public void displayDescriptionView(String description, String link, String videoTypeId) {
        // For a non-empty description, the base layout's simpleDescription is hidden and the job
        // view shows the text rendered as HTML, using a font chosen by videoTypeId.
        if (!TextUtils.isEmpty(description)) {
            simpleDescription.setVisibility(View.GONE);
            jobDescriptionView.setVisibility(View.VISIBLE);
            AppContext.getInstance().setDescriptionFont(jobDescriptionView,videoTypeId);
            jobDescriptionView.setText(Utils.setHtmlText(description));
        } else {
            // An empty or null description hides only the job view and leaves simpleDescription as
            // it is.
            jobDescriptionView.setVisibility(View.GONE);
        }
    }

    /**
     * Paints the button from the current reaction, then installs a toggle listener that reads the
     * inherited postObj field when clicked, not when bound.
     */
    public void displayInterestButton() {
        updateReactionButtonAndStats();
        interestedButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // newStatus inverts the current selected state. For example, reaction "27" gives
                // false (deselect), and a null You or any other reaction gives true (select).
                boolean newStatus = !(postObj.getYou()!=null && "27".equals(postObj.getYou().getReaction()));
                if (!newStatus) {
                    // This branch is reached only when You was non-null with reaction "27", so
                    // getYou() is not null here.
                    postObj.getYou().setReaction(null);
                } else {
                    // A post without a You object gets one so the reaction can be stored locally.
                    if (postObj.getYou() == null) {
                        postObj.setYou(new You());
                    }
                    postObj.getYou().setReaction("27");
                }
                // The button is repainted before the request is sent, so the change shows at once.
                updateInterestButton(newStatus);
                if(newStatus) {
                    // The two requests differ only in the third payload argument: null when
                    // selecting, "1" when deselecting.
                    sendReactionRequest(getReactionPayload(postObj.getPostId(), postObj.getWho(), null), postObj.getNewsTypeId());
                } else {
                    sendReactionRequest(getReactionPayload(postObj.getPostId(), postObj.getWho(), "1"), postObj.getNewsTypeId());
                }
            }
        });
    }

    @Override
    public void displayTitleView(String title, String description, String link) {
        // The base layout's question text is hidden. A null or empty title falls back to the
        // literal "Job" before it is passed to deriveTitle.
        questionTV.setVisibility(View.GONE);
        String jobtitle = !TextUtils.isEmpty(title) ? title : "Job";
        jobTitleView.setText(deriveTitle(jobtitle));
        jobTitleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setImageView(final int position) {
        // The base attachment container is hidden and this card's own container is emptied first,
        // so views from a previously bound post do not pile up when the holder is reused.
        imageAttacthment.setVisibility(View.GONE);
        jobImageAttachment.removeAllViews();

        List<String> imageList = Util.getImagesForLargeCard(postObj);
        // For a local video whose type is "0", the type is rewritten to "98" on postObj itself,
        // and the author's image URL is appended to the list, which is created if null. Because
        // the post keeps "98", binding the same post again skips this block and does not append
        // the URL twice.
        if (Util.isLocalVideo(postObj.getLink()) && "0".equals(postObj.getVideoTypeId())) {
            postObj.setVideoTypeId("98");
            if (imageList == null) {
                imageList = new ArrayList<>();
            }
            imageList.add(postObj.getWho().getImageUrl());
        }
        // The non-grid layout shows only the first image; a null or empty list adds nothing.
        if(!isGridStyleImages(imageList, postObj.getNewsTypeId())) {
            if (!CollectionUtils.isEmpty(imageList)) {
                String imageUrl = imageList.get(0);

                LayoutInflater imageInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View itemImage = imageInflater.inflate(R.layout.default_image_item_one, null, false);

                ImageView imageView = (ImageView) itemImage.findViewById(R.id.photos_firstimage);
                ImageView playButtonView = (ImageView) itemImage.findViewById(R.id.playButton);
                if (imageView != null) {
                    // The height is derived from the first URL with false as the third argument;
                    // the gallery path passes true instead.
                    imageView.getLayoutParams().height = (int) Utils.getImageHeight(activity, imageUrl, false,Utils.isVideo(postObj));

                    ImageLoadingTask.ImageParams imageParams1 = new ImageLoadingTask.ImageParams(imageUrl, imageView,
                            playButtonView,
                            postObj.getNewsTypeId(),
                            postObj.getVideoTypeId());
                    // ImageLoadingTask fills the image and the play-button overlay in the
                    // background, using the news and video type ids.
                    new ImageLoadingTask(activity).execute(imageParams1);

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The feed listener is told about the click first, with only the
                            // position, before any navigation.
                            if (newsItemClickListener != null) {
                                newsItemClickListener.onItemClicked(position,null,null);
                            }
                            // Photo posts open fullscreen at image index 0, with the whole post
                            // passed as an extra. Other posts go through Navigator as a BASIC card
                            // opened from a list.
                            if (postObj !=null && Utils.isPhotoView(postObj.getNewsTypeId(),postObj.getTitle())) {
                                Intent intent = new Intent(activity, PhotosFullscreenActivity.class);
                                intent.putExtra("page.name", pageName);
                                intent.putExtra("type","list");
                                intent.putExtra("post.object", postObj);
                                intent.putExtra("position.in.list", position);
                                intent.putExtra("image.position", 0);
                                intent.putExtra("origin_previous", pageName);
                                activity.startActivity(intent);
                            } else {
                                new Navigator(activity, postObj, position, pageName,
                                        screenLocation, CardType.BASIC, false,0L, null, "list", null, pageName)
                                        .setContentParams(getContentParams())
                                        .navigate();
                            }
                        }
                    });
                }
                // The play button always navigates. It skips the listener notification and the
                // photo check done for image clicks.
                playButtonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new Navigator(activity, postObj, position, pageName,
                                screenLocation, CardType.BASIC, false,0L, null, "list", null, pageName)
                                .setContentParams(getContentParams())
                                .navigate();
                    }
                });
                jobImageAttachment.addView(itemImage);
            }
        } else {
            // In grid mode, a post without a simple description gets a swipeable pager with a dot
            // indicator; otherwise Util draws the images as a rounded grid.
            if (postObj != null && TextUtils.isEmpty(postObj.getSimpleDescription())) {
                LayoutInflater galleryinflater1 = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View child = galleryinflater1.inflate(R.layout.gallery_viewpager, null, false);

                ViewPager viewPager = (ViewPager)child.findViewById(R.id.pager);
                CircleIndicator indicator = (CircleIndicator)child.findViewById(R.id.circle);

                // The pager is added only when there are images, and its height follows the first
                // image.
                if (!CollectionUtils.isEmpty(imageList)) {
                    viewPager.getLayoutParams().height = (int) Utils.getImageHeight(activity, imageList.get(0), true,Utils.isVideo(postObj));
                    viewPager.setAdapter(new GallerySliderAdapter(activity, imageList, postObj, newsItemClickListener,
                            pageName, screenLocation));
                    // The indicator is attached after the adapter is set so that it can read the
                    // page count.
                    indicator.setViewPager(viewPager);
                    jobImageAttachment.addView(child);
                }
            } else {
                Util.getRoundedCornerGridStyleImages(jobImageAttachment, postObj, activity, position, pageName);
            }
        }
    }
}
