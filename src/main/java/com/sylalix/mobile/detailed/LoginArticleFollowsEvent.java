/*
 * Callback interface whose single method, callArticleFollows, takes no arguments and returns
 * nothing.
 */
package com.sylalix.mobile.detailed;

public interface LoginArticleFollowsEvent {

    void callArticleFollows();

}
