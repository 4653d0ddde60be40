/*
 * Shows one community post as a card with a swipeable image album, title, author line, tags, like,
 * comment and view counts and a share button. The adapter builds the holder once through the
 * constructor, which binds the views and registers the like callbacks, and then calls bind for
 * each post it shows; bind fills every section of the card and wires the click handlers. Liking or
 * unliking changes the post model and the counters on screen at once, then posts the reaction to
 * the server. The album page tracked by the pager listener decides which image a share uses, and a
 * session-wide toggle in SessionCache, flipped by tapping the pager, shows or hides the options
 * row.
 */
package com.sylalix.mobile.recoservice.viewholder;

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
 * Serves as the like listener, the like-animation listener and the pager's tap callback, so the
 * LikeButton and PhotosSliderAdapter call back into this holder rather than into separate objects.
 */
@Deprecated
public class RecoImageMagazineViewHolder extends PostViewHolder implements OnLikeListener, OnAnimationEndListener,
        PhotosSliderAdapter.ViewPagerClick {

    public static final int REQUEST_EXTERNAL_STORAGE = 113;
    private static final String TAG = RecoImageMagazineViewHolder.class.getSimpleName();
    @BindView(R.id.comment_image)
    @Nullable
    public ImageView commentImageView;
    @BindView(R.id.views)
    @Nullable
    public TextView viewsText;
    @BindView(R.id.tags_layout)
    @Nullable
    LinearLayout tagsLayout;
    @BindView(R.id.tags_scroll_view)
    @Nullable
    HorizontalScrollView tagsScrollView;
    @BindView(R.id.recycler_view_options)
    @Nullable
    public ConstraintLayout actions;
    @BindView(R.id.options_container)
    @Nullable
    public ConstraintLayout options;
    @BindView(R.id.label_two)
    @Nullable
    public TextView labelTwoTextView;
    @BindView(R.id.progressBar)
    @Nullable
    public ProgressBar progressBar;
    @BindView(R.id.image_share)
    @Nullable
    public ImageView shareImageView;
    @BindView(R.id.video_container)
    @Nullable
    public RelativeLayout previewFrame;
    @BindView(R.id.comment_text)
    @Nullable
    public TextView commentText;
    @BindView(R.id.like_text)
    @Nullable
    public TextView likeText;
    @BindView(R.id.verified_image)
    @Nullable
    public ImageView verifiyImage;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.image_like)
    @Nullable
    public LikeButton likeImageView;
    @BindView(R.id.profile_name)
    @Nullable
    public TextView profileNameTextView;
    @BindView(R.id.title)
    @Nullable
    public
    TextView titleView;
    @BindView(R.id.profile_pic)
    @Nullable
    public ImageView profileImageView;
    /**
     * Also required by the layout, because bindImageView attaches it to the pager on every bind.
     */
    @BindView(R.id.circle)
    CircleIndicator circleIndicator;
    public OnItemClickListener mOnItemClickListener;
    public OnNewsItemClickListener newsItemClickListener;
    /**
     * Set by the pager's onPageSelected and reset to 0 on bind. Share code checks it against the image list size
     * before using it as an index, since it may point past a shorter list.
     */
    private int positionOfAlbum = 0;
    /**
     * Holds -1 until the first bind stores the adapter position.
     */
    private int position = -1;
    /**
     * Replaced with a new adapter on every bind, so images from a recycled post never carry over.
     */
    private PhotosSliderAdapter photosSliderAdapter;
    /**
     * Kept so the next bind can remove the listener before adding a new one; without this, a
     * recycled holder would keep adding listeners.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    public Activity activity;
    /**
     * Set by the share click and cleared on entry to shareArticle, so each tap can lead to at most
     * one share.
     */
    private boolean shareDialogOpen;
    private CommunitySharedPref pref;
    /**
     * Passed on to Navigator when a share opens the post's own screen.
     */
    public String screenLocation;

    /**
     * Builds the album from Util.getLargeImages and uses an empty list when the post is null, so
     * the pager always gets an adapter. The holder registers itself as the adapter's tap callback,
     * which routes page taps to viewPagerClick.
     */
    private void bindImageView(CommunityPost postObj) {
        List<String> images = new ArrayList<>();
        if (postObj != null) {
            images = Util.getLargeImages(postObj);
        }
        photosSliderAdapter = new PhotosSliderAdapter(activity, images);
        photosSliderAdapter.setViewPagerClick(this);
        viewPager.setAdapter(photosSliderAdapter);
        // A new adapter starts on page 0, so the tracked page is reset to match; otherwise a share
        // could pick an image index left over from the last post.
        positionOfAlbum = 0;

        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                positionOfAlbum = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Runs after setAdapter so the indicator draws dots for the new page count.
        circleIndicator.setViewPager(viewPager);
    }

    /**
     * Starts a reaction record for type 1 with a count of 0; incrementReactions raises it to 1
     * straight after creating it.
     */
    private Reaction createNewReaction() {
        return new Reaction(1, 0);
    }

    /**
     * Unliking clears the user's reaction marker, which displayReaction reads as "1", and creates
     * an empty You first so the setter always has an object to act on. The count is lowered and
     * the request sent only when a reaction record exists. The request carries a null type.
     */
    private void decrementReactions(CommunityPost post) {
        updateReactionButton(false);
        if (post.getYou() == null) {
            post.setYou(new You());
        }
        post.getYou().setReaction(null);
        Reaction reaction = Util.getFirstReaction(post.getReactions());
        if (reaction != null && reaction.getCount() >= 0) {
            reaction.decrement();
            updateReactionCount(reaction.getCount());
            sendReactionRequest(getReactionPayload(post.getPostId(), post.getWho(), null), post.getNewsTypeId());
        }
    }

    /**
     * Clears the tag row and hides it first, so a recycled card never shows the last post's tags
     * even when this post has none.
     */
    private void displayTags(CommunityPost contentModel) {
        tagsLayout.removeAllViews();
        tagsScrollView.setVisibility(View.GONE);
        if (CollectionUtils.isEmpty(contentModel.getTags())) {
            return;
        }
        List<TagModel> tags = new ArrayList<>();
        // Counts every tag looked at, including ones skipped for an empty id or label, so only the
        // first three entries are considered. For example, with five tags where the second has no
        // label, two chips are shown.
        int i = 0;
        // Fetch top 3 tags
        for (final TagModel tag : contentModel.getTags()) {
            if (!TextUtils.isEmpty(tag.getId()) && !TextUtils.isEmpty(tag.getLabelName())) {
                // Skips tags that List.contains reports as already added, so repeats within the
                // first three appear once.
                if (!tags.contains(tag)) {
                    tags.add(tag);
                }
            }
            ++i;
            if (i > 2) {
                break;
            }
        }

        if (CollectionUtils.isEmpty(tags)) {
            return;
        }

        // The tag row, hidden above, shows only when there are usable tags.
        tagsScrollView.setVisibility(View.VISIBLE);
        tagsLayout.setVisibility(View.VISIBLE);
        for (final TagModel tag : tags) {
            // Each tag is a new chip inflated from tag_text_item; views removed at the start of
            // the method are not reused.
            View view = LayoutInflater.from(activity).inflate(R.layout.tag_text_item, null);
            LinearLayout linearLayout = view.findViewById(R.id.tag_text_layout);
            TextView textView = view.findViewById(R.id.locationName);
            textView.setText(tag.getLabelName());
            linearLayout.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tag != null) {
                        Intent in = new Intent(activity, TagActivity.class);
                        // A tag without an id does nothing when tapped, although only tags with an
                        // id reach this list.
                        if (!TextUtils.isEmpty(tag.getId())) {
                            in.putExtra("tag.id", tag.getId());
                            in.putExtra("key.title", tag.getLabelName());
                            in.putExtra("image.url", tag.getImageUrl());
                            in.putExtra("source.page", pageName);
                            in.putExtra("origin_previous", pageName);
                            activity.startActivity(in);
                            // On devices Util.isNotchDevice reports as notched, the custom
                            // transition is skipped and the default one is used.
                            if (!Util.isNotchDevice(activity))
                                activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                }
            });
            tagsLayout.addView(view);
        }
    }

    /**
     * Reads the author fields from getWho when it is present and leaves the defaults (no name, not
     * anonymous, not verified) otherwise. It then sets each view's visibility on its own, because
     * a recycled holder may still show the last post's state.
     */
    private void displayTitle(CommunityPost postObj) {
        String userImageUrl = null;
        String userName = null;
        String title = null;
        String languageId = null;
        String newsTypeId = null;
        boolean isAnonymous = false;
        boolean isVerifed = false;
        if (postObj != null) {
            if (postObj.getWho() != null) {
                userName = postObj.getWho().getName();
                userImageUrl = postObj.getWho().getImageUrl();
                isAnonymous = postObj.getWho().isAnonymous();
                isVerifed = postObj.getWho().isVerified();
            }
            title = postObj.getTitle();
            newsTypeId = postObj.getNewsTypeId();
            // Both language ids are turned into strings and resolved into one id, which the font
            // setters below use to pick a typeface.
            languageId = Util.resolveLanguageId(String.valueOf(postObj.getLanguageId()), String.valueOf(postObj.getActualLanguageId()));
            postObj.getSimpleDescription();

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
            // The post type chooses the title font: the listed types and polls get the regular
            // title font, and every other type gets the description font.
            if ("99".equals(newsTypeId) ||
                    "98".equals(newsTypeId) ||
                    Util.isPoll(newsTypeId)) {
                AppContext.getInstance().setRegularTitleFont(titleView, languageId);
            } else {
                AppContext.getInstance().setDescriptionFont(titleView, languageId);
            }
            titleView.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(userName) || isAnonymous) {
            profileNameTextView.setVisibility(View.GONE);
        } else {
            // Trims the name and adds a leading @, so " user1 " is shown as "@user1".
            profileNameTextView.setText("@"+userName.trim());
            profileNameTextView.setVisibility(View.VISIBLE);
        }

        if (isVerifed) {
            verifiyImage.setVisibility(View.VISIBLE);
        } else {
            verifiyImage.setVisibility(View.GONE);
        }

        // An anonymous author hides the picture even when a URL is present, matching the hidden
        // name above.
        if (isAnonymous) {
            profileImageView.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(userImageUrl)) {
            profileImageView.setImageResource(R.drawable.default_profile_image);
            profileImageView.setVisibility(View.VISIBLE);
        } else {
            // When Glide cannot use the activity, nothing is loaded and the visibility is left as
            // it was.
            if (Utils.isValidContextForGlide(activity)) {
                Glide.with(activity)
                        .load(userImageUrl)
                        .placeholder(R.drawable.default_profile_image)
                        .error(R.drawable.default_profile_image)
                        .into(profileImageView);
                profileImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Walks the whole list without stopping, so when several entries have type 1 it returns the
     * last one. It returns null for a null or empty list or when no entry has type 1.
     */
    public static Reaction getFirstReaction(List<Reaction> reactions) {
        CollectionUtils.isEmpty(reactions);
        Reaction reaction = null;
        if (!CollectionUtils.isEmpty(reactions)) {
            for (Reaction elem : reactions) {
                if (elem.getType() == 1) {
                    reaction = elem;
                }
            }
        }
        return reaction;
    }

    /**
     * Builds the reaction request body. The reacting user's id, anonymous flag and name come from
     * the stored member profile and are left out when no profile is stored. A JSONException is
     * only printed, so the payload may be partly filled.
     */
    private JSONObject getReactionPayload(String postId, Who who, String reactionType) {
        JSONObject payload = new JSONObject();
        try {
            Member member = UserSharedPref.getInstance().getMemberProfile();
            payload.put("postId", postId);
            // org.json removes the key when the value is null, so an unlike payload has no "type"
            // field at all.
            payload.put("type", reactionType);
            if (member != null) {
                payload.put("reactedUserId", member.getId());
                payload.put("anonymous", member.isAnonymous());
                if (!TextUtils.isEmpty(member.getName()))
                    payload.put("reactedUserName", member.getName());
            }
            // The owner id is added only when the post has an author with a non-empty id.
            if (who != null && !TextUtils.isEmpty(who.getId())) {
                payload.put("postOwnerId", who.getId());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payload;
    }

    /**
     * Updates the button and model first, then sends the request. When no type-1 reaction exists,
     * a new one is created at 0 and added to the post, so the first like on a post shows a count
     * of 1.
     */
    private void incrementReactions(CommunityPost post) {
        updateReactionButton(true);
        if (post.getYou() == null) {
            post.setYou(new You());
        }
        post.getYou().setReaction("1");
        Reaction reaction = Util.getFirstReaction(post.getReactions());
        if (reaction == null) {
            reaction = createNewReaction();
            post.addReaction(reaction);
        }
        reaction.increment();
        updateReactionCount(reaction.getCount());
        sendReactionRequest(getReactionPayload(post.getPostId(), post.getWho(), "1"), post.getNewsTypeId());
    }

    /**
     * Opens the comments screen with the post as its subject and hides its image option. The
     * activity is started for a result with request code 14, so the host activity's
     * onActivityResult receives that code when the screen returns.
     */
    private void loadComments(CommunityPost postObj) {
        Bundle bundle = new Bundle();
        bundle.putString("origin", pageName);
        Intent outgoingIntent = CommentsDisplayActivity.IntentBuilder.getBuilder()
                .setNewsTypeId("95")
                .setRedirectScreen("screen.news.detail")
                .setQuestionInfo(postObj)
                .setQuestionId(postObj.getPostId())
                .setQuestionTitle(postObj.getTitle())
                .hideImageOption(true)
                .build(activity);
        outgoingIntent.putExtra("origin_previous", pageName);
        activity.startActivityForResult(outgoingIntent, 14);
        activity.overridePendingTransition(R.anim.new_pushup_in, R.anim.new_pushup_out);
    }

    /**
     * Adds the post type and the default query parameters to the URL, then appends the API key,
     * and POSTs the payload. Both listeners do nothing with the reply, so the counts on screen
     * come only from the local update made before the call.
     */
    private void sendReactionRequest(JSONObject payload, String newsTypeId) {
        String strTemp = "https://api.newsfeed.example/pvrest-2/restapi/vposts/react?" + Util.getDefaultParamsOld() + "&newstypeid=" + newsTypeId;
        String url = Util.appendApiKey(strTemp);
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
     * The handlers capture the postObj and position passed to this bind, so after the holder is
     * rebound they act on the new post. The viewTypeToInflate argument is not read.
     */
    private void setOnClickListeners(final CommunityPost postObj, int position, int viewTypeToInflate) {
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
                // The flag is set just before calling shareArticle, which shares only when it is
                // set.
                shareDialogOpen = true;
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
    }

    /**
     * Shares the holder's current post and clears the one-shot flag first. Posts of type "98" with
     * a link ending in ".mp4" are shared as video, unless the link is a local /storage path, which
     * shows a cannot-share toast. Other posts with no title, or of type "96", go through
     * NewsShareOthers with a six-item array: title, link, image, post id, a second link, status.
     * The rest open through Navigator. If any of the three entry conditions fails, the network
     * toast is shown, and exceptions are only logged.
     */
    private void shareArticle(int position) {
        try {
            if (postObj != null && Util.isConnectedToNetwork(activity) && shareDialogOpen) {
                shareDialogOpen = false;
                Util.sendShareEvent(postObj, pageName, sourcePage);
                boolean isVideo = "98".equalsIgnoreCase(postObj.getNewsTypeId());
                if (isVideo) {
                    if (!TextUtils.isEmpty(postObj.getLink()) &&
                            postObj.getLink().endsWith(".mp4")) {
                        // Handling of direct media link from native gallery
                        if (postObj.getLink().startsWith("/storage")) {
                            Toast.makeText(activity, activity.getString(R.string.cant_share_post), Toast.LENGTH_SHORT).show();
                        } else {
                            if (Util.isConnectedToNetwork(activity))
                                new ShareHelper().shareVideoLinkORMedia(activity, postObj, pageName);
                            else {
                                Toast.makeText(activity, activity.getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        String[] str = new String[6];
                        if (TextUtils.isEmpty(postObj.getTitle()) || "96".equals(postObj.getNewsTypeId())) {

                            str[0] = (TextUtils.isEmpty(postObj.getTitle())) ? null : String.valueOf(postObj.getTitle());
                            str[1] = null;
                            // In this branch the link item stays null and the image is repeated as
                            // the second link item, unlike the non-video branch below.
                            List<String> imageUrl = Util.getImagesForLargeCard(postObj);
                            str[2] = !CollectionUtils.isEmpty(imageUrl) ? imageUrl.get(0) : null;
                            str[3] = (TextUtils.isEmpty(postObj.getPostId())) ? null : String.valueOf(postObj.getPostId());
                            str[4] = str[2];
                            str[5] = String.valueOf(postObj.getStatus());

                            new NewsShareOthers(activity, true).execute(str);
                        } else {
                            new Navigator(activity, postObj, position,
                                    pageName, screenLocation,
                                    CardType.BASIC, false, 0L,
                                    null, "list",
                                    true, null, pageName).setItemView(true).navigate();
                        }
                    }
                } else {
                    if (postObj != null && postObj.isDirectLink()) {
                        Utils.shareIsDirectPostLink(activity, postObj);
                    }
                    else if (TextUtils.isEmpty(postObj.getTitle()) || "96".equals(postObj.getNewsTypeId())) {
                        String[] str = new String[6];

                        str[0] = (TextUtils.isEmpty(postObj.getTitle())) ? null : String.valueOf(postObj.getTitle());
                        str[1] = postObj.getLink();
                        List<String> imageUrl = Util.getImagesForLargeCard(postObj);
                        String imageUrlPost = null;
                        if (!CollectionUtils.isEmpty(imageUrl)) {
                            // The tracked page indexes a list built by a different helper than the
                            // pager's, so it falls back to 0 when out of range. For example, page
                            // 3 with a two-image list gives index 0.
                            imageUrlPost = imageUrl.get(positionOfAlbum < imageUrl.size() ? positionOfAlbum : 0);
                        }
                        str[2] = imageUrlPost;
                        str[3] = (TextUtils.isEmpty(postObj.getPostId())) ? null : String.valueOf(postObj.getPostId());
                        str[4] = (TextUtils.isEmpty(postObj.getPVLink())) ? null : postObj.getPVLink();
                        str[5] = String.valueOf(postObj.getStatus());

                        new NewsShareOthers(activity, true).execute(str);
                    } else {
                        new Navigator(activity, postObj, position,
                                pageName, screenLocation,
                                CardType.BASIC, false, 0L,
                                null, "list",
                                true, null, pageName).setItemView(true).navigate();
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
     * Builds the same six-item share array as shareArticle but passes false to NewsShareOthers and
     * has no network or one-shot-flag checks. It does nothing when the post or activity is
     * missing.
     */
    private void shareLink() {
        if (postObj != null && activity != null) {
            String imageUrlPost = null;
            List<String> imageUrl = Util.getImagesForLargeCard(postObj);
            if (!CollectionUtils.isEmpty(imageUrl)) {
                // Same clamping as in shareArticle: an album page past the end of this list falls
                // back to the first image.
                imageUrlPost = imageUrl.get(positionOfAlbum < imageUrl.size() ? positionOfAlbum : 0);
            }
            // Fall back to the post's own image when no album image is available
            if (TextUtils.isEmpty(imageUrlPost)) {
                imageUrlPost = postObj.getImageUrl();
            }
            String[] str = new String[6];
            str[0] = postObj.getTitle();
            str[1] = postObj.getLink();
            str[2] = imageUrlPost;
            str[3] = postObj.getPostId();
            str[4] = postObj.getPVLink();
            str[5] = String.valueOf(postObj.getStatus());

            new NewsShareOthers(activity, false).execute(str);
        }
    }

    /**
     * ButterKnife.bind must run before the like listeners are set, because likeImageView is null
     * until the views are bound.
     */
    public RecoImageMagazineViewHolder(Activity activity, View itemView, String pageName, String sourcePage, OnNewsItemClickListener newsItemClickListener, String screenLocation) {
        super(itemView);
        this.activity = activity;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.screenLocation = screenLocation;
        this.newsItemClickListener = newsItemClickListener;
        pref = CommunitySharedPref.getInstance();
        ButterKnife.bind(this, itemView);
        likeImageView.setOnLikeListener(this);
        likeImageView.setOnAnimationEndListener(this);
    }

    /**
     * Each section runs in its own try block, so an exception in one, such as a bad count string,
     * is printed and the remaining sections still bind. The holder and viewposition arguments are
     * not read.
     */
    public void bind(Activity activity, CommunityPost postObj, RecoImageMagazineViewHolder holder, int position, int viewType, int viewposition, Map<String, String> source) {
        super.bind(activity, postObj, position, source);
        this.position = position;
        // Chooses between two share icons, depending on whether the checked package is installed
        // on the device.
        boolean isWhatsAppInstalled = Util.appInstalledOrNot("com.whatsapp", activity);
        if (shareImageView != null) {
            if (isWhatsAppInstalled)
                shareImageView.setImageResource(R.drawable.ic_stories_share_whatsapp);
            else shareImageView.setImageResource(R.drawable.ic_stories_share);
        }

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
        // The options row follows the session-wide toggle, so every card bound afterwards shows
        // the same state the user last chose by tapping an album.
        boolean isSelected = SessionCache.getInstance().isToggleOptions();
        toggleOptionsView(isSelected);
        // Calls the listener with no null check, so the constructor must receive a non-null
        // OnNewsItemClickListener, unlike viewPagerClick, which checks it.
        newsItemClickListener.onItemClicked(0, String.valueOf(isSelected),null);
        try {
            setOnClickListeners(postObj, position, viewType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logs a view event each time the holder is bound, so a card scrolled back into view is
        // counted again.
        Bundle bundle = AnalyticsUtil.getPostBundle(position, postObj, pageName, sourcePage, "view");
        AnalyticsHelper.getInstance().logEvent("trk_post", bundle);
    }

    /**
     * Restores the like state from the model: the user has reacted only when the You reaction
     * equals "1", which incrementReactions sets and decrementReactions clears. A null post leaves
     * all counters as they were.
     */
    public void displayReaction(CommunityPost postObj) {
        if (postObj != null) {
            boolean isUserReacted = postObj.getYou() != null &&
                    "1".equals(postObj.getYou().getReaction());
            Reaction reaction = getFirstReaction(postObj.getReactions());
            int reactionCount = reaction != null ? reaction.getCount() : 0;
            updateReactionButton(isUserReacted);
            updateReactionCount(reactionCount);
            // Both counters parse their strings with Integer.parseInt, so a non-numeric comment
            // count throws before the views count is updated; bind catches the exception.
            updateCommentCount(postObj);
            updateViewsCount(postObj);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the row's space in the layout, so the card's height does
     * not change when the options are toggled.
     */
    private void toggleOptionsView(boolean isSelected) {
        if (isSelected) {
            options.setVisibility(View.VISIBLE);
        } else {
            options.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Treats a missing count as "0" and hides the counter for zero, keeping its space. A
     * non-numeric value throws NumberFormatException to the caller.
     */
    private void updateCommentCount(CommunityPost postObj) {
        String count = postObj.getAnswers();
        if (TextUtils.isEmpty(count)) {
            count = "0";
        }
        if (!TextUtils.isEmpty(count) && Integer.parseInt(count) > 0) {
            commentText.setText(Util.shortCount(Integer.parseInt(count)));
            commentText.setVisibility(View.VISIBLE);
        } else {
            commentText.setVisibility(View.INVISIBLE);
        }
    }

    private void updateReactionButton(boolean isLiked) {
        if (isLiked) {
            likeImageView.setLiked(Boolean.TRUE);
        } else {
            likeImageView.setLiked(Boolean.FALSE);
        }
    }

    /**
     * Hides the count when it is zero or negative, such as -1 after an unlike that lowered a count
     * of 0, and otherwise shows the shortened form from Util.shortCount.
     */
    private void updateReactionCount(int reactionCount) {
        if (reactionCount > 0) {
            likeText.setText(Util.shortCount(reactionCount));
            likeText.setVisibility(View.VISIBLE);
        } else {
            likeText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Unlike the other counters, a zero view count uses GONE, so the views text takes no space in
     * the layout.
     */
    private void updateViewsCount(CommunityPost postObj) {
        String count = postObj.getViews();
        if (TextUtils.isEmpty(count)) {
            count = "0";
        }
        if (Integer.parseInt(count) > 0) {
            String views = Util.getTotalViewsCount(count, activity);
            viewsText.setText(views);
            viewsText.setVisibility(View.VISIBLE);
        } else {
            viewsText.setVisibility(View.GONE);
        }
    }

    public OnItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    /**
     * Fades the options row from opaque to transparent over 300 ms and sets it INVISIBLE only when
     * the fade ends, so the row stays visible while the fade plays.
     */
    public void hideOptionsLayout() {
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(300);
        anim.setAnimationListener(new Animation.AnimationListener() {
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
        options.startAnimation(anim);
    }

    /**
     * Called by LikeButton when the user likes the post. It acts on the holder's current post and
     * also logs a like event tagged with the page name; unliking logs no event.
     */
    @Override
    public void liked(LikeButton likeButton) {
        incrementReactions(postObj);
        Bundle bundle = new Bundle();
        bundle.putString("origin", pageName);
        AnalyticsHelper.getInstance().logEvent("trk_like", bundle);
    }

    @Override
    public void onAnimationEnd(LikeButton likeButton) {
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void showToastMsg(String msg) {
        ToastMaster.showToast(activity, msg, Toast.LENGTH_SHORT);
    }

    /**
     * Called by LikeButton when the user removes a like; it reverses the like through
     * decrementReactions.
     */
    @Override
    public void unLiked(LikeButton likeButton) {
        decrementReactions(postObj);
    }

    /**
     * Reads the session-wide toggle, tells the listener the current album page and the new state,
     * shows or hides this card's options row and stores the new state. The state is stored last,
     * so the listener and view both get the flipped value computed from the old one.
     */
    @Override
    public void viewPagerClick() {
        boolean toggleOptions = SessionCache.getInstance().isToggleOptions();
        if (newsItemClickListener != null)
            newsItemClickListener.onItemClicked(positionOfAlbum, String.valueOf(!toggleOptions), null);
        toggleOptionsView(!toggleOptions);
        SessionCache.getInstance().setToggleOptions(!toggleOptions);
    }
}
