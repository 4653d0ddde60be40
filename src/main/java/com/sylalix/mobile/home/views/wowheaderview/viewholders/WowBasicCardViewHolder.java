/*
 * Renders one community post as a card in a RecyclerView and handles every tap on that card. The
 * adapter calls bind first, which stores the post and its position and fills the author header,
 * title, description, image slider item, count label, share buttons and expand icon. After that
 * come the subclass hooks, which do nothing in this class. onViewAttached and
 * onViewDetachedFromWindow read the stored post to log view and view-completed analytics. A tap on
 * the card toggles the footer and the count label and saves that choice in CommunitySharedPref.
 * Each card reads the choice back through displayOptions when it is attached, so one toggle
 * carries over to the cards that follow.
 */
package com.sylalix.mobile.home.views.wowheaderview.viewholders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.Who;
import com.sylalix.mobile.community.util.CommunitySharedPref;
import com.sylalix.mobile.customviews.ImageViewTopCrop;
import com.sylalix.mobile.detailed.NewsShareOthers;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.navigation.popular.tabs.ExploreDetailedActivity;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.other.SponsoredAdFeedBuffer;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.photos.PhotosFullscreenActivity;
import com.sylalix.mobile.tasks.ImageLoadingTask;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.ShareHelper;
import com.sylalix.mobile.utils.ToastMaster;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.sylalix.mobile.video.FullscreenVideoActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Holds the view state and the current post for one card. The post and position fields are empty
 * until bind runs, and the click listeners and analytics methods read those fields at the time
 * they run.
 */
public class WowBasicCardViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set once in the constructor and used for intents, Glide, toasts and analytics. The activity
     * passed to bind is only used there for inflating the image item.
     */
    public Activity activity;
    /**
     * Null until the first bind with a non-null post. sendEvent, sendViewCompletedEvent,
     * expandView and shareCard each return early or skip their work when it is null.
     */
    public CommunityPost postObj;
    public final String pageName;
    public final String sourcePage;
    public final OnNewsItemClickListener newsItemClickListener;
    /**
     * Built in the constructor as a fixed-size list, so adding or removing entries throws.
     */
    public List<String> supportedActivities;
    /**
     * Set by bind to the holder whose views receive the click listeners.
     */
    public WowBasicCardViewHolder viewHolder;
    /**
     * The view fields are filled by ButterKnife.bind in the constructor through the generated
     * binding class. They must stay non-private so that class can assign and clear them.
     */
    @BindView(R.id.genre_name)
    TextView genreName;
    @BindView(R.id.author_text_view)
    TextView authorTextView;
    @BindView(R.id.author_imageview)
    NewCircularImageView authorImageView;
    @BindView(R.id.main_title)
    TextView questionTV;
    @BindView(R.id.image_attachment)
    LinearLayout imageAttacthment;
    @BindView(R.id.main_card_layout)
    FrameLayout rootLayoutView;
    @BindView(R.id.share_button)
    LinearLayout shareButtonView;
    @BindView(R.id.whatsapp_share_button)
    LinearLayout whatsAppShareButtonView;
    @BindView(R.id.simple_description)
    TextView simpleDescription;
    @BindView(R.id.count_text_view)
    TextView postCountTextView;
    @BindView(R.id.explore_layout)
    LinearLayout exploreButtonView;
    @BindView(R.id.footer_layout)
    RelativeLayout footerLayoutView;
    @BindView(R.id.expand_icon_layout)
    LinearLayout expandIconView;
    @BindView(R.id.author_layout)
    LinearLayout authorLayout;
    /**
     * Comes from a singleton, so the footer-visibility flag stored through it is shared by every
     * card.
     */
    private CommunitySharedPref pref;
    /**
     * The adapter position from the last bind. It goes into the analytics bundles in sendEvent and
     * sendViewCompletedEvent.
     */
    private int position;
    public final String screenLocation;
    private static final String TAG = WowBasicCardViewHolder.class.getSimpleName();

    public WowBasicCardViewHolder(View itemView, Activity activity, String pageName, String sourcePage,
                                  OnNewsItemClickListener newsItemClickListener, String screenLocation) {
        super(itemView);
        this.activity = activity;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.newsItemClickListener = newsItemClickListener;
        // ButterKnife.bind must run before any method touches the @BindView fields, or those
        // fields are still null.
        ButterKnife.bind(this, itemView);
        this.screenLocation = screenLocation;
        // The comma-separated text is lower-cased and split into one entry per token. Duplicate
        // tokens such as "feedback" stay as separate entries.
        this.supportedActivities = Arrays.asList(
                ("wow,news,vibe,menu,channel,channels,cricket,currentaffairs,donors,epapers,feedback,"
                        + "genre,group,groups,l2genre,list-large,list-small,livechannels,lol,map1,memes,photos,"
                        + "polls,popular,timeline,topics,trailers,webview,youtube,people,feedback,member,"
                        + "tag,alltopics,testseries,topicsearch,jobs,issues,customtabview,dynamictabs,"
                        + "classifieds,nearby,news_foryou,news_foryou_2,industry,company,product,leaders,localtv")
                        .toLowerCase().split(","));
        this.pref = CommunitySharedPref.getInstance();
    }


    /**
     * Prepares a freshly inflated slider item. It starts the async image load for the post's
     * adaptive "image" URL, then wires the play button either to full-screen video or to the
     * generic Navigator.
     */
    private void bindViews(ImageViewTopCrop imageView, ImageViewTopCrop imageViewGradiant, ImageView playButton, int position) {
        // When the title is empty, resource id 0 clears any drawable already set on both image
        // views.
        if (TextUtils.isEmpty(postObj.getTitle())) {
            imageView.setImageResource(0);
            imageViewGradiant.setImageResource(0);
        }
        String url = postObj.getAdaptiveUrl("image");
        // The button is hidden first. The loading task then receives the button together with the
        // post's news and video type ids.
        if (playButton != null)
            playButton.setVisibility(View.GONE);
        ImageLoadingTask.ImageParams imageParams = new ImageLoadingTask.ImageParams(url, imageView, playButton,
                postObj.getNewsTypeId(), postObj.getVideoTypeId());
        new ImageLoadingTask(activity).execute(imageParams);
        // The listener reads postObj and pageName when it is clicked, not when it is bound.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A news type id of "98" opens FullscreenVideoActivity with the post, the page and
                // the list position. Any other type goes through the Navigator in "slider" mode.
                if ("98".equalsIgnoreCase(postObj.getNewsTypeId())) {
                    Intent intent = new Intent(activity, FullscreenVideoActivity.class);
                    intent.putExtra("post.object", postObj);
                    intent.putExtra("source.page", pageName);
                    intent.putExtra("post.position.in.list", position);
                    intent.putExtra("type", "slider");
                    intent.putExtra("origin_previous", pageName);
                    activity.startActivity(intent);
                    // The open and close transition animations are skipped on devices that Util
                    // reports as notched.
                    if (!Util.isNotchDevice(activity)) {
                        activity.overridePendingTransition(
                                R.anim.activity_open_translate,
                                R.anim.activity_close_scale);
                    }
                } else {
                    Navigator navigator = new Navigator(activity, postObj, position, pageName,
                            screenLocation, CardType.BASIC, false,
                            0, null, "slider", null, pageName);
                    navigator.navigate();
                }
            }

        });


    }


    /**
     * Logs "trk_post" with a post bundle that carries the action "view", the position and the post
     * link. It then logs a screen view and a publisher screen view. Any exception is logged and
     * swallowed, so analytics cannot break attaching the card.
     */
    private void sendEvent(CommunityPost communityPost) {
        if (communityPost == null)
            return;

        try {
            Bundle bundle = AnalyticsUtil.getPostBundle(position, communityPost, pageName, sourcePage, "view");
            bundle.putString("post_link", communityPost.getLink());
            AnalyticsHelper.getInstance().logEvent("trk_post", bundle);
            AnalyticsHelper.getInstance().logScreenView(Utils.getScreenName(pageName, null, null, communityPost.getTitle(), communityPost.getPostId()), bundle);
            AnalyticsHelper.getInstance().logPublisherScreenView(pageName, bundle, activity, communityPost.getAnalyticsIdList());
        } catch (Exception e) {
            Log.e(TAG, "Unable to send event " + e);
        }

    }

    /**
     * Logs "trk_post_completed" for the post. If the post's genre id, as a string, matches the
     * sponsored-ads genre, the post is also removed from SponsoredAdFeedBuffer. For example, genre
     * id 12 is compared as "12". Exceptions are logged and swallowed.
     */
    private void sendViewCompletedEvent(CommunityPost communityPost) {
        if (communityPost == null)
            return;

        try {
            Bundle bundle = AnalyticsUtil.getPostBundle(position, communityPost, pageName, sourcePage, "view");
            AnalyticsHelper.getInstance().logEvent("trk_post_completed",
                    bundle);
            if (Util.getSponsoredAdsGenre().equals(Integer.toString(communityPost.getGenreId()))) {
                SponsoredAdFeedBuffer.getInstance().remove(communityPost);
            }
        } catch (Exception e) {
            Log.e(TAG, "Unable to send event " + e);
        }

    }

    /**
     * A null post returns at once and leaves the views showing the previous post. Otherwise the
     * post, position and holder are stored first, because the display methods and listeners below
     * read those fields.
     */
    public void bind(Activity activity, CommunityPost communityPost, WowBasicCardViewHolder wowBasicCardViewHolder, int position) {
        if (communityPost == null)
            return;
        this.postObj = communityPost;
        this.position = position;
        this.viewHolder = wowBasicCardViewHolder;
        // Clears the previous slider item before setImageView adds a new one. Without this, each
        // rebind would stack another image into the container.
        if (imageAttacthment != null)
            imageAttacthment.removeAllViews();
        String newsTypeId = communityPost.getNewsTypeId();
        // languageId is resolved from both language ids and drives the title and description
        // fonts. actualLanguageId holds getLanguageId as-is and drives the genre label font.
        String languageId = Util.resolveLanguageId(String.valueOf(communityPost.getLanguageId()), String.valueOf(communityPost.getActualLanguageId()));
        String actualLanguageId = String.valueOf(communityPost.getLanguageId());
        boolean flag = false;

        TypefaceUtils.adjustFontViews(new TextView[]{questionTV}, languageId);
        TypefaceUtils.adjustFontViews(new TextView[]{genreName}, actualLanguageId);

        // flag becomes true only when the post has at least one image for the large card.
        List<String> imageAttachments = Util.getImagesForLargeCard(communityPost);
        if (imageAttachments != null && !CollectionUtils.isEmpty(imageAttachments)) {
            flag = true;
        }

        // Only one of the two share buttons is made visible here. The other keeps whatever
        // visibility it already had.
        if (Util.appInstalledOrNot("com.whatsapp", activity)) {
            whatsAppShareButtonView.setVisibility(View.VISIBLE);
        } else {
            shareButtonView.setVisibility(View.VISIBLE);
        }

        // The expand icon is shown for photo views and for any non-video post, and hidden
        // otherwise.
        if (communityPost != null && (Utils.isPhotoView(communityPost.getNewsTypeId(), communityPost.getTitle())
                || !Utils.isVideo(communityPost)))
            expandIconView.setVisibility(View.VISIBLE);
        else
            expandIconView.setVisibility(View.GONE);

        // The label is one-based, so position 0 shows "1".
        displayItemCount(communityPost, position);
        displayHeaderView(communityPost);
        displayTitleView(communityPost.getTitle(), flag);
        displayDescriptionView(communityPost.getSimpleDescription(), newsTypeId, languageId);
        setImageView(activity, communityPost, position);
        setOnClickListeners(wowBasicCardViewHolder, position);
        // These hooks run after the base views are filled. Subclasses override them to add
        // type-specific content.
        bindDefaultPollViewHolder(communityPost, languageId);
        bindYesOrNoPollViewHolder(communityPost, languageId);
        bindRatingViewHolder(communityPost, languageId);
        bindAudioViewHolder(communityPost);
        bindQuestionViewHolder(communityPost);
        bindJobViewHolder(communityPost);
        bindEventViewHolder(communityPost);
    }

    public void bindEventViewHolder(CommunityPost communityPost) {
        //Override in subclasses
    }

    public void bindJobViewHolder(CommunityPost communityPost) {
        //Override in subclasses
    }

    public void bindQuestionViewHolder(CommunityPost communityPost) {
        //Override in subclasses
    }

    public void bindAudioViewHolder(CommunityPost communityPost) {
        //Override in subclasses
    }

    public void bindRatingViewHolder(CommunityPost communityPost, String languageId) {
        //Override in subclasses
    }

    public void bindDefaultPollViewHolder(CommunityPost communityPost, String languageId) {
        //Override in subclasses
    }


    public void bindYesOrNoPollViewHolder(CommunityPost communityPost, String languageId) {
        //Override in subclasses
    }

    /**
     * The description appears only when it is non-empty and the news type id is exactly "99". In
     * every other case it is hidden.
     */
    public void displayDescriptionView(String simpleDescriptionText, String newsTypeId, String languageCode) {
        if (!TextUtils.isEmpty(simpleDescriptionText) && "99".equals(newsTypeId)) {
            AppContext.getInstance().setDescriptionFont(simpleDescription, languageCode);
            simpleDescription.setText(simpleDescriptionText);
            simpleDescription.setVisibility(View.VISIBLE);
        } else
            simpleDescription.setVisibility(View.GONE);
    }

    /**
     * The author name is shown with its first letter upper-cased, so "asha" becomes "Asha".
     * Tapping the author area opens the user screen. When who is null, the name is hidden and the
     * avatar is left as it was.
     */
    public void displayHeaderView(CommunityPost communityPost) {
        Who who = communityPost.getWho();
        if (who != null && !TextUtils.isEmpty(who.getName())) {
            authorTextView.setVisibility(View.VISIBLE);
            String authorName = who.getName();
            // The isEmpty check above guarantees at least one character, so charAt(0) cannot fail.
            authorTextView.setText(Character.toUpperCase(authorName.charAt(0)) + authorName.substring(1));
            authorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.startUserActivity(activity, communityPost, pageName);
                }
            });
        } else {
            authorTextView.setVisibility(View.GONE);
        }
        // Glide shows the default profile image while loading and if loading fails. It is only
        // called when the activity is still valid for Glide.
        if (who != null && Utils.isValidContextForGlide(activity)) {
            Glide.with(activity).load(who.getImageUrl())
                    .placeholder(R.drawable.default_profile_image)
                    .error(R.drawable.default_profile_image)
                    .into(authorImageView);
        }

    }

    public void displayItemCount(CommunityPost communityPost, int position) {
        if (communityPost != null) {
            postCountTextView.setText(String.valueOf(position + 1));
        }
    }

    /**
     * Applies the shared footer flag to both the footer and the count label. It runs on every
     * attach, so each card follows the last toggle made on any card.
     */
    public void displayOptions() {
        if (pref.getWoWOptions()) {
            footerLayoutView.setVisibility(View.VISIBLE);
            postCountTextView.setVisibility(View.VISIBLE);
        } else {
            footerLayoutView.setVisibility(View.GONE);
            postCountTextView.setVisibility(View.GONE);
        }
    }

    public void displayTitleView(String questionText, boolean flag) {
        if (!TextUtils.isEmpty(questionText)) {
            questionTV.setText(questionText);
            questionTV.setVisibility(View.VISIBLE);
        } else
            questionTV.setVisibility(View.GONE);
    }

    /**
     * Photo-view posts open PhotosFullscreenActivity at image 0 with paging disabled. All other
     * posts go through the Navigator in "slider" mode.
     */
    public void expandView(int position) {
        if (postObj == null)
            return;
        if (Utils.isPhotoView(postObj.getNewsTypeId(), postObj.getTitle())) {
            Intent intent = new Intent(activity, PhotosFullscreenActivity.class);
            intent.putExtra("page.name", pageName);
            intent.putExtra("post.object", postObj);
            intent.putExtra("position.in.list", position);
            intent.putExtra("type", "slider");
            intent.putExtra("image.position", 0);
            intent.putExtra("is.viewpager.disabled", true);
            intent.putExtra("origin_previous", pageName);
            activity.startActivity(intent);
        } else {
            Navigator navigator = new Navigator(activity, postObj, position, pageName,
                    screenLocation, CardType.BASIC, false,
                    0, null, "slider", null, pageName);
            navigator.navigate();
        }
    }

    /**
     * Fades the footer out over 300 ms and sets it to GONE when the animation ends. An
     * AlphaAnimation without fillAfter restores the view when it finishes, so without the GONE
     * step the footer would reappear.
     */
    public void hideFooterLayout() {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                footerLayoutView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        footerLayoutView.startAnimation(animation);
    }

    /**
     * Logs the view event for the bound post, then reapplies the saved footer setting.
     */
    public void onViewAttached() {
        sendEvent(this.postObj);
        displayOptions();
    }

    /**
     * Clears Glide's whole memory cache, not just this card's images, before logging the
     * completed-view event.
     */
    public void onViewDetachedFromWindow() {
        if (Utils.isValidContextForGlide(activity))
            Glide.get(activity).clearMemory();
        sendViewCompletedEvent(this.postObj);
    }

    /**
     * Inflates a new slider item with no parent, so the layout parameters on the item's XML root
     * are ignored, then fills it and appends it to the attachment container.
     */
    public void setImageView(Activity activity, CommunityPost communityPost, int position) {
        LayoutInflater layoutInflater = (LayoutInflater)
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.popular_header_slider_image_item, null, false);

        ImageViewTopCrop imageView = view.findViewById(R.id.imageView);
        ImageViewTopCrop imageViewGradiant = view.findViewById(R.id.imageview_gradient);
        ImageView playButton = view.findViewById(R.id.playButton);
        bindViews(imageView, imageViewGradiant, playButton, position);

        imageAttacthment.addView(view);
    }

    /**
     * Each listener uses the position captured at bind time. A card tap first notifies the list
     * listener, if there is one, with that position and two nulls, then toggles the footer.
     */
    public void setOnClickListeners(WowBasicCardViewHolder viewHolder, final int position) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsItemClickListener != null)
                    newsItemClickListener.onItemClicked(position, null, null);
                WowBasicCardViewHolder.this.toggleFooter();

            }
        });

        viewHolder.expandIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WowBasicCardViewHolder.this.expandView(position);
            }
        });
        viewHolder.exploreButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExploreDetailPage();
            }
        });

        // Both share buttons run the same shareCard logic. Which one is visible depends only on
        // the WhatsApp check in bind.
        viewHolder.shareButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareCard(position);
            }
        });
        viewHolder.whatsAppShareButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareCard(position);
            }
        });
    }

    /**
     * Shares only when a post is bound and the device is online; otherwise it shows a "connect to
     * network" toast. Any exception while sharing is logged and swallowed.
     */
    public void shareCard(final int position) {
        try {
            if (postObj != null && Util.isConnectedToNetwork(activity)) {
                List<String> images;
                String shareText = null;
                String imageURL = null;
                String link = null;
                String postId = null;
                String seourl = null;
                // Posts with type "98" take this branch. A link ending in ".mp4" that starts with
                // "/storage" only shows the "uploaded" toast. Other mp4 links share through
                // ShareHelper once the post is approved.
                if ("98".equalsIgnoreCase(postObj.getNewsTypeId())) {
                    if (!TextUtils.isEmpty(postObj.getLink()) && postObj.getLink().endsWith(".mp4")) {
                        if (postObj.getLink().startsWith("/storage")) {
                            Toast.makeText(activity, activity.getString(R.string.post_uploaded), Toast.LENGTH_SHORT).show();
                        } else if (Util.isConnectedToNetwork(activity)) {
                            if (!Utils.isPostApproved(postObj.getStatus())) {
                                Toast.makeText(activity, activity.getString(R.string.cant_share_post), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            ShareHelper shareHelper = new ShareHelper();
                            shareHelper.shareVideoLinkORMedia(activity, postObj, pageName);
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
                        }
                    } else if (TextUtils.isEmpty(postObj.getTitle()) || "96".equals(postObj.getNewsTypeId())) {
                        if (!TextUtils.isEmpty(postObj.getTitle()))
                            shareText = postObj.getTitle();
                        if (!TextUtils.isEmpty(postObj.getPostId()))
                            postId = postObj.getPostId();
                        if (!TextUtils.isEmpty(postObj.getLink()))
                            seourl = postObj.getLink();
                        images = Util.getImagesForLargeCard(postObj);
                        if (!CollectionUtils.isEmpty(images))
                            imageURL = images.get(0);
                        // NewsShareOthers takes six slots in order: text, link, image URL, post
                        // id, secondary link, status. In this branch slot 1 holds the post link,
                        // when there is one, and slot 4 is null.
                        String[] dataArray = {shareText, seourl, imageURL, postId, null, String.valueOf(postObj.getStatus())};
                        NewsShareOthers showTask = new NewsShareOthers(activity, true);
                        showTask.execute(dataArray);
                    } else {
                        Navigator navigator = new Navigator(activity, postObj, position, pageName,
                                screenLocation, CardType.BASIC, false,
                                0, null, "list", true, null, pageName);
                        navigator.setItemView(true).navigate();
                    }
                } else {
                    // Direct-link posts use their own share path. A non-empty title on a type
                    // other than "96" goes through the Navigator, and anything else is sent to
                    // NewsShareOthers.
                    if (postObj != null && postObj.isDirectLink()) {
                        Utils.shareIsDirectPostLink(activity, postObj);
                    } else if (!TextUtils.isEmpty(postObj.getTitle()) && !"96".equals(postObj.getNewsTypeId())) {
                        Navigator navigator = new Navigator(activity, postObj, position, pageName,
                                screenLocation, CardType.BASIC, false,
                                0, null, "list", true, null, pageName);
                        navigator.setItemView(true).navigate();
                    } else {
                        if (!TextUtils.isEmpty(postObj.getTitle()))
                            shareText = postObj.getTitle();
                        if (!TextUtils.isEmpty(postObj.getPostId()))
                            postId = postObj.getPostId();
                        images = Util.getImagesForLargeCard(postObj);
                        if (!CollectionUtils.isEmpty(images))
                            imageURL = images.get(0);
                        if (!TextUtils.isEmpty(postObj.getPVLink()))
                            link = postObj.getPVLink();
                        // Slot 1 always gets getLink, even when it is null. Slot 4 gets the PV
                        // link only when that link is non-empty.
                        String[] dataArray = {shareText, postObj.getLink(), imageURL, postId,
                                link, String.valueOf(postObj.getStatus())};
                        NewsShareOthers showTask = new NewsShareOthers(activity, true);
                        showTask.execute(dataArray);
                    }

                }
            } else {
                showToastMsg(activity.getResources().getString(R.string.please_connect_to_network));
            }
        } catch (Exception exc) {
            Log.e(TAG, "Exception sharing " + exc);
        }
    }

    /**
     * Logs an explore click with the page as origin, then opens ExploreDetailedActivity with the
     * image URL and the wow title. The transition is skipped on notched devices.
     */
    public void showExploreDetailPage() {
        Bundle bundle = new Bundle();
        bundle.putString("origin", pageName);
        bundle.putString("type", "click");
        AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("all_explore_detail"), bundle);
        Intent exploreDetailsIntent = new Intent(activity, ExploreDetailedActivity.class);
        exploreDetailsIntent.putExtra("image.url", Util.getWowImageUrl());
        exploreDetailsIntent.putExtra("key.title", activity.getResources().getString(R.string.wow));
        exploreDetailsIntent.putExtra("origin_previous", pageName);
        activity.startActivity(exploreDetailsIntent);
        if (!Util.isNotchDevice(activity)) {
            activity.overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_scale);
        }
    }

    public void showToastMsg(String message) {
        ToastMaster.showToast(activity, message, Toast.LENGTH_SHORT);

    }

    /**
     * Going from visible to hidden fades the footer out and hides the count immediately. Going the
     * other way shows both at once. Either way the new state is saved to the shared pref, where
     * displayOptions picks it up.
     */
    public void toggleFooter() {
        if (this.footerLayoutView.getVisibility() == View.VISIBLE) {
            hideFooterLayout();
            this.postCountTextView.setVisibility(View.GONE);
            pref.putWoWOptions(false);
        } else {
            footerLayoutView.setVisibility(View.VISIBLE);
            this.postCountTextView.setVisibility(View.VISIBLE);
            pref.putWoWOptions(true);
        }
    }
}
