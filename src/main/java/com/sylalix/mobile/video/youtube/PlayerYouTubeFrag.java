/*
 * Deprecated fragment with fields for a YouTube player, a video id, a URL and a context. Its
 * factory passes the URL through the arguments bundle.
 */
package com.sylalix.mobile.video.youtube;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.youtube.player.YouTubePlayer;

@Deprecated
public class PlayerYouTubeFrag extends Fragment {
    private String currentVideoID = "video_id";
    String playUrl = null;
    private YouTubePlayer activePlayer;
    private Context context;

    /**
     * The framework recreates fragments through this no-argument constructor, which is why the URL
     * goes in arguments rather than a constructor.
     */
    public PlayerYouTubeFrag() {
        // Required empty public constructor
    }

    public static PlayerYouTubeFrag newInstance(String url) {
        PlayerYouTubeFrag playerFrag = new PlayerYouTubeFrag();
        Bundle args = new Bundle();
        args.putString("url", url);
        playerFrag.setArguments(args);
        return playerFrag;
    }
}
