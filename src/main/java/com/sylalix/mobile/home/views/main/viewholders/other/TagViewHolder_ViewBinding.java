/*
 * Connects a TagViewHolder's five view fields to the views in its item layout and clears them
 * again. The constructor looks up each view by id and type in the source view and assigns it to
 * the target field. unbind drops the target reference first and then nulls every field, so a
 * second unbind throws IllegalStateException.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class TagViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; it becomes null after unbind, which is how a repeated unbind
     * is detected.
     */
    private TagViewHolder target;

    @UiThread
    public TagViewHolder_ViewBinding(TagViewHolder target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of another type makes construction
        // fail instead of leaving a null field.
        target.tagCardView = Utils.findRequiredViewAsType(source, R.id.tag_card_view, "field 'tagCardView'", CardView.class);
        target.textTagName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textTagName'", TextView.class);
        target.textTagType  = Utils.findRequiredViewAsType(source, R.id.text_tag_type, "field 'textTagType'", TextView.class);
        target.followButtonView = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'followButtonView'", Button.class);
        target.hashTag = Utils.findRequiredViewAsType(source, R.id.hash_tag, "field 'hashTag'", TextView.class);
    }

    /**
     * Overriding classes must call this method.
     */
    @CallSuper
    @Override
    public void unbind() {
        TagViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagCardView = null;
        target.textTagType = null;
        target.textTagName = null;
        target.followButtonView = null;
        target.hashTag = null;
    }
}
