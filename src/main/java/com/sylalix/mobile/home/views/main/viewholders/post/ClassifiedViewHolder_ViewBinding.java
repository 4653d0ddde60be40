/*
 * Connects each view field of ClassifiedViewHolder to its layout id and later releases them. The
 * constructor binds the parent's fields first. It then looks up each id in source, checks the
 * view's type and writes it into the matching field; the text argument names that field when a
 * view is absent or has another type. unbind reverses this: it clears this class's fields first
 * and the parent's last, and refuses to run a second time.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class ClassifiedViewHolder_ViewBinding extends BasicCardViewHolder_ViewBinding {
  /**
   * Holds the holder between construction and unbind. It is set to null on unbind, and that null
   * is what detects a repeated unbind.
   */
  private ClassifiedViewHolder target;

  @UiThread
  public ClassifiedViewHolder_ViewBinding(ClassifiedViewHolder target, View source) {
    // The parent binding runs first, so the inherited fields are filled before the fields declared
    // in ClassifiedViewHolder.
    super(target, source);

    this.target = target;

    // Every lookup here is required, so the item layout must contain all sixteen ids with these
    // view types.
    target.classifiedTypeImageView = Utils.findRequiredViewAsType(source, R.id.classified_type_image, "field 'classifiedTypeImageView'", AppCompatImageView.class);
    target.classifiedTitleView = Utils.findRequiredViewAsType(source, R.id.classified_title, "field 'classifiedTitleView'", TextView.class);
    target.classifiedImageAttachment = Utils.findRequiredViewAsType(source, R.id.classified_image_attachment, "field 'classifiedImageAttachment'", LinearLayout.class);
    target.classifiedPostedTimeLayout = Utils.findRequiredViewAsType(source, R.id.classified_posted_time_layout, "field 'classifiedPostedTimeLayout'", LinearLayout.class);
    target.classifiedTimeView = Utils.findRequiredViewAsType(source, R.id.classified_posted_time, "field 'classifiedTimeView'", TextView.class);
    target.classifiedPostedLocationLayout = Utils.findRequiredViewAsType(source, R.id.classified_posted_location_layout, "field 'classifiedPostedLocationLayout'", LinearLayout.class);
    target.classifiedLocationView = Utils.findRequiredViewAsType(source, R.id.classified_location, "field 'classifiedLocationView'", TextView.class);
    target.classifiedPostedCompanyLayout = Utils.findRequiredViewAsType(source, R.id.classified_posted_company_layout, "field 'classifiedPostedCompanyLayout'", LinearLayout.class);
    target.classifiedCompanyView = Utils.findRequiredViewAsType(source, R.id.classified_company, "field 'classifiedCompanyView'", TextView.class);
    target.classifiedPostedTypeLayout = Utils.findRequiredViewAsType(source, R.id.classified_posted_type_layout, "field 'classifiedPostedTypeLayout'", LinearLayout.class);
    target.classifiedTypeView = Utils.findRequiredViewAsType(source, R.id.classified_type, "field 'classifiedTypeView'", TextView.class);
    target.classifiedPostedContactNumberLayout = Utils.findRequiredViewAsType(source, R.id.classified_posted_contact_number_layout, "field 'classifiedPostedContactNumberLayout'", LinearLayout.class);
    target.classifiedContactNumberView = Utils.findRequiredViewAsType(source, R.id.classified_contact_number, "field 'classifiedContactNumberView'", TextView.class);
    target.classifiedDescriptionView = Utils.findRequiredViewAsType(source, R.id.classified_description, "field 'classifiedDescriptionView'", TextView.class);
    target.messageButtonView = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'messageButtonView'", TextView.class);
    target.interestedButtonView = Utils.findRequiredViewAsType(source, R.id.interested_text, "field 'interestedButtonView'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing. A second call
    // therefore throws at once instead of clearing twice.
    ClassifiedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classifiedTypeImageView = null;
    target.classifiedTitleView = null;
    target.classifiedImageAttachment = null;
    target.classifiedPostedTimeLayout = null;
    target.classifiedTimeView = null;
    target.classifiedPostedLocationLayout = null;
    target.classifiedLocationView = null;
    target.classifiedPostedCompanyLayout = null;
    target.classifiedCompanyView = null;
    target.classifiedPostedTypeLayout = null;
    target.classifiedTypeView = null;
    target.classifiedPostedContactNumberLayout = null;
    target.classifiedContactNumberView = null;
    target.classifiedDescriptionView = null;
    target.messageButtonView = null;
    target.interestedButtonView = null;

    // The parent unbinds last, matching the reverse of the constructor's order.
    super.unbind();
  }
}
