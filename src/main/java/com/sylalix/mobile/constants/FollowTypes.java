/*
 * Defines string kinds of follow target, an Integer flag and a long value of -1.
 */
package com.sylalix.mobile.constants;

public class FollowTypes {

    public static final String CHANNEL="channel";
    public static final String ARTICLE ="article";

    public static final Integer FOLLOWED=1;
    public static final long FAIL=-1;

}
