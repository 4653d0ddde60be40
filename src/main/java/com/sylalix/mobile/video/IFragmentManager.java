/*
 * Gives implementers a contract for supplying a support FragmentManager and the
 * CommunityPostVideoPlayer they hold.
 */
package com.sylalix.mobile.video;

import androidx.fragment.app.FragmentManager;

import com.sylalix.mobile.home.views.main.viewholders.post.CommunityPostVideoPlayer;

public interface IFragmentManager {
    FragmentManager getSupportFragmentManager();

    CommunityPostVideoPlayer getVideoPlayer();
}
