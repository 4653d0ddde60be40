/*
 * Assigns the holder's view fields from the row view by id, and unbind sets them back to null.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.NewCircularImageView;

/**
 * Holds the holder until unbind, and is null after that.
 */
public class LeadersListItemViewHolder_ViewBinding implements Unbinder {
    private LeadersListItemViewHolder target;

    @UiThread
    public LeadersListItemViewHolder_ViewBinding(LeadersListItemViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field name is used in that error message.
        target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profile_imageView, "field 'profileImageView'", NewCircularImageView.class);
        target.profileHashTagTextView = Utils.findRequiredViewAsType(source, R.id.profile_hash_tag, "field 'profileHashTagTextView'", TextView.class);
        target.profileRankTextView = Utils.findRequiredViewAsType(source, R.id.profile_rank_text, "field 'profileRankTextView'", TextView.class);
        target.profileNameTextView = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'profileNameTextView'", TextView.class);
        target.profileDesignationTextView = Utils.findRequiredViewAsType(source, R.id.profile_designation, "field 'profileDesignationTextView'", TextView.class);
        target.followButtonView = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'followButtonView'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeadersListItemViewHolder target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the holder's references to the row's views.
        target.profileImageView = null;
        target.profileHashTagTextView = null;
        target.profileRankTextView = null;
        target.profileNameTextView = null;
        target.profileDesignationTextView = null;
        target.followButtonView = null;
    }
}
