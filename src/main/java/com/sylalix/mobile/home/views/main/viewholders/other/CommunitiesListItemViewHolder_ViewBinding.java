/*
 * Connects CommunitiesListItemViewHolder to its layout. The constructor looks up four views by id
 * and assigns them to the holder's fields, and unbind clears them again.
 * Utils.findRequiredViewAsType is given the field name so that its error can name the field when a
 * required view is absent or has another type.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.NewCircularImageView;

public class CommunitiesListItemViewHolder_ViewBinding implements Unbinder {
  private CommunitiesListItemViewHolder target;

  @UiThread
  public CommunitiesListItemViewHolder_ViewBinding(CommunitiesListItemViewHolder target,
      View source) {
    this.target = target;

    target.tagsImageView = Utils.findRequiredViewAsType(source, R.id.communities_imageView, "field 'tagsImageView'", NewCircularImageView.class);
    target.tagNameTextView = Utils.findRequiredViewAsType(source, R.id.communities_name, "field 'tagNameTextView'", TextView.class);
    target.tagPostCountsTextView = Utils.findRequiredViewAsType(source, R.id.communities_location, "field 'tagPostCountsTextView'", TextView.class);
    target.followButtonView = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'followButtonView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunitiesListItemViewHolder target = this.target;
    // unbind works once per binding: a second call finds target already null and throws
    // IllegalStateException. Setting target to null before clearing the fields is what makes that
    // check hold.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagsImageView = null;
    target.tagNameTextView = null;
    target.tagPostCountsTextView = null;
    target.followButtonView = null;
  }
}
