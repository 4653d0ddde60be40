/*
 * Binds one community story post into a feed card: a preview image that can start inline video,
 * the title and author line, up to three tags, a like toggle, a stats line, and buttons for
 * comments, sharing, the author profile and more options. bind() first runs the superclass bind.
 * After that the card reads the inherited postObj, and each display step runs in its own
 * try/catch, so one failing step does not stop the rest. A like tap changes the post's reaction
 * model in place, redraws the buttons and stats from that model, and then POSTs a reaction payload
 * whose response is ignored. Most click paths first pause the shared autoplay player held
 * statically in AutoPlayVideoBinder, so the feed video stops before another screen or dialog
 * opens.
 */
package com.sylalix.mobile.video.stories;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.community.answer.CommentsDisplayActivity;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.Reaction;
import com.sylalix.mobile.community.model.TagModel;
import com.sylalix.mobile.community.model.Who;
import com.sylalix.mobile.community.model.You;
import com.sylalix.mobile.community.util.CardBottomSheetDialogue;
import com.sylalix.mobile.customviews.BlurImageView;
import com.sylalix.mobile.detailed.NewsShareOthers;
import com.sylalix.mobile.detailed.TagActivity;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.common.activities.DefaultRecyclerViewActivity;
import com.sylalix.mobile.home.common.fragments.MainFragment;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.navigation.community.FragmentType;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.home.views.main.viewholders.post.PlayerViewHolder;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.photos.PhotosFullscreenActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.ShareHelper;
import com.sylalix.mobile.utils.ToastMaster;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.video.AutoPlayVideoBinder;
import com.sylalix.mobile.video.IFragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Feed card holder for story posts, built on the inline video behaviour of PlayerViewHolder; the
 * same instance is rebound as the RecyclerView recycles it, so every display step resets the views
 * it touches.
 */
public class StoryHomeRecyclerViewHolder extends PlayerViewHolder {

    /**
     * Told about taps on the preview image and the play button, with the adapter position and
     * "VIDEO" only when inline playback was started; it is also handed to the bottom sheet opened
     * by the more-options button.
     */
    public OnNewsItemClickListener newsItemClickListener;
    
    /**
     * Host activity used to inflate views, read strings and resources, start screens and show
     * toasts; the more-options path also casts it to AppCompatActivity.
     */
    public Activity activity;

    /**
     * Passed through to every Navigator this card creates.
     */
    public String screenLocation;

    private static final String TAG = StoryHomeRecyclerViewHolder.class.getSimpleName();

    @BindView(R.id.title)
    @Nullable
    public TextView titleView;

    @BindView(R.id.more_options)
    @Nullable
    public ImageButton moreOptionsImageButton;

    @BindView(R.id.like_post)
    @Nullable
    public ImageButton likeStatus;

    @BindView(R.id.liked_status)
    @Nullable
    public ImageButton likedStatus;

    @BindView(R.id.post_shareing)
    @Nullable
    public ImageView post_share;

    @BindView(R.id.answers_info)
    @Nullable
    public ImageButton answersInfoTextView;

    @BindView(R.id.likes_comments_txt)
    @Nullable
    public TextView likes_comments_text_view;

    @BindView(R.id.views)
    @Nullable
    public TextView viewsText;

    @BindView(R.id.tags_layout)
    @Nullable
    public LinearLayout tagsLayout;

    @BindView(R.id.tags_scroll_view)
    @Nullable
    public HorizontalScrollView tagsScrollView;

    @BindView(R.id.options_container)
    @Nullable
    public ConstraintLayout options;

    @BindView(R.id.progressBar)
    @Nullable
    public ProgressBar progressBar;

    @BindView(R.id.previewFrame)
    @Nullable
    public RelativeLayout previewFrame;


    @BindView(R.id.video_container_parent)
    @Nullable
    public RelativeLayout videoContainerParent;


    @BindView(R.id.profile_name)
    @Nullable
    public TextView profileNameTextView;


    @BindView(R.id.verified_image)
    @Nullable
    public ImageView verifiyImage;

    @BindView(R.id.volume_mute_unmute)
    @Nullable
    public ImageView volumeMuteUnmute;


    public static final int REQUEST_EXTERNAL_STORAGE = 113;


    /**
     * Replaced by the constructor argument, so the empty list only lasts until construction ends;
     * it reaches Navigator through getContentParams on preview and play taps.
     */
    private List<String> contentParams = new ArrayList<>();


    @BindView(R.id.image_attachment)
    public LinearLayout imageAttacthment;




    /**
     * Calls the superclass constructor with the RecyclerView and fragment manager, binds the
     * views, then stores the paging and analytics context; pageName, sourcePage and fragmentType
     * are inherited fields that later drive intents, analytics bundles, autoplay and view ids.
     */
    public StoryHomeRecyclerViewHolder(final View itemView, Activity activity, String pageName, OnNewsItemClickListener newsItemClickListener,
                                       String screenLocation, FragmentType fragmentType, IFragmentManager fm, RecyclerView rv, List<String> contentParams, String sourcePage) {
        super(itemView, rv, fm);
        // Must run before any bound view field is read; every later method dereferences these
        // views.
        ButterKnife.bind(this, itemView);
        this.newsItemClickListener = newsItemClickListener;
        this.activity = activity;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.screenLocation = screenLocation;
        this.fragmentType = fragmentType;
        this.contentParams = contentParams;
    }

    /**
     * Used only when the post has no reaction yet; incrementReactions increments the new object
     * straight after adding it to the post.
     */
    private Reaction createNewReaction() {
        return new Reaction(1, 0);
    }


    /**
     * Undoes the current user's like on the local model, then tells the server; the early return
     * keeps the count from going below zero, so with a count of 0 nothing changes and no request
     * is sent.
     */
    private void decrementReactions() {
        Reaction reaction = Util.getFirstReaction(postObj.getReactions());
        if (reaction == null || reaction.getCount() <= 0) {
            // Nothing to remove
            return;
        }

        reaction.decrement();
        // A post can arrive without a You object, so one is created before the reaction is cleared
        // on it.
        if (postObj.getYou() == null) {
            postObj.setYou(new You());
        }
        postObj.getYou().setReaction(null);
        updateReactionButton(false, reaction.getCount());
        updateStats();
        // Passing null as the reaction makes org.json drop the "type" key, so the unlike payload
        // carries no type field at all.
        JSONObject payload = getReactionPayload(postObj.getPostId(), postObj.getWho(), null);
        sendReactionRequest(payload, postObj.getNewsTypeId());
    }


    /**
     * Rebuilds the tag row from scratch because the holder is recycled; the scroll view stays
     * hidden unless at least one usable tag is found.
     */
    private void displayTags(CommunityPost communityPost) {
        tagsLayout.removeAllViews();
        tagsScrollView.setVisibility(View.GONE);
        if (CollectionUtils.isEmpty(communityPost.getTags())) {
            return;
        }
        List<TagModel> tags = new ArrayList<>();
        // position counts every examined entry, valid or not, so only the first three entries of
        // the list are looked at; for tags [A, blank, A, B] the loop sees A, blank and A and shows
        // only A, and B is never reached.
        int position = 0;
        for (TagModel tag : communityPost.getTags()) {
            if (!TextUtils.isEmpty(tag.getId()) && !TextUtils.isEmpty(tag.getLabelName())) {
                // Duplicates are detected with List.contains, which depends on TagModel's equals.
                if (!tags.contains(tag)) {
                    tags.add(tag);
                }
            }
            position++;
            if (position >= 3) {
                break;
            }
        }

        if (!CollectionUtils.isEmpty(tags)) {
            tagsScrollView.setVisibility(View.VISIBLE);
            tagsLayout.setVisibility(View.VISIBLE);
            for (TagModel tag : tags) {
                // One inflated tag_text_item per kept tag; the click opens TagActivity with the
                // tag id, label and image URL and the page name as both source and previous
                // origin.
                View v = LayoutInflater.from(activity).inflate(R.layout.tag_text_item, null);
                LinearLayout tagTextLayout = (LinearLayout) v.findViewById(R.id.tag_text_layout);
                TextView textView = (TextView) v.findViewById(R.id.locationName);
                textView.setText(tag.getLabelName());
                tagTextLayout.setVisibility(View.VISIBLE);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tag == null) {
                            return;
                        }
                        Intent intent = new Intent(activity, TagActivity.class);
                        if (!TextUtils.isEmpty(tag.getId())) {
                            // The feed video is paused only when the tag has an id, because that
                            // is the only case that leaves the feed.
                            pauseVideo();
                            intent.putExtra("tag.id", tag.getId());
                            intent.putExtra("key.title", tag.getLabelName());
                            intent.putExtra("image.url", tag.getImageUrl());
                            intent.putExtra("source.page", pageName);
                            intent.putExtra("origin_previous", pageName);
                            activity.startActivity(intent);
                            // The open and close animation override is skipped on devices Util
                            // reports as having a notch.
                            if (!Util.isNotchDevice(activity)) {
                                activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                            }
                        }
                    }
                });
                tagsLayout.addView(v);
            }
        }
    }


    /**
     * Every field starts as null or false, so a null post or a post with no Who hides the title,
     * the author name and the verified badge instead of throwing.
     */
    private void displayTitle(CommunityPost communityPost) {
        String authorName = null, authorImageUrl = null, title = null, newsTypeId = null, languageId = null;
        String description = null;
        boolean isAnonymous = false, isVerified = false;
        if (communityPost != null) {
            if (communityPost.getWho() != null) {
                authorName = communityPost.getWho().getName();
                authorImageUrl = communityPost.getWho().getImageUrl();
                isAnonymous = communityPost.getWho().isAnonymous();
                isVerified = communityPost.getWho().isVerified();
            }
            title = communityPost.getTitle();
            newsTypeId = communityPost.getNewsTypeId();
            // Both language ids are turned into strings with String.valueOf before Util picks one,
            // so a null id reaches it as the text "null".
            languageId = Util.resolveLanguageId(String.valueOf(communityPost.getLanguageId()), String.valueOf(communityPost.getActualLanguageId()));
            description = communityPost.getSimpleDescription();
        }

        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            // News types "98" and "99", and any type Util treats as a poll, get the regular title
            // font; every other type gets the description font.
            if ("99".equals(newsTypeId) || "98".equals(newsTypeId)
                    || Util.isPoll(newsTypeId)) {
                //Poll
                AppContext.getInstance().setRegularTitleFont(titleView, languageId);
            } else {
                AppContext.getInstance().setDescriptionFont(titleView, languageId);
            }
            titleView.setVisibility(View.VISIBLE);
        }
        // Anonymous authors are never shown by name; others appear as "@" plus the trimmed name,
        // so " Ana " becomes "@Ana".
        if (!TextUtils.isEmpty(authorName) && !isAnonymous) {
            profileNameTextView.setText("@" + authorName.trim());
            profileNameTextView.setVisibility(View.VISIBLE);
        } else {
            profileNameTextView.setVisibility(View.GONE);
        }

        if (isVerified) {
            verifiyImage.setVisibility(View.VISIBLE);
        } else {
            verifiyImage.setVisibility(View.GONE);
        }

    }


    /**
     * Records a like on the local model and sends it; when the post has no reaction entry, one is
     * created and added before the increment, and the user's own reaction is set to "1", the same
     * value updateReactionButtonAndStats checks for.
     */
    private void incrementReactions() {
        Reaction reaction = Util.getFirstReaction(postObj.getReactions());
        if (reaction == null) {
            reaction = createNewReaction();
            postObj.addReaction(reaction);
        }

        reaction.increment();
        if (postObj.getYou() == null) {
            postObj.setYou(new You());
        }
        // A You object is created first when missing, as in decrementReactions.
        postObj.getYou().setReaction("1");
        updateReactionButton(true, reaction.getCount());
        updateStats();
        JSONObject payload = getReactionPayload(postObj.getPostId(), postObj.getWho(), "1");
        sendReactionRequest(payload, postObj.getNewsTypeId());
    }


    /**
     * The comments screen is always built with news type "95" and the post's id and title,
     * whatever the post's own type; request code 14 lets the host activity's onActivityResult
     * recognise the return.
     */
    private void loadComments(CommunityPost communityPost) {
        Intent intent = CommentsDisplayActivity.IntentBuilder.getBuilder().setNewsTypeId("95")
                .setRedirectScreen("screen.news.detail")
                .setQuestionInfo(communityPost)
                .setQuestionId(communityPost.getPostId())
                .setQuestionTitle(communityPost.getTitle())
                .hideImageOption(true)
                .build(activity);
        intent.putExtra("origin_previous", pageName);
        activity.startActivityForResult(intent, 14);
        activity.overridePendingTransition(R.anim.new_pushup_in, R.anim.new_pushup_out);
    }


    /**
     * The player lives on a static field shared by the whole feed, so each link in the chain is
     * checked; setPlayWhenReady(false) pauses ExoPlayer and keeps its position, which lets
     * autoplay resume it later.
     */
    private void pauseVideo() {
        if (AutoPlayVideoBinder.exoPlayerViewFragment != null &&
                AutoPlayVideoBinder.exoPlayerViewFragment.videoSurfaceView != null
                && AutoPlayVideoBinder.exoPlayerViewFragment.videoSurfaceView.getPlayer() != null){
            AutoPlayVideoBinder.exoPlayerViewFragment.videoSurfaceView.getPlayer().setPlayWhenReady(false);
        }

    }


    /**
     * Listeners capture this bind's post and position, so they are set again on every bind to stop
     * a recycled card acting on the previous post.
     */
    private void setOnClickListeners(CommunityPost communityPost, int position, int currentFragmentPosition) {
        answersInfoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseVideo();
                loadComments(communityPost);
            }
        });


        likes_comments_text_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (communityPost != null && !communityPost.isCommentsDisabled()) {
                        // getAnswers is a string; a null or non-numeric value makes parseInt
                        // throw, the catch below swallows it, and the tap does nothing. With "0"
                        // answers the tap is ignored too, while the comments button always opens
                        // the screen.
                        if (Integer.parseInt(communityPost.getAnswers()) >= 1) {
                            pauseVideo();
                            loadComments(communityPost);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // shareArticle only proceeds while this flag is true and clears it once a share
                // starts.
                shareDialogOpen = true;
                shareArticle(position);
            }
        });

        profileNameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pauseVideo();
                Utils.startUserProfileActivity(activity, communityPost, pageName);
            }
        });

        moreOptionsImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseVideo();
                CardBottomSheetDialogue cardBottomSheetDialogue = new CardBottomSheetDialogue(activity, communityPost, newsItemClickListener, pageName, sourcePage, position);
                // Needs the activity to be an AppCompatActivity to reach its support fragment
                // manager for the bottom sheet.
                cardBottomSheetDialogue.show(((AppCompatActivity) activity).getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
            }
        });

    }

    /**
     * Set by the share button and cleared inside shareArticle once a share starts.
     */
    private boolean shareDialogOpen;

    /**
     * Chooses a share route from the post's news type, link and video type, sends the share
     * analytics event first, and reports a network toast if the post is missing, the device is
     * offline or the flag is off.
     */
    private void shareArticle(int position) {
        try {
            if (postObj != null && Util.isConnectedToNetwork(activity) && shareDialogOpen) {
                Util.sendShareEvent(postObj, pageName, sourcePage);
                shareDialogOpen = false;
                // Type "98" posts get their own branch; its first test is for a direct .mp4 link.
                if ("98".equalsIgnoreCase(postObj.getNewsTypeId())) {
                    if (!TextUtils.isEmpty(postObj.getLink()) && postObj.getLink().endsWith(".mp4")) {
                        // A link beginning with "/storage" points at a file on the device, so a
                        // "can't share" toast is shown instead of a share.
                        if (postObj.getLink().startsWith("/storage")) {
                            Toast.makeText(activity, activity.getString(R.string.cant_share_post), Toast.LENGTH_SHORT).show();
                        } else if (Util.isConnectedToNetwork(activity)) {
                            new ShareHelper().shareVideoLinkORMedia(activity, postObj, pageName);
                        }else{
                            Toast.makeText(activity, activity.getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
                        }
                    } else if (!TextUtils.isEmpty(postObj.getTitle()) && !"96".equals(postObj.getNewsTypeId())) {
                        if (!TextUtils.isEmpty(postObj.getLink()) && "99".equals(postObj.getVideoTypeId())) {
                            Utils.shareLink(postObj, activity);
                        } else {
                            new Navigator(activity, postObj, position, pageName, screenLocation, CardType.BASIC, false, 0, null, "list", true, null, pageName).setItemView(true).navigate();
                        }
                    } else {
                        String title = !TextUtils.isEmpty(postObj.getTitle()) ? postObj.getTitle() : null;
                        String postId = !TextUtils.isEmpty(postObj.getPostId()) ? postObj.getPostId() : null;
                        List<String> imageUrls = Util.getImagesForLargeCard(postObj);
                        String imageUrl = null;
                        if (!CollectionUtils.isEmpty(imageUrls)) {
                            imageUrl = imageUrls.get(0);
                        }
                        String status = String.valueOf(postObj.getStatus());
                        NewsShareOthers shareOthersTask = new NewsShareOthers(activity, true);
                        // NewsShareOthers takes six positional strings: title, link, image, post
                        // id, content url and status. On this path the link slot is null
                        // and the image url fills both the image and content slots.
                        String content[] = new String[6];
                        content[0] = title;
                        content[1] = null;
                        content[2] = imageUrl;
                        content[3] = postId;
                        content[4] = imageUrl;
                        content[5] = status;
                        shareOthersTask.execute(content);
                    }
                } else {
                    //For direct post link
                    if (postObj != null && postObj.isDirectLink()) {
                        // Posts flagged as direct links go through a dedicated Utils helper before
                        // any title-based routing.
                        Utils.shareIsDirectPostLink(activity, postObj);
                    } else if (!TextUtils.isEmpty(postObj.getTitle()) && !"96".equals(postObj.getNewsTypeId())) {
                        if (!TextUtils.isEmpty(postObj.getLink()) && "99".equals(postObj.getVideoTypeId())) {
                            Utils.shareLink(postObj, activity);
                        } else {
                            new Navigator(activity, postObj, position, pageName, screenLocation, CardType.BASIC, false, 0, null, "list", true, null, pageName).setItemView(true).navigate();

                        }
                    } else {
                        String title = !TextUtils.isEmpty(postObj.getTitle()) ? postObj.getTitle() : null;
                        String postId = !TextUtils.isEmpty(postObj.getPostId()) ? postObj.getPostId() : null;
                        List<String> imageUrls = Util.getImagesForLargeCard(postObj);
                        String imageUrl = null;
                        if (!CollectionUtils.isEmpty(imageUrls)) {
                            imageUrl = imageUrls.get(0);
                        }
                        String contentUrl = null;
                        if (!TextUtils.isEmpty(postObj.getPVLink())) {
                            contentUrl = postObj.getPVLink();
                        }
                        String status = String.valueOf(postObj.getStatus());
                        NewsShareOthers shareOthersTask = new NewsShareOthers(activity, true);
                        // Same six-slot layout as the type "98" fallback, but here slot 1 holds
                        // the post link and slot 4 holds the PV link, which stays null when the
                        // post has none.
                        String content[] = new String[6];
                        content[0] = title;
                        content[1] = postObj.getLink();
                        content[2] = imageUrl;
                        content[3] = postId;
                        content[4] = contentUrl;
                        content[5] = status;
                        shareOthersTask.execute(content);
                    }
                }
            } else {
                showToastMsg(activity.getResources().getString(R.string.please_connect_to_network));
            }
        } catch (Exception exec) {
            // Any failure while sharing is only logged; shareDialogOpen may already be cleared by
            // then, so the next share tap starts fresh.
            Log.e(TAG, "Exception sharing "+exec);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the options bar's space in the layout, so the card height
     * does not jump when it is hidden.
     */
    private void toggleOptionsView(boolean show) {
        if (show) {
            options.setVisibility(View.VISIBLE);
        } else {
            options.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * The liked and unliked buttons are two separate views and exactly one is visible after this
     * call; the count itself is drawn by updateStats.
     */
    private void updateReactionButton(boolean hasReaction, int reactionCount) {
        if (hasReaction) {
            likeStatus.setVisibility(View.GONE);
            likedStatus.setVisibility(View.VISIBLE);
        } else {
            likedStatus.setVisibility(View.GONE);
            likeStatus.setVisibility(View.VISIBLE);
        }
    }


    private void updateReactionButtonAndStats() {
        // Only a reaction value of exactly "1" counts as liked; null, missing or any other value
        // shows the unliked button.
        boolean hasReaction = postObj.getYou() != null && "1".equals(postObj.getYou().getReaction());
        Reaction reaction = Util.getFirstReaction(postObj.getReactions());
        updateReactionButton(hasReaction, reaction != null ? reaction.getCount() : 0);
        updateStats();
    }

    /**
     * Redraws the stats line from the post model. Likes, shares and comments are joined with the
     * bullet string padded by spaces, and when the joined text comes back empty the comment prompt
     * string is shown instead. The views count has its own text view, which is hidden when empty.
     */
    private void updateStats() {
        String views = Util.getTotalViewsCount(postObj.getViews(), activity);
        String likes = Util.getReactions(activity, postObj.getReactions(), postObj.getGenreId(), postObj.getNewsTypeId());
        String shares = Util.getSharesText(postObj.getShares(), activity);
        String comments = Util.getCommentsText(postObj.getAnswers(), activity);
        String dot = this.activity.getString(R.string.bullet);
        String likesShareComments = Util.getDelimitedString(new String[]{likes, shares, comments}, " " + dot + " ");

        if (TextUtils.isEmpty(likesShareComments)) {
            likes_comments_text_view.setText(this.activity.getResources().getString(R.string.comment_subtext));
        } else {
            likes_comments_text_view.setText(likesShareComments);
        }
        if (!TextUtils.isEmpty(views)) {
            viewsText.setText(views);
            viewsText.setVisibility(View.VISIBLE);
        } else {
            viewsText.setVisibility(View.GONE);
        }
    }


    /**
     * Rebinds the whole card for a new post; each display step is isolated in its own try/catch
     * so, for example, a bad title does not prevent tags or listeners from being set.
     */
    @Override
    public void bind(Activity activity, CommunityPost communityPost, int position, int allItemsSize,
                     int currentFragmentPosition, FragmentType fragmentType, Map<String, String> data, boolean shouldLoadMore) {
        super.bind(activity, communityPost, position, allItemsSize, currentFragmentPosition, fragmentType, data, shouldLoadMore);
        setShareIconView(post_share);
        // The share icon becomes the WhatsApp icon when that app is installed, otherwise the
        // generic share icon; a night mode value of 0 selects the day drawables.
        if (Util.appInstalledOrNot("com.whatsapp",activity)){
            if (CountrySharedPreference.getInstance().getNightMode() == 0){
                post_share.setImageResource(R.drawable.ic_whatsapp_day);
            }else {
                post_share.setImageResource(R.drawable.ic_whatsapp_night);
            }
        }else{
            if (CountrySharedPreference.getInstance().getNightMode() == 0){
                post_share.setImageResource(R.drawable.ic_detail_share);
            }else {
                post_share.setImageResource(R.drawable.ic_detail_share_night);
            }
        }

        try {
            // Visibility is restored before setImageView because that method hides the container
            // when the post has no image URL, and a recycled holder would otherwise stay hidden.
            videoContainerParent.setVisibility(View.VISIBLE);
            setImageView(communityPost, position);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            displayTitle(communityPost);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            displayReaction();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            displayTags(communityPost);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            setOnClickListeners(communityPost, position, currentFragmentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Autoplay needs the host to be in the foreground: MainFragment reports this through
        // isResumed(), DefaultRecyclerViewActivity through its isResumed field, and any other host
        // leaves it false, which blocks autoplay.
        boolean isTabSelected = false;
        if (this.fragmentManager instanceof MainFragment) {
            isTabSelected = ((MainFragment) this.fragmentManager).isResumed();
        } else if (this.fragmentManager instanceof DefaultRecyclerViewActivity) {
            isTabSelected = ((DefaultRecyclerViewActivity) this.fragmentManager).isResumed;
        }
        // In the nearby and community tabs the card at position 0 autoplays, and in the following
        // tab the card at position 1 does. For example, a video at position 0 in the community tab
        // with a valid fragment position, the session autoplay flag on and a resumed host calls
        // autoPlay("handle0th"). That card's alpha is set to fully opaque whether or not it is a
        // video.
        if (fragmentType == FragmentType.FRAGMENT_NEARBY || fragmentType == FragmentType.FRAGMENT_COMMUNITY) {
            if (position == 0 && Utils.isVideo(communityPost) && fragmentManager != null && currentFragmentPosition != -1
                    && SessionCache.getInstance().isAutoPlayWhenPause()
                    && isTabSelected) {
                autoPlay("handle0th");
            }
            if (position == 0) {
                this.itemView.setAlpha(1f);
            }
        } else if(fragmentType == FragmentType.FRAGMENT_FOLLOWING){
            if (position == 1 && Utils.isVideo(communityPost) && fragmentManager != null && currentFragmentPosition != -1
                    && SessionCache.getInstance().isAutoPlayWhenPause()
                    && isTabSelected) {
                autoPlay("handle1st");
            }
            if (position == 1) {
                this.itemView.setAlpha(1f);
            }
        }

        // A "view" analytics event is logged on every bind, so scrolling a card off screen and
        // back logs it again.
        Bundle eventParam = AnalyticsUtil.getPostBundle(position, communityPost, pageName, sourcePage,"view");
        AnalyticsHelper.getInstance().logEvent("trk_post", eventParam);
    }


    /**
     * Syncs the buttons and stats with postObj and sets the like and unlike handlers, each of
     * which logs a "trk_like" event with dim1 "1" for like and "0" for unlike.
     */
    public void displayReaction() {
        if (postObj != null) {
            updateReactionButtonAndStats();
            likeStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    incrementReactions();

                    Bundle eventParam = new Bundle();
                    eventParam.putString("origin", pageName);
                    eventParam.putString("post_id", postObj.getPostId());
                    eventParam.putString("dim1", "1");
                    AnalyticsHelper.getInstance().logEvent("trk_like", eventParam);

                }
            });

            likedStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    decrementReactions();

                    Bundle eventParam = new Bundle();
                    eventParam.putString("origin", pageName);
                    eventParam.putString("post_id", postObj.getPostId());
                    eventParam.putString("dim1", "0");
                    AnalyticsHelper.getInstance().logEvent("trk_like", eventParam);

                }
            });
        }
    }


    /**
     * Hands the constructor's list to Navigator when a preview or play tap opens the post.
     */
    public List<String> getContentParams() {
        return contentParams;
    }


    /**
     * Builds the reaction body from the post id, the reaction type, the signed-in member and the
     * post owner. Member fields are added only when a profile is stored, the name only when
     * non-empty, and postOwnerId only when Who has an id. A JSONException is printed and whatever
     * was filled in is still returned.
     */
    public JSONObject getReactionPayload(String postId, Who who, String reaction) {

        // start with defaults, add in params we can.
        JSONObject payload = new JSONObject();

        try {
            Member member = UserSharedPref.getInstance().getMemberProfile();

            payload.put("postId", postId);
            payload.put("type", reaction);
            if (member != null) {
                payload.put("reactedUserId", member.getId());
                payload.put("anonymous", member.isAnonymous());
                if (!TextUtils.isEmpty(member.getName())) {
                    payload.put("reactedUserName", member.getName());
                }
            }
            if (who != null && !TextUtils.isEmpty(who.getId())) {
                payload.put("postOwnerId", who.getId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return payload;
    }


    public void sendReactionRequest(JSONObject payload, String newsTypeId) {
        // The query starts with Util's default parameters plus the news type id, and the API key
        // is appended afterwards.
        String url = "https://api.newsapp.example/pvrest-2/restapi/vposts/react?" + Util.getDefaultParamsOld() + "&newstypeid=" + newsTypeId;
        url = Util.appendApiKey(url);
        // Both listeners are empty, so neither success nor failure changes the local like state
        // already shown; a failed request leaves the card showing the optimistic count.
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



    /**
     * Fills the preview slot from the post's adaptive "image" URL; with no URL the whole video
     * container is hidden and nothing is inflated. The previous preview is removed first because
     * the holder is recycled.
     */
    public void setImageView(CommunityPost communityPost, int position) {

        imageAttacthment.removeAllViews();
        String mediaUrl = communityPost.getAdaptiveUrl("image");

        if (!TextUtils.isEmpty(mediaUrl)) {

            LayoutInflater linflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View headView = linflater.inflate(R.layout.community_image_items_one, null, false);
            ImageView photos_firstimage = (ImageView) headView.findViewById(R.id.photos_firstimage);
            BlurImageView blurImageView =  (BlurImageView) headView.findViewById(R.id.blur_view);
            ImageView playButton = (ImageView) headView.findViewById(R.id.playButton);
            if (photos_firstimage != null) {

                // This search runs on itemView before headView is added, so it finds a view
                // already in the card's own layout, not one from the freshly inflated preview.
                View videoTag = itemView.findViewWithTag("tag");
                // The play overlay shows for every video type except "0", including a null type.
                if (!"0".equals(communityPost.getVideoTypeId())) {
                    playButton.setVisibility(View.VISIBLE);
                }
                
                if (Utils.isValidContextForGlide(activity)) {
                    Glide.with(activity)
                            .load(mediaUrl)
                            .placeholder(R.drawable.img_placeholder_grayscale_logo_square)
                            .error(R.drawable.img_placeholder_grayscale_logo_square)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }
                
                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    if (resource != null) {
                                        blurImageView.setImageDrawable(resource);
                
                                        blurImageView.setBlur(10);
                                    }
                                    return false;
                                }
                            })
                            .into(photos_firstimage);
                }
                if (videoTag != null) {
                    // When Util's per-fragment switch is on, the tagged view gets a fixed id per
                    // tab (community, nearby, following) and the AppMetrics autoplay id for any
                    // other tab; when the switch is off it always gets the AppMetrics id.
                    if (Util.setIdBasedOnFragment()) {
                        if (fragmentType == FragmentType.FRAGMENT_COMMUNITY) {
                            videoTag.setId(231231);
                        } else if (fragmentType == FragmentType.FRAGMENT_NEARBY) {
                            videoTag.setId(231232);
                        } else if (fragmentType == FragmentType.FRAGMENT_FOLLOWING) {
                            videoTag.setId(231233);
                        } else {
                            videoTag.setId(AppMetrics.getInstance().getAutoPlayId());
                        }
                    } else {
                        videoTag.setId(AppMetrics.getInstance().getAutoPlayId());
                    }
                }
                // A tap opens the photo viewer at image 0 for photo posts. For videos it checks
                // the network and the link, then marks autoplay-on-pause in the session and starts
                // inline playback as "manual". Everything else opens through Navigator. The early
                // returns for no network or a bad link skip the listener call.
                photos_firstimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String clickInfo = null;
                        if (communityPost != null && Utils.isPhotoView(communityPost.getNewsTypeId(), communityPost.getTitle())) {
                            final Intent intent = new Intent(StoryHomeRecyclerViewHolder.this.activity, PhotosFullscreenActivity.class);
                            intent.putExtra("page.name", StoryHomeRecyclerViewHolder.this.pageName);
                            intent.putExtra("type", "list");
                            intent.putExtra("post.object", communityPost);
                            intent.putExtra("position.in.list", position);
                            intent.putExtra("image.position", 0);
                            intent.putExtra("origin_previous", StoryHomeRecyclerViewHolder.this.pageName);
                            activity.startActivity(intent);
                        } else {
                            if (fragmentManager != null && Util.isVideo(communityPost)) {
                                if (!Util.isConnectedToNetwork(activity)) {
                                    Toast.makeText(activity, activity.getResources().getString(R.string.no_network), Toast.LENGTH_LONG).show();
                                    return;
                                } else {
                                    if (!Utils.isValidLink(communityPost.getLink())) {
                                        Toast.makeText(activity, activity.getResources().getString(R.string.cant_play_video), Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    if (!TextUtils.isEmpty(communityPost.getLink())) {
                                        SessionCache.getInstance().setAutoPlayWhenPause(true);
                                        fragmentManager.getVideoPlayer().play(StoryHomeRecyclerViewHolder.this, "manual");
                                        clickInfo = "VIDEO";
                                    }
                                }
                            } else {
                                new Navigator(StoryHomeRecyclerViewHolder.this.activity, communityPost, position, StoryHomeRecyclerViewHolder.this.pageName, StoryHomeRecyclerViewHolder.this.screenLocation, CardType.BASIC, false, 0, null, "list", null, StoryHomeRecyclerViewHolder.this.pageName)
                                        .setContentParams(getContentParams())
                                        .navigate();
                            }
                        }
                        if (StoryHomeRecyclerViewHolder.this.newsItemClickListener != null) {
                            StoryHomeRecyclerViewHolder.this.newsItemClickListener.onItemClicked(position, clickInfo, null);
                        }
                    }
                });

            }
        
            // Unlike the image tap, this goes straight to the inline player whenever a fragment
            // manager exists, without the photo, network or link checks, and falls back to
            // Navigator only when there is none.
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String clickInfo = null;
                    if (fragmentManager != null) {
                        SessionCache.getInstance().setAutoPlayWhenPause(true);
                        fragmentManager.getVideoPlayer().play(StoryHomeRecyclerViewHolder.this, "manual");
                        clickInfo = "VIDEO";
                    } else {
                        new Navigator(StoryHomeRecyclerViewHolder.this.activity, communityPost, position, StoryHomeRecyclerViewHolder.this.pageName, StoryHomeRecyclerViewHolder.this.screenLocation, CardType.BASIC, false, 0, null, "list", null, StoryHomeRecyclerViewHolder.this.pageName)
                                .setContentParams(getContentParams())
                                .navigate();
                    }
                    if (StoryHomeRecyclerViewHolder.this.newsItemClickListener != null) {
                        StoryHomeRecyclerViewHolder.this.newsItemClickListener.onItemClicked(position, clickInfo, null);
                    }
                }
            });

            // The preview is attached only after all listeners are set, making it the container's
            // sole child for this bind.
            imageAttacthment.addView(headView);
        } else {
            videoContainerParent.setVisibility(View.GONE);
        }
    }

    /**
     * Short toast through ToastMaster; used for the offline message when sharing cannot start.
     */
    public void showToastMsg(String message){
        ToastMaster.showToast(activity, message, Toast.LENGTH_SHORT);
    }

}
