/*
 * Binds one photo-style community post card in a list: it loads the post image with a blurred copy
 * as backdrop and fills the title, author handle, verified badge, up to three tags, like buttons
 * and stats text. It also wires clicks for likes, comments, sharing, the options sheet, the
 * profile and the options overlay. bind is the entry point and calls the superclass bind first,
 * which supplies the postObj that the reaction, stats and share methods read. Like and unlike
 * change the post model and views locally first, then post a JSON payload to the reaction
 * endpoint. The overlay's visibility flag lives in the shared SessionCache, so a toggle on one
 * card changes the state that every later bind reads and reports.
 */
package com.sylalix.mobile.video.stories;

import android.app.Activity;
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
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.home.views.main.viewholders.other.PostViewHolder;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.DisplayUtils;
import com.sylalix.mobile.utils.ShareHelper;
import com.sylalix.mobile.utils.ToastMaster;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on postObj, pageName and sourcePage inherited from PostViewHolder; postObj is only usable
 * after super.bind has run for the current post.
 */
public class StoryHomePhotoRecyclerViewHolder extends PostViewHolder {
    private static final String TAG = "StoryHomePhotoRecyclerViewHolder";
    public static final int REQUEST_EXTERNAL_STORAGE = 113;

    @BindView(R.id.blur_view)
    @Nullable
    BlurImageView blurImageView;
    @BindView(R.id.verified_image)
    @Nullable
    public ImageView verifiyImage;
    @BindView(R.id.title)
    @Nullable
    public TextView titleView;
    @BindView(R.id.profile_name)
    @Nullable
    public TextView profileNameTextView;
    @BindView(R.id.tags_layout)
    @Nullable
    public LinearLayout tagsLayout;
    @BindView(R.id.tags_scroll_view)
    public @Nullable
    HorizontalScrollView tagsScrollView;
    @BindView(R.id.ivItemImage)
    @Nullable
    public ImageView ImageThumbnailView;
    @BindView(R.id.previewFrame)
    @Nullable
    public RelativeLayout previewFrame;
    @BindView(R.id.progressBar)
    @Nullable
    public ProgressBar progressBar;
    @BindView(R.id.liked_status)
    @Nullable
    public ImageButton likedStatus;
    @BindView(R.id.like_post)
    @Nullable
    public ImageButton likeStatus;
    public @BindView(R.id.post_shareing)
    @Nullable
    ImageView post_share;
    public @BindView(R.id.likes_comments_txt)
    @Nullable
    TextView likes_comments_text_view;
    public @BindView(R.id.answers_info)
    @Nullable
    ImageButton answersInfoTextView;
    public @BindView(R.id.views)
    @Nullable
    TextView viewsText;
    public @BindView(R.id.more_options)
    @Nullable
    ImageButton moreOptionsImageButton;
    public @BindView(R.id.options_container)
    @Nullable
    ConstraintLayout options;
    public @BindView(R.id.playButton)
    @Nullable
    ImageView videoPlayButtonImage;

    /**
     * Set by the share button's click and cleared on entry to shareArticle, so one click leads to
     * at most one share action.
     */
    private boolean shareDialogOpen;
    private DisplayUtils displayUtils;
    private int position = -1;

    /**
     * Host activity, used for Glide, inflating tag views, starting activities, resources and
     * toasts; setOnClickListeners casts it to AppCompatActivity to show the options sheet.
     */
    public Activity activity;
    public OnNewsItemClickListener newsItemClickListener;
    /**
     * Passed on to Navigator when a titled post is shared through the detail flow.
     */
    public String screenLocation;

    /**
     * ButterKnife.bind must run before any bound view field is touched, because it assigns them
     * from the given item view; pageName and sourcePage go into inherited fields that the
     * analytics and share calls read later.
     */
    public StoryHomePhotoRecyclerViewHolder(View view, Activity context, String pageName, OnNewsItemClickListener newsItemClickListener, String screenLocation, String sourcePage) {
        super(view);
        ButterKnife.bind(this, view);
        activity = context;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.screenLocation = screenLocation;
        this.newsItemClickListener = newsItemClickListener;
        displayUtils = DisplayUtils.getInstance();
    }

    /**
     * Holders are recycled, so every call resets each view it touches for the new post. Each
     * display step has its own try block, so an exception in one step, such as the tags, still
     * lets the title, reactions and listeners be bound. itemCount is passed on to
     * setOnClickListeners as its last argument.
     */
    public void bind(Activity activity, CommunityPost communityPost, int position, int itemCount, Map<String, String> requestDetailsMap) {
        super.bind(activity, communityPost, position, requestDetailsMap);
        Utils.updateImageForShorts(communityPost);
        this.position = position;
        // Stores the holder itself as the view tag, so code that only has the item view can get
        // back to this holder.
        itemView.setTag(this);

        // The share icon depends on two checks: whether the app package named here is installed,
        // and whether the night mode preference is 0 (day icons) or not (night icons).
        if (Util.appInstalledOrNot("com.whatsapp", activity)) {
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                post_share.setImageResource(R.drawable.ic_whatsapp_day);
            } else {
                post_share.setImageResource(R.drawable.ic_whatsapp_night);
            }
        } else {
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                post_share.setImageResource(R.drawable.ic_detail_share);
            } else {
                post_share.setImageResource(R.drawable.ic_detail_share_night);
            }
        }
        try {
            bindImageView(communityPost);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            displayTitle(communityPost);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            displayReaction();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            displayTags(communityPost);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        boolean toggleOptions = SessionCache.getInstance().isToggleOptions();
        // Reports the current session-wide overlay state to the listener on every bind, always
        // with position 0, unlike the item click, which passes the adapter position and the
        // flipped value.
        newsItemClickListener.onItemClicked(0, String.valueOf(toggleOptions), null);

        try {
            setOnClickListeners(communityPost, position, itemCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logged on every bind, so a card that scrolls away and is rebound logs another "view"
        // event.
        Bundle bundle = AnalyticsUtil.getPostBundle(position, communityPost, pageName, sourcePage, "view");
        AnalyticsHelper.getInstance().logEvent("trk_post", bundle);
    }

    /**
     * Glide loads the image into the thumbnail and uses the grayscale logo both while loading and
     * on failure. The blurred backdrop is only set when a drawable actually arrives.
     */
    private void bindImageView(CommunityPost communityPost) {
        String imageUrl = communityPost.getAdaptiveUrl("image");
        // The play icon is hidden because this card shows a still image.
        videoPlayButtonImage.setVisibility(View.GONE);
        // Skips the whole load when Utils.isValidContextForGlide rejects the activity, which
        // leaves both image views as they were.
        if (Utils.isValidContextForGlide(activity)) {
            Glide
                    .with(activity)
                    .load(imageUrl)
                    .placeholder(R.drawable.img_placeholder_grayscale_logo_square)
                    .error(R.drawable.img_placeholder_grayscale_logo_square)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e, Object model,
                                                    Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide carry on with its own handling, so the
                            // error placeholder is still shown.
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                                       Target<Drawable> target, DataSource dataSource,
                                                       boolean isFirstResource) {
                            // Copies the loaded drawable into the blur view with blur 10 as a
                            // backdrop; returning false afterwards lets Glide still set the same
                            // drawable on the thumbnail target.
                            if(resource != null) {
                                blurImageView.setImageDrawable(resource);
                                blurImageView.setBlur(10);
                            }
                            return false;
                        }
                    })
                    .into(ImageThumbnailView);
        }
    }

    /**
     * Clears any tag views left from a previous post and hides the scroller first, so a post
     * without usable tags shows no tag row at all.
     */
    private void displayTags(CommunityPost post) {
        tagsLayout.removeAllViews();
        tagsScrollView.setVisibility(View.GONE);
        if(CollectionUtils.isEmpty(post.getTags())){
            return;
        }
        List<TagModel> internalTags = new ArrayList<>();
        // only the first three tags of the post are considered
        int checkedTags = 0;
        // Each loop pass counts toward the limit of three, including tags skipped for an empty id
        // or label and duplicates. For example, with tags [A, B without id, A again, C], the loop
        // stops after the third pass and shows only A; C is never examined. Duplicates are found
        // with List.contains, so TagModel's equals decides what counts as a duplicate.
        for(TagModel tagModel : post.getTags()) {
            if (!TextUtils.isEmpty(tagModel.getId()) && !TextUtils.isEmpty(tagModel.getLabelName())) {
                if (!internalTags.contains(tagModel)) {
                    internalTags.add(tagModel);
                }
            }
            if(++checkedTags >= 3) {
                break;
            }
        }
        if(!CollectionUtils.isEmpty(internalTags)) {
            tagsScrollView.setVisibility(View.VISIBLE);
            tagsLayout.setVisibility(View.VISIBLE);
            for (final TagModel model : internalTags) {
                // Inflated without a parent, so the layout params come from addView on tagsLayout
                // below.
                View view = LayoutInflater.from(activity).inflate(R.layout.tag_text_item, null);
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.tag_text_layout);
                TextView locationName = (TextView) view
                        .findViewById(R.id.locationName);
                locationName.setText(model.getLabelName());
                linearLayout.setVisibility(View.VISIBLE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click opens TagActivity only for a tag with an id, passing the
                        // label, image and page name as extras. The custom open and close
                        // animations are skipped on devices that Util.isNotchDevice reports as
                        // notched.
                        if (model != null) {
                            Intent intent = new Intent(activity, TagActivity.class);
                            if(!TextUtils.isEmpty(model.getId())){
                                intent.putExtra("tag.id", model.getId());
                                intent.putExtra("key.title", model.getLabelName());
                                intent.putExtra("image.url", model.getImageUrl());
                                intent.putExtra("source.page", pageName);
                                intent.putExtra("origin_previous", pageName);

                                activity.startActivity(intent);
                                if (!Util.isNotchDevice(activity))
                                    activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                            }
                        }
                    }
                });
                tagsLayout.addView(view);
            }
        }
    }

    /**
     * All values start empty or false, so a null post or a post without a Who hides the title, the
     * handle and the verified badge.
     */
    private void displayTitle(CommunityPost communityPost) {
        String userName = null;
        String title = null;
        String newsType = null;
        boolean isAnonymous = false;
        boolean isVerified = false;
        String languageCode = null;

        if(communityPost!=null) {
            if(communityPost.getWho()!=null) {
                userName = communityPost.getWho().getName();
                isAnonymous = communityPost.getWho().isAnonymous();
                isVerified = communityPost.getWho().isVerified();
            }
            title = communityPost.getTitle();
            newsType = communityPost.getNewsTypeId();
            // Language ids go through Util.resolveLanguageId as strings, and the result picks the
            // font language for the title.
            languageCode = Util.resolveLanguageId(String.valueOf(communityPost.getLanguageId()), String.valueOf(communityPost.getActualLanguageId()));
        }

        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            // News types "99" and "98" and poll types get the regular title font; every other type
            // gets the description font.
            if ("99".equals(newsType) || "98".equals(newsType) || Util.isPoll(newsType)) {
                AppContext.getInstance().setRegularTitleFont(titleView, languageCode);
            } else {
                AppContext.getInstance().setDescriptionFont(titleView, languageCode);
            }

            titleView.setVisibility(View.VISIBLE);
        }

        // Anonymous authors get no handle even when a name is present; a shown name is trimmed and
        // prefixed with "@".
        if (!TextUtils.isEmpty(userName) && !isAnonymous) {
            profileNameTextView.setText("@"+userName.trim());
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
     * Optimistic like: the first reaction entry is incremented locally, or a new entry is created
     * and added when there is none. The post is marked as liked by the user with "1", and the
     * views are refreshed before the request is sent. The server's reply never changes these local
     * values.
     */
    private void incrementReactions() {
        Reaction reaction = Util.getFirstReaction(postObj.getReactions());
        if(reaction == null) {
            reaction = createNewReaction();
            postObj.addReaction(reaction);
        }
        reaction.increment();
        if(postObj.getYou()== null) {
            // A You object is created on demand so the liked state can be recorded even for posts
            // that arrived without one.
            postObj.setYou(new You());
        }

        postObj.getYou().setReaction("1");
        updateReactionButton(true, reaction.getCount());
        updateStats();
        sendReactionRequest(getReactionPayload(postObj.getPostId(), postObj.getWho(), "1"), postObj.getNewsTypeId());
    }

    /**
     * Unlike only acts when a first reaction exists and its count is above zero; otherwise nothing
     * changes locally and no request is sent.
     */
    private void decrementReactions() {
        Reaction reaction = Util.getFirstReaction(postObj.getReactions());
        if(reaction != null) {
            if(reaction.getCount() > 0) {
                reaction.decrement();

                if(postObj.getYou() == null) {
                    postObj.setYou(new You());
                }
                // A null reaction marks the post as not liked, which updateReactionButtonAndStats
                // reads as unliked on the next bind.
                postObj.getYou().setReaction(null);
                updateReactionButton(false, reaction.getCount());
                updateStats();
                // With a null action, JSONObject.put removes the "type" key, so the unlike payload
                // carries no "type" field.
                sendReactionRequest(getReactionPayload(postObj.getPostId(), postObj.getWho(), null), postObj.getNewsTypeId());
            }
        }
    }

    private Reaction createNewReaction() {
        return new Reaction(1, 0);
    }

    /**
     * Rebuilds the like state purely from the model: the post counts as liked only when You exists
     * and its reaction equals "1". The count is 0 when there is no reaction entry.
     */
    private void updateReactionButtonAndStats() {
        // populate reaction button with current Reaction...
        boolean liked = postObj.getYou() != null && "1".equals(postObj.getYou().getReaction());
        int count = 0;
        Reaction reaction = Util.getFirstReaction(postObj.getReactions());
        if(reaction != null) {
            count = reaction.getCount();
        }

        updateReactionButton(liked, count);
        updateStats();
    }

    /**
     * Exactly one of the two buttons stays visible, so a tap reaches the like listener or the
     * unlike listener depending on the current state; count is not used here.
     */
    private void updateReactionButton(boolean liked, int count) {
        if(liked) {
            likeStatus.setVisibility(View.GONE);
            likedStatus.setVisibility(View.VISIBLE);
        } else {
            likedStatus.setVisibility(View.GONE);
            likeStatus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Joins the reaction, share and comment texts from the Util helpers with the bullet string
     * resource padded by spaces. When the joined result is empty, a fallback comment prompt is
     * shown instead. The views line is hidden when its text is empty.
     */
    private void updateStats() {
        String viewText = Util.getTotalViewsCount(postObj.getViews(), activity);
        String reactionText = Util.getReactions(activity, postObj.getReactions(), postObj.getGenreId(), postObj.getNewsTypeId());
        String shareText = Util.getSharesText(postObj.getShares(), activity);
        String commentText = Util.getCommentsText(postObj.getAnswers(), activity);
        String bulletCharacter = activity.getString(R.string.bullet);

        String stats = Util.getDelimitedString(new String[]{reactionText, shareText, commentText}, " "+bulletCharacter+" ");

        if(TextUtils.isEmpty(stats)){
            likes_comments_text_view.setText(activity.getResources().getString(R.string.comment_subtext));
        }else {
            likes_comments_text_view.setText(stats);
        }

        if(!TextUtils.isEmpty(viewText)){
            viewsText.setText(viewText);
            viewsText.setVisibility(View.VISIBLE);
        }else{
            viewsText.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the comments screen without an adapter position, unlike the stats text click, and
     * always with news type "95". The result request code 14 lets the host activity handle the
     * return.
     */
    private void loadComments(CommunityPost communityPost){
        Intent commentsIntent = CommentsDisplayActivity.IntentBuilder.getBuilder().setNewsTypeId("95").setRedirectScreen("screen.news.detail").setQuestionInfo(communityPost).setQuestionId(communityPost.getPostId())
                .setQuestionTitle(communityPost.getTitle()).hideImageOption(true).build(activity);

        commentsIntent.putExtra("origin_previous", pageName);
        activity.startActivityForResult(commentsIntent, 14);
        activity.overridePendingTransition(R.anim.new_pushup_in,
                R.anim.new_pushup_out);
    }

    /**
     * adapterPosition is captured by every listener, so these listeners must be set again on each
     * bind to match the holder's current post and position.
     */
    private void setOnClickListeners(CommunityPost communityPost, int adapterPosition, int pos){
        answersInfoTextView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                loadComments(communityPost);
            }
        });
        likes_comments_text_view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if(communityPost != null){
                        if(communityPost.isCommentsDisabled()){
                            return;
                        }
                        // Integer.parseInt throws on a null or non-numeric answers count; the
                        // surrounding catch turns that into a logged stack trace and no
                        // navigation.
                        int answersCount = Integer.parseInt(communityPost.getAnswers());
                        // The stats text opens comments only when comments are enabled and at
                        // least one answer exists, and it passes the adapter position on to the
                        // comments screen.
                        if(answersCount >= 1) {
                            Intent commentsIntent = CommentsDisplayActivity.IntentBuilder.getBuilder().setNewsTypeId("95").setRedirectScreen("screen.news.detail").setQuestionInfo(communityPost).setAdapterPos(String.valueOf(adapterPosition)).setQuestionId(communityPost.getPostId())
                                    .setQuestionTitle(communityPost.getTitle()).hideImageOption(true).build(activity);
                            commentsIntent.putExtra("origin_previous", pageName);
                            activity.startActivityForResult(commentsIntent, 14);
                            activity.overridePendingTransition(R.anim.new_pushup_in,
                                    R.anim.new_pushup_out);
                        }
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        moreOptionsImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom sheet gets the same listener and adapter position, so actions chosen
                // there can be reported back to the list.
                CardBottomSheetDialogue cardBottomSheetDialogue = new CardBottomSheetDialogue(activity, communityPost, newsItemClickListener, pageName, sourcePage, adapterPosition);
                cardBottomSheetDialogue.show(((AppCompatActivity) activity).getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
            }
        });
        post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialogOpen = true;
                shareArticle(adapterPosition);
            }
        });
        profileNameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.startUserProfileActivity(activity, communityPost, pageName);
            }
        });
        // Flips the session-wide overlay flag. The listener gets the new value first, then this
        // card's overlay is shown or hidden, and the new value is stored. For example, a stored
        // false becomes true: the listener receives "true" and the options become visible.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean toggleOptions = SessionCache.getInstance().isToggleOptions();
                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(adapterPosition, String.valueOf(!toggleOptions), null);
                }
                toggleOptionsView(!toggleOptions);
                SessionCache.getInstance().setToggleOptions(!toggleOptions);
            }
        });
    }

    /**
     * Hidden uses INVISIBLE rather than GONE, so the overlay keeps its space in the layout.
     */
    private void toggleOptionsView(boolean visible) {
        if (visible) {
            options.setVisibility(View.VISIBLE);
        } else {
            options.setVisibility(View.INVISIBLE);
        }
    }

    private void shareArticle(int adapterPosition) {
        try {
            // Requires a post, a network connection and a pending click; the flag is cleared at
            // once so repeated calls do nothing. If any check fails, the same network message is
            // shown.
            if (postObj != null && Util.isConnectedToNetwork(activity) && shareDialogOpen) {
                shareDialogOpen = false;

                Util.sendShareEvent(postObj, pageName, sourcePage);

                // News type "98" with an ".mp4" link is shared as video media unless the link is a
                // local "/storage" path, which shows a cannot-share message. Other "98" posts
                // follow the same title rule as the branch below, but pass a null link and reuse
                // the image as the icon path.
                if ("98".equalsIgnoreCase(postObj.getNewsTypeId())) {
                    if (!TextUtils.isEmpty(postObj.getLink()) && postObj.getLink().endsWith(".mp4")) {
                        if (postObj.getLink().startsWith("/storage")) {
                            Toast.makeText(activity, activity.getString(R.string.cant_share_post), Toast.LENGTH_SHORT).show();
                        } else {
                            if (Util.isConnectedToNetwork(activity)) {
                                new ShareHelper().shareVideoLinkORMedia(activity, postObj, pageName);

                            } else {
                                Toast.makeText(activity, activity.getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // A post with a title and a news type other than "96" is handed to
                        // Navigator in item-view mode; otherwise NewsShareOthers receives the
                        // title, the post id and the first large-card image, each left null when
                        // empty.
                        if (!TextUtils.isEmpty(postObj.getTitle()) && !"96".equals(postObj.getNewsTypeId())) {
                            Navigator navigator = new Navigator(activity, postObj, adapterPosition, pageName, screenLocation, CardType.BASIC, false, 0, null, "list", true, null, pageName);
                            navigator.setItemView(true).navigate();

                        } else {
                            String title = null;
                            String shareImageLink = null;
                            String postId = null;

                            if (!TextUtils.isEmpty(postObj.getTitle())) {
                                title = postObj.getTitle();
                            }

                            if (!TextUtils.isEmpty(postObj.getPostId())) {
                                postId = postObj.getPostId();
                            }

                            List<String> images = Util.getImagesForLargeCard(postObj);
                            if (!CollectionUtils.isEmpty(images)) {
                                shareImageLink = images.get(0);
                            }

                            String iconPath = shareImageLink;

                            new NewsShareOthers(activity, true)
                                    .execute(title, null, shareImageLink,
                                            postId, iconPath, String.valueOf(postObj.getStatus()));
                        }
                    }
                } else {
                    if (postObj != null) {
                        // Direct-link posts use their own share helper. Others either go to
                        // Navigator or to NewsShareOthers, which gets the post link and, as its
                        // fifth argument, the PV link when that is not empty.
                        if (postObj != null && postObj.isDirectLink()) {
                            Utils.shareIsDirectPostLink(activity, postObj);
                        } else {
                            if (!TextUtils.isEmpty(postObj.getTitle()) && !"96".equals(postObj.getNewsTypeId())) {
                                Navigator navigator = new Navigator(activity, postObj, adapterPosition, pageName, screenLocation, CardType.BASIC, false, 0, null, "list", true, null, pageName);
                                navigator.setItemView(true).navigate();
                            } else {

                                String title = null;
                                String shareImageLink = null;
                                String postId = null;
                                String shareUrl = null;


                                if (!TextUtils.isEmpty(postObj.getTitle())) {
                                    title = postObj.getTitle();
                                }

                                if (!TextUtils.isEmpty(postObj.getPostId())) {
                                    postId = postObj.getPostId();
                                }

                                List<String> images = Util.getImagesForLargeCard(postObj);
                                if (!CollectionUtils.isEmpty(images)) {
                                    shareImageLink = images.get(0);
                                }

                                if(!TextUtils.isEmpty(postObj.getPVLink())) {
                                    shareUrl = postObj.getPVLink();
                                }

                                new NewsShareOthers(activity, true)
                                        .execute(title, postObj.getLink(), shareImageLink,
                                                postId, shareUrl, String.valueOf(postObj.getStatus()));

                            }
                        }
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
     * Does nothing when postObj is null. Otherwise it restores the like state and sets both button
     * listeners, which read postObj when clicked, so they act on whichever post is bound at that
     * time.
     */
    public void displayReaction() {
        if(postObj != null) {
            updateReactionButtonAndStats();
            likeStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    incrementReactions();
                    Bundle bundle = new Bundle();
                    bundle.putString("origin", pageName);
                    bundle.putString("post_id", postObj.getPostId());
                    bundle.putString("dim1", "1");
                    AnalyticsHelper.getInstance().logEvent("trk_like", bundle);
                }
            });
            likedStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    decrementReactions();
                    Bundle bundle = new Bundle();
                    bundle.putString("origin", pageName);
                    bundle.putString("post_id", postObj.getPostId());
                    // The unlike event with dim1 "0" is logged even when decrementReactions
                    // changed nothing because the count was already zero.
                    bundle.putString("dim1", "0");
                    AnalyticsHelper.getInstance().logEvent("trk_like", bundle);
                }
            });
        }
    }

    /**
     * Builds the reaction body from the post id, the action, the signed-in member's id, anonymity
     * flag and name when present, and the post owner's id when known. A JSONException stops the
     * filling at that key, and the partly filled object is still returned.
     */
    public JSONObject getReactionPayload(String postId, Who who, String action) {
        JSONObject likeObject = new JSONObject();
        Member member = UserSharedPref.getInstance().getMemberProfile();

        try {
            likeObject.put("postId", postId);
            likeObject.put("type", action);
            if (member != null) {
                likeObject.put("reactedUserId", member.getId());
                likeObject.put("anonymous", member.isAnonymous());
                if (!TextUtils.isEmpty(member.getName()))
                    likeObject.put("reactedUserName", member.getName());
            }
            if(who != null && !TextUtils.isEmpty(who.getId())) {
                likeObject.put("postOwnerId", who.getId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return likeObject;
    }

    /**
     * The URL is built from the base path, then the default query parameters, then the news type,
     * and finally the API key is appended by Util. The request is sent with fire, and both its
     * success and error callbacks have empty bodies.
     */
    public void sendReactionRequest(JSONObject likeObject, String newsTypeId) {
        String likeUrl = "https://api.newsapp.example/pvrest-2/restapi/vposts/react?";

        likeUrl = likeUrl + (Util.getDefaultParamsOld());
        likeUrl = likeUrl + ("&newstypeid=" + newsTypeId);

        likeUrl = Util.appendApiKey(likeUrl);

        VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(Request.Method.POST, likeUrl, likeObject, new Response.Listener<JSONObject>() {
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
     * Shows a short toast through ToastMaster using the host activity.
     */
    public void showToastMsg(String msg) {
        ToastMaster.showToast(activity, msg, Toast.LENGTH_SHORT);
    }
}
