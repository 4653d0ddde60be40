/*
 * Binds one community post to a full-screen story card that shows an image, title, author, tags,
 * like, comment and view counts, plus a share button and a play button. bind is the entry point:
 * it calls the display helpers, applies the options-panel visibility kept in SessionCache,
 * attaches click listeners and logs a view event. Taps on the card flip that SessionCache flag, so
 * every holder bound afterwards shows or hides its options panel the same way. Like and unlike
 * come back through the LikeButton callbacks; they update the post object and counters on screen
 * first, then post the reaction to the server.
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
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.tasks.ImageLoadingTask;
import com.sylalix.mobile.utils.DisplayUtils;
import com.sylalix.mobile.utils.ShareHelper;
import com.sylalix.mobile.utils.ToastMaster;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.video.FullscreenVideoActivity;
import com.sylalix.mobile.video.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public class StoryPhotoRecyclerViewHolder extends PostViewHolder implements OnLikeListener, OnAnimationEndListener {

    private static final String TAG = StoryPhotoRecyclerViewHolder.class.getSimpleName();
    /**
     * Not read anywhere in this class.
     */
    public static final int REQUEST_EXTERNAL_STORAGE = 113;
    public Activity activity;
    @BindView(R.id.profile_pic)
    @Nullable
    public ImageView profileImageView;
    @BindView(R.id.verified_image)
    @Nullable
    public ImageView verifiyImage;
    @BindView(R.id.profile_name)
    @Nullable
    public TextView profileNameTextView;
    @BindView(R.id.label_two)
    @Nullable
    public TextView labelTwoTextView;
    @BindView(R.id.title)
    @Nullable
    public TextView titleView;
    @BindView(R.id.views)
    @Nullable
    public TextView viewsText;
    @BindView(R.id.ivItemImage)
    @Nullable
    public ImageView ImageThumbnailView;
    @BindView(R.id.like_text)
    @Nullable
    public TextView likeText;
    @BindView(R.id.comment_text)
    @Nullable
    public TextView commentText;

    @BindView(R.id.recycler_view_options)
    @Nullable
    public ConstraintLayout actions;

    @BindView(R.id.options_container)
    @Nullable
    public ConstraintLayout options;

    @BindView(R.id.comment_image)
    @Nullable
    public ImageView commentImageView;

    @BindView(R.id.image_like)
    @Nullable
    public LikeButton likeImageView;

    @BindView(R.id.progressBar)
    @Nullable
    public ProgressBar progressBar;
    @BindView(R.id.image_share)
    @Nullable
    public ImageView shareImageView;

    @BindView(R.id.video_container)
    @Nullable
    public RelativeLayout previewFrame;

    @BindView(R.id.playButton)
    @Nullable
    public ImageView videoPlayButtonImage;

    @BindView(R.id.tags_layout)
    @Nullable
    LinearLayout tagsLayout;

    @BindView(R.id.tags_scroll_view)
    @Nullable
    HorizontalScrollView tagsScrollView;

    public String screenLocation;
    public OnNewsItemClickListener newsItemClickListener;
    private CommunitySharedPref pref;
    /**
     * Stays -1 until bind stores the adapter position of the post being shown.
     */
    private int position = -1;
    private DisplayUtils displayUtils;
    /**
     * Set by the share button's click listener and checked and cleared by shareArticle, so
     * shareArticle only proceeds after a tap. If the network check fails, the flag stays true.
     */
    private boolean shareDialogOpen;
    public OnItemClickListener mOnItemClickListener;

    public StoryPhotoRecyclerViewHolder(View view, Activity activity, String pageName,
                             OnNewsItemClickListener newsItemClickListener, String screenLocation, String sourcePage) {
        super(view);
        this.activity = activity;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.screenLocation = screenLocation;
        this.newsItemClickListener = newsItemClickListener;
        pref = CommunitySharedPref.getInstance();
        // Must run before the two listener calls below, because ButterKnife fills likeImageView
        // and the other view fields here.
        ButterKnife.bind(this, view);
        this.displayUtils = DisplayUtils.getInstance();
        likeImageView.setOnLikeListener(this);
        likeImageView.setOnAnimationEndListener(this);
    }

    /**
     * incrementReactions adds this object when the post has no matching reaction and increments it
     * immediately afterwards.
     */
    private Reaction createNewReaction() {
        return new Reaction(1, 0);
    }

    // Screen height to width ratio
    private float getImageHeight() {
        // Example: a 1080×2340 screen gives 2340/1080 ≈ 2.17, so bindImageView chooses
        // CENTER_CROP; a 1080×1920 screen gives ≈ 1.78, below 1.8, so it chooses FIT_CENTER.
        return displayUtils.getHeightPx() / (float) displayUtils.getWidthPx();
    }

    /**
     * Returns null for a null or empty list. Otherwise the loop keeps overwriting the result
     * without breaking, so it returns the last reaction whose type is 1, or null if none has that
     * type.
     */
    public static Reaction getFirstReaction(List<Reaction> reactions) {
        Reaction reaction = null;
        if (CollectionUtils.isEmpty(reactions)) {
            return null;
        }
        if (!CollectionUtils.isEmpty(reactions)) {
            for (Reaction tempReaction : reactions) {
                if (tempReaction.getType() == 1) {
                    reaction = tempReaction;
                }
            }
        }
        return reaction;
    }

    /**
     * Builds the JSON body for the react call. The reacting user's id, anonymity and name are
     * added only if a member profile exists, and the name only when it is not empty. postOwnerId
     * is added only when the owner and its id are present. If a JSONException occurs, it is
     * printed and the fields added up to that point are still returned.
     */
    private JSONObject getReactionPayload(String postId, Who postOwner, String reaction) {
        JSONObject obj = new JSONObject();
        try {
            Member loggedInUser = UserSharedPref.getInstance().getMemberProfile();
            obj.put("postId", postId);
            // For an unlike, reaction is null, and org.json's put with a null value removes the
            // key, so the sent body has no "type" field.
            obj.put("type", reaction);
            if (loggedInUser != null) {
                obj.put("reactedUserId", loggedInUser.getId());
                obj.put("anonymous", loggedInUser.isAnonymous());
                if (!TextUtils.isEmpty(loggedInUser.getName())) {
                    obj.put("reactedUserName", loggedInUser.getName());
                }
            }
            if (postOwner != null && !TextUtils.isEmpty(postOwner.getId())) {
                obj.put("postOwnerId", postOwner.getId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Uses the first large-card image and falls back to the post's own image URL when that list is
     * empty or its first entry is blank. The share task is created with false, whereas
     * shareArticle passes true.
     */
    private void shareLink() {
        if (postObj != null && activity != null) {
            String imageUrl = null;
            List<String> imageUrls = Util.getImagesForLargeCard(postObj);
            if (!CollectionUtils.isEmpty(imageUrls)) {
                imageUrl = imageUrls.get(0);
            }
            if (TextUtils.isEmpty(imageUrl)) {
                imageUrl = postObj.getImageUrl();
            }
            NewsShareOthers share = new NewsShareOthers(activity, false);
            share.execute(postObj.getTitle(), postObj.getLink(), imageUrl, postObj.getPostId(), postObj.getPVLink(), String.valueOf(postObj.getStatus()));
        }
    }
    /**
     * Opens the comments screen for this post with request code 14, so the hosting activity's
     * onActivityResult receives the result under that code. The push-up transition is applied
     * after starting the activity.
     */
    private void loadComments(CommunityPost postedQuestion) {
        Intent intent = CommentsDisplayActivity.IntentBuilder.getBuilder()
                .setNewsTypeId("95")
                .setRedirectScreen("screen.news.detail")
                .setQuestionInfo(postedQuestion)
                .setQuestionId(postedQuestion.getPostId())
                .setQuestionTitle(postedQuestion.getTitle())
                .hideImageOption(true)
                .build(activity);
        intent.putExtra("origin_previous", pageName);
        activity.startActivityForResult(intent, 14);
        activity.overridePendingTransition(R.anim.new_pushup_in, R.anim.new_pushup_out);
    }

    public void showToastMsg(String str) {
        ToastMaster.showToast(activity, str, Toast.LENGTH_SHORT);
    }

    public void bind(Activity activity, CommunityPost postObj, int position, int questionId, Map<String, String> cardParams) {
        super.bind(activity, postObj, position, cardParams);
        Utils.updateImageForShorts(postObj);
        this.position = position;
        // Chooses the share icon: the WhatsApp variant when that package is installed, the generic
        // icon otherwise.
        boolean isWhatsAppInstalled = Util.appInstalledOrNot("com.whatsapp", activity);
        if (shareImageView != null) {
            if (isWhatsAppInstalled) {
                shareImageView.setImageResource(R.drawable.ic_stories_share_whatsapp);
            } else {
                shareImageView.setImageResource(R.drawable.ic_stories_share);
            }
        }
        // Each display step has its own try/catch, so an exception in one, such as a non-numeric
        // count in displayReaction, only logs a stack trace and the later steps still run.
        try {
            bindImageView(postObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            displayTitle(postObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            displayReaction(postObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            displayTags(postObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The options-panel state lives in SessionCache rather than in the holder, so a recycled
        // holder takes on whatever the user last chose on any card.
        boolean toggleStatus = SessionCache.getInstance().isToggleOptions();

        toggleOptionsView(toggleStatus);
        // Reports the current toggle state to the list listener with position 0, whichever post is
        // bound. The item-tap listener below reports the real position.
        newsItemClickListener.onItemClicked(0, String.valueOf(toggleStatus), null);

        try {
            setOnClickListeners(postObj, position, questionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsHelper.getInstance().logEvent("trk_post", AnalyticsUtil.getPostBundle(position, postObj, pageName, sourcePage, "view"));
    }

    /**
     * Every listener captures the postObj and position passed to this bind, so binding again
     * replaces them with the new post's values.
     */
    private void setOnClickListeners(CommunityPost postObj, int position, int questionId) {
        commentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadComments(postObj);
            }
        });
        commentImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadComments(postObj);
            }
        });

        shareImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // The flag must be set before shareArticle runs, because shareArticle returns
                    // a "no network" toast unless it is true.
                    shareDialogOpen = true;
                    // shareArticle hands the list position on to Navigator.
                    shareArticle(position);
            }
        });

        profileImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.startUserProfileActivity(activity,postObj, pageName);
            }
        });

        profileNameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.startUserProfileActivity(activity,postObj, pageName);
            }
        });
        videoPlayButtonImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // News type "98" opens FullscreenVideoActivity directly with the post, its list
                // position and "slider" as the type. Every other type goes through Navigator with
                // the "slider" mode. On notch devices the custom transition is skipped.
                if("98".equalsIgnoreCase(postObj.getNewsTypeId())) {
                    Intent fullscreenIntent = new Intent(activity, FullscreenVideoActivity.class);
                    fullscreenIntent.putExtra("post.object", postObj);
                    fullscreenIntent.putExtra("source.page", pageName);
                    fullscreenIntent.putExtra("post.position.in.list", position);
                    fullscreenIntent.putExtra("type","slider");
                    fullscreenIntent.putExtra("origin_previous", pageName);
                    activity.startActivity(fullscreenIntent);
                    if (!Util.isNotchDevice(activity)) {
                        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                }else {
                    Navigator navigator = new Navigator(activity, postObj, position ,pageName, screenLocation,
                            CardType.BASIC,false,0L,null, "slider", null , pageName).setItemView(false);
                    navigator.navigate();
                }
            }
        });
        // A tap on the card body flips the shared toggle. Example: with the cache at true, the
        // listener receives "false", the options panel becomes INVISIBLE, and the cache is set to
        // false for the cards bound after this one.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean toggleStatus = SessionCache.getInstance().isToggleOptions();
                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(position, String.valueOf(!toggleStatus), null);
                }

                toggleOptionsView(!toggleStatus);
                // Written after the view update so the next bind of any holder reads the new
                // state.
                SessionCache.getInstance().setToggleOptions(!toggleStatus);
            }
        });
    }

    /**
     * Uses the postObj field, not a parameter. It requires a network connection and the flag set
     * by the share click, and it clears the flag before sharing so a second call does nothing
     * until the next tap. Any exception is logged, not rethrown.
     */
    private void shareArticle(int position) {
        try {
            if (postObj != null && Util.isConnectedToNetwork(activity) && shareDialogOpen ) {
                shareDialogOpen = false;
                Util.sendShareEvent(postObj, pageName, sourcePage);
                // Type "98" with an .mp4 link shares the video itself. If that link is a path
                // starting with "/storage", a toast reports that it can't be shared. Without an
                // .mp4 link, the same title and type-"96" rules as the non-video branch below
                // apply.
                if ("98".equalsIgnoreCase(postObj.getNewsTypeId())){
                    if (!TextUtils.isEmpty(postObj.getLink()) && postObj.getLink().endsWith(".mp4")){
                        // Locally stored videos cannot be shared
                        if (postObj.getLink().startsWith("/storage")){
                            Toast.makeText(activity, activity.getString(R.string.cant_share_post), Toast.LENGTH_SHORT).show();
                        } else if (Util.isConnectedToNetwork(activity)) {
                            ShareHelper shareHelper = new ShareHelper();
                            shareHelper.shareVideoLinkORMedia(activity, postObj, pageName);
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
                        }
                    } else if (!TextUtils.isEmpty(postObj.getTitle()) && !"96".equals(postObj.getNewsTypeId())) {
                        // Sharing a titled post goes through Navigator in "list" mode with the
                        // extra true argument and item view set to true.
                        Navigator navigator = new Navigator(activity, postObj, position, pageName , screenLocation,
                                CardType.BASIC, false, 0L, null, "list",true, null, pageName).setItemView(true);
                        navigator.navigate();
                    } else {
                        String title = null;
                        if (!TextUtils.isEmpty(postObj.getTitle())) {
                            title = postObj.getTitle();
                        }
                        String postId = null;
                        if (!TextUtils.isEmpty(postObj.getPostId())) {
                            postId = postObj.getPostId();
                        }
                        String image = null;
                        List<String> imageUrls = Util.getImagesForLargeCard(postObj);
                        if (!CollectionUtils.isEmpty(imageUrls)) {
                            image = imageUrls.get(0);
                        }
                        // With no title, or for type "96", NewsShareOthers gets a null link and
                        // the first large-card image in both the image and the last-link
                        // positions. Blank titles and ids become null.
                        NewsShareOthers share = new NewsShareOthers(activity, true);

                        share.execute(title, null, image, postId, image, String.valueOf(postObj.getStatus()));

                    }
                } else if (postObj != null && postObj.isDirectLink()) {
                    Utils.shareIsDirectPostLink(activity , postObj);
                } else if (!TextUtils.isEmpty(postObj.getTitle()) && !"96".equals(postObj.getNewsTypeId())) {
                    Navigator navigator = new Navigator(activity, postObj, position, pageName , screenLocation,
                            CardType.BASIC, false, 0L, null, "list", true, null, pageName).setItemView(true);
                    navigator.navigate();
                } else {
                    String title = null;
                    if (!TextUtils.isEmpty(postObj.getTitle())) {
                        title = postObj.getTitle();
                    }
                    String postId = null;
                    if (!TextUtils.isEmpty(postObj.getPostId())) {
                        postId = postObj.getPostId();
                    }
                    String image = null;
                    List<String> imageUrls = Util.getImagesForLargeCard(postObj);
                    if (!CollectionUtils.isEmpty(imageUrls)) {
                        image = imageUrls.get(0);
                    }
                    // Unlike the video branch above, this one passes the post link and its PV
                    // link, each changed to null when blank.
                    String pvLink = null;
                    if (!TextUtils.isEmpty(postObj.getPVLink())) {
                        pvLink = postObj.getPVLink();
                    }

                    NewsShareOthers share = new NewsShareOthers(activity, true);

                    share.execute(title, postObj.getLink() , image, postId, pvLink, String.valueOf(postObj.getStatus()));
                }
            } else {
                // Shown both when there is no connection and when no share tap set the flag, for
                // example when postObj is null.
                showToastMsg(activity.getResources().getString(R.string.please_connect_to_network));
            }
        }catch (Exception e){
            Log.e(TAG, "Exception sharing " + e);
        }
    }

    /**
     * Treats the post as liked only when its "you" reaction is exactly "1". The like count comes
     * from the last type-1 reaction and is 0 when there is none. The button, like count, comment
     * count and view count are refreshed together.
     */
    public void displayReaction(CommunityPost question) {
        if (question != null) {
            boolean isReacted = false;

            if (question.getYou() != null && "1".equals(question.getYou().getReaction())) {
                isReacted = true;
            }

            Reaction reaction = getFirstReaction(question.getReactions());
            int reactionCount = 0;
            if (reaction != null) {
                reactionCount = reaction.getCount();
            }
            updateReactionButton(isReacted);
            updateReactionCount(reactionCount);
            updateCommentCount(question);
            updateViewsCount(question);
        }
    }

    private void displayTags(final CommunityPost post) {
        // Cleared first because a recycled holder may still hold tag views from an earlier post.
        tagsLayout.removeAllViews();

        if (CollectionUtils.isEmpty(post.getTags())) {
            return;
        }

        List<TagModel> tags = new ArrayList<>();
        int tagCounter = 0;
        // tagCounter counts every entry, including skipped ones, so at most the first three tags
        // are examined. Example: [no-id, A, B, C] keeps A and B only. [A, A, B] keeps A and B,
        // because the second A equals a tag already kept.
        for (final TagModel tag : post.getTags()) {
            if (!TextUtils.isEmpty(tag.getId()) && !TextUtils.isEmpty(tag.getLabelName())
                    && !tags.contains(tag)) {
                tags.add(tag);
            }
            tagCounter++;
            if (tagCounter >= 3) {
                break;
            }
        }

        // When no tag survives, the method returns before making the scroll view and layout
        // visible, and their visibility stays as it was.
        if (!CollectionUtils.isEmpty(tags)) {
            tagsScrollView.setVisibility(View.VISIBLE);
            tagsLayout.setVisibility(View.VISIBLE);
        } else {
            return;
        }

        for (final TagModel tag : tags) {
            // Each tag gets its own inflated chip, whose tap opens TagActivity with the tag's id,
            // label, image and the page name as source and origin.
            View itemView = LayoutInflater.from(activity).inflate(R.layout.tag_text_item, null);
            LinearLayout tagTextLayout = itemView.findViewById(R.id.tag_text_layout);
            TextView nameTextView = itemView.findViewById(R.id.locationName);
            nameTextView.setText(tag.getLabelName());
            tagTextLayout.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TagModel tagModel = tag;
                    if (tagModel != null) {
                        Intent intent = new Intent(activity, TagActivity.class);
                        // Kept tags already have a non-empty id, so this check always passes for
                        // them.
                        if (!TextUtils.isEmpty(tagModel.getId())) {
                            intent.putExtra("tag.id", tagModel.getId());
                            intent.putExtra("key.title", tagModel.getLabelName());
                            intent.putExtra("image.url", tagModel.getImageUrl());
                            intent.putExtra("source.page", pageName);
                            intent.putExtra("origin_previous", pageName);
                            activity.startActivity(intent);
                            if (!Util.isNotchDevice(activity)) {
                                activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                            }
                        }
                    }
                }
            });
            tagsLayout.addView(itemView);
        }
    }

    /**
     * Reads author details from the post's Who object when it exists. If it is missing, the name
     * stays null, so the name label is hidden, and the profile image falls through to the default
     * picture. The second label is changed only when the post is not null.
     */
    private void displayTitle(CommunityPost question) {
        String name = null;
        String displayPicUrl = null;
        boolean isAnonymous = false;
        boolean isVerified = false;
        String title = null;
        String newsTypeId = null;
        String language = null;
        String description = null;
        if (question != null) {
            if (question.getWho() != null) {
                name = question.getWho().getName();
                displayPicUrl = question.getWho().getImageUrl();
                isAnonymous = question.getWho().isAnonymous();
                isVerified = question.getWho().isVerified();

            }
            title = question.getTitle();
            newsTypeId = question.getNewsTypeId();
            // The language is resolved from both the post's language id and its actual language
            // id. It is passed to the font setters below.
            language = Util.resolveLanguageId(String.valueOf(question.getLanguageId()),
                    String.valueOf(question.getActualLanguageId()));
            description = question.getSimpleDescription();
            if(!TextUtils.isEmpty(question.getLabel2())) {
                labelTwoTextView.setText(question.getLabel2());
                labelTwoTextView.setVisibility(View.VISIBLE);
            }else {
                labelTwoTextView.setVisibility(View.GONE);
            }
        }


        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            // Types "99" and "98" and poll types get the regular title font. All other types get
            // the description font.
            if ("99".equals(newsTypeId) || "98".equals(newsTypeId)  || Util.isPoll(newsTypeId)) {
                AppContext.getInstance().setRegularTitleFont(titleView, language);
            } else {
                AppContext.getInstance().setDescriptionFont(titleView, language);
            }
            titleView.setVisibility(View.VISIBLE);
        }

        if(!TextUtils.isEmpty(name) && !isAnonymous) {
            // The name is trimmed and prefixed with "@", so "  abc " is shown as "@abc". Anonymous
            // authors never get a name label.
            name = "@" + name.trim();
            profileNameTextView.setText(name);
            profileNameTextView.setVisibility(View.VISIBLE);
        } else {
            profileNameTextView.setVisibility(View.GONE);
        }

        // The verified badge depends only on the verified flag, so it can show even when the
        // author is anonymous.
        if(isVerified) {
            verifiyImage.setVisibility(View.VISIBLE);
        } else {
            verifiyImage.setVisibility(View.GONE);
        }

        if(isAnonymous) {
            profileImageView.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(displayPicUrl)) {
            profileImageView.setImageResource(R.drawable.default_profile_image);
            profileImageView.setVisibility(View.VISIBLE);
        } else if (Utils.isValidContextForGlide(activity)){
            Glide.with(activity)
                    .load(displayPicUrl)
                    .placeholder(R.drawable.default_profile_image)
                    .error(R.drawable.default_profile_image)
                    .into(profileImageView);
            profileImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the options panel's space in the layout, so the card does
     * not reflow when the panel is toggled.
     */
    private void toggleOptionsView(boolean toggleStatus) {
        if (toggleStatus) {
            options.setVisibility(View.VISIBLE);
        } else {
            options.setVisibility(View.INVISIBLE);
        }
    }

    private void bindImageView(CommunityPost question) {
        // Takes the post's adaptive URL for the "image" kind.
        String url = question.getAdaptiveUrl("image");
        // Hidden before loading so a recycled holder doesn't keep the play button from a previous
        // video post. The loading task receives the button along with the news and video type ids.
        videoPlayButtonImage.setVisibility(View.GONE);
        if (getImageHeight() >= 1.8) {
            ImageThumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }else {
            ImageThumbnailView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        ImageLoadingTask.ImageParams imageParams = new ImageLoadingTask.ImageParams(url, ImageThumbnailView, videoPlayButtonImage, question.getNewsTypeId(), question.getVideoTypeId(), true);
        ImageLoadingTask imageLoadingTask = new ImageLoadingTask(activity);
        imageLoadingTask.execute(imageParams);
        ImageThumbnailView.setVisibility(View.VISIBLE);
    }

    /**
     * Fades the options panel out over 300 ms. It sets INVISIBLE in onAnimationEnd because an
     * AlphaAnimation without fill-after restores full opacity once it ends.
     */
    public void hideOptionsLayout() {
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                options.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        options.startAnimation(animation);
    }

    private void sendReactionRequest(JSONObject payload, String newsId) {
        // The news type id goes in as the newstypeid query parameter after the default parameters.
        // The API key is appended to the finished URL on the next line.
        String url = "https://api.newsfeed.example/pvrest-2/restapi/vposts/react?" + Util.getDefaultParamsOld() + "&newstypeid=" + newsId;
        url = Util.appendApiKey(url);
        // The like button and count are updated before this call, so the screen does not wait for
        // the server. Neither the response listener nor the error listener changes the displayed
        // state.
        VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(com.android.volley.Request.Method.POST, url, payload, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        request.fire();
    }

    private void updateReactionButton(boolean liked) {
        if (liked) {
            likeImageView.setLiked(Boolean.TRUE);
        } else {
            likeImageView.setLiked(Boolean.FALSE);
        }
    }

    /**
     * Counts of zero or less hide the label with INVISIBLE. Positive counts are formatted by
     * Util.shortCount.
     */
    private void updateReactionCount(int count) {
        if (count > 0) {
            likeText.setText(Util.shortCount(count));
            likeText.setVisibility(View.VISIBLE);
        } else {
            likeText.setVisibility(View.INVISIBLE);
        }
    }

    private void updateCommentCount(final CommunityPost question) {
        // A missing answer count is treated as "0", which hides the label. A non-numeric string
        // makes parseInt throw NumberFormatException, which reaches the try/catch around
        // displayReaction in bind.
        String commentCountString = question.getAnswers();

        if (TextUtils.isEmpty(commentCountString)) {
            commentCountString = "0";
        }

        if (!TextUtils.isEmpty(commentCountString) && Integer.parseInt(commentCountString) > 0) {
            commentText.setText(Util.shortCount(Integer.parseInt(commentCountString)));
            commentText.setVisibility(View.VISIBLE);
        } else {
            commentText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Like comments, a blank count becomes "0", but here the label is set to GONE rather than
     * INVISIBLE. A non-numeric value throws the same way.
     */
    private void updateViewsCount(final CommunityPost question) {
        String viewsCount = question.getViews();
        if (TextUtils.isEmpty(viewsCount)){
            viewsCount = "0";
        }
        if(Integer.parseInt(viewsCount) > 0) {
            String viewCount = Util.getTotalViewsCount(viewsCount, activity);
            viewsText.setText(viewCount);
            viewsText.setVisibility(View.VISIBLE);
        }else {
            viewsText.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the post object on screen first: it marks "you" as "1" and creates a You when
     * missing. It looks up the type-1 reaction through Util, adding a new one when there is none.
     * Example: a post with no reactions gets a new one, which increment raises to 1, so "1" is
     * shown before the POST with type "1" is sent.
     */
    private void incrementReactions(CommunityPost question) {
        updateReactionButton(true);
        if (question.getYou() == null) {
            question.setYou(new You());
        }
        question.getYou().setReaction("1");

        Reaction reaction = Util.getFirstReaction(question.getReactions());

        if (reaction == null) {
            reaction = createNewReaction();
            question.addReaction(reaction);
        }

        reaction.increment();
        updateReactionCount(reaction.getCount());
        sendReactionRequest(getReactionPayload(question.getPostId(), question.getWho(), "1"), question.getNewsTypeId());
    }

    /**
     * Clears the user's reaction on the post object and then lowers the count. It returns before
     * decrementing, and before sending any request, when there is no reaction or its count is
     * negative.
     */
    private void decrementReactions(CommunityPost question) {
        updateReactionButton(false);
        if (question.getYou() == null) {
            question.setYou(new You());
        }
        question.getYou().setReaction(null);

        Reaction reaction = Util.getFirstReaction(question.getReactions());

        if (reaction == null || reaction.getCount() < 0) {
            return;
        }

        reaction.decrement();
        updateReactionCount(reaction.getCount());
        sendReactionRequest(getReactionPayload(question.getPostId(), question.getWho(), null), question.getNewsTypeId());
    }

    /**
     * Called by LikeButton when the user likes the post. It applies the like to the bound postObj
     * and then logs "trk_like" with the page name as origin.
     */
    @Override
    public void liked(LikeButton likeButton) {
        incrementReactions(postObj);
        Bundle params = new Bundle();
        params.putString("origin", pageName);
        AnalyticsHelper.getInstance().logEvent("trk_like", params);
    }

    /**
     * Unliking sends the reaction request without a type but logs no analytics event.
     */
    @Override
    public void unLiked(LikeButton likeButton) {
        decrementReactions(postObj);
    }

    @Override
    public void onAnimationEnd(LikeButton likeButton) {

    }

    public OnItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
