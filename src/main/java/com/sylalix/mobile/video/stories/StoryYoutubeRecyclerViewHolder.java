/*
 * Binds one community video post to a recycler card: a thumbnail sized from its image URL, a play
 * button, author details, up to three tag chips, and like, comment and view counts, on top of the
 * shared player view holder. bind runs the parent bind first, then each display step in its own
 * try block so one failure does not stop the rest. It then applies the session-wide options toggle
 * and logs a view event. Thumbnail or play taps either open direct-link posts through Navigator or
 * hand this holder to the shared video player. Likes change the post model in place, redraw the
 * counter and post the reaction to the server.
 */
package com.sylalix.mobile.video.stories;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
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
import com.sylalix.mobile.customviews.animationbutton.LikeButton;
import com.sylalix.mobile.customviews.animationbutton.OnAnimationEndListener;
import com.sylalix.mobile.customviews.animationbutton.OnLikeListener;
import com.sylalix.mobile.detailed.NewsShareOthers;
import com.sylalix.mobile.detailed.TagActivity;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.navigation.community.FragmentType;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.home.views.main.viewholders.post.CommunityPostVideoPlayer;
import com.sylalix.mobile.home.views.main.viewholders.post.PlayerViewHolder;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.tasks.ImageLoadingTask;
import com.sylalix.mobile.utils.DisplayUtils;
import com.sylalix.mobile.utils.ShareHelper;
import com.sylalix.mobile.utils.ToastMaster;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.video.IFragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the like button callbacks so that liked and unLiked drive the reaction count and the
 * reaction request.
 */
public class StoryYoutubeRecyclerViewHolder extends PlayerViewHolder
        implements OnLikeListener, OnAnimationEndListener {
    private static final String TAG = StoryYoutubeRecyclerViewHolder.class.getSimpleName();
    public static final int REQUEST_EXTERNAL_STORAGE = 113;

    @BindView(R.id.ivItemImage)
    @Nullable
    public ImageView videoThumbnailView;

    @BindView(R.id.playButton)
    @Nullable
    public ImageView imgPlayBtn;


    @Deprecated
    public YouTubePlayerSupportFragment youtubeFragment;

    /**
     * Static, so a single reference is shared by every instance of this holder.
     */
    @Deprecated
    public static YouTubePlayer sYouTubePlayerView;

    @BindView(R.id.recycler_view_options)
    @Nullable
    public ConstraintLayout actions;

    @BindView(R.id.options_container)
    @Nullable
    public ConstraintLayout options;

    @BindView(R.id.profile_name)
    @Nullable
    public TextView profileNameTextView;

    @BindView(R.id.profile_pic)
    @Nullable
    public ImageView profileImageView;

    @BindView(R.id.image_like)
    @Nullable
    public LikeButton likeImageView;

    @BindView(R.id.like_text)
    @Nullable
    public TextView likeText;

    @BindView(R.id.views)
    @Nullable
    public TextView viewsText;

    @BindView(R.id.comment_image)
    @Nullable
    public ImageView commentImageView;

    @BindView(R.id.comment_text)
    @Nullable
    public TextView commentText;

    @BindView(R.id.image_share)
    @Nullable
    public ImageView shareImageView;

    @BindView(R.id.title)
    @Nullable
    public TextView titleView;

    @BindView(R.id.label_two)
    @Nullable
    public TextView labelTwoTextView;

    @BindView(R.id.verified_image)
    @Nullable
    public ImageView verifiyImage;

    /**
     * Cleared and refilled by displayTags on each bind, so chips from a recycled post never
     * linger.
     */
    @BindView(R.id.tags_layout)
    @Nullable
    LinearLayout tagsLayout;

    @BindView(R.id.tags_scroll_view)
    @Nullable
    HorizontalScrollView tagsScrollView;

    @BindView(R.id.image_music)
    @Nullable
    public ImageView musicImageView;

    @BindView(R.id.music_title)
    @Nullable
    public TextView musicTitleView;

    /**
     * Used for resources, intents, Glide loads, toasts and the comment screen result.
     */
    public Activity activity;

    /**
     * Set by the share tap and cleared inside shareArticle before sharing, so each tap leads to at
     * most one share.
     */
    private boolean shareDialogOpen;

    /**
     * Passed to Navigator; it stays null when the shorter constructor is used.
     */
    public String screenLocation;

    /**
     * Optional; every use checks it for null first.
     */
    public OnNewsItemClickListener newsItemClickListener;

    /**
     * Shorter form: leaves newsItemClickListener and screenLocation null, uses a literal
     * sourcePage and does not register this holder on the like button.
     */
    public StoryYoutubeRecyclerViewHolder(View view, RecyclerView rvVideo, IFragmentManager fragmentManager, Activity context, String pageName) {
        super(view, rvVideo, fragmentManager);
        this.activity = context;
        this.pageName = pageName;
        this.sourcePage = "sourcePage";
        // Binding must come before any annotated view field is read; views missing from the layout
        // stay null, as the @Nullable marks allow.
        ButterKnife.bind(this, view);
        // These flags belong to the parent, so they can only be set after super() returns; their
        // effect is decided in PlayerViewHolder.
        super.requireCalculateDimensions = true;
        super.usesYoutubePlayerView = true;
    }

    public StoryYoutubeRecyclerViewHolder(View view, RecyclerView rvVideo, IFragmentManager fragmentManager, Activity context,
            String pageName, OnNewsItemClickListener newsItemClickListener, String screenLocation, String sourcePage) {
        super(view, rvVideo, fragmentManager);
        this.activity = context;
        this.newsItemClickListener = newsItemClickListener;
        ButterKnife.bind(this, view);
        this.screenLocation = screenLocation;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        // likeImageView is used here without a null check, so any layout given to this constructor
        // must contain the like button.
        likeImageView.setOnLikeListener(this);
        likeImageView.setOnAnimationEndListener(this);
        super.requireCalculateDimensions = true;
        super.usesYoutubePlayerView = true;
    }

    /**
     * Uses the first large-card image when there is one, otherwise the post's own image URL. Both
     * tap targets call the same playVideo, and the first data row starts playing on its own.
     */
    private void bindPlayer(final CommunityPost postObj, final int position) {
        final List<String> images = Util.getImagesForLargeCard(postObj);
        String imageUrl = CollectionUtils.isEmpty(images) ? postObj.getImageUrl() : images.get(0);

        imgPlayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideo(postObj, position);
            }
        });

        videoThumbnailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideo(postObj, position);
            }
        });

        // The height is fixed before the image arrives, so the row keeps its size while the bitmap
        // loads; the float from getImageHeight is truncated to whole pixels.
        videoThumbnailView.getLayoutParams().height = (int) getImageHeight(imageUrl);

        // The play button and the post's type ids go along with the thumbnail view, so the loading
        // task can handle both views.
        ImageLoadingTask.ImageParams imageParams = new ImageLoadingTask.ImageParams(
                imageUrl,
                videoThumbnailView,
                imgPlayBtn,
                postObj.getNewsTypeId(),
                postObj.getVideoTypeId(),
                true);
        new ImageLoadingTask(activity).execute(imageParams);
        videoThumbnailView.setVisibility(View.VISIBLE);
        // auto play on first item
        if (dataPosition == 0 && Util.isVideo(postObj)) {
            autoPlay("handle0th-yt");
        }
    }

    /**
     * Direct-link posts open their detail screen through Navigator instead of playing inline;
     * every other case, including a null post, goes to the shared player.
     */
    private void playVideo(CommunityPost postObj, int position) {
        if (postObj != null && postObj.isDirectLink()) {
            new Navigator(activity, postObj, position, pageName, screenLocation, CardType.BASIC, false, 0L, null,
                    "list", null, pageName)
                    .setItemView(true).navigate();
        } else {
            playVideo();
        }
    }

    /***
     * Get the image height to display in the card view.
     */
    private float getImageHeight(String imageUrl) {
        // The fallback is the youtube_video_height dimension, cut to whole pixels. Despite its
        // name, the value returned from this method is a height in pixels, not a ratio.
        float defaultHeight = (int) activity.getResources().getDimension(R.dimen.youtube_video_height);
        if (TextUtils.isEmpty(imageUrl)) return defaultHeight;
        int imageDimenPosition = imageUrl.lastIndexOf("_");
        // A result of -1 (no underscore) or 0 (underscore only at the start) leaves no size suffix
        // to read.
        if (imageDimenPosition <= 0) return defaultHeight;
        String imgDimen = imageUrl.substring(imageDimenPosition + 1);
        if (TextUtils.isEmpty(imgDimen)) return defaultHeight;
        float ratio = 0;
        // Example: for a URL ending in _640x360.jpg the suffix 640x360.jpg matches: two to four
        // digits, an x, two to four digits, then three to six more characters. A suffix with no
        // extension, such as 640x360, does not match and gives the default height.
        if (imgDimen.matches("[\\d]{2,4}x[\\d]{2,4}(.){3,6}")) {
            // For 640x360.jpg this gives 640 and 360.jpg. The replace pattern's leading dot
            // matches any character, so it removes the dot together with the extension.
            String[] size = imgDimen.split("x");
            if (size != null && size.length == 2)
                try {
                    // This is the first number over the second, with the extension stripped: 640 /
                    // 360 ≈ 1.78. A second number of 00 gives Infinity instead of an exception,
                    // and getRequiredHeight then gives 0, which falls back to the default height.
                    // A first number of 00 gives 0, and getRequiredHeight then caps it.
                    ratio = Float.parseFloat(size[0]) / Float.parseFloat(size[1].replaceAll(".(jpg|png|jpeg)", ""));
                    ratio = getRequiredHeight(ratio);
                } catch (Exception e) {
                    e.printStackTrace();
                    ratio = 0;
                }
        }
        // Zero covers every failure path: no matching suffix, a parse error, or getRequiredHeight
        // reporting an unknown screen size.
        if (ratio == 0) {
            return defaultHeight;
        }
        return ratio;
    }

    /**
     * Fits a width-over-height ratio to the screen width, capped at the usable frame height. It
     * returns 0 when the screen size cannot be found even after reloading it from shared
     * preferences.
     */
    private float getRequiredHeight(float ratio) {
        DisplayUtils displayUtils = DisplayUtils.getInstance();
        if (displayUtils.getHeightPx() == 0) {
            displayUtils.RefillFromSharedPreferences();
        }
        if (displayUtils.getHeightPx() == 0) return 0;
        float heightDp = displayUtils.getHeightPx() / displayUtils.getScaleDensity();
        // The 55 and 20 are subtracted in dp, after the pixel height has been turned into dp.
        float availableHeight = heightDp - 55.0F - 20.0F;
        // Example: heightPx 2340 and scale density 3 give 780 dp, then 705 dp available. The frame
        // height is 2340 × 705 / 780 = 2115 px, which is the pixel height less 75 dp.
        float frameLayoutHeight = displayUtils.getHeightPx() * (availableHeight / heightDp);

        // Screen width over the ratio, e.g. 1080 / 1.78 ≈ 607 px. That is below the 2115 cap, so
        // it is kept.
        float requiredHeight = displayUtils.getWidthPx() / ratio;

        // A ratio of 0 makes requiredHeight Infinity, which this cap turns into the frame height.
        if (requiredHeight > frameLayoutHeight) {
            requiredHeight = frameLayoutHeight;
        }
        return requiredHeight;
    }


    /**
     * A null post leaves the views as they are. The post counts as liked only when its You
     * reaction is exactly "1", and the like count falls back to 0 when there is no type-1
     * reaction. The comment and view counts are parsed with Integer.parseInt, so a non-numeric
     * value throws, and bind's try block catches it.
     */
    public void displayReaction(CommunityPost postObj) {
        if (postObj != null) {
            boolean reacted = postObj.getYou() != null && "1".equals(postObj.getYou().getReaction());
            Reaction reaction = getFirstReaction(postObj.getReactions());
            int upCount = 0;
            if (reaction != null) {
                upCount = reaction.getCount();
            }
            updateReactionButton(reacted);
            updateReactionCount(upCount);
            updateCommentCount(postObj);
            updateViewsCount(postObj);
        }
    }

    /**
     * Despite the name, the loop does not stop at a match, so the last reaction of type 1 wins;
     * null or empty input gives null.
     */
    public static Reaction getFirstReaction(List<Reaction> reactions) {
        if (CollectionUtils.isEmpty(reactions)) return null;
        Reaction upReaction = null;
        if (!CollectionUtils.isEmpty(reactions))
            for (Reaction reaction : reactions) {
                if (reaction.getType() == 1) {
                    upReaction = reaction;
                }
            }
        return upReaction;
    }


    private void sendReactionRequest(JSONObject payload, String newsTypeId) {
        // The post's type id is added as a query parameter after the default parameters, and then
        // the API key is appended.
        String url = "https://api.videoposts.example/pvrest-2/restapi/vposts/react?" + Util.getDefaultParamsOld() + "&newstypeid=" + newsTypeId;
        url = Util.appendApiKey(url);
        // The card's count is updated before this request is sent, so the UI never waits for the
        // server.
        new VolleyJsonObjectRequest(Request.Method.POST, url, payload, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject result) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }).fire();
    }

    /**
     * postId and type are always put. With org.json, putting a null value removes the key, so an
     * unlike payload carries no type at all. Member fields are added only when a stored profile
     * exists, the name only when it is non-empty, and the owner id only when the post's Who has
     * one. A JSONException leaves whatever was put before it.
     */
    private JSONObject getReactionPayload(String postId, Who who, String reaction) {
        JSONObject js = new JSONObject();
        try {
            Member member = UserSharedPref.getInstance().getMemberProfile();
            js.put("postId", postId);
            js.put("type", reaction);

            if (member != null) {
                js.put("reactedUserId", member.getId());
                js.put("anonymous", member.isAnonymous());
                if (!TextUtils.isEmpty(member.getName())) {
                    js.put("reactedUserName", member.getName());
                }
            }
            if (who != null && !TextUtils.isEmpty(who.getId())) {
                js.put("postOwnerId", who.getId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return js;
    }

    /**
     * Used only when a post has no up reaction yet; incrementReactions adds it to the post and
     * then increments it.
     */
    private Reaction createNewReaction() {
        return new Reaction(1, 0);
    }


    /**
     * obj must be non-null, since its id and title are read directly. The comment screen is
     * started for a result with request code 14, and the push-up transition is applied right after
     * the start.
     */
    private void loadComments(CommunityPost obj) {
        Intent intent = CommentsDisplayActivity.IntentBuilder
                .getBuilder()
                .setNewsTypeId("95")
                .setRedirectScreen("screen.news.detail")
                .setQuestionInfo(obj)
                .setQuestionId(obj.getPostId())
                .setQuestionTitle(obj.getTitle())
                .hideImageOption(true)
                .build(activity);
        intent.putExtra("origin_previous", pageName);
        activity.startActivityForResult(intent, 14);
        activity.overridePendingTransition(R.anim.new_pushup_in, R.anim.new_pushup_out);
    }

    /**
     * position is captured by the share and row-tap listeners. Comment text and icon lead to the
     * same screen, as do profile picture and name.
     */
    private void setOnClickListeners(final CommunityPost postObj, int position, int dataPosition) {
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
                // The flag must be set before shareArticle, which refuses to share while it is
                // false.
                shareDialogOpen=true;
                shareArticle(position);
            }
        });

        profileImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.startUserProfileActivity(activity, postObj, pageName);
            }
        });

        profileNameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.startUserProfileActivity(activity, postObj, pageName);
            }
        });

        musicTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        musicImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: the cached toggle is false, so show becomes true. The listener gets the
                // string "true", the options appear, and true is stored, so every row bound
                // afterwards reads the same value in bind.
                boolean show = !SessionCache.getInstance().isToggleOptions();
                OnNewsItemClickListener listener = newsItemClickListener;
                if (listener != null) {
                    listener.onItemClicked(position, String.valueOf(show), null);
                }
                toggleOptionsView(show);
                SessionCache.getInstance().setToggleOptions(show);
            }
        });

    }

    /**
     * One of two share icons is picked by whether the WhatsApp package is installed. Each later
     * step sits in its own try block, so, for example, a missing thumbnail view in bindPlayer does
     * not stop the title, counts, tags or listeners from binding.
     */
    @Override
    public void bind(Activity activity, CommunityPost postObj, int position, int dataPosition, int status, FragmentType fragmentType, Map<String, String> params, boolean smartAds) {
        super.bind(activity, postObj, position, dataPosition, status, fragmentType, params, smartAds);
        setShareIconView(shareImageView);
        boolean whatappInstalled = Util.appInstalledOrNot("com.whatsapp", activity);
        if (shareImageView != null) {
            if (whatappInstalled) {
                shareImageView.setImageResource(R.drawable.ic_stories_share_whatsapp);
            } else {
                shareImageView.setImageResource(R.drawable.ic_stories_share);
            }
        }
        try {
            bindPlayer(postObj, position);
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

        try {
            displayMusic(postObj);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reapplies the session toggle so a recycled row matches the last row tap; the listener is
        // told position 0 here, not the row's position.
        boolean show = SessionCache.getInstance().isToggleOptions();
        toggleOptionsView(show);
        if (newsItemClickListener != null) {
            newsItemClickListener.onItemClicked(0, String.valueOf(show), null);
        }

        try {
            setOnClickListeners(postObj, position, dataPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs on every bind, so a row that scrolls back into view logs another view event.
        AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance();
        Bundle bundle = AnalyticsUtil.getPostBundle(position, postObj, pageName, sourcePage, "view");

        analyticsHelper.logEvent("trk_post", bundle);
    }

    private void displayMusic(CommunityPost postObj) {

    }

    /**
     * Works on the postObj field kept by the parent bind, not on a parameter; only a like, not an
     * unlike, logs an analytics event.
     */
    @Override
    public void liked(LikeButton likeButton) {
        incrementReactions(postObj);
        Bundle bundle = new Bundle();
        bundle.putString("origin", pageName);
        AnalyticsHelper.getInstance().logEvent("trk_like", bundle);
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        decrementReactions(postObj);
    }

    @Override
    public void onAnimationEnd(LikeButton likeButton) {

    }

    /**
     * increment when up reaction
     */
    private void incrementReactions(CommunityPost postObj) {
        updateReactionButton(true);
        if (postObj.getYou() == null) {
            postObj.setYou(new You());
        }
        postObj.getYou().setReaction("1");
        Reaction upReaction = Util.getFirstReaction(postObj.getReactions());
        if (upReaction == null) {
            upReaction = createNewReaction();
            postObj.addReaction(upReaction);
        }
        upReaction.increment();
        updateReactionCount(upReaction.getCount());
        sendReactionRequest(getReactionPayload(postObj.getPostId(), postObj.getWho(), "1"),
                postObj.getNewsTypeId()
        );
    }

    /**
     * The button and the You state are always cleared. The count change and the request happen
     * only when an up reaction exists with a count of at least 0; the reaction type sent is null.
     */
    private void decrementReactions(CommunityPost postObj) {
        updateReactionButton(false);
        if (postObj.getYou() == null) {
            postObj.setYou(new You());
        }
        postObj.getYou().setReaction(null);
        Reaction upReaction = Util.getFirstReaction(postObj.getReactions());
        if (upReaction != null && upReaction.getCount() >= 0) {
            upReaction.decrement();
            updateReactionCount(upReaction.getCount());
            sendReactionRequest(getReactionPayload(postObj.getPostId(), postObj.getWho(), null),
                    postObj.getNewsTypeId()
            );
        }
    }


    private void updateReactionButton(boolean liked) {
        if (liked) {
            likeImageView.setLiked(true);
        } else {
            likeImageView.setLiked(false);
        }
    }

    @Override
    public void onViewDetachedFromWindow(String origin, boolean playerFullScreen) {
        // isDetached is a parent field; a repeated detach returns before touching any view.
        if (isDetached) return;
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        try {
            // Puts the card back into its poster state (thumbnail, play button and controls
            // visible) before the parent tears the player down.
            if (videoThumbnailView != null) {
                videoThumbnailView.setVisibility(View.VISIBLE);
            }
            if (imgPlayBtn != null) {
                imgPlayBtn.setVisibility(View.VISIBLE);
            }
            if (playControlsLayout != null) {
                playControlsLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onViewDetachedFromWindow(origin, playerFullScreen);
    }

    public void showToastMsg(String toastTxt) {
        ToastMaster.showToast(activity, toastTxt, Toast.LENGTH_SHORT);
    }

    /**
     * INVISIBLE, unlike GONE for views, keeps the counter's space, so the like button does not
     * shift when the count drops to zero.
     */
    private void updateReactionCount(int count) {
        if (count > 0) {
            likeText.setText(Util.shortCount(count));
            likeText.setVisibility(View.VISIBLE);
        } else {
            likeText.setVisibility(View.INVISIBLE);
        }
    }

    private void updateCommentCount(CommunityPost postObj) {
        // An empty count is treated as "0". A non-numeric one makes parseInt throw, which ends
        // this call and the rest of displayReaction.
        String commentsCount = postObj.getAnswers();
        if (TextUtils.isEmpty(commentsCount)) {
            commentsCount = "0";
        }

        if (!TextUtils.isEmpty(commentsCount) && Integer.parseInt(commentsCount) > 0) {
            commentText.setText(Util.shortCount(Integer.parseInt(commentsCount)));
            commentText.setVisibility(View.GONE);
        } else {
            commentText.setVisibility(View.GONE);
        }
    }

    private void updateViewsCount(CommunityPost postObj) {
        // Example: an empty or null views value becomes "0" and hides the text; "1500" goes
        // through Util.getTotalViewsCount for display.
        String viewsCount = postObj.getViews();
        if (TextUtils.isEmpty(viewsCount)) {
            viewsCount = "0";
        }

        if (Integer.parseInt(viewsCount) > 0) {
            String viewCountText = Util.getTotalViewsCount(viewsCount, activity);
            viewsText.setText(viewCountText);
            viewsText.setVisibility(View.VISIBLE);
        } else {
            viewsText.setVisibility(View.GONE);
        }
    }

    /**
     * With a null post every local keeps its default, so the title and name are hidden. The label
     * row shows only when getLabel2 is non-empty.
     */
    private void displayTitle(CommunityPost postObj) {
        String userName = null;
        String imageUrl = null;
        boolean anonymous = false;
        boolean verifiedUser = false;
        String titleText = null;
        String newsTypeId = null;
        String languageId = null;

        if (postObj != null) {
            if (postObj.getWho() != null) {
                userName = postObj.getWho().getName();
                imageUrl = postObj.getWho().getImageUrl();
                anonymous = postObj.getWho().isAnonymous();
                verifiedUser = postObj.getWho().isVerified();
            }
            titleText = postObj.getTitle();
            newsTypeId = postObj.getNewsTypeId();
            languageId = Util.resolveLanguageId(String.valueOf(postObj.getLanguageId()), String.valueOf(postObj.getActualLanguageId()));
            postObj.getSimpleDescription();
            if (!TextUtils.isEmpty(postObj.getLabel2())) {
                labelTwoTextView.setText(postObj.getLabel2());
                labelTwoTextView.setVisibility(View.VISIBLE);
            } else {
                labelTwoTextView.setVisibility(View.GONE);
            }

        }

        if (TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(titleText);

            // Type ids "99" and "98", and poll types, get the regular title font; all others get
            // the description font, both for the resolved language.
            if ("99".equals(newsTypeId) ||
                    "98".equals(newsTypeId) ||
                    Util.isPoll(newsTypeId)) {
                AppContext.getInstance().setRegularTitleFont(titleView, languageId);
            } else {
                AppContext.getInstance().setDescriptionFont(titleView, languageId);
            }

            titleView.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(userName) || anonymous) {
            profileNameTextView.setVisibility(View.GONE);
        } else {
            // Example: a name of " asha " shows as @asha. Anonymous posts and empty names hide the
            // name.
            profileNameTextView.setText("@" + userName.trim());
            profileNameTextView.setVisibility(View.VISIBLE);
        }

        if (verifiedUser) {
            verifiyImage.setVisibility(View.GONE);
        } else {
            verifiyImage.setVisibility(View.GONE);
        }

        if (anonymous) {
            profileImageView.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(imageUrl)) {
            // Glide is called only when Utils says the activity is a usable context, so a closing
            // activity skips the load.
            if (Utils.isValidContextForGlide(activity)) {
                Glide.with(activity)
                        .load(imageUrl)
                        .placeholder(R.drawable.default_profile_image)
                        .error(R.drawable.default_profile_image)
                        .into(profileImageView);
                profileImageView.setVisibility(View.GONE);
            }
        } else {
            profileImageView.setImageResource(R.drawable.default_profile_image);
            profileImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first three tags are scanned, because i counts every tag looked at, not just those
     * kept. Example: A, B with no id, A, C keeps only A, and C is never reached. Duplicates are
     * found with contains, so TagModel.equals decides them.
     */
    private void displayTags(final CommunityPost postObj) {
        tagsLayout.removeAllViews();
        if (CollectionUtils.isEmpty(postObj.getTags())) return;

        List<TagModel> allTags = new ArrayList<>();
        int i = 0;
        for (final TagModel model : postObj.getTags()) {
            if (!TextUtils.isEmpty(model.getId()) && !TextUtils.isEmpty(model.getLabelName()) && !allTags.contains(model)) {
                allTags.add(model);
            }
            i++;
            if (i >= 3) {
                break;
            }
        }

        if (!CollectionUtils.isEmpty(allTags)) {
            tagsScrollView.setVisibility(View.VISIBLE);
            tagsLayout.setVisibility(View.VISIBLE);
            for (final TagModel model : allTags) {
                // With a null root, the layout params declared on the item's root are dropped, and
                // addView gives it the LinearLayout's defaults.
                View view = LayoutInflater.from(activity).inflate(R.layout.tag_text_item, null);
                LinearLayout tagTextLayout = view.findViewById(R.id.tag_text_layout);
                TextView txtTagText = view.findViewById(R.id.locationName);
                txtTagText.setText(model.getLabelName());
                tagTextLayout.setVisibility(View.VISIBLE);
                view.setOnClickListener(new View.OnClickListener() {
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
                                // The custom open and close animation is skipped on notch devices.
                                if (!Util.isNotchDevice(activity)) {
                                    activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                                }
                            }
                        }
                    }
                });
                tagsLayout.addView(view);
            }
        }
    }

    /**
     * Reads the postObj field kept by the parent. When the post is null, offline, or the share
     * flag is false, the network toast is shown. Any exception is logged and swallowed.
     */
    private void shareArticle(int position) {
        try {
            if (postObj != null && Util.isConnectedToNetwork(activity) && shareDialogOpen) {
                shareDialogOpen = false;
                Util.sendShareEvent(postObj, pageName, sourcePage);

                // For type id "98": an .mp4 link under /storage cannot be shared; a remote .mp4
                // goes through ShareHelper. A titled post that is not type "96" shares a video
                // link of type "99" directly, or otherwise opens Navigator with the share flag.
                // Everything else goes to NewsShareOthers.
                if ("98".equalsIgnoreCase(postObj.getNewsTypeId())) {
                    if (!TextUtils.isEmpty(postObj.getLink()) && (postObj.getLink()).endsWith(".mp4")) {
                        if (postObj.getLink().startsWith("/storage")) {
                            Toast.makeText(activity, activity.getString(R.string.cant_share_post), Toast.LENGTH_SHORT).show();
                        } else {
                            if (Util.isConnectedToNetwork(activity)) {
                                ShareHelper shareHelper = new ShareHelper();
                                shareHelper.shareVideoLinkORMedia(activity, postObj, pageName);
                            } else {
                                Toast.makeText(activity, activity.getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
                            }
                        }

                    } else if (!TextUtils.isEmpty(postObj.getTitle()) && !"96".equals(postObj.getNewsTypeId())) {
                        if (!TextUtils.isEmpty(postObj.getLink()) && "99".equals(postObj.getVideoTypeId())) {
                            Utils.shareLink(postObj, activity);
                        } else {
                            new Navigator(activity, postObj, position, pageName, screenLocation, CardType.BASIC, false, 0L, null,
                                    "list", true, null, pageName)
                                    .setItemView(true).navigate();
                        }
                    } else {
                        String title = !TextUtils.isEmpty(postObj.getTitle()) ? postObj.getTitle() : null;
                        String newsIdentifier = !TextUtils.isEmpty(postObj.getPostId()) ? postObj.getPostId() : null;
                        String imageUrl = null;
                        List<String> images = Util.getImagesForLargeCard(postObj);

                        if (!CollectionUtils.isEmpty(images)) {
                            imageUrl = images.get(0);
                        }

                        NewsShareOthers task = new NewsShareOthers(activity, true);
                        task.execute(title, null, imageUrl,
                                newsIdentifier, imageUrl, String.valueOf(postObj.getStatus()));
                    }
                } else if (postObj != null && postObj.isDirectLink()) {
                    Utils.shareIsDirectPostLink(activity, postObj);
                } else if (!TextUtils.isEmpty(postObj.getTitle()) && !"96".equals(postObj.getNewsTypeId())) {
                    if (!TextUtils.isEmpty(postObj.getLink()) && "99".equals(postObj.getVideoTypeId())) {
                        Utils.shareLink(postObj, activity);
                    } else {
                        new Navigator(activity, postObj, position, pageName, screenLocation, CardType.BASIC, false, 0L, null,
                                "list", true, null, pageName)
                                .setItemView(true).navigate();
                    }
                } else {
                    String title = null;
                    String newsIdentifier = null;
                    String imageUrl = null;
                    String link = null;

                    if (!TextUtils.isEmpty(postObj.getTitle())) {
                        title = postObj.getTitle();
                    }
                    if (!TextUtils.isEmpty(postObj.getPostId())) {
                        newsIdentifier = postObj.getPostId();
                    }

                    List<String> images = Util.getImagesForLargeCard(postObj);
                    if (!CollectionUtils.isEmpty(images)) {
                        imageUrl = images.get(0);
                    }

                    if (!TextUtils.isEmpty(postObj.getPVLink())) {
                        link = postObj.getPVLink();
                    }

                    NewsShareOthers task = new NewsShareOthers(activity, true);
                    task.execute(title, postObj.getLink(), imageUrl,
                            newsIdentifier, link, String.valueOf(postObj.getStatus())
                    );
                }
            } else {
                showToastMsg(activity.getResources().getString(R.string.please_connect_to_network));
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception sharing " + e);
        }
    }

    /**
     * INVISIBLE keeps the options' space, so showing or hiding them does not resize the card.
     * options is used without a null check.
     */
    private void toggleOptionsView(boolean show) {
        if (show) {
            options.setVisibility(View.VISIBLE);
        } else {
            options.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hands this holder to the shared player singleton with the "manual" origin, unlike
     * "handle0th-yt" for autoplay.
     */
    private void playVideo() {
        CommunityPostVideoPlayer.get().play(this, "manual");
    }


}
