/*
 * Links a TagsListItemViewHolder's six view fields to views found in the given item view and
 * clears them on unbind. The constructor assigns each field from a required lookup by id and type.
 * unbind releases the target reference before nulling the fields, so calling it twice throws
 * IllegalStateException.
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

public class TagsListItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; it is set to null by unbind, and that null marks the bindings as
     * already cleared.
     */
    private TagsListItemViewHolder target;

    @UiThread
    public TagsListItemViewHolder_ViewBinding(TagsListItemViewHolder target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a mismatched view type stops construction
        // rather than leaving a field null.
        target.tagsImageView = Utils.findRequiredViewAsType(source, R.id.tags_imageView, "field 'tagsImageView'", NewCircularImageView.class);
        target.tagsHashTagTextView  = Utils.findRequiredViewAsType(source, R.id.tags_hash_tag, "field 'tagsHashTagTextView'", TextView.class);
        target.tagNameTextView = Utils.findRequiredViewAsType(source, R.id.tag_name, "field 'tagNameTextView'", TextView.class);
        target.tagPostCountsTextView = Utils.findRequiredViewAsType(source, R.id.tags_post_counts, "field 'tagPostCountsTextView'", TextView.class);
        target.labelTextView=Utils.findRequiredViewAsType(source, R.id.label_txt, "field 'labelTextView'", TextView.class);
        target.followButtonView = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'followButtonView'", Button.class);
    }

    /**
     * Overriders must call this so that the target reference is cleared along with the fields.
     */
    @CallSuper
    @Override
    public void unbind() {
        TagsListItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagsImageView = null;
        target.tagsHashTagTextView=null;
        target.tagNameTextView = null;
        target.tagPostCountsTextView = null;
        target.labelTextView=null;
        target.followButtonView = null;
    }
}
