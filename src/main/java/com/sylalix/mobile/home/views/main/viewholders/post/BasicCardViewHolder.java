/*
 * Binds one community feed post to a feed card and wires every tap on that card to navigation,
 * sharing, reactions, follow, comments, upload retry and video playback. The constructors bind the
 * views with ButterKnife and record the page names. bind() then runs super.bind, attaches the
 * embedded and aston band ads, and fills the header, title, media, click listeners, reactions,
 * banner, tags and follow button in that order before deciding on autoplay. Player callbacks from
 * the parent (dispatchPlayerReady, dispatchPlayerShowRecommendations,
 * dispatchPlayerSwipeAnimation) drive the trending-posts carousel and the swipe-up hint. State is
 * shared through inherited fields such as postObj, dataPosition and fragmentType, through the
 * SessionCache, CountrySharedPreference and NotificationRecommendationHelper singletons, and
 * through the static AutoPlayVideoBinder player.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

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
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity;
import com.sylalix.mobile.ads.engine.domain.entity.EmptyAdEntity;
import com.sylalix.mobile.ads.pv.PVAdEngineRemoteConfig;
import com.sylalix.mobile.ads.view.AdFeedbackItemListener;
import com.sylalix.mobile.ads.view.AdLoader;
import com.sylalix.mobile.ads.view.AstonBandSequenceAdLoader;
import com.sylalix.mobile.ads.view.embed.AdViewWrapper;
import com.sylalix.mobile.ads.view.embed.AdViewWrapperFactory;
import com.sylalix.mobile.ads.view.pgi.AdViewHolder;
import com.sylalix.mobile.ads.view.pgi.sponsored.PgiCommunityPostAdViewHolder;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.appdb.NavDBProvider;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.community.answer.CommentsDisplayActivity;
import com.sylalix.mobile.community.group.CommunityGroupActivity;
import com.sylalix.mobile.community.model.CommunityLocation;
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
import com.sylalix.mobile.home.common.activities.DefaultRecyclerViewActivity;
import com.sylalix.mobile.home.common.fragments.MainFragment;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.navigation.community.CommunityFragment;
import com.sylalix.mobile.home.navigation.community.FragmentType;
import com.sylalix.mobile.home.views.main.adapters.MainFeedRecyclerViewAdapter;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.home.views.main.viewholders.other.GallerySliderAdapter;
import com.sylalix.mobile.home.views.scrollview.adapters.InfiniteScrollAdapter;
import com.sylalix.mobile.home.views.scrollview.transform.ScaleTransformer;
import com.sylalix.mobile.home.views.scrollview.viewholders.DSVOrientation;
import com.sylalix.mobile.home.views.scrollview.viewholders.DiscreteScrollView;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.network.retrofit.PvRetrofitApi;
import com.sylalix.mobile.network.retrofit.PvRetrofitCallback;
import com.sylalix.mobile.network.retrofit.PvRetrofitClient;
import com.sylalix.mobile.notifications.NotificationRecommendationFeedRecyclerAdapter;
import com.sylalix.mobile.notifications.NotificationRecommendationHelper;
import com.sylalix.mobile.other.CardExploreItem;
import com.sylalix.mobile.other.CardExploreList;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.photos.PhotosFullscreenActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.recoservice.model.NextBatch;
import com.sylalix.mobile.recoservice.model.PostResponseV2;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.DisplayUtils;
import com.sylalix.mobile.utils.EnglishFontTextView;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.ShareHelper;
import com.sylalix.mobile.utils.SourceOriginResolver;
import com.sylalix.mobile.utils.ToastMaster;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.sylalix.mobile.video.AutoPlayVideoBinder;
import com.sylalix.mobile.video.IFragmentManager;
import com.sylalix.mobile.video.VideoDetailPageActivity;
import com.sylalix.mobile.videoupload.PendingPostProcessJobService;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Besides binding posts, the holder acts as the click listener for its own recommendation carousel
 * (onNotificationRecommendationItemClick) and as a readiness observer for the aston band ad
 * loader, through the overridden ad hooks further down.
 */
public class BasicCardViewHolder extends PlayerViewHolder implements NotificationRecommendationAdapterListener, AstonBandSequenceAdLoader.ContainerReadinessObserver {
    public static final int REQUEST_EXTERNAL_STORAGE = 113;
    private static final String TAG = "BasicCardViewHolder";
    /**
     * Set to true by both share buttons just before shareArticle runs, and reset to false there.
     * shareArticle does nothing but show the network toast when this is false, so a share happens
     * only after a click has armed it.
     */
    public boolean shareDialogOpen = false;
    /**
     * A new instance is created and started on each displayHeaderView call that has a non-empty
     * secondary label. The field keeps only the latest one.
     */
    public Shimmer shimmer;
    /**
     * Holds the scroll direction from the last embedded or aston ad bind. bind() passes it back
     * into those binds, and flushEmbeddedAd reads it to decide whether to reset the container's
     * bottom padding.
     */
    public boolean reverseScroll;
    public Activity activity;
    public OnNewsItemClickListener newsItemClickListener;
    public String screenLocation;
    /**
     * Overwritten by every constructor, and set to null by the first one. It is forwarded
     * unchanged to each Navigator built in this class through getContentParams().
     */
    private List<String> contentParams = new ArrayList<>();
    /**
     * The root item view passed to the constructor. displayHeaderView reads the sponsored label
     * string through its resources.
     */
    private View view;
    /**
     * Current wrapper for the embedded ad. It is released before a new one is created, and shown
     * or hidden with the holder's visibility.
     */
    private AdViewWrapper<AdEntity> embeddedAdViewWrapper;
    /**
     * Current wrapper for the aston band ad. Its presence in bind() is what lets a cached
     * astonAdResult be rebound on a later bind.
     */
    private AdViewWrapper<AdEntity> astonBandAdViewWrapper;
    /**
     * Passed into each ad wrapper at the moment the wrapper is bound. A listener set through
     * setAdFeedbackItemListener after a bind reaches only wrappers created later.
     */
    private AdFeedbackItemListener reportListener = null;
    /**
     * Theme style picked from the night-mode preference at construction time. A value of 0 selects
     * the day theme, matching the day drawables chosen elsewhere for 0.
     */
    private int resourceId;
    /**
     * Set to the embedded ad container only when an embedded ad binds while the holder is visible.
     * startSwipeAnimation hides the swipe hint while this view is visible.
     */
    private View adFeedContainer;
    /**
     * startSwipeAnimation reads it. When it is visible, the swipe-up hint is suppressed.
     */
    private View liveScoreContainer;
    /**
     * Non-null only after a bind in which every condition in initNotificationRecommendation held.
     * While it is null, setupNotificationRecommendationView builds no carousel adapter.
     */
    private NotificationRecommendationAdapterListener recommendationItemClickListener = null;
    /**
     * The post this holder showed before the first recommendation tap switched it to another post.
     * It is captured once and reused so that each replacement post inherits its ads. While it is
     * set, the carousel is not re-initialised and the swipe hint is not shown.
     */
    private CommunityPost landInPostObj;

    // view bindings
    @BindView(R.id.verified_image)
    ImageView verifiyImage;

    @BindView(R.id.header)
    public TextView headerTextview;

    @BindView(R.id.dummy_view)
    public View headerView;

    @BindView(R.id.author_imageview)
    public ImageView authorImageView;

    @BindView(R.id.role_image)
    public ImageView roleImageView;

    @BindView(R.id.author_name)
    public TextView authorTextView;

    @BindView(R.id.author_designation)
    public TextView authorDesignationTextView;

    @BindView(R.id.ruppe_image_view)
    ImageView ruppe_icon_imageview;

    @BindView(R.id.label_flag)
    public ShimmerTextView labelFlagTextView;

    @BindView(R.id.category_name)
    public TextView categoryName;

    @BindView(R.id.feed_source_name)
    public TextView feedSourceNameTextView;

    @BindView(R.id.video_container_parent)
    public ViewGroup videoContainerParent;

    /**
     * Marked nullable, but setImageView dereferences it without a check. Any layout used with this
     * holder must contain this view.
     */
    @BindView(R.id.image_attachment)
    @Nullable
    public LinearLayout imageAttacthment;

    @BindView(R.id.title)
    public TextView questionTV;

    @BindView(R.id.simple_description)
    public TextView simpleDescription;

    @BindView(R.id.follow_textview)
    Button followImageView;

    @BindView(R.id.tags_scroll_view)
    HorizontalScrollView tagsScrollView;

    @BindView(R.id.tags_layout)
    LinearLayout tagsLayout;

    @BindView(R.id.answers_info)
    public ImageButton answersInfoTextView;

    @BindView(R.id.like_post)
    public ImageButton likeStatus;

    @BindView(R.id.liked_status)
    public ImageButton likedStatus;

    @BindView(R.id.published_time_info)
    public TextView publishedInfoTextView;

    @BindView(R.id.post_shareing)
    public ImageView post_share;

    @BindView(R.id.post_whatsapp_sharing)
    public ImageView post_whatsapp_share;

    @BindView(R.id.more_options)
    public ImageButton moreOptionsImageButton;

    @BindView(R.id.sponsored_ad_cta_layout)
    RelativeLayout sponsoredAdCtaLayout;

    @BindView(R.id.sponsored_ad_cta_button)
    EnglishFontTextView sponsoredAdCtaButton;

    @BindView(R.id.swipe_animation_layout)
    RelativeLayout swipeAnimationLayout;

    @BindView(R.id.important)
    public TextView importantTextView;

    @BindView(R.id.post_status_layout)
    public LinearLayout postStatusLayout;

    @BindView(R.id.post_status_divider)
    public View postStatusDividerView;

    @BindView(R.id.post_type_text)
    public TextView postTypeText;

    @BindView(R.id.tags_root_layout)
    public LinearLayout tagsRootLayout;

    @BindView(R.id.space_redirection_banner_layout)
    public RelativeLayout spaceRedirectionBannerLayout;

    @BindView(R.id.banner_image)
    public ImageView bannerImage;

    @BindView(R.id.channel_logos)
    public LinearLayout channelLogosView;

    @BindView(R.id.footer_layout)
    public RelativeLayout moreSourcesLayoutView;

    /**
     * Optional views. Layouts without a recommendation carousel leave them null, and the
     * recommendation code checks them before use.
     */
    @Nullable
    @BindView(R.id.container_notification_recommendation)
    public RelativeLayout recommendationContainer;

    @Nullable
    @BindView(R.id.tv_recommendation_title)
    public TextView recommendationTitleView;

    /**
     * Optional. removeAstonAdViews and onViewInvisible hide it when the aston container or wrapper
     * exists, so a layout that has an aston container also needs this card.
     */
    @Nullable
    @BindView(R.id.aston_band_card_layout)
    CardView astonBandCardLayout;

    @Nullable
    @BindView(R.id.home_feed_aston_band_ad_container)
    public FrameLayout astonBandAdContainer;

    @BindView(R.id.home_feed_embedded_ad_container)
    public FrameLayout embeddedAdContainer;

    @BindView(R.id.likes_comments_txt)
    public TextView likes_comments_text_view;

    @BindView(R.id.try_again_post_text)
    public TextView postRetryText;

    @Nullable
    @BindView(R.id.sv_notification_recommendation)
    public DiscreteScrollView svNotificationRecommendation;

    /**
     * Last aston ad result that was bound. bind() rebinds it on later binds of the same holder.
     * removeAstonAdViews clears it, and bindAstonAd replaces it.
     */
    private AdLoader.NextAdResult astonAdResult;

    /**
     * Lightweight constructor: no item click listener, a placeholder screen location, null content
     * parameters, and the source page equal to the page name. ButterKnife.bind must run before any
     * bound view is touched.
     */
    public BasicCardViewHolder(View v, Activity activity, String pageName) {
        super(v);
        view = v;

        // A night mode value of 0 selects the day theme; any other value selects the night theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            resourceId = R.style.AppMainTheme;
        } else {
            resourceId = R.style.AppMainThemeNight;
        }
        this.activity = activity;
        ButterKnife.bind(this, view);

        this.pageName = pageName;
        this.sourcePage = pageName;
        this.newsItemClickListener = null;
        this.screenLocation = "screenLocation";
        this.contentParams = null;
    }

    /**
     * Same as the lightweight constructor but with a caller-supplied click listener, screen
     * location, content parameters and source page. No RecyclerView or IFragmentManager is handed
     * to the parent here.
     */
    public BasicCardViewHolder(View v, Activity activity, String pageName,
                               OnNewsItemClickListener newsItemClickListener, String screenLocation,
                               List<String> contentParams, String sourcePage) {
        super(v);
        view = v;
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            resourceId = R.style.AppMainTheme;
        } else {
            resourceId = R.style.AppMainThemeNight;
        }
        ButterKnife.bind(this, view);
        this.activity = activity;

        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.newsItemClickListener = newsItemClickListener;
        this.screenLocation = screenLocation;
        this.contentParams = contentParams;

    }

    /**
     * Full constructor. It passes the RecyclerView and IFragmentManager to the parent, which
     * autoplay, in-card playback, ad padding and the recommendation carousel depend on. It also
     * stores the fragment manager in the field directly after super().
     */
    public BasicCardViewHolder(View v, Activity activity, String pageName,
                               OnNewsItemClickListener newsItemClickListener, String screenLocation,
                               List<String> contentParams, IFragmentManager fragmentManager,
                               RecyclerView recyclerView, String sourcePage) {
        super(v, recyclerView, fragmentManager);
        view = v;
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            resourceId = R.style.AppMainTheme;
        } else {
            resourceId = R.style.AppMainThemeNight;
        }
        ButterKnife.bind(this, view);
        this.fragmentManager = fragmentManager;

        this.activity = activity;

        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.newsItemClickListener = newsItemClickListener;
        this.screenLocation = screenLocation;
        this.contentParams = contentParams;

    }

    public void displayTitleView(String title, String newsTypeId, String polHindiFontFamily) {
        // An empty title hides the view. Otherwise the semi-bold font is chosen by the language
        // key that bind() resolves, and the text goes through deriveTitle before it is shown.
        if (!TextUtils.isEmpty(title)) {

            TypefaceUtils.setFontSemiBold(questionTV, activity, polHindiFontFamily);

            questionTV.setText(deriveTitle(title));
            questionTV.setVisibility(View.VISIBLE);

        } else {
            questionTV.setVisibility(View.GONE);
        }

    }

    public String deriveTitle(String s) {

        // Returns the title unchanged. Since the method is public and overridable, a subclass can
        // rewrite the title here without touching displayTitleView.
        return s;
    }

    public void displayDescriptionView(String description, String newsTypeId,
                                       String polHindiFontFamily) {
        // Hidden for news type "98" or an empty description. Only the hiding branch changes
        // visibility, so the showing branch relies on the caller's visibility setting.
        if ("98".equals(newsTypeId) ||
            TextUtils.isEmpty(description)) {
            simpleDescription.setVisibility(View.GONE);
        } else {
            TypefaceUtils.setFontRegular(simpleDescription, activity, polHindiFontFamily);
            simpleDescription.setText(description);
        }
    }

    /**
     * Display header view
     *
     * @param postObj
     */
    public void displayHeaderView(final CommunityPost postObj) {

        // A blank Who stands in when the post or its author is missing, so the code below never
        // needs a null check. A missing name becomes "Popular". That rename is written into the
        // post's own Who object when one exists.
        Who postWho = new Who();
        if (postObj != null && postObj.getWho() != null) {
            postWho = postObj.getWho();
        }
        if (TextUtils.isEmpty(postWho.getName())) {
            postWho.setName("Popular");
        }

        // default icon
        authorImageView.setImageResource(R.drawable.default_profile_image);

        if (postWho != null) {
            if (!TextUtils.isEmpty(postWho.getName())) {
                String authorName = postWho.getName();
                // Capitalises only the first character and keeps the rest as is. For example,
                // "popular" becomes "Popular".
                char a = authorName.charAt(0);
                String replacedString = Character.toUpperCase(a) + authorName.substring(1);
                authorTextView.setText(replacedString);
                authorTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the list position on the post before the profile screen opens,
                        // so that screen receives the card's current position.
                        if (postObj != null) {
                            postObj.setPosition(dataPosition);
                            Utils.startUserActivity(activity, postObj, pageName);
                        }
                    }
                });
            }

            // For named authors, the designation comes from getFunctionName, falling back to a
            // lookup by function id. The avatar is loaded with Glide. Glide.with throws on a
            // destroyed activity, which is why isValidContextForGlide guards each load here.
            if (!postWho.isAnonymous()) {
                String designation = postWho.getFunctionName();
                if (TextUtils.isEmpty(designation) && !TextUtils.isEmpty(postWho.getFunctionId())) {
                    designation = Utils.getDesignationFromFunctions(postWho.getFunctionId());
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
                if (Utils.isValidContextForGlide(activity)) {
                    Glide.with(activity)
                         .load(postWho.getImageUrl())
                         .placeholder(R.drawable.default_profile_image)
                         .error(R.drawable.default_profile_image)
                         .into(authorImageView);
                }
            } else {
                // Anonymous authors get no designation and the fixed anonymous avatar, replacing
                // the default image set above.
                authorDesignationTextView.setVisibility(View.GONE);
                authorImageView.setImageResource(R.drawable.img_anonymous_profile_small);
            }

            authorImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.startUserActivity(activity, postObj, pageName);
                }
            });

            // Fetched on every call, but used only when the author's role id is "49".
            String roleImageUrl = Util.getRoleImageUrl();
            // Role "49" shows the role badge and hides the verified badge.
            if ("49".equalsIgnoreCase(postWho.getRoleId())) {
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
                // Outside role "49", the verified badge follows the author's verified flag.
                if (postWho.isVerified()) {
                    verifiyImage.setVisibility(View.VISIBLE);
                } else {
                    verifiyImage.setVisibility(View.GONE);
                }

            }
        }

        if (postObj != null) {
            // When postObj is null, neither branch runs, so the icon keeps whatever visibility the
            // recycled view had.
            if (postObj.isReadnearn()) {
                ruppe_icon_imageview.setVisibility(View.VISIBLE);
            } else {
                ruppe_icon_imageview.setVisibility(View.GONE);
            }
        }

        // moderation post status, shown only to the owner
        int postStatus = -1;
        // Only the post's owner sees moderation statuses. For everyone else postStatus stays -1
        // and the chain falls through to the label branch or the hidden branch. For example, a
        // non-owner viewing a post with a non-empty label on any page other than "popular" sees
        // the label.
        if (postWho != null && Util.isOwner(postWho.getId()) && postObj != null) {
            postStatus = postObj.getStatus();
        }
        if (postStatus == 1) // uploaded
        {
            postStatusLayout.setVisibility(View.VISIBLE);
            headerTextview.setText(activity.getString(R.string.post_uploaded));
        } else if (postStatus == 2) // under review
        {
            postStatusLayout.setVisibility(View.VISIBLE);
            headerTextview.setText(activity.getString(R.string.post_under_review));
        } else if (postStatus == 3) // rejected
        {
            postStatusLayout.setVisibility(View.VISIBLE);
            headerTextview.setText(activity.getString(R.string.post_not_accepted));
        } else if (postStatus == 5) // duplicate
        {
            postStatusLayout.setVisibility(View.VISIBLE);
            headerTextview.setText(activity.getString(R.string.post_duplicate));
        } else if (postStatus == 0) // draft
        {
            postStatusLayout.setVisibility(View.VISIBLE);
            headerTextview.setText(activity.getString(R.string.post_saved_draft));
        } else if (postStatus == 7) // video upload failed
        {
            postStatusLayout.setVisibility(View.VISIBLE);
            headerTextview.setText(activity.getString(R.string.post_failed_to_upload_video));
        } else if (postObj != null && !TextUtils.isEmpty(postObj.getLabel()) && !"popular".equals(pageName)) {
            postStatusLayout.setVisibility(View.VISIBLE);
            postStatusDividerView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(postObj.getLabel())) {
                headerTextview.setText(postObj.getLabel());
            }
        } else {
            // Only this branch hides headerView. The status branches leave its visibility as the
            // recycled view had it.
            postStatusLayout.setVisibility(View.GONE);
            headerView.setVisibility(View.GONE);
            postStatusDividerView.setVisibility(View.GONE);
        }
        // Runs after the whole chain, so the divider ends up hidden in every case, including the
        // label branch that set it visible.
        postStatusDividerView.setVisibility(View.GONE);

        String groupName = null;
        String stateName = null;
        String publishedTime = null;
        String label = null;
        String views = null;

        // Each part stays null or empty when the post is missing. hideTime blanks the relative
        // time, and a missing location gives an empty state name. getLabel2 feeds the shimmering
        // flag below, not the info line.
        if (postObj != null) {
            groupName = LabelHelper.getGenreName(String.valueOf(postObj.getGenreId()));
            stateName = postObj.getLocation() == null ? "" : postObj.getLocation().getName();
            publishedTime = postObj.isHideTime() ? "" : Util.twoDatesBetweenTime(postObj.getPublishedDate(), activity);
            label = TextUtils.isEmpty(postObj.getLabel2()) ? "" : postObj.getLabel2();
            views = Util.getTotalViewsCount(postObj.getViews(), activity);
        }

        String bullet = activity.getString(R.string.bullet);
        String sponsoredAdLabelText = null;
        // isSponsoredAd is inherited. When it is set, the sponsored label is prepended to the info
        // line, and the CTA button appears only when a themed label text exists. Tapping the CTA
        // hands the click to the host view holder.
        if (isSponsoredAd) {
            sponsoredAdLabelText = view.getResources().getString(R.string.sponsored);
            if (postObj != null && postObj.getSponsorableAd() != null) {
                if (sponsoredAdCta != null &&
                    sponsoredAdCta.getThemedLabel() != null &&
                    !TextUtils.isEmpty(sponsoredAdCta.getThemedLabel().getText())) {

                    sponsoredAdCtaLayout.setVisibility(View.VISIBLE);
                    sponsoredAdCtaButton.setText(sponsoredAdCta.getThemedLabel().getText());
                    sponsoredAdCtaButton.setOnClickListener(v -> {
                        if (getHostViewHolder() != null) {
                            PgiCommunityPostAdViewHolder pgiCommunityPostAdViewHolder =
                                    (PgiCommunityPostAdViewHolder) getHostViewHolder();
                            pgiCommunityPostAdViewHolder.handleCtaClick();
                        }
                    });
                } else {
                    sponsoredAdCtaLayout.setVisibility(View.GONE);
                }
            }
        }

        // Joins the sponsored label, relative time, view count and location name, in that order,
        // with a spaced bullet as the separator. Which parts appear depends on the values computed
        // above.
        String formattedInfo = Util.getDelimitedString(new String[]{sponsoredAdLabelText, publishedTime, views, stateName}, " " + bullet + " ");

        // A non-empty secondary label turns on the shimmering flag with the regular font.
        // Otherwise the flag is hidden.
        if (!TextUtils.isEmpty(label)) {
            labelFlagTextView.setVisibility(View.VISIBLE);
            TypefaceUtils.setFontRegular(labelFlagTextView, activity);
            labelFlagTextView.setText(label);
            shimmer = new Shimmer();
            shimmer.start(labelFlagTextView);
        } else {
            labelFlagTextView.setVisibility(View.GONE);
        }
        publishedInfoTextView.setText(formattedInfo);

        // Visibility is derived from the text just set, so an info line that came out empty takes
        // no space.
        publishedInfoTextView.setVisibility(!TextUtils.isEmpty(publishedInfoTextView.getText()) ? View.VISIBLE : View.GONE);

    }

    /**
     * Display Follow Button
     *
     * @param postObj
     */
    private void displayFollowButton(final CommunityPost postObj) {
        // The author's current follow state comes from LabelHelper for the author id as a MEMBER.
        // On click, the button's activated state is the follow status. Both calls read
        // !isActivated() before updateFollowStatus flips it, so they agree. For example, a
        // non-activated button sends follow=true and then switches to the activated (unfollow)
        // look.
        TypefaceUtils.setFontRegular(followImageView, activity);
        if (postObj != null && postObj.getWho() != null) {
            String authorId = null;
            if (!TextUtils.isEmpty(postObj.getWho().getId())) {
                authorId = postObj.getWho().getId();
            }
            boolean isFollowing = LabelHelper.isFollowing(authorId, CommunityTypeEnum.MEMBER);
            updateFollowStatus(followImageView, isFollowing);

            followImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    invokeFollowUnfollowApi(postObj.getWho(), !followImageView.isActivated());
                    updateFollowStatus(followImageView, !followImageView.isActivated());

                }
            });
        }

    }

    /**
     * Display the group name of the post when it has no tags
     *
     * @param postObj
     */
    private void displayPostType(final CommunityPost postObj, String fontFamily) {
        // A null post hides the chip. When the post has tags, the method returns without touching
        // the chip. Otherwise the genre name is shown with a leading "#" and trailing spaces;
        // genre "Sports" would display "#Sports   ".
        if (postObj == null) {
            postTypeText.setVisibility(View.GONE);
            return;
        }
        if (!CollectionUtils.isEmpty(postObj.getTags())) {
            return;
        }
        final String groupName = LabelHelper.getGenreName(String.valueOf(postObj.getGenreId()));
        if (TextUtils.isEmpty(groupName)) {
            postTypeText.setVisibility(View.GONE);
        } else {
            postTypeText.setVisibility(View.VISIBLE);
            postTypeText.setText("#" + groupName + "   ");
            postTypeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extras are the keys CommunityGroupActivity receives: group id, group
                    // name, source page and origin. The custom slide transition is skipped on
                    // notch devices.
                    Intent intent = new Intent(activity, CommunityGroupActivity.class);
                    intent.putExtra("selected.group.id", String.valueOf(postObj.getGenreId()));
                    intent.putExtra("selected.group.name", groupName);
                    intent.putExtra("source.page", sourcePage);
                    intent.putExtra("origin_previous", pageName);
                    activity.startActivity(intent);
                    if (!Util.isNotchDevice(activity)) {
                        activity.overridePendingTransition(R.anim.activity_open_translate,
                                                           R.anim.activity_close_scale);
                    }
                }
            });
        }
    }

    /**
     * Display Tags
     *
     * @param postObj
     */
    public void displayTags(CommunityPost postObj) {

        // Clearing first is needed because recycled holders still hold the previous post's chips.
        // postObj must be non-null here, since it is dereferenced without a check.
        tagsLayout.removeAllViews();
        List<TagModel> tagList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(postObj.getTags())) {
            // index counts every tag examined, not only the ones kept. With a display limit of 3
            // and tags [A, invalid, A, B], the loop keeps A, skips the invalid tag and the
            // duplicate A, stops at index 3, and never reaches B.
            int index = 0;
            for (final TagModel model : postObj.getTags()) {
                if (!TextUtils.isEmpty(model.getId()) && !TextUtils
                        .isEmpty(model.getLabelName())
                    && !tagList.contains(model)) {
                    tagList.add(model);
                }
                index++;
                if (index >= Util.getNumTagsToDisplay()) {
                    break;
                }
            }
        }

        // The group chip is added first and the tag chips after it. The strip is hidden only when
        // there are no valid tags and no genre name.
        final String groupName = LabelHelper.getGenreName(String.valueOf(postObj.getGenreId()));

        if (CollectionUtils.isEmpty(tagList) && TextUtils.isEmpty(groupName)) {
            tagsScrollView.setVisibility(View.GONE);
            tagsLayout.setVisibility(View.GONE);
        } else {

            // display group name from system category id and name
            if (!TextUtils.isEmpty(groupName)) {
                // Inflating with a null parent ignores the item's root layout params, so
                // tagsLayout applies its own defaults when the chip is added.
                View groupNameChild = LayoutInflater.from(activity)
                                                    .inflate(R.layout.tag_text_item, null,
                                                             false);
                LinearLayout linearLayout = (LinearLayout) groupNameChild
                        .findViewById(R.id.tag_text_layout);
                TextView tagTextView = (TextView) groupNameChild
                        .findViewById(R.id.locationName);

                tagTextView.setText(groupName);
                linearLayout.setVisibility(View.VISIBLE);

                groupNameChild.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, CommunityGroupActivity.class);
                        intent.putExtra("selected.group.id", String.valueOf(postObj.getGenreId()));
                        intent.putExtra("selected.group.name", groupName);
                        intent.putExtra("source.page", sourcePage);
                        intent.putExtra("origin_previous", pageName);
                        activity.startActivity(intent);
                        if (!Util.isNotchDevice(activity)) {
                            activity.overridePendingTransition(R.anim.activity_open_translate,
                                                               R.anim.activity_close_scale);
                        }
                    }
                });

                tagsLayout.addView(groupNameChild);
            }

            if (!CollectionUtils.isEmpty(tagList)) {

                for (final TagModel model : tagList) {
                    View tagChild = LayoutInflater.from(activity).inflate(R.layout.tag_text_item,
                                                                          null, false);
                    LinearLayout linearLayout = (LinearLayout) tagChild
                            .findViewById(R.id.tag_text_layout);
                    TextView tagTextView = (TextView) tagChild
                            .findViewById(R.id.locationName);

                    tagTextView.setText(model.getLabelName());
                    linearLayout.setVisibility(View.VISIBLE);

                    tagChild.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Only tags with an id were kept above. The video is paused before
                            // TagActivity opens, and this chip passes pageName as the source page,
                            // whereas the group chip passes sourcePage.
                            if (model != null) {

                                Intent intent = new Intent(activity, TagActivity.class);

                                if (!TextUtils.isEmpty(model.getId())) {
                                    pauseVideo();
                                    intent.putExtra("tag.id", model.getId());
                                    intent.putExtra("key.title", model.getLabelName());
                                    intent.putExtra("source.page", pageName);
                                    intent.putExtra("origin_previous", pageName);
                                    activity.startActivity(intent);

                                    if (!Util.isNotchDevice(activity)) {
                                        activity.overridePendingTransition(
                                                R.anim.activity_open_translate,
                                                R.anim.activity_close_scale);
                                    }

                                }
                            }
                        }
                    });

                    tagsLayout.addView(tagChild);
                }
            }
            tagsScrollView.setVisibility(View.VISIBLE);
            tagsLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void bind(Activity activity, CommunityPost post, int dataPosition, int adjustedPosition,
                     int direction, FragmentType fragmentType, Map<String, String> abData,
                     boolean isDarkTheme) {
        // The helpers below read inherited fields such as postObj, fragmentType and
        // fragmentManager rather than the method's arguments, so super.bind runs first.
        super.bind(activity, post, dataPosition, adjustedPosition, direction, fragmentType, abData,
                   isDarkTheme);

        // An embedded ad is bound only while its state is ordered before BLOCKED in
        // AdEntity.AdState, and only under a CommunityFragment, because bindEmbeddedAd casts to
        // it. A null ad flushes the container. A blocked ad, or an ad under another host, leaves
        // the container untouched.
        if (post.embeddedAd != null) {
            if (post.embeddedAd.state().ordinal()
                < AdEntity.AdState.BLOCKED.ordinal() && fragmentManager instanceof CommunityFragment) {
                bindEmbeddedAd(post.embeddedAd, reverseScroll);
            }
        } else {
            flushEmbeddedAd();
        }

        // This only rebinds a previously stored aston result, and only when a wrapper already
        // exists. The first aston wrapper is created by bindAstonAd, which this step does not
        // reach until then.
        if (post.astonBandAd != null) {
            if (post.astonBandAd.state().ordinal()
                < AdEntity.AdState.BLOCKED.ordinal() && fragmentManager instanceof CommunityFragment && astonBandAdViewWrapper != null) {
                if (astonAdResult != null) {
                    bindAstonAd(astonAdResult, reverseScroll);
                }
            }
        }

        // post_share's image is set again below, from the installed-app check and the night mode,
        // after setShareIconView has run.
        setShareIconView(post_share);
        Utils.updateImageForShorts(post);

        // The description is hidden on every bind. displayDescriptionView is the only method in
        // this class that fills it.
        simpleDescription.setVisibility(View.GONE);

        if (fragmentType == FragmentType.FRAGMENT_COMMUNITY) {
            SessionCache.getInstance().isLoadSingleItem();
        }

        String genre = null;
        if (post != null && !TextUtils.isEmpty(post.getNewsTypeId())) {
            genre = post.getNewsTypeId();
        }
        String fontFamilyKey = null;
        // The font key resolved from the language id and the actual language id is shared by the
        // title and each per-type bind hook.
        if (post != null && !TextUtils.isEmpty(String.valueOf(post.getLanguageId()))) {
            fontFamilyKey = Util.resolveLanguageId(String.valueOf(post.getLanguageId()), String.valueOf(post.getActualLanguageId()));
        }
        String title = null;
        if (post != null && !TextUtils.isEmpty(post.getTitle())) {
            title = post.getTitle();
        }
        String description = null;
        if (post != null && !TextUtils.isEmpty(post.getSimpleDescription())) {
            description = post.getSimpleDescription();
        }

        // Checks whether one specific messaging app's package is installed, to pick that app's
        // icon or the generic share icon, each in day or night form. Both share buttons call
        // shareArticle whichever icon is shown.
        boolean isWhatappAvailable = Util.appInstalledOrNot("com.whatsapp", activity);

        if (isWhatappAvailable) {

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

        // Order of the card body: header, title, media, click listeners, then the per-type hooks.
        // The hooks are empty in this class, so an overriding subclass fills its own part after
        // the common parts exist.
        displayHeaderView(post);

        displayTitleView(title, genre, fontFamilyKey);
        videoContainerParent.setVisibility(View.VISIBLE);

        setImageView(dataPosition);

        setOnClickListeners(dataPosition, adjustedPosition);

        bindDefaultPollViewHolder(post, fontFamilyKey);
        bindYesOrNoPollViewHolder(post, fontFamilyKey);
        bindRatingViewHolder(post, fontFamilyKey);
        bindQuestionViewHolder(post);
        bindJobViewHolder(post);
        bindEventViewHolder(post);
        bindClassifiedViewHolder(post);
        displayReaction();

        // The explore banner appears only in single-item sessions on the community fragment. Every
        // such bind advances the session's card counter inside displayBanner.
        if (SessionCache.getInstance().isLoadSingleItem() && fragmentType == FragmentType.FRAGMENT_COMMUNITY) {
            displayBanner();
        } else {
            spaceRedirectionBannerLayout.setVisibility(View.GONE);
        }

        importantTextView.setVisibility((Util.isImportant(post)) ? View.VISIBLE : View.GONE);

        if (post != null) {
            displayTags(post);
        }

        displayFollowButton(post);

        // Only a MainFeedRecyclerViewAdapter can suppress the first autoplay. Any other adapter,
        // or no RecyclerView, leaves the flag false.
        boolean doNotAutoPlayVeryFirstVideo = false;
        if (recyclerView != null) {
            if (recyclerView.getAdapter() instanceof MainFeedRecyclerViewAdapter) {
                doNotAutoPlayVeryFirstVideo =
                        ((MainFeedRecyclerViewAdapter) recyclerView.getAdapter()).doNotAutoPlayVeryFirstVideo;
            }
        }

        autoPlayOnBind(doNotAutoPlayVeryFirstVideo);
    }

    public void autoPlayOnBind(boolean doNotAutoPlayVeryFirstVideo) {
        // The early return also skips initNotificationRecommendation, so a suppressed first video
        // leaves the carousel listener unset for this bind.
        if (doNotAutoPlayVeryFirstVideo) {
            return;
        }
        // The following feed treats position 1 as its first card; every other feed uses position
        // 0. For example, on the community feed, position 0, a video post, direction 0, the
        // session's autoplay flag on and a resumed MainFragment host lead to
        // autoPlay("handle0th").
        if (fragmentType == FragmentType.FRAGMENT_FOLLOWING) {
            if (dataPosition == 1 && Utils.isVideo(postObj) && fragmentManager != null && direction != -1
                && SessionCache.getInstance().isAutoPlayWhenPause() && canTriggerAutoPlay()) {
                autoPlay("handle1st");
            }
            if (dataPosition == 1) {
                // Alpha is reset on the first card whether or not it is a video.
                itemView.setAlpha(1.0f);
            }
        } else {
            if (dataPosition == 0 && Utils.isVideo(postObj) && fragmentManager != null && direction != -1
                && SessionCache.getInstance().isAutoPlayWhenPause() && canTriggerAutoPlay()) {
                autoPlay("handle0th");
            }
            if (dataPosition == 0) {
                itemView.setAlpha(1.0f);
            }
        }
        initNotificationRecommendation(recommendationContainer, svNotificationRecommendation, this);
    }

    /**
     * Only a MainFragment or a DefaultRecyclerViewActivity host reports its resumed state. Any
     * other host returns false, so autoplay never starts under an unknown or paused screen.
     */
    private boolean canTriggerAutoPlay() {
        if (fragmentManager instanceof MainFragment) {
            return ((MainFragment) fragmentManager).isResumed();
        }
        if (fragmentManager instanceof DefaultRecyclerViewActivity) {
            return ((DefaultRecyclerViewActivity) fragmentManager).isResumed;
        }
        return false;
    }

    /**
     * Display Reactions
     */
    public void displayReaction() {

        // No listeners are attached when postObj is null. A like is recorded with dim1 "1" and an
        // unlike with dim1 "0", each with the page name and post id.
        if (postObj != null) {
            updateReactionButtonAndStats();
            likeStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    incrementReactions();

                    Bundle eventBundle = new Bundle();
                    eventBundle.putString("origin", pageName);
                    eventBundle.putString("post_id", postObj.getPostId());
                    eventBundle.putString("dim1", "1");
                    AnalyticsHelper.getInstance().logEvent("trk_like", eventBundle);
                }
            });

            likedStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    decrementReactions();
                    Bundle eventBundle = new Bundle();
                    eventBundle.putString("origin", pageName);
                    eventBundle.putString("post_id", postObj.getPostId());
                    eventBundle.putString("dim1", "0");
                    AnalyticsHelper.getInstance().logEvent("trk_like", eventBundle);
                }
            });

        }
    }

    public void setOnClickListeners(final int position, int adjustedPosition) {
        new Bundle().putString("origin", pageName);

        // The click listener is told about the tap first, even for offline posts. After that,
        // offline posts stop. Video posts open VideoDetailPageActivity only for video types "98"
        // and "99", and single-item sessions skip it unless redirecting is enabled. Non-video
        // posts go through Navigator.
        questionTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(position, null, pageName);
                }
                if (postObj != null) {
                    if (postObj.isOfflineFeed()) {
                        return;
                    }
                    if (Util.isVideo(postObj)) {
                        if (SessionCache.getInstance().isLoadSingleItem() && !Util.shouldRedirectToDetailPage()) {
                            return;
                        }
                        if ("98".equals(postObj.getVideoTypeId()) || "99".equals(postObj.getVideoTypeId())) {
                            pauseVideo();
                            Intent intent = new Intent(activity, VideoDetailPageActivity.class);
                            intent.putExtra("post.object", postObj);
                            intent.putExtra("post.position.in.list", position);
                            intent.putExtra("screen.location", screenLocation);
                            intent.putExtra("type", true);
                            intent.putExtra("source.page", pageName);
                            intent.putExtra("source_click",
                                            SourceOriginResolver.INSTANCE.getSourceClickIfFromDiscover(v));
                            intent.putExtra("origin_previous", pageName);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.new_pushup_in, R.anim.new_pushup_out);
                        }
                    } else {
                        new Navigator(activity, postObj, position, pageName, screenLocation,
                                      CardType.BASIC, false, 0, null, "list", null, pageName)
                                .setItemView(true).setContentParams(getContentParams()).navigate();
                    }
                }
            }
        });

        // postObj is dereferenced here, so it must be non-null when the button is tapped. Request
        // code 14 is what the host activity receives in onActivityResult after the comments screen
        // closes.
        answersInfoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!postObj.isCommentsDisabled()) {
                    pauseVideo();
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
                } else {
                    Toast.makeText(activity, activity.getString(R.string.comments_not_allowed),
                                   Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The comments screen opens from the stats line only when the answer count, stored as a
        // string, parses to at least 1. "0" does nothing, and a non-numeric value throws
        // NumberFormatException, which the broad catch absorbs.
        likes_comments_text_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (postObj != null && !postObj.isCommentsDisabled()
                        && Integer.parseInt(postObj.getAnswers()) >= 1) {
                        pauseVideo();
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

        // Arms shareDialogOpen immediately before shareArticle, which refuses to share unless the
        // flag is set.
        post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialogOpen = true;
                shareArticle(position);
            }
        });

        post_whatsapp_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialogOpen = true;
                shareArticle(position);
            }
        });

        // The shared video pauses while the sheet is open and resumes through the dismiss
        // callback. When the host holder is an AdViewHolder, the sheet also gets that holder and
        // its feedback listener. The activity must be an AppCompatActivity for the cast.
        moreOptionsImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseVideo();
                CardBottomSheetDialogue bottomSheetDialogue =
                        new CardBottomSheetDialogue(activity, postObj, newsItemClickListener, pageName,
                                                    sourcePage, position);
                if (getHostViewHolder() instanceof AdViewHolder) {
                    AdViewHolder adViewHolder = (AdViewHolder) getHostViewHolder();
                    bottomSheetDialogue.setAdViewHolder(adViewHolder);
                    bottomSheetDialogue.setAdFeedbackItemListener(adViewHolder.getAdFeedbackItemListener());
                }
                bottomSheetDialogue.showDialog(((AppCompatActivity) activity).getSupportFragmentManager(),
                                               "Bottom Sheet Dialog Fragment", () -> resumeVideo());
            }
        });

        moreSourcesLayoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseVideo();
                // Bucket number and title are added only when present. The type and origin extras
                // are always sent.
                Intent intent = new Intent(activity, BucketNumActivity.class);
                if (!TextUtils.isEmpty(postObj.getBucketNum())) {
                    intent.putExtra("bucket.number", postObj.getBucketNum());
                }
                if (!TextUtils.isEmpty(postObj.getTitle())) {
                    intent.putExtra("key.title", postObj.getTitle().toString());
                }
                intent.putExtra("type", true);
                intent.putExtra("source.page", pageName);
                intent.putExtra("origin_previous", pageName);
                activity.startActivity(intent);
                if (!Util.isNotchDevice(activity)) {
                    activity.overridePendingTransition(R.anim.activity_open_translate,
                                                       R.anim.activity_close_scale);
                }
            }
        });

        postRetryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post is serialised to JSON before any check. Stored upload data for the post
                // id takes priority and carries the trim range. Otherwise a link starting with
                // "/storage" is re-uploaded whole, with no trim extras. Anything else only shows
                // the video-unavailable toast.
                try {
                    String postJson = new Gson().toJson(postObj);
                    HashMap<String, String> uploadData =
                            new NavDBProvider().videoUploadData(postObj.getPostId());
                    if (uploadData != null && !uploadData.isEmpty()
                        && postObj != null) {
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
                        // The retry text is hidden before the job is queued, so the visible button
                        // cannot queue a second retry.
                        postRetryText.setVisibility(View.GONE);
                        Toast.makeText(activity, activity.getString(R.string.video_uploading),
                                       Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(activity, PendingPostProcessJobService.class);
                        intent.putExtra("post.object", postJson);
                        intent.putExtra("file.path", uploadData.get(NavDBProvider.VIDEO_FILE_PATH));
                        intent.putExtra("start.position", startPos);
                        intent.putExtra("end.position", endPos);
                        intent.putExtra("retry.video.upload", true);
                        PendingPostProcessJobService.enqueueWork(activity, intent);
                    } else if (postObj != null && !TextUtils.isEmpty(postObj.getLink())
                               && postObj.getLink().startsWith("/storage")) {
                        postRetryText.setVisibility(View.GONE);
                        Toast.makeText(activity, activity.getString(R.string.video_uploading),
                                       Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(activity, PendingPostProcessJobService.class);
                        intent.putExtra("post.object", postJson);
                        intent.putExtra("file.path", postObj.getLink());
                        intent.putExtra("retry.video.upload", true);
                        PendingPostProcessJobService.enqueueWork(activity, intent);
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.video_unavailable),
                                       Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public List<String> getContentParams() {
        return contentParams;
    }

    public void setContentParams(List<String> contentParams) {
        this.contentParams = contentParams;
    }

    /**
     * The listener reaches ad wrappers only when they are bound, so call this before
     * bindEmbeddedAd or bindAstonAd.
     */
    public void setAdFeedbackItemListener(AdFeedbackItemListener reportListener) {
        this.reportListener = reportListener;
    }

    //=============================================================================================
    // ** RECOMMENDATION START **
    //=============================================================================================
    protected void initNotificationRecommendation(RelativeLayout recommendationContainer,
                                                  DiscreteScrollView svNotificationRecommendation,
                                                  NotificationRecommendationAdapterListener recommendationItemClickListener) {
        // Called from autoPlayOnBind with this holder's own bound views, so in practice only the
        // listener changes. Every condition must hold: single-item session, feature enabled, a
        // prefilled post, a container, a carousel without an adapter, and no land-in post yet. The
        // adapter itself is built later in setupNotificationRecommendationView.
        if (SessionCache.getInstance().isLoadSingleItem() &&
            Util.isNotificationRecommendationEnabled() &&
            postObj != null &&
            postObj.isFromPrefill &&
            recommendationContainer != null &&
            svNotificationRecommendation.getAdapter() == null && landInPostObj == null) {
            this.svNotificationRecommendation = svNotificationRecommendation;
            this.recommendationContainer = recommendationContainer;
            this.recommendationItemClickListener = recommendationItemClickListener;
        }
    }

    private void appendCurrentPostToNotificationRecommendation() {
        // Runs before a recommendation tap replaces the card's post, so the post being left can
        // appear in the shared trending list. Nothing is added when a post with the same id is
        // already listed, or when the list has not been loaded yet.
        if (NotificationRecommendationHelper.INSTANCE.getTrendingList() != null) {
            for (CommunityPost post : NotificationRecommendationHelper.INSTANCE.getTrendingList()) {
                if (post.getPostId().equals(postObj.getPostId())) {
                    return;
                }
            }
            NotificationRecommendationHelper.INSTANCE.addItem(postObj);
            updateNotificationRecommendationAdapter(true);
        }
    }

    private void setupNotificationRecommendationView() {
        // Builds the carousel only when the listener, fragment manager, uuid and carousel context
        // all exist. The feed adapter, wrapped for infinite scrolling, receives the current post
        // id and uuid. Items cross-fade in 100 ms, and side items shrink to 0.9 scale.
        if (Util.isNotificationRecommendationEnabled() &&
            fragmentManager != null &&
            recommendationItemClickListener != null &&
            postObj != null &&
            uuid != null &&
            svNotificationRecommendation != null &&
            svNotificationRecommendation.getContext() != null) {

            NotificationRecommendationFeedRecyclerAdapter adapter =
                    new NotificationRecommendationFeedRecyclerAdapter(fragmentManager,
                                                                      recommendationItemClickListener,
                                                                      postObj.getPostId(), uuid);
            InfiniteScrollAdapter infiniteScrollAdapter =
                    InfiniteScrollAdapter.wrapNotificationRecommendation(adapter);
            svNotificationRecommendation.setOrientation(DSVOrientation.HORIZONTAL);
            svNotificationRecommendation.setAdapter(infiniteScrollAdapter);
            svNotificationRecommendation.setOverScrollEnabled(true);
            svNotificationRecommendation.setNestedScrollingEnabled(false);
            svNotificationRecommendation.setItemTransitionTimeMillis(100);
            svNotificationRecommendation.setItemTransformer(new ScaleTransformer.Builder().setMinScale(0.9f).build());
        }
    }

    private void updateNotificationRecommendationAdapter(Boolean append) {
        // Needs an adapter already set by setupNotificationRecommendationView, since it casts that
        // adapter to InfiniteScrollAdapter. append=true signals a single appended item; false
        // refreshes everything.
        if (Util.isNotificationRecommendationEnabled() &&
            postObj != null &&
            postObj.isFromPrefill &&
            svNotificationRecommendation != null &&
            svNotificationRecommendation.getContext() != null &&
            svNotificationRecommendation.getAdapter() != null &&
            recommendationContainer != null) {

            InfiniteScrollAdapter infiniteScrollAdapter =
                    (InfiniteScrollAdapter) svNotificationRecommendation.getAdapter();
            if (NotificationRecommendationHelper.INSTANCE.getTrendingList() != null) {
                if (append) {
                    infiniteScrollAdapter.notifyAdapterForAppendedItem();
                } else {
                    infiniteScrollAdapter.notifyAdapter();
                }
            }
        }
    }

    private void hideNotificationRecommendations() {
        // Called on detach, so a recycled holder never shows a previous post's carousel.
        if (recommendationContainer != null) {
            recommendationContainer.setVisibility(View.GONE);
        }
    }

    private void initNotificationRecommendationApiAndView() {
        // When the shared trending list is still null, this posts a trending request. The request
        // path ends with the mandal id of the user's community location. On success the list is
        // stored, and the carousel is built and refreshed; on failure only an event is logged, and
        // the list stays null, so the next ready callback requests again. When the list already
        // exists, the carousel is built only if this holder has no adapter yet.
        if (Util.isNotificationRecommendationEnabled() &&
            postObj != null &&
            postObj.isFromPrefill) {

            if (NotificationRecommendationHelper.INSTANCE.getTrendingList() == null) {

                String url = Util.appendApiKey("https://api.app-backend.example/gateway/v1/reco/trending-posts-feed/"
                                               + UserSharedPref.getInstance()
                                                               .getCommunityLocation()
                                                               .getMandalId());
                try {
                    boolean pullToRefresh = false;
                    PvRetrofitApi pvRetrofitApi = PvRetrofitClient.INSTANCE.api();
                    JSONObject payloadJson = prepareRecoServicePayloadWithNextBath(null,
                                                                                   pullToRefresh);
                    // A null payload means a JSONException occurred while building it, and the
                    // request is then skipped.
                    if (payloadJson != null) {
                        RequestBody body = RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8"),
                                payloadJson.toString());
                        if (pvRetrofitApi != null) {

                            AnalyticsHelper.getInstance().logEvent("trk_notif_card_reco_feed_trigger", null);

                            PvRetrofitClient.fire(pvRetrofitApi.postTrendingPosts(url, body),
                                                  new PvRetrofitCallback<PostResponseV2>() {
                                                      @Override
                                                      protected void onFailure(
                                                              @NonNull Throwable t) {
                                                          trackEvents("reason",
                                                                      t.getMessage(),
                                                                      "trk_notif_card_reco_feed_failure");
                                                      }

                                                      @Override
                                                      protected void onSuccess(
                                                              PostResponseV2 result, int code) {
                                                          // An empty or failed body leaves the shared list
                                                          // untouched, and no view setup happens.
                                                          List<CommunityPost> trendingPostList =
                                                                  null;
                                                          if (result != null &&
                                                              result.getResponse() != null) {
                                                              trendingPostList = result.getResponse()
                                                                                       .getPosts();
                                                              NotificationRecommendationHelper.INSTANCE.setTrendingPostList(
                                                                      trendingPostList, true);
                                                              trackSuccessEvent(trendingPostList);
                                                              setupNotificationRecommendationView();
                                                              updateNotificationRecommendationAdapter(
                                                                      false);
                                                          }
                                                      }
                                                  });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (svNotificationRecommendation.getAdapter() == null) {
                setupNotificationRecommendationView();
                updateNotificationRecommendationAdapter(false);
            }
        }
    }

    private JSONObject prepareRecoServicePayloadWithNextBath(NextBatch nextBatch, boolean pullToRefresh) {
        // The payload has device, feedProperties, user and pulledToRefresh, plus batch and
        // pbGlobal when available. The batch is serialised with Gson and re-parsed so it nests as
        // a JSON object rather than a string. Any JSONException returns null.
        try {
            JSONObject feedProperties =
                    Util.getFeedLocationPayload(UserSharedPref.getInstance().getSelectedCommunities());
            JSONObject userDetails = Util.getUserDetailPayload();
            JSONObject deviceDetails = Util.deviceDetailsJson();
            JSONObject pbGlobal = CountrySharedPreference.getInstance().getPbGlobal();
            JSONObject payload = new JSONObject();
            payload.put("device", deviceDetails);
            payload.put("feedProperties", feedProperties);
            payload.put("user", userDetails);
            payload.put("pulledToRefresh", pullToRefresh);
            if (nextBatch != null) {
                String batchJson = new Gson().toJson(nextBatch);
                if (!TextUtils.isEmpty(batchJson)) {
                    payload.put("batch", new JSONObject(batchJson));
                }
            }
            if (pbGlobal != null) {
                payload.put("pbGlobal", pbGlobal);
            }
            return payload;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void trackEvents(String key, String value, String eventName) {
        // Logs an event carrying a single key and value.
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        AnalyticsHelper.getInstance().logEvent(eventName, bundle);
    }

    private void trackSuccessEvent(List<CommunityPost> trendingPostList) {
        trackEvents("reco_post", Utils.createMetaData(trendingPostList),
                    "trk_notif_card_reco_feed_success");
    }

    private void trackNotificationRecommendationImpressionEvents() {
        // Logged each time the carousel is shown. The first recommended post id, the card count
        // and the metadata are added only for a non-empty list. Every A/B entry with a non-empty
        // key is copied into the bundle.
        List<CommunityPost> trendingPostList =
                NotificationRecommendationHelper.INSTANCE.getTrendingList();
        Bundle bundle = new Bundle();
        String notifUid = CountrySharedPreference.getInstance().getNotificationId();
        bundle.putString("notif_uid", notifUid);
        bundle.putString("post_position", String.valueOf(dataPosition));
        bundle.putString("original_post_id", postObj.getPostId());
        if (trendingPostList != null && trendingPostList.size() > 0) {
            bundle.putString("post_id", trendingPostList.get(0).getPostId());
            bundle.putString("total_reco_cards", String.valueOf(trendingPostList.size()));
            bundle.putString("reco_card_meta", Utils.createMetaData(trendingPostList));
        }
        bundle.putString("vh_uuid", uuid);
        if (abData != null) {
            for (Map.Entry<String, String> entry : abData.entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey())) {
                    bundle.putString(entry.getKey(), entry.getValue());
                }
            }
        }
        AnalyticsHelper.getInstance().logEvent("trk_reco_card_feed_shown", bundle);
    }

    private void trackNotificationRecommendationItemClick(String originalPostId,
                                                          CommunityPost post, String vhUuid) {
        List<CommunityPost> trendingPostList =
                NotificationRecommendationHelper.INSTANCE.getTrendingList();
        Bundle bundle = new Bundle();
        if (trendingPostList != null && trendingPostList.size() > 0) {
            bundle.putString("total_reco_cards", String.valueOf(trendingPostList.size()));
        }
        bundle.putString("original_post_id", originalPostId);
        String notifUid = CountrySharedPreference.getInstance().getNotificationId();
        bundle.putString("notif_uid", notifUid);
        bundle.putString("post_position", String.valueOf(dataPosition));
        bundle.putString("post_id", post.getPostId());
        bundle.putString("vh_uuid", vhUuid);
        AnalyticsHelper.getInstance().logEvent("trk_reco_feed_click", bundle);
    }

    protected void pauseVideo() {
        // Acts on the single static player shared by all cards, so it pauses whatever is playing,
        // not necessarily this card. A null at any level makes it a no-op. setPlayWhenReady(false)
        // pauses without releasing the player.
        if (AutoPlayVideoBinder.exoPlayerViewFragment != null) {
            if (AutoPlayVideoBinder.exoPlayerViewFragment.videoSurfaceView != null) {
                if (AutoPlayVideoBinder.exoPlayerViewFragment.videoSurfaceView.getPlayer() != null) {
                    AutoPlayVideoBinder.exoPlayerViewFragment.videoSurfaceView.getPlayer()
                                                                              .setPlayWhenReady(
                                                                                      false);
                }
            }
        }
    }

    protected void resumeVideo() {
        // Mirror of pauseVideo. The more-options sheet uses it as its dismiss callback.
        if (AutoPlayVideoBinder.exoPlayerViewFragment != null) {
            if (AutoPlayVideoBinder.exoPlayerViewFragment.videoSurfaceView != null) {
                if (AutoPlayVideoBinder.exoPlayerViewFragment.videoSurfaceView.getPlayer() != null) {
                    AutoPlayVideoBinder.exoPlayerViewFragment.videoSurfaceView.getPlayer()
                                                                              .setPlayWhenReady(
                                                                                      true);
                }
            }
        }
    }

    @Override
    public void onNotificationRecommendationItemClick(CommunityPost post, int position,
                                                      String originalPostId, String vhUuid) {
        // Only video types "98" and "99" switch the card; other taps are ignored. The post being
        // left goes into the carousel, and the first land-in post is remembered. Its ads are
        // copied to the tapped post so the ad slots survive. The player is released, and the same
        // holder is rebound as a community card, autoplayed and logged. landInPostObj is set
        // before bind so the carousel init and the swipe hint are skipped on that rebind.
        if (Util.isVideo(post) &&
            ("98".equals(post.getVideoTypeId()) || "99".equals(post.getVideoTypeId()))) {
            appendCurrentPostToNotificationRecommendation();
            if (landInPostObj == null) {
                landInPostObj = postObj;
            }
            post.embeddedAd = landInPostObj.embeddedAd;
            post.astonBandAd = landInPostObj.astonBandAd;
            releasePlayerAndResetPost();
            bind(getActivity(), post, dataPosition, adjustedPosition, direction,
                 FragmentType.FRAGMENT_COMMUNITY, abData, isDarkTheme);
            autoPlay("notif-recommendation-click");
            trackNotificationRecommendationItemClick(originalPostId, post, vhUuid);
        }
    }

    //=============================================================================================
    // **SwipeAnimation Start
    //=============================================================================================
    private void setSwipeUpLayout(RelativeLayout relativeLayout, View liveScoreContainer) {
        // dispatchPlayerReady passes this holder's own fields, so both references stay on the
        // bound views.
        swipeAnimationLayout = relativeLayout;
        this.liveScoreContainer = liveScoreContainer;
    }

    private void startSwipeAnimation(View view) {
        // Returns early, leaving visibility unchanged, when the layout is missing, the post was
        // not prefilled, or the post has been visited more than once (nbVisits 2 or more). It
        // hides the hint when the live score or the embedded ad container is visible. Otherwise it
        // shows the hint and logs an impression, or a "layout is null" error when the animation
        // views are missing.
        if (swipeAnimationLayout == null) {
            return;
        }

        if (view.getContext() == null || swipeAnimationLayout == null) {
            return;
        }

        if ((postObj == null) || (!postObj.isFromPrefill)) {
            return;
        }

        if (postObj.nbVisits > 1) {
            return;
        }

        if (liveScoreContainer != null && liveScoreContainer.getVisibility() == View.VISIBLE) {
            swipeAnimationLayout.setVisibility(View.GONE);
            return;
        }

        if (adFeedContainer != null && adFeedContainer.getVisibility() == View.VISIBLE) {
            swipeAnimationLayout.setVisibility(View.GONE);
            return;
        }

        swipeAnimationLayout.setVisibility(View.VISIBLE);

        boolean shouldTrack = createSwipeAbleViews();
        Bundle swipeAnimationEventBundle = fetchCommonEventParams();
        if (shouldTrack) {
            AnalyticsHelper.getInstance()
                           .logEvent("trk_swipeup_impression", swipeAnimationEventBundle);
        } else {
            swipeAnimationEventBundle.putString("reason", "layout is null");
            AnalyticsHelper.getInstance()
                           .logEvent("trk_swipe_up_error", swipeAnimationEventBundle);
        }
    }

    private boolean createSwipeAbleViews() {
        // Returns false without showing anything when the layout lacks the Lottie view or its
        // description. The animation resource depends on night mode, and tapping the animation
        // scrolls past this card's position.
        if (getSwipeAnimation() == null || getSwipeAnimationDesc() == null) {
            return false;
        }

        getSwipeAnimation().setVisibility(View.VISIBLE);

        getSwipeAnimationDesc().setVisibility(View.VISIBLE);


        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            getSwipeAnimation().setAnimation(R.raw.ic_swipe_up_light);
        } else {
            getSwipeAnimation().setAnimation(R.raw.ic_swipe_up_dark);
        }

        getSwipeAnimation().playAnimation();

        getSwipeAnimation().setOnClickListener(v -> autoScrollToNext(dataPosition));

        return true;
    }

    private void clearSwipeUpAnimation() {
        // Runs only from detach, and only while the hint is visible. It stops and hides the
        // animation, its text and the layout, then logs a disappearance event.
        if (swipeAnimationLayout == null ||
            getSwipeAnimation() == null || getSwipeAnimationDesc() == null) {
            return;
        }

        getSwipeAnimation().clearAnimation();

        getSwipeAnimation().setVisibility(View.GONE);

        getSwipeAnimationDesc().setVisibility(View.GONE);

        swipeAnimationLayout.setVisibility(View.GONE);

        Bundle swipeAnimationEventBundle = fetchCommonEventParams();
        AnalyticsHelper.getInstance()
                       .logEvent("trk_swipeup_disappear", swipeAnimationEventBundle);
    }

    private LottieAnimationView getSwipeAnimation() {
        // Looked up on each call rather than cached, so it follows whatever layout
        // swipeAnimationLayout currently refers to.
        if (swipeAnimationLayout == null) {
            return null;
        }

        return swipeAnimationLayout.findViewById(R.id.swipe_animation);
    }

    private CustomFontTextView getSwipeAnimationDesc() {
        if (swipeAnimationLayout == null) {
            return null;
        }

        return swipeAnimationLayout.findViewById(R.id.swipe_animation_desc);
    }

    private Bundle fetchCommonEventParams() {
        // The user's community location must be non-null, since its fields are read without a
        // check. The language, location type, state, district and device id go into every swipe
        // event.
        Bundle commonParams = new Bundle();
        CommunityLocation communityLocation = UserSharedPref.getInstance().getCommunityLocation();
        String deviceId = CountrySharedPreference.getInstance().getDeviceRegistrationId();
        commonParams.putString("language", communityLocation.getLanguageId());
        commonParams.putString("trk_community_location", communityLocation.getCommunityTypeId());
        commonParams.putString("state_id", communityLocation.getStateId());
        commonParams.putString("district_id", communityLocation.getDistrictId());
        commonParams.putString("device_id", deviceId);

        return commonParams;
    }

    //=============================================================================================
    //Swipe Animation Ends
    //=============================================================================================

    private void getUnSelectedLayoutParms(NewCircularImageView duplicateImage) {
        // The right margin is the dimension in pixels divided by screen density, then used as
        // pixels. A dimension of 8dp on a density-2 screen gives 16 / 2 = 8 pixels. Each logo is
        // square at the duplicate logo height, with a 1px light grey border.
        int DetailChannelLeftMargin =
                (int) (activity.getResources().getDimension(R.dimen.detailchanl_leftmargin) /
                       activity.getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams duplicateImageLayoutParams = new LinearLayout.LayoutParams(
                (int) activity.getResources()
                              .getDimension(R.dimen.duplicate_channel_logo_height),
                (int) activity.getResources()
                              .getDimension(R.dimen.duplicate_channel_logo_height));

        duplicateImageLayoutParams.setMargins(2, 0, DetailChannelLeftMargin, 0);
        duplicateImage.setLayoutParams(duplicateImageLayoutParams);
        duplicateImage.setTag("UNSELECTED");
        duplicateImage.setBorderWidth(1);
        duplicateImage.setBorderColor(Color.LTGRAY);
        duplicateImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        duplicateImage.requestLayout();
    }

    private void getSelectedLayoutTextParms(TextView duplicateCount, int sourceCount) {
        // The overflow counter has the same square size as a logo. The text size uses
        // COMPLEX_UNIT_PX because getDimension already returns pixels. A remainder of 3 displays
        // "+3" in red.
        LinearLayout.LayoutParams duplicateImageLayoutParams = new LinearLayout.LayoutParams(
                (int) activity.getResources()
                              .getDimension(R.dimen.duplicate_channel_logo_height),
                (int) activity.getResources()
                              .getDimension(R.dimen.duplicate_channel_logo_height));

        duplicateImageLayoutParams.setMargins(2, 0, 2, 0);
        duplicateCount.setLayoutParams(duplicateImageLayoutParams);

        duplicateCount.setBackgroundResource(R.drawable.issues_circle_background);
        duplicateCount.setGravity(Gravity.CENTER);
        duplicateCount
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources()
                                                                 .getDimension(R.dimen.postcount));

        TypefaceUtils.setFontRegular(duplicateCount, activity, "1");
        duplicateCount.setText("+" + sourceCount);
        duplicateCount.setPadding(2, 2, 2, 2);
        duplicateCount
                .setTextColor(duplicateCount.getResources().getColor(R.color.red_color));
        duplicateCount.requestLayout();

    }

    /**
     * Set duplicate channel logos
     *
     * @param dataPosition
     */
    private void setDuplicateChannelLogos(final int dataPosition) {
        // Duplicates with the post's own id are removed first, and at most 5 logos are added. Each
        // logo opens a bare CommunityPost holding only that duplicate's id, with the logo's index
        // as its position. Any remainder becomes a "+N" counter, so 8 other duplicates give 5
        // logos and "+3". The footer is hidden on the "bucket" page or when there are no
        // duplicates.
        channelLogosView.removeAllViews();
        if (postObj != null &&
            !CollectionUtils.isEmpty(postObj.getDuplicates()) &&
            !hasPageWithDuplicatePosts(pageName)) {

            int postCount = 0;
            List<DuplicatePost> posts = new ArrayList<>();
            for (DuplicatePost dPost : postObj.getDuplicates()) {
                if (postObj.getPostId() != null && !postObj.getPostId().equals(dPost.getPostId())) {
                    posts.add(dPost);
                }
            }
            for (final DuplicatePost duplicatePost : posts) {
                if (postObj.getPostId() != null &&
                    !postObj.getPostId().equals(duplicatePost.getPostId())) {
                    final NewCircularImageView duplicateImage =
                            new NewCircularImageView(activity);
                    getUnSelectedLayoutParms(duplicateImage);

                    CommunityPost post = new CommunityPost();
                    post.setPostId(duplicatePost.getPostId());
                    ImageLoader.getInstance()
                               .displayImage(duplicatePost.getChannelImageUrl() != null ?
                                             duplicatePost.getChannelImageUrl() : "",
                                             duplicateImage, Utils.getDisplayImageOptionsLite());
                    channelLogosView.addView(duplicateImage);
                    final int sourceCount = postCount;
                    duplicateImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (newsItemClickListener != null) {
                                newsItemClickListener.onItemClicked(dataPosition, "duplicates",
                                                                    null);
                            }

                            new Navigator(activity, post, sourceCount, pageName, screenLocation,
                                          CardType.BASIC, false, 0, null, "list", null, pageName).setItemView(
                                    true).setContentParams(getContentParams()).navigate();

                        }
                    });

                    postCount++;
                    if (postCount >= 5) {
                        break;
                    }
                }
            }

            if (posts.size() > postCount) {

                LinearLayout moreLayout = new LinearLayout(activity);
                moreLayout.setLayoutParams(
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                      ViewGroup.LayoutParams.WRAP_CONTENT));

                TextView duplicateCount = new TextView(activity);

                getSelectedLayoutTextParms(duplicateCount, posts.size() - postCount);

                // Reads the theme's borderless ripple for the counter. The TypedArray is recycled
                // once the id is read, as the platform API requires.
                int[] attrs = new int[]{R.attr.selectableItemBackgroundBorderless};
                TypedArray ta = activity.obtainStyledAttributes(attrs);
                moreLayout.setBackgroundResource(ta.getResourceId(0, 0));
                ta.recycle();

                moreLayout.addView(duplicateCount);
                channelLogosView.addView(moreLayout);
            }
            moreSourcesLayoutView.setVisibility(View.VISIBLE);

        } else {
            moreSourcesLayoutView.setVisibility(View.GONE);
        }
    }

    /**
     * Check the page will have duplicate posts
     *
     * @param pageName
     * @return
     */
    private boolean hasPageWithDuplicatePosts(String pageName) {
        // Only the page named "bucket" returns true.
        boolean status = false;
        if ("bucket".equals(pageName)) {
            status = true;
        }
        return status;
    }

    @Override
    protected void dispatchPlayerShowRecommendations() {
        // Parent player callback: shows the carousel once the player reports it is time to do so.
        setNotificationRecommendationVisibile();
    }

    @Override
    public void onViewInvisible() {
        // The parent's handling runs first. The aston card is then hidden and its loader paused
        // with the reason "invisible", and the embedded wrapper is told it is hidden.
        super.onViewInvisible();
        if (astonBandAdViewWrapper != null) {
            astonBandAdViewWrapper.invisible();
            astonBandCardLayout.setVisibility(View.GONE);
            pauseShowingAstonBandAd("invisible");
        }
        if (embeddedAdViewWrapper != null) {
            embeddedAdViewWrapper.invisible();
        }
    }

    @Override
    public void onViewVisible() {
        // Wrappers are told they are visible again. The aston card's visibility is not restored
        // here; the next bindAstonAd sets it.
        super.onViewVisible();
        if (astonBandAdViewWrapper != null) {
            astonBandAdViewWrapper.visible();
        }
        if (embeddedAdViewWrapper != null) {
            embeddedAdViewWrapper.visible();
        }
    }

    @Override
    public boolean canShowAstonAd() {
        // The aston band may show only after the inherited startedAt becomes positive.
        return startedAt > 0;
    }

    @Override
    protected void dispatchPlayerReady() {
        // On player readiness: re-point the swipe references, request or build the carousel, then
        // tell the aston loader that this post and position are ready.
        setSwipeUpLayout(swipeAnimationLayout, liveScoreContainer);
        initNotificationRecommendationApiAndView();

        if (astonBandListAdLoader != null && postObj != null) {
            astonBandListAdLoader.ready(postObj, dataPosition);
        }
    }

    @Override
    protected void dispatchPlayerSwipeAnimation() {
        // The swipe hint shows only for the post the holder landed on, not after a recommendation
        // tap has switched it.
        if (landInPostObj == null) {
            startSwipeAnimation(swipeAnimationLayout);
        }
    }

    private void setNotificationRecommendationVisibile() {

        // Shown only when the carousel adapter has at least one item. The slide-in animation plays
        // once after a remote load, and the helper's flag is then cleared so later cards appear
        // without it. The impression is logged on every call that passes the checks.
        if (Util.isNotificationRecommendationEnabled() &&
            postObj != null &&
            postObj.isFromPrefill &&
            svNotificationRecommendation != null &&
            svNotificationRecommendation.getContext() != null &&
            svNotificationRecommendation.getAdapter() != null &&
            svNotificationRecommendation.getAdapter().getItemCount() != 0 &&
            recommendationContainer != null) {
            recommendationContainer.setVisibility(View.VISIBLE);
            if (NotificationRecommendationHelper.INSTANCE.isLoadedFromRemote()) {
                Animation animation = AnimationUtils.loadAnimation(
                        recommendationContainer.getContext(), R.anim.slide_in_from_top_smooth);
                recommendationContainer.startAnimation(animation);
                NotificationRecommendationHelper.INSTANCE.setRemoteDataLoadingCompleted();
            }
            if (recommendationTitleView != null) {
                if (Util.isRecommendationTitleEnabled()) {
                    recommendationTitleView.setVisibility(View.VISIBLE);
                } else {
                    recommendationTitleView.setVisibility(View.GONE);
                }
            }
            trackNotificationRecommendationImpressionEvents();
        }
    }

    //=============================================================================================
    // ** RECOMMENDATION END **
    //=============================================================================================

    @Override
    public void onViewDetachedFromWindow(String eventExtras, boolean userInvoked) {
        // A second detach is ignored. The holder's own cleanup runs before the parent's detach
        // handling.
        if (isDetached) {
            return;
        }

        if (swipeAnimationLayout != null) {
            if (swipeAnimationLayout.getVisibility() == View.VISIBLE) {
                clearSwipeUpAnimation();
            }
        }
        hideNotificationRecommendations();
        super.onViewDetachedFromWindow(eventExtras, userInvoked);
    }

    /**
     * Bind Job view
     *
     * @param postObj
     */
    public void bindJobViewHolder(CommunityPost postObj) {

    }

    /**
     * Bind Classified view
     *
     * @param postObj
     */
    public void bindClassifiedViewHolder(CommunityPost postObj) {

    }

    /**
     * Bind Event view
     *
     * @param postObj
     */
    public void bindEventViewHolder(CommunityPost postObj) {

    }

    /**
     * Bind question view
     *
     * @param postObj
     */
    public void bindQuestionViewHolder(CommunityPost postObj) {

    }

    /**
     * bindRatingViewHolder
     *
     * @param postObj
     * @param polHindiFontFamily
     */
    public void bindRatingViewHolder(CommunityPost postObj, String polHindiFontFamily) {

    }

    /**
     * Bind Yes Or No view
     */
    public void bindYesOrNoPollViewHolder(CommunityPost postObj, String fontFamily) {

    }

    /**
     * Bind Default polls
     *
     * @param postObj
     * @param fontFamily
     */
    public void bindDefaultPollViewHolder(CommunityPost postObj, String fontFamily) {

    }

    /**
     * Writes to the followImageView field, and its activated state records following. Following
     * shows the unfollow text in white. Not following shows the follow text in the day or night
     * colour.
     */
    public void updateFollowStatus(TextView followTextView, boolean isFollowing) {
        if (isFollowing) {
            followImageView.setVisibility(View.VISIBLE);
            followImageView.setActivated(true);
            followImageView.setText(R.string.unfollow);
            followImageView.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            String followText = activity.getResources().getString(R.string.follows);
            followImageView.setText(followText);
            followImageView.setVisibility(View.VISIBLE);
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                followImageView
                        .setTextColor(activity.getResources()
                                              .getColor(R.color.follow_bt_text_color_day));
            } else {
                followImageView
                        .setTextColor(activity.getResources()
                                              .getColor(R.color.follow_bt_text_color_night));
            }
            followImageView.setActivated(false);
        }
    }

    private void invokeFollowUnfollowApi(Who postWho, boolean follow) {
        // A null author does nothing. A follow shows a toast built from the author's name and
        // registers the follow as a MEMBER. An unfollow calls the API without a toast.
        if (postWho == null) {
            return;
        }

        String user_id = postWho.getId();
        String full_name = postWho.getName();
        String profile_icon_url = postWho.getImageUrl();
        String text = postWho.getName();
        if (follow) {
            String success_message = activity.getString(R.string.follow_text, text);
            CustomToast.makeText(activity, success_message, Toast.LENGTH_LONG, 1).show();
            MemberUtils.follow(user_id, CommunityTypeEnum.MEMBER, full_name,
                               profile_icon_url, "1", pageName);

        } else {
            MemberUtils.unfollow(user_id, CommunityTypeEnum.MEMBER, pageName);
        }
    }

    //=============================================================================================
    // **COMMUNITY MEDIA DATA
    //=============================================================================================
    public void setImageView(final int position) {
        // Clearing is needed because the holder is recycled. A local video link whose video type
        // is "0" is changed on the model to type "98" and gets the author's avatar as its
        // thumbnail, so that path needs a non-null Who. Posts without a news type take the
        // single-image path.
        imageAttacthment.removeAllViews();

        List<String> imagesURLs = Util.getImagesForLargeCard(postObj);

        boolean isMissedLocalPost = false;
        if (postObj != null && !TextUtils.isEmpty(postObj.getLink())) {
            isMissedLocalPost = Util.isLocalVideo(postObj.getLink());
        }
        if (isMissedLocalPost && "0".equals(postObj.getVideoTypeId())) {
            postObj.setVideoTypeId("98");
            if (imagesURLs == null) {
                imagesURLs = new ArrayList<>();
            }
            imagesURLs.add(postObj.getWho().getImageUrl());
        }
        boolean isGallery = true;
        if (postObj != null && !TextUtils.isEmpty(postObj.getNewsTypeId())) {
            isGallery = !isGridStyleImages(imagesURLs, postObj.getNewsTypeId());
        }
        if (isGallery) {
            if (!CollectionUtils.isEmpty(imagesURLs)) {

                String image = imagesURLs.get(0);

                // A first image that is not an http URL is replaced by the post's imageUrl when
                // that one is. For example, "thumb.jpg" gives way to an http image URL.
                if (!TextUtils.isEmpty(image) && !image.contains("http")) {
                    if (!TextUtils.isEmpty(postObj.getImageUrl()) && postObj.getImageUrl().contains("http")) {
                        image = postObj.getImageUrl();
                    }
                }

                LayoutInflater inflatertwo = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View v = inflatertwo.inflate(R.layout.community_image_items_one, null, false);
                final ImageView photosFirstImageOne = (ImageView) v
                        .findViewById(R.id.photos_firstimage);
                final BlurImageView blurImage = (BlurImageView) v.findViewById(R.id.blur_view);
                final ImageView playButton = (ImageView) v.findViewById(R.id.playButton);

                boolean isVideo = Utils.isVideo(postObj);
                // The height is the larger of the height derived from the image and the default
                // video card height. A computed 300 against a default of 420 gives 420. The image,
                // blur view and player view all share this height.
                int imageHeight =
                        (int) Utils.getImageHeight(activity, image, false, isVideo);
                int customHeight =
                        (int) DisplayUtils.getInstance().getDefVideoCardImageHeight();
                imageHeight = Math.max((int) Math.ceil(customHeight), imageHeight);

                if (photosFirstImageOne != null) {
                    View autoPlayView = itemView.findViewWithTag("tag");
                    photosFirstImageOne.getLayoutParams().height = imageHeight;
                    blurImage.getLayoutParams().height = imageHeight;

                    if (!"0".equals(postObj.getVideoTypeId())) {
                        playButton.setVisibility(View.VISIBLE);
                    }

                    if (Utils.isValidContextForGlide(activity)) {
                        RequestOptions options = Utils.getDisplayListPlaceHolder();
                        Glide.with(activity)
                             .setDefaultRequestOptions(options)
                             .load(image)
                             .error(Utils.getErrorPlaceHolder())
                             .listener(new RequestListener<Drawable>() {
                                 // The same drawable is placed into the blur view with radius 10
                                 // as a backdrop. Returning false lets Glide still set the image
                                 // into the main view.
                                 @Override
                                 public boolean onResourceReady(
                                         Drawable resource, Object model,
                                         Target<Drawable> target,
                                         DataSource dataSource,
                                         boolean isFirstResource) {
                                     if (resource != null) {
                                         blurImage.setImageDrawable(resource);
                                         blurImage.setBlur(10);
                                     }
                                     return false;
                                 }

                                 @Override
                                 public boolean onLoadFailed(
                                         @Nullable GlideException e, Object model,
                                         Target<Drawable> target,
                                         boolean isFirstResource) {
                                     return false;
                                 }
                             }).into(photosFirstImageOne);

                    }

                    // The view tagged "tag" receives an id that depends on the fragment type when
                    // fragment-based ids are enabled, or the id from AppMetrics otherwise. Its
                    // params make it full width at the image height.
                    if (autoPlayView != null) {
                        if (Util.setIdBasedOnFragment()) {
                            if (fragmentType == FragmentType.FRAGMENT_COMMUNITY) {
                                autoPlayView.setId(231231);
                            } else if (fragmentType == FragmentType.FRAGMENT_NEARBY) {
                                autoPlayView.setId(231232);
                            } else if (fragmentType == FragmentType.FRAGMENT_FOLLOWING) {
                                autoPlayView.setId(231233);
                            } else {
                                autoPlayView.setId(AppMetrics.getInstance().getAutoPlayId());
                            }
                        } else {
                            autoPlayView.setId(AppMetrics.getInstance().getAutoPlayId());
                        }
                        autoPlayView.setLayoutParams(
                                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight));
                    }

                    // Photo posts open fullscreen at image 0. Video posts with a fragment manager
                    // play in place after checks for network (offline feeds skip this check) and
                    // for a valid link. Anything else navigates. The click listener is notified
                    // only when no check failed, and receives "VIDEO" only when playback actually
                    // started.
                    photosFirstImageOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String imageType = null;
                            if (postObj != null && Utils.isPhotoView(postObj.getNewsTypeId(), postObj.getTitle())) {
                                Intent photosFullScreenIntent = new Intent(activity, PhotosFullscreenActivity.class);
                                photosFullScreenIntent.putExtra("page.name", pageName);
                                photosFullScreenIntent.putExtra("type", "list");
                                photosFullScreenIntent.putExtra("post.object",
                                                                postObj);
                                photosFullScreenIntent.putExtra("position.in.list",
                                                                position);
                                photosFullScreenIntent.putExtra("image.position", 0);
                                photosFullScreenIntent.putExtra("origin_previous", pageName);
                                activity.startActivity(photosFullScreenIntent);
                            } else {
                                if (fragmentManager != null && Util.isVideo(postObj)) {
                                    if (!postObj.isOfflineFeed() && !Util.isConnectedToNetwork(
                                            activity)) {
                                        Toast.makeText(activity, activity.getResources()
                                                                         .getString(R.string.no_network),
                                                       Toast.LENGTH_LONG).show();
                                        return;
                                    } else if (!Utils.isValidLink(postObj.getLink())) {
                                        Toast.makeText(activity, activity.getResources()
                                                                         .getString(R.string.cant_play_video),
                                                       Toast.LENGTH_LONG).show();
                                        return;
                                    } else {
                                        if (!TextUtils.isEmpty(postObj.getLink())) {
                                            SessionCache.getInstance()
                                                        .setAutoPlayWhenPause(true);
                                            fragmentManager.getVideoPlayer()
                                                           .play(BasicCardViewHolder.this,
                                                                 "manual");
                                            imageType = "VIDEO";
                                        }
                                    }
                                } else {
                                    new Navigator(activity, postObj, position, pageName,
                                                  screenLocation, CardType.BASIC, false,
                                                  0, null, "list", null, pageName).setContentParams(
                                            getContentParams()).navigate();
                                }
                            }

                            if (newsItemClickListener != null) {
                                newsItemClickListener.onItemClicked(position, imageType,
                                                                    null);
                            }
                        }
                    });
                }
                // Unlike the image tap, the play button skips the network and link checks. It
                // plays whenever a fragment manager exists, and otherwise navigates with the
                // source-click origin.
                playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String imageType = null;
                        if (fragmentManager != null) {
                            SessionCache.getInstance().setAutoPlayWhenPause(true);
                            fragmentManager.getVideoPlayer().play(BasicCardViewHolder.this,
                                                                  "manual");
                            imageType = "VIDEO";
                        } else {
                            new Navigator(activity, postObj, position, pageName,
                                          screenLocation, CardType.BASIC, false, 0,
                                          null, "list",
                                          SourceOriginResolver.INSTANCE.getSourceClickIfFromDiscover(
                                                  v), pageName).setContentParams(
                                    getContentParams()).navigate();
                        }

                        if (newsItemClickListener != null) {
                            newsItemClickListener.onItemClicked(position, imageType,
                                                                null);
                        }
                    }
                });

                imageAttacthment.addView(v);

            } else {
                // No images means the whole media container is hidden, undoing the VISIBLE set in
                // bind().
                videoContainerParent.setVisibility(View.GONE);
            }

        } else {

            // Multi-image posts without a description get a ViewPager with dot indicators, sized
            // from the first image. Posts that have a description use the grid built by Util.
            if (postObj != null && TextUtils.isEmpty(postObj.getSimpleDescription())) {
                LayoutInflater inflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.gallery_viewpager, null, false);
                ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
                CircleIndicator circleIndicator = (CircleIndicator) view
                        .findViewById(R.id.circle);
                if (!CollectionUtils.isEmpty(imagesURLs)) {
                    int imageHeight = (int) Utils
                            .getImageHeight(activity, imagesURLs.get(0), true, Util.isVideo(postObj));
                    pager.getLayoutParams().height = imageHeight;
                    pager.setAdapter(
                            new GallerySliderAdapter(activity, imagesURLs, postObj, newsItemClickListener, pageName, screenLocation));
                    circleIndicator.setViewPager(pager);
                    imageAttacthment.addView(view);
                }

            } else {
                Util.getGridStyleImages(imageAttacthment, postObj, activity, position, pageName);
            }
        }
    }

    public boolean isGridStyleImages(List<String> imagesURLs, String newsTypeId) {
        boolean isGridStyle = false;
        // Grid style needs more than one image and a news type other than "98". Two images of type
        // "95" give true; a single image gives false.
        if (!CollectionUtils.isEmpty(imagesURLs) && !"98".equals(newsTypeId) && imagesURLs.size() > 1) {
            isGridStyle = true;
        }
        return isGridStyle;
    }

    @Override
    public void bringUpEmbeddedAd(boolean bringUp, int navigationBarHeight) {
        super.bringUpEmbeddedAd(bringUp, navigationBarHeight);
        if (embeddedAdViewWrapper != null) {
            if (isVisible) {
                if (bringUp) {
                    embeddedAdContainer.setPadding(embeddedAdContainer.getPaddingLeft(), embeddedAdContainer.getPaddingTop(),
                                                   embeddedAdContainer.getPaddingRight(), navigationBarHeight);
                } else {
                    embeddedAdContainer.setPadding(embeddedAdContainer.getPaddingLeft(), embeddedAdContainer.getPaddingTop(),
                                                   embeddedAdContainer.getPaddingRight(), 0);
                }
            }
        }
    }

    @Override
    public void flushAstonAd() {
        // After the parent's flush, the aston views are removed and the cached result is cleared,
        // so bind() has nothing to rebind.
        super.flushAstonAd();
        removeAstonAdViews();
    }

    @Override
    public void flushEmbeddedAd() {
        // The bottom padding is reset only after reverse scrolls, and only while the current item
        // still has an embedded ad.
        embeddedAdContainer.removeAllViews();
        if (item != null && item.embeddedAd != null) {
            if (reverseScroll) {
                embeddedAdContainer.setPadding(embeddedAdContainer.getPaddingLeft(), embeddedAdContainer.getPaddingTop(),
                                               embeddedAdContainer.getPaddingRight(), 0);
            }
        }
    }

    @Override
    public void bindEmbeddedAd(AdEntity ad, boolean reverseScroll) {
        // The previous wrapper is released first. A null ad just flushes the container. Only the
        // community fragment creates a new wrapper, so fragmentManager must be a CommunityFragment
        // for the casts below.
        if (embeddedAdViewWrapper != null) {
            embeddedAdViewWrapper.release();
        }
        if (ad == null) {
            flushEmbeddedAd();
            return;
        }
        super.bindEmbeddedAd(ad, reverseScroll);
        embeddedAdContainer.removeAllViews();
        if (fragmentType == FragmentType.FRAGMENT_COMMUNITY) {
            embeddedAdViewWrapper =
                    (AdViewWrapper<AdEntity>) AdViewWrapperFactory.INSTANCE.getWrapper(ad, embeddedAdContainer);

            try {
                this.reverseScroll = reverseScroll;
                boolean isAppBarVisible =
                        ((CommunityFragment) fragmentManager).isAppBarVisible();
                int appBarVisibleHeight =
                        ((CommunityFragment) fragmentManager).getAppBarVisibleHeight();

                // When the host's app bar is visible, the ad gets bottom padding equal to the
                // bar's visible height; otherwise the padding is 0.
                if (isAppBarVisible) {
                    embeddedAdContainer.setPadding(embeddedAdContainer.getPaddingLeft(),
                                                   embeddedAdContainer.getPaddingTop(),
                                                   embeddedAdContainer.getPaddingRight(),
                                                   appBarVisibleHeight);
                } else {
                    embeddedAdContainer.setPadding(embeddedAdContainer.getPaddingLeft(),
                                                   embeddedAdContainer.getPaddingTop(),
                                                   embeddedAdContainer.getPaddingRight(), 0);
                }

                embeddedAdViewWrapper.setAdFeedbackItemListener(reportListener);
                // When isRebinding is true, the wrapper suppresses unique observations.
                embeddedAdViewWrapper.setSuppressUniqueObservations(isRebinding);
                embeddedAdViewWrapper.setDarkTheme(isDarkTheme);

                Timber.tag("AdDisplayDebug").d("bind new wrapper for ad "
                                               + ad
                                               + " with state "
                                               + ad.state()
                                               + " is reverse? "
                                               + reverseScroll
                );
                embeddedAdViewWrapper.bind(ad);
                // The container is recorded for the swipe-hint check only when the ad binds while
                // visible.
                if (isVisible) {
                    setEmbeddedAdContainer(embeddedAdContainer);
                    embeddedAdViewWrapper.visible();
                }

                feedSourceNameTextView.setVisibility(View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
                // Any failure releases the new wrapper and empties the container, so no half-bound
                // ad stays on screen.
                if (embeddedAdViewWrapper != null) {
                    embeddedAdViewWrapper.release();
                }
                embeddedAdContainer.removeAllViews();
            }


        }
    }

    @Override
    public void bindAstonAd(AdLoader.NextAdResult adResult,
                            boolean reverseScroll) {
        if (astonBandAdViewWrapper != null) {
            astonBandAdViewWrapper.release();
        }
        // A null result clears the aston views and closes this post's slot in the loader. A
        // non-null result is cached in astonAdResult so bind() can restore it after recycling.
        if (adResult == null) {
            flushAstonAd();
            astonBandListAdLoader.close(postObj, dataPosition);
            return;
        }
        super.bindAstonAd(adResult, reverseScroll);
        removeAstonAdViews();
        astonAdResult = adResult;
        this.reverseScroll = reverseScroll;
        AdEntity ad = adResult.getAd();
        if (fragmentType == FragmentType.FRAGMENT_COMMUNITY) {
            astonBandAdViewWrapper =
                    (AdViewWrapper<AdEntity>) AdViewWrapperFactory.INSTANCE.getWrapper(ad, astonBandAdContainer);
            try {
                astonBandAdViewWrapper.setAdFeedbackItemListener(reportListener);
                astonBandAdViewWrapper.setSuppressUniqueObservations(isRebinding);
                astonBandAdViewWrapper.setDarkTheme(isDarkTheme);
                Timber.tag("AdDisplayDebug").d("bind new wrapper for aston ad "
                                               + ad
                                               + " with state "
                                               + ad.state()
                                               + " is reverse? "
                                               + reverseScroll
                                               + " position" + dataPosition
                                               + " isrebinding " + isRebinding
                );
                astonBandAdViewWrapper.bind(ad);
                if (astonBandCardLayout != null) {
                    // An EmptyAdEntity keeps the card visible only when the remote config allows
                    // empty ads. Any real ad shows the card.
                    if (ad instanceof EmptyAdEntity) {
                        if (PVAdEngineRemoteConfig.INSTANCE.showEmptyAds()) {
                            astonBandCardLayout.setVisibility(View.VISIBLE);
                        } else {
                            astonBandCardLayout.setVisibility(View.GONE);
                        }
                    } else {
                        astonBandCardLayout.setVisibility(View.VISIBLE);
                    }
                }
                if (isVisible) {
                    astonBandAdViewWrapper.visible();
                }
                feedSourceNameTextView.setVisibility(View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
                if (astonBandAdViewWrapper != null) {
                    astonBandAdViewWrapper.release();
                }
                removeAstonAdViews();
            }
        }
    }

    private void removeAstonAdViews() {
        // Guarded by the container, so layouts without an aston container keep their cached
        // result.
        if (astonBandAdContainer != null) {
            astonBandAdContainer.removeAllViews();
            astonBandCardLayout.setVisibility(View.GONE);
            astonAdResult = null;
        }
    }

    private void setEmbeddedAdContainer(View view) {
        adFeedContainer = view;
    }

    /**
     * Display the banner from the card explore list
     */
    private void displayBanner() {
        // The session-wide counter advances on every call, before any check. It therefore counts
        // qualifying binds, not shown banners.
        SessionCache.getInstance().incrementBasicCardPosition();
        final CardExploreList cardExploreList =
                CountrySharedPreference.getInstance().getCardExploreList();
        if (cardExploreList == null
            || CollectionUtils.isEmpty(cardExploreList.getList())) {
            spaceRedirectionBannerLayout.setVisibility(View.GONE);
            return;
        }
        final int startPosition = cardExploreList.getStartPosition();
        if (SessionCache.getInstance()
                        .getBasicCardPosition() < startPosition) {
            spaceRedirectionBannerLayout.setVisibility(View.GONE);
            return;
        }
        // The position is recorded only when a banner is actually shown, so the interval is
        // measured from the last shown banner. Only the first explore item is used.
        if (!isRequiredPosition(SessionCache.getInstance()
                                            .getBasicCardPosition(),
                                SessionCache.getInstance()
                                            .getPreviousBasicCardPositionWithBanner(),
                                cardExploreList.getStartPosition(),
                                cardExploreList.getInterval())) {
            spaceRedirectionBannerLayout.setVisibility(View.GONE);
            return;
        }
        SessionCache.getInstance().setPreviousBasicCardPositionWithBanner(
                SessionCache.getInstance().getBasicCardPosition());
        final CardExploreItem item = cardExploreList.getList().get(0);
        String url = item.getImageUrl();
        // The height is the larger of the height read from the URL and the default banner height.
        int imageHeight = (int) Utils.extractHeightFromUrlForBanner(url);
        int customHeight =
                (int) DisplayUtils.getInstance().getDefBannerAdImageHeight();
        imageHeight = Math.max((int) Math.ceil(customHeight), imageHeight);
        bannerImage.getLayoutParams().height = imageHeight;
        if (Utils.isValidContextForGlide(activity)) {
            Glide.with(activity)
                 .load(url)
                 .placeholder(R.drawable.grad_pink_orange_90)
                 .error(R.drawable.grad_pink_orange_90)
                 .into(bannerImage);
        }
        spaceRedirectionBannerLayout.setVisibility(View.VISIBLE);
        bannerImage.setOnClickListener(view -> {
            Navigator navigator =
                    new Navigator(activity, item.getActivity(), item.getTitle(),
                                  item.getActivityParams(), item.getWebUrl(),
                                  item.getActivityAPIUrl(),
                                  item.getActivityAPIParams(), "card_banner", null,
                                  item.getImageUrl(), "explore", null, pageName);
            navigator.navigate();
        });
    }

    public boolean isRequiredPosition(int present, int previous, int startPosition,
                                      int interval) {
        // The first banner appears once the counter reaches the start position. Later banners need
        // strictly more than the interval since the last one. With start 3 and interval 4, banners
        // fall at 3, then 8 (7 − 3 = 4 is not enough), then 13.
        boolean isPosition = false;
        if (previous == 0) {
            if (present >= startPosition) {
                isPosition = true;
            }
        } else {
            if (present - previous > interval) {
                isPosition = true;
            }
        }
        String status =
                "currentPosition:" + present + "-previousPosition:" + previous + "-status:" + isPosition;
        return isPosition;
    }

    @Override
    public void onViewRecycled() {
    }

    public void shareArticle(int position) {
        try {
            // Requires a post, a network connection and the armed flag. When any is missing, the
            // user sees the network toast, even if only the flag was unarmed. The flag is cleared
            // at once, so one tap gives at most one share.
            if (postObj != null && Util.isConnectedToNetwork(activity) && shareDialogOpen) {
                shareDialogOpen = false;
                final String newsTypeId = postObj.getNewsTypeId();
                final String videoTypeId = postObj.getVideoTypeId();
                String title = null;
                String newsId = null;
                String image = null;
                String link = null;
                String pvLink = null;
                if ("98".equalsIgnoreCase(newsTypeId)) {
                    // For news type "98", an .mp4 link starting with "/storage" only shows the
                    // post-uploaded toast. Any other .mp4 link needs an approved status before it
                    // is shared as a video link or media.
                    boolean isLocalVideo =
                            !TextUtils.isEmpty(postObj.getLink()) && postObj.getLink().endsWith(".mp4");
                    if (isLocalVideo) {
                        if (postObj.getLink().startsWith("/storage")) {
                            Toast.makeText(activity, activity.getString(R.string.post_uploaded),
                                           Toast.LENGTH_SHORT).show();
                        } else {
                            boolean isVideoUploaded =
                                    Utils.isPostApproved(postObj.getStatus());
                            if (!isVideoUploaded) {
                                Toast.makeText(activity, activity.getString(R.string.cant_share_post),
                                               Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (Util.isConnectedToNetwork(activity)) {
                                ShareHelper shareHelper = new ShareHelper();
                                shareHelper.shareVideoLinkORMedia(activity, postObj, pageName);
                            } else {
                                Toast.makeText(activity, activity.getString(R.string.please_connect_to_network),
                                               Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (TextUtils.isEmpty(postObj.getTitle()) ||
                               "96".equals(newsTypeId)) {
                        // An empty title (or type "96") shares through NewsShareOthers with the
                        // link, first image, id, link and status. Otherwise a video of type "99"
                        // with a link shares that link, and anything else opens Navigator with its
                        // share flag set.
                        if (!TextUtils.isEmpty(postObj.getTitle())) {
                            title = postObj.getTitle();
                        }
                        if (!TextUtils.isEmpty(postObj.getPostId())) {
                            newsId = postObj.getPostId();
                        }
                        List<String> images = Util.getImagesForLargeCard(postObj);
                        if (!CollectionUtils.isEmpty(images)) {
                            image = images.get(0);
                        }
                        if (!TextUtils.isEmpty(postObj.getPVLink())) {
                            pvLink = postObj.getPVLink();
                        }
                        NewsShareOthers newsShareOthers =
                                new NewsShareOthers(activity, true);
                        newsShareOthers.execute(title, postObj.getLink(), image, newsId, pvLink,
                                                String.valueOf(postObj.getStatus()));
                    } else {
                        if (!TextUtils.isEmpty(postObj.getLink()) &&
                            "99".equals(videoTypeId)) {
                            Utils.shareLink(postObj, activity);
                        } else {
                            new Navigator(activity, postObj, position, pageName,
                                          screenLocation, CardType.BASIC, false, 0,
                                          null, "list", true, null, pageName).setItemView(
                                    true).setContentParams(getContentParams()).navigate();
                        }
                    }
                } else if (postObj != null && postObj.isDirectLink()) {
                    // Direct-link posts outside type "98" use their own share helper before the
                    // title-based rules are checked.
                    Utils.shareIsDirectPostLink(activity, postObj);
                } else if (TextUtils.isEmpty(postObj.getTitle()) ||
                           "96".equals(newsTypeId)) {
                    if (!TextUtils.isEmpty(postObj.getTitle())) {
                        title = postObj.getTitle();
                    }
                    if (!TextUtils.isEmpty(postObj.getPostId())) {
                        newsId = postObj.getPostId();
                    }
                    List<String> images = Util.getImagesForLargeCard(postObj);
                    if (!CollectionUtils.isEmpty(images)) {
                        image = images.get(0);
                    }
                    if (!TextUtils.isEmpty(postObj.getPVLink())) {
                        pvLink = postObj.getPVLink();
                    }
                    NewsShareOthers newsShareOthers = new NewsShareOthers(activity, true);
                    newsShareOthers.execute(title, postObj.getLink(), image, newsId, pvLink,
                                            String.valueOf(postObj.getStatus()));
                } else {
                    if (!TextUtils.isEmpty(postObj.getLink()) &&
                        "99".equals(videoTypeId)) {
                        Utils.shareLink(postObj, activity);
                    } else {
                        new Navigator(activity, postObj, position, pageName, screenLocation,
                                      CardType.BASIC, false, 0, null, "list", true,
                                      null, pageName).setItemView(
                                true).setContentParams(getContentParams()).navigate();
                    }
                }

                // The share event is logged for every branch that reaches here, including the
                // local "/storage" toast. The approval-failure return is the one branch that skips
                // it.
                Bundle eventBundle = new Bundle();
                eventBundle.putString("post_id", postObj.getPostId());
                eventBundle.putString("origin", pageName);
                AnalyticsHelper.getInstance().logEvent("trk_share", eventBundle);

            } else {
                showToastMsg(activity.getResources()
                                     .getString(R.string.please_connect_to_network));
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception sharing " + e);
        }
    }

    public JSONObject getReactionPayload(String post_id, Who whoModel, String reactionType) {
        // Member fields are added only when a profile is stored, and the owner id only when known.
        // With org.json, putting a null value removes the key, so an unlike payload has no "type".
        // A JSONException leaves a partial payload.
        JSONObject payloadObj = new JSONObject();
        try {
            Member member = UserSharedPref.getInstance().getMemberProfile();
            payloadObj.put("postId", post_id);
            payloadObj.put("type", reactionType);
            if (member != null) {
                payloadObj.put("reactedUserId", member.getId());
                payloadObj.put("anonymous", member.isAnonymous());
                if (!TextUtils.isEmpty(member.getName())) {
                    payloadObj.put("reactedUserName", member.getName());
                }
            }

            if (whoModel != null && !TextUtils.isEmpty(whoModel.getId())) {
                payloadObj.put("postOwnerId", whoModel.getId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payloadObj;
    }

    /**
     * A coordinate holder with a distance slot. Nothing here computes the distance, so it stays
     * 0.0 until setDistance is called.
     */
    class Params {
        double currentLat = 0.0;
        double currentLong = 0.0;
        double postLat = 0.0;
        double postLong = 0.0;
        double distance = 0.0;

        public Params(double currentLat, double currentLong, double postLat, double postLong) {
            this.currentLat = currentLat;
            this.currentLong = currentLong;
            this.postLat = postLat;
            this.postLong = postLong;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public double getPostLat() {
            return postLat;
        }

        public void setPostLat(double postLat) {
            this.postLat = postLat;
        }

        public double getPostLong() {
            return postLong;
        }

        public void setPostLong(double postLong) {
            this.postLong = postLong;
        }
    }

    public void showToastMsg(String msg) {
        ToastMaster.showToast(activity, msg, Toast.LENGTH_SHORT);
    }

    private void updateReactionButtonAndStats() {
        // The like is selected when the post's You reaction equals "1". The count comes from the
        // first reaction, and the stats line is rebuilt afterwards.
        boolean isReactionSeleted = false;
        if (postObj.getYou() != null &&
            "1".equals(postObj.getYou().getReaction())) {
            isReactionSeleted = true;
        }
        int reactionCount = 0;
        Reaction reaction = Util.getFirstReaction(postObj.getReactions());
        if (reaction != null) {
            reactionCount = reaction.getCount();
        }
        updateReactionButton(isReactionSeleted, reactionCount);
        updateStats();
    }

    private void incrementReactions() {
        // Optimistic: when no reaction exists, a new one is added before it is incremented. The
        // post is marked as reacted, the UI is updated, and only then is the request sent. The
        // error listener is empty, so a failed request leaves the local count raised.
        Reaction firstReaction = Util.getFirstReaction(postObj.getReactions());
        if (firstReaction == null) {
            firstReaction = createNewReaction();
            postObj.addReaction(firstReaction);
        }
        firstReaction.increment();
        if (postObj.getYou() == null) {
            postObj.setYou(new You());
        }
        postObj.getYou().setReaction("1");
        updateReactionButton(true, firstReaction.getCount());

        updateStats();
        sendReactionRequest(getReactionPayload(postObj.getPostId(),
                                               postObj.getWho(), "1"),
                            postObj.getNewsTypeId());
    }

    private void decrementReactions() {
        Reaction firstReaction = Util.getFirstReaction(postObj.getReactions());
        // Nothing happens without a reaction or at count 0, which keeps the count from going
        // negative. A count of 1 becomes 0, the You reaction is cleared, and the payload is sent
        // without a type.
        if (firstReaction == null) {
            return;
        }
        if (firstReaction.getCount() > 0) {
            firstReaction.decrement();
            if (postObj.getYou() == null) {
                postObj.setYou(new You());
            }
            postObj.getYou().setReaction(null);
            updateReactionButton(false, firstReaction.getCount());
            updateStats();
            sendReactionRequest(getReactionPayload(postObj.getPostId(),
                                                   postObj.getWho(), null),
                                postObj.getNewsTypeId());
        }
    }

    private Reaction createNewReaction() {
        return new Reaction(1, 0);
    }

    public void sendReactionRequest(JSONObject reactionPayload, String newsTypeId) {
        // The query string is built from the default parameters and the news type id, and the API
        // key is appended last. The body is the reaction payload, and the response and errors are
        // ignored.
        String url = "https://api.app-backend.example/pvrest-2/restapi/vposts/react?";
        url += new StringBuilder().append(Util.getDefaultParamsOld()).append("&newstypeid=")
                                  .append(newsTypeId).toString();
        url = Util.appendApiKey(url);
        VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(
                Request.Method.POST, url, reactionPayload,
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

    private void updateReactionButton(boolean reacted, int reactionCount) {
        // Exactly one of the two buttons is visible: the liked one after a reaction, the like one
        // otherwise.
        if (reacted) {
            likedStatus.setVisibility(View.VISIBLE);
            likeStatus.setVisibility(View.GONE);
        } else {
            likedStatus.setVisibility(View.GONE);
            likeStatus.setVisibility(View.VISIBLE);
        }
    }

    private void updateStats() {
        // Joins likes, shares and comments with ", ". When the joined text is empty, the comment
        // prompt string is shown instead, so the stats line is never blank.
        String likesInfo = Util.getReactions(activity, postObj.getReactions(),
                                             postObj.getGenreId(),
                                             postObj.getNewsTypeId());
        String shares = Util.getSharesText(postObj.getShares(), activity);
        String comments = Util.getCommentsText(postObj.getAnswers(), activity);

        String delimiter = ", ";

        String delimitedText =
                Util.getDelimitedString(new String[]{likesInfo, shares, comments}, delimiter);
        if (TextUtils.isEmpty(delimitedText)) {
            likes_comments_text_view.setText(activity.getResources()
                                                     .getString(R.string.comment_subtext));
        } else {
            likes_comments_text_view.setText(delimitedText);
        }
    }
}
