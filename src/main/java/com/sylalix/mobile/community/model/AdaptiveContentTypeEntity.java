/*
 * Contract for turning a content URL into another URL string.
 */
package com.sylalix.mobile.community.model;

public interface AdaptiveContentTypeEntity {
     String getAdaptiveUrl(String contentUrl);
}
