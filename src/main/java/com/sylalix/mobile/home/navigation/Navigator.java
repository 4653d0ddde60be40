/*
 * Turns a tapped item into an Android screen launch. The item can be raw routing strings, a feed
 * post, a topic, a person, a company, a product, a search hit, a followed entity, a tag, a
 * community or a metric. Each constructor reduces its source to a routing name, a title and a
 * key=value&key=value parameter string, plus optional web, video and image urls. navigate() picks
 * a route by priority: video url, then web url, then list styles, then post or video detail names,
 * and last a large switch in navigateToActivity that parses the parameter string back into keys.
 * Most launched screens receive the source_click and origin_previous values, and any exception
 * inside that switch reopens the home screen.
 */
package com.sylalix.mobile.home.navigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.community.GroupListActivity;
import com.sylalix.mobile.community.group.BloodDonorCommunity;
import com.sylalix.mobile.community.group.CommunityGroupActivity;
import com.sylalix.mobile.community.group.CommunityPollsActivity;
import com.sylalix.mobile.community.model.Community;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.model.FollowResponse;
import com.sylalix.mobile.community.model.PeopleModel;
import com.sylalix.mobile.community.model.Tag;
import com.sylalix.mobile.community.model.Topic;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.cricket.cricketviews.UpcomingTourActivity;
import com.sylalix.mobile.customviews.chromecustomtabs.CustomTabActivityHelper;
import com.sylalix.mobile.customviews.chromecustomtabs.WebviewFallback;
import com.sylalix.mobile.detailed.GenreDetailActivity;
import com.sylalix.mobile.detailed.Level2GenreActivity;
import com.sylalix.mobile.detailed.TagActivity;
import com.sylalix.mobile.epaper.activity.EpaperActivity;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.feedback.ContactUsActivity;
import com.sylalix.mobile.filters.ChannelActivity;
import com.sylalix.mobile.fun.FunActivity;
import com.sylalix.mobile.fun.MemesActivity;
import com.sylalix.mobile.fun.TopicSearchActivity;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.home.activities.LocalTvActivity;
import com.sylalix.mobile.home.common.activities.AllTopicsDetailPageActivity;
import com.sylalix.mobile.home.common.activities.StoriesRecyclerViewActivity;
import com.sylalix.mobile.home.navigation.ca.CurrentAffairsActivity;
import com.sylalix.mobile.home.navigation.ca.TestSeriesActivity;
import com.sylalix.mobile.home.navigation.issues.DynamicTabsActivity;
import com.sylalix.mobile.home.navigation.issues.IssuesActivity;
import com.sylalix.mobile.home.navigation.jobs.JobsActivity;
import com.sylalix.mobile.home.navigation.profile.ProfileActivity;
import com.sylalix.mobile.home.views.main.adapters.ViewHolderData;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.live.LiveChannelActivity;
import com.sylalix.mobile.login.MobileLoginActivity;
import com.sylalix.mobile.map.NewsMapActivity;
import com.sylalix.mobile.model.MetricObject;
import com.sylalix.mobile.other.CommunityLocationActivity;
import com.sylalix.mobile.other.DynamicListActivity;
import com.sylalix.mobile.other.NewsDetailActivity;
import com.sylalix.mobile.photos.PhotosActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.profile.user.UserProfileActivity;
import com.sylalix.mobile.pushnotifications.PushNotification;
import com.sylalix.mobile.search.CommunityPeopleGroupActivity;
import com.sylalix.mobile.search.TrendingVideosActivity;
import com.sylalix.mobile.space.company.activities.CompanyPageActivity;
import com.sylalix.mobile.space.industry.activities.SpaceActivity;
import com.sylalix.mobile.space.model.CompanyItem;
import com.sylalix.mobile.space.model.ProductItem;
import com.sylalix.mobile.space.model.SearchItem;
import com.sylalix.mobile.space.other.SpaceConstituencyPageActivity;
import com.sylalix.mobile.space.other.SpaceDistrictPageActivity;
import com.sylalix.mobile.space.other.SpaceStatePageActivity;
import com.sylalix.mobile.space.product.activities.ProductPageActivity;
import com.sylalix.mobile.timeline.ClassifiedsActivity;
import com.sylalix.mobile.timeline.NearbyCommunityActivity;
import com.sylalix.mobile.timeline.NearbyOOHActivity;
import com.sylalix.mobile.timeline.TimelineActivity;
import com.sylalix.mobile.topics.AllTopicsActivity;
import com.sylalix.mobile.trailers.TrailersActivity;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.video.AutoPlayVideosActivity;
import com.sylalix.mobile.video.FullscreenVideoActivity;
import com.sylalix.mobile.video.VideoDetailPageActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds one navigation request. A constructor fills the fields, optional setters adjust them, and
 * navigate() reads them. The Activity given here starts every intent, receives each transition
 * override, and is finished on the home fallbacks and on the mobile-login route.
 */
public class Navigator {

    /**
     * Launching context. navigate() passes it to navigateToActivity as the context, where the
     * shorts, wow and vibe routes cast it to HomeActivity.
     */
    private Activity activity;

    /**
     * Routing key. navigate() first tests it against list-small, list-large and the detail names,
     * then uses it as the switch label in navigateToActivity. A null value makes that String
     * switch throw, and the catch turns this into the home fallback.
     */
    private String activityName;
    private String activityTitle;
    /**
     * Parameters as key=value pairs joined by &, e.g. id=12&imageurl=a.png. navigateToActivity
     * reads keys such as id, keyword, imageurl, mobileNumber and appUrl back out of it.
     * navigateToNewsDetailActivity reads postid, postId or id from it when no post object is held.
     */
    private String activityParams;
    /**
     * These two fields and the API params field below are read only by navigateToSimpleListView,
     * which forwards them to DynamicListActivity as api.url and api.params.
     */
    private String activityAPIUrl;
    private String activityAPIParams;
    /**
     * Any non-empty value makes navigate() open a custom tab before the routing name is looked at.
     * Setting it therefore overrides every activity name; only a non-empty videoUrl comes first.
     */
    private String webUrl;
    private String pageName;
    private String backgroundImageUrl;
    private String imageUrl;
    /**
     * Filled only through setVideoUrl. When it is non-empty it has the highest priority in
     * navigate(). If a post object is also held, the post's video detail page opens instead of the
     * plain fullscreen player.
     */
    private String videoUrl;
    /**
     * SHARE changes how the post constructors fill webUrl and the title. SEE_ALL disables the
     * special video-detail branch in navigateToNewsDetailActivity. A non-null value is forwarded
     * as card.type.
     */
    private CardType cardType;
    private CommunityPost postObj;
    /**
     * Index of the tapped item in its list, forwarded as post.position.in.list to the detail,
     * profile, tag, video and trending screens.
     */
    private int position;
    private String screenLocation;
    private boolean hideHeaderFooter;
    /**
     * When true, navigateToNewsDetailActivity skips its special video-detail branch and takes the
     * general post path.
     */
    private boolean itemView;
    /**
     * Set through the chainable setNotification. It differs from isFromNotification(), which
     * checks pageName, notificationId and notificationObj instead. When true, most launched
     * intents get FLAG_ACTIVITY_NEW_TASK.
     */
    private boolean notification;
    /**
     * Zero counts as no notification in isFromNotification. The value is forwarded as
     * notification.id on detail intents.
     */
    private long notificationId;
    private String magazineType;
    private String actionType;
    /**
     * Set only by the second post constructor. When true, a post whose status fails
     * Utils.isPostApproved is not opened and a toast appears instead. It is also forwarded as
     * card.share.type.
     */
    private boolean share;
    private boolean hide360;

    /**
     * Forwarded as notification_from on the detail intent, only when non-empty.
     */
    private String notificationFrom;
    /**
     * When non-null, its cdn links, the object itself and a Gson JSON copy are added to the detail
     * intent.
     */
    private PushNotification notificationObj;
    /**
     * Merged into the detail intent last with putExtras, so any of its keys overwrite same-named
     * extras set before it.
     */
    private Bundle payload;
    /**
     * Set by the SearchItem and FollowResponse constructors from the item's type id and forwarded
     * to TagActivity as tag.community.type.id. It stays null for every other constructor unless
     * set explicitly.
     */
    private String communityTypeId;
    /**
     * Starts as an empty ArrayList. navigateToNewsDetailActivity casts it to ArrayList, so a list
     * passed to setContentParams must be an ArrayList or null.
     */
    private List<String> contentParams = new ArrayList<>();
    /**
     * Together with originPrevious, copied unchanged into most launched intents as source_click
     * and origin_previous, and into the web-view analytics event.
     */
    private String sourceClick;
    private String originPrevious;

    /**
     * Plain field copy that includes a web url. Whenever webUrl is non-empty, navigate() opens a
     * custom tab regardless of activityName.
     */
    public Navigator(Activity activity, String activityName, String activityTitle, String activityParams, String webUrl,
                     String pageName, String sourceClick, String originPrevious) {
        this.activity = activity;
        this.activityName = activityName;
        this.activityTitle = activityTitle;
        this.activityParams = activityParams;
        this.webUrl = webUrl;
        this.pageName = pageName;
        this.sourceClick = sourceClick;
        this.originPrevious = originPrevious;
    }

    /**
     * Same as the previous constructor but without a web url, so routing depends only on
     * activityName and activityParams.
     */
    public Navigator(Activity activity, String activityName, String activityTitle, String activityParams,
                     String pageName, String sourceClick, String originPrevious) {
        this.activity = activity;
        this.activityName = activityName;
        this.activityTitle = activityTitle;
        this.activityParams = activityParams;
        this.pageName = pageName;
        this.sourceClick = sourceClick;
        this.originPrevious = originPrevious;
    }

    /**
     * Also carries the API url and params used by the list routes, and the background and image
     * urls used by routes such as polls, group and donors. actionType is logged as type in
     * navigateToActivity's analytics bundle and forwarded to the detail screens.
     */
    public Navigator(Activity activity, String activityName, String activityTitle, String activityParams, String webUrl,
                     String activityAPIUrl, String activityAPIParams, String pageName, String backgroundImageUrl,
                     String imageUrl, String actionType, String sourceClick, String originPrevious) {
        this.activity = activity;
        this.activityName = activityName;
        this.activityTitle = activityTitle;
        this.activityParams = activityParams;
        this.webUrl = webUrl;
        this.activityAPIUrl = activityAPIUrl;
        this.activityAPIParams = activityAPIParams;
        this.pageName = pageName;
        this.backgroundImageUrl = backgroundImageUrl;
        this.imageUrl = imageUrl;
        this.actionType = actionType;
        this.sourceClick = sourceClick;
        this.originPrevious = originPrevious;
    }

    /**
     * Builds a request from server-driven action fields and rewrites the route for two action
     * types. Only the name, params, API fields, page name and tracking fields are copied directly.
     * actionType and actionValue steer the rewrite below, and webUrl is kept only when neither
     * rewrite applies.
     */
    public Navigator(Activity activity, String activityName, String activityParams, String activityAPIUrl,
                     String activityAPIParams, String webUrl, String backgroundImageUrl, String actionType,
                     String actionValue, String pageName, String sourceClick, String originPrevious) {
        this.activity = activity;
        this.activityName = activityName;
        this.activityParams = activityParams;
        this.activityAPIUrl = activityAPIUrl;
        this.activityAPIParams = activityAPIParams;
        this.pageName = pageName;
        this.sourceClick = sourceClick;
        this.originPrevious = originPrevious;

        // An empty name defaults to home. home is not a switch case, so it ends in the default
        // branch, which reopens HomeActivity on the vibe tab.
        if (TextUtils.isEmpty(activityName)) {
            this.activityName = "home";
        }
        // Example: activityParams id=3, actionType phone and actionValue 5551234 give activityName
        // phone and activityParams id=3&mobileNumber=5551234. The phone case later reads
        // mobileNumber and opens the dialer. With an empty action value the phone type is ignored.
        if ("phone".equalsIgnoreCase(actionType) && !TextUtils.isEmpty(actionValue)) {
            this.activityName = "phone";
            if (TextUtils.isEmpty(this.activityParams)) {
                this.activityParams = "mobileNumber=" + actionValue;
            } else {
                this.activityParams = this.activityParams + "&mobileNumber=" + actionValue;
            }
        } else if ("install".equalsIgnoreCase(actionType) && !TextUtils.isEmpty(webUrl)) {
            this.activityName = "install";
            if (TextUtils.isEmpty(activityParams)) {
                this.activityParams = "appUrl=" + webUrl;
            } else {
                this.activityParams = this.activityParams + "&appUrl=" + webUrl;
            }
        } else if (!TextUtils.isEmpty(webUrl)) {
            this.webUrl = webUrl;
        }
    }

    /**
     * Notification variant. With pageName notification and a non-zero id, the id and
     * PushNotification let navigateToNewsDetailActivity recognise the launch through
     * isFromNotification. The payload bundle is merged into the detail intent.
     */
    public Navigator(Activity activity, String activityName, String activityTitle, String activityParams, String webUrl,
                     String pageName, long notificationId, PushNotification notificationObj,
                     Bundle payload, String notificationFrom, String sourceClick, String originPrevious) {
        this.activity = activity;
        this.activityName = activityName;
        this.activityTitle = activityTitle;
        this.activityParams = activityParams;
        this.webUrl = webUrl;
        this.pageName = pageName;
        this.notificationId = notificationId;
        this.notificationObj = notificationObj;
        this.payload = payload;
        this.notificationFrom = notificationFrom;
        this.sourceClick = sourceClick;
        this.originPrevious = originPrevious;
    }

    /**
     * Route without a title or web url. Title-based extras such as key.title will be null.
     */
    public Navigator(Activity activity, String activityName, String activityParams, String pageName, String sourceClick, String originPrevious) {
        this.activity = activity;
        this.activityName = activityName;
        this.activityParams = activityParams;
        this.pageName = pageName;
        this.sourceClick = sourceClick;
        this.originPrevious = originPrevious;
    }

    /**
     * Route by name only. activityParams stays null, so routes guarded by a params check launch
     * nothing.
     */
    public Navigator(Activity activity, String activityName, String pageName, String sourceClick, String originPrevious) {
        this.activity = activity;
        this.activityName = activityName;
        this.pageName = pageName;
        this.sourceClick = sourceClick;
        this.originPrevious = originPrevious;
    }

    /**
     * Fills the route from a feed post. The post's own activity name, title, params and API fields
     * are copied, with news_detail and the post title as defaults when the first two are empty.
     * With a null post nothing beyond the plain fields is set, and activityName stays null.
     */
    public Navigator(Activity activity, CommunityPost postObj, int position, String pageName,
                     String screenLocation, CardType cardType, boolean hideHeaderFooter, long notificationId,
                     String magazineType, String actionType, String sourceClick, String originPrevious) {
        this.activity = activity;
        this.postObj = postObj;
        this.position = position;
        this.pageName = pageName;
        this.screenLocation = screenLocation;
        this.cardType = cardType;
        this.hideHeaderFooter = hideHeaderFooter;
        this.notificationId = notificationId;
        this.magazineType = magazineType;
        this.actionType = actionType;
        this.sourceClick = sourceClick;
        this.originPrevious = originPrevious;

        if (postObj != null) {
            this.activityName = postObj.getActivityName();
            // The check reads the field just assigned. An empty name from the post becomes
            // news_detail, which navigate() sends to navigateToNewsDetailActivity.
            if (TextUtils.isEmpty(activityName)) {
                activityName = "news_detail";
            }
            this.activityTitle = postObj.getActivityTitle();
            if (TextUtils.isEmpty(activityTitle)) {
                activityTitle = postObj.getTitle();
            }
            this.activityParams = postObj.getActivityParams();
            this.activityAPIUrl = postObj.getActivityAPIUrl();
            this.activityAPIParams = postObj.getActivityAPIParams();
            // Only a webview route takes the post's link as webUrl. For any other name the link is
            // ignored at this step, so the detail screen opens instead of a web page.
            if ("webview".equalsIgnoreCase(activityName)) {
                this.webUrl = postObj.getLink();
            }

            // Non-video posts on a SHARE card that have a link open as a web page, titled with the
            // author name from getWho() when present. Because webUrl is now set, navigate() takes
            // the custom tab route even though activityName may be news_detail.
            if (!Util.isVideo(postObj) && cardType == CardType.SHARE) {
                if (!TextUtils.isEmpty(postObj.getLink())) {
                    this.setWebUrl(postObj.getLink());
                    if (postObj.getWho() != null) {
                        this.activityTitle = postObj.getWho().getName();
                    }
                }
            }
        }
    }

    /**
     * Same mapping as the previous post constructor, plus the share flag. That flag makes
     * navigateToNewsDetailActivity refuse unapproved posts and forward card.share.type as true.
     */
    public Navigator(Activity activity, CommunityPost postObj, int position, String pageName,
                     String screenLocation, CardType cardType, boolean hideHeaderFooter, long notificationId,
                     String magazineType, String actionType, boolean share, String sourceClick, String originPrevious) {
        this.activity = activity;
        this.postObj = postObj;
        this.position = position;
        this.pageName = pageName;
        this.screenLocation = screenLocation;
        this.cardType = cardType;
        this.hideHeaderFooter = hideHeaderFooter;
        this.notificationId = notificationId;
        this.magazineType = magazineType;
        this.actionType = actionType;
        this.share = share;
        this.sourceClick = sourceClick;
        this.originPrevious = originPrevious;

        if (postObj != null) {
            this.activityName = postObj.getActivityName();
            if (TextUtils.isEmpty(activityName)) {
                activityName = "news_detail";
            }
            this.activityTitle = postObj.getActivityTitle();
            if (TextUtils.isEmpty(activityTitle)) {
                activityTitle = postObj.getTitle();
            }
            this.activityParams = postObj.getActivityParams();
            this.activityAPIUrl = postObj.getActivityAPIUrl();
            this.activityAPIParams = postObj.getActivityAPIParams();
            if ("webview".equalsIgnoreCase(activityName)) {
                this.webUrl = postObj.getLink();
            }

            if (!Util.isVideo(postObj) && cardType == CardType.SHARE) {
                if (!TextUtils.isEmpty(postObj.getLink())) {
                    this.setWebUrl(postObj.getLink());
                    if (postObj.getWho() != null) {
                        this.activityTitle = postObj.getWho().getName();
                    }
                }
            }
        }
    }

    /**
     * Routes a community topic. Channel or member parents go to the member profile and genre
     * parents go to the genre page, both keyed by the parent community id. Anything else goes to
     * the tag page keyed by the topic's own id. Example: a genre-parented topic with parent id 12,
     * keyword A&B and image a.png gives activityName genre and activityParams
     * id=12&keyword=A%26B&imageurl=a.png.
     */
    public Navigator(Activity activity, Topic topic, String pageName, String sourceClick, String originPrevious) {
        this.activity = activity;
        this.pageName = pageName;
        this.sourceClick = sourceClick;
        this.originPrevious = originPrevious;

        if (topic != null) {
            List<String> params = new ArrayList<>();
            CommunityTypeEnum communityTypeEnum = LabelHelper.getCommunityTypeEnumForId(topic.getParentCommunityTypeId());
            if (communityTypeEnum == CommunityTypeEnum.CHANNEL || communityTypeEnum == CommunityTypeEnum.MEMBER) {
                this.activityName = "member";
                this.activityTitle = topic.getName();
                params.add("id=" + topic.getParentCommunityId());
            } else if (communityTypeEnum == CommunityTypeEnum.GENRE) {
                this.activityName = "genre";
                this.activityTitle = topic.getName();
                params.add("id=" + topic.getParentCommunityId());
            } else {
                this.activityName = "tag";
                this.activityTitle = topic.getName();
                params.add("id=" + topic.getId());
            }
            // An & inside the keyword is escaped to %26 so it is not read as a pair separator when
            // navigateToActivity parses the params back. The name fallback is appended without
            // escaping.
            if (!TextUtils.isEmpty(topic.getKeyword())) {
                params.add("keyword=" + topic.getKeyword().replaceAll("&", "%26"));
            } else {
                params.add("keyword=" + topic.getName());
            }
            params.add("imageurl=" + topic.getImageUrl());

            // Joins the collected pairs with &: the first pair is appended bare and each later one
            // after an &, so there is never a leading or trailing separator.
            if (!CollectionUtils.isEmpty(params)) {
                StringBuilder stringBuilder = new StringBuilder();
                for (String str : params) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append("&");
                    }
                    stringBuilder.append(str);
                }
                if (stringBuilder.length() > 0) {
                    this.activityParams = stringBuilder.toString();
                }
            }
        }
    }

    /**
     * Same mapping for the space-model topic, except that every branch keys on the topic's own id
     * and uses its label name as both title and keyword.
     */
    public Navigator(Activity activity, com.sylalix.mobile.space.model.Topic topic, String pageName, String sourceClick, String originPrevious) {
        this.activity = activity;
        this.pageName = pageName;
        this.sourceClick = sourceClick;
        this.originPrevious = originPrevious;

        if (topic != null) {
            List<String> params = new ArrayList<>();
            CommunityTypeEnum communityTypeEnum = LabelHelper.getCommunityTypeEnumForId(topic.getCommunityTypeId());
            if (communityTypeEnum == CommunityTypeEnum.CHANNEL || communityTypeEnum == CommunityTypeEnum.MEMBER) {
                this.activityName = "member";
                this.activityTitle = topic.getLabelName();
                params.add("id=" + topic.getId());
            } else if (communityTypeEnum == CommunityTypeEnum.GENRE) {
                this.activityName = "genre";
                this.activityTitle = topic.getLabelName();
                params.add("id=" + topic.getId());
            } else {
                this.activityName = "tag";
                this.activityTitle = topic.getLabelName();
                params.add("id=" + topic.getId());
            }
            if (!TextUtils.isEmpty(topic.getLabelName())) {
                params.add("keyword=" + topic.getLabelName().replaceAll("&", "%26"));
            } else {
                params.add("keyword=" + topic.getLabelName());
            }
            params.add("imageurl=" + topic.getImageUrl());

            if (!CollectionUtils.isEmpty(params)) {
                StringBuilder stringBuilder = new StringBuilder();
                for (String str : params) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append("&");
                    }
                    stringBuilder.append(str);
                }
                if (stringBuilder.length() > 0) {
                    this.activityParams = stringBuilder.toString();
                }
            }
        }
    }

    /**
     * A person always routes to member with id and imageurl, e.g. id=7&imageurl=p.png. The member
     * case reads the id and passes it to the UserProfileActivity builder.
     */
    public Navigator(Activity activity, PeopleModel peopleModel, String pageName, String sourceClick, String originPrevious) {
        this.activity = activity;
        this.pageName = pageName;
        this.sourceClick = sourceClick;
        this.originPrevious = originPrevious;

        if (peopleModel != null) {
            List<String> params = new ArrayList<>();
            this.activityName = "member";
            this.activityTitle = peopleModel.getName();
            params.add("id=" + peopleModel.getId());
            params.add("imageurl=" + peopleModel.getImageUrl());

            if (!CollectionUtils.isEmpty(params)) {
                StringBuilder stringBuilder = new StringBuilder();
                for (String str : params) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append("&");
                    }
                    stringBuilder.append(str);
                }
                if (stringBuilder.length() > 0) {
                    this.activityParams = stringBuilder.toString();
                }
            }
        }
    }

    /**
     * Routes to the company page. The company case reads the id, and because the image url field
     * stays null it resolves the image from the imageurl pair.
     */
    public Navigator(Activity activity, CompanyItem companyItem, String pageName, String sourceClick, String originPrevious) {
        this.activity = activity;
        this.pageName = pageName;
        this.sourceClick = sourceClick;
        this.originPrevious = originPrevious;

        if (companyItem != null) {
            List<String> params = new ArrayList<>();
            this.activityName = "company";
            this.activityTitle = companyItem.getLabelName();
            params.add("id=" + companyItem.getId());
            params.add("imageurl=" + companyItem.getImageUrl());

            if (!CollectionUtils.isEmpty(params)) {
                StringBuilder str = new StringBuilder();
                for (String s : params) {
                    if (str.length() > 0) {
                        str.append("&");
                    }
                    str.append(s);
                }
                if (str.length() > 0) {
                    this.activityParams = str.toString();
                }
            }
        }
    }

    /**
     * Routes to the product page with the same id and imageurl pairs. The product case resolves
     * its image the same way as the company case.
     */
    public Navigator(Activity activity, ProductItem productItem, String pageName, String sourceClick, String originPrevious) {
        this.activity = activity;
        this.pageName = pageName;
        this.sourceClick = sourceClick;
        this.originPrevious = originPrevious;

        if (productItem != null) {
            List<String> params = new ArrayList<>();
            this.activityName = "product";
            this.activityTitle = productItem.getLabelName();
            params.add("id=" + productItem.getId());
            params.add("imageurl=" + productItem.getImageUrl());

            if (!CollectionUtils.isEmpty(params)) {
                StringBuilder str = new StringBuilder();
                for (String s : params) {
                    if (str.length() > 0) {
                        str.append("&");
                    }
                    str.append(s);
                }
                if (str.length() > 0) {
                    this.activityParams = str.toString();
                }
            }
        }
    }

    /**
     * Maps a search result, by its collection id, to one of eight routes, always with id=<item
     * id>. The collection id is recorded as communityTypeId for the tag route. Unlisted types fall
     * to tag. Example: a STATE item with id 4 and image s.png gives spacestate with
     * id=4&imageurl=s.png.
     */
    public Navigator(Activity activity, SearchItem searchItem, String pageName, String sourceClick, String originPrevious) {
        this.activity = activity;
        this.pageName = pageName;
        this.sourceClick = sourceClick;
        this.originPrevious = originPrevious;

        if (searchItem != null) {
            CommunityTypeEnum communityTypeEnum = LabelHelper.getCommunityTypeEnumForId(searchItem.getCollectionId());
            setCommunityTypeId(searchItem.getCollectionId());
            if (communityTypeEnum == CommunityTypeEnum.CHANNEL || communityTypeEnum == CommunityTypeEnum.MEMBER) {
                this.activityName = "member";
                this.activityTitle = searchItem.getName();
                this.activityParams = "id=" + searchItem.getId();
            } else if (communityTypeEnum == CommunityTypeEnum.GENRE) {
                this.activityName = "genre";
                this.activityTitle = searchItem.getName();
                this.activityParams = "id=" + searchItem.getId();
            } else if (communityTypeEnum == CommunityTypeEnum.COMPANY) {
                this.activityName = "company";
                this.activityTitle = searchItem.getName();
                this.activityParams = "id=" + searchItem.getId();
            } else if (communityTypeEnum == CommunityTypeEnum.PRODUCT) {
                this.activityName = "product";
                this.activityTitle = searchItem.getName();
                this.activityParams = "id=" + searchItem.getId();
            } else if (communityTypeEnum == CommunityTypeEnum.STATE) {
                this.activityName = "spacestate";
                this.activityTitle = searchItem.getName();
                this.activityParams = "id=" + searchItem.getId();
            } else if (communityTypeEnum == CommunityTypeEnum.DISTRICT) {
                this.activityName = "spacedistrict";
                this.activityTitle = searchItem.getName();
                this.activityParams = "id=" + searchItem.getId();
            } else if (communityTypeEnum == CommunityTypeEnum.CONSTITUENCY) {
                this.activityName = "spaceconstituency";
                this.activityTitle = searchItem.getName();
                this.activityParams = "id=" + searchItem.getId();
            } else {
                this.activityName = "tag";
                this.activityTitle = searchItem.getName();
                this.activityParams = "id=" + searchItem.getId();
            }

            // Every branch above sets id=..., so the image pair is always appended after the id.
            if (!TextUtils.isEmpty(this.activityParams)) {
                this.activityParams = this.activityParams + "&imageurl=" + searchItem.getImageUrl();
            }
        }
    }

    /**
     * Same scheme as search items but covering only member, genre, company, product and tag, with
     * the id taken from getRefIds(). The follow's type id is kept as communityTypeId.
     */
    public Navigator(Activity activity, FollowResponse followObj, String pageName, String sourceClick, String originPrevious) {
        this.activity = activity;
        this.pageName = pageName;
        this.sourceClick = sourceClick;
        this.originPrevious = originPrevious;

        if (followObj != null) {
            CommunityTypeEnum communityTypeEnum = LabelHelper.getCommunityTypeEnumForId(followObj.getCommunityTypeId());
            setCommunityTypeId(followObj.getCommunityTypeId());
            if (communityTypeEnum == CommunityTypeEnum.CHANNEL || communityTypeEnum == CommunityTypeEnum.MEMBER) {
                this.activityName = "member";
                this.activityTitle = followObj.getName();
                this.activityParams = "id=" + followObj.getRefIds();
            } else if (communityTypeEnum == CommunityTypeEnum.GENRE) {
                this.activityName = "genre";
                this.activityTitle = followObj.getName();
                this.activityParams = "id=" + followObj.getRefIds();
            } else if (communityTypeEnum == CommunityTypeEnum.COMPANY) {
                this.activityName = "company";
                this.activityTitle = followObj.getName();
                this.activityParams = "id=" + followObj.getRefIds();
            } else if (communityTypeEnum == CommunityTypeEnum.PRODUCT) {
                this.activityName = "product";
                this.activityTitle = followObj.getName();
                this.activityParams = "id=" + followObj.getRefIds();
            } else {
                this.activityName = "tag";
                this.activityTitle = followObj.getName();
                this.activityParams = "id=" + followObj.getRefIds();
            }

            if (!TextUtils.isEmpty(this.activityParams)) {
                this.activityParams = this.activityParams + "&imageurl=" + followObj.getImageUrl();
            }
        }
    }

    /**
     * Maps a tag. The member, genre, company and product routes use the tag's community id, while
     * the fallback tag route uses the tag's own id. No imageurl pair is added, so these routes get
     * an image only from an image url set separately.
     */
    public Navigator(Activity activity, Tag tag, String pageName, String sourceClick, String originPrevious) {
        this.activity = activity;
        this.pageName = pageName;
        this.sourceClick = sourceClick;
        this.originPrevious = originPrevious;

        if (tag != null) {
            CommunityTypeEnum communityTypeEnum = LabelHelper.getCommunityTypeEnumForId(tag.getCommunityTypeId());
            if (communityTypeEnum == CommunityTypeEnum.CHANNEL || communityTypeEnum == CommunityTypeEnum.MEMBER) {
                this.activityName = "member";
                this.activityTitle = tag.getLabelName();
                this.activityParams = "id=" + tag.getCommunityId();
            } else if (communityTypeEnum == CommunityTypeEnum.GENRE) {
                this.activityName = "genre";
                this.activityTitle = tag.getLabelName();
                this.activityParams = "id=" + tag.getCommunityId();
            } else if (communityTypeEnum == CommunityTypeEnum.COMPANY) {
                this.activityName = "company";
                this.activityTitle = tag.getLabelName();
                this.activityParams = "id=" + tag.getCommunityId();
            } else if (communityTypeEnum == CommunityTypeEnum.PRODUCT) {
                this.activityName = "product";
                this.activityTitle = tag.getLabelName();
                this.activityParams = "id=" + tag.getCommunityId();
            } else if (communityTypeEnum == CommunityTypeEnum.KEYWORD) {
                this.activityName = "topicsearch";
                this.activityTitle = tag.getLabelName();
                if (!TextUtils.isEmpty(tag.getAltLabelName())) {
                    this.activityParams = "keyword=" + tag.getAltLabelName();
                } else {
                    this.activityParams = "keyword=" + tag.getLabelName();
                }
            } else {
                this.activityName = "tag";
                this.activityTitle = tag.getLabelName();
                this.activityParams = "id=" + tag.getId();
            }
        }
    }

    /**
     * Maps a community for five type groups. Any other type leaves activityName and activityParams
     * null, so no imageurl is appended. The String switch in navigateToActivity then throws on the
     * null name and ends in the home fallback.
     */
    public Navigator(Activity activity, Community community, String pageName, String sourceClick, String originPrevious) {
        this.activity = activity;
        this.pageName = pageName;
        this.sourceClick = sourceClick;
        this.originPrevious = originPrevious;

        if (community != null) {
            CommunityTypeEnum communityTypeEnum = LabelHelper.getCommunityTypeEnumForId(community.getCommunityTypeId());
            if (communityTypeEnum == CommunityTypeEnum.CHANNEL || communityTypeEnum == CommunityTypeEnum.MEMBER) {
                this.activityName = "member";
                this.activityTitle = community.getName();
                this.activityParams = "id=" + community.getId();
            } else if (communityTypeEnum == CommunityTypeEnum.GENRE) {
                this.activityName = "genre";
                this.activityTitle = community.getName();
                this.activityParams = "id=" + community.getId();
            } else if (communityTypeEnum == CommunityTypeEnum.COMPANY) {
                this.activityName = "company";
                this.activityTitle = community.getName();
                this.activityParams = "id=" + community.getId();
            } else if (communityTypeEnum == CommunityTypeEnum.PRODUCT) {
                this.activityName = "product";
                this.activityTitle = community.getName();
                this.activityParams = "id=" + community.getId();
            } else if (communityTypeEnum == CommunityTypeEnum.TOPIC) {
                this.activityName = "tag";
                this.activityTitle = community.getName();
                this.activityParams = "id=" + community.getId();
            }

            if (!TextUtils.isEmpty(this.activityParams)) {
                this.activityParams = this.activityParams + "&imageurl=" + community.getImageUrl();
            }
        }
    }

    /**
     * Builds a route for a metric entry. Every branch starts from id=<metric id> and appends
     * context filters taken from viewHolderData, and which filters apply depends on the type. The
     * metric's name and image are stored on the fields, so navigateToActivity falls back to that
     * image when the params carry none.
     */
    public Navigator(Activity activity, MetricObject metricObject, String pageName, ViewHolderData viewHolderData, String sourceClick, String originPrevious) {
        this.activity = activity;
        this.pageName = pageName;
        this.sourceClick = sourceClick;
        this.originPrevious = originPrevious;

        if (metricObject != null) {
            CommunityTypeEnum communityTypeEnum = LabelHelper.getCommunityTypeEnumForId(metricObject.getCommunityTypeId());
            this.activityTitle = metricObject.getName();
            this.imageUrl = metricObject.getImageUrl();
            this.activityParams = "id=" + metricObject.getId();
            // Channel or member metrics go to the source route. Industry, company and product are
            // appended when non-empty, then isnewspaper 1 or 0. Example: id 7, industry 2, empty
            // company, product 9 and a newspaper give id=7&industry=2&product=9&isnewspaper=1.
            // Without viewHolderData only id=7 remains.
            if (communityTypeEnum == CommunityTypeEnum.CHANNEL || communityTypeEnum == CommunityTypeEnum.MEMBER) {
                this.activityName = "source";
                if (viewHolderData != null) {
                    if (!TextUtils.isEmpty(viewHolderData.getIndustry())) {
                        this.activityParams += "&industry=" + viewHolderData.getIndustry();
                    }
                    if (!TextUtils.isEmpty(viewHolderData.getCompany())) {
                        this.activityParams += "&company=" + viewHolderData.getCompany();
                    }
                    if (!TextUtils.isEmpty(viewHolderData.getProduct())) {
                        this.activityParams += "&product=" + viewHolderData.getProduct();
                    }
                    this.activityParams += "&isnewspaper=" + (metricObject.isNewspaper() ? 1 : 0);
                }
            } else if (communityTypeEnum == CommunityTypeEnum.COMPANY) {
                // Company metrics append industry, company and channel, but not product or
                // isnewspaper.
                this.activityName = "company";
                if (viewHolderData != null) {
                    if (!TextUtils.isEmpty(viewHolderData.getIndustry())) {
                        this.activityParams += "&industry=" + viewHolderData.getIndustry();
                    }
                    if (!TextUtils.isEmpty(viewHolderData.getCompany())) {
                        this.activityParams += "&company=" + viewHolderData.getCompany();
                    }
                    if (!TextUtils.isEmpty(viewHolderData.getChannel())) {
                        this.activityParams += "&channel=" + viewHolderData.getChannel();
                    }

                }
            } else if (communityTypeEnum == CommunityTypeEnum.PRODUCT) {
                // Product metrics append all four filters in the order industry, company, channel,
                // product, each only when non-empty.
                this.activityName = "product";
                if (viewHolderData != null) {
                    if (!TextUtils.isEmpty(viewHolderData.getIndustry())) {
                        this.activityParams += "&industry=" + viewHolderData.getIndustry();
                    }
                    if (!TextUtils.isEmpty(viewHolderData.getCompany())) {
                        this.activityParams += "&company=" + viewHolderData.getCompany();
                    }
                    if (!TextUtils.isEmpty(viewHolderData.getChannel())) {
                        this.activityParams += "&channel=" + viewHolderData.getChannel();
                    }
                    if (!TextUtils.isEmpty(viewHolderData.getProduct())) {
                        this.activityParams += "&product=" + viewHolderData.getProduct();
                    }
                }
            } else if (communityTypeEnum == CommunityTypeEnum.ASPECT) {
                // Aspect metrics append the same four optional filters as product metrics.
                this.activityName = "aspect";
                if (viewHolderData != null) {
                    if (!TextUtils.isEmpty(viewHolderData.getIndustry())) {
                        this.activityParams += "&industry=" + viewHolderData.getIndustry();
                    }
                    if (!TextUtils.isEmpty(viewHolderData.getCompany())) {
                        this.activityParams += "&company=" + viewHolderData.getCompany();
                    }
                    if (!TextUtils.isEmpty(viewHolderData.getChannel())) {
                        this.activityParams += "&channel=" + viewHolderData.getChannel();
                    }
                    if (!TextUtils.isEmpty(viewHolderData.getProduct())) {
                        this.activityParams += "&product=" + viewHolderData.getProduct();
                    }
                }
            } else if (communityTypeEnum == CommunityTypeEnum.KEYWORD) {
                // Keyword metrics go to topic search with the metric name appended, e.g.
                // id=7&keyword=Budget. The topicsearch case needs that keyword to launch.
                this.activityName = "topicsearch";
                if (!TextUtils.isEmpty(metricObject.getName())) {
                    this.activityParams += "&keyword=" + metricObject.getName();
                } else {
                    this.activityParams += "&keyword=" + metricObject.getName();
                }

            } else if ("500".equals(metricObject.getCommunityTypeId())) {
                // This branch matches a raw type id string and is reached only after all the enum
                // branches fail. It routes to newspaperpage with the same four optional filters as
                // the aspect route.
                this.activityName = "newspaperpage";
                if (viewHolderData != null) {
                    if (!TextUtils.isEmpty(viewHolderData.getIndustry())) {
                        this.activityParams += "&industry=" + viewHolderData.getIndustry();
                    }
                    if (!TextUtils.isEmpty(viewHolderData.getCompany())) {
                        this.activityParams += "&company=" + viewHolderData.getCompany();
                    }
                    if (!TextUtils.isEmpty(viewHolderData.getChannel())) {
                        this.activityParams += "&channel=" + viewHolderData.getChannel();
                    }
                    if (!TextUtils.isEmpty(viewHolderData.getProduct())) {
                        this.activityParams += "&product=" + viewHolderData.getProduct();
                    }
                }
            } else {
                // Any other type falls back to tag, keyed by the metric id already in the params.
                this.activityName = "tag";
            }

        }
    }

    /**
     * Maps an industry code to an id string. Code 3 gives 16; code 2, any other code and null give
     * 17.
     */
    private String getIndustryId(String industry) {
        String industryId = "17";
        if ("2".equals(industry)) {
            industryId = "17";
        } else if ("3".equals(industry)) {
            industryId = "16";
        }
        return industryId;
    }

    /**
     * True only when CountrySharedPreference reports language id 2 and the industry code is 2 or
     * 3. The language check runs first, so with any other language every code returns false.
     */
    private boolean hasIndustryPage(String industry) {
        if (CountrySharedPreference.getInstance().getLanguageId() != 2) {
            return false;
        }
        if ("2".equals(industry) || "3".equals(industry)) {
            return true;
        }
        return false;
    }

    /**
     * Stricter than isNotification(). All three must hold: pageName equals notification ignoring
     * case, notificationId is non-zero, and notificationObj is non-null.
     * navigateToNewsDetailActivity uses it to decide whether a video notification may open in
     * HomeActivity.
     */
    private boolean isFromNotification() {
        if (!TextUtils.isEmpty(pageName) && pageName.equalsIgnoreCase("notification") && notificationId != 0 && notificationObj != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Exact, case-sensitive match on list-large, as isSmallListView is for list-small. The
     * detail-name checks below ignore case.
     */
    private boolean isLargeListView(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }

        if (name.equals("list-large")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The names news_detail, post and article, in any case, count as news detail. Null or empty
     * never does.
     */
    private boolean isNewsDetail(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        } else {
            return name.equalsIgnoreCase("news_detail") || name.equalsIgnoreCase("post") || name.equalsIgnoreCase("article");
        }
    }

    private boolean isSmallListView(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }

        if (name.equals("list-small")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Matches video_detail and video in any case. navigate() sends both detail kinds to
     * navigateToNewsDetailActivity, which calls this check again to choose the video page.
     */
    private boolean isVideoDetail(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        } else {
            return name.equalsIgnoreCase("video_detail") || name.equalsIgnoreCase("video");
        }
    }

    /**
     * Any non-empty string counts. No scheme or format is checked before Uri.parse in
     * navigateToWebView.
     */
    private boolean isWebView(String webUrl) {
        return !TextUtils.isEmpty(webUrl);
    }

    /**
     * With a post object, opens the post's video detail page with type true and a push-up
     * transition, ignoring videoUrl. Without one, plays videoUrl in FullscreenVideoActivity. Only
     * this second path adds NEW_TASK for notifications and skips the transition when
     * Util.isNotchDevice returns true.
     */
    private void navigateToFullScreenVideoActivity() {
        if (postObj != null) {
            Intent intent = new Intent(activity, VideoDetailPageActivity.class);
            intent.putExtra("post.object", postObj);
            intent.putExtra("type", true);
            intent.putExtra("source.page", pageName);
            intent.putExtra("post.position.in.list", position);
            intent.putExtra("screen.location", screenLocation);
            intent.putExtra("source_click", sourceClick);
            intent.putExtra("origin_previous", originPrevious);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.new_pushup_in, R.anim.new_pushup_out);

        } else {
            Intent intent = new Intent(activity, FullscreenVideoActivity.class);
            intent.putExtra("video.url", videoUrl);
            intent.putExtra("source.page", pageName);
            intent.putExtra("post.position.in.list", position);
            intent.putExtra("source_click", sourceClick);
            intent.putExtra("origin_previous", originPrevious);
            if (isNotification()) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            activity.startActivity(intent);
            if (!Util.isNotchDevice(activity))
                activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        }
    }

    /**
     * Opens the nearby OOH screen only when UserSharedPref reports login type 4. Every other login
     * type goes to mobile login with type locad.
     */
    private void navigateToLocad(Activity activity) {
        if (UserSharedPref.getInstance().getLogInType() == 4) {
            navigateToNearbyOOHActivity(activity);
        } else {
            navigateToMobileLogin(activity, "locad");
        }
    }

    /**
     * The current activity is finished right after login starts, so it is no longer on the back
     * stack behind the login screen.
     */
    private void navigateToMobileLogin(Activity activity, String mobileLoginType) {
        Intent intent = new Intent(activity, MobileLoginActivity.class);
        if (isNotification()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("mobile.login.type", mobileLoginType);
        intent.putExtra("source_click", sourceClick);
        intent.putExtra("origin_previous", originPrevious);
        activity.startActivity(intent);
        activity.finish();
        if (!Util.isNotchDevice(activity))
            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
    }

    /**
     * Starts the nearby OOH screen with the tracking extras. NEW_TASK is added for notification
     * launches.
     */
    private void navigateToNearbyOOHActivity(Activity activity) {
        Intent intent = new Intent(activity, NearbyOOHActivity.class);
        if (isNotification()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("source_click", sourceClick);
        intent.putExtra("origin_previous", originPrevious);
        activity.startActivity(intent);
        if (!Util.isNotchDevice(activity))
            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
    }

    /**
     * Opens a single post. It first blocks sharing of unapproved posts, then takes a special
     * video-detail path for one news type. Otherwise it resolves the post from postObj or from an
     * id in the params, picks the news or video detail screen, and attaches notification data.
     */
    private void navigateToNewsDetailActivity() {
        // Runs only when share is set. Utils.isPostApproved judges the post status; a failing
        // status shows the cant_share_post toast and nothing opens.
        if (share && postObj != null) {
            if (!Utils.isPostApproved(postObj.getStatus())) {
                Toast.makeText(activity, activity.getString(R.string.cant_share_post), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Posts with news type id 98 that are not direct links go straight to
        // VideoDetailPageActivity with the post id and a push-up transition. This applies only
        // when the card is neither an item view nor SEE_ALL.
        if (!isItemView() && cardType != CardType.SEE_ALL
                && postObj != null && "98".equalsIgnoreCase(postObj.getNewsTypeId())
                && !postObj.isDirectLink()) {
            List<CommunityPost> data = new ArrayList<>(1);
            if (postObj != null) {
                data.add(postObj);
                Intent intent = new Intent(activity, VideoDetailPageActivity.class);
                intent.putExtra("post.object", postObj);
                intent.putExtra("type", true);
                intent.putExtra("source.page", pageName);
                intent.putExtra("post.position.in.list", position);
                intent.putExtra("screen.location", screenLocation);
                intent.putExtra("post.id", postObj.getPostId());
                intent.putExtra("source_click", sourceClick);
                intent.putExtra("origin_previous", originPrevious);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.new_pushup_in, R.anim.new_pushup_out);
                return;
            } else {
                Map<String, String> params = Utils.stringToParams(activityParams);
                if (params != null && params.size() > 0) {
                    String postId = params.get("postid");
                    if (TextUtils.isEmpty(postId)) {
                        postId = params.get("postId");
                    }
                    if (TextUtils.isEmpty(postId)) {
                        postId = params.get("id");
                    }
                    if (!TextUtils.isEmpty(postId)) {
                        CommunityPost post = new CommunityPost();
                        post.setPostId(postId);
                        data.add(post);
                    }
                }

                if (CollectionUtils.isEmpty(data)) {
                    Intent intent = new Intent(activity, HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("source_click", sourceClick);
                    intent.putExtra("origin_previous", originPrevious);
                    intent.putExtra("tab.selection", "vibe.tab");
                    activity.startActivity(intent);
                    activity.finish();
                    if (!Util.isNotchDevice(activity))
                        activity.overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                    return;
                }

                Intent intent = new Intent(activity, StoriesRecyclerViewActivity.class);
                intent.putExtra("source.page", pageName);
                if (cardType != null) {
                    intent.putExtra("card.type", cardType.toString());
                }
                intent.putExtra("post.position.in.list", position);
                intent.putExtra("screen.location", screenLocation);
                intent.putExtra("post.object", data.get(0));
                intent.putExtra("notification.id", notificationId);
                intent.putExtra("magazine.notification.type", magazineType);
                intent.putExtra("card.share.type", share);
                intent.putExtra("source_click", sourceClick);
                intent.putExtra("origin_previous", originPrevious);
                if (!TextUtils.isEmpty(actionType)) {
                    intent.putExtra("type", actionType);
                }
                intent.putStringArrayListExtra("content.params", (ArrayList<String>) getContentParams());

                activity.startActivity(intent);
                if (!Util.isNotchDevice(activity))
                    activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                return;
            }
        }

        // General path. The held post is used as is. Otherwise a stub post is built from the first
        // non-empty value of postid, postId and id in the params: postId=42 gives a post whose
        // only filled field is id 42.
        List<CommunityPost> data = new ArrayList<>(1);
        if (postObj != null) {
            data.add(postObj);
        } else {
            Map<String, String> params = Utils.stringToParams(activityParams);
            if (params != null && params.size() > 0) {
                String postId = params.get("postid");
                if (TextUtils.isEmpty(postId)) {
                    postId = params.get("postId");
                }
                if (TextUtils.isEmpty(postId)) {
                    postId = params.get("id");
                }
                if (!TextUtils.isEmpty(postId)) {
                    CommunityPost post = new CommunityPost();
                    post.setPostId(postId);
                    data.add(post);
                }
            }
        }

        // No post and no id: the task is cleared, HomeActivity reopens on vibe.tab, and the
        // current activity is finished.
        if (CollectionUtils.isEmpty(data)) {
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("tab.selection", "vibe.tab");
            intent.putExtra("source_click", sourceClick);
            intent.putExtra("origin_previous", originPrevious);
            activity.startActivity(intent);
            activity.finish();
            if (!Util.isNotchDevice(activity))
                activity.overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
            return;
        }

        Intent intent;
        // Video names open VideoDetailPageActivity. The exception is a launch that passes
        // isFromNotification, which opens HomeActivity when Util.isShowNotificationInHome approves
        // the notification. Every other name opens NewsDetailActivity.
        if (isVideoDetail(getActivityName())) {
            if (isFromNotification()) {
                if (Util.isShowNotificationInHome(notificationObj)) {
                    intent = new Intent(activity, HomeActivity.class);
                    intent.putExtra("source_click", sourceClick);
                    intent.putExtra("origin_previous", originPrevious);
                    // setFlags replaces any earlier flags. Here CLEAR_TASK is combined with
                    // NEW_TASK only when the notification flag adds it further down.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                } else {
                    intent = new Intent(activity, VideoDetailPageActivity.class);
                }
            } else {
                intent = new Intent(activity, VideoDetailPageActivity.class);
            }
        } else {
            intent = new Intent(activity, NewsDetailActivity.class);
        }

        // With a push notification, its cdn links, the object itself and a Gson JSON copy are
        // attached. The JSON extra is skipped when serialisation yields an empty string.
        if (notificationObj != null) {
            intent.putExtra("cdn.link", notificationObj.getCdnLink());
            intent.putExtra("recommended.cdn.link", notificationObj.getRecommendationCdnLink());
            intent.putExtra("notification.obj", notificationObj);
            intent.putExtra("source_click", sourceClick);
            intent.putExtra("origin_previous", originPrevious);

            String json = new Gson().toJson(notificationObj);
            if (!TextUtils.isEmpty(json)) {
                intent.putExtra("notification.json.string", json);
            }
        }
        if (!TextUtils.isEmpty(notificationFrom)) {
            intent.putExtra("notification_from", notificationFrom);
        }
        // data holds exactly one post at this point, because the empty case returned above. Index
        // 0 is sent both as post.id and as the whole post.object.
        intent.putExtra("post.id", data.get(0).getPostId());
        intent.putExtra("source.page", pageName);
        if (cardType != null) {
            intent.putExtra("card.type", cardType.toString());
        }
        intent.putExtra("post.position.in.list", position);
        intent.putExtra("screen.location", screenLocation);
        intent.putExtra("post.object", data.get(0));
        intent.putExtra("notification.id", notificationId);
        intent.putExtra("magazine.notification.type", magazineType);
        intent.putExtra("card.share.type", share);
        intent.putExtra("source_click", sourceClick);
        intent.putExtra("origin_previous", originPrevious);
        if (!TextUtils.isEmpty(actionType)) {
            intent.putExtra("type", actionType);
        }
        // The cast relies on contentParams being an ArrayList, which holds for the default value.
        intent.putStringArrayListExtra("content.params", (ArrayList<String>) getContentParams());

        // putExtras copies every key in the payload, replacing same-named extras already set, such
        // as source.page or post.id.
        if (payload != null) {
            intent.putExtras(payload);
        }
        // For notification launches, NEW_TASK with CLEAR_TASK makes the detail screen the root of
        // a fresh task, replacing whatever stack was there.
        if (isNotification()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        activity.startActivity(intent);
        if (!Util.isNotchDevice(activity))
            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
    }

    /**
     * Logs an event whose name AnalyticsUtil.getEventName derives from the title, with origin set
     * to the page name. Then opens DynamicListActivity with the API url and params and the style
     * small or large as card.type.
     */
    private void navigateToSimpleListView(String style) {

        Bundle bundle = new Bundle();
        bundle.putString("origin", pageName);
        AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(getActivityTitle()), bundle);

        Intent intent = new Intent(getActivity(), DynamicListActivity.class);
        intent.putExtra("activity.title", getActivityTitle());
        intent.putExtra("api.url", getActivityAPIUrl());
        intent.putExtra("api.params", getActivityAPIParams());
        intent.putExtra("card.type", style);
        intent.putExtra("source.page", pageName);
        intent.putExtra("source_click", sourceClick);
        intent.putExtra("origin_previous", originPrevious);
        if (isNotification()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getActivity().startActivity(intent);
        if (!Util.isNotchDevice(getActivity()))
            getActivity().overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

    }

    /**
     * Builds the event name from a link part. If Util.getLinkPart returns sports, the event is
     * trk_web_detail_sports; an empty part leaves plain trk_web_detail.
     */
    private void navigateToWebView() {
        String eventName = "trk_web_detail";
        String specificFeed = Util.getLinkPart(getWebUrl());
        if (!TextUtils.isEmpty(specificFeed)) {
            eventName += "_" + specificFeed;
        }
        Bundle eventData = new Bundle();
        eventData.putString("origin", pageName);
        eventData.putString("source_click", sourceClick);
        eventData.putString("origin_previous", originPrevious);
        AnalyticsHelper.getInstance().logEvent(eventName, eventData);

        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        // The raw webUrl passes through Utils.deriveWebviewUrl with a null second argument before
        // parsing. WebviewFallback is the fallback handler handed to CustomTabActivityHelper.
        CustomTabActivityHelper.openCustomTab(activity, customTabsIntent, Uri.parse(Utils.deriveWebviewUrl(getWebUrl(), null)),
                new WebviewFallback());
    }

    public Activity getActivity() {
        return activity;
    }

    public String getActivityAPIParams() {
        return activityAPIParams;
    }

    public String getActivityAPIUrl() {
        return activityAPIUrl;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityParams() {
        return activityParams;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public CardType getCardType() {
        return cardType;
    }

    public CommunityPost getCommunityPost() {
        return postObj;
    }

    public String getCommunityTypeId() {
        return communityTypeId;
    }

    /**
     * Returns the stored list itself, so a caller that adds to it changes what is forwarded as
     * content.params.
     */
    public List<String> getContentParams() {
        return contentParams;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMagazineType() {
        return magazineType;
    }

    public long getNotificationId() {
        return notificationId;
    }

    public String getPageName() {
        return pageName;
    }

    public int getPosition() {
        return position;
    }

    public String getScreenLocation() {
        return screenLocation;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public boolean isHide360() {
        return hide360;
    }

    public boolean isHideHeaderFooter() {
        return hideHeaderFooter;
    }

    public boolean isItemView() {
        return itemView;
    }

    /**
     * Reads only the flag set by setNotification. This is a different test from
     * isFromNotification.
     */
    public boolean isNotification() {
        return notification;
    }

    /**
     * The order matters. videoUrl beats webUrl, which beats every activity name: a post on a SHARE
     * card with a link opens the web page even when its name is news_detail. Both detail kinds
     * share one method. Names that match none of these, including null, go to navigateToActivity.
     */
    public void navigate() {
        if (!TextUtils.isEmpty(videoUrl)) {
            navigateToFullScreenVideoActivity();
        } else if (isWebView(getWebUrl())) {
            navigateToWebView();
        } else if (isSmallListView(getActivityName())) {
            navigateToSimpleListView("small");
        } else if (isLargeListView(getActivityName())) {
            navigateToSimpleListView("large");
        } else if (isNewsDetail(getActivityName())) {
            navigateToNewsDetailActivity();
        } else if (isVideoDetail(getActivityName())) {
            navigateToNewsDetailActivity();
        } else {
            navigateToActivity(getActivityTitle(), getActivityName(), getActivityParams(), getActivity(),
                    getBackgroundImageUrl(), getImageUrl(), getWebUrl());
        }
    }

    /**
     * Dispatches on activityName to one screen per name, using the parsed activityParams for ids,
     * keywords and images. The whole body is inside a try, so any exception reopens HomeActivity
     * on the vibe tab in a cleared task. That covers a null name in the String switch, a failed
     * cast to HomeActivity, and no app to handle the dial intent.
     */
    public void navigateToActivity(String title, final String activityName, String activityParams, Activity context,
                                   final String backgroundImageUrl, String imageUrl, String webUrl) {
        try {
            final Map<String, String> params = Utils.stringToParams(activityParams);
            // Image resolution order is the argument, then the imageurl pair, then the field.
            // Example: a null argument with params id=5&imageurl=a.png gives a.png. With neither,
            // this.imageUrl is used, which the metric constructor fills.
            if (TextUtils.isEmpty(imageUrl) && params != null && params.size() > 0) {
                imageUrl = params.get("imageurl");
            }
            if (TextUtils.isEmpty(imageUrl)) {
                imageUrl = this.imageUrl;
            }
            // Shared analytics bundle. origin is always the page name; type is added only when
            // actionType is non-empty.
            Bundle eventData = new Bundle();
            eventData.putString("origin", pageName);
            if (!TextUtils.isEmpty(actionType)) {
                eventData.putString("type", actionType);
            }
            switch (activityName) {
                // A recognised name that does nothing, so it neither launches a screen nor reaches
                // the home fallback.
                case "DNN": {
                    break;
                }
                // These names switch tabs inside an existing HomeActivity instead of starting a
                // screen. The context is cast to HomeActivity and given the tracking values, its
                // nav controller moves to the shorts destination, and the matching bottom bar item
                // is clicked. Any other context type throws on the cast and lands in the catch. A
                // null bar or controller means nothing happens.
                case "shorts":
                case "wow": {
                    AnalyticsHelper.getInstance().logEvent("trk_popular", eventData);
                    if (((HomeActivity) context).bottomNavigationView != null
                            && ((HomeActivity) context).navController != null) {
                        ((HomeActivity) context).setSourceClick(sourceClick);
                        ((HomeActivity) context).setOriginPrevious(originPrevious);
                        ((HomeActivity) context).navController.navigate(R.id.action_shorts);
                        ((HomeActivity) context).bottomNavigationView.findViewById(R.id.action_shorts).performClick();
                    }
                    break;
                }
                // Same tab switch as shorts, aimed at the local destination, logged as trk_vibe.
                case "vibe": {
                    AnalyticsHelper.getInstance().logEvent("trk_vibe", eventData);
                    if (((HomeActivity) context).bottomNavigationView != null
                            && ((HomeActivity) context).navController != null) {
                        ((HomeActivity) context).setSourceClick(sourceClick);
                        ((HomeActivity) context).setOriginPrevious(originPrevious);
                        ((HomeActivity) context).navController.navigate(R.id.action_local);
                        ((HomeActivity) context).bottomNavigationView.findViewById(R.id.action_local).performClick();
                    }
                    break;
                }
                // Opens the live channel list. The event name comes from AnalyticsUtil for live.
                case "livechannels": {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("live"), eventData);
                    Intent intent = new Intent(context, LiveChannelActivity.class);
                    intent.putExtra("source.page", pageName);
                    if (isNotification()) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    intent.putExtra("source_click", sourceClick);
                    intent.putExtra("origin_previous", originPrevious);
                    context.startActivity(intent);
                    if (!Util.isNotchDevice(context))
                        context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    break;
                }
                // Opens the profile screen for a result with request code 13, which the calling
                // activity's result handler must match. No NEW_TASK flag is added, and a null
                // context skips the launch.
                case "menu": {
                    AnalyticsHelper.getInstance().logEvent("trk_menu", eventData);
                    if (context != null) {
                        Intent intent = new Intent(context, ProfileActivity.class);
                        intent.putExtra("source_click", sourceClick);
                        intent.putExtra("origin_previous", originPrevious);
                        context.startActivityForResult(intent, 13);
                        if (!Util.isNotchDevice(context))
                            context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                    break;
                }
                case "map1": {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("localmap"), eventData);
                    Intent intent = new Intent(context, NewsMapActivity.class);
                    intent.putExtra("source.page", pageName);
                    intent.putExtra("source_click", sourceClick);
                    intent.putExtra("origin_previous", originPrevious);
                    if (isNotification()) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    if (!Util.isNotchDevice(context))
                        context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    break;
                }
                // ACTION_DIAL with a tel: uri opens the dialer pre-filled with mobileNumber, as
                // written by the action constructor; it does not place the call. A missing number
                // means no action.
                case "phone": {
                    if (params != null && params.size() > 0) {
                        String phone = params.get("mobileNumber");
                        if (!TextUtils.isEmpty(phone)) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + phone));
                            if (isNotification()) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            context.startActivity(intent);
                            if (!Util.isNotchDevice(context))
                                context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                    break;
                }
                // The appUrl written by the action constructor is passed to Util.goToPlayStore
                // together with the notification flag. Nothing happens without it.
                case "install": {
                    if (params != null && params.size() > 0) {
                        String url = params.get("appUrl");
                        if (!TextUtils.isEmpty(url)) {
                            Util.goToPlayStore(url, context, isNotification());
                            if (!Util.isNotchDevice(context))
                                context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                    break;
                }
                // Needs an id; the name pair may be absent. Both go into a CommunityLocation
                // passed as community.edit.location, alongside location.id and the title.
                case "location": {
                    if (params != null && params.size() > 0) {
                        String locationId = params.get("id");
                        if (!TextUtils.isEmpty(locationId)) {
                            CommunityLocation location = new CommunityLocation();
                            location.setId(locationId);
                            location.setName(params.get("name"));
                            AnalyticsHelper.getInstance().logEvent("trk_nearby_location", eventData);
                            Intent intent = new Intent(context, CommunityLocationActivity.class);
                            intent.putExtra("source.page", pageName);
                            intent.putExtra("location.id", locationId);
                            intent.putExtra("community.edit.location", location);
                            intent.putExtra("activity.title", title);
                            intent.putExtra("source_click", sourceClick);
                            intent.putExtra("origin_previous", originPrevious);
                            if (isNotification()) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            context.startActivity(intent);
                            if (!Util.isNotchDevice(context))
                                context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                    break;
                }
                // Uses the UserProfileActivity builder with member id and page name. Position,
                // tracking extras and the notification flag are added to the built intent
                // afterwards.
                case "member": {
                    if (params != null && params.size() > 0) {
                        String memberId = params.get("id");

                        if (!TextUtils.isEmpty(memberId)) {
                            Intent intent = UserProfileActivity.IntentBuilder.getBuilder().setMemberId(memberId).setPageName(pageName).build(context);
                            if (isNotification()) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            intent.putExtra("post.position.in.list", position);
                            intent.putExtra("source_click", sourceClick);
                            intent.putExtra("origin_previous", originPrevious);

                            context.startActivity(intent);
                            if (!Util.isNotchDevice(context))
                                context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                    break;
                }
                // A videoCode pair wins; otherwise Util.extractVideoCodeFromYoutubeUrl derives one
                // from the url pair. The code, not the url, is sent as video.url with video.type
                // 99. Nothing opens if no code is found.
                case "youtube": {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("video_detail"), eventData);
                    if (params != null && params.size() > 0) {
                        String url = params.get("url");
                        String videoCode = params.get("videoCode");
                        if (TextUtils.isEmpty(videoCode)) {
                            videoCode = Util.extractVideoCodeFromYoutubeUrl(url);
                        }
                        if (!TextUtils.isEmpty(videoCode)) {
                            Intent intent = new Intent(context, FullscreenVideoActivity.class);
                            intent.putExtra("video.type", "99");
                            intent.putExtra("video.url", videoCode);
                            intent.putExtra("source.page", pageName);
                            intent.putExtra("post.position.in.list", position);
                            intent.putExtra("source_click", sourceClick);
                            intent.putExtra("origin_previous", originPrevious);
                            if (isNotification()) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            context.startActivity(intent);
                            if (!Util.isNotchDevice(context))
                                context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                    break;
                }
                // Opens UserProfileActivity directly with member.id taken from the id pair. It
                // launches whenever the params are present, without the id emptiness check that
                // member uses.
                case "channel": {
                    if (params != null && params.size() > 0) {
                        String memberId = params.get("id");
                        Intent intent = new Intent(context, UserProfileActivity.class);
                        intent.putExtra("member.id", memberId);
                        intent.putExtra("source.page", pageName);
                        intent.putExtra("source_click", sourceClick);
                        intent.putExtra("origin_previous", originPrevious);
                        if (isNotification()) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                        if (!Util.isNotchDevice(context))
                            context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                    break;
                }
                // The event is logged before the block check. When Util.checkBlockedStatus returns
                // true the method returns at once and nothing opens.
                case "channels": {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("channels"), eventData);
                    if (Util.checkBlockedStatus(context)) {
                        return;
                    }
                    Intent intent = new Intent(context, ChannelActivity.class);
                    if (isNotification()) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    intent.putExtra("source.page", pageName);
                    intent.putExtra("source_click", sourceClick);
                    intent.putExtra("origin_previous", originPrevious);
                    context.startActivity(intent);
                    if (!Util.isNotchDevice(context))
                        context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    break;
                }
                // Same blocked-status gate as channels, in front of the group list.
                case "groups": {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("groups"), eventData);
                    if (Util.checkBlockedStatus(context)) {
                        return;
                    }
                    Intent intent = new Intent(context, GroupListActivity.class);
                    if (isNotification()) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    intent.putExtra("source.page", pageName);
                    intent.putExtra("source_click", sourceClick);
                    intent.putExtra("origin_previous", originPrevious);
                    context.startActivity(intent);
                    if (!Util.isNotchDevice(context))
                        context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    break;
                }
                // Opens the people search screen, with no params needed.
                case "people": {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("people"), eventData);
                    Intent intent = new Intent(context, CommunityPeopleGroupActivity.class);
                    intent.putExtra("source.page", pageName);
                    intent.putExtra("source_click", sourceClick);
                    intent.putExtra("origin_previous", originPrevious);
                    if (isNotification()) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    if (!Util.isNotchDevice(context))
                        context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    break;
                }
                // Opens the full topic list, with no params needed.
                case "topics": {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("topics"), eventData);
                    Intent intent = new Intent(context, AllTopicsActivity.class);
                    intent.putExtra("source.page", pageName);
                    if (isNotification()) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    intent.putExtra("source_click", sourceClick);
                    intent.putExtra("origin_previous", originPrevious);
                    context.startActivity(intent);
                    if (!Util.isNotchDevice(context))
                        context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    break;
                }
                // Needs an id. Forwards the title, the resolved image, the keyword pair and the
                // communityTypeId recorded by the search and follow constructors (null otherwise).
                case "tag": {
                    if (params != null && params.size() > 0) {
                        String topicId = params.get("id");
                        if (!TextUtils.isEmpty(topicId)) {
                            Intent intent = new Intent(context, TagActivity.class);
                            intent.putExtra("tag.id", topicId);
                            intent.putExtra("key.title", title);
                            intent.putExtra("source.page", pageName);
                            intent.putExtra("image.url", imageUrl);
                            intent.putExtra("tag.community.type.id", getCommunityTypeId());
                            intent.putExtra("post.position.in.list", position);
                            intent.putExtra("keyword", params.get("keyword"));
                            intent.putExtra("source_click", sourceClick);
                            intent.putExtra("origin_previous", originPrevious);
                            if (isNotification()) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            context.startActivity(intent);
                            if (!Util.isNotchDevice(context))
                                context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                    break;
                }
                // The id is sent under both id and genreid. The event is logged only once an id is
                // found, whereas l2genre logs before checking.
                case "genre": {
                    if (params != null && params.size() > 0) {
                        String genreId = params.get("id");
                        if (!TextUtils.isEmpty(genreId)) {
                            AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("genre"), eventData);
                            Intent intent = new Intent(context, GenreDetailActivity.class);
                            intent.putExtra("id", genreId);
                            intent.putExtra("genreid", genreId);
                            intent.putExtra("key.title", title);
                            intent.putExtra("subtitle", params.get("subtitle"));
                            intent.putExtra("image.url", imageUrl);
                            intent.putExtra("source.page", pageName);
                            intent.putExtra("source_click", sourceClick);
                            intent.putExtra("origin_previous", originPrevious);
                            if (isNotification()) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            context.startActivity(intent);
                            if (!Util.isNotchDevice(context))
                                context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                    break;
                }
                // Logs level2_genre first, then opens Level2GenreActivity only when an id pair
                // exists.
                case "l2genre": {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("level2_genre"), eventData);
                    if (params != null && params.size() > 0) {
                        String genreId = params.get("id");
                        if (!TextUtils.isEmpty(genreId)) {
                            Intent intent = new Intent(context, Level2GenreActivity.class);
                            intent.putExtra("level2.genre.id", genreId);
                            intent.putExtra("key.title", title);
                            intent.putExtra("source.page", pageName);
                            intent.putExtra("source_click", sourceClick);
                            intent.putExtra("origin_previous", originPrevious);
                            if (isNotification()) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            context.startActivity(intent);
                            if (!Util.isNotchDevice(context))
                                context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                    break;
                }
                // Opens the autoplay video list, with no params needed.
                case "videos": {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("videos_list"), eventData);
                    Intent intent = new Intent(context, AutoPlayVideosActivity.class);
                    intent.putExtra("source.page", pageName);
                    if (isNotification()) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    intent.putExtra("source_click", sourceClick);
                    intent.putExtra("origin_previous", originPrevious);
                    context.startActivity(intent);
                    if (!Util.isNotchDevice(context))
                        context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    break;
                }
                // Opens the trailers screen, with no params needed.
                case "trailers": {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("trailers"), eventData);
                    Intent intent = new Intent(context, TrailersActivity.class);
                    intent.putExtra("source.page", pageName);
                    if (isNotification()) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    intent.putExtra("source_click", sourceClick);
                    intent.putExtra("origin_previous", originPrevious);
                    context.startActivity(intent);
                    if (!Util.isNotchDevice(context))
                        context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    break;
                }
                // Opens the space page keyed by id, passing the title and resolved image. No event
                // is logged.
                case "space": {
                    if (params != null && params.size() > 0) {
                        String spaceId = params.get("id");
                        if (!TextUtils.isEmpty(spaceId)) {
                            Intent intent = new Intent(context, SpaceActivity.class);
                            intent.putExtra("id", spaceId);
                            intent.putExtra("key.title", title);
                            intent.putExtra("image.url", imageUrl);
                            intent.putExtra("source.page", pageName);
                            intent.putExtra("source_click", sourceClick);
                            intent.putExtra("origin_previous", originPrevious);
                            if (isNotification()) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            context.startActivity(intent);
                            if (!Util.isNotchDevice(context))
                                context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                    break;
                }
                // Reached from the company constructors and from search, follow, tag and community
                // items of company type.
                case "company": {
                    if (params != null && params.size() > 0) {
                        String companyId = params.get("id");
                        if (!TextUtils.isEmpty(companyId)) {
                            Intent intent = new Intent(context, CompanyPageActivity.class);
                            intent.putExtra("id", companyId);
                            intent.putExtra("key.title", title);
                            intent.putExtra("image.url", imageUrl);
                            intent.putExtra("source.page", pageName);
                            intent.putExtra("source_click", sourceClick);
                            intent.putExtra("origin_previous", originPrevious);
                            if (isNotification()) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            context.startActivity(intent);
                            if (!Util.isNotchDevice(context))
                                context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                    break;
                }
                // Reached from the product constructors and from search, follow, tag and community
                // items of product type.
                case "product": {
                    if (params != null && params.size() > 0) {
                        String itemId = params.get("id");
                        if (!TextUtils.isEmpty(itemId)) {
                            Intent intent = new Intent(context, ProductPageActivity.class);
                            intent.putExtra("id", itemId);
                            intent.putExtra("key.title", title);
                            intent.putExtra("image.url", imageUrl);
                            intent.putExtra("source.page", pageName);
                            intent.putExtra("source_click", sourceClick);
                            intent.putExtra("origin_previous", originPrevious);
                            if (isNotification()) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            context.startActivity(intent);
                            if (!Util.isNotchDevice(context))
                                context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                    break;
                }
                // The state, district and constituency pages take their id under state.id,
                // district.id and constituency.id, unlike the id key used by space, company and
                // product. These three names come from the SearchItem constructor.
                case "spacestate": {
                    if (params != null && params.size() > 0) {
                        String itemId = params.get("id");
                        if (!TextUtils.isEmpty(itemId)) {
                            Intent intent = new Intent(context, SpaceStatePageActivity.class);
                            intent.putExtra("state.id", itemId);
                            intent.putExtra("key.title", title);
                            intent.putExtra("image.url", imageUrl);
                            intent.putExtra("source.page", pageName);
                            intent.putExtra("source_click", sourceClick);
                            intent.putExtra("origin_previous", originPrevious);
                            if (isNotification()) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            context.startActivity(intent);
                            if (!Util.isNotchDevice(context))
                                context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                    break;
                }
                case "spacedistrict": {
                    if (params != null && params.size() > 0) {
                        String itemId = params.get("id");
                        if (!TextUtils.isEmpty(itemId)) {
                            Intent intent = new Intent(context, SpaceDistrictPageActivity.class);
                            intent.putExtra("district.id", itemId);
                            intent.putExtra("key.title", title);
                            intent.putExtra("image.url", imageUrl);
                            intent.putExtra("source.page", pageName);
                            intent.putExtra("source_click", sourceClick);
                            intent.putExtra("origin_previous", originPrevious);
                            if (isNotification()) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            context.startActivity(intent);
                            if (!Util.isNotchDevice(context))
                                context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                    break;
                }
                case "spaceconstituency": {
                    if (params != null && params.size() > 0) {
                        String itemId = params.get("id");
                        if (!TextUtils.isEmpty(itemId)) {
                            Intent intent = new Intent(context, SpaceConstituencyPageActivity.class);
                            intent.putExtra("constituency.id", itemId);
                            intent.putExtra("key.title", title);
                            intent.putExtra("image.url", imageUrl);
                            intent.putExtra("source.page", pageName);
                            intent.putExtra("source_click", sourceClick);
                            intent.putExtra("origin_previous", originPrevious);
                            if (isNotification()) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            context.startActivity(intent);
                            if (!Util.isNotchDevice(context))
                                context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                    break;
                }
                // Opens the webUrl argument in a custom tab after Utils.deriveWebviewUrl, logging
                // custom_tab_web_detail.
                case "customtabview": {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("custom_tab_web_detail"), eventData);
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                    CustomTabActivityHelper.openCustomTab(context, customTabsIntent, Uri.parse(Utils.deriveWebviewUrl(webUrl, null)),
                            new WebviewFallback());
                    break;
                }
                // When params exist, imageurl, subtitle and text are taken straight from them, and
                // the first replaces the resolved image url. With no params, the title and
                // resolved image are sent and subtitle and text stay null.
                case "nearby": {
                    String subtitle = null;
                    String text = null;
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("nearby_community"), eventData);
                    if (params != null && params.size() > 0) {
                        imageUrl = params.get("imageurl");
                        subtitle = params.get("subtitle");
                        text = params.get("text");
                    }
                    Intent intent = new Intent(context, NearbyCommunityActivity.class);
                    intent.putExtra("key.title", title);
                    intent.putExtra("subtitle", subtitle);
                    intent.putExtra("text", text);
                    intent.putExtra("preference.banner.image", imageUrl);
                    intent.putExtra("source.page", pageName);
                    intent.putExtra("source_click", sourceClick);
                    intent.putExtra("origin_previous", originPrevious);
                    intent.putExtra("type", "navigator");
                    if (isNotification()) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    if (!Util.isNotchDevice(context))
                        context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    break;
                }
                // Logs nearby_locad and defers to navigateToLocad, which picks between the OOH
                // screen and mobile login.
                case "locad": {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("nearby_locad"), eventData);
                    navigateToLocad(context);
                    break;
                }
                // Launches only when params exist. The banner is the imageurl pair if non-empty,
                // otherwise the resolved image url.
                case "classifieds": {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("classifieds"), eventData);
                    if (params != null && params.size() > 0) {
                        String newUrl;
                        if (!TextUtils.isEmpty(params.get("imageurl"))) {
                            newUrl = params.get("imageurl");
                        } else {
                            newUrl = imageUrl;
                        }
                        Intent intent = new Intent(context, ClassifiedsActivity.class);
                        intent.putExtra("p.title", title);
                        intent.putExtra("preference.banner.image", newUrl);
                        intent.putExtra("source.page", pageName);
                        intent.putExtra("type", "navigator");
                        intent.putExtra("source_click", sourceClick);
                        intent.putExtra("origin_previous", originPrevious);
                        if (isNotification()) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                        if (!Util.isNotchDevice(context))
                            context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                    break;
                }
                // Needs a keyword pair, such as those written by the tag and metric constructors.
                // A non-empty imageurl pair replaces the resolved image.
                case "topicsearch": {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("topic_search"), eventData);
                    if (params != null && params.size() > 0) {
                        String keyword = params.get("keyword");
                        if (!TextUtils.isEmpty(params.get("imageurl"))) {
                            imageUrl = params.get("imageurl");
                        }
                        if (!TextUtils.isEmpty(keyword)) {
                            Intent intent = new Intent(context, TopicSearchActivity.class);
                            intent.putExtra("keyword", keyword);
                            intent.putExtra("key.title", title);
                            intent.putExtra("image.url", imageUrl);
                            intent.putExtra("source.page", pageName);
                            intent.putExtra("source_click", sourceClick);
                            intent.putExtra("origin_previous", originPrevious);
                            if (isNotification()) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            context.startActivity(intent);
                            if (!Util.isNotchDevice(context))
                                context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                    break;
                }
                // Opens the memes screen, with no params needed.
                case "memes": {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("memes"), eventData);
                    Intent intent = new Intent(context, MemesActivity.class);
                    intent.putExtra("source.page", pageName);
                    if (isNotification()) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    intent.putExtra("source_click", sourceClick);
                    intent.putExtra("origin_previous", originPrevious);
                    context.startActivity(intent);
                    if (!Util.isNotchDevice(context))
                        context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    break;
                }
                // Opens the fun screen for the lol name, with no params needed.
                case "lol": {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("lol"), eventData);
                    Intent intent = new Intent(context, FunActivity.class);
                    intent.putExtra("source.page", pageName);
                    if (isNotification()) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    intent.putExtra("source_click", sourceClick);
                    intent.putExtra("origin_previous", originPrevious);
                    context.startActivity(intent);
                    if (!Util.isNotchDevice(context))
                        context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    break;
                }
                // Opens the photos screen, with no params needed.
                case "photos": {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("photos"), eventData);
                    Intent intent = new Intent(context, PhotosActivity.class);
                    intent.putExtra("source.page", pageName);
                    if (isNotification()) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    intent.putExtra("source_click", sourceClick);
                    intent.putExtra("origin_previous", originPrevious);
                    context.startActivity(intent);
                    if (!Util.isNotchDevice(context))
                        context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    break;
                }
                // Opens the local TV screen, with no params needed.
                case "localtv": {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("local_tv"), eventData);
                    Intent intent = new Intent(context, LocalTvActivity.class);
                    intent.putExtra("source.page", pageName);
                    intent.putExtra("source_click", sourceClick);
                    intent.putExtra("origin_previous", originPrevious);
                    if (isNotification()) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    if (!Util.isNotchDevice(context))
                        context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    break;
                }
                // Opens the e-paper screen, with no params needed.
                case "epapers": {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("epapers"), eventData);
                    Intent intent = new Intent(context, EpaperActivity.class);
                    intent.putExtra("source.page", pageName);
                    if (isNotification()) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    intent.putExtra("source_click", sourceClick);
                    intent.putExtra("origin_previous", originPrevious);
                    context.startActivity(intent);
                    if (!Util.isNotchDevice(context))
                        context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    break;
                }
                // Builds an in-memory Community named from the polls string resource, with the
                // resolved image and the background image url, and passes it as selected.group.
                case "polls": {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("polls"), eventData);
                    Community community = new Community();
                    community.setImageUrl(imageUrl);
                    community.setName(context.getString(R.string.polls));
                    community.setBackgroundImageUrl(backgroundImageUrl);
                    Intent intent = new Intent(context, CommunityPollsActivity.class);
                    intent.putExtra("selected.group", community);
                    intent.putExtra("source.page", pageName);
                    intent.putExtra("source_click", sourceClick);
                    intent.putExtra("origin_previous", originPrevious);
                    if (isNotification()) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    if (!Util.isNotchDevice(context))
                        context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    break;
                }
                // Logs no event and never adds NEW_TASK, even for notification launches, which
                // sets it apart from most routes.
                case "trendingvideos": {

                    Intent intent = new Intent(context, TrendingVideosActivity.class);
                    intent.putExtra("key.title", title);
                    intent.putExtra("source.page", pageName);
                    intent.putExtra("post.position.in.list", position);
                    intent.putExtra("source_click", sourceClick);
                    intent.putExtra("origin_previous", originPrevious);
                    context.startActivity(intent);
                    if (!Util.isNotchDevice(context))
                        context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    break;
                }
                // Needs an id. The Community gets type id 6 along with the title, both images and
                // the id before it is passed as selected.group.
                case "group": {
                    if (params != null && params.size() > 0 && !TextUtils.isEmpty(params.get("id"))) {
                        Community community = new Community();
                        community.setImageUrl(imageUrl);
                        community.setName(title);
                        community.setBackgroundImageUrl(backgroundImageUrl);
                        community.setCommunityTypeId("6");
                        community.setId(params.get("id"));
                        Intent intent = new Intent(context, CommunityGroupActivity.class);
                        intent.putExtra("selected.group", community);
                        intent.putExtra("source.page", pageName);
                        intent.putExtra("source_click", sourceClick);
                        intent.putExtra("origin_previous", originPrevious);
                        if (isNotification()) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                        if (!Util.isNotchDevice(context))
                            context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                    break;
                }
                // Sends the fixed extras type 13 and m_status 6 and logs no event.
                case "cricket": {
                    Intent intent = new Intent(context, UpcomingTourActivity.class);
                    intent.putExtra("type", 13);
                    intent.putExtra("m_status", 6);
                    intent.putExtra("source.page", pageName);
                    intent.putExtra("source_click", sourceClick);
                    intent.putExtra("origin_previous", originPrevious);
                    if (isNotification()) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    if (!Util.isNotchDevice(context))
                        context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    break;
                }
                // The Community is named from the blood_group string resource. The builder
                // receives it, and selected.group is also put on the built intent.
                case "donors": {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("donors"), eventData);
                    Community community = new Community();
                    community.setImageUrl(imageUrl);
                    community.setName(context.getString(R.string.blood_group));
                    community.setBackgroundImageUrl(backgroundImageUrl);
                    Intent intent = BloodDonorCommunity.IntentBuilder.getBuilder().setSelectedGroup(community).build(context);
                    intent.putExtra("selected.group", community);
                    intent.putExtra("source.page", pageName);
                    intent.putExtra("source_click", sourceClick);
                    intent.putExtra("origin_previous", originPrevious);
                    if (isNotification()) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    if (!Util.isNotchDevice(context))
                        context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    break;
                }
                case "feedback": {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("feedback"), eventData);
                    Intent intent = new Intent(context, ContactUsActivity.class);
                    intent.putExtra("source.page", pageName);
                    intent.putExtra("source_click", sourceClick);
                    intent.putExtra("origin_previous", originPrevious);
                    if (isNotification()) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    if (!Util.isNotchDevice(context))
                        context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    break;
                }
                // The image extra is added only when the resolved image url is non-empty.
                case "currentaffairs": {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("ca"), eventData);
                    Intent intent = new Intent(context, CurrentAffairsActivity.class);
                    intent.putExtra("source.page", pageName);
                    intent.putExtra("source_click", sourceClick);
                    intent.putExtra("origin_previous", originPrevious);
                    if (!TextUtils.isEmpty(imageUrl)) {
                        intent.putExtra("image.url", imageUrl);
                    }
                    if (isNotification()) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);

                    if (!Util.isNotchDevice(context))
                        context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    break;
                }
                // Always sends the fixed id 17, whatever the params hold.
                case "alltopics": {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("all_topics"), eventData);
                    Intent intent = new Intent(context, AllTopicsDetailPageActivity.class);
                    intent.putExtra("source.page", pageName);
                    intent.putExtra("id", "17");
                    intent.putExtra("source_click", sourceClick);
                    intent.putExtra("origin_previous", originPrevious);
                    if (isNotification()) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    if (!Util.isNotchDevice(context))
                        context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    break;
                }
                // Needs a keyword pair. The title goes in as both preference.name and p.title,
                // with p.from.type 2 and type navigator.
                case "timeline": {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("timeline"), eventData);
                    if (params != null && params.size() > 0) {
                        String keyword = params.get("keyword");
                        if (!TextUtils.isEmpty(params.get("imageurl"))) {
                            imageUrl = params.get("imageurl");
                        }
                        if (!TextUtils.isEmpty(keyword)) {
                            Intent intent = new Intent(context, TimelineActivity.class);
                            intent.putExtra("keyword", keyword);
                            intent.putExtra("preference.name", title);
                            intent.putExtra("p.title", title);
                            intent.putExtra("preference.banner.image", imageUrl);
                            intent.putExtra("p.from.type", 2);
                            intent.putExtra("source.page", pageName);
                            intent.putExtra("type", "navigator");
                            intent.putExtra("source_click", sourceClick);
                            intent.putExtra("origin_previous", originPrevious);
                            if (isNotification()) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            context.startActivity(intent);
                            if (!Util.isNotchDevice(context))
                                context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                    break;
                }
                // The id pair is read into keyword and the description pair into desc. NEW_TASK is
                // set before the id check, and nothing launches without an id.
                case "testseries": {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("test_series"), eventData);
                    Intent intent = new Intent(context, TestSeriesActivity.class);
                    String keyword = params.get("id");
                    String desc = params.get("description");
                    if (isNotification()) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    if (!TextUtils.isEmpty(keyword)) {
                        intent.putExtra("tag.id", keyword);
                        intent.putExtra("text", desc);
                        intent.putExtra("key.title", title);
                        intent.putExtra("source.page", pageName);
                        intent.putExtra("source_click", sourceClick);
                        intent.putExtra("origin_previous", originPrevious);
                        context.startActivity(intent);
                        if (!Util.isNotchDevice(context))
                            context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                    break;
                }
                // Passes the resolved image and the title with no params check.
                case "jobs": {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("jobs"), eventData);
                    Intent intent = new Intent(context, JobsActivity.class);
                    intent.putExtra("source.page", pageName);
                    intent.putExtra("image.url", imageUrl);
                    intent.putExtra("key.title", title);
                    intent.putExtra("source_click", sourceClick);
                    intent.putExtra("origin_previous", originPrevious);
                    if (isNotification()) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    if (!Util.isNotchDevice(context))
                        context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    break;
                }
                // Same extras as jobs, for the issues screen.
                case "issues": {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("issues"), eventData);
                    Intent intent = new Intent(context, IssuesActivity.class);
                    intent.putExtra("source.page", pageName);
                    intent.putExtra("image.url", imageUrl);
                    intent.putExtra("key.title", title);
                    intent.putExtra("source_click", sourceClick);
                    intent.putExtra("origin_previous", originPrevious);
                    if (isNotification()) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    if (!Util.isNotchDevice(context))
                        context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    break;
                }
                // Needs an id. date.filter is true only when datefilter is exactly 1, and the
                // routing name itself is forwarded as activity.name.
                case "dynamictabs": {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("dynamic_tabs"), eventData);
                    if (params != null && params.size() > 0 && !TextUtils.isEmpty(params.get("id"))) {
                        Intent intent = new Intent(context, DynamicTabsActivity.class);
                        intent.putExtra("source.page", pageName);
                        intent.putExtra("image.url", imageUrl);
                        intent.putExtra("key.title", title);
                        intent.putExtra("id", params.get("id"));
                        intent.putExtra("subtitle", params.get("subtitle"));
                        intent.putExtra("date.filter", "1".equals(params.get("datefilter")));
                        intent.putExtra("activity.name", activityName);
                        intent.putExtra("source_click", sourceClick);
                        intent.putExtra("origin_previous", originPrevious);
                        if (isNotification()) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                        if (!Util.isNotchDevice(context))
                            context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                    break;
                }
                default: {
                    // Unknown activity names fall back to the home screen
                    Intent intent = new Intent(context, HomeActivity.class);
                    // NEW_TASK with CLEAR_TASK drops the back stack so HomeActivity starts alone
                    // on the vibe tab, and the current activity is finished. The home name set by
                    // the action constructor for an empty name ends here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("tab.selection", "vibe.tab");
                    intent.putExtra("source_click", sourceClick);
                    intent.putExtra("origin_previous", originPrevious);
                    context.startActivity(intent);
                    context.finish();
                    if (!Util.isNotchDevice(context))
                        context.overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                    break;
                }
            }
        } catch (Exception error) {
            // Same home reset as the default branch, applied after any exception from parsing,
            // casting or starting a screen. The exception itself is discarded.
            Intent intent = new Intent(context, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("tab.selection", "vibe.tab");
            intent.putExtra("source_click", sourceClick);
            intent.putExtra("origin_previous", originPrevious);
            context.startActivity(intent);
            context.finish();
            if (!Util.isNotchDevice(context))
                context.overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
    }

    /**
     * Replaces the launching context used by navigate(), the list route and the web route.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setActivityAPIParams(String activityAPIParams) {
        this.activityAPIParams = activityAPIParams;
    }

    public void setActivityAPIUrl(String activityAPIUrl) {
        this.activityAPIUrl = activityAPIUrl;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityParams(String activityParams) {
        this.activityParams = activityParams;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }

    /**
     * A held post changes both the fullscreen video path and the news-detail path.
     */
    public void setCommunityPost(CommunityPost postObj) {
        this.postObj = postObj;
    }

    /**
     * Only the tag route reads this value, as tag.community.type.id.
     */
    public void setCommunityTypeId(String communityTypeId) {
        this.communityTypeId = communityTypeId;
    }

    /**
     * Returns this for chaining. See the ArrayList requirement on the contentParams field.
     */
    public Navigator setContentParams(List<String> contentParams) {
        this.contentParams = contentParams;
        return this;
    }

    public void setHide360(boolean hide360) {
        this.hide360 = hide360;
    }

    public void setHideHeaderFooter(boolean hideHeaderFooter) {
        this.hideHeaderFooter = hideHeaderFooter;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Returns this for chaining. True skips the special video-detail branch for posts.
     */
    public Navigator setItemView(boolean itemView) {
        this.itemView = itemView;
        return this;
    }

    public void setMagazineType(String magazineType) {
        this.magazineType = magazineType;
    }

    /**
     * Returns this for chaining. True adds NEW_TASK on most routes and clears the task on the
     * detail route.
     */
    public Navigator setNotification(boolean notification) {
        this.notification = notification;
        return this;
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setScreenLocation(String screenLocation) {
        this.screenLocation = screenLocation;
    }

    /**
     * A non-empty value makes navigate() take the video path before anything else.
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Also used by the post constructors for share cards. A non-empty value sends navigate() to
     * the web view ahead of any activity name.
     */
    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
