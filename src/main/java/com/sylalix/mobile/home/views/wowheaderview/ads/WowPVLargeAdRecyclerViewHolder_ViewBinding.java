/*
 * Connects the holder's three view fields to views found by id in the item view. Each lookup
 * throws if the view is missing or has the wrong type. unbind nulls the fields, so views are not
 * held after release.
 */
package com.sylalix.mobile.home.views.wowheaderview.ads;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class WowPVLargeAdRecyclerViewHolder_ViewBinding implements Unbinder {
    private WowPVLargeAdRecyclerViewHolder target;

    @UiThread
    public WowPVLargeAdRecyclerViewHolder_ViewBinding(WowPVLargeAdRecyclerViewHolder target, View source) {
        this.target = target;

        // The description string names the field in the exception thrown when the lookup fails.
        target.txtCallToAction = Utils.findRequiredViewAsType(source, R.id.native_ad_call_to_action, "field 'txtCallToAction'", Button.class);
       target.videoContainer= Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", FrameLayout.class);
        target.imageAttacthment= Utils.findRequiredViewAsType(source, R.id.image_attachment, "field 'imageAttacthment'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        WowPVLargeAdRecyclerViewHolder target = this.target;
        // unbind may run only once. A second call throws, because the target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtCallToAction = null;
        target.videoContainer=null;
        target.imageAttacthment=null;
    }

}
