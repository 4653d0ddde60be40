/*
 * Gives typed access to the views of the default_job_item_view layout, whose root is a CardView.
 * Both inflate methods inflate R.layout.default_job_item_view and pass the root to bind. bind
 * resolves sixteen required children by id, one after another, and either builds the binding or
 * throws naming the first id it could not find. The resulting object only stores references, so
 * callers set text, images and visibility on the fields directly.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

/**
 * All sixteen public fields are final and non-null, because bind constructs an instance only after
 * every lookup returns a view.
 */
public final class DefaultJobItemViewBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView, narrowing the type that ViewBinding declares.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomFontTextView interestedText;

  @NonNull
  public final CustomFontTextView jobCompany;

  @NonNull
  public final CustomFontTextView jobContactNumber;

  @NonNull
  public final CustomFontTextView jobDescription;

  @NonNull
  public final LinearLayout jobImageAttachment;

  @NonNull
  public final CustomFontTextView jobLocation;

  @NonNull
  public final LinearLayout jobPostedCompanyLayout;

  @NonNull
  public final LinearLayout jobPostedContactNumberLayout;

  @NonNull
  public final LinearLayout jobPostedLocationLayout;

  @NonNull
  public final CustomFontTextView jobPostedTime;

  @NonNull
  public final LinearLayout jobPostedTimeLayout;

  @NonNull
  public final LinearLayout jobPostedTypeLayout;

  @NonNull
  public final CustomFontTextView jobType;

  @NonNull
  public final AppCompatImageView jobTypeImage;

  @NonNull
  public final CustomFontTextView jobTypeTitle;

  @NonNull
  public final CustomFontTextView messageText;

  /**
   * Only bind calls this constructor, after it has checked every argument for null. The
   * constructor copies references and does no validation itself.
   */
  private DefaultJobItemViewBinding(@NonNull CardView rootView,
      @NonNull CustomFontTextView interestedText, @NonNull CustomFontTextView jobCompany,
      @NonNull CustomFontTextView jobContactNumber, @NonNull CustomFontTextView jobDescription,
      @NonNull LinearLayout jobImageAttachment, @NonNull CustomFontTextView jobLocation,
      @NonNull LinearLayout jobPostedCompanyLayout,
      @NonNull LinearLayout jobPostedContactNumberLayout,
      @NonNull LinearLayout jobPostedLocationLayout, @NonNull CustomFontTextView jobPostedTime,
      @NonNull LinearLayout jobPostedTimeLayout, @NonNull LinearLayout jobPostedTypeLayout,
      @NonNull CustomFontTextView jobType, @NonNull AppCompatImageView jobTypeImage,
      @NonNull CustomFontTextView jobTypeTitle, @NonNull CustomFontTextView messageText) {
    this.rootView = rootView;
    this.interestedText = interestedText;
    this.jobCompany = jobCompany;
    this.jobContactNumber = jobContactNumber;
    this.jobDescription = jobDescription;
    this.jobImageAttachment = jobImageAttachment;
    this.jobLocation = jobLocation;
    this.jobPostedCompanyLayout = jobPostedCompanyLayout;
    this.jobPostedContactNumberLayout = jobPostedContactNumberLayout;
    this.jobPostedLocationLayout = jobPostedLocationLayout;
    this.jobPostedTime = jobPostedTime;
    this.jobPostedTimeLayout = jobPostedTimeLayout;
    this.jobPostedTypeLayout = jobPostedTypeLayout;
    this.jobType = jobType;
    this.jobTypeImage = jobTypeImage;
    this.jobTypeTitle = jobTypeTitle;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultJobItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultJobItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given. This lets parent supply layout params,
    // while the add below controls whether the root is actually attached.
    View root = inflater.inflate(R.layout.default_job_item_view, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws
    // NullPointerException, so callers pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains all sixteen ids, whether it came from inflate or was
   * inflated elsewhere. rootView itself must be a CardView for the final cast to succeed.
   */
  @NonNull
  public static DefaultJobItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each check stores its id before looking it up. On the first null, the break carries that id
    // to the error path; only the return inside the block avoids it.
    missingId: {
      id = R.id.interested_text;
      // findViewById returns null when neither rootView nor any descendant has this id. A view of
      // another class under this id makes the assignment throw ClassCastException instead.
      CustomFontTextView interestedText = rootView.findViewById(id);
      if (interestedText == null) {
        break missingId;
      }

      id = R.id.job_company;
      CustomFontTextView jobCompany = rootView.findViewById(id);
      if (jobCompany == null) {
        break missingId;
      }

      id = R.id.job_contact_number;
      CustomFontTextView jobContactNumber = rootView.findViewById(id);
      if (jobContactNumber == null) {
        break missingId;
      }

      id = R.id.job_description;
      CustomFontTextView jobDescription = rootView.findViewById(id);
      if (jobDescription == null) {
        break missingId;
      }

      id = R.id.job_image_attachment;
      LinearLayout jobImageAttachment = rootView.findViewById(id);
      if (jobImageAttachment == null) {
        break missingId;
      }

      id = R.id.job_location;
      CustomFontTextView jobLocation = rootView.findViewById(id);
      if (jobLocation == null) {
        break missingId;
      }

      id = R.id.job_posted_company_layout;
      LinearLayout jobPostedCompanyLayout = rootView.findViewById(id);
      if (jobPostedCompanyLayout == null) {
        break missingId;
      }

      id = R.id.job_posted_contact_number_layout;
      LinearLayout jobPostedContactNumberLayout = rootView.findViewById(id);
      if (jobPostedContactNumberLayout == null) {
        break missingId;
      }

      id = R.id.job_posted_location_layout;
      LinearLayout jobPostedLocationLayout = rootView.findViewById(id);
      if (jobPostedLocationLayout == null) {
        break missingId;
      }

      id = R.id.job_posted_time;
      CustomFontTextView jobPostedTime = rootView.findViewById(id);
      if (jobPostedTime == null) {
        break missingId;
      }

      id = R.id.job_posted_time_layout;
      LinearLayout jobPostedTimeLayout = rootView.findViewById(id);
      if (jobPostedTimeLayout == null) {
        break missingId;
      }

      id = R.id.job_posted_type_layout;
      LinearLayout jobPostedTypeLayout = rootView.findViewById(id);
      if (jobPostedTypeLayout == null) {
        break missingId;
      }

      id = R.id.job_type;
      CustomFontTextView jobType = rootView.findViewById(id);
      if (jobType == null) {
        break missingId;
      }

      id = R.id.job_type_image;
      // Declared as AppCompatImageView, so the view under job_type_image must be that class or a
      // subclass of it.
      AppCompatImageView jobTypeImage = rootView.findViewById(id);
      if (jobTypeImage == null) {
        break missingId;
      }

      id = R.id.job_type_title;
      CustomFontTextView jobTypeTitle = rootView.findViewById(id);
      if (jobTypeTitle == null) {
        break missingId;
      }

      id = R.id.message_text;
      CustomFontTextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // Reached only when all sixteen checks pass. The cast to CardView fixes the type that
      // getRoot returns.
      return new DefaultJobItemViewBinding((CardView) rootView, interestedText, jobCompany,
          jobContactNumber, jobDescription, jobImageAttachment, jobLocation, jobPostedCompanyLayout,
          jobPostedContactNumberLayout, jobPostedLocationLayout, jobPostedTime, jobPostedTimeLayout,
          jobPostedTypeLayout, jobType, jobTypeImage, jobTypeTitle, messageText);
    }
    // Example: if every id up to job_posted_time is found but job_posted_time_layout is missing,
    // the eleventh check breaks. The message then carries the full resource name of
    // job_posted_time_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing found earlier is kept, so callers get either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
