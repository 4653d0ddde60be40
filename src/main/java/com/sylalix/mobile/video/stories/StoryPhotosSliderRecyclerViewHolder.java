/*
 * Binds one community post into a recycler card that shows the post's images in a swipeable pager
 * with a dot indicator, along with its title, author, tags, like, comment and view counts, and a
 * share action. bind is the entry point. It fills each part in turn, then sets the options bar's
 * visibility from the session toggle in SessionCache and wires the click listeners. The like
 * button callbacks update the post model and the counters on screen, then post a reaction to the
 * server. positionOfAlbum, kept current by the pager listener, chooses which image is shared. Taps
 * on the pager flip the session-wide toggle, and every card bound later reads that toggle.
 */
package com.sylalix.mobile.video.stories;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.community.answer.CommentsDisplayActivity;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.Reaction;
import com.sylalix.mobile.community.model.TagModel;
import com.sylalix.mobile.community.model.Who;
import com.sylalix.mobile.community.model.You;
import com.sylalix.mobile.community.util.CommunitySharedPref;
import com.sylalix.mobile.customviews.animationbutton.LikeButton;
import com.sylalix.mobile.customviews.animationbutton.OnAnimationEndListener;
import com.sylalix.mobile.customviews.animationbutton.OnLikeListener;
import com.sylalix.mobile.detailed.NewsShareOthers;
import com.sylalix.mobile.detailed.TagActivity;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.home.views.main.viewholders.other.PostViewHolder;
import com.sylalix.mobile.home.views.wowheaderview.adapters.PhotosSliderAdapter;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.ShareHelper;
import com.sylalix.mobile.utils.ToastMaster;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.video.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * postObj, pageName and sourcePage are not declared here and come from PostViewHolder. The like,
 * unlike and share handlers act on postObj, so they rely on the post having been bound.
 */
public class StoryPhotosSliderRecyclerViewHolder extends PostViewHolder implements OnLikeListener, OnAnimationEndListener, PhotosSliderAdapter.ViewPagerClick {
    public static final int REQUEST_EXTERNAL_STORAGE = 113;
    private static final String TAG = StoryPhotosSliderRecyclerViewHolder.class.getSimpleName();
    private Map<String, String> abData;
    @BindView(R.id.recycler_view_options)
    @Nullable
    public ConstraintLayout actions;
    @BindView(R.id.circle)
    CircleIndicator circleIndicator;
    @BindView(R.id.comment_image)
    @Nullable
    public ImageView commentImageView;
    @BindView(R.id.comment_text)
    @Nullable
    public TextView commentText;
    @BindView(R.id.label_two)
    @Nullable
    public TextView labelTwoTextView;
    @BindView(R.id.image_like)
    @Nullable
    public LikeButton likeImageView;
    @BindView(R.id.like_text)
    @Nullable
    public TextView likeText;
    public OnItemClickListener mOnItemClickListener;
    @BindView(R.id.options_container)
    @Nullable
    public ConstraintLayout options;
    private PhotosSliderAdapter photosSliderAdapter;
    @BindView(R.id.video_container)
    @Nullable
    public RelativeLayout previewFrame;
    @BindView(R.id.profile_pic)
    @Nullable
    public ImageView profileImageView;
    @BindView(R.id.profile_name)
    @Nullable
    public TextView profileNameTextView;
    @BindView(R.id.progressBar)
    @Nullable
    public ProgressBar progressBar;
    /**
     * Set by the share tap and cleared at the start of shareArticle's share path, so each tap
     * allows at most one share attempt.
     */
    private boolean shareDialogOpen;
    @BindView(R.id.image_share)
    @Nullable
    public ImageView shareImageView;
    @BindView(R.id.tags_layout)
    @Nullable
    LinearLayout tagsLayout;
    @BindView(R.id.tags_scroll_view)
    @Nullable
    HorizontalScrollView tagsScrollView;
    @BindView(R.id.title)
    @Nullable
    public TextView titleView;
    @BindView(R.id.verified_image)
    @Nullable
    public ImageView verifiyImage;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.views)
    @Nullable
    public TextView viewsText;
    /**
     * Index of the pager page last selected. It is reset to 0 each time a post is bound, and the
     * share code uses it to pick an image.
     */
    private int positionOfAlbum = 0;
    /**
     * Kept so the previous listener can be taken off the pager when the holder is rebound to
     * another post.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Adapter position from the most recent bind; -1 before the first bind.
     */
    private int position = -1;
    public Activity activity;
    public String screenLocation;
    public OnNewsItemClickListener newsItemClickListener;
    private CommunitySharedPref pref;



    /**
     * Stores the screen context that the click handlers and analytics need later, then binds the
     * views.
     */
    public StoryPhotosSliderRecyclerViewHolder(View view, Activity activity, String pageName, String sourcePage, OnNewsItemClickListener onNewsItemClickListener, String screenLocation) {
        super(view);
        this.activity = activity;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.screenLocation = screenLocation;
        this.newsItemClickListener = onNewsItemClickListener;
        this.pref = CommunitySharedPref.getInstance();
        // Must run before the like button is touched, because likeImageView and the other
        // annotated fields stay null until ButterKnife fills them.
        ButterKnife.bind(this, view);
        // Registering this holder makes taps on the button call liked or unLiked.
        this.likeImageView.setOnLikeListener(this);
        this.likeImageView.setOnAnimationEndListener(this);
    }

    /**
     * Rebuilds the pager for a post. It creates a fresh adapter over the post's large images (an
     * empty list when the post is null), resets page tracking to 0 and reattaches the indicator.
     */
    private void bindImageView(CommunityPost communityPost) {
        List largeImages = new ArrayList();
        if (communityPost != null) {
            largeImages = Util.getLargeImages(communityPost);
        }
        this.photosSliderAdapter = new PhotosSliderAdapter(this.activity, largeImages);
        this.photosSliderAdapter.setViewPagerClick(this);
        this.viewPager.setAdapter(this.photosSliderAdapter);
        this.positionOfAlbum = 0;
        // Holders are recycled. Without this removal, each rebind would add one more listener to
        // the same pager.
        if (this.pageChangeListener != null) {
            this.viewPager.removeOnPageChangeListener(this.pageChangeListener);
        }
        this.pageChangeListener = new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int pagePosition, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int pagePosition) {
                StoryPhotosSliderRecyclerViewHolder.this.positionOfAlbum = pagePosition;
            }
        };
        this.viewPager.addOnPageChangeListener(this.pageChangeListener);
        // Attached after setAdapter, since the indicator reads its pages from the pager's current
        // adapter.
        this.circleIndicator.setViewPager(this.viewPager);
    }

    /**
     * Type 1 with a count of 0. incrementReactions adds it to the post and raises it to 1 right
     * away.
     */
    private Reaction createNewReaction() {
        return new Reaction(1, 0);
    }

    /**
     * Undoes a like in this order: button state, the user's own reaction, the type 1 count and
     * label, then the server request.
     */
    private void decrementReactions(final CommunityPost communityPost) {
        updateReactionButton(false);
        if (communityPost.getYou() == null) {
            communityPost.setYou(new You());
        }
        communityPost.getYou().setReaction(null);
        Reaction firstReaction = Util.getFirstReaction(communityPost.getReactions());
        // If the post has no type 1 reaction, the button and the user's reaction are still
        // cleared, but the count stays as it is and no request is sent.
        if (firstReaction != null && firstReaction.getCount() >= 0) {
            firstReaction.decrement();
            updateReactionCount(firstReaction.getCount());
            // A null type makes org.json's put drop the key, so the unlike payload has no "type"
            // field.
            sendReactionRequest(getReactionPayload(communityPost.getPostId(), communityPost.getWho(), null), communityPost.getNewsTypeId());
        }
    }

    /**
     * Rebuilds the tag chips from scratch on every bind. removeAllViews comes first so that chips
     * from a recycled post never remain.
     */
    private void displayTags(CommunityPost post) {
        this.tagsLayout.removeAllViews();
        if (!CollectionUtils.isEmpty(post.getTags())) {
            List<TagModel> arrayList = new ArrayList<>();


            // Only the first three tags of the post are considered
            int count = 0;
            for (final TagModel tagModel : post.getTags()) {
                if (!(TextUtils.isEmpty(tagModel.getId()) || TextUtils.isEmpty(tagModel.getLabelName()))) {
                    // Duplicates are decided by TagModel's equals, so an equal tag appearing twice
                    // gives only one chip.
                    if (!arrayList.contains(tagModel)) {
                        arrayList.add(tagModel);
                    }
                }
                // The counter rises for every tag examined, valid or not, so only the first three
                // list entries are checked. For example, with tags [A, B with empty id, C, D], A
                // and C are shown and D is never looked at.
                if (++count >= 3) {
                    break;
                }
            }
            // When no tag passes the checks, the scroll view and layout keep the visibility they
            // had before; only their children were cleared.
            if (!CollectionUtils.isEmpty(arrayList)) {
                this.tagsScrollView.setVisibility(View.VISIBLE);
                this.tagsLayout.setVisibility(View.VISIBLE);
                for (final TagModel tagModel : arrayList) {
                    // Inflated with no parent; the chip receives its layout params when addView
                    // attaches it.
                    View inflate = LayoutInflater.from(this.activity).inflate(R.layout.tag_text_item, null);
                    LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.tag_text_layout);
                    ((TextView) inflate.findViewById(R.id.locationName)).setText(tagModel.getLabelName());
                    linearLayout.setVisibility(View.VISIBLE);
                    inflate.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            if (tagModel != null) {
                                Intent intent = new Intent(StoryPhotosSliderRecyclerViewHolder.this.activity, TagActivity.class);
                                if (!TextUtils.isEmpty(tagModel.getId())) {
                                    intent.putExtra("tag.id", tagModel.getId());
                                    intent.putExtra("key.title", tagModel.getLabelName());
                                    intent.putExtra("image.url", tagModel.getImageUrl());
                                    intent.putExtra("source.page", StoryPhotosSliderRecyclerViewHolder.this.pageName);
                                    intent.putExtra("origin_previous", StoryPhotosSliderRecyclerViewHolder.this.pageName);
                                    StoryPhotosSliderRecyclerViewHolder.this.activity.startActivity(intent);
                                    // The custom slide transition is skipped on devices that Util
                                    // reports as having a notch.
                                    if (!Util.isNotchDevice(StoryPhotosSliderRecyclerViewHolder.this.activity)) {
                                        StoryPhotosSliderRecyclerViewHolder.this.activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                                    }
                                }
                            }
                        }
                    });
                    this.tagsLayout.addView(inflate);
                }
            }
        }
    }

    /**
     * Fills the title, author name, verified badge, profile picture and second label. A null post
     * or a null author falls back to null and false values, which hide those views.
     */
    private void displayTitle(CommunityPost post) {
        String imageUrl;
        String name;
        String title;
        String languageId;
        String newsTypeId;
        boolean anonymous;
        boolean verified;
        if (post != null) {
            if (post.getWho() != null) {
                name = post.getWho().getName();
                imageUrl = post.getWho().getImageUrl();
                anonymous = post.getWho().isAnonymous();
                verified = post.getWho().isVerified();
            } else {
                name = null;
                imageUrl = null;
                anonymous = false;
                verified = false;
            }
            title = post.getTitle();
            newsTypeId = post.getNewsTypeId();
            // The language id chosen by Util decides the font applied to the title below.
            languageId = Util.resolveLanguageId(String.valueOf(post.getLanguageId()), String.valueOf(post.getActualLanguageId()));
            post.getSimpleDescription();
            if (TextUtils.isEmpty(post.getLabel2())) {
                this.labelTwoTextView.setVisibility(View.GONE);
            } else {
                this.labelTwoTextView.setText(post.getLabel2());
                this.labelTwoTextView.setVisibility(View.VISIBLE);
            }
        } else {
            newsTypeId = null;
            name = null;
            title = null;
            languageId = null;
            imageUrl = null;
            anonymous = false;
            verified = false;
        }
        if (!TextUtils.isEmpty(title)) {
            this.titleView.setText(title);
            // These listed type ids, and types that Util.isPoll accepts, get the regular title
            // font. Every other type gets the description font.
            if ("99".equals(newsTypeId) || "98".equals(newsTypeId) || Util.isPoll(newsTypeId)) {
                AppContext.getInstance().setRegularTitleFont(this.titleView, languageId);
            } else {
                AppContext.getInstance().setDescriptionFont(this.titleView, languageId);
            }
            this.titleView.setVisibility(View.VISIBLE);
        } else {
            this.titleView.setVisibility(View.GONE);
        }
        // An anonymous author hides the name even when one is present.
        if (TextUtils.isEmpty(name) || anonymous) {
            this.profileNameTextView.setVisibility(View.GONE);
        } else {
            // The name is trimmed before the prefix is added, so " abc " is shown as "@abc".
            this.profileNameTextView.setText("@" + name.trim());
            this.profileNameTextView.setVisibility(View.VISIBLE);
        }
        if (verified) {
            this.verifiyImage.setVisibility(View.VISIBLE);
        } else {
            this.verifiyImage.setVisibility(View.GONE);
        }
        // Anonymity hides the picture. The verified badge above is decided on its own, so it can
        // still show for an anonymous author.
        if (anonymous) {
            this.profileImageView.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(imageUrl)) {
            this.profileImageView.setImageResource(R.drawable.default_profile_image);
            this.profileImageView.setVisibility(View.VISIBLE);
        } else if (Utils.isValidContextForGlide(this.activity)) {
            Glide.with(this.activity).load(imageUrl).placeholder(R.drawable.default_profile_image).error(R.drawable.default_profile_image).into(this.profileImageView);
            this.profileImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Despite its name, the loop does not break, so it returns the last reaction of type 1. For
     * [type 1 count 3, type 2, type 1 count 5], it returns the one with count 5. It returns null
     * for a null or empty list.
     */
    public static Reaction getFirstReaction(List<Reaction> list) {
        CollectionUtils.isEmpty(list);
        Reaction reaction = null;
        if (!CollectionUtils.isEmpty(list)) {
            for (Reaction next : list) {
                if (next.getType() == 1) {
                    reaction = next;
                }
            }
        }
        return reaction;
    }

    /**
     * Builds the JSON body for a reaction request. postId and type are always put. User fields are
     * added only when a member profile is stored, and the owner id only when the author has a
     * non-empty id.
     */
    private JSONObject getReactionPayload(String postId, Who who, String reactionType) {
        JSONObject jSONObject = new JSONObject();
        try {
            Member memberProfile = UserSharedPref.getInstance().getMemberProfile();
            jSONObject.put("postId", postId);
            jSONObject.put("type", reactionType);
            if (memberProfile != null) {
                jSONObject.put("reactedUserId", memberProfile.getId());
                jSONObject.put("anonymous", memberProfile.isAnonymous());
                // Unlike the id and anonymous flag, the name is added only when it is non-empty.
                if (!TextUtils.isEmpty(memberProfile.getName())) {
                    jSONObject.put("reactedUserName", memberProfile.getName());
                }
            }
            if (!(who == null || TextUtils.isEmpty(who.getId()))) {
                jSONObject.put("postOwnerId", who.getId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    /**
     * Applies a like to the UI and the model first, then sends the request. The count on screen
     * therefore changes before any server reply arrives.
     */
    private void incrementReactions(CommunityPost post) {
        updateReactionButton(true);
        if (post.getYou() == null) {
            post.setYou(new You());
        }
        post.getYou().setReaction("1");
        Reaction firstReaction = Util.getFirstReaction(post.getReactions());
        // A post with no type 1 reaction gets a new one at count 0, so the increment below brings
        // it to 1.
        if (firstReaction == null) {
            firstReaction = createNewReaction();
            post.addReaction(firstReaction);
        }
        firstReaction.increment();
        updateReactionCount(firstReaction.getCount());
        sendReactionRequest(getReactionPayload(post.getPostId(), post.getWho(), "1"), post.getNewsTypeId());
    }


    /**
     * Opens the comments screen for this post. It uses a fixed type id and redirect screen, and
     * request code 14 so the activity can match the result.
     */
    private void loadComments(CommunityPost post) {
        Bundle bundle = new Bundle();
        bundle.putString("origin", this.pageName);
        Intent build = CommentsDisplayActivity.IntentBuilder.getBuilder().setNewsTypeId("95").setRedirectScreen("screen.news.detail").setQuestionInfo(post).setQuestionId(post.getPostId()).setQuestionTitle(post.getTitle()).hideImageOption(true).build(this.activity);
        build.putExtra("origin_previous", this.pageName);
        this.activity.startActivityForResult(build, 14);
        this.activity.overridePendingTransition(R.anim.new_pushup_in, R.anim.new_pushup_out);
    }


    /**
     * Method 1 is Volley's POST. Both listeners are empty, so neither the reply nor an error
     * changes the counts already shown.
     */
    private void sendReactionRequest(JSONObject payload, String newsTypeId) {
        VolleyJsonObjectRequest volleyJsonObjectRequest = new VolleyJsonObjectRequest(1, Util.appendApiKey("https://api.newsfeed.example/pvrest-2/restapi/vposts/react?" + Util.getDefaultParamsOld() + "&newstypeid=" + newsTypeId), payload, new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject response) {
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
        volleyJsonObjectRequest.fire();
    }

    /**
     * Each listener captures this bind's post and position. setOnClickListener replaces the
     * previous listener, so earlier posts are not reachable after a rebind.
     */
    private void setOnClickListeners(final CommunityPost post, final int position, final int index) {
        this.commentText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                StoryPhotosSliderRecyclerViewHolder.this.loadComments(post);
            }
        });


        this.commentImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                StoryPhotosSliderRecyclerViewHolder.this.loadComments(post);
            }
        });


        this.shareImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The flag has to be set before shareArticle runs, because shareArticle only
                // proceeds while it is true.
                StoryPhotosSliderRecyclerViewHolder.this.shareDialogOpen = true;
                StoryPhotosSliderRecyclerViewHolder.this.shareArticle(position);
            }
        });


        this.profileImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Utils.startUserProfileActivity(StoryPhotosSliderRecyclerViewHolder.this.activity, post, StoryPhotosSliderRecyclerViewHolder.this.pageName);
            }
        });


        this.profileNameTextView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Utils.startUserProfileActivity(StoryPhotosSliderRecyclerViewHolder.this.activity, post, StoryPhotosSliderRecyclerViewHolder.this.pageName);
            }
        });
    }


    /**
     * Chooses how to share postObj based on its type, its link, its title and whether it is a
     * direct link. It runs only with a bound post, a network connection and the tap flag set. Any
     * exception is logged and swallowed.
     */
    private void shareArticle(int i) {
        try {
            if (postObj != null && Util.isConnectedToNetwork(activity) && this.shareDialogOpen) {
                this.shareDialogOpen = false;
                Util.sendShareEvent(postObj, pageName, sourcePage);
                String title = null;
                // This type is split by link. A link ending in ".mp4" goes down the video
                // branches; any other link, or no link, goes down the image and navigation branch.
                if ("98".equalsIgnoreCase(postObj.getNewsTypeId())) {
                    if (TextUtils.isEmpty(postObj.getLink()) || !postObj.getLink().endsWith(".mp4")) {
                        // With no title the post is shared directly, using the first large image
                        // and no link; with a title the post's screen is opened through Navigator
                        // instead.
                        if (TextUtils.isEmpty(postObj.getTitle()) || "96".equals(postObj.getNewsTypeId())) {
                            if (!TextUtils.isEmpty(postObj.getTitle())) {
                                title = postObj.getTitle();
                            }
                            String postId = null;
                            if (!TextUtils.isEmpty(postObj.getPostId())) {
                                postId = postObj.getPostId();
                            }
                            String imageUrl = null;
                            List<String> imagesForLargeCard = Util.getImagesForLargeCard(postObj);
                            if (!CollectionUtils.isEmpty(imagesForLargeCard)) {
                                imageUrl = imagesForLargeCard.get(0);
                            }
                            new NewsShareOthers(this.activity, true).execute(new String[]{title, null, imageUrl, postId, imageUrl, String.valueOf(postObj.getStatus())});
                            return;
                        }
                        Navigator navigator = new Navigator(activity, postObj, i, pageName, screenLocation, CardType.BASIC, false, 0L, null, "list", true, null, pageName);
                        navigator.setItemView(true).navigate();
                    } else if (postObj.getLink().startsWith("/storage")) {
                        Toast.makeText(activity, activity.getString(R.string.cant_share_post), Toast.LENGTH_SHORT).show();
                    } else if (Util.isConnectedToNetwork(activity)) {
                        new ShareHelper().shareVideoLinkORMedia(activity, postObj, pageName);
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
                    }
                } else if (postObj != null && postObj.isDirectLink()) {
                    Utils.shareIsDirectPostLink(activity, postObj);
                } else if (TextUtils.isEmpty(postObj.getTitle()) || "96".equals(postObj.getNewsTypeId())) {
                    if (!TextUtils.isEmpty(postObj.getTitle())) {
                        title = postObj.getTitle();
                    }
                    String postId = null;
                    if (!TextUtils.isEmpty(postObj.getPostId())) {
                        postId = postObj.getPostId();
                    }
                    String imageUrl = null;
                    List<String> imagesForLargeCard = Util.getImagesForLargeCard(postObj);
                    if (!CollectionUtils.isEmpty(imagesForLargeCard)) {
                        // positionOfAlbum indexes the slider's images, which may differ from this
                        // list, so it can be past its end. In that case the first image is shared
                        // instead. For example, with 3 images and positionOfAlbum 4, image 0 is
                        // used.
                        if (this.positionOfAlbum < imagesForLargeCard.size()) {
                            imageUrl = imagesForLargeCard.get(this.positionOfAlbum);
                        } else {
                            imageUrl = imagesForLargeCard.get(0);
                        }
                    }
                    String shareLink = null;
                    if (!TextUtils.isEmpty(postObj.getPVLink())) {
                        shareLink = postObj.getPVLink();
                    }
                    new NewsShareOthers(this.activity, true).execute(new String[]{title, postObj.getLink(), imageUrl, postId, shareLink, String.valueOf(postObj.getStatus())});
                } else {
                    Navigator navigator = new Navigator(activity, postObj, i, pageName, screenLocation, CardType.BASIC, false, 0L, null, "list", true, null, pageName);
                    navigator.setItemView(true).navigate();
                }
            } else {
                // This message shows whenever the guard above fails, including when postObj is
                // null or the tap flag is already cleared.
                showToastMsg(this.activity.getResources().getString(R.string.please_connect_to_network));
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception sharing " + e);
        }
    }

    private void shareLink() {
        if (this.postObj != null && this.activity != null) {
            String imageUrl = null;
            List<String> imagesForLargeCard = Util.getImagesForLargeCard(this.postObj);
            if (!CollectionUtils.isEmpty(imagesForLargeCard)) {
                if (this.positionOfAlbum < imagesForLargeCard.size()) {
                    imageUrl = imagesForLargeCard.get(this.positionOfAlbum);
                } else {
                    imageUrl = imagesForLargeCard.get(0);
                }
            }
            if (TextUtils.isEmpty(imageUrl)) {
                imageUrl = this.postObj.getImageUrl();
            }
            new NewsShareOthers(this.activity, false).execute(new String[]{this.postObj.getTitle(), this.postObj.getLink(), imageUrl, this.postObj.getPostId(), this.postObj.getPVLink(), String.valueOf(this.postObj.getStatus())});
        }
    }

    /**
     * INVISIBLE rather than GONE, so the card's layout keeps the options bar's space when it is
     * hidden.
     */
    private void toggleOptionsView(boolean show) {
        if (show) {
            this.options.setVisibility(View.VISIBLE);
        } else {
            this.options.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * An empty count is treated as "0", which hides the label. A non-numeric value makes parseInt
     * throw, and bind's try block catches it.
     */
    private void updateCommentCount(CommunityPost post) {
        String answers = post.getAnswers();
        if (TextUtils.isEmpty(answers)) {
            answers = "0";
        }
        if (!TextUtils.isEmpty(answers) && Integer.parseInt(answers) > 0) {
            this.commentText.setText(Util.shortCount(Integer.valueOf(Integer.parseInt(answers))));
            this.commentText.setVisibility(View.VISIBLE);
            return;
        }
        this.commentText.setVisibility(View.INVISIBLE);
    }

    private void updateReactionButton(boolean liked) {
        if (liked) {
            this.likeImageView.setLiked(true);
        } else {
            this.likeImageView.setLiked(false);
        }
    }

    /**
     * Zero or negative counts hide the label but keep its space.
     */
    private void updateReactionCount(int count) {
        if (count > 0) {
            this.likeText.setText(Util.shortCount(Integer.valueOf(count)));
            this.likeText.setVisibility(View.VISIBLE);
            return;
        }
        this.likeText.setVisibility(View.INVISIBLE);
    }

    /**
     * Same parsing rule as the comment count. Here the label is set to GONE, so it takes no space
     * when the count is zero.
     */
    private void updateViewsCount(CommunityPost post) {
        String views = post.getViews();
        if (TextUtils.isEmpty(views)) {
            views = "0";
        }
        if (Integer.parseInt(views) > 0) {
            this.viewsText.setText(Util.getTotalViewsCount(views, this.activity));
            this.viewsText.setVisibility(View.VISIBLE);
            return;
        }
        this.viewsText.setVisibility(View.GONE);
    }



    /**
     * Fills the card for one post. super.bind runs first, then each section runs in its own try
     * block, so a failure in one section still lets the later ones run.
     */
    public void bind(Activity activity, CommunityPost communityPost, int position, int index, Map<String, String> map) {
        super.bind(activity, communityPost, position, map);
        this.position = position;

        // The share icon depends on whether the package named here is installed on the device.
        boolean appInstalledOrNot = Util.appInstalledOrNot("com.whatsapp", activity);

        if (this.shareImageView != null) {
            if (appInstalledOrNot)
                shareImageView.setImageResource(R.drawable.ic_stories_share_whatsapp);
            else
                shareImageView.setImageResource(R.drawable.ic_stories_share);

        }



        try {
            bindImageView(communityPost);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            displayTitle(communityPost);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            displayReaction(communityPost);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            displayTags(communityPost);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Options bar visibility comes from session-wide state, so every card bound later matches
        // the last toggle.
        boolean isToggleOptions = SessionCache.getInstance().isToggleOptions();
        toggleOptionsView(isToggleOptions);
        // Reports the current toggle state to the listener as a string, with 0 as the position.
        this.newsItemClickListener.onItemClicked(0, String.valueOf(isToggleOptions), null);
        try {
            setOnClickListeners(communityPost, position, index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logs a view event for every bind, including rebinds of a recycled holder.
        AnalyticsHelper.getInstance().logEvent("trk_post", AnalyticsUtil.getPostBundle(position, communityPost, this.pageName, this.sourcePage, "view"));
    }

    /**
     * Sets the like button, like count, comment count and view count from the post. A null post
     * changes nothing.
     */
    public void displayReaction(CommunityPost post) {
        if (post != null) {
            // The user counts as having liked only when their reaction is exactly "1".
            boolean liked = post.getYou() != null && "1".equals(post.getYou().getReaction());
            Reaction firstReaction = getFirstReaction(post.getReactions());
            int count = firstReaction != null ? firstReaction.getCount() : 0;


            updateReactionButton(liked);
            updateReactionCount(count);
            updateCommentCount(post);
            updateViewsCount(post);
        }
    }

    public OnItemClickListener getmOnItemClickListener() {
        return this.mOnItemClickListener;
    }

    /**
     * Fades the options bar out over 300 ms.
     */
    public void hideOptionsLayout() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                // An AlphaAnimation does not keep its final alpha by default. Setting the view
                // INVISIBLE at the end stops the bar from reappearing.
                StoryPhotosSliderRecyclerViewHolder.this.options.setVisibility(View.INVISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
        this.options.startAnimation(alphaAnimation);
    }

    /**
     * Called by the LikeButton after a tap turns it on. It updates postObj, then logs the like
     * with this screen as its origin.
     */
    public void liked(LikeButton likeButton) {
        incrementReactions(this.postObj);
        Bundle bundle = new Bundle();
        bundle.putString("origin", this.pageName);
        AnalyticsHelper.getInstance().logEvent("trk_like", bundle);
    }

    public void onAnimationEnd(LikeButton likeButton) {
    }

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void showToastMsg(String message) {
        ToastMaster.showToast(activity, message, Toast.LENGTH_SHORT);
    }

    /**
     * Called by the LikeButton after a tap turns it off. No analytics event is logged for an
     * unlike.
     */
    public void unLiked(LikeButton likeButton) {
        decrementReactions(this.postObj);
    }

    /**
     * A tap on a pager image flips the options toggle. The listener gets the current page and the
     * new state, the bar's visibility follows, and the new value is stored in SessionCache.
     */
    public void viewPagerClick() {
        boolean isToggleOptions = SessionCache.getInstance().isToggleOptions();
        if (this.newsItemClickListener != null) {
            this.newsItemClickListener.onItemClicked(this.positionOfAlbum, String.valueOf(!isToggleOptions), null);
        }
        toggleOptionsView(!isToggleOptions);
        // Stored last, so cards bound afterward read the new state in bind.
        SessionCache.getInstance().setToggleOptions(!isToggleOptions);
    }
}
