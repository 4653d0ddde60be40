/*
 * Turns a push notification and its routing type string into an Intent for the screen that should
 * open, and reports whether the notification should be stored and which group it belongs to. A
 * caller builds the factory with a Context and then calls newActivityIntent once per notification.
 * The method walks an if-else chain over the type and picks one target activity. It then copies
 * fields into extras, mostly the notification object, its id, title, text, the "notification"
 * source marker and the activity name. The Context is the only state kept, so one instance can
 * serve many calls, and the caller reads Result.intent, Result.store and Result.group afterwards
 * and must handle a null intent.
 */
package com.sylalix.mobile.pushnotifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.cricket.cricketviews.SummaryScoreBoardActivity;
import com.sylalix.mobile.detailed.GenreDetailActivity;
import com.sylalix.mobile.detailed.TagActivity;
import com.sylalix.mobile.detailed.WebViewActivity;
import com.sylalix.mobile.headlines.HeadlinesActivity;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.home.navigation.ca.CurrentAffairsActivity;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.map.NewsMapActivity;
import com.sylalix.mobile.other.NewsDetailActivity;
import com.sylalix.mobile.other.WhiteListActivity;
import com.sylalix.mobile.photos.PhotosFullscreenActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.profile.user.UserProfileActivity;
import com.sylalix.mobile.quiz.presentation.view.QuizActivity;
import com.sylalix.mobile.search.KeywordActivity;
import com.sylalix.mobile.search.PostTermsAndConditionsActivity;
import com.sylalix.mobile.settings.UpdateActivity;
import com.sylalix.mobile.space.company.activities.CompanyPageActivity;
import com.sylalix.mobile.space.industry.activities.SpaceActivity;
import com.sylalix.mobile.space.product.activities.ProductPageActivity;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.video.AutoPlayVideosActivity;
import com.sylalix.mobile.video.VideoDetailPageActivity;

/**
 * Holds nothing but the Context, so each call builds fresh Intent and Bundle objects and no result
 * is cached between calls.
 */
public class PushNotificationIntentFactory {
    /**
     * Package context for every explicit Intent built here; it is also handed to
     * Util.isWebViewInstalled and to the user profile intent builder.
     */
    private final Context context;

    public PushNotificationIntentFactory(Context context) {
        this.context = context;
    }

    /**
     * Returns the Context given to the constructor exactly as passed, whatever kind of Context
     * that was; nothing here converts it to the application context.
     */
    private Context getApplicationContext() {
        return context;
    }

    /**
     * Picks a target by exact, case-sensitive match on type, tested in order so the first match
     * wins; a null or unknown type matches nothing and every Result field stays null. postId,
     * notifyId, extras and indirectMessageId are read only by the branches that need them. Most
     * matched branches read pushNotification with no null check, so it must be non-null for them.
     * Example: type "tag" yields a TagActivity intent whose tag.id is getQuestionId(), with store
     * true and group null.
     */
    public Result newActivityIntent(PushNotification pushNotification, String type,
                                    String activityName, String postId, String indirectMessageId, int notifyId, final String extras, final long notificationId) {

        // Result starts with every field null; store is a boxed Boolean, so a caller must check it
        // for null before unboxing, because unknown types, the genre branch without an id and the
        // webview branch without a URL leave it unset.
        Result result = new Result();

        // Stays null unless a branch assigns it; the webview branch can also set it back to null
        // on purpose.
        Intent resultIntent = null;
        // Three article types share one handler; which of the three arrived makes no difference
        // here, only the notification and postId decide the target.
        if ("direct".equals(type) ||
                "indirect_postid".equals(type) ||
                "indirect_title".equals(type)) {
            result.store = true;
            // Video notifications open either the home screen or the video detail screen, chosen
            // by Util.isShowNotificationInHome; both targets receive the same extras under the
            // same keys.
            if (Util.isVideo(pushNotification)) {
                if (Util.isShowNotificationInHome(pushNotification)) {
                    resultIntent = new Intent(getApplicationContext(), HomeActivity.class);
                } else {
                    resultIntent = new Intent(getApplicationContext(), VideoDetailPageActivity.class);
                }
                resultIntent.putExtra("source.page", "notification");
                resultIntent.putExtra("notification.obj", pushNotification);
                // A Gson JSON copy of the notification travels next to the object extra so a
                // receiver can rebuild it from text; the copy is left out when the JSON string
                // comes out empty.
                String pushNotificationData = new Gson().toJson(pushNotification);
                if (!TextUtils.isEmpty(pushNotificationData)) {
                    resultIntent.putExtra("notification.json.string", pushNotificationData);
                }
                resultIntent.putExtra("post.id", postId);
                resultIntent.putExtra("notification.id", notificationId);
                // The notification is presented as the first item of a one-item list, hence
                // position 0.
                resultIntent.putExtra("post.position.in.list", 0);
                resultIntent.putExtra("content.title", pushNotification.getContentTitle());
                resultIntent.putExtra("content.text", pushNotification.getContentText());
                resultIntent.putExtra("activity.name", activityName);
                resultIntent.putExtra("cdn.link", pushNotification.getCdnLink());
                resultIntent.putExtra("recommended.cdn.link", pushNotification.getRecommendationCdnLink());
            } else {
                // Non-video articles get a minimal CommunityPost carrying only the post id and the
                // image URI; it is wrapped in its own Bundle under post.object and that Bundle is
                // stored as the post.bundle extra, so the receiver must unwrap both levels.
                final CommunityPost communityPost = new CommunityPost();
                communityPost.setPostId(postId);
                communityPost.setImageUrl(pushNotification.getImageUri());

                resultIntent = new Intent(getApplicationContext(), NewsDetailActivity.class);
                resultIntent.putExtra("notification.obj", pushNotification);
                resultIntent.putExtra("source.page", "notification");
                // Here the card type is sent as the enum's string form, so for these types the
                // receiver reads card.type as a String.
                resultIntent.putExtra("card.type", CardType.NOTIFICATION.toString());
                resultIntent.putExtra("post.position.in.list", 0);
                final Bundle bundle = new Bundle();
                bundle.putParcelable("post.object", communityPost);
                resultIntent.putExtra("post.bundle", bundle);
                resultIntent.putExtra("post.id", postId);
                // Asks the detail screen to hide its header and footer; the non-video vibe_post
                // branch sets the same flag.
                resultIntent.putExtra("hide.header.footer", true);
                resultIntent.putExtra("notification.id", notificationId);
                resultIntent.putExtra("content.title", pushNotification.getContentTitle());
                resultIntent.putExtra("content.text", pushNotification.getContentText());
                resultIntent.putExtra("activity.name", activityName);
                resultIntent.putExtra("cdn.link", pushNotification.getCdnLink());
                resultIntent.putExtra("recommended.cdn.link", pushNotification.getRecommendationCdnLink());
            }
        } else if ("indirect_keyword".equals(type)) {
            // Keyword notifications need getIndirectMessage() to be non-null, since the keyword
            // and both post id lists are read from it.
            String keyword = pushNotification.getIndirectMessage().getKeyWord();
            String[] whitelist = pushNotification.getIndirectMessage().getWhiteListPost();
            String[] blacklist = pushNotification.getIndirectMessage().getBlackListPost();

            // A whitelist with two or more entries opens the list screen; a null, empty or
            // single-entry whitelist falls through to the keyword screen. Example: three whitelist
            // ids open WhiteListActivity with both arrays attached, while one id opens
            // KeywordActivity and neither array is sent.
            if (whitelist != null && whitelist.length > 1) {
                resultIntent = new Intent(getApplicationContext(), WhiteListActivity.class);
                resultIntent.putExtra("notification.obj", pushNotification);
                resultIntent.putExtra("type", 1);
                resultIntent.putExtra("key.title", pushNotification.getContentTitle());
                resultIntent.putExtra("source.page", "notification");
                resultIntent.putExtra("notification.id", notificationId);
                // The blacklist is attached as read, so it may arrive as null when the
                // notification has none.
                resultIntent.putExtra("black.list", blacklist);
                resultIntent.putExtra("white.list", whitelist);
                resultIntent.putExtra("header.title", true);
                resultIntent.putExtra("content.title", pushNotification.getContentTitle());
                resultIntent.putExtra("content.text", pushNotification.getContentText());
                resultIntent.putExtra("activity.name", activityName);
            } else {
                resultIntent = new Intent(getApplicationContext(), KeywordActivity.class);
                // When the keyword is null or empty the keyword extra is omitted, and
                // KeywordActivity then receives only the titles and notification data.
                if (!TextUtils.isEmpty(keyword)) {
                    resultIntent.putExtra("keyword", keyword);
                }
                resultIntent.putExtra("notification.obj", pushNotification);
                resultIntent.putExtra("notification.id", notificationId);
                resultIntent.putExtra("type", 1);
                resultIntent.putExtra("key.title", pushNotification.getContentTitle());
                resultIntent.putExtra("source.page", "notification");
                resultIntent.putExtra("page.name", "whitelist");
                resultIntent.putExtra("header.title", true);
                resultIntent.putExtra("content.title", pushNotification.getContentTitle());
                resultIntent.putExtra("content.text", pushNotification.getContentText());
                resultIntent.putExtra("activity.name", activityName);
            }
            // Set once after both sub-branches, so whitelist and keyword notifications are both
            // stored.
            result.store = true;
        } else if ("indirect_magazine".equals(type)) {
            // Along with the update type, this is the only branch that forwards the raw extras
            // string unchanged; notifyId goes to these two and to both cricket types.
            resultIntent = new Intent(getApplicationContext(), MagazinesActivity.class);
            resultIntent.putExtra("NotifyId", notifyId);
            resultIntent.putExtra("extras", extras);
            resultIntent.putExtra("notification.obj", pushNotification);
            resultIntent.putExtra("notification.id", notificationId);
            resultIntent.putExtra("content.title", pushNotification.getContentTitle());
            resultIntent.putExtra("content.text", pushNotification.getContentText());
            resultIntent.putExtra("source.page", "notification");
            resultIntent.putExtra("activity.name", activityName);
            result.store = true;
        } else if ("indirect_update".equals(type)) {
            resultIntent = new Intent(getApplicationContext(), UpdateActivity.class);
            resultIntent.putExtra("extras", extras);
            resultIntent.putExtra("NotifyId", notifyId);
            resultIntent.putExtra("notification.id", notificationId);
            resultIntent.putExtra("notification.obj", pushNotification);
            resultIntent.putExtra("content.title", pushNotification.getContentTitle());
            resultIntent.putExtra("content.text", pushNotification.getContentText());
            resultIntent.putExtra("source.page", "notification");
            resultIntent.putExtra("activity.name", activityName);
            result.store = true;
        } else if ("indirect_cricketmatch".equals(type)) {
            // Match notifications reuse postId as the match id and always mark the match status as
            // started; the same scoreboard screen serves contests, told apart by cricket_type.
            resultIntent = new Intent(getApplicationContext(), SummaryScoreBoardActivity.class);
            resultIntent.putExtra("page.name", "cricket");
            resultIntent.putExtra("matchid", postId);
            resultIntent.putExtra("m_status", "started");
            resultIntent.putExtra("NotifyId", notifyId);
            resultIntent.putExtra("notification.obj", pushNotification);
            resultIntent.putExtra("post.id", postId);
            // language.id is first taken from the notification, then replaced by the language id
            // saved in CountrySharedPreference, turned into text with String.valueOf, when the
            // notification's language is null or empty.
            resultIntent.putExtra("language.id", pushNotification.getLanguage());
            if (TextUtils.isEmpty(pushNotification.getLanguage())) {
                resultIntent.putExtra("language.id", String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
            }
            resultIntent.putExtra("content.title", pushNotification.getContentText());
            resultIntent.putExtra("cricket_type", "cricket");
            // This type extra is the notification's own getType() value, not the routing string
            // passed to this method.
            resultIntent.putExtra("type", pushNotification.getType());
            resultIntent.putExtra("notification.id", notificationId);
            resultIntent.putExtra("content.title", pushNotification.getContentTitle());
            resultIntent.putExtra("content.text", pushNotification.getContentText());
            resultIntent.putExtra("source.page", "notification");
            resultIntent.putExtra("activity.name", activityName);
            result.store = true;
        } else if ("indirect_cricketcontest".equals(type)) {
            // Contest notifications send cricket_type "contest" and, unlike match notifications,
            // carry no post.id, language.id or type extras.
            resultIntent = new Intent(getApplicationContext(), SummaryScoreBoardActivity.class);
            resultIntent.putExtra("page.name", "cricket");
            resultIntent.putExtra("matchid", postId);
            resultIntent.putExtra("m_status", "started");
            resultIntent.putExtra("NotifyId", notifyId);
            resultIntent.putExtra("cricket_type", "contest");
            resultIntent.putExtra("notification.id", notificationId);
            resultIntent.putExtra("notification.obj", pushNotification);
            resultIntent.putExtra("content.title", pushNotification.getContentTitle());
            resultIntent.putExtra("content.text", pushNotification.getContentText());
            resultIntent.putExtra("source.page", "notification");
            resultIntent.putExtra("activity.name", activityName);
            result.store = true;
        } else if ("indirect_genreLevel1".equals(type)) {
            // Genre notifications need an indirect message id; when it is null or empty nothing is
            // built, the intent stays null and store stays null, exactly as for an unknown type.
            if (!TextUtils.isEmpty(indirectMessageId)) {
                resultIntent = new Intent(getApplicationContext(), GenreDetailActivity.class);
                // The indirect message id becomes the genre id the detail screen loads.
                resultIntent.putExtra("genreid", indirectMessageId);
                resultIntent.putExtra("page.name", "genre");
                resultIntent.putExtra("notification.id", notificationId);
                resultIntent.putExtra("notification.obj", pushNotification);
                resultIntent.putExtra("post.id", postId);
                resultIntent.putExtra("language.id", pushNotification.getLanguage());
                if (TextUtils.isEmpty(pushNotification.getLanguage())) {
                    resultIntent.putExtra("language.id", String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
                }
                resultIntent.putExtra("type", pushNotification.getType());
                resultIntent.putExtra("content.title", pushNotification.getContentText());
                resultIntent.putExtra("content.title", pushNotification.getContentTitle());
                resultIntent.putExtra("content.text", pushNotification.getContentText());
                resultIntent.putExtra("source.page", "notification");
                resultIntent.putExtra("activity.name", activityName);
                result.store = true;
            }
        } else if ("indirect_photo".equals(type)) {
            // Photo notifications open the fullscreen viewer at the first image of the first list
            // position; the type extra receives the routing string itself, while push.notify.type
            // carries the notification's own type.
            resultIntent = new Intent(getApplicationContext(), PhotosFullscreenActivity.class);
            resultIntent.putExtra("page.name", "notification");
            resultIntent.putExtra("position.in.list", 0);
            resultIntent.putExtra("image.position", 0);
            resultIntent.putExtra("post.id", postId);
            resultIntent.putExtra("language.id", pushNotification.getLanguage());
            resultIntent.putExtra("text", pushNotification.getContentText());
            resultIntent.putExtra("type", type);
            resultIntent.putExtra("notification.id", notificationId);
            resultIntent.putExtra("notification.obj", pushNotification);
            resultIntent.putExtra("language.id", pushNotification.getLanguage());
            if (TextUtils.isEmpty(pushNotification.getLanguage())) {
                resultIntent.putExtra("language.id", String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
            }
            resultIntent.putExtra("push.notify.type", pushNotification.getType());
            resultIntent.putExtra("content.title", pushNotification.getContentTitle());
            resultIntent.putExtra("content.text", pushNotification.getContentText());
            resultIntent.putExtra("source.page", "notification");
            resultIntent.putExtra("activity.name", activityName);
            result.store = true;
        } else if ("vibe_post".equals(type)) {
            // vibe_post follows the same video and non-video split as the direct types, but in
            // neither sub-branch are the content title and text sent as separate extras.
            if (Util.isVideo(pushNotification)) {
                if (Util.isShowNotificationInHome(pushNotification)) {
                    resultIntent = new Intent(getApplicationContext(), HomeActivity.class);
                } else {
                    resultIntent = new Intent(getApplicationContext(), VideoDetailPageActivity.class);
                }
                resultIntent.putExtra("post.id", postId);
                resultIntent.putExtra("notification.id", notificationId);
                resultIntent.putExtra("notification.obj", pushNotification);
                String pushNotificationData = new Gson().toJson(pushNotification);
                if (!TextUtils.isEmpty(pushNotificationData)) {
                    resultIntent.putExtra("notification.json.string", pushNotificationData);
                }
                resultIntent.putExtra("post.position.in.list", 0);
                resultIntent.putExtra("cdn.link", pushNotification.getCdnLink());
                resultIntent.putExtra("recommended.cdn.link", pushNotification.getRecommendationCdnLink());
                resultIntent.putExtra("activity.name", activityName);
            } else {
                final CommunityPost communityPost = new CommunityPost();
                // The CommunityPost's id comes from getQuestionId(), while the post.id extra still
                // carries the postId argument.
                communityPost.setPostId(pushNotification.getQuestionId());
                resultIntent = new Intent(getApplicationContext(), NewsDetailActivity.class);
                // Here card.type holds the enum value itself, stored as a Serializable, so a
                // receiver reading card.type may get either this form or the string form used for
                // direct types.
                resultIntent.putExtra("card.type", CardType.NOTIFICATION);
                resultIntent.putExtra("post.position.in.list", 0);
                final Bundle bundle = new Bundle();
                bundle.putParcelable("post.object", communityPost);
                resultIntent.putExtra("post.bundle", bundle);
                resultIntent.putExtra("post.id", postId);
                resultIntent.putExtra("hide.header.footer", true);
                resultIntent.putExtra("notification.id", notificationId);
                resultIntent.putExtra("notification.obj", pushNotification);
                resultIntent.putExtra("source.page", "notification");
                resultIntent.putExtra("activity.name", activityName);
                resultIntent.putExtra("cdn.link", pushNotification.getCdnLink());
                resultIntent.putExtra("recommended.cdn.link", pushNotification.getRecommendationCdnLink());
            }
            // store and group are set after both sub-branches, so they hold for video and
            // non-video posts alike.
            result.store = true;
            result.group = "community";
        } else if ("vibe_member".equals(type)) {
            // The profile intent comes from UserProfileActivity's builder, fed the notification's
            // user id and uid; the extras below are added on top of whatever the builder already
            // put in.
            resultIntent = UserProfileActivity.IntentBuilder.getBuilder().setNotificationId(pushNotification.getUserId(), pushNotification.getUid()).build(getApplicationContext());
            resultIntent.putExtra("notification.id", notificationId);
            resultIntent.putExtra("notification.obj", pushNotification);
            // Forwards the notification's group id under notification.group.type, a key no other
            // branch uses.
            resultIntent.putExtra("notification.group.type", pushNotification.getGroupId());
            resultIntent.putExtra("content.title", pushNotification.getContentTitle());
            resultIntent.putExtra("content.text", pushNotification.getContentText());
            resultIntent.putExtra("source.page", "notification");
            resultIntent.putExtra("activity.name", activityName);
            result.store = true;
            result.group = "community";
        } else if ("vibe_map".equals(type)) {
            resultIntent = new Intent(getApplicationContext(), NewsMapActivity.class);
            // A location extra is built only when the notification carries a location; latitude
            // and longitude are converted with String.valueOf, so the map screen receives them as
            // text rather than numbers.
            if (pushNotification.getLoc() != null) {
                final CommunityLocation communityLocation = new CommunityLocation();
                communityLocation.setLatitude(String.valueOf(pushNotification.getLoc().getLatitude()));
                communityLocation.setLongitude(String.valueOf(pushNotification.getLoc().getLongitude()));
                communityLocation.setName(pushNotification.getLoc().getName());
                resultIntent.putExtra("community.location.object", communityLocation);
            }
            resultIntent.putExtra("notification.id", notificationId);
            resultIntent.putExtra("notification.obj", pushNotification);
            resultIntent.putExtra("content.title", pushNotification.getContentTitle());
            resultIntent.putExtra("content.text", pushNotification.getContentText());
            resultIntent.putExtra("source.page", "notification");
            resultIntent.putExtra("activity.name", activityName);
            result.store = true;
        } else if ("vibe_info".equals(type)) {
            resultIntent = new Intent(getApplicationContext(), VibeInfoActivity.class);
            // The info screen finds its content by the notification's question id, sent under
            // question.info.id.
            resultIntent.putExtra("question.info.id", pushNotification.getQuestionId());
            resultIntent.putExtra("content.title", pushNotification.getContentTitle());
            resultIntent.putExtra("content.text", pushNotification.getContentText());
            resultIntent.putExtra("notification.id", notificationId);
            resultIntent.putExtra("notification.obj", pushNotification);
            resultIntent.putExtra("source.page", "notification");
            resultIntent.putExtra("activity.name", activityName);
            result.store = true;
            result.group = "community";
        } else if ("vibe_home".equals(type)) {
            // Home notifications repeat the location conversion of the map type and add
            // notification.home.onclick, which lets HomeActivity tell it was opened from this
            // path.
            resultIntent = new Intent(getApplicationContext(), HomeActivity.class);
            if (pushNotification.getLoc() != null) {
                final CommunityLocation communityLocation = new CommunityLocation();
                communityLocation.setLatitude(String.valueOf(pushNotification.getLoc().getLatitude()));
                communityLocation.setLongitude(String.valueOf(pushNotification.getLoc().getLongitude()));
                communityLocation.setName(pushNotification.getLoc().getName());
                resultIntent.putExtra("community.location.object", communityLocation);
            }
            resultIntent.putExtra("notification.id", notificationId);
            resultIntent.putExtra("notification.obj", pushNotification);
            resultIntent.putExtra("notification.home.onclick", true);
            resultIntent.putExtra("content.title", pushNotification.getContentTitle());
            resultIntent.putExtra("content.text", pushNotification.getContentText());
            resultIntent.putExtra("source.page", "notification");
            resultIntent.putExtra("activity.name", activityName);
            result.store = true;
        } else if ("wow_tab".equals(type)) {
            // The trends tab is requested through tab.selection; this branch forwards no activity
            // name.
            resultIntent = new Intent(getApplicationContext(), HomeActivity.class);
            resultIntent.putExtra("notification.id", notificationId);
            resultIntent.putExtra("notification.obj", pushNotification);
            resultIntent.putExtra("tab.selection", "trends.tab");
            resultIntent.putExtra("content.title", pushNotification.getContentTitle());
            resultIntent.putExtra("content.text", pushNotification.getContentText());
            resultIntent.putExtra("source.page", "notification");
            result.store = true;
        } else if ("tag".equals(type)) {
            resultIntent = new Intent(getApplicationContext(), TagActivity.class);
            resultIntent.putExtra("notification.id", notificationId);
            resultIntent.putExtra("notification.obj", pushNotification);
            // The tag id comes from getQuestionId(), and the notification text doubles as the page
            // title under key.title.
            resultIntent.putExtra("tag.id", pushNotification.getQuestionId());
            resultIntent.putExtra("key.title", pushNotification.getContentText());
            resultIntent.putExtra("source.page", "notification");
            resultIntent.putExtra("content.title", pushNotification.getContentTitle());
            resultIntent.putExtra("content.text", pushNotification.getContentText());
            resultIntent.putExtra("activity.name", activityName);
            result.store = true;
        } else if ("headlines".equals(type)) {
            resultIntent = new Intent(getApplicationContext(), HeadlinesActivity.class);
            resultIntent.putExtra("notification.id", notificationId);
            resultIntent.putExtra("notification.obj", pushNotification);
            resultIntent.putExtra("content.title", pushNotification.getContentTitle());
            resultIntent.putExtra("content.text", pushNotification.getContentText());
            resultIntent.putExtra("source.page", "notification");
            resultIntent.putExtra("activity.name", activityName);
            result.store = true;
        } else if ("webview".equals(type)) {
            // Without a URL nothing is built and store stays null. With a URL but
            // Util.isWebViewInstalled returning false, the intent is null while store is still
            // true, so the caller may keep the notification yet have nothing to open.
            if (!TextUtils.isEmpty(pushNotification.getUrl())) {
                if (Util.isWebViewInstalled(getApplicationContext())) {
                    resultIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                    resultIntent.putExtra("notification.id", notificationId);
                    resultIntent.putExtra("notification.obj", pushNotification);
                    resultIntent.putExtra("content.title", pushNotification.getContentTitle());
                    resultIntent.putExtra("content.text", pushNotification.getContentText());
                    resultIntent.putExtra("source.page", "notification");
                    // The page to load is the notification URL, sent under link.
                    resultIntent.putExtra("link", pushNotification.getUrl());
                    resultIntent.putExtra("key.title", pushNotification.getContentText());
                    resultIntent.putExtra("activity.name", activityName);
                } else {
                    resultIntent = null;
                }
                result.store = true;
            }
        } else if ("currentaffairs".equals(type)) {
            resultIntent = new Intent(getApplicationContext(), CurrentAffairsActivity.class);
            resultIntent.putExtra("notification.id", notificationId);
            resultIntent.putExtra("notification.obj", pushNotification);
            resultIntent.putExtra("content.title", pushNotification.getContentTitle());
            resultIntent.putExtra("content.text", pushNotification.getContentText());
            resultIntent.putExtra("source.page", "notification");
            resultIntent.putExtra("activity.name", activityName);
            result.store = true;
        } else if ("autoplay_video".equals(type)) {
            resultIntent = new Intent(getApplicationContext(), AutoPlayVideosActivity.class);
            resultIntent.putExtra("notification.id", notificationId);
            resultIntent.putExtra("notification.obj", pushNotification);
            resultIntent.putExtra("content.title", pushNotification.getContentTitle());
            resultIntent.putExtra("content.text", pushNotification.getContentText());
            resultIntent.putExtra("source.page", "notification");
            // The video to start from is given by getQuestionId() under post.id, not by the postId
            // argument.
            resultIntent.putExtra("post.id", pushNotification.getQuestionId());
            resultIntent.putExtra("activity.name", activityName);
            result.store = true;
        } else if ("tandc".equals(type)) {
            resultIntent = new Intent(getApplicationContext(), PostTermsAndConditionsActivity.class);
            resultIntent.putExtra("notification.id", notificationId);
            resultIntent.putExtra("notification.obj", pushNotification);
            resultIntent.putExtra("content.title", pushNotification.getContentTitle());
            resultIntent.putExtra("content.text", pushNotification.getContentText());
            resultIntent.putExtra("source.page", "notification");
            resultIntent.putExtra("key.title", pushNotification.getContentText());
            resultIntent.putExtra("activity.name", activityName);
            result.store = true;
        } else if ("space".equals(type)) {
            // Space, company and product share one shape: the page id from getQuestionId() under
            // id and the notification text as key.title; they differ only in the target activity.
            resultIntent = new Intent(getApplicationContext(), SpaceActivity.class);
            resultIntent.putExtra("notification.id", notificationId);
            resultIntent.putExtra("id", pushNotification.getQuestionId());
            resultIntent.putExtra("notification.obj", pushNotification);
            resultIntent.putExtra("content.title", pushNotification.getContentTitle());
            resultIntent.putExtra("content.text", pushNotification.getContentText());
            resultIntent.putExtra("source.page", "notification");
            resultIntent.putExtra("key.title", pushNotification.getContentText());
            resultIntent.putExtra("activity.name", activityName);
            result.store = true;
        } else if ("company".equals(type)) {
            resultIntent = new Intent(getApplicationContext(), CompanyPageActivity.class);
            resultIntent.putExtra("notification.id", notificationId);
            resultIntent.putExtra("id", pushNotification.getQuestionId());
            resultIntent.putExtra("notification.obj", pushNotification);
            resultIntent.putExtra("content.title", pushNotification.getContentTitle());
            resultIntent.putExtra("content.text", pushNotification.getContentText());
            resultIntent.putExtra("source.page", "notification");
            resultIntent.putExtra("key.title", pushNotification.getContentText());
            resultIntent.putExtra("activity.name", activityName);
            result.store = true;
        } else if ("product".equals(type)) {
            resultIntent = new Intent(getApplicationContext(), ProductPageActivity.class);
            resultIntent.putExtra("notification.id", notificationId);
            resultIntent.putExtra("id", pushNotification.getQuestionId());
            resultIntent.putExtra("notification.obj", pushNotification);
            resultIntent.putExtra("content.title", pushNotification.getContentTitle());
            resultIntent.putExtra("content.text", pushNotification.getContentText());
            resultIntent.putExtra("source.page", "notification");
            resultIntent.putExtra("key.title", pushNotification.getContentText());
            resultIntent.putExtra("activity.name", activityName);
            result.store = true;
        } else if ("vibe_quiz".equals(type)) {
            // Quiz notifications carry only the notification id and a page name; this is the only
            // matched branch that attaches neither the notification object nor its title and text.
            resultIntent = new Intent(getApplicationContext(), QuizActivity.class);
            resultIntent.putExtra("notification.id", notificationId);
            resultIntent.putExtra("page.name", "notification");
            result.store = true;
        }
        // Whichever branch ran, the chosen intent, possibly null, is copied into the result once
        // here.
        result.intent = resultIntent;
        return result;
    }

    /**
     * Plain holder returned by newActivityIntent; its fields are public and mutable, and nothing
     * gives them defaults beyond null.
     */
    public static class Result {
        /**
         * Screen to open, or null when the type is unknown, required data was missing, or no
         * WebView was found.
         */
        public Intent intent;
        /**
         * True when the notification should be stored; no branch ever sets it to false, so it is
         * either true or null.
         */
        public Boolean store;
        /**
         * "community" for vibe_post, vibe_member and vibe_info; null for every other type.
         */
        public String group;
    }
}
