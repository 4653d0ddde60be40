/*
 * Renders an event post card in a feed list by overriding hooks inherited from
 * BasicCardViewHolder. An empty title falls back to "Event". The description goes into an
 * event-specific view instead of the inherited simpleDescription. Images go into
 * eventImageAttachment as one tappable image, a swipeable gallery or a rounded grid.
 * bindEventViewHolder wires a message button that opens a conversation with the post's author,
 * then calls displayInterestButton, which toggles reaction "27" on the shared postObj and sends a
 * matching request. The inherited postObj must be set before these hooks run, and the click
 * handlers read it again at click time.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class EventViewHolder extends BasicCardViewHolder {

    private static final String TAG = "EventViewHolder";

    @BindView(R.id.event_type_image)
    AppCompatImageView eventTypeImageView;

    @BindView(R.id.event_title)
    TextView eventTitleView;

    @BindView(R.id.event_image_attachment)
    LinearLayout eventImageAttachment;

    @BindView(R.id.event_time)
    TextView eventTimeView;

    @BindView(R.id.event_description)
    TextView eventDescriptionView;

    /**
     * Used as a button; it is visible only when Util.isMember accepts the post's Who.
     */
    @BindView(R.id.message_text)
    TextView messageButtonView;

    /**
     * Its background alone shows whether the viewer currently holds reaction "27" on the post.
     */
    @BindView(R.id.interested_text)
    TextView interestedButtonView;


    public EventViewHolder(View itemView, Activity activity,
                           String pageName, OnNewsItemClickListener newsItemClickListener, String screenLocation, List<String> availableLangIds, String lang) {
        super(itemView, activity, pageName, newsItemClickListener, screenLocation, availableLangIds, lang);
        // Fills the @BindView fields from itemView, so they are usable only after this call.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Changes only the background drawable; the model and the server request are handled by the
     * caller.
     */
    private void updateInterestButton(boolean selected) {
        if (selected) {
            interestedButtonView.setBackgroundResource(R.drawable.follow_selected);
        } else {
            interestedButtonView.setBackgroundResource(R.drawable.rounded_unselected_radius);
        }
    }

    private void updateReactionButtonAndStats() {
        // True only when a You record exists and its reaction is exactly "27"; a null You or any
        // other reaction, null included, shows the unselected style.
        boolean isInterested = postObj.getYou() != null && "27".equals(postObj.getYou().getReaction());
        updateInterestButton(isInterested);
    }

    @Override
    public void bindEventViewHolder(CommunityPost post) {
        if (post != null && Util.isMember(post.getWho())) {
            messageButtonView.setVisibility(View.VISIBLE);
        } else {
            messageButtonView.setVisibility(View.GONE);
        }
        messageButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visibility chosen at bind time is not relied on here; a null post or author
                // makes the tap do nothing.
                if (post == null || post.getWho() == null) {
                    return;
                }
                Who who = post.getWho();
                Bundle bundle = new Bundle();
                bundle.putString("origin", pageName);
                // The analytics event is logged before the id check, so a tap on an author with an
                // empty id is still counted even though no screen opens.
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("conversation_detail"), bundle);
                if (who != null && !TextUtils.isEmpty(who.getId())) {
                    Intent intent = ConversationDetailActivity.IntentBuilder.getBuilder().setWhoDetails(who.getId(), who.getName(), who.getImageUrl()).build(activity);
                    intent.putExtra("origin_previous", pageName);
                    activity.startActivity(intent);
                }
            }
        });
        // Runs last and reads the inherited postObj, not the post argument, so postObj must
        // already hold this post.
        displayInterestButton();

    }

    @Override
    public void displayDescriptionView(String snippet, String targetLang, String languageCode) {
        // A non-empty snippet hides simpleDescription and shows the snippet as HTML in the event
        // view with a language-specific font. An empty or null snippet hides only the event view
        // and leaves simpleDescription unchanged.
        if (!TextUtils.isEmpty(snippet)) {
            simpleDescription.setVisibility(View.GONE);
            AppContext.getInstance().setDescriptionFont(eventDescriptionView, languageCode);
            eventDescriptionView.setText(Utils.setHtmlText(snippet));
            eventDescriptionView.setVisibility(View.VISIBLE);
        } else {
            eventDescriptionView.setVisibility(View.GONE);
        }

    }

    public void displayInterestButton() {
        updateReactionButtonAndStats();
        interestedButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                You you = postObj.getYou();
                // State comes from the model rather than the button, so taps alternate. With
                // reaction null, a tap sets "27" and sends a payload with null; the next tap
                // clears it and sends a payload with "1".
                boolean isSelected = you != null && "27".equals(postObj.getYou().getReaction());
                boolean doSelect = !isSelected;
                //Update the model
                if (doSelect) {
                    // A post without a You record gets one attached, so the new reaction is read
                    // back when the card is bound again from the same postObj.
                    if (you == null) {
                        you = new You();
                        postObj.setYou(you);
                    }
                    you.setReaction("27");
                } else {
                    // Reached only when isSelected was true, which requires you to be non-null.
                    you.setReaction(null);
                }
                // The button and the model change before the request is sent, and nothing here
                // reverts them afterwards.
                updateInterestButton(doSelect);
                if (doSelect) {
                    // The third payload argument is null when adding the reaction and "1" when
                    // removing it; the post's news type id travels with both requests.
                    sendReactionRequest(getReactionPayload(postObj.getPostId(), postObj.getWho(), null), postObj.getNewsTypeId());
                } else {
                    sendReactionRequest(getReactionPayload(postObj.getPostId(), postObj.getWho(), "1"), postObj.getNewsTypeId());
                }

            }
        });
    }

    @Override
    public void displayTitleView(String title, String targetLang, String languageCode) {
        // Hides the inherited questionTV, since this card shows its title in eventTitleView after
        // passing it through deriveTitle.
        questionTV.setVisibility(View.GONE);
        if (TextUtils.isEmpty(title)) {
            title = "Event";  //by default set text 'Event' if title is empty
        }
        eventTitleView.setText(deriveTitle(title));
        eventTitleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setImageView(final int position) {
        // The holder is reused across posts, so old children are cleared; without this, a recycled
        // card would stack images from earlier posts.
        imageAttacthment.setVisibility(View.GONE);
        eventImageAttachment.removeAllViews();
        List<String> imgUrls = Util.getImagesForLargeCard(postObj);
        // A local video whose type is "0" gets its type rewritten to "98" on the model, and the
        // author's image is appended to the shown pictures. The rewrite can happen only once per
        // post object, since the type is no longer "0" afterwards.
        if (Util.isLocalVideo(postObj.getLink()) && "0".equals(postObj.getVideoTypeId())) {
            postObj.setVideoTypeId("98");
            if (imgUrls == null) {
                imgUrls = new ArrayList<>();
            }
            imgUrls.add(postObj.getWho().getImageUrl());
        }

        // Non-grid posts show their first URL as a single image. Grid posts with an empty simple
        // description get a swipeable pager, and the remaining grid posts go to Util's rounded
        // grid.
        if (!isGridStyleImages(imgUrls, postObj.getNewsTypeId())) {
            if (!CollectionUtils.isEmpty(imgUrls)) {
                // Only the first URL is shown, even when the list holds more.
                final String imgUrl = imgUrls.get(0);
                LayoutInflater inflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View v = inflater.inflate(R.layout.default_image_item_one, null, false);
                ImageView imageView = v.findViewById(R.id.photos_firstimage);
                ImageView playButton = v.findViewById(R.id.playButton);
                if (imageView != null) {
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    // The height is derived from the URL and set before loading starts, so the
                    // card keeps that size while ImageLoadingTask fills the image.
                    layoutParams.height = (int) Utils.getImageHeight(activity, imgUrl, false, Utils.isVideo(postObj));
                    ImageLoadingTask.ImageParams imageParams = new ImageLoadingTask.ImageParams(
                            imgUrl, imageView, playButton, postObj.getNewsTypeId(), postObj.getVideoTypeId());
                    new ImageLoadingTask(activity).execute(imageParams);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (newsItemClickListener != null) {
                                // The listener hears about the tap first. Photo posts then open
                                // the fullscreen viewer at image 0 with the whole post, and other
                                // posts go through Navigator as a BASIC card.
                                newsItemClickListener.onItemClicked(position, null, null);
                            }

                            if (postObj != null && Utils.isPhotoView(postObj.getNewsTypeId(), postObj.getTitle())) {
                                Intent intent = new Intent(activity, PhotosFullscreenActivity.class);
                                intent.putExtra("page.name", pageName);
                                intent.putExtra("type", "list");
                                intent.putExtra("post.object", postObj);
                                intent.putExtra("position.in.list", position);
                                intent.putExtra("image.position", 0);
                                intent.putExtra("origin_previous", pageName);
                                activity.startActivity(intent);
                            } else {
                                Navigator builder = new Navigator(activity, postObj, position,
                                        pageName, screenLocation, CardType.BASIC, false, 0L, null, "list",
                                        null, pageName);
                                builder.setContentParams(getContentParams()).navigate();
                            }
                        }
                    });
                }

                // The play button always navigates through Navigator, even for photo posts, and
                // does not call the listener.
                playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigator builder = new Navigator(activity, postObj, position,
                                pageName, screenLocation, CardType.BASIC, false, 0L, null, "list",
                                null, pageName);
                        builder.setContentParams(getContentParams()).navigate();
                    }
                });

                eventImageAttachment.addView(v);
            }
        } else if (postObj != null && TextUtils.isEmpty(postObj.getSimpleDescription())) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.gallery_viewpager, null, false);
            ViewPager viewPager = v.findViewById(R.id.pager);
            CircleIndicator indicator = v.findViewById(R.id.circle);
            // The pager is added only when there are URLs, and its height comes from the first
            // one. The indicator is attached after the adapter is set.
            if (!CollectionUtils.isEmpty(imgUrls)) {
                ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                layoutParams.height = (int) Utils.getImageHeight(activity, imgUrls.get(0), true, Utils.isVideo(postObj));
                viewPager.setAdapter(new GallerySliderAdapter(activity, imgUrls, postObj,
                        newsItemClickListener, pageName, screenLocation));
                indicator.setViewPager(viewPager);
                eventImageAttachment.addView(v);
            }
        } else {
            // Grid-style posts that have a simple description are drawn by Util straight into
            // eventImageAttachment.
            Util.getRoundedCornerGridStyleImages(eventImageAttachment, postObj, activity, position, pageName);
        }
    }
}
