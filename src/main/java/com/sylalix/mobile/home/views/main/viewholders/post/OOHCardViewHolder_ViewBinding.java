/*
 * Connects the card holder to its layout. The constructor finds each of the twelve views by id in
 * the given root and stores it in the matching holder field, and it fails with an error naming the
 * field when a view is missing or has the wrong type. unbind clears every field and may be called
 * only once per binding.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class OOHCardViewHolder_ViewBinding implements Unbinder {
  private OOHCardViewHolder target;

  @UiThread
  public OOHCardViewHolder_ViewBinding(OOHCardViewHolder target, View source) {
    this.target = target;

    target.authorTextView = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'authorTextView'", TextView.class);
    target.authorDesignationTextView = Utils.findRequiredViewAsType(source, R.id.author_designation, "field 'authorDesignationTextView'", TextView.class);
    target.publishedInfoTextView = Utils.findRequiredViewAsType(source, R.id.published_time_info, "field 'publishedInfoTextView'", TextView.class);
    target.authorImageView = Utils.findRequiredViewAsType(source, R.id.author_imageview, "field 'authorImageView'", ImageView.class);
    target.questionTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'questionTV'", TextView.class);
    target.simpleDescription = Utils.findRequiredViewAsType(source, R.id.simple_description, "field 'simpleDescription'", TextView.class);
    target.imageAttacthment = Utils.findRequiredViewAsType(source, R.id.image_attachment, "field 'imageAttacthment'", LinearLayout.class);
    target.textDistance = Utils.findRequiredViewAsType(source, R.id.distance_text_view, "field 'textDistance'", TextView.class);
    target.footerLayoutView = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'footerLayoutView'", RelativeLayout.class);
    target.takeButtonView = Utils.findRequiredViewAsType(source, R.id.take_photo_button, "field 'takeButtonView'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.feed_progressbar, "field 'progressBar'", ProgressBar.class);
    target.ruppeImageView = Utils.findRequiredViewAsType(source, R.id.ruppe_image_view, "field 'ruppeImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OOHCardViewHolder target = this.target;
    // A second unbind throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so any later bind or click that touches them
    // will fail with a NullPointerException.
    target.authorTextView = null;
    target.authorDesignationTextView = null;
    target.publishedInfoTextView = null;
    target.authorImageView = null;
    target.questionTV = null;
    target.simpleDescription = null;
    target.imageAttacthment = null;
    target.textDistance = null;
    target.footerLayoutView = null;
    target.takeButtonView = null;
    target.progressBar = null;
    target.ruppeImageView = null;
  }
}
