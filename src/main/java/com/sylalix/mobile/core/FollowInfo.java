/*
 * Wraps a FollowBean array as given; it stays null until set.
 */
package com.sylalix.mobile.core;

public class FollowInfo {

    FollowBean[] follows;

    public FollowBean[] getFollows() {
        return follows;
    }

    public void setFollows(FollowBean[] follows) {
        this.follows = follows;
    }
}
