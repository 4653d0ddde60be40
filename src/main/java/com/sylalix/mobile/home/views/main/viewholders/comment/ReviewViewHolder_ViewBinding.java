/*
 * Connects ReviewViewHolder's bound fields to views of its item layout: the constructor looks up
 * each id in source, checks it is present and of the declared type, and stores it in the holder
 * field. unbind clears the target and every field so the views can be released.
 */
package com.sylalix.mobile.home.views.main.viewholders.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class ReviewViewHolder_ViewBinding implements Unbinder {
  private ReviewViewHolder target;

  @UiThread
  public ReviewViewHolder_ViewBinding(ReviewViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.answerCommentLayout = Utils.findRequiredViewAsType(source, R.id.answerLayout, "field 'answerCommentLayout'", LinearLayout.class);
    target.authorTextView = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'authorTextView'", TextView.class);
    target.authorImageView = Utils.findRequiredViewAsType(source, R.id.author_imageview, "field 'authorImageView'", ImageView.class);
    target.moreOptionsImageButton = Utils.findRequiredViewAsType(source, R.id.more_options, "field 'moreOptionsImageButton'", TextView.class);
    target.likeTxt = Utils.findRequiredViewAsType(source, R.id.like_txt, "field 'likeTxt'", TextView.class);
    target.unlikeTxt = Utils.findRequiredViewAsType(source, R.id.unlike_txt, "field 'unlikeTxt'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call fails on this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerCommentLayout = null;
    target.authorTextView = null;
    target.authorImageView = null;
    target.moreOptionsImageButton = null;
    target.likeTxt = null;
    target.unlikeTxt = null;
    target.rl = null;
  }
}
