/*
 * Fills the five view fields of a NearByPeopleCarouselItemViewHolder from its item view by
 * resource id, and clears them again on unbind.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.NewCircularImageView;

public class NearByPeopleCarouselItemViewHolder_ViewBinding implements Unbinder {
    private NearByPeopleCarouselItemViewHolder target;

    /**
     * Every lookup is required, so a layout that lacks any of the five ids fails here instead of
     * leaving a null field.
     */
    @UiThread
    public NearByPeopleCarouselItemViewHolder_ViewBinding(NearByPeopleCarouselItemViewHolder target, View source) {
        this.target = target;

        target.peopleImageView = Utils.findRequiredViewAsType(source, R.id.people_image_view, "field 'peopleImageView'", NewCircularImageView.class);
        target.peopleVerifiedImageView = Utils.findRequiredViewAsType(source, R.id.people_verified_image_view, "field 'peopleVerifiedImageView'", ImageView.class);
        target.peopleName = Utils.findRequiredViewAsType(source, R.id.people_name, "field 'peopleName'", TextView.class);
        target.peopleSubText = Utils.findRequiredViewAsType(source, R.id.people_sub_text, "field 'peopleSubText'", TextView.class);
        target.followButton = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'followButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NearByPeopleCarouselItemViewHolder target = this.target;
        // A second unbind throws, because the target was already dropped on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Drops the target first, so the holder is not kept alive through this binding after its
        // views are cleared.
        this.target = null;

        target.peopleImageView = null;
        target.peopleVerifiedImageView = null;
        target.peopleName = null;
        target.peopleSubText = null;
        target.followButton = null;
    }
}
