/*
 * Renders one row of a notification history list and turns a tap on that row into navigation. bind
 * fills the row from a PushNotification: the title, a date line, a thumbnail and a video badge. It
 * draws rows in R.color.l6 when their uid appears in the comma-separated viewed list held by
 * CountrySharedPreference, then installs a click listener. The listener checks connectivity and
 * tells the OnNewsItemClickListener about the tap. It then switches on the notification type to
 * build an Intent or a Navigator for the matching screen, passing the page name given at
 * construction as source and origin. setImageView loads thumbnails through Glide, and
 * onViewDetachedFromWindow clears Glide's memory cache.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.cricket.cricketviews.SummaryScoreBoardActivity;
import com.sylalix.mobile.customviews.chromecustomtabs.CustomTabActivityHelper;
import com.sylalix.mobile.customviews.chromecustomtabs.WebviewFallback;
import com.sylalix.mobile.detailed.GenreDetailActivity;
import com.sylalix.mobile.detailed.TagActivity;
import com.sylalix.mobile.headlines.HeadlinesActivity;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.navigation.ca.CurrentAffairsActivity;
import com.sylalix.mobile.map.NewsMapActivity;
import com.sylalix.mobile.other.WhiteListActivity;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.photos.PhotosFullscreenActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.profile.user.UserProfileActivity;
import com.sylalix.mobile.pushnotifications.MagazinesActivity;
import com.sylalix.mobile.pushnotifications.PushNotification;
import com.sylalix.mobile.pushnotifications.VibeInfoActivity;
import com.sylalix.mobile.search.KeywordActivity;
import com.sylalix.mobile.search.PostTermsAndConditionsActivity;
import com.sylalix.mobile.settings.UpdateActivity;
import com.sylalix.mobile.space.company.activities.CompanyPageActivity;
import com.sylalix.mobile.space.industry.activities.SpaceActivity;
import com.sylalix.mobile.space.product.activities.ProductPageActivity;
import com.sylalix.mobile.utils.ToastMaster;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.video.AutoPlayVideosActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.joda.time.base.AbstractInstant;

/**
 * Holds the bound views of one notification row. Every later bind and click on this holder reuses
 * the Activity, click listener and page name given at construction.
 */
public class NotificationViewHolder extends RecyclerView.ViewHolder {
    /**
     * Log tag built from the simple class name; only the catch at the end of the click listener
     * uses it.
     */
    private static final String TAG = NotificationViewHolder.class.getSimpleName();

    /**
     * Page name from the constructor. The click listener copies it into the page.name, source.page
     * and origin_previous extras of most launched screens, and passes it to both Navigator calls.
     */
    private String pageName;

    @BindView(R.id.genre)
    public TextView genreView;
    @BindView(R.id.title)
    public TextView titleView;
    @BindView(R.id.share)
    public ImageButton shareView;
    @BindView(R.id.more_options)
    public ImageButton moreOptionsView;
    @BindView(R.id.imageLayout)
    public CardView imageLayoutView;
    @BindView(R.id.image)
    public ImageView imageView;
    @BindView(R.id.video_icon)
    public ImageView videoIconView;
    /**
     * Host activity from the constructor. setImageView, onViewDetachedFromWindow and showToastMsg
     * use this field, while code inside bind and its click listener uses bind's activity
     * parameter, which shadows it.
     */
    private Activity activity;
    /**
     * May be null; the click listener checks it before reporting the tap.
     */
    private OnNewsItemClickListener newsItemClickListener;
    /**
     * Title colours are captured once, right after binding. A recycled row that was drawn as
     * viewed can then return to the layout's own colours when it next shows an unviewed
     * notification.
     */
    private final ColorStateList defaultTitleColors;

    /**
     * The listener and pageName are kept for the whole life of the holder, and a new holder starts
     * with the video badge hidden.
     */
    public NotificationViewHolder(View view, Activity activity, OnNewsItemClickListener listener, String pageName) {
        super(view);
        // Must run before titleView is read on the next line, because ButterKnife fills the
        // annotated view fields here.
        ButterKnife.bind(this, view);
        defaultTitleColors = titleView.getTextColors();
        this.activity = activity;
        this.pageName = pageName;
        this.newsItemClickListener = listener;
        // bind hides the badge again on every call and shows it only for news type id "98".
        videoIconView.setVisibility(View.GONE);
    }


    /**
     * Fills the row from notification and attaches a click listener to holder.itemView. adapterPos
     * is handed to the item click listener on a tap; position is not read. Views are reset on
     * every call because a recycled holder keeps whatever the previous notification set.
     */
    public void bind(final Activity activity, final PushNotification notification, final NotificationViewHolder holder, final int adapterPos, final int position) {
        // These two buttons are hidden before the null check, so a row given a null notification
        // or holder still ends up without share and more-options buttons.
        shareView.setVisibility(View.GONE);
        moreOptionsView.setVisibility(View.GONE);
        // With a null notification or holder, the method returns before the title, date, image and
        // click listener are touched, so those keep whatever an earlier bind set.
        if(notification == null || holder == null){
            return;
        }
        videoIconView.setVisibility(View.GONE);
        // Viewed uids are kept as one comma-separated string, for example "101,205". split gives
        // ["101","205"], so a row with uid "205" counts as viewed. An empty or null string yields
        // an empty list, so no row is marked, and matching is exact, so "205" does not match an
        // entry stored as " 205".
        final String viewedUids = CountrySharedPreference.getInstance().getViewedNotificationUidString();
        List<String> uidList = new ArrayList<>();
        if(!TextUtils.isEmpty(viewedUids)) {
            uidList.addAll(Arrays.asList(viewedUids.split(",")));
        }
        String title = notification.getContentTitle();
        String description = notification.getContentText();
        // The badge is shown only for news type id "98", compared ignoring case; the isEmpty guard
        // just skips the comparison when the id is missing.
        if(!TextUtils.isEmpty(notification.getNewsTypeId()) && "98".equalsIgnoreCase(notification.getNewsTypeId())) {
            videoIconView.setVisibility(View.VISIBLE);
        }
        // vibe_info rows show their content title here, and every other type shows its content
        // text.
        titleView.setText("vibe_info".equals(notification.getType()) ? title : description);
        // The created timestamp must match yyyy-MM-dd HH:mm:ss. If parsing gives null, the genre
        // line is cleared.
        AbstractInstant date = Utils.toDate(notification.getCreatedTs(), "yyyy-MM-dd HH:mm:ss");
        if(date != null) {
            // getTime gives epoch milliseconds, and both formatting helpers below take that same
            // value. The line reads as the day text from getNotificationInfoDate, a comma and
            // space, then the 12-hour time from gettimein12hf.
            long ts = date.toDate().getTime();
            genreView.setText(String.format(Locale.US, "%s, %s", Utils.getNotificationInfoDate(ts), Util.gettimein12hf(ts)));
        } else {
            genreView.setText("");
        }
        // Called on every bind, so an empty image uri hides the card and clears any image left by
        // the previous notification.
        setImageView(notification.getImageUri());
        // Rows whose uid is in the viewed list are drawn in R.color.l6. Other rows get the
        // title's original colours back.
        if(uidList.contains(notification.getUid())){
            titleView.setTextColor(activity.getResources().getColor(R.color.l6));
        } else {
            titleView.setTextColor(defaultTitleColors);
        }
        // The font is reapplied on each bind using the current app language id.
        AppContext.getInstance().setRegularFont(titleView, AppContext.getInstance().getAppLanguageId());
        // The listener is replaced on every bind and closes over this call's notification,
        // adapterPos and activity, so a recycled row opens its current notification rather than an
        // old one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // An offline tap shows a toast and stops before the item listener is told,
                    // before any screen opens and before the notification count is updated.
                    if(!Util.isConnectedToNetwork(activity)) {
                        showToastMsg(activity.getResources().getString(R.string.pushnotif_nonetwork));
                        return;
                    }
                    // The item listener hears of the tap before any branch runs, so it is notified
                    // even when a branch later returns early or opens nothing.
                    if(newsItemClickListener != null) {
                        newsItemClickListener.onItemClicked(adapterPos, null, null);
                    }
                    String type = notification.getType();
                    // notificationId stays 0 when the uid is empty or is not a plain long. For
                    // "123" it becomes 123, while "abc" throws NumberFormatException, which is
                    // printed and leaves 0.
                    long notificationId = 0;
                    if (!TextUtils.isEmpty(notification.getUid())) {
                        try {
                            notificationId = Long.parseLong(notification.getUid());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // postId and questionId are null when the notification has no indirect
                    // message. postId feeds the cricket and photo screens, and questionId feeds
                    // the genre screen.
                    String postId = notification.getIndirectMessage() != null ? notification.getIndirectMessage().getPostId() : null;
                    String questionId = notification.getIndirectMessage() != null ? notification.getIndirectMessage().getId() : null;
                    // Three types share one path into Navigator with a single post,
                    // CardType.NOTIFICATION and the "list" argument. Each of them needs an
                    // indirect message with a non-empty post id.
                    if("direct".equals(type) || "indirect_postid".equals(type) || "indirect_title".equals(type)) {
                        // Returning here skips Utils.updateNotificationCount at the end of the
                        // listener.
                        if(notification.getIndirectMessage() == null || TextUtils.isEmpty(notification.getIndirectMessage().getPostId())){
                            return;
                        }
                        List<CommunityPost> posts = new ArrayList<>(1);
                        CommunityPost post = new CommunityPost();
                        // indirect_postid fills the empty post with id and image. Direct swaps in a
                        // converted post, and indirect_title sets only the post id.
                        if("indirect_postid".equals(type)){
                            post.setPostId(notification.getIndirectMessage().getPostId());
                            post.setImageUrl(notification.getImageUri());
                        }else if("indirect_title".equals(type)){
                            post.setPostId(notification.getIndirectMessage().getPostId());
                        }else if("direct".equals(type)) {
                            // The converted post replaces the empty one built above, so for direct
                            // notifications only the fields set by
                            // Util.convertpushnotificationtopost reach the Navigator.
                            post = Util.convertpushnotificationtopost(notification);
                        }
                        // When Util.isVideo is true, the post's news type id is overridden with
                        // "98", the same id that shows the video badge in the row.
                        if(Util.isVideo(notification)){
                            post.setNewsTypeId("98");
                        }
                        // setItemView(false) is applied before navigate, and the id parsed from
                        // the uid is passed alongside the post.
                        new Navigator(activity, post, 0, pageName, null, CardType.NOTIFICATION, false, notificationId,
                                null, "list", null, pageName).setItemView(false).navigate();
                    }else if("indirect_keyword".equals(type)){
                        // The keyword picks the target screen. The white and black lists from the
                        // indirect message travel with either intent as white.list and black.list.
                        String keyword = notification.getIndirectMessage().getKeyWord();
                        String[] keywordArray = notification.getIndirectMessage().getWhiteListPost();
                        String[] filterWordArray = notification.getIndirectMessage().getBlackListPost();
                        // A keyword equal to "collection" in any case opens WhiteListActivity,
                        // which gets no keyword extra. Any other keyword, null included, goes to
                        // KeywordActivity.
                        if ("collection".equalsIgnoreCase(keyword)) {
                            Intent intent = new Intent(activity, WhiteListActivity.class);
                            intent.putExtra("key.title", notification.getContentText());
                            intent.putExtra("black.list", filterWordArray);
                            intent.putExtra("white.list", keywordArray);
                            intent.putExtra("header.title", true);
                            intent.putExtra("page.name", pageName);
                            intent.putExtra("source.page", pageName);
                            intent.putExtra("content.title", notification.getContentTitle());
                            intent.putExtra("content.text", notification.getContentText());
                            intent.putExtra("origin_previous", pageName);
                            activity.startActivity(intent);

                            // Open and close animations are applied only when Util.isNotchDevice
                            // returns false. The branches below repeat this check right after
                            // startActivity, which overridePendingTransition has to follow.
                            if (!Util.isNotchDevice(activity))
                                activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        } else {
                            // Unlike WhiteListActivity, KeywordActivity gets the keyword itself
                            // and type 1, but no page.name.
                            Intent intent = new Intent(activity, KeywordActivity.class);
                            intent.putExtra("key.title", notification.getContentText());
                            intent.putExtra("keyword", keyword);
                            // type is sent as the int 1.
                            intent.putExtra("type", 1);
                            intent.putExtra("black.list", filterWordArray);
                            intent.putExtra("white.list", keywordArray);
                            intent.putExtra("header.title", true);
                            intent.putExtra("source.page", pageName);
                            intent.putExtra("content.title", notification.getContentTitle());
                            intent.putExtra("content.text", notification.getContentText());
                            intent.putExtra("origin_previous", pageName);
                            activity.startActivity(intent);
                            if (!Util.isNotchDevice(activity))
                                activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }else if("indirect_magazine".equals(type)){
                        // Magazine notifications travel as a Gson JSON string under "extras", so
                        // MagazinesActivity receives the fields as text rather than the object.
                        Intent intent = new Intent(activity, MagazinesActivity.class);
                        intent.putExtra("extras", new Gson().toJson(notification));
                        intent.putExtra("notification.id", notificationId);
                        intent.putExtra("imageUrl", notification.getImageUri());
                        intent.putExtra("page.name", pageName);
                        // is.notification.history is sent as the string "1", not as a boolean, in
                        // every branch that sets it.
                        intent.putExtra("is.notification.history", "1");
                        intent.putExtra("source.page", pageName);
                        intent.putExtra("content.title", notification.getContentTitle());
                        intent.putExtra("content.text", notification.getContentText());
                        intent.putExtra("origin_previous", pageName);
                        activity.startActivity(intent);
                        if (!Util.isNotchDevice(activity))
                            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }else if("indirect_update".equals(type)){
                        // Unlike the magazine branch, this branch puts the PushNotification object
                        // itself under "extras".
                        Intent intent = new Intent(activity, UpdateActivity.class);
                        intent.putExtra("extras", notification);
                        intent.putExtra("page.name", pageName);
                        intent.putExtra("is.notification.history", "1");
                        intent.putExtra("notification.id", notificationId);
                        intent.putExtra("source.page", pageName);
                        intent.putExtra("content.title", notification.getContentTitle());
                        intent.putExtra("content.text", notification.getContentText());
                        intent.putExtra("origin_previous", pageName);
                        activity.startActivity(intent);
                        if (!Util.isNotchDevice(activity))
                            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }else if("indirect_cricketmatch".equals(type)){
                        // The match and contest branches differ only in cricket_type, "cricket" or
                        // "contest". Both send m_status "started" and send the indirect message's
                        // post id as matchid, which is null when there is no indirect message.
                        Intent intent = new Intent(activity, SummaryScoreBoardActivity.class);
                        intent.putExtra("matchid", postId);
                        intent.putExtra("m_status", "started");
                        intent.putExtra("cricket_type", "cricket");
                        intent.putExtra("page.name", pageName);
                        intent.putExtra("notification.id", notificationId);
                        intent.putExtra("is.notification.history", "1");
                        intent.putExtra("source.page", pageName);
                        intent.putExtra("content.title", notification.getContentTitle());
                        intent.putExtra("content.text", notification.getContentText());
                        intent.putExtra("origin_previous", pageName);
                        activity.startActivity(intent);
                        if (!Util.isNotchDevice(activity))
                            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }else if("indirect_cricketcontest".equals(type)){
                        Intent intent = new Intent(activity, SummaryScoreBoardActivity.class);
                        intent.putExtra("matchid", postId);
                        intent.putExtra("m_status", "started");
                        intent.putExtra("cricket_type", "contest");
                        intent.putExtra("page.name", pageName);
                        intent.putExtra("notification.id", notificationId);
                        intent.putExtra("is.notification.history", "1");
                        intent.putExtra("source.page", pageName);
                        intent.putExtra("content.title", notification.getContentTitle());
                        intent.putExtra("content.text", notification.getContentText());
                        intent.putExtra("origin_previous", pageName);
                        activity.startActivity(intent);
                        if (!Util.isNotchDevice(activity))
                            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }else if("indirect_genreLevel1".equals(type)) {
                        Intent intent = new Intent(activity, GenreDetailActivity.class);
                        // The genre screen gets questionId, the indirect message's id, rather than
                        // its post id.
                        intent.putExtra("genreid", questionId);
                        intent.putExtra("page.name", pageName);
                        intent.putExtra("notification.id", notificationId);
                        intent.putExtra("is.notification.history", "1");
                        intent.putExtra("source.page", pageName);
                        intent.putExtra("content.title", notification.getContentTitle());
                        intent.putExtra("content.text", notification.getContentText());
                        intent.putExtra("origin_previous", pageName);
                        activity.startActivity(intent);
                        if(!Util.isNotchDevice(activity)){
                            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }else if("indirect_photo".equals(type)) {
                        Intent intent = new Intent(activity, PhotosFullscreenActivity.class);
                        intent.putExtra("page.name", pageName);
                        // The photo screen opens at list position 0 and image 0, with the post id
                        // from the indirect message and the notification's language.
                        intent.putExtra("position.in.list", 0);
                        intent.putExtra("image.position", 0);
                        intent.putExtra("notification.id", notificationId);
                        intent.putExtra("post.id", postId);
                        intent.putExtra("language.id", notification.getLanguage());
                        intent.putExtra("text", notification.getContentText());
                        intent.putExtra("type", type);
                        intent.putExtra("is.notification.history", "1");
                        intent.putExtra("source.page", pageName);
                        intent.putExtra("content.title", notification.getContentTitle());
                        intent.putExtra("content.text", notification.getContentText());
                        intent.putExtra("origin_previous", pageName);
                        activity.startActivity(intent);
                        if(!Util.isNotchDevice(activity)){
                            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }else if("vibe_post".equals(type)) {
                        // Builds the post from the notification's question id instead of an
                        // indirect message, then makes the same Navigator call as the post types
                        // above.
                        CommunityPost communityPost = new CommunityPost();
                        communityPost.setPostId(notification.getQuestionId());
                        if(Util.isVideo(notification)){
                            communityPost.setNewsTypeId("98");
                        }
                        new Navigator(activity, communityPost, 0, pageName, null, CardType.NOTIFICATION, false, notificationId,
                                null, "list", null, pageName).setItemView(false).navigate();

                    }else if("vibe_member".equals(type)) {
                        // The member id comes from the notification's user id through
                        // UserProfileActivity's builder, and the extras are added to the built
                        // intent.
                        Intent intent = UserProfileActivity.IntentBuilder.getBuilder().setMemberId(notification.getUserId()).build(activity);
                        intent.putExtra("is.notification.history", "1");
                        intent.putExtra("page.name", pageName);
                        intent.putExtra("source.page", pageName);
                        intent.putExtra("content.title", notification.getContentTitle());
                        intent.putExtra("content.text", notification.getContentText());
                        intent.putExtra("origin_previous", pageName);
                        activity.startActivity(intent);
                        if (!Util.isNotchDevice(activity))
                            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

                    }else if("vibe_map".equals(type)){
                        Intent intent = new Intent(activity, NewsMapActivity.class);
                        // Location and page extras are added only when a location exists; without
                        // one, the map opens with just the history flag and origin_previous.
                        if(notification.getLoc() != null) {
                            CommunityLocation communityLocation = new CommunityLocation();
                            // Coordinates are turned into strings with String.valueOf before being
                            // stored in CommunityLocation.
                            communityLocation.setLatitude(String.valueOf(notification.getLoc().getLatitude()));
                            communityLocation.setLongitude(String.valueOf(notification.getLoc().getLongitude()));
                            communityLocation.setName(notification.getLoc().getName());
                            intent.putExtra("community.location.object", communityLocation);
                            intent.putExtra("page.name", pageName);
                            intent.putExtra("source.page", pageName);
                            intent.putExtra("content.title", notification.getContentTitle());
                            intent.putExtra("content.text", notification.getContentText());
                        }
                        intent.putExtra("is.notification.history", "1");
                        intent.putExtra("origin_previous", pageName);
                        activity.startActivity(intent);
                        if (!Util.isNotchDevice(activity))
                            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

                    }else if("vibe_info".equals(type)){
                        // question.info.id carries the notification's question id.
                        Intent intent = new Intent(activity, VibeInfoActivity.class);
                        intent.putExtra("question.info.id", notification.getQuestionId());
                        intent.putExtra("content.title", notification.getContentTitle());
                        intent.putExtra("content.text", notification.getContentText());
                        intent.putExtra("is.notification.history", "1");
                        intent.putExtra("page.name", pageName);
                        intent.putExtra("source.page", pageName);
                        intent.putExtra("content.title", notification.getContentTitle());
                        intent.putExtra("content.text", notification.getContentText());
                        intent.putExtra("origin_previous", pageName);
                        activity.startActivity(intent);
                        if (!Util.isNotchDevice(activity))
                            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

                    } else if("wow_tab".equals(type)) {
                        // Opens no activity. The host must be a HomeActivity, and the code
                        // simulates a tap on its action_shorts bottom navigation item, so that
                        // item's own click handling decides what happens next.
                        View view = ((HomeActivity)activity).bottomNavigationView.findViewById(R.id.action_shorts);
                        view.performClick();

                    } else if("tag".equals(type)) {
                        Intent intent = new Intent(activity, TagActivity.class);
                        // From here on, the tag, headlines, currentaffairs, autoplay_video, tandc,
                        // space, company and product branches send notification.getId() as
                        // notification.id. Earlier branches sent the long parsed from the uid
                        // instead.
                        intent.putExtra("notification.id", notification.getId());
                        intent.putExtra("tag.id", notification.getQuestionId());
                        intent.putExtra("key.title", notification.getContentText());
                        intent.putExtra("source.page", pageName);
                        intent.putExtra("content.title", notification.getContentTitle());
                        intent.putExtra("content.text", notification.getContentText());
                        intent.putExtra("origin_previous", pageName);
                        activity.startActivity(intent);
                        if (!Util.isNotchDevice(activity))
                            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

                    } else if("headlines".equals(type)) {
                        // The tag, headlines, currentaffairs and autoplay_video branches send no
                        // page.name extra, only source.page and origin_previous.
                        Intent intent = new Intent(activity, HeadlinesActivity.class);
                        intent.putExtra("notification.id", notification.getId());
                        intent.putExtra("source.page", pageName);
                        intent.putExtra("content.title", notification.getContentTitle());
                        intent.putExtra("content.text", notification.getContentText());
                        intent.putExtra("origin_previous", pageName);
                        activity.startActivity(intent);
                        if (!Util.isNotchDevice(activity))
                            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

                    } else if("webview".equals(type) && !TextUtils.isEmpty(notification.getUrl())) {
                        // Reached only when the url is non-empty; a webview notification without a
                        // url matches no branch and only updates the count. The url goes through
                        // Utils.deriveWebviewUrl and opens in a Custom Tab, with WebviewFallback
                        // handed to CustomTabActivityHelper, and no transition override is
                        // applied.
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        CustomTabsIntent customTabsIntent = builder.build();
                        String deeplinkUrl = Utils.deriveWebviewUrl(notification.getUrl(), null);
                        CustomTabActivityHelper.openCustomTab(activity, customTabsIntent, Uri.parse(deeplinkUrl), new WebviewFallback());

                    }else if("currentaffairs".equals(type)) {
                        Intent intent = new Intent(activity, CurrentAffairsActivity.class);
                        intent.putExtra("notification.id", notification.getId());
                        intent.putExtra("source.page", pageName);
                        intent.putExtra("content.title", notification.getContentTitle());
                        intent.putExtra("content.text", notification.getContentText());
                        intent.putExtra("origin_previous", pageName);
                        activity.startActivity(intent);
                        if (!Util.isNotchDevice(activity))
                            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }else if("autoplay_video".equals(type)) {
                        Intent intent = new Intent(activity, AutoPlayVideosActivity.class);
                        intent.putExtra("notification.id", notification.getId());
                        intent.putExtra("content.title", notification.getContentTitle());
                        intent.putExtra("content.text", notification.getContentText());
                        intent.putExtra("source.page", pageName);
                        // post.id here is the notification's question id.
                        intent.putExtra("post.id", notification.getQuestionId());
                        intent.putExtra("origin_previous", pageName);
                        activity.startActivity(intent);
                        if (!Util.isNotchDevice(activity))
                            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                    else if("tandc".equals(type))
                    {
                        // The terms page opens only when Util.isWebViewInstalled returns true.
                        // Otherwise the tap opens nothing but still updates the count.
                        if(Util.isWebViewInstalled(activity)) {
                            Intent intent = new Intent(activity, PostTermsAndConditionsActivity.class);
                            intent.putExtra("notification.id", notification.getId());
                            intent.putExtra("notification.obj", notification);
                            intent.putExtra("content.title", notification.getContentTitle());
                            intent.putExtra("content.text", notification.getContentText());
                            intent.putExtra("source.page", pageName);
                            intent.putExtra("key.title", notification.getContentText());
                            intent.putExtra("activity.name", notification.getActivity());
                            intent.putExtra("origin_previous", pageName);
                            activity.startActivity(intent);
                            if (!Util.isNotchDevice(activity))
                                activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }

                    }
                    else if("space".equals(type))
                    {
                        // The space and company branches send the same extras, including the
                        // notification object and its activity field as activity.name, and differ
                        // only in the target activity.
                        Intent intent = new Intent(activity, SpaceActivity.class);
                        intent.putExtra("notification.id", notification.getId());
                        intent.putExtra("id", notification.getQuestionId());
                        intent.putExtra("notification.obj", notification);
                        intent.putExtra("content.title", notification.getContentTitle());
                        intent.putExtra("content.text", notification.getContentText());
                        intent.putExtra("source.page", pageName);
                        intent.putExtra("key.title", notification.getContentText());
                        intent.putExtra("activity.name", notification.getActivity());
                        intent.putExtra("origin_previous", pageName);
                        activity.startActivity(intent);
                        if (!Util.isNotchDevice(activity))
                            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                    else if("company".equals(type))
                    {
                        Intent intent = new Intent(activity, CompanyPageActivity.class);
                        intent.putExtra("notification.id", notification.getId());
                        intent.putExtra("id", notification.getQuestionId());
                        intent.putExtra("notification.obj", notification);
                        intent.putExtra("content.title", notification.getContentTitle());
                        intent.putExtra("content.text", notification.getContentText());
                        intent.putExtra("source.page", pageName);
                        intent.putExtra("key.title", notification.getContentText());
                        intent.putExtra("activity.name", notification.getActivity());
                        intent.putExtra("origin_previous", pageName);
                        activity.startActivity(intent);
                        if (!Util.isNotchDevice(activity))
                            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }

                    else if("product".equals(type))
                    {
                        Intent intent = new Intent(activity, ProductPageActivity.class);
                        intent.putExtra("notification.id", notification.getId());
                        intent.putExtra("id", notification.getQuestionId());
                        intent.putExtra("notification.obj", notification);
                        intent.putExtra("content.title", notification.getContentTitle());
                        intent.putExtra("content.text", notification.getContentText());
                        // Product pages get the literal "notification" as source.page and the
                        // notification id as activity.name, unlike the space and company branches.
                        intent.putExtra("source.page", "notification");
                        intent.putExtra("key.title", notification.getContentText());
                        intent.putExtra("activity.name", notification.getId());
                        intent.putExtra("origin_previous", pageName);
                        activity.startActivity(intent);
                        if (!Util.isNotchDevice(activity))
                            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                    // Runs after every branch that did not return early, including unknown types
                    // that opened nothing.
                    Utils.updateNotificationCount();
                } catch(Exception e) {
                    // Any exception from parsing, building an intent or launching a screen ends
                    // here and is only logged, so a failed tap leaves the user on this list.
                    Log.e(TAG, "Could not launch the notification detail page " + e);
                }
            }
        });
    }

    /**
     * Clears Glide's shared memory cache through the holder's activity, not just this row's image.
     * It is skipped when isValidContextForGlide rejects the activity.
     */
    public void onViewDetachedFromWindow() {
        if (Utils.isValidContextForGlide(activity)) {
            Glide.get(activity).clearMemory();
        }

    }

    /**
     * Shows or hides the image card based on imageUri. Both paths skip Glide when
     * isValidContextForGlide rejects the activity, but the card's visibility still changes.
     */
    public void setImageView(String imageUri){
        if(TextUtils.isEmpty(imageUri)){
            if(Utils.isValidContextForGlide(activity)){
                // Clearing cancels any load still running into this view, so an image from an
                // earlier notification cannot appear later in a row that has none.
                Glide.with(activity).clear(imageView);
            }
            imageLayoutView.setVisibility(View.GONE);
        }else{
            imageLayoutView.setVisibility(View.VISIBLE);
            if (Utils.isValidContextForGlide(activity)) {
                // Loads with the list placeholder options from Utils and shows
                // placeholder_community_cards if the load fails.
                Glide.with(activity)
                        .setDefaultRequestOptions(Utils.getDisplayListPlaceHolder())
                        .load(imageUri)
                        .error(R.drawable.placeholder_community_cards)
                        .into(imageView);
            }
        }
    }

    /**
     * Shows a short toast with the holder's activity field; bind calls this for the offline
     * message.
     */
    public void showToastMsg(String message) {
        ToastMaster.showToast(activity, message, Toast.LENGTH_SHORT);
    }
}
