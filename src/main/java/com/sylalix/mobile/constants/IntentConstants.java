/*
 * Holds shared constants as interface fields: int codes that pair a launched screen with the
 * result it returns, and string keys under which one part of the app stores a value and another
 * reads it back. Nothing here runs. Lookups match on the string or number, not on the field name,
 * so a sender and its receiver must use fields with the same value. Several fields share one
 * value, which makes those fields interchangeable. All are compile-time constants, so their values
 * are copied into each class that uses them, and changing one means rebuilding those classes.
 */
package com.sylalix.mobile.constants;

import android.app.Activity;

/**
 * Because this is an interface, every field is implicitly public, static and final, and a class
 * can implement it to use the names without qualifying them.
 */
public interface IntentConstants {

    /**
     * Request codes are compared with the code handed back when a launched screen finishes.
     * Activity.startActivityForResult only delivers a result for codes of zero or more, and every
     * int here except PHONE_NUMBER_PICKER_SUCCESS is positive.
     */
    int FILERT_REQUEST = 10;
    int CHANNEL_REQUEST = 20;
    int SETTINGS_REQUEST = 19;
    /**
     * Holds 13, the same value as PRE_MATCH. A switch with case labels for both would not compile,
     * and an equality test cannot tell the two apart.
     */
    int DETAIL_REQUEST = 13;
    /**
     * KEYWORD_NOTF (1) and KEYWORD_ARTICLE (2) have the same values as ACTIVITY_DETAILED_TYPE and
     * PREFERENCE_TYPE_GENRE, so these values are told apart only by the context they are read in.
     */
    int KEYWORD_NOTF = 1;
    int KEYWORD_ARTICLE = 2;
    int PRE_MATCH = 13;
    int LIVE_MATCH = 12;
    int CAMERA_REQUEST = 111;
    int LANGUAGE=121;
    int APPLANGUAGE=122;
    int LANGUAGESELECT=666;
    int VIDEOS_REQUEST=26;
    int APPLANGUAGESELECT=777;
    int LOCATION_SETTINGS=555;
    /**
     * At 64206 this is by far the largest code here, though it still fits in 16 bits, below 65536.
     */
    int FACEBOOCALLBACK = 64206;
    int BLOOD_GROUP_CARD=444;
    int BLOODGROUPREQUEST=333;
    String ACTION_LANGUAGE_TICKER="refresh.language";
    String ACTION_LANGUAGE_ID_TICKER="ticker.lang.id";
    String NOTIFICATION_JSON_STRING="notification.json.string";
    String ACTIVITY_NAME="activity.name";
    String ACTIVITY_TITLE="activity.title";
    String ACTIVITY_PARAMS="activity.params";
    String ACTIVITY_API_URL="activity.api.url";
    String ACTIVITY_API_PARAMS="activity.api.params";
    String CONTENT_PARAMS="content.params";
    String URL_PARAMS="url.params";
    String CONTENT_TITLE="content.title";
    String CONTENT_TEXT="content.text";
    /**
     * The ACTIVITY_ ints 6, 21, 1, 3 and 4 are distinct from each other, so they can serve as case
     * labels in one switch.
     */
    int ACTIVITY_CRICKET=6;
    int ACTIVITY_GENREFILTER=21;
    int  ACTIVITY_DETAILED_TYPE=1;
    int  ACTIVITY_HOME_TYPE=3;
    int  ACTIVITY_VIDEO_TYPE=4;
    String API_URL="api.url";
    String API_PARAMS="api.params";
    String IMAGE_URL="image.url";
    String NOTIFICATION_TAB="notification.tab";
    String IS_FROM="is.from.screen";
    String NOTIFICATIONHOME_ONCLICK="notification.home.onclick";
    String NOTIFICATIONGROUP_ONCLICK="notification.group.onclick";
    String DESCRIPTION = "description";
    /**
     * The value is "is.page.loaded", not a wording about scrolling, so any reader that spells the
     * key out must use that exact string.
     */
    String IS_PAGE_SCROLLED="is.page.loaded";
    String IS_APP_SHARE="is.app.share";
    String PREFERENCE_TYPE="p.from.type";
    String PREFERENCE_TITLE="p.title";
    String TITLE = "key.title";
    String IS_MEMBER = "is.member";
    String MEMBER_OBJ = "member.obj";
    String MEMBER_ID = "member.id";
    String PREFERENCE_BANNER_IMAGE_URL = "preference.banner.image";
    String GENRE = "genre";
    int PREFERENCE_TYPE_GENRE = 2;
    String RADIUS = "radius";
    String SPACE_ID = "space.id";
    String STATE_ID = "state.id";
    String DISTRICT_ID = "district.id";
    String CONSTITUENCY_ID = "constituency.id";
    String COMMUNITY_LOCATION= "community.edit.location";
    String POST_QUESTION_INFO="post.question.info";
    String BUTTON_NAME="button.name";
    String TOPICS = "topics";
    String TYPE = "type";
    String LINK = "link";
    String CDNLINK = "cdn.link";
    String RECOMMENDED_CDNLINK = "recommended.cdn.link";
    String PLAY_WITH = "play.with";
    String PLAY_WITH_WEBVIEW = "play.with.webview";
    String VIDEO_URL = "video.url";
    String VIDEO_LINK = "video.link";

    String OOH_PROPERTY = "ooh.property";
    String AD = "ad";
    String SOURCE_APP = "source.app";
    String VIDEO_PRE_LOAD_LIST = "preload_video_list";
    String VIDEO_PRE_LOAD_LIST_KEY = "preload_video_list_key";
    String SOURCE_PAGE = "source.page";
    /**
     * Holds "image.url", like IMAGE_URL and SHARE_IMAGEURLSMALL. In a map keyed by these strings,
     * writing under one of them and then under another replaces the first entry.
     */
    String DETAILED_IMAGEURL = "image.url";
    String LOCATION_TYPE_ID = "location.type.id";
    String LATITUDE = "latitude";
    String LONGITUDE = "longitude";
    String PVLOCATION="pv.location";
    String PREFERENCENAME="preference.name";
    String AB_DATA="ab.data";

    String POST_OFFLINE_POST_INFO="post.question.offline.info";
    String POST_BUNDLE = "post.bundle";
    String POST_TYPE = "post.type";
    /**
     * POST_ID, POSTID and SHARE_POSTID all hold "post.id", so any of them reads a value written
     * under another.
     */
    String POST_ID = "post.id";
    String POSTID = "post.id";
    String SHARE_POSTID = "post.id";
    /**
     * Holds "channel", the same as CHANNEL further down.
     */
    String SHARE_CHANNELSOURCE = "channel";
    String SHARE_IMAGEURLSMALL = "image.url";
    /**
     * Holds "link", the same as LINK, and SHARE_TITLE below holds "title", the same as
     * NotificationConstatnts.TITLE.
     */
    String SHARE_LINK = "link";
    String SHARE_TITLE = "title";
    String SHARE_TEXT = "share.text";
    String SHARE_QUESTION_TITLE = "question.title";
    String SHARE_PVLINK = "share.pvlink";
    String RANK_OBJ = "rank_obj";
    String START_DATE_TIME = "match_startDate";
    /**
     * ccomments and comments both hold "comments" and differ only in name.
     */
    String ccomments = "comments";
    String comments = "comments";
    String MATCH_ID="matchid";
    String CRICKET="cricket";
    String HAS_COMMENTS_CHANGE="has.comments.change";
    String MATCH_NAME="ma_name";

    String PAGE_BREAKINGNEWS="breaking.news";
    /**
     * PAGE_GENRE, GENRE and GENRE_NAME all hold "genre", so they address a single entry.
     */
    String PAGE_GENRE="genre";
    String PAGE_CUSTOM_GENRE="custom.genre";
    /**
     * Holds "cricket", the same as CRICKET.
     */
    String PAGE_CRICKET = "cricket";
    String PAGE_NAME = "page.name";
    String PAGE_POSITION = "page.position";
    String CUSTOM_COMMUNITY_FLAG = "custom.community.flag";
    String CUSTOM_NEWSTYPE_ID = "news.type.id";
    String CUSTOM_COMMUNITY_TAB_NAME = "custom.community.tab.name";
    String MAGAZINE_NOTIFICATION_TYPE="magazine.notification.type";
    String PAGE_NOTIFMAGAZINE="notify.magazine";
    String PAGE_NOTIFOTHERS="notify.others";
    String PAGE_NOTFICATIONCRICKET="sticky.cricket.notify";
    String PAGE_NOTFICATIONSTICKY="sticky.notify";
    String COMPANY_ID = "company.id";
    String LANGUAGE_ID = "language.id";
    String PUSHNOTIFTYPE="push.notify.type";
    String IS_DEFAULT="isdefault";
    String CARD_SHARE_TYPE = "card.share.type";
    String CARD_TYPE = "card.type";
    String POST_QUESTION_ID = "post.question.id";
    String CHANNEL = "channel";
    String TAB_SELECTION = "tab.selection";
    String HIDE_HEADER_FOOTER = "hide.header.footer";
    String PAGE_NUMBER = "page.number";
    /**
     * Holds "language.id", the same as LANGUAGE_ID, so edition and general language values share
     * one slot.
     */
    String EPAPER_LANGUAGEID = "language.id";
    String EPAPER_CHANNELNAME= "channel.name";
    String EPAPER_CHANNELID = "channel.id";
    String GROUP = "group";

    String ASPECT = "aspect";
    String RESULT = "result";
    String IMAGE_POSITION = "image.position";
    String START_POSITION = "start.position";
    String END_POSITION = "end.position";
    String START_TS = "start.ts";
    String END_TS = "end.ts";
    String QUESTION_POST_OFFLINE="question.post.offline";
    /**
     * Holds "tab.selection", the same as TAB_SELECTION, while TAB_SELECTION_POS uses a separate
     * key.
     */
    String BOTTOM_TAB_SELECTION="tab.selection";
    String HELP_URL="help.url";
    String FULLPAGEVIDEO="full.page.video";
    /**
     * Unlike most keys here, these values use underscores rather than dots, so readers must copy
     * that spelling exactly.
     */
    String LAST_DETACHED_AT="last_detached_at";
    String LAST_ATTACHED_AT="last_attached_at";
    String CLASSNAME="class.name";
    /**
     * Unlike the keys around it, this holds a complete https address rather than a lookup name.
     */
    String WEBURL="https://www.dailypulse.example/donor.html";
    String AD_FEEDBACK_URL="ad_feedback_url";
    String SELECTED_GROUP="selected.group";
    String IS_CHANNEL_FOLLOW="channel.follow";
    String COMMUNITY_LOCATION_OBJECT="community.location.object";
    String POST_CAMERA_DATA = "post.camera.data";
    String POST_GALLERY_DATA = "post.gallery.data";
    String POST_ISSUE_TEXT="issue.text";
    /**
     * Holds "news.type.id", the same as CUSTOM_NEWSTYPE_ID.
     */
    String POST_NEWSTYPE_ID="news.type.id";
    String POST_KEYWORD="bucket.keyword";
    String PHONE_NUMBER="phone.number";
    String POST_BUCKET_NUM="bucket.num";
    String BUCKETS="buckets";
    String LOCATIONS="locations";
    String MONTHS="months";

    String PRODUCT_ID = "product.id";

    String TAGS_LIST = "tag.list";
    String LEVEL2_GENRE_ID= "level2.genre.id";
    String FRAGMENT_TYPE="fragment.type";
    String DATE_FILTER = "date.filter";
    String GENRE_FILTER = "genre.filter";
    String GENRE_ID = "genreid";
    String VIBE_TAB = "vibe.tab";
    String PERSISTENT_NOTIFICATION = "persistent.notification";
    String CONVERSATION_ID = "conversation.id";
    String CONVERSATION_WHO_IMAGE = "conversation.who.image";
    String CONVERSATION_WHO_NAME = "conversation.who.name";
    String CONVERSATION_WHO_MEMBER_ID = "conversation.who.memberId";
    String APPLANGUAGEID = "app.language";
    String FINISH = "finished";
    String REDIRECT_TO_SCREEN="redirect.to.screen";
    String SCREEN_NEWS="screen.news.detail";
    String SCREEN_LOCATION="screen.location";
    String PROMO_TITLE="promo.title";
    String PROMO_ID="promo.id";
    int PHONE_NUMBER_PICKER_REQUEST=995;
    /**
     * The phone-number picker outcomes are told apart by number. Success reuses
     * Activity.RESULT_OK, which is -1, while closed is 1001 and failed is 1002. None of them
     * equals Activity.RESULT_CANCELED, which is 0.
     */
    int PHONE_NUMBER_PICKER_FAILED=1002;
    int PHONE_NUMBER_PICKER_SUCCESS= Activity.RESULT_OK;
    int PHONE_NUMBER_PICKER_CLOSED=1001;
    String TAB_SELECTION_POS="tab.selection.pos";
    String MOBILE_NUMBER = "mobile.number";
    String VIDEO_TYPE = "video.type";
    String VIDEO_FILE_PATH = "video.file.path";
    String VIDEO_FILE_DIRECTORY = "video.file.directory";
    String VIDEO_FILE_NAME = "video.file.name";
    String PHOTO_PREVIEW_LIST="photo.preview.list";
    String PHOTO_PREVIEW_OBJECT="photo.preview.object";
    String VIDEO_FILE = "video.file";
    String VIDEO_END_PATH = "video.end.path";
    String RETRY_VIDEO_UPLOAD="retry.video.upload";
    String VIDEO_DOWNLOAD_REQUEST_CREATOR="video_download_request_creator";
    /**
     * Both values are digit strings, so they match string ids with equals. They must be parsed
     * before being compared with an int.
     */
    String COMMUNITYTYPE="95";
    String NEWSTYPE="99";
    String INITIAL_TAB = "initial.tab";
    String INDUSTRY = "industry";
    String COMPANY = "company";
    String PROFILE_LOCATION = "location";
    /**
     * TYPE_PRODUCT and PRODUCT both hold "product". TYPE_COMPANY holds "company", like COMPANY.
     */
    String TYPE_PRODUCT = "product";
    String TYPE_STATE="state";
    String TYPE_DISTRICT="district";
    String TYPE_CONSTITUENCY="constituency";
    String OTHER = "other";
    String TYPE_COMPANY="company";
    String PRODUCT="product";
    String TYPE_SPACE="space";
    String PHOTO_POST_OBJECT = "photo.post.object";
    String CURRENT_POST = "current.post.object";
    String POST_POSITION_IN_LIST = "post.position.in.list";
    String HIDE_FOLLOW = "hide.follow";
    String HIDE_PROFILE = "hide.profile";
    String HIDE_ALL = "hide.all";
    String POSTS = "posts";
    String BITMAP = "bitmapImage";
    String DATA = "data";
    String DISCOVER_TAB="discover.tab";
    String NEWS_TAB = "news.tab";
    String FOLLOWING_TAB = "following.tab";
    String IS_VIEWPAGER_DISABLED= "is.viewpager.disabled";
    String IS_NOTIFICATION_HISTORY="is.notification.history";
    String TRENDS_TAB = "trends.tab";
String POST_ANSWER_RESOLVE = "post.answer.resolve";
    String POST_ANSWER_INFO = "post.answer.info";
    String POST_ANSWER_GALLERY_DATA = "post.answer.gallery.data";
    String POST_ANSWER_CAMERA_DATA = "post.answer.camera.data";
/**
 * 9001 here, together with CAPTURE_PHONE_NUMBER (9002) and PHONE_NUMBER_SUBMIT_SUCCESS (9003),
 * forms a consecutive run that no other int in this interface uses.
 */
int REQ_CODE_CAROUSEL_PREVIEW=9001;
String VIEWPAGER_SIZE="viewpager.size";
    String POST_ANSWER_ADAPTER_POSITION = "answer.adapter.position";
    String QUESTION_INFO_ID="question.info.id";
    String POSITION_IN_LIST = "position.in.list";
    /**
     * 22 sits next to CHANNEL_REQUEST (20) and ACTIVITY_GENREFILTER (21) without equalling either.
     */
    int TRENDING_FILTER_REQUEST = 22;
    String SEARCH_KEYWORD = "search.keyword";
    String REPORT_AD_ENTITY = "report_ad_entity";
    String REPORT_OPTION_ID = "report_option_id";
    String AD_FEEDBACK_SELECTED_OPTION = "ad_feedback_selected_option";
    String IS_AD_REPORT = "is_ad_report";
    String IS_NEWSPAPER="is.newspaper";
    String NOTIFICATION_HEADLINE="notification.headline";
    String NOTIFICATION_OBJ="notification.obj";
    String LOCATION_NAME="location.name";
    String LOCATION_ID="location.id";
    String MATCH_NUMBER="match_number";
    String MATCH_STATUS="m_status";
    String HEDER_TITLE="header.title";
    String LATEAST_BATCH_ID="lateast_batch_id";
    String IS_SAVED_POST="is.saved.post";
    String PREFILL_POST_ID="prefill_post_id";
    String POST_QUESTION_TITLE="post.question.title";
    String POST_QUESTION_CATEGORY_NAME="post.question.category.name";
    String NOTIFICATION_ID="notification.id";
    String POST_QUESTION_GENRE_ID="post.question.genre.id";
    String POST_QUESTION_CATEGORY_ID="post.question.category.id";
    String POST_QUESTION_NEWS_IMAGE="post.question.news.image";
    String POST_QUESTION_HIDE_POLL="post.question.hide.poll";
    String POST_QUESTION_HIDE_AUDIO="post.question.hide.audio";
    String POST_QUESTION_HIDE_IMAGE="post.question.hide.image";
    String POST_QUESTION_GENRE_NAME="question.post.genre.name";
    String POST_QUESTION_NEWS_ID="post.question.news.id";
    String POST_QUESTION_HIDE_FOOTER="question.footer";
    String POST_QUESTION_TARGET_USER_NAME="post.question.target.user.name";
    String POST_QUESTION_TARGET_USER_ID="post.question.target.user.id";
    String POST_QUESTION_START_AUDIO="post.question.start.audio";
    String AUTOANYNETWORK="automatically.any.network";
    String BACKGROUNDIMAGE_URL="background.image.url";
    String BLACKLIST="black.list";
    String WHITELIST="white.list";
    String BLOOD_GROUP_CARD_POSITION="blood.group.position";
    String BUCKET_NUMBER="bucket.number";
    int CAPTURE_PHONE_NUMBER=9002;
    int PHONE_NUMBER_SUBMIT_SUCCESS=9003;
    String COMMUNITY_CHANGE_LOCATION="community.change.location";
    String CONTEST="contest";
    String CRICKET_TYPE="cricket_type";
    String DEEP_LINK_ACTIVITY="deep.link.activity";
    String FILE_PATH="file.path";
    String GENRE_NAME="genre";
    String GOOGLE_AUDIO_FILE_PATH="google.audio.file.path";
    String HAS_RUNNING_MATCHES="has.running.matches";
    String ID="id";
    String IS_MAP_POINT="is.map.point";
    String KEYWORD="keyword";
    String LANGUAGE_SELECTION_REDIRECTION="language.selection.redirection";
    String LOCAL_IMAGES="local.images";
    String LOCAL_IMAGE_FILE_PATH="local.image.file.path";
    String LOGIN_TYPE="login.type";
    String MOBILE_LOGIN_TYPE="mobile.login.type";
    String NAME="name";
    String NEAR_BY_TAB="nearby.tab";
    String NEXT_BATCH_ID="next_batch_id";
    String NOTIFICATION_FROM="notification_from";
    String NOTIFICATION_GROUP_TYPE="notification.group.type";
    String NOTIFICATION_WOW_TAB="notification.wow.tab";
    String ORIGIN="origin";
    String PARAM_IN_DOC="doc";
    String PARAM_IN_INT="intg";
    String PARAM_IN_MSG="imsg";
    String PARAM_MSG="msg";
    String PARAM_OUT_INT="omtg";
    String PARAM_OUT_MSG="omsg";
    String POST_OBJECT="post.object";
    String PROFILE_TAB="profile.tab";
    String SELECTED_GROUP_ID="selected.group.id";
    String SELECTED_GROUP_NAME="selected.group.name";
    String SUBTITLE="subtitle";
    String TAG_COMMUNITY_ID="tag.community.id";
    String TAG_COMMUNITY_TYPE_ID="tag.community.type.id";
    String TAG_ID="tag.id";
    String TAG_NAME="tag.name";
    String TEST_SERIES_OBJ="test.series.obj";
    String TEST_SERIES_STATS="test.series";
    String TEXT="text";
    String USERS_LIST_TYPE="users.list.type";
    String WOW_TAB="wow.tab";
    /**
     * From here to the end, the values switch style to camelCase words rather than dotted keys, so
     * they only match code that uses the same camelCase strings.
     */
    String country="country";
    String ease1="easeOfUse";
    String email="emailAddress";
    String fname="firstName";
    String gender="gender";
    String horoscope="horoscope";
    /**
     * This field holds "userId", while ID holds "id". The two names differ only in letter case,
     * yet they address different entries.
     */
    String id="userId";
    String info="availInfo";
    String isfromhome="isfromhome";
    String lname="lastName";
    String looknfeel="lookFeel";
    String mobile="mobileNo";
    String overall="overall";
}
