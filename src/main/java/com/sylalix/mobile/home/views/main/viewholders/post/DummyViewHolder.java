/*
 * Player holder whose public fields carry post and playback data; getVideoUrl returns adaptiveUrl,
 * which is null until a caller assigns it.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.view.View;

import androidx.annotation.NonNull;

import com.sylalix.mobile.community.model.CommunityPost;

import java.util.Map;

public class DummyViewHolder extends PlayerViewHolder {

    public String adaptiveUrl;
    public String pageName;
    public String playMode;
    public int dataPosition;
    public CommunityPost postObj;
    public Map<String, String> abData;

    public DummyViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public String getVideoUrl() {
        return adaptiveUrl;
    }
}
