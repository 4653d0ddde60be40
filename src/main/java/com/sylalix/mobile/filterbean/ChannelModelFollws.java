/*
 * Record of a channel's id, name, image URL, news id and language id, set once in the constructor.
 * No accessors are declared.
 */
package com.sylalix.mobile.filterbean;

public class ChannelModelFollws {
    private int channelId;
    private String channelName;
    private String imageUrl;
    private int newsId;
    private int languageId;

    public ChannelModelFollws(int channelId, String channelName, String imageUrl, int newsId, int languageId) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.imageUrl = imageUrl;
        this.newsId = newsId;
        this.languageId = languageId;
    }
}
