/*
 * Binds one story card in a list to a CommunityPost and handles taps on it. bind is the entry
 * point: it stores the post and position, fills the thumbnail, title and author, reaction counts
 * and tags, and then wires the click listeners. Each of these reads the post passed in, while the
 * like callbacks and sharing use the stored postObj field. Like and unlike callbacks from the
 * LikeButton change the post's local reaction state and counter first, then send the change to the
 * server without waiting. The options overlay follows a single flag kept in SessionCache, so every
 * card shows or hides it together; tapping any card flips that flag.
 */
package com.sylalix.mobile.video.stories;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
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
import com.sylalix.mobile.customviews.ImageViewTopCrop;
import com.sylalix.mobile.customviews.animationbutton.LikeButton;
import com.sylalix.mobile.customviews.animationbutton.OnAnimationEndListener;
import com.sylalix.mobile.customviews.animationbutton.OnLikeListener;
import com.sylalix.mobile.customviews.chromecustomtabs.CustomTabActivityHelper;
import com.sylalix.mobile.customviews.chromecustomtabs.WebviewFallback;
import com.sylalix.mobile.detailed.NewsShareOthers;
import com.sylalix.mobile.detailed.TagActivity;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.home.views.main.viewholders.other.PostViewHolder;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.tasks.ImageLoadingTask;
import com.sylalix.mobile.utils.ShareHelper;
import com.sylalix.mobile.utils.ToastMaster;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.sylalix.mobile.video.FullscreenVideoActivity;
import com.sylalix.mobile.video.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both listener interfaces are registered on likeImageView in the constructor, so liked, unLiked
 * and onAnimationEnd are called by that button.
 */
public class StoryNewsRecyclerViewHolder extends PostViewHolder implements OnLikeListener, OnAnimationEndListener {

    public static final int REQUEST_EXTERNAL_STORAGE = 113;
    private final static String TAG = StoryNewsRecyclerViewHolder.class.getSimpleName();
    /**
     * Sent as the source page with the share event and the analytics view bundle.
     */
    public String sourcePage;
    /**
     * Passed to most screens launched from this card as their source and origin_previous extra,
     * and logged as the origin of like events.
     */
    public String pageName;


    @BindView(R.id.like_text)
    @Nullable
    public TextView likeText;
    @BindView(R.id.views)
    @Nullable
    public TextView viewsText;

    @BindView(R.id.comment_text)
    @Nullable
    public TextView commentText;
    @BindView(R.id.simple_description_view)
    @Nullable
    public TextView discriptionView;

    @BindView(R.id.title_view)
    @Nullable
    public TextView titleView;

    @BindView(R.id.profile_name)
    @Nullable
    public TextView profileNameTextView;

    @BindView(R.id.verified_image)
    @Nullable
    public ImageView verifiyImage;

    @BindView(R.id.progressBar)
    @Nullable
    public ProgressBar progressBar;

    @BindView(R.id.label_two)
    @Nullable
    public TextView labelTwoTextView;

    @BindView(R.id.imageView)
    @Nullable
    public ImageViewTopCrop ImageThumbnailView;

    @BindView(R.id.playButton)
    @Nullable
    public ImageView videoPlayButtonImage;

    @BindView(R.id.image_share)
    @Nullable
    public ImageView shareImageView;

    @BindView(R.id.comment_image)
    @Nullable
    public ImageView commentImageView;

    @BindView(R.id.image_like)
    @Nullable
    public LikeButton likeImageView;


    @BindView(R.id.profile_pic)
    @Nullable
    public ImageView profileImageView;

    @BindView(R.id.recycler_view_options)
    @Nullable
    public ConstraintLayout actions;

    /**
     * The overlay whose visibility follows the session toggle flag; it is set to VISIBLE or
     * INVISIBLE, never GONE, so it keeps its space in the layout.
     */
    @BindView(R.id.options_container)
    @Nullable
    public ConstraintLayout options;

    @BindView(R.id.tags_scroll_view)
    @Nullable
    public HorizontalScrollView tagsScrollView;
    @BindView(R.id.tags_layout)
    @Nullable
    public LinearLayout tagsLayout;

    /**
     * Set in bind and read by the like callbacks and shareArticle, so these act on the post from
     * the last bind.
     */
    private CommunityPost postObj;
    /**
     * Stays at -1 until bind runs.
     */
    private int position = -1;
    private long boundAt, attachedAt;


    private CommunitySharedPref pref;
    public OnNewsItemClickListener newsItemClickListener;
    public Activity activity;
    /**
     * Set by the share click and cleared by shareArticle once it passes its check, so each tap
     * allows one share pass.
     */
    private boolean shareDialogOpen;
    private String uuid;
    Map<String, String> abData;

    public OnItemClickListener mOnItemClickListener;

    public String screenLocation;

    /**
     * The hosting Activity is used to start screens, inflate tag views, load images and show
     * toasts.
     */
    public StoryNewsRecyclerViewHolder(View itemView, Activity activity,
                                  String pageName, OnNewsItemClickListener newsItemClickListener, String screenLocation, String sourcePage) {
        super(itemView);
        this.activity = activity;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.screenLocation = screenLocation;
        this.newsItemClickListener = newsItemClickListener;
        pref = CommunitySharedPref.getInstance();
        // Must run before the listener calls below, because likeImageView is only assigned here; a
        // layout without R.id.image_like makes the next line throw.
        ButterKnife.bind(this, itemView);
        likeImageView.setOnLikeListener(this);
        likeImageView.setOnAnimationEndListener(this);
    }

    /**
     * Loads the post's adaptive "image" URL into the thumbnail on a background task.
     */
    private void bindImageView(CommunityPost postObj) {
        String imageUrl = postObj.getAdaptiveUrl("image");
        // Hidden before the load starts so a recycled card does not keep the previous post's play
        // button; the task is handed the button view and both type ids along with the URL.
        videoPlayButtonImage.setVisibility(View.GONE);
        ImageLoadingTask.ImageParams imageParams = new ImageLoadingTask.ImageParams(imageUrl, ImageThumbnailView, videoPlayButtonImage, postObj.getNewsTypeId(), postObj.getVideoTypeId(), true);
        new ImageLoadingTask(activity).execute(imageParams);
        ImageThumbnailView.setVisibility(View.VISIBLE);

    }

    /**
     * Builds the reaction that is added to a post which has none yet; incrementReactions
     * increments it right after.
     */
    private Reaction createNewReaction() {
        return new Reaction(1, 0);
    }

    /**
     * Optimistic unlike: the button, the post's You record and the counter change on screen before
     * the request is sent.
     */
    private void decrementReactions(CommunityPost postObj) {
        updateReactionButton(false);
        if (postObj.getYou() == null) {
            // Creates the You record on demand so setReaction can always be called.
            postObj.setYou(new You());
        }
        postObj.getYou().setReaction(null);
        Reaction reaction = Util.getFirstReaction(postObj.getReactions());
        if (reaction != null) {
            // The request is only sent when a reaction entry exists; a post with no reaction list
            // changes only its button and You record.
            if (reaction.getCount() >= 0) {
                reaction.decrement();
                updateReactionCount(reaction.getCount());
                // A null reaction id is passed here; JSONObject.put with a null value removes the
                // key, so the unlike payload has no "type" field, while the like payload has
                // "type":"1".
                JSONObject payload = getReactionPayload(postObj.getPostId(), postObj.getWho(), null);
                sendReactionRequest(payload, postObj.getNewsTypeId());
            }
        }
    }

    /**
     * Shows up to three tag chips in a horizontal strip; each chip opens TagActivity for its tag.
     */
    private void displayTags(final CommunityPost postObj) {
        // Clears the chips left over from the post this recycled card showed before.
        tagsLayout.removeAllViews();
        if (CollectionUtils.isEmpty(postObj.getTags())) {
            return;
        }
        List<TagModel> list = new ArrayList<>();
        int i = 0;

        for (TagModel tags : postObj.getTags()) {
            // A tag is kept only when it has both an id and a label and is not already listed;
            // duplicates are judged by TagModel.equals.
            if (!TextUtils.isEmpty(tags.getId()) && !TextUtils.isEmpty(tags.getLabelName()) && !list.contains(tags)) {
                list.add(tags);
            }
            // The counter counts every tag looked at, skipped ones included, so only the first
            // three tags are ever examined; for tags [A, B with no label, C, D] the strip shows A
            // and C.
            i++;
            if (i >= 3)
                break;
        }
        if (CollectionUtils.isEmpty(list))
            return;

        tagsScrollView.setVisibility(View.VISIBLE);
        tagsLayout.setVisibility(View.VISIBLE);

        for (final TagModel model : list) {
            // Inflated with a null parent, so layout params come from tagsLayout when addView
            // runs.
            View popupView = LayoutInflater.from(activity).inflate(R.layout.tag_text_item, null);
            LinearLayout tagLayout = (LinearLayout) popupView.findViewById(R.id.tag_text_layout);
            TextView tagName = (TextView) popupView.findViewById(R.id.locationName);
            tagName.setText(model.getLabelName());
            tagLayout.setVisibility(View.VISIBLE);
            popupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (model != null) {
                        Intent intent = new Intent(activity, TagActivity.class);
                        if (!TextUtils.isEmpty(model.getId())) {
                            intent.putExtra("tag.id", model.getId());
                            intent.putExtra("key.title", model.getLabelName());
                            intent.putExtra("image.url", model.getImageUrl());
                            intent.putExtra("source.page", pageName);
                            intent.putExtra("origin_previous", pageName);
                            activity.startActivity(intent);
                            // The custom slide transition is skipped on notch devices, which keep
                            // the default transition.
                            if (!Util.isNotchDevice(activity))
                                activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                }
            });
            tagsLayout.addView(popupView);
        }
    }

    /**
     * Fills description, second label, title, author name, verified badge and profile picture.
     * When postObj is null every local stays at its default, so the title and name are hidden and
     * the picture falls to the default-image branch.
     */
    private void displayTitle(CommunityPost postObj) {
        String userName = null;
        String userProfilePic = null;
        boolean isAnonymous = false;
        boolean isVerified = false;
        String title = null;
        String newsTypeId = null;
        String description = null;
        String languageId = null;

        if (postObj != null) {
            if (postObj.getWho() != null) {
                userName = postObj.getWho().getName();
                userProfilePic = postObj.getWho().getImageUrl();
                isAnonymous = postObj.getWho().isAnonymous();
                isVerified = postObj.getWho().isVerified();
            }

            title = postObj.getTitle();
            newsTypeId = postObj.getNewsTypeId();

            // Picks the language used for font selection from both the post's language id and its
            // actual language id.
            languageId = Util.resolveLanguageId(String.valueOf(postObj.getLanguageId()), String.valueOf(postObj.getActualLanguageId()));
            description = postObj.getSimpleDescription();
            if (!TextUtils.isEmpty(description)) {
                AppContext.getInstance().setDescriptionFont(discriptionView, languageId);
                discriptionView.setText(Utils.setHtmlText(description));
                discriptionView.setVisibility(View.VISIBLE);
            } else {
                discriptionView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(postObj.getLabel2())) {
                labelTwoTextView.setText(postObj.getLabel2());
                labelTwoTextView.setVisibility(View.VISIBLE);
            } else {
                labelTwoTextView.setVisibility(View.GONE);
            }

        }
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            // Titles whose type id is "99" or "98", or a poll type, have their font set through
            // TypefaceUtils; all others get the description font.
            if ("99".equals(newsTypeId) || "98".equals(newsTypeId) || Util.isPoll(newsTypeId)) {
                TextView textViews[] = {titleView};
                TypefaceUtils.adjustFontViews(textViews, languageId);
            } else {
                AppContext.getInstance().setDescriptionFont(titleView, languageId);
            }
            titleView.setVisibility(View.VISIBLE);
        }

        // Anonymous posts hide the name even when one is present; otherwise it is shown as "@"
        // plus the trimmed name, for example " ravi " becomes "@ravi".
        if (TextUtils.isEmpty(userName) || isAnonymous) {
            profileNameTextView.setVisibility(View.GONE);
        } else {
            profileNameTextView.setText("@" + userName.trim());
            profileNameTextView.setVisibility(View.VISIBLE);
        }
        // The verified badge depends only on isVerified, not on anonymity.
        if (isVerified)
            verifiyImage.setVisibility(View.VISIBLE);
        else
            verifiyImage.setVisibility(View.GONE);

        if (isAnonymous) {
            profileImageView.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(userProfilePic)) {
            profileImageView.setImageResource(R.drawable.default_profile_image);
            profileImageView.setVisibility(View.VISIBLE);
        } else {
            // Glide is only started when the activity is still valid for it; if not, the view's
            // image and visibility are left as they were.
            if (Utils.isValidContextForGlide(activity)){
                Glide.with(activity)
                        .load(userProfilePic)
                        .placeholder(R.drawable.default_profile_image)
                        .error(R.drawable.default_profile_image)
                        .into(profileImageView);
                profileImageView.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Despite the name, the loop has no break, so the last reaction of type 1 is returned; null
     * for a null, empty or type-less list. displayReaction reads counts through this method.
     */
    public static Reaction getFirstReaction(List<Reaction> reactions) {
        if (CollectionUtils.isEmpty(reactions)) {
            return null;
        }
        Reaction result = null;
        for (Reaction reaction : reactions) {
            if (reaction.getType() == 1) {
                result = reaction;
            }
        }
        return result;
    }

    /**
     * Builds the body of the react request. The member fields are added only when a profile is
     * stored, the user name only when non-empty, and the owner id only when the post has an owner
     * with an id.
     */
    private JSONObject getReactionPayload(String postId, Who who, String reactionId) {
        JSONObject object = new JSONObject();
        try {
            Member member = UserSharedPref.getInstance().getMemberProfile();
            object.put("postId", postId);
            object.put("type", reactionId);
            if (member != null) {
                object.put("reactedUserId", member.getId());
                object.put("anonymous", member.isAnonymous());
                if (!TextUtils.isEmpty(member.getName()))
                    object.put("reactedUserName", member.getName());
            }
            if (who != null && !TextUtils.isEmpty(who.getId())) {
                object.put("postOwnerId", who.getId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Fades the options overlay out over 300 ms.
     */
    public void hideOptionsLayout() {
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(300);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // An AlphaAnimation only changes drawing and the view snaps back to full alpha
                // when it ends, so the overlay is made INVISIBLE here for it to stay hidden.
                options.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        options.startAnimation(fadeOut);

    }

    /**
     * Optimistic like, mirroring decrementReactions: the button and the post's You reaction "1"
     * are set first, and a missing reaction entry is created before counting.
     */
    private void incrementReactions(CommunityPost postObj) {
        updateReactionButton(true);
        if (postObj.getYou() == null) {
            postObj.setYou(new You());
        }
        postObj.getYou().setReaction("1");
        Reaction reaction = Util.getFirstReaction(postObj.getReactions());
        if (reaction == null) {
            reaction = createNewReaction();
            postObj.addReaction(reaction);
        }
        // Example: a count of 4 becomes 5 and likeText shows Util.shortCount(5); for a post with
        // no reactions the new entry is incremented and shown instead.
        reaction.increment();
        updateReactionCount(reaction.getCount());
        JSONObject payload = getReactionPayload(postObj.getPostId(), postObj.getWho(), "1");
        sendReactionRequest(payload, postObj.getNewsTypeId());
    }

    /**
     * Opens the comments screen for this post with newsTypeId "95" and a redirect to the news
     * detail screen.
     */
    private void loadComments(final CommunityPost postObj) {

        Intent intent = CommentsDisplayActivity.IntentBuilder.getBuilder()
                .setNewsTypeId("95")
                .setRedirectScreen("screen.news.detail")
                .setQuestionInfo(postObj)
                .setQuestionId(postObj.getPostId())
                .setQuestionTitle(postObj.getTitle())
                .hideImageOption(true)
                .build(activity);
        intent.putExtra("origin_previous", pageName);
        // Started for a result with request code 14, which comes back to the hosting activity's
        // onActivityResult.
        activity.startActivityForResult(intent, 14);
        activity.overridePendingTransition(R.anim.new_pushup_in, R.anim.new_pushup_out);
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Sends the reaction payload as a POST. The URL is built from the base path, the default query
     * params, the news type id, and then the API key appended by Util.appendApiKey.
     */
    private void sendReactionRequest(JSONObject payload, String newsTypeId) {
        String url = "https://api.example-news.example/pvrest-2/restapi/vposts/react?";
        url += Util.getDefaultParamsOld();
        url += "&newstypeid=" + newsTypeId;
        url = Util.appendApiKey(url);
        // Both listeners are empty, so nothing here reacts to the result and the on-screen change
        // made before the call is kept either way.
        VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(Request.Method.POST, url, payload, new Response.Listener<JSONObject>() {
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

    public void showToastMsg(String message) {
        ToastMaster.showToast(activity, message, Toast.LENGTH_SHORT);

    }

    /**
     * Wires every tap target on the card. The listeners capture the postObj and position passed to
     * bind, so they must be reset on each bind of a recycled card.
     */
    private void setOnClickListeners(final CommunityPost postObj, final int position, int cardType) {

        commentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadComments(postObj);
            }
        });
        commentImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadComments(postObj);
            }
        });
        shareImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arms the one-shot flag that shareArticle checks and clears.
                shareDialogOpen = true;
                shareArticle(position);
            }
        });
        profileImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.startUserProfileActivity(activity, postObj, pageName);
            }
        });
        profileNameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.startUserProfileActivity(activity, postObj, pageName);
            }
        });

        videoPlayButtonImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts whose type id is "98" open FullscreenVideoActivity with the post and its
                // list position; all others go through Navigator in "slider" mode.
                if ("98".equalsIgnoreCase(postObj.getNewsTypeId())) {
                    Intent intent = new Intent(activity, FullscreenVideoActivity.class);
                    intent.putExtra("post.object", postObj);
                    intent.putExtra("source.page", pageName);
                    intent.putExtra("post.position.in.list", position);
                    intent.putExtra("type", "slider");
                    intent.putExtra("origin_previous", pageName);
                    activity.startActivity(intent);
                    if (!Util.isNotchDevice(activity))
                        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                } else {
                    Navigator navigator = new Navigator(activity, postObj, position, pageName, screenLocation, CardType.BASIC, false, 0, null, "slider", null, pageName);
                    navigator.setItemView(false).navigate();
                }

            }
        });

        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Titles only react to taps when the post has a link, which opens in a custom tab,
                // or in a WebviewFallback when custom tabs can't be used.
                if (!TextUtils.isEmpty(postObj.getLink())) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    CustomTabsIntent customTabsIntent = builder.build();
                    CustomTabActivityHelper.openCustomTab(activity, customTabsIntent, Uri.parse(Utils.deriveWebviewUrl(postObj.getLink(), null)), new WebviewFallback());
                }
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is global to the session, so toggling one card changes the state every
                // card reads on its next bind.
                boolean toggled = SessionCache.getInstance().isToggleOptions();
                if (newsItemClickListener != null){
                    // Reports the new overlay state as the string "true" or "false" with this
                    // card's position.
                    newsItemClickListener.onItemClicked(position, String.valueOf(!toggled),null);
                }
                toggleOptionsView(!toggled);
                SessionCache.getInstance().setToggleOptions(!toggled);
            }
        });
    }

    /**
     * Uses INVISIBLE rather than GONE so the card's layout does not shift when the overlay is
     * hidden.
     */
    private void toggleOptionsView(boolean visible) {
        if (visible) {
            options.setVisibility(View.VISIBLE);
        } else {
            options.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shares the stored post. It needs a post, a network connection and the armed flag; if any is
     * missing, the no-network toast is shown.
     */
    private void shareArticle(int position) {
        try {
            if (postObj != null && Util.isConnectedToNetwork(activity) && shareDialogOpen) {
                // Cleared first so a second tap cannot start another share while this one runs.
                shareDialogOpen = false;
                Util.sendShareEvent(postObj, pageName, sourcePage);
                // Type "98" posts with an .mp4 link share the video, except when the link is a
                // path under /storage, which shows the cannot-share toast.
                if ("98".equalsIgnoreCase(postObj.getNewsTypeId())) {
                    if (!TextUtils.isEmpty(postObj.getLink()) && postObj.getLink().endsWith(".mp4")) {
                        if (postObj.getLink().startsWith("/storage")) {
                            Toast.makeText(activity, activity.getString(R.string.cant_share_post), Toast.LENGTH_SHORT).show();
                        } else if (Util.isConnectedToNetwork(activity)) {
                            new ShareHelper().shareVideoLinkORMedia(activity, postObj, pageName);
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
                        }
                    } else if (!TextUtils.isEmpty(postObj.getTitle()) && !"96".equals(postObj.getNewsTypeId())) {
                        Navigator navigator = new Navigator(activity, postObj, position, pageName, screenLocation, CardType.BASIC, false, 0, null, "list", true, null, pageName);
                        navigator.setItemView(true).navigate();
                    } else {
                        // The fallback passes the title, the post id and the first large-card
                        // image, if any, to NewsShareOthers; for this type the image URL also
                        // fills the slot that the other branch fills with the PV link.
                        String title = null;
                        if (!TextUtils.isEmpty(postObj.getTitle())) {
                            title = postObj.getTitle();
                        }
                        String question_id = null;
                        if (!TextUtils.isEmpty(postObj.getPostId())) {
                            question_id = postObj.getPostId();
                        }
                        List<String> images = Util.getImagesForLargeCard(postObj);
                        String url = null;
                        if (!CollectionUtils.isEmpty(images)) {
                            url = images.get(0);
                        }
                        new NewsShareOthers(activity, true).execute(title, null, url, question_id, url, String.valueOf(postObj.getStatus()));

                    }

                } else {
                    // Direct-link posts are shared through Utils.shareIsDirectPostLink before any
                    // title check.
                    if (postObj != null && postObj.isDirectLink()) {
                        Utils.shareIsDirectPostLink(activity, postObj);
                    } else if (!TextUtils.isEmpty(postObj.getTitle()) && !"96".equals(postObj.getNewsTypeId())) {
                        Navigator navigator = new Navigator(activity, postObj, position, pageName, screenLocation, CardType.BASIC, false, 0, null, "list", true, null, pageName);
                        navigator.setItemView(true).navigate();
                    } else {
                        String title = null;
                        if (!TextUtils.isEmpty(postObj.getTitle())) {
                            title = postObj.getTitle();
                        }
                        String question_id = null;
                        if (!TextUtils.isEmpty(postObj.getPostId())) {
                            question_id = postObj.getPostId();
                        }
                        List<String> images = Util.getImagesForLargeCard(postObj);
                        String url = null;
                        if (!CollectionUtils.isEmpty(images)) {
                            url = images.get(0);
                        }
                        String pvURL = null;
                        if (!TextUtils.isEmpty(postObj.getPVLink())) {
                            pvURL = postObj.getPVLink();
                        }

                        // Unlike the "98" fallback, this call passes the post's own link and its
                        // PV link.
                        new NewsShareOthers(activity, true).execute(title, postObj.getLink(), url, question_id, pvURL, String.valueOf(postObj.getStatus()));
                    }
                }
            } else {
                showToastMsg(activity.getResources().getString(R.string.please_connect_to_network));
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception sharing " + e);
        }
    }

    /**
     * An empty answers string counts as "0", so the count is hidden.
     */
    private void updateCommentCount(CommunityPost postObj) {
        String answers = postObj.getAnswers();
        if (TextUtils.isEmpty(answers)) {
            answers = "0";
        }
        int count = 0;
        if (!TextUtils.isEmpty(answers)) {
            // Integer.parseInt throws on a non-numeric value; the exception leaves displayReaction
            // early, and bind catches it, so the views count is not updated.
            count = Integer.parseInt(answers);
        }
        if (!TextUtils.isEmpty(answers) && count > 0) {
            commentText.setText(Util.shortCount(Integer.parseInt(answers)));
            commentText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the comment text's space, while the views text below uses GONE.
            commentText.setVisibility(View.INVISIBLE);
        }
    }

    private void updateReactionButton(boolean liked) {
        if (liked) {
            likeImageView.setLiked(true);
        } else {
            likeImageView.setLiked(false);
        }
    }

    /**
     * Zero or negative counts hide the like text but keep its space; positive ones are shown
     * through Util.shortCount.
     */
    private void updateReactionCount(int count) {
        if (count > 0) {
            likeText.setText(Util.shortCount(count));
            likeText.setVisibility(View.VISIBLE);
        } else {
            likeText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same empty-as-zero rule as the comment count; for "0" the views text is set to GONE,
     * otherwise Util.getTotalViewsCount formats the text.
     */
    private void updateViewsCount(CommunityPost postObj) {
        String viewCount = postObj.getViews();
        int count = 0;
        if (TextUtils.isEmpty(viewCount)) {
            viewCount = "0";
        }
        count = Integer.parseInt(viewCount);

        if (count > 0) {
            String viewstext = Util.getTotalViewsCount(viewCount, activity);
            viewsText.setText(viewstext);
            viewsText.setVisibility(View.VISIBLE);
        } else {
            viewsText.setVisibility(View.GONE);
        }


    }

    /**
     * Called for each card shown; it runs the base bind first, then stores the post and position
     * for the like callbacks and shareArticle.
     */
    public void bind(final Activity activity, final CommunityPost postObj, final int position, int cardType, final Map<String, String> abData) {
        super.bind(activity, postObj, position, abData);
        this.position = position;
        this.postObj = postObj;
        // The share icon shows the WhatsApp variant when that package is installed on the device.
        boolean whatsPackageExists = Util.appInstalledOrNot("com.whatsapp", activity);

        if (shareImageView != null) {
            if (whatsPackageExists) {
                shareImageView.setImageResource(R.drawable.ic_stories_share_whatsapp);
            } else {
                shareImageView.setImageResource(R.drawable.ic_stories_share);
            }
        }

        // Each step is in its own try so a failure in one part, such as a missing view or bad
        // count, still lets the rest of the card render.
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

        // Applies the current session-wide overlay state to this card and reports it to the
        // listener with position 0.
        boolean toggled = SessionCache.getInstance().isToggleOptions();
        toggleOptionsView(toggled);
        newsItemClickListener.onItemClicked(0, String.valueOf(toggled), null);

        try {
            setOnClickListeners(postObj, position, cardType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Logs a "trk_post" view event for every bind, so a card that is scrolled back into view
        // is logged again.
        Bundle bundle = AnalyticsUtil.getPostBundle(position,postObj,pageName,sourcePage,"view");
        AnalyticsHelper.getInstance().logEvent("trk_post",bundle);
    }

    /**
     * Shows the liked state, the like count, the comment count and the view count. A post counts
     * as liked only when You.getReaction() equals "1".
     */
    public void displayReaction(CommunityPost postObj) {
        if (postObj != null) {
            boolean liked = false;
            int likeCount = 0;
            if (postObj.getYou() != null && "1".equals(postObj.getYou().getReaction())) {
                liked = true;
            }

            Reaction reaction = StoryNewsRecyclerViewHolder.getFirstReaction(postObj.getReactions());
            if (reaction != null) {
                likeCount = reaction.getCount();
            }
            updateReactionButton(liked);
            updateReactionCount(likeCount);
            updateCommentCount(postObj);
            updateViewsCount(postObj);
        }
    }

    public OnItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    /**
     * Called by the LikeButton when the user likes; the change is applied to the post from the
     * last bind before a "trk_like" event is logged with this page as the origin.
     */
    @Override
    public void liked(LikeButton likeButton) {
        incrementReactions(postObj);
        Bundle bundle = new Bundle();
        bundle.putString("origin", pageName);
        AnalyticsHelper.getInstance().logEvent("trk_like",bundle);
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        decrementReactions(postObj);
    }

    @Override
    public void onAnimationEnd(LikeButton likeButton) {

    }
}
