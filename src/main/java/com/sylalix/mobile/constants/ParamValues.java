/*
 * Holds four lowercase type strings as compile-time constants.
 */
package com.sylalix.mobile.constants;

public interface ParamValues {
    String NEWS_TYPE_VIDEO = "video";
    String NEWS_TYPE_ARTICLE = "article";
    String NEWS_TYPE_PHOTO = "photo";
    String NEWS_TYPE_GIF = "gif";
}
