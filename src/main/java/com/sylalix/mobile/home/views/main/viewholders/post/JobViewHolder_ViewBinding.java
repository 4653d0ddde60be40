/*
 * Butter Knife binding for JobViewHolder. The constructor lets the base binding fill the inherited
 * fields, then looks up each job view by id and assigns it to the holder. unbind nulls those
 * fields and then delegates to the base unbind. A missing view id makes findRequiredViewAsType
 * throw, and the quoted field name appears in that error.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;

/**
 * The superclass binding owns the BasicCardViewHolder fields, so this class handles only the
 * fields declared in JobViewHolder.
 */
public class JobViewHolder_ViewBinding extends BasicCardViewHolder_ViewBinding {
  /**
   * Kept so unbind can reach the holder; it is null once unbind has run.
   */
  private JobViewHolder target;

  @UiThread
  public JobViewHolder_ViewBinding(JobViewHolder target, View source) {
    // super runs first, so the inherited fields are bound before the job-specific ones.
    super(target, source);

    this.target = target;

    // Each lookup also checks the view's type, so a view of another class under the same id fails
    // here rather than at first use.
    target.jobTypeImageView = Utils.findRequiredViewAsType(source, R.id.job_type_image, "field 'jobTypeImageView'", AppCompatImageView.class);
    target.jobTitleView = Utils.findRequiredViewAsType(source, R.id.job_type_title, "field 'jobTitleView'", TextView.class);
    target.jobImageAttachment = Utils.findRequiredViewAsType(source, R.id.job_image_attachment, "field 'jobImageAttachment'", LinearLayout.class);
    target.jobPostedTimeLayout = Utils.findRequiredViewAsType(source, R.id.job_posted_time_layout, "field 'jobPostedTimeLayout'", LinearLayout.class);
    target.jobTimeView = Utils.findRequiredViewAsType(source, R.id.job_posted_time, "field 'jobTimeView'", TextView.class);
    target.jobPostedLocationLayout = Utils.findRequiredViewAsType(source, R.id.job_posted_location_layout, "field 'jobPostedLocationLayout'", LinearLayout.class);
    target.jobLocationView = Utils.findRequiredViewAsType(source, R.id.job_location, "field 'jobLocationView'", TextView.class);
    target.jobPostedCompanyLayout = Utils.findRequiredViewAsType(source, R.id.job_posted_company_layout, "field 'jobPostedCompanyLayout'", LinearLayout.class);
    target.jobCompanyView = Utils.findRequiredViewAsType(source, R.id.job_company, "field 'jobCompanyView'", TextView.class);
    target.jobPostedTypeLayout = Utils.findRequiredViewAsType(source, R.id.job_posted_type_layout, "field 'jobPostedTypeLayout'", LinearLayout.class);
    target.jobTypeView = Utils.findRequiredViewAsType(source, R.id.job_type, "field 'jobTypeView'", TextView.class);
    target.jobPostedContactNumberLayout = Utils.findRequiredViewAsType(source, R.id.job_posted_contact_number_layout, "field 'jobPostedContactNumberLayout'", LinearLayout.class);
    target.jobContactNumberView = Utils.findRequiredViewAsType(source, R.id.job_contact_number, "field 'jobContactNumberView'", TextView.class);
    target.jobDescriptionView = Utils.findRequiredViewAsType(source, R.id.job_description, "field 'jobDescriptionView'", TextView.class);
    target.messageButtonView = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'messageButtonView'", TextView.class);
    target.interestedButtonView = Utils.findRequiredViewAsType(source, R.id.interested_text, "field 'interestedButtonView'", TextView.class);
  }

  @Override
  public void unbind() {
    JobViewHolder target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jobTypeImageView = null;
    target.jobTitleView = null;
    target.jobImageAttachment = null;
    target.jobPostedTimeLayout = null;
    target.jobTimeView = null;
    target.jobPostedLocationLayout = null;
    target.jobLocationView = null;
    target.jobPostedCompanyLayout = null;
    target.jobCompanyView = null;
    target.jobPostedTypeLayout = null;
    target.jobTypeView = null;
    target.jobPostedContactNumberLayout = null;
    target.jobContactNumberView = null;
    target.jobDescriptionView = null;
    target.messageButtonView = null;
    target.interestedButtonView = null;

    // The base unbind runs last, after this class has released its own fields.
    super.unbind();
  }
}
