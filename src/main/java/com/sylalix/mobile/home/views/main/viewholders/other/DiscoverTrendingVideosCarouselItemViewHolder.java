/*
 * Binds one community post to a card in a trending-video carousel: an author header, a title, one
 * image attachment, a share icon, a follow button and like controls, plus click handlers for
 * detail navigation, comments, fullscreen photos, sharing and an options sheet. The public bind
 * method is the entry point and must run before any click, because the handlers read the stored
 * position and the inherited postObj. Like and unlike change the post's reaction state and the
 * button visibility locally first, then send a POST whose response and errors are ignored. Follow
 * and unfollow also update the view locally once the member call has been issued.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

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
import com.sylalix.mobile.community.answer.CommentsDisplayActivity;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.model.Reaction;
import com.sylalix.mobile.community.model.Who;
import com.sylalix.mobile.community.model.You;
import com.sylalix.mobile.community.util.CardBottomSheetDialogue;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.customviews.BlurImageView;
import com.sylalix.mobile.customviews.customtoast.CustomToast;
import com.sylalix.mobile.customviews.shimmer.Shimmer;
import com.sylalix.mobile.customviews.shimmer.ShimmerTextView;
import com.sylalix.mobile.detailed.NewsShareOthers;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.photos.PhotosFullscreenActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.ShareHelper;
import com.sylalix.mobile.utils.ToastMaster;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscoverTrendingVideosCarouselItemViewHolder extends PostViewHolder {

    public static final int REQUEST_EXTERNAL_STORAGE = 122;
    private static final String TAG = DiscoverTrendingVideosCarouselItemViewHolder.class.getSimpleName();
    /**
     * Container for the attachment card. bind empties it, and setImageView then adds at most one
     * inflated image item.
     */
    @BindView(R.id.image_attachment)
    public LinearLayout imageAttacthment;
    /**
     * Shows the post's label2 text with a shimmer effect. It is hidden when label2 is empty.
     */
    @BindView(R.id.label_flag)
    public ShimmerTextView labelFlagTextView;
    @BindView(R.id.title)
    public TextView titleTextView;
    @BindView(R.id.published_time_info)
    public TextView publishedInfoTextView;
    @BindView(R.id.likes_comments_txt)
    public TextView likes_comments_text_view;
    /**
     * Exactly one of likedStatus and likeStatus is visible after updateReactionButton. likedStatus
     * means the current user has reacted, and tapping it removes the reaction.
     */
    @BindView(R.id.liked_status)
    public ImageButton likedStatus;
    /**
     * Visible when the user has not reacted. Tapping it adds a reaction through
     * incrementReactions.
     */
    @BindView(R.id.like_post)
    public ImageButton likeStatus;
    /**
     * Opens the comments screen unless comments are disabled for the post.
     */
    @BindView(R.id.answers_info)
    public ImageButton answersInfoTextView;
    @BindView(R.id.post_sharing)
    public ImageButton post_share;
    @BindView(R.id.more_options)
    public ImageButton moreOptionsImageButton;
    /**
     * displayHeaderView assigns a new Shimmer and starts it on the label view each time it shows a
     * non-empty label2.
     */
    public Shimmer shimmer;
    @BindView(R.id.author_imageview)
    public ImageView authorImageView;
    @BindView(R.id.verified_image)
    ImageView verifiyImage;
    @BindView(R.id.author_name)
    public TextView authorName;
    @BindView(R.id.author_designation)
    public TextView authorDesignationTextView;
    @BindView(R.id.role_image)
    public ImageView roleImageView;
    /**
     * Its activated flag is read in the click handler to choose between follow and unfollow.
     */
    @BindView(R.id.follow_textview)
    TextView followView;
    private DiscoverTrendingVideosCarouselItemViewHolder viewHolder;
    private Activity activity;
    /**
     * Adapter position stored by bind. The author-name click handler reads this field at click
     * time, not at bind time.
     */
    private int position;
    /**
     * May be null. Every use below checks it before calling onItemClicked.
     */
    private final OnNewsItemClickListener newsItemClickListener;
    /**
     * Passed through unchanged to each Navigator built by this holder.
     */
    private final String screenLocation;

    public DiscoverTrendingVideosCarouselItemViewHolder(View view, Activity activity, String pageName, String sourcePage, OnNewsItemClickListener newsItemClickListener, String screenLocation) {
        super(view);
        this.activity = activity;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.newsItemClickListener = newsItemClickListener;
        this.screenLocation = screenLocation;
        ButterKnife.bind(this, view);
    }

    /**
     * Used only when the post has no reaction yet. incrementReactions increments it straight after
     * adding it to the post.
     */
    private Reaction createNewReaction() {
        return new Reaction(1, 0);
    }

    /**
     * Removes the current user's like. It acts only when the first reaction exists and its count
     * is above zero, so this path never drives the count negative; for example, 3 becomes 2 and 0
     * does nothing. It clears the stored reaction, swaps the buttons, rebuilds the stats text,
     * then sends a payload whose type is null.
     */
    private void decrementReactions() {
        final Reaction reaction = Util.getFirstReaction(postObj.getReactions());
        if (reaction != null && reaction.getCount() > 0) {
            reaction.decrement();
            if (postObj.getYou() == null) {
                postObj.setYou(new You());
            }
            // A null reaction reads as not reacted in updateReactionButtonAndStats, which treats
            // only the string "1" as reacted.
            postObj.getYou().setReaction(null);

            updateReactionButton(false, reaction.getCount());
            updateStats();
            // The request is sent after the UI update, so the card changes without waiting for the
            // network. The response is discarded.
            sendReactionRequest(getReactionPayload(postObj.getPostId(), postObj.getWho(), null), postObj.getNewsTypeId());
        }
    }

    /**
     * Does nothing when the post or its author is missing. An empty author id is passed on as null
     * to LabelHelper.isFollowing.
     */
    private void displayFollowButton(final CommunityPost postObj) {
        if (postObj == null || postObj.getWho() == null) {
            return;
        }
        String accountId = null;
        if (!TextUtils.isEmpty(postObj.getWho().getId())) {
            accountId = postObj.getWho().getId();
        }
        // If the member is already followed, updateFollowStatus hides the button.
        updateFollowStatus(followView, LabelHelper.isFollowing(accountId, CommunityTypeEnum.MEMBER));

        followView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The follow direction is taken from the activated flag before updateFollowStatus
                // changes the view. An inactive button therefore issues a follow, and then
                // updateFollowStatus(true) hides the button.
                invokeFollowUnfollowApi(postObj.getWho(), !followView.isActivated());

                updateFollowStatus(followView, !followView.isActivated());
            }
        });
    }

    /**
     * Fills the author row, the badges and the published-info line. A missing post or author falls
     * back to an empty Who, so the rest of the method always has an object to read.
     */
    private void displayHeaderView(final CommunityPost postObj) {
        Who who = new Who();
        if (postObj != null) {
            if (postObj.getWho() != null) {
                who = postObj.getWho();
            }
        }

        if (TextUtils.isEmpty(who.getName())) {
            // When the Who came from the post, this sets the "Popular" name on the post's own
            // author object, not on a copy.
            who.setName("Popular");
        }

        // Resets the avatar first because holders are reused. The anonymous branch or the Glide
        // load below then replaces it.
        authorImageView.setImageResource(R.drawable.default_profile_image);
        if (who != null) {
            if (!TextUtils.isEmpty(who.getName())) {
                String name = who.getName();
                // The name is known to be non-empty here, so charAt(0) cannot fail. For example,
                // "john" becomes "John".
                name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                authorName.setText(name);

                authorName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (postObj != null) {
                            // The post is stamped with the holder's current position at click
                            // time, before the user screen starts.
                            postObj.setPosition(position);
                            Utils.startUserActivity(activity, postObj, pageName);
                        }
                    }


                });
            }

            if (!who.isAnonymous()) {

                String designation = who.getFunctionName();
                // When the function name is empty but a function id exists, the designation is
                // looked up from the id instead.
                if (TextUtils.isEmpty(designation) && !TextUtils.isEmpty(who.getFunctionId())) {
                    designation = Utils.getDesignationFromFunctions(who.getFunctionId());
                }
                if (!TextUtils.isEmpty(designation)) {
                    authorDesignationTextView.setVisibility(View.VISIBLE);
                    authorDesignationTextView.setText(designation);

                    authorDesignationTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.startUserActivity(activity, postObj, pageName);
                        }
                    });
                } else {
                    authorDesignationTextView.setVisibility(View.GONE);

                }

                // Glide is called only when Utils.isValidContextForGlide accepts the activity.
                // Otherwise the default image set above stays.
                if (Utils.isValidContextForGlide(activity)) {
                    Glide.with(activity)
                            .load(who.getImageUrl())
                            .placeholder(R.drawable.default_profile_image)
                            .error(R.drawable.default_profile_image)
                            .into(authorImageView);
                }
            } else {
                authorDesignationTextView.setVisibility(View.GONE);
                authorImageView.setImageResource(R.drawable.img_anonymous_profile_small);
            }

            authorImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.startUserActivity(activity, postObj, pageName);
                }
            });

            String roleImageUrl = Util.getRoleImageUrl();
            // Only the role id "49", compared without case, shows the role badge, and it always
            // hides the verified tick. Any other role shows the tick only for verified authors.
            if ("49".equalsIgnoreCase(who.getRoleId())) {
                roleImageView.setVisibility(View.VISIBLE);
                verifiyImage.setVisibility(View.GONE);
                if (Utils.isValidContextForGlide(activity)) {
                    Glide.with(activity)
                            .load(roleImageUrl)
                            .placeholder(R.drawable.default_profile_image)
                            .error(R.drawable.default_profile_image)
                            .into(roleImageView);
                }
            } else {
                roleImageView.setVisibility(View.GONE);
                if (who.isVerified()) {
                    verifiyImage.setVisibility(View.VISIBLE);
                } else {
                    verifiyImage.setVisibility(View.GONE);
                }
            }
        }

        String locationName = null;
        String date = null;
        String views = null;
        String label2 = null;
        if (postObj != null) {
            // When postObj is null, all four pieces stay null before they are joined.
            LabelHelper.getGenreName(String.valueOf(postObj.getGenreId()));
            locationName = postObj.getLocation() == null ? "" : postObj.getLocation().getName();
            // Posts flagged to hide their time contribute an empty date instead of a relative
            // time.
            date = postObj.isHideTime() ? "" : Util.twoDatesBetweenTime(postObj.getPublishedDate(), activity);
            label2 = !TextUtils.isEmpty(postObj.getLabel2()) ? postObj.getLabel2() : "";
            views = Util.getTotalViewsCount(postObj.getViews(), activity);
        }

        final String bullet = activity.getString(R.string.bullet);
        // Date, views and location are joined in that order, separated by a bullet with a space on
        // each side.
        String publishedAt = Util.getDelimitedString(new String[]{date, views, locationName}, " " + bullet + " ");


        if (!TextUtils.isEmpty(label2)) {
            labelFlagTextView.setVisibility(View.VISIBLE);
            TypefaceUtils.setFontRegular(labelFlagTextView, activity);
            labelFlagTextView.setText(label2);
            // A fresh Shimmer is created and started each time the label is shown on this holder.
            shimmer = new Shimmer();
            shimmer.start(labelFlagTextView);
        } else {
            labelFlagTextView.setVisibility(View.GONE);
        }

        publishedInfoTextView.setText(publishedAt);
        // Visibility follows the joined text, so the line collapses when the result is empty.
        publishedInfoTextView.setVisibility(!TextUtils.isEmpty(publishedInfoTextView.getText()) ? View.VISIBLE : View.GONE);
    }

    /**
     * When postObj is null, nothing is rebound here. Otherwise the button state is restored from
     * the post, and both like listeners are attached.
     */
    private void displayReaction() {
        if (postObj != null) {
            updateReactionButtonAndStats();
            likeStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    incrementReactions();
                    Bundle params = new Bundle();
                    params.putString("origin", pageName);
                    params.putString("post_id", postObj.getPostId());
                    // dim1 is "1" for a like and "0" for an unlike, under the same trk_like event
                    // name.
                    params.putString("dim1", "1");
                    AnalyticsHelper.getInstance().logEvent("trk_like", params);
                }
            });
            likedStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    decrementReactions();
                    Bundle params = new Bundle();
                    params.putString("origin", pageName);
                    params.putString("post_id", postObj.getPostId());
                    params.putString("dim1", "0");
                    AnalyticsHelper.getInstance().logEvent("trk_like", params);
                }
            });
        }
    }

    /**
     * Picks one of four icons. An installed-app check selects the app-specific or the generic
     * share icon, and night mode 0 selects the day variant over the night one.
     */
    private void displayShareIcon() {
        boolean isAppExist = Util.appInstalledOrNot("com.whatsapp", activity);
        if (isAppExist) {
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                post_share.setImageResource(R.drawable.ic_shorts_whatsapp_share_day);
            } else {
                post_share.setImageResource(R.drawable.ic_shorts_whatsapp_share_night);
            }
        } else {
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                post_share.setImageResource(R.drawable.ic_shorts_share_day);
            } else {
                post_share.setImageResource(R.drawable.ic_shorts_share_night);
            }
        }
    }

    /**
     * Applies the semibold font for the resolved language before setting the text. An empty title
     * hides the view.
     */
    private void displayTitleView(String title, String newsTypeId, String languageId) {
        if (!TextUtils.isEmpty(title)) {
            TypefaceUtils.setFontSemiBold(titleTextView, activity, languageId);
            titleTextView.setText(title);
            titleTextView.setVisibility(View.VISIBLE);
        } else {
            titleTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Always returns BASIC, so the null check where it is used never takes the null branch.
     */
    private CardType getCardType() {
        return CardType.BASIC;
    }

    /**
     * Builds the reaction body. With org.json, putting a null value removes the key, so an unlike
     * payload has no "type" entry. Member fields are added only when a profile exists, the member
     * name only when it is non-empty, and the owner id only when present. A JSONException is
     * printed, and the fields added so far are returned.
     */
    private JSONObject getReactionPayload(String postId, Who who, String type) {
        JSONObject params = new JSONObject();
        try {
            Member member = UserSharedPref.getInstance().getMemberProfile();
            params.put("postId", postId);
            params.put("type", type);
            if (member != null) {
                params.put("reactedUserId", member.getId());
                params.put("anonymous", member.isAnonymous());
                if (!TextUtils.isEmpty(member.getName())) {
                    params.put("reactedUserName", member.getName());
                }
            }
            if (who != null && !TextUtils.isEmpty(who.getId())) {
                params.put("postOwnerId", who.getId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Adds the current user's like. It creates a reaction when the post has none, increments it,
     * marks the user's reaction as "1", swaps the buttons, refreshes the stats and sends a payload
     * with type "1".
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
        postObj.getYou().setReaction("1");

        updateReactionButton(true, reaction.getCount());
        updateStats();
        sendReactionRequest(getReactionPayload(postObj.getPostId(), postObj.getWho(), "1"), postObj.getNewsTypeId());
    }

    /**
     * A toast naming the author is shown only when following. Unfollowing is silent. Both calls
     * pass the page name through.
     */
    private void invokeFollowUnfollowApi(Who who, boolean follow) {
        if (who == null) {
            return;
        }
        if (follow) {
            String text = activity.getString(R.string.follow_text, who
                    .getName());
            CustomToast.makeText(activity, text, Toast.LENGTH_LONG, 1).show();
            MemberUtils.follow(who.getId(), CommunityTypeEnum.MEMBER, who
                    .getName(), who.getImageUrl(), "1", pageName);
        } else {
            MemberUtils.unfollow(who.getId(), CommunityTypeEnum.MEMBER, pageName);
        }
    }

    /**
     * Builds the react endpoint URL from the default query parameters and the post's news type id,
     * then appends the API key. fire() sends the POST, and both listeners are empty, so success
     * and failure look the same to the UI.
     */
    private void sendReactionRequest(JSONObject params, String newsTypeId) {
        String url = Util.appendApiKey("https://api.newsapp.example/pvrest-2/restapi/vposts/react?" + Util
                .getDefaultParamsOld() + "&newstypeid=" + newsTypeId);
        VolleyJsonObjectRequest jsObjRequest = new VolleyJsonObjectRequest(Request.Method.POST,
                url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        jsObjRequest.fire();
    }

    /**
     * Does nothing for a null or empty list. Otherwise it inflates one slider item, and only the
     * first URL is loaded into it.
     */
    private void setImageView(List<String> mediaUrl, final int position, final int imagePosition) {
        if (!CollectionUtils.isEmpty(mediaUrl)) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.interleavefeed_slider_image_item, null, false);
            final ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
            ImageView videoIconImageView = (ImageView) view.findViewById(R.id.video_icon);
            final BlurImageView blurBackgroundImageView = (BlurImageView) view.findViewById(R.id.blur_background_view);
            String attachmentImageUrl = null;
            if (!CollectionUtils.isEmpty(mediaUrl)) {
                attachmentImageUrl = mediaUrl.get(0);
            }

            // The video icon is handled only for news type "98": it is hidden when the video type
            // id is "0" and shown for any other value. Other types keep the layout's default
            // visibility.
            if ("98".equalsIgnoreCase(postObj.getNewsTypeId())) {
                videoIconImageView.setVisibility(View.GONE);
                if ("0".equals(postObj.getVideoTypeId())) {
                    videoIconImageView.setVisibility(View.GONE);
                } else {
                    videoIconImageView.setVisibility(View.VISIBLE);
                }
            }

            // getDimension returns pixels as a float, and the cast truncates it. The sharp image
            // and the blurred background get the same height, so they stay aligned.
            int cardHeight = (int) activity.getResources().getDimension(R.dimen.discover_trending_video_card_height);
            imageView.getLayoutParams().height = cardHeight;
            blurBackgroundImageView.getLayoutParams().height = cardHeight;

            int nightMode = CountrySharedPreference.getInstance().getNightMode();
            // Night mode 0 uses the light placeholder, and any other value uses the dark one. It
            // is shown only when the load fails.
            int placeHolder = nightMode == 0 ? R.drawable.placeholder_community_cards : R.drawable.placeholder_community_cards_dark_mode;
            if (Utils.isValidContextForGlide(activity)) {
                Glide.with(activity).setDefaultRequestOptions(Utils.getDisplayListPlaceHolder()).load(attachmentImageUrl)
                        .error(placeHolder)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Puts the loaded drawable in both views and blurs the background
                                // at radius 10. Returning false lets Glide also deliver the image
                                // to its target.
                                if (resource != null) {
                                    imageView.setImageDrawable(resource);
                                    blurBackgroundImageView.setImageDrawable(resource);
                                    blurBackgroundImageView.setBlur(10);
                                }
                                return false;
                            }
                        }).into(imageView);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (newsItemClickListener != null) {
                        newsItemClickListener.onItemClicked(position, null, null);
                    }
                    Bundle bundle = getPostBundle(position, postObj, pageName,
                            sourcePage, "click", abData);
                    AnalyticsHelper.getInstance().logEvent("trk_discover_trending_post", bundle);
                    // A non-video post that has no title, or is a newspaper post, opens fullscreen
                    // photos at image 0. Every other case goes through Navigator.
                    if (postObj != null && !Util.isVideo(postObj) && (TextUtils.isEmpty(postObj.getTitle()) || Util.isNewspaper(postObj))) {
                        Intent i = new Intent(activity, PhotosFullscreenActivity.class);
                        i.putExtra("page.name", pageName);
                        i.putExtra("type", "recommendation");
                        i.putExtra("post.object", postObj);
                        i.putExtra("position.in.list", position);
                        i.putExtra("image.position", 0);
                        // getCardType never returns null, so "card.type" is always the string form
                        // of BASIC.
                        i.putExtra("card.type", getCardType() != null ? getCardType()
                                .toString() : null);
                        i.putExtra("origin_previous", pageName);
                        activity.startActivity(i);
                    } else {
                        new Navigator(activity, postObj, position, pageName, screenLocation,
                                getCardType(), false, 0L, null, "click",
                                null, pageName).navigate();
                    }
                }
            });

            // bind empties this container first, so each bind leaves a single attachment view.
            imageAttacthment.addView(view);
        }
    }

    /**
     * The item view, share and more-options listeners are set on the holder argument's views. The
     * comments listeners are set on this instance's fields. bind passes its viewHolder argument
     * here.
     */
    private void setOnClickListeners(DiscoverTrendingVideosCarouselItemViewHolder holder, final int position, final int imagePosition) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(position, null, null);
                }
                Bundle bundle = getPostBundle(position, postObj, pageName,
                        sourcePage, "click", abData);
                AnalyticsHelper.getInstance().logEvent("trk_discover_trending_post", bundle);
                // A tap on the whole card logs the same trending event as an image tap, then
                // always navigates with BASIC and the "recommendation" tag.
                new Navigator(activity, postObj, position, pageName, screenLocation,
                        CardType.BASIC, false, 0L, null, "recommendation",
                        null, pageName).navigate();
            }
        });
        answersInfoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comments open only when they are enabled. Otherwise a short toast explains that
                // commenting is not allowed.
                if (!postObj.isCommentsDisabled()) {
                    Intent intent = CommentsDisplayActivity.IntentBuilder.getBuilder()
                            .setNewsTypeId("95")
                            .setRedirectScreen("screen.news.detail")
                            .setQuestionInfo(postObj)
                            .setAdapterPos(String.valueOf(position))
                            .setQuestionId(postObj.getPostId())
                            .setQuestionTitle(postObj.getTitle())
                            .hideImageOption(true)
                            .build(activity);
                    intent.putExtra("origin_previous", pageName);
                    // Started for a result with request code 14, with the push-up transition
                    // applied right after.
                    activity.startActivityForResult(intent, 14);
                    activity.overridePendingTransition(R.anim.new_pushup_in, R.anim.new_pushup_out);
                } else {
                    Toast.makeText(activity, activity.getString(R.string.comments_not_allowed), Toast.LENGTH_SHORT).show();
                }
            }
        });
        likes_comments_text_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A null or non-numeric answer count throws during parseInt, and the catch
                    // below absorbs it. "0" does nothing, while "3" opens the comments.
                    if ((postObj != null && !postObj.isCommentsDisabled()) && (Integer
                            .parseInt(postObj.getAnswers())) >= 1) {
                        Intent intent = CommentsDisplayActivity.IntentBuilder.getBuilder()
                                .setNewsTypeId("95")
                                .setRedirectScreen("screen.news.detail")
                                .setQuestionInfo(postObj)
                                .setAdapterPos(String.valueOf(position))
                                .setQuestionId(postObj.getPostId())
                                .setQuestionTitle(postObj.getTitle())
                                .hideImageOption(true)
                                .build(activity);
                        intent.putExtra("origin_previous", pageName);
                        activity.startActivityForResult(intent, 14);
                        activity.overridePendingTransition(R.anim.new_pushup_in, R.anim.new_pushup_out);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        holder.post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareArticle(position);
            }
        });
        holder.moreOptionsImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CardBottomSheetDialogue cardBottomSheetDialogue = new CardBottomSheetDialogue(activity, postObj, newsItemClickListener, pageName, sourcePage, position);

                // The activity must be an AppCompatActivity to get its support fragment manager.
                // Any other activity makes this cast throw.
                cardBottomSheetDialogue.show(((AppCompatActivity) activity).getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
            }
        });
    }

    /**
     * Chooses how to share from the post type and its link. When offline or when the post is null,
     * a connect-to-network toast is shown instead. Any exception is logged, not thrown.
     */
    private void shareArticle(int position) {
        try {
            if (postObj != null && (Util.isConnectedToNetwork(activity))) {
                boolean isVideo = "98".equalsIgnoreCase(postObj.getNewsTypeId());
                // For news type "98", an .mp4 link is shared as a video. A link under /storage is
                // treated as a local upload and only shows a toast.
                if (isVideo) {
                    if (!TextUtils.isEmpty(postObj.getLink()) && postObj.getLink().endsWith(".mp4")) {
                        if (postObj.getLink().startsWith("/storage")) {
                            Toast.makeText(activity, activity.getString(R.string.post_uploaded), Toast.LENGTH_SHORT).show();
                        } else if (Util.isConnectedToNetwork(activity)) {
                            if (!Utils
                                    .isPostApproved(postObj.getStatus())) {
                                Toast.makeText(activity, activity.getString(R.string.cant_share_post), Toast.LENGTH_SHORT).show();
                                // Unapproved posts show a toast and return early, which also skips
                                // the share event at the end.
                                return;
                            }
                            ShareHelper shareHelper = new ShareHelper();
                            shareHelper.shareVideoLinkORMedia(activity, postObj, pageName);
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
                        }
                    } else if (!TextUtils.isEmpty(postObj.getTitle()) && !"96".equals(postObj.getNewsTypeId())) {

                        new Navigator(activity, postObj, position, pageName, screenLocation,
                                CardType.BASIC, false, 0L, null, "list",
                                true, null, pageName).setItemView(true).navigate();
                    } else {
                        String title = TextUtils
                                .isEmpty(postObj.getTitle()) ? null : postObj.getTitle();
                        String id = TextUtils
                                .isEmpty(postObj.getPostId()) ? null : postObj.getPostId();
                        String thumbnail = null, link = null;

                        List<String> image = Util.getImagesForLargeCard(postObj);
                        String imageUrl = null;
                        if (!CollectionUtils.isEmpty(image)) {
                            imageUrl = image.get(0);
                        }
                        thumbnail = imageUrl;
                        NewsShareOthers shareOthers
                                = new NewsShareOthers(activity, true);
                        shareOthers.execute(
                                new String[]{title, link, thumbnail, id, imageUrl, String.valueOf(postObj.getStatus())});
                    }
                } else {
                    // Direct-link posts use a dedicated share helper before the title and type
                    // checks are reached.
                    if (null != postObj && postObj.isDirectLink()) {
                        Utils.shareIsDirectPostLink(activity, postObj);
                    } else if (!TextUtils.isEmpty(postObj.getTitle()) && !"96".equals(postObj.getNewsTypeId())) {

                        new Navigator(activity, postObj, position, pageName, screenLocation,
                                CardType.BASIC, false, 0L, null, "recommendation",
                                true, null, pageName).setItemView(true).navigate();
                    } else {
                        String title = TextUtils
                                .isEmpty(postObj.getTitle()) ? null : postObj.getTitle();
                        String id = TextUtils
                                .isEmpty(postObj.getPostId()) ? null : postObj.getPostId();
                        String thumbnail = null;

                        List<String> image = Util.getImagesForLargeCard(postObj);
                        String imageUrl = null;
                        if (!CollectionUtils.isEmpty(image)) {
                            imageUrl = image.get(0);
                        }
                        thumbnail = imageUrl;
                        String link = TextUtils
                                .isEmpty(postObj.getPVLink()) ? null : postObj.getPVLink();
                        NewsShareOthers shareOthers
                                = new NewsShareOthers(activity, true);
                        shareOthers.execute(
                                new String[]{title, postObj.getLink(), thumbnail, id, link, String.valueOf(postObj.getStatus())});
                    }
                }
            } else {
                showToastMsg(activity.getResources().getString(R.string.please_connect_to_network));
            }
            // Reached after every branch that does not return, including the offline toast. With a
            // null post, reading its id throws into the catch below, so no event is logged.
            Bundle bundle = new Bundle();
            bundle.putString("post_id", postObj.getPostId());
            bundle.putString("origin", pageName);
            AnalyticsHelper.getInstance().logEvent("trk_share", bundle);
        } catch (Exception e) {
            Log.e(TAG, "Exception sharing " + e);
        }
    }

    /**
     * Short-duration toast routed through ToastMaster.
     */
    private void showToastMsg(String message) {
        ToastMaster.showToast(activity, message, Toast.LENGTH_SHORT);
    }

    /**
     * When following, the button is hidden. Otherwise it shows the follow text with a trailing
     * space and is deactivated, so the next tap issues a follow.
     */
    private void updateFollowStatus(TextView followTextView, boolean follows) {

        if (follows) {
            followTextView.setVisibility(View.GONE);
        } else {
            String followText = activity.getResources().getString(R.string.follows);
            followTextView.setText(followText + " ");
            followTextView.setVisibility(View.VISIBLE);
            followTextView.setActivated(false);
        }
    }

    /**
     * Only visibility changes here. The two buttons are swapped so that exactly one is shown.
     */
    private void updateReactionButton(boolean reaction, int count) {
        if (reaction) {
            likeStatus.setVisibility(View.GONE);
            likedStatus.setVisibility(View.VISIBLE);
        } else {
            likedStatus.setVisibility(View.GONE);
            likeStatus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The post counts as liked only when its You reaction is exactly "1". A missing You or any
     * other value shows the like button.
     */
    private void updateReactionButtonAndStats() {
        boolean isFav = postObj.getYou() != null && "1".equals(postObj.getYou().getReaction());
        final Reaction firstReaction = Util.getFirstReaction(postObj.getReactions());
        int count = firstReaction != null ? firstReaction.getCount() : 0;
        updateReactionButton(isFav, count);
        updateStats();
    }

    /**
     * Joins the reactions, shares and comments text with ", ". When the result is empty, a prompt
     * string is shown instead of the counts.
     */
    private void updateStats() {
        String reactions = Util.getReactions(activity, postObj.getReactions(), postObj.getGenreId(), postObj.getNewsTypeId());
        String shares = Util.getSharesText(postObj.getShares(), activity);
        String answers = Util.getCommentsText(postObj.getAnswers(), activity);
        String labels = Util
                .getDelimitedString(new String[]{reactions, shares, answers}, ", ");
        if (TextUtils.isEmpty(labels)) {
            likes_comments_text_view.setText(activity.getResources().getString(R.string.comment_subtext));
        } else {
            likes_comments_text_view.setText(labels);
        }
    }

    /**
     * Order matters. The superclass bind runs first, the position is stored for later clicks, and
     * the recycled container is emptied before any view is added. The header, title and share icon
     * come next, then the attachment and click listeners, then follow and reactions.
     */
    public void bind(Activity context, CommunityPost postObj, final DiscoverTrendingVideosCarouselItemViewHolder viewHolder, final int position,
                     final int imagePosition, Map<String, String> abData) {
        super.bind(context, postObj, imagePosition, abData);
        this.position = position;
        // Without this, a reused holder would stack a new attachment under the previous post's
        // image.
        if (imageAttacthment != null) {
            imageAttacthment.removeAllViews();
        }
        String newsTypeId = null;
        String languageId = null;
        String title = null;
        List<String> imageUrls = null;
        if (postObj != null && !TextUtils.isEmpty(postObj.getNewsTypeId())) {
            newsTypeId = postObj.getNewsTypeId();
        }

        // String.valueOf never yields an empty string here, so the language id is resolved
        // whenever postObj is non-null.
        if (postObj != null && !TextUtils.isEmpty(String.valueOf(postObj.getLanguageId()))) {

            languageId = Util.resolveLanguageId(String.valueOf(postObj.getLanguageId()), String.valueOf(postObj.getActualLanguageId()));
        }
        if (postObj != null && !TextUtils.isEmpty(postObj.getTitle())) {
            title = postObj.getTitle();
        }
        // Called even when postObj is null. setImageView then adds nothing if the result is empty.
        imageUrls = Util.getLargeImages(postObj);
        displayHeaderView(postObj);
        displayTitleView(title, newsTypeId, languageId);
        displayShareIcon();
        setImageView(imageUrls, position, imagePosition);
        setOnClickListeners(viewHolder, position, imagePosition);
        displayFollowButton(postObj);
        displayReaction();
    }
}
