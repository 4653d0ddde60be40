/*
 * Connects a CreatorsListItemHolder to its layout. The constructor looks up eight required views
 * by id and stores them in the holder's fields, and unbind sets those fields back to null. No
 * listeners are attached here, because the holder sets its own click listeners each time bind
 * runs. Construction happens on the UI thread before the holder is bound, and unbind works only
 * once.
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

public class CreatorsListItemHolder_ViewBinding implements Unbinder {
    /**
     * Unbind sets this to null, so a second call throws instead of clearing the fields again.
     */
    private CreatorsListItemHolder target;

    @UiThread
    public CreatorsListItemHolder_ViewBinding(CreatorsListItemHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type fails here with the quoted field name, so the
        // layout must provide every id looked up below, creators_tag included.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.creators_imageView, "field 'imageView'", NewCircularImageView.class);
        target.labelTextView = Utils.findRequiredViewAsType(source, R.id.label_txt, "field 'labelTextView'", TextView.class);

        target.verifiedImageView = Utils.findRequiredViewAsType(source, R.id.verified_image, "field 'verifiedImageView'", ImageView.class);
        target.roleImageView = Utils.findRequiredViewAsType(source, R.id.role_image, "field 'roleImageView'", ImageView.class);
        target.creatorsNameTextView = Utils.findRequiredViewAsType(source, R.id.creators_name, "field 'creatorsNameTextView'", TextView.class);
        target.creatorsLocationTextView = Utils.findRequiredViewAsType(source, R.id.creators_location, "field 'creatorsLocationTextView'", TextView.class);
        target.creatorsTagNameTextView = Utils.findRequiredViewAsType(source, R.id.creators_tag, "field 'creatorsTagNameTextView'", TextView.class);

        target.followButtonView = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'followButtonView'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreatorsListItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.labelTextView = null;

        target.verifiedImageView = null;
        target.roleImageView = null;
        target.creatorsNameTextView = null;
        target.creatorsLocationTextView = null;
        target.creatorsTagNameTextView = null;
        target.followButtonView = null;
    }
}
