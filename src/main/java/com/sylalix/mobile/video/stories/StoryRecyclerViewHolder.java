/*
 * Binds one story card in a vertical video feed. It shows the post's thumbnail and player, title,
 * author, tags, like, comment and view counts, and share and mute controls. bind fills the views
 * through separate display steps and wires the click handlers. Player state callbacks then drive
 * the progress bar, the thumbnail, the volume and auto-scrolling once a video ends. Likes update
 * the post model and counts locally and post a reaction request to the server. The mute flag and
 * the options-visibility flag live in the SessionCache singleton, so every card reads and writes
 * the same two values.
 */
package com.sylalix.mobile.video.stories;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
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
import com.sylalix.mobile.utils.ShareHelper;
import com.sylalix.mobile.utils.ToastMaster;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.video.IFragmentManager;
import com.sylalix.mobile.video.exoplayer.RdExoPlayerView;
import com.sylalix.mobile.video.exoplayer.RdPlaybackControlView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ViewHolder for a story card: video player, title, profile, tags, reactions and share options.
 */
public class StoryRecyclerViewHolder extends PlayerViewHolder implements OnLikeListener, OnAnimationEndListener {
    /**
     * Each view field below is filled by ButterKnife.bind in the constructor and is marked
     * nullable, so a layout without the id leaves it null. Most display code uses these fields
     * directly, and bind wraps each display step in its own try block so a failure in one step
     * does not stop the others.
     */
    @Nullable
    @BindView(R.id.label_two)
    public TextView labelTwoTextView;

    @BindView(R.id.verified_image)
    @Nullable
    public ImageView verifiyImage;

    @BindView(R.id.title)
    @Nullable
    public TextView titleView;

    @BindView(R.id.profile_name)
    @Nullable
    public TextView profileNameTextView;

    @BindView(R.id.profile_pic)
    @Nullable
    public ImageView profileImageView;

    /**
     * Visible only while the player reports buffering; idle, ready and ended all hide it.
     */
    @BindView(R.id.progressBar)
    @Nullable
    public ProgressBar progressBar;

    /**
     * Holds the post image over the player area until playback reaches the ready state, which
     * hides it.
     */
    @BindView(R.id.ivItemImage)
    @Nullable
    public ImageView videoThumbnailView;

    /**
     * Its like and animation listeners are registered only by the second constructor, so holders
     * built with the first never call liked or unLiked.
     */
    @BindView(R.id.image_like)
    @Nullable
    public LikeButton likeImageView;

    @BindView(R.id.like_text)
    @Nullable
    public TextView likeText;

    @BindView(R.id.image_share)
    @Nullable
    public ImageView shareImageView;

    @BindView(R.id.comment_image)
    @Nullable
    public ImageView commentImageView;

    @BindView(R.id.comment_text)
    @Nullable
    public TextView commentText;

    @BindView(R.id.views)
    @Nullable
    public TextView viewsText;

    /**
     * The icon mirrors the session-wide mute flag, both when the card is bound and each time
     * playback becomes ready.
     */
    @BindView(R.id.volume_mute_unmute)
    @Nullable
    public ImageView volumeMuteUnmute;

    @BindView(R.id.music_title)
    @Nullable
    public TextView musicTitleView;

    @BindView(R.id.image_music)
    @Nullable
    public ImageView musicImageView;

    /**
     * Together with tagsLayout, made visible only when displayTags finds at least one usable tag.
     */
    @BindView(R.id.tags_scroll_view)
    @Nullable
    HorizontalScrollView tagsScrollView;

    @BindView(R.id.tags_layout)
    @Nullable
    LinearLayout tagsLayout;

    /**
     * Receives a position plus the string "true" or "false" for the options visibility. It stays
     * null when the first constructor is used, so each call site checks for null.
     */
    public OnNewsItemClickListener newsItemClickListener;
    public Activity activity;
    /**
     * Passed to Navigator when sharing falls back to opening the post; the first constructor
     * leaves it null.
     */
    public String screenLocation;
    public static final int REQUEST_EXTERNAL_STORAGE = 113;

    /**
     * Set by the share icon click and cleared by shareArticle once the share path starts. A share
     * only proceeds after a click has set it.
     */
    private boolean shareDialogOpen;
    private static final String TAG = StoryRecyclerViewHolder.class.getSimpleName();
    private boolean createDute = false;

    /**
     * Container whose visibility follows the session toggle flag: VISIBLE when true, INVISIBLE
     * when false.
     */
    @Nullable
    @BindView(R.id.options_container)
    public ConstraintLayout options;

    @Nullable
    @BindView(R.id.recycler_view_options)
    public ConstraintLayout actions;

    /**
     * Lighter constructor: it stores the literal "pageName" as the page name, registers no like
     * listeners, and leaves the item click listener and screen location null.
     */
    public StoryRecyclerViewHolder(View itemView, RecyclerView recyclerView, IFragmentManager
            fragmentPlayerManager, Activity activity, String sourcePage) {
        super(itemView, recyclerView, fragmentPlayerManager);
        this.activity = activity;
        this.pageName = "pageName";
        this.sourcePage = sourcePage;
        // Binding must happen before any view field is read; the view fields stay null until this
        // call.
        ButterKnife.bind(this, itemView);
        usesExoPlayerView = true;
    }

    /**
     * Full constructor used when the card needs like handling and click notifications. The from
     * argument becomes sourcePage, which is sent with analytics events and share events.
     */
    public StoryRecyclerViewHolder(View itemView, RecyclerView recyclerView, IFragmentManager fragmentPlayerManager, Activity activity, String pageName, OnNewsItemClickListener newsItemClickListener, String screenLocation, RdExoPlayerView exoPlayer, String from) {
        super(itemView, recyclerView, fragmentPlayerManager);
        this.activity = activity;
        this.pageName = pageName;
        this.sourcePage = from;
        this.newsItemClickListener = newsItemClickListener;
        ButterKnife.bind(this, itemView);
        this.screenLocation = screenLocation;
        // likeImageView is dereferenced here without a null check, so this constructor needs a
        // layout that contains image_like.
        likeImageView.setOnLikeListener(this);
        likeImageView.setOnAnimationEndListener(this);
        usesExoPlayerView = true;
    }

    private void shareLink() {

        if (postObj == null || activity == null) {
            return;
        }

        String imageUrl = null;
        List<String> cardImageUrls = Util.getImagesForLargeCard(postObj);
        if (!CollectionUtils.isEmpty(cardImageUrls)) {
            imageUrl = cardImageUrls.get(0);
        }

        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = postObj.getImageUrl();
        }

        NewsShareOthers newsShareOthers = new NewsShareOthers(activity, false);
        newsShareOthers.execute(postObj.getTitle(), postObj.getLink(), imageUrl, postObj.getPostId(), postObj.getPVLink(),String.valueOf(postObj.getStatus()));
    }

    /**
     * Toggle the options visibility and notify the item click listener
     * with the new visibility state
     *
     * @param options
     * @param visible
     */
    public void toggleOptions(View options, boolean visible) {
        // Unlike toggleOptionsView, this also tells the listener the new state for this card's
        // dataPosition, as the string "true" or "false".
        if (visible) {
            options.setVisibility(View.VISIBLE);
            if (newsItemClickListener != null) {
                newsItemClickListener.onItemClicked(dataPosition, String.valueOf(true),null);

            }
        } else {
            options.setVisibility(View.INVISIBLE);
            if (newsItemClickListener != null) {
                newsItemClickListener.onItemClicked(dataPosition, String.valueOf(false),null);
            }
        }
    }

    /**
     * Runs the superclass bind first, so postObj, dataPosition and the player fields are set
     * before the display steps below use them.
     */
    @Override
    public void bind(Activity activity, CommunityPost postObj, int position, int section, int fromHome, FragmentType fragmentType, Map<String, String> pageParams, boolean fromServer) {
        super.bind(activity, postObj, position, section, fromHome, fragmentType, pageParams, fromServer);
        // The share icon is handed to the superclass, which is the view that
        // startShareIconAnimation can later act on when the player reports state 7.
        setShareIconView(shareImageView);

        // The WhatsApp share icon is shown only when that package is installed on the device;
        // otherwise the generic share icon is shown.
        boolean whatsappInstalled = Util.appInstalledOrNot("com.whatsapp", activity);
        if (shareImageView != null) {
            if (whatsappInstalled) {
                shareImageView.setImageResource(R.drawable.ic_stories_share_whatsapp);
            } else {
                shareImageView.setImageResource(R.drawable.ic_stories_share);
            }
        }

        // Each display step sits in its own try block, so an exception in one step is printed and
        // the remaining steps still run.
        try {
            bindPlayer(postObj);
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
            displayVolumeBtn();
            // The adapter position is passed as the pageStartAt parameter and section as the
            // position parameter, so the click handlers report and share using the adapter
            // position.
            setOnClickListeners(postObj, position, section);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Restores the options visibility that the last card left in the session. The listener is
        // then notified with position 0, not with this card's dataPosition.
        boolean toggleOption = SessionCache.getInstance().isToggleOptions();
        toggleOptionsView(toggleOption);
        if (newsItemClickListener != null) {
            newsItemClickListener.onItemClicked(0, String.valueOf(toggleOption),null);
        }

        // A "view" analytics event is logged on every bind, so a card that is rebound while
        // scrolling logs again.
        Bundle params = AnalyticsUtil.getPostBundle(position, postObj, pageName, sourcePage, "view");
        AnalyticsHelper.getInstance().logEvent("trk_post", params);
    }

    /**
     * Chooses the thumbnail from the first large-card image, falling back to the post's image URL.
     * Glide shows black while loading and on error. When both sources are empty the thumbnail
     * view's visibility is left unchanged.
     */
    private void bindPlayer(CommunityPost postObj) {
        List<String> cardImageUrls = Util.getImagesForLargeCard(postObj);
        String link = postObj.getLink();
        String thumbnails = null;
        if (!CollectionUtils.isEmpty(cardImageUrls)) {
            thumbnails = cardImageUrls.get(0);
        } else {
            String imagUrl = postObj.getImageUrl();
            thumbnails = imagUrl;
        }

        if (!TextUtils.isEmpty(thumbnails)) {
            videoThumbnailView.setVisibility(View.VISIBLE);
            Glide.with(activity).load(thumbnails)
                    .placeholder(new ColorDrawable(ContextCompat.getColor(activity, R.color.black)))
                    .error(new ColorDrawable(ContextCompat.getColor(activity, R.color.black)))
                    .into(videoThumbnailView);
        }
        // Callbacks are set before autoplay, so the first state changes of a started video already
        // reach this holder's handlers.
        setupExoPlayerCallbacks();
        // Only the card at data position 0 starts playing from bind, and only when the post is a
        // video; other cards are not started here.
        if (dataPosition == 0 && Util.isVideo(postObj)) {
            autoPlay("handle0th-story");
        }

    }

    /**
     * Shows up to three tag chips that open the tag screen when tapped. A tag is kept only if it
     * has both an id and a label name and is not already in the list.
     */
    private void displayTags(CommunityPost postObj) {
        // Views are cleared first because a recycled holder still shows the previous post's tags.
        // On an early return, the scroll view keeps whatever visibility it had before.
        tagsLayout.removeAllViews();
        if (CollectionUtils.isEmpty(postObj.getTags())) {
            return;
        }

        List<TagModel> tags = new ArrayList<>();
        int count = 0;
        for (TagModel tag : postObj.getTags()) {
            // contains relies on TagModel equality, so two equal tags among the first three
            // produce one chip. For example, tags [A, A, B, C] give chips A and B, because C falls
            // outside the first three.
            if (!TextUtils.isEmpty(tag.getId()) && !TextUtils.isEmpty(tag.getLabelName())
                    && !tags.contains(tag)) {
                tags.add(tag);
            }
            // only the first three tags of the post are considered
            if (++count >= 3) {
                break;
            }
        }

        if (!CollectionUtils.isEmpty(tags)) {
            tagsScrollView.setVisibility(View.VISIBLE);
            tagsLayout.setVisibility(View.VISIBLE);
            for (TagModel tag : tags) {
                // Inflated without a parent, so the layout's root layout parameters are not
                // applied until addView attaches it.
                View tagView = LayoutInflater.from(activity).inflate(R.layout.tag_text_item, null);
                LinearLayout tagTextLayout = (LinearLayout) tagView.findViewById(R.id.tag_text_layout);
                ((TextView) tagView.findViewById(R.id.locationName)).setText(tag.getLabelName());
                tagTextLayout.setVisibility(View.VISIBLE);
                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tag captured from the loop is the one this chip shows. The id check
                        // repeats the filter above, so every chip built here opens TagActivity.
                        if (tag != null) {
                            Intent intent = new Intent(activity, TagActivity.class);
                            if (!TextUtils.isEmpty(tag.getId())) {
                                intent.putExtra("tag.id", tag.getId());
                                intent.putExtra("key.title", tag.getLabelName());
                                intent.putExtra("image.url", tag.getImageUrl());
                                intent.putExtra("source.page", pageName);
                                intent.putExtra("origin_previous", pageName);
                                activity.startActivity(intent);
                                // The custom open and close transition is skipped on notch
                                // devices.
                                if (!Util.isNotchDevice(activity)) {
                                    activity.overridePendingTransition(R.anim.activity_open_translate,
                                            R.anim.activity_close_scale);
                                }
                            }
                        }
                    }
                });
                tagsLayout.addView(tagView);
            }
        }
    }

    /**
     * Returns the last reaction whose type is 1, or null when the list is null, empty or has none.
     * For example, [type 2 count 3, type 1 count 5] returns the count-5 reaction.
     */
    public static Reaction getFirstReaction(List<Reaction> reactions) {
        if (CollectionUtils.isEmpty(reactions)) {
            return null;
        }

        Reaction likeReaction = null;
        if (!CollectionUtils.isEmpty(reactions)) {
            for (Reaction reaction : reactions) {
                if (reaction.getType() == 1) {//1 - Like
                    likeReaction = reaction;
                }
            }
        }
        return likeReaction;
    }


    /**
     * The liked state comes from the user's own reaction being the string "1". The like count
     * comes from this class's getFirstReaction, and defaults to 0 when there is no like reaction.
     */
    public void displayReaction(CommunityPost postObj) {
        if (null != postObj) {

            boolean liked = postObj.getYou() != null && "1".equals(postObj.getYou().getReaction());
            Reaction firstReaction = getFirstReaction(postObj.getReactions());
            int count = 0;
            if (firstReaction != null) {
                count = firstReaction.getCount();
            }

            updateReactionButton(liked);
            updateReactionCount(count);
            updateCommentCount(postObj);
            updateViewsCount(postObj);
        }
    }

    /**
     * Collects the title, author and label data from the post, then sets visibility, text and
     * fonts. A null post hides the title and profile name and shows the default profile image.
     * labelTwoTextView is changed only when the post is not null.
     */
    private void displayTitle(CommunityPost postObj) {
        String titleText = null;
        String profileName = null;
        String profileImage = null;
        boolean showProfilePic = false;
        boolean verifiedSource = false;
        String newsTypeId = null;
        String languageId = null;
        if (null != postObj) {
            titleText = postObj.getTitle();
            profileName = postObj.getWho() != null ? postObj.getWho().getName() : null;
            profileImage = postObj.getWho() != null ? postObj.getWho().getImageUrl() : null;
            // Despite its name, this holds the author's anonymity flag, so true hides both the
            // profile name and the profile picture.
            showProfilePic = postObj.getWho() != null ? postObj.getWho().isAnonymous() : false;
            verifiedSource = postObj.getWho() != null ? postObj.getWho().isVerified() : false;
            newsTypeId = postObj.getNewsTypeId();
            // Both language ids are turned into strings before Util.resolveLanguageId picks the
            // one used for the font. A null Integer would become the text "null".
            languageId = Util.resolveLanguageId(String.valueOf(postObj.getLanguageId()), String.valueOf(postObj.getActualLanguageId()));
            String description = postObj.getSimpleDescription();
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
            // Posts with type id "99" or "98", and polls, get the regular title font; every other
            // type gets the description font.
            if ("99".equals(newsTypeId)
                    || "98".equals(newsTypeId) || Util.isPoll(newsTypeId)) {
                AppContext.getInstance().setRegularTitleFont(titleView, languageId);
            } else {
                AppContext.getInstance().setDescriptionFont(titleView, languageId);
            }
            titleView.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(profileName) || showProfilePic) {
            profileNameTextView.setVisibility(View.GONE);
        } else {
            // The name is trimmed and prefixed with "@". For example, " Asha " is shown as
            // "@Asha".
            profileNameTextView.setText("@"+profileName.trim());
            profileNameTextView.setVisibility(View.VISIBLE);
        }

        if (verifiedSource) {
            verifiyImage.setVisibility(View.VISIBLE);
        } else {
            verifiyImage.setVisibility(View.GONE);
        }

        // Anonymous authors show no picture. An empty image URL shows the default drawable, and a
        // valid context loads the URL through Glide with the default as placeholder and error
        // image.
        if (showProfilePic) {
            profileImageView.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(profileImage)) {
                profileImageView.setImageResource(R.drawable.default_profile_image);
                profileImageView.setVisibility(View.VISIBLE);
            } else if (Utils.isValidContextForGlide(activity)) {
                Glide.with(activity)
                        .load(profileImage)
                        .placeholder(R.drawable.default_profile_image)
                        .error(R.drawable.default_profile_image)
                        .into(profileImageView);
                profileImageView.setVisibility(View.VISIBLE);
            }
        }

    }

    private float getImageHeight(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return 0f;
        }
        int separatorIndex = imageUrl.lastIndexOf("_");
        if (separatorIndex <= 0) {
            return 0f;
        }
        String dimensions = imageUrl.substring(separatorIndex + 1);
        if (TextUtils.isEmpty(dimensions)) {
            return 0f;
        }
        // image names end with "_<width>x<height>.<extension>"
        if (dimensions.matches("[\\d]{2,4}x[\\d]{2,4}(.){3,6}")) {
            String[] parts = dimensions.split("x");
            if (parts != null && parts.length == 2) {
                float width = Float.parseFloat(parts[0]);
                float height = Float.parseFloat(parts[1].replaceAll(".(jpg|png|jpeg)", ""));
                if (width > 0f && height > 0f && height / width < 0.58f) {
                    return width + 60f;
                }
            }
        }
        return 0f;
    }

    /**
     * The numbers are ExoPlayer playback states. Keep-screen-on is held while buffering and ready,
     * and released when idle.
     */
    @Override
    protected void handlePlayerState(RdExoPlayerView videoPlayer, int playbackState) {
        switch (playbackState) {

            case 1: // idle
                progressBar.setVisibility(View.GONE);
                exoPlayer.setKeepScreenOn(false);
                break;

            case 2: // buffering
                progressBar.setVisibility(View.VISIBLE);
                exoPlayer.setKeepScreenOn(true);
                break;

            case 3: // ready

                // The session mute flag is applied here because displayVolumeBtn always silences
                // the player during bind; reaching ready is what restores full volume for unmuted
                // sessions.
                if (SessionCache.getInstance().isMuteVideo()) {
                    exoPlayer.getPlayer().setVolume(0f);
                    volumeMuteUnmute.setImageResource(R.drawable.ic_player_muted);
                } else {
                    exoPlayer.getPlayer().setVolume(1f);
                    volumeMuteUnmute.setImageResource(R.drawable.ic_player_unmuted);
                }
                progressBar.setVisibility(View.GONE);
                exoPlayer.setAlpha(1.0f);
                exoPlayer.setKeepScreenOn(true);
                // Hiding the thumbnail and setting the player's alpha to 1 happen only once frames
                // are ready, so the card never shows an empty player.
                videoThumbnailView.setVisibility(View.GONE);

                break;
            case 4: // ended
                progressBar.setVisibility(View.GONE);
                // The completion event is fired only when the post has an id. Scrolling to the
                // next card happens in either case.
                if (!TextUtils.isEmpty(postObj.getPostId())) {
                    CommunityPostVideoPlayer.get().fireVideoComplete(videoPlayer);
                }

                autoScrollToNext(dataPosition);

                break;
            // Besides the four playback states, code 7 starts the share icon animation; every
            // other code is ignored.
            case 7:
                startShareIconAnimation();
                break;
            default:
                break;
        }
    }

    /**
     * Called by LikeButton when the user likes. Apart from updating the model and counts, it logs
     * a "trk_like" event carrying this card's page name as the origin.
     */
    @Override
    public void liked(LikeButton likeButton) {
        incrementReactions(postObj);
        Bundle params = new Bundle();
        params.putString("origin", pageName);
        AnalyticsHelper.getInstance().logEvent("trk_like", params);
    }

    /**
     * Called by LikeButton when the user removes a like. No analytics event is logged for
     * unliking.
     */
    @Override
    public void unLiked(LikeButton likeButton) {
        decrementReactions(postObj);
    }

    @Override
    public void onAnimationEnd(LikeButton likeButton) {

    }

    /**
     * The player is silenced during bind whatever the flag says, and only the icon reflects the
     * session flag. handlePlayerState applies the real volume once playback is ready.
     */
    private void displayVolumeBtn() {

        if (exoPlayer.getPlayer() != null) {
            exoPlayer.getPlayer().setVolume(0f);
        }

        volumeMuteUnmute.setVisibility(View.VISIBLE);
        if (SessionCache.getInstance().isMuteVideo()) {
            volumeMuteUnmute.setImageResource(R.drawable.ic_player_muted);
        } else {
            volumeMuteUnmute.setImageResource(R.drawable.ic_player_unmuted);
        }
    }

    /**
     * Used by incrementReactions when the post has no like reaction yet; it is added to the post
     * before being incremented.
     */
    private Reaction createNewReaction() {
        return new Reaction(1, 0);
    }

    /**
     * Counts of zero or less leave an INVISIBLE view, keeping its space in the layout; positive
     * counts are shortened by Util.shortCount.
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
     * A missing answer count is treated as "0" and hides the text. A non-numeric value makes
     * Integer.parseInt throw NumberFormatException, which bind's try block around displayReaction
     * catches.
     */
    private void updateCommentCount(CommunityPost postObj) {

        String comments = postObj.getAnswers();
        if (TextUtils.isEmpty(comments)) {
            comments = "0";
        }

        if (!TextUtils.isEmpty(comments)) {
            int count = Integer.parseInt(comments);
            if (count > 0) {
                commentText.setText(Util.shortCount(count));
                commentText.setVisibility(View.VISIBLE);
            } else {
                commentText.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Like the comment count, an empty value counts as zero. A zero count makes the view GONE
     * rather than INVISIBLE, so it gives up its layout space.
     */
    private void updateViewsCount(CommunityPost postObj) {
        String noOfViews = postObj.getViews();
        if (TextUtils.isEmpty(noOfViews)) {
            noOfViews = "0";
        }

        if (Integer.parseInt(noOfViews) > 0) {
            String viewsCount = Util.getTotalViewsCount(noOfViews, activity);
            viewsText.setText(viewsCount);
            viewsText.setVisibility(View.VISIBLE);
        } else {
            viewsText.setVisibility(View.GONE);
        }
    }

    private void updateReactionButton(boolean liked) {
        if (liked) {
            likeImageView.setLiked(Boolean.TRUE);
        } else {
            likeImageView.setLiked(Boolean.FALSE);
        }
    }

    /**
     * Builds the JSON body for the reaction call. The member id, anonymity and non-empty name are
     * added only when a member profile is stored, and postOwnerId only when the author has a
     * non-empty id. JSONException is printed, and the partly built object is still returned.
     */
    private JSONObject getReactionPayload(String postId, Who who, String reactionType) {

        Member member = UserSharedPref.getInstance().getMemberProfile();

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("postId", postId);
            // When unliking, reactionType is null; org.json's put with a null value removes the
            // key, so the unlike payload carries no "type".
            jsonObject.put("type", reactionType);
            if (member != null) {
                jsonObject.put("reactedUserId", member.getId());
                jsonObject.put("anonymous", member.isAnonymous());
                if (!TextUtils.isEmpty(member.getName())) {
                    jsonObject.put("reactedUserName", member.getName());
                }
            }


            if (who != null && !TextUtils.isEmpty(who.getId())) {
                jsonObject.put("postOwnerId", who.getId());
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Updates the model first, then posts the reaction to the server. The button, the user's
     * reaction and the count change before the request is sent, and the request's result does not
     * change them.
     */
    private void incrementReactions(CommunityPost postObj) {

        updateReactionButton(true);

        if (postObj.getYou() == null) {
            You you = new You();
            postObj.setYou(you);
        }
        String reactType = "1";
        postObj.getYou().setReaction(reactType);

        // This uses Util.getFirstReaction, not this class's static method, to find the like
        // reaction to change.
        Reaction firstReaction = Util.getFirstReaction(postObj.getReactions());
        if (firstReaction == null) {
            firstReaction = createNewReaction();
            postObj.addReaction(firstReaction);
        }
        // For example, a post with no like reaction gets a fresh one that is then incremented, and
        // a post whose like reaction showed 4 now shows 5.
        firstReaction.increment();
        updateReactionCount(firstReaction.getCount());

        sendReactionRequest(getReactionPayload(postObj.getPostId(), postObj.getWho(), "1"),
                postObj.getNewsTypeId());
    }

    /**
     * Mirrors incrementReactions. The user's reaction is cleared, and the count drops and a
     * request is sent only when a like reaction exists.
     */
    private void decrementReactions(CommunityPost postObj) {

        updateReactionButton(false);
        if (postObj.getYou() == null) {
            You you = new You();
            postObj.setYou(you);
        }

        postObj.getYou().setReaction(null);

        Reaction firstReaction = Util.getFirstReaction(postObj.getReactions());
        if (firstReaction != null) {
            // The check accepts a count of 0, so a like reaction at 0 is still decremented and the
            // request is still sent.
            if (firstReaction.getCount() >= 0) {
                firstReaction.decrement();
                updateReactionCount(firstReaction.getCount());
                sendReactionRequest(getReactionPayload(postObj.getPostId(), postObj.getWho(), null),
                        postObj.getNewsTypeId());

            }
        }
    }

    /**
     * Sends the payload as a POST. The query string holds the default parameters, newstypeid set
     * to the post's news type id, and the API key appended last.
     */
    private void sendReactionRequest(JSONObject payload, String source) {
        String url = "https://api.service.example/pvrest-2/restapi/vposts/react";
        String urlParams = "&newstypeid=" + source;

        url = url + "?" + Util.getDefaultParamsOld() + urlParams;
        url = Util.appendApiKey(url);

        // Both the success and error listeners are empty, so the locally updated like state and
        // count are kept whatever the server replies.
        VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(Request.Method.POST, url, payload,
                new Response.Listener<JSONObject>() {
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

    /**
     * Listeners are set again on every bind, and each one captures this bind's post and positions,
     * replacing the recycled holder's earlier handlers.
     */
    private void setOnClickListeners(CommunityPost postObj, int pageStartAt, int position) {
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

        // The flag is set before calling shareArticle because that method returns to the network
        // toast unless it is true.
        shareImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialogOpen = true;
                shareArticle(pageStartAt);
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

        // Flips the session-wide mute flag, and with it the icon and the live player volume. It
        // then logs "trk_mute_unmute" with type 1 for unmuting and 0 for muting.
        volumeMuteUnmute.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                Bundle params = new Bundle();
                if (postObj != null) {
                    // The bundle carries the adapter position, post id and adaptive video URL;
                    // when the post is null it is an empty bundle that only gets the type.
                    params = AnalyticsUtil.getVideoBundle(pageStartAt, postObj.getPostId(), postObj.getAdaptiveUrl("video"), pageName, sourcePage, "click");
                }
                if (SessionCache.getInstance().isMuteVideo()) {
                    volumeMuteUnmute.setImageResource(R.drawable.ic_player_unmuted);
                    if (exoPlayer.getPlayer() != null) {
                        exoPlayer.getPlayer().setVolume(1f);
                    }
                    params.putInt("type", 1);
                    SessionCache.getInstance().setMuteVideo(false);

                } else {
                    if (exoPlayer.getPlayer() != null) {
                        exoPlayer.getPlayer().setVolume(0f);
                    }
                    params.putInt("type", 0);
                    volumeMuteUnmute.setImageResource(R.drawable.ic_player_muted);
                    SessionCache.getInstance().setMuteVideo(true);
                }

                AnalyticsHelper.getInstance().logEvent("trk_mute_unmute", params);
            }
        });

        // Tapping the card inverts the session options flag, reports the new value with the
        // adapter position, and shows or hides this card's options. Storing the flag means the
        // next bound card starts in the same state.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean toggleOptions = !SessionCache.getInstance().isToggleOptions();
                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(pageStartAt, String.valueOf(toggleOptions),null);
                }
                toggleOptionsView(toggleOptions);

                SessionCache.getInstance().setToggleOptions(toggleOptions);
            }

        });
    }


    /**
     * Changes only this card's view, without notifying the listener. INVISIBLE keeps the
     * container's space in the layout.
     */
    private void toggleOptionsView(boolean toggle) {
        if (toggle) {
            options.setVisibility(View.VISIBLE);
        } else {
            options.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * When the player controller appears, the options are shown only if the controller's duration
     * text is visible; otherwise they are hidden. Either way the session flag is updated. Hiding
     * the controller changes nothing.
     */
    private void setupExoPlayerCallbacks() {
        exoPlayer.setControllerVisibilityListener(new RdPlaybackControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {
                if (visibility == View.VISIBLE) {
                    if (exoPlayer.controller != null
                            && exoPlayer.controller.getDurationTextView() != null
                            && exoPlayer.controller.getDurationTextView().getVisibility() == View.VISIBLE)

                    {
                        SessionCache.getInstance().setToggleOptions(true);
                        toggleOptions(options, true);
                    }else{
                        SessionCache.getInstance().setToggleOptions(false);
                        toggleOptions(options, false);
                    }

                }
            }
        });
        exoPlayer.setPlayerStateListener(this);
    }

    /**
     * Opens the comments screen for this post with news type id "95" and the image option hidden.
     * It passes the page name as the previous origin and slides the screen up.
     */
    private void loadComments(CommunityPost postObj) {
        Intent intent = CommentsDisplayActivity.IntentBuilder
                .getBuilder().setNewsTypeId("95").setRedirectScreen("screen.news.detail").setQuestionInfo(postObj)
                .setQuestionId(postObj.getPostId()).setQuestionTitle(postObj.getTitle()).hideImageOption(true)
                .build(activity);
        intent.putExtra("origin_previous", pageName);
        // Request code 14 sends the comments screen's result back to the hosting activity's
        // onActivityResult, not to this holder.
        activity.startActivityForResult(intent, 14);
        activity.overridePendingTransition(R.anim.new_pushup_in, R.anim.new_pushup_out);

    }

    /**
     * Chooses how to share from the news type, link, title and video type. Every branch needs a
     * post, network access and a pending share click; otherwise the network toast is shown. Any
     * exception is logged instead of being thrown.
     */
    private void shareArticle(int position) {
        try {
            // A null post or a cleared flag also reaches the network toast below, not only a
            // missing connection.
            if (postObj != null && Util.isConnectedToNetwork(activity) && shareDialogOpen) {
                Util.sendShareEvent(postObj, pageName, sourcePage);
                // Clearing the flag after sending the share event means a later call shares only
                // after another click on the share icon.
                shareDialogOpen = false;
                // Type "98" posts with an .mp4 link are shared as video. Links starting with
                // "/storage" cannot be shared and show a toast, and the rest go to ShareHelper.
                if ("98".equalsIgnoreCase(postObj.getNewsTypeId())) {
                    if (!TextUtils.isEmpty(postObj.getLink())
                            && postObj.getLink().endsWith(".mp4")) {
                        if (postObj.getLink().startsWith("/storage")) {
                            Toast.makeText(activity,
                                    activity.getString(R.string.cant_share_post),
                                    Toast.LENGTH_SHORT).show();
                        } else if (Util.isConnectedToNetwork(activity)) {
                            ShareHelper shareHelper = new ShareHelper();
                            shareHelper.shareVideoLinkORMedia(activity, postObj, pageName);
                        } else {
                            Toast.makeText(activity, activity
                                    .getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
                        }
                    } else if (!TextUtils.isEmpty(postObj.getTitle())
                            && !"96".equals(postObj.getNewsTypeId())) {
                        // A post with a link and video type "99" shares that link directly; any
                        // other titled post opens through Navigator in item-view mode.
                        if (!TextUtils.isEmpty(postObj.getLink()) && "99".equals(postObj.getVideoTypeId())) {
                            Utils.shareLink(postObj, activity);
                        } else {
                            Navigator navigator = null;
                            navigator = new Navigator(activity, postObj, position, pageName, screenLocation, CardType.BASIC, false, 0L, null, "list", true, null, pageName).setItemView(true);
                            navigator.navigate();
                        }
                    } else {
                        // Used for untitled posts or type "96". The first large-card image is
                        // passed in both the image slot and the last link slot, and no post link
                        // is sent.
                        String title = null;
                        String id = null;
                        String link = null;

                        if (!TextUtils.isEmpty(postObj.getTitle())) {
                            title = postObj.getTitle();
                        }

                        if (!TextUtils.isEmpty(postObj.getPostId())) {
                            id = postObj.getPostId();
                        }

                        List<String> cardImageUrls = Util.getImagesForLargeCard(postObj);
                        if (!CollectionUtils.isEmpty(cardImageUrls)) {
                            link = cardImageUrls.get(0);
                        }

                        NewsShareOthers shareOtherApps = new NewsShareOthers(activity, true);
                        shareOtherApps.execute(title, null, link, id, link,String.valueOf(postObj.getStatus()));

                    }
                } else {
                    // Direct-link posts use their own share path before the title-based choice
                    // below.
                    if (postObj != null && postObj.isDirectLink()) {
                        Utils.shareIsDirectPostLink(activity, postObj);
                    } else {
                        if (!TextUtils.isEmpty(postObj.getTitle())
                                && !"96".equals(postObj.getNewsTypeId())) {
                            if (!TextUtils.isEmpty(postObj.getLink()) && "99".equals(postObj.getVideoTypeId())) {
                                Utils.shareLink(postObj, activity);
                            } else {
                                Navigator navigator = null;
                                navigator = new Navigator(activity, postObj, position, pageName, screenLocation, CardType.BASIC, false, 0L, null, "list", true, null, pageName).setItemView(true);
                                navigator.navigate();
                            }
                        } else {
                            // Same fallback as the type "98" branch, except that the post link and
                            // the PV link are passed to NewsShareOthers as well.
                            String title = null;
                            String id = null;
                            String link = null;
                            String linkUrl = null;
                            if (!TextUtils.isEmpty(postObj.getTitle())) {
                                title = postObj.getTitle();
                            }

                            if (!TextUtils.isEmpty(postObj.getPostId())) {
                                id = postObj.getPostId();
                            }

                            List<String> cardImageUrls = Util.getImagesForLargeCard(postObj);
                            if (!CollectionUtils.isEmpty(cardImageUrls)) {
                                link = cardImageUrls.get(0);
                            }

                            if (!TextUtils.isEmpty(postObj.getPVLink())) {
                                linkUrl = postObj.getPVLink();
                            }

                            NewsShareOthers shareOtherApps = new NewsShareOthers(activity, true);
                            shareOtherApps.execute(title, postObj.getLink(), link, id, linkUrl,String.valueOf(postObj.getStatus()));
                        }
                    }
                }
            } else {
                // The same message is shown whichever guard condition failed.
                showToastMsg(activity.getResources().getString(R.string.please_connect_to_network));
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception sharing " + e);
        }
    }

    /**
     * Short-length toast through ToastMaster, using the holder's activity as the context.
     */
    public void showToastMsg(String toastMsg) {
        ToastMaster.showToast(activity, toastMsg, Toast.LENGTH_SHORT);
    }
}
