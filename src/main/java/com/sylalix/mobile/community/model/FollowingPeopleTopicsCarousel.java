/*
 * Defines an empty model type with no fields or methods.
 */
package com.sylalix.mobile.community.model;

public class FollowingPeopleTopicsCarousel {
}
