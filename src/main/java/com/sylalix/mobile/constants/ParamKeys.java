/*
 * Holds key strings as compile-time constants: a few top-level keys plus two nested interfaces,
 * implicitly public and static, that share most of their keys.
 */
package com.sylalix.mobile.constants;

public interface ParamKeys {
    String KEYWORD = "keyword";
    String LATEST_BATCH = "latestbatch";
    String NEWS_TYPE = "newstype";
    String NEXT_BATCH_ID = "batchid";
    String LIMIT = "limit";

    // unwanted channels
    String BLOCKED_CHANNELS = "channelblacklist";

    interface BuzzPostKeys {
        String GENRE_ID = "genre";
        String COUNTRY_ID = "country";
        String STATE_ID = "state";
        String LANGUAGE_ID = "language";
        String TYPE_ID = "type";
        String CHANNEL_ID = "channel";
        /**
         * Same "genre" string as GENRE_ID, so the two are interchangeable wherever the key is
         * used.
         */
        String GENREID = "genre";
        String DATE = "startdt";
        String NETWORKTYPE = "networktype";
        String DEVICETYPE = "devicetype";
        String IMAGE_QUALITY = "imagequality";
    }

    /**
     * Same keys as BuzzPostKeys minus GENREID and DATE; matching names carry equal values.
     */
    interface NormalPostKeys {
        String GENRE_ID = "genre";
        String COUNTRY_ID = "country";
        String STATE_ID = "state";
        String CHANNEL_ID = "channel";
        String LANGUAGE_ID = "language";
        String TYPE_ID = "type";
        String NETWORKTYPE = "networktype";
        String DEVICETYPE = "devicetype";
        String IMAGE_QUALITY = "imagequality";
    }
}
