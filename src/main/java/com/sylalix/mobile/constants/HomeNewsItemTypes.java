/*
 * Declares two negative int codes, -50 and -51, as distinct item types.
 */
package com.sylalix.mobile.constants;

public interface HomeNewsItemTypes {

    int TRENDINGNEWS =-50;
    int GENRE_POSTS = -51;
}
