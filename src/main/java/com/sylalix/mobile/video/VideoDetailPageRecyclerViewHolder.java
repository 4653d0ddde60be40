/*
 * Binds one community post into a list row that shows a header, a media area and an action bar,
 * and wires every click on that row. bind() is the entry point. It calls super.bind, then runs the
 * display helpers in a fixed order: header, title, description, media, click listeners, optional
 * type hooks, reactions, genre hashtag, tags and follow button. Most helpers read the inherited
 * postObj instead of the bind argument. The position, activity, pageName, screenLocation and
 * contentParams fields are shared by all the listeners built here. A like or unlike changes
 * postObj and the buttons at once, then sends a POST whose reply is ignored. A follow or unfollow
 * calls MemberUtils and flips the button at once.
 */
package com.sylalix.mobile.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.appdb.NavDBProvider;
import com.sylalix.mobile.community.answer.CommentsDisplayActivity;
import com.sylalix.mobile.community.group.CommunityGroupActivity;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.model.DuplicatePost;
import com.sylalix.mobile.community.model.Reaction;
import com.sylalix.mobile.community.model.TagModel;
import com.sylalix.mobile.community.model.Who;
import com.sylalix.mobile.community.model.You;
import com.sylalix.mobile.community.util.CardBottomSheetDialogue;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.customviews.BlurImageView;
import com.sylalix.mobile.customviews.customtoast.CustomToast;
import com.sylalix.mobile.customviews.shimmer.Shimmer;
import com.sylalix.mobile.customviews.shimmer.ShimmerTextView;
import com.sylalix.mobile.detailed.NewsShareOthers;
import com.sylalix.mobile.detailed.TagActivity;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.feed.BucketNumActivity;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.home.views.main.viewholders.other.GallerySliderAdapter;
import com.sylalix.mobile.home.views.main.viewholders.other.PostViewHolder;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.photos.PhotosFullscreenActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.DisplayUtils;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.ShareHelper;
import com.sylalix.mobile.utils.ToastMaster;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.sylalix.mobile.videoupload.PendingPostProcessJobService;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoDetailPageRecyclerViewHolder extends PostViewHolder {


    /**
     * Log tag built from the class name; the only log call that uses it is the exception handler
     * in shareArticle.
     */
    private static final String TAG = VideoDetailPageRecyclerViewHolder.class.getSimpleName();

    public static final int REQUEST_EXTERNAL_STORAGE = 113;
    /**
     * Theme style picked in every constructor: AppMainTheme when the night-mode preference is 0,
     * otherwise AppMainThemeNight.
     */
    private int resourceId;

    /**
     * A Button despite its name. Its activated state is the follow state: updateFollowStatus sets
     * it, and the click handler in displayFollowButton reads it to choose between follow and
     * unfollow.
     */
    @BindView(R.id.follow_textview)
    Button followImageView;

    /**
     * Starts as an empty list, but every constructor overwrites it; the two-argument constructor
     * sets it to null. getContentParams() hands it to each Navigator this row creates.
     */
    private List<String> contentParams = new ArrayList<>();

    @BindView(R.id.verified_image)
    ImageView verifiyImage;

    /**
     * Shown only when the post has a non-empty title; displayTitleView sets the text through
     * deriveTitle.
     */
    @BindView(R.id.title)
    public TextView questionTV;

    @BindView(R.id.ruppe_image_view)
    ImageView ruppe_icon_imageview;

    /**
     * Gets the default profile image first on every bind. Glide then replaces it for non-anonymous
     * authors, or the anonymous image replaces it.
     */
    @BindView(R.id.author_imageview)
    public ImageView authorImageView;

    @BindView(R.id.author_name)
    public TextView authorTextView;

    @BindView(R.id.tags_root_layout)
    public LinearLayout tagsRootLayout;

    @BindView(R.id.role_image)
    public ImageView roleImageView;

    @BindView(R.id.author_designation)
    public TextView authorDesignationTextView;

    @BindView(R.id.published_time_info)
    public TextView publishedInfoTextView;

    @BindView(R.id.simple_description)
    public TextView simpleDescription;

    /**
     * likeStatus and likedStatus form a pair: updateReactionButton always leaves exactly one of
     * them visible. Tapping the visible one moves the post to the other state.
     */
    @BindView(R.id.like_post)
    public ImageButton likeStatus;

    @BindView(R.id.liked_status)
    public ImageButton likedStatus;

    @BindView(R.id.more_options)
    public ImageButton moreOptionsImageButton;

    @BindView(R.id.post_whatsapp_sharing)
    public ImageButton post_whatsapp_share;

    /**
     * Its icon is chosen in bind by whether a given package is installed and by night mode; its
     * click handler starts shareArticle.
     */
    @BindView(R.id.post_shareing)
    public ImageButton post_share;

    /**
     * An ImageButton despite its name; tapping it opens the comments screen unless comments are
     * disabled on the post.
     */
    @BindView(R.id.answers_info)
    public ImageButton answersInfoTextView;

    /**
     * Filled by updateStats with the reaction, share and comment summary. Tapping it opens
     * comments only when comments are enabled and the post has at least one answer.
     */
    @BindView(R.id.likes_comments_txt)
    public TextView likes_comments_text_view;

    @BindView(R.id.header)
    public TextView headerTextview;

    /**
     * Made visible only for the owner's posts in status 7. Its click re-queues the video upload
     * through PendingPostProcessJobService.
     */
    @BindView(R.id.try_again_post_text)
    public TextView postRetryText;

    /**
     * Footer that setDuplicateChannelLogos shows when the post has duplicates. Tapping it opens
     * BucketNumActivity for the post's bucket number.
     */
    @BindView(R.id.footer_layout)
    public RelativeLayout moreSourcesLayoutView;

    @BindView(R.id.category_name)
    public TextView categoryName;


    @BindView(R.id.feed_source_name)
    public TextView feedSourceNameTextView;


    /**
     * Holds up to five duplicate-channel logos plus a "+N" circle for the rest;
     * setDuplicateChannelLogos clears and rebuilds it.
     */
    @BindView(R.id.channel_logos)
    public LinearLayout channelLogosView;


    /**
     * Media area, emptied at the start of each setImageView. It then receives a single image
     * layout, a ViewPager slider or a grid.
     */
    @BindView(R.id.image_attachment)
    public LinearLayout imageAttacthment;

    /**
     * Always shown and hidden together with postStatusLayout in displayHeaderView.
     */
    @BindView(R.id.dummy_view)
    public View headerView;

    @BindView(R.id.post_status_layout)
    public LinearLayout postStatusLayout;

    @BindView(R.id.post_type_text)
    public TextView postTypeText;

    @BindView(R.id.important)
    public TextView importantTextView;

    /**
     * Made visible on every bind; setImageView hides it again when the single-image path has no
     * image URL.
     */
    @BindView(R.id.video_container_parent)
    public RelativeLayout videoContainerParent;

    /**
     * Emptied in onViewDetachedFromWindow, before the superclass detach logic runs.
     */
    @BindView(R.id.video_container)
    public FrameLayout videoContainer;


    /**
     * Shows label2 with a shimmer animation. A new Shimmer is created and started on each bind
     * whose post has a non-empty label2.
     */
    @BindView(R.id.label_flag)
    public ShimmerTextView labelFlagTextView;
    public Shimmer shimmer;

    /**
     * Hidden at the start of every displayTags call; it becomes visible again only if at least one
     * usable tag remains.
     */
    @BindView(R.id.tags_scroll_view)
    HorizontalScrollView tagsScrollView;


    @BindView(R.id.tags_layout)
    LinearLayout tagsLayout;

    /**
     * One-shot flag: the share button sets it to true, and shareArticle resets it to false before
     * sharing. Calling shareArticle while it is false takes the else branch and shows the
     * connect-to-network toast.
     */
    public boolean shareDialogOpen=false;
    /**
     * Position from the latest bind. The author-name click copies it into the post with
     * setPosition before it opens the user screen.
     */
    private int position;
    private View view;
    /**
     * Used for inflation, Glide, resources and for starting screens; the more-options handler
     * needs it to be an AppCompatActivity.
     */
    public Activity activity;
    /**
     * May be null, as the two-argument constructor sets it. Every call to it in this class is
     * guarded by a null check.
     */
    public OnNewsItemClickListener newsItemClickListener;
    public String screenLocation;
    /**
     * Set only by the constructor that takes an IFragmentManager; the other two constructors leave
     * it null.
     */
    public IFragmentManager fragmentManager;

    /**
     * Minimal constructor: it binds the views and stores literal placeholder strings for pageName
     * and screenLocation. It sets no click listener and sets contentParams to null; sourcePage is
     * not assigned here.
     */
    public VideoDetailPageRecyclerViewHolder(View itemView, final Activity activity) {
        super(itemView);
        this.view = itemView;
        // The same night-mode theme choice is repeated in each constructor, because none of them
        // calls another.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            resourceId = R.style.AppMainTheme;
        } else {
            resourceId = R.style.AppMainThemeNight;
        }
        this.activity = activity;
        // ButterKnife.bind must run before any @BindView field is used; binding touches only
        // views, so setting activity before or after it makes no difference.
        ButterKnife.bind(this, itemView);
        pageName = "pageName";
        newsItemClickListener = null;
        screenLocation = "screenLocation";
        contentParams = null;
    }

    /**
     * Full constructor without a fragment manager: it stores the page names, the listener, the
     * screen location and the content params that the Navigator calls and analytics bundles use
     * later.
     */
    public VideoDetailPageRecyclerViewHolder(View itemView, final Activity activity,String pageName, String sourcePage, OnNewsItemClickListener newsItemClickListener,
                                             String screenLocation, List<String> contentParams) {
        super(itemView);
        this.view = itemView;
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            resourceId = R.style.AppMainTheme;
        } else {
            resourceId = R.style.AppMainThemeNight;
        }
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.newsItemClickListener = newsItemClickListener;
        this.screenLocation = screenLocation;
        this.contentParams = contentParams;
    }

    /**
     * Variant that also stores an IFragmentManager but takes no sourcePage, so sourcePage keeps
     * whatever the superclass holds.
     */
    public VideoDetailPageRecyclerViewHolder(View itemView, final Activity activity,String pageName, OnNewsItemClickListener newsItemClickListener,
                                             String screenLocation, List<String> contentParams, IFragmentManager iFragmentManager) {
        super(itemView);
        this.view = itemView;
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            resourceId = R.style.AppMainTheme;
        } else {
            resourceId = R.style.AppMainThemeNight;
        }
        ButterKnife.bind(this, itemView);
        this.fragmentManager = iFragmentManager;
        this.activity = activity;
        this.pageName = pageName;
        this.newsItemClickListener = newsItemClickListener;
        this.screenLocation = screenLocation;
        this.contentParams = contentParams;
    }

    /**
     * Fills the row for one post. super.bind runs first; the helpers called after it read the
     * inherited postObj, while this method reads the post argument for title, description, type
     * and language. A null post leaves these values null, so the title and description views are
     * hidden.
     */
    public void bind(final Activity activity, CommunityPost post, final int position, final int bucketItemSize, Map<String, String> postSharedPreference) {
        super.bind(activity, post, position, postSharedPreference);
        this.position = position;
        // Tags the row view with this holder, so code that has only the view can get the holder
        // back with getTag().
        view.setTag(this);
        String newsTypeId = null;
        if (post != null && !TextUtils.isEmpty(post.getNewsTypeId())) {
            newsTypeId = post.getNewsTypeId();
        }

        String languageId = null;
        // String.valueOf never returns an empty string, so in practice this resolves the language
        // whenever post is non-null.
        if (post != null && !TextUtils.isEmpty(String.valueOf(post.getLanguageId()))) {
            languageId = Util.resolveLanguageId(String.valueOf(post.getLanguageId()),String.valueOf(post.getActualLanguageId()));
        }

        String questionTxt = null;
        if (post != null && !TextUtils.isEmpty(post.getTitle())) {
            questionTxt = post.getTitle();
        }
        String simpleDesc = null;
        if (post != null && !TextUtils.isEmpty(post.getSimpleDescription())) {
            simpleDesc = post.getSimpleDescription();
        }


        // Picks the share icon: the app-specific icon when that package is installed, otherwise
        // the generic share icon. Each has a day variant (night mode 0) and a night variant.
        if (Util.appInstalledOrNot("com.whatsapp",activity)) {
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                post_share.setImageResource(R.drawable.ic_whatsapp_day);
            } else {
                post_share.setImageResource(R.drawable.ic_whatsapp_night);
            }
        }else {
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                post_share.setImageResource(R.drawable.ic_detail_share);
            } else {
                post_share.setImageResource(R.drawable.ic_detail_share_night);
            }
        }

        displayHeaderView(post);
        displayTitleView(questionTxt, newsTypeId, languageId);
        displayDescriptionView(simpleDesc, newsTypeId, languageId);
        // The container must be made visible before setImageView, which may hide it again when the
        // post has no image URL.
        videoContainerParent.setVisibility(View.VISIBLE);
        setImageView(position);
        setOnClickListeners(position, bucketItemSize);
        // These type hooks are empty in this class; a subclass can override them to fill poll,
        // rating, question, job, event or classified sections.
        bindDefaultPollViewHolder(post,languageId);
        bindYesOrNoPollViewHolder(post,languageId);
        bindRatingViewHolder(post,languageId);
        bindQuestionViewHolder(post);
        bindJobViewHolder(post);
        bindEventViewHolder(post);
        bindClassifiedViewHolder(post);
        displayReaction();
        // Recomputed on each bind, so a recycled row does not keep the badge of an earlier post.
        importantTextView.setVisibility(Util.isImportant(post) ? View.VISIBLE : View.GONE);
        if (post!=null) {
            if (TextUtils.isEmpty(post.getFeedSourceName())) {

            }
            // The tag area is hidden only when the post has neither a genre name nor any tags.
            if (TextUtils.isEmpty(LabelHelper.getGenreName(String.valueOf(post.getGenreId()))) && CollectionUtils.isEmpty(post.getTags())) {
                tagsRootLayout.setVisibility(View.GONE);
            }
            displayPostType(post, languageId);
            displayTags(post);

        }
        // Runs even for a null post; displayFollowButton then only sets the font and leaves the
        // button state as it was.
        displayFollowButton(post);

    }

    /**
     * Sets the follow button from LabelHelper.isFollowing for the author's id, or null when the
     * author has no id. The click reads isActivated before either call changes it, so both calls
     * use the state before the tap, negated. Example: activated (following) gives shouldFollow
     * false, so the API unfollows and the button switches to the not-following look. Nothing is
     * attached when the post or its author is null.
     */
    private void displayFollowButton(CommunityPost post) {
        TypefaceUtils.setFontRegular(followImageView, activity);
        if (post != null && post.getWho() != null) {
            String userId = null;
            if(!TextUtils.isEmpty(post.getWho().getId())) {
                 userId = post.getWho().getId();
            }
            updateFollowStatus(followImageView, LabelHelper.isFollowing(userId, CommunityTypeEnum.MEMBER));
            followImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    invokeFollowUnfollowApi(post.getWho(), !followImageView.isActivated());
                    updateFollowStatus(followImageView, !followImageView.isActivated());
                }
            });
        }
    }

    /**
     * Hides the description for news type "98" or an empty text; otherwise it sets the language
     * font and the text.
     */
    public void displayDescriptionView(String simpleDesc, String newsTypeId, String languageId) {
        if("98".equals(newsTypeId) || TextUtils.isEmpty(simpleDesc)) {
            simpleDescription.setVisibility(View.GONE);
        }else {
            simpleDescription.setVisibility(View.VISIBLE);
            TypefaceUtils.setFontRegular(simpleDescription, activity, languageId);
            simpleDescription.setText(simpleDesc);
        }
    }


    /**
     * Syncs the like buttons and stats with postObj, then attaches both toggle listeners. Each tap
     * logs a trk_like event with dim1 set to "1" for a like and "0" for an unlike. With a null
     * postObj it does nothing, leaving any listeners from an earlier bind in place.
     */
    public void displayReaction() {
        if (this.postObj != null) {
            updateReactionButtonAndStats();
            likeStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    incrementReactions();
                    Bundle bundle = new Bundle();
                    bundle.putString("origin", pageName);
                    bundle.putString("post_id",postObj.getPostId());
                    bundle.putString("dim1","1");
                    AnalyticsHelper.getInstance().logEvent("trk_like", bundle);
                }
            });
            likedStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    decrementReactions();
                    Bundle bundle = new Bundle();
                    bundle.putString("origin", pageName);
                    bundle.putString("post_id",postObj.getPostId());
                    bundle.putString("dim1","0");
                    AnalyticsHelper.getInstance().logEvent("trk_like", bundle);
                }
            });
        }
    }

    /**
     * Acts only when the first reaction exists and its count is above zero; otherwise the tap
     * changes nothing and sends no request. It clears the viewer's reaction, creating a You if
     * needed, then refreshes the buttons and stats and sends a payload whose type is null.
     */
    private void decrementReactions() {
        Reaction reaction = Util.getFirstReaction(this.postObj.getReactions());
        if (reaction != null && reaction.getCount() > 0) {
            reaction.decrement();
            if (this.postObj.getYou() == null) {
                this.postObj.setYou(new You());
            }
            this.postObj.getYou().setReaction(null);
            updateReactionButton(false, reaction.getCount());
            updateStats();
            sendReactionRequest(getReactionPayload(this.postObj.getPostId(), this.postObj.getWho(), null),this.postObj.getNewsTypeId());

        }
    }

    /**
     * Adds a new Reaction when the post has none, then increments it. It records "1" as the
     * viewer's reaction, refreshes the UI and sends the request. There is no guard of its own
     * against a second like; only likeStatus calls it, and updateReactionButton hides that button
     * once the post is liked.
     */
    private void incrementReactions() {
        Reaction reaction = Util.getFirstReaction(this.postObj.getReactions());
        if (reaction == null) {
            reaction = createNewReaction();
            this.postObj.addReaction(reaction);
        }
        reaction.increment();

        if (this.postObj.getYou() == null) {
            this.postObj.setYou(new You());
        }
        this.postObj.getYou().setReaction("1");
        updateReactionButton(true, reaction.getCount());
        updateStats();
        sendReactionRequest(getReactionPayload(this.postObj.getPostId(), this.postObj.getWho(), "1"),this.postObj.getNewsTypeId());
    }


    /**
     * Only swaps which of the two buttons is visible; the count text is written by updateStats.
     */
    private void updateReactionButton(boolean liked, int reactionCount) {
        if (liked) {
            likeStatus.setVisibility(View.GONE);
            likedStatus.setVisibility(View.VISIBLE);
        } else {
            likedStatus.setVisibility(View.GONE);
            likeStatus.setVisibility(View.VISIBLE);
        }
    }

    private Reaction createNewReaction() {
        return new Reaction(1, 0);
    }


    /**
     * Builds the query from Util's default params plus newstypeid and adds the API key. It fires a
     * Volley request with method 1, which is Request.Method.POST. Both listeners are empty, so a
     * success or a failure leaves the local reaction state exactly as the caller set it.
     */
    public void sendReactionRequest(JSONObject jsonObject, String newsTypeId) {
        String url = "";
        StringBuilder paramString = new StringBuilder();
        paramString.append(Util.getDefaultParamsOld());

        paramString.append("&newstypeid=");
        paramString.append(newsTypeId);
        url = Util.appendApiKey("https://api.news-app.example/restapi/vposts/react?" + paramString);
        VolleyJsonObjectRequest volleyJsonObjectRequest = new VolleyJsonObjectRequest(1, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        volleyJsonObjectRequest.fire();


    }

    /**
     * Payload for the react call: post id, type, and the signed-in member's id, anonymous flag and
     * name when present, plus the owner id when known. Android's JSONObject.put with a null value
     * removes the key, so an unlike sends no "type" field. A JSONException is printed and the
     * partly filled object is still returned.
     */
    public JSONObject getReactionPayload(String postId, Who postWho, String reactionValue) {
        JSONObject jsonObject = new JSONObject();
        try {
            Member member = UserSharedPref.getInstance().getMemberProfile();
            jsonObject.put("postId", postId);
            jsonObject.put("type", reactionValue);

            if (member != null) {
                jsonObject.put("reactedUserId", member.getId());
                jsonObject.put("anonymous", member.isAnonymous());

                if (!TextUtils.isEmpty(member.getName()))
                    jsonObject.put("reactedUserName", member.getName());
            }

            if (postWho != null && !TextUtils.isEmpty(postWho.getId())) {
                jsonObject.put("postOwnerId", postWho.getId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Shows the title in semi-bold for the given language; an empty title hides the view.
     */
    public void displayTitleView(String questionTxt, String newsTypeId, String languageId) {
        if (!TextUtils.isEmpty(questionTxt)) {
            TypefaceUtils.setFontSemiBold(questionTV, activity, languageId);
            questionTV.setText(deriveTitle(questionTxt));
            questionTV.setVisibility(View.VISIBLE);
        } else {
            questionTV.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the title unchanged; a subclass can override it to change the displayed title.
     */
    public String deriveTitle(String questionTxt) {
        return questionTxt;
    }


    /**
     * Fills the author header, badges, status banner, label shimmer and the time, views and
     * location line. The post's own Who object is used when present, so setting the default name
     * "Popular" changes that post. After that line who is never null and its name is never empty.
     */
    public void displayHeaderView(final CommunityPost postObj) {
        Who who = new Who();
        if (postObj != null && postObj.getWho() != null) {
            who = postObj.getWho();
        }
        if (TextUtils.isEmpty(who.getName())) {
            who.setName("Popular");
        }

        authorImageView.setImageResource(com.sylalix.mobile.R.drawable.default_profile_image);

        if (who != null) {
            if (!TextUtils.isEmpty(who.getName())) {
                String name = who.getName();
                // Upper-cases only the first character; "popular" becomes "Popular". The name is
                // never empty here, so charAt(0) cannot fail.
                final String text = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                authorTextView.setText(text);
                authorTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Copies the row position into the post before it opens the user screen,
                        // so that screen can report which list item was tapped.
                        if (postObj != null) {
                            postObj.setPosition(position);
                            Utils.startUserActivity(activity, postObj, pageName);
                        }
                    }
                });
            }
            // For an anonymous author no designation is shown and no network image is loaded; the
            // anonymous placeholder is used.
            if (!who.isAnonymous()) {
                String designationInfo = who.getFunctionName();
                // When the author has no function name but has a function id, the designation is
                // looked up from that id.
                if (TextUtils.isEmpty(designationInfo) && !TextUtils.isEmpty(who.getFunctionId())) {
                    designationInfo = Utils.getDesignationFromFunctions(who.getFunctionId());
                }
                if (!TextUtils.isEmpty(designationInfo)) {
                    authorDesignationTextView.setVisibility(View.VISIBLE);
                    authorDesignationTextView.setText(designationInfo);
                    authorDesignationTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Utils.startUserActivity(activity, postObj, pageName);
                        }
                    });
                } else {
                    authorDesignationTextView.setVisibility(View.GONE);
                }
                // Glide loads run only when Utils.isValidContextForGlide accepts the activity;
                // otherwise the default image set above stays.
                if (Utils.isValidContextForGlide(activity)) {
                    Glide.with(activity)
                            .load(who.getImageUrl())
                            .placeholder(com.sylalix.mobile.R.drawable.default_profile_image).
                            error(com.sylalix.mobile.R.drawable.default_profile_image)
                            .into(authorImageView);
                }
            } else {
                authorDesignationTextView.setVisibility(View.GONE);
                authorImageView.setImageResource(com.sylalix.mobile.R.drawable.img_anonymous_profile_small);
            }

            authorImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.startUserActivity(activity, postObj, pageName);
                }
            });
            String roleImageUrl = Util.getRoleImageUrl();
            // For role id "49" (case-insensitive) the role badge is loaded from
            // Util.getRoleImageUrl() and the verified badge is left as it was. For any other role
            // the role badge is hidden and the verified badge follows who.isVerified().
            if ("49".equalsIgnoreCase(who.getRoleId())) {
                roleImageView.setVisibility(View.VISIBLE);
                if (Utils.isValidContextForGlide(activity)) {
                    Glide.with(activity)
                            .load(roleImageUrl)
                            .placeholder(com.sylalix.mobile.R.drawable.default_profile_image).error(com.sylalix.mobile.R.drawable.default_profile_image)
                            .into(roleImageView);
                }
            } else {
                roleImageView.setVisibility(View.GONE);
                if (who.isVerified())
                    verifiyImage.setVisibility(View.VISIBLE);
                else
                    verifiyImage.setVisibility(View.GONE);
            }
        }

        if (postObj != null) {

            // The rupee icon follows isReadnearn(); with a null post it keeps its previous
            // visibility.
            if (postObj.isReadnearn()) {
                ruppe_icon_imageview.setVisibility(View.VISIBLE);
            } else
                ruppe_icon_imageview.setVisibility(View.GONE);
        }

        // The status stays -1 unless the viewer owns the post. The else belongs to the inner if,
        // so an owner with a null post also gets -1.
        int postStatus = -1;

        if (who != null && Util.isOwner(who.getId()))
            if (postObj != null)
                postStatus = postObj.getStatus();
            else
                postStatus = -1;

        // Maps the owner's post status to a banner: 1 uploaded, 2 under review, 3 not accepted, 5
        // duplicate, 0 saved draft, and 7 failed video upload, which also shows the retry text.
        // Non-owners and any other status fall through to the label branch. That branch shows the
        // post's label unless the page is "popular"; with no label, the banner is hidden.
        postRetryText.setVisibility(View.GONE);
        if (postStatus == 1) {
            postStatusLayout.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
            headerTextview.setText(activity.getString(com.sylalix.mobile.R.string.post_uploaded));
        } else if (postStatus == 2) {
            postStatusLayout.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
            headerTextview.setText(activity.getString(com.sylalix.mobile.R.string.post_under_review));
        } else if (postStatus == 3) {
            postStatusLayout.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
            headerTextview.setText(activity.getString(com.sylalix.mobile.R.string.post_not_accepted));
        } else if (postStatus == 5) {
            postStatusLayout.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
            headerTextview.setText(activity.getString(com.sylalix.mobile.R.string.post_duplicate));
        } else if (postStatus == 0) {
            postStatusLayout.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
            headerTextview.setText(activity.getString(com.sylalix.mobile.R.string.post_saved_draft));
        } else if (postStatus == 7) {
            postStatusLayout.setVisibility(View.VISIBLE);
            postRetryText.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
            headerTextview.setText(activity.getString(com.sylalix.mobile.R.string.post_failed_to_upload_video));
        } else if (postObj != null && !TextUtils.isEmpty(postObj.getLabel()) && !"popular".equals(pageName)) {
            postStatusLayout.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(postObj.getLabel()))
                headerTextview.setText(postObj.getLabel());
        } else {
            postStatusLayout.setVisibility(View.GONE);
            headerView.setVisibility(View.GONE);
        }

        // With a null post all five parts stay null, so the info line is built from nulls and is
        // hidden if the result is empty.
        String categoryTxt = null;
        String locNamesTxt = null;
        String timeTxt = null;
        String label2 = null;
        String totalViews = null;

        if (postObj != null) {
            categoryTxt = LabelHelper.getGenreName(String.valueOf(postObj.getGenreId()));
            locNamesTxt = postObj.getLocation() == null ? "" : postObj.getLocation().getName();
            // The time part is an empty string when the post hides its time, and otherwise a
            // relative time from Util.twoDatesBetweenTime.
            timeTxt = postObj.isHideTime() ? "" : Util.twoDatesBetweenTime(postObj.getPublishedDate(), activity);
            label2 = TextUtils.isEmpty(postObj.getLabel2()) ? "" : postObj.getLabel2();
            totalViews = Util.getTotalViewsCount(postObj.getViews(), activity);
        }

        String bullet = activity.getString(com.sylalix.mobile.R.string.bullet);

        // Joins time, total views and location with the bullet string padded by a space on each
        // side.
        String delimitedString = Util.getDelimitedString(new String[]{timeTxt, totalViews, locNamesTxt}, " " + bullet + " ");

        // label2 decides the shimmering flag. An empty label2 hides it without stopping any
        // Shimmer started on an earlier bind.
        if (!TextUtils.isEmpty(label2)) {
            labelFlagTextView.setVisibility(View.VISIBLE);
            TypefaceUtils.setFontRegular(labelFlagTextView, activity);
            labelFlagTextView.setText(label2);
            shimmer = new Shimmer();
            shimmer.start(labelFlagTextView);
        } else {
            labelFlagTextView.setVisibility(View.GONE);
        }
        publishedInfoTextView.setText(delimitedString);
        // The info line is hidden when the joined text is empty.
        publishedInfoTextView.setVisibility(!TextUtils.isEmpty(publishedInfoTextView.getText()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilds the media area from Util.getImagesForLargeCard. It uses one sized image with a
     * blurred backdrop and play button, or a slider or grid when there are several images. A null
     * postObj or a post without a news type always takes the single-image path.
     */
    public void setImageView(int position) {
        imageAttacthment.removeAllViews();


        List<String> imageUrllist = Util.getImagesForLargeCard(postObj);

        boolean isLocalVideo = false;

        if(postObj!=null && !TextUtils.isEmpty(postObj.getLink())) {
            isLocalVideo = Util.isLocalVideo(postObj.getLink());
        }

        // a locally stored video is shown as a "98" video with the author's image as its thumbnail
        if(isLocalVideo && "0".equals(postObj.getVideoTypeId())) {
            postObj.setVideoTypeId("98");
            if (imageUrllist == null) {
                imageUrllist = new ArrayList<>();
            }
            imageUrllist.add(postObj.getWho().getImageUrl());
        }




        // Grid style needs a type other than "98" and at least two images. Example: 3 images with
        // type "1" take the grid path; 3 images with type "98" show only the first image here.
        if (postObj == null || TextUtils.isEmpty(postObj.getNewsTypeId()) || !isGridStyleImages(imageUrllist, postObj.getNewsTypeId())) {

            if (!CollectionUtils.isEmpty(imageUrllist)) {
                String imageUrl = imageUrllist.get(0);
                // When the first URL has no "http" but the post's own image URL does, the post's
                // URL is loaded instead.
                if (!TextUtils.isEmpty(imageUrl) && !imageUrl.contains("http") && !TextUtils.isEmpty(postObj.getImageUrl()) && postObj.getImageUrl().contains("http")) {
                    imageUrl = postObj.getImageUrl();
                }
                LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View gridViewLayout = mInflater.inflate(com.sylalix.mobile.R.layout.community_image_items_one, null, false);
                ImageView imageView = gridViewLayout.findViewById(com.sylalix.mobile.R.id.photos_firstimage);
                final BlurImageView blurImageView = gridViewLayout.findViewById(com.sylalix.mobile.R.id.blur_view);
                final ImageView playButton = gridViewLayout.findViewById(com.sylalix.mobile.R.id.playButton);

                // The height is the larger of the computed image height and the default video-card
                // height. Example: computed 300 and default 540 gives 540, so short images never
                // shrink the card below the default.
                int dynamicHeight = (int) Utils.getImageHeight(activity, imageUrl, false, Utils.isVideo(postObj));
                int minValue = dynamicHeight;
                int defaultHeight = (int) Math.ceil(((int) DisplayUtils.getInstance().getDefVideoCardImageHeight()));
                minValue = Math.max(defaultHeight, minValue);
                if (imageView != null) {
                    // The view tagged "tag" inside the row, when present, receives the autoplay id
                    // from AppMetrics and the same height as the image.
                    View grid = itemView.findViewWithTag("tag");
                    imageView.getLayoutParams().height = minValue;
                    blurImageView.getLayoutParams().height = minValue;
                    // The layout is inflated fresh each time, so the play button shows only when
                    // the video type is not "0".
                    if (!"0".equals(postObj.getVideoTypeId())) {
                        playButton.setVisibility(View.VISIBLE);
                    }

                    // The listener copies the loaded drawable into the blur view with blur 10 as a
                    // backdrop. Returning false lets Glide still put the image into imageView, and
                    // on a failed load the error placeholder still applies.
                    if (Utils.isValidContextForGlide(activity))
                        Glide.with(activity).setDefaultRequestOptions(Utils.getDisplayListPlaceHolder()).load(imageUrl).error(Utils.getErrorPlaceHolder())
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
                        }).into(imageView);

                    if (grid != null) {
                        grid.setId(AppMetrics.getInstance().getAutoPlayId());
                        grid.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, minValue));
                    }

                    // An image tap always notifies the listener first. A photo post then opens
                    // full screen at image 0; any other non-video post opens through Navigator; a
                    // video post only notifies.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (newsItemClickListener != null) {
                                newsItemClickListener.onItemClicked(position, null, null);
                            }
                            if (postObj != null && Utils.isPhotoView(postObj.getNewsTypeId(), postObj.getTitle())) {
                                Intent intent = new Intent(activity, PhotosFullscreenActivity.class);
                                intent.putExtra("page.name", pageName);
                                intent.putExtra("type", "list");
                                intent.putExtra("post.object", postObj);
                                intent.putExtra("position.in.list", position);
                                intent.putExtra("image.position", 0);
                                intent.putExtra("origin_previous", pageName);
                                activity.startActivity(intent);
                            } else {
                                if (!Util.isVideo(postObj))
                                    new Navigator(activity, postObj, position, pageName, screenLocation, CardType.BASIC, false, 0, null, "list", null, pageName).setContentParams(getContentParams()).navigate();
                            }
                        }
                    });
                }

                // A play tap on a video only notifies the listener; on any other post it opens
                // through Navigator, like the image tap.
                playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (Util.isVideo(postObj)) {
                            if (newsItemClickListener != null) {
                                newsItemClickListener.onItemClicked(position, null, null);
                            }

                        } else {
                            new Navigator(activity, postObj, position, pageName, screenLocation, CardType.BASIC, false, 0, null, "list", null, pageName).setContentParams(getContentParams()).navigate();
                        }

                    }
                });

                imageAttacthment.addView(gridViewLayout);
            } else {
                // No image URL: the whole media container is hidden, undoing the VISIBLE set in
                // bind.
                videoContainerParent.setVisibility(View.GONE);
            }
        } else {
            // Multi-image posts without a description get a ViewPager slider with a circle
            // indicator, sized from the first image with the slider flag set. Posts with a
            // description are laid out by Util.getGridStyleImages.
            if (postObj != null && TextUtils.isEmpty(postObj.getSimpleDescription())) {
                LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View gridViewLayout = mInflater.inflate(com.sylalix.mobile.R.layout.gallery_viewpager, null, false);
                ViewPager viewPager = gridViewLayout.findViewById(com.sylalix.mobile.R.id.pager);
                CircleIndicator indicator = gridViewLayout.findViewById(com.sylalix.mobile.R.id.circle);
                if (!CollectionUtils.isEmpty(imageUrllist)) {
                    int dynamicHeight = (int) Utils.getImageHeight(activity, imageUrllist.get(0), true, Util.isVideo(postObj));
                    viewPager.getLayoutParams().height = dynamicHeight;
                    viewPager.setAdapter(new GallerySliderAdapter(activity, imageUrllist, postObj, newsItemClickListener, pageName, screenLocation));
                    indicator.setViewPager(viewPager);
                    imageAttacthment.addView(gridViewLayout);
                }
            } else {
                Util.getGridStyleImages(imageAttacthment, postObj, activity, position, pageName);
            }
        }
    }


    /**
     * True only for a type other than "98" with more than one image; a null or single-item list
     * gives false.
     */
    public boolean isGridStyleImages(List<String> imageUrllist, String newsTypeId) {
        return !"98".equals(newsTypeId) && !CollectionUtils.isEmpty(imageUrllist) && imageUrllist.size() > 1;
    }

    /**
     * Clears Glide's whole memory cache, not only this row's images, and removes any views from
     * the video container before the superclass detach logic runs.
     */
    @Override
    public void onViewDetachedFromWindow(String cardSource, boolean betView) {
        if (Utils.isValidContextForGlide(activity))
            Glide.get(activity).clearMemory();
        videoContainer.removeAllViews();
        super.onViewDetachedFromWindow(cardSource, betView);
    }


    /**
     * Attaches the row, comments, stats, share, more-options, footer and retry listeners. Every
     * handler reads postObj when tapped, not when attached, so it always acts on the post from the
     * latest bind.
     */
    public void setOnClickListeners(final int position, final int bucketItemSize) {
        Bundle params = new Bundle();
        params.putString("origin", pageName);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (postObj != null) {
                    // A video row reacts only for video types "98" or "99", and then only notifies
                    // the listener. A non-video row notifies the listener and then navigates with
                    // setItemView(true).
                    if (Util.isVideo(postObj)) {
                        if ("98".equals(postObj.getVideoTypeId()) || "99".equals(postObj.getVideoTypeId())) {
                            if (newsItemClickListener != null) {
                                newsItemClickListener.onItemClicked(position, null, pageName);
                            }
                        }
                    } else {
                        if (newsItemClickListener != null) {
                            newsItemClickListener.onItemClicked(position, null, pageName);
                        }
                        new Navigator(activity, postObj, position, pageName, screenLocation, CardType.BASIC, false, 0, null, "list", null, pageName).setItemView(true).setContentParams(getContentParams()).navigate();
                    }
                }
            }
        });

        answersInfoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses the shared player, then opens comments with news type "95" and request
                // code 14, so the result returns to the activity's onActivityResult. When comments
                // are disabled, a short toast appears instead.
                if (!postObj.isCommentsDisabled()) {
                    pauseVideo();
                    Intent intent = CommentsDisplayActivity.IntentBuilder.getBuilder().setNewsTypeId("95")
                            .setRedirectScreen("screen.news.detail").setQuestionInfo(postObj).setAdapterPos(String.valueOf
                                    (position)).setQuestionId(postObj.getPostId()).setQuestionTitle(postObj.getTitle()).hideImageOption(true).build(activity);
                    intent.putExtra("origin_previous", pageName);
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
                    if (postObj != null) {
                        // Needs comments enabled and a numeric answer count of at least 1.
                        // Example: "0" does nothing and "3" opens comments. A non-numeric count
                        // throws NumberFormatException, which the catch prints.
                        if (!postObj.isCommentsDisabled() && Integer.parseInt(postObj.getAnswers()) >= 1) {
                            pauseVideo();
                            Intent intent = CommentsDisplayActivity.IntentBuilder.getBuilder().setNewsTypeId("95").setRedirectScreen
                                    ("screen.news.detail").setQuestionInfo(postObj).setAdapterPos(String.valueOf
                                    (position)).setQuestionId(postObj.getPostId()).setQuestionTitle(postObj.getTitle()).hideImageOption(true).build(activity);
                            intent.putExtra("origin_previous", pageName);
                            activity.startActivityForResult(intent, 14);
                            activity.overridePendingTransition(R.anim.new_pushup_in, R.anim.new_pushup_out);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialogOpen = true;
                shareArticle(position);
            }
        });

        moreOptionsImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pauses playback and shows the bottom sheet on the support fragment manager, so
                // the activity must be an AppCompatActivity.
                pauseVideo();
                CardBottomSheetDialogue bottomSheet = new CardBottomSheetDialogue(activity, postObj, newsItemClickListener, pageName,sourcePage,position);
                bottomSheet.show(((AppCompatActivity) activity).getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");

            }
        });

        moreSourcesLayoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pauseVideo();
                Intent intent = new Intent(activity, BucketNumActivity.class);
                // The bucket number and title are added only when non-empty. The type flag is
                // always true, and source.page and origin_previous both carry pageName.
                if (!TextUtils.isEmpty(postObj.getBucketNum()))
                    intent.putExtra("bucket.number", postObj.getBucketNum());
                if (!TextUtils.isEmpty(postObj.getTitle()))
                    intent.putExtra("key.title", postObj.getTitle().toString());
                intent.putExtra("type", true);
                intent.putExtra("source.page", pageName);
                intent.putExtra("origin_previous", pageName);
                activity.startActivity(intent);
                if (!Util.isNotchDevice(activity))
                    activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
            }
        });

        postRetryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The post is serialized to JSON with Gson, so the upload service receives it
                    // as a string extra.
                    Gson gson = new Gson();
                    String objectStr = gson.toJson(postObj);
                    // Saved upload data for this post id takes priority. It supplies the file path
                    // and the trim positions, and both positions fall back to 0 when one cannot be
                    // parsed.
                    HashMap<String, String> uploadData = new NavDBProvider().videoUploadData(postObj.getPostId());
                    if (uploadData != null && !uploadData.isEmpty() && postObj != null) {
                        // A missing or non-numeric trim value retries the whole file (both 0).
                        int startPos = 0;
                        int endPos = 0;
                        try {
                            startPos = Integer.parseInt(uploadData.get(NavDBProvider.TRIM_START_POS));
                            endPos = Integer.parseInt(uploadData.get(NavDBProvider.TRIM_END_POS));
                        } catch (NumberFormatException e) {
                            startPos = 0;
                            endPos = 0;
                        }
                        postRetryText.setVisibility(View.GONE);
                        Toast.makeText(activity, activity.getString(R.string.video_uploading), Toast.LENGTH_SHORT).show();
                        Intent jobIntent = new Intent(activity, PendingPostProcessJobService.class);
                        jobIntent.putExtra("post.object", objectStr);
                        jobIntent.putExtra("file.path", uploadData.get(NavDBProvider.VIDEO_FILE_PATH));
                        jobIntent.putExtra("start.position", startPos);
                        jobIntent.putExtra("end.position", endPos);
                        jobIntent.putExtra("retry.video.upload", true);
                        PendingPostProcessJobService.enqueueWork(activity, jobIntent);
                    } else if (postObj != null && !TextUtils.isEmpty(postObj.getLink()) && postObj.getLink().startsWith("/storage")) {
                        postRetryText.setVisibility(View.GONE);
                        Toast.makeText(activity, activity.getString(R.string.video_uploading), Toast.LENGTH_SHORT).show();
                        Intent jobIntent = new Intent(activity, PendingPostProcessJobService.class);
                        jobIntent.putExtra("post.object", objectStr);
                        jobIntent.putExtra("file.path", postObj.getLink());
                        jobIntent.putExtra("retry.video.upload", true);
                        PendingPostProcessJobService.enqueueWork(activity, jobIntent);
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.video_unavailable), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * Returns the same list reference the constructor or setContentParams stored, possibly null.
     */
    public List<String> getContentParams() {
        return contentParams;
    }

    public void setContentParams(List<String> contentParams) {
        this.contentParams = contentParams;
    }

    public void showToastMsg(String msg) {
        ToastMaster.showToast(activity, msg, Toast.LENGTH_SHORT);
    }


    /**
     * Shares the post by type, but only when the flag from the share button is set and a network
     * is connected; otherwise it shows the connect toast. The flag is reset first, so each share
     * needs a new tap. Every path except the early return for unapproved videos logs trk_share,
     * and any exception is logged under TAG.
     */
    public void shareArticle(int position ) {
        try {
            if (this.postObj != null && Util.isConnectedToNetwork(this.activity) && shareDialogOpen) {
                shareDialogOpen = false;

                if ("98".equalsIgnoreCase(this.postObj.getNewsTypeId())) {
                    // For type "98" with an .mp4 link, a local "/storage" file only gets the
                    // uploaded toast and is not shared. An unapproved post gets the can't-share
                    // toast and returns before analytics. An approved post on a network is shared
                    // through ShareHelper.
                    if (!TextUtils.isEmpty(this.postObj.getLink()) && this.postObj.getLink().endsWith(".mp4")) {
                        if(this.postObj.getLink().startsWith("/storage")) {
                            Toast.makeText(this.activity, activity.getString(R.string.post_uploaded), Toast.LENGTH_SHORT).show();
                        } else if(!Utils.isPostApproved(this.postObj.getStatus())) {
                            Toast.makeText(this.activity, activity.getString(R.string.cant_share_post), Toast.LENGTH_SHORT).show();
                            return;
                        } else if(Util.isConnectedToNetwork(this.activity)) {
                            new ShareHelper().shareVideoLinkORMedia(this.activity, postObj, pageName);
                        } else {
                            Toast.makeText(this.activity, activity.getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
                        }
                    } else if (!TextUtils.isEmpty(this.postObj.getTitle()) && !"96".equals(this.postObj.getNewsTypeId())) {
                        if (!TextUtils.isEmpty(this.postObj.getLink()) && "99".equals(this.postObj.getVideoTypeId())) {
                            Utils.shareLink(this.postObj, this.activity);
                        } else {
                            new Navigator(this.activity, this.postObj, position, pageName, this.screenLocation, CardType.BASIC, false, 0, null, "list", true, null, pageName).setItemView(true).setContentParams(getContentParams()).navigate();
                        }
                    } else {
                        // Last resort for type "98": NewsShareOthers gets the title, no link, the
                        // first large-card image twice, the id and the status.
                        String title = !TextUtils.isEmpty(this.postObj.getTitle()) ? this.postObj.getTitle() : null;
                        String id = !TextUtils.isEmpty(this.postObj.getPostId()) ? this.postObj.getPostId() : null;
                        List<String> imgUrls = Util.getImagesForLargeCard(this.postObj);
                        String bigImgUrl = !CollectionUtils.isEmpty(imgUrls) ? imgUrls.get(0) : null;
                        new NewsShareOthers(this.activity, true).execute(new String[]{title, null, bigImgUrl, id, bigImgUrl, String.valueOf(this.postObj.getStatus())});
                    }

                } else if (postObj != null && postObj.isDirectLink()) {
                    Utils.shareIsDirectPostLink(this.activity, this.postObj);
                } else if (!TextUtils.isEmpty(this.postObj.getTitle()) && !"96".equals(this.postObj.getNewsTypeId())) {
                    if (!TextUtils.isEmpty(this.postObj.getLink()) && "99".equals(this.postObj.getVideoTypeId())) {
                        Utils.shareLink(this.postObj, this.activity);
                    } else {
                        new Navigator(this.activity, this.postObj, position, pageName, screenLocation, CardType.BASIC, false, 0, null, "list", true, null, pageName).setItemView(true).setContentParams(getContentParams()).navigate();
                    }
                } else {
                    // Untitled non-"98" posts, or type "96", go to NewsShareOthers with the post
                    // link, and with the PV link as the share link when one is present.
                    String title = !TextUtils.isEmpty(this.postObj.getTitle()) ? this.postObj.getTitle() : null;
                    String id = !TextUtils.isEmpty(this.postObj.getPostId()) ? this.postObj.getPostId() : null;
                    List<String> imgUrls = Util.getImagesForLargeCard(this.postObj);
                    String bigImgUrl = !CollectionUtils.isEmpty(imgUrls) ? imgUrls.get(0) : null;
                    String shareLink = !TextUtils.isEmpty(this.postObj.getPVLink()) ? this.postObj.getPVLink() : null;
                    new NewsShareOthers(this.activity, true).execute(new String[]{title, this.postObj.getLink(), bigImgUrl, id, shareLink, String.valueOf(this.postObj.getStatus())});
                }
                Bundle bundle = new Bundle();
                bundle.putString("post_id", this.postObj.getPostId());
                bundle.putString("origin", pageName);
                AnalyticsHelper.getInstance().logEvent("trk_share", bundle);
            } else {
                showToastMsg(this.activity.getResources().getString(R.string.please_connect_to_network));
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception sharing " + e);
        }
    }


    /**
     * Does nothing for a null author. A follow shows a long custom toast with the author's name
     * and calls MemberUtils.follow; an unfollow calls MemberUtils.unfollow with no toast.
     */
    private void invokeFollowUnfollowApi(Who who,boolean shouldFollow){
        if(who == null){
            return;
        }
        if(shouldFollow){
            String followText = activity.getString(R.string.follow_text, who.getName());
            CustomToast.makeText(activity, followText, Toast.LENGTH_LONG, 1).show();
            MemberUtils.follow(who.getId(), CommunityTypeEnum.MEMBER, who.getName(), who.getImageUrl(), "1", pageName);
        }else{
            MemberUtils.unfollow(who.getId(), CommunityTypeEnum.MEMBER, pageName);
        }
    }


    /**
     * Activated means following: the button shows the unfollow text in white. Not following shows
     * the follows text in the day or night colour and clears the activated state. The follow
     * button field is updated in both cases and stays visible.
     */
    public void updateFollowStatus(TextView view, boolean isFollowed) {
        if (isFollowed) {
            followImageView.setVisibility(View.VISIBLE);
            followImageView.setActivated(true);
            followImageView.setText(R.string.unfollow);
            followImageView.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            String text = activity.getResources().getString(R.string.follows);
            followImageView.setText(text);
            followImageView.setVisibility(View.VISIBLE);
            if (CountrySharedPreference.getInstance().getNightMode() == 0)
                followImageView.setTextColor(activity.getResources().getColor(R.color.follow_bt_text_color_day));
            else
                followImageView.setTextColor(activity.getResources().getColor(R.color.follow_bt_text_color_night));
            followImageView.setActivated(false);
        }
    }
    /**
     * True only on the "bucket" page, where setDuplicateChannelLogos hides the more-sources
     * footer.
     */
    private boolean hasPageWithDuplicatePosts(String pageName) {
        return ("bucket".equals(pageName));
    }

    /**
     * Shows logos for this post's duplicates whose id differs from its own; a post with a null id
     * yields no logos. Up to five logos are added, then a "+N" circle counts the rest. Example: 8
     * other duplicates give 5 logos and "+3". The footer is hidden for a null post, for no
     * duplicates or on the "bucket" page.
     */
    private void setDuplicateChannelLogos(final int position) {
        this.channelLogosView.removeAllViews();
        if (this.postObj == null || CollectionUtils.isEmpty(this.postObj.getDuplicates()) || hasPageWithDuplicatePosts(this.pageName)) {
            this.moreSourcesLayoutView.setVisibility(View.GONE);
            return;
        }

        ArrayList<DuplicatePost> list = new ArrayList<>();
        for (DuplicatePost duplicatePost : this.postObj.getDuplicates()) {

            if (!(this.postObj.getPostId()==null || this.postObj.getPostId().equals(duplicatePost.getPostId()))) {
                list.add(duplicatePost);
            }
        }
        int displayedLogos = 0;
        for (int i = 0; i < list.size(); i++) {
            DuplicatePost duplicatePost = list.get(i);
            // Repeats the filter from the first loop, so for items already in list it never skips.
            if(this.postObj.getPostId()==null || this.postObj.getPostId().equals(duplicatePost.getPostId()))
                continue;
            NewCircularImageView logoView = new NewCircularImageView(this.activity);
            getUnSelectedLayoutParms(logoView);
            // The click target is a bare CommunityPost with only its id set, opened at the
            // duplicate's index in the filtered list.
            final CommunityPost duplicate = new CommunityPost();
            duplicate.setPostId(duplicatePost.getPostId());
            String imageUrl = duplicatePost.getChannelImageUrl();
            ImageLoader instance = ImageLoader.getInstance();
            // A null channel URL is replaced by an empty string before it is passed to
            // ImageLoader.
            if (imageUrl == null) {
                imageUrl = "";
            }
            instance.displayImage(imageUrl, logoView, Utils.getDisplayImageOptionsLite());
            this.channelLogosView.addView(logoView);

            final int duplicatePosition = i;
            logoView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    OnNewsItemClickListener onNewsItemClickListener = VideoDetailPageRecyclerViewHolder.this.newsItemClickListener;
                    int clickedPosition = position;
                    if (onNewsItemClickListener != null) {
                        onNewsItemClickListener.onItemClicked(clickedPosition, "duplicates", null);
                    }
                    Navigator navigator = new Navigator(VideoDetailPageRecyclerViewHolder.this.activity, duplicate, duplicatePosition, VideoDetailPageRecyclerViewHolder.this.pageName, VideoDetailPageRecyclerViewHolder.this.screenLocation, CardType.BASIC, false, 0, null, "list", null, VideoDetailPageRecyclerViewHolder.this.pageName);
                    navigator.setItemView(true).setContentParams(VideoDetailPageRecyclerViewHolder.this.getContentParams()).navigate();
                }
            });
            displayedLogos++;
            if (displayedLogos >= 5) {
                break;
            }
        }
        if (list.size() > displayedLogos) {
            LinearLayout linearLayout = new LinearLayout(this.activity);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            TextView textView = new TextView(this.activity);
            getSelectedLayoutTextParms(textView, list.size() - displayedLogos);
            // The TypedArray gives the theme's borderless ripple for the "+N" holder and must be
            // recycled after the read.
            TypedArray obtainStyledAttributes = this.activity.obtainStyledAttributes(new int[]{R.attr.selectableItemBackgroundBorderless});
            linearLayout.setBackgroundResource(obtainStyledAttributes.getResourceId(0, 0));
            obtainStyledAttributes.recycle();
            linearLayout.addView(textView);
            this.channelLogosView.addView(linearLayout);
        }
        this.moreSourcesLayoutView.setVisibility(View.VISIBLE);
    }

    /**
     * Sizes a logo as a square of duplicate_channel_logo_height. The right margin is the
     * left-margin dimension in pixels divided by density; for example 16 px at density 2 gives 8.
     * It also adds a 1-pixel light grey border and center crop.
     */
    private void getUnSelectedLayoutParms(NewCircularImageView view) {
        float unselected_textview_width = this.activity.getResources().getDimension(R.dimen.detailchanl_leftmargin);
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams((int) this.activity.getResources().getDimension(R.dimen.duplicate_channel_logo_height),
                (int) this.activity.getResources().getDimension(R.dimen.duplicate_channel_logo_height));
        layout.setMargins(2, 0, (int) (unselected_textview_width / this.activity.getResources().getDisplayMetrics().density), 0);

        view.setLayoutParams(layout);
        view.setTag("UNSELECTED");
        view.setBorderWidth(1);
        view.setBorderColor(Color.LTGRAY);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.requestLayout();
    }

    /**
     * Builds the "+N" circle at the same size as a logo, with centred red text. The text size is
     * read from a dimension in pixels, so setTextSize uses COMPLEX_UNIT_PX to avoid scaling it
     * twice.
     */
    private void getSelectedLayoutTextParms(TextView textView, int logoCount) {
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams((int) this.activity.getResources().getDimension(R.dimen.duplicate_channel_logo_height),
                (int) this.activity.getResources().getDimension(R.dimen.duplicate_channel_logo_height));
        layout.setMargins(2, 0, 2, 0);
        textView.setLayoutParams(layout);
        textView.setBackgroundResource(R.drawable.issues_circle_background);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.activity.getResources().getDimension(R.dimen.postcount));
        TypefaceUtils.setFontRegular(textView, this.activity, "1");
        textView.setText("+" + logoCount);
        textView.setPadding(2, 2, 2, 2);
        textView.setTextColor(textView.getResources().getColor(R.color.red_color));
        textView.requestLayout();
    }

    /**
     * The post counts as liked only when the viewer's reaction equals "1"; a missing You or any
     * other value shows the like button.
     */
    private void updateReactionButtonAndStats() {
        boolean isLiked = this.postObj.getYou() != null && "1".equals(this.postObj.getYou().getReaction());
        Reaction reaction = Util.getFirstReaction(this.postObj.getReactions());
        updateReactionButton(isLiked, reaction != null ? reaction.getCount() : 0);
        updateStats();
    }

    /**
     * Joins the reaction, share and comment texts with ", ". When all three come back empty it
     * shows the comment prompt instead, so the line is never blank.
     */
    private void updateStats() {
        String reactionsStr = Util.getReactions(activity, postObj.getReactions(), postObj.getGenreId(), postObj.getNewsTypeId());
        String commentsStr = Util.getCommentsText(postObj.getAnswers(), activity);
        String shareStr = Util.getSharesText(postObj.getShares(), activity);
        String totalstr = Util.getDelimitedString(new String[]{reactionsStr, shareStr, commentsStr}, ", ");
        if (TextUtils.isEmpty(totalstr)){
            String needToAddComment = this.activity.getResources().getString(R.string.comment_subtext);
            this.likes_comments_text_view.setText(needToAddComment);
        }
        else
        this.likes_comments_text_view.setText(totalstr);
    }
    /**
     * Shows "#" plus the genre name and three trailing spaces, or hides the view when the genre
     * has no name. The click opens CommunityGroupActivity with the genre id and name, sourcePage
     * and pageName.
     */
    private void displayPostType(CommunityPost post,String languageId) {
        if(post == null) {
            postTypeText.setVisibility(View.GONE);
            return;
        }
        final String groupName = LabelHelper.getGenreName(String.valueOf(post.getGenreId()));
        if (TextUtils.isEmpty(groupName)) {
            postTypeText.setVisibility(View.GONE);
        } else {
            postTypeText.setVisibility(View.VISIBLE);
            postTypeText.setText("#"+groupName + "   ");
            postTypeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, CommunityGroupActivity.class);
                    intent.putExtra("selected.group.id", String.valueOf(post.getGenreId()));
                    intent.putExtra("selected.group.name", groupName);
                    intent.putExtra("source.page", sourcePage);
                    intent.putExtra("origin_previous", pageName);
                    activity.startActivity(intent);
                    if(!Util.isNotchDevice(activity))
                        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            });
        }
    }

    /**
     * Resets and hides the tag strip, then considers only the first three tags. The counter also
     * counts skipped tags, so [A, tag without id, B, C] shows A and B. Tags without an id or
     * label, and tags equal to one already kept, are dropped.
     */
    private void displayTags(CommunityPost post) {
        tagsLayout.removeAllViews();
        tagsScrollView.setVisibility(View.GONE);
        if (CollectionUtils.isEmpty(post.getTags())) {
            return;
        }

        List<TagModel> tagModelList = new ArrayList<>();
        int count = 0;

        for(TagModel tagModel : post.getTags()) {
            if (!TextUtils.isEmpty(tagModel.getId()) && !TextUtils.isEmpty(tagModel.getLabelName())
                    && !tagModelList.contains(tagModel)) {
                tagModelList.add(tagModel);
            }
            count++;
            if(count >=3) break;
        }

        if (CollectionUtils.isEmpty(tagModelList)) {
           return;
        }

        tagsScrollView.setVisibility(View.VISIBLE);
        tagsLayout.setVisibility(View.VISIBLE);

        for (final TagModel model : tagModelList) {
            // Each tag row is inflated without a parent and added to tagsLayout in the order it
            // was kept.
            View v = LayoutInflater.from(activity).inflate(R.layout.tag_text_item, null);
            LinearLayout layout = v.findViewById(R.id.tag_text_layout);
            TextView textView = v.findViewById(R.id.locationName);
            textView.setText(model.getLabelName());
            layout.setVisibility(View.VISIBLE);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (model != null) {

                        Intent intent = new Intent(activity, TagActivity.class);
                        // The intent is built for every tap, but playback pauses and the tag
                        // screen opens only when the tag has an id.
                        if(!TextUtils.isEmpty(model.getId())){
                            pauseVideo();
                            intent.putExtra("tag.id", model.getId());
                            intent.putExtra("key.title", model.getLabelName());
                            intent.putExtra("source.page", pageName);
                            intent.putExtra("origin_previous", pageName);
                            activity.startActivity(intent);
                            if(!Util.isNotchDevice(activity))
                                activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                }
            });

            tagsLayout.addView(v);
        }
    }

    /**
     * Pauses the player shared through AutoPlayVideoBinder's static fragment by clearing
     * playWhenReady. The player is kept, not released, and the call does nothing when any link in
     * the chain is null.
     */
    private void pauseVideo() {
        if(AutoPlayVideoBinder.exoPlayerViewFragment != null  && AutoPlayVideoBinder.exoPlayerViewFragment.videoSurfaceView != null
                && AutoPlayVideoBinder.exoPlayerViewFragment.videoSurfaceView.getPlayer() != null){
            AutoPlayVideoBinder.exoPlayerViewFragment.videoSurfaceView.getPlayer().setPlayWhenReady(false);
        }
    }

    /**
     * Empty type-specific hooks that bind calls in a fixed order; each does nothing unless a
     * subclass overrides it.
     */
    public void bindClassifiedViewHolder(CommunityPost post) {}

    public void bindDefaultPollViewHolder(CommunityPost post, String languageId) {}

    public void bindEventViewHolder(CommunityPost post) {}

    public void bindJobViewHolder(CommunityPost post) {}

    public void bindQuestionViewHolder(CommunityPost post) {}

    public void bindRatingViewHolder(CommunityPost post, String languageId) {}

    public void bindYesOrNoPollViewHolder(CommunityPost post, String languageId) {}

}
