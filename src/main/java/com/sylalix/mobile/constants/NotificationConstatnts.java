/*
 * Collects layout numbers for a custom notification, along with the string names of the fields its
 * payload carries. The layout values come in two sets, one named for Android N and above and one
 * for earlier releases, so callers choose a set by platform version. All fields are public static
 * final compile-time constants.
 */
package com.sylalix.mobile.constants;

public class NotificationConstatnts {

    public static final int ANDROID_N_AND_ABOVE_APP_NAME_TIME_FONT_SIZE = 13;
    public static final int ANDROID_N_AND_ABOVE_TITLE_FONT_SIZE = 13;

    /**
     * These unprefixed title values sit beside the N-and-above and pre-N sets, and their font size
     * of 16 differs from the 13 that both of those sets use.
     */
    public static final int NOTIFICATION_TITLE_START_OFFSET = 85;
    public static final int NOTIFICATION_TITLE_FONT_SIZE = 16;
    public static final int NOTIFICATION_TITLE_MAX_LINES = 2;


    public static final int ANDROID_N_AND_ABOVE_TITLE_MAX_LINES = 3;
    public static final int ANDROID_N_AND_ABOVE_APP_NAME_TIME_MAX_LINES = 1;
    public static final int ANDROID_N_AND_ABOVE_NOTIFICATION_APP_NAME_TIME_START_OFFSET = 134;
    public static final int ANDROID_N_NOTIFICATION_TITLE_START_OFFSET = 114;

    public static final int NOTIFICATION_TITLE_MAX_WIDTH = 420;

    public static final String SYLALIX = "DailyPulse";

    /**
     * Payload names use camelCase, unlike the dotted keys in IntentConstants. TITLE, LINK and
     * DESCRIPTION here hold the same strings as the IntentConstants fields SHARE_TITLE, LINK and
     * DESCRIPTION.
     */
    public static final String IMAGEURLSMALL = "imageUrlSmall";
    public static final String TITLE = "title";
    public static final String SOURCE = "SourceName";
    public static final String PUBLISHED_DATE = "publishedDate";
    public static final String LINK = "link";
    public static final String IMAGEURL = "imageUrl";
    public static final String POSTID = "postId";
    public static final String POSTTYPEID = "postTypeId";
    /**
     * Holds "languageId", so it matches a payload field of that name, not one called userId.
     */
    public static final String USERID = "languageId";
    public static final String VIDEOCODE = "videoCode";
    public static final String INTENT_CONSTANT = "extras";
    public static final String DESCRIPTION = "description";

    /**
     * The pre-N title offset of 102 lies between the plain title offset of 85 and the N title
     * offset of 114.
     */
    public static final int PRE_ANDROID_N_NOTIFICATION_TITLE_START_OFFSET = 102;
    public static final int PRE_ANDROID_N_NOTIFICATION_APP_NAME_TIME_START_OFFSET = 122;
    public static final int NOTIFICATION_PRE_ANDROID_N_TITLE_FONT_SIZE = 13;
    public static final int NOTIFICATION_PRE_ANDROID_N_TITLE_MAX_LINES = 3;
    public static final int NOTIFICATION_PRE_ANDROID_N_APP_NAME_TIME_FONT_SIZE = 13;
    public static final int NOTIFICATION_PRE_ANDROID_N_APP_NAME_TIME_MAX_LINES = 1;

}
