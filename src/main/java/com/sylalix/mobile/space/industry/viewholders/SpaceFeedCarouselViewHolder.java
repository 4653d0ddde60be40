/*
 * Declares an empty class with no fields or methods.
 */
package com.sylalix.mobile.space.industry.viewholders;

public class SpaceFeedCarouselViewHolder {

}
