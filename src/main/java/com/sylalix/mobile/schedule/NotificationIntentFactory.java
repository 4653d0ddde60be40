/*
 * Turns a received push notification into an explicit Intent that opens the matching screen when
 * the notification is tapped. A single method compares the notification type string against a
 * fixed set of values and picks a target activity. It then copies identifiers, titles, text and
 * usually the PushNotification object into extras whose keys the target screens read. The other
 * parameters feed only some branches, so a caller can pass values a given type ignores. Unknown
 * types and some incomplete payloads yield null, and each non-null result leaves through one
 * shared tail that adds a marker extra and replaces the launch flags.
 */
package com.sylalix.mobile.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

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
import com.sylalix.mobile.pushnotifications.MagazinesActivity;
import com.sylalix.mobile.pushnotifications.NotificationObj;
import com.sylalix.mobile.pushnotifications.PushNotification;
import com.sylalix.mobile.pushnotifications.VibeInfoActivity;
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
 * Holds a Context and builds Intents from it; it keeps no other state, so one instance can serve
 * several calls in a row.
 */
public class NotificationIntentFactory {
    /**
     * Context used as the package context of each explicit Intent built here; it is set once by
     * the constructor and never reassigned.
     */
    private Context context;

    /**
     * Stores the given context as passed; the Intents built later are created against it.
     */
    public NotificationIntentFactory(Context context) {
        this.context = context;
    }

    /**
     * Returns the stored context unchanged, whatever kind of Context the constructor received; it
     * is not turned into the application context here.
     */
    private Context getApplicationContext() {
        return context;
    }

    /**
     * Compares notificationType using "literal".equals(...), so a null type falls through to the
     * final else and returns null. cricketMatchId fills post.id in several branches, not only the
     * cricket ones. indirectMessageId is read only by the genre branch, notificationObj only by
     * the magazine, update and genre branches, and notifyId only by the magazine, update and two
     * cricket branches. Any non-empty uid must parse as a long, or Long.parseLong throws
     * NumberFormatException out of this method. Returns null when no screen applies.
     */
    @Nullable
    public Intent newActivityIntent(NotificationObj notificationObj, PushNotification objPushNotification, String notificationType,
                                     String activityName, String cricketMatchId, String indirectMessageId, int notifyId) {
        Intent notifyIntent;
        // Three type values share one path: a video push opens either the home screen or the video
        // detail page, and anything else opens the news detail page with a stub post.
        if ("direct".equals(notificationType) || "indirect_postid".equals(notificationType) || "indirect_title".equals(notificationType)) {
            // Util.isVideo chooses between the video path and the news detail path;
            // Util.isShowNotificationInHome then picks HomeActivity over VideoDetailPageActivity,
            // and both targets receive the same extras.
            if (Util.isVideo(objPushNotification)) {
                if (Util.isShowNotificationInHome(objPushNotification))
                    notifyIntent = new Intent(getApplicationContext(), HomeActivity.class);
                else
                    notifyIntent = new Intent(getApplicationContext(), VideoDetailPageActivity.class);
                // source.page "notification" is put on most paths in this method, in addition to
                // the source_actual extra that the tail adds to each returned Intent.
                notifyIntent.putExtra("source.page", "notification");
                notifyIntent.putExtra("post.id", cricketMatchId);
                // TextUtils.isEmpty covers both null and "" uids, leaving notification.id absent
                // in those cases; a uid of "42" becomes the long 42.
                if (!TextUtils.isEmpty(objPushNotification.getUid())) {
                    notifyIntent.putExtra("notification.id", Long.parseLong(objPushNotification.getUid()));
                }
                // post.position.in.list is fixed at 0 on each post path in this method, both video
                // and news detail.
                notifyIntent.putExtra("post.position.in.list", 0);
                notifyIntent.putExtra("content.title", objPushNotification.getContentTitle());
                notifyIntent.putExtra("content.text", objPushNotification.getContentText());
                notifyIntent.putExtra("activity.name", activityName);
                notifyIntent.putExtra("cdn.link", objPushNotification.getCdnLink());
                notifyIntent.putExtra("recommended.cdn.link", objPushNotification.getRecommendationCdnLink());
                notifyIntent.putExtra("notification.obj", objPushNotification);
                // Serialises the whole push object with a fresh Gson, so the target gets a JSON
                // copy besides the object under notification.obj; the empty check skips the extra
                // if serialisation yields no text.
                String notificationJson = new Gson().toJson(objPushNotification);
                if (!TextUtils.isEmpty(notificationJson))
                    notifyIntent.putExtra("notification.json.string", notificationJson);
            } else {
                // The news detail screen is handed a CommunityPost that carries only the post id;
                // it travels inside a nested Bundle under post.bundle, while the same id is also
                // put directly as post.id.
                CommunityPost communityPost = new CommunityPost();
                communityPost.setPostId(cricketMatchId);
                Bundle bundle = new Bundle();
                notifyIntent = new Intent(getApplicationContext(), NewsDetailActivity.class);
                notifyIntent.putExtra("card.type", CardType.NOTIFICATION);
                notifyIntent.putExtra("post.position.in.list", 0);
                bundle.putParcelable("post.object", communityPost);
                notifyIntent.putExtra("post.bundle", bundle);
                notifyIntent.putExtra("post.id", cricketMatchId);
                // hide.header.footer is put on the two news detail paths of this method and on no
                // other path.
                notifyIntent.putExtra("hide.header.footer", true);
                notifyIntent.putExtra("activity.name", activityName);

                if (!TextUtils.isEmpty(objPushNotification.getUid())) {
                    notifyIntent.putExtra("notification.id", Long.parseLong(objPushNotification.getUid()));
                }
                notifyIntent.putExtra("source.page", "notification");
                notifyIntent.putExtra("content.title", objPushNotification.getContentTitle());
                notifyIntent.putExtra("content.text", objPushNotification.getContentText());
                notifyIntent.putExtra("cdn.link", objPushNotification.getCdnLink());
                notifyIntent.putExtra("recommended.cdn.link", objPushNotification.getRecommendationCdnLink());
                notifyIntent.putExtra("notification.obj", objPushNotification);
            }

        } else if ("indirect_keyword".equals(notificationType)) {

            // Keyword pushes read three fields from the indirect message; getIndirectMessage() is
            // dereferenced without a null check, so this branch requires it to be present.
            String keyword = objPushNotification.getIndirectMessage().getKeyWord();
            String[] whitelistPostId = objPushNotification.getIndirectMessage().getWhiteListPost();
            String[] blacklistPostId = objPushNotification.getIndirectMessage().getBlackListPost();
            // Two or more whitelisted ids open the whitelist screen; a null array, an empty one or
            // a single id falls to KeywordActivity. For example {"a","b"} goes to
            // WhiteListActivity, while {"a"} goes to KeywordActivity.
            if (whitelistPostId != null && whitelistPostId.length > 1) {
                notifyIntent = new Intent(getApplicationContext(), WhiteListActivity.class);
                notifyIntent.putExtra("type", 1);
                notifyIntent.putExtra("key.title", objPushNotification.getContentTitle());
                notifyIntent.putExtra("black.list", blacklistPostId);
                notifyIntent.putExtra("white.list", whitelistPostId);
                // notification.id is first stored as the raw uid String; when the uid is
                // non-empty, the Long put a few lines below replaces it under the same key, so the
                // target sees a String only when the uid is null or empty.
                notifyIntent.putExtra("notification.id", objPushNotification.getUid());
                notifyIntent.putExtra("header.title", true);
                if (!TextUtils.isEmpty(objPushNotification.getUid())) {
                    notifyIntent.putExtra("notification.id", Long.parseLong(objPushNotification.getUid()));
                }
                notifyIntent.putExtra("source.page", "notification");
                notifyIntent.putExtra("content.title", objPushNotification.getContentTitle());
                notifyIntent.putExtra("content.text", objPushNotification.getContentText());
                notifyIntent.putExtra("notification.obj", objPushNotification);
                notifyIntent.putExtra("activity.name", activityName);
            } else {
                notifyIntent = new Intent(getApplicationContext(), KeywordActivity.class);
                // keyword is added only when non-empty, so the keyword screen may get no keyword
                // extra at all; the black and white lists are passed even when null.
                if (!TextUtils.isEmpty(keyword))
                    notifyIntent.putExtra("keyword", keyword);
                notifyIntent.putExtra("type", 1);
                notifyIntent.putExtra("key.title", objPushNotification.getContentTitle());
                notifyIntent.putExtra("black.list", blacklistPostId);
                // Same String-then-Long replacement of notification.id as in the whitelist path.
                notifyIntent.putExtra("notification.id", objPushNotification.getUid());
                notifyIntent.putExtra("white.list", whitelistPostId);
                notifyIntent.putExtra("header.title", true);
                if (!TextUtils.isEmpty(objPushNotification.getUid())) {
                    notifyIntent.putExtra("notification.id", Long.parseLong(objPushNotification.getUid()));
                }
                notifyIntent.putExtra("source.page", "notification");
                notifyIntent.putExtra("content.title", objPushNotification.getContentTitle());
                notifyIntent.putExtra("content.text", objPushNotification.getContentText());
                notifyIntent.putExtra("notification.obj", objPushNotification);
                notifyIntent.putExtra("activity.name", activityName);
            }

        } else if ("indirect_magazine".equals(notificationType)) {
            // Magazine pushes forward notificationObj.getObj() as one extras value together with
            // notifyId; notificationObj must be non-null here.
            notifyIntent = new Intent(getApplicationContext(), MagazinesActivity.class);
            notifyIntent.putExtra("NotifyId", notifyId);
            notifyIntent.putExtra("extras", notificationObj.getObj());
            if (!TextUtils.isEmpty(objPushNotification.getUid())) {
                notifyIntent.putExtra("notification.id", Long.parseLong(objPushNotification.getUid()));
            }
            notifyIntent.putExtra("source.page", "notification");
            notifyIntent.putExtra("content.title", objPushNotification.getContentTitle());
            notifyIntent.putExtra("content.text", objPushNotification.getContentText());
            notifyIntent.putExtra("notification.obj", objPushNotification);
            notifyIntent.putExtra("activity.name", activityName);
        } else if ("indirect_update".equals(notificationType)) {
            // Same extras as the magazine branch, but the target is UpdateActivity.
            notifyIntent = new Intent(getApplicationContext(), UpdateActivity.class);
            notifyIntent.putExtra("extras", notificationObj.getObj());
            notifyIntent.putExtra("NotifyId", notifyId);
            if (!TextUtils.isEmpty(objPushNotification.getUid())) {
                notifyIntent.putExtra("notification.id", Long.parseLong(objPushNotification.getUid()));
            }
            notifyIntent.putExtra("source.page", "notification");
            notifyIntent.putExtra("content.title", objPushNotification.getContentTitle());
            notifyIntent.putExtra("content.text", objPushNotification.getContentText());
            notifyIntent.putExtra("notification.obj", objPushNotification);
            notifyIntent.putExtra("activity.name", activityName);
        } else if ("indirect_cricketmatch".equals(notificationType)) {
            // Match pushes open the summary scoreboard with the match id and a fixed "started"
            // status; cricket_type marks this as a match rather than a contest.
            notifyIntent = new Intent(getApplicationContext(), SummaryScoreBoardActivity.class);
            notifyIntent.putExtra("matchid", cricketMatchId);
            notifyIntent.putExtra("m_status", "started");
            notifyIntent.putExtra("NotifyId", notifyId);
            notifyIntent.putExtra("post.id", cricketMatchId);
            // language.id starts as the push's language and is replaced by the saved preference's
            // id when that is null or empty. The int id is turned into a String, so the key holds
            // a String either way; for example id 3 becomes "3".
            notifyIntent.putExtra("language.id", objPushNotification.getLanguage());
            if (TextUtils.isEmpty(objPushNotification.getLanguage()))
                notifyIntent.putExtra("language.id", String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
            // content.title first gets the content text, but the put of the content title further
            // down replaces it, so the scoreboard ends up with the title under this key.
            notifyIntent.putExtra("content.title", objPushNotification.getContentText());
            notifyIntent.putExtra("cricket_type", "cricket");
            // type here carries the push's own type, whereas the photo branch uses type for the
            // notification type string.
            notifyIntent.putExtra("type", objPushNotification.getType());
            if (!TextUtils.isEmpty(objPushNotification.getUid())) {
                notifyIntent.putExtra("notification.id", Long.parseLong(objPushNotification.getUid()));
            }
            notifyIntent.putExtra("source.page", "notification");
            notifyIntent.putExtra("content.title", objPushNotification.getContentTitle());
            notifyIntent.putExtra("content.text", objPushNotification.getContentText());
            notifyIntent.putExtra("notification.obj", objPushNotification);
            notifyIntent.putExtra("activity.name", activityName);
        } else if ("indirect_cricketcontest".equals(notificationType)) {
            // Contest pushes use the same scoreboard and status as match pushes, but cricket_type
            // is "contest" and no post id, language or push type is passed.
            notifyIntent = new Intent(getApplicationContext(), SummaryScoreBoardActivity.class);
            notifyIntent.putExtra("matchid", cricketMatchId);
            notifyIntent.putExtra("m_status", "started");
            notifyIntent.putExtra("NotifyId", notifyId);
            notifyIntent.putExtra("cricket_type", "contest");
            if (!TextUtils.isEmpty(objPushNotification.getUid())) {
                notifyIntent.putExtra("notification.id", Long.parseLong(objPushNotification.getUid()));
            }
            notifyIntent.putExtra("source.page", "notification");
            notifyIntent.putExtra("content.title", objPushNotification.getContentTitle());
            notifyIntent.putExtra("content.text", objPushNotification.getContentText());
            notifyIntent.putExtra("notification.obj", objPushNotification);
            notifyIntent.putExtra("activity.name", activityName);
        } else if ("indirect_genreLevel1".equals(notificationType)) {
            // A genre push without an id cannot name a screen, so an empty or null
            // indirectMessageId makes the method return null.
            if (!TextUtils.isEmpty(indirectMessageId)) {
                // GenreDetailActivity receives indirectMessageId as genreid and the fixed page
                // name "genre".
                notifyIntent = new Intent(getApplicationContext(), GenreDetailActivity.class);
                notifyIntent.putExtra("genreid", indirectMessageId);
                notifyIntent.putExtra("page.name", "genre");
                // An empty or null notificationObj uid leaves this unset; a non-empty one must be
                // numeric. The push notification's own uid, when non-empty, replaces the value
                // a few lines below.
                if (!TextUtils.isEmpty(notificationObj.getUid())) {
                    notifyIntent.putExtra("notification.id", Long.parseLong(notificationObj.getUid()));
                }
                // The language fallback that follows works the same way as in the cricket match
                // branch.
                notifyIntent.putExtra("post.id", cricketMatchId);
                notifyIntent.putExtra("language.id", objPushNotification.getLanguage());
                if (TextUtils.isEmpty(objPushNotification.getLanguage()))
                    notifyIntent.putExtra("language.id", String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
                notifyIntent.putExtra("type", objPushNotification.getType());
                if (!TextUtils.isEmpty(objPushNotification.getUid())) {
                    notifyIntent.putExtra("notification.id", Long.parseLong(objPushNotification.getUid()));
                }
                notifyIntent.putExtra("source.page", "notification");
                notifyIntent.putExtra("content.title", objPushNotification.getContentTitle());
                notifyIntent.putExtra("content.text", objPushNotification.getContentText());
                notifyIntent.putExtra("notification.obj", objPushNotification);
                notifyIntent.putExtra("activity.name", activityName);
            } else {
                // This null reaches the check after the chain and skips the shared tail.
                notifyIntent = null;
            }
        } else if ("indirect_photo".equals(notificationType)) {
            // Photo pushes open the fullscreen viewer at the first list item and first image; both
            // indexes are fixed at 0.
            notifyIntent = new Intent(getApplicationContext(), PhotosFullscreenActivity.class);
            notifyIntent.putExtra("page.name", "notification");
            notifyIntent.putExtra("position.in.list", 0);
            notifyIntent.putExtra("image.position", 0);
            notifyIntent.putExtra("post.id", cricketMatchId);
            notifyIntent.putExtra("language.id", objPushNotification.getLanguage());
            notifyIntent.putExtra("text", objPushNotification.getContentText());
            // type receives the notification type string itself, which in this branch is
            // "indirect_photo", while the push's own type goes under push.notify.type.
            notifyIntent.putExtra("type", notificationType);
            // post.id is put a second time with the same value, so this line leaves the Intent
            // unchanged.
            notifyIntent.putExtra("post.id", cricketMatchId);
            // Here the language fallback runs after other extras are set, but the outcome is the
            // same: a null or empty language is replaced by the preference id as a String.
            if (TextUtils.isEmpty(objPushNotification.getLanguage()))
                notifyIntent.putExtra("language.id", String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
            notifyIntent.putExtra("push.notify.type", objPushNotification.getType());
            if (!TextUtils.isEmpty(objPushNotification.getUid())) {
                notifyIntent.putExtra("notification.id", Long.parseLong(objPushNotification.getUid()));
            }
            notifyIntent.putExtra("source.page", "notification");
            notifyIntent.putExtra("content.title", objPushNotification.getContentTitle());
            notifyIntent.putExtra("content.text", objPushNotification.getContentText());
            notifyIntent.putExtra("notification.obj", objPushNotification);
            notifyIntent.putExtra("activity.name", activityName);
        } else if ("vibe_post".equals(notificationType)) {
            // Video vibe posts use the same activity choice as the direct branch; this path sets
            // no source.page, content.title or content.text extras.
            if (Util.isVideo(objPushNotification)) {
                if (Util.isShowNotificationInHome(objPushNotification))
                    notifyIntent = new Intent(getApplicationContext(), HomeActivity.class);
                else
                    notifyIntent = new Intent(getApplicationContext(), VideoDetailPageActivity.class);
                notifyIntent.putExtra("post.id", cricketMatchId);
                if (!TextUtils.isEmpty(objPushNotification.getUid())) {
                    notifyIntent.putExtra("notification.id", Long.parseLong(objPushNotification.getUid()));
                }
                notifyIntent.putExtra("post.position.in.list", 0);
                notifyIntent.putExtra("cdn.link", objPushNotification.getCdnLink());
                notifyIntent.putExtra("recommended.cdn.link", objPushNotification.getRecommendationCdnLink());
                notifyIntent.putExtra("notification.obj", objPushNotification);
                String notificationJson = new Gson().toJson(objPushNotification);
                if (!TextUtils.isEmpty(notificationJson))
                    notifyIntent.putExtra("notification.json.string", notificationJson);
                notifyIntent.putExtra("activity.name", activityName);
            } else {
                // For a non-video vibe post, the stub CommunityPost takes the question id, while
                // post.id below still takes cricketMatchId, so the two ids differ whenever the
                // caller passes different values.
                CommunityPost communityPost = new CommunityPost();
                communityPost.setPostId(objPushNotification.getQuestionId());
                Bundle bundle = new Bundle();
                notifyIntent = new Intent(getApplicationContext(), NewsDetailActivity.class);
                // source.page is put here and again after the uid check with the same value;
                // content title and text are not passed on this path.
                notifyIntent.putExtra("source.page", "notification");
                notifyIntent.putExtra("card.type", CardType.NOTIFICATION);
                notifyIntent.putExtra("post.position.in.list", 0);
                bundle.putParcelable("post.object", communityPost);
                notifyIntent.putExtra("post.bundle", bundle);
                notifyIntent.putExtra("post.id", cricketMatchId);
                notifyIntent.putExtra("hide.header.footer", true);
                if (!TextUtils.isEmpty(objPushNotification.getUid())) {
                    notifyIntent.putExtra("notification.id", Long.parseLong(objPushNotification.getUid()));
                }
                notifyIntent.putExtra("source.page", "notification");
                notifyIntent.putExtra("cdn.link", objPushNotification.getCdnLink());
                notifyIntent.putExtra("recommended.cdn.link", objPushNotification.getRecommendationCdnLink());
                notifyIntent.putExtra("notification.obj", objPushNotification);
                notifyIntent.putExtra("activity.name", activityName);
            }
        } else if ("vibe_member".equals(notificationType)) {
            // The profile Intent comes from UserProfileActivity's builder, which receives the user
            // id and uid. The extras put afterwards are added to whatever that Intent already
            // holds, and a non-empty uid replaces any value under notification.id with a Long.
            notifyIntent = UserProfileActivity.IntentBuilder.getBuilder()
                    .setNotificationId(objPushNotification.getUserId(), objPushNotification.getUid())
                    .build(getApplicationContext());
            if (!TextUtils.isEmpty(objPushNotification.getUid())) {
                notifyIntent.putExtra("notification.id", Long.parseLong(objPushNotification.getUid()));
            }
            notifyIntent.putExtra("source.page", "notification");
            notifyIntent.putExtra("content.title", objPushNotification.getContentTitle());
            notifyIntent.putExtra("content.text", objPushNotification.getContentText());
            notifyIntent.putExtra("notification.obj", objPushNotification);
            notifyIntent.putExtra("activity.name", activityName);
        } else if ("vibe_map".equals(notificationType)) {
            // The map screen Intent is created unconditionally, but its extras are added only when
            // the push has a location, so a push without one still returns a NewsMapActivity
            // Intent that carries only the tail's extra and flags.
            notifyIntent = new Intent(getApplicationContext(), NewsMapActivity.class);
            if (objPushNotification.getLoc() != null) {
                CommunityLocation comLocationobj = new CommunityLocation();
                // Latitude and longitude are converted with String.valueOf because the
                // CommunityLocation setters take text; for example a latitude of 12.5 becomes
                // "12.5".
                comLocationobj.setLatitude(String.valueOf(objPushNotification.getLoc().getLatitude()));
                comLocationobj.setLongitude(String.valueOf(objPushNotification.getLoc().getLongitude()));
                comLocationobj.setName(objPushNotification.getLoc().getName());
                notifyIntent.putExtra("community.location.object", comLocationobj);
                if (!TextUtils.isEmpty(objPushNotification.getUid())) {
                    notifyIntent.putExtra("notification.id", Long.parseLong(objPushNotification.getUid()));
                }
                notifyIntent.putExtra("source.page", "notification");
                notifyIntent.putExtra("content.title", objPushNotification.getContentTitle());
                notifyIntent.putExtra("content.text", objPushNotification.getContentText());
                notifyIntent.putExtra("notification.obj", objPushNotification);
                notifyIntent.putExtra("activity.name", activityName);
            }
        } else if ("vibe_info".equals(notificationType)) {
            notifyIntent = new Intent(getApplicationContext(), VibeInfoActivity.class);
            // The info screen is keyed by the push's question id.
            notifyIntent.putExtra("question.info.id", objPushNotification.getQuestionId());
            if (!TextUtils.isEmpty(objPushNotification.getUid())) {
                notifyIntent.putExtra("notification.id", Long.parseLong(objPushNotification.getUid()));
            }
            notifyIntent.putExtra("source.page", "notification");
            notifyIntent.putExtra("content.title", objPushNotification.getContentTitle());
            notifyIntent.putExtra("content.text", objPushNotification.getContentText());
            notifyIntent.putExtra("notification.obj", objPushNotification);
            notifyIntent.putExtra("activity.name", activityName);
        } else if ("vibe_home".equals(notificationType)) {
            // Same shape as vibe_map: HomeActivity opens even without a location, but only a push
            // that has one gets the location object and the notification.home.onclick flag.
            notifyIntent = new Intent(getApplicationContext(), HomeActivity.class);
            if (objPushNotification.getLoc() != null) {
                CommunityLocation comLocationobj = new CommunityLocation();
                comLocationobj.setLatitude(String.valueOf(objPushNotification.getLoc().getLatitude()));
                comLocationobj.setLongitude(String.valueOf(objPushNotification.getLoc().getLongitude()));
                comLocationobj.setName(objPushNotification.getLoc().getName());
                notifyIntent.putExtra("community.location.object", comLocationobj);
                notifyIntent.putExtra("notification.home.onclick", true);
                if (!TextUtils.isEmpty(objPushNotification.getUid())) {
                    notifyIntent.putExtra("notification.id", Long.parseLong(objPushNotification.getUid()));
                }
                notifyIntent.putExtra("source.page", "notification");
                notifyIntent.putExtra("content.title", objPushNotification.getContentTitle());
                notifyIntent.putExtra("content.text", objPushNotification.getContentText());
                notifyIntent.putExtra("notification.obj", objPushNotification);
                notifyIntent.putExtra("activity.name", activityName);
            }
        } else if ("wow_tab".equals(notificationType)) {
            // Opens HomeActivity with tab.selection set to trends.tab; no activity.name is passed
            // on this path.
            notifyIntent = new Intent(getApplicationContext(), HomeActivity.class);
            if (!TextUtils.isEmpty(objPushNotification.getUid())) {
                notifyIntent.putExtra("notification.id", Long.parseLong(objPushNotification.getUid()));
            }
            notifyIntent.putExtra("tab.selection", "trends.tab");
            notifyIntent.putExtra("content.title", objPushNotification.getContentTitle());
            notifyIntent.putExtra("content.text", objPushNotification.getContentText());
            notifyIntent.putExtra("source.page", "notification");
            notifyIntent.putExtra("notification.obj", objPushNotification);
        } else if ("tag".equals(notificationType)) {
            // Tag pushes reuse the question id as the tag id and the content text as the screen
            // title.
            notifyIntent = new Intent(getApplicationContext(), TagActivity.class);
            if (!TextUtils.isEmpty(objPushNotification.getUid())) {
                notifyIntent.putExtra("notification.id", Long.parseLong(objPushNotification.getUid()));
            }
            notifyIntent.putExtra("tag.id", objPushNotification.getQuestionId());
            notifyIntent.putExtra("key.title", objPushNotification.getContentText());
            notifyIntent.putExtra("source.page", "notification");
            notifyIntent.putExtra("content.title", objPushNotification.getContentTitle());
            notifyIntent.putExtra("content.text", objPushNotification.getContentText());
            notifyIntent.putExtra("notification.obj", objPushNotification);
            notifyIntent.putExtra("activity.name", activityName);
        } else if ("headlines".equals(notificationType)) {
            // Headlines get only the shared notification extras, with no content id.
            notifyIntent = new Intent(getApplicationContext(), HeadlinesActivity.class);
            if (!TextUtils.isEmpty(objPushNotification.getUid())) {
                notifyIntent.putExtra("notification.id", Long.parseLong(objPushNotification.getUid()));
            }
            notifyIntent.putExtra("source.page", "notification");
            notifyIntent.putExtra("content.title", objPushNotification.getContentTitle());
            notifyIntent.putExtra("content.text", objPushNotification.getContentText());
            notifyIntent.putExtra("notification.obj", objPushNotification);
            notifyIntent.putExtra("activity.name", activityName);
        } else if ("webview".equals(notificationType)) {
            // A webview push needs both a non-empty URL and a WebView reported by
            // Util.isWebViewInstalled; if either is missing, the method returns null instead of
            // opening the screen.
            if(!TextUtils.isEmpty(objPushNotification.getUrl())) {
                if(Util.isWebViewInstalled(getApplicationContext())) {
                    notifyIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                    // link is the URL that was checked as non-empty above.
                    notifyIntent.putExtra("link", objPushNotification.getUrl());
                    notifyIntent.putExtra("key.title", objPushNotification.getContentText());
                    if (!TextUtils.isEmpty(objPushNotification.getUid())) {
                        notifyIntent.putExtra("notification.id", Long.parseLong(objPushNotification.getUid()));
                    }
                    notifyIntent.putExtra("source.page", "notification");
                    notifyIntent.putExtra("content.title", objPushNotification.getContentTitle());
                    notifyIntent.putExtra("content.text", objPushNotification.getContentText());
                    notifyIntent.putExtra("notification.obj", objPushNotification);
                    notifyIntent.putExtra("activity.name", activityName);
                }else {
                    // A missing WebView gives null, which the check after the chain returns before
                    // the tail runs.
                    notifyIntent = null;
                }
            } else {
                notifyIntent = null;
            }
        }  else if ("currentaffairs".equals(notificationType)) {
            // Current affairs carries only the shared notification extras, with no content id.
            notifyIntent = new Intent(getApplicationContext(), CurrentAffairsActivity.class);
            if (!TextUtils.isEmpty(objPushNotification.getUid())) {
                notifyIntent.putExtra("notification.id", Long.parseLong(objPushNotification.getUid()));
            }
            notifyIntent.putExtra("content.title", objPushNotification.getContentTitle());
            notifyIntent.putExtra("content.text", objPushNotification.getContentText());
            notifyIntent.putExtra("source.page", "notification");
            notifyIntent.putExtra("notification.obj", objPushNotification);
            notifyIntent.putExtra("activity.name", activityName);
        } else if ("autoplay_video".equals(notificationType)) {
            // The auto-play video list takes its post.id from the question id rather than from
            // cricketMatchId.
            notifyIntent = new Intent(getApplicationContext(), AutoPlayVideosActivity.class);
            if (!TextUtils.isEmpty(objPushNotification.getUid())) {
                notifyIntent.putExtra("notification.id", Long.parseLong(objPushNotification.getUid()));
            }
            notifyIntent.putExtra("content.title", objPushNotification.getContentTitle());
            notifyIntent.putExtra("content.text", objPushNotification.getContentText());
            notifyIntent.putExtra("source.page", "notification");
            notifyIntent.putExtra("post.id", objPushNotification.getQuestionId());
            notifyIntent.putExtra("notification.obj", objPushNotification);
            notifyIntent.putExtra("activity.name", activityName);
        } else if ("tandc".equals(notificationType)) {
            // The terms screen gets the content text as its title under key.title.
            notifyIntent = new Intent(getApplicationContext(), PostTermsAndConditionsActivity.class);
            if (!TextUtils.isEmpty(objPushNotification.getUid())) {
                notifyIntent.putExtra("notification.id", Long.parseLong(objPushNotification.getUid()));
            }
            notifyIntent.putExtra("content.title", objPushNotification.getContentTitle());
            notifyIntent.putExtra("content.text", objPushNotification.getContentText());
            notifyIntent.putExtra("source.page", "notification");
            notifyIntent.putExtra("key.title", objPushNotification.getContentText());
            notifyIntent.putExtra("notification.obj", objPushNotification);
            notifyIntent.putExtra("activity.name", activityName);
        } else if ("space".equals(notificationType)) {
            // Space, company and product pages each take the question id under the plain key id
            // and the content text as key.title; they differ only in the target activity.
            notifyIntent = new Intent(getApplicationContext(), SpaceActivity.class);
            if (!TextUtils.isEmpty(objPushNotification.getUid())) {
                notifyIntent.putExtra("notification.id", Long.parseLong(objPushNotification.getUid()));
            }
            notifyIntent.putExtra("id", objPushNotification.getQuestionId());
            notifyIntent.putExtra("notification.obj", objPushNotification);
            notifyIntent.putExtra("content.title", objPushNotification.getContentTitle());
            notifyIntent.putExtra("content.text", objPushNotification.getContentText());
            notifyIntent.putExtra("source.page", "notification");
            notifyIntent.putExtra("key.title", objPushNotification.getContentText());
            notifyIntent.putExtra("activity.name", activityName);
        } else if ("company".equals(notificationType)) {
            // Same extras as the space branch, with CompanyPageActivity as the target.
            notifyIntent = new Intent(getApplicationContext(), CompanyPageActivity.class);
            if (!TextUtils.isEmpty(objPushNotification.getUid())) {
                notifyIntent.putExtra("notification.id", Long.parseLong(objPushNotification.getUid()));
            }
            notifyIntent.putExtra("id", objPushNotification.getQuestionId());
            notifyIntent.putExtra("notification.obj", objPushNotification);
            notifyIntent.putExtra("content.title", objPushNotification.getContentTitle());
            notifyIntent.putExtra("content.text", objPushNotification.getContentText());
            notifyIntent.putExtra("source.page", "notification");
            notifyIntent.putExtra("key.title", objPushNotification.getContentText());
            notifyIntent.putExtra("activity.name", activityName);
        } else if ("product".equals(notificationType)) {
            // Same extras as the space branch, with ProductPageActivity as the target.
            notifyIntent = new Intent(getApplicationContext(), ProductPageActivity.class);
            if (!TextUtils.isEmpty(objPushNotification.getUid())) {
                notifyIntent.putExtra("notification.id", Long.parseLong(objPushNotification.getUid()));
            }
            notifyIntent.putExtra("id", objPushNotification.getQuestionId());
            notifyIntent.putExtra("notification.obj", objPushNotification);
            notifyIntent.putExtra("content.title", objPushNotification.getContentTitle());
            notifyIntent.putExtra("content.text", objPushNotification.getContentText());
            notifyIntent.putExtra("source.page", "notification");
            notifyIntent.putExtra("key.title", objPushNotification.getContentText());
            notifyIntent.putExtra("activity.name", activityName);
        } else {
            // Any other type value, including null, yields no Intent.
            notifyIntent = null;
        }
        // The early return keeps the tail below from dereferencing null.
        if (notifyIntent == null) return null;
        // source_actual is added to each returned Intent, including the vibe_map and vibe_home
        // Intents that received no other extras.
        notifyIntent.putExtra("source_actual", "notification");
        // setFlags replaces the Intent's flags rather than adding to them, so any flags set
        // earlier, including any from the UserProfileActivity builder, are discarded. CLEAR_TOP
        // and CLEAR_TASK are combined with a bitwise OR into one value.
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        return notifyIntent;
    }
}
