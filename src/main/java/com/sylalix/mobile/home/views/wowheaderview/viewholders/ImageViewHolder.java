/*
 * Adds no behaviour of its own: the constructor passes its arguments unchanged to
 * BasicCardViewHolder.
 */
package com.sylalix.mobile.home.views.wowheaderview.viewholders;

import android.app.Activity;
import android.view.View;

import com.sylalix.mobile.pagination.OnNewsItemClickListener;

public class ImageViewHolder extends BasicCardViewHolder {
    public ImageViewHolder(View inflate, Activity activity, String videoTv, OnNewsItemClickListener onNewsItemClickListener, String mediaTrackId) {
        super(inflate, activity, videoTv, onNewsItemClickListener,mediaTrackId);
    }

}
